/*
 * Holds a hand-picked selection of a catalog: one category tree, category ids in it, and item ids
 * picked directly. Both id lists are insertion-ordered sets of Integer, so a repeated id is kept
 * once. A selection is either built new, with the catalog's primary hierarchy as its tree, or read
 * from a stored row whose members come back by kind, "C" for categories and "I" for items. toDB
 * writes the row and then both member lists. getItemIds resolves the picked items plus the items
 * filed in the picked categories, in the catalog's own item order.
 */
package com.ibm.ccd.content.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.MultiTypeList;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * A selection picked by hand in one hierarchy of the catalog: the items filed in the categories it
 * holds, and the items it holds themselves.
 */
public class StaticSelection extends Selection
{
    /**
     * -1 means no hierarchy, and getCategoryTree then returns null.
     */
    private int categoryTreeId = -1;
    private final LinkedHashSet categoryIds = new LinkedHashSet();
    private final LinkedHashSet itemIds = new LinkedHashSet();

    /** A new static selection of the catalog, not stored yet. */
    public StaticSelection(AustinContext ctx, ICatalog catalog, String name) throws AustinException
    {
        super(ctx, catalog);
        setName(name);
        ICategoryTree primary = catalog.getPrimaryCategoryTree();
        // A catalog without a primary hierarchy leaves the selection with none.
        categoryTreeId = (primary == null) ? -1 : primary.getId();
    }

    StaticSelection(AustinContext ctx, ICatalog catalog, GenCtgSelSelection row) throws AustinException
    {
        super(ctx, catalog);
        categoryTreeId = row.getCategoryTreeId();
        add(categoryIds, GenCtgSelSelectionTable.getMembers(ctx, row.getSelectionId(), "C"));
        add(itemIds, GenCtgSelSelectionTable.getMembers(ctx, row.getSelectionId(), "I"));
    }

    /** The stored static selection of the id; an AustinException when there is none. */
    public static StaticSelection getById(AustinContext ctx, int selectionId) throws AustinException
    {
        // A missing id, or a stored selection of another kind, fails the instanceof test and
        // throws.
        Selection s = Selection.getById(ctx, selectionId);
        if (!(s instanceof StaticSelection))
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATALOG_ERROR_NO_MATCHING_SELECTION));
        }
        return (StaticSelection) s;
    }

    public String getType()
    {
        return SelectionTypeEnum.STATICSELECTION_ENUM.db;
    }

    public void setCategoryTree(ICategoryTree tree)
    {
        // Switching to another tree clears the category ids, since they belong to the old tree; a
        // null tree or the same tree keeps them. Item ids are never cleared here.
        if (tree != null && tree.getId() != categoryTreeId)
        {
            categoryTreeId = tree.getId();
            categoryIds.clear();
        }
    }

    public ICategoryTree getCategoryTree() throws AustinException
    {
        return (categoryTreeId == -1) ? null : ctx.getCatalogMgr().getCategoryTreeById(categoryTreeId);
    }

    public void addCategoryId(int catId)
    {
        categoryIds.add(Integer.valueOf(catId));
    }

    public void removeCategoryId(int catId)
    {
        categoryIds.remove(Integer.valueOf(catId));
    }

    public void addItemId(int itemId)
    {
        itemIds.add(Integer.valueOf(itemId));
    }

    public void removeItemId(int itemId)
    {
        itemIds.remove(Integer.valueOf(itemId));
    }

    public void addItemIds(MultiTypeList ids)
    {
        for (MultiTypeList.IteratorInt i = ids.iteratorInt(); i.hasNext();)
        {
            addItemId(i.next());
        }
    }

    public void addCategoryIds(MultiTypeList ids)
    {
        for (MultiTypeList.IteratorInt i = ids.iteratorInt(); i.hasNext();)
        {
            addCategoryId(i.next());
        }
    }

    public void removeCategoryIds(MultiTypeList ids)
    {
        for (MultiTypeList.IteratorInt i = ids.iteratorInt(); i.hasNext();)
        {
            removeCategoryId(i.next());
        }
    }

    /** The ids of the categories the selection holds. */
    public MultiTypeList getCategoryIds()
    {
        // Built in the order the categories were added.
        MultiTypeList list = new MultiTypeList();
        int[] ids = getCategoryIdArray();
        for (int i = 0; i < ids.length; i++)
        {
            list.addInt(ids[i]);
        }
        return list;
    }

    /** Empties the selection. */
    public void unselectEntries()
    {
        categoryIds.clear();
        itemIds.clear();
    }

    /** The ids of the categories the selection holds. */
    public int[] getCategoryIdArray()
    {
        return toInts(categoryIds);
    }

    /** The ids of the items the selection holds themselves. */
    public int[] getManuallySelectedItemIds()
    {
        return toInts(itemIds);
    }

    /**
     * The items the selection holds themselves, by the category of its hierarchy they are filed in
     * (-3: in none): category id (text) to item ids joined by '|'.
     */
    public HashMap getManuallySelectedCategoryItemIdsForDisplay() throws AustinException
    {
        // Maps category id (text) to item ids joined by '|'. For example, item 7 filed in
        // categories 3 and 5 and item 9 filed in 3 give {"3": "7|9", "5": "7"}. An item filed in
        // no category of the tree goes under Item.UNASSIGNED_CATEGORY_ID.
        HashMap result = new HashMap();
        for (Iterator i = itemIds.iterator(); i.hasNext();)
        {
            Item item = Item.load(ctx, (Catalog) catalog, ((Integer) i.next()).intValue());
            if (item == null)
            {
                // Items that no longer load are left out.
                continue;
            }
            int[] cats = item.getCategoryIds(categoryTreeId);
            if (cats.length == 0)
            {
                cats = new int[] { Item.UNASSIGNED_CATEGORY_ID };
            }
            for (int k = 0; k < cats.length; k++)
            {
                String key = String.valueOf(cats[k]);
                String ids = (String) result.get(key);
                result.put(key, (ids == null ? "" : ids + "|") + item.getId());
            }
        }
        return result;
    }

    public int[] getItemIds() throws AustinException
    {
        // Union of the directly picked items and the items of the picked categories; the category
        // lookup runs only when some category is picked.
        HashSet in = new HashSet(itemIds);
        if (!categoryIds.isEmpty())
        {
            add(in, CategorySelection.itemIds(ctx, catalog, categoryTreeId, getCategoryIdArray()));
        }
        // Walking the catalog's full item list keeps its order and drops ids it does not hold. For
        // example, all = [4, 2, 9] with in = {9, 4} gives [4, 9].
        int[] all = EntireCatalogSelection.allItemIds(ctx, catalog);
        LinkedHashSet picked = new LinkedHashSet();
        for (int i = 0; i < all.length; i++)
        {
            if (in.contains(Integer.valueOf(all[i])))
            {
                picked.add(Integer.valueOf(all[i]));
            }
        }
        return toInts(picked);
    }

    public void toDB() throws AustinException
    {
        // The row is stored first; setMembers then writes both member kinds under the selection's
        // id.
        storeRow(SelectionTypeEnum.STATICSELECTION_ENUM, categoryTreeId, null);
        GenCtgSelSelectionTable.setMembers(ctx, id, "C", getCategoryIdArray());
        GenCtgSelSelectionTable.setMembers(ctx, id, "I", getManuallySelectedItemIds());
    }

    private static void add(java.util.Set set, int[] ids)
    {
        for (int i = 0; i < ids.length; i++)
        {
            set.add(Integer.valueOf(ids[i]));
        }
    }

    /**
     * Each element must be an Integer; the array follows the collection's iteration order.
     */
    static int[] toInts(java.util.Collection ids)
    {
        int[] result = new int[ids.size()];
        int n = 0;
        for (Iterator i = ids.iterator(); i.hasNext();)
        {
            result[n++] = ((Integer) i.next()).intValue();
        }
        return result;
    }
}
