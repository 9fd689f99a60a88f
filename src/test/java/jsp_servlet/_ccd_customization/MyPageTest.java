/*
 * Drives My Page through its JSP pages as freshly made users, then checks both the HTML that comes
 * back and the rows in tper_prf_preferences. Each test makes its own users, so no state is shared
 * between tests. Pages are created by posting to SAVE. newPage reads the new page id out of the
 * returned HTML, and instances reads the page's module instance ids from the database. Later posts
 * use those ids to fold, edit parameters or delete. The database checks show that refused or
 * over-limit requests left the stored rows unchanged.
 */
package jsp_servlet._ccd_customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * My Page: the new-user view, customizing a page, folding a module, editing its parameters,
 * deleting a page, and the rules those rest on.
 */
public class MyPageTest
{
    /**
     * Every save posts the same six fields. page_id 0 asks for a new page, and delete_page 1
     * deletes the page named by page_id.
     */
    private static final String SAVE = "/ccd_customization/save_customize.jsp";

    /** The instance ids of the page, in page order. */
    private static ArrayList instances(int pageId) throws Exception
    {
        // Each row comes back as an Object[] whose first element is the id. Ordering by prf_order
        // makes get(0) the page's first module.
        ArrayList rows = PageClient.query("SELECT prf_instance_id FROM tper_prf_preferences WHERE prf_page_id = ? ORDER BY prf_order",
            new Object[] { Integer.valueOf(pageId) });
        ArrayList ids = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            // The ids are kept as strings so they can go straight into posted form fields.
            ids.add(String.valueOf(((Object[]) rows.get(i))[0]));
        }
        return ids;
    }

    /** Saves a new page holding the modules (module id, place pairs); its page id. */
    private static int newPage(PageClient c, String name, String add) throws Exception
    {
        String body = c.post(SAVE, "page_id", "0", "page_name", name, "remove", "", "move", "", "add", add, "delete_page", "0");
        // The marker text is 22 characters long, so at points at the first digit of the id. If the
        // marker is missing, indexOf gives -1, at becomes 21, and the parse below fails.
        int at = body.indexOf("name=\"page_id\" value=\"") + 22;
        return Integer.parseInt(body.substring(at, body.indexOf('"', at)));
    }

    @Test
    public void aNewUserSeesTheNewUserMessageAndANewButton() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String body = c.get("/my_home.jsp");
        assertTrue(body.contains("You have no page yet."));
        // The script sets page_id to 0 before submitting, which is how the page offers a new page.
        assertTrue(body.contains("f.page_id.value=0;f.submit()"));
        assertFalse(body.contains("alt='Customize'"));
    }

    @Test
    public void aModuleChosenOnCustomizeIsOnMyPageAfterSaving() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        // Module 4 is offered on customize as Selections. The pair 4,0 then places that module on
        // the new page.
        assertTrue(c.post("/ccd_customization/customize.jsp", "page_id", "0").contains("<option value=\"4\">Selections</option>"));
        c.post(SAVE, "page_id", "0", "page_name", "Work", "remove", "", "move", "", "add", "4,0", "delete_page", "0");
        // c.last holds the response to the latest request, so the saved page can be read here
        // without a second request.
        String body = c.last.body();
        assertTrue(body.contains("<b>Work</b>"));
        assertTrue(body.contains(">Selections</td>"));
        assertTrue(body.contains("alt='Customize'"));
    }

    @Test
    public void foldingAModuleHidesItsEntriesUntilRestored() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int page = newPage(c, "Fold", "2,0");
        String id = (String) instances(page).get(0);
        // As these assertions show, minimized 0 folds the module: Restore appears and its entry
        // text is hidden. Minimized 1 shows the entries again.
        String body = c.post("/my_home.jsp", "page_id", "" + page, "instance_id", id, "minimized", "0");
        assertTrue(body.contains("Restore"));
        assertFalse(body.contains("None available"));
        body = c.post("/my_home.jsp", "page_id", "" + page, "instance_id", id, "minimized", "1");
        assertTrue(body.contains("None available"));
    }

    @Test
    public void deletingAPageLeavesTheOtherOne() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int first = newPage(c, "First", "1,0");
        int second = newPage(c, "Second", "2,0");
        // The page's only instance is listed in remove in the same post that sets delete_page to
        // 1.
        String body = c.post(SAVE, "page_id", "" + second, "page_name", "Second", "remove", instances(second).get(0).toString(),
            "move", "", "add", "", "delete_page", "1");
        assertTrue(body.contains("<b>First</b>"));
        assertTrue(instances(second).isEmpty());
        assertEquals(1, instances(first).size());
        c.get("/my_home.jsp?page_id=" + second);
        // A deleted page id is answered like a page the user may not open.
        assertTrue(c.last.body().contains("You do not have privilege to access this page."));
    }

    @Test
    public void parametersPostedByTheParameterFormAreShownOnMyPage() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int page = newPage(c, "Params", "3,0");
        String id = (String) instances(page).get(0);
        String form = c.post("/ccd_customization/edit_params.jsp", "page_id", "" + page, "instance_id", id);
        assertTrue(form.contains("name=\"title\""));
        // The search for action=" starts at the per_form field, so an earlier form's action is not
        // picked up. The 8 skips the text action=" itself.
        String action = form.substring(form.indexOf("action=\"", form.indexOf("name=\"per_form\"")) + 8);
        action = action.substring(0, action.indexOf('"'));
        // The parameter form posts its ids under double-underscore names, beside the module's own
        // fields title and rows.
        String body = c.post(action, "__page_id__", "" + page, "__instance_id__", id, "title", "To approve", "rows", "3");
        assertTrue(body.contains(">To approve</td>"));
        assertTrue(c.post("/ccd_customization/edit_params.jsp", "page_id", "" + page, "instance_id", id).contains("value=\"3\""));
    }

    @Test
    public void anotherUsersPageIsNotShownNorChanged() throws Exception
    {
        PageClient owner = PageClient.newUser(1);
        int page = newPage(owner, "Mine", "1,0");
        PageClient other = PageClient.newUser(1);
        other.get("/my_home.jsp?page_id=" + page);
        assertTrue(other.last.body().contains("You do not have privilege to access this page."));
        // A save of someone else's page is refused with the same message as viewing it, whether it
        // adds a module or deletes the page.
        other.post(SAVE, "page_id", "" + page, "page_name", "Taken", "remove", "", "move", "", "add", "2,1", "delete_page", "0");
        assertTrue(other.last.body().contains("You do not have privilege to access this page."));
        other.post(SAVE, "page_id", "" + page, "page_name", "Taken", "remove", "", "move", "", "add", "", "delete_page", "1");
        // The owner's single module instance is still stored after both refused posts.
        assertEquals(1, instances(page).size());
        assertTrue(owner.get("/my_home.jsp?page_id=" + page).contains("<b>Mine</b>"));
    }

    @Test
    public void anotherUsersModuleKeepsItsParametersAndFold() throws Exception
    {
        PageClient owner = PageClient.newUser(1);
        int page = newPage(owner, "Mine", "1,0");
        String id = (String) instances(page).get(0);
        PageClient other = PageClient.newUser(1);
        int own = newPage(other, "Other", "1,0");
        // The other user posts under their own page id but with the owner's instance id, for both
        // the parameters and the fold.
        other.post("/my_home.jsp", "__page_id__", "" + own, "__instance_id__", id, "title", "Hijacked");
        other.post("/my_home.jsp", "page_id", "" + own, "instance_id", id, "minimized", "0");
        ArrayList rows = PageClient.query("SELECT prf_params, prf_minimized FROM tper_prf_preferences WHERE prf_instance_id = ?",
            new Object[] { Integer.valueOf(id) });
        // The owner's row still has no stored parameters. Its edit form is refused to the other
        // user as well.
        assertEquals(null, ((Object[]) rows.get(0))[0]);
        assertEquals("0", ((Object[]) rows.get(0))[1]);
        assertTrue(other.post("/ccd_customization/edit_params.jsp", "page_id", "" + own, "instance_id", id)
            .contains("You do not have privilege to access this page."));
    }

    @Test
    public void morethanFiveModulesStayOnCustomizeAndStoreNothing() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int page = newPage(c, "Full", "1,0");
        // The page already holds one module, and these five pairs add five more, making 6 against
        // a limit of 5. The request answers with the customize form and its error, and the
        // database is not changed.
        String body = c.post(SAVE, "page_id", "" + page, "page_name", "Full", "remove", "", "move", "",
            "add", "1,1,2,2,3,3,4,4,1,5", "delete_page", "0");
        assertTrue(body.contains("name=\"per_form\""));
        assertTrue(body.contains("You are placing 6 modules on the page; a page holds at most 5"));
        assertEquals(1, instances(page).size());
    }

    @Test
    public void aUserWithoutTheSaveRightSavesNoPage() throws Exception
    {
        // The role holds only the My Home view right, so the post to SAVE is refused and no
        // preference row exists for the user.
        PageClient c = PageClient.newUser(PageClient.newRole("PAGE_OBJ_MY_HOME__view"));
        String body = c.post(SAVE, "page_id", "0", "page_name", "Mine", "remove", "", "move", "", "add", "1,0", "delete_page", "0");
        assertTrue(body.contains("You do not have privilege to access this page."));
        assertTrue(PageClient.query("SELECT prf_instance_id FROM tper_prf_preferences WHERE prf_user_id = ?",
            new Object[] { Integer.valueOf(c.userId) }).isEmpty());
    }

    @Test
    public void aPageNameWithAnAmpersandComesBackWholeOnCustomize() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int page = newPage(c, "A & B", "1,0");
        // The over-limit save is used to get the customize form back with the stored name filled
        // in.
        String body = c.post(SAVE, "page_id", "" + page, "page_name", "A & B", "remove", "", "move", "",
            "add", "1,1,2,2,3,3,4,4,1,5", "delete_page", "0");
        // The name is written HTML-escaped inside the value attribute. The whole body is passed as
        // the failure message.
        assertTrue(body, body.contains("name=page_name size=40 maxlength=100 value=\"A &amp; B\""));
    }

    @Test
    public void customToolsListTheScriptsTheUsersRolesMayRun() throws Exception
    {
        // newRole receives the pattern %\_\_view; the backslashes are doubled only in the Java
        // source.
        int role = PageClient.newRole("%\\_\\_view");
        DBContext db = new DBContext();
        int granted;
        int other;
        try
        {
            // Document ids are drawn from doc_seq so they cannot clash with stored documents, and
            // the script links can be matched by id.
            granted = db.nextValue("doc_seq");
            other = db.nextValue("doc_seq");
            db.update("INSERT INTO tsec_rsm_role_to_script_map (rsm_company_id, rsm_role_id, rsm_script_name) VALUES (1, ?, 'granted')",
                new Object[] { Integer.valueOf(role) });
            db.update("INSERT INTO tdoc_doc_document (doc_id, doc_company_id, doc_path) VALUES (?, 1, '/scripts/trigo_app/granted')",
                new Object[] { Integer.valueOf(granted) });
            db.update("INSERT INTO tdoc_doc_document (doc_id, doc_company_id, doc_path) VALUES (?, 1, '/scripts/trigo_app/other')",
                new Object[] { Integer.valueOf(other) });
        }
        finally
        {
            // The context is cleaned up in finally, even when an insert fails.
            db.cleanUp();
        }
        PageClient user = PageClient.newUser(role);
        newPage(user, "Tools", "1,0");
        // The role is mapped only to the script named granted, so only that document is linked
        // from the tools list.
        assertTrue(user.last.body().contains("?script_id=" + granted + "\">granted</a>"));
        assertFalse(user.last.body().contains(">other</a>"));
        PageClient admin = PageClient.newUser(1);
        newPage(admin, "Tools", "1,0");
        // A user of role 1 sees both scripts, with no role mapping row needed.
        assertTrue(admin.last.body().contains(">granted</a>"));
        assertTrue(admin.last.body().contains("?script_id=" + other + "\">other</a>"));
    }

    @Test
    public void aUserWithAPageHasTheNewButtonForAnother() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        newPage(c, "One", "1,0");
        // The button for a new page is still offered once the user has a page.
        assertTrue(c.get("/my_home.jsp").contains("f.page_id.value=0;f.submit()"));
    }
}
