/*
 * Lists the company's lookup tables and carries out the action posted with the page. The
 * constructor performs a delete and keeps its message and outcome in fields. display() prints that
 * message, lets the base console draw the table of lookup tables, and then, for a search, draws
 * the matching rows of the table picked below it. loadRows reads every table with its spec name
 * and row count in one query, plus one query per table for its type.
 */
package com.ibm.ccd.console.lookupTable;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.BrowseLookupTableWA;
import com.ibm.ccd.common.web.webactions.gen.LookupTableDeleteWA;
import com.ibm.ccd.common.web.webactions.gen.LookupTableSearchWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * The lookup table console (lkp_main.jsp): the company's lookup tables, each with a radio
 * (radio_lkp_id) the page's search and delete buttons read, its name opening its rows in their
 * editor, its spec, type and number of rows. The console does the action posted to the page: it
 * deletes the table picked (doit delete, lkp_id), or lists the rows of the table picked that hold
 * the text searched for (doit search, lkp_id, lkp_search_text).
 */
public class LookupTableConsole extends AbstractConsole
{
    /**
     * This one name is used both to read the posted text and to name the input that sends it
     * again.
     */
    private static final String SEARCH_TEXT = "lkp_search_text";

    /**
     * delete() sets message and failed during construction, and display() reads them later; a null
     * message means no delete was posted.
     */
    private String message = null;
    private boolean failed = false;

    public LookupTableConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
        String doit = getStringParameter("doit", "");
        // Deleting in the constructor, before loadRows runs, keeps the removed table out of the
        // list drawn by display().
        if (LookupTableDeleteWA.DOIT.equals(doit))
        {
            // The id is -1 when lkp_id is missing.
            delete(getIntParameter("lkp_id", -1));
        }
    }

    private void delete(int tableId)
    {
        // The transaction begins before the try block, so the rollback in the catch and the
        // cleanUp in finally always apply to it.
        ctx.getDBContext().useTransaction();
        try
        {
            Catalog table = (Catalog) ctx.getCatalogMgr().getCatalogById(tableId);
            // Throwing here turns a missing or non-lookup catalog into the same rollback-and-error
            // path as a failed delete.
            if (table == null || !table.isLookupTable())
            {
                throw new AustinException(ctx.getMessage(ResourceList.LOOKUP_INFO_SELECT_LOOKUP_FOR_DELETE));
            }
            ctx.getLkpMgr().delete(table);
            ctx.getDBContext().commit();
            // The table name is escaped before it goes into the message, because display() prints
            // the message as it is.
            message = ctx.getMessage(ResourceList.getId("LOOKUP_CONSOLE_DELETED"), new Object[] { StringUtils.escapeForHTML(table.getName()) });
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            message = e.getMessage();
            failed = true;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    protected String[] getHeaders()
    {
        // The empty first header sits above the radio column.
        return new String[] { "", ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.CATEGORY_INFO_SPEC),
            ctx.getMessage(ResourceList.GENERAL_INFO_TYPE), ctx.getMessage(ResourceList.getId("LOOKUP_CONSOLE_ROWS")) };
    }

    protected boolean[] getSortColumns()
    {
        return new boolean[] { false, true, true, true, true };
    }

    protected ArrayList loadRows() throws Exception
    {
        ArrayList rows = new ArrayList();
        // The result columns are id, name, spec id, spec name, and row count taken from a
        // subquery. The LEFT JOIN keeps tables that have no matching spec row, and tables are
        // ordered by name regardless of case.
        ArrayList tables = ctx.getDBContext().query("SELECT ctg_id, ctg_name, ctg_spec_id, spc_name, (SELECT COUNT(*) FROM tctg_lkr_lookup_row"
            + " WHERE lkr_catalog_id = ctg_id) FROM tctg_ctg_catalog LEFT JOIN tctg_spc_specification ON spc_id = ctg_spec_id"
            + " WHERE ctg_company_id = ? AND ctg_type = ? ORDER BY UPPER(ctg_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), CatalogTypeEnum.LOOKUP_TABLE_ENUM.db });
        for (int i = 0; i < tables.size(); i++)
        {
            Object[] t = (Object[]) tables.get(i);
            int id = ((Number) t[0]).intValue();
            String name = (String) t[1];
            BrowseLookupTableWA browse = new BrowseLookupTableWA(ctx, name);
            ViewSpecWA spec = new ViewSpecWA(ctx, ((Number) t[2]).intValue(), com.ibm.ccd.common.enums.gen.SpecTypeEnum.LKP_SPEC_ENUM.db);
            // The radio value is the table id that the page's search and delete buttons send as
            // lkp_id.
            rows.add(new String[] { "<input type=radio name=radio_lkp_id value=\"" + id + "\">", browse.getSubmit(StringUtils.escapeForHTML(name)),
                spec.getSubmit(StringUtils.escapeForHTML(String.valueOf(t[3]))), type(id), String.valueOf(t[4]) });
        }
        return rows;
    }

    /** The table's kind: the LOOKUP_ attribute it has. */
    private String type(int tableId) throws SQLException
    {
        // Only the first attribute found whose name begins with LOOKUP is used. If there is none,
        // or its name is not a known enum, the type is "".
        ArrayList rows = ctx.getDBContext().query("SELECT cna_name FROM tctg_cna_container_attribute WHERE cna_container_type = 'CATALOG'"
            + " AND cna_container_id = ? AND cna_name LIKE 'LOOKUP%'", new Object[] { Integer.valueOf(tableId) });
        CatalogAttributeEnum type = rows.isEmpty() ? null : CatalogAttributeEnum.getEnumFromDbName((String) ((Object[]) rows.get(0))[0]);
        return (type == null) ? "" : type.toString(ctx);
    }

    /** The result of the action posted, the tables, and the rows found when a table is searched. */
    public void display() throws Exception
    {
        // The outcome of the constructor's delete is printed above the table, as an error when
        // failed is set.
        if (message != null)
        {
            out.print(failed ? UtilBean.showError(ctx, message) : UtilBean.showResult(ctx, message));
        }
        super.display();
        // The search output goes below the list, so the table stays visible while a table's rows
        // are searched.
        if (LookupTableSearchWA.DOIT.equals(getStringParameter("doit", "")))
        {
            displaySearch(getIntParameter("lkp_id", -1));
        }
    }

    /** A search box for the table's rows (posting doit search again) and the rows that hold the text. */
    private void displaySearch(int tableId) throws IOException, AustinException
    {
        Catalog table = (Catalog) ctx.getCatalogMgr().getCatalogById(tableId);
        if (table == null || !table.isLookupTable())
        {
            out.print(UtilBean.showError(ctx, ctx.getMessage(ResourceList.LOOKUP_INFO_SELECT_LOOKUP_TABLE)));
            return;
        }
        String text = getStringParameter(SEARCH_TEXT, "");
        // The search button sets doit and lkp_id on the table form and submits it, so the next
        // request repeats this search with the new text; the hidden lkp_id carries the table id as
        // well.
        out.print("<br>" + ctx.getMessage(ResourceList.LOOKUP_INFO_SEARCH_LOOKUP_TABLE) + ": <b>" + StringUtils.escapeForHTML(table.getName())
            + "</b> <input class=\"form\" type=text name=" + SEARCH_TEXT + " value=\"" + StringUtils.escapeForHTML(text) + "\"> "
            + UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), "onclick='var f = document." + TABLE_FORM
                + "; f.doit.value = \"" + LookupTableSearchWA.DOIT + "\"; f.lkp_id.value = \"" + tableId + "\"; f.submit(); return false;'", true)
            + "<input type=hidden name=lkp_id value=\"" + tableId + "\">\n");
        // Column headers follow the order of the spec's nodes, and each row's cells are matched to
        // those nodes by position.
        List nodes = Spec.orderedNodes(table.getSpec());
        String[] headers = new String[nodes.size()];
        for (int i = 0; i < headers.length; i++)
        {
            headers[i] = StringUtils.escapeForHTML(((INode) nodes.get(i)).getName());
        }
        TableBean found = new TableBean(request, ctx, pageId, StringUtils.escapeForHTML(table.getName()), headers.length, headers, null, "");
        found.setMsgIfEmpty(ctx.getMessage(ResourceList.getId("LOOKUP_CONSOLE_NOTHING_FOUND")));
        List rows = ctx.getLkpMgr().getRows(table);
        for (int r = 0; r < rows.size(); r++)
        {
            String[] row = (String[]) rows.get(r);
            // Empty text matches every row. Otherwise a row matches when any cell contains the
            // text, ignoring case; for example, "ab" matches a cell "CAB".
            boolean match = text.length() == 0;
            String[] cells = new String[headers.length];
            for (int k = 0; k < cells.length; k++)
            {
                // Cell k comes from row[k + 1], so element 0 of each row is skipped; a null cell
                // is shown and matched as "".
                String v = StringUtils.checkString(row[k + 1], "");
                match |= v.toUpperCase().indexOf(text.toUpperCase()) >= 0;
                cells[k] = StringUtils.escapeForHTML(v);
            }
            if (match)
            {
                found.addRow(cells);
            }
        }
        out.print(found.displayTable());
    }
}
