package com.ibm.ccd.common.enums.gen;

/**
 * The names under which a script finds what its caller hands it (the bindings).
 */
public class ScriptContextEnum
{
    /**
     * db is the name a script uses for the binding, case as written: "entrySet" and "ctgViewName"
     * are mixed case.
     */
    public static final ScriptContextEnum OUT_ENUM = new ScriptContextEnum("out");
    public static final ScriptContextEnum ERR_ENUM = new ScriptContextEnum("err");
    public static final ScriptContextEnum WRN_ENUM = new ScriptContextEnum("wrn");
    public static final ScriptContextEnum CTX_ENUM = new ScriptContextEnum("ctx");
    public static final ScriptContextEnum ITEMS_ENUM = new ScriptContextEnum("items");
    /**
     * From here on, constant names and binding names differ: CURRENT_ENTRY is "entry" and
     * RULE_RESULT is "res". Search scripts by db, not by constant name.
     */
    public static final ScriptContextEnum CURRENT_ENTRY_ENUM = new ScriptContextEnum("entry");
    /** An item, as the scripts it is handed to see it. */
    public static final ScriptContextEnum ITEM_ENUM = new ScriptContextEnum("item");
    /** A category, as the scripts it is handed to see it. */
    public static final ScriptContextEnum CATEGORY_ENUM = new ScriptContextEnum("category");
    public static final ScriptContextEnum CURRENT_ENTRY_SET_ENUM = new ScriptContextEnum("entrySet");
    public static final ScriptContextEnum CURRENT_CONTAINER_ENUM = new ScriptContextEnum("container");
    public static final ScriptContextEnum CTG_VIEW_NAME_ENUM = new ScriptContextEnum("ctgViewName");
    public static final ScriptContextEnum RULE_RESULT_ENUM = new ScriptContextEnum("res");
    public static final ScriptContextEnum SPECMAP_SCRIPT_DEST_ATTRIB_ENUM = new ScriptContextEnum("destAttrib");
    /** Where an entry is worked on: its collaboration area, the step there, the location (a category) it is looked at in. */
    public static final ScriptContextEnum COLLABORATION_AREA_ENUM = new ScriptContextEnum("colArea");
    public static final ScriptContextEnum STEP_ENUM = new ScriptContextEnum("step");
    public static final ScriptContextEnum LOCATION_ENUM = new ScriptContextEnum("location");

    /**
     * There is no lookup by name and no list of all bindings; callers reach each binding only
     * through its constant.
     */
    public final String db;

    private ScriptContextEnum(String db)
    {
        this.db = db;
    }
}
