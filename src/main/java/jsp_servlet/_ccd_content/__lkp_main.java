/*
 * Serves the lookup-table main page as HTML, in a fixed order of steps. The steps are: get or
 * create the session's AustinContext, forward to login when its security context is invalid, check
 * page access, then write the header, the session-timeout script and the breadcrumb path. After
 * that a LookupTableConsole lists the tables, and the page adds buttons and web-action forms for
 * creating, searching and deleting them. Fixed markup lives in paired string and byte-array
 * constants written through _writeText, with dynamic values printed between them. Any failure in
 * the body is replaced by a redirect script to the error page. A finally block then commits the
 * performance log and unregisters the thread, and a pending forward URL set on the GUI context may
 * redirect afterwards.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.BrowseLookupTableWA;
import com.ibm.ccd.common.web.webactions.gen.LookupTableDeleteWA;
import com.ibm.ccd.common.web.webactions.gen.LookupTableNewWA;
import com.ibm.ccd.common.web.webactions.gen.LookupTableSearchWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.console.lookupTable.LookupTableConsole;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Page servlet on the WebLogic JSP base class; implementing StaleIndicator lets the container ask
 * whether the page or any of its listed include resources changed and the class must be reloaded.
 */
public final class __lkp_main
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

  //  Initialization
  static int subMenu = ResourceList.PAGE_OBJ_LKP_MAIN;
  static String sSEARCH = "search_lkp";

  /**
   * Casts the servlet context to the container's StaleChecker and asks it about each resource in
   * turn: the page first, then its five include files. It returns true at the first stale one and
   * false only when all six pass.
   */
  public boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker checker =
        (weblogic.servlet.jsp.StaleChecker)
        getServletConfig().getServletContext();

      java.security.ProtectionDomain protectionDomain = null;
      long lastModified = 0L;

      if (checker.isResourceStale("/ccd_content/lkp_main.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;

      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;


      return false;
  }

  /**
   * Performs the same six checks as _isStale, but against a checker passed in, so it can run
   * without an instance; the two resource lists must stay identical or reload detection differs
   * between the paths.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

        java.security.ProtectionDomain protectionDomain = null;
        long lastModified = 0L;

        if (checker.isResourceStale("/ccd_content/lkp_main.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;


        return false;
  }

  /**
   * Starts true and is cleared by _getBytes when the encoding is unsupported; from then on
   * _writeText prints strings instead of writing bytes. It is declared before the block fields
   * because static initializers run in text order, so a later `= true` would overwrite a false set
   * while building the byte arrays.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset in which every block's byte array is prebuilt; _hasEncodingChanged also accepts it as
   * a compatible response charset.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Writes one fixed block, taking the fast path of prebuilt bytes only while they exist and the
   * response charset still matches the one they were encoded in. Otherwise it prints the string
   * and lets the writer encode it. The cast assumes the writer from the page context is the
   * container's ByteWriter.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String str, byte[] strBytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(strBytes, str);
    }
    else {
      out.print(str);
    }
  }

  /**
   * Returns false only when the response charset equals one of ISO-8859-1, Cp1252, ISO8859_1,
   * ASCII or the original encoding; these are accepted for the prebuilt bytes. For example, a
   * response set to UTF-8 returns true, and so does a null charset, because equals(null) is false
   * for every name.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {

    String encoding = response.getCharacterEncoding();
    String tempEncoding = "ISO-8859-1";

    if (tempEncoding.equals(encoding))
      return false;
    tempEncoding = "Cp1252";

    if (tempEncoding.equals(encoding))
      return false;
    tempEncoding = "ISO8859_1";

    if (tempEncoding.equals(encoding))
      return false;
    tempEncoding = "ASCII";

    if (tempEncoding.equals(encoding))
      return false;
    if (_WL_ORIGINAL_ENCODING.equals(encoding))
      return false;

    return true;
  }

  /**
   * Encodes a block once at class load. On an unsupported encoding it clears the bytes-ok flag and
   * returns null; the null arrays are never used, because _writeText checks the flag before
   * touching them.
   */
  private static byte[] _getBytes(String str) {
    try {
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
    }
    return null;
  }


  /**
   * Leading HTML comment that every response starts with, ahead of the newline-only blocks that
   * follow.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Northwind\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Northwind 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Northwind\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private static final String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private static final String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  private static final String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private static final String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private static final String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  private static final String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  private static final String _wl_block9 ="\n";
  private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private static final String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  private static final String _wl_block11 ="\n";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  private static final String _wl_block12 ="\n";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  private static final String _wl_block13 ="\n";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

  private static final String _wl_block14 ="\n";
  private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

  private static final String _wl_block15 ="\n";
  private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

  private static final String _wl_block16 ="\n"+
"\n";
  private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

  private static final String _wl_block17 ="\n"+
"\n";
  private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

  private static final String _wl_block18 ="\n"+
"\n";
  private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

  private static final String _wl_block19 ="\n"+
"\n";
  private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

  private static final String _wl_block20 ="\n";
  private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  private static final String _wl_block21 ="\n";
  private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

  private static final String _wl_block22 ="\n";
  private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

  private static final String _wl_block23 ="\n";
  private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

  private static final String _wl_block24 ="\n";
  private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

  private static final String _wl_block25 ="\n";
  private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

  private static final String _wl_block26 ="\n";
  private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

  private static final String _wl_block27 ="\n";
  private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

  private static final String _wl_block28 ="\n"+
"\n";
  private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

  private static final String _wl_block29 ="\n\n";
  private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

  private static final String _wl_block30 ="\n"+
"\n"+
"\n";
  private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

  /**
   * Opening of the first html tag; the RTL attribute in the next block is written only for bidi
   * locales, then the next block closes the tag.
   */
  private static final String _wl_block31 ="\n<html ";
  private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

  private static final String _wl_block32 =" dir=\"RTL\" ";
  private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

  private static final String _wl_block33 =">\n";
  private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

  private static final String _wl_block34 ="\n";
  private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

  private static final String _wl_block35 ="\n";
  private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

  private static final String _wl_block36 ="\n\n";
  private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

  private static final String _wl_block37 ="\n";
  private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

  private static final String _wl_block38 ="\n";
  private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

  private static final String _wl_block39 ="<!-- \n"+
"-- Northwind Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Northwind 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Northwind\n"+
"-->\n";
  private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

  private static final String _wl_block40 ="\n";
  private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

  private static final String _wl_block41 ="\n";
  private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

  private static final String _wl_block42 ="\n";
  private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

  private static final String _wl_block43 ="\n";
  private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

  private static final String _wl_block44 ="\n";
  private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

  private static final String _wl_block45 ="\n";
  private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

  private static final String _wl_block46 ="\n";
  private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

  private static final String _wl_block47 ="\n";
  private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

  private static final String _wl_block48 ="\n";
  private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

  private static final String _wl_block49 ="\n";
  private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

  private static final String _wl_block50 ="\n";
  private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

  private static final String _wl_block51 ="\n";
  private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

  private static final String _wl_block52 ="\n";
  private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

  private static final String _wl_block53 ="\n";
  private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

  private static final String _wl_block54 ="\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
"\n";
  private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

  private static final String _wl_block55 ="\n";
  private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

  private static final String _wl_block56 ="\n";
  private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

  /**
   * Start of the client script: records the load time for the client timing in the footer and
   * builds an option-text popup, then breaks off inside a td tag so the optional font style can be
   * printed into it.
   */
  private static final String _wl_block57 ="\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

  /**
   * Rest of the popup function, which measures the rendered text width in a hidden pass before
   * showing the popup at the pointer; a selectedIndex of -1 skips adding option text.
   */
  private static final String _wl_block58 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

  /**
   * Second html opening used by the header section, again split so the RTL attribute can be
   * inserted for bidi locales.
   */
  private static final String _wl_block59 ="\n\n<html ";
  private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

  private static final String _wl_block60 =" dir=\"RTL\" ";
  private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

  /**
   * Head opening; the page title from Tools.displayTitle is printed between this block and the
   * next.
   */
  private static final String _wl_block61 =">\n"+
"<head>\n"+
"<title>";
  private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

  /**
   * Stylesheet links and the Content-Type meta tag, left open so the charset constant is printed
   * as its value.
   */
  private static final String _wl_block62 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

  private static final String _wl_block63 ="\">\n"+
"\n";
  private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

  private static final String _wl_block64 ="\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n";
  private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

  private static final String _wl_block65 ="\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";
  private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

  private static final String _wl_block66 ="\n\n";
  private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

  private static final String _wl_block67 ="\n\n";
  private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

  private static final String _wl_block68 ="\n\n";
  private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

  /**
   * Session keep-alive script: each JavaScript comparison and setTimeout delay in blocks 69 to 78
   * is left open so the server prints the same millisecond threshold into it.
   */
  private static final String _wl_block69 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

  /**
   * Confirmation text printed here is the localized timeout warning; when confirmed, the hidden
   * reset form is submitted and the check is rescheduled.
   */
  private static final String _wl_block70 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
  private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

  private static final String _wl_block71 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

  private static final String _wl_block72 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

  /**
   * Popup variant used when the IE4 branch is not taken: it writes a small window with its own
   * reset form and confirm prompt, then closes it.
   */
  private static final String _wl_block73 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

  private static final String _wl_block74 =")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

  private static final String _wl_block75 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

  private static final String _wl_block76 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

  /**
   * Chooses the iframe-based reset for IE4 or the popup-based reset otherwise, each rescheduling
   * itself with the printed delay.
   */
  private static final String _wl_block77 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

  private static final String _wl_block78 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

  /**
   * Ends the timeout script; the toolbar position value from UtilBean is printed right after the
   * coolbuttons script include.
   */
  private static final String _wl_block79 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
  private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff, defined in one of the
   * included scripts.
   */
  private static final String _wl_block80 ="\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

  /**
   * Content container and empty bookmark variables that the optional block below fills for addable
   * or bookmarkable pages.
   */
  private static final String _wl_block81 ="\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

  /**
   * Left open so the page id string is printed as the submenu id.
   */
  private static final String _wl_block82 ="\n"+
"   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

  /**
   * Adds a link to the left frame's LastVisitedModule only when every frame level and the module
   * instance exist; the page number and the escaped title fill its two arguments.
   */
  private static final String _wl_block83 ="';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

  private static final String _wl_block84 ="', '";
  private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

  private static final String _wl_block85 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
  private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

  /**
   * Writes the breadcrumb HTML into the parent document's path_of_active_page element when it
   * exists; the path is printed between this block and the next.
   */
  private static final String _wl_block86 ="\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

  private static final String _wl_block87 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
  private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

  /**
   * Client constants holding the localized sync-failure and item-modified messages, followed by
   * the bidi and length-check flags printed as literal true or false.
   */
  private static final String _wl_block88 ="\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

  private static final String _wl_block89 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

  private static final String _wl_block90 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
  private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

  private static final String _wl_block91 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
  private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

  private static final String _wl_block92 =";\n"+
"\n"+
"</script>\n";
  private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

  private static final String _wl_block93 ="\n"+
"\n"+
"\n";
  private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

  /**
   * Hidden category inputs placed inside the console's table form, with the version value printed
   * into the single quotes.
   */
  private static final String _wl_block94 ="\n"+
"\n"+
"    <input type=\"hidden\" name=\"ctg_id\">\n"+
"    <input type=\"hidden\" name=\"ctg_version\" value='";
  private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

  private static final String _wl_block95 ="'>\n"+
"\n";
  private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

  private static final String _wl_block96 ="\n"+
"\n";
  private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

  private static final String _wl_block97 ="\n";
  private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

  private static final String _wl_block98 ="\n";
  private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

  private static final String _wl_block99 ="\n";
  private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

  private static final String _wl_block100 ="\n";
  private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

  /**
   * Delete handler: reads the selected radio_lkp_id and treats no selection or a value of -1 as
   * nothing chosen, showing the localized error printed after this block.
   */
  private static final String _wl_block101 ="\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function checked_delete_lkp()\n"+
"{\n"+
"    var f = document.table_bean_form;\n"+
"    // check button\n"+
"    var id = get_selected_radio(f.radio_lkp_id)\n"+
"    if (null == id || id.value == -1)\n"+
"    {\n"+
"        showError('";
  private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

  private static final String _wl_block102 ="');\n"+
"        return false;\n"+
"    }\n"+
"\n"+
"    if (!confirm('";
  private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

  /**
   * After the delete confirmation it submits the delete action form with the selected id; the
   * search handler below follows the same selection check before submitting the search form.
   */
  private static final String _wl_block103 ="'))\n"+
"    {\n"+
"        return false;\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        lookuptabledelete_webaction(lookuptabledelete_webaction_form, id.value);\n"+
"        return true;\n"+
"    }\n"+
"}\n"+
"\n"+
"function checked_search_lkp()\n"+
"{\n"+
"    var f = document.table_bean_form;\n"+
"    var id = get_selected_radio(f.radio_lkp_id);\n"+
"\n"+
"    if (null == id || id.value == -1)\n"+
"    {\n"+
"        showError('";
  private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

  private static final String _wl_block104 ="');\n"+
"        return false;\n"+
"    }\n"+
"    \n"+
"    lookuptablesearch_webaction(lookuptablesearch_webaction_form, id.value);\n"+
"    return true;\n"+
"}\n"+
"\n"+
"function submit_schedule_information_form(id)\n"+
"{\n"+
"    var f = document.schedule_information_form;\n"+
"    f.sch_id.value = id;\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n"+
"<form method=post name=schedule_information_form action='";
  /**
   * The schedule form is left open so its action URL is printed into the single-quoted attribute.
   */
  private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

  private static final String _wl_block105 =" '>\n"+
"    <input type=hidden name=sch_id>\n"+
"    ";
  private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

  private static final String _wl_block106 ="\n"+
"</form>\n"+
"\n";
  private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

  private static final String _wl_block107 ="\n\n";
  private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

  private static final String _wl_block108 ="\n";
  private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

  private static final String _wl_block109 ="\n";
  private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

  private static final String _wl_block110 ="\n";
  private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

  private static final String _wl_block111 ="\n"+
"\n"+
"\n"+
"<!-- start footer -->\n"+
"\n";
  private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

  /**
   * Computes the client time since initialTime; the server then appends its own timing statement
   * before the script closes.
   */
  private static final String _wl_block112 ="\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
  private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

  private static final String _wl_block113 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
  private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

  /**
   * Closes body and html; the remaining newline blocks are written after this closing tag.
   */
  private static final String _wl_block114 ="\n"+
"\n"+
"</body>\n"+
"</html>\n";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

  private static final String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

  private static final String _wl_block116 ="\n";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

  private static final String _wl_block117 ="\n";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

  private static final String _wl_block118 ="\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

  private static final String _wl_block119 ="\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

  private static final String _wl_block120 ="\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

  private static final String _wl_block121 ="\n";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

  private static final String _wl_block122 ="\n";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

  private static final String _wl_block123 ="\n";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

  private static final String _wl_block124 ="\n";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

  private static final String _wl_block125 ="\n";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

  private static final String _wl_block126 ="\n"+
"\n";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

  private static final String _wl_block127 ="\n";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

  private static final String _wl_block128 ="\n";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

  private static final String _wl_block129 ="\n";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

  private static final String _wl_block130 ="\n";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    java.security.ProtectionDomain protectionDomain = null;

    __lkp_main page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Page context with an 8192-character buffer and autoflush; out.clear before a forward works
    // only while this buffer has not been flushed.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers back to the page's own writer before
    // handling the error.
    javax.servlet.jsp.JspWriter _originalOut = out;
    // Creates the session if absent, so the context lookup below always has a session to read and
    // write.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

    _writeText(response, out, _wl_block0,_wl_block0Bytes);
    _writeText(response, out, _wl_block1,_wl_block1Bytes);
    _writeText(response, out, _wl_block2,_wl_block2Bytes);
    _writeText(response, out, _wl_block3,_wl_block3Bytes);
    _writeText(response, out, _wl_block4,_wl_block4Bytes);
    _writeText(response, out, _wl_block5,_wl_block5Bytes);
    _writeText(response, out, _wl_block6,_wl_block6Bytes);
    _writeText(response, out, _wl_block7,_wl_block7Bytes);
    _writeText(response, out, _wl_block8,_wl_block8Bytes);
    _writeText(response, out, _wl_block9,_wl_block9Bytes);
    _writeText(response, out, _wl_block10,_wl_block10Bytes);
    _writeText(response, out, _wl_block11,_wl_block11Bytes);
    _writeText(response, out, _wl_block12,_wl_block12Bytes);
    _writeText(response, out, _wl_block13,_wl_block13Bytes);
    _writeText(response, out, _wl_block14,_wl_block14Bytes);
    _writeText(response, out, _wl_block15,_wl_block15Bytes);
    _writeText(response, out, _wl_block16,_wl_block16Bytes);
    _writeText(response, out, _wl_block17,_wl_block17Bytes);
    _writeText(response, out, _wl_block18,_wl_block18Bytes);
    _writeText(response, out, _wl_block19,_wl_block19Bytes);
    _writeText(response, out, _wl_block20,_wl_block20Bytes);
    _writeText(response, out, _wl_block21,_wl_block21Bytes);
    _writeText(response, out, _wl_block22,_wl_block22Bytes);
    _writeText(response, out, _wl_block23,_wl_block23Bytes);
    _writeText(response, out, _wl_block24,_wl_block24Bytes);
    _writeText(response, out, _wl_block25,_wl_block25Bytes);
    _writeText(response, out, _wl_block26,_wl_block26Bytes);
    _writeText(response, out, _wl_block27,_wl_block27Bytes);
    _writeText(response, out, _wl_block28,_wl_block28Bytes);
    // Headers can still be set here because only the buffered newline blocks have been written so
    // far and the response is not yet committed.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    _writeText(response, out, _wl_block29,_wl_block29Bytes);

        // Declared outside the inner try so the catch, the finally and the forward check after it
        // can all use the context.
        AustinContext AX = null;

	_writeText(response, out, _wl_block30,_wl_block30Bytes);

// create austin context object	
	Object _ctx = null;
	// Checks once without a lock and again while holding the session lock, so two first requests
	// of one session cannot each store their own context; the second request sees the context the
	// first one stored.
	AX = (AustinContext)session.getAttribute("ctx");
	if (AX == null) {
		synchronized(session) {
			AX = (AustinContext)session.getAttribute("ctx");
			if (AX == null) {
				AX = new AustinContext();
				session.setAttribute("ctx",AX);
			}
		}
	}

	_writeText(response, out, _wl_block31,_wl_block31Bytes);

	// The bidi check reads the locale already held by the context, so an RTL direction here
	// reflects the locale from earlier requests, not the locale parameter handled further down.
	if(LocaleUtils.isBidiRegion(AX.getLocaleContext().getLocale())){
	_writeText(response, out, _wl_block32,_wl_block32Bytes);
	}

	_writeText(response, out, _wl_block33,_wl_block33Bytes);

	// Wraps the request; every parameter read below goes through this wrapper rather than the raw
	// request.
	HttpServletRequest REQ = new FuzaoRequest(request);
	boolean showPopup = true;

// determine if user just logged in and initialize context based on request parameters
	String trigo_login = StringUtils.checkString(REQ.getParameter("trigo_login"), null);
	// A trigo_login parameter marks a login submission, and the context is initialized from the
	// request's parameters before the security check runs.
	if (null != trigo_login)
	{
		AX.initializeContextFromRequest(REQ);
	}

	if(false == AX.getSecurityContext().isValid())
	{
		// The return URL is kept only for the secure-invoker page or a login submission; otherwise
		// null is stored and the login page gets no URL to come back to.
		boolean bCallerperserveSubmenu = 
			subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login;

		// Rebuilds the full requested address, for example
		// /ccd_content/lkp_main.jsp?trigo_login=1, so that after login the same request can be
		// replayed.
		String url = bCallerperserveSubmenu 
			? REQ.getRequestURI() + "?" + REQ.getQueryString()
			: null;
					
		AX.getGUIContext().setJSPForwardURL(url);
	_writeText(response, out, _wl_block34,_wl_block34Bytes);

		// Discards the buffered output so the login page starts from an empty response; the return
		// then skips the page body and its cleanup entirely.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(AX, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		return;
	}

	try
	{
		// Binds the page URL to the current thread; the finally block below unregisters it, so
		// both run on every path that enters this try.
		FuzaoThread.registerJSP( AX.getPageURL(subMenu) );
		// The performance log is reset per request, and the outer Page section begun here is
		// closed in the finally block before the log is dumped.
		AX.getPerfLog().reset();
		AX.getPerfLog().begin("Page::" + AX.getPageURL(subMenu));

		// True when the user lacks the page's "__view" action and the page is none of the exempt
		// pages (no-privilege, sign-out, effective-company admin, renderer, workflow step).
		boolean not_accessible =
			subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
			&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
			&& !AX.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(AX.getPageId(subMenu) + "__view")))
			&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
			&& subMenu != ResourceList.PAGE_OBJ_RENDERER
			&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

		// True when the page is flagged for Austin contexts only and the current context is not
		// one.
		boolean not_Austin =
			AX.getPageAustinOnlyFlag(subMenu)
			&& !AX.isAustin();

		if (not_accessible || not_Austin)
		{
			// help pages stay reachable even without access
			if (AX.getPageId(subMenu).indexOf("HELP_") != 0)
			{
				// Only marks the context invalid; the page still renders its header, and the body
				// later shows a warning instead of the table and sets valid back.
				AX.setValid(false);
			}
		}

		AX.getGUIContext().setCurrentSubMenu(subMenu);
		// Captured here for the activity log below, which uses it for Austin contexts.
		int companyId = AX.getCompanyId();

 	_writeText(response, out, _wl_block36,_wl_block36Bytes);
 	_writeText(response, out, _wl_block37,_wl_block37Bytes);
 	_writeText(response, out, _wl_block38,_wl_block38Bytes);
 	_writeText(response, out, _wl_block39,_wl_block39Bytes);
 	_writeText(response, out, _wl_block40,_wl_block40Bytes);
 	_writeText(response, out, _wl_block41,_wl_block41Bytes);
 	_writeText(response, out, _wl_block42,_wl_block42Bytes);
 	_writeText(response, out, _wl_block43,_wl_block43Bytes);
 	_writeText(response, out, _wl_block44,_wl_block44Bytes);
 	_writeText(response, out, _wl_block45,_wl_block45Bytes);
 	_writeText(response, out, _wl_block46,_wl_block46Bytes);
 	_writeText(response, out, _wl_block47,_wl_block47Bytes);
 	_writeText(response, out, _wl_block48,_wl_block48Bytes);
 	_writeText(response, out, _wl_block49,_wl_block49Bytes);
 	_writeText(response, out, _wl_block50,_wl_block50Bytes);
 	_writeText(response, out, _wl_block51,_wl_block51Bytes);
 	_writeText(response, out, _wl_block52,_wl_block52Bytes);
 	_writeText(response, out, _wl_block53,_wl_block53Bytes);
	_writeText(response, out, _wl_block54,_wl_block54Bytes);
 	_writeText(response, out, _wl_block55,_wl_block55Bytes);

 	_writeText(response, out, _wl_block56,_wl_block56Bytes);

				// The font style stays empty unless the GB18030_enabled setting is exactly "on";
				// when set, the style is printed into the popup's td tag.
				String fontStyle = "";
				if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
					fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
				}		
	_writeText(response, out, _wl_block57,_wl_block57Bytes);
out.print(String.valueOf(fontStyle));
	_writeText(response, out, _wl_block58,_wl_block58Bytes);

// Starts the server timer; it is stopped in the footer, where the elapsed time goes into the
// client script and into AustinPerformance.
AustinTimer timer = new AustinTimer();

// If the locale parameter is specified set the locale
// from its value.
String locale = REQ.getParameter("locale");
// Splits the locale parameter on underscores into language, country and variant; "en_US" gives en,
// US and an empty variant, and any fourth token is ignored. StringTokenizer skips empty tokens, so
// "_US" yields language "US" with no country. Empty values and the literal text "null" leave the
// locale unchanged.
if (null != locale &&
!locale.equals("") &&
!locale.equals("null"))
{
  String language = "";
  String country = "";
  String variant = "";

  StringTokenizer tokenizer = new StringTokenizer(locale, "_");
  if (tokenizer.hasMoreTokens()) {
    language = tokenizer.nextToken();
  }
  if (tokenizer.hasMoreTokens()) {
    country = tokenizer.nextToken();
  }
  if (tokenizer.hasMoreTokens()) {
    variant = tokenizer.nextToken();
  }

  Locale currentLocale = new Locale(language,country,variant);
  AX.getLocaleContext().setLocale(currentLocale);
}

// Only bit 0 of the log flag enables activity logging; a flag of 3 logs and a flag of 2 does not.
if ((1 & AX.getSecurityContext().getLogFlag()) == 1)
{

  int userId = AX.getSecurityContext().getUserId();
  // Austin contexts log the page's company id, while others log the company from the security
  // context.
  int logCompanyId = AX.isAustin() ? companyId : AX.getSecurityContext().getCompanyId();
  GenSecLogUseractivity gldDB =
    new GenSecLogUseractivity(userId,logCompanyId,subMenu,new Date());
  GenSecLogUseractivityTable.insert(AX,gldDB);
}




	// The header timing section begun here ends just before the body section starts.
	AX.getLocalContext().setPage(subMenu);
	AX.getPerfLog().begin("Page::Header::" + AX.getPageURL(subMenu));

	// Rebuilding the look must happen before its stylesheet is printed in the head below, or the
	// new look would take effect only on the next page.
	if (null != REQ.getParameter("display_look"))
	{
	  AX.getGUIContext().buildLook(REQ.getParameter("display_look"));
	}

	_writeText(response, out, _wl_block59,_wl_block59Bytes);

	if(LocaleUtils.isBidiRegion(AX.getLocaleContext().getLocale())){
	_writeText(response, out, _wl_block60,_wl_block60Bytes);
	}

	_writeText(response, out, _wl_block61,_wl_block61Bytes);
out.print(String.valueOf(Tools.displayTitle(AX,subMenu)));
	_writeText(response, out, _wl_block62,_wl_block62Bytes);
out.print(String.valueOf( Const.CHARSET_VALUE ));
	_writeText(response, out, _wl_block63,_wl_block63Bytes);
out.print(String.valueOf(UtilBean.getHeadFont()));
	_writeText(response, out, _wl_block64,_wl_block64Bytes);
	_writeText(response, out, _wl_block65,_wl_block65Bytes);
	_writeText(response, out, _wl_block66,_wl_block66Bytes);
out.print(String.valueOf(AX.getGUIContext().getLook().getStyleSheet()));
	_writeText(response, out, _wl_block67,_wl_block67Bytes);
out.print(String.valueOf(UtilBean.getAppFont(AX)));
	_writeText(response, out, _wl_block68,_wl_block68Bytes);

	// warn about the session timeout one sixth of the interval before it expires

		int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1200 * 3 / 2);
		// With no configured max_inactive_interval the default is 1800 seconds, giving an offset
		// of 300 seconds; the warning then fires at (1800 - 300) * 1000 = 1500000 ms, and the
		// message states 300 / 60 = 5 minutes. Every delay slot in the timeout script gets this
		// same millisecond value.
		int offset = max_inactive_interval / 6;
	_writeText(response, out, _wl_block69,_wl_block69Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block70,_wl_block70Bytes);
// The minutes argument uses integer division, so an offset under 60 seconds reads as 0 minutes.
out.print(String.valueOf(AX.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]
		  	{
			  	offset / 60 + ""
		  	}
	)));
	_writeText(response, out, _wl_block71,_wl_block71Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block72,_wl_block72Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block73,_wl_block73Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block74,_wl_block74Bytes);
out.print(String.valueOf(AX.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]
		  	{
			  	offset / 60 + ""
		  	}
	)));
	_writeText(response, out, _wl_block75,_wl_block75Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block76,_wl_block76Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block77,_wl_block77Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block78,_wl_block78Bytes);
out.print(String.valueOf((max_inactive_interval - offset) * 1000));
	_writeText(response, out, _wl_block79,_wl_block79Bytes);
out.print(String.valueOf(UtilBean.getToolbarPos(AX)));
	_writeText(response, out, _wl_block80,_wl_block80Bytes);


	// Builds the breadcrumb from the innermost page outward: the current page is a plain bold
	// cell, and each parent becomes a linked cell plus separator placed in front of the chain
	// built so far. For current page C under B under root A, the result is A, separator, B,
	// separator, C.
	StringBuffer PATH = new StringBuffer();
	StringBuffer current_level = new StringBuffer();
	// The color scheme of the starting menu supplies the separator image for every level,
	// including the parents.
	TopMenu2 menu = AX.getMenu(subMenu);

	IColorScheme color_scheme = AX
		.getGUIContext()
		.getColorScheme(menu.getColorSchemeName());


	PATH.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	current_level.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	current_level.append("<b><font color='#111111'>");
	current_level.append(menu.getMainPageName(AX));
	current_level.append("</font></b></td>");

	while (null != menu.getParentMenu())
	{
		menu = menu.getParentMenu();
		// The topmost menu is shown by its own name, while intermediate menus use their main page
		// name.
		String name = null == menu.getParentMenu()
			? menu.getName()
			: menu.getMainPageName(AX);

		StringBuffer child_level = current_level;
		current_level = new StringBuffer();

		current_level.append("<td valign='middle' nowrap style='font-size:7pt'>");
		current_level.append("<a target=rightframe href='");
		current_level.append(AX.getPageURL(menu.getMainPageId()));
		current_level.append("'>");
		current_level.append("<b><font color='#111111'>");
		current_level.append(name);
		current_level.append("</font></b></a></td>");
		current_level.append("<td valign='middle'>" +
			color_scheme.getSeparatorImgTag(AX) + "</td>");

		// Appends the previous chain after the new parent cell, which is what puts ancestors to
		// the left.
		current_level.append(child_level);
	}
	PATH.append(current_level);
	PATH.append("</tr></table>");



	_writeText(response, out, _wl_block81,_wl_block81Bytes);

  // Addable or bookmarkable pages register a link in the left frame, with the title HTML escaped
  // for its JavaScript string argument.
  if(AX.getPageAddFlag(subMenu) ||
      AX.getPageBookmarkableFlag(subMenu))
  {
	  String title = "<a class=popupMenu target=rightframe href=\"" + AX.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + AX.getPageTitle(subMenu)+"</td></a>";
	_writeText(response, out, _wl_block82,_wl_block82Bytes);
out.print(String.valueOf(AX.getPageId(subMenu)));
	_writeText(response, out, _wl_block83,_wl_block83Bytes);
out.print(String.valueOf(subMenu));
	_writeText(response, out, _wl_block84,_wl_block84Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(title)));
	_writeText(response, out, _wl_block85,_wl_block85Bytes);
  }

	_writeText(response, out, _wl_block86,_wl_block86Bytes);
out.print(String.valueOf(PATH.toString()));
	_writeText(response, out, _wl_block87,_wl_block87Bytes);

	// These hidden inputs carry the page number and page id string; they are printed right after
	// the header scripts.
	out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
	out.println( "<input type=hidden name=pageStr value='" + AX.getPageId(subMenu) + "'>" );

	AX.getPerfLog().end("Page::Header::" + AX.getPageURL(subMenu));
	AX.getPerfLog().begin("Page::Body::" + AX.getPageURL(subMenu));

	// An access failure flagged earlier shows only the warning paragraph and skips the table and
	// buttons. The flag is reset so later pages are checked anew.
	if( ! AX.isValid() )
	{
		out.println(AX.getGUIContext().getLook().startParagraph(
		subMenu, AX.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1 ));
		out.println(AX.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(AX.getGUIContext().getLook().endParagraph());
		AX.setValid(true);
	}
	else
	{

// Both messages are escaped for JavaScript because they land inside double-quoted strings in the
// smartrenderer script.
String strSyncFailure =
AX.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString();
String strMODIFIED =
AX.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString();
	_writeText(response, out, _wl_block88,_wl_block88Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(strSyncFailure)));
	_writeText(response, out, _wl_block89,_wl_block89Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(strMODIFIED)));
	_writeText(response, out, _wl_block90,_wl_block90Bytes);
out.print(String.valueOf( LocaleUtils.isBidiRegion(AX.getLocaleContext().getLocale())?"true":"false" ));
	_writeText(response, out, _wl_block91,_wl_block91Bytes);
// The length-check flag depends on the server default locale, not the user's locale.
out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true":"false" ));
	_writeText(response, out, _wl_block92,_wl_block92Bytes);
	_writeText(response, out, _wl_block93,_wl_block93Bytes);



		// The console writes straight to this page's writer; the table form opened next stays open
		// through display and the hidden inputs until endTableForm.
		IConsole console = new LookupTableConsole(AX, REQ, out, subMenu);

console.startTableForm(true);

console.display();

// create the backlink which will be used for all the webactions
BackLink link = new BackLink(REQ);
// The back link's hidden fields go inside the table form; the same link is written again into the
// schedule form and is the base for newLink.
out.write( link.getIntoForm() );
	_writeText(response, out, _wl_block94,_wl_block94Bytes);
out.print(String.valueOf(999999999));
	_writeText(response, out, _wl_block95,_wl_block95Bytes);

console.endTableForm();

		// The back and new buttons are always present; search and delete are added only when the
		// console has at least one row, since their scripts need a selected radio.
		ButtonList BUTTONS = new ButtonList();

 		BUTTONS.addButton( AX , link );
 		BUTTONS.addButton( new LookupTableNewWA(AX).getSubmit(true) );
		 
		if (console.getTotalRows() > 0)
		{
			String onClick = "onClick='checked_search_lkp(); return false'";

			String title = AX.getMessage(
				ResourceList.CATALOG_INFO_BUTTON_STRING_SEARCH).toString();
	
			BUTTONS.addButton( UtilBean.getSubmitButtonJS(
				AX,
				AX.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), 
				AX.getMessage(ResourceList.LOOKUP_INFO_SEARCH_LOOKUP_TABLE).toString(),
				onClick, 
				true,
				title ));

			onClick = "onClick='checked_delete_lkp(); return false'";

			title = AX.getMessage(
				ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString();

			BUTTONS.addButton( UtilBean.getSubmitButtonJS(
				AX,
				AX.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), 
				AX.getMessage(ResourceList.LOOKUP_INFO_DELETE_LOOKUP_TABLE).toString(),
				onClick, 
				true,
				title ));
		}

		// Extends the back-link chain with this page's URL, title and parameters, and every
		// web-action form below gets it so the action can return here.
		BackLink newLink = link.addNewLink(
			Tools.getURL(AX, subMenu),
			console.getTitle(),
			console.getBackLinkParameters());

		// The scroller receives the button list, and the list is then printed on its own as well.
		out.println(AX.getGUIContext().getLook().getScroller(subMenu, BUTTONS));

		out.println(BUTTONS);

	_writeText(response, out, _wl_block96,_wl_block96Bytes);
// Forms and scripts for the five web actions; the delete and search handlers written next call
// functions named for the delete and search actions with these forms.
out.print(String.valueOf(ViewSpecWA.getFormAndJS(AX, newLink)));
	_writeText(response, out, _wl_block97,_wl_block97Bytes);
out.print(String.valueOf(LookupTableNewWA.getFormAndJS(AX, newLink)));
	_writeText(response, out, _wl_block98,_wl_block98Bytes);
out.print(String.valueOf(LookupTableSearchWA.getFormAndJS(AX, newLink)));
	_writeText(response, out, _wl_block99,_wl_block99Bytes);
out.print(String.valueOf(LookupTableDeleteWA.getFormAndJS(AX, newLink)));
	_writeText(response, out, _wl_block100,_wl_block100Bytes);
out.print(String.valueOf(BrowseLookupTableWA.getFormAndJS(AX, newLink)));
	_writeText(response, out, _wl_block101,_wl_block101Bytes);
// Each localized message is escaped for JavaScript because it is placed inside a single-quoted
// string in the handler scripts.
out.print(String.valueOf(StringUtils.escapeForJS(AX.getMessage(ResourceList.LOOKUP_INFO_SELECT_LOOKUP_FOR_DELETE).toString())));
	_writeText(response, out, _wl_block102,_wl_block102Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(AX.getMessage(ResourceList.LOOKUP_INFO_CONFIRM_DELETE_LOOKUP_TABLE).toString())));
	_writeText(response, out, _wl_block103,_wl_block103Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(AX.getMessage(ResourceList.LOOKUP_INFO_SELECT_LOOKUP_TABLE).toString())));
	_writeText(response, out, _wl_block104,_wl_block104Bytes);
// The schedule form posts the selected schedule id to the schedule popup page, carrying the back
// link's hidden fields.
out.print(String.valueOf(Tools.getURL(AX, ResourceList.PAGE_OBJ_SCHEDULE_POPUP )));
	_writeText(response, out, _wl_block105,_wl_block105Bytes);
out.print(String.valueOf(link.getIntoForm()));
	_writeText(response, out, _wl_block106,_wl_block106Bytes);
// Emits the table bean form for this page from the wrapped request.
out.print(String.valueOf(TableBean.displayForm(AX, REQ,subMenu)));
	_writeText(response, out, _wl_block107,_wl_block107Bytes);
 	_writeText(response, out, _wl_block108,_wl_block108Bytes);
 	_writeText(response, out, _wl_block109,_wl_block109Bytes);
 	_writeText(response, out, _wl_block110,_wl_block110Bytes);
	_writeText(response, out, _wl_block111,_wl_block111Bytes);
	}

	// Closes the body timing section on both the warning path and the normal path.
	AX.getPerfLog().end("Page::Body::" + AX.getPageURL(subMenu));
	_writeText(response, out, _wl_block112,_wl_block112Bytes);
// The server timing statement is printed inside the script opened just before, so a failure here
// is only printed as a stack trace and the page continues.
try
{

timer.stop();
out.println("sPerformance += \"[Server (ms): " +
timer.getDiff() + "]\";");
// Records the elapsed server time for this page number.
AustinPerformance.update(subMenu,timer.getDiff());
}
catch (Throwable exc)
{
  exc.printStackTrace();
}
	_writeText(response, out, _wl_block113,_wl_block113Bytes);
// The bottom row comes from the current look and is written before the closing body and html tags.
out.println(AX.getGUIContext().getLook().displayBottomRow(subMenu));
	_writeText(response, out, _wl_block114,_wl_block114Bytes);
	_writeText(response, out, _wl_block115,_wl_block115Bytes);
	_writeText(response, out, _wl_block116,_wl_block116Bytes);
	_writeText(response, out, _wl_block117,_wl_block117Bytes);
	_writeText(response, out, _wl_block118,_wl_block118Bytes);
	_writeText(response, out, _wl_block119,_wl_block119Bytes);
	_writeText(response, out, _wl_block120,_wl_block120Bytes);
	_writeText(response, out, _wl_block121,_wl_block121Bytes);
	_writeText(response, out, _wl_block122,_wl_block122Bytes);
	_writeText(response, out, _wl_block123,_wl_block123Bytes);
	_writeText(response, out, _wl_block124,_wl_block124Bytes);
	_writeText(response, out, _wl_block125,_wl_block125Bytes);
	_writeText(response, out, _wl_block126,_wl_block126Bytes);
	_writeText(response, out, _wl_block127,_wl_block127Bytes);
	}
	catch(Throwable x)
	{
		// Reads the user's locale setting for the error page, or uses an empty string when none is
		// set.
		String SOLD = StringUtils.checkString(
				AX.getSecurityContext().getUserSettingValue(
					UserSettingEnum.LOCALE_ENUM.db, 
					"DEFAULT_INSTANCE"), "");

		// By default the visible response for a failure is a script that sends the top window to
		// the static error page with that locale.
		StringBuffer prepareJS = new StringBuffer();
		prepareJS.append("<script language=\"JavaScript\">\n"+
			"top.document.location.href = \"" +
			Tools.getURL(AX, ResourceList.PAGE_OBJ_STATIC_ERROR) +
			"?locale=" + SOLD + "\"\n"+
			"</script>\n");

		try
		{
			// Only exceptions other than AustinException are logged here.
			if ( !( x instanceof AustinException ))
			{
				Logger.getLogger("jsp.footer").error("Not an AustinException", x );
			}

			// When exception_visible is "true" and the context is Austin, the stack trace display
			// replaces the redirect script.
			if ( "true".equals( Configuration.getValue("exception_visible", "") ))
			{
				if ( AX.isAustin() )
				{
					CharArrayWriter caw = new CharArrayWriter(1000);
					PrintWriter pw = new PrintWriter(caw);
					x.printStackTrace(pw);
					prepareJS.setLength(0); // otherwise it's duplicated
					prepareJS.append( UtilBean.showError(AX, caw.toString()) );
					pw.close();
				}
			}
		}
		catch ( Throwable t) {}
		finally { out.println(prepareJS.toString()); }
	}
	finally
	{
		// Cleanup runs first, then a transaction is started for dumping the performance log, which
		// returns the id used in the profile link.
		try
		{
			AX.getDBContext().cleanUp();
			
			AX.getPerfLog().end("Page::" + AX.getPageURL(subMenu));
			AX.getDBContext().useTransaction();

			int perfLogId = AX.getPerfLog().dump();
			try 
			{
				// The profile button appears only when the session holds a PERF_POPUP entry;
				// failures while building it are logged and do not prevent the commit.
				if ( AX.getSessionContext().getFromSession("PERF_POPUP") != null ) 
				{
					if (showPopup)
					{
						String link = Tools.getURL(AX, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
								+ "?profile_id=" + perfLogId;
						StringBuffer buttoniud = new StringBuffer();
						buttoniud.append(UtilBean.getSubmitButtonJS(
								AX, 
								"<b><u> Page Profile </u></b>", 
								"onClick=\"openTrigoPopupWin('" + link + "'); return false;\"",
								false, null));
						out.println(UtilBean.showResult(AX, "Profile info for " + perfLogId
							+ " ready at " + buttoniud.toString()));
					}
				}
			}
			catch (Throwable t)
			{
				Logger.getLogger("jsp.footer").error("Could not display popup", t);
			}

			// Commits the performance log writes; any failure above rolls back instead, and the
			// database context is cleaned up either way.
			AX.getDBContext().commit();
		}
		catch(Throwable x)
		{
			AX.getDBContext().rollback();
			x.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", x);
		}
		finally
		{
			AX.getDBContext().cleanUp();
		}
		
		// Unregisters the thread even when the body threw, balancing the registration made at the
		// start of the try.
		FuzaoThread.unregisterThread();
	}

		if (null != AX)
		{
			if( null != AX.getGUIContext() )
			{
				// A forward URL left set on the GUI context after rendering replaces this page's
				// output with a forward to that URL.
				if (AX.getGUIContext().isJSPForwardSet())
				{
					String JSPCaller = AX.getGUIContext().getJSPForwardURL();
						
					// Appends the forward parameters as a query string, with "?" before the first
					// and "&" before the rest; {a=1, b=2} yields "?a=1&b=2", in HashMap iteration
					// order.
					StringBuffer sbParams = new StringBuffer("");
					HashMap hmParams = AX.getGUIContext().getJSPForwardParams();
					if (null != hmParams && hmParams.size() > 0)
					{
						int counter = 0;
						Set keys = hmParams.entrySet();
						for (Iterator it= keys.iterator(); it.hasNext();)
						{
							Map.Entry entry = (Map.Entry) it.next();
							String key = (String)entry.getKey();
							String param = (String)entry.getValue();
							if (counter == 0)
							{
								sbParams.append( "?" + key + "=" + param + "" );
							}
							else
							{
								sbParams.append( "&" + key + "=" + param + "" );							
							}
							counter++;
						}
					}
					// Converts the query string to UTF-8 bytes and reads them back as ISO8859-1,
					// so each non-ASCII character becomes one character per UTF-8 byte; plain
					// ASCII passes through unchanged.
					JSPCaller += new String(sbParams.toString().getBytes("UTF-8"), "ISO8859-1");
					// The URL is cleared before forwarding, so the forward happens once and is not
					// repeated on the next request of the session.
					AX.getGUIContext().setJSPForwardURL(null);
					out.clear();
					pageContext.forward(JSPCaller);
					return;
				}
			}
		}

	// Trailing newline blocks, reached only when no forward took place.
	_writeText(response, out, _wl_block128,_wl_block128Bytes);
	_writeText(response, out, _wl_block129,_wl_block129Bytes);
	_writeText(response, out, _wl_block130,_wl_block130Bytes);
    } catch( Throwable e ) {
        // Pops any nested body writers until the page's own writer is current, then hands the
        // error to the container's page-exception handling.
        while( out != null && out != _originalOut)      
        out = pageContext.popBody();
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).
        handlePageException(e);
    } 

  }

}
