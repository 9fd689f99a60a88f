/*
 * Renders an HTML landing page that links to an attribute-group console and an attribute-group
 * editor, showing each link only when the signed-in user holds view access to that target page.
 * One service method handles the whole request. It fetches or creates the per-session context
 * stored under "ctx" and forwards to the login page if the security context is invalid. It then
 * checks page privileges and writes a header (title, charset, scripts, session-timeout warning,
 * breadcrumb), the body and a footer with server timing. Static markup is kept as String constants
 * with Latin-1 byte copies, and writeText picks which form to emit for each response. A finally
 * block closes the performance log and the database work, and a forward queued on the context's
 * GUI state is carried out only after that cleanup.
 */
package jsp_servlet._ccd_element;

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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds no instance fields, so per-request state lives in locals of _jspService and in the session
 * context. The only shared static state is subMenu, encodedBytesOk and the text blocks with their
 * byte copies.
 */
public final class __attribute_groups_parent extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Page identifier that keys every context lookup below: title, URL, page id, privilege object,
 * menu, bookmark flags, the activity log entry and the timing statistics all receive it, so
 * changing it changes all of them together.
 */
static int subMenu = ResourceList.PAGE_OBJ_ATTRIBUTE_GROUPS_PARENT;

/**
 * Returns true at the first of six resources (the page and five included fragments) that the
 * servlet context, cast to a stale checker, reports as stale, and false only if none is.
 */
public boolean _isStale() {
  weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
  {
    Object page = this;
    long lastModifiedDate = 0L;
    if (sc.isResourceStale("/ccd_element/attribute_groups_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  }
  return false;
}
/**
 * Runs the same six checks as _isStale but with a caller-supplied checker, so no servlet instance
 * is needed; keep the resource list in step with _isStale so both answers agree.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
  {
    Object page = null;
    long lastModifiedDate = 0L;
    if (sc.isResourceStale("/ccd_element/attribute_groups_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  }
  return false;
}
	
        /**
         * Starts true and is cleared by getBytes if Latin-1 encoding is unavailable. It must be
         * declared above every blockNBytes field: static initializers run in source order, so a
         * later declaration would reset it to true after getBytes had cleared it.
         */
        private static boolean encodedBytesOk = true;

	/**
	 * Writes one static text block. When byte copies exist and the response encoding is Latin-1
	 * compatible, it hands the ready bytes and the text to the byte writer and skips per-request
	 * encoding. Otherwise it prints the String so the writer encodes it for the current charset.
	 * The fast path casts the writer, so the page context's writer must be of that byte-writer
	 * type.
	 */
	private static void writeText(javax.servlet.ServletResponse res, 
                                      javax.servlet.jsp.JspWriter writer,
                                      String text, byte[] encodedTextBytes)
         throws java.io.IOException
	{
         if (encodedBytesOk && !hasEncodingChanged(res))
             ((weblogic.servlet.jsp.ByteWriter) writer).write(encodedTextBytes, text);
         else
             writer.print(text);
	}

	/**
	 * Encoding name the byte copies were made with; hasEncodingChanged accepts it as one more
	 * Latin-1 compatible name.
	 */
	private static final String originalEncoding = "ISO8859_1";

	// Pre-encoded bytes can only be reused when the response encoding is Latin-1 compatible
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse res)
	{
		// Example: a response set to UTF-8 matches none of the names and yields true, so every
		// block is printed as text. ISO-8859-1 yields false, and the cached bytes are written
		// directly. A null encoding also yields true, because equals on each literal returns
		// false.
		String currentEncoding = res.getCharacterEncoding();
		if ("ISO-8859-1".equals(currentEncoding))
                    return false;
                else if ("Cp1252".equals(currentEncoding))
                    return false;
                else if ("ISO8859_1".equals(currentEncoding))
                    return false;
                else if ("ASCII".equals(currentEncoding))
                    return false;
                else if (originalEncoding.equals(currentEncoding))
                    return false;
                else 
                    return true;                
	}

	/**
	 * Encodes a block once, at class load. On an unsupported-encoding failure it returns null and
	 * clears encodedBytesOk, which makes writeText ignore every byte copy, including the null
	 * ones, for the life of the class.
	 */
	private static byte[] getBytes(String text) {
            try {
                return text.getBytes("ISO8859_1");
            } catch (java.io.UnsupportedEncodingException uee) {
                encodedBytesOk = false;
                return null;
            }
        }

/**
 * First block written on every response, an HTML comment header; the many newline-only blocks that
 * follow carry no markup.
 */
private static final String block0 = "<!---- Example Vendor Confidential\n"
+"-- OCO Source Materials\n"
+"-- 5724-I68.\n"
+"-- \u00A9 Copyright Example Vendor Inc. 2000, 2007 - All Rights Reserved.\n"
+"-- US Government Users Restricted Rights - Use, duplication or disclosure\n"
+" -- restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n"
+"-->\n"
+"\n";
private static final byte[] block0Bytes = getBytes(block0);

private static final String block1 = "\n";
private static final byte[] block1Bytes = getBytes(block1);

private static final String block2 = "\n";
private static final byte[] block2Bytes = getBytes(block2);

private static final String block3 = "\n";
private static final byte[] block3Bytes = getBytes(block3);

private static final String block4 = "\n";
private static final byte[] block4Bytes = getBytes(block4);

private static final String block5 = "\n";
private static final byte[] block5Bytes = getBytes(block5);

private static final String block6 = "\n";
private static final byte[] block6Bytes = getBytes(block6);

private static final String block7 = "\n";
private static final byte[] block7Bytes = getBytes(block7);

private static final String block8 = "\n";
private static final byte[] block8Bytes = getBytes(block8);

private static final String block9 = "\n";
private static final byte[] block9Bytes = getBytes(block9);

private static final String block10 = "\n";
private static final byte[] block10Bytes = getBytes(block10);

private static final String block11 = "\n\n";
private static final byte[] block11Bytes = getBytes(block11);

private static final String block12 = "\n\n";
private static final byte[] block12Bytes = getBytes(block12);

private static final String block13 = "\n\n\n";
private static final byte[] block13Bytes = getBytes(block13);

/**
 * The html start tag is split across block14, block15 and block16 so that the right-to-left
 * attribute in block15 is written only for bidi locales. Blocks block42 to block44 repeat the same
 * split for the second html tag.
 */
private static final String block14 = "\n<html ";
private static final byte[] block14Bytes = getBytes(block14);

private static final String block15 = " dir=\"RTL\" ";
private static final byte[] block15Bytes = getBytes(block15);

private static final String block16 = ">\n";
private static final byte[] block16Bytes = getBytes(block16);

private static final String block17 = "\n";
private static final byte[] block17Bytes = getBytes(block17);

private static final String block18 = "\n";
private static final byte[] block18Bytes = getBytes(block18);

private static final String block19 = "\n\n";
private static final byte[] block19Bytes = getBytes(block19);

private static final String block20 = "\n";
private static final byte[] block20Bytes = getBytes(block20);

private static final String block21 = "\n";
private static final byte[] block21Bytes = getBytes(block21);

/**
 * Second HTML comment header, written only after the login and privilege checks have run.
 */
private static final String block22 = "<!-- \n"
+"-- Example Vendor Confidential\n"
+"-- OCO Source Materials\n"
+"-- 5724-I68.\n"
+"-- (C) Copyright Example Vendor Inc. 2000, 2004 - All Rights Reserved.\n"
+"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
+"-- restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n"
+"-->\n";
private static final byte[] block22Bytes = getBytes(block22);

private static final String block23 = "\n";
private static final byte[] block23Bytes = getBytes(block23);

private static final String block24 = "\n";
private static final byte[] block24Bytes = getBytes(block24);

private static final String block25 = "\n";
private static final byte[] block25Bytes = getBytes(block25);

private static final String block26 = "\n";
private static final byte[] block26Bytes = getBytes(block26);

private static final String block27 = "\n";
private static final byte[] block27Bytes = getBytes(block27);

private static final String block28 = "\n";
private static final byte[] block28Bytes = getBytes(block28);

private static final String block29 = "\n";
private static final byte[] block29Bytes = getBytes(block29);

private static final String block30 = "\n";
private static final byte[] block30Bytes = getBytes(block30);

private static final String block31 = "\n";
private static final byte[] block31Bytes = getBytes(block31);

private static final String block32 = "\n";
private static final byte[] block32Bytes = getBytes(block32);

private static final String block33 = "\n";
private static final byte[] block33Bytes = getBytes(block33);

private static final String block34 = "\n";
private static final byte[] block34Bytes = getBytes(block34);

private static final String block35 = "\n";
private static final byte[] block35Bytes = getBytes(block35);

private static final String block36 = "\n";
private static final byte[] block36Bytes = getBytes(block36);

private static final String block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] block37Bytes = getBytes(block37);

private static final String block38 = "\n";
private static final byte[] block38Bytes = getBytes(block38);

private static final String block39 = "\n";
private static final byte[] block39Bytes = getBytes(block39);

/**
 * Opens the client-side scripts. It records initialTime, which the footer script later reads to
 * report client render time, and starts the show() tooltip function. The block ends partway
 * through a td tag, so the optional font-family attribute can be printed before block41 continues
 * the tag.
 */
private static final String block40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"
+"var pagectx = new Object();\n"
+"var oPopup = window.createPopup();\n"
+"\n"
+"function show(obj)\n"
+"{   \n"
+"    \n"
+"    var display='<table><tr><td nowrap ";
private static final byte[] block40Bytes = getBytes(block40);

/**
 * Finishes show(). It puts the selected option's text into a popup, shows the popup once at zero
 * width only to measure scrollWidth, hides it, then shows it at the event offsets with that width.
 * With no selection (index -1) the cell stays empty.
 */
private static final String block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"
+"\n"
+"    var selectedIndex = obj.selectedIndex;\n"
+"\n"
+"    // If nothing is selected the index will be -1\n"
+"    // which we don't want to attempt to retrieve the text for...\n"
+"    if (selectedIndex >= 0)\n"
+"    {\n"
+"        display+=obj.options[obj.selectedIndex].text;\n"
+"    }\n"
+"\n"
+"    display+='</td></tr></table>';\n"
+"    oPopup.document.body.innerHTML =display; \n"
+"    var popupBody = oPopup.document.body; \n"
+"    // The following popup object is used only to detect what height the\n"
+"    // displayed popup object should be using the scrollHeight property.\n"
+"    // This is important because the size of the popup object varies\n"
+"    // depending on the length of the definition text. This first\n"
+"    // popup object is not seen by the user.\n"
+"    oPopup.show(0, 0, 0, 25); \n"
+"    var realWidth= popupBody.scrollWidth;\n"
+"    // Hides the dimension detector popup object.\n"
+"    oPopup.hide(); \n"
+"    \n"
+"    var lefter2 = event.offsetY+0;\n"
+"    var topper2 = event.offsetX+0; \n"
+"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
+"}\n"
+"</script>\n"
+"\n"
+"<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] block41Bytes = getBytes(block41);

private static final String block42 = "\n\n<html ";
private static final byte[] block42Bytes = getBytes(block42);

private static final String block43 = " dir=\"RTL\" ";
private static final byte[] block43Bytes = getBytes(block43);

/**
 * Opens head and title. The localized page title is printed between this block and block45, and
 * the charset constant between block45 and block46 to complete the meta content-type tag.
 */
private static final String block44 = ">\n"
+"<head>\n"
+"<title>";
private static final byte[] block44Bytes = getBytes(block44);

private static final String block45 = "</title>\n"
+"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
+"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] block45Bytes = getBytes(block45);

private static final String block46 = "\">\n\n";
private static final byte[] block46Bytes = getBytes(block46);

private static final String block47 = "\n"
+"<script src=\"/js/tools.js\"></script>\n"
+"\n";
private static final byte[] block47Bytes = getBytes(block47);

/**
 * Loads the menu scripts and skins, and sets the Menu prototype's stylesheet and its 250 ms show
 * and close delays.
 */
private static final String block48 = "\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
+"\n"
+"<script>\n"
+"function nyi() { alert('not yet implemented');}\n"
+"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
+"//Menu.prototype.mouseHoverDisabled = true;\n"
+"Menu.prototype.showTimeout = 250;\n"
+"Menu.prototype.closeTimeout = 250;\n"
+"</script>\n"
+"\n"
+"\n";
private static final byte[] block48Bytes = getBytes(block48);

private static final String block49 = "\n\n";
private static final byte[] block49Bytes = getBytes(block49);

private static final String block50 = "\n\n";
private static final byte[] block50Bytes = getBytes(block50);

private static final String block51 = "\n\n";
private static final byte[] block51Bytes = getBytes(block51);

/**
 * Session-timeout warning script, split so that numeric thresholds and the localized prompt can be
 * printed between blocks. Blocks block52 to block56 build the in-page variant that submits a
 * hidden form, block56 to block59 the popup-window variant, and block60 to block62 pick one by
 * browser and schedule the first check.
 */
private static final String block52 = "\n"
+"<script language=\"JavaScript\">\n"
+"\n"
+"\n"
+"    setLastPostTime();\n"
+"    function resetTrigoSessionIE4()\n"
+"    {\n"
+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+"        if (timeSinceLastPost >= ";
private static final byte[] block52Bytes = getBytes(block52);

private static final String block53 = ")\n"
+"        {\n"
+"            if (window.confirm(\"";
private static final byte[] block53Bytes = getBytes(block53);

private static final String block54 = "\"))\n"
+"            {\n"
+"                var f = document.reset_session_form;\n"
+"                f.submit();\n"
+"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block54Bytes = getBytes(block54);

private static final String block55 = ");\n"
+"            }\n"
+"        }\n"
+"        else\n"
+"        {\n"
+"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block55Bytes = getBytes(block55);

/**
 * The printed threshold is followed by "-timeSinceLastPost", so the check is rescheduled for when
 * the threshold will be reached. For example, a threshold of 1500000 ms with 1000000 ms since the
 * last post schedules the next check in 500000 ms.
 */
private static final String block56 = "-timeSinceLastPost);\n"
+"        }\n"
+"    }\n"
+"\n"
+"    function resetTrigoSessionPopup(a) {\n"
+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+"        if (timeSinceLastPost >= ";
private static final byte[] block56Bytes = getBytes(block56);

private static final String block57 = ")\n"
+"        {\n"
+"            h = 100;\n"
+"            w = 100;\n"
+"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
+"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
+"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"
+"\n"
+"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
+"            reset_session_window.document.writeln('<html><body>');\n"
+"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
+"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
+"            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] block57Bytes = getBytes(block57);

private static final String block58 = "\"))');\n"
+"            reset_session_window.document.writeln('    {');\n"
+"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
+"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block58Bytes = getBytes(block58);

private static final String block59 = ");');\n"
+"            reset_session_window.document.writeln('    }');\n"
+"            reset_session_window.document.writeln('<\\/script>');\n"
+"            reset_session_window.document.writeln('</body></html>');\n"
+"            reset_session_window.close();\n"
+"        }\n"
+"        else\n"
+"        {\n"
+"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block59Bytes = getBytes(block59);

private static final String block60 = "-timeSinceLastPost);\n"
+"        }\n"
+"    }\n"
+"\n"
+"    if (IE4)\n"
+"    {\n"
+"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
+"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
+"        document.writeln(\" action='/blank.jsp'></form>\");\n"
+"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block60Bytes = getBytes(block60);

private static final String block61 = ");\n"
+"    }\n"
+"    else\n"
+"    {\n"
+"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block61Bytes = getBytes(block61);

private static final String block62 = ");\n"
+"    }\n"
+"</script>\n"
+"\n"
+"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"
+"\n";
private static final byte[] block62Bytes = getBytes(block62);

private static final String block63 = "\n"
+"\n"
+"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"
+"\n"
+"<style type=\"text/css\">\n"
+".coolButton\t{width: 20; height: 20; margin: 1px;}\n"
+"</style>\n"
+"\n"
+"</head>\n"
+"\n"
+"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] block63Bytes = getBytes(block63);

/**
 * Declares the bookmark variables with empty defaults. Blocks block65 to block68 set the submenu
 * id and register a link only when the page is addable or bookmarkable; otherwise the defaults
 * stay.
 */
private static final String block64 = "\n"
+"\n"
+"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"
+"\n"
+"<script language='JavaScript'>\n"
+"\n"
+"var page_bookmark_mylinks_extra = '';\n"
+"var page_bookmark_mylinks_title = '';\n"
+"var page_bookmark_mylinks_submenu_id = '';\n"
+"var page_bookmark_mylinks_groupid = '';\n"
+"";
private static final byte[] block64Bytes = getBytes(block64);

private static final String block65 = "\n"
+"   page_bookmark_mylinks_submenu_id = '";
private static final byte[] block65Bytes = getBytes(block65);

private static final String block66 = "';\n"
+"   var trigoframe = top.frames[0];\n"
+"    if (trigoframe != null)\n"
+"    {\n"
+"        var contentframe = trigoframe.frames[0];\n"
+"        if (contentframe != null)\n"
+"        {\n"
+"           var leftfrm = contentframe.frames[0];\n"
+"           if (leftfrm != null\n"
+"               && leftfrm.LastVisitedModule != null\n"
+"               && leftfrm.LastVisitedModule.instance != null)\n"
+"           {\n"
+"               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] block66Bytes = getBytes(block66);

private static final String block67 = "', '";
private static final byte[] block67Bytes = getBytes(block67);

private static final String block68 = "');\n"
+"           }\n"
+"        }\n"
+"    }\n"
+"";
private static final byte[] block68Bytes = getBytes(block68);

/**
 * Puts the breadcrumb into the parent window's path_of_active_page element. The path HTML is
 * printed between this block and block70, inside a double-quoted script string.
 */
private static final String block69 = "\n"
+"\n"
+"if (window.parent)\n"
+"{\n"
+"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
+"    {\n"
+"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] block69Bytes = getBytes(block69);

private static final String block70 = "\";\n"
+"    }\n"
+"}\n"
+"\n"
+"</script>\n"
+"\n";
private static final byte[] block70Bytes = getBytes(block70);

/**
 * Builds the SMARTRENDERER object from two JS-escaped messages, then sets isBidiUser and
 * ignoreLengthCheck from the values printed between block73, block74 and block75.
 */
private static final String block71 = "\n"
+"\n"
+"<script>\n"
+"function smartrenderer()\n"
+"{\n"
+"  this.SYNC_FAIL_JS = \"";
private static final byte[] block71Bytes = getBytes(block71);

private static final String block72 = "\";\n"
+"  this.ITEM_MODIFIED_JS = \"";
private static final byte[] block72Bytes = getBytes(block72);

private static final String block73 = "\";\n"
+"  return this;\n"
+"}\n"
+"\n"
+"var  SMARTRENDERER = smartrenderer();\n"
+"\n"
+"//to indicate if current user is in bidi region. \n"
+"var isBidiUser = ";
private static final byte[] block73Bytes = getBytes(block73);

private static final String block74 = ";\n"
+"\n"
+"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"
+"//input more chars and then convert them to the final string.\n"
+"var ignoreLengthCheck = ";
private static final byte[] block74Bytes = getBytes(block74);

private static final String block75 = ";\n"
+"\n"
+"</script>\n";
private static final byte[] block75Bytes = getBytes(block75);

private static final String block76 = "\n";
private static final byte[] block76Bytes = getBytes(block76);

private static final String block77 = "\n";
private static final byte[] block77Bytes = getBytes(block77);

private static final String block78 = "\n";
private static final byte[] block78Bytes = getBytes(block78);

private static final String block79 = "\n";
private static final byte[] block79Bytes = getBytes(block79);

private static final String block80 = "\n";
private static final byte[] block80Bytes = getBytes(block80);

private static final String block81 = "\n";
private static final byte[] block81Bytes = getBytes(block81);

private static final String block82 = "\n";
private static final byte[] block82Bytes = getBytes(block82);

private static final String block83 = "\n";
private static final byte[] block83Bytes = getBytes(block83);

private static final String block84 = "\n";
private static final byte[] block84Bytes = getBytes(block84);

private static final String block85 = "\n";
private static final byte[] block85Bytes = getBytes(block85);

private static final String block86 = "\n";
private static final byte[] block86Bytes = getBytes(block86);

private static final String block87 = "\n";
private static final byte[] block87Bytes = getBytes(block87);

private static final String block88 = "\n";
private static final byte[] block88Bytes = getBytes(block88);

private static final String block89 = "\n";
private static final byte[] block89Bytes = getBytes(block89);

private static final String block90 = "\n";
private static final byte[] block90Bytes = getBytes(block90);

private static final String block91 = "\n";
private static final byte[] block91Bytes = getBytes(block91);

private static final String block92 = "\n";
private static final byte[] block92Bytes = getBytes(block92);

private static final String block93 = "\n";
private static final byte[] block93Bytes = getBytes(block93);

private static final String block94 = "\n";
private static final byte[] block94Bytes = getBytes(block94);

private static final String block95 = "\n"
+"\n"
+"\n"
+"<!-- start footer -->\n"
+"\n";
private static final byte[] block95Bytes = getBytes(block95);

/**
 * Footer script that computes client elapsed time from initialTime; the server then appends its
 * own timing line before block97 closes the script.
 */
private static final String block96 = "\n"
+"\n"
+"<script>\n"
+"if (null != initialTime)\n"
+"{\n"
+"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"
+"}\n";
private static final byte[] block96Bytes = getBytes(block96);

private static final String block97 = "\n"
+"// alert(sPerformance);\n"
+"</script>\n"
+"\n";
private static final byte[] block97Bytes = getBytes(block97);

/**
 * Closes body and html; the look's bottom row is printed just before this block.
 */
private static final String block98 = "\n"
+"\n"
+"</body>\n"
+"</html>\n";
private static final byte[] block98Bytes = getBytes(block98);

private static final String block99 = "\n";
private static final byte[] block99Bytes = getBytes(block99);

private static final String block100 = "\n";
private static final byte[] block100Bytes = getBytes(block100);

private static final String block101 = "\n";
private static final byte[] block101Bytes = getBytes(block101);

private static final String block102 = "\n";
private static final byte[] block102Bytes = getBytes(block102);

private static final String block103 = "\n";
private static final byte[] block103Bytes = getBytes(block103);

private static final String block104 = "\n";
private static final byte[] block104Bytes = getBytes(block104);

private static final String block105 = "\n";
private static final byte[] block105Bytes = getBytes(block105);

private static final String block106 = "\n";
private static final byte[] block106Bytes = getBytes(block106);

private static final String block107 = "\n";
private static final byte[] block107Bytes = getBytes(block107);

private static final String block108 = "\n";
private static final byte[] block108Bytes = getBytes(block108);

private static final String block109 = "\n";
private static final byte[] block109Bytes = getBytes(block109);

private static final String block110 = "\n\n";
private static final byte[] block110Bytes = getBytes(block110);

private static final String block111 = "\n";
private static final byte[] block111Bytes = getBytes(block111);

private static final String block112 = "\n";
private static final byte[] block112Bytes = getBytes(block112);

private static final String block113 = "\n";
private static final byte[] block113Bytes = getBytes(block113);

private static final String block114 = "\n";
private static final byte[] block114Bytes = getBytes(block114);


/**
 * Builds the page for one request. Output goes to a buffered page context, so headers can still be
 * set and the request forwarded after text blocks are written, as long as the buffer has not been
 * flushed. Any Throwable that escapes is passed to the page context's exception handling after
 * nested body writers are popped.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
{
    getServletConfig().getServletContext();
    javax.servlet.http.HttpSession session = null;
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;

    // Arguments: no error page URL, a session required, an 8192-character buffer and autoflush on.
    pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
        this,request, response, null, true, 8192, true);
    out = pageContext.getOut();
    // Kept so the outermost catch can pop nested body writers back to this original writer before
    // the error is reported.
    final javax.servlet.jsp.JspWriter writer = out;
    // Creates the session if there is none, because the context below is stored in it.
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

  // Headers can still be set here, after blocks were already written, only because those blocks
  // are still in the page buffer and the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out, block12, block12Bytes);

writeText(response, out, block13, block13Bytes);

  AustinContext ctx = null;
  // Reads the session-wide context. The second lookup inside the session lock makes two concurrent
  // first requests of one session share a single context instead of each storing its own.
  ctx = (AustinContext)session.getAttribute("ctx");
  if (ctx == null) {
        synchronized (session) {
                ctx = (AustinContext)session.getAttribute("ctx");
                if (ctx == null) {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                }
        }
  }

writeText(response, out, block14, block14Bytes);

// Example: for a locale where isBidiRegion is true, the tag becomes html with dir RTL; for other
// locales block15 is skipped and the tag has no dir attribute.
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
writeText(response, out, block15, block15Bytes);
}

writeText(response, out, block16, block16Bytes);

  HttpServletRequest req = null;
  req = new FuzaoRequest(request);
  // The context is re-initialized from the request only when trigo_login is still non-null after
  // checkString, which uses null as its fallback. The same value later decides whether the current
  // URL is kept as the forward target.
  String trigo_login = req.getParameter("trigo_login");
  trigo_login = StringUtils.checkString(trigo_login, null);
  if (trigo_login != null) {
     ctx.initializeContextFromRequest(req);
  }
  if (!ctx.getSecurityContext().isValid() ) {
          String url = null;
          // The return URL is kept only for the secure-invoker page or when trigo_login was given;
          // otherwise null is stored as the forward URL. Example: a request for /p.jsp with query
          // trigo_login=1 stores "/p.jsp?trigo_login=1".
          if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                      || trigo_login != null) {
              url = req.getRequestURI()+"?"+req.getQueryString();
          }
          ctx.getGUIContext().setJSPForwardURL(url);

writeText(response, out, block17, block17Bytes);

          // Clearing discards the text already buffered, so the login page is the only output. The
          // forward hands the request over, and return stops this page before the try/finally
          // cleanup below has begun.
          out.clear();;
       pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );
return;
  }

  try {
  // Registers this thread for the page URL; the finally block further down ends with the matching
  // unregisterThread call.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  // Resets the context's perf log and opens the outermost "Page::" section, which the finally
  // block closes. The Header and Body sections nested inside it are closed only on the normal
  // path.
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
  boolean hasViewPrivilege = true;
  // Access is granted if subMenu equals one of the listed page constants, or if the security
  // context grants the object action named by the page id followed by "__view". For example, page
  // id FOO checks FOO__view.
  hasViewPrivilege = subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE
          || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
          || ctx.getSecurityContext().hasAccess
                  (ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+ "__view"))
          || subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
	  || subMenu == ResourceList.PAGE_OBJ_RENDERER
	  || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
	  || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT;

  // austinOnly is true when the page is flagged for the Austin context only and the current
  // context is not. Either that or a missing view privilege marks the context invalid, except for
  // page ids starting with HELP_ (indexOf returning 0). An invalid context later makes the body
  // print a no-privilege warning instead of the links.
  boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
  if (!hasViewPrivilege || austinOnly) {
    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
      ctx.setValid(false);
    }
  }
  // Records this page as the current submenu and caches the company id, which is the default
  // company in the activity log entry.
  ctx.getGUIContext().setCurrentSubMenu(subMenu);
  int companyId = ctx.getCompanyId();

writeText(response, out, block19, block19Bytes);

writeText(response, out, block20, block20Bytes);

writeText(response, out, block21, block21Bytes);

writeText(response, out, block22, block22Bytes);

writeText(response, out, block23, block23Bytes);

writeText(response, out, block24, block24Bytes);

writeText(response, out, block25, block25Bytes);

writeText(response, out, block26, block26Bytes);

writeText(response, out, block27, block27Bytes);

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

// Stays empty unless the GB18030_enabled setting is "on"; in that case a font-family style
// attribute is printed into the tooltip cell.
String fixGB18030 = "";
if (Configuration.getValue("GB18030_enabled","off").equals("on")) {
  fixGB18030 = "style=\"font-family:\u5b8b\u4f53-18030\"";
}

writeText(response, out, block40, block40Bytes);

out.print( fixGB18030 );

writeText(response, out, block41, block41Bytes);

   AustinTimer austinTimer = new AustinTimer();
   String newLocale = null;
   // A locale parameter that is neither empty nor "null" replaces the session locale.
   // StringTokenizer splits on underscores and drops empty tokens. "en_US" gives language en,
   // country US and an empty variant. "fr" gives only a language. "_US" gives language US, because
   // the leading empty token is dropped.
   newLocale = req.getParameter("locale");
   if (null != newLocale && !newLocale.equals("") && !newLocale.equals("null")) {
      String language = "";
      String country = "";
      String variant = "";
      StringTokenizer tokenizer = new StringTokenizer(newLocale, "_");
      if (tokenizer.hasMoreTokens()) {
         language = tokenizer.nextToken();
         if (tokenizer.hasMoreTokens()) {
            country = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens()) {
               variant = tokenizer.nextToken();
            }
         }
      }
      // The first html tag was already written with the previous locale. The second tag, the
      // title, the messages and the bidi flag below all read the new one.
      Locale locale = new Locale(language, country, variant);
      ctx.getLocaleContext().setLocale(locale);
   }

   // Activity logging is on when bit 0 of the log flag is set; for example, flag 3 logs and flag 2
   // does not.
   if ((ctx.getSecurityContext().getLogFlag() & 1) == 1) {
      int userId = ctx.getSecurityContext().getUserId();
      int cId = companyId;
      // Outside the Austin context, the security context's company id is logged instead of the
      // context's company id.
      if (!ctx.isAustin()) {
         cId = ctx.getSecurityContext().getCompanyId();
      }
      GenSecLogUseractivity log = new GenSecLogUseractivity(
            userId,
            cId,
            subMenu,
            new Date());
      GenSecLogUseractivityTable.insert(ctx, log);
   }
   ctx.getLocalContext().setPage(subMenu);
   ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
   // A display_look parameter rebuilds the GUI look before any look-dependent output (stylesheet,
   // paragraphs, bottom row) is printed.
   if(null != req.getParameter("display_look")) {
      ctx.getGUIContext().buildLook(req.getParameter("display_look"));
   }

writeText(response, out, block42, block42Bytes);

 if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) )
    {
     writeText(response, out, block43, block43Bytes);
    }

writeText(response, out, block44, block44Bytes);

 out.print( Tools.displayTitle(ctx, subMenu) );

writeText(response, out, block45, block45Bytes);

 out.print( Const.CHARSET_VALUE );

writeText(response, out, block46, block46Bytes);

 out.print( UtilBean.getHeadFont() );

writeText(response, out, block47, block47Bytes);

writeText(response, out, block48, block48Bytes);

writeText(response, out, block49, block49Bytes);

 out.print(ctx.getGUIContext().getLook().getStyleSheet() );

writeText(response, out, block50, block50Bytes);

 out.print(UtilBean.getAppFont(ctx) );

writeText(response, out, block51, block51Bytes);

    // Timeout values are in seconds. max_inactive_interval falls back to 1800 when checkInt cannot
    // use the setting, and the warning window is one sixth of it. Example: 1800 gives a 300-second
    // window, so the script warns after (1800 - 300) * 1000 = 1500000 ms, and the prompt's
    // argument is 300 / 60 = "5".
    String max_inactive_interval_s = Configuration.getValue("max_inactive_interval");
    int max_inactive_interval = StringUtils.checkInt(max_inactive_interval_s, 1800);
    int warning_window = max_inactive_interval/6;

writeText(response, out, block52, block52Bytes);

 // The same millisecond threshold is printed into all eight numeric slots of the timeout script,
 // serving both as the trigger and as the reschedule base.
 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block53, block53Bytes);

 // Integer division rounds the minute count down. An interval of 2000 seconds gives a 333-second
 // window and "5" minutes in the prompt.
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warning_window/60+""}) );

writeText(response, out, block54, block54Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block55, block55Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block56, block56Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block57, block57Bytes);

 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warning_window/60+""}) );

writeText(response, out, block58, block58Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block59, block59Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block60, block60Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block61, block61Bytes);

 out.print((max_inactive_interval - warning_window) * 1000 );

writeText(response, out, block62, block62Bytes);

 out.print(UtilBean.getToolbarPos(ctx));

writeText(response, out, block63, block63Bytes);


	// Breadcrumb path from the top-level menu down to the current page
	StringBuffer path = new StringBuffer();
	// tempHTML always holds the breadcrumb cells from the current menu level down to this page. It
	// starts with the page's own main page name in bold, without a link.
	StringBuffer tempHTML = new StringBuffer();
	TopMenu2 parentTop = ctx.getMenu(subMenu);

	// The separator image comes from the color scheme of this page's own menu, looked up before
	// the loop moves parentTop upward.
	IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(parentTop.getColorSchemeName());
	path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	tempHTML.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	tempHTML.append("<b><font color='#111111'>");
	tempHTML.append(parentTop.getMainPageName(ctx));
	tempHTML.append("</font></b></td>");
	// Each pass moves one level up and prepends a linked cell and a separator, so the finished row
	// reads from the top menu down to this page. Example with C under B under A: the row goes from
	// "C" to "B > C" to "A > B > C". The topmost level shows its name, and the middle levels show
	// their main page name.
	while(parentTop.getParentMenu() != null) {
		parentTop = parentTop.getParentMenu();

                String topname;
		if(parentTop.getParentMenu() == null) {
                        topname = parentTop.getName();
                } else {
                        topname = parentTop.getMainPageName(ctx);
                }

		// The previous buffer is kept and appended after the new cell, which is how the code
		// prepends with StringBuffer.
		StringBuffer lowertempHTML = tempHTML;
		tempHTML = new StringBuffer();

		tempHTML.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		tempHTML.append(ctx.getPageURL(parentTop.getMainPageId()));
		tempHTML.append("'><b><font color='#111111'>");
		tempHTML.append(topname);
		tempHTML.append("</font></b></a></td>");

                tempHTML.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
                tempHTML.append(lowertempHTML);
	}
	path.append(tempHTML);

	path.append("</tr></table>");

writeText(response, out, block64, block64Bytes);

   // Bookmark registration is emitted only for pages flagged addable or bookmarkable. mytitle is
   // an anchor to this page wrapping its title. It passes through escapeForJS because it sits
   // inside a quoted addLink argument, next to the page id and the submenu number.
   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {

                String mytitle = new StringBuffer()
                .append("<a class=popupMenu target=rightframe href=\"")
                .append(ctx.getPageURL(subMenu))
                .append("\">")
                .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                .append(ctx.getPageTitle(subMenu))
                .append("</td></a>").toString();

writeText(response, out, block65, block65Bytes);

 out.print(ctx.getPageId(subMenu) );

writeText(response, out, block66, block66Bytes);

 out.print(subMenu );

writeText(response, out, block67, block67Bytes);

                    out.print( StringUtils.escapeForJS(mytitle) );

writeText(response, out, block68, block68Bytes);

   }

writeText(response, out, block69, block69Bytes);

 out.print(path.toString() );

writeText(response, out, block70, block70Bytes);

   // The hidden fields carry both the numeric page id and its string id.
   out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
   out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
   // Closes the Header perf section and opens Body. If an exception is thrown between here and the
   // footer, Body stays open, and only the outer Page section is closed in the finally block.
   ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
   ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
// An invalid context, set by the privilege check, replaces the whole body with a warning
// paragraph. Validity is then reset to true so the flag, which lives in the session context, does
// not carry over to the next page.
if( !ctx.isValid() ) {
out.println(ctx.getGUIContext().getLook().startParagraph(
      subMenu
    , ctx.getMessage (ResourceList.ADMIN_INFO_WARNING ).toString()
    ,-1  )
);
out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );
out.println(ctx.getGUIContext().getLook().endParagraph());
ctx.setValid(true);
} else {

writeText(response, out, block71, block71Bytes);

 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );

writeText(response, out, block72, block72Bytes);

 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

writeText(response, out, block73, block73Bytes);

 out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false");

writeText(response, out, block74, block74Bytes);

 // ignoreLengthCheck is true only when the default locale constant is ja_JP.
 out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");

writeText(response, out, block75, block75Bytes);

writeText(response, out, block76, block76Bytes);

writeText(response, out, block77, block77Bytes);

writeText(response, out, block78, block78Bytes);

writeText(response, out, block79, block79Bytes);

writeText(response, out, block80, block80Bytes);

writeText(response, out, block81, block81Bytes);

   // Built from the request here and rendered below the links as the back-navigation table.
   BackLink backLink = new BackLink(req);

writeText(response, out, block82, block82Bytes);

// Each link paragraph appears only if the user holds view access to its target page. With neither
// privilege, the body holds just the back link.
if( ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE__view)) {

writeText(response, out, block83, block83Bytes);

 // startParagraph receives the target page constant twice, together with its localized title and
 // the request; the page description is printed inside the paragraph.
 out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE, ctx.getPageTitle(ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE), ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE, req) );

 out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE) );

writeText(response, out, block84, block84Bytes);

 out.print( ctx.getGUIContext().getLook().endParagraph() );

writeText(response, out, block85, block85Bytes);

}

writeText(response, out, block86, block86Bytes);

if( ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP__view)) {

writeText(response, out, block87, block87Bytes);

 out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP, ctx.getPageTitle(ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP), ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP, req) );

 out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP) );

writeText(response, out, block88, block88Bytes);

 out.print( ctx.getGUIContext().getLook().endParagraph() );

writeText(response, out, block89, block89Bytes);

}

writeText(response, out, block90, block90Bytes);

 out.print( backLink.displayBackTable(ctx) );

writeText(response, out, block91, block91Bytes);

writeText(response, out, block92, block92Bytes);

writeText(response, out, block93, block93Bytes);

writeText(response, out, block94, block94Bytes);

writeText(response, out, block95, block95Bytes);

}
   // Reached only on the normal path. An exception skips this and the footer markup, and the catch
   // block prints a redirect script instead.
   ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

writeText(response, out, block96, block96Bytes);

   // Timing failures are caught and printed here so they never send the page into the error
   // handler. The server time from the timer is appended to the client-side sPerformance string
   // and recorded for this page.
   try {
       austinTimer.stop();
       out.println("sPerformance += \"[Server (ms): "+austinTimer.getDiff()+"]\";");
       AustinPerformance.update(subMenu,austinTimer.getDiff());
   } catch (Throwable t) {
       t.printStackTrace();
   }

writeText(response, out, block97, block97Bytes);

   out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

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

writeText(response, out, block108, block108Bytes);

writeText(response, out, block109, block109Bytes);

writeText(response, out, block110, block110Bytes);

writeText(response, out, block111, block111Bytes);

  } catch (Throwable t) {
        // The error output is a script that sends the top window to the static error page, passing
        // the user's saved locale setting, or an empty string when checkString finds none.
        String u_language = "";
        u_language = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
        String errUrl  = "<script language=\"JavaScript\">\n"+
           "top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+u_language+"\"\n"+
           "</script>\n";

        try {
                // Only exceptions that are not AustinException are logged as unexpected here.
                if (!(t instanceof AustinException))
                    Logger.getLogger("jsp.footer").error("Not an AustinException",t);

                // When exception_visible is "true" and the context is Austin, the redirect is
                // replaced by the stack trace formatted through showError.
                if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin()) {
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cw);
                        t.printStackTrace( pw );
                        errUrl = UtilBean.showError(ctx, cw.toString());
                        pw.close();
                }
        } catch (Throwable t2) {
        } finally {
                // Whatever errUrl holds is printed even if building the detailed view failed,
                // because failures there are swallowed and this runs in finally.
                out.println( errUrl );
        }
  } finally {
      try {
        // Teardown for every request past the login check: clean up the database context, close
        // the outer Page section, open a transaction, dump the perf log, optionally show a profile
        // link, and commit. Any failure rolls back, and the inner finally cleans up again.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        boolean doPopup = true;
        // dump returns the id that becomes the profile_id query parameter of the analysis page
        // link.
        int profile_id = ctx.getPerfLog().dump();
        try {
            // The profile link appears only when the session holds a PERF_POPUP entry. Failures
            // here are logged and do not prevent the commit.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP")!=null && doPopup) {
                    String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                            +"?profile_id="+profile_id;
                    String button1 = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>",
                              "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",false, null );
                    out.println(UtilBean.showResult(ctx, "Profile info for "+profile_id+" ready at "+button1));
            }
        } catch (Throwable t) {
            Logger.getLogger("jsp.footer").error("Could not display popup",t);
        }
        ctx.getDBContext().commit();
      } catch (Throwable t) {
        ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback",t);
      } finally {
        ctx.getDBContext().cleanUp();
      }
      // Pairs with registerJSP and runs after the transaction block, whether it committed or
      // rolled back.
      FuzaoThread.unregisterThread();
  }
// A forward queued on the GUI context during the request is carried out here, after cleanup. The
// buffer is cleared so the target page's output replaces this page.
if( null!=ctx && null!=ctx.getGUIContext()
        && ctx.getGUIContext().isJSPForwardSet() ) {
   StringBuffer params = new StringBuffer("");
   HashMap h = ctx.getGUIContext().getJSPForwardParams();
   // Builds the query string from the forward parameters. The first entry gets "?" and later ones
   // "&", so {a=1, b=2} gives "?a=1&b=2". HashMap iteration sets the order, and names and values
   // are appended as they are.
   if(null != h && h.size() > 0) {
    Set set = h.entrySet();
    Iterator it = set.iterator();
    int counts = 0;
    while(it.hasNext()) {
     Map.Entry entry = (Map.Entry)it.next();
     String name  = (String)entry.getKey();
     String param = (String)entry.getValue();
     if(0==counts) {
       params.append("?");
       params.append(name);
       params.append("=");
       params.append(param);
       params.append("");
     }
     else {
       params.append("&");
       params.append(name);
       params.append("=");
       params.append(param);
       params.append("");
     }
     counts++;
    }
   }
   // The parameter string becomes UTF-8 bytes, and each byte is read back as one ISO8859-1
   // character, so a character that takes two UTF-8 bytes becomes two characters in the URL. An
   // empty map adds nothing.
   String url = ctx.getGUIContext().getJSPForwardURL() +
         new String( params.toString().getBytes("UTF-8"),"ISO8859-1" );
   // The forward URL is set to null before forwarding, so the context no longer holds this target.
   ctx.getGUIContext().setJSPForwardURL(null);

        out.clear();;
     pageContext.forward(url);
return;
}

// Trailing text, written only when no forward was queued.
writeText(response, out, block112, block112Bytes);

writeText(response, out, block113, block113Bytes);

writeText(response, out, block114, block114Bytes);
 }
 catch( Throwable _t ) {
  while( out != null && out != writer ) out = pageContext.popBody();
  ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_t);
 }
}
}
