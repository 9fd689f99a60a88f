/*
 * Fetches the shortcut script as admin with the default settings, then again with two system
 * properties set, and compares the generated modifier checks. Each modifier becomes either a
 * required key or a forbidden key.
 */
package jsp_servlet._js;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * The keyboard-shortcut script follows the settings: by default Ctrl and Alt without Shift.
 */
public class ShortcutModifiersTest
{
    @Test
    public void theSettingsChooseTheModifiers() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // Whitespace is stripped so the check ignores the script's layout.
        String js = c.get("/js/ShortcutModifiers.jsp").replaceAll("\\s+", "");
        assertTrue(js, js.contains("if(!event.ctrlKey)returnfalse;if(!event.altKey)returnfalse;if(event.shiftKey)returnfalse;returntrue;"));
        // The second fetch must reflect the new values, so the page reads the properties per
        // request; clearing them in finally restores the defaults for other tests.
        System.setProperty("use_ctrl_in_shortcuts", "false");
        System.setProperty("use_shift_in_shortcuts", "true");
        try
        {
            js = c.get("/js/ShortcutModifiers.jsp").replaceAll("\\s+", "");
        }
        finally
        {
            System.clearProperty("use_ctrl_in_shortcuts");
            System.clearProperty("use_shift_in_shortcuts");
        }
        assertTrue(js, js.contains("if(event.ctrlKey)returnfalse;if(!event.altKey)returnfalse;if(!event.shiftKey)returnfalse;returntrue;"));
    }
}
