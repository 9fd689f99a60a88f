/*
 * Checks the event calendar page against events the test adds itself. month posts the form for the
 * current month and year with one chosen type in each of two event groups; view "1" gives the
 * calendar and "3" the summary. count reads a type's number out of the summary's HTML. Other
 * events of these types may already exist this month, so the counts are compared before and after
 * adding events.
 */
package jsp_servlet._ccd_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.event.EventsCalendar;

import jsp_servlet.PageClient;

/**
 * The event calendar (supplier_history): the month's events of the chosen types by day, and
 * summed up per type; the types the company chose are the ones offered.
 */
public class SupplierHistoryTest
{
    private static final String PAGE = "/ccd_report/supplier_history.jsp";

    /**
     * Taken once when the class loads; its month and year are posted, and its day of month picks
     * today's calendar cell.
     */
    private static final GregorianCalendar NOW = new GregorianCalendar();

    private static String month(PageClient c, String view) throws Exception
    {
        // Calendar.MONTH is zero-based, so May is posted as 4.
        return c.post(PAGE, "doit", view, "month", String.valueOf(NOW.get(Calendar.MONTH)), "year",
            String.valueOf(NOW.get(Calendar.YEAR)), "pm_events", "CATEGORY_TREE_MAP_DELETED", "utl_events", "ROLE_OBGS_DELETED");
    }

    /** The number the summary gives an event type. */
    private static int count(String summary, String type)
    {
        int at = summary.indexOf("<td>" + type + "</td>");
        // Skips two "</td><td>" boundaries after the type's cell, plus their 9 characters, to
        // reach the second cell after it. In "<td>X</td><td>a</td><td>5</td>", count gives 5.
        at = summary.indexOf("</td><td>", summary.indexOf("</td><td>", at) + 1) + 9;
        return Integer.parseInt(summary.substring(at, summary.indexOf('<', at)));
    }

    @Test
    public void theCalendarCountsTheEventsOfTheChosenTypesByDayAndTheSummaryPerType() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String before = month(c, "3");
        AustinContext ctx = EnqueueTest.session();
        // Two hierarchy map deletions and one role groups deletion belong to the chosen types; the
        // added role is of a type not chosen, so it must not appear.
        Enqueue.enQueueCategoryTreeMapDeleted(ctx, "Map deleted", "a", "b", "1", "2");
        Enqueue.enQueueCategoryTreeMapDeleted(ctx, "Map deleted", "a", "c", "1", "3");
        Enqueue.enQueueRoleObgsDeleted(ctx, "Groups of role deleted", "r");
        Enqueue.enQueueRoleAdded(ctx, "Role added", "r");
        ctx.getDBContext().cleanUp();

        String summary = month(c, "3");
        assertEquals(count(before, "Hierarchy map deleted") + 2, count(summary, "Hierarchy map deleted"));
        assertEquals(count(before, "Access control groups of a role deleted") + 1,
            count(summary, "Access control groups of a role deleted"));
        assertFalse(summary.contains("<td>Role added</td>"));
        assertTrue(summary.contains("<td><b>Total</b></td>"));

        String calendar = month(c, "1");
        String today = "<b>" + NOW.get(Calendar.DAY_OF_MONTH) + "</b><br>";
        // Today's cell starts at its bold day number and runs to the cell's closing tag.
        int cell = calendar.indexOf(today);
        String day = calendar.substring(cell, calendar.indexOf("</td>", cell));
        assertTrue(day, day.contains("Hierarchy map deleted: " + count(summary, "Hierarchy map deleted")));
        assertFalse(day.contains("Role added"));
        // The chosen type is still checked when the form is drawn again.
        assertTrue(calendar.contains("name=pm_events value=CATEGORY_TREE_MAP_DELETED checked"));
    }

    @Test
    public void theFormOffersTheTypesTheCompanyChoseOrAllWhileItChoseNone() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // A preference of one known type and one unknown name: the known type is offered, and
            // the unknown name and unchosen types are not.
            new EventsCalendar(ctx, 0).setCompanyPreference(new String[] { "ROLE_ADDED", "NO_SUCH_EVENT" });
            String body = c.get(PAGE);
            assertTrue(body.contains("name=utl_events value=ROLE_ADDED>"));
            assertFalse(body.contains("value=CATALOG_ADDED"));
            assertFalse(body.contains("NO_SUCH_EVENT"));
        }
        finally
        {
            // An empty preference is restored in finally, after which every type is offered again,
            // as the last check shows.
            new EventsCalendar(ctx, 0).setCompanyPreference(new String[0]);
            ctx.getDBContext().cleanUp();
        }
        assertTrue(c.get(PAGE).contains("name=pm_events value=CATALOG_ADDED>"));
    }
}
