package com.ibm.ccd.common.locale;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One row of the page table (pages.tsv): a page constant with its page id, URL, title, flags and
 * the parent in the menu chain. The table is read once; its MENU rows (the top menus of the main
 * screen) are kept for TopMenu2.
 */
public class AustinPage
{
    private static final String TABLE = "/pages.tsv";

    /** Rows by number (Integer) and by page id; rows and MENU rows (String[]) in file order. */
    private static final HashMap byNumber = new HashMap();
    private static final HashMap byId = new HashMap();
    private static final ArrayList pages = new ArrayList();
    private static final ArrayList menuRows = new ArrayList();

    private final int number;
    private final String id;
    private final String url;
    private final String titleKey;
    private final String flags;
    private final String menu;

    static
    {
        // The leading "/" makes the lookup start at the class path root, not this package.
        InputStream in = AustinPage.class.getResourceAsStream(TABLE);
        if (in == null)
        {
            // Thrown in the static block, so the class fails to load and every later use of it
            // fails too.
            throw new IllegalStateException(TABLE + " not found on the class path");
        }
        try
        {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = r.readLine()) != null)
            {
                if (line.length() == 0 || line.startsWith("#"))
                {
                    continue;
                }
                // This split drops trailing empty fields, which is enough to read the first one.
                // MENU rows are kept in this form, so their length can vary.
                String[] f = line.split("\t");
                if (f[0].equals("MENU"))
                {
                    menuRows.add(f);
                    continue;
                }
                // Split again with limit -1 so trailing empty fields, such as an empty menu, stay.
                // A full row then always has exactly 6 fields.
                f = line.split("\t", -1);
                if (f.length != 6)
                {
                    throw new IllegalStateException(TABLE + ": bad row: " + line);
                }
                int number;
                try
                {
                    // f[0] must name a static int field of ResourceList. Any failure (no such
                    // field, wrong type) gives the same error.
                    number = ResourceList.class.getField(f[0]).getInt(null);
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(TABLE + ": " + f[0] + " is no ResourceList constant");
                }
                AustinPage page = new AustinPage(number, f[1], f[2], f[3], f[4], f[5]);
                // A later row with the same number or id replaces the earlier one in the maps, but
                // both stay in pages.
                byNumber.put(Integer.valueOf(number), page);
                byId.put(page.id, page);
                pages.add(page);
            }
            r.close();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot read " + TABLE + ": " + e);
        }
    }

    public AustinPage(int number, String id, String url, String titleKey, String flags, String menu)
    {
        this.number = number;
        this.id = id;
        this.url = url;
        this.titleKey = titleKey;
        this.flags = flags;
        this.menu = menu;
    }

    /**
     * The row of a page constant. A number that is no page (e.g. an old number in a log) gets a
     * row with no URL and no flags, titled with its number.
     */
    public static AustinPage getPage(int number)
    {
        AustinPage page = (AustinPage) byNumber.get(Integer.valueOf(number));
        // The fallback is not stored; each call builds a new row. Flags "-" hold none of the flag
        // letters, so every flag getter returns false.
        return page != null ? page : new AustinPage(number, String.valueOf(number), "", String.valueOf(number), "-", "");
    }

    /** The row of a page id; an unknown id gets a row with no URL and no flags. */
    public static AustinPage getPage(String id)
    {
        AustinPage page = (AustinPage) byId.get(id);
        return page != null ? page : new AustinPage(-1, id, "", id, "-", "");
    }

    /** All rows, in file order. */
    public static List getPages()
    {
        // A copy, so callers cannot change the shared list.
        return new ArrayList(pages);
    }

    /** The MENU rows (String[]: MENU, id, name key, main page constant, colour scheme), in order. */
    public static List getMenuRows()
    {
        return new ArrayList(menuRows);
    }

    public int getNumber()
    {
        return number;
    }

    /** The page id: the name the page's view privilege is built from ("<id>__view"). */
    public String getId()
    {
        return id;
    }

    public String getURL()
    {
        return url;
    }

    public String getTitle()
    {
        return MessageBundle.getText(titleKey);
    }

    /** The description, or the title where the messages file has no description. */
    public String getDescription()
    {
        String key = titleKey + ".description";
        String text = MessageBundle.getText(key);
        // A text equal to its own key is taken as no description.
        return text.equals(key) ? getTitle() : text;
    }

    /** Only the hosting company may open the page. */
    public boolean getAustinOnlyFlag()
    {
        // Flags are single letters anywhere in the string: "ab" makes the page addable and
        // bookmarkable.
        return flags.indexOf('o') >= 0;
    }

    /** The page is listed in the menus and can be added to the user's links. */
    public boolean getAddFlag()
    {
        return flags.indexOf('a') >= 0;
    }

    public boolean getBookmarkableFlag()
    {
        return flags.indexOf('b') >= 0;
    }

    /** The page's own menu entries show as a submenu of its entry. */
    public boolean getShowFlag()
    {
        return flags.indexOf('s') >= 0;
    }

    /** The parent in the menu chain: "@" and a top menu id, or a page constant. */
    public String getMenu()
    {
        return menu;
    }
}
