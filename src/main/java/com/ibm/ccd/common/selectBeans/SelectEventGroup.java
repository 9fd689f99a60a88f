/*
 * Presents the event groups of EventXML as a choice whose value is the group's array index and
 * whose label is its localized name. choose hands the picked index to the bean's getById.
 * chosenValue and getSelection read the bean's groupId back.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.EventGroupBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks an event group (of EventXML), kept in the group bean.
 */
public class SelectEventGroup extends AbstractSelectBean
{
    private final EventGroupBean bean;

    public SelectEventGroup(AustinContext ctx, EventGroupBean bean, String type)
    {
        super(ctx, type);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // Row 0 holds the values and row 1 the labels, in the same order; e.g. the group at index
        // 2 is posted as '2'.
        String[][] o = new String[][] { new String[EventXML.groups.length], new String[EventXML.groups.length] };
        for (int i = 0; i < EventXML.groups.length; i++)
        {
            o[0][i] = String.valueOf(i);
            o[1][i] = ctx.getMessage(ResourceList.getId(EventXML.groupsIndex[i]));
        }
        return o;
    }

    protected void choose(String value, String label)
    {
        bean.getById(value, ctx);
    }

    protected String chosenValue()
    {
        return String.valueOf(bean.groupId);
    }

    public String getSelection()
    {
        // A negative groupId shows as empty.
        return bean.groupId < 0 ? "" : StringUtils.escapeForHTML(ctx.getMessage(ResourceList.getId(EventXML.groupsIndex[bean.groupId])));
    }
}
