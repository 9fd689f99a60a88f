package com.ibm.ccd.common.selectBeans;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The way back through the pages a user came from. The request parameter sBackLink carries the
 * chain, oldest page first: entries separated by ';', each the page URL, its title and the hidden
 * form fields that re-open it, separated by ',' and each URL-encoded in UTF-8.
 */
public class BackLink
{
    /** The request parameter that carries the chain. */
    public static final String PARAMETER = "sBackLink";

    private static final String FORM_NAME = "back_link_form";

    /** String[] {url, title, hidden fields} per page, oldest first. */
    private final ArrayList entries = new ArrayList();

    /** The chain the request carries; none when the request has no sBackLink. */
    public BackLink(HttpServletRequest request)
    {
        String chain = StringUtils.checkString(request.getParameter(PARAMETER), "");
        StringTokenizer st = new StringTokenizer(chain, ";");
        while (st.hasMoreTokens())
        {
            String[] f = st.nextToken().split(",", -1);
            if (f.length == 3)
            {
                entries.add(new String[] { decode(f[0]), decode(f[1]), decode(f[2]) });
            }
        }
    }

    /**
     * A "[ title ]" link back to the last page of the chain: it posts that page's hidden fields and
     * the rest of the chain to its URL. Empty when the user came from no page.
     */
    public String displayBackTable(AustinContext ctx)
    {
        if (entries.isEmpty())
        {
            return "";
        }
        String[] last = (String[]) entries.get(entries.size() - 1);
        StringBuffer rest = new StringBuffer();
        for (int i = 0; i < entries.size() - 1; i++)
        {
            String[] e = (String[]) entries.get(i);
            if (i > 0)
            {
                rest.append(';');
            }
            rest.append(encode(e[0])).append(',').append(encode(e[1])).append(',').append(encode(e[2]));
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<form name=").append(FORM_NAME).append(" method=post action=\"")
            .append(StringUtils.escapeForHTML(last[0])).append("\">");
        sb.append(last[2]);
        if (rest.length() > 0)
        {
            sb.append("<input type=hidden name=").append(PARAMETER).append(" value=\"")
                .append(StringUtils.escapeForHTML(rest.toString())).append("\">");
        }
        sb.append("</form>");
        sb.append("<table border=0 cellspacing=0 cellpadding=2><tr><td>");
        sb.append(UtilBean.getSubmitButton(ctx, "[ " + StringUtils.escapeForHTML(last[1]) + " ]", FORM_NAME, false, null));
        sb.append("</td></tr></table>");
        return sb.toString();
    }

    private static String encode(String s)
    {
        try
        {
            return URLEncoder.encode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException("UTF-8 missing");
        }
    }

    private static String decode(String s)
    {
        try
        {
            return URLDecoder.decode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException("UTF-8 missing");
        }
        catch (IllegalArgumentException e)
        {
            return s;
        }
    }
}
