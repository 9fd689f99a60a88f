/*
 * Turns rows of tctg_ctr_category_tree into GenCtgCtrCategoryTree objects in two ways. One is the
 * shared RsProcessor from inst(), which walks a ResultSet. The other is getById, which reads the
 * Object[] rows of a DBContext query and lets SQLException propagate.
 */
package com.ibm.ccd.common.gendb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.RsProcessor;

/**
 * Reads tctg_ctr_category_tree. As a processor (inst()) it makes a GenCtgCtrCategoryTree[] of a
 * query's rows (ctr_id, ctr_company_id, ctr_name, ctr_type, ctr_object_group_id).
 */
public class GenCtgCtrCategoryTreeTable extends RsProcessor
{
    /**
     * Package-visible so other classes in the package can build queries whose column positions
     * match what process reads.
     */
    static final String COLUMNS = "SELECT ctr_id, ctr_company_id, ctr_name, ctr_type, ctr_object_group_id FROM tctg_ctr_category_tree";
    /**
     * One shared instance is enough because the class holds no fields.
     */
    private static final GenCtgCtrCategoryTreeTable INSTANCE = new GenCtgCtrCategoryTreeTable();

    public static GenCtgCtrCategoryTreeTable inst()
    {
        return INSTANCE;
    }

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            // Columns are read by index 1 to 5, so any query handed to this processor must select
            // them in COLUMNS order.
            list.add(new GenCtgCtrCategoryTree(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4), rs.getInt(5)));
        }
        return (GenCtgCtrCategoryTree[]) list.toArray(new GenCtgCtrCategoryTree[list.size()]);
    }

    /** The hierarchy of the id, or null. */
    public static GenCtgCtrCategoryTree getById(AustinContext ctx, int id) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(COLUMNS + " WHERE ctr_id = ?", new Object[] { Integer.valueOf(id) });
        // No match gives null rather than an exception.
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        // Numeric columns are read through Number, so any numeric type the query returns converts
        // with intValue.
        return new GenCtgCtrCategoryTree(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2], (String) r[3],
            ((Number) r[4]).intValue());
    }
}
