package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgRecRelationContainer;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The location-specific attributes of a catalog: for each category (location) of a hierarchy, an
 * item of the catalog has values of a secondary spec; its inheritance rule names the attribute
 * collections a location inherits from the one above it. Kept in tctg_rec_relation_container and
 * tctg_rih_relation_inh_group.
 */
public class RelationContainer
{
    /**
     * The column order must match the indexes find reads, r[0] to r[5].
     */
    private static final String COLUMNS = "SELECT rec_id, rec_company_id, rec_catalog_id, rec_ctr_id, rec_spec_id, rec_rule_id"
        + " FROM tctg_rec_relation_container";

    private final AustinContext ctx;
    private final GenCtgRecRelationContainer row;

    private RelationContainer(AustinContext ctx, GenCtgRecRelationContainer row)
    {
        this.ctx = ctx;
        this.row = row;
    }

    /**
     * Defines location attributes of the spec for the catalog's items on the hierarchy, inheriting
     * the collections of the ids. A catalog has at most one definition per hierarchy.
     */
    public static RelationContainer create(AustinContext ctx, ICatalog catalog, ICategoryTree hierarchy, ISpec spec, int[] attrGroupIds)
        throws AustinException
    {
        // A hierarchy whose id is -1 is refused as well.
        if (catalog == null || hierarchy == null || hierarchy.getId() == -1 || spec == null)
        {
            throw new AustinException(MessageBundle.getText("RELATION_NEEDS_CATALOG_HIERARCHY_AND_SPEC"));
        }
        // A separate query runs before the insert and enforces at most one definition per catalog
        // and hierarchy.
        if (!DbAccess.query(ctx, "SELECT 1 FROM tctg_rec_relation_container WHERE rec_catalog_id = ? AND rec_ctr_id = ?",
            new Object[] { Integer.valueOf(catalog.getId()), Integer.valueOf(hierarchy.getId()) }).isEmpty())
        {
            throw new AustinException(MessageBundle.format(MessageBundle.getText("RELATION_EXISTS"), new Object[] { catalog.getName(),
                hierarchy.getName() }));
        }
        int id = DbAccess.nextValue(ctx, "rec_seq");
        DbAccess.update(ctx, "INSERT INTO tctg_rec_relation_container (rec_id, rec_company_id, rec_catalog_id, rec_ctr_id, rec_spec_id, rec_rule_id)"
            + " VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(catalog.getId()),
                Integer.valueOf(hierarchy.getId()), Integer.valueOf(spec.getId()), Integer.valueOf(id) });
        setInheritanceAttrGroups(ctx, id, attrGroupIds);
        // Read back through getById. That always finds the row, since it was written with this
        // context's company.
        return getById(ctx, id);
    }

    /** The company's definition of the id; null when there is none. */
    public static RelationContainer getById(AustinContext ctx, int id) throws AustinException
    {
        // The company condition means another company's id gives null.
        RelationContainer[] found = find(ctx, " WHERE rec_id = ? AND rec_company_id = ?", new Object[] { Integer.valueOf(id),
            Integer.valueOf(ctx.getCompanyId()) });
        return found.length == 0 ? null : found[0];
    }

    /** The catalog's definitions, in the order they were made. */
    public static RelationContainer[] getByCtg(AustinContext ctx, ICatalog catalog) throws AustinException
    {
        return find(ctx, " WHERE rec_catalog_id = ? AND rec_company_id = ? ORDER BY rec_id", new Object[] { Integer.valueOf(catalog.getId()),
            Integer.valueOf(ctx.getCompanyId()) });
    }

    private static RelationContainer[] find(AustinContext ctx, String condition, Object[] params) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, COLUMNS + condition, params);
        RelationContainer[] result = new RelationContainer[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new RelationContainer(ctx, new GenCtgRecRelationContainer(((Number) r[0]).intValue(), ((Number) r[1]).intValue(),
                ((Number) r[2]).intValue(), ((Number) r[3]).intValue(), ((Number) r[4]).intValue(), ((Number) r[5]).intValue()));
        }
        return result;
    }

    /** Deletes the company's definition of the id and its inheritance rule. */
    public static void delById(AustinContext ctx, int id) throws AustinException
    {
        RelationContainer rc = getById(ctx, id);
        if (rc != null)
        {
            // An empty array clears the rule's rows before the definition itself is deleted.
            setInheritanceAttrGroups(ctx, rc.getRuleId(), new int[0]);
            DbAccess.update(ctx, "DELETE FROM tctg_rec_relation_container WHERE rec_id = ?", new Object[] { Integer.valueOf(id) });
        }
    }

    /** Makes the rule inherit the collections of the ids, in that order, instead of the ones it did. */
    public static void setInheritanceAttrGroups(AustinContext ctx, int ruleId, int[] attrGroupIds) throws AustinException
    {
        // Every old row goes first, so the rule ends up with exactly these ids. Null or empty
        // leaves none.
        DbAccess.update(ctx, "DELETE FROM tctg_rih_relation_inh_group WHERE rih_rule_id = ?", new Object[] { Integer.valueOf(ruleId) });
        for (int i = 0; attrGroupIds != null && i < attrGroupIds.length; i++)
        {
            // A repeated id keeps only its first place, and rih_seq is the index in the array. For
            // example, {5, 8, 5} stores 5 at 0 and 8 at 1.
            if (DbAccess.query(ctx, "SELECT 1 FROM tctg_rih_relation_inh_group WHERE rih_rule_id = ? AND rih_attr_group_id = ?",
                new Object[] { Integer.valueOf(ruleId), Integer.valueOf(attrGroupIds[i]) }).isEmpty())
            {
                DbAccess.update(ctx, "INSERT INTO tctg_rih_relation_inh_group (rih_rule_id, rih_attr_group_id, rih_seq) VALUES (?, ?, ?)",
                    new Object[] { Integer.valueOf(ruleId), Integer.valueOf(attrGroupIds[i]), Integer.valueOf(i) });
            }
        }
    }

    public int getId()
    {
        return row.getId();
    }

    public int getRuleId()
    {
        return row.getRuleId();
    }

    public ICatalog getCatalog() throws AustinException
    {
        return ctx.getCatalogMgr().getCatalogById(row.getCatalogId());
    }

    /** The location hierarchy. */
    public ICategoryTree getHierarchy() throws AustinException
    {
        return ctx.getCatalogMgr().getCategoryTreeById(row.getCtrId());
    }

    /** The secondary spec of the location attributes. */
    public ISpec getSpec() throws AustinException
    {
        return ctx.getCatalogMgr().getSpecById(row.getSpecId());
    }

    /** The ids of the collections locations inherit, in order. */
    public int[] getInhAttrGroupIds() throws AustinException
    {
        // Sorting by rih_seq gives the order setInheritanceAttrGroups was given.
        ArrayList ids = DbAccess.ids(ctx, "SELECT rih_attr_group_id FROM tctg_rih_relation_inh_group WHERE rih_rule_id = ? ORDER BY rih_seq",
            new Object[] { Integer.valueOf(row.getRuleId()) });
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) ids.get(i)).intValue();
        }
        return result;
    }
}
