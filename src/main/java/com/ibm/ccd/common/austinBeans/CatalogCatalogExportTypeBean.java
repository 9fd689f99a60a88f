package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;

/**
 * What a catalog to catalog export being defined copies (CatalogCatalogExportTypeEnum); the items
 * of the selection until the user picks.
 */
public class CatalogCatalogExportTypeBean
{
    private CatalogCatalogExportTypeEnum exportType = CatalogCatalogExportTypeEnum.ITEMS_ENUM;

    public CatalogCatalogExportTypeEnum getExportType()
    {
        return exportType;
    }

    public void setExportType(CatalogCatalogExportTypeEnum exportType)
    {
        // A null is stored as ITEMS_ENUM, so getExportType never gives null.
        this.exportType = (exportType == null) ? CatalogCatalogExportTypeEnum.ITEMS_ENUM : exportType;
    }
}
