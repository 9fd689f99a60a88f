package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the data source wizard where the user names the data source: not blank, without
 * the characters names may not hold, and no other data source of the company's.
 */
public class SelectDataSourceName extends AbstractSelectBean
{
    private final DataSourceBean bean;

    public SelectDataSourceName(AustinContext ctx, DataSourceBean bean, String type)
    {
        super(ctx, type);
        this.bean = bean;
    }

    private String name()
    {
        return StringUtils.checkString(bean.get(DataSourceEnum.SOURCE_NAME_ENUM.db), "");
    }

    public String getInput()
    {
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\"" + StringUtils.escapeForHTML(name()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(name());
    }

    /** Why the name can't name an object of connectivity (blank, or with a character names may not hold); null when it can. */
    static String nameError(AustinContext ctx, String name)
    {
        // select trims before this check, so a name of only spaces is blank.
        if (name.length() == 0)
        {
            return ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NO_NAME_PROVIDED);
        }
        if (!StringUtils.checkValidChars(name))
        {
            // The message lists the characters names may not hold.
            return ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NAME_CANNOT_CONTAIN_CHARACTER, new Object[] { StringUtils.INVALID_NAME_CHARS });
        }
        return null;
    }

    public boolean select(HttpServletRequest request)
    {
        String value = StringUtils.checkString(request.getParameter(VALUE), "").trim();
        if (nameError(ctx, value) != null)
        {
            setError(nameError(ctx, value));
            return false;
        }
        try
        {
            // Names are unique per company; the lookup is by exact name within this company.
            GenCtgDsoDataSource same = GenCtgDsoDataSourceTable.getByName(ctx, ctx.getCompanyId(), value);
            // A match is allowed when it is this same data source, so editing can keep the name.
            if (same != null && same.getId() != bean.sourceId)
            {
                setError(ctx.getMessage(ResourceList.DATASOURCE_ERROR_ERROR_ADDING_DATA_SOURCE) + ": " + value);
                return false;
            }
        }
        catch (AustinException e)
        {
            // A failed lookup blocks the step with its message.
            setError(e.getMessage());
            return false;
        }
        // The name is stored only after every check has passed.
        bean.set(DataSourceEnum.SOURCE_NAME_ENUM.db, value);
        setError(null);
        return true;
    }
}
