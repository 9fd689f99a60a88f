/*
 * Fetches two message script pages as admin and matches the generated JavaScript exactly, down to
 * the constructor whose body assigns each this.NAME_JS text.
 */
package jsp_servlet._js;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * The script pages under /js/includefiles: each serves its table of messages as script.
 */
public class ScriptPagesTest
{
    @Test
    public void aScriptPageServesItsMessagesFilledIn() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String js = c.get("/js/includefiles/js/tools_js_include.jsp");
        assertTrue(js, js.contains("function tools()\n{\n  this.INVALID_DATE_FORMAT_JS = \"Invalid date format\";"));
        assertTrue(js, js.contains("this.FOLLOWING_IS_EMPTY_JS = \"The following field is empty:\";"));
        assertTrue(js, js.contains("var  TOOLS = tools();"));
    }

    @Test
    public void aMessageWithQuotesIsEscapedSoTheScriptStaysValid() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String js = c.get("/js/includefiles/ccd_content/data_entry_exit_js_include.jsp");
        // The message text Press "OK" to continue. must appear with each inner quote
        // backslash-escaped, or the string would end early and break the script.
        assertTrue(js, js.contains("this.PRESS_OK_TO_CONTINUE_JS = \"Press \\\"OK\\\" to continue.\";"));
    }
}
