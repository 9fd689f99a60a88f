package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of module of the left pane; db is the type the module scripts name (Module.TYPE).
 */
public class LeftPaneModuleTypeEnum
{
    public static final LeftPaneModuleTypeEnum CATALOGEXPLORER_ENUM = new LeftPaneModuleTypeEnum(1, "CATALOGEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum CATEGORYTREEEXPLORER_ENUM = new LeftPaneModuleTypeEnum(2, "CATEGORYTREEEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum ORGANIZATIONEXPLORER_ENUM = new LeftPaneModuleTypeEnum(3, "ORGANIZATIONEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum SELECTIONS_ENUM = new LeftPaneModuleTypeEnum(4, "SELECTIONS", -1);
    public static final LeftPaneModuleTypeEnum CUSTOMPAGES_ENUM = new LeftPaneModuleTypeEnum(5, "CUSTOMPAGES", -1);
    public static final LeftPaneModuleTypeEnum BOOKMARKS_ENUM = new LeftPaneModuleTypeEnum(6, "BOOKMARKS", -1);
    public static final LeftPaneModuleTypeEnum LASTVISITED_ENUM = new LeftPaneModuleTypeEnum(7, "LASTVISITED", -1);
    public static final LeftPaneModuleTypeEnum DOCSTOREEXPLORER_ENUM = new LeftPaneModuleTypeEnum(8, "DOCSTOREEXPLORER", -1);
    public static final LeftPaneModuleTypeEnum COLAREAEXPLORER_ENUM = new LeftPaneModuleTypeEnum(9, "COLAREAEXPLORER", -1);

    private static final LeftPaneModuleTypeEnum[] ALL = { CATALOGEXPLORER_ENUM, CATEGORYTREEEXPLORER_ENUM, ORGANIZATIONEXPLORER_ENUM, SELECTIONS_ENUM, CUSTOMPAGES_ENUM, BOOKMARKS_ENUM, LASTVISITED_ENUM, DOCSTOREEXPLORER_ENUM, COLAREAEXPLORER_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private LeftPaneModuleTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static LeftPaneModuleTypeEnum getEnumFromDbName(String name)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(name))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** Every constant, in order. */
    public static LeftPaneModuleTypeEnum[] getValues()
    {
        return (LeftPaneModuleTypeEnum[]) ALL.clone();
    }

    /** Every kind, in order (the left pane writes the scripts of each). */
    public static LeftPaneModuleTypeEnum[] getEnums()
    {
        return getValues();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: ITEM_SAVE reads Item save. */
    public String getNonLocalizedString()
    {
        String s = db.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public String toString()
    {
        return db;
    }
}
