package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.export.ExportConsole;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.JobStatus;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Renders the export list page. It checks the login and view access, writes the shared header with
 * the session keep-alive script and the breadcrumb, then lets ExportConsole draw the table and
 * adds the helper forms. It finishes with the footer, performance logging, and an optional
 * forward.
 */
public final class __syndication_main extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
 
	/**
	 * Every request uses this static, non-final page id. It selects the title, the access action,
	 * the activity log entry, the performance keys and the breadcrumb.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_EXPORT_CENTER;
	final static String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/syndication_main.jsp#1 $";
	final static String cvsTagName = "$Name$";
	/**
	 * Whether the page or one of its included files has changed
	 */
	public boolean _isStale() {
		// Returns true as soon as the page or any of its include files reports a change. Every
		// included file must appear in this list, or edits to it will not trigger a reload.
		weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
				.getServletContext();
		Object oo = null;
		long checkTime = 0L;
		if (sc.isResourceStale("/ccd_connectivity/syndication_main.jsp",
				1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;

		return false;
	}

	/**
	 * Whether the page or one of its included files has changed
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
		Object oo = null;
		long checkTime = 0L;
		if (sc.isResourceStale("/ccd_connectivity/syndication_main.jsp",
				1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
				"8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;

		return false;
	}

	/**
	 * This flag is declared before every text block so its initializer runs first during static
	 * initialization. toBytes can then set it to false, and that value sticks. If it were declared
	 * below the blocks, its "= true" would run afterwards and overwrite the failure, and writeText
	 * would hand null byte arrays to the byte writer.
	 */
	private static boolean encodedBytesOk = true;
	private static final String originalEncoding = "ISO8859_1";

	/** Hold the output string */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";

	/** Hold our output bytes */
	private static final byte[] textBlock0Bytes = toBytes(textBlock0);
	/** Hold the output string */
	private static final String textBlock1 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock1Bytes = toBytes(textBlock1);
	/** Hold the output string */
	private static final String textBlock2 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock2Bytes = toBytes(textBlock2);
	/** Hold the output string */
	private static final String textBlock3 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock3Bytes = toBytes(textBlock3);
	/** Hold the output string */
	private static final String textBlock4 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock4Bytes = toBytes(textBlock4);
	/** Hold the output string */
	private static final String textBlock5 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock5Bytes = toBytes(textBlock5);
	/** Hold the output string */
	private static final String textBlock6 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock6Bytes = toBytes(textBlock6);
	/** Hold the output string */
	private static final String textBlock7 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock7Bytes = toBytes(textBlock7);
	/** Hold the output string */
	private static final String textBlock8 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock8Bytes = toBytes(textBlock8);
	/** Hold the output string */
	private static final String textBlock9 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock9Bytes = toBytes(textBlock9);
	/** Hold the output string */
	private static final String textBlock10 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock10Bytes = toBytes(textBlock10);
	/** Hold the output string */
	private static final String textBlock11 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock11Bytes = toBytes(textBlock11);
	/** Hold the output string */
	private static final String textBlock12 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock12Bytes = toBytes(textBlock12);
	/** Hold the output string */
	private static final String textBlock13 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock13Bytes = toBytes(textBlock13);
	/** Hold the output string */
	private static final String textBlock14 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock14Bytes = toBytes(textBlock14);
	/** Hold the output string */
	private static final String textBlock15 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock15Bytes = toBytes(textBlock15);
	/** Hold the output string */
	private static final String textBlock16 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock16Bytes = toBytes(textBlock16);
	/** Hold the output string */
	private static final String textBlock17 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock17Bytes = toBytes(textBlock17);
	/** Hold the output string */
	private static final String textBlock18 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock18Bytes = toBytes(textBlock18);
	/** Hold the output string */
	private static final String textBlock19 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock19Bytes = toBytes(textBlock19);
	/** Hold the output string */
	private static final String textBlock20 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock20Bytes = toBytes(textBlock20);
	/** Hold the output string */
	private static final String textBlock21 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock21Bytes = toBytes(textBlock21);
	/** Hold the output string */
	private static final String textBlock22 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock22Bytes = toBytes(textBlock22);
	/** Hold the output string */
	private static final String textBlock23 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock23Bytes = toBytes(textBlock23);
	/** Hold the output string */
	private static final String textBlock24 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock24Bytes = toBytes(textBlock24);
	/** Hold the output string */
	private static final String textBlock25 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock25Bytes = toBytes(textBlock25);
	/** Hold the output string */
	private static final String textBlock26 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock26Bytes = toBytes(textBlock26);
	/** Hold the output string */
	private static final String textBlock27 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock27Bytes = toBytes(textBlock27);
	/** Hold the output string */
	private static final String textBlock28 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock28Bytes = toBytes(textBlock28);
	/** Hold the output string */
	private static final String textBlock29 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock29Bytes = toBytes(textBlock29);
	/** Hold the output string */
	private static final String textBlock30 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock30Bytes = toBytes(textBlock30);
	/** Hold the output string */
	private static final String textBlock31 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock31Bytes = toBytes(textBlock31);
	/** Hold the output string */
	private static final String textBlock32 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock32Bytes = toBytes(textBlock32);
	/** Hold the output string */
	private static final String textBlock33 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock33Bytes = toBytes(textBlock33);
	/** Hold the output string */
	private static final String textBlock34 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock34Bytes = toBytes(textBlock34);
	/** Hold the output string */
	private static final String textBlock35 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock35Bytes = toBytes(textBlock35);
	/** Hold the output string */
	private static final String textBlock36 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock36Bytes = toBytes(textBlock36);
	/** Hold the output string */
	private static final String textBlock37 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock37Bytes = toBytes(textBlock37);
	/** Hold the output string */
	private static final String textBlock38 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock38Bytes = toBytes(textBlock38);
	/** Hold the output string */
	private static final String textBlock39 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock39Bytes = toBytes(textBlock39);
	/** Hold the output string */
	private static final String textBlock40 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock40Bytes = toBytes(textBlock40);
	/** Hold the output string */
	private static final String textBlock41 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock41Bytes = toBytes(textBlock41);
	/** Hold the output string */
	private static final String textBlock42 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock42Bytes = toBytes(textBlock42);
	/** Hold the output string */
	private static final String textBlock43 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock43Bytes = toBytes(textBlock43);
	/** Hold the output string */
	private static final String textBlock44 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock44Bytes = toBytes(textBlock44);
	/** Hold the output string */
	private static final String textBlock45 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock45Bytes = toBytes(textBlock45);
	/** Hold the output string */
	private static final String textBlock46 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock46Bytes = toBytes(textBlock46);
	/** Hold the output string */
	private static final String textBlock47 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock47Bytes = toBytes(textBlock47);
	/** Hold the output string */
	private static final String textBlock48 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock48Bytes = toBytes(textBlock48);
	/** Hold the output string */
	private static final String textBlock49 = "\n\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock49Bytes = toBytes(textBlock49);
	/** Hold the output string */
	private static final String textBlock50 = "\n<html ";
	/** Hold our output bytes */
	private static final byte[] textBlock50Bytes = toBytes(textBlock50);
	/** Hold the output string */
	private static final String textBlock51 = " dir=\"RTL\" ";
	/** Hold our output bytes */
	private static final byte[] textBlock51Bytes = toBytes(textBlock51);
	/** Hold the output string */
	private static final String textBlock52 = ">\n";
	/** Hold our output bytes */
	private static final byte[] textBlock52Bytes = toBytes(textBlock52);
	/** Hold the output string */
	private static final String textBlock53 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock53Bytes = toBytes(textBlock53);
	/** Hold the output string */
	private static final String textBlock54 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock54Bytes = toBytes(textBlock54);
	/** Hold the output string */
	private static final String textBlock55 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock55Bytes = toBytes(textBlock55);
	/** Hold the output string */
	private static final String textBlock56 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock56Bytes = toBytes(textBlock56);
	/** Hold the output string */
	private static final String textBlock57 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock57Bytes = toBytes(textBlock57);
	/** Hold the output string */
	private static final String textBlock58 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	/** Hold our output bytes */
	private static final byte[] textBlock58Bytes = toBytes(textBlock58);
	/** Hold the output string */
	private static final String textBlock59 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock59Bytes = toBytes(textBlock59);
	/** Hold the output string */
	private static final String textBlock60 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock60Bytes = toBytes(textBlock60);
	/** Hold the output string */
	private static final String textBlock61 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock61Bytes = toBytes(textBlock61);
	/** Hold the output string */
	private static final String textBlock62 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock62Bytes = toBytes(textBlock62);
	/** Hold the output string */
	private static final String textBlock63 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock63Bytes = toBytes(textBlock63);
	/** Hold the output string */
	private static final String textBlock64 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock64Bytes = toBytes(textBlock64);
	/** Hold the output string */
	private static final String textBlock65 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock65Bytes = toBytes(textBlock65);
	/** Hold the output string */
	private static final String textBlock66 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock66Bytes = toBytes(textBlock66);
	/** Hold the output string */
	private static final String textBlock67 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock67Bytes = toBytes(textBlock67);
	/** Hold the output string */
	private static final String textBlock68 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock68Bytes = toBytes(textBlock68);
	/** Hold the output string */
	private static final String textBlock69 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock69Bytes = toBytes(textBlock69);
	/** Hold the output string */
	private static final String textBlock70 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock70Bytes = toBytes(textBlock70);
	/** Hold the output string */
	private static final String textBlock71 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock71Bytes = toBytes(textBlock71);
	/** Hold the output string */
	private static final String textBlock72 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock72Bytes = toBytes(textBlock72);
	/** Hold the output string */
	private static final String textBlock73 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock73Bytes = toBytes(textBlock73);
	/** Hold the output string */
	private static final String textBlock74 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock74Bytes = toBytes(textBlock74);
	/** Hold the output string */
	private static final String textBlock75 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock75Bytes = toBytes(textBlock75);
	/** Hold the output string */
	private static final String textBlock76 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	/** Hold our output bytes */
	private static final byte[] textBlock76Bytes = toBytes(textBlock76);
	/** Hold the output string */
	private static final String textBlock77 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock77Bytes = toBytes(textBlock77);
	/** Hold the output string */
	private static final String textBlock78 = "\n\n<html ";
	/** Hold our output bytes */
	private static final byte[] textBlock78Bytes = toBytes(textBlock78);
	/** Hold the output string */
	private static final String textBlock79 = " dir=\"RTL\" ";
	/** Hold our output bytes */
	private static final byte[] textBlock79Bytes = toBytes(textBlock79);
	/** Hold the output string */
	private static final String textBlock80 = ">\n<head>\n<title>";
	/** Hold our output bytes */
	private static final byte[] textBlock80Bytes = toBytes(textBlock80);
	/** Hold the output string */
	private static final String textBlock81 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	/** Hold our output bytes */
	private static final byte[] textBlock81Bytes = toBytes(textBlock81);
	/** Hold the output string */
	private static final String textBlock82 = "\">\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock82Bytes = toBytes(textBlock82);
	/** Hold the output string */
	private static final String textBlock83 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock83Bytes = toBytes(textBlock83);
	/** Hold the output string */
	private static final String textBlock84 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock84Bytes = toBytes(textBlock84);
	/** Hold the output string */
	private static final String textBlock85 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock85Bytes = toBytes(textBlock85);
	/** Hold the output string */
	private static final String textBlock86 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock86Bytes = toBytes(textBlock86);
	/** Hold the output string */
	private static final String textBlock87 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock87Bytes = toBytes(textBlock87);
	/** Hold the output string */
	private static final String textBlock88 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	/** Hold our output bytes */
	private static final byte[] textBlock88Bytes = toBytes(textBlock88);
	/** Hold the output string */
	private static final String textBlock89 = ")\n        {\n            if (window.confirm(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock89Bytes = toBytes(textBlock89);
	/** Hold the output string */
	private static final String textBlock90 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock90Bytes = toBytes(textBlock90);
	/** Hold the output string */
	private static final String textBlock91 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock91Bytes = toBytes(textBlock91);
	/** Hold the output string */
	private static final String textBlock92 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	/** Hold our output bytes */
	private static final byte[] textBlock92Bytes = toBytes(textBlock92);
	/** Hold the output string */
	private static final String textBlock93 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock93Bytes = toBytes(textBlock93);
	/** Hold the output string */
	private static final String textBlock94 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock94Bytes = toBytes(textBlock94);
	/** Hold the output string */
	private static final String textBlock95 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock95Bytes = toBytes(textBlock95);
	/** Hold the output string */
	private static final String textBlock96 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock96Bytes = toBytes(textBlock96);
	/** Hold the output string */
	private static final String textBlock97 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	/** Hold our output bytes */
	private static final byte[] textBlock97Bytes = toBytes(textBlock97);
	/** Hold the output string */
	private static final String textBlock98 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock98Bytes = toBytes(textBlock98);
	/** Hold the output string */
	private static final String textBlock99 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock99Bytes = toBytes(textBlock99);
	/** Hold the output string */
	private static final String textBlock100 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	/** Hold our output bytes */
	private static final byte[] textBlock100Bytes = toBytes(textBlock100);
	/** Hold the output string */
	private static final String textBlock101 = "\n   page_bookmark_mylinks_submenu_id = '";
	/** Hold our output bytes */
	private static final byte[] textBlock101Bytes = toBytes(textBlock101);
	/** Hold the output string */
	private static final String textBlock102 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	/** Hold our output bytes */
	private static final byte[] textBlock102Bytes = toBytes(textBlock102);
	/** Hold the output string */
	private static final String textBlock103 = "', '";
	/** Hold our output bytes */
	private static final byte[] textBlock103Bytes = toBytes(textBlock103);
	/** Hold the output string */
	private static final String textBlock104 = "');\n           }\n        }\n    }\n";
	/** Hold our output bytes */
	private static final byte[] textBlock104Bytes = toBytes(textBlock104);
	/** Hold the output string */
	private static final String textBlock105 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	/** Hold our output bytes */
	private static final byte[] textBlock105Bytes = toBytes(textBlock105);
	/** Hold the output string */
	private static final String textBlock106 = "\";\n    }\n}\n\n</script>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock106Bytes = toBytes(textBlock106);
	/** Hold the output string */
	private static final String textBlock107 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	/** Hold our output bytes */
	private static final byte[] textBlock107Bytes = toBytes(textBlock107);
	/** Hold the output string */
	private static final String textBlock108 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	/** Hold our output bytes */
	private static final byte[] textBlock108Bytes = toBytes(textBlock108);
	/** Hold the output string */
	private static final String textBlock109 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	/** Hold our output bytes */
	private static final byte[] textBlock109Bytes = toBytes(textBlock109);
	/** Hold the output string */
	private static final String textBlock110 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	/** Hold our output bytes */
	private static final byte[] textBlock110Bytes = toBytes(textBlock110);
	/** Hold the output string */
	private static final String textBlock111 = ";\n\n</script>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock111Bytes = toBytes(textBlock111);
	/** Hold the output string */
	private static final String textBlock112 = "\n\n<script language=\"JavaScript\">\n\nfunction submit_request_detail_form(request_id)\n{\n     var f = document.request_detail_form;\n     f.request_id.value = request_id;\n     f.submit();\n     return true;\n}\n\n// checkbox related stuff\nfunction submit_go_del_form(type)\n{\n    var f = document.main_export_form;\n    f.doit.value = type;\n    f.magic_number.value = Math.random();\n\n    var cb = f.syn_checkbox;\n    var length = getLength(cb);\n    var nb_sel = 0;\n\n    // count how many selected syn\n    for (var i = 0; i < length; i++)\n    {\n        if (getObject(cb, length, i).checked)\n        {\n            nb_sel++;\n        }\n    }\n\n    // we need at least one\n    if (nb_sel == 0)\n    {\n        showError(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock112Bytes = toBytes(textBlock112);
	/** Hold the output string */
	private static final String textBlock113 = "\");\n        return;\n    }\n\n     var message = \"\";\n     var args_arr = new Array();\n     args_arr[0] = nb_sel;\n\n     if (type == '";
	/** Hold our output bytes */
	private static final byte[] textBlock113Bytes = toBytes(textBlock113);
	/** Hold the output string */
	private static final String textBlock114 = "') {\n         if (nb_sel > 1) {\n             message = formatMessage(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock114Bytes = toBytes(textBlock114);
	/** Hold the output string */
	private static final String textBlock115 = "\", args_arr);\n         } else {\n             message = \"";
	/** Hold our output bytes */
	private static final byte[] textBlock115Bytes = toBytes(textBlock115);
	/** Hold the output string */
	private static final String textBlock116 = "\";\n         }\n     } else if (type == '";
	/** Hold our output bytes */
	private static final byte[] textBlock116Bytes = toBytes(textBlock116);
	/** Hold the output string */
	private static final String textBlock117 = "') {\n         if (nb_sel > 1) {\n             message = formatMessage(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock117Bytes = toBytes(textBlock117);
	/** Hold the output string */
	private static final String textBlock118 = "\", args_arr);\n         } else {\n             message = \"";
	/** Hold our output bytes */
	private static final byte[] textBlock118Bytes = toBytes(textBlock118);
	/** Hold the output string */
	private static final String textBlock119 = "\";\n         }\n     } else {\n         alert(\"";
	/** Hold our output bytes */
	private static final byte[] textBlock119Bytes = toBytes(textBlock119);
	/** Hold the output string */
	private static final String textBlock120 = "\" + type);\n         return;\n     }\n\n    if (confirm(message))\n    {\n        f.submit();\n    }\n}\n\n\nfunction submit_ctg_mkt_map_form(spec_map_id, ctg_id, srcobj_id, mktspec_id)\n{\n    var f = document.edit_ctg_mkt_map_form;\n    f.spec_map_id.value = spec_map_id;\n    f.sel_ctg_id.value = ctg_id;\n    f.srcspec_id.value = srcobj_id;\n    f.dstspec_id.value = mktspec_id;\n    f.submit();\n}\n\nfunction submit_view_spec_form(spec_id)\n{\n    var f = document.view_spec_form;\n    f.specid.value = spec_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_view_script_form(name, scriptTypeNum)\n{\n    formObj = document.view_script_form;\n    formObj.sel_script_name.value = name;\n    formObj.";
	/** Hold our output bytes */
	private static final byte[] textBlock120Bytes = toBytes(textBlock120);
	/** Hold the output string */
	private static final String textBlock121 = ".value = scriptTypeNum;\n    formObj.submit();\n}\n\nfunction submit_view_params_form(path, spec_id)\n{\n    document.view_params_form.";
	/** Hold our output bytes */
	private static final byte[] textBlock121Bytes = toBytes(textBlock121);
	/** Hold the output string */
	private static final String textBlock122 = ".value = path;\n    document.view_params_form.";
	/** Hold our output bytes */
	private static final byte[] textBlock122Bytes = toBytes(textBlock122);
	/** Hold the output string */
	private static final String textBlock123 = ".value = spec_id;\n    document.view_params_form.submit();\n}\n\nfunction submit_ctr_edit_form(ctr_id)\n{\n    var f = document.ctr_edit_form;\n    f.ctr_id.value = ctr_id;\n    f.submit();\n}\n\nfunction submit_schedule_information_form(id) {\n    document.schedule_information_form.sch_id.value = id;\n    document.schedule_information_form.submit();\n}\n\nfunction submit_edit_distribution(dist_id)\n{\n    var formObj = document.edit_distribution_form;\n    formObj.selected_distribution_id.value = dist_id;\n    formObj.sequence.value = 3;\n    formObj.submit();\n}\n\nfunction submit_edit_distribution_group(dist_group_id)\n{\n    var formObj = document.edit_distribution_group_form;\n    formObj.groupId.value = dist_group_id;\n    formObj.sequence.value = 2;\n    formObj.submit();\n}\n</script>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock123Bytes = toBytes(textBlock123);
	/** Hold the output string */
	private static final String textBlock124 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock124Bytes = toBytes(textBlock124);
	/** Hold the output string */
	private static final String textBlock125 = "\n<input type=hidden name=syn_ctg_id value='";
	/** Hold our output bytes */
	private static final byte[] textBlock125Bytes = toBytes(textBlock125);
	/** Hold the output string */
	private static final String textBlock126 = "'>\n<input type=hidden name=syn_ctr_id value='";
	/** Hold our output bytes */
	private static final byte[] textBlock126Bytes = toBytes(textBlock126);
	/** Hold the output string */
	private static final String textBlock127 = "'>\n<input type=hidden name=doit>\n<input type=hidden name=magic_number>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock127Bytes = toBytes(textBlock127);
	/** Hold the output string */
	private static final String textBlock128 = "\n\n<p>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock128Bytes = toBytes(textBlock128);
	/** Hold the output string */
	private static final String textBlock129 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock129Bytes = toBytes(textBlock129);
	/** Hold the output string */
	private static final String textBlock130 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock130Bytes = toBytes(textBlock130);
	/** Hold the output string */
	private static final String textBlock131 = "\n\n<form method=post name=add_syndication_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock131Bytes = toBytes(textBlock131);
	/** Hold the output string */
	private static final String textBlock132 = "'>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock132Bytes = toBytes(textBlock132);
	/** Hold the output string */
	private static final String textBlock133 = "\n</form>\n\n<form method=post name=edit_ctg_mkt_map_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock133Bytes = toBytes(textBlock133);
	/** Hold the output string */
	private static final String textBlock134 = "'>\n<input type=hidden name=sequence value=5>\n<input type=hidden name=doit value=edit_map>\n<input type=hidden name=spec_map_id>\n<input type=hidden name=sel_ctg_id>\n<input type=hidden name=srcspec_id>\n<input type=hidden name=dstspec_id>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock134Bytes = toBytes(textBlock134);
	/** Hold the output string */
	private static final String textBlock135 = "\n</form>\n\n<form method=post name=schedule_information_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock135Bytes = toBytes(textBlock135);
	/** Hold the output string */
	private static final String textBlock136 = "'>\n<input type=hidden name=sch_id>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock136Bytes = toBytes(textBlock136);
	/** Hold the output string */
	private static final String textBlock137 = "\n</form>\n\n<form method=post name=view_spec_form action=";
	/** Hold our output bytes */
	private static final byte[] textBlock137Bytes = toBytes(textBlock137);
	/** Hold the output string */
	private static final String textBlock138 = ">\n<input type=hidden name=doit value=view>\n<input type=hidden name=specid>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock138Bytes = toBytes(textBlock138);
	/** Hold the output string */
	private static final String textBlock139 = "\n</form>\n\n<form method=post name=view_script_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock139Bytes = toBytes(textBlock139);
	/** Hold the output string */
	private static final String textBlock140 = "'>\n<input type=hidden name=doit value=edit>\n<input type=hidden name=";
	/** Hold our output bytes */
	private static final byte[] textBlock140Bytes = toBytes(textBlock140);
	/** Hold the output string */
	private static final String textBlock141 = ">\n<input type=hidden name=";
	/** Hold our output bytes */
	private static final byte[] textBlock141Bytes = toBytes(textBlock141);
	/** Hold the output string */
	private static final String textBlock142 = " value='false'>\n<input type=hidden name=sel_script_name>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock142Bytes = toBytes(textBlock142);
	/** Hold the output string */
	private static final String textBlock143 = "\n</form>\n\n<form method=post name=view_params_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock143Bytes = toBytes(textBlock143);
	/** Hold the output string */
	private static final String textBlock144 = "'>\n<input type=hidden name=doit value=edit>\n<input type=hidden name=";
	/** Hold our output bytes */
	private static final byte[] textBlock144Bytes = toBytes(textBlock144);
	/** Hold the output string */
	private static final String textBlock145 = ">\n<input type=hidden name=";
	/** Hold our output bytes */
	private static final byte[] textBlock145Bytes = toBytes(textBlock145);
	/** Hold the output string */
	private static final String textBlock146 = ">\n";
	/** Hold our output bytes */
	private static final byte[] textBlock146Bytes = toBytes(textBlock146);
	/** Hold the output string */
	private static final String textBlock147 = "\n</form>\n\n<form method=post name=ctr_edit_form action=";
	/** Hold our output bytes */
	private static final byte[] textBlock147Bytes = toBytes(textBlock147);
	/** Hold the output string */
	private static final String textBlock148 = ">\n<input type=hidden name=doit value=edit>\n<input type=hidden name=ctr_id>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock148Bytes = toBytes(textBlock148);
	/** Hold the output string */
	private static final String textBlock149 = "\n</form>\n\n<form method=post name=request_detail_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock149Bytes = toBytes(textBlock149);
	/** Hold the output string */
	private static final String textBlock150 = "'>\n<input type=hidden name=doit value=\"get_by_id\">\n<input type=hidden name=request_id>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock150Bytes = toBytes(textBlock150);
	/** Hold the output string */
	private static final String textBlock151 = "\n</form>\n\n<form method=post name=edit_distribution_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock151Bytes = toBytes(textBlock151);
	/** Hold the output string */
	private static final String textBlock152 = "'>\n<input type=hidden name='selected_distribution_id'>\n<input type=hidden name='sequence'>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock152Bytes = toBytes(textBlock152);
	/** Hold the output string */
	private static final String textBlock153 = "\n</form>\n\n<form method=post name=edit_distribution_group_form action='";
	/** Hold our output bytes */
	private static final byte[] textBlock153Bytes = toBytes(textBlock153);
	/** Hold the output string */
	private static final String textBlock154 = "'>\n<input type=hidden name='groupId'>\n<input type=hidden name='sequence'>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock154Bytes = toBytes(textBlock154);
	/** Hold the output string */
	private static final String textBlock155 = "\n</form>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock155Bytes = toBytes(textBlock155);
	/** Hold the output string */
	private static final String textBlock156 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock156Bytes = toBytes(textBlock156);
	/** Hold the output string */
	private static final String textBlock157 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock157Bytes = toBytes(textBlock157);
	/** Hold the output string */
	private static final String textBlock158 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock158Bytes = toBytes(textBlock158);
	/** Hold the output string */
	private static final String textBlock159 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock159Bytes = toBytes(textBlock159);
	/** Hold the output string */
	private static final String textBlock160 = "\n\n\n<!-- start footer -->\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock160Bytes = toBytes(textBlock160);
	/** Hold the output string */
	private static final String textBlock161 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	/** Hold our output bytes */
	private static final byte[] textBlock161Bytes = toBytes(textBlock161);
	/** Hold the output string */
	private static final String textBlock162 = "\n// alert(sPerformance);\n</script>\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock162Bytes = toBytes(textBlock162);
	/** Hold the output string */
	private static final String textBlock163 = "\n\n</body>\n</html>\n";
	/** Hold our output bytes */
	private static final byte[] textBlock163Bytes = toBytes(textBlock163);
	/** Hold the output string */
	private static final String textBlock164 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock164Bytes = toBytes(textBlock164);
	/** Hold the output string */
	private static final String textBlock165 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock165Bytes = toBytes(textBlock165);
	/** Hold the output string */
	private static final String textBlock166 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock166Bytes = toBytes(textBlock166);
	/** Hold the output string */
	private static final String textBlock167 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock167Bytes = toBytes(textBlock167);
	/** Hold the output string */
	private static final String textBlock168 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock168Bytes = toBytes(textBlock168);
	/** Hold the output string */
	private static final String textBlock169 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock169Bytes = toBytes(textBlock169);
	/** Hold the output string */
	private static final String textBlock170 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock170Bytes = toBytes(textBlock170);
	/** Hold the output string */
	private static final String textBlock171 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock171Bytes = toBytes(textBlock171);
	/** Hold the output string */
	private static final String textBlock172 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock172Bytes = toBytes(textBlock172);
	/** Hold the output string */
	private static final String textBlock173 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock173Bytes = toBytes(textBlock173);
	/** Hold the output string */
	private static final String textBlock174 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock174Bytes = toBytes(textBlock174);
	/** Hold the output string */
	private static final String textBlock175 = "\n\n";
	/** Hold our output bytes */
	private static final byte[] textBlock175Bytes = toBytes(textBlock175);
	/** Hold the output string */
	private static final String textBlock176 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock176Bytes = toBytes(textBlock176);
	/** Hold the output string */
	private static final String textBlock177 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock177Bytes = toBytes(textBlock177);
	/** Hold the output string */
	private static final String textBlock178 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock178Bytes = toBytes(textBlock178);
	/** Hold the output string */
	private static final String textBlock179 = "\n";
	/** Hold our output bytes */
	private static final byte[] textBlock179Bytes = toBytes(textBlock179);

    /**
     * Writes one fixed text block. The pre-encoded bytes go straight to the byte writer only when
     * every block encoded cleanly and the response charset is one treated as matching those bytes.
     * Otherwise the string is printed and the writer encodes it. The cast to ByteWriter is reached
     * only on the byte path.
     */
    private static void writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes)
          throws IOException
    {
        if(!encodedBytesOk || hasEncodingChanged(response))
            out.print(text);
        else
            ((ByteWriter)out).write(textBytes, text);
    }
    
    /**
     * Returns false only for the listed charset names, which are treated as byte-compatible with
     * the ISO-8859-1 blocks. Any other name returns true, including a null encoding, because
     * equals on a constant never matches null. A new compatible charset must be added here, or
     * those responses fall back to the slower print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response)
    {
        String encoding = response.getCharacterEncoding();
        if("ISO-8859-1".equals(encoding))
        {
            return false;
        }
        if("Cp1252".equals(encoding))
        {
            return false;
        }
        if("ISO8859_1".equals(encoding))
        {
            return false;
        }
        if("ASCII".equals(encoding))
        {
            return false;
        }
        if("ISO8859_1".equals(encoding))
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Encodes a fixed text block once, at class load, as ISO-8859-1. On an unsupported encoding it
     * returns null and turns off the byte path for every block. writeText tests that flag before
     * it touches any byte array, so the null arrays are never written.
     */
    private static byte[] toBytes(String s)
    {
        try
        {
            return s.getBytes("ISO8859_1");
        }
        catch(UnsupportedEncodingException e)
        {
            encodedBytesOk = false;
        }
        return null;
    }

    /**
     * The steps run in this order: ensure the session context, redirect unauthenticated users,
     * check access, write the header, then the body or an access warning, then the footer. The
     * inner finally always releases the database context and the thread registration. Any deferred
     * forward runs last.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException
    {

        getServletConfig().getServletContext();
        final Object page = this;
        JspWriter out = null;
        // The page writer buffers 8192 characters and flushes automatically when full. The later
        // out.clear() calls only work while nothing has been flushed yet. JspWriter.clear() throws
        // IOException once any part of the buffer has gone out, so the output written before a
        // forward must stay under this size.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter _jspx_out = out = pageContext.getOut();
        // Passing true creates a session when none exists, so the context lookup below always has
        // a session to use.
        HttpSession session = request.getSession(true);
        try{

        writeText(response, out, textBlock0, textBlock0Bytes);
        writeText(response, out, textBlock1, textBlock1Bytes);
        writeText(response, out, textBlock2, textBlock2Bytes);
        writeText(response, out, textBlock3, textBlock3Bytes);
        writeText(response, out, textBlock4, textBlock4Bytes);
        writeText(response, out, textBlock5, textBlock5Bytes);
        writeText(response, out, textBlock6, textBlock6Bytes);
        writeText(response, out, textBlock7, textBlock7Bytes);
        writeText(response, out, textBlock8, textBlock8Bytes);
        writeText(response, out, textBlock9, textBlock9Bytes);
        writeText(response, out, textBlock10, textBlock10Bytes);
        writeText(response, out, textBlock11, textBlock11Bytes);
        writeText(response, out, textBlock12, textBlock12Bytes);
        writeText(response, out, textBlock13, textBlock13Bytes);
        writeText(response, out, textBlock14, textBlock14Bytes);
        writeText(response, out, textBlock15, textBlock15Bytes);
        writeText(response, out, textBlock16, textBlock16Bytes);
        writeText(response, out, textBlock17, textBlock17Bytes);
        writeText(response, out, textBlock18, textBlock18Bytes);
        writeText(response, out, textBlock19, textBlock19Bytes);
        writeText(response, out, textBlock20, textBlock20Bytes);
        writeText(response, out, textBlock21, textBlock21Bytes);
        writeText(response, out, textBlock22, textBlock22Bytes);
        writeText(response, out, textBlock23, textBlock23Bytes);
        writeText(response, out, textBlock24, textBlock24Bytes);
        writeText(response, out, textBlock25, textBlock25Bytes);
        writeText(response, out, textBlock26, textBlock26Bytes);
        writeText(response, out, textBlock27, textBlock27Bytes);
        writeText(response, out, textBlock28, textBlock28Bytes);
        writeText(response, out, textBlock29, textBlock29Bytes);
        writeText(response, out, textBlock30, textBlock30Bytes);
        writeText(response, out, textBlock31, textBlock31Bytes);
        writeText(response, out, textBlock32, textBlock32Bytes);
        writeText(response, out, textBlock33, textBlock33Bytes);
        writeText(response, out, textBlock34, textBlock34Bytes);
        writeText(response, out, textBlock35, textBlock35Bytes);
        writeText(response, out, textBlock36, textBlock36Bytes);
        writeText(response, out, textBlock37, textBlock37Bytes);
        writeText(response, out, textBlock38, textBlock38Bytes);
        writeText(response, out, textBlock39, textBlock39Bytes);
        writeText(response, out, textBlock40, textBlock40Bytes);
        writeText(response, out, textBlock41, textBlock41Bytes);
        writeText(response, out, textBlock42, textBlock42Bytes);
        writeText(response, out, textBlock43, textBlock43Bytes);
        writeText(response, out, textBlock44, textBlock44Bytes);
        writeText(response, out, textBlock45, textBlock45Bytes);
        writeText(response, out, textBlock46, textBlock46Bytes);
        writeText(response, out, textBlock47, textBlock47Bytes);

        HTTPUtils.setHttpServletResponseHeadersForHTML(response);

        writeText(response, out, textBlock48, textBlock48Bytes);
        writeText(response, out, textBlock49, textBlock49Bytes);
      // Load the TrigoContext
        AustinContext trigoctx = null;
        // There is one context object per session, stored under "ctx". The unlocked read serves
        // the common case. The second read inside the session lock stops two concurrent first
        // requests from each creating a context and one overwriting the other.
        trigoctx = (AustinContext)session.getAttribute("ctx");
        if(trigoctx == null)
        {
            synchronized(session)
            {
                trigoctx = (AustinContext)session.getAttribute("ctx");
                if(trigoctx == null)
                {
                    trigoctx = new AustinContext();
                    session.setAttribute("ctx", trigoctx);
                }
            }
        }
        writeText(response, out, textBlock50, textBlock50Bytes);
        // The right-to-left attribute is added only for bidi locales. The same test guards the
        // second html tag and feeds isBidiUser in the script.
        if(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(trigoctx.getLocaleContext().getLocale()))
        {
            writeText(response, out, textBlock51, textBlock51Bytes);
        }
        writeText(response, out, textBlock52, textBlock52Bytes);
        // Wrap the request in a FuzaoRequest
        HttpServletRequest request_new = null;
        // All later parameter reads go through this wrapper rather than the raw request.
        request_new = new FuzaoRequest(request);


        // This value is always 1 here, so the profile link depends only on the PERF_POPUP session
        // entry.
        int perfPopupAllowed = 1;
        String trigoLogin = com.ibm.ccd.common.util.StringUtils.checkString((String)request_new.getParameter("trigo_login"), null);
      // trigo_login parameter is submitted if user pick "Log in" from the pop-up menu
        if (null != trigoLogin)  {
            // A login submitted along with this page updates the context before validity is
            // checked. A correct login therefore renders the page instead of redirecting.
            trigoctx.initializeContextFromRequest(request_new);
        };

      // if the user is invalid 
        if(!trigoctx.getSecurityContext().isValid())
        {
            
        // we need to store the URL to which the user was trying to 
        // access to automatize the login process.
        // this is true for the Secure invoker or if the flag trigo_login is on
        // (in that case we were losing the requested page)
            String destinationURL = null;
            
            // The requested URL is kept only for the secure invoker page or an explicit
            // trigo_login request. In every other case null is stored, which clears any forward
            // URL left from earlier in the session.
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
                destinationURL = request_new.getRequestURI() + "?" + request_new.getQueryString();		
            
        // set the URL forward for all user
            trigoctx.getGUIContext().setJSPForwardURL(destinationURL);
            writeText(response, out, textBlock53, textBlock53Bytes);

        // clear the page before forwarding to the login page
            out.clear();
            // out.clear() drops everything buffered so far, so the login page is not preceded by
            // this page's header. This forward happens before the inner try. As a result, no
            // thread registration, performance log entry or database cleanup has started yet, and
            // none is needed on this path.
            pageContext.forward( 
                weblogic.utils.StringUtils.valueOf( 
                    Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;            
        }

        // From here on, the finally clause below always runs its database and thread cleanup.
        try {

      // Register the page with the current thread
            com.ibm.ccd.common.util.FuzaoThread.registerJSP(trigoctx.getPageURL(subMenu));
            // The performance log is reset for each page. This begin is matched by the end call in
            // the finally clause, so the page total always closes even when the body throws.
            trigoctx.getPerfLog().reset();
            trigoctx.getPerfLog().begin("Page::" + trigoctx.getPageURL(subMenu));


            int noAccessFlag = 0;
            // Access is refused when three things hold: the page is neither the no-privilege page
            // nor the sign-out page, the user lacks the "<pageId>__view" action, and the page is
            // not one of the exempt pages listed after the inner group.
            if ((
               subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
               && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT 
               && ! trigoctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(trigoctx.getPageId(subMenu) + "__view"))
               )
                && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                && subMenu != ResourceList.PAGE_OBJ_RENDERER
                && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                ){
                noAccessFlag = 1;
            };

            int austinFlag = 0;
            if (trigoctx.getPageAustinOnlyFlag(subMenu) && ! trigoctx.isAustin()) {
                austinFlag = 1;
            };
            // Lacking view access, or opening a restricted page without the required context flag,
            // does not redirect. It only marks the context invalid, and the body is then replaced
            // by a warning at the isValid() check below. Page ids starting with "HELP_" (indexOf
            // returns 0 only for a prefix) stay valid.
            if ((1 == austinFlag || 1 == noAccessFlag)) {
                if (trigoctx.getPageId(subMenu).indexOf("HELP_") != 0){
                    trigoctx.setValid(false);
                }
            }

        // set subMenu (submenu) that actually called the page
            trigoctx.getGUIContext().setCurrentSubMenu(subMenu);

        // look up the company id
            int confCompId = trigoctx.getCompanyId();

            writeText(response, out, textBlock55, textBlock55Bytes);
            writeText(response, out, textBlock56, textBlock56Bytes);
            writeText(response, out, textBlock57, textBlock57Bytes);
            writeText(response, out, textBlock58, textBlock58Bytes);
            writeText(response, out, textBlock59, textBlock59Bytes);
            writeText(response, out, textBlock60, textBlock60Bytes);
            writeText(response, out, textBlock61, textBlock61Bytes);
            writeText(response, out, textBlock62, textBlock62Bytes);
            writeText(response, out, textBlock63, textBlock63Bytes);
            writeText(response, out, textBlock64, textBlock64Bytes);
            writeText(response, out, textBlock65, textBlock65Bytes);
            writeText(response, out, textBlock66, textBlock66Bytes);
            writeText(response, out, textBlock67, textBlock67Bytes);
            writeText(response, out, textBlock68, textBlock68Bytes);
            writeText(response, out, textBlock69, textBlock69Bytes);
            writeText(response, out, textBlock70, textBlock70Bytes);
            writeText(response, out, textBlock71, textBlock71Bytes);
            writeText(response, out, textBlock72, textBlock72Bytes);
            writeText(response, out, textBlock73, textBlock73Bytes);
            writeText(response, out, textBlock74, textBlock74Bytes);
            writeText(response, out, textBlock75, textBlock75Bytes);
            // A fixed font family is used for the popup cell only when GB18030_enabled is "on";
            // the default is "off". The value is printed, not written as pre-encoded bytes, so its
            // non-Latin characters go through the writer's own encoding.
            String font_style = "";
            if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                font_style ="style=\"font-family:\u5b8b\u4f53-18030\"";
            }
            writeText(response, out, textBlock76, textBlock76Bytes);
            out.print(font_style);
            writeText(response, out, textBlock77, textBlock77Bytes);
      /**
       * Get the locale value from the request if the user changed it.
       */
            AustinTimer timer = new AustinTimer();
            // An explicit locale parameter replaces the session locale. Empty and the literal
            // "null" are ignored. It is split on "_" into language, country and variant.
            // "en_US_POSIX" gives ("en", "US", "POSIX"), and "fr" gives ("fr", "", ""). Tokens
            // after the third are dropped, and StringTokenizer skips empty tokens, so "en__X"
            // gives country "X".
            String locale = request_new.getParameter("locale");
            if (null != locale && !locale.equals("") && !locale.equals("null")) {
                /**
                 * Set locale because user changed it
                 */
                String language = "";
                String country = "";
                String variant = "";

                java.util.StringTokenizer st = new java.util.StringTokenizer(locale, "_");
                if(st.hasMoreTokens())
                {
                    language = st.nextToken();
                    if(st.hasMoreTokens())
                    {
                        country = st.nextToken();
                        if(st.hasMoreTokens())
                            variant = st.nextToken();
                    }
                }
                java.util.Locale userLocale = new java.util.Locale(language, country, variant);

                trigoctx.getLocaleContext().setLocale(userLocale);
            }

        // Log entry in database
            if ((1 & trigoctx.getSecurityContext().getLogFlag()) == 1) {		

                int confUserId = trigoctx.getSecurityContext().getUserId();
                int confCompanyId;
                // Users with the isAustin flag are logged against the company currently in
                // context. Other users are logged against their own company.
                if (trigoctx.isAustin()) {
          // company id is the current company
                    confCompanyId = confCompId;
                } else {
          // company id is company id of the user
                    confCompanyId =  trigoctx.getSecurityContext().getCompanyId();
                }

                com.ibm.ccd.common.gendb.GenSecLogUseractivity log = 
                    new com.ibm.ccd.common.gendb.GenSecLogUseractivity(
                        confUserId,
                        confCompanyId,
                        subMenu,
                        new java.util.Date()
                    );
                GenSecLogUseractivityTable.insert(trigoctx, log);
            }

        // Set local context for user
            trigoctx.getLocalContext().setPage(subMenu);


            // The header timing begins here and ends just before the body timing begins.
            trigoctx.getPerfLog().begin("Page::Header::" + trigoctx.getPageURL(subMenu));

      // Get Look to be used in the Server for displaying colors
            if (null != request_new.getParameter("display_look")) {
                trigoctx.getGUIContext().buildLook( request_new.getParameter("display_look") );
            }


            writeText(response, out, textBlock78, textBlock78Bytes);
            if(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(trigoctx.getLocaleContext().getLocale()))
            {
                writeText(response, out, textBlock79, textBlock79Bytes);
            }
            writeText(response, out, textBlock80, textBlock80Bytes);
            out.print(Tools.displayTitle(trigoctx, subMenu));
            writeText(response, out, textBlock81, textBlock81Bytes);
            // The meta charset is printed from the shared constant rather than from the response
            // encoding.
            out.print(Const.CHARSET_VALUE);
            writeText(response, out, textBlock82, textBlock82Bytes);
            out.print(UtilBean.getHeadFont());
            writeText(response, out, textBlock83, textBlock83Bytes);
            writeText(response, out, textBlock84, textBlock84Bytes);
            writeText(response, out, textBlock85, textBlock85Bytes);
            out.print(trigoctx.getGUIContext().getLook().getStyleSheet());
            writeText(response, out, textBlock86, textBlock86Bytes);
            out.print(UtilBean.getAppFont(trigoctx));
            writeText(response, out, textBlock87, textBlock87Bytes);
            // The session warning is derived from max_inactive_interval in seconds, defaulting to
            // 1800 when the value is missing or not an integer. With 1800, warningDivisor is 1800
            // / 6 = 300. The prompt then fires after (1800 - 300) * 1000 = 1,500,000 ms, and the
            // message says 300 / 60 = 5 minutes. Integer division means an interval of 100 gives a
            // divisor of 16 and a message of "0". Any interval below 6 gives a divisor of 0, so
            // the warning comes at the full interval. The product overflows an int once the
            // interval passes about 2,576,980 seconds.
            int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
            int secondsLeftWarning = 6;
            int warningDivisor = maxInactiveInterval / secondsLeftWarning; 
            writeText(response, out, textBlock88, textBlock88Bytes);
            // The same millisecond threshold is printed into every slot of the keep-alive script:
            // the age check, the retry delay after a reset, and the initial timer. All these slots
            // must agree, or the prompt and the reschedule drift apart.
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock89, textBlock89Bytes);
            // The timeout message gets the warning lead time in whole minutes, as a string, so 300
            // seconds becomes "5".
            out.print(trigoctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warningDivisor / 60 + ""}));
            writeText(response, out, textBlock90, textBlock90Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock91, textBlock91Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock92, textBlock92Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock93, textBlock93Bytes);
            out.print(trigoctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warningDivisor / 60 + ""}));
            writeText(response, out, textBlock94, textBlock94Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock95, textBlock95Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock96, textBlock96Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock97, textBlock97Bytes);
            out.print((maxInactiveInterval - warningDivisor) * 1000);
            writeText(response, out, textBlock98, textBlock98Bytes);
            out.print(UtilBean.getToolbarPos(trigoctx));
            writeText(response, out, textBlock99, textBlock99Bytes);

        // Build the path of the active page from the menu hierarchy
           com.ibm.ccd.common.menu.TopMenu2 menu;
            // The breadcrumb is built from the current menu upward. Each parent's link and a
            // separator are prepended in front of what was built so far. For menus A > B > C with
            // C current, the steps are "C", then "B | C", then "A | B | C", where | is the
            // separator image. The top menu, which has no parent, is labelled with getName(); the
            // others use their main page name.
            menu = trigoctx.getMenu(subMenu);
            StringBuffer theTreeBuf = new StringBuffer();
            StringBuffer thePathOfActivePageBuf = new StringBuffer();
            com.ibm.ccd.common.menu.interfaces.IColorScheme box_scheme = trigoctx.getGUIContext()
            .getColorScheme(menu.getColorSchemeName());
            theTreeBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            thePathOfActivePageBuf.append(
                "<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            thePathOfActivePageBuf.append("<b><font color='#111111'>");
            thePathOfActivePageBuf.append(menu.getMainPageName(trigoctx));
            thePathOfActivePageBuf.append("</font></b></td>");		
            while (menu.getParentMenu() != null) {
                menu = menu.getParentMenu();
                String a_menuname = null == menu.getParentMenu() ? menu.getName() :
                menu.getMainPageName(trigoctx);	
                // The buffer is swapped instead of inserted into, so the new parent cell lands
                // before the older cells. tempBuf holds the path built so far and is appended
                // last.
                StringBuffer tempBuf = thePathOfActivePageBuf;
                thePathOfActivePageBuf = new StringBuffer();
                thePathOfActivePageBuf.append(
                    "<td valign='middle' nowrap style='font-size:7pt'>" +
                        "<a target=rightframe href='"
                        ); 
                thePathOfActivePageBuf.append(trigoctx.getPageURL(menu.getMainPageId()))
                .append("'><b><font color='#111111'>").append(a_menuname).append("</font></b></a></td>");		
                thePathOfActivePageBuf.append("<td valign='middle'>" + box_scheme.getSeparatorImgTag(trigoctx) + "</td>");
                thePathOfActivePageBuf.append(tempBuf);		
            }
            theTreeBuf.append(thePathOfActivePageBuf);
            theTreeBuf.append("</tr></table>");

        // Now output the tree
            writeText(response, out, textBlock100, textBlock100Bytes);
            // The link registered with the left frame is escaped for JavaScript because it sits
            // inside a single-quoted argument. It is added only for pages flagged as addable or
            // bookmarkable.
            if(trigoctx.getPageAddFlag(subMenu) || trigoctx.getPageBookmarkableFlag(subMenu)) {
                String theNewLink = 
                    "<a class=popupMenu target=rightframe href=\"" + 
                        trigoctx.getPageURL(subMenu) 
                        + "\">" +
                        "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
                        trigoctx.getPageTitle(subMenu) + "</td></a>";
                writeText(response, out, textBlock101, textBlock101Bytes);
                out.print(trigoctx.getPageId(subMenu));
                writeText(response, out, textBlock102, textBlock102Bytes);
                out.print(subMenu);
                writeText(response, out, textBlock103, textBlock103Bytes);
                out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS((theNewLink)));
                writeText(response, out, textBlock104, textBlock104Bytes);
            }
            writeText(response, out, textBlock105, textBlock105Bytes);
            // The path markup is placed inside a double-quoted JavaScript string. The fixed markup
            // in the loop above therefore uses only single quotes for attributes, and new markup
            // there must do the same.
            out.print(theTreeBuf.toString());
            writeText(response, out, textBlock106, textBlock106Bytes);

    // Add hidden fields for the id of the current page
            out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println( "<input type=hidden name=pageStr value='" + trigoctx.getPageId(subMenu) + "'>");


            trigoctx.getPerfLog().end("Page::Header::" + trigoctx.getPageURL(subMenu));
            trigoctx.getPerfLog().begin("Page::Body::" + trigoctx.getPageURL(subMenu));

            // When access was refused earlier, only a warning paragraph is written in place of the
            // body. Validity is then restored so the shared footer still renders, and so the next
            // page starts from a valid context.
            if(!trigoctx.isValid()) {
                out.println(
                    trigoctx.getGUIContext().getLook().startParagraph(
                        subMenu,
                        trigoctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                        -1
                        )
                    );
                out.println(trigoctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(trigoctx.getGUIContext().getLook().endParagraph());
          // now grant access for the footer
                trigoctx.setValid(true);
            }  else {

        // Messages and flags used by the client-side JavaScript
            
            writeText(response, out, textBlock107, textBlock107Bytes);
            out.print(StringUtils.escapeForJS(trigoctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            writeText(response, out, textBlock108, textBlock108Bytes);
            out.print(StringUtils.escapeForJS(trigoctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            writeText(response, out, textBlock109, textBlock109Bytes);
            out.print(LocaleUtils.isBidiRegion(trigoctx.getLocaleContext().getLocale()) ? "true" : "false");
            writeText(response, out, textBlock110, textBlock110Bytes);
            // Client-side length checks are skipped only when the default locale is exactly
            // "ja_JP".
            out.print(( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
            writeText(response, out, textBlock111, textBlock111Bytes);

        // Start of page specific elements.
        writeText(response, out, textBlock112, textBlock112Bytes);
        out.print(trigoctx.getMessage(ResourceList.CATALOG_ERROR_SHOW_ONE_EXPORT).toString());
        writeText(response, out, textBlock113, textBlock113Bytes);
        // ExportConsole.sGO and ExportConsole.sRM are the values submit_go_del_form compares its
        // type argument against. The footer buttons pass the same constants, so the two always
        // agree. Any other type reaches the invalid-type alert.
        out.print(ExportConsole.sGO);
        writeText(response, out, textBlock114, textBlock114Bytes);
        out.print(trigoctx.getMessage(ResourceList.SYNDICATION_INFO_CONFIRM_START_SELECTED_EXPORT));
        writeText(response, out, textBlock115, textBlock115Bytes);
        out.print(trigoctx.getMessage(ResourceList.SYNDICATION_INFO_CONFIRM_START_THE_EXPORT));
        writeText(response, out, textBlock116, textBlock116Bytes);
        out.print(ExportConsole.sRM);
        writeText(response, out, textBlock117, textBlock117Bytes);
        out.print(trigoctx.getMessage(ResourceList.SYNDICATION_INFO_CONFIRM_REMOVE_SELECTED_EXPORT));
        writeText(response, out, textBlock118, textBlock118Bytes);
        out.print(trigoctx.getMessage(ResourceList.SYNDICATION_INFO_CONFIRM_REMOVE_THE_EXPORT));
        writeText(response, out, textBlock119, textBlock119Bytes);
        out.print(trigoctx.getMessage(ResourceList.SYNDICATION_INFO_INVALID_TYPE).toString());
        writeText(response, out, textBlock120, textBlock120Bytes);
        // These three field names go into the client functions here and must match the hidden
        // input names printed into view_script_form and view_params_form further down. Otherwise
        // the scripts set values on fields that do not exist.
        out.print("script_type");
        writeText(response, out, textBlock121, textBlock121Bytes);
        out.print("params_doc_path");
        writeText(response, out, textBlock122, textBlock122Bytes);
        out.print("input_spec_id");
        writeText(response, out, textBlock123, textBlock123Bytes);


        com.ibm.ccd.console.interfaces.IConsole cons;
        cons = new ExportConsole(trigoctx, 
                                    request_new, 
                                    out,
                                    subMenu);
                                    
        // The console writes straight into this page's writer. The table form is opened here and
        // closed only after the hidden syn_ctg_id, syn_ctr_id, doit and magic_number inputs are
        // printed. That keeps those inputs inside main_export_form, which submit_go_del_form fills
        // in and submits.
        cons.startTableForm("main_export_form");
        cons.display();

    // Backlink to return to this page
        BackLink bl = new BackLink(request_new);

    /**
     * Add buttons.
     */
        ButtonList buttonFooter = new ButtonList();

    // BackLink will be used for the request detail page and the creation of new syndication.
        BackLink backLinkToUse = bl.addNewLink(
        Tools.getURL(trigoctx, subMenu), 
            trigoctx.getPageTitle(subMenu), 
            cons.getBackLinkParameters());

        buttonFooter.addButton(trigoctx, bl);
        buttonFooter.addSpace();

        buttonFooter.addButton(UtilBean.getSubmitButtonJS(trigoctx,
            trigoctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
            trigoctx.getMessage(ResourceList.DISTRIBUTION_INFO_CREATE_NEW_EXPORT).toString(),
            "onclick='document.add_syndication_form.submit(); return false;'", true,
            trigoctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
        writeText(response, out, textBlock124, textBlock124Bytes);
        out.print(bl.getIntoForm());
        writeText(response, out, textBlock125, textBlock125Bytes);
        out.print(((ExportConsole) cons).getChosenCatalog());
        writeText(response, out, textBlock126, textBlock126Bytes);
        out.print(((ExportConsole) cons).getChosenCategoryTree());
        writeText(response, out, textBlock127, textBlock127Bytes);

        cons.endTableForm();
            // The start and delete buttons are added only when the console reports rows, which is
            // read after the table has been displayed. With no rows, submit_go_del_form is never
            // offered.
            if (cons.getTotalRows() > 0) { // display this button only if we have something to do !
                buttonFooter.addButton(UtilBean.getSubmitButtonJS(trigoctx,
                    trigoctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_GO_BUTTON),

                    // tooltip is added
                    trigoctx.getMessage(ResourceList.DISTRIBUTION_INFO_START_SELECTED_EXPORT).toString(),

                    // javascript is added
                    "onClick='submit_go_del_form(\"" + ExportConsole.sGO  + "\"); return false'", true,
                    null
                    ));

                buttonFooter.addButton(UtilBean.getSubmitButtonJS(trigoctx,
                    trigoctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                    trigoctx.getMessage(ResourceList.DISTRIBUTION_INFO_DELETE_SELECTED_EXPORT).toString(),
                    "onClick='submit_go_del_form(\"" + ExportConsole.sRM + "\"); return false'", true,
                    trigoctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()
                    ));
            }

        writeText(response, out, textBlock128, textBlock128Bytes);
        out.println(trigoctx.getGUIContext().getLook().getScroller(subMenu, buttonFooter));
        writeText(response, out, textBlock129, textBlock129Bytes);
        out.print(buttonFooter);
        writeText(response, out, textBlock130, textBlock130Bytes);
        out.print(JobStatus.getJobForm(trigoctx, backLinkToUse));


        // forms so that one can update/create new syndications
        writeText(response, out, textBlock131, textBlock131Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_CAT_CTG_TO_MKT_UPLOAD));
        writeText(response, out, textBlock132, textBlock132Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock133, textBlock133Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_SPEC_MAP));
        writeText(response, out, textBlock134, textBlock134Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock135, textBlock135Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP));
        writeText(response, out, textBlock136, textBlock136Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock137, textBlock137Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_SPEC_TREE));
        writeText(response, out, textBlock138, textBlock138Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock139, textBlock139Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_EDIT_SCRIPT));
        writeText(response, out, textBlock140, textBlock140Bytes);
        out.print("script_type");
        writeText(response, out, textBlock141, textBlock141Bytes);
        out.print("new_script");
        writeText(response, out, textBlock142, textBlock142Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock143, textBlock143Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS));
        writeText(response, out, textBlock144, textBlock144Bytes);
        out.print("params_doc_path");
        writeText(response, out, textBlock145, textBlock145Bytes);
        out.print("input_spec_id");
        writeText(response, out, textBlock146, textBlock146Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock147, textBlock147Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL));
        writeText(response, out, textBlock148, textBlock148Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock149, textBlock149Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_REQUEST_DETAIL));
        writeText(response, out, textBlock150, textBlock150Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock151, textBlock151Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_DISTRIBUTION));
        writeText(response, out, textBlock152, textBlock152Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock153, textBlock153Bytes);
        out.print(Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP));
        writeText(response, out, textBlock154, textBlock154Bytes);
        out.print(backLinkToUse.getIntoForm());
        writeText(response, out, textBlock155, textBlock155Bytes);

        // The console's reload form is written after all helper forms, outside main_export_form.
        cons.displayReloadForm(); 

        writeText(response, out, textBlock156, textBlock156Bytes);
        writeText(response, out, textBlock157, textBlock157Bytes);
        writeText(response, out, textBlock158, textBlock158Bytes);
        writeText(response, out, textBlock159, textBlock159Bytes);
        writeText(response, out, textBlock160, textBlock160Bytes);
            }
            trigoctx.getPerfLog().end("Page::Body::" + trigoctx.getPageURL(subMenu));

        // Output the page performance
            writeText(response, out, textBlock161, textBlock161Bytes);
            // Timer or statistics failures are caught here so the footer script that textBlock161
            // opened still gets closed by the next block. The printed line appends the server time
            // to sPerformance.
            try {
            timer.stop();
            out.println("sPerformance += \"[Server (ms): " +  timer.getDiff() + "]\";");
            com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
            } catch (Throwable t) {
                t.printStackTrace();
            }			
            writeText(response, out, textBlock162, textBlock162Bytes);
        out.println(trigoctx.getGUIContext().getLook().displayBottomRow(subMenu));
        writeText(response, out, textBlock163, textBlock163Bytes);
        writeText(response, out, textBlock164, textBlock164Bytes);
        writeText(response, out, textBlock165, textBlock165Bytes);
        writeText(response, out, textBlock166, textBlock166Bytes);
        writeText(response, out, textBlock167, textBlock167Bytes);
        writeText(response, out, textBlock168, textBlock168Bytes);
        writeText(response, out, textBlock169, textBlock169Bytes);
        writeText(response, out, textBlock170, textBlock170Bytes);
        writeText(response, out, textBlock171, textBlock171Bytes);
        writeText(response, out, textBlock172, textBlock172Bytes);
        writeText(response, out, textBlock173, textBlock173Bytes);
        writeText(response, out, textBlock174, textBlock174Bytes);
        writeText(response, out, textBlock175, textBlock175Bytes);
        writeText(response, out, textBlock176, textBlock176Bytes);

        } catch (Throwable throwable) 
        {
            // This handler replaces the page with a script that sends the top window to the static
            // error page, carrying the user's locale setting or "" when none is set.
            String localeParam =  StringUtils.checkString(trigoctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String resultHTML = "<script language=\"JavaScript\">\n" +
                "top.document.location.href = \"" +
                        com.ibm.ccd.common.menu.Tools.getURL(trigoctx,
                        ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeParam + "\"\n" +
                "</script>\n";
            // Logging or building the stack-trace view may itself fail. That failure is swallowed,
            // and the finally clause still prints whichever resultHTML was last assigned.
            try { 
                
            // AustinException instances are not logged here; every other throwable is logged with
            // its stack trace.
            if (!AustinException.class.isInstance(throwable))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", throwable);
            }

            // The raw stack trace replaces the redirect only when exception_visible is "true" and
            // the context's isAustin flag is set. Otherwise the user just gets the redirect.
            if ("true".equals(Configuration.getValue("exception_visible", "")) && trigoctx.isAustin())
            {
                final CharArrayWriter cw = new CharArrayWriter(1000);
                final PrintWriter pw = new PrintWriter(cw);
                throwable.printStackTrace(pw);
                resultHTML =  UtilBean.showError(trigoctx, cw.toString());
                pw.close();
            }
            }
            
            catch (Throwable t)
            {
            }
            finally
            {
                // In case anything goes wrong, we still want to display something
                out.println(resultHTML);        
            }
        } 
        
        finally 
        {
            // This cleanup runs for every request that got past the login check. It releases the
            // connection, closes the page-level performance entry, writes the log in its own
            // transaction and commits. The end call must come before dump(), or the page entry is
            // missing from the dump.
            try {
                // release the connection in the datapool
                trigoctx.getDBContext().cleanUp();
                trigoctx.getPerfLog().end("Page::" + trigoctx.getPageURL(subMenu));
                trigoctx.getDBContext().useTransaction();            
                // write in database
                int p = trigoctx.getPerfLog().dump();
    
                // The profile link appears only when the session holds PERF_POPUP. A failure here
                // is logged and does not undo the performance commit that follows.
                try {
                    if (null != trigoctx.getSessionContext().getFromSession("PERF_POPUP") && perfPopupAllowed == 1 ) {
    
                        String slocation = Tools.getURL(trigoctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + p;
                        String buttons = UtilBean.getSubmitButtonJS(trigoctx,
                            "<b><u>" + " Page Profile " + "</u></b>", 
                            "onClick=\"openTrigoPopupWin('" + slocation + "'); return false;\"", false,
                            null);
      
                        String statusMessage = "Profile info for " + p + " ready at " + buttons;
                        out.println(UtilBean.showResult(trigoctx, statusMessage));
                    }
                } catch (Throwable t) {
                    Logger.getLogger("jsp.footer").error( "Could not display popup", t );
                }
                // The commit also covers the performance rows written by dump(). Any failure in
                // this block rolls back instead.
                trigoctx.getDBContext().commit();
            } catch (Throwable t) {
                trigoctx.getDBContext().rollback();
                t.printStackTrace();
                Logger.getLogger("jsp.footer").error( "Performance: rollback", t );
            }
            finally
            {
                // The connection is released again whatever happened above, and the thread
                // registration made before the page body is always removed.
                trigoctx.getDBContext().cleanUp();
            }
            FuzaoThread.unregisterThread();
        }

      // if a JSP forward is set, forward to it with its parameters
        if( null != trigoctx 
            && null != trigoctx.getGUIContext()
            && trigoctx.getGUIContext().isJSPForwardSet()) {

        // get the parameters we might have to pass
        StringBuffer paramStr = new StringBuffer("");

        // A forward requested during the page runs only after the cleanup above. Parameters are
        // appended in HashMap order: the first gets "?", the others get "&". For example, {a=1,
        // b=2} may give "?a=1&b=2". Keys and values are not encoded. The query is turned into
        // UTF-8 bytes and read back as ISO-8859-1, so each non-ASCII character becomes two or more
        // characters. The forward URL is cleared before forwarding so it does not fire again on
        // the next page.
        java.util.HashMap jspForwardParams = trigoctx.getGUIContext().getJSPForwardParams();
        if(null != jspForwardParams 
            && jspForwardParams.size() > 0){
            // get the iterator to make a loop on all the entries
            java.util.Iterator it = jspForwardParams.entrySet().iterator();
            int loopCounter = 0;  

            while(it.hasNext()) {
                java.util.Map.Entry mapEntry = (java.util.Map.Entry)it.next();

                // get the key and the value
                String key = (String)mapEntry.getKey();
                String value = (String)mapEntry.getValue();

                // append the parameter; the first one starts the query string
                // and the others are separated by the character "&"
                if(loopCounter == 0)
                    paramStr.append( "?" + key + "=" + value + "");
                else
                    paramStr.append( "&" + key + "=" + value + "");

                loopCounter++;
            }
        }
        
        // add the parameters to the forward

        String jspForwardUrl = trigoctx.getGUIContext().getJSPForwardURL() + new String(paramStr.toString().getBytes("UTF-8"), "ISO8859-1");

        // clear the forward
        trigoctx.getGUIContext().setJSPForwardURL(null);

        // clear the page before forwarding
        out.clear();

        // redirect to the forward page 		
        pageContext.forward(jspForwardUrl);

        // return to make sure we can't get any output anymore
        return;
        }
        // These trailing blocks are written only when no forward took place; the forward path
        // returns before reaching them.
        writeText(response, out, textBlock177, textBlock177Bytes);
        writeText(response, out, textBlock178, textBlock178Bytes);
        writeText(response, out, textBlock179, textBlock179Bytes);            
        } catch( Throwable _weblogic_jsp_ee ) {
            // Any nested body writers are popped until the page's own writer is current again.
            // Only then does the container's page exception handling take over.
            while( out != null && out != _jspx_out )
                out = pageContext.popBody();
            ((PageContextImpl)pageContext).handlePageException(_weblogic_jsp_ee);
        }
    }
}
