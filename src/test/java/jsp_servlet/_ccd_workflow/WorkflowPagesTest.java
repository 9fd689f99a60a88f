/*
 * Drives the workflow pages over HTTP with a PageClient and checks fragments of the HTML, XML or
 * script they send back. Fixtures are built straight against the model through an AustinContext
 * from EnqueueTest.session(), and each session opened here is cleaned up in a finally block.
 * area() and holding() supply the workflows most tests share, and they differ only in the exit
 * value HOLD on step Edit, which lets a page reveal which workflow it used. The server keeps the
 * workflow last opened in the client's session, so the order of posts matters: later posts act on
 * what earlier ones opened or changed, until a save stores it. Several tests reopen a session at
 * the end to confirm what was or was not stored.
 */
package jsp_servlet._ccd_workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.SpecNodeId;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

import jsp_servlet.PageClient;

/**
 * The workflow pages: the workflow console, the step setup and its popups, the collaboration area
 * console and the collaboration-area explorer's server, used as the administrator uses them.
 */
public class WorkflowPagesTest
{
    /** A workflow (see CollaborationAreaTest.workflow), a catalog of two items and an area of them; the items checked out. */
    static Object[] area() throws Exception
    {
        // The fixture runs in its own session, and the finally releases it even when building
        // fails; callers use only the ids and names of the returned objects afterwards.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IWorkflow w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            Catalog c = ItemModelTest.catalog(ctx);
            Item a = ItemModelTest.item(ctx, c, "a1", "first");
            Item b = ItemModelTest.item(ctx, c, "b2", "second");
            ICollaborationArea area = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, c);
            // The area is stored before entries are checked out into it; later tests find both
            // items counted in the step Edit ("2 Entries", count 2).
            area.toDB(0);
            area.checkOutEntry(a.getId());
            area.checkOutEntry(b.getId());
            // Callers read the results by position: 0 is the workflow, 1 the area, 2 the catalog.
            return new Object[] { w, area, c };
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** A stored workflow (see CollaborationAreaTest.workflow) whose step Edit has the exit value HOLD too. */
    static IWorkflow holding() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IWorkflow w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            // HOLD is an extra exit value; tests tell this workflow apart from area()'s by whether
            // HOLD shows up on a step page.
            w.getStep("Edit").addExitValue("HOLD");
            w.toDB(2);
            return w;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theWorkflowConsoleListsWorkflowsWithTheirAreasAndDeletesAnUnusedOne() throws Exception
    {
        // The area makes its workflow a used one; the spare made below belongs to no area, so only
        // the spare can be deleted.
        Object[] made = area();
        IWorkflow used = (IWorkflow) made[0];
        ICollaborationArea area = (ICollaborationArea) made[1];
        AustinContext ctx = EnqueueTest.session();
        IWorkflow spare;
        try
        {
            spare = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("spare"), "CATALOG");
            spare.toDB(0);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient c = PageClient.loggedIn("admin", "admin");
        // Names appear as link text and each workflow's id as a radio value, which is how the
        // spare is found even though it has no area.
        String list = c.get("/ccd_workflow/workflow_console.jsp");
        assertTrue(list, list.contains(">" + used.getName() + "</a>") && list.contains(">" + area.getName() + "</a>"));
        assertTrue(list.contains("value='" + spare.getId() + "'"));

        // A delete is refused while an area uses the workflow, and the message names those areas.
        String refused = c.post("/ccd_workflow/workflow_console.jsp", "doit", "delete_wfl", "radio_wfl_id", String.valueOf(used.getId()));
        assertTrue(refused, refused.contains("The workflow " + used.getName() + " cannot be deleted: the collaboration areas " + area.getName()));
        String deleted = c.post("/ccd_workflow/workflow_console.jsp", "doit", "delete_wfl", "radio_wfl_id", String.valueOf(spare.getId()));
        assertTrue(deleted, deleted.contains("Workflow " + spare.getName() + " deleted"));
        // After the delete the spare's radio value no longer appears in the returned list.
        assertFalse(deleted.contains("value='" + spare.getId() + "'"));

        // A new user whose only role holds PAGE_OBJ_WFL_TOP__view is still turned away from the
        // console.
        PageClient stranger = PageClient.newUser(PageClient.newRole("PAGE_OBJ_WFL_TOP__view"));
        assertTrue(stranger.get("/ccd_workflow/workflow_console.jsp").contains("You do not have privilege to access this page."));
    }

    @Test
    public void aWorkflowIsMadeOnTheSetupWithAStepSavedAndListedOnTheConsole() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/workflow_setup.jsp";
        String name = ItemModelTest.fresh("made");
        // new_wfl opens an empty form; add_wfl_step then carries the unsaved name and container
        // type into the step page, whose back link holds "value=show_wfl" URL-encoded (%3D is
        // "=").
        assertTrue(c.post(page, "doit", "new_wfl").contains("<select name=\"wfl_container_type\">"));
        String step = c.post(page, "doit", "add_wfl_step", "wfl_name", name, "wfl_container_type", "CATALOG");
        assertTrue(step, step.contains("name=wfl_name value='" + name + "'") && step.contains("value%3Dshow_wfl"));
        // Exit values are posted as one string with each value preceded by "#", so "#DONE" is the
        // single value DONE; the step joins the workflow held in the session, which is not stored
        // yet.
        assertTrue(c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "save_wfl_step", "wfl_id", "-1", "wfl_name", name, "old_step_name",
            "", "wfl_step_name", "Edit", "wfl_step_type", "GENERAL", "cur_exit_vals_ids", "#DONE", "cur_exit_vals_names", "#DONE")
            .contains("Step added to workflow"));
        // Links the SUCCESS exit of Initial to Edit; the reply shows the arrow escaped as "-&gt;"
        // and includes the script callback for the popup.
        String linked = c.post(page, "doit", "next_steps", "wfl_step_name", "Initial", "exit_val", "SUCCESS", "next_steps", "Edit");
        assertTrue(linked, linked.contains("SUCCESS -&gt; Edit") && linked.contains("function postNextStepsRes_"));
        // A save with an empty name is refused before anything is stored.
        assertTrue(c.post(page, "doit", "save_wfl", "wfl_name", "").contains("A workflow needs a name"));

        // the collaboration area setup's script puts the area's unsaved fields before its back link
        String saved = c.post(page, "doit", "save_wfl", "wfl_name", name, "sBackLink",
            "/ccd_workflow/collaboration_area_setup.jsp||Collaboration area setup||<input type=hidden name=col_area_name value=\\'Unsaved\\'>$$");
        assertTrue(saved, saved.contains("Workflow " + name + " saved") && saved.contains("action=\"/ccd_workflow/collaboration_area_setup.jsp\">"
            + "<input type=hidden name=col_area_name value='Unsaved'>") && saved.contains("document.back_link_form.submit()"));
        assertTrue(c.get("/ccd_workflow/workflow_console.jsp").contains(">" + name + "</a>"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // Reads the stored workflow to confirm that the save kept the link made above: SUCCESS
            // from Initial leads to Edit alone.
            assertEquals(Arrays.asList("Edit"), ctx.getWorkflowMgr().getWorkflowByName(name).getStep("Initial").getNextStepsForExitValue("SUCCESS"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theBackLinkToTheAreaSetupKeepsATypedTextWithAnApostropheWhole() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // The hidden field's value contains a raw apostrophe. In the reply, each escaped quote
        // becomes \&#39;, and the raw one becomes &amp;#39;, which decodes to &#39; once the
        // script writes it as HTML. The apostrophe therefore stays inside the value and does not
        // close it.
        String back = c.post("/ccd_workflow/workflow_setup.jsp", "doit", "new_wfl", "sBackLink",
            "/ccd_workflow/collaboration_area_setup.jsp||Collaboration area setup||<input type=hidden name=col_area_desc value=\\'Kim's area\\'>$$");
        // the back button's script writes the field as HTML: the apostrophe typed stays within the value, as an entity
        assertTrue(back, back.contains("name=col_area_desc value=\\&#39;Kim&amp;#39;s area\\&#39;"));
    }

    @Test
    public void theStepSetupShowsTheStepOfTheWorkflowLastOpened() throws Exception
    {
        IWorkflow a = (IWorkflow) area()[0];
        IWorkflow b = holding();
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/workflow_setup.jsp";
        // Opening a makes the step page show a's Edit, which has no HOLD exit.
        c.post(page, "doit", "edit_wfl", "wfl_id", String.valueOf(a.getId()));
        assertFalse(c.post(page, "doit", "edit_wfl_step", "wfl_step_name", "Edit").contains("<option value=\"HOLD\">"));
        // view_wfl opens b read-only, so the reply has no text inputs; the step viewed next must
        // come from b and therefore shows HOLD.
        String view = c.post(page, "doit", "view_wfl", "wfl_id", String.valueOf(b.getId()));
        assertTrue(view, view.contains("View workflow definition") && !view.contains("<input type=text"));
        String step = c.post(page, "doit", "view_wfl_step", "doit2", "view_wfl", "wfl_step_name", "Edit");
        assertTrue(step, step.contains("View workflow step") && step.contains("HOLD"));
    }

    @Test
    public void aSaveOnTheSetupChangesTheWorkflowItsFormShowsThoughAnotherWindowOpenedAnother() throws Exception
    {
        IWorkflow a = (IWorkflow) area()[0];
        IWorkflow b = (IWorkflow) area()[0];
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/workflow_setup.jsp";
        // Both workflows are opened, b last, so the session's current workflow is b.
        c.post(page, "doit", "edit_wfl", "wfl_id", String.valueOf(a.getId()));
        c.post(page, "doit", "edit_wfl", "wfl_id", String.valueOf(b.getId()));
        String name = ItemModelTest.fresh("renamed");
        // The save names a's id explicitly; the check below shows that the posted wfl_id wins over
        // the workflow opened last, and that b keeps its name.
        String saved = c.post(page, "doit", "save_wfl", "doit2", "edit_wfl", "wfl_id", String.valueOf(a.getId()), "wfl_name", name, "wfl_desc", "A's");
        assertTrue(saved, saved.contains("Workflow " + name + " saved"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            assertEquals(name, ctx.getWorkflowMgr().getWorkflowById(a.getId()).getName());
            assertEquals(b.getName(), ctx.getWorkflowMgr().getWorkflowById(b.getId()).getName());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theLeftPanesStepDefinitionShowsTheStepOfTheAreasWorkflowThoughAnotherWasOpened() throws Exception
    {
        IWorkflow a = (IWorkflow) area()[0];
        IWorkflow b = holding();
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/workflow_step_setup.jsp";
        // With wfl_id posted, the step page shows that workflow's step whatever else has been
        // opened: a's Edit has no HOLD, and b's does.
        assertFalse(c.post(page, "doit", "view_wfl_step", "wfl_id", String.valueOf(a.getId()), "wfl_step_name", "Edit").contains("HOLD"));
        String step = c.post(page, "doit", "view_wfl_step", "wfl_id", String.valueOf(b.getId()), "wfl_step_name", "Edit");
        assertTrue(step, step.contains("View workflow step") && step.contains("HOLD"));
    }

    @Test
    public void theStepNameCheckAnswersItsFailureInItsXmlReplyWhenNoWorkflowIsOpen() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // No workflow is open under this id, yet the check answers with status 200 and an XML
        // error element rather than exception text.
        String answer = c.get("/ccd_workflow/WorkflowServer.jsp?wfl_id=-5&wfl_step_name=Edit");
        assertEquals(200, c.last.statusCode());
        assertTrue(answer, answer.startsWith("<?xml") && answer.contains("<error>An unexpected error occurred.</error></wpc>"));
        assertFalse(answer, answer.contains("Exception"));
    }

    @Test
    public void aStepIsEditedAddedAndGivenAScriptInTheSessionsWorkflow() throws Exception
    {
        IWorkflow w = (IWorkflow) area()[0];
        PageClient c = PageClient.loggedIn("admin", "admin");
        String id = String.valueOf(w.getId());
        // Editing keeps the step's current name in old_step_name, which the save uses to find the
        // step it renames.
        String edit = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "edit_wfl_step", "wfl_id", id, "wfl_name", w.getName(),
            "wfl_step_name", "Edit");
        assertTrue(edit, edit.contains("<option value=\"DONE\">DONE</option>") && edit.contains("name=old_step_name value='Edit'"));
        assertTrue(edit, edit.contains(") [User type]</option>"));

        // Renames Edit to Change with exits DONE and HOLD, the performer *role_1 and a duration
        // deadline of 1.5 hours.
        String saved = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "save_wfl_step", "wfl_id", id, "wfl_name", w.getName(),
            "old_step_name", "Edit", "wfl_step_name", "Change", "disabledType", "GENERAL", "cur_exit_vals_ids", "#DONE#HOLD",
            "cur_exit_vals_names", "#DONE#HOLD", "cur_performers_ids", "*role_1", "cur_performers_names", "*Admin [Role]",
            "deadline_choice", "duration_checked", "wfl_step_duration", "1.5", "wfl_step_deadline_type", "hours");
        assertTrue(saved, saved.contains("Step updated to workflow"));
        // TIMEOUT is offered beside the two posted exit values once a duration deadline is set.
        assertTrue(saved, saved.contains("<option value=\"DONE\">DONE</option><option value=\"HOLD\">HOLD</option><option value=\"TIMEOUT\">TIMEOUT</option>"));
        assertTrue(saved, saved.contains("id=\"wfl_step_duration\" size=10 value=\"1.5\""));
        // The name check works on the session's workflow: Change now exists (Yes) and Edit,
        // renamed away, does not (No).
        assertTrue(c.post("/ccd_workflow/WorkflowServer.jsp", "wfl_id", id, "wfl_step_name", "Change").contains("<![CDATA[Yes]]>"));
        assertTrue(c.post("/ccd_workflow/WorkflowServer.jsp", "wfl_id", id, "wfl_step_name", "Edit").contains("<![CDATA[No]]>"));
        // ids=*Review marks Review as selected, and the step Change is offered as a possible next
        // step.
        String next = c.get("/ccd_workflow/add_next_steps_for_wfl_exit_values.jsp?ids=*Review&wfl_name=W&step_name=Change&exit_val=DONE");
        assertTrue(next, next.contains("<option value=\"Review\" selected>Review</option>") && next.contains("<option value=\"Change\">Change</option>"));

        String added = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "save_wfl_step", "wfl_id", id, "wfl_name", w.getName(),
            "old_step_name", "", "wfl_step_name", "Pause", "wfl_step_type", "WAIT", "cur_exit_vals_ids", "#DONE", "cur_exit_vals_names", "#DONE");
        assertTrue(added, added.contains("Step added to workflow"));
        // The same new name a second time is rejected; either form of the error is accepted.
        String twice = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "save_wfl_step", "wfl_id", id, "wfl_name", w.getName(),
            "old_step_name", "", "wfl_step_name", "Pause", "wfl_step_type", "WAIT");
        assertTrue(twice.contains("<td class=\"errorText\">") || twice.contains("A step of that name exists; change the name and save again."));

        String script = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "add_script", "wfl_id", id, "wfl_name", w.getName(),
            "old_step_name", "Pause", "wfl_step_name", "Pause", "disabledType", "WAIT", "cur_exit_vals_ids", "#DONE", "cur_exit_vals_names", "#DONE");
        // The script added to Pause is filed under a path built from the workflow name and the
        // step name.
        assertTrue(script, script.contains("Script added to step") && script.contains("/scripts/wfl_step/" + w.getName() + "/Pause"));
        String view = c.post("/ccd_workflow/workflow_step_setup.jsp", "doit", "view_wfl_step", "wfl_id", id, "wfl_name", w.getName(),
            "wfl_step_name", "Change");
        // Only the text between the "Exit values" and "Performers" labels is searched, so HOLD or
        // TIMEOUT elsewhere on the page cannot satisfy the check.
        String exits = view.substring(view.indexOf("Exit values</td>"), view.indexOf("Performers</td>"));
        assertTrue(view, view.contains("View workflow step") && exits.contains("DONE") && exits.contains("HOLD") && exits.contains("TIMEOUT"));

        AustinContext ctx = EnqueueTest.session();
        try
        {
            // All the step edits above stayed in the session's workflow; nothing is stored until
            // the workflow itself is saved, so the stored copy has no Change step.
            assertNull("the workflow stored is as it was", ctx.getWorkflowMgr().getWorkflowById(w.getId()).getStep("Change"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void thePopupsListTheWorkflowsNodesThePerformersAndTheStepKinds() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        IWorkflow w;
        INode name;
        AttrGroup group;
        try
        {
            Catalog catalog = ItemModelTest.catalog(ctx);
            name = catalog.getSpec().getINode(catalog.getSpec().getName() + "/name");
            group = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("names"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            group.save(ctx);
            // Puts the catalog spec's node name into the new attribute group, which becomes the
            // entry group of step Edit below.
            new AttrGroupDataGatherer(ctx).add(group.getId(), new SpecNodeId(catalog.getSpec().getId(), name.getId()), false);
            w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            AbstractStep edit = (AbstractStep) w.getStep("Edit");
            edit.setAttrGroupIds(AbstractStep.ENTRY, new ArrayList(Arrays.asList(Integer.valueOf(group.getId()))));
            w.toDB(2);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient c = PageClient.loggedIn("admin", "admin");
        String nodes = c.get("/ccd_workflow/display_wfl_nodes.jsp?wfl_id=" + w.getId());
        assertTrue(nodes, nodes.contains("<option value=\"" + name.getId() + "\">" + name.getPath() + "</option>"));
        // The leading comma in attr_group_ids is part of the list format the popup reads; the
        // chosen group must appear in the user list.
        String groups = c.get("/ccd_workflow/select_attr_groups_for_wfl_step.jsp?attr_group_ids=," + group.getId() + "&step_name=Edit");
        String option = "<option value=\"" + group.getId() + "\">" + group.getName() + "</option>";
        assertTrue(groups, groups.contains("name=\"attrib_groups_userList\" style=\"width:220px\">" + option));
        // indexOf equals lastIndexOf only when the option occurs once, so the chosen group is not
        // listed again among the groups on offer.
        assertEquals("the chosen one is not offered again", groups.indexOf(option), groups.lastIndexOf(option));
        // The performer id starts with "*", so it is URL-encoded; the popup preselects role_1 and
        // shows it as Admin.
        String performers = c.get("/ccd_workflow/select_performers.jsp?ids=" + URLEncoder.encode("*role_1", "UTF-8"));
        assertTrue(performers, performers.contains("<option value=\"role_1\" selected>Admin"));
        String help = c.get("/ccd_workflow/steps_help.jsp");
        assertTrue(help.contains("And approval") && help.contains("Nested workflow"));
        String module = c.get("/js/uicomponents/modules/ColAreaExplorer_dyn.jsp");
        // The module script lists the step kinds whose entries can be reserved; the variable name
        // is matched as the page spells it.
        assertTrue(module, module.contains("stepTypeCanReseveEntries = new Array('AND_APPROVAL','OR_APPROVAL','DISPATCH','MODIFY','GENERAL');"));
    }

    @Test
    public void theCollaborationConsoleCountsEntriesByStepKeepsTheUsersChoicesAndDeletesAnArea() throws Exception
    {
        Object[] made = area();
        IWorkflow w = (IWorkflow) made[0];
        ICollaborationArea area = (ICollaborationArea) made[1];
        String edit = String.valueOf(w.getStep("Edit").getId());
        // A fresh user, so the display choice tested below starts from its default.
        PageClient c = PageClient.newUser(1);
        String console = c.get("/ccd_workflow/collaboration_console.jsp");
        assertTrue(console, console.contains(">" + area.getName() + "</span>"));
        // The entry count links to the step's entries through the step id and area id; both items
        // checked out by area() sit in Edit.
        assertTrue(console, console.contains("submit_view_items_in_step('" + edit + "', " + area.getId() + "); return false;\">2 Entries</a>"));
        assertFalse("empty steps are hidden by default", console.contains("Fixit</td>"));
        // ca_display_choice switches to showing every step, empty ones with "0 Entries", and later
        // plain GETs keep that choice.
        String all = c.post("/ccd_workflow/collaboration_console.jsp", "doit", "ca_display_choice");
        assertTrue(all.contains("Fixit</td><td nowrap>&nbsp;0 Entries"));
        assertTrue("the choice is kept", c.get("/ccd_workflow/collaboration_console.jsp").contains("Fixit</td>"));

        String deleted = c.post("/ccd_workflow/collaboration_console.jsp", "doit", "delete_col_area", "col_area_id", String.valueOf(area.getId()));
        assertTrue(deleted, deleted.contains("Collaboration area " + area.getName() + " deleted"));
        assertFalse(deleted.contains(">" + area.getName() + "</span>"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            assertNull(ctx.getWorkflowMgr().getCollaborationAreaById(area.getId()));
            // The area has its own catalog named after it, and that catalog is deleted with the
            // area.
            assertNull("its catalog is gone too", ctx.getCatalogMgr().getCatalogByName(area.getName()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theExplorerServerShowsTheStepsAndMovesReservesAndReleasesEntries() throws Exception
    {
        Object[] made = area();
        IWorkflow w = (IWorkflow) made[0];
        ICollaborationArea area = (ICollaborationArea) made[1];
        String edit = String.valueOf(w.getStep("Edit").getId());
        PageClient c = PageClient.loggedIn("admin", "admin");
        String server = "/modules/colAreaExplorerServer.jsp";
        String name = area.getName();
        // The left pane lists a module for each area as [id, kind, label], with the id built as
        // "ColAreaExplorer::" plus the area name.
        assertTrue(c.post("/modules/leftPaneServer", "method", "getModules").contains("['ColAreaExplorer::" + name + "', 'COLAREAEXPLORER', '" + name + "']"));
        String shown = c.post(server, "method", "getArea", "name", name);
        // Each step is sent as [id, name, name, type, entry count, flag, flag, exit values]; Edit
        // holds 2 entries and has the single exit DONE.
        assertTrue(shown, shown.contains("['" + edit + "', 'Edit', 'Edit', 'GENERAL', 2, true, true, ['DONE']]"));
        String entries = c.post(server, "method", "getEntries", "name", name, "stepPath", edit);
        // Takes the first entry's id as the text between "[[" and the next comma; each entry is
        // [id, name, reserver], where the reserver is '' when free.
        String first = entries.substring(entries.indexOf("[[") + 2, entries.indexOf(",", entries.indexOf("[[")));
        assertTrue(entries, entries.contains(", 'a1', '']"));

        // Reserving marks the entry 'self' for the caller, and release then frees it; each reply
        // reports the number of entries affected.
        assertEquals("{ok: true, count: 1}", c.post(server, "method", "reserve", "name", name, "stepPath", edit, "entryId", first));
        assertTrue(c.post(server, "method", "getEntries", "name", name, "stepPath", edit).contains("[" + first + ", 'a1', 'self']"));
        assertEquals("{ok: true, count: 1}", c.post(server, "method", "release", "name", name, "stepPath", edit, "entryId", first));
        // An exit value the step lacks is refused with a message and moves nothing.
        assertEquals("{ok: false, error: 'The step Edit has no exit value NOPE'}",
            c.post(server, "method", "move", "name", name, "stepPath", edit, "entryId", first, "exitValue", "NOPE"));
        // DONE moves the entry on to Review, which then counts 1 entry.
        assertEquals("{ok: true, count: 1}", c.post(server, "method", "move", "name", name, "stepPath", edit, "entryId", first, "exitValue", "DONE"));
        assertTrue(c.post(server, "method", "getArea", "name", name).contains("'Review', 'Review', 'AND_APPROVAL', 1,"));
    }

    @Test
    public void theStepScreenEditsTheEntriesWaitingInAStepAndMovesThemOn() throws Exception
    {
        Object[] made = area();
        IWorkflow w = (IWorkflow) made[0];
        ICollaborationArea area = (ICollaborationArea) made[1];
        String edit = String.valueOf(w.getStep("Edit").getId());
        // The first entry waiting in Edit is the one the screen is asked to move.
        int first = area.getEntryIds(edit)[0];
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_content/item_workflow_step.jsp";
        String shown = c.post(page, "caId", String.valueOf(area.getId()), "stepId", edit, "mode", "VIEW_ALL_RECORDS_IN_STEP");
        assertTrue(shown, shown.contains(area.getName() + ": Edit (2)") && shown.contains("value='a1'"));
        // ide_doit "wfs_exit:DONE" applies exit DONE to the selected entry, so the heading's count
        // drops from 2 to 1 and Review gains that entry.
        String moved = c.post(page, "caId", String.valueOf(area.getId()), "stepId", edit, "ide_item", String.valueOf(first), "ide_doit",
            "wfs_exit:DONE");
        assertTrue(moved, moved.contains("1 entries moved on") && moved.contains(area.getName() + ": Edit (1)"));
        assertEquals(1, area.getEntryCount(String.valueOf(w.getStep("Review").getId())));
    }

    @Test
    public void anAreaMadeOnAHierarchyShowsWhichAttributesOfACategoryItEdits() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Object[] h;
        try
        {
            // The hierarchy fixture is read by position: 0 the category tree, 1 a category in it,
            // 2 a node, 3 a workflow.
            h = CollaborationAreaTest.hierarchy(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        ICategoryTree tree = (ICategoryTree) h[0];
        int shoes = ((ICategory) h[1]).getId();
        IWorkflow w = (IWorkflow) h[3];
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/collaboration_area_setup.jsp";
        // The form offers the tree as a container, labelled "(Hierarchy)"; the area saved next
        // uses the tree's id as its container.
        String form = c.post(page, "doit", "new_col_area", "col_area_wfl", String.valueOf(w.getId()));
        assertTrue(form, form.contains(tree.getName() + " (Hierarchy)"));
        String name = ItemModelTest.fresh("harea");
        assertTrue(c.post(page, "doit", "save_col_area", "col_area_name", name, "col_area_wfl", String.valueOf(w.getId()), "col_area_container",
            String.valueOf(tree.getId())).contains("Collaboration area successfully added"));
        ctx = EnqueueTest.session();
        try
        {
            // The category is checked out after the area is saved, so the info page finds it in
            // the area.
            ctx.getWorkflowMgr().getCollaborationAreaByName(name).checkOutEntry(shoes);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String info = c.get("/ccd_workflow/col_area_info.jsp?container_id=" + tree.getId() + "&entry_id=" + shoes + "&type=category");
        // For a category, the info page names the area and then the path of each attribute the
        // step edits.
        assertTrue(info, info.contains("Collaboration area: " + name + "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + ((INode) h[2]).getPath() + "<br/>"));
    }

    @Test
    public void anItemsAreaInfoNamesTheAttributesItsStepEdits() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        Item a;
        INode name;
        ICollaborationArea area;
        try
        {
            IWorkflow w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            c = ItemModelTest.catalog(ctx);
            a = ItemModelTest.item(ctx, c, "a1", "first");
            name = c.getSpec().getINode(c.getSpec().getName() + "/name");
            AttrGroup group = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("names"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            group.save(ctx);
            new AttrGroupDataGatherer(ctx).add(group.getId(), new SpecNodeId(c.getSpec().getId(), name.getId()), false);
            ((AbstractStep) w.getStep("Edit")).setAttrGroupIds(AbstractStep.ENTRY, new ArrayList(Arrays.asList(Integer.valueOf(group.getId()))));
            w.toDB(2);
            area = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, c);
            area.toDB(0);
            area.checkOutEntry(a.getId());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String info = PageClient.loggedIn("admin", "admin").get("/ccd_workflow/col_area_info.jsp?container_id=" + c.getId() + "&entry_id="
            + a.getId() + "&type=item");
        assertTrue(info, info.contains("Collaboration area: " + area.getName() + "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + name.getPath() + "<br/>"));
    }

    @Test
    public void anAreaIsMadeOnTheSetupSavedUnderANewNameAndViewed() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        IWorkflow w;
        Catalog catalog;
        try
        {
            w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            catalog = ItemModelTest.catalog(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient c = PageClient.loggedIn("admin", "admin");
        String page = "/ccd_workflow/collaboration_area_setup.jsp";
        String form = c.get(page);
        assertTrue(form, form.contains("New collaboration area") && form.contains(catalog.getName() + " (Catalog)"));
        String name = ItemModelTest.fresh("setup");
        // These fields are shared by every save below, so the add, the duplicate and the rename
        // all post the same workflow, container, performer, deadline and flag.
        String[] area = { "col_area_wfl", String.valueOf(w.getId()), "col_area_container", String.valueOf(catalog.getId()), "cur_performers_ids",
            "*role_1", "cur_performers_names", "*Admin", "deadline_choice", "duration_checked", "col_area_duration", "2", "col_area_deadline_type",
            "days", "col_area_del_when_empty_flag", "cb_del_on_empty" };
        String added = c.post(page, concat(new String[] { "doit", "save_col_area", "col_area_name", name, "col_area_desc", "first" }, area));
        assertTrue(added, added.contains("Collaboration area successfully added"));
        // Saving the same name again without old_col_area_name is rejected as a duplicate.
        assertTrue(c.post(page, concat(new String[] { "doit", "save_col_area", "col_area_name", name }, area))
            .contains("Collaboration area with same name already exists"));
        // old_col_area_name selects the area that the save renames to the name with "b" appended.
        String renamed = c.post(page, concat(new String[] { "doit", "save_col_area", "old_col_area_name", name, "col_area_name", name + "b",
            "col_area_desc", "second" }, area));
        assertTrue(renamed, renamed.contains("Collaboration area successfully updated"));

        ctx = EnqueueTest.session();
        try
        {
            ICollaborationArea a = ctx.getWorkflowMgr().getCollaborationAreaByName(name + "b");
            assertEquals("second", a.getDesc());
            // A deadline of 2 days is stored in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172800000.
            assertEquals(2L * 24 * 60 * 60 * 1000, a.getDeadline().getDuration());
            assertTrue(a.getDeleteOnExitFlag());
            assertEquals("Admin", ((com.ibm.ccd.workflow.common.WorkflowPerformer) a.getAdminPerformers().get(0)).getName());
            // The rename also renamed the area's own catalog.
            assertEquals("its catalog is named as it is", a.getContainer().getId(), ctx.getCatalogMgr().getCatalogByName(name + "b").getId());
            String view = c.post(page, "doit", "edit_col_area", "col_area_id", String.valueOf(a.getId()));
            assertTrue(view, view.contains("View collaboration area") && view.contains(name + "b") && view.contains("Admin [Role]"));
            assertTrue(c.post(page, "doit", "refresh_col_area", "col_area_id", String.valueOf(a.getId())).contains(name + "b"));
            // The area is set to be deleted when empty, but it is empty only because no entry was
            // ever checked out, so its row still exists.
            assertNotNull("an area to delete when empty stays until an entry has left it", GenWflCoaCollaborationAreaTable.getById(ctx, a.getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * Joins two field lists, a before b. For the save above, 6 strings and 16 strings give 22.
     * Each list holds whole name/value pairs, so the pairs stay aligned.
     */
    private static String[] concat(String[] a, String[] b)
    {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
