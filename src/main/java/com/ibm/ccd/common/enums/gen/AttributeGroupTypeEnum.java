package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of attribute collection.
 */
public class AttributeGroupTypeEnum extends DbEnum
{
    public static final AttributeGroupTypeEnum GENERAL_ENUM = new AttributeGroupTypeEnum(1, "GENERAL", -1);

    /**
     * ALL must follow the constants: declared first, it would hold nulls and getEnumFromDbName
     * would fail on them.
     */
    private static final AttributeGroupTypeEnum[] ALL = { GENERAL_ENUM };

    private AttributeGroupTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static AttributeGroupTypeEnum getEnumFromDbName(String name)
    {
        // Only the exact, case-sensitive GENERAL matches.
        return (AttributeGroupTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static AttributeGroupTypeEnum[] getValues()
    {
        return (AttributeGroupTypeEnum[]) ALL.clone();
    }
}
