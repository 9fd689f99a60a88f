/*
 * Checks that the hierarchy console lists a newly made hierarchy and keeps a default view chosen
 * for it. The hierarchy is created through the pages, and its id is scraped from the console link.
 * A view row is inserted straight into the database, because the test makes no view through a
 * page. The console is then posted to make that view the default, and the reply must show the
 * view's option selected.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * The hierarchy console, category_tree_console.jsp: the hierarchies and the user's default view
 * of each.
 */
public class HierarchyConsoleTest
{
    @Test
    public void theConsoleListsAHierarchyAndKeepsItsDefaultView() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // nanoTime makes the name unique per run, so the link regex finds this hierarchy and no
        // earlier one.
        String name = "Tree" + System.nanoTime();
        CatalogAndHierarchyCreateTest.newHierarchy(c, name);
        String console = c.get("/ccd_content/category_tree_console.jsp");
        // The link's onclick carries the hierarchy id as the second do_submit argument; the name
        // is spliced in unescaped, which works because it holds only letters and digits.
        Matcher m = Pattern.compile("do_submit\\(\"attr\",\"(\\d+)\"\\); return false;'>" + name + "</a>").matcher(console);
        assertTrue(console, m.find());
        String id = m.group(1);
        DBContext db = new DBContext();
        int viewId;
        try
        {
            // The view id comes from the same sequence the table's rows use, so the insert cannot
            // collide with an existing view.
            viewId = db.nextValue("cvi_seq");
            db.update("INSERT INTO tsec_cvi_ctg_view (cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name)"
                + " VALUES (?, 1, 'CATTREE', ?, 'Compact')", new Object[] { Integer.valueOf(viewId), Integer.valueOf(id) });
        }
        finally
        {
            // Released before posting, so the inserted row is not held by this connection while
            // the page reads it.
            db.cleanUp();
        }
        String page = c.post("/ccd_content/category_tree_console.jsp", "doit", "def_view", "container_id", id, "viewid", String.valueOf(viewId));
        assertTrue(page, page.contains("Default view set successfully"));
        // The option whose value is the new view id must carry the selected attribute, which shows
        // that the default was stored and read back.
        assertTrue(page.contains("value=\"" + viewId + "\" selected"));
    }
}
