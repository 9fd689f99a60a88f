package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.SyndicationTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the export wizard where the user picks what the export sends: the items of a
 * version, the differences with an older one, the items added or deleted since, or a hierarchy.
 */
public class SelectSyndicationType extends AbstractSelectBean
{
    private final SyndicationTypeBean bean;

    public SelectSyndicationType(AustinContext ctx, SyndicationTypeBean bean, String type)
    {
        super(ctx, type);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return options(SyndicationTypeEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        // The value is the type's db name, converted back to the enum.
        bean.setSyndicationType(SyndicationTypeEnum.getEnumFromDbName(value));
    }

    protected String chosenValue()
    {
        // The bean must hold a type here; a null type throws NullPointerException, as it does in
        // getSelection.
        return bean.getSyndicationType().db;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getSyndicationType().toString(ctx));
    }
}
