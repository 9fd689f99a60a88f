package com.ibm.ccd.common.util;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Queries of the categories the catalog pages run directly.
 */
public class CallDebrisMethods
{
    /**
     * The categories below the category catId of the hierarchy ctrId, at any depth, each as
     * {parent id, category id} (texts), parents before their children. The company and version
     * arguments are given twice, as the query took them.
     */
    public static String[][] getChiBelowCatId(AustinContext ctx, int companyId, int ctrId, int versionId, int nextVersionId, int companyId2,
        int ctrId2, int catId, int versionId2, int nextVersionId2) throws SQLException
    {
        ArrayList rows = new ArrayList();
        ArrayList parents = new ArrayList();
        parents.add(Integer.valueOf(catId));
        // parents grows while it is walked, giving a breadth-first walk with each category queried
        // once. catId itself starts the list and never appears as a child in rows.
        for (int p = 0; p < parents.size(); p++)
        {
            ArrayList children = ctx.getDBContext().query("SELECT cat_id FROM tctg_cat_category WHERE cat_category_tree_id = ? AND cat_parent_id = ?"
                + " ORDER BY cat_id", new Object[] { Integer.valueOf(ctrId), parents.get(p) });
            for (int i = 0; i < children.size(); i++)
            {
                Integer child = Integer.valueOf(((Number) ((Object[]) children.get(i))[0]).intValue());
                // A category already reached is not added again, so a loop in the parent links
                // ends the walk instead of running forever.
                if (!parents.contains(child))
                {
                    parents.add(child);
                    // Example: catId 1 with children 2 and 3, and 4 under 2, gives {1,2}, {1,3},
                    // {2,4}.
                    rows.add(new String[] { parents.get(p).toString(), child.toString() });
                }
            }
        }
        return (String[][]) rows.toArray(new String[0][]);
    }
}
