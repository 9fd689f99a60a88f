package com.ibm.ccd.content.controls;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.content.common.CatalogMgr;

/**
 * Drop-downs of the company's catalogs and hierarchies.
 */
public class CatalogCtrls
{
    /** The company's hierarchies the user may see, by name, the one of the id chosen; the value is the hierarchy's id. */
    public static SelectInputCtrl newDropDownCategoryTrees(AustinContext ctx, String name, int selectedId) throws SQLException
    {
        ArrayList groups = ctx.getSecurityContext().getObjectGroupsWithObjectAction(ObjectActionInfo.Hierarchy__list);
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < groups.size(); i++)
        {
            // The group ids joined by commas, e.g. groups 3 and 7 give "3,7"; no groups give "".
            ids.append(i == 0 ? "" : ",").append(groups.get(i));
        }
        String[][] trees = CatalogMgr.getHierarchiesAccessible(ctx, ctx.getCompanyId(), ids.toString(), ctx.getSecurityContext().isAdmin());
        String[] labels = new String[trees.length];
        String[] values = new String[trees.length];
        for (int i = 0; i < trees.length; i++)
        {
            // Column 0 of a row is the hierarchy's id, column 2 its name.
            values[i] = trees[i][0];
            labels[i] = trees[i][2];
        }
        SelectInputCtrl ctrl = new SelectInputCtrl(ctx, name, labels, values);
        // The id becomes a string to match the option values.
        ctrl.setValue(String.valueOf(selectedId));
        return ctrl;
    }
}
