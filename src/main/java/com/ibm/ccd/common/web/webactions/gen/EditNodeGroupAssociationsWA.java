/*
 * Builds an edit button for the attribute collections of one spec node. The constructor sets
 * spec_id, node_id and node_name as parameters. getFormAndJS renders a form with fields of the
 * same three names under the form name the instance returns, so each button fills that one shared
 * form.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens the attribute collections of a spec node on node_group_associations.jsp (spec_id,
 * node_id, node_name).
 */
public class EditNodeGroupAssociationsWA extends WebAction
{
    private static final String FORM = "edit_node_groups_wa_form";

    public EditNodeGroupAssociationsWA(AustinContext ctx, int specId, int nodeId, String nodeName)
    {
        super(ctx);
        setParameter("spec_id", String.valueOf(specId));
        setParameter("node_id", String.valueOf(nodeId));
        // The name is set as given, while the two ids are turned into text with String.valueOf.
        setParameter("node_name", nodeName);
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
        // doit is null, so only the three node fields identify what to open.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_NODE_GROUP_ASSOCIATIONS, null,
            new String[] { "spec_id", "node_id", "node_name" }, false);
    }
}
