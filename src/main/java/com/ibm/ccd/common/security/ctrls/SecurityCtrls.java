package com.ibm.ccd.common.security.ctrls;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;

/**
 * Drop downs of the security objects a form picks: the access control groups the user may use and
 * the users of the company.
 */
public class SecurityCtrls
{
    /** A drop down of the access control groups the user may use, with selectedId chosen. */
    public static SelectIdCtrl newDropDownObgs(AustinContext ctx, String name, int selectedId) throws SQLException
    {
        GenSecObgObjectGroup[] groups = ctx.getSecurityContext().getUsableObjectGroups(-1);
        String[] labels = new String[groups.length];
        int[] ids = new int[groups.length];
        for (int i = 0; i < groups.length; i++)
        {
            labels[i] = groups[i].getName();
            ids[i] = groups[i].getId();
        }
        // Labels and ids run in parallel, in the order the groups came back.
        return new SelectIdCtrl(ctx, name, labels, ids, selectedId);
    }

    /** A drop down of the users of the company the user works on, by user name, with selectedId chosen. */
    public static SelectIdCtrl newDropDownUsers(AustinContext ctx, String name, int selectedId) throws SQLException
    {
        // Only users of ctx.getCompanyId() are listed. Sorting by user name fixes the order of the
        // labels and ids.
        ArrayList rows = ctx.getDBContext().query("SELECT scu_id, scu_username FROM tsec_scu_user WHERE scu_company_id = ?"
            + " ORDER BY scu_username", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        String[] labels = new String[rows.size()];
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            ids[i] = ((Number) r[0]).intValue();
            labels[i] = (String) r[1];
        }
        return new SelectIdCtrl(ctx, name, labels, ids, selectedId);
    }
}
