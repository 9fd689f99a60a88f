package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.AlertLevelEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscription;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscriptionTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;
import com.ibm.ccd.common.gendb.GenSecCmpCompanyTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;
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
import java.util.Set;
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
 * A JspBase subclass that also implements StaleIndicator, so the container can ask through
 * _isStale or _staticIsStale whether this page or one of its included fragments has changed since
 * the recorded timestamps.
 */
public final class __alert_sub_detail extends JspBase implements StaleIndicator {


  /**
   * Page identifier for this screen. It keys the privilege check, the menu and title lookups, the
   * page URLs, the user-activity log row and every performance-log label. It is static and not
   * final, so all requests and instances share one value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ALERT_SUB_DETAIL;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/alert_sub_detail.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Asks the servlet context, cast to StaleChecker, whether the page or any of its five includes
   * is newer than its recorded lastModified. The method returns true at the first stale resource
   * and skips the rest, and returns false only after all six pass.
   */
  public boolean _isStale() {
    StaleChecker _wl_app = (StaleChecker) this.getServletConfig().getServletContext();
    long lastModified = 0;
    lastModified = 1191433279000L;
    if(_wl_app.isResourceStale("/alerts/alert_sub_detail.jsp", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(_wl_app.isResourceStale("/utils/login.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(_wl_app.isResourceStale("/utils/header.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(_wl_app.isResourceStale("/utils/menus.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(_wl_app.isResourceStale("/utils/footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(_wl_app.isResourceStale("/utils/login_footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Runs the same six checks as _isStale against a checker supplied by the caller, so staleness
   * can be tested without an instance. The two resource lists must stay identical, or the static
   * and instance answers will differ.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    long lastModified = 0;
    lastModified = 1191433279000L;
    if(checker.isResourceStale("/alerts/alert_sub_detail.jsp", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(checker.isResourceStale("/utils/login.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(checker.isResourceStale("/utils/header.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(checker.isResourceStale("/utils/menus.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(checker.isResourceStale("/utils/footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    lastModified = 1191433314000L;
    if(checker.isResourceStale("/utils/login_footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Cleared by _getBytes when the ISO8859_1 charset is unsupported. Once false, _writeText prints
   * the String form of every block instead of its byte array.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final java.lang.String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Each fixed text fragment is kept twice: as a String and as ISO8859_1 bytes made at class load.
   * _writeText can then copy the bytes straight to the ByteWriter or print the String when the
   * response charset differs.
   */
  private static final java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0);

  private static final java.lang.String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1);

  private static final java.lang.String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2);

  private static final java.lang.String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3);

  private static final java.lang.String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4);

  private static final java.lang.String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5);

  private static final java.lang.String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6);

  private static final java.lang.String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7);

  private static final java.lang.String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8);

  private static final java.lang.String _wl_block9 ="\n";
  private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9);

  private static final java.lang.String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10);

  private static final java.lang.String _wl_block11 ="\n";
  private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11);

  private static final java.lang.String _wl_block12 ="\n";
  private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12);

  private static final java.lang.String _wl_block13 ="\n";
  private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13);

  private static final java.lang.String _wl_block14 ="\n";
  private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14);

  private static final java.lang.String _wl_block15 ="\n";
  private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15);

  private static final java.lang.String _wl_block16 ="\n";
  private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16);

  private static final java.lang.String _wl_block17 ="\n";
  private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17);

  private static final java.lang.String _wl_block18 ="\n\n";
  private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18);

  private static final java.lang.String _wl_block19 ="\n";
  private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19);

  private static final java.lang.String _wl_block20 ="\n\n";
  private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20);

  private static final java.lang.String _wl_block21 ="\n";
  private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21);

  private static final java.lang.String _wl_block22 ="\n\n";
  private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22);

  private static final java.lang.String _wl_block23 ="\n";
  private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23);

  private static final java.lang.String _wl_block24 ="\n\n";
  private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24);

  private static final java.lang.String _wl_block25 ="\n";
  private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25);

  private static final java.lang.String _wl_block26 ="\n";
  private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26);

  private static final java.lang.String _wl_block27 ="\n";
  private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27);

  private static final java.lang.String _wl_block28 ="\n";
  private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28);

  private static final java.lang.String _wl_block29 ="\n";
  private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29);

  private static final java.lang.String _wl_block30 ="\n";
  private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30);

  private static final java.lang.String _wl_block31 ="\n";
  private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31);

  private static final java.lang.String _wl_block32 ="\n";
  private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32);

  private static final java.lang.String _wl_block33 ="\n\n";
  private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33);

  private static final java.lang.String _wl_block34 ="\n\n";
  private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34);

  private static final java.lang.String _wl_block35 ="\n\n\n";
  private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35);

  private static final java.lang.String _wl_block36 ="\n<html ";
  private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36);

  private static final java.lang.String _wl_block37 =" dir=\"RTL\" ";
  private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37);

  private static final java.lang.String _wl_block38 =">\n";
  private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38);

  private static final java.lang.String _wl_block39 ="\n";
  private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39);

  private static final java.lang.String _wl_block40 ="\n";
  private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40);

  private static final java.lang.String _wl_block41 ="\n\n";
  private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41);

  private static final java.lang.String _wl_block42 ="\n";
  private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42);

  private static final java.lang.String _wl_block43 ="\n";
  private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43);

  private static final java.lang.String _wl_block44 ="<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
  private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44);

  private static final java.lang.String _wl_block45 ="\n";
  private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45);

  private static final java.lang.String _wl_block46 ="\n";
  private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46);

  private static final java.lang.String _wl_block47 ="\n";
  private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47);

  private static final java.lang.String _wl_block48 ="\n";
  private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48);

  private static final java.lang.String _wl_block49 ="\n";
  private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49);

  private static final java.lang.String _wl_block50 ="\n";
  private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50);

  private static final java.lang.String _wl_block51 ="\n";
  private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51);

  private static final java.lang.String _wl_block52 ="\n";
  private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52);

  private static final java.lang.String _wl_block53 ="\n";
  private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53);

  private static final java.lang.String _wl_block54 ="\n";
  private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54);

  private static final java.lang.String _wl_block55 ="\n";
  private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55);

  private static final java.lang.String _wl_block56 ="\n";
  private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56);

  private static final java.lang.String _wl_block57 ="\n";
  private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57);

  private static final java.lang.String _wl_block58 ="\n";
  private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58);

  private static final java.lang.String _wl_block59 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59);

  private static final java.lang.String _wl_block60 ="\n";
  private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60);

  private static final java.lang.String _wl_block61 ="\n";
  private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61);

  private static final java.lang.String _wl_block62 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62);

  private static final java.lang.String _wl_block63 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63);

  private static final java.lang.String _wl_block64 ="\n\n<html ";
  private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64);

  private static final java.lang.String _wl_block65 =" dir=\"RTL\" ";
  private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65);

  private static final java.lang.String _wl_block66 =">\n<head>\n<title>";
  private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66);

  private static final java.lang.String _wl_block67 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67);

  private static final java.lang.String _wl_block68 ="\">\n\n";
  private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68);

  private static final java.lang.String _wl_block69 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69);

  private static final java.lang.String _wl_block70 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70);

  private static final java.lang.String _wl_block71 ="\n\n";
  private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71);

  private static final java.lang.String _wl_block72 ="\n\n";
  private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72);

  private static final java.lang.String _wl_block73 ="\n\n";
  private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73);

  private static final java.lang.String _wl_block74 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74);

  private static final java.lang.String _wl_block75 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75);

  private static final java.lang.String _wl_block76 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76);

  private static final java.lang.String _wl_block77 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77);

  private static final java.lang.String _wl_block78 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78);

  private static final java.lang.String _wl_block79 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79);

  private static final java.lang.String _wl_block80 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80);

  private static final java.lang.String _wl_block81 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81);

  private static final java.lang.String _wl_block82 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82);

  private static final java.lang.String _wl_block83 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83);

  private static final java.lang.String _wl_block84 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84);

  private static final java.lang.String _wl_block85 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85);

  private static final java.lang.String _wl_block86 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86);

  private static final java.lang.String _wl_block87 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87);

  private static final java.lang.String _wl_block88 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88);

  private static final java.lang.String _wl_block89 ="', '";
  private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89);

  private static final java.lang.String _wl_block90 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90);

  private static final java.lang.String _wl_block91 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91);

  private static final java.lang.String _wl_block92 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92);

  private static final java.lang.String _wl_block93 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93);

  private static final java.lang.String _wl_block94 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94);

  private static final java.lang.String _wl_block95 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95);

  private static final java.lang.String _wl_block96 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96);

  private static final java.lang.String _wl_block97 =";\n\n</script>\n";
  private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97);

  private static final java.lang.String _wl_block98 ="\n\n<script language=\"JavaScript\">\n\nfunction detail_distribution_group(d_id)\n{\n    var f = document.detail_distribution_group_form;\n    f.groupId = d_id;\n    f.submit();\n    return true;\n}\nfunction detail_distribution(id)\n{\n    var f = document.detail_distribution_form;\n    f.dist_id = id;\n    f.submit();\n    return true;\n}\nfunction enable_alert(alert_desc_id)\n{\n    var f = document.enable_alert_form;\n    f.alert_desc_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\n\nfunction disable_alert(alert_desc_id)\n{\n    var f = document.disable_alert_form;\n    f.alert_desc_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\n</script>\n\n";
  private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98);

  private static final java.lang.String _wl_block99 ="\n<form method=post name=detail_distribution_group_form action='";
  private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99);

  private static final java.lang.String _wl_block100 ="'>\n<input type=hidden name=groupId>\n</form>\n\n<form method=post name=detail_distribution_form action='";
  private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100);

  private static final java.lang.String _wl_block101 ="'>\n<input type=hidden name=dist_id>\n</form>\n<form method=post name=enable_alert_form action='";
  private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101);

  private static final java.lang.String _wl_block102 ="'>\n<input type=hidden name=doit value=enable_alert>\n<input type=hidden name=alert_desc_id>\r\n<input type=hidden name=sBackLink value=";
  private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102);

  private static final java.lang.String _wl_block103 =">\n</form>\n\n\n<form method=post name=disable_alert_form action='";
  private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103);

  private static final java.lang.String _wl_block104 ="'>\n<input type=hidden name=doit value=disable_alert>\n<input type=hidden name=alert_desc_id>\n<input type=hidden name=sBackLink value=";
  private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104);

  private static final java.lang.String _wl_block105 =">\r\n</form>\n\n\n";
  private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105);

  private static final java.lang.String _wl_block106 ="\n\n";
  private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106);

  private static final java.lang.String _wl_block107 ="\n";
  private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107);

  private static final java.lang.String _wl_block108 ="\n";
  private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108);

  private static final java.lang.String _wl_block109 ="\n";
  private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109);

  private static final java.lang.String _wl_block110 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110);

  private static final java.lang.String _wl_block111 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111);

  private static final java.lang.String _wl_block112 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112);

  private static final java.lang.String _wl_block113 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113);

  private static final java.lang.String _wl_block114 ="\n";
  private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114);

  private static final java.lang.String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115);

  private static final java.lang.String _wl_block116 ="\n";
  private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116);

  private static final java.lang.String _wl_block117 ="\n";
  private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117);

  private static final java.lang.String _wl_block118 ="\n";
  private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118);

  private static final java.lang.String _wl_block119 ="\n";
  private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119);

  private static final java.lang.String _wl_block120 ="\n";
  private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120);

  private static final java.lang.String _wl_block121 ="\n";
  private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121);

  private static final java.lang.String _wl_block122 ="\n";
  private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122);

  private static final java.lang.String _wl_block123 ="\n";
  private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123);

  private static final java.lang.String _wl_block124 ="\n";
  private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124);

  private static final java.lang.String _wl_block125 ="\n\n";
  private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125);

  private static final java.lang.String _wl_block126 ="\n";
  private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126);

  private static final java.lang.String _wl_block127 ="\n";
  private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127);

  private static final java.lang.String _wl_block128 ="\n";
  private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128);

  private static final java.lang.String _wl_block129 ="\n";
  private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129);

/**
 * Encodes one fixed text block with the ISO8859_1 charset. On UnsupportedEncodingException it
 * returns null and clears _WL_ENCODED_BYTES_OK for the whole class, which keeps any null array
 * from being passed to the ByteWriter.
 */
private static byte[] _getBytes( String s) {
try { return s.getBytes(_WL_ORIGINAL_ENCODING); } catch (UnsupportedEncodingException e) { _WL_ENCODED_BYTES_OK=false; return null; }
}


  /**
   * Writes one fixed block. The pre-encoded bytes are used only while every block encoded and the
   * response charset is Latin-1 compatible. Otherwise the String is printed, so the JspWriter
   * encodes it in the response's own charset.
   */
  private static void _writeText( ServletResponse response, JspWriter o, String str, byte[] bytes) throws IOException
  {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
        ((ByteWriter)o).write(bytes, str);
      else
        o.print(str);
  }

  /**
   * Returns false for the four names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for
   * anything else. For example, "UTF-8" returns true, which sends _writeText down the print path.
   * A null encoding also matches none of the names and returns true.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) ||
    "Cp1252".equals(encoding) ||
    "ISO8859_1".equals(encoding) ||
    "ASCII".equals(encoding)
    ) {
         return false;
    }

    // encoding hasn't changed if it is ISO8859_1
    if ("ISO8859_1".equals(encoding)) {
         return false;
        }
    return true;
  }

  // Escapes a value for use inside a double-quoted HTML attribute.
  private static String escapeHtmlAttribute(String value) {
    // The buffer starts at the input length and grows as entities are added. For example, a"b<c
    // becomes a&quot;b&lt;c. A null value throws at value.length(), so callers wrap their argument
    // in String.valueOf first.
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
   * Handles one request in order: set up the page context, find or create the session context,
   * check login and privilege, write the header, apply any enable or disable action, render the
   * details and forms, then write the footer. The cleanup finally and any pending forward follow,
   * and a last catch hands uncaught throwables to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
  {
    this.getServletConfig().getServletContext();
    JspFactory _jspFactory = null;
	PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _originalOut = null;
    HttpSession session = null;

    _jspFactory = JspFactory.getDefaultFactory();
    // Asks for a page context with no error page, session participation on, an 8192-character
    // buffer and auto-flush on. The later out.clear() calls can discard text only while it is
    // still inside this buffer.
    pageContext = _jspFactory.getPageContext(this, request, response,  null, true, 8192, true);
    out = pageContext.getOut();
    _originalOut = out;
    // Passing true creates a session when none exists, so the session attribute lookup below
    // always has a session to read.
    session = request.getSession(true);

    try {

_writeText(response, out,  _wl_block0, _wl_block0Bytes);
_writeText(response, out,  _wl_block1, _wl_block1Bytes);
_writeText(response, out,  _wl_block2, _wl_block2Bytes);
_writeText(response, out,  _wl_block3, _wl_block3Bytes);
      // ---------------------------------------------------------------------------
      // M A I N   P A G E   L O G I C 
      // ---------------------------------------------------------------------------
_writeText(response, out,  _wl_block4, _wl_block4Bytes);
_writeText(response, out,  _wl_block5, _wl_block5Bytes);
_writeText(response, out,  _wl_block6, _wl_block6Bytes);
_writeText(response, out,  _wl_block7, _wl_block7Bytes);
_writeText(response, out,  _wl_block8, _wl_block8Bytes);
_writeText(response, out,  _wl_block9, _wl_block9Bytes);
_writeText(response, out,  _wl_block10, _wl_block10Bytes);
_writeText(response, out,  _wl_block11, _wl_block11Bytes);
_writeText(response, out,  _wl_block12, _wl_block12Bytes);
_writeText(response, out,  _wl_block13, _wl_block13Bytes);
_writeText(response, out,  _wl_block14, _wl_block14Bytes);
_writeText(response, out,  _wl_block15, _wl_block15Bytes);
_writeText(response, out,  _wl_block16, _wl_block16Bytes);
_writeText(response, out,  _wl_block17, _wl_block17Bytes);
_writeText(response, out,  _wl_block18, _wl_block18Bytes);
_writeText(response, out,  _wl_block19, _wl_block19Bytes);
_writeText(response, out,  _wl_block20, _wl_block20Bytes);
_writeText(response, out,  _wl_block21, _wl_block21Bytes);
_writeText(response, out,  _wl_block22, _wl_block22Bytes);
_writeText(response, out,  _wl_block23, _wl_block23Bytes);
_writeText(response, out,  _wl_block24, _wl_block24Bytes);
_writeText(response, out,  _wl_block25, _wl_block25Bytes);
_writeText(response, out,  _wl_block26, _wl_block26Bytes);
_writeText(response, out,  _wl_block27, _wl_block27Bytes);
_writeText(response, out,  _wl_block28, _wl_block28Bytes);
_writeText(response, out,  _wl_block29, _wl_block29Bytes);
_writeText(response, out,  _wl_block30, _wl_block30Bytes);
_writeText(response, out,  _wl_block31, _wl_block31Bytes);
_writeText(response, out,  _wl_block32, _wl_block32Bytes);
_writeText(response, out,  _wl_block33, _wl_block33Bytes);

  // Set the HTTP response headers for HTML.
  HTTPUtils.setHttpServletResponseHeadersForHTML( response );

_writeText(response, out,  _wl_block34, _wl_block34Bytes);
_writeText(response, out,  _wl_block35, _wl_block35Bytes);

  Object eval = null;

  // The AustinContext lives in the session under "ctx". The second lookup inside the session lock
  // keeps two concurrent first requests on one session from each installing their own context; the
  // one that loses the race reuses the other's.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if (ctx == null)
  {
     synchronized(session)
     {
       ctx = (AustinContext) session.getAttribute("ctx");
       if (ctx == null)
       {
          ctx = new AustinContext();
          session.setAttribute("ctx", ctx);
       }
     }
  }

_writeText(response, out,  _wl_block36, _wl_block36Bytes);
// For locales in a bidi region the html tag gets dir="RTL". The same test is repeated for the
// second html tag and for the isBidiUser script variable below.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
_writeText(response, out,  _wl_block37, _wl_block37Bytes);
}
_writeText(response, out,  _wl_block38, _wl_block38Bytes);

  /***************************************************************************************
   *
   * --> Wrap the request in a FuzaoRequest
   *
   */
  HttpServletRequest request2 = new FuzaoRequest(request);

// *
// * f r o n t - c o m m o n
// ********************************************************************************************

  boolean trigo_no_popup = true;

  // A trigo_login parameter marks a login request. The context is then filled from the request
  // before the validity test, so a valid login can continue rendering this page instead of being
  // forwarded.
  String trigo_login = StringUtils.checkString(request2.getParameter("trigo_login"), null);
  if (null != trigo_login)
  {
      ctx.initializeContextFromRequest(request2);
  }

  // When the security context is not valid, the page records where to return after login. That is
  // the current URI plus its query, but only for the secure-invoker page or when trigo_login was
  // present; otherwise it is null. The buffered output is then cleared and the request forwarded
  // to the login page.
  if (!ctx.getSecurityContext().isValid())
  {
      String forward_url = 
              ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == trigo_login)) ? 
              null : request2.getRequestURI() + "?" + request2.getQueryString(); 
      ctx.getGUIContext().setJSPForwardURL(forward_url);

_writeText(response, out,  _wl_block39, _wl_block39Bytes);

      // Discards the already buffered header text so the login page's output is not preceded by
      // this page's fragments. This works only while that text has not yet been flushed from the
      // 8192-character buffer.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
  }

  try
  {
    // Registers this request's thread under the page URL. FuzaoThread.unregisterThread in the
    // outer finally undoes it, so every path out of this try must go through that finally.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // Access is granted without a privilege check for the no-privilege and sign-out pages. Any
    // other page needs the action id formed from its page id plus "__view". The next statement
    // also admits the effective-company, renderer and workflow-step pages.
    boolean ui_access = (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) || 
                        (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) || 
                        (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")));

    ui_access = ui_access ||
        (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) ||
        (subMenu == ResourceList.PAGE_OBJ_RENDERER) ||
        (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
        (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) ;

    // True when the page is flagged for Austin users and the current user is not one. Such users
    // are treated like users without the view privilege.
    boolean is_austinpage_onlyuser =
        ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

    // if user has no privilege to access this page or this page is an Austin-Only page or this is a Non-Austin user
    // show them the No-Privilege page.
    if ((!ui_access || is_austinpage_onlyuser) && !ctx.getPageId(subMenu).startsWith("HELP_"))
    {
      // Marks the context invalid instead of stopping. The header still renders, and the body
      // branch further down shows the no-privilege warning and sets the flag back to true. Pages
      // whose id starts with "HELP_" are never marked.
      ctx.setValid(false);
    }

    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    
    int iCompanyId = ctx.getCompanyId();

_writeText(response, out,  _wl_block41, _wl_block41Bytes);
_writeText(response, out,  _wl_block42, _wl_block42Bytes);
_writeText(response, out,  _wl_block43, _wl_block43Bytes);

// *
// * f r o n t - g u t s
// ********************************************************************************************

_writeText(response, out,  _wl_block44, _wl_block44Bytes);
_writeText(response, out,  _wl_block45, _wl_block45Bytes);
_writeText(response, out,  _wl_block46, _wl_block46Bytes);
_writeText(response, out,  _wl_block47, _wl_block47Bytes);
_writeText(response, out,  _wl_block48, _wl_block48Bytes);
_writeText(response, out,  _wl_block49, _wl_block49Bytes);
_writeText(response, out,  _wl_block50, _wl_block50Bytes);
_writeText(response, out,  _wl_block51, _wl_block51Bytes);
_writeText(response, out,  _wl_block52, _wl_block52Bytes);
_writeText(response, out,  _wl_block53, _wl_block53Bytes);
_writeText(response, out,  _wl_block54, _wl_block54Bytes);
_writeText(response, out,  _wl_block55, _wl_block55Bytes);
_writeText(response, out,  _wl_block56, _wl_block56Bytes);
_writeText(response, out,  _wl_block57, _wl_block57Bytes);
_writeText(response, out,  _wl_block58, _wl_block58Bytes);
_writeText(response, out,  _wl_block59, _wl_block59Bytes);
_writeText(response, out,  _wl_block60, _wl_block60Bytes);
_writeText(response, out,  _wl_block61, _wl_block61Bytes);

  // When the configuration value GB18030_enabled is "on", a font-family style is placed on the td
  // of the dropdown text popup script that follows. Otherwise the empty string adds nothing.
  String style = "";
  if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
    style = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }

_writeText(response, out,  _wl_block62, _wl_block62Bytes);
out.print( style );
_writeText(response, out,  _wl_block63, _wl_block63Bytes);
// The server-side timer starts here, after login and privilege handling. The footer stops it and
// reports the difference both to the client script and to AustinPerformance.
AustinTimer theTimer = new AustinTimer();

  /***************************************************************************************
   *
   * --> Look for Locale value in URL
   *
   */

  String user_locale = request2.getParameter("locale");

  // A locale parameter is split on underscores into language, country and variant, and parts past
  // the third are ignored. For example, "en_US" gives language en, country US and an empty
  // variant, and "fr" gives language fr only. Empty or "null" values leave the session locale
  // unchanged.
  if ((null != user_locale) && (!user_locale.equals("")) && (!user_locale.equals("null"))) 
  {
    String user_country="";
    String user_language="";
    String user_variant="";

    StringTokenizer st = new StringTokenizer(user_locale, "_");
    if (st.hasMoreTokens()) {
        user_language = st.nextToken();
        if (st.hasMoreTokens()) {
           user_country = st.nextToken();
           if (st.hasMoreTokens()) {
              user_variant = st.nextToken();
           }
        }
    }
    ctx.getLocaleContext().setLocale(new Locale(user_language,user_country,user_variant));
  }

  // Bit 0 of the security context's log flag turns on activity logging. For example, a flag of 3
  // logs and a flag of 2 does not. Austin users are logged against the working company id, and
  // other users against their own security company id.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
  {
      int iUserId = ctx.getSecurityContext().getUserId();
      int iLogCompanyId = ctx.isAustin() ? iCompanyId : ctx.getSecurityContext().getCompanyId();
      GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(iUserId, iLogCompanyId, subMenu, new Date()));
  }

    ctx.getLocalContext().setPage(subMenu);
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // A display_look parameter rebuilds the look before the header asks it for its stylesheet, so
    // the change takes effect on this same response.
    if (null != request2.getParameter("display_look"))
    {
        ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
    }

_writeText(response, out,  _wl_block64, _wl_block64Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
_writeText(response, out,  _wl_block65, _wl_block65Bytes);
}
_writeText(response, out,  _wl_block66, _wl_block66Bytes);
// The page title, charset meta value, head font, look stylesheet and application font are printed
// between fixed blocks in this order. Moving a print breaks the surrounding HTML.
out.print( Tools.displayTitle(ctx, subMenu));
_writeText(response, out,  _wl_block67, _wl_block67Bytes);
out.print(  Const.CHARSET_VALUE );
_writeText(response, out,  _wl_block68, _wl_block68Bytes);
out.print(  UtilBean.getHeadFont() );
_writeText(response, out,  _wl_block69, _wl_block69Bytes);
_writeText(response, out,  _wl_block70, _wl_block70Bytes);
_writeText(response, out,  _wl_block71, _wl_block71Bytes);
out.print(  ctx.getGUIContext().getLook().getStyleSheet() );
_writeText(response, out,  _wl_block72, _wl_block72Bytes);
out.print(  UtilBean.getAppFont(ctx) );
_writeText(response, out,  _wl_block73, _wl_block73Bytes);

  // The inactivity limit is read in seconds and defaults to 30 * 60 = 1800. The warning comes one
  // sixth of that limit before expiry: with 1800, reset_win_warn_seconds is 300.
  int int_max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
  int reset_win_warn_seconds = int_max_inactive_interval/6;

  
_writeText(response, out,  _wl_block74, _wl_block74Bytes);
// The script thresholds are in milliseconds: with 1800 seconds, (1800 - 300) * 1000 = 1500000. The
// same value fills every timer and threshold slot, both for the IE4 function and for the popup
// function.
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block75, _wl_block75Bytes);
// The timeout warning gets the warning lead time in whole minutes as text: 300 / 60 gives "5".
// Integer division truncates, so a 100-second lead shows as "1".
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (reset_win_warn_seconds/60) + "" } ) );
_writeText(response, out,  _wl_block76, _wl_block76Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block77, _wl_block77Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block78, _wl_block78Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block79, _wl_block79Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (reset_win_warn_seconds/60) + "" } ) );
_writeText(response, out,  _wl_block80, _wl_block80Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block81, _wl_block81Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block82, _wl_block82Bytes);
// The IE4 branch of the script submits a hidden form through an invisible iframe. The other branch
// opens a small popup window. Both schedule their first check after the same delay printed here
// and the next one.
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block83, _wl_block83Bytes);
out.print( ((int_max_inactive_interval - reset_win_warn_seconds) * 1000) );
_writeText(response, out,  _wl_block84, _wl_block84Bytes);
out.print( UtilBean.getToolbarPos(ctx) );
_writeText(response, out,  _wl_block85, _wl_block85Bytes);

  // Builds the breadcrumb shown in the parent frame. subptrSB starts with the current page's main
  // name without a link; the loop then wraps it in links to each ancestor, so the root ends up
  // leftmost.
  StringBuffer ptrSB = new StringBuffer();
  StringBuffer subptrSB = new StringBuffer();
  TopMenu2 topmenu2 = ctx.getMenu(subMenu);
  IColorScheme theScheme = ctx.getGUIContext().getColorScheme(topmenu2.getColorSchemeName());

  // Settings for the Pointer bar.
  ptrSB.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  subptrSB.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  subptrSB.append("<b><font color='#111111'>");
  subptrSB.append(topmenu2.getMainPageName(ctx));
  subptrSB.append("</font></b></td>");

  // Each pass moves up one menu, puts a link to that menu's main page and a separator image before
  // the text built so far, and keeps the old buffer as the tail. For chain A > B > C this gives
  // link A, separator, link B, separator, plain C. The root uses getName(); the other levels use
  // getMainPageName(ctx).
  while (topmenu2.getParentMenu() != null)
  {
      topmenu2 = topmenu2.getParentMenu();
      String menuName = (null == topmenu2.getParentMenu()) ? topmenu2.getName() : topmenu2.getMainPageName(ctx);
      StringBuffer tempSB = subptrSB;
      subptrSB = new StringBuffer();

      subptrSB.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      subptrSB.append(ctx.getPageURL(topmenu2.getMainPageId()));
      subptrSB.append("'><b><font color='#111111'>");
      subptrSB.append(menuName);
      subptrSB.append("</font></b></a></td>");

      // Render the separator image
      subptrSB.append( "<td valign='middle'>" + theScheme.getSeparatorImgTag(ctx) + "</td>" );
      subptrSB.append(tempSB);
  }

  ptrSB.append(subptrSB);
  ptrSB.append("</tr></table>");

  // Done settings for the Pointer bar.



_writeText(response, out,  _wl_block86, _wl_block86Bytes);

  // Only pages flagged as addable or bookmarkable announce themselves to the left frame's
  // last-visited module. The script walks top.frames[0].frames[0].frames[0] and does nothing when
  // a frame or the module instance is missing.
  if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
  {

    // Anchor used when adding this page to My Links.
    String pageAnchor = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                        "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                        ctx.getPageTitle(subMenu) + "</td></a>"; 

_writeText(response, out,  _wl_block87, _wl_block87Bytes);
out.print(  ctx.getPageId(subMenu) );
_writeText(response, out,  _wl_block88, _wl_block88Bytes);
out.print(  subMenu );
_writeText(response, out,  _wl_block89, _wl_block89Bytes);
// The anchor HTML goes inside a single-quoted JavaScript string, so it is escaped for JS; its
// quotes and attribute values would otherwise end the literal.
out.print(  StringUtils.escapeForJS(pageAnchor) );
_writeText(response, out,  _wl_block90, _wl_block90Bytes);
  }

_writeText(response, out,  _wl_block91, _wl_block91Bytes);
out.print(  ptrSB.toString() );
_writeText(response, out,  _wl_block92, _wl_block92Bytes);

// Hidden inputs carry this page's numeric id and its string page id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    // The performance labels pair up by exact text: "Page::Header::" ends here, "Page::Body::"
    // ends after the body, and "Page::" ends in the outer finally. A label changed in one place
    // must be changed in its partner as well.
    ctx.getPerfLog().end  ("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // When the privilege check marked the context invalid, only a warning paragraph is shown and
    // the alert body is skipped. Resetting the flag keeps the next page rendered with this context
    // from inheriting the refusal.
    if (!ctx.isValid())
    {
       out.println( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );
       out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );
       out.println( ctx.getGUIContext().getLook().endParagraph() );
       ctx.setValid(true);
    }
    else
    {
  /***************************************************************************************
   *
   * --> Variables for smart renderer
   *
   */

_writeText(response, out,  _wl_block93, _wl_block93Bytes);
// The two messages go inside double-quoted JavaScript strings, so they pass through escapeForJS.
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
_writeText(response, out,  _wl_block94, _wl_block94Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
_writeText(response, out,  _wl_block95, _wl_block95Bytes);
out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
_writeText(response, out,  _wl_block96, _wl_block96Bytes);
// ignoreLengthCheck becomes true only when Const.DEFAULT_LOCALE is exactly "ja_JP". It depends on
// the configured default and not on the session locale.
out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
_writeText(response, out,  _wl_block97, _wl_block97Bytes);
_writeText(response, out,  _wl_block98, _wl_block98Bytes);

  StringTokenizer st = null;

  TableBean tmp_bean;
  TableBean tmp_bean1;

  // Without a doit parameter the value falls back to "-1", which matches neither action, so a
  // plain visit only displays.
  String doit = StringUtils.checkString(request2.getParameter("doit"), "-1");


  // The alert description id from the request, as converted by Checks.checkAlertDescId. The
  // enable, disable and detail steps below all use this one value.
  int sAlert_id = Checks.checkAlertDescId(request2.getParameter("alert_desc_id"));

  // Registers this page, titled with the alerts-description message, in the back-link chain kept
  // by BackLink; the back button below uses that chain.
  BackLink back = new BackLink(request2);
  back.addNewLink(Tools.getURL(ctx, subMenu),
                  ctx.getMessage(ResourceList.ALERTS_INFO_ALERTS_DESCRIPTION).toString(),
                  "" );

  // Only a subscription of the user's own may be enabled or disabled.
  boolean own_alert = false;
  // Loads the descriptions owned by the current user in the effective company and sets own_alert
  // when any of them has the requested id. With no owned descriptions, or an id that is not among
  // them, both action branches are skipped.
  GenEvtAldAlertDescription[] own_alerts = GenEvtAldAlertDescriptionTable.getByUserCmp(ctx, ctx.getSecurityContext().getUserId(), ctx.getSecurityContext().getEffCmpId());
  for (int k = 0; k < own_alerts.length; k++)
  {
    own_alert = own_alert || (own_alerts[k].getArlDescId() == sAlert_id);
  }

  // Are we going to enable/disable an alert.
  if (doit.equals("enable_alert") && own_alert)
  {
    try
    {
        // Opens a transaction before the update. The result message is written before the commit.
        // On AustinException the transaction is rolled back and an error is shown instead, and
        // rendering continues either way.
        ctx.getDBContext().useTransaction();
          String Enabled = AlertEnum.ENABLED_ENUM.db;
          String ModifyDate = "";
          String RecUpdatedBy = "";
          String AlertsUrl = "";
          int user_id = Checks.checkUserId(null);
              // Writes the enabled state through a description object that carries the requested
              // id and the ENABLED value. Its remaining fields are filled with empty strings, a
              // user id from Checks.checkUserId(null) and the default company id.
              GenEvtAldAlertDescriptionTable.updateEnabled(ctx, new GenEvtAldAlertDescription(sAlert_id, Enabled, user_id, GenSecCmpCompanyTable.COMPANY_ID_DEFAULT_VALUE, AlertsUrl, ModifyDate, RecUpdatedBy));
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_SUBSCRIPTION_ENABLED ).toString()));
        ctx.getDBContext().commit();
      }
      catch(AustinException ax){
      ctx.getDBContext().rollback();
      out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.ALERT_ERROR_ENABLING_ALERT_SUBSCRIPTION).toString() ,ax));
      }
  }
      // Mirror of the enable branch with the DISABLE value and its own messages. Both branches
      // test the same doit value, so at most one of them runs for a request.
      if (doit.equals("disable_alert") && own_alert)
  {
    try
    {
        ctx.getDBContext().useTransaction();
          String Enabled = AlertEnum.DISABLE_ENUM.db;
          String ModifyDate = "";
          String RecUpdatedBy = "";
          String AlertsUrl = "";
          int user_id = Checks.checkUserId(null);
              GenEvtAldAlertDescriptionTable.updateEnabled(ctx, new GenEvtAldAlertDescription(sAlert_id, Enabled, user_id, GenSecCmpCompanyTable.COMPANY_ID_DEFAULT_VALUE, AlertsUrl, ModifyDate, RecUpdatedBy));
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_SUBSCRIPTION_DISABLED).toString()));

        ctx.getDBContext().commit();
      }
      catch(AustinException ax){
      ctx.getDBContext().rollback();
      out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.ALERT_ERROR_DISABLING_ALERT_SUBSCRIPTION).toString() ,ax));
      }
  }
  {
    // Icon file per alert level
    HashMap iconMap = new HashMap();
    iconMap.put(AlertLevelEnum.ERROR_ENUM.db,"alert_error_icon.gif");
    iconMap.put(AlertLevelEnum.INFORMATION_ENUM.db,"alert_info_icon.gif");
    iconMap.put(AlertLevelEnum.SYSTEM_ENUM.db,"alert_system_icon.gif");
    iconMap.put(AlertLevelEnum.WARNING_ENUM.db,"alert_warning_icon.gif");

    try
    {
      GenEvtAdsAlertSubscription alert_subscr_obj;

      // When the id fails Checks.isAlertDescIdValid, only a no-details message appears. The back
      // button and the hidden forms after this block are still written.
      if (!Checks.isAlertDescIdValid(sAlert_id)){
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_NO_DESCRIPTION_DETAILS_AVAILABLE).toString()));
      }else{

        // The description is read after any enable or disable update above, so the table reflects
        // the state just written.
        GenEvtAldAlertDescription alertDescData = GenEvtAldAlertDescriptionTable.getById(ctx, sAlert_id);
        // The event name becomes an index into the parallel arrays EventXML.eventGroup, eventDesc
        // and eventLevel, which all use that same index.
        int event_name_id = EventXML.getEventId( alertDescData.getEventName() );

        String sImage = null;
        // The main two-column table takes the HTML-escaped alert description as its title. Each
        // addRow below appends a label and value pair in display order.
        tmp_bean = new TableBean(request2, ctx, subMenu, StringUtils.escapeForHTML(alertDescData.getAlertDescription()), 2, null, null, "");

        // The level icon is chosen by comparing the lowercased event level with the database
        // values of the ERROR, INFORMATION, SYSTEM and WARNING enums, in that order. When none
        // match, sImage stays null.
        if (EventXML.eventLevel[event_name_id].toLowerCase().equals(AlertLevelEnum.ERROR_ENUM.db)){
          sImage = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_ERROR_NEW_ICON, "center", 0);
        }
        else if (EventXML.eventLevel[event_name_id].toLowerCase().equals(AlertLevelEnum.INFORMATION_ENUM.db)){
          sImage = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_INFO_NEW_ICON, "center", 0);
        }
        else if (EventXML.eventLevel[event_name_id].toLowerCase().equals(AlertLevelEnum.SYSTEM_ENUM.db))
        {
          sImage = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_SYSTEM_ICON, "center", 0);
        }
        else if (EventXML.eventLevel[event_name_id].toLowerCase().equals(AlertLevelEnum.WARNING_ENUM.db)){
          sImage = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_WARNING_ICON, "center", 0);
        }

        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_EVENT_GROUP).toString(),
                                     "<b><font size=2>" + EventXML.eventGroup[event_name_id] + "</font></b>"
                       });
        // The event description stored for the event is a resource key name: ResourceList.getId
        // turns it into a message id, which is then localized through ctx.getMessage.
        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_EVENT_TYPE).toString(),
                                     "<b><font>" + ctx.getMessage(ResourceList.getId(EventXML.eventDesc[event_name_id])).toString() + "</font></b>"
                       });

        // The level text is looked up from the level as stored, without the lowercasing used for
        // the icon choice.
        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_EVENT_LEVEL).toString(),
                                      sImage + "&nbsp;<b> " + AlertLevelEnum.getEnumFromDbName(EventXML.eventLevel[event_name_id]).toString(ctx) + "</b>"
                       });


        String tableEntry = "";
        // An ENABLED description gets a button that calls disable_alert with its id, and any other
        // stored value gets one that calls enable_alert. Each button returns false, so the click
        // does not submit a surrounding form; the script submits the hidden form instead.
        if (alertDescData.getEnabled().equals(AlertEnum.ENABLED_ENUM.db)){
          tableEntry = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_ENABLED),"onclick='disable_alert(" + alertDescData.getArlDescId() + ") ; return false'", true, null ) +
          ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_ENABLED).toString();
        }else{
          tableEntry = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_DISABLED),"onclick='enable_alert(" + alertDescData.getArlDescId() + ") ; return false'", true, null ) +
          ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_DISABLED).toString();
        }
        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_ENABLED_DISABLED).toString(),tableEntry});

        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_CONDITIONS).toString(),
                                     "" + Alerts.displayCondition(ctx, alertDescData.getCondition())
                       });

        // The subscription for this description and the working company holds pipe-separated lists
        // of distribution group ids, distribution ids and user ids, which the three loops below
        // read.
        alert_subscr_obj = GenEvtAdsAlertSubscriptionTable.getById(ctx, alertDescData.getArlDescId(), ctx.getCompanyId());

        /***************************************************************************************
         *
         *   Distribution Groups
         *
         */

        st = new StringTokenizer(alert_subscr_obj.getDistGrps(), "|");

        boolean has_distribution_group = false;
        // A one-column table for distribution groups. Further down the same table also receives
        // the single distributions.
        tmp_bean1 = new TableBean(null, ctx, subMenu, null, 1, null, null);
        tmp_bean1.setType(1);

        // Each pipe-separated token is converted by Checks.checkDistId and loaded as a group. The
        // group name is HTML-escaped inside a link to the group page; a name that is null shows as
        // the text "null". For example, "4|9" adds two rows, and an empty list leaves
        // has_distribution_group false.
        while (st.hasMoreTokens())
        { 
          has_distribution_group = true;
          DistributionGroup dg_obj = DistributionGroup.getById(ctx, Checks.checkDistId(st.nextToken()));
          tmp_bean1.addRow(
            new String[] {ctx.getImageString(ResourceList.ALERTS_IMAGE_DISTRIBUTION_GROUP_ICON, "center", 0) +
            "<a href='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP) + "?groupId=" + dg_obj.getDistributionGroupId() + "'>" +
            escapeHtmlAttribute(String.valueOf(dg_obj.getDistributionGroupName())) + "</a>"}
          );
        }

        /***************************************************************************************
         *
         *   Distributions
         *
         */

        st = new StringTokenizer(alert_subscr_obj.getDists(), "|");

        boolean has_distribution = false;
        // tmp_bean11 refers to the same table as tmp_bean1, so distribution rows follow the group
        // rows in one list. Each single distribution links to the distribution table page without
        // an id.
        TableBean tmp_bean11 = tmp_bean1;

        while (st.hasMoreTokens())
        {
          has_distribution = true;
          Distribution dg_obj = Distribution.getById(ctx, Checks.checkDistId(st.nextToken()));
          tmp_bean11.addRow(
            new String[] {ctx.getImageString(ResourceList.ALERTS_IMAGE_DISTRIBUTION_SINGLE_ICON, "center", 0) +
            "<a href='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE) + "'>" +
            escapeHtmlAttribute(String.valueOf(dg_obj.getDistributionName())) + "</a>"}
          );
        }

        // The combined table is rendered even when empty, but it is placed in the row only when at
        // least one group or distribution was read. Otherwise the none-available message takes its
        // place.
        String bean1_display = tmp_bean11.displayTable();
        tmp_bean.addRow(new String[]{ctx.getMessage(ResourceList.ALERTS_INFO_DISTRIBUTIONS).toString(),(has_distribution || has_distribution_group ?  bean1_display : ctx.getMessage(ResourceList.ALERTS_INFO_NONE_AVAILABLE).toString())});

       /***************************************************************************************
        *
        *   Get Users
        *
        */

        GenSecScuUser[] all_company_users = GenSecScuUserTable.getByCompanyOrderedUsername(ctx, ctx.getCompanyId());

        // A fresh one-column table for the additional users; tmp_bean1 is reassigned here, and the
        // earlier table lives on only through tmp_bean11 and bean1_display.
        tmp_bean1 = new TableBean(null, ctx, subMenu, null, 1, null, null);
        tmp_bean1.setType(1);
        int i;
        String token = "";

        // Each user id token is compared as text with the ids of the working company's users. The
        // rows follow the token order and not the username order of the fetched array. Tokens
        // matching no user add no row, and a repeated token adds a repeated row.
        st = new StringTokenizer(alert_subscr_obj.getUserIdList(), "|");

        while (st.hasMoreTokens())
        {
            token = st.nextToken();

            // A linear scan over the company users per token, stopping at the first match. The
            // work grows with tokens times users.
            for (i=0; i< all_company_users.length; ++i)
            {
      if (token.equals(Integer.toString(all_company_users[i].getUserId())))
                {
                    tmp_bean1.addRow(new String[] { UtilBean.displayUser(ctx, all_company_users[i].getUserId(), all_company_users[i].getFirstName(), all_company_users[i].getLastName())});

                    break;
                }
            }
        }

        bean1_display = tmp_bean1.displayTable();

        tmp_bean.addRow(new String[] {ctx.getMessage(ResourceList.ALERTS_INFO_ADDITIONAL_USERS).toString(),bean1_display});

        // The main table is printed once, after all its rows have been added; nothing inside the
        // branch reaches the output before this point.
        out.println(tmp_bean.displayTable());
      }

      // The back button comes from the BackLink chain set up above and is printed whether or not
      // details were found.
      out.println("<p><table cellspacing='0' border='0'><tr><td>" + back.displayBackButton(ctx) + "</td>");
      out.println("</td></tr></table>");

    }
    catch(Exception ax)
    {
        // Any Exception from the lookup or rendering shows the generic subscribed-alerts error.
        // Text printed before the failure stays in the page, and the hidden forms below are still
        // written.
        out.println( UtilBean.showError( ctx, ctx.getMessage(ResourceList.ALERT_ERROR_VIEW_USERS_SUBSCRIBED_ALERTS).toString(), ax) );
    }
  }

// Four hidden forms follow. The group and distribution forms post to their pages; the enable and
// disable forms post doit, alert_desc_id and sBackLink back to this page for the doit branches
// above.
_writeText(response, out,  _wl_block99, _wl_block99Bytes);
out.print(  Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP) );
_writeText(response, out,  _wl_block100, _wl_block100Bytes);
out.print(  Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE) );
_writeText(response, out,  _wl_block101, _wl_block101Bytes);
out.print(  Tools.getURL(ctx, subMenu));
_writeText(response, out,  _wl_block102, _wl_block102Bytes);
// The incoming sBackLink is HTML-escaped and wrapped in double quotes. When the parameter is
// absent, String.valueOf turns null into the text "null", which is then posted back.
out.print(  "\"" + escapeHtmlAttribute(String.valueOf(request2.getParameter("sBackLink"))) + "\"" );
_writeText(response, out,  _wl_block103, _wl_block103Bytes);
out.print(  Tools.getURL(ctx, subMenu));
_writeText(response, out,  _wl_block104, _wl_block104Bytes);
out.print(  "\"" + escapeHtmlAttribute(String.valueOf(request2.getParameter("sBackLink"))) + "\"" );
_writeText(response, out,  _wl_block105, _wl_block105Bytes);
out.print(  TableBean.displayForm(ctx, request2, subMenu) );
_writeText(response, out,  _wl_block106, _wl_block106Bytes);
_writeText(response, out,  _wl_block107, _wl_block107Bytes);
_writeText(response, out,  _wl_block108, _wl_block108Bytes);
_writeText(response, out,  _wl_block109, _wl_block109Bytes);
_writeText(response, out,  _wl_block110, _wl_block110Bytes);
    }

    // Closes the "Page::Body::" interval begun after the header; the privilege-warning path
    // reaches it as well.
    ctx.getPerfLog().end  ("Page::Body::" + ctx.getPageURL(subMenu));
// *
// * f r o n t - f y-i connector
// ********************************************************************************************

_writeText(response, out,  _wl_block111, _wl_block111Bytes);

    // Stops the server timer and appends its difference to the client-side sPerformance string.
    // Any Throwable here is printed and ignored, so the footer still renders.
    try
    {
      theTimer.stop();
      out.println("sPerformance += \"[Server (ms): " + theTimer.getDiff() + "]\";");
      AustinPerformance.update(subMenu, theTimer.getDiff());
    }
    catch (Throwable t){t.printStackTrace();}

_writeText(response, out,  _wl_block112, _wl_block112Bytes);

// The look writes the bottom row for this page before the closing body and html blocks.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

// *
// * f r o n t - b a c k
// ********************************************************************************************

_writeText(response, out,  _wl_block113, _wl_block113Bytes);

// *
// * f r o n t - f y-io connector
// ********************************************************************************************

_writeText(response, out,  _wl_block114, _wl_block114Bytes);
_writeText(response, out,  _wl_block115, _wl_block115Bytes);
_writeText(response, out,  _wl_block116, _wl_block116Bytes);
_writeText(response, out,  _wl_block117, _wl_block117Bytes);
_writeText(response, out,  _wl_block118, _wl_block118Bytes);
_writeText(response, out,  _wl_block119, _wl_block119Bytes);
_writeText(response, out,  _wl_block120, _wl_block120Bytes);
_writeText(response, out,  _wl_block121, _wl_block121Bytes);
_writeText(response, out,  _wl_block122, _wl_block122Bytes);
_writeText(response, out,  _wl_block123, _wl_block123Bytes);
_writeText(response, out,  _wl_block124, _wl_block124Bytes);
_writeText(response, out,  _wl_block125, _wl_block125Bytes);
_writeText(response, out,  _wl_block126, _wl_block126Bytes);


  }
  catch(Throwable th)
  {
      // On any Throwable in the page body the default response is a script that sends the top
      // window to the static error page, passing the user's locale setting or an empty string.
      String user_locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");

      String resultOut  = "<script language=\"JavaScript\">\n" +
                   "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                   "?locale=" + user_locale+ "\"\n" +
                   "</script>\n";

      try
      {
          // Throwables that are not AustinException are logged to the "jsp.footer" logger;
          // AustinException is not logged here.
          if (!(th instanceof AustinException))
          {
             Logger.getLogger("jsp.footer").error("Not an AustinException", th);
          }

          // The stack trace replaces the redirect script only when exception_visible is "true" and
          // the user is an Austin user. Any failure while preparing it is swallowed, and the
          // finally still prints whichever resultOut was set.
          boolean expose_ex = "true".equals(Configuration.getValue("exception_visible", ""));
          expose_ex = expose_ex && ctx.isAustin();

          if (expose_ex)
          {
              CharArrayWriter cWriter = new CharArrayWriter(1000);
              PrintWriter pWriter = new PrintWriter(cWriter);
              th.printStackTrace(pWriter);
              resultOut = UtilBean.showError(ctx, cWriter.toString() );
              pWriter.close();
          }
      }
      catch (Throwable t)
      {
          // nothing
      }
      finally
      {
          out.println( resultOut + "" );
      }
  }
  finally
  {
     try
     {
       // Releases database resources used by the page before the performance profile is written.
       // The "Page::" interval begun at registration is closed here.
       ctx.getDBContext().cleanUp();
       ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
       // The profile dump runs in its own transaction, which is committed after the optional popup
       // message or rolled back when any step of this block fails.
       ctx.getDBContext().useTransaction();
       // dump() returns the profile id that the popup link below passes to the profile-analysis
       // page.
       int profile_id = ctx.getPerfLog().dump();
       try
       {
          // The profile link is offered only when the session holds a PERF_POPUP entry. A failure
          // while building it is logged and does not stop the commit.
          if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) &&
              (trigo_no_popup) )
          {
              String more_info = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
              String theHTML = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + more_info + "'); return false;\"", false, null);
              out.println( UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + theHTML ) );
          }
       }
       catch(Throwable t)
       {
          Logger.getLogger("jsp.footer").error("Could not display popup", t);
       }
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
       // Runs after either the commit or the rollback, so the database context is cleaned up again
       // whatever happened in the profile transaction.
       ctx.getDBContext().cleanUp();
     }


     // Pairs with FuzaoThread.registerJSP at the start of the guarded block and runs on every path
     // that reached that block.
     FuzaoThread.unregisterThread();
   }

    // A forward URL stored in the GUI context during the page is carried out only here, after
    // cleanup. The login-forward path does not reach this point, because it returns before the
    // guarded block.
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
        StringBuffer params = new StringBuffer("");

        HashMap jspForwardParamsMap = ctx.getGUIContext().getJSPForwardParams();
        if(null != jspForwardParamsMap && jspForwardParamsMap.size() > 0)
        {
            Set entrySet = jspForwardParamsMap.entrySet();

            Iterator itr = entrySet.iterator();
            int ix = 0;

            while(itr.hasNext())
            {
                Map.Entry me = (Map.Entry)itr.next();
                String mKey = (String)me.getKey();
                String mVal = (String)me.getValue();

                // The first entry is prefixed with "?" and the rest with "&". For example, entries
                // a=1 and b=2 give "?a=1&b=2", though HashMap iteration order decides which comes
                // first. Keys and values are appended without URL encoding.
                if(ix == 0)
                params.append("?" + mKey + "=" + mVal + "");
                else
                params.append("&" + mKey + "=" + mVal + "");

                ++ix;
            }
        }

        String jspForwardURL = ctx.getGUIContext().getJSPForwardURL();
        // The query text is encoded as UTF-8 and then decoded as ISO8859-1, so each non-ASCII
        // character becomes one character per UTF-8 byte before it is appended to the URL.
        jspForwardURL += new String(params.toString().getBytes("UTF-8"), "ISO8859-1");

        // The stored forward is cleared before forwarding, so the next page rendered with this
        // context does not forward again.
        ctx.getGUIContext().setJSPForwardURL(null);

        // Buffered output of this page is discarded so that only the target's output reaches the
        // client, which holds as long as the buffer has not been flushed.
        out.clear();
        pageContext.forward(jspForwardURL);
        return;
    }

// Trailing fixed blocks, written only when no forward took place.
_writeText(response, out,  _wl_block127, _wl_block127Bytes);
_writeText(response, out,  _wl_block128, _wl_block128Bytes);
_writeText(response, out,  _wl_block129, _wl_block129Bytes);

  } catch( Throwable t) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException( t);
    // Before this return, the loop popped any nested body writers until out was the page's own
    // writer again, and the page context was handed the throwable to process. The handler at 1228
    // catches throwables from the page body, so this one mainly sees failures from outside it,
    // such as the early login forward, the forward above and the header writes.
    return;
  }
}
}
