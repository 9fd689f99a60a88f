/*
 * Lists the LKP_SPEC specs read from the database for the current company and stores the chosen
 * spec's id on the lookup table bean. getOptions copies the first two columns of each row into a
 * values array and a labels array. choose and chosenValue write and read the bean's spec id, and
 * getSelection looks that id up again to show its escaped name.
 */
package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;

import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the lookup table wizard where the user picks the table's lookup spec (one of the
 * company's or the system's LKP_SPEC specs), kept in the bean by its id.
 */
public class SelectLookupTableSpec extends AbstractSelectBean
{
    private final LookupTableBean bean;

    public SelectLookupTableSpec(AustinContext ctx, LookupTableBean bean, String title)
    {
        super(ctx, title);
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            // The query runs on every call, including each call from getSelection, because the
            // result is not cached.
            String[][] specs = QueryExec.getSpecsByCompanyAndType(ctx, ctx.getCompanyId(), -2, SpecAttributeEnum.TYPE_ENUM.db,
                SpecTypeEnum.LKP_SPEC_ENUM.db);
            String[][] o = new String[][] { new String[specs.length], new String[specs.length] };
            for (int i = 0; i < specs.length; i++)
            {
                o[0][i] = specs[i][0];
                o[1][i] = specs[i][1];
            }
            return o;
        }
        catch (SQLException e)
        {
            // The database failure is rethrown unchecked because getOptions declares no checked
            // exception.
            throw new RuntimeException("cannot read the lookup specs", e);
        }
    }

    protected void choose(String value, String label)
    {
        bean.setLkpSpec(value);
    }

    protected String chosenValue()
    {
        return bean.getLkpSpec();
    }

    public String getSelection()
    {
        String[][] o = getOptions();
        int i = indexOf(o[0], bean.getLkpSpec());
        // A stored id that matches no current spec row shows as an empty string.
        return (i < 0) ? "" : StringUtils.escapeForHTML(o[1][i]);
    }
}
