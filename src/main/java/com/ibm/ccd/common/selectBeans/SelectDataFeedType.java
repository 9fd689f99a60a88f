package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.DataFeedBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the import wizard where the user picks what the file brings: items, a hierarchy's
 * categories, items filed in categories, or files.
 */
public class SelectDataFeedType extends AbstractSelectBean
{
    private final DataFeedBean bean;

    public SelectDataFeedType(AustinContext ctx, DataFeedBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // Every feed type is offered; its db name is the value kept in the bean.
        return options(FeedTypeEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        bean.setFeedType(value);
    }

    protected String chosenValue()
    {
        return bean.getFeedType();
    }

    public String getSelection()
    {
        FeedTypeEnum type = FeedTypeEnum.getEnumFromDbName(chosenValue());
        // An unset or unknown feed type shows as empty.
        return (type == null) ? "" : StringUtils.escapeForHTML(type.toString(ctx));
    }
}
