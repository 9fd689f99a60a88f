/*
 * Makes lookup tables through lkp_add.jsp's three wizard steps on a fresh lookup spec, then adds,
 * changes and deletes rows through lkp_table_popup.jsp and searches and deletes tables through
 * lkp_main.jsp. The editor's input names are numbered, so field() reads each one from the page by
 * its node's label before values are posted under it. Table and spec names get a System.nanoTime()
 * suffix so they do not clash across tests or runs. All calls in a test go through one logged-in
 * client, because the wizard keeps its steps in that session.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Lookup tables made on lkp_add.jsp from a lookup spec, and their rows added, changed and deleted
 * in their editor, lkp_table_popup.jsp.
 */
public class LookupTablePagesTest
{
    /** A lookup table of a new lookup spec with the nodes code (its key), label and weight (a number), through lkp_add's steps; the page after the last. */
    static String newLookupTable(PageClient c, String name, String type) throws Exception
    {
        String spec = "Lkp" + System.nanoTime();
        // code is listed first, and newSpec makes the first node the primary key, so code is the
        // table's key.
        String specId = SpecPagesTest.newSpec(c, "LKP_SPEC", spec, new String[][] { { "code", "STRING" }, { "label", "STRING" }, { "weight", "NUMBER" } });
        String p = "/ccd_content/lkp_add.jsp";
        // The steps are posted in sequence 1, 2, 3 in one session: table type, then spec id, then
        // table name. Only the last page is returned, since it carries the created or
        // already-exists message.
        c.post(p, "doit", "sel_SelectLookupTableType_Type", "sequence", "1", "sbm_value", type);
        c.post(p, "doit", "sel_SelectLookupTableSpec_Spec", "sequence", "2", "sbm_value", specId);
        return c.post(p, "doit", "sel_SelectLookupTableName_Lookup_Table", "sequence", "3", "sel_lookup_table_name", name);
    }

    /** The id of the editor's field of a node, by the node's name. */
    private static String field(String page, String node)
    {
        // The label cell may end in " *". Group 2 captures the input name, such as lkp_value_
        // followed by digits, because group 1 is the optional suffix.
        Matcher m = Pattern.compile("<td>" + node + "( \\*)?</td><td><input type=text name='(lkp_value_\\d+)'").matcher(page);
        // Fails with the whole page as the message when the node has no field.
        assertTrue(page, m.find());
        return m.group(2);
    }

    @Test
    public void aLookupTableIsMadeOnceByName() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Colors" + System.nanoTime();
        assertTrue(newLookupTable(c, name, "LOOKUP_SINGLE_KEY").contains("Lookup table created successfully: " + name));
        // A second run with the same name gets the exists message instead of a second table.
        assertTrue(newLookupTable(c, name, "LOOKUP_SINGLE_KEY").contains("Lookup table name exists: " + name));
    }

    @Test
    public void aRangeLookupTableIsMadeOnceByName() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Bands" + System.nanoTime();
        assertTrue(newLookupTable(c, name, "LOOKUP_STRING_RANGE").contains("Lookup table created successfully: " + name));
        // Range tables refuse a repeated name in the same way.
        assertTrue(newLookupTable(c, name, "LOOKUP_STRING_RANGE").contains("Lookup table name exists: " + name));
    }

    @Test
    public void theEditorAddsChangesAndDeletesRows() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Sizes" + System.nanoTime();
        newLookupTable(c, name, "LOOKUP_SINGLE_KEY");
        String p = "/ccd_content/lkp_table_popup.jsp";
        String page = c.get(p + "?name=" + name);
        String code = field(page, "code");
        String label = field(page, "label");
        // Row id -1 asks for a new row; weight is left unposted.
        page = c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", "-1", code, "S", label, "Small");
        assertTrue(page.contains("<td>S</td><td>Small</td>"));
        // The new row's id is read from the script that sets lkp_row_id, and it is reused below so
        // the change and the delete hit the same row.
        Matcher m = Pattern.compile("lkp_row_id.value='(\\d+)'").matcher(page);
        assertTrue(m.find());
        // Saving with the existing id replaces the label Small with Short rather than adding a
        // row.
        page = c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", m.group(1), code, "S", label, "Short");
        assertTrue(page.contains("<td>S</td><td>Short</td>"));
        page = c.post(p, "name", name, "lkp_doit", "delete", "lkp_row_id", m.group(1));
        assertFalse(page.contains("<td>S</td>"));
    }

    @Test
    public void aRowsValuesAreCheckedAsAnItemsAre() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Weights" + System.nanoTime();
        newLookupTable(c, name, "LOOKUP_SINGLE_KEY");
        String p = "/ccd_content/lkp_table_popup.jsp";
        String page = c.get(p + "?name=" + name);
        String code = field(page, "code");
        String weight = field(page, "weight");
        page = c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", "-1", code, "S", weight, "abc");
        // weight is a NUMBER node, so "abc" is refused with a message and the row is not stored.
        assertTrue(page, page.contains("abc is not a number") && !page.contains("<td>S</td>"));
        page = c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", "-1", code, "M", weight, "2.5");
        // The unposted label shows as &nbsp;, and the cells follow the node order code, label,
        // weight.
        assertTrue(page, page.contains("<td>M</td><td>&nbsp;</td><td>2.5</td>"));
    }

    /** The id of the console's radio of a lookup table. */
    private static String consoleId(String console, String name)
    {
        // Captures the numeric radio value just before the link carrying the table's name; [^>]*
        // skips the link's other attributes.
        Matcher m = Pattern.compile("name=radio_lkp_id value=\"(\\d+)\"></td><td><a href=\"#\" [^>]*>" + name + "</a>").matcher(console);
        assertTrue(console, m.find());
        return m.group(1);
    }

    @Test
    public void theConsoleSearchesATablesRowsAndDeletesTheTable() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Units" + System.nanoTime();
        newLookupTable(c, name, "LOOKUP_SINGLE_KEY");
        String p = "/ccd_content/lkp_table_popup.jsp";
        String page = c.get(p + "?name=" + name);
        // Both rows use field names read once from the first editor page; the second save works
        // because those names are still valid on the next post.
        c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", "-1", field(page, "code"), "kg", field(page, "label"), "Kilogram");
        c.post(p, "name", name, "lkp_doit", "save", "lkp_row_id", "-1", field(page, "code"), "m", field(page, "label"), "Metre");
        String id = consoleId(c.get("/ccd_content/lkp_main.jsp"), name);
        // "gram" matches Kilogram but not Metre, so only the kg row comes back.
        page = c.post("/ccd_content/lkp_main.jsp", "doit", "search", "lkp_id", id, "lkp_search_text", "gram");
        assertTrue(page.contains("<td>kg</td><td>Kilogram</td>"));
        assertFalse(page.contains("<td>Metre</td>"));
        page = c.post("/ccd_content/lkp_main.jsp", "doit", "delete", "lkp_id", id);
        assertTrue(page.contains("The lookup table " + name + " is deleted"));
        // After deletion, the console no longer links the table's name.
        assertFalse(page.contains(">" + name + "</a>"));
    }
}
