/*
 * Lists the company's distributions as id/name options, leaving out those whose type is the
 * incoming FTP mode. The pick is loaded by id into the Distribution passed in, which holds the
 * step's state. chosenValue and getSelection read the distribution id and name back from it, so
 * they follow the last pick.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;

/**
 * A wizard step where the user picks one of the company's distributions (not an incoming FTP one,
 * which receives nothing); the distribution bean takes its values.
 */
public class SelectDistribution extends AbstractSelectBean
{
    private final Distribution bean;

    public SelectDistribution(AustinContext ctx, Distribution bean)
    {
        super(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_DISTRIBUTION));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            Distribution[] all = Distribution.getByCompany(ctx, ctx.getCompanyId());
            java.util.ArrayList ids = new java.util.ArrayList();
            java.util.ArrayList names = new java.util.ArrayList();
            // A null result from getByCompany is treated as no distributions, giving empty option
            // arrays.
            for (int i = 0; all != null && i < all.length; i++)
            {
                // The constant comes first in equals, so a distribution with a null type is kept
                // rather than throwing.
                if (!LocModeEnum.INCOMING_FTP_ENUM.db.equals(all[i].getDistributionType()))
                {
                    ids.add(String.valueOf(all[i].getDistributionId()));
                    names.add(all[i].getName());
                }
            }
            return new String[][] { (String[]) ids.toArray(new String[0]), (String[]) names.toArray(new String[0]) };
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the distributions", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The bean is invalidated before the load; if getById then throws, the bean stays
            // invalidated and the error is rethrown unchecked.
            bean.invalidate();
            bean.set(Distribution.getById(ctx, Integer.parseInt(value)));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the distribution " + value, e);
        }
    }

    protected String chosenValue()
    {
        return String.valueOf(bean.getDistributionId());
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
