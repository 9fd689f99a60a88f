/*
 * Renders an HTML page that shows one user's profile as a two-column label/value table. It lists
 * name, title and contact fields, and adds LDAP entry fields only for LDAP users. A request runs
 * through _jspService in this order: it finds or creates the session-scoped context, sends
 * unauthenticated callers to the login page, checks page access, and writes a header with
 * session-keepalive script and a breadcrumb built from the menu's parents. The body and a footer
 * with timing follow. Fixed template text is kept as paired strings and byte arrays and written
 * through writeText, which sends the prebuilt bytes only when the response encoding is one of a
 * few Latin-1 style names. Body failures become a redirect script, and a finally block cleans up
 * the database context, dumps the performance log and unregisters the thread before an optional
 * forward replaces the output.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.interfaces.IUserData;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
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
 * <p>
 * This page displays a user summary
 *
 */
public final class __user_brief_view extends JspBase implements StaleIndicator {
    /**
     * Page identifier used for every per-page lookup below: URL, page id, access check, menu,
     * title, activity log and performance labels. It is static, so all requests share it, and it
     * is compared against the exempt page constants in the login and access checks.
     */
    static int subMenu = ResourceList.PAGE_OBJ_USER_BRIEF_VIEW;

	static final String	cvsHeader	= "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/user_brief_view.jsp#1 $";
	static final String	cvsTagName	= "$"+"Name:  $";
    
	/**
	 * Returns true as soon as the servlet context reports any of the six listed resources as
	 * stale: the page itself and its five included fragments, checked in this order. The servlet
	 * context must implement StaleChecker or the cast throws ClassCastException. The numeric and
	 * string arguments are passed through unchanged.
	 */
	public boolean _isStale() {
		StaleChecker localStaleChecker = (StaleChecker) this.getServletConfig().getServletContext();
		Object localJspFigure = null;
		long localLong;
		if (localStaleChecker.isResourceStale("/administration/user_brief_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}
	/**
	 * Static form of the same check, using a checker supplied by the caller instead of the servlet
	 * context. Its resource list must stay identical to _isStale, so an include added to one must
	 * be added to the other.
	 */
	public static boolean _staticIsStale(StaleChecker localStaleChecker) {
		Object localJspFigure = null;
		long localLong;
		if (localStaleChecker.isResourceStale("/administration/user_brief_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (localStaleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}
	/**
	 * Shared by all requests and set false only by getBytes, after which writeText always prints
	 * characters. It is declared before the block fields, so static initialisation sets it to true
	 * before any getBytes call can clear it. Moving it below them would let this assignment
	 * overwrite a false.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Fast path: the prebuilt bytes go straight to the container's ByteWriter, which requires out
	 * to be that type. Otherwise the string is printed and encoded by the writer. Both paths emit
	 * the same text only because the bytes were encoded with the charset that hasEncodingChanged
	 * accepts.
	 */
	private static void writeText(ServletResponse response, JspWriter out, String charString, byte[] bytes) throws IOException {
		if (encodedBytesOk && !hasEncodingChanged(response)) {
			((ByteWriter)out).write(bytes, charString);
		} else {
			out.print(charString);
		}
	}
	/**
	 * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other
	 * encoding, such as UTF-8, returns true and forces the print path. Writing the literal first
	 * in each equals call keeps a null encoding from throwing; null also ends up returning true.
	 */
	private static boolean hasEncodingChanged(ServletResponse response) {
        final String currentEnc = response.getCharacterEncoding();
        if("ISO-8859-1".equals(currentEnc) ||
           "Cp1252".equals(currentEnc) ||
           "ISO8859_1".equals(currentEnc) ||
           "ASCII".equals(currentEnc)){
            return false;
        }
        if("ISO8859_1".equals(currentEnc)){
            return false;
        }
        return true;
	}
	/**
	 * Charset used to turn each template block into bytes once. It must match what
	 * hasEncodingChanged accepts, or the byte path would emit bytes in a different encoding from
	 * the response.
	 */
	private static final String originalEncoding="ISO8859_1";
	/**
	 * Encodes one block at class load. On UnsupportedEncodingException it clears encodedBytesOk
	 * and returns null. The null arrays are never written, because the cleared flag routes every
	 * writeText call to out.print.
	 */
	private static byte[] getBytes(String charString) {
		try {
			return charString.getBytes(originalEncoding);
		} catch (java.io.UnsupportedEncodingException localUnsupportedEncodingException) {
			encodedBytesOk = false;
		}
		return null;
	}
	private static final String	block0	= "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
/**
 * Each blockN string has a blockNBytes twin built once here. _jspService passes a literal equal to
 * blockN together with blockNBytes, so editing the literal without the constant, or the reverse,
 * makes the byte path and the print path emit different text.
 */
private static final byte[] block0Bytes = getBytes(block0);

	private static final String	block1	= "\n";
private static final byte[] block1Bytes = getBytes(block1);

	private static final String	block2	= "\n";
private static final byte[] block2Bytes = getBytes(block2);

	private static final String	block3	= "\n";
private static final byte[] block3Bytes = getBytes(block3);

	private static final String	block4	= "\n";
private static final byte[] block4Bytes = getBytes(block4);

	private static final String	block5	= "\n";
private static final byte[] block5Bytes = getBytes(block5);

	private static final String	block6	= "\n";
private static final byte[] block6Bytes = getBytes(block6);

	private static final String	block7	= "\r\n";
private static final byte[] block7Bytes = getBytes(block7);

	private static final String	block8	= "\r\n\n";
private static final byte[] block8Bytes = getBytes(block8);

	private static final String	block9	= "\n\n";
private static final byte[] block9Bytes = getBytes(block9);

	private static final String	block10	= "\n\n";
private static final byte[] block10Bytes = getBytes(block10);

	private static final String	block11	= "\n";
private static final byte[] block11Bytes = getBytes(block11);

	private static final String	block12	= "\n\n";
private static final byte[] block12Bytes = getBytes(block12);

	private static final String	block13	= "\n";
private static final byte[] block13Bytes = getBytes(block13);

	private static final String	block14	= "\n";
private static final byte[] block14Bytes = getBytes(block14);

	private static final String	block15	= "\n";
private static final byte[] block15Bytes = getBytes(block15);

	private static final String	block16	= "\n";
private static final byte[] block16Bytes = getBytes(block16);

	private static final String	block17	= "\n";
private static final byte[] block17Bytes = getBytes(block17);

	private static final String	block18	= "\n";
private static final byte[] block18Bytes = getBytes(block18);

	private static final String	block19	= "\n";
private static final byte[] block19Bytes = getBytes(block19);

	private static final String	block20	= "\n";
private static final byte[] block20Bytes = getBytes(block20);

	private static final String	block21	= "\n\n";
private static final byte[] block21Bytes = getBytes(block21);

	private static final String	block22	= "\n\n";
private static final byte[] block22Bytes = getBytes(block22);

	private static final String	block23	= "\n\n\n";
private static final byte[] block23Bytes = getBytes(block23);

	/**
	 * Blocks 24 to 26 form the first html opening tag. The RTL attribute in block 25 is written
	 * only for bidi locales.
	 */
	private static final String	block24	= "\n<html ";
private static final byte[] block24Bytes = getBytes(block24);

	private static final String	block25	= " dir=\"RTL\" ";
private static final byte[] block25Bytes = getBytes(block25);

	private static final String	block26	= ">\n";
private static final byte[] block26Bytes = getBytes(block26);

	private static final String	block27	= "\n";
private static final byte[] block27Bytes = getBytes(block27);

	private static final String	block28	= "\n";
private static final byte[] block28Bytes = getBytes(block28);

	private static final String	block29	= "\n\n";
private static final byte[] block29Bytes = getBytes(block29);

	private static final String	block30	= "\n";
private static final byte[] block30Bytes = getBytes(block30);

	private static final String	block31	= "\n";
private static final byte[] block31Bytes = getBytes(block31);

	private static final String	block32	= "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
private static final byte[] block32Bytes = getBytes(block32);

	private static final String	block33	= "\n";
private static final byte[] block33Bytes = getBytes(block33);

	private static final String	block34	= "\n";
private static final byte[] block34Bytes = getBytes(block34);

	private static final String	block35	= "\n";
private static final byte[] block35Bytes = getBytes(block35);

	private static final String	block36	= "\n";
private static final byte[] block36Bytes = getBytes(block36);

	private static final String	block37	= "\n";
private static final byte[] block37Bytes = getBytes(block37);

	private static final String	block38	= "\n";
private static final byte[] block38Bytes = getBytes(block38);

	private static final String	block39	= "\n";
private static final byte[] block39Bytes = getBytes(block39);

	private static final String	block40	= "\n";
private static final byte[] block40Bytes = getBytes(block40);

	private static final String	block41	= "\n";
private static final byte[] block41Bytes = getBytes(block41);

	private static final String	block42	= "\n";
private static final byte[] block42Bytes = getBytes(block42);

	private static final String	block43	= "\n";
private static final byte[] block43Bytes = getBytes(block43);

	private static final String	block44	= "\n";
private static final byte[] block44Bytes = getBytes(block44);

	private static final String	block45	= "\n";
private static final byte[] block45Bytes = getBytes(block45);

	private static final String	block46	= "\n";
private static final byte[] block46Bytes = getBytes(block46);

	private static final String	block47	= "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] block47Bytes = getBytes(block47);

	private static final String	block48	= "\n";
private static final byte[] block48Bytes = getBytes(block48);

	private static final String	block49	= "\n";
private static final byte[] block49Bytes = getBytes(block49);

	/**
	 * Blocks 50 and 51 surround the popup font attribute. The attribute text printed between them
	 * lands inside the td tag of the popup's HTML string, so both halves must keep that tag open
	 * around it.
	 */
	private static final String	block50	= "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] block50Bytes = getBytes(block50);

	private static final String	block51	= " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] block51Bytes = getBytes(block51);

	private static final String	block52	= "\n\n<html ";
private static final byte[] block52Bytes = getBytes(block52);

	private static final String	block53	= " dir=\"RTL\" ";
private static final byte[] block53Bytes = getBytes(block53);

	private static final String	block54	= ">\n<head>\n<title>";
private static final byte[] block54Bytes = getBytes(block54);

	private static final String	block55	= "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] block55Bytes = getBytes(block55);

	private static final String	block56	= "\">\n\n";
private static final byte[] block56Bytes = getBytes(block56);

	private static final String	block57	= "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] block57Bytes = getBytes(block57);

	private static final String	block58	= "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] block58Bytes = getBytes(block58);

	private static final String	block59	= "\n\n";
private static final byte[] block59Bytes = getBytes(block59);

	private static final String	block60	= "\n\n";
private static final byte[] block60Bytes = getBytes(block60);

	private static final String	block61	= "\n\n";
private static final byte[] block61Bytes = getBytes(block61);

	/**
	 * Blocks 62 to 72 hold the session-keepalive script in pieces. The threshold in milliseconds
	 * and the timeout message are printed between them, so every gap must receive a value in the
	 * same order as the print calls further down.
	 */
	private static final String	block62	= "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] block62Bytes = getBytes(block62);

	private static final String	block63	= ")\n        {\n            if (window.confirm(\"";
private static final byte[] block63Bytes = getBytes(block63);

	private static final String	block64	= "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block64Bytes = getBytes(block64);

	private static final String	block65	= ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block65Bytes = getBytes(block65);

	private static final String	block66	= "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] block66Bytes = getBytes(block66);

	private static final String	block67	= ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] block67Bytes = getBytes(block67);

	private static final String	block68	= "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block68Bytes = getBytes(block68);

	private static final String	block69	= ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block69Bytes = getBytes(block69);

	private static final String	block70	= "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block70Bytes = getBytes(block70);

	private static final String	block71	= ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block71Bytes = getBytes(block71);

	private static final String	block72	= ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] block72Bytes = getBytes(block72);

	private static final String	block73	= "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] block73Bytes = getBytes(block73);

	private static final String	block74	=  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] block74Bytes = getBytes(block74);

	/**
	 * Blocks 75 to 78 are written only when the page is addable or bookmarkable. They hold the
	 * page id, the numeric page identifier and the escaped link markup in that order.
	 */
	private static final String	block75	= "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] block75Bytes = getBytes(block75);

	private static final String	block76	= "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] block76Bytes = getBytes(block76);

	private static final String	block77	= "', '";
private static final byte[] block77Bytes = getBytes(block77);

	private static final String	block78	= "');\n           }\n        }\n    }\n";
private static final byte[] block78Bytes = getBytes(block78);

	private static final String	block79	= "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] block79Bytes = getBytes(block79);

	private static final String	block80	= "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] block80Bytes = getBytes(block80);

	/**
	 * Blocks 81 to 85 define script globals. The escaped messages and the true/false flags are
	 * printed into the gaps between these pieces.
	 */
	private static final String	block81	= "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] block81Bytes = getBytes(block81);

	private static final String	block82	= "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] block82Bytes = getBytes(block82);

	private static final String	block83	= "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] block83Bytes = getBytes(block83);

	private static final String	block84	= ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] block84Bytes = getBytes(block84);

	private static final String	block85	= ";\n\n</script>\n";
private static final byte[] block85Bytes = getBytes(block85);

	private static final String	block86	= "\n\n\n";
private static final byte[] block86Bytes = getBytes(block86);

	private static final String	block87	= "\r\n";
private static final byte[] block87Bytes = getBytes(block87);

	private static final String	block88	= "\n";
private static final byte[] block88Bytes = getBytes(block88);

	private static final String	block89	= "\n\n<p>\n\n\n\n";
private static final byte[] block89Bytes = getBytes(block89);

	private static final String	block90	= "\n\n";
private static final byte[] block90Bytes = getBytes(block90);

	private static final String	block91	= "\n";
private static final byte[] block91Bytes = getBytes(block91);

	private static final String	block92	= "\n";
private static final byte[] block92Bytes = getBytes(block92);

	private static final String	block93	= "\n";
private static final byte[] block93Bytes = getBytes(block93);

	private static final String	block94	= "\n\n\n<!-- start footer -->\n\n";
private static final byte[] block94Bytes = getBytes(block94);

	private static final String	block95	= "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] block95Bytes = getBytes(block95);

	private static final String	block96	= "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] block96Bytes = getBytes(block96);

	private static final String	block97	= "\n\n</body>\n</html>\n";
private static final byte[] block97Bytes = getBytes(block97);

	private static final String	block98	= "\n";
private static final byte[] block98Bytes = getBytes(block98);

	private static final String	block99	= "\n";
private static final byte[] block99Bytes = getBytes(block99);

	private static final String	block100	= "\n";
private static final byte[] block100Bytes = getBytes(block100);

	private static final String	block101	= "\n";
private static final byte[] block101Bytes = getBytes(block101);

	private static final String	block102	= "\n";
private static final byte[] block102Bytes = getBytes(block102);

	private static final String	block103	= "\n";
private static final byte[] block103Bytes = getBytes(block103);

	private static final String	block104	= "\n";
private static final byte[] block104Bytes = getBytes(block104);

	private static final String	block105	= "\n";
private static final byte[] block105Bytes = getBytes(block105);

	private static final String	block106	= "\n";
private static final byte[] block106Bytes = getBytes(block106);

	private static final String	block107	= "\n";
private static final byte[] block107Bytes = getBytes(block107);

	private static final String	block108	= "\n";
private static final byte[] block108Bytes = getBytes(block108);

	private static final String	block109	= "\n\n";
private static final byte[] block109Bytes = getBytes(block109);

	private static final String	block110	= "\n";
private static final byte[] block110Bytes = getBytes(block110);

	private static final String	block111	= "\n";
private static final byte[] block111Bytes = getBytes(block111);

	private static final String	block112	= "\n";
private static final byte[] block112Bytes = getBytes(block112);

	private static final String	block113	= "\n";
private static final byte[] block113Bytes = getBytes(block113);

	/**
	 * Handles one request from start to end. It writes the template, resolves the context and the
	 * login redirect, writes the header, then the body or an access warning, then the footer.
	 * Failures in the rendering stage become a redirect script, cleanup runs in a finally block,
	 * and a pending forward replaces the output. Anything escaping those steps goes to the
	 * container's page exception handler.
	 */
	public void _jspService(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws java.io.IOException, ServletException {
		this.getServletConfig().getServletContext();
		Object localJspFigure = null;
		__user_brief_view localJspBase = this;
		// Uses an 8192-character buffer with auto-flush, and the session is enabled. The buffer is
		// what lets the later out.clear() calls discard text already written before a forward. A
		// clear after the buffer has been flushed throws, and that exception reaches the outer
		// catch.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, httpRequest, httpResponse, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the original writer so the outer catch can pop nested bodies back to it before
		// reporting an exception.
		JspWriter localJspWriter = out;
		// Passing true creates a session when none exists, so the session attribute lookups below
		// never run on a null session.
		HttpSession session = httpRequest.getSession(true);
		try {
			// Template text is written in its source order. Everything up to the login check is
			// only buffered and can still be discarded by out.clear().
			writeText(httpResponse, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
			writeText(httpResponse, out, "\n", block1Bytes);
			writeText(httpResponse, out, "\n", block2Bytes);
			writeText(httpResponse, out, "\n", block3Bytes);
			writeText(httpResponse, out, "\n", block4Bytes);
			writeText(httpResponse, out, "\n", block5Bytes);
			writeText(httpResponse, out, "\n", block6Bytes);
			writeText(httpResponse, out, "\r\n", block7Bytes);
			writeText(httpResponse, out, "\r\n\n", block8Bytes);
			writeText(httpResponse, out, "\n\n", block9Bytes);
			writeText(httpResponse, out, "\n\n", block10Bytes);
			writeText(httpResponse, out, "\n", block11Bytes);
			writeText(httpResponse, out, "\n\n", block12Bytes);
			writeText(httpResponse, out, "\n", block13Bytes);
			writeText(httpResponse, out, "\n", block14Bytes);
			writeText(httpResponse, out, "\n", block15Bytes);
			writeText(httpResponse, out, "\n", block16Bytes);
			writeText(httpResponse, out, "\n", block17Bytes);
			writeText(httpResponse, out, "\n", block18Bytes);
			writeText(httpResponse, out, "\n", block19Bytes);
			writeText(httpResponse, out, "\n", block20Bytes);
			writeText(httpResponse, out, "\n\n", block21Bytes);
			// Sets the HTML response headers. This happens before any buffered output is flushed,
			// so the headers still go out with the response.
			HTTPUtils.setHttpServletResponseHeadersForHTML(httpResponse);
			writeText(httpResponse, out, "\n\n", block22Bytes);
			writeText(httpResponse, out, "\n\n\n", block23Bytes);

// The context is stored per session under the key ctx and is reused by every later request in that
// session.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");

// Double-checked creation under the session lock. Two concurrent first requests from one session
// end up with one context, because the second thread re-reads the attribute inside the lock and
// finds the one the first thread stored.
if (ctx == null) {
	synchronized(session) {
		ctx = (AustinContext)session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new AustinContext();
			session.setAttribute("ctx",ctx);
		}
	}
}

			writeText(httpResponse, out, "\n<html ", block24Bytes);
			// Direction for the first html tag comes from the session locale as it stands now,
			// before any locale parameter is applied further down.
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
			{
				writeText(httpResponse, out, " dir=\"RTL\" ", block25Bytes);
			}
			writeText(httpResponse, out, ">\n", block26Bytes);
			
    // Later parameter reads in this method go through this wrapper rather than the raw request.
    HttpServletRequest request = new FuzaoRequest(httpRequest);
    // Nothing in this method sets it false, so the performance popup depends only on the
    // PERF_POPUP session entry.
    boolean showPerfInfo = true;
    // The trigo_login parameter does two things: when present it re-initialises the context from
    // the request, and it makes the current URL worth returning to after login.
    String trigoLoginStr = StringUtils.checkString
       (request.getParameter("trigo_login"), null);
    if (null != trigoLoginStr)
    {
       ctx.initializeContextFromRequest(request);
    }

    // Callers without a valid security context are sent to the login page. Nothing past this block
    // runs for them.
    if (!ctx.getSecurityContext().isValid()) 
    {
String forwardURL = null;

if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLoginStr ))
{
	forwardURL = (new StringBuffer( request.getRequestURI() ).append("?").append( request.getQueryString() )).toString();
}

ctx.getGUIContext().setJSPForwardURL(forwardURL);

		writeText(httpResponse, out, "\n", block27Bytes);
		// Discards the template text buffered so far, so the login page starts with an empty
		// response.
		out.clear();
		
		// The return below is outside the inner try, so this path registers no thread, starts no
		// performance timer and runs none of the cleanup in the inner finally.
		pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );
        return;		
    }

    try{

    // Registers the current thread under this page's URL. The unregisterThread call at the end of
    // the inner try's finally undoes it.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // Clears earlier entries before the page-level timer starts. The page-level timer is ended in
    // the inner finally just before the log is dumped.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
    // True only when this page is none of the exempt pages and the security context denies the
    // action id formed from the page id plus "__view". For a page id P, the id looked up is the
    // one for "P__view". Because subMenu is this page's constant, the exemptions matter only if it
    // equals one of them.
    boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
        && (!ctx.getSecurityContext().hasAccess(
            ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")))
        && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) //always allow the eff company to be set.
        && (subMenu != ResourceList.PAGE_OBJ_RENDERER) //always allow rendering engine to be called
        && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
     // Pages flagged with the austin-only flag are refused whenever the context's isAustin is
     // false.
     boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu))
        && (!ctx.isAustin());
     // Page ids starting with HELP_ (indexOf returns 0) are never refused. A refusal only marks
     // the context invalid, so the header is still written and the body shows a warning instead of
     // the user data.
     if ((noAccess || austinOnly) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0)) 
     { //always allow help
        ctx.setValid(false);
     }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Saved before any locale or look change and used as the company id of the activity log row
    // when the context's isAustin is true.
    int thisCompanyId = ctx.getCompanyId();

			writeText(httpResponse, out, "\n\n", block29Bytes);
			writeText(httpResponse, out, "\n", block30Bytes);
			writeText(httpResponse, out, "\n", block31Bytes);
			writeText(httpResponse, out, "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n", block32Bytes);
			writeText(httpResponse, out, "\n", block33Bytes);
			writeText(httpResponse, out, "\n", block34Bytes);
			writeText(httpResponse, out, "\n", block35Bytes);
			writeText(httpResponse, out, "\n", block36Bytes);
			writeText(httpResponse, out, "\n", block37Bytes);
			writeText(httpResponse, out, "\n", block38Bytes);
			writeText(httpResponse, out, "\n", block39Bytes);
			writeText(httpResponse, out, "\n", block40Bytes);
			writeText(httpResponse, out, "\n", block41Bytes);
			writeText(httpResponse, out, "\n", block42Bytes);
			writeText(httpResponse, out, "\n", block43Bytes);
			writeText(httpResponse, out, "\n", block44Bytes);
			writeText(httpResponse, out, "\n", block45Bytes);
			writeText(httpResponse, out, "\n", block46Bytes);
			writeText(httpResponse, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block47Bytes);
			writeText(httpResponse, out, "\n", block48Bytes);
			writeText(httpResponse, out, "\n", block49Bytes);
    // font used by the popup when GB18030 is enabled
    String font = "";
    
    // The font attribute is added only when the configuration value is exactly "on", with "off" as
    // the default. Otherwise the empty string leaves the popup's td tag with no extra attribute.
    if ( Configuration.getValue("GB18030_enabled", "off").equals("on") )
    {
    	font = "style=\"font-family:\u5b8b\u4f53-18030\"";    
    }
    
			writeText(httpResponse, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block50Bytes);
			out.print(font);
			writeText(httpResponse, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block51Bytes);
	
		// Stopped in the footer, where its difference is printed as server milliseconds and passed
		// to the page performance statistics.
		AustinTimer my_timer = new AustinTimer();
	// apply an explicitly requested locale (language_country_variant)
	{
	  StringTokenizer tokens;
	  // An explicit locale parameter of the form language_country_variant replaces the session
	  // locale. "fr_CA" gives language fr, country CA and an empty variant. Null, empty and the
	  // literal "null" are ignored. A value made only of underscores yields no tokens and sets a
	  // locale with all three parts empty. Because the context is session-scoped, the change lasts
	  // for later requests.
	  String destLocale = request.getParameter("locale");
	  String country = "";
	  String variant = "";
	  String language = "";

	  if (null != destLocale && !destLocale.equals("") && !destLocale.equals("null"))
	  {
		 tokens = new StringTokenizer(destLocale, "_");
		 if (tokens.hasMoreTokens()) 
		 {
		  language = (String)tokens.nextToken();

		  if (tokens.hasMoreTokens()) 
		  {
			country = (String)tokens.nextToken();

			if (tokens.hasMoreTokens()) 
			{
			 variant = (String)tokens.nextToken();
			}
		  }
		 }

		 ctx.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));   
	  }
	}

	// Bit 0 of the log flag turns on activity logging. One row is inserted per request with the
	// user id, company id, page and current time.
	if (1 == (1 & ctx.getSecurityContext().getLogFlag()))
	{
	   int userId = ctx.getSecurityContext().getUserId();
	   // The company id comes from the context when isAustin is true and from the security context
	   // otherwise.
	   int companyId = ctx.isAustin() ? thisCompanyId : ctx.getSecurityContext().getCompanyId();
	   com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx ,
		new com.ibm.ccd.common.gendb.GenSecLogUseractivity(userId, companyId, subMenu, new java.util.Date()));
	}

	ctx.getLocalContext().setPage(subMenu);

    // The header timer ends just after the hidden page inputs are written.
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

	//if a look is coming in, we need to rebuild the look 
    if (null != request.getParameter("display_look")) 
    {
		ctx.getGUIContext().buildLook(request.getParameter("display_look"));
    }
	
			// A second html opening tag is written here. Its direction is recomputed from the
			// locale, which may have just been changed by the locale parameter.
			writeText(httpResponse, out, "\n\n<html ", block52Bytes);
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
			{
				writeText(httpResponse, out, " dir=\"RTL\" ", block53Bytes);
			}
			writeText(httpResponse, out, ">\n<head>\n<title>", block54Bytes);
			out.print(Tools.displayTitle(ctx, subMenu));
			writeText(httpResponse, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block55Bytes);
			out.print(com.ibm.ccd.common.util.Const.CHARSET_VALUE);
			writeText(httpResponse, out, "\">\n\n", block56Bytes);
			out.print(UtilBean.getHeadFont());
			writeText(httpResponse, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block57Bytes);
			writeText(httpResponse, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block58Bytes);
			writeText(httpResponse, out, "\n\n", block59Bytes);
			out.print(ctx.getGUIContext().getLook().getStyleSheet());
			writeText(httpResponse, out, "\n\n", block60Bytes);
			out.print(UtilBean.getAppFont(ctx));
			writeText(httpResponse, out, "\n\n", block61Bytes);

// Session lifetime in seconds from configuration, with 1800 as the default. One sixth of it is
// kept as a warning margin.
int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt( com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800 );
int updateInterval = maxInactiveInterval / 6;

			writeText(httpResponse, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block62Bytes);
			// Threshold in milliseconds for the script. With 1800 seconds the margin is 300, so
			// the threshold is (1800 - 300) * 1000 = 1500000 ms. Integer division matters: 100
			// seconds gives a margin of 16 and a threshold of 84000 ms.
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ")\n        {\n            if (window.confirm(\"", block63Bytes);
			// The message argument is the margin in whole minutes, so 300 seconds prints 5. A
			// margin under 60 seconds prints 0.
			out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (updateInterval / 60) }));
			writeText(httpResponse, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block64Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block65Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			// Each threshold printed after a block ending in setTimeout becomes a delay. Where the
			// next block begins with minus timeSinceLastPost, the script waits only for the time
			// left before the threshold.
			writeText(httpResponse, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block66Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block67Bytes);
			out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (updateInterval / 60) }));
			writeText(httpResponse, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block68Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block69Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			// Script for browsers where IE4 is true submits a hidden form into a zero-size iframe.
			// Other browsers use the popup-window function. Both branches start their first check
			// after the same threshold.
			writeText(httpResponse, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block70Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block71Bytes);
			out.print((maxInactiveInterval - updateInterval) * 1000);
			writeText(httpResponse, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block72Bytes);
			out.print(UtilBean.getToolbarPos(ctx));
			writeText(httpResponse, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block73Bytes);

    // Builds the breadcrumb. The current page's main page name comes first, as a bold cell with no
    // link that takes the remaining width. Each parent cell is then put in front of the existing
    // cells.
    StringBuffer topmenu = new StringBuffer();
    StringBuffer top_menu_lines = new StringBuffer();
    TopMenu2 parentMenu = ctx.getMenu(subMenu);
    // The color scheme is taken from the current page's menu before the loop moves parentMenu, so
    // every separator image uses that one scheme.
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(parentMenu.getColorSchemeName());
    
    topmenu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    
    top_menu_lines.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    top_menu_lines.append("<b><font color='#111111'>");
    top_menu_lines.append(parentMenu.getMainPageName( ctx ));
    top_menu_lines.append("</font></b></td>");
    
    while (parentMenu.getParentMenu() != null) 
    {
    	//iterate over parents
		parentMenu = parentMenu.getParentMenu();
		
		String theLabel = "";

		// The topmost menu is labelled by its name. Any other parent is labelled by its main page
		// name.
		theLabel = ( null == parentMenu.getParentMenu() )
			? parentMenu.getName()
			: parentMenu.getMainPageName( ctx ); 
			
		// To put a cell in front, a fresh buffer receives the parent cell and separator, and then
		// the earlier cells are appended after it. With root R, middle M and current page C this
		// yields R, separator, M, separator, C.
		StringBuffer lasttopmenu = top_menu_lines;
		top_menu_lines= new StringBuffer();
	
		top_menu_lines.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		top_menu_lines.append(ctx.getPageURL(parentMenu.getMainPageId()));
		top_menu_lines.append("'><b><font color='#111111'>");
		top_menu_lines.append(theLabel);
		top_menu_lines.append("</font></b></a></td>");

		//additional separator element
		top_menu_lines.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag( ctx ) + "</td>");
	
		top_menu_lines.append( lasttopmenu );
    }

    topmenu.append( top_menu_lines );    
    topmenu.append("</tr></table>");

			writeText(httpResponse, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block74Bytes);
			// Bookmark registration is emitted only for addable or bookmarkable pages. The script
			// walks top.frames[0].frames[0].frames[0] and calls addLink only when each frame and
			// the LastVisitedModule instance exist.
			if(ctx.getPageAddFlag( subMenu ) || ctx.getPageBookmarkableFlag( subMenu ))
			{
				String bookmark_link = "<a class=popupMenu target=rightframe href=\""+ctx.getPageURL(subMenu)+"\">"+"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"+ctx.getPageTitle(subMenu)+"</td></a>";
			
			
				writeText(httpResponse, out, "\n   page_bookmark_mylinks_submenu_id = '", block75Bytes);
				out.print(ctx.getPageId(subMenu));
				writeText(httpResponse, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block76Bytes);
				out.print(subMenu);
				writeText(httpResponse, out, "', '", block77Bytes);
				// The link markup is escaped for JavaScript because it is printed inside a
				// single-quoted script string.
				out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS( bookmark_link ));
				writeText(httpResponse, out, "');\n           }\n        }\n    }\n", block78Bytes);
			}
			writeText(httpResponse, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block79Bytes);
				// The breadcrumb markup uses single-quoted attributes, which lets it sit inside
				// the double-quoted string assigned to innerHTML.
				out.print(topmenu.toString());
				writeText(httpResponse, out, "\";\n    }\n}\n\n</script>\n\n", block80Bytes);
			
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='"+ ctx.getPageId(subMenu)+ "'>");

    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    // A refused page gets a warning paragraph instead of the user data. Validity is restored right
    // after, so the session's next request starts valid.
    if (!ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {
			// Localised messages are escaped for JavaScript before being placed inside
			// double-quoted script strings.
			writeText(httpResponse, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block81Bytes);
			out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
			writeText(httpResponse, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block82Bytes);
			out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
			writeText(httpResponse, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block83Bytes);
			out.print(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
			writeText(httpResponse, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block84Bytes);
			// True only when the default locale constant equals "ja_JP".
			out.print((com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false");
			writeText(httpResponse, out, ";\n\n</script>\n", block85Bytes);
			writeText(httpResponse, out, "\n\n\n", block86Bytes);
			
    // Localised row labels. They line up by index with columns and values.
    String fLname =ctx.getMessage(ResourceList.GENERAL_INFO_LAST_NAME).toString();
    String fFname =ctx.getMessage(ResourceList.GENERAL_INFO_FIRST_NAME).toString();
    String fUname =ctx.getMessage(ResourceList.GENERAL_INFO_USER_NAME).toString();
    String fUtitle =ctx.getMessage(ResourceList.GENERAL_INFO_TITLE).toString();
    String fUemail =ctx.getMessage(ResourceList.GENERAL_INFO_EMAIL).toString();
    String fUaddress =ctx.getMessage(ResourceList.GENERAL_INFO_ADDRESS).toString();
    String fUphone =ctx.getMessage(ResourceList.GENERAL_INFO_PHONE).toString();
    String fUfax =ctx.getMessage(ResourceList.GENERAL_INFO_FAX).toString();
    String fLdn =ctx.getMessage(ResourceList.GENERAL_INFO_ENTRY_DN).toString();
    String fLurl =ctx.getMessage(ResourceList.GENERAL_INFO_LDAP_URL).toString();

    // fields, columns and values are parallel arrays. Index i of each belongs to the same row, and
    // the column keys are used only for the LDAP test in the loop.
    String[] fields = {fLname,fFname,fUname,fUtitle,fUemail,fUaddress,fUphone,fUfax,fLdn,fLurl};
    String[] columns = {"last_name","first_name","user_name","title","email","address","phone","fax","entryDN","ldap_url"};
    // The same two-element array is refilled for every row, so addRow receives the same array
    // object each time.
    String[] dataRow = new String[2];

    	// The user id comes from the user_id parameter after Checks.checkUserId, and the profile
    	// is looked up through the security context.
    	int paramUserId = Checks.checkUserId(request.getParameter("user_id"));
			String[] values = new String[columns.length];
			IUserData userData = ctx.getSecurityContext().getUserProfile(paramUserId);

   			// back button
			com.ibm.ccd.common.selectBeans.BackLink backBtn = new com.ibm.ccd.common.selectBeans.BackLink(request);
			com.ibm.ccd.common.util.ButtonList displayButtonList = new com.ibm.ccd.common.util.ButtonList();
			displayButtonList.addButton(ctx,backBtn);

			// The assignment order must match the columns array. The entryDN and ldap_url values
			// sit at indexes 8 and 9.
			values[0] = userData.getLastName();
			values[1] = userData.getFirstName();
			values[2] = userData.getUsername();
			values[3] = userData.getUserTitle();
			values[4] = userData.getUserEmail();
			values[5] = userData.getUserAddress();
			values[6] = userData.getUserPhone();
			values[7] = userData.getUserFax();
			values[8] = userData.getLdapEntryDn();
			values[9] = userData.getLdapServerUrl();

			// Only the exact value "Y" marks an LDAP user. Null or any other value hides the two
			// LDAP rows.
			String ldapFlag = userData.getLdapFlag();
			writeText(httpResponse, out, "\r\n", block87Bytes);
			out.print(displayButtonList);
			writeText(httpResponse, out, "\n", block88Bytes);
			// Writes the section heading. Its message is filled with the user's first and last
			// name in that order.
			out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu,
				ctx.getMessage(ResourceList.GENERAL_INFO_USER_INFORMATION).toString(),
				("" + 
			ctx.getMessage(ResourceList.SCHEDULER_INFO_SCREEN_BELOW,
				new Object[] {userData.getFirstName(), userData.getLastName()}))));
    	
    	// The table is built with two columns to match the label/value pairs added below.
    	TableBean table = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_USER_INFORMATION).toString(),2,null,null, "");

    	// A user whose LDAP flag is not Y gets 8 rows and an LDAP user gets 10. Skipped indexes
    	// leave no gap, because the other rows are still added in order.
    	for (int i = 0; i < columns.length; i++) 
    	{
    		String thisCol = columns[i];
    		
    		//only display LDAP fields if the user is an LDAP user
    		if (thisCol.equals("entryDN") || thisCol.equals("ldap_url"))
    		{
    			if (null == ldapFlag || !ldapFlag.equals("Y")) continue;
    		}
    		
			dataRow[0] = fields[i];
			dataRow[1] = values[i];
			
			table.addRow(dataRow);
    	}

		out.println(table.displayTable());
		
	writeText(httpResponse, out, "\n\n<p>\n\n\n\n", block89Bytes);
	out.print(TableBean.displayForm(ctx, request, subMenu));
	writeText(httpResponse, out, "\n\n", block90Bytes);
			writeText(httpResponse, out, "\n", block91Bytes);
			writeText(httpResponse, out, "\n", block92Bytes);
			writeText(httpResponse, out, "\n", block93Bytes);
			writeText(httpResponse, out, "\n\n\n<!-- start footer -->\n\n", block94Bytes);
    }

    // Runs only when the body finished without an exception. A failure goes to the catch and
    // leaves this timer open.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

			// The client time is measured by script from initialTime. The server time is appended
			// by the Java println in the try below.
			writeText(httpResponse, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block95Bytes);
			// Any failure while stopping the timer or recording the statistic is only printed, so
			// the footer and closing tags are still written.
			try
			{
				my_timer.stop();
				out.println("sPerformance += \"[Server (ms): " + my_timer.getDiff() + "]\";");
				com.ibm.ccd.perf.common.AustinPerformance.update( subMenu, my_timer.getDiff());
			}
			catch(Throwable t){
				t.printStackTrace();
			}	
			writeText(httpResponse, out, "\n// alert(sPerformance);\n</script>\n\n", block96Bytes);
			out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
			writeText(httpResponse, out, "\n\n</body>\n</html>\n", block97Bytes);
			writeText(httpResponse, out, "\n", block98Bytes);
			writeText(httpResponse, out, "\n", block99Bytes);
			writeText(httpResponse, out, "\n", block100Bytes);
			writeText(httpResponse, out, "\n", block101Bytes);
			writeText(httpResponse, out, "\n", block102Bytes);
			writeText(httpResponse, out, "\n", block103Bytes);
			writeText(httpResponse, out, "\n", block104Bytes);
			writeText(httpResponse, out, "\n", block105Bytes);
			writeText(httpResponse, out, "\n", block106Bytes);
			writeText(httpResponse, out, "\n", block107Bytes);
			writeText(httpResponse, out, "\n", block108Bytes);
			writeText(httpResponse, out, "\n\n", block109Bytes);
			writeText(httpResponse, out, "\n", block110Bytes);
		
		    }
		catch(Throwable t){
			// Default error output is a script that sends the top window to the static error page.
			// It carries the user's locale setting, or an empty string when that setting is
			// missing. The URL is built before the inner try, so an exception while building it
			// goes to the outer catch instead.
			String redirectScript = "<script language=\"JavaScript\">"
			+ "\ntop.document.location.href = \"" + 
			Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
			+ "?locale=" + com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"")
			+ "\"\n"
			+ "</script>\n";
			try {
				
				// Exceptions that are not AustinException are logged to the jsp.footer logger
				// before the error output is chosen.
				if( !(t instanceof AustinException) )
					Logger.getLogger("jsp.footer").error("Not an AustinException", t);
				
				// show the stack trace only if enabled in the configuration and for Austin users
				if("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
				{
					CharArrayWriter cpos = new CharArrayWriter(1000);
					PrintWriter pws = new PrintWriter(cpos);
					t.printStackTrace(pws);
					redirectScript = UtilBean.showError(ctx,cpos.toString());
					pws.close();
				}
			}
			catch(Throwable t1){
			}
			finally
			{
				// Runs even when logging or building the stack trace fails, so the error path
				// always writes either the redirect script or the trace page.
				out.println(redirectScript);
			}
		}
		finally
		{
			// Cleanup runs after both the normal and the error path. The page timer is ended and
			// the log is dumped inside a transaction that is committed, or rolled back and logged
			// on any failure. cleanUp runs again whichever way it ends.
			try{
				ctx.getDBContext().cleanUp();

				ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

				// dump the performance counter
				ctx.getDBContext().useTransaction();
				// The returned profile id is put into the popup link, so the analysis page opens
				// the profile just stored.
				int profile_id = ctx.getPerfLog().dump();

				try {
					// The profile link is shown only when the session holds a PERF_POPUP entry. A
					// failure here is logged and swallowed, so the commit below still runs.
					if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && (showPerfInfo))
					{
						final String perfPopupURL = Tools.getURL(ctx, 
								ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
						final String popuplink = UtilBean.getSubmitButtonJS(ctx,
							"<b><u> Page Profile </u></b>",
							"onClick=\"openTrigoPopupWin('" + perfPopupURL + "'); return " +
							"false;\"", false, null);
						out.println(UtilBean.showResult(ctx,"Profile info for " +profile_id+" ready at "+popuplink));
					}
				}
				catch(Throwable t){
					Logger.getLogger("jsp.footer").error("Could not display popup", t);
				}

				ctx.getDBContext().commit();
			} 
			catch (Throwable t2) 
			{
				ctx.getDBContext().rollback();
				t2.printStackTrace();
				Logger.getLogger("jsp.footer").error("Performance: rollback", t2);
			} 
			finally
			{
				ctx.getDBContext().cleanUp();
			}
			
			// Placed after the inner try/catch/finally so it runs even when the dump or commit
			// fails, matching the registration made near the start of the inner try.
			FuzaoThread.unregisterThread();
		}

    // A forward requested through the GUI context during rendering replaces the page. Its
    // parameters are added to the stored URL as a query string.
    if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
		StringBuffer urlParams = new StringBuffer("");
		HashMap params = ctx.getGUIContext().getJSPForwardParams();
		if(null != params && params.size() > 0)
		{
	           int counter = 0;
	   		// The first entry gets "?" and each later one "&". A map holding a=1 and b=2 yields
	   		// ?a=1&b=2 or ?b=2&a=1, since HashMap order is not fixed. Keys and values are added
	   		// unencoded.
	   		for (Iterator iter = params.entrySet().iterator(); iter.hasNext(); )
			{
			    Map.Entry entry = (Map.Entry) iter.next();
			    String key = (String) entry.getKey();
			    String value = (String) entry.getValue();
	   
                if(counter == 0)
                {			
	                urlParams.append((new StringBuffer("?").append(key).append("=").append(value).append("")).toString());
	            }
	            else
	            {
	            	urlParams.append((new StringBuffer("&").append(key).append("=").append(value).append("")).toString());
	            }
	            counter ++;
			}
	    }

	    // The query's UTF-8 bytes are read back as ISO8859-1, one character per byte. A character
	    // that takes two bytes in UTF-8 becomes two characters here.
	    String forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(urlParams.toString().getBytes("UTF-8"), "ISO8859-1");
	    
	    // Clearing the stored URL keeps later requests in this session from repeating the forward.
	    ctx.getGUIContext().setJSPForwardURL(null);

		// Discards the buffered page before forwarding. If the buffer has already been flushed,
		// clear throws and the outer catch handles it.
		out.clear();

		pageContext.forward(forwardURL);
        return;
    }

			writeText(httpResponse, out, "\n", block111Bytes);
			writeText(httpResponse, out, "\n", block112Bytes);
			writeText(httpResponse, out, "\n", block113Bytes);
		}
		catch(Throwable _jspx_ex)
		{
			while (out != null && out != localJspWriter) out = pageContext.popBody();
			((PageContextImpl) pageContext).handlePageException(_jspx_ex);
		}
	}
}
