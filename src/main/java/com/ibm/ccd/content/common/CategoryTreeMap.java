/*
 * Keeps, per pair of hierarchies, which destination categories each source category maps to, and
 * uses that map to file items. The two hierarchies are fixed at construction, and every query is
 * keyed by their ids. The read methods return the mapped source categories or one category's
 * targets. setMappings rewrites one source category's targets, and delete drops every pair.
 * updateItems reads the current filings in the source hierarchy, looks up each filed category's
 * targets through getDstCategoryIdList, adds the missing ones to the item and saves it.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.MultiTypeList;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICategoryTreeMap;
import com.ibm.ccd.element.common.EntryValidationErrors;

/**
 * The map of a source hierarchy's categories onto a destination hierarchy's, kept in
 * tctg_ccm_category_category_map (one row per pair of categories).
 */
public class CategoryTreeMap implements ICategoryTreeMap
{
    private final AustinContext ctx;
    private final ICategoryTree src;
    private final ICategoryTree dst;

    CategoryTreeMap(AustinContext ctx, ICategoryTree src, ICategoryTree dst)
    {
        this.ctx = ctx;
        this.src = src;
        this.dst = dst;
    }

    public int getSrcId()
    {
        return src.getId();
    }

    public int getDstId()
    {
        return dst.getId();
    }

    public Set getSrcCategoryIdSet() throws AustinException
    {
        ArrayList ids = DbAccess.ids(ctx, "SELECT DISTINCT ccm_src_cat_id FROM tctg_ccm_category_category_map WHERE ccm_src_ctr_id = ? AND ccm_dst_ctr_id = ?",
            new Object[] { Integer.valueOf(getSrcId()), Integer.valueOf(getDstId()) });
        // The TreeSet hands the source category ids back in ascending order.
        return new TreeSet(ids);
    }

    public MultiTypeList getDstCategoryIdList(int srcCategoryId) throws AustinException
    {
        ArrayList ids = DbAccess.ids(ctx, "SELECT ccm_dst_cat_id FROM tctg_ccm_category_category_map WHERE ccm_src_ctr_id = ? AND ccm_src_cat_id = ?"
            + " AND ccm_dst_ctr_id = ? ORDER BY ccm_dst_cat_id", new Object[] { Integer.valueOf(getSrcId()), Integer.valueOf(srcCategoryId),
                Integer.valueOf(getDstId()) });
        // Each id comes back as an Integer and is copied in as an int, ascending by the query
        // order; a source category with no mapping yields an empty list.
        MultiTypeList list = new MultiTypeList();
        for (int i = 0; i < ids.size(); i++)
        {
            list.addInt(((Integer) ids.get(i)).intValue());
        }
        return list;
    }

    public void setMappings(ICategory srcCategory, ArrayList dstCategories) throws AustinException
    {
        Integer srcCatId = Integer.valueOf(srcCategory.getId());
        // Deleting first makes the call a replacement rather than a merge, so an empty
        // dstCategories list leaves the source category with no mapping.
        DbAccess.update(ctx, "DELETE FROM tctg_ccm_category_category_map WHERE ccm_src_ctr_id = ? AND ccm_src_cat_id = ? AND ccm_dst_ctr_id = ?",
            new Object[] { Integer.valueOf(getSrcId()), srcCatId, Integer.valueOf(getDstId()) });
        // The set skips nulls and repeated ids, so each destination category is inserted once. For
        // example, [A, null, A] inserts one row.
        TreeSet done = new TreeSet();
        for (int i = 0; i < dstCategories.size(); i++)
        {
            ICategory c = (ICategory) dstCategories.get(i);
            if (c != null && done.add(Integer.valueOf(c.getId())))
            {
                DbAccess.update(ctx, "INSERT INTO tctg_ccm_category_category_map (ccm_company_id, ccm_src_ctr_id, ccm_src_cat_id, ccm_dst_ctr_id, ccm_dst_cat_id)"
                    + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(getSrcId()), srcCatId,
                        Integer.valueOf(getDstId()), Integer.valueOf(c.getId()) });
            }
        }
    }

    public void delete() throws AustinException
    {
        DbAccess.update(ctx, "DELETE FROM tctg_ccm_category_category_map WHERE ccm_src_ctr_id = ? AND ccm_dst_ctr_id = ?",
            new Object[] { Integer.valueOf(getSrcId()), Integer.valueOf(getDstId()) });
    }

    /**
     * Files each item of the company filed in a mapped source category also in the destination
     * categories that category maps to (hierarchy map load). Returns the number of items changed;
     * an item that can't be saved (its catalog locked or the item not valid) is left as it was.
     */
    public int updateItems() throws AustinException
    {
        // Ordering by catalog and then item puts all rows of one item next to each other, which
        // the grouping loop below depends on.
        ArrayList rows = DbAccess.query(ctx, "SELECT DISTINCT icm_catalog_id, icm_item_id, icm_category_id FROM tctg_icm_item_category_map"
            + " WHERE icm_company_id = ? AND icm_category_tree_id = ? AND icm_next_version_id = ? ORDER BY icm_catalog_id, icm_item_id",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(getSrcId()), Integer.valueOf(Item.CURRENT_VERSION) });
        int changed = 0;
        // The outer loop does not advance i; the inner loop below consumes every row of the
        // current item.
        for (int i = 0; i < rows.size();)
        {
            Object[] r = (Object[]) rows.get(i);
            int catalogId = ((Number) r[0]).intValue();
            int itemId = ((Number) r[1]).intValue();
            Catalog catalog = (Catalog) ctx.getCatalogMgr().getCatalogById(catalogId);
            // When the catalog is not found the item stays null, but its rows are still consumed
            // so the loop moves on.
            Item item = (catalog == null) ? null : Item.load(ctx, catalog, itemId);
            boolean added = false;
            // The loop runs while the row has the same item and catalog. For rows (1,5,10),
            // (1,5,11), (1,6,10), the first pass takes two rows and the next starts at item 6.
            for (; i < rows.size() && ((Number) ((Object[]) rows.get(i))[1]).intValue() == itemId
                && ((Number) ((Object[]) rows.get(i))[0]).intValue() == catalogId; i++)
            {
                int[] dst = getDstCategoryIdList(((Number) ((Object[]) rows.get(i))[2]).intValue()).toArrayInt();
                for (int k = 0; item != null && k < dst.length; k++)
                {
                    // Only categories the item does not already hold are added, so added stays
                    // false when nothing new was filed.
                    if (!item.isInCategory(getDstId(), dst[k]))
                    {
                        item.addCategory(getDstId(), dst[k]);
                        added = true;
                    }
                }
            }
            // added can only be true when both the catalog and the item were found, so neither is
            // null here. A catalog that is not modifiable, or a save returning 0 or less, leaves
            // the item uncounted.
            if (added && catalog.isModifiable() && item.toDB(2, new EntryValidationErrors()) > 0)
            {
                changed++;
            }
        }
        return changed;
    }
}
