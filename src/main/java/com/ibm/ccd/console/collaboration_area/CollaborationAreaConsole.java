/*
 * Lists the collaboration areas the user may list, with their steps and entry counts, and deletes
 * an area on request. The page sets the hide flags and the back link through setters before
 * display. display handles a posted delete_col_area first and then shows the table, so a deleted
 * area no longer appears. loadRows fills three things at once: the rows, privileges per area, and
 * sources, a JavaScript fragment giving each area's catalog and hierarchy ids. For that reason
 * getColAreaPrivileges and getExtraJavaScript load the rows before returning their results.
 */
package com.ibm.ccd.console.collaboration_area;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.fastcollections.FastIntObjectHashMap;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.EditWorkflowWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.CollaborationArea;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * The collaboration area console: the company's areas the user may list, each with its workflow,
 * source, access control group and its steps with the number of entries waiting in each (a step
 * with entries opens them). Steps with no entries, steps the user neither performs nor
 * administers and areas with no entries are left out when the user chose so. doit=delete_col_area
 * (col_area_id) deletes an area whose access control group lets the user delete.
 */
public class CollaborationAreaConsole extends AbstractConsole
{
    /**
     * When set, steps with zero entries are left out of the steps cell.
     */
    private boolean hideEmptySteps;
    /**
     * When set, steps that the area reports as not accessible to the user are left out.
     */
    private boolean hideInaccessibleSteps;
    /**
     * When set, areas with no entries get no row, no privileges entry and no JavaScript.
     */
    private boolean hideEmptyCA;
    private BackLink backLink;
    /** Area id to the set of Catalog object actions (Integer) the user may do on it. */
    private final FastIntObjectHashMap privileges = new FastIntObjectHashMap();
    /**
     * JavaScript assignments, two for each listed area, appended in loadRows; getExtraJavaScript
     * returns them after the variable declarations.
     */
    private final StringBuffer sources = new StringBuffer();

    public CollaborationAreaConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    public void setHideEmptyStepsFlag(boolean flag)
    {
        hideEmptySteps = flag;
    }

    public void setHideInaccessibleStepsFlag(boolean flag)
    {
        hideInaccessibleSteps = flag;
    }

    public void setbHideEmptyCAFlag(boolean flag)
    {
        hideEmptyCA = flag;
    }

    public void setBackLink(BackLink backLink)
    {
        this.backLink = backLink;
    }

    /** Opens the table's form; the page writes its doit, col_area_id and other fields into it. */
    public void startTableForm() throws IOException
    {
        // The form posts back to this console's own page, so display sees the doit and col_area_id
        // the page writes into it.
        out.print("<form method=post name=" + TABLE_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n");
    }

    public void display() throws Exception
    {
        // The delete runs before super.display, so the table built afterwards no longer holds the
        // deleted area.
        if ("delete_col_area".equals(request.getParameter("doit")))
        {
            out.println(delete(getIntParameter("col_area_id", -1)));
        }
        super.display();
    }

    /** Deletes the area when the user may; the message saying what was done. */
    private String delete(int id) throws Exception
    {
        // A missing or already deleted area yields an error message rather than an exception.
        ICollaborationArea area = ctx.getWorkflowMgr().getCollaborationAreaById(id);
        if (area == null)
        {
            return UtilBean.showError(ctx, ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NOT_EXIST_OR_DELETED));
        }
        // Permission to delete is checked as the Catalog delete action on the area's access
        // control group.
        if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete, area.getObjectGroupId()))
        {
            return UtilBean.showError(ctx, ctx.getMessage(ResourceList.WORKFLOW_INFO_ACG_DOES_NOT_PERMIT_TO_PERFORM_THIS_OPERATION));
        }
        // The write runs in a transaction; an AustinException rolls it back, and its message is
        // shown instead of the success text.
        ctx.getDBContext().useTransaction();
        try
        {
            area.toDB(1);
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            return UtilBean.showError(ctx, e.getMessage());
        }
        // The success message takes the area's name as its argument.
        return UtilBean.showResult(ctx, ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_COLLABORATION_AREA_DELETED"), new Object[] { area.getName() }));
    }

    public String getTitle()
    {
        return ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_CONSOLE);
    }

    protected String[] getHeaders()
    {
        return new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_SELECT), ctx.getMessage(ResourceList.GENERAL_INFO_NAME),
            ctx.getMessage(ResourceList.WORKFLOW_INFO_WORKFLOW), ctx.getMessage(ResourceList.WORKFLOW_INFO_CONTAINER),
            ctx.getMessage(ResourceList.WORKFLOW_INFO_ENTRIES), ctx.getMessage(ResourceList.GENERAL_INFO_ACG) };
    }

    protected boolean[] getSortColumns()
    {
        // Six flags matching the headers; the select radio and the entries column cannot be
        // sorted.
        return new boolean[] { false, true, true, true, false, true };
    }

    protected ArrayList loadRows() throws Exception
    {
        ArrayList rows = new ArrayList();
        // The cache is cleared so the areas are fetched again rather than taken from earlier
        // lookups, including across a delete done earlier in the same request.
        ctx.getWorkflowMgr().clearCollaborationAreaCache();
        GenWflCoaCollaborationArea[] all = GenWflCoaCollaborationAreaTable.getByCompany(ctx, ctx.getCompanyId());
        boolean first = true;
        for (int i = 0; i < all.length; i++)
        {
            int obg = all[i].getObjectGroupId();
            // An area the user may not list is skipped before it is loaded.
            if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__list, obg))
            {
                continue;
            }
            CollaborationArea area = (CollaborationArea) ctx.getWorkflowMgr().getCollaborationAreaById(all[i].getId());
            // With hideEmptyCA set, an area without entries is dropped here, before its privileges
            // or JavaScript are recorded.
            if (hideEmptyCA && !area.hasEntries())
            {
                continue;
            }
            HashSet allowed = new HashSet();
            // Every Catalog object action is tested against the area's group, and the allowed ones
            // become the area's privilege set.
            ArrayList actions = ObjectTypeInfo.getObjectActionsForObjectType(ObjectTypeInfo.Catalog);
            for (int a = 0; a < actions.size(); a++)
            {
                if (ctx.getSecurityContext().hasAccess(((Integer) actions.get(a)).intValue(), obg))
                {
                    allowed.add(actions.get(a));
                }
            }
            privileges.put(area.getId(), allowed);
            IContainer src = area.getSrcContainer();
            IContainer own = area.getContainer();
            // Catalog areas and hierarchy areas get their hierarchy from different places: a
            // catalog area uses its source catalog's primary hierarchy, while a hierarchy area
            // uses its own container as the hierarchy.
            boolean catalog = ContainerTypeEnum.CATALOG_ENUM.db.equals(all[i].getContainerType());
            ICategoryTree tree = catalog ? ((ICatalog) src).getPrimaryCategoryTree() : (ICategoryTree) own;
            // For a catalog area, srcCatalogs holds the area's own container id; for other areas
            // it holds -1. srcCtrs holds the hierarchy id, or -1 when there is none. Example:
            // catalog area 7 with own container 40 and hierarchy 12 gives srcCatalogs['7'] = '40'
            // and srcCtrs['7'] = '12'.
            sources.append("srcCatalogs['").append(area.getId()).append("'] = '").append(catalog ? own.getId() : -1).append("';\n");
            sources.append("srcCtrs['").append(area.getId()).append("'] = '").append(tree == null ? -1 : tree.getId()).append("';\n");
            IWorkflow w = area.getWorkflow();
            // An area without a workflow gets an empty workflow cell.
            String wfl = (w == null) ? "" : new EditWorkflowWA(ctx, w.getId(), w.getName()).getSubmit(StringUtils.escapeForHTML(w.getName()));
            // Only the first listed row's radio is checked, so an area is preselected whenever at
            // least one row is shown.
            rows.add(new String[] { "<input type=radio name=radio_coa_id value='" + area.getId() + "'" + (first ? " checked" : "") + ">",
                "<span title=\"" + StringUtils.escapeForHTML(area.getDesc()) + "\">" + StringUtils.escapeForHTML(area.getName()) + "</span>", wfl,
                ctx.getImageString(catalog ? ResourceList.WORKFLOW_IMAGE_CA_CATALOG_CONTAINER : ResourceList.WORKFLOW_IMAGE_CA_HIERARCHY_CONTAINER)
                    + " " + StringUtils.escapeForHTML(src == null ? "" : src.getName()), steps(area), group(obg) });
            first = false;
        }
        return rows;
    }

    /** The area's steps with the number of entries in each; a step with entries opens them. */
    private String steps(CollaborationArea area) throws Exception
    {
        StringBuffer sb = new StringBuffer("<table cellpadding=1 cellspacing=0 border=0>");
        ArrayList steps = area.getStepsAtPath();
        for (int i = 0; i < steps.size(); i++)
        {
            IStepAtPath s = (IStepAtPath) steps.get(i);
            // The count is read first because both the hide test and the link depend on it.
            int count = area.getEntryCount(s.getIdPath());
            if ((hideEmptySteps && count == 0) || (hideInaccessibleSteps && !area.isAccessible(s)))
            {
                continue;
            }
            // A top-level step, whose id path has no '/', shows its display name; a nested one,
            // such as id path "3/8", shows its full path.
            String name = StringUtils.escapeForHTML(s.getIdPath().indexOf('/') < 0 ? s.getStep().getDisplayName() : s.getPath());
            // The singular label is used for exactly one entry, the plural for zero or for more
            // than one.
            String entries = ctx.getMessage(count == 1 ? ResourceList.WORKFLOW_INFO_ENTRY : ResourceList.WORKFLOW_INFO_ENTRIES);
            sb.append("<tr><td nowrap>").append(name).append("</td><td nowrap>&nbsp;");
            // Only a step with entries gets the link, which passes the id path and the area id to
            // submit_view_items_in_step.
            if (count > 0)
            {
                sb.append("<a href=\"#\" onclick=\"submit_view_items_in_step('").append(s.getIdPath()).append("', ").append(area.getId())
                    .append("); return false;\">").append(count).append(' ').append(entries).append("</a>");
            }
            else
            {
                sb.append(count).append(' ').append(entries);
            }
            sb.append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    /** The area's access control group, a link to edit it for a user who may. */
    private String group(int obg) throws Exception
    {
        GenSecObgObjectGroup g = GenSecObgObjectGroupTable.getById(ctx, obg);
        String name = (g == null) ? ctx.getMessage(ResourceList.WORKFLOW_INFO_NONE) : StringUtils.escapeForHTML(g.getName());
        // The group name becomes an edit link only if the group exists and the user may modify
        // roles access. Otherwise it is plain text, or the none message when the group is missing.
        return (g != null && ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access))
            ? new EditObjectGroupWA(ctx, obg).getSubmit(name) : name;
    }

    /** Area id to the set (HashSet of Integer) of Catalog object actions the user may do on the area. */
    public FastIntObjectHashMap getColAreaPrivileges() throws Exception
    {
        // privileges is filled while the rows load, so the rows are loaded before the map is
        // returned.
        getRows();
        return privileges;
    }

    /** The catalog (the area's own) and hierarchy an import or export of each area uses: srcCatalogs and srcCtrs by area id. */
    public String getExtraJavaScript() throws Exception
    {
        // sources is filled while the rows load; the two objects are declared before the per-area
        // assignments that fill them.
        getRows();
        return "var srcCatalogs = new Object();\nvar srcCtrs = new Object();\n" + sources;
    }

    public String getBackLinkParameters()
    {
        // Adds a hidden col_area_id field holding the literal @COL_AREA_ID@ token to the base
        // back-link fields.
        return super.getBackLinkParameters() + "<input type=hidden name=col_area_id value=\"@COL_AREA_ID@\">";
    }
}
