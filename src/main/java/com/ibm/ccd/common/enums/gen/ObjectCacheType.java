package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The caches the program keeps (spec_cache shows and flushes them).
 */
public class ObjectCacheType extends DbEnum
{
    /**
     * nums 0 to 7 follow the order of ALL.
     */
    public static final ObjectCacheType SPEC_ENUM = new ObjectCacheType(0, "SPEC");
    public static final ObjectCacheType LOOKUP_TABLE_ENUM = new ObjectCacheType(1, "LOOKUP_TABLE");
    public static final ObjectCacheType ROLE_ENUM = new ObjectCacheType(2, "ROLE");
    public static final ObjectCacheType ACCESS_ENUM = new ObjectCacheType(3, "ACCESS");
    public static final ObjectCacheType ATTRIBUTE_GROUP_ENUM = new ObjectCacheType(4, "ATTRIBUTE_GROUP");
    public static final ObjectCacheType WSDL_ENUM = new ObjectCacheType(5, "WSDL");
    public static final ObjectCacheType WORKFLOW_ENUM = new ObjectCacheType(6, "WORKFLOW");
    public static final ObjectCacheType SCRIPT_ENUM = new ObjectCacheType(7, "SCRIPT");

    /**
     * getDbNames and getStrValues both go by this array. Index i of one names the same cache as
     * index i of the other.
     */
    private static final ObjectCacheType[] ALL = { SPEC_ENUM, LOOKUP_TABLE_ENUM, ROLE_ENUM, ACCESS_ENUM, ATTRIBUTE_GROUP_ENUM, WSDL_ENUM, WORKFLOW_ENUM, SCRIPT_ENUM };

    private ObjectCacheType(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static ObjectCacheType getEnumFromDbName(String name)
    {
        return (ObjectCacheType) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static ObjectCacheType[] getValues()
    {
        // A copy; changing it leaves ALL as it is.
        return (ObjectCacheType[]) ALL.clone();
    }

    /** The db names of all constants, in order. */
    public static String[] getDbNames()
    {
        return dbNames(ALL);
    }

    /** The names shown to the user, in order. */
    public static String[] getStrValues(AustinContext ctx)
    {
        return strValues(ALL, ctx);
    }
}
