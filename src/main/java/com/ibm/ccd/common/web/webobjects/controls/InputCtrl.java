package com.ibm.ccd.common.web.webobjects.controls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.validators.IInputValidator;

/**
 * A control of an HTML form: its request parameter name, its value, the checks that run on it in
 * the browser and the scripts its events run. toString() is its HTML. Event numbers: 0 change,
 * 1 double click, 2 the control's own action (e.g. an expression picked), 3 click.
 */
public abstract class InputCtrl
{
    public static final int ONCHANGE = 0;
    public static final int ONDBLCLICK = 1;
    public static final int ONACTION = 2;
    public static final int ONCLICK = 3;

    /**
     * Indexed by event number; ONACTION is also written as onchange, so its scripts join those of
     * ONCHANGE in one attribute.
     */
    private static final String[] EVENT_ATTRIBUTES = { "onchange", "ondblclick", "onchange", "onclick" };

    protected final AustinContext ctx;
    protected final String name;
    protected String value;
    protected boolean disabled = false;
    protected Form form;
    private final ArrayList validators = new ArrayList();
    private final HashMap handlers = new HashMap();
    private final StringBuffer extraAttributes = new StringBuffer();

    protected InputCtrl(AustinContext ctx, String name, String value)
    {
        this.ctx = ctx;
        this.name = name;
        // value is never null; a null value becomes "".
        this.value = (value == null) ? "" : value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = (value == null) ? "" : value;
    }

    /** Sets the value from its first text (a control with several values takes them all). */
    public void init(String[] values)
    {
        if (values != null && values.length > 0)
        {
            // Only the first value is kept; controls that hold several values override init.
            setValue(values[0]);
        }
    }

    /** Takes the value the request posted for the control; one not posted keeps its value. */
    public void populate(HttpServletRequest request)
    {
        String[] values = request.getParameterValues(name);
        // A parameter missing from the request leaves the value unchanged, while an empty one sets
        // it to "".
        if (values != null)
        {
            init(values);
        }
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public void setForm(Form form)
    {
        this.form = form;
    }

    public void addValidator(IInputValidator validator)
    {
        validators.add(validator);
    }

    public ArrayList getValidators()
    {
        return validators;
    }

    public void addJSEventHandler(int event, String script)
    {
        addJSEventHandler(event, new JSEventHandler(script));
    }

    public void addJSEventHandler(int event, JSEventHandler handler)
    {
        Integer key = Integer.valueOf(event);
        ArrayList list = (ArrayList) handlers.get(key);
        if (list == null)
        {
            list = new ArrayList();
            handlers.put(key, list);
        }
        // The handlers of an event run in the order they were added.
        list.add(handler);
    }

    /** Adds attribute text (e.g. " onchange=f(this)") to the control's tag. */
    public void setJs(int kind, String attributes)
    {
        // Each call appends; the text is trimmed and led by exactly one space.
        extraAttributes.append(' ').append(attributes.trim());
    }

    /** The id of the control's element in the page. */
    protected String getElementId()
    {
        return name;
    }

    /** A script expression for the control's element (holds no single quote). */
    public String getJSHandle()
    {
        // Quotes and backslashes are removed from the id, so the expression can be placed inside
        // script strings.
        return "document.getElementById(\"" + getElementId().replaceAll("['\"\\\\]", "") + "\")";
    }

    /** The scripts of one event, joined. */
    protected String getHandlerScript(int event)
    {
        ArrayList list = (ArrayList) handlers.get(Integer.valueOf(event));
        if (list == null)
        {
            // An event with no handlers gives an empty script.
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++)
        {
            sb.append(((JSEventHandler) list.get(i)).getJavaScript());
        }
        return sb.toString();
    }

    /** The common attributes of the control's tag: name, id, disabled, event scripts. */
    protected String getCommonAttributes()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" name=\"").append(StringUtils.escapeForHTML(name)).append("\" id=\"")
            .append(StringUtils.escapeForHTML(getElementId())).append('"');
        if (disabled)
        {
            sb.append(" disabled");
        }
        // Scripts of events that share an attribute are joined, since a tag may carry each
        // attribute only once.
        HashMap byAttribute = new HashMap();
        for (Iterator i = handlers.keySet().iterator(); i.hasNext();)
        {
            int event = ((Integer) i.next()).intValue();
            // Event numbers outside 0 to 3 fall back to onchange.
            String attr = (event >= 0 && event < EVENT_ATTRIBUTES.length) ? EVENT_ATTRIBUTES[event] : "onchange";
            String before = (String) byAttribute.get(attr);
            byAttribute.put(attr, ((before == null) ? "" : before) + getHandlerScript(event));
        }
        for (Iterator i = byAttribute.keySet().iterator(); i.hasNext();)
        {
            String attr = (String) i.next();
            // The map is a HashMap, so the event attributes may come in any order.
            sb.append(' ').append(attr).append("=\"").append(StringUtils.escapeForHTML((String) byAttribute.get(attr))).append('"');
        }
        // The extra attributes always come after the event attributes.
        sb.append(extraAttributes);
        return sb.toString();
    }

    /** The control's HTML. */
    public abstract String toString();
}
