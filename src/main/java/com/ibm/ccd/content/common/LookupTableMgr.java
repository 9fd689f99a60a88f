/*
 * Creates, finds and deletes lookup tables, and reads and writes their rows. getRows serves a
 * table's rows from LookupTableCache and fills it on a miss through readRows, which folds the
 * joined row and value records into one String array per row. saveRow, deleteRow and delete each
 * drop the table's cache entry after writing, so the next getRows reads the database again. SQL
 * errors are rethrown as AustinException through TableAccess.wrap.
 */
package com.ibm.ccd.content.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Lookup tables: catalogs of a lookup spec whose rows (tctg_lkr_lookup_row, tctg_lkv_lookup_value)
 * map a key, the value of the spec's primary key node, to the values of the other nodes.
 */
public class LookupTableMgr
{
    private final AustinContext ctx;

    public LookupTableMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** True when the company has a catalog or lookup table of the name. */
    public boolean exists(String name) throws AustinException
    {
        // Any catalog of the name counts, lookup table or not, so a name taken by an ordinary
        // catalog also gives true.
        return ctx.getCatalogMgr().getCatalogByName(name) != null;
    }

    /** Makes a lookup table of the spec; type is its kind (CatalogAttributeEnum LOOKUP_ db name). */
    public Catalog newLookupTable(String name, ISpec spec, String type) throws AustinException
    {
        Catalog c = (Catalog) ctx.getCatalogMgr().newCatalog();
        c.setName(name);
        c.setType(CatalogTypeEnum.LOOKUP_TABLE_ENUM.db);
        c.setSpec(spec);
        c.setObjectGroupId(defaultObjectGroup());
        // With no type given, the table is a single-key one; the kind is stored as an attribute
        // set to "true".
        c.addToAttributeValues(type == null ? CatalogAttributeEnum.LOOKUP_SINGLE_KEY_ENUM.db : type, "true");
        c.toDB(0);
        return c;
    }

    /** The access control group of new lookup tables: the company's default group. */
    private int defaultObjectGroup() throws AustinException
    {
        try
        {
            return ctx.getSecurityContext().getDefaultObjectGroupId();
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The company's lookup table of the name; null when there is none. */
    public Catalog getLookupTable(String name) throws AustinException
    {
        Catalog c = (Catalog) ctx.getCatalogMgr().getCatalogByName(name);
        // A catalog of the name that is not a lookup table also gives null.
        return (c != null && c.isLookupTable()) ? c : null;
    }

    /**
     * The rows of the lookup table, by key: each row is {row id (String), then each node's value in the
     * spec's order}.
     */
    public List getRows(Catalog table) throws AustinException
    {
        // The cache is keyed by table id; callers get the cached list itself, not a copy.
        Rows rows = (Rows) LookupTableCache.getInstance().get(Integer.valueOf(table.getId()));
        if (rows == null)
        {
            rows = new Rows(table.getName(), readRows(table));
            LookupTableCache.getInstance().put(Integer.valueOf(table.getId()), rows);
        }
        return rows.list;
    }

    private List readRows(Catalog table) throws AustinException
    {
        List nodes = Spec.orderedNodes(table.getSpec());
        try
        {
            // The LEFT JOIN keeps a row that has no values, with a null node id, and the ordering
            // returns rows by key, then by id.
            ArrayList rows = ctx.getDBContext().query("SELECT lkr_id, lkv_node_id, lkv_value FROM tctg_lkr_lookup_row"
                + " LEFT JOIN tctg_lkv_lookup_value ON lkv_row_id = lkr_id WHERE lkr_catalog_id = ? ORDER BY lkr_key, lkr_id",
                new Object[] { Integer.valueOf(table.getId()) });
            ArrayList result = new ArrayList();
            HashMap byId = new HashMap();
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // The join gives one record per value, so records of the same lkr_id are folded
                // into one array, which is added to the result when first seen to keep the query's
                // order.
                String[] row = (String[]) byId.get(r[0]);
                if (row == null)
                {
                    row = new String[nodes.size() + 1];
                    row[0] = String.valueOf(r[0]);
                    byId.put(r[0], row);
                    result.add(row);
                }
                // Slot k+1 takes the value of the k-th node in spec order; for nodes A (id 7) and
                // B (id 9), records (3, 9, "x") and (3, 7, "k") build {"3", "k", "x"}. A value
                // whose node is not in the spec is dropped, and a node with no value stays null.
                for (int k = 0; r[1] != null && k < nodes.size(); k++)
                {
                    if (((INode) nodes.get(k)).getId() == ((Number) r[1]).intValue())
                    {
                        row[k + 1] = (String) r[2];
                    }
                }
            }
            return result;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /**
     * Adds a row (rowId -1) or changes one: values are node path to value. The primary key value must
     * be given and must not be another row's; each value is checked as an item's value of its node is.
     */
    public int saveRow(Catalog table, int rowId, Map values) throws AustinException
    {
        ISpec spec = table.getSpec();
        INode pk = spec.getINode(spec.getPrimaryKeyNodeId());
        String key = (pk == null) ? null : (String) values.get(pk.getPath());
        // Only the emptiness check trims; the key is stored and compared as given.
        if (key == null || key.trim().length() == 0)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.LOOKUP_INFO_PRIMARY_KEY_FOR_LOOKUP_TABLE, null));
        }
        // Every value is checked against the table before anything is written, so one bad value
        // leaves the table unchanged; empty values are not checked.
        Item check = new Item(ctx, table);
        for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode node = (INode) i.next();
            String value = (String) values.get(node.getPath());
            String error = (value == null || value.length() == 0) ? null : check.checkValue(node, value);
            if (error != null)
            {
                throw new AustinException(error);
            }
        }
        try
        {
            // lkr_id <> rowId leaves out the row being changed, so a row keeping its own key is no
            // clash.
            ArrayList same = ctx.getDBContext().query("SELECT lkr_id FROM tctg_lkr_lookup_row WHERE lkr_catalog_id = ? AND lkr_key = ? AND lkr_id <> ?",
                new Object[] { Integer.valueOf(table.getId()), key, Integer.valueOf(rowId) });
            if (!same.isEmpty())
            {
                throw new AustinException(MessageBundle.getMessage(ResourceList.getId("LOOKUP_ERROR_KEY_EXISTS"), new Object[] { key }));
            }
            if (rowId == -1)
            {
                rowId = ctx.getDBContext().nextValue("lkr_seq");
                ctx.getDBContext().update("INSERT INTO tctg_lkr_lookup_row (lkr_id, lkr_catalog_id, lkr_key) VALUES (?, ?, ?)",
                    new Object[] { Integer.valueOf(rowId), Integer.valueOf(table.getId()), key });
            }
            else
            {
                ctx.getDBContext().update("UPDATE tctg_lkr_lookup_row SET lkr_key = ? WHERE lkr_id = ? AND lkr_catalog_id = ?",
                    new Object[] { key, Integer.valueOf(rowId), Integer.valueOf(table.getId()) });
                // Values are replaced wholesale: a node missing or empty in the map loses its
                // stored value.
                ctx.getDBContext().update("DELETE FROM tctg_lkv_lookup_value WHERE lkv_row_id = ?", new Object[] { Integer.valueOf(rowId) });
            }
            for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
            {
                INode node = (INode) i.next();
                String value = (String) values.get(node.getPath());
                if (value != null && value.length() > 0)
                {
                    ctx.getDBContext().update("INSERT INTO tctg_lkv_lookup_value (lkv_row_id, lkv_node_id, lkv_value) VALUES (?, ?, ?)",
                        new Object[] { Integer.valueOf(rowId), Integer.valueOf(node.getId()), value });
                }
            }
            // Dropped only after all writes, so the next getRows reads the new rows rather than
            // the cached ones.
            LookupTableCache.getInstance().remove(Integer.valueOf(table.getId()));
            // For a new row this is the id taken from lkr_seq.
            return rowId;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    public void deleteRow(Catalog table, int rowId) throws AustinException
    {
        try
        {
            ctx.getDBContext().update("DELETE FROM tctg_lkr_lookup_row WHERE lkr_id = ? AND lkr_catalog_id = ?",
                new Object[] { Integer.valueOf(rowId), Integer.valueOf(table.getId()) });
            // The delete is scoped by catalog id, so an id from another table deletes nothing, but
            // the cache entry is still dropped.
            LookupTableCache.getInstance().remove(Integer.valueOf(table.getId()));
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** Deletes the lookup table with its rows. */
    public void delete(Catalog table) throws AustinException
    {
        table.toDB(1);
        LookupTableCache.getInstance().remove(Integer.valueOf(table.getId()));
    }

    /** A lookup table's rows as the cache keeps them. */
    private static class Rows implements ICacheable
    {
        private final String name;
        /**
         * The rows in readRows' order, returned as they are by getRows.
         */
        final List list;

        Rows(String name, List list)
        {
            this.name = name;
            this.list = list;
        }

        public String getName()
        {
            return name;
        }
    }
}
