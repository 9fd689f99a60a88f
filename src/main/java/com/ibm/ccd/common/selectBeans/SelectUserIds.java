/*
 * Lets a wizard step offer the company's users as a multi-select list and keep the picked ones in
 * the bean's userIds as ids joined by '|'. getOptions reads the users ordered by username as two
 * parallel arrays, ids and names. getInput and getSelection both decode the stored ids through
 * chosen() and match them against those options, and select rebuilds the stored text from the
 * posted values. Each of these calls reads the users again from the database.
 */
package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.UserIdsBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks any number of users of the company (none too), kept in the
 * bean as their ids joined by '|'.
 */
public class SelectUserIds extends AbstractSelectBean
{
    private final UserIdsBean bean;

    public SelectUserIds(AustinContext ctx, UserIdsBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_ADDITIONAL_USERS));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            // Row 0 of the result holds the ids as text and row 1 the usernames at the same index;
            // no "none" entry is added, since an empty selection is itself a choice.
            GenSecScuUser[] users = GenSecScuUserTable.getByCompanyOrderedUsername(ctx, ctx.getCompanyId());
            String[][] o = new String[][] { new String[users.length], new String[users.length] };
            for (int i = 0; i < users.length; i++)
            {
                o[0][i] = String.valueOf(users[i].getUserId());
                o[1][i] = users[i].getUsername();
            }
            return o;
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the users", e);
        }
    }

    /**
     * StringTokenizer skips empty tokens, so "" gives an empty set and "3||7" gives {"3", "7"}.
     */
    private HashSet chosen()
    {
        HashSet ids = new HashSet();
        StringTokenizer st = new StringTokenizer(bean.userIds, "|");
        while (st.hasMoreTokens())
        {
            ids.add(st.nextToken());
        }
        return ids;
    }

    public String getInput()
    {
        String[][] o = getOptions();
        HashSet ids = chosen();
        // multiple lets the browser post several values under the one name, which select reads
        // back with getParameterValues.
        StringBuffer sb = new StringBuffer("<select class=\"form\" multiple size=5 name=\"" + VALUE + "\">");
        for (int i = 0; i < o[0].length; i++)
        {
            // An option is preselected when its id text equals a stored one, so stored "3|7" marks
            // the options with ids 3 and 7.
            sb.append("<option value=\"").append(o[0][i]).append('"').append(ids.contains(o[0][i]) ? " selected" : "")
                .append('>').append(StringUtils.escapeForHTML(o[1][i])).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    public String getSelection()
    {
        String[][] o = getOptions();
        HashSet ids = chosen();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < o[0].length; i++)
        {
            if (ids.contains(o[0][i]))
            {
                // Names come in option order (by username), not stored order: stored "7|3" with
                // users 3 = ann and 7 = bob gives "ann, bob".
                sb.append(sb.length() == 0 ? "" : ", ").append(StringUtils.escapeForHTML(o[1][i]));
            }
        }
        // When no stored id matches a current user, a message is shown instead of an empty string.
        return sb.length() == 0 ? ctx.getMessage(ResourceList.ALERTS_INFO_NONE_AVAILABLE) : sb.toString();
    }

    /** Takes the users posted that are users of the company; none is a choice too. */
    public boolean select(HttpServletRequest request)
    {
        String[] posted = request.getParameterValues(VALUE);
        String[] ids = getOptions()[0];
        StringBuffer sb = new StringBuffer();
        // posted is null when nothing is selected; the loop is then skipped and userIds becomes
        // "".
        for (int i = 0; posted != null && i < posted.length; i++)
        {
            // A posted value is kept only when indexOf finds it among the company's user ids; any
            // other value is dropped without an error.
            if (indexOf(ids, posted[i]) >= 0)
            {
                sb.append(sb.length() == 0 ? "" : "|").append(posted[i]);
            }
        }
        bean.userIds = sb.toString();
        setError(null);
        // Any selection, none included, is accepted, so this step never stops the wizard.
        return true;
    }
}
