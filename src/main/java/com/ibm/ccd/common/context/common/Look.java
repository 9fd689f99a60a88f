package com.ibm.ccd.common.context.common;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.locale.AustinPage;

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
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"/css/" + name + "_look.css\">";
    }

    /** Opens a titled paragraph; a width below 0 takes the whole page width. */
    public String startParagraph(int page, String title, int width)
    {
        String w = (width < 0) ? "100%" : String.valueOf(width);
        return "<table class=\"paragraph\" width=\"" + w + "\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">"
            + "<tr><td class=\"paragraphTitle\">" + title + "</td></tr><tr><td class=\"paragraphBody\">";
    }

    /**
     * Opens a paragraph whose title links to the page linkPage (a page constant); a page the page
     * table has no URL for keeps a plain title.
     */
    public String startParagraph(int page, String title, int linkPage, HttpServletRequest request)
    {
        String url = AustinPage.getPage(linkPage).getURL();
        if (url.length() == 0)
        {
            return startParagraph(page, title, -1);
        }
        return startParagraph(page, "<a href=\"" + request.getContextPath() + url + "\">" + title + "</a>", -1);
    }

    public String endParagraph()
    {
        return "</td></tr></table><br>";
    }

    /** The row that closes the page content. */
    public String displayBottomRow(int page)
    {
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
}
