package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.CtgViewBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;

/**
 * A wizard step where the user picks a view of the hierarchy picked before (or a new one), kept
 * in the view bean; type titles the step.
 */
public class SelectCtrView extends SelectCtgView
{
    private final CategoryTreeBean treeBean;

    public SelectCtrView(AustinContext ctx, CtgViewBean bean, CategoryTreeBean treeBean, String type)
    {
        // No catalog bean is given: getOptions is overridden, and the superclass reads the catalog
        // bean only there.
        super(ctx, bean, null, type);
        this.treeBean = treeBean;
    }

    protected String[][] getOptions()
    {
        // The same views query, scoped to hierarchies instead of catalogs.
        return views(ctx, treeBean.getBean(), SessionBeanEnum.CATTREE_ENUM);
    }
}
