package jsp_servlet._administration;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import com.ibm.ccd.common.util.Const;

import jsp_servlet.PageClient;

/**
 * The settings and log pages of the administration: the settings files in force, line by line,
 * and the files of the logs folder, each to be opened in the log tail window.
 */
public class ServerFilesPagesTest
{
    @Test
    public void theSettingsPageShowsTheSettingsFileLineByLine() throws Exception
    {
        String page = PageClient.loggedIn("admin", "admin").get("/administration/adm_cfg_properties.jsp");
        assertTrue(page.contains("common.properties</b>"));
        // Each line of the file is shown after ": ".
        assertTrue(page.contains(": default_company_code=demo"));
    }

    @Test
    public void theLogListingOffersEachLogFileToTheTailWindow() throws Exception
    {
        // The listing reads the logs folder under Const.TOP.
        File log = new File(Const.TOP + "/logs/listed.log");
        log.getParentFile().mkdirs();
        FileWriter w = new FileWriter(log);
        w.write("a line\n");
        w.close();
        try
        {
            String page = PageClient.loggedIn("admin", "admin").get("/administration/tail_log.jsp");
            // The full path is the option value handed on to proc_tail.jsp.
            assertTrue(page.contains("value='" + Const.TOP + "/logs/listed.log'"));
            assertTrue(page.contains("/administration/proc_tail.jsp?filename="));
        }
        finally
        {
            // Removed even when an assertion fails.
            log.delete();
        }
    }
}
