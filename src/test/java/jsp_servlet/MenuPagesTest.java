/*
 * Checks, for each area's menu page, that a logged-in administrator gets a 200 response whose body
 * holds the area's title in a title element and an href to one of the area's screens. The
 * Parameterized runner builds one instance per row of pages() and passes the row's three strings
 * to the constructor, so each row runs the single test method once. Every run logs in on its own
 * PageClient, and so its own cookie session, against the server PageClient starts once per run.
 */
package jsp_servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The menu page of each area: the administrator gets its title and links to the area's screens.
 */
@RunWith(Parameterized.class)
public class MenuPagesTest
{
    /**
     * The name pattern "{0}" labels each run with its first parameter, the page path, so a failure
     * report names the page that failed.
     */
    @Parameters(name = "{0}")
    public static Collection pages()
    {
        // Each row is path, expected title and expected link, in the constructor's order; a page
        // is added as a row of three strings, since a row of another length does not match the
        // three-argument constructor.
        return Arrays.asList(new Object[][] {
            { "/administration/access_parent.jsp", "Catalog and hierarchy access", "/administration/ctg_access_console.jsp" },
            { "/administration/acg_parent.jsp", "Access control groups", "/administration/access_control_group_console.jsp" },
            { "/administration/activitylog_parent.jsp", "Activity log", "/administration/activitylog_main.jsp" },
            { "/administration/adm_org_user.jsp", "Users and roles", "/administration/display_users.jsp" },
            { "/administration/consoles.jsp", "Consoles", "/administration/display_users.jsp" },
            { "/administration/scripts_help.jsp", "Scripts", "/administration/scripts_console.jsp" },
            { "/alerts/alerts_help.jsp", "Alerts", "/alerts/show_subscribed_alerts.jsp" },
            { "/ccd_connectivity/data_src_parent.jsp", "Data sources", "/ccd_connectivity/data_src_console.jsp" },
            { "/ccd_connectivity/distribution_parent.jsp", "Distributions", "/ccd_connectivity/distribution_table.jsp" },
            { "/ccd_connectivity/staging_area_parent.jsp", "Staging areas", "/ccd_connectivity/staging_area_console.jsp" },
            { "/ccd_content/cat_content.jsp", "Hierarchies", "/ccd_content/category_tree_console.jsp" },
            { "/ccd_content/cat_parent.jsp", "Catalogs", "/ccd_content/ctg_console.jsp" },
            { "/ccd_content/cat_spec.jsp", "Specs and spec maps", "/ccd_content/specs_console.jsp" },
            { "/ccd_content/category_tree_map_parent.jsp", "Hierarchy maps", "/ccd_content/category_tree_map_console.jsp" },
            { "/ccd_content/lkp_parent.jsp", "Lookup tables", "/ccd_content/lkp_main.jsp" },
            { "/ccd_content/selections_parent.jsp", "Selections", "/ccd_content/selections_console.jsp" },
            { "/ccd_content/spec_map_parent.jsp", "Spec maps", "/ccd_content/mapping_console.jsp" },
            { "/ccd_element/attribute_groups_parent.jsp", "Attribute collections", "/ccd_element/attribute_group_console.jsp" },
            { "/ccd_perf/admin_perf_main.jsp", "Performance", "/ccd_perf/adm_perf_profile.jsp" },
            { "/ccd_report/reports.jsp", "Reports", "/ccd_report/report_console.jsp" },
            { "/ccd_scheduler/schedule_top.jsp", "Scheduler", "/ccd_scheduler/job_console.jsp" },
            { "/ccd_workflow/colltop.jsp", "Collaboration areas", "/ccd_workflow/collaboration_console.jsp" },
            { "/ccd_workflow/wfltop.jsp", "Workflows", "/ccd_workflow/workflow_console.jsp" },
        });
    }

    /**
     * The path fetched by this instance's run.
     */
    private final String path;
    /**
     * Text expected exactly between the title tags, so its case and spacing must match what the
     * page renders.
     */
    private final String title;
    /**
     * Path expected as a whole href value, so a link with more characters after it does not match.
     */
    private final String link;

    public MenuPagesTest(String path, String title, String link)
    {
        this.path = path;
        this.title = title;
        this.link = link;
    }

    @Test
    public void theAdministratorGetsTheTitleAndTheLinks() throws Exception
    {
        // A fresh login for each run keeps the runs independent of each other's session state.
        PageClient c = PageClient.loggedIn("admin", "admin");
        c.get(path);
        // PageClient's HttpClient never follows redirects, so a redirect, for example to the login
        // page, fails here as a non-200 status.
        assertEquals(200, c.last.statusCode());
        // The body is the assertion message, so a failure prints the page actually served.
        assertTrue(c.last.body(), c.last.body().contains("<title>" + title + "</title>"));
        // The link may be quoted either way, so for wfltop.jsp both
        // href="/ccd_workflow/workflow_console.jsp" and href='/ccd_workflow/workflow_console.jsp'
        // pass.
        assertTrue(c.last.body(), c.last.body().contains("href=\"" + link + "\"") || c.last.body().contains("href='" + link + "'"));
    }
}
