package com.ibm.ccd.common.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void escapesQuotesForJavaScript()
    {
        String js = ctx.getJavaScriptMessage(ResourceList.ENVEXPIMP_INFO_ENVIRONMENT_IMPORT_SCHEDULED);
        assertTrue(js, js.indexOf("href=\\\"{1}\\\"") > 0);
        assertEquals(js, -1, js.replaceAll("\\\\[\"']", "").indexOf('"'));
    }
}
