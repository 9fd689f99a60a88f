package com.ibm.ccd.common.austinBeans;

/**
 * The event type chosen for a new alert subscription: its event id in EventXML, as text; null
 * while none is chosen.
 */
public class EventTypeBean
{
    /**
     * Null until chosen; the id is held as text, not as a number.
     */
    public String eventTypeId;
}
