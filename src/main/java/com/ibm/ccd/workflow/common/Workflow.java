/*
 * Loads a workflow definition and its steps from the database, keeps the steps in a map keyed by
 * step name in insertion order, lets callers add, replace and look up steps, and writes everything
 * back. load reads the definition row and then four queries: steps, performers, exit transitions
 * and attribute collections. The last three are joined to their steps through a map from step id.
 * copy builds a detached duplicate for another session. toDB either deletes the workflow or saves
 * it: it assigns step ids, drops stored steps no longer in the map, rewrites each step's rows and
 * evicts the id from WorkflowQueryCacheManager. The static query, update and nextValue helpers
 * turn every SQLException into an AustinException.
 */
package com.ibm.ccd.workflow.common;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import com.ibm.ccd.common.cache.WorkflowQueryCacheManager;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.NestedWorkflowStep;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A workflow (twfl_wfd_workflow_def) and its steps (twfl_wfs_workflow_step with their performers,
 * exit values, attribute collections). Every workflow has the system steps Initial, Success,
 * Failure and Fixit. The workflow manager hands each session its own copy to edit.
 */
public class Workflow implements IWorkflow, ICacheable
{
    /** The characters a step name or an exit value may not hold, written for a script's string. */
    public static final String EXCLUDE_CHARS_FOR_WORKFLOW_STEP_EXIT_NAME_IN_JS = StringUtils.escapeForJS("[]{}:\\\\/\"'#@<>,*|&.");

    /**
     * Order matters: the public constructor creates the system steps in this order, so Initial,
     * Success, Failure and Fixit head the step map of a new workflow.
     */
    private static final WorkflowStepTypeEnum[] DEFAULT_TYPES = { WorkflowStepTypeEnum.INITIAL_ENUM, WorkflowStepTypeEnum.SUCCESS_ENUM,
        WorkflowStepTypeEnum.FAILURE_ENUM, WorkflowStepTypeEnum.FIXIT_ENUM };

    /** The db names of the kinds of the system steps. */
    public static String[] getDefaultStepTypeDBEnumValues()
    {
        // Same length and order as DEFAULT_TYPES, one db name per system kind.
        String[] names = new String[DEFAULT_TYPES.length];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = DEFAULT_TYPES[i].db;
        }
        return names;
    }

    public static boolean isDefaultStepTypeDBEnumValue(String type)
    {
        // If the db name maps to no kind, no entry of DEFAULT_TYPES can match it and the result is
        // false.
        return isDefaultStepTypeEnum(WorkflowStepTypeEnum.getEnumFromDbName(type));
    }

    public static boolean isDefaultStepTypeEnum(WorkflowStepTypeEnum type)
    {
        for (int i = 0; i < DEFAULT_TYPES.length; i++)
        {
            // Identity comparison is enough because enum constants are singletons.
            if (DEFAULT_TYPES[i] == type)
            {
                return true;
            }
        }
        return false;
    }

    private AustinContext ctx;
    /**
     * -1 marks a workflow never stored. toDB then skips deletion and inserts with a fresh id.
     */
    private int id = -1;
    private int companyId;
    private String name;
    /**
     * Starts as "" so a new workflow has an empty description rather than null; getDesc also maps
     * a loaded null to "".
     */
    private String desc = "";
    private String containerType;
    private int objectGroupId;
    /**
     * Read from the stored row and written back unchanged; this class has no setter for it.
     */
    private char guiAvailable = 'F';
    /** Step name to step, in order. */
    private LinkedHashMap steps = new LinkedHashMap();

    /**
     * Leaves every field at its default; load and copy fill them in afterwards.
     */
    private Workflow(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** A new workflow of the company for entries of the container type, with its system steps. */
    public Workflow(AustinContext ctx, String name, String containerType, int objectGroupId)
    {
        this(ctx);
        // The company comes from the session, not from an argument, so a new workflow always
        // belongs to the caller's company.
        this.companyId = ctx.getCompanyId();
        this.name = name;
        this.containerType = containerType;
        this.objectGroupId = objectGroupId;
        for (int i = 0; i < DEFAULT_TYPES.length; i++)
        {
            AbstractStep s = AbstractStep.newStep(DEFAULT_TYPES[i]);
            // Each system step is named by its kind's non-localized string, so the four names are
            // distinct and none replaces another in the map.
            s.setName(DEFAULT_TYPES[i].getNonLocalizedString());
            String[] exits = AbstractStep.getDefaultExitValues(DEFAULT_TYPES[i]);
            for (int j = 0; j < exits.length; j++)
            {
                s.addExitValue(exits[j]);
            }
            put(s);
        }
    }

    /** The session the workflow was read in. */
    public AustinContext getContext()
    {
        return ctx;
    }

    private void put(AbstractStep s)
    {
        // The step's back-reference is set before it is keyed, so every step in the map points to
        // this workflow.
        s.setWorkflow(this);
        steps.put(s.getName(), s);
    }

    // reading

    /** The workflow of the id as stored; null when there is none. */
    static Workflow load(AustinContext ctx, int id) throws AustinException
    {
        // No definition row means no workflow; no step queries are run.
        GenWflWfdWorkflowDef row = GenWflWfdWorkflowDefTable.getById(ctx, id);
        if (row == null)
        {
            return null;
        }
        Workflow w = new Workflow(ctx);
        w.id = id;
        w.companyId = row.getCompanyId();
        w.name = row.getName();
        w.desc = row.getDesc();
        w.containerType = row.getContainerType();
        w.objectGroupId = row.getObjectGroupId();
        w.guiAvailable = row.getGuiAvailable();
        // Step id to step. The performer, exit and attribute queries return step ids, and this map
        // attaches each row to the right step.
        HashMap byId = new HashMap();
        // Columns by index: r[0] id, r[1] name, r[2] desc, r[3] type, r[4] script, r[5]-r[6]
        // notifications, r[7]-r[9] flags, r[10] view, r[11]-r[12] deadline, r[13] nested workflow
        // id.
        ArrayList rows = query(ctx, "SELECT wfs_id, wfs_name, wfs_desc, wfs_type, wfs_script_path, wfs_entry_notifications,"
            + " wfs_deadline_notifications, wfs_add_entries, wfs_recategorize, wfs_reserve_entries, wfs_view_id, wfs_deadline_date,"
            + " wfs_deadline_duration, wfs_nested_wfd_id FROM twfl_wfs_workflow_step WHERE wfs_wfd_id = ? ORDER BY wfs_id",
            new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            AbstractStep s = AbstractStep.newStep(WorkflowStepTypeEnum.getEnumFromDbName((String) r[3]));
            s.setId(toInt(r[0]));
            s.setName((String) r[1]);
            s.setDesc((String) r[2]);
            s.setScriptPath((String) r[4]);
            s.setEntryNotifications((String) r[5]);
            s.setDeadlineNotifications((String) r[6]);
            // Only the exact string "Y" counts as true; "N", null or any other value gives false,
            // matching what yn writes.
            s.setFlags("Y".equals(r[7]), "Y".equals(r[8]), "Y".equals(r[9]));
            s.setViewId(toInt(r[10]));
            // A NULL duration becomes -1. storeStep writes any duration of 0 or less as NULL, so
            // the round trip is stable.
            s.setDeadline(WorkflowDeadline.of((Date) r[11], (r[12] == null) ? -1 : ((Number) r[12]).longValue()));
            // The nested workflow is set only when the type produced a NestedWorkflowStep and the
            // column is not NULL.
            if (s instanceof NestedWorkflowStep && r[13] != null)
            {
                ((NestedWorkflowStep) s).setNestedWorkflow(GenWflWfdWorkflowDefTable.getById(ctx, toInt(r[13])));
            }
            w.put(s);
            byId.put(Integer.valueOf(s.getId()), s);
        }
        // Performers are ordered by type descending, then id, and appended in that order. A
        // performer whose load returns null is dropped.
        rows = query(ctx, "SELECT wsp_wfs_id, wsp_type, wsp_performer_id FROM twfl_wsp_step_performer, twfl_wfs_workflow_step"
            + " WHERE wsp_wfs_id = wfs_id AND wfs_wfd_id = ? ORDER BY wsp_type DESC, wsp_performer_id", new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            AbstractStep s = (AbstractStep) byId.get(Integer.valueOf(toInt(r[0])));
            WorkflowPerformer p = WorkflowPerformer.load(ctx, WorkflowPerformerTypeEnum.getEnumFromDbName((String) r[1]), toInt(r[2]));
            if (p != null)
            {
                s.getPerformers().add(p);
            }
        }
        // A row with a NULL next step only adds the exit value. Several rows for the same exit
        // append their targets one by one to that exit's next-step names.
        rows = query(ctx, "SELECT wse_wfs_id, wse_exit_value, wse_next_wfs_id FROM twfl_wse_step_exit, twfl_wfs_workflow_step"
            + " WHERE wse_wfs_id = wfs_id AND wfs_wfd_id = ? ORDER BY wse_wfs_id, wse_exit_value", new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            AbstractStep s = (AbstractStep) byId.get(Integer.valueOf(toInt(r[0])));
            String exit = (String) r[1];
            s.addExitValue(exit);
            AbstractStep next = (r[2] == null) ? null : (AbstractStep) byId.get(Integer.valueOf(toInt(r[2])));
            if (next != null)
            {
                // The existing list of next-step names for the exit is fetched, extended with the
                // target's name and set back.
                ArrayList names = s.getNextStepsForExitValue(exit);
                names.add(next.getName());
                s.setNextStepsForExitValue(exit, names, true);
            }
        }
        // wsa_kind holds the same kind strings storeStep writes (ENTRY, ALLOCATE, RESERVATION), so
        // each id goes back into its own list.
        rows = query(ctx, "SELECT wsa_wfs_id, wsa_kind, wsa_atg_id FROM twfl_wsa_step_attr_group, twfl_wfs_workflow_step"
            + " WHERE wsa_wfs_id = wfs_id AND wfs_wfd_id = ? ORDER BY wsa_atg_id", new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            AbstractStep s = (AbstractStep) byId.get(Integer.valueOf(toInt(r[0])));
            s.getAttrGroupIds((String) r[1]).add(Integer.valueOf(toInt(r[2])));
        }
        return w;
    }

    /** A copy of the workflow, its steps copied too, for the session. */
    Workflow copy(AustinContext ctx)
    {
        // Scalar fields are copied as is. Keeping the same id means saving the copy in a mode
        // other than 0 updates the same stored workflow.
        Workflow w = new Workflow(ctx);
        w.id = id;
        w.companyId = companyId;
        w.name = name;
        w.desc = desc;
        w.containerType = containerType;
        w.objectGroupId = objectGroupId;
        w.guiAvailable = guiAvailable;
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            // make binds the new step to this source workflow; w.put below rebinds it to the copy.
            AbstractStep c = copyStep(s);
            // copyStep passes no exit values to make, so the copy gets none from it;
            // copyTransitions is then called with the original step.
            c.copyTransitions(s);
            w.put(c);
        }
        return w;
    }

    /** A copy of the step for this workflow, its performers in this workflow's session. */
    private AbstractStep copyStep(AbstractStep s)
    {
        ArrayList performers = new ArrayList();
        for (int i = 0; i < s.getPerformers().size(); i++)
        {
            WorkflowPerformer p = (WorkflowPerformer) s.getPerformers().get(i);
            // Each performer is rebuilt from its id, name and type with this object's context, so
            // the copy holds its own performer objects.
            performers.add(new WorkflowPerformer(ctx, p.getId(), p.getName(), p.getType()));
        }
        AbstractStep c = make(s.getName(), s.getDesc(), s.getStepType(), performers, null, s.getDeadline(), s.getAttrGroupIds(AbstractStep.ENTRY),
            s.getAttrGroupIds(AbstractStep.ALLOCATE), s.getAttrGroupIds(AbstractStep.RESERVATION), s.getScriptPath(), s.getEntryNotifications(),
            s.getDeadlineNotifications(), s.getAddEntriesFlag(), s.getRecategorizeFlag(), s.getReserveEntriesFlag(), s.getViewId(), s.getId());
        // New maps are made so adding or removing keys on the copy's views or location
        // availabilities leaves the original's maps unchanged. The values inside are shared.
        c.setViews(new HashMap(s.getViews()));
        c.setLocationHierachyAvailabilities(new java.util.HashMap(s.getLocationHierarchyAvailabilities()));
        if (s instanceof NestedWorkflowStep)
        {
            ((NestedWorkflowStep) c).setNestedWorkflow(((NestedWorkflowStep) s).getNestedWorkflowDb());
        }
        return c;
    }

    // the workflow

    public int getId()
    {
        return id;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDesc()
    {
        // A null description, for example from a loaded row, reads as "".
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getContainerType()
    {
        return containerType;
    }

    public void setContainerType(String containerType)
    {
        this.containerType = containerType;
    }

    public int getObjectGroupId()
    {
        return objectGroupId;
    }

    public void setObjectGroupId(int objectGroupId)
    {
        this.objectGroupId = objectGroupId;
    }

    public IWorkflowStep getStep(String stepName)
    {
        // Exact name lookup in the map; returns null when no step has that name.
        return (IWorkflowStep) steps.get(stepName);
    }

    public IWorkflowStep getStepById(int stepId)
    {
        // Linear scan in map order. Steps added by addStep carry id -1 until toDB runs, so asking
        // for -1 returns the first unsaved step.
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            if (s.getId() == stepId)
            {
                return s;
            }
        }
        return null;
    }

    /** The workflow's step of the kind (the first); null when it has none. */
    public AbstractStep getStepOfType(WorkflowStepTypeEnum type)
    {
        // Map order decides which step is returned when several share a kind.
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            if (s.getStepType() == type)
            {
                return s;
            }
        }
        return null;
    }

    public Collection getOuterSteps()
    {
        // A new list of the current steps. Changing the list does not change the workflow, but the
        // steps in it are the live objects.
        return new ArrayList(steps.values());
    }

    public ArrayList getUnionOfAllNodes() throws AustinException
    {
        ArrayList groups = new ArrayList();
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            // The same list is passed for all three kinds of group, so the groups from every
            // step's views gather into one list.
            s.getArrayListsOfAttrGroupsFromStepViews(groups, groups, groups);
        }
        ArrayList nodes = new ArrayList();
        for (int i = 0; i < groups.size(); i++)
        {
            // One query per collected group id. Each row gives a spec and a node within it.
            ArrayList rows = query(ctx, "SELECT agn_spec_id, agn_node_id FROM tctg_agn_attr_group_node WHERE agn_group_id = ? ORDER BY agn_node_id",
                new Object[] { groups.get(i) });
            for (int j = 0; j < rows.size(); j++)
            {
                Object[] r = (Object[]) rows.get(j);
                // A spec the catalog manager cannot find yields no node, and the row is skipped.
                ISpec spec = ctx.getCatalogMgr().getSpecById(toInt(r[0]));
                INode node = (spec == null) ? null : spec.getINode(toInt(r[1]));
                // contains keeps the list free of repeated nodes at a linear cost per check. Nodes
                // keep the order of first appearance: by group, then by node id.
                if (node != null && !nodes.contains(node))
                {
                    nodes.add(node);
                }
            }
        }
        return nodes;
    }

    public String getDefaultScriptForStep()
    {
        // Text offered as the starting script of a new step. It names the bindings a step script
        // sees.
        return "// The script of a workflow step runs as entries enter the step, with the bindings\n"
            + "// entries (the entries that enter), step (the step), colArea (the collaboration area),\n"
            + "// exitValue (null: an automated step leaves with DONE; set it to leave with another).\n";
    }

    // steps

    private AbstractStep make(String stepName, String stepDesc, WorkflowStepTypeEnum type, ArrayList performers, Set exitValues,
        WorkflowDeadline deadline, ArrayList entryNodeIds, ArrayList allocateNodeIds, ArrayList reservationNodeIds, String scriptPath,
        String entryNotifications, String deadlineNotifications, boolean addEntries, boolean recategorize, boolean reserveEntries, int viewId,
        int stepId)
    {
        // Builds a step bound to this workflow but does not put it in the map; addStep and the
        // session copy decide what happens to it.
        AbstractStep s = AbstractStep.newStep(type);
        s.setWorkflow(this);
        s.setId(stepId);
        s.setName(stepName);
        s.setDesc(stepDesc);
        // Performers are kept only for kinds that allow them; for other kinds the argument is
        // ignored.
        if (AbstractStep.allows(AbstractStep.getStepCanHavePerformers(), type))
        {
            s.setPerformers(performers);
        }
        // A null set means no exit values at all, not even the defaults; copyStep relies on this
        // so copyTransitions can supply them.
        if (exitValues != null)
        {
            String[] defaults = AbstractStep.getDefaultExitValues(type);
            boolean own = AbstractStep.allows(AbstractStep.getStepCanAddNewExitValues(), type);
            boolean keepDefaults = !AbstractStep.allows(AbstractStep.getStepCanDeleteDefaultExitValues(), type);
            // Defaults are added when the kind may not delete them, or when the caller gave an
            // empty set. Example: a kind that may delete defaults, given {"A"}, gets no defaults,
            // only "A" if it passes the checks below.
            for (int i = 0; i < defaults.length && (keepDefaults || exitValues.isEmpty()); i++)
            {
                s.addExitValue(defaults[i]);
            }
            for (Iterator i = exitValues.iterator(); i.hasNext();)
            {
                String exit = ((String) i.next()).trim();
                // Each value is trimmed. Blank values and the timeout exit value are skipped. For
                // a kind that cannot add new exit values, only values among its defaults are
                // accepted.
                if (exit.length() > 0 && !exit.equals(WorkflowStepExitValueEnum.TIMEOUT_ENUM.db) && (own || java.util.Arrays.asList(defaults).contains(exit)))
                {
                    s.addExitValue(exit);
                }
            }
        }
        s.setDeadline(deadline);
        s.setAttrGroupIds(AbstractStep.ENTRY, entryNodeIds);
        s.setAttrGroupIds(AbstractStep.ALLOCATE, allocateNodeIds);
        s.setAttrGroupIds(AbstractStep.RESERVATION, reservationNodeIds);
        s.setScriptPath(scriptPath);
        s.setEntryNotifications(entryNotifications);
        s.setDeadlineNotifications(deadlineNotifications);
        s.setFlags(addEntries, recategorize, reserveEntries);
        s.setViewId(viewId);
        return s;
    }

    /**
     * Returns a step with the caller's id that is not yet part of the map. A caller can put it in
     * place of an existing step through replaceStep.
     */
    public IWorkflowStep createStep(String stepName, String stepDesc, WorkflowStepTypeEnum type, ArrayList performers, Set exitValues,
        WorkflowDeadline deadline, ArrayList entryNodeIds, ArrayList allocateNodeIds, ArrayList reservationNodeIds, String scriptPath,
        String entryNotifications, String deadlineNotifications, boolean addEntries, boolean recategorize, boolean reserveEntries, int viewId,
        int stepId)
    {
        return make(stepName, stepDesc, type, performers, exitValues, deadline, entryNodeIds, allocateNodeIds, reservationNodeIds, scriptPath,
            entryNotifications, deadlineNotifications, addEntries, recategorize, reserveEntries, viewId, stepId);
    }

    public IWorkflowStep addStep(String stepName, String stepDesc, WorkflowStepTypeEnum type, ArrayList performers, Set exitValues,
        WorkflowDeadline deadline, ArrayList entryNodeIds, ArrayList allocateNodeIds, ArrayList reservationNodeIds, String scriptPath,
        String entryNotifications, String deadlineNotifications, boolean addEntries, boolean recategorize, boolean reserveEntries, int viewId)
    {
        // Id -1 marks the step as new so toDB gives it a sequence value. A step whose name is
        // already taken replaces the old step at its position.
        AbstractStep s = make(stepName, stepDesc, type, performers, exitValues, deadline, entryNodeIds, allocateNodeIds, reservationNodeIds,
            scriptPath, entryNotifications, deadlineNotifications, addEntries, recategorize, reserveEntries, viewId, -1);
        put(s);
        return s;
    }

    public void replaceStep(IWorkflowStep oldStep, IWorkflowStep newStep)
    {
        // The map is rebuilt so the new step takes the old one's position while being keyed by its
        // own, possibly different, name.
        LinkedHashMap replaced = new LinkedHashMap();
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            // Matched by identity, not name; if oldStep is not in the map, nothing is swapped but
            // the renaming below still runs.
            AbstractStep put = (s == oldStep) ? (AbstractStep) newStep : s;
            put.setWorkflow(this);
            replaced.put(put.getName(), put);
            // Every step, the new one included, has its transitions to the old name renamed to the
            // new name, so no transition points at a name that has left the map.
            put.renameNextStep(oldStep.getName(), newStep.getName());
        }
        steps = replaced;
    }

    // storing

    /** The company's workflows that run this one in a nested workflow step. */
    public ArrayList getNestingWorkflowNames() throws AustinException
    {
        // The condition wfd_id <> ? leaves out this workflow nesting itself. DISTINCT gives each
        // nesting workflow's name once, sorted.
        ArrayList rows = query(ctx, "SELECT DISTINCT wfd_name FROM twfl_wfd_workflow_def, twfl_wfs_workflow_step WHERE wfs_wfd_id = wfd_id"
            + " AND wfs_nested_wfd_id = ? AND wfd_id <> ? ORDER BY wfd_name", new Object[] { Integer.valueOf(id), Integer.valueOf(id) });
        ArrayList names = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            names.add(((Object[]) rows.get(i))[0]);
        }
        return names;
    }

    public int toDB(int mode) throws AustinException
    {
        // Mode 1 deletes. The step child rows and step rows go first, then the definition row,
        // then the cache entry. A workflow never stored returns 0 and touches nothing.
        if (mode == 1)
        {
            if (id == -1)
            {
                return 0;
            }
            deleteStepRows("wfs_wfd_id = ?", new Object[] { Integer.valueOf(id) });
            GenWflWfdWorkflowDefTable.delete(ctx, id);
            WorkflowQueryCacheManager.getInstance().remove(Integer.valueOf(id));
            return 1;
        }
        // Validation runs before any write, so a missing or taken name leaves the database
        // unchanged.
        if (name == null || name.trim().length() == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_NO_NAME")));
        }
        // Names are unique per company. A row found with this workflow's own id is the workflow
        // itself and does not count.
        GenWflWfdWorkflowDef same = GenWflWfdWorkflowDefTable.getByName(ctx, companyId, name);
        if (same != null && same.getId() != id)
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_NAME_TAKEN"), new Object[] { name }));
        }
        // Mode 0 always stores under a new id, with new ids for every step, leaving any rows under
        // the previous id in place. Otherwise a new id is drawn only for a workflow never stored.
        boolean fresh = (mode == 0 || id == -1);
        if (fresh)
        {
            id = GenWflWfdWorkflowDefTable.nextId(ctx);
        }
        GenWflWfdWorkflowDefTable.save(ctx, new GenWflWfdWorkflowDef(id, companyId, name, desc, containerType, objectGroupId, guiAvailable));
        // Starts with -1 so the NOT IN list is never empty. Example: steps 12 and 15 give "-1, 12,
        // 15".
        StringBuffer kept = new StringBuffer("-1");
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            // Steps added since the last save (id 0 or below) get sequence values; on a fresh save
            // every step does.
            if (fresh || s.getId() <= 0)
            {
                s.setId(nextValue(ctx, "wfs_seq"));
            }
            kept.append(", ").append(s.getId());
        }
        // Stored steps of this workflow that are no longer in the map are removed along with their
        // child rows.
        deleteStepRows("wfs_wfd_id = ? AND wfs_id NOT IN (" + kept + ")", new Object[] { Integer.valueOf(id) });
        // Every id was assigned in the loop above before any step is stored, so storeStep can
        // write final ids for next-step targets.
        for (Iterator i = steps.values().iterator(); i.hasNext();)
        {
            storeStep((AbstractStep) i.next());
        }
        // The cached entry for this id is removed only after all writes, so the next read sees the
        // new rows.
        WorkflowQueryCacheManager.getInstance().remove(Integer.valueOf(id));
        return 1;
    }

    /** Deletes the rows of the steps the condition selects, and of their performers, exit values and attribute collections. */
    private void deleteStepRows(String where, Object[] params) throws AustinException
    {
        // Child rows are deleted through this subquery before the step rows. Deleting the steps
        // first would leave the subquery selecting nothing. The same params serve every statement,
        // so where must use the same placeholders each time.
        String steps = "SELECT wfs_id FROM twfl_wfs_workflow_step WHERE " + where;
        update(ctx, "DELETE FROM twfl_wsp_step_performer WHERE wsp_wfs_id IN (" + steps + ")", params);
        update(ctx, "DELETE FROM twfl_wse_step_exit WHERE wse_wfs_id IN (" + steps + ")", params);
        update(ctx, "DELETE FROM twfl_wsa_step_attr_group WHERE wsa_wfs_id IN (" + steps + ")", params);
        update(ctx, "DELETE FROM twfl_wfs_workflow_step WHERE " + where, params);
    }

    private void storeStep(AbstractStep s) throws AustinException
    {
        Integer sid = Integer.valueOf(s.getId());
        // Each step is fully rewritten: its old rows and child rows go, then everything is
        // inserted again.
        deleteStepRows("wfs_id = ?", new Object[] { sid });
        WorkflowDeadline d = s.getDeadline();
        // -1 means no nested workflow and is stored as NULL.
        int nested = (s instanceof NestedWorkflowStep) ? ((NestedWorkflowStep) s).getNestedWorkflowId() : -1;
        update(ctx, "INSERT INTO twfl_wfs_workflow_step (wfs_id, wfs_wfd_id, wfs_name, wfs_desc, wfs_type, wfs_script_path,"
            + " wfs_entry_notifications, wfs_deadline_notifications, wfs_add_entries, wfs_recategorize, wfs_reserve_entries, wfs_view_id,"
            + " wfs_deadline_date, wfs_deadline_duration, wfs_nested_wfd_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
                sid, Integer.valueOf(id), s.getName(), s.getDesc(), s.getStepType().db, s.getScriptPath(), s.getEntryNotifications(),
                s.getDeadlineNotifications(), yn(s.getAddEntriesFlag()), yn(s.getRecategorizeFlag()), yn(s.getReserveEntriesFlag()),
                Integer.valueOf(s.getViewId()), (d == null || d.getDate() == null) ? null : new Timestamp(d.getDate().getTime()),
                (d == null || d.getDuration() <= 0) ? null : Long.valueOf(d.getDuration()), (nested == -1) ? null : Integer.valueOf(nested) });
        for (int i = 0; i < s.getPerformers().size(); i++)
        {
            WorkflowPerformer p = (WorkflowPerformer) s.getPerformers().get(i);
            update(ctx, "INSERT INTO twfl_wsp_step_performer (wsp_wfs_id, wsp_type, wsp_performer_id) VALUES (?, ?, ?)",
                new Object[] { sid, p.getType().db, Integer.valueOf(p.getId()) });
        }
        for (Iterator i = s.getExitValues().iterator(); i.hasNext();)
        {
            String exit = (String) i.next();
            ArrayList next = s.getNextStepsForExitValue(exit);
            // Counts the targets actually written for this exit value.
            int stored = 0;
            for (int j = 0; j < next.size(); j++)
            {
                // Targets are looked up by name. A name not in the map, for instance a deleted
                // step, writes no row.
                AbstractStep n = (AbstractStep) steps.get(next.get(j));
                if (n != null)
                {
                    update(ctx, "INSERT INTO twfl_wse_step_exit (wse_wfs_id, wse_exit_value, wse_next_wfs_id) VALUES (?, ?, ?)",
                        new Object[] { sid, exit, Integer.valueOf(n.getId()) });
                    stored++;
                }
            }
            // An exit with no resolvable target is still stored with a NULL next step so the exit
            // value survives a reload. Example: an exit whose only target "X" was removed gives
            // one NULL row.
            if (stored == 0)
            {
                update(ctx, "INSERT INTO twfl_wse_step_exit (wse_wfs_id, wse_exit_value, wse_next_wfs_id) VALUES (?, ?, NULL)",
                    new Object[] { sid, exit });
            }
        }
        // These strings go into wsa_kind and are what load passes back to getAttrGroupIds.
        String[] kinds = { AbstractStep.ENTRY, AbstractStep.ALLOCATE, AbstractStep.RESERVATION };
        for (int k = 0; k < kinds.length; k++)
        {
            ArrayList ids = s.getAttrGroupIds(kinds[k]);
            for (int j = 0; j < ids.size(); j++)
            {
                update(ctx, "INSERT INTO twfl_wsa_step_attr_group (wsa_wfs_id, wsa_kind, wsa_atg_id) VALUES (?, ?, ?)",
                    new Object[] { sid, kinds[k], ids.get(j) });
            }
        }
    }

    private static String yn(boolean b)
    {
        // Matches load, which treats only "Y" as true.
        return b ? "Y" : "N";
    }

    public String toString()
    {
        return name;
    }

    // database

    static ArrayList query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            // Each returned element is a row as Object[], columns in select order, as the casts
            // elsewhere expect.
            return ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            // The SQL message and the cause are both kept.
            throw new AustinException(e.getMessage(), e);
        }
    }

    static int update(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    static int nextValue(AustinContext ctx, String sequence) throws AustinException
    {
        try
        {
            // Step ids come from the sequence named by the caller, "wfs_seq" in toDB.
            return ctx.getDBContext().nextValue(sequence);
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    static int toInt(Object o)
    {
        // A NULL column becomes -1, the same value this class uses for "no id". Any non-null value
        // must be a Number.
        return (o == null) ? -1 : ((Number) o).intValue();
    }
}
