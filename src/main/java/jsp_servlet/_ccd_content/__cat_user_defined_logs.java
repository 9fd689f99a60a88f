/*
 * Renders a catalog's user-defined logs page as a WebLogic JSP servlet: _jspService writes static
 * HTML and JavaScript blocks mixed with values from the session-held AustinContext. A request
 * first passes the login and page-access checks. Selection beans then let the user pick a catalog
 * and two dates, and once these are complete each log of the catalog is listed with its entry
 * count for that period. A log chosen through the logId parameter shows its entries as an item
 * list. Every static block goes through _writeText, which writes bytes cached at class load when
 * the response charset allows it. A finally step commits or rolls back the database context and
 * dumps the performance log, and a forward queued in the GUI context runs last.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectDate;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.view.ItemAction;
import com.ibm.ccd.content.view.ItemSetView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can ask, through _isStale and _staticIsStale, whether
 * the page or any of its included fragments has changed; all request handling happens in
 * _jspService.
 */
public final class __cat_user_defined_logs extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Page id of this screen; every context lookup below is keyed by it: page URL, page id string,
   * access check, menu, perf-log entry names and activity log. It is static and not final, so a
   * change would affect every request this class serves.
   */
  static int 				subMenu	= ResourceList.PAGE_OBJ_CAT_USER_DEFINED_LOGS;
  static final String 	cvsHeader	= "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_user_defined_logs.jsp#1 $";
  static final String 	cvsTagName	= "$Name$";
  
  /**
   * Returns true as soon as any dependency reports itself stale, checking the page first and then
   * each included fragment. The servlet context is cast to a StaleChecker, so this relies on the
   * container's context implementing that interface.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker;
    checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.io.File sourceFile = null;
    long lastModified = 0;
    // Check each file on which this JSP depends.
    if (checker.isResourceStale("/ccd_content/cat_user_defined_logs.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Same dependency list as _isStale, but the checker is passed in, so no servlet instance is
   * needed; the two lists have to name the same resources.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.io.File sourceFile = null;
    long lastModified = 0;
    // Check each file on which this JSP depends.
    if (checker.isResourceStale("/ccd_content/cat_user_defined_logs.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes one static block. The cached byte array goes straight to the ByteWriter when byte
   * output is still enabled and _hasEncodingChanged accepts the response charset; otherwise the
   * string is printed and the writer encodes it itself. The cast assumes the container's JspWriter
   * is a ByteWriter.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String _wl_string, byte[] _wl_bytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        weblogic.servlet.jsp.ByteWriter bw = (weblogic.servlet.jsp.ByteWriter) out;
        bw.write(_wl_bytes, _wl_string);
    } else {
    	out.print(_wl_string);
    }
  }
  /**
   * Cleared by _getBytes if ISO8859_1 is unsupported; from then on every block uses string output,
   * so the null byte arrays are never written.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset that every cached block byte array is encoded in when the class loads.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  /**
   * Returns false only for the charset names listed here, which the cached bytes are used with:
   * "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII". Any other name returns true and forces string
   * output, and so does null when no encoding is set, because every equals test fails.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding)) return false;
    if ("Cp1252".equals(encoding)) return false;
    if (_WL_ORIGINAL_ENCODING.equals(encoding)) return false;
    if ("ASCII".equals(encoding)) return false;

    if ("ISO8859_1".equals(encoding)) return false;
    return true;
  }
  /**
   * Encodes a block during static initialisation. On an unsupported encoding it returns null and
   * turns off byte output for the whole class instead of failing class loading.
   */
  private static byte[] _getBytes(String s) {
    byte[] ret = null;
    try {
      ret = s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException use) {
      _WL_ENCODED_BYTES_OK = false; // fallback to String writes
    }
    return ret;
  }

  /**
   * Escapes the five HTML-special characters so the value can sit inside a quoted attribute; for
   * example a"<b becomes a&quot;&lt;b. A null argument throws, so the caller passes the result of
   * String.valueOf.
   */
  private static String _encodeHtmlAttr(String s) {
    final StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      final char c = s.charAt(i);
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
   * Static text blocks are written by _jspService in numeric order, each together with its byte
   * form. Many are only the newlines between directives, and their order in the output follows the
   * order of the calls.
   */
  private static final String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind Systems\n- 5724-I68\n-\n- (C) Copyright Northwind Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Computed once when the class loads; it is null if ISO8859_1 is unsupported, and in that case
   * _writeText never reads it.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

  private static final String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

  private static final String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

  private static final String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

  private static final String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

  private static final String  _wl_block10 ="\n\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

  private static final String  _wl_block11 ="\n\n";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

  private static final String  _wl_block12 ="\n\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

  private static final String  _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

  private static final String  _wl_block14 ="\n\n\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

  private static final String  _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

  private static final String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

  private static final String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

  private static final String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

  private static final String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

  private static final String  _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

  private static final String  _wl_block21 ="\n";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

  private static final String  _wl_block22 ="\n";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

  private static final String  _wl_block23 ="\n\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

  private static final String  _wl_block24 ="\n\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

  private static final String  _wl_block25 ="\n\n\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

  /**
   * The html start tag is split over three blocks so that _jspService can insert the RTL dir
   * attribute between them for bidi locales; blocks 54 to 56 repeat the pattern.
   */
  private static final String  _wl_block26 ="\n<html ";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

  private static final String  _wl_block27 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

  private static final String  _wl_block28 =">\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

  private static final String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  private static final String  _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final String  _wl_block31 ="\n\n";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  private static final String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final String  _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

  private static final String  _wl_block34 ="<!-- \n-- Northwind Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Systems.\n-->\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

  private static final String  _wl_block35 ="\n";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

  private static final String  _wl_block36 ="\n";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

  private static final String  _wl_block37 ="\n";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

  private static final String  _wl_block38 ="\n";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

  private static final String  _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

  private static final String  _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final String  _wl_block41 ="\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

  private static final String  _wl_block42 ="\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

  private static final String  _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  private static final String  _wl_block44 ="\n";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  private static final String  _wl_block45 ="\n";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

  private static final String  _wl_block46 ="\n";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

  private static final String  _wl_block47 ="\n";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

  private static final String  _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

  private static final String  _wl_block49 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

  private static final String  _wl_block50 ="\n";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

  private static final String  _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  /**
   * Script for a popup that shows the text of a select box's chosen option. The block ends inside
   * the td tag so that the legacy font style can be printed into that tag before block 53 closes
   * it.
   */
  private static final String  _wl_block52 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

  private static final String  _wl_block53 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

  private static final String  _wl_block54 ="\n\n<html ";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

  private static final String  _wl_block55 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

  /**
   * The page title is printed after this block, and the charset for the Content-Type meta tag is
   * printed after block 57.
   */
  private static final String  _wl_block56 =">\n<head>\n<title>";
  private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

  private static final String  _wl_block57 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

  private static final String  _wl_block58 ="\">\n\n";
  private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

  private static final String  _wl_block59 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

  private static final String  _wl_block60 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

  private static final String  _wl_block61 ="\n\n";
  private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

  private static final String  _wl_block62 ="\n\n";
  private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

  private static final String  _wl_block63 ="\n\n";
  private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

  /**
   * Session keep-alive script. Blocks 64 to 74 are split around the warning delay in milliseconds
   * and the localized timeout message, which _jspService prints in that order. On IE4 a form in a
   * hidden iframe is submitted after confirmation; elsewhere a small popup window posts the form.
   */
  private static final String  _wl_block64 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

  private static final String  _wl_block65 =")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

  private static final String  _wl_block66 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

  private static final String  _wl_block67 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

  private static final String  _wl_block68 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

  private static final String  _wl_block69 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

  private static final String  _wl_block70 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

  private static final String  _wl_block71 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

  private static final String  _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

  private static final String  _wl_block73 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

  private static final String  _wl_block74 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

  private static final String  _wl_block75 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

  /**
   * Bookmark and breadcrumb script. Blocks 77 to 80 are written only for pages that can be added
   * or bookmarked, and blocks 81 and 82 wrap the breadcrumb table HTML that is assigned to the
   * parent window's path_of_active_page element.
   */
  private static final String  _wl_block76 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

  private static final String  _wl_block77 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

  private static final String  _wl_block78 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

  private static final String  _wl_block79 ="', '";
  private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

  private static final String  _wl_block80 ="');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

  private static final String  _wl_block81 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

  private static final String  _wl_block82 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

  /**
   * Defines SMARTRENDERER with two localized messages, then isBidiUser and ignoreLengthCheck; the
   * values are printed between blocks 83 and 87.
   */
  private static final String  _wl_block83 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

  private static final String  _wl_block84 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

  private static final String  _wl_block85 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

  private static final String  _wl_block86 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

  private static final String  _wl_block87 =";\n\n</script>\n";
  private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

  private static final String  _wl_block88 ="\n";
  private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

  /**
   * Client functions for item lists. getListOfItems starts from the stored pipe-delimited ids and
   * adds checked boxes and removes unchecked ones, so selections made on other pages are kept. The
   * blocks that follow are split to insert localized messages and the category popup URL.
   */
  private static final String  _wl_block89 ="\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
  private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

  private static final String  _wl_block90 ="');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
  private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

  private static final String  _wl_block91 ="';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
  private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

  private static final String  _wl_block92 ="?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
  private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

  private static final String  _wl_block93 ="\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
  private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

  private static final String  _wl_block94 ="\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
  private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

  private static final String  _wl_block95 ="\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
  private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

  private static final String  _wl_block96 ="\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
  private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

  private static final String  _wl_block97 ="\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
  private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

  private static final String  _wl_block98 ="\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
  private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

  private static final String  _wl_block99 ="\n\n";
  private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

  private static final String  _wl_block100 ="\n\n        ";
  private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

  private static final String  _wl_block101 ="\n\n\n\n        ";
  private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

  /**
   * Form that posts back to this page with the sequence and logId hidden fields and the back-link
   * state; submit_view_item_list in block 106 fills in logId and submits it.
   */
  private static final String  _wl_block102 ="\n            <form method=post name=view_item_list_form action=\"";
  private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

  private static final String  _wl_block103 ="\">\n            ";
  private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

  private static final String  _wl_block104 ="\n            ";
  private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

  private static final String  _wl_block105 ="\n            </form>\n";
  private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

  /**
   * Called by each log row's display button with that log's id; the page reads the id back as the
   * logId parameter.
   */
  private static final String  _wl_block106 ="\n\n<script language=\"JavaScript\">\n\nfunction submit_view_item_list(log_id)\n{\n    var f = document.view_item_list_form;\n    f.logId.value = log_id;\n    f.submit();\n}\n\n</script>\n\n\n";
  private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

  private static final String  _wl_block107 ="\n";
  private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

  private static final String  _wl_block108 ="\n";
  private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

  private static final String  _wl_block109 ="\n";
  private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

  private static final String  _wl_block110 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

  /**
   * Starts the client timing string; _jspService appends the server time between blocks 111 and
   * 112.
   */
  private static final String  _wl_block111 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

  private static final String  _wl_block112 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

  /**
   * Closes the document; the blocks after it contain only newlines.
   */
  private static final String  _wl_block113 ="\n\n</body>\n</html>\n";
  private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

  private static final String  _wl_block114 ="\n";
  private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

  private static final String  _wl_block115 ="\n";
  private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

  private static final String  _wl_block116 ="\n";
  private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

  private static final String  _wl_block117 ="\n";
  private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

  private static final String  _wl_block118 ="\n";
  private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

  private static final String  _wl_block119 ="\n";
  private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

  private static final String  _wl_block120 ="\n";
  private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

  private static final String  _wl_block121 ="\n";
  private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

  private static final String  _wl_block122 ="\n";
  private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

  private static final String  _wl_block123 ="\n";
  private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

  private static final String  _wl_block124 ="\n";
  private static final byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );

  private static final String  _wl_block125 ="\n\n";
  private static final byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );

  private static final String  _wl_block126 ="\n";
  private static final byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );

  private static final String  _wl_block127 ="\n";
  private static final byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );

  private static final String  _wl_block128 ="\n";
  private static final byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );

  private static final String  _wl_block129 ="\n";
  private static final byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );


  /**
   * Handles one request, and the order of steps matters: context lookup, then the login check with
   * a possible forward, then the access checks, header and scripts, then the page body. A finally
   * step cleans up the database and the perf log, and a forward queued in the GUI context is done
   * last. Any throwable that escapes goes to the page context's error handling after the outer
   * writer is restored.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _originalOut = null;

    config = getServletConfig();
    application = config.getServletContext();
    _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with an 8192-character buffer and auto flush. The out.clear() before each
    // forward below works only while nothing has been flushed yet, so output written before a
    // forward has to fit in the buffer.
    pageContext= _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    _originalOut = out;
    // Creates a session when there is none, so the context lookup below always has a session to
    // read from.
    session = request.getSession(true);

    try {

      
  // The licence comment and newlines are buffered before any check; if the request is forwarded,
  // out.clear() discards them.
  _writeText(response, out, _wl_block0,  _wl_block0Bytes); _writeText(response, out, _wl_block1,  _wl_block1Bytes); _writeText(response, out, _wl_block2,  _wl_block2Bytes); _writeText(response, out, _wl_block3,  _wl_block3Bytes); _writeText(response, out, _wl_block4,  _wl_block4Bytes); _writeText(response, out, _wl_block5,  _wl_block5Bytes); _writeText(response, out, _wl_block6,  _wl_block6Bytes); _writeText(response, out, _wl_block7,  _wl_block7Bytes); _writeText(response, out, _wl_block8,  _wl_block8Bytes); _writeText(response, out, _wl_block9,  _wl_block9Bytes); _writeText(response, out, _wl_block10,  _wl_block10Bytes); _writeText(response, out, _wl_block11,  _wl_block11Bytes); _writeText(response, out, _wl_block12,  _wl_block12Bytes); _writeText(response, out, _wl_block13,  _wl_block13Bytes); _writeText(response, out, _wl_block14,  _wl_block14Bytes); 

//
// Make sure that the context needed to perform the access validation for
// this menu option is initialized.
//

final java.lang.Object sessionLock =  null;

// The AustinContext is kept in the session under "ctx" and holds all per-user state used below.
com.ibm.ccd.common.context.AustinContext ctx = (AustinContext)session.getAttribute("ctx");

if (ctx == null)
{
    // Checked again inside the session lock, so two first requests on the same session do not each
    // create and store their own context.
    synchronized (session)
    {
        ctx = (AustinContext)session.getAttribute("ctx");

        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}
 // Response headers are set before the first html tag. That tag gets dir=RTL only when the context
 // locale is in a bidi region.
 _writeText(response, out, _wl_block15,  _wl_block15Bytes); _writeText(response, out, _wl_block16,  _wl_block16Bytes); _writeText(response, out, _wl_block17,  _wl_block17Bytes); _writeText(response, out, _wl_block18,  _wl_block18Bytes); _writeText(response, out, _wl_block19,  _wl_block19Bytes); _writeText(response, out, _wl_block20,  _wl_block20Bytes); _writeText(response, out, _wl_block21,  _wl_block21Bytes); _writeText(response, out, _wl_block22,  _wl_block22Bytes); _writeText(response, out, _wl_block23,  _wl_block23Bytes); HTTPUtils.setHttpServletResponseHeadersForHTML(response); _writeText(response, out, _wl_block24,  _wl_block24Bytes); _writeText(response, out, _wl_block25,  _wl_block25Bytes); _writeText(response, out, _wl_block26,  _wl_block26Bytes); if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){  _writeText(response, out, _wl_block27,  _wl_block27Bytes); } _writeText(response, out, _wl_block28,  _wl_block28Bytes); 


//
// Wrap the HttpServletRequest with the FuzaoRequest object. Also set the
// flag that allows the profile analysis popup to be displayed.
//
final FuzaoRequest fuzaoRequest = new FuzaoRequest(request);
// Always 1, so whether the profile link appears in the finally block depends only on the
// PERF_POPUP session value.
final int displayProfileAnalysisPopup = 1;

//
// If the request has the trigo_login parameter set, the context needs to
// be initialized from the request.
//

final String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);

// A trigo_login parameter makes the context log in from the request before its security context is
// checked.
if (trigoLogin != null)
{
    ctx.initializeContextFromRequest(fuzaoRequest);
}

//
// Determine if the security context is valid.  If not, forward the user to
// the login page.
//

if (!ctx.getSecurityContext().isValid())
{
    final String returnString;

    // The return URL (request URI plus query string) is kept only for the secure-invoker page or
    // for a login attempt; otherwise null is stored as the forward URL.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin != null)
    {
        returnString = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
    }
    else
    {
        returnString = null;
    }

    ctx.getGUIContext().setJSPForwardURL(returnString);
 _writeText(response, out, _wl_block29,  _wl_block29Bytes); 

// Drops the buffered output and forwards to the login page. This return comes before the inner
// try, so that try's finally block, with its database cleanup and thread unregistration, does not
// run on this path.
out.clear();
pageContext.forward( weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
return;
}

//
// Enclose the rest of this jsp in a try/catch/finally block so that the
// database context can be cleaned up, even if an exception occurs.
//

try
{
    //
    // Register the jsp being processed with the current thread.
    //

    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    //
    // Initialize the new page request.
    //

    ctx.getPerfLog().reset();
    // The perf log is reset for each request. This Page entry is ended in the finally block, and
    // the Header and Body entries are nested inside it.
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    //
    // Determine if the current user has access to main page for the
    // current sub menu.
    //

    final boolean accessDenied =
       (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
       && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT


       && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
       && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
       && subMenu != ResourceList.PAGE_OBJ_RENDERER
       && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP

       && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

    //
    // Determine if the current sub menu is an austin only page and should
    // not be accessed by non-austin clients.
    //

    final boolean austinOnlyAccessDenied =
        (ctx.getPageAustinOnlyFlag(subMenu)
        && !ctx.isAustin());

    //
    // Check to see if the current user has access to the current object.
    //

    if ((accessDenied || austinOnlyAccessDenied)
        && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        //
        // Mark the context invalid so that a warning is displayed instead
        // of the page body.
        //

        ctx.setValid(false);
    }

    // The access result computed above is read once the header is written: an invalid context
    // makes the body show a privilege warning instead of the page. Access needs the page's
    // "<pageId>__view" action unless subMenu is one of the exempt pages. Austin-only pages also
    // need an Austin user, and pages whose id starts with HELP_ are never marked invalid.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    // Captured for the activity log, where an Austin user is logged under the context's current
    // company and not the user's own company.
    final int currentCompanyId = ctx.getCompanyId();
 // Writes the second licence comment and the include of the tools script.
 _writeText(response, out, _wl_block31,  _wl_block31Bytes); _writeText(response, out, _wl_block32,  _wl_block32Bytes); _writeText(response, out, _wl_block33,  _wl_block33Bytes); _writeText(response, out, _wl_block34,  _wl_block34Bytes); _writeText(response, out, _wl_block35,  _wl_block35Bytes); _writeText(response, out, _wl_block36,  _wl_block36Bytes); _writeText(response, out, _wl_block37,  _wl_block37Bytes); _writeText(response, out, _wl_block38,  _wl_block38Bytes); _writeText(response, out, _wl_block39,  _wl_block39Bytes); _writeText(response, out, _wl_block40,  _wl_block40Bytes); _writeText(response, out, _wl_block41,  _wl_block41Bytes); _writeText(response, out, _wl_block42,  _wl_block42Bytes); _writeText(response, out, _wl_block43,  _wl_block43Bytes); _writeText(response, out, _wl_block44,  _wl_block44Bytes); _writeText(response, out, _wl_block45,  _wl_block45Bytes); _writeText(response, out, _wl_block46,  _wl_block46Bytes); _writeText(response, out, _wl_block47,  _wl_block47Bytes); _writeText(response, out, _wl_block48,  _wl_block48Bytes); _writeText(response, out, _wl_block49,  _wl_block49Bytes); _writeText(response, out, _wl_block50,  _wl_block50Bytes); _writeText(response, out, _wl_block51,  _wl_block51Bytes); 

String legacyFont = "";

// When the GB18030_enabled setting is "on", a fixed font-family style is put on the popup cell.
// With any other value, or with no setting (the fallback is "off"), the cell gets no style.
if(Configuration.getValue("GB18030_enabled","off").equals("on"))
    legacyFont = "style=\"font-family:宋体-18030\"";

 _writeText(response, out, _wl_block52,  _wl_block52Bytes); 
out.print( String.valueOf(legacyFont) );
 _writeText(response, out, _wl_block53,  _wl_block53Bytes); 

// Created here and stopped in the footer; getDiff there gives the server time that is reported on
// the page and to AustinPerformance.
final AustinTimer perfTimer = new AustinTimer();

//
// Set the locale of the context if one is passed in the request.
//

final String localeParam = fuzaoRequest.getParameter("locale");

// The locale parameter is split on underscores into language, country and variant. StringTokenizer
// skips empty tokens, so "de_CH" gives (de, CH, ""), "fr" gives (fr, "", ""), and "_US" gives
// language US with no country. The literal text "null" is ignored just like an empty value.
if (localeParam != null && !localeParam.equals("") && !localeParam.equals("null"))
{
    String country = "";
    String language = "";
    String variant = "";
    final StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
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
    // Set on the session's locale context, so the new locale also applies to later requests and to
    // the bidi checks printed further down.
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
}

//
// Log the user activity if it is enabled for the current user.
//

if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
    // Bit 0 of the log flag turns on activity logging: flag 3 gives 3 & 1 = 1 and logs, while flag
    // 2 gives 0 and does not. Each page view inserts one row with the user, company, page id and
    // current time.
    final int userId = ctx.getSecurityContext().getUserId();
    final int logCompanyId = ctx.isAustin() ? currentCompanyId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
}

// Records the current page in the local context and opens the Header perf entry, which is closed
// just before the body starts.
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the look before its stylesheet and fonts are printed into the
// head below.
if (fuzaoRequest.getParameter("display_look") != null)
{
    ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}
 // Second html start tag with the same bidi rule, followed by the head with the title, the charset
 // meta tag and the head font.
 _writeText(response, out, _wl_block54,  _wl_block54Bytes); if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){  _writeText(response, out, _wl_block55,  _wl_block55Bytes); } _writeText(response, out, _wl_block56,  _wl_block56Bytes); 
out.print( String.valueOf( Tools.displayTitle(ctx, subMenu) ) );
 _writeText(response, out, _wl_block57,  _wl_block57Bytes); 
out.print( String.valueOf( Const.CHARSET_VALUE) );
 _writeText(response, out, _wl_block58,  _wl_block58Bytes); 
out.print( String.valueOf( UtilBean.getHeadFont() ) );
 _writeText(response, out, _wl_block59,  _wl_block59Bytes); _writeText(response, out, _wl_block60,  _wl_block60Bytes); _writeText(response, out, _wl_block61,  _wl_block61Bytes); 
out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
 _writeText(response, out, _wl_block62,  _wl_block62Bytes); 
out.print( String.valueOf( UtilBean.getAppFont(ctx)) );
 _writeText(response, out, _wl_block63,  _wl_block63Bytes); 

// Session length in seconds read from max_inactive_interval, with 1800 as the fallback given to
// checkInt. With 1800, minsBeforeTimeout is 300, every printed delay is (1800 - 300) * 1000 =
// 1500000 ms, and the message argument is 300 / 60 = 5.
int maxSessionInterval = 
       StringUtils.checkInt(
         Configuration.getValue("max_inactive_interval"), 1800);
// warn one sixth of the interval before the session times out
int minsBeforeTimeout = maxSessionInterval / 6;

 _writeText(response, out, _wl_block64,  _wl_block64Bytes); 
// The same delay is printed for the IE4 branch, the popup branch and the first timers; the script
// subtracts the time since the last post from it when it reschedules.
out.print( String.valueOf( 
             (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block65,  _wl_block65Bytes); 
// Integer division rounds down, so an interval below 360 gives 0 in the message.
out.print( String.valueOf(  ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {minsBeforeTimeout / 60 + ""}) ));
 _writeText(response, out, _wl_block66,  _wl_block66Bytes); 
out.print( String.valueOf(  (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block67,  _wl_block67Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block68,  _wl_block68Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block69,  _wl_block69Bytes); 
out.print( String.valueOf(  ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {minsBeforeTimeout / 60 + ""}) ));
 _writeText(response, out, _wl_block70,  _wl_block70Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block71,  _wl_block71Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block72,  _wl_block72Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block73,  _wl_block73Bytes); 
out.print( String.valueOf( (maxSessionInterval - minsBeforeTimeout) * 1000) );
 _writeText(response, out, _wl_block74,  _wl_block74Bytes); 
// The toolbar position from UtilBean is printed between the coolbuttons and dockbar script
// includes.
out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
 _writeText(response, out, _wl_block75,  _wl_block75Bytes); 

//
// Initialize the header variables.
//

final java.lang.StringBuffer headerTable = new StringBuffer();
// Breadcrumb row: headerTable holds the outer table and contentTable the cells, which are built
// starting from the current page.
final java.lang.StringBuffer contentTable = new StringBuffer();
// Menu of this page. top is reassigned while walking up the parent chain, so after the loop it
// refers to the root menu.
com.ibm.ccd.common.menu.TopMenu2 top = ctx.getMenu(subMenu);
// The colour scheme of the starting menu supplies the separator image for every level.
final IColorScheme mainPageMenuColorScheme = ctx.getGUIContext().getColorScheme(top.getColorSchemeName());

//
// Generate the table information for the current sub menu and all
// ancestors.
//

headerTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

contentTable.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
contentTable.append("<b><font color='#111111'>");
contentTable.append(top.getMainPageName(ctx));
contentTable.append("</font></b></td>");

// Each step prepends a separator and then a link cell, so each link ends up before its separator.
// For a chain A > B > C starting at C, the result is A-link, separator, B-link, separator, C, and
// only C is plain bold text.
while (top.getParentMenu() != null)
{
    top = top.getParentMenu();
    
    final java.lang.String parentPageName;
    
    // The root menu shows its own name and the other ancestors show their main page name; each
    // link targets rightframe at that ancestor's main page URL.
    if (top.getParentMenu() == null)
    {
        parentPageName = top.getName();
    }
    else
    {
        parentPageName = top.getMainPageName(ctx);
    }
    
    contentTable.insert(0, "<td valign='middle'>" +
        mainPageMenuColorScheme.getSeparatorImgTag(ctx) + "</td>");

    contentTable.insert(0, "<td valign='middle' nowrap style='font-size:7pt'>"
                               + "<a target=rightframe href='"
                               + ctx.getPageURL(top.getMainPageId())
                               + "'><b><font color='#111111'>" + parentPageName + "</font></b></a>"
                               + "</td>");
}

//
// Write out the table footer. What ever is written out will be displayed
// on the header of the content screen.
//

headerTable.append(contentTable);
headerTable.append("</tr></table>");
 _writeText(response, out, _wl_block76,  _wl_block76Bytes); 
    // The page is offered as a link to the last visited module only when it is addable or
    // bookmarkable; the link HTML is escaped for a JavaScript string literal before it is printed.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        final String bookmark = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                                "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                                ctx.getPageTitle(subMenu) + "</td></a>";
 _writeText(response, out, _wl_block77,  _wl_block77Bytes); 
out.print( String.valueOf(ctx.getPageId(subMenu)) );
 _writeText(response, out, _wl_block78,  _wl_block78Bytes); 
out.print( String.valueOf(subMenu) );
 _writeText(response, out, _wl_block79,  _wl_block79Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(bookmark)) );
 _writeText(response, out, _wl_block80,  _wl_block80Bytes); 
    }
 _writeText(response, out, _wl_block81,  _wl_block81Bytes); 
// The finished breadcrumb table is placed into the parent window's path_of_active_page element.
out.print( String.valueOf(headerTable.toString()) );
 _writeText(response, out, _wl_block82,  _wl_block82Bytes); 

    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    //
    // Begin recording performance information for the page body.
    //

    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    // Body perf entry; it is ended after the body whether the warning or the page was shown.
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    //
    // Display an error message if the current user does not have access
    // to the main page for the sub menu.
    //

    if (!ctx.isValid())
    {
        // Warning shown in place of the body when the access check marked the context invalid. The
        // setValid(true) below matters because the context lives in the session and would
        // otherwise block the next page as well.
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {
        //
        // Display the body of the current page.
        //
        
     _writeText(response, out, _wl_block83,  _wl_block83Bytes); 
// Messages are escaped for JavaScript because they are printed between double quotes inside blocks
// 83 and 84.
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
 _writeText(response, out, _wl_block84,  _wl_block84Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
 _writeText(response, out, _wl_block85,  _wl_block85Bytes); 
// Printed as bare JavaScript booleans; ignoreLengthCheck is true only when Const.DEFAULT_LOCALE is
// exactly ja_JP.
out.print( String.valueOf( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true":"false") );
 _writeText(response, out, _wl_block86,  _wl_block86Bytes); 
out.print( String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false") );
 _writeText(response, out, _wl_block87,  _wl_block87Bytes); _writeText(response, out, _wl_block88,  _wl_block88Bytes); _writeText(response, out, _wl_block89,  _wl_block89Bytes); 
// Localized strings for the item-list script are printed in the order the blocks expect: the
// no-selection error, the delete confirmation, the category popup URL, then the messages for the
// empty copy, move, copy, recategorize and add cases.
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))) );
 _writeText(response, out, _wl_block90,  _wl_block90Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT))) );
 _writeText(response, out, _wl_block91,  _wl_block91Bytes); 
out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)) );
 _writeText(response, out, _wl_block92,  _wl_block92Bytes); 
out.print( String.valueOf( StringUtils.escapeForJS( ctx.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))) );
 _writeText(response, out, _wl_block93,  _wl_block93Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY))) );
 _writeText(response, out, _wl_block94,  _wl_block94Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS))) );
 _writeText(response, out, _wl_block95,  _wl_block95Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS))) );
 _writeText(response, out, _wl_block96,  _wl_block96Bytes); 
out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS))) );
 _writeText(response, out, _wl_block97,  _wl_block97Bytes); 
out.print( String.valueOf(ctx.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString()) );
 _writeText(response, out, _wl_block98,  _wl_block98Bytes); _writeText(response, out, _wl_block99,  _wl_block99Bytes); 
// The catalog and the two date beans come from SessionBeanBasket, so choices persist across
// requests; the date beans are told apart by WHICHBEAN_ONE and WHICHBEAN_TWO.
final com.ibm.ccd.common.austinBeans.CatalogBean cBean = SessionBeanBasket.getCtg(ctx);
final com.ibm.ccd.common.austinBeans.DateBean firstDateBean = SessionBeanBasket.getDate(ctx, AvailableBeanTypes.WHICHBEAN_ONE);
final com.ibm.ccd.common.austinBeans.DateBean secondDateBean = SessionBeanBasket.getDate(ctx, AvailableBeanTypes.WHICHBEAN_TWO);
// Security object for the Catalog differences action, passed to SelectCtg together with the
// catalog bean.
final Object selectBean_CatalogDifferences = ctx.getSecurityContext().getSelectBeanSecurityObject( ObjectActionInfo.Catalog__differences );

final ISelectBean selectcBean = new com.ibm.ccd.common.selectBeans.SelectCtg(ctx, cBean, selectBean_CatalogDifferences);
final  ISelectBean selectFirstDate = new SelectDate(ctx, firstDateBean);			
final  ISelectBean selectSecondDate = new SelectDate(ctx, secondDateBean);			

// The catalog bean comes first, which matches the jump to sequence 2 when a catalog id is passed
// below; formVars later uses beans.length + 1, which is 4.
final  ISelectBean beans[] = {selectcBean, selectFirstDate, selectSecondDate}; 
final SelectBeanManager beanMgr = new SelectBeanManager(ctx, fuzaoRequest, subMenu, 
    ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DIFFERENCES).toString(), "", false, beans);
// A valid catalog_id parameter selects the catalog directly and moves the manager to sequence 2,
// but only while its sequence is still below 2; a request at a later step keeps that step.
final int paramCatalogId = Checks.checkCatalogId(fuzaoRequest.getParameter("catalog_id"));
if (Checks.isCatalogIdValid( paramCatalogId ) && beanMgr.getSequence() < 2) {
   cBean.setBean(ctx.getCatalogMgr().getCatalogById(paramCatalogId));
   beanMgr.setSequence(2);
}
// Collects toolbar buttons from the item list and the back link; it is printed after the body.
final ButtonList toolbarContent = new ButtonList();
final BackLink backLink = new BackLink(fuzaoRequest);
final ICatalog selectedCatalog = cBean.getBean();
// b holds when no catalog is selected yet or when the user may view items in the catalog's object
// group. b2 also requires the differences right once the sequence has reached 2. If either fails,
// the insufficient-privilege message is shown instead of the page.
final boolean b = selectedCatalog == null || ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, selectedCatalog.getObjectGroupId());
final boolean b2 =((beanMgr.getSequence() >= 2)? ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__differences, selectedCatalog.getObjectGroupId()): true);
if (b && b2) {
 _writeText(response, out, _wl_block100,  _wl_block100Bytes); 
// Renders the bean selection area under the catalog activity title; the logs table appears only
// when beanMgr reports the selection complete.
out.print(beanMgr.render(subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACTIVITY).toString(),""));
 _writeText(response, out, _wl_block101,  _wl_block101Bytes);
if (beanMgr.isComplete()) {
    final ICatalog catalog = cBean.getBean();
    ctx.getCatalogMgr().getCatalogDifferences(catalog,
            new CatalogVersionBean(999999999, AvailableBeanTypes.WHICHBEAN_ONE), new CatalogVersionBean(0, AvailableBeanTypes.WHICHBEAN_TWO));

    boolean canView = true;
    boolean canModify = true;
    boolean canDelete = true;
    boolean actionAccess = true;
    boolean empty = true;
    final HashMap hmAttDstGrp = new HashMap();
	// get log id to display
	final String strLogId;
	boolean actionRequired;
    // logId comes from view_item_list_form or the back link and is null when no log has been
    // chosen yet.
    strLogId = StringUtils.checkString(fuzaoRequest.getParameter("logId"), null);
    actionRequired = (strLogId != null) ? true : false;
	// get the array of logs and display
	
	final UserDefinedLog[] logs = UserDefinedLog.getLogByContainerIdContainerType(ctx, selectedCatalog.getId(), ContainerTypeEnum.CATALOG_ENUM.db);
 	
    // Three columns: log name, entry count, and a right-aligned button column. When there are no
    // rows, the no-logs message is shown.
    final TableBean mainTable = new TableBean(fuzaoRequest, ctx, subMenu,
    			ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACTIVITY_SUMMARY).toString(), 3,
    			new String[]{
    				ctx.getMessage(ResourceList.CATALOG_INFO_LOG_NAME_CAPITAL).toString(),
    				ctx.getMessage(ResourceList.CATALOG_INFO_ITEM_COUNT).toString(),
    				""},
    			new String[]{
    				"",
    				"",
    				"align=right"},
    			"");
    mainTable.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_USER_DEFINED_LOGS).toString());

	// fill in the table
	for(int i = 0; i < logs.length; i++) {
		// Each row's button calls submit_view_item_list with the log's id, which posts the page
		// back with logId set and so selects that log.
		final String displayLogButton = UtilBean.getSubmitButtonJS(ctx,
				ctx.getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON),
				ctx.getMessage(ResourceList.CATALOG_INFO_DISPLAY_DETAIL).toString(),
				"onClick='submit_view_item_list(" + logs[i].getId()
					+ "); return false'",
				true, null);
		// The entry count covers the period between the dates of the two date beans.
		mainTable.addRow(new String[] {
			logs[i].getName(),
			logs[i].getEntryCountForPeriod(firstDateBean.getDate(), secondDateBean.getDate()) + "",
			displayLogButton
		});
	}
	out.println(mainTable.displayTable());

	// hidden fields carried by the back link and the item list form
	final String formVars;
	// With three beans the sequence value is 4. logId is attribute-escaped, and when no log is
	// selected, String.valueOf turns the null into the text null.
	formVars = "<input type=hidden name=sequence value=" + (beans.length + 1) + ">"
			+ "<input type=hidden name=logId value=\"" + _encodeHtmlAttr(String.valueOf(strLogId)) + "\">";
	// Starts with the hidden fields and is passed to displayItemListAttributes along with the
	// other output buffers.
	final StringBuffer formFillContent = new StringBuffer(formVars);
	// Back link to this page carrying the same hidden fields; it is added to the toolbar after the
	// body.
	backLink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACTIVITY).toString(), formVars);

	// The output of ItemAction.doAction for this request is printed in a paragraph above the item
	// list.
	out.println("<p>" + ItemAction.doAction(fuzaoRequest, ctx));
	// look up the selected log
	
	UserDefinedLog log = null;
	// checkInt falls back to -1, so only positive ids are looked up. A log is loaded only if the
	// id matches one of this catalog's logs; an id from elsewhere leaves log null and no item list
	// is shown.
	int logId = StringUtils.checkInt(strLogId, -1);
	if (logId > 0) {
		for (int i = 0; i < logs.length; i++) {
			if (logs[i].getId() == logId) {
  				log = UserDefinedLog.getLogById(ctx, logId);
			}
		}
	}
	if (log != null) {
    	// item data source with the log entries for the selected period
    	final ItemDataSource ds = log.getEntrySetForPeriod(firstDateBean.getDate(), secondDateBean.getDate(),log.getContainerId());
 	
    	// An empty entry set prints no list; only the form and toolbar that follow are written.
    	if (ds.size() != 0) {

//
// Initialize variables for displaying the results in a paged result set.
//

	final int firstItemOnCurrentPage;
	final int lastItemOnCurrentPage;
	final int itemsPerPage;
	boolean firstPageOfPagedResultSet;
	boolean lastPageOfPagedResultSet;
	
	//
	// Determine the first rows parameter, to check if we are displaying
	// the first page of a page result set. Subsequent pages (previous and
	// next) of the result set will provide the startRow parameter to start
	// the display at a given row in the result set.
	//

	final String startAtRowStr = StringUtils.checkString(
	    fuzaoRequest.getParameter("repaginate_start_at_row"), "0");

	final int totalResultSetCount = ds.size();
	firstItemOnCurrentPage =
        (totalResultSetCount == 0)
        ? 0
        : Integer.parseInt(startAtRowStr) + 1;
	
	itemsPerPage = ItemSetView.getPageSize(ctx, catalog);
	lastItemOnCurrentPage = firstItemOnCurrentPage +
                                ((totalResultSetCount - firstItemOnCurrentPage < itemsPerPage)
                                ? (totalResultSetCount - firstItemOnCurrentPage)
                                : (itemsPerPage - 1));

	firstPageOfPagedResultSet =
		(firstItemOnCurrentPage < itemsPerPage);
	
	lastPageOfPagedResultSet =
		lastItemOnCurrentPage
		>= Math.min(itemsPerPage, totalResultSetCount);

	// Label passed to the item list as its page info.
	final String pageInfo = ctx.getMessage(ResourceList.CATALOG_INFO_ITEMS).toString();

	//
	// Buffers filled in by the item list display.
	//

	final StringBuffer listFooter = new StringBuffer();
	// listHeader, listFooter and javaScript start empty, are filled by displayItemListAttributes,
	// and are then printed in the order header, footer, script.
	final StringBuffer listHeader = new StringBuffer();
	final StringBuffer javaScript = new StringBuffer();
	
	// All four rights start false here and are granted below according to the catalog.
	canView = false;
	canModify = false;
	canDelete = false;
	actionAccess = false;
        
    // For normal catalogs, the modify or delete right grants that action only if the catalog is
    // modifiable and grants view only otherwise; view_items grants view.
    if (!catalog.isLookupTable())
    {
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, catalog.getObjectGroupId()))
        {
            if (catalog.isModifiable())
            {
                canModify = true;
            }
            else
            {
                canView = true;
            }
        }
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete_items, catalog.getObjectGroupId()))
        {
            if (catalog.isModifiable())
            {
                canDelete = true;
            }
            else
            {
                canView = true;
            }
        }

        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, catalog.getObjectGroupId()))
        {
            canView = true;
        }
    }
    else
    {
        // Lookup tables skip the security checks: modify and delete follow isModifiable, and view
        // is always allowed.
        if (catalog.isModifiable())
        {
            canModify = true;
            canDelete = true;
        }
        canView = true;
    }
        

	//
	// Display the list of items
	//

	boolean addCheckBox = false;
	boolean lastItem = false;
	boolean addBulkAddCheckBox = false;
	// No selection checkboxes, bulk-add boxes or last-item flag are requested; versionId is
	// whatever checkVersionId returns for a null input.
	final int versionId = Checks.checkVersionId((String)null);
	
	
	// Writes the list markup into listHeader, listFooter and javaScript, and may add to
	// toolbarContent and formFillContent, using the rights computed above.
	ItemSetView.displayItemListAttributes(fuzaoRequest, catalog, null, ctx, ds, null, subMenu, pageInfo, canView, canModify, canDelete, addCheckBox, lastItem, addBulkAddCheckBox, versionId, null, toolbarContent, listHeader, listFooter, formFillContent, javaScript);

   	out.println(listHeader);
	
    out.println(listFooter);
	
    out.println("<script language='JavaScript'>");
    out.println(javaScript);
    out.println("</script>");
    	}
}
 // The form is written whenever the selection is complete, even when no log is chosen, so the row
 // buttons always have a form to submit.
 _writeText(response, out, _wl_block102,  _wl_block102Bytes); 
out.print( String.valueOf(Tools.getURL(ctx, subMenu)) );
 _writeText(response, out, _wl_block103,  _wl_block103Bytes); 
out.print( String.valueOf(formVars) );
 _writeText(response, out, _wl_block104,  _wl_block104Bytes); 
out.print( String.valueOf(backLink.getIntoForm()) );
 _writeText(response, out, _wl_block105,  _wl_block105Bytes); 
}
}
 else
  out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_YOU_DO_NOT_HAVE_ENOUGH_PRIVILEGES).toString()));

 
    
       

// The back link is added after the item list has had its chance to add buttons.
toolbarContent.addButton( ctx, backLink );
	
// The look's scroller for the toolbar is printed first, then the toolbar HTML itself.
out.println( ctx.getGUIContext().getLook().getScroller(subMenu, toolbarContent) );
out.println(toolbarContent.toString());
 _writeText(response, out, _wl_block106,  _wl_block106Bytes); _writeText(response, out, _wl_block107,  _wl_block107Bytes); _writeText(response, out, _wl_block108,  _wl_block108Bytes); _writeText(response, out, _wl_block109,  _wl_block109Bytes); _writeText(response, out, _wl_block110,  _wl_block110Bytes); 
    }

    // Ends the Body entry opened after the header, for both the warning branch and the page
    // branch.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    //
    // Display client side performance information on the page.
    //
 
 _writeText(response, out, _wl_block111,  _wl_block111Bytes); 

    //
    // Display server side performance information on the page.
    //

    try
    {
        // getDiff is printed as a JavaScript statement that appends to sPerformance and is also
        // recorded for this page id. Failures here are only printed, so a timing problem never
        // replaces the page with the error page.
        perfTimer.stop();
        out.println("sPerformance += \"[Server (ms): " + perfTimer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, perfTimer.getDiff());
    }
    catch (Throwable t)
    {
        t.printStackTrace();
    }
 _writeText(response, out, _wl_block112,  _wl_block112Bytes); 

    // Bottom row of the look, followed by the closing tags and trailing newlines.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
 _writeText(response, out, _wl_block113,  _wl_block113Bytes); _writeText(response, out, _wl_block114,  _wl_block114Bytes); _writeText(response, out, _wl_block115,  _wl_block115Bytes); _writeText(response, out, _wl_block116,  _wl_block116Bytes); _writeText(response, out, _wl_block117,  _wl_block117Bytes); _writeText(response, out, _wl_block118,  _wl_block118Bytes); _writeText(response, out, _wl_block119,  _wl_block119Bytes); _writeText(response, out, _wl_block120,  _wl_block120Bytes); _writeText(response, out, _wl_block121,  _wl_block121Bytes); _writeText(response, out, _wl_block122,  _wl_block122Bytes); _writeText(response, out, _wl_block123,  _wl_block123Bytes); _writeText(response, out, _wl_block124,  _wl_block124Bytes); _writeText(response, out, _wl_block125,  _wl_block125Bytes); _writeText(response, out, _wl_block126,  _wl_block126Bytes); 


//
// Display the error page if an exception is thrown.
//

}
catch (Throwable e)
{
    // The user's LOCALE setting, with DEFAULT_INSTANCE as its fallback name, becomes the locale
    // parameter of the static error page; a null value is sent as an empty string.
    final String contentUrl = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
    final String staticErrorPageUrl =
        "<script language=\"JavaScript\">\n" +
        "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(contentUrl, "") + "\"\n" +
        "</script>\n";

    //
    // Log the error and write out the error information.
    //

    try
    {
        java.lang.String                temp = null;
        
        // Only exceptions that are not AustinException are logged here, under the jsp.footer
        // logger.
        if (!(e instanceof AustinException))
        {
            final com.ibm.ccd.common.logger.Logger logger = com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer");
            logger.error("Not an AustinException", e);
        }

        // The stack trace is shown in the page only when exception_visible is "true" and the user
        // is an Austin user; everyone else is redirected by script to the static error page.
        if ("true".equals(Configuration.getValue("exception_visible", ""))
            && ctx.isAustin())
        {
            // The trace is captured in a character buffer and wrapped by UtilBean.showError before
            // it is printed.
            final java.io.CharArrayWriter caw = new java.io.CharArrayWriter(1000);
            final java.io.PrintWriter pw = new java.io.PrintWriter(caw);
            e.printStackTrace(pw);
            temp = caw.toString();
            temp = UtilBean.showError(ctx, temp);
            pw.close();

            out.println(temp);
        }
        else
        {
            out.println(staticErrorPageUrl);
        }
    }
    catch (Throwable t)
    {
        //
        // Display the error page if the error information can't be
        // written out so that the user still gets something.
        //

        out.println(staticErrorPageUrl);
    }
}

//
// Clean up the database connections and display the profile link.
//

finally
{
    // Cleans up the current transaction first, then ends the Page entry and dumps the perf log
    // after useTransaction and before the commit below; dump returns the profile id used in the
    // link.
    try
    {
        //
        // Clean up the resources for the current database transaction.
        //

        ctx.getDBContext().cleanUp();

        //
        // Write out the performance log.
        //

        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        int profileID = ctx.getPerfLog().dump();
        
        //
        // Display the link to the performance profile analysis page if the
        // session has the PERF_POPUP flag set.
        //

        try
        {
            // The profile link appears only when PERF_POPUP is in the session. Failures are logged
            // and do not stop the commit that follows.
            final Object                perfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP");

            if (perfPopup != null
                && displayProfileAnalysisPopup != 0)
            {
                final String profileAnalysisURL = 
                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                    + "?profile_id=" + profileID;
                // The profile id from dump goes into the URL of the profile analysis page, which
                // opens in a popup window.
                final String profileAnalysisLink = UtilBean.getSubmitButtonJS(ctx,
                                                                              "<b><u> Page Profile </u></b>",
                                                                              "onClick=\"openTrigoPopupWin('" + profileAnalysisURL + "'); return false;\"",
                                                                              false, null);

                out.println(UtilBean.showResult(ctx, "Profile info for " + profileID + " ready at " + profileAnalysisLink));
            }
        }
        catch (Throwable t)
        {
            com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", t);
        }

        //
        // Commit any database transactions and clean up the resources.
        //

        ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
        //
        // Handle any exceptions that occur when executing the finally
        // block.
        //

        ctx.getDBContext().rollback();
        // Any failure in cleanup, the perf dump or the commit rolls the transaction back and is
        // logged.
        t.printStackTrace();
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
        // Runs after either commit or rollback, so the database context is cleaned up even if the
        // rollback itself throws.
        ctx.getDBContext().cleanUp();
    }

    //
    // Unregister the JSP from the current thread.
    //

    FuzaoThread.unregisterThread();
}

//
// If JSP forward flag is set, then perform the forward.
//
if (ctx!=null && ctx.getGUIContext()!=null && ctx.getGUIContext().isJSPForwardSet())
{                               	
  // A forward queued in the GUI context during the page runs only after the database work above
  // has been committed or rolled back.
  StringBuffer queryString = new StringBuffer("");
  HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();  
  // Parameters are appended as ?k=v for the first and &k=v for each later one; for example, {a=1,
  // b=2} can give ?a=1&b=2, and HashMap iteration order decides which comes first.
  if (forwardParams != null && forwardParams.size()>0)
  {
   int cnt = 0;
   String key = "";
   String value = "";
   final Set hmSet = forwardParams.entrySet();
   for (Iterator it = hmSet.iterator() ; it.hasNext() ;)
    { 	
     Map.Entry entry = (Map.Entry)it.next();   
     key = (String)entry.getKey();
     value = (String)entry.getValue();	    
     if(cnt==0)
      queryString.append("?"+key+ "="+value+"");	   	    
     else
      queryString.append("&"+key+ "="+value+"");    
     cnt++;
    } 
  }   
     
  // The query string's UTF-8 bytes are read back as ISO8859-1 characters, one per byte, so ASCII
  // text is unchanged and each non-ASCII character becomes two to four characters.
  String returnString = ctx.getGUIContext().getJSPForwardURL()+
                        new String(queryString.toString().getBytes("UTF-8"), "ISO8859-1");
  
  // Cleared before forwarding so that the forward is not repeated on the context's next request.
  ctx.getGUIContext().setJSPForwardURL(null);  
  // Buffered page output is dropped, so only the target's output is sent.
  out.clear();
  pageContext.forward( returnString );	
  return;          
}
 // Trailing newline blocks, written only when no forward took place.
 _writeText(response, out, _wl_block127,  _wl_block127Bytes); _writeText(response, out, _wl_block128,  _wl_block128Bytes); _writeText(response, out, _wl_block129,  _wl_block129Bytes); 
  } catch( Throwable _ex ) {
    while (out != null && out != _originalOut) out = pageContext.popBody();
    ((PageContextImpl) pageContext).handlePageException(_ex);
  }
  }
}
