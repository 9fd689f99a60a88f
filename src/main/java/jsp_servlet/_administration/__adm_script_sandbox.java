/*
 * Serves an administration page where a signed-in user types a script into an editor pane, can
 * supply input text, and gets back compile errors, runtime errors and the script's captured
 * output. _jspService writes fixed HTML blocks in a set order through _writeText and splices in
 * values from the AustinContext kept in the session. It makes sure that context exists, forwards
 * to the login page when the security context is not valid, checks the page's view privilege, and
 * then emits the header, the session keep-alive script, the breadcrumb and the sandbox form. A
 * posted script is built, then run inside a database transaction with out, in, err and wrn
 * bindings, and is committed or rolled back. After that, a finally block cleans up the database
 * context, dumps the performance log and unregisters the thread, and any forward URL left on the
 * GUI context is followed; the two stale checks tell the container whether the page or its
 * included files have changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Extends the WebLogic JSP base so the container calls _jspService for each request, and meets
 * StaleIndicator through _isStale and _staticIsStale. The class declares only static fields, so
 * all per-request state lives in locals and in the session's AustinContext.
 */
public final class __adm_script_sandbox
    extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Page number used for every per-page lookup here: privilege ID, page URL, title, menu,
   * performance labels and the activity log row. It is static and not final, so changing it
   * affects every request on every thread.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/adm_script_sandbox.jsp#1 $";
  static final String cvsTagName = "$Name$";

/**
 * Asks the checker about the page source first and then each of its five included files, returning
 * true at the first one reported stale; the order only changes how many checks run.
 */
public boolean _isStale() {
  // The servlet context is cast to StaleChecker, so this works only where the container's context
  // implements that interface; otherwise a ClassCastException ends the call.
  weblogic.servlet.jsp.StaleChecker sc =
    (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

  String __source = null;
  long __sourceTime = 0;

  // Check if main jsp file is stale.
  if (sc.isResourceStale("/administration/adm_script_sandbox.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;

  // Check if included jsp/html files are stale.
  if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
}

/**
 * Runs the same six checks as _isStale, but the checker is passed in, so no servlet instance or
 * config is needed.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
  String __source = null;
  long __sourceTime = 0;

  // Check if main jsp file is stale.
  if (sc.isResourceStale("/administration/adm_script_sandbox.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;

  // Check if included jsp/html files are stale.
  if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
}

  /**
   * Writes one static block. When encoding succeeded at class load and the response still uses a
   * Latin-1 family charset, the precomputed bytes go straight to the writer and skip per-request
   * encoding; otherwise the string is printed and the writer encodes it. The cast assumes the page
   * writer is a WebLogic ByteWriter.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
    if (encodedBytesOk && !_hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text );
    else
      out.print(text);
  }

  /**
   * Returns false only for the four Latin-1 style names that the precomputed bytes match. Any
   * other charset, and a null encoding, returns true, so _writeText falls back to printing text:
   * "Cp1252" gives false and "UTF-8" gives true.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String enc = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(enc) ||
        "Cp1252".equals(enc) ||
        "ISO8859_1".equals(enc) ||
        "ASCII".equals(enc))
         return false;
    if ("ISO8859_1".equals(enc))
      return false;
    return true;
  }

  /**
   * Encodes a block as ISO8859_1 once, while the class is being initialized. If that charset is
   * missing, the result is null and encodedBytesOk is cleared, which sends every _writeText call
   * down the print path, so the null array is never handed to the writer.
   */
  private static byte[] _getBytes(String s) {
    byte[] buf = null;
    try {
      buf = s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
    }
    return buf;
  }

  /**
   * Static initializers run in textual order, so this field must stay above the first blockBytes
   * field. If it came after them, its initializer would set it back to true after _getBytes had
   * cleared it.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "ISO8859_1";

  /**
   * String.valueOf turns null into "null". The five characters that can break HTML text or
   * attributes are replaced. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String _escapeHtml(Object value) {
    String text = String.valueOf(value);
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  /**
   * First block written on every request: an HTML comment holding a license notice, which reaches
   * the browser unless a forward clears the buffer.
   */
  private static final String blockText0 =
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
   * Byte form of blockText0, computed once at class load; each blockBytesN pairs with blockTextN
   * and is passed to _writeText together with it.
   */
  private static final byte[] blockBytes0 = _getBytes(blockText0);  //static byte array

  private static final String blockText1 =
    "\n" +
    "";

  private static final byte[] blockBytes1 = _getBytes(blockText1);  //static byte array

  private static final String blockText2 =
    "\n";

  private static final byte[] blockBytes2 = _getBytes(blockText2);  //static byte array



  private static final String blockText3 =
    "\n";

  private static final byte[] blockBytes3 = _getBytes(blockText3);  //static byte array

  private static final String blockText4 =
    "\n";

  private static final byte[] blockBytes4 = _getBytes(blockText4);  //static byte array

  private static final String blockText5 =
    "\n";

  private static final byte[] blockBytes5 = _getBytes(blockText5);  //static byte array

  private static final String blockText6 =
    "\n";

  private static final byte[] blockBytes6 = _getBytes(blockText6);  //static byte array

  private static final String blockText7 =
    "\n";

  private static final byte[] blockBytes7 = _getBytes(blockText7);  //static byte array

  private static final String blockText8 =
    "\n";

  private static final byte[] blockBytes8 = _getBytes(blockText8);  //static byte array



  private static final String blockText9 =
    "\n";

  private static final byte[] blockBytes9 = _getBytes(blockText9);  //static byte array

  private static final String blockText10 =
    "\n";

  private static final byte[] blockBytes10 = _getBytes(blockText10);  //static byte array

  private static final String blockText11 =
    "\n";

  private static final byte[] blockBytes11 = _getBytes(blockText11);  //static byte array

  private static final String blockText12 =
    "\n";

  private static final byte[] blockBytes12 = _getBytes(blockText12);  //static byte array

  private static final String blockText13 =
    "\n";

  private static final byte[] blockBytes13 = _getBytes(blockText13);  //static byte array

  private static final String blockText14 =
    "\n";

  private static final byte[] blockBytes14 = _getBytes(blockText14);  //static byte array

  private static final String blockText15 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes15 = _getBytes(blockText15);  //static byte array

  private static final String blockText16 =
    "\n";

  private static final byte[] blockBytes16 = _getBytes(blockText16);  //static byte array

  private static final String blockText17 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes17 = _getBytes(blockText17);  //static byte array

  private static final String blockText18 =
    "\n";

  private static final byte[] blockBytes18 = _getBytes(blockText18);  //static byte array

  private static final String blockText19 =
    "\n" +
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes19 = _getBytes(blockText19);  //static byte array

  private static final String blockText20 =
    "\n";

  private static final byte[] blockBytes20 = _getBytes(blockText20);  //static byte array

  private static final String blockText21 =
    "\n";

  private static final byte[] blockBytes21 = _getBytes(blockText21);  //static byte array

  private static final String blockText22 =
    "\n";

  private static final byte[] blockBytes22 = _getBytes(blockText22);  //static byte array

  private static final String blockText23 =
    "\n";

  private static final byte[] blockBytes23 = _getBytes(blockText23);  //static byte array

  private static final String blockText24 =
    "\n";

  private static final byte[] blockBytes24 = _getBytes(blockText24);  //static byte array

  private static final String blockText25 =
    "\n";

  private static final byte[] blockBytes25 = _getBytes(blockText25);  //static byte array

  private static final String blockText26 =
    "\n";

  private static final byte[] blockBytes26 = _getBytes(blockText26);  //static byte array

  private static final String blockText27 =
    "\n";

  private static final byte[] blockBytes27 = _getBytes(blockText27);  //static byte array

  private static final String blockText28 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes28 = _getBytes(blockText28);  //static byte array

  private static final String blockText29 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes29 = _getBytes(blockText29);  //static byte array

  private static final String blockText30 =
    "\n" +
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes30 = _getBytes(blockText30);  //static byte array

  /**
   * Opens the first html tag. blockText32 is written between this block and blockText33 only for a
   * bidi locale, giving <html  dir="RTL" > instead of <html >.
   */
  private static final String blockText31 =
    "\n<html ";

  private static final byte[] blockBytes31 = _getBytes(blockText31);  //static byte array

  private static final String blockText32 =
    " dir=\"RTL\" ";

  private static final byte[] blockBytes32 = _getBytes(blockText32);  //static byte array

  private static final String blockText33 =
    ">\n";

  private static final byte[] blockBytes33 = _getBytes(blockText33);  //static byte array

  private static final String blockText34 =
    "\n";

  private static final byte[] blockBytes34 = _getBytes(blockText34);  //static byte array

  private static final String blockText35 =
    "\n";

  private static final byte[] blockBytes35 = _getBytes(blockText35);  //static byte array

  private static final String blockText36 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes36 = _getBytes(blockText36);  //static byte array

  private static final String blockText37 =
    "\n";

  private static final byte[] blockBytes37 = _getBytes(blockText37);  //static byte array

  private static final String blockText38 =
    "\n";

  private static final byte[] blockBytes38 = _getBytes(blockText38);  //static byte array

  private static final String blockText39 =
    "<!-- \n" +
    "-- Example Vendor Confidential\n" +
    "-- OCO Source Materials\n" +
    "-- 5724-I68.\n" +
    "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n" +
    "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
    "-- restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
    "-->\n";

  private static final byte[] blockBytes39 = _getBytes(blockText39);  //static byte array

  private static final String blockText40 =
    "\n";

  private static final byte[] blockBytes40 = _getBytes(blockText40);  //static byte array

  private static final String blockText41 =
    "\n";

  private static final byte[] blockBytes41 = _getBytes(blockText41);  //static byte array

  private static final String blockText42 =
    "\n";

  private static final byte[] blockBytes42 = _getBytes(blockText42);  //static byte array

  private static final String blockText43 =
    "\n";

  private static final byte[] blockBytes43 = _getBytes(blockText43);  //static byte array

  private static final String blockText44 =
    "\n";

  private static final byte[] blockBytes44 = _getBytes(blockText44);  //static byte array

  private static final String blockText45 =
    "\n";

  private static final byte[] blockBytes45 = _getBytes(blockText45);  //static byte array

  private static final String blockText46 =
    "\n";

  private static final byte[] blockBytes46 = _getBytes(blockText46);  //static byte array

  private static final String blockText47 =
    "\n";

  private static final byte[] blockBytes47 = _getBytes(blockText47);  //static byte array

  private static final String blockText48 =
    "\n";

  private static final byte[] blockBytes48 = _getBytes(blockText48);  //static byte array

  private static final String blockText49 =
    "\n";

  private static final byte[] blockBytes49 = _getBytes(blockText49);  //static byte array

  private static final String blockText50 =
    "\n";

  private static final byte[] blockBytes50 = _getBytes(blockText50);  //static byte array

  private static final String blockText51 =
    "\n";

  private static final byte[] blockBytes51 = _getBytes(blockText51);  //static byte array

  private static final String blockText52 =
    "\n";

  private static final byte[] blockBytes52 = _getBytes(blockText52);  //static byte array

  private static final String blockText53 =
    "\n";

  private static final byte[] blockBytes53 = _getBytes(blockText53);  //static byte array

  private static final String blockText54 =
    "\n" +
    "\n" +
    "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" +
    "\n";

  private static final byte[] blockBytes54 = _getBytes(blockText54);  //static byte array

  private static final String blockText55 =
    "\n";

  private static final byte[] blockBytes55 = _getBytes(blockText55);  //static byte array

  private static final String blockText56 =
    "\n";

  private static final byte[] blockBytes56 = _getBytes(blockText56);  //static byte array

  /**
   * Ends midway through a JavaScript string that opens a td tag, so the GB18030 style attribute
   * printed next lands inside that tag before blockText58 closes it.
   */
  private static final String blockText57 =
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

  private static final byte[] blockBytes57 = _getBytes(blockText57);  //static byte array

  /**
   * Rest of the popup script. It shows the selected option's text in a hidden first pass to
   * measure its width, then shows the popup at the event offsets; it also sets initialTime again.
   */
  private static final String blockText58 =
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
    "<script>var initialTime = (new Date()).valueOf();</script>\n" +
    "";

  private static final byte[] blockBytes58 = _getBytes(blockText58);  //static byte array

  private static final String blockText59 =
    "\n" +
    "\n" +
    "<html ";

  private static final byte[] blockBytes59 = _getBytes(blockText59);  //static byte array

  private static final String blockText60 =
    " dir=\"RTL\" ";

  private static final byte[] blockBytes60 = _getBytes(blockText60);  //static byte array

  /**
   * Opens head and title; the title from Tools.displayTitle is printed between this block and
   * blockText62.
   */
  private static final String blockText61 =
    ">\n" +
    "<head>\n" +
    "<title>";

  private static final byte[] blockBytes61 = _getBytes(blockText61);  //static byte array

  /**
   * Ends inside the content attribute of the Content-Type meta tag, so the charset printed next
   * completes it and blockText63 closes the quote.
   */
  private static final String blockText62 =
    "</title>\n" +
    "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" +
    "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" +
    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[] blockBytes62 = _getBytes(blockText62);  //static byte array

  private static final String blockText63 =
    "\">\n" +
    "\n";

  private static final byte[] blockBytes63 = _getBytes(blockText63);  //static byte array

  private static final String blockText64 =
    "\n" +
    "<script src=\"/js/tools.js\"></script>\n" +
    "\n";

  private static final byte[] blockBytes64 = _getBytes(blockText64);  //static byte array

  private static final String blockText65 =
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
    "\n" +
    "";

  private static final byte[] blockBytes65 = _getBytes(blockText65);  //static byte array

  private static final String blockText66 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes66 = _getBytes(blockText66);  //static byte array

  private static final String blockText67 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes67 = _getBytes(blockText67);  //static byte array

  private static final String blockText68 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes68 = _getBytes(blockText68);  //static byte array

  /**
   * The keep-alive script is assembled from this block through blockText78, with a delay in
   * milliseconds or the timeout message printed into each gap. Where a block ends in setTimeout
   * and the next begins with -timeSinceLastPost, the timer is rescheduled for the time that is
   * left.
   */
  private static final String blockText69 =
    "\n" +
    "<script language=\"JavaScript\">\n" +
    "\n" +
    "\n" +
    "    setLastPostTime();\n" +
    "    function resetTrigoSessionIE4()\n" +
    "    {\n" +
    "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
    "        if (timeSinceLastPost >= ";

  private static final byte[] blockBytes69 = _getBytes(blockText69);  //static byte array

  private static final String blockText70 =
    ")\n" +
    "        {\n" +
    "            if (window.confirm(\"";

  private static final byte[] blockBytes70 = _getBytes(blockText70);  //static byte array

  private static final String blockText71 =
    "\"))\n" +
    "            {\n" +
    "                var f = document.reset_session_form;\n" +
    "                f.submit();\n" +
    "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] blockBytes71 = _getBytes(blockText71);  //static byte array

  private static final String blockText72 =
    ");\n" +
    "            }\n" +
    "        }\n" +
    "        else\n" +
    "        {\n" +
    "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] blockBytes72 = _getBytes(blockText72);  //static byte array

  private static final String blockText73 =
    "-timeSinceLastPost);\n" +
    "        }\n" +
    "    }\n" +
    "\n" +
    "    function resetTrigoSessionPopup(a) {\n" +
    "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
    "        if (timeSinceLastPost >= ";

  private static final byte[] blockBytes73 = _getBytes(blockText73);  //static byte array

  /**
   * Used by browsers other than IE4. It opens a small window, writes a form and a confirm prompt
   * into it, submits the form when the prompt is confirmed, and closes the window.
   */
  private static final String blockText74 =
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

  private static final byte[] blockBytes74 = _getBytes(blockText74);  //static byte array

  private static final String blockText75 =
    "\"))');\n" +
    "            reset_session_window.document.writeln('    {');\n" +
    "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
    "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] blockBytes75 = _getBytes(blockText75);  //static byte array

  private static final String blockText76 =
    ");');\n" +
    "            reset_session_window.document.writeln('    }');\n" +
    "            reset_session_window.document.writeln('<\\/script>');\n" +
    "            reset_session_window.document.writeln('</body></html>');\n" +
    "            reset_session_window.close();\n" +
    "        }\n" +
    "        else\n" +
    "        {\n" +
    "            window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] blockBytes76 = _getBytes(blockText76);  //static byte array

  private static final String blockText77 =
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

  private static final byte[] blockBytes77 = _getBytes(blockText77);  //static byte array

  private static final String blockText78 =
    ");\n" +
    "    }\n" +
    "    else\n" +
    "    {\n" +
    "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] blockBytes78 = _getBytes(blockText78);  //static byte array

  private static final String blockText79 =
    ");\n" +
    "    }\n" +
    "</script>\n" +
    "\n" +
    "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
    "\n" +
    "";

  private static final byte[] blockBytes79 = _getBytes(blockText79);  //static byte array

  private static final String blockText80 =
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

  private static final byte[] blockBytes80 = _getBytes(blockText80);  //static byte array

  /**
   * Opens the content div and declares the bookmark variables as empty strings; blockText82 to
   * blockText85 fill the submenu ID and call addLink only for addable or bookmarkable pages.
   */
  private static final String blockText81 =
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

  private static final byte[] blockBytes81 = _getBytes(blockText81);  //static byte array

  private static final String blockText82 =
    "\n" +
    "   page_bookmark_mylinks_submenu_id = '";

  private static final byte[] blockBytes82 = _getBytes(blockText82);  //static byte array

  /**
   * Walks top.frames[0].frames[0].frames[0] and calls addLink only when each frame and
   * LastVisitedModule.instance exist, so the page still loads outside that frame set.
   */
  private static final String blockText83 =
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

  private static final byte[] blockBytes83 = _getBytes(blockText83);  //static byte array

  private static final String blockText84 =
    "', '";

  private static final byte[] blockBytes84 = _getBytes(blockText84);  //static byte array

  private static final String blockText85 =
    "');\n" +
    "           }\n" +
    "        }\n" +
    "    }\n" +
    "";

  private static final byte[] blockBytes85 = _getBytes(blockText85);  //static byte array

  private static final String blockText86 =
    "\n" +
    "\n" +
    "if (window.parent)\n" +
    "{\n" +
    "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
    "    {\n" +
    "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  private static final byte[] blockBytes86 = _getBytes(blockText86);  //static byte array

  private static final String blockText87 =
    "\";\n" +
    "    }\n" +
    "}\n" +
    "\n" +
    "</script>\n" +
    "\n" +
    "";

  private static final byte[] blockBytes87 = _getBytes(blockText87);  //static byte array

  /**
   * Defines the smartrenderer messages. Each value printed between these blocks goes through
   * escapeForJS because it sits inside a double-quoted JavaScript string.
   */
  private static final String blockText88 =
    "\n" +
    "\n" +
    "<script>\n" +
    "function smartrenderer()\n" +
    "{\n" +
    "  this.SYNC_FAIL_JS = \"";

  private static final byte[] blockBytes88 = _getBytes(blockText88);  //static byte array

  private static final String blockText89 =
    "\";\n" +
    "  this.ITEM_MODIFIED_JS = \"";

  private static final byte[] blockBytes89 = _getBytes(blockText89);  //static byte array

  private static final String blockText90 =
    "\";\n" +
    "  return this;\n" +
    "}\n" +
    "\n" +
    "var  SMARTRENDERER = smartrenderer();\n" +
    "\n" +
    "//to indicate if current user is in bidi region. \n" +
    "var isBidiUser = ";

  private static final byte[] blockBytes90 = _getBytes(blockText90);  //static byte array

  /**
   * Comes after the bidi flag and before ignoreLengthCheck, which is printed as true only when
   * Const.DEFAULT_LOCALE equals "ja_JP".
   */
  private static final String blockText91 =
    ";\n\n" +
    "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
    "//input more chars and then convert them to the final string.\n" +
    "var ignoreLengthCheck = ";

  private static final byte[] blockBytes91 = _getBytes(blockText91);  //static byte array

  private static final String blockText92 =
    ";\n" +
    "\n" +
    "</script>\n";

  private static final byte[] blockBytes92 = _getBytes(blockText92);  //static byte array

  private static final String blockText93 =
    "\n" +
    "\n" +
    "\n";

  private static final byte[] blockBytes93 = _getBytes(blockText93);  //static byte array

  /**
   * The form posts back to this page's own URL, printed between this block and blockText95, so
   * each Run submission comes back to this same service method.
   */
  private static final String blockText94 =
    "\n" +
    "\n" +
    "<form name=sandbox method=post action=\"";

  private static final byte[] blockBytes94 = _getBytes(blockText94);  //static byte array

  private static final String blockText95 =
    "\" onsubmit='return true'>\n";

  private static final byte[] blockBytes95 = _getBytes(blockText95);  //static byte array

  /**
   * The result span encloses the compile error, runtime error and output tables written after it.
   */
  private static final String blockText96 =
    "\n" +
    "\n" +
    "<span id=result>\n";

  private static final byte[] blockBytes96 = _getBytes(blockText96);  //static byte array

  private static final String blockText97 =
    "\n" +
    "</span>\n" +
    "\n" +
    "";

  private static final byte[] blockBytes97 = _getBytes(blockText97);  //static byte array

  private static final String blockText98 =
    "\n" +
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes98 = _getBytes(blockText98);  //static byte array

  private static final String blockText99 =
    "\n";

  private static final byte[] blockBytes99 = _getBytes(blockText99);  //static byte array

  private static final String blockText100 =
    "\n";

  private static final byte[] blockBytes100 = _getBytes(blockText100);  //static byte array

  private static final String blockText101 =
    "\n";

  private static final byte[] blockBytes101 = _getBytes(blockText101);  //static byte array

  private static final String blockText102 =
    "\n" +
    "\n" +
    "\n" +
    "<!-- start footer -->\n" +
    "\n" +
    "";

  private static final byte[] blockBytes102 = _getBytes(blockText102);  //static byte array

  /**
   * Starts the client timing script; the server timing line printed after it appends to the same
   * sPerformance string.
   */
  private static final String blockText103 =
    "\n" +
    "\n" +
    "<script>\n" +
    "if (null != initialTime)\n" +
    "{\n" +
    "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
    "}\n" +
    "";

  private static final byte[] blockBytes103 = _getBytes(blockText103);  //static byte array

  private static final String blockText104 =
    "\n" +
    "// alert(sPerformance);\n" +
    "</script>\n" +
    "\n" +
    "";

  private static final byte[] blockBytes104 = _getBytes(blockText104);  //static byte array

  private static final String blockText105 =
    "\n" +
    "\n" +
    "</body>\n" +
    "</html>\n";

  private static final byte[] blockBytes105 = _getBytes(blockText105);  //static byte array

  private static final String blockText106 =
    "\n";

  private static final byte[] blockBytes106 = _getBytes(blockText106);  //static byte array

  private static final String blockText107 =
    "\n";

  private static final byte[] blockBytes107 = _getBytes(blockText107);  //static byte array

  private static final String blockText108 =
    "\n";

  private static final byte[] blockBytes108 = _getBytes(blockText108);  //static byte array

  private static final String blockText109 =
    "\n";

  private static final byte[] blockBytes109 = _getBytes(blockText109);  //static byte array

  private static final String blockText110 =
    "\n";

  private static final byte[] blockBytes110 = _getBytes(blockText110);  //static byte array

  private static final String blockText111 =
    "\n";

  private static final byte[] blockBytes111 = _getBytes(blockText111);  //static byte array

  private static final String blockText112 =
    "\n";

  private static final byte[] blockBytes112 = _getBytes(blockText112);  //static byte array

  private static final String blockText113 =
    "\n";

  private static final byte[] blockBytes113 = _getBytes(blockText113);  //static byte array

  private static final String blockText114 =
    "\n";

  private static final byte[] blockBytes114 = _getBytes(blockText114);  //static byte array

  private static final String blockText115 =
    "\n";

  private static final byte[] blockBytes115 = _getBytes(blockText115);  //static byte array

  private static final String blockText116 =
    "\n";

  private static final byte[] blockBytes116 = _getBytes(blockText116);  //static byte array

  private static final String blockText117 =
    "\n" +
    "\n" +
    "";

  private static final byte[] blockBytes117 = _getBytes(blockText117);  //static byte array

  private static final String blockText118 =
    "\n";

  private static final byte[] blockBytes118 = _getBytes(blockText118);  //static byte array

  private static final String blockText119 =
    "\n";

  private static final byte[] blockBytes119 = _getBytes(blockText119);  //static byte array

  private static final String blockText120 =
    "\n";

  private static final byte[] blockBytes120 = _getBytes(blockText120);  //static byte array

  private static final String blockText121 =
    "\n";

  private static final byte[] blockBytes121 = _getBytes(blockText121);  //static byte array


  /**
   * Handles one request. Output is buffered, so both forwards can discard earlier text with
   * out.clear() before forwarding. Any Throwable not caught inside is passed to the page context's
   * exception handler once nested body writers have been popped.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
	throws java.io.IOException, ServletException {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    // The arguments are servlet, request, response, no error page, session needed, an
    // 8192-character buffer and auto-flush on. The buffer size limits how much can be written
    // before the response is committed and the forwards stop working.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outer handler can pop page context bodies until out is
    // this writer again.
    final JspWriter __out = out;
    // Creates a session when none exists, so the context lookup below always has a session to work
    // with.
    HttpSession session = request.getSession(true);
    try {
    _writeText(response, out, blockText0, blockBytes0);
    _writeText(response, out, blockText1, blockBytes1);
    _writeText(response, out, blockText2, blockBytes2);
    _writeText(response, out, blockText3, blockBytes3);
    _writeText(response, out, blockText4, blockBytes4);
    _writeText(response, out, blockText5, blockBytes5);
    _writeText(response, out, blockText6, blockBytes6);
    _writeText(response, out, blockText7, blockBytes7);
    _writeText(response, out, blockText8, blockBytes8);
    _writeText(response, out, blockText9, blockBytes9);
    _writeText(response, out, blockText10, blockBytes10);
    _writeText(response, out, blockText11, blockBytes11);
    _writeText(response, out, blockText12, blockBytes12);
    _writeText(response, out, blockText13, blockBytes13);
    _writeText(response, out, blockText14, blockBytes14);
    _writeText(response, out, blockText15, blockBytes15);
    _writeText(response, out, blockText16, blockBytes16);
    _writeText(response, out, blockText17, blockBytes17);
    _writeText(response, out, blockText18, blockBytes18);
    _writeText(response, out, blockText19, blockBytes19);
    _writeText(response, out, blockText20, blockBytes20);
    _writeText(response, out, blockText21, blockBytes21);
    _writeText(response, out, blockText22, blockBytes22);
    _writeText(response, out, blockText23, blockBytes23);
    _writeText(response, out, blockText24, blockBytes24);
    _writeText(response, out, blockText25, blockBytes25);
    _writeText(response, out, blockText26, blockBytes26);
    _writeText(response, out, blockText27, blockBytes27);
    _writeText(response, out, blockText28, blockBytes28);
 
    // Headers can still be set here, because the blocks written so far come to a few hundred
    // characters and are still in the buffer.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    
    _writeText(response, out, blockText29, blockBytes29);
    _writeText(response, out, blockText30, blockBytes30);

  AustinContext austinContext = null;
  AustinContext ctx = null;
  
  // Reads the shared AustinContext without locking first; only a miss takes the session lock.
  ctx = (AustinContext)session.getAttribute("ctx");
  if (ctx == null) {
    // Checks again under the session lock so that two first requests in one session don't each
    // store a new context and lose one of them.
    synchronized (session) {
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) {
        ctx = new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
  }
  // From here, austinContext and ctx refer to the same object, and later code uses both names.
  austinContext = ctx;

    _writeText(response, out, blockText31, blockBytes31);
    // A bidi locale adds dir="RTL" to the html tag.
    if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) { 
    _writeText(response, out, blockText32, blockBytes32);
    }
    _writeText(response, out, blockText33, blockBytes33);

	// Wraps the request once; trigo_login, locale, display_look and the form controls are all read
	// through this wrapper.
	FuzaoRequest fuzaoRequest = new FuzaoRequest(request);

		boolean isAdmin = true;
    
    // a trigo_login parameter initializes the context from the request
    String trigoLoginStr = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
    // Any non-null result counts as a login request. The context is then filled from the request
    // before the validity check, so a login request can pass that check on the same request.
    boolean isTrigoLogin = (null != trigoLoginStr) ? true : false;
    if (isTrigoLogin)
    {
      austinContext.initializeContextFromRequest(fuzaoRequest);
    }
    
    // not signed in: forward to the login page
    if (!austinContext.getSecurityContext().isValid()) {     

        // A return URL is built only for the secure invoker page or a trigo_login request;
        // otherwise null is stored. For example, a request to /p.jsp with query trigo_login=x
        // stores "/p.jsp?trigo_login=x".
        String retUrl = null;
        if ((ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu) || isTrigoLogin)
        {
                retUrl = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
        }

        austinContext.getGUIContext().setJSPForwardURL(retUrl);

        _writeText(response, out, blockText34, blockBytes34);

       // Drops the buffered blocks so the login page starts with an empty body; this works only
       // while the buffer has not been flushed.
       out.clear();
       // Forwards to the login page and returns, so neither the page body, the script run nor the
       // finally-block cleanup below runs for this request.
       pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
 
       return;
    }
     try {
	// Registers the page with the thread. The unregisterThread call in the finally block below is
	// its pair, and both run only after the login check has passed.
	FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

	// Clears the performance log for this request and opens the outer "Page::" timing, which the
	// finally block closes before the dump.
	austinContext.getPerfLog().reset();
	austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

/////////////////////////////////////// Checking privilege ///////////////////////////////////////

	boolean doCheck = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && 
		  (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
	// The view privilege is checked on the page ID with "__view" appended, except on the
	// no-privilege and sign-out pages. Four listed pages then have hasPriv forced back to true, so
	// they never fail this check.
	boolean hasPriv = true;
	if (doCheck) 
	{
		// Check privileges
		hasPriv = austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view"));
		// pages exempt from the view privilege check
		if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY || subMenu == ResourceList.PAGE_OBJ_RENDERER || 
			subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
			hasPriv = true;
	}
	// True when the page is flagged for Austin-only use and isAustin() is false.
	boolean austinOnlyDenied = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();
	// A failed check marks the context invalid, except on pages whose ID starts with "HELP_".
	// indexOf returns 0 only for that prefix, so "HELP_X" is exempt but "X_HELP_" is not; the
	// header still renders, and the body shows a warning instead of the form.
	if ((!hasPriv || austinOnlyDenied) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
	{
		austinContext.setValid(false);
	}
	// Records this page as the current submenu before any header code runs.
	austinContext.getGUIContext().setCurrentSubMenu(subMenu);
	// Used as the activity log company when isAustin() is true.
	int companyId = austinContext.getCompanyId();
 
    _writeText(response, out, blockText36, blockBytes36);
    _writeText(response, out, blockText37, blockBytes37);
    _writeText(response, out, blockText38, blockBytes38);
    _writeText(response, out, blockText39, blockBytes39);
    _writeText(response, out, blockText40, blockBytes40);
    _writeText(response, out, blockText41, blockBytes41);
    _writeText(response, out, blockText42, blockBytes42);
    _writeText(response, out, blockText43, blockBytes43);
    _writeText(response, out, blockText44, blockBytes44);
    _writeText(response, out, blockText45, blockBytes45);
    _writeText(response, out, blockText46, blockBytes46);
    _writeText(response, out, blockText47, blockBytes47);
    _writeText(response, out, blockText48, blockBytes48);
    _writeText(response, out, blockText49, blockBytes49);
    _writeText(response, out, blockText50, blockBytes50);
    _writeText(response, out, blockText51, blockBytes51);
    _writeText(response, out, blockText52, blockBytes52);
    _writeText(response, out, blockText53, blockBytes53);
    _writeText(response, out, blockText54, blockBytes54);
    _writeText(response, out, blockText55, blockBytes55);
    _writeText(response, out, blockText56, blockBytes56);

	// Stays empty unless the "GB18030_enabled" setting is "on", in which case it becomes a
	// font-family style attribute for the popup's td tag. The "off" default means a missing
	// setting leaves it empty.
	String GB18030_enabled = "";
	
	if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
		GB18030_enabled = "style=\"font-family:宋体-18030\"";
	
    _writeText(response, out, blockText57, blockBytes57);
    out.print(String.valueOf(GB18030_enabled));
    _writeText(response, out, blockText58, blockBytes58);

	// Measures server time for the page; it is stopped and reported in the footer script.
	com.ibm.ccd.perf.common.AustinTimer generationTimer = new com.ibm.ccd.perf.common.AustinTimer();

	// a locale parameter of the form language_country_variant overrides the session locale
	String localeParam = fuzaoRequest.getParameter("locale");
	// Empty values and the literal text "null" count as no locale parameter.
	if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
	{
		String country = "";
		String language = "";
		String variant = "";
		// StringTokenizer skips empty tokens. So "fr_CA_X" gives fr, CA and X, "de" gives de with
		// an empty country and variant, and "en__X" gives en, X and an empty variant, because the
		// double underscore yields no empty country.
		StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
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
		// The locale is set on the context kept in the session, so it stays on that context for
		// later requests too.
		austinContext.getLocaleContext().setLocale(new Locale(language, country, variant));
	}
  
	// log user activity
	if ( 1 == (1 & austinContext.getSecurityContext().getLogFlag()))
	{
		// log the user activity in database
		int Uid = austinContext.getSecurityContext().getUserId();
		// Logging runs only when bit 0 of the log flag is set: a flag of 3 logs (3 & 1 = 1) and a
		// flag of 2 does not. When isAustin() is true the page's company ID is used; otherwise the
		// security context's own company is used.
		int Cid = companyId; 
		if (!(austinContext.isAustin()))              // not austin user
			Cid=austinContext.getSecurityContext().getCompanyId(); // from its company
		// One row per page view, holding user, company, this page number and the current time.
		GenSecLogUseractivity LD = new GenSecLogUseractivity(Uid, Cid, subMenu, new Date()); //(UserId, CompanyId, MenuId, ...)
		GenSecLogUseractivityTable.insert(austinContext, LD);
	}

	austinContext.getLocalContext().setPage(subMenu);
	// Header timing, which is closed once the hidden inputs have been written.
	austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));

	String lookParam = fuzaoRequest.getParameter("display_look");
	
	if (null != lookParam)  // change the  look to this one
	{
		// A display_look parameter rebuilds the look before the header uses it, so the style sheet
		// and paragraph markup printed later follow the new look.
		ctx.getGUIContext().buildLook(lookParam);
	}
      
    _writeText(response, out, blockText59, blockBytes59);
    if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) { 
    _writeText(response, out, blockText60, blockBytes60);
    }
    _writeText(response, out, blockText61, blockBytes61);
    out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(austinContext, subMenu)));
    _writeText(response, out, blockText62, blockBytes62);
    // Const.CHARSET_VALUE completes the meta charset attribute.
    out.print(String.valueOf((com.ibm.ccd.common.util.Const.CHARSET_VALUE)));
    _writeText(response, out, blockText63, blockBytes63);
    out.print(String.valueOf(UtilBean.getHeadFont()));
        _writeText(response, out, blockText64, blockBytes64);
        _writeText(response, out, blockText65, blockBytes65);
        _writeText(response, out, blockText66, blockBytes66);
        // Style sheet of the current look, which display_look may just have changed.
        out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));                         	    	
        _writeText(response, out, blockText67, blockBytes67);
        out.print(String.valueOf(UtilBean.getAppFont(austinContext)));

      _writeText(response, out, blockText68, blockBytes68);
      
                // the page asks the user to keep the session alive a sixth of the
                // inactive interval before it times out
                int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 30 * 60);

                // Integer division rounds the warning time down. With the 30 * 60 = 1800 default,
                // warningSeconds is 300, the scripts wait (1800 - 300) * 1000 = 1500000 ms, and
                // the message gets 300 / 60 = "5"; with 100 seconds, warningSeconds is 16 and the
                // message gets "0".
                int warningSeconds =  maxInactiveInterval / 6 ;

      _writeText(response, out, blockText69, blockBytes69);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText70, blockBytes70);
      // The timeout message takes the warning time in whole minutes as its one argument.
      out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                          new Object[] {(warningSeconds / 60) + ""})));
      _writeText(response, out, blockText71, blockBytes71);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText72, blockBytes72);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText73, blockBytes73);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText74, blockBytes74);
      out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                          new Object[] {(warningSeconds / 60) + ""})));
      _writeText(response, out, blockText75, blockBytes75);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText76, blockBytes76);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText77, blockBytes77);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText78, blockBytes78);
      out.print(String.valueOf((maxInactiveInterval - warningSeconds) * 1000));
      _writeText(response, out, blockText79, blockBytes79);
      out.print(String.valueOf(UtilBean.getToolbarPos(austinContext)));
      
    _writeText(response, out, blockText80, blockBytes80);

	// breadcrumb path from the top menu down to the current page
	StringBuffer pathTable = new StringBuffer();
	StringBuffer pathCells = new StringBuffer();
	// This page's menu supplies the color scheme whose separator image is placed between
	// breadcrumb cells.
	TopMenu2 menu = austinContext.getMenu(subMenu);
	IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(menu.getColorSchemeName());
	pathTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	pathCells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	pathCells.append("<b><font color='#111111'>");
	pathCells.append(menu.getMainPageName(austinContext));
	pathCells.append("</font></b></td>");
	// Builds the path upward from the current page, putting each parent's link and a separator in
	// front of the cells built so far. For a chain A > B > C, the result is A, separator, B,
	// separator, then C as a plain bold cell that takes the remaining width.
	while (menu.getParentMenu() != null)
	{
		menu = menu.getParentMenu();
		// Only the top menu, the one with no parent, shows getName; the levels below it show their
		// main page name.
		String menuName = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(austinContext);
		// Holds the cells built so far so the new parent cell can be put in front of them.
		StringBuffer childCells = pathCells;
		pathCells = new StringBuffer();
		pathCells.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		pathCells.append(austinContext.getPageURL(menu.getMainPageId()));
		pathCells.append("'><b><font color='#111111'>");
		pathCells.append(menuName);
		pathCells.append("</font></b></a></td>");
		pathCells.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(austinContext) + "</td>");
		pathCells.append(childCells);
	}
	pathTable.append(pathCells);
	pathTable.append("</tr></table>");
      
    _writeText(response, out, blockText81, blockBytes81);
// Written only for pages flagged addable or bookmarkable. The link markup is escaped for
// JavaScript because addLink receives it as a single-quoted string.
if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu)) {     
    String bookmarkLink = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">"
        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
        + austinContext.getPageTitle(subMenu) + "</td></a>";
    _writeText(response, out, blockText82, blockBytes82);
    // The page ID string fills page_bookmark_mylinks_submenu_id, and the page number is the first
    // argument to addLink.
    out.print(String.valueOf(austinContext.getPageId(subMenu)));
    _writeText(response, out, blockText83, blockBytes83);
	out.print(String.valueOf(subMenu));
    _writeText(response, out, blockText84, blockBytes84);
	out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(bookmarkLink)));
    _writeText(response, out, blockText85, blockBytes85);
}
      
    _writeText(response, out, blockText86, blockBytes86);
    // The breadcrumb table goes into the parent window's path_of_active_page element, and only
    // when that element exists.
    out.print(String.valueOf(pathTable.toString()));
    _writeText(response, out, blockText87, blockBytes87);

	// Hidden fields carry the page number and the page ID string.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");

	// Closes header timing and opens body timing, which ends after the buttons or the warning.
	austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
	austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));

	// An invalid context means the privilege check failed: a warning paragraph replaces the
	// sandbox form, and validity is set back to true so it does not carry into the next request on
	// this session's context.
	if (!austinContext.isValid())
	{
		out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(austinContext.getGUIContext().getLook().endParagraph());
		austinContext.setValid(true);
	}
	else
	{
        _writeText(response, out, blockText88, blockBytes88);
        out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
        _writeText(response, out, blockText89, blockBytes89);
        out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
        _writeText(response, out, blockText90, blockBytes90);
        // Bidi flag for client scripts, computed with the same locale test used for the html tag's
        // dir attribute.
        out.print(String.valueOf(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false"));
        _writeText(response, out, blockText91, blockBytes91);
        out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
        _writeText(response, out, blockText92, blockBytes92);
      
    _writeText(response, out, blockText93, blockBytes93);

// initialze if necessary, and retrieve the vlaues out
	com.ibm.ccd.common.web.webobjects.Form form = new com.ibm.ccd.common.web.webobjects.Form(austinContext, "sandbox");
	// The form holds three controls: the expression builder, the 15-row script editor and the
	// 4-row input pane whose text becomes the script's in reader.
	com.ibm.ccd.common.web.webobjects.controls.ExpressionBuilderCtrl builder = new com.ibm.ccd.common.web.webobjects.controls.ExpressionBuilderCtrl(austinContext, "builder", "");
	form.addCtrl(builder);
	com.ibm.ccd.common.web.webobjects.controls.EditorPaneCtrl editor = new com.ibm.ccd.common.web.webobjects.controls.EditorPaneCtrl(austinContext,"editor","");
	editor.setRows(15);
	form.addCtrl(editor);
	com.ibm.ccd.common.web.webobjects.controls.EditorPaneCtrl inbound = new com.ibm.ccd.common.web.webobjects.controls.EditorPaneCtrl(austinContext,"script_input","");
	inbound.setTitle(austinContext.getMessage(ResourceList.CONSOLE_INFO_SCRIPT_INPUT_PANE).toString());
	inbound.setRows(4);
	form.addCtrl(inbound);
	// Registers a handler on the builder that applies the builder's value expression to the
	// editor.
	builder.addJSEventHandler(2,new com.ibm.ccd.common.web.webobjects.JSEventHandler(editor.setValueExp(builder.getValueExp())));
	// Fills the controls from the request, so getValue on the editor and the input pane below
	// returns the posted text.
	form.populateCtrls(fuzaoRequest);
	
	// A one-column table titled with the editor message; its rows are the builder, the input pane
	// with its label and the editor with its label.
	com.ibm.ccd.common.jspTools.TableBean tbl = new com.ibm.ccd.common.jspTools.TableBean(fuzaoRequest, austinContext, ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX, austinContext.getMessage(ResourceList.CATALOG_INFO_EDITOR).toString(), 1, com.ibm.ccd.common.util.Const.JAVA_LANG_STRING_EMPTY_ARRAY, com.ibm.ccd.common.util.Const.JAVA_LANG_STRING_EMPTY_ARRAY);
	tbl.addRow(new String[] { builder.toString() });
	tbl.addRow(new String[] { inbound.toString() + austinContext.getMessage(ResourceList.CONSOLE_INFO_INPUT_BOUND).toString() });
	tbl.addRow(new String[] { editor.toString() + austinContext.getMessage(ResourceList.CONSOLE_INFO_OUTPUT_SCRIPT_OBJECTS).toString() });

    _writeText(response, out, blockText94, blockBytes94);
    out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX)));
    _writeText(response, out, blockText95, blockBytes95);
    out.print(String.valueOf(tbl.displayTable()));
    _writeText(response, out, blockText96, blockBytes96);

	// Nothing is built or run when the editor text is null or empty, so a first visit shows only
	// the form.
	String script = editor.getValue();
	com.ibm.ccd.common.interpreter.engine.Script sc = null;
	if (null != script && script.length() > 0) {
	    final java.util.ArrayList errors = new java.util.ArrayList();

	    try {
	        // Build errors are collected in errors. When buildScript throws an AustinException, sc
	        // stays null and the run block below is skipped.
	        sc = com.ibm.ccd.common.interpreter.engine.ScriptCache.getInstance().buildScript(austinContext, script, false, errors, "ScriptSandboxPath", false);
	    }
	    catch (com.ibm.ccd.common.error.AustinException e) {
	        // The exception and each collected ScriptError are HTML-escaped, so any script text
	        // quoted in them shows literally.
	        out.println("<b>" + austinContext.getMessage(ResourceList.CONSOLE_INFO_COMPILE_TIME_ERROR).toString() + "</b><br><table border=1 width=\"100%\"><tr><td>");
	        out.println(_escapeHtml(e) + "<br>");   
	
	        // The cast to ScriptError[] assumes buildScript put only ScriptError objects in the
	        // list.
	        com.ibm.ccd.common.interpreter.engine.ScriptError[] scriptErrors = (com.ibm.ccd.common.interpreter.engine.ScriptError[])errors.toArray(new com.ibm.ccd.common.interpreter.engine.ScriptError[0]);
	
	        for (int i = 0; i < scriptErrors.length; i++) {
	            out.println(_escapeHtml(scriptErrors[i].toString(austinContext)) + "<br>");
	        }
	        out.println("</td></tr></table>");
	    }
	}

	// run the script with its output captured for display
	if (null != sc) {
		// Collects everything the script writes to out.
		final StringBuffer output = new StringBuffer();
	
		HashMap bindings = new HashMap();
	
		// out is an auto-flushing PrintWriter over a Writer that appends every chunk to output.
		// flush and close do nothing, so the script can close out without touching the page
		// writer.
		bindings.put("out",new PrintWriter(new java.io.Writer() {
	
			public void write(char[] cbuf, int off, int len) {
				output.append(cbuf, off, len);
			}
	
			public void flush() {}
	
			public void close() {}
			
		},true));
		
		// in reads the input pane's text line by line; an empty pane gives end of stream on the
		// first read.
		bindings.put("in", new BufferedReader(new StringReader(inbound.getValue())));
		
		// err and wrn both go to Const.SYSTEM_ERR_PW rather than to the page output.
		bindings.put("err",com.ibm.ccd.common.util.Const.SYSTEM_ERR_PW);
		bindings.put("wrn",com.ibm.ccd.common.util.Const.SYSTEM_ERR_PW);
	
		try {
			// The script's database work runs in one transaction: it is committed only when run
			// returns, and rolled back on any Throwable, Errors included.
			austinContext.getDBContext().useTransaction();
			austinContext.getPerfLog().beginIteration("SandBox::Script::run");
	
			// Run timing is recorded as one iteration; when run throws, endIteration is not
			// reached.
			sc.run(austinContext, bindings);
	
			austinContext.getPerfLog().endIteration("SandBox::Script::run");
			austinContext.getDBContext().commit();			
		}
		catch (Throwable t) {
			// Rollback comes before the error report, so none of a failed run's database work is
			// committed here.
			austinContext.getDBContext().rollback();
		
			out.println("<b>" + austinContext.getMessage(ResourceList.CONSOLE_INFO_RUNTIME_ERROR).toString() + "</b><br><table border=1 width=\"100%\"><tr><td>");
	        // A LocalizedException is shown localized. An AustinException shows its source
	        // throwable, localized where possible, and adds no line when there is no source; any
	        // other type shows its cause's message only when it has a cause. The full throwable
	        // text follows in a pre block in every case.
	        if (t instanceof com.ibm.ccd.common.error.LocalizedException) 
				out.println("<b>" + _escapeHtml(((com.ibm.ccd.common.error.LocalizedException)t).toString(austinContext)) + "</b>");
	        else if (t instanceof com.ibm.ccd.common.error.AustinException) {
	            Throwable source = ((com.ibm.ccd.common.error.AustinException)t).getSourceThrowable();
	            if (null != source) 
	                if (source instanceof com.ibm.ccd.common.error.LocalizedException)
	                    out.println("<b>" + _escapeHtml(((com.ibm.ccd.common.error.LocalizedException)source).toString(austinContext)) + "</b>");
	                else
	                    out.println("<b>" + _escapeHtml(source.getMessage()) + "</b>");
	        }
	        else {
                Throwable maybeException = t.getCause();
                if(null != maybeException){
	                out.println("<b>" + _escapeHtml(maybeException.getMessage()) + "</b>");
	            }
	        }

	        out.println("<pre>" + _escapeHtml(com.ibm.ccd.common.logger.Logger.computeThrowableMessage("",t)) + "</pre>" + "<br>");
			out.println("<br>");
	
			out.println("</td></tr></table>");
		}
		
		// Output is printed even after a runtime error, so whatever the script wrote before
		// failing is still shown; escaping keeps any markup the script wrote from being rendered.
		out.println("<br><b>" + austinContext.getMessage(ResourceList.CONSOLE_INFO_OUTPUT).toString() + "</b><br><table border=1 width=\"100%\"><tr><td>");
		out.println("<pre>" + _escapeHtml(output.toString()) + "</pre>");
		out.println("</td></tr></table>");
	}

    _writeText(response, out, blockText97, blockBytes97);
 
	ButtonList buttons = new ButtonList();

	// The Run button submits the sandbox form back to this page.
	buttons.addButton(UtilBean.getSubmitButtonJS(austinContext, austinContext.getMap(ResourceList.ADMINISTRATION_MAP_RUN_SCRIPT),"onclick=\"document.sandbox.submit();return false;\"",true));

	// Prints the look's scroller for this page and the button list, then the buttons themselves.
	out.println(austinContext.getGUIContext().getLook().getScroller(subMenu, buttons));
	out.println(buttons.toString());

    _writeText(response, out, blockText98, blockBytes98);
    _writeText(response, out, blockText99, blockBytes99);
    _writeText(response, out, blockText100, blockBytes100);
    _writeText(response, out, blockText101, blockBytes101);
    _writeText(response, out, blockText102, blockBytes102);
	}

	// Body timing ends here on both the form path and the warning path.
	austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
      
    _writeText(response, out, blockText103, blockBytes103); 
	try
	{
		// A failure while stopping or reporting the timer only prints a stack trace, so the footer
		// is still written.
		generationTimer.stop();
		out.println("sPerformance += \"[Server (ms): " + generationTimer.getDiff() + "]" + "\";");
		// Records this page's server time under its page number.
		com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, generationTimer.getDiff());
	}
	catch (Throwable e) {  e.printStackTrace(); }
	
    _writeText(response, out, blockText104, blockBytes104);
    // Bottom row of the current look, followed by the closing body and html tags.
    out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response, out, blockText105, blockBytes105);
    _writeText(response, out, blockText106, blockBytes106);
    _writeText(response, out, blockText107, blockBytes107);
    _writeText(response, out, blockText108, blockBytes108);
    _writeText(response, out, blockText109, blockBytes109);
    _writeText(response, out, blockText110, blockBytes110);
    _writeText(response, out, blockText111, blockBytes111);
    _writeText(response, out, blockText112, blockBytes112);
    _writeText(response, out, blockText113, blockBytes113);
    _writeText(response, out, blockText114, blockBytes114);
    _writeText(response, out, blockText115, blockBytes115);
    _writeText(response, out, blockText116, blockBytes116);
    _writeText(response, out, blockText117, blockBytes117);
    _writeText(response, out, blockText118, blockBytes118);
    } catch (Throwable e) {
    // in case any error/exception happens, send the browser to the static error page
    String userLocale = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"), "");
    // The default error output is a script that sends the top window to the static error page,
    // passing the user's locale setting, or an empty value when none is set.
    String footerJS =
        "<script language=\"JavaScript\">\n" +
        "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" +
        "</script>\n"; 
    
    try {                        
    // Only exceptions that are not AustinException are logged here.
    if(!(e instanceof com.ibm.ccd.common.error.AustinException))
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
    // With the "exception_visible" setting at "true" and isAustin() true, the stack trace is shown
    // through UtilBean.showError instead of the redirect.
    if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && austinContext.isAustin()) {
        CharArrayWriter charArrayWriter = new CharArrayWriter(1000);
        PrintWriter printWriter = new PrintWriter(charArrayWriter);
        e.printStackTrace(printWriter);
        footerJS = UtilBean.showError(austinContext, charArrayWriter.toString());
        printWriter.close();
    }
    }
    catch (Throwable t1) 
    {
    }
    finally
    {
        // Printed in finally, so the redirect or the error text is written even when logging or
        // formatting fails; such failures are swallowed by the empty catch.
        out.println(footerJS);
    }
    
    }
	finally
	{
		// Runs once the login check has passed, whether the page completed or failed. It cleans up
		// the request's database work, closes the outer timing, then dumps the performance log
		// inside a transaction of its own.
		try {
	        austinContext.getDBContext().cleanUp(); 
			austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu)); 
		
			austinContext.getDBContext().useTransaction();
			
			// dump returns the profile ID used in the analysis link.
			int profile_id = austinContext.getPerfLog().dump();
			
			// the PERF_POPUP session entry toggles the profiling popup
			try {
					
				// The profile link appears only when a PERF_POPUP entry is in the session; a
				// failure while building it is logged and does not stop the commit below.
				Object perfPopup = austinContext.getSessionContext().getFromSession("PERF_POPUP");
				if(null != perfPopup && isAdmin)
				{	
					String url = com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
					String href = UtilBean.getSubmitButtonJS(austinContext,
							"<b><u> Page Profile </u></b>",  						
								"onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
			
					out.println(UtilBean.showResult(austinContext,
							"Profile info for " + profile_id  + " ready at " + href));
				}
			}
			catch (Throwable ignore) 
			{ 
				com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", ignore); 
			} 
			
			// Commits the transaction opened for the dump; on any failure it is rolled back and
			// logged instead.
			austinContext.getDBContext().commit();
		}
		catch (Throwable e)
		{
			austinContext.getDBContext().rollback();
			e.printStackTrace();
			com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", e); 
		}
		finally
		{
			// Cleans up again, whether the dump transaction committed or failed.
			austinContext.getDBContext().cleanUp();
		}

		// Pairs with the registerJSP call made after the login check.
		FuzaoThread.unregisterThread();
	}
  
	// After cleanup, a forward URL left on the GUI context is followed, with any forward
	// parameters appended as a query string.
	if (!((austinContext == null) || (austinContext.getGUIContext() == null)) && austinContext.getGUIContext().isJSPForwardSet())  // in case where Austin Context is not created 
	{
		StringBuffer b = new StringBuffer("");
		HashMap m = austinContext.getGUIContext().getJSPForwardParams();
		if (m != null && m.size() > 0) 
		{  
			// The first entry gets "?" and the others "&"; names and values are appended as
			// stored, without URL encoding. {a=1, b=2} gives "?a=1&b=2", though the order follows
			// HashMap iteration.
			int count = 0; 
			Iterator i = m.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry) i.next();
				String paramName = (String) entry.getKey();
				String paramVal = (String) entry.getValue();
				if (count == 0)
					b.append("?" + paramName + "=" + paramVal + "");
				else
					b.append("&" + paramName + "=" + paramVal + "");
				count++;
			}  

		}
		
		StringBuffer backTo = new StringBuffer();
		backTo.append(austinContext.getGUIContext().getJSPForwardURL());
		
String  temp=null;
			// Encodes the query string as UTF-8 and reads those bytes back as ISO8859-1, so each
			// byte becomes one character: "é" becomes the two characters "Ã©", while ASCII text is
			// unchanged.
			if (null!= (temp=b.toString()))
		{
		    // re-read the UTF-8 bytes of the parameters as ISO8859-1 characters
		    String tempUTF=new String(temp.getBytes("UTF-8"),"ISO8859-1");

			b.setLength(0);
			b.append(tempUTF);
		}

		String url = backTo.toString() + b.toString();
		// Cleared before forwarding so the stored URL is used only once.
		austinContext.getGUIContext().setJSPForwardURL(null);
		
       	// Drops the buffered page so the forward target writes into an empty body; this needs the
       	// buffer to be still unflushed.
       	out.clear();
	    pageContext.forward(url);
		return;
	}      
    // These trailing newlines are written only when no forward took place.
    _writeText(response, out, blockText119, blockBytes119);
    _writeText(response, out, blockText120, blockBytes120);
    _writeText(response, out, blockText121, blockBytes121);
    } 
    catch (Throwable __t) 
    {
      while (out != null && out != __out) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__t);
    }
  }
}
