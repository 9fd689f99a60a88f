package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.CtgViewBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks a view of the hierarchy picked before (or a new one), kept
 * in the view bean; type titles the step.
 */
public class SelectCtrView extends AbstractSelectBean
{
    private final CtgViewBean bean;
    private final CategoryTreeBean treeBean;

    public SelectCtrView(AustinContext ctx, CtgViewBean bean, CategoryTreeBean treeBean, String type)
    {
        super(ctx, type);
        this.bean = bean;
        this.treeBean = treeBean;
    }

    protected String[][] getOptions()
    {
        return SelectCtgView.views(ctx, treeBean.getBean(), SessionBeanEnum.CATTREE_ENUM);
    }

    protected void choose(String value, String label)
    {
        bean.setCtgViewId(Integer.parseInt(value));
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
        return SelectCtgView.newViewPostsNew(super.getInput(), getSelectBeanString());
    }
}
