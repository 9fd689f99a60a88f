package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a view of a hierarchy on ctr_view.jsp (doit edit_view, category_tree_name,
 * viewid, viewname, and the wizard step to start at, sequence).
 */
public class EditCategoryTreeViewWA extends WebAction
{
    private static final String FORM = "edit_ctr_view_wa_form";

    /** The hierarchy named, the view given by name and id, starting at the wizard step. */
    public EditCategoryTreeViewWA(AustinContext ctx, String categoryTreeName, String viewName, int viewId, int sequence)
    {
        super(ctx);
        setParameter("category_tree_name", categoryTreeName);
        setParameter("viewname", viewName);
        setParameter("viewid", String.valueOf(viewId));
        setParameter("sequence", String.valueOf(sequence));
    }

    /** The view is the one a script expression gives. */
    public void setViewid(Exp viewId)
    {
        // Only viewid and viewname can come from a script expression. The hierarchy name and
        // sequence stay as the constructor set them.
        setParameter("viewid", viewId);
    }

    public void setViewname(Exp viewName)
    {
        setParameter("viewname", viewName);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // container_type=CATTREE is fixed in the form, and the constructor never sets it. The
        // first four names must match the parameters set above.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CTR_VIEW, "edit_view",
            new String[] { "category_tree_name", "viewname", "viewid", "sequence", "container_type=CATTREE" }, false);
    }
}
