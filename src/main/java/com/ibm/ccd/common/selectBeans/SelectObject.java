package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A wizard step where the user picks an object of the type the type bean holds (picked in an
 * earlier step), kept in the object bean with its name: the company's catalogs or hierarchies.
 */
public class SelectObject extends AbstractSelectBean
{
    private final ObjectTypeBean typeBean;
    private final ObjectBean bean;
    private IContainer[] objects = null;

    public SelectObject(AustinContext ctx, ObjectTypeBean typeBean, ObjectBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_NAME));
        this.typeBean = typeBean;
        this.bean = bean;
    }

    /** The objects of the type, read once a request. */
    private IContainer[] getObjects()
    {
        if (objects == null)
        {
            int type = (typeBean.getBean() == null) ? -1 : typeBean.getBean().getId();
            try
            {
                if (type == ObjectTypeInfo.Catalog)
                {
                    objects = ctx.getCatalogMgr().getCatalogs();
                }
                else if (type == ObjectTypeInfo.Hierarchy)
                {
                    ArrayList trees = new ArrayList(java.util.Arrays.asList(
                        ctx.getCatalogMgr().getCategoryTreesByType(CategoryTreeTypeEnum.CATEGORY_TREE_ENUM)));
                    trees.addAll(java.util.Arrays.asList(ctx.getCatalogMgr().getCategoryTreesByType(CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM)));
                    objects = (IContainer[]) trees.toArray(new IContainer[0]);
                }
                else
                {
                    objects = new IContainer[0];
                }
            }
            catch (AustinException e)
            {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        return objects;
    }

    protected String[][] getOptions()
    {
        IContainer[] o = getObjects();
        String[][] options = new String[][] { new String[o.length], new String[o.length] };
        for (int i = 0; i < o.length; i++)
        {
            options[0][i] = String.valueOf(o[i].getId());
            options[1][i] = o[i].getName();
        }
        return options;
    }

    protected void choose(String value, String label)
    {
        IContainer[] o = getObjects();
        for (int i = 0; i < o.length; i++)
        {
            if (String.valueOf(o[i].getId()).equals(value))
            {
                bean.setBean(o[i]);
                bean.setName(label);
            }
        }
    }

    protected String chosenValue()
    {
        return (bean.getBean() instanceof IContainer) ? String.valueOf(((IContainer) bean.getBean()).getId()) : null;
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
