/*
 * Builds the View button for a document store path and the hidden form that sends
 * docstore_selected_path to the view document page in a new window.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a document of the document store on adm_view_document.jsp (docstore_selected_path), in a new window.
 */
public class ViewDocStoreDocWA extends WebAction
{
    private static final String FORM = "view_doc_wa_form";
    /**
     * Holds the path given to the constructor. setPath changes only the form parameter, so getPath
     * keeps returning this value.
     */
    private String path;

    public ViewDocStoreDocWA(AustinContext ctx, String path)
    {
        super(ctx);
        this.path = path;
        // String.valueOf turns a null path into the text "null", so a null path is sent as that
        // four-letter word.
        setParameter("docstore_selected_path", String.valueOf(path));
    }

    public String getPath()
    {
        return path;
    }

    /** The docstore_selected_path is the one a script expression gives. */
    public void setPath(Exp path)
    {
        setParameter("docstore_selected_path", path);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The final true opens the page in a new window, and no doit is sent.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT, null, new String[] { "docstore_selected_path" }, true);
    }
}
