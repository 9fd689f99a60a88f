/*
 * Renders an HTML page that lists one user's login sessions in the current company: login time,
 * logout time, how each session ended, its length in minutes, and the service it ran on.
 * _jspService makes sure the HTTP session holds a shared context object and forwards to the login
 * page when that context's security check fails. It then checks page privileges and writes the
 * page head, including stylesheets, a session keep-alive script and a breadcrumb. Next it queries
 * login-time rows limited to app-server services and fills a table from them. Fixed markup is kept
 * as string and byte pairs sent through writeText. A closing block commits the performance
 * profile, and a forward URL left on the GUI context redirects the request.
 */
package jsp_servlet._administration;

import com.ibm.ccd.admin.util.RMIUtils;
import com.ibm.ccd.admin.util.SvcProxy;
import com.ibm.ccd.common.enums.gen.AdminSvcTypeEnum;
import com.ibm.ccd.common.gendb.GenSecLotLoginTimes;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.DelimitedStringTools;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements the container's staleness hooks so the page is reloaded when its source or one of its
 * included fragments changes on disk.
 */
public final class __login_history_view extends JspBase implements weblogic.servlet.jsp.StaleIndicator {


	
	/**
	 * Identifies this page in every context lookup: page URL, page id, title, view privilege,
	 * activity logging and performance timing. It is static and not final, so one value is shared
	 * by all requests.
	 */
	static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/login_history_view.jsp#1 $";
	static final String cvsTagName = "$Name$";

    /**
     * Casts the servlet context to a StaleChecker and asks, for the page source and then each of
     * its five include fragments, whether the resource is newer than the recorded timestamp. It
     * returns true at the first stale resource and false only when none are stale.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
        java.lang.String jspUri = null;
        long lastModified = 0L;
        jspUri = "/administration/login_history_view.jsp";
        lastModified = 1191433279000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/login.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/header.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/menus.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/login_footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        
        return false;
    }
    /**
     * Does the same checks as _isStale but takes the checker as an argument, so it can be called
     * without an instance. The resource list and timestamps must match _isStale, or the two would
     * disagree about reloading.
     */
    static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        java.lang.String jspUri = null;
        long lastModified = 0L;
        jspUri = "/administration/login_history_view.jsp";
        lastModified = 1191433279000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/login.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/header.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/menus.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        jspUri = "/utils/login_footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(jspUri, lastModified, "8.1.2.0", "America/Los_Angeles")) return true;
        
        return false;
    }

	/**
	 * Cleared by toBytes if the JVM cannot encode with originalEncoding. After that, writeText
	 * always falls back to printing strings, so a null byte array is never handed to the
	 * ByteWriter.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Charset used to pre-encode every static fragment once, when the class loads.
	 */
	private static final String originalEncoding = "ISO8859_1";

	/**
	 * Writes a static fragment. Its pre-encoded bytes go straight to the ByteWriter only when
	 * encoding succeeded and the response charset is one of the single-byte names accepted by
	 * hasEncodingChanged. Otherwise the string is printed so the writer encodes it for the real
	 * charset. For example, a UTF-8 response takes the print path. The byte path needs out to be a
	 * ByteWriter.
	 */
	private static void writeText(ServletResponse rsp, JspWriter out, String text, byte[] bytes)  throws IOException  {
		if (encodedBytesOk && !hasEncodingChanged(rsp))
			((ByteWriter) out).write(bytes,text);
		else
			out.print(text);
	}

	/**
	 * Returns false only for "ISO-8859-1", "Cp1252", "ISO8859_1" or "ASCII". Any other name, and a
	 * null encoding, returns true, which makes writeText re-encode the text. The else-if repeats a
	 * test already covered by the first condition.
	 */
	private static boolean hasEncodingChanged(ServletResponse rsp) {
		String encoding = rsp.getCharacterEncoding();
		if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || originalEncoding.equals(encoding) || "ASCII".equals(encoding))
			return false;
		else if (originalEncoding.equals(encoding))
			return false;
		else
			return true;
	}

	/**
	 * Runs during static initialisation, once for each fragment. If the charset is unsupported it
	 * returns null and flips encodedBytesOk, so the null arrays are never used.
	 */
	private static byte[] toBytes(String s) {
		try {
			return s.getBytes(originalEncoding);
		}
		catch (UnsupportedEncodingException e) {
			encodedBytesOk = false;
			return null;
		}
	}

  /**
   * Each staticTextN fragment below is paired with a staticTextNBytes array that holds the same
   * text in originalEncoding. The numbers follow the order in which _jspService writes them. This
   * first one is a license comment block written at the very start of the response.
   */
  private static final String staticText0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] staticText0Bytes = toBytes(staticText0);
  private static final String staticText1 = "\n";
  private static final byte[] staticText1Bytes = toBytes(staticText1);
  private static final String staticText2 = "\n";
  private static final byte[] staticText2Bytes = toBytes(staticText2);
  private static final String staticText3 = "\n";
  private static final byte[] staticText3Bytes = toBytes(staticText3);
  private static final String staticText4 = "\n";
  private static final byte[] staticText4Bytes = toBytes(staticText4);
  private static final String staticText5 = "\n";
  private static final byte[] staticText5Bytes = toBytes(staticText5);
  private static final String staticText6 = "\n";
  private static final byte[] staticText6Bytes = toBytes(staticText6);
  private static final String staticText7 = "\n";
  private static final byte[] staticText7Bytes = toBytes(staticText7);
  private static final String staticText8 = "\n\n";
  private static final byte[] staticText8Bytes = toBytes(staticText8);
  private static final String staticText9 = "\n\n";
  private static final byte[] staticText9Bytes = toBytes(staticText9);
  private static final String staticText10 = "\n\n";
  private static final byte[] staticText10Bytes = toBytes(staticText10);
  private static final String staticText11 = "\n";
  private static final byte[] staticText11Bytes = toBytes(staticText11);
  private static final String staticText12 = "\n\n\n\n";
  private static final byte[] staticText12Bytes = toBytes(staticText12);
  private static final String staticText13 = "\n";
  private static final byte[] staticText13Bytes = toBytes(staticText13);
  private static final String staticText14 = "\n";
  private static final byte[] staticText14Bytes = toBytes(staticText14);
  private static final String staticText15 = "\n";
  private static final byte[] staticText15Bytes = toBytes(staticText15);
  private static final String staticText16 = "\n";
  private static final byte[] staticText16Bytes = toBytes(staticText16);
  private static final String staticText17 = "\n";
  private static final byte[] staticText17Bytes = toBytes(staticText17);
  private static final String staticText18 = "\n";
  private static final byte[] staticText18Bytes = toBytes(staticText18);
  private static final String staticText19 = "\n";
  private static final byte[] staticText19Bytes = toBytes(staticText19);
  private static final String staticText20 = "\n";
  private static final byte[] staticText20Bytes = toBytes(staticText20);
  private static final String staticText21 = "\n\n";
  private static final byte[] staticText21Bytes = toBytes(staticText21);
  private static final String staticText22 = "\n\n";
  private static final byte[] staticText22Bytes = toBytes(staticText22);
  private static final String staticText23 = "\n\n\n";
  private static final byte[] staticText23Bytes = toBytes(staticText23);
  /**
   * Fragments 24 to 26 build the opening html tag. Fragment 25 is written between them only for
   * bidi locales, which gives an RTL direction attribute.
   */
  private static final String staticText24 = "\n<html ";
  private static final byte[] staticText24Bytes = toBytes(staticText24);
  private static final String staticText25 = " dir=\"RTL\" ";
  private static final byte[] staticText25Bytes = toBytes(staticText25);
  private static final String staticText26 = ">\n";
  private static final byte[] staticText26Bytes = toBytes(staticText26);
  private static final String staticText27 = "\n";
  private static final byte[] staticText27Bytes = toBytes(staticText27);
  private static final String staticText28 = "\n";
  private static final byte[] staticText28Bytes = toBytes(staticText28);
  private static final String staticText29 = "\n\n";
  private static final byte[] staticText29Bytes = toBytes(staticText29);
  private static final String staticText30 = "\n";
  private static final byte[] staticText30Bytes = toBytes(staticText30);
  private static final String staticText31 = "\n";
  private static final byte[] staticText31Bytes = toBytes(staticText31);
  private static final String staticText32 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] staticText32Bytes = toBytes(staticText32);
  private static final String staticText33 = "\n";
  private static final byte[] staticText33Bytes = toBytes(staticText33);
  private static final String staticText34 = "\n";
  private static final byte[] staticText34Bytes = toBytes(staticText34);
  private static final String staticText35 = "\n";
  private static final byte[] staticText35Bytes = toBytes(staticText35);
  private static final String staticText36 = "\n";
  private static final byte[] staticText36Bytes = toBytes(staticText36);
  private static final String staticText37 = "\n";
  private static final byte[] staticText37Bytes = toBytes(staticText37);
  private static final String staticText38 = "\n";
  private static final byte[] staticText38Bytes = toBytes(staticText38);
  private static final String staticText39 = "\n";
  private static final byte[] staticText39Bytes = toBytes(staticText39);
  private static final String staticText40 = "\n";
  private static final byte[] staticText40Bytes = toBytes(staticText40);
  private static final String staticText41 = "\n";
  private static final byte[] staticText41Bytes = toBytes(staticText41);
  private static final String staticText42 = "\n";
  private static final byte[] staticText42Bytes = toBytes(staticText42);
  private static final String staticText43 = "\n";
  private static final byte[] staticText43Bytes = toBytes(staticText43);
  private static final String staticText44 = "\n";
  private static final byte[] staticText44Bytes = toBytes(staticText44);
  private static final String staticText45 = "\n";
  private static final byte[] staticText45Bytes = toBytes(staticText45);
  private static final String staticText46 = "\n";
  private static final byte[] staticText46Bytes = toBytes(staticText46);
  private static final String staticText47 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] staticText47Bytes = toBytes(staticText47);
  private static final String staticText48 = "\n";
  private static final byte[] staticText48Bytes = toBytes(staticText48);
  private static final String staticText49 = "\n";
  private static final byte[] staticText49Bytes = toBytes(staticText49);
  /**
   * Fragments 50 and 51 hold the popup script. gb18030Style is printed between them, inside the td
   * tag that the script's show function builds.
   */
  private static final String staticText50 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] staticText50Bytes = toBytes(staticText50);
  private static final String staticText51 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] staticText51Bytes = toBytes(staticText51);
  private static final String staticText52 = "\n\n<html ";
  private static final byte[] staticText52Bytes = toBytes(staticText52);
  private static final String staticText53 = " dir=\"RTL\" ";
  private static final byte[] staticText53Bytes = toBytes(staticText53);
  private static final String staticText54 = ">\n<head>\n<title>";
  private static final byte[] staticText54Bytes = toBytes(staticText54);
  private static final String staticText55 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] staticText55Bytes = toBytes(staticText55);
  private static final String staticText56 = "\">\n\n";
  private static final byte[] staticText56Bytes = toBytes(staticText56);
  private static final String staticText57 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] staticText57Bytes = toBytes(staticText57);
  private static final String staticText58 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] staticText58Bytes = toBytes(staticText58);
  private static final String staticText59 = "\n\n";
  private static final byte[] staticText59Bytes = toBytes(staticText59);
  private static final String staticText60 = "\n\n";
  private static final byte[] staticText60Bytes = toBytes(staticText60);
  private static final String staticText61 = "\n\n";
  private static final byte[] staticText61Bytes = toBytes(staticText61);
  /**
   * Fragments 62 to 72 form the session keep-alive script. Each gap between two fragments is
   * filled at run time with either the warning delay in milliseconds or the localized time-out
   * message.
   */
  private static final String staticText62 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] staticText62Bytes = toBytes(staticText62);
  private static final String staticText63 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] staticText63Bytes = toBytes(staticText63);
  private static final String staticText64 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] staticText64Bytes = toBytes(staticText64);
  private static final String staticText65 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] staticText65Bytes = toBytes(staticText65);
  private static final String staticText66 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] staticText66Bytes = toBytes(staticText66);
  private static final String staticText67 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] staticText67Bytes = toBytes(staticText67);
  private static final String staticText68 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] staticText68Bytes = toBytes(staticText68);
  private static final String staticText69 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] staticText69Bytes = toBytes(staticText69);
  private static final String staticText70 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] staticText70Bytes = toBytes(staticText70);
  private static final String staticText71 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] staticText71Bytes = toBytes(staticText71);
  private static final String staticText72 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] staticText72Bytes = toBytes(staticText72);
  private static final String staticText73 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] staticText73Bytes = toBytes(staticText73);
  /**
   * Fragments 74 to 78 declare the bookmark variables and, for addable or bookmarkable pages,
   * register a link with the left frame. The page id, subMenu and the escaped link are written
   * into their gaps.
   */
  private static final String staticText74 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] staticText74Bytes = toBytes(staticText74);
  private static final String staticText75 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] staticText75Bytes = toBytes(staticText75);
  private static final String staticText76 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] staticText76Bytes = toBytes(staticText76);
  private static final String staticText77 = "', '";
  private static final byte[] staticText77Bytes = toBytes(staticText77);
  private static final String staticText78 = "');\n           }\n        }\n    }\n";
  private static final byte[] staticText78Bytes = toBytes(staticText78);
  /**
   * Fragments 79 and 80 wrap the breadcrumb HTML, which is assigned to the parent document's
   * path_of_active_page element when that element exists.
   */
  private static final String staticText79 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] staticText79Bytes = toBytes(staticText79);
  private static final String staticText80 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] staticText80Bytes = toBytes(staticText80);
  /**
   * Fragments 81 to 85 define the smartrenderer messages and the isBidiUser and ignoreLengthCheck
   * flags. Their values are printed into the gaps.
   */
  private static final String staticText81 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] staticText81Bytes = toBytes(staticText81);
  private static final String staticText82 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] staticText82Bytes = toBytes(staticText82);
  private static final String staticText83 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] staticText83Bytes = toBytes(staticText83);
  private static final String staticText84 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] staticText84Bytes = toBytes(staticText84);
  private static final String staticText85 = ";\n\n</script>\n";
  private static final byte[] staticText85Bytes = toBytes(staticText85);
  private static final String staticText86 = "\n\n\n\n\n";
  private static final byte[] staticText86Bytes = toBytes(staticText86);
  private static final String staticText87 = "\n";
  private static final byte[] staticText87Bytes = toBytes(staticText87);
  private static final String staticText88 = "\n";
  private static final byte[] staticText88Bytes = toBytes(staticText88);
  private static final String staticText89 = "\n";
  private static final byte[] staticText89Bytes = toBytes(staticText89);
  private static final String staticText90 = "\n";
  private static final byte[] staticText90Bytes = toBytes(staticText90);
  private static final String staticText91 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] staticText91Bytes = toBytes(staticText91);
  /**
   * Fragments 92 and 93 wrap the client and server timing script. The server time line is printed
   * between them.
   */
  private static final String staticText92 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] staticText92Bytes = toBytes(staticText92);
  private static final String staticText93 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] staticText93Bytes = toBytes(staticText93);
  /**
   * Closes the body and html elements. The fragments written after this one hold only newlines.
   */
  private static final String staticText94 = "\n\n</body>\n</html>\n";
  private static final byte[] staticText94Bytes = toBytes(staticText94);
  private static final String staticText95 = "\n";
  private static final byte[] staticText95Bytes = toBytes(staticText95);
  private static final String staticText96 = "\n";
  private static final byte[] staticText96Bytes = toBytes(staticText96);
  private static final String staticText97 = "\n";
  private static final byte[] staticText97Bytes = toBytes(staticText97);
  private static final String staticText98 = "\n";
  private static final byte[] staticText98Bytes = toBytes(staticText98);
  private static final String staticText99 = "\n";
  private static final byte[] staticText99Bytes = toBytes(staticText99);
  private static final String staticText100 = "\n";
  private static final byte[] staticText100Bytes = toBytes(staticText100);
  private static final String staticText101 = "\n";
  private static final byte[] staticText101Bytes = toBytes(staticText101);
  private static final String staticText102 = "\n";
  private static final byte[] staticText102Bytes = toBytes(staticText102);
  private static final String staticText103 = "\n";
  private static final byte[] staticText103Bytes = toBytes(staticText103);
  private static final String staticText104 = "\n";
  private static final byte[] staticText104Bytes = toBytes(staticText104);
  private static final String staticText105 = "\n";
  private static final byte[] staticText105Bytes = toBytes(staticText105);
  private static final String staticText106 = "\n\n";
  private static final byte[] staticText106Bytes = toBytes(staticText106);
  private static final String staticText107 = "\n";
  private static final byte[] staticText107Bytes = toBytes(staticText107);
  private static final String staticText108 = "\n";
  private static final byte[] staticText108Bytes = toBytes(staticText108);
  private static final String staticText109 = "\n";
  private static final byte[] staticText109Bytes = toBytes(staticText109);
  private static final String staticText110 = "\n";
  private static final byte[] staticText110Bytes = toBytes(staticText110);

	

    /**
     * Every step runs inside an outer try. Any Throwable that escapes is handled by popping nested
     * body writers back to the original writer and passing the exception to the page context's
     * exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {


    // START COMMON VARIABLE INIT ------------------------------------------------------------

    javax.servlet.ServletConfig config = this.getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    java.lang.Object page = (java.lang.Object) this;
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session=null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _originalJspWriter = null;

    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Asks for a page context that has a session, an 8192-character buffer and autoflush on. The
    // later out.clear() calls before each forward can discard output only while this buffer has
    // not yet been flushed.
    pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192 , true);
    out = pageContext.getOut();
    _originalJspWriter = out;
    // Creates the HTTP session if it is missing, so the context lookup below always has a session
    // to use.
    session = request.getSession(true);

	// Declared before the try blocks so that the error handler, the closing block and the final
	// forward can all reach it.
	com.ibm.ccd.common.context.AustinContext ctx = null;

    // END COMMON VARIABLE INIT --------------------------------------------------------------------

    try {

  //////////////////////////////////////////////////////////////////////////////////////
	writeText(response, out,staticText0, staticText0Bytes);
	
	
	// Assigned only on the branch where the page is allowed and the table is built.
	com.ibm.ccd.common.jspTools.TableBean tb = null;
	
	writeText(response, out,staticText1, staticText1Bytes);
	writeText(response, out,staticText2, staticText2Bytes);
	writeText(response, out,staticText3, staticText3Bytes);
	writeText(response, out,staticText4, staticText4Bytes);
	writeText(response, out,staticText5, staticText5Bytes);
	writeText(response, out,staticText6, staticText6Bytes);
	writeText(response, out,staticText7, staticText7Bytes);

      writeText(response, out,staticText8, staticText8Bytes);
      writeText(response, out,staticText9, staticText9Bytes);
      writeText(response, out,staticText10, staticText10Bytes);
      writeText(response, out,staticText11, staticText11Bytes);
      writeText(response, out,staticText12, staticText12Bytes);
      writeText(response, out,staticText13, staticText13Bytes);
      writeText(response, out,staticText14, staticText14Bytes);
      writeText(response, out,staticText15, staticText15Bytes);
      writeText(response, out,staticText16, staticText16Bytes);
      writeText(response, out,staticText17, staticText17Bytes);
      writeText(response, out,staticText18, staticText18Bytes);
      writeText(response, out,staticText19, staticText19Bytes);
      writeText(response, out,staticText20, staticText20Bytes);
      writeText(response, out,staticText21, staticText21Bytes);
      // Sets the HTML response headers after some text has already been written. This works
      // because that text is still in the page buffer, so the response has not been committed.
      com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, out,staticText22, staticText22Bytes);
      writeText(response, out,staticText23, staticText23Bytes);

      // Creates the session context at most once for each session. The second lookup, done while
      // holding the session lock, stops two concurrent requests in the same session from each
      // storing their own context.
      ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
      if (ctx == null) 
      {				
        synchronized (session) 
        {
          ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
          if (ctx == null)
          {
        	ctx = new com.ibm.ccd.common.context.AustinContext(); 
	        session.setAttribute("ctx",ctx);
          }
        }
      }
      
      writeText(response, out,staticText24, staticText24Bytes);
      
      // Bidi locales get the RTL direction attribute on the html tag.
      if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
      {
        writeText(response, out,staticText25, staticText25Bytes);
      }

      writeText(response, out,staticText26, staticText26Bytes);

      // Later parameter reads go through this wrapper rather than through the raw request.
      HttpServletRequest req = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest((HttpServletRequest) request);
      // Stays true in this method, so whether the profile popup appears in the closing block
      // depends only on the PERF_POPUP session entry.
      boolean trigoSetupRecords = true;

      // A non-null value means the request carries login fields, and the shared context is
      // initialized again from this request before the security check runs.
      String login = com.ibm.ccd.common.util.StringUtils.checkString(req.getParameter("trigo_login"),null); 

      if (null != login)
      {
        ctx.initializeContextFromRequest(req);
      }

      // When the security context is not valid, the page stores a return URL, discards its
      // buffered output and forwards to the login page. Nothing else runs for that request.
      if (!ctx.getSecurityContext().isValid())
      {
        String url;

		// The return URL is kept only for the secure-invoker page or when a login was attempted.
		// For example, a request to this page's URI with a query string containing trigo_login=x
		// stores that URI, a "?" and the full query string. Otherwise a null URL is stored.
		if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || (null != login))
		{
			url = new StringBuffer().append(req.getRequestURI()).append("?").append(req.getQueryString()).toString();
		}
		else
		{
			url = null;
		}

        ctx.getGUIContext().setJSPForwardURL(url);
        writeText(response, out,staticText27, staticText27Bytes);

        // Discards the fragments already buffered so the login page's output starts clean. The
        // return stops this page before registerJSP, so the closing unregister step never runs for
        // it.
        out.clear();
        
        pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));

        return;
      }
      
      try 
      {
		// Registers this page URL with the thread. FuzaoThread.unregisterThread in the closing
		// block is the matching call.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // Resets the performance log and opens the whole-page timer entry "Page::" plus the URL.
        // The closing block ends that entry before the log is dumped.
        ctx.getPerfLog().reset();

		ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());			
	
		// True when the user lacks the "<pageId>__view" action and subMenu is none of the listed
		// exempt pages. Because subMenu is this page's fixed constant, the exemptions apply only
		// if the constants happen to be equal.
		boolean badPrivilege = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) && 
			(subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) && 
			(!ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))) && 
			(subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && 
			(subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) && 
			(subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && 
			(subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);

		// True when the page is flagged as limited to the Austin company and the current context
		// is not Austin.
		boolean invalidCompany = (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin()));

		// Marks the context invalid when either check fails, so the body shows a warning instead
		// of content. Pages whose id starts with "HELP_" are never blocked:
		// "HELP_X".indexOf("HELP_") is 0, so the condition is false.
		if ( (badPrivilege || invalidCompany) && ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
		{
			ctx.setValid(false);
		}

        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Used as the company in the activity log entry when the context is Austin.
        int companyId = ctx.getCompanyId();

		writeText(response, out,staticText29, staticText29Bytes);
		writeText(response, out,staticText30, staticText30Bytes);
		writeText(response, out,staticText31, staticText31Bytes);
		writeText(response, out,staticText32, staticText32Bytes);
		writeText(response, out,staticText33, staticText33Bytes);
		writeText(response, out,staticText34, staticText34Bytes);
		writeText(response, out,staticText35, staticText35Bytes);
		writeText(response, out,staticText36, staticText36Bytes);
		writeText(response, out,staticText37, staticText37Bytes);
		writeText(response, out,staticText38, staticText38Bytes);
		writeText(response, out,staticText39, staticText39Bytes);
		writeText(response, out,staticText40, staticText40Bytes);
		writeText(response, out,staticText41, staticText41Bytes);
		writeText(response, out,staticText42, staticText42Bytes);
		writeText(response, out,staticText43, staticText43Bytes);
		writeText(response, out,staticText44, staticText44Bytes);
		writeText(response, out,staticText45, staticText45Bytes);
		writeText(response, out,staticText46, staticText46Bytes);
		writeText(response, out,staticText47, staticText47Bytes);
		writeText(response, out,staticText48, staticText48Bytes);
		writeText(response, out,staticText49, staticText49Bytes);

        // The style is empty unless the GB18030_enabled setting is "on", where the default is
        // "off". When set, it names a GB18030 font for the popup cell.
        String gb18030Style = "";
        if ( Configuration.getValue( "GB18030_enabled", "off" ).equals( "on" ) ) //$NON-NLS-1$
        {
            gb18030Style = "style=\"font-family:宋体-18030\""; //$NON-NLS-1$
        }

		writeText(response, out,staticText50, staticText50Bytes);
        out.print( gb18030Style );
        writeText(response, out,staticText51, staticText51Bytes);


		// The timer starts when it is constructed here, so the server time reported in the footer
		// covers everything from this point until timer.stop().
		com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();

		// A locale parameter other than empty or "null" replaces the locale in the session
		// context, so it also applies to later pages. "en_US" gives language "en", country "US"
		// and an empty variant. StringTokenizer skips empty tokens, so "_US" gives language "US"
		// and no country.
		String localeOverride = req.getParameter("locale");

		if ( null != localeOverride && !localeOverride .equals( "" ) && !localeOverride.equals( "null" ) )
		{
			StringTokenizer st = new StringTokenizer(localeOverride, "_");

			String country = "";
			String variant = "";
			String language = "";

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

			ctx.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));
		}

		// the lowest bit of the log flag turns on user activity logging
		if ( 1 == ( 1 & ctx.getSecurityContext().getLogFlag() ) )
		{
			int userId = ctx.getSecurityContext().getUserId();

			// Logs the working company for an Austin context and the user's own company otherwise.
			// The row also records the user, this page and the current time. For example, a log
			// flag of 3 gives 3 & 1 = 1 and logs, while 2 gives 0 and skips.
			int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();

			com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx, new com.ibm.ccd.common.gendb.GenSecLogUseractivity(userId, logCompanyId, subMenu, new java.util.Date()));
		}

			ctx.getLocalContext().setPage(subMenu);

			// Opens the header timer entry, which is closed once the breadcrumb and hidden inputs
			// have been written.
			ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());


			// Rebuilds the look from the display_look parameter. This must happen before the
			// look's stylesheet is printed further down, or the old look's stylesheet would be
			// sent.
			if ( null != req.getParameter("display_look") )
			{
				ctx.getGUIContext().buildLook(req.getParameter("display_look"));
			}

			writeText(response, out,staticText52, staticText52Bytes);
			
			if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
			{
			  writeText(response, out,staticText53, staticText53Bytes);
			}
			
			writeText(response, out,staticText54, staticText54Bytes);
			// Writes the page title for subMenu inside the title element, and then the charset
			// constant inside the meta Content-Type tag.
			out.print( String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)) );
			writeText(response, out,staticText55, staticText55Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE) );
			writeText(response, out,staticText56, staticText56Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()) );
			writeText(response, out,staticText57, staticText57Bytes);
			writeText(response, out,staticText58, staticText58Bytes);
			writeText(response, out,staticText59, staticText59Bytes);
			out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
			writeText(response, out,staticText60, staticText60Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx)) );
			writeText(response, out,staticText61, staticText61Bytes);

			// Reads the session time-out in seconds from max_inactive_interval and falls back to
			// 1800.
			int transportTimeout = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
			
			// the user is asked to keep the session alive once a sixth of the timeout is left
			int trigoTransportTimeout = transportTimeout / 6;
			
			writeText(response, out,staticText62, staticText62Bytes);
			// The warning delay in milliseconds is the time-out minus one sixth of it. With 1800
			// seconds, trigoTransportTimeout is 300 and the delay is (1800 - 300) * 1000 =
			// 1500000. The same value fills every delay gap in the script.
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText63, staticText63Bytes);
			// The message receives the remaining minutes computed with integer division: 300 / 60
			// gives "5". A time-out below 360 seconds would show "0".
			out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(trigoTransportTimeout / 60) + "" })) );
			writeText(response, out,staticText64, staticText64Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText65, staticText65Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText66, staticText66Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText67, staticText67Bytes);
			out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(trigoTransportTimeout / 60) + "" })) );
			writeText(response, out,staticText68, staticText68Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText69, staticText69Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText70, staticText70Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText71, staticText71Bytes);
			out.print( String.valueOf((transportTimeout - trigoTransportTimeout) * 1000) );
			writeText(response, out,staticText72, staticText72Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx)) );
			writeText(response, out,staticText73, staticText73Bytes);

			// Builds the breadcrumb from right to left. It starts with the current page's name, in
			// bold and without a link, then walks up the parent menus. Each pass wraps the text
			// built so far: it puts a link for the parent's main page and a separator cell in
			// front of it. For menus Root, Admin and this page, the result is Root, separator,
			// Admin, separator, this page.
			StringBuffer bcl = new StringBuffer();

			StringBuffer currentBcl = new StringBuffer();

			com.ibm.ccd.common.menu.TopMenu2 loopMenu = ctx.getMenu(subMenu);

			// The separator image for every level comes from the colour scheme of the current
			// page's menu, not from the parent menus.
			com.ibm.ccd.common.menu.interfaces.IColorScheme cs = ctx.getGUIContext().getColorScheme(loopMenu.getColorSchemeName());
			
			bcl.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

			currentBcl.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
			
			currentBcl.append("<b><font color='#111111'>");
			currentBcl.append(loopMenu.getMainPageName(ctx));
			currentBcl.append("</font></b></td>");
			
			while (loopMenu.getParentMenu() != null)
			{
				loopMenu = loopMenu.getParentMenu();
				String name = null;

				// The top-most menu is shown by its own name, and the levels between it and the
				// current page by their main page name.
				if (loopMenu.getParentMenu() == null)
				{
					name = loopMenu.getName();
				}
				else
				{
					name = loopMenu.getMainPageName(ctx);
				}
				
				StringBuffer tmp = currentBcl;

				currentBcl = new StringBuffer();
				
				currentBcl.append ("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
				currentBcl.append ( ctx.getPageURL(loopMenu.getMainPageId()) );
				currentBcl.append ("'><b><font color='#111111'>");
				currentBcl.append ( name );
				currentBcl.append ("</font></b></a></td>");
				
				currentBcl.append ( new StringBuffer().append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>").toString() );
				
				currentBcl.append ( tmp );
				

			}

			// Puts the cells into a single-row table, which the script fragment that follows
			// assigns to the parent's path element.
			bcl.append(currentBcl);
			
			bcl.append("</tr></table>");
			
			writeText(response, out,staticText74, staticText74Bytes);
			
// Registers a bookmark link only for pages flagged as addable or bookmarkable. The link HTML is
// escaped for JavaScript because it is written inside a single-quoted script string.
if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) )
{
	String s = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
			
				writeText(response, out,staticText75, staticText75Bytes);
				out.print( String.valueOf(ctx.getPageId(subMenu)) );
				writeText(response, out,staticText76, staticText76Bytes);

	out.print( String.valueOf(subMenu) );
	writeText(response, out,staticText77, staticText77Bytes);
	out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(s)) );
	writeText(response, out,staticText78, staticText78Bytes);
}

			writeText(response, out,staticText79, staticText79Bytes);
			out.print( String.valueOf(bcl.toString()) );
			writeText(response, out,staticText80, staticText80Bytes);
	
			// Writes the numeric and the string page id as hidden inputs.
			out.println ("<input type=hidden name=pageId value='" + subMenu + "'>" );
			out.println ("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>" );

			ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
			
			ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());			

		// When an earlier check marked the context invalid, a warning paragraph replaces the page
		// body. The flag is then set back to true, because the context is shared by the session
		// and would otherwise block the next page as well.
		if ( !ctx.isValid() )
		{
			out.println ( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));

			out.println ( new StringBuffer().append(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() ).append("<br>").toString() );	

			out.println ( ctx.getGUIContext().getLook().endParagraph() );
			
			ctx.setValid(true);
		}
		else
		{
	
			writeText(response, out,staticText81, staticText81Bytes);
			// The sync-fail and item-modified messages are escaped for JavaScript because they end
			// up inside double-quoted script strings.
			out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
			writeText(response, out,staticText82, staticText82Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
			writeText(response, out,staticText83, staticText83Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
			writeText(response, out,staticText84, staticText84Bytes);
			// ignoreLengthCheck is true only when the default locale constant is "ja_JP".
			out.print( String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
			writeText(response, out,staticText85, staticText85Bytes);
			writeText(response, out,staticText86, staticText86Bytes);


      // The activity log's Sessions link names the user (user_id); without it, the signed-in user.
      int logged_user = StringUtils.checkInt(req.getParameter("user_id"), ctx.getSecurityContext().getUserId());
      // The title always shows the signed-in user's company code, even when user_id names another
      // user. The query below always filters on the context's current company id.
      String logged_user_company_code = ctx.getSecurityContext().getCompanyCode();

      // These localized headers fill the table heading. The same five-slot array is then
      // overwritten for each row, so the slot order here must match the order in which row values
      // are filled in.
      String columns[] = { ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_LOGIN_TIME).toString(),
	  		                   ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_LOGOUT_TIME).toString(),
			   	                 ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_LOGOUT_STATUS).toString(),
  					             ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_SESSION_LENGTH).toString(),
  					             ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_SERVICE_NAME).toString() };

			// The title message receives the displayed user name and the company code. The table
			// uses the header array as it stands at this point.
			tb = new com.ibm.ccd.common.jspTools.TableBean(null, ctx, subMenu,  ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_LOGIN_HISTORY_FOR, new Object[] { com.ibm.ccd.common.jspTools.UtilBean.displayUser(ctx, logged_user), logged_user_company_code } ).toString(), 3, columns, null);

	    // Keeps only the registered services whose proxy reports the app-server type. Each kept
	    // name is wrapped in single quotes and then joined by buildCSV into the text that is
	    // placed inside the IN list of the query.
	    ArrayList services = RMIUtils.findSvcFullNames();
      ArrayList appserver_services =  new ArrayList(services.size());
      for (int i = 0; i < services.size(); i++)
      {
        String svc = (String)services.get(i);
        SvcProxy svc_proxy = new SvcProxy(svc);
        if (AdminSvcTypeEnum.APPSVR_ENUM.getNonLocalizedString().equals(svc_proxy.getType()))
        {
          appserver_services.add("'" + svc + "'");
        }
      }
      String services_buffer = DelimitedStringTools.buildCSV(appserver_services);

      // Service names are embedded in the SQL text, while the user id and company id are bound as
      // the two parameters. The seven selected columns match indexes 0 to 6 used when rows are
      // read.
      String query = 
            "\nselect lot_session_id,\n" +
            "       lot_user_id,\n" +
            "       lot_company_id,\n" +
            "       lot_login_time,\n" +
            "       lot_logout_time,\n" +
            "       lot_logout_method,\n" +
            "       lot_service_name\n" +
            "from tsec_lot_login_times\n" + 
            "where lot_service_name in (" + services_buffer + ")\n" +
            "  and lot_user_id = ? and lot_company_id = ?";

      // Turns the result into rows of seven strings in select order. The company is the context's
      // current company, not the company of the named user.
      String login_times[][] = com.ibm.ccd.common.db.QueryExec.texts(ctx.getDBContext().query(query, new Object[] { Integer.valueOf(logged_user), Integer.valueOf(ctx.getCompanyId()) }), 7);

			for (int ii=0; ii < login_times.length; ii++ )
			{

        // Id fields that are not numeric become -1. The login and logout columns are converted
        // from their database form to dates. Method and service name are passed through unchanged.
        GenSecLotLoginTimes serverLoginTime = new GenSecLotLoginTimes(StringUtils.checkInt(login_times[ii][0], -1),
                                                                      StringUtils.checkInt(login_times[ii][1], -1),
                                                                      StringUtils.checkInt(login_times[ii][2], -1),
                                                                      ctx.getDateContext().dateFromDB(login_times[ii][3]),
                                                                      ctx.getDateContext().dateFromDB(login_times[ii][4]),
                                                                      login_times[ii][5],
                                                                      login_times[ii][6]);


				// colId advances once per filled slot, so each row writes exactly five values,
				// matching the five headers.
				int colId = 0;

				Date startTime = serverLoginTime.getLoginTime();
				columns[colId++] = ctx.getDateContext().formatDateAsUserSpecified(startTime,true);
		
				Date endTime = serverLoginTime.getLogoutTime();
				// A session without a logout time shows a centred dash instead of a date.
				columns[colId++] = (endTime == null)?"<center>-</center>":ctx.getDateContext().formatDateAsUserSpecified(endTime,true);
		
        // Decides the status column. No logout time means still logged in, "T" means session
        // time-out, "U" means the user logged out, and any other code is reported as a system
        // error.
        if (endTime == null)
        {
          columns[colId++] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_STILL_LOGGED_IN).toString();
        }
				else
        {
          String logout_method = serverLoginTime.getLogoutMethod();
          if (logout_method.equals("T"))
          {
            columns[colId++] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_SESSION_TIMEOUT).toString();
          }
          else if (logout_method.equals("U"))
          {
            columns[colId++] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_MANUAL_USER_LOGOUT).toString();
          }
					else
          {
            columns[colId++] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_SYSTEM_ERROR).toString();
          }
        }

		    // Session length is in whole minutes, using integer division of milliseconds by 60000.
		    // An open session is measured up to now and gets a "+": 2850000 ms gives "47+". A
		    // closed session of 90 seconds gives "1".
		    if (endTime == null)
        {
          long tmpTime = (new java.util.Date()).getTime() - startTime.getTime();
		      columns[colId++] = "" + tmpTime / (60 * 1000) + "+";
        }
        else
		    {
		     	long tmpTime = endTime.getTime() - startTime.getTime();
		     	columns[colId++] = "" + tmpTime / (60 * 1000);
		    }

        String service_name = serverLoginTime.getServiceName();
		    columns[colId++] = service_name;

				tb.addRow(columns);
			}

      // With no rows, a localized "history empty" message replaces the table.
      if (login_times.length > 0)
      {
        out.println( tb.displayTable());
      }
      else
      {
        out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACTIVITYLOG_INFO_LOGIN_HISTORY_EMPTY).toString());
      }

			writeText(response, out,staticText87, staticText87Bytes);
			writeText(response, out,staticText88, staticText88Bytes);
			writeText(response, out,staticText89, staticText89Bytes);
			writeText(response, out,staticText90, staticText90Bytes);
			writeText(response, out,staticText91, staticText91Bytes);

		}
		
		// Closes the body timer on both the warning path and the table path.
		ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());			

		writeText(response, out,staticText92, staticText92Bytes);
		// Stops the timer and reports the server time. Any failure here only prints a stack trace,
		// so the rest of the footer is still written.
		try
		{
			timer.stop();
			// Appends the server milliseconds to the client-side sPerformance string that was
			// started by the preceding script fragment.
			out.println( new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString() );
			com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
		}
		catch (Throwable ignored)
		{
			ignored.printStackTrace();
		}
		writeText(response, out,staticText93, staticText93Bytes);
		

		// The bottom row comes from the current look and is written after the timing script, just
		// before the body closes.
		out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu) );
		
		
		
		
		writeText(response, out,staticText94, staticText94Bytes);
		writeText(response, out,staticText95, staticText95Bytes);
		writeText(response, out,staticText96, staticText96Bytes);
		writeText(response, out,staticText97, staticText97Bytes);
		writeText(response, out,staticText98, staticText98Bytes);
		writeText(response, out,staticText99, staticText99Bytes);
		writeText(response, out,staticText100, staticText100Bytes);
		writeText(response, out,staticText101, staticText101Bytes);
		writeText(response, out,staticText102, staticText102Bytes);
		writeText(response, out,staticText103, staticText103Bytes);
		writeText(response, out,staticText104, staticText104Bytes);
		writeText(response, out,staticText105, staticText105Bytes);
		writeText(response, out,staticText106, staticText106Bytes);
		writeText(response, out,staticText107, staticText107Bytes);

		
	}
	catch (Throwable e)
	{
		// Builds a script that sends the top window to the static error page. It passes the user's
		// locale setting, or an empty string when none is set, as the locale parameter.
		String loc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");

		String errorMessage = new StringBuffer()
		                            .append("<script language=\"JavaScript\">\n")
		                            .append("top.document.location.href = \"")
		                            .append(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR))
		                            .append("?locale=")
		                            .append(loc)
		                            .append("\"\n")
		                            .append("</script>\n")
		                            .toString();

		try
    {
		  // Exceptions that are not AustinException are logged as unexpected before any error
		  // output is chosen.
		  if (!(e instanceof com.ibm.ccd.common.error.AustinException))
          {
	        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
			}
          
          // When exception_visible is "true" and the context is Austin, the stack trace, shown
          // through showError, replaces the redirect script.
          if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", ""))
       	      && ctx.isAustin())
        {		
		    java.io.CharArrayWriter cw = new java.io.CharArrayWriter( 1000);
		    java.io.PrintWriter pw = new PrintWriter( cw);
		    e.printStackTrace( pw); 
		    
		    errorMessage = com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, cw.toString());
			pw.close();
        }
		}
		catch (Throwable ignored)
		{
		}
		finally
		{		
			// Written in a finally block so the redirect or trace is sent even if building the
			// trace or logging fails.
			out.println(errorMessage);
		}
	}
	finally
	{

		// Closes out the database work and the performance log: it cleans up, ends the page timer,
		// starts a transaction, dumps the log to get a profile id, may show a popup, and commits.
		// Any failure rolls back, and cleanUp runs again in every case.
		try
		{

			// Clears database state left over from the page body before the profile is written in
			// its own transaction.
			ctx.getDBContext().cleanUp();

			ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());			

			ctx.getDBContext().useTransaction();

			// The profile id returned by the dump is what the optional popup link points to.
			int profileId = ctx.getPerfLog().dump();

			try
			{
				// Offers a link to the profile analysis page for this profile id only when the
				// session holds a PERF_POPUP entry.
				if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && trigoSetupRecords)
				{
					String url = new StringBuffer().append(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId).toString();

					String js = com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(url).append("'); return false;\"").toString(), false, null);
					
					out.println ( UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(js).toString()) );
				}
			}
			catch (Throwable e)
			{
				com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", e);
			}

			ctx.getDBContext().commit();
			
		}
		catch (Throwable ignored)
		{
			ctx.getDBContext().rollback();
			ignored.printStackTrace();
			com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", ignored);
		}
		finally
		{
			ctx.getDBContext().cleanUp();
		}
		// Matches the registerJSP call. This point is reached only after registration, because the
		// login forward returns before the inner try begins.
		FuzaoThread.unregisterThread();
	}

	// A forward URL left on the GUI context, along with its parameters, takes priority over the
	// trailing output: the buffered page is discarded and the request is forwarded there.
	if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
	{
	
      StringBuffer params = new StringBuffer("");
      HashMap hashMap = ctx.getGUIContext().getJSPForwardParams();
      if (null != hashMap && hashMap.size() > 0)
      {
        // The first parameter is preceded by "?" and each later one by "&". Values are appended as
        // they are. HashMap order is not fixed, so {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1".
        int i = 0;
        Iterator iter = hashMap.entrySet().iterator();
        while (iter.hasNext())
        {
          Map.Entry entry = (Map.Entry) iter.next();
          String key = (String) entry.getKey();
          String val = (String) entry.getValue();
          if (i == 0)
          {
            params.append(new StringBuffer().append("?" ).append(key).append("=").append(val).append("").toString());
          }
          else
          {
            params.append(new StringBuffer().append("&" ).append(key).append("=").append(val).append("").toString());
          }
          i++;
        }
      }
      // Re-reads the UTF-8 bytes as ISO8859-1, so the string holds one character per UTF-8 byte.
      // For example, "é" becomes two characters.
      String paramstr = new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
	String forwardURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(paramstr).toString();
	// Clears the stored URL before forwarding so that the forward happens only once and the next
	// request in the session is not redirected again.
	ctx.getGUIContext().setJSPForwardURL(null); 

	// Discards the rendered page from the buffer. This works only while the buffer has not been
	// flushed.
	out.clear();
	
	pageContext.forward(forwardURL);

	return;
	}


	// Trailing newlines written only when no forward took place.
	writeText(response, out,staticText108, staticText108Bytes);
	writeText(response, out,staticText109, staticText109Bytes);
	writeText(response, out,staticText110, staticText110Bytes);
	

  //////////////////////////////////////////////////////////////////////////////////////
    } catch (Throwable exception) {
        // Pops nested body writers until out is the original page writer again, so the exception
        // handler writes to the real response.
        while ((out != null) && (out != _originalJspWriter)) {
            out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(exception);
    }
  }
}
