/*
 * Renders an HTML page for one spec node that lists the company's attribute collections, with a
 * checkbox showing which ones are associated with that node, and lets the user add or remove an
 * association by ticking a box. _jspService writes fixed HTML fragments held in the blockN fields,
 * interleaved with dynamic values. It runs in this order: security and privilege checks on the
 * session's AustinContext, then a header with menus, breadcrumb and a session time-out warning
 * script, then the body, which applies any requested add or delete in a transaction and draws a
 * TableBean fed by AttributeGroupDataSource. The AustinContext stored in the HTTP session under
 * "ctx" carries the security, locale, GUI, database and performance-log state that every step
 * shares. Once the inner try is entered, a finally block dumps the performance log and cleans up
 * the database context, and only after that is a JSP forward URL set on the GUI context followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.IQuery;
import com.ibm.ccd.common.db.IRecordProcessor;
import com.ibm.ccd.common.db.IRowDataSource;
import com.ibm.ccd.common.db.QueryDataSource;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.db.RsProcessor;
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
import com.ibm.ccd.common.web.webactions.gen.EditAttributeGroupWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.SpecNodeId;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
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

public final class __node_group_associations extends JspBase implements StaleIndicator {

    /**
     * Page identifier used for the privilege check, menu lookup, page URL, activity log and every
     * performance entry of a request; nothing in this class assigns it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_NODE_GROUP_ASSOCIATIONS;
    /**
     * Shared by all fragments: toBytes sets it to false if the charset is unavailable, and from
     * then on writeText prints the strings for every fragment instead of using byte arrays.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every fragment; hasEncodingChanged also accepts this exact name
     * as matching the response encoding.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Returns true as soon as the servlet context's StaleChecker reports the page source or any of
     * the six included files stale against the timestamp recorded for it, and false only when all
     * seven pass.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
        if (sci.isResourceStale("/ccd_content/node_group_associations.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/tablebean_datasource.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Runs the same seven checks as _isStale, but statically against a StaleChecker passed in by
     * the caller, so no page instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        if (sci.isResourceStale("/ccd_content/node_group_associations.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/tablebean_datasource.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Each blockN holds one literal HTML or script fragment that _jspService emits verbatim, and
     * the matching blockNBytes holds the same text encoded with originalEncoding at class load, so
     * writeText can copy bytes instead of encoding on every request.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Software\n- 5724-I68\n-\n- (C) Copyright Example Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Software.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * If toBytes fails it returns null, but it has already cleared encodedBytesOk, and writeText
     * tests that flag first, so a null array never reaches the byte writer.
     */
    private static final byte[] block0Bytes = toBytes(block0);
    private static final String block1 = "\n";
    private static final byte[] block1Bytes = toBytes(block1);
    private static final String block2 = "\n";
    private static final byte[] block2Bytes = toBytes(block2);
    private static final String block3 = "\n";
    private static final byte[] block3Bytes = toBytes(block3);
    private static final String block4 = "\n";
    private static final byte[] block4Bytes = toBytes(block4);
    private static final String block5 = "\n";
    private static final byte[] block5Bytes = toBytes(block5);
    private static final String block6 = "\n";
    private static final byte[] block6Bytes = toBytes(block6);
    private static final String block7 = "\n";
    private static final byte[] block7Bytes = toBytes(block7);
    private static final String block8 = "\n";
    private static final byte[] block8Bytes = toBytes(block8);
    private static final String block9 = "\n";
    private static final byte[] block9Bytes = toBytes(block9);
    private static final String block10 = "\n";
    private static final byte[] block10Bytes = toBytes(block10);
    private static final String block11 = "\n";
    private static final byte[] block11Bytes = toBytes(block11);
    private static final String block12 = "\n";
    private static final byte[] block12Bytes = toBytes(block12);
    private static final String block13 = "\n";
    private static final byte[] block13Bytes = toBytes(block13);
    private static final String block14 = "\n";
    private static final byte[] block14Bytes = toBytes(block14);
    private static final String block15 = "\n";
    private static final byte[] block15Bytes = toBytes(block15);
    private static final String block16 = "\n";
    private static final byte[] block16Bytes = toBytes(block16);
    private static final String block17 = "\n";
    private static final byte[] block17Bytes = toBytes(block17);
    private static final String block18 = "\n";
    private static final byte[] block18Bytes = toBytes(block18);
    private static final String block19 = "\n";
    private static final byte[] block19Bytes = toBytes(block19);
    private static final String block20 = "\n";
    private static final byte[] block20Bytes = toBytes(block20);
    private static final String block21 = "\n\n";
    private static final byte[] block21Bytes = toBytes(block21);
    private static final String block22 = "\n";
    private static final byte[] block22Bytes = toBytes(block22);
    private static final String block23 = "\n";
    private static final byte[] block23Bytes = toBytes(block23);
    private static final String block24 = "\n";
    private static final byte[] block24Bytes = toBytes(block24);
    private static final String block25 = "\n\n";
    private static final byte[] block25Bytes = toBytes(block25);
    private static final String block26 = "\n\n";
    private static final byte[] block26Bytes = toBytes(block26);
    private static final String block27 = "\n";
    private static final byte[] block27Bytes = toBytes(block27);
    private static final String block28 = "\n";
    private static final byte[] block28Bytes = toBytes(block28);
    private static final String block29 = "\n";
    private static final byte[] block29Bytes = toBytes(block29);
    private static final String block30 = "\n";
    private static final byte[] block30Bytes = toBytes(block30);
    private static final String block31 = "\n";
    private static final byte[] block31Bytes = toBytes(block31);
    private static final String block32 = "\n";
    private static final byte[] block32Bytes = toBytes(block32);
    private static final String block33 = "\n";
    private static final byte[] block33Bytes = toBytes(block33);
    private static final String block34 = "\n";
    private static final byte[] block34Bytes = toBytes(block34);
    private static final String block35 = "\n\n";
    private static final byte[] block35Bytes = toBytes(block35);
    private static final String block36 = "\n\n";
    private static final byte[] block36Bytes = toBytes(block36);
    private static final String block37 = "\n\n\n";
    private static final byte[] block37Bytes = toBytes(block37);
    /**
     * block38 to block40 form the opening html tag. _jspService writes block39's dir attribute
     * between them only for bidi locales, so other users get "<html >".
     */
    private static final String block38 = "\n<html ";
    private static final byte[] block38Bytes = toBytes(block38);
    private static final String block39 = " dir=\"RTL\" ";
    private static final byte[] block39Bytes = toBytes(block39);
    private static final String block40 = ">\n";
    private static final byte[] block40Bytes = toBytes(block40);
    private static final String block41 = "\n";
    private static final byte[] block41Bytes = toBytes(block41);
    private static final String block42 = "\n";
    private static final byte[] block42Bytes = toBytes(block42);
    private static final String block43 = "\n\n";
    private static final byte[] block43Bytes = toBytes(block43);
    private static final String block44 = "\n";
    private static final byte[] block44Bytes = toBytes(block44);
    private static final String block45 = "\n";
    private static final byte[] block45Bytes = toBytes(block45);
    private static final String block46 = "<!-- \n-- Example Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Software.\n-->\n";
    private static final byte[] block46Bytes = toBytes(block46);
    private static final String block47 = "\n";
    private static final byte[] block47Bytes = toBytes(block47);
    private static final String block48 = "\n";
    private static final byte[] block48Bytes = toBytes(block48);
    private static final String block49 = "\n";
    private static final byte[] block49Bytes = toBytes(block49);
    private static final String block50 = "\n";
    private static final byte[] block50Bytes = toBytes(block50);
    private static final String block51 = "\n";
    private static final byte[] block51Bytes = toBytes(block51);
    private static final String block52 = "\n";
    private static final byte[] block52Bytes = toBytes(block52);
    private static final String block53 = "\n";
    private static final byte[] block53Bytes = toBytes(block53);
    private static final String block54 = "\n";
    private static final byte[] block54Bytes = toBytes(block54);
    private static final String block55 = "\n";
    private static final byte[] block55Bytes = toBytes(block55);
    private static final String block56 = "\n";
    private static final byte[] block56Bytes = toBytes(block56);
    private static final String block57 = "\n";
    private static final byte[] block57Bytes = toBytes(block57);
    private static final String block58 = "\n";
    private static final byte[] block58Bytes = toBytes(block58);
    private static final String block59 = "\n";
    private static final byte[] block59Bytes = toBytes(block59);
    private static final String block60 = "\n";
    private static final byte[] block60Bytes = toBytes(block60);
    private static final String block61 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block61Bytes = toBytes(block61);
    private static final String block62 = "\n";
    private static final byte[] block62Bytes = toBytes(block62);
    private static final String block63 = "\n";
    private static final byte[] block63Bytes = toBytes(block63);
    /**
     * block64 and block65 together form the option tooltip script. The optional font style chosen
     * in _jspService is printed between them, inside the td tag of the popup markup.
     */
    private static final String block64 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block64Bytes = toBytes(block64);
    private static final String block65 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block65Bytes = toBytes(block65);
    private static final String block66 = "\n\n<html ";
    private static final byte[] block66Bytes = toBytes(block66);
    private static final String block67 = " dir=\"RTL\" ";
    private static final byte[] block67Bytes = toBytes(block67);
    private static final String block68 = ">\n<head>\n<title>";
    private static final byte[] block68Bytes = toBytes(block68);
    private static final String block69 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block69Bytes = toBytes(block69);
    private static final String block70 = "\">\n\n";
    private static final byte[] block70Bytes = toBytes(block70);
    private static final String block71 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block71Bytes = toBytes(block71);
    private static final String block72 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block72Bytes = toBytes(block72);
    private static final String block73 = "\n\n";
    private static final byte[] block73Bytes = toBytes(block73);
    private static final String block74 = "\n\n";
    private static final byte[] block74Bytes = toBytes(block74);
    private static final String block75 = "\n\n";
    private static final byte[] block75Bytes = toBytes(block75);
    /**
     * block76 through block86 form the session time-out warning script. Each gap between them
     * receives either the warning delay in milliseconds or the localized time-out message computed
     * in _jspService.
     */
    private static final String block76 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block76Bytes = toBytes(block76);
    private static final String block77 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block77Bytes = toBytes(block77);
    private static final String block78 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block78Bytes = toBytes(block78);
    private static final String block79 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block79Bytes = toBytes(block79);
    private static final String block80 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block80Bytes = toBytes(block80);
    private static final String block81 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block81Bytes = toBytes(block81);
    private static final String block82 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block82Bytes = toBytes(block82);
    private static final String block83 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block83Bytes = toBytes(block83);
    private static final String block84 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block84Bytes = toBytes(block84);
    private static final String block85 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block85Bytes = toBytes(block85);
    private static final String block86 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block86Bytes = toBytes(block86);
    private static final String block87 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block87Bytes = toBytes(block87);
    private static final String block88 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block88Bytes = toBytes(block88);
    /**
     * block89 to block92 register the page as a bookmark link. The gaps receive, in this order,
     * the page id string, the numeric subMenu value and the JS-escaped link HTML.
     */
    private static final String block89 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block89Bytes = toBytes(block89);
    private static final String block90 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block90Bytes = toBytes(block90);
    private static final String block91 = "', '";
    private static final byte[] block91Bytes = toBytes(block91);
    private static final String block92 = "');\n           }\n        }\n    }\n";
    private static final byte[] block92Bytes = toBytes(block92);
    /**
     * block93 and block94 wrap the breadcrumb table, which the script places into the parent
     * window's path_of_active_page element when that element exists.
     */
    private static final String block93 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block93Bytes = toBytes(block93);
    private static final String block94 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block94Bytes = toBytes(block94);
    /**
     * block95 to block99 define client-side globals. Their gaps receive two JS-escaped messages,
     * then the bidi flag and the ignoreLengthCheck flag, each as a literal true or false.
     */
    private static final String block95 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block95Bytes = toBytes(block95);
    private static final String block96 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block96Bytes = toBytes(block96);
    private static final String block97 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block97Bytes = toBytes(block97);
    private static final String block98 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block98Bytes = toBytes(block98);
    private static final String block99 = ";\n\n</script>\n";
    private static final byte[] block99Bytes = toBytes(block99);
    private static final String block100 = "\n\n\n";
    private static final byte[] block100Bytes = toBytes(block100);
    /**
     * block101 opens reload_table_form. The table, the hidden inputs and the back-link fields are
     * printed before block104 closes it, so all of them are submitted with the form.
     */
    private static final String block101 = "\n<form method='post' name='reload_table_form'>\n";
    private static final byte[] block101Bytes = toBytes(block101);
    private static final String block102 = "\n";
    private static final byte[] block102Bytes = toBytes(block102);
    private static final String block103 = "\n";
    private static final byte[] block103Bytes = toBytes(block103);
    private static final String block104 = "\n</form>\n\n\n";
    private static final byte[] block104Bytes = toBytes(block104);
    /**
     * submitForm sets doit to add when the checkbox is now ticked and to del when it has been
     * cleared. It copies the group id into ag_id and posts the form back to this page, where
     * _jspService acts on exactly those two fields.
     */
    private static final String block105 = "\n\n<script>\n    function submitForm(id, chk_name)\n    {\n        var f = document.reload_table_form;\n\n        if (chk_name.checked)\n        {\n            f.doit.value='add';\n        }\n        else\n        {\n            f.doit.value='del';\n        }\n\n        f.ag_id.value=id;\n        f.submit();\n    }\n</script>\n\n";
    private static final byte[] block105Bytes = toBytes(block105);
    private static final String block106 = "\n\n";
    private static final byte[] block106Bytes = toBytes(block106);
    /**
     * Wraps the pager's submit function so that paging posts doit=save. _jspService acts only on
     * add and del, so save just redraws the table with the new paging state.
     */
    private static final String block107 = "<script>\n    var modified = false;\n    submit_reload_table_form_original =  this['submit_reload_table_form_from_pager'];\n    submit_reload_table_form = function(a,b,c) {\n                                   if(!modified  || confirm('This operation will save your latest changes.  Do you want to continue?')){\n                                       document.reload_table_form.doit.value='save';\n                                       submit_reload_table_form_original(a,b,c);\n                                   }\n                                };\n</script>";
    private static final byte[] block107Bytes = toBytes(block107);
    private static final String block108 = "\n";
    private static final byte[] block108Bytes = toBytes(block108);
    private static final String block109 = "\n";
    private static final byte[] block109Bytes = toBytes(block109);
    private static final String block110 = "\n";
    private static final byte[] block110Bytes = toBytes(block110);
    private static final String block111 = "\n";
    private static final byte[] block111Bytes = toBytes(block111);
    private static final String block112 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block112Bytes = toBytes(block112);
    /**
     * block113 and block114 frame the client timing script. The server-time line printed between
     * them appends to the sPerformance string started here.
     */
    private static final String block113 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block113Bytes = toBytes(block113);
    private static final String block114 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block114Bytes = toBytes(block114);
    private static final String block115 = "\n\n</body>\n</html>\n";
    private static final byte[] block115Bytes = toBytes(block115);
    private static final String block116 = "\n";
    private static final byte[] block116Bytes = toBytes(block116);
    private static final String block117 = "\n";
    private static final byte[] block117Bytes = toBytes(block117);
    private static final String block118 = "\n";
    private static final byte[] block118Bytes = toBytes(block118);
    private static final String block119 = "\n";
    private static final byte[] block119Bytes = toBytes(block119);
    private static final String block120 = "\n";
    private static final byte[] block120Bytes = toBytes(block120);
    private static final String block121 = "\n";
    private static final byte[] block121Bytes = toBytes(block121);
    private static final String block122 = "\n";
    private static final byte[] block122Bytes = toBytes(block122);
    private static final String block123 = "\n";
    private static final byte[] block123Bytes = toBytes(block123);
    private static final String block124 = "\n";
    private static final byte[] block124Bytes = toBytes(block124);
    private static final String block125 = "\n";
    private static final byte[] block125Bytes = toBytes(block125);
    private static final String block126 = "\n";
    private static final byte[] block126Bytes = toBytes(block126);
    private static final String block127 = "\n\n";
    private static final byte[] block127Bytes = toBytes(block127);
    private static final String block128 = "\n";
    private static final byte[] block128Bytes = toBytes(block128);
    private static final String block129 = "\n";
    private static final byte[] block129Bytes = toBytes(block129);
    private static final String block130 = "\n";
    private static final byte[] block130Bytes = toBytes(block130);
    private static final String block131 = "\n\n\n";
    private static final byte[] block131Bytes = toBytes(block131);
    private static final String block132 = "\n";
    private static final byte[] block132Bytes = toBytes(block132);

    /**
     * Writes one fragment. While the pre-encoded bytes are usable and the response charset is
     * still Latin-1 compatible, it copies the bytes through the ByteWriter; otherwise it prints
     * the string and lets the writer encode it. The byte path casts out to ByteWriter, so it
     * depends on the container supplying that writer type.
     */
    private static void writeText(ServletResponse response, JspWriter out, String __strText, byte[] __strBytes)
            throws IOException {
        if (encodedBytesOk && !hasEncodingChanged(response))
            ((ByteWriter) out).write(__strBytes, __strText);
        else
            out.print(__strText);
    }

    /**
     * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, so the pre-encoded bytes are
     * reused for those. Any other value, for example UTF-8 or a null encoding, returns true and
     * forces string output.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String respEncoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(respEncoding) ||
                "Cp1252".equals(respEncoding) ||
                "ISO8859_1".equals(respEncoding) ||
                "ASCII".equals(respEncoding))
            return false;
        else if (originalEncoding.equals(respEncoding))
            return false;
        else
            return true;
    }

    /**
     * Encodes a fragment with originalEncoding. On UnsupportedEncodingException it clears
     * encodedBytesOk, which affects every fragment, and returns null.
     */
    private static byte[] toBytes(String __strLiteral) {
        try {
            return __strLiteral.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Handles each request in a single pass, using a page context with a session, no error page,
     * an 8192-character buffer and auto-flush. A throwable that escapes the inner handlers is
     * caught at the end: nested body writers are popped until out is back to the first writer, and
     * the exception goes to the page context's exception handler.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
            throws IOException, ServletException {
        getServletConfig().getServletContext();
        final __node_group_associations page = this;
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(page, request, response,
                null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can unwind any nested body writers back to this one before it
        // hands the exception on.
        final JspWriter __originalOut = out;

        // Creates the session if there is none, because the AustinContext below lives in it.
        HttpSession session = request.getSession(true);
        try {
            // block0 to block35 are the leading comment and blank lines; they are written before
            // anything dynamic.
            writeText(response, out, block0, block0Bytes);
            writeText(response, out, block1, block1Bytes);
            writeText(response, out, block2, block2Bytes);
            writeText(response, out, block3, block3Bytes);
            writeText(response, out, block4, block4Bytes);
            writeText(response, out, block5, block5Bytes);
            writeText(response, out, block6, block6Bytes);
            writeText(response, out, block7, block7Bytes);
            writeText(response, out, block8, block8Bytes);
            writeText(response, out, block9, block9Bytes);
            writeText(response, out, block10, block10Bytes);
            writeText(response, out, block11, block11Bytes);
            writeText(response, out, block12, block12Bytes);
            writeText(response, out, block13, block13Bytes);
            writeText(response, out, block14, block14Bytes);
            writeText(response, out, block15, block15Bytes);
            writeText(response, out, block16, block16Bytes);
            writeText(response, out, block17, block17Bytes);
            writeText(response, out, block18, block18Bytes);
            writeText(response, out, block19, block19Bytes);
            writeText(response, out, block20, block20Bytes);
            writeText(response, out, block21, block21Bytes);
            writeText(response, out, block22, block22Bytes);
            writeText(response, out, block23, block23Bytes);
            writeText(response, out, block24, block24Bytes);
            writeText(response, out, block25, block25Bytes);
            writeText(response, out, block26, block26Bytes);
            writeText(response, out, block27, block27Bytes);
            writeText(response, out, block28, block28Bytes);
            writeText(response, out, block29, block29Bytes);
            writeText(response, out, block30, block30Bytes);
            writeText(response, out, block31, block31Bytes);
            writeText(response, out, block32, block32Bytes);
            writeText(response, out, block33, block33Bytes);
            writeText(response, out, block34, block34Bytes);
            writeText(response, out, block35, block35Bytes);


            {

                // Headers set here still take effect because only those short fragments have been
                // written so far and they fit in the 8192-character buffer, so the response is not
                // yet committed.
                HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            }

            writeText(response, out, block36, block36Bytes);

            writeText(response, out, block37, block37Bytes);

            // Security related processing

            com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)
                    session.getAttribute("ctx");

            // Double-checked creation. The unlocked read avoids locking in the common case, and
            // the second read under the session lock ensures that concurrent first requests of one
            // session share a single AustinContext instead of each storing its own.
            if (ctx == null)
            {
                synchronized (session)
                {
                    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                    if (ctx == null)
                    {
                        ctx = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            // The html tag is opened again in the header fragments (block66 to block68); both
            // openings take the same bidi test.
            writeText(response, out, block38, block38Bytes);

            if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {
                writeText(response, out, block39, block39Bytes);
            }

            writeText(response, out, block40, block40Bytes);

            // All request parameters below are read through this wrapper rather than through the
            // raw request.
            FuzaoRequest request_wrapper = new FuzaoRequest(request);
            String perf_popup_allowed = "true";
            String trigolog_in = com.ibm.ccd.common.util.StringUtils.checkString(request_wrapper.getParameter("trigo_login"), null);

            // For a login submission the context is initialized from the request first, so the
            // validity check that follows sees the login data.
            if (null != trigolog_in)
            {
                // Initialize the context from the login request
                ctx.initializeContextFromRequest(request_wrapper);
            }

            // Does the user have an established security session with Trigo

            if(!ctx.getSecurityContext().isValid())
            {
                String jspforwardurl = null;
                // Only the secure-invoker page, or a request carrying trigo_login, stores its own
                // URI and query string as the target after login. For example, "/p.jsp" with query
                // "a=1" stores "/p.jsp?a=1"; every other page stores null.
                if (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && trigolog_in == null)
                    jspforwardurl = null;
                else
                    jspforwardurl = new StringBuffer().append(request_wrapper.getRequestURI()).append("?").append(request_wrapper.getQueryString()).toString();
                // The value is stored on the GUI context before forwarding, replacing any earlier
                // value, null included.
                ctx.getGUIContext().setJSPForwardURL(jspforwardurl);
                writeText(response, out, block41, block41Bytes);
                // Discards the buffered output so the login page starts from an empty body. This
                // path returns before the inner try, so the performance dump, database cleanup and
                // thread unregistration in that try's finally block do not run.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }

            try
            {
                // Paired with FuzaoThread.unregisterThread in the finally block, which runs on
                // every path through this try.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // Clear the performance log for this thread
                // and trace start time of this page

                ctx.getPerfLog().reset();
                // Opens the outer "Page::" performance entry; the finally block closes it just
                // before the log is dumped.
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // Does the user have privilege to the view the object

                {
                    boolean no_privilege = false;
                    // The view right is checked as the action id pageId + "__view". The
                    // no-privilege, sign-out, effective-company, renderer and workflow-step pages
                    // are exempt, so for those a missing right never sets no_privilege.
                    if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                            subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                            !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
                    {
                        // If not, mark the page as not accessible

                        if (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                        {
                            if (subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                                    subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                    subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                            {
                                no_privilege = true;
                            }
                        }
                    }

                    boolean no_austin_only = false;
                    // Pages flagged Austin-only are also denied to any context whose isAustin()
                    // returns false.
                    if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
                        no_austin_only = true;

                    if (no_privilege || no_austin_only)
                    {
                        // Denial only clears the context's valid flag, and never for page ids
                        // starting with "HELP_" (indexOf returns 0 for those). The header still
                        // renders; the body later shows a warning in place of the table.
                        if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                            ctx.setValid(false);
                    }
                }

                // Recorded on the GUI context before any header output that depends on the current
                // sub-menu.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Captured once here and used below as the logged company id when isAustin() is
                // true.
                int current_company = ctx.getCompanyId();

                // block46 is an HTML comment block; the fragments around it are blank lines.
                writeText(response, out, block43, block43Bytes);
                writeText(response, out, block44, block44Bytes);
                writeText(response, out, block45, block45Bytes);
                writeText(response, out, block46, block46Bytes);

                writeText(response, out, block47, block47Bytes);
                writeText(response, out, block48, block48Bytes);
                writeText(response, out, block49, block49Bytes);
                writeText(response, out, block50, block50Bytes);
                writeText(response, out, block51, block51Bytes);
                writeText(response, out, block52, block52Bytes);
                writeText(response, out, block53, block53Bytes);
                writeText(response, out, block54, block54Bytes);
                writeText(response, out, block55, block55Bytes);
                writeText(response, out, block56, block56Bytes);
                writeText(response, out, block57, block57Bytes);
                writeText(response, out, block58, block58Bytes);
                writeText(response, out, block59, block59Bytes);
                writeText(response, out, block60, block60Bytes);
                writeText(response, out, block61, block61Bytes);
                writeText(response, out, block62, block62Bytes);
                writeText(response, out, block63, block63Bytes);

                String tempStr2 = "";
                // When the GB18030_enabled setting is "on", a font-family style is inserted into
                // the tooltip cell; otherwise the empty string leaves the td tag unchanged.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    tempStr2 = "style=\"font-family:宋体-18030\"";
                }

                writeText(response, out, block64, block64Bytes);
                out.print(String.valueOf(tempStr2));
                writeText(response, out, block65, block65Bytes);

                // Supplies the "[Server (ms): …]" figure when it is stopped after the body.
                AustinTimer timer = new AustinTimer();

                // Apply a locale passed on the request

                String locale_from_request = request_wrapper.getParameter("locale");

                // A locale parameter that is null, empty or the literal text "null" is ignored,
                // and the context keeps its current locale.
                if (null != locale_from_request &&
                        ! locale_from_request.equals("") &&
                        ! locale_from_request.equals("null"))
                {
                    String language = "";
                    String country = "";
                    String variant = "";
                    // Splits on "_" into at most language, country and variant. "en_US" gives
                    // Locale("en","US",""), "fr" gives Locale("fr","",""), and because
                    // StringTokenizer skips empty tokens, "_US" gives language "US". Any fourth
                    // token is dropped.
                    StringTokenizer s = new StringTokenizer(locale_from_request, "_");

                    if (s.hasMoreTokens())
                    {
                        language = s.nextToken();
                        if (s.hasMoreTokens())
                        {
                            country = s.nextToken();
                            if (s.hasMoreTokens())
                            {
                                variant = s.nextToken();
                            }
                        }
                    }

                    // Set before any localized output, so the title, messages and bidi checks
                    // below all use the requested locale.
                    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                // Log the user activity if enabled

                if (true && (1 & ctx.getSecurityContext().getLogFlag()) == 1)
                {
                    // Activity is logged only when bit 0 of the log flag is set: flag 3 gives 3 &
                    // 1 = 1 and logs, while flag 2 gives 0 and does not.
                    int user_id = ctx.getSecurityContext().getUserId();
                    // Users for whom isAustin() is true are logged against the current company;
                    // all others are logged against the company in their security context.
                    int company_id = (ctx.isAustin() ? current_company :
                            ctx.getSecurityContext().getCompanyId());
                    GenSecLogUseractivity ac = new GenSecLogUseractivity(user_id, company_id, subMenu, new Date());

                    // Inserts one activity row per request of this page, with the user, company,
                    // subMenu and the current time.
                    GenSecLogUseractivityTable.insert(ctx, ac);
                }

                /****** Header stuff *******/

                // Record the current page in the local context

                ctx.getLocalContext().setPage(subMenu);

                // Header performance entry; it ends once the breadcrumb and hidden page inputs are
                // written.
                ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

                // A display_look parameter rebuilds the look before its stylesheet, paragraph,
                // scroller and bottom-row helpers are used below.
                if (null != request_wrapper.getParameter("display_look"))
                {
                    ctx.getGUIContext().buildLook(request_wrapper.getParameter("display_look"));
                }

                // Second html opening, carrying the same bidi dir attribute and followed by head
                // and title.
                writeText(response, out, block66, block66Bytes);
                if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    writeText(response, out, block67, block67Bytes);
                }
                writeText(response, out, block68, block68Bytes);
                // The page title goes into the title element, and the configured charset goes into
                // the content-type meta tag after block69.
                out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
                writeText(response, out, block69, block69Bytes);
                out.print(String.valueOf(Const.CHARSET_VALUE));
                writeText(response, out, block70, block70Bytes);

                {

                    // Head font markup sits between the content-type meta tag and the tools script
                    // include.
                    out.print(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont());

                }

                writeText(response, out, block71, block71Bytes);
                writeText(response, out, block72, block72Bytes);
                writeText(response, out, block73, block73Bytes);

                {

                    // The look's stylesheet is printed after the menu scripts, so rules in it come
                    // later in the head than the menu skin links.
                    out.print(ctx.getGUIContext().getLook().getStyleSheet());

                }

                writeText(response, out, block74, block74Bytes);

                {

                    out.print(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx));

                }

                writeText(response, out, block75, block75Bytes);

                // Session time-out warning script

                int time_out_int = com.ibm.ccd.common.util.StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // max_inactive_interval is treated as seconds (default 1800), and the warning
                // fires one sixth before the end. 1800 / 6 = 300, so the script waits (1800 − 300)
                // × 1000 = 1,500,000 ms, and the message says 300 / 60 = 5 minutes. With integer
                // division, 1000 seconds gives 166, a delay of 834,000 ms and a message of 2
                // minutes.
                int time_out_int_adj = time_out_int / 6;

                writeText(response, out, block76, block76Bytes);
                // The same delay goes into all eight numeric gaps of the script: the threshold and
                // re-arm values of both the IE4 and the popup variant, and both initial timers. In
                // the two else branches it is followed by -timeSinceLastPost, so the timer waits
                // only for the remaining time.
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block77, block77Bytes);
                // The message gets the warning lead time in whole minutes; the popup variant
                // prints the same message again further down.
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {((time_out_int_adj / 60)) + ""})));
                writeText(response, out, block78, block78Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block79, block79Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block80, block80Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block81, block81Bytes);
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {((time_out_int_adj / 60)) + ""})));
                writeText(response, out, block82, block82Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block83, block83Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block84, block84Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block85, block85Bytes);
                out.print(String.valueOf((time_out_int - time_out_int_adj) * 1000));
                writeText(response, out, block86, block86Bytes);

                {

                    // Toolbar position markup is printed between the coolbuttons script and the
                    // dockbar script.
                    out.print(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx));

                }

                writeText(response, out, block87, block87Bytes);

                /* Menu code */

                {
                    // Builds the breadcrumb: mixlinks is the outer table and htmlLinks holds the
                    // cells, starting with the current page's main name in bold with no link.
                    StringBuffer mixlinks = new StringBuffer();
                    StringBuffer htmlLinks = new StringBuffer();

                    TopMenu2 thePrimarySubMenu = ctx.getMenu(subMenu);
                    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(thePrimarySubMenu.getColorSchemeName());

                    mixlinks.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                    htmlLinks.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>").append("<b><font color='#111111'>").append(thePrimarySubMenu.getMainPageName(ctx)).append("</font></b></td>");

                    // Walks up the parent menus, putting a linked cell and a separator in front of
                    // the cells built so far, so the root ends up leftmost. For page P under menu
                    // M under root R, the cells read R, separator, M, separator, P.
                    while (null != thePrimarySubMenu.getParentMenu())
                    {
                        thePrimarySubMenu = thePrimarySubMenu.getParentMenu();
                        String title;
                        // The root menu, which has no parent, is labelled with getName();
                        // intermediate menus use getMainPageName(ctx).
                        if (null == thePrimarySubMenu.getParentMenu()) // It's the Austin menu name
                            title = thePrimarySubMenu.getName();
                        else  // It's one of the custom menu names
                            title = thePrimarySubMenu.getMainPageName(ctx);

                        // Holds the cells built so far, so the new parent cell can be written in
                        // front of them and they can be appended after it.
                        StringBuffer t = htmlLinks;
                        htmlLinks = new StringBuffer();
                        htmlLinks.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").append(ctx.getPageURL(thePrimarySubMenu.getMainPageId())).append("'><b><font color='#111111'>").append(title).append("</font></b></a></td>");
                        htmlLinks.append( "<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>" );

                        htmlLinks.append(t);
                    }

                    mixlinks.append(htmlLinks);
                    mixlinks.append("</tr></table>");

                    // block88 opens the bookmark script and resets its globals, whether or not the
                    // bookmark branch below fills them.
                    writeText(response, out, block88, block88Bytes);

                    // The bookmark registration is emitted only for pages flagged as addable or
                    // bookmarkable; for others the bookmark globals stay empty.
                    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                    {
                        // Offer the page as a bookmark link

                        StringBuffer link = new StringBuffer();
                        // The link targets rightframe and shows the page title; it is escaped for
                        // JavaScript below because it is embedded in a quoted script string.
                        link.append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">");
                        link.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>");

                        writeText(response, out, block89, block89Bytes);
                        out.print(String.valueOf(ctx.getPageId(subMenu)));
                        writeText(response, out, block90, block90Bytes);
                        out.print(String.valueOf(subMenu));
                        writeText(response, out, block91, block91Bytes);
                        out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(link.toString())));
                        writeText(response, out, block92, block92Bytes);
                    }

                    writeText(response, out, block93, block93Bytes);
                    out.print(String.valueOf(mixlinks.toString()));
                    writeText(response, out, block94, block94Bytes);

                    // Hidden inputs identifying the page
                    out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
                    out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
                }

                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

                if (!ctx.isValid())
                {
                    // The warning paragraph tells the user they lack the privilege to access the
                    // page; the table, the add/delete handling and the page scripts are skipped.
                    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out.println(ctx.getGUIContext().getLook().endParagraph());
                    // Resetting the flag means the next request in this session is judged only by
                    // its own privilege check.
                    ctx.setValid(true);
                }
                else
                {

                    // The two messages are JS-escaped because each is placed inside a
                    // double-quoted script string.
                    writeText(response, out, block95, block95Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                    writeText(response, out, block96, block96Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                    writeText(response, out, block97, block97Bytes);
                    out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false"));
                    writeText(response, out, block98, block98Bytes);
                    // ignoreLengthCheck is true only when the server's default locale is exactly
                    // "ja_JP".
                    out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                    writeText(response, out, block99, block99Bytes);

                    writeText(response, out, block100, block100Bytes);



                    // spec_id and node_id are required. A missing or non-numeric value throws
                    // NumberFormatException, which the catch below turns into the redirect to the
                    // error page.
                    int spec_id = Integer.parseInt(request_wrapper.getParameter("spec_id"));
                    int n_id = Integer.parseInt(request_wrapper.getParameter("node_id"));
                    String n_name = request_wrapper.getParameter("node_name");

                    // doit selects the action: "del" removes the association and "add" creates it.
                    // Any other value, including null or "save", only redraws the table.
                    String task = request_wrapper.getParameter("doit");

                    if (task != null && task.equals("del"))
                    {
                        // ag_id is parsed only for add and del; submitForm always sets it together
                        // with doit.
                        int tem_i = Integer.parseInt(request_wrapper.getParameter("ag_id"));

                        // Each change runs in its own transaction: commit on success, or rollback
                        // plus a failure message on AustinException. Any other exception skips
                        // this rollback and reaches the catch below, and the finally block then
                        // cleans up the database context.
                        ctx.getDBContext().useTransaction();
                        try
                        {
                            (new AttrGroupDataGatherer(ctx)).remove(tem_i, new SpecNodeId(spec_id, n_id), true);
                            ctx.getDBContext().commit();
                            // The success message is printed above the table, so the user sees the
                            // result in the same response.
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SPEC_INFO_REMOVED_FROM_ATTR_COLLECTION).toString()));
                        }
                        catch (AustinException ae)
                        {
                            ctx.getDBContext().rollback();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SPEC_ERROR_FAILED_TO_REMOVE_FROM_ATTR_COLLECTION).toString()));
                        }
                    }

                    else if (task != null && task.equals("add"))
                    {
                        // Mirrors the delete branch: the same group id and spec/node pair go to
                        // add, with the add-specific success and failure messages.
                        int tem_i = Integer.parseInt(request_wrapper.getParameter("ag_id"));

                        ctx.getDBContext().useTransaction();
                        try
                        {
                            (new AttrGroupDataGatherer(ctx)).add(tem_i, new SpecNodeId(spec_id, n_id), true);
                            ctx.getDBContext().commit();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SPEC_INFO_ADDED_TO_ATTR_COLLECTION).toString()));
                        }
                        catch (AustinException ae)
                        {
                            ctx.getDBContext().rollback();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SPEC_ERROR_FAILED_TO_ADD_TO_ATTR_COLLECTION).toString()));
                        }
                    }


                    // The title names the node and is shared by the table header and the new back
                    // link.
                    String title = ctx.getMessage(ResourceList.SPEC_INFO_ATTR_COLLECTION_ASSOCIATION_FOR, new Object[] {n_name}).toString();

                    // Two columns, the associated checkbox and the name, in the same order as the
                    // array returned by processRecord.
                    TableBean tb = new TableBean(request_wrapper, ctx, subMenu, title, 2, new String[] { ctx.getMessage(ResourceList.SPEC_INFO_ASSOCIATED).toString(), ctx.getMessage(ResourceList.GENERAL_INFO_NAME).toString() }, null, "");

                    // Parses to 20 rows per page.
                    int pagesize = Integer.parseInt("20");
                    tb.setSortColumns(new boolean[] { true, true });
                    // When the request gives no sort column (-1), the table sorts by column 1, the
                    // attribute collection name.
                    if (tb.getSortColumn() == -1)
                        tb.setSortColumn(1);

                    // Created after any add or delete above, so the rows reflect the change just
                    // made.
                    tb.setDataSource(AttributeGroupDataSource.newInstance(ctx, spec_id, n_id));

                    tb.setPageSize(pagesize);
                    tb.setMsgIfEmpty(ctx.getMessage(ResourceList.SPEC_INFO_NO_ATTR_COLLECTIONS).toString());

                    // The form is opened before the table is printed, because each checkbox's
                    // onclick refers to document.reload_table_form.
                    writeText(response, out, block101, block101Bytes);

                    // Hidden fields posted with reload_table_form and stored in the new back link.
                    // They carry spec_id, node_id and the HTML-escaped node_name so the next
                    // request can parse them again, plus the TableBean's current sort, start-row
                    // and search state. table_start_at_row is always sent as 0, and doit and ag_id
                    // start empty for submitForm to fill in.
                    String hidden = new StringBuffer().append("<input type=hidden name=doit value=''>")
                            .append("<input type=hidden name=ag_id value=''>")
                            .append("<input type=hidden name=spec_id value='").append(spec_id).append("'>")
                            .append("<input type=hidden name=node_id value='").append(n_id).append("'>")
                            .append("<input type=hidden name=node_name value='").append(n_name == null ? null : StringUtils.escapeForHTML(n_name)).append("'>")
                            .append("<input type=hidden name='reload' value='true'>")
                            .append("<input type=hidden name='table_sort_order' value='").append(tb.getSortOrder()).append("'>")
                            .append("<input type=hidden name='table_sort_column' value='").append(tb.getSortColumn()).append("'>")
                            .append("<input type=hidden name='ds_table_start_at_row' value='").append(tb.getDsStartAtRow()).append("'>")
                            .append("<input type=hidden name='table_start_at_row' value='0'>\n")
                            .append("<input type=hidden name='table_do_search' value='").append(tb.doSearch()).append("'>\n")
                            .append("<input type=hidden name='table_search_column' value='").append(tb.getSearchColumn()).append("'>\n")
                            .append("<input type=hidden name='table_negate_search_function' value='").append(tb.isNegateSearchFunction()).append("'>\n")
                            .append("<input type=hidden name='table_search_function' value='").append(tb.getSearchFunction()).append("'>\n")
                            .append("<input type=hidden name='table_search_string' value='").append(StringUtils.escapeForHTML(tb.getSearchString())).append("'>\n")
                            .append("<input type=hidden name='table_hide_search' value='").append(tb.isHideSearch()).append("'>\n").toString();

                    // The table goes inside the form just opened.
                    out.println(tb.displayTable());

                    // backLink is built from the request's back-link chain and supplies the form
                    // fields and the back button. addNewLink returns a link to this page carrying
                    // the hidden fields, which the edit form uses to come back here.
                    BackLink backLink = new BackLink(request_wrapper);
                    BackLink backLinkNew = backLink.addNewLink(Tools.getURL(ctx, subMenu), title, hidden);

                    // The hidden fields are printed inside the form after the table, so every
                    // table submit reposts them.
                    writeText(response, out, block102, block102Bytes);
                    out.print(String.valueOf(hidden));
                    writeText(response, out, block103, block103Bytes);
                    // Writes the back link's own state into the form so it survives the reload.
                    out.print(String.valueOf(backLink.getIntoForm()));
                    writeText(response, out, block104, block104Bytes);

                    ButtonList buttonList = new ButtonList();
                    buttonList.addButton(ctx, backLink);
                    // The scroller is printed before the button list, which holds only the back
                    // button.
                    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
                    out.println(buttonList.toString());

                    // submitForm is defined after the table; it exists once the page has loaded,
                    // which is when a user can click a box.
                    writeText(response, out, block105, block105Bytes);

                    // Adds the form and script that the Name column's edit buttons submit through,
                    // carrying backLinkNew so editing returns to this page.
                    out.print(String.valueOf(EditAttributeGroupWA.getFormAndJS(ctx, backLinkNew)));

                    writeText(response, out, block106, block106Bytes);

                    // The pager wrapper is written after the table, so it wraps the pager submit
                    // function already defined by then.
                    writeText(response, out, block107, block107Bytes);

                    writeText(response, out, block108, block108Bytes);
                    writeText(response, out, block109, block109Bytes);
                    writeText(response, out, block110, block110Bytes);
                    writeText(response, out, block111, block111Bytes);

                    /*

                    footer.jsp.include

                     */

                    writeText(response, out, block112, block112Bytes);
                }

                // End of the body entry, reached on both the warning path and the table path.
                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

                // Starts the client timing script, which needs initialTime from the earlier script
                // blocks.
                writeText(response, out, block113, block113Bytes);

                try
                {
                    // Any failure while stopping the timer or recording the time is printed and
                    // swallowed, so the rest of the footer is still written.
                    timer.stop();

                    // Appends the server time in milliseconds to the client-side sPerformance
                    // string.
                    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, timer.getDiff());
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                }


                writeText(response, out, block114, block114Bytes);


                {

                    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

                }

                // Closes body and html; the fragments after it are trailing blank lines.
                writeText(response, out, block115, block115Bytes);

                writeText(response, out, block116, block116Bytes);
                writeText(response, out, block117, block117Bytes);
                writeText(response, out, block118, block118Bytes);
                writeText(response, out, block119, block119Bytes);
                writeText(response, out, block120, block120Bytes);
                writeText(response, out, block121, block121Bytes);
                writeText(response, out, block122, block122Bytes);
                writeText(response, out, block123, block123Bytes);
                writeText(response, out, block124, block124Bytes);
                writeText(response, out, block125, block125Bytes);
                writeText(response, out, block126, block126Bytes);
                writeText(response, out, block127, block127Bytes);
                writeText(response, out, block128, block128Bytes);
            }

            catch (Throwable e)
            {
                // Redirect to the error page, or show the stack trace instead when configured

                String locale = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().
                        getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                // Default error output: a script that sends the top window to the static error
                // page with the user's locale setting, or with an empty locale when none is set.
                String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
                        locale + "\"\n" +
                        "</script>\n";

                // Errors raised inside this handler are swallowed; the finally still prints
                // whichever errorOutput was built last.
                try
                {
                    // Log exceptions that are not AustinExceptions

                    if (!(e instanceof AustinException))
                    {
                        // Throwables other than AustinException are logged with their stack trace;
                        // AustinExceptions are not logged here.
                        Logger logger = Logger.getLogger("jsp.footer");
                        logger.error("Not an AustinException", e);
                    }

                    // When exception_visible is "true" and isAustin() is true, the formatted stack
                    // trace replaces the redirect script; everyone else still gets the redirect.
                    if (("true".equals(Configuration.getValue("exception_visible","")))) {
                        if (ctx.isAustin())
                        {
                            // The trace is collected in memory so that UtilBean.showError can wrap
                            // it as page output.
                            CharArrayWriter caw = new CharArrayWriter(1000);
                            PrintWriter pw = new PrintWriter(caw);

                            e.printStackTrace(pw);

                            errorOutput = UtilBean.showError(ctx, caw.toString());

                            pw.close();
                        }
                    }
                }
                catch (final Throwable t)
                {
                }
                finally
                {
                    // Printed after whatever page output was already written before the failure.
                    out.println(errorOutput);
                }
            }

            finally
            {
                try {
                    // Cleans up the page's database state before the performance dump opens its
                    // own transaction.
                    ctx.getDBContext().cleanUp();
                    // Closes the outer page entry before the dump, so its time is included.
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                    ctx.getDBContext().useTransaction();
                    // dump returns the id of the stored profile, which is used in the profile
                    // link.
                    int ref_id = ctx.getPerfLog().dump();

                    try {
                        // The profile link is shown only when PERF_POPUP is in the session. A
                        // failure while building it is logged and does not stop the commit.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perf_popup_allowed.equals("true"))
                        {
                            // The link opens the profile analysis page for this request's profile
                            // id in a popup.
                            String url = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + ref_id;

                            String text = "<b><u> Page Profile </u></b>";
                            String onclick = "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"";

                            out.println(UtilBean.showResult(ctx, "Profile info for " + ref_id + " ready at " + UtilBean.getSubmitButtonJS(ctx, text, onclick, false, null)));
                        }
                    } catch (final Throwable t) {
                        Logger logger = Logger.getLogger("jsp.footer");
                        logger.error("Could not display popup", t);
                    }

                    // Commits the dump. Any failure in this block is rolled back and logged, and
                    // the inner finally cleans up the database context in every case.
                    ctx.getDBContext().commit();
                }
                catch  (Throwable t) {
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger logger = Logger.getLogger("jsp.footer");
                    logger.error("Performance: rollback", t);
                }
                finally {
                    ctx.getDBContext().cleanUp();
                }

                // Runs after every path through the inner try, including the error path.
                FuzaoThread.unregisterThread();
            }

            // Forward if a JSP forward URL has been set

            if(null != ctx)
            {
                if(null != ctx.getGUIContext())
                {
                    // When a forward URL is set on the GUI context, the request is forwarded on
                    // the server instead of writing the closing fragments.
                    if(ctx.getGUIContext().isJSPForwardSet())
                    {
                        String forward_url = null;
                        StringBuffer addparams = new StringBuffer("");
                        // Parameters are appended as a query string in the map's iteration order,
                        // the first with "?" and the rest with "&". For example, {a=1, b=2} can
                        // give "?a=1&b=2". Keys and values are appended exactly as stored.
                        HashMap p = ctx.getGUIContext().getJSPForwardParams();

                        if(null != p && p.size()>0)
                        {
                            String value = "";
                            String temp = "";
                            String key = "";
                            int indexer = 0;

                            Set s = p.entrySet();
                            Iterator iter = s.iterator();

                            while(iter.hasNext())
                            {
                                // Read in the next parameter

                                Map.Entry entry = (Map.Entry) iter.next();
                                key = (String) entry.getKey();
                                value = (String) entry.getValue();

                                if(indexer == 0)
                                {
                                    temp = new StringBuffer().append("?").append(key).append("=").append(value).append("").toString();
                                    addparams.append(temp);
                                }
                                else
                                {
                                    temp = new StringBuffer().append("&").append(key).append("=").append(value).append("").toString();
                                    addparams.append(temp);
                                }

                                indexer++;
                            }
                        }

                        // The query string is turned into UTF-8 bytes and those bytes are read
                        // back as ISO8859-1 characters, one character per byte. "é" therefore
                        // becomes two characters, while ASCII-only parameters are unchanged.
                        forward_url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(addparams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                        // Cleared before forwarding, so a later request using this context does
                        // not forward again.
                        ctx.getGUIContext().setJSPForwardURL(null);
                        // Discards this page's buffered output, so only the target page's output
                        // is sent.
                        out.clear();
                        pageContext.forward(forward_url);
                        return;
                    }
                }
            }

            // Trailing blank-line fragments, written only when no forward took place.
            writeText(response, out, block129, block129Bytes);
            writeText(response, out, block130, block130Bytes);
            writeText(response, out, block131, block131Bytes);
            writeText(response, out, block132, block132Bytes);
        }
        catch (Throwable __ee)
        {
            while(out != null && out != __originalOut) out = pageContext.popBody();
            ((PageContextImpl)pageContext).handlePageException(__ee);
        }
    }

    /**
     * Row source for the table. It runs the attribute-group query for one spec node and turns each
     * row into a checkbox cell and an edit-button cell. It is its own record processor through
     * RsProcessor, so processRecord is called once per row.
     */
    private static class AttributeGroupDataSource extends QueryDataSource implements IRecordProcessor,
            IRowDataSource {
        public static AttributeGroupDataSource newInstance(AustinContext context, int spec_id, int n_id)
                throws AustinException {
            // Passes the spec id, the node id, two fixed 999999999 values and the context's
            // company id twice to the query builder. The query's columns must come back in the
            // order processRecord reads them.
            IQuery query = QueryExec.getAttrGroupDataSourceQ(context, spec_id, n_id,
                    999999999, 999999999, context.getCompanyId(), context.getCompanyId());
            return new AttributeGroupDataSource(query);
        }

        private AttributeGroupDataSource(IQuery query) {
            super(query);
            // Registers this instance as the converter from result-set rows to table rows.
            setRsProcessor(new RsProcessor(this));
        }

        /**
         * Maps a table column index to an SQL sort expression. Both columns sort
         * case-insensitively by uppercasing; any other index falls back to the superclass
         * expression.
         */
        protected String getSortExpression(int column) {
            String sortExpression;
            switch (column) {
                case 0:
                    sortExpression = "UPPER(agn_included)";
                    break;
                case 1:
                    sortExpression = "UPPER(atg_name)";
                    break;
                default:
                    sortExpression = super.getSortExpression(column);
                    break;
            }
            return sortExpression;
        }

        public Object processRecord(AustinContext context, ResultSet rs) throws AustinException,
                SQLException {
            // Reads columns 1 to 3 by position: the association marker, the group name and the
            // group id.
            String agn_included = rs.getString(1);
            String atgName = rs.getString(2);
            int ag_id = rs.getInt(3);

            // The edit button for the Name column, labelled with the group name.
            String editbutton = (new EditAttributeGroupWA(context, ag_id)).getSubmit(atgName);

            String s_included = "";

            // Any non-empty marker means the group is associated, so the box starts checked.
            if (agn_included != null && agn_included.length() > 0)
                s_included = " checked ";

            // A marker other than "L", or a name containing "[*]", disables the box. Marker "L"
            // gives a checked, enabled box; "X" gives checked and disabled; null or empty gives
            // unchecked and enabled unless the name has "[*]". The name must be non-null whenever
            // the marker test fails, because indexOf is then called on it.
            if ((agn_included != null && agn_included.length() > 0 && !agn_included.equals("L")) || atgName.indexOf("[*]") != -1)
                s_included = new StringBuffer().append(s_included).append(" disabled ").toString();

            // For ag_id 42 this gives name 'grp_42', value '42' and onclick submitForm('42',
            // document.reload_table_form.grp_42), so the handler sees the box's new checked state.
            String checkBoxes = new StringBuffer().append("<input type=checkbox name='grp_").append(ag_id).append("' value='").append(ag_id).append(
                    "' onclick=\"submitForm('").append(ag_id).append("', document.reload_table_form.grp_").append(ag_id).append(");\" ").append(
                    s_included).append(">").toString();

            // The order matches the column headers given to TableBean: checkbox first, then name.
            return new String[] { checkBoxes, editbutton };
        }
    }
}
