/*
 * Renders the category picker popup for a hierarchy. The first script block defines CatNode, whose
 * toString gives a node's markup with or without a check box, and the helpers that act on the
 * form. The hidden dst_ids field is the state those helpers share: pick adds or removes an id as a
 * box changes, and return_categories hands the result to the opener. submit_refocus_form toggles
 * an id in refocus_ids and posts the form back to this page, which draws the tree again with
 * dst_ids carried over, so checked boxes stay checked. A missing hierarchy or a missing view
 * permission both give the same warning.
 */
package jsp_servlet._ccd_content;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.CategoryTreeView;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;

import weblogic.servlet.jsp.JspBase;

/**
 * The category picker popup (select_mkt_category.jsp?src_id=&dst_ids=&dst_ctr_id=): the drill-down
 * tree of the hierarchy dst_ctr_id with a check box by each category, those of dst_ids (joined by
 * '|') checked; its button hands the categories checked to window.opener.postRes(src_id, ids
 * joined by '|'). Where the hierarchy keeps items on its leaves only, only leaves are offered,
 * unless ignoreItemsOnlyOnLeaf is true (hierarchy maps).
 */
public final class __select_mkt_category extends JspBase
{
    /**
     * The page id used for the title, the permission key, the form's action and the look's
     * paragraphs.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        // A null context ends the request before the try, so cleanUp is not run for it.
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest req = new FuzaoRequest(request);
        try
        {
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            PrintWriter out = response.getWriter();
            out.println("<html>\n<head>\n<title>" + Tools.displayTitle(ctx, subMenu) + "</title>\n" + ctx.getGUIContext().getLook().getStyleSheet()
                + "\n<script src=\"/js/tools.js\"></script><script src=\"/js/tree.js\"></script><script src=\"/js/util/Utils.js\"></script>\n</head>\n<body>");
            // the item lists pass the option of their hierarchy: id|name
            String treeId = StringUtils.checkString(req.getParameter("dst_ctr_id"), "").split("\\|")[0];
            // treeId is the text before the first '|' of dst_ctr_id, so 12|Brands gives 12;
            // missing or non-numeric text becomes -1, which finds no hierarchy.
            ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(StringUtils.checkInt(treeId, -1));
            if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) || tree == null)
            {
                out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING),
                    ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)));
            }
            else
            {
                // With no refocus_ids, only the root is focused, so the first view opens at the
                // top of the tree.
                String refocus = StringUtils.checkString(req.getParameter("refocus_ids"), String.valueOf(tree.getRootCategory().getId()));
                // Leaves-only mode applies when the hierarchy keeps items on leaves and
                // ignoreItemsOnlyOnLeaf is not exactly "true"; a value such as TRUE leaves it on.
                boolean leavesOnly = tree.itemsOnlyOnLeaves() && !"true".equals(req.getParameter("ignoreItemsOnlyOnLeaf"));
                // CatNode_toString wraps both dst_ids and the id in '|' so that one id cannot
                // match inside another; dst_ids 12|13 becomes |12|13|, which does not contain |1|.
                // return_categories closes the popup when the opener is missing or closed, since
                // postRes would then have no window to call.
                out.println("<script language='JavaScript'>\nvar leavesOnly = " + leavesOnly + ";\n"
                    + "function CatNode(flattened)\n{\n    var a = unflattenAttribs(flattened);\n    this.id = a['id'];\n    this.name = a['name'];\n"
                    + "    this.hasChildren = ('true' == a['hasChildren']);\n    this.parents = new Array();\n    this.children = new Array();\n"
                    + "    this.addChild = Node_addChild;\n    this.toString = CatNode_toString;\n}\n"
                    + "function CatNode_toString()\n{\n    var picked = ('|' + document.select_category_form.dst_ids.value + '|').indexOf('|' + this.id + '|') >= 0;\n"
                    + "    var box = (leavesOnly && this.hasChildren) ? '' : \"<input type=checkbox name=cat_id value='\" + this.id + \"'\"\n"
                    + "        + (picked ? ' checked' : '') + ' onclick=\"pick(this)\">';\n    return '&nbsp;' + box + '&nbsp;' + escapeForHtml(this.name);\n}\n"
                    + "function pick(box)\n{\n    var f = document.select_category_form;\n"
                    + "    f.dst_ids.value = box.checked ? addToDelimited(f.dst_ids.value, box.value) : deleteFromDelimited(f.dst_ids.value, box.value);\n}\n"
                    + "function submit_refocus_form(id)\n{\n    var f = document.select_category_form;\n    var parts = f.refocus_ids.value.split('|');\n"
                    + "    f.refocus_ids.value = existsInArray(parts, id) ? deleteFromDelimited(f.refocus_ids.value, id) : addToDelimited(f.refocus_ids.value, id);\n"
                    + "    f.submit();\n}\n"
                    + "function return_categories()\n{\n    var ids = deleteFromDelimited(document.select_category_form.dst_ids.value, '');\n"
                    + "    if (window.opener == null || window.opener.closed) { window.close(); return; }\n"
                    + "    window.opener.postRes(document.select_category_form.src_id.value, ids);\n}\n</script>");
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, StringUtils.escapeForHTML(tree.getName()), -1));
                // The form posts back to this same page, which is how a refocus draws the tree
                // again.
                out.println("<form name=select_category_form method=post action=\"" + Tools.getURL(ctx, subMenu) + "\">");
                // These fields carry the request's state across each refocus post; dst_ctr_id is
                // rewritten as the bare tree id, and absent parameters become empty values.
                out.println(hidden("src_id", req.getParameter("src_id")) + hidden("dst_ctr_id", String.valueOf(tree.getId()))
                    + hidden("dst_ids", req.getParameter("dst_ids")) + hidden("refocus_ids", refocus)
                    + hidden("ignoreItemsOnlyOnLeaf", req.getParameter("ignoreItemsOnlyOnLeaf")));
                // The drill-down script is given the focused ids split on '|', and the table is
                // then written from cnroot.
                out.println("<script language='JavaScript'>\n" + CategoryTreeView.displayDrillDown(ctx, tree, refocus.split("\\|"))
                    + "document.write(\"<table cellspacing=0 cellpadding=0 border=0>\" + displayDrillDownNode(cnroot, \"\", true, true) + \"</table>\");\n</script>");
                out.println("</form>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                ButtonList buttons = new ButtonList();
                // The click runs return_categories and returns false, which cancels the button's
                // default action.
                buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                    "onclick='return_categories(); return false;'", true, null));
                out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));
                out.println(buttons);
            }
            out.println("</body></html>");
        }
        catch (Exception e)
        {
            throw new ServletException(e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    private static String hidden(String name, String value)
    {
        // A null value becomes "", and the value is HTML-escaped before it goes into the quoted
        // attribute.
        return "<input type=hidden name=" + name + " value=\"" + StringUtils.escapeForHTML(StringUtils.checkString(value, "")) + "\">";
    }
}
