package com.ibm.ccd.element.common;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.cache.ObjectCache;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * Reads specs from the database and keeps the recently read ones (the spec cache). The cached specs
 * are read-only; an edit works on a copy (getMutableSpec) and storing it drops the cached one.
 */
public class SpecLoader extends ObjectCache
{
    /**
     * The one instance holds the spec cache, so every caller reads from the same cached specs.
     */
    private static final SpecLoader INSTANCE = new SpecLoader();

    private SpecLoader()
    {
        super("spec");
    }

    public static SpecLoader getInstance()
    {
        return INSTANCE;
    }

    /** The stored spec of the id; null when there is none. */
    public Spec getSpec(int specId) throws SQLException
    {
        Integer key = Integer.valueOf(specId);
        Spec spec = (Spec) get(key);
        if (spec == null)
        {
            // Only a spec that exists is cached, so an id with no spec goes to the database again
            // on every call.
            spec = Spec.load(new DBContext(), specId);
            if (spec != null)
            {
                put(key, spec);
            }
        }
        return spec;
    }

    /** A copy of the stored spec to edit; null when there is none. */
    public Spec getMutableSpec(int specId) throws SQLException
    {
        Spec spec = getSpec(specId);
        // Every reader shares the cached spec, and editing it in place would change what they all
        // read; edits therefore work on a copy.
        return (spec == null) ? null : spec.copy();
    }

    /** The id of the company's (or the system's) spec of the name; -1 when there is none. */
    public int getSpecId(int companyId, String name) throws SQLException
    {
        // Rows of company -2 are the system's specs. Sorting by company id descending puts a
        // company id above -2 first, so the company's own spec wins over a system spec of the same
        // name.
        ArrayList rows = new DBContext().query("SELECT spc_id FROM tctg_spc_specification"
            + " WHERE spc_name = ? AND spc_company_id IN (?, -2) ORDER BY spc_company_id DESC",
            new Object[] { name, Integer.valueOf(companyId) });
        return rows.isEmpty() ? -1 : ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    /** Drops the cached spec of the id. */
    public void forget(int specId)
    {
        remove(Integer.valueOf(specId));
    }

    /** Drops the cached specs that were stored again since they were read. */
    public static void preFetchCachedSpecCurrentVersionIds(AustinContext ctx) throws SQLException
    {
        ICacheable[] cached = INSTANCE.getCachedObjects();
        for (int i = 0; i < cached.length; i++)
        {
            Spec spec = (Spec) cached[i];
            ArrayList rows = ctx.getDBContext().query("SELECT spc_version FROM tctg_spc_specification WHERE spc_id = ?",
                new Object[] { Integer.valueOf(spec.getId()) });
            // No row means the spec is gone, and a different version means it was stored again;
            // either way the cached spec is dropped.
            if (rows.isEmpty() || ((Number) ((Object[]) rows.get(0))[0]).intValue() != spec.getVersionId())
            {
                INSTANCE.forget(spec.getId());
            }
        }
    }
}
