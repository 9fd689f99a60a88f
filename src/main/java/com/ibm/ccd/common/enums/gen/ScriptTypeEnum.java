/*
 * Lists the kinds of user script, each with a num, a stored db name and the document store folder
 * its scripts are kept in, and finds a kind by num or by db name. Declaration order, num order and
 * the order of ALL all differ: TRIGO_APP is declared first with num 1, while ALL starts with
 * IMPORT, num 0. Every lookup and list reads ALL, so ALL alone decides which kinds can be found
 * and the order lists come out in. The public dbNames field is filled once, when the class loads,
 * from that same array.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of user script; dir is the document store folder the kind's scripts are kept in.
 */
public class ScriptTypeEnum extends DbEnum
{
    /**
     * Three kinds take their folder from DirectoriesEnum, so their paths are whatever that class
     * holds; the rest are literal paths under scripts/ that end in a slash.
     */
    public static final ScriptTypeEnum TRIGO_APP_ENUM = new ScriptTypeEnum(1, "TRIGO_APP",
        DirectoriesEnum.TRIGO_APP_SCRIPTS_DIR_ENUM.str);
    public static final ScriptTypeEnum IMPORT_ENUM = new ScriptTypeEnum(0, "IMPORT", "scripts/import/");
    public static final ScriptTypeEnum CATALOG_SCRIPT_ENUM = new ScriptTypeEnum(3, "CATALOG_SCRIPT", "scripts/catalog/");
    public static final ScriptTypeEnum CATEGORY_TREE_SCRIPT_ENUM = new ScriptTypeEnum(4, "CATEGORY_TREE_SCRIPT", "scripts/category_tree/");
    public static final ScriptTypeEnum ENTRY_BUILD_ENUM = new ScriptTypeEnum(7, "ENTRY_BUILD", DirectoriesEnum.ENTRY_BUILD_SCRIPTS_DIR_ENUM.str);
    public static final ScriptTypeEnum CATALOG_PREVIEW_ENUM = new ScriptTypeEnum(6, "CATALOG_PREVIEW", "scripts/catalog_preview/");
    public static final ScriptTypeEnum CATEGORY_TREE_IMPORT_ENUM = new ScriptTypeEnum(14, "CATEGORY_TREE_IMPORT",
        "scripts/category_tree_import/");
    public static final ScriptTypeEnum LOOKUP_TABLE_IMPORT_ENUM = new ScriptTypeEnum(15, "LOOKUP_TABLE_IMPORT",
        "scripts/lookup_table_import/");
    public static final ScriptTypeEnum DISTRIBUTION_ENUM = new ScriptTypeEnum(16, "DISTRIBUTION", "scripts/distribution/");
    public static final ScriptTypeEnum REPORT_ENUM = new ScriptTypeEnum(17, "REPORT", "scripts/report/");
    public static final ScriptTypeEnum WFL_STEP_ENUM = new ScriptTypeEnum(21, "WFL_STEP", "scripts/wfl_step/");
    public static final ScriptTypeEnum TRIGGER_ENUM = new ScriptTypeEnum(22, "TRIGGER", "scripts/trigger/");
    public static final ScriptTypeEnum LOGIN_ENUM = new ScriptTypeEnum(23, "LOGIN", "scripts/login/");
    public static final ScriptTypeEnum LOGOUT_ENUM = new ScriptTypeEnum(24, "LOGOUT", "scripts/logout/");
    public static final ScriptTypeEnum LDAP_USR_FETCH_ENUM = new ScriptTypeEnum(25, "LDAP_USR_FETCH", "scripts/ldap_usr_fetch/");
    /** Exports: a catalog's items, a hierarchy's categories, items copied into another catalog. */
    public static final ScriptTypeEnum CATALOG_EXPORT_ENUM = new ScriptTypeEnum(2, "CATALOG_EXPORT", "scripts/catalog_export/");
    public static final ScriptTypeEnum CATEGORY_TREE_EXPORT_ENUM = new ScriptTypeEnum(8, "CATEGORY_TREE_EXPORT", "scripts/category_tree_export/");
    public static final ScriptTypeEnum CATALOG_TO_CATALOG_EXPORT_ENUM = new ScriptTypeEnum(9, "CATALOG_TO_CATALOG_EXPORT",
        "scripts/catalog_to_catalog_export/");
    /** The scripts that answer a message queue's messages. */
    public static final ScriptTypeEnum QUEUE_MSG_PROCESSOR_ENUM = new ScriptTypeEnum(5, "QUEUE_MSG_PROCESSOR",
        DirectoriesEnum.QMSG_PROCESSOR_SCRIPTS_DIR_ENUM.str);

    /**
     * Each of the 19 declared kinds appears here once, and no two share a num, so getEnumFromNum
     * has one answer per num. This array must stay above the dbNames field: static fields are set
     * in textual order, and getDbNames run before ALL is assigned would read null.
     */
    private static final ScriptTypeEnum[] ALL = { IMPORT_ENUM, TRIGO_APP_ENUM, CATALOG_SCRIPT_ENUM, CATEGORY_TREE_SCRIPT_ENUM,
        CATALOG_PREVIEW_ENUM, ENTRY_BUILD_ENUM, CATEGORY_TREE_IMPORT_ENUM,
        LOOKUP_TABLE_IMPORT_ENUM, DISTRIBUTION_ENUM, REPORT_ENUM, WFL_STEP_ENUM, TRIGGER_ENUM, LOGIN_ENUM, LOGOUT_ENUM,
        LDAP_USR_FETCH_ENUM, CATALOG_EXPORT_ENUM, CATEGORY_TREE_EXPORT_ENUM, CATALOG_TO_CATALOG_EXPORT_ENUM, QUEUE_MSG_PROCESSOR_ENUM };

    /** The db names of all kinds, in order. */
    public static final String[] dbNames = getDbNames();

    /**
     * The folder given to the constructor; DbEnum does not receive it.
     */
    public final String dir;

    private ScriptTypeEnum(int num, String db, String dir)
    {
        super(num, db);
        this.dir = dir;
    }

    /** The kind of the number; null when none is. */
    public static ScriptTypeEnum getEnumFromNum(int num)
    {
        // A linear scan over ALL that returns the first match. For example, getEnumFromNum(21)
        // passes ten kinds before it reaches WFL_STEP_ENUM at index 10.
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].num == num)
            {
                return ALL[i];
            }
        }
        // Reached for nums 10 to 13, 18 to 20, anything below 0 and anything above 25, so callers
        // must handle null.
        return null;
    }

    /** The kind whose db is the name; null when none is. */
    public static ScriptTypeEnum getEnumFromDbName(String name)
    {
        return (ScriptTypeEnum) fromDbName(ALL, name);
    }

    /**
     * Builds the names in ALL order on each call, not num order; the dbNames field keeps the
     * result of the call made when the class loads.
     */
    public static String[] getDbNames()
    {
        return dbNames(ALL);
    }

    /** The names shown to the user, in the order of getDbNames. */
    public static String[] getStrValues(AustinContext ctx)
    {
        return strValues(ALL, ctx);
    }
}
