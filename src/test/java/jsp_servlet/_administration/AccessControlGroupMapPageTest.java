/*
 * Creates a catalog, a static selection, a workflow and a document store entry, plus an access
 * control group allowed for those four object types. It then drives the map page's three-step
 * wizard once per object as the administrator, checking each success message and then the group id
 * stored on each object when it is read again. The steps are posted in order on one session, so
 * the page holds each pick between posts. A last check picks a type the group was not set up for
 * and expects the group to be missing from the options offered.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.Selection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

import jsp_servlet.PageClient;

/**
 * map_object_to_access_control_group: an object picked by its type is put in the access control
 * group picked (one of the groups for objects of that type).
 */
public class AccessControlGroupMapPageTest
{
    /**
     * The wizard's single page; each step posts to it with its own doit value and sequence number.
     */
    private static final String PAGE = "/administration/map_object_to_access_control_group.jsp";

    /** Picks the type, the object and the group in the page's wizard; the last page. */
    private static String map(PageClient admin, int type, String object, int group) throws Exception
    {
        // Step 1 picks the type by its numeric id; steps 2 and 3 rely on this pick being held in
        // the session.
        admin.post(PAGE, "doit", "sel_SelectObjectType_Object_type", "sequence", "1", "sbm_value", String.valueOf(type));
        // Step 2 picks the object: its id for the catalog, selection and workflow, and the path
        // itself for the document store, as the calls below show.
        String page = admin.post(PAGE, "doit", "sel_SelectObject_Name", "sequence", "2", "sbm_value", object);
        // The group must be offered as an option after step 2, or step 3 would post a group the
        // page does not list.
        assertTrue(page, page.contains("<option value=\"" + group + "\""));
        // Step 3's page holds the success message that the caller checks.
        return admin.post(PAGE, "doit", "sel_SelectObjectGroup_Access_control_group", "sequence", "3", "sbm_value", String.valueOf(group));
    }

    @Test
    public void aCatalogASelectionAWorkflowAndADocumentGoToTheGroupPicked() throws Exception
    {
        // Objects are made through a server-side session in this same JVM, so they land in the
        // in-memory database the pages read.
        AustinContext ctx = EnqueueTest.session();
        ICatalog catalog;
        IWorkflow workflow;
        ISelection selection;
        int group;
        // nanoTime keeps the document path unique across runs sharing the in-memory database.
        String doc = "/zzacg/" + System.nanoTime() + ".txt";
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            selection = ctx.getCatalogMgr().buildStaticSelection(catalog, ItemModelTest.fresh("zzacgsel"));
            selection.toDB();
            workflow = ctx.getWorkflowMgr().newWorkflow(ItemModelTest.fresh("zzacg"), ContainerTypeEnum.CATALOG_ENUM.db);
            workflow.toDB(0);
            ctx.getDocStoreMgr().create(doc, false).setContent("x");
            // The group row and its allowed types are inserted directly, since the page only maps
            // objects to groups that already exist.
            group = ctx.getDBContext().nextValue("obg_seq");
            ctx.getDBContext().update("INSERT INTO tsec_obg_object_group (obg_id, obg_company_id, obg_name) VALUES (?, 1, ?)",
                new Object[] { Integer.valueOf(group), "zzacg" + group });
            // Only these four types are linked to the group; the check at the end depends on
            // Hierarchy being absent from this list.
            int[] types = { ObjectTypeInfo.Catalog, ObjectTypeInfo.Selection, ObjectTypeInfo.Workflow, ObjectTypeInfo.DocStore };
            for (int i = 0; i < types.length; i++)
            {
                ctx.getDBContext().update("INSERT INTO tsec_ogt_obg_object_type (ogt_obg_id, ogt_obt_id) VALUES (?, ?)",
                    new Object[] { Integer.valueOf(group), Integer.valueOf(types[i]) });
            }
        }
        finally
        {
            // In a finally block so the context's database resources are released even when setup
            // fails, before the pages are used.
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // Each message is checked against the name of the object made above; the document store
        // message carries the path instead.
        assertTrue(map(admin, ObjectTypeInfo.Catalog, String.valueOf(catalog.getId()), group)
            .contains("Catalog successfully mapped to ACG: " + catalog.getName()));
        assertTrue(map(admin, ObjectTypeInfo.Selection, String.valueOf(selection.getId()), group)
            .contains("Selection successfully mapped to ACG: " + selection.getName()));
        assertTrue(map(admin, ObjectTypeInfo.Workflow, String.valueOf(workflow.getId()), group)
            .contains("Workflow successfully mapped to ACG: " + workflow.getName()));
        assertTrue(map(admin, ObjectTypeInfo.DocStore, doc, group).contains("Docstore successfully mapped to ACG: " + doc));
        try
        {
            // Each object is read again through its manager, so the group id comes from what the
            // page stored rather than from the objects held since setup.
            assertEquals(group, ctx.getCatalogMgr().getCatalogById(catalog.getId()).getObjectGroupId());
            assertEquals(group, Selection.getById(ctx, selection.getId()).getObjectGroupId());
            assertEquals(group, ctx.getWorkflowMgr().getWorkflowById(workflow.getId()).getObjectGroupId());
            assertEquals(group, ctx.getDocStoreMgr().get(doc).getObjectGroupId());
        }
        finally
        {
            // Also in a finally block, so a failed assertion above still releases the context.
            ctx.getDBContext().cleanUp();
        }
        // The object value sent in step 2 only serves to reach the group list; the check is just
        // on which groups that page offers.
        admin.post(PAGE, "doit", "sel_SelectObjectType_Object_type", "sequence", "1", "sbm_value", String.valueOf(ObjectTypeInfo.Hierarchy));
        assertFalse("a group for other types is not offered",
            admin.post(PAGE, "doit", "sel_SelectObject_Name", "sequence", "2", "sbm_value", "1").contains("<option value=\"" + group + "\""));
    }
}
