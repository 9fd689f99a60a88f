/*
 * Renders an editor for the lookup table named by the widget's name, without its leading slash.
 * Each call to plug first carries out the action posted by the previous render (save, delete, edit
 * or new), then draws the rows and the form. Edit, delete and new are links that fill a hidden
 * form and submit it, while the edit form posts a save with the row id. editRow is kept in the
 * widget object, so which row is being edited carries over between requests for as long as the
 * widget is kept.
 */
package com.ibm.ccd.rendering.common;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.LookupTableMgr;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * The lookup table editor (kind content/LookupTablePopup; its name is "/" and the lookup table's
 * name): the table's rows with an edit and a delete link each, and a form that adds a row or saves the
 * one being edited. Its form posts back to the page it is plugged in (lkp_doit, lkp_row_id,
 * lkp_value_<node id>).
 */
public class LookupTablePopupWidget extends StandAloneWidget
{
    /**
     * The kind name under which RenderingMgr registers this class.
     */
    public static final String TYPE = "content/LookupTablePopup";

    /** The row being edited; -1: a new row. */
    private int editRow = -1;

    public void plug(HttpServletRequest request, Writer out) throws AustinException, IOException
    {
        // A name without the leading slash is used as it is.
        String tableName = getName().startsWith("/") ? getName().substring(1) : getName();
        LookupTableMgr mgr = ctx.getLkpMgr();
        Catalog table = mgr.getLookupTable(tableName);
        if (table == null)
        {
            // For an unknown table, only this message is written.
            out.write("<p>" + esc(text("LOOKUP_WIDGET_NO_TABLE", tableName)) + "</p>\n");
            return;
        }
        // The order of these nodes sets the column order. Each row array holds the row id at index
        // 0, followed by one value per node in this order.
        List nodes = Spec.orderedNodes(table.getSpec());
        String doit = StringUtils.checkString(request.getParameter("lkp_doit"), "");
        // Without parameters, doit is empty, so nothing is changed and the table is only drawn;
        // rowId defaults to -1.
        int rowId = StringUtils.checkInt(request.getParameter("lkp_row_id"), -1);
        String message = null;
        try
        {
            if ("save".equals(doit))
            {
                HashMap values = new HashMap();
                for (int i = 0; i < nodes.size(); i++)
                {
                    INode n = (INode) nodes.get(i);
                    // Values are keyed by node path and read from lkp_value_<node id>, trimmed; a
                    // missing field is saved as an empty string.
                    values.put(n.getPath(), StringUtils.checkString(request.getParameter("lkp_value_" + n.getId()), "").trim());
                }
                // The transaction is started before the save, so the rollback in the catch covers
                // a save that fails partway.
                ctx.getDBContext().useTransaction();
                mgr.saveRow(table, rowId, values);
                ctx.getDBContext().commit();
                // After a save, the form goes back to adding a new row.
                editRow = -1;
                message = text("LOOKUP_WIDGET_SAVED", null);
            }
            else if ("delete".equals(doit))
            {
                ctx.getDBContext().useTransaction();
                mgr.deleteRow(table, rowId);
                ctx.getDBContext().commit();
                editRow = -1;
                message = text("LOOKUP_WIDGET_DELETED", null);
            }
            else if ("edit".equals(doit))
            {
                // Edit only records the id; the form is filled below once a listed row with that
                // id is found.
                editRow = rowId;
            }
            else if ("new".equals(doit))
            {
                editRow = -1;
            }
        }
        catch (AustinException e)
        {
            // On failure, the change is rolled back and the exception's message replaces the
            // success message; editRow keeps its previous value.
            ctx.getDBContext().rollback();
            message = e.getMessage();
        }
        // Both forms post back to the same URI, escaped because it sits inside a single-quoted
        // attribute.
        String action = esc(request.getRequestURI());
        out.write("<h3>" + esc(table.getName()) + "</h3>\n");
        if (message != null)
        {
            out.write("<p><b>" + esc(message) + "</b></p>\n");
        }
        // This form has no visible fields; link() sets lkp_doit and lkp_row_id in it and submits
        // it.
        out.write("<form name=lkp_row_form method=post action='" + action + "'>\n"
            + "<input type=hidden name=name value='" + esc(tableName) + "'>\n"
            + "<input type=hidden name=lkp_doit value=''>\n<input type=hidden name=lkp_row_id value=''>\n</form>\n");
        out.write("<table border=1 cellspacing=0 cellpadding=3>\n<tr>");
        for (int i = 0; i < nodes.size(); i++)
        {
            out.write("<th>" + esc(((INode) nodes.get(i)).getRelativePath()) + "</th>");
        }
        out.write("<th></th></tr>\n");
        List rows = mgr.getRows(table);
        String[] edited = null;
        for (int r = 0; r < rows.size(); r++)
        {
            String[] row = (String[]) rows.get(r);
            // edited stays null when no listed row has editRow's id, for example when that row was
            // deleted.
            if (row[0].equals(String.valueOf(editRow)))
            {
                edited = row;
            }
            out.write("<tr>");
            // The loop starts at 1 to skip the id column; a null cell is drawn as a non-breaking
            // space.
            for (int i = 1; i < row.length; i++)
            {
                out.write("<td>" + (row[i] == null ? "&nbsp;" : esc(row[i])) + "</td>");
            }
            out.write("<td nowrap>" + link("edit", row[0], text("LOOKUP_WIDGET_EDIT", null)) + " "
                + link("delete", row[0], text("LOOKUP_WIDGET_DELETE", null)) + "</td></tr>\n");
        }
        if (rows.isEmpty())
        {
            // The empty-table row spans every value column plus the links column.
            out.write("<tr><td colspan=" + (nodes.size() + 1) + ">" + esc(text("LOOKUP_WIDGET_NO_ROWS", null)) + "</td></tr>\n");
        }
        out.write("</table>\n<p>\n");
        out.write("<form name=lkp_edit_form method=post action='" + action + "'>\n"
            + "<input type=hidden name=name value='" + esc(tableName) + "'>\n<input type=hidden name=lkp_doit value='save'>\n"
            + "<input type=hidden name=lkp_row_id value='" + (edited == null ? -1 : editRow) + "'>\n<table>\n");
        for (int i = 0; i < nodes.size(); i++)
        {
            INode n = (INode) nodes.get(i);
            // edited[i + 1] is the value for nodes[i], because index 0 of a row holds its id.
            String value = (edited == null || edited[i + 1] == null) ? "" : edited[i + 1];
            // The primary key's field is marked with an asterisk.
            out.write("<tr><td>" + esc(n.getRelativePath()) + (n.getId() == table.getSpec().getPrimaryKeyNodeId() ? " *" : "")
                + "</td><td><input type=text name='lkp_value_" + n.getId() + "' value='" + esc(value) + "' size=30></td></tr>\n");
        }
        out.write("</table>\n<input type=submit value='" + esc(text("LOOKUP_WIDGET_SAVE", null)) + "'> "
            + (edited == null ? "" : link("new", "-1", text("LOOKUP_WIDGET_NEW_ROW", null))) + "\n</form>\n");
    }

    private static String link(String doit, String rowId, String label)
    {
        return "<a href='#' onclick=\"var f = document.lkp_row_form; f.lkp_doit.value='" + doit + "'; f.lkp_row_id.value='" + rowId
            + "'; f.submit(); return false;\">" + esc(label) + "</a>";
    }

    private String text(String key, String arg)
    {
        // The key is resolved to a message id by name, and arg, when given, is the message's only
        // argument.
        return ctx.getMessage(ResourceList.getId(key), arg == null ? null : new Object[] { arg });
    }

    private static String esc(String s)
    {
        return StringUtils.escapeForHTML(s);
    }
}
