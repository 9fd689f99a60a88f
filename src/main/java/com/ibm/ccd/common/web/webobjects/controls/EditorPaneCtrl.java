package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A titled text area for editing a script or other long text.
 */
public class EditorPaneCtrl extends InputCtrl
{
    /**
     * Ten rows are shown unless setRows changes it.
     */
    private int rows = 10;
    private String title = null;

    public EditorPaneCtrl(AustinContext ctx, String name, String value)
    {
        super(ctx, name, value);
    }

    public void setRows(int rows)
    {
        this.rows = rows;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /** A script statement that puts the value of a script expression into the pane. */
    public String setValueExp(String expression)
    {
        // The expression is inserted as it is, so it must be a valid script expression; for
        // example, "'x'" sets the text to x.
        return getJSHandle() + ".value = " + expression + ";";
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        if (title != null)
        {
            sb.append("<div class=\"editorTitle\"><b>").append(title).append("</b></div>");
        }
        // wrap=off keeps long lines unbroken; the value is escaped so markup in it shows as text.
        sb.append("<textarea class=\"form\"").append(getCommonAttributes()).append(" rows=").append(rows)
            .append(" style=\"width:100%\" wrap=off>").append(StringUtils.escapeForHTML(value)).append("</textarea>");
        return sb.toString();
    }
}
