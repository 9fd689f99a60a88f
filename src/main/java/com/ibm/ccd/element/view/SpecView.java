/*
 * Draws a spec's node tree as an HTML table and applies the node actions posted back from it to a
 * spec object that lives across requests. On each post, getHTML first copies every posted field
 * into the spec and then runs the one action named by doit. Every change stays in memory until a
 * save_spec post stores the spec inside a database transaction. getFormJS writes the hidden fields
 * that hold the form key, the chosen attribute and the sub spec, and the scripts that open the
 * enumeration, rule and sub spec popups, which the rows' buttons and links call. A failure in a
 * post sets errorOccurred and its message is shown above the tree, which is still drawn.
 */
package com.ibm.ccd.element.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditNodeGroupAssociationsWA;
import com.ibm.ccd.common.web.webactions.gen.EditSubNodeSpecAssociationsWA;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.common.SpecLoader;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpecView;

/**
 * The spec tree editor: the spec's nodes as a tree, each with its name, type and attributes as
 * fields (or as text when read-only) and its actions (add a child, add a sub spec, delete, move,
 * make it the primary key, add or remove an attribute, edit its enumeration or rules in their
 * popups, its attribute collections and, for a sub spec, the specs that use it). Every post of
 * node_action_form first takes the fields into the spec, then does the posted action (doit);
 * save_spec stores the spec.
 */
public class SpecView implements ISpecView
{
    /** The node attributes edited as one text field each (the others have their own editors). */
    private static final SchemaFacetEnum[] FIELDS = { SchemaFacetEnum.MIN_OCCURRENCE_ENUM, SchemaFacetEnum.MAX_OCCURRENCE_ENUM,
        SchemaFacetEnum.MAX_LENGTH_ENUM, SchemaFacetEnum.PRECISION_ENUM, SchemaFacetEnum.DEFAULT_VALUE_ENUM, SchemaFacetEnum.DESCRIPTION_ENUM,
        SchemaFacetEnum.PATTERN_ENUM, SchemaFacetEnum.INDEXED_ENUM, SchemaFacetEnum.LINK_TO_CATALOG_ENUM, SchemaFacetEnum.LOOKUP_TABLE_ENUM };
    /** The node attributes edited in the rule editor popup. */
    private static final SchemaFacetEnum[] RULES = { SchemaFacetEnum.VALIDATION_RULE_ENUM, SchemaFacetEnum.VALUE_RULE_ENUM,
        SchemaFacetEnum.DEFAULT_VALUE_RULE_ENUM, SchemaFacetEnum.NON_PERSISTED_ATTRIBUTE_RULE_ENUM, SchemaFacetEnum.STRING_ENUMERATION_RULE_ENUM };
    /**
     * The base name for new children; when it is taken, 1, 2 and so on are added to it.
     */
    private static final String NEW_NODE_NAME = "NewNode";

    private final AustinContext ctx;
    private final IMutableSpec spec;
    /**
     * When true, no post is applied and the tree is drawn as text, without fields or the attribute
     * picker.
     */
    private final boolean readOnly;
    /**
     * Cleared at the start of each getHTML, so it describes only the latest post.
     */
    private boolean errorOccurred = false;

    public SpecView(AustinContext ctx, IMutableSpec spec, boolean readOnly)
    {
        this.ctx = ctx;
        this.spec = spec;
        this.readOnly = readOnly;
    }

    public IMutableSpec getSpec()
    {
        return spec;
    }

    /** True when the last action posted failed (its message was drawn above the tree). */
    public boolean hasErrorOccurred()
    {
        return errorOccurred;
    }

    public String getHTML(HttpServletRequest request, ButtonList buttons)
    {
        StringBuffer sb = new StringBuffer();
        errorOccurred = false;
        String doit = StringUtils.checkString(request.getParameter("doit"), "");
        // Only a post from a form drawn for this same spec object carries the matching
        // spec_view_key written by getFormJS. A post with any other key is not applied, and the
        // tree is just drawn again.
        if (!readOnly && String.valueOf(System.identityHashCode(spec)).equals(request.getParameter("spec_view_key")))
        {
            try
            {
                // the node of node_path is looked up before the posted fields rename any node
                IMutableNode node = (IMutableNode) spec.getPathMap().get(StringUtils.checkString(request.getParameter("node_path"), ""));
                // The fields are taken on every matching post, even with an empty doit, so no
                // action loses the user's unsaved edits.
                takeFields(request);
                String result = doAction(doit, request, node);
                if (result != null)
                {
                    sb.append(UtilBean.showResult(ctx, result));
                }
            }
            catch (AustinException e)
            {
                // takeFields stops at the first bad node name, so changes to nodes before it stay
                // in the spec and are drawn.
                errorOccurred = true;
                sb.append(UtilBean.showError(ctx, e.getMessage()));
            }
        }
        sb.append(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SPEC_TREE,
            ctx.getMessage(ResourceList.CATALOG_INFO_SPEC_TREE) + ": " + StringUtils.escapeForHTML(spec.getName()), -1));
        sb.append(specHeader());
        if (!readOnly)
        {
            sb.append(attributePicker());
        }
        sb.append("<table class=\"tableBean\" border=0 cellspacing=1 cellpadding=3 width=\"100%\">\n");
        sb.append("<tr class=\"tableHeader\"><th>").append(ctx.getMessage(ResourceList.GENERAL_INFO_NAME)).append("</th><th>")
            .append(ctx.getMessage(ResourceList.GENERAL_INFO_TYPE)).append("</th><th>")
            .append(text("SPEC_VIEW_ATTRIBUTES")).append("</th><th></th></tr>\n");
        sb.append(rootRow());
        // Rows follow Spec.orderedNodes, and the index passed to nodeRow alternates the row style.
        List nodes = Spec.orderedNodes(spec);
        for (int i = 0; i < nodes.size(); i++)
        {
            sb.append(nodeRow((IMutableNode) nodes.get(i), i));
        }
        sb.append("</table>\n");
        sb.append(ctx.getGUIContext().getLook().endParagraph());
        if (!readOnly)
        {
            // When editing, the Save button calls save_spec.
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.CATALOG_MAP_SAVE), "onclick='save_spec(); return false;'", true));
        }
        else if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec) && spec.getCompanyId() == ctx.getCompanyId())
        {
            // A read-only view offers Edit only to users with spec modify access, and only for a
            // spec of their own company.
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON),
                "onclick='toggleEditView(false, " + spec.getId() + "); return false;'", true));
        }
        return sb.toString();
    }

    public String getFormJS(HttpServletRequest request)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<input type=hidden name=node_attr_name value=''>\n<input type=hidden name=sub_spec_id value=''>\n");
        // The identity hash of the spec object ties the form to it; getHTML compares it on the
        // next post.
        sb.append("<input type=hidden name=spec_view_key value='").append(System.identityHashCode(spec)).append("'>\n");
        sb.append("<script language=\"JavaScript\">\n");
        // Paths are URL-encoded in the script because node names can contain characters that are
        // not allowed in a query string.
        sb.append("function open_spec_enum_popup(path, type, doit) { openTrigoPopupWin('")
            .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_ENUM_POPUP))
            .append("?nodepath=' + encodeURIComponent(path) + '&type=' + type + '&doit=' + doit, 400, 500); return false; }\n");
        sb.append("function open_rule_editor(path, type, action) { openTrigoPopupWin('")
            .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR))
            .append("?nodepath=' + encodeURIComponent(path) + '&type=' + type + '&doit=' + action, 500, 700); return false; }\n");
        sb.append("function open_subspec_popup(path) { openTrigoPopupWin('").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SUB_SPEC_POPUP))
            .append("?nodepath=' + encodeURIComponent(path), 400, 500); return false; }\n");
        sb.append("</script>\n");
        return sb.toString();
    }

    // the posted fields and actions

    /** Takes the posted spec name, node names, types, attribute fields and primary key into the spec. */
    private void takeFields(HttpServletRequest request) throws AustinException
    {
        String name = request.getParameter("spec_name");
        // The name is taken only for a spec that has not been stored yet (id -1), matching the
        // name field that rootRow draws.
        if (name != null && spec.getId() == -1)
        {
            spec.setName(name.trim());
        }
        List nodes = Spec.orderedNodes(spec);
        for (int i = 0; i < nodes.size(); i++)
        {
            IMutableNode node = (IMutableNode) nodes.get(i);
            // Fields are named by node id, not by path, so renaming nodes in the same post does
            // not separate them from their other fields. For example, node 12's name field is
            // "nod_12_name".
            String prefix = "nod_" + node.getId() + "_";
            String nodeName = request.getParameter(prefix + "name");
            // The names are compared trimmed, so an unchanged name skips the check and the rename.
            if (nodeName != null && !nodeName.trim().equals(node.getName()))
            {
                checkNodeName(nodeName.trim());
                node.setName(nodeName.trim());
            }
            String type = request.getParameter(prefix + SchemaFacetEnum.TYPE_ENUM.db);
            // Unknown type names are ignored. Nodes with children have no type select, so their
            // type is not posted.
            if (type != null && BasicTypeEnum.getEnumFromDbName(type) != null)
            {
                node.setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, type);
            }
            for (int f = 0; f < FIELDS.length; f++)
            {
                // Only fields drawn for the node are posted. A missing parameter leaves the value
                // as it is, and a blank one stores "" rather than removing the attribute.
                String value = request.getParameter(prefix + FIELDS[f].db);
                if (value != null)
                {
                    node.setAttributeValue(FIELDS[f].db, value.trim());
                }
            }
        }
        String pk = request.getParameter("spec_primary_key");
        if (pk != null)
        {
            // Non-numeric text falls to -1, which is the fallback passed to checkInt.
            spec.setPrimaryKeyNodeId(StringUtils.checkInt(pk, -1));
        }
    }

    /** Does the action on the node of node_path; the message to show, or null. */
    private String doAction(String doit, HttpServletRequest request, IMutableNode node) throws AustinException
    {
        String path = StringUtils.checkString(request.getParameter("node_path"), "");
        if ("save_spec".equals(doit))
        {
            // save_spec comes before the node check, so it works without a node_path.
            return save();
        }
        if (node == null)
        {
            // An empty doit and the page-level actions view, edit, new and new_with_type need no
            // node; any other action on a path the spec lacks is an error that names the path.
            if (doit.length() > 0 && !"view".equals(doit) && !"edit".equals(doit) && !"new".equals(doit) && !"new_with_type".equals(doit))
            {
                throw new AustinException(ctx.getMessage(ResourceList.CATALOG_INFO_NO_NODE_IN_SPEC, new Object[] { StringUtils.escapeForHTML(path) }));
            }
            return null;
        }
        if ("new_node".equals(doit))
        {
            int subSpecId = StringUtils.checkInt(request.getParameter("sub_spec_id"), -1);
            // A sub_spec_id set by the sub spec popup means copying that spec's nodes instead of
            // adding an empty child.
            if (subSpecId != -1)
            {
                addSubSpec(subSpecId, node);
                return null;
            }
            String name = NEW_NODE_NAME;
            for (int i = 1; hasChild(node, name); i++)
            {
                // Example: with "NewNode" and "NewNode1" already present, the loop stops at
                // "NewNode2".
                name = NEW_NODE_NAME + i;
            }
            node.addChild(name);
        }
        else if ("delete_node".equals(doit))
        {
            // The node was found before takeFields, so getPath gives its path after any rename
            // posted with the action.
            spec.removeNode(node.getPath());
        }
        else if ("move_up".equals(doit) || "move_down".equals(doit))
        {
            // The root has no siblings, so it never moves. The array is taken before the move, and
            // the node matches only one of its entries, so at most one move happens.
            INode[] siblings = (node.getParent() == null) ? new INode[0] : node.getParent().getChildren();
            for (int i = 0; i < siblings.length; i++)
            {
                if (siblings[i] == node && "move_up".equals(doit) && i > 0)
                {
                    node.moveBefore((IMutableNode) siblings[i - 1]);
                }
                else if (siblings[i] == node && "move_down".equals(doit) && i < siblings.length - 1)
                {
                    node.moveAfter((IMutableNode) siblings[i + 1]);
                }
            }
        }
        else if ("set_pk".equals(doit))
        {
            spec.setPrimaryKeyNodeId(node.getId());
        }
        else if ("add_attr".equals(doit))
        {
            SchemaFacetEnum attr = SchemaFacetEnum.getEnumFromDbName(request.getParameter("node_attr_name"));
            // An attribute already on the node is left as it is. A new enumeration starts as an
            // empty list and any other new attribute as "", which is enough for attributes() to
            // draw it.
            if (attr != null && node.getAttributes().get(attr.db) == null)
            {
                if (isEnumeration(attr))
                {
                    node.getAttributes().put(attr.db, new ArrayList());
                }
                else
                {
                    node.setAttributeValue(attr.db, "");
                }
            }
        }
        else if ("rem_attr".equals(doit))
        {
            node.removeAttribute(StringUtils.checkString(request.getParameter("node_attr_name"), ""));
        }
        return null;
    }

    private static boolean hasChild(INode node, String name)
    {
        INode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i].getName().equals(name))
            {
                return true;
            }
        }
        return false;
    }

    private void checkNodeName(String name) throws AustinException
    {
        // '/' is refused because it separates the parts of node paths, and an empty name would
        // leave a path with an empty part.
        if (name.length() == 0 || !StringUtils.checkValidChars(name) || name.indexOf('/') >= 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NAME_CANNOT_CONTAIN_CHARACTER,
                new Object[] { StringUtils.escapeForHTML(StringUtils.INVALID_NAME_CHARS) }));
        }
    }

    /** Copies the nodes of the sub spec under the node. */
    private void addSubSpec(int subSpecId, IMutableNode under) throws AustinException
    {
        try
        {
            Spec sub = SpecLoader.getInstance().getSpec(subSpecId);
            // Only a spec of type SUB_SPEC can be copied in; a missing spec or any other type is
            // an error.
            if (sub == null || !SpecTypeEnum.SUB_SPEC_ENUM.db.equals(sub.getType()))
            {
                throw new AustinException(ctx.getMessage(ResourceList.CATALOG_INFO_ERROR_RETRIEVING_SPEC));
            }
            ((Spec) spec).addSubSpec(sub, under);
        }
        catch (java.sql.SQLException e)
        {
            // Database errors are passed on as AustinException so that getHTML shows them like the
            // others.
            throw new AustinException(e.getMessage());
        }
    }

    /** Stores the spec (adds it when new); the message to show. */
    private String save() throws AustinException
    {
        boolean isNew = spec.getId() == -1;
        ctx.getDBContext().useTransaction();
        try
        {
            // toDB mode 0 adds a new spec and mode 2 saves the changes to a stored one.
            spec.toDB(isNew ? 0 : 2);
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            // On failure the whole store is rolled back and the error passes on to getHTML.
            // cleanUp runs in every case.
            ctx.getDBContext().rollback();
            throw e;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        return ctx.getMessage(ResourceList.getId("SPEC_VIEW_SAVED"), new Object[] { StringUtils.escapeForHTML(spec.getName()) });
    }

    // drawing

    private String specHeader()
    {
        StringBuffer sb = new StringBuffer("<p>");
        SpecTypeEnum type = SpecTypeEnum.getEnumFromDbName(spec.getType());
        sb.append(ctx.getMessage(ResourceList.GENERAL_INFO_TYPE)).append(": ").append(type == null ? "" : type.toString(ctx));
        // A missing primary key, or one that points at the root, shows as "-".
        INode pk = spec.getINode(spec.getPrimaryKeyNodeId());
        sb.append(" &nbsp; ").append(text("SPEC_VIEW_PRIMARY_KEY")).append(": ")
            .append(pk == null || pk.getParent() == null ? "-" : StringUtils.escapeForHTML(pk.getPath()));
        return sb.append("</p>\n").toString();
    }

    /** The row of the spec itself: its name and the actions that add nodes at the top. */
    private String rootRow()
    {
        INode root = spec.getRootNode();
        String jsPath = js(root.getPath());
        StringBuffer sb = new StringBuffer("<tr class=\"tableRowEven\"><td nowrap><b>");
        // The spec name is editable only before the spec is first stored, which is when takeFields
        // reads spec_name.
        if (!readOnly && spec.getId() == -1)
        {
            sb.append("<input class=\"form\" type=text name=spec_name size=30 value=\"").append(StringUtils.escapeForHTML(spec.getName())).append("\">");
        }
        else
        {
            sb.append(StringUtils.escapeForHTML(spec.getName()));
        }
        sb.append("</b></td><td></td><td></td><td nowrap>");
        if (!readOnly)
        {
            // The root row can only add nodes: a plain child or a sub spec's nodes.
            sb.append(button(ResourceList.SPECS_IMAGE_ADD_SPEC_NODE, "add_new_node(\"" + jsPath + "\")"));
            sb.append(button(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SUBSPECS, "open_subspec_popup(\"" + jsPath + "\")"));
        }
        return sb.append("</td></tr>\n").toString();
    }

    private String nodeRow(IMutableNode node, int index)
    {
        String prefix = "nod_" + node.getId() + "_";
        String jsPath = js(node.getPath());
        // Depth is the number of path parts: "Dims/Width" gives 2, so the name is indented by 2 ×
        // 4 spaces.
        int depth = node.getRelativePath().split("/").length;
        StringBuffer sb = new StringBuffer("<tr class=\"").append(index % 2 == 0 ? "tableRowOdd" : "tableRowEven").append("\">");
        // name
        sb.append("<td nowrap valign=top>");
        for (int i = 0; i < depth; i++)
        {
            sb.append("&nbsp;&nbsp;&nbsp;&nbsp;");
        }
        // A down-pointing triangle marks a node with children and a bullet marks a leaf.
        sb.append(node.getChildren().length > 0 ? "&#9662; " : "&#8226; ");
        if (readOnly)
        {
            sb.append(StringUtils.escapeForHTML(node.getName()));
        }
        else
        {
            sb.append("<input class=\"form\" type=text size=20 name=").append(prefix).append("name value=\"")
                .append(StringUtils.escapeForHTML(node.getName())).append("\">");
        }
        if (node.getId() == spec.getPrimaryKeyNodeId())
        {
            sb.append(" <b>[").append(text("SPEC_VIEW_PRIMARY_KEY")).append("]</b>");
        }
        sb.append("</td>");
        // type
        sb.append("<td valign=top>");
        BasicTypeEnum type = node.getBasicType();
        // A node with children is a grouping, so its type is shown as text. The select for leaves
        // leaves GROUPING out because a node counts as a grouping through its children.
        if (readOnly || node.getChildren().length > 0)
        {
            sb.append(type.toString(ctx));
        }
        else
        {
            BasicTypeEnum[] types = BasicTypeEnum.getValues();
            sb.append("<select class=\"form\" name=").append(prefix).append(SchemaFacetEnum.TYPE_ENUM.db).append('>');
            for (int i = 0; i < types.length; i++)
            {
                if (types[i] != BasicTypeEnum.GROUPING_ENUM)
                {
                    sb.append("<option value=").append(types[i].db).append(types[i] == type ? " selected>" : ">").append(types[i].toString(ctx))
                        .append("</option>");
                }
            }
            sb.append("</select>");
        }
        sb.append("</td>");
        // attributes
        sb.append("<td valign=top>").append(attributes(node, prefix, jsPath)).append("</td>");
        // actions
        sb.append("<td nowrap valign=top>");
        if (!readOnly)
        {
            sb.append(button(ResourceList.SPECS_IMAGE_ADD_SPEC_NODE, "add_new_node(\"" + jsPath + "\")"));
            sb.append(button(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SUBSPECS, "open_subspec_popup(\"" + jsPath + "\")"));
            sb.append(button(ResourceList.SPECS_IMAGE_REMOVE_SPEC_NODE, "confirm_node_delete(\"delete_node\", \"" + jsPath + "\", \""
                + js(node.getPath()) + "\")"));
            sb.append(link("&uarr;", "perform_node_action(\"move_up\", \"" + jsPath + "\")"));
            sb.append(link("&darr;", "perform_node_action(\"move_down\", \"" + jsPath + "\")"));
            // Only a leaf that is not already the primary key gets the link that makes it one.
            if (node.getChildren().length == 0 && node.getId() != spec.getPrimaryKeyNodeId())
            {
                sb.append(link(text("SPEC_VIEW_PRIMARY_KEY"), "perform_node_action(\"set_pk\", \"" + jsPath + "\")"));
            }
        }
        // The collection and client spec links need a stored spec id, so they are missing for a
        // new spec and are shown even in a read-only view.
        if (spec.getId() != -1)
        {
            sb.append(new EditNodeGroupAssociationsWA(ctx, spec.getId(), node.getId(), node.getName()).getSubmit(text("SPEC_VIEW_COLLECTIONS")));
            if (SpecTypeEnum.SUB_SPEC_ENUM.db.equals(spec.getType()))
            {
                sb.append(" ").append(new EditSubNodeSpecAssociationsWA(ctx, spec.getId(), node.getId()).getSubmit(text("SPEC_VIEW_CLIENT_SPECS")));
            }
        }
        sb.append("</td></tr>\n");
        return sb.toString();
    }

    /** The node's attributes: a field each, the enumerations and rules with their popups, the attribute adder. */
    private String attributes(IMutableNode node, String prefix, String jsPath)
    {
        StringBuffer sb = new StringBuffer();
        HashMap attrs = node.getAttributes();
        for (int f = 0; f < FIELDS.length; f++)
        {
            // Only the fields the node already has are drawn; the others are added through the
            // attribute picker.
            if (!attrs.containsKey(FIELDS[f].db))
            {
                continue;
            }
            sb.append(FIELDS[f].toString(ctx)).append(": ");
            if (readOnly)
            {
                sb.append(StringUtils.escapeForHTML(node.getAttributeValue(FIELDS[f].db)));
            }
            else
            {
                sb.append("<input class=\"form\" type=text size=12 name=").append(prefix).append(FIELDS[f].db).append(" value=\"")
                    .append(StringUtils.escapeForHTML(node.getAttributeValue(FIELDS[f].db))).append("\">")
                    .append(link("x", "rem_node_detail(\"" + jsPath + "\", \"" + FIELDS[f].db + "\")"));
            }
            sb.append("<br>");
        }
        SchemaFacetEnum[] enums = { SchemaFacetEnum.STRING_ENUMERATION_ENUM, SchemaFacetEnum.NUMBER_ENUMERATION_ENUM };
        for (int e = 0; e < enums.length; e++)
        {
            BasicTypeEnum type = node.getBasicType();
            // An enumeration is shown when its db name equals the db name of the node's type, or
            // when the node already has that attribute.
            boolean ofType = enums[e].db.equals(type.db);
            if (!ofType && !attrs.containsKey(enums[e].db))
            {
                continue;
            }
            String values = StringUtils.checkString(node.getAttributeValue(enums[e].db), "");
            // The enumeration's values are shown as text here and are changed only in the popup.
            sb.append(enums[e].toString(ctx)).append(": ").append(StringUtils.escapeForHTML(values))
                .append(link(ctx.getMessage(ResourceList.ITEM_INFO_SPEC_ENUM_DETAILS), "open_spec_enum_popup(\"" + jsPath + "\", \"" + enums[e].db
                    + "\", \"" + (readOnly ? "readonly" : "edit") + "\")")).append("<br>");
        }
        for (int r = 0; r < RULES.length; r++)
        {
            if (!attrs.containsKey(RULES[r].db))
            {
                continue;
            }
            sb.append(RULES[r].toString(ctx)).append(": <code>")
                .append(StringUtils.escapeForHTML(StringUtils.checkString(node.getAttributeValue(RULES[r].db), ""))).append("</code>")
                .append(link(ctx.getMessage(readOnly ? ResourceList.CATEGORY_INFO_VIEW_SPECS : ResourceList.CATEGORY_INFO_ENTER_EXPR_RULE),
                    "open_rule_editor(\"" + jsPath + "\", \"" + RULES[r].db + "\", \"" + (readOnly ? "view" : "edit") + "\")"));
            // A rule can be viewed in a read-only view, but only an editable one offers removal.
            if (!readOnly)
            {
                sb.append(link("x", "rem_node_detail(\"" + jsPath + "\", \"" + RULES[r].db + "\")"));
            }
            sb.append("<br>");
        }
        if (!readOnly)
        {
            // The link adds whichever attribute is selected in the attribute picker.
            sb.append(link(text("SPEC_VIEW_ADD_ATTRIBUTE"), "add_node_detail(\"" + jsPath + "\")"));
        }
        return sb.toString();
    }

    /** The attribute the nodes' "add an attribute" links add (new_node_attr_name, read by add_node_detail). */
    private String attributePicker()
    {
        // The picker offers the FIELDS and RULES only; enumerations are added through the
        // enumeration popup.
        StringBuffer sb = new StringBuffer("<p>").append(text("SPEC_VIEW_ATTRIBUTES")).append(": <select class=\"form\" name=new_node_attr_name>");
        for (int f = 0; f < FIELDS.length; f++)
        {
            sb.append("<option value=").append(FIELDS[f].db).append('>').append(FIELDS[f].toString(ctx)).append("</option>");
        }
        for (int r = 0; r < RULES.length; r++)
        {
            sb.append("<option value=").append(RULES[r].db).append('>').append(RULES[r].toString(ctx)).append("</option>");
        }
        return sb.append("</select></p>\n").toString();
    }

    private static boolean isEnumeration(SchemaFacetEnum attr)
    {
        return attr == SchemaFacetEnum.STRING_ENUMERATION_ENUM || attr == SchemaFacetEnum.NUMBER_ENUMERATION_ENUM;
    }

    private String text(String key)
    {
        return ctx.getMessage(ResourceList.getId(key));
    }

    private String button(int image, String script)
    {
        // "return false" in onclick keeps the button from submitting the form itself, leaving the
        // called script to post the action.
        return UtilBean.getSubmitButtonJS(ctx, ctx.getImage(image), "onclick='" + script + "; return false;'", false);
    }

    private static String link(String text, String script)
    {
        // The script runs inside a single-quoted onclick, so it must come through js() when it
        // holds user text.
        return " <a href=\"#\" onclick='" + script + "; return false;'>" + text + "</a>";
    }

    /** A text for a double-quoted script string inside a single-quoted attribute. */
    private static String js(String s)
    {
        // The text is escaped for a script string first and then for HTML, and ' becomes &#39;
        // last because the onclick attribute is delimited by single quotes.
        return StringUtils.escapeForHTML(StringUtils.escapeForJS(s)).replace("'", "&#39;");
    }
}
