package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of object an environment export takes and an environment import brings in, in the
 * order an import makes them (an object comes after those it needs).
 */
public class ExportTypeEnum
{
    /**
     * ALL, not the order of these fields, sets the import order; keep each kind after every kind
     * it needs.
     */
    public static final ExportTypeEnum COMPANYATTR_ENUM = new ExportTypeEnum("COMPANY_ATTRIBUTES");
    public static final ExportTypeEnum MYSETTINGS_ENUM = new ExportTypeEnum("MY_SETTINGS");
    public static final ExportTypeEnum DOCSTORE_ENUM = new ExportTypeEnum("DOC_STORE");
    public static final ExportTypeEnum SPEC_ENUM = new ExportTypeEnum("SPECS");
    public static final ExportTypeEnum LOOKUPTABLE_ENUM = new ExportTypeEnum("LOOKUP_TABLES");
    public static final ExportTypeEnum HIERARCHY_ENUM = new ExportTypeEnum("HIERARCHIES");
    public static final ExportTypeEnum CATALOG_ENUM = new ExportTypeEnum("CATALOGS");
    public static final ExportTypeEnum HIERARCHYMAPS_ENUM = new ExportTypeEnum("HIERARCHY_MAPS");
    public static final ExportTypeEnum WORKFLOW_ENUM = new ExportTypeEnum("WORKFLOWS");
    public static final ExportTypeEnum COLAREA_ENUM = new ExportTypeEnum("COLLABORATION_AREAS");

    /**
     * dbNames and getDbNames follow this array, so a kind missing here is missing from both.
     */
    private static final ExportTypeEnum[] ALL = { COMPANYATTR_ENUM, MYSETTINGS_ENUM, DOCSTORE_ENUM, SPEC_ENUM, LOOKUPTABLE_ENUM,
        HIERARCHY_ENUM, CATALOG_ENUM, HIERARCHYMAPS_ENUM, WORKFLOW_ENUM, COLAREA_ENUM };

    /** The db names of all kinds, in order. */
    public static final String[] dbNames = getDbNames();

    public final String db;

    private ExportTypeEnum(String db)
    {
        this.db = db;
    }

    /**
     * dbNames reads this during class load, so dbNames must stay declared after ALL. Static fields
     * start in textual order, and above ALL it would still be null here.
     */
    public static String[] getDbNames()
    {
        String[] names = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++)
        {
            names[i] = ALL[i].db;
        }
        return names;
    }

    /**
     * Gives db, so string joins write the stored name.
     */
    public String toString()
    {
        return db;
    }
}
