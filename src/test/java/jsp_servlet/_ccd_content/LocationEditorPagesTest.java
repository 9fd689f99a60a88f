package jsp_servlet._ccd_content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * The header frame of the location editor and the data-entry error page.
 */
public class LocationEditorPagesTest
{
    @Test
    public void theHeaderCutsLongNamesToThirtyCharactersAndEscapesThem() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String body = c.get("/ccd_content/relation_data_header.jsp?ctgName=%3Cb%3E" + "c".repeat(30)
            + "&display=" + "i".repeat(31));
        assertTrue(body, body.contains(">Location data of " + "i".repeat(30) + "... in &lt;b&gt;" + "c".repeat(27) + "...</div>"));
    }

    @Test
    public void theErrorPageExplainsAnAbortedSessionAndNothingWithoutAnError() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String body = c.get("/ccd_content/data_entry_error.jsp?error=widgetNotFound");
        assertTrue(body, body.contains("This data entry session has previously been aborted by the system."));
        assertFalse(body, body.contains("out of memory"));
        assertFalse(c.get("/ccd_content/data_entry_error.jsp").contains("ctg_console.jsp"));
    }
}
