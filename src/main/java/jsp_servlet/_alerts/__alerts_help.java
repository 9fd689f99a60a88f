/*
 * Renders the help page for the alerts area: it makes sure the session has a signed-in context,
 * checks page access, and writes a shared header with locale, styles, the session-timeout script,
 * a breadcrumb and a bookmark link. It then writes one titled paragraph per alerts page the user
 * may view, followed by a footer with timing figures. Static markup goes through _writeText, which
 * sends the pre-encoded byte copy from the matching blockNBytes field when the response encoding
 * is Latin-1 compatible, and the plain string otherwise. The context ctx lives in the HTTP session
 * and carries security, locale, GUI, performance-log and database state. The perf log and thread
 * registration opened at the start of the inner try are closed in its finally block, and a forward
 * URL left on the GUI context triggers a forward after that cleanup.
 */
package jsp_servlet._alerts;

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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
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

public final class __alerts_help extends JspBase implements StaleIndicator {

    /**
     * Page identifier used for every page-specific lookup below: access check, title, URL,
     * perf-log labels, activity logging and performance statistics. It is static and not final, so
     * one value is shared by all requests to this servlet.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ALERTS;
    /**
     * Declared before the block arrays so that it is already true when their initializers run;
     * _getBytes can then flip it to false. If it were declared after them, its own initializer
     * would run last and reset it to true, and a failed encoding would go unnoticed.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode the static text. _hasEncodingChanged accepts this name as
     * matching, so the stored bytes can be written as they are.
     */
    private static final String originalEncoding = "ISO8859_1";

    // pre-encoded copies of the static page text
    private static final byte[] block0Bytes = _getBytes("<!---- ExampleSoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright ExampleSoft 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with ExampleSoft.\n-->\n\n");
    /**
     * Each array holds the bytes of exactly the string literal passed next to it in _jspService.
     * _writeText writes one or the other, so the two must stay identical when either is edited, or
     * the output would differ depending on the response encoding.
     */
    private static final byte[] block1Bytes = _getBytes("\n");
    private static final byte[] block2Bytes = _getBytes("\n");
    private static final byte[] block3Bytes = _getBytes("\n");
    private static final byte[] block4Bytes = _getBytes("\n");
    private static final byte[] block5Bytes = _getBytes("\n");
    private static final byte[] block6Bytes = _getBytes("\n");
    private static final byte[] block7Bytes = _getBytes("\n");
    private static final byte[] block8Bytes = _getBytes("\n");
    private static final byte[] block9Bytes = _getBytes("\n");
    private static final byte[] block10Bytes = _getBytes("\n");
    private static final byte[] block11Bytes = _getBytes("\n\n");
    private static final byte[] block12Bytes = _getBytes("\n\n");
    private static final byte[] block13Bytes = _getBytes("\n\n\n");
    /**
     * Opening of the first html tag; block15Bytes is inserted between this and block16Bytes only
     * for bidi locales.
     */
    private static final byte[] block14Bytes = _getBytes("\n<html ");
    private static final byte[] block15Bytes = _getBytes(" dir=\"RTL\" ");
    private static final byte[] block16Bytes = _getBytes(">\n");
    private static final byte[] block17Bytes = _getBytes("\n");
    private static final byte[] block19Bytes = _getBytes("\n\n");
    private static final byte[] block20Bytes = _getBytes("\n");
    private static final byte[] block21Bytes = _getBytes("\n");
    private static final byte[] block22Bytes = _getBytes("<!-- \n-- ExampleSoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleSoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleSoft.\n-->\n");
    private static final byte[] block23Bytes = _getBytes("\n");
    private static final byte[] block24Bytes = _getBytes("\n");
    private static final byte[] block25Bytes = _getBytes("\n");
    private static final byte[] block26Bytes = _getBytes("\n");
    private static final byte[] block27Bytes = _getBytes("\n");
    private static final byte[] block28Bytes = _getBytes("\n");
    private static final byte[] block29Bytes = _getBytes("\n");
    private static final byte[] block30Bytes = _getBytes("\n");
    private static final byte[] block31Bytes = _getBytes("\n");
    private static final byte[] block32Bytes = _getBytes("\n");
    private static final byte[] block33Bytes = _getBytes("\n");
    private static final byte[] block34Bytes = _getBytes("\n");
    private static final byte[] block35Bytes = _getBytes("\n");
    private static final byte[] block36Bytes = _getBytes("\n");
    private static final byte[] block37Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    private static final byte[] block38Bytes = _getBytes("\n");
    private static final byte[] block39Bytes = _getBytes("\n");
    /**
     * The cell markup of the popup script is split here so that the optional font style (myFont)
     * can be printed between this block and block41Bytes.
     */
    private static final byte[] block40Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    private static final byte[] block41Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    private static final byte[] block42Bytes = _getBytes("\n\n<html ");
    private static final byte[] block43Bytes = _getBytes(" dir=\"RTL\" ");
    private static final byte[] block44Bytes = _getBytes(">\n<head>\n<title>");
    private static final byte[] block45Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final byte[] block46Bytes = _getBytes("\">\n\n");
    private static final byte[] block47Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    private static final byte[] block48Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    private static final byte[] block49Bytes = _getBytes("\n\n");
    private static final byte[] block50Bytes = _getBytes("\n\n");
    private static final byte[] block51Bytes = _getBytes("\n\n");
    /**
     * Start of the session-timeout script. The warning threshold in milliseconds and the localized
     * warning text are printed between this block and block62Bytes, so the pieces only form valid
     * script when written in order with those values in between.
     */
    private static final byte[] block52Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final byte[] block53Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");
    private static final byte[] block54Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final byte[] block55Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final byte[] block56Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final byte[] block57Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    private static final byte[] block58Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final byte[] block59Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final byte[] block60Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final byte[] block61Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final byte[] block62Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    /**
     * Closes the head after the toolbar position markup and opens the body, whose onload calls
     * doInitialStuff().
     */
    private static final byte[] block63Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    private static final byte[] block64Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    private static final byte[] block65Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    private static final byte[] block66Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    private static final byte[] block67Bytes = _getBytes("', '");
    private static final byte[] block68Bytes = _getBytes("');\n           }\n        }\n    }\n");
    /**
     * The breadcrumb markup is printed right after this block, inside a double-quoted script
     * string assigned to the parent frame's path_of_active_page element.
     */
    private static final byte[] block69Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    private static final byte[] block70Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");
    private static final byte[] block71Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    private static final byte[] block72Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    private static final byte[] block73Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    private static final byte[] block74Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    private static final byte[] block75Bytes = _getBytes(";\n\n</script>\n");
    private static final byte[] block76Bytes = _getBytes("\n");
    private static final byte[] block77Bytes = _getBytes("\n");
    private static final byte[] block78Bytes = _getBytes("\n");
    private static final byte[] block79Bytes = _getBytes("\n");
    private static final byte[] block80Bytes = _getBytes("\n");
    private static final byte[] block81Bytes = _getBytes("\n");
    private static final byte[] block82Bytes = _getBytes("\n");
    private static final byte[] block83Bytes = _getBytes("\n");
    private static final byte[] block84Bytes = _getBytes("\n");
    private static final byte[] block85Bytes = _getBytes("\n");
    private static final byte[] block86Bytes = _getBytes("\n");
    private static final byte[] block87Bytes = _getBytes("\n");
    private static final byte[] block88Bytes = _getBytes("\n");
    private static final byte[] block89Bytes = _getBytes("\n");
    private static final byte[] block90Bytes = _getBytes("\n");
    private static final byte[] block91Bytes = _getBytes("\n");
    private static final byte[] block92Bytes = _getBytes("\n");
    private static final byte[] block93Bytes = _getBytes("\n");
    private static final byte[] block94Bytes = _getBytes("\n");
    private static final byte[] block95Bytes = _getBytes("\n");
    private static final byte[] block96Bytes = _getBytes("\n");
    private static final byte[] block97Bytes = _getBytes("\n");
    private static final byte[] block98Bytes = _getBytes("\n");
    /**
     * Marks the end of the page body. It is written only in the valid branch, before the footer
     * script.
     */
    private static final byte[] block99Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
    private static final byte[] block100Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final byte[] block101Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
    private static final byte[] block102Bytes = _getBytes("\n\n</body>\n</html>\n");
    private static final byte[] block103Bytes = _getBytes("\n");
    private static final byte[] block104Bytes = _getBytes("\n");
    private static final byte[] block105Bytes = _getBytes("\n");
    private static final byte[] block106Bytes = _getBytes("\n");
    private static final byte[] block107Bytes = _getBytes("\n");
    private static final byte[] block108Bytes = _getBytes("\n");
    private static final byte[] block109Bytes = _getBytes("\n");
    private static final byte[] block110Bytes = _getBytes("\n");
    private static final byte[] block111Bytes = _getBytes("\n");
    private static final byte[] block112Bytes = _getBytes("\n");
    private static final byte[] block113Bytes = _getBytes("\n");
    private static final byte[] block114Bytes = _getBytes("\n\n");
    private static final byte[] block115Bytes = _getBytes("\n");
    private static final byte[] block116Bytes = _getBytes("\n");
    private static final byte[] block117Bytes = _getBytes("\n");
    private static final byte[] block118Bytes = _getBytes("\n");

    /**
     * Reports whether this page or any of its five include files changed, asking the servlet
     * context (cast to StaleChecker) about each path with the values recorded for it. It returns
     * true on the first stale resource and false if none is stale.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();
        boolean stale = false;

        long lastModifiedTime = 0L;

        // The checks run in order and stop at the first stale resource, so a change to any include
        // marks the whole page stale just as a change to the page itself would.
        if (checker.isResourceStale("/alerts/alerts_help.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        return stale;
    }

    /**
     * Same six checks as _isStale, but the StaleChecker is passed in, so it can be called without
     * a servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        boolean stale = false;

        long lastModifiedTime = 0L;

        if (checker.isResourceStale("/alerts/alerts_help.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        return stale;
    }

    /**
     * Writes one piece of static text. If every array was encoded and the response encoding still
     * matches, it hands the pre-encoded bytes together with the string to the container's
     * ByteWriter. Otherwise it prints the string through the JspWriter, which then encodes it in
     * the response's own charset.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String result, byte[] encodedBytes) throws IOException {
        if (encodedBytesOk && !_hasEncodingChanged(response)) ((ByteWriter) out).write(encodedBytes, result); else out.print(result);
    }

    /**
     * Returns false for the four Latin-1 style names and for originalEncoding, and true for
     * anything else. A null encoding counts as changed: every equals call on it is false, so
     * _writeText falls back to printing strings. For example, "UTF-8" gives true, while "Cp1252"
     * gives false.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) return false; else if (originalEncoding.equals(encoding)) return false; else return true;
    }

    /**
     * Encodes a static block in originalEncoding. If that charset is unsupported it returns null
     * and clears encodedBytesOk, which makes _writeText ignore every array, including the null
     * ones, and print the strings instead.
     */
    private static byte[] _getBytes(String s) {
        byte result[] = null;

        try {
            result = s.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException uee) {
            encodedBytesOk = false;
        }

        return result;
    }

    /**
     * Handles one request. It writes the shared header, either forwards to login or renders the
     * help body, and ends with cleanup and an optional forward. Any throwable that escapes the
     * outer try unwinds nested body writers back to _originalOut and is passed to the page
     * context's exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        this.getServletConfig().getServletContext();

        // Uses an 8192-character buffer with autoflush and joins the session. Output stays in the
        // buffer until it fills, so headers can still be set and out.clear() can still discard
        // what was written before a forward.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

        JspWriter out = pageContext.getOut();

        // Kept so that, on an outer failure, any pushed body writers can be popped until out is
        // the original writer again before the exception is handled.
        JspWriter _originalOut = out;

        // Passing true creates a session when none exists, so the session is never null below and
        // the context can always be stored.
        HttpSession session = request.getSession(true);

        try {
            _writeText(response, out, "<!---- ExampleSoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright ExampleSoft 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with ExampleSoft.\n-->\n\n", block0Bytes);

            _writeText(response, out, "\n", block1Bytes);

            _writeText(response, out, "\n", block2Bytes);

            _writeText(response, out, "\n", block3Bytes);

            _writeText(response, out, "\n", block4Bytes);

            _writeText(response, out, "\n", block5Bytes);

            _writeText(response, out, "\n", block6Bytes);

            _writeText(response, out, "\n", block7Bytes);

            _writeText(response, out, "\n", block8Bytes);

            _writeText(response, out, "\n", block9Bytes);

            _writeText(response, out, "\n", block10Bytes);

            _writeText(response, out, "\n\n", block11Bytes);

            // Sets the HTML response headers after some text was written. This works only because
            // that text is still in the buffer and the response is not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, "\n\n", block12Bytes);

            _writeText(response, out, "\n\n\n", block13Bytes);

            // one context per session, created on first use
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");

            // Checks once without a lock for speed, then again while holding the session lock. Two
            // concurrent requests of one session could both see null on the first check, and the
            // second check ensures only one AustinContext is stored and used.
            if (ctx == null) {
                synchronized (session) {
                    ctx = (AustinContext) session.getAttribute("ctx");

                    if (ctx == null) {
                        ctx = new AustinContext();

                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            _writeText(response, out, "\n<html ", block14Bytes);

            // Adds dir="RTL" to the html tag when the context locale belongs to a bidi region.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                _writeText(response, out, " dir=\"RTL\" ", block15Bytes);
            }

            _writeText(response, out, ">\n", block16Bytes);

            // All parameters below are read through this wrapper rather than the raw request.
            // showPerfPopup stays true in this code and is only read in the finally block.
            HttpServletRequest req = new FuzaoRequest(request);
            boolean showPerfPopup = true;

            // A non-null trigo_login value makes the context reinitialize itself from this
            // request, for example after a login submission.
            String sessionParam = StringUtils.checkString(req.getParameter("trigo_login"), null);
            if (null != sessionParam) {
                ctx.initializeContextFromRequest(req);
            }

            // An invalid security context sends the user to the login page. The forward URL stored
            // here tells the login flow where to continue afterwards, and null means no
            // continuation.
            if (!(ctx.getSecurityContext().isValid())) {
                String forward = null;
                // continue to the requested module after login, if coming from a trigo_login request
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sessionParam) {
                    // Rebuilds the requested URL with its query string. For example, a request to
                    // /alerts/alerts_help.jsp?trigo_login=x becomes
                    // "/alerts/alerts_help.jsp?trigo_login=x".
                    forward = req.getRequestURI() + "?" + req.getQueryString();
                }
                ctx.getGUIContext().setJSPForwardURL(forward);

                // forward to the login page and be done
                _writeText(response, out, "\n", block17Bytes);

                // Discards all buffered output so that only the login page reaches the client.
                // Forwarding needs an uncommitted response, which the buffer still guarantees at
                // this point.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

                // Returns before the inner try, so the perf log, thread registration and database
                // cleanup in its finally block are neither started nor run on this path.
                return;
            }

            try {

                // Registers the page for the current thread; the inner finally calls
                // FuzaoThread.unregisterThread after the database work.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // Clears previous entries and opens the page-level measurement. The inner finally
                // closes it with the same "Page::" label before dumping the log.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                boolean noAccess = false;
                boolean noAustin = false;

                // The no-privilege and sign-out pages skip the check. Every other page needs the
                // "__view" action of its own page id, for example a page id P requires the action
                // named P + "__view".
                if (!((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))) {
                    if (!(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))) {
                        noAccess = true;
                    }
                }

                // These four pages are always treated as accessible, overriding the check above;
                // the Austin-only rule below still applies to them.
                if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) noAccess = false;
                if (subMenu == ResourceList.PAGE_OBJ_RENDERER) noAccess = false;
                if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) noAccess = false;
                if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) noAccess = false;

                // A page flagged Austin-only is denied to a context for which isAustin() is false.
                if (ctx.getPageAustinOnlyFlag(subMenu)) {
                    if (!ctx.isAustin()) noAustin = true;
                }

                // help pages stay reachable without the view privilege
                if (noAccess || noAustin) {
                    // indexOf returns 0 only when the page id starts with the prefix. "HELP_X"
                    // gives 0 and stays valid, while an id without the prefix gives another value
                    // and marks the context invalid, which the body later turns into a warning.
                    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                        ctx.setValid(false);
                    }
                }

                // Records the current submenu on the GUI context before anything reads menus or
                // looks for this page.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Read before any locale change. It is used for the activity log when the context
                // isAustin().
                int companyId = ctx.getCompanyId();

                _writeText(response, out, "\n\n", block19Bytes);

                _writeText(response, out, "\n", block20Bytes);

                _writeText(response, out, "\n", block21Bytes);

                _writeText(response, out, "<!-- \n-- ExampleSoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleSoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleSoft.\n-->\n", block22Bytes);

                _writeText(response, out, "\n", block23Bytes);

                _writeText(response, out, "\n", block24Bytes);

                _writeText(response, out, "\n", block25Bytes);

                _writeText(response, out, "\n", block26Bytes);

                _writeText(response, out, "\n", block27Bytes);

                _writeText(response, out, "\n", block28Bytes);

                _writeText(response, out, "\n", block29Bytes);

                _writeText(response, out, "\n", block30Bytes);

                _writeText(response, out, "\n", block31Bytes);

                _writeText(response, out, "\n", block32Bytes);

                _writeText(response, out, "\n", block33Bytes);

                _writeText(response, out, "\n", block34Bytes);

                _writeText(response, out, "\n", block35Bytes);

                _writeText(response, out, "\n", block36Bytes);

                _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block37Bytes);

                _writeText(response, out, "\n", block38Bytes);

                _writeText(response, out, "\n", block39Bytes);

                String myFont = "";

                // Only the exact value "on" enables the fixed font-family style; otherwise myFont
                // stays empty and nothing is added to the popup cell.
                if ((Configuration.getValue("GB18030_enabled", "off")).equals("on")) {
                    myFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }

                _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block40Bytes);

                out.print(String.valueOf(myFont));

                _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block41Bytes);

                // Created before the header work, so the server time printed in the footer covers
                // header and body generation.
                AustinTimer timer = new AustinTimer();

                // a "locale" parameter (language_country_variant) overrides the context locale
                String locale = req.getParameter("locale");

                // Null, empty and the literal text "null" are all ignored, so the context keeps
                // its current locale.
                if ((null != locale) && (!locale.equals("")) && (!locale.equals("null"))) {
                    String language = "", country = "", variant = "";

                    // Splits on underscores into at most three parts. "fr_CA" gives language fr
                    // and country CA; "de" gives language de with empty country and variant.
                    // StringTokenizer skips empty tokens, so "_US" makes US the language.
                    StringTokenizer st = new StringTokenizer(locale, "_");

                    if (st.hasMoreTokens()) {
                        language = st.nextToken();

                        if (st.hasMoreTokens()) {
                            country = st.nextToken();

                            if (st.hasMoreTokens()) {
                                variant = st.nextToken();
                            }
                        }
                    }
                    // The new locale is stored on the session context, so it stays in effect for
                    // later requests as well, not just this page.
                    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                // log user activity when the lowest log flag bit is set
                if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                    // Uses the outer companyId for Austin contexts and the security context's
                    // company otherwise. For example, a log flag of 3 has bit 1 set and logs,
                    // while 2 does not.
                    int userId = ctx.getSecurityContext().getUserId();
                    int logCompanyId;

                    if (ctx.isAustin()) {
                        logCompanyId = companyId;
                    } else {
                        logCompanyId = ctx.getSecurityContext().getCompanyId();
                    }
                    // One activity row is written per rendering of this page, holding user,
                    // company, page id and the current time.
                    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
                }

                ctx.getLocalContext().setPage(subMenu);

                // Opens the header measurement, which is closed before the body measurement
                // begins.
                ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

                // A display_look parameter rebuilds the GUI look before any look-based output,
                // such as the stylesheet or the paragraphs, is produced.
                if (null != req.getParameter("display_look")) {
                    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
                }

                // Second html tag, with the same bidi rule as the first.
                _writeText(response, out, "\n\n<html ", block42Bytes);

                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                    _writeText(response, out, " dir=\"RTL\" ", block43Bytes);
                }

                _writeText(response, out, ">\n<head>\n<title>", block44Bytes);

                // The title comes from Tools.displayTitle for this page id.
                out.print(String.valueOf((Tools.displayTitle(ctx, subMenu))));

                _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block45Bytes);

                // The meta charset is taken from Const.CHARSET_VALUE and does not depend on the
                // response encoding checked by _writeText.
                out.print(String.valueOf(Const.CHARSET_VALUE));

                _writeText(response, out, "\">\n\n", block46Bytes);

                out.print(String.valueOf((UtilBean.getHeadFont())));

                _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block47Bytes);

                _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block48Bytes);

                _writeText(response, out, "\n\n", block49Bytes);

                // Stylesheet markup from the current look, which may have just been rebuilt from
                // display_look.
                out.print(String.valueOf((ctx.getGUIContext().getLook().getStyleSheet())));

                _writeText(response, out, "\n\n", block50Bytes);

                out.print(String.valueOf((UtilBean.getAppFont(ctx))));

                _writeText(response, out, "\n\n", block51Bytes);

                // session timeout warning
                int inactiveIntervalInSecs = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // Lop off last sixth of interval to warn user at that point...
                int resetWarningInSecs = (int) (inactiveIntervalInSecs / 6);

                _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block52Bytes);

                // Threshold in milliseconds. With the 1800 default this is (1800 - 300) * 1000 =
                // 1500000, so the prompt appears after 25 minutes without a post.
                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ")\n        {\n            if (window.confirm(\"", block53Bytes);

                // Argument for the message, in whole minutes: 300 / 60 gives "5". Short intervals
                // under 360 seconds give "0".
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (resetWarningInSecs / 60 + "") })));

                _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block54Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block55Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block56Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block57Bytes);

                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (resetWarningInSecs / 60 + "") })));

                _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block58Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block59Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block60Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block61Bytes);

                out.print(String.valueOf((inactiveIntervalInSecs - resetWarningInSecs) * 1000));

                _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block62Bytes);

                // Toolbar position markup for this context, placed between the coolbuttons and
                // dockbar scripts.
                out.print(String.valueOf((UtilBean.getToolbarPos(ctx))));

                _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block63Bytes);

                // breadcrumb path from the top menu down to the current page
                StringBuffer breadcrumb = new StringBuffer();
                // Cells are collected separately from the table wrapper because each parent cell
                // must be put in front of the cells gathered so far.
                StringBuffer breadcrumb_cells = new StringBuffer();
                // The color scheme of the current menu supplies the separator image used between
                // every pair of cells.
                TopMenu2 mymenu = ctx.getMenu(subMenu);
                IColorScheme color_scheme = ctx.getGUIContext().getColorScheme(mymenu.getColorSchemeName());
                breadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // The current page's own cell is unlinked and takes the remaining width.
                breadcrumb_cells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

                breadcrumb_cells.append("<b><font color='#111111'>");
                breadcrumb_cells.append(mymenu.getMainPageName(ctx));
                breadcrumb_cells.append("</font></b></td>");

                // Walks up to the root. For a chain A > B > current page C, the cells grow from
                // [C] to [B][sep][C] to [A][sep][B][sep][C].
                while (null != mymenu.getParentMenu()) {
                    mymenu = mymenu.getParentMenu();

                    String parentName;

                    // The root menu is shown by its name; every intermediate menu is shown by the
                    // name of its main page.
                    if (null == mymenu.getParentMenu()) {
                        parentName = mymenu.getName();
                    } else {
                        parentName = mymenu.getMainPageName(ctx);
                    }

                    // parent cells are prepended to the cells collected so far
                    StringBuffer bf = breadcrumb_cells;
                    // Swaps in a fresh buffer, writes the parent link and separator, then appends
                    // the old cells, which prepends the parent.
                    breadcrumb_cells = new StringBuffer();

                    breadcrumb_cells.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    breadcrumb_cells.append(ctx.getPageURL(mymenu.getMainPageId()));
                    breadcrumb_cells.append("'><b><font color='#111111'>");
                    breadcrumb_cells.append(parentName);
                    breadcrumb_cells.append("</font></b></a></td>");

                    // The separator follows each parent cell, so one appears between every two
                    // adjacent cells and none after the last.
                    breadcrumb_cells.append("<td valign='middle'>" + color_scheme.getSeparatorImgTag(ctx) + "</td>");

                    breadcrumb_cells.append(bf);
                }

                // The assembled cells are placed in a single-row table.
                breadcrumb.append(breadcrumb_cells);

                breadcrumb.append("</tr></table>");

                _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block64Bytes);

                // this block is about mylinks bar
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                    // Anchor markup for the bookmark list; it is escaped for JavaScript before
                    // being printed into the addLink call.
                    String mypopup = ("<a class=popupMenu target=rightframe href=" + "\"" + ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>");

                    _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block65Bytes);

                    out.print(String.valueOf(ctx.getPageId(subMenu)));

                    _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block66Bytes);

                    // addLink receives the numeric page id and the escaped anchor. The call runs
                    // only when the left frame, three frames[0] steps below top, has a
                    // LastVisitedModule instance.
                    out.print(String.valueOf(subMenu));

                    _writeText(response, out, "', '", block67Bytes);

                    out.print(String.valueOf(StringUtils.escapeForJS(mypopup)));

                    _writeText(response, out, "');\n           }\n        }\n    }\n", block68Bytes);

                }

                _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block69Bytes);

                // The breadcrumb goes into a double-quoted script string; the markup built above
                // quotes its attributes with single quotes.
                out.print(String.valueOf(breadcrumb.toString()));

                _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block70Bytes);

                // Hidden fields expose the numeric and string page ids to page scripts.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");

                out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

                // An invalid context, set by the access checks above, replaces the body with a
                // warning paragraph.
                if (!(ctx.isValid())) {

                    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, (ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString()), -1));
                    out.println((ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()) + "<br>");
                    out.println(ctx.getGUIContext().getLook().endParagraph());

                    // Resets validity so that the denial does not carry over to the next request,
                    // since the context is kept in the session.
                    ctx.setValid(true);
                } else {

                    // Valid branch: defines the SMARTRENDERER messages, escaped for JavaScript,
                    // and then the help content.
                    _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block71Bytes);

                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

                    _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block72Bytes);

                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

                    _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block73Bytes);

                    // Passes the same bidi test as the html tags to client scripts as a literal
                    // true or false.
                    out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false")));

                    _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block74Bytes);

                    // true only when the configured default locale is exactly "ja_JP".
                    out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")));

                    _writeText(response, out, ";\n\n</script>\n", block75Bytes);

                    _writeText(response, out, "\n", block76Bytes);

                    _writeText(response, out, "\n", block77Bytes);

                    _writeText(response, out, "\n", block78Bytes);

                    _writeText(response, out, "\n", block79Bytes);

                    _writeText(response, out, "\n", block80Bytes);

                    _writeText(response, out, "\n", block81Bytes);

                    // Built from the wrapped request before the paragraphs and rendered after them
                    // as the back-link table.
                    final BackLink page_backlink = new BackLink(req);

                    _writeText(response, out, "\n", block82Bytes);

                    // one help paragraph per alerts page the user may view
                    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SHOW_ALERT_SUBS__view)) {

                        _writeText(response, out, "\n", block83Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS, (ctx.getPageTitle(ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS)), ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS, req)));

                        out.print(String.valueOf((ctx.getPageDescription(ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS))));

                        _writeText(response, out, "\n", block84Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

                        _writeText(response, out, "\n", block85Bytes);

                    }

                    _writeText(response, out, "\n", block86Bytes);

                    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SUBSCRIBE_ALERTS__view)) {

                        _writeText(response, out, "\n", block87Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS, (ctx.getPageTitle(ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS)), ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS, req)));

                        out.print(String.valueOf((ctx.getPageDescription(ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS))));

                        _writeText(response, out, "\n", block88Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

                        _writeText(response, out, "\n", block89Bytes);

                    }

                    _writeText(response, out, "\n", block90Bytes);

                    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ALERTS_DISPLAY__view)) {

                        _writeText(response, out, "\n", block91Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ALERTS_DISPLAY, (ctx.getPageTitle(ResourceList.PAGE_OBJ_ALERTS_DISPLAY)), ResourceList.PAGE_OBJ_ALERTS_DISPLAY, req)));

                        out.print(String.valueOf((ctx.getPageDescription(ResourceList.PAGE_OBJ_ALERTS_DISPLAY))));

                        _writeText(response, out, "\n", block92Bytes);

                        out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

                        _writeText(response, out, "\n", block93Bytes);

                    }

                    _writeText(response, out, "\n", block94Bytes);

                    // The back-link table follows the help paragraphs in every case, even when the
                    // user may view none of the three pages.
                    out.print(String.valueOf(page_backlink.displayBackTable(ctx)));

                    _writeText(response, out, "\n", block95Bytes);

                    _writeText(response, out, "\n", block96Bytes);

                    _writeText(response, out, "\n", block97Bytes);

                    _writeText(response, out, "\n", block98Bytes);

                    _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block99Bytes);
                }

                // Closes the body measurement in both branches, before the footer script.
                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

                _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block100Bytes);

                // Stops the timer, appends the server time to the client script's sPerformance,
                // and records it per page id. Any failure here is printed and ignored so that the
                // footer still renders.
                try {
                    timer.stop();
                    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, timer.getDiff());
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block101Bytes);

                // Bottom row markup from the current look for this page.
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

                _writeText(response, out, "\n\n</body>\n</html>\n", block102Bytes);

                _writeText(response, out, "\n", block103Bytes);

                _writeText(response, out, "\n", block104Bytes);

                _writeText(response, out, "\n", block105Bytes);

                _writeText(response, out, "\n", block106Bytes);

                _writeText(response, out, "\n", block107Bytes);

                _writeText(response, out, "\n", block108Bytes);

                _writeText(response, out, "\n", block109Bytes);

                _writeText(response, out, "\n", block110Bytes);

                _writeText(response, out, "\n", block111Bytes);

                _writeText(response, out, "\n", block112Bytes);

                _writeText(response, out, "\n", block113Bytes);

                _writeText(response, out, "\n\n", block114Bytes);

                _writeText(response, out, "\n", block115Bytes);

            } catch (Throwable ex) {
                // Default error output is a script that sends the top window to the static error
                // page, carrying the user's locale setting as a parameter.
                String script = null;
                // Falls back to an empty locale parameter if the user has no such setting, or to
                // whatever checkString returns for null.
                String foo = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
                String locale = StringUtils.checkString(foo, "");

                // redirect the whole window to the static error page
                script = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" + "</script>\n";

                try {

                    // Only exceptions that are not AustinException are logged here.
                    if (!(ex instanceof AustinException)) {
                        (Logger.getLogger("jsp.footer")).error("Not an AustinException", ex);
                    }
                    String err1 = Configuration.getValue("exception_visible", "");

                    // When exception_visible is "true" and the context isAustin(), the redirect is
                    // replaced by a display of the full stack trace.
                    if ("true".equals(err1) && (ctx.isAustin())) {
                        CharArrayWriter writer = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(writer);
                        ex.printStackTrace(pw);
                        script = UtilBean.showError(ctx, writer.toString());
                        pw.close();
                    }
                } catch (Throwable t) {} finally {
                    // Runs even if logging or trace formatting fails, so the client still receives
                    // the last script that was assigned.
                    out.println(script);
                }
            } finally {
                try {

                    // Database cleanup happens before the page measurement is closed. A separate
                    // transaction is then used to store the perf log, whose dump returns the
                    // reference id.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                    ctx.getDBContext().useTransaction();
                    int ref = ctx.getPerfLog().dump();

                    try {

                        // The profile link appears only when the session holds PERF_POPUP. A
                        // failure while building it is logged and does not stop the commit below.
                        if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && showPerfPopup) {
                            String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + ref;
                            String pretty = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
                            String addition = "Profile info for " + ref + " ready at " + pretty;
                            out.println(UtilBean.showResult(ctx, addition));
                        }
                    } catch (Throwable t) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }

                    // Commits the perf-log transaction; any failure in this block rolls back
                    // instead, and cleanUp runs in both cases.
                    ctx.getDBContext().commit();
                } catch (Throwable ex2) {
                    ctx.getDBContext().rollback();
                    ex2.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", ex2);
                } finally {
                    ctx.getDBContext().cleanUp();
                }

                // Unregisters the thread after all database work, pairing with
                // FuzaoThread.registerJSP at the start of the inner try.
                FuzaoThread.unregisterThread();
            }

            // A forward requested during rendering replaces the page. It is handled after cleanup,
            // so the database and perf work are finished first.
            if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet()) {

                StringBuffer sb = new StringBuffer("");
                HashMap map = ctx.getGUIContext().getJSPForwardParams();

                if ((null != map) && (map.size() > 0)) {
                    int i = 0;

                    // Builds the query string in the map's iteration order: the first entry gets
                    // "?" and later ones "&". For example, a=1 and b=2 give "?a=1&b=2", though a
                    // HashMap does not fix the order. Keys and values are appended as they are.
                    for (Iterator iTer = map.entrySet().iterator(); iTer.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iTer.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        if (i == 0) {
                            sb.append("?" + key + "=" + value + "");
                        } else {
                            sb.append("&" + key + "=" + value + "");
                        }

                        i++;
                    }

                }

                // Encodes the query as UTF-8 and turns each byte into one ISO8859-1 char, so a
                // non-ASCII character such as é becomes two chars in the resulting URL.
                String url = ctx.getGUIContext().getJSPForwardURL() + new String(sb.toString().getBytes("UTF-8"), "ISO8859-1");

                // Clears the stored URL so that the forward is not repeated on the session's next
                // request, then discards buffered output before forwarding.
                ctx.getGUIContext().setJSPForwardURL(null);
                out.clear();
                pageContext.forward(url);

                return;
            }

            // Trailing static text, written only when no forward took place.
            _writeText(response, out, "\n", block116Bytes);

            _writeText(response, out, "\n", block117Bytes);

            _writeText(response, out, "\n", block118Bytes);

        } catch (Throwable t) {
            while ((out != null) && (out != _originalOut)) out = pageContext.popBody();

            ((PageContextImpl) pageContext).handlePageException(t);
        }

    }

}
