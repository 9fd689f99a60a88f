/*
 * Renders the scheduler status page for a job, a schedule or both: it lists the job's running
 * state and the completed runs of the chosen schedules in a paged table. A per-session context
 * object carries locale, security, GUI, performance-log and database state through the whole
 * request. The page first ensures that context exists and sends users without a valid security
 * context to the login page. It then checks the view privilege, writes a header with a
 * session-timeout keepalive script and a breadcrumb path, and renders the status body. Finally it
 * ends the performance log, commits or rolls back database work and unregisters the thread before
 * following any pending forward. Static markup goes through _writeText, which writes pre-encoded
 * bytes when the response encoding allows it and prints the string otherwise.
 */
package jsp_servlet._ccd_scheduler;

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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.view.ViewStatus;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet for the status page; implementing StaleIndicator lets the container ask, through the two
 * staleness methods, whether the page or any of its five included fragments has changed.
 */
public final class __complete_status extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page identifier for every per-page lookup below: URL, page id, title, menu, privilege name,
     * Austin-only flag, activity log entry and performance statistics all key off this value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_COMPLETE_STATUS;

    /**
     * Checks the page source and each of its five includes in turn and returns true at the first
     * one the servlet context reports as stale; false only when all six are current.
     */
    public boolean _isStale() {
        // The servlet context object is cast to StaleChecker, so this only works when the
        // container's context implements that interface.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

        java.lang.Object entry = null;
        long lastModified = 0;

        if ( sci.isResourceStale( "/ccd_scheduler/complete_status.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        return false;
    }

    /**
     * Same six checks as _isStale, but the checker is passed in, so a caller can test staleness
     * without a servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.lang.Object entry = null;
        long lastModified = 0;

        if ( sci.isResourceStale( "/ccd_scheduler/complete_status.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        if ( sci.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) {
            return true;
        }
        return false;
    }

    /**
     * Cleared by _getBytes if the original encoding is unsupported; once false, every _writeText
     * call falls back to printing strings, because the byte arrays are then null. It is declared
     * before the byte-array fields so its true value is set before any _getBytes call can clear
     * it.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Encoding used to pre-encode every markup block; _hasEncodingChanged also treats a response
     * using this exact name as compatible.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Each _wl_blockN string is a literal chunk of page markup, and the matching Bytes array holds
     * the same text encoded once at class load; _jspService passes each pair to _writeText in page
     * order.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Static initializers run top to bottom, so each array is encoded after the flag and encoding
     * constant above already hold their values.
     */
    private static final byte _wl_block0Bytes[] = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n";
    private static final byte _wl_block1Bytes[] = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="\n";
    private static final byte _wl_block2Bytes[] = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\n";
    private static final byte _wl_block3Bytes[] = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\n";
    private static final byte _wl_block4Bytes[] = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n";
    private static final byte _wl_block5Bytes[] = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\n";
    private static final byte _wl_block6Bytes[] = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\n";
    private static final byte _wl_block7Bytes[] = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\n";
    private static final byte _wl_block8Bytes[] = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\n";
    private static final byte _wl_block9Bytes[] = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="\n";
    private static final byte _wl_block10Bytes[] = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="\n";
    private static final byte _wl_block11Bytes[] = _getBytes( _wl_block11 );

    private static final String _wl_block12 ="\n";
    private static final byte _wl_block12Bytes[] = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n";
    private static final byte _wl_block13Bytes[] = _getBytes( _wl_block13 );

    private static final String _wl_block14 ="\n";
    private static final byte _wl_block14Bytes[] = _getBytes( _wl_block14 );

    private static final String _wl_block15 ="\n";
    private static final byte _wl_block15Bytes[] = _getBytes( _wl_block15 );

    private static final String _wl_block16 ="\n\n";
    private static final byte _wl_block16Bytes[] = _getBytes( _wl_block16 );

    private static final String _wl_block17 ="\n\n";
    private static final byte _wl_block17Bytes[] = _getBytes( _wl_block17 );

    private static final String _wl_block18 ="\n\n";
    private static final byte _wl_block18Bytes[] = _getBytes( _wl_block18 );

    private static final String _wl_block19 ="\n";
    private static final byte _wl_block19Bytes[] = _getBytes( _wl_block19 );

    private static final String _wl_block20 ="\n";
    private static final byte _wl_block20Bytes[] = _getBytes( _wl_block20 );

    private static final String _wl_block21 ="\n";
    private static final byte _wl_block21Bytes[] = _getBytes( _wl_block21 );

    private static final String _wl_block22 ="\n";
    private static final byte _wl_block22Bytes[] = _getBytes( _wl_block22 );

    private static final String _wl_block23 ="\n";
    private static final byte _wl_block23Bytes[] = _getBytes( _wl_block23 );

    private static final String _wl_block24 ="\n";
    private static final byte _wl_block24Bytes[] = _getBytes( _wl_block24 );

    private static final String _wl_block25 ="\n";
    private static final byte _wl_block25Bytes[] = _getBytes( _wl_block25 );

    private static final String _wl_block26 ="\n";
    private static final byte _wl_block26Bytes[] = _getBytes( _wl_block26 );

    private static final String _wl_block27 ="\n\n";
    private static final byte _wl_block27Bytes[] = _getBytes( _wl_block27 );

    private static final String _wl_block28 ="\n\n";
    private static final byte _wl_block28Bytes[] = _getBytes( _wl_block28 );

    private static final String _wl_block29 ="\n\n\n";
    private static final byte _wl_block29Bytes[] = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\n<html ";
    private static final byte _wl_block30Bytes[] = _getBytes( _wl_block30 );

    /**
     * Inserted into the opening html tag only when the context locale is a bidi region, giving
     * right-to-left layout.
     */
    private static final String _wl_block31 =" dir=\"RTL\" ";
    private static final byte _wl_block31Bytes[] = _getBytes( _wl_block31 );

    private static final String _wl_block32 =">\n";
    private static final byte _wl_block32Bytes[] = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n";
    private static final byte _wl_block33Bytes[] = _getBytes( _wl_block33 );

    private static final String _wl_block34 ="\n";
    private static final byte _wl_block34Bytes[] = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="\n\n";
    private static final byte _wl_block35Bytes[] = _getBytes( _wl_block35 );

    private static final String _wl_block36 ="\n";
    private static final byte _wl_block36Bytes[] = _getBytes( _wl_block36 );

    private static final String _wl_block37 ="\n";
    private static final byte _wl_block37Bytes[] = _getBytes( _wl_block37 );

    private static final String _wl_block38 ="<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private static final byte _wl_block38Bytes[] = _getBytes( _wl_block38 );

    private static final String _wl_block39 ="\n";
    private static final byte _wl_block39Bytes[] = _getBytes( _wl_block39 );

    private static final String _wl_block40 ="\n";
    private static final byte _wl_block40Bytes[] = _getBytes( _wl_block40 );

    private static final String _wl_block41 ="\n";
    private static final byte _wl_block41Bytes[] = _getBytes( _wl_block41 );

    private static final String _wl_block42 ="\n";
    private static final byte _wl_block42Bytes[] = _getBytes( _wl_block42 );

    private static final String _wl_block43 ="\n";
    private static final byte _wl_block43Bytes[] = _getBytes( _wl_block43 );

    private static final String _wl_block44 ="\n";
    private static final byte _wl_block44Bytes[] = _getBytes( _wl_block44 );

    private static final String _wl_block45 ="\n";
    private static final byte _wl_block45Bytes[] = _getBytes( _wl_block45 );

    private static final String _wl_block46 ="\n";
    private static final byte _wl_block46Bytes[] = _getBytes( _wl_block46 );

    private static final String _wl_block47 ="\n";
    private static final byte _wl_block47Bytes[] = _getBytes( _wl_block47 );

    private static final String _wl_block48 ="\n";
    private static final byte _wl_block48Bytes[] = _getBytes( _wl_block48 );

    private static final String _wl_block49 ="\n";
    private static final byte _wl_block49Bytes[] = _getBytes( _wl_block49 );

    private static final String _wl_block50 ="\n";
    private static final byte _wl_block50Bytes[] = _getBytes( _wl_block50 );

    private static final String _wl_block51 ="\n";
    private static final byte _wl_block51Bytes[] = _getBytes( _wl_block51 );

    private static final String _wl_block52 ="\n";
    private static final byte _wl_block52Bytes[] = _getBytes( _wl_block52 );

    private static final String _wl_block53 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte _wl_block53Bytes[] = _getBytes( _wl_block53 );

    private static final String _wl_block54 ="\n";
    private static final byte _wl_block54Bytes[] = _getBytes( _wl_block54 );

    private static final String _wl_block55 ="\n";
    private static final byte _wl_block55Bytes[] = _getBytes( _wl_block55 );

    /**
     * Opens the popup script; the font style chosen from the GB18030 setting is printed between
     * this block and the next, inside the td tag.
     */
    private static final String _wl_block56 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte _wl_block56Bytes[] = _getBytes( _wl_block56 );

    private static final String _wl_block57 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte _wl_block57Bytes[] = _getBytes( _wl_block57 );

    private static final String _wl_block58 ="\n\n<html ";
    private static final byte _wl_block58Bytes[] = _getBytes( _wl_block58 );

    private static final String _wl_block59 =" dir=\"RTL\" ";
    private static final byte _wl_block59Bytes[] = _getBytes( _wl_block59 );

    private static final String _wl_block60 =">\n<head>\n<title>";
    private static final byte _wl_block60Bytes[] = _getBytes( _wl_block60 );

    private static final String _wl_block61 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte _wl_block61Bytes[] = _getBytes( _wl_block61 );

    private static final String _wl_block62 ="\">\n\n";
    private static final byte _wl_block62Bytes[] = _getBytes( _wl_block62 );

    private static final String _wl_block63 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte _wl_block63Bytes[] = _getBytes( _wl_block63 );

    private static final String _wl_block64 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte _wl_block64Bytes[] = _getBytes( _wl_block64 );

    private static final String _wl_block65 ="\n\n";
    private static final byte _wl_block65Bytes[] = _getBytes( _wl_block65 );

    private static final String _wl_block66 ="\n\n";
    private static final byte _wl_block66Bytes[] = _getBytes( _wl_block66 );

    private static final String _wl_block67 ="\n\n";
    private static final byte _wl_block67Bytes[] = _getBytes( _wl_block67 );

    /**
     * The session-timeout script is assembled from this block through block 78, with the warning
     * threshold and the localized timeout message printed between the pieces.
     */
    private static final String _wl_block68 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte _wl_block68Bytes[] = _getBytes( _wl_block68 );

    private static final String _wl_block69 =")\n        {\n            if (window.confirm(\"";
    private static final byte _wl_block69Bytes[] = _getBytes( _wl_block69 );

    private static final String _wl_block70 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte _wl_block70Bytes[] = _getBytes( _wl_block70 );

    private static final String _wl_block71 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte _wl_block71Bytes[] = _getBytes( _wl_block71 );

    private static final String _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte _wl_block72Bytes[] = _getBytes( _wl_block72 );

    private static final String _wl_block73 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte _wl_block73Bytes[] = _getBytes( _wl_block73 );

    private static final String _wl_block74 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte _wl_block74Bytes[] = _getBytes( _wl_block74 );

    private static final String _wl_block75 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte _wl_block75Bytes[] = _getBytes( _wl_block75 );

    private static final String _wl_block76 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte _wl_block76Bytes[] = _getBytes( _wl_block76 );

    private static final String _wl_block77 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte _wl_block77Bytes[] = _getBytes( _wl_block77 );

    private static final String _wl_block78 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte _wl_block78Bytes[] = _getBytes( _wl_block78 );

    private static final String _wl_block79 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte _wl_block79Bytes[] = _getBytes( _wl_block79 );

    private static final String _wl_block80 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte _wl_block80Bytes[] = _getBytes( _wl_block80 );

    /**
     * This block and the next three wrap the page id, numeric page id and escaped title into a
     * script that adds the page to the left frame's last-visited links; they are written only for
     * addable or bookmarkable pages.
     */
    private static final String _wl_block81 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte _wl_block81Bytes[] = _getBytes( _wl_block81 );

    private static final String _wl_block82 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte _wl_block82Bytes[] = _getBytes( _wl_block82 );

    private static final String _wl_block83 ="', '";
    private static final byte _wl_block83Bytes[] = _getBytes( _wl_block83 );

    private static final String _wl_block84 ="');\n           }\n        }\n    }\n";
    private static final byte _wl_block84Bytes[] = _getBytes( _wl_block84 );

    /**
     * The breadcrumb HTML is printed between this block and the next, becoming the innerHTML of
     * the parent window's path_of_active_page element.
     */
    private static final String _wl_block85 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte _wl_block85Bytes[] = _getBytes( _wl_block85 );

    private static final String _wl_block86 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte _wl_block86Bytes[] = _getBytes( _wl_block86 );

    private static final String _wl_block87 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte _wl_block87Bytes[] = _getBytes( _wl_block87 );

    private static final String _wl_block88 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte _wl_block88Bytes[] = _getBytes( _wl_block88 );

    private static final String _wl_block89 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte _wl_block89Bytes[] = _getBytes( _wl_block89 );

    private static final String _wl_block90 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte _wl_block90Bytes[] = _getBytes( _wl_block90 );

    private static final String _wl_block91 =";\n\n</script>\n";
    private static final byte _wl_block91Bytes[] = _getBytes( _wl_block91 );

    private static final String _wl_block92 ="\n\n\n";
    private static final byte _wl_block92Bytes[] = _getBytes( _wl_block92 );

    private static final String _wl_block93 ="\n<p>\n\n";
    private static final byte _wl_block93Bytes[] = _getBytes( _wl_block93 );

    private static final String _wl_block94 ="\n\n";
    private static final byte _wl_block94Bytes[] = _getBytes( _wl_block94 );

    private static final String _wl_block95 ="\n";
    private static final byte _wl_block95Bytes[] = _getBytes( _wl_block95 );

    private static final String _wl_block96 ="\n\n";
    private static final byte _wl_block96Bytes[] = _getBytes( _wl_block96 );

    private static final String _wl_block97 ="\n";
    private static final byte _wl_block97Bytes[] = _getBytes( _wl_block97 );

    private static final String _wl_block98 ="\n";
    private static final byte _wl_block98Bytes[] = _getBytes( _wl_block98 );

    private static final String _wl_block99 ="\n";
    private static final byte _wl_block99Bytes[] = _getBytes( _wl_block99 );

    private static final String _wl_block100 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte _wl_block100Bytes[] = _getBytes( _wl_block100 );

    private static final String _wl_block101 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte _wl_block101Bytes[] = _getBytes( _wl_block101 );

    private static final String _wl_block102 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte _wl_block102Bytes[] = _getBytes( _wl_block102 );

    private static final String _wl_block103 ="\n\n</body>\n</html>\n";
    private static final byte _wl_block103Bytes[] = _getBytes( _wl_block103 );

    private static final String _wl_block104 ="\n";
    private static final byte _wl_block104Bytes[] = _getBytes( _wl_block104 );

    private static final String _wl_block105 ="\n";
    private static final byte _wl_block105Bytes[] = _getBytes( _wl_block105 );

    private static final String _wl_block106 ="\n";
    private static final byte _wl_block106Bytes[] = _getBytes( _wl_block106 );

    private static final String _wl_block107 ="\n";
    private static final byte _wl_block107Bytes[] = _getBytes( _wl_block107 );

    private static final String _wl_block108 ="\n";
    private static final byte _wl_block108Bytes[] = _getBytes( _wl_block108 );

    private static final String _wl_block109 ="\n";
    private static final byte _wl_block109Bytes[] = _getBytes( _wl_block109 );

    private static final String _wl_block110 ="\n";
    private static final byte _wl_block110Bytes[] = _getBytes( _wl_block110 );

    private static final String _wl_block111 ="\n";
    private static final byte _wl_block111Bytes[] = _getBytes( _wl_block111 );

    private static final String _wl_block112 ="\n";
    private static final byte _wl_block112Bytes[] = _getBytes( _wl_block112 );

    private static final String _wl_block113 ="\n";
    private static final byte _wl_block113Bytes[] = _getBytes( _wl_block113 );

    private static final String _wl_block114 ="\n";
    private static final byte _wl_block114Bytes[] = _getBytes( _wl_block114 );

    private static final String _wl_block115 ="\n\n";
    private static final byte _wl_block115Bytes[] = _getBytes( _wl_block115 );

    private static final String _wl_block116 ="\n";
    private static final byte _wl_block116Bytes[] = _getBytes( _wl_block116 );

    private static final String _wl_block117 ="\n";
    private static final byte _wl_block117Bytes[] = _getBytes( _wl_block117 );

    private static final String _wl_block118 ="\n";
    private static final byte _wl_block118Bytes[] = _getBytes( _wl_block118 );

    private static final String _wl_block119 ="\n";
    private static final byte _wl_block119Bytes[] = _getBytes( _wl_block119 );

    /**
     * Takes the fast path only when encoding succeeded at class load and the response encoding is
     * byte-compatible with ISO-8859-1. The fast path needs out to be a WebLogic ByteWriter,
     * because it casts without checking.
     */
    private static void _writeText(ServletResponse resp,
                  JspWriter out, String text, byte[] bytes)
    throws IOException
    {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp))
        {
            ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
        }
        else
        {
            // Fallback path: the writer encodes the text itself, so output stays correct under any
            // response encoding, such as UTF-8.
            out.print(text);
        }
    }

    /**
     * Returns true if the response encoding is not one the
     * pre-encoded byte blocks can be written with.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        // A null encoding matches none of the names below, so it falls through to true and forces
        // the print path.
        String respEnc = response.getCharacterEncoding();
        // These encodings share ISO-8859-1 byte values for the page's static markup, so the
        // pre-encoded bytes can be reused as they are.
        if("ISO-8859-1".equals(respEnc) ||
            "Cp1252".equals(respEnc) ||
            "ISO8859_1".equals(respEnc) ||
            "ASCII".equals(respEnc))
            return false;
        if(_WL_ORIGINAL_ENCODING.equals(respEnc))
            return false;
        return true;
    }

    /**
     * Called only from static field initializers; on failure it returns null and disables the byte
     * path globally rather than throwing during class initialization.
     */
    private static byte[] _getBytes(String s){
		try
		{
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		}
		catch(java.io.UnsupportedEncodingException ee)
		{
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException
    {

    ServletContext application = getServletConfig().getServletContext();
    java.lang.Object page = this;

    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

    // The page context has no error page, takes part in the session, uses an 8192-byte buffer and
    // flushes automatically. The buffer is what lets out.clear() discard markup already written
    // before a forward, provided nothing has been flushed yet.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response,  null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Creates the session if absent, so the session is never null below and the context can always
    // be stored in it.
    HttpSession session = request.getSession(true);
    try {

_writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n"
,_wl_block0Bytes);
_writeText(response,out,"\n",_wl_block1Bytes);


// Declared before the main try so the catch and finally blocks further down can reach it; it is
// assigned only after the header comments are written.
AustinContext austinContext = null;

_writeText(response,out,"\n",_wl_block2Bytes);
_writeText(response,out,"\n",_wl_block3Bytes);
_writeText(response,out,"\n",_wl_block4Bytes);
_writeText(response,out,"\n",_wl_block5Bytes);
_writeText(response,out,"\n",_wl_block6Bytes);
_writeText(response,out,"\n",_wl_block7Bytes);
_writeText(response,out,"\n",_wl_block8Bytes);
_writeText(response,out,"\n",_wl_block9Bytes);
_writeText(response,out,"\n",_wl_block10Bytes);
_writeText(response,out,"\n",_wl_block11Bytes);
_writeText(response,out,"\n",_wl_block12Bytes);
_writeText(response,out,"\n",_wl_block13Bytes);
_writeText(response,out,"\n",_wl_block14Bytes);
_writeText(response,out,"\n",_wl_block15Bytes);
_writeText(response,out,"\n\n",_wl_block16Bytes);
_writeText(response,out,"\n\n",_wl_block17Bytes);
_writeText(response,out,"\n\n",_wl_block18Bytes);
_writeText(response,out,"\n",_wl_block19Bytes);
_writeText(response,out,"\n",_wl_block20Bytes);
_writeText(response,out,"\n",_wl_block21Bytes);
_writeText(response,out,"\n",_wl_block22Bytes);
_writeText(response,out,"\n",_wl_block23Bytes);
_writeText(response,out,"\n",_wl_block24Bytes);
_writeText(response,out,"\n",_wl_block25Bytes);
_writeText(response,out,"\n",_wl_block26Bytes);
_writeText(response,out,"\n\n",_wl_block27Bytes);

  // Response headers are set while output is still buffered; once the buffer flushes, headers can
  // no longer change.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

_writeText(response,out,"\n\n",_wl_block28Bytes);


    Object form = null;

_writeText(response,out,"\n\n\n",_wl_block29Bytes);

  // Double-checked creation: the unsynchronized read avoids locking on every request, and the
  // second read under the session lock makes sure two concurrent requests in one session end up
  // sharing a single context instead of each storing its own.
  austinContext = (AustinContext) session.getAttribute("ctx");
  if ( austinContext == null ) {
     synchronized ( session ) {
        austinContext = (AustinContext) session.getAttribute("ctx");
        if ( austinContext == null ) {
           austinContext = new AustinContext();
           session.setAttribute("ctx", austinContext);
        }
     }
  }

_writeText(response,out,"\n<html ",_wl_block30Bytes);
// The first html tag uses the locale before any locale request parameter is applied; the second
// html tag, written later, reflects the updated locale.
if ( LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) )
{
_writeText(response,out,_wl_block31,_wl_block31Bytes);
}
_writeText(response,out,">\n",_wl_block32Bytes);

  FuzaoRequest req = new FuzaoRequest(request);
  // Always true; it only gates the profile popup in the cleanup block together with the PERF_POPUP
  // session value.
  boolean perf_profile = true;
  String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
  // A trigo_login parameter means this request carries login data, so the context is rebuilt from
  // the request before the security check below.
  if ( null != trigoLogin )
  {
    austinContext.initializeContextFromRequest(req);
  }

  // Without a valid security context the page is not rendered; it records where to return after
  // login and forwards to the login page.
  if ( !austinContext.getSecurityContext().isValid() )
  {
    String forwardURL = null;
    // The return URL is kept only for the secure-invoker page or a login request; for a plain
    // request to this page it stays null. For example, a request to this page with
    // ?trigo_login=x&job_id=5 keeps the full URI plus that query string.
    if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin )
    {
      forwardURL = req.getRequestURI() + "?" + req.getQueryString();
    } //End if
    austinContext.getGUIContext().setJSPForwardURL(forwardURL);

_writeText(response,out,"\n",_wl_block33Bytes);

    // Discards the buffered markup written so far, so the login page starts with a clean response;
    // the return skips the whole rendering and cleanup path, which is why no thread was registered
    // yet.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
  } //End if

  // Main rendering block; its catch shows an error redirect script, and its finally always ends
  // the performance log, settles the database transaction and unregisters the thread.
  try
  {
    // Paired with FuzaoThread.unregisterThread in the finally block; every path that reaches this
    // point ends there.
    FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
    austinContext.getPerfLog().reset();
    // Starts the whole-page timing entry that the finally block ends; the header and body entries
    // nest inside it.
    austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
    // True only when this page is not one of the exempt pages and the user lacks the action named
    // by the page id plus "__view". For example, a page id of X needs the action "X__view".
    boolean privilegeFailedFlag = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                                 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                                 !austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) &&
                                 (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                                 (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                                 (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                                 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
    // True only when the page is marked Austin-only and the current context is not an Austin one;
    // otherwise false without consulting isAustin().
    boolean austinOnlyFailedFlag = !austinContext.getPageAustinOnlyFlag(subMenu) ? false : (!austinContext.isAustin());
    // Pages whose id starts with "HELP_" are never invalidated. For others, a failed check does
    // not stop rendering: it marks the context invalid, so the body section later shows a warning
    // instead of the status table.
    if ( (privilegeFailedFlag || austinOnlyFailedFlag) && (austinContext.getPageId(subMenu).indexOf("HELP_") != 0) )
    {
      austinContext.setValid(false);
    } //End if
    austinContext.getGUIContext().setCurrentSubMenu(subMenu);
    // Company id of the current context, used below as the log company for Austin users.
    int companyId = austinContext.getCompanyId();

_writeText(response,out,"\n\n",_wl_block35Bytes);
_writeText(response,out,"\n",_wl_block36Bytes);
_writeText(response,out,"\n",_wl_block37Bytes);
_writeText(response,out,"<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n",_wl_block38Bytes);
_writeText(response,out,"\n",_wl_block39Bytes);
_writeText(response,out,"\n",_wl_block40Bytes);
_writeText(response,out,"\n",_wl_block41Bytes);
_writeText(response,out,"\n",_wl_block42Bytes);
_writeText(response,out,"\n",_wl_block43Bytes);
_writeText(response,out,"\n",_wl_block44Bytes);
_writeText(response,out,"\n",_wl_block45Bytes);
_writeText(response,out,"\n",_wl_block46Bytes);
_writeText(response,out,"\n",_wl_block47Bytes);
_writeText(response,out,"\n",_wl_block48Bytes);
_writeText(response,out,"\n",_wl_block49Bytes);
_writeText(response,out,"\n",_wl_block50Bytes);
_writeText(response,out,"\n",_wl_block51Bytes);
_writeText(response,out,"\n",_wl_block52Bytes);
_writeText(response,out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",_wl_block53Bytes);
_writeText(response,out,"\n",_wl_block54Bytes);
_writeText(response,out,"\n",_wl_block55Bytes);


    String explorerFont = "";
    // When GB18030 support is switched on, a font-family style is inserted into the popup cell so
    // that characters from that charset display; otherwise an empty string is printed.
    if( Configuration.getValue("GB18030_enabled", "off").equals("on") )
    {
      explorerFont = "style=\"font-family:宋体-18030\"";
    }

_writeText(response,out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",_wl_block56Bytes);
out.print( String.valueOf(explorerFont) );
_writeText(response,out,_wl_block57,_wl_block57Bytes);

    // Measures server-side time from here to the footer, where it is stopped, shown to the client
    // and recorded per page.
    AustinTimer startPageTimer = new AustinTimer();
    String sLocaleUrl = req.getParameter("locale");

    // check if "locale" parameter is provided in the request URL
    if (sLocaleUrl != null && !sLocaleUrl.equals("") && !sLocaleUrl.equals("null"))
    {
        String sLanguage = "";
        String sCountry = "";
        String sVariant = "";

        // Splits on underscores into at most language, country and variant; any tokens after the
        // third are ignored. For example, "fr_CA" gives Locale("fr", "CA", ""), and "de" gives
        // Locale("de", "", "").
        StringTokenizer sLocaleParts = new StringTokenizer(sLocaleUrl, "_");
        if (sLocaleParts.hasMoreTokens())
        {
            sLanguage = sLocaleParts.nextToken();
            if (sLocaleParts.hasMoreTokens())
            {
                sCountry = sLocaleParts.nextToken();
                if (sLocaleParts.hasMoreTokens())
                {
                    sVariant = sLocaleParts.nextToken();
                }
            } //End if
        } //End if
        // The new locale is stored on the shared session context, so it also applies to later
        // pages in the same session, not just this one.
        austinContext.getLocaleContext().setLocale(new Locale(sLanguage, sCountry, sVariant));
    } //End if

    // lowest bit of the log flag enables user activity logging
    if ( (1 & austinContext.getSecurityContext().getLogFlag()) == 1 )
    {
      int userId,logCompanyId;
      userId = austinContext.getSecurityContext().getUserId();
      // Austin users are logged under the context's current company, and all others under the
      // company of their security context.
      logCompanyId = (austinContext.isAustin())?companyId:austinContext.getSecurityContext().getCompanyId();

      GenSecLogUseractivity temp;
      temp = new GenSecLogUseractivity(userId, logCompanyId, subMenu, new java.util.Date());

      // One activity row is written per page view, with the user, company, page id and current
      // time.
      GenSecLogUseractivityTable.insert(austinContext, temp);
    } //End if

    austinContext.getLocalContext().setPage(subMenu);
    // Header timing entry; it ends just before the body starts, so only markup and menu work
    // between the two is counted.
    austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
    // A display_look parameter rebuilds the GUI look before any style sheet or look-based markup
    // below is written.
    if (null != req.getParameter("display_look"))
    { austinContext.getGUIContext().buildLook(req.getParameter("display_look")); }

_writeText(response,out,"\n\n<html ",_wl_block58Bytes);
if ( LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) )
{
_writeText(response,out,_wl_block59,_wl_block59Bytes);
}
_writeText(response,out,">\n<head>\n<title>",_wl_block60Bytes);
out.print( String.valueOf(Tools.displayTitle(austinContext, subMenu)) );
_writeText(response,out,_wl_block61,_wl_block61Bytes);
// Declares the charset in a meta tag; the response encoding that _writeText checks is set
// separately on the response.
out.print( String.valueOf(Const.CHARSET_VALUE) );
_writeText(response,out,"\">\n\n",_wl_block62Bytes);
out.print( String.valueOf(UtilBean.getHeadFont()) );
_writeText(response,out,"\n<script src=\"/js/tools.js\"></script>\n\n",_wl_block63Bytes);
_writeText(response,out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",_wl_block64Bytes);
_writeText(response,out,"\n\n",_wl_block65Bytes);
out.print( String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()) );
_writeText(response,out,"\n\n",_wl_block66Bytes);
out.print( String.valueOf(UtilBean.getAppFont(austinContext)) );
_writeText(response,out,"\n\n",_wl_block67Bytes);

    // Falls back to 1800 when the setting is missing or not a number. The script warns once five
    // sixths of the interval has passed without a post. For example, 1800 gives a sixth of 300 and
    // a threshold of (1800 - 300) * 1000 = 1500000 ms.
    int dgmax_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int sixTh_max_inactive_interval = dgmax_inactive_interval / 6;

_writeText(response,out,"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",_wl_block68Bytes);
// The same threshold in milliseconds is printed at every timer and comparison point of the script,
// so all of them agree with the configured interval.
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block69,_wl_block69Bytes);
// The message argument is the remaining sixth in whole minutes using integer division; 300 seconds
// gives "5", while an interval of 100 gives a sixth of 16 and shows "0".
out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {sixTh_max_inactive_interval / 60 + "" })) );
_writeText(response,out,"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",_wl_block70Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block71,_wl_block71Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block72,_wl_block72Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block73,_wl_block73Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {sixTh_max_inactive_interval / 60 + "" })) );
_writeText(response,out,_wl_block74,_wl_block74Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block75,_wl_block75Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block76,_wl_block76Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block77,_wl_block77Bytes);
out.print( String.valueOf((dgmax_inactive_interval - sixTh_max_inactive_interval) * 1000) );
_writeText(response,out,_wl_block78,_wl_block78Bytes);
out.print( String.valueOf(UtilBean.getToolbarPos(austinContext)) );
_writeText(response,out,_wl_block79,_wl_block79Bytes);
 // Builds the breadcrumb: the current page's main page name in bold without a link, then, walking
 // up the parent menus, each ancestor is prepended as a link followed by a separator image.
 TopMenu2 tmpSubMenu = null;
    StringBuffer firstHack = new StringBuffer();
    StringBuffer html = new StringBuffer();
    tmpSubMenu = austinContext.getMenu(subMenu);
    // The color scheme of the current page's menu supplies the separator image for every level of
    // the path.
    IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(tmpSubMenu.getColorSchemeName());
    firstHack.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    html.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    html.append("<b><font color='#111111'>");
    html.append(tmpSubMenu.getMainPageName(austinContext));
    html.append("</font></b>");
    html.append("</td>");
    // walk up to the root menu, prepending each parent as a link
    while(tmpSubMenu.getParentMenu() != null)
    {
      tmpSubMenu = tmpSubMenu.getParentMenu();
      String data = null;
      // Intermediate menus show their main page name, and only the root menu shows its own name.
      if( null != tmpSubMenu.getParentMenu() )
      {
        data = tmpSubMenu.getMainPageName(austinContext);
      }
      else
      {
        data = tmpSubMenu.getName();
      } //End if

      StringBuffer oldHtml = html;
      html = new StringBuffer();
      html.append("<td valign='middle' nowrap style='font-size:7pt'>");
      html.append("<a target=rightframe href='").append(austinContext.getPageURL(tmpSubMenu.getMainPageId()));
      html.append("'>");
      html.append("<b><font color='#111111'>");
      html.append(data);
      html.append("</font></b></a></td>");
      html.append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(austinContext)).append("</td>");
      html.append(oldHtml);
    }
    firstHack.append(html);
    firstHack.append("</tr></table>");

_writeText(response,out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",_wl_block80Bytes);

    // Pages that can be added or bookmarked register themselves with the left frame's last-visited
    // module; the title is escaped so quotes in it cannot end the script string early.
    if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
    {
      String tempTitle = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">"
                         + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austinContext.getPageTitle(subMenu) + "</td></a>";

_writeText(response,out,"\n   page_bookmark_mylinks_submenu_id = '",_wl_block81Bytes);
out.print( String.valueOf(austinContext.getPageId(subMenu)) );
_writeText(response,out,"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",_wl_block82Bytes);
out.print( String.valueOf(subMenu) );
_writeText(response,out,_wl_block83,_wl_block83Bytes);
out.print( String.valueOf(StringUtils.escapeForJS(tempTitle)) );
_writeText(response,out,_wl_block84,_wl_block84Bytes);
}
_writeText(response,out,"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",_wl_block85Bytes);
out.print( String.valueOf(firstHack.toString()) );
_writeText(response,out,_wl_block86,_wl_block86Bytes);


  // hidden fields identifying the current page
  out.println("<input type=hidden name=pageId value='" +subMenu+"'>");
  out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu)+"'>");

  // displays the page body
    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
  austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
  // A privilege or Austin-only failure replaces the whole body with a warning. The flag is then
  // reset because the context lives in the session, and the failure would otherwise carry over to
  // the next page.
  if ( !austinContext.isValid() )
  {
    out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(austinContext.getGUIContext().getLook().endParagraph());
    austinContext.setValid(true);
  }
  else
  {

_writeText(response,out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",_wl_block87Bytes);
// Localized messages are escaped for JavaScript because they are placed inside double-quoted
// script strings.
out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
_writeText(response,out,_wl_block88,_wl_block88Bytes);
out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
_writeText(response,out,_wl_block89,_wl_block89Bytes);
out.print( String.valueOf((LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) ? "true" : "false") );
_writeText(response,out,_wl_block90,_wl_block90Bytes);
// Client-side length checks are skipped only when the default locale is exactly "ja_JP".
out.print( String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false") );
_writeText(response,out,_wl_block91,_wl_block91Bytes);
_writeText(response,out,"\n\n\n",_wl_block92Bytes);

    BackLink backLink = new BackLink(req);
    // Job and schedule ids are parsed by Checks, and the matching validity checks below decide
    // which lookups run; either, both or neither may apply.
    int jobId = Checks.checkJobId(req.getParameter("job_id"));
    int scheduleId = Checks.checkScheduleId(req.getParameter("sch_id"));
    // Back link to this page whose hidden fields carry the current job_id and sch_id, so returning
    // to it shows the same job and schedule; it is passed to the job form at the end of the body.
    BackLink jobBackLink = backLink.addNewLink(Tools.getURL(austinContext, subMenu),
        austinContext.getMessage(ResourceList.SCHEDULER_INFO_JOB_RUN_RESULTS).toString(),
        "<input type=hidden name=job_id value=" + jobId + ">" +
        "<input type=hidden name=sch_id value=" + scheduleId + ">");
    ButtonList buttonList = new ButtonList();
    buttonList.addButton(austinContext, backLink);
    ScheduleStatus statuses[] = null;
    // Collects completed ScheduleStatus entries from the schedule lookup first and then from every
    // schedule of the job, in that order.
    ArrayList teee = new ArrayList();
    // for this schedule get the status
    if (Checks.isScheduleIdValid(scheduleId))
    {
      try
      {
        Schedule s = Schedule.getById(austinContext, scheduleId);
        statuses = ScheduleStatus.EMPTY_ARRAY;
        statuses = s.getStatus(false);
        if (statuses != null && statuses.length > 0 )
        {
          for (int k = 0; k < statuses.length; k++)
          {
            teee.add(statuses[k]);
          }
        }
      }
      catch (AustinException e)
      {
      } //End catch
    } //End if

    // if job id given for this job get the status for all the schedules
    if (Checks.isJobIdValid(jobId))
    {
      try
      {
        Job job = Job.getById(austinContext, jobId);
        Schedule[] schedules = job.getSchedules();
        for (int i = 0; i < schedules.length; i++)
        {
          Schedule schedule = schedules[i];
          statuses = ScheduleStatus.EMPTY_ARRAY;
          statuses = schedule.getStatus(false);
          if (statuses != null && statuses.length > 0 )
          {
            for (int k = 0; k < statuses.length; k++)
            {
              teee.add(statuses[k]);
            }
          }
          statuses = schedule.getStatus(false);
        }
      }
      catch (AustinException e)
      {
      } //End catch
    } //End if

    try
    {
      // Five column titles in the order the view fills them: job, schedule, running time, status
      // and return value.
      String simatchTitles[] = { austinContext.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION).toString(),
                                austinContext.getMessage(ResourceList.CATALOG_INFO_SCHEDULE_INFORMATION).toString(),
                                austinContext.getMessage(ResourceList.SCHEDULER_INFO_RUNNING_TIME).toString(),
                                austinContext.getMessage(ResourceList.SCHEDULER_INFO_STATUS).toString(),
                                austinContext.getMessage(ResourceList.SCHEDULER_INFO_RETURN_VALUE).toString() };
      String simatchHeaderContents[] = { "width=\"30%\"", "width=\"15%\"", "width=\"25%\"", "width=\"8%\"", "width=\"22%\"" };
      // The table has five columns with these titles, shows 15 rows per page and prints the "no
      // jobs found" message when it ends up empty.
      TableBean tableBean = new TableBean(req, austinContext, subMenu, austinContext.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_INFORMATION).toString(), simatchTitles.length, simatchTitles, null);
      tableBean.setMsgIfEmpty(austinContext.getMessage(ResourceList.SCHEDULER_INFO_NO_JOBS_FOUND).toString());
      tableBean.setPageSize(15);
      ViewStatus viewStatus = new ViewStatus(austinContext);
      // Running state comes from the job id alone; a null result prints the "not running" message
      // directly instead of adding table rows.
      RunningInfo[] rinfo = JobStatus.getRunningByJobId(jobId);
      if (rinfo != null)
      {
        viewStatus.showRunningStatus(tableBean, rinfo);
      }
      else
      {
        out.println(austinContext.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING).toString());
      }
      out.println("<p>");

      // Copies the collected entries into a typed array for showCompletedStatus; when none were
      // found, no completed rows are added and the table may show its empty message.
      ScheduleStatus scheduleStatuses[] = new ScheduleStatus[teee.size()];
      for ( int k = 0; k < teee.size(); k++ )
      {
        scheduleStatuses[k] = (ScheduleStatus)teee.get(k);
      }
      if (scheduleStatuses != null && scheduleStatuses.length > 0)
      {
        viewStatus.showCompletedStatus(tableBean, scheduleStatuses, true);
      }

      // The table is printed once, after both the running rows and the completed rows have been
      // added to it.
      out.println(tableBean.displayTable());
    }
    catch (Exception e)
    {
      out.println(austinContext.getMessage(ResourceList.SCHEDULER_ERROR_ERROR_RETRIEVING_JOB_INFO).toString());
      e.printStackTrace();
    } //End catch
    // The job form is printed whether or not the table succeeded, and it carries the back link
    // with this page's ids.
    out.println(JobStatus.getJobForm(austinContext, jobBackLink));

_writeText(response,out,"\n<p>\n\n",_wl_block93Bytes);
// The scroller and the button list both carry the back link button added earlier.
out.println(austinContext.getGUIContext().getLook().getScroller(subMenu, buttonList));
_writeText(response,out,"\n\n",_wl_block94Bytes);
out.print( String.valueOf(buttonList.toString()) );
_writeText(response,out,"\n",_wl_block95Bytes);
out.print( String.valueOf(TableBean.displayForm(austinContext, req, subMenu)) );
_writeText(response,out,"\n\n",_wl_block96Bytes);
_writeText(response,out,"\n",_wl_block97Bytes);
_writeText(response,out,"\n",_wl_block98Bytes);
_writeText(response,out,"\n",_wl_block99Bytes);
_writeText(response,out,"\n\n\n<!-- start footer -->\n\n",_wl_block100Bytes);

  } // if ( !austinContext.isValid() ) {}else
    // Reached only when the body completes; an exception skips this end call and goes to the error
    // handler instead.
    austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));


// The client time is computed in the browser from initialTime, which the page set at the start of
// its script, and the server time printed next is appended to the same string.
_writeText(response,out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",_wl_block101Bytes);

  // Timing failures are only printed, so a problem with the statistics never prevents the footer
  // from being written.
  try
  {
    startPageTimer.stop();
    out.println("sPerformance += \"[Server (ms): " + startPageTimer.getDiff() + "]\";");
    // Records this page's server time under its page id, using the same difference that was shown
    // to the client.
    com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, startPageTimer.getDiff());
  }
  catch (Throwable e)
  {
    e.printStackTrace();
  } //End catch

_writeText(response,out,"\n// alert(sPerformance);\n</script>\n\n",_wl_block102Bytes);
out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));

_writeText(response,out,"\n\n</body>\n</html>\n",_wl_block103Bytes);
_writeText(response,out,"\n",_wl_block104Bytes);
_writeText(response,out,"\n",_wl_block105Bytes);
_writeText(response,out,"\n",_wl_block106Bytes);
_writeText(response,out,"\n",_wl_block107Bytes);
_writeText(response,out,"\n",_wl_block108Bytes);
_writeText(response,out,"\n",_wl_block109Bytes);
_writeText(response,out,"\n",_wl_block110Bytes);
_writeText(response,out,"\n",_wl_block111Bytes);
_writeText(response,out,"\n",_wl_block112Bytes);
_writeText(response,out,"\n",_wl_block113Bytes);
_writeText(response,out,"\n",_wl_block114Bytes);
_writeText(response,out,"\n\n",_wl_block115Bytes);
_writeText(response,out,"\n",_wl_block116Bytes);

  }
  catch (Throwable e)
  {
    // The user's locale setting is passed to the static error page, defaulting to an empty string
    // when the setting has no value.
    String strTmp = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // By default the error output is a script that sends the top-level window to the static error
    // page.
    String errorMessage = "<script language=\"JavaScript\">\n" +
                          "top.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +strTmp + "\"\n" +
                          "</script>\n";

    try
    {
      // AustinException is treated as an expected error; anything else is logged with its stack
      // trace under the jsp.footer logger.
      if (!(e instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
      } //End if
      // Only when exception_visible is "true" and the user is an Austin user is the stack trace
      // rendered on the page instead of the redirect script.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
      {
        CharArrayWriter charArrayWriter = new CharArrayWriter(1000);
        PrintWriter printWriter = new PrintWriter(charArrayWriter);
        e.printStackTrace(printWriter);
        errorMessage = UtilBean.showError(austinContext, charArrayWriter.toString());
        printWriter.close();
      } //End if
    }
    catch (Throwable t2)
    {
    }
    finally
    {
      // Runs in a finally block, so the redirect or trace is printed even when logging or
      // formatting the trace itself fails.
      out.println(errorMessage);
    } //End finally
  } // try/catch
  finally
  {
    try
    {
      austinContext.getDBContext().cleanUp();
      // Ends the whole-page timing entry started before the privilege checks.
      austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
      austinContext.getDBContext().useTransaction();

      // Writing the performance log returns a profile id, and the optional popup links to the
      // analysis page for that id.
      int dumpId = austinContext.getPerfLog().dump();
      try
      {
        // The profile link appears only while the session holds a PERF_POPUP value; a failure here
        // is logged and does not undo the commit below.
        if (null != austinContext.getSessionContext().getFromSession("PERF_POPUP") && perf_profile)
        {
          String url = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + dumpId;
          StringBuffer sb = new StringBuffer();
          String textLink = "<b><u> Page Profile </u></b>";
          String optionalJS = "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"";
          sb.append(UtilBean.getSubmitButtonJS(austinContext, textLink, optionalJS, false, null));
          out.println(UtilBean.showResult(austinContext, "Profile info for " + dumpId + " ready at " + sb));
        }
      }
      catch (Throwable e)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", e);
      } //End catch
      austinContext.getDBContext().commit();
    }
    catch (Throwable e)
    {
      austinContext.getDBContext().rollback();
      e.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
      // Cleans up again after the commit or rollback, so database state is released whichever way
      // the block ended.
      austinContext.getDBContext().cleanUp();
    } //End finally
    // Matches the registration made when rendering began and runs after the database cleanup on
    // every path that passed the login check.
    FuzaoThread.unregisterThread();
  }
    // Code that ran during the page may have asked for a forward through the GUI context; in that
    // case the rendered output is discarded and the request goes to the stored URL instead.
    if (austinContext != null && austinContext.getGUIContext() != null && austinContext.getGUIContext().isJSPForwardSet())
    {
        StringBuffer sttBuff = new StringBuffer("");
        HashMap jspForwardParams = austinContext.getGUIContext().getJSPForwardParams();
        // Builds the query string with "?" before the first pair and "&" before the rest. For
        // example, {a=1, b=2} gives "?a=1&b=2", with pair order following the HashMap's iteration
        // order.
        if (null != jspForwardParams && jspForwardParams.size() > 0)
        {
            int iCounter = 0;
            Set entries = jspForwardParams.entrySet();
            for (Iterator itr = entries.iterator(); itr.hasNext();)
            {
                Map.Entry entry = (Map.Entry) itr.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                if (iCounter == 0)
                {
                    sttBuff.append("?" + key + "=" + value + "");
                }
                else
                {
                    sttBuff.append("&" + key + "=" + value + "");
                } //End if
                iCounter++;
            } //End for
        } //End if
        String jspForwardURL = austinContext.getGUIContext().getJSPForwardURL();

        // The UTF-8 bytes of the query string are reinterpreted one byte per character, so each
        // non-ASCII character becomes several characters before the URL is handed to forward.
        jspForwardURL = jspForwardURL + new String(sttBuff.toString().getBytes("UTF-8"), "ISO8859-1");
        // The forward URL is cleared on the session context first, so a later request does not
        // follow the same forward again.
        austinContext.getGUIContext().setJSPForwardURL(null);
        out.clear();
        pageContext.forward(jspForwardURL);
        return;
    } //End if

_writeText(response,out,"\n",_wl_block117Bytes);
_writeText(response,out,"\n",_wl_block118Bytes);
_writeText(response,out,"\n",_wl_block119Bytes);

}
catch( Throwable ex )
{
	// Unwinds any nested body writers back to the page's original writer before the page context
	// handles the exception, so the error output goes to the real response.
	while (out != null && out != _originalOut)
	{
		out = pageContext.popBody();
	}
	((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
}
}
}
