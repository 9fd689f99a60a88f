/*
 * Selects a catalog's items by how they are filed in one hierarchy. getItemIds passes its single
 * category id to itemIds, which builds an SQL condition over the item-category map at the
 * catalog's version and hands it, with its parameters, to EntireCatalogSelection.itemIds. The
 * unassigned id becomes a NOT IN over all of the hierarchy's map rows, other ids become an IN
 * list, and when both occur they are joined by OR.
 */
package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;

/**
 * The items of a catalog filed in one category of a hierarchy; for the category -3, the items
 * filed in none of the hierarchy's categories (unassigned).
 */
public class CategorySelection extends Selection
{
    private final int categoryTreeId;
    private final int categoryId;

    public CategorySelection(AustinContext ctx, ICatalog catalog, ICategory category)
    {
        this(ctx, catalog, category.getCategoryTree().getId(), category.getId());
        // Only this constructor sets name, from the category's primary key, after the other
        // constructor has stored the ids.
        this.name = category.getPrimaryKey();
    }

    public CategorySelection(AustinContext ctx, ICatalog catalog, int categoryTreeId, int categoryId)
    {
        super(ctx, catalog);
        this.categoryTreeId = categoryTreeId;
        this.categoryId = categoryId;
    }

    public int[] getItemIds() throws AustinException
    {
        return itemIds(ctx, catalog, categoryTreeId, new int[] { categoryId });
    }

    /** The ids of the catalog's items filed in any of the categories of the hierarchy (-3: in none of them). */
    static int[] itemIds(AustinContext ctx, ICatalog catalog, int categoryTreeId, int[] categoryIds) throws AustinException
    {
        // The catalog's version limits the map rows to those valid at it: a row counts when its
        // version is at or below v and its next version is at or above v.
        int v = catalog.getVersionId();
        boolean unassigned = false;
        StringBuffer in = new StringBuffer();
        // There are four slots for the filed subquery plus one per id, but the unassigned id takes
        // no slot, so trim cuts off the unused tail. Example: ids {5, unassigned, 7} give n = 6
        // and in = "?, ?".
        Object[] params = new Object[4 + categoryIds.length];
        params[0] = Integer.valueOf(catalog.getId());
        params[1] = Integer.valueOf(categoryTreeId);
        params[2] = Integer.valueOf(v);
        params[3] = Integer.valueOf(v);
        int n = 4;
        for (int i = 0; i < categoryIds.length; i++)
        {
            if (categoryIds[i] == Item.UNASSIGNED_CATEGORY_ID)
            {
                unassigned = true;
            }
            else
            {
                in.append(in.length() == 0 ? "?" : ", ?");
                params[n++] = Integer.valueOf(categoryIds[i]);
            }
        }
        String filed = " SELECT icm_item_id FROM tctg_icm_item_category_map WHERE icm_catalog_id = ? AND icm_category_tree_id = ?"
            + " AND icm_version_id <= ? AND icm_next_version_id >= ?";
        // With only the unassigned id, the result is the items that have no map row in the
        // hierarchy at v, and only the four subquery parameters are bound.
        if (unassigned && in.length() == 0)
        {
            return EntireCatalogSelection.itemIds(ctx, catalog, " AND itm_id NOT IN (" + filed + ")", trim(params, 4));
        }
        // With no ids at all, the list becomes IN (NULL), which matches no row in SQL, so the
        // result is empty.
        String inCategories = " AND itm_id IN (" + filed + " AND icm_category_id IN (" + (in.length() == 0 ? "NULL" : in.toString()) + "))";
        if (!unassigned)
        {
            return EntireCatalogSelection.itemIds(ctx, catalog, inCategories, trim(params, n));
        }
        // The OR query uses the filed subquery twice, so its four parameters are repeated after
        // the ids. For {5, unassigned, 7}, both is catalog, tree, v, v, 5, 7, catalog, tree, v, v.
        Object[] both = new Object[n + 4];
        System.arraycopy(params, 0, both, 0, n);
        System.arraycopy(params, 0, both, n, 4);
        return EntireCatalogSelection.itemIds(ctx, catalog, " AND (itm_id IN (" + filed + " AND icm_category_id IN (" + in + "))"
            + " OR itm_id NOT IN (" + filed + "))", both);
    }

    private static Object[] trim(Object[] params, int n)
    {
        Object[] result = new Object[n];
        System.arraycopy(params, 0, result, 0, n);
        return result;
    }
}
