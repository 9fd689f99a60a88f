package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * A wizard step where the user picks a hierarchy, kept in the hierarchy bean. Offered are the
 * company's hierarchies whose access control group is in the security object (a Set of group
 * ids; null: all); given a catalog, the hierarchies the catalog files its items in; given another
 * hierarchy bean, all but that one's hierarchy. With skip shown (the default) the user may pick
 * none; when there is no hierarchy to pick the step is passed with none. The hierarchies of
 * collaboration areas (catalogs of neither type CATALOG nor LOOKUP_TABLE) only when included. Picking none leaves a new
 * hierarchy in the bean that is not stored (id -1).
 */
public class SelectCategoryTree extends AbstractSelectBean
{
    private static final String NONE = "-1";

    private final CategoryTreeBean bean;
    private final CatalogBean catalogBean;
    private final CategoryTreeBean otherBean;
    private final Object securityObject;
    private boolean showSkip = true;
    private boolean collaborationAreaIncluded = false;

    public SelectCategoryTree(AustinContext ctx, CategoryTreeBean bean, Object securityObject)
    {
        this(ctx, bean, null, null, securityObject, AvailableBeanTypes.TYPE_HIERARCHY);
    }

    /** The hierarchies of the catalog picked in the catalog bean. */
    public SelectCategoryTree(AustinContext ctx, CategoryTreeBean bean, CatalogBean catalogBean, Object securityObject)
    {
        this(ctx, bean, catalogBean, null, securityObject, AvailableBeanTypes.TYPE_HIERARCHY);
    }

    /** The step titled title (which also tells apart two hierarchy steps of one page). */
    public SelectCategoryTree(AustinContext ctx, CategoryTreeBean bean, Object securityObject, String title)
    {
        this(ctx, bean, null, null, securityObject, title);
    }

    /** All hierarchies but the one of the other bean. */
    public SelectCategoryTree(AustinContext ctx, CategoryTreeBean bean, CategoryTreeBean otherBean, Object securityObject, String title)
    {
        this(ctx, bean, null, otherBean, securityObject, title);
    }

    private SelectCategoryTree(AustinContext ctx, CategoryTreeBean bean, CatalogBean catalogBean, CategoryTreeBean otherBean,
        Object securityObject, String title)
    {
        super(ctx, title);
        this.bean = bean;
        this.catalogBean = catalogBean;
        this.otherBean = otherBean;
        this.securityObject = securityObject;
    }

    /** Whether the user may pick no hierarchy. */
    public void setShowSkip(boolean showSkip)
    {
        this.showSkip = showSkip;
    }

    /** The hierarchies of collaboration areas are offered too. */
    public void setCollaborationAreaIncluded(boolean collaborationAreaIncluded)
    {
        this.collaborationAreaIncluded = collaborationAreaIncluded;
    }

    protected String[][] getOptions()
    {
        try
        {
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            if (showSkip)
            {
                values.add(NONE);
                labels.add(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            }
            ArrayList only = new ArrayList();
            ICatalog catalog = (catalogBean == null) ? null : catalogBean.getBean();
            if (catalog != null && catalog.getPrimaryCategoryTree() != null)
            {
                only = catalog.getCategoryTreeListIds();
            }
            int other = (otherBean == null || otherBean.getBean() == null) ? -1 : otherBean.getBean().getId();
            ArrayList rows = ctx.getDBContext().query("SELECT ctr_id, ctr_name, ctr_object_group_id FROM tctg_ctr_category_tree"
                + " WHERE ctr_company_id = ?" + (collaborationAreaIncluded ? "" : " AND ctr_id NOT IN (SELECT ctg_category_tree_id"
                + " FROM tctg_ctg_catalog WHERE ctg_category_tree_id IS NOT NULL AND ctg_type NOT IN (?, ?))") + " ORDER BY UPPER(ctr_name)",
                collaborationAreaIncluded ? new Object[] { Integer.valueOf(ctx.getCompanyId()) } : new Object[] {
                    Integer.valueOf(ctx.getCompanyId()), CatalogTypeEnum.CATALOG_ENUM.db, CatalogTypeEnum.LOOKUP_TABLE_ENUM.db });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                int id = ((Number) r[0]).intValue();
                if ((catalogBean != null && !only.contains(String.valueOf(id))) || id == other
                    || !SelectCtg.isAllowed(ctx, securityObject, ((Number) r[2]).intValue()))
                {
                    continue;
                }
                values.add(String.valueOf(id));
                labels.add(r[1]);
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the hierarchies", e);
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the catalog's hierarchy", e);
        }
    }

    /** A choice among the hierarchies; with none to choose from, the step is passed with none. */
    public boolean select(HttpServletRequest request)
    {
        if (getOptions()[0].length == 0)
        {
            choose(NONE, "");
            setError(null);
            return true;
        }
        return super.select(request);
    }

    protected void choose(String value, String label)
    {
        try
        {
            ICategoryTree tree = NONE.equals(value) ? null : ctx.getCatalogMgr().getCategoryTreeById(Integer.parseInt(value));
            bean.setBean((tree == null) ? ctx.getCatalogMgr().newCategoryTree() : tree);
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the hierarchy " + value, e);
        }
    }

    protected String chosenValue()
    {
        return (bean.getBean() == null) ? null : String.valueOf(bean.getBean().getId());
    }

    public String getSelection()
    {
        ICategoryTree tree = bean.getBean();
        return (tree == null || tree.getId() == -1) ? ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED)
            : StringUtils.escapeForHTML(tree.getName());
    }
}
