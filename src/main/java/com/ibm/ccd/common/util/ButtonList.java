package com.ibm.ccd.common.util;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * The buttons of a page, drawn in one row in the order added.
 */
public class ButtonList
{
    /**
     * Non-breaking spaces, so the gap keeps its width.
     */
    private static final String SPACE = "&nbsp;&nbsp;&nbsp;";

    private final ArrayList buttons = new ArrayList();

    private final StringBuffer after = new StringBuffer();

    /** Adds a button's HTML. */
    public void addButton(String button)
    {
        // Null or empty HTML is ignored, so callers may pass a button that drew nothing.
        if (button != null && button.length() > 0)
        {
            buttons.add(button);
        }
    }

    /** Puts a button's HTML before the others. */
    public void addFirstButton(String button)
    {
        if (button != null && button.length() > 0)
        {
            buttons.add(0, button);
        }
    }

    /** Adds the button back to the page the user came from, when there is one. */
    public void addButton(AustinContext ctx, BackLink backLink)
    {
        if (backLink != null)
        {
            addButton(backLink.displayBackButton(ctx));
        }
    }

    /** A gap between the buttons before and after. */
    public void addSpace()
    {
        // The gap is a cell of its own and counts in size().
        buttons.add(SPACE);
    }

    /** Forms or scripts the buttons run, drawn after the row (each once). */
    public void addFormOrJsAfterButtons(String formOrJs)
    {
        // The check is by text: a form or script already added, or contained in one already added,
        // is skipped.
        if (formOrJs != null && after.indexOf(formOrJs) < 0)
        {
            after.append(formOrJs);
        }
    }

    public int size()
    {
        return buttons.size();
    }

    /** The row of buttons as HTML (empty without buttons). */
    public String display()
    {
        if (buttons.isEmpty())
        {
            // Without buttons, the forms and scripts are still drawn, with no table.
            return after.toString();
        }
        StringBuffer sb = new StringBuffer("<table class=\"buttonList\" border=0 cellspacing=0 cellpadding=2><tr>");
        for (int i = 0; i < buttons.size(); i++)
        {
            sb.append("<td nowrap>").append(buttons.get(i)).append("</td>");
        }
        return sb.append("</tr></table>").append(after).toString();
    }

    public String toString()
    {
        return display();
    }
}
