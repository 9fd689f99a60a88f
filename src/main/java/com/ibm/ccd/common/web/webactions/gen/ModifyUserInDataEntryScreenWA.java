package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens a user of an organization on user_view.jsp, from the organization explorers.
 */
public class ModifyUserInDataEntryScreenWA
{
    public static final String NAME = "modifyuserindataentryscreen_webaction";

    /**
     * The script function takes its arguments in this order: user id, organization id,
     * organization tree id.
     */
    private static final String[] FIELDS = { "userIDField", "organization_id", "organization_tree_id" };

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        // No doit is passed, so user_view.jsp receives only these three fields.
        return ExplorerWebAction.getForm(ctx, backLink, target, NAME, ResourceList.PAGE_OBJ_ADM_USER_VIEW, null, FIELDS);
    }

    /** The script function the explorers call: modifyuserindataentryscreen_webaction(f, userId, orgId, orgTreeId). */
    public static String getJSAction()
    {
        return ExplorerWebAction.getJSAction(NAME, FIELDS);
    }
}
