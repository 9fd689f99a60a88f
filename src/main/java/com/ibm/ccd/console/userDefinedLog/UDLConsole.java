/*
 * Turns a user-defined log into table rows for the console. Each entry's entry id is shown as the
 * primary key of the item or category it names, looked up in the log's container. The container is
 * read as a catalog when the log's container type is CATALOG and as a category tree otherwise.
 * Rows carry the formatted date, the escaped key and text, and a delete button calling the page's
 * submitDeleteLogEntry.
 */
package com.ibm.ccd.console.userDefinedLog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.gendb.GenCtgUleUserLogEntry;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;

/**
 * The entries of a user-defined log (user_defined_logs_detail.jsp), newest first: when, about
 * which item (or category) and what, each with a button that deletes it (the page's
 * submitDeleteLogEntry posts the reload form).
 */
public class UDLConsole extends AbstractConsole
{
    /**
     * The log whose entries are listed; it also gives the title's name and the container that ids
     * are looked up in.
     */
    private final UserDefinedLog log;

    public UDLConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId, UserDefinedLog log)
    {
        super(ctx, request, out, pageId);
        this.log = log;
    }

    public String getTitle()
    {
        // The log name is HTML-escaped before being placed into the localized message.
        return ctx.getMessage(ResourceList.getId("UDL_INFO_ENTRIES_OF_LOG"), new Object[] { StringUtils.escapeForHTML(log.getName()) });
    }

    protected String[] getHeaders()
    {
        return new String[] { ctx.getMessage(ResourceList.CATEGORY_INFO_DATE), ctx.getMessage(ResourceList.GENERAL_INFO_ITEM),
            ctx.getMessage(ResourceList.CATALOG_INFO_LOG), "" };
    }

    protected ArrayList loadRows() throws Exception
    {
        GenCtgUleUserLogEntry[] entries = log.getLogEntries();
        // Any container type other than CATALOG is treated as a category tree.
        boolean items = log.getContainerType() == ContainerTypeEnum.CATALOG_ENUM;
        // Only one of catalog and tree is looked up; if that lookup returns null, both stay null
        // and every row falls back to the raw entry id.
        ICatalog catalog = items ? ctx.getCatalogMgr().getCatalogById(log.getContainerId()) : null;
        ICategoryTree tree = items ? null : ctx.getCatalogMgr().getCategoryTreeById(log.getContainerId());
        ArrayList rows = new ArrayList();
        // Walks the entries from last to first, so with entries [a, b, c] the rows come out c, b,
        // a.
        for (int i = entries.length - 1; i >= 0; i--)
        {
            // Default text is the numeric entry id; it is kept when the item or category can't be
            // found.
            String about = String.valueOf(entries[i].getEntryId());
            if (catalog != null)
            {
                IItem item = catalog.getItemById(entries[i].getEntryId());
                about = (item == null) ? about : item.getPrimaryKey();
            }
            else if (tree != null)
            {
                ICategory cat = tree.getCategory(entries[i].getEntryId());
                about = (cat == null) ? about : cat.getPrimaryKey();
            }
            // The button passes the log entry's own id and the id of the item or category it is
            // about, in that order.
            rows.add(new String[] { ctx.getDateContext().formatDateAsUserSpecified(entries[i].getDate(), true), StringUtils.escapeForHTML(about),
                StringUtils.escapeForHTML(entries[i].getLog()), UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                    "onclick=\"submitDeleteLogEntry('" + entries[i].getId() + "', '" + entries[i].getEntryId() + "'); return false\"", true, null) });
        }
        // An empty log gives an empty list.
        return rows;
    }
}
