package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks the input parameter values a script is run with: one of the
 * documents of the script's parameters folder (the bean's folder, set by setForScript); picking
 * it reads its values into the bean. A link opens edit_input_params.jsp to write a new one.
 */
public class SelectScriptInputParamsValues extends AbstractSelectBean
{
    private final InputParamsDocBean bean;

    public SelectScriptInputParamsValues(AustinContext ctx, InputParamsDocBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.SELECTBEANS_INFO_MODIFY_INPUT_PARAMETERS));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        try
        {
            // Each row's first column is the document's full path, which must begin with the
            // folder: with the folder "/params/run/", the path "/params/run/daily" is offered as
            // "daily".
            String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(bean.getDir());
            String[] names = new String[files.length];
            for (int i = 0; i < files.length; i++)
            {
                names[i] = files[i][0].substring(bean.getDir().length());
            }
            // The document name is both the value and the label.
            return new String[][] { names, names };
        }
        catch (AustinException e)
        {
            // The getOptions signature cannot throw the checked AustinException, so it is wrapped.
            throw new RuntimeException("cannot read the parameters of " + bean.getDir(), e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            // The name must be set before fromDb, so that fromDb reads the document just picked.
            bean.setName(value);
            bean.fromDb(ctx);
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the parameters " + value, e);
        }
    }

    protected String chosenValue()
    {
        return bean.getName();
    }

    public String getInput()
    {
        // The link passes the folder and the input spec id to the editing page, both HTML-escaped;
        // a null input spec id is sent as empty. The "&amp;" is the escaped form of "&" that an
        // href attribute needs.
        return super.getInput() + " <a href=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS) + "?doit=new&amp;params_doc_path="
            + StringUtils.escapeForHTML(bean.getDir()) + "&amp;input_spec_id=" + StringUtils.escapeForHTML(StringUtils.checkString(bean.getInputSpecId(), ""))
            + "\" target=\"_blank\">" + ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON) + "</a>";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
