/*
 * Renders an item of a new catalog through a preview script stored in the document store, and
 * checks the HTML the script prints. The script writes the item's name, the location's name or 'no
 * place', and the container's name, so the page shows which values it passed in. The catalog, item
 * and script are made in one session before the page is requested.
 */
package jsp_servlet._ccd_element;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;

import jsp_servlet.PageClient;

/**
 * An item previewed with a preview script of the document store, in a location of a hierarchy.
 */
public class EntryPreviewPageTest
{
    @Test
    public void aPreviewScriptWritesTheItemAndTheLocationItIsLookedAtIn() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        Item item;
        // fresh gives a unique script name, so runs do not find each other's script.
        String script = ItemModelTest.fresh("zzprev") + ".js";
        try
        {
            c = ItemModelTest.catalog(ctx);
            item = ItemModelTest.item(ctx, c, "p1", "pear");
            // The script reads the variables item, location and container that the preview page
            // supplies. It treats a null location as 'no place'.
            ctx.getDocStoreMgr().create("scripts/entry_preview/" + script, true).setContent("out.println('<b>' + item.getAttributeValue('"
                + c.getSpec().getName() + "/name') + ' at ' + (location == null ? 'no place' : location.getName()) + ' of ' + container.getName() + '</b>');");
        }
        finally
        {
            // Only cleanup runs here. If setup throws, the test fails before c or item are read.
            ctx.getDBContext().cleanUp();
        }
        int ctr = c.getPrimaryCategoryTree().getId();
        String root = c.getPrimaryCategoryTree().getRootCategory().getName();
        int rootId = c.getPrimaryCategoryTree().getRootCategory().getId();
        PageClient p = PageClient.loggedIn("admin", "admin");
        String page = p.get("/ccd_element/entry_preview.jsp?catalog_id=" + c.getId() + "&item_id=" + item.getId() + "&preview_script_path=" + script
            + "&ctr_id=" + ctr + "&cat_id=" + rootId);
        // With ctr_id and cat_id naming the primary tree's root category, the root is the location
        // passed to the script.
        assertTrue(page, page.contains("<b>pear at " + root + " of " + c.getName() + "</b>"));
        page = p.get("/ccd_element/entry_preview.jsp?catalog_id=" + c.getId() + "&item_id=" + item.getId() + "&preview_script_path=" + script);
        // Without a tree or category, the location is null.
        assertTrue(page, page.contains("<b>pear at no place of " + c.getName() + "</b>"));
        page = p.get("/ccd_element/entry_preview.jsp?catalog_id=" + c.getId() + "&item_id=" + item.getId() + "&preview_script_path=../x.js");
        // A path containing .. renders no preview and shows the page's empty-state text.
        assertTrue(page, page.contains("No information available to render"));
    }
}
