package jsp_servlet;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.SecurityContext;

import weblogic.Server;

/**
 * A browser session against the program, started once per test run in this JVM on a free port
 * with an in-memory database.
 */
public class PageClient
{
    /**
     * There is one server for the whole JVM, shared by every client and test and never stopped
     * here, so the database keeps the rows of earlier tests.
     */
    private static Server server;

    /**
     * Each client has its own cookie store and so its own session. Redirects are not followed, so
     * a test sees the redirect response itself rather than the page it points to.
     */
    private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager())
        .followRedirects(HttpClient.Redirect.NEVER).build();

    /** The last response. */
    public HttpResponse<String> last;

    /** The user this client logged in as, when made by newUser. */
    public int userId;

    /**
     * Synchronized so that concurrent first calls start only one server.
     */
    public static synchronized int port() throws Exception
    {
        if (server == null)
        {
            // H2 runs this in-memory database in Oracle mode. DB_CLOSE_DELAY=-1 keeps it alive
            // while no connection is open, so rows written on one connection are seen on the next.
            System.setProperty("db_url", "jdbc:h2:mem:test;MODE=Oracle;DB_CLOSE_DELAY=-1");
            System.setProperty("smtp_port", "0");
            // Port 0 leaves the choice of a free port to the server; getPort gives the port in
            // use.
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

    /** A new role of the demo company with the object actions whose names match (SQL LIKE). */
    public static int newRole(String... actionPatterns) throws Exception
    {
        // Called first so the server and database exist before a DBContext is made.
        port();
        DBContext db = new DBContext();
        try
        {
            // The sequence keeps each "role"+id name unique in the database shared by all tests.
            int id = db.nextValue("rol_seq");
            db.update("INSERT INTO tsec_rol_role (rol_id, rol_company_id, rol_name) VALUES (?, 1, ?)",
                new Object[] { Integer.valueOf(id), "role" + id });
            // With no patterns the role gets no privileges. A pattern matching no action adds
            // nothing and raises no error.
            for (int i = 0; i < actionPatterns.length; i++)
            {
                db.update("INSERT INTO tsec_rpv_role_privilege (rpv_role_id, rpv_oac_id) SELECT ?, oac_id"
                    + " FROM tsec_oac_object_action WHERE oac_name LIKE ?", new Object[] { Integer.valueOf(id), actionPatterns[i] });
            }
            return id;
        }
        finally
        {
            // In finally, so the context is cleaned up even when an insert fails.
            db.cleanUp();
        }
    }

    /** A new user of the demo company in the role (1 is the administrator role), logged in. */
    public static PageClient newUser(int roleId) throws Exception
    {
        port();
        DBContext db = new DBContext();
        int id;
        try
        {
            // The user logs in as "user"+id with password "pw"; tests log in again with these.
            id = db.nextValue("scu_seq");
            // The password is stored hashed with SecurityContext.hash, the form the login form's
            // check is compared against.
            db.update("INSERT INTO tsec_scu_user (scu_id, scu_company_id, scu_username, scu_password) VALUES (?, 1, ?, ?)",
                new Object[] { Integer.valueOf(id), "user" + id, SecurityContext.hash("pw") });
            db.update("INSERT INTO tsec_urm_user_role_map (urm_user_id, urm_role_id, urm_company_id) VALUES (?, ?, 1)",
                new Object[] { Integer.valueOf(id), Integer.valueOf(roleId) });
        }
        finally
        {
            db.cleanUp();
        }
        PageClient c = loggedIn("user" + id, "pw");
        c.userId = id;
        return c;
    }

    /** The rows the query gives, read on a connection of its own. */
    public static ArrayList query(String sql, Object... params) throws Exception
    {
        port();
        DBContext db = new DBContext();
        try
        {
            // Callers read each row as an Object[] of its columns.
            return db.query(sql, params);
        }
        finally
        {
            db.cleanUp();
        }
    }

    public String get(String path) throws Exception
    {
        // Every send except getBytes replaces last, so assertions on last refer to the most recent
        // page.
        last = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path)).build(),
            HttpResponse.BodyHandlers.ofString());
        return last.body();
    }

    /** The bytes the path answers (a file downloaded). */
    public byte[] getBytes(String path) throws Exception
    {
        return http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path)).build(),
            HttpResponse.BodyHandlers.ofByteArray()).body();
    }

    /** Posts name/value pairs as a form. */
    public String post(String path, String... nameValues) throws Exception
    {
        StringBuilder form = new StringBuilder();
        // nameValues must hold whole pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name. Example: ("a", "1", "b", "x y") gives "a=1&b=x+y".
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

    /** Posts a body of the content type (e.g. a multipart form with a file). */
    public String postRaw(String path, String contentType, byte[] body) throws Exception
    {
        last = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path)).header("Content-Type", contentType)
            .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofString());
        return last.body();
    }

    /** Posts a multipart form: a file (field, file name, content) and name/value pairs. */
    public String postFile(String path, String field, String fileName, String content, String... nameValues) throws Exception
    {
        // nanoTime makes the boundary differ on each call. No field value or file content may
        // contain it.
        String boundary = "----part" + System.nanoTime();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2)
        {
            // Plain fields go before the file part. Their names and values are sent unescaped.
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(nameValues[i])
                .append("\"\r\n\r\n").append(nameValues[i + 1]).append("\r\n");
        }
        // The closing delimiter is the boundary followed by "--".
        body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(field).append("\"; filename=\"")
            .append(fileName).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n").append(content).append("\r\n--")
            .append(boundary).append("--\r\n");
        last = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port() + path))
            .header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body.toString(), StandardCharsets.UTF_8)).build(), HttpResponse.BodyHandlers.ofString());
        return last.body();
    }
}
