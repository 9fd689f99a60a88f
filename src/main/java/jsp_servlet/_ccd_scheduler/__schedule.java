/*
 * Renders the schedule list for one job and applies enable, disable or delete actions that the
 * page posts back to itself. A request first gets or creates the session's AustinContext and
 * forwards to the login page if its security context is invalid. It then checks the page's view
 * privilege and writes the page head: scripts, the session-timeout warning and a breadcrumb of
 * parent menus. The body runs the requested action in a database transaction, then lists the job
 * and its schedules with radio buttons, action buttons and the hidden forms and JavaScript that
 * carry the selected schedule id onward. Static markup is held in paired string and byte constants
 * and written through _writeText. A final block dumps the performance log, cleans up the database
 * context and follows any forward the context asked for.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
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
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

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

public final class __schedule  extends JspBase implements StaleIndicator {

/**
 * Page id of this screen; every lookup below of URL, page id, title, menu, privilege, perf-log
 * label and performance entry is keyed by it.
 */
static int subMenu = ResourceList.PAGE_OBJ_SCH_SCHEDULE_MAIN;

static final String cvsHeader =
  "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule.jsp#1 $";
static final String cvsTagName = "$Name$";



    /**
     * Reports whether the container must reload this page: true as soon as the page or any of its
     * five included fragments is newer than the stamp recorded with it, false only when all six
     * checks pass.
     */
    public boolean _isStale() {
        StaleChecker checker =
            (StaleChecker) this.getServletConfig().getServletContext();
        Object kv = null;
        long t = 0;
        if (checker.isResourceStale("/ccd_scheduler/schedule.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }
    /**
     * Same six resource checks as _isStale, but static and against a supplied checker, so the
     * container can test staleness without an instance; both methods must list the same resources.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
    Object kv = null;
    long t = 0;
    if (checker.isResourceStale("/ccd_scheduler/schedule.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }


public __schedule () {}


    /**
     * Writes one static block, choosing between the byte copy prepared at class load and the
     * string form.
     */
    private static void _writeText(ServletResponse resp, JspWriter out, String text, byte[] bytes)
            throws IOException {
        // Raw bytes are only valid if they were encoded successfully and the response still uses a
        // single-byte Latin encoding; otherwise printing the string lets the writer encode it in
        // the response's own charset.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
            ((ByteWriter) out).write(bytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false for the listed Latin-1 and ASCII charset names, for which the precomputed
     * ISO8859_1 bytes match what the writer would produce, and true for any other name, such as
     * UTF-8.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String respEncoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(respEncoding) || "Cp1252".equals(respEncoding) ||
            "ISO8859_1".equals(respEncoding) || "ASCII".equals(respEncoding)) {
            return false;
        } else if (_WL_ORIGINAL_ENCODING.equals(respEncoding)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Charset used to precompute every block's bytes; _hasEncodingChanged compares the response
     * charset against it.
     */
    private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Encodes one block in ISO8859_1 at class load; on failure it returns null and clears the
     * shared flag, so _writeText then prints every block as a string and never touches the null
     * arrays.
     */
    private static byte[] _getBytes(String s) {
        byte[] bytes = null;
        try {
            bytes = s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // Clearing this flag is what keeps later writes from passing null byte arrays to the
            // ByteWriter.
            _WL_ENCODED_BYTES_OK = false; /* should never happen */
        }

        return bytes;
    }

    /**
     * Shared by all blocks; set once during static initialisation and read on every _writeText
     * call.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Header comment that opens every response; each block below has a byte twin encoded once when
     * the class loads.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of IBM\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright IBM Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);


    private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);


    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);


    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);


    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);


    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);


    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);


    private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);


    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);


    private static final String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


    private static final String _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);


    private static final String _wl_block13 ="\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);


    private static final String _wl_block14 ="\n\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);


    private static final String _wl_block15 ="\n\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);


    private static final String _wl_block17 ="\n\n\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);


    private static final String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);


    private static final String _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);


    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);


    private static final String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);


    private static final String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);


    private static final String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);


    private static final String _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);


    private static final String _wl_block26 ="\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    private static final String _wl_block27 ="\n\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);


    private static final String _wl_block28 ="\n\n\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);


    /**
     * Opening html tag, left open so block30 can add a right-to-left attribute before block31
     * closes the tag.
     */
    private static final String _wl_block29 ="\n<html ";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);


    /**
     * Written only when the user's locale is in a bidi region, turning the page direction
     * right-to-left.
     */
    private static final String _wl_block30 =" dir=\"RTL\" ";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);


    private static final String _wl_block31 =">\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);


    private static final String _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);


    private static final String _wl_block34 ="\n\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);


    private static final String _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);


    private static final String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);


    /**
     * Second header comment, written after the login and privilege checks have passed.
     */
    private static final String _wl_block37 ="<!-- \n"+
"-- IBM Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
"-->\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);


    private static final String _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);


    private static final String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


    private static final String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);


    private static final String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);


    private static final String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


    private static final String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);


    private static final String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);


    private static final String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);


    private static final String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);


    private static final String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);


    private static final String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);


    private static final String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);


    /**
     * Pulls in shared tool scripts before the popup helper defined in the next blocks.
     */
    private static final String _wl_block52 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);


    private static final String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);


    private static final String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);


    /**
     * Starts the script for a hover popup that shows a select box's chosen text; the fontStyle
     * attribute is printed between this block and the next one.
     */
    private static final String _wl_block55 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    /**
     * Completes the popup script: it measures the text in a hidden popup first, then shows it at
     * that width near the pointer. It also resets initialTime, which the footer uses for client
     * timing.
     */
    private static final String _wl_block56 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>\';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);


    private static final String _wl_block57 ="\n\n<html ";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);


    private static final String _wl_block58 =" dir=\"RTL\" ";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);


    /**
     * The page title from Tools.displayTitle is printed between this block and the next.
     */
    private static final String _wl_block59 =">\n<head>\n<title>";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);


    /**
     * Ends the title and opens the Content-Type meta tag, whose charset value Const.CHARSET_VALUE
     * supplies right after.
     */
    private static final String _wl_block60 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


    private static final String _wl_block61 ="\">\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


    private static final String _wl_block62 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);


    private static final String _wl_block63 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\n"+
"function nyi() { alert(\'not yet implemented\');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);


    private static final String _wl_block64 ="\n\n";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


    private static final String _wl_block65 ="\n\n";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);


    private static final String _wl_block66 ="\n\n";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);


    /**
     * Starts the session keep-alive script; the number printed after it is the delay in
     * milliseconds before warning, compared with the time since the last post.
     */
    private static final String _wl_block67 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);


    /**
     * The localized session timeout message is printed between this block and block69 as the
     * confirm text.
     */
    private static final String _wl_block68 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


    /**
     * On confirmation the hidden reset form is submitted and the check is rescheduled after the
     * same delay, which is printed next.
     */
    private static final String _wl_block69 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);


    private static final String _wl_block70 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);


    /**
     * Closes the IE4 variant and opens the popup variant, which compares time since the last post
     * with the same delay.
     */
    private static final String _wl_block71 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);


    /**
     * Popup variant: opens a 100 by 100 window centred on the screen and writes a form and a
     * confirm script into it, the message being printed after this block.
     */
    private static final String _wl_block72 =")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = \'height=\' + h + \',width=\' + w + \',top=\' + y + \',left=\' + x + \',resizable\'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln(\'<html><body>\');\n"+
"            reset_session_window.document.writeln(\'<form name=reset_session_form action=\"/blank.jsp\"></form>\');\n"+
"            reset_session_window.document.writeln(\'<script language=\"JavaScript\">\');\n"+
"            reset_session_window.document.writeln(\'    if (window.confirm(\"";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);


    private static final String _wl_block73 ="\"))\');\n"+
"            reset_session_window.document.writeln(\'    {\');\n"+
"            reset_session_window.document.writeln(\'        document.reset_session_form.submit();\');\n"+
"            reset_session_window.document.writeln(\'        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);


    private static final String _wl_block74 =");\');\n"+
"            reset_session_window.document.writeln(\'    }\');\n"+
"            reset_session_window.document.writeln(\'<\\/script>\');\n"+
"            reset_session_window.document.writeln(\'</body></html>\');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);


    /**
     * Chooses the variant in the browser: IE4 gets a hidden iframe as the target of the reset
     * form, others get the popup; each variant's first timer uses the printed delay.
     */
    private static final String _wl_block75 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src=\'/blank.html\' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action=\'/blank.jsp\'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);


    private static final String _wl_block76 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);


    private static final String _wl_block77 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);


    /**
     * Ends the head and opens the body, whose onload calls doInitialStuff; the toolbar position
     * from UtilBean is printed just before it.
     */
    private static final String _wl_block78 ="\n\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload=\'doInitialStuff();\'>\n";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);


    /**
     * Opens the content div and declares the bookmark variables that the conditional blocks 80 to
     * 83 may fill.
     */
    private static final String _wl_block79 ="\n"+
"\n"+
"<div id=\'contentDiv\' style=\'width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;\'>\n"+
"\n"+
"<script language=\'JavaScript\'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = \'\';\n"+
"var page_bookmark_mylinks_title = \'\';\n"+
"var page_bookmark_mylinks_submenu_id = \'\';\n"+
"var page_bookmark_mylinks_groupid = \'\';\n";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);


    private static final String _wl_block80 ="\n   page_bookmark_mylinks_submenu_id = \'";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);


    /**
     * Walks top.frames[0] down two levels to a left frame and, only if its LastVisitedModule
     * instance exists, calls addLink with the numeric page id and the escaped bookmark anchor.
     */
    private static final String _wl_block81 ="\';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink(\'";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


    private static final String _wl_block82 ="\', \'";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


    private static final String _wl_block83 ="\');\n"+
"           }\n"+
"        }\n"+
"    }\n";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);


    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element, if that
     * element exists.
     */
    private static final String _wl_block84 ="\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);


    private static final String _wl_block85 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);


    /**
     * Defines the smartrenderer object whose two message strings are JS-escaped before printing,
     * so quotes in translations cannot end the literals.
     */
    private static final String _wl_block86 ="\n\n<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);


    private static final String _wl_block87 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);


    private static final String _wl_block88 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);


    /**
     * ignoreLengthCheck turns off client-side length checks; it is printed as true or false.
     */
    private static final String _wl_block89 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);


    private static final String _wl_block90 =";\n"+
"\n"+
"</script>\n";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);


    private static final String _wl_block91 ="\n"+
"\n"+
"<script src=\"/js/tree.js\"></script>\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);


    private static final String _wl_block92 ="\n\n";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);


    /**
     * Form that sends the chosen schedule to the update page with edit=save; its action URL and
     * back link are printed into it.
     */
    private static final String _wl_block93 ="\n"+
"\n"+
"<form method=post name=update_schedule_form action=\"";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);


    private static final String _wl_block94 ="\">\n"+
"<input type=hidden name=sch_id value=\'\'>\n"+
"<input type=hidden name=edit value=\'save\'>\n"+
"    ";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);


    private static final String _wl_block95 ="\n"+
"</form>\n"+
"\n"+
"<form method=post name=schedule_status_form action=\"";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);


    private static final String _wl_block96 ="\">\n"+
"     <input type=hidden name=sch_id value=\'\'>\n"+
"    ";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);


    private static final String _wl_block97 ="\n"+
"</form>\n"+
"\n"+
"<form  method=post name=change_sch_form action=\'";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);


    /**
     * The change form posts back to this page with job_id, sch_id and doit, which is how the
     * enable, disable and delete actions arrive.
     */
    private static final String _wl_block98 ="\'>\n"+
"    <input type=hidden name=job_id value=\'";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);


    private static final String _wl_block99 ="\'>\n"+
"    <input type=hidden name=sch_id value=\'\'>\n"+
"    <input type=hidden name=doit value=\'\'>\n"+
"    ";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);


    /**
     * submit_change_sch_form copies the selected radio's schedule id and the action name into
     * change_sch_form, or shows the printed select-a-schedule message when no radio is chosen.
     */
    private static final String _wl_block100 ="\n"+
"</form>\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function submit_change_sch_form (doit) {\n"+
"    var f = document.change_sch_form;\n"+
"    var sel_radio = get_selected_radio(document.sch_sel_form.sch_id);\n"+
"    if (sel_radio == null) {\n"+
"        showError(\"";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);


    private static final String _wl_block101 ="\");\n"+
"        return false;\n"+
"    }\n"+
"    else {\n"+
"        f.sch_id.value = sel_radio.value;\n"+
"        f.doit.value = doit;\n"+
"        f.submit();\n"+
"        return false;\n"+
"    }\n"+
"\n"+
"}\n"+
"\n"+
"function submit_update_schedule(id) {\n"+
"    var f = document.update_schedule_form;\n"+
"    var sel_radio = get_selected_radio(document.sch_sel_form.sch_id);\n"+
"    if (sel_radio == null) {\n"+
"        showError(\"";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);


    /**
     * Editing is refused in the browser when the hidden sch_type field of the selected schedule
     * holds 'I'; that field is written beside each radio button.
     */
    private static final String _wl_block102 ="\");\n"+
"        return false;\n"+
"    }\n"+
"    var sel_type  = document.sch_sel_form.elements[\'sch_type\' + sel_radio.value];\n"+
"    if (sel_type.value == \'I\') {\n"+
"        showError( \"";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);


    private static final String _wl_block103 ="\");\n"+
"        return false;\n"+
"    }\n"+
"    else {\n"+
"        f.sch_id.value = sel_radio.value;\n"+
"        f.submit();\n"+
"        return false;\n"+
"    }\n"+
"}\n"+
"function submit_schedule_status(id) {\n"+
"    var f = document.schedule_status_form;\n"+
"    var sel_radio = get_selected_radio(document.sch_sel_form.sch_id);\n"+
"    if (sel_radio == null) {\n"+
"        showError(\"";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);


    private static final String _wl_block104 ="\");\n"+
"        return false;\n"+
"    }\n"+
"    else {\n"+
"        f.sch_id.value = sel_radio.value;\n"+
"        f.submit();\n"+
"        return false;\n"+
"    }\n"+
"}\n"+
"</script>\n"+
"\n";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);


    private static final String _wl_block105 ="\n";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);


    private static final String _wl_block106 ="\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);


    private static final String _wl_block107 ="\n";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);


    private static final String _wl_block108 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);


    /**
     * Closes the client timing measurement started by initialTime; the server time is appended to
     * sPerformance after this block.
     */
    private static final String _wl_block109 ="\n\n<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);


    private static final String _wl_block110 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);


    /**
     * Closes body and html; later blocks only add newlines.
     */
    private static final String _wl_block111 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);


    private static final String _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    private static final String _wl_block113 ="\n";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    private static final String _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    private static final String _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    private static final String _wl_block116 ="\n";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    private static final String _wl_block117 ="\n";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    private static final String _wl_block118 ="\n";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private static final String _wl_block119 ="\n";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    private static final String _wl_block120 ="\n";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private static final String _wl_block121 ="\n";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private static final String _wl_block122 ="\n";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);


    private static final String _wl_block123 ="\n\n";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);


    private static final String _wl_block124 ="\n";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);


    private static final String _wl_block125 ="\n";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);


    private static final String _wl_block126 ="\n";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);


    private static final String _wl_block127 ="\n";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);



/**
 * Handles one request: static blocks and computed values are written in document order, so moving
 * a write changes where it lands in the HTML.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
{

    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = (Object)this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Creates the page context with a session and an 8192-character output buffer, so early output
    // can still be cleared before the forwards below.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);

    JspWriter out = pageContext.getOut();
    JspWriter _oldOut = out;
    // Creates the session if absent; the context object and the perf popup flag are both kept
    // there.
    final HttpSession session = request.getSession(true);
    try
    {
    // Header comment and separator blocks come first, before any check, and are discarded if the
    // request is forwarded to login.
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
    // Response headers must be set before the buffer is flushed, which is why this call sits among
    // the first writes.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    _writeText(response, out, _wl_block27, _wl_block27Bytes);
    _writeText(response, out, _wl_block28, _wl_block28Bytes);
 
// Double-checked creation: the unsynchronised read serves the usual case, and the second read
// under the session lock stops two concurrent requests from each storing a new AustinContext.
AustinContext ctx = (AustinContext)session.getAttribute("ctx"); 
	if (ctx == null)
	{
	synchronized (session) 
	{
		ctx = (AustinContext)session.getAttribute("ctx");
		if (ctx == null) 
		{
			ctx = new AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
	}
 /** Display the bidi region if necessary.*/ 
    _writeText(response, out, _wl_block29, _wl_block29Bytes);
 
	// Bidi regions come from the locale already stored in the context; the locale request
	// parameter is applied only later, so this tag reflects the previous locale.
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	{
    _writeText(response, out, _wl_block30, _wl_block30Bytes);
}
    _writeText(response, out, _wl_block31, _wl_block31Bytes);
 
	// All parameters below are read through this wrapper rather than the raw request.
	HttpServletRequest request_w = new FuzaoRequest(request);
	boolean PAGE_PROFILE = true;
	// A non-empty trigo_login parameter marks a login submission, which initialises the context
	// from the request before validity is tested.
	boolean in_login = (null != StringUtils.checkString(request_w.getParameter("trigo_login"), null));
	if (in_login)
	{
		ctx.initializeContextFromRequest(request_w);
	}

	// Without a valid security context nothing else runs: the page forwards to the login screen
	// and returns.
	if (!ctx.getSecurityContext().isValid())
	{
		// Only on the secure invoker page or during a login submission is the current URL kept as
		// the target to return to; in other cases the stored target is cleared to null.
		String target_url = subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
							|| in_login
							? (request_w.getRequestURI() + "?" + request_w.getQueryString())
							: null;
		ctx.getGUIContext().setJSPForwardURL(target_url);

    _writeText(response, out, _wl_block32, _wl_block32Bytes);
// Clearing drops the blocks already buffered so that only the login page's output reaches the
// client.
out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));return;
	}

	try
	{
		// Registers the thread under this page's URL and resets the perf log, so the timings
		// dumped at the end belong to this request alone.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

		/**<
Pages other than these exempted ones need the view privilege of their page id.
*/         
		final boolean no_privilege = 
			subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE,

			sign_out = 
			subMenu == ResourceList.PAGE_OBJ_SIGN_OUT,

			exempted_for_messed_up_ip = 
			subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY,

			for_correction_in_DB = 
			subMenu == ResourceList.PAGE_OBJ_RENDERER,

			work_item_step = subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP,
			sign_out_page = sign_out,
			forbidden_page = !(	no_privilege
								|| exempted_for_messed_up_ip
								|| for_correction_in_DB
								|| work_item_step
								|| sign_out_page
							  )
							 &&
							 !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
									ctx.getPageId(subMenu)+"__view"));

		// A page is marked invalid when it is forbidden, or when it is Austin-only and the context
		// is not Austin. Pages whose id starts with HELP_ are never marked, since indexOf returns
		// 0 only for that prefix.
		if ((forbidden_page || (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()))
			&& ctx.getPageId(subMenu).indexOf("HELP_")!=0)
		{
			// An invalid context makes the body print a no-access warning instead of the schedule
			// list; the flag is restored there.
			ctx.setValid(false);
		}
		/**<
Mark where we are within the GUI. 
*/                 
		ctx.getGUIContext().setCurrentSubMenu(subMenu); 

		// Captured before the body runs; the activity log uses it when the context is Austin.
		int CompanyId = ctx.getCompanyId();
    _writeText(response, out, _wl_block34, _wl_block34Bytes);
    _writeText(response, out, _wl_block35, _wl_block35Bytes);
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
 /** font used by the popup when GB18030 is enabled */ 
		String fontStyle = "";
		// GB18030_enabled defaults to off, so fontStyle stays empty and the popup cell keeps the
		// default font unless the setting is exactly on.
		if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
		{
			fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
		}
    // The popup script is split around the font style, which lands inside its td tag.
    _writeText(response, out, _wl_block55, _wl_block55Bytes);
out.print( fontStyle );
    _writeText(response, out, _wl_block56, _wl_block56Bytes);

		// Server timing starts here, after login and privilege checks, and is read at the footer.
		AustinTimer timer = new AustinTimer();

		/** locale given as language_country_variant */
		String locale = request_w.getParameter("locale");
		// Empty values and the literal string null are ignored, leaving the context's locale
		// unchanged.
		if (null != locale && !locale.equals("") && !locale.equals("null"))
		{
			String country = "";
			String language = "";
			String variant = "";
			// Splits on underscores: fr_CA gives language fr, country CA and an empty variant, and
			// de gives only a language. StringTokenizer skips empty tokens, so _CA yields language
			// CA.
			StringTokenizer st = new StringTokenizer(locale, "_");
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
			// Setting the locale here changes the language of every message fetched after this
			// point, including the title and timeout text.
			ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
		}

		// Only the lowest bit of the log flag matters: a flag of 3 logs this visit, a flag of 2
		// does not.
		if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
		{
			int logUserId = ctx.getSecurityContext().getUserId();
			// For an Austin context the page's company id is logged, otherwise the company of the
			// signed-in user.
			int logCompanyId = ctx.isAustin() ? CompanyId : ctx.getSecurityContext().getCompanyId();
			GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(logUserId, logCompanyId, subMenu, new Date()));
		}

		ctx.getLocalContext().setPage(subMenu);
		ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

		// A display_look parameter rebuilds the GUI look before the stylesheet and fonts below are
		// taken from it.
		if (null != request_w.getParameter("display_look"))
		{
			ctx.getGUIContext().buildLook(request_w.getParameter("display_look"));
		}
    // Second html tag, again with an optional right-to-left attribute based on the now-current
    // locale.
    _writeText(response, out, _wl_block57, _wl_block57Bytes);
 
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	{
    _writeText(response, out, _wl_block58, _wl_block58Bytes);
}
    _writeText(response, out, _wl_block59, _wl_block59Bytes);
// Title, charset, fonts and stylesheet are printed between static blocks in this order to form the
// head.
out.print(  Tools.displayTitle(ctx, subMenu)  );
    _writeText(response, out, _wl_block60, _wl_block60Bytes);
out.print( Const.CHARSET_VALUE );
    _writeText(response, out, _wl_block61, _wl_block61Bytes);
out.print(  UtilBean.getHeadFont()  );
    _writeText(response, out, _wl_block62, _wl_block62Bytes);
    _writeText(response, out, _wl_block63, _wl_block63Bytes);
    _writeText(response, out, _wl_block64, _wl_block64Bytes);
out.print(  ctx.getGUIContext().getLook().getStyleSheet()  );
    _writeText(response, out, _wl_block65, _wl_block65Bytes);
out.print(  UtilBean.getAppFont(ctx)  );
    _writeText(response, out, _wl_block66, _wl_block66Bytes);

		/** warn the user a sixth of the inactivity interval before the session times out */
		String max_inactive_interval_str = Configuration.getValue("max_inactive_interval");
		// Falls back to 1800 seconds when the setting is missing or not a number.
		int max_inactive_interval_sec = StringUtils.checkInt(max_inactive_interval_str, 1800);
		// The warning comes a sixth of the interval early: 1800 / 6 = 300 seconds.
		int logout_warning_sec = max_inactive_interval_sec/6;
    _writeText(response, out, _wl_block67, _wl_block67Bytes);
// Delay before warning in milliseconds: with the default, (1800 - 300) * 1000 = 1500000. The same
// value is printed eight times, once into each timer and comparison of the keep-alive script.
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block68, _wl_block68Bytes);
// Minutes left when the warning shows, using integer division: 300 / 60 gives 5.
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {logout_warning_sec/60 + ""}) );
    _writeText(response, out, _wl_block69, _wl_block69Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block70, _wl_block70Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block71, _wl_block71Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block72, _wl_block72Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {logout_warning_sec/60 + ""}) );
    _writeText(response, out, _wl_block73, _wl_block73Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block74, _wl_block74Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block75, _wl_block75Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block76, _wl_block76Bytes);
out.print( (max_inactive_interval_sec-logout_warning_sec)*1000 );
    _writeText(response, out, _wl_block77, _wl_block77Bytes);
out.print(  UtilBean.getToolbarPos(ctx)  );
    // Builds the breadcrumb as a one-row table: the current page's name in bold, preceded by a
    // linked cell and a separator image for each parent menu.
    _writeText(response, out, _wl_block78, _wl_block78Bytes);
 /** Path of the current page through its parent menus. */ 
	StringBuffer oContent = new StringBuffer();
	StringBuffer links = new StringBuffer();
	// Walks up from this page's menu; the colour scheme is read from the starting menu before the
	// walk changes the variable.
	TopMenu2 menu = ctx.getMenu(subMenu);
	
	IColorScheme cs = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

	oContent.append("<table cellspacing=0 cellpadding=1 border=0> <tr> "); 

	links.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	links.append("<b><font color='#111111'>").append(menu.getMainPageName(ctx)).append("</font></b></td>");
	
	// Each pass prepends the parent's cells to the buffer. For A above B above C, links grows from
	// C to B, separator, C and then A, separator, B, separator, C.
	while (menu.getParentMenu() != null)
	{
		menu = menu.getParentMenu();
					
		// The topmost menu, which has no parent, shows its own name; every other ancestor shows
		// its main page name.
		String menu_name = null==menu.getParentMenu()
						   ? menu.getName() 
						   : menu.getMainPageName(ctx);
						   
		// Keeping the old buffer and starting a new one is what puts the parent's cells before
		// those already built.
		StringBuffer temp = links;
		links = new StringBuffer();
		links.append("<td valign='middle' nowrap style='font-size:7pt'>"+
					 "<a target=rightframe href='")
				.append(ctx.getPageURL(menu.getMainPageId()))
				.append("'>"+
						"<b><font color='#111111'>")
				.append(menu_name)
				.append("</font></b>"+
						"</a></td>");
		// Separator image from the colour scheme of the page's own menu, placed between each
		// ancestor link and the cells after it.
		links.append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>");
		links.append(temp);
	}
	
	// The finished table is printed later into the parent's path element by the block84 script.
	oContent.append(links);
	oContent.append("</tr></table>");

    _writeText(response, out, _wl_block79, _wl_block79Bytes);
 
	// The bookmark script is written only when the page has its add or bookmarkable flag;
	// otherwise the bookmark variables keep their empty values.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		String oBookmark = new StringBuffer("<a class=popupMenu target=rightframe href=\"")
			.append(ctx.getPageURL(subMenu))
         	.append("\">")
         	.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
         	.append(ctx.getPageTitle(subMenu))
         	.append("</td></a>")
         	.toString();
    _writeText(response, out, _wl_block80, _wl_block80Bytes);
out.print(  ctx.getPageId(subMenu)  );
    _writeText(response, out, _wl_block81, _wl_block81Bytes);
out.print( subMenu );
    _writeText(response, out, _wl_block82, _wl_block82Bytes);
// The anchor is JS-escaped because it is printed inside a single-quoted script string.
out.print(StringUtils.escapeForJS(oBookmark) );
    _writeText(response, out, _wl_block83, _wl_block83Bytes);
}
    _writeText(response, out, _wl_block84, _wl_block84Bytes);
// The breadcrumb HTML is printed into a double-quoted script string.
out.print( oContent.toString() );
    _writeText(response, out, _wl_block85, _wl_block85Bytes);
		// Emits the numeric and string page ids as hidden inputs.
		out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
		out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

		ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
		ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
		// The no-access branch prints a warning paragraph in place of the whole schedule body.
		if (!ctx.isValid())
		{
			// no access to this page
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
			ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)+"<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			// Restores validity on the session's context so the next request starts from a fresh
			// check.
			ctx.setValid(true);
		}
		else
		{
    _writeText(response, out, _wl_block86, _wl_block86Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
    _writeText(response, out, _wl_block87, _wl_block87Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
    _writeText(response, out, _wl_block88, _wl_block88Bytes);
 /**whether current user is in a bidi area */ 
out.print(  LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"  );
    _writeText(response, out, _wl_block89, _wl_block89Bytes);
// ignoreLengthCheck is true only when the default locale is exactly ja_JP.
out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"  );
    _writeText(response, out, _wl_block90, _wl_block90Bytes);
    _writeText(response, out, _wl_block91, _wl_block91Bytes);
	int CompanyId1 = ctx.getCompanyId();
	int UserId = ctx.getSecurityContext().getUserId();
	// With no doit parameter the action defaults to -1, which matches none of the actions, so the
	// page only lists schedules.
	String doit = StringUtils.checkString(request_w.getParameter("doit"),"-1"); 
	int job_id 		= Checks.checkJobId(request_w.getParameter("job_id"));
	int sch_id 		= Checks.checkScheduleId(request_w.getParameter("sch_id"));

	// Each action runs in its own transaction; an AustinException rolls it back and prints an
	// error, and the listing below is rendered either way.
	if ("delete".equals(doit)) { 
			try {
				// Deletes the schedule and commits; the success message is printed before the
				// commit.
				ctx.getDBContext().useTransaction();
				Schedule s = Schedule.getById(ctx, sch_id);
				s.delete();
				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_DELETED_SUCCESSFULLY).toString()));
				ctx.getDBContext().commit();
			}
	
			catch (AustinException s) {
				// Rollback undoes any partial delete before the error message is printed.
				ctx.getDBContext().rollback();
				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_DELETING_SCHEDULE).toString()));
			}
		}
	else if ("enable".equals(doit))
	{ 
			try {
				ctx.getDBContext().useTransaction();
				Schedule s = Schedule.getById(ctx, sch_id); 
				// Immediate schedules cannot change status; for them only a message is printed,
				// and the transaction is still committed.
				if (ScheduleTypeEnum.IMMEDIATE_ENUM != s.getSchTypeEnum())
				{
				    // When a disabled schedule is enabled and reset_schedule_when_enabled is the
				    // string true, its next running time is recomputed before the status flips to
				    // E.
				    if ((s.getEnabled()== 'D') &&
					      Configuration.getValue("reset_schedule_when_enabled").equals("true"))
					      {
					      	s.updateNextRunningTime();
					      }
					// Status is written by schedule id with E for enabled, the same flag the
					// listing tests below.
					Schedule.enableDisableSchedule(ctx, sch_id, 'E');
					out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_ENABLED_SUCCESSFULLY).toString())); 
				}
				else
				{
					out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_CANNOT_BE_MODIFIED).toString())); 
				}			 	
			    // One commit covers both the next running time update and the status change.
			    ctx.getDBContext().commit(); 
			} 
		
			catch (AustinException s) {
				ctx.getDBContext().rollback();
				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_ENABLING_SCHEDULE).toString()));
			}	
		}
	else if ("disable".equals(doit))
	{ 
			try {
				ctx.getDBContext().useTransaction();
				// Disabling applies to any schedule type; unlike enabling, the commit comes before
				// the message.
				Schedule.enableDisableSchedule(ctx, sch_id, 'D');
				ctx.getDBContext().commit();
			out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_DISABLED_SUCCESSFULLY).toString()));
			}
			catch (AustinException s) {
			ctx.getDBContext().rollback();
			out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_DISABLING_SCHEDULE).toString()));
			}		
		}	
	 		
	// oBackLink comes from the incoming request; oBackLink2 adds a link back to this page that
	// carries job_id, so pages opened from here can return to the same job.
	BackLink oBackLink = new BackLink(request_w);
	BackLink oBackLink2 = oBackLink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION).toString(),
			"<input type=hidden name=job_id value=\""+job_id+"\">");

	ButtonList p = new ButtonList(); 
	int cnt = 0;
	// Column labels for the schedule table; the same seven-slot array is refilled for each
	// schedule before addRow.
	String[] rows = {
			ctx.getMessage(ResourceList.SCHEDULER_INFO_SELECT).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_CREATED_BY).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_TYPE).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_DESCRIPTION).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_INFO).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_NEXT_LAST_RUNNING_TIME).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_COMPARE_PROGRESS_FOR_RUNS).toString()};
	// Column count is rows.length, seven, which each filled row must match.
	TableBean table = new TableBean(request_w, ctx, subMenu, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION).toString(), rows.length, rows, null, "");
	
	String[] jobRows = {
			ctx.getMessage(ResourceList.SCHEDULER_INFO_CREATED_BY).toString(),
			ctx.getMessage(ResourceList.SCHEDULER_INFO_DESCRIPTION).toString()};
	TableBean jobTable = new TableBean(request_w, ctx, subMenu, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOBS_INFORMATION).toString(), jobRows.length, jobRows, null, null);
	
	/** generate table of Job select one Schedule for which either to view report, or edit/save schedule */ 
	try {
		// Any exception while loading the job or its schedules is caught below and replaced by one
		// generic error message.
		Job job = Job.getById(ctx, job_id);
		jobRows[0] = UtilBean.displayUser(ctx, job.getUserId());
		jobRows[1] = job.getDescription();		
		jobTable.addRow(jobRows);
		// Recurring is job code R; only recurring jobs get the enable button below.
		boolean recurring = job.getRecurring() == 'R';			 
		out.println(jobTable.displayTable());			 
		out.println("<p>"); 			
		// One table row per schedule of the job; an empty array leads to the no-schedules message.
		Schedule sch[] = job.getSchedules();
		for (int i = 0; i < sch.length;  i++ ) {
			cnt = 0;
			boolean checked =false;
			// Re-checks the radio of the schedule just acted on, so the selection survives the
			// post back.
			if (sch[i].getScheduleId() == sch_id) checked = true;
			// Each radio is paired with a hidden sch_type field named by schedule id, which
			// submit_update_schedule reads to refuse editing.
			rows[cnt++] = "<input type=radio name=sch_id value='"+sch[i].getScheduleId()+"'"
							+ (checked?" checked":"")
							+">" // end radio
							+"<input type=hidden name=sch_type"+sch[i].getScheduleId()+" value='"+sch[i].getSchTypeEnum().db+"'>";
			rows[cnt++] = UtilBean.displayUser(ctx, sch[i].getUserId());
			rows[cnt++] = sch[i].getSchTypeEnum().toString(ctx);
			rows[cnt++] = StringUtils.escapeForHTML(sch[i].getDescription());
			rows[cnt++] = sch[i].explainSchedule();
			// Five slots are filled, so cnt is 5. An enabled schedule puts its formatted next
			// running time in slot 5.
			if ('E' == sch[i].getEnabled())
			   rows[cnt] = ctx.getMessage(ResourceList.SCHEDULER_INFO_NEXT_COLON)+ctx.getDateContext().formatDateAsUserSpecified(sch[i].getNextRunningTime(), true);
			else {
			   // A disabled schedule gets a bold disabled note appended to slot 4, its
			   // explanation, and the non-recurring text in slot 5.
			   rows[cnt-1] = rows[cnt-1]+"&nbsp;&nbsp; <b>"+"("+ctx.getMessage(ResourceList.SCHEDULER_INFO_DISABLED)+")" + "</b>";
			   rows[cnt] = ctx.getMessage(ResourceList.SCHEDULER_INFO_NEXT_NON_RECURRING).toString(); 
			}

			// When the schedule has run before, its last start and end times are appended to slot
			// 5 on new lines.
			ScheduleStatus s = ScheduleStatus.getLastRunByScheduleId(ctx, sch[i].getScheduleId());
			if (null != s) {
				rows[cnt] += "<br> "+ctx.getMessage(ResourceList.SCHEDULER_INFO_LAST_START)+ctx.getDateContext().formatDateAsUserSpecified(s.getStartTime(), true);
				rows[cnt] += "<br> "+ctx.getMessage(ResourceList.SCHEDULER_INFO_LAST_END)+ctx.getDateContext().formatDateAsUserSpecified(s.getCompletionTime(), true);
			}

			/** add ability to compare */

			SchRunProgressForScheduleWA wa = new SchRunProgressForScheduleWA(ctx, job.getJobId(), sch[i].getScheduleId(), Checks.checkScheduleIndex(null));
			// Moves cnt from 5 to 6, the last column, which holds the button that opens the
			// run-progress comparison.
			cnt++;
			rows[cnt] = wa.getSubmit(true);
			table.addRow(rows);  
		}

		// The table is wrapped in sch_sel_form because the client-side scripts read the selected
		// radio from that form.
		if (sch.length > 0) {
			out.println("<form method=post name=sch_sel_form action='"+Tools.getURL(ctx, subMenu)+"'>");
			out.println(table.displayTable());
			out.println("</form>");
			ButtonList buttons = new ButtonList();
			buttons.addButton(ctx, oBackLink);
			// Enable is offered only for recurring jobs; disable, edit, view and delete always
			// appear, each calling the matching script with its action name.
			if (recurring) buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_ENABLED), 
					ctx.getMessage(ResourceList.SCHEDULER_INFO_ENABLE_SELECTED_SCHEDULE).toString(), "onClick='submit_change_sch_form(\"enable\"); return false'", true, null));				
			buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_DISABLED), 
					ctx.getMessage(ResourceList.SCHEDULER_INFO_DISABLE_SELECTED_SCHEDULE).toString(), "onClick='submit_change_sch_form(\"disable\"); return false'", true, null));		
			buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON_LONG), 
					ctx.getMessage(ResourceList.SCHEDULER_INFO_EDIT_SELECTED_SCHEDULE).toString(), "onClick='submit_update_schedule(); return false'", true, null)); 
			buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON_LONG), 
					ctx.getMessage(ResourceList.SCHEDULER_INFO_VIEW_SELECTED_SCHEDULE).toString(), "onClick='submit_schedule_status(); return false'", true, null));
			buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), 
					ctx.getMessage(ResourceList.SCHEDULER_INFO_DELETE_SELECTED_SCHEDULE).toString(), "onClick='submit_change_sch_form(\"delete\"); return false'", true, null));

			// Scroller markup from the look, followed by the button row.
			out.println(ctx.getGUIContext().getLook().getScroller(subMenu, p));
			out.println(buttons.toString());  
		}
			else
				out.println(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_SCHEDULE_INFORMATION_FOUND_FOR_JOBS));
	}
	catch (Exception e)
	{
		// The message replaces the whole listing; the exception itself is not shown or logged
		// here.
		out.println(ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_PROCESSING));
	}
    _writeText(response, out, _wl_block92, _wl_block92Bytes);
// Form and scripts used by the compare buttons, carrying oBackLink2 so the progress page can link
// back to this job.
out.print(SchRunProgressForScheduleWA.getFormAndJS(ctx, oBackLink2) );
    _writeText(response, out, _wl_block93, _wl_block93Bytes);
out.print(  Tools.getURL(ctx, ResourceList.PAGE_OBJ_UPDATE_SCHEDULE)  );
    _writeText(response, out, _wl_block94, _wl_block94Bytes);
// The update and status forms leave this page, so they carry oBackLink2, which leads back here
// with the job id.
out.print(  oBackLink2.getIntoForm()  );
    _writeText(response, out, _wl_block95, _wl_block95Bytes);
out.print(  Tools.getURL(ctx, ResourceList.PAGE_OBJ_COMPLETE_STATUS)  );
    _writeText(response, out, _wl_block96, _wl_block96Bytes);
out.print(  oBackLink2.getIntoForm()  );
    _writeText(response, out, _wl_block97, _wl_block97Bytes);
// The change form posts back to this page.
out.print(  Tools.getURL(ctx, subMenu)  );
    _writeText(response, out, _wl_block98, _wl_block98Bytes);
out.print(  job_id  );
    _writeText(response, out, _wl_block99, _wl_block99Bytes);
// The change form carries the original back link because it returns to this same page, which then
// builds oBackLink2 again.
out.print(  oBackLink.getIntoForm()  );
    _writeText(response, out, _wl_block100, _wl_block100Bytes);
// The same prompt is printed into three scripts, and the cannot-edit message into the edit check.
out.print( ctx.getMessage(ResourceList.SCHEDULER_INFO_SELECT_SCHEDULE));
    _writeText(response, out, _wl_block101, _wl_block101Bytes);
out.print( ctx.getMessage(ResourceList.SCHEDULER_INFO_SELECT_SCHEDULE));
    _writeText(response, out, _wl_block102, _wl_block102Bytes);
out.print( ctx.getMessage(ResourceList.SCHEDULER_INFO_CANNOT_EDIT_SCHEDULE));
    _writeText(response, out, _wl_block103, _wl_block103Bytes);
out.print( ctx.getMessage(ResourceList.SCHEDULER_INFO_SELECT_SCHEDULE));
    _writeText(response, out, _wl_block104, _wl_block104Bytes);
    _writeText(response, out, _wl_block105, _wl_block105Bytes);
    _writeText(response, out, _wl_block106, _wl_block106Bytes);
    _writeText(response, out, _wl_block107, _wl_block107Bytes);
    _writeText(response, out, _wl_block108, _wl_block108Bytes);
		}
		// Closes the body timing for both the no-access and the normal branch.
		ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
    _writeText(response, out, _wl_block109, _wl_block109Bytes);

	try
	{
		// Elapsed server time since the timer started is added to the client script and the page's
		// performance record; any failure is only printed, so the footer still renders.
		timer.stop();
		// Appends the server time to sPerformance, which block109 started with the client time.
		out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
		AustinPerformance.update(subMenu, timer.getDiff());
	}
	catch (Throwable tp)
	{
		tp.printStackTrace();
	}

    _writeText(response, out, _wl_block110, _wl_block110Bytes);

		// Bottom row from the look, written before the closing body and html tags.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response, out, _wl_block111, _wl_block111Bytes);
    _writeText(response, out, _wl_block112, _wl_block112Bytes);
    _writeText(response, out, _wl_block113, _wl_block113Bytes);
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

	} 
	catch (Throwable t)
	{
		// Default error output: a script that sends the top window to the static error page with
		// the user's locale setting, or an empty string when none is set.
		String outMsg = "<script language=\"JavaScript\">\n"+
						"top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"")+"\"\n"+
						"</script>\n";
		try
		{
			// AustinExceptions are not logged here; any other throwable is logged to jsp.footer.
			if (!(t instanceof AustinException))
			{
				Logger footerLogger = Logger.getLogger("jsp.footer");
				footerLogger.error("Not an AustinException",t);
			}
			// Only when exception_visible is true and the context is Austin is the stack trace
			// shown in place of the redirect script.
			if (("true".equals(Configuration.getValue("exception_visible","")))&&(ctx.isAustin()))
			{
				CharArrayWriter cw = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(cw);
				t.printStackTrace(pw);
				outMsg = UtilBean.showError(ctx, cw.toString());
				pw.close();
			}
		}
		catch (Throwable t2)
		{
			// Just in case something fails be sure that we catch it
			// in order to not mask the original exception
		}
		finally
		// End Catch
		{
			// In the finally clause so the error output is written even if logging or formatting
			// fails.
			out.println(outMsg);
		}
		// End main catch
	}
	finally
	{
			
		try
		{
			// Cleans up whatever the page left in the database context before the profile is
			// written.
			ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
			// A fresh transaction lets the perf log dump commit or roll back apart from the page's
			// own work.
			ctx.getDBContext().useTransaction();			
			// The dump returns the profile id that the popup link below points to.
			int profileId = ctx.getPerfLog().dump();

			try
			{
				// The profile link is shown only when the session holds PERF_POPUP; a failure here
				// is logged and the commit still runs.
				if (null != ctx.getSessionContext().getFromSession("PERF_POPUP")
					&& PAGE_PROFILE)
				{
	
					String url = new StringBuffer(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
						.append("?profile_id=")
						.append(profileId)
						.toString();
					String powerForProfiling = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
						new StringBuffer ("onClick=\"openTrigoPopupWin('")
						.append(url)
						.append("'); return false;\"")
						.toString(), false, null);
					out.println(
						UtilBean.showResult(
							ctx, new StringBuffer("Profile info for ")
									.append(profileId)
									.append(" ready at ")
									.append(powerForProfiling)
									.toString()));
				}
			}
			catch (Throwable t7)
			{
				// Just in case something fails be sure that we catch it
				// in order to not mask the original exception
				Logger footerLogger = Logger.getLogger("jsp.footer");
				footerLogger.error("Could not display popup", t7);
			}
			// Commits the dumped profile.
			ctx.getDBContext().commit();			
		}
		catch (Throwable t3)
		{
			// A failure anywhere in the dump rolls back its transaction and is printed and logged
			// without replacing the page's output.
			ctx.getDBContext().rollback();
			t3.printStackTrace();
			// Just in case something fails be sure that we catch it
			// in order to not mask the original exception
			Logger footerLogger = Logger.getLogger("jsp.footer");
			footerLogger.error("Performance: rollback", t3);
		}		
		finally
		{
			// Cleans up again whatever the outcome, so no transaction is left open on the
			// session's context.
			ctx.getDBContext().cleanUp();
		}

		// Pairs with registerJSP at the start of the page work.
		FuzaoThread.unregisterThread();
	}

	/** forward requested by the page, with its parameters appended to the URL */
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		// A forward set on the GUI context during the request is followed here, after the finally
		// block has run.
		StringBuffer forwardParams = new StringBuffer("");
		HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
		if (null != jspForwardParams && jspForwardParams.size() > 0)
		{
			int paramCount = 0;
			// Builds a query string, for example ?a=1&b=2; the first pair takes ? and the rest
			// take &. HashMap iteration order decides which key comes first.
			for (Map.Entry entry : (Set<Map.Entry>) jspForwardParams.entrySet())
			{
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				if (paramCount == 0)
				{
					forwardParams.append("?" + key + "=" + value + "");
				}
				else
				{
					forwardParams.append("&" + key + "=" + value + "");
				}
				paramCount++;
			}
		}
		// Turns the parameters into UTF-8 bytes and reads each byte back as one ISO8859-1
		// character; an é becomes two characters, one per byte.
		String forwardUrl = ctx.getGUIContext().getJSPForwardURL()
			+ new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
		// Clears the URL so a later request on the same session does not forward again.
		ctx.getGUIContext().setJSPForwardURL(null);
		// Discards the buffered page so only the forward target's output is sent.
		out.clear();
		pageContext.forward(forwardUrl);
		return;
	}
    _writeText(response, out, _wl_block125, _wl_block125Bytes);
    _writeText(response, out, _wl_block126, _wl_block126Bytes);
    _writeText(response, out, _wl_block127, _wl_block127Bytes);
}
	catch (Throwable t)
	{
		// Pops any nested body writers back to the page's own writer before handing the throwable
		// to the page context.
		while (out != null && out != _oldOut) { out = pageContext.popBody(); }
		((PageContextImpl)pageContext).handlePageException(t);
	}
}
}
