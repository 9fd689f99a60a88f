package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DbEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * What the steps of a wizard share: title, button label, error, and the HTML of a choice from a
 * list. A step's controls post the parameter VALUE.
 */
public abstract class AbstractSelectBean implements ISelectBean
{
    /** The parameter a step's control posts. */
    public static final String VALUE = "sbm_value";

    protected final AustinContext ctx;
    private String title;
    private String error = null;
    private Object buttonText = null;

    protected AbstractSelectBean(AustinContext ctx, String title)
    {
        this.ctx = ctx;
        // A null title becomes "", which getSelectBeanString relies on.
        this.title = (title == null) ? "" : title;
    }

    public String getTitle()
    {
        return title;
    }

    protected void setTitle(String title)
    {
        this.title = title;
    }

    /** "sel_" and the step's kind and title. */
    public String getSelectBeanString()
    {
        // For class a.b.DateBean titled "Start date" this gives "sel_DateBean_Start_date". Every
        // character but an ASCII letter or digit turns into "_".
        return "sel_" + getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "_"
            + title.replaceAll("[^A-Za-z0-9]", "_");
    }

    public String getError()
    {
        return error;
    }

    protected void setError(String error)
    {
        this.error = error;
    }

    public Object getButtonText()
    {
        return buttonText;
    }

    /** The label of the step's button. */
    public void setButtonText(Object buttonText)
    {
        this.buttonText = buttonText;
    }

    /**
     * The options of a step that picks one of a list: String[][] {values, labels}. A step that
     * picks from a list implements this with choose(), chosenValue() and getSelection().
     */
    protected String[][] getOptions()
    {
        // With these empty defaults getInput shows the none-selected message, and select always
        // fails.
        return new String[][] { new String[0], new String[0] };
    }

    /** The options of the constants: their db names, and the names shown. */
    protected String[][] options(DbEnum[] all)
    {
        String[][] o = new String[][] { new String[all.length], new String[all.length] };
        for (int i = 0; i < all.length; i++)
        {
            o[0][i] = all[i].db;
            // The db name is posted; the shown name is the localized one.
            o[1][i] = all[i].toString(ctx);
        }
        return o;
    }

    /** Keeps the option picked. */
    protected void choose(String value, String label)
    {
    }

    /** The value of the option picked, or null. */
    protected String chosenValue()
    {
        return null;
    }

    /** A drop down of getOptions(), the option picked selected. */
    public String getInput()
    {
        String[][] o = getOptions();
        // An empty list gives the message instead of an empty drop-down.
        if (o[0].length == 0)
        {
            return ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED);
        }
        return renderList(o[0], o[1], chosenValue());
    }

    /** Takes the option posted, when it is one of getOptions(). */
    public boolean select(HttpServletRequest request)
    {
        String[][] o = getOptions();
        // Only a value among the options is taken; a missing parameter gives -1.
        int i = indexOf(o[0], request.getParameter(VALUE));
        if (i < 0)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        // The label comes from the options, never from the post.
        choose(o[0][i], o[1][i]);
        // A successful pick clears an earlier error.
        setError(null);
        return true;
    }

    /** A drop down of the options (values[i] shown as labels[i]) with chosen selected. */
    protected String renderList(String[] values, String[] labels, String chosen)
    {
        StringBuffer sb = new StringBuffer("<select class=\"form\" name=\"" + VALUE + "\">");
        for (int i = 0; i < values.length; i++)
        {
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(values[i])).append('"')
                .append(values[i].equals(chosen) ? " selected" : "").append('>')
                .append(StringUtils.escapeForHTML(labels[i])).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    /** The index of value among values, or -1. */
    protected static int indexOf(String[] values, String value)
    {
        // A null value returns -1 without looking.
        for (int i = 0; value != null && i < values.length; i++)
        {
            if (values[i].equals(value))
            {
                return i;
            }
        }
        return -1;
    }
}
