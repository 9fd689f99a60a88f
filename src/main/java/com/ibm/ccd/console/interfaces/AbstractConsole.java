package com.ibm.ccd.console.interfaces;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The consoles' table: what every console does the same way. A console gives its columns
 * (getHeaders) and its rows (loadRows, read once a request); the table is drawn by TableBean as
 * the user configured it for the page (hidden columns, sort, rows per page), its forms post back
 * to the page, and its state (the first row shown) is kept in the reload form and back links.
 */
public abstract class AbstractConsole implements IConsole
{
    public static final String TABLE_FORM = "table_bean_form";
    public static final String RELOAD_FORM = "reload_table_form";

    protected final AustinContext ctx;
    protected final HttpServletRequest request;
    protected final JspWriter out;
    protected final int pageId;
    /**
     * Null until the first getRows; after that it is kept for the life of this console object.
     */
    private ArrayList rows = null;

    protected AbstractConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        this.ctx = ctx;
        this.request = request;
        this.out = out;
        this.pageId = pageId;
    }

    /** The column headers. */
    protected abstract String[] getHeaders();

    /** The rows (String[] of HTML cells, one per column). */
    protected abstract ArrayList loadRows() throws Exception;

    /** Which columns the user may sort on (null: none). */
    protected boolean[] getSortColumns()
    {
        return null;
    }

    /** The rows, read once. */
    protected ArrayList getRows() throws Exception
    {
        // Rows are loaded once, so rows read before an action would not show that action's effect.
        if (rows == null)
        {
            rows = loadRows();
        }
        return rows;
    }

    public String getTitle()
    {
        return ctx.getPageTitle(pageId);
    }

    public int getTotalRows() throws Exception
    {
        return getRows().size();
    }

    public void display() throws Exception
    {
        String[] headers = getHeaders();
        // The column count comes from the headers, so each row needs that many cells.
        TableBean table = new TableBean(request, ctx, pageId, getTitle(), headers.length, headers, null, "width=\"100%\"");
        table.setConfigurable(true);
        table.setSortColumns(getSortColumns());
        ArrayList r = getRows();
        for (int i = 0; i < r.size(); i++)
        {
            // Each row must be a String[]; anything else fails the cast.
            table.addRow((String[]) r.get(i));
        }
        out.print(table.displayTable());
    }

    public void startTableForm() throws IOException
    {
        startTableForm(TABLE_FORM);
    }

    public void startTableForm(boolean submitOnEnter) throws IOException
    {
        openForm(TABLE_FORM, submitOnEnter);
    }

    /** A named table form holds no doit: the page that names it writes its own. */
    public void startTableForm(String formName) throws IOException
    {
        // Unlike openForm, this form writes no doit field and no onsubmit guard.
        out.print("<form method=post name=" + formName + " action=\"" + ctx.getPageURL(pageId) + "\">\n");
    }

    private void openForm(String formName, boolean submitOnEnter) throws IOException
    {
        // When submitOnEnter is false, the form's own submit returns false and is blocked. An
        // empty doit field is always included.
        out.print("<form method=post name=" + formName + " action=\"" + ctx.getPageURL(pageId) + "\""
            + (submitOnEnter ? "" : " onsubmit=\"return false\"") + ">\n<input type=hidden name=doit value=\"\">\n");
    }

    public void endTableForm() throws IOException
    {
        out.print("</form>\n");
    }

    public void startReloadForm() throws IOException
    {
        // The reload form carries the back link parameters, so a reload keeps the first row shown
        // and any console limits.
        out.print("<form method=post name=" + RELOAD_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n"
            + "<input type=hidden name=doit value=\"\">\n" + getBackLinkParameters());
    }

    public void endReloadForm() throws IOException
    {
        out.print("</form>\n");
    }

    public void displayReloadForm() throws IOException
    {
        startReloadForm();
        endReloadForm();
    }

    public String getBackLinkParameters()
    {
        // The first row shown is never negative: a start of -5 becomes 0.
        return "<input type=hidden name=" + TableBean.START_PARAM + " value=\""
            + Math.max(getIntParameter(TableBean.START_PARAM, 0), 0) + "\">";
    }

    public int getIntParameter(String name, int def)
    {
        // Returns def when the parameter gives no number.
        return StringUtils.checkInt(request.getParameter(name), def);
    }

    public String getStringParameter(String name, String def)
    {
        return StringUtils.checkString(request.getParameter(name), def);
    }
}
