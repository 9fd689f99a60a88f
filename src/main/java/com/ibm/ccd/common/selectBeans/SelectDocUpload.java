package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step that takes the file a lookup table's rows are imported from: a file field whose
 * form posts to the upload page given (which stores the file in the document store); the step
 * then takes the document path the upload page hands back (sbm_value). lkp_add is set when the
 * step belongs to the lookup table wizard.
 */
public class SelectDocUpload extends AbstractSelectBean
{
    public boolean lkp_add = false;

    private final LookupTableBean bean;
    private final String uploadUrl;

    public SelectDocUpload(AustinContext ctx, LookupTableBean bean, String uploadUrl)
    {
        super(ctx, ctx.getMessage(ResourceList.LOOKUP_INFO_IMPORT_LOOKUP_TABLE));
        this.bean = bean;
        this.uploadUrl = uploadUrl;
    }

    public String getInput()
    {
        // On change, this builds a multipart form posting to uploadUrl and moves the file input
        // itself into it, leaving a clone on the page. The chosen file therefore goes only to the
        // upload page, not with the wizard form.
        return "<input type=file name=upload_file onchange=\"var f = document.createElement('form'); f.method = 'post';"
            + " f.enctype = 'multipart/form-data'; f.action = '" + StringUtils.escapeForJS(uploadUrl) + "';"
            + " this.parentNode.replaceChild(this.cloneNode(true), this); f.appendChild(this); document.body.appendChild(f); f.submit();\">"
            + "<input type=hidden name=" + VALUE + " value=\"" + StringUtils.escapeForHTML(StringUtils.checkString(bean.getDocPath(), ""))
            + "\"><input type=hidden name=lkp_add value=\"" + lkp_add + "\">";
    }

    public boolean select(HttpServletRequest request)
    {
        // A missing path parameter is refused, so the step cannot be passed without a document.
        String path = StringUtils.checkString(request.getParameter(VALUE), null);
        if (path == null)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        // The path is kept as posted.
        bean.setDocPath(path);
        setError(null);
        return true;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(StringUtils.checkString(bean.getDocPath(), ""));
    }
}
