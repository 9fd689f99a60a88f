/*
 * Builds and reads one text field per parameter of the event type held by the type bean, and
 * stores the result as an encoded condition on the conditions bean. params maps the type id to its
 * parameter names. getInput decodes the stored condition to prefill the fields, select reads every
 * field back and encodes them again, and getSelection renders the condition through Alerts. Both
 * the form and the values taken follow from the type bean's id, so it must be set before this step
 * is shown.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.EventConditionsBean;
import com.ibm.ccd.common.austinBeans.EventTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user gives the condition of an alert: a value for any of the values
 * the event type picked before carries (a field each, VALUE_name); the fields left empty are not
 * compared, so with none filled every event of the type raises the alert.
 */
public class SelectEventConditions extends AbstractSelectBean
{
    private final EventConditionsBean bean;
    private final EventTypeBean eventType;

    public SelectEventConditions(AustinContext ctx, EventConditionsBean bean, EventTypeBean eventType, String type)
    {
        super(ctx, type);
        this.bean = bean;
        this.eventType = eventType;
    }

    private String[] params()
    {
        // An id that is missing, not a number or outside EventXML.eventParams gives no parameters
        // instead of an exception; e.g. id '-1', or an id equal to the array length, both give an
        // empty array.
        int id = StringUtils.checkInt(eventType.eventTypeId, -1);
        return (id < 0 || id >= EventXML.eventParams.length) ? new String[0] : EventXML.eventParams[id];
    }

    public String getInput()
    {
        String[] params = params();
        if (params.length == 0)
        {
            // With no parameters there is nothing to fill in, so a message replaces the form, and
            // select then encodes an empty condition.
            return ctx.getMessage(ResourceList.getId("ALERTS_INFO_EVERY_EVENT_OF_THE_TYPE"));
        }
        HashMap current = com.ibm.ccd.common.austinBeans.DataSourceBean.decode(bean.cond);
        StringBuffer sb = new StringBuffer("<table border=0 cellspacing=0 cellpadding=2>");
        for (int i = 0; i < params.length; i++)
        {
            // A parameter absent from the stored condition starts with an empty field.
            String value = (String) current.get(params[i]);
            // Each field is named VALUE, then '_', then the parameter name, which is exactly the
            // name select reads back; the label key is built from the upper-cased parameter name.
            sb.append("<tr><td>").append(StringUtils.escapeForHTML(ctx.getMessage(ResourceList.getId(
                "EVENTS_INFO_PARAM_" + params[i].toUpperCase())))).append("</td><td><input class=\"form\" type=text name=\"")
                .append(VALUE).append('_').append(params[i]).append("\" size=40 value=\"")
                .append(StringUtils.escapeForHTML(value == null ? "" : value)).append("\"></td></tr>");
        }
        return sb.append("</table>").toString();
    }

    public String getSelection()
    {
        return Alerts.displayCondition(ctx, bean.cond);
    }

    public boolean select(HttpServletRequest request)
    {
        String[] params = params();
        String[] values = new String[params.length];
        for (int i = 0; i < params.length; i++)
        {
            // An absent field counts as an empty string, so select returns true in every case and
            // passes every parameter, filled or not, to the encoder in order.
            values[i] = StringUtils.checkString(request.getParameter(VALUE + "_" + params[i]), "").trim();
        }
        bean.cond = Alerts.encode(params, values);
        setError(null);
        return true;
    }
}
