/*
 * A wizard step that offers the catalog now in the catalog bean, whole or as one of its
 * selections, and keeps the pick in the selection bean as a selection loaded through the catalog
 * manager. A kept selection counts only while its container is the catalog now picked, so picking
 * another catalog in an earlier step makes this step show no choice. With no catalog picked,
 * nothing is offered.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * A wizard step where the user picks the items of the catalog picked in the catalog bean to work
 * on: the whole catalog or one of the catalog's selections, kept in the selection bean.
 */
public class SelectCtgSelection extends AbstractSelectBean
{
    /**
     * The whole catalog is offered under the selection table's default selection id, and choose
     * loads it by that id like any other selection.
     */
    private static final String WHOLE = String.valueOf(GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE);

    private final CatalogBean catalogBean;
    private final SelectionBean bean;

    public SelectCtgSelection(AustinContext ctx, CatalogBean catalogBean, SelectionBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_SELECTION));
        this.catalogBean = catalogBean;
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        ICatalog catalog = catalogBean.getBean();
        if (catalog != null)
        {
            // The whole catalog comes first, labelled with the catalog's name; the catalog's
            // selections follow.
            values.add(WHOLE);
            labels.add(catalog.getName());
            try
            {
                // Reads every selection of the company and keeps those of the picked catalog: for
                // catalog 12, only rows whose catalog id is 12.
                GenCtgSelSelection[] rows = GenCtgSelSelectionTable.getByCompany(ctx, ctx.getCompanyId());
                for (int i = 0; i < rows.length; i++)
                {
                    if (rows[i].getCatalogId() == catalog.getId())
                    {
                        values.add(String.valueOf(rows[i].getSelectionId()));
                        labels.add(rows[i].getName());
                    }
                }
            }
            catch (Exception e)
            {
                throw new RuntimeException("cannot read the selections of " + catalog.getName(), e);
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    protected void choose(String value, String label)
    {
        try
        {
            // Loads the selection of the posted id within the catalog the catalog bean holds at
            // this moment.
            bean.setBean(ctx.getCatalogMgr().getSelectionById(catalogBean.getBean(), Integer.parseInt(value)));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the selection " + value, e);
        }
    }

    /** The selection picked, when it picks from the catalog picked. */
    private ISelection chosen()
    {
        ISelection s = bean.getBean();
        ICatalog catalog = catalogBean.getBean();
        try
        {
            // A selection whose container is missing or is another catalog (say 7 while catalog 12
            // is picked) counts as no choice.
            return (s == null || catalog == null || s.getContainer() == null || s.getContainer().getId() != catalog.getId()) ? null : s;
        }
        catch (AustinException e)
        {
            // A container that cannot be read is also taken as no choice, rather than failing the
            // page.
            return null;
        }
    }

    protected String chosenValue()
    {
        ISelection s = chosen();
        return (s == null) ? null : String.valueOf(s.getId());
    }

    public String getSelection()
    {
        ISelection s = chosen();
        // Empty when there is no valid choice, as ISelectBean expects for a step not yet chosen.
        return (s == null) ? "" : StringUtils.escapeForHTML(s.getName());
    }
}
