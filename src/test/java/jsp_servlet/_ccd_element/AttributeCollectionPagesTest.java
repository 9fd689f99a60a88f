/*
 * Exercises attribute collections from the admin pages: the editor creates, updates and deletes
 * them, the console lists and deletes them, and attrGroupServer answers search and membership
 * calls in a JSON-like text. newCollection saves through the editor with grp_id -1 and reads the
 * new id from the page. spec supplies a fresh catalog's spec, whose nodes are added and removed.
 * The tests also show that a user lacking rights, or a collection in another company, gets an ok:
 * false answer.
 */
package jsp_servlet._ccd_element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Attribute collections made, changed and deleted on attribute_group.jsp and listed and deleted on
 * the attribute collections console; their members added and removed through the editor's server.
 */
public class AttributeCollectionPagesTest
{
    private static final String EDIT = "/ccd_element/attribute_group.jsp";
    private static final String CONSOLE = "/ccd_element/attribute_group_console.jsp";
    private static final String SERVER = "/ccd_element/attrGroupServer";

    /** A new collection of the name through the editor; its id. */
    static String newCollection(PageClient c, String name) throws Exception
    {
        // A grp_id of -1 makes the save create a new collection. The description is built from the
        // name so the console listing can be matched.
        String page = c.post(EDIT, "doit", "save", "grp_id", "-1", "grp_name", name, "grp_desc", "about " + name);
        assertTrue(page, page.contains("Attribute collection created"));
        // The id is read from the hidden grp_id field that the editor writes back after the save.
        Matcher m = Pattern.compile("name=grp_id value='(\\d+)'").matcher(page);
        assertTrue(m.find());
        return m.group(1);
    }

    /** The spec of a new catalog of the demo company. */
    private static com.ibm.ccd.element.interfaces.ISpec spec() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        try
        {
            // The catalog is made in the session and only its spec is returned. The context is
            // cleaned up in finally either way.
            return com.ibm.ccd.content.common.ItemModelTest.catalog(ctx).getSpec();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aCollectionIsMadeListedAndOpenedWithItsValues() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Basics" + System.nanoTime();
        String id = newCollection(c, name);
        String console = c.get(CONSOLE);
        // The console lists each collection with a del_grp_ids checkbox whose value is its id.
        assertTrue(console.contains("name=del_grp_ids value=\"" + id + "\""));
        assertTrue(console.contains("about " + name));
        String page = c.post(EDIT, "doit", "edit", "grp_id", id);
        assertTrue(page.contains("value=\"" + name + "\""));
    }

    @Test
    public void theDescriptionsLabelSaysHowLongItMayBe() throws Exception
    {
        String page = PageClient.loggedIn("admin", "admin").get(EDIT + "?doit=new");
        assertTrue(page, page.contains("Description (at most 2000 characters)"));
    }

    @Test
    public void aCollectionKeepsItsLocalesAndRefusesANameInUse() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Local" + System.nanoTime();
        String id = newCollection(c, name);
        // An existing id updates rather than creates. en_US is sent as the only selected locale.
        String page = c.post(EDIT, "doit", "save", "grp_id", id, "grp_name", name, "grp_desc", "", "selected_locales", "en_US");
        assertTrue(page.contains("Attribute collection updated"));
        assertTrue(page.contains("value=\"en_US\" checked"));
        assertTrue(c.get(CONSOLE).contains("<td>en_US</td>"));
        String other = newCollection(c, "Other" + name);
        // Renaming the second collection to the first one's name is refused with a message, not
        // saved.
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
        // The console deletes the ids posted in del_grp_ids, here a single one.
        String console = c.post(CONSOLE, "doit", "del", "del_grp_ids", second);
        assertTrue(console.contains("Deleted attribute collection"));
        assertFalse(console.contains("value=\"" + first + "\""));
        assertFalse(console.contains("value=\"" + second + "\""));
    }

    @Test
    public void theEditorsServerFindsAttributesAndAddsAndRemovesMembers() throws Exception
    {
        com.ibm.ccd.element.interfaces.ISpec spec = spec();
        String s = String.valueOf(spec.getId());
        // sku is the expected start of a member answer: the spec id, the quoted spec name, then
        // the sku node as the first node pair.
        String sku = s + ", '" + spec.getName() + "', [[" + spec.getINode(spec.getName() + "/sku").getId() + ", 'sku']";
        // name has the form specId:nodeId, the form the server takes in its nodes parameter.
        // substring(s.length() + 1) recovers the bare node id.
        String name = s + ":" + spec.getINode(spec.getName() + "/name").getId();
        PageClient c = PageClient.loggedIn("admin", "admin");
        String id = newCollection(c, "Members" + System.nanoTime());
        assertEquals("{ok: true, specs: [[" + s + ", '" + spec.getName() + "', [[" + name.substring(s.length() + 1) + ", 'name']]]]}",
            c.post(SERVER, "method", "search", "specName", spec.getName().substring(2).toUpperCase(), "attrPath", "AM"));
        assertEquals("{ok: true, specs: [[" + s + ", '" + spec.getName() + "', []]]}",
            c.post(SERVER, "method", "search", "specName", spec.getName(), "specsOnly", "true"));

        // Adding by spec puts its nodes in the collection, so sku, name and qty are all listed
        // afterwards.
        String members = c.post(SERVER, "method", "add", "groupId", id, "specs", s);
        assertTrue(members, members.startsWith("{ok: true, specs: [[" + sku) && members.contains("'name'") && members.contains("'qty'"));
        // Removing one node by its specId:nodeId leaves the rest, with sku still first.
        members = c.post(SERVER, "method", "remove", "groupId", id, "nodes", name);
        assertTrue(members, members.startsWith("{ok: true, specs: [[" + sku) && !members.contains("'name'"));
        assertTrue(c.post(SERVER, "method", "add", "groupId", id, "nodes", name).contains("'name'"));
        // Removing the whole spec empties the collection, as the members call confirms.
        assertEquals("{ok: true, specs: []}", c.post(SERVER, "method", "remove", "groupId", id, "specs", s));
        assertEquals("{ok: true, specs: []}", c.post(SERVER, "method", "members", "groupId", id));

        PageClient other = PageClient.newUser(PageClient.newRole());
        // A user with a new role built from no arguments is answered ok: false, and the members
        // are unchanged.
        assertTrue(other.post(SERVER, "method", "add", "groupId", id, "specs", s).startsWith("{ok: false"));
        assertEquals("{ok: true, specs: []}", c.post(SERVER, "method", "members", "groupId", id));
    }

    @Test
    public void theEditorsServerAddsNoSpecOfAnotherCompany() throws Exception
    {
        String s = String.valueOf(spec().getId());
        String code = "co" + System.nanoTime();
        com.ibm.ccd.common.context.common.DBContext db = new com.ibm.ccd.common.context.common.DBContext();
        try
        {
            // The new company's code doubles as its name, and its id comes from cmp_seq.
            db.update("INSERT INTO tsec_cmp_company (cmp_id, cmp_code, cmp_name) VALUES (NEXT VALUE FOR cmp_seq, ?, ?)", new Object[] { code, code });
        }
        finally
        {
            db.cleanUp();
        }
        PageClient c = PageClient.loggedIn("admin", "admin");
        // Switching the effective company means the collection below is made in the new company.
        c.post("/administration/adm_eff_company.jsp", "doit", "chg_eff", "req_eff_company_code", code);
        String members = c.post(SERVER, "method", "add", "groupId", newCollection(c, "Foreign" + System.nanoTime()), "specs", s);
        // The spec belongs to another company than the collection, so adding it is refused.
        assertTrue(members, members.startsWith("{ok: false"));
    }
}
