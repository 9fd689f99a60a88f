/*
 * Writes a four-line log into the server's logs folder once for the whole class, asks the tail
 * page for it while logged in as the administrator, and removes the file and the folder
 * afterwards. Every request asks for two lines, and entire_file switches the page to the whole
 * text. A path that climbs out of the folder through ".." must get the refusal message and none of
 * the target file's content.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.ccd.common.util.Const;

import jsp_servlet.PageClient;

/**
 * The log tail window, opened as the log listing opens it: the last lines or the entire file, and
 * only files of the logs folder.
 */
public class ProcTailTest
{
    /**
     * num_lines stays at 2 for every request; each test appends the file path and the entire_file
     * flag.
     */
    private static final String PAGE = "/administration/proc_tail.jsp?num_lines=2&filename=";

    private static File log;

    @BeforeClass
    public static void writeLog() throws Exception
    {
        log = new File(new File(Const.TOP + "/logs/") + File.separator + "tail.log");
        log.getParentFile().mkdirs();
        FileWriter w = new FileWriter(log);
        w.write("one\ntwo\nthree\nfour\n");
        w.close();
    }

    @AfterClass
    public static void removeLog()
    {
        log.delete();
        // File.delete removes a directory only when it is empty, so a logs folder that still holds
        // other files is kept.
        log.getParentFile().delete();
    }

    @Test
    public void showsTheLastLinesOrTheEntireFile() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // These are the last two of the four lines written.
        assertEquals("three four", shown(c.get(PAGE + log.getPath() + "&entire_file=false")));
        assertEquals("Tailing entire file one two three four", shown(c.get(PAGE + log.getPath() + "&entire_file=true")));
    }

    /** The text of the page's pre block, white space folded. */
    private static String shown(String body)
    {
        // The +5 skips the five characters of "<pre>". If the page has no pre block the indexes
        // are wrong and substring throws.
        return body.substring(body.indexOf("<pre>") + 5, body.indexOf("</pre>")).replaceAll("\\s+", " ").trim();
    }

    @Test
    public void refusesAPathLeavingTheLogsFolder() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String path = log.getParent() + File.separator + ".." + File.separator + "pom.xml";
        String body = c.get(PAGE + path + "&entire_file=true");
        assertTrue(body, body.contains("The file path " + path + " is not allowed."));
        // "<project" would appear only if the contents of pom.xml were sent back.
        assertFalse(body, body.contains("<project"));
    }
}
