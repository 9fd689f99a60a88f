/*
 * Creates roles through the screen access popup, changes their screens and system-wide actions,
 * deletes them, and checks each step in the privilege, role and user mapping tables. It also
 * checks what a user in the role can open. newRoleOnThePopup builds the form and returns the id
 * that roleId reads back by name. holds is the single-row check on tsec_rpv_role_privilege that
 * most assertions use. Screens and system-wide actions share that table, and the tests check that
 * saving one kind leaves the other in place.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.ibm.ccd.common.security.ObjectActionInfo;

import jsp_servlet.PageClient;

/**
 * Roles and their privileges as the administrator edits them: the roles console, a role's screens
 * on the screen access popup, its system-wide actions, and what a user in the role may open at
 * the next login.
 */
public class RolesAndAccessTest
{
    private static final String POPUP = "/administration/edit_screen_access_popup.jsp";
    private static final String NO_PRIVILEGE = "You do not have privilege to access this page.";

    /**
     * Returns -1 when no row has the name; the deletion test relies on this value.
     */
    private static int roleId(String name) throws Exception
    {
        ArrayList rows = PageClient.query("SELECT rol_id FROM tsec_rol_role WHERE rol_name = ?", name);
        return rows.isEmpty() ? -1 : ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    /**
     * True if a privilege row exists for this role and action.
     */
    private static boolean holds(int roleId, int actionId) throws Exception
    {
        return !PageClient.query("SELECT 1 FROM tsec_rpv_role_privilege WHERE rpv_role_id = ? AND rpv_oac_id = ?", Integer.valueOf(roleId),
            Integer.valueOf(actionId)).isEmpty();
    }

    /** A new role made on the popup with the screens given (their view action ids). */
    private static int newRoleOnThePopup(PageClient admin, String name, int... screens) throws Exception
    {
        // Ten slots hold the five fixed name/value pairs, then each screen adds one pair. With two
        // screens the array is 14 long and the screen pairs sit at 10–11 and 12–13.
        String[] form = new String[10 + 2 * screens.length];
        // A role_id of -1 marks the post as a new role.
        String[] fixed = { "doit", "add_new_role", "doit2", "popup", "role_id", "-1", "mRoleName", name, "mRoleDesc", name + " desc" };
        System.arraycopy(fixed, 0, form, 0, fixed.length);
        for (int i = 0; i < screens.length; i++)
        {
            form[10 + 2 * i] = "screen_" + screens[i];
            form[11 + 2 * i] = "on";
        }
        // The confirmation must appear before the id is read back by name.
        assertTrue(admin.post(POPUP, form).contains("New role added: " + name));
        return roleId(name);
    }

    @Test
    public void aNewRoleIsListedAndItsUsersOpenExactlyTheScreensPickedForIt() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // first by name, so on the console's first page (20 roles), however many roles other tests made
        String name = "A screens" + System.nanoTime();
        int role = newRoleOnThePopup(admin, name, ObjectActionInfo.PAGE_OBJ_ADM_SEC_ROLES__view);
        assertTrue(admin.get("/administration/sec_roles.jsp").contains(">" + name + "</a>"));

        PageClient user = PageClient.newUser(role);
        // The role's only screen is the roles console, so that page opens and the group console
        // refuses the user.
        assertFalse(user.get("/administration/sec_roles.jsp").contains(NO_PRIVILEGE));
        assertTrue(user.get("/administration/access_control_group_console.jsp").contains(NO_PRIVILEGE));
    }

    @Test
    public void aRoleNameInUseIsRefused() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "twice" + System.nanoTime();
        newRoleOnThePopup(admin, name);
        // The same name is posted a second time as a new role.
        String page = admin.post(POPUP, "doit", "add_new_role", "doit2", "popup", "role_id", "-1", "mRoleName", name);
        assertTrue(page.contains("A role named " + name + " exists already."));
        // Exactly one row shows that the refused second add stored nothing.
        assertEquals(1, PageClient.query("SELECT 1 FROM tsec_rol_role WHERE rol_name = ?", name).size());
    }

    @Test
    public void editingARoleReplacesItsScreensAndKeepsItsOtherActions() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "edit" + System.nanoTime();
        int role = newRoleOnThePopup(admin, name, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view);
        // Grants a non-screen action on the system-wide page so the edit below can be checked not
        // to drop it.
        admin.post("/administration/edit_system_wide_access.jsp", "doit", "obg_save", "obg_name", "Default",
            "obg_cb_" + role + "_Spec__modify_spec", "on");

        // The edit posts only the roles console screen, so the site map screen must go while
        // Spec__modify_spec stays.
        admin.post(POPUP, "doit", "ok_edit_role", "doit2", "popup", "role_id", "" + role, "role_name", name,
            "screen_" + ObjectActionInfo.PAGE_OBJ_ADM_SEC_ROLES__view, "on");
        assertTrue(holds(role, ObjectActionInfo.PAGE_OBJ_ADM_SEC_ROLES__view));
        assertFalse(holds(role, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view));
        assertTrue(holds(role, ObjectActionInfo.Spec__modify_spec));
    }

    @Test
    public void deletedRolesAreGoneWithTheirPrivilegesAndUsers() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String a = "dela" + System.nanoTime();
        String b = "delb" + System.nanoTime();
        int roleA = newRoleOnThePopup(admin, a, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view);
        int roleB = newRoleOnThePopup(admin, b);
        PageClient.newUser(roleA);

        // Each role_chkbox value is "id#name", and both roles go in one post.
        assertTrue(admin.post(POPUP, "doit", "delete_roles", "role_chkbox", roleA + "#" + a, "role_chkbox", roleB + "#" + b)
            .contains("Roles deleted"));
        assertEquals(-1, roleId(a));
        assertEquals(-1, roleId(b));
        assertFalse(holds(roleA, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view));
        // The user made in roleA loses its role mapping along with the role.
        assertTrue(PageClient.query("SELECT 1 FROM tsec_urm_user_role_map WHERE urm_role_id = ?", Integer.valueOf(roleA)).isEmpty());
        assertFalse(admin.get("/administration/sec_roles.jsp").contains(a));
    }

    @Test
    public void systemWideAccessStoresWhatIsCheckedForEachRoleAndKeepsItsScreens() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "swa" + System.nanoTime();
        int role = newRoleOnThePopup(admin, name, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view);
        String page = admin.get("/administration/edit_system_wide_access.jsp");
        // Before any save the role's checkbox appears without "checked".
        assertTrue(page.contains("name=obg_cb_" + role + "_Script__create_modify_scripts>"));

        page = admin.post("/administration/edit_system_wide_access.jsp", "doit", "obg_save", "obg_name", "Default",
            "obg_cb_" + role + "_Script__create_modify_scripts", "on", "obg_cb_" + role + "_Spec__modify_spec", "on");
        assertTrue(page.contains("System-wide access updated"));
        assertTrue(page.contains("name=obg_cb_" + role + "_Spec__modify_spec checked"));
        assertTrue(holds(role, ObjectActionInfo.Script__create_modify_scripts));

        // The Script box is left out this time, so its privilege is removed. The screen privilege
        // set on the popup is not affected.
        admin.post("/administration/edit_system_wide_access.jsp", "doit", "obg_save", "obg_name", "Default",
            "obg_cb_" + role + "_Spec__modify_spec", "on");
        assertFalse(holds(role, ObjectActionInfo.Script__create_modify_scripts));
        assertTrue(holds(role, ObjectActionInfo.Spec__modify_spec));
        assertTrue(holds(role, ObjectActionInfo.PAGE_OBJ_SITE_MAP__view));
    }

    @Test
    public void theGroupConsoleListsTheCompanysDefaultGroupAndItsRoles() throws Exception
    {
        String page = PageClient.loggedIn("admin", "admin").get("/administration/access_control_group_console.jsp");
        assertTrue(page.contains("submitObgForm('', '1'); return false;\">Default</a>"));
        assertTrue(page.contains("Admin"));
        assertTrue(page.contains("name=obg_form action='/administration/edit_access_control_group.jsp'"));
    }
}
