package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.MapBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISpecMap;

/**
 * A wizard step where the user picks the spec map between the source and the destination picked
 * before, kept in the map bean: an import's file spec onto its catalog, an export's catalog onto
 * its destination spec, or one catalog onto another. Offered are the company's maps from that
 * source to that destination; a catalog side also takes the maps of its spec. The new link opens
 * the spec map page (spec_map) in a new window on a new map of the kind between the two.
 */
public class SelectSpecMap extends AbstractSelectBean
{
    private final MapBean bean;
    private final SpecMapType newType;
    /**
     * sides[0] is the source and sides[1] the destination. Each side is either a SpecBean or a
     * CatalogBean; any other type fails with a ClassCastException in isSide and getInput.
     */
    private final Object[] sides;

    /** An import's map: from the file spec onto the catalog. */
    public SelectSpecMap(AustinContext ctx, MapBean bean, SpecBean srcSpec, CatalogBean dstCatalog)
    {
        this(ctx, bean, SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM, new Object[] { srcSpec, dstCatalog });
    }

    /** An export's map: from the catalog onto the destination spec. */
    public SelectSpecMap(AustinContext ctx, MapBean bean, CatalogBean srcCatalog, SpecBean dstSpec)
    {
        this(ctx, bean, SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM, new Object[] { srcCatalog, dstSpec });
    }

    /** A catalog to catalog export's map. */
    public SelectSpecMap(AustinContext ctx, MapBean bean, CatalogBean srcCatalog, CatalogBean dstCatalog)
    {
        this(ctx, bean, SpecMapType.CATALOG_CATALOG_MAP_ENUM, new Object[] { srcCatalog, dstCatalog });
    }

    private SelectSpecMap(AustinContext ctx, MapBean bean, SpecMapType newType, Object[] sides)
    {
        super(ctx, ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING));
        this.bean = bean;
        this.newType = newType;
        this.sides = sides;
    }

    /** Whether a map side (catalog id, spec id; the catalog id -1 for a spec) is the side picked in the bean. */
    private static boolean isSide(Object side, String catalogId, String specId)
    {
        // A spec side only matches rows whose catalog id is "-1" and whose spec id is that spec's
        // id.
        if (side instanceof SpecBean)
        {
            return "-1".equals(catalogId) && String.valueOf(((SpecBean) side).getSpecId()).equals(specId);
        }
        // A catalog side matches rows on that catalog's id, or spec-side rows (catalog "-1") on
        // the catalog's own spec. When no catalog is picked, it matches nothing.
        ICatalog catalog = ((CatalogBean) side).getBean();
        return catalog != null && (String.valueOf(catalog.getId()).equals(catalogId)
            || "-1".equals(catalogId) && catalog.getSpec() != null && String.valueOf(catalog.getSpec().getId()).equals(specId));
    }

    protected String[][] getOptions()
    {
        try
        {
            // Columns read from each row: 0 is the map id and 1 its name; 3 and 7 are the source
            // catalog and spec ids; 5 and 9 are the destination catalog and spec ids.
            String[][] maps = QueryExec.getSpecMapList(ctx, ctx.getCompanyId(), -1, -1);
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            for (int i = 0; i < maps.length; i++)
            {
                // Both ends must match, in order, so a map in the reverse direction is not
                // offered.
                if (isSide(sides[0], maps[i][3], maps[i][7]) && isSide(sides[1], maps[i][5], maps[i][9]))
                {
                    values.add(maps[i][0]);
                    labels.add(maps[i][1]);
                }
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (SQLException e)
        {
            throw new RuntimeException("cannot read the spec maps", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            bean.setBean(ctx.getCatalogMgr().getSpecMapById(Integer.parseInt(value)));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the spec map " + value, e);
        }
    }

    protected String chosenValue()
    {
        // Returns null while no map is picked.
        return (bean.getBean() == null) ? null : String.valueOf(bean.getBean().getId());
    }

    /** The maps offered, and the new link, which hands the spec map page the source and destination. */
    public String getInput()
    {
        // Rendering has a side effect: it stores both sides in the session basket, where the spec
        // map page opened by the link finds the source and destination. The stored beans must be
        // set before the link is used.
        for (int i = 0; i < sides.length; i++)
        {
            String which = (i == 0) ? AvailableBeanTypes.WHICHBEAN_SOURCE : AvailableBeanTypes.WHICHBEAN_DESTINATION;
            if (sides[i] instanceof SpecBean)
            {
                SessionBeanBasket.getSpec(ctx, which).setBean(((SpecBean) sides[i]).getBean());
            }
            else
            {
                SessionBeanBasket.getCtg(ctx, which).setBean(((CatalogBean) sides[i]).getBean());
            }
        }
        // The map kind sent is fixed by the constructor that built this step.
        return super.getInput() + " <a href=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_MAP)
            + "?doit=new_map_with_type_and_beans&amp;map_type=" + newType.db + "\" target=\"_blank\">"
            + ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON) + "</a>";
    }

    public String getSelection()
    {
        ISpecMap map = bean.getBean();
        // A map with id -1 is shown as no selection, like a null map.
        return (map == null || map.getId() == -1) ? "" : StringUtils.escapeForHTML(map.getName());
    }
}
