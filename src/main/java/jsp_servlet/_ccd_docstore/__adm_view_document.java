/*
 * Renders the administration view of one document-store entry: its attribute table, a link to its
 * content, a list of archive entries when the document is a ZIP file, and its audit log.
 * `_jspService` drives every request, writing fixed HTML chunks held as string and byte pairs
 * through `writeText` between the dynamic parts. The session's `AustinContext` carries the shared
 * state: security, locale, GUI look, forward URL, database transaction and performance log. Users
 * who are not logged in are forwarded to the login page. Once the main body has started, failures
 * become an error-page redirect, and a finally block ends timing, commits or rolls back, and
 * unregisters the thread before any pending forward URL is followed. `_isStale` and
 * `_staticIsStale` let the WebLogic container ask whether the page or one of its included
 * fragments has changed.
 */
package jsp_servlet._ccd_docstore;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.DocAuditTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenDocDadDocstoreAudit;
import com.ibm.ccd.common.gendb.GenDocDadDocstoreAuditTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
 * Represents a HttpJspPage _ccd_docstore__adm_view_document
 */
public final class __adm_view_document extends JspBase implements StaleIndicator {

/**
 * Page id shared by every request to this class; it keys the menu lookup, page URL, title, access
 * check, activity log entry and every performance-timer label.
 */
static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT;
/**
 * Cleared by `toBytes` when the encoding is missing, after which `writeText` always prints the
 * text instead of writing pre-encoded bytes. This field must stay declared above the text blocks:
 * static initialisers run in textual order, so a `true` initialiser placed after them would
 * overwrite a `false` set while their bytes were being built.
 */
private static boolean encodedBytesOk = true;
/**
 * Charset the text blocks are pre-encoded in; `hasEncodingChanged` also treats this name as
 * unchanged.
 */
private static final String originalEncoding = "ISO8859_1";

/**
 * Asks the container, through its `StaleChecker` view of the servlet context, whether the page or
 * any of its six included fragments is stale against the recorded stamp data, returning `true` at
 * the first stale resource.
 */
public boolean _isStale() {
    // The cast requires the container's `ServletContext` to implement `StaleChecker`; any other
    // context would throw `ClassCastException` here.
    StaleChecker servletContext = (StaleChecker) getServletConfig().getServletContext();
    Object compileDate = null;
    long MAX_LASTMOD=0;
    if (servletContext.isResourceStale("/ccd_docstore/adm_view_document.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/ccd_docstore/adm_view_zip_include.jsp.include", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
}
/**
 * Same checks as `_isStale`, with the checker passed in so the container can ask without an
 * instance of the page.
 */
public static boolean _staticIsStale(StaleChecker servletContext) {
    Object compileDate = null;
    long MAX_LASTMOD=0;
    if (servletContext.isResourceStale("/ccd_docstore/adm_view_document.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/ccd_docstore/adm_view_zip_include.jsp.include", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
}
/**
 * Leading HTML comment block, the first output of every request.
 */
private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
/**
 * Each bytes field is encoded once when the class loads; it is null only if `toBytes` failed, in
 * which case `encodedBytesOk` is false and `writeText` never reads it.
 */
private static final byte[] textBlock0Bytes = toBytes(textBlock0);

/**
 * Emits one fixed chunk. The byte fast path needs `out` to be WebLogic's `ByteWriter`, and is used
 * only when the response charset still produces the same bytes as ISO8859_1 for this text.
 */
private static void writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException {
    // Write text as bytes when response encoding has not been modified
    if (encodedBytesOk && !hasEncodingChanged(response)) {
        ((ByteWriter)out).write(textBytes, text);
        // Returning here keeps the chunk from being written twice.
        return;
    }
    // Write using standard print if encoding has been modified
    out.print(text);
}

/**
 * Returns `false` for ISO-8859-1, its Java alias, Cp1252 and ASCII: every text block is plain
 * ASCII, so its bytes are identical in all of these. For example, a UTF-8 response makes this
 * return `true`, and `writeText` then lets the writer encode the text itself. A null encoding also
 * returns `true`, because no `equals` call matches null.
 */
private static boolean hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    // Encoding has not changed if the original matches the current
    if ("ISO-8859-1".equals(encoding) ||
        "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) ||
        "ASCII".equals(encoding)) {
        return false;
    }
    // Encoding has not changed if the current encoding equals the original one
    if (originalEncoding.equals(encoding)) return false;
    // Encoding has changed from the original
    return true;
}

/**
 * Called only from the static initialisers. On an unsupported charset it switches the byte fast
 * path off globally and returns null rather than failing class loading.
 */
private static byte[] toBytes(String s) {
    try {
        return s.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
        encodedBytesOk = false;
        return null;
    }
}

/**
 * Escapes the five HTML-special characters so document paths and archive entry names can go into
 * markup. For example, `a<b & 'c'` becomes `a&lt;b &amp; &#39;c&#39;`. Null input returns null,
 * and all other characters are copied unchanged.
 */
private static String encodeHtml(String s) {
    if (s == null) return null;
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
 * Most blocks from here on are only line breaks; they are written in order between the scripted
 * sections and carry no logic.
 */
private static final String textBlock1 = "\n";
private static final byte[] textBlock1Bytes = toBytes(textBlock1);

private static final String textBlock2 = "\n";
private static final byte[] textBlock2Bytes = toBytes(textBlock2);

private static final String textBlock3 = "\n";
private static final byte[] textBlock3Bytes = toBytes(textBlock3);

private static final String textBlock4 = "\n";
private static final byte[] textBlock4Bytes = toBytes(textBlock4);

private static final String textBlock5 = "\n";
private static final byte[] textBlock5Bytes = toBytes(textBlock5);

private static final String textBlock6 = "\n";
private static final byte[] textBlock6Bytes = toBytes(textBlock6);

private static final String textBlock7 = "\n";
private static final byte[] textBlock7Bytes = toBytes(textBlock7);

private static final String textBlock8 = "\n";
private static final byte[] textBlock8Bytes = toBytes(textBlock8);

private static final String textBlock9 = "\n";
private static final byte[] textBlock9Bytes = toBytes(textBlock9);

private static final String textBlock10 = "\n";
private static final byte[] textBlock10Bytes = toBytes(textBlock10);

private static final String textBlock11 = "\n\n\n";
private static final byte[] textBlock11Bytes = toBytes(textBlock11);

private static final String textBlock12 = "\n";
private static final byte[] textBlock12Bytes = toBytes(textBlock12);

private static final String textBlock13 = "\n\n";
private static final byte[] textBlock13Bytes = toBytes(textBlock13);

private static final String textBlock14 = "\n";
private static final byte[] textBlock14Bytes = toBytes(textBlock14);

private static final String textBlock15 = "\n\n";
private static final byte[] textBlock15Bytes = toBytes(textBlock15);

private static final String textBlock16 = "\n";
private static final byte[] textBlock16Bytes = toBytes(textBlock16);

private static final String textBlock17 = "\n";
private static final byte[] textBlock17Bytes = toBytes(textBlock17);

private static final String textBlock18 = "\n";
private static final byte[] textBlock18Bytes = toBytes(textBlock18);

private static final String textBlock19 = "\n";
private static final byte[] textBlock19Bytes = toBytes(textBlock19);

private static final String textBlock20 = "\n";
private static final byte[] textBlock20Bytes = toBytes(textBlock20);

private static final String textBlock21 = "\n";
private static final byte[] textBlock21Bytes = toBytes(textBlock21);

private static final String textBlock22 = "\n";
private static final byte[] textBlock22Bytes = toBytes(textBlock22);

private static final String textBlock23 = "\n";
private static final byte[] textBlock23Bytes = toBytes(textBlock23);

private static final String textBlock24 = "\n\n";
private static final byte[] textBlock24Bytes = toBytes(textBlock24);

private static final String textBlock25 = "\n\n";
private static final byte[] textBlock25Bytes = toBytes(textBlock25);

private static final String textBlock26 = "\n\n\n";
private static final byte[] textBlock26Bytes = toBytes(textBlock26);

/**
 * Opens the first `html` tag. Block 28 adds the right-to-left attribute only for bidi locales, and
 * block 29 closes the tag.
 */
private static final String textBlock27 = "\n<html ";
private static final byte[] textBlock27Bytes = toBytes(textBlock27);

private static final String textBlock28 = " dir=\"RTL\" ";
private static final byte[] textBlock28Bytes = toBytes(textBlock28);

private static final String textBlock29 = ">\n";
private static final byte[] textBlock29Bytes = toBytes(textBlock29);

private static final String textBlock30 = "\n";
private static final byte[] textBlock30Bytes = toBytes(textBlock30);

private static final String textBlock31 = "\n";
private static final byte[] textBlock31Bytes = toBytes(textBlock31);

private static final String textBlock32 = "\n\n";
private static final byte[] textBlock32Bytes = toBytes(textBlock32);

private static final String textBlock33 = "\n";
private static final byte[] textBlock33Bytes = toBytes(textBlock33);

private static final String textBlock34 = "\n";
private static final byte[] textBlock34Bytes = toBytes(textBlock34);

/**
 * A second HTML comment block, written once the user has passed the login check.
 */
private static final String textBlock35 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
private static final byte[] textBlock35Bytes = toBytes(textBlock35);

private static final String textBlock36 = "\n";
private static final byte[] textBlock36Bytes = toBytes(textBlock36);

private static final String textBlock37 = "\n";
private static final byte[] textBlock37Bytes = toBytes(textBlock37);

private static final String textBlock38 = "\n";
private static final byte[] textBlock38Bytes = toBytes(textBlock38);

private static final String textBlock39 = "\n";
private static final byte[] textBlock39Bytes = toBytes(textBlock39);

private static final String textBlock40 = "\n";
private static final byte[] textBlock40Bytes = toBytes(textBlock40);

private static final String textBlock41 = "\n";
private static final byte[] textBlock41Bytes = toBytes(textBlock41);

private static final String textBlock42 = "\n";
private static final byte[] textBlock42Bytes = toBytes(textBlock42);

private static final String textBlock43 = "\n";
private static final byte[] textBlock43Bytes = toBytes(textBlock43);

private static final String textBlock44 = "\n";
private static final byte[] textBlock44Bytes = toBytes(textBlock44);

private static final String textBlock45 = "\n";
private static final byte[] textBlock45Bytes = toBytes(textBlock45);

private static final String textBlock46 = "\n";
private static final byte[] textBlock46Bytes = toBytes(textBlock46);

private static final String textBlock47 = "\n";
private static final byte[] textBlock47Bytes = toBytes(textBlock47);

private static final String textBlock48 = "\n";
private static final byte[] textBlock48Bytes = toBytes(textBlock48);

private static final String textBlock49 = "\n";
private static final byte[] textBlock49Bytes = toBytes(textBlock49);

private static final String textBlock50 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] textBlock50Bytes = toBytes(textBlock50);

private static final String textBlock51 = "\n";
private static final byte[] textBlock51Bytes = toBytes(textBlock51);

private static final String textBlock52 = "\n";
private static final byte[] textBlock52Bytes = toBytes(textBlock52);

/**
 * Starts the inline popup script and stops inside a table-cell tag, so the optional font style
 * printed between this block and the next lands as an attribute of that cell.
 */
private static final String textBlock53 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] textBlock53Bytes = toBytes(textBlock53);

/**
 * Rest of `show()`: the popup is first shown at zero size only to measure `scrollWidth`, then
 * hidden and shown again at the event offsets with that measured width.
 */
private static final String textBlock54 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] textBlock54Bytes = toBytes(textBlock54);

/**
 * Second `html` tag, written after any locale override from the request; block 56 again adds
 * right-to-left direction only for bidi locales.
 */
private static final String textBlock55 = "\n\n<html ";
private static final byte[] textBlock55Bytes = toBytes(textBlock55);

private static final String textBlock56 = " dir=\"RTL\" ";
private static final byte[] textBlock56Bytes = toBytes(textBlock56);

/**
 * Block 57 ends at the `title` tag, and the page title is printed before block 58; block 58 ends
 * inside the `charset=` meta value, so the charset constant printed next completes it.
 */
private static final String textBlock57 = ">\n<head>\n<title>";
private static final byte[] textBlock57Bytes = toBytes(textBlock57);

private static final String textBlock58 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] textBlock58Bytes = toBytes(textBlock58);

private static final String textBlock59 = "\">\n\n";
private static final byte[] textBlock59Bytes = toBytes(textBlock59);

private static final String textBlock60 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] textBlock60Bytes = toBytes(textBlock60);

/**
 * Loads the menu scripts and sets the menu show and close delays to 250 ms.
 */
private static final String textBlock61 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] textBlock61Bytes = toBytes(textBlock61);

private static final String textBlock62 = "\n\n";
private static final byte[] textBlock62Bytes = toBytes(textBlock62);

private static final String textBlock63 = "\n\n";
private static final byte[] textBlock63Bytes = toBytes(textBlock63);

private static final String textBlock64 = "\n\n";
private static final byte[] textBlock64Bytes = toBytes(textBlock64);

/**
 * Blocks 65 to 75 form the session keep-alive script, with millisecond delays printed between
 * them. When the time since the last post reaches the threshold, the user is asked to confirm; on
 * confirmation the reset form is posted to `/blank.jsp` and the check is rescheduled. Otherwise
 * the check is rescheduled for the remaining time.
 */
private static final String textBlock65 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] textBlock65Bytes = toBytes(textBlock65);

private static final String textBlock66 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] textBlock66Bytes = toBytes(textBlock66);

private static final String textBlock67 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock67Bytes = toBytes(textBlock67);

private static final String textBlock68 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock68Bytes = toBytes(textBlock68);

private static final String textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] textBlock69Bytes = toBytes(textBlock69);

/**
 * Popup variant: writes a tiny page whose own script shows the confirm box. The message printed
 * after this block therefore sits in a string inside a string, which is why it is escaped twice.
 */
private static final String textBlock70 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] textBlock70Bytes = toBytes(textBlock70);

private static final String textBlock71 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock71Bytes = toBytes(textBlock71);

private static final String textBlock72 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock72Bytes = toBytes(textBlock72);

/**
 * IE4 browsers post the reset form into a zero-size hidden iframe; all other browsers use the
 * popup window path.
 */
private static final String textBlock73 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock73Bytes = toBytes(textBlock73);

private static final String textBlock74 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock74Bytes = toBytes(textBlock74);

private static final String textBlock75 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] textBlock75Bytes = toBytes(textBlock75);

/**
 * Closes the head and opens the body, whose onload calls `doInitialStuff`; the toolbar position
 * markup is printed just before this block.
 */
private static final String textBlock76 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] textBlock76Bytes = toBytes(textBlock76);

/**
 * Opens the content `div` and declares the bookmark variables that the optional block 78 to 81
 * script fills in.
 */
private static final String textBlock77 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] textBlock77Bytes = toBytes(textBlock77);

private static final String textBlock78 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] textBlock78Bytes = toBytes(textBlock78);

/**
 * The page id and the escaped bookmark anchor printed around blocks 79 to 81 become the two
 * arguments of `addLink` in the left frame's last visited module, when those frames exist.
 */
private static final String textBlock79 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] textBlock79Bytes = toBytes(textBlock79);

private static final String textBlock80 = "', '";
private static final byte[] textBlock80Bytes = toBytes(textBlock80);

private static final String textBlock81 = "');\n           }\n        }\n    }\n";
private static final byte[] textBlock81Bytes = toBytes(textBlock81);

/**
 * The breadcrumb is printed inside a double-quoted script string, which is why its markup uses
 * only single-quoted or unquoted attributes.
 */
private static final String textBlock82 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] textBlock82Bytes = toBytes(textBlock82);

private static final String textBlock83 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] textBlock83Bytes = toBytes(textBlock83);

/**
 * Blocks 84 to 88 define the script constants: two escaped messages, the bidi flag and the
 * length-check flag.
 */
private static final String textBlock84 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] textBlock84Bytes = toBytes(textBlock84);

private static final String textBlock85 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] textBlock85Bytes = toBytes(textBlock85);

private static final String textBlock86 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] textBlock86Bytes = toBytes(textBlock86);

private static final String textBlock87 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] textBlock87Bytes = toBytes(textBlock87);

private static final String textBlock88 = ";\n\n</script>\n";
private static final byte[] textBlock88Bytes = toBytes(textBlock88);

private static final String textBlock89 = "\n\n\n";
private static final byte[] textBlock89Bytes = toBytes(textBlock89);

private static final String textBlock90 = "\n\n            ";
private static final byte[] textBlock90Bytes = toBytes(textBlock90);

private static final String textBlock91 = "\n";
private static final byte[] textBlock91Bytes = toBytes(textBlock91);

private static final String textBlock92 = "\n";
private static final byte[] textBlock92Bytes = toBytes(textBlock92);

private static final String textBlock93 = "\n";
private static final byte[] textBlock93Bytes = toBytes(textBlock93);

private static final String textBlock94 = "\n";
private static final byte[] textBlock94Bytes = toBytes(textBlock94);

private static final String textBlock95 = "\n";
private static final byte[] textBlock95Bytes = toBytes(textBlock95);

private static final String textBlock96 = "\n\n";
private static final byte[] textBlock96Bytes = toBytes(textBlock96);

private static final String textBlock97 = "\n";
private static final byte[] textBlock97Bytes = toBytes(textBlock97);

private static final String textBlock98 = "\n\n            ";
private static final byte[] textBlock98Bytes = toBytes(textBlock98);

private static final String textBlock99 = "\n<p>\n\n";
private static final byte[] textBlock99Bytes = toBytes(textBlock99);

private static final String textBlock100 = "\n\n";
private static final byte[] textBlock100Bytes = toBytes(textBlock100);

private static final String textBlock101 = "\n";
private static final byte[] textBlock101Bytes = toBytes(textBlock101);

private static final String textBlock102 = "\n\n\n\n";
private static final byte[] textBlock102Bytes = toBytes(textBlock102);

private static final String textBlock103 = "\n";
private static final byte[] textBlock103Bytes = toBytes(textBlock103);

private static final String textBlock104 = "\n";
private static final byte[] textBlock104Bytes = toBytes(textBlock104);

private static final String textBlock105 = "\n";
private static final byte[] textBlock105Bytes = toBytes(textBlock105);

/**
 * Footer start; block 107 opens the client-timing script, the server time is appended to it by
 * `println`, and block 108 closes it.
 */
private static final String textBlock106 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[] textBlock106Bytes = toBytes(textBlock106);

private static final String textBlock107 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] textBlock107Bytes = toBytes(textBlock107);

private static final String textBlock108 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] textBlock108Bytes = toBytes(textBlock108);

/**
 * Closes `body` and `html`; later blocks add only line breaks.
 */
private static final String textBlock109 = "\n\n</body>\n</html>\n";
private static final byte[] textBlock109Bytes = toBytes(textBlock109);

private static final String textBlock110 = "\n";
private static final byte[] textBlock110Bytes = toBytes(textBlock110);

private static final String textBlock111 = "\n";
private static final byte[] textBlock111Bytes = toBytes(textBlock111);

private static final String textBlock112 = "\n";
private static final byte[] textBlock112Bytes = toBytes(textBlock112);

private static final String textBlock113 = "\n";
private static final byte[] textBlock113Bytes = toBytes(textBlock113);

private static final String textBlock114 = "\n";
private static final byte[] textBlock114Bytes = toBytes(textBlock114);

private static final String textBlock115 = "\n";
private static final byte[] textBlock115Bytes = toBytes(textBlock115);

private static final String textBlock116 = "\n";
private static final byte[] textBlock116Bytes = toBytes(textBlock116);

private static final String textBlock117 = "\n";
private static final byte[] textBlock117Bytes = toBytes(textBlock117);

private static final String textBlock118 = "\n";
private static final byte[] textBlock118Bytes = toBytes(textBlock118);

private static final String textBlock119 = "\n";
private static final byte[] textBlock119Bytes = toBytes(textBlock119);

private static final String textBlock120 = "\n";
private static final byte[] textBlock120Bytes = toBytes(textBlock120);

private static final String textBlock121 = "\n\n";
private static final byte[] textBlock121Bytes = toBytes(textBlock121);

private static final String textBlock122 = "\n";
private static final byte[] textBlock122Bytes = toBytes(textBlock122);

private static final String textBlock123 = "\n";
private static final byte[] textBlock123Bytes = toBytes(textBlock123);

private static final String textBlock124 = "\n";
private static final byte[] textBlock124Bytes = toBytes(textBlock124);

private static final String textBlock125 = "\n";
private static final byte[] textBlock125Bytes = toBytes(textBlock125);


/**
 * Handles one request in a fixed order. Output is buffered through the page context. The session
 * context is obtained, then the login precheck runs, then the page is registered and timed. Access
 * checks, locale override and activity logging follow, then the header, breadcrumb, document body
 * and footer are written. Last, the database and timer bookkeeping is finished and any pending
 * forward URL is followed.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
{
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    __adm_view_document page = this;
    JspWriter out = null;
    Object page_pushBody = null;
    // No error page, a new session if needed, an 8192-byte buffer and auto-flush. The `clear()`
    // calls before the two forwards work only while the output written so far is still in that
    // buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();

    // Kept so the outer catch can pop any nested body writers back to this one before handing the
    // exception to the container.
    JspWriter _originalOut = out;
    // Creating the session when none exists guarantees there is somewhere to keep the per-user
    // context below.
    HttpSession session = request.getSession(true);
    try
    {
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
 // Sets the HTML response headers while only a few buffered bytes have been written, so the
 // response is not yet committed and the headers still apply.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
       writeText(response, out, textBlock25, textBlock25Bytes);

       writeText(response, out, textBlock26, textBlock26Bytes);
// One `AustinContext` per session, stored under the attribute name `ctx` and reused by every page
// of that session.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
{
    // The second lookup under the session lock means two concurrent first requests end up sharing
    // one context, instead of the later one replacing the earlier one.
    synchronized(session)
    {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}
       writeText(response, out, textBlock27, textBlock27Bytes);
 
            // Uses the locale already held in the context; a `locale` request parameter is applied
            // only later, so this first tag can differ in direction from the second one.
            if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            
       writeText(response, out, textBlock28, textBlock28Bytes);
 
            }
            
       writeText(response, out, textBlock29, textBlock29Bytes);
    // All later parameter reads go through this wrapper rather than the raw request.
    HttpServletRequest thisRequest = new FuzaoRequest(request);

    // A non-zero value lets the profile link at the end appear whenever the session holds
    // `PERF_POPUP`.
    int USE_PERF_POPUP = 1;
    // Holds the `trigo_login` parameter, checked by `StringUtils.checkString` with null as the
    // fallback; a non-null value makes the context initialise itself from this request.
    final String jsp_forward = StringUtils.checkString(thisRequest.getParameter("trigo_login"), null);
    
    if (jsp_forward!=null)
    {
      ctx.initializeContextFromRequest(thisRequest);      
    }
    
    // Precheck - the user must be logged in
    if ( (!(ctx.getSecurityContext().isValid()))  )
    {
        // the current URL is kept as forward target only for the secure invoker
        // or when a login was requested
        String new_jsp_forward = null;
        
        if( (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != jsp_forward) )
        {
            // For example, a request to the page with query `docstore_selected_path=/a` records
            // the full path plus `?docstore_selected_path=/a` as the target to return to after
            // login.
            new_jsp_forward = thisRequest.getRequestURI() + "?" + thisRequest.getQueryString();
        }
        
        // Also stores null when no target is kept, replacing any forward URL left in the context.
        ctx.getGUIContext().setJSPForwardURL(new_jsp_forward);
        
       writeText(response, out, textBlock30, textBlock30Bytes);

        // Discards the buffered markup so the forward starts from an empty response.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        
        // Returns before the thread is registered and the page timer begins, so the cleanup in the
        // later finally block has nothing to undo here.
        return;
    }

    try {

        // Paired with `unregisterThread` at the end of the outer finally block.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // The log is reset, then the page-level timer is opened; that timer is closed in the
        // finally block, after the header and body timers.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

        // PRECHECK on secure page.
        boolean noPageAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
            && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
            && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

        // special check for Austin Only pages
        // austin admin can see all Austin Only pages
        boolean austinOnlyDenied = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

        // help pages are never invalidated
        if ( (noPageAccess || austinOnlyDenied) && ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
        {
            // Marks the request invalid so the body prints the privilege warning instead of the
            // document. A user without the `<pageId>__view` action, or a non-Austin user on an
            // Austin-only page, lands here, unless the page id starts with `HELP_`, since
            // `indexOf` returns 0 only for that prefix.
            ctx.setValid(false);
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        // Used for the activity log entry when the user is an Austin user.
        int companyId = ctx.getCompanyId();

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
writeText(response, out, textBlock48, textBlock48Bytes);
writeText(response, out, textBlock49, textBlock49Bytes);
       writeText(response, out, textBlock50, textBlock50Bytes);
writeText(response, out, textBlock51, textBlock51Bytes);
writeText(response, out, textBlock52, textBlock52Bytes);
    // override font if config variable enabled
    String fontFamilySetting = "";
    // The setting defaults to `off`; only the exact value `on` adds the font style.
    if( Configuration.getValue("GB18030_enabled","off").equals("on") )
    {
        // font char six code value equals 0x5b8b 0x4f53 equals Song font
        fontFamilySetting = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

       writeText(response, out, textBlock53, textBlock53Bytes);
      // Prints an empty string unless the setting above is on, leaving the popup cell's tag
      // unchanged.
      out.print( fontFamilySetting ); 
       writeText(response, out, textBlock54, textBlock54Bytes);
 
        // Started before the locale, logging and header work, so the server time reported in the
        // footer covers all of it.
        final AustinTimer timer = new AustinTimer();

        //set locale here.
        String requestLocaleName = thisRequest.getParameter("locale");

        // An empty value or the literal `null` leaves the locale unchanged. For example, `en_US`
        // becomes `Locale("en","US","")`, and `fr` becomes `Locale("fr","","")`. Because the
        // tokenizer skips empty tokens, `_US` yields language `US`.
        if(null != requestLocaleName && !requestLocaleName.equals("") && !requestLocaleName.equals("null"))
        {
            String language = "";
            String country = "";
            String variant = "";
            StringTokenizer st = new StringTokenizer(requestLocaleName, "_");
            if(st.hasMoreTokens())
            {
                language = st.nextToken();
                if(st.hasMoreTokens())
                {
                    country = st.nextToken();
                    if(st.hasMoreTokens())
                    {
                        variant = st.nextToken();
                    }
                }
            }
            // Applied before any message lookup below, so the title, texts and second direction
            // check use the requested locale.
            ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
        }

        //do logging here
        if ((ctx.getSecurityContext().getLogFlag() & 0x01)  == 1)
        {

            // Runs only when the low bit of the log flag is set. Austin users are logged against
            // the company currently selected in the context; everyone else against their own
            // security company.
            int user = ctx.getSecurityContext().getUserId();
            int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
            GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(
                user,
                logCompanyId,
                subMenu,
                new Date()));

        }
        ctx.getLocalContext().setPage(subMenu);
        // Header timer, closed once the breadcrumb and hidden fields are written.
        ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

        if(null != thisRequest.getParameter("display_look"))
        {
            // Rebuilt before the stylesheet of the look is printed below, so a `display_look`
            // change affects this same response.
            ctx.getGUIContext().buildLook(thisRequest.getParameter("display_look"));
        }

       writeText(response, out, textBlock55, textBlock55Bytes);
 
            if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            
       writeText(response, out, textBlock56, textBlock56Bytes);
 
            }
            
       writeText(response, out, textBlock57, textBlock57Bytes);
      out.print( Tools.displayTitle(ctx,subMenu) ); 
       writeText(response, out, textBlock58, textBlock58Bytes);
      out.print(  Const.CHARSET_VALUE ); 
       writeText(response, out, textBlock59, textBlock59Bytes);
      out.print( UtilBean.getHeadFont() ); 
       writeText(response, out, textBlock60, textBlock60Bytes);
writeText(response, out, textBlock61, textBlock61Bytes);
writeText(response, out, textBlock62, textBlock62Bytes);
      out.print( ctx.getGUIContext().getLook().getStyleSheet() ); 
       writeText(response, out, textBlock63, textBlock63Bytes);
      out.print( UtilBean.getAppFont(ctx) ); 
       writeText(response, out, textBlock64, textBlock64Bytes);
 
    // Seconds of inactivity, defaulting to 1800. The warning fires one sixth before the limit:
    // 1800 gives 300, so the script waits (1800-300)*1000 = 1500000 ms, and the message is given
    // 300/60 = 5 minutes.
    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int timeBeforeLogOut = maxInactiveInterval / 6;

       writeText(response, out, textBlock65, textBlock65Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock66, textBlock66Bytes);
      // Escaped once, because it goes directly into a double-quoted `confirm` argument.
      out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] { timeBeforeLogOut/60 + "" }).toString()) ); 
       writeText(response, out, textBlock67, textBlock67Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock68, textBlock68Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock69, textBlock69Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock70, textBlock70Bytes);
      // Escaped twice, because the popup script writes this message inside a `writeln` string, so
      // it passes through two levels of script string quoting.
      out.print( StringUtils.escapeForJS(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] { timeBeforeLogOut/60 + "" }).toString())) ); 
       writeText(response, out, textBlock71, textBlock71Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock72, textBlock72Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock73, textBlock73Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock74, textBlock74Bytes);
      out.print( (maxInactiveInterval - timeBeforeLogOut) * 1000 ); 
       writeText(response, out, textBlock75, textBlock75Bytes);
      out.print( UtilBean.getToolbarPos(ctx) ); 
       writeText(response, out, textBlock76, textBlock76Bytes);
 
    /************************************* build TopMenu ***********************************/
    StringBuffer pathInfo = new StringBuffer();
    StringBuffer pathInfoTag = new StringBuffer();
    // Starts at the current page's menu node; the loop below climbs to the root.
    TopMenu2 leaf = ctx.getMenu(subMenu);
        
    // The color scheme is taken from the starting node, so every separator in the breadcrumb uses
    // the current page's scheme.
    IColorScheme color = ctx.getGUIContext().getColorScheme(leaf.getColorSchemeName());
    // The innermost cell holds the current page's name in bold, without a link, and takes the
    // remaining width.
    pathInfo.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    pathInfoTag.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    pathInfoTag.append("<b><font color='#111111'>");
    pathInfoTag.append(leaf.getMainPageName(ctx));
    pathInfoTag.append("</font></b></td>");
       
    // Each pass builds the parent's linked cell plus a separator, then appends what was built so
    // far, so the parents are prepended. For a root R, a middle menu M and the current page P, the
    // first pass gives M, sep, P and the second gives R, sep, M, sep, P. The root is labelled by
    // `getName` and the other levels by `getMainPageName`.
    while(leaf.getParentMenu() != null) {
       leaf = leaf.getParentMenu();
       String menuName = (leaf.getParentMenu()==null? leaf.getName() : leaf.getMainPageName(ctx));
       StringBuffer preTag = pathInfoTag;              
       
       pathInfoTag = new StringBuffer();
       pathInfoTag.append("<td valign='middle' nowrap style='font-size:7pt'>");
       pathInfoTag.append("<a target=rightframe href='");
       pathInfoTag.append(ctx.getPageURL(leaf.getMainPageId()));
       pathInfoTag.append("'>");          
       pathInfoTag.append("<b><font color='#111111'>");
       pathInfoTag.append(menuName);         
       pathInfoTag.append("</font></b></a>");
       pathInfoTag.append("</td>");
       pathInfoTag.append("<td valign='middle'>");
       pathInfoTag.append(color.getSeparatorImgTag(ctx));       
       pathInfoTag.append("</td>");
       pathInfoTag.append(preTag);
    }
    pathInfo.append(pathInfoTag);
    pathInfo.append("</tr></table>");

       writeText(response, out, textBlock77, textBlock77Bytes);
 // Stays empty unless the page can be added or bookmarked, in which case the addLink script below
 // is also written.
 String bookmarkString = "";
        
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        String strUrl = ctx.getPageURL(subMenu);
        String title = ctx.getPageTitle(subMenu);
        
        // The anchor built here is escaped for script and passed as the second `addLink` argument.
        bookmarkString = new StringBuffer()
            .append("<a class=popupMenu target=rightframe href=\"") 
            .append(strUrl) 
            .append("\">")
            .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
            
            .append(title)
            
            .append("</td></a>")
            .toString();

       writeText(response, out, textBlock78, textBlock78Bytes);
      out.print( ctx.getPageId(subMenu) ); 
       writeText(response, out, textBlock79, textBlock79Bytes);
      out.print( subMenu ); 
       writeText(response, out, textBlock80, textBlock80Bytes);
      out.print( StringUtils.escapeForJS(bookmarkString) ); 
       writeText(response, out, textBlock81, textBlock81Bytes);
 } 
       writeText(response, out, textBlock82, textBlock82Bytes);
      out.print(pathInfo.toString()); 
       writeText(response, out, textBlock83, textBlock83Bytes);
// Both hidden fields go out for every valid or invalid page, carrying the numeric id and the
// string id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");

        out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
    

        ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
        // Body timer, closed after the body, including when the privilege warning replaces it.
        ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    // An invalid context, set by the access precheck, shows the warning only.
    if(!ctx.isValid())
    {
        out.println( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>" );
        out.println( ctx.getGUIContext().getLook().endParagraph());
        // The valid flag is reset at once so the next request in the session is checked afresh.
        ctx.setValid(true);
    }
    else
    {

       writeText(response, out, textBlock84, textBlock84Bytes);
      out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 
       writeText(response, out, textBlock85, textBlock85Bytes);
      out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 
       writeText(response, out, textBlock86, textBlock86Bytes);
      out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ); 
       writeText(response, out, textBlock87, textBlock87Bytes);
      // Follows the server's default locale, not the user's locale: only `ja_JP` turns the
      // client-side length check off.
      out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"); 
       writeText(response, out, textBlock88, textBlock88Bytes);
       writeText(response, out, textBlock89, textBlock89Bytes);

        // The button list, holding the back link, is used twice later: by the look's scroller and
        // by printing the list itself.
        final ButtonList list = new ButtonList();
        final BackLink back = new BackLink(thisRequest);
        
        list.addButton(ctx, back);
     
        // Records this view in the back-link history, with hidden fields rebuilt from the current
        // request parameters, so returning reproduces the same document view.
        back.addNewLink(Tools.getURL(ctx, subMenu), " "+ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_VIEW_DOC).toString(), BackLink.makeHiddenOutOfRequestParameters2(thisRequest));
        
        back.getCurrent();
        
        // Falls back to the root path `/` when no document path parameter is sent; entity escapes
        // in the parameter are undone before the lookup.
        final String docPath = StringUtils.unescapeEntities(StringUtils.checkString(
            thisRequest.getParameter("docstore_selected_path"),"/")); 
        
        // Column widths for the two-column attribute table: name and value.
        String [] header = new String[] {"30%", "70%"};
        final TableBean table = new TableBean(null, ctx, subMenu, "", 2, null, header, "width='100%'");
        
        
        table.setType(1);

        /* start doc properties table */
        IDoc thisDoc = null;
        // Starts as the user's default object group and is replaced by the document's own group
        // once the document is loaded; the view privilege below is checked against that group.
        int accessObjectGroup = ctx.getSecurityContext().getDefaultObjectGroupId();

        try
        {
            // If this throws `AustinException`, the retrieval message is printed and `thisDoc`
            // stays null, which selects the first, empty branch below.
            thisDoc = ctx.getDocStoreMgr().get(docPath);
            accessObjectGroup = thisDoc.getObjectGroupId();
        }
        catch (AustinException ex)
        {
            out.println( UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_NO_RETRIEVE, new Object[]{encodeHtml(docPath)}).toString() ) );

        }

        if(null == thisDoc)
        {
            // the retrieval error has already been displayed
        }
        else if(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files, accessObjectGroup))
        {
            // Document found, but the user lacks the view-files action for its object group; only
            // a message is shown.
            out.println( UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_NOT_ENOUGH_PRIVILEGE, new Object[]{encodeHtml(docPath)}).toString() ) );
        }
        else
        {
            // The paragraph title is the escaped path, so markup characters in the path are shown
            // as text.
            out.write( ctx.getGUIContext().getLook().startParagraph(subMenu, encodeHtml(docPath), -1) );
            String docType =null;
            try
            {
                HashMap fileProp = thisDoc.getAttributes();
                Object[] keys = fileProp.keySet().toArray();
                
                String [] row = new String [] {"", ""}; 
                for(int i=0; i<keys.length; i++)
                {
                    String key = (String) keys[i]; 
                    row[0] = key;
                    
                    // For the last-modified attribute, the raw stored value is replaced by the
                    // timestamp formatted in the user's date format, when the document has one;
                    // every other attribute shows its stored string.
                    if (key.equals(DocAttrsEnum.LAST_MODIFIED_TIMESTAMP_ENUM.db) 
                        && thisDoc.getLastModifiedTimeStamp()!= null){
                        row[1] =  ctx.getDateContext().formatDateAsUserSpecified(thisDoc.getLastModifiedTimeStamp(), true);
                    }else {
                        row[1] =  (String) fileProp.get(key);
                    }
                    table.addRow(row);
                }
                // get doctype from attribute
                docType = thisDoc.getAttribute(DocAttrsEnum.ATTR_TYPE_ENUM);
                
                
                //URL
                String docURL = Tools.getDocURL(ctx, docPath);
                // Adds a final content row after the attributes, reusing the same row array.
                row[0] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_CONTENT).toString();
                // Without a document URL the cell shows the cannot-view message; otherwise a
                // new-window link with the document type appended as `file_type`.
                row[1] = (null == docURL)?
                    ctx
                        .getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_CANNOT_VIEW_FILE_CONTENT)
                        .toString()
                    :
                    "<a target=_blank  href=\"" + docURL + "&file_type=" + docType + "\">" + 
                    ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_GET_CONTENT).toString() + 
                    " </a>";
                    table.addRow(row);
                    
                    
            }
            catch (AustinException ex)
            {
                // A failure while reading attributes prints the message, but the table below is
                // still shown with the rows added before the failure.
                out.println( UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_NO_RETRIEVE, new Object[]{encodeHtml(docPath)}).toString() ) );

            }
            out.write(table.displayTable()) ;
            out.write( ctx.getGUIContext().getLook().endParagraph() ) ;

            // Case-insensitive type test, so `zip` and `Zip` also match; `docType` stays null when
            // attribute reading failed, which skips the archive listing.
            if (docType != null && docType.toUpperCase().equals("ZIP"))
            {

       writeText(response, out, textBlock90, textBlock90Bytes);
writeText(response, out, textBlock91, textBlock91Bytes);
writeText(response, out, textBlock92, textBlock92Bytes);
writeText(response, out, textBlock93, textBlock93Bytes);
writeText(response, out, textBlock94, textBlock94Bytes);
writeText(response, out, textBlock95, textBlock95Bytes);
       writeText(response, out, textBlock96, textBlock96Bytes);
 
                
                   thisRequest = new FuzaoRequest(thisRequest);
                   
                   // Opens a transaction for reading the content; the catch below rolls it back
                   // and the finally cleans the context up.
                   ctx.getDBContext().useTransaction();
                   ZipInputStream in = null;
                   try 
                   {
                       // The content can only be pushed into an output stream, while
                       // `ZipInputStream` pulls from an input stream. A pipe joins the two, and a
                       // separate producer thread is required: `PipedInputStream` holds only 1024
                       // bytes by default, so a single thread writing and reading would block once
                       // that buffer filled.
                       final PipedOutputStream outputStream = new PipedOutputStream();
                       final IDoc zipDoc = thisDoc;
                       final PipedInputStream inputStream = new PipedInputStream(outputStream);
                       
                       // producer thread streams the document content into the pipe
                       new Thread() {
                           // Closing the pipe in the finally block gives the reader end-of-stream
                           // even if writing fails. Such a failure is only printed, so the reader
                           // then sees a shortened archive.
                           public void run() {
                               try {
                                   zipDoc.writeContentToOutputStream(outputStream);
                               } catch (Throwable t) {
                                   t.printStackTrace();
                               } finally {
                                   try {
                                       outputStream.close();
                                   } catch (IOException e) {
                                   }
                               }
                           }
                       }.start();
                       
                       
                       in = new ZipInputStream(inputStream);
                       
                       ZipEntry entry=null;
                       int flag=0;
                       // Table headers and the title are fixed English text here, not localised
                       // messages; the path in the title is escaped.
                       String tableName = "Content of Zip Archive '"+encodeHtml(docPath)+"'";
                       String [] zipheader = new String[] {"90%", "10%"};
                       String [] row2 = new String [] {"Entry", "Size (Bytes)"}; 
                       final TableBean table2 = new TableBean(null, ctx, subMenu,"",row2.length,row2,zipheader);
                       table2.setType(1);
                       out.write(ctx.getGUIContext().getLook().startParagraph(subMenu,tableName,-1));
                       // Each `getNextEntry` skips the rest of the previous entry's data.
                       // Directory entries are left out, so only files are listed.
                       while((entry = in.getNextEntry())!=null){
                           if (entry.isDirectory()) {continue;}
                           String [] entryRow = new String[2];
                           entryRow[0] = encodeHtml(entry.getName());
                           // `ZipEntry.getSize` is -1 when the size is not yet known from the
                           // local header, as for entries whose sizes follow their data; such rows
                           // show -1.
                           entryRow[1] = "" + entry.getSize();
                           table2.addRow(entryRow);
                       }
                       // read the rest (the central directory) so that the producer thread ends
                       byte[] rest = new byte[1024];
                       // `read` returns -1 only after the producer closes its end, so this loop
                       // also waits for the producer to finish; the bytes read are discarded.
                       while (inputStream.read(rest) >= 0) {}
                       out.write(table2.displayTable());
                       out.write(ctx.getGUIContext().getLook().endParagraph());
                   } 
                   catch (Throwable t)
                   {
                       // Any failure, including a broken archive, rolls back and is rethrown as an
                       // `AustinException` with the zip-failed message. The page's catch block
                       // then replaces the page with the error redirect script.
                       ctx.getDBContext().rollback();
                       throw new AustinException( ctx.getMessage( com.ibm.ccd.common.locale.ResourceList.ADMIN_ERROR_ZIP_FILE_FAILED ,null ), t);
                   }
                   finally
                   {
                       // Closing the zip stream also closes the pipe's reading end; a close
                       // failure is ignored so the context cleanup still runs.
                       if (in != null) {
                           try {
                               in.close();
                           } catch (IOException e) {
                           }
                       }
                       ctx.getDBContext().cleanUp();
                   } 

       writeText(response, out, textBlock97, textBlock97Bytes);
       writeText(response, out, textBlock98, textBlock98Bytes);
 } 

            GenDocDadDocstoreAudit[] audit = null;
            if(null != docPath)
            {
                // Audit entries are looked up by path within the company currently selected in the
                // context.
                audit = GenDocDadDocstoreAuditTable.getByDocPath(ctx, ctx.getCompanyId(), docPath);
            }

            // The row array first holds the localised column labels for the header, then is
            // overwritten for each audit entry.
            String[] row = new String[] {
                ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_TYPE).toString(),
                ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_DATE).toString(),
                ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_USER).toString()};
            // Only the type column is marked sortable.
            boolean sortColumns[] = new boolean[] { true, false, false };

            // The table title uses only the escaped file name taken from the path, not the full
            // path.
            TableBean thisTable = new TableBean(thisRequest, ctx, subMenu,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_AUDIT_LOG_DOC,new Object [] { encodeHtml(StringUtils.getNameFromPath(docPath)) }).toString(), row.length, row,null,"");
            thisTable.setSortColumns(sortColumns);
            thisTable.setMsgIfEmpty(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.DOCSTORE_INFO_NO_AUDIT_LOG).toString());

            if(null != audit)
            {
                MessageBundle.Image img = null;

                // Read and delete entries share one icon, and create and write share another; a
                // type missing from this map gets no icon.
                HashMap typeToImage = new HashMap(20);
                int i = 0, j = 0;
                String icon = "";

                typeToImage.put(DocAuditTypeEnum.READ_ENUM.db, ctx.getImage(ResourceList.CATALOG_IMAGE_STAGING_AREA_PULL_FROM));
                typeToImage.put(DocAuditTypeEnum.CREATE_ENUM.db, ctx.getImage(ResourceList.CATALOG_IMAGE_STAGING_AREA_PUT_IN));
                typeToImage.put(DocAuditTypeEnum.WRITE_ENUM.db, ctx.getImage(ResourceList.CATALOG_IMAGE_STAGING_AREA_PUT_IN));
                typeToImage.put(DocAuditTypeEnum.DELETE_ENUM.db, ctx.getImage(ResourceList.CATALOG_IMAGE_STAGING_AREA_PULL_FROM));

                for(i=0; i<audit.length; i++)
                {
                    GenDocDadDocstoreAudit th = audit[i];

                    j = 0;

                    img = (MessageBundle.Image)typeToImage.get(th.getType());
                    icon = (null == img) ? "" : img.toString(-1, -1, "absmiddle");
                    // The cell shows the icon followed by the non-localised type name in brackets,
                    // such as an icon and `[READ]` style text for a read entry.
                    row[j++] = icon + " [" + DocAuditTypeEnum.getEnumFromDbName(th.getType()).getNonLocalizedString() + "]";
                    row[j++] = ctx.getDateContext().formatDateAsUserSpecified(th.getDate(), true);
                    // The user cell is rendered from the stored user id.
                    row[j++] = UtilBean.displayUser(ctx, th.getUserId());

                    thisTable.addRow(row);
                }
            }

            out.println(thisTable.displayTable());


        }

       writeText(response, out, textBlock99, textBlock99Bytes);

        // The scroller is built from the same button list that is printed just below.
        out.println( ctx.getGUIContext().getLook().getScroller(subMenu, list) );


       writeText(response, out, textBlock100, textBlock100Bytes);
out.print( list );
       writeText(response, out, textBlock101, textBlock101Bytes);
out.print( TableBean.displayForm(ctx, thisRequest, subMenu) );

       writeText(response, out, textBlock102, textBlock102Bytes);
       writeText(response, out, textBlock103, textBlock103Bytes);
       writeText(response, out, textBlock104, textBlock104Bytes);
       writeText(response, out, textBlock105, textBlock105Bytes);
       writeText(response, out, textBlock106, textBlock106Bytes);

        }
        // Reached after either the warning or the document body, so the body timer always pairs
        // with the one opened after the header.
        ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

       writeText(response, out, textBlock107, textBlock107Bytes);
 
        try 
        {
            // Adds the server time in milliseconds to the client-timing script that block 107
            // opened, and records it against this page id. A failure here is only printed, so the
            // footer is still written.
            timer.stop();
            out.println("sPerformance += \"[Server (ms): "+timer.getDiff() +"]\";");
            AustinPerformance.update(subMenu,timer.getDiff());
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

       writeText(response, out, textBlock108, textBlock108Bytes);
 
        // The look's bottom row comes before the closing `body` and `html` tags.
        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
       writeText(response, out, textBlock109, textBlock109Bytes);

       writeText(response, out, textBlock110, textBlock110Bytes);
writeText(response, out, textBlock111, textBlock111Bytes);
writeText(response, out, textBlock112, textBlock112Bytes);
writeText(response, out, textBlock113, textBlock113Bytes);
writeText(response, out, textBlock114, textBlock114Bytes);
writeText(response, out, textBlock115, textBlock115Bytes);
writeText(response, out, textBlock116, textBlock116Bytes);
writeText(response, out, textBlock117, textBlock117Bytes);
writeText(response, out, textBlock118, textBlock118Bytes);
writeText(response, out, textBlock119, textBlock119Bytes);
writeText(response, out, textBlock120, textBlock120Bytes);
       writeText(response, out, textBlock121, textBlock121Bytes);
writeText(response, out, textBlock122, textBlock122Bytes);
}
    catch (Throwable t)
    {
        // The user's locale setting, or an empty string, is appended as `?locale=` to the static
        // error page URL.
        String buf = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
        // By default the response ends with a script that sends the whole window to the static
        // error page.
        String newError = "<script language=\"JavaScript\">\n"
        +"top.document.location.href = \""+Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+buf+"\"\n"
        +"</script>\n";
        
        try
        {
            if ( ! (t instanceof AustinException))
            {
                // Unexpected exception types are logged; `AustinException` is shown only to the
                // user.
                Logger.getLogger("jsp.footer").error("Not an AustinException",t);
            }
            
            // only show exception to Austin Personel
            if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
            {
                // Only when `exception_visible` is exactly `true` and the user is an Austin user
                // is the stack trace rendered in the page instead of the redirect.
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                t.printStackTrace(pw);
                newError = UtilBean.showError(ctx, cw.toString());
                pw.close();
            }

        } 
        catch (Throwable t2) 
        {
            //eat the exceptions.
        } 
        finally 
        {
           // Runs even if building the trace fails, so either the redirect or the trace is always
           // printed.
           out.println(newError);
        }
    }
    finally
    {
        try 
        {
            // Cleans up the request's transaction first, then closes the page timer, and opens a
            // fresh transaction only for storing the performance log. The dump returns the profile
            // id used in the link below.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            final int id = ctx.getPerfLog().dump();
            try
            {
                // The profile link is offered only when the session holds `PERF_POPUP`; a failure
                // here is logged and does not affect the commit.
                if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null
                    && USE_PERF_POPUP != 0)
                {
                    String linkURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+id;
                    String buttonHTML = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
                    "onClick=\"openTrigoPopupWin('"+linkURL+"'); return false;\"", false, null);
                    String nextPage = 
                    "Profile info for " + id + " ready at " + buttonHTML;
                    out.println(UtilBean.showResult(ctx, nextPage));
                }
            }
            catch (Throwable t) 
            {
                //eat exception
                Logger.getLogger("jsp.footer").error("Could not display popup",t);
            }   
            // Commits the performance data; any failure in this block rolls back instead, and the
            // context is cleaned up either way.
            ctx.getDBContext().commit();
        }
        catch (Throwable t) 
        {
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback",t);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Undoes the registration made at the start of the inner try, whether the body succeeded
        // or failed.
        FuzaoThread.unregisterThread();
    }


    // Code run during the request may have set a forward URL on the GUI context; it is followed
    // only after all cleanup. Parameters become a query string in the map's iteration order:
    // `{a=1, b=2}` gives `?a=1&b=2`. As the line after the loop states, the string is then reread
    // byte by byte, so `é`, which is C3 A9 in UTF-8, becomes the two characters `Ã©`.
    if(null != ctx &&
        null != ctx.getGUIContext() &&
        ctx.getGUIContext().isJSPForwardSet())
    {
        StringBuffer tmpParameters = new StringBuffer("");
        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
        if(null != jspForwardParams &&
            jspForwardParams.size() > 0)
        {
            int tmpCount = 0;
            Iterator itParams = jspForwardParams.entrySet().iterator();
            while(itParams.hasNext())
            {
                Map.Entry param = (Map.Entry)itParams.next();
                String tmpParamName = (String)param.getKey();
                String tmpParamValue = (String)param.getValue();
                if(tmpCount == 0)
                    tmpParameters.append("?" + tmpParamName + "=" + tmpParamValue + "");
                else
                    tmpParameters.append("&" + tmpParamName + "=" + tmpParamValue + "");
                tmpCount++;
            }
        }

        // the parameters are taken as UTF-8 bytes and reread as ISO-8859-1
        String encodedForwardURL = ctx.getGUIContext().getJSPForwardURL()
            + new String(tmpParameters.toString().getBytes("UTF-8"), "ISO8859-1");
        
        // Cleared so the next request in this session does not follow the same forward again.
        ctx.getGUIContext().setJSPForwardURL(null);

        // Drops the page already buffered; the forward replaces the whole response, and the return
        // skips the trailing text blocks.
        out.clear();
        pageContext.forward(encodedForwardURL);

        return;
    }
writeText(response, out, textBlock123, textBlock123Bytes);
writeText(response, out, textBlock124, textBlock124Bytes);
writeText(response, out, textBlock125, textBlock125Bytes);
} catch (Throwable t) {
        // Pops any body writers still pushed on the page context until `out` is the original
        // writer again, then lets WebLogic's page context handle the exception.
        while (out != null && out != _originalOut)
            out = pageContext.popBody();
        ((PageContextImpl) pageContext).handlePageException(t);
    }
}
}
