package com.ibm.ccd.content.view;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;

/**
 * The explorer server for the kind of container an explorer shows: a catalog explorer's (catalog
 * type CATALOG) or a hierarchy explorer's (any other type: CATEGORY_TREE, ORGANIZATION_TREE).
 */
public class CatalogExplorerServerFactory
{
    /**
     * Only the type CATALOG makes a catalog explorer. Any other type, null included, makes a
     * hierarchy explorer.
     */
    public static CatalogExplorerServer getCatalogExplorerServerForCatalogType(String catalogType, AustinContext ctx, HttpServletRequest request)
    {
        return new CatalogExplorerServer(ctx, request, CatalogTypeEnum.CATALOG_ENUM.db.equals(catalogType));
    }
}
