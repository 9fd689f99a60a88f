package com.ibm.ccd.content.view;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.EntryDataGatherer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * What the category trees of the catalog pages show of a category.
 */
public class TrigoTreeView
{
    /**
     * The number of items of the catalog (in its version) filed in the category of the hierarchy
     * (-3: in none of its categories); with a selection, only its items count.
     */
    public static int getItemsCountForCategory(AustinContext ctx, ICategoryTree tree, ICatalog catalog, int categoryId, int versionId,
        ISelection selection) throws AustinException
    {
        if (selection == null)
        {
            // Without a selection, the count comes from EntryDataGatherer.
            return EntryDataGatherer.getItemCount(ctx, catalog, tree.getId(), categoryId);
        }
        int[] inCategory = new com.ibm.ccd.content.common.CategorySelection(ctx, catalog, tree.getId(), categoryId).getItemIds();
        int[] selected = selection.getItemIds();
        int n = 0;
        // Counts every pair of equal ids, so an id listed twice in the selection counts twice. The
        // time grows with both lengths multiplied.
        for (int i = 0; i < inCategory.length; i++)
        {
            for (int k = 0; k < selected.length; k++)
            {
                n += (inCategory[i] == selected[k]) ? 1 : 0;
            }
        }
        return n;
    }
}
