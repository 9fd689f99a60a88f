package com.ibm.ccd.common.austinBeans;

/**
 * The condition of a new alert subscription, as Alerts keeps it (name=value pairs joined by
 * '&'); empty for every event of the type.
 */
public class EventConditionsBean
{
    /**
     * Empty until a condition is set, which means every event of the type.
     */
    public String cond = "";
}
