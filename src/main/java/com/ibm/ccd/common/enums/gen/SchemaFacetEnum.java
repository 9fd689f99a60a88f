/*
 * Names the facets a spec node can carry, each one a num and a stored db name, and turns stored
 * names back into constants. ALL holds the constants in num order, and every static method works
 * from it: lookup by db name, copies of the full list, and the db names and shown names. Because
 * both name lists come from ALL, the i-th entry of getDbNames and of getStrValues belong to the
 * same facet.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The attributes of a spec node (its facets): type, occurrences, length, enumerations, rules...; db is the
 * stored name. Enumerations hold several values.
 */
public class SchemaFacetEnum extends DbEnum
{
    /**
     * The nums run 1 to 9 and then 11 to 19, so no facet here has num 10 and code that treats nums
     * as a dense range must not expect one.
     */
    public static final SchemaFacetEnum TYPE_ENUM = new SchemaFacetEnum(1, "TYPE");
    public static final SchemaFacetEnum MIN_OCCURRENCE_ENUM = new SchemaFacetEnum(2, "MIN_OCCURRENCE");
    public static final SchemaFacetEnum MAX_OCCURRENCE_ENUM = new SchemaFacetEnum(3, "MAX_OCCURRENCE");
    public static final SchemaFacetEnum MAX_LENGTH_ENUM = new SchemaFacetEnum(4, "MAX_LENGTH");
    public static final SchemaFacetEnum PRECISION_ENUM = new SchemaFacetEnum(5, "PRECISION");
    public static final SchemaFacetEnum DEFAULT_VALUE_ENUM = new SchemaFacetEnum(6, "DEFAULT_VALUE");
    public static final SchemaFacetEnum DESCRIPTION_ENUM = new SchemaFacetEnum(7, "DESCRIPTION");
    public static final SchemaFacetEnum PATTERN_ENUM = new SchemaFacetEnum(8, "PATTERN");
    public static final SchemaFacetEnum INDEXED_ENUM = new SchemaFacetEnum(9, "INDEXED");
    public static final SchemaFacetEnum VALIDATION_RULE_ENUM = new SchemaFacetEnum(11, "VALIDATION_RULE");
    public static final SchemaFacetEnum VALUE_RULE_ENUM = new SchemaFacetEnum(12, "VALUE_RULE");
    public static final SchemaFacetEnum DEFAULT_VALUE_RULE_ENUM = new SchemaFacetEnum(13, "DEFAULT_VALUE_RULE");
    public static final SchemaFacetEnum NON_PERSISTED_ATTRIBUTE_RULE_ENUM = new SchemaFacetEnum(14, "NON_PERSISTED_ATTRIBUTE_RULE");
    public static final SchemaFacetEnum NUMBER_ENUMERATION_ENUM = new SchemaFacetEnum(15, "NUMBER_ENUMERATION");
    public static final SchemaFacetEnum STRING_ENUMERATION_RULE_ENUM = new SchemaFacetEnum(16, "STRING_ENUMERATION_RULE");
    public static final SchemaFacetEnum LINK_TO_CATALOG_ENUM = new SchemaFacetEnum(17, "LINK_TO_CATALOG");
    public static final SchemaFacetEnum LOOKUP_TABLE_ENUM = new SchemaFacetEnum(18, "LOOKUP_TABLE");
    public static final SchemaFacetEnum STRING_ENUMERATION_ENUM = new SchemaFacetEnum(19, "STRING_ENUMERATION");

    /**
     * Every list method returns facets in this order, which is also num order. A facet left out of
     * this array can't be found by getEnumFromDbName and appears in no list, so a new constant
     * must be added here as well.
     */
    private static final SchemaFacetEnum[] ALL = { TYPE_ENUM, MIN_OCCURRENCE_ENUM, MAX_OCCURRENCE_ENUM, MAX_LENGTH_ENUM, PRECISION_ENUM, DEFAULT_VALUE_ENUM, DESCRIPTION_ENUM, PATTERN_ENUM, INDEXED_ENUM, VALIDATION_RULE_ENUM, VALUE_RULE_ENUM, DEFAULT_VALUE_RULE_ENUM, NON_PERSISTED_ATTRIBUTE_RULE_ENUM, NUMBER_ENUMERATION_ENUM, STRING_ENUMERATION_RULE_ENUM, LINK_TO_CATALOG_ENUM, LOOKUP_TABLE_ENUM, STRING_ENUMERATION_ENUM };

    /**
     * Only num and db reach DbEnum; no display name or message id is passed, unlike the kinds
     * whose constructors take three arguments.
     */
    private SchemaFacetEnum(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static SchemaFacetEnum getEnumFromDbName(String name)
    {
        return (SchemaFacetEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SchemaFacetEnum[] getValues()
    {
        // The array is a copy, so a caller that reorders or overwrites it leaves ALL, and every
        // later lookup, unchanged.
        return (SchemaFacetEnum[]) ALL.clone();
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
