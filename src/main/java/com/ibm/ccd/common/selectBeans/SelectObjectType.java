/*
 * Builds the options from a fixed array of object type codes, resolving each code to its stored
 * object type row and a localized label, and stores the chosen row on the bean. The constructor
 * fixes which code array is used and whether a leading "-1" none option is added. choose resolves
 * the posted id back through ObjectTypeInfo, and getSelection shows an empty string for an unset
 * type or a negative id.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.generate.GenLocale;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks an object type, kept in the bean: the types whose objects
 * belong to access control groups, or only the containers (catalogs and hierarchies).
 */
public class SelectObjectType extends AbstractSelectBean
{
    private static final int[] GROUP_TYPES = { ObjectTypeInfo.Catalog, ObjectTypeInfo.Hierarchy, ObjectTypeInfo.Selection,
        ObjectTypeInfo.Import, ObjectTypeInfo.DocStore, ObjectTypeInfo.Workflow, ObjectTypeInfo.CollaborationArea };
    private static final int[] CONTAINER_TYPES = { ObjectTypeInfo.Catalog, ObjectTypeInfo.Hierarchy };

    private final ObjectTypeBean bean;
    private final int[] types;
    private final boolean noneOption;

    public SelectObjectType(AustinContext ctx, ObjectTypeBean bean)
    {
        this(ctx, bean, false, false);
    }

    /** containersOnly: only catalogs and hierarchies; noneOption: a first option "none". */
    public SelectObjectType(AustinContext ctx, ObjectTypeBean bean, boolean noneOption, boolean containersOnly)
    {
        super(ctx, ctx.getMessage(ResourceList.ENVEXPIMP_INFO_OBJECT_TYPE));
        this.bean = bean;
        // The array is chosen once here and never changes afterwards.
        this.types = containersOnly ? CONTAINER_TYPES : GROUP_TYPES;
        this.noneOption = noneOption;
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        if (noneOption)
        {
            values.add("-1");
            labels.add(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
        }
        for (int i = 0; i < types.length; i++)
        {
            GenSecObtObjectType t = ObjectTypeInfo.getObjectType(types[i]);
            // Codes without an object type row are skipped, so the list can be shorter than the
            // array, for example five entries instead of seven.
            if (t != null)
            {
                values.add(String.valueOf(t.getId()));
                // The label comes from mapping the type's name to a message name, then to a
                // resource id, and then to the user's text.
                labels.add(ctx.getMessage(ResourceList.getId(GenLocale.getObjectTypeNameMsg(t.getName()))));
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    protected void choose(String value, String label)
    {
        // A non-numeric value makes Integer.parseInt throw NumberFormatException. The "-1" none
        // value is looked up like any other id.
        bean.setBean(ObjectTypeInfo.getObjectType(Integer.parseInt(value)));
    }

    protected String chosenValue()
    {
        return (bean.getBean() == null) ? null : String.valueOf(bean.getBean().getId());
    }

    public String getSelection()
    {
        // A negative id, as with the none option, is shown as an empty selection.
        return (bean.getBean() == null || bean.getBean().getId() < 0) ? ""
            : StringUtils.escapeForHTML(ctx.getMessage(ResourceList.getId(GenLocale.getObjectTypeNameMsg(bean.getBean().getName()))));
    }
}
