package com.ibm.ccd.common.util;

import com.ibm.ccd.common.austinBeans.BooleanBean;
import com.ibm.ccd.common.austinBeans.DateBean;
import com.ibm.ccd.common.austinBeans.NameValuePairBean;
import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.RoleBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.austinBeans.EventConditionsBean;
import com.ibm.ccd.common.austinBeans.EventGroupBean;
import com.ibm.ccd.common.austinBeans.EventTypeBean;
import com.ibm.ccd.common.austinBeans.UserIdsBean;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.scheduler.common.Schedule;

/**
 * The beans the wizards of a session fill, kept in the session: one per kind and key, made on
 * first use, so that each step of a wizard and the page after it find the choices made before.
 * Each getXxx returns the session's bean of its kind; getBean is the mechanism they share.
 */
public class SessionBeanBasket
{
    /**
     * The key of the beans a session has only one of. getCtg treats it differently from the page
     * keys.
     */
    private static final String DEFAULT_KEY = "";

    /**
     * The session's bean of the class under the key, made (by the class's constructor without
     * arguments) when the session has none.
     */
    public static Object getBean(AustinContext ctx, Class beanClass, String key)
    {
        // The name joins the class and the key, so beans of different classes never share a slot
        // even under the same key. A null key is written as "null".
        String name = "SessionBeanBasket:" + beanClass.getName() + ":" + key;
        Object bean = ctx.getSessionContext().getFromSession(name);
        if (bean == null)
        {
            try
            {
                // The class needs an accessible constructor without arguments. Any failure,
                // whether no such constructor, no access or an exception inside it, ends in
                // IllegalStateException carrying the cause's text.
                bean = beanClass.getDeclaredConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new IllegalStateException("cannot make a " + beanClass.getName() + ": " + e);
            }
            // Saved at once, so later calls in the session find this bean instead of making
            // another.
            ctx.getSessionContext().saveIntoSession(name, bean);
        }
        return bean;
    }

    /** The text bean of a kind (its type starts as the kind, e.g. AvailableBeanTypes.TYPE_...). */
    public static StringBean getStringBean(AustinContext ctx, String type)
    {
        StringBean bean = (StringBean) getBean(ctx, StringBean.class, type);
        // Only an empty type is set, so a type the page changed later is kept. The key is the type
        // itself, so each kind has its own bean.
        if (bean.getType().length() == 0)
        {
            bean.setType(type);
        }
        return bean;
    }

    /** The access control group picked. */
    public static ObjectGroupBean getObgBean(AustinContext ctx)
    {
        return (ObjectGroupBean) getBean(ctx, ObjectGroupBean.class, DEFAULT_KEY);
    }

    /** The object type worked on. */
    public static ObjectTypeBean getObtBean(AustinContext ctx)
    {
        return (ObjectTypeBean) getBean(ctx, ObjectTypeBean.class, DEFAULT_KEY);
    }

    /** The object picked. */
    public static ObjectBean getObjectBean(AustinContext ctx)
    {
        return getObjectBean(ctx, DEFAULT_KEY);
    }

    /** An object kept under a key. */
    public static ObjectBean getObjectBean(AustinContext ctx, String key)
    {
        // A page's own key gives a separate bean; DEFAULT_KEY gives the same bean as
        // getObjectBean(ctx).
        return (ObjectBean) getBean(ctx, ObjectBean.class, key);
    }

    /** The role picked. */
    public static RoleBean getRoleBean(AustinContext ctx)
    {
        return (RoleBean) getBean(ctx, RoleBean.class, DEFAULT_KEY);
    }

    /** The character set picked for a file. */
    public static NameValuePairBean getFeedCharset(AustinContext ctx)
    {
        // Kept under "charset", so it is a different bean from any NameValuePairBean under the
        // default key.
        return (NameValuePairBean) getBean(ctx, NameValuePairBean.class, "charset");
    }

    /** A date picked; which tells apart the dates of one page (AvailableBeanTypes.WHICHBEAN_...). */
    public static DateBean getDate(AustinContext ctx, String which)
    {
        // Each which gives its own DateBean, so two dates picked on one page do not overwrite each
        // other.
        return (DateBean) getBean(ctx, DateBean.class, which);
    }

    // imports, exports and distributions

    /** The data source being made or edited. */
    public static com.ibm.ccd.common.austinBeans.DataSourceBean getDataSource(AustinContext ctx)
    {
        com.ibm.ccd.common.austinBeans.DataSourceBean bean = (com.ibm.ccd.common.austinBeans.DataSourceBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.DataSourceBean.class, DEFAULT_KEY);
        // The context is set on every call, not only when the bean is made, so a bean kept across
        // requests works with the current request's context.
        bean.setContext(ctx);
        return bean;
    }

    /** The distribution being made or edited. */
    public static com.ibm.ccd.connectivity.common.Distribution getDistribution(AustinContext ctx)
    {
        return (com.ibm.ccd.connectivity.common.Distribution) getBean(ctx, com.ibm.ccd.connectivity.common.Distribution.class, DEFAULT_KEY);
    }

    /** The import being defined. */
    public static com.ibm.ccd.common.austinBeans.DataFeedBean getDataFeed(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.DataFeedBean) getBean(ctx, com.ibm.ccd.common.austinBeans.DataFeedBean.class, DEFAULT_KEY);
    }

    /** Where a files import puts its files. */
    public static com.ibm.ccd.common.austinBeans.ZipPathBean getZipPathBean(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.ZipPathBean) getBean(ctx, com.ibm.ccd.common.austinBeans.ZipPathBean.class, DEFAULT_KEY);
    }

    /**
     * The spec map picked for an import, from its file spec to its catalog; until one is picked a new
     * map that is not stored (id -1), which hierarchy and file imports keep (their map step is hidden).
     */
    public static com.ibm.ccd.common.austinBeans.MapBean getSpecMap(AustinContext ctx, com.ibm.ccd.common.austinBeans.SpecBean srcSpec,
        com.ibm.ccd.common.austinBeans.CatalogBean dstCatalog)
    {
        com.ibm.ccd.common.austinBeans.MapBean bean = (com.ibm.ccd.common.austinBeans.MapBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.MapBean.class, "spec-catalog");
        // The map is made only once. Later calls return the stored one, so other srcSpec or
        // dstCatalog arguments do not change it.
        if (bean.getBean() == null)
        {
            bean.setBean(ctx.getCatalogMgr().newSpecMap(com.ibm.ccd.common.enums.gen.SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db,
                srcSpec.getBean(), dstCatalog.getBean()));
        }
        return bean;
    }

    /** The spec map picked for an export, from its catalog to its destination spec. */
    public static com.ibm.ccd.common.austinBeans.MapBean getSpecMap(AustinContext ctx, com.ibm.ccd.common.austinBeans.CatalogBean srcCatalog,
        com.ibm.ccd.common.austinBeans.SpecBean dstSpec)
    {
        // Each direction has its own key, so picking an export map leaves the import and catalog
        // to catalog maps as they are.
        return (com.ibm.ccd.common.austinBeans.MapBean) getBean(ctx, com.ibm.ccd.common.austinBeans.MapBean.class, "catalog-spec");
    }

    /** The spec map picked for a catalog to catalog export. */
    public static com.ibm.ccd.common.austinBeans.MapBean getSpecMap(AustinContext ctx, com.ibm.ccd.common.austinBeans.CatalogBean srcCatalog,
        com.ibm.ccd.common.austinBeans.CatalogBean dstCatalog)
    {
        return (com.ibm.ccd.common.austinBeans.MapBean) getBean(ctx, com.ibm.ccd.common.austinBeans.MapBean.class, "catalog-catalog");
    }

    /** What the export being defined sends. */
    public static com.ibm.ccd.common.austinBeans.SyndicationTypeBean getSynType(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.SyndicationTypeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SyndicationTypeBean.class,
            DEFAULT_KEY);
    }

    /** What the catalog to catalog export being defined copies. */
    public static com.ibm.ccd.common.austinBeans.CatalogCatalogExportTypeBean getExportType(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.CatalogCatalogExportTypeBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.CatalogCatalogExportTypeBean.class, DEFAULT_KEY);
    }

    /** The distributions and groups picked (for an export, an alert subscription). */
    public static com.ibm.ccd.common.austinBeans.DistributionGroupBean getDistributionGroup(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.DistributionGroupBean) getBean(ctx, com.ibm.ccd.common.austinBeans.DistributionGroupBean.class,
            DEFAULT_KEY);
    }

    /** A yes or no kept under a key. */
    public static BooleanBean getBooleanBean(AustinContext ctx, String key)
    {
        return (BooleanBean) getBean(ctx, BooleanBean.class, key);
    }

    // hierarchies, hierarchy maps and spec maps

    /** The version picked of the catalog or hierarchy of a UniqueBean (hierarchy rollback). */
    public static com.ibm.ccd.common.austinBeans.UniqueObjectVersionBean getUniqueObjectVersion(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.UniqueObjectVersionBean) getBean(ctx, com.ibm.ccd.common.austinBeans.UniqueObjectVersionBean.class,
            DEFAULT_KEY);
    }

    /**
     * The kind of spec map picked on the spec map page, whose source and destination are picked in
     * the spec and catalog beans given.
     */
    public static com.ibm.ccd.common.austinBeans.SpecMapTypeBean getSpecMapType(AustinContext ctx, com.ibm.ccd.common.austinBeans.SpecBean srcSpec,
        com.ibm.ccd.common.austinBeans.SpecBean dstSpec, com.ibm.ccd.common.austinBeans.CatalogBean srcCatalog,
        com.ibm.ccd.common.austinBeans.CatalogBean dstCatalog)
    {
        return (com.ibm.ccd.common.austinBeans.SpecMapTypeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SpecMapTypeBean.class, DEFAULT_KEY);
    }

    /** The event type picked for a new alert subscription. */
    public static EventTypeBean getEventTypeBean(AustinContext ctx)
    {
        return (EventTypeBean) getBean(ctx, EventTypeBean.class, DEFAULT_KEY);
    }

    /** The event group picked for a new alert subscription. */
    public static EventGroupBean getEventGroupBean(AustinContext ctx)
    {
        return (EventGroupBean) getBean(ctx, EventGroupBean.class, DEFAULT_KEY);
    }

    /** The condition given for a new alert subscription. */
    public static EventConditionsBean getEventConditionBean(AustinContext ctx)
    {
        return (EventConditionsBean) getBean(ctx, EventConditionsBean.class, DEFAULT_KEY);
    }

    /** The users picked for a new alert subscription. */
    public static UserIdsBean getUserIdsBean(AustinContext ctx)
    {
        return (UserIdsBean) getBean(ctx, UserIdsBean.class, DEFAULT_KEY);
    }

    // catalogs, items and selections

    /** The selection the session works on. */
    public static com.ibm.ccd.common.austinBeans.SelectionBean getSelectionBean(AustinContext ctx)
    {
        return getSelectionBean(ctx, DEFAULT_KEY);
    }

    /** A selection kept under a key (e.g. the one a selection editor edits). */
    public static com.ibm.ccd.common.austinBeans.SelectionBean getSelectionBean(AustinContext ctx, String key)
    {
        com.ibm.ccd.common.austinBeans.SelectionBean bean = (com.ibm.ccd.common.austinBeans.SelectionBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.SelectionBean.class, key);
        // As with the data source, the current context is set on every call.
        bean.setContext(ctx);
        return bean;
    }

    /** The version picked of the session's catalog. */
    public static com.ibm.ccd.common.austinBeans.CatalogVersionBean getCtgVer(AustinContext ctx)
    {
        return getCtgVer(ctx, DEFAULT_KEY);
    }

    /** One of two versions of the session's catalog picked on one page (AvailableBeanTypes.WHICHBEAN_...). */
    public static com.ibm.ccd.common.austinBeans.CatalogVersionBean getCtgVer(AustinContext ctx, String which)
    {
        com.ibm.ccd.common.austinBeans.CatalogVersionBean bean = (com.ibm.ccd.common.austinBeans.CatalogVersionBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.CatalogVersionBean.class, which);
        // Set on every call, so the bean knows which of the page's versions it is.
        bean.setWhichBean(DEFAULT_KEY.equals(which) ? "" : which);
        return bean;
    }

    /** The kinds of difference picked between two versions of a catalog. */
    public static com.ibm.ccd.common.austinBeans.DiffTypeBean getDiffType(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.DiffTypeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.DiffTypeBean.class, DEFAULT_KEY);
    }

    // the content model: catalogs, hierarchies, specs, scripts, lookup tables

    /** The catalog picked. */
    public static com.ibm.ccd.common.austinBeans.CatalogBean getCtg(AustinContext ctx)
    {
        return getCtg(ctx, DEFAULT_KEY);
    }

    /**
     * A catalog picked; which tells apart the catalogs of one page (AvailableBeanTypes.WHICHBEAN_...).
     * Until one is picked it holds a new catalog that is not stored (id -1), so a page may read the
     * id of a step not yet taken.
     */
    public static com.ibm.ccd.common.austinBeans.CatalogBean getCtg(AustinContext ctx, String which)
    {
        com.ibm.ccd.common.austinBeans.CatalogBean bean = (com.ibm.ccd.common.austinBeans.CatalogBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.CatalogBean.class, which);
        // Only beans under a page key get a new catalog. The default bean keeps a null getBean()
        // until one is picked, and callers of getCtg(ctx) must allow for that.
        if (bean.getBean() == null && !DEFAULT_KEY.equals(which))
        {
            bean.setBean(ctx.getCatalogMgr().newCatalog());
        }
        return bean;
    }

    /** The hierarchy picked. */
    public static com.ibm.ccd.common.austinBeans.CategoryTreeBean getCatTree(AustinContext ctx)
    {
        return getCatTree(ctx, DEFAULT_KEY);
    }

    /**
     * A hierarchy picked; which tells apart the hierarchies of one page. Until one is picked it holds
     * a new hierarchy that is not stored (id -1), so a page may read a hidden step's pick.
     */
    public static com.ibm.ccd.common.austinBeans.CategoryTreeBean getCatTree(AustinContext ctx, String which)
    {
        com.ibm.ccd.common.austinBeans.CategoryTreeBean bean = (com.ibm.ccd.common.austinBeans.CategoryTreeBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.CategoryTreeBean.class, which);
        // Unlike getCtg, a new hierarchy is set under every key, the default one included.
        if (bean.getBean() == null)
        {
            bean.setBean(ctx.getCatalogMgr().newCategoryTree());
        }
        return bean;
    }

    /** The view of a catalog or hierarchy picked. */
    public static com.ibm.ccd.common.austinBeans.CtgViewBean getCtgViewBean(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.CtgViewBean) getBean(ctx, com.ibm.ccd.common.austinBeans.CtgViewBean.class, DEFAULT_KEY);
    }

    /** A spec picked; which tells apart the specs of one page. */
    public static com.ibm.ccd.common.austinBeans.SpecBean getSpec(AustinContext ctx, String which)
    {
        // getPkSpec, getMktSpec and getFileSpec come through here with "pk:", "mkt:" and "file:",
        // so the file spec is kept under spec:file: and a page key under spec:<which>.
        return (com.ibm.ccd.common.austinBeans.SpecBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SpecBean.class, "spec:" + which);
    }

    /** The primary spec picked. */
    public static com.ibm.ccd.common.austinBeans.SpecBean getPkSpec(AustinContext ctx)
    {
        return getPkSpec(ctx, DEFAULT_KEY);
    }

    /** A primary spec picked, under a key of the page's. */
    public static com.ibm.ccd.common.austinBeans.SpecBean getPkSpec(AustinContext ctx, String key)
    {
        return getSpec(ctx, "pk:" + key);
    }

    /** The destination spec of an export. */
    public static com.ibm.ccd.common.austinBeans.SpecBean getMktSpec(AustinContext ctx)
    {
        return getSpec(ctx, "mkt:");
    }

    /** The file spec of an import. */
    public static com.ibm.ccd.common.austinBeans.SpecBean getFileSpec(AustinContext ctx)
    {
        return getSpec(ctx, "file:");
    }

    /** The script picked of the kind (ScriptTypeEnum num). */
    public static com.ibm.ccd.common.austinBeans.ScriptBean getScriptBean(AustinContext ctx, int type)
    {
        com.ibm.ccd.common.austinBeans.ScriptBean bean = (com.ibm.ccd.common.austinBeans.ScriptBean) getBean(ctx,
            com.ibm.ccd.common.austinBeans.ScriptBean.class, String.valueOf(type));
        // Set on every call, so the bean's type always matches the key it was found under.
        bean.setScriptType(type);
        return bean;
    }

    /** The input parameter values given to a script. */
    public static com.ibm.ccd.common.austinBeans.InputParamsDocBean getInputParamsDocBean(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.InputParamsDocBean) getBean(ctx, com.ibm.ccd.common.austinBeans.InputParamsDocBean.class,
            DEFAULT_KEY);
    }

    /** The lookup table being made. */
    public static com.ibm.ccd.common.austinBeans.LookupTableBean getLookupTableBean(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.LookupTableBean) getBean(ctx, com.ibm.ccd.common.austinBeans.LookupTableBean.class, DEFAULT_KEY);
    }

    /** The display attribute picked (the node whose value names an entry). */
    public static com.ibm.ccd.common.austinBeans.SpecAttributeBean getSpecDisplayAttribute(AustinContext ctx)
    {
        return getSpecDisplayAttribute(ctx, DEFAULT_KEY);
    }

    /** A display attribute picked, under a key of the page's. */
    public static com.ibm.ccd.common.austinBeans.SpecAttributeBean getSpecDisplayAttribute(AustinContext ctx, String key)
    {
        // The "display:" and "path:" prefixes keep the two kinds of attribute in separate beans.
        return (com.ibm.ccd.common.austinBeans.SpecAttributeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SpecAttributeBean.class,
            "display:" + key);
    }

    /** The path attribute picked (the node that holds a category's path). */
    public static com.ibm.ccd.common.austinBeans.SpecAttributeBean getSpecPathAttribute(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.SpecAttributeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SpecAttributeBean.class, "path:");
    }

    /** The type and details of the spec being made. */
    public static com.ibm.ccd.common.austinBeans.SpecTypeBean getSpecType(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.SpecTypeBean) getBean(ctx, com.ibm.ccd.common.austinBeans.SpecTypeBean.class, DEFAULT_KEY);
    }

    /** The schedule being edited (update_schedule.jsp keeps it under SessionBeanEnum.SCHEDULE_ENUM), or null. */
    public static Schedule getSchedule(AustinContext ctx)
    {
        // Unlike the other getters, this one only reads: nothing is made when the session has
        // none, so the result may be null.
        return (Schedule) ctx.getSessionContext().getFromSession(SessionBeanEnum.SCHEDULE_ENUM.db);
    }

    /** The workflow step picked (the step of a collaboration area an import puts its entries in). */
    public static com.ibm.ccd.common.austinBeans.WorkflowStepObjectBean getWorkflowStepObjectBean(AustinContext ctx)
    {
        return (com.ibm.ccd.common.austinBeans.WorkflowStepObjectBean) getBean(ctx, com.ibm.ccd.common.austinBeans.WorkflowStepObjectBean.class,
            DEFAULT_KEY);
    }
}
