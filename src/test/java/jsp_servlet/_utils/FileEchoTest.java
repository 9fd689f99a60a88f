/*
 * Posts an XML body straight to file_echo.jsp with Java's HTTP client, pointing the page's storage
 * folder elsewhere through the supplier_base_dir system property. It then looks in that folder for
 * a file whose name starts with post and that holds exactly the body sent.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * file_echo.jsp keeps a posted body in a file of the supplier folder.
 */
public class FileEchoTest
{
    @Test
    public void thePostedBodyIsStoredInAFile() throws Exception
    {
        File dir = new File("target/file_echo_test/file_echo");
        // Files left by an earlier run are removed so they cannot satisfy the check. listFiles
        // returns null when the folder does not exist yet, which the loop guard allows for.
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++)
        {
            old[i].delete();
        }
        // The property is set in this JVM, so the check relies on the page running in the same
        // process.
        System.setProperty("supplier_base_dir", "/target/file_echo_test/");
        // The accented character checks that the body is stored as UTF-8 and not in another
        // encoding.
        String body = "<order id=\"7\">\n<line>caf\u00e9</line>\n</order>\n";
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://localhost:" + PageClient.port() + "/utils/file_echo.jsp"))
            .header("Content-Type", "text/xml; charset=UTF-8")
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build(),
            HttpResponse.BodyHandlers.ofString());
        // Cleared right after the request so later tests see the default folder.
        System.clearProperty("supplier_base_dir");
        assertEquals(200, r.statusCode());
        boolean found = false;
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            // Any file qualifies if its name starts with post and its bytes, decoded as UTF-8,
            // equal the body exactly.
            found |= files[i].getName().startsWith("post")
                && new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8).equals(body);
        }
        assertTrue(found);
    }
}
