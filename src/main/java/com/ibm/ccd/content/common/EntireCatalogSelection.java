package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * Every item of a catalog (in its version).
 */
public class EntireCatalogSelection extends Selection
{
    public EntireCatalogSelection(AustinContext ctx, ICatalog catalog)
    {
        super(ctx, catalog);
        // An entire-catalog selection is named after its catalog.
        this.name = catalog.getName();
    }

    public int[] getItemIds() throws AustinException
    {
        return allItemIds(ctx, catalog);
    }

    public String getType()
    {
        return SelectionTypeEnum.ENTIRECATALOG_ENUM.db;
    }

    /** The ids of the catalog's items in its version, by primary key. */
    static int[] allItemIds(AustinContext ctx, ICatalog catalog) throws AustinException
    {
        // An empty condition with no parameters selects every item of the version.
        return itemIds(ctx, catalog, "", new Object[0]);
    }

    /**
     * The ids of the catalog's items in its version that also meet the condition (SQL on itm_id;
     * its parameters follow the catalog's), by primary key.
     */
    static int[] itemIds(AustinContext ctx, ICatalog catalog, String condition, Object[] params) throws AustinException
    {
        int v = catalog.getVersionId();
        // The three leading parameters are the container id and the version twice: a row is in
        // version v when itm_version_id <= v <= itm_next_version_id. E.g. v = 5 takes a row of
        // versions 3 to 7 but not one of 6 to 9.
        Object[] all = new Object[3 + params.length];
        all[0] = Integer.valueOf(catalog.getId());
        all[1] = Integer.valueOf(v);
        all[2] = Integer.valueOf(v);
        System.arraycopy(params, 0, all, 3, params.length);
        // The condition is appended right after the version test, so it must begin with " AND".
        // itm_id breaks ties between equal primary keys, which keeps the order stable.
        return Item.ids(ctx, "SELECT itm_id FROM tctg_itm_item WHERE itm_container_id = ? AND itm_version_id <= ? AND itm_next_version_id >= ?"
            + condition + " ORDER BY itm_primary_key, itm_id", all);
    }
}
