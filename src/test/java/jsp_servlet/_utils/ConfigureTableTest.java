/*
 * Checks that table settings saved through configure_table.jsp (hidden columns, sort column and
 * order, page size) change how TableBean draws the queue console table. Settings apply only to the
 * user who saved them. Each test logs in a fresh PageClient user and posts the form. It then
 * builds a TableBean under an AustinContext validated as "user" plus that client's id, and matches
 * the drawn HTML as text. The collaboration console tests instead read the form back after saving
 * and check which checkboxes it marks.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;

import jsp_servlet.PageClient;

/**
 * configure_table.jsp stores a user's choice for a console's table; TableBean draws the console's
 * table with it.
 */
public class ConfigureTableTest
{
    /**
     * Pipe-separated column names in quotes; the stars are on Name and Size, the same columns
     * consoleTable makes sortable.
     */
    private static final String HEADERS = "\"Name*|Type|Size*|\"";

    /** A request for the console page, asking for the rows from start. */
    private static HttpServletRequest request(String start)
    {
        // Raw map with String[] values, the shape a servlet parameter map has.
        final Map params = new HashMap();
        params.put(TableBean.START_PARAM, new String[] { start });
        return (HttpServletRequest) Proxy.newProxyInstance(ConfigureTableTest.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    if (m.getName().equals("getParameter"))
                    {
                        // getParameter answers with the first value, or null for a name never put.
                        String[] v = (String[]) params.get(args[0]);
                        return (v == null) ? null : v[0];
                    }
                    // Every other call gets the console page path, so links TableBean builds from
                    // the request, like the next-page link checked later, point at
                    // queue_console.jsp.
                    return m.getName().equals("getParameterMap") ? params : "/ccd_connectivity/queue_console.jsp";
                }
            });
    }

    /** The console's table as user drawn: three rows, sortable on Name and Size. */
    private static String consoleTable(String user, String start) throws Exception
    {
        AustinContext ctx = new AustinContext();
        ctx.getSecurityContext().validate(user, "pw", "demo");
        TableBean tb = new TableBean(request(start), ctx, ResourceList.PAGE_OBJ_QUEUE_CONSOLE, "Queues", 3,
            new String[] { "Name", "Type", "Size" }, null, "");
        // Name and Size sortable, Type not, matching the stars in HEADERS.
        tb.setSortColumns(new boolean[] { true, false, true });
        tb.setConfigurable(true);
        // With no saved choice, rows sort by Name, which gives alpha before beta in the first
        // test.
        tb.setDefaultSortColumn(0);
        tb.addRow(new String[] { "alpha", "in", "9" });
        tb.addRow(new String[] { "beta", "out", "10" });
        tb.addRow(new String[] { "gamma", "in", "2" });
        try
        {
            return tb.displayTable();
        }
        finally
        {
            // Runs even if displayTable throws, so each call releases its DB context.
            ctx.getDBContext().cleanUp();
        }
    }

    private static void save(PageClient c, String hide, String sortCol, String order, String pageSize) throws Exception
    {
        c.post("/utils/configure_table.jsp", "doit", "save", "headers", HEADERS,
            "tableId", String.valueOf(ResourceList.PAGE_OBJ_QUEUE_CONSOLE), "hideCols", hide, "sortCol", sortCol,
            "sortOrder", order, "pageSize", pageSize);
    }

    @Test
    public void theChosenColumnsSortAndPageSizeAreShownAndAppliedWhereTheTableIsDrawn() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String user = "user" + c.userId;
        String before = consoleTable(user, "0");
        assertTrue(before.contains("<th>Type</th>"));
        assertTrue(before.indexOf("alpha") < before.indexOf("beta"));
        assertTrue(before.contains("configure_table.jsp?tableId=" + ResourceList.PAGE_OBJ_QUEUE_CONSOLE));

        // Hide Type, sort on Size descending, two rows a page.
        save(c, "Type", "Size", "DESC", "2");
        // A saved form answers with a script that closes its window.
        assertTrue(c.last.body().contains("close_win();\n</script>"));

        // The headers value is HEADERS URL-encoded (%22 a quote, %7C a pipe), so the form can show
        // the saved choices against the same columns.
        c.get("/utils/configure_table.jsp?sortable=true&tableId=" + ResourceList.PAGE_OBJ_QUEUE_CONSOLE
            + "&headers=%22Name*%7CType%7CSize*%7C%22");
        assertTrue(c.last.body().contains("name=col_hide value='Type' checked>"));
        assertTrue(c.last.body().contains("name=radio_sort  value='Size' checked>"));
        assertTrue(c.last.body().contains("value='DESC' checked"));
        assertTrue(c.last.body().contains("<option value=\"2\" selected>"));

        String after = consoleTable(user, "0");
        assertFalse(after.contains("<th>Type</th>"));
        assertFalse(after.contains("<td>in</td>"));
        // sizes by value, largest first; two rows a page
        assertTrue(after.indexOf("beta") < after.indexOf("alpha"));
        assertFalse(after.contains("gamma"));
        // Rows one to two of three.
        assertTrue(after.contains("1 - 2 / 3"));
        assertTrue(after.contains("href=\"/ccd_connectivity/queue_console.jsp?tableStartAtRow=2\">&gt;&gt;</a>"));
        // Start 2 loads the second page, holding only gamma.
        String next = consoleTable(user, "2");
        assertTrue(next.contains("gamma"));
        assertFalse(next.contains("alpha"));
    }

    @Test
    public void aRowWithItsOwnCellAttributesLeavesTheHiddenColumnOut() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        // Empty sort column with fifty rows a page, so only the hidden Type column takes effect.
        save(c, "Type", "", "ASC", "50");
        AustinContext ctx = new AustinContext();
        ctx.getSecurityContext().validate("user" + c.userId, "pw", "demo");
        TableBean tb = new TableBean(request("0"), ctx, ResourceList.PAGE_OBJ_QUEUE_CONSOLE, "Queues", 3,
            new String[] { "Name", "Type", "Size" }, null, "");
        tb.setConfigurable(true);
        // Attributes run parallel to the cells; the Size cell carries align=right.
        tb.addRow(new String[] { "alpha", "in", "9" }, new String[] { "", "", "align=right" });
        try
        {
            String table = tb.displayTable();
            // The Type cell and its attribute are both dropped, so align=right stays on the Size
            // cell. The table is the failure message.
            assertTrue(table, table.contains("<td>alpha</td><td align=right>9</td></tr>"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void oneUsersChoiceLeavesAnotherUsersTableAlone() throws Exception
    {
        PageClient one = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        // The first user hides Name; the second user's table must still show it.
        save(one, "Name", "", "ASC", "50");
        String table = consoleTable("user" + other.userId, "0");
        assertTrue(table.contains("<th>Name</th>"));
    }

    @Test
    public void theCollaborationConsoleOptionsStartOnAndKeepWhatWasSaved() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String url = "/utils/configure_table.jsp?tableId=" + ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE;
        c.get(url);
        // Before any save, choices 1 and 3 start checked.
        assertTrue(c.last.body().contains("name=display_choice1 checked>"));
        assertTrue(c.last.body().contains("name=display_choice3 checked>"));

        // Choice 2 gets a nonempty value and choices 1 and 3 get empty ones. Reading the form back
        // then shows only choice 2 checked.
        c.post(url, "doit", "save", "tableId", String.valueOf(ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE),
            "display_choice1", "", "display_choice2", "hide2", "display_choice3", "", "pageSize", "20");
        c.get(url);
        assertTrue(c.last.body().contains("name=display_choice1 >"));
        assertTrue(c.last.body().contains("name=display_choice2 checked>"));
        assertTrue(c.last.body().contains("name=display_choice3 >"));
    }

    @Test
    public void aUserSavesOnlyHisOwnCollaborationConsoleOptions() throws Exception
    {
        PageClient other = PageClient.newUser(1);
        String url = "/utils/configure_table.jsp?tableId=" + ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE;
        // A different new user posts with the first user's id in user_id; the first user's options
        // must keep their defaults.
        PageClient.newUser(1).post(url, "doit", "save", "user_id", String.valueOf(other.userId), "display_choice1", "", "display_choice2", "",
            "display_choice3", "", "pageSize", "20");
        assertTrue(other.get(url).contains("name=display_choice1 checked>"));
    }
}
