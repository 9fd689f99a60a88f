package com.ibm.ccd.content.common;

import com.ibm.ccd.common.gendb.TableAccess;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecCviCtgView;
import com.ibm.ccd.common.gendb.GenSecCviCtgViewTable;
import com.ibm.ccd.content.interfaces.ICtgAccessPrv;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * The session's views of catalogs and hierarchies (tsec_cvi_ctg_view: the attribute collections
 * each screen shows, its tabs, each user's default view) and the access privileges of roles to
 * them.
 */
public class CtgViewMgr
{
    /** The name of the view a container shows when the user has chosen none. */
    public static final String SYSTEM_DEFAULT = "[System Default]";

    private final AustinContext ctx;
    /** The user's default view (or null) of each container read, by kind and id ("CTG:12"). */
    private final HashMap defaults = new HashMap();

    public CtgViewMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** Makes the view the session user's default view of the catalog or hierarchy; -1: none. */
    public void setDefault(SessionBeanEnum type, int objectId, int viewId) throws AustinException
    {
        // One parameter array serves both statements: the DELETE takes it as is and the INSERT
        // reuses its four values in the same order, so it must follow the placeholders.
        Object[] key = new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(ctx.getSecurityContext().getUserId()), type.db,
            Integer.valueOf(objectId) };
        try
        {
            // Deleting first leaves at most one default row per company, user, kind and object. A
            // viewId of -1 stops after the delete, which leaves no default.
            ctx.getDBContext().update("DELETE FROM tsec_cdu_default_view_user WHERE cdu_company_id = ? AND cdu_user_id = ?"
                + " AND cdu_object_type = ? AND cdu_object_id = ?", key);
            if (viewId != -1)
            {
                ctx.getDBContext().update("INSERT INTO tsec_cdu_default_view_user (cdu_company_id, cdu_user_id, cdu_object_type,"
                    + " cdu_object_id, cdu_view_id) VALUES (?, ?, ?, ?, ?)", new Object[] { key[0], key[1], key[2], key[3],
                    Integer.valueOf(viewId) });
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
        // Runs only after both statements succeed. A SQLException leaves the cached entry as it
        // was.
        cleanCacheForCtg(type, objectId);
    }

    /** The session user's default view of the catalog or hierarchy; null when he chose none. */
    public GenSecCviCtgView getDefaultDbView(int objectId, SessionBeanEnum type) throws AustinException
    {
        // Must be built the same way as the key in cleanCacheForCtg, e.g. "CTG:12", or clearing
        // misses the entry.
        String key = type.db + ":" + objectId;
        // containsKey rather than a null test from get: a null (no default chosen) is cached too,
        // so it is not queried again.
        if (defaults.containsKey(key))
        {
            return (GenSecCviCtgView) defaults.get(key);
        }
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name"
                + " FROM tsec_cvi_ctg_view, tsec_cdu_default_view_user WHERE cvi_view_id = cdu_view_id AND cdu_company_id = ?"
                + " AND cdu_user_id = ? AND cdu_object_type = ? AND cdu_object_id = ?", new Object[] { Integer.valueOf(ctx.getCompanyId()),
                Integer.valueOf(ctx.getSecurityContext().getUserId()), type.db, Integer.valueOf(objectId) });
            GenSecCviCtgView view = null;
            // Should more than one row come back, only the first is used.
            if (!rows.isEmpty())
            {
                Object[] r = (Object[]) rows.get(0);
                view = new GenSecCviCtgView(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2],
                    ((Number) r[3]).intValue(), (String) r[4]);
            }
            // Stored even when null, so "none chosen" is remembered until cleanCacheForCtg or
            // delById.
            defaults.put(key, view);
            return view;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The name of the session user's default view of the container, or SYSTEM_DEFAULT. */
    public String getDefaultCtgViewName(IContainer container) throws AustinException
    {
        GenSecCviCtgView view = getDefaultDbView(container.getId(), typeOf(container));
        return (view == null) ? SYSTEM_DEFAULT : view.getViewName();
    }

    /** Forgets what was read of the views of the catalog or hierarchy. */
    public void cleanCacheForCtg(SessionBeanEnum type, int objectId)
    {
        defaults.remove(type.db + ":" + objectId);
    }

    /** Forgets what was read of a screen of a view of the container (its views altogether). */
    public void cleanCacheForSubView(SessionBeanEnum type, int objectId, int viewId, int subView)
    {
        // The cache is keyed by container only, so viewId and subView cannot narrow what is
        // forgotten.
        cleanCacheForCtg(type, objectId);
    }

    /** The session bean kind of a container (CTG or CATTREE). */
    static SessionBeanEnum typeOf(IContainer container)
    {
        return container.getTypeEnum();
    }

    /**
     * The screen of the container's view of the id, with the collections stored for it (none when
     * the container has no view of the id, e.g. one deleted meanwhile). cached is kept for the
     * callers' sake (the screens' collections are always read through the selection cache).
     */
    public ICtgView getById(IContainer container, int viewId, CtgSubView subView, boolean cached) throws AustinException
    {
        GenSecCviCtgView[] views = views(container);
        for (int i = 0; i < views.length; i++)
        {
            if (views[i].getViewId() == viewId)
            {
                return screen(container, views[i], subView);
            }
        }
        // An id the container does not list still gives a screen, with an empty name and whatever
        // collections are stored for the id. -1 gives the system default screen this way.
        return screen(container, new GenSecCviCtgView(viewId, ctx.getCompanyId(), container.getTypeEnum().db, container.getId(), ""), subView);
    }

    /**
     * The screen of the container's view of the name; the system default screen for
     * SYSTEM_DEFAULT; null when it has no view of another name.
     */
    public ICtgView getByName(IContainer container, String name, CatalogViewEnum subView) throws AustinException
    {
        GenSecCviCtgView[] views = views(container);
        for (int i = 0; i < views.length; i++)
        {
            if (views[i].getViewName().equals(name))
            {
                return screen(container, views[i], new CtgSubView(subView, 0));
            }
        }
        // Stored names are tried first, so a stored view named SYSTEM_DEFAULT wins over the system
        // default screen.
        return SYSTEM_DEFAULT.equals(name) ? getById(container, -1, new CtgSubView(subView, 0), false) : null;
    }

    /**
     * The name of the view a step of a collaboration area shows its entries through: the step's
     * own view, or else the session user's default view of the area's container (SYSTEM_DEFAULT).
     */
    public String getCollAreaWflStepViewName(ICollaborationArea area, IWorkflowStep step) throws AustinException
    {
        // -1 means the step has no own view. A step whose view row is gone also falls back to the
        // container's default.
        GenSecCviCtgView own = (step.getViewId() == -1) ? null : row(step.getViewId());
        return (own != null) ? own.getViewName() : getDefaultCtgViewName(area.getContainer());
    }

    /**
     * The container's view of the name, else the step's own view when it has that name, else the
     * system default (id -1).
     */
    public GenSecCviCtgView getByName(IContainer container, String name, CtgSubView subView, IWorkflowStep step) throws AustinException
    {
        GenSecCviCtgView[] views = views(container);
        for (int i = 0; i < views.length; i++)
        {
            if (views[i].getViewName().equals(name))
            {
                return views[i];
            }
        }
        GenSecCviCtgView own = (step.getViewId() == -1) ? null : row(step.getViewId());
        if (own != null && own.getViewName().equals(name))
        {
            return own;
        }
        // Never null: the fallback has id -1 and the name SYSTEM_DEFAULT.
        return new GenSecCviCtgView(-1, ctx.getCompanyId(), container.getTypeEnum().db, container.getId(), SYSTEM_DEFAULT);
    }

    /**
     * The screen of the kind a step shows: its own view's (kept among its views), or where it has
     * none, the container's view of the name; the system default screen when there is neither.
     */
    public ICtgView getByName(IContainer container, String name, CatalogViewEnum subView, IWorkflowStep step) throws AustinException
    {
        // The step's own view wins over the name, and is put among the step's views on the way.
        ICtgView view = (step.getViewId() == -1) ? null : getWorkflowStepViewById(step.getViewId(), null, new CtgSubView(subView, 0), step, true);
        if (view == null)
        {
            view = getByName(container, name, subView);
        }
        // Never null: the system default screen is the last fallback.
        return (view != null) ? view : getById(container, -1, new CtgSubView(subView, 0), false);
    }

    /** The stored view of the id (of any container); null when there is none. */
    private GenSecCviCtgView row(int viewId) throws AustinException
    {
        try
        {
            // Limited to the session's company. Any further rows are ignored.
            ArrayList rows = ctx.getDBContext().query("SELECT cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name"
                + " FROM tsec_cvi_ctg_view WHERE cvi_view_id = ? AND cvi_company_id = ?", new Object[] { Integer.valueOf(viewId),
                Integer.valueOf(ctx.getCompanyId()) });
            if (rows.isEmpty())
            {
                return null;
            }
            Object[] r = (Object[]) rows.get(0);
            return new GenSecCviCtgView(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2], ((Number) r[3]).intValue(),
                (String) r[4]);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /**
     * The screen of a workflow step's view: the view of the id, of the container given or, when
     * none is, of the container it was made for (null when no view of the id is stored). The step,
     * when given, keeps the screen among its views (under the screen's "KIND:value").
     */
    public ICtgView getWorkflowStepViewById(int viewId, IContainer container, CtgSubView subView, IWorkflowStep step, boolean cached)
        throws AustinException
    {
        if (container == null)
        {
            GenSecCviCtgView r = row(viewId);
            if (r == null)
            {
                return null;
            }
            // Only a CTG object type maps to a catalog; every other type is taken as a category
            // tree.
            container = ctx.getCatalogMgr().getContainerByIdType(r.getObjectId(), SessionBeanEnum.CTG_ENUM.db.equals(r.getObjectType())
                ? ContainerTypeEnum.CATALOG_ENUM : ContainerTypeEnum.CATEGORY_TREE_ENUM);
        }
        // A null container here means no container came back for the stored object; the result is
        // then null and the step is left as it was.
        ICtgView view = (container == null) ? null : getById(container, viewId, subView, cached);
        if (view != null && step != null)
        {
            // An earlier screen of the same kind and value is replaced.
            step.getViews().put(subView.toString(), view);
        }
        return view;
    }

    /**
     * The container's stored views within the session's company.
     */
    private GenSecCviCtgView[] views(IContainer container) throws AustinException
    {
        try
        {
            return GenSecCviCtgViewTable.getByCmpObject(ctx, ctx.getCompanyId(), container.getId(), container.getTypeEnum().db);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private CtgView screen(IContainer container, GenSecCviCtgView view, CtgSubView subView)
    {
        // The sub-view value is used both to read the collections and as the screen's own value,
        // so the two stay in step.
        CtgView screen = new CtgView(ctx, view.getViewId(), view.getViewName(), container, subView.getSubView(), null,
            CtgView.getAttrGroupHolders(ctx, view.getViewId(), subView.getSubView(), subView.getValue()), null, false);
        screen.setSubViewValue(subView.getValue());
        return screen;
    }

    /** The privileges of the role to the catalog or hierarchy, as stored. */
    public ICtgAccessPrv getCAPByCtgRole(IContainer container, int roleId) throws AustinException
    {
        return new CtgAccessPrv(ctx, container, roleId, null, true);
    }

    /** Deletes the view with its screens, tabs and the users' choices of it as default. */
    public void delById(int viewId) throws AustinException
    {
        Object[] id = new Object[] { Integer.valueOf(viewId) };
        try
        {
            // Rows that refer to the view go first and the view row last.
            ctx.getDBContext().update("DELETE FROM tctg_etp_entry_tabbed_pane WHERE etp_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cvs_ctg_sub_view WHERE cvs_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cdu_default_view_user WHERE cdu_view_id = ?", id);
            ctx.getDBContext().update("DELETE FROM tsec_cvi_ctg_view WHERE cvi_view_id = ?", id);
            // Only this manager's cached defaults are checked; entries cached as null are kept.
            for (Iterator i = defaults.values().iterator(); i.hasNext();)
            {
                GenSecCviCtgView v = (GenSecCviCtgView) i.next();
                if (v != null && v.getViewId() == viewId)
                {
                    i.remove();
                }
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }
}
