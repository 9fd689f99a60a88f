package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens, in a new window, where an entry (an item, type item, or a category) of a catalog or
 * hierarchy is checked out: col_area_info.jsp with container_id, entry_id and type.
 */
public class ViewColAreaInfoWA extends WebAction
{
    private static final String FORM = "view_col_area_info_wa_form";
    private int containerId = -1;
    private int entryId = -1;
    private String type = "item";

    public ViewColAreaInfoWA(AustinContext ctx, int containerId, int entryId, String type)
    {
        super(ctx);
        this.containerId = containerId;
        this.entryId = entryId;
        this.type = type;
        setParameter("container_id", String.valueOf(containerId));
        setParameter("entry_id", String.valueOf(entryId));
        // The type is posted exactly as given, with no fallback applied here.
        setParameter("type", type);
    }

    /** The action as the info page reads it back from its request. */
    public ViewColAreaInfoWA(AustinContext ctx, HttpServletRequest request)
    {
        // -1 and item are the fallbacks passed for a container_id, entry_id or type that is absent
        // or can't be read. The page therefore always gets all three values.
        this(ctx, StringUtils.checkInt(request.getParameter("container_id"), -1), StringUtils.checkInt(request.getParameter("entry_id"), -1),
            StringUtils.checkString(request.getParameter("type"), "item"));
    }

    public int getContainerId()
    {
        return containerId;
    }

    public int getEntryId()
    {
        return entryId;
    }

    /** item for an item of a catalog, category for a category of a hierarchy. */
    public String getType()
    {
        return type;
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
        // true makes the info page open in a new window; all three parameters are posted.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_COL_AREA_INFO, null, new String[] { "container_id", "entry_id", "type" }, true);
    }
}
