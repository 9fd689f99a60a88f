package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a lookup table's rows in its editor, lkp_table_popup.jsp (parameter name), in a new window.
 */
public class BrowseLookupTableWA extends WebAction
{
    private static final String FORM = "browse_lkp_wa_form";
    /**
     * Keeps the constructor's name. setName does not change it.
     */
    private String name;

    public BrowseLookupTableWA(AustinContext ctx, String name)
    {
        super(ctx);
        this.name = name;
        // A null name is posted as the text "null".
        setParameter("name", String.valueOf(name));
    }

    public String getName()
    {
        return name;
    }

    /** The name is the one a script expression gives. */
    public void setName(Exp name)
    {
        // Replaces the posted value only; getName still gives the constructor's name.
        setParameter("name", name);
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
        // Posts no doit and opens the editor in a new window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_LKP_TABLE_POPUP, null, new String[] { "name" }, true);
    }
}
