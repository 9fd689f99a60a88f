package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a catalog's view on ctg_view.jsp (doit edit_view, catalog_id, catalogname, viewid, viewname).
 */
public class EditCatalogViewWA extends WebAction
{
    private static final String FORM = "edit_ctg_view_wa_form";
    private int catalogId;
    private String catalogName;
    private int viewId;
    private String viewName;

    public EditCatalogViewWA(AustinContext ctx, int catalogId, String catalogName, int viewId, String viewName)
    {
        super(ctx);
        this.catalogId = catalogId;
        setParameter("catalog_id", String.valueOf(catalogId));
        this.catalogName = catalogName;
        // String.valueOf turns a null name into the text "null". The same holds for viewname
        // below.
        setParameter("catalogname", String.valueOf(catalogName));
        this.viewId = viewId;
        setParameter("viewid", String.valueOf(viewId));
        this.viewName = viewName;
        setParameter("viewname", String.valueOf(viewName));
    }

    public int getCatalogId()
    {
        return catalogId;
    }

    public String getCatalogName()
    {
        return catalogName;
    }

    public int getViewId()
    {
        return viewId;
    }

    public String getViewName()
    {
        return viewName;
    }

    /** The catalog_id is the one a script expression gives. */
    public void setCatalogId(Exp catalogId)
    {
        // The Exp setters replace only the posted parameter. getCatalogId and the other getters
        // keep the constructor's values.
        setParameter("catalog_id", catalogId);
    }

    /** The catalogname is the one a script expression gives. */
    public void setCatalogName(Exp catalogName)
    {
        setParameter("catalogname", catalogName);
    }

    /** The viewid is the one a script expression gives. */
    public void setViewId(Exp viewId)
    {
        setParameter("viewid", viewId);
    }

    /** The viewname is the one a script expression gives. */
    public void setViewName(Exp viewName)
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
        // container_type=CTG carries its value in the form itself. No constructor or setter sets
        // it, unlike the four other names, which must match the parameters set above.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CTG_VIEW, "edit_view", new String[] { "catalog_id", "catalogname", "viewid", "viewname", "container_type=CTG" }, false);
    }
}
