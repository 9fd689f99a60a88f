package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.locale.AvailableBeanTypes;

/**
 * A wizard step where the user picks the type of a new hierarchy (CategoryTreeTypeEnum), kept as
 * the string bean's name (the type's db name).
 */
public class SelectTreeType extends AbstractSelectBean
{
    private final StringBean bean;

    public SelectTreeType(AustinContext ctx, StringBean bean)
    {
        super(ctx, AvailableBeanTypes.TYPE_HIERARCHY_TYPE);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // Every hierarchy type is offered; the value is its db name.
        return options(CategoryTreeTypeEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        bean.setName(value);
    }

    protected String chosenValue()
    {
        return bean.getName();
    }

    public String getSelection()
    {
        // An unknown or unset db name is shown as empty.
        CategoryTreeTypeEnum type = CategoryTreeTypeEnum.getEnumFromDbName(bean.getName());
        return (type == null) ? "" : type.toString(ctx);
    }
}
