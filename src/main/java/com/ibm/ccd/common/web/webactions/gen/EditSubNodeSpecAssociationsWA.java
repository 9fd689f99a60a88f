/*
 * Builds an edit button for the specs that use a sub spec's node, carrying spec_id and node_id.
 * The ids are kept in final fields and also set as parameters. The request constructor lets the
 * target page rebuild the action from the posted values. getFormAndJS renders the form with the
 * same two field names.
 */
package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens the specs that use a sub spec's node on subnode_spec_associations.jsp (spec_id, node_id);
 * that page reads them back from the request.
 */
public class EditSubNodeSpecAssociationsWA extends WebAction
{
    private static final String FORM = "edit_subnode_specs_wa_form";
    private final int specId;
    private final int nodeId;

    public EditSubNodeSpecAssociationsWA(AustinContext ctx, int specId, int nodeId)
    {
        super(ctx);
        this.specId = specId;
        this.nodeId = nodeId;
        setParameter("spec_id", String.valueOf(specId));
        setParameter("node_id", String.valueOf(nodeId));
    }

    /** The action as the target page received it. */
    public EditSubNodeSpecAssociationsWA(AustinContext ctx, HttpServletRequest request)
    {
        // Each id is parsed on its own, with -1 as checkInt's default, so an unreadable node_id
        // does not affect spec_id.
        this(ctx, StringUtils.checkInt(readParameter(request, "spec_id"), -1), StringUtils.checkInt(readParameter(request, "node_id"), -1));
    }

    public int getSpecId()
    {
        return specId;
    }

    public int getNodeId()
    {
        return nodeId;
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
        // doit is null, and the field names match those the request constructor reads.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_SUBNODE_SPEC_ASSOCIATIONS, null, new String[] { "spec_id", "node_id" },
            false);
    }
}
