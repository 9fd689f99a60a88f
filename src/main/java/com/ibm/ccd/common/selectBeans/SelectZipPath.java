package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.ZipPathBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExtraAttribsEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of a files import where the user gives the document store folder the files go to
 * (sbm_value) and whether the paths inside a zip are kept under it (keep_path).
 */
public class SelectZipPath extends AbstractSelectBean
{
    private final ZipPathBean bean;

    public SelectZipPath(AustinContext ctx, ZipPathBean bean)
    {
        super(ctx, ExtraAttribsEnum.ZIP_DOCSTORE_PATH_ENUM.toString(ctx));
        this.bean = bean;
    }

    public String getInput()
    {
        // keep_path is a plain checkbox: the browser posts it only when it is ticked, and then
        // with the value "true".
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\"" + StringUtils.escapeForHTML(bean.getDocStorePath())
            + "\"> <input type=checkbox name=keep_path value=true" + (bean.getKeepPath() ? " checked" : "") + "> "
            + ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.toString(ctx);
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getDocStorePath()) + (bean.getKeepPath() ? " (" + ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.toString(ctx) + ")" : "");
    }

    /** Takes the folder (needed; a path of the document store, '/' between names) and the flag. */
    public boolean select(HttpServletRequest request)
    {
        // A missing parameter counts as empty, and blanks around the folder are cut.
        String value = StringUtils.checkString(request.getParameter(VALUE), "").trim();
        if (value.length() == 0)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        // The path always starts and ends with '/': "a/b" becomes "/a/b/", and "/" stays "/".
        bean.setDocStorePath((value.startsWith("/") ? "" : "/") + value + (value.endsWith("/") ? "" : "/"));
        // An unticked box sends nothing, so anything but "true" clears the flag.
        bean.setKeepPath("true".equals(request.getParameter("keep_path")));
        setError(null);
        return true;
    }
}
