/*
 * Serves the report-creation page. It writes a fixed sequence of static markup chunks with
 * computed values between them, keeps a per-session AustinContext, and sends users without a valid
 * security context to the login page. It then checks page access and emits a header holding a
 * session-timeout warning script and a breadcrumb path. Next it drives three select beans (report
 * script, report name, distribution) through a SelectBeanManager, and once all are chosen and the
 * name is unused, it inserts a report instance inside a database transaction. Past the login
 * check, a finally block closes the performance log and database context, and any forward URL left
 * on the GUI context is followed after that.
 */
package jsp_servlet._ccd_report;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstance;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectDistribution;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectTextFieldBean;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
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

/**
 * One servlet instance serves concurrent requests, so per-request state lives in locals and in the
 * session's AustinContext, while the static fields below are shared by every request.
 */
public final class __report_def extends JspBase implements StaleIndicator 
{

 /**
  * Page identifier that drives the page title, URL, menu, access check, activity log and
  * performance labels. It is static and non-final, so it is shared by every request served by this
  * class.
  */
 static int subMenu = ResourceList.PAGE_OBJ_REPORT_DEF;


  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_report/report_def.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

	/**
	 * Returns true as soon as the container's StaleChecker reports any of six resources stale: the
	 * page itself and five included fragments, each compared against a recorded timestamp. The
	 * servlet context is cast to StaleChecker, so this needs a container whose context implements
	 * that interface.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker)this.getServletConfig().getServletContext();
		Object deps[][] = null;
		long lastModified = 0;
		if (sci.isResourceStale("/ccd_report/report_def.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/header.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/menus.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
	}

	/**
	 * Runs the same six checks as _isStale but takes the checker as an argument, so it can be
	 * called without an instance. Both lists must be kept identical, or the two checks would
	 * disagree about when the page must be reloaded.
	 */
	public static boolean _staticIsStale(StaleChecker sci) {
		Object deps[][] = null;
		long lastModified = 0;
		if (sci.isResourceStale("/ccd_report/report_def.jsp",1191433280000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/header.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/menus.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
		if (sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
	}

	/**
	 * Writes one static chunk of the page. The fast path hands the bytes precomputed at class load
	 * straight to the container's ByteWriter, which avoids re-encoding the text on each request.
	 * Otherwise it prints the String and lets the writer encode it with the response's current
	 * encoding. The cast assumes the writer came from the container's page context.
	 */
	private static void _writeText(ServletResponse response,
		JspWriter writer,
    String text,
		byte[] bytes
		) throws IOException {
		// The fast path is taken only while every static byte array was encoded without error and
		// the response encoding is one the bytes are valid for. For example, a response switched
		// to "UTF-8" makes _hasEncodingChanged return true, and every chunk is then printed as
		// text.
		if (encodedBytesOk && !_hasEncodingChanged(response)) {
			((ByteWriter)writer).write(bytes, text);
		} else {
			writer.print(text);
		}
	}

	// The precomputed text block bytes are only valid for these single-byte encodings.
	private static boolean _hasEncodingChanged(ServletResponse res) {
		String currentEncoding = res.getCharacterEncoding();
		if ( "ISO-8859-1".equals(currentEncoding) ) 
			return false;
		if ( "Cp1252".equals(currentEncoding) ) 
			return false;
		if ( "ISO8859_1".equals(currentEncoding) ) 
			return false;
		if ( "ASCII".equals(currentEncoding) ) 
			return false;
		if (originalEncoding.equals(currentEncoding))
			return false;
		return true;
	}

	/**
	 * Called only from the static field initializers, once per text block, in declaration order at
	 * class load time.
	 */
	private static byte[] _getBytes( String chars) {
		try { 
			return chars.getBytes(originalEncoding);
		} catch (UnsupportedEncodingException uee) {
			// One failed encoding disables the byte path for all blocks, not just this one, and
			// the null returned here is then never passed to ByteWriter.
			encodedBytesOk = false;
			return null;
		}
	}

	/**
	 * This declaration must stay above the textBlock byte-array fields. Static initializers run
	 * top to bottom, so if it were moved below them, its "= true" would overwrite a false already
	 * set by a failing _getBytes call.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Encoding used to precompute every byte array. _hasEncodingChanged also accepts it as
	 * matching, which keeps the byte path valid when the response uses it.
	 */
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * The textBlock strings hold the static markup of the page in the order _jspService writes
	 * them. Each has a companion byte array encoded once at class load, and changing a string
	 * automatically changes its bytes.
	 */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] textBlock0Bytes = _getBytes(textBlock0);
	private static final String textBlock1 = "\n";
	private static final byte[] textBlock1Bytes = _getBytes(textBlock1);
	private static final String textBlock2 = "\n";
	private static final byte[] textBlock2Bytes = _getBytes(textBlock2);
	private static final String textBlock3 = "\n";
	private static final byte[] textBlock3Bytes = _getBytes(textBlock3);
	private static final String textBlock4 = "\n";
	private static final byte[] textBlock4Bytes = _getBytes(textBlock4);
	private static final String textBlock5 = "\n";
	private static final byte[] textBlock5Bytes = _getBytes(textBlock5);
	private static final String textBlock6 = "\n";
	private static final byte[] textBlock6Bytes = _getBytes(textBlock6);
	private static final String textBlock7 = "\n";
	private static final byte[] textBlock7Bytes = _getBytes(textBlock7);
	private static final String textBlock8 = "\n";
	private static final byte[] textBlock8Bytes = _getBytes(textBlock8);
	private static final String textBlock9 = "\n";
	private static final byte[] textBlock9Bytes = _getBytes(textBlock9);
	private static final String textBlock10 = "\n";
	private static final byte[] textBlock10Bytes = _getBytes(textBlock10);
	private static final String textBlock11 = "\n";
	private static final byte[] textBlock11Bytes = _getBytes(textBlock11);
	private static final String textBlock12 = "\n";
	private static final byte[] textBlock12Bytes = _getBytes(textBlock12);
	private static final String textBlock13 = "\n";
	private static final byte[] textBlock13Bytes = _getBytes(textBlock13);
	private static final String textBlock14 = "\n";
	private static final byte[] textBlock14Bytes = _getBytes(textBlock14);
	private static final String textBlock15 = "\n\n";
	private static final byte[] textBlock15Bytes = _getBytes(textBlock15);
	private static final String textBlock16 = "\n\n\n";
	private static final byte[] textBlock16Bytes = _getBytes(textBlock16);
	private static final String textBlock17 = "\n\n";
	private static final byte[] textBlock17Bytes = _getBytes(textBlock17);
	private static final String textBlock18 = "\n";
	private static final byte[] textBlock18Bytes = _getBytes(textBlock18);
	private static final String textBlock19 = "\n\n\n";
	private static final byte[] textBlock19Bytes = _getBytes(textBlock19);
	private static final String textBlock20 = "\n";
	private static final byte[] textBlock20Bytes = _getBytes(textBlock20);
	private static final String textBlock21 = "\n";
	private static final byte[] textBlock21Bytes = _getBytes(textBlock21);
	private static final String textBlock22 = "\n";
	private static final byte[] textBlock22Bytes = _getBytes(textBlock22);
	private static final String textBlock23 = "\n";
	private static final byte[] textBlock23Bytes = _getBytes(textBlock23);
	private static final String textBlock24 = "\n";
	private static final byte[] textBlock24Bytes = _getBytes(textBlock24);
	private static final String textBlock25 = "\n";
	private static final byte[] textBlock25Bytes = _getBytes(textBlock25);
	private static final String textBlock26 = "\n";
	private static final byte[] textBlock26Bytes = _getBytes(textBlock26);
	private static final String textBlock27 = "\n";
	private static final byte[] textBlock27Bytes = _getBytes(textBlock27);
	private static final String textBlock28 = "\n\n";
	private static final byte[] textBlock28Bytes = _getBytes(textBlock28);
	private static final String textBlock29 = "\n\n";
	private static final byte[] textBlock29Bytes = _getBytes(textBlock29);
	private static final String textBlock30 = "\n\n\n";
	private static final byte[] textBlock30Bytes = _getBytes(textBlock30);
	/**
	 * Blocks 31 to 33 form the first opening html tag. Block 32 adds the right-to-left attribute
	 * and is written only when the user's locale is a bidi region.
	 */
	private static final String textBlock31 = "\n<html ";
	private static final byte[] textBlock31Bytes = _getBytes(textBlock31);
	private static final String textBlock32 = " dir=\"RTL\" ";
	private static final byte[] textBlock32Bytes = _getBytes(textBlock32);
	private static final String textBlock33 = ">\n";
	private static final byte[] textBlock33Bytes = _getBytes(textBlock33);
	private static final String textBlock34 = "\n";
	private static final byte[] textBlock34Bytes = _getBytes(textBlock34);
	private static final String textBlock35 = "\n";
	private static final byte[] textBlock35Bytes = _getBytes(textBlock35);
	private static final String textBlock36 = "\n\n";
	private static final byte[] textBlock36Bytes = _getBytes(textBlock36);
	private static final String textBlock37 = "\n";
	private static final byte[] textBlock37Bytes = _getBytes(textBlock37);
	private static final String textBlock38 = "\n";
	private static final byte[] textBlock38Bytes = _getBytes(textBlock38);
	private static final String textBlock39 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
	private static final byte[] textBlock39Bytes = _getBytes(textBlock39);
	private static final String textBlock40 = "\n";
	private static final byte[] textBlock40Bytes = _getBytes(textBlock40);
	private static final String textBlock41 = "\n";
	private static final byte[] textBlock41Bytes = _getBytes(textBlock41);
	private static final String textBlock42 = "\n";
	private static final byte[] textBlock42Bytes = _getBytes(textBlock42);
	private static final String textBlock43 = "\n";
	private static final byte[] textBlock43Bytes = _getBytes(textBlock43);
	private static final String textBlock44 = "\n";
	private static final byte[] textBlock44Bytes = _getBytes(textBlock44);
	private static final String textBlock45 = "\n";
	private static final byte[] textBlock45Bytes = _getBytes(textBlock45);
	private static final String textBlock46 = "\n";
	private static final byte[] textBlock46Bytes = _getBytes(textBlock46);
	private static final String textBlock47 = "\n";
	private static final byte[] textBlock47Bytes = _getBytes(textBlock47);
	private static final String textBlock48 = "\n";
	private static final byte[] textBlock48Bytes = _getBytes(textBlock48);
	private static final String textBlock49 = "\n";
	private static final byte[] textBlock49Bytes = _getBytes(textBlock49);
	private static final String textBlock50 = "\n";
	private static final byte[] textBlock50Bytes = _getBytes(textBlock50);
	private static final String textBlock51 = "\n";
	private static final byte[] textBlock51Bytes = _getBytes(textBlock51);
	private static final String textBlock52 = "\n";
	private static final byte[] textBlock52Bytes = _getBytes(textBlock52);
	private static final String textBlock53 = "\n";
	private static final byte[] textBlock53Bytes = _getBytes(textBlock53);
	private static final String textBlock54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] textBlock54Bytes = _getBytes(textBlock54);
	private static final String textBlock55 = "\n";
	private static final byte[] textBlock55Bytes = _getBytes(textBlock55);
	private static final String textBlock56 = "\n";
	private static final byte[] textBlock56Bytes = _getBytes(textBlock56);
	/**
	 * Client-side popup script that shows the selected option text of a select box. The font style
	 * computed in _jspService is printed between this block and the next one, inside the td tag
	 * that this block leaves open.
	 */
	private static final String textBlock57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] textBlock57Bytes = _getBytes(textBlock57);
	private static final String textBlock58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] textBlock58Bytes = _getBytes(textBlock58);
	private static final String textBlock59 = "\n\n<html ";
	private static final byte[] textBlock59Bytes = _getBytes(textBlock59);
	private static final String textBlock60 = " dir=\"RTL\" ";
	private static final byte[] textBlock60Bytes = _getBytes(textBlock60);
	/**
	 * Title text is printed after this block and the page charset after block 62, so the head's
	 * title and meta content type are filled in at request time.
	 */
	private static final String textBlock61 = ">\n<head>\n<title>";
	private static final byte[] textBlock61Bytes = _getBytes(textBlock61);
	private static final String textBlock62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] textBlock62Bytes = _getBytes(textBlock62);
	private static final String textBlock63 = "\">\n\n";
	private static final byte[] textBlock63Bytes = _getBytes(textBlock63);
	private static final String textBlock64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] textBlock64Bytes = _getBytes(textBlock64);
	private static final String textBlock65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] textBlock65Bytes = _getBytes(textBlock65);
	private static final String textBlock66 = "\n\n";
	private static final byte[] textBlock66Bytes = _getBytes(textBlock66);
	private static final String textBlock67 = "\n\n";
	private static final byte[] textBlock67Bytes = _getBytes(textBlock67);
	private static final String textBlock68 = "\n\n";
	private static final byte[] textBlock68Bytes = _getBytes(textBlock68);
	/**
	 * Blocks 69 to 79 make up the session-timeout warning script. The gaps between them receive,
	 * in order, the warning delay in milliseconds or the localized timeout message, printed from
	 * the maxInactiveInterval values computed in _jspService.
	 */
	private static final String textBlock69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] textBlock69Bytes = _getBytes(textBlock69);
	private static final String textBlock70 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] textBlock70Bytes = _getBytes(textBlock70);
	private static final String textBlock71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock71Bytes = _getBytes(textBlock71);
	private static final String textBlock72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock72Bytes = _getBytes(textBlock72);
	private static final String textBlock73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] textBlock73Bytes = _getBytes(textBlock73);
	private static final String textBlock74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] textBlock74Bytes = _getBytes(textBlock74);
	private static final String textBlock75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock75Bytes = _getBytes(textBlock75);
	private static final String textBlock76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock76Bytes = _getBytes(textBlock76);
	private static final String textBlock77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock77Bytes = _getBytes(textBlock77);
	private static final String textBlock78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock78Bytes = _getBytes(textBlock78);
	private static final String textBlock79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] textBlock79Bytes = _getBytes(textBlock79);
	private static final String textBlock80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] textBlock80Bytes = _getBytes(textBlock80);
	/**
	 * Declares the page bookmark variables. Blocks 82 to 85 are written only for addable or
	 * bookmarkable pages and fill in the page id, the page number and a JS-escaped link snippet.
	 */
	private static final String textBlock81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] textBlock81Bytes = _getBytes(textBlock81);
	private static final String textBlock82 = "\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] textBlock82Bytes = _getBytes(textBlock82);
	private static final String textBlock83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] textBlock83Bytes = _getBytes(textBlock83);
	private static final String textBlock84 = "', '";
	private static final byte[] textBlock84Bytes = _getBytes(textBlock84);
	private static final String textBlock85 = "');\n           }\n        }\n    }\n";
	private static final byte[] textBlock85Bytes = _getBytes(textBlock85);
	/**
	 * The breadcrumb table built in _jspService is printed into this string literal. The script
	 * puts it into the parent window's path_of_active_page element when that element exists.
	 */
	private static final String textBlock86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] textBlock86Bytes = _getBytes(textBlock86);
	private static final String textBlock87 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] textBlock87Bytes = _getBytes(textBlock87);
	/**
	 * Blocks 88 to 92 define a client-side object holding two JS-escaped messages, followed by the
	 * isBidiUser and ignoreLengthCheck flags printed as the literals true or false.
	 */
	private static final String textBlock88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] textBlock88Bytes = _getBytes(textBlock88);
	private static final String textBlock89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] textBlock89Bytes = _getBytes(textBlock89);
	private static final String textBlock90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] textBlock90Bytes = _getBytes(textBlock90);
	private static final String textBlock91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] textBlock91Bytes = _getBytes(textBlock91);
	private static final String textBlock92 = ";\n\n</script>\n";
	private static final byte[] textBlock92Bytes = _getBytes(textBlock92);
	private static final String textBlock93 = "\n\n";
	private static final byte[] textBlock93Bytes = _getBytes(textBlock93);
	private static final String textBlock94 = "\n\n";
	private static final byte[] textBlock94Bytes = _getBytes(textBlock94);
	private static final String textBlock95 = "\n\n";
	private static final byte[] textBlock95Bytes = _getBytes(textBlock95);
	private static final String textBlock96 = "\n<p>\n";
	private static final byte[] textBlock96Bytes = _getBytes(textBlock96);
	private static final String textBlock97 = "\n";
	private static final byte[] textBlock97Bytes = _getBytes(textBlock97);
	private static final String textBlock98 = "\n";
	private static final byte[] textBlock98Bytes = _getBytes(textBlock98);
	private static final String textBlock99 = "\n";
	private static final byte[] textBlock99Bytes = _getBytes(textBlock99);
	private static final String textBlock100 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] textBlock100Bytes = _getBytes(textBlock100);
	/**
	 * Starts the footer timing script. It computes the client elapsed time from the initialTime
	 * variable set earlier, and the server timing line is appended to it before block 102 closes
	 * the script.
	 */
	private static final String textBlock101 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] textBlock101Bytes = _getBytes(textBlock101);
	private static final String textBlock102 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] textBlock102Bytes = _getBytes(textBlock102);
	private static final String textBlock103 = "\n\n</body>\n</html>\n";
	private static final byte[] textBlock103Bytes = _getBytes(textBlock103);
	private static final String textBlock104 = "\n";
	private static final byte[] textBlock104Bytes = _getBytes(textBlock104);
	private static final String textBlock105 = "\n";
	private static final byte[] textBlock105Bytes = _getBytes(textBlock105);
	private static final String textBlock106 = "\n";
	private static final byte[] textBlock106Bytes = _getBytes(textBlock106);
	private static final String textBlock107 = "\n";
	private static final byte[] textBlock107Bytes = _getBytes(textBlock107);
	private static final String textBlock108 = "\n";
	private static final byte[] textBlock108Bytes = _getBytes(textBlock108);
	private static final String textBlock109 = "\n";
	private static final byte[] textBlock109Bytes = _getBytes(textBlock109);
	private static final String textBlock110 = "\n";
	private static final byte[] textBlock110Bytes = _getBytes(textBlock110);
	private static final String textBlock111 = "\n";
	private static final byte[] textBlock111Bytes = _getBytes(textBlock111);
	private static final String textBlock112 = "\n";
	private static final byte[] textBlock112Bytes = _getBytes(textBlock112);
	private static final String textBlock113 = "\n";
	private static final byte[] textBlock113Bytes = _getBytes(textBlock113);
	private static final String textBlock114 = "\n";
	private static final byte[] textBlock114Bytes = _getBytes(textBlock114);
	private static final String textBlock115 = "\n\n";
	private static final byte[] textBlock115Bytes = _getBytes(textBlock115);
	private static final String textBlock116 = "\n";
	private static final byte[] textBlock116Bytes = _getBytes(textBlock116);
	private static final String textBlock117 = "\n";
	private static final byte[] textBlock117Bytes = _getBytes(textBlock117);
	private static final String textBlock118 = "\n";
	private static final byte[] textBlock118Bytes = _getBytes(textBlock118);
	private static final String textBlock119 = "\n";
	private static final byte[] textBlock119Bytes = _getBytes(textBlock119);

 	/**
 	 * Handles one request in this order: page context, session context, login check, access and
 	 * locale setup, header output, report form handling, footer. The cleanup finally block comes
 	 * next, then any pending forward. Output is buffered, which lets a late forward discard what
 	 * was already written.
 	 */
 	public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws IOException, ServletException
	{
    this.getServletConfig().getServletContext();
		Object deps[][] = null;
    Object          page = this;
    // The arguments ask for a session, an 8192-byte buffer and automatic flushing. The buffer is
    // what allows out.clear() before each forward, as long as fewer than 8192 bytes have been
    // flushed up to that point.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter       out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers back to the original writer before
    // handing the exception to the page context.
    JspWriter       _originalOut = out;
    // getSession(true) creates a session when none exists, so session_ is never null below.
    HttpSession session_ = request.getSession(true);
    try 
		{
			// These leading chunks are buffered rather than sent, which is why the response
			// headers set a few lines later still take effect.
			_writeText(response,out,textBlock0,textBlock0Bytes); 
			_writeText(response,out,textBlock1,textBlock1Bytes); 
			_writeText(response,out,textBlock2,textBlock2Bytes); 
			_writeText(response,out,textBlock3,textBlock3Bytes); 
			_writeText(response,out,textBlock4,textBlock4Bytes); 
			_writeText(response,out,textBlock5,textBlock5Bytes); 
			_writeText(response,out,textBlock6,textBlock6Bytes); 
			_writeText(response,out,textBlock7,textBlock7Bytes); 
			_writeText(response,out,textBlock8,textBlock8Bytes); 
			_writeText(response,out,textBlock9,textBlock9Bytes); 
			_writeText(response,out,textBlock10,textBlock10Bytes); 
			_writeText(response,out,textBlock11,textBlock11Bytes); 
			_writeText(response,out,textBlock12,textBlock12Bytes); 
			_writeText(response,out,textBlock13,textBlock13Bytes); 
			_writeText(response,out,textBlock14,textBlock14Bytes); 
			_writeText(response,out,textBlock15,textBlock15Bytes); 
			_writeText(response,out,textBlock16,textBlock16Bytes); 
			_writeText(response,out,textBlock17,textBlock17Bytes); 
			_writeText(response,out,textBlock18,textBlock18Bytes); 
			_writeText(response,out,textBlock19,textBlock19Bytes); 
			_writeText(response,out,textBlock20,textBlock20Bytes); 
			_writeText(response,out,textBlock21,textBlock21Bytes); 
			_writeText(response,out,textBlock22,textBlock22Bytes); 
			_writeText(response,out,textBlock23,textBlock23Bytes); 
			_writeText(response,out,textBlock24,textBlock24Bytes); 
			_writeText(response,out,textBlock25,textBlock25Bytes); 
			_writeText(response,out,textBlock26,textBlock26Bytes); 
			_writeText(response,out,textBlock27,textBlock27Bytes); 
			_writeText(response,out,textBlock28,textBlock28Bytes); 

			// Headers can only change while nothing has been flushed. This call must therefore
			// stay ahead of any output large enough to fill the 8192-byte buffer.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			_writeText(response,out,textBlock29,textBlock29Bytes); 
			_writeText(response,out,textBlock30,textBlock30Bytes); 

// Get the session's context, creating it on first use.
AustinContext ctx = (AustinContext)session_.getAttribute("ctx");
// The unsynchronized read avoids locking on every request. The second read inside the lock makes
// two concurrent first requests in one session share a single context instead of each storing its
// own.
if (ctx == null)
{
    synchronized (session_)
    {
        ctx = (AustinContext)session_.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session_.setAttribute("ctx", ctx);
        }
    }
}

			_writeText(response,out,textBlock31,textBlock31Bytes); 
 // Adds the right-to-left attribute to the html tag only when the context locale is a bidi region.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
			_writeText(response,out,textBlock32,textBlock32Bytes); 
 } 
			_writeText(response,out,textBlock33,textBlock33Bytes); 
  // All request parameters below are read through this wrapper rather than through the raw
  // request.
  javax.servlet.http.HttpServletRequest fuzaoRequest = new FuzaoRequest(request);


    // Fixed to true. Together with the session's PERF_POPUP entry, it decides in the final cleanup
    // whether a profile link is shown.
    boolean ENABLE_PERF_POPUP = true;

     // Null unless the request carries a trigo_login value that StringUtils.checkString lets
     // through. Its presence marks a request arriving from the login step.
     String trigologinTime = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);


    if (null != trigologinTime)
    {
        // Initialising from the request before the validity test lets a login request make the
        // security context valid within this same request.
        ctx.initializeContextFromRequest(fuzaoRequest);
    }

    // Without a valid security context, the page stores a return URL and forwards to the login
    // page. realURL is set only for the secure-invoker page or a login request, so other requests
    // store null and clear any earlier forward URL.
    if (!ctx.getSecurityContext().isValid())
    {
        String realURL = null;

        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (trigologinTime != null))
        {
            // For a login request, the stored URL is the request URI plus its query string. The
            // login page can then return the user to exactly this request.
            realURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
        }

        ctx.getGUIContext().setJSPForwardURL(realURL);


			_writeText(response,out,textBlock34,textBlock34Bytes); 
         // Discards the buffered output so the forward starts with an empty body. JspWriter.clear
         // throws an IOException if the buffer has already been flushed.
         out.clear(); 
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        // This return comes before the inner try. The cleanup finally block therefore does not run
        // on this path, and registerJSP has not yet been called.
        return;
    }


    try
    {
        // Paired with FuzaoThread.unregisterThread in the finally block, which runs whether the
        // page body succeeds or throws.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // Resetting first drops entries from earlier pages in the session's perf log. The "Page::"
        // entry begun here is ended in the finally block.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // Check if we have access to the page.
        boolean noAccessFlag = ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
             (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
             !ctx.getSecurityContext().hasAccess(
                  ObjectActionInfo.getObjectActionId(
                      ctx.getPageId(subMenu) +
                      "__view")
             ) &&
             (subMenu !=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
             (subMenu != ResourceList.PAGE_OBJ_RENDERER)&&
             (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
             (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
        );

        // A page flagged Austin-only is denied to non-Austin users. Denial from either flag marks
        // the context invalid unless the page id starts with "HELP_", so help pages are always
        // shown.
        boolean austinOnlyFlag = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
        if((noAccessFlag|| austinOnlyFlag) && ctx.getPageId(subMenu).indexOf("HELP_")!=0){
            ctx.setValid(false);
        }
        // account_id is used below only to choose the company recorded in the activity log for
        // Austin users.
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        int account_id = ctx.getCompanyId();


			// Blocks 36 onward continue the header. Block 39 is an HTML comment sent to the client
			// as part of the page source.
			_writeText(response,out,textBlock36,textBlock36Bytes); 
			_writeText(response,out,textBlock37,textBlock37Bytes); 
			_writeText(response,out,textBlock38,textBlock38Bytes); 
			_writeText(response,out,textBlock39,textBlock39Bytes); 
			_writeText(response,out,textBlock40,textBlock40Bytes); 
			_writeText(response,out,textBlock41,textBlock41Bytes); 
			_writeText(response,out,textBlock42,textBlock42Bytes); 
			_writeText(response,out,textBlock43,textBlock43Bytes); 
			_writeText(response,out,textBlock44,textBlock44Bytes); 
			_writeText(response,out,textBlock45,textBlock45Bytes); 
			_writeText(response,out,textBlock46,textBlock46Bytes); 
			_writeText(response,out,textBlock47,textBlock47Bytes); 
			_writeText(response,out,textBlock48,textBlock48Bytes); 
			_writeText(response,out,textBlock49,textBlock49Bytes); 
			_writeText(response,out,textBlock50,textBlock50Bytes); 
			_writeText(response,out,textBlock51,textBlock51Bytes); 
			_writeText(response,out,textBlock52,textBlock52Bytes); 
			_writeText(response,out,textBlock53,textBlock53Bytes); 
			_writeText(response,out,textBlock54,textBlock54Bytes); 
			_writeText(response,out,textBlock55,textBlock55Bytes); 
			_writeText(response,out,textBlock56,textBlock56Bytes); 
 // When GB18030_enabled is "on", a font-family style attribute is placed into the popup's td tag.
 // Otherwise the empty string prints nothing.
 String ccdfontstyp = ""; 
if(Configuration.getValue("GB18030_enabled", "off").equals("on")){ 
ccdfontstyp = "style=\"font-family:宋体-18030\""; 
 } 
			_writeText(response,out,textBlock57,textBlock57Bytes); 
			out.print(String.valueOf(ccdfontstyp));
			_writeText(response,out,textBlock58,textBlock58Bytes); 

        // Started here and stopped in the footer. The elapsed server time is both written into the
        // page and recorded by AustinPerformance.
        AustinTimer timer = new AustinTimer();

        // A "locale" parameter of the form language_country_variant overrides the user's locale.
        String localeParam = fuzaoRequest.getParameter("locale");
        // Empty values and the literal "null" are ignored. Otherwise underscore-separated tokens
        // fill language, country and variant in turn, with missing parts left empty. For example,
        // "fr_CA" gives Locale("fr","CA","") and "de" gives Locale("de","","").
        if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
        {
            String country = "";
            String language = "";
            String variant = "";
            StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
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
            // The locale is set before the title and messages are produced, so they render in the
            // requested locale.
            ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
        }

        // Log the page visit if user activity logging is on.
        if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
        {
            // The visit is logged only when bit 0 of the log flag is set. A flag of 3 logs, and a
            // flag of 2 does not.
            int userId = ctx.getSecurityContext().getUserId();
            // Austin users are logged against the page context's company id. Other users are
            // logged against their security context's company.
            int logCompanyId = ctx.isAustin() ? account_id : ctx.getSecurityContext().getCompanyId();
            GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
        }
        ctx.getLocalContext().setPage(subMenu);
        // Header timing starts here and ends once the breadcrumb and hidden inputs have been
        // written.
        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
        // A display_look parameter rebuilds the look before its stylesheet is printed further
        // down, so the new look applies to this same response.
        if (null != fuzaoRequest.getParameter("display_look"))
        {
            ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
        }

			// The second html tag gets the same bidi treatment as the first.
			_writeText(response,out,textBlock59,textBlock59Bytes); 
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
			_writeText(response,out,textBlock60,textBlock60Bytes); 
 } 
			_writeText(response,out,textBlock61,textBlock61Bytes); 
			out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
			_writeText(response,out,textBlock62,textBlock62Bytes); 
			out.print(String.valueOf(Const.CHARSET_VALUE));
			_writeText(response,out,textBlock63,textBlock63Bytes); 
			out.print(String.valueOf(UtilBean.getHeadFont()));
			_writeText(response,out,textBlock64,textBlock64Bytes); 
			_writeText(response,out,textBlock65,textBlock65Bytes); 
			_writeText(response,out,textBlock66,textBlock66Bytes); 
			// The stylesheet comes from the look, which may just have been rebuilt from
			// display_look.
			out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
			_writeText(response,out,textBlock67,textBlock67Bytes); 
			out.print(String.valueOf(UtilBean.getAppFont(ctx)));
			_writeText(response,out,textBlock68,textBlock68Bytes); 


  /*
   *****************************************************************************
   * Trigo Session popup technology
   *****************************************************************************
   */

                int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);

                // We warn a certain number of seconds before the session times out.  Use the maxInactiveInterval to determine
                // this warning interval.  Simply set it to be that value over 6.
                int warnSeconds = maxInactiveInterval / 6;


			// With the default 1800-second interval, warnSeconds is 300, and every printed delay
			// is (1800-300)*1000 = 1500000 ms. Integer division applies throughout: an interval of
			// 100 gives warnSeconds 16 and a delay of 84000 ms.
			_writeText(response,out,textBlock69,textBlock69Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock70,textBlock70Bytes); 
			// The message receives whole minutes of warning time, warnSeconds/60. That is 5 for
			// the default, and 0 whenever warnSeconds is below 60.
			out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
			                                    new Object[] {"" + (warnSeconds / 60)})));
			_writeText(response,out,textBlock71,textBlock71Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock72,textBlock72Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock73,textBlock73Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock74,textBlock74Bytes); 
			out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
			                                    new Object[] {"" + (warnSeconds / 60)})));
			_writeText(response,out,textBlock75,textBlock75Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock76,textBlock76Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			// These last two delays schedule the first check. The IE4 branch uses a hidden iframe
			// form, and other browsers use a popup window, each rescheduling itself with the same
			// delay.
			_writeText(response,out,textBlock77,textBlock77Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock78,textBlock78Bytes); 
			out.print(String.valueOf((maxInactiveInterval - warnSeconds) * 1000));
			_writeText(response,out,textBlock79,textBlock79Bytes); 


  /*
   *****************************************************************************
   * end of Trigo Session popup technology
   *****************************************************************************
   */

			out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
			// Ends the head, then opens the body whose onload calls doInitialStuff.
			_writeText(response,out,textBlock80,textBlock80Bytes); 

  // result holds the outer table. html collects the breadcrumb cells innermost-first, starting
  // with the current page's unlinked name.
  StringBuffer result = new StringBuffer();
  StringBuffer html = new StringBuffer();
  TopMenu2 topmenu = ctx.getMenu(subMenu);
  // The colour scheme comes from the page's own menu before topmenu is reassigned to its ancestors
  // in the loop below.
  IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(topmenu.getColorSchemeName());

  // Path Links

  result.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  html.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  html.append("<b><font color='#111111'>");
  html.append(topmenu.getMainPageName(ctx));
  html.append("</font></b></td>");

  // Each ancestor's cell is prepended, followed by a separator, to the cells built so far. For a
  // chain Root, Reports, this page, the result is Root, separator, Reports, separator, this page.
  // The topmost menu uses getName and the others use getMainPageName.
  while (topmenu.getParentMenu() != null)
  {
      topmenu = topmenu.getParentMenu();
      // Get Name of page

      String pageName = ((null == topmenu.getParentMenu())? topmenu.getName() : topmenu.getMainPageName(ctx));

      // Put this level in front of the links collected so far.
      StringBuffer previous = html;
      // A fresh buffer receives the ancestor cell first and the earlier cells afterwards, which
      // puts ancestors to the left.
      html = new StringBuffer();
      html.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      html.append(ctx.getPageURL(topmenu.getMainPageId()));
      html.append("'><b><font color='#111111'>");
      html.append(pageName);
      html.append("</font></b></a></td>");
      html.append("<td valign='middle'>");
      
      html.append(colorScheme.getSeparatorImgTag(ctx));
      html.append("</td>");
      html.append(previous);

  }

  result.append(html);
  result.append("</tr></table>");

			// Block 81 declares the bookmark variables with empty values. Only addable or
			// bookmarkable pages overwrite them below.
			_writeText(response,out,textBlock81,textBlock81Bytes); 

                            // temp is a link cell for this page. It is escaped for JavaScript
                            // before being placed inside the single-quoted addLink call.
                            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                            {
                            String temp = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
                                          + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\""
                                          + " onMouseOut=this.style.backgroundColor=\"\">"
                                          + ctx.getPageTitle(subMenu) + "</td></a>";

			_writeText(response,out,textBlock82,textBlock82Bytes); 
			out.print(String.valueOf(ctx.getPageId(subMenu)));
			_writeText(response,out,textBlock83,textBlock83Bytes); 
			out.print(String.valueOf(subMenu));
			_writeText(response,out,textBlock84,textBlock84Bytes); 
			out.print(String.valueOf(StringUtils.escapeForJS(temp))); 
			_writeText(response,out,textBlock85,textBlock85Bytes); 
			}

			// The breadcrumb HTML is printed raw into a double-quoted JavaScript string inside
			// block 86.
			_writeText(response,out,textBlock86,textBlock86Bytes); 
			out.print(String.valueOf(result.toString()));
			_writeText(response,out,textBlock87,textBlock87Bytes); 
    // Hidden fields carry the numeric page id and its string id.
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // A context marked invalid by the access check shows a warning paragraph instead of the form.
    // Resetting it to valid afterwards means the next request starts unmarked.
    if (!ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(
                    subMenu,
                    ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                    -1
                    ));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }

    else
    {


			// Both messages pass through escapeForJS because they land inside double-quoted
			// JavaScript strings.
			_writeText(response,out,textBlock88,textBlock88Bytes); 
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			_writeText(response,out,textBlock89,textBlock89Bytes); 
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			_writeText(response,out,textBlock90,textBlock90Bytes); 
			out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))? "true" : "false" ));
			_writeText(response,out,textBlock91,textBlock91Bytes); 
			// ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
			out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")? "true" : "false"));
			_writeText(response,out,textBlock92,textBlock92Bytes); 
			_writeText(response,out,textBlock93,textBlock93Bytes); 
  
  // Without a doit parameter, the action defaults to "edit_report".
  String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"),"edit_report");
    // Create a BackLink. This will deal with the href back to the previous page.
  BackLink backLink = new BackLink(fuzaoRequest);
  // Add the "Back" link to this page.
  backLink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.REPORT_INFO_CREATE_REPORT).toString(), "");

  // Get Beans to work with
  ScriptBean scriptBean = SessionBeanBasket.getScriptBean(ctx, 17);
  // The parameters document bean and the distribution bean come from the session basket, as does
  // the script bean above.
  InputParamsDocBean paramsDocBean = SessionBeanBasket.getInputParamsDocBean(ctx);
  Distribution distBean = SessionBeanBasket.getDistribution(ctx);

  // Add a script bean to the select box.
  SelectScript selectScript = new SelectScript(ctx, scriptBean, true);
  // Add a text field to the select box for the report name.
  SelectTextFieldBean selectReportName = new SelectTextFieldBean(ctx, paramsDocBean, "sel_params_doc_name", "'\"<>/" );
  // Add a distribution select bean
  SelectDistribution selectDistBean = new SelectDistribution(ctx, distBean);

  // Set the type of these beans
  scriptBean.setType(AvailableBeanTypes.TYPE_REPORT_TYPE);
  paramsDocBean.setType(AvailableBeanTypes.TYPE_REPORT_NAME);

  // This call links the parameters document bean to the chosen script bean, after both bean types
  // have been set.
  paramsDocBean.setForScript(ctx, scriptBean);

  // Create a list of the different beans - this is simply what will be displayed on the page (the order is important!)
  ISelectBean[] beanlist = new ISelectBean[]
        {
        selectScript,
        selectReportName,
        selectDistBean
        };

  // Create the select bean manager - this will enable the beans to be differentiated and rendered on the page.
  SelectBeanManager beans = new SelectBeanManager( ctx, fuzaoRequest, subMenu,
                                                   ctx.getMessage(ResourceList.REPORT_INFO_CREATE_REPORT).toString(), "", false, beanlist);

  // For a new report, start with an empty name.
  if ("new_report".equals(doit) )
  {
    // A new report starts with an empty name, so the name field is cleared on that request.
    paramsDocBean.setName("");
  }

  // Check whether a report with the entered name already exists.

  if ( beans.isBeanSelected(selectReportName) )
  {      
      // Slashes are removed before the lookup, so "a/b" is checked as "ab". A name that already
      // exists sets the manager's sequence to 2 and prints an error above the form.
      String reportName = StringUtils.replaceString(selectReportName.getElementValue(), "/", "");
      if ( ctx.getReportMgr().getReportByName(reportName) != null )
      {
        beans.setSequence(2);
      out.println( UtilBean.showError(ctx, ctx.getMessage(ResourceList.REPORTS_ERROR_REPORT_NAME_ALREADY_EXISTS).toString()) );
      }
      else
      {
      // The stored name is cleaned the same way as the lookup key, and the input spec id is copied
      // from the chosen script.
      paramsDocBean.setName( StringUtils.replaceString(selectReportName.getElementValue(), "/", "") );
      paramsDocBean.setInputSpecId( scriptBean.getInputSpecId());
      }
  }

  // If the manager is complete (in other words every drop-down has been filled
  // in) then use a transaction to insert the report into the reports table.
  if ( beans.isComplete() )
  {
      // Put the db context in transaction mode.
      ctx.getDBContext().useTransaction();

      // Any exception from building, inserting or committing rolls back the transaction, is
      // logged, and shows a failure message, so the rest of the page still renders.
      try
      {
          // Create a report instance bean and populate it with the data from the
          // script, params doc and distribution beans.
          GenRptRpiReportInstance bean = new GenRptRpiReportInstance(ctx.getCompanyId(),
                                                                     -1,
                                                                     scriptBean.getName(),
                                                                     paramsDocBean.getName(),
                                                                     distBean.getDistributionId(),
                                                                     -1);
          // buildReport turns the instance into a report, and insert writes it inside the open
          // transaction. The commit follows only if both succeed.
          ctx.getReportMgr().buildReport(bean).insert();
          // Commit the database transaction.
          ctx.getDBContext().commit();
          // Show the useful result message to the user.
          out.println( UtilBean.showResult(ctx, ctx.getMessage(ResourceList.REPORT_INFO_REPORT_CREATED).toString()));
      } catch(Exception e)
        {
            // If anything fails in the actual building or inserting, or commit
            // we rollback the database and log the error.
            ctx.getDBContext().rollback();
            // Rollback runs before logging, so nothing from this report stays in the open
            // transaction.
            Logger.getLogger("jsp.report_def").error("report_def: Could not insert report!!!:", e);
            // And then we display a message to the user.
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.REPORTS_ERROR_FAILED_CREATING_REPORT).toString()));
        }
    }

			// The manager renders the select beans in beanlist order, followed by the back link
			// table.
			_writeText(response,out,textBlock94,textBlock94Bytes); 
			out.print(String.valueOf(beans.render(subMenu,
                         			  ctx.getMessage(ResourceList.REPORT_INFO_CREATE_REPORT).toString(), "")));
			_writeText(response,out,textBlock95,textBlock95Bytes); 
			out.print(String.valueOf(backLink.displayBackTable(ctx)));
			_writeText(response,out,textBlock96,textBlock96Bytes); 
			_writeText(response,out,textBlock97,textBlock97Bytes); 
			_writeText(response,out,textBlock98,textBlock98Bytes); 
			_writeText(response,out,textBlock99,textBlock99Bytes); 
			_writeText(response,out,textBlock100,textBlock100Bytes); 


    }
    
    // Body timing ends here on both branches, the warning and the form.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    
			// The client timing script opened here is completed by the server timing line below.
			_writeText(response,out,textBlock101,textBlock101Bytes); 

						try {

							// Any failure while stopping the timer or recording it is printed and
							// swallowed, so the footer still renders.
							timer.stop();
							// The server time is appended to the client-side sPerformance string.
							// The alert that would show it is commented out in block 102.
							out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
							AustinPerformance.update(subMenu, timer.getDiff() );
						}
						catch (Throwable th) {
								th.printStackTrace();
						}


			_writeText(response,out,textBlock102,textBlock102Bytes); 
 // The look renders the bottom row for this page before the closing tags.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu ) ); 


			// Blocks 103 to 116 close the body and html. Blocks 117 to 119 are written only after
			// the forward check.
			_writeText(response,out,textBlock103,textBlock103Bytes); 
			_writeText(response,out,textBlock104,textBlock104Bytes); 
			_writeText(response,out,textBlock105,textBlock105Bytes); 
			_writeText(response,out,textBlock106,textBlock106Bytes); 
			_writeText(response,out,textBlock107,textBlock107Bytes); 
			_writeText(response,out,textBlock108,textBlock108Bytes); 
			_writeText(response,out,textBlock109,textBlock109Bytes); 
			_writeText(response,out,textBlock110,textBlock110Bytes); 
			_writeText(response,out,textBlock111,textBlock111Bytes); 
			_writeText(response,out,textBlock112,textBlock112Bytes); 
			_writeText(response,out,textBlock113,textBlock113Bytes); 
			_writeText(response,out,textBlock114,textBlock114Bytes); 
			_writeText(response,out,textBlock115,textBlock115Bytes); 
			_writeText(response,out,textBlock116,textBlock116Bytes); 

    }
    catch (Throwable t)
    {
        // The locale for the error page comes from the user's locale setting, read with
        // "DEFAULT_INSTANCE" as the default. It is appended as the locale query parameter of a
        // script that redirects the top window.
        String url = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
        String errorURL = "<script language=\"JavaScript\">\n"+
                      "top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+url+"\"\n"+
                      "</script>\n";
        try
        {
            // AustinException instances are not logged here. Anything else is logged with its
            // stack trace.
            if (!(t instanceof AustinException))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", t);
            }

            // When exception_visible is "true" and the user is an Austin user, the stack trace is
            // shown in an error box instead of the redirect script.
            if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
            {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);

                t.printStackTrace(pw);
                errorURL = UtilBean.showError(ctx, cw.toString());
                pw.close();
            }
        }
        catch (Throwable th)
        {
            // ignore any throwable from this part.
        }
        finally
        {
            // Printing in finally means either the redirect script or the stack trace box is
            // always written, even when building the latter fails.
            out.println(errorURL);
        }
    }
    finally
    {
        // The DB context is cleaned before the perf log is dumped, in its own transaction. dump
        // returns the profile id that the optional popup links to.
        try
        {
            // At this point we need to clean out the DB if no one else has.
            ctx.getDBContext().cleanUp();
            
            // This closes the "Page::" entry begun right after the login check.
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

            ctx.getDBContext().useTransaction();
            // The profile id is appended as profile_id to the analysis page URL when the session
            // holds PERF_POPUP.
            int profileId = ctx.getPerfLog().dump();
                        try
                        {
                            if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) &&
                                ENABLE_PERF_POPUP)
                            {
                                String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                             "?profile_id=" + profileId;

                                StringBuffer buff = new StringBuffer();
                                buff.append("<b><u> Page Profile </u></b>");

                            	String options = "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"";
                            	boolean returnHTML = false;

                                out.println(UtilBean.showResult(ctx, "Profile info for " + profileId +
                                    " ready at " + UtilBean.getSubmitButtonJS(ctx,buff.toString(),options,returnHTML,null)));
                            }
                        }
                        catch (Throwable th)
                        {
                        	// A failure while showing the popup is only logged, so the commit of
                        	// the dumped profile still runs.
                        	Logger.getLogger("jsp.footer").error("Could not display popup",th);
                        }           
            // A failed dump or commit rolls back. The inner finally cleans the DB context whether
            // or not the commit happened.
            ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
            // if anything goes wrong, we need to report it and rollback
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback",t);
        }
        finally
        {
            // we need to call cleanup here so if there was no need to commit 
            // we still cleanup the context.
            ctx.getDBContext().cleanUp();
        }

        // Runs after the DB work on both the success and error paths, and undoes the registration
        // made before the access check.
        FuzaoThread.unregisterThread();
    }

    // Handle a JSP forward request.
    if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
    {
        // append all the parameters if given
        StringBuffer paramBuff = new StringBuffer("");
        // Forward parameters are joined with "?" before the first and "&" before the rest, in
        // HashMap iteration order. For example, {a=1, b=2} may produce "?a=1&b=2".
        HashMap params = ctx.getGUIContext().getJSPForwardParams();

        if ((null != params) && (params.size() > 0))
        {
            int index = 0;

            for (Iterator it = params.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry pairs = (Map.Entry) it.next();
                String name = (String) pairs.getKey();
                String value = (String) pairs.getValue();

                if (index == 0)
                {
                    paramBuff.append("?" + name + "=" + value + "");
                }
                else
                {
                    paramBuff.append("&" + name + "=" + value + "");
                }

                index++;
            }
        }

        // The parameter string is encoded as UTF-8 and the bytes are reread as ISO8859-1, one
        // character per byte. ASCII is unchanged, while "é" becomes two characters.
        String forwardURL = ctx.getGUIContext().getJSPForwardURL() + (new String(paramBuff.toString().getBytes("UTF-8"), "ISO8859-1"));
        // Clearing the stored URL keeps later requests in the session from forwarding again.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Buffered page output is discarded so the target page starts with an empty body, as long
        // as no buffer has been flushed yet.
        out.clear();
        pageContext.forward(forwardURL);
        // Returning here skips the three closing blocks below.
        return;
    }

			// These final chunks are written only when no forward was pending.
			_writeText(response,out,textBlock117,textBlock117Bytes); 
			_writeText(response,out,textBlock118,textBlock118Bytes); 
			_writeText(response,out,textBlock119,textBlock119Bytes); 

    } catch( Throwable t) {
	while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

	
}
