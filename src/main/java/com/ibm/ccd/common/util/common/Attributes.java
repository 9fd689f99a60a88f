package com.ibm.ccd.common.util.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import com.ibm.ccd.common.util.interfaces.IAttributes;

/**
 * Named values, each name holding a list of values in the order they were added.
 */
public class Attributes implements IAttributes
{
    /**
     * Keeps names in the order first added, which getAllNames and flatten follow.
     */
    private final LinkedHashMap values = new LinkedHashMap();

    public void addToValues(String name, String value)
    {
        ArrayList list = (ArrayList) values.get(name);
        if (list == null)
        {
            list = new ArrayList();
            values.put(name, list);
        }
        // A null value is kept; flatten writes it as empty.
        list.add(value);
    }

    public void addToValues(String name, int value)
    {
        addToValues(name, String.valueOf(value));
    }

    /** Makes value the name's only value. */
    public void setValue(String name, String value)
    {
        // Removing before adding moves the name to the end of the order.
        values.remove(name);
        addToValues(name, value);
    }

    /** The name's first value, or null. */
    public String getValue(String name)
    {
        ArrayList list = (ArrayList) values.get(name);
        return (list == null || list.isEmpty()) ? null : (String) list.get(0);
    }

    public ArrayList getValues(String name)
    {
        ArrayList list = (ArrayList) values.get(name);
        // For an unknown name this is a new list that is not stored, so adding to it changes
        // nothing. A known name gives the stored list itself.
        return (list == null) ? new ArrayList() : list;
    }

    public Set getAllNames()
    {
        // The map's own key set, so removing a name from it removes its values too.
        return values.keySet();
    }

    /**
     * The attributes as one text: name=value pairs separated by '&', names and values URL-encoded
     * (a name with several values repeats).
     */
    public String flatten()
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String name = (String) i.next();
            ArrayList list = (ArrayList) values.get(name);
            for (int j = 0; j < list.size(); j++)
            {
                // The separator goes only between pairs; no attributes give an empty text.
                if (sb.length() > 0)
                {
                    sb.append('&');
                }
                sb.append(encode(name)).append('=').append(encode((String) list.get(j)));
            }
        }
        return sb.toString();
    }

    private static String encode(String s)
    {
        // A null value is encoded as empty. Any '+' the packing gives becomes %20.
        return com.ibm.ccd.common.util.StringUtils.packQueryString(s == null ? "" : s).replaceAll("\\+", "%20");
    }
}
