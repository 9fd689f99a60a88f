/*
 * Offers the first five SpecMapType values as the choices of a select step, each valued by its db
 * name and labelled with its localized text. choose passes the picked db name to the bean through
 * setName, and getSelection shows the label of the type the bean then holds, HTML-escaped.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.SpecMapTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks the kind of a new spec map (what it maps from and to), kept
 * in the SpecMapTypeBean.
 */
public class SelectSpecMapType extends AbstractSelectBean
{
    private final SpecMapTypeBean bean;

    public SelectSpecMapType(AustinContext ctx, SpecMapTypeBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // Only the first five entries of getValues are offered, in that order. Values and labels
        // share an index, so option i pairs a db name with its own label.
        String[] values = new String[5];
        String[] labels = new String[5];
        SpecMapType[] all = SpecMapType.getValues();
        for (int i = 0; i < 5; i++)
        {
            values[i] = all[i].db;
            labels[i] = all[i].toString(ctx);
        }
        return new String[][] { values, labels };
    }

    protected void choose(String value, String label)
    {
        bean.setName(ctx, value);
    }

    protected String chosenValue()
    {
        return bean.getName();
    }

    public String getSelection()
    {
        // Empty while the bean holds no type object, for example before any choice.
        return (bean.getBean() == null) ? "" : StringUtils.escapeForHTML(bean.getBean().toString(ctx));
    }
}
