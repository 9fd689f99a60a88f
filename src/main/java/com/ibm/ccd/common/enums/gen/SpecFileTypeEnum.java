package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The layouts of the files a file spec reads.
 */
public class SpecFileTypeEnum
{
    public static final SpecFileTypeEnum DELIMITED_ENUM = new SpecFileTypeEnum(1, "DELIMITED", -1);
    public static final SpecFileTypeEnum FIXED_WIDTH_ENUM = new SpecFileTypeEnum(2, "FIXED_WIDTH", -1);

    private static final SpecFileTypeEnum[] ALL = { DELIMITED_ENUM, FIXED_WIDTH_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private SpecFileTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static SpecFileTypeEnum getEnumFromDbName(String name)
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
    public static SpecFileTypeEnum[] getValues()
    {
        return (SpecFileTypeEnum[]) ALL.clone();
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
