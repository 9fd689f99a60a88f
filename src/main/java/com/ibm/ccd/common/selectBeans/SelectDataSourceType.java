/*
 * Offers every DataSourceTypeEnum value except the staging area type, as db name and localized
 * label. The pick is stored in the bean under SOURCE_TYPE_ENUM, the same key that
 * SelectDataSourceDetails reads to choose its fields.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the data source wizard where the user picks how the file arrives. Staging area data
 * sources are made with their staging area, so that type is not offered.
 */
public class SelectDataSourceType extends AbstractSelectBean
{
    private final DataSourceBean bean;

    public SelectDataSourceType(AustinContext ctx, DataSourceBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        DataSourceTypeEnum[] all = DataSourceTypeEnum.getValues();
        // The arrays are one shorter than getValues() on the precondition that the staging area
        // type appears in it exactly once.
        String[][] o = new String[][] { new String[all.length - 1], new String[all.length - 1] };
        // j advances only for kept types, so the arrays stay packed; values A, STAGING_AREA, B
        // give ids A.db, B.db.
        for (int i = 0, j = 0; i < all.length; i++)
        {
            if (all[i] != DataSourceTypeEnum.STAGING_AREA_ENUM)
            {
                o[0][j] = all[i].db;
                o[1][j++] = all[i].toString(ctx);
            }
        }
        return o;
    }

    protected void choose(String value, String label)
    {
        bean.set(DataSourceEnum.SOURCE_TYPE_ENUM.db, value);
    }

    protected String chosenValue()
    {
        return bean.get(DataSourceEnum.SOURCE_TYPE_ENUM.db);
    }

    public String getSelection()
    {
        DataSourceTypeEnum type = DataSourceTypeEnum.getEnumFromDbName(chosenValue());
        // An unset or unknown type shows as "".
        return (type == null) ? "" : StringUtils.escapeForHTML(type.toString(ctx));
    }
}
