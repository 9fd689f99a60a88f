package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of rule (script) a spec node, a spec map or a selection carries.
 */
public class DynamicRuleTypeEnum extends DbEnum
{
    public static final DynamicRuleTypeEnum VALIDATION_RULE_ENUM = new DynamicRuleTypeEnum(1, "VALIDATION_RULE");
    public static final DynamicRuleTypeEnum VALUE_RULE_ENUM = new DynamicRuleTypeEnum(2, "VALUE_RULE");
    public static final DynamicRuleTypeEnum DEFAULT_VALUE_RULE_ENUM = new DynamicRuleTypeEnum(3, "DEFAULT_VALUE_RULE");
    public static final DynamicRuleTypeEnum STRING_ENUMERATION_RULE_ENUM = new DynamicRuleTypeEnum(4, "STRING_ENUMERATION_RULE");
    /**
     * Shown as Non persisted attribute rule: underscores become spaces and only the first letter
     * stays capital.
     */
    public static final DynamicRuleTypeEnum NON_PERSISTED_ATTRIBUTE_RULE_ENUM = new DynamicRuleTypeEnum(5, "NON_PERSISTED_ATTRIBUTE_RULE");
    public static final DynamicRuleTypeEnum EXPRESSION_ENUM = new DynamicRuleTypeEnum(6, "EXPRESSION");
    public static final DynamicRuleTypeEnum SCRIPTLET_ENUM = new DynamicRuleTypeEnum(7, "SCRIPTLET");
    public static final DynamicRuleTypeEnum SELECTION_RULE_ENUM = new DynamicRuleTypeEnum(8, "SELECTION_RULE");

    /**
     * ALL's order fixes the order of getValues, getDbNames and getStrValues; the two String arrays
     * line up by index.
     */
    private static final DynamicRuleTypeEnum[] ALL = { VALIDATION_RULE_ENUM, VALUE_RULE_ENUM, DEFAULT_VALUE_RULE_ENUM, STRING_ENUMERATION_RULE_ENUM, NON_PERSISTED_ATTRIBUTE_RULE_ENUM, EXPRESSION_ENUM, SCRIPTLET_ENUM, SELECTION_RULE_ENUM };

    /**
     * Message -1 for all, so strValues never reads ctx.
     */
    private DynamicRuleTypeEnum(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static DynamicRuleTypeEnum getEnumFromDbName(String name)
    {
        // Exact match only: VALUE_RULE finds VALUE_RULE_ENUM, value_rule gives null.
        return (DynamicRuleTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static DynamicRuleTypeEnum[] getValues()
    {
        return (DynamicRuleTypeEnum[]) ALL.clone();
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
