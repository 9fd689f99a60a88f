package com.ibm.ccd.common.web.webobjects;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;

/**
 * What check boxes showed when a page was drawn, posted back in one hidden field, so that the next
 * request can tell which boxes the user changed.
 */
public class ViewState
{
    /** The hidden field that carries the state. */
    public static final String PARAMETER = "view_state";

    private final ArrayList boxes = new ArrayList();

    public void add(CheckboxInputCtrl box)
    {
        boxes.add(box);
    }

    /** The hidden field: per box its name, value and whether it was checked. */
    public String getHiddenInput()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < boxes.size(); i++)
        {
            CheckboxInputCtrl box = (CheckboxInputCtrl) boxes.get(i);
            // For example, a checked box named "a,b" with value "1;2" gives a%2Cb,1%3B2,1; with
            // commas splitting fields and semicolons splitting boxes.
            sb.append(encode(box.getName())).append(',').append(encode(box.getValue())).append(',')
                .append(box.isChecked() ? '1' : '0').append(';');
        }
        return "<input type=hidden name=" + PARAMETER + " value=\"" + StringUtils.escapeForHTML(sb.toString()) + "\">";
    }

    /**
     * The boxes the user changed: each a String[] {name, value}; value is the box's value when it
     * is now checked, "" when it was unchecked.
     */
    public static List getChangedAttributes(HttpServletRequest request)
    {
        ArrayList changed = new ArrayList();
        // With no posted state, no box counts as changed.
        StringTokenizer st = new StringTokenizer(StringUtils.checkString(request.getParameter(PARAMETER), ""), ";");
        while (st.hasMoreTokens())
        {
            // Limit -1 keeps trailing empty fields; entries without exactly three fields are
            // skipped.
            String[] f = st.nextToken().split(",", -1);
            if (f.length != 3)
            {
                continue;
            }
            String name = decode(f[0]);
            String value = decode(f[1]);
            boolean was = f[2].equals("1");
            boolean now = false;
            // An unchecked box is not posted, so now stays false when no posted value matches.
            String[] posted = request.getParameterValues(name);
            for (int i = 0; posted != null && i < posted.length; i++)
            {
                now |= value.equals(posted[i]);
            }
            if (was != now)
            {
                changed.add(new String[] { name, now ? value : "" });
            }
        }
        return changed;
    }

    private static String encode(String s)
    {
        // The % sign is encoded first, so the %2C and %3B added next are not encoded a second
        // time.
        return StringUtils.replaceString(StringUtils.replaceString(StringUtils.replaceString(s, "%", "%25"), ",", "%2C"), ";", "%3B");
    }

    private static String decode(String s)
    {
        // This is the reverse order of encode: %25 goes last, so a decoded % cannot form a new %2C
        // or %3B.
        return StringUtils.replaceString(StringUtils.replaceString(StringUtils.replaceString(s, "%3B", ";"), "%2C", ","), "%25", "%");
    }
}
