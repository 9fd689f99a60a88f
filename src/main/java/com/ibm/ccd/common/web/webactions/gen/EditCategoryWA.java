package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens a category to change it, in the category data entry screen (category_data_entry.jsp).
 */
public class EditCategoryWA
{
    public static final String NAME = "editcategory_webaction";

    /**
     * The argument order of the script function is ctr_id, category_id, version_id. Unlike the
     * data entry screen action, this one has no read_only field.
     */
    private static final String[] FIELDS = { "ctr_id", "category_id", "version_id" };

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        return ExplorerWebAction.getForm(ctx, backLink, target, NAME, ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY, null, FIELDS);
    }

    /** The script function the explorers call: editcategory_webaction(f, ctrId, catId, verId). */
    public static String getJSAction()
    {
        return ExplorerWebAction.getJSAction(NAME, FIELDS);
    }
}
