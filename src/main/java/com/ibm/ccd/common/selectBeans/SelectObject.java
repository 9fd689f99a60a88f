/*
 * Offers the objects of the type picked in the type bean and records the chosen object, with its
 * label, in the object bean. Catalogs, hierarchies and the no-type case (-1) go through
 * getObjects, which caches IContainer instances keyed by numeric id. Selections, workflows,
 * collaboration areas and documents go through otherOptions, which builds ids and names from table
 * rows or document paths. otherObject then loads the object for a posted id. chosenValue turns the
 * stored object back into the same id string, so the current pick can be matched against the
 * options.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Selection;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * A wizard step where the user picks an object of the type the type bean holds (picked in an
 * earlier step), kept in the object bean with its name: the company's catalogs or hierarchies,
 * selections, workflows, collaboration areas or documents.
 */
public class SelectObject extends AbstractSelectBean
{
    private final ObjectTypeBean typeBean;
    private final ObjectBean bean;
    /**
     * Filled by getObjects on first use and never reset, so the container list stays as first
     * loaded for the life of this instance.
     */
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
            // When no type is picked this gives -1, which matches neither branch, so the cache
            // becomes an empty array.
            int type = (typeBean.getBean() == null) ? -1 : typeBean.getBean().getId();
            try
            {
                if (type == ObjectTypeInfo.Catalog)
                {
                    objects = ctx.getCatalogMgr().getCatalogs();
                }
                else if (type == ObjectTypeInfo.Hierarchy)
                {
                    // The result of Arrays.asList is copied into an ArrayList because that list is
                    // fixed-size and addAll on it would throw. Category trees come first, followed
                    // by organization trees.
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
                // The checked AustinException is rewrapped unchecked, with its message kept,
                // because getOptions and choose declare none.
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        return objects;
    }

    protected String[][] getOptions()
    {
        if (!isContainerType())
        {
            return otherOptions();
        }
        IContainer[] o = getObjects();
        String[][] options = new String[][] { new String[o.length], new String[o.length] };
        for (int i = 0; i < o.length; i++)
        {
            // Option values are container ids written as decimal strings, for example id 42
            // becomes "42". choose and chosenValue compare against this same form.
            options[0][i] = String.valueOf(o[i].getId());
            options[1][i] = o[i].getName();
        }
        return options;
    }

    protected void choose(String value, String label)
    {
        if (!isContainerType())
        {
            bean.setBean(otherObject(value));
            bean.setName(label);
            return;
        }
        IContainer[] o = getObjects();
        for (int i = 0; i < o.length; i++)
        {
            // This is a linear search over the cached containers. A value that matches none leaves
            // the bean unchanged, and if ids repeat, the last match wins.
            if (String.valueOf(o[i].getId()).equals(value))
            {
                bean.setBean(o[i]);
                bean.setName(label);
            }
        }
    }

    protected String chosenValue()
    {
        // Containers give their numeric id. Any other object goes through idOf, which returns null
        // for null or for a type it does not recognize.
        return (bean.getBean() instanceof IContainer) ? String.valueOf(((IContainer) bean.getBean()).getId()) : idOf(bean.getBean());
    }

    // the objects of the other types that belong to access control groups

    private int type()
    {
        return (typeBean.getBean() == null) ? -1 : typeBean.getBean().getId();
    }

    private boolean isContainerType()
    {
        // -1 counts as a container type, so with no type picked the options come from getObjects
        // and are empty.
        return type() == ObjectTypeInfo.Catalog || type() == ObjectTypeInfo.Hierarchy || type() == -1;
    }

    /** {ids, names} of the company's selections, workflows, collaboration areas or documents (by path); none of another type. */
    private String[][] otherOptions()
    {
        // A type with no branch below, such as Import, leaves both lists empty.
        ArrayList ids = new ArrayList();
        ArrayList names = new ArrayList();
        try
        {
            if (type() == ObjectTypeInfo.Selection)
            {
                GenCtgSelSelection[] rows = GenCtgSelSelectionTable.getByCompany(ctx, ctx.getCompanyId());
                for (int i = 0; i < rows.length; i++)
                {
                    ids.add(String.valueOf(rows[i].getSelectionId()));
                    names.add(rows[i].getName());
                }
            }
            else if (type() == ObjectTypeInfo.Workflow)
            {
                GenWflWfdWorkflowDef[] rows = GenWflWfdWorkflowDefTable.getByCompany(ctx, ctx.getCompanyId());
                for (int i = 0; i < rows.length; i++)
                {
                    ids.add(String.valueOf(rows[i].getId()));
                    names.add(rows[i].getName());
                }
            }
            else if (type() == ObjectTypeInfo.CollaborationArea)
            {
                GenWflCoaCollaborationArea[] rows = GenWflCoaCollaborationAreaTable.getByCompany(ctx, ctx.getCompanyId());
                for (int i = 0; i < rows.length; i++)
                {
                    ids.add(String.valueOf(rows[i].getId()));
                    names.add(rows[i].getName());
                }
            }
            else if (type() == ObjectTypeInfo.DocStore)
            {
                // Each document path under the root serves as both value and label, so otherObject
                // can fetch the document by that path directly.
                String[] paths = ctx.getDocStoreMgr().getSubTree("/");
                ids.addAll(java.util.Arrays.asList(paths));
                names.addAll(java.util.Arrays.asList(paths));
            }
        }
        catch (AustinException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return new String[][] { (String[]) ids.toArray(new String[0]), (String[]) names.toArray(new String[0]) };
    }

    /** The object of the type of the id (a document's id is its path). */
    private Object otherObject(String id)
    {
        try
        {
            if (type() == ObjectTypeInfo.Selection)
            {
                // A non-numeric id makes Integer.parseInt throw NumberFormatException, which this
                // catch does not handle.
                return Selection.getById(ctx, Integer.parseInt(id));
            }
            if (type() == ObjectTypeInfo.Workflow)
            {
                return ctx.getWorkflowMgr().getWorkflowById(Integer.parseInt(id));
            }
            if (type() == ObjectTypeInfo.CollaborationArea)
            {
                return ctx.getWorkflowMgr().getCollaborationAreaById(Integer.parseInt(id));
            }
            // A type with no branch here yields null, and choose then stores that null in the
            // bean.
            return (type() == ObjectTypeInfo.DocStore) ? ctx.getDocStoreMgr().get(id) : null;
        }
        catch (AustinException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static String idOf(Object o)
    {
        if (o instanceof ISelection)
        {
            return String.valueOf(((ISelection) o).getId());
        }
        if (o instanceof IWorkflow)
        {
            return String.valueOf(((IWorkflow) o).getId());
        }
        if (o instanceof ICollaborationArea)
        {
            return String.valueOf(((ICollaborationArea) o).getId());
        }
        // Documents are identified by path, matching the values otherOptions builds for them.
        return (o instanceof IDoc) ? ((IDoc) o).getPath() : null;
    }

    public String getSelection()
    {
        // Shows the label that choose stored, not a name re-read from the object.
        return StringUtils.escapeForHTML(bean.getName());
    }
}
