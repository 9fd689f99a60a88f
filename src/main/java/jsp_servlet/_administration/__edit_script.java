/*
 * Renders the script-editing administration page as one HTML response. The per-session
 * AustinContext is loaded or created, requests without a valid security context are forwarded to
 * the login page, and page access is checked. It then writes the head, the session-timeout script,
 * the breadcrumb, the bookmark hook and, when access holds, the EditScriptHelper body. Static
 * markup goes through _writeText, which sends prepared ISO8859_1 bytes when the response charset
 * allows. Perf logging, a server timer, DB context work and thread registration are closed in
 * finally blocks, and a forward URL left in the GUI context at the end replaces the output with a
 * forward.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.EditScriptHelper;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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
 * Servlet for the page; implementing StaleIndicator lets the container ask, through _isStale and
 * _staticIsStale, whether the page or any of its included fragments changed after the recorded
 * timestamps.
 */
public final class __edit_script extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Page identifier behind every lookup in this page: URL, page id, title, menu, access flags,
   * activity log and performance statistics. It is static and not final, so every request and
   * thread reads the same shared value.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_EDIT_SCRIPT;

static final String                        cvsHeader       = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_script.jsp#1 $";
static final String                        cvsTagName      = "$Name:  $";

  /**
   * Reports the page stale as soon as the page source or any of the five included login, header,
   * menus, footer and login-footer fragments is stale, checking them in that order. The servlet
   * context is cast to StaleChecker, so the context must implement that interface or a
   * ClassCastException follows.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Object oldParm = null;
    long start = 0;
    
    if (checker.isResourceStale("/administration/edit_script.jsp",1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;

    return false;
  }
  
  /**
   * Runs the same six resource checks as _isStale, but against a checker supplied by the caller,
   * so the test needs no instance of this servlet or its servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    Object oldParm = null;
    long start = 0;

    if (checker.isResourceStale("/administration/edit_script.jsp",1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Writes one block of static markup. When every block encoded successfully and the response
   * charset is single-byte compatible, the prepared bytes go straight to the writer, which
   * therefore has to be a weblogic ByteWriter; otherwise the String is printed and the writer
   * encodes it in the response charset.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte blockBytes[]) throws IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter) out).write(blockBytes, text);
    else
      out.print(text);
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, where the ASCII block text
   * encodes to the same bytes as the prepared ISO8859_1 arrays. Any other charset, and a null
   * encoding since equals fails on null, returns true, so _writeText prints characters instead.
   */
  private static boolean _hasEncodingChanged(ServletResponse response)
  {
    String encoding = response.getCharacterEncoding();

    if (("ISO-8859-1".equals(encoding)) || ("Cp1252".equals(encoding)) || ("ISO8859_1".equals(encoding)) || ("ASCII".equals(encoding)))
    {
      return false;
    }

    if ("ISO8859_1".equals(encoding))
      return false;
    else
    {
      return true;
    }
  }

  /**
   * Cleared by _getBytes when ISO8859_1 is unsupported. It is declared before the block byte
   * fields, so its initializer runs first and a failure recorded while those fields initialize is
   * not reset to true afterwards.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * Encodes one block in _WL_ORIGINAL_ENCODING. On UnsupportedEncodingException it switches every
   * later write to the print path and returns null; because the flag is then false, _writeText
   * never hands that null array to the ByteWriter.
   */
  private static byte[] _getBytes(String str)
  {
    try
    {
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (UnsupportedEncodingException u)
    {
      _WL_ENCODED_BYTES_OK = false;
    }
    return null;
  }

  /**
   * Charset of all prepared block bytes; _hasEncodingChanged has to accept only charsets that
   * produce the same bytes for this text, or the byte path would send mismatched output.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";


  /**
   * Each static markup block is kept as a String and as its encoded bytes. _jspService passes a
   * literal copy of the text together with the byte field, so a block edited here must be edited
   * identically there, or the output differs depending on which path _writeText takes.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Vendor\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Vendor 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );
  private static final String _wl_block2 ="\n"+
"\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );
  private static final String _wl_block3 ="\n"+
"\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );
  private static final String _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );
  private static final String _wl_block5 ="\n"+
"\n";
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
  private static final String _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );
  private static final String _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );
  private static final String _wl_block14 ="\n"+
"\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );
  private static final String _wl_block15 ="\n"+
"\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );
  private static final String _wl_block16 ="\n"+
"\n"+
"\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );
  private static final String _wl_block17 ="\n"+
"<html ";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );
  /**
   * Attribute placed into the opening html tag only when the context locale is a bidi region;
   * block 46 plays the same role for the second html tag.
   */
  private static final String _wl_block18 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );
  private static final String _wl_block19 =">\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );
  private static final String _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );
  private static final String _wl_block21 ="\n";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );
  private static final String _wl_block22 ="\n"+
"\n";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );
  private static final String _wl_block23 ="\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );
  private static final String _wl_block24 ="\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );
  private static final String _wl_block25 ="<!-- \n"+
"-- Example Vendor Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Example Vendor.\n"+
"-->\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );
  private static final String _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );
  private static final String _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );
  private static final String _wl_block28 ="\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );
  private static final String _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );
  private static final String _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );
  private static final String _wl_block31 ="\n";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );
  private static final String _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );
  private static final String _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );
  private static final String _wl_block34 ="\n";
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
  private static final String _wl_block40 ="\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
"\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );
  private static final String _wl_block41 ="\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );
  private static final String _wl_block42 ="\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );
  private static final String _wl_block43 ="\n"+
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
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  private static final String _wl_block44 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  private static final String _wl_block45 ="\n"+
"\n"+
"<html ";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );
  private static final String _wl_block46 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );
  /**
   * Blocks 47 to 49 stop where the title text and the meta charset value go; _jspService prints
   * the page title and Const.CHARSET_VALUE between them, so the blocks and prints must stay in
   * this order.
   */
  private static final String _wl_block47 =">\n"+
"<head>\n"+
"<title>";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );
  private static final String _wl_block48 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );
  private static final String _wl_block49 ="\">\n"+
"\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );
  private static final String _wl_block50 ="\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );
  private static final String _wl_block51 ="\n"+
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
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  private static final String _wl_block52 ="\n"+
"\n";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );
  private static final String _wl_block53 ="\n"+
"\n";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );
  private static final String _wl_block54 ="\n"+
"\n";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );
  /**
   * Blocks 55 to 65 make up the session-timeout script. Each ends exactly where _jspService prints
   * either the warning threshold in milliseconds or the localized timeout message, so reordering
   * any of them breaks the emitted JavaScript.
   */
  private static final String _wl_block55 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );
  private static final String _wl_block56 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
  private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );
  private static final String _wl_block57 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );
  private static final String _wl_block58 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );
  private static final String _wl_block59 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );
  private static final String _wl_block60 =")\n"+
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
  private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );
  private static final String _wl_block61 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );
  private static final String _wl_block62 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );
  private static final String _wl_block63 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );
  private static final String _wl_block64 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );
  private static final String _wl_block65 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
  private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );
  private static final String _wl_block66 ="\n"+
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
  private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

  private static final String _wl_block67 ="\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

  /**
   * Bookmark script fragments; the page id string, the numeric subMenu and the JS-escaped bookmark
   * anchor are printed between blocks 68, 69, 70 and 71.
   */
  private static final String _wl_block68 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );
  private static final String _wl_block69 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );
  private static final String _wl_block70 ="', '";
  private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );
  private static final String _wl_block71 ="');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

  /**
   * Updates the parent frame's path_of_active_page element; the breadcrumb table is printed
   * between this block and block 73, inside a double-quoted JavaScript string.
   */
  private static final String _wl_block72 ="\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );
  private static final String _wl_block73 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
  private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

  /**
   * Opens the smartrenderer script; the two JS-escaped messages and the bidi and ignore-length
   * flags are printed between this block and block 78.
   */
  private static final String _wl_block74 ="\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );
  private static final String _wl_block75 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );
  private static final String _wl_block76 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
  private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

  private static final String _wl_block77 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
  private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );
  private static final String _wl_block78 =";\n"+
"\n"+
"</script>\n";
  private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );
  private static final String _wl_block79 ="\n"+
"\n"+
"\n";
  private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );
  private static final String _wl_block80 ="\n"+
"\n";
  private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );
  private static final String _wl_block81 ="\n";
  private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );
  private static final String _wl_block82 ="\n";
  private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );
  private static final String _wl_block83 ="\n";
  private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );
  private static final String _wl_block84 ="\n"+
"\n"+
"\n"+
"<!-- start footer -->\n"+
"\n";
  private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );
  /**
   * Opens a script that starts sPerformance with the client time; _jspService prints the
   * server-time statement before block 86 closes the script.
   */
  private static final String _wl_block85 ="\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
  private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );
  private static final String _wl_block86 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
  private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

  private static final String _wl_block87 ="\n"+
"\n"+
"</body>\n"+
"</html>\n";
  private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );
  private static final String _wl_block88 ="\n";
  private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );
  private static final String _wl_block89 ="\n";
  private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );
  private static final String _wl_block90 ="\n";
  private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );
  private static final String _wl_block91 ="\n";
  private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );
  private static final String _wl_block92 ="\n";
  private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );
  private static final String _wl_block93 ="\n";
  private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );
  private static final String _wl_block94 ="\n";
  private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );
  private static final String _wl_block95 ="\n";
  private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );
  private static final String _wl_block96 ="\n";
  private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );
  private static final String _wl_block97 ="\n";
  private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );
  private static final String _wl_block98 ="\n";
  private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );
  private static final String _wl_block99 ="\n"+
"\n";
  private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );
  private static final String _wl_block100 ="\n";
  private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );
  private static final String _wl_block101 ="\n";
  private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );
  private static final String _wl_block102 ="\n";
  private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );
  private static final String _wl_block103 ="\n";
  private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

  /**
   * Handles one request. Any Throwable that escapes the inner handling is caught at the end,
   * nested body writers are popped, and the error goes to handlePageException.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config        = getServletConfig();
    ServletContext application  = config.getServletContext();
    Object page                 = (Object) this;
    JspFactory _jspxFactory     = JspFactory.getDefaultFactory();
    // Page context with no error page URL, a session, an 8192-character buffer and autoflush
    // enabled; the buffer size decides how much output out.clear can still discard before a
    // forward.
    PageContext pageContext     = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

    JspWriter out               = pageContext.getOut();
    JspWriter __out             = out;
    // Creates the session when none exists, so the AustinContext lookup below always has a session
    // to read and store into.
    HttpSession session         = request.getSession(true);

    HttpServletRequest  fuzaoRequest;
    
    try {

      // Output starts here; every _writeText call pairs a literal with its prepared block bytes,
      // in block order.
      _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
      _writeText(response, out, "\n", _wl_block1Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block2Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block3Bytes);
      _writeText(response, out, "\n", _wl_block4Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block5Bytes);
      _writeText(response, out, "\n", _wl_block6Bytes);
      _writeText(response, out, "\n", _wl_block7Bytes);
      _writeText(response, out, "\n", _wl_block8Bytes);
      _writeText(response, out, "\n", _wl_block9Bytes);
      _writeText(response, out, "\n", _wl_block10Bytes);
      _writeText(response, out, "\n", _wl_block11Bytes);
      _writeText(response, out, "\n", _wl_block12Bytes);
      _writeText(response, out, "\n", _wl_block13Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block14Bytes);

  // Sets HTML response headers while only a few hundred characters sit in the 8192-character
  // buffer, so nothing has been committed yet and the headers still apply.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, "\n"+
"\n", _wl_block15Bytes);
      _writeText(response, out, "\n"+
"\n"+
"\n", _wl_block16Bytes);

AustinContext austinCtx = null;

// load austin context if one exist otherwise create another one
austinCtx = (AustinContext)session.getAttribute("ctx");
// Double-checked under the session lock: the attribute is read again inside synchronized(session)
// so concurrent requests that synchronize on the same session object share one context instead of
// each storing a new one.
if (austinCtx == null)
{
    synchronized(session)
    {
        austinCtx = (AustinContext)session.getAttribute("ctx");

        if (austinCtx == null)
        {
            austinCtx = (new AustinContext());
            session.setAttribute("ctx", austinCtx);
        }
    }
}

      _writeText(response, out, "\n"+
"<html ", _wl_block17Bytes);
 // Adds dir=RTL to the html tag for bidi locales. The locale here is whatever the context already
 // held; a locale parameter of this request is applied only further down.
 if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) { 
      _writeText(response, out, " dir=\"RTL\" ", _wl_block18Bytes);
 } 
      _writeText(response, out, ">\n", _wl_block19Bytes);

// Parameters from here on are read through the FuzaoRequest wrapper rather than the raw request.
fuzaoRequest = new FuzaoRequest(request);
// Stays 1 in the code shown, so whether the profile link appears at the end depends only on the
// PERF_POPUP session entry.
int iDisplayPerfPopup = 1;

/*....................................................................................
//VALIDATE TRIGO SESSION
//..................................................................................*/
String sTrigoLogin = StringUtils.checkString( fuzaoRequest.getParameter( "trigo_login" ), null );
// A trigo_login parameter makes the context initialize itself from the request before the validity
// check, so the check below sees the context as set up from this request.
if( null != sTrigoLogin  ) 
{
  austinCtx.initializeContextFromRequest( fuzaoRequest );
}

// Without a valid security context the page forwards to the login page. The stored forward URL is
// the full URI plus query string for the secure-invoker page or a trigo_login request, and null
// otherwise.
if( !austinCtx.getSecurityContext().isValid() )
{
    String sURL;
    if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sTrigoLogin )
    {
        sURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
    }
    else // invoke login page standard way
    {
        sURL = null;
    }
    austinCtx.getGUIContext().setJSPForwardURL( sURL );
      _writeText(response, out, "\n", _wl_block20Bytes);
 
   // Discards the buffered output before forwarding. This branch returns before the inner try, so
   // no thread registration, perf section or DB transaction has been started that would need
   // closing.
   out.clear();    
   pageContext.forward( weblogic.utils.StringUtils.valueOf( Tools.getURL( austinCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN ) ) );
   return; 

}
else
{
     try
     {
         // Registers the page URL for this thread; the matching unregisterThread call sits at the
         // end of the finally below, which is reached only by requests that passed the login
         // check.
         FuzaoThread.registerJSP( austinCtx.getPageURL( subMenu ) );

         // The perf log is reset and the outer Page section begun; that section is ended in the
         // finally, while the Header and Body sections begun later are ended only on the normal
         // path.
         austinCtx.getPerfLog().reset();
                     
         austinCtx.getPerfLog().begin( "Page::" + austinCtx.getPageURL( subMenu ) );
     
         //check access, help pages are always shown
         if
         (
           subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
           &&
           subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
           &&
           !austinCtx.getSecurityContext().hasAccess
           (
             ObjectActionInfo.getObjectActionId
             ( 
               austinCtx.getPageId ( subMenu )
               +
               "__view"
             )
           ) 
           && 
           subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
           && 
           subMenu != ResourceList.PAGE_OBJ_RENDERER
           &&
           subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
           &&
           subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
           &&
           austinCtx.getPageId(subMenu).indexOf("HELP_") != 0
         )
         {
             austinCtx.setValid( false );
         }

         // Pages flagged as Austin-only are likewise marked invalid when isAustin is false, with
         // the same HELP_ prefix exemption.
         if (
           austinCtx.getPageAustinOnlyFlag( subMenu )
           && 
           !austinCtx.isAustin()
           &&
           austinCtx.getPageId(subMenu).indexOf("HELP_") != 0
         )
         {
             austinCtx.setValid( false );
         }

         austinCtx.getGUIContext().setCurrentSubMenu( subMenu );

         // Captured before logging so the activity record can use the context's company id when
         // isAustin is true.
         int companyId = austinCtx.getCompanyId();
         
      _writeText(response, out, "\n"+
"\n", _wl_block22Bytes);
      _writeText(response, out, "\n", _wl_block23Bytes);
      _writeText(response, out, "\n", _wl_block24Bytes);
      _writeText(response, out, "<!-- \n"+
"-- Example Vendor Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Example Vendor.\n"+
"-->\n", _wl_block25Bytes);
      _writeText(response, out, "\n", _wl_block26Bytes);
      _writeText(response, out, "\n", _wl_block27Bytes);
      _writeText(response, out, "\n", _wl_block28Bytes);
      _writeText(response, out, "\n", _wl_block29Bytes);
      _writeText(response, out, "\n", _wl_block30Bytes);
      _writeText(response, out, "\n", _wl_block31Bytes);
      _writeText(response, out, "\n", _wl_block32Bytes);
      _writeText(response, out, "\n", _wl_block33Bytes);
      _writeText(response, out, "\n", _wl_block34Bytes);
      _writeText(response, out, "\n", _wl_block35Bytes);
      _writeText(response, out, "\n", _wl_block36Bytes);
      _writeText(response, out, "\n", _wl_block37Bytes);
      _writeText(response, out, "\n", _wl_block38Bytes);
      _writeText(response, out, "\n", _wl_block39Bytes);
      _writeText(response, out, "\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
"\n", _wl_block40Bytes);
      _writeText(response, out, "\n", _wl_block41Bytes);
      _writeText(response, out, "\n", _wl_block42Bytes);
 
  // Empty unless the GB18030_enabled setting is exactly on, with off as the default; the value is
  // printed inside the tooltip cell's tag so the popup text gets the configured font style.
  String font_alert = "";
  if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
     font_alert = "style=\"font-family:宋体-18030\"";
  }

      _writeText(response, out, "\n"+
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
"    var display='<table><tr><td nowrap ", _wl_block43Bytes);
      out.print( String.valueOf(font_alert));
      _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
"<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block44Bytes);
 

// Server timer for this request; it is stopped near the footer, so the reported server time
// excludes everything done before this line.
AustinTimer austinTimer = new AustinTimer();

/*....................................................................................
//language support
//..................................................................................*/
String sLocale = fuzaoRequest.getParameter("locale");
// Applies a locale parameter. Null, empty or the text null leave the locale unchanged; otherwise
// up to three underscore-separated tokens become language, country and variant, so en_US gives
// (en, US, empty) and a fourth token, as in a_b_c_d, is ignored.
if (null != sLocale)
{
    if (sLocale.equals("") 
	||
    	sLocale.equals("null")
       )
    {
        // do nothing
    }
    else
    {
        String sCountry = "";
        String sLang    = "";
        String sVariant = "";
        
        // StringTokenizer skips empty tokens, so en__X yields language en and country X rather
        // than variant X.
        StringTokenizer st = new StringTokenizer(sLocale, "_");
        if (st.hasMoreTokens())
        {
            sLang = st.nextToken();
            if (st.hasMoreTokens())
            {
                sCountry = st.nextToken();
                if (st.hasMoreTokens())
                {
                    sVariant = st.nextToken();
                }
            }
        }
        austinCtx.getLocaleContext().setLocale(new Locale(sLang, sCountry, sVariant));
    }
}

/*....................................................................................
//also some admin setting
//..................................................................................*/
if( ( 1 & austinCtx.getSecurityContext().getLogFlag() ) == 1 ) // wants to be logged when access ?
{
    // Bit 0 of the log flag enables activity logging: a flag of 3 logs (3 & 1 = 1), a flag of 2
    // does not. The record uses the captured context company id when isAustin is true, otherwise
    // the security context's company id.
    GenSecLogUseractivityTable.insert
    (
        austinCtx,
        new GenSecLogUseractivity
        (
            austinCtx.getSecurityContext().getUserId(),
            ( austinCtx.isAustin() ) ? ( companyId ) : ( austinCtx.getSecurityContext().getCompanyId() ),
            subMenu, 
            new java.util.Date()
        )
    );   
}

austinCtx.getLocalContext().setPage(subMenu);

// Header section of the perf log; ended after the hidden page inputs are written.
austinCtx.getPerfLog().begin( "Page::Header::" + austinCtx.getPageURL( subMenu ) );

// A display_look parameter rebuilds the look before any look-dependent output, such as the
// stylesheet printed below and the paragraphs and bottom row later.
if( null != fuzaoRequest.getParameter( "display_look" ) )
{
    austinCtx.getGUIContext().buildLook( fuzaoRequest.getParameter( "display_look" ) );
}

      _writeText(response, out, "\n"+
"\n"+
"<html ", _wl_block45Bytes);
 if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) { 
      _writeText(response, out, " dir=\"RTL\" ", _wl_block46Bytes);
 } 
      _writeText(response, out, ">\n"+
"<head>\n"+
"<title>", _wl_block47Bytes);
      out.print( String.valueOf(Tools.displayTitle( austinCtx, subMenu )));
      _writeText(response, out, "</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block48Bytes);
      out.print( String.valueOf(Const.CHARSET_VALUE));
      _writeText(response, out, "\">\n"+
"\n", _wl_block49Bytes);
      out.print( String.valueOf(UtilBean.getHeadFont()));
      _writeText(response, out, "\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n", _wl_block50Bytes);
      _writeText(response, out, "\n"+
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
"\n", _wl_block51Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block52Bytes);
      out.print( String.valueOf( austinCtx.getGUIContext().getLook().getStyleSheet() ));
      _writeText(response, out, "\n"+
"\n", _wl_block53Bytes);
      out.print( String.valueOf( UtilBean.getAppFont( austinCtx ) ));
      _writeText(response, out, "\n"+
"\n", _wl_block54Bytes);
 
    // Session lifetime in seconds from max_inactive_interval, with 1800 as checkInt's fallback;
    // the warning comes one sixth before expiry by integer division. With 1800 the window is 300,
    // the threshold (1800 - 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes.
    int nMaxInactiveInterval = StringUtils.checkInt( Configuration.getValue( "max_inactive_interval" ), 1800 );
    int nWarnTimeBeforeTimeout = nMaxInactiveInterval / 6;

      _writeText(response, out, "\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ", _wl_block55Bytes);
      // Threshold compared in the browser with the time since the last post. Once reached, the
      // script asks with the localized message and submits the reset form to renew the session;
      // before that it re-arms itself for the threshold minus the elapsed time.
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ")\n"+
"        {\n"+
"            if (window.confirm(\"", _wl_block56Bytes);
      // The message argument is whole minutes, so a warning window below 60 seconds, such as 16
      // from a 100-second setting, shows 0.
      out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ""+ (nWarnTimeBeforeTimeout/60) })));
      _writeText(response, out, "\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block57Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block58Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ", _wl_block59Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ")\n"+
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
"            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block60Bytes);
      // The popup variant writes the same message into a small centered window whose script
      // submits its own reset form and re-arms the opener's timer with the full threshold.
      out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ""+ (nWarnTimeBeforeTimeout/60) })));
      _writeText(response, out, "\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block61Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block62Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block63Bytes);
      // Browsers flagged IE4 get a hidden iframe as the reset form target and the IE4 timer; all
      // others get the popup variant. Both first fire after the full threshold.
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block64Bytes);
      out.print( String.valueOf(( nMaxInactiveInterval - nWarnTimeBeforeTimeout ) * 1000));
      _writeText(response, out, ");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n", _wl_block65Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos( austinCtx )));
      _writeText(response, out, "\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block66Bytes);

/*....................................................................................
//MENU
//..................................................................................*/
StringBuffer mainPage = new StringBuffer();
StringBuffer operatingPage = new StringBuffer();

TopMenu2 menu = austinCtx.getMenu( subMenu );

IColorScheme colorScheme = austinCtx.getGUIContext().getColorScheme( menu.getColorSchemeName() );

mainPage.append ( "<table cellspacing=0 cellpadding=1 border=0>" );

mainPage.append( " <tr> " );   

operatingPage.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );
operatingPage.append("<b><font color='#111111'>");
operatingPage.append( menu.getMainPageName(austinCtx) );
operatingPage.append("</font></b></td>");

String name;
// Walks up the parents, wrapping the cells each time as parent link, separator, previous cells.
// For root A, then B, then current C, it starts as C, becomes B-link, separator, C, and ends as
// A-link, separator, B-link, separator, C, so the path reads from the root.
while( menu.getParentMenu() != null )
{
    menu = menu.getParentMenu();

    // The root menu shows its own name; every other ancestor shows its main page name.
    if ( null == menu.getParentMenu() )
    {
        name = menu.getName();
    }
    else
    {
        name = menu.getMainPageName(austinCtx);
    }

    // The previous cells are kept aside and appended after the new parent cell and separator,
    // which is what puts each ancestor in front of its descendants.
    StringBuffer tempMainPage = operatingPage;
    operatingPage = new StringBuffer();

    operatingPage.append ( "<td valign='middle' nowrap style='font-size:7pt'>" );
    operatingPage.append( "<a target=rightframe href='" + austinCtx.getPageURL( menu.getMainPageId() ) + "'>" );
    operatingPage.append("<b><font color='#111111'>");
    operatingPage.append( name );
    operatingPage.append("</font></b></a></td>");

    operatingPage.append (
    
      "<td valign='middle'>"

      +

      colorScheme.getSeparatorImgTag( austinCtx )

      +

      "</td>"

      );

    operatingPage.append( tempMainPage );
}

mainPage.append( operatingPage );

mainPage.append( "</tr>" );
mainPage.append( "</table>" );

      _writeText(response, out, "\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n", _wl_block67Bytes);
 

// Addable or bookmarkable pages emit script that, when top.frames[0].frames[0].frames[0] and its
// LastVisitedModule instance exist, adds a link carrying this page's number and a JS-escaped
// anchor to the page; missing frames skip it silently.
if ( austinCtx.getPageAddFlag( subMenu ) || austinCtx.getPageBookmarkableFlag( subMenu ))
{
   StringBuffer pageBookmark = new StringBuffer();
   pageBookmark.append( "<a class=popupMenu target=rightframe href=\"" ).append(austinCtx.getPageURL(subMenu)).append("\">")
                 .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                 .append(austinCtx.getPageTitle(subMenu)).append("</td></a>");
      _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block68Bytes);
      out.print( String.valueOf(austinCtx.getPageId(subMenu)));
      _writeText(response, out, "';\n"+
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
"               leftfrm.LastVisitedModule.instance.addLink('", _wl_block69Bytes);
      out.print( String.valueOf(subMenu));
      _writeText(response, out, "', '", _wl_block70Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(pageBookmark.toString())));
      _writeText(response, out, "');\n"+
"           }\n"+
"        }\n"+
"    }\n", _wl_block71Bytes);
}
      _writeText(response, out, "\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block72Bytes);
      // The breadcrumb markup becomes the content of a double-quoted JavaScript string assigned to
      // innerHTML; its fixed markup uses single quotes only.
      out.print( String.valueOf(mainPage.toString()));
      _writeText(response, out, "\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n", _wl_block73Bytes);

// Hidden inputs carry the numeric page id and the page id string.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");

out.println("<input type=hidden name=pageStr value='" + austinCtx.getPageId( subMenu ) + "'>");

austinCtx.getPerfLog().end( "Page::Header::" + austinCtx.getPageURL( subMenu ) );
                             
austinCtx.getPerfLog().begin( "Page::Body::" + austinCtx.getPageURL( subMenu ) );
/*....................................................................................
//EXTRA SECURITY CHECKS
//..................................................................................*/
if( !austinCtx.isValid() )                    
{
    out.println( austinCtx.getGUIContext().getLook().startParagraph
    ( 
      subMenu,
      austinCtx.getMessage( ResourceList.ADMIN_INFO_WARNING ).toString(),
      -1
    ) 
    );
    out.println( austinCtx.getMessage( ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS ).toString() + "<br>" );
    out.println( austinCtx.getGUIContext().getLook().endParagraph() );
    austinCtx.setValid( true );
}
else
{
   
      _writeText(response, out, "\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"", _wl_block74Bytes);
      // Both messages are JS-escaped because they are printed inside double-quoted JavaScript
      // strings.
      out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage( ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL ).toString())));
      _writeText(response, out, "\";\n"+
"  this.ITEM_MODIFIED_JS = \"", _wl_block75Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage( ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      _writeText(response, out, "\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ", _wl_block76Bytes);
      out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ?  "true" : "false"));
      _writeText(response, out, ";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ", _wl_block77Bytes);
      // Depends on the server default locale, not the user's: true only when Const.DEFAULT_LOCALE
      // is exactly ja_JP.
      out.print( String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false"));
      _writeText(response, out, ";\n"+
"\n"+
"</script>\n", _wl_block78Bytes);
      _writeText(response, out, "\n"+
"\n"+
"\n", _wl_block79Bytes);


    // The editor body is written by EditScriptHelper straight to out. Anything it throws goes to
    // the catch below, and a forward URL left in the GUI context is acted on after the finally
    // blocks.
    new EditScriptHelper( austinCtx, fuzaoRequest, out, subMenu).display();
 
      _writeText(response, out, "\n"+
"\n", _wl_block80Bytes);
      _writeText(response, out, "\n", _wl_block81Bytes);
      _writeText(response, out, "\n", _wl_block82Bytes);
      _writeText(response, out, "\n", _wl_block83Bytes);
      _writeText(response, out, "\n"+
"\n"+
"\n"+
"<!-- start footer -->\n"+
"\n", _wl_block84Bytes);
}
                  
// Body section ends on both branches; an exception in either skips this call.
austinCtx.getPerfLog().end( "Page::Body::" + austinCtx.getPageURL( subMenu ) );
                 	
      _writeText(response, out, "\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n", _wl_block85Bytes);

try 
{
    // A failure while stopping or reporting the timer is printed and ignored, so the footer still
    // renders. The println lands inside the script opened by block 85, appending the server time
    // to sPerformance.
    austinTimer.stop();
    
    out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
    AustinPerformance.update(  subMenu,  austinTimer.getDiff() );
}
catch (Throwable t)
{
    t.printStackTrace();
}

      _writeText(response, out, "\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n", _wl_block86Bytes);

// Bottom row comes from the current look and is written after the performance script and before
// the closing body tag.
out.println( austinCtx.getGUIContext().getLook().displayBottomRow( subMenu ) ); 
      _writeText(response, out, "\n"+
"\n"+
"</body>\n"+
"</html>\n", _wl_block87Bytes);
      _writeText(response, out, "\n", _wl_block88Bytes);
      _writeText(response, out, "\n", _wl_block89Bytes);
      _writeText(response, out, "\n", _wl_block90Bytes);
      _writeText(response, out, "\n", _wl_block91Bytes);
      _writeText(response, out, "\n", _wl_block92Bytes);
      _writeText(response, out, "\n", _wl_block93Bytes);
      _writeText(response, out, "\n", _wl_block94Bytes);
      _writeText(response, out, "\n", _wl_block95Bytes);
      _writeText(response, out, "\n", _wl_block96Bytes);
      _writeText(response, out, "\n", _wl_block97Bytes);
      _writeText(response, out, "\n", _wl_block98Bytes);
      _writeText(response, out, "\n"+
"\n", _wl_block99Bytes);
      _writeText(response, out, "\n", _wl_block100Bytes);
 
}
catch( Throwable t )
{
   // On any failure in the page, the output becomes a script that sends the top window to the
   // static error page, passing the user's saved locale setting or an empty locale when
   // checkString finds none.
   String sUserLocale = StringUtils.checkString( austinCtx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "" );
   String msg = 
   "<script language=\"JavaScript\">\n"
   +
   "top.document.location.href = \""
   +
   Tools.getURL( austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR )
   +
   "?locale=" + sUserLocale
   +
   "\"\n"
   +
   "</script>\n";
   
   try
   {
       // Only failures that are not AustinException are logged here.
       if( !( t instanceof AustinException ) )
       {
           Logger.getLogger( "jsp.footer" ).error( "Not an AustinException", t );
       }
       // another configuration check 
       if ( "true".equals( Configuration.getValue( "exception_visible", "" ) ) && austinCtx.isAustin() )
       {
            // The stack trace is printed into an in-memory buffer, initial capacity 1000
            // characters, which grows as needed before showError formats it.
            java.io.CharArrayWriter cw = new java.io.CharArrayWriter(1000);
            java.io.PrintWriter printer = new java.io.PrintWriter(cw);
            t.printStackTrace(printer);
            msg = UtilBean.showError( austinCtx, cw.toString() );
            printer.close();
       }
   }
   catch( Throwable t1 ) {}
   finally
   {
       out.println( msg );
   }
}
finally
{
    try
    {
         // Cleanup order: release the DB context, end the outer perf section, open a transaction
         // so dump can store the profile and return its id, then commit. Any failure rolls back
         // and is logged, and cleanUp runs again in every case.
         austinCtx.getDBContext().cleanUp();
         
         austinCtx.getPerfLog().end( "Page::" + austinCtx.getPageURL( subMenu ) );
         
         austinCtx.getDBContext().useTransaction();
         int nProfileID = austinCtx.getPerfLog().dump();
         
         try
         {
             // show a link to the page profile when the perf popup is switched on
         
             Object trigoPopup = austinCtx.getSessionContext().getFromSession( "PERF_POPUP" );
             
             if ( null != trigoPopup && iDisplayPerfPopup != 0 )
             {
                 // Link to the profile analysis page: profile id 42 gives that page's URL plus
                 // ?profile_id=42, opened in a popup by the button's onClick.
                 String sURL = Tools.getURL( austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) 
                               +
                               "?profile_id="
                               +
                               nProfileID;
                            
                 String sProfileInfoTag = UtilBean.getSubmitButtonJS
                 (
                   austinCtx,
                   "<b><u> Page Profile </u></b>",
                   "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"",
                   false,
                   null
                 );
                 
                 out.println( 
                 UtilBean.showResult
                 (   
                     austinCtx,  
                     "Profile info for " 
                     + 
                     nProfileID
                     + 
                     " ready at " 
                     + 
                     sProfileInfoTag
                 )
                 );
             }
          }
          catch( Throwable t )
          {
              // A failure building the link is logged only; the commit after it still runs.
              Logger.getLogger( "jsp.footer" ).error( "Could not display popup", t );
          }
          
          austinCtx.getDBContext().commit();
     }
     catch( Throwable t )
     {
         austinCtx.getDBContext().rollback();

         t.printStackTrace();
         Logger.getLogger( "jsp.footer" ).error( "Performance: rollback", t );
     }
     finally
     {
         austinCtx.getDBContext().cleanUp();
     }
     
     // Unregisters the thread after the DB work, pairing with registerJSP at the start of the
     // inner try.
     FuzaoThread.unregisterThread();
  }
}

//-----------------------------------------------------------------------------
if
(
  null != austinCtx
  &&
  null != austinCtx.getGUIContext()
  &&
  austinCtx.getGUIContext().isJSPForwardSet()
)
{
    StringBuffer sbParams = new StringBuffer( "" );
    HashMap hmParams = austinCtx.getGUIContext().getJSPForwardParams();
    // Parameters are appended in HashMap iteration order, the first with ? and the rest with &, so
    // {a=1, b=2} can give ?a=1&b=2 or ?b=2&a=1; keys and values are appended as stored.
    if ( hmParams !=  null && hmParams.size() > 0 )
    {
        Set set = hmParams.entrySet();
        int nIndex = 0;
        for ( Iterator i = set.iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)i.next();
            String sAttr = (String) entry.getKey();
            String sValue = (String) entry.getValue();
            if ( nIndex == 0 )
            {
                sbParams.append("?" + sAttr + "=" + sValue + "");
            }
            else
            {
                sbParams.append("&" + sAttr + "=" + sValue + "");
            }
            ++nIndex;
        }
    }
    // The query part is encoded as UTF-8 and read back as ISO8859-1, one character per byte, so
    // ASCII text is unchanged and each non-ASCII character becomes two or more characters. The URL
    // is then cleared so a later request on the same context does not forward again.
    String sForwardURL = austinCtx.getGUIContext().getJSPForwardURL() + new String( sbParams.toString().getBytes( "UTF-8" ), "ISO8859-1" );
    austinCtx.getGUIContext().setJSPForwardURL( null );
   
    // JspWriter.clear throws IOException when the buffer was already flushed, and the outer catch
    // passes that to handlePageException.
    out.clear();
    pageContext.forward( sForwardURL );
    return;
}

      _writeText(response, out, "\n", _wl_block101Bytes);
      _writeText(response, out, "\n", _wl_block102Bytes);
      _writeText(response, out, "\n", _wl_block103Bytes);
      
    } catch (Throwable e) {
      // Pops any body writers pushed during the page so the error is handled with the page's own
      // writer.
      while (out != null && out != __out) {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

}
