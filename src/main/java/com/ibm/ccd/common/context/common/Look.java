package com.ibm.ccd.common.context.common;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.util.ButtonList;

/**
 * The look of the pages: the style sheet they link and the HTML of their titled paragraphs and
 * bottom row.
 */
public class Look
{
    /** The look every user starts with. */
    public static final String DEFAULT_NAME = "prof";

    private final String name;

    public Look(String name)
    {
        this.name = name;
    }

    /** True for the names of the looks the program has. */
    public static boolean isKnown(String name)
    {
        // Null-safe because the constant is the receiver; null is not known.
        return DEFAULT_NAME.equals(name);
    }

    public String getName()
    {
        return name;
    }

    public String getFontColor()
    {
        return "#111111";
    }

    public String getStyleSheet()
    {
        // The name picks the file: "prof" links /css/prof_look.css.
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/" + name + "_look.css\">";
    }

    /** Opens a titled paragraph; a width below 0 takes the whole page width. */
    public String startParagraph(int page, String title, int width)
    {
        // A width of 0 or more is printed as a number (400 gives width="400"); -1 gives "100%".
        String w = (width < 0) ? "100%" : String.valueOf(width);
        // The title goes in as HTML without escaping; the linking overload relies on this to pass
        // an anchor. Each opening needs one endParagraph.
        return "<table class=\"paragraph\" width=\"" + w + "\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">"
            + "<tr><td class=\"paragraphTitle\">" + title + "</td></tr><tr><td class=\"paragraphBody\">";
    }

    /**
     * Opens a paragraph whose title links to the page linkPage (a page constant); a page the page
     * table has no URL for keeps a plain title.
     */
    public String startParagraph(int page, String title, int linkPage, HttpServletRequest request)
    {
        // A page with no URL has the empty string here, which the next line tests.
        String url = AustinPage.getPage(linkPage).getURL();
        if (url.length() == 0)
        {
            return startParagraph(page, title, -1);
        }
        // The context path is put in front, so the link works when the application is not deployed
        // at the server root.
        return startParagraph(page, "<a href=\"" + request.getContextPath() + url + "\">" + title + "</a>", -1);
    }

    public String endParagraph()
    {
        // Closes the body cell and the table that startParagraph or startNamedParagraph opened.
        return "</td></tr></table><br>";
    }

    /** The row that closes the page content. */
    public String displayBottomRow(int page)
    {
        // Closes a div, so the page must have opened one before.
        return "</div>";
    }

    /**
     * Opens a titled paragraph whose title row also holds headerCell (one or more td cells, e.g.
     * buttons); a width below 0 takes the whole page width.
     */
    public String startNamedParagraph(int page, String title, int width, String headerCell)
    {
        String w = (width < 0) ? "100%" : String.valueOf(width);
        return "<table class=\"paragraph\" width=\"" + w + "\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">"
            + "<tr><td class=\"paragraphTitle\">" + title + "</td>" + headerCell + "</tr>"
            + "<tr><td class=\"paragraphBody\" colspan=\"2\">";
    }

    /**
     * The gap kept above a page's row of buttons (the page prints the buttons right after it);
     * none when the page has no button.
     */
    public String getScroller(int page, ButtonList buttons)
    {
        // Null or empty buttons give the empty string.
        return (buttons == null || buttons.size() == 0) ? "" : "<div class=\"scroller\" style=\"height:8px\"></div>";
    }

    /** A whole titled paragraph holding body. */
    public String displayParagraph(int page, String title, String body)
    {
        // Always the whole page width.
        return startParagraph(page, title, -1) + body + endParagraph();
    }

    /** The background color of the page's main cell. */
    public String getMainCellBackGround()
    {
        return "#ffffff";
    }

    /** The background color of a table's cells. */
    public String getTableBackGroundColor()
    {
        return "#f3f3f3";
    }

    /** The color of links in table headers. */
    public String getTableHeaderLinkColor()
    {
        return "#111111";
    }
}
