/*
 * Renders the reports overview page for one request, using a session-scoped AustinContext that it
 * creates on first use. When the security context is not valid, it forwards to the login page.
 * Otherwise it records access and performance data, writes the HTML shell with menu, breadcrumb
 * and session-timeout scripts, and adds one paragraph per report page the user may view. Fixed
 * markup goes out through writeText, which sends pre-encoded bytes while the response charset
 * still matches them and prints the string otherwise. After the database work is committed or
 * rolled back, a forward URL stored during rendering can redirect the request, and the two stale
 * checks tell the container when the page or its included fragments change.
 */
package jsp_servlet._ccd_report;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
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
import java.util.Date;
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Reports overview page listing the report related pages the user may access.
 */
public final class __reports extends JspBase implements StaleIndicator {


  /**
   * Page object id this page renders; every context lookup below is keyed by it (URL, page id,
   * title, menu, access flags, bookmark flags, performance labels). It is a static field, so its
   * value is shared by all requests served by this class.
   */
  static int subMenu = ResourceList.PAGE_OBJ_REPORTS;
  
  /**
   * Container hook that returns true at the first of six tracked resources whose recorded stamp is
   * out of date: the page itself, then its login, header, menus, footer and login_footer
   * fragments. It returns false only after all six checks pass, so a change to any included
   * fragment rebuilds the whole page.
   */
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker; the cast throws ClassCastException if the
    // context object does not implement that interface.
    StaleChecker checker =
      (StaleChecker) getServletConfig().getServletContext();
    // Each check passes the resource path, its recorded modification stamp, a release string and
    // the time zone the stamp belongs to; _staticIsStale repeats the same list, so the two must be
    // edited together.
    if (checker.isResourceStale("/ccd_report/reports.jsp", 1191434728000l, "8.1.2.0",
        "America/Los_Angeles"))
    return true; // stale
      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
    return true; // stale
      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", 
        "America/Los_Angeles"))
    return true; // stale
      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", 
        "America/Los_Angeles"))
    return true; // stale
      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
    return true; // stale
      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
    return true; // stale
      return false;
  }
    
  /**
   * Same six checks in the same order as _isStale, for callers that hold a StaleChecker but not a
   * servlet instance; it stops at the first stale resource.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
      if (checker.isResourceStale("/ccd_report/reports.jsp", 1191434728000l, "8.1.2.0", 
        "America/Los_Angeles"))
      return true; // stale
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
      return true; // stale
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
      return true; // stale
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", 
        "America/Los_Angeles"))
      return true; // stale
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
      return true; // stale
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0",
        "America/Los_Angeles"))
      return true; // stale
        return false;
  }

  /**
   * Set to false by getBytes when encoding a block fails. From then on every writeText call prints
   * the string, so a null byte array is never handed to the ByteWriter; blocks encoded earlier
   * keep their bytes, but those bytes are no longer used either.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Java charset name used to pre-encode every orig_ text block at class initialisation;
   * hasEncodingChanged lists the response encodings that are treated as matching these bytes.
   */
  private static final String originalEncoding = "ISO8859_1";
//----------------------------------------------------------------------------

    // Writes the pre-encoded bytes while the response still uses the original encoding,
    // otherwise prints the text.
    private static void writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException {
        // Both conditions are needed: the bytes must exist (flag still true) and the response must
        // still use a Latin-1 compatible charset. The cast requires the page writer to be a
        // ByteWriter, which receives the bytes together with the string.
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(textBytes, text);
        } else {
            // Fallback path: the writer encodes the string with whatever charset the response uses
            // now, so pages served in other encodings still carry correct characters.
            out.print(text);
        }
    }

    /**
     * Returns false only for the listed Latin-1 family names and ASCII. Any other value returns
     * true, including a null encoding, because equals on a literal with null is false. Example: a
     * response set to UTF-8 returns true, so every later text block is printed instead of written
     * as bytes.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding)
                || "ASCII".equals(encoding)) {
            return false;
        }
        
        if ("ISO8859_1".equals(encoding)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Runs once per block during static initialisation, in field declaration order. On
     * UnsupportedEncodingException it records the failure in encodedBytesOk and returns null; a
     * successful encoding always yields a non-null array.
     */
    private static byte[] getBytes(String text) {
        try {
            return text.getBytes(originalEncoding);
        }
        catch(UnsupportedEncodingException e) {
            encodedBytesOk = false;
        }
        return null;
    }

//----------------------------------------------------------------------------

  private static final String orig_textBlock0 = "<!---- Example Confidential\n"
	+ "-- OCO Source Materials\n"
	+ "-- 5724-I68.\n"
	+ "-- \u00a9 Copyright Example Corp. 2000, 2007 - All Rights Reserved.\n"
	+ "-- US Government Users Restricted Rights - Use, duplication or disclosure\n"
	+ " -- restricted by GSA ADP Schedule Contract with Example Corp.\n"
	+ "-->\n"
	+ "\n";

/**
 * Printed form of the opening HTML comment. Each textBlockN pairs with orig_textBlockN, whose
 * bytes go out when the charset allows, so both strings of a pair must change together or the byte
 * path and the print path will emit different markup.
 */
private static final String textBlock0 = "<!---- Example Confidential\n"
	+ "-- OCO Source Materials\n"
	+ "-- 5724-I68.\n"
	+ "-- \u00a9 Copyright Example Corp. 2000, 2007 - All Rights Reserved.\n"
	+ "-- US Government Users Restricted Rights - Use, duplication or disclosure\n"
	+ " -- restricted by GSA ADP Schedule Contract with Example Corp.\n"
	+ "-->\n"
	+ "\n";

/**
 * Byte form of block 0; every textBlockNBytes field is built the same way from its orig_ string,
 * when the class is loaded.
 */
private static final byte[] textBlock0Bytes = getBytes(orig_textBlock0);

  private static final String orig_textBlock1 = "\n";

private static final String textBlock1 = "\n";

private static final byte[] textBlock1Bytes = getBytes(orig_textBlock1);

  private static final String orig_textBlock2 = "\n";

private static final String textBlock2 = "\n";

private static final byte[] textBlock2Bytes = getBytes(orig_textBlock2);

  private static final String orig_textBlock3 = "\n";

private static final String textBlock3 = "\n";

private static final byte[] textBlock3Bytes = getBytes(orig_textBlock3);

  private static final String orig_textBlock4 = "\n";

private static final String textBlock4 = "\n";

private static final byte[] textBlock4Bytes = getBytes(orig_textBlock4);

  private static final String orig_textBlock5 = "\n";

private static final String textBlock5 = "\n";

private static final byte[] textBlock5Bytes = getBytes(orig_textBlock5);

  private static final String orig_textBlock6 = "\n";

private static final String textBlock6 = "\n";

private static final byte[] textBlock6Bytes = getBytes(orig_textBlock6);

  private static final String orig_textBlock7 = "\n";

private static final String textBlock7 = "\n";

private static final byte[] textBlock7Bytes = getBytes(orig_textBlock7);

  private static final String orig_textBlock8 = "\n";

private static final String textBlock8 = "\n";

private static final byte[] textBlock8Bytes = getBytes(orig_textBlock8);

  private static final String orig_textBlock9 = "\n";

private static final String textBlock9 = "\n";

private static final byte[] textBlock9Bytes = getBytes(orig_textBlock9);

  private static final String orig_textBlock10 = "\n";

private static final String textBlock10 = "\n";

private static final byte[] textBlock10Bytes = getBytes(orig_textBlock10);

  private static final String orig_textBlock11 = "\n"
	+ "\n";

private static final String textBlock11 = "\n"
	+ "\n";

private static final byte[] textBlock11Bytes = getBytes(orig_textBlock11);

  private static final String orig_textBlock12 = "\n"
	+ "\n";

private static final String textBlock12 = "\n"
	+ "\n";

private static final byte[] textBlock12Bytes = getBytes(orig_textBlock12);

  private static final String orig_textBlock13 = "\n"
	+ "\n"
	+ "\n";

private static final String textBlock13 = "\n"
	+ "\n"
	+ "\n";

private static final byte[] textBlock13Bytes = getBytes(orig_textBlock13);

  private static final String orig_textBlock14 = "\n"
	+ "<html ";

/**
 * Opens the html tag without closing it, so that block 15's dir attribute can be inserted for bidi
 * locales before block 16 closes the tag.
 */
private static final String textBlock14 = "\n"
	+ "<html ";

private static final byte[] textBlock14Bytes = getBytes(orig_textBlock14);

  private static final String orig_textBlock15 = " dir=\"RTL\" ";

/**
 * Written only when the context locale is in a bidi region, which switches the document to
 * right-to-left layout.
 */
private static final String textBlock15 = " dir=\"RTL\" ";

private static final byte[] textBlock15Bytes = getBytes(orig_textBlock15);

  private static final String orig_textBlock16 = ">\n";

private static final String textBlock16 = ">\n";

private static final byte[] textBlock16Bytes = getBytes(orig_textBlock16);

  private static final String orig_textBlock17 = "\n";

private static final String textBlock17 = "\n";

private static final byte[] textBlock17Bytes = getBytes(orig_textBlock17);

  private static final String orig_textBlock18 = "\n";

private static final String textBlock18 = "\n";

private static final byte[] textBlock18Bytes = getBytes(orig_textBlock18);

  private static final String orig_textBlock19 = "\n"
	+ "\n";

private static final String textBlock19 = "\n"
	+ "\n";

private static final byte[] textBlock19Bytes = getBytes(orig_textBlock19);

  private static final String orig_textBlock20 = "\n";

private static final String textBlock20 = "\n";

private static final byte[] textBlock20Bytes = getBytes(orig_textBlock20);

  private static final String orig_textBlock21 = "\n";

private static final String textBlock21 = "\n";

private static final byte[] textBlock21Bytes = getBytes(orig_textBlock21);

  private static final String orig_textBlock22 = "<!-- \n"
	+ "-- Example Confidential\n"
	+ "-- OCO Source Materials\n"
	+ "-- 5724-I68.\n"
	+ "-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n"
	+ "-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
	+ "-- restricted by GSA ADP Schedule Contract with Example Corp.\n"
	+ "-->\n";

private static final String textBlock22 = "<!-- \n"
	+ "-- Example Confidential\n"
	+ "-- OCO Source Materials\n"
	+ "-- 5724-I68.\n"
	+ "-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n"
	+ "-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
	+ "-- restricted by GSA ADP Schedule Contract with Example Corp.\n"
	+ "-->\n";

private static final byte[] textBlock22Bytes = getBytes(orig_textBlock22);

  private static final String orig_textBlock23 = "\n";

private static final String textBlock23 = "\n";

private static final byte[] textBlock23Bytes = getBytes(orig_textBlock23);

  private static final String orig_textBlock24 = "\n";

private static final String textBlock24 = "\n";

private static final byte[] textBlock24Bytes = getBytes(orig_textBlock24);

  private static final String orig_textBlock25 = "\n";

private static final String textBlock25 = "\n";

private static final byte[] textBlock25Bytes = getBytes(orig_textBlock25);

  private static final String orig_textBlock26 = "\n";

private static final String textBlock26 = "\n";

private static final byte[] textBlock26Bytes = getBytes(orig_textBlock26);

  private static final String orig_textBlock27 = "\n";

private static final String textBlock27 = "\n";

private static final byte[] textBlock27Bytes = getBytes(orig_textBlock27);

  private static final String orig_textBlock28 = "\n";

private static final String textBlock28 = "\n";

private static final byte[] textBlock28Bytes = getBytes(orig_textBlock28);

  private static final String orig_textBlock29 = "\n";

private static final String textBlock29 = "\n";

private static final byte[] textBlock29Bytes = getBytes(orig_textBlock29);

  private static final String orig_textBlock30 = "\n";

private static final String textBlock30 = "\n";

private static final byte[] textBlock30Bytes = getBytes(orig_textBlock30);

  private static final String orig_textBlock31 = "\n";

private static final String textBlock31 = "\n";

private static final byte[] textBlock31Bytes = getBytes(orig_textBlock31);

  private static final String orig_textBlock32 = "\n";

private static final String textBlock32 = "\n";

private static final byte[] textBlock32Bytes = getBytes(orig_textBlock32);

  private static final String orig_textBlock33 = "\n";

private static final String textBlock33 = "\n";

private static final byte[] textBlock33Bytes = getBytes(orig_textBlock33);

  private static final String orig_textBlock34 = "\n";

private static final String textBlock34 = "\n";

private static final byte[] textBlock34Bytes = getBytes(orig_textBlock34);

  private static final String orig_textBlock35 = "\n";

private static final String textBlock35 = "\n";

private static final byte[] textBlock35Bytes = getBytes(orig_textBlock35);

  private static final String orig_textBlock36 = "\n";

private static final String textBlock36 = "\n";

private static final byte[] textBlock36Bytes = getBytes(orig_textBlock36);

  private static final String orig_textBlock37 = "\n"
	+ "\n"
	+ "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"
	+ "\n";

private static final String textBlock37 = "\n"
	+ "\n"
	+ "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"
	+ "\n";

private static final byte[] textBlock37Bytes = getBytes(orig_textBlock37);

  private static final String orig_textBlock38 = "\n";

private static final String textBlock38 = "\n";

private static final byte[] textBlock38Bytes = getBytes(orig_textBlock38);

  private static final String orig_textBlock39 = "\n";

private static final String textBlock39 = "\n";

private static final byte[] textBlock39Bytes = getBytes(orig_textBlock39);

  private static final String orig_textBlock40 = "\n" 
	+ "\n"
	+ "<script>var initialTime = (new Date()).valueOf();</script>\n"
	+ "\n"
	+ "\n"
	+ "<script language=\"JavaScript\">\n"
	+ "var pagectx = new Object();\n"
	+ "var oPopup = window.createPopup();\n"
	+ "\n"
	+ "function show(obj)\n"
	+ "{   \n"
	+ "    \n"
	+ "    var display='<table><tr><td nowrap ";

/**
 * Starts the popup script and ends inside the td tag, so the optional GB18030 font style printed
 * from charSetStr lands among the cell's attributes before block 41 continues them.
 */
private static final String textBlock40 = "\n" 
	+ "\n"
	+ "<script>var initialTime = (new Date()).valueOf();</script>\n"
	+ "\n"
	+ "\n"
	+ "<script language=\"JavaScript\">\n"
	+ "var pagectx = new Object();\n"
	+ "var oPopup = window.createPopup();\n"
	+ "\n"
	+ "function show(obj)\n"
	+ "{   \n"
	+ "    \n"
	+ "    var display='<table><tr><td nowrap ";

private static final byte[] textBlock40Bytes = getBytes(orig_textBlock40);

  private static final String orig_textBlock41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"
	+ "\n"
	+ "    var selectedIndex = obj.selectedIndex;\n"
	+ "\n"
	+ "    // If nothing is selected the index will be -1\n"
	+ "    // which we don't want to attempt to retrieve the text for...\n"
	+ "    if (selectedIndex >= 0)\n"
	+ "    {\n"
	+ "        display+=obj.options[obj.selectedIndex].text;\n" 
	+ "    }\n"
	+ "\n"
	+ "    display+='</td></tr></table>';\n"
	+ "    oPopup.document.body.innerHTML =display; \n"
	+ "    var popupBody = oPopup.document.body; \n"
	+ "    // The following popup object is used only to detect what height the\n"
	+ "    // displayed popup object should be using the scrollHeight property.\n"
	+ "    // This is important because the size of the popup object varies\n"
	+ "    // depending on the length of the definition text. This first\n"
	+ "    // popup object is not seen by the user.\n"
	+ "    oPopup.show(0, 0, 0, 25); \n"
	+ "    var realWidth= popupBody.scrollWidth;\n"
	+ "    // Hides the dimension detector popup object.\n"
	+ "    oPopup.hide(); \n"
	+ "    \n"
	+ "    var lefter2 = event.offsetY+0;\n"
	+ "    var topper2 = event.offsetX+0; \n"
	+ "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
	+ "}\n"
	+ "</script>\n"
	+ "\n"
	+ "<script>var initialTime = (new Date()).valueOf();</script>\n";

/**
 * Finishes the popup cell and show(obj). That function first shows the selected option's text in
 * an off-screen popup to read its scrollWidth, hides it, then shows it at the event offsets with
 * that width. Nothing is appended when no option is selected, because selectedIndex is -1.
 */
private static final String textBlock41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"
	+ "\n"
	+ "    var selectedIndex = obj.selectedIndex;\n"
	+ "\n"
	+ "    // If nothing is selected the index will be -1\n"
	+ "    // which we don't want to attempt to retrieve the text for...\n"
	+ "    if (selectedIndex >= 0)\n"
	+ "    {\n"
	+ "        display+=obj.options[obj.selectedIndex].text;\n" 
	+ "    }\n"
	+ "\n"
	+ "    display+='</td></tr></table>';\n"
	+ "    oPopup.document.body.innerHTML =display; \n"
	+ "    var popupBody = oPopup.document.body; \n"
	+ "    // The following popup object is used only to detect what height the\n"
	+ "    // displayed popup object should be using the scrollHeight property.\n"
	+ "    // This is important because the size of the popup object varies\n"
	+ "    // depending on the length of the definition text. This first\n"
	+ "    // popup object is not seen by the user.\n"
	+ "    oPopup.show(0, 0, 0, 25); \n"
	+ "    var realWidth= popupBody.scrollWidth;\n"
	+ "    // Hides the dimension detector popup object.\n"
	+ "    oPopup.hide(); \n"
	+ "    \n"
	+ "    var lefter2 = event.offsetY+0;\n"
	+ "    var topper2 = event.offsetX+0; \n"
	+ "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
	+ "}\n"
	+ "</script>\n"
	+ "\n"
	+ "<script>var initialTime = (new Date()).valueOf();</script>\n";

private static final byte[] textBlock41Bytes = getBytes(orig_textBlock41);

  private static final String orig_textBlock42 = "\n"
	+ "\n"
	+ "<html ";

/**
 * Second html opening tag, for the header section; the same bidi dir attribute is inserted by
 * block 43 before block 44 closes it.
 */
private static final String textBlock42 = "\n"
	+ "\n"
	+ "<html ";

private static final byte[] textBlock42Bytes = getBytes(orig_textBlock42);

  private static final String orig_textBlock43 = " dir=\"RTL\" ";

private static final String textBlock43 = " dir=\"RTL\" ";

private static final byte[] textBlock43Bytes = getBytes(orig_textBlock43);

  private static final String orig_textBlock44 = ">\n"
	+ "<head>\n"
	+ "<title>";

/**
 * Opens head and title; the title text between this block and block 45 comes from
 * Tools.displayTitle for this page.
 */
private static final String textBlock44 = ">\n"
	+ "<head>\n"
	+ "<title>";

private static final byte[] textBlock44Bytes = getBytes(orig_textBlock44);

  private static final String orig_textBlock45 = "</title>\n"
	+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
	+ "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
	+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

/**
 * Ends just inside the meta charset value, so Const.CHARSET_VALUE is printed before block 46
 * closes the attribute and the tag.
 */
private static final String textBlock45 = "</title>\n"
	+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
	+ "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
	+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

private static final byte[] textBlock45Bytes = getBytes(orig_textBlock45);

  private static final String orig_textBlock46 = "\">\n" 
	+ "\n";

private static final String textBlock46 = "\">\n" 
	+ "\n";

private static final byte[] textBlock46Bytes = getBytes(orig_textBlock46);

  private static final String orig_textBlock47 = "\n"
	+ "<script src=\"/js/tools.js\"></script>\n"
	+ "\n";

private static final String textBlock47 = "\n"
	+ "<script src=\"/js/tools.js\"></script>\n"
	+ "\n";

private static final byte[] textBlock47Bytes = getBytes(orig_textBlock47);

  private static final String orig_textBlock48 = "\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
	+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
	+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
	+ "\n"
	+ "<script>\n"
	+ "function nyi() { alert('not yet implemented');}\n"
	+ "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
	+ "//Menu.prototype.mouseHoverDisabled = true;\n"
	+ "Menu.prototype.showTimeout = 250;\n"
	+ "Menu.prototype.closeTimeout = 250;\n"
	+ "</script>\n"
	+ "\n"
	+ "\n";

/**
 * Loads the menu scripts and skins and sets the Menu prototype's stylesheet and 250 ms show and
 * close timeouts before any menu is built.
 */
private static final String textBlock48 = "\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
	+ "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
	+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
	+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
	+ "\n"
	+ "<script>\n"
	+ "function nyi() { alert('not yet implemented');}\n"
	+ "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
	+ "//Menu.prototype.mouseHoverDisabled = true;\n"
	+ "Menu.prototype.showTimeout = 250;\n"
	+ "Menu.prototype.closeTimeout = 250;\n"
	+ "</script>\n"
	+ "\n"
	+ "\n";

private static final byte[] textBlock48Bytes = getBytes(orig_textBlock48);

  private static final String orig_textBlock49 = "\n"
	+ "\n";

private static final String textBlock49 = "\n"
	+ "\n";

private static final byte[] textBlock49Bytes = getBytes(orig_textBlock49);

  private static final String orig_textBlock50 = "\n"
	+ "\n";

private static final String textBlock50 = "\n"
	+ "\n";

private static final byte[] textBlock50Bytes = getBytes(orig_textBlock50);

  private static final String orig_textBlock51 = "\n"
	+ "\n";

private static final String textBlock51 = "\n"
	+ "\n";

private static final byte[] textBlock51Bytes = getBytes(orig_textBlock51);

  private static final String orig_textBlock52 = "\n"
	+ "<script language=\"JavaScript\">\n"
	+ "\n"
	+ "\n"
	+ "    setLastPostTime();\n"
	+ "    function resetTrigoSessionIE4()\n"
	+ "    {\n"
	+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
	+ "        if (timeSinceLastPost >= ";

/**
 * Starts the session keep-alive script. The number printed right after this block is the warning
 * threshold in milliseconds, compared with the time elapsed since the last post.
 */
private static final String textBlock52 = "\n"
	+ "<script language=\"JavaScript\">\n"
	+ "\n"
	+ "\n"
	+ "    setLastPostTime();\n"
	+ "    function resetTrigoSessionIE4()\n"
	+ "    {\n"
	+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
	+ "        if (timeSinceLastPost >= ";

private static final byte[] textBlock52Bytes = getBytes(orig_textBlock52);

  private static final String orig_textBlock53 = ")\n"
	+ "        {\n"
	+ "            if (window.confirm(\"";

/**
 * The localized timeout warning is printed between this block and block 54, inside the
 * double-quoted confirm() argument.
 */
private static final String textBlock53 = ")\n"
	+ "        {\n"
	+ "            if (window.confirm(\"";

private static final byte[] textBlock53Bytes = getBytes(orig_textBlock53);

  private static final String orig_textBlock54 = "\"))\n"
	+ "            {\n"
	+ "                var f = document.reset_session_form;\n"
	+ "                f.submit();\n"
	+ "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

/**
 * When the user confirms, the hidden reset form is submitted and the next check is scheduled one
 * full threshold later, printed right after this block.
 */
private static final String textBlock54 = "\"))\n"
	+ "            {\n"
	+ "                var f = document.reset_session_form;\n"
	+ "                f.submit();\n"
	+ "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] textBlock54Bytes = getBytes(orig_textBlock54);

  private static final String orig_textBlock55 = ");\n"
	+ "            }\n"
	+ "        }\n"
	+ "        else\n"
	+ "        {\n"
	+ "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

/**
 * When the threshold has not yet been reached, the check is rescheduled for the remaining time.
 * Block 56 begins with "-timeSinceLastPost", so the printed threshold followed by it forms
 * threshold minus elapsed.
 */
private static final String textBlock55 = ");\n"
	+ "            }\n"
	+ "        }\n"
	+ "        else\n"
	+ "        {\n"
	+ "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] textBlock55Bytes = getBytes(orig_textBlock55);

  private static final String orig_textBlock56 = "-timeSinceLastPost);\n"
	+ "        }\n"
	+ "    }\n"
	+ "\n"
	+ "    function resetTrigoSessionPopup(a) {\n"
	+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
	+ "        if (timeSinceLastPost >= ";

/**
 * Starts the popup variant used outside IE4, which repeats the threshold test with its own printed
 * value.
 */
private static final String textBlock56 = "-timeSinceLastPost);\n"
	+ "        }\n"
	+ "    }\n"
	+ "\n"
	+ "    function resetTrigoSessionPopup(a) {\n"
	+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
	+ "        if (timeSinceLastPost >= ";

private static final byte[] textBlock56Bytes = getBytes(orig_textBlock56);

  private static final String orig_textBlock57 = ")\n"
	+ "        {\n"
	+ "            h = 100;\n"
	+ "            w = 100;\n"
	+ "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
	+ "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
	+ "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"
	+ "\n"
	+ "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
	+ "            reset_session_window.document.writeln('<html><body>');\n"
	+ "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
	+ "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
	+ "            reset_session_window.document.writeln('    if (window.confirm(\"";

/**
 * The popup variant opens a 100 by 100 window centred on the screen and writes a form and a
 * confirm script into it; the warning text is printed inside that script's confirm string.
 */
private static final String textBlock57 = ")\n"
	+ "        {\n"
	+ "            h = 100;\n"
	+ "            w = 100;\n"
	+ "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
	+ "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
	+ "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"
	+ "\n"
	+ "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
	+ "            reset_session_window.document.writeln('<html><body>');\n"
	+ "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
	+ "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
	+ "            reset_session_window.document.writeln('    if (window.confirm(\"";

private static final byte[] textBlock57Bytes = getBytes(orig_textBlock57);

  private static final String orig_textBlock58 = "\"))');\n"
	+ "            reset_session_window.document.writeln('    {');\n"
	+ "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
	+ "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

/**
 * After confirmation inside the popup, the form posts and the opener window schedules the next
 * popup check one threshold later.
 */
private static final String textBlock58 = "\"))');\n"
	+ "            reset_session_window.document.writeln('    {');\n"
	+ "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
	+ "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] textBlock58Bytes = getBytes(orig_textBlock58);

  private static final String orig_textBlock59 = ");');\n"
	+ "            reset_session_window.document.writeln('    }');\n"
	+ "            reset_session_window.document.writeln('<\\/script>');\n"
	+ "            reset_session_window.document.writeln('</body></html>');\n"
	+ "            reset_session_window.close();\n"
	+ "        }\n"
	+ "        else\n"
	+ "        {\n"
	+ "            window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final String textBlock59 = ");');\n"
	+ "            reset_session_window.document.writeln('    }');\n"
	+ "            reset_session_window.document.writeln('<\\/script>');\n"
	+ "            reset_session_window.document.writeln('</body></html>');\n"
	+ "            reset_session_window.close();\n"
	+ "        }\n"
	+ "        else\n"
	+ "        {\n"
	+ "            window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] textBlock59Bytes = getBytes(orig_textBlock59);

  private static final String orig_textBlock60 = "-timeSinceLastPost);\n"
	+ "        }\n"
	+ "    }\n"
	+ "\n"
	+ "    if (IE4)\n"
	+ "    {\n"
	+ "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
	+ "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
	+ "        document.writeln(\" action='/blank.jsp'></form>\");\n"
	+ "        window.setTimeout(\"resetTrigoSessionIE4()\", ";

/**
 * Chooses the mechanism: under IE4 a hidden iframe and a GET form targeting it are written and the
 * first IE4 check is scheduled; block 61 then schedules the popup check for other browsers.
 */
private static final String textBlock60 = "-timeSinceLastPost);\n"
	+ "        }\n"
	+ "    }\n"
	+ "\n"
	+ "    if (IE4)\n"
	+ "    {\n"
	+ "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
	+ "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
	+ "        document.writeln(\" action='/blank.jsp'></form>\");\n"
	+ "        window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] textBlock60Bytes = getBytes(orig_textBlock60);

  private static final String orig_textBlock61 = ");\n"
	+ "    }\n"
	+ "    else\n"
	+ "    {\n"
	+ "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final String textBlock61 = ");\n"
	+ "    }\n"
	+ "    else\n"
	+ "    {\n"
	+ "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] textBlock61Bytes = getBytes(orig_textBlock61);

  private static final String orig_textBlock62 = ");\n"
	+ "    }\n"
	+ "</script>\n"
	+ "\n"
	+ "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"
	+ "\n";

/**
 * Closes the keep-alive script and loads coolbuttons.js; the toolbar position printed next comes
 * from UtilBean.getToolbarPos.
 */
private static final String textBlock62 = ");\n"
	+ "    }\n"
	+ "</script>\n"
	+ "\n"
	+ "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"
	+ "\n";

private static final byte[] textBlock62Bytes = getBytes(orig_textBlock62);

  private static final String orig_textBlock63 = "\n"
	+ "\n"
	+ "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"
	+ "\n"
	+ "<style type=\"text/css\">\n"
	+ ".coolButton\t{width: 20; height: 20; margin: 1px;}\n"
	+ "</style>\n"
	+ "\n"
	+ "</head>\n"
	+ "\n"
	+ "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

/**
 * Closes head and opens the body, whose onload calls doInitialStuff(), which is expected from the
 * scripts included above.
 */
private static final String textBlock63 = "\n"
	+ "\n"
	+ "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"
	+ "\n"
	+ "<style type=\"text/css\">\n"
	+ ".coolButton\t{width: 20; height: 20; margin: 1px;}\n"
	+ "</style>\n"
	+ "\n"
	+ "</head>\n"
	+ "\n"
	+ "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

private static final byte[] textBlock63Bytes = getBytes(orig_textBlock63);

  private static final String orig_textBlock64 = "\n"
	+ "\n"
	+ "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"
	+ "\n"
	+ "<script language='JavaScript'>\n"
	+ "\n"
	+ "var page_bookmark_mylinks_extra = '';\n"
	+ "var page_bookmark_mylinks_title = '';\n"
	+ "var page_bookmark_mylinks_submenu_id = '';\n"
	+ "var page_bookmark_mylinks_groupid = '';\n";

/**
 * Opens the content div and declares the bookmark variables as empty strings, so they exist even
 * when the page is neither addable nor bookmarkable.
 */
private static final String textBlock64 = "\n"
	+ "\n"
	+ "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"
	+ "\n"
	+ "<script language='JavaScript'>\n"
	+ "\n"
	+ "var page_bookmark_mylinks_extra = '';\n"
	+ "var page_bookmark_mylinks_title = '';\n"
	+ "var page_bookmark_mylinks_submenu_id = '';\n"
	+ "var page_bookmark_mylinks_groupid = '';\n";

private static final byte[] textBlock64Bytes = getBytes(orig_textBlock64);

  private static final String orig_textBlock65 = "\n"
	+ "   page_bookmark_mylinks_submenu_id = '";

/**
 * Ends inside a single-quoted JS string; the page id printed next becomes
 * page_bookmark_mylinks_submenu_id.
 */
private static final String textBlock65 = "\n"
	+ "   page_bookmark_mylinks_submenu_id = '";

private static final byte[] textBlock65Bytes = getBytes(orig_textBlock65);

  private static final String orig_textBlock66 = "';\n"
	+ "   var trigoframe = top.frames[0];\n"
	+ "    if (trigoframe != null)\n"
	+ "    {\n"
	+ "        var contentframe = trigoframe.frames[0];\n"
	+ "        if (contentframe != null)\n"
	+ "        {\n"
	+ "           var leftfrm = contentframe.frames[0];\n"
	+ "           if (leftfrm != null\n"
	+ "               && leftfrm.LastVisitedModule != null\n"
	+ "               && leftfrm.LastVisitedModule.instance != null)\n"
	+ "           {\n"
	+ "               leftfrm.LastVisitedModule.instance.addLink('";

/**
 * Walks top.frames[0].frames[0].frames[0] with a null check at each level and calls addLink only
 * when that frame exposes LastVisitedModule.instance, so the link is skipped silently in other
 * frame layouts.
 */
private static final String textBlock66 = "';\n"
	+ "   var trigoframe = top.frames[0];\n"
	+ "    if (trigoframe != null)\n"
	+ "    {\n"
	+ "        var contentframe = trigoframe.frames[0];\n"
	+ "        if (contentframe != null)\n"
	+ "        {\n"
	+ "           var leftfrm = contentframe.frames[0];\n"
	+ "           if (leftfrm != null\n"
	+ "               && leftfrm.LastVisitedModule != null\n"
	+ "               && leftfrm.LastVisitedModule.instance != null)\n"
	+ "           {\n"
	+ "               leftfrm.LastVisitedModule.instance.addLink('";

private static final byte[] textBlock66Bytes = getBytes(orig_textBlock66);

  private static final String orig_textBlock67 = "', '";

/**
 * Separator between addLink's first argument, the numeric page object id, and its second, the
 * escaped link markup.
 */
private static final String textBlock67 = "', '";

private static final byte[] textBlock67Bytes = getBytes(orig_textBlock67);

  private static final String orig_textBlock68 = "');\n"
	+ "           }\n"
	+ "        }\n"
	+ "    }\n";

private static final String textBlock68 = "');\n"
	+ "           }\n"
	+ "        }\n"
	+ "    }\n";

private static final byte[] textBlock68Bytes = getBytes(orig_textBlock68);

  private static final String orig_textBlock69 = "\n"
	+ "\n"
	+ "if (window.parent)\n"
	+ "{\n"
	+ "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
	+ "    {\n"
	+ "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

/**
 * Breadcrumb markup printed after this block is placed inside a double-quoted JS string and
 * assigned to the parent document's path_of_active_page element, if that element exists.
 */
private static final String textBlock69 = "\n"
	+ "\n"
	+ "if (window.parent)\n"
	+ "{\n"
	+ "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
	+ "    {\n"
	+ "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

private static final byte[] textBlock69Bytes = getBytes(orig_textBlock69);

  private static final String orig_textBlock70 = "\";\n"
	+ "    }\n"
	+ "}\n"
	+ "\n"
	+ "</script>\n"
	+ "\n";

private static final String textBlock70 = "\";\n"
	+ "    }\n"
	+ "}\n"
	+ "\n"
	+ "</script>\n"
	+ "\n";

private static final byte[] textBlock70Bytes = getBytes(orig_textBlock70);

  private static final String orig_textBlock71 = "\n"
	+ "\n"
	+ "<script>\n"
	+ "function smartrenderer()\n"
	+ "{\n"
	+ "  this.SYNC_FAIL_JS = \"";

/**
 * Defines smartrenderer() with localized messages; both are escaped for JS because they sit inside
 * double-quoted strings.
 */
private static final String textBlock71 = "\n"
	+ "\n"
	+ "<script>\n"
	+ "function smartrenderer()\n"
	+ "{\n"
	+ "  this.SYNC_FAIL_JS = \"";

private static final byte[] textBlock71Bytes = getBytes(orig_textBlock71);

  private static final String orig_textBlock72 = "\";\n"
	+ "  this.ITEM_MODIFIED_JS = \"";

private static final String textBlock72 = "\";\n"
	+ "  this.ITEM_MODIFIED_JS = \"";

private static final byte[] textBlock72Bytes = getBytes(orig_textBlock72);

  private static final String orig_textBlock73 = "\";\n"
	+ "  return this;\n"
	+ "}\n"
	+ "\n"
	+ "var  SMARTRENDERER = smartrenderer();\n"
	+ "\n"
	+ "//to indicate if current user is in bidi region. \n"
	+ "var isBidiUser = ";

/**
 * isBidiUser receives a bare true or false literal printed from the locale check.
 */
private static final String textBlock73 = "\";\n"
	+ "  return this;\n"
	+ "}\n"
	+ "\n"
	+ "var  SMARTRENDERER = smartrenderer();\n"
	+ "\n"
	+ "//to indicate if current user is in bidi region. \n"
	+ "var isBidiUser = ";

private static final byte[] textBlock73Bytes = getBytes(orig_textBlock73);

  private static final String orig_textBlock74 = ";\n"
	+ "\n"
	+ "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"
	+ "//input more chars and then convert them to the final string.\n"
	+ "var ignoreLengthCheck = ";

/**
 * ignoreLengthCheck receives true only when the default locale constant equals ja_JP.
 */
private static final String textBlock74 = ";\n"
	+ "\n"
	+ "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"
	+ "//input more chars and then convert them to the final string.\n"
	+ "var ignoreLengthCheck = ";

private static final byte[] textBlock74Bytes = getBytes(orig_textBlock74);

  private static final String orig_textBlock75 = ";\n"
	+ "\n"
	+ "</script>\n";

private static final String textBlock75 = ";\n"
	+ "\n"
	+ "</script>\n";

private static final byte[] textBlock75Bytes = getBytes(orig_textBlock75);

  private static final String orig_textBlock76 = "\n";

private static final String textBlock76 = "\n";

private static final byte[] textBlock76Bytes = getBytes(orig_textBlock76);

  private static final String orig_textBlock77 = "\n";

private static final String textBlock77 = "\n";

private static final byte[] textBlock77Bytes = getBytes(orig_textBlock77);

  private static final String orig_textBlock78 = "\n";

private static final String textBlock78 = "\n";

private static final byte[] textBlock78Bytes = getBytes(orig_textBlock78);

  private static final String orig_textBlock79 = "\n";

private static final String textBlock79 = "\n";

private static final byte[] textBlock79Bytes = getBytes(orig_textBlock79);

  private static final String orig_textBlock80 = "\n";

private static final String textBlock80 = "\n";

private static final byte[] textBlock80Bytes = getBytes(orig_textBlock80);

  private static final String orig_textBlock81 = "\n";

private static final String textBlock81 = "\n";

private static final byte[] textBlock81Bytes = getBytes(orig_textBlock81);

  private static final String orig_textBlock82 = "\n";

private static final String textBlock82 = "\n";

private static final byte[] textBlock82Bytes = getBytes(orig_textBlock82);

  private static final String orig_textBlock83 = "\n";

private static final String textBlock83 = "\n";

private static final byte[] textBlock83Bytes = getBytes(orig_textBlock83);

  private static final String orig_textBlock84 = "\n";

private static final String textBlock84 = "\n";

private static final byte[] textBlock84Bytes = getBytes(orig_textBlock84);

  private static final String orig_textBlock85 = "\n";

private static final String textBlock85 = "\n";

private static final byte[] textBlock85Bytes = getBytes(orig_textBlock85);

  private static final String orig_textBlock86 = "\n";

private static final String textBlock86 = "\n";

private static final byte[] textBlock86Bytes = getBytes(orig_textBlock86);

  private static final String orig_textBlock87 = "\n";

private static final String textBlock87 = "\n";

private static final byte[] textBlock87Bytes = getBytes(orig_textBlock87);

  private static final String orig_textBlock88 = "\n";

private static final String textBlock88 = "\n";

private static final byte[] textBlock88Bytes = getBytes(orig_textBlock88);

  private static final String orig_textBlock89 = "\n";

private static final String textBlock89 = "\n";

private static final byte[] textBlock89Bytes = getBytes(orig_textBlock89);

  private static final String orig_textBlock90 = "\n";

private static final String textBlock90 = "\n";

private static final byte[] textBlock90Bytes = getBytes(orig_textBlock90);

  private static final String orig_textBlock91 = "\n";

private static final String textBlock91 = "\n";

private static final byte[] textBlock91Bytes = getBytes(orig_textBlock91);

  private static final String orig_textBlock92 = "\n";

private static final String textBlock92 = "\n";

private static final byte[] textBlock92Bytes = getBytes(orig_textBlock92);

  private static final String orig_textBlock93 = "\n";

private static final String textBlock93 = "\n";

private static final byte[] textBlock93Bytes = getBytes(orig_textBlock93);

  private static final String orig_textBlock94 = "\n";

private static final String textBlock94 = "\n";

private static final byte[] textBlock94Bytes = getBytes(orig_textBlock94);

  private static final String orig_textBlock95 = "\n";

private static final String textBlock95 = "\n";

private static final byte[] textBlock95Bytes = getBytes(orig_textBlock95);

  private static final String orig_textBlock96 = "\n";

private static final String textBlock96 = "\n";

private static final byte[] textBlock96Bytes = getBytes(orig_textBlock96);

  private static final String orig_textBlock97 = "\n";

private static final String textBlock97 = "\n";

private static final byte[] textBlock97Bytes = getBytes(orig_textBlock97);

  private static final String orig_textBlock98 = "\n";

private static final String textBlock98 = "\n";

private static final byte[] textBlock98Bytes = getBytes(orig_textBlock98);

  private static final String orig_textBlock99 = "\n";

private static final String textBlock99 = "\n";

private static final byte[] textBlock99Bytes = getBytes(orig_textBlock99);

  private static final String orig_textBlock100 = "\n";

private static final String textBlock100 = "\n";

private static final byte[] textBlock100Bytes = getBytes(orig_textBlock100);

  private static final String orig_textBlock101 = "\n";

private static final String textBlock101 = "\n";

private static final byte[] textBlock101Bytes = getBytes(orig_textBlock101);

  private static final String orig_textBlock102 = "\n";

private static final String textBlock102 = "\n";

private static final byte[] textBlock102Bytes = getBytes(orig_textBlock102);

  private static final String orig_textBlock103 = "\n";

private static final String textBlock103 = "\n";

private static final byte[] textBlock103Bytes = getBytes(orig_textBlock103);

  private static final String orig_textBlock104 = "\n";

private static final String textBlock104 = "\n";

private static final byte[] textBlock104Bytes = getBytes(orig_textBlock104);

  private static final String orig_textBlock105 = "\n";

private static final String textBlock105 = "\n";

private static final byte[] textBlock105Bytes = getBytes(orig_textBlock105);

  private static final String orig_textBlock106 = "\n";

private static final String textBlock106 = "\n";

private static final byte[] textBlock106Bytes = getBytes(orig_textBlock106);

  private static final String orig_textBlock107 = "\n"
	+ "\n"
	+ "\n"
	+ "<!-- start footer -->\n"
	+ "\n";

/**
 * Marks the start of the footer markup written after the report body.
 */
private static final String textBlock107 = "\n"
	+ "\n"
	+ "\n"
	+ "<!-- start footer -->\n"
	+ "\n";

private static final byte[] textBlock107Bytes = getBytes(orig_textBlock107);

  private static final String orig_textBlock108 = "\n"
	+ "\n"
	+ "<script>\n"
	+ "if (null != initialTime)\n"
	+ "{\n"
	+ "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"
	+ "}\n";

/**
 * Client-side timing: measures milliseconds since initialTime, which the header scripts set at
 * page start, and the server time is appended to the same variable before block 109 closes the
 * script.
 */
private static final String textBlock108 = "\n"
	+ "\n"
	+ "<script>\n"
	+ "if (null != initialTime)\n"
	+ "{\n"
	+ "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"
	+ "}\n";

private static final byte[] textBlock108Bytes = getBytes(orig_textBlock108);

  private static final String orig_textBlock109 = "\n"
	+ "// alert(sPerformance);\n"
	+ "</script>\n"
	+ "\n";

private static final String textBlock109 = "\n"
	+ "// alert(sPerformance);\n"
	+ "</script>\n"
	+ "\n";

private static final byte[] textBlock109Bytes = getBytes(orig_textBlock109);

  private static final String orig_textBlock110 = "\n"
	+ "\n"
	+ "</body>\n"
	+ "</html>\n";

private static final String textBlock110 = "\n"
	+ "\n"
	+ "</body>\n"
	+ "</html>\n";

private static final byte[] textBlock110Bytes = getBytes(orig_textBlock110);

  private static final String orig_textBlock111 = "\n";

private static final String textBlock111 = "\n";

private static final byte[] textBlock111Bytes = getBytes(orig_textBlock111);

  private static final String orig_textBlock112 = "\n";

private static final String textBlock112 = "\n";

private static final byte[] textBlock112Bytes = getBytes(orig_textBlock112);

  private static final String orig_textBlock113 = "\n";

private static final String textBlock113 = "\n";

private static final byte[] textBlock113Bytes = getBytes(orig_textBlock113);

  private static final String orig_textBlock114 = "\n";

private static final String textBlock114 = "\n";

private static final byte[] textBlock114Bytes = getBytes(orig_textBlock114);

  private static final String orig_textBlock115 = "\n";

private static final String textBlock115 = "\n";

private static final byte[] textBlock115Bytes = getBytes(orig_textBlock115);

  private static final String orig_textBlock116 = "\n";

private static final String textBlock116 = "\n";

private static final byte[] textBlock116Bytes = getBytes(orig_textBlock116);

  private static final String orig_textBlock117 = "\n";

private static final String textBlock117 = "\n";

private static final byte[] textBlock117Bytes = getBytes(orig_textBlock117);

  private static final String orig_textBlock118 = "\n";

private static final String textBlock118 = "\n";

private static final byte[] textBlock118Bytes = getBytes(orig_textBlock118);

  private static final String orig_textBlock119 = "\n";

private static final String textBlock119 = "\n";

private static final byte[] textBlock119Bytes = getBytes(orig_textBlock119);

  private static final String orig_textBlock120 = "\n";

private static final String textBlock120 = "\n";

private static final byte[] textBlock120Bytes = getBytes(orig_textBlock120);

  private static final String orig_textBlock121 = "\n";

private static final String textBlock121 = "\n";

private static final byte[] textBlock121Bytes = getBytes(orig_textBlock121);

  private static final String orig_textBlock122 = "\n"
	+ "\n";

private static final String textBlock122 = "\n"
	+ "\n";

private static final byte[] textBlock122Bytes = getBytes(orig_textBlock122);

  private static final String orig_textBlock123 = "\n";

private static final String textBlock123 = "\n";

private static final byte[] textBlock123Bytes = getBytes(orig_textBlock123);

  private static final String orig_textBlock124 = "\n";

private static final String textBlock124 = "\n";

private static final byte[] textBlock124Bytes = getBytes(orig_textBlock124);

  private static final String orig_textBlock125 = "\n";

private static final String textBlock125 = "\n";

private static final byte[] textBlock125Bytes = getBytes(orig_textBlock125);

  private static final String orig_textBlock126 = "\n";

private static final String textBlock126 = "\n";

private static final byte[] textBlock126Bytes = getBytes(orig_textBlock126);

  /**
   * Handles one request. The steps run in this order: HTML headers, the session context, the login
   * check, access and logging, the header, the body, the footer, then database commit and cleanup,
   * and finally an optional forward. Header setup and the login forward happen before the first
   * flush, because both need an uncommitted response.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
    throws IOException, ServletException {
    PageContext pageContext;
    HttpSession session = null;
    JspWriter out;
    JspWriter _originalOut;
    // The page context is created with session support, an 8192-character buffer and autoflush.
    // The buffer is what lets out.clear() drop earlier output before the two forwards below; a
    // forward only works while nothing has been flushed to the client.
    pageContext=JspFactory.getDefaultFactory().getPageContext(this, request, response, null,
      true, 8192, true);
    out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers until out is back to this writer
    // before the error is reported.
    _originalOut = out;
    // getSession(true) creates a session when none exists, so session is non-null for the context
    // lookup below.
    session = request.getSession(true);
    try {

    // Blocks 0 to 11 are written before the headers are set; they are small enough to stay in the
    // 8192-character buffer, so the response is still uncommitted at the header call.
    writeText(response, out, textBlock0, textBlock0Bytes);
    writeText(response, out, textBlock1, textBlock1Bytes);
    writeText(response, out, textBlock2, textBlock2Bytes);
    writeText(response, out, textBlock3, textBlock3Bytes);
    writeText(response, out, textBlock4, textBlock4Bytes);
    writeText(response, out, textBlock5, textBlock5Bytes);
    writeText(response, out, textBlock6, textBlock6Bytes);
    writeText(response, out, textBlock7, textBlock7Bytes);
    writeText(response, out, textBlock8, textBlock8Bytes);
    writeText(response, out, textBlock9, textBlock9Bytes);
    writeText(response, out, textBlock10, textBlock10Bytes);
    writeText(response, out, textBlock11, textBlock11Bytes);
    // Response headers can only change while the response is uncommitted, which is why this call
    // comes before the main markup is written.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    writeText(response, out, textBlock12, textBlock12Bytes);
    writeText(response, out, textBlock13, textBlock13Bytes);


// The context stored under "ctx" holds the security, locale, GUI, database and performance state
// that the rest of the page reads and changes across requests.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");

if (ctx==null){
// The context is looked up again while holding the session lock, so two concurrent first requests
// in one session cannot each store a new context and lose one of them.
synchronized(session){
ctx = (AustinContext) session.getAttribute("ctx");
if (ctx==null){
ctx = new AustinContext();
session.setAttribute("ctx",ctx);
}
}
}

    writeText(response, out, textBlock14, textBlock14Bytes);
    // Same bidi test as in the header section; both html tags get the RTL attribute together.
    if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
    writeText(response, out, textBlock15, textBlock15Bytes);
    }
    writeText(response, out, textBlock16, textBlock16Bytes);
    


// All later parameter reads go through this wrapper instead of the raw request.
HttpServletRequest request_ = new FuzaoRequest(request);
// Assigned 1 and never changed in this page; the profile popup in the final block is shown only
// when it equals 1.
int iStart = 1;

// checkString is given null as its default, so a missing trigo_login leaves this null; when the
// parameter is present, the context is reinitialised from the request before the validity check
// below.
String trigo_login = StringUtils.checkString(request_.getParameter("trigo_login"), null);
String jspForwardString = null;
if (null != trigo_login){
    ctx.initializeContextFromRequest(request_);
}

// An invalid security context sends the request to the login page before any access checks, page
// logging or body output.
if (!ctx.getSecurityContext().isValid())
{
    // The current URL is stored as the forward target only for the secure invoker page or a
    // request carrying trigo_login; in every other case null is stored.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
    {
        // Example: a GET to /ccd_report/reports.jsp with query trigo_login=1 stores
        // "/ccd_report/reports.jsp?trigo_login=1".
        jspForwardString = request_.getRequestURI() + "?" + request_.getQueryString();
    }
    
    ctx.getGUIContext().setJSPForwardURL(jspForwardString);
    
    writeText(response, out, textBlock17, textBlock17Bytes);
// Clears the buffered markup so the forwarded login page starts with an empty response body.
out.clear();

    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,
        ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    
    // Returns before the try/finally below, so no thread registration, performance logging or
    // database commit happens for a request that is not logged in.
    return;
}

try
{
    // Paired with FuzaoThread.unregisterThread in the finally block, which runs on every path out
    // of this try.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // Resetting first means the dump in the finally block covers only this request's Page, Header
    // and Body sections.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // Access is denied when the user lacks the page's "__view" action and the page is not one of
    // the listed exempt page objects; the exempt ones are checked before and after the access
    // call.
    boolean no_access = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        && !ctx.getSecurityContext().hasAccess(
            ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
                && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

    // A page flagged Austin-only is blocked for any context where isAustin() is false.
    boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

    // indexOf(...) != 0 means the page id does not start with HELP_. Example: "HELP_REPORTS" gives
    // 0 and is exempt, while "ADM_HELP_X" gives 4 and can still be blocked.
    if ((no_access || austinOnly)
    // except the help pages
        && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        // Marking the shared context invalid replaces the body with a warning below; the body code
        // sets it back to true, because the same session context serves later requests.
        ctx.setValid(false);
    }

    ctx.getGUIContext().setCurrentSubMenu(
        subMenu);

    // Captured here for the activity log, which uses it as the company id when the context is
    // Austin.
    int cId = ctx.getCompanyId();

    // Block 18 is skipped on this path; block 17 was written only on the login path and was
    // discarded there by the clear.
    writeText(response, out, textBlock19, textBlock19Bytes);
    writeText(response, out, textBlock20, textBlock20Bytes);
    writeText(response, out, textBlock21, textBlock21Bytes);
    writeText(response, out, textBlock22, textBlock22Bytes);
    writeText(response, out, textBlock23, textBlock23Bytes);
    writeText(response, out, textBlock24, textBlock24Bytes);
    writeText(response, out, textBlock25, textBlock25Bytes);
    writeText(response, out, textBlock26, textBlock26Bytes);
    writeText(response, out, textBlock27, textBlock27Bytes);
    writeText(response, out, textBlock28, textBlock28Bytes);
    writeText(response, out, textBlock29, textBlock29Bytes);
    writeText(response, out, textBlock30, textBlock30Bytes);
    writeText(response, out, textBlock31, textBlock31Bytes);
    writeText(response, out, textBlock32, textBlock32Bytes);
    writeText(response, out, textBlock33, textBlock33Bytes);
    writeText(response, out, textBlock34, textBlock34Bytes);
    writeText(response, out, textBlock35, textBlock35Bytes);
    writeText(response, out, textBlock36, textBlock36Bytes);
    writeText(response, out, textBlock37, textBlock37Bytes);
    writeText(response, out, textBlock38, textBlock38Bytes);
    writeText(response, out, textBlock39, textBlock39Bytes);




// font style for the popup text when GB18030 is enabled
String charSetStr = "";
// The configuration value "off" is used when the key is missing; only the exact value "on" enables
// the font style.
String buf = Configuration.getValue("GB18030_enabled", "off");
if(buf.equals("on"))
{
    // The style is printed into the popup's td tag between blocks 40 and 41.
    charSetStr = "style=\"font-family:\u5b8b\u4f53-18030\"";
}



    writeText(response, out, textBlock40, textBlock40Bytes);
    out.print(charSetStr);
    writeText(response, out, textBlock41, textBlock41Bytes);

// The timer starts here, so the server time reported in the footer excludes the login check,
// context setup and the output written so far.
AustinTimer timer = new AustinTimer();

// the <locale> param contains "_", so it is converted to a Locale
String locale = request_.getParameter("locale");
// A missing, empty or literal "null" locale parameter leaves the context locale unchanged.
if (null != locale && !locale.equals("") && !locale.equals("null"))
{
    // We can have 1 or 2 underscores, but no more
    String language = "";
    String country = "";
    String variant = "";
    
    // StringTokenizer skips empty tokens and anything after the third is ignored. Examples:
    // "en_US" gives language en and country US with an empty variant; "_US" gives language US;
    // "a_b_c_d" gives a, b, c and drops d.
    StringTokenizer tokenizer = new StringTokenizer(locale,"_");
    
    if (tokenizer.hasMoreTokens())
    {
        language = tokenizer.nextToken();
        
        if (tokenizer.hasMoreTokens())
        {
            country = tokenizer.nextToken();
            
            if (tokenizer.hasMoreTokens())
            {
                variant = tokenizer.nextToken();
            }
        }       
    }
    
    // The new locale is stored in the session context, so it also applies to later requests, not
    // only to this page.
    ctx.getLocaleContext().setLocale(new Locale(language,country,variant));   
}

// Only bit 0 of the log flag is tested. Example: a flag of 5 (binary 101) gives 1 and logs the
// visit, while 6 (binary 110) gives 0 and does not.
int log_popups = 1 & ctx.getSecurityContext().getLogFlag();

if (log_popups == 1)
{
    int logged_user = ctx.getSecurityContext().getUserId();
    
    // Austin contexts log under the current company id (cId); others log under the company from
    // the security context.
    int logged_company = (ctx.isAustin()? cId : ctx.getSecurityContext().getCompanyId());

    // Writes one activity row per page view, containing user, company, page object and the current
    // time; it joins the transaction committed in the finally block.
    GenSecLogUseractivityTable.insert(ctx,
        new GenSecLogUseractivity(logged_user, logged_company, subMenu,
            new Date()));
}

// The page is recorded in the local context before the header section, whose timing is measured
// from this point.
ctx.getLocalContext().setPage(subMenu);
        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// display_look, when present, rebuilds the look, and the header's stylesheet and later paragraphs
// are then taken from that look.
if (null != request_.getParameter("display_look")){
    ctx.getGUIContext().buildLook(request_.getParameter("display_look"));
}

    writeText(response, out, textBlock42, textBlock42Bytes);
    if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
    writeText(response, out, textBlock43, textBlock43Bytes);
    }
    writeText(response, out, textBlock44, textBlock44Bytes);
    // Title text is printed between the title tags opened by block 44.
    out.print(Tools.displayTitle(ctx, subMenu));
    writeText(response, out, textBlock45, textBlock45Bytes);
    out.print( Const.CHARSET_VALUE );
    writeText(response, out, textBlock46, textBlock46Bytes);
    out.print(UtilBean.getHeadFont());
    writeText(response, out, textBlock47, textBlock47Bytes);
    writeText(response, out, textBlock48, textBlock48Bytes);
    writeText(response, out, textBlock49, textBlock49Bytes);
    // The stylesheet comes from the current look, after any display_look rebuild above.
    out.print(ctx.getGUIContext().getLook().getStyleSheet());
    writeText(response, out, textBlock50, textBlock50Bytes);
    out.print( UtilBean.getAppFont(ctx) );
    writeText(response, out, textBlock51, textBlock51Bytes);
    
    //prompt user's session time out warning based on
    //max_inactive_interval parameter
    
    int maxInactiveTime = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),30*60);
    // With the 1800-second default: noWarnTime = 300, and the warning threshold printed below is
    // (1800 - 300) * 1000 = 1,500,000 ms, which is 25 minutes.
    int noWarnTime = maxInactiveTime/6;
    
    writeText(response, out, textBlock52, textBlock52Bytes);
    // The same threshold is printed eight times into the keep-alive script, once for each
    // comparison and timeout in the two variants.
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock53, textBlock53Bytes);
    // The minutes in the message use integer division: 300 / 60 = 5. With a configured value of
    // 100 seconds, noWarnTime = 16, the threshold is 84,000 ms and the message says 0 minutes.
    out.print(ctx.getMessage(
    ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
    new Object[] { noWarnTime/60 + "" }));
    writeText(response, out, textBlock54, textBlock54Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock55, textBlock55Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock56, textBlock56Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock57, textBlock57Bytes);
    out.print(ctx.getMessage(
    ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
    new Object[] { noWarnTime/60 + "" }));
    writeText(response, out, textBlock58, textBlock58Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock59, textBlock59Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock60, textBlock60Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock61, textBlock61Bytes);
    out.print((maxInactiveTime-noWarnTime)*1000);
    writeText(response, out, textBlock62, textBlock62Bytes);
    out.print(UtilBean.getToolbarPos(ctx));
    writeText(response, out, textBlock63, textBlock63Bytes);

   // shownmenu is the finished breadcrumb table; pathmenu accumulates its cells from the current
   // page outward.
   StringBuffer shownmenu = new StringBuffer();
         StringBuffer pathmenu = new StringBuffer();
    TopMenu2 parentmenu = ctx.getMenu(subMenu);
    
    // Get the appropriate color scheme for the current menuset to use for the breadcrumb menusection.
    IColorScheme colorscheme = ctx.getGUIContext().getColorScheme( parentmenu.getColorSchemeName() );
    
     shownmenu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
     // The current page's cell comes last and takes the remaining width; it is plain bold text,
     // not a link.
     pathmenu.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    pathmenu.append("<b><font color='#111111'>")
        .append(parentmenu.getMainPageName(ctx))
          .append("</font></b></td>");
     
    // Each pass wraps a new parent cell and separator around what was built so far, so the output
    // runs from the root to the current page. Example: page menu C under B under A gives "A > B >
    // C".
    while(null != parentmenu.getParentMenu())
    {
        parentmenu = parentmenu.getParentMenu();
                // The root menu shows its own name; intermediate menus show the name of their main
                // page.
                String menuitem = (null == parentmenu.getParentMenu())? parentmenu.getName():parentmenu.getMainPageName(ctx);
         // The old buffer is kept and re-appended after the new cells, which prepends this parent
         // to the path.
         StringBuffer tmpmenu = pathmenu;
         pathmenu = new StringBuffer();
          // Each parent links to its main page's URL in rightframe.
          pathmenu.append("<td valign='middle' nowrap style='font-size:7pt'>")
              .append("<a target=rightframe href='").append(ctx.getPageURL(parentmenu.getMainPageId())).append("'>")
                    .append("<b><font color='#111111'>")
                .append(menuitem)
                        .append("</font></b></a></td>");
            
        pathmenu.append("<td valign='middle'>")
                .append(colorscheme.getSeparatorImgTag(ctx))
                .append("</td>");
        pathmenu.append(tmpmenu);
    }
     
        // The breadcrumb is finished here but printed only after block 69, inside the script that
        // fills path_of_active_page.
        shownmenu.append(pathmenu);
     shownmenu.append("</tr></table>");

    writeText(response, out, textBlock64, textBlock64Bytes);
// The bookmark script is emitted when either the add flag or the bookmarkable flag is set for this
// page.
if (ctx.getPageAddFlag(subMenu)
     || ctx.getPageBookmarkableFlag(subMenu)
     )
{
    // link to this page, registered in the left frame's last visited module
  String bookmark_title = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) +"\">" +
                "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
                  ctx.getPageTitle(subMenu)+"</td></a>";
    
 
    writeText(response, out, textBlock65, textBlock65Bytes);
    out.print( ctx.getPageId(subMenu) );
    writeText(response, out, textBlock66, textBlock66Bytes);
    out.print( subMenu );
    writeText(response, out, textBlock67, textBlock67Bytes);
    // Escaped because the markup contains double quotes and is embedded in a single-quoted JS
    // string argument.
    out.print( StringUtils.escapeForJS(bookmark_title) );
    writeText(response, out, textBlock68, textBlock68Bytes);
}
    writeText(response, out, textBlock69, textBlock69Bytes);
    out.print(shownmenu.toString());
    writeText(response, out, textBlock70, textBlock70Bytes);

    // Hidden fields carry the numeric page object id and its string page id.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='"
        + ctx.getPageId(subMenu) + "'>");
        // The header timing ends here and the body timing starts; the body timing ends after the
        // if/else, so it covers both branches.
        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // The invalid case, set by the access checks above, shows a warning paragraph instead of the
    // report list and skips the script and footer blocks of the else branch.
    if (!ctx.isValid())
    {
        out.println(
           ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(
               ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()
            + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());

        // very important for further requests:
        ctx.setValid(true);
    }
    else
    {

    // The else branch writes the shared script variables before the report paragraphs are printed.
    writeText(response, out, textBlock71, textBlock71Bytes);
    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)
        .toString()));
    writeText(response, out, textBlock72, textBlock72Bytes);
    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
    writeText(response, out, textBlock73, textBlock73Bytes);
    // Uses the locale as it is after any locale parameter set above.
    out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
    writeText(response, out, textBlock74, textBlock74Bytes);
    out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
    writeText(response, out, textBlock75, textBlock75Bytes);
    writeText(response, out, textBlock76, textBlock76Bytes);
    writeText(response, out, textBlock77, textBlock77Bytes);
    writeText(response, out, textBlock78, textBlock78Bytes);
    writeText(response, out, textBlock79, textBlock79Bytes);
    writeText(response, out, textBlock80, textBlock80Bytes);
    writeText(response, out, textBlock81, textBlock81Bytes);
     

// BackLink displays the "[ back ]" link if the appropriate variable
// has been passed in the request.
BackLink backlink = new BackLink(request_);

    // Each of the five sections below follows one pattern: a view-permission check, the look's
    // startParagraph with that page's title, its description, then endParagraph. A section the
    // user cannot view writes nothing, and the blank blocks between sections are written either
    // way.
    writeText(response, out, textBlock82, textBlock82Bytes);
/*---------------------------------------------------------------------------------------------------
  This section of code will output a set of Paragraph tables based
  on the permissions associated with this user.
  
  The order of output within the set is displayed below.
  Report Console
  Report Definition
  Report Viewer
  User Defined Logs Console
  Supplier History
---------------------------------------------------------------------------------------------------*/

if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_REPORT_CONSOLE__view))    
{

 

    writeText(response, out, textBlock83, textBlock83Bytes);
// startParagraph is given the page object, its title, the page object again and the wrapped
// request.
out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_REPORT_CONSOLE, ctx
        .getPageTitle(ResourceList.PAGE_OBJ_REPORT_CONSOLE), ResourceList.PAGE_OBJ_REPORT_CONSOLE ,request_ ) );
    

// The page description is the body text of the section, between its start and end paragraph
// markup.
out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_REPORT_CONSOLE) );
    

 

    writeText(response, out, textBlock84, textBlock84Bytes);
out.print( ctx.getGUIContext().getLook().endParagraph() );
    

 

    writeText(response, out, textBlock85, textBlock85Bytes);
}    
    writeText(response, out, textBlock86, textBlock86Bytes);

if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_REPORT_DEF__view))    
{

 

    writeText(response, out, textBlock87, textBlock87Bytes);
// Report definition section, shown only with the report definition view permission.
out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_REPORT_DEF, ctx
        .getPageTitle(ResourceList.PAGE_OBJ_REPORT_DEF), ResourceList.PAGE_OBJ_REPORT_DEF ,request_ ) );
    

out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_REPORT_DEF) );
    

 

    writeText(response, out, textBlock88, textBlock88Bytes);
out.print( ctx.getGUIContext().getLook().endParagraph() );
    

 

    writeText(response, out, textBlock89, textBlock89Bytes);
}    
    writeText(response, out, textBlock90, textBlock90Bytes);

// Report viewer section, shown only with the report view permission.
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_REPORT_VIEW__view))    
{

 

    writeText(response, out, textBlock91, textBlock91Bytes);
out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_REPORT_VIEW, ctx
        .getPageTitle(ResourceList.PAGE_OBJ_REPORT_VIEW), ResourceList.PAGE_OBJ_REPORT_VIEW ,request_ ) );
    

out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_REPORT_VIEW) );
    

 

    writeText(response, out, textBlock92, textBlock92Bytes);
out.print( ctx.getGUIContext().getLook().endParagraph() );
    

 

    writeText(response, out, textBlock93, textBlock93Bytes);
}    
    writeText(response, out, textBlock94, textBlock94Bytes);

// User-defined logs console section, shown only with its own view permission.
if (ctx.getSecurityContext().hasAccess(
  ObjectActionInfo.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE__view) 
                )    
{

 

    writeText(response, out, textBlock95, textBlock95Bytes);
out.print( ctx.getGUIContext().getLook().startParagraph(
  ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE, 
  ctx.getPageTitle(ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE), 
  ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE,
  request_ ) );
    

out.print( ctx.getPageDescription(
  ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE) );
    

 

    writeText(response, out, textBlock96, textBlock96Bytes);
out.print( ctx.getGUIContext().getLook().endParagraph() );
    

 

    writeText(response, out, textBlock97, textBlock97Bytes);
}    
    writeText(response, out, textBlock98, textBlock98Bytes);

// Supplier history section, the last one before the back link.
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SUPPLIER_HISTORY__view))    
{

 

    writeText(response, out, textBlock99, textBlock99Bytes);
out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SUPPLIER_HISTORY, ctx
        .getPageTitle(ResourceList.PAGE_OBJ_SUPPLIER_HISTORY), ResourceList.PAGE_OBJ_SUPPLIER_HISTORY ,request_ ) );
    

out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_SUPPLIER_HISTORY) );
    

 

    writeText(response, out, textBlock100, textBlock100Bytes);
out.print( ctx.getGUIContext().getLook().endParagraph() );
    

 

    writeText(response, out, textBlock101, textBlock101Bytes);
}    
    // The back link table is printed after all sections whether or not any of them were shown.
    writeText(response, out, textBlock102, textBlock102Bytes);

    // Set "BACK" link on the page
    out.print( backlink.displayBackTable(ctx) );
    

 

    writeText(response, out, textBlock103, textBlock103Bytes);

    writeText(response, out, textBlock104, textBlock104Bytes);

    writeText(response, out, textBlock105, textBlock105Bytes);

    writeText(response, out, textBlock106, textBlock106Bytes);
    
    // Footer start marker; it belongs to the else branch, so the warning path goes straight to the
    // body timing end.
    writeText(response, out, textBlock107, textBlock107Bytes);
    }
        // Reached on both branches, so the Body performance section is always closed when no
        // exception is thrown.
        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    // Opens the footer timing script; the server time line printed next is added to the client
    // value set in this block.
    writeText(response, out, textBlock108, textBlock108Bytes);
    
try
{
    // Stops the timer started before locale parsing; getDiff is read twice, for the script and for
    // the statistics.
    timer.stop();
    
    // Example output: sPerformance += "[Server (ms): 42]"; for a 42 ms difference.
    out.println(
        new StringBuffer().append("sPerformance += \"[Server (ms): ")
                          .append(timer.getDiff()).append("]\";")
                                          .toString());

    // Adds this page's server time to the statistics kept for its page object.
    AustinPerformance.update(subMenu, timer.getDiff());
}catch(Throwable x){
    // Timing errors are printed and swallowed so they cannot stop the footer from being written.
    x.printStackTrace();
}

    writeText(response, out, textBlock109, textBlock109Bytes);
        // The bottom row comes from the look for this page object.
        out.println(ctx.getGUIContext().getLook().displayBottomRow( subMenu ));
    

 

    // Closes body and html; the blank blocks after it are written inside the try as well.
    writeText(response, out, textBlock110, textBlock110Bytes);
    writeText(response, out, textBlock111, textBlock111Bytes);
    writeText(response, out, textBlock112, textBlock112Bytes);
    writeText(response, out, textBlock113, textBlock113Bytes);
    writeText(response, out, textBlock114, textBlock114Bytes);
    writeText(response, out, textBlock115, textBlock115Bytes);
    writeText(response, out, textBlock116, textBlock116Bytes);
    writeText(response, out, textBlock117, textBlock117Bytes);
    writeText(response, out, textBlock118, textBlock118Bytes);
    writeText(response, out, textBlock119, textBlock119Bytes);
    writeText(response, out, textBlock120, textBlock120Bytes);
    writeText(response, out, textBlock121, textBlock121Bytes);
    writeText(response, out, textBlock122, textBlock122Bytes);
    writeText(response, out, textBlock123, textBlock123Bytes);
}
catch (Throwable e)
{
    // Reads the user's locale setting from the security context and uses it as the locale
    // parameter on the error page URL; an absent value gives an empty string.
    String translated_error = StringUtils.checkString(ctx.getSecurityContext().
                                getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // Default response to an error is a script that redirects the top window to the static error
    // page.
    String javascript_redir = 
        "<script language=\"JavaScript\">\n" + 
        "top.document.location.href = \"" +
        Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
                        translated_error + "\"\n" +
        "</script>\n";
    try
    {
        // Exceptions other than AustinException are logged with their stack trace before anything
        // is shown.
        if (!(e instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        }

        // The stack trace is shown only when exception_visible is exactly "true" in the
        // configuration and the context is Austin; otherwise the redirect is kept.
        if ("true".equals(Configuration.getValue("exception_visible", ""))
                        && ctx.isAustin())
        {
            // Collects the stack trace as text for UtilBean.showError, with 1000 characters as the
            // starting capacity.
            CharArrayWriter cr = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(cr);

            e.printStackTrace(pw);
            
            // show the stack trace instead of redirecting to the error page
            javascript_redir = 
                UtilBean.showError(ctx, cr.toString());
            
            pw.close();
        }
    }
    catch (Throwable exc)
    {}
    finally
    {
        // Runs even if logging or formatting fails, so some error output, either the redirect or
        // the trace, always goes to the client.
        out.println(javascript_redir);
    }

}
finally
{
    try
    {
        // The first cleanUp runs before the Page timing ends, and useTransaction then starts a
        // transaction for the profile dump and any pending writes.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu) );
        
        ctx.getDBContext().useTransaction();

        // dump returns the profile id that the optional popup links to.
        int pid = ctx.getPerfLog().dump();
        
        try
        {   
            // The popup needs a PERF_POPUP entry in the session and iStart equal to 1.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null
                            && 1 == iStart)
            {
                // Example: profile id 17 gives the analysis page URL followed by "?profile_id=17".
                String pop_str =
                        Tools.getURL(
                                        ctx,
                                        ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                        + "?profile_id=" + pid;
                
                // The profile button opens the analysis page in a popup window and returns false,
                // so no submit takes place.
                String pid_str = UtilBean.getSubmitButtonJS(
                   ctx,
                   "<b><u> Page Profile </u></b>",
                    "onClick=\"openTrigoPopupWin('" + pop_str + "'); return false;\""
                            , false, null);

                out.println(UtilBean.showResult(ctx,
                   "Profile info for " + pid
                    + " ready at " + pid_str));
            }
        }
        catch (Throwable a)
        {
            // A failure while building the popup is logged and does not prevent the commit below.
            Logger.getLogger("jsp.footer").error("Could not display popup",
                a);
        }

        // Commits the activity log row and the profile dump together.
        ctx.getDBContext().commit();
    }
    catch (Throwable opp)
    {
        // Any failure in this block, including the commit itself, rolls the transaction back;
        // cleanUp in the inner finally runs either way.
        ctx.getDBContext().rollback();
        opp.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", opp);
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }

    // Unregisters the thread after all database work, on both the success and the error paths.
    FuzaoThread.unregisterThread();
}

// A forward URL set in the GUI context while this page was rendering redirects the request after
// the commit; the checks allow for a null GUI context.
if (null != ctx
&& null != ctx.getGUIContext()
&& ctx.getGUIContext().isJSPForwardSet()){
    StringBuffer paramstr = new StringBuffer("");
    HashMap jspforwardparams = ctx.getGUIContext().getJSPForwardParams();
    
    // Entries follow HashMap iteration order, not insertion order; an empty or null map gives no
    // query string.
    if (null != jspforwardparams && jspforwardparams.size() > 0){
        int tracker=0;
        for (Iterator iter = jspforwardparams.entrySet().iterator(); iter.hasNext();){
            Map.Entry pairs = (Map.Entry)iter.next();
            String keyvalue = (String)pairs.getKey();
            String valuevalue = (String)pairs.getValue();
            
            // The first pair gets "?" and each later pair gets "&". Example: a and b give
            // "?a=1&b=2".
            if (tracker == 0){
                paramstr.append("?"+keyvalue+"="+valuevalue+"");
            }else{
                paramstr.append("&"+keyvalue+"="+valuevalue+"");
            }
            
            tracker++;
        }
        
    }
    
    // UTF-8 bytes are reread as ISO8859-1, so each byte becomes one char. Example: "é" becomes the
    // two chars "Ã©", which the forward target must decode again as UTF-8.
    jspForwardString = ctx.getGUIContext().getJSPForwardURL() + 
            new String( paramstr.toString().getBytes("UTF-8"), "ISO8859-1");
    
    // Cleared so that the next request in this session does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
// Drops the page output already buffered so that only the forwarded page's output reaches the
// client.
out.clear();
pageContext.forward(jspForwardString);
    
    return;
}

    // Trailing blank blocks are written only when no forward took place.
    writeText(response, out, textBlock124, textBlock124Bytes);
    

 

    writeText(response, out, textBlock125, textBlock125Bytes);
    

 

    writeText(response, out, textBlock126, textBlock126Bytes);
    
    } catch( Throwable _ohCrap ) {
      // Pops any nested body writers left open by the failure, so the error is reported through
      // the page's own top-level writer.
      while ((out != null) && (out != _originalOut)) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(_ohCrap);
    } 
  }
}
