package com.ibm.ccd.common.web.webobjects;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;
import com.ibm.ccd.common.web.webobjects.validators.IInputValidator;

/**
 * The controls of one HTML form of a page (the page writes the form tag itself, with this name).
 * The form fills its controls from a posted request and writes the script that checks them in
 * the browser: a function check_&lt;name&gt;() that shows what is wrong and returns false, or
 * returns true.
 */
public class Form
{
    private final AustinContext ctx;
    private final String name;
    private final ArrayList ctrls = new ArrayList();

    public Form(AustinContext ctx, String name)
    {
        this.ctx = ctx;
        this.name = name;
    }

    /** A form holding the controls, filled from the request. */
    public Form(AustinContext ctx, HttpServletRequest request, String name, InputCtrl[] ctrls)
    {
        this(ctx, name);
        for (int i = 0; i < ctrls.length; i++)
        {
            addCtrl(ctrls[i]);
        }
        // All controls are added first, so every one of them gets its posted value.
        populateCtrls(request);
    }

    public String getName()
    {
        return name;
    }

    public void addCtrl(InputCtrl ctrl)
    {
        // Each control is told its form; a control added to a second form points at the last one.
        ctrl.setForm(this);
        ctrls.add(ctrl);
    }

    /** The form's controls, in the order added. */
    public ArrayList getCtrls()
    {
        // The list itself is returned, so changes made through it change the form.
        return ctrls;
    }

    /** Gives each control the value the request posted for it (controls not posted keep theirs). */
    public void populateCtrls(HttpServletRequest request)
    {
        for (int i = 0; i < ctrls.size(); i++)
        {
            ((InputCtrl) ctrls.get(i)).populate(request);
        }
    }

    /** The call that runs the form's checks: true when every control is valid. */
    public String getJSCheckFunction()
    {
        // Matches the function getJSValidationCode writes; for example, form "f1" gives
        // check_f1().
        return "check_" + name + "()";
    }

    /**
     * The script of the form's check function: each validator's function gives an error text
     * (empty when the value is fine); the texts are shown together and the check fails.
     */
    public String getJSValidationCode()
    {
        StringBuffer sb = new StringBuffer();
        // s gathers the error texts of all validators, so every problem shows in one alert.
        sb.append("function check_").append(name).append("()\n{\n    var s = '';\n");
        for (int i = 0; i < ctrls.size(); i++)
        {
            ArrayList validators = ((InputCtrl) ctrls.get(i)).getValidators();
            for (int j = 0; j < validators.size(); j++)
            {
                // Each validator writes a function expression, which is wrapped in parentheses and
                // called at once; the text it returns is appended to s.
                sb.append("    s += (");
                ((IInputValidator) validators.get(j)).render(sb);
                sb.append(")();\n");
            }
        }
        sb.append("    if (s != '')\n    {\n        alert(s);\n        return false;\n    }\n    return true;\n}\n");
        return sb.toString();
    }
}
