/*
 * Holds one selection row as eight immutable values, passed to the constructor in the column order
 * that GenCtgSelSelectionTable.read maps them and returned unchanged by the getters. Rows are
 * built by that table's read and passed back to its save, which inserts or replaces them.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_sel_selection: a selection of items of a catalog, static (S) or dynamic (D).
 */
public class GenCtgSelSelection
{
    /**
     * When a row passed to GenCtgSelSelectionTable.save has SELECTION_ID_DEFAULT_VALUE (-1) here,
     * save draws a new id from sel_seq and inserts the row.
     */
    private final int selectionId;
    private final int companyId;
    private final String name;
    private final String type;
    private final int catalogId;
    /**
     * A null sel_category_tree_id column is read in as -1, and save writes -1 back as null.
     */
    private final int categoryTreeId;
    private final int objectGroupId;
    private final String query;

    public GenCtgSelSelection(int selectionId, int companyId, String name, String type, int catalogId, int categoryTreeId,
        int objectGroupId, String query)
    {
        this.selectionId = selectionId;
        this.companyId = companyId;
        this.name = name;
        this.type = type;
        this.catalogId = catalogId;
        this.categoryTreeId = categoryTreeId;
        this.objectGroupId = objectGroupId;
        this.query = query;
    }

    public int getSelectionId() { return selectionId; }
    public int getCompanyId() { return companyId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public int getCatalogId() { return catalogId; }
    public int getCategoryTreeId() { return categoryTreeId; }
    public int getObjectGroupId() { return objectGroupId; }
    public String getQuery() { return query; }
}
