package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of module of the left pane; db is the type the module scripts name (Module.TYPE).
 */
public class LeftPaneModuleTypeEnum extends DbEnum
{
    /**
     * The db names are the types the module scripts name, so renaming one breaks that match. nums
     * start at 1, and every kind passes -1 as its message.
     */
    public static final LeftPaneModuleTypeEnum CATALOGEXPLORER_ENUM = new LeftPaneModuleTypeEnum(1, "CATALOGEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum CATEGORYTREEEXPLORER_ENUM = new LeftPaneModuleTypeEnum(2, "CATEGORYTREEEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum ORGANIZATIONEXPLORER_ENUM = new LeftPaneModuleTypeEnum(3, "ORGANIZATIONEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum SELECTIONS_ENUM = new LeftPaneModuleTypeEnum(4, "SELECTIONS", -1);
    public static final LeftPaneModuleTypeEnum CUSTOMPAGES_ENUM = new LeftPaneModuleTypeEnum(5, "CUSTOMPAGES", -1);
    public static final LeftPaneModuleTypeEnum BOOKMARKS_ENUM = new LeftPaneModuleTypeEnum(6, "BOOKMARKS", -1);
    public static final LeftPaneModuleTypeEnum LASTVISITED_ENUM = new LeftPaneModuleTypeEnum(7, "LASTVISITED", -1);
    public static final LeftPaneModuleTypeEnum DOCSTOREEXPLORER_ENUM = new LeftPaneModuleTypeEnum(8, "DOCSTOREEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum COLAREAEXPLORER_ENUM = new LeftPaneModuleTypeEnum(9, "COLAREAEXPLORER", -1);

    /**
     * getEnums, getValues and lookups all follow this array, so its order is the order the left
     * pane works through the kinds.
     */
    private static final LeftPaneModuleTypeEnum[] ALL = { CATALOGEXPLORER_ENUM, CATEGORYTREEEXPLORER_ENUM, ORGANIZATIONEXPLORER_ENUM, SELECTIONS_ENUM, CUSTOMPAGES_ENUM, BOOKMARKS_ENUM, LASTVISITED_ENUM, DOCSTOREEXPLORER_ENUM, COLAREAEXPLORER_ENUM };

    private LeftPaneModuleTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static LeftPaneModuleTypeEnum getEnumFromDbName(String name)
    {
        return (LeftPaneModuleTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static LeftPaneModuleTypeEnum[] getValues()
    {
        return (LeftPaneModuleTypeEnum[]) ALL.clone();
    }

    /** Every kind, in order (the left pane writes the scripts of each). */
    public static LeftPaneModuleTypeEnum[] getEnums()
    {
        // The same copy as getValues, so changing the returned array leaves ALL as it is.
        return getValues();
    }
}
