package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * How a spec is linked to its catalog.
 */
public class SpecLinkTypeEnum extends DbEnum
{
    public static final SpecLinkTypeEnum MASTER_ENUM = new SpecLinkTypeEnum(1, "MASTER", -1);

    /**
     * The only link type; any other stored name looks up as null.
     */
    private static final SpecLinkTypeEnum[] ALL = { MASTER_ENUM };

    private SpecLinkTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecLinkTypeEnum getEnumFromDbName(String name)
    {
        return (SpecLinkTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SpecLinkTypeEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (SpecLinkTypeEnum[]) ALL.clone();
    }
}
