/*
 * Lists which roles have access privileges to which catalogs, or to which hierarchies on the
 * hierarchy page, with the attribute collections each role holds there. The page id fixes the mode
 * in the constructor, and every later step follows it: parameter names, headers, container lookups
 * and which edit and delete actions are built. A posted delete runs in the constructor, before
 * loadRows reads the privileges, so the list drawn already reflects it.
 */
package com.ibm.ccd.console.security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.DeleteCtgAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.DeleteCtrAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.EditCtgAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.EditCtrAccessPrvWA;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * The access privileges of roles to the catalogs (page ctg_access_console) or to the hierarchies
 * (ctr_access_console) of the company: one row per container and role, with the attribute
 * collections the role's users may see (V) or edit (E) there, and buttons to edit or delete the
 * privileges. A delete (doit delete_access) is done as the console is made.
 */
public class CatalogAccessConsole extends AbstractConsole
{
    /**
     * True on every page except the hierarchy access console.
     */
    private final boolean catalogs;

    public CatalogAccessConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId) throws Exception
    {
        super(ctx, request, out, pageId);
        catalogs = pageId != ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE;
        // Both pages are checked against the catalog delete action's doit value; the container
        // parameter name depends on the mode.
        if (DeleteCtgAccessPrvWA.DOIT.equals(request.getParameter("doit")))
        {
            delete(getIntParameter(catalogs ? "catalogid" : "category_tree_id", -1), getIntParameter("roleid", -1));
        }
    }

    private void delete(int containerId, int roleId) throws Exception
    {
        // When the catalog or hierarchy is not found, nothing is written.
        IContainer container = catalogs ? (IContainer) ctx.getCatalogMgr().getCatalogById(containerId)
            : ctx.getCatalogMgr().getCategoryTreeById(containerId);
        if (container == null)
        {
            return;
        }
        ctx.getDBContext().useTransaction();
        try
        {
            // The privilege for this container and role is written by toDB(1), with null and false
            // passed for the other constructor arguments.
            new CtgAccessPrv(ctx, container, roleId, null, false).toDB(1);
            ctx.getDBContext().commit();
        }
        finally
        {
            // The rollback in finally runs on every path: after the commit when the write
            // succeeds, and undoing the write when toDB or the commit throws.
            ctx.getDBContext().rollback();
        }
    }

    protected String[] getHeaders()
    {
        // The two blank headers sit above the edit and delete buttons.
        return new String[] { ctx.getMessage(catalogs ? ResourceList.GENERAL_INFO_CATALOG : ResourceList.GENERAL_INFO_HIERARCHY),
            ctx.getMessage(ResourceList.GENERAL_INFO_ROLE), ctx.getMessage(ResourceList.ATTRIBUTE_INFO_ATTRIBUTE_COLLECTION), "", "" };
    }

    protected ArrayList loadRows() throws Exception
    {
        String type = catalogs ? ContainerTypeEnum.CATALOG_ENUM.db : ContainerTypeEnum.CATEGORY_TREE_ENUM.db;
        // Each pair holds the role id [0], role name [1], container id [2] and container name [3];
        // the ids are parsed as integers below.
        String[][] pairs = CtgAccessPrv.getRolesAndContainers(ctx, type);
        AttrGroupDataGatherer groups = new AttrGroupDataGatherer(ctx);
        ArrayList rows = new ArrayList();
        for (int i = 0; i < pairs.length; i++)
        {
            int roleId = Integer.parseInt(pairs[i][0]);
            int containerId = Integer.parseInt(pairs[i][2]);
            IContainer container = catalogs ? (IContainer) ctx.getCatalogMgr().getCatalogById(containerId)
                : ctx.getCatalogMgr().getCategoryTreeById(containerId);
            // Containers that can no longer be found are left out of the list.
            if (container == null)
            {
                continue;
            }
            // Sorting the collection names without regard to case lists them alphabetically; two
            // names that differ only in case share one entry, and the later one wins.
            TreeMap names = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            Map held = ctx.getCtgViewMgr().getCAPByCtgRole(container, roleId).getHmAttrGroupHolder();
            for (Iterator it = held.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                String name = name(groups, ((ViewNodeHolder) e.getKey()).getAttrGroupId());
                // Each entry is the escaped group name with its value in brackets, for example
                // "Prices (E)".
                names.put(name, StringUtils.escapeForHTML(name) + " (" + e.getValue() + ")");
            }
            StringBuffer list = new StringBuffer();
            for (Iterator it = names.values().iterator(); it.hasNext();)
            {
                // The entries are joined with <br>, with none after the last one.
                list.append(it.next()).append(it.hasNext() ? "<br>" : "");
            }
            String edit = catalogs ? new EditCtgAccessPrvWA(ctx, containerId, roleId, pairs[i][1]).getSubmit(true)
                : new EditCtrAccessPrvWA(ctx, containerId, roleId, pairs[i][1]).getSubmit(true);
            String delete = catalogs ? new DeleteCtgAccessPrvWA(ctx, containerId, roleId).getSubmit(true)
                : new DeleteCtrAccessPrvWA(ctx, containerId, roleId).getSubmit(true);
            rows.add(new String[] { StringUtils.escapeForHTML(pairs[i][3]), StringUtils.escapeForHTML(pairs[i][1]), list.toString(),
                edit, delete });
        }
        return rows;
    }

    private static String name(AttrGroupDataGatherer groups, int id) throws AustinException
    {
        String name = groups.getNameById(id);
        // A group with no known name shows its id instead; for example, 42 becomes "42".
        return (name == null) ? String.valueOf(id) : name;
    }
}
