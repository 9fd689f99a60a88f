package com.ibm.ccd.common.event;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The event definitions of events.xml, read once: the groups (name, title key, short name) and,
 * by event id (its place in the file), each event's name, group, level, description key and the
 * names of the values it carries. The arrays of one kind are read with the same index.
 */
public class EventXML
{
    /**
     * Group names in file order. Events are tied to a group by this name.
     */
    public static final String[] groups;
    /** The message key of each group's title. */
    public static final String[] groupsIndex;
    /** The short name each group's check boxes are posted under (abbr + "_events"). */
    public static final String[] groupsAbbr;

    /**
     * Indexed by event id: the event's place among the events of all groups, in file order.
     */
    public static final String[] eventName;
    public static final String[] eventGroup;
    /** AlertLevelEnum db of each event. */
    public static final String[] eventLevel;
    /** The message key of each event's description. */
    public static final String[] eventDesc;
    /** The names of the values each event carries. */
    public static final String[][] eventParams;

    /** The usages of usg_dtls: each name and the events it counts. */
    static final String[] usageName;
    /**
     * Read with the same index as usageName.
     */
    static final String[][] usageEvents;

    static
    {
        ArrayList g = new ArrayList();
        ArrayList e = new ArrayList();
        ArrayList u = new ArrayList();
        try
        {
            // A missing or malformed events.xml fails class initialisation, so no event can be
            // defined or queued.
            InputStream in = EventXML.class.getResourceAsStream("/events.xml");
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            in.close();
            NodeList groupNodes = doc.getElementsByTagName("group");
            for (int i = 0; i < groupNodes.getLength(); i++)
            {
                Element group = (Element) groupNodes.item(i);
                g.add(group);
                NodeList events = group.getElementsByTagName("event");
                for (int j = 0; j < events.getLength(); j++)
                {
                    e.add(events.item(j));
                }
            }
            // Usages are found anywhere in the document, not only inside groups.
            NodeList usages = doc.getElementsByTagName("usage");
            for (int i = 0; i < usages.getLength(); i++)
            {
                u.add(usages.item(i));
            }
        }
        catch (Exception ex)
        {
            throw new ExceptionInInitializerError(ex);
        }
        // The final arrays are assigned after the try, since its catch always throws.
        groups = new String[g.size()];
        groupsIndex = new String[g.size()];
        groupsAbbr = new String[g.size()];
        for (int i = 0; i < groups.length; i++)
        {
            Element group = (Element) g.get(i);
            groups[i] = group.getAttribute("name");
            groupsIndex[i] = group.getAttribute("key");
            groupsAbbr[i] = group.getAttribute("abbr");
        }
        eventName = new String[e.size()];
        eventGroup = new String[e.size()];
        eventLevel = new String[e.size()];
        eventDesc = new String[e.size()];
        eventParams = new String[e.size()][];
        for (int i = 0; i < eventName.length; i++)
        {
            Element event = (Element) e.get(i);
            eventName[i] = event.getAttribute("name");
            // The group is taken from the parent element, so an event must sit directly in its
            // group.
            eventGroup[i] = ((Element) event.getParentNode()).getAttribute("name");
            // DOM gives an empty string for a missing attribute, so a missing params or events
            // attribute yields no names.
            eventLevel[i] = event.getAttribute("level");
            eventDesc[i] = event.getAttribute("desc");
            eventParams[i] = names(event.getAttribute("params"));
        }
        usageName = new String[u.size()];
        usageEvents = new String[u.size()][];
        for (int i = 0; i < usageName.length; i++)
        {
            Element usage = (Element) u.get(i);
            usageName[i] = usage.getAttribute("name");
            usageEvents[i] = names(usage.getAttribute("events"));
        }
    }

    private static String[] names(String list)
    {
        // "a, b ,c" gives {"a", "b", "c"}; a blank list gives an empty array, not {""}.
        return list.trim().length() == 0 ? new String[0] : list.trim().split("\\s*,\\s*");
    }

    /** The id of the event with the name, or -1. */
    public static int getEventId(String name)
    {
        // The first match wins if a name is repeated.
        for (int i = 0; i < eventName.length; i++)
        {
            if (eventName[i].equals(name))
            {
                return i;
            }
        }
        return -1;
    }
}
