/*
 * Lists the company's catalogs that the user may list, and records for each one which catalog
 * actions the user may do, for the page's buttons. A posted save_defaultview is handled in the
 * constructor, so its result message is ready before display prints it above the table. loadRows
 * both builds the rows and fills privileges, so getCatalogPrivileges loads the rows before
 * returning the map. The default-view column reads and writes tsec_cdu_default_view_user, keyed by
 * company, user, object type and catalog.
 */
package com.ibm.ccd.console.catalog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryTreeWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.common.LockMgr;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * The catalog console (ctg_console.jsp): the company's catalogs the user may list, each with a
 * radio (radio_ctg_id) the page's buttons act on, its name (showing its versions, doit ver_view),
 * its spec, hierarchy and access control group, its number of items, and the user's default view
 * of it, picked from its views (posted as doit save_defaultview, which the console stores). It
 * also gives the page the catalog actions the user may do on each catalog and the catalogs that
 * have child catalogs.
 */
public class CatalogConsole extends AbstractConsole
{
    /** The catalog actions the page's buttons check, per catalog. */
    private static final int[] ACTIONS = { ObjectActionInfo.Catalog__add_items, ObjectActionInfo.Catalog__attributes,
        ObjectActionInfo.Catalog__delete, ObjectActionInfo.Catalog__delete_items, ObjectActionInfo.Catalog__differences,
        ObjectActionInfo.Catalog__edit_catalog_views, ObjectActionInfo.Catalog__export, ObjectActionInfo.Catalog__list,
        ObjectActionInfo.Catalog__modify_items, ObjectActionInfo.Catalog__rollback, ObjectActionInfo.Catalog__run_preview_script,
        ObjectActionInfo.Catalog__search, ObjectActionInfo.Catalog__summary_items, ObjectActionInfo.Catalog__view_items };

    /**
     * Maps a catalog id (String) to a HashSet of Integer actions; it is filled only by loadRows,
     * and only for catalogs that pass the list check.
     */
    private final HashMap privileges = new HashMap();
    /**
     * HTML result or error from saving a default view; null when nothing was posted, in which case
     * display prints nothing extra.
     */
    private String message = null;

    public CatalogConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
        if ("save_defaultview".equals(getStringParameter("doit", "")))
        {
            // catalog_id and viewid fall back to -1 when they are absent.
            saveDefaultView(getIntParameter("catalog_id", -1), getIntParameter("viewid", -1));
        }
    }

    /** Stores the view as the user's default view of the catalog (-1: no default view). */
    private void saveDefaultView(int catalogId, int viewId)
    {
        // The DELETE and the INSERT share these four key values, so both statements touch the same
        // user's row for the same catalog.
        Object[] key = new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(ctx.getSecurityContext().getUserId()),
            SessionBeanEnum.CTG_ENUM.db, Integer.valueOf(catalogId) };
        ctx.getDBContext().useTransaction();
        try
        {
            // Deleting first keeps at most one default view per user and catalog; with viewId -1
            // the delete alone clears the default.
            ctx.getDBContext().update("DELETE FROM tsec_cdu_default_view_user WHERE cdu_company_id = ? AND cdu_user_id = ?"
                + " AND cdu_object_type = ? AND cdu_object_id = ?", key);
            if (viewId != -1)
            {
                ctx.getDBContext().update("INSERT INTO tsec_cdu_default_view_user (cdu_company_id, cdu_user_id, cdu_object_type,"
                    + " cdu_object_id, cdu_view_id) VALUES (?, ?, ?, ?, ?)", new Object[] { key[0], key[1], key[2], key[3], Integer.valueOf(viewId) });
            }
            // The commit runs only after both statements succeed; on SQLException both are rolled
            // back and the exception's message is shown.
            ctx.getDBContext().commit();
            message = UtilBean.showResult(ctx, ctx.getMessage(ResourceList.getId("CATALOG_CONSOLE_DEFAULT_VIEW_SAVED")));
        }
        catch (SQLException e)
        {
            ctx.getDBContext().rollback();
            message = UtilBean.showError(ctx, e.getMessage());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    protected String[] getHeaders()
    {
        return new String[] { "", ctx.getMessage(ResourceList.GENERAL_INFO_NAME), ctx.getMessage(ResourceList.CATEGORY_INFO_SPEC),
            ctx.getMessage(ResourceList.getId("CATALOG_CONSOLE_HIERARCHY")), ctx.getMessage(ResourceList.WORKFLOW_INFO_ACCESS_CONTROL_GROUP),
            ctx.getMessage(ResourceList.getId("CATALOG_CONSOLE_ITEMS")), ctx.getMessage(ResourceList.getId("CATALOG_CONSOLE_DEFAULT_VIEW")) };
    }

    protected boolean[] getSortColumns()
    {
        // Seven flags matching the seven headers; the radio and the default-view select cannot be
        // sorted.
        return new boolean[] { false, true, true, true, true, true, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        ArrayList rows = new ArrayList();
        // The LEFT JOINs keep a catalog whose spec, hierarchy or group row is missing, with nulls
        // in those columns. The item count comes from a subquery on tctg_itm_item filtered on
        // itm_next_version_id. Only catalogs of type CATALOG_ENUM are listed.
        ArrayList catalogs = ctx.getDBContext().query("SELECT ctg_id, ctg_name, ctg_spec_id, spc_name, ctg_category_tree_id, ctr_name,"
            + " ctg_object_group_id, obg_name, (SELECT COUNT(*) FROM tctg_itm_item WHERE itm_container_id = ctg_id"
            + " AND itm_next_version_id = 999999999) FROM tctg_ctg_catalog LEFT JOIN tctg_spc_specification ON spc_id = ctg_spec_id"
            + " LEFT JOIN tctg_ctr_category_tree ON ctr_id = ctg_category_tree_id LEFT JOIN tsec_obg_object_group ON obg_id = ctg_object_group_id"
            + " WHERE ctg_company_id = ? AND ctg_type = ? ORDER BY UPPER(ctg_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), CatalogTypeEnum.CATALOG_ENUM.db });
        for (int i = 0; i < catalogs.size(); i++)
        {
            Object[] c = (Object[]) catalogs.get(i);
            int id = ((Number) c[0]).intValue();
            int group = ((Number) c[6]).intValue();
            // A catalog the user may not list is skipped entirely: it gets no row and no entry in
            // privileges.
            if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__list, group))
            {
                continue;
            }
            HashSet allowed = new HashSet();
            // Each action in ACTIONS is checked against the catalog's access control group. For
            // example, a user with only list and view_items access gets a set holding those two
            // Integers.
            for (int a = 0; a < ACTIONS.length; a++)
            {
                if (ctx.getSecurityContext().hasAccess(ACTIONS[a], group))
                {
                    allowed.add(Integer.valueOf(ACTIONS[a]));
                }
            }
            privileges.put(String.valueOf(id), allowed);
            String name = StringUtils.escapeForHTML((String) c[1]);
            // A locked catalog gets the lock image after its escaped name.
            if (LockMgr.isLocked(LockObjectEnum.CATALOG_ENUM, id))
            {
                name += " <img src=\"" + ctx.getImageSrc(ResourceList.CATALOG_IMAGE_LOCKED) + "\" alt=\"locked\">";
            }
            // The name link sets doit to ver_view and catalog_id on the table form and submits it,
            // so the page can show that catalog's versions.
            rows.add(new String[] { "<input type=radio name=radio_ctg_id value=\"" + id + "\">",
                "<a href=\"#\" onclick=\"var f = document." + TABLE_FORM + "; f.doit.value = 'ver_view'; f.catalog_id.value = '" + id
                    + "'; f.submit(); return false;\">" + name + "</a>",
                new ViewSpecWA(ctx, ((Number) c[2]).intValue(), SpecTypeEnum.PRIMARY_SPEC_ENUM.db).getSubmit(StringUtils.escapeForHTML(
                    String.valueOf(c[3]))),
                (c[4] == null) ? "" : new EditCategoryTreeWA(ctx, ((Number) c[4]).intValue()).getSubmit(StringUtils.escapeForHTML((String) c[5])),
                new EditObjectGroupWA(ctx, group).getSubmit(StringUtils.escapeForHTML(StringUtils.checkString((String) c[7], ""))),
                String.valueOf(c[8]), views(id) });
        }
        return rows;
    }

    /** The catalog's views to pick the default one from (view_sel posts the choice). */
    private String views(int catalogId) throws SQLException
    {
        // Views are read for the catalog object type. chosen holds the user's stored default,
        // which is at most one row because saveDefaultView deletes before it inserts.
        ArrayList views = ctx.getDBContext().query("SELECT cvi_view_id, cvi_view_name FROM tsec_cvi_ctg_view WHERE cvi_company_id = ?"
            + " AND cvi_object_type = ? AND cvi_object_id = ? ORDER BY UPPER(cvi_view_name)",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), SessionBeanEnum.CTG_ENUM.db, Integer.valueOf(catalogId) });
        ArrayList chosen = ctx.getDBContext().query("SELECT cdu_view_id FROM tsec_cdu_default_view_user WHERE cdu_company_id = ?"
            + " AND cdu_user_id = ? AND cdu_object_type = ? AND cdu_object_id = ?", new Object[] { Integer.valueOf(ctx.getCompanyId()),
                Integer.valueOf(ctx.getSecurityContext().getUserId()), SessionBeanEnum.CTG_ENUM.db, Integer.valueOf(catalogId) });
        // -1 when the user has no default; no view id equals it, so no view option is marked
        // selected.
        int defaultView = chosen.isEmpty() ? -1 : ((Number) ((Object[]) chosen.get(0))[0]).intValue();
        // The first option carries the value -1, which is the value saveDefaultView treats as
        // having no default view.
        StringBuffer sb = new StringBuffer("<select class=\"form\" name=select_view_").append(catalogId)
            .append(" onchange=\"view_sel('").append(catalogId).append("', this.options[this.selectedIndex].text, this.options[this.selectedIndex].value)\">")
            .append("<option value=\"-1\">").append(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED)).append("</option>");
        for (int i = 0; i < views.size(); i++)
        {
            Object[] v = (Object[]) views.get(i);
            int viewId = ((Number) v[0]).intValue();
            // Only the option whose id equals the stored default is marked selected.
            sb.append("<option value=\"").append(viewId).append('"').append(viewId == defaultView ? " selected>" : ">")
                .append(StringUtils.escapeForHTML((String) v[1])).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    /** Catalog id (String) to the set of the catalog actions (Integer) the user may do on it. */
    public Map getCatalogPrivileges() throws Exception
    {
        // privileges is filled while the rows load, so the rows are loaded before the map is
        // returned.
        getRows();
        return privileges;
    }

    /** The ids of the catalogs that have child catalogs, each followed by '|'. */
    public StringBuffer getCatalogsWithChildren() throws SQLException
    {
        // A catalog counts as having children when its CHILD_CATALOG_IDS attribute has a non-null
        // value, and DISTINCT lists each such catalog once. For catalogs 4 and 9 the result is
        // "4|9|", with a trailing bar.
        ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT cna_container_id FROM tctg_cna_container_attribute WHERE cna_container_type"
            + " = 'CATALOG' AND cna_name = ? AND cna_value IS NOT NULL", new Object[] { CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db });
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rows.size(); i++)
        {
            sb.append(((Object[]) rows.get(i))[0]).append('|');
        }
        return sb;
    }

    /** The catalog the request names (catalog_id); null when none. */
    public ICatalog getSelectedCatalog() throws AustinException
    {
        int id = getIntParameter("catalog_id", -1);
        // Without a catalog_id parameter the id is -1, which gives null without any lookup.
        return (id == -1) ? null : ctx.getCatalogMgr().getCatalogById(id);
    }

    /** The result of the action posted, then the catalogs. */
    public void display() throws Exception
    {
        // message is set only by saveDefaultView, which the constructor runs.
        if (message != null)
        {
            out.print(message);
        }
        super.display();
    }
}
