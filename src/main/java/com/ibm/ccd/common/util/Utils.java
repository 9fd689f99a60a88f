package com.ibm.ccd.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Controls the pages share that are made of several elements.
 */
public class Utils
{
    /**
     * Two list boxes under the label: the items available and the items selected (ids, shown by
     * the labels the map gives them), with buttons that move the items picked from one to the
     * other. The ids of the selected list are kept, comma-separated, in the hidden field
     * selected_ids of the form.
     */
    public static String getMultiSelectionControl(AustinContext ctx, String label, Collection available, Collection selected,
        HashMap labels, String formName)
    {
        // The name of the form the list boxes and the hidden field sit in, as the page's script
        // finds it.
        String f = "document." + formName;
        // Rebuilds selected_ids from the selected list after every move, in that list's current
        // order, so the post follows what the user sees.
        String update = "var s = " + f + ".multi_selected; var ids = ''; for (var i = 0; i < s.options.length; i++) "
            + "{ ids += (i > 0 ? ',' : '') + s.options[i].value; } " + f + ".selected_ids.value = ids;";
        // Goes from the last option down because setting an option to null removes it and shifts
        // the later ones. Moved items go to the end of the other list, unsorted.
        String move = "for (var i = a.options.length - 1; i >= 0; i--) { if (a.options[i].selected) "
            + "{ b.options[b.options.length] = new Option(a.options[i].text, a.options[i].value); a.options[i] = null; } } ";
        StringBuffer sb = new StringBuffer();
        sb.append("<table border=0 cellpadding=2><tr><td colspan=3><b>").append(label).append("</b></td></tr><tr><td>")
            .append(list("multi_available", available, labels)).append("</td><td valign=middle>")
            .append("<input type=button value=\"&gt;&gt;\" onclick=\"").append(StringUtils.escapeForHTML("var a = " + f
                + ".multi_available; var b = " + f + ".multi_selected; " + move + update)).append("\"><br>")
            .append("<input type=button value=\"&lt;&lt;\" onclick=\"").append(StringUtils.escapeForHTML("var a = " + f
                + ".multi_selected; var b = " + f + ".multi_available; " + move + update)).append("\"></td><td>")
            .append(list("multi_selected", selected, labels)).append("</td></tr></table>");
        // The hidden field starts with the same order the selected list is drawn in, so it holds
        // the same ids before any click.
        StringBuffer ids = new StringBuffer();
        for (Iterator i = sorted(selected, labels).iterator(); i.hasNext();)
        {
            ids.append(ids.length() > 0 ? "," : "").append(i.next());
        }
        sb.append("<input type=hidden name=selected_ids value=\"").append(StringUtils.escapeForHTML(ids.toString())).append("\">");
        return sb.toString();
    }

    private static String list(String name, Collection ids, HashMap labels)
    {
        StringBuffer sb = new StringBuffer("<select class=\"form\" name=" + name + " multiple size=6 style=\"width:200px\">");
        for (Iterator i = sorted(ids, labels).iterator(); i.hasNext();)
        {
            Object id = i.next();
            // An id with no label is shown as the id itself.
            Object text = labels.get(id);
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(String.valueOf(id))).append("\">")
                .append(StringUtils.escapeForHTML(String.valueOf(text == null ? id : text))).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    private static ArrayList sorted(Collection ids, final HashMap labels)
    {
        // Sorts a copy, so the caller's collection keeps its order.
        ArrayList list = new ArrayList(ids);
        Collections.sort(list, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                // Labels are compared ignoring case. An id with no label sorts as the text "null".
                // The sort is stable, so equal labels keep the collection's order.
                return String.valueOf(labels.get(a)).compareToIgnoreCase(String.valueOf(labels.get(b)));
            }
        });
        return list;
    }

    // scripts of catalogs and hierarchies (content model)

    /**
     * The names of the scripts of the folder (a document store folder of scripts) that belong to
     * the container (their CATALOG_ID attribute is its id); with shared, those that belong to no
     * container too. By name.
     */
    public static String[] getScriptsForContainerAndScriptType(AustinContext ctx, com.ibm.ccd.common.enums.gen.ContainerTypeEnum type,
        int containerId, com.ibm.ccd.common.enums.gen.DirectoriesEnum dir, boolean shared) throws com.ibm.ccd.common.error.AustinException
    {
        String folder = "/" + dir.str;
        String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(folder);
        java.util.ArrayList names = new java.util.ArrayList();
        for (int i = 0; i < files.length; i++)
        {
            // The path in the first column is also the key the document store reads the file by.
            String owner = ctx.getDocStoreMgr().get(files[i][0]).getAttribute(com.ibm.ccd.common.enums.gen.DocAttrsEnum.CATALOG_ID_ENUM);
            // The owner is compared as text with the id. A script with no owner is taken only when
            // shared is true.
            if (String.valueOf(containerId).equals(owner) || (shared && owner == null))
            {
                // Cuts the folder's length off the front of the path, which takes the folder as
                // its prefix.
                names.add(files[i][0].substring(folder.length()));
            }
        }
        return (String[]) names.toArray(new String[names.size()]);
    }
}
