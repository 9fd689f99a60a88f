/*
 * Lists the company's selections and handles their deletion in one page request. The constructor
 * runs first: on doit=del_sel it deletes the posted selection inside a transaction when mayDelete
 * allows it, and keeps a confirmation message. display then prints that message ahead of the table
 * that the base console builds from getHeaders, getSortColumns and loadRows. Because the delete
 * happens in the constructor, the list loaded afterwards no longer holds the deleted selection.
 * Viewing and deleting are each granted either through the catalog's access control group or
 * through the selection's own group.
 */
package com.ibm.ccd.console.item;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.EditSelectionItemsWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * The selections console (selections_console.jsp): the company's selections of the catalogs the
 * user may see, each with its kind, catalog, hierarchy and access control group, and buttons that
 * edit it (the page's submitSelectionsForm), show its items (catPreviewForm), edit its items in the
 * data entry screen and delete it (submitSelectionDelete posts doit=del_sel, which the console
 * does before it lists the selections).
 */
public class ItemSelectionConsole extends AbstractConsole
{
    /**
     * Set only after a successful delete; while it is null the page shows no result banner.
     */
    private String message;

    public ItemSelectionConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId) throws Exception
    {
        super(ctx, request, out, pageId);
        if ("del_sel".equals(request.getParameter("doit")))
        {
            // A missing or malformed id falls back to the table's default id, and nothing is
            // deleted unless a row of this company has that id and mayDelete allows it.
            int id = getIntParameter("selection_id", GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE);
            // The lookup is scoped to the user's company, so only a selection of that company is
            // found.
            GenCtgSelSelection row = GenCtgSelSelectionTable.getById(ctx, ctx.getCompanyId(), id);
            if (row != null && mayDelete(row))
            {
                // The delete runs in a transaction that is committed right after, so its database
                // changes are applied together.
                ctx.getDBContext().useTransaction();
                ctx.getCatalogMgr().getSelectionById(id).delete(false);
                ctx.getDBContext().commit();
                // The name comes from the row read before the delete, because the selection is
                // gone afterwards.
                message = ctx.getMessage(ResourceList.getId("SELECTION_INFO_DELETED"), new Object[] { row.getName() });
            }
        }
    }

    /**
     * Either right is enough: viewing the catalog's items, or viewing the members of selections in
     * the selection's group. A selection whose catalog cannot be found is never shown.
     */
    private boolean mayView(GenCtgSelSelection row) throws Exception
    {
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(row.getCatalogId());
        return catalog != null && (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, catalog.getObjectGroupId())
            || ctx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__view_items, row.getObjectGroupId()));
    }

    /**
     * Follows the same rule as mayView, with the delete-items rights in place of the view rights.
     */
    private boolean mayDelete(GenCtgSelSelection row) throws Exception
    {
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(row.getCatalogId());
        return catalog != null && (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete_items, catalog.getObjectGroupId())
            || ctx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__delete_items, row.getObjectGroupId()));
    }

    public void display() throws Exception
    {
        if (message != null)
        {
            // The message contains the selection's name, so it is escaped before it is shown.
            out.print(UtilBean.showResult(ctx, StringUtils.escapeForHTML(message)));
        }
        super.display();
    }

    public String getTitle()
    {
        return ctx.getMessage(ResourceList.ITEM_INFO_SELECTION_CONSOLE);
    }

    protected String[] getHeaders()
    {
        return new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.GENERAL_INFO_TYPE),
            ctx.getMessage(ResourceList.GENERAL_INFO_CATALOG), ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY),
            ctx.getMessage(ResourceList.getId("SELECTION_INFO_ACCESS_CONTROL_GROUP")), "" };
    }

    protected boolean[] getSortColumns()
    {
        // The five text columns can be sorted; the sixth holds the buttons and has an empty
        // header.
        return new boolean[] { true, true, true, true, true, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        GenCtgSelSelection[] rows = GenCtgSelSelectionTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList result = new ArrayList();
        for (int i = 0; i < rows.length; i++)
        {
            GenCtgSelSelection r = rows[i];
            // mayView has already returned false for rows whose catalog lookup gave null, so the
            // catalog fetched next is used without a null check.
            if (!mayView(r))
            {
                continue;
            }
            ICatalog catalog = ctx.getCatalogMgr().getCatalogById(r.getCatalogId());
            // A type that matches no enum value is shown in the type column as its raw database
            // value.
            SelectionTypeEnum type = SelectionTypeEnum.getEnumFromDbName(r.getType());
            GenSecObgObjectGroup group = GenSecObgObjectGroupTable.getById(ctx, r.getObjectGroupId());
            EditObjectGroupWA groupWA = new EditObjectGroupWA(ctx, r.getObjectGroupId());
            StringBuffer buttons = new StringBuffer();
            // The edit button passes the type, the selection, the catalog and the catalog version
            // to the page's submitSelectionsForm, in that order.
            buttons.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), "onclick=\"submitSelectionsForm('edit', '"
                + r.getType() + "', '" + r.getSelectionId() + "', '" + r.getCatalogId() + "', '" + catalog.getVersionId() + "'); return false\"", true,
                null));
            buttons.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON), "onclick=\"catPreviewForm('"
                + r.getSelectionId() + "'); return false\"", true, null));
            buttons.append(new EditSelectionItemsWA(ctx, r.getSelectionId()).getSubmit(true));
            // The button is shown for every listed row; whether the delete happens is decided by
            // mayDelete when the post comes back to the constructor.
            buttons.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), "onclick=\"submitSelectionDelete('"
                + r.getSelectionId() + "'); return false\"", true, null));
            // The cells follow the order of getHeaders. A hierarchy id of -1 leaves the hierarchy
            // cell blank, and a missing access control group leaves its cell blank instead of
            // showing a link that edits the group.
            result.add(new String[] { StringUtils.escapeForHTML(r.getName()), type == null ? r.getType() : type.toString(ctx),
                StringUtils.escapeForHTML(catalog.getName()), r.getCategoryTreeId() == -1 ? ""
                    : StringUtils.escapeForHTML(ctx.getCatalogMgr().getCategoryTreeNameById(r.getCategoryTreeId())),
                group == null ? "" : groupWA.getSubmit(StringUtils.escapeForHTML(group.getName())), buttons.toString() });
        }
        // Only the rows the user may view are returned, in the order getByCompany gave them.
        return result;
    }
}
