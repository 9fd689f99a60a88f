package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Removes the privileges of a role to a catalog: the catalog access console does it (CatalogAccessConsole).
 */
public class DeleteCtgAccessPrvWA extends AccessPrvWA
{
    /** The doit the console deletes the privileges with. */
    public static final String DOIT = "delete_access";
    private static final String FORM = "delete_ctg_access_prv_wa_form";

    public DeleteCtgAccessPrvWA(AustinContext ctx, int containerId, int roleId)
    {
        // The id parameter name here must match the one given to getForm below. The delete passes
        // an empty role name, unlike the edit actions.
        super(ctx, FORM, "catalogid", containerId, roleId, "");
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // Posts DOIT to the catalog access console, with the id under catalogid.
        return getForm(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE, DOIT, "catalogid");
    }
}
