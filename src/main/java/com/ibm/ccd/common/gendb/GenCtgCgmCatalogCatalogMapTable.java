/*
 * Reads and writes GenCtgCgmCatalogCatalogMap rows by calling the DB context directly and wrapping
 * any SQLException in AustinException. Reads share select, which appends a WHERE fragment supplied
 * by the caller and orders by source node. save replaces a link by deleting any row for the same
 * source catalog and node before inserting, so each source node keeps one link as long as writes
 * go through save.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_cgm_catalog_catalog_map, the links of catalog attributes to catalogs.
 */
public class GenCtgCgmCatalogCatalogMapTable
{
    /** The links of the company's catalog (the version arguments are kept for the callers' sake: links are not versioned). */
    public static GenCtgCgmCatalogCatalogMap[] getBySrcCtgId(AustinContext ctx, int companyId, int srcCtgId, int versionId, int nextVersionId)
        throws AustinException
    {
        return select(ctx, "cgm_company_id = ? AND cgm_src_ctg_id = ?", new Object[] { Integer.valueOf(companyId), Integer.valueOf(srcCtgId) });
    }

    /** The links to the catalog. */
    public static GenCtgCgmCatalogCatalogMap[] getByDstCtgId(AustinContext ctx, int dstCtgId) throws AustinException
    {
        // Not filtered by company: links from every company's catalogs to this destination id are
        // returned.
        return select(ctx, "cgm_dst_ctg_id = ?", new Object[] { Integer.valueOf(dstCtgId) });
    }

    /** Links the source catalog's node to the destination (replacing its link). */
    public static void save(AustinContext ctx, GenCtgCgmCatalogCatalogMap row) throws AustinException
    {
        // The delete runs first and matches on source catalog and node only, so a second save for
        // the same node replaces the link rather than adding another.
        delete(ctx, row.getSrcCtgId(), row.getSrcNodeId());
        update(ctx, "INSERT INTO tctg_cgm_catalog_catalog_map (cgm_company_id, cgm_src_ctg_id, cgm_src_node_id, cgm_dst_ctg_id, cgm_dst_node_id)"
            + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(row.getCompanyId()), Integer.valueOf(row.getSrcCtgId()),
            Integer.valueOf(row.getSrcNodeId()), Integer.valueOf(row.getDstCtgId()), Integer.valueOf(row.getDstNodeId()) });
    }

    public static int delete(AustinContext ctx, int srcCtgId, int srcNodeId) throws AustinException
    {
        // Returns the count removed, 0 when the node had no link.
        return update(ctx, "DELETE FROM tctg_cgm_catalog_catalog_map WHERE cgm_src_ctg_id = ? AND cgm_src_node_id = ?",
            new Object[] { Integer.valueOf(srcCtgId), Integer.valueOf(srcNodeId) });
    }

    private static GenCtgCgmCatalogCatalogMap[] select(AustinContext ctx, String where, Object[] params) throws AustinException
    {
        try
        {
            // The where fragment is concatenated into the SQL, so it should hold only column names
            // and placeholders; values travel in params, in placeholder order.
            ArrayList rows = ctx.getDBContext().query("SELECT cgm_company_id, cgm_src_ctg_id, cgm_src_node_id, cgm_dst_ctg_id, cgm_dst_node_id"
                + " FROM tctg_cgm_catalog_catalog_map WHERE " + where + " ORDER BY cgm_src_node_id", params);
            GenCtgCgmCatalogCatalogMap[] maps = new GenCtgCgmCatalogCatalogMap[rows.size()];
            for (int i = 0; i < maps.length; i++)
            {
                Object[] r = (Object[]) rows.get(i);
                maps[i] = new GenCtgCgmCatalogCatalogMap(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), ((Number) r[2]).intValue(),
                    ((Number) r[3]).intValue(), ((Number) r[4]).intValue());
            }
            return maps;
        }
        catch (SQLException e)
        {
            throw new AustinException(e);
        }
    }

    private static int update(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            // Returns the row count the DB context reports.
            return ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw new AustinException(e);
        }
    }
}
