package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.DataFeedBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the import wizard where the user picks what the file's items do: update the items
 * of their keys (adding the new ones), replace them, or delete them.
 */
public class SelectFeedSemantics extends AbstractSelectBean
{
    private final DataFeedBean bean;

    public SelectFeedSemantics(AustinContext ctx, DataFeedBean bean)
    {
        super(ctx, "Semantics");
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        // getSelection reads the stored value back with getEnumFromDbName.
        return options(ItmFeedSemanticsEnum.getValues());
    }

    protected void choose(String value, String label)
    {
        bean.setFeedSemantics(value);
    }

    protected String chosenValue()
    {
        return bean.getFeedSemantics();
    }

    public String getSelection()
    {
        // An unset or unknown stored value shows nothing.
        ItmFeedSemanticsEnum type = ItmFeedSemanticsEnum.getEnumFromDbName(chosenValue());
        return (type == null) ? "" : StringUtils.escapeForHTML(type.toString(ctx));
    }
}
