package com.ibm.ccd.common.selectBeans;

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

    /**
     * The chain the request carries; none when the request has no sBackLink. A page's script may
     * put its own page before the chain it holds: url||title||hidden fields (quotes as \'), $$ and
     * the chain.
     */
    public BackLink(HttpServletRequest request)
    {
        // Without the parameter the chain is "" and there are no entries.
        String chain = StringUtils.checkString(request.getParameter(PARAMETER), "");
        int cut = chain.indexOf("$$");
        // The -1 limit keeps trailing empty fields: "a.jsp||Home||$$x" splits into "a.jsp", "Home"
        // and "".
        String[] scripted = ((cut < 0) ? chain : chain.substring(0, cut)).split("\\|\\|", -1);
        // Only exactly three parts count as a scripted page. Otherwise the whole parameter, "$$"
        // included, is read as the chain.
        if (scripted.length == 3)
        {
            chain = (cut < 0) ? "" : chain.substring(cut + 2);
        }
        StringTokenizer st = new StringTokenizer(chain, ";");
        while (st.hasMoreTokens())
        {
            String[] f = st.nextToken().split(",", -1);
            // Entries without exactly three fields are dropped; the -1 limit keeps an empty field
            // list.
            if (f.length == 3)
            {
                entries.add(new String[] { decode(f[0]), decode(f[1]), decode(f[2]) });
            }
        }
        // The scripted page goes last, so the back link leads to it. Its parts are not
        // URL-decoded.
        if (scripted.length == 3)
        {
            // the values stand between the quotes as the user typed them: written as HTML, so that a quote in one ends it no more
            String[] quoted = scripted[2].split("\\\\'", -1);
            StringBuffer fields = new StringBuffer(quoted[0]);
            for (int i = 1; i < quoted.length; i++)
            {
                // Split on \' the parts alternate between outside and inside quotes. "a=\'x\'
                // b=\'y\'" gives "a=", "x", " b=", "y" and "", and only x and y are escaped.
                fields.append('\'').append((i % 2 == 1) ? StringUtils.escapeForHTML(quoted[i]) : quoted[i]);
            }
            entries.add(new String[] { scripted[0], scripted[1], fields.toString() });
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
        // The last entry is the target; the entries before it travel on as its chain.
        String[] last = (String[]) entries.get(entries.size() - 1);
        StringBuffer rest = new StringBuffer();
        for (int i = 0; i < entries.size() - 1; i++)
        {
            String[] e = (String[]) entries.get(i);
            if (i > 0)
            {
                rest.append(';');
            }
            // Same format as getChain, so the next page parses it back.
            rest.append(encode(e[0])).append(',').append(encode(e[1])).append(',').append(encode(e[2]));
        }
        StringBuffer sb = new StringBuffer();
        sb.append("<form name=").append(FORM_NAME).append(" method=post action=\"")
            .append(StringUtils.escapeForHTML(last[0])).append("\">");
        // The hidden fields are HTML markup and go in as they are.
        sb.append(last[2]);
        // With a single entry no chain is passed on, and the next page starts without one.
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

    private BackLink()
    {
    }

    /** A chain back to the page url alone (none for an empty url). */
    public BackLink(String url)
    {
        if (url != null && url.length() > 0)
        {
            // The title is the name taken from the path.
            entries.add(new String[] { url, StringUtils.getNameFromPath(url), "" });
        }
    }

    /**
     * A chain that goes on from this one to the page url (titled title), which its hidden fields
     * re-open; this chain is left as it is.
     */
    public BackLink addNewLink(String url, String title, String hiddenFields)
    {
        BackLink next = new BackLink();
        // A copy of the list, so this chain stays as it is. The entry arrays are shared, and no
        // method changes them.
        next.entries.addAll(entries);
        next.entries.add(new String[] { url, (title == null) ? "" : title, (hiddenFields == null) ? "" : hiddenFields });
        return next;
    }

    /** The chain as the sBackLink parameter text. */
    public String getChain()
    {
        StringBuffer chain = new StringBuffer();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.get(i);
            if (i > 0)
            {
                chain.append(';');
            }
            chain.append(encode(e[0])).append(',').append(encode(e[1])).append(',').append(encode(e[2]));
        }
        return chain.toString();
    }

    /** The hidden field that carries the chain in a form (empty for no chain: the pages' scripts read it). */
    public String getIntoForm()
    {
        // An empty chain still gives the field, with value "".
        return "<input type=hidden name=" + PARAMETER + " value=\"" + StringUtils.escapeForHTML(getChain()) + "\">";
    }

    /** The hidden field of the chain as it came with the request. */
    public String getCurrent()
    {
        // Entries change only in constructors, so this is the chain as it was read.
        return getIntoForm();
    }

    /** True when the user came from a page the chain leads back to. */
    public boolean hasLink()
    {
        return !entries.isEmpty();
    }

    /**
     * A "[ title ]" button back to the last page of the chain; its script posts that page's
     * hidden fields and the rest of the chain, so it may stand inside another form. Empty when
     * the user came from no page.
     */
    public String displayBackButton(AustinContext ctx)
    {
        if (entries.isEmpty())
        {
            return "";
        }
        String[] last = (String[]) entries.get(entries.size() - 1);
        BackLink rest = new BackLink();
        // addAll copies the sublist, so rest does not follow later changes to this chain.
        rest.entries.addAll(entries.subList(0, entries.size() - 1));
        // The values are escaped for JS strings here. The whole script is then escaped for HTML,
        // since it stands in a double-quoted onclick attribute that the browser decodes first.
        String script = "var f = document.createElement(\"form\"); f.method = \"post\"; f.action = \""
            + StringUtils.escapeForJS(last[0]) + "\"; f.innerHTML = \"" + StringUtils.escapeForJS(last[2] + rest.getIntoForm())
            + "\"; document.body.appendChild(f); f.submit(); return false;";
        return UtilBean.getSubmitButtonJS(ctx, "[ " + StringUtils.escapeForHTML(last[1]) + " ]",
            "onclick=\"" + StringUtils.escapeForHTML(script) + "\"", false, null);
    }

    /** Hidden fields holding every parameter of the request but the chain. */
    public static String makeHiddenOutOfRequestParameters(HttpServletRequest request)
    {
        return makeHidden(request, null);
    }

    /** As makeHiddenOutOfRequestParameters, leaving out doit too. */
    public static String makeHiddenOutOfRequestParameters2(HttpServletRequest request)
    {
        return makeHidden(request, "doit");
    }

    private static String makeHidden(HttpServletRequest request, String skip)
    {
        StringBuffer sb = new StringBuffer();
        // A TreeMap orders the parameters by name, so the fields come out in a stable order.
        java.util.Iterator it = new java.util.TreeMap(request.getParameterMap()).entrySet().iterator();
        while (it.hasNext())
        {
            java.util.Map.Entry e = (java.util.Map.Entry) it.next();
            String name = (String) e.getKey();
            // The chain is left out so it is not carried twice. A null skip matches no name.
            if (name.equals(PARAMETER) || name.equals(skip))
            {
                continue;
            }
            String[] values = (String[]) e.getValue();
            for (int i = 0; i < values.length; i++)
            {
                sb.append("<input type=hidden name=\"").append(StringUtils.escapeForHTML(name)).append("\" value=\"")
                    .append(StringUtils.escapeForHTML(values[i])).append("\">");
            }
        }
        return sb.toString();
    }

    private static String encode(String s)
    {
        return StringUtils.packQueryString(s);
    }

    private static String decode(String s)
    {
        try
        {
            return StringUtils.unpackQueryString(s);
        }
        catch (IllegalArgumentException e)
        {
            // Text that does not decode is kept as it came.
            return s;
        }
    }
}
