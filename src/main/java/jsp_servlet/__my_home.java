/*
 * Renders a signed-in user's personal home page as HTML and, on some paths, forwards the request
 * elsewhere instead. _jspService writes the page from top to bottom. Fixed text comes from the
 * paired blockN string and byte constants through writeText, and between those blocks it prints
 * values read from the per-session AustinContext, the request parameters and the configuration.
 * The request passes a login check, a privilege check, the header and breadcrumb, the session
 * keep-alive script and then the body, where the requested page id is matched against the user's
 * own pages before the forms and module HTML are printed. After the login check, a finally block
 * closes out the performance log and the database context, and any forward URL recorded during the
 * request is followed only after that cleanup. The two staleness methods report whether the page's
 * source resources have changed.
 */
package jsp_servlet;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerPrfPreferencesTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.customization.common.MyHome;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet built on the container's JSP base class. All request work happens in _jspService,
 * and the static members hold the fixed text it writes.
 */
public final class __my_home extends JspBase implements StaleIndicator {


  /**
   * Page key used throughout the request to look up the URL, id, title, privileges, colour scheme,
   * menu and performance entries. It is static and not final, so changing it affects every request
   * this class serves.
   */
  static int subMenu = ResourceList.PAGE_OBJ_MY_TASKLIST;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/my_home.jsp#1 $";
  static final String cvsTagName = "$Name$";

  /**
   * Gets the StaleChecker by casting the servlet context, then asks whether the page or any of its
   * five included resources has changed since the recorded timestamp. The first stale resource
   * ends the check with true. The six calls must match those in _staticIsStale.
   */
  public	boolean	_isStale() {
    StaleChecker	checker =
      (StaleChecker) getServletConfig().getServletContext();
    java.io.File	sourceFile = null;
    long	lastModified = 0L;
    if ( checker.isResourceStale("/my_home.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    return false;
  }

  /**
   * Runs the same six resource checks as _isStale, but takes the checker as an argument so it can
   * run without an instance. Returns false only when none of the resources is stale.
   */
  public	static	boolean _staticIsStale(StaleChecker checker) {
    java.io.File	sourceFile = null;
    long	lastModified = 0L;
    if ( checker.isResourceStale("/my_home.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    if ( checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
      return true;
    return false;
  }


/**
 * Writes one fixed text block. The pre-encoded bytes go straight to the writer only when they were
 * built successfully and the response still uses a charset that hasEncodingChanged accepts; that
 * path requires out to be a ByteWriter. Otherwise the string is printed and the writer encodes it.
 * The text and bytes passed together must hold the same characters, because the response encoding
 * decides which of the two is sent.
 */
private static	void writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes)
  throws IOException
{
  // For example, a response in ISO-8859-1 takes the byte path, while a response in UTF-8 makes
  // hasEncodingChanged return true and the string is printed instead.
  if (encodedBytesOk && !hasEncodingChanged(response)) {
    ((ByteWriter)out).write(textBytes, text);
  } else {
    out.print(text);
  }
}

/**
 * Set by the static block below and cleared by getBytes if the single-byte charset is missing.
 * Once it is false it stays false, and every writeText call then prints strings.
 */
private	static	boolean	encodedBytesOk;
/**
 * Charset used to pre-encode every block. The byte copies are sent only while the response charset
 * is one that hasEncodingChanged treats as matching it.
 */
private static final String originalEncoding="ISO8859_1";

/**
 * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other value returns true,
 * including null, because equals on a literal with a null argument is false.
 */
private	static	boolean	hasEncodingChanged(ServletResponse response) {
  String currEnc = response.getCharacterEncoding();
  if ("ISO-8859-1".equals(currEnc)
      || "Cp1252".equals(currEnc)
      || "ISO8859_1".equals(currEnc)
      || "ASCII".equals(currEnc)) {
    return false;
  } else if ("ISO8859_1".equals(currEnc)) {
    return false;
  } else {
    return true;
  }
}

/**
 * Encodes one block with ISO8859_1 during class initialisation. If the charset is unsupported it
 * clears encodedBytesOk and returns null, so writeText never passes that null array to the
 * ByteWriter.
 */
private	static	byte[] getBytes(String text) {
  try {
    return text.getBytes(originalEncoding);
  } catch (UnsupportedEncodingException ex) {
    encodedBytesOk = false;
    return null;
  }
}



  static {
    // Static initialisers run in textual order, so this runs before the blockNBytes fields are
    // built. If it came after them, it would set the flag back to true even after a getBytes
    // failure; without it, the flag would stay false and the byte path would never be used.
    encodedBytesOk = true;
  }

  private	static	final	String	block0 =
    "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Ltd\n- 5724-I68\n-\n- (C) Copyright Acme Ltd 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]		block0Bytes =
    getBytes( block0 );

  /**
   * Whitespace-only blocks like this one are still written in order, so the output keeps the line
   * breaks that sit between the dynamic parts.
   */
  private	static	final	String	block1 =
    "\n";
  private static final byte[]		block1Bytes =
    getBytes( block1 );

  private	static	final	String	block2 =
    "\n";
  private static final byte[]		block2Bytes =
    getBytes( block2 );

  private	static	final	String	block3 =
    "\n";
  private static final byte[]		block3Bytes =
    getBytes( block3 );

  private	static	final	String	block4 =
    "\n";
  private static final byte[]		block4Bytes =
    getBytes( block4 );

  private	static	final	String	block5 =
    "\n";
  private static final byte[]		block5Bytes =
    getBytes( block5 );

  private	static	final	String	block6 =
    "\n";
  private static final byte[]		block6Bytes =
    getBytes( block6 );

  private	static	final	String	block7 =
    "\n\n";
  private static final byte[]		block7Bytes =
    getBytes( block7 );

  private	static	final	String	block8 =
    "\n\n";
  private static final byte[]		block8Bytes =
    getBytes( block8 );

  private	static	final	String	block9 =
    "\n";
  private static final byte[]		block9Bytes =
    getBytes( block9 );

  private	static	final	String	block10 =
    "\n\n";
  private static final byte[]		block10Bytes =
    getBytes( block10 );

  private	static	final	String	block11 =
    "\n";
  private static final byte[]		block11Bytes =
    getBytes( block11 );

  private	static	final	String	block12 =
    "\n\n\n";
  private static final byte[]		block12Bytes =
    getBytes( block12 );

  private	static	final	String	block13 =
    "\n";
  private static final byte[]		block13Bytes =
    getBytes( block13 );

  private	static	final	String	block14 =
    "\n";
  private static final byte[]		block14Bytes =
    getBytes( block14 );

  private	static	final	String	block15 =
    "\n";
  private static final byte[]		block15Bytes =
    getBytes( block15 );

  private	static	final	String	block16 =
    "\n";
  private static final byte[]		block16Bytes =
    getBytes( block16 );

  private	static	final	String	block17 =
    "\n";
  private static final byte[]		block17Bytes =
    getBytes( block17 );

  private	static	final	String	block18 =
    "\n";
  private static final byte[]		block18Bytes =
    getBytes( block18 );

  private	static	final	String	block19 =
    "\n";
  private static final byte[]		block19Bytes =
    getBytes( block19 );

  private	static	final	String	block20 =
    "\n";
  private static final byte[]		block20Bytes =
    getBytes( block20 );

  private	static	final	String	block21 =
    "\n\n";
  private static final byte[]		block21Bytes =
    getBytes( block21 );

  private	static	final	String	block22 =
    "\n\n";
  private static final byte[]		block22Bytes =
    getBytes( block22 );

  private	static	final	String	block23 =
    "\n\n\n";
  private static final byte[]		block23Bytes =
    getBytes( block23 );

  /**
   * Opening of the first html tag. block25 is written between this block and block26 only for bidi
   * locales, giving <html  dir="RTL" > or plain <html >.
   */
  private	static	final	String	block24 =
    "\n<html ";
  private static final byte[]		block24Bytes =
    getBytes( block24 );

  private	static	final	String	block25 =
    " dir=\"RTL\" ";
  private static final byte[]		block25Bytes =
    getBytes( block25 );

  private	static	final	String	block26 =
    ">\n";
  private static final byte[]		block26Bytes =
    getBytes( block26 );

  private	static	final	String	block27 =
    "\n";
  private static final byte[]		block27Bytes =
    getBytes( block27 );

  private	static	final	String	block28 =
    "\n";
  private static final byte[]		block28Bytes =
    getBytes( block28 );

  private	static	final	String	block29 =
    "\n\n";
  private static final byte[]		block29Bytes =
    getBytes( block29 );

  private	static	final	String	block30 =
    "\n";
  private static final byte[]		block30Bytes =
    getBytes( block30 );

  private	static	final	String	block31 =
    "\n";
  private static final byte[]		block31Bytes =
    getBytes( block31 );

  /**
   * Second notice comment, written after the privilege check at the start of the header section.
   */
  private	static	final	String	block32 =
    "<!-- \n-- Acme Ltd Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
  private static final byte[]		block32Bytes =
    getBytes( block32 );

  private	static	final	String	block33 =
    "\n";
  private static final byte[]		block33Bytes =
    getBytes( block33 );

  private	static	final	String	block34 =
    "\n";
  private static final byte[]		block34Bytes =
    getBytes( block34 );

  private	static	final	String	block35 =
    "\n";
  private static final byte[]		block35Bytes =
    getBytes( block35 );

  private	static	final	String	block36 =
    "\n";
  private static final byte[]		block36Bytes =
    getBytes( block36 );

  private	static	final	String	block37 =
    "\n";
  private static final byte[]		block37Bytes =
    getBytes( block37 );

  private	static	final	String	block38 =
    "\n";
  private static final byte[]		block38Bytes =
    getBytes( block38 );

  private	static	final	String	block39 =
    "\n";
  private static final byte[]		block39Bytes =
    getBytes( block39 );

  private	static	final	String	block40 =
    "\n";
  private static final byte[]		block40Bytes =
    getBytes( block40 );

  private	static	final	String	block41 =
    "\n";
  private static final byte[]		block41Bytes =
    getBytes( block41 );

  private	static	final	String	block42 =
    "\n";
  private static final byte[]		block42Bytes =
    getBytes( block42 );

  private	static	final	String	block43 =
    "\n";
  private static final byte[]		block43Bytes =
    getBytes( block43 );

  private	static	final	String	block44 =
    "\n";
  private static final byte[]		block44Bytes =
    getBytes( block44 );

  private	static	final	String	block45 =
    "\n";
  private static final byte[]		block45Bytes =
    getBytes( block45 );

  private	static	final	String	block46 =
    "\n";
  private static final byte[]		block46Bytes =
    getBytes( block46 );

  /**
   * Holds the same characters as INLINE_NEW_PAGES_7_0 in _jspService, which is passed with these
   * bytes. The two must stay identical.
   */
  private	static	final	String	block47 =
    "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]		block47Bytes =
    getBytes( block47 );

  private	static	final	String	block48 =
    "\n";
  private static final byte[]		block48Bytes =
    getBytes( block48 );

  private	static	final	String	block49 =
    "\n";
  private static final byte[]		block49Bytes =
    getBytes( block49 );

  /**
   * Start of the client script. It records the load time and defines show(), which displays a
   * list's selected option text in a popup. The GB18030 style string is printed between this block
   * and block51, inside the popup's table cell tag.
   */
  private	static	final	String	block50 =
    "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]		block50Bytes =
    getBytes( block50 );

  private	static	final	String	block51 =
    " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]		block51Bytes =
    getBytes( block51 );

  private	static	final	String	block52 =
    "\n\n<html ";
  private static final byte[]		block52Bytes =
    getBytes( block52 );

  private	static	final	String	block53 =
    " dir=\"RTL\" ";
  private static final byte[]		block53Bytes =
    getBytes( block53 );

  private	static	final	String	block54 =
    ">\n<head>\n<title>";
  private static final byte[]		block54Bytes =
    getBytes( block54 );

  private	static	final	String	block55 =
    "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]		block55Bytes =
    getBytes( block55 );

  private	static	final	String	block56 =
    "\">\n\n";
  private static final byte[]		block56Bytes =
    getBytes( block56 );

  /**
   * Script include written after the head font value that _jspService prints just before it.
   */
  private	static	final	String	block57 =
    "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]		block57Bytes =
    getBytes( block57 );

  /**
   * Holds the same characters as GEN_NEW_WIN_INCLUDE, which is passed with these bytes. It loads
   * the menu scripts and skins and sets the menu show and close delays.
   */
  private	static	final	String	block58 =
    "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]		block58Bytes =
    getBytes( block58 );

  private	static	final	String	block59 =
    "\n\n";
  private static final byte[]		block59Bytes =
    getBytes( block59 );

  private	static	final	String	block60 =
    "\n\n";
  private static final byte[]		block60Bytes =
    getBytes( block60 );

  private	static	final	String	block61 =
    "\n\n";
  private static final byte[]		block61Bytes =
    getBytes( block61 );

  /**
   * Start of the session keep-alive script. It compares the time since the last post with a
   * threshold that _jspService prints right after this block. If the threshold is reached, it asks
   * for confirmation and submits a hidden form; otherwise it schedules the next check for the time
   * that remains.
   */
  private	static	final	String	block62 =
    "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]		block62Bytes =
    getBytes( block62 );

  private	static	final	String	block63 =
    ")\n        {\n            if (window.confirm(\"";
  private static final byte[]		block63Bytes =
    getBytes( block63 );

  private	static	final	String	block64 =
    "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]		block64Bytes =
    getBytes( block64 );

  private	static	final	String	block65 =
    ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]		block65Bytes =
    getBytes( block65 );

  private	static	final	String	block66 =
    "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]		block66Bytes =
    getBytes( block66 );

  /**
   * Popup variant of the keep-alive check. It opens a small window, writes into it a form and a
   * confirmation script that submits the form, then closes the window.
   */
  private	static	final	String	block67 =
    ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]		block67Bytes =
    getBytes( block67 );

  private	static	final	String	block68 =
    "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]		block68Bytes =
    getBytes( block68 );

  private	static	final	String	block69 =
    ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]		block69Bytes =
    getBytes( block69 );

  /**
   * At load, when the client variable IE4 is true, writes a hidden iframe and a form that targets
   * it and starts the IE4 checker. Otherwise block71 starts the popup checker.
   */
  private	static	final	String	block70 =
    "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]		block70Bytes =
    getBytes( block70 );

  private	static	final	String	block71 =
    ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]		block71Bytes =
    getBytes( block71 );

  private	static	final	String	block72 =
    ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]		block72Bytes =
    getBytes( block72 );

  private	static	final	String	block73 =
    "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]		block73Bytes =
    getBytes( block73 );

  /**
   * Opens the content div and declares the bookmark variables that the optional bookmark script
   * below fills in.
   */
  private	static	final	String	block74 =
    "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]		block74Bytes =
    getBytes( block74 );

  private	static	final	String	block75 =
    "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]		block75Bytes =
    getBytes( block75 );

  private	static	final	String	block76 =
    "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]		block76Bytes =
    getBytes( block76 );

  private	static	final	String	block77 =
    "', '";
  private static final byte[]		block77Bytes =
    getBytes( block77 );

  private	static	final	String	block78 =
    "');\n           }\n        }\n    }\n";
  private static final byte[]		block78Bytes =
    getBytes( block78 );

  /**
   * Sets the parent document's path_of_active_page element to the breadcrumb table that is printed
   * between this block and block80.
   */
  private	static	final	String	block79 =
    "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]		block79Bytes =
    getBytes( block79 );

  private	static	final	String	block80 =
    "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]		block80Bytes =
    getBytes( block80 );

  /**
   * Defines the SMARTRENDERER messages, then the isBidiUser and ignoreLengthCheck flags, each
   * filled by a value printed between the blocks.
   */
  private	static	final	String	block81 =
    "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]		block81Bytes =
    getBytes( block81 );

  private	static	final	String	block82 =
    "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]		block82Bytes =
    getBytes( block82 );

  private	static	final	String	block83 =
    "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]		block83Bytes =
    getBytes( block83 );

  private	static	final	String	block84 =
    ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]		block84Bytes =
    getBytes( block84 );

  private	static	final	String	block85 =
    ";\n\n</script>\n";
  private static final byte[]		block85Bytes =
    getBytes( block85 );

  private	static	final	String	block86 =
    "\n\n\n";
  private static final byte[]		block86Bytes =
    getBytes( block86 );

  private	static	final	String	block87 =
    "\n\n";
  private static final byte[]		block87Bytes =
    getBytes( block87 );

  /**
   * Three forms, for this page, for customize and for edit params. Each gets its action URL and
   * the selected page id printed into the gaps.
   */
  private	static	final	String	block88 =
    "\n\n        <form method=\"post\" name=\"my_home_form\" action=\"";
  private static final byte[]		block88Bytes =
    getBytes( block88 );

  private	static	final	String	block89 =
    "\">\n            <input type=\"hidden\" name=\"page_id\" value=\"";
  private static final byte[]		block89Bytes =
    getBytes( block89 );

  private	static	final	String	block90 =
    "\">\n            <input type=\"hidden\" name=\"instance_id\" value=\"\">\n            <input type=\"hidden\" name=\"minimized\" value=\"\">\n        </form>\n\n        <form method=\"post\" name=\"customize_form\" action=\"";
  private static final byte[]		block90Bytes =
    getBytes( block90 );

  private	static	final	String	block91 =
    "\">\n            <input type=\"hidden\" name=\"page_id\" value=\"";
  private static final byte[]		block91Bytes =
    getBytes( block91 );

  private	static	final	String	block92 =
    "\">\n        </form>\n\n        <form method=\"post\" name=\"edit_form\" action=\"";
  private static final byte[]		block92Bytes =
    getBytes( block92 );

  private	static	final	String	block93 =
    "\">\n            <input type=\"hidden\" name=\"page_id\" value=\"";
  private static final byte[]		block93Bytes =
    getBytes( block93 );

  private	static	final	String	block94 =
    "\">\n            <input type=\"hidden\" name=\"instance_id\" value=\"\">\n        </form>\n\n        ";
  private static final byte[]		block94Bytes =
    getBytes( block94 );

  private	static	final	String	block95 =
    "\n\n        <table border=0 cellspacing=0 cellpadding=2 width=\"100%\">\n            ";
  private static final byte[]		block95Bytes =
    getBytes( block95 );

  private	static	final	String	block96 =
    "\n        </table>\n        <br>\n\n";
  private static final byte[]		block96Bytes =
    getBytes( block96 );

  private	static	final	String	block97 =
    "\n\n";
  private static final byte[]		block97Bytes =
    getBytes( block97 );

  private	static	final	String	block98 =
    "\n";
  private static final byte[]		block98Bytes =
    getBytes( block98 );

  private	static	final	String	block99 =
    "\n";
  private static final byte[]		block99Bytes =
    getBytes( block99 );

  private	static	final	String	block100 =
    "\n";
  private static final byte[]		block100Bytes =
    getBytes( block100 );

  /**
   * Marks where the footer begins once the body is done.
   */
  private	static	final	String	block101 =
    "\n\n\n<!-- start footer -->\n\n";
  private static final byte[]		block101Bytes =
    getBytes( block101 );

  /**
   * Computes the client time since initialTime into sPerformance. The server time is then appended
   * by the line printed after this block.
   */
  private	static	final	String	block102 =
    "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]		block102Bytes =
    getBytes( block102 );

  private	static	final	String	block103 =
    "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]		block103Bytes =
    getBytes( block103 );

  /**
   * Closes the body and the html document.
   */
  private	static	final	String	block104 =
    "\n\n</body>\n</html>\n";
  private static final byte[]		block104Bytes =
    getBytes( block104 );

  private	static	final	String	block105 =
    "\n";
  private static final byte[]		block105Bytes =
    getBytes( block105 );

  private	static	final	String	block106 =
    "\n";
  private static final byte[]		block106Bytes =
    getBytes( block106 );

  private	static	final	String	block107 =
    "\n";
  private static final byte[]		block107Bytes =
    getBytes( block107 );

  private	static	final	String	block108 =
    "\n";
  private static final byte[]		block108Bytes =
    getBytes( block108 );

  private	static	final	String	block109 =
    "\n";
  private static final byte[]		block109Bytes =
    getBytes( block109 );

  private	static	final	String	block110 =
    "\n";
  private static final byte[]		block110Bytes =
    getBytes( block110 );

  private	static	final	String	block111 =
    "\n";
  private static final byte[]		block111Bytes =
    getBytes( block111 );

  private	static	final	String	block112 =
    "\n";
  private static final byte[]		block112Bytes =
    getBytes( block112 );

  private	static	final	String	block113 =
    "\n";
  private static final byte[]		block113Bytes =
    getBytes( block113 );

  private	static	final	String	block114 =
    "\n";
  private static final byte[]		block114Bytes =
    getBytes( block114 );

  private	static	final	String	block115 =
    "\n";
  private static final byte[]		block115Bytes =
    getBytes( block115 );

  private	static	final	String	block116 =
    "\n\n";
  private static final byte[]		block116Bytes =
    getBytes( block116 );

  private	static	final	String	block117 =
    "\n";
  private static final byte[]		block117Bytes =
    getBytes( block117 );

  private	static	final	String	block118 =
    "\n";
  private static final byte[]		block118Bytes =
    getBytes( block118 );

  private	static	final	String	block119 =
    "\n";
  private static final byte[]		block119Bytes =
    getBytes( block119 );

  private	static	final	String	block120 =
    "\n";
  private static final byte[]		block120Bytes =
    getBytes( block120 );



/**
 * Renders the page for one request. Fixed text and dynamic values are written in strict document
 * order, so moving a write moves that text in the HTML. Control leaves early in three ways: the
 * login forward, a forward recorded in the GUI context that is followed after cleanup, and the
 * outer catch, which hands any Throwable to the page context's exception handling.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {

    ServletConfig  config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object	page = this;
    // The page context has an 8192-character buffer that autoflushes, plus a session. The
    // out.clear calls before the forwards below only work while nothing has been flushed yet;
    // otherwise clear throws IOException.
    PageContext	pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter	out = pageContext.getOut();
    JspWriter	_originalOut = out;
         // Creates the session if there is none, so the context lookup below always has a session
         // to read and lock.
         HttpSession session = request.getSession(true);
    try {

      writeText(response, out, block0, block0Bytes);

      

      writeText(response, out, block1, block1Bytes);

      writeText(response, out, block2, block2Bytes);

      writeText(response, out, block3, block3Bytes);

      writeText(response, out, block4, block4Bytes);

      writeText(response, out, block5, block5Bytes);

      writeText(response, out, block6, block6Bytes);

      writeText(response, out, block7, block7Bytes);

      writeText(response, out, block8, block8Bytes);

      writeText(response, out, block9, block9Bytes);

      writeText(response, out, block10, block10Bytes);

      writeText(response, out, block11, block11Bytes);

      writeText(response, out, block12, block12Bytes);

      writeText(response, out, block13, block13Bytes);

      writeText(response, out, block14, block14Bytes);

      writeText(response, out, block15, block15Bytes);

      writeText(response, out, block16, block16Bytes);

      writeText(response, out, block17, block17Bytes);

      writeText(response, out, block18, block18Bytes);

      writeText(response, out, block19, block19Bytes);

      writeText(response, out, block20, block20Bytes);

      writeText(response, out, block21, block21Bytes);

  

  
// Sets the HTML response headers while everything written so far is still in the buffer, so the
// headers can still be changed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
  

      writeText(response, out, block22, block22Bytes);

      writeText(response, out, block23, block23Bytes);

  
    Object page_bean = null;
    // Keeps one AustinContext per session under the attribute "ctx". The second read inside the
    // session lock means that two requests arriving together on a new session end up sharing one
    // context instead of creating one each.
    AustinContext _austinContext = (AustinContext)session.getAttribute("ctx");
    if (_austinContext == null) {
      synchronized(session) {
        _austinContext = (AustinContext)session.getAttribute("ctx");
        if (_austinContext == null) {
          _austinContext = new AustinContext();
          session.setAttribute("ctx", _austinContext);
        }
      }
    }
  

      writeText(response, out, block24, block24Bytes);

     // Adds dir="RTL" to the html tag when the context locale is in a bidi region.
     if (LocaleUtils.isBidiRegion(_austinContext.getLocaleContext().getLocale())) { 

      writeText(response, out, block25, block25Bytes);

     } 

      writeText(response, out, block26, block26Bytes);

  
    // Wraps the request. Every parameter read below goes through this wrapper, not through the raw
    // request.
    HttpServletRequest _fzRequest = new FuzaoRequest(request);
    boolean _performanceEnabled = true;

    // A trigo_login parameter marks a login submission, and the context is then initialised from
    // the request before the validity check. Null is passed to checkString as the fallback.
    String  trigo_login = StringUtils.checkString(_fzRequest.getParameter("trigo_login"), null);
    if (null != trigo_login) {
   _austinContext.initializeContextFromRequest(_fzRequest);
    }
    
    // just return if not logged in and show the login page
    if (!_austinContext.getSecurityContext().isValid()) {
      // forward the page on session expired incase the curr user was using a secure window
      String _sexpTmpFwdPage =  ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER)  || (null != trigo_login)) ? 
        _fzRequest.getRequestURI() + "?" + _fzRequest.getQueryString() : null;
        // Records the current URI and query string as the return URL only for the secure invoker
        // page or a login submission; otherwise it records null. For example, a request to
        // /x.jsp?trigo_login=1 stores "/x.jsp?trigo_login=1".
        _austinContext.getGUIContext().setJSPForwardURL(_sexpTmpFwdPage);

      writeText(response, out, block27, block27Bytes);

  // Discards the buffered markup, including block27, so the login page starts with an empty
  // response. This return comes before the inner try, so its finally does not run; nothing has
  // been registered yet that it would need to undo.
  out.clear();
  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(_austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
  return;

    }  
    
    try {
      // Registers the thread with the page URL and restarts the performance log. The matching end
      // of "Page::" and the thread unregistration are in the finally block below, which runs for
      // every outcome from this point on.
      FuzaoThread.registerJSP(_austinContext.getPageURL(subMenu));
      _austinContext.getPerfLog().reset();
      _austinContext.getPerfLog().begin("Page::" + _austinContext.getPageURL(subMenu));
      // Access is granted when subMenu is one of the listed special pages, or when the security
      // context allows the action id made from the page id plus "__view". For example, page id "P"
      // checks "P__view". noAccess is the negation of that.
      boolean noAccess = !(((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) || 
           (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) || 
     _austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(_austinContext.getPageId(subMenu)+"__view")) || 
     (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) || 
     (subMenu == ResourceList.PAGE_OBJ_RENDERER) || 
     (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
     (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)));

      // True only when the page is flagged as Austin-only and the current user is not Austin.
      boolean AustinOnlyPage =  _austinContext.getPageAustinOnlyFlag(subMenu) && !_austinContext.isAustin();
      // Pages whose id starts with "HELP_" are never blocked, because indexOf returns 0 only for
      // that prefix: "HELP_A" passes, while "A_HELP_" can be blocked. Blocking only marks the
      // context invalid; the header still renders, and the body shows a warning instead of its
      // content.
      if ((noAccess || AustinOnlyPage)
   && (_austinContext.getPageId(subMenu).indexOf("HELP_")!=0)) {
        _austinContext.setValid(false);
      }
      // Records the current sub menu. companyId is used later as the logged company for Austin
      // users.
      _austinContext.getGUIContext().setCurrentSubMenu(subMenu);
      int companyId = _austinContext.getCompanyId();
  
      // -------------------------- Header Logic --------------------------------- 
     
      final String INLINE_NEW_PAGES_7_0 = "\n" +
"\n" +
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" +
"\n"; 

      writeText(response, out, block29, block29Bytes);

      writeText(response, out, block30, block30Bytes);

      writeText(response, out, block31, block31Bytes);

      writeText(response, out, block32, block32Bytes);

      writeText(response, out, block33, block33Bytes);

      writeText(response, out, block34, block34Bytes);

      writeText(response, out, block35, block35Bytes);

      writeText(response, out, block36, block36Bytes);

      writeText(response, out, block37, block37Bytes);

      writeText(response, out, block38, block38Bytes);

      writeText(response, out, block39, block39Bytes);

      writeText(response, out, block40, block40Bytes);

      writeText(response, out, block41, block41Bytes);

      writeText(response, out, block42, block42Bytes);

      writeText(response, out, block43, block43Bytes);

      writeText(response, out, block44, block44Bytes);

      writeText(response, out, block45, block45Bytes);

      writeText(response, out, block46, block46Bytes);

      // Passes INLINE_NEW_PAGES_7_0 as the text together with block47Bytes. Both hold the same
      // characters, so either writeText path produces the same output.
      writeText(response, out, INLINE_NEW_PAGES_7_0, block47Bytes);

      writeText(response, out, block48, block48Bytes);

      writeText(response, out, block49, block49Bytes);

    
      // Stays empty unless GB18030_enabled is "on" (the default is "off"). When it is on, the
      // popup cell in show() gets a GB18030 font family.
      String style= "";
      
    // Apply the Chinese font family only when GB18030 is switched on in the configuration
    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
      style = "style=\"font-family:宋体-18030\"";
    }

      writeText(response, out, block50, block50Bytes);

      out.print(String.valueOf(style));

      writeText(response, out, block51, block51Bytes);

    // Server timer for this page. The time reported to the client and to AustinPerformance runs
    // from here to the stop in the footer.
    AustinTimer _austinTimer = new AustinTimer();
  
                // Optional locale override. The value is split on underscores into language,
                // country and variant: "fr_CA" gives fr, CA and an empty variant, and "en" gives
                // en with an empty country and variant. StringTokenizer skips empty tokens, so
                // "_CA" makes CA the language. A missing value, an empty value or the literal
                // "null" leaves the locale unchanged.
                String _localeString = _fzRequest.getParameter("locale");
                if ((null != _localeString) && !(_localeString.equals("")) && !(_localeString.equals("null"))) {
                    String _language = "";
                    String _country = "";
                    String _variant = "";
                    StringTokenizer _st = new StringTokenizer(_localeString, "_");
                    if (_st.hasMoreTokens()) {
                      _language = _st.nextToken();
                        if (_st.hasMoreTokens()) {
                            _country = _st.nextToken();
                            if (_st.hasMoreTokens()) {
                                _variant = _st.nextToken();
                            }
                        }
                    }
                    Locale _userLocale = new Locale(_language, _country, _variant);
                    _austinContext.getLocaleContext().setLocale(_userLocale);
                }
  
      // ---------------------------- activity log ------------------------------
      if ((1 & _austinContext.getSecurityContext().getLogFlag()) == 1) {
                  // Austin users are logged against the context's company, all other users against
                  // the company in their security context.
                  int CompanyId = _austinContext.isAustin() ? companyId : _austinContext.getSecurityContext().getCompanyId();
  
          GenSecLogUseractivityTable.insert(_austinContext, new GenSecLogUseractivity(_austinContext.getSecurityContext().getUserId(), CompanyId, subMenu, new Date()));
      }
                _austinContext.getLocalContext().setPage(subMenu);

                _austinContext.getPerfLog().begin("Page::Header::" + _austinContext.getPageURL(subMenu));
                // A display_look parameter rebuilds the GUI look before it is used for the style
                // sheet, the paragraphs and the bottom row.
                if (null != _fzRequest.getParameter("display_look")) {
                  _austinContext.getGUIContext().buildLook(_fzRequest.getParameter("display_look"));
                }

      // Second html tag, this one opening the head, again with dir="RTL" for bidi locales.
      writeText(response, out, block52, block52Bytes);

          if (LocaleUtils.isBidiRegion(_austinContext.getLocaleContext().getLocale())) {

      writeText(response, out, block53, block53Bytes);

     }

      writeText(response, out, block54, block54Bytes);

      // The page title goes between block54's title tag and block55.
      out.print(String.valueOf(Tools.displayTitle(_austinContext, subMenu)));

      writeText(response, out, block55, block55Bytes);

          // The charset completes the meta content type that block55 opens.
          out.print(String.valueOf(Const.CHARSET_VALUE));

      writeText(response, out, block56, block56Bytes);

          out.print(String.valueOf(UtilBean.getHeadFont()));

      writeText(response, out, block57, block57Bytes);

      final String GEN_NEW_WIN_INCLUDE = "\n" +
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
      
      // GEN_NEW_WIN_INCLUDE matches block58 character for character, so the byte path and the
      // string path give the same result.
      writeText(response, out, GEN_NEW_WIN_INCLUDE, block58Bytes);

      writeText(response, out, block59, block59Bytes);

      // The look's style sheet fills the gap between block59 and block60; the app font follows
      // between block60 and block61.
      out.print(String.valueOf(_austinContext.getGUIContext().getLook().getStyleSheet()));

      writeText(response, out, block60, block60Bytes);

          out.print(String.valueOf(UtilBean.getAppFont(_austinContext)));

      writeText(response, out, block61, block61Bytes);

      
    // Keep-alive timing, with 1800 passed to checkInt as the fallback. The inactivity limit in
    // seconds is reduced by one sixth so the client prompts before the server session expires. For
    // example, 1800 gives a reset interval of 300, a threshold of 1500 seconds printed as 1500000
    // ms, and a message naming 5 minutes.
    int MAX_INACTIVE_INTERVAL = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int ReestINTERVAL = (int)MAX_INACTIVE_INTERVAL / 6;
    MAX_INACTIVE_INTERVAL -= ReestINTERVAL;
  

      writeText(response, out, block62, block62Bytes);

      // Threshold in milliseconds, compared in resetTrigoSessionIE4 with the time since the last
      // post.
      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block63, block63Bytes);

          // Confirmation text with the reset interval converted to whole minutes by integer
          // division: 300 seconds gives "5", and 330 seconds also gives "5".
          out.print(String.valueOf(_austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {(ReestINTERVAL/60)+""})));

      writeText(response, out, block64, block64Bytes);

      // After the form is submitted, the next check is scheduled one full threshold later.
      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block65, block65Bytes);

      // Printed just before block66's "-timeSinceLastPost", so the next check lands when the
      // threshold will be reached. For example, 1500000 minus a 400000 ms gap gives 1100000.
      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block66, block66Bytes);

      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block67, block67Bytes);

          out.print(String.valueOf(_austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {(ReestINTERVAL/60)+""})));

      writeText(response, out, block68, block68Bytes);

      // The same threshold values feed the popup variant and the initial load-time timers. All of
      // them must stay equal to keep the two checkers in step.
      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block69, block69Bytes);

      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block70, block70Bytes);

      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block71, block71Bytes);

      out.print(String.valueOf(MAX_INACTIVE_INTERVAL*1000));

      writeText(response, out, block72, block72Bytes);

      // The toolbar position fills the gap between block72 and block73, in the script region
      // before the head closes.
      out.print(String.valueOf(UtilBean.getToolbarPos(_austinContext)));

      writeText(response, out, block73, block73Bytes);

  
  // Make the top header.
  StringBuffer htmlString = new StringBuffer();
  StringBuffer htmlString2 = new StringBuffer();
  // Breadcrumb for the current menu. htmlString2 starts as the current page's name cell, and each
  // loop pass wraps it in a linked cell for the parent plus a separator, so the trail reads from
  // the root down. The colour scheme comes from the starting menu and supplies every separator.
  TopMenu2 curr_menu = _austinContext.getMenu(subMenu);
  IColorScheme curr_color_scheme = _austinContext.getGUIContext().getColorScheme(curr_menu.getColorSchemeName());

  htmlString.append("<table cellspacing=0 cellpadding=1 border=0> <tr> "); 

  htmlString2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  htmlString2.append("<b><font color='#111111'>");
  htmlString2.append(curr_menu.getMainPageName(_austinContext));
  htmlString2.append("</font></b></td>");


  // With root R above menu A above current page C, the first pass reaches A, which has a parent,
  // and adds A's main page name. The second pass reaches R, which has none, and adds R's plain
  // name, giving R, A, C. A menu without a parent leaves only the current cell.
  while (curr_menu.getParentMenu() != null) {
    curr_menu = curr_menu.getParentMenu();
    String new_menu_name = (curr_menu.getParentMenu() == null) ? curr_menu.getName() : curr_menu.getMainPageName(_austinContext);
    // The trail built so far is kept and appended after the new parent cell, which is what puts
    // the root first.
    StringBuffer htmlTemp = htmlString2;
    htmlString2 = new StringBuffer();
    htmlString2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    htmlString2.append(_austinContext.getPageURL(curr_menu.getMainPageId()));
    htmlString2.append("'><b><font color='#111111'>");
    htmlString2.append(new_menu_name);
    htmlString2.append("</font></b></a></td>");
    htmlString2.append("<td valign='middle'>" + curr_color_scheme.getSeparatorImgTag(_austinContext) + "</td>");
    htmlString2.append(htmlTemp);
  }

  htmlString.append(htmlString2);
  htmlString.append("</tr></table>");
  

      writeText(response, out, block74, block74Bytes);

 
  // The bookmark script is written only for pages flagged as addable or bookmarkable. It calls
  // addLink in the left frame with the sub menu and the escaped link, and only if that frame
  // exposes LastVisitedModule.instance.
  if (_austinContext.getPageAddFlag(subMenu) ||
      _austinContext.getPageBookmarkableFlag(subMenu)) {
    
    // Anchor holding the page URL and title. It is escaped for a JavaScript string literal when
    // printed below, because it lands inside single quotes in addLink.
    String page_bookmark_mylinks_link = "<a class=popupMenu target=rightframe href=\"" + 
      _austinContext.getPageURL(subMenu) +
      "\">" +
      "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +  
      _austinContext.getPageTitle(subMenu) + "</td></a>";

      writeText(response, out, block75, block75Bytes);

        out.print(String.valueOf(_austinContext.getPageId(subMenu)));

      writeText(response, out, block76, block76Bytes);

        out.print(String.valueOf(subMenu));

      writeText(response, out, block77, block77Bytes);

        out.print(String.valueOf(StringUtils.escapeForJS(page_bookmark_mylinks_link)));

      writeText(response, out, block78, block78Bytes);

  }
  

      writeText(response, out, block79, block79Bytes);

        // The breadcrumb table fills the parent's path_of_active_page element, between block79 and
        // block80.
        out.print(String.valueOf(htmlString.toString()));

      writeText(response, out, block80, block80Bytes);

 
    // Hidden fields carrying the current page id and page string
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    // Hidden inputs carrying the numeric subMenu and its page id string.
    out.println("<input type=hidden name=pageStr value='" + _austinContext.getPageId(subMenu) + "'>");
  
          
              // Closes the header section of the performance log that was opened before the header
              // was built.
              _austinContext.getPerfLog().end("Page::Header::" + _austinContext.getPageURL(subMenu));

  
  // ------------------------ End Header Logic -------------------------------

  // Body Logic
    _austinContext.getPerfLog().begin("Page::Body::" + _austinContext.getPageURL(subMenu));
    // The context is invalid here when, for example, the privilege check above denied the page. A
    // warning paragraph replaces the body, and the flag is reset to true so the next request in
    // this session starts valid.
    if (!_austinContext.isValid()) {
      out.println(_austinContext.getGUIContext().getLook().startParagraph(subMenu, _austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),  -1));
      out.println(_austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(_austinContext.getGUIContext().getLook().endParagraph());
      _austinContext.setValid(true);
    } else { 

      writeText(response, out, block81, block81Bytes);

        // Both messages are escaped because they are printed inside double-quoted JavaScript
        // strings.
        out.print(String.valueOf(StringUtils.escapeForJS(_austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

      writeText(response, out, block82, block82Bytes);

        out.print(String.valueOf(StringUtils.escapeForJS(_austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

      writeText(response, out, block83, block83Bytes);

        // Printed as a bare JavaScript boolean literal, so only "true" or "false" may appear here.
        out.print(String.valueOf(LocaleUtils.isBidiRegion(_austinContext.getLocaleContext().getLocale()) ? "true" : "false"));

      writeText(response, out, block84, block84Bytes);

        // ignoreLengthCheck is true only when the default locale constant is exactly "ja_JP".
        out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));

      writeText(response, out, block85, block85Bytes);

  
    

     
  
  

      writeText(response, out, block86, block86Bytes);

      

        //** Parameters **

        int page_id = StringUtils.checkInt(_fzRequest.getParameter("__page_id__"),0);
        // __page_id__ takes priority. page_id is read only when __page_id__ is missing or gives 0,
        // the fallback passed to checkInt.
        if (page_id == 0) page_id = StringUtils.checkInt(_fzRequest.getParameter("page_id"),0);
        // delete_page defaults to "0". minimized defaults to "-1", which means no change is
        // requested, and instance_id defaults to the preferences table's default value.
        String delete_page = StringUtils.checkString(_fzRequest.getParameter("delete_page"),"0");
        String minimized = StringUtils.checkString(_fzRequest.getParameter("minimized"),"-1");
        int instanceId = StringUtils.checkInt(_fzRequest.getParameter("instance_id"),GenPerPrfPreferencesTable.INSTANCE_ID_DEFAULT_VALUE);
        // errorMsg is URL-decoded and passed through getRidOfLessThan before it is shown.
        String errorMsg = StringUtils.getRidOfLessThan(URLDecoder.decode(StringUtils.checkString(_fzRequest.getParameter("errorMsg"),"")));
      
      

      writeText(response, out, block87, block87Bytes);

String page_title;
boolean found = false;
page_title = _austinContext.getMessage(ResourceList.GENERAL_INFO_MY_PAGE);
String[][] pageLinks;
// Each row holds a page id as a string at index 0 and its title at index 1, as the loop below
// reads them.
pageLinks = MyHome.getUserPages(_austinContext, _austinContext.getSecurityContext().getUserId());
int number_of_pages = pageLinks.length;

// Make sure the user has at least one page
if (page_id == 0 || delete_page.equals("1")) {
  // With no page requested, or after a delete, the first of the user's pages is used, or -1 when
  // the user has none. found is set either way, so a user without pages still reaches the body
  // instead of the no-privilege forward.
  page_id = pageLinks.length > 0 ? Checks.checkPageId(pageLinks[0][0]) : -1;
  found = true;
}
// Matches by comparing strings, so page_id 7 matches "7" and takes that row's title. A requested
// id that is not among the user's pages leaves found false, unless the branch above already set
// it.
for (int i=0;i<pageLinks.length;i++) {
  // If the user has access to the selected page, use it.
  if (Integer.toString(page_id).equals(pageLinks[i][0])) {
    found = true;
    page_title = pageLinks[i][1];
  }
}

if (!found) { // If the page does not exist or user does not have privilege
  // Only records the no-privilege URL. The forward itself happens after the finally block's
  // cleanup, and the body output written before then is discarded.
  _austinContext.getGUIContext().setJSPForwardURL(Tools.getURL(_austinContext,ResourceList.PAGE_OBJ_NO_PRIVILEGE));
} else {
    
  //** Check if minimization has been requested **//
  
  if (!minimized.equals("-1")) { // Minimize coolbar?
    try {
      // Toggles the stored value: "0" stores "1", and any other value except "-1" stores "0". A
      // failure is appended to errorMsg and shown with the other errors instead of ending the
      // page.
      if (minimized.equals("0")) {
        MyHome.updateMinimizeValue(_austinContext,"1",instanceId);
      } else {
        MyHome.updateMinimizeValue(_austinContext,"0",instanceId);
      }
    } catch (Exception e) {
      errorMsg+="<br>"+e; 
    }

  }

  //** Get the module html **//
      

      writeText(response, out, block88, block88Bytes);

        // The three forms get their action URLs from the page keys for this page, customize and
        // edit params, each with the selected page id.
        out.print(String.valueOf(Tools.getURL(_austinContext,ResourceList.PAGE_OBJ_MY_HOME)));

      writeText(response, out, block89, block89Bytes);

        out.print(String.valueOf(page_id));

      writeText(response, out, block90, block90Bytes);

        out.print(String.valueOf(Tools.getURL(_austinContext,ResourceList.PAGE_OBJ_CUSTOMIZE)));

      writeText(response, out, block91, block91Bytes);

        out.print(String.valueOf(page_id));

      writeText(response, out, block92, block92Bytes);

        out.print(String.valueOf(Tools.getURL(_austinContext,ResourceList.PAGE_OBJ_EDIT_PARAMS)));

      writeText(response, out, block93, block93Bytes);

        out.print(String.valueOf(page_id));

      writeText(response, out, block94, block94Bytes);

  //** Error Messages **
  if (!errorMsg.equals(""))
    out.println(UtilBean.showResult(_austinContext,errorMsg+"<br>"));

  //** Customize Edit Button **
  String editButton;
  // The customize button appears only for page ids that Checks accepts; otherwise a non-breaking
  // space keeps the header cell filled.
  if (Checks.isPageIdValid(page_id)) {
    editButton = UtilBean.getSubmitButtonJS(_austinContext,_austinContext.getImage(ResourceList.COMMON_IMAGE_CUSTOMIZE_BUTTON),
          "onClick='document.customize_form.submit(); return false'",true,null);
  } else {
    editButton = "&nbsp;";
  }

  //** New Page Button **
  String editButton2;
  // The new-page button appears only while the user has fewer than 10 pages. It submits
  // customize_form with page_id set to 0.
  if (number_of_pages < 10) // Only show if user has not maxed out the number of pages
    editButton2 = UtilBean.getSubmitButtonJS(_austinContext,_austinContext.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON),
        "onClick='f=document.customize_form;f.page_id.value=0;f.submit(); return false'",true,null); 
  else
    editButton2 = "&nbsp;";

    //** Start Paragpraph **
  String page_titles = "<font color='ffffff'>&nbsp;&nbsp;<b>" + StringUtils.getRidOfLessThan(page_title) + "</b></font>";
  // Header cell holding the new-page button, a 3-pixel spacer and the customize button. Each sits
  // on the header image of the page's colour scheme.
  String headerCell = "<td><table border=0 cellspacing=0 cellpadding=0><tr><td background='" + _austinContext.getGUIContext().getColorScheme(_austinContext.getPageColorScheme(subMenu)).getHeaderImgSrc(_austinContext) + "' align=right>" + editButton2 + "</td><td background='" + _austinContext.getGUIContext().getColorScheme(_austinContext.getPageColorScheme(subMenu)).getHeaderImgSrc(_austinContext) + "' width='3'><img src='/images/newlook/spacer.gif' width='3'></td><td background='" + _austinContext.getGUIContext().getColorScheme(_austinContext.getPageColorScheme(subMenu)).getHeaderImgSrc(_austinContext) + "' align=left>" + editButton + "</td></tr></table></td>";

  out.println("<table border=0 cellspacing=0 cellpadding=2 width='100%'><tr><td>");
  out.println(_austinContext.getGUIContext().getLook().startNamedParagraph(subMenu, page_titles,  -1,headerCell));
  // The new-user message is shown inside the paragraph when the page id is not valid.
  if(!Checks.isPageIdValid(page_id))
      out.println(_austinContext.getMessage(ResourceList.GENERAL_INFO_NEW_USER_MSG));
  out.println(_austinContext.getGUIContext().getLook().endParagraph());
  out.println("</td></tr></table>");

  
  

      writeText(response, out, block95, block95Bytes);

    // Module HTML for the selected page fills the table that block95 opens and block96 closes.
    out.println(MyHome.getModulesHTML(_fzRequest, _austinContext,page_id, subMenu, _austinContext.getCompanyId(), _austinContext.getSecurityContext().getUserId()));

      writeText(response, out, block96, block96Bytes);

}

      writeText(response, out, block97, block97Bytes);

      writeText(response, out, block98, block98Bytes);

      writeText(response, out, block99, block99Bytes);

      writeText(response, out, block100, block100Bytes);

      writeText(response, out, block101, block101Bytes);

  
    } // End the if !_austinContext.isValid()

    // Closes the body section of the performance log. This is reached after both the warning
    // branch and the normal branch.
    _austinContext.getPerfLog().end("Page::Body::" + _austinContext.getPageURL(subMenu));
    // End Body Logic
  
     String JSP_STAT1 = "";
  
  
      writeText(response, out, block102, block102Bytes);

  // Stops the timer and writes the server time as JavaScript appended to sPerformance, then
  // records it for the page. Any failure is printed and ignored, so the footer still renders.
  try{
   _austinTimer.stop();
  JSP_STAT1 = "sPerformance += \"[Server (ms): " + _austinTimer.getDiff() + "]\";";
  out.println(JSP_STAT1);
  AustinPerformance.update(subMenu, _austinTimer.getDiff());
  }catch(Throwable e){
  e.printStackTrace();
  }

      writeText(response, out, block103, block103Bytes);

  // The look's bottom row is printed just before the closing body and html text.
  out.println(_austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
  
      writeText(response, out, block104, block104Bytes);

      writeText(response, out, block105, block105Bytes);

      writeText(response, out, block106, block106Bytes);

      writeText(response, out, block107, block107Bytes);

      writeText(response, out, block108, block108Bytes);

      writeText(response, out, block109, block109Bytes);

      writeText(response, out, block110, block110Bytes);

      writeText(response, out, block111, block111Bytes);

      writeText(response, out, block112, block112Bytes);

      writeText(response, out, block113, block113Bytes);

      writeText(response, out, block114, block114Bytes);

      writeText(response, out, block115, block115Bytes);

      writeText(response, out, block116, block116Bytes);

      writeText(response, out, block117, block117Bytes);

      //need to do some exception processing
    } catch (Throwable _throwable) {
      // Error path. It builds a script that sends the top window to the static error page, passing
      // the user's locale setting (an empty string if there is none).
      String tempRedirectUrl;
      String error_script;
      {
   String locale_name = StringUtils.checkString(_austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
   tempRedirectUrl = Tools.getURL(_austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+locale_name;
        error_script = 
          "<script language=\"JavaScript\">" + "\n"
          + "top.document.location.href = \"" + tempRedirectUrl + "\"" +  "\n"
          + "</script>" + "\n";
      }
      try{
              
      // Only throwables that are not AustinException are logged here.
      if (!(_throwable instanceof AustinException))
      Logger.getLogger("jsp.footer").error("Not an AustinException", _throwable);
      
      
      // When exception_visible is "true" and the user is Austin, the stack trace replaces the
      // redirect script.
      if (("true".equals(Configuration.getValue("exception_visible", ""))) && _austinContext.isAustin()) {
   CharArrayWriter caw = new CharArrayWriter(1000);
   PrintWriter pw = new PrintWriter(caw);
   _throwable.printStackTrace(pw);
   error_script = UtilBean.showError(_austinContext, caw.toString());
   pw.close();
     }
      
      }
      
                   catch (Throwable t) {
      } finally {
                   // Printed in finally, so the error script is still written if logging or trace
                   // formatting fails; those failures are dropped by the empty catch.
                   out.println(error_script);
                }


    } finally {
      try {
       
            // Cleans up once before ending the page entry and dumping the performance log in a
            // transaction. The returned dump id names the stored profile.
            _austinContext.getDBContext().cleanUp();
            
             
            _austinContext.getPerfLog().end("Page::" + _austinContext.getPageURL(subMenu));
            
           
            _austinContext.getDBContext().useTransaction();
            int dump_id = _austinContext.getPerfLog().dump();
            
            
            

            try {
              
                     // The profile link is shown only when PERF_POPUP is in the session;
                     // _performanceEnabled is always true at this point.
                     if ((_austinContext.getSessionContext().getFromSession("PERF_POPUP")) != null && _performanceEnabled) {
                  String url = Tools.getURL(_austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                           "?profile_id=" + dump_id;

                  String DE_pop_msg = "Page Profile";
                  DE_pop_msg = "<b><u> " + DE_pop_msg  + " </u></b>";

                  String dePop_color = "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"";
                  String de_pop = UtilBean.getSubmitButtonJS(_austinContext,DE_pop_msg,dePop_color,false, null);

                  out.println(UtilBean.showResult(_austinContext,"Profile info for " + dump_id + " ready at " + de_pop));
                     }
            } catch (Throwable t) {
              Logger.getLogger("jsp.footer").error("Could not display popup",t);
        } 

            // Commits the dump. Any failure in this block rolls back, and cleanUp runs either way.
            _austinContext.getDBContext().commit(); 
       
      } catch (Throwable _throwable) {
            _austinContext.getDBContext().rollback();
            _throwable.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", _throwable);
      } finally {
        _austinContext.getDBContext().cleanUp();
      }
      // Removes the registration made before the privilege check.
      FuzaoThread.unregisterThread();
    }


    // A forward recorded during the request, such as the no-privilege URL, is followed only here,
    // after the database and performance cleanup.
    if (null != _austinContext && null != _austinContext.getGUIContext() && 
        _austinContext.getGUIContext().isJSPForwardSet()) {
      StringBuffer newparams= new StringBuffer("");
      HashMap fwdParams=_austinContext.getGUIContext().getJSPForwardParams();
      
      // Turns the parameters into a query string: the first gets "?", the rest "&". For example,
      // {a=1, b=2} gives "?a=1&b=2", in the HashMap's iteration order, which is not defined.
      if( null != fwdParams && fwdParams.size() > 0) {
        Map.Entry mapEntries=null;
        int k=0;
        for (java.util.Iterator iter = fwdParams.entrySet().iterator(); iter.hasNext();){ 
          mapEntries=(Map.Entry)iter.next();
          String tempKey=(String)mapEntries.getKey();
          String tempValue=(String)mapEntries.getValue();
          if( k == 0) {
            newparams.append("?" + tempKey + "=" + tempValue + "");
          } else {
           newparams.append("&" + tempKey + "=" + tempValue + "");
          }
          k++;
        }
      }
      // Reads the UTF-8 bytes back as ISO8859-1, one character per byte. For example, "é", which
      // is two UTF-8 bytes, becomes two characters, while ASCII is unchanged.
      String safeParams = new String(newparams.toString().getBytes("UTF-8"),"ISO8859-1");
      String forwardURL = _austinContext.getGUIContext().getJSPForwardURL() + safeParams;
      // Cleared so that the next request in this session does not follow the same URL again.
      _austinContext.getGUIContext().setJSPForwardURL(null);
      // Discards the buffered page output so that only the forward target's response is sent.
      out.clear();
      pageContext.forward(forwardURL);
      
      return;
    }

    
      // These trailing blocks are reached only when no forward was recorded.
      writeText(response, out, block118, block118Bytes);

      writeText(response, out, block119, block119Bytes);

      writeText(response, out, block120, block120Bytes);

    }
    catch (Throwable _throwable) {
      // Pops any nested body writers back to the original before the exception goes to the page
      // context.
      while ((out != null) && (out != _originalOut))
	        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(_throwable);
    }
  }



}
