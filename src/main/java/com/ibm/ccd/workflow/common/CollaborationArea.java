/*
 * Keeps one collaboration area's settings and moves its entries through the steps of its workflow.
 * Each place an entry waits is one row of twfl_cae_col_area_entry, keyed by area, entry and step
 * path. A step path joins step ids with "/", one id per level of nested workflow, so "3/17" is
 * step 17 of the workflow nested in step 3. The public moves (checkOutEntry, addEntryToStep,
 * moveEntriesToNextStep, refresh) reset the hop counter, delete the row being left, and hand the
 * entry to go and enter. enter runs the step's script and notices, then sends the entry on,
 * descends into a nested workflow, checks it in or drops it, or stores a waiting row. hops and
 * checkedInId are instance state shared across these recursive calls; toDB(1) deletes the area and
 * other modes save it.
 */
package com.ibm.ccd.workflow.common;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.common.util.interfaces.IAttributes;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.NestedWorkflowStep;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A collaboration area (twfl_coa_collaboration_area) and its entries (twfl_cae_col_area_entry).
 * An area of a catalog works on copies of the catalog's items, kept in a catalog of its own (of
 * type COLLABORATION_AREA): an item checked out is copied there, and its values go back to the
 * source as it reaches the success step. An area of a hierarchy works on the hierarchy's
 * categories themselves.
 *
 * What a step does with an entry that enters it follows from its kind: the initial step and the
 * automated kinds send it on at once (an automated step with the exit value its script gives,
 * DONE otherwise; interim checkin writes the values to the source, interim checkout reads them
 * again), a merge step waits until the entry waits nowhere else, a nested workflow step takes it
 * through the nested workflow, success checks it in (to the fixit step when the source refuses
 * its values), failure drops it; in the other steps it waits for a user who performs the step or
 * administers the area. An AND approval step moves an entry on APPROVED once every performer
 * approved it. Each step's script runs as entries enter it, and its entry notices are sent.
 */
public class CollaborationArea implements ICollaborationArea
{
    /** The catalog type of an area's own catalog. */
    public static final String CATALOG_TYPE = "COLLABORATION_AREA";

    /** How many steps an entry may pass without waiting in one (a loop of automated steps ends there). */
    private static final int MAX_HOPS = 100;

    private final AustinContext ctx;
    private int id = -1;
    private String name = "";
    private String desc = "";
    private int workflowId = -1;
    private String containerType;
    private int srcContainerId = -1;
    private int containerId = -1;
    private int objectGroupId = -1;
    private boolean deleteOnExit;
    private boolean addEntries;
    /**
     * The area's deadline, used by enter for a step that has no deadline of its own, when that
     * step's kind may have one.
     */
    private WorkflowDeadline deadline;
    /**
     * The performers who administer the area, in the order load reads them: by performer type
     * descending, then by performer id.
     */
    private ArrayList admins = new ArrayList();
    /**
     * Steps entered since the current public move began. Each public move sets it to 0 before the
     * first enter, and each enter adds one, so a chain of more than MAX_HOPS steps throws instead
     * of recursing on.
     */
    private int hops;
    /** The source entry id the entry has after checkIn wrote it to the source. */
    private int checkedInId = -1;
    /** Why checkOutEntry last answered CHECKOUT_FAILED. */
    private String checkOutFailure;

    /**
     * Package-private; the -1 ids and empty name mark an area that was never saved, which toDB
     * treats as new.
     */
    CollaborationArea(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Builds an area from its table row, then reads its administrators from
     * twfl_cad_col_area_admin.
     */
    static CollaborationArea load(AustinContext ctx, GenWflCoaCollaborationArea row) throws AustinException
    {
        CollaborationArea a = new CollaborationArea(ctx);
        a.id = row.getId();
        a.name = row.getName();
        a.desc = row.getDesc();
        a.workflowId = row.getWorkflowId();
        a.containerType = row.getContainerType();
        a.srcContainerId = row.getSrcContainerId();
        a.containerId = row.getContainerId();
        a.objectGroupId = row.getObjectGroupId();
        a.deleteOnExit = row.getDeleteOnExit();
        a.addEntries = row.getAddEntries();
        // Built from the stored date and duration; toDB writes a null date and a duration of -1
        // back when the deadline is null.
        a.deadline = WorkflowDeadline.of(row.getDeadlineDate(), row.getDeadlineDuration());
        ArrayList rows = Workflow.query(ctx, "SELECT cad_type, cad_performer_id FROM twfl_cad_col_area_admin WHERE cad_coa_id = ?"
            + " ORDER BY cad_type DESC, cad_performer_id", new Object[] { Integer.valueOf(a.id) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            WorkflowPerformer p = WorkflowPerformer.load(ctx, WorkflowPerformerTypeEnum.getEnumFromDbName((String) r[0]), Workflow.toInt(r[1]));
            // A performer that WorkflowPerformer.load cannot resolve is left out of the list
            // rather than failing the load.
            if (p != null)
            {
                a.admins.add(p);
            }
        }
        return a;
    }

    // finding areas

    /** The name of the company's area of the id; "" when there is none. */
    public static String getNameFromId(AustinContext ctx, int id) throws AustinException
    {
        GenWflCoaCollaborationArea row = GenWflCoaCollaborationAreaTable.getById(ctx, id);
        // An id of another company's area gives "", just as an id with no row does.
        return (row == null || row.getCompanyId() != ctx.getCompanyId()) ? "" : row.getName();
    }

    /** The areas whose source is the catalog or hierarchy. */
    public static ICollaborationArea[] getBySrcContainer(AustinContext ctx, IContainer container) throws AustinException
    {
        GenWflCoaCollaborationArea[] rows = GenWflCoaCollaborationAreaTable.getBySrcContainer(ctx, container.getContainerType().db, container.getId());
        ICollaborationArea[] result = new ICollaborationArea[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            // Each area is taken from the workflow manager by id rather than built from the row,
            // so callers get the same objects the manager hands out elsewhere.
            result[i] = ctx.getWorkflowMgr().getCollaborationAreaById(rows[i].getId());
        }
        return result;
    }

    /** The names of the areas of the catalog or hierarchy that the user may check its entries out into. */
    public static List getNamesBySrcContainerForUser(AustinContext ctx, IContainer container) throws AustinException
    {
        ICollaborationArea[] areas = getBySrcContainer(ctx, container);
        ArrayList names = new ArrayList();
        for (int i = 0; i < areas.length; i++)
        {
            // mayAct(null) is true for system and area administrators, and for anyone who performs
            // at least one step of the area's workflow, nested steps included.
            if (((CollaborationArea) areas[i]).mayAct(null))
            {
                names.add(areas[i].getName());
            }
        }
        return names;
    }

    /** The names of the company's areas the user may list (the left pane offers an explorer of each). */
    public static ArrayList getNamesForUser(AustinContext ctx) throws AustinException
    {
        GenWflCoaCollaborationArea[] rows = GenWflCoaCollaborationAreaTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList names = new ArrayList();
        try
        {
            for (int i = 0; i < rows.length; i++)
            {
                // A name is listed when the user may list catalogs in the area's object group; an
                // SQLException from the check becomes an AustinException.
                if (ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.Catalog__list, rows[i].getObjectGroupId()))
                {
                    names.add(rows[i].getName());
                }
            }
        }
        catch (java.sql.SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
        return names;
    }

    /**
     * The area whose entries the container holds (its own catalog; for a hierarchy, the first area
     * that works on it); null when the container is no area's.
     */
    public static ICollaborationArea getByContainer(AustinContext ctx, IContainer container) throws AustinException
    {
        GenWflCoaCollaborationArea[] rows = GenWflCoaCollaborationAreaTable.getByContainer(ctx, container.getContainerType().db, container.getId());
        // Only the first matching row is used, so when several hierarchy areas share one
        // hierarchy, the one the table returns first answers.
        return (rows.length == 0) ? null : ctx.getWorkflowMgr().getCollaborationAreaById(rows[0].getId());
    }

    /** True when the entry of the source catalog or hierarchy is checked out into an area. */
    public static boolean isCheckedOut(AustinContext ctx, String containerType, int srcContainerId, int srcEntryId) throws AustinException
    {
        // The join covers every area with that container type and source, so an entry checked out
        // into any of them counts.
        return !Workflow.query(ctx, "SELECT 1 FROM twfl_cae_col_area_entry, twfl_coa_collaboration_area WHERE cae_coa_id = coa_id"
            + " AND coa_container_type = ? AND coa_src_container_id = ? AND cae_src_entry_id = ?",
            new Object[] { containerType, Integer.valueOf(srcContainerId), Integer.valueOf(srcEntryId) }).isEmpty();
    }

    /**
     * Where the entry of the source is checked out: spec node id (as text) to the ids (as text) of
     * the areas that edit it in the steps the entry waits in; "-3" (the entry as a whole) to the
     * areas whose steps edit no particular attributes.
     */
    public static IAttributes getColAreaInfo(AustinContext ctx, String containerType, int srcContainerId, int srcEntryId) throws AustinException
    {
        Attributes info = new Attributes();
        // One row per step the entry waits in, in any area of that source, ordered by area id.
        ArrayList rows = Workflow.query(ctx, "SELECT cae_coa_id, cae_step_id FROM twfl_cae_col_area_entry, twfl_coa_collaboration_area"
            + " WHERE cae_coa_id = coa_id AND coa_container_type = ? AND coa_src_container_id = ? AND cae_src_entry_id = ? ORDER BY cae_coa_id",
            new Object[] { containerType, Integer.valueOf(srcContainerId), Integer.valueOf(srcEntryId) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            String area = String.valueOf(Workflow.toInt(r[0]));
            // The spec nodes of the attribute groups tied to the step, found through the step's
            // own id (cae_step_id) rather than its path.
            ArrayList nodes = Workflow.query(ctx, "SELECT DISTINCT agn_node_id FROM tctg_agn_attr_group_node, twfl_wsa_step_attr_group"
                + " WHERE agn_group_id = wsa_atg_id AND wsa_wfs_id = ? ORDER BY agn_node_id", new Object[] { r[1] });
            if (nodes.isEmpty())
            {
                // A step tied to no attribute group edits the entry as a whole. For example, an
                // entry waiting in step 12 of area 7 (groups cover nodes 40 and 41) and in a step
                // of area 9 with no groups gives {"40": ["7"], "41": ["7"], "-3": ["9"]}.
                add(info, "-3", area);
            }
            for (int j = 0; j < nodes.size(); j++)
            {
                add(info, String.valueOf(Workflow.toInt(((Object[]) nodes.get(j))[0])), area);
            }
        }
        return info;
    }

    private static void add(Attributes info, String name, String value)
    {
        // Skips a value already listed, so an area appears once under a key even when the entry
        // waits in several of its steps that share that node.
        if (!info.getValues(name).contains(value))
        {
            info.addToValues(name, value);
        }
    }

    // the area

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // Stored trimmed, and null becomes "", so check can reject a name made only of blanks.
        this.name = (name == null) ? "" : name.trim();
    }

    public String getDesc()
    {
        // Gives "" for a null description; setDesc stores what it gets, null included.
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public IWorkflow getWorkflow() throws AustinException
    {
        return ctx.getWorkflowMgr().getWorkflowById(workflowId);
    }

    public void setWorkflow(IWorkflow workflow)
    {
        // The container type follows the workflow's. Clearing the workflow keeps the type already
        // set.
        workflowId = (workflow == null) ? -1 : workflow.getId();
        if (workflow != null)
        {
            containerType = workflow.getContainerType();
        }
    }

    public IContainer getSrcContainer() throws AustinException
    {
        return container(srcContainerId);
    }

    public void setSrcContainer(IContainer container)
    {
        srcContainerId = (container == null) ? -1 : container.getId();
        // The container's type is taken only when no workflow has set one yet.
        if (container != null && containerType == null)
        {
            containerType = container.getContainerType().db;
        }
    }

    public IContainer getContainer() throws AustinException
    {
        return container(containerId);
    }

    private boolean isCatalogArea()
    {
        // Any container type other than a catalog's is handled as a hierarchy by container,
        // checkOutEntry, checkIn and the rest.
        return ContainerTypeEnum.CATALOG_ENUM.db.equals(containerType);
    }

    private IContainer container(int containerId) throws AustinException
    {
        // -1 (no source, or an area not yet saved) gives null; otherwise the id is looked up as a
        // catalog or a category tree, by the area's kind.
        if (containerId == -1)
        {
            return null;
        }
        return isCatalogArea() ? (IContainer) ctx.getCatalogMgr().getCatalogById(containerId)
            : (IContainer) ctx.getCatalogMgr().getCategoryTreeById(containerId);
    }

    public int getObjectGroupId()
    {
        return objectGroupId;
    }

    public void setObjectGroupId(int objectGroupId)
    {
        this.objectGroupId = objectGroupId;
    }

    public ArrayList getAdminPerformers()
    {
        // A copy, so changing the returned list does not change the administrators.
        return new ArrayList(admins);
    }

    /**
     * Replaces the administrators of one performer type only and keeps those of other types. Null
     * entries, performers of another type and ones already kept are skipped. For example, admins
     * [user 5, role 2] with type USER and [user 8, role 3] become [role 2, user 8].
     */
    public void setAdminPerformers(ArrayList performers, WorkflowPerformerTypeEnum type)
    {
        ArrayList kept = new ArrayList();
        for (int i = 0; i < admins.size(); i++)
        {
            if (((WorkflowPerformer) admins.get(i)).getType() != type)
            {
                kept.add(admins.get(i));
            }
        }
        for (int i = 0; performers != null && i < performers.size(); i++)
        {
            WorkflowPerformer p = (WorkflowPerformer) performers.get(i);
            if (p != null && p.getType() == type && !kept.contains(p))
            {
                kept.add(p);
            }
        }
        admins = kept;
    }

    public boolean isUserAdmin(String username) throws AustinException
    {
        GenSecScuUser user;
        try
        {
            // An SQLException from the lookup becomes an AustinException. A username the company
            // does not have gives false through the null check of the loop.
            user = com.ibm.ccd.common.gendb.GenSecScuUserTable.getByUsername(ctx, ctx.getCompanyId(), username);
        }
        catch (java.sql.SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
        for (int i = 0; user != null && i < admins.size(); i++)
        {
            // Each administrator is asked whether it includes the user's id, so a performer of any
            // type can make the user an administrator.
            if (((WorkflowPerformer) admins.get(i)).includes(user.getUserId()))
            {
                return true;
            }
        }
        return false;
    }

    /** True when the user may move entries in the step (null: in some step): an administrator, or one who performs it. */
    boolean mayAct(IWorkflowStep step) throws AustinException
    {
        // System and area administrators may act in every step, whatever its performers.
        if (ctx.getSecurityContext().isAdmin() || isUserAdmin(ctx.getSecurityContext().getUsername()))
        {
            return true;
        }
        if (step != null)
        {
            return step.isPerformer(ctx, ctx.getSecurityContext().getUserId());
        }
        // With no step given, performing any one step of the list is enough.
        ArrayList steps = getStepsAtPath();
        for (int i = 0; i < steps.size(); i++)
        {
            if (((IStepAtPath) steps.get(i)).getStep().isPerformer(ctx, ctx.getSecurityContext().getUserId()))
            {
                return true;
            }
        }
        return false;
    }

    /** True when the user may work in the step: he performs it or administers the area. */
    public boolean isAccessible(IStepAtPath step) throws AustinException
    {
        return mayAct(step.getStep());
    }

    public WorkflowDeadline getDeadline()
    {
        return deadline;
    }

    public void setDeadline(WorkflowDeadline deadline)
    {
        this.deadline = deadline;
    }

    public boolean getDeleteOnExitFlag()
    {
        return deleteOnExit;
    }

    public void setDeleteOnExitFlag(boolean flag)
    {
        deleteOnExit = flag;
    }

    public boolean getAddEntriesAllowedFlag()
    {
        return addEntries;
    }

    public void setAddEntriesAllowedFlag(boolean flag)
    {
        addEntries = flag;
    }

    // steps

    public ArrayList getStepsAtPath() throws AustinException
    {
        // An empty list when the area has no workflow.
        ArrayList result = new ArrayList();
        IWorkflow w = getWorkflow();
        if (w != null)
        {
            addSteps(result, w, "", "", 0);
        }
        return result;
    }

    /**
     * Lists steps depth first: each outer step is followed by the steps of its nested workflow,
     * with id path "3/17" and name path built alike. Recursion stops below depth 5, so at most six
     * levels are listed, and a workflow that nests itself cannot recurse without end.
     */
    private void addSteps(ArrayList result, IWorkflow w, String idPrefix, String namePrefix, int depth) throws AustinException
    {
        for (Iterator i = w.getOuterSteps().iterator(); i.hasNext();)
        {
            AbstractStep s = (AbstractStep) i.next();
            StepAtPath at = new StepAtPath(idPrefix + s.getId(), namePrefix + s.getName(), s);
            result.add(at);
            IWorkflow nested = nestedWorkflow(s);
            if (nested != null && depth < 5)
            {
                addSteps(result, nested, at.getIdPath() + "/", at.getPath() + "/", depth + 1);
            }
        }
    }

    private IWorkflow nestedWorkflow(IWorkflowStep s) throws AustinException
    {
        // Only a nested workflow step with a nested workflow id set has a nested workflow; any
        // other step gives null.
        return (s instanceof NestedWorkflowStep && ((NestedWorkflowStep) s).getNestedWorkflowId() != -1)
            ? ctx.getWorkflowMgr().getWorkflowById(((NestedWorkflowStep) s).getNestedWorkflowId()) : null;
    }

    public IStepAtPath getStepAtPath(String stepIdPath) throws AustinException
    {
        IWorkflow w = getWorkflow();
        // Each part of the path must be a numeric step id; null gives no parts and so null.
        String[] ids = (stepIdPath == null) ? new String[0] : stepIdPath.split("/");
        StringBuffer names = new StringBuffer();
        IWorkflowStep step = null;
        for (int i = 0; w != null && i < ids.length; i++)
        {
            // The first id is looked up in the area's workflow, and each later one in the workflow
            // nested in the step before it.
            step = w.getStepById(Integer.parseInt(ids[i].trim()));
            if (step == null)
            {
                // An id unknown to its workflow makes the whole path unknown.
                return null;
            }
            names.append(i == 0 ? "" : "/").append(step.getName());
            // A nested workflow is looked up only while more ids follow, so the last step's own
            // nested workflow is not read.
            w = (i < ids.length - 1) ? nestedWorkflow(step) : null;
        }
        return (step == null) ? null : new StepAtPath(stepIdPath, names.toString(), step);
    }

    private static String parentPath(String path)
    {
        int slash = path.lastIndexOf('/');
        // "3/17" gives "3"; a top-level path such as "3" gives "", which enter and go treat as the
        // area's own workflow.
        return (slash < 0) ? "" : path.substring(0, slash);
    }

    private static String child(String parent, int stepId)
    {
        // ("", 5) gives "5" and ("3", 17) gives "3/17", so a top-level step gets no leading slash.
        return (parent.length() == 0) ? String.valueOf(stepId) : parent + "/" + stepId;
    }

    // entries

    public boolean hasEntries() throws AustinException
    {
        return !Workflow.query(ctx, "SELECT 1 FROM twfl_cae_col_area_entry WHERE cae_coa_id = ?", new Object[] { Integer.valueOf(id) }).isEmpty();
    }

    public int getEntryCount(String stepIdPath) throws AustinException
    {
        return getEntryIds(stepIdPath).length;
    }

    public int[] getEntryIds(String stepIdPath) throws AustinException
    {
        // Exact match on the path, so entries waiting in steps nested below it are not included;
        // order is by time of entering, then by entry id.
        ArrayList rows = Workflow.query(ctx, "SELECT cae_entry_id FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_step_path = ?"
            + " ORDER BY cae_entered, cae_entry_id", new Object[] { Integer.valueOf(id), stepIdPath });
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = Workflow.toInt(((Object[]) rows.get(i))[0]);
        }
        return ids;
    }

    /** The name an entry of the area shows: an item's display value, a category's name. */
    public String getEntryDisplayName(int entryId) throws AustinException
    {
        if (isCatalogArea())
        {
            Item item = (Item) ((ICatalog) getContainer()).getItemById(entryId);
            // Falls back to the id as text when the item or category is gone.
            return (item == null) ? String.valueOf(entryId) : item.getDisplayValue();
        }
        ICategory cat = ((ICategoryTree) getContainer()).getCategory(entryId);
        return (cat == null) ? String.valueOf(entryId) : cat.getName();
    }

    /** The id of the entry of the source the entry of the area was checked out from; -1 when it was made in the area. */
    public int getSrcEntryId(int entryId) throws AustinException
    {
        ArrayList rows = Workflow.query(ctx, "SELECT cae_src_entry_id FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId) });
        // Uses the first row, since every row of one entry in an area carries the same source id.
        return rows.isEmpty() ? -1 : Workflow.toInt(((Object[]) rows.get(0))[0]);
    }

    public WorkEntryStateEnum checkOutEntry(int srcEntryId) throws AustinException
    {
        // An entry already checked out into this area is refused, whichever step it waits in.
        if (!Workflow.query(ctx, "SELECT 1 FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_src_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(srcEntryId) }).isEmpty())
        {
            return refused(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_ENTRY_IN_AREA_ALREADY"), new Object[] { name }));
        }
        // In a hierarchy area the entry is the source category itself, so both ids stay the same.
        int entryId = srcEntryId;
        if (isCatalogArea())
        {
            Item src = (Item) ((ICatalog) getSrcContainer()).getItemById(srcEntryId);
            if (src == null)
            {
                return refused(ctx.getMessage(ResourceList.CATEGORY_INFO_NOT_FOUND, new Object[] { String.valueOf(srcEntryId) }));
            }
            // In a catalog area the entry is a new item of the area's own catalog holding the
            // source item's values and categories.
            Item copy = (Item) ((ICatalog) getContainer()).newItem();
            copyValues(src, copy);
            EntryValidationErrors errors = new EntryValidationErrors();
            // Saved as new (mode 0); validation errors refuse the check-out, with their text kept
            // as the reason.
            copy.toDB(0, errors);
            if (errors.hasErrors())
            {
                return refused(EntryValidationErrors.formatErrors(errors).trim());
            }
            entryId = copy.getId();
        }
        else if (((ICategoryTree) getSrcContainer()).getCategory(srcEntryId) == null)
        {
            return refused(ctx.getMessage(ResourceList.CATEGORY_INFO_NOT_FOUND, new Object[] { String.valueOf(srcEntryId) }));
        }
        AbstractStep initial = ((Workflow) getWorkflow()).getStepOfType(WorkflowStepTypeEnum.INITIAL_ENUM);
        hops = 0;
        // enter takes the entry on from the initial step, so it ends up waiting in the first step
        // that holds it, or leaves at once when every step sends it on.
        enter(entryId, srcEntryId, String.valueOf(initial.getId()));
        return WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM;
    }

    public String getCheckOutFailure()
    {
        return checkOutFailure;
    }

    /** CHECKOUT_FAILED, the reason kept for getCheckOutFailure. */
    private WorkEntryStateEnum refused(String reason)
    {
        // The reason stays until the next refusal; a successful check-out does not clear it.
        checkOutFailure = reason;
        return WorkEntryStateEnum.CHECKOUT_FAILED_ENUM;
    }

    public void addEntryToStep(int entryId, String stepIdPath) throws AustinException
    {
        IStepAtPath at = getStepAtPath(stepIdPath);
        // Allowed only when the step or the whole area lets entries be added and the user may act
        // there.
        if (at == null || !(at.getStep().getAddEntriesFlag() || addEntries) || !mayAct(at.getStep()))
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_CANNOT_ADD_ENTRIES"), new Object[] { name }));
        }
        hops = 0;
        // -1 marks the entry as made in the area; checkIn then writes it to the source as a new
        // item.
        enter(entryId, -1, stepIdPath);
    }

    public int moveEntriesToNextStep(int[] entryIds, String stepIdPath, String exitValue) throws AustinException
    {
        IStepAtPath at = getStepAtPath(stepIdPath);
        if (at == null)
        {
            throw new AustinException(ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NOT_EXIST_OR_DELETED));
        }
        AbstractStep step = (AbstractStep) at.getStep();
        // The exit value is checked before the permission check, so a wrong value throws even for
        // a user who may not act.
        if (!step.getExitValues().contains(exitValue))
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_NO_SUCH_EXIT_VALUE"), new Object[] { exitValue, step.getName() }));
        }
        if (!mayAct(step))
        {
            // A user who may not act in the step moves nothing and gets 0 rather than an error.
            return 0;
        }
        int userId = ctx.getSecurityContext().getUserId();
        int moved = 0;
        for (int i = 0; i < entryIds.length; i++)
        {
            Object[] row = row(entryIds[i], stepIdPath);
            int reservedBy = (row == null || row[1] == null) ? -1 : Workflow.toInt(row[1]);
            // Entries not waiting in the step are skipped, as are ones reserved by another user,
            // unless the user is a system administrator.
            if (row == null || (reservedBy != -1 && reservedBy != userId && !ctx.getSecurityContext().isAdmin()))
            {
                continue;
            }
            hops = 0;
            int src = Workflow.toInt(row[0]);
            // In an AND approval step, APPROVED only records this user's approval until every
            // performer has approved; the entry stays but is counted as moved.
            if (step.getStepType() == WorkflowStepTypeEnum.AND_APPROVAL_ENUM && WorkflowStepExitValueEnum.APPROVED_ENUM.db.equals(exitValue)
                && !approvedByAll(step, entryIds[i], stepIdPath, (String) row[2]))
            {
                moved++;
                continue;
            }
            // A fixit step whose exit value leads nowhere ends the entry's work: REMOVE drops it,
            // any other value checks it in again.
            if (step.getStepType() == WorkflowStepTypeEnum.FIXIT_ENUM && step.getNextStepsForExitValue(exitValue).isEmpty())
            {
                if (WorkflowStepExitValueEnum.REMOVE_ENUM.db.equals(exitValue))
                {
                    drop(entryIds[i]);
                    moved++;
                }
                else if (checkIn(entryIds[i], src, true))
                {
                    moved++;
                }
                continue;
            }
            if (step.getNextStepsForExitValue(exitValue).isEmpty())
            {
                // Throws in the middle of the loop, after earlier entries of the call have already
                // been moved.
                throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_EXIT_VALUE_LEADS_NOWHERE"),
                    new Object[] { exitValue, step.getName() }));
            }
            // The row is deleted before go, so enter's check for an existing row and the merge
            // test in waitsElsewhere no longer see it.
            deleteRow(entryIds[i], stepIdPath);
            go(entryIds[i], src, parentPath(stepIdPath), step, exitValue);
            // Leaving this step may leave a merge step as the entry's only remaining place;
            // continueMerges then sends it on.
            continueMerges(entryIds[i]);
            moved++;
        }
        deleteIfEmpty();
        return moved;
    }

    /** Records the user's approval; true when every performer of the step has approved the entry. */
    private boolean approvedByAll(AbstractStep step, int entryId, String path, String approvals) throws AustinException
    {
        // Approvals are stored as user ids between commas, starting and ending with one, so
        // indexOf(",5,") matches whole ids only. For example, "" becomes ",", then user 5 makes
        // ",5," and user 8 makes ",5,8,".
        String list = (approvals == null || approvals.length() == 0) ? "," : approvals;
        int userId = ctx.getSecurityContext().getUserId();
        if (list.indexOf("," + userId + ",") < 0)
        {
            list = list + userId + ",";
        }
        Workflow.update(ctx, "UPDATE twfl_cae_col_area_entry SET cae_approvals = ? WHERE cae_coa_id = ? AND cae_entry_id = ? AND cae_step_path = ?",
            new Object[] { list, Integer.valueOf(id), Integer.valueOf(entryId), path });
        // substring(1) drops the leading comma and split drops the trailing empty part, so ",5,8,"
        // gives ["5", "8"].
        String[] users = list.substring(1).split(",");
        // Every performer must include at least one approving user; a step with no performers
        // counts as approved by all.
        for (int p = 0; p < step.getPerformers().size(); p++)
        {
            WorkflowPerformer performer = (WorkflowPerformer) step.getPerformers().get(p);
            boolean approved = false;
            for (int u = 0; u < users.length && !approved; u++)
            {
                approved = users[u].length() > 0 && performer.includes(Integer.parseInt(users[u]));
            }
            if (!approved)
            {
                return false;
            }
        }
        return true;
    }

    public int reserveEntries(int[] entryIds, String stepIdPath) throws AustinException
    {
        IStepAtPath at = getStepAtPath(stepIdPath);
        // Reserving is possible only in a step with the reserve flag, for a user who may act
        // there; otherwise nothing is reserved.
        if (at == null || !at.getStep().getReserveEntriesFlag() || !mayAct(at.getStep()))
        {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < entryIds.length; i++)
        {
            // The IS NULL condition leaves an entry already reserved with its holder; n counts the
            // rows actually updated.
            n += Workflow.update(ctx, "UPDATE twfl_cae_col_area_entry SET cae_reserved_by = ? WHERE cae_coa_id = ? AND cae_entry_id = ?"
                + " AND cae_step_path = ? AND cae_reserved_by IS NULL", new Object[] { Integer.valueOf(ctx.getSecurityContext().getUserId()),
                    Integer.valueOf(id), Integer.valueOf(entryIds[i]), stepIdPath });
        }
        return n;
    }

    public int releaseEntries(int[] entryIds, String stepIdPath) throws AustinException
    {
        // System and area administrators release anyone's reservation; other users release only
        // their own, through the extra condition.
        boolean anyone = ctx.getSecurityContext().isAdmin() || isUserAdmin(ctx.getSecurityContext().getUsername());
        int n = 0;
        for (int i = 0; i < entryIds.length; i++)
        {
            n += Workflow.update(ctx, "UPDATE twfl_cae_col_area_entry SET cae_reserved_by = NULL WHERE cae_coa_id = ? AND cae_entry_id = ?"
                + " AND cae_step_path = ? AND cae_reserved_by IS NOT NULL" + (anyone ? "" : " AND cae_reserved_by = ?"), anyone
                    ? new Object[] { Integer.valueOf(id), Integer.valueOf(entryIds[i]), stepIdPath }
                    : new Object[] { Integer.valueOf(id), Integer.valueOf(entryIds[i]), stepIdPath, Integer.valueOf(ctx.getSecurityContext().getUserId()) });
        }
        return n;
    }

    public int getReservedBy(int entryId, String stepIdPath) throws AustinException
    {
        Object[] row = row(entryId, stepIdPath);
        // -1 both when the entry does not wait in the step and when it waits unreserved.
        return (row == null || row[1] == null) ? -1 : Workflow.toInt(row[1]);
    }

    public void refresh() throws AustinException
    {
        // Rows whose deadline has passed, the earliest first.
        ArrayList due = Workflow.query(ctx, "SELECT cae_entry_id, cae_src_entry_id, cae_step_path FROM twfl_cae_col_area_entry"
            + " WHERE cae_coa_id = ? AND cae_deadline <= ? ORDER BY cae_deadline", new Object[] { Integer.valueOf(id), new Timestamp(System.currentTimeMillis()) });
        for (int i = 0; i < due.size(); i++)
        {
            Object[] r = (Object[]) due.get(i);
            int entryId = Workflow.toInt(r[0]);
            String path = (String) r[2];
            IStepAtPath at = getStepAtPath(path);
            // Checked again because earlier moves of this loop can have moved the entry on, and
            // because the step may no longer be in the workflow.
            if (at == null || row(entryId, path) == null)
            {
                continue;
            }
            AbstractStep step = (AbstractStep) at.getStep();
            notify(step.getDeadlineNotifications(), "WORKFLOW_INFO_NOTICE_DEADLINE", step, entryId);
            String timeout = WorkflowStepExitValueEnum.TIMEOUT_ENUM.db;
            if (step.getNextStepsForExitValue(timeout).isEmpty())
            {
                // With no step for TIMEOUT the entry stays, and its deadline is cleared so the
                // next refresh does not send the notice again.
                Workflow.update(ctx, "UPDATE twfl_cae_col_area_entry SET cae_deadline = NULL WHERE cae_coa_id = ? AND cae_entry_id = ? AND cae_step_path = ?",
                    new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), path });
                continue;
            }
            hops = 0;
            deleteRow(entryId, path);
            go(entryId, Workflow.toInt(r[1]), parentPath(path), step, timeout);
            continueMerges(entryId);
        }
        // Deleting the area is considered only when some entry was due.
        if (!due.isEmpty())
        {
            deleteIfEmpty();
        }
    }

    // how entries move

    /** Sends the entry from the step (whose row is gone) to the steps the exit value leads to. */
    private void go(int entryId, int srcEntryId, String parent, IWorkflowStep from, String exitValue) throws AustinException
    {
        // Next steps are found by name in the workflow of the step left, and each is entered under
        // the same parent path. For example, leaving "3/17" toward step 20 enters "3/20"; a step
        // with several next steps sends the entry to each, so it waits in several places.
        ArrayList next = from.getNextStepsForExitValue(exitValue);
        IWorkflow w = from.getWorkflow();
        for (int i = 0; i < next.size(); i++)
        {
            IWorkflowStep s = w.getStep((String) next.get(i));
            if (s != null)
            {
                enter(entryId, srcEntryId, child(parent, s.getId()));
            }
        }
    }

    /** The entry enters the step of the path, which does with it what its kind does. */
    private void enter(int entryId, int srcEntryId, String path) throws AustinException
    {
        // Counts every step entered, nested ones included, since the public move reset the
        // counter.
        if (++hops > MAX_HOPS)
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_ENDLESS_LOOP"), new Object[] { name }));
        }
        IStepAtPath at = getStepAtPath(path);
        // Nothing happens for an unknown path or a step the entry already waits in. This is how a
        // second branch reaching a merge step where the entry waits ends there.
        if (at == null || row(entryId, path) != null)
        {
            return;
        }
        AbstractStep step = (AbstractStep) at.getStep();
        WorkflowStepTypeEnum type = step.getStepType();
        // The script runs first, for every kind; its value chooses the exit value of an automated
        // step below.
        Object result = runScript(step, entryId);
        notify(step.getEntryNotifications(), "WORKFLOW_INFO_NOTICE_ENTERED", step, entryId);
        String parent = parentPath(path);
        if (type == WorkflowStepTypeEnum.SUCCESS_ENUM || type == WorkflowStepTypeEnum.FAILURE_ENUM)
        {
            String exit = (type == WorkflowStepTypeEnum.SUCCESS_ENUM) ? WorkflowStepExitValueEnum.SUCCESS_ENUM.db : WorkflowStepExitValueEnum.FAILURE_ENUM.db;
            // At the end of a nested workflow, the nested workflow step in the parent path is left
            // with SUCCESS or FAILURE, one level up.
            if (parent.length() > 0)
            {
                IStepAtPath nestedStep = getStepAtPath(parent);
                go(entryId, srcEntryId, parentPath(parent), nestedStep.getStep(), exit);
            }
            else if (type == WorkflowStepTypeEnum.FAILURE_ENUM)
            {
                drop(entryId);
            }
            else
            {
                // At the top level, success writes the values to the source and the entry leaves
                // the area.
                checkIn(entryId, srcEntryId, true);
            }
            return;
        }
        if (type == WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM)
        {
            IWorkflow nested = nestedWorkflow(step);
            AbstractStep initial = (nested == null) ? null : ((Workflow) nested).getStepOfType(WorkflowStepTypeEnum.INITIAL_ENUM);
            // A nested workflow without an initial step falls through, and the entry waits in the
            // nested workflow step.
            if (initial != null)
            {
                enter(entryId, srcEntryId, child(path, initial.getId()));
                return;
            }
        }
        String exit = null;
        if (type == WorkflowStepTypeEnum.INITIAL_ENUM)
        {
            exit = WorkflowStepExitValueEnum.SUCCESS_ENUM.db;
        }
        else if (type == WorkflowStepTypeEnum.AUTOMATED_ENUM || type == WorkflowStepTypeEnum.MAKE_UNIQUE_ENUM || type == WorkflowStepTypeEnum.CONDENSER_ENUM
            || type == WorkflowStepTypeEnum.INTERIM_CHECKOUT_ENUM || type == WorkflowStepTypeEnum.INTERIM_CHECKIN_ENUM)
        {
            if (type == WorkflowStepTypeEnum.INTERIM_CHECKIN_ENUM)
            {
                // checkIn replaces checkedInId with the new item's id when the entry was made in
                // the area, so the steps after this one carry that source id.
                checkedInId = srcEntryId;
                checkIn(entryId, srcEntryId, false);
                srcEntryId = checkedInId;
            }
            else if (type == WorkflowStepTypeEnum.INTERIM_CHECKOUT_ENUM)
            {
                checkOutAgain(entryId, srcEntryId);
            }
            // The script's value is used only when it is one of the step's exit values; anything
            // else, null included, means DONE.
            exit = (result instanceof String && step.getExitValues().contains(result)) ? (String) result : WorkflowStepExitValueEnum.DONE_ENUM.db;
        }
        else if (type == WorkflowStepTypeEnum.MERGE_ENUM && !waitsElsewhere(entryId, path))
        {
            exit = WorkflowStepExitValueEnum.DONE_ENUM.db;
        }
        // An exit value leading nowhere leaves the entry waiting in the step, as in a step done by
        // users.
        if (exit != null && !step.getNextStepsForExitValue(exit).isEmpty())
        {
            go(entryId, srcEntryId, parent, step, exit);
            return;
        }
        // The step's own deadline when set; otherwise the area's deadline when steps of this kind
        // may have one; otherwise none.
        WorkflowDeadline d = (step.getDeadline() != null && step.getDeadline().isSet()) ? step.getDeadline()
            : AbstractStep.allows(AbstractStep.getStepCanHaveDeadline(), type) ? deadline : null;
        Date now = new Date();
        Date due = (d == null) ? null : d.getDueDate(now);
        // The waiting row records the step's own id beside the path and the time of entering,
        // which orders getEntryIds.
        Workflow.update(ctx, "INSERT INTO twfl_cae_col_area_entry (cae_coa_id, cae_entry_id, cae_src_entry_id, cae_step_path, cae_step_id, cae_entered,"
            + " cae_deadline) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), Integer.valueOf(srcEntryId),
                path, Integer.valueOf(step.getId()), new Timestamp(now.getTime()), (due == null) ? null : new Timestamp(due.getTime()) });
    }

    private boolean waitsElsewhere(int entryId, String path) throws AustinException
    {
        // True when the entry has any row in another step of the area.
        return !Workflow.query(ctx, "SELECT 1 FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ? AND cae_step_path <> ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), path }).isEmpty();
    }

    /** Moves on the entry from the merge steps it waits in once it waits nowhere else. */
    private void continueMerges(int entryId) throws AustinException
    {
        ArrayList rows = Workflow.query(ctx, "SELECT cae_step_path, cae_src_entry_id FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId) });
        // Only an entry with exactly one remaining row can be released from a merge.
        if (rows.size() != 1)
        {
            return;
        }
        String path = (String) ((Object[]) rows.get(0))[0];
        IStepAtPath at = getStepAtPath(path);
        String done = WorkflowStepExitValueEnum.DONE_ENUM.db;
        // The merge step must have a next step for DONE; otherwise the entry keeps waiting there.
        if (at != null && at.getStep().getStepType() == WorkflowStepTypeEnum.MERGE_ENUM && !at.getStep().getNextStepsForExitValue(done).isEmpty())
        {
            deleteRow(entryId, path);
            // The hop count is not reset here; this move counts toward the count of the move that
            // called it.
            go(entryId, Workflow.toInt(((Object[]) rows.get(0))[1]), parentPath(path), at.getStep(), done);
        }
    }

    /**
     * Writes the entry's values to the source (a new item there for one made in the area); with
     * leave, the entry then leaves the area. When the source refuses the values, the entry waits
     * in the fixit step; false then.
     */
    private boolean checkIn(int entryId, int srcEntryId, boolean leave) throws AustinException
    {
        // A hierarchy area works on the categories themselves, so nothing is written to the
        // source; only leave has an effect.
        if (isCatalogArea())
        {
            Item copy = (Item) ((ICatalog) getContainer()).getItemById(entryId);
            ICatalog src = (ICatalog) getSrcContainer();
            Item target = (srcEntryId == -1) ? null : (Item) src.getItemById(srcEntryId);
            if (copy != null)
            {
                if (target == null)
                {
                    // An entry made in the area, or whose source item is gone, becomes a new item
                    // of the source.
                    target = (Item) src.newItem();
                }
                copyValues(copy, target);
                EntryValidationErrors errors = new EntryValidationErrors();
                // Mode 0 saves a new item and mode 2 updates an existing one, chosen by whether
                // the target has an id yet.
                target.toDB(target.getId() == -1 ? 0 : 2, errors);
                if (errors.hasErrors())
                {
                    // Refused values send the entry to the fixit step, replacing all its rows.
                    toFixit(entryId, srcEntryId);
                    return false;
                }
                if (srcEntryId == -1)
                {
                    // The rows then name the new source item, so a later check-in updates it
                    // instead of adding another.
                    Workflow.update(ctx, "UPDATE twfl_cae_col_area_entry SET cae_src_entry_id = ? WHERE cae_coa_id = ? AND cae_entry_id = ?",
                        new Object[] { Integer.valueOf(target.getId()), Integer.valueOf(id), Integer.valueOf(entryId) });
                    checkedInId = target.getId();
                }
            }
        }
        if (leave)
        {
            // Interim check-in passes leave as false, so the entry stays in the area and goes on
            // through the workflow.
            drop(entryId);
        }
        return true;
    }

    /** Reads the source's values into the entry again. */
    private void checkOutAgain(int entryId, int srcEntryId) throws AustinException
    {
        // Only a catalog area's entry with a source item is read again.
        if (isCatalogArea() && srcEntryId != -1)
        {
            Item copy = (Item) ((ICatalog) getContainer()).getItemById(entryId);
            Item src = (Item) ((ICatalog) getSrcContainer()).getItemById(srcEntryId);
            if (copy != null && src != null)
            {
                copyValues(src, copy);
                // Validation errors of this save are not looked at.
                copy.toDB(2, new EntryValidationErrors());
            }
        }
    }

    private void toFixit(int entryId, int srcEntryId) throws AustinException
    {
        // The fixit step of the area's top-level workflow, whose path is just its id.
        AbstractStep fixit = ((Workflow) getWorkflow()).getStepOfType(WorkflowStepTypeEnum.FIXIT_ENUM);
        Workflow.update(ctx, "DELETE FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId) });
        // All rows of the entry are replaced by this one, with no deadline and no reservation.
        Workflow.update(ctx, "INSERT INTO twfl_cae_col_area_entry (cae_coa_id, cae_entry_id, cae_src_entry_id, cae_step_path, cae_step_id, cae_entered)"
            + " VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), Integer.valueOf(srcEntryId),
                String.valueOf(fixit.getId()), Integer.valueOf(fixit.getId()), new Timestamp(System.currentTimeMillis()) });
    }

    /** The entry leaves the area: its rows go and, in a catalog's area, its copy. */
    private void drop(int entryId) throws AustinException
    {
        Workflow.update(ctx, "DELETE FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId) });
        // In a hierarchy area the category stays; only the rows go.
        if (isCatalogArea())
        {
            Item copy = (Item) ((ICatalog) getContainer()).getItemById(entryId);
            if (copy != null)
            {
                // Mode 1 deletes the copy from the area's own catalog.
                copy.toDB(1, new EntryValidationErrors());
            }
        }
    }

    /** Deletes the area once it is empty, when it is to be deleted then. */
    private void deleteIfEmpty() throws AustinException
    {
        // Deletes only an area marked to be deleted on exit, once no entry waits in it.
        if (deleteOnExit && !hasEntries())
        {
            toDB(1);
        }
    }

    /** Sets the target's values and categories to the source's. */
    private static void copyValues(Item from, Item to)
    {
        Map values = from.getValues();
        // Attributes the source lacks are first set to null on the target. For example, a target
        // holding {a: 1, b: 2} and a source holding {a: 3} end as {a: 3, b: null}.
        for (Iterator i = to.getValues().keySet().iterator(); i.hasNext();)
        {
            String path = (String) i.next();
            if (!values.containsKey(path))
            {
                to.setAttributeValue(path, null);
            }
        }
        for (Iterator i = values.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            to.setAttributeValue((String) e.getKey(), (String) e.getValue());
        }
        // All the target's categories are removed before the source's are added, so the target
        // ends in exactly the source's categories.
        List cats = to.getCategoryIds();
        for (int i = 0; i < cats.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) cats.get(i);
            to.removeCategory(c.ctrId, c.catId);
        }
        cats = from.getCategoryIds();
        for (int i = 0; i < cats.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) cats.get(i);
            to.addCategory(c.ctrId, c.catId);
        }
    }

    /** The entry's row in the step: {source entry id, reserved by, approvals}; null when it does not wait there. */
    private Object[] row(int entryId, String path) throws AustinException
    {
        // The selected columns are in the order the callers index them: 0 source id, 1 reserved
        // by, 2 approvals; null columns come back as null.
        ArrayList rows = Workflow.query(ctx, "SELECT cae_src_entry_id, cae_reserved_by, cae_approvals FROM twfl_cae_col_area_entry WHERE cae_coa_id = ?"
            + " AND cae_entry_id = ? AND cae_step_path = ?", new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), path });
        return rows.isEmpty() ? null : (Object[]) rows.get(0);
    }

    private void deleteRow(int entryId, String path) throws AustinException
    {
        // Deletes the entry's row in that step only, leaving the steps it waits in on other
        // branches.
        Workflow.update(ctx, "DELETE FROM twfl_cae_col_area_entry WHERE cae_coa_id = ? AND cae_entry_id = ? AND cae_step_path = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(entryId), path });
    }

    /** Runs the step's script for the entry; the value of its last statement (null when the step has none). */
    private Object runScript(AbstractStep step, int entryId) throws AustinException
    {
        // No script path, or no document at it, gives null, which makes an automated step exit
        // DONE.
        if (step.getScriptPath().length() == 0 || ctx.getDocStoreMgr().get(step.getScriptPath(), false) == null)
        {
            return null;
        }
        Script script = Script.getScriptFromDocstore(ctx, null, step.getScriptPath(), true);
        // The entry is bound as the area's item or category, also as the only element of
        // "entries", next to the step and the area.
        Object entry = isCatalogArea() ? (Object) ((ICatalog) getContainer()).getItemById(entryId)
            : (Object) ((ICategoryTree) getContainer()).getCategory(entryId);
        HashMap bindings = new HashMap();
        bindings.put("entries", new Object[] { entry });
        bindings.put("entry", entry);
        bindings.put("step", step);
        bindings.put("colArea", this);
        return script.run(ctx, step.getScriptPath(), bindings);
    }

    /** Tells the addresses (comma separated) that the entry entered the step, or that its time there is up. */
    private void notify(String addresses, String key, AbstractStep step, int entryId) throws AustinException
    {
        // Blank or null addresses send nothing.
        if (addresses != null && addresses.trim().length() > 0)
        {
            // The message gets the entry's display name, the step's name and the area's name; the
            // same text serves as subject and body.
            String text = ctx.getMessage(ResourceList.getId(key), new Object[] { getEntryDisplayName(entryId), step.getName(), name });
            com.ibm.ccd.common.util.EmailNotification.sendNotification(ctx, text, addresses, text);
        }
    }

    // storing

    public int toDB(int mode) throws AustinException
    {
        // Mode 1 deletes; an area never saved has nothing to delete and gives 0.
        if (mode == 1)
        {
            if (id == -1)
            {
                return 0;
            }
            if (isCatalogArea())
            {
                // Dropping every entry first deletes their copies, then the area's own catalog is
                // deleted.
                int[] entries = allEntryIds();
                for (int i = 0; i < entries.length; i++)
                {
                    drop(entries[i]);
                }
                ICatalog own = (ICatalog) getContainer();
                if (own != null)
                {
                    own.toDB(1);
                }
            }
            Workflow.update(ctx, "DELETE FROM twfl_cae_col_area_entry WHERE cae_coa_id = ?", new Object[] { Integer.valueOf(id) });
            Workflow.update(ctx, "DELETE FROM twfl_cad_col_area_admin WHERE cad_coa_id = ?", new Object[] { Integer.valueOf(id) });
            GenWflCoaCollaborationAreaTable.delete(ctx, id);
            // The workflow manager forgets the area once its rows are gone.
            ctx.getWorkflowMgr().forget(id);
            return 1;
        }
        // Every other mode saves; check throws before anything is written.
        check();
        if (objectGroupId <= 0)
        {
            try
            {
                // The object group is settled before newCatalog, which gives it to the new
                // catalog.
                objectGroupId = ctx.getSecurityContext().getDefaultObjectGroupId();
            }
            catch (java.sql.SQLException e)
            {
                throw new AustinException(e.getMessage(), e);
            }
        }
        // Mode 0 always saves as a new area, with a new id, even for an area already saved.
        boolean isNew = (mode == 0 || id == -1);
        if (isNew)
        {
            id = GenWflCoaCollaborationAreaTable.nextId(ctx);
            // A catalog area gets a new catalog of its own; a hierarchy area's container is its
            // source hierarchy.
            containerId = isCatalogArea() ? newCatalog().getId() : srcContainerId;
        }
        else if (isCatalogArea())
        {
            ICatalog own = (ICatalog) getContainer();
            // The own catalog follows the area's name and object group when either changed.
            if (own != null && (!own.getName().equals(name) || own.getObjectGroupId() != objectGroupId))
            {
                own.setName(name);
                own.setObjectGroupId(objectGroupId);
                own.toDB(2);
            }
        }
        GenWflCoaCollaborationAreaTable.save(ctx, new GenWflCoaCollaborationArea(id, ctx.getCompanyId(), name, desc, workflowId, containerType,
            srcContainerId, containerId, objectGroupId, deleteOnExit, addEntries, (deadline == null) ? null : deadline.getDate(),
            (deadline == null) ? -1 : deadline.getDuration()));
        // The administrator rows are deleted and written again from the list, so the stored list
        // matches admins exactly.
        Workflow.update(ctx, "DELETE FROM twfl_cad_col_area_admin WHERE cad_coa_id = ?", new Object[] { Integer.valueOf(id) });
        for (int i = 0; i < admins.size(); i++)
        {
            WorkflowPerformer p = (WorkflowPerformer) admins.get(i);
            Workflow.update(ctx, "INSERT INTO twfl_cad_col_area_admin (cad_coa_id, cad_type, cad_performer_id) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(id), p.getType().db, Integer.valueOf(p.getId()) });
        }
        return 1;
    }

    /** An area needs a name (that no catalog of the company has, for a catalog's area), a workflow and a source of the workflow's kind. */
    private void check() throws AustinException
    {
        // Blank names are already "" after setName.
        if (name.length() == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NAME));
        }
        IWorkflow w = getWorkflow();
        IContainer src = getSrcContainer();
        // The workflow's container type must match the source's, for example a catalog workflow
        // with a catalog source.
        if (w == null || src == null || !w.getContainerType().equals(src.getContainerType().db))
        {
            throw new AustinException(ctx.getMessage(ResourceList.WORKFLOW_INFO_ATLEAST_ONE_WORKFLOW_SELECTED));
        }
        ICatalog same = isCatalogArea() ? ctx.getCatalogMgr().getCatalogByName(name) : null;
        // A catalog of the same name is allowed only when it is the area's own catalog.
        if (same != null && same.getId() != containerId)
        {
            throw new AustinException(ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_NAME_USED_BY_CATALOG"), new Object[] { name }));
        }
    }

    /**
     * The area's own catalog: the source's spec and display attribute, the source's hierarchies
     * as its secondary ones (a hierarchy that is a catalog's primary one is an area's own).
     */
    private ICatalog newCatalog() throws AustinException
    {
        // Called only when a catalog area is first saved, after the object group has been set.
        ICatalog src = (ICatalog) getSrcContainer();
        Catalog own = (Catalog) ctx.getCatalogMgr().newCatalog();
        own.setName(name);
        own.setType(CATALOG_TYPE);
        own.setSpec(src.getSpec());
        // The source's hierarchies are added as secondary hierarchies of the own catalog.
        ArrayList trees = src.getCategoryTreeListIds();
        for (int i = 0; i < trees.size(); i++)
        {
            own.addToAttributeValues(Catalog.SECONDARY_CATEGORY_TREES, (String) trees.get(i));
        }
        own.setDisplayAttribute(src.getDisplayAttribute() == null ? null : src.getDisplayAttribute().getPath());
        own.setObjectGroupId(objectGroupId);
        own.toDB(0);
        return own;
    }

    private int[] allEntryIds() throws AustinException
    {
        // DISTINCT because an entry can wait in several steps at once.
        ArrayList rows = Workflow.query(ctx, "SELECT DISTINCT cae_entry_id FROM twfl_cae_col_area_entry WHERE cae_coa_id = ?",
            new Object[] { Integer.valueOf(id) });
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = Workflow.toInt(((Object[]) rows.get(i))[0]);
        }
        return ids;
    }

    public String toString()
    {
        // The area's name, "" when it has none.
        return name;
    }
}
