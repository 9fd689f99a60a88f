package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.locale.MessageBundle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A menu of the main screen. The top menus (one per area of the program) and, below them, one
 * SubMenu2 per page are built once from the page table: each page hangs under the parent its row
 * names, which gives both the menu bar's entries and each page's breadcrumb (getParentMenu()).
 */
public class TopMenu2
{
    /** Top menus in menu-bar order; SubMenu2 by page number (Integer) and by page constant. */
    private static final Vector topMenus = new Vector();
    private static final HashMap byPage = new HashMap();
    private static final HashMap byConstant = new HashMap();

    private final String id;
    private final String nameKey;
    private final int mainPageId;
    private final String colorSchemeName;
    private TopMenu2 parentMenu;
    private final Vector subMenus = new Vector();

    /**
     * The three passes must run in this order. Menu rows and parent lookups find pages through
     * byConstant, so every page needs its SubMenu2 before any menu is built or linked.
     */
    static
    {
        List pages = AustinPage.getPages();
        for (Iterator it = pages.iterator(); it.hasNext();)
        {
            AustinPage page = (AustinPage) it.next();
            SubMenu2 sub = new SubMenu2(page);
            byPage.put(Integer.valueOf(page.getNumber()), sub);
            // Keyed by constant name; a page number with no ResourceList constant is keyed by its
            // digits.
            byConstant.put(MessageBundle.getName(page.getNumber()), sub);
        }
        HashMap tops = new HashMap();
        for (Iterator it = AustinPage.getMenuRows().iterator(); it.hasNext();)
        {
            String[] row = (String[]) it.next();
            // Menu row: [1] menu id, [2] name text key, [3] constant name of the main page, [4]
            // colour scheme.
            TopMenu2 main = (TopMenu2) byConstant.get(row[3]);
            if (main == null)
            {
                throw new IllegalStateException("pages.tsv: menu " + row[1] + " has an unknown main page " + row[3]);
            }
            // The main page id is that page's number, since a SubMenu2's mainPageId is
            // page.getNumber().
            TopMenu2 top = new TopMenu2(row[1], row[2], main.getMainPageId(), row[4]);
            topMenus.add(top);
            // The "@" prefix keeps top-menu ids apart from page constants in a page's menu column.
            // "@X" names a top menu; anything else names a page, whose entry then becomes the
            // parent.
            tops.put("@" + row[1], top);
        }
        for (Iterator it = pages.iterator(); it.hasNext();)
        {
            AustinPage page = (AustinPage) it.next();
            String menu = page.getMenu();
            TopMenu2 parent = (TopMenu2) (menu.startsWith("@") ? tops.get(menu) : byConstant.get(menu));
            if (parent == null)
            {
                // Unknown parents fail class initialisation, leaving the whole menu unusable.
                throw new IllegalStateException("pages.tsv: " + page.getId() + " has an unknown menu " + menu);
            }
            TopMenu2 sub = (TopMenu2) byPage.get(Integer.valueOf(page.getNumber()));
            // The parent may itself be a page entry, so a chain can run several levels before it
            // reaches a top menu.
            sub.parentMenu = parent;
            parent.subMenus.add(sub);
        }
    }

    protected TopMenu2(String id, String nameKey, int mainPageId, String colorSchemeName)
    {
        this.id = id;
        this.nameKey = nameKey;
        this.mainPageId = mainPageId;
        this.colorSchemeName = colorSchemeName;
    }

    /** The top menus of the menu bar, in order. */
    public static Vector getTopMenus()
    {
        // A copy, so callers cannot change the menu bar's order.
        return new Vector(topMenus);
    }

    /**
     * The menu entry of a page, whose parent chain leads to its top menu. A number that is no
     * page gets an entry of its own under the first (home) menu.
     */
    public static TopMenu2 getMenu(int page)
    {
        TopMenu2 menu = (TopMenu2) byPage.get(Integer.valueOf(page));
        if (menu == null)
        {
            // Built afresh on each call and never stored or added to the home menu's entries. At
            // least one menu row must exist, or get(0) throws.
            TopMenu2 sub = new SubMenu2(AustinPage.getPage(page));
            sub.parentMenu = (TopMenu2) topMenus.get(0);
            menu = sub;
        }
        return menu;
    }

    /** For a top menu the area id (its view privilege is PAGE_OBJ_<id>__view), else the page id. */
    public String getId()
    {
        return id;
    }

    public String getName()
    {
        // A name key with no text shows as the key itself.
        return MessageBundle.getText(nameKey);
    }

    /** The page the menu stands for; for a top menu, the first page of its area. */
    public int getMainPageId()
    {
        return mainPageId;
    }

    public String getMainPageName(AustinContext ctx)
    {
        return AustinPage.getPage(mainPageId).getTitle();
    }

    /** The colour scheme of the menu's area. */
    public String getColorSchemeName()
    {
        // Only top menus carry a scheme; entries inherit theirs by walking up the parents.
        return parentMenu == null ? colorSchemeName : parentMenu.getColorSchemeName();
    }

    /** The menu one level up; null for a top menu. */
    public TopMenu2 getParentMenu()
    {
        return parentMenu;
    }

    /** The entries of this menu (SubMenu2), in page-table order. */
    public Vector getSubMenus()
    {
        return subMenus;
    }
}
