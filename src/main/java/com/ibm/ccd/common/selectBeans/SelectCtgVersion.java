/*
 * Builds a drop-down of a catalog's versions for a wizard step and records the user's pick.
 * getOptions asks the catalog manager for the version summary and treats entry 0 as the newest
 * version, which is why current() maps the current-version marker to that entry's id. It skips
 * entry 0 when currentIncluded is false and keeps only ids above the older bean's id. choose turns
 * the picked id into a display name, then either writes the id and name into the version bean or
 * swaps the catalog bean's catalog for the catalog loaded at that version. chosenValue and
 * getSelection read back from the same place choose wrote, so the preselected option and the
 * summary follow the pick.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * A wizard step where the user picks a version of the catalog picked in the catalog bean, newest
 * first. Given a version bean, the pick is kept there; else the catalog bean then holds the catalog
 * as it was in that version. Given another version bean (the older of a comparison), only newer
 * versions are offered. Without the current version (rollback) only the older ones are.
 */
public class SelectCtgVersion extends AbstractSelectBean
{
    private final CatalogBean catalogBean;
    private final CatalogVersionBean bean;
    private final CatalogVersionBean olderBean;
    private final boolean currentIncluded;

    public SelectCtgVersion(AustinContext ctx, CatalogBean catalogBean)
    {
        this(ctx, catalogBean, null, null, true);
    }

    /** The current version is offered only when currentIncluded. */
    public SelectCtgVersion(AustinContext ctx, CatalogBean catalogBean, boolean currentIncluded)
    {
        this(ctx, catalogBean, null, null, currentIncluded);
    }

    public SelectCtgVersion(AustinContext ctx, CatalogBean catalogBean, CatalogVersionBean bean)
    {
        this(ctx, catalogBean, bean, null, true);
    }

    /** A version newer than the one of the older bean. */
    public SelectCtgVersion(AustinContext ctx, CatalogBean catalogBean, CatalogVersionBean bean, CatalogVersionBean olderBean)
    {
        this(ctx, catalogBean, bean, olderBean, true);
    }

    private SelectCtgVersion(AustinContext ctx, CatalogBean catalogBean, CatalogVersionBean bean, CatalogVersionBean olderBean,
        boolean currentIncluded)
    {
        // The title is the version label plus " " and the bean's which-bean text when that text is
        // non-empty, else plus " 2" when an older bean is given, else the label alone; a bean
        // whose which-bean is "1" gives "<label> 1".
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_VERSION) + (bean == null || bean.getWhichBean() == null || bean.getWhichBean().length() == 0
            ? (olderBean == null ? "" : " 2") : " " + bean.getWhichBean()));
        this.catalogBean = catalogBean;
        this.bean = bean;
        this.olderBean = olderBean;
        this.currentIncluded = currentIncluded;
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        ICatalog catalog = catalogBean.getBean();
        if (catalog != null)
        {
            try
            {
                ArrayList versions = ctx.getCatalogMgr().getVersionSummaryForObject(catalog);
                // With no older bean, -1 lets through every id above -1. Example: versions with
                // ids 12, 9, 5 and an older bean at 9 offer only 12; an older bean holding the
                // current marker maps to 12 and offers nothing.
                int older = (olderBean == null) ? -1 : current(versions, olderBean.getId());
                // Starting at 1 drops entry 0, the newest version, so a rollback can only pick an
                // older one.
                for (int i = currentIncluded ? 0 : 1; i < versions.size(); i++)
                {
                    GenCtgVerVersion v = (GenCtgVerVersion) versions.get(i);
                    if (v.getId() > older)
                    {
                        values.add(String.valueOf(v.getId()));
                        labels.add(v.getName() + " (" + v.getDate() + ")");
                    }
                }
            }
            catch (AustinException e)
            {
                // Wrapped unchecked because getOptions declares no AustinException.
                throw new RuntimeException("cannot read the versions of " + catalog.getName(), e);
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    /** The id, the current version (999999999) read as the newest version's id. */
    private static int current(ArrayList versions, int id)
    {
        // On an empty summary the marker comes back unchanged.
        return (id == Item.CURRENT_VERSION && !versions.isEmpty()) ? ((GenCtgVerVersion) versions.get(0)).getId() : id;
    }

    protected void choose(String value, String label)
    {
        ICatalog catalog = catalogBean.getBean();
        // The value is one of the ids from getOptions; non-numeric text throws
        // NumberFormatException.
        int id = Integer.parseInt(value);
        try
        {
            // The name is read before either branch writes anything, so a failed lookup leaves
            // both beans as they were.
            String name = ctx.getCatalogMgr().getVersionDisplayName(catalog, id);
            if (bean != null)
            {
                bean.setId(id);
                bean.setName(name);
            }
            else
            {
                // Later steps that read catalogBean.getBean() now see the catalog at this version,
                // and chosenValue reads its version id.
                catalogBean.setBean(ctx.getCatalogMgr().getCatalogByIdVersion(catalog.getId(), id));
            }
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the version " + value, e);
        }
    }

    protected String chosenValue()
    {
        ICatalog catalog = catalogBean.getBean();
        if (catalog == null)
        {
            return null;
        }
        try
        {
            ArrayList versions = ctx.getCatalogMgr().getVersionSummaryForObject(catalog);
            // Option values are real ids, so the current marker is mapped to the newest id for the
            // preselection to match; a bean at the marker with newest id 12 yields "12".
            return String.valueOf(current(versions, (bean != null) ? bean.getId() : catalog.getVersionId()));
        }
        catch (AustinException e)
        {
            // A read failure gives null, as a missing catalog does.
            return null;
        }
    }

    public String getSelection()
    {
        ICatalog catalog = catalogBean.getBean();
        try
        {
            // The bean's stored name wins; without a bean the name is looked up for the catalog's
            // own version id, and with no catalog it is null, which becomes "".
            String name = (bean != null) ? bean.getName() : (catalog == null) ? null
                : ctx.getCatalogMgr().getVersionDisplayName(catalog, catalog.getVersionId());
            return (name == null) ? "" : StringUtils.escapeForHTML(name);
        }
        catch (AustinException e)
        {
            return "";
        }
    }
}
