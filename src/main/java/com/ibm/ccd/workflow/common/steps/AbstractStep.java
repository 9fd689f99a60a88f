/*
 * Holds one workflow step's definition: its kind, fixed at construction, plus its name,
 * performers, exit-value transitions, deadline, flags, attribute collection ids and script path.
 * Static maps say, per kind, what a step may have, and the setters consult them. setFlags masks
 * out flags the kind forbids, setAttrGroupIds keeps no ids for kinds without nodes, and
 * setDeadline adds the TIMEOUT exit value. newStep picks the concrete class from the kind.
 * Transitions map each exit value to its next step names in insertion order, and their getters
 * hand out copies.
 */
package com.ibm.ccd.workflow.common.steps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.workflow.common.Workflow;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A step of a workflow, and what each kind of step allows (the maps by kind, WorkflowStepTypeEnum
 * db name to Boolean, that the step setup reads): performers, attribute collections, adding
 * entries, recategorizing, reserving entries, exit values of its own, a deadline; and each kind's
 * default exit values.
 */
public abstract class AbstractStep implements IWorkflowStep
{
    /** The attribute collections a step edits, requires and edits once an entry is reserved. */
    public static final String ENTRY = "ENTRY";
    public static final String ALLOCATE = "ALLOCATE";
    public static final String RESERVATION = "RESERVATION";

    /**
     * Read once; every kind map below lists the kinds in the order getValues returns them.
     */
    private static final WorkflowStepTypeEnum[] TYPES = WorkflowStepTypeEnum.getValues();

    /** The kinds whose steps users work in (performers); the others move their entries on themselves. */
    private static final String USER_KINDS = " AND_APPROVAL OR_APPROVAL DISPATCH MODIFY GENERAL ";

    /**
     * Builds a fresh map on each call, so callers may change it freely. A kind maps to TRUE only
     * when its db name, padded with a space on each side, occurs in the list; for example " MODIFY
     * " is found in " MODIFY GENERAL ", and the padding stops a name from matching inside a longer
     * one.
     */
    private static Map kinds(String names)
    {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < TYPES.length; i++)
        {
            map.put(TYPES[i].db, Boolean.valueOf(names.indexOf(" " + TYPES[i].db + " ") >= 0));
        }
        return map;
    }

    public static Map getStepCanHavePerformers()
    {
        return kinds(USER_KINDS);
    }

    public static Map getStepCanHaveNodes()
    {
        return kinds(" MODIFY GENERAL AUTOMATED INTERIM_CHECKOUT ");
    }

    public static Map getStepShouldHaveAtleastOneNode()
    {
        return kinds(" MODIFY GENERAL INTERIM_CHECKOUT ");
    }

    public static Map getStepCanAddEntries()
    {
        return kinds(" INITIAL MODIFY GENERAL AUTOMATED ");
    }

    public static Map getStepCanRecategorize()
    {
        return kinds(" INITIAL MODIFY GENERAL AUTOMATED ");
    }

    public static Map getStepCanReserveEntries()
    {
        return kinds(USER_KINDS);
    }

    /**
     * A list of a single space holds no kind, so every kind maps to FALSE here and setFlags never
     * forces reservation.
     */
    public static Map getStepReserveEntriesRequired()
    {
        return kinds(" ");
    }

    public static Map getStepCanAddNewExitValues()
    {
        return kinds(" DISPATCH GENERAL WAIT AUTOMATED ");
    }

    public static Map getStepCanDeleteDefaultExitValues()
    {
        return kinds(" DISPATCH GENERAL WAIT AUTOMATED ");
    }

    public static Map getStepCanHaveDeadline()
    {
        // USER_KINDS ends with a space, so the appended names stay padded, as in " GENERAL WAIT ".
        return kinds(USER_KINDS + "WAIT INTERIM_CHECKIN NESTED_WORKFLOW ");
    }

    /** Kind to its default exit values (String[]). */
    public static Map getStepDefaultExitValues()
    {
        // Each value is a new array from getDefaultExitValues; the map is unordered.
        HashMap map = new HashMap();
        for (int i = 0; i < TYPES.length; i++)
        {
            map.put(TYPES[i].db, getDefaultExitValues(TYPES[i]));
        }
        return map;
    }

    /** The exit values a step of the kind has by default; TIMEOUT joins them when the step has a deadline. */
    public static String[] getDefaultExitValues(WorkflowStepTypeEnum type)
    {
        // Any kind not tested below, such as MODIFY or WAIT, falls through to DONE alone. TIMEOUT
        // is never among these; setDeadline adds it.
        if (type == WorkflowStepTypeEnum.INITIAL_ENUM || type == WorkflowStepTypeEnum.SUCCESS_ENUM)
        {
            return new String[] { WorkflowStepExitValueEnum.SUCCESS_ENUM.db };
        }
        if (type == WorkflowStepTypeEnum.FAILURE_ENUM)
        {
            return new String[] { WorkflowStepExitValueEnum.FAILURE_ENUM.db };
        }
        if (type == WorkflowStepTypeEnum.FIXIT_ENUM)
        {
            return new String[] { WorkflowStepExitValueEnum.REMOVE_ENUM.db, WorkflowStepExitValueEnum.CHECKIN_ENUM.db };
        }
        if (type == WorkflowStepTypeEnum.AND_APPROVAL_ENUM || type == WorkflowStepTypeEnum.OR_APPROVAL_ENUM)
        {
            return new String[] { WorkflowStepExitValueEnum.APPROVED_ENUM.db, WorkflowStepExitValueEnum.REJECTED_ENUM.db };
        }
        if (type == WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM)
        {
            return new String[] { WorkflowStepExitValueEnum.SUCCESS_ENUM.db, WorkflowStepExitValueEnum.FAILURE_ENUM.db };
        }
        return new String[] { WorkflowStepExitValueEnum.DONE_ENUM.db };
    }

    /** A step name as shown: the localized kind for the system steps' names (Initial, Success...). */
    public static String getStepDisplayName(String name, AustinContext ctx)
    {
        // A null name is looked up as "", and the name is upper-cased so "initial" still finds
        // INITIAL. Names that are not default step kinds come back unchanged.
        WorkflowStepTypeEnum type = WorkflowStepTypeEnum.getEnumFromDbName(name == null ? "" : name.toUpperCase());
        return (type != null && Workflow.isDefaultStepTypeEnum(type)) ? type.toString(ctx) : name;
    }

    /** True when the map (of the kinds above) holds true for the kind. */
    public static boolean allows(Map map, WorkflowStepTypeEnum type)
    {
        // A kind missing from the map gives null, which counts as false.
        return Boolean.TRUE.equals(map.get(type.db));
    }

    protected int id;
    protected Workflow workflow;
    protected String name;
    protected String desc;
    protected final WorkflowStepTypeEnum type;
    protected ArrayList performers = new ArrayList();
    /** Exit value to the names of the steps it leads to (ArrayList), in order. */
    protected LinkedHashMap transitions = new LinkedHashMap();
    protected WorkflowDeadline deadline;
    protected String scriptPath = "";
    protected String entryNotifications = "";
    protected String deadlineNotifications = "";
    protected boolean addEntries;
    protected boolean recategorize;
    protected boolean reserveEntries;
    protected int viewId = -1;
    protected HashMap views = new HashMap();
    protected java.util.Map locationAvailabilities = new HashMap();
    /** ENTRY, ALLOCATE, RESERVATION to the attribute collection ids (Integer). */
    protected HashMap attrGroups = new HashMap();

    /**
     * All three lists exist from the start, so getAttrGroupIds never returns null for these three
     * keys, which getHashMapsOfAttrGroupsFromStepViews relies on.
     */
    protected AbstractStep(WorkflowStepTypeEnum type)
    {
        this.type = type;
        attrGroups.put(ENTRY, new ArrayList());
        attrGroups.put(ALLOCATE, new ArrayList());
        attrGroups.put(RESERVATION, new ArrayList());
    }

    /** A new step of the kind: a nested workflow step, or a step of another kind. */
    public static AbstractStep newStep(WorkflowStepTypeEnum type)
    {
        // The cast gives both branches of the conditional a common type.
        return (type == WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM) ? (AbstractStep) new NestedWorkflowStep() : new GenericStep(type);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public IWorkflow getWorkflow()
    {
        return workflow;
    }

    public void setWorkflow(Workflow workflow)
    {
        this.workflow = workflow;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        // Localizes only a default-kind step whose name still equals the kind's non-localized
        // text, so a renamed system step keeps its own name. Without a workflow there is no
        // context to localize with.
        return (workflow != null && Workflow.isDefaultStepTypeEnum(type) && type.getNonLocalizedString().equals(name))
            ? getStepDisplayName(name, workflow.getContext()) : name;
    }

    public String getDesc()
    {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public WorkflowStepTypeEnum getStepType()
    {
        return type;
    }

    public ArrayList getPerformers()
    {
        return performers;
    }

    public void setPerformers(ArrayList performers)
    {
        // Copies the list, dropping nulls and duplicates by WorkflowPerformer.equals (same id and
        // type). For example [user 5, role 5, user 5] becomes [user 5, role 5].
        this.performers = new ArrayList();
        for (int i = 0; performers != null && i < performers.size(); i++)
        {
            if (performers.get(i) != null && !this.performers.contains(performers.get(i)))
            {
                this.performers.add(performers.get(i));
            }
        }
    }

    public boolean isPerformer(AustinContext ctx, int userId) throws AustinException
    {
        // Stops at the first performer that includes the user. A role performer queries the user's
        // roles on each call.
        for (int i = 0; i < performers.size(); i++)
        {
            if (((WorkflowPerformer) performers.get(i)).includes(userId))
            {
                return true;
            }
        }
        return false;
    }

    public Set getExitValues()
    {
        // A copy, in insertion order, so callers cannot alter the transitions through it.
        return new LinkedHashSet(transitions.keySet());
    }

    public void addExitValue(String exitValue)
    {
        // An exit value already present keeps its next steps.
        if (!transitions.containsKey(exitValue))
        {
            transitions.put(exitValue, new ArrayList());
        }
    }

    public ArrayList getNextStepsForExitValue(String exitValue)
    {
        ArrayList names = (ArrayList) transitions.get(exitValue);
        // Unknown exit values give an empty list; known ones give a copy.
        return (names == null) ? new ArrayList() : new ArrayList(names);
    }

    public void setNextStepsForExitValue(String exitValue, ArrayList stepNames, boolean add)
    {
        // Without add, only an existing exit value is replaced and an unknown one is ignored; with
        // add it is created. A null list stores an empty one.
        if (transitions.containsKey(exitValue) || add)
        {
            transitions.put(exitValue, (stepNames == null) ? new ArrayList() : new ArrayList(stepNames));
        }
    }

    /** Takes the other step's exit values and the steps they lead to. */
    public void copyTransitions(AbstractStep other)
    {
        // Copies each list, so later edits to one step's transitions leave the other's alone.
        transitions = new LinkedHashMap();
        for (Iterator i = other.transitions.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            transitions.put(e.getKey(), new ArrayList((ArrayList) e.getValue()));
        }
    }

    /** Points the transitions to the step named from at the step named to. */
    public void renameNextStep(String from, String to)
    {
        // Edits the stored lists in place and replaces only the first occurrence in each.
        for (Iterator i = transitions.values().iterator(); i.hasNext();)
        {
            ArrayList names = (ArrayList) i.next();
            int at = names.indexOf(from);
            if (at >= 0)
            {
                names.set(at, to);
            }
        }
    }

    public WorkflowDeadline getDeadline()
    {
        return deadline;
    }

    public void setDeadline(WorkflowDeadline deadline)
    {
        this.deadline = deadline;
        // TIMEOUT is added only for a set deadline on a kind that allows one. Passing null or an
        // unset deadline later does not remove a TIMEOUT added before.
        if (deadline != null && deadline.isSet() && allows(getStepCanHaveDeadline(), type))
        {
            addExitValue(WorkflowStepExitValueEnum.TIMEOUT_ENUM.db);
        }
    }

    public String getEntryNotifications()
    {
        return entryNotifications;
    }

    public void setEntryNotifications(String s)
    {
        entryNotifications = (s == null) ? "" : s;
    }

    public String getDeadlineNotifications()
    {
        return deadlineNotifications;
    }

    public void setDeadlineNotifications(String s)
    {
        deadlineNotifications = (s == null) ? "" : s;
    }

    public boolean getAddEntriesFlag()
    {
        return addEntries;
    }

    public boolean getRecategorizeFlag()
    {
        return recategorize;
    }

    public boolean getReserveEntriesFlag()
    {
        return reserveEntries;
    }

    /** Sets the flags, each only where the step's kind allows it. */
    public void setFlags(boolean addEntries, boolean recategorize, boolean reserveEntries)
    {
        // Each request is ANDed with its kind map. For example, an AND_APPROVAL step asked to add
        // entries gets false, since only INITIAL, MODIFY, GENERAL and AUTOMATED allow it.
        this.addEntries = addEntries && allows(getStepCanAddEntries(), type);
        this.recategorize = recategorize && allows(getStepCanRecategorize(), type);
        this.reserveEntries = (reserveEntries && allows(getStepCanReserveEntries(), type)) || allows(getStepReserveEntriesRequired(), type);
    }

    public int getViewId()
    {
        return viewId;
    }

    public void setViewId(int viewId)
    {
        this.viewId = viewId;
    }

    public HashMap getViews()
    {
        return views;
    }

    public void setViews(HashMap views)
    {
        // A null argument gives an empty map; a non-null map is stored as given.
        this.views = (views == null) ? new HashMap() : views;
    }

    public java.util.Map getLocationHierarchyAvailabilities()
    {
        return locationAvailabilities;
    }

    public void setLocationHierachyAvailabilities(java.util.Map availabilities)
    {
        locationAvailabilities = (availabilities == null) ? new HashMap() : availabilities;
    }

    /** The ids (Integer) of the step's attribute collections of the kind (ENTRY, ALLOCATE, RESERVATION). */
    public ArrayList getAttrGroupIds(String kind)
    {
        // Null for any kind other than ENTRY, ALLOCATE or RESERVATION.
        return (ArrayList) attrGroups.get(kind);
    }

    /** Sets the step's attribute collections of the kind (ids as Integer or text); none where its kind has none. */
    public void setAttrGroupIds(String kind, ArrayList ids)
    {
        ArrayList list = new ArrayList();
        // The allows test in the loop condition leaves the list empty for kinds without nodes.
        // Each id is parsed from its trimmed text, so " 12" becomes 12 and non-numeric text throws
        // NumberFormatException. Duplicates are dropped and the first order is kept.
        for (int i = 0; ids != null && i < ids.size() && allows(getStepCanHaveNodes(), type); i++)
        {
            Integer id = Integer.valueOf(String.valueOf(ids.get(i)).trim());
            if (!list.contains(id))
            {
                list.add(id);
            }
        }
        attrGroups.put(kind, list);
    }

    public void getHashMapsOfAttrGroupsFromStepViews(HashMap entry, HashMap allocate, HashMap reservation) throws AustinException
    {
        // Needs the step's workflow set, since its context is used to look up names.
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(workflow.getContext());
        HashMap[] maps = { entry, allocate, reservation };
        String[] kinds = { ENTRY, ALLOCATE, RESERVATION };
        for (int k = 0; k < kinds.length; k++)
        {
            ArrayList ids = getAttrGroupIds(kinds[k]);
            for (int i = 0; i < ids.size(); i++)
            {
                // Ids without a name are skipped; a repeated name keeps the last id's text.
                String groupName = gatherer.getNameById(((Integer) ids.get(i)).intValue());
                if (groupName != null)
                {
                    maps[k].put(groupName, String.valueOf(ids.get(i)));
                }
            }
        }
    }

    public void getArrayListsOfAttrGroupsFromStepViews(ArrayList entry, ArrayList allocate, ArrayList reservation)
    {
        // Appends to the caller's lists without clearing them.
        entry.addAll(getAttrGroupIds(ENTRY));
        allocate.addAll(getAttrGroupIds(ALLOCATE));
        reservation.addAll(getAttrGroupIds(RESERVATION));
    }

    public String getScriptPath()
    {
        return scriptPath;
    }

    public void setScriptPath(String scriptPath)
    {
        this.scriptPath = (scriptPath == null) ? "" : scriptPath;
    }

    public void renameScript(String path) throws AustinException
    {
        AustinContext ctx = workflow.getContext();
        // An empty path means the step has no script, so no lookup is made.
        IDoc doc = (scriptPath.length() == 0) ? null : ctx.getDocStoreMgr().get(scriptPath, false);
        // Moves the script only when it exists and the path changes, by creating the new document,
        // copying the content, then deleting the old one. The new path is stored in every case.
        if (doc != null && !scriptPath.equals(path))
        {
            IDoc moved = ctx.getDocStoreMgr().create(path, true);
            moved.setContent(doc.getContent());
            ctx.getDocStoreMgr().delete(scriptPath);
        }
        setScriptPath(path);
    }

    public String toString()
    {
        // Returns the raw name, not the localized display name.
        return name;
    }
}
