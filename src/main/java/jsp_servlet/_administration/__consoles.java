/*
 * Renders the administration consoles page: it streams fixed HTML and JavaScript fragments into
 * the page writer, with values taken from the session's AustinContext in between. _jspService
 * drives everything. It finds or creates the context in the session and sends users without a
 * valid security context to the login page. It then decides whether the user may view this page
 * and writes the header, the session-timeout script and the breadcrumb menu, followed by either a
 * privilege warning or a list of console links built by getConsoleSubMenu. Static text goes out
 * through writeText, which sends pre-encoded bytes while the response encoding still matches. A
 * finally block commits or rolls back the database context and dumps the performance log, and a
 * forward requested through the GUI context can then replace the output.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for the consoles page: the container calls _jspService once per request, and _isStale
 * and _staticIsStale report whether any of the six listed page resources is stale. No request data
 * is kept in instance fields; everything specific to a request lives in locals or in the session's
 * AustinContext.
 */
public final class __consoles
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Page id of this page, and the key for every lookup in _jspService: page URL and title, view
     * privilege, menu, activity log row and performance statistics. It is compared against other
     * page constants such as PAGE_OBJ_SECURE_INVOKER and PAGE_OBJ_SIGN_OUT, so changing it changes
     * which of those exemptions apply.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CONSOLES;
    static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/consoles.jsp#1 $";
    static final String cvsTagName="$Name:  $";

    // generate a StringBuffer with info for the consoles page
    StringBuffer getConsoleSubMenu(AustinContext ctx, int pageid) throws AustinException
    {
        // Delegates with the page's own title from ctx.getPageTitle, so the link text matches that
        // page's title; callers that want a different label use the three-argument form.
        return getConsoleSubMenu( ctx, pageid, ctx.getPageTitle( pageid ) );
    }
    /**
     * Builds one list item linking to the page with id pageid, or returns an empty buffer when the
     * user lacks that page's view action. The action name is the page id with a __view suffix, so
     * a page whose id is ABC is checked against ABC__view. The URL and title are appended
     * unchanged, so callers pass text that is ready to show.
     */
    StringBuffer getConsoleSubMenu(AustinContext ctx, int pageid, String title ) throws AustinException
    {
        // The initial capacity of 200 only sizes the buffer; it grows if the URL or title is
        // longer.
        StringBuffer info = new StringBuffer( 200 );
        AustinPage thePage = ctx.getPage( pageid );

        // Without the view action nothing is appended, and the caller prints an empty string in
        // that slot, so the console simply does not appear in the list.
        if ( ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId( thePage.getId() + "__view" )) )
        {
            info.append("<li><a href='");
            info.append( thePage.getURL() );
            info.append("'>");
            info.append( title );
            info.append("</a></li>");
        }

        return info;
    }

	/**
	 * Checks this page and each included fragment in turn, returning true at the first resource
	 * the container's checker reports as stale and false only when all six pass. Each call passes
	 * the resource path, a fixed modification time and two fixed strings; these must be kept
	 * identical to those in _staticIsStale.
	 */
	public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this method relies on the container's
        // context implementing that interface; on any other container the cast throws
        // ClassCastException.
        weblogic.servlet.jsp.StaleChecker _stc = ( weblogic.servlet.jsp.StaleChecker ) getServletConfig().getServletContext();
        boolean _stale = false;
           long _lastModified = 0L;
        if ( _stc.isResourceStale( "/administration/consoles.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Static form of the same six checks. It takes the checker as an argument so it can run
     * without an instance, and its paths and values must match _isStale exactly.
     */
    public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker _stc ) {
        boolean _stale = false;
           long _lastModified = 0L;
        if ( _stc.isResourceStale( "/administration/consoles.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        if ( _stc.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Writes one static fragment. When every fragment was encoded at class load and the response
     * still uses a Latin-1 style encoding, the stored bytes go straight to the ByteWriter and skip
     * per-request encoding. Otherwise the string is printed and the writer encodes it. The byte
     * path assumes out is a ByteWriter; the cast fails on any other JspWriter.
     */
    private static void writeText(ServletResponse resp,
                                 JspWriter out,
                                 String text,
                                 byte[] textBytes)
        throws IOException
    {
        // Both conditions are needed. __encodedBytesOk is false if any fragment failed to encode,
        // and that fragment's byte array is then null. A different response encoding would make
        // bytes built with ISO8859_1 wrong for the response.
        if (__encodedBytesOk && !hasEncodingChanged( resp )) {
            ((ByteWriter)out).write( textBytes, text );
            return;
        }
        // Fallback path: the writer encodes the text with whatever encoding the response now
        // reports.
        out.print(text);
    }

    /**
     * Returns false when the response encoding is one of the four Latin-1 style names tested, and
     * true for anything else. A null encoding also returns true because none of the equals calls
     * match null. For example, UTF-8 returns true, which makes writeText print strings rather than
     * stored bytes.
     */
    private static boolean hasEncodingChanged( ServletResponse resp )
    {
        String enc = resp.getCharacterEncoding();
        if ( !"ISO-8859-1".equals(enc) &&
             !"Cp1252".equals(enc) && 
             !"ISO8859_1".equals(enc) && 
             !"ASCII".equals(enc) ) {
            if ( !( "ISO8859_1".equals(enc) ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes a fragment with __originalEncoding for the byte path of writeText. If that encoding
     * is unsupported, it clears __encodedBytesOk for the whole class and returns null. Every later
     * writeText call then prints strings and never reads the null array.
     */
    private static byte[] getBytes(String text) {
        try {
            return text.getBytes(__originalEncoding);
        } catch (UnsupportedEncodingException e) {
            __encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Shared by all fragments, so one encoding failure turns off the byte path for every block.
     * This field must stay declared before the first ...Bytes field. Static initializers run in
     * textual order, and if it were placed later its = true would overwrite a false already set by
     * getBytes.
     */
    private static boolean __encodedBytesOk = true;
    /**
     * The encoding used for every ...Bytes array; hasEncodingChanged lists this name among the
     * accepted encodings, so the byte path stays active when the response uses it.
     */
    private static final String __originalEncoding = "ISO8859_1";

    /**
     * HTML comment block sent at the very start of every response, including responses that are
     * later cleared for the login forward.
     */
    private static final  String __block0 =
        "<!-- {COPYRIGHT-TOP} -\n" +
        "- Licensed Materials - Property of Example Vendor\n" +
        "- 5724-I68\n" +
        "-\n" +
        "- (C) Copyright Example Vendor 2000, 2006\n" +
        "-\n" +
        "- US Government Users Restricted Rights - Use, duplication, or\n" +
        "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
        "- {COPYRIGHT-END} -->\n" +
        "\n";
    /**
     * Each ...Bytes field holds the same text as its String partner, encoded once at class load.
     * writeText sends one or the other depending on the response encoding, so an edited fragment
     * must be changed in both copies or the output will differ by encoding.
     */
    private static final  byte[] __block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n" +
        "- Licensed Materials - Property of Example Vendor\n" +
        "- 5724-I68\n" +
        "-\n" +
        "- (C) Copyright Example Vendor 2000, 2006\n" +
        "-\n" +
        "- US Government Users Restricted Rights - Use, duplication, or\n" +
        "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
        "- {COPYRIGHT-END} -->\n" +
        "\n");
    /**
     * Whitespace-only fragments like this one carry the line breaks that sit between the dynamic
     * parts of the page; removing one changes only the spacing of the HTML sent.
     */
    private static final  String __block1 =
        "\n";
    private static final  byte[] __block1Bytes = getBytes("\n");
    private static final  String __block2 =
        "\n";
    private static final  byte[] __block2Bytes = getBytes("\n");
    private static final  String __block3 =
        "\n" +
        "\n";
    private static final  byte[] __block3Bytes = getBytes("\n" +
        "\n");
    private static final  String __block4 =
        "\n";
    private static final  byte[] __block4Bytes = getBytes("\n");
    private static final  String __block5 =
        "\n" +
        "\n";
    private static final  byte[] __block5Bytes = getBytes("\n" +
        "\n");
    private static final  String __block6 =
        "\n";
    private static final  byte[] __block6Bytes = getBytes("\n");
    private static final  String __block7 =
        "\n" +
        "\n";
    private static final  byte[] __block7Bytes = getBytes("\n" +
        "\n");
    private static final  String __block8 =
        "\n";
    private static final  byte[] __block8Bytes = getBytes("\n");
    private static final  String __block9 =
        "\n";
    private static final  byte[] __block9Bytes = getBytes("\n");
    private static final  String __block10 =
        "\n";
    private static final  byte[] __block10Bytes = getBytes("\n");
    private static final  String __block11 =
        "\n";
    private static final  byte[] __block11Bytes = getBytes("\n");
    private static final  String __block12 =
        "\n";
    private static final  byte[] __block12Bytes = getBytes("\n");
    private static final  String __block13 =
        "\n";
    private static final  byte[] __block13Bytes = getBytes("\n");
    private static final  String __block14 =
        "\n";
    private static final  byte[] __block14Bytes = getBytes("\n");
    private static final  String __block15 =
        "\n";
    private static final  byte[] __block15Bytes = getBytes("\n");
    private static final  String __block16 =
        "\n" +
        "\n";
    private static final  byte[] __block16Bytes = getBytes("\n" +
        "\n");
    private static final  String __block17 =
        "\n" +
        "\n";
    private static final  byte[] __block17Bytes = getBytes("\n" +
        "\n");
    private static final  String __block18 =
        "\n" +
        "\n" +
        "\n";
    private static final  byte[] __block18Bytes = getBytes("\n" +
        "\n" +
        "\n");
    /**
     * Opens the first html tag. _jspService writes __block20 between this block and __block21 only
     * for bidirectional locales, which gives <html dir="RTL" >.
     */
    private static final  String __block19 =
        "\n" +
        "<html ";
    private static final  byte[] __block19Bytes = getBytes("\n" +
        "<html ");
    private static final  String __block20 =
        " dir=\"RTL\" ";
    private static final  byte[] __block20Bytes = getBytes(" dir=\"RTL\" ");
    private static final  String __block21 =
        ">\n";
    private static final  byte[] __block21Bytes = getBytes(">\n");
    private static final  String __block22 =
        "\n";
    private static final  byte[] __block22Bytes = getBytes("\n");
    private static final  String __block23 =
        "\n";
    private static final  byte[] __block23Bytes = getBytes("\n");
    private static final  String __block24 =
        "\n" +
        "\n";
    private static final  byte[] __block24Bytes = getBytes("\n" +
        "\n");
    private static final  String __block25 =
        "\n";
    private static final  byte[] __block25Bytes = getBytes("\n");
    private static final  String __block26 =
        "\n";
    private static final  byte[] __block26Bytes = getBytes("\n");
    /**
     * Second HTML comment block, written in the header section after the privilege checks have
     * run.
     */
    private static final  String __block27 =
        "<!-- \n" +
        "-- Example Vendor Confidential\n" +
        "-- OCO Source Materials\n" +
        "-- 5724-I68.\n" +
        "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n" +
        "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
        "-- restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
        "-->\n";
    private static final  byte[] __block27Bytes = getBytes("<!-- \n" +
        "-- Example Vendor Confidential\n" +
        "-- OCO Source Materials\n" +
        "-- 5724-I68.\n" +
        "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n" +
        "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
        "-- restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
        "-->\n");
    private static final  String __block28 =
        "\n";
    private static final  byte[] __block28Bytes = getBytes("\n");
    private static final  String __block29 =
        "\n";
    private static final  byte[] __block29Bytes = getBytes("\n");
    private static final  String __block30 =
        "\n";
    private static final  byte[] __block30Bytes = getBytes("\n");
    private static final  String __block31 =
        "\n";
    private static final  byte[] __block31Bytes = getBytes("\n");
    private static final  String __block32 =
        "\n";
    private static final  byte[] __block32Bytes = getBytes("\n");
    private static final  String __block33 =
        "\n";
    private static final  byte[] __block33Bytes = getBytes("\n");
    private static final  String __block34 =
        "\n";
    private static final  byte[] __block34Bytes = getBytes("\n");
    private static final  String __block35 =
        "\n";
    private static final  byte[] __block35Bytes = getBytes("\n");
    private static final  String __block36 =
        "\n";
    private static final  byte[] __block36Bytes = getBytes("\n");
    private static final  String __block37 =
        "\n";
    private static final  byte[] __block37Bytes = getBytes("\n");
    private static final  String __block38 =
        "\n";
    private static final  byte[] __block38Bytes = getBytes("\n");
    private static final  String __block39 =
        "\n";
    private static final  byte[] __block39Bytes = getBytes("\n");
    private static final  String __block40 =
        "\n";
    private static final  byte[] __block40Bytes = getBytes("\n");
    private static final  String __block41 =
        "\n";
    private static final  byte[] __block41Bytes = getBytes("\n");
    /**
     * Loads the shared tools script include in the page header area, ahead of the page's own
     * scripts.
     */
    private static final  String __block42 =
        "\n" +
        "\n" +
        "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" +
        "\n";
    private static final  byte[] __block42Bytes = getBytes("\n" +
        "\n" +
        "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" +
        "\n");
    private static final  String __block43 =
        "\n";
    private static final  byte[] __block43Bytes = getBytes("\n");
    private static final  String __block44 =
        "\n";
    private static final  byte[] __block44Bytes = getBytes("\n");
    /**
     * Records the client start time in initialTime and begins show(obj), which displays the
     * selected option's text in a popup. The fragment ends inside the opening td tag so that
     * _jspService can insert the optional GB18030 font attribute before __block46 adds the style.
     */
    private static final  String __block45 =
        "\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n" +
        "\n" +
        "\n" +
        "<script language=\"JavaScript\">\n" +
        "var pagectx = new Object();\n" +
        "var oPopup = window.createPopup();\n" +
        "\n" +
        "function show(obj)\n" +
        "{   \n" +
        "    \n" +
        "    var display='<table><tr><td nowrap ";
    private static final  byte[] __block45Bytes = getBytes("\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n" +
        "\n" +
        "\n" +
        "<script language=\"JavaScript\">\n" +
        "var pagectx = new Object();\n" +
        "var oPopup = window.createPopup();\n" +
        "\n" +
        "function show(obj)\n" +
        "{   \n" +
        "    \n" +
        "    var display='<table><tr><td nowrap ");
    /**
     * Completes show(obj). The popup is first shown with zero width so the text's scrollWidth can
     * be measured, then hidden, then shown again at the measured width next to the control. A
     * selectedIndex of -1 leaves the cell empty instead of reading an option that does not exist.
     */
    private static final  String __block46 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
        "\n" +
        "    var selectedIndex = obj.selectedIndex;\n" +
        "\n" +
        "    // If nothing is selected the index will be -1\n" +
        "    // which we don't want to attempt to retrieve the text for...\n" +
        "    if (selectedIndex >= 0)\n" +
        "    {\n" +
        "        display+=obj.options[obj.selectedIndex].text;\n" +
        "    }\n" +
        "\n" +
        "    display+='</td></tr></table>';\n" +
        "    oPopup.document.body.innerHTML =display; \n" +
        "    var popupBody = oPopup.document.body; \n" +
        "    // The following popup object is used only to detect what height the\n" +
        "    // displayed popup object should be using the scrollHeight property.\n" +
        "    // This is important because the size of the popup object varies\n" +
        "    // depending on the length of the definition text. This first\n" +
        "    // popup object is not seen by the user.\n" +
        "    oPopup.show(0, 0, 0, 25); \n" +
        "    var realWidth= popupBody.scrollWidth;\n" +
        "    // Hides the dimension detector popup object.\n" +
        "    oPopup.hide(); \n" +
        "    \n" +
        "    var lefter2 = event.offsetY+0;\n" +
        "    var topper2 = event.offsetX+0; \n" +
        "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
        "}\n" +
        "</script>\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final  byte[] __block46Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
        "\n" +
        "    var selectedIndex = obj.selectedIndex;\n" +
        "\n" +
        "    // If nothing is selected the index will be -1\n" +
        "    // which we don't want to attempt to retrieve the text for...\n" +
        "    if (selectedIndex >= 0)\n" +
        "    {\n" +
        "        display+=obj.options[obj.selectedIndex].text;\n" +
        "    }\n" +
        "\n" +
        "    display+='</td></tr></table>';\n" +
        "    oPopup.document.body.innerHTML =display; \n" +
        "    var popupBody = oPopup.document.body; \n" +
        "    // The following popup object is used only to detect what height the\n" +
        "    // displayed popup object should be using the scrollHeight property.\n" +
        "    // This is important because the size of the popup object varies\n" +
        "    // depending on the length of the definition text. This first\n" +
        "    // popup object is not seen by the user.\n" +
        "    oPopup.show(0, 0, 0, 25); \n" +
        "    var realWidth= popupBody.scrollWidth;\n" +
        "    // Hides the dimension detector popup object.\n" +
        "    oPopup.hide(); \n" +
        "    \n" +
        "    var lefter2 = event.offsetY+0;\n" +
        "    var topper2 = event.offsetX+0; \n" +
        "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
        "}\n" +
        "</script>\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n");
    /**
     * Second html opening tag, followed by head and title. As with __block19, an optional RTL
     * attribute from __block48 is placed between this block and __block49.
     */
    private static final  String __block47 =
        "\n" +
        "\n" +
        "<html ";
    private static final  byte[] __block47Bytes = getBytes("\n" +
        "\n" +
        "<html ");
    private static final  String __block48 =
        " dir=\"RTL\" ";
    private static final  byte[] __block48Bytes = getBytes(" dir=\"RTL\" ");
    private static final  String __block49 =
        ">\n" +
        "<head>\n" +
        "<title>";
    private static final  byte[] __block49Bytes = getBytes(">\n" +
        "<head>\n" +
        "<title>");
    /**
     * Closes the title, links two style sheets and opens the content-type meta tag; the charset
     * printed after it comes from Const.CHARSET_VALUE and is closed by __block51.
     */
    private static final  String __block50 =
        "</title>\n" +
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" +
        "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" +
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final  byte[] __block50Bytes = getBytes("</title>\n" +
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" +
        "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" +
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final  String __block51 =
        "\">\n" +
        "\n";
    private static final  byte[] __block51Bytes = getBytes("\">\n" +
        "\n");
    private static final  String __block52 =
        "\n" +
        "<script src=\"/js/tools.js\"></script>\n" +
        "\n";
    private static final  byte[] __block52Bytes = getBytes("\n" +
        "<script src=\"/js/tools.js\"></script>\n" +
        "\n");
    // Menu 4 JS and CSS files
    private static final  String __block53 =
        "\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
        "\n" +
        "<script>\n" +
        "function nyi() { alert('not yet implemented');}\n" +
        "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
        "//Menu.prototype.mouseHoverDisabled = true;\n" +
        "Menu.prototype.showTimeout = 250;\n" +
        "Menu.prototype.closeTimeout = 250;\n" +
        "</script>\n" +
        "\n" +
        "\n";
    private static final  byte[] __block53Bytes = getBytes("\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
        "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
        "\n" +
        "<script>\n" +
        "function nyi() { alert('not yet implemented');}\n" +
        "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
        "//Menu.prototype.mouseHoverDisabled = true;\n" +
        "Menu.prototype.showTimeout = 250;\n" +
        "Menu.prototype.closeTimeout = 250;\n" +
        "</script>\n" +
        "\n" +
        "\n");
    private static final  String __block54 =
        "\n" +
        "\n";
    private static final  byte[] __block54Bytes = getBytes("\n" +
        "\n");
    private static final  String __block55 =
        "\n" +
        "\n";
    private static final  byte[] __block55Bytes = getBytes("\n" +
        "\n");
    private static final  String __block56 =
        "\n" +
        "\n";
    private static final  byte[] __block56Bytes = getBytes("\n" +
        "\n");
    /**
     * Start of the session-timeout script, which is split across __block57 to __block67 so that
     * _jspService can insert the warning delay in milliseconds and the localized warning text.
     * resetTrigoSessionIE4 asks the user for confirmation once the delay has passed and, if
     * confirmed, submits reset_session_form. Before the delay has passed, it reschedules itself
     * for the remaining time.
     */
    private static final  String __block57 =
        "\n" +
        "<script language=\"JavaScript\">\n" +
        "\n" +
        "\n" +
        "    setLastPostTime();\n" +
        "    function resetTrigoSessionIE4()\n" +
        "    {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
        "        if (timeSinceLastPost >= ";
    private static final  byte[] __block57Bytes = getBytes("\n" +
        "<script language=\"JavaScript\">\n" +
        "\n" +
        "\n" +
        "    setLastPostTime();\n" +
        "    function resetTrigoSessionIE4()\n" +
        "    {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
        "        if (timeSinceLastPost >= ");
    private static final  String __block58 =
        ")\n" +
        "        {\n" +
        "            if (window.confirm(\"";
    private static final  byte[] __block58Bytes = getBytes(")\n" +
        "        {\n" +
        "            if (window.confirm(\"");
    private static final  String __block59 =
        "\"))\n" +
        "            {\n" +
        "                var f = document.reset_session_form;\n" +
        "                f.submit();\n" +
        "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final  byte[] __block59Bytes = getBytes("\"))\n" +
        "            {\n" +
        "                var f = document.reset_session_form;\n" +
        "                f.submit();\n" +
        "                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final  String __block60 =
        ");\n" +
        "            }\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final  byte[] __block60Bytes = getBytes(");\n" +
        "            }\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final  String __block61 =
        "-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    function resetTrigoSessionPopup(a) {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
        "        if (timeSinceLastPost >= ";
    private static final  byte[] __block61Bytes = getBytes("-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    function resetTrigoSessionPopup(a) {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
        "        if (timeSinceLastPost >= ");
    /**
     * Popup variant of the timeout check. It opens a 100 by 100 window centred on the screen,
     * writes a form and a confirm script into it, and then calls close on that window. The confirm
     * script reschedules resetTrigoSessionPopup on the opener.
     */
    private static final  String __block62 =
        ")\n" +
        "        {\n" +
        "            h = 100;\n" +
        "            w = 100;\n" +
        "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n" +
        "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
        "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n" +
        "\n" +
        "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n" +
        "            reset_session_window.document.writeln('<html><body>');\n" +
        "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n" +
        "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n" +
        "            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final  byte[] __block62Bytes = getBytes(")\n" +
        "        {\n" +
        "            h = 100;\n" +
        "            w = 100;\n" +
        "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n" +
        "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
        "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n" +
        "\n" +
        "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n" +
        "            reset_session_window.document.writeln('<html><body>');\n" +
        "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n" +
        "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n" +
        "            reset_session_window.document.writeln('    if (window.confirm(\"");
    private static final  String __block63 =
        "\"))');\n" +
        "            reset_session_window.document.writeln('    {');\n" +
        "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
        "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final  byte[] __block63Bytes = getBytes("\"))');\n" +
        "            reset_session_window.document.writeln('    {');\n" +
        "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
        "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final  String __block64 =
        ");');\n" +
        "            reset_session_window.document.writeln('    }');\n" +
        "            reset_session_window.document.writeln('<\\/script>');\n" +
        "            reset_session_window.document.writeln('</body></html>');\n" +
        "            reset_session_window.close();\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final  byte[] __block64Bytes = getBytes(");');\n" +
        "            reset_session_window.document.writeln('    }');\n" +
        "            reset_session_window.document.writeln('<\\/script>');\n" +
        "            reset_session_window.document.writeln('</body></html>');\n" +
        "            reset_session_window.close();\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    /**
     * Chooses the mechanism. When IE4 is true, it writes a hidden iframe and a form that targets
     * it, then schedules resetTrigoSessionIE4. Otherwise it schedules resetTrigoSessionPopup. Both
     * first runs wait the same inserted delay.
     */
    private static final  String __block65 =
        "-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    if (IE4)\n" +
        "    {\n" +
        "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
        "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
        "        document.writeln(\" action='/blank.jsp'></form>\");\n" +
        "        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final  byte[] __block65Bytes = getBytes("-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    if (IE4)\n" +
        "    {\n" +
        "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
        "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
        "        document.writeln(\" action='/blank.jsp'></form>\");\n" +
        "        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final  String __block66 =
        ");\n" +
        "    }\n" +
        "    else\n" +
        "    {\n" +
        "        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final  byte[] __block66Bytes = getBytes(");\n" +
        "    }\n" +
        "    else\n" +
        "    {\n" +
        "        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final  String __block67 =
        ");\n" +
        "    }\n" +
        "</script>\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
        "\n";
    private static final  byte[] __block67Bytes = getBytes(");\n" +
        "    }\n" +
        "</script>\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
        "\n");
    /**
     * Ends the head with the dockbar script and the coolButton style, then opens the body with
     * scrolling turned off and an onload handler.
     */
    private static final  String __block68 =
        "\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" +
        "\n" +
        "<style type=\"text/css\">\n" +
        ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
        "</style>\n" +
        "\n" +
        "</head>\n" +
        "\n" +
        "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final  byte[] __block68Bytes = getBytes("\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" +
        "\n" +
        "<style type=\"text/css\">\n" +
        ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
        "</style>\n" +
        "\n" +
        "</head>\n" +
        "\n" +
        "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    /**
     * Opens the content div and a script that declares the four bookmark variables as empty
     * strings. For addable or bookmarkable pages, __block70 to __block73 then fill the submenu id
     * and register the link.
     */
    private static final  String __block69 =
        "\n" +
        "\n" +
        "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n" +
        "\n" +
        "<script language='JavaScript'>\n" +
        "\n" +
        "var page_bookmark_mylinks_extra = '';\n" +
        "var page_bookmark_mylinks_title = '';\n" +
        "var page_bookmark_mylinks_submenu_id = '';\n" +
        "var page_bookmark_mylinks_groupid = '';\n" +
        "";
    private static final  byte[] __block69Bytes = getBytes("\n" +
        "\n" +
        "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n" +
        "\n" +
        "<script language='JavaScript'>\n" +
        "\n" +
        "var page_bookmark_mylinks_extra = '';\n" +
        "var page_bookmark_mylinks_title = '';\n" +
        "var page_bookmark_mylinks_submenu_id = '';\n" +
        "var page_bookmark_mylinks_groupid = '';\n" +
        "");
    private static final  String __block70 =
        "\n" +
        "   page_bookmark_mylinks_submenu_id = '";
    private static final  byte[] __block70Bytes = getBytes("\n" +
        "   page_bookmark_mylinks_submenu_id = '");
    /**
     * Walks top.frames[0].frames[0].frames[0], testing each level for null, and calls addLink on
     * LastVisitedModule.instance. The page number goes after this block, and the escaped link goes
     * between __block72 and __block73.
     */
    private static final  String __block71 =
        "';\n" +
        "   var trigoframe = top.frames[0];\n" +
        "    if (trigoframe != null)\n" +
        "    {\n" +
        "        var contentframe = trigoframe.frames[0];\n" +
        "        if (contentframe != null)\n" +
        "        {\n" +
        "           var leftfrm = contentframe.frames[0];\n" +
        "           if (leftfrm != null\n" +
        "               && leftfrm.LastVisitedModule != null\n" +
        "               && leftfrm.LastVisitedModule.instance != null)\n" +
        "           {\n" +
        "               leftfrm.LastVisitedModule.instance.addLink('";
    private static final  byte[] __block71Bytes = getBytes("';\n" +
        "   var trigoframe = top.frames[0];\n" +
        "    if (trigoframe != null)\n" +
        "    {\n" +
        "        var contentframe = trigoframe.frames[0];\n" +
        "        if (contentframe != null)\n" +
        "        {\n" +
        "           var leftfrm = contentframe.frames[0];\n" +
        "           if (leftfrm != null\n" +
        "               && leftfrm.LastVisitedModule != null\n" +
        "               && leftfrm.LastVisitedModule.instance != null)\n" +
        "           {\n" +
        "               leftfrm.LastVisitedModule.instance.addLink('");
    private static final  String __block72 =
        "', '";
    private static final  byte[] __block72Bytes = getBytes("', '");
    private static final  String __block73 =
        "');\n" +
        "           }\n" +
        "        }\n" +
        "    }\n" +
        "";
    private static final  byte[] __block73Bytes = getBytes("');\n" +
        "           }\n" +
        "        }\n" +
        "    }\n" +
        "");
    /**
     * Puts the breadcrumb table into the parent document's path_of_active_page element when both
     * exist. The markup is inserted as a double-quoted JavaScript string, and the table built in
     * _jspService uses single-quoted attributes; a double quote in it would end the string.
     */
    private static final  String __block74 =
        "\n" +
        "\n" +
        "if (window.parent)\n" +
        "{\n" +
        "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
        "    {\n" +
        "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final  byte[] __block74Bytes = getBytes("\n" +
        "\n" +
        "if (window.parent)\n" +
        "{\n" +
        "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
        "    {\n" +
        "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    private static final  String __block75 =
        "\";\n" +
        "    }\n" +
        "}\n" +
        "\n" +
        "</script>\n" +
        "\n";
    private static final  byte[] __block75Bytes = getBytes("\";\n" +
        "    }\n" +
        "}\n" +
        "\n" +
        "</script>\n" +
        "\n");
    /**
     * Defines smartrenderer with two localized messages and then sets isBidiUser and
     * ignoreLengthCheck. The values are inserted between __block76 and __block80 as escaped
     * strings or as the literals true and false.
     */
    private static final  String __block76 =
        "\n" +
        "\n" +
        "<script>\n" +
        "function smartrenderer()\n" +
        "{\n" +
        "  this.SYNC_FAIL_JS = \"";
    private static final  byte[] __block76Bytes = getBytes("\n" +
        "\n" +
        "<script>\n" +
        "function smartrenderer()\n" +
        "{\n" +
        "  this.SYNC_FAIL_JS = \"");
    private static final  String __block77 =
        "\";\n" +
        "  this.ITEM_MODIFIED_JS = \"";
    private static final  byte[] __block77Bytes = getBytes("\";\n" +
        "  this.ITEM_MODIFIED_JS = \"");
    private static final  String __block78 =
        "\";\n" +
        "  return this;\n" +
        "}\n" +
        "\n" +
        "var  SMARTRENDERER = smartrenderer();\n" +
        "\n" +
        "//to indicate if current user is in bidi region. \n" +
        "var isBidiUser = ";
    private static final  byte[] __block78Bytes = getBytes("\";\n" +
        "  return this;\n" +
        "}\n" +
        "\n" +
        "var  SMARTRENDERER = smartrenderer();\n" +
        "\n" +
        "//to indicate if current user is in bidi region. \n" +
        "var isBidiUser = ");
    private static final  String __block79 =
        ";\n" +
        "\n" +
        "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
        "//input more chars and then convert them to the final string.\n" +
        "var ignoreLengthCheck = ";
    private static final  byte[] __block79Bytes = getBytes(";\n" +
        "\n" +
        "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
        "//input more chars and then convert them to the final string.\n" +
        "var ignoreLengthCheck = ");
    private static final  String __block80 =
        ";\n" +
        "\n" +
        "</script>\n";
    private static final  byte[] __block80Bytes = getBytes(";\n" +
        "\n" +
        "</script>\n");
    private static final  String __block81 =
        "\n";
    private static final  byte[] __block81Bytes = getBytes("\n");
    private static final  String __block82 =
        "\n" +
        "\n";
    private static final  byte[] __block82Bytes = getBytes("\n" +
        "\n");
        private static final  String __block83 =
        "\n";
    private static final  byte[] __block83Bytes = getBytes("\n");
    private static final  String __block84 =
        "\n" +
        "<p>\n" +
        "<ul>\n";
    private static final  byte[] __block84Bytes = getBytes("\n" +
        "<p>\n" +
        "<ul>\n");
    private static final  String __block85 =
        "\n";
    private static final  byte[] __block85Bytes = getBytes("\n");
    private static final  String __block86 =
        "\n" +
        "<p>\n";
    private static final  byte[] __block86Bytes = getBytes("\n" +
        "<p>\n");
    private static final  String __block87 =
        "\n";
    private static final  byte[] __block87Bytes = getBytes("\n");
    private static final  String __block88 =
        "\n";
    private static final  byte[] __block88Bytes = getBytes("\n");
    private static final  String __block89 =
        "\n";
    private static final  byte[] __block89Bytes = getBytes("\n");
    private static final  String __block90 =
        "\n";
    private static final  byte[] __block90Bytes = getBytes("\n");
    private static final  String __block91 =
        "\n" +
        "<p>\n";
    private static final  byte[] __block91Bytes = getBytes("\n" +
        "<p>\n");
    private static final  String __block92 =
        "\n";
    private static final  byte[] __block92Bytes = getBytes("\n");
    private static final  String __block93 =
        "\n";
    private static final  byte[] __block93Bytes = getBytes("\n");
    private static final  String __block94 =
        "\n";
    private static final  byte[] __block94Bytes = getBytes("\n");
    private static final  String __block95 =
        "\n";
    private static final  byte[] __block95Bytes = getBytes("\n");
    private static final  String __block96 =
        "\n" +
        "<p>\n";
    private static final  byte[] __block96Bytes = getBytes("\n" +
        "<p>\n");
    private static final  String __block97 =
        "\n";
    private static final  byte[] __block97Bytes = getBytes("\n");
    private static final  String __block98 =
        "\n" +
        "<p>\n";
    private static final  byte[] __block98Bytes = getBytes("\n" +
        "<p>\n");
    private static final  String __block99 =
        "\n";
    private static final  byte[] __block99Bytes = getBytes("\n");
    private static final  String __block100 =
        "\n";
    private static final  byte[] __block100Bytes = getBytes("\n");
    private static final  String __block101 =
        "\n";
    private static final  byte[] __block101Bytes = getBytes("\n");
    private static final  String __block102 =
        "\n" +
        "<p>\n";
    private static final  byte[] __block102Bytes = getBytes("\n" +
        "<p>\n");
    private static final  String __block103 =
        "\n";
    private static final  byte[] __block103Bytes = getBytes("\n");
    private static final  String __block104 =
        "\n";
    private static final  byte[] __block104Bytes = getBytes("\n");
    private static final  String __block105 =
        "\n";
    private static final  byte[] __block105Bytes = getBytes("\n");
    private static final  String __block106 =
        "\n" +
        "\n" +
        "\n" +
        "</ul>\n";
    private static final  byte[] __block106Bytes = getBytes("\n" +
        "\n" +
        "\n" +
        "</ul>\n");
    private static final  String __block107 =
        "\n" +
        "\n";
    private static final  byte[] __block107Bytes = getBytes("\n" +
        "\n");
    private static final  String __block108 =
        "\n";
    private static final  byte[] __block108Bytes = getBytes("\n");
    private static final  String __block109 =
        "\n";
    private static final  byte[] __block109Bytes = getBytes("\n");
    private static final  String __block110 =
        "\n";
    private static final  byte[] __block110Bytes = getBytes("\n");
    /**
     * Marks the start of the footer in the HTML.
     */
    private static final  String __block111 =
        "\n" +
        "\n" +
        "\n" +
        "<!-- start footer -->\n" +
        "\n";
    private static final  byte[] __block111Bytes = getBytes("\n" +
        "\n" +
        "\n" +
        "<!-- start footer -->\n" +
        "\n");
    /**
     * Starts the footer script that computes the client time since initialTime. _jspService
     * appends the server-time line to sPerformance before __block113 closes the script.
     */
    private static final  String __block112 =
        "\n" +
        "\n" +
        "<script>\n" +
        "if (null != initialTime)\n" +
        "{\n" +
        "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
        "}\n";
    private static final  byte[] __block112Bytes = getBytes("\n" +
        "\n" +
        "<script>\n" +
        "if (null != initialTime)\n" +
        "{\n" +
        "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
        "}\n");
    private static final  String __block113 =
        "\n" +
        "// alert(sPerformance);\n" +
        "</script>\n" +
        "\n";
    private static final  byte[] __block113Bytes = getBytes("\n" +
        "// alert(sPerformance);\n" +
        "</script>\n" +
        "\n");
    /**
     * Closes body and html; the newline blocks written after it add only whitespace.
     */
    private static final  String __block114 =
        "\n" +
        "\n" +
        "</body>\n" +
        "</html>\n";
    private static final  byte[] __block114Bytes = getBytes("\n" +
        "\n" +
        "</body>\n" +
        "</html>\n");
    private static final  String __block115 =
        "\n";
    private static final  byte[] __block115Bytes = getBytes("\n");
    private static final  String __block116 =
        "\n";
    private static final  byte[] __block116Bytes = getBytes("\n");
    private static final  String __block117 =
        "\n";
    private static final  byte[] __block117Bytes = getBytes("\n");
    private static final  String __block118 =
        "\n";
    private static final  byte[] __block118Bytes = getBytes("\n");
    private static final  String __block119 =
        "\n";
    private static final  byte[] __block119Bytes = getBytes("\n");
    private static final  String __block120 =
        "\n";
    private static final  byte[] __block120Bytes = getBytes("\n");
    private static final  String __block121 =
        "\n";
    private static final  byte[] __block121Bytes = getBytes("\n");
    private static final  String __block122 =
        "\n";
    private static final  byte[] __block122Bytes = getBytes("\n");
    private static final  String __block123 =
        "\n";
    private static final  byte[] __block123Bytes = getBytes("\n");
    private static final  String __block124 =
        "\n";
    private static final  byte[] __block124Bytes = getBytes("\n");
    private static final  String __block125 =
        "\n";
    private static final  byte[] __block125Bytes = getBytes("\n");
    private static final  String __block126 =
        "\n" +
        "\n";
    private static final  byte[] __block126Bytes = getBytes("\n" +
        "\n");
    private static final  String __block127 =
        "\n";
    private static final  byte[] __block127Bytes = getBytes("\n");
    private static final  String __block128 =
        "\n";
    private static final  byte[] __block128Bytes = getBytes("\n");
    private static final  String __block129 =
        "\n";
    private static final  byte[] __block129Bytes = getBytes("\n");
    private static final  String __block130 =
        "\n";
    private static final  byte[] __block130Bytes = getBytes("\n");

    /**
     * Handles one request in a fixed order. First come the static preamble and headers, the
     * session context lookup and the login redirect. Then the privilege checks run and the header,
     * timeout script and menu are written. The body or a privilege warning follows, then the
     * footer with timing. Any Throwable in the main section becomes an error redirect script. A
     * finally block cleans up the database context and the performance log before a pending GUI
     * forward is carried out.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.TagLibraryInfo _tli = null;
        __consoles page = this;

        // Creates the page context with session support, an 8192-character buffer and auto-flush.
        // The buffer is what allows out.clear() and forward to run after output has begun, as long
        // as it has not yet been flushed.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true,
                8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outermost catch can pop nested body writers until it is back to the page's
        // own writer.
        final JspWriter _originalOut = out;
        // getSession(true) creates a session when none exists, so the context lookup below always
        // has a session to read from.
        HttpSession session = request.getSession(true);

		try {
	        writeText(response, out, __block0, __block0Bytes);
	        writeText(response, out, __block1, __block1Bytes);
	        writeText(response, out, __block2, __block2Bytes);
	        writeText(response, out, __block3, __block3Bytes);
	        writeText(response, out, __block4, __block4Bytes);
	        writeText(response, out, __block5, __block5Bytes);
	        writeText(response, out, __block6, __block6Bytes);
	        writeText(response, out, __block7, __block7Bytes);
	        writeText(response, out, __block8, __block8Bytes);
	        writeText(response, out, __block9, __block9Bytes);
	        writeText(response, out, __block10, __block10Bytes);
	        writeText(response, out, __block11, __block11Bytes);
	        writeText(response, out, __block12, __block12Bytes);
	        writeText(response, out, __block13, __block13Bytes);
	        writeText(response, out, __block14, __block14Bytes);
	        writeText(response, out, __block15, __block15Bytes);
	        writeText(response, out, __block16, __block16Bytes);
	
			// Blocks 0 to 16 are already written at this point, but they are only buffered, so the
			// response is not committed and these headers can still be set.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
	
	        writeText(response, out, __block17, __block17Bytes);
	
	// attempt to get the AustinContext object from the session
	// if it does not exist in the session, create a new one
	AustinContext theContext = (AustinContext)session.getAttribute("ctx");
	// Double-checked creation. The unsynchronized read serves the common case. Inside the lock the
	// attribute is read again, so two concurrent first requests in one session end up sharing one
	// AustinContext instead of each storing its own.
	if (theContext == null) {
		synchronized(session) {
			theContext = (AustinContext)session.getAttribute("ctx");
			if (theContext == null) {
				theContext = new AustinContext();
				session.setAttribute("ctx", theContext);
			}
		}
	}

	// Final copy used by the rest of the method, including its catch and finally blocks and the
	// forward step.
	final AustinContext ctx = theContext;

        writeText(response, out, __block18, __block18Bytes);
        writeText(response, out, __block19, __block19Bytes);
	
	// Uses the locale already held in the context. A locale parameter on this request is applied
	// only later, so this first html tag follows the locale set before this request.
	if ( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale()) ) {
            writeText(response, out, __block20, __block20Bytes);
	}
        writeText(response, out, __block21, __block21Bytes);
	// The wrapped request is used for every later parameter lookup in this method.
	final HttpServletRequest	req = new FuzaoRequest(request) ;

	// Stays true throughout this method, so the performance popup in the finally block depends
	// only on the PERF_POPUP session value.
	boolean doPerfPopup = true;
	// Allow log on from a pop-up: the context is initialized from the request
	String	s;
	// s is non-null only when trigo_login has a value that checkString accepts; the login redirect
	// below also uses it to decide whether to record the current URL.
	if ( null != (s=StringUtils.checkString(req.getParameter("trigo_login"),null)) )
	{
		ctx.initializeContextFromRequest(req);
	}

	
	// Users without a valid security context never reach the page body: the buffered output is
	// cleared and the request is forwarded to the login page.
	if ( !ctx.getSecurityContext().isValid() )
	{
			String tempURL = null;
			// The URL is recorded only for the secure invoker page or when trigo_login was
			// present; otherwise null is stored and replaces any earlier value.
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != s)
			{
				tempURL = req.getRequestURI() + "?" + req.getQueryString();
			}

			ctx.getGUIContext().setJSPForwardURL(tempURL);

            writeText(response, out, __block22, __block22Bytes);
			{
        	    	// Discards the preamble already buffered, because a forward needs the response
        	    	// to be uncommitted.
        	    	out.clear();
		              pageContext.forward( weblogic.utils.StringUtils.valueOf( Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN ) ) );
	                  // Returns before the main try, while registerJSP has not yet run, so the
	                  // finally block with its database cleanup and unregisterThread is skipped;
	                  // only the outermost try encloses this path.
	                  return;
	        }
	}

	try
	{
		// Registers this thread for the page. The matching unregisterThread call is at the end of
		// the finally block, so it runs on success and on failure.
		FuzaoThread.registerJSP( ctx.getPageURL(subMenu) );

		// establish Performance log
		ctx.getPerfLog().reset();
		// Opens the outermost performance section; it is closed in the finally block just before
		// the log is dumped.
		ctx.getPerfLog().begin( "Page::" + ctx.getPageURL(subMenu) );

		// You're only allowed to view the 'no privilege' page and sign out
		// without the view privilege for the page.
		boolean hasPrivs = true;
		// The no-privilege and sign-out pages skip the view check entirely.
		if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
			(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))
		{
			// Lacking the view action counts against the user only when the page is not one of the
			// listed exempt pages. Because subMenu is fixed to the consoles id, these exemptions
			// apply only if that id equals one of them.
			if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId( ctx.getPageId(subMenu) + "__view") )
				&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
				&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
				&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))

			{
				hasPrivs = false;
			}
		}

        // Second test: a page flagged Austin-only fails for any user for whom ctx.isAustin() is
        // false, even if the user holds the view action.
        boolean priviledgeCheck = false;
        // is this an admin page
        if ( ctx.getPageAustinOnlyFlag(subMenu) )
        {
            if ( !ctx.isAustin() )
            {
                // If either test fails, the context is marked invalid unless the page id starts
                // with HELP_ (indexOf returns 0). The body section below then shows a warning
                // instead of the consoles and sets the context valid again.
                priviledgeCheck = true;
            }
        }

        // finalize the check
		if (!hasPrivs || priviledgeCheck)
        {
			// HELP pages are not protected.
        	if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
				ctx.setValid(false);
		}

        // signal where we are in the menu
        ctx.getGUIContext().setCurrentSubMenu( subMenu );
        // Read once here; it is used only as the logged company id when the user is an Austin
        // user.
        int cid = ctx.getCompanyId();

        writeText(response, out, __block24, __block24Bytes);
        writeText(response, out, __block25, __block25Bytes);
        writeText(response, out, __block26, __block26Bytes);
        writeText(response, out, __block27, __block27Bytes);
        writeText(response, out, __block28, __block28Bytes);
        writeText(response, out, __block29, __block29Bytes);
        writeText(response, out, __block30, __block30Bytes);
        writeText(response, out, __block31, __block31Bytes);
        writeText(response, out, __block32, __block32Bytes);
        writeText(response, out, __block33, __block33Bytes);
        writeText(response, out, __block34, __block34Bytes);
        writeText(response, out, __block35, __block35Bytes);
        writeText(response, out, __block36, __block36Bytes);
        writeText(response, out, __block37, __block37Bytes);
        writeText(response, out, __block38, __block38Bytes);
        writeText(response, out, __block39, __block39Bytes);
        writeText(response, out, __block40, __block40Bytes);
        writeText(response, out, __block41, __block41Bytes);
        writeText(response, out, __block42, __block42Bytes);
        writeText(response, out, __block43, __block43Bytes);
        writeText(response, out, __block44, __block44Bytes);

	// font-family used when GB18030 support is enabled
	final String fontfamily = "style=\"font-family:宋体-18030\"";
	// Empty unless the GB18030_enabled setting is on. In that case the font attribute is inserted
	// into the popup cell markup split between __block45 and __block46.
	String bodyHeader = "";

	if ( Configuration.getValue("GB18030_enabled", "off").equals("on") ) {
		bodyHeader = fontfamily;
	}

        writeText(response, out, __block45, __block45Bytes);
        out.print( bodyHeader );
        writeText(response, out, __block46, __block46Bytes);
        
            	// Created before locale handling and logging. It is stopped in the footer, where
            	// its difference is printed as server time and passed to AustinPerformance.
            	AustinTimer timer = new AustinTimer();
            	
		// Change locale if set to a different value.
		String localeString = req.getParameter("locale");
		// Skips a missing parameter, an empty one, and the literal text null.
		if ( (null != localeString) && !(localeString.equals("")) && !(localeString.equals("null")))
		{

			// Splits on underscores, so en_US_WIN gives language en, country US and variant WIN,
			// while en alone leaves country and variant empty. StringTokenizer skips empty tokens,
			// so _US yields language US and an empty country.
			String language = "", country = "", variant = "";
                		StringTokenizer st = new StringTokenizer( localeString, "_" );
	                	if (st.hasMoreTokens()){
	                		language = st.nextToken();
	                		if (st.hasMoreTokens()){
	                			country = st.nextToken();
	                			if (st.hasMoreTokens()){
	                			    	variant = st.nextToken();
	                			}
	                		}
	                	}
	                	// Everything printed after this point uses the new locale, including the
	                	// second html tag's dir attribute and all messages; the first html tag has
	                	// already been written.
	                	ctx.getLocaleContext().setLocale( new Locale( language, country, variant ));

            		}

        	// Log page usage if needed.
        	if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1 )
        	{
        		// Logging depends only on bit 1 of the log flag: a flag of 3 logs the view, a flag
        		// of 2 does not.
        		int userId = ctx.getSecurityContext().getUserId();
			// Austin users are logged under the context's current company id, and other users
			// under their security context's company id.
			int cid_logger = ctx.isAustin() ? cid : ctx.getSecurityContext().getCompanyId() ;
    			// One activity row is written per page view, stamped with the server's current
    			// time.
    			GenSecLogUseractivityTable.insert( ctx, new GenSecLogUseractivity( userId, cid_logger, subMenu, new java.util.Date()) );
        	}

		// establish the Page in libs so it may use it
		ctx.getLocalContext().setPage( subMenu );
		// Header timing section; it ends just before the body section begins.
		ctx.getPerfLog().begin( "Page::Header::" + ctx.getPageURL(subMenu) );

		// Use special rendered header if passed in
                if ( null != req.getParameter("display_look") )
    		{
    			// A display_look parameter rebuilds the look before the header reads its style
    			// sheet a few lines below.
    			ctx.getGUIContext().buildLook( req.getParameter("display_look") );
    		}

        
        writeText(response, out, __block47, __block47Bytes);
	if ( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale()) ){
            writeText(response, out, __block48, __block48Bytes);
        }
        writeText(response, out, __block49, __block49Bytes);
        out.print( Tools.displayTitle( ctx, subMenu ) );
        writeText(response, out, __block50, __block50Bytes);
        // The meta charset comes from Const.CHARSET_VALUE and does not depend on the response
        // encoding that hasEncodingChanged checks.
        out.print( Const.CHARSET_VALUE );
        writeText(response, out, __block51, __block51Bytes);
        out.print( UtilBean.getHeadFont() );
        writeText(response, out, __block52, __block52Bytes);
        writeText(response, out, __block53, __block53Bytes);
        writeText(response, out, __block54, __block54Bytes);
        out.print( ctx.getGUIContext().getLook().getStyleSheet() );
        writeText(response, out, __block55, __block55Bytes);
        out.print( UtilBean.getAppFont(ctx) );
        writeText(response, out, __block56, __block56Bytes);
	// Do session timeout stuff
	int maxSeconds = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 30*60);
	// The warning comes one sixth of the timeout before expiry. With the fallback of 30*60 = 1800
	// s, warnSeconds is 300, the script waits (1800-300)*1000 = 1500000 ms, and the message shows
	// 5 minutes. Integer division truncates, so a 100 s timeout gives 16 s and a message of 0
	// minutes.
	int warnSeconds = maxSeconds/6;

        writeText(response, out, __block57, __block57Bytes);
        // The same millisecond value fills every numeric slot of the timeout script, serving both
        // as the threshold and as the reschedule interval.
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block58, __block58Bytes);
        out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (warnSeconds/60) } ) );
        writeText(response, out, __block59, __block59Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block60, __block60Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block61, __block61Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block62, __block62Bytes);
        out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (warnSeconds/60) } ) );
        writeText(response, out, __block63, __block63Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block64, __block64Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block65, __block65Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block66, __block66Bytes);
        out.print( (maxSeconds-warnSeconds)*1000 );
        writeText(response, out, __block67, __block67Bytes);
        // The toolbar position is printed between the coolbuttons script of __block67 and the
        // dockbar script of __block68.
        out.print( UtilBean.getToolbarPos(ctx) );
        writeText(response, out, __block68, __block68Bytes);
// ****************** MENU CREATION ****************** 

	StringBuffer menuStr = new StringBuffer();
	StringBuffer crumbs = new StringBuffer();

	// The cast assumes ctx.getMenu returns a TopMenu2 for this page; the color scheme named by
	// that menu supplies the separator image between crumbs.
	TopMenu2 mainMenu = (TopMenu2) ctx.getMenu(subMenu);
	IColorScheme cs = ctx.getGUIContext().getColorScheme( mainMenu.getColorSchemeName() );

	menuStr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// breadcrumbs, from the top menu down to the current page
	crumbs.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );
	crumbs.append( "<b><font color='#111111'>" );
	// The current page's cell is bold text with no link; only ancestor entries link back, and they
	// target rightframe.
	crumbs.append( mainMenu.getMainPageName(ctx) ); 
	crumbs.append( "</font></b></td>" );

	TopMenu2 menu = mainMenu;
	// Each pass puts the parent's link and a separator in front of what was built so far, so
	// ancestors end up on the left. For a menu C under B under A, the first pass gives B > C and
	// the second gives A > B > C. The root uses getName and intermediate menus use
	// getMainPageName.
	while ( menu.getParentMenu() != null )
	{
		menu = menu.getParentMenu();
		String theName = menu.getParentMenu() == null ? menu.getName() : menu.getMainPageName(ctx);

		// Swap step: the previous crumbs are held in tmp and appended after the new cell and
		// separator, which is how the prepend is done with StringBuffer.
		StringBuffer tmp = crumbs; crumbs = new StringBuffer();
		crumbs.append( "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" );
		crumbs.append( ctx.getPageURL(menu.getMainPageId()) );
		crumbs.append( "'><b><font color='#111111'>" );
		crumbs.append( theName ); 
		crumbs.append( "</font></b></a></td>" );

		crumbs.append( "<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>" );
		crumbs.append( tmp );
	}

	menuStr.append(crumbs);
	menuStr.append( "</tr></table>" );
        writeText(response, out, __block69, __block69Bytes);


        // Bookmark registration is emitted only for pages flagged addable or bookmarkable;
        // otherwise the variables declared in __block69 stay empty.
        if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) )
        {
	// The link markup wraps a table cell inside an anchor and goes through escapeForJS before it
	// is placed inside the single-quoted addLink argument.
	String bookmarkLink = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
			+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td>"
			+ "</a>";

        writeText(response, out, __block70, __block70Bytes);
        out.print( ctx.getPageId(subMenu) );
        writeText(response, out, __block71, __block71Bytes);
        out.print( subMenu );
        writeText(response, out, __block72, __block72Bytes);
        out.print( StringUtils.escapeForJS( bookmarkLink ) );
        writeText(response, out, __block73, __block73Bytes);
        }

        writeText(response, out, __block74, __block74Bytes);
        out.print( menuStr.toString() );
        writeText(response, out, __block75, __block75Bytes);

		// Carries the numeric page id and the string page id as hidden inputs in the page content.
		out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
		out.println( "<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>" );


    
	ctx.getPerfLog().end( "Page::Header::" + ctx.getPageURL(subMenu) );
	ctx.getPerfLog().begin( "Page::Body::" + ctx.getPageURL(subMenu) );

	// The context is invalid here only when the privilege checks above failed. The warning
	// replaces the whole consoles list, and setValid(true) restores the context so later pages in
	// the session start out valid.
	if(!ctx.isValid())
	{

		out.println( ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1 ) );
		out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );
		out.println( ctx.getGUIContext().getLook().endParagraph() );
		ctx.setValid(true);
	} else 
        {
            writeText(response, out, __block76, __block76Bytes);
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            writeText(response, out, __block77, __block77Bytes);
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            writeText(response, out, __block78, __block78Bytes);
            out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?  "true" : "false" );
            writeText(response, out, __block79, __block79Bytes);
	     /* the client-side length check is ignored when the default locale is Japanese
   	     */
            out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
            writeText(response, out, __block80, __block80Bytes);
            writeText(response, out, __block81, __block81Bytes);
            writeText(response, out, __block82, __block82Bytes);
        // The body is a single paragraph from the current look; this startParagraph and the
        // endParagraph after the list must stay paired.
        out.print( ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_CONSOLES).toString(), -1 ) );
        writeText(response, out, __block83, __block83Bytes);
        out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SELECT_CONSOLE).toString() );
        writeText(response, out, __block84, __block84Bytes);
        // Each console prints nothing when the user lacks its view action, so the list shows only
        // consoles the user can open; the order of these calls sets the order on screen.
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE) );
        writeText(response, out, __block85, __block85Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE) );
        writeText(response, out, __block86, __block86Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_CTG_CONSOLE) );
        writeText(response, out, __block87, __block87Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE) );
        writeText(response, out, __block88, __block88Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE) );
        writeText(response, out, __block89, __block89Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE) );
        writeText(response, out, __block90, __block90Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE) );
        writeText(response, out, __block91, __block91Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE) );
        writeText(response, out, __block92, __block92Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE) );
        writeText(response, out, __block93, __block93Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_SPECS_CONSOLE) );
        writeText(response, out, __block94, __block94Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_MAPPING_CONSOLE) );
        writeText(response, out, __block95, __block95Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE) );
        writeText(response, out, __block96, __block96Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_FEEDS_MAIN) );
        writeText(response, out, __block97, __block97Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_SYNDICATION_MAIN) );
        writeText(response, out, __block98, __block98Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE) );
        writeText(response, out, __block99, __block99Bytes);
        // These five entries use a localized message as the label instead of the target page's own
        // title.
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS, ctx.getMessage(ResourceList.ALERTS_INFO_ALERTS_CONSOLE).toString() ) );
        writeText(response, out, __block100, __block100Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_JOB_CONSOLE, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOBS_SCHEDULE).toString() ) );
        writeText(response, out, __block101, __block101Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_REPORT_CONSOLE, ctx.getMessage(ResourceList.REPORT_INFO_REPORT_CONSOLE).toString() ) );
        writeText(response, out, __block102, __block102Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_ADM_SEC_USERS, ctx.getMessage(ResourceList.GENERAL_INFO_USER_CONSOLE).toString() ) );
        writeText(response, out, __block103, __block103Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_ADM_SEC_ROLES, ctx.getMessage(ResourceList.GENERAL_INFO_ROLE_CONSOLE).toString() ) );
        writeText(response, out, __block104, __block104Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE) );
        writeText(response, out, __block105, __block105Bytes);
        out.print( getConsoleSubMenu(ctx, ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE) );
        writeText(response, out, __block106, __block106Bytes);
        out.print( ctx.getGUIContext().getLook().endParagraph() );
        writeText(response, out, __block107, __block107Bytes);
        writeText(response, out, __block108, __block108Bytes);
        writeText(response, out, __block109, __block109Bytes);
        writeText(response, out, __block110, __block110Bytes);
        writeText(response, out, __block111, __block111Bytes);
    }

	// Closes the body timing section on both branches, the warning and the consoles list.
	ctx.getPerfLog().end( "Page::Body::" + ctx.getPageURL(subMenu) );

        writeText(response, out, __block112, __block112Bytes);
// Timing errors are caught here, so a failure in this part never reaches the error redirect
// handler below.
try{
	timer.stop();
        // Appends the server time to sPerformance inside the footer script opened by __block112;
        // the client part is set only when initialTime is non-null.
        out.println( "sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";" );

	// Update the performance statistics
	AustinPerformance.update(subMenu,timer.getDiff());

	} catch (Throwable e) {
	e.printStackTrace();
	}

        writeText(response, out, __block113, __block113Bytes);

	// The look's bottom row is written after the footer script and before the closing body and
	// html tags.
	out.println( ctx.getGUIContext().getLook().displayBottomRow( subMenu ) );
	
        writeText(response, out, __block114, __block114Bytes);
        writeText(response, out, __block115, __block115Bytes);
        writeText(response, out, __block116, __block116Bytes);
        writeText(response, out, __block117, __block117Bytes);
        writeText(response, out, __block118, __block118Bytes);
        writeText(response, out, __block119, __block119Bytes);
        writeText(response, out, __block120, __block120Bytes);
        writeText(response, out, __block121, __block121Bytes);
        writeText(response, out, __block122, __block122Bytes);
        writeText(response, out, __block123, __block123Bytes);
        writeText(response, out, __block124, __block124Bytes);
        writeText(response, out, __block125, __block125Bytes);
        writeText(response, out, __block126, __block126Bytes);
        writeText(response, out, __block127, __block127Bytes);
                                                }

            catch (Throwable t)
            {
                // The error redirect carries the user's locale setting, with an empty string given
                // to checkString as the fallback.
                String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                // Default error output: a script that sends the top window to the static error
                // page.
                String str_refresh = "<script language=\"JavaScript\">\n"
                                + "top.document.location.href = \""
                                + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
                                + "?locale=" + locale + "\"\n"
                                + "</script>\n";
                // only catching something to make sure we don't fail to show error to user
                try
                {

                    // AustinException instances are not logged here; any other Throwable is logged
                    // under jsp.footer with its stack trace.
                    if ( !(t instanceof AustinException) )
                    {
                        // Get a logger with appropriate classification.
                        Logger _logger = Logger.getLogger("jsp.footer");
                        // Log Throwable.
                        _logger.error("Not an AustinException", t);
                    }

                    // show the exception to the user if exception_visible is true
                    // and it is an austin user
                    if ( "true".equals( Configuration.getValue("exception_visible","") ) && ctx.isAustin() )
                    {
                        // pull and create the stack trace
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        // A visible trace needs both the exception_visible setting and an Austin
                        // user; the captured stack trace then replaces the redirect with the
                        // output of UtilBean.showError.
                        PrintWriter pw = new PrintWriter(cw);
                        t.printStackTrace(pw);

                        str_refresh = UtilBean.showError( ctx, cw.toString() );

                        if(pw != null)
                            pw.close();

                    }
                }
                catch (Throwable t2) { /* Do not worry about this catch */ }
                finally
                {
                    // Printed in finally, so the default or detailed error output is written even
                    // if building the detailed version threw.
                    out.println( str_refresh );
                }
            }
            finally
            {
                // let go of any pending db connections
                try
                {
                    // Connections are released first. The performance log is then dumped inside
                    // the transaction begun by useTransaction and committed afterwards, and any
                    // failure in this sequence rolls it back.
                    ctx.getDBContext().cleanUp();

                    ctx.getPerfLog().end( "Page::" + ctx.getPageURL(subMenu) );
                    ctx.getDBContext().useTransaction();
                    // dump the perf log
                    int page_id_to_invest = ctx.getPerfLog().dump();

                    // pop up a link showing the profile info
                    try
                    {
                        // The profile link is shown only when a PERF_POPUP value is in the
                        // session; its URL passes the id returned by dump as profile_id.
                        if ( null != ctx.getSessionContext().getFromSession("PERF_POPUP") && doPerfPopup )
                        {
                            String theURL = Tools.getURL( ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) + "?profile_id=" + page_id_to_invest;
                            String str_td_customer_link = UtilBean.getSubmitButtonJS( ctx,"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + theURL + "'); return false;\"", false, null );

                            out.println( UtilBean.showResult(ctx,"Profile info for " + page_id_to_invest + " ready at " + str_td_customer_link) );
                        }
                    } catch (Throwable t) {
                        // A popup failure is logged and does not stop the commit that follows.
                        Logger _log = Logger.getLogger("jsp.footer");
                        _log.error("Could not display popup",t);
		}
                    ctx.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    // Rolls back the performance dump when cleanup, dump or commit throws; the
                    // error is printed and logged, not rethrown.
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger _logger = Logger.getLogger("jsp.footer");
                    _logger.error("Performance: rollback", t);
                }
                finally
                {
                    // Runs after both commit and rollback, so database connections are released on
                    // every path through this block.
                    ctx.getDBContext().cleanUp();
                }

        // Unregisters the thread registered by registerJSP, on both success and failure.
        FuzaoThread.unregisterThread();
    }
	// Forward to another page if the JSP requested it
	if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
	{
		// Builds the query string from the forward parameters. The first pair gets a question mark
		// and the rest an ampersand, in HashMap iteration order rather than insertion order. Keys
		// and values are appended exactly as stored.
		StringBuffer sbParams = new StringBuffer("");
		HashMap params = ctx.getGUIContext().getJSPForwardParams();
		if ( null != params && params.size() > 0 )
		{
			int x = 0;
			Iterator it = params.entrySet().iterator();
			String strKey, strValue;
			while ( it.hasNext() )
			{
				Map.Entry prop = (Map.Entry)it.next();
				strKey = (String)prop.getKey();
				strValue = (String)prop.getValue();
				// x counts entries so that only the first gets the question mark; for example,
				// {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1.
				if ( 0 == x++ )
				{
					sbParams.append( "?" + strKey + "=" + strValue + "" );
				}
				else
					sbParams.append( "&" + strKey + "=" + strValue + "" );
			}
		}
		
		
		// pass the UTF-8 bytes of the parameters on as ISO8859-1 characters for the forward
		String utf8Str = new String(sbParams.toString().getBytes("UTF-8"),"ISO8859-1");
		// The parameter text was turned into UTF-8 bytes and read back as ISO8859-1, one character
		// per byte, so é travels as the two characters for bytes C3 and A9 and must be decoded the
		// same way on the receiving side.
		StringBuffer finalDestination = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL());
		finalDestination.append(utf8Str);
		// Clears the stored URL so a later request using the same session context does not repeat
		// this forward.
		ctx.getGUIContext().setJSPForwardURL(null);
    	// Discards this page's buffered output; forward throws IllegalStateException if auto-flush
    	// has already committed the response.
    	out.clear();

        pageContext.forward( finalDestination.toString() );
        return;
	}

        writeText(response, out, __block128, __block128Bytes);
        writeText(response, out, __block129, __block129Bytes);
        writeText(response, out, __block130, __block130Bytes);
		}
		catch (Throwable t) {
				// Pops any body writers left pushed by the failed code until out is the page's own
				// writer again, then passes the exception to the page context's handler.
				while ((out != null) && (out != _originalOut))
					out = pageContext.popBody();

				((PageContextImpl) pageContext).handlePageException(t);
		}}
}
