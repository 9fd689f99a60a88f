/*
 * Renders and handles one page of a web application: a form for editing a dynamic item selection,
 * which is a named query over a catalog. Every request runs the same pass. It gets or creates the
 * session context and sends users who are not logged in to the login page. It checks the page
 * privilege and writes the shared header, session-timeout script and breadcrumb path. It then
 * builds, validates or saves the selection according to the posted "doit" command and emits the
 * edit and preview forms and buttons. The finally block closes out the database transaction and
 * the performance log, and a pending forward URL set on the GUI context is followed last.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.DynamicSelection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * WebLogic JSP servlet class; the container calls _jspService per request and the StaleIndicator
 * methods to ask whether the page source or its included fragments changed. The static subMenu
 * page id drives titles, URLs, privilege checks and logging throughout.
 */
public final class __cat_item_sel_dynamic extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	//
	// if this JSP is used only as forwarding
	// set to the subMenu of the target page
	//

  static int subMenu = ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC;

  //
  // cvs tags
  //

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/main/src/java/com/ibm/ccd/content/jsp/cat_item_sel_dynamic.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

  /**
   * Asks the servlet context's StaleChecker about the page source and each of its five included
   * fragments in turn, returning true as soon as one reports stale and false only when all six are
   * current.
   */
  public boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker sc =
          (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
      Object _wl_dependency_page = null;
      long _wl_timestamp_page = 0l;
    // Each check passes the resource path, a recorded timestamp in milliseconds and time-zone data
    // that the checker compares against the deployed file.
    if (sc.isResourceStale("/ccd_content/cat_item_sel_dynamic.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
      return false;
  }

  /**
   * Static twin of _isStale that takes the checker as an argument, so a caller without an instance
   * can run the same six resource checks in the same order.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
      Object _wl_dependency_page = null;
      long _wl_timestamp_page = 0l;
    if (sc.isResourceStale("/ccd_content/cat_item_sel_dynamic.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
        return true;
    }
      return false;
  }

  /**
   * Encodes a literal text block once at class load using originalEncoding, so the request path
   * can write ready-made bytes instead of re-encoding the string each time.
   */
  private static byte[] _getBytes(String v) {
  try {
    return v.getBytes(originalEncoding);
  } catch (java.io.UnsupportedEncodingException uee) {
    // A missing encoding turns the byte path off for the whole class; the null returned here is
    // never written, because _writeText checks the flag before using the bytes.
    encodedBytesOk = false;
    return null;
  }
}

  /**
   * Declared before the text-block fields on purpose: static initializers run in textual order, so
   * this true is assigned before any _getBytes call, and a false set by a failing call is not
   * overwritten afterwards.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Writes one literal block, choosing between the pre-encoded bytes and the string. The bytes are
   * Latin-1, so they are only correct when the response uses a Latin-1 compatible encoding.
   */
  private static void _writeText(javax.servlet.ServletResponse response, 
    javax.servlet.jsp.JspWriter out, 
    String v, 
    byte[] b) throws IOException {
  // Falls back to printing the string when pre-encoding failed or the response encoding is not
  // Latin-1 compatible; otherwise the writer is cast to WebLogic's ByteWriter, which accepts both
  // bytes and text.
  if (!encodedBytesOk || _hasEncodingChanged(response)) {
    out.print(v);
  } else {
    ((weblogic.servlet.jsp.ByteWriter)out).write(b, v);
  }
}

  /**
   * Returns false only for the Latin-1 family and ASCII names listed here, meaning the cached
   * bytes are valid; any other value, including null or "UTF-8", returns true and forces character
   * output.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
  // Return true if should use character encoding.
  String currentEnc = response.getCharacterEncoding();
  if ("ISO-8859-1".equals(currentEnc)) {
    return false;
  } else if ("Cp1252".equals(currentEnc)) {
    return false;
  } else if ("ISO8859_1".equals(currentEnc)) {
    return false;
  } else if ("ASCII".equals(currentEnc)) {
    return false;
  } else if ("ISO8859_1".equals(currentEnc)) {
    return false;
  } else {
    // Every unlisted encoding lands here, so adding a new Latin-1 alias means adding a branch
    // above or it will take the slower print path.
    return true;
  }
}

  // Escapes text written into HTML attribute values and element content.
  private static String escapeHtml(String value) {
    // Null passes through unchanged, so a caller that prints the result with String.valueOf will
    // show the text "null".
    if (value == null) {
      return null;
    }
    // Replaces the five HTML-special characters and copies the rest, so a<b & "c" becomes a&lt;b
    // &amp; &quot;c&quot;; the single quote is escaped too because several attributes on this page
    // use single quotes.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * A compile-time constant, so it is already available to the _getBytes calls above even though
   * it is declared after encodedBytesOk.
   */
  private static final String originalEncoding = "ISO8859_1";

/**
 * Each literal text block is kept as a String with a matching byte array; _jspService passes both
 * to _writeText, and the string must match its byte array exactly, because either one may be what
 * reaches the client.
 */
private final static java.lang.String  __textBlock0 =
"<!--\n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n-- restricted by GSA ADP Schedule Contract with Example Ltd.\n-->\n\n";
private final static byte[]  __textBlock0Bytes = _getBytes( __textBlock0 );


private final static java.lang.String  __textBlock1 =
"\n";
private final static byte[]  __textBlock1Bytes =
 _getBytes( __textBlock1 );


private final static java.lang.String  __textBlock2 =
"\n";
private final static byte[]  __textBlock2Bytes =
 _getBytes( __textBlock2 );


private final static java.lang.String  __textBlock3 =
"\n";
private final static byte[]  __textBlock3Bytes =
 _getBytes( __textBlock3 );


private final static java.lang.String  __textBlock4 =
"\n";
private final static byte[]  __textBlock4Bytes =
 _getBytes( __textBlock4 );


private final static java.lang.String  __textBlock5 =
"\n";
private final static byte[]  __textBlock5Bytes =
 _getBytes( __textBlock5 );


private final static java.lang.String  __textBlock6 =
"\n";
private final static byte[]  __textBlock6Bytes =
 _getBytes( __textBlock6 );


private final static java.lang.String  __textBlock7 =
"\n";
private final static byte[]  __textBlock7Bytes =
 _getBytes( __textBlock7 );


private final static java.lang.String  __textBlock8 =
"\n";
private final static byte[]  __textBlock8Bytes =
 _getBytes( __textBlock8 );


private final static java.lang.String  __textBlock9 =
"\n";
private final static byte[]  __textBlock9Bytes =
 _getBytes( __textBlock9 );


private final static java.lang.String  __textBlock10 =
"\n";
private final static byte[]  __textBlock10Bytes =
 _getBytes( __textBlock10 );


private final static java.lang.String  __textBlock11 =
"\n";
private final static byte[]  __textBlock11Bytes =
 _getBytes( __textBlock11 );


private final static java.lang.String  __textBlock12 =
"\n";
private final static byte[]  __textBlock12Bytes =
 _getBytes( __textBlock12 );


private final static java.lang.String  __textBlock13 =
"\n";
private final static byte[]  __textBlock13Bytes =
 _getBytes( __textBlock13 );


private final static java.lang.String  __textBlock14 =
"\n";
private final static byte[]  __textBlock14Bytes =
 _getBytes( __textBlock14 );


private final static java.lang.String  __textBlock15 =
"\n";
private final static byte[]  __textBlock15Bytes =
 _getBytes( __textBlock15 );


private final static java.lang.String  __textBlock16 =
"\n";
private final static byte[]  __textBlock16Bytes =
 _getBytes( __textBlock16 );


private final static java.lang.String  __textBlock17 =
"\n";
private final static byte[]  __textBlock17Bytes =
 _getBytes( __textBlock17 );


private final static java.lang.String  __textBlock18 =
"\n";
private final static byte[]  __textBlock18Bytes =
 _getBytes( __textBlock18 );


private final static java.lang.String  __textBlock19 =
"\n";
private final static byte[]  __textBlock19Bytes =
 _getBytes( __textBlock19 );


private final static java.lang.String  __textBlock20 =
"\n";
private final static byte[]  __textBlock20Bytes =
 _getBytes( __textBlock20 );


private final static java.lang.String  __textBlock21 =
"\n";
private final static byte[]  __textBlock21Bytes =
 _getBytes( __textBlock21 );


private final static java.lang.String  __textBlock22 =
"\n";
private final static byte[]  __textBlock22Bytes =
 _getBytes( __textBlock22 );


private final static java.lang.String  __textBlock23 =
"\n";
private final static byte[]  __textBlock23Bytes =
 _getBytes( __textBlock23 );


private final static java.lang.String  __textBlock24 =
"\n";
private final static byte[]  __textBlock24Bytes =
 _getBytes( __textBlock24 );


private final static java.lang.String  __textBlock25 =
"\n";
private final static byte[]  __textBlock25Bytes =
 _getBytes( __textBlock25 );


private final static java.lang.String  __textBlock26 =
"\n";
private final static byte[]  __textBlock26Bytes =
 _getBytes( __textBlock26 );


private final static java.lang.String  __textBlock27 =
"\n";
private final static byte[]  __textBlock27Bytes =
 _getBytes( __textBlock27 );


private final static java.lang.String  __textBlock28 =
"\n";
private final static byte[]  __textBlock28Bytes =
 _getBytes( __textBlock28 );


private final static java.lang.String  __textBlock29 =
"\n";
private final static byte[]  __textBlock29Bytes =
 _getBytes( __textBlock29 );


private final static java.lang.String  __textBlock30 =
"\n\n";
private final static byte[]  __textBlock30Bytes =
 _getBytes( __textBlock30 );


private final static java.lang.String  __textBlock31 =
"\n\n";
private final static byte[]  __textBlock31Bytes =
 _getBytes( __textBlock31 );


private final static java.lang.String  __textBlock32 =
"\n";
private final static byte[]  __textBlock32Bytes =
 _getBytes( __textBlock32 );


private final static java.lang.String  __textBlock33 =
"\n\n\n\n";
private final static byte[]  __textBlock33Bytes =
 _getBytes( __textBlock33 );


private final static java.lang.String  __textBlock34 =
"\n";
private final static byte[]  __textBlock34Bytes =
 _getBytes( __textBlock34 );


private final static java.lang.String  __textBlock35 =
"\n";
private final static byte[]  __textBlock35Bytes =
 _getBytes( __textBlock35 );


private final static java.lang.String  __textBlock36 =
"\n";
private final static byte[]  __textBlock36Bytes =
 _getBytes( __textBlock36 );


private final static java.lang.String  __textBlock37 =
"\n";
private final static byte[]  __textBlock37Bytes =
 _getBytes( __textBlock37 );


private final static java.lang.String  __textBlock38 =
"\n";
private final static byte[]  __textBlock38Bytes =
 _getBytes( __textBlock38 );


private final static java.lang.String  __textBlock39 =
"\n";
private final static byte[]  __textBlock39Bytes =
 _getBytes( __textBlock39 );


private final static java.lang.String  __textBlock40 =
"\n";
private final static byte[]  __textBlock40Bytes =
 _getBytes( __textBlock40 );


private final static java.lang.String  __textBlock41 =
"\n";
private final static byte[]  __textBlock41Bytes =
 _getBytes( __textBlock41 );


private final static java.lang.String  __textBlock42 =
"\n\n";
private final static byte[]  __textBlock42Bytes =
 _getBytes( __textBlock42 );


private final static java.lang.String  __textBlock43 =
"\n\n";
private final static byte[]  __textBlock43Bytes =
 _getBytes( __textBlock43 );


private final static java.lang.String  __textBlock44 =
"\n\n\n";
private final static byte[]  __textBlock44Bytes =
 _getBytes( __textBlock44 );


/**
 * The opening html tag is split around an optional dir attribute so the request code can insert
 * right-to-left direction for bidirectional locales.
 */
private final static java.lang.String  __textBlock45 =
"\n<html ";
private final static byte[]  __textBlock45Bytes =
 _getBytes( __textBlock45 );


private final static java.lang.String  __textBlock46 =
" dir=\"RTL\" ";
private final static byte[]  __textBlock46Bytes =
 _getBytes( __textBlock46 );


private final static java.lang.String  __textBlock47 =
">\n";
private final static byte[]  __textBlock47Bytes =
 _getBytes( __textBlock47 );


private final static java.lang.String  __textBlock48 =
"\n";
private final static byte[]  __textBlock48Bytes =
 _getBytes( __textBlock48 );


private final static java.lang.String  __textBlock49 =
"\n";
private final static byte[]  __textBlock49Bytes =
 _getBytes( __textBlock49 );


private final static java.lang.String  __textBlock50 =
"\n\n";
private final static byte[]  __textBlock50Bytes =
 _getBytes( __textBlock50 );


private final static java.lang.String  __textBlock51 =
"\n";
private final static byte[]  __textBlock51Bytes =
 _getBytes( __textBlock51 );


private final static java.lang.String  __textBlock52 =
"\n";
private final static byte[]  __textBlock52Bytes =
 _getBytes( __textBlock52 );


private final static java.lang.String  __textBlock53 =
"<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Ltd.\n-->\n";
private final static byte[]  __textBlock53Bytes = _getBytes( __textBlock53 );


private final static java.lang.String  __textBlock54 =
"\n";
private final static byte[]  __textBlock54Bytes =
 _getBytes( __textBlock54 );


private final static java.lang.String  __textBlock55 =
"\n";
private final static byte[]  __textBlock55Bytes =
 _getBytes( __textBlock55 );


private final static java.lang.String  __textBlock56 =
"\n";
private final static byte[]  __textBlock56Bytes =
 _getBytes( __textBlock56 );


private final static java.lang.String  __textBlock57 =
"\n";
private final static byte[]  __textBlock57Bytes =
 _getBytes( __textBlock57 );


private final static java.lang.String  __textBlock58 =
"\n";
private final static byte[]  __textBlock58Bytes =
 _getBytes( __textBlock58 );


private final static java.lang.String  __textBlock59 =
"\n";
private final static byte[]  __textBlock59Bytes =
 _getBytes( __textBlock59 );


private final static java.lang.String  __textBlock60 =
"\n";
private final static byte[]  __textBlock60Bytes =
 _getBytes( __textBlock60 );


private final static java.lang.String  __textBlock61 =
"\n";
private final static byte[]  __textBlock61Bytes =
 _getBytes( __textBlock61 );


private final static java.lang.String  __textBlock62 =
"\n";
private final static byte[]  __textBlock62Bytes =
 _getBytes( __textBlock62 );


private final static java.lang.String  __textBlock63 =
"\n";
private final static byte[]  __textBlock63Bytes =
 _getBytes( __textBlock63 );


private final static java.lang.String  __textBlock64 =
"\n";
private final static byte[]  __textBlock64Bytes =
 _getBytes( __textBlock64 );


private final static java.lang.String  __textBlock65 =
"\n";
private final static byte[]  __textBlock65Bytes =
 _getBytes( __textBlock65 );


private final static java.lang.String  __textBlock66 =
"\n";
private final static byte[]  __textBlock66Bytes =
 _getBytes( __textBlock66 );


private final static java.lang.String  __textBlock67 =
"\n";
private final static byte[]  __textBlock67Bytes =
 _getBytes( __textBlock67 );


private final static java.lang.String  __textBlock68 =
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private final static byte[]  __textBlock68Bytes =
 _getBytes( __textBlock68 );


private final static java.lang.String  __textBlock69 =
"\n";
private final static byte[]  __textBlock69Bytes =
 _getBytes( __textBlock69 );


private final static java.lang.String  __textBlock70 =
"\n";
private final static byte[]  __textBlock70Bytes =
 _getBytes( __textBlock70 );


/**
 * The popup script is split before the td's style so a server-side font-family style string can be
 * inserted when the GB18030 setting is on.
 */
private final static java.lang.String  __textBlock71 =
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private final static byte[]  __textBlock71Bytes =
 _getBytes( __textBlock71 );


private final static java.lang.String  __textBlock72 =
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private final static byte[]  __textBlock72Bytes =
 _getBytes( __textBlock72 );


private final static java.lang.String  __textBlock73 =
"\n\n<html ";
private final static byte[]  __textBlock73Bytes =
 _getBytes( __textBlock73 );


private final static java.lang.String  __textBlock74 =
" dir=\"RTL\" ";
private final static byte[]  __textBlock74Bytes =
 _getBytes( __textBlock74 );


private final static java.lang.String  __textBlock75 =
">\n<head>\n<title>";
private final static byte[]  __textBlock75Bytes =
 _getBytes( __textBlock75 );


private final static java.lang.String  __textBlock76 =
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private final static byte[]  __textBlock76Bytes =
 _getBytes( __textBlock76 );


private final static java.lang.String  __textBlock77 =
"\">\n\n";
private final static byte[]  __textBlock77Bytes =
 _getBytes( __textBlock77 );


private final static java.lang.String  __textBlock78 =
"\n<script src=\"/js/tools.js\"></script>\n\n";
private final static byte[]  __textBlock78Bytes =
 _getBytes( __textBlock78 );


private final static java.lang.String  __textBlock79 =
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private final static byte[]  __textBlock79Bytes =
 _getBytes( __textBlock79 );


private final static java.lang.String  __textBlock80 =
"\n\n";
private final static byte[]  __textBlock80Bytes =
 _getBytes( __textBlock80 );


private final static java.lang.String  __textBlock81 =
"\n\n";
private final static byte[]  __textBlock81Bytes =
 _getBytes( __textBlock81 );


private final static java.lang.String  __textBlock82 =
"\n\n";
private final static byte[]  __textBlock82Bytes =
 _getBytes( __textBlock82 );


/**
 * Session-timeout script; the blocks from here on are split at each place where the server inserts
 * the warning delay in milliseconds or the localized timeout message.
 */
private final static java.lang.String  __textBlock83 =
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  __textBlock83Bytes =
 _getBytes( __textBlock83 );


private final static java.lang.String  __textBlock84 =
")\n        {\n            if (window.confirm(\"";
private final static byte[]  __textBlock84Bytes =
 _getBytes( __textBlock84 );


private final static java.lang.String  __textBlock85 =
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  __textBlock85Bytes =
 _getBytes( __textBlock85 );


private final static java.lang.String  __textBlock86 =
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  __textBlock86Bytes =
 _getBytes( __textBlock86 );


private final static java.lang.String  __textBlock87 =
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  __textBlock87Bytes =
 _getBytes( __textBlock87 );


private final static java.lang.String  __textBlock88 =
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private final static byte[]  __textBlock88Bytes =
 _getBytes( __textBlock88 );


private final static java.lang.String  __textBlock89 =
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  __textBlock89Bytes =
 _getBytes( __textBlock89 );


private final static java.lang.String  __textBlock90 =
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  __textBlock90Bytes =
 _getBytes( __textBlock90 );


private final static java.lang.String  __textBlock91 =
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  __textBlock91Bytes =
 _getBytes( __textBlock91 );


private final static java.lang.String  __textBlock92 =
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  __textBlock92Bytes =
 _getBytes( __textBlock92 );


private final static java.lang.String  __textBlock93 =
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private final static byte[]  __textBlock93Bytes =
 _getBytes( __textBlock93 );


private final static java.lang.String  __textBlock94 =
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private final static byte[]  __textBlock94Bytes =
 _getBytes( __textBlock94 );


private final static java.lang.String  __textBlock95 =
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private final static byte[]  __textBlock95Bytes =
 _getBytes( __textBlock95 );


/**
 * The bookmark script is split around the page id, the sub-menu number and the JavaScript-escaped
 * link HTML; it is only emitted for pages flagged as addable or bookmarkable.
 */
private final static java.lang.String  __textBlock96 =
"\n   page_bookmark_mylinks_submenu_id = '";
private final static byte[]  __textBlock96Bytes =
 _getBytes( __textBlock96 );


private final static java.lang.String  __textBlock97 =
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private final static byte[]  __textBlock97Bytes =
 _getBytes( __textBlock97 );


private final static java.lang.String  __textBlock98 =
"', '";
private final static byte[]  __textBlock98Bytes =
 _getBytes( __textBlock98 );


private final static java.lang.String  __textBlock99 =
"');\n           }\n        }\n    }\n";
private final static byte[]  __textBlock99Bytes =
 _getBytes( __textBlock99 );


private final static java.lang.String  __textBlock100 =
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private final static byte[]  __textBlock100Bytes =
 _getBytes( __textBlock100 );


private final static java.lang.String  __textBlock101 =
"\";\n    }\n}\n\n</script>\n\n";
private final static byte[]  __textBlock101Bytes =
 _getBytes( __textBlock101 );


private final static java.lang.String  __textBlock102 =
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private final static byte[]  __textBlock102Bytes =
 _getBytes( __textBlock102 );


private final static java.lang.String  __textBlock103 =
"\";\n  this.ITEM_MODIFIED_JS = \"";
private final static byte[]  __textBlock103Bytes =
 _getBytes( __textBlock103 );


private final static java.lang.String  __textBlock104 =
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private final static byte[]  __textBlock104Bytes =
 _getBytes( __textBlock104 );


private final static java.lang.String  __textBlock105 =
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private final static byte[]  __textBlock105Bytes =
 _getBytes( __textBlock105 );


private final static java.lang.String  __textBlock106 =
";\n\n</script>\n";
private final static byte[]  __textBlock106Bytes =
 _getBytes( __textBlock106 );


private final static java.lang.String  __textBlock107 =
"\n\n";
private final static byte[]  __textBlock107Bytes =
 _getBytes( __textBlock107 );


private final static java.lang.String  __textBlock108 =
"\n\t\t\n        ";
private final static byte[]  __textBlock108Bytes =
 _getBytes( __textBlock108 );


private final static java.lang.String  __textBlock109 =
"\n\t\t\t\t\n        ";
private final static byte[]  __textBlock109Bytes =
 _getBytes( __textBlock109 );


/**
 * The form scripts are split wherever the form name is inserted, so function names such as
 * query_edit_form_save stay in step with the form name and the doit values the server checks.
 */
private final static java.lang.String  __textBlock110 =
"\n\t\t\t<script language=\"JavaScript\">\n\n\t\t\tfunction ";
private final static byte[]  __textBlock110Bytes =
 _getBytes( __textBlock110 );


private final static java.lang.String  __textBlock111 =
"_save()\n\t\t\t{\n\t\t\t\tvar f = document.";
private final static byte[]  __textBlock111Bytes =
 _getBytes( __textBlock111 );


private final static java.lang.String  __textBlock112 =
";\n\t\t\t\tvar s = \"\";\n\t\t\t   s += checkInvalidString(f.query_name, '";
private final static byte[]  __textBlock112Bytes =
 _getBytes( __textBlock112 );


private final static java.lang.String  __textBlock113 =
"', null, null, true)\n\t\t\t\t\t+ checkText(f.";
private final static byte[]  __textBlock113Bytes =
 _getBytes( __textBlock113 );


private final static java.lang.String  __textBlock114 =
",'";
private final static byte[]  __textBlock114Bytes =
 _getBytes( __textBlock114 );


private final static java.lang.String  __textBlock115 =
"');\n\t\t\t\tf.doit.value='";
private final static byte[]  __textBlock115Bytes =
 _getBytes( __textBlock115 );


private final static java.lang.String  __textBlock116 =
"_save';\n\t\t\t\tif (s != \"\")\n\t\t\t\t{\n\t\t\t\t\tshowFormError(s);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\tif (f.onsubmit())\n\t\t\t\t\tf.submit();\n\t\t\t}\n\n            function ";
private final static byte[]  __textBlock116Bytes =
 _getBytes( __textBlock116 );


private final static java.lang.String  __textBlock117 =
"_validate()\n            {\t\t\t\t\n                var f = document.";
private final static byte[]  __textBlock117Bytes =
 _getBytes( __textBlock117 );


private final static java.lang.String  __textBlock118 =
";\n                var s = \"\";\n                s += checkInvalidString(f.query_name, '";
private final static byte[]  __textBlock118Bytes =
 _getBytes( __textBlock118 );


private final static java.lang.String  __textBlock119 =
"', null, null, true)\n                    + checkText(f.";
private final static byte[]  __textBlock119Bytes =
 _getBytes( __textBlock119 );


private final static java.lang.String  __textBlock120 =
", '";
private final static byte[]  __textBlock120Bytes =
 _getBytes( __textBlock120 );


private final static java.lang.String  __textBlock121 =
"');\n                f.doit.value='";
private final static byte[]  __textBlock121Bytes =
 _getBytes( __textBlock121 );


private final static java.lang.String  __textBlock122 =
"_validate';\n                if (s != \"\")\n                {\n                    showFormError(s);\n                    return false;\n                }\n                if (f.onsubmit())\n                    f.submit();\n            }\n\n            function check_";
private final static byte[]  __textBlock122Bytes =
 _getBytes( __textBlock122 );


private final static java.lang.String  __textBlock123 =
"()\n            {\n                var f = document.";
private final static byte[]  __textBlock123Bytes =
 _getBytes( __textBlock123 );


private final static java.lang.String  __textBlock124 =
";\n                var doit = f.doit.value;\n                return true;\n            }\n\n\t\t\tfunction cpf_submit(obj)\n\t\t\t{\n\t\t\t\tif(obj.selection_id.value=='";
private final static byte[]  __textBlock124Bytes =
 _getBytes( __textBlock124 );


private final static java.lang.String  __textBlock125 =
"')\n\t\t\t\t{\n\t\t\t\t\tshowError(\"";
private final static byte[]  __textBlock125Bytes =
 _getBytes( __textBlock125 );


/**
 * The form's name, action and onsubmit handler are all filled in from the same sequenceName, so
 * the check_ function and document lookups find this form.
 */
private final static java.lang.String  __textBlock126 =
"\");\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\treturn true;\n\t\t\t\t}\n\t\t\t}\n\n            </script>\n\n\n\n\t\t\t<form method=post name=\"";
private final static byte[]  __textBlock126Bytes =
 _getBytes( __textBlock126 );


private final static java.lang.String  __textBlock127 =
"\" action=\"";
private final static byte[]  __textBlock127Bytes =
 _getBytes( __textBlock127 );


private final static java.lang.String  __textBlock128 =
"\" onsubmit='return check_";
private final static byte[]  __textBlock128Bytes =
 _getBytes( __textBlock128 );


private final static java.lang.String  __textBlock129 =
"()'>\n\t\t\t<table><tr>\n\t\t\t<td><b>";
private final static byte[]  __textBlock129Bytes =
 _getBytes( __textBlock129 );


private final static java.lang.String  __textBlock130 =
"</b>&nbsp;<input type=text name=\"query_name\" size=30 value=\"";
private final static byte[]  __textBlock130Bytes =
 _getBytes( __textBlock130 );


private final static java.lang.String  __textBlock131 =
"\"></td>\n\t\t\t</tr></table>\n\n\t\t\t";
private final static byte[]  __textBlock131Bytes =
 _getBytes( __textBlock131 );


/**
 * The hidden sequence field is fixed at 3, so every post from this form returns to the step that
 * builds or edits the selection.
 */
private final static java.lang.String  __textBlock132 =
"\n\n\t\t\t\n\n\t\t\t<input type=hidden name=doit>\n\t\t\t<input type=hidden name=sequence value=3>\n\t\t\t<input type=hidden name=selection_id value='";
private final static byte[]  __textBlock132Bytes =
 _getBytes( __textBlock132 );


private final static java.lang.String  __textBlock133 =
"'>\n\t\t\t";
private final static byte[]  __textBlock133Bytes =
 _getBytes( __textBlock133 );


private final static java.lang.String  __textBlock134 =
"\n\t\t\t</form>\n\n";
private final static byte[]  __textBlock134Bytes =
 _getBytes( __textBlock134 );


/**
 * The preview form posts to the preview page, and cpf_submit blocks the post while selection_id
 * still holds the default (unsaved) value.
 */
private final static java.lang.String  __textBlock135 =
"\n        <form method=\"post\" action=\"";
private final static byte[]  __textBlock135Bytes =
 _getBytes( __textBlock135 );


private final static java.lang.String  __textBlock136 =
"\" name=cat_preview_form onsubmit='return cpf_submit(this)'>\n        <input type=hidden name=selection_id value=\"";
private final static byte[]  __textBlock136Bytes =
 _getBytes( __textBlock136 );


private final static java.lang.String  __textBlock137 =
"\">\n        <input type=hidden name=selection_type value=\"";
private final static byte[]  __textBlock137Bytes =
 _getBytes( __textBlock137 );


private final static java.lang.String  __textBlock138 =
"\">\n        <input type=hidden name=version_id value=\"";
private final static byte[]  __textBlock138Bytes =
 _getBytes( __textBlock138 );


private final static java.lang.String  __textBlock139 =
"\">\n        <input type=hidden name=catalog_id value=\"";
private final static byte[]  __textBlock139Bytes =
 _getBytes( __textBlock139 );


private final static java.lang.String  __textBlock140 =
"\">\n        ";
private final static byte[]  __textBlock140Bytes =
 _getBytes( __textBlock140 );


private final static java.lang.String  __textBlock141 =
"\n        </form>\n\n        ";
private final static byte[]  __textBlock141Bytes =
 _getBytes( __textBlock141 );


private final static java.lang.String  __textBlock142 =
"\n\n";
private final static byte[]  __textBlock142Bytes =
 _getBytes( __textBlock142 );


private final static java.lang.String  __textBlock143 =
"\n";
private final static byte[]  __textBlock143Bytes =
 _getBytes( __textBlock143 );


private final static java.lang.String  __textBlock144 =
"\n";
private final static byte[]  __textBlock144Bytes =
 _getBytes( __textBlock144 );


private final static java.lang.String  __textBlock145 =
"\n";
private final static byte[]  __textBlock145Bytes =
 _getBytes( __textBlock145 );


private final static java.lang.String  __textBlock146 =
"\n\n\n<!-- start footer -->\n\n";
private final static byte[]  __textBlock146Bytes =
 _getBytes( __textBlock146 );


private final static java.lang.String  __textBlock147 =
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private final static byte[]  __textBlock147Bytes =
 _getBytes( __textBlock147 );


private final static java.lang.String  __textBlock148 =
"\n// alert(sPerformance);\n</script>\n\n";
private final static byte[]  __textBlock148Bytes =
 _getBytes( __textBlock148 );


private final static java.lang.String  __textBlock149 =
"\n\n</body>\n</html>\n";
private final static byte[]  __textBlock149Bytes =
 _getBytes( __textBlock149 );


private final static java.lang.String  __textBlock150 =
"\n";
private final static byte[]  __textBlock150Bytes =
 _getBytes( __textBlock150 );


private final static java.lang.String  __textBlock151 =
"\n";
private final static byte[]  __textBlock151Bytes =
 _getBytes( __textBlock151 );


private final static java.lang.String  __textBlock152 =
"\n";
private final static byte[]  __textBlock152Bytes =
 _getBytes( __textBlock152 );


private final static java.lang.String  __textBlock153 =
"\n";
private final static byte[]  __textBlock153Bytes =
 _getBytes( __textBlock153 );


private final static java.lang.String  __textBlock154 =
"\n";
private final static byte[]  __textBlock154Bytes =
 _getBytes( __textBlock154 );


private final static java.lang.String  __textBlock155 =
"\n";
private final static byte[]  __textBlock155Bytes =
 _getBytes( __textBlock155 );


private final static java.lang.String  __textBlock156 =
"\n";
private final static byte[]  __textBlock156Bytes =
 _getBytes( __textBlock156 );


private final static java.lang.String  __textBlock157 =
"\n";
private final static byte[]  __textBlock157Bytes =
 _getBytes( __textBlock157 );


private final static java.lang.String  __textBlock158 =
"\n";
private final static byte[]  __textBlock158Bytes =
 _getBytes( __textBlock158 );


private final static java.lang.String  __textBlock159 =
"\n";
private final static byte[]  __textBlock159Bytes =
 _getBytes( __textBlock159 );


private final static java.lang.String  __textBlock160 =
"\n";
private final static byte[]  __textBlock160Bytes =
 _getBytes( __textBlock160 );


private final static java.lang.String  __textBlock161 =
"\n\n";
private final static byte[]  __textBlock161Bytes =
 _getBytes( __textBlock161 );


private final static java.lang.String  __textBlock162 =
"\n";
private final static byte[]  __textBlock162Bytes =
 _getBytes( __textBlock162 );


private final static java.lang.String  __textBlock163 =
"\n";
private final static byte[]  __textBlock163Bytes =
 _getBytes( __textBlock163 );


private final static java.lang.String  __textBlock164 =
"\n";
private final static byte[]  __textBlock164Bytes =
 _getBytes( __textBlock164 );


private final static java.lang.String  __textBlock165 =
"\n";
private final static byte[]  __textBlock165Bytes =
 _getBytes( __textBlock165 );


/**
 * Renders the whole page in one pass. It checks login and privileges and reads any posted command.
 * It runs the query build, validation or save and writes the HTML, then commits or rolls back the
 * transaction and follows a pending forward. The performance log and thread registration are
 * opened near the top and closed in the finally block, so each begin has a matching end.
 */
public void _jspService(HttpServletRequest request, 
	HttpServletResponse response)
	throws IOException, ServletException 
{
  getServletConfig().getServletContext();
  Object page = this;
  // The page context is created with an 8192-byte buffer and autoflush; the later out.clear()
  // calls only work while nothing has been flushed to the client yet.
  javax.servlet.jsp.PageContext pageContext = 
    javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
  JspWriter out = pageContext.getOut();
  JspWriter _originalOut = out;

  // Creates the session if needed, because the per-user context object is stored as the "ctx"
  // attribute.
  HttpSession session = request.getSession(true);

  try {
 

    _writeText(response, out, "<!--\n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n-- restricted by GSA ADP Schedule Contract with Example Ltd.\n-->\n\n", __textBlock0Bytes);

  _writeText(response, out, "\n", __textBlock1Bytes);


  _writeText(response, out, "\n", __textBlock2Bytes);


  _writeText(response, out, "\n", __textBlock3Bytes);


  _writeText(response, out, "\n", __textBlock4Bytes);


  _writeText(response, out, "\n", __textBlock5Bytes);


  _writeText(response, out, "\n", __textBlock6Bytes);


  _writeText(response, out, "\n", __textBlock7Bytes);


  _writeText(response, out, "\n", __textBlock8Bytes);


  _writeText(response, out, "\n", __textBlock9Bytes);


  _writeText(response, out, "\n", __textBlock10Bytes);


  _writeText(response, out, "\n", __textBlock11Bytes);


  _writeText(response, out, "\n", __textBlock12Bytes);


  _writeText(response, out, "\n", __textBlock13Bytes);


  _writeText(response, out, "\n", __textBlock14Bytes);


  _writeText(response, out, "\n", __textBlock15Bytes);


  _writeText(response, out, "\n", __textBlock16Bytes);


  _writeText(response, out, "\n", __textBlock17Bytes);


  _writeText(response, out, "\n", __textBlock18Bytes);


  _writeText(response, out, "\n", __textBlock19Bytes);


  _writeText(response, out, "\n", __textBlock20Bytes);


  _writeText(response, out, "\n", __textBlock21Bytes);


  _writeText(response, out, "\n", __textBlock22Bytes);


  _writeText(response, out, "\n", __textBlock23Bytes);


  _writeText(response, out, "\n", __textBlock24Bytes);


  _writeText(response, out, "\n", __textBlock25Bytes);


  _writeText(response, out, "\n", __textBlock26Bytes);


  _writeText(response, out, "\n", __textBlock27Bytes);


  _writeText(response, out, "\n", __textBlock28Bytes);


  _writeText(response, out, "\n", __textBlock29Bytes);


  _writeText(response, out, "\n\n", __textBlock30Bytes);


  _writeText(response, out, "\n\n", __textBlock31Bytes);


  _writeText(response, out, "\n", __textBlock32Bytes);


  _writeText(response, out, "\n\n\n\n", __textBlock33Bytes);


  _writeText(response, out, "\n", __textBlock34Bytes);


  _writeText(response, out, "\n", __textBlock35Bytes);


  _writeText(response, out, "\n", __textBlock36Bytes);


  _writeText(response, out, "\n", __textBlock37Bytes);


  _writeText(response, out, "\n", __textBlock38Bytes);


  _writeText(response, out, "\n", __textBlock39Bytes);


  _writeText(response, out, "\n", __textBlock40Bytes);


  _writeText(response, out, "\n", __textBlock41Bytes);


  _writeText(response, out, "\n\n", __textBlock42Bytes);


	// Response headers are set before any content can be flushed; the blank blocks written so far
	// are too small to fill the buffer.
	HTTPUtils.setHttpServletResponseHeadersForHTML( response );

  _writeText(response, out, "\n\n", __textBlock43Bytes);


  _writeText(response, out, "\n\n\n", __textBlock44Bytes);


	AustinContext ctx = null;
	ctx = (AustinContext)session.getAttribute("ctx");
	// Double-checked creation under the session lock, so two concurrent requests in one session
	// end up sharing a single context instead of each storing its own.
	if (ctx == null) 
	{
	  synchronized(session) 
	  {
		  ctx = (AustinContext) session.getAttribute("ctx");
				  
		  if (ctx == null) 
		  {
			ctx =new AustinContext();
			session.setAttribute("ctx", ctx);
		  }
	  }
	}

  _writeText(response, out, "\n<html ", __textBlock45Bytes);

 // Adds dir="RTL" when the context locale belongs to a bidirectional region.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

  _writeText(response, out, " dir=\"RTL\" ", __textBlock46Bytes);

 } 

  _writeText(response, out, ">\n", __textBlock47Bytes);

	// All later parameter reads use this wrapper rather than the raw request, so any handling it
	// adds applies to every parameter on the page.
	final HttpServletRequest wrappedRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
	boolean performancePopup = true;
	
	
	// A non-empty trigo_login parameter makes the request data re-initialize the session context,
	// for example to log in directly through the URL.
	String trigoLogin = StringUtils.checkString( wrappedRequest.getParameter( "trigo_login" ), null );
	
	//
	// overwrite session context with parameter data
	//
	if (null != trigoLogin) { ctx.initializeContextFromRequest( wrappedRequest ); }
	
	//
	// not logged in: remember the URL and forward to the login page
	//
	if (!ctx.getSecurityContext().isValid()) 
	{
	  
	  // The return URL is only remembered for the secure-invoker page or a trigo_login request;
	  // otherwise null is stored and the login page gets no target to return to.
	  String forward_url = null;
	  if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) 
	  {
		forward_url = wrappedRequest.getRequestURI() + "?" + wrappedRequest.getQueryString();
	  }
		
	  ctx.getGUIContext().setJSPForwardURL( forward_url );

  _writeText(response, out, "\n", __textBlock48Bytes);

  		// Drops what has been buffered so far so the forward starts from an empty response, and
  		// returns so nothing below runs for an unauthenticated user.
  		out.clear();
  		pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN )));
		return;
	}

	try {

	// Registers the page URL for this thread and starts the overall "Page::" timing; both are
	// closed in the finally block near the end (unregisterThread and the matching end call).
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
	
	//
	// check - if page - could cause "no privilege" shown
	//
	boolean no_check = 
	  subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
	  subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
	  ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) ||
	  subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
	  subMenu == ResourceList.PAGE_OBJ_RENDERER        ||
	  subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
	  subMenu == ResourceList.PAGE_OBJ_SIGN_OUT;

	// The page is off limits when it is flagged for one group only and ctx.isAustin() is false,
	// even if the view privilege is held.
	boolean austin_only = ctx.getPageAustinOnlyFlag( subMenu ) && !ctx.isAustin();
	
	// Marks the context invalid when access fails, except for pages whose id starts with "HELP_";
	// the body section then shows the no-privilege message instead of the form.
	if ((!no_check || austin_only) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
	{
	  ctx.setValid(false);
	}
	
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Captured before the activity log below, where it is used for isAustin() users in place of
	// the security context's company.
	int company_id = ctx.getCompanyId();
	
  _writeText(response, out, "\n\n", __textBlock50Bytes);


  _writeText(response, out, "\n", __textBlock51Bytes);


  _writeText(response, out, "\n", __textBlock52Bytes);


  _writeText(response, out, "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Ltd.\n-->\n", __textBlock53Bytes);


  _writeText(response, out, "\n", __textBlock54Bytes);


  _writeText(response, out, "\n", __textBlock55Bytes);


  _writeText(response, out, "\n", __textBlock56Bytes);


  _writeText(response, out, "\n", __textBlock57Bytes);


  _writeText(response, out, "\n", __textBlock58Bytes);


  _writeText(response, out, "\n", __textBlock59Bytes);


  _writeText(response, out, "\n", __textBlock60Bytes);


  _writeText(response, out, "\n", __textBlock61Bytes);


  _writeText(response, out, "\n", __textBlock62Bytes);


  _writeText(response, out, "\n", __textBlock63Bytes);


  _writeText(response, out, "\n", __textBlock64Bytes);


  _writeText(response, out, "\n", __textBlock65Bytes);


  _writeText(response, out, "\n", __textBlock66Bytes);


  _writeText(response, out, "\n", __textBlock67Bytes);


  _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", __textBlock68Bytes);


  _writeText(response, out, "\n", __textBlock69Bytes);


  _writeText(response, out, "\n", __textBlock70Bytes);

 
  // Empty by default; with GB18030_enabled set to "on" it holds a font-family style attribute
  // inserted into the popup table cell.
  String style = "";
  if(Configuration.getValue("GB18030_enabled","off").equals("on"))
  	style = "style=\"font-family:\u5b8b\u4f53-18030\"";

  _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", __textBlock71Bytes);

  out.print( String.valueOf(style) );

  _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", __textBlock72Bytes);

// Started here and stopped in the footer, so the reported server time covers the work from this
// point to the end of the body.
AustinTimer austinTimer = new AustinTimer();


		String pageLocale = null;
		pageLocale = wrappedRequest.getParameter("locale");
		// An absent, empty or literal "null" locale parameter leaves the session locale alone;
		// otherwise it replaces the session locale for this and later pages.
		if(null != pageLocale && !pageLocale.equals("") && !pageLocale.equals("null"))
		{
			//pageLocale holds up to three parts split by "_": language, country and variant

			String country = "";//ISO 3166 2-letter or UN M.49 3-digit code. e.g. "CN"
			String variant = "";//vendor and browser specific code. For example "WIN" for Windows, "MAC" for Macintosh, and "POSIX" for POSIX.
			String language = "";//ISO 639 2-letter code. e.g. "zh"
		    String delims = "_"; 
		    StringTokenizer st = new StringTokenizer(pageLocale, delims);
			if(st.hasMoreTokens())
			{
				language = st.nextToken();
				if(st.hasMoreTokens())
				{
					country = st.nextToken();
					if(st.hasMoreTokens())
					{
						variant = st.nextToken();
					}
				}
			}

			// Tokens are taken in order as language, country and variant, so "zh_CN" gives
			// language "zh", country "CN" and variant ""; a fourth token is ignored, and a string
			// made only of underscores leaves all three empty.
			Locale loc = new Locale(language, country, variant);
			ctx.getLocaleContext().setLocale(loc);
		}
	
	
		// Only bit 0 of the log flag matters: a flag of 3 gives 3 & 1 = 1 and logs, while 2 gives
		// 0 and skips.
		if (1 == (ctx.getSecurityContext().getLogFlag() & 1)) 
		{
			int userid = ctx.getSecurityContext().getUserId();
	
			// special case: show all companies if austin emp is logged in 
			int companyid = ctx.isAustin() 
			                  ? company_id 
			                  : ctx.getSecurityContext().getCompanyId();			
				    
			// Records one user-activity row per page view, holding the user, the chosen company,
			// this page id and the current time.
			GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userid, companyid, subMenu, new Date()) );
		}
		
	
		// The header timer begins here and ends after the hidden page-id fields, so header time is
		// measured separately from the body.
		ctx.getLocalContext().setPage(subMenu);

	
	
		ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
	
		//
		// check for display look
		//

		if ( null != wrappedRequest.getParameter( "display_look" ) )
		{
		  // A display_look parameter rebuilds the GUI look before any look-dependent output (style
		  // sheet, paragraphs, scroller, bottom row) is written.
		  ctx.getGUIContext().buildLook( wrappedRequest.getParameter( "display_look" ) );
		}

  _writeText(response, out, "\n\n<html ", __textBlock73Bytes);

 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

  _writeText(response, out, " dir=\"RTL\" ", __textBlock74Bytes);

 } 

  _writeText(response, out, ">\n<head>\n<title>", __textBlock75Bytes);

  // The title comes from the page id, so it stays correct if subMenu is changed.
  out.print( String.valueOf(Tools.displayTitle( ctx, subMenu )) );

  _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", __textBlock76Bytes);

  out.print( String.valueOf(Const.CHARSET_VALUE) );

  _writeText(response, out, "\">\n\n", __textBlock77Bytes);

  out.print( String.valueOf(UtilBean.getHeadFont()) );

  _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", __textBlock78Bytes);


  _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", __textBlock79Bytes);


  _writeText(response, out, "\n\n", __textBlock80Bytes);

  out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );

  _writeText(response, out, "\n\n", __textBlock81Bytes);

  out.print( String.valueOf(UtilBean.getAppFont(ctx)) );

  _writeText(response, out, "\n\n", __textBlock82Bytes);


	// Treated as seconds and defaulting to 1800; the warning fires one sixth of the interval
	// before expiry, so 1800 gives notify_timeout 300 and a delay of (1800 - 300) * 1000 = 1500000
	// ms.
	int max_inactive_interval = StringUtils.checkInt( Configuration.getValue( "max_inactive_interval" ), 1800 );
	int notify_timeout = max_inactive_interval / 6;
  _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", __textBlock83Bytes);


  // Each delay is converted to milliseconds for the browser timers; every slot in the script uses
  // the same value, so a change here must be made at every insertion.
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ")\n        {\n            if (window.confirm(\"", __textBlock84Bytes);

  // The message receives notify_timeout in whole minutes (300 / 60 = 5); integer division rounds
  // down, so 350 seconds would also show 5.
  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(notify_timeout / 60).append("").toString()})) );

  _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", __textBlock85Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", __textBlock86Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", __textBlock87Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", __textBlock88Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(notify_timeout / 60).append("").toString()})) );

  _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", __textBlock89Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", __textBlock90Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", __textBlock91Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", __textBlock92Bytes);
  out.print( String.valueOf((max_inactive_interval - notify_timeout) * 1000) );

  _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", __textBlock93Bytes);

  out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );

  _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", __textBlock94Bytes);



	//
	// build the path of menu titles leading to this page
	//

	StringBuffer buffer = new StringBuffer();
	StringBuffer next_buffer = new StringBuffer();
	// Starts the breadcrumb at this page's menu; the colour scheme named by that menu supplies the
	// separator image between path entries.
	TopMenu2 topmenu = ctx.getMenu( subMenu );
	IColorScheme color = ctx.getGUIContext().getColorScheme( topmenu.getColorSchemeName() );

	buffer.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	// The current page is the last cell, unlinked and stretched to full width, while ancestor
	// cells added below are links.
	next_buffer.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );
	
	next_buffer.append( "<b><font color='#111111'>" );
	next_buffer.append( topmenu.getMainPageName(ctx) );
	next_buffer.append( "</font></b>" );
	next_buffer.append( "</td>" );

	
	// Each pass moves one level up and puts that ancestor's cell and separator in front of what is
	// already built. For page C under B under A, the result is A, separator, B, separator, C.
	while ( topmenu.getParentMenu() != null )
	{
		topmenu = topmenu.getParentMenu();	
		// The top ancestor (no parent) is labelled with its menu name; intermediate ones use their
		// main page name.
		String title = topmenu.getParentMenu() == null
		      ? topmenu.getName() 
			  : topmenu.getMainPageName(ctx);

		StringBuffer space_buffer = next_buffer;
		next_buffer = new StringBuffer();
		next_buffer.append( "<td valign='middle' nowrap style='font-size:7pt'>" );
		next_buffer.append( "<a target=rightframe href='" );
		next_buffer.append( ctx.getPageURL(topmenu.getMainPageId()) );
		next_buffer.append( "'>" );
		next_buffer.append( "<b><font color='#111111'>" );
		next_buffer.append( title );
		next_buffer.append( "</font></b>" );
		next_buffer.append( "</a>" );
		next_buffer.append( "</td>" );
		next_buffer.append( "<td valign='middle'>" + color.getSeparatorImgTag(ctx) + "</td>" );

		// Appending the old buffer after the new cell is what produces root-first order, since the
		// walk itself runs from the leaf upwards.
		next_buffer.append( space_buffer );
	}

	buffer.append( next_buffer );
	buffer.append( "</tr></table>");
  
	

  _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", __textBlock95Bytes);



  // Pages flagged as addable or bookmarkable register themselves in the left frame's last-visited
  // list and set the bookmark page id.
  if ( ctx.getPageAddFlag( subMenu ) || ctx.getPageBookmarkableFlag( subMenu ) ) { 
	//
	// add page to mylink memento
	//    
	String link = "<a class=popupMenu target=rightframe href=\"" +
	                 ctx.getPageURL( subMenu ) + "\">" +
	              "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
	                 ctx.getPageTitle( subMenu ) +
	              "</td></a>";

  _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", __textBlock96Bytes);
  out.print( String.valueOf(ctx.getPageId( subMenu )) );
  _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", __textBlock97Bytes);
  out.print( String.valueOf(subMenu) );
  _writeText(response, out, "', '", __textBlock98Bytes);
  // The link HTML is escaped for a quoted JavaScript string because it is placed inside single
  // quotes in the addLink call.
  out.print( String.valueOf(StringUtils.escapeForJS( link )) );
  _writeText(response, out, "');\n           }\n        }\n    }\n", __textBlock99Bytes);
}

  _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", __textBlock100Bytes);
  // The breadcrumb HTML is placed inside a double-quoted JavaScript string that the parent frame
  // uses as the contents of its path element.
  out.print( String.valueOf(buffer.toString()) );
  _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", __textBlock101Bytes);


  // Hidden fields carry the numeric page id and its string id on every response, including the
  // no-privilege one.
  out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
  out.println( "<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>" );

		ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

		ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

	
		//
		// invalid context: the user lacks the privilege to view this page
		//

	if (!ctx.isValid())
	{
	    // Shown when the privilege check above marked the context invalid; the selection form and
	    // its forms are skipped entirely.
	    out.println( ctx.getGUIContext().getLook()
		               .startParagraph( subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );

		out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );

	    out.println( ctx.getGUIContext().getLook().endParagraph() );
		// Resets validity so the shared context does not carry the failed check into the next page
		// of the session.
		ctx.setValid(true);		
	} 
	else 
	{

		
  _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", __textBlock102Bytes);
  out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
  _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", __textBlock103Bytes);
  out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
  _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", __textBlock104Bytes);
  // Client scripts read isBidiUser and ignoreLengthCheck; the latter depends only on the
  // configured default locale being ja_JP, not on the user's locale.
  out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
  _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", __textBlock105Bytes);
  out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
  _writeText(response, out, ";\n\n</script>\n", __textBlock106Bytes);


  _writeText(response, out, "\n\n", __textBlock107Bytes);


	// The session catalog bean is the starting catalog; an edit request replaces it below with the
	// catalog that owns the selection.
	CatalogBean catbean = SessionBeanBasket.getCtg(ctx);
	
	ICatalog catalog = catbean.getBean();

	ObjectTypeInfo.getObjectType(ObjectTypeInfo.Selection);
	ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__view_items);
	ISelectBean[] referenceSelect = new ISelectBean[0];
	
	// Manages the step sequence of this multi-step page; its sequence number, read from the
	// request, decides whether the privilege check and the build step run.
	SelectBeanManager sequences = 
	   new SelectBeanManager( ctx, wrappedRequest, subMenu, 
	                          ctx.getMessage(ResourceList.CATALOG_INFO_DYNAMIC_SELECTION).toString(), "", false,
	                          referenceSelect );

	//
	// Form data
	//

	String funnel_prefix = "query_edit";

	  // The form name, the JavaScript function names and the doit values compared later are all
	  // derived from this one string: "query_edit_form", "query_edit_form_save" and so on.
	  final String sequenceName = funnel_prefix + "_form";
	  final String iQueryName = "d_query";
	  new Form(ctx, sequenceName);
	
	Checks.checkCatalogId( wrappedRequest.getParameter( "ctg_id" ) );

	// Missing parameters become empty strings, so the equals checks below never see null.
	String dbcmd = StringUtils.checkString(wrappedRequest.getParameter("doit"),      "");
	String name  = StringUtils.checkString(wrappedRequest.getParameter("query_name"), "");
	String query = StringUtils.checkString(wrappedRequest.getParameter(iQueryName),    "");

	// The posted id identifies the selection being edited and is echoed back in every form so
	// later posts keep referring to it.
	int selection_id = Checks.checkSelectionId( wrappedRequest.getParameter( "selection_id" ) );
	
	DynamicSelection sel = null; 

	BackLink back_link = new BackLink( wrappedRequest );

	boolean has_privileges = true; 
	
	// The privilege check runs from step 3 on or for an edit; earlier steps skip it and
	// has_privileges stays true.
	if (sequences.getSequence() >= 3 || dbcmd.equals("edit")) 
	{
	   
			// the selection edited may belong to a catalog other than the session catalog
			if (dbcmd.equals("edit"))
				catalog = (ICatalog)((DynamicSelection)ctx.getCatalogMgr().getSelectionById(selection_id)).getContainer();

			// -1 marks "no catalog"; the access check below is skipped in that case, so a missing
			// catalog never makes has_privileges false.
			int objectgroup_id = (catalog == null) ? -1 : catalog.getObjectGroupId();
			
			// check to see if a user has privileges to edit this selection; with no catalog
			// picked yet the catalog manager refuses the query below
			if (catalog != null && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, objectgroup_id)) 
			{
				// Only an existing catalog whose object group lacks the view-items action blocks
				// the page, which keeps catalog non-null in the message below.
				has_privileges = false;
			}
	}

	ButtonList commands = new ButtonList();
	
	if (!has_privileges)
	{
		// The catalog name is appended in parentheses after the localized message; no forms or
		// buttons other than the scroller are shown.
		out.println( UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_NOT_ENOUGH_PRIVILEGES_TO_CREATE_EDIT_DYNAMIC_SELECTION).toString() + 
			"(" + catalog.getName() + ").") );
	}
	else 
	{
		// get the data if it's an edit
		if (dbcmd.equals("edit")) 
		{
			// Edit mode loads the stored selection and replaces the posted name and query with its
			// saved values, so the form shows what is stored.
			sel = (DynamicSelection)ctx.getCatalogMgr().getSelectionById(selection_id);
		
			// data for sequencing
			name  = sel.getName();
			query = sel.getQueryString();
		  
			// current catalog context
			catalog = (ICatalog)sel.getContainer();

			// Rebinding the session catalog keeps later steps and pages on the catalog that owns
			// this selection.
			catbean.setBean( catalog );
			
	        // Forcing step 3 makes the sequence render the build step on this same response.
	        sequences.setSequence(3);
		}
		else if (3 == sequences.getSequence()) 
		{
			try 
			{
				//
				// current catalog context
				//

				catalog = catbean.getBean();

				// Builds an in-memory selection from the posted name and query and gives it the
				// posted id, so a save updates that selection rather than adding another one.
				sel = ctx.getCatalogMgr().buildDynamicSelection(name, query);
				sel.setId( selection_id );	
				  
			} 
			catch (AustinException e) 
			{
				// On a build failure sel stays null, so the validate and save branch below is
				// skipped and only the error and the form are shown.
				out.println(UtilBean.showError(ctx, "", e));
			}
		}	  
  
  _writeText(response, out, "\n\t\t\n        ", __textBlock108Bytes);
 // Renders the step navigation with the page title and help text before any validation messages
 // appear.
 out.print(String.valueOf(sequences.render(subMenu, ctx.getMessage(ResourceList.LOOKUP_INFO_DYNAMIC_ITEM_SELECTION).toString(), ctx.getMessage(ResourceList.LOOKUP_INFO_INFO_ABOUT_SCREEN).toString()))); 
  _writeText(response, out, "\n\t\t\t\t\n        ", __textBlock109Bytes);


		//
		// validate the query or save the selection as requested by the user
		//
	  	  
		if (sel != null && (dbcmd.equals(sequenceName + "_validate") || dbcmd.equals(sequenceName + "_save"))) 
		{
			//
			// get number of rows affected by query without commit
			// 
			int rows_affected = -1;
			
			try 
			{
				// The selection's size is the number of items the query matches; a query that
				// fails to run throws here.
				rows_affected = sel.getSize();  
			} 
			catch (Exception e)
			{
				// -1 marks an invalid query; the error is wrapped with the localized invalid-query
				// message and shown, and the branch below then reports invalid again.
				rows_affected = -1;		
			
				AustinException user_exception = 
				new AustinException( ctx.getMessage( ResourceList.CATALOG_ERROR_INVALID_QUERY).toString(), e );
					
				out.println(UtilBean.showError(ctx, 
				                               ctx.getMessage(ResourceList.CATALOG_ERROR_INVALID_QUERY).toString(), user_exception));						
			}			
			
			try 
			{				
				// For example, a query matching 42 items gives rows_affected 42; save then reports
				// 42 and the name, and validate reports just 42.
				if (rows_affected >= 0) 
				{
					if (dbcmd.equals(sequenceName + "_save")) 
					{
						try 							
						{
							// Stores the selection; the id read back afterwards is written into
							// the hidden fields and back link below, so the preview form works
							// right after a first save.
							sel.toDB();
														
							selection_id = sel.getId();
							
							StringBuffer sb = new StringBuffer(ctx.getMessage(ResourceList.LOOKUP_INFO_VALID_QUERY,
							   new Object[]{
							      new Integer(rows_affected).toString(), name
							   }).toString());

							out.println(UtilBean.showResultWithLink(ctx, sb.toString(), 
								ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE, 
								ResourceList.LOOKUP_INFO_PAGE_FOR_DETAILS_SUMMARY_FOR_ALL_SELECTIONS1));
						}
						catch (AustinException e) 
						{
							out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_ERROR_SAVING_SELECTION).toString(),e));
						}
					} 
					else 
					{
						// Validate only reports the row count and leaves the stored selection
						// unchanged.
						StringBuffer sb = new StringBuffer(ctx.getMessage(ResourceList.LOOKUP_INFO_VALID_QUERY_RETURN,
						   new Object[]{
						      new Integer(rows_affected).toString()
						   }).toString());
						   
						out.println(UtilBean.showResult(ctx, sb.toString() ));						
					}
				} 
				else
				{
					// Reached when getSize failed, so the invalid-query message is shown a second
					// time after the one above.
					out.println(
					   UtilBean.showError(ctx,
					         ctx.getMessage( ResourceList.CATALOG_ERROR_INVALID_QUERY ).toString()));						
				}
			} 
			catch (Exception e) 
			{
				out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_INVALID_QUERY).toString(), e));						
			}
		}

  _writeText(response, out, "\n\t\t\t<script language=\"JavaScript\">\n\n\t\t\tfunction ", __textBlock110Bytes);
  // The JavaScript functions set f.doit to sequenceName plus "_save" or "_validate", which are the
  // exact values the server compares against dbcmd above.
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "_save()\n\t\t\t{\n\t\t\t\tvar f = document.", __textBlock111Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, ";\n\t\t\t\tvar s = \"\";\n\t\t\t   s += checkInvalidString(f.query_name, '", __textBlock112Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.LOOKUP_INFO_QUERY_NAME).toString()) );
  _writeText(response, out, "', null, null, true)\n\t\t\t\t\t+ checkText(f.", __textBlock113Bytes);
  out.print( String.valueOf(iQueryName) );
  _writeText(response, out, ",'", __textBlock114Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_CURRENT_QUERY).toString()) );
  _writeText(response, out, "');\n\t\t\t\tf.doit.value='", __textBlock115Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "_save';\n\t\t\t\tif (s != \"\")\n\t\t\t\t{\n\t\t\t\t\tshowFormError(s);\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\tif (f.onsubmit())\n\t\t\t\t\tf.submit();\n\t\t\t}\n\n            function ", __textBlock116Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "_validate()\n            {\t\t\t\t\n                var f = document.", __textBlock117Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, ";\n                var s = \"\";\n                s += checkInvalidString(f.query_name, '", __textBlock118Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.LOOKUP_INFO_QUERY_NAME).toString()) );
  _writeText(response, out, "', null, null, true)\n                    + checkText(f.", __textBlock119Bytes);
  out.print( String.valueOf(iQueryName) );
  _writeText(response, out, ", '", __textBlock120Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_CURRENT_QUERY).toString()) );
  _writeText(response, out, "');\n                f.doit.value='", __textBlock121Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "_validate';\n                if (s != \"\")\n                {\n                    showFormError(s);\n                    return false;\n                }\n                if (f.onsubmit())\n                    f.submit();\n            }\n\n            function check_", __textBlock122Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "()\n            {\n                var f = document.", __textBlock123Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, ";\n                var doit = f.doit.value;\n                return true;\n            }\n\n\t\t\tfunction cpf_submit(obj)\n\t\t\t{\n\t\t\t\tif(obj.selection_id.value=='", __textBlock124Bytes);
  // The preview script compares the hidden selection_id with the table's default id value;
  // equality means nothing has been saved yet and the preview is refused.
  out.print( String.valueOf(GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE) );
  _writeText(response, out, "')\n\t\t\t\t{\n\t\t\t\t\tshowError(\"", __textBlock125Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_SELECTION_CREATED).toString()) );
  _writeText(response, out, "\");\n\t\t\t\t\treturn false;\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\treturn true;\n\t\t\t\t}\n\t\t\t}\n\n            </script>\n\n\n\n\t\t\t<form method=post name=\"", __textBlock126Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "\" action=\"", __textBlock127Bytes);
  // The form posts back to this page, so every validate and save goes through the same _jspService
  // path.
  out.print( String.valueOf(Tools.getURL(ctx, subMenu)) );
  _writeText(response, out, "\" onsubmit='return check_", __textBlock128Bytes);
  out.print( String.valueOf(sequenceName) );
  _writeText(response, out, "()'>\n\t\t\t<table><tr>\n\t\t\t<td><b>", __textBlock129Bytes);
  out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ENTER_QUERY_NAME).toString()) );
  _writeText(response, out, "</b>&nbsp;<input type=text name=\"query_name\" size=30 value=\"", __textBlock130Bytes);
  // Name and query are HTML-escaped because they come from user input or the stored selection and
  // are placed inside an attribute and a textarea.
  out.print( String.valueOf(escapeHtml(name)) );
  _writeText(response, out, "\"></td>\n\t\t\t</tr></table>\n\n\t\t\t", __textBlock131Bytes);
  
	     // content/rules Selection Rule
		   
		   String aString = new String("<table><tr><td><textarea name=" + iQueryName + " rows=20 cols=100>" +
		                               escapeHtml(query) + "</textarea></td></tr></table>");
		   
	       // The query textarea is shown as a single-column table whose heading is the
	       // selection-rule enum label; its field name d_query matches the parameter read at the
	       // top.
	       TableBean t = new TableBean(null, ctx, subMenu, 
	                                   DynamicRuleTypeEnum.SELECTION_RULE_ENUM.toString(ctx), 1, null, null);

		   t.addRow(new String[]{aString.toString()});
		   out.println(t.displayTable());

  _writeText(response, out, "\n\n\t\t\t\n\n\t\t\t<input type=hidden name=doit>\n\t\t\t<input type=hidden name=sequence value=3>\n\t\t\t<input type=hidden name=selection_id value='", __textBlock132Bytes);
  // selection_id may be the id just set by a save, so the next post updates that selection.
  out.print( String.valueOf(selection_id) );
  _writeText(response, out, "'>\n\t\t\t", __textBlock133Bytes);
  out.print( String.valueOf(back_link.getIntoForm()) );
  _writeText(response, out, "\n\t\t\t</form>\n\n", __textBlock134Bytes);
  
		   
	       // Buttons are added in display order: back, validate, commit, preview.
	       commands.addButton(ctx, back_link); 
		   
		   // Validate and commit buttons call the generated JavaScript and return false, so the
		   // browser does not also submit the form on its own.
		   commands.addButton(UtilBean.getSubmitButtonJS(ctx, 
		             ctx.getMap(ResourceList.CATALOG_MAP_VALIDATE_QUERY), 
		             "onclick=" 
	                 + "'" 
	                 + sequenceName
	                 + "_validate()" 
	                 + "; return false'", true));

		   commands.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), 
		             "onclick=" 
	                 + "'" 
	                 + sequenceName
	                 + "_save()" 
	                 + "; return false'" , true, null));

		   // The preview button submits cat_preview_form, which goes through cpf_submit first.
		   commands.addButton(UtilBean.getSubmitButton(ctx, 
		             ctx.getMap(ResourceList.CATALOG_MAP_PREVIEW_CURRENT_SELECTION), "cat_preview_form", true));

		   // Adds a back link to this page carrying sequence 3, doit=edit and the selection id, so
		   // returning from the preview reopens the selection in edit mode. A null catalog gives
		   // empty version and catalog values.
		   BackLink sel_back_link =
		    back_link.addNewLink( 
		       Tools.getURL(ctx, subMenu), 
		       ctx.getMessage(ResourceList.LOOKUP_INFO_DYNAMIC_ITEM_SELECTION).toString(), 
		       "<input type=hidden name=sequence value=3>" +
		       "<input type=hidden name=version_id value=" + (catalog == null ? "" : "" + catalog.getVersionId()) + ">" +
			   "<input type=hidden name=catalog_id value=" + (catalog == null ? "" : "" + catalog.getId()) + ">" +
			   "<input type=hidden name=doit value=edit>" + 
		       "<input type=hidden name=selection_id value=\"" + selection_id + "\">" );

  _writeText(response, out, "\n        <form method=\"post\" action=\"", __textBlock135Bytes);
  // Besides the id, the preview page receives the selection type code and the catalog version and
  // id.
  out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT)) );
  _writeText(response, out, "\" name=cat_preview_form onsubmit='return cpf_submit(this)'>\n        <input type=hidden name=selection_id value=\"", __textBlock136Bytes);
  out.print( String.valueOf(selection_id) );
  _writeText(response, out, "\">\n        <input type=hidden name=selection_type value=\"", __textBlock137Bytes);
  out.print( String.valueOf(SelectionTypeEnum.DYNAMICSELECTION_ENUM.db) );
  _writeText(response, out, "\">\n        <input type=hidden name=version_id value=\"", __textBlock138Bytes);
  out.print( catalog == null ? "" : String.valueOf(catalog.getVersionId()) );
  _writeText(response, out, "\">\n        <input type=hidden name=catalog_id value=\"", __textBlock139Bytes);
  out.print( catalog == null ? "" : String.valueOf(catalog.getId()) );
  _writeText(response, out, "\">\n        ", __textBlock140Bytes);
  out.print( String.valueOf(sel_back_link.getIntoForm()) );
  _writeText(response, out, "\n        </form>\n\n        ", __textBlock141Bytes);

	} /* has privileges */

	// Scroller and command buttons are written for both branches; without privileges the command
	// list holds no buttons.
	out.println( ctx.getGUIContext().getLook().getScroller(subMenu, commands) );
	out.println( commands.toString() );

  _writeText(response, out, "\n\n", __textBlock142Bytes);


  _writeText(response, out, "\n", __textBlock143Bytes);


  _writeText(response, out, "\n", __textBlock144Bytes);


  _writeText(response, out, "\n", __textBlock145Bytes);


  _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", __textBlock146Bytes);

	} /* valid context */

		// Closes the body timer; this line is skipped for the no-privilege case only if an
		// exception is thrown, since both branches reach it.
		ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

  _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", __textBlock147Bytes);


   // Stopping the timer and recording per-page timing is wrapped so a failure there only prints a
   // trace and the footer still renders.
   try
   {
   austinTimer.stop();
   // Appends the server time in milliseconds to the client-side sPerformance string inside the
   // open script block.
   out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
   AustinPerformance.update(subMenu, austinTimer.getDiff());
   }
   catch (Throwable t)
   {
   t.printStackTrace();
   }

  _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", __textBlock148Bytes);



	//
	// display mini row on the bottom
	//

	out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu) );

  _writeText(response, out, "\n\n</body>\n</html>\n", __textBlock149Bytes);


  _writeText(response, out, "\n", __textBlock150Bytes);


  _writeText(response, out, "\n", __textBlock151Bytes);


  _writeText(response, out, "\n", __textBlock152Bytes);


  _writeText(response, out, "\n", __textBlock153Bytes);


  _writeText(response, out, "\n", __textBlock154Bytes);


  _writeText(response, out, "\n", __textBlock155Bytes);


  _writeText(response, out, "\n", __textBlock156Bytes);


  _writeText(response, out, "\n", __textBlock157Bytes);


  _writeText(response, out, "\n", __textBlock158Bytes);


  _writeText(response, out, "\n", __textBlock159Bytes);


  _writeText(response, out, "\n", __textBlock160Bytes);


  _writeText(response, out, "\n\n", __textBlock161Bytes);


  _writeText(response, out, "\n", __textBlock162Bytes);

  }
  catch (Throwable exc)
  {
    //
    // send the browser to the static error page, or show the stack trace where allowed
    //
    String locale = StringUtils.checkString(ctx.getSecurityContext()
        .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // The default error output is a script sending the top window to the static error page, with
    // the user's locale setting passed as a parameter (empty when none).
    String error_script = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
        Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
        "</script>\n";
    try
    {
      // Exceptions of type AustinException are not logged here; any other Throwable is.
      if (!(exc instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", exc);
      }
      // Only with exception_visible set to "true" and ctx.isAustin() true does the stack trace
      // replace the redirect script.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
        CharArrayWriter trace_buffer = new CharArrayWriter(1000);
        PrintWriter trace_writer = new PrintWriter(trace_buffer);
        exc.printStackTrace(trace_writer);
        error_script = UtilBean.showError(ctx, trace_buffer.toString());
        trace_writer.close();
      }
    }
    catch (Throwable ignored)
    {
    }
    finally
    {
      // Prints in finally, so the redirect or the trace is written even if the logging or trace
      // capture above failed.
      out.println(error_script);
    }
  }
  finally
  {
    try 
    {
    	// Cleans up, ends the overall page timer opened at the top, then switches to transaction
    	// mode before committing.
    	ctx.getDBContext().cleanUp();

    	ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

    	ctx.getDBContext().useTransaction();

		//
		// dump the performance log
		//
    	int profile_id = ctx.getPerfLog().dump();
	  
    	try 
    	{
    		// The profile link is shown only when the session holds PERF_POPUP; a failure here is
    		// logged and does not prevent the commit that follows.
    		if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && performancePopup ) 
    		{
		    
    			// The link opens the profile analysis page for the id returned by the dump of this
    			// request's performance log.
    			String detail_link = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
    			
    			String submit_button = 
    				UtilBean.getSubmitButtonJS(ctx, 
                                           "<b><u> Page Profile </u></b>",
                                           "onClick=\"openTrigoPopupWin('" + detail_link + "'); return false;\"", false, null);
		    	
    			out.println( UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + submit_button) );
    			
    		} /* performanceinfo */
    	} 
    	catch (Throwable t) 
    	{
    		Logger.getLogger("jsp.footer").error( "Could not display popup", t );        	
    	}
	  
	  
		//
		// if no error happens - commit, otherwise roll back
		// 
		
		ctx.getDBContext().commit();		
	} 
	catch (Throwable exc) 
	{		 	  
		// Any failure during this closing phase, including the commit itself, rolls the
		// transaction back and is logged.
		ctx.getDBContext().rollback();
		exc.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback", exc);
	} 
	finally
	{
		// Cleanup runs again whether commit or rollback happened.
		ctx.getDBContext().cleanUp();
	}
	
	// Pairs with registerJSP at the start of the page so the thread does not keep this page
	// registered.
	FuzaoThread.unregisterThread();
  } /* finally */
  
  // Something during the page may have requested a forward through the GUI context; it runs after
  // the transaction is settled.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
  	
  	StringBuffer get_parameter = new StringBuffer("");
	
  	HashMap map = ctx.getGUIContext().getJSPForwardParams();
  	// Parameters become a query string with "?" before the first and "&" before the rest: {a=1,
  	// b=2} gives "?a=1&b=2", in HashMap iteration order; names and values are appended without
  	// encoding.
  	if (null != map && map.size() > 0)
  	{
  		int i = 0;
        Iterator it=map.entrySet().iterator();
        while (it.hasNext()) 
		{
            Map.Entry pairs = (Map.Entry)it.next();
            String param_name = (String)pairs.getKey();
            String param_value = (String)pairs.getValue();
        
        	  if (i == 0) get_parameter.append("?" + param_name + "=" + param_value + "");
        	  else	  get_parameter.append("&" + param_name + "=" + param_value + "");
        
        	  i++;
        }
  	}
		  
  	// The query string is encoded as UTF-8 and read back as ISO8859-1, so each UTF-8 byte becomes
  	// one char in the forward URL.
  	String dump_url = ctx.getGUIContext().getJSPForwardURL() + new String(get_parameter.toString().getBytes("UTF-8"),"ISO8859-1");
  	// Cleared before forwarding so the same forward is not repeated on the next page that checks
  	// isJSPForwardSet.
  	ctx.getGUIContext().setJSPForwardURL(null);
  	// clear() only works while the buffer has not been flushed; once output has gone to the client
  	// it throws IllegalStateException, which the outer catch handles.
  	out.clear();
  	pageContext.forward( dump_url );
  	return;
  }

  _writeText(response, out, "\n", __textBlock163Bytes);


  _writeText(response, out, "\n", __textBlock164Bytes);


  _writeText(response, out, "\n", __textBlock165Bytes);
 
}
  catch (Throwable exc) {

    while (out != null && out != _originalOut) out = pageContext.popBody();
    ((PageContextImpl) pageContext).handlePageException(exc);
  }

}

}
