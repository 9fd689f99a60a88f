package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of version of a catalog or hierarchy.
 */
public class CtgVersionEnum extends DbEnum
{
    /**
     * Message -1 throughout: MANUAL_MODIFICATIONS is shown as Manual modifications.
     */
    public static final CtgVersionEnum MANUAL_MODIFICATIONS_ENUM = new CtgVersionEnum(1, "MANUAL_MODIFICATIONS", -1);
    public static final CtgVersionEnum CREATION_ENUM = new CtgVersionEnum(2, "CREATION", -1);
    public static final CtgVersionEnum NAMED_ENUM = new CtgVersionEnum(3, "NAMED", -1);

    /**
     * ALL must come after the constants, or it would hold nulls that getEnumFromDbName fails on.
     */
    private static final CtgVersionEnum[] ALL = { MANUAL_MODIFICATIONS_ENUM, CREATION_ENUM, NAMED_ENUM };

    private CtgVersionEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static CtgVersionEnum getEnumFromDbName(String name)
    {
        return (CtgVersionEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static CtgVersionEnum[] getValues()
    {
        // The copy keeps ALL unchanged.
        return (CtgVersionEnum[]) ALL.clone();
    }
}
