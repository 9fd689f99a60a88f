/*
 * Lists the company's access control groups, one row per group: a name link that opens the group,
 * its description, the object types it covers and the roles that hold actions in it. loadRows runs
 * one query per group for the types and one call per group for the roles.
 */
package com.ibm.ccd.console.security;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.generate.GenLocale;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.console.interfaces.AbstractConsole;

/**
 * The access control group console (access_control_group_console.jsp): the groups of the company
 * the user works on, each with its name opening it on edit_access_control_group.jsp (through the
 * page's submitObgForm), its description, the object types it is for and the roles that hold
 * actions in it.
 */
public class ACGConsole extends AbstractConsole
{
    public ACGConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    public String getTitle()
    {
        return ctx.getMessage(ResourceList.ACG_INFO_ACCESS_CONTROL_GROUP_CONSOLE);
    }

    protected String[] getHeaders()
    {
        return new String[] { ctx.getMessage(ResourceList.ACG_INFO_NAME), ctx.getMessage(ResourceList.ACG_INFO_DESCRIPTION),
            ctx.getMessage(ResourceList.ENVEXPIMP_INFO_OBJECT_TYPE), ctx.getMessage(ResourceList.ACG_INFO_ROLE) };
    }

    protected boolean[] getSortColumns()
    {
        // Only name and description can be sorted; the type and role cells are lists built per
        // row.
        return new boolean[] { true, true, false, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        int companyId = ctx.getCompanyId();
        int defaultId = ctx.getSecurityContext().getDefaultObjectGroupId();
        GenSecObgObjectGroup[] groups = GenSecObgObjectGroupTable.getByCompany(ctx, companyId);
        ArrayList rows = new ArrayList();
        for (int i = 0; i < groups.length; i++)
        {
            StringBuffer types = new StringBuffer();
            // The company's default group shows "*" instead of its types, and no type query is run
            // for it.
            if (groups[i].getId() == defaultId)
            {
                types.append("*");
            }
            else
            {
                // Type names come back in alphabetical order; each one is turned into a message
                // key by GenLocale, localised, and the results are joined with ", ".
                ArrayList t = ctx.getDBContext().query("SELECT t.obt_name FROM tsec_obt_object_type t, tsec_ogt_obg_object_type g"
                    + " WHERE g.ogt_obt_id = t.obt_id AND g.ogt_obg_id = ? ORDER BY t.obt_name",
                    new Object[] { Integer.valueOf(groups[i].getId()) });
                for (int j = 0; j < t.size(); j++)
                {
                    types.append(j > 0 ? ", " : "").append(ctx.getMessage(ResourceList.getId(
                        GenLocale.getObjectTypeNameMsg((String) ((Object[]) t.get(j))[0]))));
                }
            }
            String[][] roles = QueryExec.getOrmByObgId(ctx, groups[i].getId(), companyId);
            StringBuffer names = new StringBuffer();
            for (int j = 0; j < roles.length; j++)
            {
                // Element [1] of each role row is the name shown; the names are escaped and joined
                // with ", ".
                names.append(j > 0 ? ", " : "").append(StringUtils.escapeForHTML(roles[j][1]));
            }
            rows.add(new String[] {
                "<a href=\"#\" onclick=\"submitObgForm('', '" + groups[i].getId() + "'); return false;\">"
                    + StringUtils.escapeForHTML(groups[i].getName()) + "</a>",
                StringUtils.escapeForHTML(groups[i].getDescription()),
                types.toString(),
                names.toString() });
        }
        return rows;
    }
}
