package com.ibm.ccd.element.common;

import com.ibm.ccd.common.enums.gen.BasicTypeEnum;

/**
 * How the values of each type of attribute are kept in the database: values of the same kind can
 * be compared (linked attributes need that).
 */
public class DBTypeUtility
{
    /** NUMBER for numbers, integers and number enumerations, DATE for dates, else VARCHAR. */
    public static String getDbTypeForBasicType(BasicTypeEnum type)
    {
        // All three numeric kinds map to NUMBER so their values compare with each other; any other
        // type, null included, is VARCHAR.
        if (type == BasicTypeEnum.NUMBER_ENUM || type == BasicTypeEnum.INTEGER_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
        {
            return "NUMBER";
        }
        return (type == BasicTypeEnum.DATE_ENUM) ? "DATE" : "VARCHAR";
    }
}
