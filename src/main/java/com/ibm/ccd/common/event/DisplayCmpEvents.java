package com.ibm.ccd.common.event;

import java.util.Vector;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The events of a company that a usage counts (usg_dtls).
 */
public class DisplayCmpEvents
{
    /** The pages make one for the page; what it gives needs no more than the names. */
    public DisplayCmpEvents(AustinContext ctx)
    {
    }

    /** The names of the events the usage counts; none for an unknown usage. */
    public static Vector getEvtVector(String usageName)
    {
        Vector events = new Vector();
        // Names are compared exactly. Every usage of that name adds its events, so a usage listed
        // twice adds both lists.
        for (int i = 0; i < EventXML.usageName.length; i++)
        {
            if (EventXML.usageName[i].equals(usageName))
            {
                for (int j = 0; j < EventXML.usageEvents[i].length; j++)
                {
                    events.add(EventXML.usageEvents[i][j]);
                }
            }
        }
        // An unknown usage gives an empty vector, never null.
        return events;
    }
}
