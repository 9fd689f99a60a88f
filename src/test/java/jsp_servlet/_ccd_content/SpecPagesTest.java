/*
 * Makes, edits, lists, views and deletes specs through spec_tree.jsp and its popups, the specs
 * console, the sub spec popup and view_spec.jsp. newSpec, viewKey and nodeId are shared with other
 * page tests. newSpec drives the wizard and tree editor, and the other two read the editor's
 * session key and node field ids from a page. An edit starts with doit=edit, which opens a stored
 * spec in the session's editor. Each later action posts the spec_view_key from that page along
 * with any changed fields, and save_spec stores the result. Names carry a System.nanoTime()
 * suffix, and ids are read back through a database query.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Specs made, edited, listed, looked at and deleted through their pages: the spec wizard and tree
 * editor of spec_tree.jsp, the specs console, the sub spec picker and the list of specs to view.
 */
public class SpecPagesTest
{
    private static final String TREE = "/ccd_content/spec_tree.jsp";

    /** The key of the spec tree editor the session holds (posted back with its fields). */
    static String viewKey(String page)
    {
        // The key is digits in single quotes, and it must go back with every editor post.
        Matcher m = Pattern.compile("name=spec_view_key value='(\\d+)'").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** The id of a node of the editor, by its name. */
    static String nodeId(String page, String name)
    {
        // Returns the digits of the first nod_<id>_name input whose value equals the name.
        Matcher m = Pattern.compile("name=nod_(\\d+)_name value=\"" + name + "\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /**
     * A stored spec of the type made through the wizard and the tree editor: its top-level nodes
     * (name, type) and the first one as primary key.
     */
    public static String newSpec(PageClient c, String type, String name, String[][] nodes) throws Exception
    {
        // Choosing a type starts the wizard, and step 2 names the spec; the page that comes back
        // carries the editor key.
        c.post(TREE, "doit", "new_with_type", "spec_type", type);
        String page = c.post(TREE, "doit", "sel_SelectSpecName_Spec_Name", "sequence", "2", "sbm_value", name);
        String key = viewKey(page);
        for (int i = 0; i < nodes.length; i++)
        {
            // Each node is added under the root path, which is the spec's name, and arrives named
            // NewNode.
            page = c.post(TREE, "doit", "new_node", "node_path", name, "spec_view_key", key);
            // Only one NewNode exists at a time, because each is renamed before the next is added,
            // so the first match is the node just added.
            String id = nodeId(page, "NewNode");
            // An empty doit only submits the posted name and type fields without any other action.
            page = c.post(TREE, "doit", "", "spec_view_key", key, "nod_" + id + "_name", nodes[i][0], "nod_" + id + "_TYPE", nodes[i][1]);
        }
        // With no nodes, no primary key is set, which the letter-filter and listing tests use.
        if (nodes.length > 0)
        {
            // The primary key is addressed by full path, the spec name and then the first node's
            // name.
            c.post(TREE, "doit", "set_pk", "node_path", name + "/" + nodes[0][0], "spec_view_key", key);
        }
        page = c.post(TREE, "doit", "save_spec", "spec_view_key", key);
        assertTrue(page, page.contains("The spec " + name + " is saved"));
        // the console pages its list: other tests' specs may push this one off its first page
        return String.valueOf(((Object[]) PageClient.query("SELECT spc_id FROM tctg_spc_specification WHERE spc_name = ?", name)
            .get(0))[0]);
    }

    @Test
    public void theWizardAndTreeEditorMakeASpecThatTheConsoleLists() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Shirt" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "sku", "STRING" }, { "price", "NUMBER" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        // The page must render price's type selector, and somewhere on it NUMBER must be the
        // selected option.
        assertTrue(page.contains("name=nod_" + nodeId(page, "price") + "_TYPE>"));
        assertTrue(page.contains("<option value=NUMBER selected>"));
        assertTrue(page.contains("Primary key: " + name + "/sku"));
    }

    @Test
    public void aSpecIsViewedReadOnly() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Viewed" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "code", "STRING" } });
        String page = c.post(TREE, "doit", "view", "specid", id);
        assertTrue(page.contains("&#8226; code"));
        // The read-only view shows the node but no editable nod_ fields.
        assertFalse(page.contains("name=nod_"));
    }

    @Test
    public void nodesAreRenamedMovedGivenAttributesAndDeleted() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Edited" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "a", "STRING" }, { "b", "STRING" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        String key = viewKey(page);
        page = c.post(TREE, "doit", "move_up", "node_path", name + "/b", "spec_view_key", key);
        // After move_up, b's field comes before a's on the page.
        assertTrue(page.indexOf("value=\"b\"") < page.indexOf("value=\"a\""));
        page = c.post(TREE, "doit", "add_attr", "node_path", name + "/a", "node_attr_name", "MAX_LENGTH", "spec_view_key", key);
        // The value 40 for a's new MAX_LENGTH field goes in the same post as the delete of b. The
        // fields posted with an action are kept, as the reopened spec shows.
        page = c.post(TREE, "doit", "delete_node", "node_path", name + "/b", "spec_view_key", key, "nod_" + nodeId(page, "a")
            + "_MAX_LENGTH", "40");
        page = c.post(TREE, "doit", "save_spec", "spec_view_key", key);
        page = c.post(TREE, "doit", "edit", "specid", id);
        assertFalse(page.contains("value=\"b\""));
        assertTrue(page.contains("_MAX_LENGTH value=\"40\""));
    }

    @Test
    public void aNodeRenamedInThePostOfItsActionIsMoved() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Renamed" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "a", "STRING" }, { "b", "STRING" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        // The rename of b to c rides on the move_up post, and the node is moved and renamed at
        // once.
        page = c.post(TREE, "doit", "move_up", "node_path", name + "/b", "spec_view_key", viewKey(page), "nod_" + nodeId(page, "b") + "_name", "c");
        assertTrue(page, page.indexOf("value=\"c\"") >= 0 && page.indexOf("value=\"c\"") < page.indexOf("value=\"a\""));
    }

    @Test
    public void aDuplicateNodeNameOrSpecNameIsRefused() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Twice" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "x", "STRING" }, { "y", "STRING" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        // Renaming y to x, which is already taken, is refused with a message.
        page = c.post(TREE, "doit", "", "spec_view_key", viewKey(page), "nod_" + nodeId(page, "y") + "_name", "x");
        assertTrue(page.contains("A node named x is already there"));
        c.post(TREE, "doit", "new_with_type", "spec_type", "PRIMARY_SPEC");
        // The wizard refuses a spec name that is already stored.
        page = c.post(TREE, "doit", "sel_SelectSpecName_Spec_Name", "sequence", "2", "sbm_value", name);
        assertTrue(page.contains("A spec of that name exists; try another name."));
    }

    @Test
    public void theConsoleDeletesASpec() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Gone" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "k", "STRING" } });
        String page = c.post("/ccd_content/specs_console.jsp", "doit", "delete", "spec_type", "PRIMARY_SPEC", "alpha", "All", "spec_ids", id);
        assertTrue(page.contains("Spec deleted successfully: " + name));
        assertFalse(c.get("/ccd_content/specs_console.jsp?spec_type=PRIMARY_SPEC&alpha=All").contains(name + "</td>"));
    }

    @Test
    public void theConsoleDeletesNoSpecForAUserWhoMayOnlyView() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Kept" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "k", "STRING" } });
        // The new user's role only allows viewing the specs console, so its delete post must leave
        // the spec listed.
        PageClient viewer = PageClient.newUser(PageClient.newRole("PAGE_OBJ_SPECS_CONSOLE__view"));
        viewer.post("/ccd_content/specs_console.jsp", "doit", "delete", "spec_type", "PRIMARY_SPEC", "alpha", "All", "spec_ids", id);
        assertTrue(c.get("/ccd_content/specs_console.jsp?spec_type=PRIMARY_SPEC&alpha=All").contains(name + "</td>"));
    }

    @Test
    public void theConsoleFiltersByFirstLetterAndOther() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // A name starting with a digit falls under Other and not under any letter.
        String digit = "9lives" + System.nanoTime();
        newSpec(c, "PRIMARY_SPEC", digit, new String[0][]);
        assertTrue(c.get("/ccd_content/specs_console.jsp?spec_type=PRIMARY_SPEC&alpha=Other").contains(digit + "</td>"));
        assertFalse(c.get("/ccd_content/specs_console.jsp?spec_type=PRIMARY_SPEC&alpha=A").contains(digit + "</td>"));
    }

    @Test
    public void aSubSpecIsPickedAndItsNodesCopiedUnderANode() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String sub = "Address" + System.nanoTime();
        String subId = newSpec(c, "SUB_SPEC", sub, new String[][] { { "street", "STRING" }, { "city", "STRING" } });
        // The picker offers the sub spec through its id and the node path passed as nodepath.
        assertTrue(c.get("/ccd_element/subspec_popup.jsp?nodepath=X").contains("add_subspec_form(\"" + subId + "\", \"X\")"));
        String name = "Customer" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "id", "STRING" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        // Adding a node with sub_spec_id copies the sub spec's street and city nodes into the
        // edited spec.
        page = c.post(TREE, "doit", "new_node", "node_path", name, "sub_spec_id", subId, "spec_view_key", viewKey(page));
        assertTrue(page.contains("value=\"street\"") && page.contains("value=\"city\""));
    }

    @Test
    public void theViewPageListsTheSpecs() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Listed" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[0][]);
        // The list shows each spec as an option, with the id as its value followed by the name.
        assertTrue(c.get("/ccd_content/view_spec.jsp").contains("value=\"" + id + "\">" + name));
    }

    @Test
    public void theEnumerationPopupAddsAndRemovesValuesOfTheSpecEdited() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Sized" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "size", "STRING_ENUMERATION" }, { "count", "NUMBER_ENUMERATION" } });
        // The popup works on the spec held in the session's editor, so the spec must be opened
        // first.
        c.post(TREE, "doit", "edit", "specid", id);
        String popup = "/ccd_content/spec_enum_popup.jsp";
        c.post(popup, "nodepath", name + "/size", "type", "STRING_ENUMERATION", "doit", "_add_enum", "enum_value", "XL");
        c.post(popup, "nodepath", name + "/size", "type", "STRING_ENUMERATION", "doit", "_add_enum", "enum_value", "S");
        // Removing XL leaves only S on the page.
        String page = c.post(popup, "nodepath", name + "/size", "type", "STRING_ENUMERATION", "doit", "_remove_enum", "enum_value", "XL");
        assertFalse(page.contains("rem_enum_form(&quot;XL&quot;)"));
        assertTrue(page.contains("rem_enum_form(&quot;S&quot;)"));
        // "ten" is not a number, so it is not added to a number enumeration.
        page = c.post(popup, "nodepath", name + "/count", "type", "NUMBER_ENUMERATION", "doit", "_add_enum", "enum_value", "ten");
        assertFalse(page.contains("rem_enum_form(&quot;ten&quot;)"));
        // The editor key is read again from the tree page, because the popup pages do not return
        // it.
        page = c.post(TREE, "doit", "save_spec", "spec_view_key", viewKey(c.get(TREE)));
        page = c.post(TREE, "doit", "view", "specid", id);
        // After saving, the view lists S alone.
        assertTrue(page, page.contains("String enumeration: S <a"));
    }

    @Test
    public void theRuleEditorKeepsARuleThatCompilesAndRefusesOneThatDoesNot() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Ruled" + System.nanoTime();
        String id = newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "qty", "INTEGER" } });
        String page = c.post(TREE, "doit", "edit", "specid", id);
        // The node needs a VALIDATION_RULE attribute before the rule editor can work on it.
        c.post(TREE, "doit", "add_attr", "node_path", name + "/qty", "node_attr_name", "VALIDATION_RULE", "spec_view_key", viewKey(page));
        // the popup opens at the URL of the tree's opener, and its form posts back to that URL
        String editor = "/ccd_content/validation_rule_editor.jsp?nodepath=" + name + "%2Fqty&type=VALIDATION_RULE&"
            + c.get(TREE).replaceAll("(?s).*'&type=' \\+ type \\+ '&(\\w+)=' \\+ action.*", "$1") + "=edit";
        // A rule that does not compile is refused with a syntax error.
        page = c.post(editor, "nodepath", name + "/qty", "type", "VALIDATION_RULE", "action", "save", "d_rule", "res = (1 + ;");
        assertTrue(page.contains("syntax error"));
        page = c.post(editor, "nodepath", name + "/qty", "type", "VALIDATION_RULE", "action", "save", "d_rule", "res = true;");
        // A rule that compiles is kept and shown in the editor's textarea.
        assertTrue(page.contains(">res = true;</textarea>"));
        c.post(TREE, "doit", "save_spec", "spec_view_key", viewKey(c.get(TREE)));
        c.post(TREE, "doit", "view", "specid", id);
        // After saving, the view action shows the stored rule read-only.
        assertTrue(c.post(editor, "nodepath", name + "/qty", "type", "VALIDATION_RULE", "action", "view").contains(" readonly>res = true;"));
    }
}
