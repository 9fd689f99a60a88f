/*
 * A check box control whose checked state is rebuilt from each posted request and written out as a
 * checked attribute, with its value added to its element id so that boxes sharing a name stay
 * apart.
 */
package com.ibm.ccd.common.web.webobjects.controls;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A check box; posted (with its value) only while checked.
 */
public class CheckboxInputCtrl extends InputCtrl
{
    protected boolean checked;

    public CheckboxInputCtrl(AustinContext ctx, String name, String value, boolean checked)
    {
        super(ctx, name, value);
        this.checked = checked;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    /** Checked when the request posted the box's value. */
    public void populate(HttpServletRequest request)
    {
        String[] values = request.getParameterValues(name);
        // The state is reset first because the request leaves out an unchecked box entirely, so a
        // missing parameter must mean unchecked.
        checked = false;
        for (int i = 0; values != null && i < values.length; i++)
        {
            // Several boxes can share a name: if a and b are posted, the box with value b is
            // checked and a box with value c is not.
            checked |= value.equals(values[i]);
        }
    }

    protected String getElementId()
    {
        // For example, name roles and value admin give the id roles_admin.
        return name + "_" + value;
    }

    protected String getType()
    {
        return "checkbox";
    }

    public String toString()
    {
        return "<input type=" + getType() + getCommonAttributes() + " value=\"" + StringUtils.escapeForHTML(value) + "\""
            + (checked ? " checked" : "") + ">";
    }
}
