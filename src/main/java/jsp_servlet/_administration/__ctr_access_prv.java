/*
 * Renders and processes the page that sets which general attribute groups a chosen role may view
 * or edit on a chosen category tree. _jspService writes fixed HTML and script blocks mixed with
 * values from the per-session AustinContext. It creates that context if needed, sends invalid
 * sessions to login, checks page access, logs activity and builds the header and breadcrumb. It
 * then handles the "edit_access" and "save_access" actions and renders the role and tree selectors
 * plus a two-list editor. After the body, a finally block cleans up the DB context and dumps the
 * perf log; any pending forward stored in the GUI context is followed after that.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.RoleBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectRole;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditCtrAccessPrvWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.CtgViewUtils;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICtgAccessPrv;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
 *
 * The GUI to assign Access Privileges to a category/role combination.<BR>
 * Assigns which Attribute Group the role can see.<BR>
 */
public final class __ctr_access_prv extends JspBase implements StaleIndicator {
  /**
   * Page id used for every per-page lookup in _jspService: URL, title, menu, access object id,
   * perf labels and the activity log row.
   */
  static int subMenu = ResourceList.PAGE_OBJ_CTR_ACCESS_PRV;

 /**
  * Cleared by _getBytes when the ISO8859_1 charset is unavailable; _writeText then falls back to
  * printing strings. It must be declared above the block fields: static initializers run in text
  * order, so a later "= true" would undo a failure recorded while encoding the blocks.
  */
 private static boolean _WL_ENCODED_BYTES_OK = true;

 /**
  * Charset used by _getBytes to pre-encode every block string once, at class load.
  */
 private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  
  /**
   * Asks the servlet context, cast to StaleChecker, whether the page source or any of its five
   * include fragments is newer than the recorded timestamp. It returns true at the first stale
   * resource; if none is stale it returns false.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
    Throwable th = null;
    long timeoutTime = 0L;
    if (checker.isResourceStale("/administration/ctr_access_prv.jsp",
                                1191433279000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/header.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/menus.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }
  
  /**
   * Same six staleness checks as _isStale, but on a caller-supplied checker, so it can run without
   * a servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Throwable th = null;
    long timeoutTime = 0L;
    if (checker.isResourceStale("/administration/ctr_access_prv.jsp",
                                1191433279000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/header.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/menus.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }
  
  /**
   * Each block string is paired with its bytes, encoded once here. _jspService writes the blocks
   * in numeric order, interleaved with dynamic values, so the page markup is the concatenation in
   * that order.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final String _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

  private static final String _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

  private static final String _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final String _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

  private static final String _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

  private static final String _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

  private static final String _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

  private static final String _wl_block11 ="\n";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

  private static final String _wl_block12 ="\n\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

  private static final String _wl_block13 ="\n\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

  private static final String _wl_block14 ="\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

  private static final String _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

  private static final String _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

  private static final String _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

  private static final String _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

  private static final String _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

  private static final String _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

  private static final String _wl_block21 ="\n";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

  private static final String _wl_block22 ="\n";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

  private static final String _wl_block23 ="\n\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

  private static final String _wl_block24 ="\n\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

  private static final String _wl_block25 ="\n\n\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

  private static final String _wl_block26 ="\n<html ";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

  /**
   * Written only for bidi locales, inside the opening html tag, so the whole document lays out
   * right to left.
   */
  private static final String _wl_block27 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

  private static final String _wl_block28 =">\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

  private static final String _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  private static final String _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final String _wl_block31 ="\n\n";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  private static final String _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final String _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

  private static final String _wl_block34 ="<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n-->\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

  private static final String _wl_block35 ="\n";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

  private static final String _wl_block36 ="\n";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

  private static final String _wl_block37 ="\n";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

  private static final String _wl_block38 ="\n";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

  private static final String _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

  private static final String _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final String _wl_block41 ="\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

  private static final String _wl_block42 ="\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

  private static final String _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  private static final String _wl_block44 ="\n";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  private static final String _wl_block45 ="\n";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

  private static final String _wl_block46 ="\n";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

  private static final String _wl_block47 ="\n";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

  private static final String _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

  private static final String _wl_block49 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

  private static final String _wl_block50 ="\n";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

  private static final String _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  /**
   * Blocks 52 and 53 wrap the cssStyle value. The script's show() builds a popup table cell whose
   * extra attributes are that value. It shows the popup once at zero size to measure scrollWidth,
   * hides it, then shows it at the measured width next to the select.
   */
  private static final String _wl_block52 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

  private static final String _wl_block53 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

  private static final String _wl_block54 ="\n\n<html ";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

  /**
   * Second right-to-left attribute, for the html tag that opens the head section; again written
   * only for bidi locales.
   */
  private static final String _wl_block55 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

  private static final String _wl_block56 =">\n<head>\n<title>";
  private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

  /**
   * The charset written after this block is Const.CHARSET_VALUE, so the meta tag matches whatever
   * that constant holds.
   */
  private static final String _wl_block57 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

  private static final String _wl_block58 ="\">\n\n";
  private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

  private static final String _wl_block59 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

  private static final String _wl_block60 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

  private static final String _wl_block61 ="\n\n";
  private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

  private static final String _wl_block62 ="\n\n";
  private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

  private static final String _wl_block63 ="\n\n";
  private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

  /**
   * Blocks 64 to 74 form the session-keepalive script. Each numeric gap is filled with the warning
   * delay in milliseconds, and each confirm text with the localized timeout message. On IE4 a
   * hidden form is resubmitted into an iframe; otherwise a small popup window submits the same
   * form.
   */
  private static final String _wl_block64 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

  private static final String _wl_block65 =")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

  private static final String _wl_block66 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

  private static final String _wl_block67 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

  private static final String _wl_block68 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

  private static final String _wl_block69 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

  private static final String _wl_block70 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

  private static final String _wl_block71 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

  private static final String _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

  private static final String _wl_block73 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

  private static final String _wl_block74 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

  private static final String _wl_block75 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

  /**
   * Declares the bookmark globals as empty strings; the later blocks fill the submenu id only for
   * add or bookmarkable pages.
   */
  private static final String _wl_block76 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

  private static final String _wl_block77 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

  /**
   * Blocks 78 to 80 call addLink on the left frame's LastVisitedModule with the numeric page id
   * and the JS-escaped link markup. Each frame is checked for null first, so the page also works
   * outside the frame set.
   */
  private static final String _wl_block78 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

  private static final String _wl_block79 ="', '";
  private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

  private static final String _wl_block80 ="');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

  /**
   * The breadcrumb table is written between this block and the next. It lands in the parent
   * window's path_of_active_page element, and only when that element exists.
   */
  private static final String _wl_block81 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

  private static final String _wl_block82 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

  /**
   * Exposes two localized messages and two flags as JavaScript globals (SMARTRENDERER, isBidiUser,
   * ignoreLengthCheck) for the scripts included by the page.
   */
  private static final String _wl_block83 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

  private static final String _wl_block84 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

  private static final String _wl_block85 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

  private static final String _wl_block86 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

  private static final String _wl_block87 =";\n\n</script>\n";
  private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

  /**
   * setupForSubmit turns every option in userList into two parallel arrays. Example: options "Size
   * (V)" with value 12 and "Color" with value 15 give attribs "12,15" and permissions "V,E". The
   * letters are whatever _jspService writes into the two gaps, and Array.toString supplies the
   * commas.
   */
  private static final String _wl_block88 ="\n\n<script language=\"JavaScript\">\nfunction setupForSubmit(formObj)\n{\n\n    var pos = 0;\n    var ul_attribs = new Array(formObj.userList.length); // take into account Selected Attributes\n    var ul_permission = new Array(formObj.userList.length);\n\n    // go through the selected list of attributes\n    for (i=0; i < formObj.userList.length; i++)\n    {\n        ul_attribs[i] = formObj.userList.options[i].value;\n        pos = formObj.userList.options[i].text.indexOf(\"(V)\");\n\n        // it is either viewable if (V) is found, otherwise, editable\n        if (pos != -1)\n        {\n            ul_permission[i]='";
  private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

  private static final String _wl_block89 ="';\n        }\n        else\n        {\n            ul_permission[i]='";
  private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

  private static final String _wl_block90 ="';\n        }\n    }\n\n    formObj.attribs.value = ul_attribs.toString();\n    formObj.permissions.value = ul_permission.toString();\n    //alert(\"success\\nattribs->\"+ul_attribs.toString()+\"\\npermission->\"+ul_permission.toString());\n    return true;\n}\n\n</script>\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\"></script>\n<script language='JavaScript' src=\"/js/selectSearch.js\"></script>\n\n";
  private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

  private static final String _wl_block91 ="\n\n";
  private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

  /**
   * The form posts back to this page's URL with doit=save_access. The hidden attribs and
   * permissions fields are filled by setupForSubmit, and the selector sequence is echoed in a
   * hidden field.
   */
  private static final String _wl_block92 ="\n\n<form method='post' name='nodepriv_form' action='";
  private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

  private static final String _wl_block93 ="' onSubmit='return setupForSubmit(document.nodepriv_form)'>\n<input type=hidden name=doit value='save_access'>\n<input type=hidden name='attribs' value=''>\n<input type=hidden name='permissions' value=''>\n<input type=hidden name=sequence value='";
  private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

  private static final String _wl_block94 ="'>\n";
  private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

  private static final String _wl_block95 ="\n";
  private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

  private static final String _wl_block96 ="\n</form>\n";
  private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

  private static final String _wl_block97 ="\n";
  private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

  private static final String _wl_block98 ="\n";
  private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

  private static final String _wl_block99 ="\n";
  private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

  private static final String _wl_block100 ="\n";
  private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

  private static final String _wl_block101 ="\n";
  private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

  private static final String _wl_block102 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

  /**
   * Starts the footer timing string with the client-side elapsed time since initialTime. The
   * server time is appended right after this block.
   */
  private static final String _wl_block103 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

  private static final String _wl_block104 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

  /**
   * Closes body and html; the blocks that follow carry only newlines.
   */
  private static final String _wl_block105 ="\n\n</body>\n</html>\n";
  private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

  private static final String _wl_block106 ="\n";
  private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

  private static final String _wl_block107 ="\n";
  private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

  private static final String _wl_block108 ="\n";
  private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

  private static final String _wl_block109 ="\n";
  private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

  private static final String _wl_block110 ="\n";
  private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

  private static final String _wl_block111 ="\n";
  private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

  private static final String _wl_block112 ="\n";
  private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

  private static final String _wl_block113 ="\n";
  private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

  private static final String _wl_block114 ="\n";
  private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

  private static final String _wl_block115 ="\n";
  private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

  private static final String _wl_block116 ="\n";
  private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

  private static final String _wl_block117 ="\n\n";
  private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

  private static final String _wl_block118 ="\n";
  private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

  private static final String _wl_block119 ="\n";
  private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

  private static final String _wl_block120 ="\n";
  private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

  private static final String _wl_block121 ="\n";
  private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );


 /**
  * Writes the pre-encoded bytes through ByteWriter only while encoding worked at class load and
  * the response charset is still byte-compatible with ISO8859_1. Otherwise it prints the string so
  * the writer re-encodes it. The cast assumes the container's JspWriter is a ByteWriter.
  */
 private static void _writeText(ServletResponse res, JspWriter out, String string, byte[] bytes)
    throws IOException {
  if ((!_WL_ENCODED_BYTES_OK) || _hasEncodingChanged(res)) {
  out.print(string);
  }
  else {
         ((ByteWriter) out).write(bytes, string);
       }
 }

 /**
  * Returns false only for the four charset names treated as byte-identical to the pre-encoded
  * blocks. Any other name, including a null encoding, returns true and forces the text path.
  */
 private static boolean _hasEncodingChanged(ServletResponse res) {
  String currentEncoding = res.getCharacterEncoding();
  if ("ISO-8859-1".equals(currentEncoding) ||
                 "Cp1252".equals(currentEncoding) ||
                 "ISO8859_1".equals(currentEncoding) ||
		 "ASCII".equals(currentEncoding)) {
   return false;
  } else {
  if ("ISO8859_1".equals(currentEncoding)) {
    return false;
  }
  return true;
  }
 }
 /**
  * Encodes with ISO8859_1. On UnsupportedEncodingException it clears the flag and returns null;
  * the null array is never used, because _writeText tests the flag before the cast.
  */
 private static byte[] _getBytes(String string) {
  try {
   return string.getBytes(_WL_ORIGINAL_ENCODING);
  } catch (UnsupportedEncodingException uee) {
  _WL_ENCODED_BYTES_OK = false;
   return null;
  }
 }


  /**
   * One request, end to end: bootstrap the context, then the login check, access flags, header,
   * and either a warning or the editor body. Footer, cleanup and an optional forward follow. Any
   * Throwable escaping the outer try is passed to the page context's exception handler.
   */
  public void _jspService(HttpServletRequest request,
                HttpServletResponse response)
    throws IOException, ServletException{

    this.getServletConfig().getServletContext();
    Object page = this;
    // The page is session-backed with an 8192-character buffer and autoflush. The out.clear()
    // calls before forwarding only work while nothing has been flushed, so output before a forward
    // must stay within that buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);
    JspWriter out = pageContext.getOut();
// Kept so the outer catch can pop nested body writers back to the page's own writer.
JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try {

    _writeText(response, out, _wl_block0, _wl_block0Bytes );

 _writeText(response, out, _wl_block1, _wl_block1Bytes );

 _writeText(response, out, _wl_block2, _wl_block2Bytes );

 _writeText(response, out, _wl_block3, _wl_block3Bytes );

 _writeText(response, out, _wl_block4, _wl_block4Bytes );

 _writeText(response, out, _wl_block5, _wl_block5Bytes );

 _writeText(response, out, _wl_block6, _wl_block6Bytes );

 _writeText(response, out, _wl_block7, _wl_block7Bytes );

 _writeText(response, out, _wl_block8, _wl_block8Bytes );

 _writeText(response, out, _wl_block9, _wl_block9Bytes );

 _writeText(response, out, _wl_block10, _wl_block10Bytes );

 _writeText(response, out, _wl_block11, _wl_block11Bytes );

 _writeText(response, out, _wl_block12, _wl_block12Bytes );

 _writeText(response, out, _wl_block13, _wl_block13Bytes );

 _writeText(response, out, _wl_block14, _wl_block14Bytes );

 _writeText(response, out, _wl_block15, _wl_block15Bytes );

 _writeText(response, out, _wl_block16, _wl_block16Bytes );

 _writeText(response, out, _wl_block17, _wl_block17Bytes );

 _writeText(response, out, _wl_block18, _wl_block18Bytes );

 _writeText(response, out, _wl_block19, _wl_block19Bytes );

 _writeText(response, out, _wl_block20, _wl_block20Bytes );

 _writeText(response, out, _wl_block21, _wl_block21Bytes );

 _writeText(response, out, _wl_block22, _wl_block22Bytes );

 _writeText(response, out, _wl_block23, _wl_block23Bytes );

  // Headers are set after some markup is written; this works because that markup is still in the
  // unflushed buffer.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

 _writeText(response, out, _wl_block24, _wl_block24Bytes );

 _writeText(response, out, _wl_block25, _wl_block25Bytes );

  // Creates exactly one AustinContext per session. The attribute is read again inside the lock, so
  // two concurrent first requests cannot each store their own context.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if (null == ctx)
  {
    synchronized (session) 
    {
      ctx = (AustinContext) session.getAttribute("ctx");
      if (null == ctx)
      {
        ctx = new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
  }

 _writeText(response, out, _wl_block26, _wl_block26Bytes );

  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {

 _writeText(response, out, _wl_block27, _wl_block27Bytes );

  }

 _writeText(response, out, _wl_block28, _wl_block28Bytes );

  // All later parameter reads go through this wrapper rather than the raw request.
  HttpServletRequest req = new FuzaoRequest( request );
  boolean doPerf = true;
  // A non-empty trigo_login parameter makes the context initialize itself from the request before
  // validity is checked.
  final String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"),null);
  if (null != trigoLogin)
  {
    ctx.initializeContextFromRequest( req );
  }
  // Project Austin, required check
  if (!ctx.getSecurityContext().isValid() 
     )
  {
    // A return URL is stored only when this is the secure-invoker page or login parameters were
    // sent. Example: URI "/p.jsp" and query "a=1" give "/p.jsp?a=1"; otherwise null is stored.
    String jsp_forward_url =
      (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)?
      req.getRequestURI() + "?" + req.getQueryString() : null;

    ctx.getGUIContext().setJSPForwardURL( jsp_forward_url );

 _writeText(response, out, _wl_block29, _wl_block29Bytes );

    // Discards buffered output before forwarding to login. The return also skips the try below, so
    // its cleanup finally does not run on this path.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
  }

  try
  {
  // The thread registration and the top-level "Page::" timer started here are closed in the
  // matching finally block.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

  // Applications Restriction
  /*--------------------------------------------------------
  | The following line is introduced since user will be able|
  | to get to no privilege page. This page must be displayed|
  | rather then be stopped at this point.                   |
  -------------------------------------------------------*/
  boolean hasViewAccess = false; 
  // hasViewAccess is set when the security context denies the object action named by the page id
  // plus "__view", e.g. "X" becomes "X__view". The no-privilege and sign-out pages skip this
  // check.
  if ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
       (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) )             
  {
    if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")))   
    {
      hasViewAccess = true;   
    } 
  }

  // these pages are never restricted by the view check
  if (!(  (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
        (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&   
        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&    
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)) )  
  {  
    hasViewAccess = false;  
  }  
  
  // Page should only be accessed by effective Austin users 
  boolean isAustinOnly = ((ctx.getPageAustinOnlyFlag(subMenu)) && (!ctx.isAustin()));

  // Either condition marks the context invalid, except for page ids starting with "HELP_". An
  // invalid context shows a warning paragraph instead of the editor body.
  if (hasViewAccess || isAustinOnly)
  {
    if (ctx.getPageId(subMenu).indexOf("HELP_") == 0)
    {
      // help allows everything
    }
    else
    {
      ctx.setValid(false);
    }
  }

  ctx.getGUIContext().setCurrentSubMenu(subMenu);
                                                                                                                                
  // Used as the logged company id when the user is an Austin user.
  final int companyId = ctx.getCompanyId();

 _writeText(response, out, _wl_block31, _wl_block31Bytes );

 _writeText(response, out, _wl_block32, _wl_block32Bytes );

 _writeText(response, out, _wl_block33, _wl_block33Bytes );

 _writeText(response, out, _wl_block34, _wl_block34Bytes );

 _writeText(response, out, _wl_block35, _wl_block35Bytes );

 _writeText(response, out, _wl_block36, _wl_block36Bytes );

 _writeText(response, out, _wl_block37, _wl_block37Bytes );

 _writeText(response, out, _wl_block38, _wl_block38Bytes );

 _writeText(response, out, _wl_block39, _wl_block39Bytes );

 _writeText(response, out, _wl_block40, _wl_block40Bytes );

 _writeText(response, out, _wl_block41, _wl_block41Bytes );

 _writeText(response, out, _wl_block42, _wl_block42Bytes );

 _writeText(response, out, _wl_block43, _wl_block43Bytes );

 _writeText(response, out, _wl_block44, _wl_block44Bytes );

 _writeText(response, out, _wl_block45, _wl_block45Bytes );

 _writeText(response, out, _wl_block46, _wl_block46Bytes );

 _writeText(response, out, _wl_block47, _wl_block47Bytes );

 _writeText(response, out, _wl_block48, _wl_block48Bytes );

 _writeText(response, out, _wl_block49, _wl_block49Bytes );

 _writeText(response, out, _wl_block50, _wl_block50Bytes );

 _writeText(response, out, _wl_block51, _wl_block51Bytes );

 
    // Only the exact value "on" sets an inline font-family style; the default "off" leaves
    // cssStyle empty. The style goes into the popup cell markup.
    String addFontStyle=Configuration.getValue("GB18030_enabled","off");
    String cssStyle="";
    if (addFontStyle.equals("on"))
	cssStyle="style=\"font-family:宋体-18030\"";

 _writeText(response, out, _wl_block52, _wl_block52Bytes );

  out.print( String.valueOf( cssStyle ));

 _writeText(response, out, _wl_block53, _wl_block53Bytes );


  // Server-side timer; its elapsed time is printed in the footer and recorded through
  // AustinPerformance.
  AustinTimer timer = new AustinTimer();

  //assign locale
  String frontendNewLocale = req.getParameter("locale");
  // Null, empty and the literal "null" are ignored. The value splits on "_" into language, country
  // and variant, so "fr_CA" gives Locale("fr","CA",""). StringTokenizer skips empty tokens, so
  // "fr__X" gives country "X"; tokens after the third are dropped.
  if ((null != frontendNewLocale) && !frontendNewLocale.equals("") && !frontendNewLocale.equals("null"))
  {
    String frontendNewLocaleCountry = "";
    String frontendNewLocaleLanguage = "";
    String frontendNewLocaleVariant = "";
    StringTokenizer st = new StringTokenizer(frontendNewLocale, "_");
    if (st.hasMoreTokens())
    {
      frontendNewLocaleLanguage = st.nextToken();
      if (st.hasMoreTokens())
      {
        frontendNewLocaleCountry = st.nextToken();
        if (st.hasMoreTokens())
        {
          frontendNewLocaleVariant = st.nextToken();
        }
      }
    }
    Locale newLocale = new Locale(frontendNewLocaleLanguage, frontendNewLocaleCountry, frontendNewLocaleVariant);
    ctx.getLocaleContext().setLocale(newLocale);
  }

  // security log
  final int USER_ACTIVITY_LOG_MASK = 1;
  // Bit 1 of the security log flag turns on one activity row per page view. The row holds the user
  // id, a company id and the page id.
  if ((USER_ACTIVITY_LOG_MASK & ctx.getSecurityContext().getLogFlag()) == USER_ACTIVITY_LOG_MASK)
  {
    int logCompanyId = 0;
    final int userId = ctx.getSecurityContext().getUserId();

    // Austin users are logged under the current context company id; all other users under the
    // company of their security context.
    if (ctx.isAustin())
    {
      logCompanyId = companyId;
    }
    else
    {
      logCompanyId = ctx.getSecurityContext().getCompanyId();
    }

    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()) );
  }

  ctx.getLocalContext().setPage(subMenu);

  // Times the header section; it is ended just before the body timer starts.
  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

  // update the look
  String look = req.getParameter("display_look");
  // The look is rebuilt before its stylesheet is written further down, so a display_look change
  // shows on this same response.
  if (null != look)
  {
    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
  }

 _writeText(response, out, _wl_block54, _wl_block54Bytes );

  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {

 _writeText(response, out, _wl_block55, _wl_block55Bytes );

  }

 _writeText(response, out, _wl_block56, _wl_block56Bytes );

  out.print( String.valueOf( Tools.displayTitle(ctx,subMenu)));

 _writeText(response, out, _wl_block57, _wl_block57Bytes );

  out.print( String.valueOf( Const.CHARSET_VALUE));

 _writeText(response, out, _wl_block58, _wl_block58Bytes );

  out.print( String.valueOf( UtilBean.getHeadFont()));

 _writeText(response, out, _wl_block59, _wl_block59Bytes );

 _writeText(response, out, _wl_block60, _wl_block60Bytes );

 _writeText(response, out, _wl_block61, _wl_block61Bytes );

  out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));

 _writeText(response, out, _wl_block62, _wl_block62Bytes );

  out.print( String.valueOf( UtilBean.getAppFont( ctx )));

 _writeText(response, out, _wl_block63, _wl_block63Bytes );

  // Seconds of allowed inactivity, 1800 when missing or not an integer; the warning comes one
  // sixth early. Example: 1800 gives advance 300, timers of (1800-300)*1000 = 1500000 ms, and a
  // message of 300/60 = 5 minutes. Integer division means an interval under 360 shows 0 minutes.
  int max_inactivity = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
  int time_advance = max_inactivity/6;  //warn 5 min before, if max_inactive_interval is 30 min

 _writeText(response, out, _wl_block64, _wl_block64Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block65, _wl_block65Bytes );

  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                     new Object[] { (time_advance/60) + "" })));

 _writeText(response, out, _wl_block66, _wl_block66Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block67, _wl_block67Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block68, _wl_block68Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block69, _wl_block69Bytes );

  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                     new Object[] { (time_advance/60) + "" })));

 _writeText(response, out, _wl_block70, _wl_block70Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block71, _wl_block71Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block72, _wl_block72Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block73, _wl_block73Bytes );

  out.print( String.valueOf( (max_inactivity-time_advance)*1000 ));

 _writeText(response, out, _wl_block74, _wl_block74Bytes );

  out.print( String.valueOf( UtilBean.getToolbarPos(ctx)));

 _writeText(response, out, _wl_block75, _wl_block75Bytes );

    // gather general position/path info

    StringBuffer finalpath = new StringBuffer();
    // The breadcrumb is built from the innermost menu outward. Each parent wraps the buffer built
    // so far in a new one: link cell, then separator cell, then the previous content. Example: C
    // under B under A gives A, separator, B, separator, C.
    StringBuffer innerpath = new StringBuffer();

    // gather the menu adresses from nested menu objects

    TopMenu2 current_menu = ctx.getMenu(subMenu);
    // The separator image comes from the color scheme of the starting menu, even after the loop
    // has moved current_menu to its ancestors.
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(current_menu.getColorSchemeName());

    finalpath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    
    // First, the innermost (LEFT lower edge) is the submenu name itself

 innerpath.append ("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");    innerpath.append ("<b><font color='#111111'>");
    innerpath.append (current_menu.getMainPageName(ctx));
    innerpath.append ("</font></b></td>");

    // prepend a link for every parent menu above
    while (current_menu.getParentMenu() != null)
    {
      current_menu = current_menu.getParentMenu();
      // The topmost menu is labelled by getName; every other menu on the path uses
      // getMainPageName.
      String linkname = (current_menu.getParentMenu() == null) ? current_menu.getName() :
                        current_menu.getMainPageName(ctx);

      StringBuffer tmpbuf = innerpath;
      innerpath = new StringBuffer ();

      innerpath.append ("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      innerpath.append (ctx.getPageURL(current_menu.getMainPageId()));
      innerpath.append ("'><b><font color='#111111'>");
      innerpath.append (linkname);
      innerpath.append ("</font></b></a></td>");

      innerpath.append ("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");

      innerpath.append (tmpbuf);
    }

    finalpath.append (innerpath);

    finalpath.append("</tr></table>");

 _writeText(response, out, _wl_block76, _wl_block76Bytes );

  // Only pages flagged addable or bookmarkable register a quick link. The link HTML is JS-escaped
  // because it is placed inside a single-quoted JavaScript string.
  if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
  {
    String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" + 

          "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" " + 
          "onMouseOut=this.style.backgroundColor=\"\">" + 
                       ctx.getPageTitle(subMenu) +
          "</td></a>";

 _writeText(response, out, _wl_block77, _wl_block77Bytes );

  out.print( String.valueOf( ctx.getPageId(subMenu) ));

 _writeText(response, out, _wl_block78, _wl_block78Bytes );

  out.print( String.valueOf( subMenu ));

 _writeText(response, out, _wl_block79, _wl_block79Bytes );

  out.print( String.valueOf( StringUtils.escapeForJS(link)));

 _writeText(response, out, _wl_block80, _wl_block80Bytes );

  }

 _writeText(response, out, _wl_block81, _wl_block81Bytes );

  out.print( String.valueOf( finalpath.toString() ));

 _writeText(response, out, _wl_block82, _wl_block82Bytes );

    
    // Page id and page string are printed as hidden inputs right after the header script.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

  ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

  ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

  // With an invalid context, a warning replaces the editor body and the validity is reset. The
  // next request starts valid and is checked again.
  if (!ctx.isValid())
  {
    out.println(ctx.getGUIContext().getLook().startParagraph( subMenu ,
      ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
  }
  else
  {

 _writeText(response, out, _wl_block83, _wl_block83Bytes );

  out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

 _writeText(response, out, _wl_block84, _wl_block84Bytes );

  out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

 _writeText(response, out, _wl_block85, _wl_block85Bytes );

  // Sets the isBidiUser global from the same locale test used for the dir attribute.
  out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));

 _writeText(response, out, _wl_block86, _wl_block86Bytes );

  // ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
  out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));

 _writeText(response, out, _wl_block87, _wl_block87Bytes );


 _writeText(response, out, _wl_block88, _wl_block88Bytes );

  // These two letters are the permission codes setupForSubmit writes for viewable and editable
  // groups. buildAttrGroupHolderHashMap later receives them through the permissions field.
  out.print( String.valueOf( 'V' ));

 _writeText(response, out, _wl_block89, _wl_block89Bytes );

  out.print( String.valueOf( 'E' ));

 _writeText(response, out, _wl_block90, _wl_block90Bytes );


  // Missing parameters give doit "-1", rolename "", and -1 for both roleid and the tree id.
  String doit =StringUtils.checkString(req.getParameter("doit"),"-1");
  String rolename = StringUtils.checkString(req.getParameter("rolename"),"");
  int roleid = StringUtils.checkInt(req.getParameter("roleid"),-1);
  int ctr_id = StringUtils.checkInt(req.getParameter("category_tree_id"),-1);


  boolean bCatTreeShouldBeShown = false;

  Object oSecurLevel = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Hierarchy__view_hierarchy_nodes);

  // These session beans keep the chosen tree and role between requests. root comes from the tree
  // bean unless edit_access replaces it.
  CategoryTreeBean catTreeBean = SessionBeanBasket.getCatTree(ctx);
  RoleBean roleBean = SessionBeanBasket.getRoleBean(ctx);
  ICategoryTree root = catTreeBean.getBean();

  BackLink backLink = new BackLink(req);
  ButtonList buttons = new ButtonList();
  buttons.addButton(ctx, backLink);

  // edit_access loads the tree by id and stores it, with the role name and id from the request,
  // into the session beans. It also forces the editor to show.
  if (("edit_access").equals(doit))
  {
    root = ctx.getCatalogMgr().getCategoryTreeById(ctr_id);
    catTreeBean.setBean(root);
    roleBean.setRoleName(rolename);
    roleBean.setRoleId(roleid);
    bCatTreeShouldBeShown = true;
  }

////////// define select beans to be displayed in SelectBeanManager

  ISelectBean selectCategoryTree = new SelectCategoryTree(ctx, catTreeBean, oSecurLevel);
  ISelectBean selectRole         = new SelectRole(ctx, roleBean, true, false);

  // The tree selector comes first and the role selector second; the manager renders them in this
  // order.
  ISelectBean[] selects = new ISelectBean[] {selectCategoryTree, selectRole};
  SelectBeanManager selectBeanManager =
    new SelectBeanManager(ctx, req, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY_ACCESS_PRIVILEGES).toString(),"",false, selects );

  // When doit equals the web action's DOIT value, the selector sequence is set to 3 before
  // rendering.
  if (doit.equals(EditCtrAccessPrvWA.DOIT))
  {
    selectBeanManager.setSequence(3);
  } 

////////// if doit was save_access we will save attribute priv list to db
  if (("save_access").equals(doit))
  {
    String resultMessage = "";

    String Echoattribs = StringUtils.checkString(req.getParameter("attribs"),"");
    String Echopermssn = StringUtils.checkString(req.getParameter("permissions"),"");
    roleid      = roleBean.getRoleId();
    ctx.getCompanyId();
    ctr_id      = root.getId();

    // Pairs the two comma lists posted by setupForSubmit by position into the map of attribute
    // groups and permissions that CtgAccessPrv stores.
    HashMap attribListToSave =
      AttrGroupCtrl.buildAttrGroupHolderHashMap(Echoattribs,Echopermssn);
    ICtgAccessPrv cap = new CtgAccessPrv(ctx, root, roleid, attribListToSave, true);
    ctx.getDBContext().useTransaction();
    try
    {
      cap.toDB(2);
      ctx.getDBContext().commit();
      resultMessage = ctx.getMessage(ResourceList.GENERAL_INFO_ACCESS_PRIVILEGES_SUCCESSFULLY_CREATED).toString();
    }
    catch (Exception e)
    {
      ctx.getDBContext().rollback();
      resultMessage = ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_CREATING_ACCESS_PRIVILEGES).toString();
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
    out.println(UtilBean.showResult(ctx,resultMessage));
    bCatTreeShouldBeShown =true;
  }


 _writeText(response, out, _wl_block91, _wl_block91Bytes );

  // Renders the tree and role selectors before the editor form.
  out.print( String.valueOf(selectBeanManager.render(subMenu,ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY_ACCESS_PRIVILEGES).toString(),"")));

 _writeText(response, out, _wl_block92, _wl_block92Bytes );

  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ));

 _writeText(response, out, _wl_block93, _wl_block93Bytes );

  // The sequence is echoed in the form so the next post keeps the selector state.
  out.print( String.valueOf( selectBeanManager.getSequence()));

 _writeText(response, out, _wl_block94, _wl_block94Bytes );

  // The editor appears once the role selector has a selection, or right after an edit or a save.
  if(selectBeanManager.isBeanSelected(selectRole) ||
      bCatTreeShouldBeShown)
  {

    TableBean attrGroupsTable = new TableBean(req, ctx,subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_ACCESS_PRIVILEGES_EDITOR).toString(), 1, null, null, "" );

    // attr group title and selection box
    String[] cells = new String[1];

    boolean showDesc = false;
    boolean showHelp = true;
    boolean generalAccess = false;
    String[][] attributegroupsNamesAndValues = CtgViewUtils.getSelectOptionsTextValues(ctx, root, showDesc, showHelp, generalAccess);
    String[] attributeGroupsText = attributegroupsNamesAndValues[0];
    String[] attribGroupIds = attributegroupsNamesAndValues[1];
    roleid = roleBean.getRoleId();
    // Loads the stored privileges for this tree and role and turns them into the list shown as
    // already selected. The available side lists all GENERAL attribute groups.
    ICtgAccessPrv gotaccessPriv = ctx.getCtgViewMgr().getCAPByCtgRole(root, roleid);
    HashMap attrGroupHashMapForCatTreeNodeAndRole = gotaccessPriv.getHmAttrGroupHolder();
    List attribGroupsETAlreadySelected = AttrGroupCtrl.buildSelecteAttrGroupsSet(ctx,attrGroupHashMapForCatTreeNodeAndRole);
    AttrGroupDataGatherer attrGroupDataGatherer = new AttrGroupDataGatherer(ctx);
    // The form and list names passed here must match the names used by setupForSubmit; it reads
    // userList from nodepriv_form.
    cells[0] = AttrGroupCtrl.getEntrySelectionCtrl(ctx, attrGroupDataGatherer.getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM),attribGroupsETAlreadySelected, "nodepriv_form", "availableList", "userList",true, true);
    attrGroupsTable.addRow(cells);

    // buttons
    buttons.addButton( UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),ctx.getMessage(ResourceList.GENERAL_INFO_SAVE_HIERARCHY_ACCESS_PRIVILEGES).toString(), "nodepriv_form", true, null) );

    out.println(attrGroupsTable.displayTable());
  }

 _writeText(response, out, _wl_block95, _wl_block95Bytes );

  // The back link's state goes inside the form so the return target survives the save post.
  out.print( String.valueOf(backLink.getIntoForm() ));

 _writeText(response, out, _wl_block96, _wl_block96Bytes );

  out.print( String.valueOf( ctx.getGUIContext().getLook().getScroller(subMenu,buttons) ));

 _writeText(response, out, _wl_block97, _wl_block97Bytes );

  out.print( String.valueOf( buttons.toString() ));

 _writeText(response, out, _wl_block98, _wl_block98Bytes );

 _writeText(response, out, _wl_block99, _wl_block99Bytes );

 _writeText(response, out, _wl_block100, _wl_block100Bytes );

 _writeText(response, out, _wl_block101, _wl_block101Bytes );

 _writeText(response, out, _wl_block102, _wl_block102Bytes );

  }

  ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

 _writeText(response, out, _wl_block103, _wl_block103Bytes );

  // Any failure while stopping the timer or recording its time is printed and swallowed, so the
  // footer still renders.
  try
  {
    timer.stop();
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    AustinPerformance.update(subMenu, timer.getDiff());
  }
  catch(Throwable t)
  {
    t.printStackTrace();
  }

 _writeText(response, out, _wl_block104, _wl_block104Bytes );

    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

 _writeText(response, out, _wl_block105, _wl_block105Bytes );

 _writeText(response, out, _wl_block106, _wl_block106Bytes );

 _writeText(response, out, _wl_block107, _wl_block107Bytes );

 _writeText(response, out, _wl_block108, _wl_block108Bytes );

 _writeText(response, out, _wl_block109, _wl_block109Bytes );

 _writeText(response, out, _wl_block110, _wl_block110Bytes );

 _writeText(response, out, _wl_block111, _wl_block111Bytes );

 _writeText(response, out, _wl_block112, _wl_block112Bytes );

 _writeText(response, out, _wl_block113, _wl_block113Bytes );

 _writeText(response, out, _wl_block114, _wl_block114Bytes );

 _writeText(response, out, _wl_block115, _wl_block115Bytes );

 _writeText(response, out, _wl_block116, _wl_block116Bytes );

 _writeText(response, out, _wl_block117, _wl_block117Bytes );

 _writeText(response, out, _wl_block118, _wl_block118Bytes );

  }
  catch (Throwable e)
  {
    // The default error output is a script that sends the top window to the static error page with
    // the user's locale. When exception_visible is "true" and the user is an Austin user, a
    // formatted stack trace replaces it. Failures inside this handler are swallowed, and
    // errorString is printed either way.
    String lang = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
    String errorString = "<script language=\"JavaScript\">\n" +
                         "top.document.location.href = \"" + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) +
                         "?locale=" + lang + "\"\n" +
                         "</script>\n";
    try
    {
      if(!(e instanceof AustinException))
        Logger.getLogger("jsp.footer").error("Not an AustinException",e);
      if ("true".equals(Configuration.getValue("exception_visible", ""))
         && ctx.isAustin())
      {
        CharArrayWriter charWriter = new CharArrayWriter( 1000 );
        PrintWriter writer = new PrintWriter( charWriter );
        e.printStackTrace( writer );

        errorString = UtilBean.showError(ctx, charWriter.toString());
        writer.close();
      }
    }
    catch (Throwable t)
    {
      //do nothing
    }
    finally
    {
      out.println(errorString);
    }
  }
  finally
  {
    try
    {
      // Cleanup runs even after the error handler. The perf log is then dumped in its own
      // transaction, and a "Page Profile" link is shown when PERF_POPUP is in the session.
      ctx.getDBContext().cleanUp();

      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();
      // The value returned by dump is used as the profile id in the popup link.
      int rc = ctx.getPerfLog().dump();
      try
      {
        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && doPerf) 
        {
          String location = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + rc;
          String link = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + location + "'); return false;\"",false, null);
          out.println(UtilBean.showResult(ctx,"Profile info for " + rc + " ready at " + link));
        }
      }
      catch (Throwable e)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup",e);
      }
      ctx.getDBContext().commit();
    } 
    catch (Throwable e)
    {
      // A failure anywhere in the perf dump rolls back its transaction and is logged, so it never
      // reaches the page.
      ctx.getDBContext().rollback(); 
      e.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback",e);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
    // Pairs with the registerJSP call made before the access checks.
    FuzaoThread.unregisterThread();
  }
  // A forward stored in the GUI context during the request is followed here. Parameters are
  // appended as ?k1=v1&k2=v2 in HashMap order, without URL-encoding.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
    StringBuffer forwardURLParams = new StringBuffer("");

    HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
    if (null != forwardParams && forwardParams.size() > 0)
    {
      int paramCount = 0 ;
      Iterator it = forwardParams.entrySet().iterator();
      while(it.hasNext())
      {
        Map.Entry pairs = (Map.Entry) it.next();
        String key = (String) pairs.getKey();
        String val = (String) pairs.getValue();
        if (paramCount == 0)
        {
          forwardURLParams.append("?"+key+"="+val+"");
        }
        else
        {
          forwardURLParams.append("&"+key+"="+val+"");
        }
        paramCount++;
      }
    }
    // The parameter string's UTF-8 bytes are read back as ISO8859-1 characters, so a non-ASCII
    // character becomes two or more characters.
    String forward_URL = (ctx.getGUIContext().getJSPForwardURL()+(new String(forwardURLParams.toString().getBytes("UTF-8"),"ISO8859-1") ));
    // The forward URL is cleared before forwarding, so a stored forward is followed only once.
    ctx.getGUIContext().setJSPForwardURL(null); 

    out.clear();
    pageContext.forward(forward_URL);
    return;
  }

 _writeText(response, out, _wl_block119, _wl_block119Bytes );

 _writeText(response, out, _wl_block120, _wl_block120Bytes );

 _writeText(response, out, _wl_block121, _wl_block121Bytes );

  }
    catch(Throwable t)
    {
      // keeps popping out until the top is _originalOut
      JspWriter _currentOut = out;
      // Pops nested body writers until the page's own writer is current again, then hands the
      // Throwable to the container.
      while (_currentOut != null && _currentOut != _originalOut)
      {
        _currentOut = pageContext.popBody();
      }
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Orders ViewNodeHolder objects by each node's full localized path within the given tree, using
   * plain String order.
   */
  public  static class ViewNameComparator implements Comparator
  {
    private ICategoryTree m_ctr;
    private AustinContext m_ctx;
    ViewNameComparator(AustinContext ctx, ICategoryTree ctr)
    {
      m_ctr = ctr;
      m_ctx = ctx;
    }
    /**
     * Two-argument helper, not an override of Object.equals; true when compare returns 0.
     */
    public boolean equals(Object o1, Object o2)
    {
      return (compare(o1,o2) == 0);
    }

    public int compare(Object o1, Object o2)
    {
      // The -1 default is returned when an AustinException stops the lookup.
      int nFinalResult = -1;
      try
      {
        INode nodeA = ((ViewNodeHolder)o1).getNode(m_ctx);
        INode nodeB = ((ViewNodeHolder)o2).getNode(m_ctx);

        // A null first node returns -1 before the second is checked; only a non-null first with a
        // null second returns 1.
        if (null == nodeA) return -1;
        if (null == nodeB) return 1;

        String locPathA = nodeA.getFullLocalizedPath(m_ctr, m_ctx);
        String locPathB = nodeB.getFullLocalizedPath(m_ctr, m_ctx);

        nFinalResult = locPathA.compareTo(locPathB);
      }
      catch (AustinException e)
      {
        // do nothing - return -1
      }
      return nFinalResult;
    }

  } // class ViewNameComparator

}
