package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks the access control group of a new object, kept in the group
 * bean. Offered are the groups of the company the user works on that are for the object type
 * (the default group is for all) and that the user may use: an administrator all, others the
 * default group and the groups where one of their roles holds an action.
 */
public class SelectObjectGroup extends AbstractSelectBean
{
    private final ObjectGroupBean bean;
    private final ObjectTypeBean typeBean;

    public SelectObjectGroup(AustinContext ctx, ObjectGroupBean bean, ObjectTypeBean typeBean)
    {
        super(ctx, ctx.getMessage(ResourceList.WORKFLOW_INFO_ACCESS_CONTROL_GROUP));
        this.bean = bean;
        this.typeBean = typeBean;
    }

    protected String[][] getOptions()
    {
        try
        {
            // A missing type bean, or no type picked yet, passes -1 as the type id.
            int typeId = (typeBean == null || typeBean.getBean() == null) ? -1 : typeBean.getBean().getId();
            GenSecObgObjectGroup[] groups = ctx.getSecurityContext().getUsableObjectGroups(typeId);
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            for (int i = 0; i < groups.length; i++)
            {
                // Group ids are the option values; choose parses them back with Integer.parseInt.
                values.add(String.valueOf(groups[i].getId()));
                labels.add(groups[i].getName());
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the access control groups", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The group is read again from the table by id. The label is not used. A value that is
            // not a number throws NumberFormatException.
            bean.setBean(GenSecObgObjectGroupTable.getById(ctx, Integer.parseInt(value)));
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the access control group " + value, e);
        }
    }

    protected String chosenValue()
    {
        // Needs a group already in the bean. Neither this nor getSelection checks for null.
        return String.valueOf(bean.getBean().getId());
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getBean().getName());
    }
}
