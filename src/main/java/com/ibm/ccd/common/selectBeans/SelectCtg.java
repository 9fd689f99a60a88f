package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks one of the company's catalogs, kept in the catalog bean.
 * Offered are the catalogs whose access control group is in the security object (a Set of group
 * ids, from SecurityContext.getSelectBeanSecurityObject; null: all), lookup tables only when
 * included, and not the hidden ones.
 */
public class SelectCtg extends AbstractSelectBean
{
    private final CatalogBean bean;
    private final Object securityObject;
    private boolean lkpIncluded = false;
    private boolean collaborationAreaIncluded = false;
    private boolean showNew = false;
    private final HashSet hidden = new HashSet();

    public SelectCtg(AustinContext ctx, CatalogBean bean, Object securityObject)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_CATALOG));
        this.bean = bean;
        this.securityObject = securityObject;
    }

    /** Lookup tables are offered too. */
    public void setLkpIncluded(boolean lkpIncluded)
    {
        this.lkpIncluded = lkpIncluded;
    }

    /** Collaboration areas (catalogs of a workflow) are offered too. */
    public void setCollaborationAreaIncluded(boolean collaborationAreaIncluded)
    {
        this.collaborationAreaIncluded = collaborationAreaIncluded;
    }

    /** The step offers a link to create a catalog. */
    public void setShowNew(boolean showNew)
    {
        this.showNew = showNew;
    }

    /** The catalog of the id is not offered. */
    public void hideCatalog(int catalogId)
    {
        hidden.add(Integer.valueOf(catalogId));
    }

    protected String[][] getOptions()
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT ctg_id, ctg_name, ctg_type, ctg_object_group_id FROM tctg_ctg_catalog"
                + " WHERE ctg_company_id = ? ORDER BY UPPER(ctg_name)", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                Integer id = Integer.valueOf(((Number) r[0]).intValue());
                boolean lkp = CatalogTypeEnum.LOOKUP_TABLE_ENUM.db.equals(r[2]);
                boolean colArea = !lkp && !CatalogTypeEnum.CATALOG_ENUM.db.equals(r[2]);
                if (hidden.contains(id) || (lkp && !lkpIncluded) || (colArea && !collaborationAreaIncluded)
                    || !isAllowed(ctx, securityObject, ((Number) r[3]).intValue()))
                {
                    continue;
                }
                values.add(id.toString());
                labels.add(r[1]);
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the catalogs", e);
        }
    }

    /**
     * True when an object of the group may be offered: the security object is null or holds the
     * group (an object of no group counts as of the company's default group).
     */
    public static boolean isAllowed(AustinContext ctx, Object securityObject, int groupId)
    {
        if (!(securityObject instanceof Set))
        {
            return true;
        }
        Set groups = (Set) securityObject;
        if (groups.contains(Integer.valueOf(groupId)))
        {
            return true;
        }
        try
        {
            return groupId <= 0 && groups.contains(Integer.valueOf(ctx.getSecurityContext().getDefaultObjectGroupId()));
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the default access control group", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            bean.setBean(ctx.getCatalogMgr().getCatalogById(Integer.parseInt(value)));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the catalog " + value, e);
        }
    }

    protected String chosenValue()
    {
        return (bean.getBean() == null) ? null : String.valueOf(bean.getBean().getId());
    }

    public String getInput()
    {
        String input = super.getInput();
        if (showNew)
        {
            input += " <a href=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_CREATE) + "\" target=\"_blank\">"
                + ctx.getMessage(ResourceList.CATALOG_INFO_CREATE_CATALOG) + "</a>";
        }
        return input;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
