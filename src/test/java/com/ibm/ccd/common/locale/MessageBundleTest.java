/*
 * Checks how AustinContext turns message ids into text: arguments are filled in, a missing text is
 * replaced by its key, texts in messages.properties are held to more than their key's trailing
 * words, and quotes are escaped for JavaScript.
 */
package com.ibm.ccd.common.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.ibm.ccd.common.context.AustinContext;
import org.junit.Test;

public class MessageBundleTest
{
    private final AustinContext ctx = new AustinContext();

    @Test
    public void fillsTheArgumentsOfAMessage()
    {
        assertEquals(" (items 1 to 10 of 42)",
            ctx.getMessage(ResourceList.GENERAL_INFO_ITEMS_OF_START_TO_END, new Object[] {"1", "10", "42"}));
    }

    @Test
    public void showsTheKeyOfAMissingText()
    {
        assertEquals("EVENT_GROUP_INFO_NO_SUCH_GROUP",
            ctx.getMessage(ResourceList.getId("EVENT_GROUP_INFO_NO_SUCH_GROUP")));
    }

    /**
     * A text that only repeats its key's words where the key says how the page shows it (a label, a
     * button's string, lower case, a symbol), or one of the texts seen on the pages that way.
     */
    @Test
    public void noTextOnlyRepeatsItsKey() throws Exception
    {
        Properties texts = new Properties();
        // An explicit UTF-8 reader is used because Properties.load on a raw stream reads
        // ISO-8859-1.
        texts.load(new InputStreamReader(MessageBundle.class.getResourceAsStream("/messages.properties"), "UTF-8"));
        List shownAs = Arrays.asList(new String[] { "LABEL", "LOWERCASE", "CAPITAL", "TXT", "WARNING", "HYPHEN", "COMMA" });
        List seen = Arrays.asList(new String[] { "ACG_INFO_SWA_SUCCESSFULLY_UPDATED", "AUSTINBEANS_INFO_PARAMATERS_VALUE_SET",
            "CATALOG_INFO_PROFILE_ADD_LIST_EXPORTS" });
        for (Iterator i = texts.keySet().iterator(); i.hasNext();)
        {
            String key = (String) i.next();
            // Removes {n} placeholders and every non-alphanumeric character, then lower-cases, so
            // a text Add list becomes addlist.
            String text = texts.getProperty(key).replaceAll("\\{\\d\\}|[^A-Za-z0-9]", "").toLowerCase();
            String[] words = key.split("\\.")[0].split("_");
            String last = words[words.length - 1];
            String suffix = "";
            // Builds suffixes of the key's words from the end, so for CATALOG_ADD_LIST it tries
            // list, addlist, catalogaddlist, and stops at the first one equal to the text.
            for (int j = words.length - 1; j >= 0; j--)
            {
                suffix = words[j].toLowerCase() + suffix;
                if (suffix.equals(text))
                {
                    // role is true when the last word is in shownAs and the match took more than
                    // that word, or when the last word is COMMA or HYPHEN; the assertion requires
                    // role, membership in seen and a buttonstring suffix all to be false.
                    boolean role = shownAs.contains(last) && (j < words.length - 1 || last.equals("COMMA") || last.equals("HYPHEN"));
                    assertFalse(key + "=" + texts.getProperty(key), seen.contains(key) || role || suffix.indexOf("buttonstring") >= 0);
                    break;
                }
            }
        }
        assertEquals(", ", ctx.getMessage(ResourceList.CATALOG_INFO_COMMA));
    }

    @Test
    public void escapesQuotesForJavaScript()
    {
        String js = ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_INFO_ENVIRONMENT_IMPORT_SCHEDULED);
        assertTrue(js, js.indexOf("href=\\\"{1}\\\"") > 0);
        // Once backslash-escaped quotes are stripped, no bare double quote may remain.
        assertEquals(js, -1, js.replaceAll("\\\\[\"']", "").indexOf('"'));
    }
}
