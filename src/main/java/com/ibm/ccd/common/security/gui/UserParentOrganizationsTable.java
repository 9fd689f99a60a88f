package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * The organizations part of the user form: the categories of organization hierarchies the user
 * belongs to, by their paths (a new user: the organization he is made in).
 */
public class UserParentOrganizationsTable
{
    /** The user's organizations; versionId is kept for the callers' sake. */
    public String getHtml(HttpServletRequest request, AustinContext ctx, int subMenu, int userId, int versionId)
        throws SQLException, AustinException
    {
        // Each row is { treeId, categoryId }, in the order path takes them.
        int[][] orgs = GenSecScuUserTable.getOrganizations(ctx, userId);
        TableBean table = table(request, ctx, subMenu);
        for (int i = 0; i < orgs.length; i++)
        {
            table.addRow(new String[] { path(ctx, orgs[i][0], orgs[i][1]) });
        }
        return table.displayTable();
    }

    /** The organization a new user is made in. */
    public String getHtmlforNewUser(HttpServletRequest request, AustinContext ctx, int subMenu, int organizationId, int treeId)
        throws AustinException
    {
        TableBean table = table(request, ctx, subMenu);
        // treeId comes first here, matching path's parameters.
        table.addRow(new String[] { path(ctx, treeId, organizationId) });
        return table.displayTable();
    }

    private static TableBean table(HttpServletRequest request, AustinContext ctx, int subMenu)
    {
        return new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_ORGANIZATION), 1, null, null, "");
    }

    /** The path of the category (hierarchy name/.../category); its id when it is gone. */
    static String path(AustinContext ctx, int treeId, int categoryId) throws AustinException
    {
        ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(treeId);
        // A missing tree or category yields the bare category id instead of a path.
        ICategory c = (tree == null) ? null : tree.getCategory(categoryId);
        if (c == null)
        {
            return String.valueOf(categoryId);
        }
        // Names are escaped one by one and joined with "/". Sales under East under Org gives
        // "Org/East/Sales", and a "/" inside a name cannot be told apart from a separator.
        StringBuffer path = new StringBuffer(StringUtils.escapeForHTML(c.getName()));
        for (ICategory p = c.getParent(); p != null; p = p.getParent())
        {
            path.insert(0, StringUtils.escapeForHTML(p.getName()) + "/");
        }
        return path.toString();
    }
}
