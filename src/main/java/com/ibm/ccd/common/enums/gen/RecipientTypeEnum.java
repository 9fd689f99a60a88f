package com.ibm.ccd.common.enums.gen;

/**
 * Who an actionable is addressed to; db is the stored value.
 */
public class RecipientTypeEnum
{
    /**
     * The only recipient kind, since the constructor is private. db is the value stored for it.
     */
    public static final RecipientTypeEnum USER_ENUM = new RecipientTypeEnum("USER");

    public final String db;

    private RecipientTypeEnum(String db)
    {
        this.db = db;
    }
}
