/*
 * Serves the page that deletes a category hierarchy. It shows a selector for the tree, asks the
 * user to confirm, and on the confirmed post schedules the delete as an immediate job. _jspService
 * does all of this in one pass, mixing fixed text blocks (written by _writeText with bytes
 * prepared by _getBytes) with values taken from the session's AustinContext. That context carries
 * login, locale, menu, performance-log and database state from one request to the next. The page
 * moves through steps by the select-bean manager's sequence: 2 shows the warning and the Delete
 * button, and 5, posted by the page's own delete form, checks again and creates the job. Every
 * request that passes the login check ends in a finally block that closes the performance log,
 * commits or rolls back, and unregisters the thread.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.UniqueBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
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
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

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
 * One instance of this class serves every request, so per-request values are kept in locals of
 * _jspService or in the session's context rather than in fields.
 */
public final class __ctr_delete
    extends JspBase
    implements StaleIndicator {

    /**
     * Page id of this screen. It keys the menu, title, URLs, the view-access check, the activity
     * log and the performance counters, and the access rules below compare it with several special
     * page ids.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CTR_DELETE;
    static Logger logger = Logger.getLogger("jsp.ctr_delete");

    /**
     * Cleared by _getBytes when the ISO8859_1 encoding cannot be used. Once false, _writeText
     * always prints the string form, so the byte arrays, which may then be null, are never
     * written.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Charset used to turn each text block into bytes once, when the class loads.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Leading comment markup; it is the first text written to each response body.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each block is paired with its bytes in the charset above. The array is null if that charset
     * is unsupported.
     */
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

    private static final String _wl_block12 ="\n";
    private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n\n\n";
    private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

    private static final String _wl_block14 ="\n\n";
    private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final String _wl_block15 ="\n\n";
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

    private static final String _wl_block23 ="\n";
    private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

    private static final String _wl_block24 ="\n\n";
    private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

    private static final String _wl_block25 ="\n\n";
    private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

    private static final String _wl_block26 ="\n\n\n";
    private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

    /**
     * Opens the outer html tag; block 28 may add a right-to-left attribute, and block 29 closes
     * the tag.
     */
    private static final String _wl_block27 ="\n<html ";
    private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

    private static final String _wl_block28 =" dir=\"RTL\" ";
    private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final String _wl_block29 =">\n";
    private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\n";
    private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

    private static final String _wl_block31 ="\n";
    private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final String _wl_block32 ="\n\n";
    private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n";
    private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

    private static final String _wl_block34 ="\n";
    private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n-->\n";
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

    private static final String _wl_block49 ="\n";
    private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

    private static final String _wl_block50 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final String _wl_block51 ="\n";
    private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

    private static final String _wl_block52 ="\n";
    private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

    /**
     * Starts a script whose show function draws the selected option's text in a popup. The
     * optional GB18030 font attribute is printed between this block and the next, inside the
     * popup's table cell tag.
     */
    private static final String _wl_block53 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

    private static final String _wl_block54 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

    private static final String _wl_block55 ="\n\n<html ";
    private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

    private static final String _wl_block56 =" dir=\"RTL\" ";
    private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

    private static final String _wl_block57 =">\n<head>\n<title>";
    private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

    private static final String _wl_block58 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

    private static final String _wl_block59 ="\">\n\n";
    private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

    private static final String _wl_block60 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

    private static final String _wl_block61 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

    private static final String _wl_block62 ="\n\n";
    private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

    private static final String _wl_block63 ="\n\n";
    private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

    private static final String _wl_block64 ="\n\n";
    private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

    /**
     * Session keep-alive script. The number printed after this block is the idle time in
     * milliseconds after which the user is asked whether to keep the session. Below that time, the
     * check is re-armed for the remaining milliseconds.
     */
    private static final String _wl_block65 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

    private static final String _wl_block66 =")\n        {\n            if (window.confirm(\"";
    private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

    private static final String _wl_block67 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

    private static final String _wl_block68 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

    private static final String _wl_block69 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

    /**
     * Popup variant of the keep-alive check, used when the IE4 branch is not taken. It opens a
     * small window, writes a form into it, and submits that form only if the user confirms.
     */
    private static final String _wl_block70 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

    private static final String _wl_block71 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

    private static final String _wl_block72 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

    private static final String _wl_block73 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

    private static final String _wl_block74 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

    private static final String _wl_block75 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

    private static final String _wl_block76 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

    private static final String _wl_block77 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

    private static final String _wl_block78 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

    private static final String _wl_block79 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

    private static final String _wl_block80 ="', '";
    private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

    private static final String _wl_block81 ="');\n           }\n        }\n    }\n";
    private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

    private static final String _wl_block82 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

    private static final String _wl_block83 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

    private static final String _wl_block84 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

    private static final String _wl_block85 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

    private static final String _wl_block86 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

    private static final String _wl_block87 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

    private static final String _wl_block88 =";\n\n</script>\n";
    private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

    /**
     * Client functions for the page's two forms. submit_delete_ctr_form shows the confirmation
     * text printed after this block and posts the delete form only on agreement; otherwise it
     * shows the cancellation text.
     */
    private static final String _wl_block89 ="\n\n\n<script language=\"JavaScript\">\n\nfunction submit_schedule_information_form(id)\n{\n    var f = document.schedule_information_form;\n    f.sch_id.value = id;\n    f.submit();\n    return true;\n}\n\n\nfunction submit_delete_ctr_form()\n{\n    var f = document.delete_ctr_form;\n\n\tvar msg = '";
    private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

    private static final String _wl_block90 ="';\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    else\n    {\n\n\t\talert('";
    private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

    private static final String _wl_block91 ="');\n    }\n}\n\n</script>\n\n";
    private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

    private static final String _wl_block92 ="\n\n";
    private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

    private static final String _wl_block93 ="\n\n";
    private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

    private static final String _wl_block94 ="\n<form method='post' name='delete_ctr_form' action=\"";
    private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

    /**
     * The delete form always posts a sequence of 5; step 5 is the branch in _jspService that
     * schedules the delete.
     */
    private static final String _wl_block95 ="\">\n<input type='hidden' name='sequence' value='5'>\n";
    private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

    /**
     * Form filled by submit_schedule_information_form with a schedule id in sch_id, then posted to
     * the schedule page.
     */
    private static final String _wl_block96 ="\n</form>\n\n\n<form method=post name=schedule_information_form action='";
    private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

    private static final String _wl_block97 =" '>\n<input type=hidden name=sch_id>\n";
    private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

    private static final String _wl_block98 ="\n</form>\n\n";
    private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

    private static final String _wl_block99 ="\n\n";
    private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

    private static final String _wl_block100 ="\n";
    private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

    private static final String _wl_block101 ="\n";
    private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

    private static final String _wl_block102 ="\n";
    private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

    private static final String _wl_block103 ="\n";
    private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

    private static final String _wl_block104 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

    /**
     * Footer script that measures client render time from the initialTime set in the head; the
     * server time is appended after this block.
     */
    private static final String _wl_block105 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

    private static final String _wl_block106 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

    /**
     * Closes the body and html tags; the blocks after it are single newlines.
     */
    private static final String _wl_block107 ="\n\n</body>\n</html>\n";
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

    private static final String _wl_block117 ="\n";
    private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

    private static final String _wl_block118 ="\n";
    private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

    private static final String _wl_block119 ="\n\n";
    private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

    private static final String _wl_block120 ="\n";
    private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

    private static final String _wl_block121 ="\n";
    private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

    private static final String _wl_block122 ="\n";
    private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

    private static final String _wl_block123 ="\n";
    private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

    /**
     * Reports whether the page source or any of the five fragments it includes is stale against
     * the recorded timestamps, so the container knows this class is out of date. The first stale
     * resource ends the checks.
     */
    public boolean _isStale() {
        StaleChecker scontext =
            (StaleChecker)getServletConfig().getServletContext();
        Object context = null;
        long servletClassLastModified = 0;

        if (scontext.isResourceStale("/ccd_content/ctr_delete.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (scontext.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
            return true;
        if (scontext.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  
            return true;
        if (scontext.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))   
            return true;
        if (scontext.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) 
            return true;
        if (scontext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  
            return true;
        
        return false;
    }

    /**
     * Runs the same six checks as _isStale, but against a checker passed in, so no page instance
     * is needed.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object context = null;
        long servletClassLastModified = 0;

        if (checker.isResourceStale("/ccd_content/ctr_delete.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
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
     * Writes one text block. The prepared bytes are used only when they were built and the
     * response charset is one _hasEncodingChanged accepts; otherwise the string is printed and the
     * writer encodes it. The byte path casts the writer to the platform's ByteWriter, so it
     * requires the JSP writer to be of that type.
     */
    private static void _writeText(ServletResponse response, JspWriter writer, String value,
            byte[] b) throws IOException
    {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
        {
            ((ByteWriter)writer).write(b,value);
        }
        else
        {
            writer.print(value);
        }
    }

    /**
     * Returns true when the response charset is none of the listed single-byte names. For example,
     * UTF-8 or a null charset gives true and forces the string path, while ISO-8859-1 gives false.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String enc = response.getCharacterEncoding();
        return !("ISO-8859-1".equals(enc) || "Cp1252".equals(enc) || "ISO8859_1".equals(enc) || "ASCII".equals(enc) || "ISO8859_1".equals(enc) );
    }

    /**
     * Encodes one block in ISO8859_1. If that encoding is unsupported, it clears the shared flag
     * and returns null, and _writeText then falls back to printing strings.
     */
    private static byte[] _getBytes(String value)
    {
        try
        {
            return value.getBytes(_WL_ORIGINAL_ENCODING);
        }
        catch(UnsupportedEncodingException e)
        {
            _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }



    /**
     * Handles each request in order. It creates or reuses the session context and sends users who
     * are not logged in to the login page. It then checks page access, writes the header, renders
     * the delete step and writes the footer. A finally block closes the performance log and the
     * database work, and last the page forwards to any queued JSP forward URL.
     */
    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {
        
        getServletConfig().getServletContext();
        Object page = this;
        // Opens the page context with a session and a buffer size of 8192 with autoflush. The
        // out.clear calls before each forward work only while everything written so far is still
        // in this buffer and nothing has been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
            request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any nested body writers back to the page's own writer
        // before handling the exception.
        final JspWriter baseOut = out;

        // Creates a session if none exists, because the context below is stored in it.
        HttpSession session = request.getSession(true);

        try {
            // Writes the included fragments' text in page order. Only a few short blocks come
            // before the header call below, so the response is still uncommitted when the headers
            // are set.
            _writeText(response, out, _wl_block0 ,_wl_block0Bytes);
            _writeText(response, out, _wl_block1 ,_wl_block1Bytes);
            _writeText(response, out, _wl_block2 ,_wl_block2Bytes);
            _writeText(response, out, _wl_block3 ,_wl_block3Bytes);
            _writeText(response, out, _wl_block4 ,_wl_block4Bytes);
            _writeText(response, out, _wl_block5 ,_wl_block5Bytes);
            _writeText(response, out, _wl_block6 ,_wl_block6Bytes);
            _writeText(response, out, _wl_block7 ,_wl_block7Bytes);
            _writeText(response, out, _wl_block8 ,_wl_block8Bytes);
            _writeText(response, out, _wl_block9 ,_wl_block9Bytes);
            _writeText(response, out, _wl_block10 ,_wl_block10Bytes);
            _writeText(response, out, _wl_block11 ,_wl_block11Bytes);
            _writeText(response, out, _wl_block12 ,_wl_block12Bytes);
            _writeText(response, out, _wl_block13 ,_wl_block13Bytes);
            _writeText(response, out, _wl_block14 ,_wl_block14Bytes);
            _writeText(response, out, _wl_block15 ,_wl_block15Bytes);
            _writeText(response, out, _wl_block16 ,_wl_block16Bytes);
            _writeText(response, out, _wl_block17 ,_wl_block17Bytes);
            _writeText(response, out, _wl_block18 ,_wl_block18Bytes);
            _writeText(response, out, _wl_block19 ,_wl_block19Bytes);
            _writeText(response, out, _wl_block20 ,_wl_block20Bytes);
            _writeText(response, out, _wl_block21 ,_wl_block21Bytes);
            _writeText(response, out, _wl_block22 ,_wl_block22Bytes);
            _writeText(response, out, _wl_block23 ,_wl_block23Bytes);
            _writeText(response, out, _wl_block24 ,_wl_block24Bytes);
            // Sets the HTML response headers; headers only take effect before the response is
            // committed, which is why this runs this early.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out, _wl_block25 ,_wl_block25Bytes);
            _writeText(response, out, _wl_block26 ,_wl_block26Bytes);
            // Included from /utils/login.jsp.include
            
                AustinContext ctx = null;
                // Double-checked creation. The plain read covers the usual case, and the second
                // read under the session lock keeps two parallel requests of one session from each
                // storing their own context.
                ctx = (AustinContext)session.getAttribute("ctx");
                if (ctx == null){
                    synchronized(session){
                        ctx = (AustinContext)session.getAttribute("ctx");
                        if (ctx == null){
                            ctx = new AustinContext();
                            session.setAttribute("ctx", ctx);                
                        }
                    }
                }                
                
                _writeText(response, out, _wl_block27 ,_wl_block27Bytes);
                // Adds the right-to-left attribute to the html tag when the context locale is in a
                // bidirectional region.
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                    _writeText(response, out, _wl_block28 ,_wl_block28Bytes);
                    
                }
                _writeText(response, out, _wl_block29 ,_wl_block29Bytes);
                // Wraps the request; every parameter below is read from this wrapper, not from the
                // raw request.
                HttpServletRequest fzRequest = new FuzaoRequest(request);
                    // show the perf log popup
                    boolean bShowPerfPopupFlag = true;
                    String currentURL = null;
                    // Initialize AustinContext from trigo login request 
                    String sTrigoLogin = StringUtils.checkString(fzRequest.getParameter("trigo_login"),null);
                    // when trigo login
                    if (null != sTrigoLogin){ 
                        // Runs before the validity check below, so a request that carries
                        // trigo_login is judged on the context it has just set up.
                        ctx.initializeContextFromRequest(fzRequest);
                    }

                    // An invalid security context stops the page here. The return URL is the
                    // request URI plus "?" and the query string for the secure-invoker page or a
                    // trigo_login request; in every other case null is stored.
                    if (!ctx.getSecurityContext().isValid()){
                        if (subMenu  == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sTrigoLogin) {
                            currentURL = fzRequest.getRequestURI() + "?" + fzRequest.getQueryString();
                        } 
                        ctx.getGUIContext().setJSPForwardURL(currentURL);
                        _writeText(response, out, _wl_block30 ,_wl_block30Bytes);
                        // Discards the output buffered so far so the forward can replace it.
                        out.clear();
                        String sURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN); 
                        pageContext.forward(weblogic.utils.StringUtils.valueOf(sURL));
                        // Returning here skips the rest of the page, including the final block.
                        // That is consistent because no thread registration or performance entry
                        // has been started yet.
                        return;
                    }

                    //so far so good, let's remember that page we saw.
                    try {
                        // Undone at the end of the finally block by FuzaoThread.unregisterThread.
                        // The "Page::" performance entry begun below is also ended there.
                        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                        ctx.getPerfLog().reset();
                        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                        
                        
                        // True when the user lacks the page's view action and the page is none of
                        // the excepted ones. The action name is the page id plus "__view", so a
                        // page id PAGE_X checks PAGE_X__view.
                        boolean bForbiddenPage = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE   &&
                                                 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT  && 
                                                 !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) &&
                                                 subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                                                 subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                                                 subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                                 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

                        // True when the page is flagged for isAustin contexts only and this
                        // context is not one.
                        boolean bAustinOnly = (ctx.getPageAustinOnlyFlag(subMenu) &&
                                               !ctx.isAustin());

                        // Pages whose id starts with HELP_ are never blocked. A blocked page still
                        // renders its header, and its body shows a privilege warning instead of
                        // the content.
                        if ((bForbiddenPage || bAustinOnly) && 
                            ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                            ctx.setValid(false);
                        }

                        // Remember the page just entered.
                        ctx.getGUIContext().setCurrentSubMenu(subMenu);
                        // Captured here for the activity log below, which uses it for isAustin
                        // contexts.
                        int logCompanyId = ctx.getCompanyId();                    
                         _writeText(response, out, _wl_block32 ,_wl_block32Bytes);
                    
                      _writeText(response, out, _wl_block33 ,_wl_block33Bytes);
                
            _writeText(response, out, _wl_block34 ,_wl_block34Bytes);
            _writeText(response, out, _wl_block35 ,_wl_block35Bytes);
            // Included from /utils/header.jsp.include
            _writeText(response, out, _wl_block36 ,_wl_block36Bytes);
            _writeText(response, out, _wl_block37 ,_wl_block37Bytes);
            _writeText(response, out, _wl_block38 ,_wl_block38Bytes);
            _writeText(response, out, _wl_block39 ,_wl_block39Bytes);
            _writeText(response, out, _wl_block40 ,_wl_block40Bytes);
            _writeText(response, out, _wl_block41 ,_wl_block41Bytes);
            _writeText(response, out, _wl_block42 ,_wl_block42Bytes);
            _writeText(response, out, _wl_block43 ,_wl_block43Bytes);
            _writeText(response, out, _wl_block44 ,_wl_block44Bytes);
            _writeText(response, out, _wl_block45 ,_wl_block45Bytes);
            _writeText(response, out, _wl_block46 ,_wl_block46Bytes);
            _writeText(response, out, _wl_block47 ,_wl_block47Bytes);
            _writeText(response, out, _wl_block48 ,_wl_block48Bytes);
            _writeText(response, out, _wl_block49 ,_wl_block49Bytes);
            _writeText(response, out, _wl_block50 ,_wl_block50Bytes);
            _writeText(response, out, _wl_block51 ,_wl_block51Bytes);
            _writeText(response, out, _wl_block52 ,_wl_block52Bytes);

 // set a well known font when GB18030 is enabled
    String gb18030_fontname = ""; 
    // Only the exact value "on" enables it, and the comparison is case-sensitive. The resulting
    // style is printed into the popup cell markup of the show script.
    String gb18030_enabled = com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off");
    if (gb18030_enabled.equals("on")) {       
        gb18030_fontname = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

            _writeText(response, out, _wl_block53 ,_wl_block53Bytes);
 out.print( gb18030_fontname ); 
            _writeText(response, out, _wl_block54 ,_wl_block54Bytes);

            // Started before the header and stopped in the footer, so the reported server time
            // covers header, body and footer.
            AustinTimer timer = new AustinTimer();
            // switch the locale when one is passed as language_country_variant
            String sLocale = fzRequest.getParameter("locale");
            // A missing value, an empty value or the literal text "null" leaves the locale
            // unchanged. Otherwise the value is split on underscores: "fr_CA" gives language fr
            // and country CA with an empty variant, "de" gives the language only, and any tokens
            // after the third are ignored.
            if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null")) {
                String sCountry = "";
                String sLanguage = "";
                String sVariant = "";
                StringTokenizer st = new StringTokenizer(sLocale, "_");
                if (st.hasMoreTokens()) {
                    sLanguage = st.nextToken();
                    if (st.hasMoreTokens()) {
                        sCountry = st.nextToken();
                        if (st.hasMoreTokens()) {
                            sVariant = st.nextToken();
                        }
                    }
                }
                ctx.getLocaleContext().setLocale(new Locale(sLanguage, sCountry, sVariant));
            }
            // log the page visit when user activity logging is on
            if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                // Bit 0 of the log flag turns logging on: a flag of 3 logs the visit, a flag of 2
                // does not.
                int userId = ctx.getSecurityContext().getUserId();
                // isAustin contexts are logged under the company captured before the header; all
                // others are logged under the security context's own company.
                int logCmpId = ctx.isAustin() ? logCompanyId : ctx.getSecurityContext().getCompanyId();
                GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCmpId, subMenu, new Date()));
            }
            // Records this page in the local context before the header is rendered.
            ctx.getLocalContext().setPage(subMenu);
            // Opens the header timing section, which is ended just before the body starts.
            ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
            // Runs before the stylesheet is printed below, so the newly built look's stylesheet is
            // the one sent.
            if (null != fzRequest.getParameter("display_look")) {
                ctx.getGUIContext().buildLook(fzRequest.getParameter("display_look"));
            }

            _writeText(response, out, _wl_block55 ,_wl_block55Bytes);
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                _writeText(response, out, _wl_block56 ,_wl_block56Bytes);
                
            }
            _writeText(response, out, _wl_block57 ,_wl_block57Bytes);
             // Page title taken from the menu entry for subMenu.
             out.print(Tools.displayTitle(ctx, subMenu)); 
            _writeText(response, out, _wl_block58 ,_wl_block58Bytes);
             // The meta charset comes from a constant and does not change with the response
             // charset checked by _hasEncodingChanged.
             out.print( Const.CHARSET_VALUE ); 
            _writeText(response, out, _wl_block59 ,_wl_block59Bytes);
             out.print(UtilBean.getHeadFont()); 
            _writeText(response, out, _wl_block60 ,_wl_block60Bytes);
            _writeText(response, out, _wl_block61 ,_wl_block61Bytes);
            _writeText(response, out, _wl_block62 ,_wl_block62Bytes);
             out.print( ctx.getGUIContext().getLook().getStyleSheet() ); 
            _writeText(response, out, _wl_block63 ,_wl_block63Bytes);
             out.print( UtilBean.getAppFont(ctx)); 
            _writeText(response, out, _wl_block64 ,_wl_block64Bytes);

    // Session idle limit in seconds, defaulting to 1800; the warning lead is a sixth of it. With
    // 1800 the lead is 300 s, the script waits (1800 − 300) × 1000 = 1,500,000 ms, and the message
    // says 300 / 60 = 5 minutes. Because of integer division, a limit of 100 gives a lead of 16 s,
    // shown as 0 minutes.
    int nSessionTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800); //secs
    int nSessionTimeOutWarning = nSessionTimeOut /6;


            _writeText(response, out, _wl_block65 ,_wl_block65Bytes);
             // The same millisecond threshold is printed into both keep-alive functions, both as
             // the idle limit and as the delay before the next check.
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block66 ,_wl_block66Bytes);
             out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] {nSessionTimeOutWarning/60+""}) ); 
            _writeText(response, out, _wl_block67 ,_wl_block67Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block68 ,_wl_block68Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block69 ,_wl_block69Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block70 ,_wl_block70Bytes);
             out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] {nSessionTimeOutWarning/60+""}) ); 
            _writeText(response, out, _wl_block71 ,_wl_block71Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block72 ,_wl_block72Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block73 ,_wl_block73Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block74 ,_wl_block74Bytes);
             out.print( (nSessionTimeOut - nSessionTimeOutWarning) * 1000 ); 
            _writeText(response, out, _wl_block75 ,_wl_block75Bytes);
             out.print( UtilBean.getToolbarPos(ctx) ); 
            _writeText(response, out, _wl_block76 ,_wl_block76Bytes);
 
    //START CREATE BREADCRUMB 
        StringBuffer sBreadcrumb = new StringBuffer();
        StringBuffer sTdRows = new StringBuffer();               
        // Menu node for this page; the loop below walks from it to the top of the menu tree.
        TopMenu2 tm = ctx.getMenu(subMenu);
        // All separator images use the starting menu's colour scheme, because the scheme is
        // fetched once, before tm moves up the chain.
        IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());  
        sBreadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");                        
        
        // The current page's cell is plain bold text without a link, and it takes the remaining
        // row width.
        sTdRows.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        sTdRows.append("<b><font color='#111111'>"+tm.getMainPageName(ctx)+"</font></b></td>");
        
        // Each pass moves one level up and stops when a menu has no parent. For menus A above B
        // above C, the row reads A, separator, B, separator, C.
        while (tm.getParentMenu() != null)
        {
			tm = tm.getParentMenu();            
            //prepare the names
            String sPageName = null;
           	// The top-level menu is shown by its own name; lower menus are shown by their main
           	// page's name.
           	if (tm.getParentMenu() == null) {
                sPageName = tm.getName();
            } else {
                sPageName = tm.getMainPageName(ctx);
            }
            
            StringBuffer  sbTmp = new StringBuffer();   
            sbTmp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");            
             // Each ancestor links to its main page in the right frame.
             sbTmp.append(ctx.getPageURL(tm.getMainPageId()));
            sbTmp.append("'><b><font color='#111111'>");
            sbTmp.append(sPageName);
            sbTmp.append("</font></b></a></td>");   
            
            sbTmp.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
            // Appending the cells built so far after the new ones puts each ancestor in front, so
            // walking upward fills the row from right to left.
            sbTmp.append(sTdRows);
            sTdRows = sbTmp;   
        }
        sBreadcrumb.append(sTdRows);
        sBreadcrumb.append("</tr></table>");

    //END CREATE BREADCRUMB

            _writeText(response, out, _wl_block77 ,_wl_block77Bytes);
            
            
                //START BOOKMARKS
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                {
                    // update the list

                    StringBuffer sbBookmark = new StringBuffer(100);
                    // Built only for pages flagged as addable or bookmarkable. It is an anchor
                    // wrapping a table cell titled with the page title, handed to the left frame's
                    // last-visited list.
                    sbBookmark.append("<a class=popupMenu");
                    sbBookmark.append(" target=rightframe");
                    sbBookmark.append(" href=\"" + ctx.getPageURL(subMenu) + "\">");
                    sbBookmark.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td>");
                    sbBookmark.append("</a>");

                    _writeText(response, out, _wl_block78 ,_wl_block78Bytes);
                    // Uses the left frame javascript API to add the link to the last visited module.
                     out.print(ctx.getPageId(subMenu)); 
            _writeText(response, out, _wl_block79 ,_wl_block79Bytes);
             out.print(subMenu); 
            _writeText(response, out, _wl_block80 ,_wl_block80Bytes);
 // Escaped for JavaScript because it is printed inside a single-quoted argument of the addLink
 // call.
 out.print(StringUtils.escapeForJS(sbBookmark.toString())); 
            _writeText(response, out, _wl_block81 ,_wl_block81Bytes);
               
                }


            _writeText(response, out, _wl_block82 ,_wl_block82Bytes);
 // Fills the parent frame's path_of_active_page element, when that element exists, with the
 // breadcrumb row.
 out.print(sBreadcrumb.toString()); 
            _writeText(response, out, _wl_block83 ,_wl_block83Bytes);
 // Hidden fields with the numeric page id and its string page id.
 out.println("<input type=hidden name=pageId value='" + subMenu 
                + "'>"); 
 out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu)  
                + "'>"); 

                        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

                       // Opens the body timing section; it is ended after both the warning path
                       // and the normal path.
                       ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                        // A page blocked by the access rules shows only the privilege warning.
                        // valid is set back to true because the context lives in the session and
                        // the flag would otherwise carry over to the next page.
                        if (!ctx.isValid()){
                            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
                            out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
                            out.println(ctx.getGUIContext().getLook().endParagraph());
                            ctx.setValid(true);
                        } else {
            _writeText(response, out, _wl_block84 ,_wl_block84Bytes);
             out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 
            _writeText(response, out, _wl_block85 ,_wl_block85Bytes);
             out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 
            _writeText(response, out, _wl_block86 ,_wl_block86Bytes);
             out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ); 
            _writeText(response, out, _wl_block87 ,_wl_block87Bytes);
             // Prints a literal true only when the default locale constant is ja_JP, and false
             // otherwise.
             out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ); 
            _writeText(response, out, _wl_block88 ,_wl_block88Bytes);
            _writeText(response, out, _wl_block89 ,_wl_block89Bytes);
             // Uses the JavaScript-ready message form because the text is placed inside
             // single-quoted strings of submit_delete_ctr_form.
             out.print(ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_DELETE_SELECTED_HIERARCHY)); 
            _writeText(response, out, _wl_block90 ,_wl_block90Bytes);
             out.print(ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_DELETE_OPERATION_CANCELLED)); 
            _writeText(response, out, _wl_block91 ,_wl_block91Bytes);



    // Retrieving the CategoryTree
    CategoryTreeBean ctrBean = SessionBeanBasket.getCatTree(ctx);
    ICategoryTree catTree = ctrBean.getBean();
    // Kept in step with the session bean whenever a tree is chosen below.
    UniqueBean refresher = new UniqueBean(catTree);
    // Tree id parsed from the ctr_id parameter; it is used only when Checks.isCategoryTreeIdValid
    // accepts it.
    int nCatTreeId = Checks.checkCategoryTreeId(fzRequest.getParameter("ctr_id"));

    BackLink back = new BackLink(fzRequest);

    ButtonList buttons = new ButtonList();


    // Back link to this page, titled with the hierarchy-delete message. The schedule form carries
    // it so the schedule page can return here.
    BackLink newBack = back.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DELETE), "");

    // The selector is given the security context's select-bean object for the hierarchy-delete
    // action.
    Object hArg = ctx.getSecurityContext().getSelectBeanSecurityObject( ObjectActionInfo.Hierarchy__delete );
    SelectCategoryTree sCtr = new SelectCategoryTree(ctx, ctrBean, hArg);

    ISelectBean [] selectBeans = { sCtr} ;
    // Set to false when loading fails. That skips the selector, both delete steps and both forms,
    // while the scroller and the button row are still written.
    boolean bReady = true;
    SelectBeanManager selBeanMgr = null;
    try{
            // Building the manager and loading the tree can both throw AustinException, and both
            // are inside this try.
            selBeanMgr = new SelectBeanManager(ctx,
                                               fzRequest, subMenu,
                                               (" "+ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DELETE)),
                                               "",
                                               false,
                                               selectBeans);

            // The back button is added first, so it comes before the Delete button added in step
            // 2.
            buttons.addButton(ctx, back);
            // A valid id in the request loads that tree into both beans and forces step 2, the
            // confirmation step.
            if (Checks.isCategoryTreeIdValid(nCatTreeId) ) {
                ICategoryTree tmpTree = ctx.getCatalogMgr().getCategoryTreeById(nCatTreeId);
                ctrBean.setBean(tmpTree);
                refresher.setBean(tmpTree);
                selBeanMgr.setSequence(2);
            }
    }
    catch(AustinException ex){
            bReady = false;
            // For example, a tree id of 12 that cannot be loaded logs "Error when deleting
            // category 12, exception …". The page then shows the no-longer-exists message in place
            // of the selector.
            logger.error("Error when deleting category "+nCatTreeId+", exception "+ex);
            out.println(ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_NO_LONGER_EXISTS));
    }


    // Retrieving the Category from the Bean.
    catTree = ctrBean.getBean();
    if (bReady) {
            _writeText(response, out, _wl_block92 ,_wl_block92Bytes);
             // The selector is rendered before either step's output, so the step's warnings and
             // buttons appear below it.
             out.print( selBeanMgr.render(subMenu,
                                             ctx.getMessage(ResourceList.CATEGORY_INFO_CHOOSE_HIERARCHY_TO_DELETE),
                                             "" ) ); 
            _writeText(response, out, _wl_block93 ,_wl_block93Bytes);

            // Step 2 checks the user's delete right against the tree's object group. It then asks
            // checkIfCanDelete, whose non-null result is a warning shown instead of the button.
            // Only when both pass does the page show the caution note naming the tree and add the
            // Delete button.
            if(selBeanMgr.getSequence() == 2) {
                    int objid = catTree.getObjectGroupId();
                    if (! ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__delete, objid) ) {
                        out.println(UtilBean.showError(ctx,ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_OPERATION_NOT_PERMITTED)));
                    }
                    else {
                        String  warning = catTree.checkIfCanDelete(true);
                        if( warning != null )
                            {
                                out.println(UtilBean.displayHTMLWarningWithIcon(warning, ctx));

                            }
                            else
                            {
                                String sACK = ctx.getMessage(ResourceList.CATEGORY_INFO_CAUTION_NOTE_FOR_DELETE, new Object []{catTree.getName()});
                                out.println(UtilBean.displayHTMLWarningWithIcon(sACK, ctx));
                                // The button's onClick calls submit_delete_ctr_form and returns
                                // false, so the button never submits by itself; only the confirmed
                                // script posts sequence 5.
                                buttons.addButton(UtilBean.getSubmitButtonJS(ctx,
                                                                             ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                                                                             "onClick='submit_delete_ctr_form(); return false'",
                                                                             true,
                                                                             ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE)));
                            }

                    }
            }
            else if(selBeanMgr.getSequence() == 5) {


                // Step 5 runs both checks again on the post, so scheduling does not depend on the
                // checks made when the button was shown. The warning is computed first but is
                // shown only when the delete right is granted.
                String  warning = catTree.checkIfCanDelete(true);
                if (! ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__delete, catTree.getObjectGroupId()) ) {
                    out.println(UtilBean.showError(ctx,ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_OPERATION_NOT_PERMITTED)));
                }
                else if( warning != null )
                {
                        out.println(UtilBean.displayHTMLWarningWithIcon(warning, ctx));

                }
                else
                {

                    try {

                        // The job runs as the current user under the effective company, and its
                        // description is the localized deleting text followed by the tree name in
                        // bold.
                        int userid = ctx.getSecurityContext().getUserId();
                        ExecutableEnum executable = ExecutableEnum.CTR_DELETE_ENUM;
                        Attributes attrs = new Attributes();
                        // The tree id is passed to the job as its ctr_id attribute.
                        attrs.addToValues( "ctr_id", catTree.getId());

                        Job job = new Job(
                            ctx,
                            executable,
                            ctx.getMessage(ResourceList.CATEGORY_INFO_DELETING)+" <b>"+catTree.getName(),
                            userid,
                            ctx.getSecurityContext().getEffCmpId(),
                            attrs,
                            'N' );

                        // create a schedule
                        Schedule schedule = new Schedule(
                            ctx,
                            -1,
                            ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DELETE),
                            ScheduleTypeEnum.IMMEDIATE_ENUM);

                        // Add the schedule to the job.
                        job.addSchedule(schedule);
                        // Stores the job after the immediate schedule has been attached.
                        job.insertToDb();

                        // Read after the job is stored. For example, id 42 makes the schedule
                        // button below go to the schedule page with ?sch_id=42.
                        String sch_id = schedule.getScheduleId()+"";

                        // Button that sends the parent window to the schedule popup page for this
                        // schedule; it is embedded in the result message below.
                        String sScheduleLink = UtilBean.getSubmitButtonJS(ctx,
                                                   ctx.getImage(ResourceList.COMMON_IMAGE_SCHEDULE_VIEW),
                                                   "onClick=\"parent.location='"+Tools.getURL(ctx,ResourceList.PAGE_OBJ_SCHEDULE_POPUP)+"?sch_id="+sch_id+"'; return false;\"",
                                                   true,
                                                   null);

                        out.println(UtilBean.showResult(ctx,
                                                        ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DELETE_HAS_BEEN_SCHEDULED, new Object [] {sScheduleLink})));

                    }
                    catch(AustinException e){
                            // Only AustinException is caught here; any other failure goes to the
                            // page-wide catch below, which redirects or shows the trace.
                            out.println(UtilBean.showError(ctx,ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_FAILED_TO_SCHEDULE_HIERARCHY_DELETE)));
                    }
                }
            }
            // Add the form
            _writeText(response, out, _wl_block94 ,_wl_block94Bytes);
             out.print( Tools.getURL(ctx,subMenu) ); 
            _writeText(response, out, _wl_block95 ,_wl_block95Bytes);
             out.print( back.getIntoForm() ); 
            // Schedule form that posts to the popup page and carries newBack, so that page can
            // link back here.
            _writeText(response, out, _wl_block96 ,_wl_block96Bytes);
             out.print( Tools.getURL(ctx,ResourceList.PAGE_OBJ_SCHEDULE_POPUP) ); 
            _writeText(response, out, _wl_block97 ,_wl_block97Bytes);
             out.print( newBack.getIntoForm() ); 
            _writeText(response, out, _wl_block98 ,_wl_block98Bytes);
    }

    // Written whether or not loading succeeded; the button row then holds whatever buttons were
    // added.
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));

            _writeText(response, out, _wl_block99 ,_wl_block99Bytes);
             out.print(buttons); 
            _writeText(response, out, _wl_block100 ,_wl_block100Bytes);
            _writeText(response, out, _wl_block101 ,_wl_block101Bytes);
            _writeText(response, out, _wl_block102 ,_wl_block102Bytes);
            _writeText(response, out, _wl_block103 ,_wl_block103Bytes);
            _writeText(response, out, _wl_block104 ,_wl_block104Bytes);
            
                        }
                        // Body timing ends here on both the warning path and the normal path.
                        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            // Included from /utils/footer.jsp.include

            _writeText(response, out, _wl_block105 ,_wl_block105Bytes);
            // Timing errors are only printed, so the rest of the footer and the final block still
            // run.
            try {
                // Stop the Timer and get the elapse time...
                timer.stop();
                // Appends the server time to the footer script's sPerformance text and records it
                // for this page id.
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                AustinPerformance.update(subMenu, timer.getDiff());
            } catch (Throwable e) {
                // timing is not critical, only print the error
                e.printStackTrace();
            }

            _writeText(response, out, _wl_block106 ,_wl_block106Bytes);

            // Bottom row of the page look, written before the closing tags.
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            _writeText(response, out, _wl_block107 ,_wl_block107Bytes);
            _writeText(response, out, _wl_block108 ,_wl_block108Bytes);
            _writeText(response, out, _wl_block109 ,_wl_block109Bytes);
            _writeText(response, out, _wl_block110 ,_wl_block110Bytes);
            _writeText(response, out, _wl_block111 ,_wl_block111Bytes);
            _writeText(response, out, _wl_block112 ,_wl_block112Bytes);
            _writeText(response, out, _wl_block113 ,_wl_block113Bytes);
            _writeText(response, out, _wl_block114 ,_wl_block114Bytes);
            _writeText(response, out, _wl_block115 ,_wl_block115Bytes);
            _writeText(response, out, _wl_block116 ,_wl_block116Bytes);
            _writeText(response, out, _wl_block117 ,_wl_block117Bytes);
            _writeText(response, out, _wl_block118 ,_wl_block118Bytes);
            _writeText(response, out, _wl_block119 ,_wl_block119Bytes);
            _writeText(response, out, _wl_block120 ,_wl_block120Bytes);

                    }
                    catch(Throwable ex)
                    {

                        // Redirect to the static error page, or show the stack trace
                        // when exceptions are configured to be visible.
                        String sErrorRedirect = "<script language=\"JavaScript\">\n"+
                                                "top.document.location.href = \""+Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"")+"\"\n"+
                                                "</script>\n";
                        // The redirect to the static error page is built first, so it is still
                        // written if the steps below fail. Its locale comes from the user's locale
                        // setting, or is empty when that gives nothing.
                        try {

                            // Only errors that are not AustinException are logged here, with their
                            // stack trace.
                            if (!(ex instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException", ex);

                            // isAustin contexts get the stack trace in an error box instead of the
                            // redirect, but only when exception_visible is exactly "true".
                            if ("true".equals(Configuration.getValue("exception_visible", "")) &&
                               ctx.isAustin()) {
                                CharArrayWriter w = new CharArrayWriter( 1000 );
                                PrintWriter p = new PrintWriter( w );
                                ex.printStackTrace( p );
                                sErrorRedirect = UtilBean.showError(ctx,w.toString() );
                                p.close();
                            }

                        } catch (Throwable ex2)
                        {
                            // ignored, the error output below is still written
                        } finally {
                            // Runs in finally, so either the redirect or the trace box is always
                            // written.
                            out.println(sErrorRedirect);
                        }
                    }
                    finally {
                        try {
                            // Cleans up the page's database context before the performance dump's
                            // transaction is opened.
                            ctx.getDBContext().cleanUp();        
                            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                            ctx.getDBContext().useTransaction();
                            // The dump runs in the transaction opened just above and returns the
                            // id that links its profile. Its work is committed at the end of this
                            // try or rolled back on failure.
                            int transacId = ctx.getPerfLog().dump();

                            // offer a link to the page profile
                            try {
                                // Shown only when the session holds a PERF_POPUP entry; for
                                // example, id 7 links to the analysis page with profile_id=7.
                                // Failures here are only logged, so the commit below still runs.
                                if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
                                    bShowPerfPopupFlag) {
                                    String sLink = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + transacId;
                                    String sPopupButton = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + sLink + "'); return false;\"",false,null);
                                    out.println(UtilBean.showResult(ctx,"Profile info for " + transacId + " ready at " + sPopupButton));
                                }

                            } catch (Throwable ex) {
                                Logger.getLogger("jsp.footer").error("Could not display popup",ex);
                            }

                            ctx.getDBContext().commit();
                        } catch (Throwable ex2)
                        {
                            // Any failure in the closing steps is rolled back and logged, and the
                            // finally below still cleans up the database context.
                            ctx.getDBContext().rollback();
                            ex2.printStackTrace();
			    Logger.getLogger("jsp.footer").error("Performance: rollback",ex2);
                        } finally {

                            // release the pooled connection
                            ctx.getDBContext().cleanUp();

                        }

                        // goodbye page!
                        FuzaoThread.unregisterThread();
                    }



    // forward to the JSP forward URL if one was set
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){
        // get jsp forward url
        String sJSPForwardURL = ctx.getGUIContext().getJSPForwardURL();
        // get forwardParamters
        StringBuffer forwardParamList = new StringBuffer("");
        // Forward parameters are joined into a query string: the first pair gets "?" and the rest
        // get "&", in the map's iteration order. So {a=1, b=2} can give ?a=1&b=2 or ?b=2&a=1, and
        // keys and values are appended as stored.
        HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
        if ((null != forwardParams) && (forwardParams.size() > 0)) {
            int count = 0;
            Set keyset = forwardParams.entrySet();
            for (Iterator it = keyset.iterator(); it.hasNext();){   
                Map.Entry entry = (Map.Entry)it.next();
                String sKey = (String)entry.getKey();
                String sValue = (String)entry.getValue();
                if (count == 0) {
                    forwardParamList.append("?"+sKey+"="+sValue+"");
                }else{
                    forwardParamList.append("&"+sKey+"="+sValue+"");
                }
                count ++;
            }//for
        }// forParams
        
        // change JSPForwardUrl
        String sNewURL = sJSPForwardURL + new String(forwardParamList.toString().getBytes("UTF-8"),"ISO8859-1");
        // The query was rebuilt by reading its UTF-8 bytes back as ISO8859-1, one character per
        // byte, so "é" becomes two characters. Clearing the stored URL keeps the session's next
        // request from forwarding again.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Drops the buffered page output so the forwarded page replaces it; this works only while
        // nothing has been flushed.
        out.clear();
        pageContext.forward(sNewURL);
        // Returning skips the trailing newline blocks after a forward.
        return;
    }
 


            _writeText(response, out, _wl_block121 ,_wl_block121Bytes);
            _writeText(response, out, _wl_block122 ,_wl_block122Bytes);
            _writeText(response, out, _wl_block123 ,_wl_block123Bytes);
        } catch (Throwable e) {
            // Pops any body writers left open back to the base writer, so the page's exception
            // handling writes to the real response.
            while (out != null && out != baseOut) {
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }
}
