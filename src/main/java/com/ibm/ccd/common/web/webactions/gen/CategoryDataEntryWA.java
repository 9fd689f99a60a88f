package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;

/**
 * Opens a category in category data entry from the left pane's explorers: the explorer calls
 * categorydataentry_webaction(form, catId, ctgId, ctrId, verId), which fills the action's form
 * and posts it to category_data_entry.jsp in the target frame.
 */
public class CategoryDataEntryWA
{
    /**
     * Names both the script function and, with "_form", the form.
     */
    public static final String NAME = "categorydataentry_webaction";

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        // The hidden fields must keep the names the function below sets. A null target posts in
        // the page's own frame.
        return "<form name=" + NAME + "_form method=post action=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY) + "\""
            + (target == null ? "" : " target=\"" + StringUtils.escapeForHTML(target) + "\"") + ">\n"
            + "<input type=hidden name=category_id value=\"\">\n<input type=hidden name=ctg_id value=\"\">\n"
            + "<input type=hidden name=ctr_id value=\"\">\n<input type=hidden name=version_id value=\"\">\n"
            + (backLink == null ? "" : backLink.getIntoForm()) + "</form>\n";
    }

    /** The script function the explorers call. */
    public static String getJSAction()
    {
        // catId and ctrId are written as given; a null ctgId or verId becomes empty.
        return "<script language=\"JavaScript\">\nfunction " + NAME + "(f, catId, ctgId, ctrId, verId)\n{\n"
            + "    f.category_id.value = catId;\n    f.ctg_id.value = (ctgId == null) ? \"\" : ctgId;\n    f.ctr_id.value = ctrId;\n"
            + "    f.version_id.value = (verId == null) ? \"\" : verId;\n    f.submit();\n}\n</script>\n";
    }
}
