package jsp_servlet;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import weblogic.Server;

/**
 * A browser session against the program, started once per test run in this JVM on a free port
 * with an in-memory database.
 */
public class PageClient
{
    private static Server server;

    private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager())
        .followRedirects(HttpClient.Redirect.NEVER).build();

    /** The last response. */
    public HttpResponse<String> last;

    public static synchronized int port() throws Exception
    {
        if (server == null)
        {
            System.setProperty("db_url", "jdbc:h2:mem:test;MODE=Oracle;DB_CLOSE_DELAY=-1");
            server = new Server(0);
            server.start();
        }
        return server.getPort();
    }

    /** A client logged in through the login form. */
    public static PageClient loggedIn(String user, String password) throws Exception
    {
        PageClient c = new PageClient();
        c.post("/utils/enterLogin.jsp", "doit", "chk_login", "username", user, "password", password, "company_code", "demo");
        return c;
    }

    public String get(String path) throws Exception
    {
        last = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path)).build(),
            HttpResponse.BodyHandlers.ofString());
        return last.body();
    }

    /** Posts name/value pairs as a form. */
    public String post(String path, String... nameValues) throws Exception
    {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2)
        {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
        }
        last = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString());
        return last.body();
    }
}
