/*
 * Manages users through the user console's controller page and checks each change through a fresh
 * login, the listing pages, and the user tables. add posts the new user form. idOf reads the id
 * back by user name. logsIn logs in and opens the administrator's brief profile, whose email shows
 * only when the login worked and the role grants that screen. Besides creation, the tests cover
 * duplicate and mismatched input, profile, role and password changes, disabling, deletion, another
 * company's user, and a user without the profile privilege.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.SecurityContext;

import jsp_servlet.PageClient;

/**
 * Users: made in the user console's organization with their roles, they log in with the password
 * given, show in the console, the role's list and the brief profile; profile, roles and password
 * changes hold at the next login; disabled and deleted users are out.
 */
public class UserPagesTest
{
    /**
     * One page handles every user action, chosen by the doit value.
     */
    private static final String CONTROLLER = "/administration/sec_user_role_map.jsp";

    /**
     * Throws when no user has the name, because get(0) is called on an empty list.
     */
    private static int idOf(String username) throws Exception
    {
        return ((Number) ((Object[]) PageClient.query("SELECT scu_id FROM tsec_scu_user WHERE scu_username = ?", username)
            .get(0))[0]).intValue();
    }

    /**
     * User 1 is the administrator, whose email is admin@localhost. A failed login or a role
     * without the brief view screen gives a page without it.
     */
    private static boolean logsIn(String username, String password) throws Exception
    {
        return PageClient.loggedIn(username, password).get("/administration/user_brief_view.jsp?user_id=1").contains("admin@localhost");
    }

    /** Makes the user as the new user form does; the page shown. */
    private static String add(PageClient admin, String name, int role, String password, String confirm) throws Exception
    {
        // An empty userIDField means a new user. role_stat carries one role id, and both
        // organization fields use 1.
        return admin.post(CONTROLLER, "doit", "add_new_user", "doit2", "", "userIDField", "", "user_name", name, "last_name", "Doe",
            "first_name", "Jo", "email", name + "@example.org", "new_password", password, "confirm_password", confirm, "role_stat",
            String.valueOf(role), "organization_id", "1", "organization_tree_id", "1");
    }

    @Test
    public void aNewUserLogsInWithHisPasswordAndShowsInTheConsoleTheRoleAndTheBriefProfile() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // The new user form lists the default organization hierarchy.
        assertTrue(admin.post(CONTROLLER, "doit", "new_user", "userIDField", "", "organization_tree_id", "1", "organization_id", "1")
            .contains("Default Organization Hierarchy"));
        // The role grants the brief view screen so that logsIn can see the administrator's email.
        int role = PageClient.newRole("PAGE_OBJ_USER_BRIEF_VIEW__view");
        // Built from the new role's id, so the name is unique across runs.
        String name = "new" + role;
        String page = add(admin, name, role, "pw1", "pw1");
        assertTrue(page, page.contains("New user: " + name));
        int id = idOf(name);
        assertTrue(logsIn(name, "pw1"));
        assertFalse(logsIn(name, "other"));
        assertTrue(admin.get("/administration/display_users.jsp").contains(">" + name + "</a>"));
        assertTrue(admin.post("/administration/display_users_for_role.jsp", "role_id", String.valueOf(role), "role_name", "r")
            .contains(">" + name + "</a>"));
        // Role 1 is named Admin in this post, and the user was not put in it.
        assertFalse(admin.post("/administration/display_users_for_role.jsp", "role_id", "1", "role_name", "Admin").contains(">" + name + "</a>"));
        assertTrue(admin.get("/administration/user_brief_view.jsp?user_id=" + id).contains(name + "@example.org"));
    }

    @Test
    public void aUserIsNotMadeWithATakenNameOrPasswordsThatDiffer() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // The administrator's own name is taken.
        assertTrue(add(admin, "admin", 1, "pw", "pw").contains("The user name admin is taken."));
        String name = "diff" + System.nanoTime();
        assertTrue(add(admin, name, 1, "pw", "other").contains("differ"));
        // After the password mismatch no user of that name is listed.
        assertFalse(admin.get("/administration/display_users.jsp").contains(">" + name + "</a>"));
    }

    @Test
    public void profileRolesAndPasswordChangesHoldAtTheNextLogin() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // These four screens are what the user needs below: the brief view, their own profile, and
        // the controller's pages.
        int role = PageClient.newRole("PAGE_OBJ_USER_BRIEF_VIEW__view", "PAGE_OBJ_ADM_USR_PROFILE__view", "PAGE_OBJ_ADM_SEC_USER_ROLE_MAP__view",
            "PAGE_OBJ_ADM_USER_VIEW__view");
        String name = "chg" + role;
        // The user starts in role 1, and the save below moves them to the new role.
        add(admin, name, 1, "pw1", "pw1");
        String id = String.valueOf(idOf(name));
        // the console's name link shows the profile and roles with the Save that posts them
        String view = admin.post(CONTROLLER, "doit", "view_user", "userIDField", id, "userNameField", name);
        assertTrue(view, view.contains("save_usr_info_form(\"" + id + "\", \"" + name + "\")"));
        // save_usr_info stores the profile and the roles from role_stat in one post.
        admin.post(CONTROLLER, "doit", "save_usr_info", "doit2", "", "userIDField", id, "user_name", name, "last_name", "Smith",
            "first_name", "Ann", "email", "ann@example.org", "role_stat", String.valueOf(role));
        assertTrue(admin.post("/administration/display_users_for_role.jsp", "role_id", String.valueOf(role), "role_name", "r")
            .contains(">" + name + "</a>"));
        assertTrue(admin.post(CONTROLLER, "doit", "reset_password", "userIDField", id, "new_password", "pw2", "confirm_password", "pw2")
            .contains("The password is reset."));
        // After the reset the old password no longer logs in.
        assertFalse(logsIn(name, "pw1"));
        PageClient user = PageClient.loggedIn(name, "pw2");
        assertTrue(user.get("/administration/user_brief_view.jsp?user_id=" + id).contains("ann@example.org"));

        String own = user.get("/administration/usr_profile.jsp");
        assertTrue(own, own.contains("value=\"Smith\"") && own.contains("save_usr_info_form(\"" + id + "\", \"" + name + "\")"));
        // With doit2=usr_profile the user changes their own last name and password in one post.
        user.post(CONTROLLER, "doit", "usr_profile", "doit2", "usr_profile", "userIDField", id, "user_name", name, "last_name", "Jones",
            "first_name", "Ann", "email", "ann@example.org", "new_password", "pw3", "confirm_password", "pw3");
        // Only the third password works now, and the profile shows the last name saved by the
        // user.
        assertTrue(PageClient.loggedIn(name, "pw3").get("/administration/usr_profile.jsp").contains("value=\"Jones\""));
    }

    @Test
    public void aDisabledUserCannotLogInAndADeletedOneIsGone() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "gone" + System.nanoTime();
        add(admin, name, 1, "pw", "pw");
        String id = String.valueOf(idOf(name));
        // Checked users are sent as user_cb values; here there is one.
        admin.post(CONTROLLER, "doit", "disable_users", "user_cb", id);
        assertFalse(logsIn(name, "pw"));
        admin.post(CONTROLLER, "doit", "enable_users", "user_cb", id);
        assertTrue(logsIn(name, "pw"));
        // delete_user only returns a confirmation form for this id; ok_delete_user below deletes
        // the user.
        assertTrue(admin.post("/administration/user_view.jsp", "doit", "delete_user", "userIDField", id).contains("ok_delete_user_roles_form(\"" + id + "\""));
        admin.post(CONTROLLER, "doit", "ok_delete_user", "userIDField", id);
        assertFalse(admin.get("/administration/display_users.jsp").contains(">" + name + "</a>"));
        assertFalse(logsIn(name, "pw"));
        // Deleting another user leaves the administrator at id 1.
        assertEquals(1, idOf("admin"));
    }

    @Test
    public void theUserDetailsShowTheStoredProfileAndOnSaveWhatWasTyped() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "details" + System.nanoTime();
        add(admin, name, 1, "pw", "pw");
        String id = String.valueOf(idOf(name));
        String page = admin.post("/administration/adm_user_details.jsp", "user_id", id);
        assertTrue(page, page.contains("name=userName size=40 value='" + name + "'"));
        assertTrue(page.contains("name=email size=40 value='" + name + "@example.org'"));
        // Cuts out the available list, which ends where the selected list begins.
        String available = page.substring(page.indexOf("name=multi_available multiple"), page.indexOf("name=multi_selected multiple"));
        assertTrue(available.contains("<option value=\"1\">Default Organization Hierarchy</option>"));
        // save_user shows the fields as they were posted. The organization posted now appears in
        // the selected list.
        page = admin.post("/administration/adm_user_details.jsp", "doit", "save_user", "user_id", id, "last_name", "Typed", "user_name", name,
            "organization_id", "1");
        assertTrue(page.contains("name=lastName size=40 value='Typed'"));
        assertTrue(page.contains("name=multi_selected multiple size=6 style=\"width:200px\"><option value=\"1\">"));
    }

    @Test
    public void theAdministratorChangesNeitherPasswordNorRolesOfAnotherCompanysUser() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "away" + System.nanoTime();
        add(admin, name, 1, "pw", "pw");
        String id = String.valueOf(idOf(name));
        DBContext db = new DBContext();
        try
        {
            // The new company is coded and named after the user so it does not collide with
            // another run's company. The user's row is then moved to it.
            db.update("INSERT INTO tsec_cmp_company (cmp_id, cmp_code, cmp_name) VALUES (NEXT VALUE FOR cmp_seq, ?, ?)", new Object[] { name, name });
            db.update("UPDATE tsec_scu_user SET scu_company_id = (SELECT cmp_id FROM tsec_cmp_company WHERE cmp_code = ?) WHERE scu_id = ?",
                new Object[] { name, Integer.valueOf(id) });
        }
        finally
        {
            // cleanUp runs even if an update fails.
            db.cleanUp();
        }
        String page = admin.post(CONTROLLER, "doit", "reset_password", "userIDField", id, "new_password", "pw2", "confirm_password", "pw2");
        assertFalse(page, page.contains("The password is reset."));
        // Tries to give the user a new role. The query below shows role 1 still mapped.
        admin.post(CONTROLLER, "doit", "modify_user_roles", "userIDField", id, "role_stat", String.valueOf(PageClient.newRole()));
        // Joins the user to their role mapping. The first row gives the stored password hash and a
        // role.
        String sql = "SELECT scu_password, urm_role_id FROM tsec_scu_user, tsec_urm_user_role_map WHERE scu_id = ? AND urm_user_id = scu_id";
        Object[] row = (Object[]) PageClient.query(sql, Integer.valueOf(id)).get(0);
        // The stored hash is still that of the original password.
        assertEquals(SecurityContext.hash("pw"), row[0]);
        assertEquals(1, ((Number) row[1]).intValue());
    }

    @Test
    public void aUserWhoMayNotOpenHisProfilePageDoesNotChangeHisProfileThere() throws Exception
    {
        // The role made here has no privileges.
        PageClient user = PageClient.newUser(PageClient.newRole());
        String id = String.valueOf(user.userId);
        // Posts the profile change straight to the profile page, which this user may not open.
        user.post("/administration/usr_profile.jsp", "doit", "usr_profile", "userIDField", id, "user_name", "user" + id, "last_name", "Jones");
        assertTrue(PageClient.query("SELECT 1 FROM tsec_scu_user WHERE scu_id = ? AND scu_last_name = 'Jones'", Integer.valueOf(user.userId))
            .isEmpty());
    }
}
