package com.ibm.ccd.common.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ccd.common.locale.AustinPage;
import java.util.Iterator;
import java.util.Vector;
import org.junit.Test;

public class TopMenu2Test
{
    /**
     * The menu bar lists a page when it has the add flag and every entry above it does too and
     * opens as a submenu; each page's breadcrumb ends at a top menu.
     */
    @Test
    public void menuPagesAreReachableFromTheMenuBar()
    {
        Vector tops = TopMenu2.getTopMenus();
        // Exactly nine top menus are expected.
        assertEquals(9, tops.size());
        for (Iterator it = AustinPage.getPages().iterator(); it.hasNext();)
        {
            AustinPage page = (AustinPage) it.next();
            TopMenu2 menu = TopMenu2.getMenu(page.getNumber());
            int depth = 0;
            // Walks up to the top menu. The depth limit stops the loop if the parent links form a
            // cycle.
            while (menu.getParentMenu() != null)
            {
                menu = menu.getParentMenu();
                assertTrue(page.getId() + " sits too deep", ++depth < 10);
                // Only menus that still have a parent are checked, so the top menu is not; each
                // page above an added page must be both added and shown.
                if (page.getAddFlag() && menu.getParentMenu() != null)
                {
                    AustinPage above = ((SubMenu2) menu).getPage();
                    assertTrue(page.getId() + " is hidden under " + above.getId(), above.getAddFlag() && above.getShowFlag());
                }
            }
            assertTrue(page.getId(), tops.contains(menu));
        }
        for (Iterator it = tops.iterator(); it.hasNext();)
        {
            TopMenu2 top = (TopMenu2) it.next();
            assertNull(top.getParentMenu());
            // A top menu's first entry must be an added page.
            assertTrue(top.getName(), ((SubMenu2) top.getSubMenus().get(0)).getPage().getAddFlag());
        }
    }
}
