/*
 * Serves a page that takes a multipart upload of spec files and, when the posted doit field is
 * "import", loads each uploaded file into the database through a bridge object, one transaction
 * per file. _jspService writes the page from top to bottom. Fixed text chunks go through
 * writeText, which sends pre-encoded Latin-1 bytes when the response charset allows it and plain
 * characters otherwise; dynamic values from the session's AustinContext are printed between those
 * chunks. That context is fetched or created in the session, checked for login, and then drives
 * access rules, audit logging, locale, the menu breadcrumb, the session-timeout script and
 * performance timing. Once past the login check, a finally block closes the performance log and
 * the database work, and a forward URL pending in the GUI context replaces the rendered output.
 * _isStale and _staticIsStale let the container ask whether this page or any of its included
 * fragments has changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.MultipartRequest;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.impexp.XMLDBBridgeFactory;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Enumeration;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Holds no per-request fields: all state that changes between requests lives in the session's
 * AustinContext, the request and the response. The only mutable static is the encodedBytesOk flag,
 * which is set while the class loads.
 */
public final class __import_spec extends JspBase implements StaleIndicator {
    
	/**
	 * Page identifier for this screen. The title, menu lookup, access check, audit row,
	 * performance keys and bookmark script below are all keyed by it, and the access and
	 * forward-URL tests compare it against other page constants.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_IMPORT_SPEC;
	/**
	 * Shared by all requests and used only for upload failures in this page. The outer error
	 * handler and the performance handler log under a separate logger name obtained on the spot.
	 */
	static Logger logger = Logger.getLogger("jsp.import_spec");

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/import_spec.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    ////////
    //   Begin WebLogic Specific Section
    //
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every static chunk when the class loads, and also accepted as a
     * compatible response encoding in hasEncodingChanged. The encodedBytesOk flag above must stay
     * declared before the text fields. Static initializers run in textual order, so an initializer
     * placed after them would set the flag back to true after getBytes had cleared it, and
     * writeText would then hand a null array to the ByteWriter.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Asks the servlet context, used as a StaleChecker, about the page itself and each of its five
     * included fragments, each against the fixed time stamp passed for it. It returns true at the
     * first stale resource and false only when all six are current.
     */
    public boolean _isStale() {
        // This cast requires the servlet context to implement StaleChecker; the static variant
        // below takes the checker as an argument, so it can run without an instance.
        StaleChecker sc
            = (StaleChecker) this.getServletConfig().getServletContext();
        Object tagdeps = null;
        long oldestModuleLastModified = 0;
        
        // check /ccd_content/import_spec.jsp
        if (sc.isResourceStale("/ccd_content/import_spec.jsp",
                               1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/login.jsp.include
        if (sc.isResourceStale("/utils/login.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/header.jsp.include
        if (sc.isResourceStale("/utils/header.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/menus.jsp.include
        if (sc.isResourceStale("/utils/menus.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/footer.jsp.include
        if (sc.isResourceStale("/utils/footer.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/login_footer.jsp.include
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Runs the same six checks as _isStale, in the same order, against the checker passed in. When
     * an include is added to or removed from the page, both lists need the same change.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        Object tagdeps = null;
        long oldestModuleLastModified = 0;
        
        // check /ccd_content/import_spec.jsp
        if (sc.isResourceStale("/ccd_content/import_spec.jsp",
                               1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/login.jsp.include
        if (sc.isResourceStale("/utils/login.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/header.jsp.include
        if (sc.isResourceStale("/utils/header.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/menus.jsp.include
        if (sc.isResourceStale("/utils/menus.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/footer.jsp.include
        if (sc.isResourceStale("/utils/footer.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        // check /utils/login_footer.jsp.include
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                               1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }
    //
    ///////


    private static final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each static chunk is kept twice: as a String, printed when cached bytes can't be used, and
     * as its bytes in originalEncoding, written directly by writeText. Both are built once when
     * the class loads. A null array here means the charset was unsupported; encodedBytesOk is then
     * false, so the array is never read.
     */
    private static final byte[] text0Bytes = getBytes(text0);
    private static final String text1 = "\n";
    private static final byte[] text1Bytes = getBytes(text1);
    private static final String text2 = "\n";
    private static final byte[] text2Bytes = getBytes(text2);
    private static final String text3 = "\n";
    private static final byte[] text3Bytes = getBytes(text3);
    private static final String text4 = "\n";
    private static final byte[] text4Bytes = getBytes(text4);
    private static final String text5 = "\n";
    private static final byte[] text5Bytes = getBytes(text5);
    private static final String text6 = "\n";
    private static final byte[] text6Bytes = getBytes(text6);
    private static final String text7 = "\n";
    private static final byte[] text7Bytes = getBytes(text7);
    private static final String text8 = "\n\n\n";
    private static final byte[] text8Bytes = getBytes(text8);
    private static final String text9 = "\n";
    private static final byte[] text9Bytes = getBytes(text9);
    private static final String text10 = "\n\n";
    private static final byte[] text10Bytes = getBytes(text10);
    private static final String text11 = "\n";
    private static final byte[] text11Bytes = getBytes(text11);
    private static final String text12 = "\n";
    private static final byte[] text12Bytes = getBytes(text12);
    private static final String text13 = "\n";
    private static final byte[] text13Bytes = getBytes(text13);
    private static final String text14 = "\n";
    private static final byte[] text14Bytes = getBytes(text14);
    private static final String text15 = "\n";
    private static final byte[] text15Bytes = getBytes(text15);
    private static final String text16 = "\n";
    private static final byte[] text16Bytes = getBytes(text16);
    private static final String text17 = "\n";
    private static final byte[] text17Bytes = getBytes(text17);
    private static final String text18 = "\n";
    private static final byte[] text18Bytes = getBytes(text18);
    private static final String text19 = "\n\n";
    private static final byte[] text19Bytes = getBytes(text19);
    private static final String text20 = "\n\n";
    private static final byte[] text20Bytes = getBytes(text20);
    private static final String text21 = "\n\n\n";
    private static final byte[] text21Bytes = getBytes(text21);
    private static final String text22 = "\n<html ";
    private static final byte[] text22Bytes = getBytes(text22);
    private static final String text23 = " dir=\"RTL\" ";
    private static final byte[] text23Bytes = getBytes(text23);
    private static final String text24 = ">\n";
    private static final byte[] text24Bytes = getBytes(text24);
    private static final String text25 = "\n";
    private static final byte[] text25Bytes = getBytes(text25);
    private static final String text26 = "\n";
    private static final byte[] text26Bytes = getBytes(text26);
    private static final String text27 = "\n\n";
    private static final byte[] text27Bytes = getBytes(text27);
    private static final String text28 = "\n";
    private static final byte[] text28Bytes = getBytes(text28);
    private static final String text29 = "\n";
    private static final byte[] text29Bytes = getBytes(text29);
    private static final String text30 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n-->\n";
    private static final byte[] text30Bytes = getBytes(text30);
    private static final String text31 = "\n";
    private static final byte[] text31Bytes = getBytes(text31);
    private static final String text32 = "\n";
    private static final byte[] text32Bytes = getBytes(text32);
    private static final String text33 = "\n";
    private static final byte[] text33Bytes = getBytes(text33);
    private static final String text34 = "\n";
    private static final byte[] text34Bytes = getBytes(text34);
    private static final String text35 = "\n";
    private static final byte[] text35Bytes = getBytes(text35);
    private static final String text36 = "\n";
    private static final byte[] text36Bytes = getBytes(text36);
    private static final String text37 = "\n";
    private static final byte[] text37Bytes = getBytes(text37);
    private static final String text38 = "\n";
    private static final byte[] text38Bytes = getBytes(text38);
    private static final String text39 = "\n";
    private static final byte[] text39Bytes = getBytes(text39);
    private static final String text40 = "\n";
    private static final byte[] text40Bytes = getBytes(text40);
    private static final String text41 = "\n";
    private static final byte[] text41Bytes = getBytes(text41);
    private static final String text42 = "\n";
    private static final byte[] text42Bytes = getBytes(text42);
    private static final String text43 = "\n";
    private static final byte[] text43Bytes = getBytes(text43);
    private static final String text44 = "\n";
    private static final byte[] text44Bytes = getBytes(text44);
    private static final String text45 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text45Bytes = getBytes(text45);
    private static final String text46 = "\n";
    private static final byte[] text46Bytes = getBytes(text46);
    private static final String text47 = "\n";
    private static final byte[] text47Bytes = getBytes(text47);
    /**
     * The show function's markup is split around font_style. This chunk ends inside the opening td
     * tag, the request code prints the optional style attribute there, and text49 continues with
     * the fixed inline style and the rest of the popup script.
     */
    private static final String text48 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] text48Bytes = getBytes(text48);
    private static final String text49 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text49Bytes = getBytes(text49);
    private static final String text50 = "\n\n<html ";
    private static final byte[] text50Bytes = getBytes(text50);
    private static final String text51 = " dir=\"RTL\" ";
    private static final byte[] text51Bytes = getBytes(text51);
    private static final String text52 = ">\n<head>\n<title>";
    private static final byte[] text52Bytes = getBytes(text52);
    private static final String text53 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text53Bytes = getBytes(text53);
    private static final String text54 = "\">\n\n";
    private static final byte[] text54Bytes = getBytes(text54);
    private static final String text55 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text55Bytes = getBytes(text55);
    private static final String text56 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] text56Bytes = getBytes(text56);
    private static final String text57 = "\n\n";
    private static final byte[] text57Bytes = getBytes(text57);
    private static final String text58 = "\n\n";
    private static final byte[] text58Bytes = getBytes(text58);
    private static final String text59 = "\n\n";
    private static final byte[] text59Bytes = getBytes(text59);
    /**
     * The session-warning script is assembled from text60 through text70, with numbers and
     * messages printed between the chunks. Each chunk ends exactly where a value is inserted, so
     * the order of writeText and print calls in _jspService must match this sequence.
     */
    private static final String text60 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text60Bytes = getBytes(text60);
    private static final String text61 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] text61Bytes = getBytes(text61);
    private static final String text62 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text62Bytes = getBytes(text62);
    private static final String text63 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text63Bytes = getBytes(text63);
    private static final String text64 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text64Bytes = getBytes(text64);
    private static final String text65 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text65Bytes = getBytes(text65);
    private static final String text66 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text66Bytes = getBytes(text66);
    private static final String text67 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text67Bytes = getBytes(text67);
    private static final String text68 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text68Bytes = getBytes(text68);
    private static final String text69 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text69Bytes = getBytes(text69);
    private static final String text70 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] text70Bytes = getBytes(text70);
    private static final String text71 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text71Bytes = getBytes(text71);
    private static final String text72 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text72Bytes = getBytes(text72);
    private static final String text73 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text73Bytes = getBytes(text73);
    private static final String text74 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] text74Bytes = getBytes(text74);
    private static final String text75 = "', '";
    private static final byte[] text75Bytes = getBytes(text75);
    private static final String text76 = "');\n           }\n        }\n    }\n";
    private static final byte[] text76Bytes = getBytes(text76);
    private static final String text77 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text77Bytes = getBytes(text77);
    private static final String text78 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] text78Bytes = getBytes(text78);
    private static final String text79 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] text79Bytes = getBytes(text79);
    private static final String text80 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text80Bytes = getBytes(text80);
    private static final String text81 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] text81Bytes = getBytes(text81);
    private static final String text82 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] text82Bytes = getBytes(text82);
    private static final String text83 = ";\n\n</script>\n";
    private static final byte[] text83Bytes = getBytes(text83);
    private static final String text84 = "\n\n";
    private static final byte[] text84Bytes = getBytes(text84);
    private static final String text85 = "\n";
    private static final byte[] text85Bytes = getBytes(text85);
    private static final String text86 = "\n";
    private static final byte[] text86Bytes = getBytes(text86);
    private static final String text87 = "\n";
    private static final byte[] text87Bytes = getBytes(text87);
    private static final String text88 = "\n";
    private static final byte[] text88Bytes = getBytes(text88);
    private static final String text89 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] text89Bytes = getBytes(text89);
    private static final String text90 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] text90Bytes = getBytes(text90);
    private static final String text91 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] text91Bytes = getBytes(text91);
    private static final String text92 = "\n\n</body>\n</html>\n";
    private static final byte[] text92Bytes = getBytes(text92);
    private static final String text93 = "\n";
    private static final byte[] text93Bytes = getBytes(text93);
    private static final String text94 = "\n";
    private static final byte[] text94Bytes = getBytes(text94);
    private static final String text95 = "\n";
    private static final byte[] text95Bytes = getBytes(text95);
    private static final String text96 = "\n";
    private static final byte[] text96Bytes = getBytes(text96);
    private static final String text97 = "\n";
    private static final byte[] text97Bytes = getBytes(text97);
    private static final String text98 = "\n";
    private static final byte[] text98Bytes = getBytes(text98);
    private static final String text99 = "\n";
    private static final byte[] text99Bytes = getBytes(text99);
    private static final String text100 = "\n";
    private static final byte[] text100Bytes = getBytes(text100);
    private static final String text101 = "\n";
    private static final byte[] text101Bytes = getBytes(text101);
    private static final String text102 = "\n";
    private static final byte[] text102Bytes = getBytes(text102);
    private static final String text103 = "\n";
    private static final byte[] text103Bytes = getBytes(text103);
    private static final String text104 = "\n\n";
    private static final byte[] text104Bytes = getBytes(text104);
    private static final String text105 = "\n";
    private static final byte[] text105Bytes = getBytes(text105);
    private static final String text106 = "\n";
    private static final byte[] text106Bytes = getBytes(text106);
    private static final String text107 = "\n";
    private static final byte[] text107Bytes = getBytes(text107);
    private static final String text108 = "\n";
    private static final byte[] text108Bytes = getBytes(text108);

    /**
     * Writes one static chunk to the page. When the cached bytes are valid for the response
     * charset, they go straight to the ByteWriter; otherwise the text goes through the JspWriter
     * as characters and the writer encodes it. For example, with a UTF-8 response
     * hasEncodingChanged returns true and the chunk is printed as characters, while with
     * ISO-8859-1 the cached bytes are written. Only the byte path relies on the writer being a
     * ByteWriter.
     */
    private static void writeText(
            ServletResponse response,
            JspWriter        writer,
            String text,
            byte[]           bytes)
        throws IOException {
        // Both tests run on every call, because the response charset can differ from one request
        // to the next, while encodedBytesOk is a single class-wide flag fixed during static
        // initialization.
        if ( ! encodedBytesOk || hasEncodingChanged(response))
        {
            // don't use cached bytes - instead write UTF-16 char data
            writer.print(text);
        }
        else
        {
            // write the pre-encoded bytes
            ((ByteWriter)writer).write(bytes, text);
        }
    }

    /**
     * Decides whether the cached Latin-1 bytes are unusable for this response. Only the four
     * listed names and originalEncoding count as compatible. Any other value, including UTF-8 or a
     * null encoding, returns true, because equals(null) is false for every literal compared here.
     */
    private static boolean hasEncodingChanged(ServletResponse response)
    {
        String encoding = response.getCharacterEncoding();

        // Every static chunk in this class contains only ASCII characters, which encode to the
        // same bytes in each of these charsets, so the one cached array serves all of them.
        if ( "ISO-8859-1".equals(encoding) ||
             "Cp1252"    .equals(encoding) ||
             "ISO8859_1" .equals(encoding) ||
             "ASCII"     .equals(encoding) )
        {
            return false;
        }

        if ( originalEncoding.equals(encoding) )
        {
            return false;
        }

        return true;
    }

    /**
     * Encodes one static chunk when the class loads. On UnsupportedEncodingException it returns
     * null and clears encodedBytesOk for the whole class, which makes writeText fall back to
     * character output for every chunk, not just the one that failed.
     */
    private static byte[] getBytes(String text)
    {
        try {
            return text.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
            encodedBytesOk = false;
            return null;
        }
    }

   /**
    * Renders the page for one request in this order: context lookup and login check, access and
    * audit work, the head with its scripts, the breadcrumb, then either an access warning or the
    * upload result, and finally the footer. Each try layer has its own job. The outermost hands
    * any escaped Throwable to the container's page exception handler. The inner one turns failures
    * into an error-page redirect script. The inner finally closes the performance and database
    * work.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
       throws java.io.IOException, ServletException {

        JspFactory  factory			= JspFactory.getDefaultFactory();
        ServletConfig config		= getServletConfig();
        ServletContext application	= config.getServletContext();
        Object      page			= this;
        JspWriter   out				= null;
        // The page context is created with no error page URL, a session, an 8192-byte buffer and
        // autoflush on. The buffer size matters because out.clear before each forward works only
        // while nothing has been flushed to the client yet.
        Object      pageContext		= factory.getPageContext(this,request,response,
																	null,true,8192, true);
        out = ((PageContext)pageContext).getOut();

	// remember the top-level writer for unwinding nested body content
	JspWriter topOut = out;
        // Passing true creates a session when the request has none, so the context lookup below
        // always has a session to read from.
        HttpSession session = request.getSession(true);
									
	try {
	    writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n- {COPYRIGHT-END} -->\n\n", text0Bytes);
    writeText(response, out, "\n", text1Bytes);

writeText(response, out, "\n", text2Bytes);
writeText(response, out, "\n", text3Bytes);
writeText(response, out, "\n", text4Bytes);
writeText(response, out, "\n", text5Bytes);
writeText(response, out, "\n", text6Bytes);
writeText(response, out, "\n", text7Bytes);
writeText(response, out, "\n\n\n", text8Bytes);
writeText(response, out, "\n", text9Bytes);
writeText(response, out, "\n\n", text10Bytes);

writeText(response, out, "\n", text11Bytes);
writeText(response, out, "\n", text12Bytes);

// Never changed in this page. It gates the profile link in the finally block, together with the
// PERF_POPUP session value.
boolean popupFlag = true;
writeText(response, out, "\n", text13Bytes);
writeText(response, out, "\n", text14Bytes);
writeText(response, out, "\n", text15Bytes);
writeText(response, out, "\n", text16Bytes);
writeText(response, out, "\n", text17Bytes);
writeText(response, out, "\n", text18Bytes);
writeText(response, out, "\n\n", text19Bytes);

// Set the HTTP Headers so that HTML files will not be cached by the Browser
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

	    writeText(response, out, "\n\n", text20Bytes);
	    writeText(response, out, "\n\n\n", text21Bytes);

/* look up the context in the session */
AustinContext austinCtx=null;

// The AustinContext is stored in the session under "ctx" and carries login, locale, GUI, database
// and performance state across requests. Repeating the lookup inside the synchronized block means
// two concurrent first requests that lock the same session object end up sharing one context
// instead of each storing its own.
austinCtx = (AustinContext)session.getAttribute("ctx");
// If AustinContext not found, create the context
if (austinCtx == null) {
  //Double-CHECK Locking
  synchronized(session) {
	austinCtx = (AustinContext)session.getAttribute("ctx");
	if (austinCtx == null) {
	  austinCtx = new AustinContext();
	  session.setAttribute("ctx",austinCtx);
	}
  }
}

	    writeText(response, out, "\n<html ", text22Bytes);
// dir="RTL" is added only for locales that LocaleUtils reports as bidi. This first test uses the
// locale as it was before any locale request parameter is applied further down; the second html
// tag and isBidiUser repeat the test afterwards.
if(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())){
	    writeText(response, out, " dir=\"RTL\" ", text23Bytes);
}
	    writeText(response, out, ">\n", text24Bytes);

 FuzaoRequest frequest = new FuzaoRequest(request);
 // When trigo_login is present, the context is initialized from the request before the validity
 // test below, so that initialization can affect whether the security context counts as valid in
 // this same request.
 String trigo_login = StringUtils.checkString(frequest.getParameter("trigo_login"),null);
  if (null!=trigo_login) {
    austinCtx.initializeContextFromRequest(frequest);
  }
  
  
  if (!austinCtx.getSecurityContext().isValid()) {
      String url = null;
      // A return URL is built only for the secure-invoker page or when trigo_login was sent;
      // otherwise null is stored as the forward URL. The URL is the request URI followed by "?"
      // and the raw query string.
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login) {
          url = new StringBuffer().append(frequest.getRequestURI()).append("?").append(frequest.getQueryString()).toString();
      }
      
      austinCtx.getGUIContext().setJSPForwardURL(url);

	    writeText(response, out, "\n", text25Bytes);
// out.clear discards everything buffered so far, so only the login page reaches the client. The
// return leaves before registerJSP and before the inner try, so the finally that unregisters the
// thread and closes the performance log is not entered; none of that work has been started at this
// point.
out.clear();
((PageContext) pageContext).forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
return;
  }
  
  try {
    // This registration is paired with FuzaoThread.unregisterThread at the end of the finally
    // block. The performance log is reset before the outer Page:: segment begins, so each
    // request's dump holds only its own timings.
    FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));
    austinCtx.getPerfLog().reset();
	boolean noAccess = false;
    austinCtx.getPerfLog().begin("Page::"+austinCtx.getPageURL(subMenu));
	// Access is granted when the page is one of the listed page constants, or when the security
	// context grants the "<pageId>__view" action. For a page whose id is X, the action looked up
	// is "X__view". noAccess is the negation of that whole test.
	noAccess = !(subMenu==ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
         subMenu==ResourceList.PAGE_OBJ_SIGN_OUT ||
         austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu)+"__view")) ||
         subMenu==ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
         || subMenu==ResourceList.PAGE_OBJ_RENDERER
         || subMenu==ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
         || subMenu==ResourceList.PAGE_OBJ_SIGN_OUT               
         );

    // austinNoAccess is false only when the page is flagged Austin-only and the context is not
    // Austin. The context is marked invalid when access is missing or austinNoAccess is false,
    // except for pages whose id starts with "HELP_" (indexOf returns 0). The body reads the flag
    // later and resets it there.
    boolean austinNoAccess = !(austinCtx.getPageAustinOnlyFlag(subMenu) && !austinCtx.isAustin());
		if ((noAccess || !austinNoAccess) && austinCtx.getPageId(subMenu).indexOf("HELP_")!=0) {
      austinCtx.setValid(false);
		}
    
    austinCtx.getGUIContext().setCurrentSubMenu(subMenu);
    
   // c_id is the company written to the audit row for Austin contexts; for non-Austin users the
   // audit row takes the security context's company instead.
   int c_id = austinCtx.getCompanyId();
 

	    writeText(response, out, "\n\n", text27Bytes);
	    writeText(response, out, "\n", text28Bytes);
	    writeText(response, out, "\n", text29Bytes);
	    writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n-->\n", text30Bytes);
	    writeText(response, out, "\n", text31Bytes);
	    writeText(response, out, "\n", text32Bytes);
	    writeText(response, out, "\n", text33Bytes);
	    writeText(response, out, "\n", text34Bytes);
	    writeText(response, out, "\n", text35Bytes);
	    writeText(response, out, "\n", text36Bytes);
	    writeText(response, out, "\n", text37Bytes);
	    writeText(response, out, "\n", text38Bytes);
	    writeText(response, out, "\n", text39Bytes);
	    writeText(response, out, "\n", text40Bytes);
	    writeText(response, out, "\n", text41Bytes);
	    writeText(response, out, "\n", text42Bytes);
	    writeText(response, out, "\n", text43Bytes);
	    writeText(response, out, "\n", text44Bytes);
	    writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", text45Bytes);
	    writeText(response, out, "\n", text46Bytes);
	    writeText(response, out, "\n", text47Bytes);


	String font_style="";
	
	// The configuration value defaults to "off", so the extra font style is emitted only when
	// GB18030_enabled is exactly "on". Otherwise font_style stays empty and adds nothing inside
	// the popup's td tag.
	if(Configuration.getValue("GB18030_enabled","off").equals("on"))
	{
		font_style="style=\"font-family:\u5b8b\u4f53-18030\"";
	}

	    writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", text48Bytes);
	    out.print( font_style );
	    writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", text49Bytes);

// Starts the server-side timer. It is stopped in the footer after the body, so the reported server
// time covers the locale, audit, head and body work, but not the context lookup and access checks
// above.
AustinTimer timer = new AustinTimer();

String locale_param=frequest.getParameter("locale");

// The locale parameter is split on "_" into language, country and variant. "en_US" gives
// Locale("en","US",""), and "fr" gives Locale("fr","",""). StringTokenizer skips empty tokens, so
// "en__X" yields country "X" and no variant. Empty values and the literal "null" are ignored, and
// the current locale is kept.
if ( (null!=locale_param)&&(!locale_param.equals("")) &&(!locale_param.equals("null"))){
		String country="";
		String variant="";
		String language="";	
        StringTokenizer strTok = new StringTokenizer(locale_param, "_");				
		if (strTok.hasMoreTokens()) {			
			language=strTok.nextToken();
			if (strTok.hasMoreTokens()) {			
				country=strTok.nextToken();
				if (strTok.hasMoreTokens()) 
					variant=strTok.nextToken();	
			}
		}
		// The new locale is stored in the session's context, so it persists for later requests and
		// is not limited to this page.
		austinCtx.getLocaleContext().setLocale(new Locale(language,country,variant));
}
        

// Audit logging of page requests: inserts a row into the database if we
// are configured to log this information.
if (1== (1 & austinCtx.getSecurityContext().getLogFlag())){
    // Only bit 0 of the log flag controls this audit row. A flag of 3 (binary 11) gives 3 & 1 = 1
    // and logs; a flag of 2 (binary 10) gives 0 and does not.
    int uId = austinCtx.getSecurityContext().getUserId();
    int compId = c_id;
    if(!austinCtx.isAustin()){
        compId = austinCtx.getSecurityContext().getCompanyId();
    }    
    // One row per page view, holding the user, the chosen company, this page id and the current
    // server time.
    GenSecLogUseractivity ua = new GenSecLogUseractivity(uId, compId, subMenu, new Date());
    GenSecLogUseractivityTable.insert(austinCtx, ua);
}

// The local context records this page. The Page::Header segment opened next is closed after the
// breadcrumb script, so it nests inside the outer Page:: segment.
austinCtx.getLocalContext().setPage(subMenu);
    austinCtx.getPerfLog().begin("Page::Header::"+austinCtx.getPageURL(subMenu));

// apply the requested display look, if any
if (null!=frequest.getParameter("display_look"))
  austinCtx.getGUIContext().buildLook(frequest.getParameter("display_look"));

	    // The head starts here. Title, charset meta tag, fonts, menu scripts and the look's style
	    // sheet are printed between fixed chunks, and each chunk ends exactly where the next value
	    // is inserted.
	    writeText(response, out, "\n\n<html ", text50Bytes);
if(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()))
	{
	    writeText(response, out, " dir=\"RTL\" ", text51Bytes);
}
	    writeText(response, out, ">\n<head>\n<title>", text52Bytes);
	    out.print( String.valueOf(Tools.displayTitle(austinCtx,subMenu)) );
	    writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", text53Bytes);
	    out.print( String.valueOf(Const.CHARSET_VALUE) );
	    writeText(response, out, "\">\n\n", text54Bytes);
	    out.print( String.valueOf(UtilBean.getHeadFont()) );
	    writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", text55Bytes);
	    writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", text56Bytes);
	    writeText(response, out, "\n\n", text57Bytes);
	    out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );
	    writeText(response, out, "\n\n", text58Bytes);
	    out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );
	    writeText(response, out, "\n\n", text59Bytes);
// Reset session JavaScript code in the header; warns before the session times out
int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// This is integer division: a timeout of 100 gives 16, and the message argument 16/60 is then 0.
int timeToCountDown = timeout / 6;

writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text60Bytes);
// The same millisecond threshold is printed everywhere the script needs it. Both the IE4 path and
// the popup path compare the time since the last post against it and re-arm themselves with
// setTimeout.
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ")\n        {\n            if (window.confirm(\"", text61Bytes);
// The warning text is the localized session time-out message. Its single argument is the countdown
// divided by 60, turned into a string first.
out.print(String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{new StringBuffer().append(timeToCountDown/60).append("").toString()})));
writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", text62Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", text63Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text64Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", text65Bytes);
// The same message is written again inside the popup window's script, which that script emits
// through document.writeln calls.
out.print(String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{new StringBuffer().append(timeToCountDown/60).append("").toString()})));
writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", text66Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", text67Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", text68Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", text69Bytes);
out.print(String.valueOf((timeout-timeToCountDown)*1000));
writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", text70Bytes);
out.print(String.valueOf(UtilBean.getToolbarPos(austinCtx)));
writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", text71Bytes);

// The breadcrumb is built from right to left. sLinkHTML starts as the current page's main page
// name, and each pass of the loop below puts a parent link and a separator in front of it.
StringBuffer buffPart = null, sLinkHTML = new StringBuffer();
StringBuffer oBuff = new StringBuffer();

TopMenu2 tm = austinCtx.getMenu(subMenu);
IColorScheme cs = austinCtx.getGUIContext().getColorScheme(tm.getColorSchemeName());

oBuff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	sLinkHTML.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
sLinkHTML.append("<b><font color='#111111'>");
sLinkHTML.append(tm.getMainPageName(austinCtx));
sLinkHTML.append("</font></b></td>");

// prepend a link for each parent menu
while (tm.getParentMenu() != null) {
    // Example with menus A > B > C, where C is current. The start value is "C". Pass one moves to
    // B, which still has a parent, so B's main page name is used, giving "B | C". Pass two moves
    // to A, the root, so A's own name is used, giving "A | B | C". Each entry links to its menu's
    // main page in rightframe.
    tm = tm.getParentMenu();
    String visibleName = (tm.getParentMenu() == null) ? tm.getName() : tm.getMainPageName(austinCtx);
	buffPart=new StringBuffer();
    buffPart.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    buffPart.append(austinCtx.getPageURL(tm.getMainPageId()));
    buffPart.append("'><b><font color='#111111'>");
    buffPart.append(visibleName);
    buffPart.append("</font></b></a></td>");
    // cs was fetched from the current page's menu before tm is reassigned, so every level uses
    // that scheme's separator.
    buffPart.append("<td valign='middle'>" + cs.getSeparatorImgTag(austinCtx) + "</td>");
	buffPart.append(sLinkHTML);
	// buffPart becomes the new holder, so the next pass prepends in front of everything built so
	// far.
	sLinkHTML=buffPart;

}
	    // oBuff wraps the row in a one-row table. It is later printed inside a double-quoted
	    // JavaScript string, and the fixed markup here uses only single-quoted attributes, so it
	    // does not end that string early.
	    oBuff.append(sLinkHTML);
	    oBuff.append("</tr></table>");

	    writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", text72Bytes);

// check for local page addition to my links
if (austinCtx.getPageAddFlag(subMenu) ||
    austinCtx.getPageBookmarkableFlag(subMenu)) {
  // bmk is the link markup passed to the left frame's LastVisitedModule.addLink. It sits inside a
  // single-quoted JavaScript string, so it is printed through escapeForJS. The whole block runs
  // only for pages flagged as addable or bookmarkable.
  String bmk=new StringBuffer().append(
    "<a class=popupMenu target=rightframe href=\""+
    austinCtx.getPageURL(subMenu)+ "\">" +
    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
    austinCtx.getPageTitle(subMenu)+"</td></a>").toString();

	    writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", text73Bytes);
	    out.print( String.valueOf(austinCtx.getPageId(subMenu)) );
	    writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", text74Bytes);
	    out.print( String.valueOf(subMenu) );
	    writeText(response, out, "', '", text75Bytes);
	    out.print( String.valueOf(StringUtils.escapeForJS(bmk)) );
	    writeText(response, out, "');\n           }\n        }\n    }\n", text76Bytes);
}

// set the menu path shown on the parent page
writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", text77Bytes);
out.print( oBuff.toString() );
writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", text78Bytes);

    // These hidden inputs carry both the numeric page id and its string page id into the page
    // markup.
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+austinCtx.getPageId(subMenu)+"'>");

    // end Timer section for header
    austinCtx.getPerfLog().end("Page::Header::"+austinCtx.getPageURL(subMenu));
    // The header segment ends and the body segment begins under matching keys. The body segment is
    // closed after the body whichever branch runs, including the access-warning branch.
    austinCtx.getPerfLog().begin("Page::Body::"+austinCtx.getPageURL(subMenu));
        

    // An invalid context here means the access rules above failed. Only a warning paragraph is
    // shown and no upload is parsed. The flag is then set back to true, so the session's context
    // does not carry the failure into the next page.
    if (!austinCtx.isValid()) {


      out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu,
        austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(
        austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(austinCtx.getGUIContext().getLook().endParagraph());

      austinCtx.setValid(true);
    } else {
   
	writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", text79Bytes);
	out.print( StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
	writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", text80Bytes);
	out.print( StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
	writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", text81Bytes);
	// isBidiUser is recomputed from the current locale, so it reflects a locale parameter applied
	// earlier in this request.
	out.print( LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())? "true":"false" );
	writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", text82Bytes);
	// ignoreLengthCheck depends on the configured default locale constant, not on the user's
	// locale: it is true only when that constant equals "ja_JP".
	out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" );
	writeText(response, out, ";\n\n</script>\n", text83Bytes);
	    writeText(response, out, "\n\n", text84Bytes);
// parse the multipart upload into the company's temp directory
String xmlpath = FileUtils.getDirOffSupplierBase(austinCtx,austinCtx.getSecurityContext().getEffCmpId(),DirectoriesEnum.TMP_DIR_ENUM.str);
MultipartRequest multi=  new MultipartRequest(frequest, austinCtx,xmlpath);
                
// doit defaults to "-1" when absent, so unless the posted value is exactly "import", only the
// paragraph frame is written and nothing is imported.
String doit = StringUtils.checkString(multi.getParameter("doit"),"-1");
out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu,
                 austinCtx.getMessage(ResourceList.FILE_INFO_UPLOAD_OF_A_SPEC_XML_XSD),-1));

if ("import".equals(doit)) {
  // do the import
  // iterate the files
  for (Enumeration e = multi.getFileNames(); e.hasMoreElements();) {
    // Each file part is handled on its own, and a part whose getFile returns null is skipped. All
    // files in one post share the same filetype, specname, spectype and other form fields.
    String name = (String)e.nextElement();
    String filesystemName = multi.getFilesystemName(name);
    String contentType = multi.getContentType(name);
    File f = multi.getFile(name);
    if (f!=null) {
      // Each file gets its own transaction: useTransaction, the bridge import, then commit, or
      // rollback on any Exception, with cleanUp in finally. A failed file does not undo files
      // already committed earlier in the loop, and the loop goes on to the next file.
      austinCtx.getDBContext().useTransaction();
      // originalFileName is the path of the File that MultipartRequest returned, not a client-side
      // name. It is passed to the bridge and shown in the success message.
      String originalFileName = f.getPath();
      try {
        // do the upload
        XMLDBBridgeFactory.getBridge(austinCtx,originalFileName,multi.getParameter("filetype"),
          multi.getParameter("specname"),
          multi.getParameter("spectype"),multi.getParameter("primary_key_path"),
          multi.getParameter("maxancestors"), multi.getParameter("toplevelnamespace"),
          multi.getParameter("toplevelname"), multi.getParameter("archived_filename")).toDB();

        // The commit runs only after toDB returns, and the success line is printed after the
        // commit, so it appears only for files that committed.
        austinCtx.getDBContext().commit();
		    out.println(UtilBean.showResult(austinCtx,austinCtx.getMessage(ResourceList.FILE_INFO_SPEC_WAS_UPLOADED_FROM_FILE)+" "+originalFileName+"<br>"));
      } catch (AustinException err) {
        // AustinException and other Exceptions are handled the same way: logged, rolled back and
        // reported with one generic upload error. Errors and other Throwables match neither
        // handler; they reach the outer catch once the finally's cleanUp has run.
        logger.error("Exception occur : ",err);
        austinCtx.getDBContext().rollback();
        out.println(
          UtilBean.showError(austinCtx, 
            austinCtx.getMessage(ResourceList.FILE_ERROR_ERROR_UPLOADING_THE_SPEC)));
      } catch (Exception err) {
        logger.error("Exception occur : ", err);
        austinCtx.getDBContext().rollback();
        out.println(
          UtilBean.showError(austinCtx,
            austinCtx.getMessage(ResourceList.FILE_ERROR_ERROR_UPLOADING_THE_SPEC)));
      } finally {
        // cleanUp runs for every file whatever the outcome, before the next file's useTransaction.
        austinCtx.getDBContext().cleanUp();
      }
    }
  }
}

// The paragraph opened before the import check is closed whether or not an import ran.
out.println(austinCtx.getGUIContext().getLook().endParagraph());


	    writeText(response, out, "\n", text85Bytes);
	    writeText(response, out, "\n", text86Bytes);
	    writeText(response, out, "\n", text87Bytes);
	    writeText(response, out, "\n", text88Bytes);
	    writeText(response, out, "\n\n\n<!-- start footer -->\n\n", text89Bytes);
}    

    // end Timer section for page body
    austinCtx.getPerfLog().end("Page::Body::"+austinCtx.getPageURL(subMenu));

	    // The client time is measured from initialTime, set in the head script. The server time is
	    // then appended to the same sPerformance string inside this script.
	    writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", text90Bytes);

try {
  // Failures of the timer or the performance update are printed and ignored, so the footer, bottom
  // row and closing tags are still written.
  timer.stop();
        out.println("sPerformance += \"[Server (ms): "+timer.getDiff() + "]\";");
  // Records the server time for this page id, the same value just printed to the client.
  AustinPerformance.update(subMenu, timer.getDiff());
} catch (Throwable err) { err.printStackTrace();}
	    writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", text91Bytes);

    // The bottom row comes from the current look for this page. It is written after the
    // performance script and before the closing body tag.
    out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));

	    writeText(response, out, "\n\n</body>\n</html>\n", text92Bytes);

    
	    writeText(response, out, "\n", text93Bytes);
	    writeText(response, out, "\n", text94Bytes);
	    writeText(response, out, "\n", text95Bytes);
	    writeText(response, out, "\n", text96Bytes);
	    writeText(response, out, "\n", text97Bytes);
	    writeText(response, out, "\n", text98Bytes);
	    writeText(response, out, "\n", text99Bytes);
	    writeText(response, out, "\n", text100Bytes);
	    writeText(response, out, "\n", text101Bytes);
	    writeText(response, out, "\n", text102Bytes);
	    writeText(response, out, "\n", text103Bytes);
	    writeText(response, out, "\n\n", text104Bytes);
	    writeText(response, out, "\n", text105Bytes);
} catch (Throwable err) {
  // The error script sends the top window to the static error page, passing the user's locale
  // setting as the locale parameter or an empty string. austinCtx cannot be null here, because
  // this try starts only after the context was obtained.
  String header =  StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
  String err_str = new StringBuffer()
    .append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
    .append(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_STATIC_ERROR))
    .append("?locale=")
    .append(header).append("\"\n"
            ).append("</script>\n"
                    ).toString();
  try {
    // Throwables other than AustinException are logged with their stack trace under the footer
    // logger; AustinExceptions are not logged here.
    if (!(err instanceof AustinException)) {
      Logger.getLogger("jsp.footer").error("Not an AustinException",err);
    }
    // Only when exception_visible is "true" and the context is Austin is the redirect script
    // replaced by the stack trace shown in an error box. Any failure while doing this is
    // swallowed, and the finally still prints whatever err_str holds at that point.
    if ( ("true".equals(Configuration.getValue("exception_visible","")) && austinCtx.isAustin()) ) {
      CharArrayWriter cw = new CharArrayWriter(1000);
      PrintWriter p = new PrintWriter(cw);
      err.printStackTrace(p);
      err_str = UtilBean.showError(austinCtx, cw.toString());
      p.close();
    }
  } catch(Throwable e) {
  }
  finally {
	  out.println(err_str);
  }
} finally {

  try {
	// The finally block runs after both success and failure once the login check has passed. It
	// cleans up leftover database work, closes the outer Page:: segment, then opens a fresh
	// transaction for the performance dump; the dump's result is used as profile_id in the link
	// below.
	austinCtx.getDBContext().cleanUp();
    // Finish off the PERFORMANCE TIMER for this JSP
    austinCtx.getPerfLog().end("Page::"+austinCtx.getPageURL(subMenu));
    austinCtx.getDBContext().useTransaction();

    int rid = austinCtx.getPerfLog().dump();

    // if the perf popup is enabled in the session then show a profile result link
    try {
      // The profile link appears only when the session holds PERF_POPUP, since popupFlag is true
      // throughout this page. A failure here is logged and does not stop the commit below.
      if (austinCtx.getSessionContext().getFromSession("PERF_POPUP")!=null && popupFlag) {
        String urlStr = Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+rid;
        String link = 
          UtilBean.getSubmitButtonJS(austinCtx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + urlStr + "'); return false;\"", false, null);
        out.println(
          UtilBean.showResult(austinCtx,
             "Profile info for " + rid + " ready at " + link));
      }
    } catch(Throwable e) {
      Logger.getLogger("jsp.footer").error("Could not display popup",e);
    }

    // This commit covers the performance dump. If anything in this block throws, the transaction
    // is rolled back and logged, and cleanUp runs either way.
    austinCtx.getDBContext().commit();
  } catch (Throwable err) {
    austinCtx.getDBContext().rollback();
err.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback",err);
  } finally {
    austinCtx.getDBContext().cleanUp();
  }


  // Unregisters the thread registered by registerJSP. It sits after the try block, so it still
  // runs after a failed commit, as long as the rollback and cleanUp calls themselves return
  // normally.
  FuzaoThread.unregisterThread();
  
}
        // A forward URL held in the GUI context after the page ran replaces the rendered output.
        // This can include one stored by the login branch on an earlier request, since the context
        // lives in the session.
        if (null != austinCtx && null != austinCtx.getGUIContext() && 
                austinCtx.getGUIContext().isJSPForwardSet()) {
            StringBuffer uriParam = new StringBuffer("");
            HashMap parameterMap = austinCtx.getGUIContext().getJSPForwardParams();
            // Parameters are appended in the HashMap's iteration order, which is unspecified. The
            // first gets "?" and each later one "&", so {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1".
            // Keys and values are appended as they stand, and an empty or null map adds nothing.
            if (null != parameterMap && parameterMap.size() > 0) {
                Set entrySet = parameterMap.entrySet();
                int i =0;
                for (Iterator it = entrySet.iterator(); it.hasNext(); i++) {
                    Map.Entry next = (Map.Entry) it.next();
                    String key = (String) next.getKey();
                    String value = (String) next.getValue();
                    if (i == 0) {
                        uriParam.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                    } else {
                        uriParam.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                    }
                }
            }
            // The parameter string is turned into UTF-8 bytes and read back as ISO8859-1, so each
            // byte becomes one char; a single "é" becomes two chars, for example. The base forward
            // URL is appended unchanged.
            String redirectUrl = new StringBuffer().append(austinCtx.getGUIContext().getJSPForwardURL()).append(new String(uriParam.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
            // The stored URL is cleared before forwarding, so a later request using this same
            // context does not repeat the forward.
            austinCtx.getGUIContext().setJSPForwardURL(null);
            // out.clear drops the rendered page. It throws IOException once any part of the
            // 8192-byte buffer has been flushed, and that exception goes to the outermost catch,
            // which hands it to the page exception handler.
            out.clear();
            ((PageContext) pageContext).forward(redirectUrl);
            return ;
        }
	    writeText(response, out, "\n", text106Bytes);
	    writeText(response, out, "\n", text107Bytes);
	    writeText(response, out, "\n", text108Bytes);
	} catch (Throwable __ee1) {
	    // unwind any nested body content back to the top-level writer
	    while (out != null && out != topOut) {
		// Bodies are popped until the writer is the top-level one again, so handlePageException
		// works with the page's own writer rather than a nested body writer.
		out = ((PageContext)pageContext).popBody();
	    }
	    ((PageContextImpl)pageContext).handlePageException(__ee1);
	}
    }
}
