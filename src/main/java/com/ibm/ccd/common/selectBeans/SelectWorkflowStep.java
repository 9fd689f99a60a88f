/*
 * Offers the steps of the collaboration area tied to the hierarchy given by setCtrBean, or else to
 * the wizard's catalog, and keeps the picked step in the workflow step bean. getArea resolves the
 * container to its area; getOptions lists that area's steps as id path and readable path, and
 * choose looks the posted id path up in the area again. So the hierarchy must be set before the
 * options are read and the choice made, or the catalog's area is used. Errors from the area turn
 * into runtime exceptions.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.WorkflowStepObjectBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.CollaborationArea;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * A wizard step where the user picks the step of a collaboration area that entries go to: the
 * steps that allow entries to be added, of the area whose catalog (or, once set, hierarchy) the
 * wizard picked. Kept in the workflow step bean.
 */
public class SelectWorkflowStep extends AbstractSelectBean
{
    private final WorkflowStepObjectBean bean;
    private final CatalogBean ctgBean;
    /**
     * Not final: stays null until setCtrBean is called, and while null the catalog's container is
     * used.
     */
    private CategoryTreeBean ctrBean;

    public SelectWorkflowStep(AustinContext ctx, WorkflowStepObjectBean bean, CatalogBean ctgBean)
    {
        super(ctx, ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_IMPORT_INTO_STEP")));
        this.bean = bean;
        this.ctgBean = ctgBean;
    }

    /** The area is the one of the hierarchy picked, not of the catalog. */
    public void setCtrBean(CategoryTreeBean ctrBean)
    {
        this.ctrBean = ctrBean;
    }

    private ICollaborationArea getArea() throws AustinException
    {
        // The hierarchy bean wins over the catalog bean whenever it is set.
        IContainer container = (ctrBean != null) ? (IContainer) ctrBean.getBean() : (IContainer) ctgBean.getBean();
        // null when the chosen bean holds no object yet; getOptions then yields no options.
        return (container == null) ? null : CollaborationArea.getByContainer(ctx, container);
    }

    protected String[][] getOptions()
    {
        try
        {
            ICollaborationArea area = getArea();
            ArrayList steps = (area == null) ? new ArrayList() : area.getStepsAtPath();
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            for (int i = 0; i < steps.size(); i++)
            {
                IStepAtPath s = (IStepAtPath) steps.get(i);
                // area cannot be null here, since steps is empty when it is. A step is offered
                // when it allows adding entries itself or the area allows it for all its steps.
                if (s.getStep().getAddEntriesFlag() || area.getAddEntriesAllowedFlag())
                {
                    // The id path is the value posted back and later given to getStepAtPath; the
                    // readable path is the label.
                    values.add(s.getIdPath());
                    labels.add(s.getPath());
                }
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the steps of the collaboration area", e);
        }
    }

    protected void choose(String value, String label)
    {
        try
        {
            // Resolves the posted id path back to its step object in the current area.
            bean.setBean(getArea().getStepAtPath(value));
        }
        catch (AustinException e)
        {
            throw new RuntimeException("cannot read the step " + value, e);
        }
    }

    protected String chosenValue()
    {
        // null while no step is picked.
        return (bean.getBean() == null) ? null : bean.getBean().getIdPath();
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }
}
