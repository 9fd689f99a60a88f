/*
 * Renders and checks the settings that belong to the data source type already stored in the bean.
 * fields() reads that type and returns the settings for it; getInput, getSelection and select all
 * call it, so the form, the summary and the check use one list in one order. With no settings,
 * getInput posts a hidden VALUE of "none" and shows the "none" message; otherwise it posts a
 * hidden "details" and a table row per setting. select checks every posted value before writing
 * any, so a rejected post leaves the bean as it was.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the data source wizard where the user gives the settings of its type: the FTP
 * server's host, user, password and the file's path there, or the file's path in the document
 * store; a browser upload needs none. Each setting is a field named by its DataSourceEnum db.
 */
public class SelectDataSourceDetails extends AbstractSelectBean
{
    private final DataSourceBean bean;

    public SelectDataSourceDetails(AustinContext ctx, DataSourceBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.DATASOURCE_INFO_PROVIDE_THE_DETAILS));
        this.bean = bean;
    }

    /** The settings of the chosen type, and whether each is needed. */
    private DataSourceEnum[] fields()
    {
        // Any type other than the three handled below, including an unset or unknown one, reaches
        // the empty list.
        DataSourceTypeEnum type = DataSourceTypeEnum.getEnumFromDbName(bean.get(DataSourceEnum.SOURCE_TYPE_ENUM.db));
        if (type == DataSourceTypeEnum.PULL_FTP_ENUM)
        {
            return new DataSourceEnum[] { DataSourceEnum.SOURCE_HOST_ENUM, DataSourceEnum.SOURCE_USER_ENUM,
                DataSourceEnum.SOURCE_PASSWORD_ENUM, DataSourceEnum.SOURCE_PATH_ENUM };
        }
        if (type == DataSourceTypeEnum.DOC_STORE_ENUM || type == DataSourceTypeEnum.STAGING_AREA_ENUM)
        {
            return new DataSourceEnum[] { DataSourceEnum.SOURCE_PATH_ENUM };
        }
        return new DataSourceEnum[0];
    }

    public String getInput()
    {
        DataSourceEnum[] f = fields();
        if (f.length == 0)
        {
            // The hidden VALUE keeps that parameter in the post even when there is nothing to fill
            // in.
            return "<input type=hidden name=\"" + VALUE + "\" value=\"none\">" + ctx.getMessage(ResourceList.WBS_INFO_NONE);
        }
        StringBuffer sb = new StringBuffer("<input type=hidden name=\"" + VALUE + "\" value=\"details\"><table>");
        for (int i = 0; i < f.length; i++)
        {
            // The password box masks typing but, like the others, is prefilled with the stored
            // value, escaped.
            String type = (f[i] == DataSourceEnum.SOURCE_PASSWORD_ENUM) ? "password" : "text";
            sb.append("<tr><td>").append(f[i].toString(ctx)).append("</td><td><input class=\"form\" type=").append(type)
                .append(" name=\"").append(f[i].db).append("\" size=50 value=\"")
                .append(StringUtils.escapeForHTML(StringUtils.checkString(bean.get(f[i].db), ""))).append("\"></td></tr>");
        }
        return sb.append("</table>").toString();
    }

    public String getSelection()
    {
        DataSourceEnum[] f = fields();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < f.length; i++)
        {
            if (f[i] != DataSourceEnum.SOURCE_PASSWORD_ENUM)
            {
                // The password is left out of the summary; ", " goes only between entries.
                sb.append(sb.length() > 0 ? ", " : "").append(f[i].toString(ctx)).append(": ")
                    .append(StringUtils.escapeForHTML(StringUtils.checkString(bean.get(f[i].db), "")));
            }
        }
        return sb.toString();
    }

    /** Takes the settings; each is needed but the password. */
    public boolean select(HttpServletRequest request)
    {
        DataSourceEnum[] f = fields();
        for (int i = 0; i < f.length; i++)
        {
            // A missing parameter counts as "" and values are trimmed, so whitespace alone is
            // blank.
            String value = StringUtils.checkString(request.getParameter(f[i].db), "").trim();
            if (value.length() == 0 && f[i] != DataSourceEnum.SOURCE_PASSWORD_ENUM)
            {
                setError(f[i].toString(ctx) + ": " + ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
                return false;
            }
        }
        // Reached only when every needed setting is present; each setting, the password included,
        // is stored trimmed.
        for (int i = 0; i < f.length; i++)
        {
            bean.set(f[i].db, StringUtils.checkString(request.getParameter(f[i].db), "").trim());
        }
        // Clears an error left by an earlier failed post.
        setError(null);
        return true;
    }
}
