/*
 * Builds workflows and collaboration areas through the workflow manager and drives entries through
 * their steps, checking where each entry waits, whether its source is checked out and whether
 * changed values reach the source. Among the shared helpers, step adds a step with the given
 * performers and fixed defaults, and link wires one exit value to its next steps. workflow and
 * hierarchy build and store finished workflows, and area stores an area over a workflow and a
 * container. In the usual flow, checkOutEntry places an entry in the first step; for a catalog the
 * entry is a copy in the area's own container. getEntryIds finds it there, moveEntriesToNextStep
 * follows an exit value, and leaving through Success writes the copy's values to the source and
 * ends the check-out, while Failure drops them. Each test opens a session from EnqueueTest and
 * cleans its DB context in finally.
 */
package com.ibm.ccd.workflow.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.SpecNodeId;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import jsp_servlet.PageClient;

/**
 * Workflows stored and read back, and entries going through a collaboration area's steps.
 */
public class CollaborationAreaTest
{
    /** Sets where the exit value of the named step leads. */
    static void link(IWorkflow w, String from, String exit, String... to)
    {
        // to may name several steps, as Initial leads to both Left and Right in the merge test;
        // the names are copied into a new ArrayList.
        w.getStep(from).setNextStepsForExitValue(exit, new ArrayList(Arrays.asList(to)), true);
    }

    /**
     * Adds a step with the performers copied into a list, an empty exit-value set, a default
     * deadline and fixed remaining settings. It is cast to AbstractStep so hierarchy can call
     * setAttrGroupIds on the result.
     */
    static com.ibm.ccd.workflow.common.steps.AbstractStep step(IWorkflow w, String name, WorkflowStepTypeEnum type, WorkflowPerformer... performers)
    {
        return (com.ibm.ccd.workflow.common.steps.AbstractStep) w.addStep(name, "", type, new ArrayList(Arrays.asList(performers)), new HashSet(), new WorkflowDeadline(), null, null, null, "", "", "",
            false, false, true, -1);
    }

    /**
     * A stored workflow for catalogs: Initial to Edit (GENERAL), DONE to Review (AND_APPROVAL by
     * the user and the administrator role 1), APPROVED to Success, REJECTED to Failure.
     */
    public static IWorkflow workflow(AustinContext ctx, int userId) throws Exception
    {
        // Catalog is the container type, so areas over this workflow take catalogs.
        IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("wfl"), ContainerTypeEnum.CATALOG_ENUM.db);
        WorkflowPerformer user = new WorkflowPerformer(ctx, userId, "u", WorkflowPerformerTypeEnum.USER_ENUM);
        step(w, "Edit", WorkflowStepTypeEnum.GENERAL_ENUM, user);
        // Review has two performers; the entry test shows one APPROVED leaves the entry waiting
        // there until the second.
        step(w, "Review", WorkflowStepTypeEnum.AND_APPROVAL_ENUM, user, new WorkflowPerformer(ctx, 1, "Admin", WorkflowPerformerTypeEnum.ROLE_ENUM));
        // Initial, Success and Failure are not added here yet can be linked: a new workflow
        // already holds them, with Fixit, as names() shows in the first test.
        link(w, "Initial", "SUCCESS", "Edit");
        link(w, "Edit", "DONE", "Review");
        link(w, "Review", "APPROVED", "Success");
        link(w, "Review", "REJECTED", "Failure");
        // Stored before it is returned, so areas and getWorkflowById can find it by id.
        w.toDB(0);
        return w;
    }

    /**
     * A hierarchy whose spec has the nodes code (the key) and label, with a category Shoes, and a
     * workflow for hierarchies: Initial to Edit (GENERAL, editing an attribute collection of
     * label), DONE to Success. {hierarchy, Shoes, the label node, the workflow}.
     */
    public static Object[] hierarchy(AustinContext ctx) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(ItemModelTest.fresh("zzhspec"));
        spec.setType(SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
        // code is the spec's primary key; label is an ordinary node.
        spec.setPrimaryKeyNodeId(spec.getMutableRootNode().addChild("code").getId());
        spec.getMutableRootNode().addChild("label");
        // The spec is stored before the category tree that uses it is created.
        spec.toDB(0);
        ICategoryTree tree = ctx.getCatalogMgr().newCategoryTree(ItemModelTest.fresh("zzhtree"), "CATEGORY_TREE", spec, null, null, 0);
        tree.toDB(0, new EntryValidationErrors());
        // After storing, the tree is read back by id, and Shoes is added to that copy.
        tree = ctx.getCatalogMgr().getCategoryTreeById(tree.getId());
        ICategory shoes = ((com.ibm.ccd.content.common.CategoryTree) tree).addCategory(tree.getRootCategory(), "Shoes");
        // The label node is looked up from the tree's spec by its path, the spec name followed by
        // /label.
        INode label = tree.getSpec().getINode(spec.getName() + "/label");
        AttrGroup group = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("labels"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
        // Saved first so the group has an id to link to the label node and to give the Edit step.
        group.save(ctx);
        new AttrGroupDataGatherer(ctx).add(group.getId(), new SpecNodeId(spec.getId(), label.getId()), false);
        IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("hwfl"), ContainerTypeEnum.CATEGORY_TREE_ENUM.db);
        // Edit edits its entries through the one group holding label.
        step(w, "Edit", WorkflowStepTypeEnum.GENERAL_ENUM).setAttrGroupIds(AbstractStep.ENTRY,
            new ArrayList(Arrays.asList(Integer.valueOf(group.getId()))));
        link(w, "Initial", "SUCCESS", "Edit");
        link(w, "Edit", "DONE", "Success");
        w.toDB(0);
        // Callers cast the elements by their index, in the order the comment above lists.
        return new Object[] { tree, shoes, label, w };
    }

    static ICollaborationArea area(AustinContext ctx, IWorkflow w, Catalog c) throws Exception
    {
        ICollaborationArea a = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, c);
        // Stored before it is returned, as the tests then check entries out into it.
        a.toDB(0);
        return a;
    }

    @Test
    public void aStoredWorkflowReadsBackWithItsStepsAndTransitions() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IWorkflow w = workflow(ctx, ctx.getSecurityContext().getUserId());
            IWorkflow read = ctx.getWorkflowMgr().getWorkflowById(w.getId());
            assertEquals(w.getName(), read.getName());
            // The four built-in steps come first, then the added steps in the order they were
            // added.
            assertEquals(Arrays.asList("Initial", "Success", "Failure", "Fixit", "Edit", "Review"), names(read));
            assertEquals(Arrays.asList("Review"), read.getStep("Edit").getNextStepsForExitValue("DONE"));
            assertEquals(2, read.getStep("Review").getPerformers().size());
            // Review was given an empty exit-value set, yet as an AND approval step it reads back
            // with APPROVED and REJECTED.
            assertEquals(new HashSet(Arrays.asList("APPROVED", "REJECTED")), read.getStep("Review").getExitValues());

            // The new Change step takes Edit's id (the last argument) and its own exit values DONE
            // and HOLD.
            read.replaceStep(read.getStep("Edit"), read.createStep("Change", "", WorkflowStepTypeEnum.GENERAL_ENUM, new ArrayList(),
                new HashSet(Arrays.asList("DONE", "HOLD")), new WorkflowDeadline(), null, null, null, "", "", "", false, false, false, -1,
                read.getStep("Edit").getId()));
            link(read, "Change", "DONE", "Review");
            read.toDB(2);
            IWorkflow again = ctx.getWorkflowMgr().getWorkflowById(w.getId());
            // Initial's SUCCESS, which led to Edit, now leads to Change, so replacing a step
            // rewires transitions that pointed at it.
            assertEquals(Arrays.asList("Change"), again.getStep("Initial").getNextStepsForExitValue("SUCCESS"));
            assertEquals(new HashSet(Arrays.asList("DONE", "HOLD")), again.getStep("Change").getExitValues());
            assertNull(again.getStep("Edit"));
            assertNull("the session's copy is its own", ctx.getWorkflowMgr().getWorkflowById(w.getId()).getStep("Edit"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    static ArrayList names(IWorkflow w)
    {
        // Only outer steps are listed, so steps of a nested workflow do not appear.
        ArrayList names = new ArrayList();
        for (Object s : w.getOuterSteps())
        {
            names.add(((IWorkflowStep) s).getName());
        }
        return names;
    }

    @Test
    public void anEntryGoesThroughTheStepsAndItsValuesReachTheSource() throws Exception
    {
        // A second user with a new role, whose session performs the steps alongside the owner's.
        PageClient other = PageClient.newUser(PageClient.newRole("PAGE_OBJ_%"));
        AustinContext ctx = EnqueueTest.session();
        AustinContext performer = EnqueueTest.sessionOf(other);
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Item item = ItemModelTest.item(ctx, c, "a1", "first");
            // The other user is the user performer of Edit and Review.
            IWorkflow w = workflow(ctx, other.userId);
            ICollaborationArea a = area(ctx, w, c);
            // Area methods address steps by path strings: the step id alone for an outer step, as
            // here.
            String edit = String.valueOf(w.getStep("Edit").getId());
            String review = String.valueOf(w.getStep("Review").getId());

            assertEquals(WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM, a.checkOutEntry(item.getId()));
            // A second check-out of an entry already checked out fails.
            assertEquals(WorkEntryStateEnum.CHECKOUT_FAILED_ENUM, a.checkOutEntry(item.getId()));
            assertTrue(CollaborationArea.isCheckedOut(ctx, "CATALOG", c.getId(), item.getId()));
            int[] waiting = a.getEntryIds(edit);
            assertEquals(1, waiting.length);
            // The entry's id refers to a copy in the area's own container, not to the item in c.
            Item copy = (Item) ((Catalog) a.getContainer()).getItemById(waiting[0]);
            String root = c.getSpec().getName();
            copy.setAttributeValue(root + "/name", "second");
            copy.toDB(2, new EntryValidationErrors());

            ICollaborationArea seen = performer.getWorkflowMgr().getCollaborationAreaById(a.getId());
            // Answers the number of entries reserved.
            assertEquals(1, seen.reserveEntries(waiting, edit));
            assertEquals(other.userId, a.getReservedBy(waiting[0], edit));
            // The performer moves the entry on with DONE, from Edit to Review.
            assertEquals(1, seen.moveEntriesToNextStep(waiting, edit, "DONE"));
            assertEquals(0, a.getEntryCount(edit));
            assertEquals(1, a.getEntryCount(review));

            assertEquals(1, seen.moveEntriesToNextStep(waiting, review, "APPROVED"));
            assertEquals("waits for the other approver", 1, a.getEntryCount(review));
            assertEquals("first", ((Item) c.getItemById(item.getId())).getAttributeValue(root + "/name"));
            // The second APPROVED, from the owner's session, completes the approval and moves the
            // entry to Success.
            assertEquals(1, a.moveEntriesToNextStep(waiting, review, "APPROVED"));
            assertFalse(a.hasEntries());
            // At Success the copy's value reaches the source item.
            assertEquals("second", ((Item) c.getItemById(item.getId())).getAttributeValue(root + "/name"));
            assertNull("the copy is gone", ((Catalog) a.getContainer()).getItemById(waiting[0]));
            assertFalse(CollaborationArea.isCheckedOut(ctx, "CATALOG", c.getId(), item.getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
            performer.getDBContext().cleanUp();
        }
    }

    @Test
    public void automatedNestedAndMergeStepsMoveTheirEntriesOn() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            String root = c.getSpec().getName();
            Item item = ItemModelTest.item(ctx, c, "n1", "first");
            // The script stored at the step's script path sets the name to "by script" and stores
            // the entry. Its last expression, 'SKIP', is the exit value the automated step then
            // follows.
            ctx.getDocStoreMgr().create("/scripts/wfl_step/auto", true).setContent("entry.setAttributeValue('" + root
                + "/name', 'by script'); entry.toDB(2, new Packages.com.ibm.ccd.element.common.EntryValidationErrors()); 'SKIP'");

            IWorkflow inner = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("inner"), ContainerTypeEnum.CATALOG_ENUM.db);
            step(inner, "Work", WorkflowStepTypeEnum.GENERAL_ENUM);
            link(inner, "Initial", "SUCCESS", "Work");
            link(inner, "Work", "DONE", "Success");
            inner.toDB(0);

            IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("outer"), ContainerTypeEnum.CATALOG_ENUM.db);
            step(w, "Left", WorkflowStepTypeEnum.GENERAL_ENUM);
            step(w, "Right", WorkflowStepTypeEnum.GENERAL_ENUM);
            step(w, "Join", WorkflowStepTypeEnum.MERGE_ENUM);
            // Auto has no performers, the exit values DONE and SKIP, and the script path among its
            // settings.
            w.addStep("Auto", "", WorkflowStepTypeEnum.AUTOMATED_ENUM, null, new HashSet(Arrays.asList("DONE", "SKIP")), new WorkflowDeadline(), null,
                null, null, "/scripts/wfl_step/auto", "", "", false, false, false, -1);
            com.ibm.ccd.workflow.common.steps.NestedWorkflowStep sub = (com.ibm.ccd.workflow.common.steps.NestedWorkflowStep) step(w, "Sub",
                WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM);
            // The nested step runs the inner workflow, read by its id from the workflow definition
            // table.
            sub.setNestedWorkflow(com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable.getById(ctx, inner.getId()));
            // Both next steps receive the entry, so it waits in Left and in Right at once.
            link(w, "Initial", "SUCCESS", "Left", "Right");
            link(w, "Left", "DONE", "Join");
            link(w, "Right", "DONE", "Join");
            link(w, "Join", "DONE", "Auto");
            link(w, "Auto", "SKIP", "Sub");
            link(w, "Auto", "DONE", "Failure");
            link(w, "Sub", "SUCCESS", "Success");
            w.toDB(0);
            ICollaborationArea a = area(ctx, w, c);
            String left = String.valueOf(w.getStep("Left").getId());
            String right = String.valueOf(w.getStep("Right").getId());
            String join = String.valueOf(w.getStep("Join").getId());

            a.checkOutEntry(item.getId());
            int[] entry = a.getEntryIds(left);
            assertEquals("the entry waits in both steps", 1, a.getEntryIds(right).length);
            assertEquals(1, a.moveEntriesToNextStep(entry, left, "DONE"));
            assertEquals("the merge step waits for the other path", 1, a.getEntryCount(join));
            assertEquals(1, a.moveEntriesToNextStep(entry, right, "DONE"));
            // Once both paths reach Join it passes on at once: through Join, then Auto's script,
            // then SKIP into Sub.
            assertEquals(0, a.getEntryCount(join));

            // A nested step's path is the outer step's id, a slash, then the inner step's id.
            String work = w.getStep("Sub").getId() + "/" + inner.getStep("Work").getId();
            assertEquals("the script chose SKIP, into the nested workflow", 1, a.getEntryCount(work));
            assertTrue(a.getStepAtPath(work).getPath().endsWith("Sub/Work"));
            // DONE leads to the inner Success, then Sub's SUCCESS leads to the outer Success,
            // which empties the area.
            assertEquals(1, a.moveEntriesToNextStep(entry, work, "DONE"));
            assertFalse(a.hasEntries());
            assertEquals("by script", ((Item) c.getItemById(item.getId())).getAttributeValue(root + "/name"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void failureDropsTheChangesAndARefusedCheckInWaitsInFixit() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            String root = c.getSpec().getName();
            Item item = ItemModelTest.item(ctx, c, "f1", "first");
            IWorkflow w = workflow(ctx, ctx.getSecurityContext().getUserId());
            // Edit is recreated under its own id with only the exit value DONE and the same
            // boolean settings as the interim test's Edit, then relinked to Review.
            w.replaceStep(w.getStep("Edit"), w.createStep("Edit", "", WorkflowStepTypeEnum.GENERAL_ENUM, new ArrayList(), new HashSet(Arrays.asList("DONE")),
                new WorkflowDeadline(), null, null, null, "", "", "", true, false, false, -1, w.getStep("Edit").getId()));
            link(w, "Edit", "DONE", "Review");
            w.toDB(2);
            ICollaborationArea a = area(ctx, w, c);
            String edit = String.valueOf(w.getStep("Edit").getId());
            String review = String.valueOf(w.getStep("Review").getId());
            String fixit = String.valueOf(w.getStep("Fixit").getId());

            a.checkOutEntry(item.getId());
            int[] entry = a.getEntryIds(edit);
            Item copy = (Item) ((Catalog) a.getContainer()).getItemById(entry[0]);
            copy.setAttributeValue(root + "/name", "changed");
            copy.toDB(2, new EntryValidationErrors());
            a.moveEntriesToNextStep(entry, edit, "DONE");
            // REJECTED leads to Failure, which removes the entry from the area without writing its
            // change to the source.
            assertEquals(1, a.moveEntriesToNextStep(entry, review, "REJECTED"));
            assertFalse(a.hasEntries());
            assertEquals("first", ((Item) c.getItemById(item.getId())).getAttributeValue(root + "/name"));

            // A new entry made in the area with sku f1, the same as the item already in c.
            Item made = (Item) ((Catalog) a.getContainer()).newItem();
            made.setAttributeValue(root + "/sku", "f1");
            made.toDB(0, new EntryValidationErrors());
            // Placed straight into Edit, with no source entry to check out.
            a.addEntryToStep(made.getId(), edit);
            int[] added = new int[] { made.getId() };
            a.moveEntriesToNextStep(added, edit, "DONE");
            a.moveEntriesToNextStep(added, review, "APPROVED");
            a.moveEntriesToNextStep(added, review, "APPROVED");
            // Both approvals lead to Success, but checking in a second f1 is refused and the entry
            // waits in Fixit.
            assertEquals("the source has an item f1 already", 1, a.getEntryCount(fixit));
            // REMOVE from Fixit drops the entry, leaving the area empty.
            assertEquals(1, a.moveEntriesToNextStep(added, fixit, "REMOVE"));
            assertFalse(a.hasEntries());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anEntryAddedInTheAreaIsCheckedInOnceThroughAnInterimCheckIn() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            String root = c.getSpec().getName();
            IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("interim"), ContainerTypeEnum.CATALOG_ENUM.db);
            w.addStep("Edit", "", WorkflowStepTypeEnum.GENERAL_ENUM, new ArrayList(), new HashSet(), new WorkflowDeadline(), null, null, null, "", "",
                "", true, false, false, -1);
            // A step that checks its entries in while the workflow goes on.
            step(w, "Interim", WorkflowStepTypeEnum.INTERIM_CHECKIN_ENUM);
            link(w, "Initial", "SUCCESS", "Edit");
            link(w, "Edit", "DONE", "Interim");
            link(w, "Interim", "DONE", "Success");
            w.toDB(0);
            ICollaborationArea a = area(ctx, w, c);
            String edit = String.valueOf(w.getStep("Edit").getId());

            Item made = (Item) ((Catalog) a.getContainer()).newItem();
            made.setAttributeValue(root + "/sku", "i1");
            made.toDB(0, new EntryValidationErrors());
            a.addEntryToStep(made.getId(), edit);
            assertEquals(1, a.moveEntriesToNextStep(new int[] { made.getId() }, edit, "DONE"));
            // A single check-in at Interim is expected; a second one at Success would meet the i1
            // already in the source and leave the entry in Fixit.
            assertEquals("checked in as a second i1 it would wait in fixit", 0, a.getEntryCount(String.valueOf(w.getStep("Fixit").getId())));
            assertFalse(a.hasEntries());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aHierarchysAreaWorksOnItsCategoriesThemselves() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Object[] h = hierarchy(ctx);
            ICategoryTree tree = (ICategoryTree) h[0];
            int shoes = ((ICategory) h[1]).getId();
            IWorkflow w = (IWorkflow) h[3];
            assertFalse(tree.isCollaborationArea());
            ICollaborationArea a = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("harea"), w, tree);
            a.toDB(0);
            // The same tree reports true once an area over it is stored.
            assertTrue("an area works on it", tree.isCollaborationArea());
            assertEquals(a.getId(), CollaborationArea.getByContainer(ctx, tree).getId());

            String edit = String.valueOf(w.getStep("Edit").getId());
            assertEquals(WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM, a.checkOutEntry(shoes));
            // The entry id is the category's own id, so the area works on the category rather than
            // a copy.
            assertEquals(shoes, a.getEntryIds(edit)[0]);
            assertTrue(CollaborationArea.isCheckedOut(ctx, "CATEGORY_TREE", tree.getId(), shoes));
            assertEquals(1, a.moveEntriesToNextStep(new int[] { shoes }, edit, "DONE"));
            assertFalse(a.hasEntries());
            assertEquals("the category stays", "Shoes", tree.getCategory(shoes).getName());
            // When the category leaves through Success, none of its collaboration area info nodes
            // remain.
            assertTrue(tree.getCategory(shoes).getColAreaInfoNodes().getAllNames().isEmpty());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anEntryWhoseTimeIsUpMovesOnWithTimeout() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Item item = ItemModelTest.item(ctx, c, "t1", "first");
            IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("wait"), ContainerTypeEnum.CATALOG_ENUM.db);
            WorkflowDeadline soon = new WorkflowDeadline(com.ibm.ccd.common.enums.gen.WorkflowDeadlineTypeEnum.DURATION_ENUM);
            // Duration 1; the test sleeps 20 ms and expects the deadline to have passed by then.
            soon.setDuration(1);
            // A wait step with no performers and no exit values of its own, which leaves only when
            // its time is up.
            w.addStep("Wait", "", WorkflowStepTypeEnum.WAIT_ENUM, null, new HashSet(), soon, null, null, null, "", "", "", false, false, false, -1);
            step(w, "Late", WorkflowStepTypeEnum.GENERAL_ENUM);
            link(w, "Initial", "SUCCESS", "Wait");
            // TIMEOUT is the exit value followed when the deadline passes.
            link(w, "Wait", "TIMEOUT", "Late");
            w.toDB(0);
            ICollaborationArea a = area(ctx, w, c);
            a.checkOutEntry(item.getId());
            String wait = String.valueOf(w.getStep("Wait").getId());
            assertEquals(1, a.getEntryCount(wait));
            Thread.sleep(20);
            a.refresh();
            // After refresh the entry has left Wait for Late through the TIMEOUT exit.
            assertEquals(0, a.getEntryCount(wait));
            assertEquals(1, a.getEntryCount(String.valueOf(w.getStep("Late").getId())));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
