/*
 * Serves the detail page for one user defined log. It shows a form for the log's name, container,
 * description and running-log flag, carries out the create, update or entry-delete action named by
 * the doit parameter, and lists the log's entries below the form. _jspService writes fixed HTML
 * fragments through writeText, and between them it prints values taken from a session-scoped
 * AustinContext that holds security, locale, GUI, database and performance state. A request passes
 * a login check that forwards to the login page when the context is not valid, then a page-access
 * check, the header and session-timeout script, the body, and the footer. A finally block closes
 * the database context and performance log, and then any forward queued on the GUI context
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
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.console.userDefinedLog.UDLConsole;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * The only per-request state is in the locals of _jspService and in the session's AustinContext.
 * The static fields are set while the class initializes, and the shown code only reads them after
 * that.
 */
public final class __user_defined_logs_detail
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator 
{

    /**
     * Page identifier copied into menuId for each request. It selects the access permission,
     * title, URL, menu, performance key and activity-log entry for this page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_DETAIL;

    static final String cvsHeader =
"$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/user_defined_logs_detail.jsp#1 $";

    static final String cvsTagName = "$Name:  $";

    /**
     * Reports whether the container must reload this page. It checks the page source and then five
     * included fragments in turn, and returns true at the first one the checker calls stale. This
     * list must match the one in _staticIsStale.
     */
    public boolean _isStale() {

        weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)
            getServletConfig().getServletContext();

        Object context = null;
        long stamp = 0;

        if (sc.isResourceStale("/ccd_content/user_defined_logs_detail.jsp", 
                               stamp = 1191433280000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/login.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/header.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/menus.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/footer.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/login_footer.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
        return false; 
    }

    /**
     * Performs the same staleness checks as _isStale, but against a checker passed in, so no
     * servlet instance is needed. If either list gains or loses a resource, the other must change
     * with it.
     */
    public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sc) {

        Object context = null;
        long stamp = 0;

        if (sc.isResourceStale("/ccd_content/user_defined_logs_detail.jsp", 
                               stamp = 1191433280000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/login.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/header.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/menus.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/footer.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
            if (sc.isResourceStale("/utils/login_footer.jsp.include", 
                               stamp = 1191433314000L, 
                               "8.1.2.0", 
                               "America/Los_Angeles")) {
            return true;
        }
        
        return false; 
    }

    /**
     * Stays true only while every getBytes call below succeeds. It is declared before the first
     * block byte array, and static initializers run in textual order, so a failure in any later
     * getBytes sets it to false and nothing resets it to true.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every block into its byte array. writeText uses those bytes only
     * when the response charset is one of the single-byte Latin names that hasEncodingChanged
     * accepts.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Each blockN string is paired with blockNBytes, holding the same text pre-encoded.
     * _jspService always passes both to writeText, so a text change must be made to both members
     * of the pair.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft\n- {COPYRIGHT-END} -->\n\n");
    /**
     * Blocks 1 to 31 are whitespace only. They are all written before HTTPUtils sets the HTML
     * headers, which works because the 8192-byte page buffer has not been committed yet.
     */
    private static final String block1 = "\n";
    private static final byte[] block1Bytes = 
      getBytes("\n");

    private static final String block2 = "\n";
    private static final byte[] block2Bytes = 
      getBytes("\n");

    private static final String block3 = "\n";
    private static final byte[] block3Bytes = 
      getBytes("\n");

    private static final String block4 = "\n";
    private static final byte[] block4Bytes = 
      getBytes("\n");

    private static final String block5 = "\n";
    private static final byte[] block5Bytes = 
      getBytes("\n");

    private static final String block6 = "\n";
    private static final byte[] block6Bytes = 
      getBytes("\n");

    private static final String block7 = "\n";
    private static final byte[] block7Bytes = 
      getBytes("\n");

    private static final String block8 = "\n";
    private static final byte[] block8Bytes = 
      getBytes("\n");

    private static final String block9 = "\n";
    private static final byte[] block9Bytes = 
      getBytes("\n");

    private static final String block10 = "\n";
    private static final byte[] block10Bytes = 
      getBytes("\n");

    private static final String block11 = "\n";
    private static final byte[] block11Bytes = 
      getBytes("\n");

    private static final String block12 = "\n";
    private static final byte[] block12Bytes = 
      getBytes("\n");

    private static final String block13 = "\n";
    private static final byte[] block13Bytes = 
      getBytes("\n");

    private static final String block14 = "\n";
    private static final byte[] block14Bytes = 
      getBytes("\n");

    private static final String block15 = "\n\n";
    private static final byte[] block15Bytes = 
      getBytes("\n\n");

    private static final String block16 = "\n";
    private static final byte[] block16Bytes = 
      getBytes("\n");

    private static final String block17 = "\n\n";
    private static final byte[] block17Bytes = 
      getBytes("\n\n");

    private static final String block18 = "\n\n";
    private static final byte[] block18Bytes = 
      getBytes("\n\n");

    private static final String block19 = "\n";
    private static final byte[] block19Bytes = 
      getBytes("\n");

    private static final String block20 = "\n\n\n";
    private static final byte[] block20Bytes = 
      getBytes("\n\n\n");

    private static final String block21 = "\n";
    private static final byte[] block21Bytes = 
      getBytes("\n");

    private static final String block22 = "\n";
    private static final byte[] block22Bytes = 
      getBytes("\n");

    private static final String block23 = "\n";
    private static final byte[] block23Bytes = 
      getBytes("\n");

    private static final String block24 = "\n";
    private static final byte[] block24Bytes = 
      getBytes("\n");

    private static final String block25 = "\n";
    private static final byte[] block25Bytes = 
      getBytes("\n");

    private static final String block26 = "\n";
    private static final byte[] block26Bytes = 
      getBytes("\n");

    private static final String block27 = "\n";
    private static final byte[] block27Bytes = 
      getBytes("\n");

    private static final String block28 = "\n";
    private static final byte[] block28Bytes = 
      getBytes("\n");

    private static final String block29 = "\n\n";
    private static final byte[] block29Bytes = 
      getBytes("\n\n");

    private static final String block30 = "\n\n";
    private static final byte[] block30Bytes = 
      getBytes("\n\n");

    private static final String block31 = "\n\n\n";
    private static final byte[] block31Bytes = 
      getBytes("\n\n\n");

    /**
     * Blocks 32 to 34 open the outer html tag. Block 33 adds dir="RTL" between them only when the
     * user's locale is a bidi region.
     */
    private static final String block32 = "\n<html ";
    private static final byte[] block32Bytes = 
      getBytes("\n<html ");

    private static final String block33 = " dir=\"RTL\" ";
    private static final byte[] block33Bytes = 
      getBytes(" dir=\"RTL\" ");

    private static final String block34 = ">\n";
    private static final byte[] block34Bytes = 
      getBytes(">\n");

    private static final String block35 = "\n";
    private static final byte[] block35Bytes = 
      getBytes("\n");

    private static final String block36 = "\n";
    private static final byte[] block36Bytes = 
      getBytes("\n");

    private static final String block37 = "\n\n";
    private static final byte[] block37Bytes = 
      getBytes("\n\n");

    private static final String block38 = "\n";
    private static final byte[] block38Bytes = 
      getBytes("\n");

    private static final String block39 = "\n";
    private static final byte[] block39Bytes = 
      getBytes("\n");

    /**
     * Fixed HTML comment written at the start of the page body section, before the script
     * includes.
     */
    private static final String block40 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft\n-->\n";
    private static final byte[] block40Bytes = 
      getBytes("<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft\n-->\n");

    private static final String block41 = "\n";
    private static final byte[] block41Bytes = 
      getBytes("\n");

    private static final String block42 = "\n";
    private static final byte[] block42Bytes = 
      getBytes("\n");

    private static final String block43 = "\n";
    private static final byte[] block43Bytes = 
      getBytes("\n");

    private static final String block44 = "\n";
    private static final byte[] block44Bytes = 
      getBytes("\n");

    private static final String block45 = "\n";
    private static final byte[] block45Bytes = 
      getBytes("\n");

    private static final String block46 = "\n";
    private static final byte[] block46Bytes = 
      getBytes("\n");

    private static final String block47 = "\n";
    private static final byte[] block47Bytes = 
      getBytes("\n");

    private static final String block48 = "\n";
    private static final byte[] block48Bytes = 
      getBytes("\n");

    private static final String block49 = "\n";
    private static final byte[] block49Bytes = 
      getBytes("\n");

    private static final String block50 = "\n";
    private static final byte[] block50Bytes = 
      getBytes("\n");

    private static final String block51 = "\n";
    private static final byte[] block51Bytes = 
      getBytes("\n");

    private static final String block52 = "\n";
    private static final byte[] block52Bytes = 
      getBytes("\n");

    private static final String block53 = "\n";
    private static final byte[] block53Bytes = 
      getBytes("\n");

    private static final String block54 = "\n";
    private static final byte[] block54Bytes = 
      getBytes("\n");

    /**
     * Loads the shared tools script include before the popup and timing scripts in blocks 58 and
     * 59.
     */
    private static final String block55 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block55Bytes = 
      getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

    private static final String block56 = "\n";
    private static final byte[] block56Bytes = 
      getBytes("\n");

    private static final String block57 = "\n";
    private static final byte[] block57Bytes = 
      getBytes("\n");

    /**
     * Blocks 58 and 59 define the select-box popup function. The server prints fontTag between
     * them, inside the td start tag of the popup markup, so the GB18030 font style, when enabled,
     * applies to the popup text.
     */
    private static final String block58 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block58Bytes = 
      getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

    /**
     * The script shows the popup once at zero width to read its scrollWidth, hides it, and then
     * shows it at the measured width. A select with selectedIndex -1 shows an empty popup instead
     * of failing.
     */
    private static final String block59 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block59Bytes = 
      getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

    /**
     * Blocks 60 to 64 form the head. The page title is printed between blocks 62 and 63, and
     * Const.CHARSET_VALUE is printed between 63 and 64 into the content-type meta tag.
     */
    private static final String block60 = "\n\n<html ";
    private static final byte[] block60Bytes = 
      getBytes("\n\n<html ");

    private static final String block61 = " dir=\"RTL\" ";
    private static final byte[] block61Bytes = 
      getBytes(" dir=\"RTL\" ");

    private static final String block62 = ">\n<head>\n<title>";
    private static final byte[] block62Bytes = 
      getBytes(">\n<head>\n<title>");

    private static final String block63 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block63Bytes = 
      getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

    private static final String block64 = "\">\n\n";
    private static final byte[] block64Bytes = 
      getBytes("\">\n\n");

    /**
     * After this script include, a head font value is printed just before it, and the look's
     * stylesheet and the application font are printed between blocks 67, 68 and 69.
     */
    private static final String block65 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block65Bytes = 
      getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

    private static final String block66 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block66Bytes = 
      getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

    private static final String block67 = "\n\n";
    private static final byte[] block67Bytes = 
      getBytes("\n\n");

    private static final String block68 = "\n\n";
    private static final byte[] block68Bytes = 
      getBytes("\n\n");

    private static final String block69 = "\n\n";
    private static final byte[] block69Bytes = 
      getBytes("\n\n");

    /**
     * Blocks 70 to 80 build the session keep-alive script. Every numeric gap is filled with the
     * same warning delay in milliseconds, (timeoutValue - window) * 1000, and the two text gaps
     * hold the timeout message.
     */
    private static final String block70 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block70Bytes = 
      getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    private static final String block71 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block71Bytes = 
      getBytes(")\n        {\n            if (window.confirm(\"");

    /**
     * On the IE4 path a confirmed prompt submits the hidden reset_session_form into a zero-size
     * iframe, then schedules the next check after the same delay.
     */
    private static final String block72 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block72Bytes = 
      getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final String block73 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block73Bytes = 
      getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

    /**
     * The else branch re-arms the timer for the remaining time: the printed delay minus
     * timeSinceLastPost, so the check runs again once the full delay has passed since the last
     * post.
     */
    private static final String block74 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block74Bytes = 
      getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    /**
     * The non-IE4 path opens a small centered popup window and writes a form and confirm script
     * into it. Confirming submits that form and re-arms the check through the opener window.
     */
    private static final String block75 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block75Bytes = 
      getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

    private static final String block76 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block76Bytes = 
      getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final String block77 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block77Bytes = 
      getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

    /**
     * Starts the correct variant on load. IE4 gets the hidden iframe and form; other browsers get
     * the popup-based reset.
     */
    private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block78Bytes = 
      getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final String block79 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block79Bytes = 
      getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final String block80 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block80Bytes = 
      getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

    /**
     * Ends the head and opens the body. The toolbar position from UtilBean is printed just before
     * this block, between blocks 80 and 81.
     */
    private static final String block81 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block81Bytes = 
      getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

    /**
     * Declares the bookmark variables as empty strings. Block 83 assigns the submenu id only when
     * the page is addable or bookmarkable.
     */
    private static final String block82 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block82Bytes = 
      getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

    private static final String block83 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block83Bytes = 
      getBytes("\n   page_bookmark_mylinks_submenu_id = '");

    /**
     * Registers this page with the left frame's LastVisitedModule when each nested frame and the
     * module instance exist. The page's numeric id and a JS-escaped link are passed as the two
     * arguments.
     */
    private static final String block84 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block84Bytes = 
      getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

    private static final String block85 = "', '";
    private static final byte[] block85Bytes = 
      getBytes("', '");

    private static final String block86 = "');\n           }\n        }\n    }\n";
    private static final byte[] block86Bytes = 
      getBytes("');\n           }\n        }\n    }\n");

    /**
     * Writes the breadcrumb table built in themeMenuBuf into the parent document's
     * path_of_active_page element, when that element exists.
     */
    private static final String block87 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block87Bytes = 
      getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

    private static final String block88 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block88Bytes = 
      getBytes("\";\n    }\n}\n\n</script>\n\n");

    /**
     * Blocks 89 to 93 define smartrenderer messages and two client flags. The sync-fail and
     * item-modified messages are JS-escaped before they are printed into the double-quoted
     * strings.
     */
    private static final String block89 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block89Bytes = 
      getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

    private static final String block90 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block90Bytes = 
      getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

    private static final String block91 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block91Bytes = 
      getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

    /**
     * ignoreLengthCheck is filled with true only when Const.DEFAULT_LOCALE equals "ja_JP".
     * isBidiUser just above follows the same bidi test as the dir attribute.
     */
    private static final String block92 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block92Bytes = 
      getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

    private static final String block93 = ";\n\n</script>\n";
    private static final byte[] block93Bytes = 
      getBytes(";\n\n</script>\n");

    /**
     * submitDeleteLogEntry fills the hidden log_entry_id and entry_id fields of reload_table_form
     * and sets doit to delete. Those fields are written by block 99, so the delete branch in
     * _jspService reads them back.
     */
    private static final String block94 = "\n\n<script language=JavaScript>\n\n    function submitDeleteLogEntry(logEntryId, entryId)\n    {\n        var formObj = document.reload_table_form;\n        formObj.doit.value = 'delete';\n        formObj.log_entry_id.value = logEntryId;\n        formObj.entry_id.value = entryId;\n        formObj.submit();\n        return true;\n    }\n\n    function submitSaveLog(doit)\n    {\n        var formObj = document.udl_form;\n        formObj.doit.value = doit;\n\n        var s = checkText(formObj.udl_name, '";
    private static final byte[] block94Bytes = 
      getBytes("\n\n<script language=JavaScript>\n\n    function submitDeleteLogEntry(logEntryId, entryId)\n    {\n        var formObj = document.reload_table_form;\n        formObj.doit.value = 'delete';\n        formObj.log_entry_id.value = logEntryId;\n        formObj.entry_id.value = entryId;\n        formObj.submit();\n        return true;\n    }\n\n    function submitSaveLog(doit)\n    {\n        var formObj = document.udl_form;\n        formObj.doit.value = doit;\n\n        var s = checkText(formObj.udl_name, '");

    /**
     * submitSaveLog submits udl_form only when checkText returns an empty string. Otherwise it
     * shows the error and returns false, so the form's own onsubmit, which always returns false,
     * never posts the form by itself.
     */
    private static final String block95 = ")');\n\n        if (s == \"\")\n        {\n            formObj.submit();\n            return true;\n        }\n        else\n        {\n            showError(s);\n            return false;\n        }\n    }\n\n</script>\n\n\n";
    private static final byte[] block95Bytes = 
      getBytes(")');\n\n        if (s == \"\")\n        {\n            formObj.submit();\n            return true;\n        }\n        else\n        {\n            showError(s);\n            return false;\n        }\n    }\n\n</script>\n\n\n");

    private static final String block96 = "\n\n<p>\n\n";
    private static final byte[] block96Bytes = 
      getBytes("\n\n<p>\n\n");

    private static final String block97 = "\n\n<p>\n\n";
    private static final byte[] block97Bytes = 
      getBytes("\n\n<p>\n\n");

    /**
     * Hidden fields for the entries reload form. udl_id is printed between blocks 98 and 99 so a
     * delete post still identifies the log.
     */
    private static final String block98 = "\n    <input type=hidden name=udl_id value=\"";
    private static final byte[] block98Bytes = 
      getBytes("\n    <input type=hidden name=udl_id value=\"");

    private static final String block99 = "\">\n    <input type=hidden name=log_entry_id>\n    <input type=hidden name=entry_id>\n";
    private static final byte[] block99Bytes = 
      getBytes("\">\n    <input type=hidden name=log_entry_id>\n    <input type=hidden name=entry_id>\n");

    private static final String block100 = "\n\n";
    private static final byte[] block100Bytes = 
      getBytes("\n\n");

    private static final String block101 = "\n";
    private static final byte[] block101Bytes = 
      getBytes("\n");

    private static final String block102 = "\n";
    private static final byte[] block102Bytes = 
      getBytes("\n");

    private static final String block103 = "\n";
    private static final byte[] block103Bytes = 
      getBytes("\n");

    /**
     * Marks the footer section. It is written only on the valid-page branch, as the last block of
     * the body.
     */
    private static final String block104 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block104Bytes = 
      getBytes("\n\n\n<!-- start footer -->\n\n");

    /**
     * Blocks 105 and 106 record client render time in sPerformance. The server appends a line
     * adding server milliseconds between them.
     */
    private static final String block105 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block105Bytes = 
      getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

    private static final String block106 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block106Bytes = 
      getBytes("\n// alert(sPerformance);\n</script>\n\n");

    /**
     * Closes body and html after the look's bottom row has been printed.
     */
    private static final String block107 = "\n\n</body>\n</html>\n";
    private static final byte[] block107Bytes = 
      getBytes("\n\n</body>\n</html>\n");

    private static final String block108 = "\n";
    private static final byte[] block108Bytes = 
      getBytes("\n");

    private static final String block109 = "\n";
    private static final byte[] block109Bytes = 
      getBytes("\n");

    private static final String block110 = "\n";
    private static final byte[] block110Bytes = 
      getBytes("\n");

    private static final String block111 = "\n";
    private static final byte[] block111Bytes = 
      getBytes("\n");

    private static final String block112 = "\n";
    private static final byte[] block112Bytes = 
      getBytes("\n");

    private static final String block113 = "\n";
    private static final byte[] block113Bytes = 
      getBytes("\n");

    private static final String block114 = "\n";
    private static final byte[] block114Bytes = 
      getBytes("\n");

    private static final String block115 = "\n";
    private static final byte[] block115Bytes = 
      getBytes("\n");

    private static final String block116 = "\n";
    private static final byte[] block116Bytes = 
      getBytes("\n");

    private static final String block117 = "\n";
    private static final byte[] block117Bytes = 
      getBytes("\n");

    private static final String block118 = "\n";
    private static final byte[] block118Bytes = 
      getBytes("\n");

    private static final String block119 = "\n\n";
    private static final byte[] block119Bytes = 
      getBytes("\n\n");

    private static final String block120 = "\n";
    private static final byte[] block120Bytes = 
      getBytes("\n");

    private static final String block121 = "\n";
    private static final byte[] block121Bytes = 
      getBytes("\n");

    private static final String block122 = "\n";
    private static final byte[] block122Bytes = 
      getBytes("\n");

    private static final String block123 = "\n";
    private static final byte[] block123Bytes = 
      getBytes("\n");

    /**
     * Writes one fixed fragment. When every block encoded and the response charset is still a
     * single-byte Latin one, the pre-encoded bytes go straight to the container's byte writer;
     * otherwise the String is printed and the writer encodes it. The cast assumes the page writer
     * is a weblogic ByteWriter.
     */
    private static void writeText(javax.servlet.ServletResponse response,javax.servlet.jsp.JspWriter out, 
    		String block, byte[] bblock) throws java.io.IOException {
    	if ((encodedBytesOk) && !hasEncodingChanged(response)) {
    		((weblogic.servlet.jsp.ByteWriter)out).write(bblock, block);
    	} else {
    		out.print(block);
    	}	
    }

    /**
     * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 or ASCII. For example, "UTF-8" or a
     * null charset returns true, which sends writeText down the String path.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    	String currentEncoding = response.getCharacterEncoding();
    	if (("ISO-8859-1".equals(currentEncoding)) ||
    			("Cp1252".equals(currentEncoding)) ||
    			("ISO8859_1".equals(currentEncoding)) || 
    			("ASCII".equals(currentEncoding))) {
    		return false;
    	} else if ("ISO8859_1".equals(currentEncoding)) {
    		return false;
    	} else {
    		return true; 
    	}
    }

    /**
     * Encodes one block with originalEncoding while the class initializes. If the charset is
     * unsupported it returns null and clears encodedBytesOk, so writeText never touches the null
     * arrays.
     */
    private static byte[] getBytes(String s) {
    	byte retVal[] = null;
    	try {
    		retVal = s.getBytes(originalEncoding);
    	} catch (java.io.UnsupportedEncodingException ex) {
    		encodedBytesOk = false;
    	}
    	return retVal;
    }



    /**
     * Renders the page for one request. The outer try hands any uncaught throwable to the page
     * context's exception handler after unwinding nested body writers. The inner try at 790 wraps
     * all page work with an error page and cleanup.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig(); 
        config.getServletContext();
Object context = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _originalOut;
    javax.servlet.jsp.PageContext pageContext;
    HttpSession session = null;

    // Buffered writer of 8192 bytes with autoflush and a session. The clear-then-forward steps
    // later in this method need nothing flushed yet, so output written before a forward must fit
    // in this buffer.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    _originalOut = out;
    // Creates the session if none exists, so the AustinContext lookup below always has a session
    // to read and store into.
    session = request.getSession(true);

    try {
        writeText(response,out,block0,block0Bytes);
        writeText(response,out,block1,block1Bytes);
        writeText(response,out,block2,block2Bytes);
        writeText(response,out,block3,block3Bytes);
        writeText(response,out,block4,block4Bytes);
        writeText(response,out,block5,block5Bytes);
        writeText(response,out,block6,block6Bytes);
        writeText(response,out,block7,block7Bytes);
        writeText(response,out,block8,block8Bytes);
        writeText(response,out,block9,block9Bytes);
        writeText(response,out,block10,block10Bytes);
        writeText(response,out,block11,block11Bytes);
        writeText(response,out,block12,block12Bytes);
        writeText(response,out,block13,block13Bytes);
        writeText(response,out,block14,block14Bytes);
        writeText(response,out,block15,block15Bytes);
        writeText(response,out,block16,block16Bytes);
        writeText(response,out,block17,block17Bytes);
        writeText(response,out,block18,block18Bytes);
        writeText(response,out,block19,block19Bytes);
        writeText(response,out,block20,block20Bytes);
        writeText(response,out,block21,block21Bytes);
        writeText(response,out,block22,block22Bytes);
        writeText(response,out,block23,block23Bytes);
        writeText(response,out,block24,block24Bytes);
        writeText(response,out,block25,block25Bytes);
        writeText(response,out,block26,block26Bytes);
        writeText(response,out,block27,block27Bytes);
        writeText(response,out,block28,block28Bytes);
        writeText(response,out,block29,block29Bytes);

// Sets the HTML response headers once the leading whitespace is buffered. This works only while
// the response is uncommitted.
HttpServletResponse res = (HttpServletResponse) response; HTTPUtils.setHttpServletResponseHeadersForHTML(res);
        writeText(response,out,block30,block30Bytes);
        writeText(response,out,block31,block31Bytes);
 Object tmp_ctxBean = null;
// Reads the per-session context. On a miss it checks again while synchronized on the session, so
// concurrent first requests in one session create and store only one AustinContext.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
        	if (ctx == null)
        	{
        		synchronized (session)
        		{
        			ctx = (AustinContext) session.getAttribute("ctx");
        			if (ctx == null)
        			{
        				ctx = new AustinContext();
        				session.setAttribute("ctx", ctx);
        			}
        		}
        	}

        writeText(response,out,block32,block32Bytes);
// The same bidi locale test decides the dir attribute here, in the second html tag, and in
// isBidiUser.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
        writeText(response,out,block33,block33Bytes);
}
        writeText(response,out,block34,block34Bytes);

	    // All parameter reads below go through this FuzaoRequest wrapper rather than the raw
	    // request.
	    HttpServletRequest requestCopy = (HttpServletRequest) new FuzaoRequest((HttpServletRequest) request);

	    int menuId = subMenu;
	    boolean profileFlag = true;
	    String toForward = "";
	    // The presence of a trigo_login parameter triggers context initialization from this
	    // request before validity is checked.
	    String loginUser = StringUtils.checkString(requestCopy.getParameter("trigo_login"), null);

	    if (null != loginUser)
	    {
			ctx.initializeContextFromRequest(requestCopy);
		}

	    // An invalid security context stops the page. The full request URI and query are stored as
	    // the pending URL only for the secure-invoker page or a login attempt; otherwise null is
	    // stored.
	    if (!ctx.getSecurityContext().isValid())
	    {
	 	    // User validation failed or user not logged in

			if ((menuId != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (loginUser == null))
			    toForward = null;
			else
  			    toForward = requestCopy.getRequestURI() + "?" + requestCopy.getQueryString();

			ctx.getGUIContext().setJSPForwardURL( toForward );

        writeText(response,out,block35,block35Bytes);

			// Drops the buffered output so the forward to the login page can proceed. The return
			// skips the rest of the method, including the cleanup finally, which starts only at
			// the inner try.
			out.clear();
			pageContext.forward(
			weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))
			);
			return;
		}
		// The catch of this try turns failures into an error-page redirect. Its finally always
		// cleans the database context, closes the performance log and unregisters the thread.
		try
        {
            // Registers the page URL with the thread. The finally block's unregisterThread undoes
            // it on every exit from this try.
            FuzaoThread.registerJSP( ctx.getPageURL(menuId) );

		    // Resets the performance log and opens the whole-page section. The finally block
		    // closes that section with the same key before dumping it.
		    ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(menuId));

			// Access is granted when the user holds the pageId + "__view" permission, or when
			// menuId is one of the listed special pages. For this page that comes down to the
			// permission check, unless subMenu equals one of those constants.
			boolean userAccess = true;
			if ((menuId == ResourceList.PAGE_OBJ_NO_PRIVILEGE
				   ) || (menuId == ResourceList.PAGE_OBJ_SIGN_OUT
				   ) || (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(menuId)+"__view"))
				   ) || (menuId == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
				   ) || (menuId == ResourceList.PAGE_OBJ_RENDERER
				   ) || (menuId == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
				   ) || (menuId == ResourceList.PAGE_OBJ_SIGN_OUT))
			{
				userAccess = true;
			}
			else
				userAccess = false;

			// A page restricted to the isAustin context blocks users for whom ctx.isAustin() is
			// false, even when they hold the view permission.
			boolean isAustinOnlyPage = ctx.getPageAustinOnlyFlag(menuId) && !ctx.isAustin();

			if ( (!userAccess) || isAustinOnlyPage )
			{
				// Marks the context invalid, unless the page id starts with "HELP_", so the body
				// prints a no-privilege warning instead of the log form.
				if (ctx.getPageId(menuId).indexOf("HELP_") != 0)
					ctx.setValid(false);
			}

			ctx.getGUIContext().setCurrentSubMenu(menuId);

    		// Saved before anything else in the request can change the company, and used as the
    		// activity-log company when ctx.isAustin() is true.
    		int defaultCompanyId = ctx.getCompanyId();

        writeText(response,out,block37,block37Bytes);
        writeText(response,out,block38,block38Bytes);
        writeText(response,out,block39,block39Bytes);
        writeText(response,out,block40,block40Bytes);
        writeText(response,out,block41,block41Bytes);
        writeText(response,out,block42,block42Bytes);
        writeText(response,out,block43,block43Bytes);
        writeText(response,out,block44,block44Bytes);
        writeText(response,out,block45,block45Bytes);
        writeText(response,out,block46,block46Bytes);
        writeText(response,out,block47,block47Bytes);
        writeText(response,out,block48,block48Bytes);
        writeText(response,out,block49,block49Bytes);
        writeText(response,out,block50,block50Bytes);
        writeText(response,out,block51,block51Bytes);
        writeText(response,out,block52,block52Bytes);
        writeText(response,out,block53,block53Bytes);
        writeText(response,out,block54,block54Bytes);
        writeText(response,out,block55,block55Bytes);
        writeText(response,out,block56,block56Bytes);
        writeText(response,out,block57,block57Bytes);

				// fontTag stays empty unless the GB18030_enabled setting is exactly "on". It is
				// printed into the popup script between blocks 58 and 59.
				String fontTag = "";
                String chFont = Configuration.getValue("GB18030_enabled", "off");
                if (chFont.equals("on"))
                	fontTag = "style=\"font-family:宋体-18030\"";
        writeText(response,out,block58,block58Bytes);
out.print(String.valueOf(fontTag));
        writeText(response,out,block59,block59Bytes);

	// The difference read after popTimer.stop() in the footer is reported as the server time for
	// this page.
	AustinTimer popTimer = new AustinTimer();
	// A locale parameter other than null, "" or the literal "null" is split on underscores. For
	// example, "en_US" gives language en and country US, "en" gives language en only, and the
	// fourth and later parts are ignored.
	String inLocale = requestCopy.getParameter("locale");
	if ( (null != inLocale) && !inLocale.equals("")
		 && !inLocale.equals("null") )
	{
			String inLang="";
			String inCountry="";
			String inVariant="";
			StringTokenizer currEnum = new StringTokenizer(inLocale, "_");
			if (currEnum.hasMoreTokens())
			{
			inLang = currEnum.nextToken();

			if (currEnum.hasMoreTokens())
			{
					inCountry = currEnum.nextToken();

					if (currEnum.hasMoreTokens())
					{
						inVariant = currEnum.nextToken();
					}
			}
			}
		// Replaces the context locale for this and later requests in the session, before the title
		// and messages below are fetched.
		ctx.getLocaleContext().setLocale(new Locale(inLang, inCountry, inVariant));
	}
    // Bit 0 of the security log flag turns on page-visit logging. An activity row with the user,
    // the company, this page id and the current time is inserted.
    int logFlag = ctx.getSecurityContext().getLogFlag();
	if ( (logFlag & 1) == 1 )
	{
		int userId = ctx.getSecurityContext().getUserId();
		// When ctx.isAustin() is true the row gets the company captured at 821; otherwise it gets
		// the security context's company.
		int companyId = ctx.isAustin() ? defaultCompanyId : ctx.getSecurityContext().getCompanyId();
		GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId,companyId,menuId,new Date()));
	}

	ctx.getLocalContext().setPage(menuId);

	// Opens the header timing section, which is closed at 993 before the body section begins.
	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(menuId));
	// A display_look parameter rebuilds the GUI look before its stylesheet is printed after block
	// 67.
	if(null != requestCopy.getParameter("display_look"))
	{
		ctx.getGUIContext().buildLook(requestCopy.getParameter("display_look"));
	}

        writeText(response,out,block60,block60Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
        writeText(response,out,block61,block61Bytes);
}
        writeText(response,out,block62,block62Bytes);
out.print(String.valueOf( Tools.displayTitle(ctx, menuId) ));
        writeText(response,out,block63,block63Bytes);
out.print(String.valueOf( Const.CHARSET_VALUE ));
        writeText(response,out,block64,block64Bytes);
out.print(String.valueOf( UtilBean.getHeadFont() ));
        writeText(response,out,block65,block65Bytes);
        writeText(response,out,block66,block66Bytes);
        writeText(response,out,block67,block67Bytes);
out.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
        writeText(response,out,block68,block68Bytes);
out.print(String.valueOf( UtilBean.getAppFont(ctx) ));
        writeText(response,out,block69,block69Bytes);

            // The timeout defaults to 1800 when the setting is missing or not a number, and the
            // warning window is one sixth of it. For 1800: window 300, warning after (1800 - 300)
            // * 1000 = 1500000 ms, and the message says 300/60 = 5.
            int timeoutValue = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
            int window = timeoutValue/6;

        writeText(response,out,block70,block70Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block71,block71Bytes);
// window/60 is integer division, so a window under 60 shows 0 in the timeout message.
out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(window/60)+""}) ));
        writeText(response,out,block72,block72Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block73,block73Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block74,block74Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block75,block75Bytes);
out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(window/60)+""}) ));
        writeText(response,out,block76,block76Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block77,block77Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block78,block78Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block79,block79Bytes);
out.print(String.valueOf( (timeoutValue - window) * 1000 ));
        writeText(response,out,block80,block80Bytes);
out.print(String.valueOf( UtilBean.getToolbarPos(ctx) ));
        writeText(response,out,block81,block81Bytes);
///// ------------------- Start: Display theme menu code ---------------------

	StringBuffer themeMenuBuf = new StringBuffer();
	StringBuffer parentBuf = new StringBuffer();
	TopMenu2 currentTopMenu2 = ctx.getMenu(menuId);
	IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(currentTopMenu2.getColorSchemeName());

	themeMenuBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	parentBuf.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	parentBuf.append("<b><font color='#111111'>");
	parentBuf.append(currentTopMenu2.getMainPageName(ctx));
	parentBuf.append("</font></b></td>");

	// Each parent step wraps the cells built so far: the parent's link cell and a separator image
	// come first, then the older cells. For chain A > B > C the result reads A, separator, B,
	// separator, C.
	while( ( currentTopMenu2.getParentMenu() != null) )
	{
		currentTopMenu2 = currentTopMenu2.getParentMenu(); 
		// The top-most menu, which has no parent, shows its name; each intermediate menu shows its
		// main page name.
		String parentMainPageTitle = ( null == currentTopMenu2.getParentMenu() ) ?
		currentTopMenu2.getName() : currentTopMenu2.getMainPageName(ctx);
		
		StringBuffer tmpBuf = parentBuf;
		parentBuf = new StringBuffer();
		
		parentBuf.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");

		parentBuf.append(ctx.getPageURL(currentTopMenu2.getMainPageId()));
		parentBuf.append("'><b><font color='#111111'>");
		parentBuf.append(parentMainPageTitle);
		parentBuf.append("</font></b></a></td>");
		parentBuf.append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>");
		parentBuf.append(tmpBuf);
	}

	themeMenuBuf.append(parentBuf);
	themeMenuBuf.append("</tr></table>");
/// ------------------- End: Display theme menu code ----------------------------

        writeText(response,out,block82,block82Bytes);
// The bookmark link goes to the left frame only for pages flagged addable or bookmarkable. The
// link HTML is JS-escaped before it goes into the single-quoted argument.
if (ctx.getPageAddFlag(menuId) || ctx.getPageBookmarkableFlag(menuId)){
String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(menuId) + "\">" +
	"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +ctx.getPageTitle(menuId)+"</td>" +"</a>";
        writeText(response,out,block83,block83Bytes);
out.print(String.valueOf( ctx.getPageId(menuId) ));
        writeText(response,out,block84,block84Bytes);
out.print(String.valueOf( menuId ));
        writeText(response,out,block85,block85Bytes);
out.print(String.valueOf( StringUtils.escapeForJS(link) ));
        writeText(response,out,block86,block86Bytes);
}
        writeText(response,out,block87,block87Bytes);
out.print(String.valueOf( themeMenuBuf.toString() ));
        writeText(response,out,block88,block88Bytes);

	// These hidden inputs are printed after the head script and before the body content, outside
	// any form written by this page.
	out.println("<input type=hidden name=pageId value='" + menuId + "'>");
	out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(menuId) + "'>");

    // Closes the header section with the same key that opened it, then opens the body section,
    // which is closed at 1189 on both branches.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(menuId));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(menuId));

	// An invalid context, set at 815, shows the privilege warning instead of the page body. It
	// then sets valid back to true so later requests start from a valid state.
	if (!ctx.isValid())
	{
			out.println(ctx.getGUIContext().getLook().startParagraph( menuId, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1) );
			out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			ctx.setValid(true);
	}
 	else
	{
	/* render page body */

        writeText(response,out,block89,block89Bytes);
out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
        writeText(response,out,block90,block90Bytes);
out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
        writeText(response,out,block91,block91Bytes);
out.print(String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
        writeText(response,out,block92,block92Bytes);
// The same default-locale test as the comment in block 92, evaluated on the server for each
// request.
out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
        writeText(response,out,block93,block93Bytes);
        writeText(response,out,block94,block94Bytes);
// The localized log-name error message is printed into the second argument of checkText in
// submitSaveLog.
out.print(String.valueOf( ctx.getJavaScriptMessage(ResourceList.CATALOG_ERROR_USER_DEFINED_LOG_NAME).toString() ));
        writeText(response,out,block95,block95Bytes);

	// doit defaults to "edit". "new_udl" shows an empty form, "save_new" creates, "delete" removes
	// one entry, "save" updates, and any other value only displays the log given by udl_id.
	String doit = StringUtils.checkString(requestCopy.getParameter("doit"), "edit");
	boolean newLog = doit.equals("new_udl");
	// udl_id and udl_container_id default to -1 when missing or not numeric. The container type
	// defaults to the catalog database name.
	int udlId = StringUtils.checkInt(requestCopy.getParameter("udl_id"), -1);
	int udlContainerId = StringUtils.checkInt(requestCopy.getParameter("udl_container_id"), -1);
	String udlContainerType = StringUtils.checkString(requestCopy.getParameter("udl_container_type"), ContainerTypeEnum.CATALOG_ENUM.db);
	String udlDescr = StringUtils.checkString(requestCopy.getParameter("udl_description"));
	String udlName = StringUtils.checkString(requestCopy.getParameter("udl_name"));
	// checkBoolean defaults to false, and a browser omits an unchecked checkbox, so unchecking
	// running log posts nothing and saves false.
	boolean udlRunningLog = StringUtils.checkBoolean(requestCopy.getParameter("udl_running_log"), false);
	UserDefinedLog udl = null;

	if (!newLog)
	{
		// Creates the log from the posted fields in one transaction. On success udlId becomes the
		// new id, so the redrawn form carries it and the next save goes through the update branch.
		if (doit.equals("save_new"))	// add new user defined log
		{
			udl = new UserDefinedLog(ctx, udlName, udlContainerId,
				ContainerTypeEnum.getEnumFromDbName(udlContainerType).num, udlDescr, udlRunningLog);

			try
			{
				ctx.getDBContext().useTransaction();
				udl.toDb(0);
				ctx.getDBContext().commit();
				udlId = udl.getId();

				out.println( UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_NEW_USER_DEFINED_LOG_ADDED).toString()) );
			}
			catch (AustinException e)
			{
				// On failure the page falls back to new-log mode: the form shows the add button
				// and the hidden container fields again, and no entries console is built.
				newLog = true;
				ctx.getDBContext().rollback();

				out.println( UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_ADD_USER_DEFINED_LOG_FAILED).toString(), e) );
			}
		}
		else		// display an existing user defined log
		{
			// Loads the log for udlId. The delete and save branches and all the display code below
			// use this object without checking it for null.
			udl = UserDefinedLog.getLogById(ctx, udlId);
			if (doit.equals("delete"))	// delete log entry, but still display log
			{
				// Both ids come from the hidden fields that submitDeleteLogEntry fills and default
				// to -1 when absent.
				int entryId = StringUtils.checkInt(requestCopy.getParameter("entry_id"), -1);
				int logEntryId = StringUtils.checkInt(requestCopy.getParameter("log_entry_id"), -1);

				try
				{
					ctx.getDBContext().useTransaction();
					// The delete commits in its own transaction and is rolled back on
					// AustinException. Either way the log is still shown afterwards, with a result
					// or error message above it.
					udl.deleteLogEntryById(logEntryId, entryId);
					ctx.getDBContext().commit();
					out.println( UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_LOG_ENTRY_DELETE).toString()) );
				}
				catch (AustinException e)
				{
					ctx.getDBContext().rollback();

					out.println( UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_LOG_ENTRY_DELETE_FAILED).toString(), e) );
				}
			}
			else if (doit.equals("save"))	// save user defined log
			{
				try
				{
					ctx.getDBContext().useTransaction();
					// The three setters and toDb(2) run inside one transaction, so a failure in
					// toDb rolls back the whole update before the error is shown.
					udl.setName(udlName);
					udl.setDescription(udlDescr);
					udl.setRunningLog(udlRunningLog);
					udl.toDb(2);
					ctx.getDBContext().commit();
	
					out.println( UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOG_UPDATED).toString()) );
				}
				catch (AustinException e)
				{
					ctx.getDBContext().rollback();

					out.println( UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_USER_DEFINED_LOG_UPDATE_FAILED).toString(), e) );
				}
			}
		}
	}

    // The back link is built from the request and added to the dock bar. Its form fields go into
    // both udl_form and the reload form, so it is carried across each post.
    BackLink backLink = new BackLink(requestCopy);
    ButtonList dockBarButtonList = new ButtonList();
    dockBarButtonList.addButton(ctx, backLink);
    dockBarButtonList.addSpace();
    // The submit button shows the add image and calls submitSaveLog('save_new') in new-log mode,
    // and shows the commit image and calls submitSaveLog('save') otherwise.
    dockBarButtonList.addButton(
		UtilBean.getSubmitButtonJS( ctx,
									ctx.getImage(newLog ? ResourceList.COMMON_IMAGE_ADD_BUTTON : ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
									"onclick=\"submitSaveLog('" + (newLog ? "save_new" : "save") + "'); return false\"",
									true,
                                    null
									) );

	// ------------------- User defined logs detail / edit table 
	String[] row = new String[2];
	TableBean udlTableBean = new TableBean(requestCopy, ctx, menuId,
										 ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOG_DETAIL).toString(),
										 row.length,
										 null,
										 null,
										 "");
	udlTableBean.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_USER_DEFINED_LOG_DETAIL_NOT_FOUND).toString());

	row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_LOG_NAME_CAPITAL).toString();
    // Existing names are HTML-escaped into the single-quoted value attribute; new logs start with
    // an empty name.
    row[1] = "<input type=text size=50 name=udl_name value='" + (newLog ? "" : StringUtils.escapeForHTML(udl.getName())) + "'>";
	udlTableBean.addRow(row);

	row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_CONTAINER_TYPE).toString();
    // In new-log mode the type label is followed by a hidden udl_container_type field, which
    // carries the type into the save_new post. An existing log shows its stored type string.
    row[1] = newLog ?
			 ContainerTypeEnum.getEnumFromDbName(udlContainerType).toString(ctx) +
			 "<input type=hidden name=udl_container_type value='" + StringUtils.escapeForHTML(udlContainerType) + "'>"
			 :
			 udl.getContainerTypeStr();
	udlTableBean.addRow(row);

	row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_CONTAINER_NAME).toString();
    // For a new log the name comes from the catalog lookup when the type is the catalog db name,
    // and from the category tree lookup for any other type. A hidden field carries the container
    // id.
    row[1] = newLog ?
			 (ContainerTypeEnum.CATALOG_ENUM.db.equals(udlContainerType) ?
			  ctx.getCatalogMgr().getCatalogNameById(udlContainerId) :
			  ctx.getCatalogMgr().getCategoryTreeNameById(udlContainerId)) +
			 "<input type=hidden name=udl_container_id value='" + udlContainerId + "'>"
			 :
			 udl.getContainerNameById();
	udlTableBean.addRow(row);

	row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_DESCRIPTION).toString();
	// checkString is applied to the stored description before escaping, and new logs get an empty
	// textarea.
	row[1] = "<textarea name=udl_description cols=50 rows=5 wrap=soft>" + (newLog ? "" : StringUtils.escapeForHTML(StringUtils.checkString(udl.getDescription()))) + "</textarea>";
	udlTableBean.addRow(row);

	row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_RUNNING_LOG).toString();
	// The box is pre-checked only for an existing log whose running flag is true. Its value "true"
	// is what checkBoolean reads on the next post.
	row[1] = "<input type=checkbox name=udl_running_log value='true' " + (newLog ? "" : (udl.getRunningLog() ? "checked" : "")) + ">";
	udlTableBean.addRow(row);

	// The form posts back to this page's URL. onsubmit returns false so only submitSaveLog, which
	// sets doit first, submits it.
	out.println("<form method=post name=udl_form action=" + Tools.getURL(ctx, menuId) + " onsubmit='return false;'>");
	out.println(udlTableBean.displayTable());
	// Hidden udl_id: -1 for a new log, or the id of the log being shown, including one just
	// created by save_new.
	out.println("<input type=hidden name=udl_id value=" + udlId + ">");
	out.println("<input type=hidden name=doit>");
    out.println(backLink.getIntoForm());
    out.println("</form>");

	// ------------------- User defined log entries table
	out.println("<br><br>");

    // The entries table exists only for an existing log. udlConsole stays null in new-log mode,
    // which also suppresses the reload form below.
    IConsole udlConsole = null;
	if (!newLog)
	{
		udlConsole = new UDLConsole(ctx, requestCopy, out, menuId, udl);
		udlConsole.startTableForm();
		udlConsole.display();
		udlConsole.endTableForm();
	}

        writeText(response,out,block96,block96Bytes);
// The look's scroller is built from the dock bar buttons and printed before the buttons' own
// markup.
out.println(ctx.getGUIContext().getLook().getScroller(menuId, dockBarButtonList));
out.println(dockBarButtonList.display());
        writeText(response,out,block97,block97Bytes);
// Wraps the hidden udl_id, log_entry_id and entry_id fields that submitDeleteLogEntry fills on the
// reload_table_form it submits.
if (udlConsole != null) {
	udlConsole.startReloadForm();
        writeText(response,out,block98,block98Bytes);
out.print(String.valueOf( udlId ));
        writeText(response,out,block99,block99Bytes);
    out.println(backLink.getIntoForm());
	udlConsole.endReloadForm();
}
        writeText(response,out,block100,block100Bytes);
        writeText(response,out,block101,block101Bytes);
        writeText(response,out,block102,block102Bytes);
        writeText(response,out,block103,block103Bytes);
        writeText(response,out,block104,block104Bytes);

	/* end render page body */ }
    	// Runs on both the invalid and the valid branch, so the body section opened at 994 is
    	// always closed before the footer.
    	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(menuId));

        writeText(response,out,block105,block105Bytes);
// Prints the server time into sPerformance and records it for this page. Any throwable here is
// printed and ignored, so the footer still renders.
try
{
	popTimer.stop();
	out.println("sPerformance += \"[Server (ms): " + popTimer.getDiff() + "]\";");
	AustinPerformance.update(menuId, popTimer.getDiff());
}

catch (Throwable t){
t.printStackTrace();
}
        writeText(response,out,block106,block106Bytes);

// The look's bottom row is written on both branches, after the timing script.
out.println(ctx.getGUIContext().getLook().displayBottomRow(menuId));

        writeText(response,out,block107,block107Bytes);
        writeText(response,out,block108,block108Bytes);
        writeText(response,out,block109,block109Bytes);
        writeText(response,out,block110,block110Bytes);
        writeText(response,out,block111,block111Bytes);
        writeText(response,out,block112,block112Bytes);
        writeText(response,out,block113,block113Bytes);
        writeText(response,out,block114,block114Bytes);
        writeText(response,out,block115,block115Bytes);
        writeText(response,out,block116,block116Bytes);
        writeText(response,out,block117,block117Bytes);
        writeText(response,out,block118,block118Bytes);
        writeText(response,out,block119,block119Bytes);
        writeText(response,out,block120,block120Bytes);

} /* try / end render page */ 
catch (Throwable t)
{
	String defaultLocale= StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
															 UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
 	String errorStringBuffer = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
								Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+ defaultLocale+"\"\n" +
								"</script>\n";

	try
	{
		// Only throwables that are not AustinException are logged here.
		if (! (t instanceof AustinException) )
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}

		// When the exception_visible setting is "true" and ctx.isAustin() holds, the stack trace
		// is shown through showError instead of the redirect script.
		if ( "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin() )
		{
			CharArrayWriter stackTraceChars = new CharArrayWriter(1000);
			PrintWriter stackTraceWriter = new PrintWriter(stackTraceChars);
			t.printStackTrace(stackTraceWriter);
			errorStringBuffer = 
				UtilBean.showError(ctx, stackTraceChars.toString());
			stackTraceWriter.close();
		}
	}
	catch (Throwable e)
	{

	}
	finally
	{
		out.println(errorStringBuffer);
	}
	} /* catch */ 
	finally
	{
		// Cleanup runs after both success and failure: the database context is cleaned, the
		// whole-page section is closed, and the performance log is dumped in a fresh transaction
		// that is committed or rolled back.
		try
		{
			ctx.getDBContext().cleanUp();
        	ctx.getPerfLog().end("Page::" + ctx.getPageURL(menuId) );
			ctx.getDBContext().useTransaction();
			// dump returns the id of the stored profile, which becomes the profile_id parameter of
			// the analysis link.
			int lastAction = ctx.getPerfLog().dump();
			try
			{
				// The profile link appears only when the session holds a PERF_POPUP entry.
				// profileFlag is true throughout this method, so that entry alone decides.
				if(ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
					    profileFlag)
				{
					String perfUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + lastAction;
					String perfJS = UtilBean.getSubmitButtonJS( ctx,
								"<b><u> Page Profile </u></b>",
								"onClick=\"openTrigoPopupWin('"+perfUrl+"'); return false;\"",
								false,
                                null);
					out.println( UtilBean.showResult(ctx, "Profile info for " + lastAction + " ready at "  + perfJS) );
				}
                         }
				catch(Throwable e)
                {
                	// A failure while building the profile link is logged and does not stop the
                	// commit below.
                	Logger.getLogger("jsp.footer").error("Could not display popup", e);
				}

			ctx.getDBContext().commit();

		}
		catch (Throwable e)
		{
			// A failure anywhere in the dump or commit rolls back that transaction and is logged.
			// The inner finally cleans the database context again in every case.
			ctx.getDBContext().rollback();
			e.printStackTrace();

			Logger.getLogger("jsp.footer").error("Performance: rollback", e);
		}
		finally
		{
			ctx.getDBContext().cleanUp();
		}
		
		// Runs after every exit from the inner try, matching the registerJSP call at 792.
		FuzaoThread.unregisterThread();
	}

	if ( (null != ctx)
		 && (null != ctx.getGUIContext()) )
	{
		 // A forward URL pending on the GUI context, stored at 780 or elsewhere during the
		 // request, replaces this page's output.
		 if ( ctx.getGUIContext().isJSPForwardSet() )
		 {
			  // forward to the pending URL with its parameters
			  StringBuffer forwardParams = new StringBuffer("");
			  String forwardURL = "";
			  HashMap forwardParamMap = ctx.getGUIContext().getJSPForwardParams();

			  // Builds the query string from the pending parameters: "?" before the first pair and
			  // "&" before each later one. For {a=1, b=2} this gives "?a=1&b=2", in HashMap
			  // iteration order.
			  if( (null != forwardParamMap) && (forwardParamMap.size() > 0) )
			  {
					int curPos = 0;
  				    Iterator iter = forwardParamMap.entrySet().iterator();

   					while (iter.hasNext())
					{
  						Map.Entry entry = (Map.Entry)iter.next();
						String paramKey = (String)entry.getKey();
						String paramValue = (String)entry.getValue();

                        if (curPos == 0)
                        {
                            forwardParams.append("?" +paramKey + "=" + paramValue +"");
                        }
                        else
                        {
                            forwardParams.append("&" +paramKey + "=" + paramValue +"");
                        }

						curPos ++;
					}
			 }

  			// The parameters are encoded as UTF-8 and the bytes are read back as ISO8859-1, one
  			// char per byte. For example, "é" becomes two chars.
  			forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");

			// clear the pending forward before forwarding
			ctx.getGUIContext().setJSPForwardURL(null);

			// Discards the buffered page before forwarding. The return skips the trailing blocks.
			out.clear();
			pageContext.forward(forwardURL);
			return;
		}
	}

        // Trailing whitespace, written only when no forward took place.
        writeText(response,out,block121,block121Bytes);
        writeText(response,out,block122,block122Bytes);
        writeText(response,out,block123,block123Bytes);

    } catch (java.lang.Throwable t) {
        // Pops any nested body writers back to the page's original writer before the container's
        // exception handler runs.
        while ((out != null) && (out != _originalOut)) {
            out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(t);
    }
}
}
