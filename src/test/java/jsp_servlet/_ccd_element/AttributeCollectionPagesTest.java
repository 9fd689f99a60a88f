package jsp_servlet._ccd_element;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Attribute collections made, changed and deleted on attribute_group.jsp and listed and deleted on
 * the attribute collections console.
 */
public class AttributeCollectionPagesTest
{
    private static final String EDIT = "/ccd_element/attribute_group.jsp";
    private static final String CONSOLE = "/ccd_element/attribute_group_console.jsp";

    /** A new collection of the name through the editor; its id. */
    static String newCollection(PageClient c, String name) throws Exception
    {
        String page = c.post(EDIT, "doit", "save", "grp_id", "-1", "grp_name", name, "grp_desc", "about " + name);
        assertTrue(page, page.contains("Attribute collection created"));
        Matcher m = Pattern.compile("name=grp_id value='(\\d+)'").matcher(page);
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void aCollectionIsMadeListedAndOpenedWithItsValues() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Basics" + System.nanoTime();
        String id = newCollection(c, name);
        String console = c.get(CONSOLE);
        assertTrue(console.contains("name=del_grp_ids value=\"" + id + "\""));
        assertTrue(console.contains("about " + name));
        String page = c.post(EDIT, "doit", "edit", "grp_id", id);
        assertTrue(page.contains("value=\"" + name + "\""));
    }

    @Test
    public void aCollectionKeepsItsLocalesAndRefusesANameInUse() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Local" + System.nanoTime();
        String id = newCollection(c, name);
        String page = c.post(EDIT, "doit", "save", "grp_id", id, "grp_name", name, "grp_desc", "", "selected_locales", "en_US");
        assertTrue(page.contains("Attribute collection updated"));
        assertTrue(page.contains("value=\"en_US\" checked"));
        assertTrue(c.get(CONSOLE).contains("<td>en_US</td>"));
        String other = newCollection(c, "Other" + name);
        page = c.post(EDIT, "doit", "save", "grp_id", other, "grp_name", name, "grp_desc", "");
        assertTrue(page.contains("Another attribute collection has that name; choose another name."));
    }

    @Test
    public void collectionsAreDeletedFromTheEditorAndTheConsole() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String first = newCollection(c, "First" + System.nanoTime());
        String second = newCollection(c, "Second" + System.nanoTime());
        assertTrue(c.post(EDIT, "doit", "delete", "grp_id", first).contains("Deleted attribute collection"));
        String console = c.post(CONSOLE, "doit", "del", "del_grp_ids", second);
        assertTrue(console.contains("Deleted attribute collection"));
        assertFalse(console.contains("value=\"" + first + "\""));
        assertFalse(console.contains("value=\"" + second + "\""));
    }
}
