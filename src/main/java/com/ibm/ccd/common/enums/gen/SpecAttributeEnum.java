package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The attributes a spec keeps besides its nodes (tctg_spa_spec_attribute); db is the stored name.
 */
public class SpecAttributeEnum extends DbEnum
{
    public static final SpecAttributeEnum TYPE_ENUM = new SpecAttributeEnum(1, "TYPE", -1);
    public static final SpecAttributeEnum FILE_TYPE_ENUM = new SpecAttributeEnum(2, "FILE_TYPE", -1);
    public static final SpecAttributeEnum DELIMITER_ENUM = new SpecAttributeEnum(3, "DELIMITER", -1);
    public static final SpecAttributeEnum IGNORE_HEADER_ENUM = new SpecAttributeEnum(4, "IGNORE_HEADER", -1);
    public static final SpecAttributeEnum LINK_TYPE_ENUM = new SpecAttributeEnum(5, "LINK_TYPE", -1);

    /**
     * ALL fixes the order getValues returns and the set getEnumFromDbName searches; a constant
     * left out of it cannot be found by its db name.
     */
    private static final SpecAttributeEnum[] ALL = { TYPE_ENUM, FILE_TYPE_ENUM, DELIMITER_ENUM, IGNORE_HEADER_ENUM, LINK_TYPE_ENUM };

    private SpecAttributeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecAttributeEnum getEnumFromDbName(String name)
    {
        return (SpecAttributeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SpecAttributeEnum[] getValues()
    {
        // A copy, so a caller changing the array cannot change ALL.
        return (SpecAttributeEnum[]) ALL.clone();
    }
}
