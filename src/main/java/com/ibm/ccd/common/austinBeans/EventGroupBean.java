package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The event group chosen for a new alert subscription: its place in EventXML.groups, -1 while
 * none is chosen.
 */
public class EventGroupBean
{
    public int groupId = -1;

    /** Chooses the group with the id (its place in EventXML.groups); another id chooses none. */
    public void getById(String id, AustinContext ctx)
    {
        // Input that is not a number gives the fallback -1.
        int g = StringUtils.checkInt(id, -1);
        // The range check keeps getName inside EventXML.groups. An out-of-range id also clears a
        // choice made before.
        groupId = (g >= 0 && g < EventXML.groups.length) ? g : -1;
    }

    /** The group's name, or null while none is chosen. */
    public String getName()
    {
        return groupId < 0 ? null : EventXML.groups[groupId];
    }
}
