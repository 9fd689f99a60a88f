package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CtgViewBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A wizard step where the user picks a view of the catalog picked before (or a new one), kept in
 * the view bean; picking "new view" posts doit=new.
 */
public class SelectCtgView extends AbstractSelectBean
{
    private final CtgViewBean bean;
    private final CatalogBean catalogBean;

    public SelectCtgView(AustinContext ctx, CtgViewBean bean, CatalogBean catalogBean)
    {
        this(ctx, bean, catalogBean, ctx.getMessage(ResourceList.CATALOG_JAVASCRIPT_CATALOG_VIEWS));
    }

    /** The step titled title (a subclass gives the views of another container). */
    SelectCtgView(AustinContext ctx, CtgViewBean bean, CatalogBean catalogBean, String title)
    {
        super(ctx, title);
        this.bean = bean;
        this.catalogBean = catalogBean;
    }

    protected String[][] getOptions()
    {
        return views(ctx, catalogBean.getBean(), SessionBeanEnum.CTG_ENUM);
    }

    protected void choose(String value, String label)
    {
        bean.setCtgViewId(Integer.parseInt(value));
        // -1 is the "new view" entry, so its label is not kept as a view name.
        bean.setCtgViewName("-1".equals(value) ? "" : label);
    }

    protected String chosenValue()
    {
        return String.valueOf(bean.getCtgViewId());
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getCtgViewName());
    }

    public String getInput()
    {
        return newViewPostsNew(super.getInput(), getSelectBeanString());
    }

    /**
     * The views drop down of a step whose "new view" (-1), when picked, posts doit=new: the views
     * pages then ask for the new view's name.
     */
    static String newViewPostsNew(String list, String doit)
    {
        // Only the first select is rewritten. Its onchange posts doit=new for -1, else this step's
        // doit.
        return list.replaceFirst("<select ", "<select onchange=\"this.form.doit.value = (this.value == '-1') ? 'new' : '" + doit + "'\" ")
            + "<script>if (document.sbm_form.sbm_value.value == '-1') document.sbm_form.doit.value = 'new';</script>";
    }

    /** {values, labels} of the views of the container, by name, after "new view" (-1). */
    static String[][] views(AustinContext ctx, IContainer container, SessionBeanEnum type)
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        // "New view" is always first, so the list is never empty, even with no container.
        values.add("-1");
        labels.add(ctx.getMessage(ResourceList.COMMON_IMAGE_NEW_BUTTON));
        if (container != null)
        {
            try
            {
                // Only views of this company and container type are read, ordered by upper-cased
                // name so case does not affect the order.
                ArrayList rows = ctx.getDBContext().query("SELECT cvi_view_id, cvi_view_name FROM tsec_cvi_ctg_view WHERE cvi_company_id = ?"
                    + " AND cvi_object_type = ? AND cvi_object_id = ? ORDER BY UPPER(cvi_view_name)", new Object[] {
                    Integer.valueOf(ctx.getCompanyId()), type.db, Integer.valueOf(container.getId()) });
                for (int i = 0; i < rows.size(); i++)
                {
                    Object[] r = (Object[]) rows.get(i);
                    values.add(String.valueOf(r[0]));
                    labels.add(r[1]);
                }
            }
            catch (SQLException e)
            {
                // getOptions declares no SQLException, so the failure is wrapped.
                throw new IllegalStateException(e.toString(), e);
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }
}
