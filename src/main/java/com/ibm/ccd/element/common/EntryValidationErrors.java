package com.ibm.ccd.element.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The errors found when an entry (an item, a category) or a container is checked before it is
 * stored: errors of the whole (globals) and errors by location (locals: key to list of errors).
 */
public class EntryValidationErrors
{
    private final ArrayList globals = new ArrayList();
    private final HashMap locals = new HashMap();

    public void addGlobal(Object error)
    {
        globals.add(error);
    }

    public void addLocal(Object location, Object error)
    {
        // A location's list is made on its first error, so every location in locals has at least
        // one error.
        List list = (List) locals.get(location);
        if (list == null)
        {
            list = new ArrayList();
            locals.put(location, list);
        }
        list.add(error);
    }

    public List getGlobals()
    {
        // The lists themselves are returned, not copies; changes through them change these errors.
        return globals;
    }

    public Map getLocals()
    {
        return locals;
    }

    /** The number of locations with errors. */
    public int getInvalidLocationCnt()
    {
        // This counts locations, not errors: two errors at one place count once.
        return locals.size();
    }

    /** The number of errors. */
    public int size()
    {
        int n = globals.size();
        for (Iterator i = locals.values().iterator(); i.hasNext();)
        {
            n += ((List) i.next()).size();
        }
        return n;
    }

    public boolean hasErrors()
    {
        return size() > 0;
    }

    /** The errors, one a line. */
    public static String formatErrors(EntryValidationErrors errors)
    {
        // Globals come first; locals follow in the map's iteration order, each line prefixed by
        // its key.
        StringBuffer sb = new StringBuffer();
        for (Iterator i = errors.globals.iterator(); i.hasNext();)
        {
            sb.append(i.next()).append('\n');
        }
        for (Iterator i = errors.locals.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            for (Iterator j = ((List) e.getValue()).iterator(); j.hasNext();)
            {
                sb.append(e.getKey()).append(": ").append(j.next()).append('\n');
            }
        }
        return sb.toString();
    }
}
