package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of version of a catalog or hierarchy.
 */
public class CtgVersionEnum
{
    public static final CtgVersionEnum MANUAL_MODIFICATIONS_ENUM = new CtgVersionEnum(1, "MANUAL_MODIFICATIONS", -1);
    public static final CtgVersionEnum CREATION_ENUM = new CtgVersionEnum(2, "CREATION", -1);
    public static final CtgVersionEnum NAMED_ENUM = new CtgVersionEnum(3, "NAMED", -1);

    private static final CtgVersionEnum[] ALL = { MANUAL_MODIFICATIONS_ENUM, CREATION_ENUM, NAMED_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private CtgVersionEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static CtgVersionEnum getEnumFromDbName(String name)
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
    public static CtgVersionEnum[] getValues()
    {
        return (CtgVersionEnum[]) ALL.clone();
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
