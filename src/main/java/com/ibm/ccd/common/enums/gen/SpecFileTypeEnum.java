package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The layouts of the files a file spec reads.
 */
public class SpecFileTypeEnum extends DbEnum
{
    public static final SpecFileTypeEnum DELIMITED_ENUM = new SpecFileTypeEnum(1, "DELIMITED", -1);
    public static final SpecFileTypeEnum FIXED_WIDTH_ENUM = new SpecFileTypeEnum(2, "FIXED_WIDTH", -1);

    /**
     * The set getEnumFromDbName searches; a constant missing here is never found by name.
     */
    private static final SpecFileTypeEnum[] ALL = { DELIMITED_ENUM, FIXED_WIDTH_ENUM };

    private SpecFileTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecFileTypeEnum getEnumFromDbName(String name)
    {
        return (SpecFileTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SpecFileTypeEnum[] getValues()
    {
        // A copy, so callers cannot reorder or replace ALL.
        return (SpecFileTypeEnum[]) ALL.clone();
    }
}
