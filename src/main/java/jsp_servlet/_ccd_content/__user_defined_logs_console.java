/*
 * Renders a console page that lists the user defined logs of one container, named by a container
 * id and type, and deletes a selected log when the page is posted back with doit set to delete.
 * _jspService does everything in one pass: it fetches or creates the session context, forwards a
 * user without a valid security context to the login page, and checks page access. It then writes
 * the page head, a session-timeout script, a breadcrumb, and either a warning or the log table
 * with two hidden forms, followed by the footer. Static text goes out through _writeText, which
 * sends bytes prepared at class load when the response charset allows it. The finally block closes
 * database work and dumps the performance log, after which a forward URL left on the context
 * replaces the buffered output.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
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
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

public final class __user_defined_logs_console  extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Shared by every block below: _getBytes sets it to false if the source encoding cannot be used,
   * and _writeText then prints strings instead of bytes. It is declared before the byte arrays
   * because static initializers run top to bottom; placed after them, its initializer would set
   * the flag back to true after a failure.
   */
  private static boolean _WL_ENCODED_BYTES_OK=true;
  /**
   * Each static text block is encoded with this name once, at class load, and _hasEncodingChanged
   * accepts this name among the charsets for which those bytes can be written unchanged.
   */
  private static final String _WL_ORIGINAL_ENCODING="ISO8859_1";

  /**
   * Written first on every request, before the login check, so it sits in the buffer that
   * out.clear() discards when the page forwards to the login page.
   */
  private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );


  private static final String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );


  private static final String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );


  private static final String _wl_block4 ="\n\n";
  private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );


  private static final String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );


  private static final String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );


  private static final String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );


  private static final String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );


  private static final String _wl_block9 ="\n";
  private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );


  private static final String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );


  private static final String _wl_block11 ="\n";
  private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );


  private static final String _wl_block12 ="\n";
  private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );


  private static final String _wl_block13 ="\n";
  private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );


  private static final String _wl_block14 ="\n\n";
  private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );


  private static final String _wl_block15 ="\n";
  private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );


  private static final String _wl_block16 ="\n\n";
  private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );


  private static final String _wl_block17 ="\n\n";
  private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );


  private static final String _wl_block18 ="\n";
  private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );


  private static final String _wl_block19 ="\n\n\n";
  private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );


  private static final String _wl_block20 ="\n";
  private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );


  private static final String _wl_block21 ="\n";
  private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );


  private static final String _wl_block22 ="\n";
  private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );


  private static final String _wl_block23 ="\n";
  private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );


  private static final String _wl_block24 ="\n";
  private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );


  private static final String _wl_block25 ="\n";
  private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );


  private static final String _wl_block26 ="\n";
  private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );


  private static final String _wl_block27 ="\n";
  private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );


  private static final String _wl_block28 ="\n\n";
  private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );


  private static final String _wl_block29 ="\n\n";
  private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );


  private static final String _wl_block30 ="\n\n\n";
  private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );


  /**
   * The opening html tag is split here so that the service method can insert the right-to-left dir
   * attribute before the closing '>', and only for bidi locales.
   */
  private static final String _wl_block31 ="\n<html ";
  private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );


  private static final String _wl_block32 =" dir=\"RTL\" ";
  private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );


  private static final String _wl_block33 =">\n";
  private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );


  private static final String _wl_block34 ="\n";
  private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );






  private static final String _wl_block35 ="\n";
  private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );


  private static final String _wl_block36 ="\n\n";
  private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );


  private static final String _wl_block37 ="\n";
  private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );


  private static final String _wl_block38 ="\n";
  private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );


  private static final String _wl_block39 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );


  private static final String _wl_block40 ="\n";
  private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );


  private static final String _wl_block41 ="\n";
  private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );


  private static final String _wl_block42 ="\n";
  private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );


  private static final String _wl_block43 ="\n";
  private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );


  private static final String _wl_block44 ="\n";
  private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );


  private static final String _wl_block45 ="\n";
  private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );


  private static final String _wl_block46 ="\n";
  private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );


  private static final String _wl_block47 ="\n";
  private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );


  private static final String _wl_block48 ="\n";
  private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );


  private static final String _wl_block49 ="\n";
  private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );


  private static final String _wl_block50 ="\n";
  private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );


  private static final String _wl_block51 ="\n";
  private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );


  private static final String _wl_block52 ="\n";
  private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );


  private static final String _wl_block53 ="\n";
  private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );



  private static final String _wl_block54 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );


  private static final String _wl_block55 ="\n";
  private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );


  private static final String _wl_block56 ="\n";
  private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );


  /**
   * Starts the script whose show function draws the text of the selected list option in a popup;
   * the service method prints an optional font style into the popup's td tag between this block
   * and the next.
   */
  private static final String _wl_block57 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );


  private static final String _wl_block58 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );


  /**
   * Same split as the first html tag, so that the dir attribute can be inserted a second time from
   * the locale as it stands after the locale parameter is handled.
   */
  private static final String _wl_block59 ="\n\n<html ";
  private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );


  private static final String _wl_block60 =" dir=\"RTL\" ";
  private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );


  /**
   * The page title is printed between this block and the next, and the charset value after that.
   */
  private static final String _wl_block61 =">\n<head>\n<title>";
  private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );


  private static final String _wl_block62 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );


  private static final String _wl_block63 ="\">\n\n";
  private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );


  private static final String _wl_block64 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );


  private static final String _wl_block65 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );


  private static final String _wl_block66 ="\n\n";
  private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );


  private static final String _wl_block67 ="\n\n";
  private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );


  private static final String _wl_block68 ="\n\n";
  private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );


  /**
   * Starts the session-timeout script. The service method fills each gap from here to the end of
   * the script with either a delay in milliseconds or the localized timeout warning, so the text
   * of these blocks and the order of the prints must change together.
   */
  private static final String _wl_block69 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );


  private static final String _wl_block70 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );


  private static final String _wl_block71 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );


  private static final String _wl_block72 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );


  /**
   * The popup variant applies the same threshold check, but opens a small window that writes its
   * own confirm dialog and reset form.
   */
  private static final String _wl_block73 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );


  private static final String _wl_block74 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );


  private static final String _wl_block75 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );


  private static final String _wl_block76 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );


  /**
   * Picks a variant at load time: the IE4 branch writes a hidden iframe and form and schedules
   * resetTrigoSessionIE4, and other browsers schedule resetTrigoSessionPopup, each after the delay
   * printed next.
   */
  private static final String _wl_block77 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );


  private static final String _wl_block78 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );


  private static final String _wl_block79 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );


  /**
   * Closes the head and opens the body; the toolbar position is printed just before this block.
   */
  private static final String _wl_block80 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );


  private static final String _wl_block81 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );


  /**
   * For pages that are addable or bookmarkable, the page id, the numeric page id and a JS-escaped
   * link are printed into the submenu variable and into the addLink call built from these blocks.
   */
  private static final String _wl_block82 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );


  private static final String _wl_block83 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );


  private static final String _wl_block84 ="', '";
  private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );


  private static final String _wl_block85 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );


  /**
   * The breadcrumb HTML is printed into this double-quoted string and becomes the innerHTML of the
   * parent document's path_of_active_page element, but only when that element exists.
   */
  private static final String _wl_block86 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );


  private static final String _wl_block87 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

  


  /**
   * Both localized messages are escaped for JS, because they are printed inside double-quoted
   * strings of the smartrenderer object.
   */
  private static final String _wl_block88 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );


  private static final String _wl_block89 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );


  private static final String _wl_block90 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );


  private static final String _wl_block91 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );


  private static final String _wl_block92 =";\n\n</script>\n";
  private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );


  private static final String _wl_block93 ="\n\n";
  private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );


  /**
   * submitEditLogDetail and submitNewLog post log_entry_form to the detail page, while
   * submitDeleteLog asks for confirmation and then posts log_form back to this page; the
   * confirmation text is printed between this block and the next.
   */
  private static final String _wl_block94 ="\n\n<script language=JavaScript>\n    function submitEditLogDetail(udl_id)\n    {\n        var formObj = document.log_entry_form;\n        formObj.udl_id.value = udl_id;\n        formObj.doit.value = 'edit';\n        formObj.submit();\n        return true;\n    }\n\n    function submitDeleteLog(udl_id)\n    {\n        if (!confirm(\"";
  private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );


  private static final String _wl_block95 ="\"))\n            return;\n\n        var formObj = document.log_form;\n        formObj.udl_id.value = udl_id;\n        formObj.submit();\n        return true;\n    }\n\n    function submitNewLog()\n    {\n        var formObj = document.log_entry_form;\n        formObj.doit.value = 'new_udl';\n        formObj.submit();\n        return true;\n    }\n</script>\n\n\n";
  private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );


  private static final String _wl_block96 ="\n";
  private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );


  /**
   * The service method prints each form's action URL, container type, container id and back-link
   * inputs into the gaps of these blocks, so both forms name the same container as the current
   * request.
   */
  private static final String _wl_block97 ="\n\n<form method=post name=log_entry_form action=\"";
  private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );


  private static final String _wl_block98 ="\">\n    <input type=hidden name=doit>\n    <input type=hidden name=udl_id>\n    <input type=hidden name=udl_container_type value=";
  private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );


  private static final String _wl_block99 =">\n    <input type=hidden name=udl_container_id value=";
  private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );


  private static final String _wl_block100 =">\n    ";
  private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );


  private static final String _wl_block101 ="\n</form>\n\n<form method=post name=log_form action=\"";
  private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );


  private static final String _wl_block102 ="\">\n    <input type=hidden name=doit value=\"delete\">\n    <input type=hidden name=udl_id>\n    <input type=hidden name=udl_container_type value=";
  private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );


  private static final String _wl_block103 =">\n    <input type=hidden name=udl_container_id value=";
  private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );


  private static final String _wl_block104 =">\n    ";
  private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );


  private static final String _wl_block105 ="\n</form>\n<p>\n\n";
  private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );


  private static final String _wl_block106 ="\n\n<p>\n\n";
  private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );


  private static final String _wl_block107 ="\n\n";
  private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );


  private static final String _wl_block108 ="\n";
  private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );


  private static final String _wl_block109 ="\n";
  private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

  
  private static final String _wl_block110 ="\n";
  private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );


  private static final String _wl_block111 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );


  /**
   * Client time is measured from the initialTime set near the top of the page; the server-time
   * line is printed between this block and the next.
   */
  private static final String _wl_block112 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );


  private static final String _wl_block113 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );


  private static final String _wl_block114 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );


  private static final String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );


  private static final String _wl_block116 ="\n";
  private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );


  private static final String _wl_block117 ="\n";
  private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );


  private static final String _wl_block118 ="\n";
  private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );


  private static final String _wl_block119 ="\n";
  private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );


  private static final String _wl_block120 ="\n";
  private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );


  private static final String _wl_block121 ="\n";
  private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );


  private static final String _wl_block122 ="\n";
  private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );


  private static final String _wl_block123 ="\n";
  private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );


  private static final String _wl_block124 ="\n";
  private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124 );


  private static final String _wl_block125 ="\n";
  private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125 );


  private static final String _wl_block126 ="\n\n";
  private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126 );


  private static final String _wl_block127 ="\n";
  private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127 );


  private static final String _wl_block128 ="\n";
  private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128 );


  private static final String _wl_block129 ="\n";
  private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129 );


  private static final String _wl_block130 ="\n";
  private static final byte[] _wl_block130Bytes = _getBytes( _wl_block130 );


    /**
     * Page id of this console; every lookup of the page's URL, title, access rights and menu goes
     * through it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/user_defined_logs_console.jsp#1 $";
    static final String cvsTagName = "$Name$";

  /**
   * Returns true as soon as the StaleChecker reports the page or any of its five included
   * fragments as stale, checking them in the listed order; returns false when none is stale.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker cs = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object pcf = null;
    long ts = 0L;
    if (cs.isResourceStale("/ccd_content/user_defined_logs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Runs the same checks as _isStale against a checker passed in by the caller, so no servlet
   * config is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker cs) {
    Object pcf = null;
    long ts = 0L;
    if (cs.isResourceStale("/ccd_content/user_defined_logs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (cs.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes one static block. The prepared bytes go straight to the byte writer only when encoding
   * at class load succeeded and the response charset is one those bytes are valid for; otherwise
   * the string is printed and the writer encodes it. The cast to ByteWriter relies on the
   * container supplying that writer type.
   */
  private static void _writeText(ServletResponse res, JspWriter out, String s, byte[] bhb) 
      throws IOException 
  {
    if ((_WL_ENCODED_BYTES_OK) && !_hasEncodingChanged(res))
      ((weblogic.servlet.jsp.ByteWriter)out).write(bhb,s);
    else
      out.print(s);
  }

    /**
     * Returns false for the ISO-8859-1 names and ASCII, and true for any other charset, including
     * null, because equals on the literals returns false for null. For example, a UTF-8 response
     * returns true, so every static block is printed as characters.
     */
    private static boolean _hasEncodingChanged(ServletResponse res) 
    {
        String encoding = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding)
            || "Cp1252".equals(encoding)
            || "ISO8859_1".equals(encoding)
            || "ASCII".equals(encoding))
            return false;
         else if("ISO8859_1".equals(encoding))
          return false;
        else
            return true;

    }

    /**
     * Encodes a block in the source encoding at class load. On failure it clears the shared flag
     * and returns null; that null is never written, because _writeText then takes the print path.
     */
    private static byte[] _getBytes(String str)
    {
        try {
            return str.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException usee) {
            _WL_ENCODED_BYTES_OK=false;
            return null;
        }
    }

    // Encodes a value for use inside an HTML attribute (quoted or unquoted).
    private static String encodeForAttribute(String value)
    {
        // Null passes through unchanged, and no buffer is built for it.
        if (value == null) {
            return null;
        }
        StringBuffer encoded = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only letters, digits, underscore and hyphen are kept; every other char becomes a
            // decimal character reference, so no quote, space or angle bracket is left as is.
            // Example: a b'c becomes a&#32;b&#39;c.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                encoded.append(c);
            } else {
                encoded.append("&#").append((int) c).append(';');
            }
        }
        return encoded.toString();
    }


  /**
   * Renders the page for one request. The order of steps matters: headers and the login forward
   * must happen while output is still only in the buffer, the access check must come before the
   * body, and the forward to a URL set on the context runs only after the finally block has
   * cleaned up.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
    throws java.io.IOException, ServletException {

    ServletContext application = getServletConfig().getServletContext();


    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _originalOut= null;
    __user_defined_logs_console  that = this;

    // Buffered page context of 8192 chars with autoflush, and a session is required. Because
    // output is buffered, the forwards below can clear what was already written, as long as the
    // buffer has not been flushed yet.
    pageContext =JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    out = pageContext.getOut();
    _originalOut = out;
    // Creates the session if it is absent, so the attribute lookups below always find a session.
    session = request.getSession(true);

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
 // Headers are set after some static text has been written; this works only while that text is
 // still in the buffer and the response has not been committed.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block29, _wl_block29Bytes);

      _writeText(response, out, _wl_block30, _wl_block30Bytes);

      /*******************************************************************************
    Local and session variables.
       ******************************************************************************/

      AustinContext ctx = null;   // Context
      // Assigned from the context only after the access checks; the activity log uses it when
      // ctx.isAustin() is true.
      int companyId;              // Company id
      HttpServletRequest req = null;
      AustinTimer austinTimer = null;
      // Stays 1 throughout this method; the finally block shows the performance popup link only
      // when it is 1.
      int perf_hdr = 1;


      /*******************************************************************************
    Get context from session. If session context do not exist
    then create a new one and put it in the session.
       ****************************************************************************** */
      ctx = (AustinContext) session.getAttribute("ctx");

      // Double-checked creation: the attribute is read again under the session lock, so two
      // concurrent requests of one session cannot each store a new context.
      if ( ctx == null)
      {
          synchronized (session)
          {
              ctx = (AustinContext) session.getAttribute("ctx");
              if ( ctx == null )
              {
                  ctx = new AustinContext();
                  session.setAttribute("ctx", ctx);
              }
          }
      }

      _writeText(response, out, _wl_block31, _wl_block31Bytes);

      // Adds the right-to-left dir attribute to the first html tag when the locale held in the
      // session context is a bidi region.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        _writeText(response, out, _wl_block32, _wl_block32Bytes);

      }
      _writeText(response, out, _wl_block33, _wl_block33Bytes);

      /*******************************************************************************
    If no security context (user not assigned yet) then send the
    user to login page
       ****************************************************************************** */
      req = new FuzaoRequest(request);

      // Name of the request parameter whose value, when present, makes the context initialize
      // itself from the request before the validity check.
      String login_trigo_site_user = "trigo_login";

      String OBIISS_SITEUSER_AUTHN_ = null;
      // The checked value is kept: when it is non-null, a redirect to the login page below also
      // remembers the current URL.
      if ((OBIISS_SITEUSER_AUTHN_ = StringUtils.checkString(req.getParameter(login_trigo_site_user), null)) != null) {
          ctx.initializeContextFromRequest(req);
      }

      // No valid security context: the return URL is kept only for the secure invoker page or when
      // the login parameter was sent, for example /a.jsp?x=1, and null is stored otherwise. The
      // buffer is then cleared, the request is forwarded to the login page, and nothing else in
      // this method runs.
      if (!ctx.getSecurityContext().isValid()) {
          String url = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) ||
                  (OBIISS_SITEUSER_AUTHN_ != null) ? req.getRequestURI() + "?" + req.getQueryString() : null;
                  ctx.getGUIContext().setJSPForwardURL(url);

                  _writeText(response, out, _wl_block34, _wl_block34Bytes);

                  out.clear();
                  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));

                  return;
      }

      /*******************************************************************************
    Protect Context with try/catch/finally
      ******************************************************************************/
      try {

          // Registers the page URL for the current thread; the matching unregisterThread runs at
          // the end of the finally block.
          FuzaoThread.registerJSP(ctx.getPageURL(subMenu));


          /*******************************************************************************
         Reset the page performance object
        ******************************************************************************* */
          ctx.getPerfLog().reset();
          // Opens the whole-page timing entry, which the finally block closes under the same
          // label.
          ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

          /*******************************************************************************
         Check user access. If user does not have access to this page then
         set the context to invalid.
        ******************************************************************************* */
          boolean denyAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                  && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                  && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));

          // These pages stay reachable regardless of the user's privileges.
          if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
              // Each of these overrides takes effect only when subMenu equals that page constant;
              // otherwise the privilege check result stands.
              denyAccess = false;
          }
          if (subMenu == ResourceList.PAGE_OBJ_RENDERER) {
              denyAccess = false;
          }
          if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
              denyAccess = false;
          }

          if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
              denyAccess = false;
          }

          // Pages flagged as restricted this way are refused whenever ctx.isAustin() is false,
          // whatever the user's privileges.
          boolean nonAustinCompanyAccess = (ctx.getPageAustinOnlyFlag(subMenu))
                  && !ctx.isAustin();

          // A refusal only marks the context invalid: the header is still written, and the body
          // branch shows a warning instead of the console. Page ids that start with HELP_ are
          // never marked.
          if ((denyAccess || nonAustinCompanyAccess) && !ctx.getPageId(subMenu).startsWith("HELP_")) {
              ctx.setValid(false);
          }

          /*******************************************************************************
         Set current menu object
        ******************************************************************************* */
          ctx.getGUIContext().setCurrentSubMenu(subMenu);

          /*******************************************************************************
         Get necessary context information
        ******************************************************************************* */
          companyId = ctx.getCompanyId();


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

          String asciiArtFont = "";
          // GB18030_enabled defaults to off, and only the exact value on adds a font-family style
          // to the popup cell written by the show function.
          String gb18030Setting = Configuration.getValue("GB18030_enabled", "off");
          if (gb18030Setting.equals("on"))
          {
              asciiArtFont =  "style=\"font-family:\u5b8b\u4f53-18030\"" ;
          }
          _writeText(response, out, _wl_block57, _wl_block57Bytes);

          // Prints an empty string unless the GB18030 setting is on.
          out.print(String.valueOf(asciiArtFont));

          _writeText(response, out, _wl_block58, _wl_block58Bytes);

          /*******************************************************************************
         Handle 'locale' parameter
        ******************************************************************************* */
          austinTimer = new AustinTimer();
          // The parameter is split on underscores into at most three parts: en_US gives language
          // en, country US and an empty variant, and any fourth part is ignored. An empty value,
          // or the text null, leaves the context's locale unchanged.
          String localeStr = req.getParameter("locale");
          if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null")) {
              String language = "";
              String country = "";
              String variant = "";
              StringTokenizer st = new StringTokenizer(localeStr, "_");
              if (st.hasMoreTokens()) {
                  language = st.nextToken();
                  if (st.hasMoreTokens()) {
                      country = st.nextToken();
                      if (st.hasMoreTokens()) {
                          variant = st.nextToken();
                      }
                  }
              }
              // The new locale is stored in the session context, so it also applies to later pages
              // and to the second dir check below.
              ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
          }

          /*******************************************************************************
         Logging page access
        ******************************************************************************* */
          if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
              // Bit 1 of the log flag turns this record on: a flag of 3 logs the visit, a flag of
              // 2 does not.
              int user_id = ctx.getSecurityContext().getUserId();
              // When ctx.isAustin() is true, the entry uses the company id from the context;
              // otherwise it uses the company id of the security context.
              int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
              GenSecLogUseractivityTable.insert(ctx,
                      new GenSecLogUseractivity(user_id, logCompanyId, subMenu, new java.util.Date()));
          }

          ctx.getLocalContext().setPage(subMenu);

          // Header timing entry, closed just before the body starts.
          ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));


          /* Allows the look to be set with a url parameter */
          if (null != req.getParameter("display_look")) {
              // The display_look parameter rebuilds the look before any stylesheet or paragraph
              // markup below uses it.
              ctx.getGUIContext().buildLook(req.getParameter("display_look"));
          }

          _writeText(response, out, _wl_block59, _wl_block59Bytes);

          if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
              _writeText(response, out, _wl_block60, _wl_block60Bytes);

          }
          _writeText(response, out, _wl_block61, _wl_block61Bytes);

          out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));

          _writeText(response, out, _wl_block62, _wl_block62Bytes);

          out.print(String.valueOf(Const.CHARSET_VALUE));

          _writeText(response, out, _wl_block63, _wl_block63Bytes);

          out.print(String.valueOf(UtilBean.getHeadFont()));

          _writeText(response, out, _wl_block64, _wl_block64Bytes);

          _writeText(response, out, _wl_block65, _wl_block65Bytes);

          _writeText(response, out, _wl_block66, _wl_block66Bytes);

          out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

          _writeText(response, out, _wl_block67, _wl_block67Bytes);

          out.print(String.valueOf(UtilBean.getAppFont(ctx)));

          _writeText(response, out, _wl_block68, _wl_block68Bytes);

          // Idle limit in seconds, 1800 when the setting is missing or not a number; the warning
          // fires a sixth of that before expiry. With 1800 the threshold is 300, every delay
          // printed below is (1800 - 300) * 1000 = 1500000 ms, and the message says 300 / 60 = 5
          // minutes.
          int dIdle = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
          int dIdlePopupThreshold = dIdle/6;

          _writeText(response, out, _wl_block69, _wl_block69Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block70, _wl_block70Bytes);

          // Integer division: with a threshold under 60 seconds the message shows 0, for example
          // dIdle 300 gives a threshold of 50 and a message of 0 minutes.
          out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{dIdlePopupThreshold/60 +""})));

          _writeText(response, out, _wl_block71, _wl_block71Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block72, _wl_block72Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block73, _wl_block73Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block74, _wl_block74Bytes);

          out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{dIdlePopupThreshold/60 +""})));

          _writeText(response, out, _wl_block75, _wl_block75Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block76, _wl_block76Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block77, _wl_block77Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block78, _wl_block78Bytes);

          out.print(String.valueOf((dIdle - dIdlePopupThreshold) * 1000));

          _writeText(response, out, _wl_block79, _wl_block79Bytes);

          out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));

          _writeText(response, out, _wl_block80, _wl_block80Bytes);

          StringBuffer pathbuffer = new StringBuffer();
          StringBuffer pathtmp = new StringBuffer();
          // The current page's own cell is built first, and parents are added while walking up.
          // For C under B under A the result reads A, separator, B, separator, C; the root shows
          // its plain name and every other level its main page name.
          TopMenu2 menu = ctx.getMenu(subMenu);
          // Separator images for every level come from the color scheme of the current page's
          // menu, not from each parent's.
          IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
          pathbuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
          pathtmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
          pathtmp.append("<b><font color='#111111'>" + menu.getMainPageName(ctx) + "</font></b></td>");
          // Each parent menu is placed in front of the path built so far
          while (menu.getParentMenu() != null) {
              menu = menu.getParentMenu();
              String menuDisplayName = menu.getParentMenu() == null ? menu.getName() : menu.getMainPageName(ctx); // support multi level of tab
              // The path so far is set aside and appended after the new parent cell and its
              // separator, so each step produces a new buffer that starts with the parent.
              StringBuffer childPath = pathtmp;
              pathtmp = new StringBuffer();
              pathtmp.append("<td valign='middle' nowrap style='font-size:7pt'>");
              pathtmp.append("<a target=rightframe href='" + ctx.getPageURL(menu.getMainPageId()) + "'>");
              pathtmp.append("<b><font color='#111111'>" + menuDisplayName + "</font></b></a></td>");
              pathtmp.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
              pathtmp.append(childPath);
          }
          pathbuffer.append(pathtmp);
          pathbuffer.append("</tr></table>");

          _writeText(response, out, _wl_block81, _wl_block81Bytes);

          // Only addable or bookmarkable pages register a link in the left frame's last-visited
          // module; the link HTML is escaped for JS because it is printed inside a single-quoted
          // argument.
          if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
              String menu_display = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">";
              menu_display += "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";

              _writeText(response, out, _wl_block82, _wl_block82Bytes);

              out.print(String.valueOf(ctx.getPageId(subMenu)));

              _writeText(response, out, _wl_block83, _wl_block83Bytes);

              out.print(String.valueOf(subMenu));

              _writeText(response, out, _wl_block84, _wl_block84Bytes);

              out.print(String.valueOf(StringUtils.escapeForJS(menu_display)));

              _writeText(response, out, _wl_block85, _wl_block85Bytes);

          }

          _writeText(response, out, _wl_block86, _wl_block86Bytes);

          out.print(String.valueOf(pathbuffer.toString()));

          _writeText(response, out, _wl_block87, _wl_block87Bytes);


          //
          // Save pageId and page string as hidden inputs
          //
          out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
          // pageStr holds the string page id, next to the numeric pageId written just before.
          out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

          // Header timing closes here, whether the body turns out to be the warning or the
          // console.
          ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
          ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

          // An invalid context here means access was refused, so only a warning paragraph is
          // written. The flag is then set back to true because the context lives in the session;
          // left false, the next page of the session would show the same warning.
          if (!ctx.isValid()) {
              out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
                      ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
              out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
              out.println(ctx.getGUIContext().getLook().endParagraph());
              ctx.setValid(true);
          } else {
              _writeText(response, out, _wl_block88, _wl_block88Bytes);


              out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

              _writeText(response, out, _wl_block89, _wl_block89Bytes);

              out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

              _writeText(response, out, _wl_block90, _wl_block90Bytes);

              out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));

              _writeText(response, out, _wl_block91, _wl_block91Bytes);

              // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
              out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));

              _writeText(response, out, _wl_block92, _wl_block92Bytes);

              _writeText(response, out, _wl_block93, _wl_block93Bytes);

              _writeText(response, out, _wl_block94, _wl_block94Bytes);

              out.print(String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_SURE_WANNA_DEL_SELECTED_LOG).toString()));

              _writeText(response, out, _wl_block95, _wl_block95Bytes);

              // A missing or non-numeric container id becomes -1, the container type defaults to
              // CATALOG, and the action defaults to edit; on this page only the value delete
              // triggers any work.
              int catalog_id = StringUtils.checkInt(req.getParameter("udl_container_id"), -1);
              String containerType = StringUtils.checkString(req.getParameter("udl_container_type"), "CATALOG");
              String doit = StringUtils.checkString(req.getParameter("doit"), "edit");
              // The back link read from the request gets a link to this page whose hidden inputs
              // name the same container; that link is placed in the form for the detail page, so
              // the detail page can lead back to this list.
              BackLink backLink = new BackLink(req);
              BackLink catalogLink = backLink.addNewLink(Tools.getURL(ctx,subMenu), ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOGS).toString(),
                      "<input type=hidden name=udl_container_id value=" + catalog_id + ">" +
                      "<input type=hidden name=udl_container_type value='" + encodeForAttribute(containerType) + "'>");

              // Button bar under the scroller: the back link and the New button, which calls
              // submitNewLog to open the detail page for a new log.
              ButtonList buttonList = new ButtonList();
              buttonList.addSpace();
              buttonList.addButton(ctx,backLink);
              buttonList.addSpace();
              buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
                      ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
                      ctx.getMessage(ResourceList.CATALOG_INFO_NEW_USER_DEFINED_LOGS).toString(),
                      "onclick='submitNewLog(); return false'", true,
                      ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));

              if (doit.equals("delete")) {
                  try {
                      // udl_id defaults to -1 when it is absent or not a number; that case is
                      // turned into an AustinException, so it gets the same rollback and error
                      // message as a failed delete.
                      int udl_id = StringUtils.checkInt(req.getParameter("udl_id"), -1);
                      if (udl_id == -1)
                          throw new AustinException("Trying to delete an invalid user defined log");
                      // The log is looked up before the transaction starts; the toDb call and the
                      // commit then run inside one transaction.
                      UserDefinedLog log = UserDefinedLog.getLogById(ctx, udl_id);
                      ctx.getDBContext().useTransaction();
                      log.toDb(1);
                      ctx.getDBContext().commit();
                      out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_DELETED_USER_DEFINED_LOGS).toString()));
                  } catch (AustinException e) {
                      // Only AustinException is caught here; any other throwable skips this
                      // rollback and goes to the page-level catch, while the outer finally still
                      // cleans up the database context.
                      ctx.getDBContext().rollback();

                      out.println
                              (UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_DELETE_FAIL_USER_DEFINED_LOGS).toString(), e));
                  }
              }

              // Read after the delete branch, so a committed delete no longer appears in the
              // table.
              UserDefinedLog[] logList = UserDefinedLog.getLogByContainerIdContainerType(ctx, catalog_id, containerType);

              // headings for the table; the same array is reused for each row
              String[] headings = {ctx.getMessage(ResourceList.CATALOG_INFO_LOG_NAME_CAPITAL).toString(), ""};
              String tableCaption = null;
              // A type equal to the catalog enum's db value is captioned with the catalog name;
              // any other type is captioned with the category tree name, and both are looked up by
              // the same id.
              if (ContainerTypeEnum.CATALOG_ENUM.db.equals(containerType)) {
                  tableCaption = ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOGS_FOR_CATALOG, new Object[]{ctx.getCatalogMgr().getCatalogNameById(catalog_id)});
              } else {
                  tableCaption = ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOGS_FOR_HIERARCHY, new Object[]{ctx.getCatalogMgr().getCategoryTreeNameById(catalog_id)});
              }
              // The column count comes from the headings array, which has two entries: name and
              // actions.
              TableBean categoryBean = new TableBean(req, ctx, subMenu, tableCaption, headings.length, headings, null, "");
              // Shown instead of rows when the container has no logs, for example when the id is
              // -1 and nothing matches.
              categoryBean.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_USER_DEFINED_LOGS_IN_CONTAINER).toString());
              // One row per log with its edit and delete buttons
              for (int zz = 0; zz < logList.length; zz++) {
                  // Each row holds the log name and a cell with edit and delete buttons that call
                  // the form scripts with the log id, for example submitDeleteLog('42').
                  headings[0] = logList[zz].getName();
                  ButtonList actionButtons = new ButtonList();
                  actionButtons.addButton(UtilBean.getSubmitButtonJS
                          (ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON),
                          "onclick=\"submitEditLogDetail('" + logList[zz].getId() + "'); return false\"",
                          true,
                          null));
                  actionButtons.addButton(UtilBean.getSubmitButtonJS
                          (ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                          "onclick=\"submitDeleteLog('" + logList[zz].getId() + "'); return false\"",
                          true,
                          null));

                  headings[1] = actionButtons.toString();
                  categoryBean.addRow(headings);
              }
              
              _writeText(response, out, _wl_block96, _wl_block96Bytes);

              out.print(String.valueOf(categoryBean.displayTable()));

              // log_entry_form posts to the detail page; the edit and new scripts fill in its doit
              // and udl_id before they submit it.
              _writeText(response, out, _wl_block97, _wl_block97Bytes);

              out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_DETAIL)));

              _writeText(response, out, _wl_block98, _wl_block98Bytes);

              // The container type comes from the request and is printed as an unquoted attribute
              // value, so it goes through encodeForAttribute.
              out.print(String.valueOf(encodeForAttribute(containerType)));

              _writeText(response, out, _wl_block99, _wl_block99Bytes);

              // The id is an int, so it is printed unencoded; it is -1 when the request had none.
              out.print(String.valueOf(catalog_id));

              _writeText(response, out, _wl_block100, _wl_block100Bytes);

              out.print(String.valueOf(catalogLink.getIntoForm()));

              _writeText(response, out, _wl_block101, _wl_block101Bytes);

              // log_form posts back to this page with doit fixed to delete, so a confirmed delete
              // runs the branch above on the next request and redraws the list.
              out.print(String.valueOf(Tools.getURL(ctx, subMenu)));

              _writeText(response, out, _wl_block102, _wl_block102Bytes);

              out.print(String.valueOf(encodeForAttribute(containerType)));

              _writeText(response, out, _wl_block103, _wl_block103Bytes);

              out.print(String.valueOf(catalog_id));

              _writeText(response, out, _wl_block104, _wl_block104Bytes);

              // The plain back link goes into the delete form, so its state is posted along with
              // the delete and the back button still works on the redrawn page.
              out.print(String.valueOf(backLink.getIntoForm()));

              _writeText(response, out, _wl_block105, _wl_block105Bytes);

              // The scroller is built from the button list, and the buttons are then displayed
              // right under it.
              out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
              out.println(buttonList.display());
              
              _writeText(response, out, _wl_block106, _wl_block106Bytes);

              out.print(String.valueOf(TableBean.displayForm(ctx, req, subMenu)));

              _writeText(response, out, _wl_block107, _wl_block107Bytes);

              _writeText(response, out, _wl_block108, _wl_block108Bytes);

              _writeText(response, out, _wl_block109, _wl_block109Bytes);

              _writeText(response, out, _wl_block110, _wl_block110Bytes);

              _writeText(response, out, _wl_block111, _wl_block111Bytes);

          }

          // Body timing closes after either branch.
          ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

          /*******************************************************************************
        Performance  measurement
         ******************************************************************************* */
          _writeText(response, out, _wl_block112, _wl_block112Bytes);

          // The timer started while the locale was handled, so the server time covers everything
          // after the early header output. Any failure here is printed and swallowed, so timing
          // never stops the page from rendering.
          try {
              austinTimer.stop();
              // Printed as a JS statement that appends to the sPerformance variable declared by
              // the script block written just before.
              out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
              AustinPerformance.update(subMenu, austinTimer.getDiff());
          } catch (Throwable th) {
              th.printStackTrace();
          }

          _writeText(response, out, _wl_block113, _wl_block113Bytes);

          /*******************************************************************************
        Display the footer
         ******************************************************************************* */
          out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

          // Closes the body and html tags; the blocks after it add only line breaks.
          _writeText(response, out, _wl_block114, _wl_block114Bytes);

          _writeText(response, out, _wl_block115, _wl_block115Bytes);
          _writeText(response, out, _wl_block116, _wl_block116Bytes);
          _writeText(response, out, _wl_block117, _wl_block117Bytes);
          _writeText(response, out, _wl_block118, _wl_block118Bytes);
          _writeText(response, out, _wl_block119, _wl_block119Bytes);
          _writeText(response, out, _wl_block120, _wl_block120Bytes);
          _writeText(response, out, _wl_block121, _wl_block121Bytes);
          _writeText(response, out, _wl_block122, _wl_block122Bytes);
          _writeText(response, out, _wl_block123, _wl_block123Bytes);
          _writeText(response, out, _wl_block124, _wl_block124Bytes);
          _writeText(response, out, _wl_block125, _wl_block125Bytes);
          _writeText(response, out, _wl_block126, _wl_block126Bytes);
          _writeText(response, out, _wl_block127, _wl_block127Bytes);

      }

      catch (Throwable thr) {
          // Redirect to the static error page in the user's locale
          String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
          // Fallback output: a script that sends the top window to the static error page and
          // passes the user's locale setting, or an empty value if none is set.
          String msg = "<script language=\"JavaScript\">\n" +
            "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
            "</script>\n";

          try {
              // Only throwables that are not an AustinException are logged here.
              if (!(thr instanceof AustinException)) {
                  Logger.getLogger("jsp.footer").error("Not an AustinException", thr);
              }

              // When exception_visible is set to true and ctx.isAustin() is true, the stack trace
              // is rendered in an error box instead of the redirect script.
              if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                  CharArrayWriter cout = new CharArrayWriter(1000);
                  PrintWriter pout = new PrintWriter(cout);
                  thr.printStackTrace(pout);
                  msg = UtilBean.showError(ctx, cout.toString());
                  pout.close();
              }
          } catch (Throwable innerEx) {
              // ignored, the error page script is written anyway
          }
          finally {
              // The message is written whether or not building the detailed version failed.
              out.println(msg);
          }
      }
      finally {

          try {
              // Cleanup runs first, so database work left over by the page is released before the
              // performance dump opens its own transaction.
              ctx.getDBContext().cleanUp();

              // Closes the whole-page timing entry opened right after the login check.
              ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
              ctx.getDBContext().useTransaction();
              // The dump returns an id, which is used as the profile_id of the analysis link.
              int doDump = ctx.getPerfLog().dump();

              try {
                  // The Page Profile link is shown only when the session holds a PERF_POPUP value;
                  // if building it fails, the failure is logged and the dump is still committed.
                  if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perf_hdr == 1) {
                      String displayPerfURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + doDump;
                      String onClickCommand = UtilBean.getSubmitButtonJS(ctx, "<b><u>" + " Page Profile " + "</u></b>",
                              "onClick=\"openTrigoPopupWin('" + displayPerfURL + "'); return false;\"", false, null);

                      out.println(UtilBean.showResult(ctx, "Profile info for " + doDump + " ready at " + onClickCommand));
                  }
              } catch (Throwable ex) {
                  Logger.getLogger("jsp.footer").error("Could not display popup", ex);
              }

              ctx.getDBContext().commit();


          } catch (Throwable th) {
              // Any failure during the dump rolls back its transaction, and cleanUp runs in either
              // case.
              ctx.getDBContext().rollback();
              th.printStackTrace();
	          Logger.getLogger("jsp.footer").error("Performance: rollback", th);
          } finally {
              ctx.getDBContext().cleanUp();
          }

          // Pairs with registerJSP; because it sits in the finally block, it also runs after
          // errors caught by the page-level catch.
          FuzaoThread.unregisterThread();

      }

      // A forward URL left on the GUI context replaces all buffered output; the login redirect
      // above stores one for later use without taking this path.
      if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {

          StringBuffer parameters = new StringBuffer("");
          HashMap paramsMap = ctx.getGUIContext().getJSPForwardParams();
          // Parameters are joined in HashMap iteration order, with ? before the first and & before
          // each one after it, so {a=1, b=2} yields ?a=1&b=2 or ?b=2&a=1. An empty map adds
          // nothing.
          if (null != paramsMap && paramsMap.size() > 0) {
              int i = 0;
              Iterator it = paramsMap.entrySet().iterator();
              while (it.hasNext()) {
                  Map.Entry pairs = (Map.Entry)it.next();
                  String param    = (String)pairs.getKey();
                  String paramVal = (String)pairs.getValue();
                  if (i == 0) {
                      parameters.append("?" + param + "=" + paramVal);
                  }
                  else {
                      parameters.append("&" + param + "=" + paramVal);
                  }
                  i++;
              }

          }

          // The query is turned into UTF-8 bytes and read back with each byte as one ISO8859-1
          // char; for example, é becomes two chars.
          String fwd_url = ctx.getGUIContext().getJSPForwardURL() + new String(parameters.toString().getBytes("UTF-8"), "ISO8859-1");

          // Cleared before forwarding, so the next page of the session does not forward again.
          ctx.getGUIContext().setJSPForwardURL(null);
          out.clear();
          pageContext.forward(fwd_url);
          return;
      }

      // Trailing static text, written only when no forward took place.
      _writeText(response, out, _wl_block128, _wl_block128Bytes);
      _writeText(response, out, _wl_block129, _wl_block129Bytes);
      _writeText(response, out, _wl_block130, _wl_block130Bytes);
    } // End of the try(...)
    catch (Throwable pageException) {
     while (out != null && out != _originalOut)  out = pageContext.popBody();
       ((PageContextImpl)pageContext).handlePageException(pageException);
    }
  }
}
