package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * A wizard step where the user picks the location hierarchy of a catalog's location-specific
 * attributes, kept in the hierarchy bean: the company's hierarchies whose access control group is
 * in the security object (a Set of group ids; null: all), but the catalog's primary hierarchy and
 * those it already has location attributes on.
 */
public class SelectLocationCategoryTree extends SelectCategoryTree
{
    private final CatalogBean catalogBean;
    private final Object securityObject;

    public SelectLocationCategoryTree(AustinContext ctx, CategoryTreeBean bean, CatalogBean catalogBean, Object securityObject)
    {
        super(ctx, bean, securityObject);
        this.catalogBean = catalogBean;
        this.securityObject = securityObject;
        // This step cannot be skipped.
        setShowSkip(false);
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        ICatalog catalog = catalogBean.getBean();
        try
        {
            // Without a catalog or a primary hierarchy this is -1, so no hierarchy is excluded on
            // that ground.
            int primary = (catalog == null || catalog.getPrimaryCategoryTree() == null) ? -1 : catalog.getPrimaryCategoryTree().getId();
            // Hierarchies the catalog already has a relation container on are left out by the
            // query. A missing catalog queries with -1. Names are sorted regardless of case.
            ArrayList rows = ctx.getDBContext().query("SELECT ctr_id, ctr_name, ctr_object_group_id FROM tctg_ctr_category_tree WHERE ctr_company_id = ?"
                + " AND ctr_id NOT IN (SELECT rec_ctr_id FROM tctg_rec_relation_container WHERE rec_catalog_id = ?) ORDER BY UPPER(ctr_name)",
                new Object[] { Integer.valueOf(ctx.getCompanyId()), Integer.valueOf(catalog == null ? -1 : catalog.getId()) });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                int id = ((Number) r[0]).intValue();
                // Drops the primary hierarchy and those whose access control group the security
                // object does not allow.
                if (id != primary && SelectCtg.isAllowed(ctx, securityObject, ((Number) r[2]).intValue()))
                {
                    values.add(String.valueOf(id));
                    labels.add(r[1]);
                }
            }
        }
        catch (SQLException e)
        {
            // getOptions cannot throw checked exceptions, so both kinds are wrapped.
            throw new RuntimeException("cannot read the hierarchies", e);
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the catalog's hierarchy", e);
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }
}
