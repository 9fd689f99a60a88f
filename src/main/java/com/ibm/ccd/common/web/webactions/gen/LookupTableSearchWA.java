package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Searches the rows of a lookup table: its form (lookuptablesearch_webaction_form) posts doit
 * search and the table's id (lkp_id) to lkp_main.jsp, whose console lists the rows that hold the
 * text searched for; the script function lookuptablesearch_webaction(form, id) posts it.
 */
public class LookupTableSearchWA extends WebAction
{
    public static final String DOIT = "search";
    private static final String FORM = "lookuptablesearch_webaction_form";

    public LookupTableSearchWA(AustinContext ctx, int lookupTableId)
    {
        super(ctx);
        // The id is posted as its decimal text, so a table id of 42 goes as lkp_id "42".
        setParameter("lkp_id", String.valueOf(lookupTableId));
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // Builds the hidden form with the same builder LookupTableDeleteWA uses, passing this
        // form's name and the doit search.
        return LookupTableDeleteWA.getFormAndJS(ctx, backLink, FORM, DOIT);
    }
}
