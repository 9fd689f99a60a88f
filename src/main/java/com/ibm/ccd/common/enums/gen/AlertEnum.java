package com.ibm.ccd.common.enums.gen;

/**
 * Whether an alert subscription raises alerts; db is the stored value.
 */
public class AlertEnum
{
    public static final AlertEnum ENABLED_ENUM = new AlertEnum("Y");
    public static final AlertEnum DISABLE_ENUM = new AlertEnum("N");

    /**
     * "Y" or "N", as the subscription stores it.
     */
    public final String db;

    private AlertEnum(String db)
    {
        this.db = db;
    }
}
