package com.ibm.ccd.common.view;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The editor of a rule or expression (validation_rule_editor.jsp, expression_editor.jsp): its
 * text in a text area the form posts under its key, the variable its result goes to, and pickers
 * of the attributes of a catalog's spec and of a spec that insert a reference to the attribute
 * picked into the text (the origin pattern with #s replaced by the attribute's path), then the
 * editor's buttons.
 */
public class DynamicRuleTable
{
    public static StringBuffer getHTML(AustinContext ctx, Form form, HttpServletRequest request, String key, int rows, ICatalog catalog,
        String catalogOrigin, ISpec spec, String specOrigin, DynamicRuleTypeEnum type, String expression, String resultVariable,
        boolean readOnly, ButtonList buttons) throws AustinException
    {
        // The request is read only when no expression is given. With neither, the area is empty.
        if ((expression == null || expression.length() == 0) && request != null)
        {
            // the text posted under the key, as the page sends it back to be checked
            expression = request.getParameter(key);
        }
        StringBuffer sb = new StringBuffer("<table class=\"tableBean\" border=0 cellspacing=1 cellpadding=3 width=\"100%\">\n");
        sb.append("<tr><td class=\"tableTitle\">").append(type == null ? "" : type.toString(ctx)).append("</td></tr>\n");
        // The result line is shown only for a non-empty variable.
        if (resultVariable != null && resultVariable.length() > 0)
        {
            sb.append("<tr><td><code>").append(resultVariable).append(" = ...;</code></td></tr>\n");
        }
        sb.append("<tr><td><textarea class=\"form\" name=\"").append(StringUtils.escapeForHTML(key)).append("\" rows=")
            .append(Math.max(rows, 3)).append(" cols=80").append(readOnly ? " readonly" : "").append('>')
            .append(StringUtils.escapeForHTML(expression == null ? "" : expression)).append("</textarea></td></tr>\n");
        // A read-only editor gets no pickers, since they would write into its text.
        if (!readOnly)
        {
            if (catalog != null && catalog.getSpec() != null)
            {
                // The suffixes give the two drop downs distinct names, rule_attr_c and
                // rule_attr_s, so both fit in one form.
                sb.append(picker(ctx, key, catalog.getSpec(), catalogOrigin, "c"));
            }
            if (spec != null)
            {
                sb.append(picker(ctx, key, spec, specOrigin, "s"));
            }
        }
        sb.append("<tr><td>").append(buttons == null ? "" : buttons.display()).append("</td></tr>\n</table>\n");
        return sb;
    }

    /** A drop down of the spec's attributes and a button inserting the reference to the one picked. */
    private static String picker(AustinContext ctx, String key, ISpec spec, String origin, String suffix)
    {
        // The pattern is unescaped here because the whole reference is escaped once when written
        // as the option's value.
        String pattern = StringUtils.unescapeEntities(StringUtils.checkString(origin, "#s"));
        String select = "rule_attr_" + suffix;
        StringBuffer sb = new StringBuffer("<tr><td>").append(StringUtils.escapeForHTML(spec.getName())).append(": <select class=\"form\" name=")
            .append(select).append('>');
        for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode node = (INode) i.next();
            // Replaces each #s with the path, e.g. pattern "x(#s)" and path "a/b" give "x(a/b)".
            String ref = StringUtils.replaceString(pattern, "#s", node.getPath());
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(ref)).append("\">").append(StringUtils.escapeForHTML(node.getPath()))
                .append("</option>");
        }
        // The key is escaped for script, then for HTML, since it sits in a quoted script string
        // inside an attribute. The elements lookup finds the area whatever characters the key has.
        String area = "this.form.elements['" + StringUtils.escapeForHTML(StringUtils.escapeForJS(key)) + "']";
        // Adds the reference to the end of the text, not at the cursor.
        sb.append("</select> <input type=button value=\"+\" onclick=\"var a = ").append(area).append("; a.value = a.value + this.form.")
            .append(select).append(".value; return false;\"></td></tr>\n");
        return sb.toString();
    }
}
