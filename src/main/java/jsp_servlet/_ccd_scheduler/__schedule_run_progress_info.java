/*
 * Builds the scheduler page that shows the run progress of one job, as an HTML response. The page
 * text is held in fixed string blocks, each with an ISO-8859-1 byte copy made when the class
 * loads, and _jspService writes them in order with dynamic values placed between them. A
 * per-session AustinContext carries the user's security, locale, GUI, performance-log and database
 * state through every step. A request with no valid login is forwarded to the login page.
 * Otherwise the method checks page access and writes a header with a session keep-alive script and
 * a breadcrumb. It then writes a body for current or historical run data, chosen by job_id, sch_id
 * and sch_index, and a finally block commits the database work and dumps the performance log.
 * Last, it honours any pending forward recorded in the GUI context.
 */
package jsp_servlet._ccd_scheduler;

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
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobHistoricalCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleHistoricalCompareWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.perf.view.ScheduleDetailViewer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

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

/**
 * Serves one page per request through _jspService; every other member is static: the text blocks
 * with their byte copies, the two encoding helpers and the two staleness checks.
 */
public final class __schedule_run_progress_info extends JspBase implements StaleIndicator {

	/**
	 * Page key passed to every ctx lookup in the request (URL, id, title, view privilege, menu,
	 * activity log, performance stats). It is static and not final, so one value is shared by all
	 * requests.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_RUN_PROGRESS_INFO;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_run_progress_info.jsp#1 $";

    static final String cvsTagName = "$Name:  $";

	// must be initialized before the text blocks below are converted
	private static boolean encodedBytesOk = true;

	/**
	 * Charset name that _getBytes uses to pre-encode each text block. It is the Java alias for
	 * ISO-8859-1, so each character below 256 maps to one byte.
	 */
	private static final String originalEncoding = "ISO8859_1";
	
	/**
	 * Asks the container's StaleChecker about the page source and its five included fragments,
	 * each against its own recorded timestamp. The method returns true as soon as any one of them
	 * is reported stale, so the page is treated as out of date if a single fragment has changed.
	 */
	public boolean _isStale() {
		StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
		if (checker.isResourceStale("/ccd_scheduler/schedule_run_progress_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
	/**
	 * Runs the same six checks as _isStale, but takes the checker as an argument so it can be
	 * called without a servlet instance or config.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		if (checker.isResourceStale("/ccd_scheduler/schedule_run_progress_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

    /**
     * Writes one static block. The byte path hands the pre-encoded bytes straight to the
     * container's ByteWriter, which skips per-request character encoding. The fallback prints the
     * String, so the output is correct whatever the response charset is.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String dataString, byte[] dataBytes) throws IOException {
        // The byte copy is used only when class-init encoding succeeded and the response charset
        // still yields the same bytes. Because encodedBytesOk is tested first, a null byte array
        // left by a failed _getBytes is never passed to the ByteWriter.
        if(encodedBytesOk && ! __schedule_run_progress_info._hasEncodingChanged(res)) {
          ((ByteWriter) out).write(dataBytes, dataString);
        } else {
          out.print(dataString);
        }
    }

    /**
     * Returns false only for the response charset names listed in the condition. For the
     * ASCII-only text in these blocks, those charsets produce the same bytes as the ISO-8859-1
     * copies. Any other name, including a null charset, returns true and sends _writeText down the
     * String path.
     */
    private static boolean _hasEncodingChanged(ServletResponse res) {
       String t = res.getCharacterEncoding();
       if("ISO-8859-1".equals(t) || "Cp1252".equals(t) || "ISO8859_1".equals(t) ||
           "ASCII".equals(t)){
           return false;
       } else if( "ISO8859_1".equals(t) ){
           return false;
       } else {
           return true;
       }
    }

	/**
	 * First text written by every request that reaches the try block: an HTML comment followed by
	 * a blank line.
	 */
	private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Corp.\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n"+
"";
	/**
	 * Each blockNBytes field is filled once, when the class loads, in the order the fields are
	 * declared. Any null result is reported only through encodedBytesOk.
	 */
	private static final byte[] block0Bytes = _getBytes(block0);

	private static final String block1 = "\n";
	private static final byte[] block1Bytes = _getBytes(block1);

    private static byte[] _getBytes(String dataString) {
      // If the charset is not supported, the first failure clears encodedBytesOk for the whole
      // class. From then on, every _writeText call for every block prints Strings.
      try {
        return dataString.getBytes(originalEncoding);
      } catch(UnsupportedEncodingException uee) {
        encodedBytesOk = false; return null;
      }
    }

	private static final String block2 = "\n";
	private static final byte[] block2Bytes = _getBytes(block2);


	private static final String block3 = "\n";
	private static final byte[] block3Bytes = _getBytes(block3);


	private static final String block4 = "\n";
	private static final byte[] block4Bytes = _getBytes(block4);


	private static final String block5 = "\n";
	private static final byte[] block5Bytes = _getBytes(block5);


	private static final String block6 = "\n";
	private static final byte[] block6Bytes = _getBytes(block6);


	private static final String block7 = "\n";
	private static final byte[] block7Bytes = _getBytes(block7);


	private static final String block8 = "\n";
	private static final byte[] block8Bytes = _getBytes(block8);


	private static final String block9 = "\n";
	private static final byte[] block9Bytes = _getBytes(block9);


	private static final String block10 = "\n";
	private static final byte[] block10Bytes = _getBytes(block10);


	private static final String block11 = "\n";
	private static final byte[] block11Bytes = _getBytes(block11);


	private static final String block12 = "\n";
	private static final byte[] block12Bytes = _getBytes(block12);


	private static final String block13 = "\n";
	private static final byte[] block13Bytes = _getBytes(block13);


	private static final String block14 = "\n";
	private static final byte[] block14Bytes = _getBytes(block14);


	private static final String block15 = "\n";
	private static final byte[] block15Bytes = _getBytes(block15);


	private static final String block16 = "\n";
	private static final byte[] block16Bytes = _getBytes(block16);


	private static final String block17 = "\n";
	private static final byte[] block17Bytes = _getBytes(block17);


	private static final String block18 = "\n";
	private static final byte[] block18Bytes = _getBytes(block18);


	private static final String block19 = "\n\n";
	private static final byte[] block19Bytes = _getBytes(block19);


	private static final String block20 = "\n\n";
	private static final byte[] block20Bytes = _getBytes(block20);


	private static final String block21 = "\n\n";
	private static final byte[] block21Bytes = _getBytes(block21);


	private static final String block22 = "\n";
	private static final byte[] block22Bytes = _getBytes(block22);


	private static final String block23 = "\n\n";
	private static final byte[] block23Bytes = _getBytes(block23);


	private static final String block24 = "\n";
	private static final byte[] block24Bytes = _getBytes(block24);


	private static final String block25 = "\n";
	private static final byte[] block25Bytes = _getBytes(block25);


	private static final String block26 = "\n";
	private static final byte[] block26Bytes = _getBytes(block26);


	private static final String block27 = "\n";
	private static final byte[] block27Bytes = _getBytes(block27);


	private static final String block28 = "\n";
	private static final byte[] block28Bytes = _getBytes(block28);


	private static final String block29 = "\n";
	private static final byte[] block29Bytes = _getBytes(block29);


	private static final String block30 = "\n";
	private static final byte[] block30Bytes = _getBytes(block30);


	private static final String block31 = "\n";
	private static final byte[] block31Bytes = _getBytes(block31);


	private static final String block32 = "\n\n";
	private static final byte[] block32Bytes = _getBytes(block32);


	private static final String block33 = "\n\n";
	private static final byte[] block33Bytes = _getBytes(block33);


	private static final String block34 = "\n\n\n";
	private static final byte[] block34Bytes = _getBytes(block34);


	/**
	 * Opens the html tag without closing it, so block36 can add a right-to-left dir attribute
	 * before block37 writes the closing bracket.
	 */
	private static final String block35 = "\n<html ";
	private static final byte[] block35Bytes = _getBytes(block35);


	private static final String block36 = " dir=\"RTL\" ";
	private static final byte[] block36Bytes = _getBytes(block36);


	private static final String block37 = ">\n";
	private static final byte[] block37Bytes = _getBytes(block37);


	private static final String block38 = "\n";
	private static final byte[] block38Bytes = _getBytes(block38);


	private static final String block39 = "\n";
	private static final byte[] block39Bytes = _getBytes(block39);


	private static final String block40 = "\n\n";
	private static final byte[] block40Bytes = _getBytes(block40);


	private static final String block41 = "\n";
	private static final byte[] block41Bytes = _getBytes(block41);


	private static final String block42 = "\n";
	private static final byte[] block42Bytes = _getBytes(block42);


	private static final String block43 = "<!-- \n"+
"-- Example Corp. Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Example Corp.\n"+
"-->\n";
	private static final byte[] block43Bytes = _getBytes(block43);


	private static final String block44 = "\n";
	private static final byte[] block44Bytes = _getBytes(block44);


	private static final String block45 = "\n";
	private static final byte[] block45Bytes = _getBytes(block45);


	private static final String block46 = "\n";
	private static final byte[] block46Bytes = _getBytes(block46);


	private static final String block47 = "\n";
	private static final byte[] block47Bytes = _getBytes(block47);


	private static final String block48 = "\n";
	private static final byte[] block48Bytes = _getBytes(block48);


	private static final String block49 = "\n";
	private static final byte[] block49Bytes = _getBytes(block49);


	private static final String block50 = "\n";
	private static final byte[] block50Bytes = _getBytes(block50);


	private static final String block51 = "\n";
	private static final byte[] block51Bytes = _getBytes(block51);


	private static final String block52 = "\n";
	private static final byte[] block52Bytes = _getBytes(block52);


	private static final String block53 = "\n";
	private static final byte[] block53Bytes = _getBytes(block53);


	private static final String block54 = "\n";
	private static final byte[] block54Bytes = _getBytes(block54);


	private static final String block55 = "\n";
	private static final byte[] block55Bytes = _getBytes(block55);


	private static final String block56 = "\n";
	private static final byte[] block56Bytes = _getBytes(block56);


	private static final String block57 = "\n";
	private static final byte[] block57Bytes = _getBytes(block57);


	/**
	 * Pulls in the shared client script file before the page's own scripts run.
	 */
	private static final String block58 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] block58Bytes = _getBytes(block58);


	private static final String block59 = "\n";
	private static final byte[] block59Bytes = _getBytes(block59);


	private static final String block60 = "\n";
	private static final byte[] block60Bytes = _getBytes(block60);


	/**
	 * Ends inside an open td tag. _jspService prints the optional GB18030 font style between this
	 * block and block62, and block62 closes the tag.
	 */
	private static final String block61 = "\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
	private static final byte[] block61Bytes = _getBytes(block61);


	/**
	 * Defines the client function show(obj). It renders the selected option's text in a popup,
	 * measures its scrollWidth with an off-screen show, hides it, then shows it again at the event
	 * offsets with the measured width. When selectedIndex is -1, only the empty table is shown.
	 */
	private static final String block62 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"";
	private static final byte[] block62Bytes = _getBytes(block62);


	private static final String block63 = "\n\n<html ";
	private static final byte[] block63Bytes = _getBytes(block63);


	private static final String block64 = " dir=\"RTL\" ";
	private static final byte[] block64Bytes = _getBytes(block64);


	private static final String block65 = ">\n"+
"<head>\n"+
"<title>";
	private static final byte[] block65Bytes = _getBytes(block65);


	private static final String block66 = "</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] block66Bytes = _getBytes(block66);


	private static final String block67 = "\">\n"+
"\n"+
"";
	private static final byte[] block67Bytes = _getBytes(block67);


	private static final String block68 = "\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n"+
"";
	private static final byte[] block68Bytes = _getBytes(block68);


	private static final String block69 = "\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n"+
"";
	private static final byte[] block69Bytes = _getBytes(block69);


	private static final String block70 = "\n\n";
	private static final byte[] block70Bytes = _getBytes(block70);


	private static final String block71 = "\n\n";
	private static final byte[] block71Bytes = _getBytes(block71);


	private static final String block72 = "\n\n";
	private static final byte[] block72Bytes = _getBytes(block72);


	/**
	 * Starts the keep-alive script. After each of blocks 73 to 82, _jspService prints either a
	 * millisecond threshold or the localized timeout warning. Changing the order of these blocks
	 * would misplace those values.
	 */
	private static final String block73 = "\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
	private static final byte[] block73Bytes = _getBytes(block73);


	private static final String block74 = ")\n"+
"        {\n"+
"            if (window.confirm(\"";
	private static final byte[] block74Bytes = _getBytes(block74);


	private static final String block75 = "\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block75Bytes = _getBytes(block75);


	private static final String block76 = ");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block76Bytes = _getBytes(block76);


	/**
	 * Prints a minus sign right after a threshold value, so the reschedule delay becomes the time
	 * left. For example, 1500000 minus 600000 ms since the last post waits 900000 ms more.
	 */
	private static final String block77 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
	private static final byte[] block77Bytes = _getBytes(block77);


	private static final String block78 = ")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] block78Bytes = _getBytes(block78);


	private static final String block79 = "\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block79Bytes = _getBytes(block79);


	private static final String block80 = ");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block80Bytes = _getBytes(block80);


	/**
	 * On IE4, writes a hidden iframe and a GET form aimed at it, so the session-reset request
	 * reloads no visible page. Other browsers use the popup variant defined above.
	 */
	private static final String block81 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block81Bytes = _getBytes(block81);


	private static final String block82 = ");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block82Bytes = _getBytes(block82);


	private static final String block83 = ");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n"+
"";
	private static final byte[] block83Bytes = _getBytes(block83);


	private static final String block84 = "\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"+
"";
	private static final byte[] block84Bytes = _getBytes(block84);


	private static final String block85 = "\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n"+
"";
	private static final byte[] block85Bytes = _getBytes(block85);


	/**
	 * Block86 to block89 are written only for bookmarkable or addable pages. They fill the page
	 * id, the numeric subMenu and a JS-escaped link into a call on the left frame's
	 * LastVisitedModule. That call runs only if each frame and object along the path exists.
	 */
	private static final String block86 = "\n"+
"   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] block86Bytes = _getBytes(block86);


	private static final String block87 = "';\n"+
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
"               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] block87Bytes = _getBytes(block87);


	private static final String block88 = "', '";
	private static final byte[] block88Bytes = _getBytes(block88);


	private static final String block89 = "');\n"+
"           }\n"+
"        }\n"+
"    }\n"+
"";
	private static final byte[] block89Bytes = _getBytes(block89);


	/**
	 * Sets the parent window's path_of_active_page element to the breadcrumb table. _jspService
	 * prints the table between this block and block91, inside a double-quoted JavaScript string.
	 */
	private static final String block90 = "\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] block90Bytes = _getBytes(block90);


	private static final String block91 = "\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n"+
"";
	private static final byte[] block91Bytes = _getBytes(block91);


	/**
	 * Blocks 92 to 96 are written only on the valid branch. They declare SMARTRENDERER with two
	 * JS-escaped messages and set the isBidiUser and ignoreLengthCheck flags, which _jspService
	 * prints as the literals true or false.
	 */
	private static final String block92 = "\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
	private static final byte[] block92Bytes = _getBytes(block92);


	private static final String block93 = "\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] block93Bytes = _getBytes(block93);


	private static final String block94 = "\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
	private static final byte[] block94Bytes = _getBytes(block94);


	private static final String block95 = ";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
	private static final byte[] block95Bytes = _getBytes(block95);


	private static final String block96 = ";\n"+
"\n"+
"</script>\n"+
"";
	private static final byte[] block96Bytes = _getBytes(block96);


	private static final String block97 = "\n\n";
	private static final byte[] block97Bytes = _getBytes(block97);


	private static final String block98 = "\n\n";
	private static final byte[] block98Bytes = _getBytes(block98);


	private static final String block99 = "\n";
	private static final byte[] block99Bytes = _getBytes(block99);


	private static final String block100 = "\n";
	private static final byte[] block100Bytes = _getBytes(block100);


	private static final String block101 = "\n";
	private static final byte[] block101Bytes = _getBytes(block101);


	private static final String block102 = "\n";
	private static final byte[] block102Bytes = _getBytes(block102);


	/**
	 * Blocks 103 to 108 build page_refresh_form. It posts back to this page's URL with job_id,
	 * sch_id and sch_index, then adds the back-link fields. The Refresh button submits this form.
	 */
	private static final String block103 = "\n"+
"<form method=post name=page_refresh_form action='";
	private static final byte[] block103Bytes = _getBytes(block103);


	private static final String block104 = "'>\n"+
"    <input type=hidden name=job_id value='";
	private static final byte[] block104Bytes = _getBytes(block104);


	private static final String block105 = "'>\n"+
"    <input type=hidden name=sch_id value='";
	private static final byte[] block105Bytes = _getBytes(block105);


	private static final String block106 = "'>\n"+
"    <input type=hidden name=sch_index value='";
	private static final byte[] block106Bytes = _getBytes(block106);


	private static final String block107 = "'>\n"+
"    ";
	private static final byte[] block107Bytes = _getBytes(block107);


	private static final String block108 = "\n"+
"</form>\n"+
"\n"+
"";
	private static final byte[] block108Bytes = _getBytes(block108);


	private static final String block109 = "\n";
	private static final byte[] block109Bytes = _getBytes(block109);


	private static final String block110 = "\n";
	private static final byte[] block110Bytes = _getBytes(block110);


	private static final String block111 = "\n";
	private static final byte[] block111Bytes = _getBytes(block111);


	private static final String block112 = "\n"+
"\n"+
"\n"+
"<!-- start footer -->\n"+
"\n"+
"";
	private static final byte[] block112Bytes = _getBytes(block112);


	private static final String block113 = "\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n"+
"";
	private static final byte[] block113Bytes = _getBytes(block113);


	private static final String block114 = "\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n"+
"";
	private static final byte[] block114Bytes = _getBytes(block114);


	private static final String block115 = "\n\n</body>\n"+
"</html>\n"+
"";
	private static final byte[] block115Bytes = _getBytes(block115);


	private static final String block116 = "\n";
	private static final byte[] block116Bytes = _getBytes(block116);


	private static final String block117 = "\n";
	private static final byte[] block117Bytes = _getBytes(block117);


	private static final String block118 = "\n";
	private static final byte[] block118Bytes = _getBytes(block118);


	private static final String block119 = "\n";
	private static final byte[] block119Bytes = _getBytes(block119);


	private static final String block120 = "\n";
	private static final byte[] block120Bytes = _getBytes(block120);


	private static final String block121 = "\n";
	private static final byte[] block121Bytes = _getBytes(block121);


	private static final String block122 = "\n";
	private static final byte[] block122Bytes = _getBytes(block122);


	private static final String block123 = "\n";
	private static final byte[] block123Bytes = _getBytes(block123);


	private static final String block124 = "\n";
	private static final byte[] block124Bytes = _getBytes(block124);


	private static final String block125 = "\n";
	private static final byte[] block125Bytes = _getBytes(block125);


	private static final String block126 = "\n";
	private static final byte[] block126Bytes = _getBytes(block126);


	private static final String block127 = "\n\n";
	private static final byte[] block127Bytes = _getBytes(block127);


	private static final String block128 = "\n";
	private static final byte[] block128Bytes = _getBytes(block128);


	private static final String block129 = "\n";
	private static final byte[] block129Bytes = _getBytes(block129);


	private static final String block130 = "\n";
	private static final byte[] block130Bytes = _getBytes(block130);


	private static final String block131 = "\n";
	private static final byte[] block131Bytes = _getBytes(block131);





	/**
	 * Writes the whole page. The order of steps is: get or create the session context, forward to
	 * login if not signed in, check access, write the header, write the body, run the error path
	 * if needed, commit, then forward if one is pending. Any Throwable that escapes is passed to
	 * the container's page-exception handling.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Arguments: no error page, session enabled, an 8192-character buffer and autoflush. Only
		// output still in the buffer can be discarded by out.clear() before a forward.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
				(String) null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the writer the page started with. The outer catch pops nested bodies until out is
		// this writer again.
		JspWriter _bw = out;
		HttpSession session = request.getSession(true);


		try {
			_writeText(response, out, block0, block0Bytes);
			_writeText(response, out, block1, block1Bytes);
			_writeText(response, out, block2, block2Bytes);
			_writeText(response, out, block3, block3Bytes);
			_writeText(response, out, block4, block4Bytes);
			_writeText(response, out, block5, block5Bytes);
			_writeText(response, out, block6, block6Bytes);
			_writeText(response, out, block7, block7Bytes);
			_writeText(response, out, block8, block8Bytes);
			_writeText(response, out, block9, block9Bytes);
			_writeText(response, out, block10, block10Bytes);
			_writeText(response, out, block11, block11Bytes);
			_writeText(response, out, block12, block12Bytes);
			_writeText(response, out, block13, block13Bytes);
			_writeText(response, out, block14, block14Bytes);
			_writeText(response, out, block15, block15Bytes);
			_writeText(response, out, block16, block16Bytes);
			_writeText(response, out, block17, block17Bytes);
			_writeText(response, out, block18, block18Bytes);
			_writeText(response, out, block19, block19Bytes);
			_writeText(response, out, block20, block20Bytes);
			_writeText(response, out, block21, block21Bytes);
			_writeText(response, out, block22, block22Bytes);
			_writeText(response, out, block23, block23Bytes);
			_writeText(response, out, block24, block24Bytes);
			_writeText(response, out, block25, block25Bytes);
			_writeText(response, out, block26, block26Bytes);
			_writeText(response, out, block27, block27Bytes);
			_writeText(response, out, block28, block28Bytes);
			_writeText(response, out, block29, block29Bytes);
			_writeText(response, out, block30, block30Bytes);
			_writeText(response, out, block31, block31Bytes);
			_writeText(response, out, block32, block32Bytes);
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			_writeText(response, out, block33, block33Bytes);
			_writeText(response, out, block34, block34Bytes);

// ---------------------------------------------------------------------
// Parses the request and extracts the austin context
// ---------------------------------------------------------------------
	 AustinContext ctx = null;
	 // Checks the session once without a lock, then again under the session lock. Two concurrent
	 // first requests therefore store one AustinContext, and the later request uses the same
	 // object instead of replacing it.
	 ctx = (AustinContext)session.getAttribute("ctx");
	 if (ctx == null) {
	   synchronized (session) {
		 ctx = (AustinContext)session.getAttribute("ctx");
		 if (ctx == null){
		   ctx = new AustinContext();
		   session.setAttribute("ctx",ctx);
		 }
	   }
	 }
			_writeText(response, out, block35, block35Bytes);

   // check if bidi region
   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
			// Adds dir="RTL" when the locale's region is bidirectional. The same test is made
			// again for the second html tag (block64) and for isBidiUser.
			_writeText(response, out, block36, block36Bytes);
   }
			_writeText(response, out, block37, block37Bytes);

   // Every request parameter below is read through this wrapper, not through the raw request.
   FuzaoRequest fuzaoRequestPopupVersion = new FuzaoRequest(request);
   // Gates the Page Profile link in the finally block. Nothing in this method changes it.
   boolean addSubMenuVisitedFlag = true;
   /** ---------------------------------------------------------------------
   * Parses the request and extracts the trigo login info
   * ---------------------------------------------------------------------*/
   String trigoLogin = StringUtils.checkString(fuzaoRequestPopupVersion.getParameter("trigo_login"),null);
   // A non-blank trigo_login parameter makes the context initialize itself from the request before
   // the validity check. This is how a request can sign in and view the page in one step.
   if (null != trigoLogin) ctx.initializeContextFromRequest(fuzaoRequestPopupVersion);

   /** ---------------------------------------------------------------------
	* Forwards to the login page when the security context is not valid.
	* ---------------------------------------------------------------------*/

	if (!ctx.getSecurityContext().isValid())
	{	   String urlJspForward =  (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin ) ?
													fuzaoRequestPopupVersion.getRequestURI() + "?"  + fuzaoRequestPopupVersion.getQueryString() : null;
			// The URL to return to after login is kept only when the page is the secure invoker or
			// trigo_login was sent; in every other case it is reset to null. The query string is
			// appended as is, so a request without one ends in "?null".
			ctx.getGUIContext().setJSPForwardURL(urlJspForward);
			_writeText(response, out, block38, block38Bytes);
			// The buffered output is cleared before the forward, which works only because nothing
			// has been flushed yet. The return then skips everything below, including the finally
			// block's commit and thread unregistration.
			out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return;
	}
	try
	{	// register jsp thread
		// Every step from here on runs inside the try whose finally unregisters this thread and
		// commits or rolls back the database context. It also ends the "Page::" timing that begins
		// below.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
		boolean isNotValidUser = false;
		// Denies the view when the user lacks the "<pageId>__view" action and the page is not on
		// the exempt list (no-privilege, sign-out, effective company, renderer, workflow step).
		if ( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
			  && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
			  && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
			  && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
			  && subMenu != ResourceList.PAGE_OBJ_RENDERER
			  && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			  && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
			)
		{
		  isNotValidUser = true;
		}

		// A page flagged as Austin-only is refused to any user for whom ctx.isAustin() is false,
		// whatever their privileges.
		boolean isValidTransaction = true;
		// The transaction is not valid when a page requires to be used within Austin and the user is not Austin user!
		if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) {
		  isValidTransaction = false;
		}
		// Marks the context invalid unless the page id starts with "HELP_" (indexOf returns 0).
		// For example, "HELP_SCHED" stays valid even when denied, and the body then shows the
		// warning instead of job data.
		if ((isNotValidUser || !isValidTransaction) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
		{
			{ctx.setValid(false);};
		}

	// Set the current submenu
		ctx.getGUIContext().setCurrentSubMenu(subMenu);

		// Captured before any locale change. The activity log uses it as the company for Austin
		// users.
		int pageCompanyId = ctx.getCompanyId();

			_writeText(response, out, block40, block40Bytes);
			_writeText(response, out, block41, block41Bytes);

			_writeText(response, out, block42, block42Bytes);
			_writeText(response, out, block43, block43Bytes);
			_writeText(response, out, block44, block44Bytes);
			_writeText(response, out, block45, block45Bytes);
			_writeText(response, out, block46, block46Bytes);
			_writeText(response, out, block47, block47Bytes);
			_writeText(response, out, block48, block48Bytes);
			_writeText(response, out, block49, block49Bytes);
			_writeText(response, out, block50, block50Bytes);
			_writeText(response, out, block51, block51Bytes);
			_writeText(response, out, block52, block52Bytes);
			_writeText(response, out, block53, block53Bytes);
			_writeText(response, out, block54, block54Bytes);
			_writeText(response, out, block55, block55Bytes);
			_writeText(response, out, block56, block56Bytes);
			_writeText(response, out, block57, block57Bytes);
			_writeText(response, out, block58, block58Bytes);
			_writeText(response, out, block59, block59Bytes);
			_writeText(response, out, block60, block60Bytes);

   // this next tags changes the onscreen font if GB18030 is on (for the show() function)
   String GB18030headFontTools = "";
   // Reads the GB18030_enabled setting, which defaults to "off". Only the exact value "on" adds a
   // font-family style to the show() popup cell. Any other value leaves the style empty.
   if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
	 GB18030headFontTools = "style=\"font-family:\u5b8b\u4f53-18030\"";
   }
			_writeText(response, out, block61, block61Bytes);
			out.print(String.valueOf(GB18030headFontTools));
			_writeText(response, out, block62, block62Bytes);

	// Starts the server-side timing that is stopped and printed into sPerformance near the end of
	// the page.
	AustinTimer timer = new AustinTimer();
	String localeString = fuzaoRequestPopupVersion.getParameter("locale");
	// Skips a missing, empty or literal "null" locale parameter, so the session locale is left as
	// it is.
	if (null != localeString && !localeString.equals("") && !localeString.equals("null"))
	{
	String country, variant, language;
	country = variant = language = "";
	// Splits on underscores into language, country and variant, and ignores any token after the
	// third. For example, "fr" gives fr, "", "" and "zh_TW_x" gives zh, TW, x.
	StringTokenizer t = new StringTokenizer(localeString,"_");
	if (t.hasMoreTokens())
	{
		language = t.nextToken();                     // language code
		if (t.hasMoreTokens())
		{
			country = t.nextToken();                    // country code
			if (t.hasMoreTokens())
			{
				variant = t.nextToken();                  // variant code
			}
		}
	}
	// Changes the locale stored in the session context. Later requests use it too, not just this
	// page.
	ctx.getLocaleContext().setLocale(new Locale(language,country,variant));
 }

	// Log the activity to the database
	if ((ctx.getSecurityContext().getLogFlag() & 1) == 1)
	{
	  // Runs only when bit 0 of the log flag is set. For example, flag 3 (binary 11) logs and flag
	  // 2 (binary 10) does not.
	  int userId = ctx.getSecurityContext().getUserId();
	  int logCompanyId;
	  if (ctx.isAustin())
	  {
		// Austin users are logged against the company of the page
		logCompanyId = pageCompanyId;
	  } else {
		logCompanyId = ctx.getSecurityContext().getCompanyId();
	  }
	  // Writes one activity row per page view, with the user, the chosen company, this page's
	  // subMenu and the current time.
	  GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(userId,logCompanyId,subMenu,new Date()));
	 }

	ctx.getLocalContext().setPage(subMenu);

	// Brackets header rendering in the performance log. The matching end call comes after the
	// hidden pageId and pageStr inputs.
	ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

	// ---------------------------------------------------------------------
	// Display the look selected on the request.
	// ---------------------------------------------------------------------
	if (null != fuzaoRequestPopupVersion.getParameter("display_look")) ctx.getGUIContext().buildLook(fuzaoRequestPopupVersion.getParameter("display_look"));
			// Opens a second html tag with its own RTL check. By this point a new locale from the
			// request has been applied, so this check can differ from the first one.
			_writeText(response, out, block63, block63Bytes);

   // check if bidi region
   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
			_writeText(response, out, block64, block64Bytes);
   }
			_writeText(response, out, block65, block65Bytes);
			// The title, charset, head font, stylesheet and app font come from ctx, Const and
			// UtilBean, and are printed between blocks 65 and 72.
			out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
			_writeText(response, out, block66, block66Bytes);
			out.print(String.valueOf(Const.CHARSET_VALUE));
			_writeText(response, out, block67, block67Bytes);
			out.print(String.valueOf(UtilBean.getHeadFont()));
			_writeText(response, out, block68, block68Bytes);
			_writeText(response, out, block69, block69Bytes);
			_writeText(response, out, block70, block70Bytes);
			out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
			_writeText(response, out, block71, block71Bytes);
			out.print(String.valueOf(UtilBean.getAppFont(ctx)));
			_writeText(response, out, block72, block72Bytes);

	// The session timeout is in seconds, taken from max_inactive_interval with 1800 as the
	// fallback passed to checkInt. The warning lead time is one sixth of it, using integer
	// division.
	int resetSessionTimeout = StringUtils.checkInt(
		Configuration.getValue("max_inactive_interval"), 1800);
	int resetSessionWarning = (resetSessionTimeout / 6);
			_writeText(response, out, block73, block73Bytes);
			// The threshold in milliseconds is the timeout minus the warning. For example, 1800 s
			// gives a warning of 300 s and (1800-300)*1000 = 1500000 ms. This value is printed
			// eight times into the keep-alive script.
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block74, block74Bytes);
			// The warning text gets the lead time in whole minutes: 300/60 = 5. A timeout of 100 s
			// gives a warning of 16 s, which rounds down to 0 minutes.
			out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(resetSessionWarning/60)+""})));
			_writeText(response, out, block75, block75Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block76, block76Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block77, block77Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block78, block78Bytes);
			out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(resetSessionWarning/60)+""})));
			_writeText(response, out, block79, block79Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block80, block80Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block81, block81Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block82, block82Bytes);
			out.print(String.valueOf((resetSessionTimeout-resetSessionWarning)*1000));
			_writeText(response, out, block83, block83Bytes);
			out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
			_writeText(response, out, block84, block84Bytes);

   // ---------------------------------------------------------------------
   // Build the site map path of the current page
   // ---------------------------------------------------------------------
   StringBuffer mapTable = new StringBuffer();
   // Breadcrumb cells are built from the current menu upward, and each parent's cells are placed
   // in front of the ones already built. The current page's cell is bold and has no link.
   StringBuffer mapElements = new StringBuffer();
   TopMenu2 menu = ctx.getMenu(subMenu);
   // One color scheme, taken from the starting menu, supplies the separator image for every level
   // of the breadcrumb.
   IColorScheme menuColorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

   mapTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
   String menuName = menu.getMainPageName(ctx);

   mapElements.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>")
	  .append("<b><font color='").append("#111111").append("'>")
	  .append(menuName)
	  .append("</font></b></td>");

  // Example with root A, then B, then current C. The start is "C". B becomes "B-link, separator,
  // C". A, which has no parent, is named by getName() rather than getMainPageName(), giving
  // "A-link, separator, B-link, separator, C".
  while (menu.getParentMenu() != null)
  {
		menu = menu.getParentMenu();
		menuName = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(ctx);
		// Keeps the cells built so far, so the new parent cell and separator can be written first
		// and the kept cells appended after them.
		String mapElementsTemp = mapElements.toString();
		mapElements = new StringBuffer();
		mapElements.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
				   .append(ctx.getPageURL(menu.getMainPageId()))
				   .append("'><b><font color='").append("#111111").append("'>")
				   .append(menuName)
				   .append("</font></b></a></td>");

		mapElements.append("<td valign='middle'>")
		  .append(menuColorScheme.getSeparatorImgTag(ctx))
		  .append("</td>");

		mapElements.append(mapElementsTemp);
  }
  mapTable.append(mapElements);
  mapTable.append("</tr></table>");


			_writeText(response, out, block85, block85Bytes);

 // Add the link to the "your link page"
 if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
 {
		// The HTML link that the left frame stores for the bookmark list. It is passed through
		// escapeForJS because block87 and block88 place it inside a single-quoted JavaScript
		// string.
		String link = new StringBuffer()
					 .append("<a class=popupMenu target=rightframe href=\"")
		   .append(ctx.getPageURL(subMenu))
		   .append("\">")
		   .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
		   .append(ctx.getPageTitle(subMenu))
		   .append("</td></a>")
		   .toString();

			_writeText(response, out, block86, block86Bytes);
			out.print(String.valueOf(ctx.getPageId(subMenu)));
			_writeText(response, out, block87, block87Bytes);
			out.print(String.valueOf(subMenu));
			_writeText(response, out, block88, block88Bytes);
			out.print(String.valueOf(StringUtils.escapeForJS(link)));
			_writeText(response, out, block89, block89Bytes);
 }
			_writeText(response, out, block90, block90Bytes);
			// The breadcrumb cells quote their attributes with single quotes, which keeps them
			// from closing the double-quoted JavaScript string around this value.
			out.print(String.valueOf(mapTable.toString()));
			_writeText(response, out, block91, block91Bytes);

   // Writes the numeric subMenu and its string page id as hidden inputs right after the header
   // script.
   out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
   out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());

	ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
	// The invalid branch shows an access warning instead of job data, then sets the context back
	// to valid so the flag does not carry into the next request on the session.
	if (!ctx.isValid())
	 {

			out.println(ctx.getGUIContext().getLook().startParagraph(
		  subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println(new StringBuffer().append(ctx.getMessage(
		  ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
			out.println(ctx.getGUIContext().getLook().endParagraph());
			ctx.setValid(true);
	}
	else
	{

			_writeText(response, out, block92, block92Bytes);
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			_writeText(response, out, block93, block93Bytes);
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			_writeText(response, out, block94, block94Bytes);
			out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
			_writeText(response, out, block95, block95Bytes);
			// Follows the server's default locale, not the user's. The value is true only when
			// Const.DEFAULT_LOCALE is exactly "ja_JP".
			out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
			_writeText(response, out, block96, block96Bytes);
			_writeText(response, out, block97, block97Bytes);

	// The back link is always the first button. The same BackLink object is passed to every form
	// helper below, so they all return to the same place.
	ButtonList mList = new ButtonList();
	BackLink backButton = new BackLink(fuzaoRequestPopupVersion);
	mList.addButton(ctx,backButton);
	// Each parameter goes through its own Checks method before use. A job id rejected by
	// isJobIdValid ends with a "no information" message and no other buttons, though the trailing
	// forms are still written.
	int job_id = Checks.checkJobId(fuzaoRequestPopupVersion.getParameter("job_id"));
	int schedule_id = Checks.checkScheduleId(fuzaoRequestPopupVersion.getParameter("sch_id"));
	int schedule_index = Checks.checkScheduleIndex(fuzaoRequestPopupVersion.getParameter("sch_index"));
	if (!Checks.isJobIdValid(job_id))
	{
		out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_INFO_AVAILABLE_FOR_THIS_JOB).toString()));
	} else {
	 boolean showHistoricalData = true;
	 // Historical mode needs both sch_id and sch_index to be valid. If either is invalid, the page
	 // shows the job's current run instead.
	 if (!Checks.isScheduleIdValid(schedule_id) || !Checks.isScheduleIndexValid(schedule_index)) {
	   showHistoricalData = false;
	 }
	 SchRunProgressForJobCurrentCompareWA moveLeftWA = null;
	 SchRunProgressForJobHistoricalCompareWA moveLeftWAHistorical = null;
	 SchRunProgressForScheduleCurrentCompareWA moveLeftScheduleWA = null;
	 SchRunProgressForScheduleHistoricalCompareWA moveLeftScheduleWAHistorical = null;
	 if (!showHistoricalData) {
	   // In current mode, Refresh submits page_refresh_form, which reposts the same parameters so
	   // the live progress is fetched again.
	   mList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.SCHEDULER_MAP_REFRESH), "onClick='document.page_refresh_form.submit(); return false'", true ));
	   // A null result means the job is not running now. In that case only the back and refresh
	   // buttons appear, with a message.
	   RunningInfoPlus runningInfo = JobStatus.getRunningInfoPlusByJobId(job_id);
	   if (runningInfo != null) {
		  // Replaces the requested schedule id with the running one. The compare actions and the
		  // refresh form's sch_id both use the replaced value.
		  schedule_id = runningInfo.getScheduleId();
		  out.println(ScheduleDetailViewer.getRunProgressInfo(ctx, fuzaoRequestPopupVersion,  subMenu, job_id, schedule_id, runningInfo.getSchDetail()));
		  moveLeftWA = new SchRunProgressForJobCurrentCompareWA(ctx, job_id, schedule_id, schedule_index);
		  moveLeftScheduleWA = new SchRunProgressForScheduleCurrentCompareWA(ctx, job_id, schedule_id, schedule_index);
	   } else {
		 out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING_NOW).toString()));
	   }
	 } else {
	  // Historical mode reads progress by schedule id and index instead of from live run info, and
	  // builds the historical compare actions.
	  out.println(ScheduleDetailViewer.getRunProgressInfo(ctx, fuzaoRequestPopupVersion, subMenu, job_id, schedule_id, schedule_index));
	  moveLeftWAHistorical = new SchRunProgressForJobHistoricalCompareWA(ctx, job_id, schedule_id, schedule_index);
	  moveLeftScheduleWAHistorical = new SchRunProgressForScheduleHistoricalCompareWA(ctx, job_id, schedule_id, schedule_index);
	 }

	 // The chart, performance, debug, current-page marker and two compare buttons are added only
	 // when one pair of compare actions exists. That happens in current mode with a running job
	 // and always in historical mode.
	 if ((moveLeftWA != null && moveLeftScheduleWA != null)
	 || (moveLeftWAHistorical != null && moveLeftScheduleWAHistorical != null)) {

	 //here we add the button to display the graph
	 mList.addButton( UtilBean.getSubmitButtonJS(ctx,
	 ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_INFO),
	 "onClick='submit_schedule_run_info(\"" + job_id + "\", \""+ schedule_id + "\", \""+ schedule_index + "\"); return false;'",
	 true,
	 ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART).toString() ) );

	 //here we add the button to display the performance details
	 mList.addButton( UtilBean.getSubmitButtonJS(ctx,
	 ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PERF),
	 "onClick='submit_schedule_run_perf_info(\"" + job_id + "\", \""+ schedule_id + "\", \""+ schedule_index + "\"); return false;'",
	 true,
	 ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PERFORMANCE).toString() ) );

	 //here we add the button to display the debug report
	 mList.addButton( UtilBean.getSubmitButtonJS(ctx,
	 ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_DEBUG),
	 "onClick=\'submit_schedule_run_debug_info(\"" + job_id + "\", \""+ schedule_id + "\", \""+ schedule_index + "\"); return false;'",
	 true,
	 ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_DEBUG_REPORT).toString() ) );

	 //here we flag the current page
	 mList.addButton("<table border=0><tr><td>" +
	 ctx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PROG) +
	 "</td><td>" +
	 ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE).toString() +
	 "</td></tr></table>"
	  );

	  // Chooses the compare pair that matches the mode. The else branch is reached only when the
	  // historical pair is non-null, as the enclosing condition requires.
	  if (moveLeftWA != null && moveLeftScheduleWA != null) {
		//and finally add the WA for the compare
		mList.addButton(moveLeftWA.getSubmit(true));
		mList.addButton(moveLeftScheduleWA.getSubmit(true));
	  } else {
		//or add the WA for the compare in historical data
		mList.addButton(moveLeftWAHistorical.getSubmit(true));
		mList.addButton(moveLeftScheduleWAHistorical.getSubmit(true));
	  }

	 }  out.println("<p>");
	 // The look wraps the button list in its scroller, and the list's own markup follows it.
	 out.println(ctx.getGUIContext().getLook().getScroller(subMenu, mList));
	 out.println(mList.toString());

	}
			_writeText(response, out, block98, block98Bytes);
			// The job form and the four compare forms with their scripts are written for every
			// valid view, even when no compare buttons were added. The submit handlers the buttons
			// name are not defined in this method.
			out.print(String.valueOf(JobStatus.getJobForm(ctx, backButton)));
			_writeText(response, out, block99, block99Bytes);
			out.print(String.valueOf(SchRunProgressForJobHistoricalCompareWA.getFormAndJS(ctx, backButton)));
			_writeText(response, out, block100, block100Bytes);
			out.print(String.valueOf(SchRunProgressForScheduleHistoricalCompareWA.getFormAndJS(ctx, backButton)));
			_writeText(response, out, block101, block101Bytes);
			out.print(String.valueOf(SchRunProgressForJobCurrentCompareWA.getFormAndJS(ctx, backButton)));
			_writeText(response, out, block102, block102Bytes);
			out.print(String.valueOf(SchRunProgressForScheduleCurrentCompareWA.getFormAndJS(ctx, backButton)));
			_writeText(response, out, block103, block103Bytes);
			out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
			_writeText(response, out, block104, block104Bytes);
			out.print(String.valueOf(job_id));
			_writeText(response, out, block105, block105Bytes);
			// When a running job was found, this is the running schedule id, not the sch_id from
			// the request.
			out.print(String.valueOf(schedule_id));
			_writeText(response, out, block106, block106Bytes);
			out.print(String.valueOf(schedule_index));
			_writeText(response, out, block107, block107Bytes);
			// The back-link fields go into the refresh form, so a refreshed page still returns to
			// the original referrer.
			out.print(String.valueOf(backButton.getIntoForm()));
			_writeText(response, out, block108, block108Bytes);
			_writeText(response, out, block109, block109Bytes);
			_writeText(response, out, block110, block110Bytes);
			_writeText(response, out, block111, block111Bytes);
			_writeText(response, out, block112, block112Bytes);

	} // end of if (is valid branch)

	// Closes the body timing started before the validity test. Both branches reach it.
	ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
			_writeText(response, out, block113, block113Bytes);

	// Any failure while stopping the timer or updating page statistics is printed and ignored, so
	// the footer is still written.
	try {
	timer.stop();
	// Appends the server time to the client's sPerformance string inside the script that block113
	// opened.
	out.println("sPerformance += \"[Server (ms): "+ timer.getDiff()+"]\";");
	AustinPerformance.update(subMenu, timer.getDiff());
	} catch (Throwable t) {
	t.printStackTrace();
	}
			_writeText(response, out, block114, block114Bytes);
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
			_writeText(response, out, block115, block115Bytes);
		_writeText(response, out, block116, block116Bytes);
		_writeText(response, out, block117, block117Bytes);
		_writeText(response, out, block118, block118Bytes);
		_writeText(response, out, block119, block119Bytes);
		_writeText(response, out, block120, block120Bytes);
		_writeText(response, out, block121, block121Bytes);
		_writeText(response, out, block122, block122Bytes);
		_writeText(response, out, block123, block123Bytes);
		_writeText(response, out, block124, block124Bytes);
		_writeText(response, out, block125, block125Bytes);
		_writeText(response, out, block126, block126Bytes);
		_writeText(response, out, block127, block127Bytes);
		_writeText(response, out, block128, block128Bytes);
	}
	catch (Throwable t) {
	// The error page's locale comes from the user's stored setting, or "" when there is none. The
	// default reply is a script that sends the top window to the static error page.
	String trigoLocaleString = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	String goto_static_error = "<script language=\"JavaScript\">\n" +
	 "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + trigoLocaleString + "\"\n" +
	 "</script>\n";
	try {
	 // reaching this point means an unexpected exception
	if (!(t instanceof AustinException)) {
	 // Austin exceptions are not logged here. Every other Throwable is logged with its stack trace
	 // under "jsp.footer".
	 Logger.getLogger("jsp.footer").error("Not an AustinException", t);
	}
	// Only when exception_visible is exactly "true" and the user is Austin, the redirect script is
	// replaced by the formatted stack trace.
	if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
			CharArrayWriter cw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			goto_static_error = UtilBean.showError(ctx, cw.toString());
			pw.close();
	}
	} catch (Throwable t1) {
		/* do nothing here */
	} finally {
		// Prints whichever reply is current, even if the diagnostic step itself failed.
		out.println(goto_static_error);
	}
	}
	finally {
	// Runs after every outcome of the page try, including the error path: clean up, end the page
	// timing, start a transaction, dump the performance log, then commit.
	try {
	ctx.getDBContext().cleanUp();
	ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
	// The performance log is dumped inside a fresh transaction that is committed below or rolled
	// back on failure.
	ctx.getDBContext().useTransaction();
	// dump the perf log and, when perf popups are enabled, link to the page profile
	int profile_id = ctx.getPerfLog().dump();
	try {
		// The Page Profile link appears only while the session has a PERF_POPUP entry. It opens
		// the profile analysis page for the id returned by dump().
		if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && addSubMenuVisitedFlag) {
			String urlTarget = new StringBuffer()
			 .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
			 .append("?profile_id")
			 .append("=").append(profile_id).toString();
			String icon = "<b><u> Page Profile </u></b>";
			String moreButton =
			UtilBean.getSubmitButtonJS(ctx,
			 icon,
			 new StringBuffer().append("onClick=\"openTrigoPopupWin('")
			  .append(urlTarget).append("'); return false;\"").toString(),
			 false,
			 null);
			out.println(UtilBean.showResult(ctx,
			 new StringBuffer().append("Profile info for ")
			  .append(profile_id)
			  .append(" ready at ").append(moreButton).toString() ));
		}
	}
	catch (Throwable t) {
		Logger.getLogger("jsp.footer").error("Could not display popup", t);
	}
	// Commits the performance dump. A failure in the popup step is logged and caught by the inner
	// catch, so it does not prevent this commit.
	ctx.getDBContext().commit();
	}
	catch (Throwable t) {
	// Any failure from cleanUp through commit rolls back the database context and is both printed
	// and logged.
	ctx.getDBContext().rollback();
	t.printStackTrace();
	Logger.getLogger("jsp.footer").error("Performance: rollback", t);
	}
	finally
	{
	  ctx.getDBContext().cleanUp();
	}
	// Unregisters the thread on every path through the try, so each page view registers exactly
	// once and unregisters exactly once.
	FuzaoThread.unregisterThread();
	}

	// A forward URL set in the GUI context by any earlier step makes the page discard its buffered
	// output and forward there, instead of writing the closing blocks.
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		StringBuffer fwdQParams = new StringBuffer("");
		Iterator it;
		int oldI = 0;
		HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
		// Parameters are joined with "?" before the first and "&" before the rest, for example
		// {a=1, b=2} gives "?a=1&b=2". The order follows the HashMap, and values are not
		// URL-encoded.
		if (null != forwardParams && forwardParams.size() > 0)
		{
			it = forwardParams.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry me = (Map.Entry)it.next();
				String key = (String)me.getKey();
				String value = (String)me.getValue();
				if (oldI == 0) fwdQParams.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
				else fwdQParams.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
				oldI++;
			}
		}
		// The query string is re-read as one character per UTF-8 byte. For example, "é" becomes
		// two characters, one per byte, while ASCII passes through unchanged.
		String urlWithForward = ctx.getGUIContext().getJSPForwardURL()+ new String(fwdQParams.toString().getBytes("UTF-8"), "ISO8859-1");
		// The forward URL is cleared before forwarding, so the next page on this session does not
		// forward again.
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear(); pageContext.forward(urlWithForward);
		return;
	}
		// Reached only when no forward was pending. These are the last blocks written.
		_writeText(response, out, block129, block129Bytes);
		_writeText(response, out, block130, block130Bytes);
		_writeText(response, out, block131, block131Bytes);

				} catch( Throwable t) {
					while (out != null && out != _bw)
						out = pageContext.popBody();
					((PageContextImpl)pageContext).handlePageException(t);
				}
	}

 }
