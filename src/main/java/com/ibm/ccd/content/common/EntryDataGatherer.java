package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * Gathers what the explorers show of a hierarchy and a catalog: the categories below a category,
 * and the items filed in a category (or in none, -3), up to the row limits.
 */
public class EntryDataGatherer
{
    /** The most items an explorer shows under one category. */
    public static final int DEFAULT_MAX_ITEM_ROW_LIMIT = 200;
    /** The most categories an explorer shows under one category. */
    public static final int DEFAULT_MAX_CATEGORY_ROW_LIMIT = 500;

    /** The categories below the category (its children), by name: each {id (Integer), name, number of children (Integer)}. */
    public static ArrayList getChildCategories(AustinContext ctx, int ctrId, int parentId) throws AustinException
    {
        // The child count covers every category whose parent is this one, in any hierarchy. Names
        // sort case-insensitively and the id breaks ties, so the order is the same on each call.
        ArrayList rows = DbAccess.query(ctx, "SELECT c.cat_id, c.cat_name, (SELECT COUNT(*) FROM tctg_cat_category k WHERE k.cat_parent_id = c.cat_id)"
            + " FROM tctg_cat_category c WHERE c.cat_category_tree_id = ? AND c.cat_parent_id = ? ORDER BY UPPER(c.cat_name), c.cat_id",
            new Object[] { Integer.valueOf(ctrId), Integer.valueOf(parentId) });
        ArrayList result = new ArrayList();
        // Every child row is fetched and only the first 500 are kept, so a parent with more
        // children shows a cut list.
        for (int i = 0; i < rows.size() && i < DEFAULT_MAX_CATEGORY_ROW_LIMIT; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The ids and counts are read as any Number and turned into Integer, so the callers
            // see one type.
            result.add(new Object[] { Integer.valueOf(((Number) r[0]).intValue()), r[1], Integer.valueOf(((Number) r[2]).intValue()) });
        }
        return result;
    }

    /** The ids of the category and of every category below it. */
    public static int[] getCategoryAndDescendants(AustinContext ctx, int ctrId, int catId) throws AustinException
    {
        ArrayList all = new ArrayList();
        all.add(Integer.valueOf(catId));
        // The list grows while it is walked, so the categories are taken level by level, with one
        // query each. The requested category comes first.
        for (int i = 0; i < all.size(); i++)
        {
            ArrayList children = DbAccess.query(ctx, "SELECT c.cat_id FROM tctg_cat_category c WHERE c.cat_category_tree_id = ? AND c.cat_parent_id = ?",
                new Object[] { Integer.valueOf(ctrId), all.get(i) });
            for (int k = 0; k < children.size(); k++)
            {
                all.add(Integer.valueOf(((Number) ((Object[]) children.get(k))[0]).intValue()));
            }
        }
        return StaticSelection.toInts(all);
    }

    /** The number of the catalog's items filed in the category (-3: in none of the hierarchy's categories). */
    public static int getItemCount(AustinContext ctx, ICatalog catalog, int ctrId, int catId) throws AustinException
    {
        return CategorySelection.itemIds(ctx, catalog, ctrId, new int[] { catId }).length;
    }

    /** The first items (up to the limit) of the catalog filed in the category (-3: in none), by primary key. */
    public static Item[] getItems(AustinContext ctx, ICatalog catalog, int ctrId, int catId, int limit) throws AustinException
    {
        int[] ids = CategorySelection.itemIds(ctx, catalog, ctrId, new int[] { catId });
        return new ItemDataSource(ctx, catalog, ids).getItems(0, limit);
    }

    /** The first items (up to the limit) of the catalog whose primary key or display value holds the text, in any case. */
    public static Item[] findItems(AustinContext ctx, ICatalog catalog, String text, int limit) throws AustinException
    {
        int[] all = EntireCatalogSelection.allItemIds(ctx, catalog);
        ArrayList found = new ArrayList();
        // The match ignores case. An empty text matches every item, so the first limit items are
        // returned.
        String t = text.toUpperCase();
        // Items are loaded one at a time in the order of allItemIds, and the loop stops as soon as
        // limit of them match.
        for (int i = 0; i < all.length && found.size() < limit; i++)
        {
            // load returns null for an id that has no row in the catalog's version, so the check
            // below skips it.
            Item item = Item.load(ctx, (Catalog) catalog, all[i]);
            // Example: "ab" matches the primary key "XABY", and it matches when only the display
            // value holds it.
            if (item != null && (String.valueOf(item.getPrimaryKey()).toUpperCase().indexOf(t) >= 0
                || item.getDisplayValue().toUpperCase().indexOf(t) >= 0))
            {
                found.add(item);
            }
        }
        return (Item[]) found.toArray(new Item[found.size()]);
    }
}
