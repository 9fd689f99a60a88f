package jsp_servlet._js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import jsp_servlet.PageClient;
import weblogic.Server;

/**
 * Opens every help page and every script page under /js/includefiles, logged in: each answers
 * without error, and each message line of a script is a complete string with its text resolved.
 */
@RunWith(Parameterized.class)
public class HelpAndScriptPagesSweepTest
{
    /** A message line: this.NAME_JS = "text"; with every quote inside the text escaped. */
    private static final Pattern MESSAGE_LINE = Pattern.compile("^\\s*this\\.\\w+ = \"((?:[^\"\\\\]|\\\\.)*)\";\\s*$");
    /** A key that found no text shows as its own name. */
    private static final Pattern KEY_NAME = Pattern.compile("^[A-Z0-9]+_[A-Z0-9_]+$");

    /**
     * One logged-in client shared by every page of the sweep, so the login happens once.
     */
    private static PageClient client;

    private final String path;

    public HelpAndScriptPagesSweepTest(String path)
    {
        this.path = path;
    }

    @Parameters(name = "{0}")
    public static Collection pages()
    {
        ArrayList paths = new ArrayList();
        // The source folders are resolved from the working directory; if one is missing, listFiles
        // returns null and the loop below throws.
        collect(new File("src/main/java/jsp_servlet/_help"), "jsp_servlet._help", paths);
        collect(new File("src/main/java/jsp_servlet/_js/_includefiles"), "jsp_servlet._js._includefiles", paths);
        return paths;
    }

    private static void collect(File dir, String pkg, ArrayList paths)
    {
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            String n = files[i].getName();
            if (files[i].isDirectory())
            {
                collect(files[i], pkg + "." + n, paths);
            }
            else if (n.endsWith(".java"))
            {
                // Drops the 5 characters of ".java" and turns the class name into the page's URL
                // path.
                paths.add(new Object[] { Server.jspPath(pkg + "." + n.substring(0, n.length() - 5)) });
            }
        }
    }

    /**
     * Synchronized so that runs in parallel still log in only once.
     */
    private static synchronized PageClient client() throws Exception
    {
        if (client == null)
        {
            client = PageClient.loggedIn("admin", "admin");
        }
        return client;
    }

    @Test
    public void opensWithoutError() throws Exception
    {
        PageClient c = client();
        String body = c.get(path);
        assertEquals(body, 200, c.last.statusCode());
        assertFalse(body, body.contains("<h2>Error</h2>") || body.contains("<p>Error: "));
        // A login form in the body means the session was lost along the way.
        assertFalse(body, body.contains("name=chk_login_form"));
        if (path.startsWith("/help/"))
        {
            // A help page must not send the whole window elsewhere; help pages get no script
            // checks.
            assertFalse(body, body.contains("top.document.location.href"));
            return;
        }
        // served as the pages set it; a browser runs such a script unless told not to sniff
        assertFalse(c.last.headers().firstValue("X-Content-Type-Options").isPresent());
        // Only lines starting with "this." are treated as messages, and each must be a complete
        // string on one line.
        String[] lines = body.split("\n");
        int messages = 0;
        for (int i = 0; i < lines.length; i++)
        {
            if (lines[i].trim().startsWith("this."))
            {
                Matcher m = MESSAGE_LINE.matcher(lines[i]);
                assertTrue(lines[i], m.matches());
                // Text equal to a key's own name, or "null", means the lookup found nothing.
                assertFalse(lines[i], KEY_NAME.matcher(m.group(1)).matches() || m.group(1).equals("null"));
                messages++;
            }
        }
        // A script page without any message line fails too, so an empty answer cannot pass.
        assertTrue(body, messages > 0);
    }
}
