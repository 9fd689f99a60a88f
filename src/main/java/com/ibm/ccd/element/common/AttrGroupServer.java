package com.ibm.ccd.element.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.modules.common.LeftPaneServer;

/**
 * The server of the attribute collection editor's scripts (/js/AttributeGroup.js and
 * /js/AttributePicker.js on attribute_group.jsp; /ccd_element/attrGroupServer in
 * servlets.properties), for users who may open that page. Each call (method) is about the
 * collection groupId: members (its specs, each with the paths of its nodes in it), search (the
 * company's specs whose name holds specName, each with its nodes whose path holds attrPath; with
 * specsOnly, without nodes), add (nodes "specId:nodeId,..." with the nodes under them, and specs
 * "specId,...": all their nodes) and remove (the nodes, every node of the specs; with all, every
 * node), which answer the members as they are then. It answers as the left pane's server does:
 * {ok: true, specs: [[specId, 'name', [[nodeId, 'path'], ...]], ...]}.
 */
public class AttrGroupServer extends LeftPaneServer
{
    protected String call(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        // The page right is checked before any method, search included.
        if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP__view))
        {
            throw new AustinException("not allowed");
        }
        String method = StringUtils.checkString(request.getParameter("method"), "");
        // A missing or unreadable groupId reads as -1.
        int groupId = StringUtils.checkInt(request.getParameter("groupId"), -1);
        // Search needs no collection and returns before the collection is checked.
        if ("search".equals(method))
        {
            // attrPath is upper-cased here because append compares it with upper-cased node paths.
            return search(ctx, StringUtils.checkString(request.getParameter("specName"), ""),
                StringUtils.checkString(request.getParameter("attrPath"), "").toUpperCase(), "true".equals(request.getParameter("specsOnly")));
        }
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        String[] nodes = list(request.getParameter("nodes"));
        String[] specs = list(request.getParameter("specs"));
        if ("add".equals(method))
        {
            for (int i = 0; i < nodes.length; i++)
            {
                // Each node comes with everything under it; the gatherer refuses an unknown
                // collection or node.
                gatherer.add(groupId, nodeId(nodes[i]), true);
            }
            for (int i = 0; i < specs.length; i++)
            {
                // A whole spec is added as its top-level nodes with their children, which covers
                // every node.
                INode[] top = spec(ctx, Integer.parseInt(specs[i])).getRootNode().getChildren();
                for (int j = 0; j < top.length; j++)
                {
                    gatherer.add(groupId, new SpecNodeId(Integer.parseInt(specs[i]), top[j].getId()), true);
                }
            }
        }
        else if ("remove".equals(method))
        {
            for (int i = 0; i < nodes.length; i++)
            {
                gatherer.remove(groupId, nodeId(nodes[i]), true);
            }
            // Rows are read after the node removals, so they hold only what is still in; with all,
            // or for a listed spec, each row is removed on its own, hence without children.
            ArrayList rows = TableAccess.query(ctx, "SELECT agn_spec_id, agn_node_id FROM tctg_agn_attr_group_node WHERE agn_group_id = ?",
                new Object[] { Integer.valueOf(groupId) });
            HashSet removed = new HashSet(java.util.Arrays.asList(specs));
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                if ("true".equals(request.getParameter("all")) || removed.contains(String.valueOf(r[0])))
                {
                    gatherer.remove(groupId, new SpecNodeId(((Number) r[0]).intValue(), ((Number) r[1]).intValue()), false);
                }
            }
        }
        else if (!"members".equals(method))
        {
            throw new AustinException("no method " + method);
        }
        // The collection is checked after the changes too: for members, and for add or remove with
        // empty lists, nothing earlier looked at it.
        if (gatherer.getById(groupId) == null)
        {
            throw new AustinException("no attribute collection " + groupId);
        }
        return members(ctx, groupId);
    }

    private static String members(AustinContext ctx, int groupId) throws AustinException
    {
        // Ordered by spec, so all rows of a spec come together and each spec is written once.
        ArrayList rows = TableAccess.query(ctx, "SELECT agn_spec_id, agn_node_id FROM tctg_agn_attr_group_node, tctg_spc_specification"
            + " WHERE agn_group_id = ? AND spc_id = agn_spec_id ORDER BY UPPER(spc_name), spc_id", new Object[] { Integer.valueOf(groupId) });
        StringBuffer sb = new StringBuffer("{ok: true, specs: [");
        // Every member node id of the collection; append writes only a spec's nodes that are in
        // this set.
        HashSet in = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            in.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[1]).intValue()));
        }
        int last = -1;
        for (int i = 0; i < rows.size(); i++)
        {
            int specId = ((Number) ((Object[]) rows.get(i))[0]).intValue();
            if (specId != last)
            {
                // A comma goes before every spec but the first.
                append(sb, spec(ctx, specId), in, null, last != -1);
                last = specId;
            }
        }
        return sb.append("]}").toString();
    }

    private static String search(AustinContext ctx, String specName, String attrPath, boolean specsOnly) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, "SELECT spc_id FROM tctg_spc_specification WHERE spc_company_id = ? AND UPPER(spc_name) LIKE ?"
            + " ORDER BY UPPER(spc_name)", new Object[] { Integer.valueOf(ctx.getCompanyId()), "%" + specName.toUpperCase() + "%" });
        StringBuffer sb = new StringBuffer("{ok: true, specs: [");
        boolean first = true;
        for (int i = 0; i < rows.size(); i++)
        {
            ISpec spec = spec(ctx, ((Number) ((Object[]) rows.get(i))[0]).intValue());
            StringBuffer one = new StringBuffer();
            // Each spec goes to its own buffer so one without a matching node can be dropped; with
            // specsOnly, the empty set writes no nodes and the spec is kept anyway.
            if (append(one, spec, specsOnly ? new HashSet() : null, attrPath, !first) || specsOnly)
            {
                sb.append(one);
                first = false;
            }
        }
        return sb.append("]}").toString();
    }

    /**
     * Writes the spec with its nodes whose ids are in the set (null: all), or whose path holds the
     * text (null: all); false when it wrote none.
     */
    private static boolean append(StringBuffer sb, ISpec spec, HashSet in, String path, boolean comma)
    {
        // Names go in single quotes, escaped for JavaScript.
        sb.append(comma ? ", " : "").append("[").append(spec.getId()).append(", '").append(StringUtils.escapeForJS(spec.getName())).append("', [");
        List nodes = Spec.orderedNodes(spec);
        boolean any = false;
        for (int i = 0; i < nodes.size(); i++)
        {
            INode n = (INode) nodes.get(i);
            // path must already be upper-case; the node's path is upper-cased to match, so the
            // search ignores case.
            if ((in == null || in.contains(Integer.valueOf(n.getId()))) && (path == null || n.getRelativePath().toUpperCase().indexOf(path) >= 0))
            {
                sb.append(any ? ", " : "").append("[").append(n.getId()).append(", '").append(StringUtils.escapeForJS(n.getRelativePath())).append("']");
                any = true;
            }
        }
        sb.append("]]");
        return any;
    }

    private static String[] list(String s)
    {
        s = StringUtils.checkString(s, "").trim();
        // Empty text gives no parts, where splitting "" would give one empty part.
        return s.length() == 0 ? new String[0] : s.split(",");
    }

    private static SpecNodeId nodeId(String s)
    {
        int i = s.indexOf(':');
        // Expects "specId:nodeId", as in "12:345"; a part without ':' or with a non-number throws.
        return new SpecNodeId(Integer.parseInt(s.substring(0, i).trim()), Integer.parseInt(s.substring(i + 1).trim()));
    }

    /** The company's (or a system) spec of the id. */
    private static ISpec spec(AustinContext ctx, int specId) throws AustinException
    {
        ISpec spec = ctx.getCatalogMgr().getSpecById(specId);
        if (spec == null)
        {
            throw new AustinException("no spec " + specId);
        }
        return spec;
    }
}
