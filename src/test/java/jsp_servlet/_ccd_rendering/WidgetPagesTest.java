package jsp_servlet._ccd_rendering;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.element.interfaces.IMutableSpec;

import jsp_servlet.PageClient;

/**
 * The stand-alone widget pages: test_widgets makes a widget of a kind by name and draws it; the
 * renderer popup draws the session's widget of that kind and name again, or frees it; an unknown
 * kind is the page's message.
 */
public class WidgetPagesTest
{
    @Test
    public void testWidgetsMakesAWidgetThatTheRendererDrawsUntilItIsFreed() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // A name of "wlkp" and at most five digits, e.g. "wlkp4213", so that each run is unlikely
        // to meet a table already made.
        String name = "wlkp" + System.nanoTime() % 100000;
        try
        {
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName(name + "spec");
            spec.setType(SpecTypeEnum.LKP_SPEC_ENUM.db);
            spec.setPrimaryKeyNodeId(spec.getMutableRootNode().addChild("code").getId());
            spec.toDB(0);
            ctx.getLkpMgr().newLookupTable(name, spec, null);
            // Committed so that the pages' requests see the new lookup table.
            ctx.getDBContext().commit();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String path = "?type=content/LookupTablePopup&name=" + name;
        // Before test_widgets has made the widget, the session has none to draw.
        assertFalse(c.get("/ccd_rendering/renderer.jsp" + path).contains("<h3>" + name + "</h3>"));
        assertTrue(c.get("/ccd_rendering/test_widgets.jsp" + path).contains("<h3>" + name + "</h3>"));
        assertTrue(c.get("/ccd_rendering/renderer.jsp" + path).contains("<h3>" + name + "</h3>"));
        // freetopwidget frees the widget, so this response and every later one lack it.
        assertFalse(c.get("/ccd_rendering/renderer.jsp" + path + "&freetopwidget=true").contains("<h3>" + name + "</h3>"));
        assertFalse(c.get("/ccd_rendering/renderer.jsp" + path).contains("<h3>" + name + "</h3>"));
        // The page's message puts no space between "type" and the kind.
        assertTrue(c.get("/ccd_rendering/test_widgets.jsp?type=content/None").contains("Invalid widget typecontent/None"));
    }
}
