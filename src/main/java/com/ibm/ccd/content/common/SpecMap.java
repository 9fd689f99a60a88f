/*
 * Keeps a mapping between two sides, each a catalog or a spec, in which every destination spec
 * node has a source node, a script, or both. The mapping is read from and written to the company's
 * map table and its entry table. It is also rendered as rows of an edit table with a script that
 * opens the expression editor. load builds the object through the constructor and then fills its
 * id, name, version and entries through addMapping, and toDB writes the header row before the
 * entries. The entries map is the shared state: addMapping edits it, getSrcNodeId and getScript
 * read it, and displayAddModTable and toDB walk it. The rows from displayAddModTable call
 * openSpecMapExpressionEditor, which is defined by the output of displayJS, so a page needs both.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.CategorySpecAttrib;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The program's spec map (tctg_smp_spec_map and its entries tctg_sme_spec_map_entry): for each
 * destination node, the source node it takes its value from and an optional script. The spec map
 * pages edit it; imports and exports read it (getSrcNodeId, getScript).
 */
public class SpecMap implements ISpecMap
{
    private final AustinContext ctx;
    /**
     * -1 while the map is not stored; toDB inserts rather than updates while it is negative, and
     * displayJS omits the map id unless it is positive.
     */
    private int id = -1;
    private String name = "";
    private final SpecMapType type;
    private final IContainer src;
    private final IContainer dst;
    /**
     * Set to 1 on the first insert and raised by one on each update; displayAddModTable uses it to
     * find the spec of a mapped node that is no longer in the destination's current spec.
     */
    private int version = 0;
    /** Destination node id (Integer) to its mapping {source object id, source node id, destination object id, script}. */
    private final LinkedHashMap entries = new LinkedHashMap();

    /** A new map of the kind between the sides (an ICatalog or an ISpec each; null or a catalog not stored while not chosen). */
    SpecMap(AustinContext ctx, SpecMapType type, Object src, Object dst)
    {
        this.ctx = ctx;
        this.type = type;
        this.src = side(src);
        this.dst = side(dst);
    }

    private static IContainer side(Object o)
    {
        // A spec is wrapped so both sides answer getSpec() alike. A null value or a catalog with a
        // negative id becomes null, which toDB rejects and attributes() treats as having no nodes.
        // Any value that is not an ISpec must be an IContainer, or the cast fails.
        return (o instanceof ISpec) ? new SpecSide((ISpec) o) : (o == null || ((IContainer) o).getId() < 0) ? null : (IContainer) o;
    }

    /** The company's stored map of the id; null when there is none. */
    static SpecMap load(AustinContext ctx, int mapId) throws AustinException
    {
        // Filtering on the company id makes a map of another company come back as null, the same
        // as a missing id.
        ArrayList rows = DbAccess.query(ctx, "SELECT smp_name, smp_type, smp_src_id, smp_dst_id, smp_version FROM tctg_smp_spec_map"
            + " WHERE smp_id = ? AND smp_company_id = ?", new Object[] { Integer.valueOf(mapId), Integer.valueOf(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        SpecMapType type = SpecMapType.getEnumFromDbName((String) r[1]);
        CatalogMgr mgr = ctx.getCatalogMgr();
        int srcId = ((Number) r[2]).intValue();
        int dstId = ((Number) r[3]).intValue();
        // The map type decides which side is looked up as a catalog and which as a spec, so the
        // stored src and dst ids are read in the matching id space.
        SpecMap map = new SpecMap(ctx, type, type.isCatalogSource() ? (Object) mgr.getCatalogById(srcId) : mgr.getSpecById(srcId),
            type.isCatalogDestination() ? (Object) mgr.getCatalogById(dstId) : mgr.getSpecById(dstId));
        map.id = mapId;
        map.name = (String) r[0];
        map.version = ((Number) r[4]).intValue();
        // Rows come ordered by destination node id, and the LinkedHashMap keeps that order for
        // displayAddModTable and toDB.
        rows = DbAccess.query(ctx, "SELECT sme_src_object_id, sme_src_node_id, sme_dst_object_id, sme_dst_node_id, sme_script"
            + " FROM tctg_sme_spec_map_entry WHERE sme_map_id = ? ORDER BY sme_dst_node_id", new Object[] { Integer.valueOf(mapId) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] e = (Object[]) rows.get(i);
            // Rows that have neither a source node nor a script are dropped here rather than
            // loaded.
            map.addMapping(((Number) e[0]).intValue(), ((Number) e[1]).intValue(), ((Number) e[2]).intValue(), ((Number) e[3]).intValue(),
                (String) e[4]);
        }
        return map;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = (name == null) ? "" : name.trim();
    }

    public String getType()
    {
        return type.db;
    }

    public SpecMapType getMapType()
    {
        return type;
    }

    public IContainer getSrcObject()
    {
        return src;
    }

    public IContainer getDstObject()
    {
        return dst;
    }

    public int getVersionId()
    {
        return version;
    }

    public void addMapping(int srcObjectId, int srcNodeId, int dstObjectId, int dstNodeId, String script)
    {
        // A null script is treated as empty, and surrounding blanks are removed before the empty
        // check below.
        String s = StringUtils.checkString(script, "").trim();
        Integer key = Integer.valueOf(dstNodeId);
        // A mapping with no source node and no script removes the destination's entry. For
        // example, addMapping(5, -1, 7, 42, "  ") deletes key 42, so clearing both fields on the
        // form unmaps the node.
        if (srcNodeId == -1 && s.length() == 0)
        {
            entries.remove(key);
            return;
        }
        // A later call for the same destination replaces the earlier value; the LinkedHashMap
        // keeps the key at its first position. The array layout {source object, source node,
        // destination object, script} is what getSrcNodeId, getScript and toDB index into.
        entries.put(key, new Object[] { Integer.valueOf(srcObjectId), Integer.valueOf(srcNodeId), Integer.valueOf(dstObjectId), s });
    }

    /** The source node the destination node takes its value from; -1 when none. */
    public int getSrcNodeId(int dstNodeId)
    {
        Object[] e = (Object[]) entries.get(Integer.valueOf(dstNodeId));
        return (e == null) ? -1 : ((Integer) e[1]).intValue();
    }

    /** The script that makes the destination node's value; empty when none. */
    public String getScript(int dstNodeId)
    {
        Object[] e = (Object[]) entries.get(Integer.valueOf(dstNodeId));
        return (e == null) ? "" : (String) e[3];
    }

    /** The ids (Integer) of the destination nodes that have a mapping. */
    public List getMappedDstNodeIds()
    {
        // A copy, so callers can change the list without touching the entries.
        return new ArrayList(entries.keySet());
    }

    public ArrayList getOrderedSrcObjectNodes(boolean leavesOnly)
    {
        return attributes(src, leavesOnly);
    }

    public ArrayList getOrderedDstObjectNodes(boolean leavesOnly)
    {
        return attributes(dst, leavesOnly);
    }

    /**
     * Builds display attributes from the side's spec in the spec's node order. With leavesOnly,
     * grouping nodes are skipped. A side that is not a catalog, such as a wrapped spec, gets -1 as
     * its catalog id.
     */
    private static ArrayList attributes(IContainer side, boolean leavesOnly)
    {
        ArrayList list = new ArrayList();
        ISpec spec = (side == null) ? null : side.getSpec();
        if (spec == null)
        {
            return list;
        }
        int ctgId = (side instanceof ICatalog) ? side.getId() : -1;
        for (Iterator i = com.ibm.ccd.element.common.Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            if (!leavesOnly || !n.isGrouping())
            {
                list.add(new CategorySpecAttrib(n, ctgId));
            }
        }
        return list;
    }

    /** The value a source drop-down gives the source node: "catalog id|spec id|node id", -1 for the side not used. */
    private String sourceValue(int srcObjectId, int nodeId)
    {
        // A catalog source with id 12 and node 34 gives "12|-1|34"; a spec source with id 12 gives
        // "-1|12|34".
        return type.isCatalogSource() ? srcObjectId + "|-1|" + nodeId : "-1|" + srcObjectId + "|" + nodeId;
    }

    public void displayAddModTable(TableBean table, String formName, boolean readOnly, ArrayList extraDstAttributes, boolean showSourceCombo)
    {
        // Rows start as the destination spec's leaf nodes; shown holds their node ids so that no
        // node gets two rows.
        ArrayList rows = getOrderedDstObjectNodes(true);
        HashSet shown = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            shown.add(Integer.valueOf(((CategorySpecAttrib) rows.get(i)).getId()));
        }
        // Caller-supplied extra attributes come first. After them come mapped destination nodes
        // absent from the current spec, so their mappings stay visible and are posted back.
        ArrayList more = new ArrayList();
        if (extraDstAttributes != null)
        {
            more.addAll(extraDstAttributes);
        }
        for (Iterator i = entries.keySet().iterator(); i.hasNext();)
        {
            Integer dstNodeId = (Integer) i.next();
            // A key of -1 is skipped, since it names no node to look up.
            if (!shown.contains(dstNodeId) && dstNodeId.intValue() != -1)
            {
                // The node is looked up in the spec as it was at the map's stored version; a node
                // that is not found gets no row.
                ISpec spec = ctx.getCatalogMgr().getSpecByNodeIdVersion(dstNodeId.intValue(), version);
                INode n = (spec == null) ? null : spec.getINode(dstNodeId.intValue());
                if (n != null)
                {
                    more.add(new CategorySpecAttrib(n, (dst instanceof ICatalog) ? dst.getId() : -1));
                }
            }
        }
        for (int i = 0; i < more.size(); i++)
        {
            CategorySpecAttrib csa = (CategorySpecAttrib) more.get(i);
            // add returns false for an id already shown, so each node appears once, and extras
            // follow the spec's own leaves.
            if (shown.add(Integer.valueOf(csa.getId())))
            {
                rows.add(csa);
            }
        }
        ArrayList sources = getOrderedSrcObjectNodes(true);
        int srcObjectId = (src == null) ? -1 : src.getId();
        for (int i = 0; i < rows.size(); i++)
        {
            CategorySpecAttrib d = (CategorySpecAttrib) rows.get(i);
            int srcNodeId = getSrcNodeId(d.getId());
            String script = getScript(d.getId());
            String field = "ita_" + d.getId();
            StringBuffer source = new StringBuffer();
            String srcName = "";
            // Finds the display name of the mapped source among the source leaves. If the source
            // node is not a leaf of the current source spec, the name stays empty.
            for (int k = 0; k < sources.size(); k++)
            {
                CategorySpecAttrib s = (CategorySpecAttrib) sources.get(k);
                if (s.getId() == srcNodeId)
                {
                    srcName = s.getDisplayAttributeName();
                }
            }
            // Without a drop-down the name is shown as text. When the table is editable and the
            // node is mapped, a hidden field under the same name as the drop-down posts the
            // mapping back unchanged.
            if (readOnly || !showSourceCombo)
            {
                source.append(StringUtils.escapeForHTML(srcName));
                if (!readOnly && srcNodeId != -1)
                {
                    source.append("<input type=hidden name=").append(field).append(" value=\"").append(sourceValue(srcObjectId, srcNodeId)).append("\">");
                }
            }
            else
            {
                // The leading "-" option stands for no source node.
                source.append("<select name=").append(field).append("><option value=\"-\"></option>");
                for (int k = 0; k < sources.size(); k++)
                {
                    CategorySpecAttrib s = (CategorySpecAttrib) sources.get(k);
                    source.append("<option value=\"").append(sourceValue(srcObjectId, s.getId())).append("\"")
                        .append(s.getId() == srcNodeId ? " selected" : "").append(">")
                        .append(StringUtils.escapeForHTML(s.getDisplayAttributeName())).append("</option>");
                }
                source.append("</select>");
            }
            // The editable script field is named field + "_script". The JS from displayJS writes
            // into document.<form>.ita_<id>_script, so the two names must stay in step.
            String expression = readOnly ? StringUtils.escapeForHTML(script)
                : "<input type=text size=30 name=" + field + "_script value=\"" + StringUtils.escapeForHTML(script) + "\">"
                    + " <a href='' onclick='openSpecMapExpressionEditor(\"" + formName + "\", " + d.getId() + "); return false'>...</a>";
            // Each row holds: source, expression, arrow, destination name, destination type. The
            // names and the type are HTML-escaped; the first two cells carry markup built above.
            table.addRow(new String[] { source.toString(), expression, "-&gt;", StringUtils.escapeForHTML(d.getDisplayAttributeName()),
                StringUtils.escapeForHTML(d.getType()) });
        }
    }

    public String displayJS()
    {
        StringBuffer url = new StringBuffer(Tools.getURL(ctx, ResourceList.PAGE_OBJ_EXPRESSION_EDITOR));
        url.append("?doit=edit&editor_type=").append(DynamicRuleTypeEnum.SCRIPTLET_ENUM.db);
        // A map that is not stored yet opens the editor without a map id.
        if (id > 0)
        {
            url.append("&spec_map_id=").append(id);
        }
        url.append("&map_type=").append(type.db);
        // The parameter names depend on the map type, for example src_ctg_id for a catalog source
        // and src_spec_id for a spec source; a side that is not set is passed as -1.
        String srcKind = type.isCatalogSource() ? "ctg" : "spec";
        String dstKind = type.isCatalogDestination() ? "ctg" : "spec";
        url.append("&src_").append(srcKind).append("_id=").append(src == null ? -1 : src.getId());
        url.append("&dst_").append(dstKind).append("_id=").append(dst == null ? -1 : dst.getId());
        return "<script language=\"JavaScript\">\n"
            + "function openSpecMapExpressionEditor(formName, dstNodeId)\n{\n"
            + "    openTrigoPopupWin('" + url + "&attrib_id=' + dstNodeId + '&form_element_handle=document.' + formName + '.ita_' + dstNodeId"
            + " + '_script', 500, 750);\n}\n</script>\n";
    }

    public int toDB(int mode) throws AustinException
    {
        // Mode 1 deletes the map's row for this company and returns the count from that delete;
        // the checks below do not apply.
        if (mode == 1)
        {
            return DbAccess.update(ctx, "DELETE FROM tctg_smp_spec_map WHERE smp_id = ? AND smp_company_id = ?",
                new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
        }
        // Every other mode needs both sides chosen.
        if (src == null || dst == null)
        {
            throw new AustinException(MessageBundle.getText("SPEC_MAP_NEEDS_BOTH_SIDES"));
        }
        // smp_id <> id leaves the map's own row out, so saving a map under its current name does
        // not count as taken.
        boolean taken = !DbAccess.query(ctx, "SELECT 1 FROM tctg_smp_spec_map WHERE smp_company_id = ? AND smp_name = ? AND smp_id <> ?",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), name, Integer.valueOf(id) }).isEmpty();
        int changed;
        // Mode 0 or a map never stored inserts. Here a taken name returns 0 without writing
        // anything, while the update branch throws instead.
        if (mode == 0 || id < 0)
        {
            if (taken)
            {
                return 0;
            }
            // The new id comes from the sequence, and version starts at 1.
            id = DbAccess.nextValue(ctx, "smp_seq");
            version = 1;
            changed = DbAccess.update(ctx, "INSERT INTO tctg_smp_spec_map (smp_id, smp_company_id, smp_name, smp_type, smp_src_id, smp_dst_id, smp_version)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()), name, type.db,
                    Integer.valueOf(src.getId()), Integer.valueOf(dst.getId()), Integer.valueOf(version) });
        }
        else
        {
            if (taken)
            {
                throw new AustinException(MessageBundle.getMessage(ResourceList.CATALOG_ERROR_DUPLICATE_MAP_NAME, null));
            }
            version++;
            changed = DbAccess.update(ctx, "UPDATE tctg_smp_spec_map SET smp_name = ?, smp_src_id = ?, smp_dst_id = ?, smp_version = ? WHERE smp_id = ?",
                new Object[] { name, Integer.valueOf(src.getId()), Integer.valueOf(dst.getId()), Integer.valueOf(version), Integer.valueOf(id) });
            // Stored entries are deleted, and the loop below rewrites them all from memory, so the
            // entry table ends up matching the entries map.
            DbAccess.update(ctx, "DELETE FROM tctg_sme_spec_map_entry WHERE sme_map_id = ?", new Object[] { Integer.valueOf(id) });
        }
        for (Iterator i = entries.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            Object[] v = (Object[]) e.getValue();
            DbAccess.update(ctx, "INSERT INTO tctg_sme_spec_map_entry (sme_map_id, sme_dst_node_id, sme_dst_object_id, sme_src_object_id, sme_src_node_id,"
                + " sme_script) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), e.getKey(), v[2], v[0], v[1], v[3] });
        }
        // The count is that of the header insert or update; entry rows are not counted.
        return changed;
    }

    public String toString()
    {
        return name;
    }

    /** A spec standing as the source or destination of a map: its getSpec() is itself. */
    private static class SpecSide implements IContainer
    {
        private final ISpec spec;

        SpecSide(ISpec spec)
        {
            this.spec = spec;
        }

        public int getId()
        {
            return spec.getId();
        }

        public String getName()
        {
            return spec.getName();
        }

        public ContainerTypeEnum getContainerType()
        {
            return null;
        }

        public ISpec getSpec()
        {
            return spec;
        }

        public int getObjectGroupId()
        {
            return 0;
        }

        public com.ibm.ccd.common.enums.gen.SessionBeanEnum getTypeEnum()
        {
            return null;
        }

        /**
         * A wrapped spec reports all its ordered nodes as primary and none as secondary.
         */
        public ArrayList getOrderedPrimaryAttributeAndGroupingNodes()
        {
            return new ArrayList(com.ibm.ccd.element.common.Spec.orderedNodes(spec));
        }

        public ArrayList getOrderedSecondaryAttributeAndGroupingNodes()
        {
            return new ArrayList();
        }
    }
}
