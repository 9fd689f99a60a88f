package com.ibm.ccd.modules.common;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.EntryDataGatherer;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.view.LocationAttributesUiHelper;
import com.ibm.ccd.content.widgets.WorkEntryHolder;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * The server of the location editor's explorer (relation_data_explorer.jsp, /js/uicomponents/
 * modules/ItemLocationExplorer.js; /modules/locationExplorerServer in servlets.properties), and
 * what that editor's frames ask of the item whose locations they show. The item is the one the
 * data entry screen named by sTopWidgetType and sTopWidgetName holds (else itmId of catalog
 * ctgId, as stored). Calls (method): children (the categories under catId of hierarchy ctrId, the
 * root when catId is -1, each with whether the item is available there), ancestors (the ids of
 * the categories above catId, from the root) and available (makes the item available in catId, or
 * not: on; with recursive, in the categories below it too).
 */
public class LocationExplorerServer extends LeftPaneServer
{
    /** The item the request names (itmId of catalog ctgId, as the location editor passes them); null when it names none. */
    public static IItem getItem(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        int itemId = StringUtils.checkInt(request.getParameter("itmId"), -1);
        int catalogId = StringUtils.checkInt(request.getParameter("ctgId"), -1);
        // Either id at -1 (absent or not a number) gives null without looking up a catalog.
        ICatalog catalog = (itemId == -1 || catalogId == -1) ? null : ctx.getCatalogMgr().getCatalogById(catalogId);
        return (catalog == null) ? null : catalog.getItemById(itemId);
    }

    /**
     * True when the user may change where the catalog's items are available in the hierarchy: in
     * a workflow step, when the step lets its entries' availability there change; elsewhere, when
     * he may modify the catalog's items.
     */
    public static boolean canModifyAvailability(AustinContext ctx, ICatalog ctg, int ctrId, IWorkflowStep step) throws AustinException
    {
        if (step != null)
        {
            // The map is keyed by hierarchy id as a string. String.valueOf turns a missing entry
            // into "null", so only a stored true or "true" allows the change.
            return "true".equals(String.valueOf(step.getLocationHierarchyAvailabilities().get(String.valueOf(ctrId))));
        }
        try
        {
            // Needs both the catalog's own modifiable flag and the user's modify-items right on
            // its object group.
            return ctg.isModifiable() && ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, ctg.getObjectGroupId());
        }
        catch (SQLException e)
        {
            // Turned into AustinException, which is what call() may throw and what doPost rolls
            // back on.
            throw TableAccess.wrap(e);
        }
    }

    protected String call(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        String method = StringUtils.checkString(request.getParameter("method"), "");
        WorkEntryHolder holder = LocationAttributesUiHelper.getActiveHolder(ctx, request.getParameter("sTopWidgetType"),
            request.getParameter("sTopWidgetName"));
        // The open screen's entry takes precedence over itmId and ctgId. The cast is needed for
        // Item's location methods.
        Item item = (Item) ((holder != null) ? holder.getEntry() : getItem(ctx, request));
        ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(StringUtils.checkInt(request.getParameter("ctrId"), -1));
        int catId = StringUtils.checkInt(request.getParameter("catId"), -1);
        // Checked before any method, so every call fails with this message when the item or the
        // hierarchy is not found.
        if (item == null || tree == null)
        {
            throw new AustinException(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.getId("LOCATION_NO_ITEM")));
        }
        // cat is null when catId is not in the tree. children does not use it, ancestors answers
        // an empty list, and available refuses.
        ICategory cat = (catId == -1) ? tree.getRootCategory() : tree.getCategory(catId);
        if ("children".equals(method))
        {
            ArrayList children = new ArrayList();
            // At the top level the listing is the root itself, as one row [id, name, number of
            // children], in the same three-element shape that getChildCategories rows have.
            if (catId == -1)
            {
                children.add(new Object[] { Integer.valueOf(cat.getId()), cat.getName(),
                    Integer.valueOf(EntryDataGatherer.getChildCategories(ctx, tree.getId(), cat.getId()).size()) });
            }
            else
            {
                children = EntryDataGatherer.getChildCategories(ctx, tree.getId(), catId);
            }
            StringBuffer sb = new StringBuffer("{ok: true, cats: [");
            for (int i = 0; i < children.size(); i++)
            {
                Object[] c = (Object[]) children.get(i);
                // The fourth element tells whether the item is available in that category.
                sb.append(i == 0 ? "" : ", ").append("[").append(c[0]).append(", '").append(StringUtils.escapeForJS((String) c[1])).append("', ")
                    .append(c[2]).append(", ").append(item.isAvailableInLocation(((Integer) c[0]).intValue())).append("]");
            }
            return sb.append("]}").toString();
        }
        if ("ancestors".equals(method))
        {
            StringBuffer sb = new StringBuffer();
            // Walks from cat's parent to the root, inserting each id in front. The list therefore
            // runs from the root down and leaves out cat; for root 1 > 5 > 9 and catId 9 it gives
            // [1, 5].
            for (ICategory up = (cat == null) ? null : cat.getParent(); up != null; up = up.getParent())
            {
                sb.insert(0, up.getId() + (sb.length() == 0 ? "" : ", "));
            }
            return "{ok: true, ids: [" + sb + "]}";
        }
        if (!"available".equals(method))
        {
            throw new AustinException("no method " + method);
        }
        int caId = StringUtils.checkInt(request.getParameter("caId"), -1);
        // A step is looked up only when a collaboration area is named. Otherwise step stays null
        // and canModifyAvailability uses the catalog rights.
        IStepAtPath step = (caId == -1) ? null : StepAtPath.getById(ctx, StringUtils.checkInt(request.getParameter("stepId"), -1));
        ICollaborationArea area = LocationAttributesUiHelper.getCollaborationArea(ctx, caId);
        // Changing availability needs an open screen's entry (holder), not one loaded from itmId
        // and ctgId. The category must also exist, the user must be allowed, and the entry must
        // not be read-only in its area and step.
        if (holder == null || cat == null || !canModifyAvailability(ctx, item.getCatalog(), tree.getId(), step == null ? null : step.getStep())
            || LocationAttributesUiHelper.checkEntryReadOnly(ctx, area, item, caId, step == null ? -1 : step.getId(), step))
        {
            throw new AustinException(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.getId("LOCATION_NOT_ALLOWED")));
        }
        boolean on = StringUtils.checkBoolean(request.getParameter("on"), true);
        // With recursive, cat and every category below it change; otherwise only cat does.
        int[] ids = StringUtils.checkBoolean(request.getParameter("recursive"), false)
            ? EntryDataGatherer.getCategoryAndDescendants(ctx, tree.getId(), cat.getId()) : new int[] { cat.getId() };
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ids.length; i++)
        {
            item.setAvailableInLocation(tree.getId(), ids[i], on);
            // The answer lists every id that was set, in the order set.
            sb.append(i == 0 ? "" : ", ").append(ids[i]);
        }
        return "{ok: true, ids: [" + sb + "]}";
    }
}
