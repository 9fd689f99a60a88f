/*
 * Builds the settings form for the distribution's type and writes the posted values into the
 * Distribution. fields() maps the type to rows of {setting key, label, needed}. The five key
 * constants serve both as field-name suffixes and as selectors for get and set, which put URL,
 * content type, catalog name, upload type and file type into the bean's hostname, userid and email
 * slots. getInput, getSelection and doSelect all go through fields(), so they share one row list
 * and order. doSelect checks every row before setting any, and select turns its AustinException
 * into the step's error.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;

/**
 * The last step of the distribution wizard: the settings of the distribution's type (an FTP
 * server's host, user, password and folder; an address; a URL and content type; a partner's
 * catalog, upload type and file type), each a field dist_&lt;setting&gt;. Its button commits the
 * distribution: the step posts doit=commit, which the page answers by taking the settings
 * (doSelect) and storing the distribution.
 */
public class SelectDistributionDetails extends AbstractSelectBean
{
    private static final String HOST = "hostname";
    private static final String USER = "userid";
    private static final String PASSWORD = "password";
    private static final String PATH = "path";
    private static final String EMAIL = "email";

    private final Distribution bean;

    public SelectDistributionDetails(AustinContext ctx, Distribution bean, int subMenu, BackLink backLink)
    {
        super(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_ATTRIBUTES));
        this.bean = bean;
        // The step's button shows the commit image, matching the commit doit it posts.
        setButtonText(ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON));
    }

    /** The page commits the distribution on this doit. */
    public String getSelectBeanString()
    {
        return "commit";
    }

    /** The settings of the type: {setting, label, needed ("Y"/"N")}. */
    private String[][] fields()
    {
        // An unknown or unset type reaches the empty row list, so the form is an empty table and
        // doSelect has nothing to check.
        LocModeEnum type = LocModeEnum.getEnumFromDbName(bean.getDistributionType());
        if (type == LocModeEnum.FTP_ENUM || type == LocModeEnum.INCOMING_FTP_ENUM)
        {
            // Both FTP modes share these rows; only the host is needed.
            return new String[][] { { HOST, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_HOST), "Y" },
                { USER, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_USER), "N" },
                { PASSWORD, ctx.getMessage(ResourceList.ADMINISTRATION_INFO_PASSWORD), "N" },
                { PATH, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_PATH), "N" } };
        }
        if (type == LocModeEnum.EMAIL_ENUM)
        {
            return new String[][] { { EMAIL, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_EMAIL), "Y" } };
        }
        if (type == LocModeEnum.HTTP_POST_ENUM)
        {
            // An HTTP post keeps its URL in the hostname slot and its content type in the userid
            // slot.
            return new String[][] { { HOST, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_URL), "Y" },
                { USER, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_CONTENT_TYPE), "N" } };
        }
        if (type == LocModeEnum.CATALOG_UPLOAD_ENUM)
        {
            // A catalog upload keeps the catalog name in hostname, the upload type in userid and
            // the file type in email.
            return new String[][] { { HOST, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_CATALOG_NAME), "Y" },
                { USER, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_UPLOAD_TYPE), "N" },
                { EMAIL, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_FILE_TYPE), "N" } };
        }
        return new String[0][];
    }

    private String get(String setting)
    {
        if (HOST.equals(setting))
        {
            return bean.getHostname();
        }
        if (USER.equals(setting))
        {
            return bean.getUserid();
        }
        if (PASSWORD.equals(setting))
        {
            return bean.getPassword();
        }
        // Any key other than host, user, password or path reads email, so EMAIL falls through to
        // that slot.
        return PATH.equals(setting) ? bean.getPath() : bean.getEmail();
    }

    private void set(String setting, String value)
    {
        if (HOST.equals(setting))
        {
            bean.setHostname(value);
        }
        else if (USER.equals(setting))
        {
            bean.setUserid(value);
        }
        else if (PASSWORD.equals(setting))
        {
            bean.setPassword(value);
        }
        else if (PATH.equals(setting))
        {
            bean.setPath(value);
        }
        else
        {
            // As in get, every key not matched above, EMAIL included, writes the email slot.
            bean.setEmail(value);
        }
    }

    public String getInput()
    {
        String[][] f = fields();
        StringBuffer sb = new StringBuffer("<table>");
        for (int i = 0; i < f.length; i++)
        {
            // The password box is always rendered empty, so the stored password never reaches the
            // page; other values are escaped.
            sb.append("<tr><td>").append(f[i][1]).append("</td><td><input class=\"form\" type=")
                .append(PASSWORD.equals(f[i][0]) ? "password" : "text").append(" name=\"dist_").append(f[i][0]).append("\" size=50 value=\"")
                .append(PASSWORD.equals(f[i][0]) ? "" : StringUtils.escapeForHTML(get(f[i][0]))).append("\"></td></tr>");
        }
        return sb.append("</table>").toString();
    }

    public String getSelection()
    {
        String[][] f = fields();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < f.length; i++)
        {
            if (!PASSWORD.equals(f[i][0]))
            {
                // The password is left out of the summary; ", " goes only between entries.
                sb.append(sb.length() > 0 ? ", " : "").append(f[i][1]).append(": ").append(StringUtils.escapeForHTML(get(f[i][0])));
            }
        }
        return sb.toString();
    }

    /**
     * Takes the settings posted: each needed one must be given, an address holds '@' and a URL is
     * http or https. A password left empty keeps the one stored.
     */
    public void doSelect(HttpServletRequest request) throws AustinException
    {
        String[][] f = fields();
        String[] values = new String[f.length];
        for (int i = 0; i < f.length; i++)
        {
            // A missing parameter counts as "" and values are trimmed.
            values[i] = StringUtils.checkString(request.getParameter("dist_" + f[i][0]), "").trim();
            // A blank needed setting stops the whole post, and the error names the field's label.
            if (values[i].length() == 0 && "Y".equals(f[i][2]))
            {
                throw new AustinException(f[i][1] + ": " + ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            }
            // indexOf('@') < 1 rejects a value with no '@' or one that starts with '@': "a@b"
            // passes (index 1) and "@b" fails. It runs only on needed email rows, so the catalog
            // upload's file type, which is not needed, is not checked.
            if (EMAIL.equals(f[i][0]) && "Y".equals(f[i][2]) && values[i].indexOf('@') < 1)
            {
                throw new AustinException(f[i][1] + ": " + values[i]);
            }
            if (LocModeEnum.HTTP_POST_ENUM.db.equals(bean.getDistributionType()) && HOST.equals(f[i][0])
                && !values[i].startsWith("http://") && !values[i].startsWith("https://"))
            {
                throw new AustinException(f[i][1] + ": " + values[i]);
            }
        }
        for (int i = 0; i < f.length; i++)
        {
            // Runs only after every row has passed, so a rejected post changes none of the bean's
            // settings.
            if (!PASSWORD.equals(f[i][0]) || values[i].length() > 0)
            {
                set(f[i][0], values[i]);
            }
        }
    }

    public boolean select(HttpServletRequest request)
    {
        try
        {
            doSelect(request);
        }
        catch (AustinException e)
        {
            // Escaped because the message can carry the value the user posted.
            setError(StringUtils.escapeForHTML(e.getMessage()));
            return false;
        }
        setError(null);
        return true;
    }
}
