/*
 * Drives the hierarchy detail page over HTTP as a logged-in page user. The first test creates a
 * hierarchy through the pages, looks up its id in a session, and then posts each detail action in
 * turn: tag a version, rename it, add and delete an attribute, and turn on items-only-on-leaves.
 * Each step checks the returned HTML for the page's message. The second test builds a hierarchy in
 * a session instead and only checks that the detail page renders its version form.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.ItemModelTest;

import jsp_servlet.PageClient;

/**
 * category_tree_detail as the administrator uses it on the current version of a hierarchy made on
 * ctr_create (the page's default ctr_version 999999999): versions tagged and renamed, attributes added and
 * deleted, items kept on leaves.
 */
public class CategoryTreeDetailPagesTest
{
    private static final String PAGE = "/ccd_content/category_tree_detail.jsp";

    @Test
    public void aHierarchysVersionsAndAttributesAreEditedOnItsDetailPage() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String name = ItemModelTest.fresh("detailTree");
        CatalogAndHierarchyCreateTest.newHierarchy(admin, name);
        AustinContext ctx = EnqueueTest.sessionOf(admin);
        // The id is read back by name because creating the hierarchy through the pages returns no
        // id; it is kept as a string to splice into the query string.
        String id = "" + ctx.getCatalogMgr().getCategoryTreeByName(name).getId();
        // The session is released before any page request, so its database resources are not held
        // while the pages run.
        ctx.getDBContext().cleanUp();
        assertTrue(admin.get(PAGE + "?ctr_id=" + id).indexOf("name=insert_new_version_form") >= 0);

        // Tagging posts the new version's name in attribute_value, the same field the attribute
        // step uses for its value.
        String page = admin.post(PAGE, "doit", "insert_new_version", "ctr_id", id, "attribute_value", "spring");
        assertTrue(page.indexOf("Hierarchy successfully tagged") >= 0);
        // The value may be in double quotes, single quotes or none, so the regex accepts all
        // three; find() takes the first radio button on the page.
        Matcher m = Pattern.compile("name=radio_ver_id value=[\"']?(\\d+)").matcher(page);
        assertTrue(m.find());
        // The rename field's name carries the version id, e.g. new_version_name_42 when the radio
        // value is 42, so it must match the id picked in radio_ver_id.
        page = admin.post(PAGE, "doit", "rename_version", "ctr_id", id, "radio_ver_id", m.group(1), "new_version_name_" + m.group(1), "summer");
        assertTrue(page.indexOf("Hierarchy versions successfully renamed") >= 0 && page.indexOf("summer") >= 0);

        page = admin.post(PAGE, "doit", "add_attribute", "ctr_id", id, "attribute_name", "season", "attribute_value", "warm");
        assertTrue(page.indexOf("Attribute added successfully: warm") >= 0);
        page = admin.post(PAGE, "doit", "delete_attribute", "ctr_id", id, "attribute_name", "season");
        // Checks that the message names the attribute and that the value "warm" no longer appears
        // as a cell on the page.
        assertTrue(page.indexOf("Attribute deleted successfully: season") >= 0 && page.indexOf(">warm<") < 0);

        page = admin.post(PAGE, "doit", "toggle_items_only_on_leaves", "ctr_id", id, "action", "on");
        assertTrue(page.indexOf("Items only on leaves: on") >= 0 && page.indexOf("<input type=checkbox CHECKED  DISABLED>") >= 0);
    }

    @Test
    public void aHierarchyWithoutASpecShowsItsDetailPage() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        String id;
        try
        {
            // The id is captured inside the try so the session can be cleaned up before the page
            // is requested.
            id = "" + CategoryMapsTest.tree(ctx).getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String page = PageClient.newUser(1).get(PAGE + "?ctr_id=" + id);
        assertTrue(page, page.indexOf("name=insert_new_version_form") >= 0);
    }
}
