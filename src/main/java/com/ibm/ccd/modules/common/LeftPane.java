package com.ibm.ccd.modules.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerLftLeftnav;
import com.ibm.ccd.common.gendb.GenPerLftLeftnavTable;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * The left pane of the main screen: the kinds of module it shows (each with its scripts), the
 * modules a user may add, and the user's module windows (tper_lft_leftnav). A module is named by
 * its moniker: its kind's moniker, followed by "::" and the catalog or hierarchy it explores.
 */
public class LeftPane
{
    /** Where the scripts of the modules are. */
    private static final String MODULES = "/js/uicomponents/modules/";

    /** The scripts a module of the kind needs, in order: its script, then the page that gives it its texts and URLs. */
    public static String[] getScriptIncludesFor(LeftPaneModuleTypeEnum type)
    {
        String base = scriptName(type);
        // These kinds also need their _dyn.jsp page, loaded after the script.
        if (type == LeftPaneModuleTypeEnum.CATALOGEXPLORER_ENUM || type == LeftPaneModuleTypeEnum.SELECTIONS_ENUM
            || type == LeftPaneModuleTypeEnum.CUSTOMPAGES_ENUM || type == LeftPaneModuleTypeEnum.ORGANIZATIONEXPLORER_ENUM
            || type == LeftPaneModuleTypeEnum.DOCSTOREEXPLORER_ENUM || type == LeftPaneModuleTypeEnum.COLAREAEXPLORER_ENUM)
        {
            return new String[] { MODULES + base + ".js", MODULES + base + "_dyn.jsp" };
        }
        return new String[] { MODULES + base + ".js" };
    }

    /** The name of the kind's script (and of its module class). */
    private static String scriptName(LeftPaneModuleTypeEnum type)
    {
        String[] names = { "CatalogExplorer", "CategoryTreeExplorer", "OrganizationExplorer", "SelectionsModule", "CustomPagesModule",
            "BookmarksModule", "LastVisitedModule", "DocStoreExplorer", "ColAreaExplorer" };
        // Indexed by the kind's number less one, so this list must follow the enum's numbering
        // from 1; a new kind needs its name here.
        return names[type.num - 1];
    }

    /** The moniker of a module of the kind; name: what it explores (null for the kinds that explore nothing). */
    public static String getMoniker(LeftPaneModuleTypeEnum type, String name)
    {
        // The custom pages kind's moniker is a fixed text, not its script name.
        String kind = (type == LeftPaneModuleTypeEnum.CUSTOMPAGES_ENUM) ? "WPC Applications" : scriptName(type);
        // For example "CatalogExplorer::Books"; a kind that explores nothing is named by its kind
        // alone.
        return (name == null) ? kind : kind + "::" + name;
    }

    /**
     * The modules the user may add, each {moniker, kind (LeftPaneModuleTypeEnum db name), name}: the
     * catalogs and hierarchies he may list, and the modules of the other kinds.
     */
    public static ArrayList getAvailableModules(AustinContext ctx) throws AustinException
    {
        ArrayList modules = new ArrayList();
        ICatalog[] catalogs = ctx.getCatalogMgr().getCatalogs();
        for (int i = 0; i < catalogs.length; i++)
        {
            // A catalog the user may not list is not offered.
            if (mayList(ctx, ObjectActionInfo.Catalog__list, catalogs[i].getObjectGroupId()))
            {
                modules.add(module(LeftPaneModuleTypeEnum.CATALOGEXPLORER_ENUM, catalogs[i].getName()));
            }
        }
        addTrees(ctx, modules, CategoryTreeTypeEnum.CATEGORY_TREE_ENUM, LeftPaneModuleTypeEnum.CATEGORYTREEEXPLORER_ENUM);
        addTrees(ctx, modules, CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM, LeftPaneModuleTypeEnum.ORGANIZATIONEXPLORER_ENUM);
        ArrayList areas = com.ibm.ccd.workflow.common.CollaborationArea.getNamesForUser(ctx);
        for (int i = 0; i < areas.size(); i++)
        {
            modules.add(module(LeftPaneModuleTypeEnum.COLAREAEXPLORER_ENUM, (String) areas.get(i)));
        }
        // Each of these kinds is offered once, with no name.
        LeftPaneModuleTypeEnum[] single = { LeftPaneModuleTypeEnum.SELECTIONS_ENUM, LeftPaneModuleTypeEnum.CUSTOMPAGES_ENUM,
            LeftPaneModuleTypeEnum.BOOKMARKS_ENUM, LeftPaneModuleTypeEnum.LASTVISITED_ENUM, LeftPaneModuleTypeEnum.DOCSTOREEXPLORER_ENUM };
        for (int i = 0; i < single.length; i++)
        {
            modules.add(module(single[i], null));
        }
        return modules;
    }

    private static void addTrees(AustinContext ctx, ArrayList modules, CategoryTreeTypeEnum treeType, LeftPaneModuleTypeEnum kind)
        throws AustinException
    {
        ICategoryTree[] trees = ctx.getCatalogMgr().getCategoryTreesByType(treeType);
        for (int i = 0; i < trees.length; i++)
        {
            if (mayList(ctx, ObjectActionInfo.Hierarchy__list, trees[i].getObjectGroupId()))
            {
                modules.add(module(kind, trees[i].getName()));
            }
        }
    }

    private static String[] module(LeftPaneModuleTypeEnum kind, String name)
    {
        // The name part is "" rather than null for kinds that explore nothing.
        return new String[] { getMoniker(kind, name), kind.db, (name == null) ? "" : name };
    }

    /** Whether the user may list what is guarded by the access control group. */
    private static boolean mayList(AustinContext ctx, int objectActionId, int objectGroupId) throws AustinException
    {
        try
        {
            return ctx.getSecurityContext().hasAccess(objectActionId, objectGroupId);
        }
        catch (java.sql.SQLException e)
        {
            // A database error reaches callers as an AustinException.
            throw TableAccess.wrap(e);
        }
    }

    // the user's windows

    /** The user's windows, in order: his own, or the company's default ones while he has none. */
    public static GenPerLftLeftnav[] getWindows(AustinContext ctx) throws AustinException
    {
        GenPerLftLeftnav[] own = GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), ctx.getSecurityContext().getUserId());
        // A user with no windows sees the company's defaults, stored under DEFAULT_USER_ID.
        return (own.length > 0) ? own : GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), GenPerLftLeftnavTable.DEFAULT_USER_ID);
    }

    /**
     * The user's own windows: on his first change the default windows become his, with their ids
     * (the pane he sees keeps them).
     */
    private static GenPerLftLeftnav[] ownWindows(AustinContext ctx) throws AustinException
    {
        int userId = ctx.getSecurityContext().getUserId();
        GenPerLftLeftnav[] own = GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), userId);
        if (own.length == 0)
        {
            GenPerLftLeftnav[] defaults = GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), GenPerLftLeftnavTable.DEFAULT_USER_ID);
            for (int i = 0; i < defaults.length; i++)
            {
                // The copies keep the default windows' ids, states and order, so ids sent by the
                // pane the user already sees still match.
                GenPerLftLeftnavTable.insert(ctx, new GenPerLftLeftnav(ctx.getCompanyId(), userId, defaults[i].getWindowId(),
                    defaults[i].getModuleMoniker(), defaults[i].getWindowMaximized(), defaults[i].getModuleState(), defaults[i].getWindowOrder()));
            }
            // Read back so the stored rows, not the defaults, are returned.
            own = GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), userId);
        }
        return own;
    }

    private static GenPerLftLeftnav find(GenPerLftLeftnav[] windows, int windowId) throws AustinException
    {
        for (int i = 0; i < windows.length; i++)
        {
            if (windows[i].getWindowId() == windowId)
            {
                return windows[i];
            }
        }
        throw new AustinException("no window " + windowId);
    }

    /** Adds a window of the module at the end of the user's pane; its id. A module the user may not add is refused. */
    public static int addWindow(AustinContext ctx, String moniker) throws AustinException
    {
        ArrayList available = getAvailableModules(ctx);
        boolean allowed = false;
        for (int i = 0; i < available.size(); i++)
        {
            // The moniker must match an offered one exactly.
            allowed |= ((String[]) available.get(i))[0].equals(moniker);
        }
        if (!allowed)
        {
            throw new AustinException(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.getId("LEFTPANE_ERROR_NO_SUCH_MODULE"),
                new Object[] { moniker }));
        }
        GenPerLftLeftnav[] own = ownWindows(ctx);
        // One past the last window's order, relying on the windows coming back in order; an empty
        // pane starts at 1. The new window starts unfolded with an empty state.
        int order = (own.length == 0) ? 1 : own[own.length - 1].getWindowOrder() + 1;
        int id = GenPerLftLeftnavTable.nextWindowId(ctx);
        GenPerLftLeftnavTable.insert(ctx, new GenPerLftLeftnav(ctx.getCompanyId(), ctx.getSecurityContext().getUserId(), id, moniker, "Y", "", order));
        return id;
    }

    public static void removeWindow(AustinContext ctx, int windowId) throws AustinException
    {
        // Throws when the window is not among the user's, and copies the defaults first, so
        // removing a default window removes only the user's copy.
        find(ownWindows(ctx), windowId);
        GenPerLftLeftnavTable.delete(ctx, ctx.getCompanyId(), ctx.getSecurityContext().getUserId(), windowId);
    }

    /** Folds (false) or unfolds the window, and keeps the module's state (what its script saves). */
    public static void saveWindow(AustinContext ctx, int windowId, boolean maximized, String state) throws AustinException
    {
        GenPerLftLeftnav w = find(ownWindows(ctx), windowId);
        // A null state keeps the stored one.
        GenPerLftLeftnavTable.update(ctx, new GenPerLftLeftnav(w.getCompanyId(), w.getUserId(), windowId, w.getModuleMoniker(),
            maximized ? "Y" : "N", state == null ? w.getModuleState() : state, w.getWindowOrder()));
    }

    /** Moves the window one place up (or down) among the user's windows. */
    public static void moveWindow(AustinContext ctx, int windowId, boolean up) throws AustinException
    {
        GenPerLftLeftnav[] own = ownWindows(ctx);
        for (int i = 0; i < own.length; i++)
        {
            int j = up ? i - 1 : i + 1;
            if (own[i].getWindowId() == windowId && j >= 0 && j < own.length)
            {
                // The two windows swap orders. When both have the same order, their positions plus
                // one are used instead: windows 2 and 1 both at 5 become 2 and 3.
                GenPerLftLeftnavTable.update(ctx, reorder(own[i], own[j].getWindowOrder() == own[i].getWindowOrder() ? j + 1 : own[j].getWindowOrder()));
                GenPerLftLeftnavTable.update(ctx, reorder(own[j], own[j].getWindowOrder() == own[i].getWindowOrder() ? i + 1 : own[i].getWindowOrder()));
            }
        }
    }

    private static GenPerLftLeftnav reorder(GenPerLftLeftnav w, int order)
    {
        return new GenPerLftLeftnav(w.getCompanyId(), w.getUserId(), w.getWindowId(), w.getModuleMoniker(), w.getWindowMaximized(),
            w.getModuleState(), order);
    }
}
