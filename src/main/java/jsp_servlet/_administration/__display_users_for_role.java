/*
 * Renders the administration page that lists the users of a role. It checks the session's security
 * context, logs the visit, writes the shared header (session-timeout warning script, breadcrumb,
 * bookmark hook), hands the body to a UserRoleConsole, and then writes footer timing and closes
 * the database context. Static text is kept as paired String and pre-encoded byte constants, and
 * _writeText picks the bytes only when the response charset matches the encoding they were made
 * with. _jspService carries one AustinContext, taken from the HTTP session, through every step;
 * once past the login check, its finally ends the perf log, commits or rolls back, and unregisters
 * the thread. _isStale and _staticIsStale let the container ask whether the page source or any of
 * its five included fragments has changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.user.UserRoleConsole;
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

public final class __display_users_for_role extends JspBase implements StaleIndicator {

  /**
   * Page identifier this page is registered under. Every lookup below is keyed by it: URL, page
   * id, title, access check, menu, perf statistics and activity log. Changing it changes the
   * page's identity everywhere.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS_FOR_ROLE;

  /**
   * Cleared by _getBytes when the encoding is not supported. Once it is false, _writeText always
   * prints the String form of a block instead of its bytes.
   */
  private static boolean _WL_ENCODED_BYTES_OK;
  static {
      _WL_ENCODED_BYTES_OK = true;
  }

  /**
   * Charset that _getBytes uses to pre-encode every text block. _hasEncodingChanged treats this
   * name and three equivalents as matching.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Static markup is stored twice, as the String and as its bytes in the fixed encoding, so each
   * block can be written either way without re-encoding per request. The blocks are written in
   * numeric order, with dynamic values printed between some of them.
   */
  private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  private final static java.lang.String  _wl_block1 ="\n";
  private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

  private final static java.lang.String  _wl_block2 ="\n";
  private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

  private final static java.lang.String  _wl_block3 ="\n";
  private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

  private final static java.lang.String  _wl_block4 ="\n";
  private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

  private final static java.lang.String  _wl_block5 ="\n";
  private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

  private final static java.lang.String  _wl_block6 ="\n";
  private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

  private final static java.lang.String  _wl_block7 ="\n";
  private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

  private final static java.lang.String  _wl_block8 ="\n";
  private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

  private final static java.lang.String  _wl_block9 ="\n";
  private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

  private final static java.lang.String  _wl_block10 ="\n";
  private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

  private final static java.lang.String  _wl_block11 ="\n";
  private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

  private final static java.lang.String  _wl_block12 ="\n";
  private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

  private final static java.lang.String  _wl_block13 ="\n";
  private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

  private final static java.lang.String  _wl_block14 ="\n";
  private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

  private final static java.lang.String  _wl_block15 ="\n";
  private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

  private final static java.lang.String  _wl_block16 ="\n\n";
  private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

  private final static java.lang.String  _wl_block17 ="\n\n";
  private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

  private final static java.lang.String  _wl_block18 ="\n\n";
  private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

  private final static java.lang.String  _wl_block19 ="\n";
  private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

  private final static java.lang.String  _wl_block20 ="\n";
  private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

  private final static java.lang.String  _wl_block21 ="\n";
  private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

  private final static java.lang.String  _wl_block22 ="\n";
  private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

  private final static java.lang.String  _wl_block23 ="\n";
  private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

  private final static java.lang.String  _wl_block24 ="\n";
  private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

  private final static java.lang.String  _wl_block25 ="\n";
  private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

  private final static java.lang.String  _wl_block26 ="\n";
  private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

  private final static java.lang.String  _wl_block27 ="\n\n";
  private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

  private final static java.lang.String  _wl_block28 ="\n\n";
  private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

  private final static java.lang.String  _wl_block29 ="\n\n\n";
  private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  /**
   * The opening html tag is split around block 31 so the RTL direction attribute is inserted only
   * for bidi locales. Block 32 closes the tag in both cases.
   */
  private final static java.lang.String  _wl_block30 ="\n<html ";
  private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private final static java.lang.String  _wl_block31 =" dir=\"RTL\" ";
  private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  private final static java.lang.String  _wl_block32 =">\n";
  private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private final static java.lang.String  _wl_block33 ="\n";
  private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

  private final static java.lang.String  _wl_block34 ="\n";
  private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

  private final static java.lang.String  _wl_block35 ="\n\n";
  private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

  private final static java.lang.String  _wl_block36 ="\n";
  private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

  private final static java.lang.String  _wl_block37 ="\n";
  private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

  private final static java.lang.String  _wl_block38 ="<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

  private final static java.lang.String  _wl_block39 ="\n";
  private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

  private final static java.lang.String  _wl_block40 ="\n";
  private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private final static java.lang.String  _wl_block41 ="\n";
  private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

  private final static java.lang.String  _wl_block42 ="\n";
  private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

  private final static java.lang.String  _wl_block43 ="\n";
  private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  private final static java.lang.String  _wl_block44 ="\n";
  private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  private final static java.lang.String  _wl_block45 ="\n";
  private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

  private final static java.lang.String  _wl_block46 ="\n";
  private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

  private final static java.lang.String  _wl_block47 ="\n";
  private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

  private final static java.lang.String  _wl_block48 ="\n";
  private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

  private final static java.lang.String  _wl_block49 ="\n";
  private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

  private final static java.lang.String  _wl_block50 ="\n";
  private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

  private final static java.lang.String  _wl_block51 ="\n";
  private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  private final static java.lang.String  _wl_block52 ="\n";
  private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

  private final static java.lang.String  _wl_block53 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

  private final static java.lang.String  _wl_block54 ="\n";
  private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

  private final static java.lang.String  _wl_block55 ="\n";
  private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

  /**
   * The popup script is split here so fontStyle can be inserted into the td tag. Block 57
   * continues with the rest of that tag's attributes and the body of the show function.
   */
  private final static java.lang.String  _wl_block56 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

  private final static java.lang.String  _wl_block57 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

  private final static java.lang.String  _wl_block58 ="\n\n<html ";
  private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

  private final static java.lang.String  _wl_block59 =" dir=\"RTL\" ";
  private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

  private final static java.lang.String  _wl_block60 =">\n<head>\n<title>";
  private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

  private final static java.lang.String  _wl_block61 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

  private final static java.lang.String  _wl_block62 ="\">\n\n";
  private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

  private final static java.lang.String  _wl_block63 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

  private final static java.lang.String  _wl_block64 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

  private final static java.lang.String  _wl_block65 ="\n\n";
  private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

  private final static java.lang.String  _wl_block66 ="\n\n";
  private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

  private final static java.lang.String  _wl_block67 ="\n\n";
  private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

  /**
   * The session-timeout script is cut into pieces at each spot where the server prints either a
   * millisecond delay or the localized warning text.
   */
  private final static java.lang.String  _wl_block68 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

  private final static java.lang.String  _wl_block69 =")\n        {\n            if (window.confirm(\"";
  private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

  private final static java.lang.String  _wl_block70 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

  private final static java.lang.String  _wl_block71 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

  private final static java.lang.String  _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

  private final static java.lang.String  _wl_block73 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

  private final static java.lang.String  _wl_block74 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

  private final static java.lang.String  _wl_block75 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

  private final static java.lang.String  _wl_block76 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

  private final static java.lang.String  _wl_block77 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

  private final static java.lang.String  _wl_block78 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

  private final static java.lang.String  _wl_block79 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

  private final static java.lang.String  _wl_block80 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

  private final static java.lang.String  _wl_block81 ="\n   page_bookmark_mylinks_submenu_id = '";
  private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

  private final static java.lang.String  _wl_block82 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

  private final static java.lang.String  _wl_block83 ="', '";
  private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

  private final static java.lang.String  _wl_block84 ="');\n           }\n        }\n    }\n";
  private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

  private final static java.lang.String  _wl_block85 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

  private final static java.lang.String  _wl_block86 ="\";\n    }\n}\n\n</script>\n\n";
  private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

  private final static java.lang.String  _wl_block87 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

  private final static java.lang.String  _wl_block88 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

  private final static java.lang.String  _wl_block89 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

  private final static java.lang.String  _wl_block90 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

  private final static java.lang.String  _wl_block91 =";\n\n</script>\n";
  private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

  private final static java.lang.String  _wl_block92 ="\n\n\n";
  private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

  /**
   * Hidden fields written after the console's table. Their values are inserted between blocks 93
   * and 97 after HTML-attribute escaping.
   */
  private final static java.lang.String  _wl_block93 ="\n\n\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='";
  private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

  private final static java.lang.String  _wl_block94 ="'>\n<input type=hidden name=organization_id value='";
  private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

  private final static java.lang.String  _wl_block95 ="'>\n<input type=hidden name=role_id value='";
  private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

  private final static java.lang.String  _wl_block96 ="'>\n<input type=hidden name=role_name value='";
  private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

  private final static java.lang.String  _wl_block97 ="'>\n";
  private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

  private final static java.lang.String  _wl_block98 ="\n\n";
  private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

  /**
   * Second form, posting to the user-role-map page. Its action URL, the organization ids and the
   * back-link fields are printed between blocks 99 and 103.
   */
  private final static java.lang.String  _wl_block99 ="\n\n<!-- Additonnal form to view/modify and add user -->\n<form method=\"post\" name=view_user_form action=\"";
  private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

  private final static java.lang.String  _wl_block100 ="\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='";
  private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

  private final static java.lang.String  _wl_block101 ="'>\n<input type=hidden name=organization_id value='";
  private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

  private final static java.lang.String  _wl_block102 ="'>\n";
  private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

  private final static java.lang.String  _wl_block103 ="\n</form>\n\n\n";
  private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

  private final static java.lang.String  _wl_block104 ="\n\n";
  private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

  private final static java.lang.String  _wl_block105 ="\n\n";
  private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

  private final static java.lang.String  _wl_block106 ="\n\n\n";
  private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

  private final static java.lang.String  _wl_block107 ="\n";
  private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

  private final static java.lang.String  _wl_block108 ="\n";
  private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

  private final static java.lang.String  _wl_block109 ="\n";
  private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

  private final static java.lang.String  _wl_block110 ="\n\n\n<!-- start footer -->\n\n";
  private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

  private final static java.lang.String  _wl_block111 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

  private final static java.lang.String  _wl_block112 ="\n// alert(sPerformance);\n</script>\n\n";
  private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

  private final static java.lang.String  _wl_block113 ="\n\n</body>\n</html>\n";
  private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

  private final static java.lang.String  _wl_block114 ="\n";
  private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

  private final static java.lang.String  _wl_block115 ="\n";
  private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

  private final static java.lang.String  _wl_block116 ="\n";
  private final static byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

  private final static java.lang.String  _wl_block117 ="\n";
  private final static byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

  private final static java.lang.String  _wl_block118 ="\n";
  private final static byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

  private final static java.lang.String  _wl_block119 ="\n";
  private final static byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

  private final static java.lang.String  _wl_block120 ="\n";
  private final static byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

  private final static java.lang.String  _wl_block121 ="\n";
  private final static byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

  private final static java.lang.String  _wl_block122 ="\n";
  private final static byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

  private final static java.lang.String  _wl_block123 ="\n";
  private final static byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

  private final static java.lang.String  _wl_block124 ="\n";
  private final static byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );

  private final static java.lang.String  _wl_block125 ="\n\n";
  private final static byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );

  private final static java.lang.String  _wl_block126 ="\n";
  private final static byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );

  private final static java.lang.String  _wl_block127 ="\n";
  private final static byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );

  private final static java.lang.String  _wl_block128 ="\n";
  private final static byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );

  private final static java.lang.String  _wl_block129 ="\n";
  private final static byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );

  /**
   * Uses the servlet context as a StaleChecker and asks about the page source and each of its five
   * included fragments in turn. It returns true at the first one reported stale; false means all
   * six are current.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    java.lang.Object compileCtx = null;
    long lastModified = 0;
    boolean stale = false;

    // Each check passes the resource path plus three fixed arguments. Because of the short-circuit
    // and the early return, later resources are not checked once one is stale.
    stale = stale || checker.isResourceStale("/administration/display_users_for_role.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    return stale;
  }

  /**
   * Runs the same six checks as _isStale, but as a static method that takes the checker as an
   * argument, so staleness can be tested without a servlet instance.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    java.lang.Object compileCtx = null;
    long lastModified = 0;
    boolean stale = false;

    stale = stale || checker.isResourceStale("/administration/display_users_for_role.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    stale = stale || checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    if (stale) {
      return true;
    }

    return stale;
  }

  /**
   * Writes one static block. The pre-encoded bytes go straight to the writer when they are known
   * valid and the response charset still matches. Otherwise the String is printed and the writer
   * encodes it. The bytes were produced with ISO8859_1, so sending them under another charset
   * would put the wrong characters on the wire.
   */
  private static void _writeText(ServletResponse servletResponse,
                                 JspWriter out, java.lang.String text,
                                 byte[] textBytes) throws IOException {

    // The ByteWriter cast is reached only on the byte path, after both the encoding flag and the
    // charset check pass.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(servletResponse)) {
      ((ByteWriter) out).write(textBytes, text);
    }
    else {
      out.print(text);
    }
  }

  /**
   * Reports whether the response charset differs from the one the byte constants were made with.
   * Four names count as matching: ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other value returns
   * true, including null when no charset is set, and sends _writeText down the String path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    java.lang.String respEncoding = response.getCharacterEncoding();

    if (("ISO-8859-1".equals(respEncoding)) || ("Cp1252".equals(respEncoding))
       || ("ISO8859_1".equals(respEncoding)) || ("ASCII".equals(respEncoding))) {
      return false;
    }

    if ("ISO8859_1".equals(respEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes one block with the fixed charset. On UnsupportedEncodingException it turns off the
   * shared flag and returns null. That null is never written, because _writeText uses the bytes
   * only while the flag is true.
   */
  private static byte[] _getBytes( java.lang.String s ) {
    try {
      return s.getBytes( _WL_ORIGINAL_ENCODING );
    }
    catch( UnsupportedEncodingException e ) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Escapes the five characters that can end or break a quoted HTML attribute. For example,
   * O'Brien&Co becomes O&#39;Brien&amp;Co. Callers pass String.valueOf results, so a null value
   * arrives as the text "null", never as a null reference.
   */
  private static java.lang.String _escapeAttr( java.lang.String s ) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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
   * Handles one request, and the order of steps matters. The AustinContext must exist before the
   * login check, and the login check returns before the main try. Everything after it runs inside
   * a try whose finally ends the perf log, closes the database context and unregisters the thread.
   * A forward requested by the page body is performed only after that cleanup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
    getServletConfig().getServletContext();
    java.lang.Object page = this;
    // Page context with an 8192-character buffer, autoflush on, and a session. The buffer lets the
    // clear calls before each forward discard output that has not yet been sent.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null , true, 8192 , true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    // Creates a session if none exists, so the AustinContext lookup below always has a session to
    // read from and store into.
    HttpSession session = request.getSession(true);

    try {
      _writeText(response, _jspx_out, _wl_block0, _wl_block0Bytes);
      _writeText(response, _jspx_out, _wl_block1, _wl_block1Bytes);
      _writeText(response, _jspx_out, _wl_block2, _wl_block2Bytes);
      _writeText(response, _jspx_out, _wl_block3, _wl_block3Bytes);
      _writeText(response, _jspx_out, _wl_block4, _wl_block4Bytes);
      _writeText(response, _jspx_out, _wl_block5, _wl_block5Bytes);
      _writeText(response, _jspx_out, _wl_block6, _wl_block6Bytes);
      _writeText(response, _jspx_out, _wl_block7, _wl_block7Bytes);
      _writeText(response, _jspx_out, _wl_block8, _wl_block8Bytes);
      _writeText(response, _jspx_out, _wl_block9, _wl_block9Bytes);
      _writeText(response, _jspx_out, _wl_block10, _wl_block10Bytes);
      _writeText(response, _jspx_out, _wl_block11, _wl_block11Bytes);
      _writeText(response, _jspx_out, _wl_block12, _wl_block12Bytes);
      _writeText(response, _jspx_out, _wl_block13, _wl_block13Bytes);
      _writeText(response, _jspx_out, _wl_block14, _wl_block14Bytes);
      _writeText(response, _jspx_out, _wl_block15, _wl_block15Bytes);
      _writeText(response, _jspx_out, _wl_block16, _wl_block16Bytes);
      _writeText(response, _jspx_out, _wl_block17, _wl_block17Bytes);
      _writeText(response, _jspx_out, _wl_block18, _wl_block18Bytes);
      _writeText(response, _jspx_out, _wl_block19, _wl_block19Bytes);
      _writeText(response, _jspx_out, _wl_block20, _wl_block20Bytes);
      _writeText(response, _jspx_out, _wl_block21, _wl_block21Bytes);
      _writeText(response, _jspx_out, _wl_block22, _wl_block22Bytes);
      _writeText(response, _jspx_out, _wl_block23, _wl_block23Bytes);
      _writeText(response, _jspx_out, _wl_block24, _wl_block24Bytes);
      _writeText(response, _jspx_out, _wl_block25, _wl_block25Bytes);
      _writeText(response, _jspx_out, _wl_block26, _wl_block26Bytes);
      _writeText(response, _jspx_out, _wl_block27, _wl_block27Bytes);

      // Sets the HTML response headers through the shared helper before any dynamic output is
      // written.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, _jspx_out, _wl_block28, _wl_block28Bytes);
      _writeText(response, _jspx_out, _wl_block29, _wl_block29Bytes);

      // Read only in the final cleanup, where it combines with the PERF_POPUP session entry to
      // decide whether the profile link is shown.
      boolean PerfPopup = true;
      AustinContext ctx = (AustinContext) session.getAttribute("ctx");
      // Double-checked creation under the session lock. Without it, two concurrent first requests
      // of one session could each create and store their own AustinContext, and one would be lost
      // along with anything recorded in it.
      if( ctx == null )
      {
        synchronized(session)
        {
          // Read again under the lock, because another request may have stored a context between
          // the first check and acquiring the lock.
          ctx = (AustinContext) session.getAttribute("ctx");
          if (ctx == null)
          {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx );
          }
        }
      }

      _writeText(response, _jspx_out, _wl_block30, _wl_block30Bytes);

      // Adds dir="RTL" to the html tag when the context locale is in a bidi region.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
      {
        _writeText(response, _jspx_out, _wl_block31, _wl_block31Bytes);
      }

      _writeText(response, _jspx_out, _wl_block32, _wl_block32Bytes);

      // Every later parameter read, and the console below, uses this wrapper rather than the
      // container's request.
      request=new FuzaoRequest(request);
      // If trigo_login parameter is present, retrieve user information from the request
      String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
      // Only a non-null trigo_login makes the context load user information from the request. The
      // same value later decides whether the requested URL is kept for after login.
      if (trigoLogin != null)
      {
        ctx.initializeContextFromRequest(request);
      }

      // Unauthenticated path: records where to return, discards buffered output and forwards to
      // the login page. This return happens before the main try, so none of the perf-log, database
      // or thread cleanup runs for it.
      if (!ctx.getSecurityContext().isValid())
      {
        // Security check failed: remember the requested page and forward to the login page
        String originalRequestURI = null;
        // The return URL is kept only for the secure-invoker page or a trigo_login request;
        // otherwise null is stored, which clears any earlier forward URL. For request URI /x with
        // query a=1, the stored value is /x?a=1.
        if ( (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (trigoLogin != null) )
        {
          originalRequestURI = request.getRequestURI() + "?" + request.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(originalRequestURI);
        _writeText(response, _jspx_out, _wl_block33, _wl_block33Bytes);
        // Clearing the buffer keeps the blocks already written from appearing ahead of the login
        // page's output.
        _jspx_out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
      }

        // Main page body. It is paired with a catch that writes an error redirect and a finally
        // that closes the perf log and the database context.
        try {
          // Registers this page's URL for the current thread. The matching unregisterThread call
          // comes at the end of the finally below.
          FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
          // performance log
          ctx.getPerfLog().reset();
          // The perf log is reset at the start of each request so entries from earlier requests on
          // this session's context do not mix into this page's profile. This begin matches the end
          // call in the finally.
          ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
          // check access to the page
          boolean auth = subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
                         subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
                    ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
          || (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
          || (subMenu == ResourceList.PAGE_OBJ_RENDERER)
          || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
          || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ;
          // pages reserved to Austin
          boolean austinOnly = false;
          // austinOnly is set when the page is flagged for Austin users and the current context is
          // not an Austin one.
          if (ctx.getPageAustinOnlyFlag( subMenu) && !ctx.isAustin())
          {
            austinOnly = true;
          }
          // A failed access check or an Austin-only refusal marks the context invalid instead of
          // stopping the page, so the header still renders and the body branch below shows a
          // warning. Pages whose id starts with HELP_ are exempt, because indexOf returns 0 only
          // for that prefix: HELP_INDEX is exempt, MY_HELP_X is not.
          if ((!auth || austinOnly) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
            ctx.setValid(false); // mark the session as invalid

          ctx.getGUIContext().setCurrentSubMenu(subMenu);

          // Read once here. The activity log uses it for Austin users instead of the user's own
          // company.
          int companyId = ctx.getCompanyId();

      _writeText(response, _jspx_out, _wl_block35, _wl_block35Bytes);
      _writeText(response, _jspx_out, _wl_block36, _wl_block36Bytes);
      _writeText(response, _jspx_out, _wl_block37, _wl_block37Bytes);
      _writeText(response, _jspx_out, _wl_block38, _wl_block38Bytes);
      _writeText(response, _jspx_out, _wl_block39, _wl_block39Bytes);
      _writeText(response, _jspx_out, _wl_block40, _wl_block40Bytes);
      _writeText(response, _jspx_out, _wl_block41, _wl_block41Bytes);
      _writeText(response, _jspx_out, _wl_block42, _wl_block42Bytes);
      _writeText(response, _jspx_out, _wl_block43, _wl_block43Bytes);
      _writeText(response, _jspx_out, _wl_block44, _wl_block44Bytes);
      _writeText(response, _jspx_out, _wl_block45, _wl_block45Bytes);
      _writeText(response, _jspx_out, _wl_block46, _wl_block46Bytes);
      _writeText(response, _jspx_out, _wl_block47, _wl_block47Bytes);
      _writeText(response, _jspx_out, _wl_block48, _wl_block48Bytes);
      _writeText(response, _jspx_out, _wl_block49, _wl_block49Bytes);
      _writeText(response, _jspx_out, _wl_block50, _wl_block50Bytes);
      _writeText(response, _jspx_out, _wl_block51, _wl_block51Bytes);
      _writeText(response, _jspx_out, _wl_block52, _wl_block52Bytes);
      _writeText(response, _jspx_out, _wl_block53, _wl_block53Bytes);
      _writeText(response, _jspx_out, _wl_block54, _wl_block54Bytes);
      _writeText(response, _jspx_out, _wl_block55, _wl_block55Bytes);

// fontStyle stays empty unless the GB18030_enabled setting is exactly "on". When it is on, a style
// attribute with a fixed font family is placed into the popup's table cell.
java.lang.String fontStyle="";
if (Configuration.getValue("GB18030_enabled","off").equals("on")){
fontStyle="style=\"font-family:\u5b8b\u4f53-18030\"";
}

      _writeText(response, _jspx_out, _wl_block56, _wl_block56Bytes);
      out.print( String.valueOf( fontStyle ) );
      _writeText(response, _jspx_out, _wl_block57, _wl_block57Bytes);

      // Started here and stopped in the footer. Its difference is printed into the page's
      // performance script and also recorded per page.
      AustinTimer timer = new AustinTimer();

String country="";
String variant="";
String language="";

          // A locale parameter overrides the locale on the session's context. It is split on
          // underscores: fr_CA_X gives language fr, country CA and variant X, and de gives
          // language de with empty country and variant. An absent, empty or literal "null" value
          // leaves the locale unchanged.
          String requestLocale=request.getParameter("locale");
          if (null != requestLocale && !requestLocale.equals("") && !requestLocale.equals("null"))
          {
            StringTokenizer st=new StringTokenizer(requestLocale, "_");
            if (st.hasMoreTokens())
            {
              language = st.nextToken();
              if (st.hasMoreTokens())
              {
                country = st.nextToken();
                if (st.hasMoreTokens())
                {
                  variant = st.nextToken();
                }
              }
            }
            // The Locale is built even when no token was read, as with a value made only of
            // underscores, which leaves all three parts empty.
            ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
          }

// Activity logging is driven by bit 0 of the security context's log flag: a flag of 3 logs, a flag
// of 2 does not. Each logged visit records user, company, page id and the current time.
if((1 & ctx.getSecurityContext().getLogFlag())==1){
int currentUserId=ctx.getSecurityContext().getUserId();
// Austin users are logged against the context's current company; other users against their own
// company.
int userCompanyId=ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();
GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(currentUserId,userCompanyId, subMenu,new Date()));
}

          // Records the page in the local context and opens the header timing section. That
          // section closes once the breadcrumb and hidden page fields are written.
          ctx.getLocalContext().setPage( subMenu);
          ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

          //Look
          if( null != request.getParameter("display_look") ){
            // A display_look parameter rebuilds the look before the style sheet and paragraphs
            // below are taken from it.
            ctx.getGUIContext().buildLook(request.getParameter("display_look"));
          }

      // Second html opening tag, again with dir="RTL" for bidi locales. It starts the head with
      // the page title, the charset meta tag and the font settings.
      _writeText(response, _jspx_out, _wl_block58, _wl_block58Bytes);

      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
      {
        _writeText(response, _jspx_out, _wl_block59, _wl_block59Bytes);
      }

      _writeText(response, _jspx_out, _wl_block60, _wl_block60Bytes);
      out.print( String.valueOf( Tools.displayTitle(ctx, subMenu) ) );
      _writeText(response, _jspx_out, _wl_block61, _wl_block61Bytes);
      out.print( String.valueOf( Const.CHARSET_VALUE ) );
      _writeText(response, _jspx_out, _wl_block62, _wl_block62Bytes);
      out.print( String.valueOf( UtilBean.getHeadFont() ) );
      _writeText(response, _jspx_out, _wl_block63, _wl_block63Bytes);
      _writeText(response, _jspx_out, _wl_block64, _wl_block64Bytes);
      _writeText(response, _jspx_out, _wl_block65, _wl_block65Bytes);
      // Style sheet comes from the current look, after any display_look change above has been
      // applied.
      out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ) );
      _writeText(response, _jspx_out, _wl_block66, _wl_block66Bytes);
      out.print( String.valueOf( UtilBean.getAppFont(ctx) ) );
      _writeText(response, _jspx_out, _wl_block67, _wl_block67Bytes);

// Session length in seconds, from max_inactive_interval, with 1800 as the default passed to
// checkInt.
int inactiveDelay = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
// warn the user one sixth of the interval before the session times out
int warningDelay = inactiveDelay/6;

      _writeText(response, _jspx_out, _wl_block68, _wl_block68Bytes);
      // The same value, (inactiveDelay - warningDelay) in milliseconds, is printed into every slot
      // of the script: as the elapsed-time threshold and as the delay before rescheduling. With
      // the default 1800 the warning interval is 300 s, giving 1500000 ms; a setting of 100 gives
      // 16 s and 84000 ms.
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block69, _wl_block69Bytes);
      // Minutes shown in the warning come from integer division. A 300 s warning interval shows 5,
      // and any interval under 60 s shows 0.
      out.print( String.valueOf( ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningDelay/60)+""})  ) );
      _writeText(response, _jspx_out, _wl_block70, _wl_block70Bytes);
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block71, _wl_block71Bytes);
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block72, _wl_block72Bytes);
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block73, _wl_block73Bytes);
      out.print( String.valueOf( ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningDelay/60)+""})  ) );
      _writeText(response, _jspx_out, _wl_block74, _wl_block74Bytes);
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block75, _wl_block75Bytes);
      out.print( String.valueOf( (inactiveDelay - warningDelay) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block76, _wl_block76Bytes);
      out.print( String.valueOf( ( inactiveDelay - warningDelay ) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block77, _wl_block77Bytes);
      out.print( String.valueOf( ( inactiveDelay - warningDelay ) * 1000 ) );
      _writeText(response, _jspx_out, _wl_block78, _wl_block78Bytes);
      // Toolbar position from UtilBean, written just before the dock bar script and the opening
      // body tag.
      out.print( String.valueOf( UtilBean.getToolbarPos( ctx) ) );
      _writeText(response, _jspx_out, _wl_block79, _wl_block79Bytes);

        // Breadcrumb: builds a one-row table from the current page's menu up to the root. The
        // current page becomes a bold, unlinked cell with width 100%.
        StringBuffer buffer = new StringBuffer ();
        StringBuffer columnsBuffer = new StringBuffer ();
        TopMenu2 topMenu = ctx.getMenu(subMenu);
        IColorScheme scheme = ctx.getGUIContext().getColorScheme(topMenu.getColorSchemeName());
        buffer.append ("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        columnsBuffer.append ("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        columnsBuffer.append ("<b><font color='#111111'>");
        columnsBuffer.append (topMenu.getMainPageName(ctx));
        columnsBuffer.append ("</font></b></td>");

        // Each step up puts the parent's link and a separator in front of the cells built so far,
        // so the root ends up leftmost. For root R, parent P and current page C, the row reads R,
        // separator, P, separator, C.
        while (topMenu.getParentMenu() != null) {
            topMenu = topMenu.getParentMenu();
            String pageName;
            // The topmost menu is labelled by its own name; intermediate menus by their main page
            // name.
            if (topMenu.getParentMenu() == null) {
                // the root menu shows its own name
                pageName = topMenu.getName();
            } else {
                pageName = topMenu.getMainPageName(ctx);
            }
            StringBuffer previousBuffer = columnsBuffer;
            columnsBuffer = new StringBuffer ();
            columnsBuffer.append ("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            columnsBuffer.append (ctx.getPageURL(topMenu.getMainPageId()));
            columnsBuffer.append ("'><b><font color='#111111'>");
            columnsBuffer.append (pageName);
            columnsBuffer.append ("</font></b></a></td>");
            // Separator image comes from the color scheme of the current page's menu, looked up
            // once before the loop started climbing.
            columnsBuffer.append ("<td valign='middle'>" + scheme.getSeparatorImgTag(ctx) + "</td>");
            columnsBuffer.append (previousBuffer);
        }

        buffer.append (columnsBuffer);
        buffer.append ("</tr></table>");

      _writeText(response, _jspx_out, _wl_block80, _wl_block80Bytes);

 // When the page can be added or bookmarked, the script writes its id and asks the left frame's
 // LastVisitedModule to add a link, if every frame on the path exists. The link markup is escaped
 // for JavaScript because it is printed inside a quoted string.
 if (ctx.getPageAddFlag( subMenu) ||  (ctx.getPageBookmarkableFlag( subMenu))) {
   String bookmarkLink = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu)  + "\">" +
                             "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle( subMenu) + "</td></a>";

      _writeText(response, _jspx_out, _wl_block81, _wl_block81Bytes);
      out.print( String.valueOf( ctx.getPageId(subMenu)  ) );
      _writeText(response, _jspx_out, _wl_block82, _wl_block82Bytes);
      out.print( String.valueOf( subMenu  ) );
      _writeText(response, _jspx_out, _wl_block83, _wl_block83Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS( bookmarkLink )  ) );
      _writeText(response, _jspx_out, _wl_block84, _wl_block84Bytes);
 }
      _writeText(response, _jspx_out, _wl_block85, _wl_block85Bytes);
      // Breadcrumb markup from above, written into the parent window's path_of_active_page element
      // when that element exists.
      out.print( String.valueOf( buffer.toString()  ) );
      _writeText(response, _jspx_out, _wl_block86, _wl_block86Bytes);

      // Hidden fields carrying the numeric page identifier and its string page id.
      out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
      out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
          // Closes the header timing section and opens the body section, which ends after the body
          // branch.
          ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
          ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

          // Build the canvas-look for the page
          if (!ctx.isValid())
          {
            //user not authorized
            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
            out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

            out.println(ctx.getGUIContext().getLook().endParagraph());
            // Resetting the flag keeps this refusal from carrying over to the next request that
            // uses the same session context.
            ctx.setValid(true);
          }else{

      // Valid path: exposes two localized messages to page scripts through the SMARTRENDERER
      // object, both escaped for JavaScript strings.
      _writeText(response, _jspx_out, _wl_block87, _wl_block87Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())  ) );
      _writeText(response, _jspx_out, _wl_block88, _wl_block88Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())  ) );
      _writeText(response, _jspx_out, _wl_block89, _wl_block89Bytes);
      // isBidiUser is true for bidi locales, matching the RTL choice made for the html tag.
      out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false" ) );
      _writeText(response, _jspx_out, _wl_block90, _wl_block90Bytes);
      // ignoreLengthCheck is true only when the default locale constant is exactly ja_JP.
      out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ) );
      _writeText(response, _jspx_out, _wl_block91, _wl_block91Bytes);
      _writeText(response, _jspx_out, _wl_block92, _wl_block92Bytes);
 // The console receives the context, the wrapped request, the page writer and the page id.
 // startTableForm, display and endTableForm are called in that order, with the hidden fields and
 // back-link fields written between display and endTableForm.
 UserRoleConsole console=  new UserRoleConsole(ctx,request,out,subMenu);
 console.startTableForm();
 console.display();
 // Back link to this page, built from the console's parameters and the localized users-for-role
 // label. Its form content is written into both forms below.
 BackLink backLink = new BackLink(request).addNewLink( Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.GENERAL_INFO_USERS_FOR_ROLE).toString(),console.getBackLinkParameters());
      _writeText(response, _jspx_out, _wl_block93, _wl_block93Bytes);
      // Console values are attribute-escaped because they sit inside single-quoted value
      // attributes. String.valueOf turns a null into the text null before escaping.
      out.print( _escapeAttr( String.valueOf( console.getOrganizationTreeId() ) ) );
      _writeText(response, _jspx_out, _wl_block94, _wl_block94Bytes);
      out.print( _escapeAttr( String.valueOf( console.getOrganizationId() ) ) );
      _writeText(response, _jspx_out, _wl_block95, _wl_block95Bytes);
      out.print( _escapeAttr( String.valueOf( console.getRoleId() ) ) );
      _writeText(response, _jspx_out, _wl_block96, _wl_block96Bytes);
      out.print( _escapeAttr( String.valueOf( console.getRoleName() ) ) );
      _writeText(response, _jspx_out, _wl_block97, _wl_block97Bytes);
      // Adds the back link's form content to the console's form.
      out.print( String.valueOf( backLink.getIntoForm() ) );
      _writeText(response, _jspx_out, _wl_block98, _wl_block98Bytes);

 console.endTableForm();

      _writeText(response, _jspx_out, _wl_block99, _wl_block99Bytes);
      // Action URL of the user-role-map page, resolved through Tools.getURL for the current
      // context.
      out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_SEC_USER_ROLE_MAP) ) );
      _writeText(response, _jspx_out, _wl_block100, _wl_block100Bytes);
      // Same escaped organization ids as in the console's form, so a post from this form carries
      // the current organization.
      out.print( _escapeAttr( String.valueOf( console.getOrganizationTreeId() ) ) );
      _writeText(response, _jspx_out, _wl_block101, _wl_block101Bytes);
      out.print( _escapeAttr( String.valueOf( console.getOrganizationId() ) ) );
      _writeText(response, _jspx_out, _wl_block102, _wl_block102Bytes);
      out.print( String.valueOf( backLink.getIntoForm() ) );
      _writeText(response, _jspx_out, _wl_block103, _wl_block103Bytes);
//ButtonList should be put following the list
ButtonList buttonList = console.getButtons();
// The look's scroller for this page is printed first, then the button list itself.
out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
out.println(buttonList);
      _writeText(response, _jspx_out, _wl_block104, _wl_block104Bytes);
      // Script from the console, printed once its form and buttons are on the page.
      out.print( String.valueOf( console.getJS() ) );
      _writeText(response, _jspx_out, _wl_block105, _wl_block105Bytes);

 // Reload form written after the console's script and before the footer blocks.
 console.displayReloadForm();

      _writeText(response, _jspx_out, _wl_block106, _wl_block106Bytes);
      _writeText(response, _jspx_out, _wl_block107, _wl_block107Bytes);
      _writeText(response, _jspx_out, _wl_block108, _wl_block108Bytes);
      _writeText(response, _jspx_out, _wl_block109, _wl_block109Bytes);
      _writeText(response, _jspx_out, _wl_block110, _wl_block110Bytes);

      }
          // Ends the body timing section on both the refusal path and the normal path.
          ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

      // The footer script starts by setting sPerformance to the client time measured since
      // initialTime.
      _writeText(response, _jspx_out, _wl_block111, _wl_block111Bytes);

          // Appends the server time to sPerformance and records it for the page. A failure here is
          // printed and swallowed, so the rest of the footer still renders.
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

      _writeText(response, _jspx_out, _wl_block112, _wl_block112Bytes);

          // Bottom row from the look, followed by the closing body and html tags.
          out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response, _jspx_out, _wl_block113, _wl_block113Bytes);
      _writeText(response, _jspx_out, _wl_block114, _wl_block114Bytes);
      _writeText(response, _jspx_out, _wl_block115, _wl_block115Bytes);
      _writeText(response, _jspx_out, _wl_block116, _wl_block116Bytes);
      _writeText(response, _jspx_out, _wl_block117, _wl_block117Bytes);
      _writeText(response, _jspx_out, _wl_block118, _wl_block118Bytes);
      _writeText(response, _jspx_out, _wl_block119, _wl_block119Bytes);
      _writeText(response, _jspx_out, _wl_block120, _wl_block120Bytes);
      _writeText(response, _jspx_out, _wl_block121, _wl_block121Bytes);
      _writeText(response, _jspx_out, _wl_block122, _wl_block122Bytes);
      _writeText(response, _jspx_out, _wl_block123, _wl_block123Bytes);
      _writeText(response, _jspx_out, _wl_block124, _wl_block124Bytes);
      _writeText(response, _jspx_out, _wl_block125, _wl_block125Bytes);
      _writeText(response, _jspx_out, _wl_block126, _wl_block126Bytes);

          }catch(Throwable th){
            // Error path: replaces the page with a script that sends the top window to the static
            // error page. It passes the user's locale setting, or an empty value when none is set.
            String errorMessage = new StringBuffer()
            .append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
            .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
            .append("?locale=")
            .append( StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), ""))
            .append("\"\n")
            .append("</script>\n").toString();
            try
            {
              // Only throwables that are not AustinException are logged here.
              if(!(th instanceof AustinException))
              {
                Logger.getLogger("jsp.footer").error("Not an AustinException", th);
              }
              // The stack trace is shown instead of the redirect only when exception_visible is
              // exactly "true" and the user is an Austin user.
              if("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
              {
                CharArrayWriter chars = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(chars);
                th.printStackTrace(pw);
                errorMessage = UtilBean.showError(ctx, chars.toString());
                pw.close();
              }
            } catch(Throwable th2){

            } finally {
              // Printed in finally, so the redirect or the trace is still written even when
              // logging or trace formatting throws.
              out.println(errorMessage);
            }

          } finally {
            // Cleanup runs for success and failure alike once the login check has passed. cleanUp
            // comes first; then the perf log is ended and dumped after useTransaction, followed by
            // commit, or rollback if any step throws, and a final cleanUp.
            try
            {
              ctx.getDBContext().cleanUp();
              ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
              ctx.getDBContext().useTransaction();
              // dump returns the profile id used in the popup link below.
              int profileId = ctx.getPerfLog().dump();
              try
              {
                // The profile link is shown only while the session holds a PERF_POPUP entry.
                // Errors while building it are logged and do not prevent the commit.
                if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && (PerfPopup))
                {
                  String perfPopupURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                  String tmpJavaScript = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + perfPopupURL + "'); return false;\"", false, null);
                  out.println(UtilBean.showResult(ctx, "Profile info for " + profileId +  " ready at " + tmpJavaScript));
                }
              }
              catch(Throwable t)
              {
                Logger.getLogger("jsp.footer").error("Could not display popup", t);
              }
              ctx.getDBContext().commit();
            } catch (Throwable th) {
              ctx.getDBContext().rollback();
              th.printStackTrace();
              Logger.getLogger("jsp.footer").error("Performance: rollback", th);
            } finally {
              ctx.getDBContext().cleanUp();
            }

            // Matches the registerJSP call at the start of the body, and runs whether or not the
            // body failed.
            FuzaoThread.unregisterThread();
          }
      // A forward requested while the page was built replaces the rendered output. The check comes
      // after the cleanup finally, so the forward happens with the database context already
      // cleaned up.
      if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
      {
        StringBuffer jspForwardLinkParams = new StringBuffer("");
        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
        // Parameters become a query string: the first is prefixed with ?, the rest with &. For a=1
        // and b=2 the result is ?a=1&b=2, though HashMap iteration order decides which comes
        // first.
        if(null != jspForwardParams && jspForwardParams.size() > 0)
        {
          int i=0;
          Set mset = jspForwardParams.entrySet();
          for (Iterator m = mset.iterator(); m.hasNext();) {
            Map.Entry me = (Map.Entry) m.next();
            String paramName = (String)me.getKey();
            String paramVal = (String)me.getValue();
            if(i == 0)
            {
              jspForwardLinkParams.append("?"+paramName+"="+paramVal+"");
            }
            else
            {
              jspForwardLinkParams.append("&"+paramName+"="+paramVal+"");
            }
            i++;
          }
        }
        // The query string is converted to UTF-8 bytes and read back as ISO8859-1, so each
        // non-ASCII character becomes one character per UTF-8 byte; é, for example, becomes two
        // characters.
        String forwardURL = ctx.getGUIContext().getJSPForwardURL()+(new String(jspForwardLinkParams.toString().getBytes("UTF-8"), "ISO8859-1"));
        // Clearing the stored URL stops the next request on this context from forwarding again.
        ctx.getGUIContext().setJSPForwardURL( null);
        // Discards buffered page output so only the target page's output is sent.
        _jspx_out.clear();
        pageContext.forward(forwardURL);
        return;
      }

      _writeText(response, _jspx_out, _wl_block127, _wl_block127Bytes);
      _writeText(response, _jspx_out, _wl_block128, _wl_block128Bytes);
      _writeText(response, _jspx_out, _wl_block129, _wl_block129Bytes);
    } catch( Throwable t ) {
      // Unwinds any nested body writers back to the page writer before handing the throwable to
      // the page context's exception handler.
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
