/*
 * Collects a file spec's layout in one form: a list of SpecFileTypeEnum values, a one-character
 * delimiter box and a header checkbox, all posted together. select checks the posted type and
 * delimiter before writing any of the three fields into the shared SpecTypeBean, so a rejected
 * post leaves the bean as it was. getSelection then sums up the stored type, adding the delimiter
 * in parentheses for a delimited file.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.SpecTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the spec wizard that a file spec needs: the file's type (delimited or fixed width),
 * its delimiter (one character, for a delimited file) and whether its first line is a header;
 * kept in the spec type bean.
 */
public class SelectSpecTypeDetails extends AbstractSelectBean
{
    /**
     * Request parameter names of the delimiter box and the header checkbox, next to VALUE for the
     * type list. getInput and select must use the same names.
     */
    private static final String DELIM = "sbm_delim";
    private static final String HEADER = "sbm_ignore_header";

    private final SpecTypeBean bean;

    public SelectSpecTypeDetails(AustinContext ctx, SpecTypeBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_FILE_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return options(SpecFileTypeEnum.getValues());
    }

    public String getInput()
    {
        String[][] o = getOptions();
        // renderList preselects bean.fileType. The delimiter box is shown whatever the type, and
        // maxlength=1 limits only typing, so select still checks the length.
        return renderList(o[0], o[1], bean.fileType) + " " + SpecFileTypeEnum.DELIMITED_ENUM.toString(ctx) + ": <input class=\"form\" type=text name="
            + DELIM + " size=2 maxlength=1 value=\"" + StringUtils.escapeForHTML(bean.delim) + "\"> <input type=checkbox name=" + HEADER
            + " value=true" + ("true".equals(bean.ignoreHeader) ? " checked" : "") + "> " + ctx.getMessage(ResourceList.WORKFLOW_INFO_HEADER_NAME);
    }

    public boolean select(HttpServletRequest request)
    {
        String[][] o = getOptions();
        String fileType = request.getParameter(VALUE);
        String delim = StringUtils.checkString(request.getParameter(DELIM), "");
        // A missing or unknown type is rejected, since indexOf gives -1 for it.
        if (indexOf(o[0], fileType) < 0)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        // A delimited file needs exactly one character, so an empty value or "ab" fails. Any other
        // file type keeps whatever delimiter text was posted, even an empty one.
        if (SpecFileTypeEnum.DELIMITED_ENUM.db.equals(fileType) && delim.length() != 1)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED) + ": " + SpecFileTypeEnum.DELIMITED_ENUM.toString(ctx));
            return false;
        }
        bean.fileType = fileType;
        bean.delim = delim;
        // An unchecked box sends no parameter, so ignoreHeader becomes the string "false". Only
        // the posted value "true" makes it "true".
        bean.ignoreHeader = String.valueOf("true".equals(request.getParameter(HEADER)));
        setError(null);
        return true;
    }

    public String getSelection()
    {
        SpecFileTypeEnum type = SpecFileTypeEnum.getEnumFromDbName(bean.fileType);
        return (type == null) ? "" : type.toString(ctx) + (SpecFileTypeEnum.DELIMITED_ENUM == type ? " (" + StringUtils.escapeForHTML(bean.delim) + ")" : "");
    }
}
