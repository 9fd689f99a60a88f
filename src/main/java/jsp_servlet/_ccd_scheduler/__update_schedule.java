/*
 * Renders the page that edits one scheduler schedule and saves it, inside a site frame with
 * header, breadcrumb, session-timeout script and footer. A request first gets or creates the
 * AustinContext kept in the session. If its security context is not valid, the request is
 * forwarded to the login page. Otherwise the page checks view access, writes the header markup,
 * and builds the schedule from request parameters and session state. It then drives a chain of
 * select beans (type, details, description) through SelectBeanManager and saves the schedule in a
 * database transaction once sequence 4 is reached. Fixed markup comes from paired string and byte
 * constants through _writeText; errors become a script that jumps to the static error page; a
 * finally block closes performance logging and DB state before any pending forward runs.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectSchType;
import com.ibm.ccd.common.selectBeans.SelectSchTypeDetails;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Schedule;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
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
 * Serves a single page through _jspService; StaleIndicator lets the servlet container ask, through
 * _isStale, whether the page must be rebuilt.
 */
public final class __update_schedule extends JspBase implements StaleIndicator
{

 	/**
 	 * Page object id for this screen; it is read everywhere a page is identified: access checks,
 	 * menu lookup, user-activity logging, perf-log labels, bookmark data and the select-bean
 	 * manager.
 	 */
 	static int subMenu = ResourceList.PAGE_OBJ_UPDATE_SCHEDULE;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/update_schedule.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

  // Must be initialized before the byte blocks below, which may reset it.
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";


  /**
   * Returns true as soon as the page itself or any of the five listed include fragments is
   * reported stale, checked in the order shown; false only when all six checks pass.
   */
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this works only when the container's context
    // implements that interface; otherwise a ClassCastException is thrown.
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    // First check this page's last modified
    if (checker.isResourceStale("/ccd_scheduler/update_schedule.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    // Next check last modified for each page included at compile-time
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
  }

  /**
   * Runs the same six checks as _isStale but takes the checker as an argument, so it can be called
   * without a servlet instance.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    // First check this page's last modified
    if (checker.isResourceStale("/ccd_scheduler/update_schedule.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    // Next check last modified for each page included at compile-time
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
  }

  /**
   * Writes one block of fixed page text, sending the precomputed ISO8859_1 bytes through the
   * container's ByteWriter when that is valid and falling back to printing the String otherwise.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
    // The bytes are only usable if every block encoded without error and the response charset
    // still matches the single-byte encoding the bytes were made with; for example, a UTF-8
    // response fails the check and the text is printed instead.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((ByteWriter)out).write(bytes, text);
    } else {
      out.print(text);
    }
  }
  /**
   * Returns false for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any
   * other value, including null, which then sends _writeText down the print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String current = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(current) || "Cp1252".equals(current) ||
      "ISO8859_1".equals(current) || "ASCII".equals(current)) {
      return false;
    } else if ("ISO8859_1".equals(current)) {
      return false;
    } else {
      return true;
    }
  }


  /**
   * Encodes a text block as ISO8859_1 for the static byte fields below; it runs once per block
   * during class initialisation, in declaration order.
   */
  private static byte[] _getBytes(String chars) {
    try {
      return chars.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      // One encoding failure turns off the byte path for every block, so _writeText prints Strings
      // from then on.
      _WL_ENCODED_BYTES_OK = false;
    }
    // A null result is never written, because the flag cleared above makes _writeText skip the
    // byte array.
    return null;
  }


  private final static String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of ExampleVendor\n- 5724-I68\n-\n- (C) Copyright ExampleVendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Each text block is paired with a byte copy made at class load; the pair must be passed
   * together to _writeText so both paths emit identical output.
   */
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private final static String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private final static String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private final static String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private final static String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  private final static String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private final static String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private final static String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  private final static String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  private final static String _wl_block9 ="\n";
  private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private final static String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  private final static String _wl_block11 ="\n";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  private final static String _wl_block12 ="\n";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  private final static String _wl_block13 ="\n";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

  private final static String _wl_block14 ="\n";
  private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

  private final static String _wl_block15 ="\n";
  private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

  private final static String _wl_block16 ="\n";
  private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

  private final static String _wl_block17 ="\n";
  private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

  private final static String _wl_block18 ="\n\n";
  private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

  private final static String _wl_block19 ="\n\n";
  private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

  private final static String _wl_block20 ="\n";
  private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  private final static String _wl_block21 ="\n\n\n";
  private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

  private final static String _wl_block22 ="\n";
  private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

  private final static String _wl_block23 ="\n";
  private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

  private final static String _wl_block24 ="\n";
  private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

  private final static String _wl_block25 ="\n";
  private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

  private final static String _wl_block26 ="\n";
  private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

  private final static String _wl_block27 ="\n";
  private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

  private final static String _wl_block28 ="\n";
  private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

  private final static String _wl_block29 ="\n";
  private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

  private final static String _wl_block30 ="\n\n";
  private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

  private final static String _wl_block31 ="\n\n";
  private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

  private final static String _wl_block32 ="\n\n\n";
  private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

  /**
   * Opens the html element without closing its tag, so _jspService can insert the right-to-left
   * attribute before the closing bracket.
   */
  private final static String _wl_block33 ="\n<html ";
  private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

  /**
   * Written only when the user's locale is a bidi region, giving the page right-to-left direction.
   */
  private final static String _wl_block34 =" dir=\"RTL\" ";
  private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

  private final static String _wl_block35 =">\n";
  private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

  private final static String _wl_block36 ="\n";
  private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

  private final static String _wl_block37 ="\n";
  private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

  private final static String _wl_block38 ="\n\n";
  private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

  private final static String _wl_block39 ="\n";
  private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

  private final static String _wl_block40 ="\n";
  private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

  private final static String _wl_block41 ="<!-- \n-- ExampleVendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleVendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleVendor.\n-->\n";
  private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

  private final static String _wl_block42 ="\n";
  private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

  private final static String _wl_block43 ="\n";
  private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

  private final static String _wl_block44 ="\n";
  private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

  private final static String _wl_block45 ="\n";
  private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

  private final static String _wl_block46 ="\n";
  private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

  private final static String _wl_block47 ="\n";
  private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

  private final static String _wl_block48 ="\n";
  private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

  private final static String _wl_block49 ="\n";
  private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

  private final static String _wl_block50 ="\n";
  private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

  private final static String _wl_block51 ="\n";
  private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

  private final static String _wl_block52 ="\n";
  private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

  private final static String _wl_block53 ="\n";
  private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

  private final static String _wl_block54 ="\n";
  private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

  private final static String _wl_block55 ="\n";
  private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

  private final static String _wl_block56 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

  private final static String _wl_block57 ="\n";
  private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

  private final static String _wl_block58 ="\n";
  private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

  /**
   * Starts a script that shows the selected option text of a select box in a popup; the block ends
   * inside a td tag, so the font style string is printed between this block and the next.
   */
  private final static String _wl_block59 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

  /**
   * Finishes the popup script; it sizes the popup by showing it once off-screen, reading
   * scrollWidth, hiding it and showing it again at the event offset with that width.
   */
  private final static String _wl_block60 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

  private final static String _wl_block61 ="\n\n<html ";
  private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

  private final static String _wl_block62 =" dir=\"RTL\" ";
  private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

  /**
   * Second html opening for the header section, again left open for the optional direction
   * attribute, followed by the start of the title element.
   */
  private final static String _wl_block63 =">\n<head>\n<title>";
  private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

  /**
   * Ends with an open charset= value, so Const.CHARSET_VALUE must be printed right after it to
   * complete the meta tag.
   */
  private final static String _wl_block64 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

  private final static String _wl_block65 ="\">\n\n";
  private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

  private final static String _wl_block66 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

  private final static String _wl_block67 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

  private final static String _wl_block68 ="\n\n";
  private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

  private final static String _wl_block69 ="\n\n";
  private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

  private final static String _wl_block70 ="\n\n";
  private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

  /**
   * Session keep-alive script; the block ends inside a comparison, so the warning threshold in
   * milliseconds is printed next.
   */
  private final static String _wl_block71 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

  private final static String _wl_block72 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

  private final static String _wl_block73 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

  private final static String _wl_block74 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

  private final static String _wl_block75 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

  /**
   * Popup variant of the keep-alive: when the threshold has passed it opens a small centred
   * window, writes a confirm prompt and a form into it, and the prompt text is printed between
   * this block and the next.
   */
  private final static String _wl_block76 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

  private final static String _wl_block77 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

  private final static String _wl_block78 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

  private final static String _wl_block79 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

  private final static String _wl_block80 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

  private final static String _wl_block81 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff; the text printed just
   * before it is the toolbar position value.
   */
  private final static String _wl_block82 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

  /**
   * Opens the content div and declares the bookmark variables that the optional block below fills
   * in.
   */
  private final static String _wl_block83 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

  private final static String _wl_block84 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

  /**
   * Registers this page with the left frame's LastVisitedModule, but only when each nested frame
   * and the instance object exist, so a page shown outside the frameset skips the call.
   */
  private final static String _wl_block85 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

  private final static String _wl_block86 ="', '";
  private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

  private final static String _wl_block87 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

  /**
   * Pushes the breadcrumb HTML into the parent window's path_of_active_page element; the value is
   * printed inside a double-quoted JavaScript string.
   */
  private final static String _wl_block88 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

  private final static String _wl_block89 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

  /**
   * Defines a smartrenderer object whose two message strings are printed, JavaScript-escaped,
   * between this block and the next.
   */
  private final static String _wl_block90 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

  private final static String _wl_block91 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

  /**
   * Ends with an open assignment, so the literal true or false for the bidi flag must follow.
   */
  private final static String _wl_block92 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

  private final static String _wl_block93 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

  private final static String _wl_block94 =";\n\n</script>\n";
  private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

  private final static String _wl_block95 ="\n\n";
  private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

  private final static String _wl_block96 ="\n\n";
  private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

  private final static String _wl_block97 ="\n\n";
  private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

  private final static String _wl_block98 ="\n\n";
  private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

  private final static String _wl_block99 ="\n<p>\n\n";
  private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

  private final static String _wl_block100 ="\n\n";
  private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

  private final static String _wl_block101 ="\n\n";
  private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

  private final static String _wl_block102 ="\n";
  private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

  private final static String _wl_block103 ="\n";
  private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

  private final static String _wl_block104 ="\n";
  private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

  private final static String _wl_block105 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

  private final static String _wl_block106 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

  private final static String _wl_block107 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

  /**
   * Closes body and html; any blocks after it are whitespace only.
   */
  private final static String _wl_block108 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

  private final static String _wl_block109 ="\n";
  private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

  private final static String _wl_block110 ="\n";
  private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

  private final static String _wl_block111 ="\n";
  private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

  private final static String _wl_block112 ="\n";
  private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

  private final static String _wl_block113 ="\n";
  private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

  private final static String _wl_block114 ="\n";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

  private final static String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

  private final static String _wl_block116 ="\n";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

  private final static String _wl_block117 ="\n";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

  private final static String _wl_block118 ="\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

  private final static String _wl_block119 ="\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

  private final static String _wl_block120 ="\n\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

  private final static String _wl_block121 ="\n";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

  private final static String _wl_block122 ="\n";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

  private final static String _wl_block123 ="\n";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

  private final static String _wl_block124 ="\n";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);


  /**
   * Handles one request end to end: context setup, login check, header, schedule editing body,
   * footer, cleanup and an optional forward. Output goes to a buffered JspWriter, so the forwards
   * can still clear it as long as the buffer has not been flushed.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out;
    JspWriter _originalOut;
    _jspxFactory = JspFactory.getDefaultFactory();
    // Asks for a page context with a session, an 8192-character buffer and autoflush on; once more
    // than the buffer is written, earlier output is already sent and can no longer be cleared.
    pageContext = _jspxFactory.getPageContext(this, request, response,
                   null, true, 8192, true);
    out = (JspWriter)pageContext.getOut();
    _originalOut = out;
    // A session is always created if missing, because the AustinContext and the schedule beans
    // live in it.
    session = request.getSession(true);
    try {

      _writeText(response, out, _wl_block0,  _wl_block0Bytes );

    _writeText(response, out, _wl_block1,  _wl_block1Bytes );

    _writeText(response, out, _wl_block2,  _wl_block2Bytes );

    _writeText(response, out, _wl_block3,  _wl_block3Bytes );

    _writeText(response, out, _wl_block4,  _wl_block4Bytes );

    _writeText(response, out, _wl_block5,  _wl_block5Bytes );

    _writeText(response, out, _wl_block6,  _wl_block6Bytes );

    _writeText(response, out, _wl_block7,  _wl_block7Bytes );

    _writeText(response, out, _wl_block8,  _wl_block8Bytes );

    _writeText(response, out, _wl_block9,  _wl_block9Bytes );

    _writeText(response, out, _wl_block10,  _wl_block10Bytes );

    _writeText(response, out, _wl_block11,  _wl_block11Bytes );

    _writeText(response, out, _wl_block12,  _wl_block12Bytes );

    _writeText(response, out, _wl_block13,  _wl_block13Bytes );

    _writeText(response, out, _wl_block14,  _wl_block14Bytes );

    _writeText(response, out, _wl_block15,  _wl_block15Bytes );

    _writeText(response, out, _wl_block16,  _wl_block16Bytes );

    _writeText(response, out, _wl_block17,  _wl_block17Bytes );

    _writeText(response, out, _wl_block18,  _wl_block18Bytes );

    _writeText(response, out, _wl_block19,  _wl_block19Bytes );

    _writeText(response, out, _wl_block20,  _wl_block20Bytes );

    _writeText(response, out, _wl_block21,  _wl_block21Bytes );

    _writeText(response, out, _wl_block22,  _wl_block22Bytes );

    _writeText(response, out, _wl_block23,  _wl_block23Bytes );

    _writeText(response, out, _wl_block24,  _wl_block24Bytes );

    _writeText(response, out, _wl_block25,  _wl_block25Bytes );

    _writeText(response, out, _wl_block26,  _wl_block26Bytes );

    _writeText(response, out, _wl_block27,  _wl_block27Bytes );

    _writeText(response, out, _wl_block28,  _wl_block28Bytes );

    _writeText(response, out, _wl_block29,  _wl_block29Bytes );

    _writeText(response, out, _wl_block30,  _wl_block30Bytes );

    // Response headers are set after the first blocks are written; this works only while those
    // blocks are still in the buffer and the response is not committed.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, _wl_block31,  _wl_block31Bytes );

    _writeText(response, out, _wl_block32,  _wl_block32Bytes );

    //Set up the rightframe environment
    AustinContext austin = null;
    // The AustinContext under session attribute "ctx" carries locale, security, GUI, DB and
    // perf-log state for this user across requests.
    austin = (AustinContext) session.getAttribute("ctx");
    if (austin == null)
    {
        // Locking on the session keeps two parallel requests from the same session from each
        // creating and storing a separate context.
        synchronized(session)
        {
            // Checked again inside the lock because another request may have stored a context
            // between the first read and taking the lock.
            austin = (AustinContext) session.getAttribute("ctx");
            if (austin == null)
            {
                austin = new AustinContext();
                session.setAttribute("ctx", austin);
            }
        }
    }

    _writeText(response, out, _wl_block33,  _wl_block33Bytes );
 // The bidi test uses the locale as it stands before any locale parameter on this request is
 // applied further down.
 if (LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale())) { 
    _writeText(response, out, _wl_block34,  _wl_block34Bytes );
 } 
    _writeText(response, out, _wl_block35,  _wl_block35Bytes );


// All later parameter reads use this wrapper instead of the raw request.
HttpServletRequest  req   = new FuzaoRequest(request);
    // A trigo_login parameter marks a request that carries login data; it is null when absent.
    String trigo_login = StringUtils.checkString(req.getParameter("trigo_login"), null);
    // Never set to false in this method, so the profile popup in the finally block depends only on
    // the PERF_POPUP session entry.
    boolean perfPopupSwitch = true;

   /*
    ** Create the contxt information
    */

    if (null != trigo_login)
    {
        // Only requests with trigo_login refresh the context from the request; others reuse the
        // state already in the session.
        austin.initializeContextFromRequest(req);
    }


    /*
    ** If we are invalid then we redirect
    */

    if (!austin.getSecurityContext().isValid() )
    {

        String jspurl=null;
        // The original URL is kept for returning after login only on the secure-invoker page or
        // when login data was sent; otherwise a null URL is stored.
        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigo_login))
        {
            // For example, URI /a.jsp with query x=1 gives /a.jsp?x=1; with no query string the
            // result ends in "?null", because string concatenation turns the null into text.
            jspurl=req.getRequestURI()+"?"+req.getQueryString();
        }
        // Stores the return URL (or null) in the GUI context, where the login flow can read it
        // after authentication.
        austin.getGUIContext().setJSPForwardURL(jspurl);

        /*
        ** Redirect back to login page
        */
        _writeText(response, out, _wl_block36,  _wl_block36Bytes );
        // Discards the blocks written so far so the login page starts with an empty buffer;
        // JspWriter.clear throws an IOException if the buffer was already flushed.
        out.clear();
        // Forwards on the server to the login page URL taken from Tools.getURL for the enter-login
        // page object.
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        // Returning here skips the body and the inner finally block, so no perf-log or thread
        // registration work was started that would need closing.
        return;
    }

    try
    {

    // Registers the current thread under this page's URL; the finally block below unregisters it,
    // so the two calls always come in a pair.
    FuzaoThread.registerJSP(austin.getPageURL(subMenu));
    // The perf log is reset, so entries from an earlier request in this session do not mix into
    // this page's profile.
    austin.getPerfLog().reset();
    austin.getPerfLog().begin("Page::"+austin.getPageURL(subMenu));


    boolean AccessErr = false;
    boolean AustinError = false;

    // Pages other than the no-privilege and sign-out pages require the view action for their page
    // id.
    if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) )
    {

        // The action name is the page id plus "__view"; for page id ABC the action ABC__view must
        // be granted or AccessErr is set.
        if(!austin.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austin.getPageId(subMenu)+"__view")))
            AccessErr=true;
    }
    // These four pages are shown even when the view check failed, because AccessErr is cleared
    // here after that check.
    if ((subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) ||
        (subMenu == ResourceList.PAGE_OBJ_RENDERER) ||
        (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
        (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
    {
        AccessErr=false;
    }

    /*
    ** Check for austin only error
    */
    if (austin.getPageAustinOnlyFlag(subMenu) && (!austin.isAustin()))
    {
        AustinError=true;
    }

    /*
    ** If the customer id, austin flag or access is invalid then reset
    */
    if ((AccessErr || AustinError) && (austin.getPageId(subMenu).indexOf("HELP_") != 0))
    {
        /*
        ** Invalid access attempt
        */
        austin.setValid(false);
    }

    // The current sub-menu is recorded before the header is built, so menu and GUI code later in
    // the request see this page.
    austin.getGUIContext().setCurrentSubMenu(subMenu);
    // The company id is read once here and used below when writing the activity log.
    int cid=austin.getCompanyId();

    _writeText(response, out, _wl_block38,  _wl_block38Bytes );

    _writeText(response, out, _wl_block39,  _wl_block39Bytes );

    _writeText(response, out, _wl_block40,  _wl_block40Bytes );

    _writeText(response, out, _wl_block41,  _wl_block41Bytes );

    _writeText(response, out, _wl_block42,  _wl_block42Bytes );

    _writeText(response, out, _wl_block43,  _wl_block43Bytes );

    _writeText(response, out, _wl_block44,  _wl_block44Bytes );

    _writeText(response, out, _wl_block45,  _wl_block45Bytes );

    _writeText(response, out, _wl_block46,  _wl_block46Bytes );

    _writeText(response, out, _wl_block47,  _wl_block47Bytes );

    _writeText(response, out, _wl_block48,  _wl_block48Bytes );

    _writeText(response, out, _wl_block49,  _wl_block49Bytes );

    _writeText(response, out, _wl_block50,  _wl_block50Bytes );

    _writeText(response, out, _wl_block51,  _wl_block51Bytes );

    _writeText(response, out, _wl_block52,  _wl_block52Bytes );

    _writeText(response, out, _wl_block53,  _wl_block53Bytes );

    _writeText(response, out, _wl_block54,  _wl_block54Bytes );

    _writeText(response, out, _wl_block55,  _wl_block55Bytes );

    _writeText(response, out, _wl_block56,  _wl_block56Bytes );

    _writeText(response, out, _wl_block57,  _wl_block57Bytes );

    _writeText(response, out, _wl_block58,  _wl_block58Bytes );

    // Empty unless the GB18030_enabled setting is "on"; the value is printed into the td tag of
    // the popup script.
    String styleStr="";
    // Configuration.getValue returns the default "off" when the key is not set, so the comparison
    // does not run on null.
    if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        styleStr="style=\"font-family:\u5b8b\u4f53-18030\"";
    }

    _writeText(response, out, _wl_block59,  _wl_block59Bytes );

    out.print( String.valueOf(styleStr) );

    _writeText(response, out, _wl_block60,  _wl_block60Bytes );


      /*
  ** Modify user information per http request (Ungracefully)
  */
      AustinTimer at = null;
            // Timer for this page's server time; it is stopped in the footer and its value goes
            // both into the client script and into AustinPerformance.
            at = new AustinTimer();
  // A locale parameter overrides the user's locale for this session; empty text and the literal
  // string "null" are ignored like a missing parameter.
  String locale = (String) req.getParameter("locale");
  if (null != locale && ! locale.equals("") && !locale.equals("null") )
  {
    String month = "";
    String day = "";
    String year = "";

    // Splits on underscores into up to three parts; "en_US" gives month "en", day "US" and year
    // "", passed to Locale as language, country and variant. Tokens past the third are dropped.
    StringTokenizer st = new StringTokenizer(locale,"_");
    if (st.hasMoreTokens())
    {
        month = st.nextToken();
        if (st.hasMoreTokens())
        {
            day = st.nextToken();
            if (st.hasMoreTokens())
            {
                year = st.nextToken();
            }
        }
    }

    // The change is made on the session context, so it lasts for later requests, not only this
    // one.
    austin.getLocaleContext().setLocale(new Locale(month,day,year));

  }



   /*
   ** Add an entry to the user access log
   */


   if ((austin.getSecurityContext().getLogFlag() & 1) == 1)
       {
       // For austin contexts the company id read above from the context is logged; for others the
       // company id comes from the security context.
       GenSecLogUseractivityTable.insert( austin,new GenSecLogUseractivity(austin.getSecurityContext().getUserId(),
       austin.isAustin() ? cid : austin.getSecurityContext().getCompanyId(),
       subMenu, new Date()) );
       }


    // Records the page in the local context; the perf-log header section starts right after.
    austin.getLocalContext().setPage(subMenu);







    // Opens a perf-log section that is closed after the hidden inputs; begin and end must use the
    // same label string.
    austin.getPerfLog().begin("Page::Header::"+austin.getPageURL(subMenu));

    // A display_look parameter rebuilds the GUI look before any styled output below, so the
    // stylesheet and paragraph markup pick up the new look in this request.
    java.lang.String trigo_dl = req.getParameter("display_look");
    if (null != trigo_dl)
    {
        austin.getGUIContext().buildLook(req.getParameter("display_look"));
    }



    _writeText(response, out, _wl_block61,  _wl_block61Bytes );
 if (LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale())) { 
    _writeText(response, out, _wl_block62,  _wl_block62Bytes );
 } 
    _writeText(response, out, _wl_block63,  _wl_block63Bytes );

    // The title text comes from Tools.displayTitle for this page and is printed without escaping.
    out.print( String.valueOf(Tools.displayTitle(austin,subMenu)) );

    _writeText(response, out, _wl_block64,  _wl_block64Bytes );

    out.print( String.valueOf(Const.CHARSET_VALUE) );

    _writeText(response, out, _wl_block65,  _wl_block65Bytes );

    out.print( String.valueOf(UtilBean.getHeadFont()) );

    _writeText(response, out, _wl_block66,  _wl_block66Bytes );

    _writeText(response, out, _wl_block67,  _wl_block67Bytes );

    _writeText(response, out, _wl_block68,  _wl_block68Bytes );

    out.print( String.valueOf(austin.getGUIContext().getLook().getStyleSheet()) );

    _writeText(response, out, _wl_block69,  _wl_block69Bytes );

    out.print( String.valueOf(UtilBean.getAppFont(austin)) );

    _writeText(response, out, _wl_block70,  _wl_block70Bytes );

    {
        // Java code to be inserted in session timeout reaction.
        int iTripTime = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        // The warning appears one sixth of the lifetime before expiry; with 1800 the lead is 300
        // seconds and the threshold is (1800-300)*1000 = 1500000 ms.
        int iLeadTime = iTripTime/6;

    _writeText(response, out, _wl_block71,  _wl_block71Bytes );

    // The same millisecond value fills every threshold and timeout in the script, so the IE4 and
    // popup variants share one schedule.
    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block72,  _wl_block72Bytes );

    // The message argument is the lead time in whole minutes; 300 seconds gives "5", and a lead
    // below 60 seconds gives "0".
    out.print( String.valueOf(austin.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[]{(new StringBuffer()).append(iLeadTime/60).append("").toString()})) );

    _writeText(response, out, _wl_block73,  _wl_block73Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block74,  _wl_block74Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block75,  _wl_block75Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block76,  _wl_block76Bytes );

    out.print( String.valueOf(austin.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[]{(new StringBuffer()).append(iLeadTime/60).append("").toString()})) );

    _writeText(response, out, _wl_block77,  _wl_block77Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block78,  _wl_block78Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block79,  _wl_block79Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block80,  _wl_block80Bytes );

    out.print( String.valueOf((iTripTime-iLeadTime)*1000) );

    _writeText(response, out, _wl_block81,  _wl_block81Bytes );

    }

    // Toolbar position value from UtilBean, written just before the block that closes the head.
    out.print( String.valueOf(UtilBean.getToolbarPos(austin)) );

    _writeText(response, out, _wl_block82,  _wl_block82Bytes );

    // Builds the breadcrumb as an HTML table: result holds the table wrapper and tmp collects the
    // cells from right to left.
    StringBuffer result = new StringBuffer();
    StringBuffer tmp = new StringBuffer();

    TopMenu2 currentMenu = austin.getMenu(subMenu);
    // The colour scheme named by the current menu supplies the separator image placed between
    // breadcrumb cells.
    IColorScheme colorScheme = austin.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());

    result.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    tmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    tmp.append("<b><font color='#111111'>");
    tmp.append(currentMenu.getMainPageName(austin));
    tmp.append("</font></b></td>");

    // Walks up the parent chain, placing each ancestor's linked cell and a separator in front of
    // what is built so far. For menus A > B > C viewed from C, the loop gives C, then B-sep-C,
    // then A-sep-B-sep-C.
    while (currentMenu.getParentMenu() != null)
    {
        currentMenu = currentMenu.getParentMenu();
        // The root menu is labelled by getName, every other ancestor by its main page name.
        String name = (currentMenu.getParentMenu() == null)?currentMenu.getName():currentMenu.getMainPageName(austin);
        // The old buffer is kept aside so the new cell can be built first and the old cells added
        // after it.
        StringBuffer tmpLocal = tmp;
        tmp = new StringBuffer();
        tmp.append("<td valign='middle' nowrap style='font-size:7pt'>");
        tmp.append("<a target=rightframe href='");
        tmp.append(austin.getPageURL(currentMenu.getMainPageId()));
        tmp.append("'>");
        tmp.append("<b><font color='#111111'>");
        tmp.append(name);
        tmp.append("</font></b></a></td>");
        tmp.append("<td valign='middle'>");
        tmp.append(colorScheme.getSeparatorImgTag(austin));
        tmp.append("</td>");
        tmp.append(tmpLocal);
    }
    // The finished cells are added once after the loop, so result holds a single row.
    result.append(tmp);
    result.append("</tr></table>");

    _writeText(response, out, _wl_block83,  _wl_block83Bytes );

      // Bookmark registration is written only for pages that allow adding or bookmarking.
      if (austin.getPageAddFlag(subMenu) || austin.getPageBookmarkableFlag(subMenu) )
      {
        String pgName = austin.getPageTitle(subMenu);
        String pgURL = austin.getPageURL(subMenu);
        // Link markup for the bookmark menu with this page's title and URL; the whole string is
        // JavaScript-escaped before it is printed into the quoted addLink argument.
        String bm_extra = "<a class=popupMenu target=rightframe href=\"" + pgURL + "\">"
                        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + pgName +"</td></a>";

        _writeText(response, out, _wl_block84,  _wl_block84Bytes );

        out.print( String.valueOf(austin.getPageId(subMenu)) );

        _writeText(response, out, _wl_block85,  _wl_block85Bytes );

        out.print( String.valueOf(subMenu) );

        _writeText(response, out, _wl_block86,  _wl_block86Bytes );

        // escapeForJS is needed because bm_extra holds both quote characters and is placed in a
        // single-quoted script string.
        out.print( String.valueOf(StringUtils.escapeForJS(bm_extra)) );

        _writeText(response, out, _wl_block87,  _wl_block87Bytes );

      }

    _writeText(response, out, _wl_block88,  _wl_block88Bytes );

    // The breadcrumb HTML is printed unescaped into a double-quoted JavaScript string in the block
    // above.
    out.print( String.valueOf(result.toString()) );

    _writeText(response, out, _wl_block89,  _wl_block89Bytes );


    // Hidden inputs carrying the numeric page id and its string form; they are written after the
    // breadcrumb script and outside any form in the markup shown.
    out.println ("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println ("<input type=hidden name=pageStr value='"+austin.getPageId(subMenu)+"'>");

    austin.getPerfLog().end("Page::Header::"+austin.getPageURL(subMenu));


    austin.getPerfLog().begin("Page::Body::"+austin.getPageURL(subMenu));
    // An invalid context, set by the access checks above or earlier, shows only a warning
    // paragraph in place of the schedule editor.
    if (!austin.isValid())
    {
        out.println(austin.getGUIContext().getLook().startParagraph(subMenu, austin.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(austin.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(austin.getGUIContext().getLook().endParagraph());
        // Validity is restored right after the warning, so the next request is checked again from
        // scratch instead of staying blocked.
        austin.setValid(true);

    }
    else
    {

    _writeText(response, out, _wl_block90,  _wl_block90Bytes );

    out.print( String.valueOf(StringUtils.escapeForJS(austin.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );

    _writeText(response, out, _wl_block91,  _wl_block91Bytes );

    out.print( String.valueOf(StringUtils.escapeForJS(austin.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );

    _writeText(response, out, _wl_block92,  _wl_block92Bytes );

    // Prints a bare JavaScript boolean literal for the open assignment in the block before it.
    out.print( String.valueOf(LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale()) ? "true" : "false") );

    _writeText(response, out, _wl_block93,  _wl_block93Bytes );

    // true only when the configured default locale is ja_JP; the client-side length check reads
    // this value.
    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );

    _writeText(response, out, _wl_block94,  _wl_block94Bytes );

    _writeText(response, out, _wl_block95,  _wl_block95Bytes );

  /*
  ** Instantiate a button list...
  */
  ButtonList bl = new ButtonList();

  /*
  ** Show a back link
  */

  BackLink button_links = new BackLink(req);

  /*
  ** Store the current edit operation
  */


  String trigo_edit = StringUtils.checkString(req.getParameter("edit"), "-1");

  // Checks.checkJobId turns the raw job_id parameter into an int that isJobIdValid tests below.
  int job_id  = Checks.checkJobId(req.getParameter("job_id"));

  // The raw sch_id parameter becomes an int that isScheduleIdValid tests below.
  int trigo_sid  = Checks.checkScheduleId(req.getParameter("sch_id"));

  Schedule sch = null;



  /*
  ** Scheduler information is required for all operations
  ** Get the schedule from the session
  */

  if ((trigo_edit != null) && trigo_edit.equals("new") && Checks.isJobIdValid(job_id))
  {
  /*
    ** Create a new instance with a default description
  */


    sch = new Schedule(austin, job_id, austin.getMessage(ResourceList.SCHEDULER_INFO_NONE_GIVEN).toString(), ScheduleTypeEnum.IMMEDIATE_ENUM);

    // A new schedule for the given job starts with the none-given description and the immediate
    // type, and is stored in the session so the bean steps on later requests work on it.
    austin.getSessionContext().saveIntoSession(SessionBeanEnum.SCHEDULE_ENUM.db, sch);
  }

  /*
  ** User selected a specific trigo_sid to be used
  */

  if (Checks.isScheduleIdValid(trigo_sid))
  {
    // A valid sch_id loads that schedule and replaces any schedule in the session, including one
    // just created by edit=new in this same request.
    sch = Schedule.getById(austin, trigo_sid);


    austin.getSessionContext().saveIntoSession(SessionBeanEnum.SCHEDULE_ENUM.db, sch);


  }

  // Whatever was set above, the schedule is always read back from the session, so a request with
  // neither edit=new nor sch_id keeps editing the schedule from earlier requests.
  sch = SessionBeanBasket.getSchedule(austin);

  /*
  ** Create StringBean to contain message description entered.
  */

  StringBean sb = SessionBeanBasket.getStringBean(austin, "Schedule Description");

  /*
  ** Create the bean to maintain the selection of schedule type
  */

  SelectSchType sst = new SelectSchType(austin, sch);

  /*
  ** Create the bean to maintain the selection of schedule details
  */

  SelectSchTypeDetails ssd = new SelectSchTypeDetails(austin, sch, false);

  // The description bean works on the session StringBean and is given the five characters ' \" < >
  // / and the schedule-description bean type.
  SelectStringBean ssb = new SelectStringBean(austin, sb, "'\"<>/", AvailableBeanTypes.TYPE_SCHEDULE_DESCRIPTION);
  // Takes its button label from the common submit map entry.
  ssb.setButtonText(austin.getMap(ResourceList.COMMON_MAP_SUBMIT));


  /*
  ** Create an instance of the select bean management with the required select
  */


  ISelectBean mdsb[] = {
    sst,
    ssd,
    (ISelectBean) ssb
  };

  // With a schedule present, the description field starts with its current description.
  if (sch != null)
    ssb.setInitialValue(sch.getDescription());

  // The manager runs the three beans in array order as a sequence of steps; the sequence number
  // tested below tells which step the request is at.
  SelectBeanManager sbm = new SelectBeanManager(austin, req, subMenu,austin.getMessage(ResourceList.SCHEDULER_INFO_UPDATE_SCHEDULE_INFORMATION).toString(), "", false, mdsb);
  // At step 2 an immediate schedule hides bean 1, the details bean, since that type needs no
  // timing details.
  if (sbm.isCurrentSequence(2)){
    if (sch.getSchTypeEnum() == ScheduleTypeEnum.IMMEDIATE_ENUM){
      sbm.hideBean(1);
    }
  }

    _writeText(response, out, _wl_block96,  _wl_block96Bytes );

    // Renders the current step of the bean sequence into the page under the update-schedule title.
    out.print( String.valueOf(sbm.render(subMenu,austin.getMessage(ResourceList.SCHEDULER_INFO_UPDATE_SCHEDULE_INFORMATION).toString(), "")) );

    _writeText(response, out, _wl_block97,  _wl_block97Bytes );


  // Step 4 is after the last bean, where the description from the StringBean is copied into the
  // schedule and saved.
  if (sbm.isCurrentSequence(4))
  {
  sch.setDescription(sb.getName());
  austin.getSessionContext().saveIntoSession(SessionBeanEnum.SCHEDULE_ENUM.db, sch);
  try
  {
  // The session copy is updated before the transaction starts, so it keeps the new description
  // even if the database write fails.
  austin.getDBContext().useTransaction();
  // Only a schedule with a valid job id is written with insertToDb; otherwise nothing is written,
  // but a "saved" message is still shown.
  if ( Checks.isJobIdValid(sch.getJobId())) {
    sch.insertToDb();
    out.println(UtilBean.showResult(austin,austin.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION_UPDATED_SUCCESSFULLY).toString()));
  }

  else
  {
    // This branch writes nothing to the database; the commit below then closes an empty
    // transaction.
    out.println(UtilBean.showResult(austin,austin.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION_SAVED_SUCCESSFULLY).toString()));
  }
  austin.getDBContext().commit();
  }
  catch (AustinException ae)
  {
  // Only AustinException is caught here; the rollback undoes the insert and a failure message is
  // shown, while other exceptions go to the outer catch.
  austin.getDBContext().rollback();
  out.println(UtilBean.showResult(austin, austin.getMessage(ResourceList.SCHEDULER_INFO_UPDATE_SCHEDULE_INFO).toString()));
  }
  }

    _writeText(response, out, _wl_block98,  _wl_block98Bytes );

  /*
  ** Add back link
  */

  bl.addButton(austin,button_links);

    _writeText(response, out, _wl_block99,  _wl_block99Bytes );

  // The scroller is built from the button list after the back link is added, so the link appears
  // in it.
  out.println(austin.getGUIContext().getLook().getScroller(subMenu,bl));

    _writeText(response, out, _wl_block100,  _wl_block100Bytes );

  // show buttons

    out.print( String.valueOf(bl) );

    _writeText(response, out, _wl_block101,  _wl_block101Bytes );

    _writeText(response, out, _wl_block102,  _wl_block102Bytes );

    _writeText(response, out, _wl_block103,  _wl_block103Bytes );

    _writeText(response, out, _wl_block104,  _wl_block104Bytes );

    /*
    ** Display footer
    */
    _writeText(response, out, _wl_block105,  _wl_block105Bytes );

    }

    // Closes the body section of the perf log; it is reached for both the warning branch and the
    // editor branch.
    austin.getPerfLog().end("Page::Body::"+austin.getPageURL(subMenu));

    _writeText(response, out, _wl_block106,  _wl_block106Bytes );

    // The timer started before the header is stopped here; any error is only printed, so
    // performance tracking never breaks the page.
    try{at.stop();
      // Adds the server time to the sPerformance variable that the script block before it starts
      // with the client time.
      out.println ("sPerformance += \"[Server (ms): " + at.getDiff() + "]\";");
        AustinPerformance.update(subMenu, at.getDiff());
    } catch ( Throwable tx ) {
    tx.printStackTrace( );
    }

    _writeText(response, out, _wl_block107,  _wl_block107Bytes );

    // The look's bottom row is written after the script block and before the closing body and html
    // tags.
    out.println(austin.getGUIContext().getLook().displayBottomRow(subMenu));

    _writeText(response, out, _wl_block108,  _wl_block108Bytes );

    _writeText(response, out, _wl_block109,  _wl_block109Bytes );

    _writeText(response, out, _wl_block110,  _wl_block110Bytes );

    _writeText(response, out, _wl_block111,  _wl_block111Bytes );

    _writeText(response, out, _wl_block112,  _wl_block112Bytes );

    _writeText(response, out, _wl_block113,  _wl_block113Bytes );

    _writeText(response, out, _wl_block114,  _wl_block114Bytes );

    _writeText(response, out, _wl_block115,  _wl_block115Bytes );

    _writeText(response, out, _wl_block116,  _wl_block116Bytes );

    _writeText(response, out, _wl_block117,  _wl_block117Bytes );

    _writeText(response, out, _wl_block118,  _wl_block118Bytes );

    _writeText(response, out, _wl_block119,  _wl_block119Bytes );

    _writeText(response, out, _wl_block120,  _wl_block120Bytes );

    _writeText(response, out, _wl_block121,  _wl_block121Bytes );
}
  catch (Throwable tx)
  {
    //
    // javascript will jump to error Page
    //
    String locale = StringUtils.checkString(austin.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
    // The error page URL gets the user's saved locale setting as a locale parameter, taken from
    // the DEFAULT_INSTANCE entry, or an empty value when none is stored. Because it replaces the
    // top document's location, the whole frameset goes to the error page.
    String errorText = new StringBuffer()
            .append("<script language=\"JavaScript\">\n")
            .append("top.document.location.href = \"").append(Tools.getURL(austin,ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(locale).append("\"\n")
            .append("</script>\n").toString();
    try {
    // AustinException errors are not logged here; every other Throwable is logged to the
    // jsp.footer logger.
    if ( !(tx instanceof AustinException) )
    {
        Logger.getLogger("jsp.footer").error("Not an AustinException", tx);
    }

    // If set copy trace back to screen...
    if (("true").equals(Configuration.getValue("exception_visible","")) && austin.isAustin())
    {
        // The trace is written into a character buffer so it can go to UtilBean.showError as a
        // String.
        CharArrayWriter cw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(cw);
        tx.printStackTrace(pw);
        errorText = UtilBean.showError(austin, cw.toString());
        pw.close();
    }
    }catch(Throwable th){}
    finally
    {
      // Runs even if logging or trace capture throws, so the response always gets either the
      // redirect script or the trace.
      out.println(errorText);
    }

  }
  finally
    {
    try
    {
        // Cleans up DB state left by the page before the perf log is written in a transaction of
        // its own.
        austin.getDBContext().cleanUp();
        austin.getPerfLog().end("Page::"+austin.getPageURL(subMenu));
        // A new transaction is opened only to store the perf log, so recording profiles does not
        // depend on the page's own transaction.
        austin.getDBContext().useTransaction();
        // dump returns the stored profile id, used in the popup link below.
        int pid=austin.getPerfLog().dump();

        try
        {
          // The profile popup appears only while a PERF_POPUP entry is in the session; errors here
          // are logged and do not stop the commit.
          if (austin.getSessionContext().getFromSession("PERF_POPUP") != null)
          {
            if ( perfPopupSwitch ) {
              // For profile id 42 the link ends in ?profile_id=42 on the profile analysis page.
              String profileUrl = Tools.getURL(austin,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + pid;
              String onclickStr ="onClick=\"openTrigoPopupWin('"+profileUrl+"'); return false;\"";
              String detailButton = UtilBean.getSubmitButtonJS(austin,
                                  "<b><u> Page Profile </u></b>", onclickStr,false,null);
              out.println(UtilBean.showResult(austin,"Profile info for " + pid + " ready at " +detailButton));
            }
          }
        } catch( Throwable tx1 ) {
          Logger.getLogger("jsp.footer").error("Could not display popup",tx1);
        }

      // Commits the perf-log dump; any error in this block rolls it back instead.
      austin.getDBContext().commit();
      }
    catch(Throwable tx1)
      {
      // The rollback covers only the perf-log transaction opened above.
      austin.getDBContext().rollback();
      tx1.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback",tx1);
      }
    finally
      {
      // Cleanup runs again whether the commit succeeded or not, leaving the DB context empty for
      // the next request.
      austin.getDBContext().cleanUp();
      }

      // Matches the registerJSP call at the start of the inner block and runs on every path
      // through it.
      FuzaoThread.unregisterThread();
    }

    // A forward URL stored in the GUI context while this page ran is carried out after all
    // cleanup.
    if ( null != austin &&
         null != austin.getGUIContext() &&
         austin.getGUIContext().isJSPForwardSet())
    {
        String parameters = "";
        HashMap queryMap =  austin.getGUIContext().getJSPForwardParams();
        // Adds each stored parameter as key=value; the first gets "?" and the rest "&", so {a=1,
        // b=2} gives ?a=1&b=2 in the map's iteration order. Keys and values are added without URL
        // encoding.
        if (null != queryMap && queryMap.size() > 0 )
        {
          int index = 0;
          Set set = queryMap.entrySet();
          java.util.Iterator it = set.iterator();
          String key = null;
          String value = null;
          while(it.hasNext())
          {
            Map.Entry entry = (Map.Entry)it.next();
            key = (String)entry.getKey();
            value = (String)entry.getValue();
            if (index == 0)
            {
              parameters = parameters + "?" + key + "=" + value + "";
            }
            else
            {
              parameters = parameters + "&" + key + "=" + value + "";
            }
            index++;
          }
        }
        String jspURL = "";
        // The parameter text is encoded as UTF-8 and the bytes are read back as ISO8859-1, so each
        // character becomes one or more single-byte characters before forwarding.
        jspURL = (String) austin.getGUIContext().getJSPForwardURL() + new String(parameters.toString().getBytes("UTF-8"),"ISO8859-1");
        // The forward URL is cleared first, so the next request does not forward again.
        austin.getGUIContext().setJSPForwardURL(null);
        // Discards this page's buffered output so only the forward target's output is sent.
        out.clear();
        pageContext.forward(jspURL);
        return;
    }

    _writeText(response, out, _wl_block122,  _wl_block122Bytes );

    _writeText(response, out, _wl_block123,  _wl_block123Bytes );

    _writeText(response, out, _wl_block124,  _wl_block124Bytes );


    } catch (Throwable e) {
      // Unwinds nested body writers back to the page's own writer before the container's handler
      // writes the error.
      while( out != null && out != _originalOut)
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
