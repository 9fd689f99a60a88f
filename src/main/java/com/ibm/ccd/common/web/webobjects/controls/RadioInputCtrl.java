package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;

/**
 * One radio button of a group (the buttons of a group share the name); checked when the request
 * posted its value.
 */
public class RadioInputCtrl extends CheckboxInputCtrl
{
    public RadioInputCtrl(AustinContext ctx, String name, String value, boolean checked)
    {
        super(ctx, name, value, checked);
    }

    protected String getType()
    {
        // Only the type differs; populate and the ids (name_value) come from CheckboxInputCtrl.
        return "radio";
    }
}
