/*
 * Offers only the event types of EventXML whose group matches the name held by the group bean. The
 * index of the picked type is stored as a string in the type bean, the same field
 * SelectEventConditions reads to choose its parameters.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.EventGroupBean;
import com.ibm.ccd.common.austinBeans.EventTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks an event type of the group picked before, kept in the type
 * bean as its event id.
 */
public class SelectEventType extends AbstractSelectBean
{
    private final EventTypeBean bean;
    private final EventGroupBean group;

    public SelectEventType(AustinContext ctx, EventTypeBean bean, EventGroupBean group, String type)
    {
        super(ctx, type);
        this.bean = bean;
        this.group = group;
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        for (int i = 0; i < EventXML.eventName.length; i++)
        {
            // Types are matched by group name, so the list follows whatever group the group bean
            // holds when the options are built; each value is an index into EventXML's parallel
            // arrays, e.g. the fourth type posts '3'.
            if (EventXML.eventGroup[i].equals(group.getName()))
            {
                values.add(String.valueOf(i));
                labels.add(ctx.getMessage(ResourceList.getId(EventXML.eventDesc[i])));
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    protected void choose(String value, String label)
    {
        bean.eventTypeId = value;
    }

    protected String chosenValue()
    {
        return bean.eventTypeId;
    }

    public String getSelection()
    {
        int id = StringUtils.checkInt(bean.eventTypeId, -1);
        // A missing or non-numeric id becomes -1 and shows as an empty text.
        return id < 0 ? "" : StringUtils.escapeForHTML(ctx.getMessage(ResourceList.getId(EventXML.eventDesc[id])));
    }
}
