/*
 * Carries collaboration area definitions between the workflow manager and XML elements for
 * environment export and import, without their entries. write stores the description, workflow,
 * source container and its kind, two flags, a deadline given either as a date or as a duration,
 * and the administrators through WorkflowType's performer helpers. read resolves the workflow and
 * source first and throws when either is missing. It then makes or updates the area, sets every
 * field from the element and saves with toDB. getDependencies names the workflow and the source
 * catalog or hierarchy as what the area needs.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * Collaboration areas (their definition, not their entries): the workflow, the source catalog or
 * hierarchy, the administrators (users and roles by name), the deadline and the flags.
 */
public class CollaborationAreaType extends EnvObjectType
{
    public String getType()
    {
        return ExportTypeEnum.COLAREA_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        // Names come from the generated table rows for the context's company id rather than from
        // the workflow manager.
        GenWflCoaCollaborationArea[] rows = GenWflCoaCollaborationAreaTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList names = new ArrayList();
        for (int i = 0; i < rows.length; i++)
        {
            names.add(rows[i].getName());
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getWorkflowMgr().getCollaborationAreaByName(name) != null;
    }

    private static ExportTypeEnum sourceKind(IContainer src)
    {
        // Any container that is not a catalog is reported as a hierarchy.
        return (src.getContainerType() == ContainerTypeEnum.CATALOG_ENUM) ? ExportTypeEnum.CATALOG_ENUM : ExportTypeEnum.HIERARCHY_ENUM;
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        ICollaborationArea a = ctx.getWorkflowMgr().getCollaborationAreaByName(name);
        ArrayList deps = new ArrayList();
        deps.add(needs(ExportTypeEnum.WORKFLOW_ENUM, a.getWorkflow().getName()));
        deps.add(needs(sourceKind(a.getSrcContainer()), a.getSrcContainer().getName()));
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        ICollaborationArea a = ctx.getWorkflowMgr().getCollaborationAreaByName(name);
        e.setAttribute("desc", StringUtils.checkString(a.getDesc(), ""));
        e.setAttribute("workflow", a.getWorkflow().getName());
        e.setAttribute("source", a.getSrcContainer().getName());
        e.setAttribute("sourceType", sourceKind(a.getSrcContainer()).db);
        // Written as "deleteOnExit,addEntriesAllowed", for example "true,false"; read splits on
        // the comma and takes the values by position.
        e.setAttribute("flags", a.getDeleteOnExitFlag() + "," + a.getAddEntriesAllowedFlag());
        WorkflowDeadline d = a.getDeadline();
        // A date wins over a duration, and a duration is written only when positive; with no
        // deadline, or a duration of zero or less, neither attribute is written.
        if (d != null && d.getDate() != null)
        {
            // Stored as milliseconds since the epoch, so read turns "1000" back into new
            // Date(1000).
            e.setAttribute("date", String.valueOf(d.getDate().getTime()));
        }
        else if (d != null && d.getDuration() > 0)
        {
            e.setAttribute("duration", String.valueOf(d.getDuration()));
        }
        WorkflowType.writePerformers(e, a.getAdminPerformers());
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        IWorkflow w = ctx.getWorkflowMgr().getWorkflowByName(e.getAttribute("workflow"));
        String source = e.getAttribute("source");
        // Only a sourceType equal to the catalog db name looks up a catalog; any other value looks
        // up a hierarchy of the source name.
        IContainer src = ExportTypeEnum.CATALOG_ENUM.db.equals(e.getAttribute("sourceType")) ? (IContainer) ctx.getCatalogMgr().getCatalogByName(source)
            : (IContainer) ctx.getCatalogMgr().getCategoryTreeByName(source);
        if (w == null || src == null)
        {
            // When the workflow is missing it is reported first; otherwise the error names the
            // source with its sourceType.
            throw WorkflowType.notFound((w == null) ? ExportTypeEnum.WORKFLOW_ENUM.db : e.getAttribute("sourceType"), (w == null) ? e.getAttribute("workflow") : source);
        }
        // A new area is created with the workflow and source already set; the setters below still
        // run so that an existing area takes the element's values too.
        ICollaborationArea a = exists ? ctx.getWorkflowMgr().getCollaborationAreaByName(name) : ctx.getWorkflowMgr().newCollaborationArea(name, w, src);
        a.setDesc(e.getAttribute("desc"));
        a.setWorkflow(w);
        a.setSrcContainer(src);
        // The element must hold at least two comma-separated values, or flags[1] throws.
        String[] flags = e.getAttribute("flags").split(",");
        // Only the exact text "true" sets a flag; any other value clears it.
        a.setDeleteOnExitFlag("true".equals(flags[0]));
        a.setAddEntriesAllowedFlag("true".equals(flags[1]));
        // A missing date passes null, and a missing duration falls back to -1 through checkLong.
        a.setDeadline(WorkflowDeadline.of(attr(e, "date") == null ? null : new Date(Long.parseLong(attr(e, "date"))),
            StringUtils.checkLong(attr(e, "duration"), -1)));
        // The whole list read from the element is passed once for each performer kind.
        ArrayList admins = WorkflowType.readPerformers(ctx, e);
        WorkflowPerformerTypeEnum[] kinds = WorkflowPerformerTypeEnum.getValues();
        for (int k = 0; k < kinds.length; k++)
        {
            a.setAdminPerformers(admins, kinds[k]);
        }
        // Mode 2 saves an update and 0 a new area, matching the 1 used by delete.
        a.toDB(exists ? 2 : 0);
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        ctx.getWorkflowMgr().getCollaborationAreaByName(name).toDB(1);
    }
}
