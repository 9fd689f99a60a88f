package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks a user of the company, or none (the first choice). The string
 * bean's type titles the step; once a user is picked the bean holds the user's name, and its type
 * the user's id (-1 for none).
 */
public class SelectUserID extends AbstractSelectBean
{
    private final StringBean bean;

    public SelectUserID(AustinContext ctx, StringBean bean)
    {
        // The step's title is the bean's type as it is when the step is made, before choose
        // overwrites the type with an id.
        super(ctx, bean.getType());
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT scu_id, scu_username FROM tsec_scu_user WHERE scu_company_id = ?"
                + " ORDER BY scu_username", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
            // Row 0 holds the values (user ids as text) and row 1 the labels. Both are one longer
            // than the result so the "none" choice can sit at index 0.
            String[][] o = new String[][] { new String[rows.size() + 1], new String[rows.size() + 1] };
            // "-1" stands for no user; getElementValue gives the same "-1" when the name matches
            // no user.
            o[0][0] = "-1";
            o[1][0] = ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED);
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // The id is cast to Number, not Integer, so any numeric column type is accepted;
                // intValue keeps the text free of decimals.
                o[0][i + 1] = String.valueOf(((Number) r[0]).intValue());
                o[1][i + 1] = (String) r[1];
            }
            return o;
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the users", e);
        }
    }

    protected void choose(String value, String label)
    {
        bean.setName(label);
        // From here on the type holds the id, not the title; the title was read once, in the
        // constructor.
        bean.setType(value);
    }

    protected String chosenValue()
    {
        return bean.getType();
    }

    /**
     * The id of the user picked, read from the name the bean keeps, since a page sets the bean's
     * type to the step's title again on each request; "-1" for none.
     */
    public String getElementValue()
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT scu_id FROM tsec_scu_user WHERE scu_company_id = ? AND scu_username = ?",
                new Object[] { Integer.valueOf(ctx.getCompanyId()), bean.getName() });
            // No row (the "none" label, or a name no longer in the company) gives "-1". With
            // several users of one name, the first row returned wins.
            return rows.isEmpty() ? "-1" : String.valueOf(((Number) ((Object[]) rows.get(0))[0]).intValue());
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the users", e);
        }
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
