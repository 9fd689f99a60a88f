package com.ibm.ccd.common.enums.gen;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of job: what a job does when its schedule runs it. db is the stored name
 * (tsch_job_job.job_executable); the class that does a kind's work is named in
 * executables.properties (see ExecutableCache). A kind the pages do not name by a constant is
 * reached by its name through getEnumFromDbName.
 */
public class ExecutableEnum
{
    /**
     * Must be declared above the constants: each constructor puts into it, and a null map would
     * fail while the class loads.
     */
    private static final HashMap byName = new HashMap();

    public static final ExecutableEnum CATALOG_DELETE_ENUM = new ExecutableEnum("CATALOG_DELETE", "Catalog delete");
    public static final ExecutableEnum ROLLBACK_ENUM = new ExecutableEnum("ROLLBACK", "Catalog rollback");
    public static final ExecutableEnum CTR_DELETE_ENUM = new ExecutableEnum("CTR_DELETE", "Hierarchy delete");
    public static final ExecutableEnum CTR_ROLLBACK_ENUM = new ExecutableEnum("CTR_ROLLBACK", "Hierarchy rollback");
    public static final ExecutableEnum CCMUPDATEITEMS_ENUM = new ExecutableEnum("CCMUPDATEITEMS", "Item update from a hierarchy map");
    public static final ExecutableEnum IMPORTCOMPANYENV_ENUM = new ExecutableEnum("IMPORTCOMPANYENV", "Environment import");

    public final String db;
    private final String displayName;

    private ExecutableEnum(String db, String displayName)
    {
        this.db = db;
        this.displayName = displayName;
        // A later kind with the same db replaces the earlier one in byName.
        byName.put(db, this);
    }

    /** The kind of the name: one of the constants, or the kind that has only its name. */
    public static synchronized ExecutableEnum getEnumFromDbName(String db)
    {
        ExecutableEnum e = (ExecutableEnum) byName.get(db);
        // An unknown name gets a kind shown by its own name, registered by the constructor, so
        // later calls return that same object; synchronized guards the HashMap.
        return (e != null) ? e : new ExecutableEnum(db, db);
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
