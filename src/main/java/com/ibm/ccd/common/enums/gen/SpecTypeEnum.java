/*
 * Defines the seven spec kinds as constants, each with a number, a stored name and a ResourceList
 * key that is passed to DbEnum. Both the name lookup and the full list are built on the ALL array,
 * so a constant that is declared but not put in ALL is neither found nor listed.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of spec; db is the value of the spec's TYPE attribute.
 */
public class SpecTypeEnum extends DbEnum
{
    public static final SpecTypeEnum FILE_SPEC_ENUM = new SpecTypeEnum(1, "FILE_SPEC", ResourceList.FILE_INFO_FILE);
    public static final SpecTypeEnum PRIMARY_SPEC_ENUM = new SpecTypeEnum(2, "PRIMARY_SPEC", ResourceList.CATEGORY_INFO_PRIMARY);
    public static final SpecTypeEnum LKP_SPEC_ENUM = new SpecTypeEnum(3, "LKP_SPEC", ResourceList.CATEGORY_INFO_LOOKUP);
    public static final SpecTypeEnum MKT_SPEC_ENUM = new SpecTypeEnum(4, "MKT_SPEC", ResourceList.CATALOG_INFO_DESTINATION);
    public static final SpecTypeEnum SECONDARY_SPEC_ENUM = new SpecTypeEnum(5, "SECONDARY_SPEC", ResourceList.CATEGORY_INFO_SECONDARY_SPECS);
    public static final SpecTypeEnum SUB_SPEC_ENUM = new SpecTypeEnum(6, "SUB_SPEC", ResourceList.CATEGORY_INFO_SUB_SPEC);
    public static final SpecTypeEnum SCRIPT_INPUT_SPEC_ENUM = new SpecTypeEnum(7, "SCRIPT_INPUT_SPEC", ResourceList.QUEUE_INFO_SCRIPT);

    /**
     * The order of this array is the order getValues returns, and it is the only array handed to
     * fromDbName.
     */
    private static final SpecTypeEnum[] ALL = { FILE_SPEC_ENUM, PRIMARY_SPEC_ENUM, LKP_SPEC_ENUM, MKT_SPEC_ENUM, SECONDARY_SPEC_ENUM, SUB_SPEC_ENUM, SCRIPT_INPUT_SPEC_ENUM };

    /**
     * Private, so no other class can create a kind. The seven constants above are all there are.
     */
    private SpecTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecTypeEnum getEnumFromDbName(String name)
    {
        // The stored names equal the constant names without the _ENUM suffix, so "LKP_SPEC" gives
        // LKP_SPEC_ENUM.
        return (SpecTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SpecTypeEnum[] getValues()
    {
        // Each call returns a new array, so a caller that sorts or overwrites its copy leaves ALL
        // and later calls unchanged. The elements are the same constant objects.
        return (SpecTypeEnum[]) ALL.clone();
    }
}
