package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.AttrGroupHolder;

/**
 * The controls that pick attribute collections for views, access privileges, tabs and workflow
 * steps. The selection control is two lists: the collections available and those chosen, each
 * chosen one an option whose value is its id and whose text is its name followed by its
 * permission, " (V)" to view or " (E)" to edit (the pages' scripts read both); the pages post the
 * chosen ids and permissions as two lists joined by ',', which buildAttrGroupHolderHashMap reads
 * back as collection (ViewNodeHolder) to permission ("V" or "E").
 */
public class AttrGroupCtrl
{
    /** Each collection of the ids ("12,15") to its permission, the one at the same place of the permissions ("V,E"). */
    public static HashMap buildAttrGroupHolderHashMap(String attribs, String permissions)
    {
        HashMap map = new HashMap();
        // Null text reads as empty. Splitting "" gives one empty id, which is skipped, so the map
        // is empty.
        String[] ids = StringUtils.checkString(attribs, "").split(",");
        String[] perms = StringUtils.checkString(permissions, "").split(",");
        for (int i = 0; i < ids.length; i++)
        {
            // Ids below 0 are skipped, among them the -1 given to checkInt as its fallback.
            int id = StringUtils.checkInt(ids[i].trim(), -1);
            if (id >= 0)
            {
                // Permissions pair with ids by position: "12,15" with "E" gives 12 to E and 15 to
                // V. A missing permission, or any value but EDIT, becomes VIEW.
                String p = (i < perms.length) ? perms[i].trim() : "";
                map.put(new ViewNodeHolder(id), String.valueOf(ViewNodeHolder.EDIT).equals(p) ? p : String.valueOf(ViewNodeHolder.VIEW));
            }
        }
        return map;
    }

    /**
     * The chosen list of a selection control: {id, "name (V)" or "name (E)"} of each collection of
     * the map, by name; {id, name} of each of a workflow step's map (id to AttrGroupHolder).
     */
    public static List buildSelecteAttrGroupsSet(AustinContext ctx, HashMap holders) throws AustinException
    {
        return selected(ctx, holders, true);
    }

    /** The same without the permissions: {id, name}. */
    public static List buildSelectedAttrGroupsSetWithoutSuffix(AustinContext ctx, HashMap holders) throws AustinException
    {
        return selected(ctx, holders, false);
    }

    private static List selected(AustinContext ctx, HashMap holders, boolean withPermission) throws AustinException
    {
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        // Names sort A to Z ignoring case. Two collections whose names differ only in case keep
        // only the later one.
        TreeMap byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Iterator i = (holders == null) ? new ArrayList().iterator() : holders.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            // a workflow step's map: id to AttrGroupHolder, no permissions
            boolean step = e.getValue() instanceof AttrGroupHolder;
            // In a workflow step's map the key is not used; the id comes from the AttrGroupHolder.
            ViewNodeHolder h = step ? new ViewNodeHolder(((AttrGroupHolder) e.getValue()).getAttrGroupId()) : (ViewNodeHolder) e.getKey();
            // Holders that are not attribute collections are left out, and so are collections
            // whose name is not found.
            String name = h.isAttrGroup() ? gatherer.getNameById(h.getAttrGroupId()) : null;
            if (name != null)
            {
                // The map value is the permission letter, so value E gives "Prices (E)". Step
                // entries never get a suffix.
                byName.put(name, new String[] { String.valueOf(h.getAttrGroupId()),
                    withPermission && !step ? name + " (" + e.getValue() + ")" : name });
            }
        }
        return new ArrayList(byName.values());
    }

    /**
     * The selection control: available (id to name, or a collection of names that are their own
     * values) less those chosen, the chosen list ({value, text}), named availableName and
     * chosenName in the form; with permissions the chosen get " (V)" or, when editable, " (E)";
     * extra is HTML shown below (a button).
     */
    public static String getEntrySelectionCtrl(AustinContext ctx, Object available, List chosen, String formName, String availableName,
        String chosenName, boolean permissions, boolean editable, String extra)
    {
        ArrayList chosenValues = new ArrayList();
        StringBuffer chosenOptions = new StringBuffer();
        // A null chosen list gives an empty chosen list.
        for (int i = 0; chosen != null && i < chosen.size(); i++)
        {
            String[] o = option(chosen.get(i));
            chosenValues.add(o[0]);
            chosenOptions.append("<option value=\"").append(StringUtils.escapeForHTML(o[0])).append("\">").append(StringUtils.escapeForHTML(o[1]))
                .append("</option>");
        }
        // Available entries are sorted by name, ignoring case. Two that share a name in this order
        // keep only the later one.
        TreeMap byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        if (available instanceof Map)
        {
            for (Iterator i = ((Map) available).entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                byName.put(String.valueOf(e.getValue()), String.valueOf(e.getKey()));
            }
        }
        else if (available instanceof Collection)
        {
            for (Iterator i = ((Collection) available).iterator(); i.hasNext();)
            {
                String name = String.valueOf(i.next());
                byName.put(name, name);
            }
        }
        StringBuffer availableOptions = new StringBuffer();
        for (Iterator i = byName.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            // Chosen entries are compared with available ones by value as text, so an Integer key
            // 12 matches a chosen "12".
            if (!chosenValues.contains(e.getValue()))
            {
                availableOptions.append("<option value=\"").append(StringUtils.escapeForHTML((String) e.getValue())).append("\">")
                    .append(StringUtils.escapeForHTML((String) e.getKey())).append("</option>");
            }
        }
        // the lists of the form the buttons stand in (the workflow step popup names another form)
        String f = "(this.form || document." + formName + ")";
        String from = f + "['" + availableName + "']";
        String to = f + "['" + chosenName + "']";
        // The move script is written out with each control. Several controls on one page define
        // the same function again, with the same body.
        StringBuffer sb = new StringBuffer(SCRIPT);
        sb.append("<table border=0 cellspacing=2 cellpadding=2><tr><td><select class=\"form\" multiple size=10 name=\"").append(availableName)
            .append("\" style=\"width:220px\">").append(availableOptions).append("</select></td><td valign=middle align=center>");
        if (permissions)
        {
            // The suffix is added to an option's text when it moves to the chosen list. Its value
            // stays the id.
            sb.append(button(from, to, " (" + ViewNodeHolder.VIEW + ")", "&gt; (V)"));
            if (editable)
            {
                sb.append("<br>").append(button(from, to, " (" + ViewNodeHolder.EDIT + ")", "&gt; (E)"));
            }
        }
        else
        {
            sb.append(button(from, to, "", "&gt;"));
        }
        // The move back passes a null suffix, which strips a trailing " (V)" or " (E)" from the
        // text.
        sb.append("<br>").append(button(to, from, null, "&lt;")).append("</td><td><select class=\"form\" multiple size=10 name=\"").append(chosenName)
            .append("\" style=\"width:220px\">").append(chosenOptions).append("</select></td></tr>");
        // Extra goes into the page as HTML, as given.
        if (extra != null && extra.length() > 0)
        {
            sb.append("<tr><td colspan=3 align=center>").append(extra).append("</td></tr>");
        }
        return sb.append("</table>\n").toString();
    }

    public static String getEntrySelectionCtrl(AustinContext ctx, Object available, List chosen, String formName, String availableName,
        String chosenName, boolean permissions, boolean editable)
    {
        return getEntrySelectionCtrl(ctx, available, chosen, formName, availableName, chosenName, permissions, editable, null);
    }

    /** The control of a role's access privileges to a catalog (the same control). */
    public static String getEntrySelectionCtrl2(AustinContext ctx, Object available, List chosen, String formName, String availableName,
        String chosenName, boolean permissions, boolean editable)
    {
        return getEntrySelectionCtrl(ctx, available, chosen, formName, availableName, chosenName, permissions, editable, null);
    }

    /** The control of a workflow step's collections, viewed or edited; separator is kept for the caller's sake. */
    public static String getEntrySelectionCtrlForWflStep(AustinContext ctx, Object available, List chosen, String formName, String availableName,
        String chosenName, String separator)
    {
        // Both the view and edit buttons are always shown. The separator is not used.
        return getEntrySelectionCtrl(ctx, available, chosen, formName, availableName, chosenName, true, true, null);
    }

    /** A drop down of the collections (id to name), by name; with none, an empty choice first. */
    public static SelectInputCtrl getAttrGroupDropDownCtrl(AustinContext ctx, String name, HashMap idToName, String selected, String id,
        boolean none)
    {
        // Names are the keys, so the drop down lists them by name ignoring case, with the ids in
        // the same order.
        TreeMap byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Iterator i = idToName.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            byName.put(String.valueOf(e.getValue()), String.valueOf(e.getKey()));
        }
        SelectInputCtrl ctrl = new SelectInputCtrl(ctx, name, (String[]) byName.keySet().toArray(new String[0]),
            (String[]) byName.values().toArray(new String[0]));
        // Adds an empty choice ahead of the names.
        ctrl.setNoneOptionIncluded(none);
        if (selected != null)
        {
            // With no selection given, the control keeps its own default value.
            ctrl.setValue(selected);
        }
        return ctrl;
    }

    /** {value, text} of an entry of a chosen list (a String[] or a text that is both). */
    private static String[] option(Object o)
    {
        // {"12"} gives "12" as both value and text. A bare object is used as both through
        // String.valueOf.
        if (o instanceof String[])
        {
            String[] a = (String[]) o;
            return new String[] { a[0], (a.length > 1) ? a[1] : a[0] };
        }
        return new String[] { String.valueOf(o), String.valueOf(o) };
    }

    /** A button moving the options picked from one list to the other (suffix: the permission added; null: taken off). */
    private static String button(String from, String to, String suffix, String label)
    {
        // The suffix sits in single quotes in the handler. The label goes in unescaped, so callers
        // pass it already escaped ("&gt;").
        return "<input type=button value=\"" + label + "\" onclick=\"attrGroupCtrlMove(" + from + ", " + to + ", "
            + (suffix == null ? "null" : "'" + suffix + "'") + "); return false;\">";
    }

    /**
     * Removing option i moves the next one into its place, so i-- keeps it from being skipped. The
     * regex removes only a trailing " (V)" or " (E)".
     */
    private static final String SCRIPT = "<script language=\"JavaScript\">\nfunction attrGroupCtrlMove(from, to, suffix)\n{\n"
        + "    for (var i = 0; i < from.options.length; i++)\n    {\n        var o = from.options[i];\n        if (!o.selected) continue;\n"
        + "        var text = (suffix == null) ? o.text.replace(/ \\((V|E)\\)$/, '') : o.text + suffix;\n"
        + "        to.options[to.options.length] = new Option(text, o.value);\n        from.options[i] = null;\n        i--;\n    }\n}\n</script>\n";
}
