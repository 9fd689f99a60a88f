/*
 * Builds the edit button for one attribute collection and the hidden form it posts. The
 * constructor keeps the id and sets it as the grp_id parameter. The request constructor rebuilds
 * the same action on the target page from what was posted. getFormAndJS renders the page-level
 * form once, with doit edit and a grp_id field, under the same form name the instances return.
 */
package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens an attribute collection on attribute_group.jsp (doit edit, grp_id); that page reads the
 * collection back from the request.
 */
public class EditAttributeGroupWA extends WebAction
{
    private static final String FORM = "edit_atg_wa_form";
    /**
     * Final, so getAttrGroupId always reports the id the action was built with.
     */
    private final int attrGroupId;

    public EditAttributeGroupWA(AustinContext ctx, int attrGroupId)
    {
        super(ctx);
        this.attrGroupId = attrGroupId;
        setParameter("grp_id", String.valueOf(attrGroupId));
    }

    /** The action as the target page received it. */
    public EditAttributeGroupWA(AustinContext ctx, HttpServletRequest request)
    {
        // checkInt is given Checks.ATTR_GROUP_ID_DEFAULT_VALUE as its default for a grp_id that
        // cannot be read as an int.
        this(ctx, StringUtils.checkInt(readParameter(request, "grp_id"), Checks.ATTR_GROUP_ID_DEFAULT_VALUE));
    }

    public int getAttrGroupId()
    {
        return attrGroupId;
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
        // The single field is named grp_id, the same name both constructors use, so the posted
        // value and the page's read agree.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP, "edit", new String[] { "grp_id" }, false);
    }
}
