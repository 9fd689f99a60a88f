package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The step of the lookup table wizard where the user picks the table's type: rows by a single key,
 * or by string or number ranges (CatalogAttributeEnum LOOKUP_...).
 */
public class SelectLookupTableType extends AbstractSelectBean
{
    /**
     * The order here is the order the options are shown in.
     */
    private static final CatalogAttributeEnum[] TYPES = { CatalogAttributeEnum.LOOKUP_SINGLE_KEY_ENUM,
        CatalogAttributeEnum.LOOKUP_STRING_RANGE_ENUM, CatalogAttributeEnum.LOOKUP_NUMBER_RANGE_ENUM };

    private final LookupTableBean bean;

    public SelectLookupTableType(AustinContext ctx, LookupTableBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return options(TYPES);
    }

    protected void choose(String value, String label)
    {
        // getSelection reads this back with getEnumFromDbName, so the value stored must be a
        // type's db name.
        bean.setLkpType(value);
    }

    protected String chosenValue()
    {
        return bean.getLkpType();
    }

    public String getSelection()
    {
        CatalogAttributeEnum type = CatalogAttributeEnum.getEnumFromDbName(bean.getLkpType());
        // An unset or unknown type shows as empty.
        return (type == null) ? "" : type.toString(ctx);
    }
}
