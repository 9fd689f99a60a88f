/*
 * Covers two association pages, each driven by posts that carry a spec id and a node id read from
 * the tree editor. The first test stores an attribute collection through a server-side session,
 * adds a spec node to it and removes it again on node_group_associations.jsp, and checks the
 * collection's checkbox after each step. The second makes a sub spec and a primary spec. For each
 * sub spec node it loads subnode_spec_associations.jsp, ticks the primary spec's checkbox and
 * saves with the page's view state. Finally it checks the order of the nodes in the primary spec's
 * read-only tree.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.element.common.AttrGroup;

import jsp_servlet.PageClient;

/**
 * A spec node put in and taken out of attribute collections (node_group_associations.jsp), and a
 * sub spec's node copied into and out of the specs that use it (subnode_spec_associations.jsp).
 */
public class NodeAssociationsPagesTest
{
    /** The id of a node of a stored spec, as the tree editor shows it. */
    private static String storedNodeId(PageClient c, String specId, String node) throws Exception
    {
        // Opens the stored spec in the editor (doit=edit) so that nodeId can find the node's
        // nod_<id>_name field.
        return SpecPagesTest.nodeId(c.post("/ccd_content/spec_tree.jsp", "doit", "edit", "specid", specId), node);
    }

    @Test
    public void aNodeJoinsAndLeavesAnAttributeCollection() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        AttrGroup group = new AttrGroup(ctx.getCompanyId(), -1, "Group" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
        group.save(ctx);
        // The group is stored and the session is cleaned up before any page is asked for it.
        ctx.getDBContext().cleanUp();
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Grouped" + System.nanoTime();
        String specId = SpecPagesTest.newSpec(c, "PRIMARY_SPEC", name, new String[][] { { "weight", "NUMBER" } });
        String nodeId = storedNodeId(c, specId, "weight");
        String p = "/ccd_content/node_group_associations.jsp";
        // The stored group's id is both the ag_id parameter and the suffix of its checkbox name
        // grp_<id>.
        String gid = String.valueOf(group.getId());
        String page = c.post(p, "doit", "add", "ag_id", gid, "spec_id", specId, "node_id", nodeId, "node_name", "weight");
        assertTrue(page.contains("Added to attribute collection"));
        // After add, the group's checkbox is rendered checked.
        assertTrue(page.contains("name='grp_" + gid + "' value='" + gid + "' onclick=\"submitForm('" + gid + "', document.reload_table_form.grp_"
            + gid + ");\"  checked >"));
        page = c.post(p, "doit", "del", "ag_id", gid, "spec_id", specId, "node_id", nodeId, "node_name", "weight");
        assertTrue(page.contains("Removed from attribute collection"));
        // After del, the tag closes right after the onclick handler, with no checked in between.
        assertTrue(page.contains("grp_" + gid + ");\" >"));
    }

    @Test
    public void aSubSpecNodeIsCopiedIntoTheSpecsTicked() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String sub = "Dims" + System.nanoTime();
        String subId = SpecPagesTest.newSpec(c, "SUB_SPEC", sub, new String[][] { { "width", "NUMBER" }, { "height", "NUMBER" } });
        String client = "Box" + System.nanoTime();
        String clientId = SpecPagesTest.newSpec(c, "PRIMARY_SPEC", client, new String[][] { { "id", "STRING" } });
        String p = "/ccd_content/subnode_spec_associations.jsp";
        // width goes in though the spec lacks its sibling height; height then goes in beside it
        String[] nodes = { "width", "height" };
        for (int i = 0; i < nodes.length; i++)
        {
            String nodeId = storedNodeId(c, subId, nodes[i]);
            String page = c.post(p, "spec_id", subId, "node_id", nodeId);
            // The primary spec's checkbox is named spec_<id>, with or without quotes.
            Matcher m = Pattern.compile("name=\"?(spec_" + clientId + ")\"?").matcher(page);
            assertTrue(page, m.find());
            // Saving posts the ticked checkbox together with the view state of the page just
            // loaded for this node.
            page = c.post(p, "doit", "save", "spec_id", subId, "node_id", nodeId, "spec_" + clientId, "true", "view_state",
                viewState(page));
            assertTrue(page, page.contains("Spec associations updated"));
        }
        String tree = c.post("/ccd_content/spec_tree.jsp", "doit", "view", "specid", clientId);
        // Names follow the &#8226; bullet, so their positions give the order: id, then width, then
        // height.
        assertTrue(tree, tree.indexOf("&#8226; id") < tree.indexOf("&#8226; width") && tree.indexOf("&#8226; width") < tree.indexOf("&#8226; height"));
    }

    /** The view state field the page posts back with its checkboxes. */
    private static String viewState(String page)
    {
        Matcher m = Pattern.compile("name=view_state value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        // The page writes ';' in the view state as &#59;, and it is turned back before being
        // posted.
        return m.group(1).replace("&#59;", ";");
    }
}
