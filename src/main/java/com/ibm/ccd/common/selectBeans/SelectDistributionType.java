/*
 * Offers delivery types as a choice list and stores the database name of the picked type on the
 * distribution. getOptions supplies the list, choose stores a pick and chosenValue reports the
 * current one. getSelection maps the stored name back to its localized label.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;

/**
 * The step of the distribution wizard where the user picks how files are delivered: any type but
 * a staging area's (made with its staging area), or only the types the page allows.
 */
public class SelectDistributionType extends AbstractSelectBean
{
    private final Distribution bean;
    /**
     * Null means every value of LocModeEnum is a candidate; otherwise only these, in this order.
     */
    private final LocModeEnum[] types;

    public SelectDistributionType(AustinContext ctx, Distribution bean)
    {
        this(ctx, bean, null);
    }

    public SelectDistributionType(AustinContext ctx, Distribution bean, LocModeEnum[] types)
    {
        super(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_TYPE));
        this.bean = bean;
        this.types = types;
    }

    protected String[][] getOptions()
    {
        LocModeEnum[] all = (types == null) ? LocModeEnum.getValues() : types;
        java.util.ArrayList offered = new java.util.ArrayList();
        for (int i = 0; i < all.length; i++)
        {
            // Null entries in a given array are skipped, and the staging area type is dropped from
            // either list, so it cannot be picked here.
            if (all[i] != null && all[i] != LocModeEnum.STAGING_AREA_ENUM)
            {
                offered.add(all[i]);
            }
        }
        return options((LocModeEnum[]) offered.toArray(new LocModeEnum[0]));
    }

    protected void choose(String value, String label)
    {
        bean.setDistributionType(value);
    }

    protected String chosenValue()
    {
        return bean.getDistributionType();
    }

    public String getSelection()
    {
        LocModeEnum type = LocModeEnum.getEnumFromDbName(chosenValue());
        // A stored name that matches no type shows as empty.
        return (type == null) ? "" : StringUtils.escapeForHTML(type.toString(ctx));
    }
}
