/*
 * Exports, imports and deletes the company's workflows with their steps. getNames walks nested
 * workflow steps depth first, so each nested workflow is listed before the workflows that run it;
 * getDependencies declares the same nesting. write turns each outer step into a Step element with
 * attributes and Performer, AttrGroup, Exit and Next children. read rebuilds the steps in two
 * passes: the steps first, then the links from exit values to next steps. writePerformers and
 * readPerformers are package-visible helpers that store performers by kind and name and find them
 * again in the company.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.NestedWorkflowStep;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * Workflows: the kind of entries and each step with its kind, performers (users and roles by
 * name), exit values and the steps each leads to, deadline, attribute collections (by name),
 * notifications, flags, script and, for a nested workflow step, the workflow it runs. An update
 * replaces the steps of the names exported and keeps the others. A workflow is listed after those
 * it nests, so that an import makes them first.
 */
public class WorkflowType extends EnvObjectType
{
    /**
     * Order matters: index k names the k-th map filled by getHashMapsOfAttrGroupsFromStepViews in
     * write and the k-th group list passed to createStep in read.
     */
    private static final String[] GROUPS = { AbstractStep.ENTRY, AbstractStep.ALLOCATE, AbstractStep.RESERVATION };

    public String getType()
    {
        return ExportTypeEnum.WORKFLOW_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        GenWflWfdWorkflowDef[] rows = GenWflWfdWorkflowDefTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList names = new ArrayList();
        HashSet seen = new HashSet();
        for (int i = 0; i < rows.length; i++)
        {
            addNested(ctx, rows[i].getName(), names, seen);
        }
        return names;
    }

    private static void addNested(AustinContext ctx, String name, ArrayList names, HashSet seen) throws Exception
    {
        // seen.add is false for a name already visited, which drops duplicates and stops the
        // recursion on cyclic nesting. A name is added after its nested ones, so if A nests B and
        // B nests C, the list is C, B, A.
        if (seen.add(name))
        {
            for (Iterator i = nested(ctx.getWorkflowMgr().getWorkflowByName(name)).iterator(); i.hasNext();)
            {
                addNested(ctx, (String) i.next(), names, seen);
            }
            names.add(name);
        }
    }

    /** The names of the workflows the workflow's nested workflow steps run. */
    private static TreeSet nested(IWorkflow w)
    {
        // A TreeSet, so names come out sorted and once each, however many steps run the same
        // workflow.
        TreeSet names = new TreeSet();
        for (Iterator i = w.getOuterSteps().iterator(); i.hasNext();)
        {
            Object s = i.next();
            // A nested step with no workflow set is skipped.
            if (s instanceof NestedWorkflowStep && ((NestedWorkflowStep) s).getNestedWorkflowDb() != null)
            {
                names.add(((NestedWorkflowStep) s).getNestedWorkflowDb().getName());
            }
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getWorkflowMgr().getWorkflowByName(name) != null;
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        ArrayList deps = new ArrayList();
        for (Iterator i = nested(ctx.getWorkflowMgr().getWorkflowByName(name)).iterator(); i.hasNext();)
        {
            deps.add(needs(ExportTypeEnum.WORKFLOW_ENUM, (String) i.next()));
        }
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        IWorkflow w = ctx.getWorkflowMgr().getWorkflowByName(name);
        e.setAttribute("container", w.getContainerType());
        e.setAttribute("desc", StringUtils.checkString(w.getDesc(), ""));
        for (Iterator i = w.getOuterSteps().iterator(); i.hasNext();)
        {
            IWorkflowStep s = (IWorkflowStep) i.next();
            Element se = add(e, "Step", s.getName(), null);
            se.setAttribute("type", s.getStepType().db);
            se.setAttribute("desc", StringUtils.checkString(s.getDesc(), ""));
            se.setAttribute("script", StringUtils.checkString(s.getScriptPath(), ""));
            se.setAttribute("entryNotify", StringUtils.checkString(s.getEntryNotifications(), ""));
            se.setAttribute("deadlineNotify", StringUtils.checkString(s.getDeadlineNotifications(), ""));
            // The flags are one comma-separated value in the order add entries, recategorize,
            // reserve entries, e.g. true,false,false; read splits it back by position.
            se.setAttribute("flags", "" + s.getAddEntriesFlag() + "," + s.getRecategorizeFlag() + "," + s.getReserveEntriesFlag());
            WorkflowDeadline d = s.getDeadline();
            // A deadline date wins over a duration and is stored as milliseconds since the epoch.
            // A duration is written only when positive; with neither, the step gets no deadline
            // attribute.
            if (d != null && d.getDate() != null)
            {
                se.setAttribute("date", String.valueOf(d.getDate().getTime()));
            }
            else if (d != null && d.getDuration() > 0)
            {
                se.setAttribute("duration", String.valueOf(d.getDuration()));
            }
            if (s instanceof NestedWorkflowStep && ((NestedWorkflowStep) s).getNestedWorkflowDb() != null)
            {
                se.setAttribute("nested", ((NestedWorkflowStep) s).getNestedWorkflowDb().getName());
            }
            writePerformers(se, s.getPerformers());
            HashMap[] groups = { new HashMap(), new HashMap(), new HashMap() };
            s.getHashMapsOfAttrGroupsFromStepViews(groups[0], groups[1], groups[2]);
            for (int k = 0; k < groups.length; k++)
            {
                // Each kind's collection names go through a TreeSet, so they are written sorted.
                for (Iterator g = new TreeSet(groups[k].keySet()).iterator(); g.hasNext();)
                {
                    add(se, "AttrGroup", (String) g.next(), null).setAttribute("kind", GROUPS[k]);
                }
            }
            for (Iterator x = s.getExitValues().iterator(); x.hasNext();)
            {
                String exit = (String) x.next();
                Element xe = add(se, "Exit", exit, null);
                ArrayList next = s.getNextStepsForExitValue(exit);
                // A null list from getNextStepsForExitValue leaves the Exit element without Next
                // children.
                for (int n = 0; next != null && n < next.size(); n++)
                {
                    add(xe, "Next", (String) next.get(n), null);
                }
            }
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        IWorkflow w = exists ? ctx.getWorkflowMgr().getWorkflowByName(name) : ctx.getWorkflowMgr().newWorkflow(name, e.getAttribute("container"));
        w.setDesc(e.getAttribute("desc"));
        // One gatherer serves the name-to-id lookups of every step's attribute collections.
        AttrGroupDataGatherer attrGroups = new AttrGroupDataGatherer(ctx);
        List steps = children(e, "Step");
        for (int i = 0; i < steps.size(); i++)
        {
            Element se = (Element) steps.get(i);
            // A LinkedHashSet keeps the exits in document order and drops repeated names.
            LinkedHashSet exits = new LinkedHashSet();
            List xs = children(se, "Exit");
            for (int x = 0; x < xs.size(); x++)
            {
                exits.add(((Element) xs.get(x)).getAttribute("name"));
            }
            ArrayList[] groups = { new ArrayList(), new ArrayList(), new ArrayList() };
            List gs = children(se, "AttrGroup");
            for (int g = 0; g < gs.size(); g++)
            {
                Element ge = (Element) gs.get(g);
                int id = attrGroups.getIdByName(ge.getAttribute("name"));
                // A collection name with no id stops the workflow's read with a not-found error.
                if (id < 0)
                {
                    throw notFound("attribute collection", ge.getAttribute("name"));
                }
                // The kind attribute is turned back into its group index by its position in
                // GROUPS.
                groups[Arrays.asList(GROUPS).indexOf(ge.getAttribute("kind"))].add(Integer.valueOf(id));
            }
            // The date is restored from its milliseconds, and the duration is -1 when absent; when
            // WorkflowDeadline.of gives null, an empty deadline is used below.
            WorkflowDeadline deadline = WorkflowDeadline.of(attr(se, "date") == null ? null : new Date(Long.parseLong(attr(se, "date"))),
                StringUtils.checkLong(attr(se, "duration"), -1));
            String[] flags = se.getAttribute("flags").split(",");
            // createStep takes old's id and replaceStep swaps old out, so a step of that name must
            // be in the workflow first.
            IWorkflowStep old = w.getStep(se.getAttribute("name"));
            if (old == null)
            {
                // a new step's place, which the step read takes
                old = w.addStep(se.getAttribute("name"), "", WorkflowStepTypeEnum.GENERAL_ENUM, new ArrayList(), new HashSet(), new WorkflowDeadline(),
                    null, null, null, "", "", "", false, false, false, -1);
            }
            // Flags are read by position from the split flags attribute; any value but true gives
            // false.
            IWorkflowStep s = w.createStep(se.getAttribute("name"), se.getAttribute("desc"), WorkflowStepTypeEnum.getEnumFromDbName(se.getAttribute("type")),
                readPerformers(ctx, se), exits, (deadline == null) ? new WorkflowDeadline() : deadline, groups[0], groups[1], groups[2],
                se.getAttribute("script"), se.getAttribute("entryNotify"), se.getAttribute("deadlineNotify"), "true".equals(flags[0]),
                "true".equals(flags[1]), "true".equals(flags[2]), -1, old.getId());
            if (attr(se, "nested") != null)
            {
                // The nested workflow is looked up among the company's stored workflows; if it is
                // not there, the read fails with a not-found error.
                GenWflWfdWorkflowDef nested = GenWflWfdWorkflowDefTable.getByName(ctx, ctx.getCompanyId(), attr(se, "nested"));
                if (nested == null)
                {
                    throw notFound(ExportTypeEnum.WORKFLOW_ENUM.db, attr(se, "nested"));
                }
                ((NestedWorkflowStep) s).setNestedWorkflow(nested);
            }
            w.replaceStep(old, s);
        }
        // Next steps are set in a second pass, once every step of the element exists, since an
        // exit may lead to a step that comes later in the document.
        for (int i = 0; i < steps.size(); i++)
        {
            Element se = (Element) steps.get(i);
            List xs = children(se, "Exit");
            for (int x = 0; x < xs.size(); x++)
            {
                ArrayList next = new ArrayList();
                List ns = children((Element) xs.get(x), "Next");
                for (int n = 0; n < ns.size(); n++)
                {
                    next.add(((Element) ns.get(n)).getAttribute("name"));
                }
                w.getStep(se.getAttribute("name")).setNextStepsForExitValue(((Element) xs.get(x)).getAttribute("name"), next, true);
            }
        }
        // toDB gets 2 for an existing workflow and 0 for a new one.
        w.toDB(exists ? 2 : 0);
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        // cleanUpWorkflowById returns a message. The delete counts as failed only if the workflow
        // can still be found afterwards, and then that message becomes the exception.
        String result = ctx.getWorkflowMgr().cleanUpWorkflowById(ctx.getWorkflowMgr().getWorkflowByName(name).getId());
        if (exists(ctx, name))
        {
            throw new AustinException(result);
        }
    }

    // performers, also of collaboration areas

    /** Writes the performers (WorkflowPerformer) as Performer elements: kind and name. */
    static void writePerformers(Element e, List performers)
    {
        // A null performer list writes nothing.
        for (int i = 0; performers != null && i < performers.size(); i++)
        {
            WorkflowPerformer p = (WorkflowPerformer) performers.get(i);
            add(e, "Performer", p.getName(), null).setAttribute("type", p.getType().db);
        }
    }

    /** The company's users and roles the Performer elements name. */
    static ArrayList readPerformers(AustinContext ctx, Element e) throws Exception
    {
        ArrayList performers = new ArrayList();
        List ps = children(e, "Performer");
        for (int i = 0; i < ps.size(); i++)
        {
            Element pe = (Element) ps.get(i);
            WorkflowPerformerTypeEnum type = WorkflowPerformerTypeEnum.getEnumFromDbName(pe.getAttribute("type"));
            String who = pe.getAttribute("name");
            int id = -1;
            // Any performer kind other than user is looked up as a role name.
            if (type == WorkflowPerformerTypeEnum.USER_ENUM)
            {
                GenSecScuUser user = GenSecScuUserTable.getByUsername(ctx, ctx.getCompanyId(), who);
                id = (user == null) ? -1 : user.getUserId();
            }
            else
            {
                GenSecRolRole role = GenSecRolRoleTable.getByRoleName(ctx, who, ctx.getCompanyId());
                id = (role == null) ? -1 : role.getRoleId();
            }
            // An unknown user or role stops the read with a not-found error naming the kind and
            // the name.
            if (id < 0)
            {
                throw notFound(type.db, who);
            }
            performers.add(new WorkflowPerformer(ctx, id, who, type));
        }
        return performers;
    }

    static AustinException notFound(String kind, String name)
    {
        // The message gets the kind and the name as its two arguments.
        return new AustinException(MessageBundle.format(MessageBundle.getText("ENVEXPIMP_ERROR_NOT_FOUND"), new Object[] { kind, name }));
    }
}
