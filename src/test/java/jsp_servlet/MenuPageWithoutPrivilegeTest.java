package jsp_servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.SecurityContext;

/**
 * A menu page opened by a user whose role lacks its view privilege: the header marks the context
 * invalid and the body shows the no-privilege warning instead of the links.
 */
public class MenuPageWithoutPrivilegeTest
{
    @Test
    public void aUserWithoutTheViewPrivilegeGetsTheWarningInsteadOfTheLinks() throws Exception
    {
        PageClient.port();
        DBContext db = new DBContext();
        try
        {
            db.update("MERGE INTO tsec_rol_role (rol_id, rol_company_id, rol_name) KEY (rol_id) VALUES (901, 1, 'No menus')", null);
            db.update("MERGE INTO tsec_scu_user (scu_id, scu_company_id, scu_username, scu_password) KEY (scu_id)"
                + " VALUES (901, 1, 'nomenus', ?)", new Object[] { SecurityContext.hash("pw") });
            db.update("MERGE INTO tsec_urm_user_role_map (urm_user_id, urm_role_id, urm_company_id) KEY (urm_user_id, urm_role_id)"
                + " VALUES (901, 901, 1)", null);
        }
        finally
        {
            db.cleanUp();
        }
        PageClient c = PageClient.loggedIn("nomenus", "pw");
        c.get("/ccd_workflow/wfltop.jsp");
        assertEquals(200, c.last.statusCode());
        assertTrue(c.last.body(), c.last.body().contains("You do not have privilege to access this page."));
        assertFalse(c.last.body().contains("/ccd_workflow/workflow_console.jsp"));
    }
}
