/*
 * Lists the company's imports as an eight-column table and carries out the action a post names
 * before drawing it. display handles doit first: it deletes an import inside a database
 * transaction, or it prints one data source's settings. It then hands off to the base class. That
 * class calls loadRows only once the action is done, so a deleted import is already gone from the
 * list. loadRows builds one row of HTML cells per import, using the private helpers and
 * ExportConsole's approval and job cells. Names are HTML-escaped, and values passed to page
 * scripts are JS-escaped and then HTML-escaped.
 */
package com.ibm.ccd.console.feed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.BrowseLookupTableWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.ViewDocStoreDocWA;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.console.export.ExportConsole;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The import console (feeds_main): the company's imports (of one catalog when ctg_id names one),
 * each with its type, data source, file spec, destination and map, script, approver, access
 * control group, its job's last run and the file it received last (to view or load), and the
 * buttons to fetch a file and to delete the import. doit=delete_feed (feed_id) deletes an import
 * with its job and files; doit=sel_data_source (ds_id) shows a data source's settings above the
 * list.
 */
public class FeedConsole extends AbstractConsole
{
    public FeedConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    /**
     * Adds the catalog filter to the base hidden fields, so that reloads and back links keep
     * showing one catalog's imports.
     */
    public String getBackLinkParameters()
    {
        int catalogId = getIntParameter("ctg_id", -1);
        // The field is written only for a positive ctg_id; for example, ctg_id=7 adds a hidden
        // ctg_id with value "7", while 0 or a missing value adds nothing.
        return super.getBackLinkParameters() + (catalogId > 0 ? "<input type=hidden name=ctg_id value=\"" + catalogId + "\">" : "");
    }

    public void display() throws Exception
    {
        // With no doit, or an unknown one, neither branch runs and only the table is drawn.
        String doit = getStringParameter("doit", "");
        if ("delete_feed".equals(doit))
        {
            // Falls back to -1 when feed_id is missing or not a number.
            Feed feed = Feed.getById(ctx, getIntParameter("feed_id", -1));
            if (feed == null)
            {
                // When no import is found, an error is shown, but the list below is still drawn.
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_INFO_PROBLEM_ADDING_ENTRY_FEED_TABLE)));
            }
            else
            {
                try
                {
                    // The delete runs in a transaction so that it is either committed or rolled
                    // back as a whole.
                    ctx.getDBContext().useTransaction();
                    Feed.deleteById(ctx, feed.getFeedId());
                    ctx.getDBContext().commit();
                    // The name comes from the Feed read before the delete, so it can still be
                    // shown afterwards.
                    out.println(UtilBean.showResult(ctx, "Import deleted: " + StringUtils.escapeForHTML(feed.getName())));
                }
                catch (AustinException e)
                {
                    // On an AustinException the transaction is rolled back and the exception's
                    // message is shown in place of the result.
                    ctx.getDBContext().rollback();
                    out.println(UtilBean.showError(ctx, StringUtils.escapeForHTML(e.getMessage())));
                }
            }
        }
        else if ("sel_data_source".equals(doit))
        {
            // The data source panel is printed above the list; an unknown id yields an error
            // message instead.
            out.println(dataSource(getIntParameter("ds_id", -1)));
        }
        // Runs after the action, so the rows the base class loads reflect a delete that has just
        // been committed.
        super.display();
    }

    /** The data source's name, type and settings, with the button that opens it on data_source_create. */
    private String dataSource(int id) throws AustinException
    {
        GenCtgDsoDataSource d = GenCtgDsoDataSourceTable.getById(ctx, id);
        // A data source that belongs to another company gets the same error as a missing one, with
        // the requested id appended.
        if (d == null || d.getCmpId() != ctx.getCompanyId())
        {
            return UtilBean.showError(ctx, ctx.getMessage(ResourceList.DATASOURCE_ERROR_ERROR_ADDING_DATA_SOURCE) + ": " + id);
        }
        // A two-column table with no headers: one label cell and one value cell per row.
        TableBean table = new TableBean(request, ctx, pageId, StringUtils.escapeForHTML(d.getName()), 2, null, null, "");
        DataSourceTypeEnum type = DataSourceTypeEnum.getEnumFromDbName(d.getProtocolId());
        // An unrecognised protocol id is shown as stored, not as a type name.
        table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_TYPE), type == null ? d.getProtocolId() : type.toString(ctx) });
        HashMap details = DataSourceBean.decode(d.getDetails());
        DataSourceEnum[] all = DataSourceEnum.getValues();
        for (int i = 0; i < all.length; i++)
        {
            // Lists only the settings that are present in the decoded details, and leaves the
            // password out.
            if (details.get(all[i].db) != null && all[i] != DataSourceEnum.SOURCE_PASSWORD_ENUM)
            {
                table.addRow(new String[] { all[i].toString(ctx), StringUtils.escapeForHTML((String) details.get(all[i].db)) });
            }
        }
        // The last row holds only the edit button, which returns whatever the page's
        // edit_data_source script returns.
        table.addRow(new String[] { "", UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON),
            "onclick='return edit_data_source(" + id + ")'", true, null) });
        return table.displayTable();
    }

    protected String[] getHeaders()
    {
        // Eight headers, in the same order as the eight cells that loadRows builds for each row.
        return new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.GENERAL_INFO_TYPE),
            ctx.getMessage(ResourceList.CATALOG_INFO_SOURCE), ctx.getMessage(ResourceList.CATALOG_INFO_DESTINATION),
            ctx.getMessage(ResourceList.DISTRIBUTION_INFO_SCRIPT), ctx.getMessage(ResourceList.GENERAL_INFO_APPROVER),
            ctx.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION), ctx.getMessage(ResourceList.CATALOG_INFO_ACTION) };
    }

    protected boolean[] getSortColumns()
    {
        // Only name, type, source and destination can be sorted.
        return new boolean[] { true, true, true, true, false, false, false, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        // A missing or non-positive ctg_id means no filter, so every import of the company is
        // listed.
        int catalogId = getIntParameter("ctg_id", -1);
        Feed[] feeds = Feed.getByCompany(ctx);
        ArrayList rows = new ArrayList();
        for (int i = 0; i < feeds.length; i++)
        {
            Feed f = feeds[i];
            if (catalogId > 0 && f.getCatalogId() != catalogId)
            {
                continue;
            }
            FeedTypeEnum type = FeedTypeEnum.getEnumFromDbName(f.getType());
            ItmFeedSemanticsEnum semantics = ItmFeedSemanticsEnum.getEnumFromDbName(f.getSemantics());
            String name = StringUtils.escapeForHTML(f.getName());
            // An import with an access control group gets that group's edit button next to its
            // name.
            if (f.getObjectGroupId() > 0)
            {
                name += " " + new EditObjectGroupWA(ctx, f.getObjectGroupId()).getSubmit(false);
            }
            // The type cell shows an unrecognised type as stored, and appends the semantics in
            // parentheses unless they are unrecognised or the import is binary; for example, type
            // T with semantics S gives "T (S)". The whole cell is escaped once.
            rows.add(new String[] { name, StringUtils.escapeForHTML((type == null ? f.getType() : type.toString(ctx))
                + (semantics == null || type == FeedTypeEnum.BINARY_FEED_ENUM ? "" : " (" + semantics.toString(ctx) + ")")), source(f),
                destination(f), script(f, type), ExportConsole.approval(ctx, f.getRequestId()), ExportConsole.jobCell(ctx, f.getJobId()), actions(f) });
        }
        return rows;
    }

    /** The data source (a link to its settings) and the file spec (a link to the spec). */
    private String source(Feed f) throws AustinException
    {
        // With no matching data source, the cell starts with "-".
        GenCtgDsoDataSource d = GenCtgDsoDataSourceTable.getById(ctx, f.getDataSourceId());
        String s = (d == null) ? "-" : "<a href='' onclick='display_ds_details(\"" + d.getId() + "\"); return false'>"
            + StringUtils.escapeForHTML(d.getName()) + "</a>";
        // The spec is looked up only for a positive id, and no link is added without one.
        ISpec spec = (f.getFileSpecId() > 0) ? ctx.getCatalogMgr().getSpecById(f.getFileSpecId()) : null;
        return s + ((spec == null) ? "" : "<br><a href='' onclick='submit_view_spec_form(\"" + spec.getId() + "\"); return false'>"
            + StringUtils.escapeForHTML(spec.getName()) + "</a>");
    }

    /** The catalog (a lookup table's rows to browse) or hierarchy, and the spec map. */
    private String destination(Feed f) throws AustinException
    {
        StringBuffer sb = new StringBuffer();
        // Each of the catalog, the hierarchy and the map is fetched only when its id is positive.
        ICatalog catalog = (f.getCatalogId() > 0) ? ctx.getCatalogMgr().getCatalogById(f.getCatalogId()) : null;
        if (catalog != null)
        {
            sb.append(StringUtils.escapeForHTML(catalog.getName()));
            if (catalog.isLookupTable())
            {
                // Only lookup-table catalogs get the browse button.
                sb.append(' ').append(new BrowseLookupTableWA(ctx, catalog.getName()).getSubmit(false));
            }
        }
        ICategoryTree tree = (f.getCategoryTreeId() > 0) ? ctx.getCatalogMgr().getCategoryTreeById(f.getCategoryTreeId()) : null;
        if (tree != null)
        {
            // The hierarchy goes on a new line only when a catalog name already precedes it.
            sb.append(sb.length() > 0 ? "<br>" : "").append("<a href='' onclick='submit_ctr_edit_form(\"").append(tree.getId())
                .append("\"); return false'>").append(StringUtils.escapeForHTML(tree.getName())).append("</a>");
        }
        ISpecMap map = (f.getMapId() > 0) ? ctx.getCatalogMgr().getSpecMapById(f.getMapId()) : null;
        // The map link is built only when there is also a catalog, because the script needs the
        // catalog's spec id as well as the file spec id.
        if (map != null && catalog != null)
        {
            sb.append("<br><a href='' onclick='submit_ctg_file_spec_map_form(\"").append(map.getId()).append("\", \"")
                .append(catalog.getSpec().getId()).append("\", \"").append(f.getFileSpecId()).append("\"); return false'>")
                .append(StringUtils.escapeForHTML(map.getName())).append("</a>");
        }
        // With no catalog, hierarchy or map, the cell falls back to the ZIP_DOCSTORE_PATH
        // attribute, or is empty.
        return (sb.length() == 0) ? StringUtils.escapeForHTML(StringUtils.checkString(f.getAttribute("ZIP_DOCSTORE_PATH"), "")) : sb.toString();
    }

    /** The script (a link to the editor) and its input parameters. */
    private String script(Feed f, FeedTypeEnum type)
    {
        String path = f.getScriptPath();
        // An import without a script path gets an empty script cell.
        if (path == null || path.length() == 0)
        {
            return "";
        }
        // Category tree imports open their script as a category tree import script; all other
        // types, including unrecognised ones, open it as an import script.
        ScriptTypeEnum kind = (type == FeedTypeEnum.CATEGORY_TREE_FEED_ENUM) ? ScriptTypeEnum.CATEGORY_TREE_IMPORT_ENUM : ScriptTypeEnum.IMPORT_ENUM;
        String name = StringUtils.getNameFromPath(path);
        // The name is JS-escaped and then HTML-escaped because it sits in a JS string inside a
        // single-quoted HTML attribute; the link text needs only HTML escaping.
        String s = "<a href='' onclick='submit_view_script_form(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(name)) + "\", \"" + kind.num
            + "\"); return false'>" + StringUtils.escapeForHTML(name) + "</a>";
        String params = f.getAttribute("params_doc_path");
        if (params != null && params.length() > 0)
        {
            // The parameters document is passed together with the import's file spec id.
            s += "<br><a href='' onclick='submit_view_params_form(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(params)) + "\", \""
                + f.getFileSpecId() + "\"); return false'>" + StringUtils.escapeForHTML(StringUtils.getNameFromPath(params)) + "</a>";
        }
        return s;
    }

    /** Fetch a file, view and load the one received last, delete the import. */
    private String actions(Feed f) throws AustinException
    {
        // Escaped once here and reused by both the fetch and the delete buttons.
        String name = StringUtils.escapeForHTML(StringUtils.escapeForJS(f.getName()));
        ButtonList b = new ButtonList();
        b.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON), "onclick='go_fetch(\"" + f.getFeedId()
            + "\", \"" + name + "\", \"" + f.getDataSourceId() + "\", \"" + f.getJobId() + "\"); return false'", true,
            ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_IMPORT)));
        String last = f.getLastFile(ctx);
        // The view and load buttons appear only when the import has received a file.
        if (last != null)
        {
            b.addButton(new ViewDocStoreDocWA(ctx, last).getSubmit(true));
            // A missing parameters document is passed to go_load as an empty string.
            String params = StringUtils.checkString(f.getAttribute("params_doc_path"), "");
            b.addButton(UtilBean.getSubmitButtonJS(ctx, "Load", "onclick='go_load(\"" + f.getFeedId()
                + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(last)) + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(params))
                + "\", \"" + f.getRequestId() + "\", \"" + f.getJobId() + "\"); return false'", true, StringUtils.getNameFromPath(last)));
        }
        // The delete button comes last, and its script receives the import's id and escaped name.
        b.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), "onclick='delete_feed(\""
            + f.getFeedId() + "\", \"" + name + "\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE)));
        return b.toString();
    }
}
