/*
 * Lists the company's attribute collections and deletes those posted for deletion. The constructor
 * reads doit and, for "del", runs delete over the del_grp_ids values before anything is shown,
 * collecting one result or error line per collection in messages. display prints those lines ahead
 * of the table the base console builds from loadRows, so the list shown already reflects the
 * deletes.
 */
package com.ibm.ccd.console.attrCollection;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditAttributeGroupWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;

/**
 * The attribute collections console (attribute_group_console.jsp): the company's collections, each
 * with a check box (del_grp_ids) for the page's delete button, its name opening it on
 * attribute_group.jsp, its description, its number of spec nodes and the locales it is restricted
 * to. Posted doit del, it deletes the collections checked.
 */
public class AttrCollectionConsole extends AbstractConsole
{
    /**
     * Result and error HTML from the deletes, printed by display; empty when nothing was posted.
     */
    private final StringBuffer messages = new StringBuffer();

    public AttrCollectionConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
        if ("del".equals(getStringParameter("doit", "")))
        {
            delete(request.getParameterValues("del_grp_ids"));
        }
    }

    /**
     * Each id gets its own transaction, so a failure rolls back only that collection and the
     * others are still deleted; a null array (no box checked) deletes nothing. A non-numeric id
     * becomes -1 through checkInt.
     */
    private void delete(String[] ids)
    {
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        for (int i = 0; ids != null && i < ids.length; i++)
        {
            ctx.getDBContext().useTransaction();
            try
            {
                // The name is read before the delete, while the collection still exists, so the
                // result line can show it.
                String name = gatherer.getNameById(StringUtils.checkInt(ids[i], -1));
                gatherer.delete(StringUtils.checkInt(ids[i], -1));
                ctx.getDBContext().commit();
                messages.append(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ATTRIBUTE_INFO_DELETED_ATTRIBUTE_COLLECTION) + ": "
                    + StringUtils.escapeForHTML(name)));
            }
            catch (AustinException e)
            {
                ctx.getDBContext().rollback();
                messages.append(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ATTRIBUTE_INFO_FAILED_DELETE_ATTRIBUTE_COLLECTION)));
            }
            finally
            {
                // cleanUp runs after commit and after rollback alike, once for each id.
                ctx.getDBContext().cleanUp();
            }
        }
    }

    protected String[] getHeaders()
    {
        return new String[] { "", ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.CATALOG_INFO_DESCRIPTION),
            ctx.getMessage(ResourceList.getId("ATTRIBUTE_CONSOLE_NODES")), ctx.getMessage(ResourceList.ATTRIBUTE_INFO_LOCALE_RESTRICTIONS) };
    }

    protected boolean[] getSortColumns()
    {
        // One flag per header column: the check box and locale columns cannot be sorted.
        return new boolean[] { false, true, true, true, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        ArrayList rows = new ArrayList();
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        // A scalar subquery counts each collection's spec nodes within the same query; rows come
        // back sorted by name regardless of case.
        ArrayList groups = ctx.getDBContext().query("SELECT atg_id, atg_name, atg_description, (SELECT COUNT(*) FROM tctg_agn_attr_group_node"
            + " WHERE agn_group_id = atg_id) FROM tctg_atg_attr_group WHERE atg_company_id = ? ORDER BY UPPER(atg_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        for (int i = 0; i < groups.size(); i++)
        {
            Object[] g = (Object[]) groups.get(i);
            int id = ((Number) g[0]).intValue();
            StringBuffer locales = new StringBuffer();
            for (Iterator l = gatherer.getLocalesFromDb(id, 0).iterator(); l.hasNext();)
            {
                // Joins the locales with ", ", with no separator before the first; a collection
                // with no locale restriction shows an empty cell.
                locales.append(locales.length() == 0 ? "" : ", ").append(l.next());
            }
            // Five cells in header order; the name and description are HTML-escaped, and a null
            // description shows as empty.
            rows.add(new String[] { "<input type=checkbox name=del_grp_ids value=\"" + id + "\">",
                new EditAttributeGroupWA(ctx, id).getSubmit(StringUtils.escapeForHTML((String) g[1])),
                StringUtils.escapeForHTML(StringUtils.checkString((String) g[2], "")), String.valueOf(g[3]), locales.toString() });
        }
        return rows;
    }

    /** The result of the deletes posted, then the collections. */
    public void display() throws Exception
    {
        out.print(messages.toString());
        super.display();
    }
}
