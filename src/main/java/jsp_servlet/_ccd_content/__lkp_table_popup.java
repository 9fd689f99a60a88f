/*
 * Renders a lookup-table popup page as HTML by streaming fixed markup fragments, each held as a
 * string and a pre-encoded byte array, through writeText in a fixed order, with values taken from
 * the session's AustinContext printed between them. _jspService first makes sure the session holds
 * a context and forwards to the login page when that context's security is invalid. It then checks
 * page access, logs user activity, writes a header with session-timeout scripts and a breadcrumb
 * trail, and plugs a stand-alone widget that draws the table body. A finally block dumps the
 * performance log and commits or rolls back the context's database work. A pending forward URL, if
 * set, then replaces all buffered output. _isStale and _staticIsStale let the container tell when
 * the page or its included fragments have changed.
 */
package jsp_servlet._ccd_content;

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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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
 * Served by the container through _jspService; implementing StaleIndicator lets the container ask
 * _isStale whether the source page or its includes changed since this class was built.
 */
public final class __lkp_table_popup  extends JspBase implements StaleIndicator {

    /**
     * The one page identifier used for every context lookup in _jspService: title, view-permission
     * id, performance labels, activity log, breadcrumb menu and widget creation. It is static, so
     * every request and every instance share the same value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY;
	Logger logger = Logger.getLogger("jsp.renderer");

    /**
     * Starts true and is cleared only by getBytes when the charset is not supported; once false,
     * writeText prints every block as text. It must stay declared above the block fields, because
     * static initializers run in textual order and a later initializer would reset it to true
     * after getBytes had cleared it.
     */
    private static boolean encodedBytesOk = true ;
    /**
     * Charset used by getBytes to pre-encode every block; the raw bytes are only written when
     * hasEncodingChanged accepts the response encoding as compatible with it.
     */
    private static final String originalEncoding = "ISO8859_1";
    
	/**
	 * Each blockN and blockNBytes pair holds one literal fragment of the page, with the string
	 * kept for the fallback path and the bytes for the fast path; the order of the writeText calls
	 * in _jspService decides where each fragment lands in the output.
	 */
	private static final String	 block0 ;
	private static final byte[]  block0Bytes ;
	static {
		// Builds the first fragment, the page's leading comment banner plus trailing whitespace,
		// and encodes it once at class load like the other blocks.
		String block0Tmp = "<!-- {COPYRIGHT-TOP} -\n"+
		"- Licensed Materials - Property of IBM\n"+
		"- 5724-I68\n"+
		"-\n"+
		"- (C) Copyright IBM Corp. 2000, 2006\n"+
		"-\n"+
		"- US Government Users Restricted Rights - Use, duplication, or\n"+
		"- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
		"- {COPYRIGHT-END} -->\n"+
		"\n"+
		"                                                            \n";
		String block0InOriginalEncoding = block0Tmp;
		block0  = block0InOriginalEncoding;
		block0Bytes = getBytes(block0InOriginalEncoding);
		block0Tmp = null;
		block0InOriginalEncoding = null;
	}
	/**
	 * Most of the short fragments from here on are bare newlines between code sections; writing
	 * them keeps the output's line layout matching the page source, and dropping one changes only
	 * whitespace.
	 */
	private static final String	 block1 = "\n";
	private static final byte[]  block1Bytes  = getBytes(block1);
	private static final String	 block2 = "\n";
	private static final byte[]  block2Bytes  = getBytes(block2);
	private static final String	 block3 = "\n";
	private static final byte[]  block3Bytes  = getBytes(block3);
	private static final String	 block4 = "\n";
	private static final byte[]  block4Bytes  = getBytes(block4);
	private static final String	 block5 = "\n";
	private static final byte[]  block5Bytes  = getBytes(block5);
	private static final String	 block6 = "\n";
	private static final byte[]  block6Bytes  = getBytes(block6);
	private static final String	 block7 = "\n";
	private static final byte[]  block7Bytes  = getBytes(block7);
	private static final String	 block8 = "\n";
	private static final byte[]  block8Bytes  = getBytes(block8);
	private static final String	 block9 = "\n\n";
	private static final byte[]  block9Bytes  = getBytes(block9);
	private static final String	 block10 = "\n\n";
	private static final byte[]  block10Bytes  = getBytes(block10);
	private static final String	 block11 = "\n\n";
	private static final byte[]  block11Bytes  = getBytes(block11);
	private static final String	 block12 = "\n";
	private static final byte[]  block12Bytes  = getBytes(block12);
	private static final String	 block13 = "\n";
	private static final byte[]  block13Bytes  = getBytes(block13);
	private static final String	 block14 = "\n";
	private static final byte[]  block14Bytes  = getBytes(block14);
	private static final String	 block15 = "\n";
	private static final byte[]  block15Bytes  = getBytes(block15);
	private static final String	 block16 = "\n";
	private static final byte[]  block16Bytes  = getBytes(block16);
	private static final String	 block17 = "\n";
	private static final byte[]  block17Bytes  = getBytes(block17);
	private static final String	 block18 = "\n";
	private static final byte[]  block18Bytes  = getBytes(block18);
	private static final String	 block19 = "\n";
	private static final byte[]  block19Bytes  = getBytes(block19);
	private static final String	 block20 = "\n\n";
	private static final byte[]  block20Bytes  = getBytes(block20);
	private static final String	 block21 = "\n\n";
	private static final byte[]  block21Bytes  = getBytes(block21);
	private static final String	 block22 = "\n\n\n";
	private static final byte[]  block22Bytes  = getBytes(block22);
	/**
	 * Opening of the first html tag; _jspService writes block24 between this and block25 only for
	 * bidirectional locales, so the tag gets a right-to-left direction attribute.
	 */
	private static final String	 block23 = "\n<html ";
	private static final byte[]  block23Bytes  = getBytes(block23);
	private static final String	 block24 = " dir=\"RTL\" ";
	private static final byte[]  block24Bytes  = getBytes(block24);
	private static final String	 block25 = ">\n";
	private static final byte[]  block25Bytes  = getBytes(block25);
	private static final String	 block26 = "\n";
	private static final byte[]  block26Bytes  = getBytes(block26);
	private static final String	 block27 = "\n";
	private static final byte[]  block27Bytes  = getBytes(block27);
	private static final String	 block28 = "\n\n";
	private static final byte[]  block28Bytes  = getBytes(block28);
	private static final String	 block29 = "\n";
	private static final byte[]  block29Bytes  = getBytes(block29);
	private static final String	 block30 = "\n";
	private static final byte[]  block30Bytes  = getBytes(block30);
	/**
	 * Second comment banner, written unconditionally after the access check has run.
	 */
	private static final String	 block31 = 
		"<!-- \n"+
		"-- IBM Confidential\n"+
		"-- OCO Source Materials\n"+
		"-- 5724-I68.\n"+
		"-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n"+
		"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
		"-- restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
		"-->\n";
	private static final byte[]  block31Bytes  = getBytes(block31);
	private static final String	 block32 = "\n";
	private static final byte[]  block32Bytes  = getBytes(block32);
	private static final String	 block33 = "\n";
	private static final byte[]  block33Bytes  = getBytes(block33);
	private static final String	 block34 = "\n";
	private static final byte[]  block34Bytes  = getBytes(block34);
	private static final String	 block35 = "\n";
	private static final byte[]  block35Bytes  = getBytes(block35);
	private static final String	 block36 = "\n";
	private static final byte[]  block36Bytes  = getBytes(block36);
	private static final String	 block37 = "\n";
	private static final byte[]  block37Bytes  = getBytes(block37);
	private static final String	 block38 = "\n";
	private static final byte[]  block38Bytes  = getBytes(block38);
	private static final String	 block39 = "\n";
	private static final byte[]  block39Bytes  = getBytes(block39);
	private static final String	 block40 = "\n";
	private static final byte[]  block40Bytes  = getBytes(block40);
	private static final String	 block41 = "\n";
	private static final byte[]  block41Bytes  = getBytes(block41);
	private static final String	 block42 = "\n";
	private static final byte[]  block42Bytes  = getBytes(block42);
	private static final String	 block43 = "\n";
	private static final byte[]  block43Bytes  = getBytes(block43);
	private static final String	 block44 = "\n";
	private static final byte[]  block44Bytes  = getBytes(block44);
	private static final String	 block45 = "\n";
	private static final byte[]  block45Bytes  = getBytes(block45);
	/**
	 * Pulls in the shared tools script before the inline popup script in block49 uses helpers from
	 * the page.
	 */
	private static final String	 block46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[]  block46Bytes  = getBytes(block46);
	private static final String	 block47 = "\n";
	private static final byte[]  block47Bytes  = getBytes(block47);
	private static final String	 block48 = "\n";
	private static final byte[]  block48Bytes  = getBytes(block48);
	/**
	 * Starts the client-side show(obj) function, which copies the selected option's text into a
	 * browser popup; the string stops inside a td tag so _jspService can insert the optional
	 * GB18030 font style attribute before block50 continues the tag.
	 */
	private static final String	 block49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+
		"var pagectx = new Object();\n"+
		"var oPopup = window.createPopup();\n"+
		"\n"+
		"function show(obj)\n"+
		"{   \n"+
		"    \n"+
		"    var display='<table><tr><td nowrap ";
	private static final byte[]  block49Bytes  = getBytes(block49);
	/**
	 * Finishes show(obj): the popup is shown once at zero width only to read the content's
	 * scrollWidth, hidden again, then shown at that width beside the element. When selectedIndex
	 * is -1 the popup still appears but with an empty cell.
	 */
	private static final String	 block50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
	private static final byte[]  block50Bytes  = getBytes(block50);
	/**
	 * Opening of a second html tag, again followed by block52 only for bidirectional locales; the
	 * locale may have been changed by the locale parameter in between, so this check can differ
	 * from the one before block24.
	 */
	private static final String	 block51 = "\n\n<html ";
	private static final byte[]  block51Bytes  = getBytes(block51);
	private static final String	 block52 = " dir=\"RTL\" ";
	private static final byte[]  block52Bytes  = getBytes(block52);
	/**
	 * Opens the head and title; the page title from Tools.displayTitle is printed between this
	 * block and block54.
	 */
	private static final String	 block53 = ">\n"+
		"<head>\n"+
		"<title>";
	private static final byte[]  block53Bytes  = getBytes(block53);
	/**
	 * Ends with an open charset attribute that _jspService fills with Const.CHARSET_VALUE before
	 * block55 closes the meta tag.
	 */
	private static final String	 block54 = "</title>\n"+
		"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
		"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
		"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[]  block54Bytes  = getBytes(block54);
	private static final String	 block55 = "\">\n\n";
	private static final byte[]  block55Bytes  = getBytes(block55);
	private static final String	 block56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[]  block56Bytes  = getBytes(block56);
	/**
	 * Loads the menu scripts and skins and sets menu timeouts of 250 ms for showing and closing.
	 */
	private static final String	 block57 = "\n"+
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
		"\n";
	private static final byte[]  block57Bytes  = getBytes(block57);
	private static final String	 block58 = "\n\n";
	private static final byte[]  block58Bytes  = getBytes(block58);
	private static final String	 block59 = "\n\n";
	private static final byte[]  block59Bytes  = getBytes(block59);
	private static final String	 block60 = "\n\n";
	private static final byte[]  block60Bytes  = getBytes(block60);
	/**
	 * Starts the session-timeout script; the number printed after this block and after several
	 * following blocks is the warning delay in milliseconds, so each block ends exactly where a
	 * number or message must be inserted.
	 */
	private static final String	 block61 = "\n<script language=\"JavaScript\">\n"+
		"\n"+
		"\n"+
		"    setLastPostTime();\n"+
		"    function resetTrigoSessionIE4()\n"+
		"    {\n"+
		"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
		"        if (timeSinceLastPost >= ";
	private static final byte[]  block61Bytes  = getBytes(block61);
	/**
	 * The confirm text inserted here is the localized session-timeout message carrying the minutes
	 * left before expiry.
	 */
	private static final String	 block62 = ")\n"+
		"        {\n"+
		"            if (window.confirm(\"";
	private static final byte[]  block62Bytes  = getBytes(block62);
	private static final String	 block63 = "\"))\n"+
		"            {\n"+
		"                var f = document.reset_session_form;\n"+
		"                f.submit();\n"+
		"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  block63Bytes  = getBytes(block63);
	private static final String	 block64 = ");\n"+
		"            }\n"+
		"        }\n"+
		"        else\n"+
		"        {\n"+
		"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  block64Bytes  = getBytes(block64);
	/**
	 * Timer re-arming uses the delay minus the time since the last post, so the check fires when
	 * the full delay has elapsed since that post, not since this page loaded.
	 */
	private static final String	 block65 = "-timeSinceLastPost);\n"+
		"        }\n"+
		"    }\n"+
		"\n"+
		"    function resetTrigoSessionPopup(a) {\n"+
		"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
		"        if (timeSinceLastPost >= ";
	private static final byte[]  block65Bytes  = getBytes(block65);
	/**
	 * Popup variant of the timeout warning: it opens a small centred window, writes a form and a
	 * confirm prompt into it, and lets the opener re-arm the timer after the form is submitted.
	 */
	private static final String	 block66 = ")\n"+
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
	private static final byte[]  block66Bytes  = getBytes(block66);
	private static final String	 block67 = "\"))');\n"+
		"            reset_session_window.document.writeln('    {');\n"+
		"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
		"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  block67Bytes  = getBytes(block67);
	private static final String	 block68 = ");');\n"+
		"            reset_session_window.document.writeln('    }');\n"+
		"            reset_session_window.document.writeln('<\\/script>');\n"+
		"            reset_session_window.document.writeln('</body></html>');\n"+
		"            reset_session_window.close();\n"+
		"        }\n"+
		"        else\n"+
		"        {\n"+
		"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  block68Bytes  = getBytes(block68);
	/**
	 * Chooses between the hidden-iframe form used when IE4 is set and the popup-window approach,
	 * and arms the first timer with the delay printed after this block or block70.
	 */
	private static final String	 block69 = "-timeSinceLastPost);\n"+
		"        }\n"+
		"    }\n"+
		"\n"+
		"    if (IE4)\n"+
		"    {\n"+
		"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
		"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
		"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
		"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  block69Bytes  = getBytes(block69);
	private static final String	 block70 = ");\n"+
		"    }\n"+
		"    else\n"+
		"    {\n"+
		"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  block70Bytes  = getBytes(block70);
	private static final String	 block71 = ");\n"+
		"    }\n"+
		"</script>\n"+
		"\n"+
		"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
		"\n";
	private static final byte[]  block71Bytes  = getBytes(block71);
	/**
	 * Closes the head and opens the body, whose onload calls doInitialStuff; the toolbar position
	 * from UtilBean is printed just before this block.
	 */
	private static final String	 block72 = "\n"+
		"\n"+
		"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
		"\n"+
		"<style type=\"text/css\">\n"+
		".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
		"</style>\n"+
		"\n"+
		"</head>\n"+
		"\n"+
		"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[]  block72Bytes  = getBytes(block72);
	/**
	 * Opens the content div and declares the bookmark variables that block74 to block77 may fill.
	 */
	private static final String	 block73 = "\n"+
		"\n"+
		"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
		"\n"+
		"<script language='JavaScript'>\n"+
		"\n"+
		"var page_bookmark_mylinks_extra = '';\n"+
		"var page_bookmark_mylinks_title = '';\n"+
		"var page_bookmark_mylinks_submenu_id = '';\n"+
		"var page_bookmark_mylinks_groupid = '';\n";
	private static final byte[]  block73Bytes  = getBytes(block73);
	private static final String	 block74 = "\n"+
		"   page_bookmark_mylinks_submenu_id = '";
	private static final byte[]  block74Bytes  = getBytes(block74);
	/**
	 * Registers this page as a recent link with the left frame's LastVisitedModule, guarding each
	 * frame level against null; the page number and an escaped link fragment are inserted between
	 * this block, block76 and block77.
	 */
	private static final String	 block75 = "';\n"+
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
	private static final byte[]  block75Bytes  = getBytes(block75);
	private static final String	 block76 = "', '";
	private static final byte[]  block76Bytes  = getBytes(block76);
	private static final String	 block77 = "');\n"+
		"           }\n"+
		"        }\n"+
		"    }\n";
	private static final byte[]  block77Bytes  = getBytes(block77);
	/**
	 * Writes the breadcrumb into the parent document's path_of_active_page element; the breadcrumb
	 * table built in _jspService is printed between this block and block79 inside a double-quoted
	 * script string.
	 */
	private static final String	 block78 = "\n"+
		"\n"+
		"if (window.parent)\n"+
		"{\n"+
		"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
		"    {\n"+
		"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[]  block78Bytes  = getBytes(block78);
	private static final String	 block79 = "\";\n"+
		"    }\n"+
		"}\n"+
		"\n"+
		"</script>\n"+
		"\n"+
		"";
	private static final byte[]  block79Bytes  = getBytes(block79);
	/**
	 * Defines the smartrenderer object holding two localized messages and then the isBidiUser and
	 * ignoreLengthCheck flags; each value is printed between consecutive blocks up to block84.
	 */
	private static final String	 block80 = "\n"+
		"\n"+
		"<script>\n"+
		"function smartrenderer()\n"+
		"{\n"+
		"  this.SYNC_FAIL_JS = \"";
	private static final byte[]  block80Bytes  = getBytes(block80);
	private static final String	 block81 = "\";\n"+
		"  this.ITEM_MODIFIED_JS = \"";
	private static final byte[]  block81Bytes  = getBytes(block81);
	private static final String	 block82 = "\";\n"+
		"  return this;\n"+
		"}\n"+
		"\n"+
		"var  SMARTRENDERER = smartrenderer();\n"+
		"\n"+
		"//to indicate if current user is in bidi region. \n"+
		"var isBidiUser = ";
	private static final byte[]  block82Bytes  = getBytes(block82);
	private static final String	 block83 = ";\n"+
		"\n"+
		"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
		"//input more chars and then convert them to the final string.\n"+
		"var ignoreLengthCheck = ";
	private static final byte[]  block83Bytes  = getBytes(block83);
	private static final String	 block84 = ";\n"+
		"\n"+
		"</script>\n";
	private static final byte[]  block84Bytes  = getBytes(block84);
	private static final String	 block85 = "\n"+
		"<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n"+
		"<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n"+
		"<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n"+
		"<script src=\"/js/light_ui.js\"></script>\n"+
		"<script src=\"/js/toggleEndDateWidget.js\"></script>\n"+
		"\n";
	private static final byte[]  block85Bytes  = getBytes(block85);
	private static final String	 block86 = "\n";
	private static final byte[]  block86Bytes  = getBytes(block86);
	private static final String	 block87 = "\n<script src=\"/js/uicomponents/editors.js\"></script>\n";
	private static final byte[]  block87Bytes  = getBytes(block87);
	private static final String	 block88 = "\n";
	private static final byte[]  block88Bytes  = getBytes(block88);
	private static final String	 block89 = "\n";
	private static final byte[]  block89Bytes  = getBytes(block89);
	private static final String	 block90 = "\n";
	private static final byte[]  block90Bytes  = getBytes(block90);
	private static final String	 block91 = "\n"+
		"\n"+
		"\n"+
		"<!-- start footer -->\n"+
		"\n";
	private static final byte[]  block91Bytes  = getBytes(block91);
	/**
	 * Opens a script that computes client load time from initialTime; _jspService appends the
	 * server time line before block93 closes the script, so the order of the three writes must be
	 * kept.
	 */
	private static final String	 block92 = "\n"+
		"\n"+
		"<script>\n"+
		"if (null != initialTime)\n"+
		"{\n"+
		"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
		"}\n";
	private static final byte[]  block92Bytes  = getBytes(block92);
	private static final String	 block93 = "\n"+
		"// alert(sPerformance);\n"+
		"</script>\n"+
		"\n";
	private static final byte[]  block93Bytes  = getBytes(block93);
	private static final String	 block94 = "\n"+
		"\n"+
		"</body>\n"+
		"</html>\n";
	private static final byte[]  block94Bytes  = getBytes(block94);
	private static final String	 block95 = "\n";
	private static final byte[]  block95Bytes  = getBytes(block95);
	private static final String	 block96 = "\n";
	private static final byte[]  block96Bytes  = getBytes(block96);
	private static final String	 block97 = "\n";
	private static final byte[]  block97Bytes  = getBytes(block97);
	private static final String	 block98 = "\n";
	private static final byte[]  block98Bytes  = getBytes(block98);
	private static final String	 block99 = "\n";
	private static final byte[]  block99Bytes  = getBytes(block99);
	private static final String	 block100 = "\n";
	private static final byte[]  block100Bytes  = getBytes(block100);
	private static final String	 block101 = "\n";
	private static final byte[]  block101Bytes  = getBytes(block101);
	private static final String	 block102 = "\n";
	private static final byte[]  block102Bytes  = getBytes(block102);
	private static final String	 block103 = "\n";
	private static final byte[]  block103Bytes  = getBytes(block103);
	private static final String	 block104 = "\n";
	private static final byte[]  block104Bytes  = getBytes(block104);
	private static final String	 block105 = "\n";
	private static final byte[]  block105Bytes  = getBytes(block105);
	private static final String	 block106 = "\n\n";
	private static final byte[]  block106Bytes  = getBytes(block106);
	private static final String	 block107 = "\n";
	private static final byte[]  block107Bytes  = getBytes(block107);
	private static final String	 block108 = "\n";
	private static final byte[]  block108Bytes  = getBytes(block108);
	private static final String	 block109 = "\n";
	private static final byte[]  block109Bytes  = getBytes(block109);
	private static final String	 block110 = "\n\n "+
		"\n";
	private static final byte[]  block110Bytes  = getBytes(block110);

    /**
     * Returns true as soon as the page or any of its five included fragments reports stale against
     * its recorded timestamp; the checks run in order and the first hit returns.
     */
    public boolean _isStale() {
        StaleChecker servletContext = (StaleChecker) this.getServletConfig().getServletContext();
        Object jnu = null;
        long checkTime = 0L;
        if (servletContext.isResourceStale("/ccd_content/lkp_table_popup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    
    /**
     * Static twin of _isStale that takes the checker directly, so staleness can be tested without
     * an instance; the two resource lists must stay identical or the two checks disagree.
     */
    public static boolean _staticIsStale(StaleChecker servletContext) {
        Object jnu = null;
        long checkTime = 0L;
        if (servletContext.isResourceStale("/ccd_content/lkp_table_popup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Fast path writes the pre-encoded bytes through the writer cast to ByteWriter, which requires
     * the page writer to be one; otherwise the writer encodes the text itself. For a UTF-8
     * response hasEncodingChanged returns true, so the text is printed and the bytes are ignored.
     */
    private static void writeText(ServletResponse response,
                    JspWriter out,
                    String text,
                    byte[] textBytes) throws IOException
    {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            //Optimized to use PrintWriter if the response will write out a byte array.
            ByteWriter byteWriter = (ByteWriter) out;
            byteWriter.write(textBytes, text); //This is the optimized write
        } else {
            //Fall back in case the String was not encoded to bytes
            //or the response character encoding has changed.
            out.print(text);
        }
    }

    /**
     * Returns false only for the four encoding names listed; any other name, including a null
     * encoding, returns true and forces writeText onto the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String currentEncoding = response.getCharacterEncoding();
    
        if ("ISO-8859-1".equals(currentEncoding)   ||
            "Cp1252".equals(currentEncoding)       ||
            "ISO8859_1".equals(currentEncoding)    ||
            "ASCII".equals(currentEncoding)) {
            return false;
        }
        if ("ISO8859_1".equals(currentEncoding)) {
            return false;
        }
        return true;
    }

    /**
     * Encodes one fragment at class load; when the charset is missing it clears encodedBytesOk for
     * all blocks and returns null, and writeText tests that flag before it would pass the null
     * array on.
     */
    private static byte[] getBytes(String text) {
        //Try to get bytes from the given String using ISO8859_1 encoding.
        //This is the fastest assuming the request will come back in
        //this encoding.  This check is handled by the writeText
        //method.
        try {
            return text.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Flow: set up the page context and session context, redirect unauthenticated users, write the
     * header and body under performance timing, clean up the database work in finally, then
     * forward if a forward URL is pending; any throwable ends in the container's page-exception
     * handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Object page = null;
        page = this;
        // The page context buffers output in 8192 characters with auto-flush and joins the
        // session; the later out.clear calls before forwarding only succeed while nothing has been
        // flushed yet.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the original writer so the outer catch can pop any nested body writers back to it.
        JspWriter _jspx_out = out;

        // Creates the session if absent, so the context lookup below always has a session to read
        // and store into.
        HttpSession session = request.getSession(true);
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

    // Set the page to not cache
    response.setHeader("Pragma", "No-Cache");
    response.setDateHeader ("Expires", (long) 0);
    response.setHeader("Cache-Control", "no-Cache"); 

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

	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			writeText(response, out, block21, block21Bytes);
			writeText(response, out, block22, block22Bytes);

Object austinContext = null;
    // Double-checked creation: the second read inside the session lock stops two concurrent first
    // requests from each storing its own context, and the second one reuses the first one's
    // object.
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

            writeText(response, out, block23, block23Bytes);

            // Evaluated from the context's current locale before any locale parameter is applied,
            // so a locale switch in this request only affects the second html tag.
            int _writeText_1_1_cond_cond_1 = 0;
           _writeText_1_1_cond_cond_1 
             = (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? 1 : 0   );
           if( _writeText_1_1_cond_cond_1 == 1 ){
             writeText(response, out, block24, block24Bytes);
           }

            writeText(response, out, block25, block25Bytes);
             

    // Do not add any code above this part


    boolean checkJsp = true;


    HttpServletRequest req = null;
    
    // Every later parameter read goes through this wrapper rather than the raw request.
    req = (HttpServletRequest) new FuzaoRequest(request);

    // A non-null trigo_login value makes the context re-initialize itself from this request before
    // validity is checked.
    String trgLogin=StringUtils.checkString(req.getParameter("trigo_login"), null);

    if (null != trgLogin)
    {
        ctx.initializeContextFromRequest(req);
    }

    // An invalid security context leads to the login page; the forward URL saved in the GUI
    // context lets a later request come back here once the user has logged in.
    if(ctx.getSecurityContext().isValid()== false )
    {
      String jspURL = null;

      //there is an unauthorized authemtication.  redirect to the login page

      //for secure invoker we always have the right jsp url ...
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null!=trgLogin )
      {
           // Rebuilds the requested address from the URI and query string so that the same request
           // can be replayed after login.
           jspURL = req.getRequestURI() + "?" + req.getQueryString();
      }

      ctx.getGUIContext().setJSPForwardURL(jspURL);


            writeText(response, out, block26, block26Bytes);
             

      // Buffered output is discarded and the request forwarded; the return comes before the inner
      // try, so the performance and database cleanup in its finally does not run on this path.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    }


    try
    {
        
        if(checkJsp)
        {
            // Pairs with FuzaoThread.unregisterThread in the finally below; both are gated by the
            // same checkJsp flag.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        }

        // Resets the per-request performance log and opens the page-level section that the finally
        // block closes before dumping.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));


 // validate the user security
        boolean bUnauthorized = false;
        // A page is unauthorized when the user lacks the view action named after the page id plus
        // "__view", for example "X__view" for page id "X", and the page is none of the listed
        // exceptions.
        if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
            subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
            !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
            subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
            subMenu != ResourceList.PAGE_OBJ_RENDERER &&
            subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
            subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)

        {
            bUnauthorized = true;
        }
        // Pages flagged as Austin-only are refused to other users
        boolean bPageError = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();


        if(bUnauthorized || bPageError)
        {
            // Page ids beginning with "HELP_" give indexOf 0 and keep the context valid, so help
            // pages still render their body when access fails.
            if(ctx.getPageId(subMenu).indexOf("HELP_") != 0)
            {
                ctx.setValid(false);
            }
        }
        ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Captured here and used later as the activity-log company id for users whose isAustin is
    // true.
    int realCompanyId = ctx.getCompanyId();

            writeText(response, out, block28, block28Bytes);
 
            writeText(response, out, block29, block29Bytes);
            writeText(response, out, block30, block30Bytes);
            writeText(response, out, block31, block31Bytes);
            writeText(response, out, block32, block32Bytes);
            writeText(response, out, block33, block33Bytes);
            writeText(response, out, block34, block34Bytes);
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


// gb18030
String s18030="";
// The GB18030 font style is added only when the configuration value is exactly "on"; a missing
// value defaults to "off" and leaves s18030 empty.
if(Configuration.getValue("GB18030_enabled","off").equals("on"))
s18030="style=\"font-family:宋体-18030\"";



            writeText(response, out, block49, block49Bytes);
             out.print(String.valueOf(s18030));
             
            writeText(response, out, block50, block50Bytes);

// Measures server time from here until the footer, where the difference is printed for the client
// and passed to AustinPerformance.
AustinTimer timer = new AustinTimer();

    // Splits the locale parameter on underscores, so "fr_CA_X" gives language fr, country CA and
    // variant X, while "de" gives language de with empty country and variant; empty values and the
    // literal text "null" leave the locale untouched.
    String _sso_locale2 = req.getParameter("locale");
    if(_sso_locale2 != null && !_sso_locale2.equals("") && !_sso_locale2.equals("null")){
        //We have to change the locale of the context
        String Lang = "";
        String Country = "";
        String Variant = "";
        //Extract Lang, Country, Variant
        StringTokenizer stLocale = new StringTokenizer(_sso_locale2,"_");
        if(stLocale.hasMoreTokens()) {
            Lang = stLocale.nextToken();
            if(stLocale.hasMoreTokens()){
                Country = stLocale.nextToken();
                if(stLocale.hasMoreTokens()){
                    Variant = stLocale.nextToken();
                }
            }
        }
        ctx.getLocaleContext().setLocale((new Locale(Lang,Country,Variant)));
    }

/*
 * Log the user page activity for users whose log flag has the
 * user page bit (1) set.
 */
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int l_userID = ctx.getSecurityContext().getUserId();
        // Users whose isAustin is true are logged under the context company captured earlier,
        // others under their security context company.
        int l_companyId = ctx.isAustin() ? realCompanyId :
                          ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(l_userID, l_companyId, subMenu, new Date()));
    }

    ctx.getLocalContext().setPage(subMenu);

    // Opens the header timing section, closed after the breadcrumb and hidden inputs are written.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));



// Rebuilds the look before its stylesheet is printed after block58, so the parameter takes effect
// on this same page.
if (null != req.getParameter("display_look"))
{
//  force a new build of the GUI look
    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
}

            writeText(response, out, block51, block51Bytes);

            int _writeText_4_1_cond_cond_1 = 0;
           _writeText_4_1_cond_cond_1 
             = (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? 1 : 0   );
           if( _writeText_4_1_cond_cond_1 == 1 ){
             writeText(response, out, block52, block52Bytes);
           }

            writeText(response, out, block53, block53Bytes);
             out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
            
            writeText(response, out, block54, block54Bytes);
             out.print(String.valueOf(Const.CHARSET_VALUE));
            
            writeText(response, out, block55, block55Bytes);
             out.print(String.valueOf( UtilBean.getHeadFont()));
            writeText(response, out, block56, block56Bytes);
            writeText(response, out, block57, block57Bytes);
            writeText(response, out, block58, block58Bytes);
             out.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
            writeText(response, out, block59, block59Bytes);
             out.print(String.valueOf( UtilBean.getAppFont(ctx)));
            writeText(response, out, block60, block60Bytes);

// Timeout in seconds, 1800 when unset or not numeric; the warning comes one sixth before expiry.
// With 1800, alertTimeSeconds is 300, every timer slot receives (1800-300)*1000 = 1500000 ms, and
// the message reports 300/60 = 5 minutes.
int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int alertTimeSeconds = maxInactiveInterval/6;

            writeText(response, out, block61, block61Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block62, block62Bytes);
             out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {alertTimeSeconds/60+""})));
            writeText(response, out, block63, block63Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block64, block64Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block65, block65Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block66, block66Bytes);
             out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {alertTimeSeconds/60+""})));
            writeText(response, out, block67, block67Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block68, block68Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block69, block69Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block70, block70Bytes);
             out.print(String.valueOf( (maxInactiveInterval-alertTimeSeconds)*1000));
            writeText(response, out, block71, block71Bytes);
             out.print(String.valueOf( UtilBean.getToolbarPos(ctx)));
            writeText(response, out, block72, block72Bytes);


   // bcData2 is built from the current menu outward: each loop step puts a new ancestor link and a
   // separator in front of the previous content. For menus A, B and current C it starts as C,
   // becomes B then C, then A then B then C, so the root ends up leftmost.
   StringBuffer bcData1 = new StringBuffer();
   StringBuffer bcData2 = new StringBuffer();

   //lets get the main menu
   TopMenu2 parentMenu = ctx.getMenu(subMenu);
   // The separator image between breadcrumb cells comes from the colour scheme of the starting
   // menu, which stays fixed while the loop climbs.
   IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(parentMenu.getColorSchemeName());

   bcData1.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        //here we'll write the last link before the page icon
    bcData2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    bcData2.append("<b><font color='#111111'>");
    bcData2.append(parentMenu.getMainPageName(ctx));
    bcData2.append("</font></b></td>");

        //write the other links
    while (parentMenu.getParentMenu() != null)
    {

        parentMenu = parentMenu.getParentMenu();

        // The top-most menu, which has no parent, shows its own name; intermediate menus show
        // their main page name.
        String _name = null == parentMenu.getParentMenu() ? parentMenu.getName() : parentMenu.getMainPageName(ctx);
        StringBuffer _tmp = bcData2;
        bcData2 = new StringBuffer();
        bcData2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + ctx.getPageURL(parentMenu.getMainPageId()) +
               "'><b><font color='#111111'>");
        bcData2.append(_name);
        bcData2.append("</font></b></a></td>");
        bcData2.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
        bcData2.append(_tmp);
    }

    bcData1.append(bcData2);
    bcData1.append("</tr></table>");

            writeText(response, out, block73, block73Bytes);

//bookmark extra param
   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
   {

            writeText(response, out, block74, block74Bytes);
             out.print(String.valueOf( ctx.getPageId(subMenu)));
            writeText(response, out, block75, block75Bytes);
             out.print(String.valueOf( subMenu));
            writeText(response, out, block76, block76Bytes);
             // The link markup is escaped because it is placed inside a single-quoted script
             // string between block76 and block77.
             out.print(String.valueOf( StringUtils.escapeForJS("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                               "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                                ctx.getPageTitle(subMenu) + "</td></a>")));
            writeText(response, out, block77, block77Bytes);

   }


            writeText(response, out, block78, block78Bytes);
             out.print(String.valueOf( bcData1.toString() ));
            writeText(response, out, block79, block79Bytes);
             
// Exposes both the numeric page number and the string page id in the markup.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // Show warnings if the user hasn't access to this page
    if(!ctx.isValid())
    {
        // There is something wrong
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

        out.println(ctx.getGUIContext().getLook().endParagraph());

        ctx.setValid(true);  // validate the user again

    }
    else
    {


            writeText(response, out, block80, block80Bytes);
             out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response, out, block81, block81Bytes);
             out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, block82, block82Bytes);
             out.print(String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? "true" : "false"));
            writeText(response, out, block83, block83Bytes);
             out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
            writeText(response, out, block84, block84Bytes);

    	    
            writeText(response, out, block85, block85Bytes);
            writeText(response, out, block86, block86Bytes);

    // alternates the default look key between LOOK0 and LOOK1 on each request
    String urlParam = "lookup_table_popup_top_widget_seq";
    int rnadomNo = StringUtils.checkInt(
        (String) ctx.getSessionContext().getFromSession(urlParam), 0);
    ctx.getSessionContext().saveIntoSession(urlParam, (rnadomNo + 1) % 2 + "");
    String defaultLook = "LOOK" + rnadomNo;
    
    String DEFAULT_LOOKUP_TABLE_POPUP_UIC_CONFIG="content/LookupTablePopup";

    // A name parameter replaces the alternating default; either value is joined to "/" to form the
    // key the widget is created with.
    String lookKey = StringUtils.concatPath("/",
            StringUtils.checkString(req.getParameter("name"), defaultLook));
    // The widget reads its configuration from the fixed path content/LookupTablePopup and plug
    // writes the rendered table straight into out using the wrapped request's parameters.
    IStandAloneWidget lkpWidget = ctx.getRenderingMgr().getNewStandAloneWidget(
            DEFAULT_LOOKUP_TABLE_POPUP_UIC_CONFIG,  lookKey,  subMenu);
    lkpWidget.getRenderer().setDebug(false);
    lkpWidget.plug(req, out);

    	    
            writeText(response, out, block87, block87Bytes);
            writeText(response, out, block88, block88Bytes);
            writeText(response, out, block89, block89Bytes);
            writeText(response, out, block90, block90Bytes);
            writeText(response, out, block91, block91Bytes);
    }
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));





            // Opens the client-timing script; the server time line is appended inside it before
            // block93 closes it.
            writeText(response, out, block92, block92Bytes);

    // A failure in timing or the performance update is printed and swallowed so the footer is
    // still written.
    try
    {
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, timer.getDiff());
    }
    catch (Throwable e)
    {
        e.printStackTrace();
    }


            writeText(response, out, block93, block93Bytes);
             out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            writeText(response, out, block94, block94Bytes);
            writeText(response, out, block95, block95Bytes);
            writeText(response, out, block96, block96Bytes);
            writeText(response, out, block97, block97Bytes);
            writeText(response, out, block98, block98Bytes);
            writeText(response, out, block99, block99Bytes);
            writeText(response, out, block100, block100Bytes);
            writeText(response, out, block101, block101Bytes);
            writeText(response, out, block102, block102Bytes);
            writeText(response, out, block103, block103Bytes);
            writeText(response, out, block104, block104Bytes);
            writeText(response, out, block105, block105Bytes);
            writeText(response, out, block106, block106Bytes);
            writeText(response, out, block107, block107Bytes);

    }
    catch (Throwable e)
    {
        // The error page link carries the user's locale setting, or an empty value when it is
        // unset.
        String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

        String errorMessage = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(ctx,
                ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" + "</script>\n";


        try

        {
            // Only throwables other than AustinException are logged here; AustinException passes
            // through to the error output without a log entry.
            if (!(e instanceof AustinException))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }

            // When exception_visible is "true" and the user's isAustin is true, the stack trace
            // shown through UtilBean.showError replaces the redirect script.
            if ("true".equals(Configuration.getValue("exception_visible", ""))
                && ctx.isAustin())
            {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);

                e.printStackTrace(pw);
                errorMessage = UtilBean.showError(ctx, cw.toString());
                pw.close();
            }

        }
        catch (Throwable t)
        {
        }      // Do nothing

        // Failures while building the detailed message are swallowed above, so the default
        // redirect script is still printed.
        out.println(errorMessage);
    }
    finally
    {

        try
        {
            // Order matters: cleanup of the request's database work, closing the page timing,
            // starting a transaction for the dump, dumping the log to get its id, then committing;
            // any failure rolls back and the final cleanUp runs either way.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            int ID = ctx.getPerfLog().dump();

            if(checkJsp)
            {
                try {  // in case of error with the popupmanager
                    // The profile link is shown only when the session holds a PERF_POPUP entry,
                    // and its own failures are only logged so the commit still runs.
                    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null)
                    {
                        String s = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + ID;

                        String popupButton = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                "onClick=\"openTrigoPopupWin('" + s + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(ctx, "Profile info for " + ID + " ready at " + popupButton));
                    }
                }
                catch (Throwable e2)
                {
                    Logger.getLogger("jsp.footer").error("Could not display popup", e2);
                }
            }

            ctx.getDBContext().commit();

        }
        catch(Throwable e3)
        {
            ctx.getDBContext().rollback();
            e3.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", e3);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }

        if (checkJsp)
        {
            // Releases the thread registered by FuzaoThread.registerJSP at the start of the inner
            // try.
            FuzaoThread.unregisterThread();
        }
    }

// This code check if we need to forward the current page.
  // This is used for the login page when the user is redirected. We want to get back to the JSP he initially wanted to get
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {

     StringBuffer para = new StringBuffer("");
     HashMap h = ctx.getGUIContext().getJSPForwardParams();
     // The first stored parameter is prefixed with "?" and the rest with "&"; their order follows
     // the map's iteration.
     if( null != h && h.size() > 0 )
     {
       int count = 0;
       Set s = h.entrySet();
       Iterator iter = s.iterator();
       while (iter.hasNext())
       {

         Map.Entry item = (Map.Entry) iter.next();
         String key = (String) item.getKey();
         String value = (String) item.getValue();
          if (count == 0)
          {
            para.append("?" + key + "=" + value + "");
          }
          else
          {
            para.append("&" + key + "=" + value + "");
          }
          count++;
      }
    }

    // The query text is encoded as UTF-8 and read back as ISO8859-1, one character per byte, so
    // "é" becomes two characters.
    String out_ = ctx.getGUIContext().getJSPForwardURL() + new String(para.toString().getBytes("UTF-8"),"ISO8859-1");


    // Clears the forward URL first so the next request does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(out_);
    return;
  }

            writeText(response, out, block108, block108Bytes);
            writeText(response, out, block109, block109Bytes);
            writeText(response, out, block110, block110Bytes);

      } catch (Throwable t) {
        // Pops any nested body writers back to the original writer so the page-exception handler
        // writes to the real response.
        while ((out != null) && (out != _jspx_out)) {
          out = pageContext.popBody();
        }
        ((PageContextImpl) pageContext).handlePageException(t);
      }
    }


}
