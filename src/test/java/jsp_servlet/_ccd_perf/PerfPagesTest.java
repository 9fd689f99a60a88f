/*
 * Checks the performance pages by first visiting scheduler pages as a new user, so the statistics
 * and profiles have fresh entries, then reading adm_perf.jsp, adm_db_perf.jsp and the profile
 * pages. lastProfile looks up the newest stored profile id for a visited page, which later
 * requests use for detail, analysis and deletion. Flush, reset and delete actions are then checked
 * both in the HTML and, where they store or remove rows, in the tpfm tables.
 */
package jsp_servlet._ccd_perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.db.QueryXML;

import jsp_servlet.PageClient;

/**
 * The performance pages: the pages' build times (current and flushed), the database statistics,
 * and the profiles the pages' perf logs stored.
 */
public class PerfPagesTest
{
    private static final String DIR = "/ccd_perf/";

    /** The id of the user's newest profile of the page. */
    private static int lastProfile(PageClient c, String url) throws Exception
    {
        // Profile names are the page URL prefixed with Page::, for example
        // Page::/ccd_scheduler/job_console.jsp. If the user has no profile, MAX gives null and the
        // cast below throws.
        ArrayList rows = PageClient.query("SELECT MAX(ppi_profile_id) FROM tpfm_ppi_profile_info WHERE ppi_user_id = ? AND ppi_profile_name = ?",
            new Object[] { Integer.valueOf(c.userId), "Page::" + url });
        return ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    @Test
    public void pageStatisticsShowTheVisitsAndAFlushKeepsThemAsAPastResult() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        c.get("/ccd_scheduler/schedule_top.jsp");
        // srch -1 asks for the current statistics rather than a flushed index.
        String body = c.post(DIR + "adm_perf.jsp", "doit", "search", "srch", "-1");
        assertTrue(body.contains("Current result"));
        // The Scheduler row has four number columns. The last must be nonzero, which the visit
        // above ensures.
        assertTrue(body.matches("(?s).*<td>  Scheduler</td><td>  \\d+</td><td>  \\d+</td><td>  \\d+</td><td>  [1-9]\\d*</td>.*"));

        body = c.post(DIR + "adm_perf.jsp", "doit", "flush");
        assertTrue(body.contains("The page statistics are stored as a past result."));
        ArrayList flushes = PageClient.query("SELECT MAX(pfi_index) FROM tpfm_pfi_perf_index");
        // The newest pfi_index is the flush just made. It appears as an option and can be searched
        // as a past result.
        String index = String.valueOf(((Object[]) flushes.get(0))[0]);
        assertTrue(body.contains("<option value=\"" + index + "\">" + index + " -> "));
        body = c.post(DIR + "adm_perf.jsp", "doit", "search", "srch", index);
        assertTrue(body.contains("Past result"));
        assertTrue(body.contains("<td>  Scheduler</td>"));
    }

    @Test
    public void databaseStatisticsListStatementsAndPagesSortExpandAndReset() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        c.get("/ccd_scheduler/job_console.jsp");
        String body = c.get(DIR + "adm_db_perf.jsp");
        assertTrue(body.contains("Page::/ccd_scheduler/job_console.jsp"));
        assertTrue(body.contains("SELECT job_id, job_company_id"));
        // a statement leads to the query page by its number
        Matcher q = Pattern.compile("queryDetailForm\\(\"(\\d+)\"[^)]*\\); return false;'>SELECT job_id, job_company_id").matcher(body);
        assertTrue(q.find());
        // The number in the link is an index into QueryXML.statements, and that entry holds the
        // listed statement.
        assertTrue(QueryXML.statements[Integer.parseInt(q.group(1))].startsWith("SELECT job_id, job_company_id"));

        int at = body.indexOf("Page::/ccd_scheduler/job_console.jsp");
        // The 20 skips the text submitExpandDetail(" itself. Searching backwards from the page
        // name finds the expand call in that page's own row.
        String row = body.substring(body.lastIndexOf("submitExpandDetail(\"", at) + 20);
        String id = row.substring(0, row.indexOf('"'));
        // Expanding the row marks it [-] and lists its statements indented beneath it.
        body = c.post(DIR + "adm_db_perf.jsp", "doit", "sort_pages", "sort_by", "1", "order", "0", "expand_row", id);
        assertTrue(body.contains("[-] Page::/ccd_scheduler/job_console.jsp"));
        assertTrue(body.contains("&nbsp;&nbsp;&nbsp;&nbsp;SELECT job_id, job_company_id"));

        // sorted on the statement's text, descending
        body = c.post(DIR + "adm_db_perf.jsp", "doit", "sort_queries", "sort_by", "0", "order", "0");
        Matcher m = Pattern.compile("queryDetailForm\\([^)]*\\); return false;'>(.*?)</a>").matcher(body);
        ArrayList statements = new ArrayList();
        while (m.find())
        {
            // The entities are decoded with &amp; last, so text such as &amp;lt; becomes &lt; and
            // not <.
            statements.add(m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&"));
        }
        assertTrue(statements.size() > 1);
        ArrayList sorted = new ArrayList(statements);
        Collections.sort(sorted, Collections.reverseOrder());
        // The listed order must equal a copy sorted in reverse natural order, which is descending
        // by text.
        assertEquals(sorted, statements);

        body = c.post(DIR + "adm_db_perf.jsp", "doit", "reset");
        assertFalse(body.contains("Page::/ccd_scheduler/job_console.jsp"));
    }

    @Test
    public void profilesAreListedShownAndDeletedByPattern() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        c.get("/ccd_scheduler/schedule_top.jsp");
        int id = lastProfile(c, "/ccd_scheduler/schedule_top.jsp");
        c.get("/ccd_scheduler/job_console.jsp");
        c.get("/administration/display_users.jsp");
        // An elapsed filter of 0 is sent, and the listing holds no administration pages.
        assertFalse(c.post(DIR + "adm_perf_profile.jsp", "elapsed", "0").contains("Page::/administration/"));

        String body = c.post(DIR + "adm_perf_profile.jsp", "pattern", "/ccd_scheduler/schedule_top", "elapsed", "0");
        assertFalse(body.contains("Page::/ccd_scheduler/job_console.jsp"));
        // Either the escaped or the raw quoting of the detail call is accepted, with the demo
        // company code and the user's login.
        assertTrue(body.contains("submit_perf_profile_detail(&quot;" + id + "&quot;,&quot;demo&quot;,&quot;user" + c.userId)
            || body.contains("submit_perf_profile_detail(\"" + id + "\",\"demo\",\"user" + c.userId));
        body = c.post(DIR + "adm_perf_profile.jsp", "do_it", "detail", "profile_id", String.valueOf(id));
        assertTrue(body.contains("<b>Page::/ccd_scheduler/schedule_top.jsp</b>"));
        assertTrue(body.contains("Page::Body::/ccd_scheduler/schedule_top.jsp"));

        // The trailing % lets the name pattern match every profile of the page. The stored profile
        // rows for the id are then gone.
        body = c.post(DIR + "adm_perf_profile.jsp", "do_it", "list_delete", "profile_name_pattern", "Page::/ccd_scheduler/schedule_top.jsp%");
        assertTrue(body.contains("Profiles deleted"));
        assertEquals(0, PageClient.query("SELECT 1 FROM tpfm_ppr_profile WHERE ppr_profile_id = ?", new Object[] { Integer.valueOf(id) }).size());
    }

    @Test
    public void theAnalysisSumsAProfilesDatabaseTimeAndTurnsThePagePopupOnAndOff() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        c.get("/ccd_scheduler/job_console.jsp");
        int id = lastProfile(c, "/ccd_scheduler/job_console.jsp");
        String body = c.get(DIR + "adm_perf_profile_analysis.jsp?profile_id=" + id);
        assertTrue(body.contains(" Profile: <b> Page::/ccd_scheduler/job_console.jsp </b>"));
        // The Prepared Queries row must count at least one statement for the job console visit.
        assertTrue(body.matches("(?s).*<td>Prepared Queries</td><td>\\d+</td><td>[1-9]\\d*</td>.*"));
        assertTrue(body.contains("DB::Query::PreparedStatement::SELECT job_id, job_company_id"));

        c.get(DIR + "adm_perf_profile_analysis.jsp?profile_id=" + id + "&enable_popup=true");
        // With the popup enabled, the following pages carry profile info. Turning it off removes
        // it again.
        assertTrue(c.get("/ccd_scheduler/schedule_top.jsp").contains("Profile info for "));
        c.get(DIR + "adm_perf_profile_analysis.jsp?profile_id=" + id + "&enable_popup=false");
        assertFalse(c.get("/ccd_scheduler/schedule_top.jsp").contains("Profile info for "));
    }
}
