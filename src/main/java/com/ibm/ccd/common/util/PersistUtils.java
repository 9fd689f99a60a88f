package com.ibm.ccd.common.util;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Request parameters a page keeps for the session: a parameter the request does not carry is
 * read back from what the page saved the last time it was shown.
 */
public class PersistUtils
{
    /** The request's parameter, else the value saved in the session under the prefix and name. */
    public static String getParameter(HttpServletRequest request, AustinContext ctx, String prefix, String name)
    {
        String value = request.getParameter(name);
        // Only a missing parameter falls back. An empty one ("") is taken as given.
        if (value == null)
        {
            // Nothing is saved here. The page saves with saveParameter.
            value = (String) ctx.getSessionContext().getFromSession(key(prefix, name));
        }
        return value;
    }

    /** Saves the value in the session under the prefix and name. */
    public static void saveParameter(AustinContext ctx, String prefix, String name, String value)
    {
        ctx.getSessionContext().saveIntoSession(key(prefix, name), value);
    }

    private static String key(String prefix, String name)
    {
        // E.g. prefix "search" with name "q" gives "persist.search.q", and a null prefix gives
        // "persist.q".
        return "persist." + ((prefix == null) ? "" : prefix + ".") + name;
    }
}
