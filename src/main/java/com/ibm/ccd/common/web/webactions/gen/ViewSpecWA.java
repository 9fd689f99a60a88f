package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a spec read-only on spec_tree.jsp (doit view, specid, spec_type).
 */
public class ViewSpecWA extends WebAction
{
    private static final String FORM = "view_spec_wa_form";
    private int specId;
    private String specType;

    public ViewSpecWA(AustinContext ctx, int specId, String specType)
    {
        super(ctx);
        this.specId = specId;
        setParameter("specid", String.valueOf(specId));
        this.specType = specType;
        setParameter("spec_type", String.valueOf(specType));
    }

    public int getSpecId()
    {
        return specId;
    }

    public String getSpecType()
    {
        return specType;
    }

    /** The specid is the one a script expression gives. */
    public void setSpecId(Exp specId)
    {
        setParameter("specid", specId);
    }

    /** The spec_type is the one a script expression gives. */
    public void setSpecType(Exp specType)
    {
        setParameter("spec_type", specType);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_SPEC_TREE, "view", new String[] { "specid", "spec_type" }, false);
    }
}
