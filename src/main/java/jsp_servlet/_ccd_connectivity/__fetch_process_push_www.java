/*
 * Renders a page that takes a file upload into the document store and reports the result, inside
 * shared page chrome: login and access checks, an optional locale switch, user-activity logging, a
 * session-timeout warning script, a breadcrumb trail and a timing footer. Template text is kept as
 * paired string and byte constants and emitted through writeText, which sends the pre-encoded
 * bytes only while the response charset is one of a few single-byte names. _jspService runs its
 * steps in a fixed order on a per-session context stored under "ctx": header, access result,
 * upload body, footer, then a finally block that closes the database work and the performance log.
 * A thrown error is replaced by a redirect script, and a forward URL left on the context sends the
 * request elsewhere after cleanup. The two staleness methods tell the container whether the page
 * or any of its five included fragments has changed.
 */
package jsp_servlet._ccd_connectivity;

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
import com.ibm.ccd.common.screen.UploadHandler;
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
import java.net.URLEncoder;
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
 * Each request goes through _jspService. The static fields are shared by every request and thread,
 * and none of them is written per request: the only one that changes, encodedBytesOk, can change
 * only while the class initializes.
 */
public final class __fetch_process_push_www extends JspBase implements StaleIndicator {


	/**
	 * Page identifier from ResourceList that keys most of what the page looks up on the context:
	 * URL, title, page id string, menu, view action, Austin-only flag, activity log row and
	 * performance statistics. Changing it moves all of those at once.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_FETCH_PROCESS_PUSH_WWW;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/fetch_process_push_www.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	/**
	 * Starts true and is cleared only by toBytes when originalEncoding cannot be encoded. Every
	 * toBytes call runs in a static initializer, so the flag is settled before the first request;
	 * once it is false, every writeText call takes the print path.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Charset used to turn each template block into bytes. hasEncodingChanged also treats this
	 * name as unchanged, so the byte path is chosen only when the response charset agrees with it.
	 */
	private static final String originalEncoding="ISO8859_1";

	/**
	 * Asks the servlet context, cast to StaleChecker, about the page and its five include
	 * fragments against recorded modification stamps. It returns true at the first stale resource
	 * and false only when all six are current. The list must stay the same as the one in
	 * _staticIsStale.
	 */
	public boolean _isStale() {
		final StaleChecker stalechecker =
			(StaleChecker)(getServletConfig().getServletContext());
		final weblogic.servlet.jsp.JspDependency dependencies[] = null;
		long lastModified = 0;
		if (stalechecker.isResourceStale("/ccd_connectivity/fetch_process_push_www.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}


	/**
	 * Runs the same six checks as _isStale, but the checker is passed in, so it can run without an
	 * instance. True means the class no longer matches its sources.
	 */
	public static boolean _staticIsStale(StaleChecker stalechecker) {
		final weblogic.servlet.jsp.JspDependency dependencies[] = null;
		long lastModified = 0;
		if (stalechecker.isResourceStale("/ccd_connectivity/fetch_process_push_www.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}


	/**
	 * Chooses between two ways to emit a template block. With usable bytes and a single-byte
	 * response charset, the precomputed bytes go straight to the writer, which must then be a
	 * ByteWriter or the cast throws ClassCastException. Otherwise the string is printed and the
	 * writer encodes it for the response. For example, a response set to UTF-8 makes
	 * hasEncodingChanged return true, so every block is printed rather than copied as bytes.
	 */
	private static void writeText(ServletResponse res, JspWriter out, String toWrite, byte[] asBytes) throws IOException {
		if (encodedBytesOk && !hasEncodingChanged(res)) {
			((ByteWriter)out).write(asBytes,toWrite);
		} else {
			out.print(toWrite);
		}
	}


	/**
	 * Any name other than the listed ones and originalEncoding returns true. So does a null
	 * charset, since equals(null) is false for each literal.
	 */
	private static boolean hasEncodingChanged(ServletResponse res) {
		String currentSetting = res.getCharacterEncoding();
		//only those encoding are marked as unchanged,
		//which can be converted back to the bytes in original jsp file
		if ("ISO-8859-1".equals(currentSetting) ||
			"Cp1252".equals(currentSetting) ||
			"ISO8859_1".equals(currentSetting) ||
			"ASCII".equals(currentSetting)
		) {
			return false;
		} else {
			if (originalEncoding.equals(currentSetting)) {
				return false;
			}
			return true;
		}
	}


	/**
	 * Runs once per block during class initialization. On UnsupportedEncodingException it clears
	 * encodedBytesOk and returns null. The null array is never dereferenced, because writeText
	 * tests the flag before it uses the bytes.
	 */
	private static byte[] toBytes(String s) {
		try {
			return s.getBytes(originalEncoding);
		} catch(UnsupportedEncodingException ex) {
			encodedBytesOk = false;
		}
		return null;
	}


	/**
	 * Escapes the five HTML-special characters so the text can sit in element content or in a
	 * quoted attribute. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null stays null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		// The capacity is only a starting size. Each escaped character adds three to five chars,
		// so the buffer grows as needed; "&&" has length 2 and becomes "&amp;&amp;" of length 10.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}


	  /**
	   * Template blocks in output order. blockN is always written together with blockNBytes, and
	   * many blocks hold only newlines that keep the emitted layout. Each byte array is built by
	   * toBytes from the string declared just before it, so a new block needs both fields, in that
	   * order. block0 is a leading HTML comment.
	   */
	  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n\n";
	  private static final byte[] block0Bytes = toBytes(block0);  private static final String block1 = "\n";
	  private static final byte[] block1Bytes = toBytes(block1);  private static final String block2 = "\n";
	  private static final byte[] block2Bytes = toBytes(block2);  private static final String block3 = "\n";
	  private static final byte[] block3Bytes = toBytes(block3);  private static final String block4 = "\n";
	  private static final byte[] block4Bytes = toBytes(block4);  private static final String block5 = "\n\n";
	  private static final byte[] block5Bytes = toBytes(block5);  private static final String block6 = "\n";
	  private static final byte[] block6Bytes = toBytes(block6);  private static final String block7 = "\n\n";
	  private static final byte[] block7Bytes = toBytes(block7);  private static final String block8 = "\n";
	  private static final byte[] block8Bytes = toBytes(block8);  private static final String block9 = "\n\n";
	  private static final byte[] block9Bytes = toBytes(block9);  private static final String block10 = "\n";
	  private static final byte[] block10Bytes = toBytes(block10);  private static final String block11 = "\n\n\n";
	  private static final byte[] block11Bytes = toBytes(block11);  private static final String block12 = "\n";
	  private static final byte[] block12Bytes = toBytes(block12);  private static final String block13 = "\n";
	  private static final byte[] block13Bytes = toBytes(block13);  private static final String block14 = "\n";
	  private static final byte[] block14Bytes = toBytes(block14);  private static final String block15 = "\n";
	  private static final byte[] block15Bytes = toBytes(block15);  private static final String block16 = "\n";
	  private static final byte[] block16Bytes = toBytes(block16);  private static final String block17 = "\n";
	  private static final byte[] block17Bytes = toBytes(block17);  private static final String block18 = "\n";
	  private static final byte[] block18Bytes = toBytes(block18);  private static final String block19 = "\n";
	  private static final byte[] block19Bytes = toBytes(block19);  private static final String block20 = "\n\n";
	  private static final byte[] block20Bytes = toBytes(block20);  private static final String block21 = "\n\n";
	  private static final byte[] block21Bytes = toBytes(block21);  private static final String block22 = "\n\n\n";
	  /**
	   * block23 to block25 open the first html tag. block24 adds dir="RTL" only when the context
	   * locale is in a bidi region.
	   */
	  private static final byte[] block22Bytes = toBytes(block22);  private static final String block23 = "\n<html ";
	  private static final byte[] block23Bytes = toBytes(block23);  private static final String block24 = " dir=\"RTL\" ";
	  private static final byte[] block24Bytes = toBytes(block24);  private static final String block25 = ">\n";
	  private static final byte[] block25Bytes = toBytes(block25);  private static final String block26 = "\n";
	  private static final byte[] block26Bytes = toBytes(block26);  private static final String block27 = "\n";
	  private static final byte[] block27Bytes = toBytes(block27);  private static final String block28 = "\n\n";
	  private static final byte[] block28Bytes = toBytes(block28);  private static final String block29 = "\n";
	  private static final byte[] block29Bytes = toBytes(block29);  private static final String block30 = "\n";
	  private static final byte[] block30Bytes = toBytes(block30);  private static final String block31 = "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor.\n-->\n";
	  private static final byte[] block31Bytes = toBytes(block31);  private static final String block32 = "\n";
	  private static final byte[] block32Bytes = toBytes(block32);  private static final String block33 = "\n";
	  private static final byte[] block33Bytes = toBytes(block33);  private static final String block34 = "\n";
	  private static final byte[] block34Bytes = toBytes(block34);  private static final String block35 = "\n";
	  private static final byte[] block35Bytes = toBytes(block35);  private static final String block36 = "\n";
	  private static final byte[] block36Bytes = toBytes(block36);  private static final String block37 = "\n";
	  private static final byte[] block37Bytes = toBytes(block37);  private static final String block38 = "\n";
	  private static final byte[] block38Bytes = toBytes(block38);  private static final String block39 = "\n";
	  private static final byte[] block39Bytes = toBytes(block39);  private static final String block40 = "\n";
	  private static final byte[] block40Bytes = toBytes(block40);  private static final String block41 = "\n";
	  private static final byte[] block41Bytes = toBytes(block41);  private static final String block42 = "\n";
	  private static final byte[] block42Bytes = toBytes(block42);  private static final String block43 = "\n";
	  private static final byte[] block43Bytes = toBytes(block43);  private static final String block44 = "\n";
	  private static final byte[] block44Bytes = toBytes(block44);  private static final String block45 = "\n";
	  private static final byte[] block45Bytes = toBytes(block45);  private static final String block46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	  private static final byte[] block46Bytes = toBytes(block46);  private static final String block47 = "\n";
	  private static final byte[] block47Bytes = toBytes(block47);  private static final String block48 = "\n";
	  /**
	   * block49 and block50 form a script whose popup cell takes the optional font style held in
	   * feels, printed between the two. Both also set initialTime, which the footer script in
	   * block96 reads to compute client time.
	   */
	  private static final byte[] block48Bytes = toBytes(block48);  private static final String block49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	  private static final byte[] block49Bytes = toBytes(block49);  private static final String block50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	  /**
	   * block51 to block55 open the page's own html and head. The title, Const.CHARSET_VALUE and
	   * the fonts are printed between them.
	   */
	  private static final byte[] block50Bytes = toBytes(block50);  private static final String block51 = "\n\n<html ";
	  private static final byte[] block51Bytes = toBytes(block51);  private static final String block52 = " dir=\"RTL\" ";
	  private static final byte[] block52Bytes = toBytes(block52);  private static final String block53 = ">\n<head>\n<title>";
	  private static final byte[] block53Bytes = toBytes(block53);  private static final String block54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	  private static final byte[] block54Bytes = toBytes(block54);  private static final String block55 = "\">\n\n";
	  private static final byte[] block55Bytes = toBytes(block55);  private static final String block56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	  private static final byte[] block56Bytes = toBytes(block56);  private static final String block57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	  private static final byte[] block57Bytes = toBytes(block57);  private static final String block58 = "\n\n";
	  private static final byte[] block58Bytes = toBytes(block58);  private static final String block59 = "\n\n";
	  private static final byte[] block59Bytes = toBytes(block59);  private static final String block60 = "\n\n";
	  /**
	   * block61 to block71 hold the session-reset script. The timeout in milliseconds and the
	   * localized warning text are printed into the gaps, in the order fixed by the writes in
	   * _jspService.
	   */
	  private static final byte[] block60Bytes = toBytes(block60);  private static final String block61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	  private static final byte[] block61Bytes = toBytes(block61);  private static final String block62 = ")\n        {\n            if (window.confirm(\"";
	  private static final byte[] block62Bytes = toBytes(block62);  private static final String block63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	  private static final byte[] block63Bytes = toBytes(block63);  private static final String block64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	  private static final byte[] block64Bytes = toBytes(block64);  private static final String block65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	  private static final byte[] block65Bytes = toBytes(block65);  private static final String block66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	  private static final byte[] block66Bytes = toBytes(block66);  private static final String block67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	  private static final byte[] block67Bytes = toBytes(block67);  private static final String block68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	  private static final byte[] block68Bytes = toBytes(block68);  private static final String block69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	  private static final byte[] block69Bytes = toBytes(block69);  private static final String block70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	  private static final byte[] block70Bytes = toBytes(block70);  private static final String block71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	  private static final byte[] block71Bytes = toBytes(block71);  private static final String block72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	  /**
	   * block73 to block79 hold the bookmark script and the line that copies the breadcrumb into
	   * the parent page's path_of_active_page element.
	   */
	  private static final byte[] block72Bytes = toBytes(block72);  private static final String block73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	  private static final byte[] block73Bytes = toBytes(block73);  private static final String block74 = "\n   page_bookmark_mylinks_submenu_id = '";
	  private static final byte[] block74Bytes = toBytes(block74);  private static final String block75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	  private static final byte[] block75Bytes = toBytes(block75);  private static final String block76 = "', '";
	  private static final byte[] block76Bytes = toBytes(block76);  private static final String block77 = "');\n           }\n        }\n    }\n";
	  private static final byte[] block77Bytes = toBytes(block77);  private static final String block78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	  private static final byte[] block78Bytes = toBytes(block78);  private static final String block79 = "\";\n    }\n}\n\n</script>\n\n";
	  /**
	   * block80 to block84 define the smartrenderer messages and the isBidiUser and
	   * ignoreLengthCheck flags. These are written only when access was granted.
	   */
	  private static final byte[] block79Bytes = toBytes(block79);  private static final String block80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	  private static final byte[] block80Bytes = toBytes(block80);  private static final String block81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	  private static final byte[] block81Bytes = toBytes(block81);  private static final String block82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	  private static final byte[] block82Bytes = toBytes(block82);  private static final String block83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	  private static final byte[] block83Bytes = toBytes(block83);  private static final String block84 = ";\n\n</script>\n";
	  private static final byte[] block84Bytes = toBytes(block84);  private static final String block85 = "\n\n\n";
	  private static final byte[] block85Bytes = toBytes(block85);  private static final String block86 = "\n\n";
	  private static final byte[] block86Bytes = toBytes(block86);  private static final String block87 = "\n\n";
	  private static final byte[] block87Bytes = toBytes(block87);  private static final String block88 = "\n";
	  private static final byte[] block88Bytes = toBytes(block88);  private static final String block89 = "\n\n";
	  private static final byte[] block89Bytes = toBytes(block89);  private static final String block90 = "\n\n";
	  private static final byte[] block90Bytes = toBytes(block90);  private static final String block91 = "\n\n";
	  private static final byte[] block91Bytes = toBytes(block91);  private static final String block92 = "\n";
	  private static final byte[] block92Bytes = toBytes(block92);  private static final String block93 = "\n";
	  private static final byte[] block93Bytes = toBytes(block93);  private static final String block94 = "\n";
	  /**
	   * block95 to block98 close the page: the footer marker, the client timing script, and the
	   * closing body and html tags.
	   */
	  private static final byte[] block94Bytes = toBytes(block94);  private static final String block95 = "\n\n\n<!-- start footer -->\n\n";
	  private static final byte[] block95Bytes = toBytes(block95);  private static final String block96 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	  private static final byte[] block96Bytes = toBytes(block96);  private static final String block97 = "\n// alert(sPerformance);\n</script>\n\n";
	  private static final byte[] block97Bytes = toBytes(block97);  private static final String block98 = "\n\n</body>\n</html>\n";
	  private static final byte[] block98Bytes = toBytes(block98);  private static final String block99 = "\n";
	  private static final byte[] block99Bytes = toBytes(block99);  private static final String block100 = "\n";
	  private static final byte[] block100Bytes = toBytes(block100);  private static final String block101 = "\n";
	  private static final byte[] block101Bytes = toBytes(block101);  private static final String block102 = "\n";
	  private static final byte[] block102Bytes = toBytes(block102);  private static final String block103 = "\n";
	  private static final byte[] block103Bytes = toBytes(block103);  private static final String block104 = "\n";
	  private static final byte[] block104Bytes = toBytes(block104);  private static final String block105 = "\n";
	  private static final byte[] block105Bytes = toBytes(block105);  private static final String block106 = "\n";
	  private static final byte[] block106Bytes = toBytes(block106);  private static final String block107 = "\n";
	  private static final byte[] block107Bytes = toBytes(block107);  private static final String block108 = "\n";
	  private static final byte[] block108Bytes = toBytes(block108);  private static final String block109 = "\n";
	  private static final byte[] block109Bytes = toBytes(block109);  private static final String block110 = "\n\n";
	  private static final byte[] block110Bytes = toBytes(block110);  private static final String block111 = "\n";
	  private static final byte[] block111Bytes = toBytes(block111);  private static final String block112 = "\n";
	  private static final byte[] block112Bytes = toBytes(block112);  private static final String block113 = "\n";
	  private static final byte[] block113Bytes = toBytes(block113);  private static final String block114 = "\n";
	  private static final byte[] block114Bytes = toBytes(block114);  
	  /**
	   * Handles every request to the page. One outer try hands any Throwable to the page context's
	   * exception handling after unwinding body writers. The inner try, which starts after the
	   * login check, holds the page itself, with its own error script and cleanup.
	   */
	  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		
			getServletConfig().getServletContext();
			// Requests a buffer of 8192 chars with autoflush and a session. The later out.clear()
			// calls depend on this buffer: JspWriter.clear throws IOException once the buffer has
			// been flushed, so a forward works only while the page output written so far has not
			// been flushed.
			PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
						null, true, 8192, true);
			JspWriter out = pageContext.getOut();
			// Keeps the top-level writer so the outer catch can pop nested body writers until out
			// is this writer again before it handles the exception.
			JspWriter _jspx_out = out;

				// With true, a session is created when none exists, so session is non-null below.
				HttpSession session = request.getSession(true);
		try {

        writeText(response,out, block0, block0Bytes); writeText(response,out, block1, block1Bytes); writeText(response,out, block2, block2Bytes); writeText(response,out, block3, block3Bytes); writeText(response,out, block4, block4Bytes); writeText(response,out, block5, block5Bytes); writeText(response,out, block6, block6Bytes); writeText(response,out, block7, block7Bytes); writeText(response,out, block8, block8Bytes); writeText(response,out, block9, block9Bytes); writeText(response,out, block10, block10Bytes); writeText(response,out, block11, block11Bytes);
				 writeText(response,out, block12, block12Bytes); writeText(response,out, block13, block13Bytes); writeText(response,out, block14, block14Bytes); writeText(response,out, block15, block15Bytes); writeText(response,out, block16, block16Bytes); writeText(response,out, block17, block17Bytes); writeText(response,out, block18, block18Bytes); writeText(response,out, block19, block19Bytes); writeText(response,out, block20, block20Bytes); 

					  // Headers can still be set here because the short blocks written so far sit
					  // in the buffer, and the response is not committed until the buffer is
					  // flushed.
					  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

					 writeText(response,out, block21, block21Bytes);
					 writeText(response,out, block22, block22Bytes);

				 AustinContext ctx = null; 
			    //look for a austin context in the session
			    ctx = (AustinContext)session.getAttribute("ctx");
			    // Double-checked creation. The second lookup, inside synchronized(session), keeps
			    // two concurrent first requests of one session from each storing their own
			    // context, so both end up sharing one AustinContext.
			    if(ctx == null) {
					//there wasn't one?  fine, make one..
					synchronized(session) {
						ctx = (AustinContext) session.getAttribute("ctx");
						if (ctx == null) {
							ctx = new AustinContext();
							session.setAttribute("ctx",ctx);
				        }
					}
				}

				// This dir attribute uses the locale held before the request's locale parameter is
				// applied further down. The second html tag uses the locale after that change.
				writeText(response,out, block23, block23Bytes); if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {  writeText(response,out, block24, block24Bytes); }  writeText(response,out, block25, block25Bytes); 

				  	// Every parameter read below goes through this wrapper rather than through the
				  	// raw request.
				  	HttpServletRequest rq = new FuzaoRequest(request);

                   boolean showProfile = true;

				//if user just logged in, initialize the context from the request
                 String fromLogin = StringUtils.checkString(rq.getParameter("trigo_login"), null);
                  // A non-null trigo_login marks a request arriving from login. The context is
                  // filled from the request before its validity is tested, so the check below sees
                  // the state set from that login request.
                  if (null != fromLogin) {
                  	        ctx.initializeContextFromRequest(rq);
                  	  }

				// With an invalid security context the page renders nothing of its own. The return
				// URL is kept only for the secure-invoker page or a login request. It is built as
				// URI plus "?" plus query string, and with no query string StringBuffer appends
				// the text "null", giving for example "/x.jsp?null".
				if (!ctx.getSecurityContext().isValid()) {
					String workFlowServlet;
		            if( (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != fromLogin)) {
		            	workFlowServlet = new StringBuffer().append(rq.getRequestURI()).append("?").append(rq.getQueryString()).toString();
		            } else
		            	workFlowServlet = null;

		            ctx.getGUIContext().setJSPForwardURL(workFlowServlet);              

					  // Discards the buffered output and forwards to the login page. The return
					  // sits before the inner try, so registerJSP has not run yet, and the inner
					  // finally block, including unregisterThread, does not run either.
					  writeText(response,out, block26, block26Bytes); out.clear();  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return; }
				try{
		            
		            // Paired with FuzaoThread.unregisterThread in the finally block below, which
		            // runs on both the normal and the failing path of this try.
		            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
           		    ctx.getPerfLog().reset();
                    // Opens the "Page::" timer that the finally block closes before it dumps the
                    // log. The header and body timers nest inside it.
                    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                    // True only when the page is none of the exempt pages and the user lacks the
                    // view action named from the page id; for a page id "P" the action looked up
                    // is "P__view". Any exempt page makes the whole flag false, whatever hasAccess
                    // returns.
                    boolean isNotAnOKObject = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)&&
                        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                        (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))) &&
                        (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)&&
                        (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);


                    // Also blocks pages flagged Austin-only when the context is not an Austin one.
                    boolean needsAustinCo =
                        ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
                    // Denial does not stop rendering. The context is marked invalid, the header is
                    // still drawn, and the body shows a warning in place of the upload. Pages
                    // whose id starts with "HELP_" (indexOf returns 0) are never marked.
                    if(isNotAnOKObject || needsAustinCo) {

                    	//if not help page
           		        if(ctx.getPageId(subMenu).indexOf("HELP_") !=0) {
           		        	ctx.setValid(false);
           		        }
                    }

                    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    
	
        		// Kept for the activity log, which records it when the context is an Austin one.
        		int companyId = ctx.getCompanyId();

				  writeText(response,out, block28, block28Bytes); writeText(response,out, block29, block29Bytes); writeText(response,out, block30, block30Bytes); writeText(response,out, block31, block31Bytes); writeText(response,out, block32, block32Bytes); writeText(response,out, block33, block33Bytes); writeText(response,out, block34, block34Bytes); writeText(response,out, block35, block35Bytes); writeText(response,out, block36, block36Bytes); writeText(response,out, block37, block37Bytes); writeText(response,out, block38, block38Bytes); writeText(response,out, block39, block39Bytes); writeText(response,out, block40, block40Bytes); writeText(response,out, block41, block41Bytes); writeText(response,out, block42, block42Bytes); writeText(response,out, block43, block43Bytes); writeText(response,out, block44, block44Bytes); writeText(response,out, block45, block45Bytes); writeText(response,out, block46, block46Bytes); writeText(response,out, block47, block47Bytes); writeText(response,out, block48, block48Bytes); 
// Empty unless the GB18030_enabled setting is exactly "on" (the default is "off"). When it is on,
// a font-family style attribute is placed inside the popup cell markup between block49 and
// block50.
String feels = "";
if ( Configuration.getValue("GB18030_enabled", "off" ).equals("on") )
{
    feels = "style=\"font-family:\u5b8b\u4f53-18030\"";
}
 writeText(response,out, block49, block49Bytes); out.print(String.valueOf(feels)); writeText(response,out, block50, block50Bytes);    
	// Created here. The footer stops it and reports getDiff, so the login and access steps above
	// fall outside the measured span.
	AustinTimer timer = new AustinTimer();
			 
			//Get locale from the request
			String newLoc = (String) rq.getParameter("locale");   
			// The value is split on "_" into language, country and variant, with missing parts
			// left empty: "fr_CA" gives ("fr", "CA", "") and "en" gives ("en", "", "").
			// StringTokenizer skips empty tokens, so "de__X" gives ("de", "X", ""), with X as the
			// country. An absent, empty or literal "null" value leaves the locale unchanged.
			if(newLoc != null && !newLoc.equals("") && !newLoc.equals("null")) {
				String language="";
				String country="";
				String variant="";
				StringTokenizer st=new StringTokenizer(newLoc,"_");  
   			    if(st.hasMoreTokens()) {
   				   language=st.nextToken();
   			       if(st.hasMoreTokens()) {
   			    	  country=st.nextToken();
   			          if(st.hasMoreTokens()) {
   			         	 variant=st.nextToken();
   			          }	
   			       }	 	
   				 }
   			     //set the context locale
				 Locale realLocale = new Locale(language, country, variant);
				// Set on the session's context before the header is built, so the title and
				// messages on this page already use the new locale.
				ctx.getLocaleContext().setLocale(realLocale);
			}

			//log the page visit if the user's activity is tracked
			  if(   (1 & ctx.getSecurityContext().getLogFlag()) == 1)
            {
                int logUserId = ctx.getSecurityContext().getUserId();
                // For an Austin context, the company id read from the context earlier is logged;
                // otherwise the security context's own company id is logged.
                int logCompanyId =
                    (ctx.isAustin()) ? companyId :
                        ctx.getSecurityContext().getCompanyId();

		        // Writes one row per page view, with the user, the company, this page id and the
		        // current time.
		        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(logUserId,logCompanyId,subMenu,new Date()));
            }

			ctx.getLocalContext().setPage(subMenu);


		  // Header timer. It is ended after the hidden page inputs are written.
		  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

		//if we are told to show a different look .. then .. show it
		 String tempLook = rq.getParameter("display_look");
		 // The look is rebuilt before the stylesheet line below reads it, so the new look already
		 // applies to this page.
		 if(null != tempLook)
		 {
        	ctx.getGUIContext().buildLook(rq.getParameter("display_look"));
		 }
 
     // Head section. The title, the charset meta from Const.CHARSET_VALUE, the head font, the
     // current look's stylesheet and the application font are printed between template blocks.
     writeText(response,out, block51, block51Bytes); if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {  writeText(response,out, block52, block52Bytes); }  writeText(response,out, block53, block53Bytes); out.print(String.valueOf(Tools.displayTitle(ctx,subMenu))); writeText(response,out, block54, block54Bytes); out.print(String.valueOf(Const.CHARSET_VALUE)); writeText(response,out, block55, block55Bytes); out.print(String.valueOf(UtilBean.getHeadFont())); writeText(response,out, block56, block56Bytes); writeText(response,out, block57, block57Bytes); writeText(response,out, block58, block58Bytes); out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet())); writeText(response,out, block59, block59Bytes); out.print(String.valueOf(UtilBean.getAppFont(ctx))); writeText(response,out, block60, block60Bytes); 
// The setting is in seconds, with 1800 passed as the fallback. With 1800, warningPeriodSecs is
// 300, the script timeout printed below is (1800 - 300) * 1000 = 1500000 ms, and the message
// reports 300 / 60 = 5 minutes.
int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// the user is warned one sixth of the session timeout before it expires
int warningPeriodSecs = maxInactiveInterval/6;
 // Integer division truncates: an interval of 100 seconds gives a 16-second warning period, shown
 // as 0 minutes. The same millisecond value is printed into every timeout slot of the script, and
 // the warning text is printed twice, once for each of the two reset functions.
 writeText(response,out, block61, block61Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block62, block62Bytes); out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningPeriodSecs/60) + ""}))); writeText(response,out, block63, block63Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block64, block64Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block65, block65Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block66, block66Bytes); out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningPeriodSecs/60) + ""}))); writeText(response,out, block67, block67Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block68, block68Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block69, block69Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block70, block70Bytes); out.print(String.valueOf((maxInactiveInterval - warningPeriodSecs) * 1000)); writeText(response,out, block71, block71Bytes); out.print(String.valueOf(UtilBean.getToolbarPos(ctx))); writeText(response,out, block72, block72Bytes); 
// tmp holds the finished breadcrumb table; tmp2 collects its cells from right to left.
StringBuffer tmp = new StringBuffer();
StringBuffer tmp2 = new StringBuffer();
	
	

	TopMenu2 menu = ctx.getMenu(subMenu);
	// The colour scheme of the starting menu supplies every separator image, including those
	// between parent menus.
	IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

	tmp.append ("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// The current page's cell is plain bold text with no link, and it always stays rightmost.
	tmp2.append ("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	tmp2.append ("<b><font color='")
 		.append ("#111111")
		.append ("'>")
		.append (menu.getMainPageName(ctx))
		.append ("</font></b></td>");

	// Walks up to the root, each step prepending a link cell and a separator to tmp2. For menus A
	// (root) > B > C with C current, the first pass gives [B][sep][C] using B's main page name.
	// The second pass gives [A][sep][B][sep][C] using A's getName, since only the root uses its
	// menu name.
	while (menu.getParentMenu() != null)
	{
		menu = menu.getParentMenu();
		String data;
		if (null == menu.getParentMenu())
		{
			data = menu.getName();
		}
		else
		{
			data = menu.getMainPageName(ctx);
		}
		tmp2 = new StringBuffer()
			.append ("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
			.append (ctx.getPageURL(menu.getMainPageId()))
			.append ("'><b><font color='")
 			.append ("#111111")
			.append ("'>")
			.append (data)
			.append ("</font></b></a></td>")
			.append("<td valign='middle'>")
			.append(colorScheme.getSeparatorImgTag(ctx))
			.append("</td>")
			.append  (tmp2);
	}

	// The fixed markup uses only single-quoted attributes, so it can be printed inside the
	// double-quoted script string of block78 without ending it.
	tmp.append (tmp2);
	tmp.append ("</tr></table>");

 writeText(response,out, block73, block73Bytes); 
		// The bookmark entry is emitted only for pages flagged as addable or bookmarkable.
		// Otherwise page_bookmark_mylinks_submenu_id keeps its empty default from block73.
		if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
		    String linkTag = new StringBuffer()
				    .append ("<a")
					.append (" class=popupMenu target=rightframe href=\"")
					.append (ctx.getPageURL(subMenu))
					.append ("\">")
					.append ("<td")
	    			.append (" onMouseOver=this.style.backgroundColor=\"e4e4e4\"")
	    			.append (" onMouseOut=this.style.backgroundColor=\"\"")
	    			.append (">")
	    			.append (ctx.getPageTitle(subMenu))
	    			.append ("</td></a>").toString();

   // The link markup goes through escapeForJS because it is placed inside a single-quoted script
   // string, which is passed to addLink together with the page number.
   writeText(response,out, block74, block74Bytes); out.print(String.valueOf(ctx.getPageId(subMenu))); writeText(response,out, block75, block75Bytes); out.print(String.valueOf(subMenu)); writeText(response,out, block76, block76Bytes); out.print(String.valueOf(StringUtils.escapeForJS(linkTag))); writeText(response,out, block77, block77Bytes); 
		}	 

 writeText(response,out, block78, block78Bytes); out.print(String.valueOf(tmp.toString())); writeText(response,out, block79, block79Bytes); 



				
				
	// The hidden inputs carry both the numeric page id and its string id.
	out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
	out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
	
				
      // Closes the header timer opened before the title; the body timer starts next.
      ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));


			// The flag was set by the access check above. The context lives in the session, so the
			// flag is set back to true after the warning; that keeps it from carrying into the
			// next page drawn with this context.
			if(!ctx.isValid()) {
				out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage (ResourceList.ADMIN_INFO_WARNING).toString(),-1));
					out.println(new StringBuffer().append(ctx.getMessage (ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
				out.println(ctx.getGUIContext().getLook().endParagraph());
	            // set the context back to valid
	            ctx.setValid(true);
			} else  { writeText(response,out, block80, block80Bytes); out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))); writeText(response,out, block81, block81Bytes); out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))); writeText(response,out, block82, block82Bytes); out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false")); writeText(response,out, block83, block83Bytes); out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")); writeText(response,out, block84, block84Bytes);  writeText(response,out, block85, block85Bytes); 

   
    
    StringUtils.checkString(rq.getParameter("doit"),"-1");
    // processRequest reads the upload from the wrapped request and returns whether it succeeded.
    // The back links, the display file name and docStorePath are read from the same handler
    // afterwards.
    UploadHandler uploadHandler = new UploadHandler(ctx);
    boolean uploadSuccess = uploadHandler.processRequest(rq);
    BackLink back = new BackLink(uploadHandler.back_links);
    String displayFileName = uploadHandler.getDisplayFileName();
    

    if (uploadSuccess)
    {
        // Builds only the opening anchor to the store browser, with the folder path URL-encoded in
        // Const.CHARSET_VALUE. An unknown charset name makes URLEncoder.encode throw
        // UnsupportedEncodingException, which the catch below turns into the error redirect
        // script.
        String browsePageUrl =
            ctx.getPageURL(ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE);

        String browseFolderLink = 
            new StringBuffer()
                .append ("<a href='")
                .append (browsePageUrl)
                .append ("?docstore_selected_path=")
                .append (URLEncoder.encode(uploadHandler.docStorePath,
                    Const.CHARSET_VALUE))
                .append ("'>")
                .toString();
                
        // The file name is escaped once and used both as the paragraph heading and as the first
        // message argument; "a&b.txt" is shown as "a&amp;b.txt".
        String htmlFileName = escapeHtml(displayFileName);
        writeText(response,out, block86, block86Bytes); out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(subMenu,htmlFileName, -1))); writeText(response,out, block87, block87Bytes); out.print(String.valueOf(ctx.getMessage(ResourceList.FILE_INFO_FILE_PLACED_IN_DOCUMENT_STORE, new Object[] { htmlFileName, browseFolderLink }).toString())); writeText(response,out, block88, block88Bytes); out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph())); writeText(response,out, block89, block89Bytes); 
    }
    else
    {
        //in case the upload failed
        out.println(
            UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_ERROR_PROBLEM_WITH_FILE_UPLOAD).toString()));
    }

             
         // The back-link table and the footer blocks come after the if/else, so they are written
         // on both upload outcomes.
         writeText(response,out, block90, block90Bytes); out.print(String.valueOf(back.displayBackTable(ctx))); writeText(response,out, block91, block91Bytes); writeText(response,out, block92, block92Bytes); writeText(response,out, block93, block93Bytes); writeText(response,out, block94, block94Bytes); writeText(response,out, block95, block95Bytes); }

	// Ends the body timer on both the granted and the denied branch.
	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

 // block96 starts the client timing script. The server time is appended to the same sPerformance
 // variable before block97 closes the script.
 writeText(response,out, block96, block96Bytes); 
		// Stopping the timer, printing the server time and updating the statistics are wrapped
		// together. A failure in any of them only prints a stack trace, and the footer still
		// completes.
		try {timer.stop();
			out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
				AustinPerformance.update(subMenu, timer.getDiff());
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	 writeText(response,out, block97, block97Bytes); 

                // Prints the bottom row of the current look; block98 then closes body and html.
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
	 writeText(response,out, block98, block98Bytes);
// Trailing newline blocks.
writeText(response,out, block99, block99Bytes); writeText(response,out, block100, block100Bytes); writeText(response,out, block101, block101Bytes); writeText(response,out, block102, block102Bytes); writeText(response,out, block103, block103Bytes); writeText(response,out, block104, block104Bytes); writeText(response,out, block105, block105Bytes); writeText(response,out, block106, block106Bytes); writeText(response,out, block107, block107Bytes); writeText(response,out, block108, block108Bytes); writeText(response,out, block109, block109Bytes); writeText(response,out, block110, block110Bytes); writeText(response,out, block111, block111Bytes);

			}
			catch (Throwable x)
			{
				// Runs for any Throwable from the page body. The user's locale setting is appended
				// to the static error page URL, and the built script sends the top window there.
				// ctx is non-null here because it was obtained or created before this try.
				String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
		    	String extendedHTML = new StringBuffer().append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
									.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(locale).append("\"\n")
									.append("</script>\n").toString();

					try {
					// Only errors that are not AustinException are logged here.
					if (!(x instanceof AustinException)) {
						Logger.getLogger("jsp.footer").error("Not an AustinException", x);
					}	
					// When exception_visible is "true" and the context is an Austin one, the stack
					// trace, shown through showError, replaces the redirect script.
					if(("true").equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
				        CharArrayWriter cw = new CharArrayWriter(1000);
				        PrintWriter pw = new PrintWriter(cw);
				        x.printStackTrace(pw);
				    	extendedHTML = UtilBean.showError(ctx, cw.toString());
				    	pw.close();
						}

					}
					catch (Throwable bb) { }
					finally {
		        // Whatever happened while building the message, this prints extendedHTML. If the
		        // steps above failed, it still holds the redirect script.
		        out.println(extendedHTML);   
					}
			}
			finally {
		 		try {
		 			// Runs on the normal path and after an error. The page timer is closed and the
		 			// log is dumped inside a transaction, which is then committed.
		 			ctx.getDBContext().cleanUp();
		            //handle profiling: end, dump to db, and add popup opening code
		            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
		            ctx.getDBContext().useTransaction();
					// dump returns the id of the stored profile, which the link below passes as
					// profile_id.
					int currPageId = ctx.getPerfLog().dump();
						
					try {
						// The page-profile link is shown only when the session holds PERF_POPUP. A
						// failure here is logged and does not stop the commit.
						if(ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showProfile) {
								// The link opens the profile analysis page for this dump in a
								// popup through openTrigoPopupWin.
								String popupURL = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
																.append("?profile_id=")
																.append(currPageId)
													.toString();
								String profilePageLink =
									UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + popupURL + "'); return false;\"",false,null);						
									
								out.println((new StringBuffer().append(UtilBean.showResult(ctx,"Profile info for " + currPageId + " ready at " + profilePageLink)).toString()));
						}
					}
					catch (Throwable blah) {
						Logger.getLogger("jsp.footer").error("Could not display popup", blah);
					}

		            // The commit comes last. Any Throwable from cleanUp, the timer end,
		            // useTransaction, dump or commit leads to a rollback instead.
		            ctx.getDBContext().commit();
				}
				catch (Throwable x) {
					ctx.getDBContext().rollback();
					x.printStackTrace();
					Logger.getLogger("jsp.footer").error("Performance: rollback", x);
				}
				finally {
					// cleanUp runs again on both the commit path and the rollback path.
					ctx.getDBContext().cleanUp();
				}
				// Pairs with registerJSP. It is reached after the database block, on the commit
				// path or after a completed rollback.
				FuzaoThread.unregisterThread();
			}
	
	
  // Runs after the finally block, on both the normal and the error path. A forward URL left on the
  // GUI context discards the buffered page and forwards there instead.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
    StringBuffer sbParam = new StringBuffer("");
    HashMap map = ctx.getGUIContext().getJSPForwardParams();
    // Builds the query string: the first entry gets "?" and the rest get "&", with keys and values
    // appended as they are. Order follows HashMap iteration, so {a=1, b=2} may give "?a=1&b=2" or
    // "?b=2&a=1".
    int iIndex = 0;
    if (null != map && map.size() > 0)
    {
        Iterator iterator = map.entrySet().iterator(); 
        while (iterator.hasNext()) 
        {
            Map.Entry me = (Map.Entry)iterator.next();
            String sKey = (String) me.getKey();
            String sValue = (String) me.getValue();
            if (iIndex == 0)
            {
                sbParam.append (new StringBuffer().append("?").append(sKey).append("=").append(sValue).append("").toString());
            }
            else
            {
                sbParam.append (new StringBuffer().append("&").append(sKey).append("=").append(sValue).append("").toString());
            }
            iIndex += 1;
        }
    }
    // The parameter text is encoded to UTF-8 and each byte is read back as one ISO8859-1 char, so
    // "é" becomes the two chars "Ã©". The forward URL itself is not converted.
    String redirectURL = new String(new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sbParam.toString().getBytes("UTF-8"), "ISO8859-1")).toString());

    // Cleared first, so the next request through this session context does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(redirectURL);
    return;
  }  	

// Trailing newlines, written only when no forward happened.
writeText(response,out, block112, block112Bytes); writeText(response,out, block113, block113Bytes); writeText(response,out, block114, block114Bytes);
 }catch (Throwable e) { while (out != null && out != _jspx_out) out = pageContext.popBody(); ((PageContextImpl)pageContext).handlePageException(e); }}
}
