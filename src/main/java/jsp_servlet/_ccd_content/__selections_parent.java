/*
 * Renders a selections landing page for a logged-in user. It finds or creates the session's shared
 * context and forwards to login when security is not valid. Otherwise it writes a head with menu,
 * session-timeout and breadcrumb scripts, one titled paragraph per selection tool page the user
 * may view, a back-link table and a footer. _jspService drives all of it through that context.
 * Static HTML goes through _writeText, which writes bytes pre-encoded by _getBytes when the
 * response charset is a Latin-1 name. A finally block closes performance and database work and
 * unregisters the thread before any stored forward URL is honored.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.IOException;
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

public final class __selections_parent extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * subMenu is the page-object id this page passes to every context lookup: page URL, title,
     * string page id, access check, menu, performance-log keys, activity log and bottom row.
     * Because it is static and not final, any assignment to it would change the id for every
     * concurrent request served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SELECTIONS_PARENT; /* Please use this variable for page_obj id*/

    /**
     * Set to false by _getBytes when the ISO8859_1 charset is unavailable. From then on _writeText
     * always prints strings instead of writing pre-encoded bytes. The flag is static, so one
     * failure during class initialization switches byte writing off for every text block, not just
     * the one that failed.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Asks the container's StaleChecker about the page source and each of the five included
     * fragments, each checked against a fixed recorded timestamp. The first resource reported
     * stale ends the check with true, and false means all six were current. The sourceFile and
     * lastModified locals play no part in the result.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sc =
                (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().
                        getServletContext();
        java.io.File sourceFile = null;
        long lastModified = 0L;

        if (sc.isResourceStale("/ccd_content/selections_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Performs the same six checks as _isStale, but with the checker passed in, so the container
     * can call it without an instance. When an included fragment is added or removed, both
     * resource lists need the same change.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        java.io.File sourceFile = null;
        long lastModified = 0L;

        if (sc.isResourceStale("/ccd_content/selections_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Each textBlockN string has a textBlockNBytes twin holding its ISO8859_1 encoding. A static
     * block fills the twin at class load, so request handling never re-encodes the static HTML. If
     * encoding fails, the bytes field is null; this is harmless only because _writeText then falls
     * back to printing the text.
     */
    private static byte[] textBlock0Bytes;

    static {
        textBlock0Bytes = _getBytes("<!---- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Example Vendor 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n\n");
    }

    private static final String textBlock0 = "<!---- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Example Vendor 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n\n";


    private static byte[] textBlock1Bytes;

    static {
        textBlock1Bytes = _getBytes("\n");
    }

    private static final String textBlock1 = "\n";


    private static byte[] textBlock2Bytes;

    static {
        textBlock2Bytes = _getBytes("\n");
    }

    private static final String textBlock2 = "\n";


    private static byte[] textBlock3Bytes;

    static {
        textBlock3Bytes = _getBytes("\n");
    }

    private static final String textBlock3 = "\n";


    private static byte[] textBlock4Bytes;

    static {
        textBlock4Bytes = _getBytes("\n");
    }

    private static final String textBlock4 = "\n";


    private static byte[] textBlock5Bytes;

    static {
        textBlock5Bytes = _getBytes("\n");
    }

    private static final String textBlock5 = "\n";


    private static byte[] textBlock6Bytes;

    static {
        textBlock6Bytes = _getBytes("\n");
    }

    private static final String textBlock6 = "\n";


    private static byte[] textBlock7Bytes;

    static {
        textBlock7Bytes = _getBytes("\n");
    }

    private static final String textBlock7 = "\n";


    private static byte[] textBlock8Bytes;

    static {
        textBlock8Bytes = _getBytes("\n");
    }

    private static final String textBlock8 = "\n";


    private static byte[] textBlock9Bytes;

    static {
        textBlock9Bytes = _getBytes("\n");
    }

    private static final String textBlock9 = "\n";


    private static byte[] textBlock10Bytes;

    static {
        textBlock10Bytes = _getBytes("\n");
    }

    private static final String textBlock10 = "\n";


    private static byte[] textBlock11Bytes;

    static {
        textBlock11Bytes = _getBytes("\n\n");
    }

    private static final String textBlock11 = "\n\n";


    private static byte[] textBlock12Bytes;

    static {
        textBlock12Bytes = _getBytes("\n\n");
    }

    private static final String textBlock12 = "\n\n";


    private static byte[] textBlock13Bytes;

    static {
        textBlock13Bytes = _getBytes("\n\n\n");
    }

    private static final String textBlock13 = "\n\n\n";


    private static byte[] textBlock14Bytes;

    static {
        textBlock14Bytes = _getBytes("\n<html ");
    }

    private static final String textBlock14 = "\n<html ";


    private static byte[] textBlock15Bytes;

    static {
        textBlock15Bytes = _getBytes(" dir=\"RTL\" ");
    }

    private static final String textBlock15 = " dir=\"RTL\" ";


    private static byte[] textBlock16Bytes;

    static {
        textBlock16Bytes = _getBytes(">\n");
    }

    private static final String textBlock16 = ">\n";


    private static byte[] textBlock17Bytes;

    static {
        textBlock17Bytes = _getBytes("\n");
    }

    private static final String textBlock17 = "\n";


    private static byte[] textBlock18Bytes;

    static {
        textBlock18Bytes = _getBytes("\n");
    }

    private static final String textBlock18 = "\n";


    private static byte[] textBlock19Bytes;

    static {
        textBlock19Bytes = _getBytes("\n\n");
    }

    private static final String textBlock19 = "\n\n";


    private static byte[] textBlock20Bytes;

    static {
        textBlock20Bytes = _getBytes("\n");
    }

    private static final String textBlock20 = "\n";


    private static byte[] textBlock21Bytes;

    static {
        textBlock21Bytes = _getBytes("\n");
    }

    private static final String textBlock21 = "\n";


    private static byte[] textBlock22Bytes;

    static {
        textBlock22Bytes = _getBytes("<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n");
    }

    private static final String textBlock22 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";


    private static byte[] textBlock23Bytes;

    static {
        textBlock23Bytes = _getBytes("\n");
    }

    private static final String textBlock23 = "\n";


    private static byte[] textBlock24Bytes;

    static {
        textBlock24Bytes = _getBytes("\n");
    }

    private static final String textBlock24 = "\n";


    private static byte[] textBlock25Bytes;

    static {
        textBlock25Bytes = _getBytes("\n");
    }

    private static final String textBlock25 = "\n";


    private static byte[] textBlock26Bytes;

    static {
        textBlock26Bytes = _getBytes("\n");
    }

    private static final String textBlock26 = "\n";


    private static byte[] textBlock27Bytes;

    static {
        textBlock27Bytes = _getBytes("\n");
    }

    private static final String textBlock27 = "\n";


    private static byte[] textBlock28Bytes;

    static {
        textBlock28Bytes = _getBytes("\n");
    }

    private static final String textBlock28 = "\n";


    private static byte[] textBlock29Bytes;

    static {
        textBlock29Bytes = _getBytes("\n");
    }

    private static final String textBlock29 = "\n";


    private static byte[] textBlock30Bytes;

    static {
        textBlock30Bytes = _getBytes("\n");
    }

    private static final String textBlock30 = "\n";


    private static byte[] textBlock31Bytes;

    static {
        textBlock31Bytes = _getBytes("\n");
    }

    private static final String textBlock31 = "\n";


    private static byte[] textBlock32Bytes;

    static {
        textBlock32Bytes = _getBytes("\n");
    }

    private static final String textBlock32 = "\n";


    private static byte[] textBlock33Bytes;

    static {
        textBlock33Bytes = _getBytes("\n");
    }

    private static final String textBlock33 = "\n";


    private static byte[] textBlock34Bytes;

    static {
        textBlock34Bytes = _getBytes("\n");
    }

    private static final String textBlock34 = "\n";


    private static byte[] textBlock35Bytes;

    static {
        textBlock35Bytes = _getBytes("\n");
    }

    private static final String textBlock35 = "\n";


    private static byte[] textBlock36Bytes;

    static {
        textBlock36Bytes = _getBytes("\n");
    }

    private static final String textBlock36 = "\n";


    private static byte[] textBlock37Bytes;

    static {
        textBlock37Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    }

    private static final String textBlock37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";


    private static byte[] textBlock38Bytes;

    static {
        textBlock38Bytes = _getBytes("\n");
    }

    private static final String textBlock38 = "\n";


    private static byte[] textBlock39Bytes;

    static {
        textBlock39Bytes = _getBytes("\n");
    }

    private static final String textBlock39 = "\n";


    private static byte[] textBlock40Bytes;

    static {
        // Head of the select-box tooltip script. The gap after "nowrap " is filled at request time
        // with cssFontStyle, which is empty unless GB18030 support is switched on, so the td tag
        // stays well formed either way.
        textBlock40Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    }

    private static final String textBlock40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";


    private static byte[] textBlock41Bytes;

    static {
        textBlock41Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    }

    private static final String textBlock41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";


    private static byte[] textBlock42Bytes;

    static {
        textBlock42Bytes = _getBytes("\n\n<html ");
    }

    private static final String textBlock42 = "\n\n<html ";


    private static byte[] textBlock43Bytes;

    static {
        textBlock43Bytes = _getBytes(" dir=\"RTL\" ");
    }

    private static final String textBlock43 = " dir=\"RTL\" ";


    private static byte[] textBlock44Bytes;

    static {
        textBlock44Bytes = _getBytes(">\n<head>\n<title>");
    }

    private static final String textBlock44 = ">\n<head>\n<title>";


    private static byte[] textBlock45Bytes;

    static {
        textBlock45Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    }

    private static final String textBlock45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";


    private static byte[] textBlock46Bytes;

    static {
        textBlock46Bytes = _getBytes("\">\n\n");
    }

    private static final String textBlock46 = "\">\n\n";


    private static byte[] textBlock47Bytes;

    static {
        textBlock47Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    }

    private static final String textBlock47 = "\n<script src=\"/js/tools.js\"></script>\n\n";


    private static byte[] textBlock48Bytes;

    static {
        textBlock48Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    }

    private static final String textBlock48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";


    private static byte[] textBlock49Bytes;

    static {
        textBlock49Bytes = _getBytes("\n\n");
    }

    private static final String textBlock49 = "\n\n";


    private static byte[] textBlock50Bytes;

    static {
        textBlock50Bytes = _getBytes("\n\n");
    }

    private static final String textBlock50 = "\n\n";


    private static byte[] textBlock51Bytes;

    static {
        textBlock51Bytes = _getBytes("\n\n");
    }

    private static final String textBlock51 = "\n\n";


    private static byte[] textBlock52Bytes;

    static {
        // The session-warning script is split at every slot filled at request time: the threshold
        // in milliseconds after ">=", the localized confirm text inside window.confirm, and the
        // re-arm delays inside each setTimeout call. The blocks and prints must therefore be
        // written in exactly this order.
        textBlock52Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    }

    private static final String textBlock52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";


    private static byte[] textBlock53Bytes;

    static {
        textBlock53Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");
    }

    private static final String textBlock53 = ")\n        {\n            if (window.confirm(\"";


    private static byte[] textBlock54Bytes;

    static {
        textBlock54Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    }

    private static final String textBlock54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";


    private static byte[] textBlock55Bytes;

    static {
        textBlock55Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    }

    private static final String textBlock55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";


    private static byte[] textBlock56Bytes;

    static {
        // The delay printed just before this block becomes an expression such as
        // 1500000-timeSinceLastPost in the browser. The next check therefore fires when the
        // threshold since the last post is reached, not a full interval later.
        textBlock56Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    }

    private static final String textBlock56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";


    private static byte[] textBlock57Bytes;

    static {
        // For browsers other than IE4 the warning runs in a 100 by 100 popup centred on the
        // screen. The popup writes its own form and confirm script. On confirmation it submits the
        // form to /blank.jsp and re-arms the opener's timer with the threshold printed into the
        // next slot.
        textBlock57Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    }

    private static final String textBlock57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";


    private static byte[] textBlock58Bytes;

    static {
        textBlock58Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    }

    private static final String textBlock58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";


    private static byte[] textBlock59Bytes;

    static {
        textBlock59Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    }

    private static final String textBlock59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";


    private static byte[] textBlock60Bytes;

    static {
        // On IE4 a hidden iframe and a GET form targeting it are written, so submitting the form
        // reaches the server without leaving the page. The first timer is scheduled with the
        // threshold printed into the following slot.
        textBlock60Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    }

    private static final String textBlock60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";


    private static byte[] textBlock61Bytes;

    static {
        textBlock61Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    }

    private static final String textBlock61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";


    private static byte[] textBlock62Bytes;

    static {
        textBlock62Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    }

    private static final String textBlock62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";


    private static byte[] textBlock63Bytes;

    static {
        textBlock63Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    }

    private static final String textBlock63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";


    private static byte[] textBlock64Bytes;

    static {
        textBlock64Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    }

    private static final String textBlock64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";


    private static byte[] textBlock65Bytes;

    static {
        textBlock65Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    }

    private static final String textBlock65 = "\n   page_bookmark_mylinks_submenu_id = '";


    private static byte[] textBlock66Bytes;

    static {
        // The bookmark snippet climbs top.frames[0].frames[0].frames[0]. It calls addLink only
        // when every frame, LastVisitedModule and its instance exist, so it does nothing when the
        // page is opened outside that frame layout.
        textBlock66Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    }

    private static final String textBlock66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";


    private static byte[] textBlock67Bytes;

    static {
        textBlock67Bytes = _getBytes("', '");
    }

    private static final String textBlock67 = "', '";


    private static byte[] textBlock68Bytes;

    static {
        textBlock68Bytes = _getBytes("');\n           }\n        }\n    }\n");
    }

    private static final String textBlock68 = "');\n           }\n        }\n    }\n";


    private static byte[] textBlock69Bytes;

    static {
        // Writes the breadcrumb HTML into the parent document's path_of_active_page element, but
        // only when a parent exists and that element is found. strPathBack is printed between
        // double quotes, and the markup built for it in _jspService uses single quotes in its own
        // attributes.
        textBlock69Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    }

    private static final String textBlock69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";


    private static byte[] textBlock70Bytes;

    static {
        textBlock70Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");
    }

    private static final String textBlock70 = "\";\n    }\n}\n\n</script>\n\n";


    private static byte[] textBlock71Bytes;

    static {
        textBlock71Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    }

    private static final String textBlock71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";


    private static byte[] textBlock72Bytes;

    static {
        textBlock72Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    }

    private static final String textBlock72 = "\";\n  this.ITEM_MODIFIED_JS = \"";


    private static byte[] textBlock73Bytes;

    static {
        // isBidiUser is printed as the literal true or false. The slot after the next block does
        // the same for ignoreLengthCheck, so both become JavaScript booleans, not strings.
        textBlock73Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    }

    private static final String textBlock73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";


    private static byte[] textBlock74Bytes;

    static {
        textBlock74Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    }

    private static final String textBlock74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";


    private static byte[] textBlock75Bytes;

    static {
        textBlock75Bytes = _getBytes(";\n\n</script>\n");
    }

    private static final String textBlock75 = ";\n\n</script>\n";


    private static byte[] textBlock76Bytes;

    static {
        textBlock76Bytes = _getBytes("\n");
    }

    private static final String textBlock76 = "\n";


    private static byte[] textBlock77Bytes;

    static {
        textBlock77Bytes = _getBytes("\n");
    }

    private static final String textBlock77 = "\n";


    private static byte[] textBlock78Bytes;

    static {
        textBlock78Bytes = _getBytes("\n");
    }

    private static final String textBlock78 = "\n";


    private static byte[] textBlock79Bytes;

    static {
        textBlock79Bytes = _getBytes("\n");
    }

    private static final String textBlock79 = "\n";


    private static byte[] textBlock80Bytes;

    static {
        textBlock80Bytes = _getBytes("\n");
    }

    private static final String textBlock80 = "\n";


    private static byte[] textBlock81Bytes;

    static {
        textBlock81Bytes = _getBytes("\n");
    }

    private static final String textBlock81 = "\n";


    private static byte[] textBlock82Bytes;

    static {
        textBlock82Bytes = _getBytes("\n");
    }

    private static final String textBlock82 = "\n";


    private static byte[] textBlock83Bytes;

    static {
        textBlock83Bytes = _getBytes("\n");
    }

    private static final String textBlock83 = "\n";


    private static byte[] textBlock84Bytes;

    static {
        textBlock84Bytes = _getBytes("\n");
    }

    private static final String textBlock84 = "\n";


    private static byte[] textBlock85Bytes;

    static {
        textBlock85Bytes = _getBytes("\n");
    }

    private static final String textBlock85 = "\n";


    private static byte[] textBlock86Bytes;

    static {
        textBlock86Bytes = _getBytes("\n");
    }

    private static final String textBlock86 = "\n";


    private static byte[] textBlock87Bytes;

    static {
        textBlock87Bytes = _getBytes("\n");
    }

    private static final String textBlock87 = "\n";


    private static byte[] textBlock88Bytes;

    static {
        textBlock88Bytes = _getBytes("\n");
    }

    private static final String textBlock88 = "\n";


    private static byte[] textBlock89Bytes;

    static {
        textBlock89Bytes = _getBytes("\n");
    }

    private static final String textBlock89 = "\n";


    private static byte[] textBlock90Bytes;

    static {
        textBlock90Bytes = _getBytes("\n");
    }

    private static final String textBlock90 = "\n";


    private static byte[] textBlock91Bytes;

    static {
        textBlock91Bytes = _getBytes("\n");
    }

    private static final String textBlock91 = "\n";


    private static byte[] textBlock92Bytes;

    static {
        textBlock92Bytes = _getBytes("\n");
    }

    private static final String textBlock92 = "\n";


    private static byte[] textBlock93Bytes;

    static {
        textBlock93Bytes = _getBytes("\n");
    }

    private static final String textBlock93 = "\n";


    private static byte[] textBlock94Bytes;

    static {
        textBlock94Bytes = _getBytes("\n");
    }

    private static final String textBlock94 = "\n";


    private static byte[] textBlock95Bytes;

    static {
        textBlock95Bytes = _getBytes("\n");
    }

    private static final String textBlock95 = "\n";


    private static byte[] textBlock96Bytes;

    static {
        textBlock96Bytes = _getBytes("\n");
    }

    private static final String textBlock96 = "\n";


    private static byte[] textBlock97Bytes;

    static {
        textBlock97Bytes = _getBytes("\n");
    }

    private static final String textBlock97 = "\n";


    private static byte[] textBlock98Bytes;

    static {
        textBlock98Bytes = _getBytes("\n");
    }

    private static final String textBlock98 = "\n";


    private static byte[] textBlock99Bytes;

    static {
        textBlock99Bytes = _getBytes("\n");
    }

    private static final String textBlock99 = "\n";


    private static byte[] textBlock100Bytes;

    static {
        textBlock100Bytes = _getBytes("\n");
    }

    private static final String textBlock100 = "\n";


    private static byte[] textBlock101Bytes;

    static {
        textBlock101Bytes = _getBytes("\n");
    }

    private static final String textBlock101 = "\n";


    private static byte[] textBlock102Bytes;

    static {
        textBlock102Bytes = _getBytes("\n");
    }

    private static final String textBlock102 = "\n";


    private static byte[] textBlock103Bytes;

    static {
        textBlock103Bytes = _getBytes("\n");
    }

    private static final String textBlock103 = "\n";


    private static byte[] textBlock104Bytes;

    static {
        textBlock104Bytes = _getBytes("\n");
    }

    private static final String textBlock104 = "\n";


    private static byte[] textBlock105Bytes;

    static {
        textBlock105Bytes = _getBytes("\n");
    }

    private static final String textBlock105 = "\n";


    private static byte[] textBlock106Bytes;

    static {
        textBlock106Bytes = _getBytes("\n");
    }

    private static final String textBlock106 = "\n";


    private static byte[] textBlock107Bytes;

    static {
        textBlock107Bytes = _getBytes("\n");
    }

    private static final String textBlock107 = "\n";


    private static byte[] textBlock108Bytes;

    static {
        textBlock108Bytes = _getBytes("\n");
    }

    private static final String textBlock108 = "\n";


    private static byte[] textBlock109Bytes;

    static {
        textBlock109Bytes = _getBytes("\n");
    }

    private static final String textBlock109 = "\n";


    private static byte[] textBlock110Bytes;

    static {
        textBlock110Bytes = _getBytes("\n");
    }

    private static final String textBlock110 = "\n";


    private static byte[] textBlock111Bytes;

    static {
        textBlock111Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
    }

    private static final String textBlock111 = "\n\n\n<!-- start footer -->\n\n";


    private static byte[] textBlock112Bytes;

    static {
        // Client timing script: initialTime was set by an early script block, and _jspService
        // prints a server-time line into this same script before the closing block is written.
        textBlock112Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    }

    private static final String textBlock112 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";


    private static byte[] textBlock113Bytes;

    static {
        textBlock113Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
    }

    private static final String textBlock113 = "\n// alert(sPerformance);\n</script>\n\n";


    private static byte[] textBlock114Bytes;

    static {
        textBlock114Bytes = _getBytes("\n\n</body>\n</html>\n");
    }

    private static final String textBlock114 = "\n\n</body>\n</html>\n";


    private static byte[] textBlock115Bytes;

    static {
        textBlock115Bytes = _getBytes("\n");
    }

    private static final String textBlock115 = "\n";


    private static byte[] textBlock116Bytes;

    static {
        textBlock116Bytes = _getBytes("\n");
    }

    private static final String textBlock116 = "\n";


    private static byte[] textBlock117Bytes;

    static {
        textBlock117Bytes = _getBytes("\n");
    }

    private static final String textBlock117 = "\n";


    private static byte[] textBlock118Bytes;

    static {
        textBlock118Bytes = _getBytes("\n");
    }

    private static final String textBlock118 = "\n";


    private static byte[] textBlock119Bytes;

    static {
        textBlock119Bytes = _getBytes("\n");
    }

    private static final String textBlock119 = "\n";


    private static byte[] textBlock120Bytes;

    static {
        textBlock120Bytes = _getBytes("\n");
    }

    private static final String textBlock120 = "\n";


    private static byte[] textBlock121Bytes;

    static {
        textBlock121Bytes = _getBytes("\n");
    }

    private static final String textBlock121 = "\n";


    private static byte[] textBlock122Bytes;

    static {
        textBlock122Bytes = _getBytes("\n");
    }

    private static final String textBlock122 = "\n";


    private static byte[] textBlock123Bytes;

    static {
        textBlock123Bytes = _getBytes("\n");
    }

    private static final String textBlock123 = "\n";


    private static byte[] textBlock124Bytes;

    static {
        textBlock124Bytes = _getBytes("\n");
    }

    private static final String textBlock124 = "\n";


    private static byte[] textBlock125Bytes;

    static {
        textBlock125Bytes = _getBytes("\n");
    }

    private static final String textBlock125 = "\n";


    private static byte[] textBlock126Bytes;

    static {
        textBlock126Bytes = _getBytes("\n\n");
    }

    private static final String textBlock126 = "\n\n";


    private static byte[] textBlock127Bytes;

    static {
        textBlock127Bytes = _getBytes("\n");
    }

    private static final String textBlock127 = "\n";


    private static byte[] textBlock128Bytes;

    static {
        textBlock128Bytes = _getBytes("\n");
    }

    private static final String textBlock128 = "\n";


    private static byte[] textBlock129Bytes;

    static {
        textBlock129Bytes = _getBytes("\n");
    }

    private static final String textBlock129 = "\n";


    private static byte[] textBlock130Bytes;

    static {
        textBlock130Bytes = _getBytes("\n");
    }

    private static final String textBlock130 = "\n";


    /**
     * Writes one static text block. When the bytes were encoded and the response charset is a
     * Latin-1 name, the pre-encoded bytes go straight to WebLogic's ByteWriter, which requires out
     * to be that writer type. Otherwise the String is printed and the writer encodes it. The
     * charset is re-checked on every call because the pre-encoded bytes are correct only while the
     * response charset matches ISO8859_1.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String text, byte[] bytes)
            throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res))
            ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
        else
            out.print(text);
    }

    /**
     * Returns false only when the response's character encoding name is exactly ISO-8859-1,
     * Cp1252, ISO8859_1 or ASCII. Any other value counts as changed and forces printing. That
     * includes null, UTF-8, or a different spelling such as lower-case iso-8859-1.
     */
    private static boolean _hasEncodingChanged(ServletResponse res) {
        String contentType = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(contentType))
            return false;
        if ("Cp1252".equals(contentType))
            return false;
        if ("ISO8859_1".equals(contentType))
            return false;
        if ("ASCII".equals(contentType))
            return false;
        if ("ISO8859_1".equals(contentType))
            return false;
        return true;
    }

    /**
     * Encodes a text block as ISO8859_1 at class load. On an UnsupportedEncodingException it
     * returns null and turns off byte writing globally. Blocks encoded before the failure keep
     * their bytes, but _writeText will use none of them.
     */
    private static byte[] _getBytes(String text) {
        try {
            return text.getBytes("ISO8859_1");
        } catch (java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Handles one request. The page context is created with no error page and a required session,
     * and it buffers 8192 characters with autoflush. The buffer size matters because the forwards
     * later in this method call out.clear, which works only while nothing has yet been flushed to
     * the client.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = (Object) this;
        PageContext pageContext =
                JspFactory.getDefaultFactory().
                        getPageContext(this, request, response, null, true, 8192, true);

        JspWriter out = pageContext.getOut();



        JspWriter _originalOut = out;
        // getSession(true) creates a session when none exists, so the context lookup below always
        // has a session to read from and store into.
        HttpSession session = request.getSession(true);


        try {

            _writeText(response, out, "<!---- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Example Vendor 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n\n", textBlock0Bytes);



            _writeText(response, out, "\n", textBlock1Bytes);



            _writeText(response, out, "\n", textBlock2Bytes);



            _writeText(response, out, "\n", textBlock3Bytes);



            _writeText(response, out, "\n", textBlock4Bytes);



            _writeText(response, out, "\n", textBlock5Bytes);




            _writeText(response, out, "\n", textBlock6Bytes);



            _writeText(response, out, "\n", textBlock7Bytes);




            _writeText(response, out, "\n", textBlock8Bytes);




            _writeText(response, out, "\n", textBlock9Bytes);



            _writeText(response, out, "\n", textBlock10Bytes);
            _writeText(response, out, "\n\n", textBlock11Bytes);
            // Response headers are set here, while only newlines have been buffered and nothing is
            // committed. Moving this call below large output could push it past a buffer flush,
            // after which header changes no longer reach the client.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out, "\n\n", textBlock12Bytes);
            _writeText(response, out, "\n\n\n", textBlock13Bytes);



            com.ibm.ccd.common.context.AustinContext it200 = null;

            // Double-checked lookup of the shared context stored under the "ctx" session
            // attribute. The unsynchronized read covers the common case. The re-read inside
            // synchronized(session) stops two first requests of one session from each creating and
            // storing their own context.
            it200 = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
            if (it200 == null) {
                synchronized (session) {
                    it200 = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                    if (it200 == null) {
                        it200 = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx", it200);
                    }
                }
            }
            _writeText(response, out, "\n<html ", textBlock14Bytes);
            // dir="RTL" is added to this first html tag only for locales LocaleUtils reports as
            // bidi. The check runs before the locale parameter is applied further down. The second
            // html tag and the isBidiUser variable use the possibly updated locale, so they can
            // differ from this one within a single request.
            if (LocaleUtils.isBidiRegion(it200.getLocaleContext().getLocale())) {





                _writeText(response, out, " dir=\"RTL\" ", textBlock15Bytes);
            }


            _writeText(response, out, ">\n", textBlock16Bytes);

            // From here on, every parameter read goes through pRequest, the FuzaoRequest wrapper
            // around the original request. The raw request is still used for the session and the
            // page context.
            HttpServletRequest pRequest = new FuzaoRequest(request);

            boolean poppupFlag = true;

            String strTrigoContext = StringUtils.checkString(pRequest.getParameter("trigo_login"), null);

            // When trigo_login yields a value, the context is initialized from the request before
            // the security check. Context data sent to this page can therefore make the security
            // context valid within the same request.
            if (null != strTrigoContext) {
                it200.initializeContextFromRequest(pRequest);
            }

            // Not logged in. For the secure-invoker page, or when trigo_login was sent, the
            // requested URI and query string are stored as the forward URL; otherwise null is
            // stored. This return happens before registerJSP and the inner try, so none of the
            // performance, database or thread cleanup in the finally block below runs on this
            // path.
            if (!it200.getSecurityContext().isValid()) {

                String strURI = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != strTrigoContext) ? (new StringBuffer().append(pRequest.getRequestURI()).append("?").append(pRequest.getQueryString()).toString()) : null;
















                it200.getGUIContext().setJSPForwardURL(strURI);




                _writeText(response, out, "\n", textBlock17Bytes);
                out.clear();
                // out.clear drops the buffered preamble so that only the login page's output
                // reaches the client. The forward target is the URL Tools.getURL gives for the
                // login page object.
                pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(it200, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                /**
                 * Not logged in: forward to the login page
                 **/
                return;

            }
            try {
                // Registers the page URL with the current thread. The registration is undone by
                // FuzaoThread.unregisterThread at the end of the finally block below, which covers
                // both the normal path and the error path.
                FuzaoThread.registerJSP(it200.getPageURL(subMenu));

                // Performance logging for tracing
                it200.getPerfLog().reset();
                // Opens the outermost "Page::" timing record after the log is reset, and the
                // finally block closes it. Header and body records open and close inside it, each
                // with its own begin/end pair keyed by the page URL.
                it200.getPerfLog().begin("Page::" + it200.getPageURL(subMenu));

                /**
                 *  Set valid flag to false and let normal processing take place.
                 *  If page was requested and did not have a manual override then fall though to default error message
                 */

                boolean isValidPage;

                // isValidPage is true when the page should be blocked. That requires all of the
                // following: it is not the no-privilege, sign-out, effective-company, renderer or
                // workflow-step page, and the user lacks the "<pageId>__view" action. For example,
                // a user without the view action for this page gets true, and the context is
                // marked invalid below.
                isValidPage = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                        !it200.getSecurityContext().hasAccess
                                (ObjectActionInfo.getObjectActionId
                                        (it200.getPageId(subMenu) + "__view")));
                isValidPage = isValidPage && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY;
                isValidPage = isValidPage && subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                        subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

                // austinSecurity is true when the page is flagged Austin-only and the context is
                // not an Austin one. Either flag marks the context invalid, except for pages whose
                // id starts with HELP_: indexOf(...) != 0 holds whenever the id does not begin
                // with that prefix.
                boolean austinSecurity = it200.getPageAustinOnlyFlag(subMenu) && !it200.isAustin();

                if ((isValidPage || austinSecurity) &&
                        (it200.getPageId(subMenu).indexOf("HELP_") != 0)) {
                    // The invalid mark is read when the body is rendered. An invalid context gets
                    // the no-privilege warning instead of the selection sections, while the head,
                    // scripts and breadcrumb are still written.
                    it200.setValid(false);
                }

                // Records this page as the current sub-menu in the GUI context before any header
                // or menu output asks for it.
                it200.getGUIContext().setCurrentSubMenu(subMenu);

                // compId is read once here. Later it is used as the logged company id, but only
                // for Austin contexts.
                int compId = it200.getCompanyId();




                _writeText(response, out, "\n\n", textBlock19Bytes);
                _writeText(response, out, "\n", textBlock20Bytes);



                _writeText(response, out, "\n", textBlock21Bytes);



                _writeText(response, out, "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n", textBlock22Bytes);



                _writeText(response, out, "\n", textBlock23Bytes);




                _writeText(response, out, "\n", textBlock24Bytes);



                _writeText(response, out, "\n", textBlock25Bytes);



                _writeText(response, out, "\n", textBlock26Bytes);



                _writeText(response, out, "\n", textBlock27Bytes);



                _writeText(response, out, "\n", textBlock28Bytes);



                _writeText(response, out, "\n", textBlock29Bytes);






                _writeText(response, out, "\n", textBlock30Bytes);



                _writeText(response, out, "\n", textBlock31Bytes);



                _writeText(response, out, "\n", textBlock32Bytes);



                _writeText(response, out, "\n", textBlock33Bytes);



                _writeText(response, out, "\n", textBlock34Bytes);



                _writeText(response, out, "\n", textBlock35Bytes);



                _writeText(response, out, "\n", textBlock36Bytes);
                _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock37Bytes);
                _writeText(response, out, "\n", textBlock38Bytes); /* Following code is for resize popup events*/
                _writeText(response, out, "\n", textBlock39Bytes);

                // When the GB18030_enabled setting is "on", cssFontStyle becomes an inline
                // font-family style for the tooltip's td tag. With the default "off" it stays
                // empty.
                String cssFontStyle = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                    cssFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";



                _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", textBlock40Bytes);
                out.print(String.valueOf(cssFontStyle));
                _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock41Bytes);

                // The server-side timer starts here, so the reported server time excludes the
                // login check, context setup and the markup written above.
                com.ibm.ccd.perf.common.AustinTimer austinTimer = new com.ibm.ccd.perf.common.AustinTimer();

                // A locale parameter that is not empty and not the text "null" is split on
                // underscores into language, country and variant. The result replaces the context
                // locale, which the session keeps for later pages too. For example "fr_CA" gives
                // Locale("fr","CA",""), "de" gives Locale("de","",""), and tokens after the third,
                // as in "a_b_c_d", are ignored.
                String locale = pRequest.getParameter("locale");

                if (null != locale && !locale.equals("") && !locale.equals("null")) {
                    String country = "";
                    String lang = "";
                    String variant = "";


                    StringTokenizer st = new StringTokenizer(locale, "_");

                    if (st.hasMoreTokens()) {
                        lang = st.nextToken();

                        if (st.hasMoreTokens()) {
                            country = st.nextToken();

                            if (st.hasMoreTokens()) {
                                variant = st.nextToken();
                            }
                        }
                    }

                    // Parameter was explicitly passed to us.
                    it200.getLocaleContext().setLocale
                            (new Locale(lang, country, variant));


                }
                /**
                 * If logflag = 1 then log the user activity
                 */






                if ((1 & it200.getSecurityContext().getLogFlag()) == 1) {
                    // The activity row is written only when bit 0 of the security context's log
                    // flag is set. A flag of 3 gives 3 & 1 = 1 and logs; a flag of 2 gives 0 and
                    // does not. Austin contexts log under compId, others under the security
                    // context's own company id.
                    int userId = it200.getSecurityContext().getUserId();
                    /**
                     * Use Austin Company if Austin user
                     */
                    int realCompanyId = it200.isAustin() ? compId :
                            it200.getSecurityContext().getCompanyId();
                    // Inserts one user-activity row per rendering with user, company, this page's
                    // id and the current time. If the insert throws, the inner catch takes over
                    // and replaces the page with the error output.
                    GenSecLogUseractivityTable.insert(it200, new GenSecLogUseractivity(userId, realCompanyId, subMenu, new java.util.Date()));
                }


                /**
                 * Set Local Context .. These values are lost at the end of JSP
                 **/
                it200.getLocalContext().setPage(subMenu);
                // The header timing record runs from here to the hidden inputs written after the
                // breadcrumb script.
                it200.getPerfLog().begin("Page::Header::" + it200.getPageURL(subMenu));





                // A display_look parameter rebuilds the GUI look before the stylesheet, paragraphs
                // and bottom row are taken from it, so the requested look already applies to this
                // page.
                if (null != pRequest.getParameter("display_look")) {
                    it200.getGUIContext().buildLook(pRequest.getParameter("display_look"));

                }

                // A second html opening tag is written with its own bidi check; the head, title,
                // scripts and body all follow this tag.
                _writeText(response, out, "\n\n<html ", textBlock42Bytes);

                if (LocaleUtils.isBidiRegion(it200.getLocaleContext().getLocale())) {





                    _writeText(response, out, " dir=\"RTL\" ", textBlock43Bytes);
                }


                _writeText(response, out, ">\n<head>\n<title>", textBlock44Bytes);
                // The title comes from Tools.displayTitle for this page. The meta tag's charset is
                // the fixed Const.CHARSET_VALUE, which does not depend on the response encoding
                // that _writeText checks.
                out.print(String.valueOf(Tools.displayTitle(it200, subMenu)));
                _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock45Bytes);
                out.print(String.valueOf(Const.CHARSET_VALUE));
                _writeText(response, out, "\">\n\n", textBlock46Bytes); /*  Use the declared variables for getting the LookClass Details*/
                // Head font markup from UtilBean is printed raw between the meta tag and the
                // tools.js script include.
                out.print(String.valueOf(UtilBean.getHeadFont()));
                _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", textBlock47Bytes);



                _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", textBlock48Bytes);



                _writeText(response, out, "\n\n", textBlock49Bytes); /* Loading the Look Classes */
                // The current look's stylesheet markup is printed, followed by the application
                // font block for this context, each between static newline blocks.
                out.print(String.valueOf(it200.getGUIContext().getLook().getStyleSheet()));
                _writeText(response, out, "\n\n", textBlock50Bytes);
                out.print(String.valueOf(UtilBean.getAppFont(it200)));
                _writeText(response, out, "\n\n", textBlock51Bytes);
                /* Following code is for getting the session timeout warning */
                int inactiveTimeOutSession = StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800); /* in seconds */
                // With max_inactive_interval unset, checkInt is given 1800 seconds. The warning
                // lead is then 1800 / 6 = 300 seconds, every threshold slot prints (1800 - 300) *
                // 1000 = 1500000 ms, and the message gets 300 / 60 = "5" minutes. Integer division
                // truncates: 1000 seconds gives a 166-second lead, an 834000 ms threshold and "2"
                // minutes.
                int warnTimeOutSession = inactiveTimeOutSession / 6; /* in seconds */
                _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock52Bytes);
                // The same threshold expression is printed into all eight numeric slots of the
                // script. They have to agree so that the check and every re-armed timer use one
                // interval.
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ")\n        {\n            if (window.confirm(\"", textBlock53Bytes);
                // The confirm text is the localized session-timeout message, with the lead in
                // minutes as its only argument. It is printed as getMessage returns it, inside a
                // double-quoted script string; in the popup variant it also sits inside a
                // single-quoted writeln argument.
                out.print(String.valueOf(it200.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warnTimeOutSession / 60 + ""})));
                _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock54Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock55Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock56Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock57Bytes);
                out.print(String.valueOf(it200.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warnTimeOutSession / 60 + ""})));
                _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock58Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock59Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock60Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock61Bytes);
                out.print(String.valueOf((inactiveTimeOutSession - warnTimeOutSession) * 1000));
                _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", textBlock62Bytes);
                // Toolbar position markup from UtilBean is printed between the coolbuttons and
                // dockbar script includes, before the head closes.
                out.print(String.valueOf(UtilBean.getToolbarPos(it200)));
                _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock63Bytes);
                // Trigo Path Mapping

                StringBuffer strPathBack = new StringBuffer();
                // The breadcrumb is built as one table row. sbPathColPart starts with the current
                // page's main-page name in bold, with no link. strPathBack holds the table wrapper
                // that receives the finished cells.
                StringBuffer sbPathColPart = new StringBuffer();

                // The menu for this page and its color scheme come from the context. The color
                // scheme supplies the separator image drawn between breadcrumb cells.
                TopMenu2 pMenu = it200.getMenu(subMenu);
                IColorScheme colorSchemeLocal = it200.getGUIContext().getColorScheme(pMenu.getColorSchemeName());

                strPathBack.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                sbPathColPart.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                sbPathColPart.append("<b><font color='#111111'>");
                sbPathColPart.append(pMenu.getMainPageName(it200));
                sbPathColPart.append("</font></b></td>");

                // Build the Back Links for all the menus
                while (pMenu.getParentMenu() != null) {
                    // Walking up the parent chain, each ancestor's linked cell and a separator are
                    // placed in front of what has been built so far. The path therefore reads from
                    // the top menu down to this page. For a chain A > B > C with this page in C,
                    // the result is A link, separator, B link, separator, bold C. The top menu has
                    // no parent and shows its plain name; the others show their main-page name.
                    pMenu = pMenu.getParentMenu();
                    /**
                     * If first level then show only menu name
                     **/
                    String menuStr = (null == pMenu.getParentMenu()) ? pMenu.getName() : pMenu.getMainPageName(it200);
                    // The swap prepends with a StringBuffer: the earlier cells are kept in
                    // sbPathColPartTmp, a new buffer is started with the ancestor's cells, and the
                    // earlier cells are appended after them.
                    StringBuffer sbPathColPartTmp = sbPathColPart;
                    sbPathColPart = new StringBuffer();
                    // Each ancestor link targets rightframe and points at the URL of that menu's
                    // main page.
                    sbPathColPart.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + it200.getPageURL(pMenu.getMainPageId()) + "'><b><font color='#111111'>" + menuStr + "</font></b></a></td>");
                    sbPathColPart.append("<td valign='middle'>" + colorSchemeLocal.getSeparatorImgTag(it200) + "</td>");
                    sbPathColPart.append(sbPathColPartTmp);
                }

                // Display all the Back Links for all the menus
                strPathBack.append(sbPathColPart);
                // The finished table is one string, which the script below writes into the parent
                // document.
                strPathBack.append("</tr></table>");




                _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock64Bytes);
                // Only pages flagged addable or bookmarkable register themselves. link2 is an
                // anchor targeting rightframe that wraps a hover-highlighted cell with this page's
                // title. It is escaped for JavaScript before going into the single-quoted addLink
                // argument.
                if (it200.getPageAddFlag(subMenu) ||
                        it200.getPageBookmarkableFlag(subMenu)) {
                    String link2 = "<a class=popupMenu target=rightframe href=\"" + it200.getPageURL(subMenu) + "\">" +
                            "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                            it200.getPageTitle(subMenu) + "</td></a>";











                    _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", textBlock65Bytes);
                    // The string page id fills page_bookmark_mylinks_submenu_id, while addLink
                    // below receives the numeric subMenu id.
                    out.print(String.valueOf(it200.getPageId(subMenu)));




                    _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", textBlock66Bytes);
                    out.print(String.valueOf(subMenu));
                    _writeText(response, out, "', '", textBlock67Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(link2)));
                    _writeText(response, out, "');\n           }\n        }\n    }\n", textBlock68Bytes);
                }


                _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock69Bytes);
                out.print(String.valueOf(strPathBack.toString()));
                _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", textBlock70Bytes);


                // Hidden fields carry the numeric page id and the string page id. They are written
                // before the body timing record begins.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + it200.getPageId(subMenu) + "'>");
                it200.getPerfLog().end("Page::Header::" + it200.getPageURL(subMenu));

                it200.getPerfLog().begin("Page::Body::" + it200.getPageURL(subMenu));

                // For an invalid context only a warning paragraph with the no-privilege message is
                // written. The flag is then restored to true, so the next page using this
                // session's context starts valid. The timing script, bottom row and closing tags
                // below are still written.
                if (!it200.isValid()) {

                    /**
                     * Invalid page
                     */
                    out.println(it200.getGUIContext().getLook().startParagraph(subMenu,
                            it200.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println(it200.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out.println(it200.getGUIContext().getLook().endParagraph());

                    it200.setValid(true);
                } else {




                    // The renderer script object holds two localized messages. Each is escaped for
                    // JavaScript because it sits inside a double-quoted string.
                    _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock71Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(it200.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));




                    _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", textBlock72Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(it200.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));




                    _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", textBlock73Bytes);
                    // isBidiUser is evaluated against the context locale after any locale
                    // parameter has been applied.
                    out.print(String.valueOf(LocaleUtils.isBidiRegion(it200.getLocaleContext().getLocale()) ? "true" : "false"));
                    // the ja_JP default locale skips the client-side length check
                    _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", textBlock74Bytes);
                    // ignoreLengthCheck follows the server-wide Const.DEFAULT_LOCALE, not the
                    // user's or the request's locale, so every user gets the same value.
                    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                    _writeText(response, out, ";\n\n</script>\n", textBlock75Bytes);



                    _writeText(response, out, "\n", textBlock76Bytes);



                    _writeText(response, out, "\n", textBlock77Bytes);



                    _writeText(response, out, "\n", textBlock78Bytes);



                    _writeText(response, out, "\n", textBlock79Bytes);



                    _writeText(response, out, "\n", textBlock80Bytes);



                    _writeText(response, out, "\n", textBlock81Bytes);


                    // The back-link helper is built from the wrapped request here, but its table
                    // is printed only after every permitted section.
                    BackLink backLink = new BackLink(pRequest);



                    _writeText(response, out, "\n", textBlock82Bytes);


                    // All six sections follow one pattern. If the user has the view action for a
                    // target page, a look paragraph tied to that page's id and title and to the
                    // request is opened, the page's description is printed, and the paragraph is
                    // closed. A user with none of these actions sees only the back-link table.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SELECTIONS_CONSOLE__view)) {
                        _writeText(response, out, "\n", textBlock83Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE),
                                ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE, pRequest)));




                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE)));


                        _writeText(response, out, "\n", textBlock84Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock85Bytes);
                    }


                    _writeText(response, out, "\n", textBlock86Bytes);
                    // The second section uses the same pattern for PAGE_OBJ_CAT_PREVIEW_SELECT.
                    // Sections appear in the order of these checks, so reordering the blocks
                    // reorders the page.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_PREVIEW_SELECT__view)) {
                        _writeText(response, out, "\n", textBlock87Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT),
                                ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT, pRequest)));




                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT)));


                        _writeText(response, out, "\n", textBlock88Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock89Bytes);
                    }


                    _writeText(response, out, "\n", textBlock90Bytes);
                    // The third section uses the same pattern for PAGE_OBJ_CAT_BROWSE_SELECT; its
                    // access check and its paragraph must name the same page object.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_BROWSE_SELECT__view)) {
                        _writeText(response, out, "\n", textBlock91Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT),
                                ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT, pRequest)));



                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT)));


                        _writeText(response, out, "\n", textBlock92Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock93Bytes);
                    }


                    _writeText(response, out, "\n", textBlock94Bytes);
                    // The fourth section uses the same pattern for PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC__view)) {
                        _writeText(response, out, "\n", textBlock95Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC),
                                ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC, pRequest)));




                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC)));


                        _writeText(response, out, "\n", textBlock96Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock97Bytes);
                    }


                    _writeText(response, out, "\n", textBlock98Bytes);

                    // The fifth section uses the same pattern for PAGE_OBJ_EXPRESSION_EDITOR.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EXPRESSION_EDITOR__view)) {
                        _writeText(response, out, "\n", textBlock99Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_EXPRESSION_EDITOR,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_EXPRESSION_EDITOR),
                                ResourceList.PAGE_OBJ_EXPRESSION_EDITOR, pRequest)));




                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_EXPRESSION_EDITOR)));


                        _writeText(response, out, "\n", textBlock100Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock101Bytes);
                    }


                    _writeText(response, out, "\n", textBlock102Bytes);

                    // The sixth and last section uses the same pattern for
                    // PAGE_OBJ_VALIDATION_RULE_EDITOR.
                    if (it200.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_VALIDATION_RULE_EDITOR__view)) {
                        _writeText(response, out, "\n", textBlock103Bytes);


                        out.print(String.valueOf(it200.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR,
                                it200.getPageTitle(ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR),
                                ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR, pRequest)));




                        out.print(String.valueOf(it200.getPageDescription(ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR)));


                        _writeText(response, out, "\n", textBlock104Bytes);

                        out.print(String.valueOf(it200.getGUIContext().getLook().endParagraph()));


                        _writeText(response, out, "\n", textBlock105Bytes);
                    }


                    _writeText(response, out, "\n", textBlock106Bytes);


                    // The back-link table closes the body after every permitted section.
                    out.print(String.valueOf(backLink.displayBackTable(it200)));


                    _writeText(response, out, "\n", textBlock107Bytes);





















                    _writeText(response, out, "\n", textBlock108Bytes);
                    _writeText(response, out, "\n", textBlock109Bytes);
                    _writeText(response, out, "\n", textBlock110Bytes);



                    // The footer marker ends the valid-page body. The timing script and bottom row
                    // that follow are written for valid and invalid pages alike.
                    _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", textBlock111Bytes);







                }/* valid page */


                // Closes the body timing record on both branches, before the client timing script
                // is written.
                it200.getPerfLog().end("Page::Body::" + it200.getPageURL(subMenu));

                _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock112Bytes);
                try {
                    // Stopping the timer, printing the server time into the open script, and
                    // feeding getDiff into the page's performance statistics under subMenu all sit
                    // in their own try. A failure there prints a stack trace and the page
                    // continues.
                    austinTimer.stop();

                    out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");

                    com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, austinTimer.getDiff());

                } catch (Throwable tException) {
                    tException.printStackTrace();
                }
                _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", textBlock113Bytes);



                // The look's bottom row for this page is printed after the timing script and
                // before the closing body and html tags.
                out.println(it200.getGUIContext().getLook().displayBottomRow(subMenu));


                _writeText(response, out, "\n\n</body>\n</html>\n", textBlock114Bytes);




                _writeText(response, out, "\n", textBlock115Bytes);



                _writeText(response, out, "\n", textBlock116Bytes);



                _writeText(response, out, "\n", textBlock117Bytes);



                _writeText(response, out, "\n", textBlock118Bytes);



                _writeText(response, out, "\n", textBlock119Bytes);



                _writeText(response, out, "\n", textBlock120Bytes);



                _writeText(response, out, "\n", textBlock121Bytes);



                _writeText(response, out, "\n", textBlock122Bytes);



                _writeText(response, out, "\n", textBlock123Bytes);



                _writeText(response, out, "\n", textBlock124Bytes);



                _writeText(response, out, "\n", textBlock125Bytes);


                _writeText(response, out, "\n\n", textBlock126Bytes);


                _writeText(response, out, "\n", textBlock127Bytes);

            } catch (Throwable it_exp) {



                // Any throwable from the page body lands here. The default replacement output is a
                // script that sends the top window to the static error page, with the user's
                // locale setting as its locale parameter and "" passed as the fallback.
                String errorDisplay = null;
                String localestring = StringUtils.checkString(it200.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                errorDisplay = "<script language=\"JavaScript\">\n" +
                        "top.document.location.href = \"" +
                        Tools.getURL(it200, ResourceList.PAGE_OBJ_STATIC_ERROR)
                        + "?locale=" + localestring + "\"\n" + "</script>\n";
                try {

                    {
                        // Exceptions other than AustinException are logged to the jsp.footer
                        // logger; AustinException instances are not logged here.
                        if (!(it_exp instanceof com.ibm.ccd.common.error.AustinException)) {
                            Logger.getLogger("jsp.footer").error("Not an AustinException", it_exp);
                        }
                    }

                    // Only when exception_visible is "true" and the context is an Austin one is
                    // the stack trace captured into a CharArrayWriter. In that case it replaces
                    // the redirect script with an error display.
                    if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && it200.isAustin()) {
                        java.io.CharArrayWriter charWriter = new java.io.CharArrayWriter(1000);
                        java.io.PrintWriter printWriter = new java.io.PrintWriter(charWriter);
                        it_exp.printStackTrace(printWriter);
                        errorDisplay = UtilBean.showError(it200, charWriter.toString());
                        printWriter.close();
                    }
                } catch (Throwable t) {

                } finally {
                    // The finally prints errorDisplay even if logging or stack-trace formatting
                    // throws. The empty catch above swallows such failures, so the error output is
                    // still written.
                    out.println(errorDisplay);
                }
            } finally {
                // Cleanup for every path past the login check, the error path included. The
                // database context is cleaned up and the outer "Page::" record is closed. A
                // transaction is then used to dump the performance log, which returns a profile
                // id, and that work is committed.
                try {
                    it200.getDBContext().cleanUp();

                    //close all the open records
                    it200.getPerfLog().end("Page::" + it200.getPageURL(subMenu));
                    it200.getDBContext().useTransaction();
                    int iProfileId = it200.getPerfLog().dump();
                    try {
                        // The profile button appears only when the session holds a PERF_POPUP
                        // entry; poppupFlag is never set to false in this method. The button links
                        // to the profile-analysis page with the dumped profile id, and a failure
                        // here is logged without affecting the commit.
                        if (null != it200.getSessionContext().getFromSession("PERF_POPUP")
                                && true == poppupFlag) {
                            String strJavascriptButton;
                            String url = Tools.getURL(it200, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + iProfileId;
                            strJavascriptButton = UtilBean.getSubmitButtonJS(it200, "<b><u> Page Profile </u></b>",
                                    "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);

                            out.println(UtilBean.showResult(it200, "Profile info for " + iProfileId + " ready at " + strJavascriptButton));
                        }
                    } catch (Throwable t) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }


                    it200.getDBContext().commit();
                } catch (Throwable t) {
                    // If the dump or the commit throws, the transaction is rolled back and the
                    // error is printed and logged. The finally then cleans up the database context
                    // on both outcomes.
                    it200.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                } finally {
                    it200.getDBContext().cleanUp();

                }

                // Undoes registerJSP. It runs after the database try, so a rolled-back dump does
                // not leave the thread registered.
                FuzaoThread.unregisterThread();

            }
            // With rendering and cleanup done, a forward URL set in the GUI context replaces the
            // page. The context lives in the session, so the URL may have been set by this request
            // or left by an earlier one. It is cleared before forwarding, so it is honored once.
            if (null != it200 && null != it200.getGUIContext() && it200.getGUIContext().isJSPForwardSet()) {
                StringBuffer strParams = new StringBuffer("");
                HashMap htRequestParams = it200.getGUIContext().getJSPForwardParams();
                // Parameters are appended in HashMap iteration order. The first gets "?" and the
                // rest "&", so {a=1, b=2} may become "?a=1&b=2" or "?b=2&a=1". Keys and values are
                // cast to String and appended as they are.
                if (null != htRequestParams && htRequestParams.size() > 0) {
                    Set s = null;
                    int iCounter = 0;
                    Map.Entry entry;
                    s = htRequestParams.entrySet();
                    Iterator i = s.iterator();
                    String strName = null;
                    String strValue = null;

                    while (i.hasNext()) {
                        entry = (Map.Entry) i.next();
                        strName = (String) entry.getKey();
                        strValue = (String) entry.getValue();
                        if (iCounter == 0) {
                            strParams.append("?" + strName + "=" + strValue + "");
                        } else {
                            strParams.append("&" + strName + "=" + strValue + "");
                        }
                        iCounter++;
                    }
                }
                // The query string is turned into UTF-8 bytes, and each byte is read back as one
                // ISO8859-1 character. A value containing "é" therefore ends up with two
                // characters in the forward URL, one per UTF-8 byte.
                String strForwardURL = it200.getGUIContext().getJSPForwardURL() + new String(strParams.toString().getBytes("UTF-8"), "ISO8859-1");
                it200.getGUIContext().setJSPForwardURL(null);
                // clear drops the rendered page, so only the forward target's output is sent. Like
                // the login forward, this relies on the 8192-character buffer not having been
                // flushed yet.
                out.clear();
                pageContext.forward(strForwardURL);
                return;

            }

            // These trailing newlines are written only when no forward took place.
            _writeText(response, out, "\n", textBlock128Bytes);



            _writeText(response, out, "\n", textBlock129Bytes);



            _writeText(response, out, "\n", textBlock130Bytes);

        } catch (Throwable t) {
            // Any throwable that escapes the page, including one from a forward, ends up here.
            // Nested body writers are popped until out is the page's original writer again, and
            // the throwable is then passed to WebLogic's page-exception handling.
            if (out != null) {
                while (out != null && out != _originalOut)
                    out = pageContext.popBody();
            }
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        }
    }
}
