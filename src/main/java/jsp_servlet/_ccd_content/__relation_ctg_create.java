/*
 * Serves a page that leads the user through choosing a catalog, a hierarchy in it, an object group
 * and a secondary spec, and then creates a relation container from those choices inside one
 * database transaction. _jspService writes fixed markup from the paired string and byte fields
 * through writeText, mixed with computed parts: the login check, the access check, a header with
 * session-timeout script and breadcrumb, the selection steps, and a footer with timing. The
 * AustinContext kept in the HTTP session carries locale, security, GUI, performance-log and
 * database state through the steps and across requests. Order matters: the context is fetched or
 * created before anything reads it, registerJSP is paired with unregisterThread in a finally
 * block, and any pending forward runs only after the database and performance cleanup. _isStale
 * and _staticIsStale tell the container whether the page or any of its five included fragments has
 * changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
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
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectLocationCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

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
 * A WebLogic JspBase servlet that also reports staleness through StaleIndicator, so the container
 * can check the page and its includes for changes.
 */
public final class __relation_ctg_create extends JspBase implements StaleIndicator
{
/**
 * Page id used throughout the request as the key for menus, titles, access checks, activity
 * logging and performance-log labels; writing a different page id here changes all of those
 * together.
 */
static int subMenu = ResourceList.PAGE_OBJ_RELATION_CTG_CREATE;
/**
 * Must stay declared before every byte field below: static initializers run in source order, so a
 * failed _getBytes can set it false, and a later initializer to true would undo that.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * The charset the fixed byte blocks are encoded with; _getBytes uses the same name, and
 * _hasEncodingChanged accepts only charsets that encode these blocks to the same bytes.
 */
private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

/**
 * Fixed markup is kept twice, as a String and as its pre-encoded bytes, so writeText can send raw
 * bytes when the response charset allows it and fall back to printing the text otherwise.
 */
private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind Systems\n- 5724-I68\n-\n- (C) Copyright Northwind Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n- {COPYRIGHT-END} -->\n";
private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
private static final String _wl_block1 = "\n";
private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
private static final String _wl_block2 = "\n";
private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
private static final String _wl_block3 = "\n";
private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
private static final String _wl_block4 = "\n";
private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
private static final String _wl_block5 = "\n";
private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
private static final String _wl_block6 = "\n";
private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
private static final String _wl_block7 = "\n";
private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
private static final String _wl_block8 = "\n";
private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
private static final String _wl_block9 = "\n";
private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
private static final String _wl_block10 = "\n";
private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);
private static final String _wl_block11 = "\n";
private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);
private static final String _wl_block12 = "\n";
private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);
private static final String _wl_block13 = "\n";
private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);
private static final String _wl_block14 = "\n";
private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);
private static final String _wl_block15 = "\n";
private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);
private static final String _wl_block16 = "\n";
private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);
private static final String _wl_block17 = "\n";
private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);
private static final String _wl_block18 = "\n";
private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);
private static final String _wl_block19 = "\n";
private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);
private static final String _wl_block20 = "\n";
private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);
private static final String _wl_block21 = "\n";
private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);
private static final String _wl_block22 = "\n";
private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);
private static final String _wl_block23 = "\n";
private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);
private static final String _wl_block24 = "\n";
private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);
private static final String _wl_block25 = "\n";
private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);
private static final String _wl_block26 = "\n";
private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);
private static final String _wl_block27 = "\n";
private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);
private static final String _wl_block28 = "\n";
private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);
private static final String _wl_block29 = "\n";
private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);
private static final String _wl_block30 = "\n";
private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);
/**
 * Blocks made of only newlines and spaces still get written, so the whitespace in the response
 * stays as it is.
 */
private static final String _wl_block31 = "\n\n\n ";
private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);
private static final String _wl_block32 = "\n\n";
private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);
private static final String _wl_block33 = "\n";
private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);
private static final String _wl_block34 = "\n";
private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);
private static final String _wl_block35 = "\n";
private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);
private static final String _wl_block36 = "\n";
private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);
private static final String _wl_block37 = "\n";
private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);
private static final String _wl_block38 = "\n";
private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);
private static final String _wl_block39 = "\n";
private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);
private static final String _wl_block40 = "\n";
private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);
private static final String _wl_block41 = "\n\n";
private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);
private static final String _wl_block42 = "\n\n";
private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);
private static final String _wl_block43 = "\n\n\n";
private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);
private static final String _wl_block44 = "\n<html ";
private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);
/**
 * Written between the "<html " and ">" blocks, and only for bidi locales, so the page runs right
 * to left for those users.
 */
private static final String _wl_block45 = " dir=\"RTL\" ";
private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);
private static final String _wl_block46 = ">\n";
private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);
private static final String _wl_block47 = "\n";
private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);
private static final String _wl_block48 = "\n";
private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);
private static final String _wl_block49 = "\n\n";
private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);
private static final String _wl_block50 = "\n";
private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);
private static final String _wl_block51 = "\n";
private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);
private static final String _wl_block52 = "<!-- \n-- Northwind Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Systems.\n-->\n";
private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);
private static final String _wl_block53 = "\n";
private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);
private static final String _wl_block54 = "\n";
private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);
private static final String _wl_block55 = "\n";
private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);
private static final String _wl_block56 = "\n";
private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);
private static final String _wl_block57 = "\n";
private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);
private static final String _wl_block58 = "\n";
private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);
private static final String _wl_block59 = "\n";
private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);
private static final String _wl_block60 = "\n";
private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);
private static final String _wl_block61 = "\n";
private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);
private static final String _wl_block62 = "\n";
private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);
private static final String _wl_block63 = "\n";
private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);
private static final String _wl_block64 = "\n";
private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);
private static final String _wl_block65 = "\n";
private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);
private static final String _wl_block66 = "\n";
private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);
/**
 * Loads the shared tools script before the popup and session scripts that come later.
 */
private static final String _wl_block67 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);
private static final String _wl_block68 = "\n";
private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);
private static final String _wl_block69 = "\n";
private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);
/**
 * Start of the popup-hint script; the last table cell opening tag stays open so that the font
 * style string can be printed into it next.
 */
private static final String _wl_block70 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);
/**
 * Finishes the popup table cell tag and the hint script, then starts the client timer that the
 * footer script reads back as initialTime.
 */
private static final String _wl_block71 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);
/**
 * Second html opening tag for the page proper, again followed by the optional right-to-left
 * attribute.
 */
private static final String _wl_block72 = "\n\n<html ";
private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);
private static final String _wl_block73 = " dir=\"RTL\" ";
private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);
/**
 * Title and head section; the title text, the charset value, the head font, the look's stylesheet
 * and the app font are printed between these blocks.
 */
private static final String _wl_block74 = ">\n<head>\n<title>";
private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);
private static final String _wl_block75 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);
private static final String _wl_block76 = "\">\n\n";
private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);
private static final String _wl_block77 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);
private static final String _wl_block78 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);
private static final String _wl_block79 = "\n\n";
private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);
private static final String _wl_block80 = "\n\n";
private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);
private static final String _wl_block81 = "\n\n";
private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);
/**
 * Session keep-alive script; each gap between these blocks is filled with the warning delay in
 * milliseconds or the localized timeout message.
 */
private static final String _wl_block82 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);
private static final String _wl_block83 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);
private static final String _wl_block84 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);
private static final String _wl_block85 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);
private static final String _wl_block86 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);
/**
 * Fallback for browsers other than IE4: a small popup window is opened and a confirm form written
 * into it, which submits to blank.jsp and rearms the timer on the opener.
 */
private static final String _wl_block87 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);
private static final String _wl_block88 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);
private static final String _wl_block89 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);
/**
 * On IE4 a hidden iframe and form are written into the page, so the session is refreshed without a
 * popup window.
 */
private static final String _wl_block90 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);
private static final String _wl_block91 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);
/**
 * The toolbar position is printed after this block, then the dock bar script, the head end and the
 * body tag.
 */
private static final String _wl_block92 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);
private static final String _wl_block93 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);
/**
 * Bookmark variables are declared empty here and filled only when the page can be added or
 * bookmarked.
 */
private static final String _wl_block94 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);
private static final String _wl_block95 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);
/**
 * Walks the top frame, then its content frame and left frame, and adds the link only when every
 * level and LastVisitedModule.instance exist, so the script does nothing outside that frameset.
 */
private static final String _wl_block96 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);
private static final String _wl_block97 = "', '";
private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);
private static final String _wl_block98 = "');\n           }\n        }\n    }\n";
private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);
/**
 * Puts the breadcrumb markup into the parent window's path_of_active_page element when the parent
 * has one.
 */
private static final String _wl_block99 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);
private static final String _wl_block100 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);
/**
 * Client-side strings and flags, filled in between these blocks: two escaped messages, the bidi
 * flag and the length-check flag.
 */
private static final String _wl_block101 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);
private static final String _wl_block102 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);
private static final String _wl_block103 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);
private static final String _wl_block104 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);
private static final String _wl_block105 = ";\n\n</script>\n";
private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);
/**
 * Client validation for the create form: it returns true when checkText returns an empty string
 * for the ctg_name field, otherwise it shows that text through showFormError and returns false.
 */
private static final String _wl_block106 = "\n\n\n<script language=\"JavaScript\">\nfunction check_create_cat_form()\n{\n    var f = document.create_cat_form;\n    var s = checkText(f.ctg_name, \"Catalog Name\");\n    if (s == \"\")\n    {\n        return true;\n    }\n    else\n    {\n        showFormError(s);\n        return false;\n    }\n}\n</script>\n\n";
private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);
private static final String _wl_block107 = "\n<p>\n";
private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);
private static final String _wl_block108 = "\n";
private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);
private static final String _wl_block109 = "\n";
private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);
private static final String _wl_block110 = "\n";
private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);
private static final String _wl_block111 = "\n";
private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);
private static final String _wl_block112 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);
/**
 * Footer script that computes the client-side time since initialTime; the server time is appended
 * to sPerformance between this block and the next.
 */
private static final String _wl_block113 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);
private static final String _wl_block114 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);
private static final String _wl_block115 = "\n\n</body>\n</html>\n";
private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);
private static final String _wl_block116 = "\n";
private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);
private static final String _wl_block117 = "\n";
private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);
private static final String _wl_block118 = "\n";
private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);
private static final String _wl_block119 = "\n";
private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);
private static final String _wl_block120 = "\n";
private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);
private static final String _wl_block121 = "\n";
private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);
private static final String _wl_block122 = "\n";
private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);
private static final String _wl_block123 = "\n";
private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);
private static final String _wl_block124 = "\n";
private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);
private static final String _wl_block125 = "\n";
private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);
private static final String _wl_block126 = "\n";
private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);
private static final String _wl_block127 = "\n\n";
private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);
private static final String _wl_block128 = "\n";
private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
private static final String _wl_block129 = "\n";
private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
private static final String _wl_block130 = "\n";
private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
private static final String _wl_block131 = "\n";
private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);


  /**
   * Returns true as soon as any of the six resources (the page and its five includes) is newer
   * than the time recorded with it, so the container can reload the page.
   */
  public boolean _isStale()
  {
    // The servlet context doubles as the WebLogic StaleChecker.
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    java.util.Date staleDate = null;
    long staleTime = 0;

    if (sci.isResourceStale("/ccd_content/relation_ctg_create.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    return false;
  }

  /**
   * Same checks as _isStale, but static and against a checker the caller passes in, so it works
   * without a servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker sci)
  {
    java.util.Date staleDate = null;
    long staleTime = 0;
    if (sci.isResourceStale("/ccd_content/relation_ctg_create.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    return false;
  }
  /**
   * Sends the pre-encoded bytes only while encoding worked at class load and the response still
   * uses a Latin-1-style charset; in any other case the writer encodes the text itself, so the
   * output stays correct when the charset changes.
   */
  private static final void writeText(ServletResponse res, JspWriter out, String text, byte[] b) throws IOException {
    if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res))
      ((ByteWriter)out).write(b, text);
    else
      out.print(text);
  }

  /**
   * Counts as unchanged only for the four names listed; any other charset, null included, returns
   * true and sends writeText to the text path.
   */
  private static boolean _hasEncodingChanged(ServletResponse res) {
    String responseEncoding = res.getCharacterEncoding();
    if ("ISO-8859-1".equals(responseEncoding) ||
        "Cp1252".equals(responseEncoding) ||
        "ISO8859_1".equals(responseEncoding) ||
        "ASCII".equals(responseEncoding))
      return false;
    else
      return true;
  }

  /**
   * Encodes a fixed block once, when the class loads.
   */
  private static byte[] _getBytes(String s) {
    try
    {
      return s.getBytes("ISO8859_1");
    }
    catch (UnsupportedEncodingException uee)
    {
      // A failed encode turns off the byte path for every block, not only this one, so the null
      // this returns is never written.
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }
/**
 * Handles one request from start to end: sets up the page context and session context, sends users
 * who are not logged in to the login page, renders header, selection steps and footer, and when
 * the final step is reached creates the relation container. Errors in the page body turn into an
 * error script, while errors outside it go to the container's page-exception handling.
 */
public  void  _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    getServletConfig().getServletContext();
    Object page = null;
    __relation_ctg_create self = this;
    // Page context with session support, an 8192-character buffer and auto-flush; the buffer is
    // what lets the later out.clear() calls drop what was written so far before a forward.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so that the last catch can pop any nested body writers back to it.
    final JspWriter writer = out;
    // Creates the session if it does not exist, because the context is stored in it.
    HttpSession session = ((HttpServletRequest) request).getSession( true );

        try
            {
writeText(response, out, _wl_block0, _wl_block0Bytes);
writeText(response, out, _wl_block1, _wl_block1Bytes);
writeText(response, out, _wl_block2, _wl_block2Bytes);
writeText(response, out, _wl_block3, _wl_block3Bytes);
writeText(response, out, _wl_block4, _wl_block4Bytes);
writeText(response, out, _wl_block5, _wl_block5Bytes);
writeText(response, out, _wl_block6, _wl_block6Bytes);
writeText(response, out, _wl_block7, _wl_block7Bytes);
writeText(response, out, _wl_block8, _wl_block8Bytes);
writeText(response, out, _wl_block9, _wl_block9Bytes);
writeText(response, out, _wl_block10, _wl_block10Bytes);
writeText(response, out, _wl_block11, _wl_block11Bytes);
writeText(response, out, _wl_block12, _wl_block12Bytes);
writeText(response, out, _wl_block13, _wl_block13Bytes);
writeText(response, out, _wl_block14, _wl_block14Bytes);
writeText(response, out, _wl_block15, _wl_block15Bytes);
writeText(response, out, _wl_block16, _wl_block16Bytes);
writeText(response, out, _wl_block17, _wl_block17Bytes);
writeText(response, out, _wl_block18, _wl_block18Bytes);
writeText(response, out, _wl_block19, _wl_block19Bytes);
writeText(response, out, _wl_block20, _wl_block20Bytes);
writeText(response, out, _wl_block21, _wl_block21Bytes);
writeText(response, out, _wl_block22, _wl_block22Bytes);
writeText(response, out, _wl_block23, _wl_block23Bytes);
writeText(response, out, _wl_block24, _wl_block24Bytes);
writeText(response, out, _wl_block25, _wl_block25Bytes);
writeText(response, out, _wl_block26, _wl_block26Bytes);
writeText(response, out, _wl_block27, _wl_block27Bytes);
writeText(response, out, _wl_block28, _wl_block28Bytes);
writeText(response, out, _wl_block29, _wl_block29Bytes);
writeText(response, out, _wl_block30, _wl_block30Bytes);
writeText(response, out, _wl_block31, _wl_block31Bytes);
writeText(response, out, _wl_block32, _wl_block32Bytes);
writeText(response, out, _wl_block33, _wl_block33Bytes);
writeText(response, out, _wl_block34, _wl_block34Bytes);
writeText(response, out, _wl_block35, _wl_block35Bytes);
writeText(response, out, _wl_block36, _wl_block36Bytes);
writeText(response, out, _wl_block37, _wl_block37Bytes);
writeText(response, out, _wl_block38, _wl_block38Bytes);
writeText(response, out, _wl_block39, _wl_block39Bytes);
writeText(response, out, _wl_block40, _wl_block40Bytes);
writeText(response, out, _wl_block41, _wl_block41Bytes);
// Sets the HTML response headers early, while the response is still buffered and not committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
writeText(response, out, _wl_block42, _wl_block42Bytes);
writeText(response, out, _wl_block43, _wl_block43Bytes);

Object myctx = null;
// One AustinContext per session: a cheap unsynchronized read first, then a second read under the
// session lock, so that two concurrent first requests cannot each create and store their own
// context.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null) {
   synchronized (session) {
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) 
      {
         ctx = new AustinContext();
         session.setAttribute("ctx",ctx);
      }
   }
}

writeText(response, out, _wl_block44, _wl_block44Bytes);
  // Bidi is decided from the locale held in the context, which an earlier request may have set
  // through the locale parameter.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))  { 
 writeText(response, out, _wl_block45, _wl_block45Bytes);
   }
 writeText(response, out, _wl_block46, _wl_block46Bytes);

   // Wraps the request before any parameter is read; every later getParameter call, the BackLink
   // and the SelectBeanManager see the wrapper.
   request = new FuzaoRequest(request);
   boolean showPerfPopup = true;

   // A non-null trigo_login parameter means the request carries login data, and the context is
   // initialized from it before the validity check below.
   String login_from_other = StringUtils.checkString(request.getParameter("trigo_login"), null);
   if (login_from_other != null) {ctx.initializeContextFromRequest(request);}

   if (!ctx.getSecurityContext().isValid())
   {
      // remember where to come back to after the login page
      String navto = null;
      // A return URL is kept only for the secure-invoker page or a login coming from elsewhere; in
      // every other case null is stored, which clears any earlier forward URL.
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || login_from_other != null)
      {
         navto = request.getRequestURI()+"?"+request.getQueryString();
      }
      ctx.getGUIContext().setJSPForwardURL(navto);

writeText(response, out, _wl_block47, _wl_block47Bytes);

      // Drops the buffered header markup so that the forward starts with an empty response; this
      // relies on the 8192-character buffer not having been flushed yet.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // Returns before registerJSP and the outer try, so none of the cleanup in the finally block
      // below runs for a user who is not logged in.
      return;
   }

try
{
// Registers this thread for the page; the outer finally unregisters it, whether the body succeeds
// or throws.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
// Resets the session's performance log, so each request's profile holds only that request's
// entries.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

// The page counts as forbidden only if the user lacks the page's "__view" action and the page is
// none of the listed exempt pages (no-privilege, sign-out, effective company, renderer, workflow
// step).
boolean noPageAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
        && subMenu != ResourceList.PAGE_OBJ_RENDERER
        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
// Pages flagged for Austin users only are closed to everyone else.
boolean austinOnlyPage = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
// help pages stay visible even without the view privilege
if ((noPageAccess || austinOnlyPage) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
{
   // Marks the session context invalid, so the body renders the no-privilege warning in place of
   // the selection steps; the body resets the flag to true right after, because the context lives
   // on into the next request.
   ctx.setValid(false) ; 
}
ctx.getGUIContext().setCurrentSubMenu(subMenu);
// Read once here and used for the activity log record below.
int companyid = ctx.getCompanyId();

writeText(response, out, _wl_block49, _wl_block49Bytes);
writeText(response, out, _wl_block50, _wl_block50Bytes);
writeText(response, out, _wl_block51, _wl_block51Bytes);
writeText(response, out, _wl_block52, _wl_block52Bytes);
writeText(response, out, _wl_block53, _wl_block53Bytes);
writeText(response, out, _wl_block54, _wl_block54Bytes);
writeText(response, out, _wl_block55, _wl_block55Bytes);
writeText(response, out, _wl_block56, _wl_block56Bytes);
writeText(response, out, _wl_block57, _wl_block57Bytes);
writeText(response, out, _wl_block58, _wl_block58Bytes);
writeText(response, out, _wl_block59, _wl_block59Bytes);
writeText(response, out, _wl_block60, _wl_block60Bytes);
writeText(response, out, _wl_block61, _wl_block61Bytes);
writeText(response, out, _wl_block62, _wl_block62Bytes);
writeText(response, out, _wl_block63, _wl_block63Bytes);
writeText(response, out, _wl_block64, _wl_block64Bytes);
writeText(response, out, _wl_block65, _wl_block65Bytes);
writeText(response, out, _wl_block66, _wl_block66Bytes);
writeText(response, out, _wl_block67, _wl_block67Bytes);
writeText(response, out, _wl_block68, _wl_block68Bytes);
writeText(response, out, _wl_block69, _wl_block69Bytes);

String fmlyStr = "";

// The style string stays empty unless GB18030_enabled is set to "on"; the default "off" leaves it
// empty.
if (Configuration.getValue("GB18030_enabled","off").equals("on"))
{
    fmlyStr = "style=\"font-family:\u5b8b\u4f53-18030\"";
}
writeText(response, out, _wl_block70, _wl_block70Bytes);
// Printed inside the hint table's td opening tag, so for an empty value the tag gets no extra
// attribute.
out.print( fmlyStr);;
writeText(response, out, _wl_block71, _wl_block71Bytes);

// Starts the server-side timer; the footer stops it and reports the time between here and there.
AustinTimer timer = new AustinTimer();

// Only a non-empty value that is not the text "null" is used; any other value keeps the locale
// stored in the context.
String localepara = request.getParameter("locale");
if (null != localepara && !localepara.equals("") && !localepara.equals("null")) 
{
   String country, language, variant;
   country = language = variant = "";
   // Splits on underscores into language, country and variant, leaving missing parts empty:
   // "en_US" gives en, US and an empty variant, "fr" gives only a language, and tokens past the
   // third are ignored.
   StringTokenizer loc = new StringTokenizer(localepara,"_");
   if (loc.hasMoreTokens())
   {
      language = loc.nextToken();
      if (loc.hasMoreTokens())
      {
         country = loc.nextToken();
         if (loc.hasMoreTokens())
         {
            variant = loc.nextToken();
         }
      }
   }
   // The locale is stored in the session context, so it also holds for later pages, not only this
   // response.
   ctx.getLocaleContext().setLocale(new Locale(language, country, variant)); 
}
int logActionsOnClient = ctx.getSecurityContext().getLogFlag();
// Bit 0 of the security log flag turns on activity logging, whatever the other bits hold: 3 logs
// and 2 does not.
if ((logActionsOnClient & 1) == 1)
{
   int uid = ctx.getSecurityContext().getUserId();
   // For Austin users the record takes the context's company id, for all others the company id of
   // their own security context.
   int cid = (ctx.isAustin()) ? companyid : ctx.getSecurityContext().getCompanyId();
   GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(uid, cid, subMenu, new Date()));
}

ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
// A display_look parameter rebuilds the look before any styled markup is written.
if (null != request.getParameter("display_look"))
{
   ctx.getGUIContext().buildLook(request.getParameter("display_look"));
}

writeText(response, out, _wl_block72, _wl_block72Bytes);
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))  { 
 writeText(response, out, _wl_block73, _wl_block73Bytes);
   }
 writeText(response, out, _wl_block74, _wl_block74Bytes);
// Title, charset, head font, look stylesheet and app font are printed into the head in this order,
// between the fixed blocks.
out.print( Tools.displayTitle(ctx, subMenu));;
writeText(response, out, _wl_block75, _wl_block75Bytes);
out.print( Const.CHARSET_VALUE);;
writeText(response, out, _wl_block76, _wl_block76Bytes);
out.print( UtilBean.getHeadFont() );;
writeText(response, out, _wl_block77, _wl_block77Bytes);
writeText(response, out, _wl_block78, _wl_block78Bytes);
writeText(response, out, _wl_block79, _wl_block79Bytes);
out.print( ctx.getGUIContext().getLook().getStyleSheet() );;
writeText(response, out, _wl_block80, _wl_block80Bytes);
out.print( UtilBean.getAppFont(ctx));;
writeText(response, out, _wl_block81, _wl_block81Bytes);

// the session warning pops up a sixth of the session lifetime before it expires
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int warningSeconds = max_inactive_interval / 6;

writeText(response, out, _wl_block82, _wl_block82Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block83, _wl_block83Bytes);
// The same localized message is used for the IE4 confirm and for the popup confirm.
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warningSeconds/60+""}));;
writeText(response, out, _wl_block84, _wl_block84Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block85, _wl_block85Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block86, _wl_block86Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block87, _wl_block87Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warningSeconds/60+""}));;
writeText(response, out, _wl_block88, _wl_block88Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block89, _wl_block89Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block90, _wl_block90Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block91, _wl_block91Bytes);
out.print( (max_inactive_interval-warningSeconds)*1000);;
writeText(response, out, _wl_block92, _wl_block92Bytes);

out.print(UtilBean.getToolbarPos(ctx));;
writeText(response, out, _wl_block93, _wl_block93Bytes);
{
	// breadcrumb of the menu path, built from the current page up to the top menu
	StringBuffer outstring = new StringBuffer();
	StringBuffer currstring = new StringBuffer();
	// Starts from the current page's menu entry; its colour scheme gives the separator image
	// placed between crumbs.
	TopMenu2 cahr = ctx.getMenu(subMenu);
	IColorScheme cs = ctx.getGUIContext().getColorScheme(cahr.getColorSchemeName());
	outstring.append("<table cellspacing=0 cellpadding=1 border=0> <tr> "); 
	if (true)
	{
 	 	// The current page is written as a plain bold cell without a link, and it fills the rest
 	 	// of the row.
 	 	currstring.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		currstring.append("<b><font color='#111111'>");
		currstring.append(cahr.getMainPageName(ctx)); 
		currstring.append("</font></b></td>");
	}
	String pagename;
	// Each parent is put in front of what has been built so far, so the crumbs read from top menu
	// to current page: for pages A, B, C with C current, the result is A, separator, B, separator,
	// C, with links on A and B only.
	while (cahr.getParentMenu() != null)
	{
		cahr = cahr.getParentMenu();
		// The topmost menu shows its menu name; every level in between shows its main page name.
		pagename = (cahr.getParentMenu() == null) ? cahr.getName() : cahr.getMainPageName(ctx);
		StringBuffer old = currstring;
		currstring = new StringBuffer();
		currstring.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			 currstring.append(ctx.getPageURL(cahr.getMainPageId())); 
		currstring.append("'><b><font color='#111111'>");
		currstring.append(pagename);
		currstring.append("</font></b></a></td>");
		currstring.append("<td valign='middle'>"+cs.getSeparatorImgTag(ctx)+"</td>");
		currstring.append(old);
	}
	outstring.append(currstring);
	outstring.append("</tr></table>");

writeText(response, out, _wl_block94, _wl_block94Bytes);
// The bookmark script is written only for pages flagged addable or bookmarkable; the link markup
// is escaped for a JavaScript string because it is placed inside single quotes in addLink.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
  String mylinkpageinfo = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                        "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";
writeText(response, out, _wl_block95, _wl_block95Bytes);
out.print(String.valueOf(ctx.getPageId(subMenu)));;
writeText(response, out, _wl_block96, _wl_block96Bytes);
out.print(subMenu );;
writeText(response, out, _wl_block97, _wl_block97Bytes);
out.print(StringUtils.escapeForJS(mylinkpageinfo));;
writeText(response, out, _wl_block98, _wl_block98Bytes);
}
writeText(response, out, _wl_block99, _wl_block99Bytes);
out.print(outstring.toString());;
writeText(response, out, _wl_block100, _wl_block100Bytes);
// Hidden fields carry the numeric page id and its string id with the page markup.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
}
// Header timing ends here and body timing begins, so the two show up as separate entries in the
// performance log.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

	// False when access was refused above; the warning paragraph then takes the place of the whole
	// selection body.
	if (!ctx.isValid()) 
	{
            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			// Sets the flag back, so that the refusal applies only to this response and not to the
			// next page the session shows.
			ctx.setValid(true);
  	}
	 else
  	{
writeText(response, out, _wl_block101, _wl_block101Bytes);
// Both messages are escaped for JavaScript because they go into double-quoted strings in the
// smartrenderer script.
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));;
writeText(response, out, _wl_block102, _wl_block102Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));;
writeText(response, out, _wl_block103, _wl_block103Bytes);
out.print((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));;
writeText(response, out, _wl_block104, _wl_block104Bytes);
// ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");;
writeText(response, out, _wl_block105, _wl_block105Bytes);
writeText(response, out, _wl_block106, _wl_block106Bytes);

SessionBeanBasket.getBooleanBean(ctx, "InheritanceOptionBean");
// Session-held beans keep each step's choice between requests, so the page can walk through
// several submits while the manager moves from one step to the next.
SpecBean specBean = SessionBeanBasket.getSpec(ctx, SpecTypeEnum.SECONDARY_SPEC_ENUM.db);
CatalogBean ctgBean = SessionBeanBasket.getCtg(ctx);
SessionBeanBasket.getStringBean(ctx, "Catalog Name");
CategoryTreeBean catTreeBean = SessionBeanBasket.getCatTree(ctx);
ObjectGroupBean obgBean = SessionBeanBasket.getObgBean(ctx);
// The object-type bean is set to the catalog object type before the object-group selector is built
// with it.
ObjectTypeBean obtBean = SessionBeanBasket.getObtBean(ctx);
GenSecObtObjectType catalogObjectType = ObjectTypeInfo.getObjectType(ObjectTypeInfo.Catalog);
SessionBeanBasket.getSpecDisplayAttribute(ctx, "catdisplay");
obtBean.setBean(catalogObjectType);
BackLink backLink = new BackLink(request);
// One security object is shared by the catalog and hierarchy selectors and by the checks on
// request ids below, so an id given in the URL has to pass the same filter the lists use.
Object hierarchySecurityObject = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Hierarchy__view_hierarchy_nodes);
// The spec selector is fixed to secondary specs, with the explicit spec type turned on.
SelectSpec selectSpec = new SelectSpec(ctx, specBean, "", SpecTypeEnum.SECONDARY_SPEC_ENUM);
selectSpec.useExplicitSpecType(true);
// Step order follows the array: 1 catalog, 2 hierarchy, 3 object group, 4 spec; setSequence below
// and finalSequence depend on this order.
ISelectBean[] selectBeans = { new SelectCtg(ctx, ctgBean, hierarchySecurityObject),
        new SelectLocationCategoryTree(ctx, catTreeBean, ctgBean, hierarchySecurityObject),
        new SelectObjectGroup(ctx, obgBean, obtBean), selectSpec };
String instructions = ctx.getMessage(ResourceList.GENERAL_INFO_DEFINE_LOCATION_SPECIFIC_ATTRIBUTES);
// The manager gets the wrapped request, the page id, the instructions and the selectors, and keeps
// track of which step is current.
SelectBeanManager manager = new SelectBeanManager(ctx, request, subMenu, instructions, "", false, selectBeans);

// a catalog (and hierarchy) passed in the request, one its step's security filter would offer,
// skips the matching selection steps
String ctgIdParam = request.getParameter("ctgId");
String ctrIdParam = request.getParameter("ctrId");
if (ctgIdParam != null)
{
   // A ctgId that is not numeric throws NumberFormatException, which falls through to the page's
   // error handling; an unknown id gives null and the request parameter is then ignored.
   ICatalog requestedCatalog = ctx.getCatalogMgr().getCatalogById(Integer.parseInt(ctgIdParam));
   if (requestedCatalog != null && SelectCtg.isAllowed(ctx, hierarchySecurityObject, requestedCatalog.getObjectGroupId()))
   {
      ctgBean.setBean(requestedCatalog);
      // Sets sequence 2, the hierarchy step; a ctrId is looked at only once the catalog has been
      // accepted.
      manager.setSequence(2);
      if (ctrIdParam != null)
      {
         ICategoryTree requestedCatTree = ctx.getCatalogMgr().getCategoryTreeById(Integer.parseInt(ctrIdParam));
         if (requestedCatTree != null && SelectCtg.isAllowed(ctx, hierarchySecurityObject, requestedCatTree.getObjectGroupId()))
         {
            catTreeBean.setBean(requestedCatTree);
            // Sets sequence 3, the object-group step.
            manager.setSequence(3);
         }
      }
   }
}

// One past the last selector: with four selectors this is 5, reached when every step has a value.
int finalSequence = selectBeans.length + 1;
// Renders the current step first, so that on the final step the result or error message comes
// after the manager's output.
out.write(manager.render(subMenu, instructions, ""));
if (manager.isCurrentSequence(finalSequence))
{
   boolean success = false;
   // The create runs in its own transaction: commit only if every call in the try finished,
   // rollback otherwise, and cleanUp in both cases.
   ctx.getDBContext().useTransaction();
   try
   {
      ICategoryTree catTree = catTreeBean.getBean();
      ICatalog catalog = ctgBean.getBean();
      ISpec spec = specBean.getBean();
      // fails when no object group has been selected
      obgBean.getBean().getId();
      // Passes an empty int array as the last argument.
      RelationContainer.create(ctx, catalog, catTree, spec, Const.JAVA_LANG_INT_EMPTY_ARRAY);
      success = true;
      out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_SETUP_COMPLETED_SUCCESSFULLY)));
   }
   catch (Exception e)
   {
      // Any exception is printed and shown as the create-catalog error; success stays false, so
      // the finally block rolls back.
      e.printStackTrace();
      out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_PROBLEM_CREATING_NEW_CATALOG), e));
   }
   finally
   {
      if (success)
      {
         ctx.getDBContext().commit();
      }
      else
      {
         ctx.getDBContext().rollback();
      }
      ctx.getDBContext().cleanUp();
   }
}

writeText(response, out, _wl_block107, _wl_block107Bytes);
// The back link was built from the wrapped request before the steps rendered.
out.print( backLink.displayBackTable(ctx));;
writeText(response, out, _wl_block108, _wl_block108Bytes);
writeText(response, out, _wl_block109, _wl_block109Bytes);
writeText(response, out, _wl_block110, _wl_block110Bytes);
writeText(response, out, _wl_block111, _wl_block111Bytes);
writeText(response, out, _wl_block112, _wl_block112Bytes);
	}
// Body timing ends here, also when the body was only the no-privilege warning.
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
writeText(response, out, _wl_block113, _wl_block113Bytes);
// Stops the timer and appends the server time to the client's sPerformance string, then records it
// for the page; any failure here is only printed, so the footer still gets written.
try{
   timer.stop();
   out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
   AustinPerformance.update(subMenu, timer.getDiff());
}catch(Throwable e){
   e.printStackTrace();
}
writeText(response, out, _wl_block114, _wl_block114Bytes);
// The look's bottom row closes the page content before the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
writeText(response, out, _wl_block115, _wl_block115Bytes);
writeText(response, out, _wl_block116, _wl_block116Bytes);
writeText(response, out, _wl_block117, _wl_block117Bytes);
writeText(response, out, _wl_block118, _wl_block118Bytes);
writeText(response, out, _wl_block119, _wl_block119Bytes);
writeText(response, out, _wl_block120, _wl_block120Bytes);
writeText(response, out, _wl_block121, _wl_block121Bytes);
writeText(response, out, _wl_block122, _wl_block122Bytes);
writeText(response, out, _wl_block123, _wl_block123Bytes);
writeText(response, out, _wl_block124, _wl_block124Bytes);
writeText(response, out, _wl_block125, _wl_block125Bytes);
writeText(response, out, _wl_block126, _wl_block126Bytes);
writeText(response, out, _wl_block127, _wl_block127Bytes);
writeText(response, out, _wl_block128, _wl_block128Bytes);
}
catch (Throwable e)
{
   // send the browser to the static error page unless the stack trace may be shown
   String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
   // The default output is a script that moves the top window to the static error page, carrying
   // the user's locale setting ("" when none).
   String stringObj = "<script language=\"JavaScript\">\ntop.document.location.href = \""
           + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" + "</script>\n";
   try
   {
      if (!(e instanceof AustinException))
      {
         Logger.getLogger("jsp.footer").error("Not an AustinException", e);
      }
      // The stack trace replaces the redirect only when exception_visible is "true" and the user
      // is an Austin user.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
         CharArrayWriter traceChars = new CharArrayWriter(1000);
         PrintWriter traceWriter = new PrintWriter(traceChars);
         e.printStackTrace(traceWriter);
         stringObj = UtilBean.showError(ctx, traceChars.toString());
         traceWriter.close();
      }
   }
   catch (Throwable t)
   {
      // the redirect script is written in any case
   }
   finally
   {
      // Printed in a finally block, so either the redirect or the trace is written even if logging
      // or building the trace fails.
      out.println(stringObj);
   }
}
finally
{
   try
   {
      // Cleans up whatever the body left in the database context before the performance log gets
      // its own transaction.
      ctx.getDBContext().cleanUp();
      ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();
      // Writing the performance log returns the profile id that the optional popup button links
      // to.
      int profileId = ctx.getPerfLog().dump();
      try
      {
         // The profile button shows only when the session holds a PERF_POPUP entry; showPerfPopup
         // is always true here, so that entry alone decides.
         if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfPopup)
         {
            String profileUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
            String submitButtonJS = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                    "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"", false, null);
            out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + submitButtonJS));
         }
      }
      catch (Throwable t)
      {
         // A failed profile button is logged and does not block the commit below.
         Logger.getLogger("jsp.footer").error("Could not display popup", t);
      }
      ctx.getDBContext().commit();
   }
   catch (Throwable t)
   {
      // Any failure while saving the performance log rolls back that transaction only; the page
      // output is left as it is.
      ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
   }
   finally
   {
      ctx.getDBContext().cleanUp();
   }
   // Pairs with registerJSP at the start of the outer try.
   FuzaoThread.unregisterThread();
}

// A forward URL set during the request wins over the rest of the page; it is read after all
// cleanup, so the forward target sees a clean database context.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
   StringBuffer forwardParams = new StringBuffer("");
   HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
   if (null != jspForwardParams && jspForwardParams.size() > 0)
   {
      int paramIndex = 0;
      // Joins the stored parameters: the first as "?key=value", the rest as "&key=value", in the
      // map's iteration order; keys and values are added as they are, with no URL encoding.
      for (Map.Entry entry : (Set<Map.Entry>) jspForwardParams.entrySet())
      {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         if (paramIndex == 0)
         {
            forwardParams.append("?" + key + "=" + value);
         }
         else
         {
            forwardParams.append("&" + key + "=" + value);
         }
         paramIndex++;
      }
   }
   // The query is turned into UTF-8 bytes and each byte is read back as one ISO8859-1 character,
   // so a non-ASCII character comes out as one character per UTF-8 byte; ASCII text is unchanged.
   String forwardUrl = ctx.getGUIContext().getJSPForwardURL()
           + new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
   // Clears the URL first, so that the next request on this session does not forward again.
   ctx.getGUIContext().setJSPForwardURL(null);
   // Drops the page written so far, so only the forward target's output reaches the client.
   out.clear();
   pageContext.forward(forwardUrl);
   return;
}
writeText(response, out, _wl_block129, _wl_block129Bytes);
writeText(response, out, _wl_block130, _wl_block130Bytes);
writeText(response, out, _wl_block131, _wl_block131Bytes);
        }
        catch (Throwable __ee) {
          // Pops nested body writers until out is the page's own writer again, so the exception
          // handler writes to the real response.
          for(;out != null && out != writer;) {
             out = pageContext.popBody();
          }
          ((PageContextImpl) (Object) pageContext).handlePageException(__ee);
        }

} 
}
