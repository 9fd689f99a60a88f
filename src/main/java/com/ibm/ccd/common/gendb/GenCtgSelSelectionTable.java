package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_sel_selection and the members of static selections
 * (tctg_sme_selection_member: C a category, I an item).
 */
public class GenCtgSelSelectionTable
{
    /** The id of no stored selection: the whole catalog. */
    public static final int SELECTION_ID_DEFAULT_VALUE = -1;

    /**
     * The column order here sets the indexes that read() takes apart; change both together.
     */
    private static final String COLUMNS = "SELECT sel_id, sel_company_id, sel_name, sel_type, sel_catalog_id, sel_category_tree_id,"
        + " sel_object_group_id, sel_query FROM tctg_sel_selection";

    /** The company's selection of the id; null when there is none. */
    public static GenCtgSelSelection getById(AustinContext ctx, int companyId, int selectionId) throws AustinException
    {
        // The first row is taken when several match, and null is returned when none do.
        GenCtgSelSelection[] rows = read(ctx, COLUMNS + " WHERE sel_company_id = ? AND sel_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(selectionId) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's selection of the name; null when there is none. */
    public static GenCtgSelSelection getByName(AustinContext ctx, int companyId, String name) throws AustinException
    {
        GenCtgSelSelection[] rows = read(ctx, COLUMNS + " WHERE sel_company_id = ? AND sel_name = ?", new Object[] { Integer.valueOf(companyId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's selections, by name. */
    public static GenCtgSelSelection[] getByCompany(AustinContext ctx, int companyId) throws AustinException
    {
        // UPPER makes the name order ignore case.
        return read(ctx, COLUMNS + " WHERE sel_company_id = ? ORDER BY UPPER(sel_name)", new Object[] { Integer.valueOf(companyId) });
    }

    /** The selections of the catalog that pick from the hierarchy. */
    public static GenCtgSelSelection[] getByCtgCtrId(AustinContext ctx, int companyId, int catalogId, int categoryTreeId) throws AustinException
    {
        return read(ctx, COLUMNS + " WHERE sel_company_id = ? AND sel_catalog_id = ? AND sel_category_tree_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(catalogId), Integer.valueOf(categoryTreeId) });
    }

    /** The selections of the catalog. */
    public static GenCtgSelSelection[] getByCatalog(AustinContext ctx, int companyId, int catalogId) throws AustinException
    {
        return read(ctx, COLUMNS + " WHERE sel_company_id = ? AND sel_catalog_id = ?", new Object[] { Integer.valueOf(companyId), Integer.valueOf(catalogId) });
    }

    /** Adds the row (a new id when the row's is the default) or replaces it; its id. */
    public static int save(AustinContext ctx, GenCtgSelSelection row) throws AustinException
    {
        int id = row.getSelectionId();
        // This one array serves both statements below, so the order must match the UPDATE's SET
        // and WHERE. The id is at index 6 and the company at 7. A tree id of -1 is stored as NULL.
        Object[] values = new Object[] { row.getName(), row.getType(), Integer.valueOf(row.getCatalogId()),
            row.getCategoryTreeId() == -1 ? null : Integer.valueOf(row.getCategoryTreeId()), Integer.valueOf(row.getObjectGroupId()), row.getQuery(),
            Integer.valueOf(id), Integer.valueOf(row.getCompanyId()) };
        // Short-circuit: a default id skips the UPDATE. An UPDATE that changes no row, because the
        // id is not stored for this company, also falls through to the insert. The insert then
        // uses a fresh id, not the given one.
        if (id == SELECTION_ID_DEFAULT_VALUE || TableAccess.update(ctx, "UPDATE tctg_sel_selection SET sel_name = ?, sel_type = ?, sel_catalog_id = ?,"
            + " sel_category_tree_id = ?, sel_object_group_id = ?, sel_query = ? WHERE sel_id = ? AND sel_company_id = ?", values) == 0)
        {
            // The new id replaces index 6 so the INSERT writes it. The row object keeps its old
            // id, so callers must use the returned one.
            id = TableAccess.nextValue(ctx, "sel_seq");
            values[6] = Integer.valueOf(id);
            TableAccess.update(ctx, "INSERT INTO tctg_sel_selection (sel_name, sel_type, sel_catalog_id, sel_category_tree_id, sel_object_group_id,"
                + " sel_query, sel_id, sel_company_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", values);
        }
        return id;
    }

    public static void delete(AustinContext ctx, int selectionId) throws AustinException
    {
        TableAccess.update(ctx, "DELETE FROM tctg_sel_selection WHERE sel_id = ?", new Object[] { Integer.valueOf(selectionId) });
    }

    /** The member ids of the kind (C or I) of a static selection, in the order they were added. */
    public static int[] getMembers(AustinContext ctx, int selectionId, String kind) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, "SELECT sme_member_id FROM tctg_sme_selection_member WHERE sme_selection_id = ? AND sme_type = ?",
            new Object[] { Integer.valueOf(selectionId), kind });
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            // Each row holds the one selected column at index 0.
            ids[i] = TableAccess.toInt(((Object[]) rows.get(i))[0]);
        }
        return ids;
    }

    /** Replaces the members of the kind of a static selection. */
    public static void setMembers(AustinContext ctx, int selectionId, String kind, int[] ids) throws AustinException
    {
        // Delete first, then insert each id, so the stored members of the kind become exactly ids.
        // An empty array leaves none. A duplicate in ids gives a second insert of the same member.
        TableAccess.update(ctx, "DELETE FROM tctg_sme_selection_member WHERE sme_selection_id = ? AND sme_type = ?",
            new Object[] { Integer.valueOf(selectionId), kind });
        for (int i = 0; i < ids.length; i++)
        {
            TableAccess.update(ctx, "INSERT INTO tctg_sme_selection_member (sme_selection_id, sme_type, sme_member_id) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(selectionId), kind, Integer.valueOf(ids[i]) });
        }
    }

    /**
     * Maps rows in COLUMNS order. A NULL category tree reads as -1, matching save().
     */
    private static GenCtgSelSelection[] read(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenCtgSelSelection[] result = new GenCtgSelSelection[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new GenCtgSelSelection(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], (String) r[3], TableAccess.toInt(r[4]),
                r[5] == null ? -1 : TableAccess.toInt(r[5]), TableAccess.toInt(r[6]), (String) r[7]);
        }
        return result;
    }
}
