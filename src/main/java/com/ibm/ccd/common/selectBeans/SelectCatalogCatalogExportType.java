/*
 * A wizard step whose choice is the catalog to catalog export type, held in the bean as a
 * CatalogCatalogExportTypeEnum. Posted values are the types' db names, which choose maps back to
 * the enum and chosenValue reads from it.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.CatalogCatalogExportTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the catalog to catalog export wizard where the user picks what the export copies.
 */
public class SelectCatalogCatalogExportType extends AbstractSelectBean
{
    private final CatalogCatalogExportTypeBean bean;

    public SelectCatalogCatalogExportType(AustinContext ctx, CatalogCatalogExportTypeBean bean, String type)
    {
        super(ctx, type);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return options(CatalogCatalogExportTypeEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        bean.setExportType(CatalogCatalogExportTypeEnum.getEnumFromDbName(value));
    }

    protected String chosenValue()
    {
        // Reports the db name, the same form choose parses, so the bean's current type pairs with
        // its option value.
        return bean.getExportType().db;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getExportType().toString(ctx));
    }
}
