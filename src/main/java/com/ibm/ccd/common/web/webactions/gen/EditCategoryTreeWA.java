/*
 * Builds an edit button that opens one hierarchy's detail page, carrying its id as ctr_id. The
 * constructor sets a fixed id, and setCategoryTreeId(Exp) replaces it with a script expression.
 * getFormAndJS renders the matching form under the same form name.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a hierarchy's attributes on category_tree_detail.jsp (parameter ctr_id).
 */
public class EditCategoryTreeWA extends WebAction
{
    private static final String FORM = "edit_ctr_wa_form";
    private int categoryTreeId;

    public EditCategoryTreeWA(AustinContext ctx, int categoryTreeId)
    {
        super(ctx);
        this.categoryTreeId = categoryTreeId;
        setParameter("ctr_id", String.valueOf(categoryTreeId));
    }

    public int getCategoryTreeId()
    {
        return categoryTreeId;
    }

    /** The ctr_id is the one a script expression gives. */
    public void setCategoryTreeId(Exp categoryTreeId)
    {
        // Only the posted parameter changes, so getCategoryTreeId still returns the constructor's
        // id.
        setParameter("ctr_id", categoryTreeId);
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
        // doit is null, so the page is opened with ctr_id alone.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL, null, new String[] { "ctr_id" }, false);
    }
}
