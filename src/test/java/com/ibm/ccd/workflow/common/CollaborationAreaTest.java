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
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.element.common.EntryValidationErrors;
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
        w.getStep(from).setNextStepsForExitValue(exit, new ArrayList(Arrays.asList(to)), true);
    }

    static IWorkflowStep step(IWorkflow w, String name, WorkflowStepTypeEnum type, WorkflowPerformer... performers)
    {
        return w.addStep(name, "", type, new ArrayList(Arrays.asList(performers)), new HashSet(), new WorkflowDeadline(), null, null, null, "", "", "",
            false, false, true, -1);
    }

    /**
     * A stored workflow for catalogs: Initial to Edit (GENERAL), DONE to Review (AND_APPROVAL by
     * the user and the administrator role 1), APPROVED to Success, REJECTED to Failure.
     */
    public static IWorkflow workflow(AustinContext ctx, int userId) throws Exception
    {
        IWorkflow w = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("wfl"), ContainerTypeEnum.CATALOG_ENUM.db);
        WorkflowPerformer user = new WorkflowPerformer(ctx, userId, "u", WorkflowPerformerTypeEnum.USER_ENUM);
        step(w, "Edit", WorkflowStepTypeEnum.GENERAL_ENUM, user);
        step(w, "Review", WorkflowStepTypeEnum.AND_APPROVAL_ENUM, user, new WorkflowPerformer(ctx, 1, "Admin", WorkflowPerformerTypeEnum.ROLE_ENUM));
        link(w, "Initial", "SUCCESS", "Edit");
        link(w, "Edit", "DONE", "Review");
        link(w, "Review", "APPROVED", "Success");
        link(w, "Review", "REJECTED", "Failure");
        w.toDB(0);
        return w;
    }

    static ICollaborationArea area(AustinContext ctx, IWorkflow w, Catalog c) throws Exception
    {
        ICollaborationArea a = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, c);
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
            assertEquals(Arrays.asList("Initial", "Success", "Failure", "Fixit", "Edit", "Review"), names(read));
            assertEquals(Arrays.asList("Review"), read.getStep("Edit").getNextStepsForExitValue("DONE"));
            assertEquals(2, read.getStep("Review").getPerformers().size());
            assertEquals(new HashSet(Arrays.asList("APPROVED", "REJECTED")), read.getStep("Review").getExitValues());

            read.replaceStep(read.getStep("Edit"), read.createStep("Change", "", WorkflowStepTypeEnum.GENERAL_ENUM, new ArrayList(),
                new HashSet(Arrays.asList("DONE", "HOLD")), new WorkflowDeadline(), null, null, null, "", "", "", false, false, false, -1,
                read.getStep("Edit").getId()));
            link(read, "Change", "DONE", "Review");
            read.toDB(2);
            IWorkflow again = ctx.getWorkflowMgr().getWorkflowById(w.getId());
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
        PageClient other = PageClient.newUser(PageClient.newRole("PAGE_OBJ_%"));
        AustinContext ctx = EnqueueTest.session();
        AustinContext performer = EnqueueTest.sessionOf(other);
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Item item = ItemModelTest.item(ctx, c, "a1", "first");
            IWorkflow w = workflow(ctx, other.userId);
            ICollaborationArea a = area(ctx, w, c);
            String edit = String.valueOf(w.getStep("Edit").getId());
            String review = String.valueOf(w.getStep("Review").getId());

            assertEquals(WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM, a.checkOutEntry(item.getId()));
            assertEquals(WorkEntryStateEnum.CHECKOUT_FAILED_ENUM, a.checkOutEntry(item.getId()));
            assertTrue(CollaborationArea.isCheckedOut(ctx, "CATALOG", c.getId(), item.getId()));
            int[] waiting = a.getEntryIds(edit);
            assertEquals(1, waiting.length);
            Item copy = (Item) ((Catalog) a.getContainer()).getItemById(waiting[0]);
            String root = c.getSpec().getName();
            copy.setAttributeValue(root + "/name", "second");
            copy.toDB(2, new EntryValidationErrors());

            ICollaborationArea seen = performer.getWorkflowMgr().getCollaborationAreaById(a.getId());
            assertEquals(1, seen.reserveEntries(waiting, edit));
            assertEquals(other.userId, a.getReservedBy(waiting[0], edit));
            assertEquals(1, seen.moveEntriesToNextStep(waiting, edit, "DONE"));
            assertEquals(0, a.getEntryCount(edit));
            assertEquals(1, a.getEntryCount(review));

            assertEquals(1, seen.moveEntriesToNextStep(waiting, review, "APPROVED"));
            assertEquals("waits for the other approver", 1, a.getEntryCount(review));
            assertEquals("first", ((Item) c.getItemById(item.getId())).getAttributeValue(root + "/name"));
            assertEquals(1, a.moveEntriesToNextStep(waiting, review, "APPROVED"));
            assertFalse(a.hasEntries());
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
}
