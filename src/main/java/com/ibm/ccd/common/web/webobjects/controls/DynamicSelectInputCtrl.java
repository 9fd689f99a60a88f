package com.ibm.ccd.common.web.webobjects.controls;

import java.util.Iterator;
import java.util.LinkedHashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A select whose options depend on a choice made elsewhere on the page: option sets are
 * registered by key (staticPopulate) and the script function named by getStaticPopulateJsName()
 * replaces the options with the set of a key, in the browser.
 */
public class DynamicSelectInputCtrl extends SelectInputCtrl
{
    /**
     * A linked map, so option sets are written in the order registered; registering a key again
     * replaces its set.
     */
    private final LinkedHashMap sets = new LinkedHashMap();
    private String emptyText = "";

    public DynamicSelectInputCtrl(AustinContext ctx, String name)
    {
        super(ctx, name);
    }

    /** Registers the options (labels and values) shown for a key. */
    public void staticPopulate(String key, String[] labels, String[] values)
    {
        // The arrays are stored as given, not copied; pairs beyond the shorter array are dropped
        // when the script is written.
        sets.put(key, new String[][] { labels, values });
    }

    /** A drop down (true) or a list box with several choices (false). */
    public void setDropDown(boolean dropDown)
    {
        setStyle(dropDown ? STYLE_DROPDOWN : STYLE_LIST);
    }

    public void setEmptyMsg(String msg)
    {
        super.setEmptyMsg(msg);
        // Kept here as text for the script; null becomes "", which means no placeholder option is
        // added.
        emptyText = (msg == null) ? "" : msg;
    }

    /** The script function (taking a key) that puts the key's options in the select. */
    public String getStaticPopulateJsName()
    {
        // Characters not allowed in a script identifier become _, so an id of "a.b-c" gives
        // populate_a_b_c.
        return "populate_" + getElementId().replaceAll("[^A-Za-z0-9_]", "_");
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("<script type=\"text/javascript\">\nvar ").append(getStaticPopulateJsName()).append("_sets = {");
        for (Iterator i = sets.keySet().iterator(); i.hasNext();)
        {
            String key = (String) i.next();
            String[][] set = (String[][]) sets.get(key);
            sb.append('"').append(StringUtils.escapeForJS(key)).append("\": [");
            for (int j = 0; j < set[0].length && j < set[1].length; j++)
            {
                sb.append(j > 0 ? "," : "").append("[\"").append(StringUtils.escapeForJS(set[0][j])).append("\",\"")
                    .append(StringUtils.escapeForJS(set[1][j])).append("\"]");
            }
            // No comma is written after the last key.
            sb.append(']').append(i.hasNext() ? "," : "");
        }
        // An unknown key gives an empty set: the select is cleared and, when an empty text is set,
        // shows that text as one option posting "".
        sb.append("};\nfunction ").append(getStaticPopulateJsName()).append("(key)\n{\n    var s = ").append(getJSHandle())
            .append(";\n    var set = ").append(getStaticPopulateJsName()).append("_sets[key] || [];\n")
            .append("    s.options.length = 0;\n    for (var i = 0; i < set.length; i++)\n    {\n")
            .append("        s.options[s.options.length] = new Option(set[i][0], set[i][1]);\n    }\n")
            .append("    if (set.length == 0 && \"").append(StringUtils.escapeForJS(emptyText))
            .append("\" != \"\")\n    {\n        s.options[0] = new Option(\"").append(StringUtils.escapeForJS(emptyText))
            .append("\", \"\");\n    }\n}\n</script>");
        return sb.toString();
    }
}
