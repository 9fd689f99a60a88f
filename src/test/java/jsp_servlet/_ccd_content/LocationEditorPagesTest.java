/*
 * Drives the location editor's pages over HTTP and checks fragments of the HTML they return. The
 * header test checks that long names are shortened and escaped, and the error-page test checks
 * which message the page shows for a given error and what it leaves out when there is none. The
 * explorer test builds a collaboration area, a workflow and two catalog views in a server-side
 * session tied to the page client's user. It then closes that session and asks the explorer for
 * the same item with no step, with the step that names a view and with a step that names none.
 * Each test makes its own client, so no test depends on another.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CtgView;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

import jsp_servlet.PageClient;

/**
 * The header frame of the location editor, its entry explorer and the data-entry error page.
 */
public class LocationEditorPagesTest
{
    @Test
    public void theHeaderCutsLongNamesToThirtyCharactersAndEscapesThem() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // ctgName is "<b>" (URL-encoded) plus 30 c's, 33 characters in all; display is 31 i's.
        String body = c.get("/ccd_content/relation_data_header.jsp?ctgName=%3Cb%3E" + "c".repeat(30)
            + "&display=" + "i".repeat(31));
        // Both names are cut to 30 characters and then get "...": 31 i's become 30 i's, and "<b>"
        // plus 27 c's makes the 30. The "<b>" shows as entities, so the cut is made before
        // escaping; otherwise the entities would count toward the 30.
        assertTrue(body, body.contains(">Location data of " + "i".repeat(30) + "... in &lt;b&gt;" + "c".repeat(27) + "...</div>"));
    }

    @Test
    public void theErrorPageExplainsAnAbortedSessionAndNothingWithoutAnError() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // The page is asked about one named error, widgetNotFound, and must give the
        // aborted-session text for it.
        String body = c.get("/ccd_content/data_entry_error.jsp?error=widgetNotFound");
        assertTrue(body, body.contains("This data entry session has previously been aborted by the system."));
        // For this error the out-of-memory text must not appear.
        assertFalse(body, body.contains("out of memory"));
        // With no error parameter at all, the page must not offer the ctg_console.jsp link.
        assertFalse(c.get("/ccd_content/data_entry_error.jsp").contains("ctg_console.jsp"));
    }

    @Test
    public void theEntryExplorerOffersTheCatalogsViewsWithTheOneTheStepUsesChosen() throws Exception
    {
        PageClient p = PageClient.newUser(1);
        // The session belongs to the same user as p, so what is stored here is seen by that
        // client's pages.
        AustinContext ctx = EnqueueTest.sessionOf(p);
        IContainer c;
        String area, edit, review, mine, own;
        try
        {
            IWorkflow w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            ICollaborationArea a = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, ItemModelTest.catalog(ctx));
            a.toDB(0);
            c = a.getContainer();
            CtgView v = new CtgView(ctx, "Mine", c, CatalogViewEnum.ITEM_EDIT_ENUM, null, new HashMap());
            v.toDB(0);
            // "Mine" becomes the container's default view for the catalog session bean; the
            // explorer selects it whenever the step gives no view.
            ctx.getCtgViewMgr().setDefault(SessionBeanEnum.CTG_ENUM, c.getId(), v.getViewId());
            CtgView s = new CtgView(ctx, "Edit__W", c, CatalogViewEnum.ITEM_EDIT_ENUM, null, new HashMap());
            s.toDB(0);
            ((AbstractStep) w.getStep("Edit")).setViewId(s.getViewId());
            // The workflow is stored after the step's view id is set, so the stored Edit step
            // carries it.
            w.toDB(2);
            // Ids are kept as strings because the pages are requested after the session is cleaned
            // up.
            area = "" + a.getId();
            edit = "" + w.getStep("Edit").getId();
            review = "" + w.getStep("Review").getId();
            mine = "" + v.getViewId();
            own = "" + s.getViewId();
        }
        finally
        {
            // Cleanup runs even when building the area or views throws.
            ctx.getDBContext().cleanUp();
        }
        String q = "?itmId=1&ctgId=" + c.getId() + "&sTopWidgetName=/w&sTopWidgetType=content/WorkflowStepScreen";
        p.get("/ccd_content/edit_mapping_attributes.jsp" + q + "&stepId=-1&caId=-1");
        String page = p.get("/ccd_content/entry_data_explorer.jsp" + q + "&stepId=-1&caId=-1");
        // The list starts with 'System default' at -1, followed here by 'Edit__W' then 'Mine'.
        // With stepId=-1 the container default 'Mine' is selected.
        assertTrue(page, page.contains("var views = [['System default', '-1'],['Edit__W','" + own + "'],['Mine','" + mine + "']];"
            + " var selViewId = '" + mine + "';"));
        // With no step, g_isWfl is false, and the widget type and widget name are joined with '!'
        // in the explorer's last argument.
        assertTrue(page, page.contains("var g_isWfl= false;") && page.contains("EntryExplorer.newInstance(args, views, selViewId, 'content/WorkflowStepScreen!/w')"));
        page = p.get("/ccd_content/entry_data_explorer.jsp" + q + "&stepId=" + edit + "&caId=" + area);
        // For the Edit step, its own view is selected and the page marks itself as part of a
        // workflow.
        assertTrue(page, page.contains("var selViewId = '" + own + "';") && page.contains("var g_isWfl= true;"));
        page = p.get("/ccd_content/entry_data_explorer.jsp" + q + "&stepId=" + review + "&caId=" + area);
        // The Review step names no view, so the selection falls back to the container default.
        assertTrue(page, page.contains("var selViewId = '" + mine + "';"));
    }
}
