/*
 * Checks the catalog console. It must list a catalog created through the wizard helpers together
 * with its hierarchy, and it must show that catalog's versions. A default view picked on the
 * console must be saved and shown as selected. catalogId reads a catalog's id from its radio
 * button, and both tests pass that id back to the console's doit actions.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * The catalog console, ctg_console.jsp: the catalogs with their spec, hierarchy and group, their
 * versions, and the user's default view of each.
 */
public class CatalogConsoleTest
{
    /** The catalog's id, from its radio on the console. */
    private static String catalogId(String console, String name)
    {
        // Matches the radio input immediately followed by a link cell whose text is the name; if
        // there is no match, the assertion fails with the whole console as its message.
        Matcher m = Pattern.compile("name=radio_ctg_id value=\"(\\d+)\"></td><td><a [^>]*>" + name + "</a>").matcher(console);
        assertTrue(console, m.find());
        return m.group(1);
    }

    @Test
    public void theConsoleListsACatalogAndShowsItsVersions() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String tree = "Tree" + System.nanoTime();
        CatalogAndHierarchyCreateTest.newHierarchy(c, tree);
        String name = "Listed" + System.nanoTime();
        CatalogAndHierarchyCreateTest.newCatalog(c, name, tree);
        String console = c.get("/ccd_content/ctg_console.jsp");
        String id = catalogId(console, name);
        assertTrue(console.contains(">" + tree + "</a>"));
        // ver_view lists the catalog's versions; a new catalog has a CREATION version.
        String page = c.post("/ccd_content/ctg_console.jsp", "doit", "ver_view", "catalog_id", id);
        assertTrue(page.contains("<td>CREATION</td>"));
    }

    @Test
    public void theDefaultViewPickedIsKept() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String tree = "Tree" + System.nanoTime();
        CatalogAndHierarchyCreateTest.newHierarchy(c, tree);
        String name = "Viewed" + System.nanoTime();
        CatalogAndHierarchyCreateTest.newCatalog(c, name, tree);
        String id = catalogId(c.get("/ccd_content/ctg_console.jsp"), name);
        DBContext db = new DBContext();
        int viewId;
        try
        {
            // The view is inserted directly for company 1, as a CTG view of the catalog named
            // Short, with an id taken from its sequence.
            viewId = db.nextValue("cvi_seq");
            db.update("INSERT INTO tsec_cvi_ctg_view (cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name)"
                + " VALUES (?, 1, 'CTG', ?, 'Short')", new Object[] { Integer.valueOf(viewId), Integer.valueOf(id) });
        }
        finally
        {
            db.cleanUp();
        }
        // After saving, the page must report success and show the view as the selected option.
        String page = c.post("/ccd_content/ctg_console.jsp", "doit", "save_defaultview", "catalog_id", id, "viewid", String.valueOf(viewId));
        assertTrue(page.contains("The default view is saved"));
        assertTrue(page.contains("<option value=\"" + viewId + "\" selected>Short</option>"));
    }
}
