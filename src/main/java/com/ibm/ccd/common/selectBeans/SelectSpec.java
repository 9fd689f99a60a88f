package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks a spec of a type, kept in the spec bean. Offered are the
 * company's and the system's specs of the type (of every type but lookup, sub and script input
 * specs when no type is given), lookup specs too when included, and not those whose name ends
 * with the filter (the specs an import generates). A secondary spec may be any primary spec as
 * well, unless the type is explicit.
 */
public class SelectSpec extends AbstractSelectBean
{
    private final SpecBean bean;
    private final String name;
    private final SpecTypeEnum type;
    private boolean lkpIncluded = false;
    private boolean explicitType = false;
    private String filter = null;

    public SelectSpec(AustinContext ctx, SpecBean bean, String name, SpecTypeEnum type)
    {
        // The title defaults to the type's localized name, or to the generic spec title when no
        // type is given.
        this(ctx, bean, name, type, (type == null) ? AvailableBeanTypes.TYPE_SPEC : type.toString(ctx));
    }

    /** name tells apart the spec steps of a page; title titles the step. */
    public SelectSpec(AustinContext ctx, SpecBean bean, String name, SpecTypeEnum type, String title)
    {
        super(ctx, title);
        this.bean = bean;
        // A null name becomes "", so getSelectBeanString never meets null.
        this.name = (name == null) ? "" : name;
        this.type = type;
    }

    public String getSelectBeanString()
    {
        // The name keeps the keys of several spec steps on one page apart. Every character other
        // than an ASCII letter or digit becomes "_", so the name "src spec" gives the suffix
        // "_src_spec".
        return super.getSelectBeanString() + "_" + name.replaceAll("[^A-Za-z0-9]", "_");
    }

    /** Lookup specs are offered too. */
    public void setLkpIncluded()
    {
        lkpIncluded = true;
    }

    /** Specs whose name ends with the text are not offered. */
    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    /** Only specs of the very type are offered (a secondary spec step leaves out primary specs). */
    public void useExplicitSpecType(boolean explicitType)
    {
        this.explicitType = explicitType;
    }

    protected String[][] getOptions()
    {
        ArrayList types = new ArrayList();
        // With no type given, every spec type is offered except lookup, sub and script input
        // specs.
        if (type == null)
        {
            SpecTypeEnum[] all = SpecTypeEnum.getValues();
            for (int i = 0; i < all.length; i++)
            {
                if (all[i] != SpecTypeEnum.LKP_SPEC_ENUM && all[i] != SpecTypeEnum.SUB_SPEC_ENUM && all[i] != SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM)
                {
                    types.add(all[i]);
                }
            }
        }
        else
        {
            types.add(type);
            // A secondary spec step also lists primary specs, unless useExplicitSpecType(true) was
            // called.
            if (type == SpecTypeEnum.SECONDARY_SPEC_ENUM && !explicitType)
            {
                types.add(SpecTypeEnum.PRIMARY_SPEC_ENUM);
            }
        }
        // The contains check keeps lookup specs from being queried, and so listed, twice when the
        // type is already lookup.
        if (lkpIncluded && !types.contains(SpecTypeEnum.LKP_SPEC_ENUM))
        {
            types.add(SpecTypeEnum.LKP_SPEC_ENUM);
        }
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        try
        {
            for (int t = 0; t < types.size(); t++)
            {
                // There is one query per type. In each row, column 0 is the spec id and column 1
                // is its name.
                String[][] specs = QueryExec.getSpecsByCompanyAndType(ctx, ctx.getCompanyId(), -2, SpecAttributeEnum.TYPE_ENUM.db,
                    ((SpecTypeEnum) types.get(t)).db);
                for (int i = 0; i < specs.length; i++)
                {
                    // A null filter keeps every spec; otherwise, names ending with the filter text
                    // are dropped.
                    if (filter == null || !specs[i][1].endsWith(filter))
                    {
                        values.add(specs[i][0]);
                        labels.add(specs[i][1]);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the specs", e);
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The value is the spec id in decimal; a value that is not a number throws
            // NumberFormatException.
            bean.setBean(ctx.getCatalogMgr().getSpecById(Integer.parseInt(value)));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the spec " + value, e);
        }
    }

    protected String chosenValue()
    {
        return String.valueOf(bean.getSpecId());
    }

    public String getSelection()
    {
        // When no spec has been picked, the selection is shown as empty.
        return (bean.getBean() == null) ? "" : StringUtils.escapeForHTML(bean.getBean().getName());
    }
}
