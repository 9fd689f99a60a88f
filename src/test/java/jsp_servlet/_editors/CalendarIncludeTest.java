/*
 * Fetches the date picker script twice: once as an anonymous client with the default English texts
 * and Sunday as the first day, and once as a new user whose session language has been switched to
 * de_DE, where the week starts on Monday.
 */
package jsp_servlet._editors;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.locale.ResourceList;

import jsp_servlet.PageClient;

/**
 * calendar_include.jsp: the date picker's script, in the session's locale.
 */
public class CalendarIncludeTest
{
    @Test
    public void itAnswersWithTheDatePickerScript() throws Exception
    {
        PageClient c = new PageClient();
        String js = c.get("/editors/calendar_include.jsp");
        assertTrue(js.contains("function buildCalendar(iYear, iMonth, iDate, iDayStyle)"));
        assertTrue(js.contains("aMonth[0][dayofweek++] = \"Sunday\";"));
        assertTrue(js.contains("return week=='0'||week=='6'"));
        assertTrue(js.contains("\"January\",\"February\""));
        assertTrue(js.contains("var GENERAL_INFO_OK_MESSAGE = \"OK\";"));
    }

    @Test
    public void aWeekStartingOnMondayPutsTheWeekendInTheLastColumns() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        // Saving the table configuration with a language changes that session's locale; the script
        // fetched next follows it.
        c.get("/utils/configure_table.jsp?language=de_DE&tableId=" + ResourceList.PAGE_OBJ_QUEUE_CONSOLE);
        String js = c.get("/editors/calendar_include.jsp");
        assertTrue(js.indexOf("\"Montag\"") < js.indexOf("\"Sonntag\""));
        // With Monday first, Saturday and Sunday fall in columns 5 and 6, and (day + 6) % 7 maps
        // Sunday 0 to 6 and Monday 1 to 0.
        assertTrue(js.contains("return week=='6'||week=='5'"));
        assertTrue(js.contains("(iDayOfFirst +6) % 7"));
    }
}
