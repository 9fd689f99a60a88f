package com.ibm.ccd.common.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Lists kept as one delimited text.
 */
public class DelimitedStringTools
{
    /** The values joined with commas. */
    public static String buildCSV(Collection values)
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = values.iterator(); i.hasNext();)
        {
            if (sb.length() > 0)
            {
                sb.append(',');
            }
            // Each value is appended by its toString, and an empty collection gives "".
            sb.append(i.next());
        }
        return sb.toString();
    }

    /** The ints of a text such as "3|5|8" split at delim; parts that are no number are left out. */
    public static MultiTypeList delimStringToIntArrayList(String s, String delim)
    {
        MultiTypeList list = new MultiTypeList();
        // A null text gives an empty list.
        if (s == null)
        {
            return list;
        }
        // StringTokenizer splits at any character of delim and skips empty parts, so "3||5" gives
        // 3 and 5.
        StringTokenizer st = new StringTokenizer(s, delim);
        while (st.hasMoreTokens())
        {
            String t = st.nextToken().trim();
            try
            {
                // A part such as "x", or one beyond the int range, makes parseInt throw and is
                // dropped.
                list.addInt(Integer.parseInt(t));
            }
            catch (NumberFormatException e)
            {
                // not an id
            }
        }
        return list;
    }

    /** The list's elements joined with delim. */
    public static String arrayListToDelim(java.util.List values, String delim)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.size(); i++)
        {
            if (i > 0)
            {
                sb.append(delim);
            }
            // A null element is appended as "null".
            sb.append(values.get(i));
        }
        return sb.toString();
    }
}
