package jsp_servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;


/**
 * A menu page opened by a user whose role lacks its view privilege: the header marks the context
 * invalid and the body shows the no-privilege warning instead of the links.
 */
public class MenuPageWithoutPrivilegeTest
{
    @Test
    public void aUserWithoutTheViewPrivilegeGetsTheWarningInsteadOfTheLinks() throws Exception
    {
        // A role made with no action patterns holds no privileges, so its user lacks the workflow
        // menu's view privilege.
        PageClient c = PageClient.newUser(PageClient.newRole());
        c.get("/ccd_workflow/wfltop.jsp");
        // The page still answers 200; only its body changes.
        assertEquals(200, c.last.statusCode());
        assertTrue(c.last.body(), c.last.body().contains("You do not have privilege to access this page."));
        assertFalse(c.last.body().contains("/ccd_workflow/workflow_console.jsp"));
    }
}
