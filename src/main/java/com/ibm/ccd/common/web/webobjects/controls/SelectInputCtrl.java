package com.ibm.ccd.common.web.webobjects.controls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;

import com.ibm.icu.text.Collator;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.globalization.SortingHelper;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A drop down or list box of options (label and value each). Style 1 is a drop down, style 2 a
 * list box in which several options can be chosen. Options can be sorted on their labels; an
 * empty "none" option or a first option with a prompt (the select string) can lead the list; a
 * list without options shows a message instead.
 */
public class SelectInputCtrl extends InputCtrl
{
    public static final int STYLE_DROPDOWN = 1;
    public static final int STYLE_LIST = 2;

    protected String[] labels = new String[0];
    protected String[] values = new String[0];
    /**
     * Holds the chosen values; an option is shown selected when its value is in this set, so
     * options with equal values are all selected together.
     */
    protected HashSet selected = new HashSet();
    private boolean sorted = false;
    private int style = STYLE_DROPDOWN;
    private int size = 1;
    private String width = null;
    private boolean noneOptionIncluded = false;
    private String selectStr = null;
    private String selectStrValue = "";
    private boolean displayNoOptionsMessage = true;
    private String emptyMsg = null;
    /**
     * When null, the name serves as the element id.
     */
    private String id = null;
    private final StringBuffer properties = new StringBuffer();

    /** Options to be set by the subclass or setOptions. */
    protected SelectInputCtrl(AustinContext ctx, String name)
    {
        super(ctx, name, "");
    }

    /** Options whose labels are their values. */
    public SelectInputCtrl(AustinContext ctx, String name, String[] values)
    {
        this(ctx, name, values, values);
    }

    public SelectInputCtrl(AustinContext ctx, String name, String[] labels, String[] values)
    {
        super(ctx, name, "");
        setOptions(labels, values);
    }

    /** Options whose labels are their values; id is the element's id in the page. */
    public SelectInputCtrl(AustinContext ctx, String name, String[] values, String id)
    {
        this(ctx, name, values, values);
        this.id = id;
    }

    /** Options from lists of labels and values; sorted on the labels, several choosable. */
    public SelectInputCtrl(AustinContext ctx, String name, ArrayList labels, ArrayList values, boolean sorted, boolean multiple)
    {
        // Elements that are not strings throw when the lists are copied into String arrays.
        this(ctx, name, (String[]) labels.toArray(new String[0]), (String[]) values.toArray(new String[0]), sorted, multiple);
    }

    public SelectInputCtrl(AustinContext ctx, String name, String[] labels, String[] values, boolean sorted, boolean multiple)
    {
        this(ctx, name, labels, values);
        this.sorted = sorted;
        if (multiple)
        {
            // When multiple is false, the control stays the default drop down.
            style = STYLE_LIST;
        }
    }

    /** The options: labels[i] shows, values[i] is posted (a null array leaves no option). */
    public void setOptions(String[] labels, String[] values)
    {
        // Pairs beyond the shorter array are dropped and null entries become "", so labels and
        // values always have the same length.
        int n = (labels == null || values == null) ? 0 : Math.min(labels.length, values.length);
        this.labels = new String[n];
        this.values = new String[n];
        for (int i = 0; i < n; i++)
        {
            this.labels[i] = (labels[i] == null) ? "" : labels[i];
            this.values[i] = (values[i] == null) ? "" : values[i];
        }
    }

    public String[] getOptionValues()
    {
        // A copy is returned, so callers cannot change the options.
        return (String[]) values.clone();
    }

    /** The chosen values (in option order). */
    public String[] getSelectedValues()
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < values.length; i++)
        {
            if (selected.contains(values[i]))
            {
                list.add(values[i]);
            }
        }
        return (String[]) list.toArray(new String[0]);
    }

    public void setValue(String value)
    {
        super.setValue(value);
        selected = new HashSet();
        // Chooses only this value, replacing any earlier choice.
        selected.add(this.value);
    }

    /** Chooses the values. */
    public void init(String[] chosen)
    {
        // A null or empty array clears the choice but keeps the last value.
        selected = new HashSet();
        if (chosen != null && chosen.length > 0)
        {
            selected.addAll(Arrays.asList(chosen));
            // Calls super.setValue because this class's setValue would drop the other chosen
            // values.
            super.setValue(chosen[0]);
        }
    }

    public void setSorted(boolean sorted)
    {
        this.sorted = sorted;
    }

    /** 1 drop down, 2 list box with several choices. */
    public void setStyle(int style)
    {
        this.style = style;
    }

    /** The number of rows a list box shows. */
    public void setSize(int size)
    {
        this.size = size;
    }

    /** The width, as a style length ("300px"). */
    public void setWidth(String width)
    {
        // Whitespace is removed, so "300 px" gives "300px".
        this.width = (width == null) ? null : width.replaceAll("\\s", "");
    }

    /** An empty option leads the list. */
    public void setNoneOptionIncluded(boolean included)
    {
        this.noneOptionIncluded = included;
    }

    /** A first option with this prompt (posting the empty value, or the given default). */
    public void setSelectStr(String selectStr)
    {
        this.selectStr = selectStr;
    }

    protected void setSelectStrValue(String value)
    {
        this.selectStrValue = value;
    }

    public void setDisplayNoOptionsMessage(boolean display)
    {
        this.displayNoOptionsMessage = display;
    }

    /** The message shown when there is no option. */
    public void setEmptyMsg(String msg)
    {
        this.emptyMsg = msg;
    }

    /** An attribute of the select tag (e.g. onchange). */
    public void setProperty(String attribute, String value)
    {
        // The value is escaped for HTML; the attribute name is written as given.
        properties.append(' ').append(attribute).append("=\"").append(StringUtils.escapeForHTML(value)).append('"');
    }

    protected String getElementId()
    {
        return (id == null) ? super.getElementId() : id;
    }

    /** The options' indexes in the order shown. */
    protected Integer[] getOrder()
    {
        Integer[] order = new Integer[labels.length];
        for (int i = 0; i < order.length; i++)
        {
            order[i] = Integer.valueOf(i);
        }
        if (sorted)
        {
            // Labels are compared with the locale's collator rather than by character codes;
            // sorting indexes keeps each label paired with its value.
            final Collator c = SortingHelper.getCollator(ctx.getLocaleContext().getLocale());
            Arrays.sort(order, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    return c.compare(labels[((Integer) a).intValue()], labels[((Integer) b).intValue()]);
                }
            });
        }
        // When sorting is off, the options keep the order in which they were given.
        return order;
    }

    /** The option tags. */
    protected String getOptionsHTML()
    {
        StringBuffer sb = new StringBuffer();
        if (selectStr != null)
        {
            // The select string comes first, then the none option, then the options.
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(selectStrValue)).append("\">")
                .append(StringUtils.escapeForHTML(selectStr)).append("</option>");
        }
        if (noneOptionIncluded)
        {
            sb.append("<option value=\"\"></option>");
        }
        Integer[] order = getOrder();
        for (int k = 0; k < order.length; k++)
        {
            int i = order[k].intValue();
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(values[i])).append('"');
            // Options are marked selected by value; the prompt and the none option are never
            // marked.
            if (selected.contains(values[i]))
            {
                sb.append(" selected");
            }
            sb.append('>').append(StringUtils.escapeForHTML(labels[i])).append("</option>");
        }
        return sb.toString();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<select class=\"form\"").append(getCommonAttributes()).append(properties);
        if (style == STYLE_LIST)
        {
            // A list box always shows at least 2 rows.
            sb.append(" multiple size=").append(Math.max(size, 2));
        }
        else if (size > 1)
        {
            // A drop down gets a size attribute only above 1, since 1 is the default.
            sb.append(" size=").append(size);
        }
        if (width != null)
        {
            sb.append(" style=\"width:").append(StringUtils.escapeForHTML(width)).append('"');
        }
        sb.append('>').append(getOptionsHTML()).append("</select>");
        // The message needs both displayNoOptionsMessage and a message; the prompt and none option
        // do not count as options here.
        if (values.length == 0 && displayNoOptionsMessage && emptyMsg != null)
        {
            sb.append("<span class=\"emptyMsg\">").append(emptyMsg).append("</span>");
        }
        return sb.toString();
    }
}
