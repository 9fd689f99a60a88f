/*
 * Renders the page for creating a category tree: a set of select beans takes the user through the
 * inputs, and when the manager reports sequence beans.length + 1 a new tree is written to the
 * database in its own transaction. _jspService writes the fixed HTML blocks through _writeText,
 * which sends each block's ready ISO8859_1 bytes when the response charset allows it. Between
 * those blocks it prints values read from the session's AustinContext: login and access checks,
 * locale, session-timeout script, breadcrumb, the creation step and a timing footer. That one
 * context is shared by every request of the session; its DB context is cleaned up and its perf log
 * dumped in a finally block. A forward set on the GUI context during the page is carried out last,
 * after the buffer is cleared.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.SpecAttributeBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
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
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.selectBeans.SelectSingleValueAttribute;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.selectBeans.SelectTreeType;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.EntryValidationErrors;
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
 * Requests enter through _jspService; the two staleness methods let the container ask whether the
 * page or any of its five included files is stale.
 */
public final class __ctr_create extends JspBase implements StaleIndicator {


   /**
    * Resource-list number of this screen; every per-page lookup in _jspService keys on it (menu,
    * title, URL, view action, perf-log labels, activity record), so changing it moves all of them
    * at once.
    */
   static int subMenu = ResourceList.PAGE_OBJ_CTR_CREATE;

  /**
   * Cleared by _getBytes when the ISO8859_1 charset is missing. It is declared before the
   * byte-array fields, so its initializer runs first and cannot overwrite a false set while those
   * arrays are being built.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * Charset each text block is encoded with once, at class initialization, to fill the matching
   * byte array.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Casts the servlet context to StaleChecker and asks about the page and then each of its five
   * includes, returning true at the first stale one; this list must stay the same as in
   * _staticIsStale.
   */
  public boolean _isStale() {
    StaleChecker sci = 
      (StaleChecker) getServletConfig().getServletContext();
    String[] srcs = null;
    long[] lmts = null;
    if (sci.isResourceStale("/ccd_content/ctr_create.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  /**
   * Runs the same six checks with a checker passed in, so no instance is needed; when an include
   * is added or removed, both lists must change together.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    String[] srcs = null;
    long[] lmts = null;
    if (sci.isResourceStale("/ccd_content/ctr_create.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * HTML comment sent first in every response; like every block below, it is paired with a byte
   * array encoded once, and _jspService writes the pairs in a fixed order.
   */
  static final private String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Null when the charset is missing; in that case _WL_ENCODED_BYTES_OK is false and _writeText
   * prints the String instead of these bytes.
   */
  static final private byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * The blocks holding only line breaks are still written, each in its place, so the whitespace
   * between the page's dynamic parts stays the same.
   */
  static final private String _wl_block1 ="\n";
  static final private byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

  static final private String _wl_block2 ="\n";
  static final private byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

  static final private String _wl_block3 ="\n";
  static final private byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

  static final private String _wl_block4 ="\n";
  static final private byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

  static final private String _wl_block5 ="\n";
  static final private byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

  static final private String _wl_block6 ="\n";
  static final private byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

  static final private String _wl_block7 ="\n";
  static final private byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

  static final private String _wl_block8 ="\n";
  static final private byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

  static final private String _wl_block9 ="\n";
  static final private byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

  static final private String _wl_block10 ="\n";
  static final private byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

  static final private String _wl_block11 ="\n";
  static final private byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

  static final private String _wl_block12 ="\n";
  static final private byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

  static final private String _wl_block13 ="\n";
  static final private byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

  static final private String _wl_block14 ="\n";
  static final private byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

  static final private String _wl_block15 ="\n";
  static final private byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

  static final private String _wl_block16 ="\n\n";
  static final private byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

  static final private String _wl_block17 ="\n\n";
  static final private byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

  static final private String _wl_block18 ="\n\n";
  static final private byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

  static final private String _wl_block19 ="\n\n";
  static final private byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

  static final private String _wl_block20 ="\n";
  static final private byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

  static final private String _wl_block21 ="\n";
  static final private byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

  static final private String _wl_block22 ="\n";
  static final private byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

  static final private String _wl_block23 ="\n";
  static final private byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

  static final private String _wl_block24 ="\n";
  static final private byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

  static final private String _wl_block25 ="\n";
  static final private byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

  static final private String _wl_block26 ="\n";
  static final private byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

  static final private String _wl_block27 ="\n";
  static final private byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

  static final private String _wl_block28 ="\n\n";
  static final private byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

  static final private String _wl_block29 ="\n\n";
  static final private byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

  static final private String _wl_block30 ="\n\n\n";
  static final private byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

  /**
   * The opening html tag is split in three so that block32, the dir RTL attribute, can be written
   * between block31 and block33 only for a bidi locale.
   */
  static final private String _wl_block31 ="\n<html ";
  static final private byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

  static final private String _wl_block32 =" dir=\"RTL\" ";
  static final private byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

  static final private String _wl_block33 =">\n";
  static final private byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

  static final private String _wl_block34 ="\n";
  static final private byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

  static final private String _wl_block35 ="\n";
  static final private byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

  static final private String _wl_block36 ="\n\n";
  static final private byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

  static final private String _wl_block37 ="\n";
  static final private byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

  static final private String _wl_block38 ="\n";
  static final private byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

  static final private String _wl_block39 ="<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software.\n-->\n";
  static final private byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

  static final private String _wl_block40 ="\n";
  static final private byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

  static final private String _wl_block41 ="\n";
  static final private byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

  static final private String _wl_block42 ="\n";
  static final private byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

  static final private String _wl_block43 ="\n";
  static final private byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

  static final private String _wl_block44 ="\n";
  static final private byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

  static final private String _wl_block45 ="\n";
  static final private byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

  static final private String _wl_block46 ="\n";
  static final private byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

  static final private String _wl_block47 ="\n";
  static final private byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

  static final private String _wl_block48 ="\n";
  static final private byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

  static final private String _wl_block49 ="\n";
  static final private byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

  static final private String _wl_block50 ="\n";
  static final private byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

  static final private String _wl_block51 ="\n";
  static final private byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

  static final private String _wl_block52 ="\n";
  static final private byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

  static final private String _wl_block53 ="\n";
  static final private byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

  static final private String _wl_block54 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  static final private byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

  static final private String _wl_block55 ="\n";
  static final private byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

  static final private String _wl_block56 ="\n";
  static final private byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

  /**
   * Client script that stores the page start time, creates a popup and defines show(obj), which
   * first shows the popup at zero size to measure the selected option's text and then shows it at
   * that width; the font style from _jspService goes between this block and block58, inside the td
   * tag.
   */
  static final private String _wl_block57 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  static final private byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

  static final private String _wl_block58 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  static final private byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

  static final private String _wl_block59 ="\n\n<html ";
  static final private byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

  static final private String _wl_block60 =" dir=\"RTL\" ";
  static final private byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

  /**
   * The page title is printed between block61 and block62, and Const.CHARSET_VALUE between block62
   * and block63, where it closes the Content-Type meta tag.
   */
  static final private String _wl_block61 =">\n<head>\n<title>";
  static final private byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

  static final private String _wl_block62 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  static final private byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

  static final private String _wl_block63 ="\">\n\n";
  static final private byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

  static final private String _wl_block64 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  static final private byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

  static final private String _wl_block65 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  static final private byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

  static final private String _wl_block66 ="\n\n";
  static final private byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

  static final private String _wl_block67 ="\n\n";
  static final private byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

  static final private String _wl_block68 ="\n\n";
  static final private byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

  /**
   * Session-timeout script: blocks 69 to 79 are joined by the warning delay in milliseconds and by
   * the localized warning text, both computed in _jspService just before they are printed.
   */
  static final private String _wl_block69 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  static final private byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

  static final private String _wl_block70 =")\n        {\n            if (window.confirm(\"";
  static final private byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

  static final private String _wl_block71 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static final private byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

  static final private String _wl_block72 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static final private byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

  /**
   * The popup variant opens a small window whose form submits to /blank.jsp when the user
   * confirms, then closes it; it is used when the IE4 check in block77 fails.
   */
  static final private String _wl_block73 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  static final private byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

  static final private String _wl_block74 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  static final private byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

  static final private String _wl_block75 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  static final private byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

  static final private String _wl_block76 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  static final private byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

  static final private String _wl_block77 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static final private byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

  static final private String _wl_block78 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  static final private byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

  static final private String _wl_block79 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  static final private byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

  static final private String _wl_block80 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  static final private byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

  /**
   * Opens the content div and declares the bookmark variables; blocks 82 to 85 are written only
   * for addable or bookmarkable pages, then blocks 86 and 87 put the breadcrumb into the parent
   * frame's path_of_active_page element.
   */
  static final private String _wl_block81 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  static final private byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

  static final private String _wl_block82 ="\n   page_bookmark_mylinks_submenu_id = '";
  static final private byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

  static final private String _wl_block83 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  static final private byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

  static final private String _wl_block84 ="', '";
  static final private byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

  static final private String _wl_block85 ="');\n           }\n        }\n    }\n";
  static final private byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

  static final private String _wl_block86 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  static final private byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

  static final private String _wl_block87 ="\";\n    }\n}\n\n</script>\n\n";
  static final private byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

  /**
   * Two JS-escaped messages go between blocks 88 and 89 and between 89 and 90. The bidi flag and
   * the ja_JP flag follow blocks 90 and 91 as bare JavaScript booleans.
   */
  static final private String _wl_block88 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  static final private byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

  static final private String _wl_block89 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  static final private byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

  static final private String _wl_block90 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  static final private byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

  static final private String _wl_block91 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  static final private byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

  static final private String _wl_block92 =";\n\n</script>\n";
  static final private byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

  static final private String _wl_block93 ="\n\n";
  static final private byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

  static final private String _wl_block94 ="\n\n";
  static final private byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

  static final private String _wl_block95 ="\n\n";
  static final private byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

  static final private String _wl_block96 ="\n\n";
  static final private byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

  static final private String _wl_block97 ="\n";
  static final private byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

  static final private String _wl_block98 ="\n";
  static final private byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

  static final private String _wl_block99 ="\n";
  static final private byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

  static final private String _wl_block100 ="\n\n\n<!-- start footer -->\n\n";
  static final private byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

  /**
   * Computes the client time since initialTime; _jspService appends the server time to
   * sPerformance before block102 closes the script.
   */
  static final private String _wl_block101 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  static final private byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

  static final private String _wl_block102 ="\n// alert(sPerformance);\n</script>\n\n";
  static final private byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

  static final private String _wl_block103 ="\n\n</body>\n</html>\n";
  static final private byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

  static final private String _wl_block104 ="\n";
  static final private byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

  static final private String _wl_block105 ="\n";
  static final private byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

  static final private String _wl_block106 ="\n";
  static final private byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

  static final private String _wl_block107 ="\n";
  static final private byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

  static final private String _wl_block108 ="\n";
  static final private byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

  static final private String _wl_block109 ="\n";
  static final private byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

  static final private String _wl_block110 ="\n";
  static final private byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

  static final private String _wl_block111 ="\n";
  static final private byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

  static final private String _wl_block112 ="\n";
  static final private byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

  static final private String _wl_block113 ="\n";
  static final private byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

  static final private String _wl_block114 ="\n";
  static final private byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

  static final private String _wl_block115 ="\n\n";
  static final private byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

  static final private String _wl_block116 ="\n";
  static final private byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

  static final private String _wl_block117 ="\n";
  static final private byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

  static final private String _wl_block118 ="\n";
  static final private byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

  static final private String _wl_block119 ="\n";
  static final private byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

  /**
   * Writes one text block. When the bytes exist and _hasEncodingChanged accepts the response
   * charset, out is cast to ByteWriter and given both the bytes and the text; otherwise the String
   * is printed and the writer encodes it. The cast assumes the container's JspWriter is a
   * ByteWriter.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] byteary)
    throws IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((ByteWriter)out).write(byteary, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name, e.g. UTF-8,
   * gives true, and so does a null encoding, because every equals test fails; either way the block
   * is printed as a String.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String newEnc = response.getCharacterEncoding();
    if (!"ISO-8859-1".equals(newEnc) && !"Cp1252".equals(newEnc) && !"ISO8859_1".equals(newEnc) && !"ASCII".equals(newEnc))
    {
      if ("ISO8859_1".equals(newEnc)) return false; 
      return true;
    }
    return false;
  }

  /**
   * Encodes a block with _WL_ORIGINAL_ENCODING. On UnsupportedEncodingException it clears
   * _WL_ENCODED_BYTES_OK for the whole class and returns null, which turns off the byte path for
   * every block.
   */
  private static byte[] _getBytes(String theString)
  {
    try
    {
      return theString.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (UnsupportedEncodingException e)
    {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }
  /**
   * Handles each request: checks login, sets page state on the session's context, writes header,
   * body and footer, and cleans up in the finally blocks; the outermost catch pops any pushed body
   * writers and hands the Throwable to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with a session, an 8192-char buffer and autoflush; the buffer is what lets
    // out.clear() before each forward drop the text already written.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Creates the session if there is none, so the context lookup below always has a session to
    // read and store into.
    HttpSession session = request.getSession(true);
  try {

    _writeText(response, out, _wl_block0, _wl_block0Bytes);
    _writeText(response, out, _wl_block1, _wl_block1Bytes);
    _writeText(response, out, _wl_block2, _wl_block2Bytes);
    _writeText(response, out, _wl_block3, _wl_block3Bytes);
    _writeText(response, out, _wl_block4, _wl_block4Bytes);
    _writeText(response, out, _wl_block5, _wl_block5Bytes);
    _writeText(response, out, _wl_block6, _wl_block6Bytes);
    _writeText(response, out, _wl_block7, _wl_block7Bytes);
    _writeText(response, out, _wl_block8, _wl_block8Bytes);
    _writeText(response, out, _wl_block9, _wl_block9Bytes);
    _writeText(response, out, _wl_block10, _wl_block10Bytes);
    _writeText(response, out, _wl_block11, _wl_block11Bytes);
    _writeText(response, out, _wl_block12, _wl_block12Bytes);
    _writeText(response, out, _wl_block13, _wl_block13Bytes);
    _writeText(response, out, _wl_block14, _wl_block14Bytes);
    _writeText(response, out, _wl_block15, _wl_block15Bytes);
    _writeText(response, out, _wl_block16, _wl_block16Bytes);
    _writeText(response, out, _wl_block17, _wl_block17Bytes);
    _writeText(response, out, _wl_block18, _wl_block18Bytes);
    _writeText(response, out, _wl_block19, _wl_block19Bytes);
    _writeText(response, out, _wl_block20, _wl_block20Bytes);
    _writeText(response, out, _wl_block21, _wl_block21Bytes);
    _writeText(response, out, _wl_block22, _wl_block22Bytes);
    _writeText(response, out, _wl_block23, _wl_block23Bytes);
    _writeText(response, out, _wl_block24, _wl_block24Bytes);
    _writeText(response, out, _wl_block25, _wl_block25Bytes);
    _writeText(response, out, _wl_block26, _wl_block26Bytes);
    _writeText(response, out, _wl_block27, _wl_block27Bytes);
    _writeText(response, out, _wl_block28, _wl_block28Bytes);

    // Headers can still be set here because the short blocks written so far are held in the
    // 8192-char buffer, not yet sent.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, _wl_block29, _wl_block29Bytes);
    _writeText(response, out, _wl_block30, _wl_block30Bytes);

  Object config2 = null;

  // one context per session, created on first use
  AustinContext ctx = (AustinContext)session.getAttribute("ctx");
  if (ctx == null)
  {
      synchronized (session)
      {
          // Read again while holding the session lock: a second request of the same session that
          // waited here finds the context stored by the first one and keeps it.
          ctx = (AustinContext)session.getAttribute("ctx");
          
          if(ctx == null)
          {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
      }
  }

    _writeText(response, out, _wl_block31, _wl_block31Bytes);
    // Adds dir=RTL to the html tag when the context locale is in a bidi region.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
        _writeText(response, out, _wl_block32, _wl_block32Bytes);
    }
    _writeText(response, out, _wl_block33, _wl_block33Bytes);

	// All later parameter, URI and query-string reads use this wrapper, not the raw request.
	HttpServletRequest httpReqObj = new FuzaoRequest(request);

    boolean showPopupPerformance = true;

    // A trigo_login value, null when absent, makes the context re-initialize from the request
    // before the security check below reads it.
    String trigoLogin = StringUtils.checkString(httpReqObj.getParameter("trigo_login"), null);
    if (null != trigoLogin)
    {
        ctx.initializeContextFromRequest(httpReqObj);
    }

	if (!ctx.getSecurityContext().isValid())
    {
        // remember the requested page so it can be reopened after logging in
        String forwardUrl = null;
        // The URI and query string are kept only for the secure-invoker page or a trigo_login
        // request; in every other case the stored forward URL becomes null.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER 
            ||  null != trigoLogin)
        {
            forwardUrl = new StringBuffer()
                .append(httpReqObj.getRequestURI())
                .append("?")
                .append(httpReqObj.getQueryString())
                .toString();
        }

        // Always written, so a URL stored by an earlier request is replaced, possibly by null.
        ctx.getGUIContext().setJSPForwardURL(forwardUrl);

        _writeText(response, out, _wl_block34, _wl_block34Bytes);
 
    	// Drops the buffered output so the login page is the whole response. The return comes
    	// before the try below, so no perf section is started, no finally runs and the trailing
    	// JSP-forward step is skipped.
    	out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		return;
    }

	try
	{
	    // Registered here and released by FuzaoThread.unregisterThread() at the end of the
	    // matching finally. The perf log is reset and a Page:: section opened, which that finally
	    // ends.
	    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	    ctx.getPerfLog().reset();
	    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

		// True when the page is none of the exempt pages (no-privilege, sign-out,
		// effective-company, renderer, workflow step) and the user lacks the page's view action,
		// named page id plus "__view".
		boolean needToAccessCheck = 
		    !((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE)
		    ||(subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
		    || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
		            ctx.getPageId(subMenu) + "__view"))
		    || (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
		    || (subMenu == ResourceList.PAGE_OBJ_RENDERER)
		    || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
		    || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT));
		// True when getPageAustinOnlyFlag is set for the page but isAustin() is false.
		boolean needToAustinCheck = 
		    (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
		// indexOf == 0 is a prefix test, so pages whose id starts with HELP_ are never blocked. A
		// blocked request still renders header and footer; the ctx.isValid() branch below replaces
		// the body with a warning.
		if ((needToAccessCheck || needToAustinCheck)
		        && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
		{
		    ctx.setValid(false);
		}

        // set the local context
		ctx.getGUIContext().setCurrentSubMenu(subMenu);

		// Used only as the company of the activity record when the context is Austin.
		int companyId = ctx.getCompanyId();

    _writeText(response, out, _wl_block36, _wl_block36Bytes);
    _writeText(response, out, _wl_block37, _wl_block37Bytes);
    _writeText(response, out, _wl_block38, _wl_block38Bytes);
    _writeText(response, out, _wl_block39, _wl_block39Bytes);
    _writeText(response, out, _wl_block40, _wl_block40Bytes);
    _writeText(response, out, _wl_block41, _wl_block41Bytes);
    _writeText(response, out, _wl_block42, _wl_block42Bytes);
    _writeText(response, out, _wl_block43, _wl_block43Bytes);
    _writeText(response, out, _wl_block44, _wl_block44Bytes);
    _writeText(response, out, _wl_block45, _wl_block45Bytes);
    _writeText(response, out, _wl_block46, _wl_block46Bytes);
    _writeText(response, out, _wl_block47, _wl_block47Bytes);
    _writeText(response, out, _wl_block48, _wl_block48Bytes);
    _writeText(response, out, _wl_block49, _wl_block49Bytes);
    _writeText(response, out, _wl_block50, _wl_block50Bytes);
    _writeText(response, out, _wl_block51, _wl_block51Bytes);
    _writeText(response, out, _wl_block52, _wl_block52Bytes);
    _writeText(response, out, _wl_block53, _wl_block53Bytes);
    _writeText(response, out, _wl_block54, _wl_block54Bytes);
    _writeText(response, out, _wl_block55, _wl_block55Bytes);
    _writeText(response, out, _wl_block56, _wl_block56Bytes);

// When GB18030_enabled is "on", a font-family style is printed into the popup's td tag between
// blocks 57 and 58; otherwise an empty string is printed there.
String fontStyle="";
if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
      fontStyle= "style=\"font-family:宋体-18030\"";
}

    _writeText(response, out, _wl_block57, _wl_block57Bytes);
    out.print( String.valueOf(fontStyle));
    _writeText(response, out, _wl_block58, _wl_block58Bytes);

	    // Stopped in the footer; its difference is printed as the server time and passed to
	    // AustinPerformance.update for this page.
	    AustinTimer gt = new AustinTimer();

    // A locale parameter other than empty or "null" replaces the context locale. StringTokenizer
    // skips empty tokens, so "en_US" gives (en, US, ""), "fr" gives (fr, "", "") and "_US" gives
    // (US, "", ""); tokens after the third are ignored.
    String localeFromRequest = httpReqObj.getParameter("locale");
    if (null != localeFromRequest && !localeFromRequest.equals("") && !localeFromRequest.equals("null"))
    {
        String lang = "";
        String country = "";
        String variant = "";
        StringTokenizer st = new StringTokenizer(localeFromRequest, "_");
        if (st.hasMoreTokens())
        {
            lang = st.nextToken();

            if (st.hasMoreTokens())
            {
                country = st.nextToken();

                if (st.hasMoreTokens())
                    variant = st.nextToken();
            }
        }
        
        ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
    }
    // if monitoring is turned on (by value of '1'), insert record into GEN_SEC_LOG_USERACTIVITY table:
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        // The test masks bit 0 only, so any odd flag such as 3 logs the visit and 2 does not.
        int uid = ctx.getSecurityContext().getUserId();
        // Austin contexts record the companyId read earlier; all others record the security
        // context's company.
        int cid = ctx.isAustin() ? companyId : 
            ctx.getSecurityContext().getCompanyId();
        
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(
            uid, cid, subMenu, new Date()));
    }

    ctx.getLocalContext().setPage(subMenu);

	// Header section of the perf log; it is ended before the Body section begins, after the hidden
	// fields are written.
	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

		// A display_look parameter rebuilds the look before the stylesheet here and the bottom row
		// in the footer read it through getLook().
		if (null != httpReqObj.getParameter("display_look"))
		{
			ctx.getGUIContext().buildLook(httpReqObj.getParameter("display_look"));
		}

    _writeText(response, out, _wl_block59, _wl_block59Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
        _writeText(response, out, _wl_block60, _wl_block60Bytes);
    }
    _writeText(response, out, _wl_block61, _wl_block61Bytes);
    out.print( String.valueOf(Tools.displayTitle(ctx,subMenu)));
    _writeText(response, out, _wl_block62, _wl_block62Bytes);
    out.print( String.valueOf( (Const.CHARSET_VALUE)));
    _writeText(response, out, _wl_block63, _wl_block63Bytes);
    out.print( String.valueOf(UtilBean.getHeadFont()));
    _writeText(response, out, _wl_block64, _wl_block64Bytes);
    _writeText(response, out, _wl_block65, _wl_block65Bytes);
    _writeText(response, out, _wl_block66, _wl_block66Bytes);
    out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
    _writeText(response, out, _wl_block67, _wl_block67Bytes);
    out.print( String.valueOf(UtilBean.getAppFont(ctx)));
    _writeText(response, out, _wl_block68, _wl_block68Bytes);

	// session timeout warning: the user is asked one sixth of the inactive interval before it runs out
    int rightFrameSessionMaxTimeHTML = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // Integer division: the default of 1800 gives a 300 s warning, so the script timers fire after
    // (1800 - 300) * 1000 = 1,500,000 ms and the message says 300 / 60 = 5 minutes; a value of 100
    // gives 16, 84,000 ms and 0 minutes.
    int rightFrameWarningPeriodHTML = rightFrameSessionMaxTimeHTML/6;

    _writeText(response, out, _wl_block69, _wl_block69Bytes);
    // The same delay is printed eight times, into the IE4 and popup functions and into their first
    // setTimeout calls.
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block70, _wl_block70Bytes);
    // Warning text with the period in whole minutes; it is printed again into the popup variant
    // after block74.
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (rightFrameWarningPeriodHTML / 60)+ ""})));
    _writeText(response, out, _wl_block71, _wl_block71Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block72, _wl_block72Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block73, _wl_block73Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block74, _wl_block74Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (rightFrameWarningPeriodHTML / 60)+ ""})));
    _writeText(response, out, _wl_block75, _wl_block75Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block76, _wl_block76Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block77, _wl_block77Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block78, _wl_block78Bytes);
    out.print( String.valueOf((rightFrameSessionMaxTimeHTML - rightFrameWarningPeriodHTML) * 1000));
    _writeText(response, out, _wl_block79, _wl_block79Bytes);
    out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
    _writeText(response, out, _wl_block80, _wl_block80Bytes);

	// breadcrumb path of the page: each parent menu is put in front of the path built so far
	StringBuffer htmlPolishStringBuffer = new StringBuffer();
	StringBuffer buffer = new StringBuffer();
    TopMenu2 fromTm = ctx.getMenu(subMenu);
	// The color scheme named by the page's menu supplies the separator image between crumbs.
	String colorScheme = fromTm.getColorSchemeName();
	// get the colorscheme here
	IColorScheme sc = ctx.getGUIContext().getColorScheme(colorScheme);

	htmlPolishStringBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	buffer.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	buffer.append("<b><font color='#111111'>");
	
	buffer.append(fromTm.getMainPageName(ctx));

	buffer.append("</font></b></td>");

	StringBuffer tmp = null;

	// For page P under menu A under root R: start [P]; first pass [A link][sep][P]; second pass, R
	// has no parent so its getName() is used, giving [R link][sep][A link][sep][P]. Only the
	// current page is left unlinked.
	while (fromTm.getParentMenu() != null)
	{
		fromTm = fromTm.getParentMenu();
		// The top menu shows its own name; every lower menu shows its main page name.
		String tm = (null == fromTm.getParentMenu()) ? 
		    fromTm.getName() : fromTm.getMainPageName(ctx);
		// tmp keeps the path built so far so that the new crumb and its separator can be written
		// in front of it.
		tmp = buffer;
		buffer = new StringBuffer();
		buffer.append("<td valign='middle' nowrap style='font-size:7pt'>");
		buffer.append("<a target=rightframe href='");
		buffer.append(ctx.getPageURL(fromTm.getMainPageId()));
		buffer.append("'>");
		buffer.append("<b><font color='#111111'>");
		buffer.append(tm);
	buffer.append("</font></b>");
	buffer.append("</a></td>");
	
	// put in separator
	buffer.append("<td valign='middle'>");
	buffer.append(sc.getSeparatorImgTag(ctx));
	 	buffer.append("</td>");
	buffer.append(tmp);
	}

	// Wrapped in a one-row table and later printed into the parent frame's path_of_active_page
	// element.
	htmlPolishStringBuffer.append(buffer);
	
	htmlPolishStringBuffer.append("</tr></table>");

    _writeText(response, out, _wl_block81, _wl_block81Bytes);
    
    // Only for addable or bookmarkable pages: emits the addLink call that gives the left frame's
    // last-visited module the page id, the page number and a JS-escaped link cell.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
    String title = "<a class=popupMenu target=rightframe href=\""+ ctx.getPageURL(subMenu)
        + "\"><td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
        + ctx.getPageTitle(subMenu) + "</td></a>";
    
    _writeText(response, out, _wl_block82, _wl_block82Bytes);
    out.print( String.valueOf( ctx.getPageId(subMenu)));
    _writeText(response, out, _wl_block83, _wl_block83Bytes);
    out.print( String.valueOf( subMenu));
    _writeText(response, out, _wl_block84, _wl_block84Bytes);
    out.print( String.valueOf( StringUtils.escapeForJS(title)));
    _writeText(response, out, _wl_block85, _wl_block85Bytes);
    }

    _writeText(response, out, _wl_block86, _wl_block86Bytes);
    out.print( String.valueOf(htmlPolishStringBuffer.toString()));
    _writeText(response, out, _wl_block87, _wl_block87Bytes);

	// Hidden fields carrying the page number and its id string, written before the body.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

		ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
		ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

	// False only when set above for a denied page: the warning paragraph replaces the body and the
	// flag is set back to true, because the context lasts beyond this request.
	if (!ctx.isValid())
	{
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		ctx.setValid(true);
	}
	else
	{
    _writeText(response, out, _wl_block88, _wl_block88Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    _writeText(response, out, _wl_block89, _wl_block89Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    _writeText(response, out, _wl_block90, _wl_block90Bytes);
    out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
    _writeText(response, out, _wl_block91, _wl_block91Bytes);
    // ignoreLengthCheck is true only when the server default locale is ja_JP.
    out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
    _writeText(response, out, _wl_block92, _wl_block92Bytes);
    _writeText(response, out, _wl_block93, _wl_block93Bytes);

// Tells the finally below whether to roll back; it becomes true only after commit() returns.
boolean committed = false;


	// All six inputs come from SessionBeanBasket through ctx; the creation step reads their
	// values, not request parameters.
	StringBean hierarchyNameBean = SessionBeanBasket.getStringBean(
		ctx, AvailableBeanTypes.TYPE_HIERARCHY_NAME);

	ObjectGroupBean obgBean = SessionBeanBasket.getObgBean(
		ctx);

	ObjectTypeBean obtBean = SessionBeanBasket.getObtBean(
		ctx);

	SpecBean pkSpec = SessionBeanBasket.getPkSpec(ctx);
	
	StringBean treeTypeBean = SessionBeanBasket.getStringBean(
		ctx, AvailableBeanTypes.TYPE_HIERARCHY_TYPE);

	
	SpecAttributeBean attrib = SessionBeanBasket.getSpecDisplayAttribute(
		ctx);

	SpecAttributeBean pathAttribute = SessionBeanBasket.getSpecPathAttribute(ctx);

	// The object type is set to Hierarchy before SelectObjectGroup is built with obtBean.
	obtBean.setBean(ObjectTypeInfo.getObjectType(
	    ObjectTypeInfo.Hierarchy));
		
	// Back button built from the request; it is the only button and is printed after the creation
	// step whatever the outcome.
	BackLink backLink = new BackLink(httpReqObj);

	ButtonList buttonList = new ButtonList();

	buttonList.addButton(ctx, backLink);

	SelectStringBean nameBean = new SelectStringBean(ctx, hierarchyNameBean, "[]{}:\\\\/\"\'#@<>,*|", AvailableBeanTypes.TYPE_HIERARCHY_NAME);
	SelectSpec selectSpec = new SelectSpec(ctx, pkSpec, "PrimaryKey", SpecTypeEnum.PRIMARY_SPEC_ENUM, AvailableBeanTypes.TYPE_PRIMARY_SPECIFICATION);
	
	SelectSingleValueAttribute selectAttribute = new SelectSingleValueAttribute(ctx, attrib, pkSpec, true, true);
	SelectSingleValueAttribute selectPathAttribute = new SelectSingleValueAttribute(ctx, pathAttribute, pkSpec,false, true);
	SelectTreeType selectTreeType = new SelectTreeType(ctx, treeTypeBean);

	SelectObjectGroup selectObjGroup = new SelectObjectGroup(ctx, obgBean, obtBean);

	// The manager gets the beans in this order; the array length, six, gives 7 as the sequence
	// number that triggers creation.
	ISelectBean beans[] = new ISelectBean[]{nameBean, selectSpec, selectAttribute, selectPathAttribute, selectTreeType, selectObjGroup};

	// A String taken before the manager is built and rendered; the empty check and the new tree
	// both use this copy.
	String elementValue = nameBean.getElementValue();
	
	
	// The manager gets the request, page number and localized title; its render() output is
	// printed between blocks 94 and 95.
	SelectBeanManager manager = new SelectBeanManager(ctx, httpReqObj, subMenu,
	ctx.getMessage(ResourceList.CATEGORY_INFO_CREATE_HIERARCHY).toString(), "", false, beans);

    _writeText(response, out, _wl_block94, _wl_block94Bytes);
    out.print( String.valueOf(	manager.render(subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_CREATE_HIERARCHY).toString(), "")));
    _writeText(response, out, _wl_block95, _wl_block95Bytes);
// all selection steps are done: create the hierarchy
if (manager.isCurrentSequence(beans.length + 1))
{
                // An empty name shows an error and opens no transaction.
                if (elementValue.equals(""))
                {
                    out.println(UtilBean.showError(ctx,
                        ctx.getMessage(ResourceList.CATEGORY_ERROR_HIERARCHY_NAME_IS_EMPTY).toString()));
                    
                }
                else
                {
                    // From here the finally is the single exit: it rolls back unless committed is
                    // true and always calls cleanUp().
                    ctx.getDBContext().useTransaction();
                    
                    try
                    {
                        // Name, tree type, primary spec, display attribute, path attribute and
                        // object group id all come from the session beans.
                        ICategoryTree catalogTree 
                            = ctx.getCatalogMgr().newCategoryTree(
                                elementValue, treeTypeBean.getName(), pkSpec.getBean(), 
                                attrib.getAttribute(), pathAttribute.getAttribute(), obgBean.getBean().getId());
                        
                        EntryValidationErrors errors = new EntryValidationErrors();

                        // Validation problems are gathered in errors; a non-empty list means the
                        // work is rolled back and not kept.
                        catalogTree.toDB(0, errors);
                        
                        if (errors.size() > 0)
                        {
                            ctx.getDBContext().rollback();
                            
                            committed = false; 
                            
                            // The error message and the formatErrors text are joined with a
                            // newline and shown as a result.
                            String errorMessage = EntryValidationErrors.formatErrors(errors);
							out.println(UtilBean.showResult(ctx,
								ctx.getMessage(
									ResourceList.CATEGORY_ERROR_FAILED_TO_CREATE_HIERARCHY).toString()
									+ "\n"
									+ errorMessage));
							
                        }
                        else
                        {
                            // Commit comes before committed is set, so if commit throws, the
                            // finally still rolls back.
                            ctx.getDBContext().commit();
                            
                            committed = true;
							out.println(UtilBean.showResultWithLink(ctx,
								ResourceList.CATEGORY_INFO_CREATED_HIERARCHY_SUCCESSFULLY1, 
								ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE, ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1) 
							);
                        }
                    }
                    catch (AustinException e){
                    // The duplicate-name case is detected by comparing the exception message with
                    // the localized duplicate message; any other AustinException gets the generic
                    // error, with its stack trace on stderr.
                    String strA =ctx.getMessage(
                        ResourceList.CATALOG_ERROR_DUPLICATE_CATEGORY_TREE_NAME, null);
                        System.err.println(strA);
                        System.err.println(e.getMessage());
                        if (strA.equals(e.getMessage()))
                        {
							out.println(UtilBean.showError(ctx,
								ctx.getMessage(ResourceList.CATEGORY_ERROR_HIERARCHY_NAME_ALREADY_EXISTS, 
								new Object[]{elementValue }).toString(),
								e));
                        }
                        else
                        {
                            e.printStackTrace();
                        
							out.println(UtilBean.showError(ctx,
								ctx.getMessage(ResourceList.CATEGORY_ERROR_PROBLEM_CREATING_HIERARCHY).toString(),
								e));
                        }
                    }
					catch (Exception e)
					{
						// Exceptions other than AustinException get the generic message; an Error
						// is not caught here and reaches the outer Throwable handler after the
						// finally below runs.
						e.printStackTrace();
						
						out.println(UtilBean.showError(ctx,
							ctx.getMessage(ResourceList.CATEGORY_ERROR_PROBLEM_CREATING_HIERARCHY).toString(),
							e));
					}
                    finally
                    {
                        // Rollback unless committed, then cleanUp, on every outcome inside the
                        // name branch.
                        if (! committed)
                        {
                            ctx.getDBContext().rollback();
                        }
                        ctx.getDBContext().cleanUp();
                    }
                }
	}

	// Printed through the list's toString(), after any result or error message.
	out.println(buttonList);

    _writeText(response, out, _wl_block96, _wl_block96Bytes);
    _writeText(response, out, _wl_block97, _wl_block97Bytes);
    _writeText(response, out, _wl_block98, _wl_block98Bytes);
    _writeText(response, out, _wl_block99, _wl_block99Bytes);
    _writeText(response, out, _wl_block100, _wl_block100Bytes);
    }

		// Ends the Body section on both paths, the denied warning and the normal body.
		ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    _writeText(response, out, _wl_block101, _wl_block101Bytes);

	// gt is stopped, its difference printed into sPerformance and recorded per page; a Throwable
	// here is only printed, so the footer still renders.
	try
	{
	    gt.stop();
	    out.println("sPerformance += \"[Server (ms): " + gt.getDiff() + "]\";");

	    AustinPerformance.update(subMenu, gt.getDiff());	        
	}
	catch (Throwable t)
	{
	    t.printStackTrace();
	}

    _writeText(response, out, _wl_block102, _wl_block102Bytes);

	// Bottom row from the current look, which a display_look parameter may have rebuilt.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    _writeText(response, out, _wl_block103, _wl_block103Bytes);
    _writeText(response, out, _wl_block104, _wl_block104Bytes);
    _writeText(response, out, _wl_block105, _wl_block105Bytes);
    _writeText(response, out, _wl_block106, _wl_block106Bytes);
    _writeText(response, out, _wl_block107, _wl_block107Bytes);
    _writeText(response, out, _wl_block108, _wl_block108Bytes);
    _writeText(response, out, _wl_block109, _wl_block109Bytes);
    _writeText(response, out, _wl_block110, _wl_block110Bytes);
    _writeText(response, out, _wl_block111, _wl_block111Bytes);
    _writeText(response, out, _wl_block112, _wl_block112Bytes);
    _writeText(response, out, _wl_block113, _wl_block113Bytes);
    _writeText(response, out, _wl_block114, _wl_block114Bytes);
    _writeText(response, out, _wl_block115, _wl_block115Bytes);
    _writeText(response, out, _wl_block116, _wl_block116Bytes);
	}
catch (Throwable t)
{
    // send the browser to the static error page unless the stack trace may be shown
    String localeSetting = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
             UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // Script that points the top window at the static error page with that locale appended.
    String staticErrorURL = new StringBuffer()
        .append("<script language=\"JavaScript\">")
        .append("\ntop.document.location.href = \"")
        .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
        .append("?locale=")
        .append(localeSetting)
        .append("\"\n")
        .append("</script>\n")
        .toString();

	try
	{
		// Only throwables that are not AustinException are logged to jsp.footer.
		if (!(t instanceof AustinException))
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}
		
		// Both exception_visible "true" and an Austin context are needed to show the stack trace
		// in place of the redirect script.
		if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
		{
			// The PrintWriter writes straight into the CharArrayWriter, so toString() already
			// holds the whole trace before close().
			CharArrayWriter cw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			staticErrorURL = UtilBean.showError(ctx, cw.toString());
			pw.close();
		}
	}
	catch(Throwable t2)
	{
	}
	finally
	{
        // Printed in finally, so the redirect or the trace is written even when logging or
        // formatting fails.
        out.println(staticErrorURL);
	}
}
	finally
	{
		try
		{
		    // Cleans up the body's DB work before the perf log gets its own transaction.
		    ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

			// store the page profile
			ctx.getDBContext().useTransaction();

			// dump() returns the profile id that the popup link below passes as profile_id.
			int tagId = ctx.getPerfLog().dump();
			try
			{
			    // The profile link appears only when the session holds PERF_POPUP; a failure while
			    // building it is logged and does not stop the commit.
			    if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && showPopupPerformance)
			    {
			        String url = new StringBuffer().append(
			                Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
			        		.append("?profile_id=").append(tagId)
			        		.toString();

			        String link = UtilBean.getSubmitButtonJS(ctx
			            , "<b><u> Page Profile </u></b>"
			            , new StringBuffer()
			                .append("onClick=\"openTrigoPopupWin('")
			                .append(url)
			                .append("'); return false;\"")
			                .toString()
			            , false, null);

			        out.println(UtilBean.showResult(ctx, "Profile info for " 
							+ tagId + " ready at " + link));            
			    }
			}
			catch (Throwable t)
			{
				Logger.getLogger("jsp.footer").error(
					"Could not display popup", t);
			}
			// Commits the perf-log transaction; any failure in this block rolls back and is
			// logged, and cleanUp runs in every case.
			ctx.getDBContext().commit();
		}
		catch (Throwable t)
		{
			ctx.getDBContext().rollback();
			t.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", t);
		}
		finally
		{
			ctx.getDBContext().cleanUp();
		}

	    // Pairs with FuzaoThread.registerJSP at the start of the try, on normal and failing paths
	    // alike.
	    FuzaoThread.unregisterThread();
	}

    // A forward URL set on the GUI context while the page ran is followed here, after the finally
    // blocks.
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
        StringBuffer jspForwardParameters = new StringBuffer("");
        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
        // Parameters become a query string: {a=1, b=2} gives ?a=1&b=2 in HashMap iteration order,
        // with keys and values appended as they are.
        if (null != jspForwardParams && jspForwardParams.size() > 0)
        {
            Iterator jspForwardIt = jspForwardParams.entrySet().iterator();
            
            int jspForwardIterator = 0;
            while (jspForwardIt.hasNext())
            {
                Map.Entry entry = (Map.Entry) jspForwardIt.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                
                if (jspForwardIterator == 0)
                {
                    jspForwardParameters.append(
                        new StringBuffer().append("?").append(key).append("=").append(value).append("")
                        .toString()
                    );
                }
                else
                {
                    jspForwardParameters.append(new StringBuffer()
                        .append("&").append(key).append("=").append(value).append("")
                        .toString()
                    );
                }
                jspForwardIterator++;
            }    
        }
        
        // Only the query string is encoded as UTF-8 and read back as ISO8859-1, one char per byte,
        // so é becomes two chars; the base URL is appended unchanged.
        String forwardToURL = new StringBuffer()
            .append(ctx.getGUIContext().getJSPForwardURL())
            .append(new String(jspForwardParameters.toString().getBytes("UTF-8"), "ISO8859-1"))
            .toString();
        // Cleared before forwarding so that the next request on this context does not forward
        // again.
        ctx.getGUIContext().setJSPForwardURL(null);
        
    	// Forward needs an uncommitted response; clearing drops the buffered page so that the
    	// target's output is all that is sent.
    	out.clear();
		pageContext.forward(forwardToURL);
		return;
    }

    _writeText(response, out, _wl_block117, _wl_block117Bytes);
    _writeText(response, out, _wl_block118, _wl_block118Bytes);
    _writeText(response, out, _wl_block119, _wl_block119Bytes);
  } catch( Throwable e ) {
    while (out != null && out != _originalOut) out = pageContext.popBody();
    ((PageContextImpl) pageContext).handlePageException( e );
  }
}
}
