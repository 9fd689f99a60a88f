/*
 * Serves the search templates page by dispatching on the doit parameter. A new template starts in
 * list's form, which posts doit=new with container as "type:id". edit then shows a form that posts
 * doit=save, carrying the container in hidden fields and the attributes as attr checkboxes. save
 * stores the template inside a transaction and, on an AustinException, rolls back and shows the
 * form again. Run links show run's form, which posts doit=search with op_i and value_i fields and
 * then lists what search found. Any other doit, including the end of save and delete, shows the
 * list.
 */
package com.ibm.ccd.search.widgets.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;

/**
 * The search templates page (search_template.jsp): the company's search templates (SearchTemplate)
 * with a form for a new one; a template is made by picking a catalog or hierarchy, then the
 * attributes of its spec to search by; run, it shows a field and an operator for each attribute
 * and lists the items or categories found. The page's forms post doit (new, edit, save, delete,
 * run, search) with template_id to the page itself.
 */
public class SearchTemplateHelper
{
    public static void handleRequest(AustinContext ctx, int subMenu, HttpServletRequest request, JspWriter out) throws Exception
    {
        String doit = StringUtils.checkString(request.getParameter("doit"), "");
        String action = ctx.getPageURL(subMenu);
        // A missing or non-numeric template_id becomes -1; t is null when the company has no
        // template with that id.
        SearchTemplate t = SearchTemplate.getById(ctx, StringUtils.checkInt(request.getParameter("template_id"), -1));
        // These actions need a stored template; when it is gone they fall back to the list. A save
        // without template_id is a new template, so a null t is allowed there.
        if (t == null && ("edit".equals(doit) || "delete".equals(doit) || "run".equals(doit) || "search".equals(doit)
            || ("save".equals(doit) && request.getParameter("template_id") != null)))
        {
            message(out, text("SEARCH_TEMPLATE_NOT_FOUND", null), false);
            doit = "";
        }
        if ("new".equals(doit) || "edit".equals(doit))
        {
            if (t == null)
            {
                // The option value is "type:id", as list builds it; an empty choice gives fewer
                // than two parts, so the warning and the list are shown again.
                String[] container = StringUtils.checkString(request.getParameter("container"), "").split(":");
                if (container.length < 2)
                {
                    message(out, text("SEARCH_TEMPLATE_PICK_CONTAINER", null), false);
                    list(ctx, request, out, action, subMenu);
                    return;
                }
                t = new SearchTemplate(ctx.getCompanyId(), "", container[0], StringUtils.checkInt(container[1], -1));
                // The name typed in the new-template form is carried into edit's form.
                t.setName(request.getParameter("template_name"));
            }
            edit(ctx, out, action, t);
            return;
        }
        if ("save".equals(doit))
        {
            if (t == null)
            {
                // A new template's container comes from the hidden fields edit wrote.
                t = new SearchTemplate(ctx.getCompanyId(), "", request.getParameter("container_type"),
                    StringUtils.checkInt(request.getParameter("container_id"), -1));
            }
            t.setName(request.getParameter("template_name"));
            // Unchecked boxes are not posted, so with none checked the template gets an empty
            // attribute list.
            String[] attrs = request.getParameterValues("attr");
            ArrayList list = new ArrayList();
            for (int i = 0; attrs != null && i < attrs.length; i++)
            {
                list.add(attrs[i]);
            }
            t.setAttributes(list);
            try
            {
                // save throws its AustinException before any insert, so on rollback a new template
                // keeps id -1 and the form is shown again with what was entered.
                ctx.getDBContext().useTransaction();
                t.save(ctx);
                ctx.getDBContext().commit();
                message(out, text("SEARCH_TEMPLATE_SAVED", t.getName()), true);
            }
            catch (AustinException e)
            {
                ctx.getDBContext().rollback();
                message(out, e.getMessage(), false);
                edit(ctx, out, action, t);
                return;
            }
        }
        else if ("delete".equals(doit))
        {
            // t is not null here, since a delete of a missing template was turned into the list
            // above.
            ctx.getDBContext().useTransaction();
            t.delete(ctx);
            ctx.getDBContext().commit();
            message(out, text("SEARCH_TEMPLATE_DELETED", t.getName()), true);
        }
        else if ("run".equals(doit) || "search".equals(doit))
        {
            // run only shows the form; search also runs the template and lists what it found.
            run(ctx, request, out, action, subMenu, t, "search".equals(doit));
            return;
        }
        // Reached after a save or delete, and for an empty or unknown doit.
        list(ctx, request, out, action, subMenu);
    }

    private static String text(String key, Object arg)
    {
        return MessageBundle.format(MessageBundle.getText(key), new Object[] { arg });
    }

    private static String esc(String s)
    {
        return StringUtils.escapeForHTML(s == null ? "" : s);
    }

    private static void message(JspWriter out, String message, boolean ok) throws Exception
    {
        // The message is escaped; ok picks the successRow or warningRow style.
        out.println("<p class='" + (ok ? "successRow" : "warningRow") + "'><b>" + esc(message) + "</b></p>");
    }

    private static String containerLabel(AustinContext ctx, SearchTemplate t) throws AustinException
    {
        IContainer c = t.getContainer(ctx);
        // The container's name, or "?" when it is gone.
        return text(t.isCatalog() ? "SEARCH_TEMPLATE_CATALOG" : "SEARCH_TEMPLATE_HIERARCHY", (c == null) ? "?" : c.getName());
    }

    /** The templates, and the form of a new one. */
    private static void list(AustinContext ctx, HttpServletRequest request, JspWriter out, String action, int subMenu) throws Exception
    {
        List templates = SearchTemplate.getTemplates(ctx);
        TableBean table = new TableBean(request, ctx, subMenu, text("SEARCH_TEMPLATE_TITLE", null), 4, new String[] { text("SEARCH_TEMPLATE_NAME", null),
            text("SEARCH_TEMPLATE_CONTAINER", null), text("SEARCH_TEMPLATE_ATTRIBUTES", null), "&nbsp;" }, null, "");
        for (int i = 0; i < templates.size(); i++)
        {
            SearchTemplate t = (SearchTemplate) templates.get(i);
            // Links pass template_id and doit in the query string.
            String link = action + "?template_id=" + t.getId() + "&doit=";
            table.addRow(new String[] { "<a href='" + link + "run'>" + esc(t.getName()) + "</a>", esc(containerLabel(ctx, t)),
                esc(join(t.getAttributes())), "<a href='" + link + "run'>" + esc(text("SEARCH_TEMPLATE_RUN", null)) + "</a> <a href='" + link + "edit'>"
                    + esc(text("SEARCH_TEMPLATE_EDIT", null)) + "</a> <a href='" + link + "delete' onclick=\"return confirm('"
                    + esc(StringUtils.escapeForJS(text("SEARCH_TEMPLATE_SURE", t.getName()))) + "')\">" + esc(text("SEARCH_TEMPLATE_DELETE", null)) + "</a>" });
        }
        // A single placeholder row when the company has no templates.
        if (templates.isEmpty())
        {
            table.addRow(new String[] { esc(text("SEARCH_TEMPLATE_NONE", null)), "", "", "" });
        }
        out.println(table.displayTable());
        StringBuffer options = new StringBuffer();
        // Catalog options first, then hierarchy options, each valued "type:id" for handleRequest
        // to split.
        ICatalog[] catalogs = ctx.getCatalogMgr().getCatalogs();
        for (int i = 0; i < catalogs.length; i++)
        {
            options.append("<option value='").append(ContainerTypeEnum.CATALOG_ENUM.db).append(':').append(catalogs[i].getId()).append("'>")
                .append(esc(text("SEARCH_TEMPLATE_CATALOG", catalogs[i].getName()))).append("</option>");
        }
        // Rows give the hierarchy's id in [0] and its name in [2].
        String[][] trees = CatalogMgr.getHierarchiesAccessible(ctx, ctx.getCompanyId(), "", true);
        for (int i = 0; i < trees.length; i++)
        {
            options.append("<option value='").append(ContainerTypeEnum.CATEGORY_TREE_ENUM.db).append(':').append(trees[i][0]).append("'>")
                .append(esc(text("SEARCH_TEMPLATE_HIERARCHY", trees[i][2]))).append("</option>");
        }
        out.println("<form name=new_template_form method=post action='" + action + "'><input type=hidden name=doit value='new'>\n<table><tr><td colspan=2><b>"
            + esc(text("SEARCH_TEMPLATE_NEW", null)) + "</b></td></tr>\n<tr><td>" + esc(text("SEARCH_TEMPLATE_NAME", null))
            + "</td><td><input class=form type=text name=template_name size=30></td></tr>\n<tr><td>" + esc(text("SEARCH_TEMPLATE_CONTAINER", null))
            + "</td><td><select class=form name=container>" + options + "</select></td></tr>\n<tr><td colspan=2><input type=submit value='"
            + esc(text("SEARCH_TEMPLATE_NEXT", null)) + "'></td></tr></table></form>");
    }

    private static String join(List list)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++)
        {
            sb.append(i == 0 ? "" : ", ").append(list.get(i));
        }
        return sb.toString();
    }

    /** The form of a template's name and attributes (those of its container's spec). */
    private static void edit(AustinContext ctx, JspWriter out, String action, SearchTemplate t) throws Exception
    {
        IContainer c = t.getContainer(ctx);
        StringBuffer sb = new StringBuffer("<form name=template_form method=post action='" + action + "'><input type=hidden name=doit value='save'>\n");
        // Only a stored template posts template_id; without it, handleRequest treats the save as a
        // new template.
        if (t.getId() != -1)
        {
            sb.append("<input type=hidden name=template_id value='").append(t.getId()).append("'>\n");
        }
        sb.append("<input type=hidden name=container_type value='").append(esc(t.getContainerType())).append("'>")
            .append("<input type=hidden name=container_id value='").append(t.getContainerId()).append("'>\n<table><tr><td colspan=2><b>")
            .append(esc(containerLabel(ctx, t))).append("</b></td></tr>\n<tr><td>").append(esc(text("SEARCH_TEMPLATE_NAME", null)))
            .append("</td><td><input class=form type=text name=template_name size=30 value='").append(esc(t.getName())).append("'></td></tr>\n<tr><td valign=top>")
            .append(esc(text("SEARCH_TEMPLATE_ATTRIBUTES", null))).append("</td><td>");
        // One checkbox per node of the container's spec, in Spec.orderedNodes order; the boxes
        // already in the template are checked, and there are none when the container or its spec
        // is missing.
        List nodes = (c == null || c.getSpec() == null) ? new ArrayList() : Spec.orderedNodes(c.getSpec());
        for (int i = 0; i < nodes.size(); i++)
        {
            String path = ((INode) nodes.get(i)).getRelativePath();
            sb.append("<input type=checkbox name=attr value='").append(esc(path)).append("'").append(t.getAttributes().contains(path) ? " checked" : "")
                .append("> ").append(esc(path)).append("<br>\n");
        }
        sb.append("</td></tr>\n<tr><td colspan=2><input type=submit value='").append(esc(text("SEARCH_TEMPLATE_SAVE", null)))
            .append("'></td></tr></table></form>");
        out.println(sb.toString());
    }

    /** The search form of a template and, searched, what it found. */
    private static void run(AustinContext ctx, HttpServletRequest request, JspWriter out, String action, int subMenu, SearchTemplate t, boolean search)
        throws Exception
    {
        ArrayList fields = new ArrayList();
        // Field 0, "", is the item key or category name, and fields 1 onward are the attributes;
        // op_i and value_i use the same index, so attributes [a, b] make value_2 the criterion for
        // b.
        fields.add("");
        fields.addAll(t.getAttributes());
        String first = text(t.isCatalog() ? "SEARCH_TEMPLATE_KEY" : "SEARCH_TEMPLATE_CATEGORY_NAME", null);
        StringBuffer sb = new StringBuffer("<form name=search_form method=post action='" + action + "'><input type=hidden name=doit value='search'>"
            + "<input type=hidden name=template_id value='" + t.getId() + "'>\n<table><tr><td colspan=3><b>" + esc(t.getName()) + "</b>: "
            + esc(containerLabel(ctx, t)) + "</td></tr>\n");
        HashMap criteria = new HashMap();
        for (int i = 0; i < fields.size(); i++)
        {
            // A missing operator defaults to CONTAINS; blank values add no criterion, and the form
            // shows back what was entered.
            String op = StringUtils.checkString(request.getParameter("op_" + i), SearchTemplate.OPERATORS[0]);
            String value = StringUtils.checkString(request.getParameter("value_" + i), "");
            if (value.trim().length() > 0)
            {
                criteria.put(fields.get(i), new String[] { op, value.trim() });
            }
            sb.append("<tr><td>").append(esc(i == 0 ? first : (String) fields.get(i))).append("</td><td><select class=form name=op_").append(i).append('>');
            for (int k = 0; k < SearchTemplate.OPERATORS.length; k++)
            {
                sb.append("<option value='").append(SearchTemplate.OPERATORS[k]).append("'").append(SearchTemplate.OPERATORS[k].equals(op) ? " selected" : "")
                    .append('>').append(esc(text("SEARCH_TEMPLATE_OP_" + SearchTemplate.OPERATORS[k], null))).append("</option>");
            }
            sb.append("</select></td><td><input class=form type=text name=value_").append(i).append(" size=30 value='").append(esc(value))
                .append("'></td></tr>\n");
        }
        sb.append("<tr><td colspan=3><input type=submit value='").append(esc(text("SEARCH_TEMPLATE_SEARCH", null))).append("'> <a href='").append(action)
            .append("'>").append(esc(text("SEARCH_TEMPLATE_TITLE", null))).append("</a></td></tr></table></form>");
        out.println(sb.toString());
        // A plain run stops after the form.
        if (!search)
        {
            return;
        }
        List found = t.search(ctx, criteria);
        // Two leading headers and one per attribute; search's rows carry one more entry, the id,
        // which is not shown as a column.
        String[] headers = new String[t.getAttributes().size() + 2];
        headers[0] = first;
        headers[1] = text(t.isCatalog() ? "SEARCH_TEMPLATE_DISPLAY" : "SEARCH_TEMPLATE_CATEGORY_PATH", null);
        for (int i = 0; i < t.getAttributes().size(); i++)
        {
            headers[i + 2] = esc((String) t.getAttributes().get(i));
        }
        TableBean table = new TableBean(request, ctx, subMenu, text("SEARCH_TEMPLATE_FOUND", String.valueOf(found.size())), headers.length, headers, null, "");
        for (int r = 0; r < found.size(); r++)
        {
            String[] row = (String[]) found.get(r);
            String[] cells = new String[headers.length];
            // For a catalog the first cell is the key; for a hierarchy it is the category name,
            // linked to its data entry page through the container id and the id in the row's last
            // entry.
            cells[0] = t.isCatalog() ? esc(row[0]) : "<a href='/ccd_content/category_data_entry.jsp?ctr_id=" + t.getContainerId() + "&category_id="
                + row[row.length - 1] + "'>" + esc(row[1]) + "</a>";
            // The other of the first two row entries: the item's display value, or the category's
            // path.
            cells[1] = esc(t.isCatalog() ? row[1] : row[0]);
            for (int i = 2; i < headers.length; i++)
            {
                // Row entries from index 2 are the attribute values, in the order of the headers.
                cells[i] = esc(row[i]);
            }
            table.addRow(cells);
        }
        out.println(table.displayTable());
    }
}
