/*
 * Serves the role administration page for one request, drawing its state from a per-session
 * context object kept under the session attribute "ctx". The context holds the security, GUI,
 * locale, DB and performance-log state that every step reads or changes. Static text is encoded
 * once at class load and written through writeText. The dynamic parts follow a fixed order: login
 * check, access check, header with session keep-alive script and breadcrumb, a body drawn by
 * RoleConsole with its helper forms, and a footer with timings. A finally block then commits or
 * rolls back the DB work, and a forward is honoured last if one was requested.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;

/**
 * A servlet page class: the container calls _jspService for each request and asks _isStale or
 * _staticIsStale whether any source resource changed. All mutable fields are static and shared
 * across every request and thread.
 */
public final class __sec_roles extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * Page identifier used for the menu, access checks, page URL, perf log labels, activity logging
 * and the back link. It is static and not final, so one value serves all requests.
 */
static int subMenu = ResourceList.PAGE_OBJ_ADM_SEC_ROLES;






	/**
	 * Returns true as soon as the container reports any one of six resources as stale: the page
	 * itself or one of its five includes. The later checks are skipped once one returns true. The
	 * timestamps and zone are passed through unchanged to the checker.
	 */
	public boolean _isStale() {
		// The servlet context is cast to the container's StaleChecker interface, so this method
		// only works in a container whose context implements it.
		weblogic.servlet.jsp.StaleChecker sci =
			(weblogic.servlet.jsp.StaleChecker) getServletConfig().
				getServletContext();
        weblogic.jsp.internal.jsp.JspStub stub = null;
        long lastModified = 0;
		if (sci.isResourceStale("/administration/sec_roles.jsp",
								1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/login.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/header.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/menus.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/footer.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/login_footer.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	/**
	 * Runs the same six staleness checks as _isStale, but takes the checker as an argument, so it
	 * needs no servlet instance or config.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        weblogic.jsp.internal.jsp.JspStub stub = null;
        long lastModified = 0;
		if (sci.isResourceStale("/administration/sec_roles.jsp",
								1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/login.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/header.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/menus.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/footer.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sci.isResourceStale("/utils/login_footer.jsp.include",
								1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}


	/**
	 * Charset used by getBytes to pre-encode every static text block.
	 */
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * Starts true and is set false by getBytes if originalEncoding is unsupported. From then on
	 * writeText always takes the print path, so the null byte arrays are never written.
	 */
	private static boolean encodedBytesOk = true;

    /**
     * Writes one static text block. The pre-encoded bytes go straight to the ByteWriter only while
     * encoding succeeded and the response charset is still one of the single-byte names accepted
     * by hasEncodingChanged. Otherwise the String is printed and the writer encodes it. For
     * example, a response charset of UTF-8 makes hasEncodingChanged return true, so the text is
     * printed. The cast requires the page writer to be a ByteWriter whenever the fast path is
     * taken.
     */
    private static void writeText(ServletResponse response,
			JspWriter out, String s, byte[] utf8)
			throws java.io.IOException {

		if (encodedBytesOk && !hasEncodingChanged(response)) {
			((ByteWriter) out).write(utf8, s);
		}
		else
			out.print(s);
	}

	/**
	 * Returns false only for the listed charset names. Any other value returns true, including
	 * null, because each test calls equals on a literal and equals(null) is false.
	 */
	private static boolean hasEncodingChanged(ServletResponse response) {
		String encoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(encoding))
			return false;
		if ("Cp1252".equals(encoding))
			return false;
		if ("ISO8859_1".equals(encoding))
			return false;
		if ("ASCII".equals(encoding))
			return false;
		if ("ISO8859_1".equals(encoding))
			return false;
		return true;
	}


	/**
	 * Encodes a block in originalEncoding. On UnsupportedEncodingException it clears
	 * encodedBytesOk and returns null. The first failure therefore disables the byte path for the
	 * rest of the class's life.
	 */
	private static byte[] getBytes(String s)
	{
		try {
			return s.getBytes(originalEncoding);
		}
		catch (java.io.UnsupportedEncodingException e) {
			encodedBytesOk = false;
		}
		return null;
	}

	/**
	 * Each blockN string is paired with a blockNBytes array holding its pre-encoded form. Every
	 * write call passes the same text as a literal along with the matching array. Changing page
	 * text means keeping the literal, the field and the array in step, or the two write paths
	 * would emit different output.
	 */
	private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] block0Bytes;

	private static final String block1 = "\n";
	private static final byte[] block1Bytes;

	private static final String block2 = "\n";
	private static final byte[] block2Bytes;

	private static final String block3 = "\n";
	private static final byte[] block3Bytes;

	private static final String block4 = "\n";
	private static final byte[] block4Bytes;

	private static final String block5 = "\n";
	private static final byte[] block5Bytes;

	private static final String block6 = "\n";
	private static final byte[] block6Bytes;

	private static final String block7 = "\n";
	private static final byte[] block7Bytes;

	private static final String block8 = "\n";
	private static final byte[] block8Bytes;

	private static final String block9 = "\n";
	private static final byte[] block9Bytes;

	private static final String block10 = "\n";
	private static final byte[] block10Bytes;

	private static final String block11 = "\n";
	private static final byte[] block11Bytes;

	private static final String block12 = "\n";
	private static final byte[] block12Bytes;

	private static final String block13 = "\n";
	private static final byte[] block13Bytes;

	private static final String block14 = "\n";
	private static final byte[] block14Bytes;

	private static final String block15 = "\n";
	private static final byte[] block15Bytes;

	private static final String block16 = "\n\n";
	private static final byte[] block16Bytes;

	private static final String block17 = "\n\n";
	private static final byte[] block17Bytes;

	private static final String block18 = "\n\n";
	private static final byte[] block18Bytes;

	private static final String block19 = "\n";
	private static final byte[] block19Bytes;

	private static final String block20 = "\n";
	private static final byte[] block20Bytes;

	private static final String block21 = "\n";
	private static final byte[] block21Bytes;

	private static final String block22 = "\n";
	private static final byte[] block22Bytes;

	private static final String block23 = "\n";
	private static final byte[] block23Bytes;

	private static final String block24 = "\n";
	private static final byte[] block24Bytes;

	private static final String block25 = "\n";
	private static final byte[] block25Bytes;

	private static final String block26 = "\n";
	private static final byte[] block26Bytes;

	private static final String block27 = "\n\n";
	private static final byte[] block27Bytes;

	private static final String block28 = "\n\n";
	private static final byte[] block28Bytes;

	private static final String block29 = "\n\n\n";
	private static final byte[] block29Bytes;

	/**
	 * Opening of the first html tag. block31 is written between this and block32 only for
	 * right-to-left locales.
	 */
	private static final String block30 = "\n<html ";
	private static final byte[] block30Bytes;

	private static final String block31 = " dir=\"RTL\" ";
	private static final byte[] block31Bytes;

	private static final String block32 = ">\n";
	private static final byte[] block32Bytes;

	private static final String block33 = "\n";
	private static final byte[] block33Bytes;

	private static final String block34 = "\n";
	private static final byte[] block34Bytes;

	private static final String block35 = "\n\n";
	private static final byte[] block35Bytes;

	private static final String block36 = "\n";
	private static final byte[] block36Bytes;

	private static final String block37 = "\n";
	private static final byte[] block37Bytes;

	private static final String block38 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private static final byte[] block38Bytes;

	private static final String block39 = "\n";
	private static final byte[] block39Bytes;

	private static final String block40 = "\n";
	private static final byte[] block40Bytes;

	private static final String block41 = "\n";
	private static final byte[] block41Bytes;

	private static final String block42 = "\n";
	private static final byte[] block42Bytes;

	private static final String block43 = "\n";
	private static final byte[] block43Bytes;

	private static final String block44 = "\n";
	private static final byte[] block44Bytes;

	private static final String block45 = "\n";
	private static final byte[] block45Bytes;

	private static final String block46 = "\n";
	private static final byte[] block46Bytes;

	private static final String block47 = "\n";
	private static final byte[] block47Bytes;

	private static final String block48 = "\n";
	private static final byte[] block48Bytes;

	private static final String block49 = "\n";
	private static final byte[] block49Bytes;

	private static final String block50 = "\n";
	private static final byte[] block50Bytes;

	private static final String block51 = "\n";
	private static final byte[] block51Bytes;

	private static final String block52 = "\n";
	private static final byte[] block52Bytes;

	private static final String block53 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] block53Bytes;

	private static final String block54 = "\n";
	private static final byte[] block54Bytes;

	private static final String block55 = "\n";
	private static final byte[] block55Bytes;

	/**
	 * Start of the client script that defines show(obj), a popup tooltip. The font style from the
	 * GB18030 setting is printed straight after this block, inside the td tag it leaves open.
	 */
	private static final String block56 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] block56Bytes;

	/**
	 * Rest of the tooltip script. It measures the popup at zero size to read its scrollWidth,
	 * hides it, then shows it at the mouse offsets with that width and a fixed height of 25.
	 */
	private static final String block57 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] block57Bytes;

	private static final String block58 = "\n\n<html ";
	private static final byte[] block58Bytes;

	private static final String block59 = " dir=\"RTL\" ";
	private static final byte[] block59Bytes;

	private static final String block60 = ">\n<head>\n<title>";
	private static final byte[] block60Bytes;

	private static final String block61 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] block61Bytes;

	private static final String block62 = "\">\n\n";
	private static final byte[] block62Bytes;

	private static final String block63 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] block63Bytes;

	private static final String block64 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] block64Bytes;

	private static final String block65 = "\n\n";
	private static final byte[] block65Bytes;

	private static final String block66 = "\n\n";
	private static final byte[] block66Bytes;

	private static final String block67 = "\n\n";
	private static final byte[] block67Bytes;

	/**
	 * First piece of the session keep-alive script. Each gap between this block and block78 is
	 * filled with the threshold in milliseconds or with the warning message, computed in
	 * _jspService.
	 */
	private static final String block68 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] block68Bytes;

	private static final String block69 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] block69Bytes;

	private static final String block70 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block70Bytes;

	private static final String block71 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block71Bytes;

	private static final String block72 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] block72Bytes;

	private static final String block73 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] block73Bytes;

	private static final String block74 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block74Bytes;

	private static final String block75 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block75Bytes;

	private static final String block76 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block76Bytes;

	private static final String block77 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block77Bytes;

	private static final String block78 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] block78Bytes;

	/**
	 * Closes the head and opens the body. Its onload handler calls doInitialStuff, which this page
	 * does not define.
	 */
	private static final String block79 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] block79Bytes;

	/**
	 * Opens the content div and the script that declares the bookmark variables. The optional
	 * addLink call and the breadcrumb assignment are written into this same script.
	 */
	private static final String block80 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] block80Bytes;

	private static final String block81 = "\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] block81Bytes;

	private static final String block82 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] block82Bytes;

	private static final String block83 = "', '";
	private static final byte[] block83Bytes;

	private static final String block84 = "');\n           }\n        }\n    }\n";
	private static final byte[] block84Bytes;

	private static final String block85 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] block85Bytes;

	private static final String block86 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] block86Bytes;

	/**
	 * Script that defines the smartrenderer object. Its two message strings are JavaScript-escaped
	 * before they fill the gaps.
	 */
	private static final String block87 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] block87Bytes;

	private static final String block88 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] block88Bytes;

	private static final String block89 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] block89Bytes;

	private static final String block90 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] block90Bytes;

	private static final String block91 = ";\n\n</script>\n";
	private static final byte[] block91Bytes;

	private static final String block92 = "\n\n";
	private static final byte[] block92Bytes;

	private static final String block93 = "\n\n";
	private static final byte[] block93Bytes;

	private static final String block94 = "\n\n";
	private static final byte[] block94Bytes;

	/**
	 * First of three auxiliary post forms. Their action URLs and the back-link fields are printed
	 * into the gaps between the blocks.
	 */
	private static final String block95 = "\n\n<!-- Additonnal form to view/modify and add a role -->\n<form method=\"post\" name=view_role_form action=\"";
	private static final byte[] block95Bytes;

	private static final String block96 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=obg_id value='";
	private static final byte[] block96Bytes;

	private static final String block97 = "'>\n<input type=hidden name=roleIDField value=''>\n<input type=hidden name=roleNameField value=''>\n<input type=hidden name=roleDescField value=''>\n<input type=hidden name=role_chkbox value=''>\n";
	private static final byte[] block97Bytes;

	private static final String block98 = "\n</form>\n\n</form>\n\n<!-- Additonnal form to display all users having a selected role -->\n<form method=\"post\" name=display_users_for_role_form action=\"";
	private static final byte[] block98Bytes;

	private static final String block99 = "\" onsubmit='return true'>\n<input type=hidden name=doit value='display_users_for_role'>\n<input type=hidden name=role_id value=''>\n<input type=hidden name=role_name value=''>\n";
	private static final byte[] block99Bytes;

	private static final String block100 = "\n</form>\n\n<!-- Additonnal form to display the trigo applications associated with -->\n<!-- one role -->\n<form method=\"post\" name=custom_tools_map_form action=\"";
	private static final byte[] block100Bytes;

	private static final String block101 = "\" onsubmit='return true'>\n<input type=hidden name=doit value='edit'>\n<input type=hidden name=role_id>\n<input type=hidden name=role_name>\n";
	private static final byte[] block101Bytes;

	private static final String block102 = "\n</form>\n\n";
	private static final byte[] block102Bytes;

	private static final String block103 = "\n\n";
	private static final byte[] block103Bytes;

	private static final String block104 = "\n\n";
	private static final byte[] block104Bytes;

	private static final String block105 = "\n\n\n";
	private static final byte[] block105Bytes;

	private static final String block106 = "\n";
	private static final byte[] block106Bytes;

	private static final String block107 = "\n";
	private static final byte[] block107Bytes;

	private static final String block108 = "\n";
	private static final byte[] block108Bytes;

	private static final String block109 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] block109Bytes;

	/**
	 * Opens the footer timing script. The server-time line and block111 later complete it and
	 * close it.
	 */
	private static final String block110 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] block110Bytes;

	private static final String block111 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] block111Bytes;

	private static final String block112 = "\n\n</body>\n</html>\n";
	private static final byte[] block112Bytes;

	private static final String block113 = "\n";
	private static final byte[] block113Bytes;

	private static final String block114 = "\n";
	private static final byte[] block114Bytes;

	private static final String block115 = "\n";
	private static final byte[] block115Bytes;

	private static final String block116 = "\n";
	private static final byte[] block116Bytes;

	private static final String block117 = "\n";
	private static final byte[] block117Bytes;

	private static final String block118 = "\n";
	private static final byte[] block118Bytes;

	private static final String block119 = "\n";
	private static final byte[] block119Bytes;

	private static final String block120 = "\n";
	private static final byte[] block120Bytes;

	private static final String block121 = "\n";
	private static final byte[] block121Bytes;

	private static final String block122 = "\n";
	private static final byte[] block122Bytes;

	private static final String block123 = "\n";
	private static final byte[] block123Bytes;

	private static final String block124 = "\n\n";
	private static final byte[] block124Bytes;

	private static final String block125 = "\n";
	private static final byte[] block125Bytes;

	private static final String block126 = "\n";
	private static final byte[] block126Bytes;

	private static final String block127 = "\n";
	private static final byte[] block127Bytes;

	private static final String block128 = "\n\n\n";
	private static final byte[] block128Bytes;

	static {
		// Runs once at class initialisation, before any request. If the charset is unsupported,
		// every call returns null and encodedBytesOk stays false.
		block0Bytes = getBytes(block0);
		block1Bytes = getBytes(block1);
		block2Bytes = getBytes(block2);
		block3Bytes = getBytes(block3);
		block4Bytes = getBytes(block4);
		block5Bytes = getBytes(block5);
		block6Bytes = getBytes(block6);
		block7Bytes = getBytes(block7);
		block8Bytes = getBytes(block8);
		block9Bytes = getBytes(block9);
		block10Bytes = getBytes(block10);
		block11Bytes = getBytes(block11);
		block12Bytes = getBytes(block12);
		block13Bytes = getBytes(block13);
		block14Bytes = getBytes(block14);
		block15Bytes = getBytes(block15);
		block16Bytes = getBytes(block16);
		block17Bytes = getBytes(block17);
		block18Bytes = getBytes(block18);
		block19Bytes = getBytes(block19);
		block20Bytes = getBytes(block20);
		block21Bytes = getBytes(block21);
		block22Bytes = getBytes(block22);
		block23Bytes = getBytes(block23);
		block24Bytes = getBytes(block24);
		block25Bytes = getBytes(block25);
		block26Bytes = getBytes(block26);
		block27Bytes = getBytes(block27);
		block28Bytes = getBytes(block28);
		block29Bytes = getBytes(block29);
		block30Bytes = getBytes(block30);
		block31Bytes = getBytes(block31);
		block32Bytes = getBytes(block32);
		block33Bytes = getBytes(block33);
		block34Bytes = getBytes(block34);
		block35Bytes = getBytes(block35);
		block36Bytes = getBytes(block36);
		block37Bytes = getBytes(block37);
		block38Bytes = getBytes(block38);
		block39Bytes = getBytes(block39);
		block40Bytes = getBytes(block40);
		block41Bytes = getBytes(block41);
		block42Bytes = getBytes(block42);
		block43Bytes = getBytes(block43);
		block44Bytes = getBytes(block44);
		block45Bytes = getBytes(block45);
		block46Bytes = getBytes(block46);
		block47Bytes = getBytes(block47);
		block48Bytes = getBytes(block48);
		block49Bytes = getBytes(block49);
		block50Bytes = getBytes(block50);
		block51Bytes = getBytes(block51);
		block52Bytes = getBytes(block52);
		block53Bytes = getBytes(block53);
		block54Bytes = getBytes(block54);
		block55Bytes = getBytes(block55);
		block56Bytes = getBytes(block56);
		block57Bytes = getBytes(block57);
		block58Bytes = getBytes(block58);
		block59Bytes = getBytes(block59);
		block60Bytes = getBytes(block60);
		block61Bytes = getBytes(block61);
		block62Bytes = getBytes(block62);
		block63Bytes = getBytes(block63);
		block64Bytes = getBytes(block64);
		block65Bytes = getBytes(block65);
		block66Bytes = getBytes(block66);
		block67Bytes = getBytes(block67);
		block68Bytes = getBytes(block68);
		block69Bytes = getBytes(block69);
		block70Bytes = getBytes(block70);
		block71Bytes = getBytes(block71);
		block72Bytes = getBytes(block72);
		block73Bytes = getBytes(block73);
		block74Bytes = getBytes(block74);
		block75Bytes = getBytes(block75);
		block76Bytes = getBytes(block76);
		block77Bytes = getBytes(block77);
		block78Bytes = getBytes(block78);
		block79Bytes = getBytes(block79);
		block80Bytes = getBytes(block80);
		block81Bytes = getBytes(block81);
		block82Bytes = getBytes(block82);
		block83Bytes = getBytes(block83);
		block84Bytes = getBytes(block84);
		block85Bytes = getBytes(block85);
		block86Bytes = getBytes(block86);
		block87Bytes = getBytes(block87);
		block88Bytes = getBytes(block88);
		block89Bytes = getBytes(block89);
		block90Bytes = getBytes(block90);
		block91Bytes = getBytes(block91);
		block92Bytes = getBytes(block92);
		block93Bytes = getBytes(block93);
		block94Bytes = getBytes(block94);
		block95Bytes = getBytes(block95);
		block96Bytes = getBytes(block96);
		block97Bytes = getBytes(block97);
		block98Bytes = getBytes(block98);
		block99Bytes = getBytes(block99);
		block100Bytes = getBytes(block100);
		block101Bytes = getBytes(block101);
		block102Bytes = getBytes(block102);
		block103Bytes = getBytes(block103);
		block104Bytes = getBytes(block104);
		block105Bytes = getBytes(block105);
		block106Bytes = getBytes(block106);
		block107Bytes = getBytes(block107);
		block108Bytes = getBytes(block108);
		block109Bytes = getBytes(block109);
		block110Bytes = getBytes(block110);
		block111Bytes = getBytes(block111);
		block112Bytes = getBytes(block112);
		block113Bytes = getBytes(block113);
		block114Bytes = getBytes(block114);
		block115Bytes = getBytes(block115);
		block116Bytes = getBytes(block116);
		block117Bytes = getBytes(block117);
		block118Bytes = getBytes(block118);
		block119Bytes = getBytes(block119);
		block120Bytes = getBytes(block120);
		block121Bytes = getBytes(block121);
		block122Bytes = getBytes(block122);
		block123Bytes = getBytes(block123);
		block124Bytes = getBytes(block124);
		block125Bytes = getBytes(block125);
		block126Bytes = getBytes(block126);
		block127Bytes = getBytes(block127);
		block128Bytes = getBytes(block128);
	}



/**
 * Handles one request. It writes straight to the buffered page writer and exits early for a login
 * forward. Otherwise it renders the page, and then its finally block settles the DB transaction
 * before a possible forward. Any Throwable that escapes is passed to the container's page
 * exception handler after nested body writers are unwound.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    weblogic.servlet.jsp.StaleChecker sci = null;
    Object page = this;
    JspWriter out = null;
    JspWriter _originalOut = null;
    // The page context has no error page, joins the session, and uses an 8192-character buffer
    // with autoflush. The buffer is what lets the later out.clear() calls discard output before a
    // forward.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this,
      request, response, null, true, 8192, true );
    // Creates a session if none exists, so the "ctx" attribute lookup below always has a session
    // to read.
    HttpSession session = request.getSession(true);
    out = ((PageContext)pageContext).getOut();
    // Keeps the first writer so the outer catch can pop any nested body writers until it gets back
    // to this one.
    _originalOut = out;
	try {

		writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
		writeText(response, out, "\n", block1Bytes);
		writeText(response, out, "\n", block2Bytes);
		writeText(response, out, "\n", block3Bytes);
		writeText(response, out, "\n", block4Bytes);
		writeText(response, out, "\n", block5Bytes);
		writeText(response, out, "\n", block6Bytes);
		writeText(response, out, "\n", block7Bytes);
		writeText(response, out, "\n", block8Bytes);
		writeText(response, out, "\n", block9Bytes);
		writeText(response, out, "\n", block10Bytes);
		writeText(response, out, "\n", block11Bytes);
		writeText(response, out, "\n", block12Bytes);
		writeText(response, out, "\n", block13Bytes);
		writeText(response, out, "\n", block14Bytes);
		writeText(response, out, "\n", block15Bytes);
		writeText(response, out, "\n\n", block16Bytes);
		writeText(response, out, "\n\n", block17Bytes);
		writeText(response, out, "\n\n", block18Bytes);
		writeText(response, out, "\n", block19Bytes);
		writeText(response, out, "\n", block20Bytes);
		writeText(response, out, "\n", block21Bytes);
		writeText(response, out, "\n", block22Bytes);
		writeText(response, out, "\n", block23Bytes);
		writeText(response, out, "\n", block24Bytes);
		writeText(response, out, "\n", block25Bytes);
		writeText(response, out, "\n", block26Bytes);
		writeText(response, out, "\n\n", block27Bytes);


		// Sets the HTML response headers before any dynamic content is written.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);


		writeText(response, out, "\n\n", block28Bytes);
		writeText(response, out, "\n\n\n", block29Bytes);


Object bean_2 = null;


// The per-session context object. Nearly every later step reads or changes it, so it must be
// resolved before anything else.
com.ibm.ccd.common.context.AustinContext ctx =


	(com.ibm.ccd.common.context.AustinContext)	session.getAttribute("ctx");

	// Double-checked creation. The attribute is read again under a lock on the session, so two
	// first requests on the same session do not each store a different context.
	if (ctx == null) {

		synchronized(session) {

			ctx =

			(com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");

		if (ctx == null) {

			ctx = new com.ibm.ccd.common.context.AustinContext();

			session.setAttribute("ctx",ctx);

			}

		}

	}




		writeText(response, out, "\n<html ", block30Bytes);

// Adds the right-to-left dir attribute when the locale in the context belongs to a bidi region.
if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ))
{
		writeText(response, out, " dir=\"RTL\" ", block31Bytes);

}

		writeText(response, out, ">\n", block32Bytes);


// Wraps the servlet request. All later parameter and URI reads go through this wrapper.
com.ibm.ccd.common.appsvr.current.context.FuzaoRequest req = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);








// Always true in this page. The finally block reads it together with the PERF_POPUP session entry.
boolean postProfile = true;


// Holds the trigo_login parameter as returned by checkString with a null default. A null value
// means no login data came with the request.
String TRIGO_LOGIN = com.ibm.ccd.common.util.StringUtils.checkString(req.getParameter("trigo_login"), null);

if(null != TRIGO_LOGIN)
{
	 // Runs before the validity check, so a request that carries login data can make the security
	 // context valid on this same request.
	 ctx.initializeContextFromRequest(req);  

}


// Without a valid security context, the page forwards to the login page and renders nothing else.
if (!ctx.getSecurityContext().isValid())
{







	String redirect = null;

	// Records a URL to return to after login only for the secure-invoker page id or when login
	// data came with the request. In every other case the stored forward URL is null.
	if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null!= TRIGO_LOGIN) )
		{
		redirect = req.getRequestURI() + "?" + req.getQueryString();
		}

	ctx.getGUIContext().setJSPForwardURL(redirect);
	
	




			writeText(response, out, "\n", block33Bytes);


		// Discards buffered output so only the login page is sent. This relies on nothing having
		// been flushed yet, because clearing after a flush throws.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN )));









// Returns before the inner try, so the thread registration, perf log, DB commit and forward
// handling further down never run on this path.
return;

}







try
{





// Registers the page URL for the current thread. The inner finally block undoes this with
// unregisterThread, so the two stay paired however the body ends.
com.ibm.ccd.common.util.FuzaoThread.registerJSP( ctx.getPageURL( subMenu ) );




		// Resets the perf log and opens the whole-page segment, which the inner finally block
		// closes. Header and body segments are nested inside it.
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::" + ctx.getPageURL( subMenu));



 
 // True only when the page id is not one of six exempt ids and the user lacks the "<pageId>__view"
 // action. For a page id P, the action id is looked up for the string "P__view".
 boolean noAccess = 
		 subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
		 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
		 !ctx.getSecurityContext().hasAccess( com.ibm.ccd.common.security.ObjectActionInfo.
				 getObjectActionId(ctx.getPageId(subMenu) + "__view"))
				 
				 && 
				 
		 subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
		 subMenu != ResourceList.PAGE_OBJ_RENDERER &&
		 subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
		 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

// Access is also denied when the page is flagged Austin-only and the context is not Austin.
if (
		noAccess ||
		( ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
		
	)
	{

		


			// indexOf returns 0 only for ids that start with "HELP_", so help pages keep the
			// context valid. Clearing validity does not stop rendering: the body later prints a
			// warning instead of the role console.
			if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
			{

				ctx.setValid(false);

			}
		}










 // Marks this page as the current submenu in the GUI context before the menus and header are
 // built.
 ctx.getGUIContext().setCurrentSubMenu( subMenu ); 


// Company id of the context. The activity log uses it for Austin users.
int coid = ctx.getCompanyId();








		writeText(response, out, "\n\n", block35Bytes);
		writeText(response, out, "\n", block36Bytes);
		writeText(response, out, "\n", block37Bytes);
		writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block38Bytes);
		writeText(response, out, "\n", block39Bytes);
		writeText(response, out, "\n", block40Bytes);
		writeText(response, out, "\n", block41Bytes);
		writeText(response, out, "\n", block42Bytes);
		writeText(response, out, "\n", block43Bytes);
		writeText(response, out, "\n", block44Bytes);
		writeText(response, out, "\n", block45Bytes);
		writeText(response, out, "\n", block46Bytes);
		writeText(response, out, "\n", block47Bytes);
		writeText(response, out, "\n", block48Bytes);
		writeText(response, out, "\n", block49Bytes);
		writeText(response, out, "\n", block50Bytes);
		writeText(response, out, "\n", block51Bytes);
		writeText(response, out, "\n", block52Bytes);
		writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block53Bytes);
		writeText(response, out, "\n", block54Bytes);
		writeText(response, out, "\n", block55Bytes);














//add the GB18030 font according to the configuration
String gb18030font ="";


// Only the assignment depends on the setting. The braced block that follows always runs, so the
// tooltip script is written whether GB18030 is on or off. When it is on, the popup cell gets the
// font style string.
if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on") )
	gb18030font ="style=\"font-family:\u5b8b\u4f53-18030\"";
	{

 		

		writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block56Bytes);
out.print( gb18030font  );
		writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block57Bytes);


	}

 // The footer stops this timer and reports its difference as the server time in milliseconds. It
 // is also passed to AustinPerformance.update.
 final com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();








 // An optional locale override taken from the request.
 String newLocale = req.getParameter("locale");








// Empty values and the literal text "null" are ignored, so the current locale is kept.
if (null != newLocale && !newLocale.equals("") && !newLocale.equals("null"))
{
    String lang = "";
    String country = "";
    String variant = "";
    // Splits on underscores into language, country and variant. For example, "fr_CA" gives fr and
    // CA, "de" gives only a language, and a fourth part is ignored. StringTokenizer skips empty
    // tokens, so "_US" yields the language "US".
    java.util.StringTokenizer t = new java.util.StringTokenizer(newLocale, "_");
    if (t.hasMoreTokens())
    {
        lang = t.nextToken();
        if (t.hasMoreTokens())
        {
            country = t.nextToken();
            if (t.hasMoreTokens()) variant = t.nextToken();
        }
    }
    ctx.getLocaleContext().setLocale(new java.util.Locale(lang, country, variant));

}



 
// Only the lowest bit of the log flag enables activity logging. A flag of 3 logs; a flag of 2 does
// not.
if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1 )
{
    // Austin users log the context's company id, while all others log the security context's
    // company id.
    int lcoid = ctx.isAustin() ? coid : ctx.getSecurityContext().getCompanyId();
	com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx,
		new com.ibm.ccd.common.gendb.GenSecLogUseractivity(
				ctx.getSecurityContext().getUserId(),
				lcoid,
				subMenu,
				new java.util.Date()));

}


 






// Sets the local page and opens the header perf segment. That segment closes just before the body
// segment begins.
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL( subMenu));


 // The look is rebuilt from the display_look parameter before the stylesheet is printed from it,
 // so the new look takes effect on this response.
 if ( null != req.getParameter("display_look"))
{
	ctx.getGUIContext().buildLook( req.getParameter("display_look") );

}


		// Starts the visible document, whose title comes from Tools.displayTitle. This html tag
		// gets the same right-to-left test as the first one.
		writeText(response, out, "\n\n<html ", block58Bytes);

if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ))
{
		writeText(response, out, " dir=\"RTL\" ", block59Bytes);

}

		writeText(response, out, ">\n<head>\n<title>", block60Bytes);
out.print( com.ibm.ccd.common.menu.Tools.displayTitle( ctx,subMenu ));
		writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block61Bytes);
// The meta charset tells the browser how the page is encoded.
out.print( com.ibm.ccd.common.util.Const.CHARSET_VALUE);
		writeText(response, out, "\">\n\n", block62Bytes);
out.print( UtilBean.getHeadFont());
		writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block63Bytes);
		writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block64Bytes);






		writeText(response, out, "\n\n", block65Bytes);
out.print( ctx.getGUIContext().getLook().getStyleSheet() );
		writeText(response, out, "\n\n", block66Bytes);
out.print( UtilBean.getAppFont(ctx));
		writeText(response, out, "\n\n", block67Bytes);






// Session lifetime in seconds from the max_inactive_interval setting. checkInt falls back to 30*60
// = 1800.
int session_ttl = com.ibm.ccd.common.util.StringUtils.checkInt
				(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 30*60);

// the session keep-alive prompt shows this many seconds before the session expires
int timeBeforeFlush = (session_ttl / 6);


// The message shows whole minutes through integer division. With 1800 s the lead time is 300 s, so
// "5" is shown; with 300 s the lead is 50 s, which shows "0".
String warningMessage = String.valueOf(
	ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
		new Object[] { (timeBeforeFlush/60) + "" })); 

		writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block68Bytes);
// Threshold in milliseconds: (1800 - 300) * 1000 = 1,500,000. The script prompts once this much
// time has passed since the last post; otherwise it reschedules itself for the remaining
// difference. The arithmetic is int, so it stays exact only while the difference is under
// 2,147,483 seconds.
out.print( (session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ")\n        {\n            if (window.confirm(\"", block69Bytes);
// Printed without escaping inside a double-quoted script string, so the message text must contain
// no double quotes or line breaks.
out.print(warningMessage);
		writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block70Bytes);
out.print((session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block71Bytes);
out.print( (session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block72Bytes);
out.print( (session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block73Bytes);
out.print(warningMessage);
		writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block74Bytes);
out.print((session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes);
out.print( (session_ttl - timeBeforeFlush)*1000);
		// In the IE4 branch, a hidden iframe and a form that targets it are written and the check
		// is scheduled. Other browsers use the popup-window variant, scheduled in the next block.
		writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block76Bytes);
out.print((session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block77Bytes);
out.print(  (session_ttl - timeBeforeFlush)*1000);
		writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block78Bytes);
// Toolbar position markup placed just before the dockbar script.
out.print( UtilBean.getToolbarPos(ctx));
		writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block79Bytes);





		



// pathToActivePage collects the breadcrumb table. aux holds the cells built so far and is replaced
// on each step as parents are prepended.
StringBuffer pathToActivePage = new StringBuffer();
StringBuffer aux = new StringBuffer();


// Menu of this page. Its colour scheme supplies the separator image used between breadcrumb cells.
com.ibm.ccd.common.menu.TopMenu2 m = ctx.getMenu(subMenu);
com.ibm.ccd.common.menu.interfaces.IColorScheme scheme = 
		ctx.getGUIContext().getColorScheme(m.getColorSchemeName());


pathToActivePage.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
aux.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

aux.append("<b><font color='#111111'>");

// The current page's own cell comes last, has no link and takes the full remaining width.
aux.append( m.getMainPageName(ctx));
aux.append("</font></b></td>");


// walk up to the root menu, prepending each parent to the breadcrumb
while (m.getParentMenu() != null)
{
	// Moves one level up. The root menu is named with getName, and every other parent with its
	// main page name.
	m = m.getParentMenu();

	String s = (null == m.getParentMenu() /*root menu*/) ? m.getName() : m.getMainPageName(ctx);

	// Prepends: a new buffer gets the parent's link cell and a separator, then the older cells.
	// For Root > Admin > Roles, one pass gives Admin, sep, Roles; the next gives Root, sep, Admin,
	// sep, Roles.
	StringBuffer previous_aux = aux;

	aux = new StringBuffer();
	
	aux.append("<td valign='middle' nowrap style='font-size:7pt'>"  +
			"<a target=rightframe href='" + ctx.getPageURL(m.getMainPageId() ) + "'>" +
			"<b><font color='#111111'>" + s + "</font></b></a></td>");

	aux.append( "<td valign='middle'>" +
			scheme.getSeparatorImgTag(ctx) +
			"</td>");


	aux.append(previous_aux);

}

// Wraps the finished cells in the table row opened earlier.
pathToActivePage.append(aux);
pathToActivePage.append("</tr></table>");

		writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block80Bytes);

// The bookmark link is offered only to pages flagged as addable or bookmarkable.
if ( ctx.getPageAddFlag( subMenu ) || ctx.getPageBookmarkableFlag(subMenu) ) 
{



	// The link markup contains double quotes, so it is JavaScript-escaped when printed into the
	// single-quoted addLink call.
	String pageLink = "<a class=popupMenu target=rightframe href=\"" + 
			ctx.getPageURL(subMenu) + "\">" +
		"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
		ctx.getPageTitle( subMenu ) + "</td></a>";

		writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block81Bytes);
out.print(ctx.getPageId( subMenu ));
		writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block82Bytes);
out.print(subMenu);
		writeText(response, out, "', '", block83Bytes);
out.print( StringUtils.escapeForJS(pageLink) );
		writeText(response, out, "');\n           }\n        }\n    }\n", block84Bytes);




}

		writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block85Bytes);
// The breadcrumb markup uses single-quoted attributes so it can sit inside the double-quoted
// innerHTML string. The menu names themselves are not escaped.
out.print( pathToActivePage.toString());
		writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block86Bytes);







// Two hidden fields that carry the numeric page id and the page id string.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId( subMenu ) + "'>");
// Closes the header segment and opens the body segment, which closes after either branch below.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));







// When access was denied, a warning paragraph replaces the console. Validity is then set back to
// true so the next request starts valid again.
if (!ctx.isValid())
{
out.println( ctx.getGUIContext().getLook().startParagraph( subMenu, 
				ctx.getMessage( ResourceList.ADMIN_INFO_WARNING ).toString(), -1) );

out.println( ctx.getMessage( ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS ).toString() + "<br>" );


out.println( ctx.getGUIContext().getLook().endParagraph() );

ctx.setValid(true);
}
	else
	{

		
		
			{

				// Script constants for the client: two escaped messages, the bidi flag, and
				// whether client length checks are skipped for a ja_JP default locale.
				writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block87Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage( ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL ).toString()) );
		writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block88Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage( ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED ).toString() ) );
		writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block89Bytes);
out.print( com.ibm.ccd.common.util.LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale()) ? "true" : "false" );
		writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block90Bytes);
out.print(  ( com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
		writeText(response, out, ";\n\n</script>\n", block91Bytes);

		}




		writeText(response, out, "\n\n", block92Bytes);




 // Add code for com.ibm.ccd.console.role 

com.ibm.ccd.console.role.RoleConsole comp = new com.ibm.ccd.console.role.RoleConsole(ctx, req, out, subMenu);



// Opens the console's form. The console is displayed inside it and the back link is placed in it
// before endTableForm closes it, so this call order is required.
comp.startTableForm();


// And display the form

comp.display();



// The back link points to this page, titled with the administer-roles message and carrying the
// console's parameters. getIntoForm puts it into the console form and into each of the three
// auxiliary forms.
com.ibm.ccd.common.selectBeans.BackLink back = new BackLink(req).addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage( ResourceList.SECURITY_INFO_ADMINISTER_ROLES).toString() , comp.getBackLinkParameters() );

		writeText(response, out, "\n\n", block93Bytes);
out.print( back.getIntoForm());
		writeText(response, out, "\n\n", block94Bytes);




comp.endTableForm(); 






		// The form posts to the role access page with the default object group id. Its other
		// hidden fields start blank and must be set on the client before submit.
		writeText(response, out, "\n\n<!-- Additonnal form to view/modify and add a role -->\n<form method=\"post\" name=view_role_form action=\"", block95Bytes);
out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ROLE_SECURITY_ACCESS ));
		writeText(response, out, "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=obg_id value='", block96Bytes);
out.print( ctx.getSecurityContext().getDefaultObjectGroupId() );
		writeText(response, out, "'>\n<input type=hidden name=roleIDField value=''>\n<input type=hidden name=roleNameField value=''>\n<input type=hidden name=roleDescField value=''>\n<input type=hidden name=role_chkbox value=''>\n", block97Bytes);
out.print( back.getIntoForm());
		// The second helper form, which posts a role id and name to the page that lists users
		// holding that role.
		writeText(response, out, "\n</form>\n\n</form>\n\n<!-- Additonnal form to display all users having a selected role -->\n<form method=\"post\" name=display_users_for_role_form action=\"", block98Bytes);
out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS_FOR_ROLE ));
		writeText(response, out, "\" onsubmit='return true'>\n<input type=hidden name=doit value='display_users_for_role'>\n<input type=hidden name=role_id value=''>\n<input type=hidden name=role_name value=''>\n", block99Bytes);
out.print( back.getIntoForm());
		// The third helper form, which posts a role id and name with doit=edit to the
		// role-to-script map page.
		writeText(response, out, "\n</form>\n\n<!-- Additonnal form to display the trigo applications associated with -->\n<!-- one role -->\n<form method=\"post\" name=custom_tools_map_form action=\"", block100Bytes);
out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ROLE_TO_SCRIPT_MAP ));
		writeText(response, out, "\" onsubmit='return true'>\n<input type=hidden name=doit value='edit'>\n<input type=hidden name=role_id>\n<input type=hidden name=role_name>\n", block101Bytes);
out.print( back.getIntoForm());
		writeText(response, out, "\n</form>\n\n", block102Bytes);







 // Buttons are taken from the console after display, and are printed first through the look's
 // scroller and then directly.
 com.ibm.ccd.common.util.ButtonList bl = comp.getButtons();



//  now display the buttons

out.println(ctx.getGUIContext().getLook().getScroller( subMenu, bl ) );

out.println(bl);

		writeText(response, out, "\n\n", block103Bytes);
// The console's own script follows the forms it may refer to. The reload form is written last in
// the body.
out.print( comp.getJS() );
		writeText(response, out, "\n\n", block104Bytes);

comp.displayReloadForm();






			
			
		

		writeText(response, out, "\n\n\n", block105Bytes);
		writeText(response, out, "\n", block106Bytes);
		writeText(response, out, "\n", block107Bytes);
		writeText(response, out, "\n", block108Bytes);
		writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block109Bytes);


}




// Closes the body segment on both the warning path and the console path.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

		writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block110Bytes);




	// A failure in timing or in the performance update only prints a stack trace, so the footer
	// script is still closed and the page still completes.
	try
	{

		timer.stop();

		// Appends, for example, "[Server (ms): 120]" to the sPerformance string started by the
		// client-side timing line.
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff()+ "]\";");
		
		com.ibm.ccd.perf.common.AustinPerformance.update( subMenu, timer.getDiff() );
	}

	catch (Throwable t)
	{
		t.printStackTrace();
	}



		writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block111Bytes);


// The look's bottom row goes just before the closing body and html tags.
out.println (ctx.getGUIContext().getLook().displayBottomRow(subMenu));







		writeText(response, out, "\n\n</body>\n</html>\n", block112Bytes);
		writeText(response, out, "\n", block113Bytes);
		writeText(response, out, "\n", block114Bytes);
		writeText(response, out, "\n", block115Bytes);
		writeText(response, out, "\n", block116Bytes);
		writeText(response, out, "\n", block117Bytes);
		writeText(response, out, "\n", block118Bytes);
		writeText(response, out, "\n", block119Bytes);
		writeText(response, out, "\n", block120Bytes);
		writeText(response, out, "\n", block121Bytes);
		writeText(response, out, "\n", block122Bytes);
		writeText(response, out, "\n", block123Bytes);
		writeText(response, out, "\n\n", block124Bytes);
		writeText(response, out, "\n", block125Bytes);


}


	catch(Throwable tot)
	{
		// Any failure while rendering ends here. The user's locale setting, with an empty default,
		// is passed as the locale parameter on the error page URL.
		String to = com.ibm.ccd.common.util.StringUtils.checkString(
				ctx.getSecurityContext().getUserSettingValue( com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

		String url = com.ibm.ccd.common.menu.Tools.getURL( ctx, ResourceList.PAGE_OBJ_STATIC_ERROR );
		// By default the page outputs only a script that sends the top window to the static error
		// page.
		String error = "<script language=\"JavaScript\">\n" +
		"top.document.location.href = \"" + url + "?locale=" + to + "\"\n" +
		"</script>\n";

		try
		{



			// Errors other than AustinException are logged to the jsp.footer logger with their
			// stack trace.
			if (  ! (tot instanceof AustinException) )
				Logger.getLogger("jsp.footer").error("Not an AustinException", tot);



			// The stack trace is shown in the page instead only when exception_visible is "true"
			// and the context is Austin.
			if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{

				CharArrayWriter caw = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter( caw );
				// The trace is printed into an in-memory writer so it can be passed to showError
				// as a string.
				tot.printStackTrace(pw);

				error =  com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, caw.toString());

				pw.close();
			}
		}
		catch (Throwable s)
		{

		}
		finally
		{
			// Because of the empty catch above, either the default script or the detailed error is
			// printed even if building the details fails.
			out.println(error);


		}
	}

	finally
	{



		// Runs after rendering or error handling. It cleans DB state, closes the page perf
		// segment, switches to a transaction, dumps the profile, may show the profile link, and
		// commits. Any failure rolls back, and cleanUp runs again in every case.
		try 
		{

			ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();


			
			
			
			// dump returns the profile id that the optional link below uses in its profile_id
			// parameter.
			int lProfId = ctx.getPerfLog().dump();
			
			try
			{
				// The profile link appears only when the session holds a PERF_POPUP entry and
				// postProfile is true. A failure here is logged and does not block the commit.
				if (ctx.getSessionContext().getFromSession( "PERF_POPUP" ) != null 
						&& postProfile)
				{
					String str = Tools.getURL( ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) + "?profile_id=" + lProfId;
					
					String link = UtilBean.getSubmitButtonJS( ctx, "<b><u> Page Profile </u></b>", 
							"onClick=\"openTrigoPopupWin('" + str + "'); return false;\"", false, null);
					
					out.println(UtilBean.showResult( ctx, "Profile info for " + lProfId + " ready at " + link));
				}
			}
			catch (Throwable t)
			{
				Logger.getLogger("jsp.footer").error("Could not display popup", t);

			}



			
			// The commit comes last, after all output from this block, so a failure anywhere above
			// leads to the rollback instead.
			ctx.getDBContext().commit();
			
		}
		catch (Throwable t)
		{
			// Undoes the transaction, then prints and logs the cause. The finally block that
			// follows still cleans the DB context.
			ctx.getDBContext().rollback();
			t.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", t);

		}
		finally
		{
			ctx.getDBContext().cleanUp();

		}

// Pairs with the registerJSP call made before the body. It runs whether the body succeeded or
// failed.
com.ibm.ccd.common.util.FuzaoThread.unregisterThread();



	}










	// A forward requested during rendering, for example by the console through the GUI context, is
	// honoured only after the DB work has been committed or rolled back.
	if ( ctx != null && 
			ctx.getGUIContext() != null && 
			ctx.getGUIContext().isJSPForwardSet()) 
	{












		StringBuffer param_string=new StringBuffer("");

		HashMap params = ctx.getGUIContext().getJSPForwardParams();

		
		// Builds a query string from the forward parameters, with "?" before the first pair and
		// "&" before the rest. {a=1, b=2} gives "?a=1&b=2"; the order follows HashMap iteration,
		// which is not fixed.
		if(params != null && params.size() > 0)
		{
			int y = 0;
			java.util.Iterator entries = params.entrySet().iterator();
			
			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				String key = (String)entry.getKey();
				String value = (String)entry.getValue();
				if(y == 0)
					param_string.append("?" + key + "=" + value + "");
				else
					param_string.append("&" + key + "=" + value + "");

				y++;
			}
		}
		
		// Takes the UTF-8 bytes and reads each byte back as one ISO8859-1 character. An "é", which
		// is two bytes in UTF-8, becomes two characters in the forward URL.
		param_string = new StringBuffer(
			new String(param_string.toString().getBytes("UTF-8"), "ISO8859-1")
		);
		String url = ctx.getGUIContext().getJSPForwardURL() + param_string;

		// The stored forward URL is cleared so a later request on this session does not forward
		// again.
		ctx.getGUIContext().setJSPForwardURL(null);
		




		// The rendered page is discarded so only the target's output is sent. This works only if
		// the 8192-character buffer has not been flushed yet.
		out.clear();
		pageContext.forward(url);

		return;
		
	}








		// Trailing text is written only when no forward took place.
		writeText(response, out, "\n", block126Bytes);
		writeText(response, out, "\n", block127Bytes);
		writeText(response, out, "\n\n\n", block128Bytes);

	}
	catch (Throwable t)
	{

		while ((out != null) && (out != _originalOut)) out = ((PageContext)pageContext).popBody();
		((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);

	}
}}
