package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The attributes a spec keeps besides its nodes (tctg_spa_spec_attribute); db is the stored name.
 */
public class SpecAttributeEnum
{
    public static final SpecAttributeEnum TYPE_ENUM = new SpecAttributeEnum(1, "TYPE", -1);
    public static final SpecAttributeEnum FILE_TYPE_ENUM = new SpecAttributeEnum(2, "FILE_TYPE", -1);
    public static final SpecAttributeEnum DELIMITER_ENUM = new SpecAttributeEnum(3, "DELIMITER", -1);
    public static final SpecAttributeEnum IGNORE_HEADER_ENUM = new SpecAttributeEnum(4, "IGNORE_HEADER", -1);
    public static final SpecAttributeEnum LINK_TYPE_ENUM = new SpecAttributeEnum(5, "LINK_TYPE", -1);

    private static final SpecAttributeEnum[] ALL = { TYPE_ENUM, FILE_TYPE_ENUM, DELIMITER_ENUM, IGNORE_HEADER_ENUM, LINK_TYPE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private SpecAttributeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecAttributeEnum getEnumFromDbName(String name)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(name))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** Every constant, in order. */
    public static SpecAttributeEnum[] getValues()
    {
        return (SpecAttributeEnum[]) ALL.clone();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: STRING_ENUMERATION reads String enumeration. */
    public String getNonLocalizedString()
    {
        String s = db.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public String toString()
    {
        return db;
    }
}
