package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the hierarchy access privileges editor to give a role privileges to a hierarchy (-1: to be
 * chosen there).
 */
public class NewCtrAccessPrvWA extends AccessPrvWA
{
    private static final String FORM = "new_ctr_access_prv_wa_form";

    public NewCtrAccessPrvWA(AustinContext ctx, int containerId)
    {
        // The hierarchy is posted as category_tree_id. -1 marks the value still to be chosen in
        // the editor.
        super(ctx, FORM, "category_tree_id", containerId, -1, null);
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // Only category_tree_id is carried; it must match the name given to the base constructor.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CTR_ACCESS_PRV, null, new String[] { "category_tree_id" }, false);
    }
}
