/*
 * Renders one HTML page that links to two mapping pages: a header, a breadcrumb, up to two linked
 * paragraphs that each need their own view right, a back link and a footer. _jspService finds or
 * creates the session's AustinContext and forwards to the login page when its security context is
 * invalid. Otherwise it checks page access, applies any locale and look parameters, logs user
 * activity, and then writes fixed text blocks mixed with values computed per request. Any
 * Throwable becomes an error script, the database context is committed or rolled back in a finally
 * block, and a pending JSP forward is followed at the end. Each static text block has a byte-array
 * twin built at class load, and _writeText chooses between them.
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
 * Servlet class for one page. All request work happens in _jspService; the static members hold
 * fixed markup and the checks that report stale resources.
 */
public final class __spec_map_parent
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page constant used as the key for every ctx lookup in this class: title, URL, page id,
     * access flags, menu, performance labels and activity logging. It is static and is never
     * reassigned in this class, so every request renders the same page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SPEC_MAP_PARENT;    


    /**
     * Casts the servlet context to a StaleChecker and asks about the page source and five included
     * resources in turn, each with its fixed timestamp, version string and time zone. It returns
     * true at the first stale one, so at most six checks run.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig()
                .getServletContext();
        Object sv = null;
        long lm = 0;
        if (sci.isResourceStale("/ccd_content/spec_map_parent.jsp",
                                1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L, "8.1.2.0",
                                "America/Los_Angeles"))
            return true;
        return false;
    }


    /**
     * Makes the same six checks as _isStale, with the checker passed in, so it can run without a
     * servlet instance. The two lists must change together or the two methods will disagree.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        Object sv = null;
        long lm = 0;
        if (sci.isResourceStale("/ccd_content/spec_map_parent.jsp",
                                1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
                                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L, "8.1.2.0",
                                "America/Los_Angeles"))
            return true;
        return false;
    }


    /**
     * Writes one static block. The byte form is used only when every block was pre-encoded and the
     * response encoding is one of the single-byte names known to match; otherwise the String is
     * printed and the writer encodes it.
     */
    private static void _writeText(javax.servlet.ServletResponse sres, 
                                   javax.servlet.jsp.JspWriter out, 
                                   String text, byte[] blk) 
        throws java.io.IOException {
        // Both conditions are needed: blk is null after a failed _getBytes, and bytes encoded as
        // ISO8859_1 are wrong for any other response charset.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(sres)) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(blk, text);
        } else {
            // The fallback path lets the JspWriter encode the text with the response's current
            // charset.
            out.print(text);
        }
    }

    /**
     * Returns false only for the four encoding names listed, which use the same single-byte form
     * as the pre-encoded blocks. Any other value, including a null encoding, returns true.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse sres) {
        String currentEnc = sres.getCharacterEncoding();
        
        if ("ISO-8859-1".equals(currentEnc) ||
            "Cp1252".equals(currentEnc) ||
            "ISO8859_1".equals(currentEnc) ||
            "ASCII".equals(currentEnc)) {
            return false;
        } else if ("ISO8859_1".equals(currentEnc)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Declared before every block field, so its initializer runs first. A failure inside _getBytes
     * during class initialization then stays false and is not reset to true by a later
     * initializer.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Encoding used to pre-encode every static block. _hasEncodingChanged only accepts response
     * encodings whose bytes match it.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Encodes a block once at class load. On UnsupportedEncodingException it returns null and
     * turns byte output off for the whole class, so _writeText never dereferences the null array.
     */
    private static byte[] _getBytes(String text) {
        try {
            return text.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException ueEx) {
            // One failure disables byte output for every block, not just this one, because the
            // flag is shared and static.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

/**
 * First block written on every request, an HTML comment, before any header is set or any context
 * is read.
 */
private final static java.lang.String  _wl_block0 ="<!---- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Northwind Group 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Northwind Group.\n-->\n\n";
    /**
     * Each text block is paired with a byte array like this one. When you edit a block's text,
     * keep the pair together, because _writeText receives both and may send either.
     */
    private final static byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

private final static java.lang.String  _wl_block1 ="\n";
    private final static byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

private final static java.lang.String  _wl_block2 ="\n";
    private final static byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

private final static java.lang.String  _wl_block3 ="\n";
    private final static byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

private final static java.lang.String  _wl_block4 ="\n";
    private final static byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

private final static java.lang.String  _wl_block5 ="\n";
    private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

private final static java.lang.String  _wl_block6 ="\n";
    private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

private final static java.lang.String  _wl_block7 ="\n";
    private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

private final static java.lang.String  _wl_block8 ="\n";
    private final static byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

private final static java.lang.String  _wl_block9 ="\n";
    private final static byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

private final static java.lang.String  _wl_block10 ="\n";
    private final static byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

private final static java.lang.String  _wl_block11 ="\n\n";
    private final static byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

private final static java.lang.String  _wl_block12 ="\n\n";
    private final static byte[]  _wl_block12Bytes = _getBytes(_wl_block12);

private final static java.lang.String  _wl_block13 ="\n\n\n";
    private final static byte[]  _wl_block13Bytes = _getBytes(_wl_block13);

/**
 * Opens the first html element. Block 15 adds a right-to-left dir attribute only for bidi locales,
 * and block 16 closes the tag.
 */
private final static java.lang.String  _wl_block14 ="\n<html ";
    private final static byte[]  _wl_block14Bytes = _getBytes(_wl_block14);

private final static java.lang.String  _wl_block15 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block15Bytes = _getBytes(_wl_block15);

private final static java.lang.String  _wl_block16 =">\n";
    private final static byte[]  _wl_block16Bytes = _getBytes(_wl_block16);

private final static java.lang.String  _wl_block17 ="\n";
    private final static byte[]  _wl_block17Bytes = _getBytes(_wl_block17);

private final static java.lang.String  _wl_block18 ="\n";
    private final static byte[]  _wl_block18Bytes = _getBytes(_wl_block18);

private final static java.lang.String  _wl_block19 ="\n\n";
    private final static byte[]  _wl_block19Bytes = _getBytes(_wl_block19);

private final static java.lang.String  _wl_block20 ="\n";
    private final static byte[]  _wl_block20Bytes = _getBytes(_wl_block20);

private final static java.lang.String  _wl_block21 ="\n";
    private final static byte[]  _wl_block21Bytes = _getBytes(_wl_block21);

private final static java.lang.String  _wl_block22 ="<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Group 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Group.\n-->\n";
    private final static byte[]  _wl_block22Bytes = _getBytes(_wl_block22);

private final static java.lang.String  _wl_block23 ="\n";
    private final static byte[]  _wl_block23Bytes = _getBytes(_wl_block23);

private final static java.lang.String  _wl_block24 ="\n";
    private final static byte[]  _wl_block24Bytes = _getBytes(_wl_block24);

private final static java.lang.String  _wl_block25 ="\n";
    private final static byte[]  _wl_block25Bytes = _getBytes(_wl_block25);

private final static java.lang.String  _wl_block26 ="\n";
    private final static byte[]  _wl_block26Bytes = _getBytes(_wl_block26);

private final static java.lang.String  _wl_block27 ="\n";
    private final static byte[]  _wl_block27Bytes = _getBytes(_wl_block27);

private final static java.lang.String  _wl_block28 ="\n";
    private final static byte[]  _wl_block28Bytes = _getBytes(_wl_block28);

private final static java.lang.String  _wl_block29 ="\n";
    private final static byte[]  _wl_block29Bytes = _getBytes(_wl_block29);

private final static java.lang.String  _wl_block30 ="\n";
    private final static byte[]  _wl_block30Bytes = _getBytes(_wl_block30);

private final static java.lang.String  _wl_block31 ="\n";
    private final static byte[]  _wl_block31Bytes = _getBytes(_wl_block31);

private final static java.lang.String  _wl_block32 ="\n";
    private final static byte[]  _wl_block32Bytes = _getBytes(_wl_block32);

private final static java.lang.String  _wl_block33 ="\n";
    private final static byte[]  _wl_block33Bytes = _getBytes(_wl_block33);

private final static java.lang.String  _wl_block34 ="\n";
    private final static byte[]  _wl_block34Bytes = _getBytes(_wl_block34);

private final static java.lang.String  _wl_block35 ="\n";
    private final static byte[]  _wl_block35Bytes = _getBytes(_wl_block35);

private final static java.lang.String  _wl_block36 ="\n";
    private final static byte[]  _wl_block36Bytes = _getBytes(_wl_block36);

private final static java.lang.String  _wl_block37 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[]  _wl_block37Bytes = _getBytes(_wl_block37);

private final static java.lang.String  _wl_block38 ="\n";
    private final static byte[]  _wl_block38Bytes = _getBytes(_wl_block38);

private final static java.lang.String  _wl_block39 ="\n";
    private final static byte[]  _wl_block39Bytes = _getBytes(_wl_block39);

/**
 * Opens a script holding the show(obj) popup helper. It stops in the middle of a td start tag so
 * that optionalFont can be printed as an extra attribute before block 41 continues the tag.
 */
private final static java.lang.String  _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte[]  _wl_block40Bytes = _getBytes(_wl_block40);

private final static java.lang.String  _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[]  _wl_block41Bytes = _getBytes(_wl_block41);

/**
 * Second html element of the page, written after the login and access checks. Block 43 adds the
 * right-to-left dir attribute by the same bidi test used for the first element.
 */
private final static java.lang.String  _wl_block42 ="\n\n<html ";
    private final static byte[]  _wl_block42Bytes = _getBytes(_wl_block42);

private final static java.lang.String  _wl_block43 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block43Bytes = _getBytes(_wl_block43);

private final static java.lang.String  _wl_block44 =">\n<head>\n<title>";
    private final static byte[]  _wl_block44Bytes = _getBytes(_wl_block44);

/**
 * Ends the title and stops inside the meta Content-Type value so that Const.CHARSET_VALUE can be
 * printed as the charset.
 */
private final static java.lang.String  _wl_block45 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[]  _wl_block45Bytes = _getBytes(_wl_block45);

private final static java.lang.String  _wl_block46 ="\">\n\n";
    private final static byte[]  _wl_block46Bytes = _getBytes(_wl_block46);

private final static java.lang.String  _wl_block47 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[]  _wl_block47Bytes = _getBytes(_wl_block47);

private final static java.lang.String  _wl_block48 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte[]  _wl_block48Bytes = _getBytes(_wl_block48);

private final static java.lang.String  _wl_block49 ="\n\n";
    private final static byte[]  _wl_block49Bytes = _getBytes(_wl_block49);

private final static java.lang.String  _wl_block50 ="\n\n";
    private final static byte[]  _wl_block50Bytes = _getBytes(_wl_block50);

private final static java.lang.String  _wl_block51 ="\n\n";
    private final static byte[]  _wl_block51Bytes = _getBytes(_wl_block51);

/**
 * Starts the session-timeout script. The warning threshold in milliseconds is spliced in after
 * this block and after blocks 55, 56, 59 and 60 wherever a number is expected.
 */
private final static java.lang.String  _wl_block52 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[]  _wl_block52Bytes = _getBytes(_wl_block52);

/**
 * The confirm text is the localized timeout message. It is printed raw between double quotes
 * inside JavaScript.
 */
private final static java.lang.String  _wl_block53 =")\n        {\n            if (window.confirm(\"";
    private final static byte[]  _wl_block53Bytes = _getBytes(_wl_block53);

private final static java.lang.String  _wl_block54 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block54Bytes = _getBytes(_wl_block54);

private final static java.lang.String  _wl_block55 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block55Bytes = _getBytes(_wl_block55);

private final static java.lang.String  _wl_block56 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[]  _wl_block56Bytes = _getBytes(_wl_block56);

private final static java.lang.String  _wl_block57 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[]  _wl_block57Bytes = _getBytes(_wl_block57);

private final static java.lang.String  _wl_block58 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block58Bytes = _getBytes(_wl_block58);

private final static java.lang.String  _wl_block59 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block59Bytes = _getBytes(_wl_block59);

/**
 * The browser picks the IE4 path, a hidden iframe plus a form, or the popup path. Each path
 * schedules its own reset function with the same delay.
 */
private final static java.lang.String  _wl_block60 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block60Bytes = _getBytes(_wl_block60);

private final static java.lang.String  _wl_block61 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block61Bytes = _getBytes(_wl_block61);

private final static java.lang.String  _wl_block62 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte[]  _wl_block62Bytes = _getBytes(_wl_block62);

private final static java.lang.String  _wl_block63 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[]  _wl_block63Bytes = _getBytes(_wl_block63);

/**
 * Opens the content div and declares the bookmark variables. Blocks 65 to 68 then fill in the
 * submenu id and the addLink call when the page can be bookmarked.
 */
private final static java.lang.String  _wl_block64 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte[]  _wl_block64Bytes = _getBytes(_wl_block64);

private final static java.lang.String  _wl_block65 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[]  _wl_block65Bytes = _getBytes(_wl_block65);

/**
 * The addLink call gets the numeric page constant and the JS-escaped anchor HTML, separated by
 * block 67.
 */
private final static java.lang.String  _wl_block66 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[]  _wl_block66Bytes = _getBytes(_wl_block66);

private final static java.lang.String  _wl_block67 ="', '";
    private final static byte[]  _wl_block67Bytes = _getBytes(_wl_block67);

private final static java.lang.String  _wl_block68 ="');\n           }\n        }\n    }\n";
    private final static byte[]  _wl_block68Bytes = _getBytes(_wl_block68);

/**
 * Writes the breadcrumb HTML into the parent window's path_of_active_page element when that
 * element exists.
 */
private final static java.lang.String  _wl_block69 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[]  _wl_block69Bytes = _getBytes(_wl_block69);

private final static java.lang.String  _wl_block70 ="\";\n    }\n}\n\n</script>\n\n";
    private final static byte[]  _wl_block70Bytes = _getBytes(_wl_block70);

/**
 * Defines SMARTRENDERER with two localized messages, then sets the isBidiUser and
 * ignoreLengthCheck globals. The values are spliced in between blocks 71 and 75.
 */
private final static java.lang.String  _wl_block71 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte[]  _wl_block71Bytes = _getBytes(_wl_block71);

private final static java.lang.String  _wl_block72 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte[]  _wl_block72Bytes = _getBytes(_wl_block72);

private final static java.lang.String  _wl_block73 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte[]  _wl_block73Bytes = _getBytes(_wl_block73);

private final static java.lang.String  _wl_block74 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte[]  _wl_block74Bytes = _getBytes(_wl_block74);

private final static java.lang.String  _wl_block75 =";\n\n</script>\n";
    private final static byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

private final static java.lang.String  _wl_block76 ="\n";
    private final static byte[]  _wl_block76Bytes = _getBytes(_wl_block76);

private final static java.lang.String  _wl_block77 ="\n";
    private final static byte[]  _wl_block77Bytes = _getBytes(_wl_block77);

private final static java.lang.String  _wl_block78 ="\n";
    private final static byte[]  _wl_block78Bytes = _getBytes(_wl_block78);

private final static java.lang.String  _wl_block79 ="\n";
    private final static byte[]  _wl_block79Bytes = _getBytes(_wl_block79);

private final static java.lang.String  _wl_block80 ="\n";
    private final static byte[]  _wl_block80Bytes = _getBytes(_wl_block80);

private final static java.lang.String  _wl_block81 ="\n";
    private final static byte[]  _wl_block81Bytes = _getBytes(_wl_block81);

private final static java.lang.String  _wl_block82 ="\n";
    private final static byte[]  _wl_block82Bytes = _getBytes(_wl_block82);

private final static java.lang.String  _wl_block83 ="\n";
    private final static byte[]  _wl_block83Bytes = _getBytes(_wl_block83);

private final static java.lang.String  _wl_block84 ="\n";
    private final static byte[]  _wl_block84Bytes = _getBytes(_wl_block84);

private final static java.lang.String  _wl_block85 ="\n";
    private final static byte[]  _wl_block85Bytes = _getBytes(_wl_block85);

private final static java.lang.String  _wl_block86 ="\n";
    private final static byte[]  _wl_block86Bytes = _getBytes(_wl_block86);

private final static java.lang.String  _wl_block87 ="\n";
    private final static byte[]  _wl_block87Bytes = _getBytes(_wl_block87);

private final static java.lang.String  _wl_block88 ="\n";
    private final static byte[]  _wl_block88Bytes = _getBytes(_wl_block88);

private final static java.lang.String  _wl_block89 ="\n";
    private final static byte[]  _wl_block89Bytes = _getBytes(_wl_block89);

private final static java.lang.String  _wl_block90 ="\n";
    private final static byte[]  _wl_block90Bytes = _getBytes(_wl_block90);

private final static java.lang.String  _wl_block91 ="\n";
    private final static byte[]  _wl_block91Bytes = _getBytes(_wl_block91);

private final static java.lang.String  _wl_block92 ="\n";
    private final static byte[]  _wl_block92Bytes = _getBytes(_wl_block92);

private final static java.lang.String  _wl_block93 ="\n";
    private final static byte[]  _wl_block93Bytes = _getBytes(_wl_block93);

private final static java.lang.String  _wl_block94 ="\n";
    private final static byte[]  _wl_block94Bytes = _getBytes(_wl_block94);

private final static java.lang.String  _wl_block95 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte[]  _wl_block95Bytes = _getBytes(_wl_block95);

/**
 * Client-side timing script. The server time is appended to sPerformance by a println placed
 * between this block and block 97.
 */
private final static java.lang.String  _wl_block96 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte[]  _wl_block96Bytes = _getBytes(_wl_block96);

private final static java.lang.String  _wl_block97 ="\n// alert(sPerformance);\n</script>\n\n";
    private final static byte[]  _wl_block97Bytes = _getBytes(_wl_block97);

/**
 * Closes body and html. The blocks after it are single newlines.
 */
private final static java.lang.String  _wl_block98 ="\n\n</body>\n</html>\n";
    private final static byte[]  _wl_block98Bytes = _getBytes(_wl_block98);

private final static java.lang.String  _wl_block99 ="\n";
    private final static byte[]  _wl_block99Bytes = _getBytes(_wl_block99);

private final static java.lang.String  _wl_block100 ="\n";
    private final static byte[]  _wl_block100Bytes = _getBytes(_wl_block100);

private final static java.lang.String  _wl_block101 ="\n";
    private final static byte[]  _wl_block101Bytes = _getBytes(_wl_block101);

private final static java.lang.String  _wl_block102 ="\n";
    private final static byte[]  _wl_block102Bytes = _getBytes(_wl_block102);

private final static java.lang.String  _wl_block103 ="\n";
    private final static byte[]  _wl_block103Bytes = _getBytes(_wl_block103);

private final static java.lang.String  _wl_block104 ="\n";
    private final static byte[]  _wl_block104Bytes = _getBytes(_wl_block104);

private final static java.lang.String  _wl_block105 ="\n";
    private final static byte[]  _wl_block105Bytes = _getBytes(_wl_block105);

private final static java.lang.String  _wl_block106 ="\n";
    private final static byte[]  _wl_block106Bytes = _getBytes(_wl_block106);

private final static java.lang.String  _wl_block107 ="\n";
    private final static byte[]  _wl_block107Bytes = _getBytes(_wl_block107);

private final static java.lang.String  _wl_block108 ="\n";
    private final static byte[]  _wl_block108Bytes = _getBytes(_wl_block108);

private final static java.lang.String  _wl_block109 ="\n";
    private final static byte[]  _wl_block109Bytes = _getBytes(_wl_block109);

private final static java.lang.String  _wl_block110 ="\n\n";
    private final static byte[]  _wl_block110Bytes = _getBytes(_wl_block110);

private final static java.lang.String  _wl_block111 ="\n";
    private final static byte[]  _wl_block111Bytes = _getBytes(_wl_block111);

private final static java.lang.String  _wl_block112 ="\n";
    private final static byte[]  _wl_block112Bytes = _getBytes(_wl_block112);

private final static java.lang.String  _wl_block113 ="\n";
    private final static byte[]  _wl_block113Bytes = _getBytes(_wl_block113);

private final static java.lang.String  _wl_block114 ="\n";
    private final static byte[]  _wl_block114Bytes = _getBytes(_wl_block114);


    /**
     * Handles every request. It sets up the page context, renders the page or forwards, and hands
     * any uncaught Throwable to the page context's exception handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest originalRequest, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config =  getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();
        // The page context has a session, an 8192-character buffer and autoflush. Forwarding later
        // depends on output still being in that buffer when out.clear() is called.
        javax.servlet.jsp.PageContext pageContext = _jspxFactory
            .getPageContext(this, originalRequest, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop nested body writers back to this one before the
        // exception is handled.
        javax.servlet.jsp.JspWriter _wl_originalOut = out;
        // getSession(true) always returns a session, creating one when needed, so the context
        // lookup below never sees a null session.
        javax.servlet.http.HttpSession session = originalRequest.getSession(true);

        try {

            _writeText(response, out, _wl_block0, _wl_block0Bytes);

            
            _writeText(response, out, _wl_block1, _wl_block1Bytes);

            
            _writeText(response, out, _wl_block2, _wl_block2Bytes);

            
            _writeText(response, out, _wl_block3, _wl_block3Bytes);

            
            _writeText(response, out, _wl_block4, _wl_block4Bytes);

            
            _writeText(response, out, _wl_block5, _wl_block5Bytes);

            
            _writeText(response, out, _wl_block6, _wl_block6Bytes);

            
            _writeText(response, out, _wl_block7, _wl_block7Bytes);

            
            _writeText(response, out, _wl_block8, _wl_block8Bytes);

            
            _writeText(response, out, _wl_block9, _wl_block9Bytes);

            
            _writeText(response, out, _wl_block10, _wl_block10Bytes);

            
            _writeText(response, out, _wl_block11, _wl_block11Bytes);

            // Sets the HTML response headers. Only a few newline blocks have been written before
            // this, so the buffered response is not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block12, _wl_block12Bytes);

            
            _writeText(response, out, _wl_block13, _wl_block13Bytes);

        // A first unsynchronized read skips the lock in the common case where the context already
        // exists.
        AustinContext ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
        synchronized(session) 
        {
            // Reads again under the session lock so that two first requests on one session cannot
            // each store their own context; the later one takes the one already stored.
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null) 
            {
                ctx = new AustinContext();
                session.setAttribute("ctx",ctx);
            }
        }
        }

            
            _writeText(response, out, _wl_block14, _wl_block14Bytes);

            // Bidi locales get dir="RTL" on the first html element.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))  /*boolean*/
    {

            
            _writeText(response, out, _wl_block15, _wl_block15Bytes);

    }

            
            _writeText(response, out, _wl_block16, _wl_block16Bytes);

        // Every later parameter read goes through this FuzaoRequest wrapper. originalRequest is
        // used only for the session, the page context and creating the wrapper.
        HttpServletRequest request = new FuzaoRequest(originalRequest);
        boolean popup = true;
        
        // trigo_login is normalized through checkString with a null default. When it is non-null,
        // the context is initialized from the request before validity is checked.
        String sTrigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
        if (sTrigoLogin != null)
        {
            // we try to get a valid ctx if we get trigo_login flag
            ctx.initializeContextFromRequest(request);
        }

        // Users without a valid security context are sent to the login page, and this page renders
        // nothing further.
        if (!ctx.getSecurityContext().isValid())
        {
            String sJSPForward = null;
            // A return URL is kept only for the secure-invoker page or when trigo_login was sent.
            // For example, /p.jsp?trigo_login=1 stores "/p.jsp?trigo_login=1". In every other case
            // null is stored, which clears any earlier return URL.
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sTrigoLogin)
            {
                sJSPForward = request.getRequestURI() + "?" + request.getQueryString();
            }
            ctx.getGUIContext().setJSPForwardURL(sJSPForward);
            
            
            _writeText(response, out, _wl_block17, _wl_block17Bytes);

            // Throws away the buffered markup so the login page's output stands alone. The return
            // comes before the inner try, so its finally block (database cleanup, performance
            // dump, thread unregister) does not run on this path.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
        }

        // this will keep track of the current page and logs the user activity
        // and manages the rollbackness of the page

        try // * begin of all exception catcher
        {

            // Registers the page with FuzaoThread. The matching unregisterThread call comes after
            // the inner finally block.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            // Resets the performance log for this request and opens the "Page::" span, which is
            // closed in the inner finally block.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

            // check for protected pages
            boolean bNoAccess = false;

            // pages without view access, except the ones that must stay reachable
            if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                && !ctx.getSecurityContext().hasAccess(
                    ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
                && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                && subMenu != ResourceList.PAGE_OBJ_RENDERER && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
            {
                // Reached when the security context lacks the "<pageId>__view" action and subMenu
                // is not one of the exempt pages. A page id of X, for example, needs the action
                // named "X__view".
                bNoAccess = true;
            }

            // non-Austin users must not reach Austin only pages
            boolean bNoAustinAccess = false;
            // Pages flagged as Austin-only are refused to any context where isAustin() is false,
            // whatever view rights the user holds.
            if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
            {
                bNoAustinAccess = true;
            }

            // indexOf("HELP_") != 0 means the page id does not start with "HELP_". Help pages are
            // therefore never marked invalid, even without access.
            if ((bNoAccess || bNoAustinAccess)
                && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
            {
                // This flag is read when the body is rendered: an invalid context gets a warning
                // paragraph instead of the page content.
                ctx.setValid(false);
            }

            ctx.getGUIContext().setCurrentSubMenu(subMenu);
            // Read once here and used only as the company for activity logging when isAustin() is
            // true.
            int iCompanyId = ctx.getCompanyId();

            
            _writeText(response, out, _wl_block19, _wl_block19Bytes);

            
            _writeText(response, out, _wl_block20, _wl_block20Bytes);

            
            _writeText(response, out, _wl_block21, _wl_block21Bytes);

            
            _writeText(response, out, _wl_block22, _wl_block22Bytes);

            
            _writeText(response, out, _wl_block23, _wl_block23Bytes);

            
            _writeText(response, out, _wl_block24, _wl_block24Bytes);

            
            _writeText(response, out, _wl_block25, _wl_block25Bytes);

            
            _writeText(response, out, _wl_block26, _wl_block26Bytes);

            
            _writeText(response, out, _wl_block27, _wl_block27Bytes);

            
            _writeText(response, out, _wl_block28, _wl_block28Bytes);

            
            _writeText(response, out, _wl_block29, _wl_block29Bytes);

            
            _writeText(response, out, _wl_block30, _wl_block30Bytes);

            
            _writeText(response, out, _wl_block31, _wl_block31Bytes);

            
            _writeText(response, out, _wl_block32, _wl_block32Bytes);

            
            _writeText(response, out, _wl_block33, _wl_block33Bytes);

            
            _writeText(response, out, _wl_block34, _wl_block34Bytes);

            
            _writeText(response, out, _wl_block35, _wl_block35Bytes);

            
            _writeText(response, out, _wl_block36, _wl_block36Bytes);

            
            _writeText(response, out, _wl_block37, _wl_block37Bytes);

            
            _writeText(response, out, _wl_block38, _wl_block38Bytes);

            
            _writeText(response, out, _wl_block39, _wl_block39Bytes);

    // Empty unless the GB18030_enabled setting is "on". When it is, a font-family style attribute
    // is placed on the popup's td tag.
    String optionalFont = "";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        optionalFont = "style=\"font-family:宋体-18030\"";
    }

            
            _writeText(response, out, _wl_block40, _wl_block40Bytes);

            out.print(optionalFont);

            
            _writeText(response, out, _wl_block41, _wl_block41Bytes);

    // Server timing starts here, after the login and access checks, not at the start of the
    // request. It is stopped in the footer and its difference is reported there.
    AustinTimer close = new AustinTimer();


// An absent or empty locale parameter, or the literal text "null", leaves the context locale as it
// is.
String slocale = request.getParameter("locale");
if (null != slocale && !slocale.equals("") &&  !slocale.equals("null"))
{
  String lang="";
  String country="";
  String variant="";
  // Splits on "_" into language, country and variant. "en_US" gives ("en","US","").
  // StringTokenizer skips empty tokens, so "_US" gives language "US".
  StringTokenizer st = new StringTokenizer(slocale, "_");
  if(st.hasMoreTokens())
        {
           lang = st.nextToken();// the first token is language
           if(st.hasMoreTokens()) {
              country = st.nextToken();// the second token is country
              if(st.hasMoreTokens()) {
                 variant = st.nextToken();
              }
           }
        }
  // Sets the locale on the session-held context, so it also applies to later pages in the session,
  // not only this one.
  ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
}

       // log the user activity when the log flag is set
        if((ctx.getSecurityContext().getLogFlag() & 1) == 1)
        {
           // Written only when the low bit of the log flag is set: a flag of 3 logs, a flag of 2
           // does not. For isAustin() contexts the company is the context company id; for all
           // others it is the security context's.
           GenSecLogUseractivity gslu = new GenSecLogUseractivity(
                       ctx.getSecurityContext().getUserId(),
                       ctx.isAustin() ? iCompanyId : ctx.getSecurityContext().getCompanyId(),
                       subMenu, new Date());
           GenSecLogUseractivityTable.insert(ctx, gslu);
        }

       // Records this page in the local context before the header is written.
       ctx.getLocalContext().setPage(subMenu);

    // This "Page::Header::" span is ended only after the breadcrumb script. An exception before
    // that point leaves it open.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // looks should be set here if we reset it
    if (null != request.getParameter("display_look"))
    {
        // The look is rebuilt from display_look before the style sheet and paragraphs are written,
        // so this request already renders with the new look.
        ctx.getGUIContext().buildLook(request.getParameter("display_look"));
    }

    
            
            _writeText(response, out, _wl_block42, _wl_block42Bytes);

    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))  /*boolean*/
    {

            
            _writeText(response, out, _wl_block43, _wl_block43Bytes);

    }

            
            _writeText(response, out, _wl_block44, _wl_block44Bytes);

            // The page title comes from the page constant, so every request shows the same title
            // in the context's locale.
            out.print(Tools.displayTitle(ctx, subMenu));

            
            _writeText(response, out, _wl_block45, _wl_block45Bytes);

            out.print(Const.CHARSET_VALUE);

            
            _writeText(response, out, _wl_block46, _wl_block46Bytes);

            out.print(UtilBean.getHeadFont());

            
            _writeText(response, out, _wl_block47, _wl_block47Bytes);

            
            _writeText(response, out, _wl_block48, _wl_block48Bytes);

        
            
            _writeText(response, out, _wl_block49, _wl_block49Bytes);

            // The style sheet comes from the current look, which display_look may have changed
            // above.
            out.print(ctx.getGUIContext().getLook().getStyleSheet());

            
            _writeText(response, out, _wl_block50, _wl_block50Bytes);

            out.print(UtilBean.getAppFont(ctx));

            
            _writeText(response, out, _wl_block51, _wl_block51Bytes);

    
        // The timeout in seconds defaults to 1800. iLastVals is one sixth of it, which is 300, the
        // warning lead time.
        int iMaxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        int iLastVals = iMaxInactiveInterval / 6;

            
            _writeText(response, out, _wl_block52, _wl_block52Bytes);

            // Delay before the warning, in milliseconds. With the default, (1800 - 300) * 1000 =
            // 1500000, so the prompt comes 25 minutes after the last post.
            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block53, _wl_block53Bytes);

            // The message gets the lead time in whole minutes: 300 / 60 = 5 with the default.
            // Integer division drops any remainder, so an interval of 1000 gives 166 / 60 = 2.
            out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                          new Object[] { iLastVals/60 + "" }));

            
            _writeText(response, out, _wl_block54, _wl_block54Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block55, _wl_block55Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block56, _wl_block56Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block57, _wl_block57Bytes);

            out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                          new Object[] { iLastVals/60 + "" }));

            
            _writeText(response, out, _wl_block58, _wl_block58Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block59, _wl_block59Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block60, _wl_block60Bytes);

            // The IE4 path and the popup path are both scheduled with the same delay, so either
            // one fires at the same threshold.
            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block61, _wl_block61Bytes);

            out.print((iMaxInactiveInterval-iLastVals) * 1000);

            
            _writeText(response, out, _wl_block62, _wl_block62Bytes);

    // Toolbar position for this context, printed between the coolbuttons script and the dockbar
    // script.
    out.print(UtilBean.getToolbarPos(ctx));

            
            _writeText(response, out, _wl_block63, _wl_block63Bytes);

    // build the path of menus from the current submenu up to the root menu
    StringBuffer sbTopString = new StringBuffer();
    StringBuffer sbLeftString = new StringBuffer();
    TopMenu2 questik;
    // Breadcrumb building starts at the menu of the current page. Its color scheme supplies the
    // separator image placed between levels.
    questik = ctx.getMenu(subMenu);
    IColorScheme mySchemer = ctx.getGUIContext().getColorScheme(questik.getColorSchemeName());
    sbTopString.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    sbLeftString.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    sbLeftString.append("<b><font color='#111111'>");
    // The current page is the last crumb. It is shown bold and without a link.
    sbLeftString.append(questik.getMainPageName(ctx));
    sbLeftString.append("</font></b></td>");

    String temponess;
    // Climbs the parent chain one level per pass, adding each ancestor in front, until a menu with
    // no parent has been added.
    while (questik.getParentMenu() != null)
    {
        questik = questik.getParentMenu();
        // The root menu is labelled with getName. Every other ancestor is labelled with its main
        // page name.
        if (questik.getParentMenu() == null)
        {
            temponess = questik.getName();
        }
        else
        {
            temponess = questik.getMainPageName(ctx);
        }

        // Prepends the new crumb: the ancestor's link and a separator cell come first, then the
        // crumbs built so far. For root R, menu M and current page C the result is R, separator,
        // M, separator, C.
        StringBuffer temp = sbLeftString;
        sbLeftString = new StringBuffer();

        sbLeftString.append("<td valign='middle' nowrap style='font-size:7pt'>");
        sbLeftString.append("<a target=rightframe href='");
        sbLeftString.append(ctx.getPageURL(questik.getMainPageId()));
        sbLeftString.append("'>");
        sbLeftString.append("<b><font color='#111111'>");
        sbLeftString.append(temponess);
        sbLeftString.append("</font></b>");
        sbLeftString.append("</a></td>");
        sbLeftString.append("<td valign='middle'>").append(mySchemer.getSeparatorImgTag(ctx))
                    .append("</td>");
        sbLeftString.append(temp);
    }

    // The row of crumbs is wrapped in a single-row table. The result is placed in the parent's
    // path element by block 69.
    sbTopString.append(sbLeftString);
    sbTopString.append("</tr></table>");

            
            _writeText(response, out, _wl_block64, _wl_block64Bytes);

    // Only pages flagged as addable or bookmarkable register an entry in the left frame's recently
    // visited links.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        StringBuffer sbHTMLLink = new StringBuffer();
        sbHTMLLink.append("<a class=popupMenu");
        sbHTMLLink.append(" target=rightframe");
        // The anchor targets rightframe and wraps a td with hover colors whose text is the page
        // title.
        sbHTMLLink.append(" href=\"").append(ctx.getPageURL(subMenu)).append("\">");

        sbHTMLLink.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\"");
        sbHTMLLink.append(" onMouseOut=this.style.backgroundColor=\"\"");
        sbHTMLLink.append(">");
        sbHTMLLink.append(ctx.getPageTitle(subMenu)).append("</td></a>");

            
            _writeText(response, out, _wl_block65, _wl_block65Bytes);

            out.print(ctx.getPageId(subMenu));

            
            _writeText(response, out, _wl_block66, _wl_block66Bytes);

            out.print(subMenu);

            
            _writeText(response, out, _wl_block67, _wl_block67Bytes);

            // The anchor HTML goes inside a single-quoted JavaScript string, so it is escaped for
            // JS first.
            out.print(StringUtils.escapeForJS(sbHTMLLink.toString()));

            
            _writeText(response, out, _wl_block68, _wl_block68Bytes);

    }

            
            _writeText(response, out, _wl_block69, _wl_block69Bytes);

            out.print(sbTopString.toString());

            
            _writeText(response, out, _wl_block70, _wl_block70Bytes);

    // Creating a form for the bookmarks
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    // Hidden inputs carry the numeric page constant and its string page id.
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    // Closes the header span and opens the body span. The body span is closed after the valid and
    // invalid branches join again.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
    // A context marked invalid by the access checks gets only a warning paragraph. It is then set
    // valid again so the session-held context does not block the next page.
    if (!ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, 
                     ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {

            
            // Only the valid branch writes the SMARTRENDERER script, the two linked paragraphs,
            // the back table and the start-footer marker.
            _writeText(response, out, _wl_block71, _wl_block71Bytes);

      // Both messages go between double quotes inside JavaScript, so they are escaped.
      out.print(StringUtils.escapeForJS(ctx.getMessage(
        ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));

            
            _writeText(response, out, _wl_block72, _wl_block72Bytes);

      out.print(StringUtils.escapeForJS(ctx.getMessage(
         ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

            
            _writeText(response, out, _wl_block73, _wl_block73Bytes);

       // to indicate if current user is in bidi region
      out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");

            
            _writeText(response, out, _wl_block74, _wl_block74Bytes);

      // the client-side length check is ignored for a Japanese default locale, as its input method needs to
      // input more chars and then convert them to the final string.
      out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");

            
            _writeText(response, out, _wl_block75, _wl_block75Bytes);

        
            
            _writeText(response, out, _wl_block76, _wl_block76Bytes);

        
            
            _writeText(response, out, _wl_block77, _wl_block77Bytes);

        
            
            _writeText(response, out, _wl_block78, _wl_block78Bytes);

        
            
            _writeText(response, out, _wl_block79, _wl_block79Bytes);

        
            
            _writeText(response, out, _wl_block80, _wl_block80Bytes);

        
            
            _writeText(response, out, _wl_block81, _wl_block81Bytes);

    // Built from the wrapped request. Its back table is printed after the two paragraphs.
    BackLink bl = new BackLink(request );
    
            
            _writeText(response, out, _wl_block82, _wl_block82Bytes);

        // The mapping console paragraph appears only with its own view right, independent of the
        // access check on this page.
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_MAPPING_CONSOLE__view))
        {
            
            _writeText(response, out, _wl_block83, _wl_block83Bytes);

            out.print(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_MAPPING_CONSOLE,
                                  ctx.getPageTitle(ResourceList.PAGE_OBJ_MAPPING_CONSOLE),
                                  ResourceList.PAGE_OBJ_MAPPING_CONSOLE,
                                  request));

        out.print(ctx.getPageDescription(ResourceList.PAGE_OBJ_MAPPING_CONSOLE));

            
            _writeText(response, out, _wl_block84, _wl_block84Bytes);

        out.print(ctx.getGUIContext().getLook().endParagraph());

            
            _writeText(response, out, _wl_block85, _wl_block85Bytes);

        }

            
            _writeText(response, out, _wl_block86, _wl_block86Bytes);

        // The spec map paragraph follows the same rule, with its own view right. A user may
        // therefore see both paragraphs, one, or neither.
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SPEC_MAP__view))
        {
            
            _writeText(response, out, _wl_block87, _wl_block87Bytes);

            out.print(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SPEC_MAP,
                                  ctx.getPageTitle(ResourceList.PAGE_OBJ_SPEC_MAP),
                                  ResourceList.PAGE_OBJ_SPEC_MAP,
                                  request));

        out.print(ctx.getPageDescription(ResourceList.PAGE_OBJ_SPEC_MAP));

            
            _writeText(response, out, _wl_block88, _wl_block88Bytes);

        out.print(ctx.getGUIContext().getLook().endParagraph());

            
            _writeText(response, out, _wl_block89, _wl_block89Bytes);

        }

            
            _writeText(response, out, _wl_block90, _wl_block90Bytes);

    // The back table is printed whichever paragraphs were shown.
    out.print(bl.displayBackTable(ctx));

            
            _writeText(response, out, _wl_block91, _wl_block91Bytes);

    
            
            _writeText(response, out, _wl_block92, _wl_block92Bytes);

    
            
            _writeText(response, out, _wl_block93, _wl_block93Bytes);

    
            
            _writeText(response, out, _wl_block94, _wl_block94Bytes);

            
            _writeText(response, out, _wl_block95, _wl_block95Bytes);

    }

    // Runs for both the valid and the invalid branch.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            
            _writeText(response, out, _wl_block96, _wl_block96Bytes);

     // Stops the timer started before the locale step and appends the server milliseconds to
     // sPerformance. Any Throwable here is only printed, so timing failures never reach the error
     // handler.
     try{
       close.stop();
       out.println(
           "sPerformance += \"[Server (ms): " + close.getDiff()+"]\";");
       // Records this page's server time under the page constant.
       AustinPerformance.update(subMenu, close.getDiff());
    }catch(Throwable t){
       t.printStackTrace();
    }

            
            _writeText(response, out, _wl_block97, _wl_block97Bytes);

    // The look's bottom row comes before the closing body and html tags in block 98.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    
            
            _writeText(response, out, _wl_block98, _wl_block98Bytes);

    
            
            _writeText(response, out, _wl_block99, _wl_block99Bytes);

    
            
            _writeText(response, out, _wl_block100, _wl_block100Bytes);

    
            
            _writeText(response, out, _wl_block101, _wl_block101Bytes);

    
            
            _writeText(response, out, _wl_block102, _wl_block102Bytes);

    
            
            _writeText(response, out, _wl_block103, _wl_block103Bytes);

    
            
            _writeText(response, out, _wl_block104, _wl_block104Bytes);

    
            
            _writeText(response, out, _wl_block105, _wl_block105Bytes);

    
            
            _writeText(response, out, _wl_block106, _wl_block106Bytes);

    
            
            _writeText(response, out, _wl_block107, _wl_block107Bytes);

    
            
            _writeText(response, out, _wl_block108, _wl_block108Bytes);

    
            
            _writeText(response, out, _wl_block109, _wl_block109Bytes);

    
            
            _writeText(response, out, _wl_block110, _wl_block110Bytes);

    
            
            _writeText(response, out, _wl_block111, _wl_block111Bytes);

        }
        // * exceptions catcher
        catch (Throwable t)
        {
            // The user's locale setting, or "" when checkString finds none, is added to the static
            // error page URL as the locale parameter.
            String sLocaleVal = StringUtils.checkString(ctx.getSecurityContext()
                .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            // The default response to a failure is a script that sends the top window to the
            // static error page.
            String sMsg = "<script language=\"JavaScript\">\n" + "top.document.location.href = \""
                   + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + sLocaleVal + "\"\n"
                   + "</script>\n";
            try
            {
                // log exceptions that are not AustinExceptions
                if (!(t instanceof AustinException))
                {
                    // AustinException is not logged here. Every other Throwable is logged with its
                    // stack trace.
                    Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                }            
               
                // Only when exception_visible is "true" and the context isAustin() is the redirect
                // replaced by a page showing the stack trace.
                if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
                {
                    CharArrayWriter caw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(caw);
                    t.printStackTrace(pw);
                    sMsg = UtilBean.showError(ctx, caw.toString());
                    pw.close();
                }
            }
            catch (Throwable t2)
            {
                // do nothing
            }
            finally
            {
                // Runs in a finally block, so the redirect or the stack trace is printed even if
                // building the stack-trace message throws.
                out.println(sMsg);
            }
        }
        finally
        {

            // Runs after success or failure: database cleanup, close the "Page::" span, start a
            // transaction, dump the profile, show the optional profile link, then commit.
            try
            {
                // disconnect all databases
                ctx.getDBContext().cleanUp();

                ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                ctx.getDBContext().useTransaction();
                // The dump's result becomes the profile id used in the analysis link.
                String sProfileId = String.valueOf(ctx.getPerfLog().dump());
                Object sSession = null;

                // *** USER PROFILING ***
                try
                {
                    // A link to this page's profile analysis is shown only when the session holds
                    // PERF_POPUP. popup is never changed here, so that attribute alone decides.
                    sSession = ctx.getSessionContext().getFromSession("PERF_POPUP");
                    if ((sSession != null) && (popup == true))
                    {
                        String sLink = Tools.getURL(ctx , ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+ "?profile_id="+sProfileId;
                        String sfunction = "onClick=\"openTrigoPopupWin('"+sLink+"'); return false;\"";
                        String sGeni = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>", sfunction, false, null);
                        out.println(UtilBean.showResult(ctx, "Profile info for " + sProfileId
                                + " ready at " + sGeni));
                    }
                }
                catch (Throwable t2)
                {
                    // A failure while building the profile link is logged and does not stop the
                    // commit below.
                    Logger.getLogger("jsp.footer").error("Could not display popup", t2);
                }

                ctx.getDBContext().commit();
            }
            catch (Throwable t)
            {
                // Any failure in the steps above rolls the database context back instead of
                // committing.
                ctx.getDBContext().rollback();
                t.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", t);
            }
            finally
            {
                // Cleanup runs after either the commit or the rollback.
                ctx.getDBContext().cleanUp();
            }
            // Matches the registerJSP call made before the access checks.
            FuzaoThread.unregisterThread();
        }

    // Check for JSP forward
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
        // Runs after the rest of the page is done, including the database work. A forward URL
        // stored on the GUI context during the request replaces the rendered output.
        StringBuffer sjspforwardparam = new StringBuffer("");
        HashMap jspforwardparamsmap = ctx.getGUIContext().getJSPForwardParams();
        // Parameters are added in the map's iteration order, which a HashMap does not fix.
        if (null != jspforwardparamsmap && jspforwardparamsmap.size() > 0)
        {
            Set paramsset = jspforwardparamsmap.entrySet();
            Iterator paramsmapiter = paramsset.iterator();
            Map.Entry entry = null;
            String sParamKey = "";
            String sParamValue = "";
            int i = 0;
            while (paramsmapiter.hasNext())
            {
                entry = (Map.Entry) paramsmapiter.next();
                sParamKey = (String) entry.getKey();
                sParamValue = (String) entry.getValue();
                // The first pair starts with "?" and every later pair with "&": {a=1, b=2} can
                // give "?a=1&b=2".
                if (i == 0)
                {
                    sjspforwardparam.append("?" + sParamKey + "=" + sParamValue + "");
                }
                else
                {
                    sjspforwardparam.append("&" + sParamKey + "=" + sParamValue + "");
                }
                i++;
            }
        }
        // The UTF-8 bytes of the parameter string are read back as ISO8859-1, one character per
        // byte, so a two-byte character such as é becomes two characters in the URL.
        String sForwardURL = ctx.getGUIContext().getJSPForwardURL()
                             + (new String(sjspforwardparam.toString().getBytes("UTF-8"), "ISO8859-1"));
        // Cleared before forwarding so the next page does not forward again to the same target.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Throws away the page markup already buffered so that only the forwarded page's output is
        // sent.
        out.clear();
        pageContext.forward(sForwardURL);
        return;
    }

    
            
            _writeText(response, out, _wl_block112, _wl_block112Bytes);

    
            
            _writeText(response, out, _wl_block113, _wl_block113Bytes);

    
            
            _writeText(response, out, _wl_block114, _wl_block114Bytes);

        }
        catch (Throwable t)
        {
            // Pops any nested body writers until out is the page's writer again, then hands the
            // Throwable to the page context's exception handling.
            while (out != null && out != _wl_originalOut) {
                out = pageContext.popBody();
            }
            ((weblogic.servlet.jsp.PageContextImpl) (Object)pageContext).handlePageException(t);
        }
    }

}
