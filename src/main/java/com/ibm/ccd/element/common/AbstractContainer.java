/*
 * Keeps the state that catalogs and hierarchies share, and reads and writes it through the
 * context's database connection. Each table it touches is keyed by the container type's db name
 * and the id. Subclasses supply the container type and lock kind, and getContainerType then
 * decides the script kinds, the session bean kind and whether location attribute definitions
 * exist. Attributes live in memory as lists of values and reach the database only through
 * storeAttributes and loadAttributes. The version looked at is held in versionId, with -1 meaning
 * the current one, which is read from tctg_ver_version.
 */
package com.ibm.ccd.element.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.LockMgr;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * What catalogs and hierarchies share: name, spec, access control group, the attributes kept in
 * tctg_cna_container_attribute and the versions kept in tctg_ver_version.
 */
public abstract class AbstractContainer implements IContainer
{
    /**
     * Context of the user the container was built for; its company and database connection serve
     * every read and write below.
     */
    protected final AustinContext ctx;
    /**
     * Stays -1 until a subclass sets it; while it is -1, isLocked reports false without asking the
     * lock manager.
     */
    protected int id = -1;
    /**
     * Company of the context at construction, written as ver_company_id by insertVersion.
     */
    protected int companyId;
    protected String name = "";
    /**
     * Id of the container's spec; -1 means no spec, and getSpec then gives null.
     */
    protected int specId = -1;
    protected int objectGroupId;
    /** The version looked at; -1: the current one. */
    protected int versionId = -1;
    /** Attribute name to List of values. */
    protected HashMap attributes = new HashMap();

    protected AbstractContainer(AustinContext ctx)
    {
        this.ctx = ctx;
        this.companyId = ctx.getCompanyId();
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
        // Null becomes the empty string and other names lose surrounding blanks, so " Shoes " is
        // kept as "Shoes".
        this.name = (name == null) ? "" : name.trim();
    }

    public int getObjectGroupId()
    {
        return objectGroupId;
    }

    public void setObjectGroupId(int objectGroupId)
    {
        this.objectGroupId = objectGroupId;
    }

    public ISpec getSpec()
    {
        try
        {
            // The spec is fetched anew from SpecLoader on each call, since only its id is kept.
            return (specId == -1) ? null : SpecLoader.getInstance().getSpec(specId);
        }
        catch (SQLException e)
        {
            // The SQLException is rethrown unchecked with the spec id, so callers need not catch
            // it but may see an IllegalStateException.
            throw new IllegalStateException("cannot read spec " + specId + ": " + e.getMessage());
        }
    }

    public void setSpec(ISpec spec)
    {
        specId = (spec == null) ? -1 : spec.getId();
    }

    /** The lock kind of the container type. */
    protected abstract LockObjectEnum getLockType();

    public boolean isLocked()
    {
        return id != -1 && LockMgr.isLocked(getLockType(), id);
    }

    public int getVersionId()
    {
        // A version chosen through setVersionId is returned as is, without asking the database.
        if (versionId != -1)
        {
            return versionId;
        }
        try
        {
            // The highest ver_id among the container's versions counts as current, so the version
            // that drew the largest id from ver_seq wins.
            ArrayList rows = ctx.getDBContext().query("SELECT MAX(ver_id) FROM tctg_ver_version WHERE ver_object_type = ? AND ver_object_id = ?",
                new Object[] { getContainerType().db, Integer.valueOf(id) });
            Object v = ((Object[]) rows.get(0))[0];
            // MAX gives one row holding null when the container has no versions yet; that case
            // yields -1.
            return (v == null) ? -1 : ((Number) v).intValue();
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** Looks at an older version (-1: the current one). */
    public void setVersionId(int versionId)
    {
        this.versionId = versionId;
    }

    /** The current version: looked at as the latest or by its id, or by 999999999, the id the pages give the current version. */
    public boolean isLatest()
    {
        // Three cases count as latest: nothing chosen, the CURRENT_VERSION marker, or a chosen id
        // equal to the highest stored one; e.g. versionId 7 with versions 3 and 7 stored is
        // latest.
        return versionId == -1 || versionId == Item.CURRENT_VERSION || versionId == currentVersion();
    }

    private int currentVersion()
    {
        // versionId is cleared for the call so getVersionId queries the database instead of
        // returning the chosen version; the finally block restores the chosen value even when the
        // query throws.
        int seen = versionId;
        versionId = -1;
        try
        {
            return getVersionId();
        }
        finally
        {
            versionId = seen;
        }
    }

    public HashMap getAttributes()
    {
        return attributes;
    }

    public void addToAttributeValues(String attr, String value)
    {
        // Values are kept per name in insertion order, and an equal value already in the list is
        // not added again, so adding "red" twice leaves one entry.
        List list = (List) attributes.get(attr);
        if (list == null)
        {
            list = new ArrayList();
            attributes.put(attr, list);
        }
        if (!list.contains(value))
        {
            list.add(value);
        }
    }

    public void deleteAttribute(String attr)
    {
        attributes.remove(attr);
    }

    /** The first value of an attribute; null when not set. */
    public String getAttributeValue(String attr)
    {
        List list = (List) attributes.get(attr);
        // An empty list counts as unset, the same as a missing name.
        return (list == null || list.isEmpty()) ? null : (String) list.get(0);
    }

    /** The names of the company's scripts of the container's kind (catalog or hierarchy scripts), offered for its script attributes. */
    public String[] getScriptNames()
    {
        try
        {
            // Asks with the SCRIPT_NAME kind, which scriptType maps to catalog scripts for a
            // catalog and to category tree scripts otherwise.
            return new ScriptManager(ctx).getScriptNames(scriptType(ContainerAttributeEnum.SCRIPT_NAME_ENUM));
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    private ScriptTypeEnum scriptType(ContainerAttributeEnum kind)
    {
        // Entry build scripts have their own type whatever the container; every other kind depends
        // only on whether the container is a catalog.
        return (kind == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM) ? ScriptTypeEnum.ENTRY_BUILD_ENUM
            : (getContainerType() == ContainerTypeEnum.CATALOG_ENUM) ? ScriptTypeEnum.CATALOG_SCRIPT_ENUM : ScriptTypeEnum.CATEGORY_TREE_SCRIPT_ENUM;
    }

    /**
     * Runs the container's script of the kind (a ContainerAttributeEnum script attribute: entry
     * build, pre-processing, processing or post-save) on the entry, through the interpreter with the
     * binding entry; nothing when none is set or its script is gone.
     */
    public void runScript(ContainerAttributeEnum kind, Object entry) throws AustinException
    {
        String script = getAttributeValue(kind.db);
        ScriptTypeEnum type = scriptType(kind);
        // The script is looked up under "/" plus the type's dir plus the attribute value; an unset
        // or empty attribute skips the lookup, so nothing runs.
        Script s = (script == null || script.length() == 0) ? null : Script.getScriptFromDocstore(ctx, null, "/" + type.dir + script, false);
        if (s != null)
        {
            HashMap bindings = new HashMap();
            bindings.put("entry", entry);
            s.run(ctx, bindings);
        }
    }

    protected void loadAttributes() throws SQLException
    {
        // A fresh map replaces the old one, so names no longer in the table vanish from memory
        // too.
        attributes = new HashMap();
        // Rows come sorted by name and then cna_seq, so each list is rebuilt in the order
        // storeAttributes wrote it.
        ArrayList rows = ctx.getDBContext().query("SELECT cna_name, cna_value FROM tctg_cna_container_attribute"
            + " WHERE cna_container_type = ? AND cna_container_id = ? ORDER BY cna_name, cna_seq",
            new Object[] { getContainerType().db, Integer.valueOf(id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Goes through addToAttributeValues, so repeated values of a name collapse to one.
            addToAttributeValues((String) r[0], (String) r[1]);
        }
    }

    protected void storeAttributes() throws SQLException
    {
        Object[] key = new Object[] { getContainerType().db, Integer.valueOf(id) };
        // All rows of the container are deleted first and the map is written anew, so a name
        // dropped with deleteAttribute disappears from the table as well.
        ctx.getDBContext().update("DELETE FROM tctg_cna_container_attribute WHERE cna_container_type = ? AND cna_container_id = ?", key);
        for (Iterator i = attributes.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            List values = (List) e.getValue();
            for (int k = 0; k < values.size(); k++)
            {
                // cna_seq is the value's index in its list; {"color": ["red", "blue"]} gives two
                // rows with seq 0 and 1.
                ctx.getDBContext().update("INSERT INTO tctg_cna_container_attribute (cna_container_type, cna_container_id, cna_name, cna_seq, cna_value)"
                    + " VALUES (?, ?, ?, ?, ?)", new Object[] { key[0], key[1], e.getKey(), Integer.valueOf(k), values.get(k) });
            }
        }
    }

    /** Adds a version of the container (type: CtgVersionEnum db name); its id. */
    public int insertVersion(String type, String versionName) throws SQLException
    {
        // The id is drawn from ver_seq and returned to the caller; the row's date is the time of
        // the call.
        int verId = ctx.getDBContext().nextValue("ver_seq");
        ctx.getDBContext().update("INSERT INTO tctg_ver_version (ver_id, ver_company_id, ver_object_type, ver_object_id, ver_name, ver_type, ver_date)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(verId), Integer.valueOf(companyId), getContainerType().db,
                Integer.valueOf(id), versionName, type, new Date() });
        return verId;
    }

    /** Deletes what every container keeps: attributes and versions. */
    protected void deleteCommon() throws SQLException
    {
        Object[] key = new Object[] { getContainerType().db, Integer.valueOf(id) };
        ctx.getDBContext().update("DELETE FROM tctg_cna_container_attribute WHERE cna_container_type = ? AND cna_container_id = ?", key);
        ctx.getDBContext().update("DELETE FROM tctg_ver_version WHERE ver_object_type = ? AND ver_object_id = ?", key);
    }

    /**
     * Returns the converted exception instead of throwing it, so callers write throw wrap(e).
     */
    protected static AustinException wrap(SQLException e)
    {
        return TableAccess.wrap(e);
    }

    /** The location attribute definitions of the catalog (none for a hierarchy). */
    public RelationContainer[] getRelationContainers() throws AustinException
    {
        // Only a catalog is cast to ICatalog, so a catalog subclass must implement ICatalog; a
        // hierarchy gets an empty array.
        return (getContainerType() == ContainerTypeEnum.CATALOG_ENUM) ? RelationContainer.getByCtg(ctx, (ICatalog) this) : new RelationContainer[0];
    }

    public abstract ContainerTypeEnum getContainerType();

    public SessionBeanEnum getTypeEnum()
    {
        // Any container type other than catalog maps to the category tree bean.
        return (getContainerType() == ContainerTypeEnum.CATALOG_ENUM) ? SessionBeanEnum.CTG_ENUM : SessionBeanEnum.CATTREE_ENUM;
    }

    public ArrayList getOrderedPrimaryAttributeAndGroupingNodes()
    {
        ISpec spec = getSpec();
        // The ordered nodes are copied into a new list that the caller may change; no spec gives
        // an empty list.
        return (spec == null) ? new ArrayList() : new ArrayList(Spec.orderedNodes(spec));
    }

    public ArrayList getOrderedSecondaryAttributeAndGroupingNodes() throws AustinException
    {
        ArrayList nodes = new ArrayList();
        // Nodes are appended in the order of the relation containers, each spec's nodes in their
        // own order; relations without a spec add nothing.
        RelationContainer[] relations = getRelationContainers();
        for (int i = 0; i < relations.length; i++)
        {
            ISpec spec = relations[i].getSpec();
            if (spec != null)
            {
                nodes.addAll(Spec.orderedNodes(spec));
            }
        }
        return nodes;
    }

    public String toString()
    {
        // Gives the name, which is the empty string when none was set.
        return name;
    }
}
