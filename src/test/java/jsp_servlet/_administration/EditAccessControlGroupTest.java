/*
 * Drives the access control group editor over HTTP and checks the result both in the returned
 * pages and in the security tables. The first test runs three saves on one group, and each save
 * depends on the rows the one before it left: first a new group with one role and two checked
 * actions, then the same group with one action, then with none. The second test checks that a role
 * holding only the page's view privilege leaves no group row when it posts the same new-group
 * form.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.security.ObjectActionInfo;

import jsp_servlet.PageClient;

/**
 * An access control group made and changed on edit_access_control_group.jsp: the actions its roles
 * hold in it, the object types it is for, and a role that is given no action leaving it.
 */
public class EditAccessControlGroupTest
{
    private static final String PAGE = "/administration/edit_access_control_group.jsp";

    @Test
    public void aNewGroupGivesTheRolePickedTheActionsCheckedAndListsThemAndItsType() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        int role = PageClient.newRole();
        String name = "group" + System.nanoTime();
        // An obg_id of -1 together with doit2=new_obg asks for a new group. The checkboxes of the
        // role picked in new_role carry the placeholder "new" where a role id would go, and the
        // saved page shows them again under the real role id.
        String page = admin.post(PAGE, "doit", "obg_save", "doit2", "new_obg", "obg_id", "-1", "obg_name", name, "obg_desc", "d",
            "new_role", "" + role, "obg_cb_new_Catalog__view_items", "on", "obg_cb_new_Catalog__list", "on");
        assertTrue(page.contains("ACG successfully"));
        // The name is unique because of the timestamp, so the first row is this group; later posts
        // address the group by this id.
        int obg = ((Number) ((Object[]) PageClient.query("SELECT obg_id FROM tsec_obg_object_group WHERE obg_name = ?", name)
            .get(0))[0]).intValue();
        assertTrue(page.contains("name=obg_cb_" + role + "_Catalog__view_items checked"));
        assertTrue(admin.get("/administration/access_control_group_console.jsp").contains(name + "</a></td><td>d</td><td>Catalog</td>"));

        // Each checkbox name joins the role id and an action, and an unchecked box is simply left
        // out of the post. Here only list stays checked, so the stored view_items row must go.
        admin.post(PAGE, "doit", "obg_save", "obg_id", "" + obg, "obg_name", name, "obg_desc", "d", "obg_cb_" + role + "_Catalog__list", "on");
        assertTrue(PageClient.query("SELECT 1 FROM tsec_orm_obg_role_map WHERE orm_obg_id = ? AND orm_role_id = ? AND orm_oac_id = ?",
            Integer.valueOf(obg), Integer.valueOf(role), Integer.valueOf(ObjectActionInfo.Catalog__view_items)).isEmpty());

        // No checkbox of the role is posted at all, so the page reports that it removed every
        // action of that role. The test expects newRole's role to be named "role" followed by its
        // id.
        page = admin.post(PAGE, "doit", "obg_save", "obg_id", "" + obg, "obg_name", name, "obg_desc", "d");
        assertTrue(page.contains("Deleted all for role: role" + role));
        // Keeps only the cells between this group's name link and the end of its row, so a role
        // listed in another group's row cannot match.
        String row = admin.get("/administration/access_control_group_console.jsp").replaceAll("(?s).*>" + name + "</a>(.*?)</tr>.*", "$1");
        assertFalse(row.contains("role" + role));
    }

    @Test
    public void aUserWhoMayNotModifyRolesSavesNoGroup() throws Exception
    {
        // The role holds the page's view privilege and nothing else.
        int role = PageClient.newRole("PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view");
        PageClient user = PageClient.newUser(role);
        String name = "group" + System.nanoTime();
        user.post(PAGE, "doit", "obg_save", "doit2", "new_obg", "obg_id", "-1", "obg_name", name, "obg_desc", "d", "new_role", "" + role,
            "obg_cb_new_Catalog__list", "on");
        assertTrue(PageClient.query("SELECT 1 FROM tsec_obg_object_group WHERE obg_name = ?", name).isEmpty());
    }
}
