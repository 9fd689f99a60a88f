/*
 * Renders the job details page of the scheduler. It checks sign-on and page privileges, then acts
 * on the "doit" parameter: it either stops all schedules of a job or sets which scheduler service
 * a job runs on, each inside a database transaction. It then draws a one-month calendar of the
 * job's scheduled runs, a job information table with action buttons, and hidden forms that the
 * page's scripts submit. Fixed HTML and script text sits in paired string and byte constants that
 * _jspService writes in ascending order, with dynamic values printed between them. The session's
 * AustinContext carries security, locale, GUI, perf-log and database state through the request,
 * and a forward URL left on its GUI context triggers a forward once the body is done.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.CalendarBean;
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
import com.ibm.ccd.common.util.DateUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.ExecutableCache;
import com.ibm.ccd.scheduler.common.Job;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * JSP page class for WebLogic. Its only per-request entry point is _jspService, and all other
 * members are static helpers or constant text shared by every request.
 */
public final class  __job_details extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    
/**
 * Page identifier used to look up this page's URL, title, menu, privilege action and perf-log
 * labels in the context. It is also compared against several ResourceList page constants in the
 * privilege checks.
 */
static int subMenu=ResourceList.PAGE_OBJ_JOB_DETAILS;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/job_details.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    
    /**
     * Starts true and becomes false for good if any fragment fails to encode during class
     * initialisation, which sends every later write through JspWriter.print.
     */
    static private boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every fragment into its byte array. The fast byte path is only
     * taken when the response charset is one that hasEncodingChanged accepts as matching these
     * bytes.
     */
    static final private String originalEncoding = "ISO8859_1";

    /**
     * Tells the container whether this page or any of its five included fragments has changed
     * since the recorded timestamps. The checks stop at the first stale resource and return true,
     * and false is returned only when none is stale.
     */
    public  boolean _isStale()  {
       
            weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

            java.util.Locale localref = null;
            long lastModified = 0;

            if (checker.isResourceStale(
                "/ccd_scheduler/job_details.jsp", 
                1191433280000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/login.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/header.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/menus.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/footer.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/login_footer.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }

            return false;

         
    }

    /**
     * Static form of _isStale that uses a checker supplied by the caller rather than the servlet
     * context. Its resource list and timestamps must stay the same as those in _isStale, or the
     * two checks will disagree.
     */
    static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
       
            java.util.Locale localref = null;
            long lastModified = 0;

            if (checker.isResourceStale(
                "/ccd_scheduler/job_details.jsp", 
                1191433280000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/login.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/header.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/menus.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/footer.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }
            if (checker.isResourceStale(
                "/utils/login_footer.jsp.include", 
                1191433314000l,
                "8.1.2.0","America/Los_Angeles")) {
                return true;
            }

            return false;

         
    }

    /**
     * Writes one static fragment. The pre-encoded bytes go straight to the WebLogic ByteWriter
     * only while encoding never failed and the response charset still matches originalEncoding.
     * Otherwise the text is printed so the writer encodes it. For example, a response set to UTF-8
     * takes the print path. The fast path assumes the writer is a ByteWriter.
     */
    static private void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte[] bytes) throws java.io.IOException {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
        } else{
            writer.print(text);
        }
    }

    /**
     * Returns true unless the response charset is one of the listed Latin-1 or ASCII-compatible
     * names. A null charset also counts as changed, because each equals call is made on a string
     * constant and returns false for null.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
        String currentEncoding = response.getCharacterEncoding();

        return (!(  "ISO-8859-1".equals(currentEncoding) ||
                    "Cp1252".equals(currentEncoding) ||
                    "ISO8859_1".equals(currentEncoding) ||
                    "ASCII".equals(currentEncoding) ||
                    "ISO8859_1".equals(currentEncoding) ));
    }

    /**
     * Called once per fragment during static initialisation. On an unsupported charset it returns
     * null and clears encodedBytesOk, so that writeText never uses the null array.
     */
    private static byte[] getBytes(String text) {
        try {
            return text.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Escapes the five HTML-special characters and copies all others unchanged. Null input returns
     * null. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. It is used on the
     * run-on-scheduler value both in result messages and in the text field's value attribute.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Each blockN string is a fixed piece of page text, and blockNBytes holds the same text
     * pre-encoded for writeText. _jspService writes these pairs in ascending number order, with
     * dynamic output between some of them, so reordering or renumbering changes the page
     * structure.
     */
    private static final String block0 =  "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = getBytes(block0);

    private static final String block1 =  "\n";
    private static final byte[] block1Bytes = getBytes(block1);
    private static final String block2 =  "\n";
    private static final byte[] block2Bytes = getBytes(block2);
    private static final String block3 =  "\n";
    private static final byte[] block3Bytes = getBytes(block3);
    private static final String block4 =  "\n";
    private static final byte[] block4Bytes = getBytes(block4);
    private static final String block5 =  "\n";
    private static final byte[] block5Bytes = getBytes(block5);
    private static final String block6 =  "\n";
    private static final byte[] block6Bytes = getBytes(block6);
    private static final String block7 =  "\n";
    private static final byte[] block7Bytes = getBytes(block7);
    private static final String block8 =  "\n";
    private static final byte[] block8Bytes = getBytes(block8);
    private static final String block9 =  "\n";
    private static final byte[] block9Bytes = getBytes(block9);
    private static final String block10 =  "\n";
    private static final byte[] block10Bytes = getBytes(block10);
    private static final String block11 =  "\n";
    private static final byte[] block11Bytes = getBytes(block11);
    private static final String block12 =  "\n";
    private static final byte[] block12Bytes = getBytes(block12);
    private static final String block13 =  "\n";
    private static final byte[] block13Bytes = getBytes(block13);
    private static final String block14 =  "\n\n";
    private static final byte[] block14Bytes = getBytes(block14);
    private static final String block15 =  "\n\n";
    private static final byte[] block15Bytes = getBytes(block15);
    private static final String block16 =  "\n\n";
    private static final byte[] block16Bytes = getBytes(block16);
    private static final String block17 =  "\n";
    private static final byte[] block17Bytes = getBytes(block17);
    private static final String block18 =  "\n\n\n";
    private static final byte[] block18Bytes = getBytes(block18);
    private static final String block19 =  "\n";
    private static final byte[] block19Bytes = getBytes(block19);
    private static final String block20 =  "\n";
    private static final byte[] block20Bytes = getBytes(block20);
    private static final String block21 =  "\n";
    private static final byte[] block21Bytes = getBytes(block21);
    private static final String block22 =  "\n";
    private static final byte[] block22Bytes = getBytes(block22);
    private static final String block23 =  "\n";
    private static final byte[] block23Bytes = getBytes(block23);
    private static final String block24 =  "\n";
    private static final byte[] block24Bytes = getBytes(block24);
    private static final String block25 =  "\n";
    private static final byte[] block25Bytes = getBytes(block25);
    private static final String block26 =  "\n";
    private static final byte[] block26Bytes = getBytes(block26);
    private static final String block27 =  "\n\n";
    private static final byte[] block27Bytes = getBytes(block27);
    private static final String block28 =  "\n\n";
    private static final byte[] block28Bytes = getBytes(block28);
    private static final String block29 =  "\n\n\n";
    private static final byte[] block29Bytes = getBytes(block29);
    /**
     * Opening of the html element. block31 adds the RTL direction attribute only for bidi locales,
     * and block32 closes the tag.
     */
    private static final String block30 =  "\n<html ";
    private static final byte[] block30Bytes = getBytes(block30);
    private static final String block31 =  " dir=\"RTL\" ";
    private static final byte[] block31Bytes = getBytes(block31);
    private static final String block32 =  ">\n";
    private static final byte[] block32Bytes = getBytes(block32);
    private static final String block33 =  "\n";
    private static final byte[] block33Bytes = getBytes(block33);
    private static final String block34 =  "\n";
    private static final byte[] block34Bytes = getBytes(block34);
    private static final String block35 =  "\n\n";
    private static final byte[] block35Bytes = getBytes(block35);
    private static final String block36 =  "\n";
    private static final byte[] block36Bytes = getBytes(block36);
    private static final String block37 =  "\n";
    private static final byte[] block37Bytes = getBytes(block37);
    private static final String block38 =  "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
    private static final byte[] block38Bytes = getBytes(block38);
    private static final String block39 =  "\n";
    private static final byte[] block39Bytes = getBytes(block39);
    private static final String block40 =  "\n";
    private static final byte[] block40Bytes = getBytes(block40);
    private static final String block41 =  "\n";
    private static final byte[] block41Bytes = getBytes(block41);
    private static final String block42 =  "\n";
    private static final byte[] block42Bytes = getBytes(block42);
    private static final String block43 =  "\n";
    private static final byte[] block43Bytes = getBytes(block43);
    private static final String block44 =  "\n";
    private static final byte[] block44Bytes = getBytes(block44);
    private static final String block45 =  "\n";
    private static final byte[] block45Bytes = getBytes(block45);
    private static final String block46 =  "\n";
    private static final byte[] block46Bytes = getBytes(block46);
    private static final String block47 =  "\n";
    private static final byte[] block47Bytes = getBytes(block47);
    private static final String block48 =  "\n";
    private static final byte[] block48Bytes = getBytes(block48);
    private static final String block49 =  "\n";
    private static final byte[] block49Bytes = getBytes(block49);
    private static final String block50 =  "\n";
    private static final byte[] block50Bytes = getBytes(block50);
    private static final String block51 =  "\n";
    private static final byte[] block51Bytes = getBytes(block51);
    private static final String block52 =  "\n";
    private static final byte[] block52Bytes = getBytes(block52);
    private static final String block53 =  "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block53Bytes = getBytes(block53);
    private static final String block54 =  "\n";
    private static final byte[] block54Bytes = getBytes(block54);
    private static final String block55 =  "\n";
    private static final byte[] block55Bytes = getBytes(block55);
    /**
     * Start of the select-box popup script. The optional GB18030 font style is printed between
     * this block and block57, so it lands inside the popup's td tag.
     */
    private static final String block56 =  "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block56Bytes = getBytes(block56);
    private static final String block57 =  " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block57Bytes = getBytes(block57);
    private static final String block58 =  "\n\n<html ";
    private static final byte[] block58Bytes = getBytes(block58);
    private static final String block59 =  " dir=\"RTL\" ";
    private static final byte[] block59Bytes = getBytes(block59);
    private static final String block60 =  ">\n<head>\n<title>";
    private static final byte[] block60Bytes = getBytes(block60);
    private static final String block61 =  "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block61Bytes = getBytes(block61);
    private static final String block62 =  "\">\n\n";
    private static final byte[] block62Bytes = getBytes(block62);
    private static final String block63 =  "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block63Bytes = getBytes(block63);
    private static final String block64 =  "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block64Bytes = getBytes(block64);
    private static final String block65 =  "\n\n";
    private static final byte[] block65Bytes = getBytes(block65);
    private static final String block66 =  "\n\n";
    private static final byte[] block66Bytes = getBytes(block66);
    private static final String block67 =  "\n\n";
    private static final byte[] block67Bytes = getBytes(block67);
    /**
     * Session keep-alive script. The values printed after block68 through block77 are all the
     * warning delay in milliseconds, and the ones after block69 and block73 are the localised
     * timeout question. The script compares the time since the last post against that delay and
     * either asks the user or re-arms its timer.
     */
    private static final String block68 =  "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block68Bytes = getBytes(block68);
    private static final String block69 =  ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block69Bytes = getBytes(block69);
    private static final String block70 =  "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block70Bytes = getBytes(block70);
    private static final String block71 =  ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block71Bytes = getBytes(block71);
    private static final String block72 =  "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block72Bytes = getBytes(block72);
    private static final String block73 =  ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block73Bytes = getBytes(block73);
    private static final String block74 =  "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block74Bytes = getBytes(block74);
    private static final String block75 =  ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block75Bytes = getBytes(block75);
    private static final String block76 =  "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block76Bytes = getBytes(block76);
    private static final String block77 =  ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block77Bytes = getBytes(block77);
    private static final String block78 =  ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block78Bytes = getBytes(block78);
    /**
     * Closes the head and opens the body. The body's onload calls doInitialStuff, which this page
     * does not define.
     */
    private static final String block79 =  "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block79Bytes = getBytes(block79);
    /**
     * Declares the bookmark globals as empty. block81 to block84 then fill in the submenu id and
     * call addLink on the left frame's LastVisitedModule only when the page is addable or
     * bookmarkable.
     */
    private static final String block80 =  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block80Bytes = getBytes(block80);
    private static final String block81 =  "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block81Bytes = getBytes(block81);
    private static final String block82 =  "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block82Bytes = getBytes(block82);
    private static final String block83 =  "', '";
    private static final byte[] block83Bytes = getBytes(block83);
    private static final String block84 =  "');\n           }\n        }\n    }\n";
    private static final byte[] block84Bytes = getBytes(block84);
    private static final String block85 =  "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block85Bytes = getBytes(block85);
    private static final String block86 =  "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block86Bytes = getBytes(block86);
    private static final String block87 =  "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block87Bytes = getBytes(block87);
    private static final String block88 =  "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block88Bytes = getBytes(block88);
    private static final String block89 =  "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block89Bytes = getBytes(block89);
    private static final String block90 =  ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block90Bytes = getBytes(block90);
    private static final String block91 =  ";\n\n</script>\n";
    private static final byte[] block91Bytes = getBytes(block91);
    private static final String block92 =  "\n<script src=\"/js/tree.js\"></script>\n";
    private static final byte[] block92Bytes = getBytes(block92);
    private static final String block93 =  "\n\n";
    private static final byte[] block93Bytes = getBytes(block93);
    private static final String block94 =  "\n<p>\n\n";
    private static final byte[] block94Bytes = getBytes(block94);
    private static final String block95 =  "\n\n";
    private static final byte[] block95Bytes = getBytes(block95);
    /**
     * Hidden forms. The stop, view and update forms start with an empty job_id that the JavaScript
     * helpers in block105 fill in before submitting. The change-month form posts back to this page
     * with the current job id and month.
     */
    private static final String block96 =  "\n\n<form method=post name=stop_schedules_form action=\"";
    private static final byte[] block96Bytes = getBytes(block96);
    private static final String block97 =  "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value='stop'>\n    ";
    private static final byte[] block97Bytes = getBytes(block97);
    private static final String block98 =  "\n</form>\n\n<form method=post name=view_schedules_form action=\"";
    private static final byte[] block98Bytes = getBytes(block98);
    private static final String block99 =  "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value='view'>\n    ";
    private static final byte[] block99Bytes = getBytes(block99);
    private static final String block100 =  "\n</form>\n\n<form method=post name=update_schedule_form action=\"";
    private static final byte[] block100Bytes = getBytes(block100);
    private static final String block101 =  "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=edit value='new'>\n    ";
    private static final byte[] block101Bytes = getBytes(block101);
    private static final String block102 =  "\n</form>\n<form method=post name=change_month_form action=\"";
    private static final byte[] block102Bytes = getBytes(block102);
    private static final String block103 =  "\">\n<input type=hidden name=job_id value=\"";
    private static final byte[] block103Bytes = getBytes(block103);
    private static final String block104 =  "\">\n<input type=hidden name=month value=\"\">\n";
    private static final byte[] block104Bytes = getBytes(block104);
    /**
     * Defines the submit helpers. submit_stop_schedules_form asks for confirmation with the
     * message printed after this block, and submits only if the user agrees.
     */
    private static final String block105 =  "\n</form>\n\n<script language=\"JavaScript\">\nfunction submit_change_month(month)\n{\n    var f = document.change_month_form;\n    f.month.value = month;\n    f.submit();\n    return false;\n}\n\nfunction submit_update_schedule(id) {\n    var f = document.update_schedule_form;\n    f.job_id.value = id;\n    f.submit();\n    return false;\n}\n\n\nfunction submit_stop_schedules_form(id) {\n    var f = document.stop_schedules_form;\n    f.job_id.value = id;\n    if (!confirm(\"";
    private static final byte[] block105Bytes = getBytes(block105);
    private static final String block106 =  "\")) {\n        return false;\n    }\n    f.submit();\n    return false;\n}\n\nfunction submit_view_schedules_form(id) {\n    var f = document.view_schedules_form;\n    f.job_id.value = id;\n    f.submit();\n    return false;\n}\n</script>\n\n";
    private static final byte[] block106Bytes = getBytes(block106);
    private static final String block107 =  "\n\n";
    private static final byte[] block107Bytes = getBytes(block107);
    private static final String block108 =  "\n";
    private static final byte[] block108Bytes = getBytes(block108);
    private static final String block109 =  "\n";
    private static final byte[] block109Bytes = getBytes(block109);
    private static final String block110 =  "\n";
    private static final byte[] block110Bytes = getBytes(block110);
    private static final String block111 =  "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block111Bytes = getBytes(block111);
    /**
     * Measures client-side time from initialTime. The server time is appended to sPerformance
     * between block112 and block113.
     */
    private static final String block112 =  "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block112Bytes = getBytes(block112);
    private static final String block113 =  "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block113Bytes = getBytes(block113);
    private static final String block114 =  "\n\n</body>\n</html>\n";
    private static final byte[] block114Bytes = getBytes(block114);
    private static final String block115 =  "\n";
    private static final byte[] block115Bytes = getBytes(block115);
    private static final String block116 =  "\n";
    private static final byte[] block116Bytes = getBytes(block116);
    private static final String block117 =  "\n";
    private static final byte[] block117Bytes = getBytes(block117);
    private static final String block118 =  "\n";
    private static final byte[] block118Bytes = getBytes(block118);
    private static final String block119 =  "\n";
    private static final byte[] block119Bytes = getBytes(block119);
    private static final String block120 =  "\n";
    private static final byte[] block120Bytes = getBytes(block120);
    private static final String block121 =  "\n";
    private static final byte[] block121Bytes = getBytes(block121);
    private static final String block122 =  "\n";
    private static final byte[] block122Bytes = getBytes(block122);
    private static final String block123 =  "\n";
    private static final byte[] block123Bytes = getBytes(block123);
    private static final String block124 =  "\n";
    private static final byte[] block124Bytes = getBytes(block124);
    private static final String block125 =  "\n";
    private static final byte[] block125Bytes = getBytes(block125);
    private static final String block126 =  "\n\n";
    private static final byte[] block126Bytes = getBytes(block126);
    private static final String block127 =  "\n";
    private static final byte[] block127Bytes = getBytes(block127);
    private static final String block128 =  "\n";
    private static final byte[] block128Bytes = getBytes(block128);
    private static final String block129 =  "\n";
    private static final byte[] block129Bytes = getBytes(block129);
    private static final String block130 =  "\n";
    private static final byte[] block130Bytes = getBytes(block130);

    /**
     * Handles one request in this order: text header, session context, bidi html tag, sign-on
     * check, privilege check, page header, body or warning, footer timing, then cleanup in finally
     * and an optional forward.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;
        JspWriter _originalOut = null;
        javax.servlet.http.HttpSession session = null;
        __job_details page = this;

        // Page context with session support, an 8192-character buffer and autoflush. The buffer is
        // what lets the out.clear calls before the forwards discard earlier output.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this
, request
, response
, null
, true
, 8192
, true);
        out = pageContext.getOut();
        _originalOut = out;
        // Creates the session if needed, so the context lookup below always has a session to read
        // from.
        session = request.getSession(true);
        try {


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

// Sets the HTML response headers. Only whitespace has been written so far and it is still
// buffered, so the response is not yet committed and the headers can still change.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, block28, block28Bytes);
            writeText(response, out, block29, block29Bytes);

            // The "ctx" session attribute holds this user's AustinContext across requests.
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");

            if(ctx == null)
            {
                // Checks again under the session lock so that two concurrent requests in one
                // session cannot each create and store their own context.
                synchronized (session)
                {
                    ctx = (AustinContext)session.getAttribute("ctx");
                    if(ctx == null)
                    {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }


            writeText(response, out, block30, block30Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            writeText(response, out, block31, block31Bytes);
 } 
            writeText(response, out, block32, block32Bytes);

// Every later parameter read goes through this wrapped request rather than the raw one.
HttpServletRequest currReq=new FuzaoRequest(request);
boolean perfProfileLog=true;
// A non-null trigo_login value makes the context initialise itself from this request before the
// security check. checkString's second argument is the value used when the parameter fails its
// check.
String trigo_login = StringUtils.checkString(currReq.getParameter("trigo_login"), null);

if (null != trigo_login)
{
    ctx.initializeContextFromRequest(currReq);
}

// Handles a security context that is not valid by sending the user to the login page.
if (!ctx.getSecurityContext().isValid())
{
    String redirect_url = null;

    // Keeps the current URI and query string as the return target only for the secure-invoker page
    // or a request carrying trigo_login. Otherwise a null target is stored.
    if( (ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu) || (null != trigo_login))
    {
        redirect_url = currReq.getRequestURI() + "?" + currReq.getQueryString();
    }
    ctx.getGUIContext().setJSPForwardURL(redirect_url);

            writeText(response, out, block33, block33Bytes);

    // Discards the buffered output before forwarding to the login page. The return skips the whole
    // page, including the finally block below.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}

try
{
// Registers this page with the current thread. The outer finally pairs this with
// FuzaoThread.unregisterThread.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

// Set up profiling
ctx.getPerfLog().reset();
// Opens the top-level perf section. The Header and Body sections nest inside it, and the outer
// finally closes it.
ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

// True when the user lacks the "<pageId>__view" action and this page is not one of the exempt
// pages. For example, a page whose id is X is checked against the action X__view.
boolean noprivs = 
    subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
    subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && 
    !ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) && 
        subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
        subMenu != ResourceList.PAGE_OBJ_RENDERER && 
        subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

// True when this page is flagged as Austin-only and the current context is not Austin.
boolean non_austin_priv = 
    (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

// Marks the context invalid unless the page id starts with "HELP_", since indexOf must equal 0 to
// match the prefix. An invalid context makes the body print a privilege warning instead of page
// content.
if ((noprivs || non_austin_priv) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    ctx.setValid(false);

ctx.getGUIContext().setCurrentSubMenu(subMenu);
int cid = ctx.getCompanyId();

            writeText(response, out, block35, block35Bytes);
            writeText(response, out, block36, block36Bytes);
            writeText(response, out, block37, block37Bytes);
            writeText(response, out, block38, block38Bytes);
            writeText(response, out, block39, block39Bytes);
            writeText(response, out, block40, block40Bytes);
            writeText(response, out, block41, block41Bytes);
            writeText(response, out, block42, block42Bytes);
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

String display_font_style = "";
// When GB18030 is switched on in configuration, a font-family style is added to the popup cell
// written after block56. Otherwise an empty string is printed there.
if (Configuration.getValue("GB18030_enabled", "off").equals("on")) 
{ 
    display_font_style = "style=\"font-family:宋体-18030\""; 
} 

            writeText(response, out, block56, block56Bytes);
            out.print(String.valueOf((display_font_style)));
            writeText(response, out, block57, block57Bytes);


// Server timing for the footer starts here, so it excludes the sign-on and privilege checks above.
AustinTimer my_timer=new AustinTimer();

String locale_name = currReq.getParameter("locale");

// Skips an absent or empty locale parameter and the literal text "null". For example, "fr_CA"
// becomes language fr, country CA and an empty variant, while "de" sets only the language. Any
// tokens after the third are ignored.
if (null != locale_name && !locale_name.equals("") && !locale_name.equals("null"))
{
    String country = "";
    String language = "";
    String variant = "";

    StringTokenizer tokenizer = 
        new StringTokenizer(locale_name, "_");
    if (tokenizer.hasMoreTokens())
    {
        language = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        {
            country = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
            {
                variant = tokenizer.nextToken();
            }
        }
    }

    ctx.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));
}

// log user security info

int log_value = ctx.getSecurityContext().getLogFlag();
// Bit 0 of the log flag turns on activity logging. Austin contexts log against the current
// company, and all others log against the security context's company.
if ((log_value & 1) == 1)
{
    
    int userid = ctx.getSecurityContext().getUserId();
    int company_id = cid;
    if (!ctx.isAustin())
    {
        company_id = ctx.getSecurityContext().getCompanyId();
    }
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userid, company_id, subMenu, new java.util.Date()));
}
// end log user security info

ctx.getLocalContext().setPage(subMenu);

    // PROFILER START
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// The look must be rebuilt before its stylesheet is printed after block65, or this request would
// render with the old look.
if (null != currReq.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(currReq.getParameter("display_look"));
}
            writeText(response, out, block58, block58Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            writeText(response, out, block59, block59Bytes);
 } 
            writeText(response, out, block60, block60Bytes);
            out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
            writeText(response, out, block61, block61Bytes);
            out.print(String.valueOf(Const.CHARSET_VALUE));
            writeText(response, out, block62, block62Bytes);
            out.print(String.valueOf(UtilBean.getHeadFont()));
            writeText(response, out, block63, block63Bytes);
            writeText(response, out, block64, block64Bytes);
            writeText(response, out, block65, block65Bytes);
            out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
            writeText(response, out, block66, block66Bytes);
            out.print(String.valueOf(UtilBean.getAppFont(ctx)));
            writeText(response, out, block67, block67Bytes);
   // The session timeout defaults to 1800 seconds, and the warning margin is one sixth of it. With
   // 1800, the margin is 300, the script waits (1800-300)*1000 = 1500000 ms, and the message shows
   // 300/60 = 5 minutes. Integer division rounds down, so a 100-second timeout gives a margin of
   // 16 and a message of 0 minutes.
   int app_max_inactive_time=StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
   int margin=app_max_inactive_time/6;
            writeText(response, out, block68, block68Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block69, block69Bytes);
            out.print(String.valueOf(ctx.getMessage(
ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
new Object[] {(margin/60) + ""})));
            writeText(response, out, block70, block70Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block71, block71Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block72, block72Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block73, block73Bytes);
            out.print(String.valueOf(ctx.getMessage(
ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
new Object[] {(margin/60) + ""})));
            writeText(response, out, block74, block74Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block75, block75Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block76, block76Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block77, block77Bytes);
            out.print(String.valueOf((app_max_inactive_time-margin)*1000));
            writeText(response, out, block78, block78Bytes);
            out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
            writeText(response, out, block79, block79Bytes);

// Builds the breadcrumb from this page's menu up to the root.
StringBuffer menu_path = new StringBuffer();
StringBuffer current_menu_stuff = new StringBuffer();
TopMenu2 current_menu = ctx.getMenu(subMenu);

IColorScheme cs = ctx.getGUIContext().getColorScheme(current_menu.getColorSchemeName());

menu_path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
current_menu_stuff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
current_menu_stuff.append("<b><font color='#111111'>");
current_menu_stuff.append(current_menu.getMainPageName(ctx));
current_menu_stuff.append("</font></b></td>");

// Each step wraps the previous cells in a new buffer: the parent's link cell comes first, then a
// separator cell, then the earlier cells. The root uses getName and other ancestors use
// getMainPageName. For a chain R > M > C the result reads R link, separator, M link, separator,
// then C as bold text.
while (null != current_menu.getParentMenu())
{
    StringBuffer prevcms = current_menu_stuff;
    current_menu = current_menu.getParentMenu();

    String menu_name;
    if (null == current_menu.getParentMenu())
    {
        menu_name = current_menu.getName();
    }
    else
    {
        menu_name = current_menu.getMainPageName(ctx);
    }

    current_menu_stuff = new StringBuffer();
    current_menu_stuff.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    current_menu_stuff.append(ctx.getPageURL(current_menu.getMainPageId()));
    current_menu_stuff.append("'><b><font color='#111111'>");
    current_menu_stuff.append(menu_name);
    current_menu_stuff.append("</font></b></a></td>");
    current_menu_stuff.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) +"</td>");
    current_menu_stuff.append(prevcms);
}

menu_path.append(current_menu_stuff);
menu_path.append("</tr></table>");

            writeText(response, out, block80, block80Bytes);

if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
    // Link markup for the bookmark list. It is escaped for JavaScript because it is printed inside
    // a single-quoted string argument to addLink.
    String bookmark_str = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";
            writeText(response, out, block81, block81Bytes);
            out.print(String.valueOf(ctx.getPageId(subMenu)));
            writeText(response, out, block82, block82Bytes);
            out.print(String.valueOf(subMenu));
            writeText(response, out, block83, block83Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(bookmark_str)));
            writeText(response, out, block84, block84Bytes);
}

            writeText(response, out, block85, block85Bytes);
            out.print(String.valueOf(menu_path.toString()));
            writeText(response, out, block86, block86Bytes);

// Hidden inputs giving this page's numeric id and string id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

// Ends the header perf section so that it stays separate from the body timing.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
// PROFILER END


// PROFILER START
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// do the page logic here
if (!ctx.isValid())
{
    // Privilege warning shown in place of the body. The valid flag is reset afterwards so that the
    // next page starts from the default state.
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());

    // reset the valid flag to its default state
    ctx.setValid(true);
}
else
{

            // Writes localised JavaScript messages and the bidi and Japanese-locale flags as
            // globals for other scripts. The messages are escaped for JavaScript because they sit
            // inside double-quoted strings.
            writeText(response, out, block87, block87Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(
ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response, out, block88, block88Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(
ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, block89, block89Bytes);
            out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
            writeText(response, out, block90, block90Bytes);
            out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
            writeText(response, out, block91, block91Bytes);
            writeText(response, out, block92, block92Bytes);

    int pretty_int_company_id = ctx.getCompanyId();
    int pretty_int_logged_on_id = ctx.getSecurityContext().getUserId();


// get parameterset, if set

int m_job_id = Checks.checkJobId(currReq.getParameter("job_id"));
// the month counts on from January of this year; none given shows the current month
int m_month = StringUtils.checkInt(currReq.getParameter("month"), Integer.MIN_VALUE);
String run_on_svc = StringUtils.checkString(currReq.getParameter("run_on_svc"), null);

    // The doit value defaults to "-1", which matches neither action label, so a plain page view
    // changes nothing.
    final String run_on_svc_label = "change_run_on_svc";
    final String doit_stop_parameters = "stop";
    String doit_parameter = StringUtils.checkString(currReq.getParameter("doit"), "-1");


// Stop action: stops every schedule of the job in one transaction and reports how many were
// stopped. An AustinException rolls back and shows an error. Database cleanup for this branch
// happens in the outer finally.
if (doit_stop_parameters.equals(doit_parameter))
{
    try
    {

        ctx.getDBContext().useTransaction();

        int num = Job.stopAllSchedules(ctx, m_job_id);
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULES_FOR_JOB_SUCCESSFULLY_STOPPED,new Object[]{String.valueOf(num)})));

        ctx.getDBContext().commit();

    }
    
    catch (AustinException e)
    {
        ctx.getDBContext().rollback();
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_STOPPING_SCHEDULE,null).toString()));
    }
}
else if (run_on_svc_label.equals(doit_parameter) && Checks.isJobIdValid(m_job_id))
{
    try
    {
        ctx.getDBContext().useTransaction();

        Job my_job = Job.getById(ctx, m_job_id);
        my_job.setRunOnSvc(run_on_svc);
        my_job.insertToDb();

        ctx.getDBContext().commit();

        if (null == run_on_svc)
        {
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOB_RESET_TO_RUN_ON_ANY_SCHEDULER,null).toString()));
        }
        else
        {
            // Escapes the user-supplied scheduler name before it goes into the HTML result
            // message.
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOB_SET_TO_ONLY_RUN_ON_SCHEDULER,new String[]{escapeHtml(run_on_svc)})));
        }
    }
    catch (Exception e)
    {
        ctx.getDBContext().rollback();
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_TRYING_TO_SET_PARAMETER, new Object[]{"run on scheduler parameter"}).toString()));
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }
}

// current_back_link is the trail this request arrived with. this_back_link adds this page and a
// hidden job_id input, so that pages reached from here can return to the same job.
BackLink current_back_link = new BackLink(currReq);
BackLink this_back_link = current_back_link.addNewLink(
    Tools.getURL(ctx, subMenu),
    ctx.getMessage(ResourceList.CATALOG_INFO_JOB_DETAILS).toString(),
    "<input type=hidden name=job_id value=" + m_job_id + ">");

ButtonList button_list=new ButtonList();


// Starts from today. The year is kept so that the month can be expressed as an offset from January
// of this year.
Calendar cal = Calendar.getInstance();
int this_year = cal.get(Calendar.YEAR);

if (m_month != Integer.MIN_VALUE)
{
    // Setting the day to 1 before the month stops the date rolling over. On Jan 31, setting
    // February without this would land in March. The lenient Calendar turns a month of 13 into
    // February next year and -1 into December last year.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, m_month);
}
// Converts the shown month back to the same offset form. For example, a month parameter of 13
// gives 12*(1)+1 = 13, so the previous and next buttons submit 12 and 14.
int shown_month = 12 * (cal.get(Calendar.YEAR) - this_year) + cal.get(Calendar.MONTH);


DateUtils dateutils=new DateUtils(ctx);

// Table caption: a label, a previous-month button submitting shown_month-1, the month name taken
// from dateutils.months, and a next-month button submitting shown_month+1.
String labelrow = new StringBuffer().append(ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULED_TIMES_IN).toString()).append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_PREVIOUS_MONTH), "", -1, -1, "absmiddle", "onClick='submit_change_month(\"" + (shown_month - 1) + "\"); return false'", false, null)).append("<font color='#ffc948' size='2'>").append(dateutils.months[cal.get(Calendar.MONTH)]).append("</font>").append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_NEXT_MONTH), "", -1, -1, "absmiddle", "onClick='submit_change_month(\"" + (shown_month + 1) + "\"); return false'", false, null)).toString();

// A one-cell row. Its length sets the calendar table to a single column.
String [] cells = {null};

TableBean my_tbl = new TableBean(currReq, ctx, subMenu, labelrow, cells.length, null, null);

try
{
    if (Checks.isJobIdValid(m_job_id))
    {
        Job my_job = Job.getById(ctx, m_job_id);

        // Only recurring jobs ('R') get the add-schedule and disable-all buttons.
        boolean recurring = my_job.getRecurring() == 'R';

        CalendarBean cb = new CalendarBean (ctx, subMenu);

        // Renders the calendar for the shown month and year, marked with the job's scheduled
        // activity in that same month.
        cells[0] = cb.CalendarTableDetail(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), my_job.getScheduledActivityString(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR)));
        my_tbl.addRow(cells);
        out.println(my_tbl.displayTable());

        // These five labels are the headers of the job information table. The same array is then
        // refilled slot by slot through current_cell as the data row, so values must be written in
        // header order: user, description, schedules, actions, run-on-scheduler form.
        String[] new_cells = {ctx.getMessage(ResourceList.CATALOG_INFO_CREATED_BY).toString(), ctx.getMessage(ResourceList.CATALOG_INFO_DESCRIPTION).toString(), ctx.getMessage(ResourceList.CATALOG_INFO_SCHEDULE_INFORMATION).toString(), ctx.getMessage(ResourceList.CATALOG_INFO_ACTION).toString(), ctx.getMessage(ResourceList.CATALOG_INFO_RUN_ON_SCHEDULER).toString()};
        my_tbl = new TableBean(currReq, ctx, subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION).toString(), new_cells.length, new_cells, null, null);

        int current_cell = 0;
        new_cells[current_cell++] = UtilBean.displayUser(ctx, my_job.getUserId());
        new_cells[current_cell++] = my_job.getDescription() + "<br>" + ctx.getMessage(ResourceList.CONSOLE_INFO_RUNNING).toString() + ExecutableCache.getDescription(my_job.getExecutableEnum(), ctx);

        ButtonList action_btn_list = new ButtonList();

        if (recurring)
        {
            action_btn_list.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON), "onClick='submit_update_schedule(\"" + my_job.getJobId() + "\"); return false'", true, null));
        }
        // With one or more schedules, the third cell links to the schedule view, and recurring
        // jobs also get a button to disable all schedules. With none, the cell holds a plain
        // message.
        int schedule_count = my_job.getSchedules().length;

        if (schedule_count > 0)
        {

            new_cells[current_cell++] = "<a href='' onClick='submit_view_schedules_form(\"" + my_job.getJobId() + "\"); return false;'>" + ctx.getMessage(ResourceList.SCHEDULER_INFO_ASSOCIATED_SCHEDULES,new Object[]{String.valueOf(schedule_count)}) + "</a>";
            
            if (recurring) 
            {
                action_btn_list.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_DISABLED), ctx.getMessage(ResourceList.SCHEDULER_INFO_DISABLE_ALL_SCHEDULES).toString(), "onClick='submit_stop_schedules_form(\"" + my_job.getJobId() + "\"); return false'", true, null));
            } 
        }
        else
        {
            new_cells[current_cell++] = ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_ASSOCIATED_SCHEDULES,null).toString();
        }
        
        // The run-progress button is added for every job, whether or not it recurs.
        action_btn_list.addButton(new SchRunProgressForJobWA(ctx, my_job.getJobId(), Checks.checkScheduleId(null), Checks.checkScheduleIndex(null)).getSubmit(true));
        new_cells[current_cell++] = action_btn_list.toString();

        ButtonList run_on_svc_list = new ButtonList();

        // The form is opened in one list entry and closed in a later one. The text field, Go
        // button and back-link fields between them are concatenated inside change_run_on_svc_form.
        // The current value is escaped because it sits in a quoted attribute.
        run_on_svc_list.addButton(
            "<form method=post name=change_run_on_svc_form action=" +
            Tools.getURL(ctx, subMenu) + ">" +
            "<input type=hidden name=doit value=" + run_on_svc_label + ">" +
            "<input type=textfield name='run_on_svc' value='" +
            escapeHtml(StringUtils.checkString(my_job.getRunOnSvc(), "")) + "'>" + 
            "<input type=hidden name=job_id value='" + 
            my_job.getJobId() + "'>");

        // The Go button submits the form by its name, so the name here must match the form tag
        // above.
        run_on_svc_list.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON), 
                                                             "onClick='document.change_run_on_svc_form.submit(); return false'", true, null));
        run_on_svc_list.addButton(current_back_link.getIntoForm());
        run_on_svc_list.addButton("</form>");

        new_cells[current_cell++] = run_on_svc_list.toString();
        my_tbl.addRow(new_cells);
        out.println("<p>");
        out.println(my_tbl.displayTable());


    }
    else
    {
        // Shown when the job id is not valid.
        out.println(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_JOBS_WERE_FOUND,null).toString());
    }

}
catch (Exception e)
{
    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_PROCESSING_REQUEST,null).toString(), e));
}
            writeText(response, out, block93, block93Bytes);
   // The back button is added after the body. The list is printed both inside the look's scroller
   // and again on its own.
   button_list.addButton(ctx, current_back_link); 
            writeText(response, out, block94, block94Bytes);
            out.println(ctx.getGUIContext().getLook().getScroller(subMenu, button_list));
            writeText(response, out, block95, block95Bytes);
            out.print(String.valueOf(button_list));
            // The stop form posts back to this page, while the view and update forms post to the
            // schedule pages. All three carry this_back_link so that the target pages can return
            // here.
            writeText(response, out, block96, block96Bytes);
            out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
            writeText(response, out, block97, block97Bytes);
            out.print(String.valueOf(this_back_link.getIntoForm()));
            writeText(response, out, block98, block98Bytes);
            out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCH_SCHEDULE_MAIN)));
            writeText(response, out, block99, block99Bytes);
            out.print(String.valueOf(this_back_link.getIntoForm()));
            writeText(response, out, block100, block100Bytes);
            out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_UPDATE_SCHEDULE)));
            writeText(response, out, block101, block101Bytes);
            out.print(String.valueOf(this_back_link.getIntoForm()));
            // The change-month form carries current_back_link rather than this_back_link, so
            // moving between months does not add this page to the trail again.
            writeText(response, out, block102, block102Bytes);
            out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
            writeText(response, out, block103, block103Bytes);
            out.print(String.valueOf(m_job_id));
            writeText(response, out, block104, block104Bytes);
            out.print(String.valueOf(current_back_link.getIntoForm()));
            writeText(response, out, block105, block105Bytes);
            out.print(String.valueOf(ctx.getMessage(ResourceList.SCHEDULER_INFO_SURE_WANTING_STOP_ALL_SCHEDULES_FOR_JOB).toString()));
            writeText(response, out, block106, block106Bytes);
            // Form and script used by the run-progress button added to the action list.
            out.print(String.valueOf(SchRunProgressForJobWA.getFormAndJS(ctx, this_back_link)));
            writeText(response, out, block107, block107Bytes);
            writeText(response, out, block108, block108Bytes);
            writeText(response, out, block109, block109Bytes);
            writeText(response, out, block110, block110Bytes);
            writeText(response, out, block111, block111Bytes);

    // PROFILER END
}

// Closes the body perf section. It runs even when the privilege warning replaced the body.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            writeText(response, out, block112, block112Bytes);

try
{
    // Prints the server time since my_timer started into the footer script and records it for this
    // page. Any failure here is printed to standard error and does not stop the page.
    my_timer.stop();
        
    out.println("sPerformance += \"[Server (ms): " + my_timer.getDiff() + "]\";");
    AustinPerformance.update(subMenu, my_timer.getDiff());
}
catch (Throwable ex)
{
    ex.printStackTrace();
}

            writeText(response, out, block113, block113Bytes);
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            writeText(response, out, block114, block114Bytes);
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

    
}
catch (Throwable e)
{
    // Fallback output is a script that sends the top window to the static error page with the
    // user's locale setting.
    String ex_msg = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" + "</script>\n";

    try
    {
        // Only exceptions that are not AustinException are logged here.
        if (!(e instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        }
        // attempt to see if the detail exception output is necessary
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
            CharArrayWriter chars = new CharArrayWriter(1000);
            PrintWriter writer = new PrintWriter(chars);
            e.printStackTrace(writer);
            ex_msg = UtilBean.showError(ctx, chars.toString());
            writer.close();
        }
    }
    // catch any exception, it's not critical
    catch (Throwable crap)
    {}

    finally
    {
        out.println(ex_msg);
    }
}
finally
{
    try
    {
        // Cleans up the page's own database work before the perf log opens a new transaction just
        // for its dump.
        ctx.getDBContext().cleanUp();
                
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        int pageProfileId=ctx.getPerfLog().dump();
        try
        {
            // perfProfileLog is set to true earlier in the request, so only the PERF_POPUP session
            // value decides whether a link to the profile analysis page for this dump is shown.
            // Failures here are logged without undoing the dump.
            if ((null!=ctx.getSessionContext().getFromSession("PERF_POPUP"))&&perfProfileLog)
            {
              	int url1= ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS;
                String addlURL="?profile_id="+pageProfileId;
                String popUpURL= Tools.getURL(ctx, url1)+addlURL;
                String myUrl="<b><u> Page Profile </u></b>";
                String path= UtilBean.getSubmitButtonJS(ctx, myUrl, "onClick=\"openTrigoPopupWin('"+popUpURL+"'); return false;\"", false, null);
                out.println(UtilBean.showResult(ctx,"Profile info for "+pageProfileId+" ready at "+ path));
            }
        }
        catch(Throwable ex)
        {
            Logger.getLogger("jsp.footer").error("Could not display popup", ex);
        }

        ctx.getDBContext().commit();

    }
    catch (Throwable e)
    {
        // A failed dump or commit rolls back only the perf transaction, because the page's output
        // has already been written.
        ctx.getDBContext().rollback();
        e.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }

    // Pairs with FuzaoThread.registerJSP and runs whether or not the page body failed.
    FuzaoThread.unregisterThread();
} // end of finally
// A forward requested by code during rendering is carried out here, after all the cleanup has run.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{

    StringBuffer buf = new StringBuffer("");
    HashMap param_map = ctx.getGUIContext().getJSPForwardParams();
    // Builds the query string with "?" before the first pair and "&" before the rest. For example,
    // a=1 and b=2 give "?a=1&b=2". The order follows HashMap iteration.
    if (null != param_map && param_map.size() > 0)
    {
        int pcount = 0;
        Iterator iter = param_map.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry me = (Map.Entry) iter.next();
            String key = (String) me.getKey();
            String val = (String) me.getValue();

             if (pcount == 0)
             {
                 buf.append("?" + key + "=" + val + "");
             }
             else
             {
                 buf.append("&" + key + "=" + val + "");
             }

             pcount++;
        }
    }
    
    // Re-reads the UTF-8 bytes as ISO8859-1, so each byte becomes one character. For example, é
    // becomes two characters.
    String redir_url = ctx.getGUIContext().getJSPForwardURL() + new String(buf.toString().getBytes("UTF-8"),"ISO8859-1");
    // Clears the forward URL so that the next request does not forward again. The buffer is then
    // cleared so that only the target page's output is sent.
    ctx.getGUIContext().setJSPForwardURL(null);

    out.clear();
    pageContext.forward(redir_url);
    return;

}

            writeText(response, out, block128, block128Bytes);
            writeText(response, out, block129, block129Bytes);
            writeText(response, out, block130, block130Bytes);
        } catch (Throwable e) {
            // Unwinds any nested body writers back to the original writer before WebLogic handles
            // the exception.
            while (out != null && out != _originalOut) {out = pageContext.popBody();}
            ((weblogic.servlet.jsp.PageContextImpl)(pageContext)).handlePageException(e);
        } 
    }

}
