/*
 * Lists the company's data sources as options labelled "name (type)" and loads the picked one into
 * the data source bean. getOptions reads the list through GenCtgDsoDataSourceTable. choose gives
 * the bean the context and then fills it by id. chosenValue and getSelection read the bean's
 * sourceId and stored name back, so the drop-down's preselection and the summary follow what
 * choose loaded.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the import wizard where the user picks one of the company's data sources; the bean
 * then holds it.
 */
public class SelectDataSource extends AbstractSelectBean
{
    private final DataSourceBean bean;

    public SelectDataSource(AustinContext ctx, DataSourceBean bean)
    {
        super(ctx, com.ibm.ccd.common.locale.AvailableBeanTypes.TYPE_DATA_SOURCE);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            GenCtgDsoDataSource[] all = GenCtgDsoDataSourceTable.getDataSourcesList(ctx, ctx.getCompanyId());
            // Row 0 holds the ids and row 1 the labels, index for index, as the values and labels
            // of the drop-down.
            String[][] o = new String[][] { new String[all.length], new String[all.length] };
            for (int i = 0; i < all.length; i++)
            {
                DataSourceTypeEnum type = DataSourceTypeEnum.getEnumFromDbName(all[i].getProtocolId());
                o[0][i] = String.valueOf(all[i].getId());
                // A protocol id that DataSourceTypeEnum can't resolve is shown as the raw id
                // instead of a localized type name.
                o[1][i] = all[i].getName() + " (" + (type == null ? all[i].getProtocolId() : type.toString(ctx)) + ")";
            }
            return o;
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the data sources", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The context is set before getById, so the load by id runs with this step's context.
            bean.setContext(ctx);
            bean.getById(Integer.parseInt(value));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the data source " + value, e);
        }
    }

    protected String chosenValue()
    {
        return String.valueOf(bean.sourceId);
    }

    public String getSelection()
    {
        // A missing name becomes "" before escaping, so the summary is never null.
        return StringUtils.escapeForHTML(StringUtils.checkString(bean.get(DataSourceEnum.SOURCE_NAME_ENUM.db), ""));
    }
}
