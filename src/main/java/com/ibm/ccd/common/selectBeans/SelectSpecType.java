package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.SpecTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The first step of the spec wizard: the type of the new spec (SpecTypeEnum), kept in the spec
 * type bean.
 */
public class SelectSpecType extends AbstractSelectBean
{
    private final SpecTypeBean bean;

    public SelectSpecType(AustinContext ctx, SpecTypeBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // Every spec type is offered; the value is its db name.
        return options(SpecTypeEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        bean.setSpecType(value);
    }

    protected String chosenValue()
    {
        return bean.getSpecType();
    }

    public String getSelection()
    {
        // An unknown or unset db name is shown as empty.
        SpecTypeEnum type = SpecTypeEnum.getEnumFromDbName(bean.getSpecType());
        return (type == null) ? "" : type.toString(ctx);
    }
}
