/*
 * Lists the ten value types a spec node can take as constants numbered 1 to 10, and turns a stored
 * name back into its constant by scanning ALL.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The types of a spec node's value (its TYPE attribute).
 */
public class BasicTypeEnum extends DbEnum
{
    public static final BasicTypeEnum STRING_ENUM = new BasicTypeEnum(1, "STRING", -1);
    public static final BasicTypeEnum NUMBER_ENUM = new BasicTypeEnum(2, "NUMBER", -1);
    public static final BasicTypeEnum INTEGER_ENUM = new BasicTypeEnum(3, "INTEGER", -1);
    public static final BasicTypeEnum DATE_ENUM = new BasicTypeEnum(4, "DATE", -1);
    public static final BasicTypeEnum FLAG_ENUM = new BasicTypeEnum(5, "FLAG", -1);
    /**
     * Message -1 means no resource-list text, so toString(ctx) shows the db name as words;
     * STRING_ENUMERATION reads "String enumeration".
     */
    public static final BasicTypeEnum STRING_ENUMERATION_ENUM = new BasicTypeEnum(6, "STRING_ENUMERATION", -1);
    public static final BasicTypeEnum NUMBER_ENUMERATION_ENUM = new BasicTypeEnum(7, "NUMBER_ENUMERATION", -1);
    public static final BasicTypeEnum LOOKUP_TABLE_ENUM = new BasicTypeEnum(8, "LOOKUP_TABLE", -1);
    public static final BasicTypeEnum RELATIONSHIP_ENUM = new BasicTypeEnum(9, "RELATIONSHIP", -1);
    public static final BasicTypeEnum GROUPING_ENUM = new BasicTypeEnum(10, "GROUPING", -1);

    /**
     * Kept in num order, so a constant's index is its num minus 1; lookups and getValues follow
     * this order.
     */
    private static final BasicTypeEnum[] ALL = { STRING_ENUM, NUMBER_ENUM, INTEGER_ENUM, DATE_ENUM, FLAG_ENUM, STRING_ENUMERATION_ENUM, NUMBER_ENUMERATION_ENUM, LOOKUP_TABLE_ENUM, RELATIONSHIP_ENUM, GROUPING_ENUM };

    private BasicTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static BasicTypeEnum getEnumFromDbName(String name)
    {
        // The match is exact and case-sensitive; a null or unknown name gives null.
        return (BasicTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static BasicTypeEnum[] getValues()
    {
        // Returns a copy so callers cannot reorder or overwrite ALL.
        return (BasicTypeEnum[]) ALL.clone();
    }
}
