/*
 * Serves a page that lists the signed-in user's alerts that are not deleted, in a paged table.
 * When posted with doit=delete_alert, it first marks the checked alerts as deleted. The request
 * handler writes fixed text blocks through writeText, reuses or creates the per-session context
 * stored as "ctx", and forwards users without a valid security context to the login page.
 * Otherwise it writes the page head, session-timeout script, breadcrumb, alert table and footer in
 * that order. Security, locale, database transaction, performance log and forward URL all live in
 * that session context. A final cleanup step closes the database work and the performance log, and
 * a pending forward URL makes the page discard its output and forward instead.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ActionableStatusEnum;
import com.ibm.ccd.common.enums.gen.ActionableTypeEnum;
import com.ibm.ccd.common.enums.gen.AlertLevelEnum;
import com.ibm.ccd.common.enums.gen.RecipientTypeEnum;
import com.ibm.ccd.common.enums.gen.TableRowsPerPageEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenEvtActActionables;
import com.ibm.ccd.common.gendb.GenEvtActActionablesTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * All per-request values are local variables of _jspService; the static fields hold only the page
 * id, the text blocks, their pre-encoded bytes and the flag that says whether those bytes may be
 * used.
 */
public final class __alerts_display extends JspBase implements StaleIndicator {

    /**
     * Page id passed to every context lookup in this class: menu, URL, title, access checks,
     * activity log and performance counters. The login branch also compares it with the
     * secure-invoker page id to decide whether to remember a return URL.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ALERTS_DISPLAY;  // for automatic page id
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/alerts_display.jsp#1 $";

    static final String cvsTagName = "$Name$";

    /**
     * Charset that toBytes uses to encode every text block. writeText may send those bytes
     * unchanged only while the response charset is one of the single-byte names that
     * hasEncodingChanged accepts.
     */
    private static final String originalEncoding = "ISO8859_1"; 
    
    /**
     * Turns text into an upper-case key, collapsing each run of spaces between words into one
     * underscore. Leading and trailing spaces are dropped, because start suppresses the first
     * separator and a trailing run never meets another character. For example "EVENT_GROUP_INFO_"
     * + "data  load" becomes EVENT_GROUP_INFO_DATA_LOAD.
     */
    public String formatName (String name){
        StringBuffer newname = new StringBuffer(name.length() + 1);
        String sub = name.toUpperCase();
        boolean space = false, start = true;
        char ch;
        for (int i = 0; i < sub.length(); i++){
            // Only the plain space character counts as a separator; tabs and other whitespace are
            // copied as they are.
            if ((ch = sub.charAt(i)) == ' '){
                space = true;
                continue;
            }
            // start stays true until the first non-space character, so spaces before it never
            // produce an underscore: " a b" gives "A_B".
            if (space && !start){
                space = false;
                newname.append('_');
            }
            start = false;
            newname.append(ch);
        }
        return newname.toString();
    }

    // escape a value for use inside a quoted HTML attribute
    private static String escapeHtmlAttribute(String value) {
        // A null value comes back as null, and out.print then writes it as the text null.
        if (value == null) return null;
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Covers the characters that can close a quoted attribute or open markup; for example
            // a"<b becomes a&quot;&lt;b. Both kinds of quote are escaped, so the result fits
            // attributes in single or double quotes.
            switch (ch) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(ch);
            }
        }
        return escaped.toString();
    }
    
    /**
     * Casts the servlet context to the container's stale checker and asks whether the page or any
     * of its five include files changed since the timestamp stored for it. The first stale
     * resource ends the scan with true; false means all six are current.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        boolean __in = false;
        long __depmap = 0;

         __depmap = 1191433279000L;
        __in = checker.isResourceStale("/alerts/alerts_display.jsp", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/login.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/header.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/menus.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/footer.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/login_footer.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
        return false;
    }

    /**
     * Runs the same six checks as _isStale, but the checker is passed in, so the container can
     * test staleness without an instance of this class.
     */
    public static boolean _staticIsStale(StaleChecker checker ) {
        boolean __in = false;
        long __depmap = 0;

         __depmap = 1191433279000L;
        __in = checker.isResourceStale("/alerts/alerts_display.jsp", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/login.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/header.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/menus.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/footer.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
         __depmap = 1191433314000L;
        __in = checker.isResourceStale("/utils/login_footer.jsp.include", __depmap, "8.1.2.0", "America/Los_Angeles");
        if (__in == true)
            return __in;
        return false;
    }

    
    //
    // handle encoded strings using a static byte buffer
    //
    private static boolean encodedBytesOk = true;
    /**
     * Writes one fixed text block. While encodedBytesOk holds and the response charset is one that
     * hasEncodingChanged accepts, the pre-encoded bytes go straight to the writer, which must then
     * be a ByteWriter. Otherwise the string is printed and encoded for the response charset.
     */
    private static void writeText(ServletResponse resp,   JspWriter out, 
                                  String str, byte[] bytes) throws IOException 
    {
        if (encodedBytesOk && !hasEncodingChanged(resp))
            ((ByteWriter) out).write(bytes, str);
        else
            out.print(str);
    }
    /**
     * Returns false only for the listed single-byte charset names, for which the ISO8859_1 bytes
     * made at class load are correct as they stand. Any other name, including a null charset,
     * returns true and sends writeText down the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse resp) {
        String sessionEncoding = resp.getCharacterEncoding();
        if ("ISO-8859-1" .equals(sessionEncoding)) return false;           
        if ("Cp1252".equals(sessionEncoding))      return false;
        if ("ISO8859_1".equals(sessionEncoding))   return false;
        if ("ASCII".equals(sessionEncoding))       return false;
        if ("ISO8859_1".equals(sessionEncoding))   return false;   
        return true;
    }
    /**
     * Runs during class initialization for each block field. If the charset is unsupported, it
     * clears encodedBytesOk and returns null; that turns off the byte path in writeText for all
     * blocks, so the null arrays are never written. encodedBytesOk is declared above the first
     * block field, so its initializer runs first and cannot undo a false set here.
     */
    private static byte[] toBytes(String value) {        
        try {
            return value.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {            
            encodedBytesOk = false;
            return null;
        }
    }


    /**
     * Each text block is paired with its bytes in originalEncoding, computed once when the class
     * loads; writeText chooses between the two for every request.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplecorp\n- 5724-I68\n-\n- (C) Copyright Examplecorp 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplecorp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = toBytes(block0);

    private static final String block1 = "\n";
    private static final byte[] block1Bytes = toBytes(block1);


    private static final String block2 = "\n";
    private static final byte[] block2Bytes = toBytes(block2);


    private static final String block3 = "\n";
    private static final byte[] block3Bytes = toBytes(block3);


    private static final String block4 = "\n";
    private static final byte[] block4Bytes = toBytes(block4);


    private static final String block5 = "\n";
    private static final byte[] block5Bytes = toBytes(block5);


    private static final String block6 = "\n";
    private static final byte[] block6Bytes = toBytes(block6);


    private static final String block7 = "\n";
    private static final byte[] block7Bytes = toBytes(block7);


    private static final String block8 = "\n";
    private static final byte[] block8Bytes = toBytes(block8);


    private static final String block9 = "\n";
    private static final byte[] block9Bytes = toBytes(block9);


    private static final String block10 = "\n";
    private static final byte[] block10Bytes = toBytes(block10);


    private static final String block11 = "\n";
    private static final byte[] block11Bytes = toBytes(block11);


    private static final String block12 = "\n";
    private static final byte[] block12Bytes = toBytes(block12);


    private static final String block13 = "\n";
    private static final byte[] block13Bytes = toBytes(block13);


    private static final String block14 = "\n";
    private static final byte[] block14Bytes = toBytes(block14);


    private static final String block15 = "\n";
    private static final byte[] block15Bytes = toBytes(block15);


    private static final String block16 = "\n";
    private static final byte[] block16Bytes = toBytes(block16);


    private static final String block17 = "\n";
    private static final byte[] block17Bytes = toBytes(block17);


    private static final String block18 = "\n";
    private static final byte[] block18Bytes = toBytes(block18);


    private static final String block19 = "\n\n\n\n\n";
    private static final byte[] block19Bytes = toBytes(block19);


    private static final String block20 = "\n\n";
    private static final byte[] block20Bytes = toBytes(block20);


    private static final String block21 = "\n";
    private static final byte[] block21Bytes = toBytes(block21);


    private static final String block22 = "\n\n";
    private static final byte[] block22Bytes = toBytes(block22);


    private static final String block23 = "\n";
    private static final byte[] block23Bytes = toBytes(block23);


    private static final String block24 = "\n\n";
    private static final byte[] block24Bytes = toBytes(block24);


    private static final String block25 = "\n";
    private static final byte[] block25Bytes = toBytes(block25);


    private static final String block26 = "\n";
    private static final byte[] block26Bytes = toBytes(block26);


    private static final String block27 = "\n";
    private static final byte[] block27Bytes = toBytes(block27);


    private static final String block28 = "\n";
    private static final byte[] block28Bytes = toBytes(block28);


    private static final String block29 = "\n";
    private static final byte[] block29Bytes = toBytes(block29);


    private static final String block30 = "\n";
    private static final byte[] block30Bytes = toBytes(block30);


    private static final String block31 = "\n";
    private static final byte[] block31Bytes = toBytes(block31);


    private static final String block32 = "\n";
    private static final byte[] block32Bytes = toBytes(block32);


    private static final String block33 = "\n\n";
    private static final byte[] block33Bytes = toBytes(block33);



    private static final String block34 = "\n\n";
    private static final byte[] block34Bytes = toBytes(block34);


    private static final String block35 = "\n\n\n";
    private static final byte[] block35Bytes = toBytes(block35);


    /**
     * block36 to block38 together form the opening html tag; the middle piece is written between
     * them only for bidi locales.
     */
    private static final String block36 = "\n<html ";
    private static final byte[] block36Bytes = toBytes(block36);


    private static final String block37 = " dir=\"RTL\" ";
    private static final byte[] block37Bytes = toBytes(block37);


    private static final String block38 = ">\n";
    private static final byte[] block38Bytes = toBytes(block38);


    private static final String block39 = "\n";
    private static final byte[] block39Bytes = toBytes(block39);


    private static final String block40 = "\n";
    private static final byte[] block40Bytes = toBytes(block40);


    private static final String block41 = "\n\n";
    private static final byte[] block41Bytes = toBytes(block41);


    private static final String block42 = "\n";
    private static final byte[] block42Bytes = toBytes(block42);


    private static final String block43 = "\n";
    private static final byte[] block43Bytes = toBytes(block43);


    private static final String block44 = "<!-- \n-- Examplecorp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplecorp 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplecorp.\n-->\n";
    private static final byte[] block44Bytes = toBytes(block44);


    private static final String block45 = "\n";
    private static final byte[] block45Bytes = toBytes(block45);


    private static final String block46 = "\n";
    private static final byte[] block46Bytes = toBytes(block46);


    private static final String block47 = "\n";
    private static final byte[] block47Bytes = toBytes(block47);


    private static final String block48 = "\n";
    private static final byte[] block48Bytes = toBytes(block48);


    private static final String block49 = "\n";
    private static final byte[] block49Bytes = toBytes(block49);


    private static final String block50 = "\n";
    private static final byte[] block50Bytes = toBytes(block50);


    private static final String block51 = "\n";
    private static final byte[] block51Bytes = toBytes(block51);


    private static final String block52 = "\n";
    private static final byte[] block52Bytes = toBytes(block52);


    private static final String block53 = "\n";
    private static final byte[] block53Bytes = toBytes(block53);


    private static final String block54 = "\n";
    private static final byte[] block54Bytes = toBytes(block54);


    private static final String block55 = "\n";
    private static final byte[] block55Bytes = toBytes(block55);


    private static final String block56 = "\n";
    private static final byte[] block56Bytes = toBytes(block56);


    private static final String block57 = "\n";
    private static final byte[] block57Bytes = toBytes(block57);


    private static final String block58 = "\n";
    private static final byte[] block58Bytes = toBytes(block58);


    private static final String block59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block59Bytes = toBytes(block59);


    private static final String block60 = "\n";
    private static final byte[] block60Bytes = toBytes(block60);

    private static final String block61 = "\n";
    private static final byte[] block61Bytes = toBytes(block61);

    /**
     * The popup script is cut inside its td tag, so the request handler can insert spanToApply, an
     * optional style attribute, between block62 and block63.
     */
    private static final String block62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block62Bytes = toBytes(block62);

    private static final String block63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block63Bytes = toBytes(block63);

    private static final String block64 = "\n\n<html ";
    private static final byte[] block64Bytes = toBytes(block64);


    private static final String block65 = " dir=\"RTL\" ";
    private static final byte[] block65Bytes = toBytes(block65);


    private static final String block66 = ">\n<head>\n<title>";
    private static final byte[] block66Bytes = toBytes(block66);


    private static final String block67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block67Bytes = toBytes(block67);


    private static final String block68 = "\">\n\n";
    private static final byte[] block68Bytes = toBytes(block68);


    private static final String block69 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block69Bytes = toBytes(block69);


    private static final String block70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block70Bytes = toBytes(block70);


    private static final String block71 = "\n\n";
    private static final byte[] block71Bytes = toBytes(block71);


    private static final String block72 = "\n\n";
    private static final byte[] block72Bytes = toBytes(block72);


    private static final String block73 = "\n\n";
    private static final byte[] block73Bytes = toBytes(block73);


    /**
     * The session-reset script from here through block84 is cut at each timeout value and message,
     * and the request handler fills those gaps with values derived from max_inactive_interval.
     */
    private static final String block74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block74Bytes = toBytes(block74);


    private static final String block75 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block75Bytes = toBytes(block75);


    private static final String block76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block76Bytes = toBytes(block76);


    private static final String block77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block77Bytes = toBytes(block77);


    private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block78Bytes = toBytes(block78);


    private static final String block79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block79Bytes = toBytes(block79);


    private static final String block80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block80Bytes = toBytes(block80);


    private static final String block81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block81Bytes = toBytes(block81);


    private static final String block82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block82Bytes = toBytes(block82);


    private static final String block83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block83Bytes = toBytes(block83);


    private static final String block84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block84Bytes = toBytes(block84);


    private static final String block85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block85Bytes = toBytes(block85);


    /**
     * Declares the bookmark variables as empty strings. block87 to block90 follow only for addable
     * or bookmarkable pages, and block91 to block92 then set the breadcrumb text in the parent
     * window.
     */
    private static final String block86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block86Bytes = toBytes(block86);


    private static final String block87 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block87Bytes = toBytes(block87);


    private static final String block88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block88Bytes = toBytes(block88);


    private static final String block89 = "', '";
    private static final byte[] block89Bytes = toBytes(block89);


    private static final String block90 = "');\n           }\n        }\n    }\n";
    private static final byte[] block90Bytes = toBytes(block90);


    private static final String block91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block91Bytes = toBytes(block91);


    private static final String block92 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block92Bytes = toBytes(block92);


    /**
     * block93 to block97 define the smartrenderer messages and the isBidiUser and
     * ignoreLengthCheck flags in JavaScript; each gap is filled with a JS-escaped message or a
     * literal true or false.
     */
    private static final String block93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block93Bytes = toBytes(block93);


    private static final String block94 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block94Bytes = toBytes(block94);


    private static final String block95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block95Bytes = toBytes(block95);


    private static final String block96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block96Bytes = toBytes(block96);


    private static final String block97 = ";\n\n</script>\n";
    private static final byte[] block97Bytes = toBytes(block97);


    /**
     * delete_alert submits delete_alert_form; detail_alert puts the clicked id into the alert_id
     * field of detail_alert_form and submits that form to the detail page.
     */
    private static final String block98 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\">\n\nfunction delete_alert()\n{\n    var f = document.delete_alert_form;\n    f.submit();\n    return true;\n}\n\nfunction detail_alert(id)\n{\n    var f = document.detail_alert_form;\n    f.alert_id.value = id;\n    f.submit();\n    return true;\n}\n\n</script>\n";
    private static final byte[] block98Bytes = toBytes(block98);


    private static final String block99 = "\n\n";
    private static final byte[] block99Bytes = toBytes(block99);


    /**
     * Opens the delete form and leaves it open, so the alert table with its del_ids checkboxes is
     * written inside it; the closing tag is printed only after the table.
     */
    private static final String block100 = "\n    <form method=post name=delete_alert_form action='";
    private static final byte[] block100Bytes = toBytes(block100);


    private static final String block101 = "'>\n<input type=hidden name=doit value=delete_alert>\n<input type=hidden name=alert_level value=\"";
    private static final byte[] block101Bytes = toBytes(block101);


    private static final String block102 = "\">\n<input type=hidden name=alert_group_id value=\"";
    private static final byte[] block102Bytes = toBytes(block102);


    private static final String block103 = "\">\n";
    private static final byte[] block103Bytes = toBytes(block103);


    private static final String block104 = "\n";
    private static final byte[] block104Bytes = toBytes(block104);


    private static final String block105 = "\n<p>\n";
    private static final byte[] block105Bytes = toBytes(block105);


    private static final String block106 = "\n\n<form method=post name=detail_alert_form action='";
    private static final byte[] block106Bytes = toBytes(block106);


    private static final String block107 = "'>\n<input type=hidden name=alert_id>\n";
    private static final byte[] block107Bytes = toBytes(block107);


    private static final String block108 = "\n</form>\n\n<form method=post name=sel_file_form action='";
    private static final byte[] block108Bytes = toBytes(block108);


    private static final String block109 = "' onsubmit='return true'>\n<input type=hidden name=docstore_selected_path>\n";
    private static final byte[] block109Bytes = toBytes(block109);


    private static final String block110 = "\n</form>\n\n\n";
    private static final byte[] block110Bytes = toBytes(block110);


    private static final String block111 = "\n\n";
    private static final byte[] block111Bytes = toBytes(block111);


    private static final String block112 = "\n";
    private static final byte[] block112Bytes = toBytes(block112);


    private static final String block113 = "\n";
    private static final byte[] block113Bytes = toBytes(block113);


    private static final String block114 = "\n";
    private static final byte[] block114Bytes = toBytes(block114);


    private static final String block115 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block115Bytes = toBytes(block115);


    /**
     * Starts the performance script. The server-time line is printed between block116 and
     * block117, so sPerformance holds the client time followed by the server time.
     */
    private static final String block116 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block116Bytes = toBytes(block116);


    private static final String block117 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block117Bytes = toBytes(block117);


    private static final String block118 = "\n\n</body>\n</html>\n";
    private static final byte[] block118Bytes = toBytes(block118);


    private static final String block119 = "\n";
    private static final byte[] block119Bytes = toBytes(block119);


    private static final String block120 = "\n";
    private static final byte[] block120Bytes = toBytes(block120);


    private static final String block121 = "\n";
    private static final byte[] block121Bytes = toBytes(block121);


    private static final String block122 = "\n";
    private static final byte[] block122Bytes = toBytes(block122);


    private static final String block123 = "\n";
    private static final byte[] block123Bytes = toBytes(block123);


    private static final String block124 = "\n";
    private static final byte[] block124Bytes = toBytes(block124);


    private static final String block125 = "\n";
    private static final byte[] block125Bytes = toBytes(block125);


    private static final String block126 = "\n";
    private static final byte[] block126Bytes = toBytes(block126);


    private static final String block127 = "\n";
    private static final byte[] block127Bytes = toBytes(block127);


    private static final String block128 = "\n";
    private static final byte[] block128Bytes = toBytes(block128);


    private static final String block129 = "\n";
    private static final byte[] block129Bytes = toBytes(block129);


    private static final String block130 = "\n\n";
    private static final byte[] block130Bytes = toBytes(block130);


    private static final String block131 = "\n";
    private static final byte[] block131Bytes = toBytes(block131);


    private static final String block132 = "\n";
    private static final byte[] block132Bytes = toBytes(block132);

    private static final String block133 = "\n";
    private static final byte[] block133Bytes = toBytes(block133);

    private static final String block134 = "\n";
    private static final byte[] block134Bytes = toBytes(block134);

    /**
     * Handles each request for the page in a fixed order: static text, session context, login
     * check, access check, page head, breadcrumb, delete handling, alert table, footer, then
     * cleanup and an optional forward. Everything goes to out, so the order of the writeText and
     * print calls is the order of the HTML.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
{
	getServletConfig().getServletContext();
	JspWriter __original_out = null;
	__alerts_display page = this;
	// Page context with a session and an 8192-character buffer that flushes itself when full. The
	// clear calls before each forward can only discard what is still in this buffer; once any of
	// it has been flushed, JspWriter.clear throws an IOException.
	PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,response,null,true,8192,true);
	JspWriter out = pageContext.getOut();
        // __original_out keeps the base writer, so the final catch can pop any nested body writers
        // back to it before handing the error to the page context.
        out = __original_out = out;
	// getSession(true) creates a session when there is none, so the session-scoped context below
	// has a session to live in.
	HttpSession session = request.getSession(true);

	try {


///jsp:text
            writeText(response,out, block0, block0Bytes);

            writeText(response,out, block1, block1Bytes);

            writeText(response,out, block2, block2Bytes);

            writeText(response,out, block3, block3Bytes);

            writeText(response,out, block4, block4Bytes);

            writeText(response,out, block5, block5Bytes);

            writeText(response,out, block6, block6Bytes);

            writeText(response,out, block7, block7Bytes);

            writeText(response,out, block8, block8Bytes);

            writeText(response,out, block9, block9Bytes);

            writeText(response,out, block10, block10Bytes);

            writeText(response,out, block11, block11Bytes);

            writeText(response,out, block12, block12Bytes);

            writeText(response,out, block13, block13Bytes);

            writeText(response,out, block14, block14Bytes);

            writeText(response,out, block15, block15Bytes);

            writeText(response,out, block16, block16Bytes);

            writeText(response,out, block17, block17Bytes);

            writeText(response,out, block18, block18Bytes);

            writeText(response,out, block19, block19Bytes);

            writeText(response,out, block20, block20Bytes);

            writeText(response,out, block21, block21Bytes);
            writeText(response,out, block22, block22Bytes);
            writeText(response,out, block23, block23Bytes);
            writeText(response,out, block24, block24Bytes);
            writeText(response,out, block25, block25Bytes);

            writeText(response,out, block26, block26Bytes);

            writeText(response,out, block27, block27Bytes);

            writeText(response,out, block28, block28Bytes);

            writeText(response,out, block29, block29Bytes);

            writeText(response,out, block30, block30Bytes);

            writeText(response,out, block31, block31Bytes);

            writeText(response,out, block32, block32Bytes);

        
    
    
            // output the HTML file
            writeText(response,out, block33, block33Bytes);


            // Sets the HTML response headers after some text is already written; this takes effect
            // while that text is still held in the page buffer and the response is not committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        
        // output the HTML file
        writeText(response,out, block34, block34Bytes);
        writeText(response,out, block35, block35Bytes);

        
        AustinContext austinContext = null;

        Object monitor = null;
        // The session attribute ctx holds the per-user context that carries security, locale, GUI,
        // database and performance state from one request to the next.
        austinContext = (AustinContext) session.getAttribute("ctx");

        if (austinContext == null)
        {
            // First access for this user
            // Ensure double-locked singleton pattern for AustinContext
            synchronized (session)
            {
                // Read again inside the lock because another request of the same session may have
                // created the context while this one waited. Without the second read, two contexts
                // could be made, and one request would work with a context not stored in the
                // session.
                austinContext = (AustinContext) session.getAttribute("ctx");

                if (austinContext == null)
                {
                    austinContext = new AustinContext();
                    session.setAttribute("ctx", austinContext);
                }
            }
        }

///jsp:text
            writeText(response,out, block36, block36Bytes);
    
        // if we're in a bidi region, set dir=RTL in the <HTML> tag...
        if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
        {
///jsp:text
            writeText(response,out, block37, block37Bytes);
        }
///jsp:text
            writeText(response,out, block38, block38Bytes);
    
        // Later parameter reads and the login return URL go through this wrapper rather than
        // through the raw request.
        HttpServletRequest req = new FuzaoRequest(request);
        boolean isWarmup = true;

        // added for automatic "forwarding" from entry pages once authenticated
        String trigo_login = StringUtils.checkString(req.getParameter("trigo_login"), null);

        // When trigo_login is present, the context is first filled from the request, so the
        // validity check below sees whatever that call set up.
        if (null != trigo_login)
        {
            austinContext.initializeContextFromRequest(req);
        }

        // Without a valid security context the page is not rendered: a return URL is stored and
        // the request is forwarded to the login page.
        if (!austinContext.getSecurityContext().isValid())
        {
	        String returnURI = null;
	        // A return URL is kept only for the secure-invoker page or for a request that carried
	        // trigo_login; in every other case null is stored, which replaces any URL stored
	        // earlier.
	        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
	        {
	            returnURI = req.getRequestURI() + "?" + req.getQueryString();
	        }
	        austinContext.getGUIContext().setJSPForwardURL(returnURI);
///jsp:text
            writeText(response,out, block39, block39Bytes);

	        // Drops the text written so far, so the login page's output is not preceded by this
	        // page's header text. The return then skips the rest of the handler, including the
	        // cleanup finally below, since its try has not been entered yet.
	        out.clear();
	        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
        }
        try
        {
            // Registers the page with the thread helper before any work; the finally at the end of
            // this try unregisters it, so each path through this try pairs the two calls.
            FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
            // The performance log is reset per request; the whole-page span begun next is ended in
            // the finally below, before the log is dumped.
            austinContext.getPerfLog().reset();
            austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

            // noAccess is true when the user lacks the page's "__view" action and the page is not in the
            // listed exempt set. austinOnly is true for pages limited to internal users when the user is
            // not internal.
            boolean noAccess =  (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
            // check for access of only-austin allowed pages
            boolean austinOnly = (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin());
            // Pages whose id starts with HELP_ stay valid even without access. Otherwise the
            // context is marked invalid here, and the body later shows a warning instead of alerts
            // and then restores the flag.
            if ((noAccess ||  austinOnly) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
            {
                austinContext.setValid(false);
            }
    
            austinContext.getGUIContext().setCurrentSubMenu(subMenu);
	        // Company id of the context; the activity log uses it as the company of internal
	        // users.
	        int companyId = austinContext.getCompanyId();
		        
	        writeText(response,out, block41, block41Bytes);
		        
        writeText(response,out, block42, block42Bytes);

	        writeText(response,out, block43, block43Bytes);

        
    //--------------------------------
    //
    // End header part
    //
    //--------------------------------

    // --------------------
    // Copyright declaration
    // --------------------
///jsp:text
            writeText(response,out, block44, block44Bytes);

        
    //--------------------------------
    //
    // Start business logic part
    //
    //--------------------------------

///jsp:text
            writeText(response,out, block45, block45Bytes);

            writeText(response,out, block46, block46Bytes);

            writeText(response,out, block47, block47Bytes);

            writeText(response,out, block48, block48Bytes);

            writeText(response,out, block49, block49Bytes);

            writeText(response,out, block50, block50Bytes);

            writeText(response,out, block51, block51Bytes);

            writeText(response,out, block52, block52Bytes);

            writeText(response,out, block53, block53Bytes);

            writeText(response,out, block54, block54Bytes);

            writeText(response,out, block55, block55Bytes);

            writeText(response,out, block56, block56Bytes);

            writeText(response,out, block57, block57Bytes);

            writeText(response,out, block58, block58Bytes);

            writeText(response,out, block59, block59Bytes);

        writeText(response,out, block60, block60Bytes);

    // ---------------------
    // Start populate header
    // ---------------------
    
        writeText(response,out, block61, block61Bytes);
    
//------------------------------
// Additions for GB18030 Support 
//------------------------------

        String spanToApply = "";
        //
        // if this is a GB18030. In that case, we make these into a different style than the one to 
        // be applied to other fields...
        //
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
            spanToApply = "style=\"font-family:宋体-18030\"";

///jsp:text
            writeText(response,out, block62, block62Bytes);
            // spanToApply is empty unless the GB18030_enabled setting is on, in which case it adds
            // a font-family style attribute to the popup cell.
            out.print( spanToApply);
            writeText(response,out, block63, block63Bytes);
            // Timer for the server-side time of this page. It is stopped in the footer, and its
            // difference is both printed into sPerformance and recorded against this page id.
            AustinTimer t = new AustinTimer();
        //--------------------------------
        //
        // Start language support
        //
        //--------------------------------
        String locale_str = req.getParameter ("locale");
        String language = "";
        String country = "";
        String variantCode = "";
        // A missing or empty locale parameter, or the text "null", keeps the context's locale
        // unchanged.
        if (null == locale_str || locale_str.equals("") || locale_str.equals("null"))
        {
            // If no new locale, keep the locale of the current user.
        }
        else
        {
            // Splits on underscores into language, country and variant; missing parts stay empty
            // and any tokens after the third are ignored. For example fr_CA gives Locale("fr",
            // "CA", "") and de gives Locale("de", "", ""). A value made only of underscores yields
            // no tokens and sets an all-empty locale.
            StringTokenizer localeTk = new StringTokenizer (locale_str, "_");
            if (localeTk.hasMoreTokens ()) 
            {
                language = localeTk.nextToken ();
                if (localeTk.hasMoreTokens ()) 
                {
                    country = localeTk.nextToken ();
                    if (localeTk.hasMoreTokens ()) 
                        variantCode = localeTk.nextToken ();
                }
            }
            // The locale is set before the head is written, so the bidi check and the messages
            // below already use the new locale.
            austinContext.getLocaleContext().setLocale(new Locale (language, country, variantCode));
        }
        // Only bit 0 of the log flag controls activity logging: a flag of 3 logs, a flag of 2 does
        // not.
        if ( (1 & austinContext.getSecurityContext().getLogFlag() ) == 1 )
        {
	        // log user activity if we fall through
	        // conditionals above
            int userID = austinContext.getSecurityContext().getUserId();
            // internal users working for a customer company are logged
            // with the customer company id rather than their own company id
            int userCompanyID;
            if (austinContext.isAustin())
            {
                userCompanyID = companyId;			
            }
            else
            {
                userCompanyID = austinContext.getSecurityContext().getCompanyId();
            }
		    
            // Inserts one activity row per page view, with the user, the company id chosen above,
            // this page id and the current time.
            GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(userID, userCompanyID, subMenu, new Date()));
            
        }

        austinContext.getLocalContext().setPage(subMenu);

        // Header span; it ends after the hidden page fields, just before the body span begins.
        austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));

	// When display_look is present, the look is rebuilt from it before the look's style sheet is
	// written below.
	String paramVal = req.getParameter("display_look");
	if (null != paramVal)
        {
	        // force the correct look
	        austinContext.getGUIContext().buildLook(req.getParameter("display_look"));
	}
		
///jsp:text
            writeText(response,out, block64, block64Bytes);
            if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
            {
///jsp:text
            writeText(response,out, block65, block65Bytes);
            }
            writeText(response,out, block66, block66Bytes);
            out.print( Tools.displayTitle(austinContext,subMenu));
            writeText(response,out, block67, block67Bytes);
             // The charset in the meta tag comes from a constant, not from the response's actual
             // encoding.
             out.print( Const.CHARSET_VALUE);
             writeText(response,out, block68, block68Bytes);
             out.print( UtilBean.getHeadFont());
           writeText(response,out, block69, block69Bytes);
            writeText(response,out, block70, block70Bytes);
             
writeText(response,out, block71, block71Bytes);
// Style sheet of the current look, which display_look may have just rebuilt.
out.print(austinContext.getGUIContext().getLook().getStyleSheet());
writeText(response,out, block72, block72Bytes);
out.print(UtilBean.getAppFont(austinContext) );
writeText(response,out, block73, block73Bytes);
// Session idle limit in seconds, with 1800 as the default passed to checkInt; the warning fires
// one sixth of the limit before the end. With 1800, period is 300, each timer value is
// (1800-300)*1000 = 1500000 ms, and the message reports 300/60 = 5 minutes.
int maxIdle = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
            // Integer division: a limit below 6 seconds gives a period of 0 and a warning at the
            // full limit. The minute count also truncates, so 500 seconds give a period of 83 and
            // a message of 1 minute.
            int period = maxIdle/6;
            writeText(response,out, block74, block74Bytes);
             // The same millisecond value fills every timer gap of the script; the two message
             // gaps get the localized session-timeout text with the minute count.
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block75, block75Bytes);
             out.print( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(period/60)+""}) );
            writeText(response,out, block76, block76Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block77, block77Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block78, block78Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block79, block79Bytes);
             out.print( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(period/60)+""}) );
            writeText(response,out, block80, block80Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block81, block81Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block82, block82Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block83, block83Bytes);
             out.print( (maxIdle-period) * 1000 );
            writeText(response,out, block84, block84Bytes);
        
        // add toolbar positioning information to top menu
        out.print (UtilBean.getToolbarPos(austinContext));
        
///jsp:text
            writeText(response,out, block85, block85Bytes);

    // -----------------
    // construct subMenu
    // -----------------
    
    //STRING BUILDING
    StringBuffer headerItemsHtml = new StringBuffer();
    StringBuffer otherItemsHtml = new StringBuffer();
    TopMenu2 headerItem;

    // The menu entry of this page starts the breadcrumb; its color scheme supplies the separator
    // image placed between crumbs.
    headerItem = austinContext.getMenu(subMenu);
    IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(headerItem.getColorSchemeName());

    String linkToSite = "";
    String linkString = "";
    String linkClose = "";
    
    headerItemsHtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    
    // The current page is the last cell: plain bold text with no link, stretched to the full
    // width.
    otherItemsHtml.append ("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    otherItemsHtml.append ("<b><font color='#111111'>");
    otherItemsHtml.append (headerItem.getMainPageName(austinContext));
    otherItemsHtml.append ("</font></b></td>");
    
    // The following while loop will get the names of ALL parent headers
    while (headerItem.getParentMenu()!=null)
    {
	// Each pass moves one level up. The top-most entry shows its name, every other ancestor shows
	// its main page name, and each cell links to that ancestor's main page in rightframe.
	headerItem = headerItem.getParentMenu();
        String label;
            if (null == headerItem.getParentMenu())
            {
                label = headerItem.getName();
            }
            else
            {
                label = headerItem.getMainPageName(austinContext);
            }
        // Cells are built by prepending. For a page C under B under A, the first pass gives B,
        // separator, C, and the second gives A, separator, B, separator, C, with the root first.
        linkToSite = austinContext.getPageURL(headerItem.getMainPageId());
        linkClose = "</font></b></a></td>";
        
        linkString = "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='"+linkToSite+"'><b><font color='#111111'>";
        
        // prepend the parent link and a separator image to the items built so far
        otherItemsHtml = new StringBuffer (linkString +label+linkClose +"<td valign='middle'>"+colorScheme.getSeparatorImgTag(austinContext)+"</td>" + otherItemsHtml.toString());
    }
    
    // add the html code pieces to the header table
    headerItemsHtml.append(otherItemsHtml);
    headerItemsHtml.append("</tr></table>");
    
///jsp:text
            writeText(response,out, block86, block86Bytes);
            // The bookmark script runs only for pages flagged addable or bookmarkable. It passes
            // the page id string, the numeric page id and a menu-link HTML snippet to the left
            // frame's addLink, but only when those frames and objects exist.
            if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
            {
                String menuItemHtml = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu)
                 + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                 + austinContext.getPageTitle(subMenu) + "</td></a>";
             writeText(response,out, block87, block87Bytes);
             out.print( austinContext.getPageId(subMenu) );
             writeText(response,out, block88, block88Bytes);
             out.print( subMenu);
             writeText(response,out, block89, block89Bytes);
             // The snippet sits inside single quotes in the script, so it is escaped for a
             // JavaScript string.
             out.print(StringUtils.escapeForJS(menuItemHtml));
             writeText(response,out, block90, block90Bytes);
            }
            writeText(response,out, block91, block91Bytes);
             // The breadcrumb HTML becomes the innerHTML of the parent window's
             // path_of_active_page element, when that element exists.
             out.print( headerItemsHtml.toString());
             writeText(response,out, block92, block92Bytes);
	// Add the pageId and pageStr hidden fields
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	// Both forms of the page id are written as hidden fields: the numeric id and its string id.
	out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");
	
	austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));

        austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
    
        // -----------------
        // Check valid
        // -----------------

        if (!austinContext.isValid())
        {
	        // The access check earlier marked the context invalid, so a warning paragraph replaces
	        // the whole alerts part of the page.
	        out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	        out.println(austinContext.getGUIContext().getLook().endParagraph());
            // The flag is reset so that the next page request starts valid.
            austinContext.setValid(true);
        }
        else  
        {
///jsp:text
            writeText(response,out, block93, block93Bytes);
             // The messages land inside double-quoted strings of the smartrenderer function, so
             // they are escaped for JavaScript.
             out.print( (StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response,out, block94, block94Bytes);
             out.print( (StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
            writeText(response,out, block95, block95Bytes);
             out.print( (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true":"false") );
            writeText(response,out, block96, block96Bytes);
             // ignoreLengthCheck is true only when the default locale constant is ja_JP.
             out.print( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true":"false") );
            writeText(response,out, block97, block97Bytes);
writeText(response,out, block98, block98Bytes);
writeText(response,out, block99, block99Bytes);
  // ------------
// check parameters
// ------------
BackLink backLink = new BackLink(req);
// detailBackLink adds this page, titled with the alerts display message, as the way back from the
// detail and document forms, which carry it as hidden fields.
BackLink detailBackLink = backLink.addNewLink(Tools.getURL(austinContext,subMenu), austinContext.getMessage(ResourceList.ALERTS_INFO_ALERTS_DISPLAY), "");

// -------------------------
// Processing of parameters
// -------------------------
String doit = StringUtils.checkString(req.getParameter("doit"), "-1");
// A missing level or group defaults to "-1", the value the query choice below tests for. Both are
// echoed into the delete form, so a filtered list keeps its filter after a delete.
String alert_level = StringUtils.checkString(req.getParameter("alert_level"), "-1");
String alert_group_id = StringUtils.checkString(req.getParameter("alert_group_id"), "-1");
// desc_id narrows the list only when isAlertDescIdValid accepts it and no full group-and-level
// pair is given.
int desc_id = Checks.checkAlertDescId(req.getParameter("alert_desc_id")); 

// get the selected checkboxes
String[] alerts = req.getParameterValues("del_ids");

// -------------------
// initialize buttons
// -------------------
ButtonList buttons = new ButtonList();
// The back button is added first. A delete button is appended later only when the table has rows,
// and the whole list is printed after the table.
buttons.addButton(austinContext, backLink);

// ---------------------
// save alert as deleted
// ---------------------
if (doit.equals("delete_alert"))
{
    try
    {
        // The status updates and the commit form one transaction; an AustinException in the loop
        // rolls all of them back, so no checked alert is left half deleted.
        austinContext.getDBContext().useTransaction();

        // A post with no checked box takes the else branch and only shows the message asking for
        // checked alerts.
        boolean isChecked = (alerts != null && alerts.length > 0);

        if (isChecked)
        {
            // Only alerts listed for the current user as recipient may be updated.
            GenEvtActActionables[] ownAlerts = GenEvtActActionablesTable.getByRecipientStatus(austinContext, austinContext.getSecurityContext().getEffCmpId(), RecipientTypeEnum.USER_ENUM.db, austinContext.getSecurityContext().getUserId(), ActionableStatusEnum.NEW_ENUM.db);
            // Ids are compared as strings: owned ids and each submitted value both go through
            // String.valueOf, the submitted one after checkActionableId. A submitted id that is
            // not among the user's NEW alerts in the effective company is skipped without any
            // message.
            Set ownIds = new HashSet();
            for (int j = 0; null != ownAlerts && j < ownAlerts.length; j++)
            {
                ownIds.add(String.valueOf(ownAlerts[j].getId()));
            }
            for (int i=0; i < alerts.length; i++)
            {
                if (!ownIds.contains(String.valueOf(Checks.checkActionableId(alerts[i]))))
                {
                    continue;
                }
                // Each update builds a fresh record holding only status DELETED, the company id
                // and the alert id, which updStatusById uses to change one row.
                GenEvtActActionables actionable = new GenEvtActActionables();
                actionable.setStatus(ActionableStatusEnum.DELETED_ENUM.db);
                actionable.setCmpId(austinContext.getCompanyId());
                actionable.setId(Checks.checkActionableId(alerts[i]));
                GenEvtActActionablesTable.updStatusById(austinContext, actionable);
            }

            austinContext.getDBContext().commit();

            // The message count is alerts.length, the number of checked boxes submitted: three
            // checked ids give the plural message with "3", and one gives the single-alert
            // message.
            if (alerts.length > 1)
            {
                out.println(UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.ALERTS_INFO_ALERTS_WERE_DELETED, new Object[]{String.valueOf(alerts.length)})));
            }
            else
            {
                // else, one alert was deleted
                out.println(UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.ALERTS_INFO_ONE_ALERT_WAS_DELETED)));
            }
        }
        else // neither selected
        {
            out.println(UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.ALERT_ERROR_CHECKED_WILL_BE_DELETED)));
        }
    }
    catch (AustinException e)
    {
        // Only AustinException is caught here; any other exception leaves this block and reaches
        // the page-level catch.
        austinContext.getDBContext().rollback();
        out.println(UtilBean.showError(austinContext, austinContext.getMessage(ResourceList.ALERT_ERROR_DELETING_ALERT), e));
    }
}
// define table bean
String selectAll = UtilBean.getAllCheckBox("",
"del_ids");
System.out.println(selectAll);

// Five columns: level icon, group, date, description link and delete checkbox. The last header is
// the select-all checkbox HTML for the del_ids boxes.
String[] tableHeader = { austinContext.getMessage(ResourceList.ALERTS_INFO_LEVEL),
 austinContext.getMessage(ResourceList.ALERTS_INFO_GROUP), 
 austinContext.getMessage(ResourceList.GENERAL_INFO_DATE),
 austinContext.getMessage(ResourceList.ALERTS_INFO_ALERT_DESCRIPTION),
                             selectAll
                           };
TableBean tableBean = new TableBean(req, austinContext, subMenu, austinContext.getMessage(ResourceList.ALERTS_INFO_CURRENT_RESULTS), tableHeader.length, tableHeader, null, "");

// Get from Personal parameter setting first
String pageSize = austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.TABLE_ROWS_PER_PAGE_ENUM.db, TableRowsPerPageEnum.ALERTS_DISPLAY_ENUM.db);

// Page size comes from the user setting first, then the ALERTS_DISPLAY configuration value, then
// "20".
if (null == pageSize)
{
    pageSize = Configuration.getValue(TableRowsPerPageEnum.ALERTS_DISPLAY_ENUM.db, "20");
}

int nValue = -1;

try {
    // A parse failure leaves nValue at -1, which the next check turns into 20, as it does zero and
    // negative sizes: "abc", "0" and "-5" all give 20, while "50" gives 50.
    nValue = Integer.parseInt(pageSize);
}
catch (Exception any)
{
}

if (nValue <= 0) nValue = Integer.parseInt("20");

tableBean.setPageSize(nValue);

HashMap images = new HashMap(4);
images.put("err", "alert_error_new_icon.gif");
images.put("inf", "alert_info_new_icon.gif");
images.put("sys", "alert_system_new_icon.gif");
images.put("war", "alert_warning_new_icon.gif");

// One array is refilled for every row and handed to addRow each time.
String[] rowValues = new String[tableHeader.length];

GenEvtActActionables[] alertSummaries =null;

// The listing uses the effective company id from the security context, the same id the delete
// branch uses to find the user's own alerts.
int userID = austinContext.getSecurityContext().getUserId();
int companyID = austinContext.getSecurityContext().getEffCmpId();
///jsp:text
            writeText(response,out, block100, block100Bytes);
             out.print( Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ALERTS_DISPLAY));
            writeText(response,out, block101, block101Bytes);
             // Level and group come straight from request parameters, so they are escaped before
             // going into the double-quoted value attributes.
             out.print( escapeHtmlAttribute(alert_level));
            writeText(response,out, block102, block102Bytes);
             out.print( escapeHtmlAttribute(alert_group_id));
            writeText(response,out, block103, block103Bytes);
             // Carries the back link into the delete form, so the page reached after a delete
             // keeps the same way back.
             out.print( backLink.getIntoForm());
            writeText(response,out, block104, block104Bytes);
    try
    {
        // If either level or group is absent, both are ignored and the list covers all of the
        // user's alerts, narrowed by description id when that id is valid. Only when both are
        // given does the group-and-level query run. Every branch selects the alerts not deleted.
        if (alert_level.equals("-1") || alert_group_id.equals("-1"))
        {
            if (Checks.isAlertDescIdValid(desc_id))
            {
                // get all archived alerts for a description id
                alertSummaries = GenEvtActActionablesTable.getByRecipientDescIdStatus(
                                                                    austinContext, // AustinContext austinContext
                                                                    companyID, // int compID
                                                                    RecipientTypeEnum.USER_ENUM.db, // String recipientType
                                                                    userID, // int recipientId
                                                                    ActionableTypeEnum.TRIGO_EVENT_ALERT_ENUM.db, // String actionableType,
                                                                    desc_id, // int descId
                                                                    ActionableStatusEnum.NEW_ENUM.db // String status
                                                                    );
            }
            else
            {
                // get all archived
                alertSummaries = GenEvtActActionablesTable.getByRecipientStatus(
																	austinContext, // AustinContext austinContext 
																	companyID, // int compID 
																	RecipientTypeEnum.USER_ENUM.db, // String recipientType 
																	userID, // int recipientId
																	ActionableStatusEnum.NEW_ENUM.db // String status
																	);
            }
        }
        else
        {
            // get all archived alerts for a group and level combo
            alertSummaries = GenEvtActActionablesTable.getByRecipientGrpLvlStatus(
																    austinContext, // AustinContext austinContext
																    companyID, // int compID 
																    RecipientTypeEnum.USER_ENUM.db, // String recipientType 
																    userID, // int recipientId
																    alert_group_id, // String grpName 
																    alert_level, // String level
																    ActionableStatusEnum.NEW_ENUM.db // String status
																    );
        }
                                                                                   
        // display the table
        if (null != alertSummaries && alertSummaries.length != 0)
        {
            // Each alert becomes one row. The level is lower-cased before it is compared with the
            // enum values, so a stored level in any letter case matches.
            for (int i = 0; i < alertSummaries.length; i++)
            {
                    // output level of alert
                if (alertSummaries[i].getLevel().toLowerCase().equals(AlertLevelEnum.ERROR_ENUM.db))
                {
                    rowValues[0] = "<center>" + austinContext.getImageString(ResourceList.ALERTS_IMAGE_ALERT_ERROR_NEW_ICON, "center", 0) + "</center>";
                }
                else if (alertSummaries[i].getLevel().toLowerCase().equals(AlertLevelEnum.INFORMATION_ENUM.db))
                {
                    rowValues[0] = "<center>" + austinContext.getImageString(ResourceList.ALERTS_IMAGE_ALERT_INFO_NEW_ICON, "center", 0) + "</center>";
                }
                else if (alertSummaries[i].getLevel().toLowerCase().equals(AlertLevelEnum.SYSTEM_ENUM.db))
                {
                    rowValues[0] = "<center>" + austinContext.getImageString(ResourceList.ALERTS_IMAGE_ALERT_SYSTEM_ICON, "center", 0) + "</center>";
                }
                else if (alertSummaries[i].getLevel().toLowerCase().equals(AlertLevelEnum.WARNING_ENUM.db))
                {
                    rowValues[0] = "<center>" + austinContext.getImageString(ResourceList.ALERTS_IMAGE_ALERT_WARNING_ICON, "center", 0) + "</center>";
                }

                // output group name
                String grp = alertSummaries[i].getEventGroupName();
                String res = "";
                try
                {
                    // The group label comes from a message key that formatName builds from
                    // EVENT_GROUP_INFO_ plus the group name. If looking up the key throws, the
                    // escaped raw group name is shown instead.
                    res = austinContext.getMessage(ResourceList.getId(formatName("EVENT_GROUP_INFO_" + grp)));
                }
                catch (Exception e)
                {
                    res = escapeHtmlAttribute(grp);
                }
                rowValues[1] = res;

                // output date 
                rowValues[2] = austinContext.getDateContext().formatDateAsUserSpecified(alertSummaries[i].getTimeStamp(), true);

                // output description in hyperlink format
                rowValues[3] = "<a href=\"\" " + "onclick='detail_alert(" + alertSummaries[i].getId() + "); return false'" + ">" + escapeHtmlAttribute(alertSummaries[i].getText()) + "</a>"; 

                // output checkbox
                rowValues[4] = "<center><input type=\"checkbox\" name=\"del_ids\" value=\"" + alertSummaries[i].getId() + "\"></center>";
                tableBean.addRow(rowValues);
            }
               
            // display the table
            out.println(tableBean.displayTable());
    
            // form closure is needed for buttons to work
            out.println("</form>");

            // append delete button
            buttons.addButton(UtilBean.getSubmitButtonJS(austinContext, austinContext.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), "onclick='delete_alert(); return false'", true, null));
        }
        else
        {
            // display the no alerts found message
            out.println(austinContext.getMessage(ResourceList.ALERTS_INFO_NO_ALERTS_FOUND));
        }
    }                           
    catch(Exception e)
    {
        // Any exception in the query or in building the rows shows a retrieval error in place of
        // the table; the button row and the forms below are still written.
        out.println(UtilBean.showError(austinContext, austinContext.getMessage(ResourceList.ALERT_ERROR_RETRIEVING_ALERT), e));
    }
///jsp:text
            writeText(response,out, block105, block105Bytes);
             // Prints the back button, plus the delete button when rows were shown.
             out.print( buttons.toString());
            writeText(response,out, block106, block106Bytes);
             // The detail form posts the alert_id that detail_alert fills in to the alert detail
             // page, together with the detail back link.
             out.print( Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ALERT_DETAIL));
            writeText(response,out, block107, block107Bytes);
             out.print( detailBackLink.getIntoForm());
            writeText(response,out, block108, block108Bytes);
             // A second form targets the document viewer, with an empty docstore_selected_path
             // field and the same back link.
             out.print( Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT));
            writeText(response,out, block109, block109Bytes);
             out.print( detailBackLink.getIntoForm());
            writeText(response,out, block110, block110Bytes);
             out.print( TableBean.displayForm(austinContext, req, subMenu));
            writeText(response,out, block111, block111Bytes);

            writeText(response,out, block112, block112Bytes);

            writeText(response,out, block113, block113Bytes);

            writeText(response,out, block114, block114Bytes);

            writeText(response,out, block115, block115Bytes);
        }


        // Ends the body span, which was begun before the validity check, so both the warning path
        // and the alerts path close it.
        austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));

        writeText(response,out, block116, block116Bytes);


        try
        {
            // Timing errors are printed and swallowed, so the footer is still written.
            t.stop();
            out.println("sPerformance += \"[Server (ms): " + t.getDiff() + "]\";");
            AustinPerformance.update(subMenu, t.getDiff());
        }
        catch (Throwable tt)
        {
            tt.printStackTrace();
        }

        writeText(response,out, block117, block117Bytes);

        // The bottom row of the look goes between the performance script and the closing body and
        // html tags.
        out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));

        writeText(response,out, block118, block118Bytes);

///jsp:text
            writeText(response,out, block119, block119Bytes);

            writeText(response,out, block120, block120Bytes);

            writeText(response,out, block121, block121Bytes);

            writeText(response,out, block122, block122Bytes);

            writeText(response,out, block123, block123Bytes);

            writeText(response,out, block124, block124Bytes);

            writeText(response,out, block125, block125Bytes);

            writeText(response,out, block126, block126Bytes);

            writeText(response,out, block127, block127Bytes);

            writeText(response,out, block128, block128Bytes);

            writeText(response,out, block129, block129Bytes);

            writeText(response,out, block130, block130Bytes);

            writeText(response,out, block131, block131Bytes);

                }
                catch (Throwable exc)
                {
                    // Any failure in the page body ends here. The default reply is a script that
                    // sends the top window to the static error page, with the user's locale
                    // setting passed through checkString with an empty default.
                    String rootPage = austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
                    rootPage = StringUtils.checkString(rootPage, "");

                    String errorStr = "<script language=\"JavaScript\">\n" +
                                 "top.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + 
                                 "?locale=" + rootPage + "\"\n" +
                                 "</script>\n";
                    try
                    {

                        // Only throwables that are not an AustinException are logged.
                        if (!(exc instanceof AustinException))
                        {
                            Logger.getLogger("jsp.footer").error("Not an AustinException", exc);
                        }

                        String dump_error = Configuration.getValue("exception_visible", "");

                        // For internal users, and only when exception_visible is exactly "true",
                        // the stack trace shown as an error replaces the redirect script.
                        if ("true".equals(dump_error) && austinContext.isAustin())
                        {
                            CharArrayWriter chaw = new CharArrayWriter(1000);
                            PrintWriter     pw = new PrintWriter(chaw);
                            exc.printStackTrace(pw);
                            errorStr = UtilBean.showError(austinContext, chaw.toString());
                            pw.close();
                        }
                    }
                    catch (Throwable tt)
                    {

                    }
                    finally
                    {
                        // Printed in finally, so the redirect script or the trace is written even
                        // when building the trace fails.
                        out.println(errorStr);
                    }
                }
                finally
                {
                    try
                    {
                        // Cleanup order: close the request's database work, end the whole-page
                        // span, open a new transaction to store the performance log, then commit
                        // it. A failure rolls that transaction back, and the database context is
                        // cleaned up once more in any case.
                        austinContext.getDBContext().cleanUp();
                        austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
                        austinContext.getDBContext().useTransaction();
                        // dump returns the profile id, which is used only for the popup link.
                        int pageprofile_id = austinContext.getPerfLog().dump();
                        try
                        {
                            // If on company with PERF_POPUP setting && on noisy mode
                            if ( austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && isWarmup)
                            {
                                // Shown only when the session has a PERF_POPUP entry; the link
                                // opens the profile analysis page for this profile id.
                                String url = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + pageprofile_id;
                               
                                String str_perf = UtilBean.getSubmitButtonJS (austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
                                out.println(UtilBean.showResult(austinContext, "Profile info for "+pageprofile_id+" ready at "+str_perf));
                            }
                        }
                         catch (Throwable ee)
                        {
                       
                            Logger.getLogger("jsp.footer").error("Could not display popup", ee);
                        }
                        austinContext.getDBContext().commit();
                    }
                    catch (Throwable e)
                    {
                        austinContext.getDBContext().rollback();
                        e.printStackTrace();
                        Logger.getLogger("jsp.footer").error("Performance: rollback", e);
                    }
                    finally
                    {
                        austinContext.getDBContext().cleanUp();    
                    }                    
                    // Unregisters the thread after the database cleanup, pairing the registerJSP
                    // call at the start of the try.
                    FuzaoThread.unregisterThread();
                }

// support for jsp include directive forwarding
if (null!=austinContext && null!=austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet()) {
    String newurl = "";
    StringBuffer args_sb = new StringBuffer("");
    HashMap args = austinContext.getGUIContext().getJSPForwardParams();
    if (null!=args && args.size() > 0) {
      int i = 0;
      for (Map.Entry element : (Set<Map.Entry>) args.entrySet()) {
        String key = (String) element.getKey();
        String argStr = (String)element.getValue();
        // The first entry opens the query with ? and the rest join with &, in the map's iteration
        // order; entries a=1 and b=2 give ?a=1&b=2.
        if ( i == 0 )
          args_sb.append("?" + key + "=" +argStr+"");
        else
          args_sb.append("&" + key + "=" +argStr+"");
        i++;
      }
    }
    // The suffix is turned into UTF-8 bytes and read back as ISO8859-1, so each byte becomes one
    // char: é becomes two chars, while ASCII text is unchanged. The base URL itself is not
    // converted.
    newurl = austinContext.getGUIContext().getJSPForwardURL() + new String(args_sb.toString().getBytes("UTF-8"), "ISO8859-1");
    // Cleared before forwarding, so the next page request does not forward again.
    austinContext.getGUIContext().setJSPForwardURL(null);
    //clear the buffer
    out.clear();
		      
    // Forwarding uses the cleared buffer; the return skips the closing text blocks, which belong
    // only to a page that is not forwarded.
    pageContext.forward(newurl);
    return;
}

///jsp:text
            writeText(response,out, block132, block132Bytes);

            writeText(response,out, block133, block133Bytes);

            writeText(response,out, block134, block134Bytes);

	} catch( Throwable __ee ) {
		while( out != null && out != __original_out ) out = pageContext.popBody();
  		((PageContextImpl)pageContext).handlePageException( __ee );
	}
}
}
