/*
 * Draws an HTML page to view and edit one category of a hierarchy, and first handles the page's
 * own form posts. plug finds the hierarchy, then the category or the parent of a new one, and
 * gathers the spec's non-grouping attributes. When the hierarchy is the latest and unlocked, it
 * applies a posted save or delete in one transaction. It then draws the state after that step: a
 * heading with path links, any message or error, the form with the name and one field per
 * attribute, and links to the children and to adding a child.
 */
package com.ibm.ccd.rendering.common;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The category data entry screen (kind content/CategoryDataEntryScreen): a category of a hierarchy
 * (ctr_id, category_id; the root when none is given), or a new one under a parent (add_parent_id):
 * its path, name and the values of the hierarchy spec's attributes, the categories under it, and
 * what may be done to it. Its forms post back to the page it is plugged in (cde_doit = save |
 * delete, cde_name, cde_value_[node id]).
 */
public class CategoryDataEntryWidget extends StandAloneWidget
{
    public static final String TYPE = "content/CategoryDataEntryScreen";

    public void plug(HttpServletRequest request, Writer out) throws AustinException, IOException
    {
        CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(StringUtils.checkInt(request.getParameter("ctr_id"), -1));
        // Without a hierarchy, only a notice is written.
        if (tree == null)
        {
            out.write("<p>" + esc(text("CATEGORY_WIDGET_NO_HIERARCHY", null)) + "</p>\n");
            return;
        }
        ICategory category = tree.getCategory(StringUtils.checkInt(request.getParameter("category_id"), -1));
        // The parent for a new category is looked up only when category_id finds no category; when
        // neither is found, the root is shown.
        ICategory parent = (category == null) ? tree.getCategory(StringUtils.checkInt(request.getParameter("add_parent_id"), -1)) : null;
        if (category == null && parent == null)
        {
            category = tree.getRootCategory();
        }
        // Edits need the latest, unlocked hierarchy; otherwise a posted cde_doit is ignored and
        // the fields are drawn as plain text.
        boolean editable = tree.isLatest() && !tree.isLocked();
        ISpec spec = tree.getSpec();
        List nodes = new ArrayList();
        // Grouping nodes get no field; the other nodes keep the order that orderedNodes gives
        // them.
        List all = (spec == null) ? new ArrayList() : Spec.orderedNodes(spec);
        for (int i = 0; i < all.size(); i++)
        {
            INode n = (INode) all.get(i);
            if (!n.isGrouping())
            {
                nodes.add(n);
            }
        }
        String doit = StringUtils.checkString(request.getParameter("cde_doit"), "");
        String message = null;
        String error = null;
        if (editable && (doit.equals("save") || doit.equals("delete")))
        {
            try
            {
                ctx.getDBContext().useTransaction();
                if (doit.equals("delete"))
                {
                    // The parent is taken before the delete, so the page then shows the parent
                    // with a message naming the deleted category.
                    ICategory above = category.getParent();
                    tree.deleteCategory(category);
                    message = text("CATEGORY_WIDGET_DELETED", category.getName());
                    category = above;
                }
                else
                {
                    String newName = StringUtils.checkString(request.getParameter("cde_name"), "");
                    if (category == null)
                    {
                        // A new category is made under parent with the posted name before its
                        // values are set.
                        category = tree.addCategory(parent, newName);
                    }
                    for (int i = 0; i < nodes.size(); i++)
                    {
                        INode n = (INode) nodes.get(i);
                        // Every non-grouping attribute is set from the post, with a missing field
                        // stored as empty text and every value trimmed.
                        tree.setCategoryValue(category, n.getId(), StringUtils.checkString(request.getParameter("cde_value_" + n.getId()), "").trim());
                    }
                    // the hierarchy's scripts: pre-processing before the name's checks, processing after them, then post-save
                    tree.runScript(ContainerAttributeEnum.PRE_SCRIPT_NAME_ENUM, category);
                    tree.renameCategory(category, newName);
                    // Reloaded by id after the rename, and again after the scripts, so that the
                    // scripts and the message see the stored state.
                    category = tree.getCategory(category.getId());
                    tree.runScript(ContainerAttributeEnum.SCRIPT_NAME_ENUM, category);
                    tree.runScript(ContainerAttributeEnum.POST_SAVE_SCRIPT_NAME_ENUM, category);
                    category = tree.getCategory(category.getId());
                    message = text("CATEGORY_WIDGET_SAVED", category.getName());
                }
                ctx.getDBContext().commit();
            }
            catch (AustinException e)
            {
                // After the rollback the category is reloaded by id. If the reload finds nothing,
                // category becomes null and the page is drawn as for a new category under parent.
                ctx.getDBContext().rollback();
                error = e.getMessage();
                category = (category == null) ? null : tree.getCategory(category.getId());
            }
        }
        // Forms and links post back to this request's URI, HTML-escaped.
        String action = esc(request.getRequestURI());
        // While a category is being added, the heading shows the parent's path followed by the
        // "new" marker.
        ICategory shown = (category != null) ? category : parent;
        out.write("<h3>" + esc(tree.getName()) + ": " + path(shown) + (category == null ? " / " + esc(text("CATEGORY_WIDGET_NEW", null)) : "") + "</h3>\n");
        if (message != null)
        {
            out.write("<p><b>" + esc(message) + "</b></p>\n");
        }
        if (error != null)
        {
            out.write("<p><font color=red><b>" + esc(error) + "</b></font></p>\n");
        }
        if (!editable)
        {
            out.write("<p>" + esc(text("CATEGORY_WIDGET_READ_ONLY", null)) + "</p>\n");
        }
        // Values are keyed by the Integer node id; a new category starts with none.
        HashMap values = (category == null) ? new HashMap() : tree.getCategoryValues(category);
        // The hidden fields tell the next post whether it edits category_id or adds under
        // add_parent_id. cde_doit defaults to save, and the delete button's onclick switches it to
        // delete.
        out.write("<form name=category_data_entry_form method=post action='" + action + "'>\n<input type=hidden name=ctr_id value='" + tree.getId() + "'>\n"
            + (category == null ? "<input type=hidden name=add_parent_id value='" + parent.getId() + "'>\n"
                : "<input type=hidden name=category_id value='" + category.getId() + "'>\n")
            + "<input type=hidden name=cde_doit value='save'>\n<table>\n");
        // For a new category the typed name is shown again, so it is kept after a failed save.
        String name = (category == null) ? StringUtils.checkString(request.getParameter("cde_name"), "") : category.getName();
        out.write("<tr><td>" + esc(text("CATEGORY_WIDGET_NAME", null)) + "</td><td>" + field("cde_name", name, editable) + "</td></tr>\n");
        for (int i = 0; i < nodes.size(); i++)
        {
            INode n = (INode) nodes.get(i);
            String v = (String) values.get(Integer.valueOf(n.getId()));
            out.write("<tr><td>" + esc(n.getRelativePath()) + "</td><td>" + field("cde_value_" + n.getId(), v == null ? "" : v, editable) + "</td></tr>\n");
        }
        out.write("</table>\n");
        if (editable)
        {
            out.write("<input type=submit value='" + esc(text("CATEGORY_WIDGET_SAVE", null)) + "'>\n");
            // Delete is offered only for a category that has a parent, so never the root, and that
            // has no children.
            if (category != null && category.getParent() != null && tree.getChildCategories(category.getId()).isEmpty())
            {
                // The confirm text is JavaScript-escaped for the string literal, then HTML-escaped
                // for the attribute it sits in.
                out.write("<input type=submit value='" + esc(text("CATEGORY_WIDGET_DELETE", null))
                    + "' onclick=\"this.form.cde_doit.value='delete'; return confirm('" + esc(StringUtils.escapeForJS(text("CATEGORY_WIDGET_SURE", category.getName())))
                    + "');\">\n");
            }
        }
        out.write("</form>\n");
        // Children and the add-child link are shown only for an existing category.
        if (category != null)
        {
            ArrayList children = tree.getChildCategories(category.getId());
            out.write("<p><b>" + esc(text("CATEGORY_WIDGET_CHILDREN", null)) + "</b><br>\n");
            for (int i = 0; i < children.size(); i++)
            {
                ICategory c = (ICategory) children.get(i);
                out.write("<a href='" + action + "?ctr_id=" + tree.getId() + "&category_id=" + c.getId() + "'>" + esc(c.getName()) + "</a><br>\n");
            }
            if (children.isEmpty())
            {
                out.write(esc(text("CATEGORY_WIDGET_NO_CHILDREN", null)) + "<br>\n");
            }
            if (editable)
            {
                out.write("<a href='" + action + "?ctr_id=" + tree.getId() + "&add_parent_id=" + category.getId() + "'>"
                    + esc(text("CATEGORY_WIDGET_ADD_CHILD", null)) + "</a>\n");
            }
            out.write("</p>\n");
        }
    }

    /** The category's path from the root, each part a link to it. */
    private String path(ICategory c)
    {
        // Recurses up to the root, so root > A > B gives three links joined by " / "; each link is
        // a query string on the current page.
        String link = "<a href='?ctr_id=" + c.getCategoryTree().getId() + "&category_id=" + c.getId() + "'>" + esc(c.getName()) + "</a>";
        return (c.getParent() == null) ? link : path(c.getParent()) + " / " + link;
    }

    private static String field(String name, String value, boolean editable)
    {
        // In read-only mode the escaped value is shown as text instead of an input.
        return editable ? "<input type=text name='" + name + "' value='" + esc(value) + "' size=40>" : esc(value);
    }

    private String text(String key, String arg)
    {
        // A non-null arg becomes the message's single parameter; null passes no parameters.
        return ctx.getMessage(ResourceList.getId(key), arg == null ? null : new Object[] { arg });
    }

    private static String esc(String s)
    {
        return StringUtils.escapeForHTML(s);
    }
}
