/*
 * Runs as a parameterized JUnit test: pages() lists a path and an expected text for each page, and
 * JUnit builds one instance per pair and runs doesItsPartWithoutError on it. One logged-in client
 * and one log file are shared by all instances, created once in setUp and removed in tearDown. The
 * log file feeds the log tail page, whose expected text is the single line setUp writes.
 */
package jsp_servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import com.ibm.ccd.common.util.Const;

/**
 * Opens each script, frame and popup page as its caller does (script src, frame src with the
 * caller's query string, the log tail window with a file of the logs folder), logged in: each
 * answers without error and does its part.
 */
@RunWith(Parameterized.class)
public class FramesAndScriptsSweepTest
{
    /**
     * The query string a caller would pass to the location data pages; the frame page echoes it
     * with &amp; in its frame src.
     */
    private static final String Q = "?ctgName=Shoes&display=Boot";

    private static PageClient client;
    private static File log;

    private final String path;
    private final String expected;

    public FramesAndScriptsSweepTest(String path, String expected)
    {
        this.path = path;
        this.expected = expected;
    }

    /**
     * The {0} name puts each page's path in its test name.
     */
    @Parameters(name = "{0}")
    public static Collection pages()
    {
        return Arrays.asList(new Object[][] {
            { "/administration/proc_tail.jsp?filename=" + logPath("sweep.log") + "&num_lines=500&entire_file=false", "sweep line" },
            { "/ccd_content/data_entry_error.jsp?error=outOfMemory", "Click <a href='/ccd_content/ctg_console.jsp'> here </a>" },
            { "/ccd_content/edit_mapping_attributes.jsp" + Q, "<FRAME name=\"header\" src=\"/ccd_content/relation_data_header.jsp?ctgName=Shoes&amp;display=Boot\"" },
            { "/ccd_content/relation_data_edit.jsp" + Q, "<button style=\"vertical-align:middle;\" id=\"save-button\" onclick=\"save(); return false;\">Save</button>" },
            { "/ccd_content/relation_data_header.jsp" + Q, ">Location data of Boot in Shoes</div>" },
            { "/ccd_rendering/renderingutils.jsp", "new MenuItem(\"<img src='/images/render/details_popup.gif' alt='Details popup'" },
            { "/js/catalogExplorerNode.jsp", "var label =formatMessage(\"view {0} item(s)\",args);" },
            { "/js/customPages.jsp", "var bdy = \"<p><div id=custompages_main_div> \\x3Ctable" },
            { "/js/ignore_length_check.jsp", "var ignoreLengthCheck = false;" },
            { "/js/leftpane/LeftPaneCatalogExplorer.jsp", "var menutitle = 'Checkout'" },
            { "/js/menu.jsp", "\"/ccd_content/catalog_detail.jsp?ctg_id=\"" },
            { "/js/uicomponents/modules/DocStoreExplorer_dyn.jsp", "DocStoreExplorer.URL_EDIT_SCRIPT = \"/administration/edit_script.jsp\";" } });
    }

    /** A file of the logs folder named as the log listing names it. */
    static String logPath(String name)
    {
        // Wrapping in File drops the trailing slash, so the name is joined by exactly one
        // separator, e.g. TOP/logs plus separator plus sweep.log.
        return new File(Const.TOP + "/logs/") + File.separator + name;
    }

    @BeforeClass
    public static void setUp() throws Exception
    {
        client = PageClient.loggedIn("admin", "admin");
        log = new File(logPath("sweep.log"));
        // Creates the logs folder if it is not there yet, so the writer can create the file.
        log.getParentFile().mkdirs();
        FileWriter w = new FileWriter(log);
        w.write("sweep line\n");
        w.close();
    }

    @AfterClass
    public static void tearDown()
    {
        log.delete();
        // File.delete removes a folder only when it is empty, so a logs folder holding other files
        // stays.
        log.getParentFile().delete();
    }

    @Test
    public void doesItsPartWithoutError() throws Exception
    {
        String body = client.get(path);
        // The page body is the failure message, so a failing page shows what it answered.
        assertEquals(body, 200, client.last.statusCode());
        // Any of these markers means the page rendered an error, even with status 200.
        assertFalse(body, body.contains("<h2>Error</h2>") || body.contains("<p>Error: ") || body.contains("/utils/error.jsp"));
        // The login form appears when the session was not accepted.
        assertFalse(body, body.contains("name=chk_login_form"));
        assertTrue(body, body.contains(expected));
    }
}
