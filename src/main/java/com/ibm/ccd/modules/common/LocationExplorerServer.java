package com.ibm.ccd.modules.common;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItem;

/**
 * What the location editor's frames (relation_data_explorer, entry_preview) ask of the item
 * whose locations they show.
 */
public class LocationExplorerServer
{
    /** The item the request names (itmId of catalog ctgId, as the location editor passes them); null when it names none. */
    public static IItem getItem(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        int itemId = StringUtils.checkInt(request.getParameter("itmId"), -1);
        int catalogId = StringUtils.checkInt(request.getParameter("ctgId"), -1);
        ICatalog catalog = (itemId == -1 || catalogId == -1) ? null : ctx.getCatalogMgr().getCatalogById(catalogId);
        return (catalog == null) ? null : catalog.getItemById(itemId);
    }
}
