package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the privileges of a role to a hierarchy in the hierarchy access privileges editor.
 */
public class EditCtrAccessPrvWA extends AccessPrvWA
{
    /** The doit the editor opens the privileges with. */
    public static final String DOIT = "edit_access";
    private static final String FORM = "edit_ctr_access_prv_wa_form";

    public EditCtrAccessPrvWA(AustinContext ctx, int containerId, int roleId, String roleName)
    {
        // The hierarchy id travels as category_tree_id, the same name getForm is given below. The
        // role name is passed on, unlike the delete action's empty one.
        super(ctx, FORM, "category_tree_id", containerId, roleId, roleName);
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getForm(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CTR_ACCESS_PRV, DOIT, "category_tree_id");
    }
}
