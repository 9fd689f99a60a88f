/*
 * Compares two versions of a catalog's items by which stored row of each item is valid at each
 * version. rows builds, per version, a map from item id to the version its valid row began in.
 * getItems builds both maps on its first call, keeps them for later calls and then filters one of
 * them by the requested difference type. The counts are the sizes of those filtered maps.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICatalogDifferences;

/**
 * The items of a catalog added, deleted, modified and unchanged from an older version to a newer
 * one (999999999: the current version). An item is unchanged when the same row of it is part of
 * both versions.
 */
public class CatalogDifferences implements ICatalogDifferences
{
    private final ICatalog catalog;
    private final int olderVersionId;
    private final int newerVersionId;
    /**
     * Built together on the first getItems call and reused afterwards, even when a later call
     * passes another context.
     */
    private HashMap older;
    private HashMap newer;

    public CatalogDifferences(ICatalog catalog, int olderVersionId, int newerVersionId)
    {
        this.catalog = catalog;
        this.olderVersionId = olderVersionId;
        this.newerVersionId = newerVersionId;
    }

    /** Item id to the version its row of the version began in. */
    private static HashMap rows(AustinContext ctx, int catalogId, int v) throws AustinException
    {
        // A row is valid at version v when it began at or before v and its next version is at or
        // after v.
        ArrayList rows = DbAccess.query(ctx, "SELECT itm_id, itm_version_id FROM tctg_itm_item WHERE itm_container_id = ? AND itm_version_id <= ?"
            + " AND itm_next_version_id >= ?", new Object[] { Integer.valueOf(catalogId), Integer.valueOf(v), Integer.valueOf(v) });
        HashMap map = new HashMap();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            map.put(Integer.valueOf(((Number) r[0]).intValue()), Integer.valueOf(((Number) r[1]).intValue()));
        }
        return map;
    }

    public HashMap getItems(AustinContext ctx, DiffTypeEnum type) throws AustinException
    {
        if (older == null)
        {
            older = rows(ctx, catalog.getId(), olderVersionId);
            newer = rows(ctx, catalog.getId(), newerVersionId);
        }
        HashMap result = new HashMap();
        // Deleted items are searched in the older version, every other type in the newer one, so
        // ALL yields the newer version's items only.
        HashMap from = (type == DiffTypeEnum.DELETED_ENUM) ? older : newer;
        for (Iterator i = from.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            Object before = older.get(e.getKey());
            Object after = newer.get(e.getKey());
            // Example: an item whose older row began in version 3 and newer row in 5 is modified;
            // begun in 3 in both, unchanged; absent from the older map, added.
            boolean take = (type == DiffTypeEnum.ALL_ENUM)
                || (type == DiffTypeEnum.ADDED_ENUM && before == null)
                || (type == DiffTypeEnum.DELETED_ENUM && after == null)
                || (type == DiffTypeEnum.MODIFIED_ENUM && before != null && !before.equals(after))
                || (type == DiffTypeEnum.UNCHANGED_ENUM && before != null && before.equals(after));
            if (take)
            {
                // The value is the starting version from the searched map: older for deleted
                // items, newer for the rest.
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public int getItemsCount(AustinContext ctx, DiffTypeEnum type) throws AustinException
    {
        return getItems(ctx, type).size();
    }
}
