/*
 * Renders and processes an admin page that shows one docstore document and its access control
 * group, and lets the user change that group. Each request goes through `_jspService`. It makes
 * sure the session holds an `AustinContext` and forwards to the login page when the security
 * context is invalid. It then writes the shared header, handles the `doit` parameter (view or edit
 * loads the document; submit_edit or submit_add runs inside a database transaction) and renders a
 * two-row table inside a form. Fixed HTML fragments are pre-encoded once into byte arrays by
 * `getBytes` and written through `writeText`. A final `finally` block ends the performance log and
 * cleans the database context, and a pending forward URL stored in the context can redirect the
 * request at the very end.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.NewObjectGroupWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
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
 *
 * Allows to edit access, view, edit and add docstore doc
 * 
 */


public final class __edit_doc_access
    extends JspBase
    implements StaleIndicator
{
    //Page ID
    static int subMenu = ResourceList.PAGE_OBJ_EDIT_DOC_ACCESS;

    //CVS infos
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_doc_access.jsp#1 $";
    /**
     * Kept as a constant string only; nothing in this class reads it.
     */
    static final String cvsTagName = "$Name:  $";

    /**
     * Returns true as soon as the page or any one of its five included fragments is reported
     * stale, checking each path against its own fixed timestamp in the order listed, so the
     * container can reload the page when any of them changes.
     */
    public boolean _isStale() {
        // The servlet context is cast to WebLogic's `StaleChecker`, so this throws
        // `ClassCastException` on a container whose context does not implement that interface.
        StaleChecker sci =
            (StaleChecker) getServletConfig().getServletContext();
        Object request = null;
        long check = 0L;
        if (sci.isResourceStale("/administration/edit_doc_access.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Performs the same six checks as `_isStale`, but takes the checker as an argument so it can
     * be called without an instance. The two path lists must be kept identical or the two methods
     * will disagree.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object request = null;
        long check = 0L;
        if (sci.isResourceStale("/administration/edit_doc_access.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Each fixed text chunk is stored twice: as a `String`, and as a byte array encoded once at
     * class load. `_jspService` passes the literal text together with the matching bytes field, so
     * editing a chunk means changing both the constant and the literal at its call site.
     */
    private static final String  pageText0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[]  pageText0Bytes = getBytes( pageText0 );

    /**
     * Set to false if any chunk fails to encode, after which every `writeText` call falls back to
     * printing through the writer.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Java's alias for ISO-8859-1. The byte arrays are only correct when the response uses a
     * charset that encodes these chunks to the same bytes.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Encodes one chunk. On an unsupported encoding it returns null and clears `encodedBytesOk`,
     * so the null array is never written directly.
     */
    private static final byte[] getBytes(String str) {
        try {
            return str.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }
    /**
     * Fast path: when encoding succeeded and the response charset is one `hasEncodingChanged`
     * treats as compatible, the pre-encoded bytes go straight to the WebLogic `ByteWriter`.
     * Otherwise the writer encodes the text itself. The cast assumes the page context's writer is
     * a `ByteWriter`.
     */
    private static void writeText(ServletResponse resp, JspWriter out, String text, byte[] bytes)  throws IOException {
        if (encodedBytesOk && !hasEncodingChanged(resp)) {
            ByteWriter w = (ByteWriter)out;
            w.write(bytes, text);  // matches getBytes
        }
        else { // the writer encodes the text
            // Fallback used when the response charset differs, for example UTF-8. Here the writer
            // produces the bytes, so the pre-encoded array is ignored.
            out.print(text);
        }
    }
    /**
     * Escapes the five HTML-special characters so a value can sit in element text or in a quoted
     * attribute. A null input gives an empty string. Example: `a<b"c'` becomes
     * `a&lt;b&quot;c&#39;`.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Returns false only for the listed Latin-1 or ASCII charset names, where the pre-encoded
     * bytes can be written as they are. Any other name, or a null charset, returns true and forces
     * the printing path.
     */
    private static boolean hasEncodingChanged(ServletResponse resp) {
        String charsetName = resp.getCharacterEncoding();
        if (      "ISO-8859-1".equals(charsetName)
                || "Cp1252".equals(charsetName)
                || "ISO8859_1".equals(charsetName)
                || "ASCII".equals(charsetName)) {
            return false;
        }
        if ( "ISO8859_1".equals(charsetName)) {
            return false;
        }
        return true;
    }

    private static final String  pageText1 = "\n";
    private static final byte[]  pageText1Bytes = getBytes( pageText1 );
    private static final String  pageText2 = "\n\n";
    private static final byte[]  pageText2Bytes = getBytes( pageText2 );
    private static final String  pageText3 = "\n";
    private static final byte[]  pageText3Bytes = getBytes( pageText3 );
    private static final String  pageText4 = "\n";
    private static final byte[]  pageText4Bytes = getBytes( pageText4 );
    private static final String  pageText5 = "\n";
    private static final byte[]  pageText5Bytes = getBytes( pageText5 );
    private static final String  pageText6 = "\n";
    private static final byte[]  pageText6Bytes = getBytes( pageText6 );
    private static final String  pageText7 = "\n";
    private static final byte[]  pageText7Bytes = getBytes( pageText7 );
    private static final String  pageText8 = "\n";
    private static final byte[]  pageText8Bytes = getBytes( pageText8 );
    private static final String  pageText9 = "\n";
    private static final byte[]  pageText9Bytes = getBytes( pageText9 );
    private static final String  pageText10 = "\n";
    private static final byte[]  pageText10Bytes = getBytes( pageText10 );
    private static final String  pageText11 = "\n";
    private static final byte[]  pageText11Bytes = getBytes( pageText11 );
    private static final String  pageText12 = "\n";
    private static final byte[]  pageText12Bytes = getBytes( pageText12 );
    private static final String  pageText13 = "\n";
    private static final byte[]  pageText13Bytes = getBytes( pageText13 );
    private static final String  pageText14 = "\n";
    private static final byte[]  pageText14Bytes = getBytes( pageText14 );
    private static final String  pageText15 = "\n\n";
    private static final byte[]  pageText15Bytes = getBytes( pageText15 );
    private static final String  pageText16 = "\n";
    private static final byte[]  pageText16Bytes = getBytes( pageText16 );
    private static final String  pageText17 = "\n";
    private static final byte[]  pageText17Bytes = getBytes( pageText17 );
    private static final String  pageText18 = "\n";
    private static final byte[]  pageText18Bytes = getBytes( pageText18 );
    private static final String  pageText19 = "\n";
    private static final byte[]  pageText19Bytes = getBytes( pageText19 );
    private static final String  pageText20 = "\n";
    private static final byte[]  pageText20Bytes = getBytes( pageText20 );
    private static final String  pageText21 = "\n";
    private static final byte[]  pageText21Bytes = getBytes( pageText21 );
    private static final String  pageText22 = "\n";
    private static final byte[]  pageText22Bytes = getBytes( pageText22 );
    private static final String  pageText23 = "\n";
    private static final byte[]  pageText23Bytes = getBytes( pageText23 );
    private static final String  pageText24 = "\n";
    private static final byte[]  pageText24Bytes = getBytes( pageText24 );
    private static final String  pageText25 = "\n";
    private static final byte[]  pageText25Bytes = getBytes( pageText25 );
    private static final String  pageText26 = "\n";
    private static final byte[]  pageText26Bytes = getBytes( pageText26 );
    private static final String  pageText27 = "\n";
    private static final byte[]  pageText27Bytes = getBytes( pageText27 );
    private static final String  pageText28 = "\n\n";
    private static final byte[]  pageText28Bytes = getBytes( pageText28 );
    private static final String  pageText29 = "\n";
    private static final byte[]  pageText29Bytes = getBytes( pageText29 );
    private static final String  pageText30 = "\n";
    private static final byte[]  pageText30Bytes = getBytes( pageText30 );
    private static final String  pageText31 = "\n";
    private static final byte[]  pageText31Bytes = getBytes( pageText31 );
    private static final String  pageText32 = "\n";
    private static final byte[]  pageText32Bytes = getBytes( pageText32 );
    private static final String  pageText33 = "\n";
    private static final byte[]  pageText33Bytes = getBytes( pageText33 );
    private static final String  pageText34 = "\n";
    private static final byte[]  pageText34Bytes = getBytes( pageText34 );
    private static final String  pageText35 = "\n";
    private static final byte[]  pageText35Bytes = getBytes( pageText35 );
    private static final String  pageText36 = "\n";
    private static final byte[]  pageText36Bytes = getBytes( pageText36 );
    private static final String  pageText37 = "\n\n";
    private static final byte[]  pageText37Bytes = getBytes( pageText37 );
    private static final String  pageText38 = "\n\n";
    private static final byte[]  pageText38Bytes = getBytes( pageText38 );
    private static final String  pageText39 = "\n\n\n";
    private static final byte[]  pageText39Bytes = getBytes( pageText39 );
    /**
     * This opening `<html ` tag and the one in `pageText68` are each completed by an optional
     * right-to-left attribute and a closing `>`, written at run time.
     */
    private static final String  pageText40 = "\n<html ";
    private static final byte[]  pageText40Bytes = getBytes( pageText40 );
    /**
     * Written only when the context locale belongs to a bidirectional region.
     */
    private static final String  pageText41 = " dir=\"RTL\" ";
    private static final byte[]  pageText41Bytes = getBytes( pageText41 );
    private static final String  pageText42 = ">\n";
    private static final byte[]  pageText42Bytes = getBytes( pageText42 );
    private static final String  pageText43 = "\n";
    private static final byte[]  pageText43Bytes = getBytes( pageText43 );
    private static final String  pageText44 = "\n";
    private static final byte[]  pageText44Bytes = getBytes( pageText44 );
    private static final String  pageText45 = "\n\n";
    private static final byte[]  pageText45Bytes = getBytes( pageText45 );
    private static final String  pageText46 = "\n";
    private static final byte[]  pageText46Bytes = getBytes( pageText46 );
    private static final String  pageText47 = "\n";
    private static final byte[]  pageText47Bytes = getBytes( pageText47 );
    private static final String  pageText48 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[]  pageText48Bytes = getBytes( pageText48 );
    private static final String  pageText49 = "\n";
    private static final byte[]  pageText49Bytes = getBytes( pageText49 );
    private static final String  pageText50 = "\n";
    private static final byte[]  pageText50Bytes = getBytes( pageText50 );
    private static final String  pageText51 = "\n";
    private static final byte[]  pageText51Bytes = getBytes( pageText51 );
    private static final String  pageText52 = "\n";
    private static final byte[]  pageText52Bytes = getBytes( pageText52 );
    private static final String  pageText53 = "\n";
    private static final byte[]  pageText53Bytes = getBytes( pageText53 );
    private static final String  pageText54 = "\n";
    private static final byte[]  pageText54Bytes = getBytes( pageText54 );
    private static final String  pageText55 = "\n";
    private static final byte[]  pageText55Bytes = getBytes( pageText55 );
    private static final String  pageText56 = "\n";
    private static final byte[]  pageText56Bytes = getBytes( pageText56 );
    private static final String  pageText57 = "\n";
    private static final byte[]  pageText57Bytes = getBytes( pageText57 );
    private static final String  pageText58 = "\n";
    private static final byte[]  pageText58Bytes = getBytes( pageText58 );
    private static final String  pageText59 = "\n";
    private static final byte[]  pageText59Bytes = getBytes( pageText59 );
    private static final String  pageText60 = "\n";
    private static final byte[]  pageText60Bytes = getBytes( pageText60 );
    private static final String  pageText61 = "\n";
    private static final byte[]  pageText61Bytes = getBytes( pageText61 );
    private static final String  pageText62 = "\n";
    private static final byte[]  pageText62Bytes = getBytes( pageText62 );
    private static final String  pageText63 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[]  pageText63Bytes = getBytes( pageText63 );
    private static final String  pageText64 = "\n";
    private static final byte[]  pageText64Bytes = getBytes( pageText64 );
    private static final String  pageText65 = "\n";
    private static final byte[]  pageText65Bytes = getBytes( pageText65 );
    /**
     * Opens the client-side popup script. The optional font style is printed between this chunk
     * and `pageText67`, inside the single-quoted JavaScript string that builds the popup cell.
     */
    private static final String  pageText66 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[]  pageText66Bytes = getBytes( pageText66 );
    private static final String  pageText67 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[]  pageText67Bytes = getBytes( pageText67 );
    private static final String  pageText68 = "\n\n<html ";
    private static final byte[]  pageText68Bytes = getBytes( pageText68 );
    private static final String  pageText69 = " dir=\"RTL\" ";
    private static final byte[]  pageText69Bytes = getBytes( pageText69 );
    private static final String  pageText70 = ">\n<head>\n<title>";
    private static final byte[]  pageText70Bytes = getBytes( pageText70 );
    private static final String  pageText71 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[]  pageText71Bytes = getBytes( pageText71 );
    private static final String  pageText72 = "\">\n\n";
    private static final byte[]  pageText72Bytes = getBytes( pageText72 );
    private static final String  pageText73 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[]  pageText73Bytes = getBytes( pageText73 );
    private static final String  pageText74 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[]  pageText74Bytes = getBytes( pageText74 );
    private static final String  pageText75 = "\n\n";
    private static final byte[]  pageText75Bytes = getBytes( pageText75 );
    private static final String  pageText76 = "\n\n";
    private static final byte[]  pageText76Bytes = getBytes( pageText76 );
    private static final String  pageText77 = "\n\n";
    private static final byte[]  pageText77Bytes = getBytes( pageText77 );
    /**
     * Begins the session keep-alive script. The numeric timeout and the localized confirm message
     * are printed between this chunk and the chunks that follow it.
     */
    private static final String  pageText78 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  pageText78Bytes = getBytes( pageText78 );
    private static final String  pageText79 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[]  pageText79Bytes = getBytes( pageText79 );
    private static final String  pageText80 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  pageText80Bytes = getBytes( pageText80 );
    private static final String  pageText81 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  pageText81Bytes = getBytes( pageText81 );
    private static final String  pageText82 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  pageText82Bytes = getBytes( pageText82 );
    private static final String  pageText83 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  pageText83Bytes = getBytes( pageText83 );
    private static final String  pageText84 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  pageText84Bytes = getBytes( pageText84 );
    private static final String  pageText85 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  pageText85Bytes = getBytes( pageText85 );
    private static final String  pageText86 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  pageText86Bytes = getBytes( pageText86 );
    private static final String  pageText87 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  pageText87Bytes = getBytes( pageText87 );
    private static final String  pageText88 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  pageText88Bytes = getBytes( pageText88 );
    private static final String  pageText89 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  pageText89Bytes = getBytes( pageText89 );
    private static final String  pageText90 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  pageText90Bytes = getBytes( pageText90 );
    private static final String  pageText91 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  pageText91Bytes = getBytes( pageText91 );
    private static final String  pageText92 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  pageText92Bytes = getBytes( pageText92 );
    private static final String  pageText93 = "', '";
    private static final byte[]  pageText93Bytes = getBytes( pageText93 );
    private static final String  pageText94 = "');\n           }\n        }\n    }\n";
    private static final byte[]  pageText94Bytes = getBytes( pageText94 );
    /**
     * The breadcrumb HTML is printed between this chunk and `pageText96`, inside a double-quoted
     * JavaScript string assigned to the parent page's path element.
     */
    private static final String  pageText95 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  pageText95Bytes = getBytes( pageText95 );
    private static final String  pageText96 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  pageText96Bytes = getBytes( pageText96 );
    private static final String  pageText97 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  pageText97Bytes = getBytes( pageText97 );
    private static final String  pageText98 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  pageText98Bytes = getBytes( pageText98 );
    private static final String  pageText99 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  pageText99Bytes = getBytes( pageText99 );
    private static final String  pageText100 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  pageText100Bytes = getBytes( pageText100 );
    private static final String  pageText101 = ";\n\n</script>\n";
    private static final byte[]  pageText101Bytes = getBytes( pageText101 );
    private static final String  pageText102 = "\n\n";
    private static final byte[]  pageText102Bytes = getBytes( pageText102 );
    private static final String  pageText103 = "\n\n";
    private static final byte[]  pageText103Bytes = getBytes( pageText103 );
    private static final String  pageText104 = "\n";
    private static final byte[]  pageText104Bytes = getBytes( pageText104 );
    private static final String  pageText105 = "\n\n\n";
    private static final byte[]  pageText105Bytes = getBytes( pageText105 );
    /**
     * Client-side submit handler. It turns `doit` `add` into `submit_add` and any other value into
     * `submit_edit` before posting, which is how the server-side branch below decides between
     * adding and editing.
     */
    private static final String  pageText106 = "\n\n<script language=\"JavaScript\">\n\n    function submit_doc_access_detail_form()\n    {\n        var f = document.doc_access_detail_form;\n\n        if(f.doit.value == 'add')\n            f.doit.value = 'submit_add';\n        else\n            f.doit.value = 'submit_edit';\n\n        f.submit();\n    }\n\n";
    private static final byte[]  pageText106Bytes = getBytes( pageText106 );
    private static final String  pageText107 = "\n\n</script>\n\n\n";
    private static final byte[]  pageText107Bytes = getBytes( pageText107 );
    private static final String  pageText108 = "\n";
    private static final byte[]  pageText108Bytes = getBytes( pageText108 );
    private static final String  pageText109 = "\n\n";
    private static final byte[]  pageText109Bytes = getBytes( pageText109 );
    private static final String  pageText110 = "\n";
    private static final byte[]  pageText110Bytes = getBytes( pageText110 );
    private static final String  pageText111 = "\n";
    private static final byte[]  pageText111Bytes = getBytes( pageText111 );
    private static final String  pageText112 = "\n";
    private static final byte[]  pageText112Bytes = getBytes( pageText112 );
    private static final String  pageText113 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  pageText113Bytes = getBytes( pageText113 );
    private static final String  pageText114 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  pageText114Bytes = getBytes( pageText114 );
    private static final String  pageText115 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  pageText115Bytes = getBytes( pageText115 );
    private static final String  pageText116 = "\n\n</body>\n</html>\n";
    private static final byte[]  pageText116Bytes = getBytes( pageText116 );
    private static final String  pageText117 = "\n";
    private static final byte[]  pageText117Bytes = getBytes( pageText117 );
    private static final String  pageText118 = "\n";
    private static final byte[]  pageText118Bytes = getBytes( pageText118 );
    private static final String  pageText119 = "\n";
    private static final byte[]  pageText119Bytes = getBytes( pageText119 );
    private static final String  pageText120 = "\n";
    private static final byte[]  pageText120Bytes = getBytes( pageText120 );
    private static final String  pageText121 = "\n";
    private static final byte[]  pageText121Bytes = getBytes( pageText121 );
    private static final String  pageText122 = "\n";
    private static final byte[]  pageText122Bytes = getBytes( pageText122 );
    private static final String  pageText123 = "\n";
    private static final byte[]  pageText123Bytes = getBytes( pageText123 );
    private static final String  pageText124 = "\n";
    private static final byte[]  pageText124Bytes = getBytes( pageText124 );
    private static final String  pageText125 = "\n";
    private static final byte[]  pageText125Bytes = getBytes( pageText125 );
    private static final String  pageText126 = "\n";
    private static final byte[]  pageText126Bytes = getBytes( pageText126 );
    private static final String  pageText127 = "\n";
    private static final byte[]  pageText127Bytes = getBytes( pageText127 );
    private static final String  pageText128 = "\n\n";
    private static final byte[]  pageText128Bytes = getBytes( pageText128 );
    private static final String  pageText129 = "\n";
    private static final byte[]  pageText129Bytes = getBytes( pageText129 );
    private static final String  pageText130 = "\n";
    private static final byte[]  pageText130Bytes = getBytes( pageText130 );
    private static final String  pageText131 = "\n";
    private static final byte[]  pageText131Bytes = getBytes( pageText131 );
    private static final String  pageText132 = "\n";
    private static final byte[]  pageText132Bytes = getBytes( pageText132 );

    /**
     * Handles every request in one pass: header and security checks, then the mode handling and
     * form for the document, then the footer. Inner try blocks handle page errors and database
     * cleanup, and the outermost catch hands any remaining throwable to the page context.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws IOException, ServletException
    {
      getServletConfig().getServletContext();
      HttpServletRequest fuzaoRequest = null;
      __edit_doc_access page = this;
      JspFactory _jspxFactory = JspFactory.getDefaultFactory();
      // The arguments request a session, an 8192-character output buffer and auto-flush. The
      // `out.clear()` calls before each forward can only discard output that is still in this
      // buffer.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
                       null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Keeps the original writer so the outermost catch can unwind any nested body writers back
      // to it.
      JspWriter _jspx_out = out;
      // `getSession(true)` creates a session when none exists, so `session` is never null below.
      HttpSession session = request.getSession(true);
        try {
    writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", pageText0Bytes );
            writeText(response, out, "\n", pageText1Bytes );
            writeText(response, out, "\n\n", pageText2Bytes );
            writeText(response, out, "\n", pageText3Bytes );
            writeText(response, out, "\n", pageText4Bytes );
            writeText(response, out, "\n", pageText5Bytes );
            writeText(response, out, "\n", pageText6Bytes );
            writeText(response, out, "\n", pageText7Bytes );
            writeText(response, out, "\n", pageText8Bytes );
            writeText(response, out, "\n", pageText9Bytes );
            writeText(response, out, "\n", pageText10Bytes );
            writeText(response, out, "\n", pageText11Bytes );
            writeText(response, out, "\n", pageText12Bytes );
            writeText(response, out, "\n", pageText13Bytes );
            writeText(response, out, "\n", pageText14Bytes );
            writeText(response, out, "\n\n", pageText15Bytes );
            writeText(response, out, "\n", pageText16Bytes );
            writeText(response, out, "\n", pageText17Bytes );
            writeText(response, out, "\n", pageText18Bytes );
            writeText(response, out, "\n", pageText19Bytes );
            writeText(response, out, "\n", pageText20Bytes );
            writeText(response, out, "\n", pageText21Bytes );
            writeText(response, out, "\n", pageText22Bytes );
            writeText(response, out, "\n", pageText23Bytes );
            writeText(response, out, "\n", pageText24Bytes );
            writeText(response, out, "\n", pageText25Bytes );
            writeText(response, out, "\n", pageText26Bytes );
            writeText(response, out, "\n", pageText27Bytes );
            writeText(response, out, "\n\n", pageText28Bytes );
            writeText(response, out, "\n", pageText29Bytes );
            writeText(response, out, "\n", pageText30Bytes );
            writeText(response, out, "\n", pageText31Bytes );
            writeText(response, out, "\n", pageText32Bytes );
            writeText(response, out, "\n", pageText33Bytes );
            writeText(response, out, "\n", pageText34Bytes );
            writeText(response, out, "\n", pageText35Bytes );
            writeText(response, out, "\n", pageText36Bytes );
            writeText(response, out, "\n\n", pageText37Bytes );

Object logintable = null;

            // Response headers are set here, while the output is still buffered and nothing has
            // been committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(response, out, "\n\n", pageText38Bytes );
            writeText(response, out, "\n\n\n", pageText39Bytes );

// Double-checked creation of the per-session context: read without locking, then lock on the
// session and read again. Two concurrent first requests in one session therefore end up sharing a
// single stored context rather than each storing their own.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
if (ctx == null) {
  synchronized (session) {
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}

            writeText(response, out, "\n<html ", pageText40Bytes );
// Writes the right-to-left attribute on the first `<html>` tag only when the context locale is a
// bidirectional region.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response, out, " dir=\"RTL\" ", pageText41Bytes ); }
            writeText(response, out, ">\n", pageText42Bytes );

// All later parameter reads go through this wrapper, not the raw request.
fuzaoRequest = new FuzaoRequest(request);
// Always true, so the profiling popup later depends only on the `PERF_POPUP` session value.
boolean toDebug = true;
// A non-null `trigo_login` value makes the context initialize itself from this request, and it
// also decides below whether the current URL is remembered for after login.
String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (null != trigoLogin)
  ctx.initializeContextFromRequest(fuzaoRequest);

// Requests without a valid security context never reach the page body; they are forwarded to the
// login page.
if (! (ctx.getSecurityContext().isValid()))
{
    String forward = null;
    // The current URL is remembered only for the secure invoker page or when login parameters came
    // with the request; otherwise null is stored as the forward URL.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
      forward = fuzaoRequest.getRequestURI()+"?"+fuzaoRequest.getQueryString();
    ctx.getGUIContext().setJSPForwardURL(forward);

            writeText(response, out, "\n", pageText43Bytes );

    // Discards everything buffered so far (the license comment, the header and the first `<html>`
    // tag) before forwarding. The return happens before `registerJSP`, so the cleanup `finally`
    // further down is not entered for this path.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}


try
{
// Registers the page for this thread. The matching `unregisterThread` call sits at the end of the
// `finally` block that pairs with this `try`, so it runs on both normal and error exits.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
// Resets the per-request performance log before opening the `Page::` section. That section is
// ended in the `finally` block and then dumped.
ctx.getPerfLog().reset();

ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

  // page is invalid if the user lacks view access or the page is Austin-only
  boolean needsAustin = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !(ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))) &&
                        (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                        (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

  // `austinOnly` is true when the page is flagged for Austin only and the current context is not
  // Austin. `needsAustin` is true when the user lacks the page's `<pageId>__view` action, unless
  // the page is one of the listed exempt pages.
  boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu)) && !(ctx.isAustin());
  // Pages whose id starts with `HELP_` are never invalidated, because `indexOf` returns 0 exactly
  // for that prefix. For example, `HELP_X` gives 0 and stays valid, while `X_HELP_` gives 2 and
  // can be invalidated.
  if (  (needsAustin || austinOnly) && (ctx.getPageId(subMenu).indexOf("HELP_")) != 0 )
  {
    // This only marks the context. The body section below checks `ctx.isValid()`, shows a warning
    // instead of the form, and resets the flag.
    ctx.setValid(false);
  }

  // record the current sub menu
  ctx.getGUIContext().setCurrentSubMenu(subMenu);

  // Used as the company for activity logging when the context is Austin.
  int companyID = ctx.getCompanyId();

            writeText(response, out, "\n\n", pageText45Bytes );
            writeText(response, out, "\n", pageText46Bytes );
            writeText(response, out, "\n", pageText47Bytes );
            writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", pageText48Bytes );
            writeText(response, out, "\n", pageText49Bytes );
            writeText(response, out, "\n", pageText50Bytes );
            writeText(response, out, "\n", pageText51Bytes );
            writeText(response, out, "\n", pageText52Bytes );
            writeText(response, out, "\n", pageText53Bytes );
            writeText(response, out, "\n", pageText54Bytes );
            writeText(response, out, "\n", pageText55Bytes );
            writeText(response, out, "\n", pageText56Bytes );
            writeText(response, out, "\n", pageText57Bytes );
            writeText(response, out, "\n", pageText58Bytes );
            writeText(response, out, "\n", pageText59Bytes );
            writeText(response, out, "\n", pageText60Bytes );
            writeText(response, out, "\n", pageText61Bytes );
            writeText(response, out, "\n", pageText62Bytes );
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", pageText63Bytes );
            writeText(response, out, "\n", pageText64Bytes );
            writeText(response, out, "\n", pageText65Bytes );

  String additionalStyle = "";
  // Only the exact configuration value `on` adds the font style; the default is `off`.
  if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
    additionalStyle = "style=\"font-family:宋体-18030\"";
  }

            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", pageText66Bytes );
            // An empty string when the setting is off, so the popup cell then gets only the inline
            // style that follows.
            out.print(String.valueOf((additionalStyle)));
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", pageText67Bytes );

// Stopped in the footer section. Its difference is printed as the server time and passed to
// `AustinPerformance.update` for this page id.
AustinTimer localeTimer = new AustinTimer();
  // A `locale` parameter of the form `lang_COUNTRY_variant` replaces the context locale; an absent
  // value, an empty string or the literal `null` leaves it unchanged. For example, `fr_CA_X` gives
  // `Locale("fr","CA","X")` and `de` gives `Locale("de","","")`. Because `StringTokenizer` skips
  // empty tokens, `en__US` gives language `en` and country `US`, and any tokens after the third
  // are ignored.
  String unknown=fuzaoRequest.getParameter("locale");
  if( (unknown!=null) && (!unknown.equals("")) && (!unknown.equals("null")) )
  {
    String variant="";
    String country="";
    String lang="";
    StringTokenizer tok = new StringTokenizer(unknown,"_");
    if(tok.hasMoreTokens())
    {
      lang = tok.nextToken();
      if(tok.hasMoreTokens())
      {
        country=tok.nextToken();
        if(tok.hasMoreTokens())
        {
          variant=tok.nextToken();
        }
      }
    }
    ctx.getLocaleContext().setLocale(new Locale(lang,country,variant));
  }

               // log user's activity if requested
                if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                  // Bit 0 of the log flag enables activity logging. An Austin context records the
                  // page's company; otherwise the user's own company is recorded, together with
                  // the user id, the page id and the current time.
                  int userId = ctx.getSecurityContext().getUserId();
                  int compId = ctx.isAustin()?companyID:ctx.getSecurityContext().getCompanyId();

                  GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, compId, subMenu, new Date()));

                }

               // Records in the local context which page is being displayed.
               ctx.getLocalContext().setPage(subMenu); // record in context which page is displayed

ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

// Look requested: refresh layer!

if (null !=fuzaoRequest.getParameter("display_look"))
  ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

            // A `display_look` parameter has already been applied to the GUI context just above,
            // so the style sheet printed below reflects the requested look.
            writeText(response, out, "\n\n<html ", pageText68Bytes );
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response, out, " dir=\"RTL\" ", pageText69Bytes ); }
            writeText(response, out, ">\n<head>\n<title>", pageText70Bytes );
            // The page title comes from the menu configuration for this page id.
            out.print(String.valueOf((Tools.displayTitle(ctx, subMenu))));
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", pageText71Bytes );
            // The same charset is used further down to URL-encode `doc_path` in hidden fields.
            out.print(String.valueOf((Const.CHARSET_VALUE)));
            writeText(response, out, "\">\n\n", pageText72Bytes );
            out.print(String.valueOf((UtilBean.getHeadFont())));
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", pageText73Bytes );
            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", pageText74Bytes );
            writeText(response, out, "\n\n", pageText75Bytes );
            out.print(String.valueOf((ctx.getGUIContext().getLook().getStyleSheet())));
            writeText(response, out, "\n\n", pageText76Bytes );
            out.print(String.valueOf((UtilBean.getAppFont(ctx))));
            writeText(response, out, "\n\n", pageText77Bytes );

String key="max_inactive_interval";
// Session lifetime in seconds, read from configuration; `checkInt` falls back to 1800 when the
// value is absent or not an integer. The reminder is one sixth of it, using integer division.
int maxinactive=StringUtils.checkInt(Configuration.getValue(key), 1800);  // in seconds
int reminder = maxinactive/6;

            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", pageText78Bytes );
            // The warning threshold in milliseconds. With 1800 seconds the reminder is 300, so the
            // threshold is (1800 - 300) * 1000 = 1500000 ms. The same value is printed into every
            // timer below, so all of them fire at that point.
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", pageText79Bytes );
            // The confirm message receives the reminder in whole minutes. With 1800 seconds that
            // is 300/60 = 5; with 1000 seconds it is 166/60 = 2.
            out.print(String.valueOf((ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{(reminder/60)+""}))));
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", pageText80Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", pageText81Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", pageText82Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", pageText83Bytes );
            out.print(String.valueOf((ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                new Object[]{(reminder/60)+""}))));
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", pageText84Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", pageText85Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            // In IE4 the keep-alive submits a form into a hidden iframe; other browsers use the
            // popup variant defined above. The choice is made in the browser from the `IE4` script
            // variable.
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", pageText86Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", pageText87Bytes );
            out.print(String.valueOf(((maxinactive - reminder) * 1000)));
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", pageText88Bytes );
            // Toolbar position markup from `UtilBean`, placed after the cool-buttons script and
            // before the dock-bar script.
            out.print(String.valueOf((UtilBean.getToolbarPos(ctx))));
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", pageText89Bytes );

// create path of the page
java.lang.StringBuffer pathbuf = new java.lang.StringBuffer();         
// The breadcrumb is built right to left. `path` starts with the current page's cell, and each loop
// pass puts a parent's cell and a separator in front of it. For menus A > B > C, the first pass
// gives B, separator, C, and the second gives A, separator, B, separator, C.
java.lang.StringBuffer path = new java.lang.StringBuffer();

// Menu tree for this page id. It also selects the color scheme that provides the separator image.
TopMenu2 mycurrentmenu = ctx.getMenu(subMenu); // menu object
IColorScheme colorSch = ctx.getGUIContext().getColorScheme(mycurrentmenu.getColorSchemeName()); // need color scheme

pathbuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>"); 
  // page name
  path.append("<b><font color='#111111'>").append(mycurrentmenu.getMainPageName(ctx)).append("</font></b></td>");

// name = page name, id = menu/submenu id
while(mycurrentmenu.getParentMenu() != null)
{
  // path element
    mycurrentmenu = mycurrentmenu.getParentMenu(); // zoom out
    
    // The top-level menu is labelled with its own name; intermediate menus use their main page
    // name.
    String item =  (null == mycurrentmenu.getParentMenu())?mycurrentmenu.getName():mycurrentmenu.getMainPageName(ctx); 
    
    // Saves the cells built so far, so they can be appended after the new parent cell. This is
    // what makes the loop prepend rather than append.
    StringBuffer tmp = path;
    path = new StringBuffer();

    // item cell
    path.append("<td valign='middle' nowrap style='font-size:7pt'>"); 
      // Each ancestor links to its main page in the `rightframe` target.
      path.append("<a target=rightframe href='").append(ctx.getPageURL(mycurrentmenu.getMainPageId())).append("'>");
            // name
            path.append("<b><font color='#111111'>").append(item).append("</font></b>");    
         path.append("</a>");   
    path.append("</td>");      
       
    // separator cell
    path.append(
    	"<td valign='middle'>" + 
        colorSch.getSeparatorImgTag(ctx) +
        "</td>");   
    
    // Appends the saved cells after the new parent cell and its separator.
    path.append(tmp);
}

// The table uses single-quoted attributes so it can be printed inside the double-quoted JavaScript
// string at the `path_of_active_page` assignment.
pathbuf.append(path);
pathbuf.append("</tr></table>");



            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", pageText90Bytes );
  // register the page in the bookmark links
  if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)){

  // Runs only for pages flagged as addable or bookmarkable. The link HTML is escaped for
  // JavaScript before it is printed as the second argument of `addLink`.
  String mypages = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">";     
   // name      
    mypages += "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td>";  
                                                    
  mypages += "</a>";


            writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", pageText91Bytes );
            // The string page id goes into the bookmark variable; the numeric `subMenu` is printed
            // below as the first `addLink` argument.
            out.print(String.valueOf((ctx.getPageId(subMenu))));
            writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", pageText92Bytes );
            out.print(String.valueOf((subMenu)));
            writeText(response, out, "', '", pageText93Bytes );
            out.print(String.valueOf((StringUtils.escapeForJS( mypages))));
            writeText(response, out, "');\n           }\n        }\n    }\n", pageText94Bytes );

  }

            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", pageText95Bytes );
            out.print(String.valueOf((pathbuf.toString())));
            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", pageText96Bytes );


   // These two hidden inputs are written before any form is opened.
   out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
   out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");


// Closes the header timing section and opens the body one. Both use the page URL as their key, so
// the begin and end labels must match.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

  // check for security
  if (! (ctx.isValid()))
  {
    // Shown when the earlier access check invalidated the context. The document form is not
    // rendered at all in this case.
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
  ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");

    out.println(ctx.getGUIContext().getLook().endParagraph());

    // Resets the flag in the session context so the next request starts out valid and is checked
    // again.
    ctx.setValid(true);

  }
  else
  {

            // Localized messages for client-side scripts, escaped for JavaScript strings.
            writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", pageText97Bytes );
            out.print(String.valueOf((StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))));
            writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", pageText98Bytes );
            out.print(String.valueOf((StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))));
            writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", pageText99Bytes );
            // Lets client scripts know whether the user's locale is a bidirectional region.
            out.print(String.valueOf(((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false" )));
            writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", pageText100Bytes );
            // True only when the default locale is exactly `ja_JP`.
            out.print(String.valueOf(((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false" )));
            writeText(response, out, ";\n\n</script>\n", pageText101Bytes );


// EDIT_DOC_ACCESS PAGE

            writeText(response, out, "\n\n", pageText102Bytes );
            writeText(response, out, "\n\n", pageText103Bytes );
            writeText(response, out, "\n", pageText104Bytes );
            writeText(response, out, "\n\n\n", pageText105Bytes );

/// local variables
String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"),"");
// `doit` picks the mode: `view` is read-only and `edit` loads the document, while `submit_edit`
// and `submit_add` save. Any other value, including an empty one or `add`, skips both branches
// below and shows an empty form for the `doc_path` from the request.
boolean isEdit = "edit".equals(doit);
boolean isView = "view".equals(doit);
// `doc_path` is URL-encoded when this page writes it into hidden fields, so it is decoded here.
// The one-argument `URLDecoder.decode` uses the platform default charset. A missing parameter
// gives an empty path.
String docpath = URLDecoder.decode(StringUtils.checkString(fuzaoRequest.getParameter("doc_path"),""));
// -1 when the parameter is missing or not an integer. The dropdown below posts this parameter
// under the same name.
int objectgroupid = StringUtils.checkInt(fuzaoRequest.getParameter("object_group_id"),-1);
IDoc doc = null;



// View and edit take the path and group from the stored document, so the displayed path is the one
// the docstore reports.
if (isEdit || isView)
{
  // get doc from db
  doc = ctx.getDocStoreMgr().get(docpath,false);
  // When no document is found, an error is shown but the page continues with the values taken from
  // the request.
  if (null == doc)
    out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.DOCSTORE_ERROR_NO_DOC_DB).toString()));
  else
  {
    docpath = StringUtils.checkString(doc.getPath(),"");
    objectgroupid = doc.getObjectGroupId();
  }
}
else if ("submit_edit".equals(doit) || "submit_add".equals(doit))
{
  try
  {
    // Everything up to `commit` runs in one transaction. Any exception in the block, including one
    // thrown by `commit` itself, goes to the catch, which rolls back.
    ctx.getDBContext().useTransaction();
    // get existing doc or create doc
    try{doc = ctx.getDocStoreMgr().create(docpath, false);}
    catch(Exception e){}


    // modify object group id if needed
    if ("submit_edit".equals(doit) && Checks.isObjectGroupIdValid(objectgroupid)
        && ctx.getSecurityContext().hasAccess( ObjectActionInfo.Security__modify_roles_access ))
      doc.setObjectGroupId(objectgroupid);

    // The object group is changed only on `submit_edit`, when the submitted id is valid and the
    // user has the modify-roles action. `submit_add` never sets a group here.
    if ("submit_edit".equals(doit))
      out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_MODIFIED).toString()));
    else
      out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_ADDED).toString()));

    // After a successful add or edit, the redisplayed form continues in edit mode, and the back
    // link maps this mode to `edit`.
    doit = "submit_edit";
    // Re-read from the document, so the table shows the group actually stored rather than the one
    // submitted.
    objectgroupid = doc.getObjectGroupId();


    ctx.getDBContext().commit();
  }
  catch(Exception e)
  {
    // `doit` is left unchanged here, so the failure message matches the mode that was submitted.
    ctx.getDBContext().rollback();
    // keep the submitted mode
    if ("submit_edit".equals(doit))
      out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_NOT_MODIFIED).toString()));
    else
      out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_NOT_ADDED).toString()));

  }
}

/// back link
BackLink back = new BackLink(fuzaoRequest);
// `doit1` maps `submit_edit` to `edit`, so following the detail back link reloads the document
// instead of submitting again. Other modes are passed through unchanged.
String doit1 = doit;
if (doit1.equals("submit_edit"))doit1 = "edit";
// The back link carries the mode and the URL-encoded path in hidden fields. It is also handed to
// the object-group actions near the end so they can return to this view.
BackLink backToDetail = back.addNewLink(Tools.getURL(ctx, subMenu), " " + ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_DETAIL).toString(),
                       "<input type=hidden name=doit value='"+ escapeHtml(doit1) +"'>" +
                       "<input type=hidden name=doc_path value='"+ URLEncoder.encode(docpath, Const.CHARSET_VALUE) +"'>");

// the buttons
ButtonList bl = new ButtonList();
// The button bar holds only the back button; the commit button is added as a table row instead.
bl.addFirstButton(back.displayBackButton(ctx));


//the form
Form form = new Form(ctx, "doc_access_detail_form");
// View mode opens no form, so there are no hidden fields and no commit row, and the table is
// read-only.
if (!isView)
{
  // The form posts back to this page's own URL.
  out.println("<form method='post' name='doc_access_detail_form' action='" +
          Tools.getURL(ctx, subMenu) + "' " +
          "onsubmit='return check_organization_detail_form();'>");
  // `doit` is HTML-escaped and the path is URL-encoded. `getIntoForm` adds the back-link state so
  // it is carried through the post.
  out.println("<input type=hidden name=doit value='"+escapeHtml(doit)+"'>"
    +"<input type=hidden name=doc_path value="+ URLEncoder.encode(docpath, Const.CHARSET_VALUE) +">"
    +back.getIntoForm());
}

// inints
String buttons[] = new String[1];
String buttons_attributes[] = new String[2];
// Two columns, name and value. The same array is then reused for each data row.
String headers[] = { ctx.getMessage(ResourceList.CATALOG_INFO_NAME).toString(),
                 ctx.getMessage(ResourceList.GENERAL_INFO_VALUE).toString() };
/// table
TableBean tbl = new TableBean(fuzaoRequest, ctx, subMenu,
                              ctx.getMessage(ResourceList.DOCSTORE_INFO_DOCSTORE_DETAILS).toString(),
                              headers.length, headers, null, "");
// the header array is reused for the rows
String values[] = headers;

// doc name
values[0] = ctx.getMessage(ResourceList.DOCSTORE_INFO_DOC_NAME).toString();
// The path is HTML-escaped because it is shown as cell text.
values[1] = escapeHtml(docpath);
tbl.addRow(values);

// ACG
values[0] = ctx.getMessage(ResourceList.WORKFLOW_INFO_ACCESS_CONTROL_GROUP).toString();

// set obgId
int obgId = objectgroupid;
// An invalid id, such as the -1 default, falls back to the user's default object group. This
// affects only what is displayed and preselected; the document keeps its group until an edit is
// submitted.
if (!Checks.isObjectGroupIdValid(obgId)) obgId = ctx.getSecurityContext().getDefaultObjectGroupId();

GenSecObgObjectGroup obg = null;
try
{
  // If the lookup throws, `obg` stays null and the read-only view shows an empty name.
  obg = GenSecObgObjectGroupTable.getById(ctx, obgId);
}
catch (Exception e){}
String obgName = (null != obg) ? obg.getName() : "";
// get code
boolean hasObgsAccess = ctx.getSecurityContext().hasAccess( ObjectActionInfo.Security__modify_roles_access );
if (!isView && hasObgsAccess)
{

	String extra = "";
	String tooltip="";

  // The dropdown's field name is `object_group_id`, the parameter read back on submit. Adding it
  // to `form` includes its validation in the script printed further down.
  SelectIdCtrl selObj = SecurityCtrls.newDropDownObgs(ctx, "object_group_id", obgId);
  form.addCtrl(selObj);

  NewObjectGroupWA newaction = new NewObjectGroupWA(ctx);
  newaction.setAlt(ctx.getMessage(ResourceList.ACG_INFO_CREATE_NEW_ACCESS_CONTROL_GROUP));
  String btnNew = newaction.getSubmit(true);

  // The -1 group id is replaced right away: the selected id is supplied as a client-side
  // expression.
  EditObjectGroupWA editaction = new EditObjectGroupWA(ctx, -1);
  // The edit action reads the dropdown's current value when it is clicked, so it opens whichever
  // group is selected at that moment.
  editaction.setObgId(new Exp(selObj.getJSHandle()+".value"));
  editaction.setAlt(ctx.getMessage(ResourceList.ACG_INFO_EDIT_ACG));
  String btnEdit = editaction.getSubmit(true);

 // html
  values[1] = "<table border=0><tr><td>"+selObj.toString()+"</td>"+
                 " <td>"+btnNew+"</td>"+
                 " <td>"+btnEdit+"</td>"+
                 "</tr>";
  values[1] += "</table>";

}
else
{
 // Read-only case: the group name, or an empty string when the lookup failed.
 values[1] = "" + obgName;
}



// Adds the access control group row after the document name row.
tbl.addRow(values);

//submit button
if (!isView)
{
  // The commit button's onclick calls `submit_doc_access_detail_form`, which rewrites `doit`
  // before posting.
  String spans[] = {"colspan=3"};
  buttons[0] = "<center>"+
               UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "onclick='submit_doc_access_detail_form(); return false'", true, null )+
               "</center>";
  tbl.addRow(buttons, spans);
}


// display table
out.println(tbl.displayTable());
// The form is closed only when it was opened above.
if (!isView)
  out.println("</form>");
// The back button bar is printed after the table.
out.println(bl.toString());

// get form validation

            writeText(response, out, "\n\n<script language=\"JavaScript\">\n\n    function submit_doc_access_detail_form()\n    {\n        var f = document.doc_access_detail_form;\n\n        if(f.doit.value == 'add')\n            f.doit.value = 'submit_add';\n        else\n            f.doit.value = 'submit_edit';\n\n        f.submit();\n    }\n\n", pageText106Bytes );
            // Validation code for the controls added to `form`. Only the dropdown is ever added,
            // so this is empty in view mode or without the modify-roles action.
            out.print(String.valueOf((form.getJSValidationCode())));
            writeText(response, out, "\n\n</script>\n\n\n", pageText107Bytes );
            // The forms and scripts for both object-group actions are printed in every mode, each
            // with the link back to this detail view.
            out.print(String.valueOf((NewObjectGroupWA.getFormAndJS(ctx, backToDetail))));
            writeText(response, out, "\n", pageText108Bytes );
            out.print(String.valueOf((EditObjectGroupWA.getFormAndJS(ctx, backToDetail))));
            writeText(response, out, "\n\n", pageText109Bytes );
            writeText(response, out, "\n", pageText110Bytes );
            writeText(response, out, "\n", pageText111Bytes );
            writeText(response, out, "\n", pageText112Bytes );
            writeText(response, out, "\n\n\n<!-- start footer -->\n\n", pageText113Bytes );
           
  }

// Ends the body timing section opened after the header.
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", pageText114Bytes );

try
{
  // Any failure while stopping or reporting the timer is caught and printed, so the footer still
  // completes.
  localeTimer.stop();
  // Printed inside the performance script block opened just above, appending the server time in
  // milliseconds.
  out.println("sPerformance += \"[Server (ms): "+localeTimer.getDiff()+"]\";");
  AustinPerformance.update(subMenu, localeTimer.getDiff());
}
catch(Throwable e)
{
  e.printStackTrace();
}

            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", pageText115Bytes );
            // Bottom row markup from the current look for this page id.
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            writeText(response, out, "\n\n</body>\n</html>\n", pageText116Bytes );
            writeText(response, out, "\n", pageText117Bytes );
            writeText(response, out, "\n", pageText118Bytes );
            writeText(response, out, "\n", pageText119Bytes );
            writeText(response, out, "\n", pageText120Bytes );
            writeText(response, out, "\n", pageText121Bytes );
            writeText(response, out, "\n", pageText122Bytes );
            writeText(response, out, "\n", pageText123Bytes );
            writeText(response, out, "\n", pageText124Bytes );
            writeText(response, out, "\n", pageText125Bytes );
            writeText(response, out, "\n", pageText126Bytes );
            writeText(response, out, "\n", pageText127Bytes );
            writeText(response, out, "\n\n", pageText128Bytes );
            writeText(response, out, "\n", pageText129Bytes );

}
catch(Throwable e)
{

// `ctx` is always non-null in this handler, because the `try` it belongs to opens only after the
// context is set. By default the error output is a script that sends the top window to the static
// error page, carrying the user's locale setting.
String script="<script language=\"JavaScript\">\ntop.document.location.href = \""
+ Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)
+ "?locale="+StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"")
+"\"\n</script>\n";

try
{

  // Exceptions that are not `AustinException` are logged before the error script is written.
  if (!(e instanceof AustinException))
  {
    Logger.getLogger("jsp.footer").error("Not an AustinException",e);
  }

  // Only when `exception_visible` is exactly `true` and the context is Austin: the stack trace is
  // shown in place of the redirect script.
  if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
  {
    CharArrayWriter cw = new CharArrayWriter(1000);
    PrintWriter pw = new PrintWriter(cw);
    e.printStackTrace(pw);
    script= UtilBean.showError(ctx, cw.toString());
    pw.close();
  }
}
catch(Throwable ei)
{
}
finally
{
  // Printed in a `finally`, so a failure while logging or formatting the trace still produces the
  // default redirect script.
  out.println(script);
}

}
finally
{

  try
  {

// Cleans up the database context, closes the `Page::` timing section, then opens a fresh
// transaction for the performance dump that follows.
ctx.getDBContext().cleanUp();
  ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
  ctx.getDBContext().useTransaction();

// The dump returns an id, which the optional profiling link uses.
int id = ctx.getPerfLog().dump();

try
{
  // The profiling link is shown only while the session holds a `PERF_POPUP` value.
  if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && toDebug)
  {
    String uri = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+id;
    String popup = UtilBean.getSubmitButtonJS(ctx,
                    "<b><u> Page Profile </u></b>",
                    "onClick=\"openTrigoPopupWin('"+uri+"'); return false;\"",
                    false,null
                                             );
    out.println(UtilBean.showResult(ctx, "Profile info for "+id+" ready at "+popup));
  }
}
catch(Throwable e)
{
  // A failure here is logged without affecting the rest of the cleanup.
  Logger.getLogger("jsp.footer").error("Could not display popup",e);
}

  // Commits the dump transaction. On failure the catch below rolls it back, and the inner
  // `finally` cleans up in every case.
  ctx.getDBContext().commit();

  }
  catch(Throwable e)
  {
  // Rolls back the dump transaction, then prints and logs the error.
  ctx.getDBContext().rollback();
  e.printStackTrace();
  Logger.getLogger("jsp.footer").error("Performance: rollback",e);
  }
  finally
  {
  // Runs whether the dump committed or rolled back, leaving the database context clean for the
  // next request.
  ctx.getDBContext().cleanUp();
  }

  // end logger
  FuzaoThread.unregisterThread();
}


/// check if request forwarding was set
/// and if so, forward request to the right place
if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
{
// Parameters are joined as name=value pairs in the map's iteration order: the first is prefixed
// with `?`, the rest with `&`. For example, `a=1` and `b=2` give `?a=1&b=2`, in whatever order the
// `HashMap` returns them.
StringBuffer sb = new StringBuffer("");
HashMap params = ctx.getGUIContext().getJSPForwardParams();
if ((null != params) && (params.size() > 0))
{
  // write parameters as name-values pairs
  int i = 0;
  java.util.Iterator keyificator = params.entrySet().iterator();
  while (keyificator.hasNext())
  {
    Map.Entry m = (Map.Entry) keyificator.next();
    String name = (String) m.getKey();
    String value = (String) m.getValue();
    if (i == 0) sb.append("?"+ name +"="+ value+"");
    else sb.append("&"+ name +"="+ value +"");
    // `i` counts pairs only so that just the first one gets `?`.
    i++;
  }
}
// we need to reencode UTF-8
String url = ctx.getGUIContext().getJSPForwardURL() + new String((sb.toString()).getBytes("UTF-8"),"ISO8859-1");
// The URL was built by encoding the query as UTF-8 and reading the bytes back as ISO-8859-1, so
// each character carries one UTF-8 byte; for example `é` becomes the two characters `Ã©`. The
// stored URL is cleared so the next request does not forward again.
ctx.getGUIContext().setJSPForwardURL(null); // reset it
// Discards everything this page wrote, which only works while the 8192-character buffer has not
// been flushed.
out.clear();
pageContext.forward(url);
return;
}

            // Trailing line breaks written after the page when no forward takes place.
            writeText(response, out, "\n", pageText130Bytes );
            writeText(response, out, "\n", pageText131Bytes );
            writeText(response, out, "\n", pageText132Bytes );


    } catch (Throwable t) {
        // Unwinds any nested body writers back to the original one before passing the throwable to
        // WebLogic's page context for error handling.
        while (out != null && out != _jspx_out) {
            out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(t);
    }

    }
}
