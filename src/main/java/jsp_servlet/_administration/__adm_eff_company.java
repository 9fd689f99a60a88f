/*
 * Serves an administration page that lets a signed-in user switch the session's effective company
 * by posting a company code. _jspService drives the whole request. It finds or creates the
 * session's AustinContext and sends a user without a valid security context to the login page. It
 * then applies a posted company change, an optional locale override and activity logging, and
 * writes the page head, a breadcrumb built from the menu chain, session-timeout script and the
 * change form. Static page text sits in paired string and byte constants that _writeText emits,
 * using the raw bytes only while the response encoding matches the one they were encoded with.
 * Database and performance-log cleanup runs in a finally block, after which a forward stored in
 * the GUI context may replace the whole output.
 */
package jsp_servlet._administration;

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
 * Page servlet: the StaleIndicator methods let the container decide whether to reload it, and
 * _jspService renders each request.
 */
public final class __adm_eff_company extends JspBase implements StaleIndicator
{
    // temporary page to get admin set effective company
    static int subMenu = ResourceList.PAGE_OBJ_ADM_EFF_COMPANY;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/adm_eff_company.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    public __adm_eff_company()
    {
    }

    /**
     * Returns true at the first of six resources that reports stale against the timestamp recorded
     * for it: the page itself and five included fragments. The checks run in order and stop at the
     * first hit, so false means every one of the six was reported current.
     */
    public boolean _isStale()
    {
        StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
        HashMap  includedPages = null;
        long lastModifiedDate = 0;
        if (sc.isResourceStale("/administration/adm_eff_company.jsp",
                1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Runs the same six checks as _isStale, but is static and takes the checker as an argument, so
     * staleness can be tested without a servlet instance or its config.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        HashMap  includedPages = null;
        long lastModifiedDate = 0;
        if (sc.isResourceStale("/administration/adm_eff_company.jsp",
                1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Starts true and is only ever cleared, by _getBytes when the encoding is unsupported. It must
     * be declared before the block constants so it is already set when their initializers call
     * _getBytes; declared after them, its own initializer would run later and turn a false back
     * into true.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Encoding that every block's bytes are produced in; _hasEncodingChanged treats a response in
     * this encoding as unchanged.
     */
    private static final java.lang.String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Writes one static text block. The precomputed bytes go straight to the ByteWriter when they
     * were built and the response still uses a compatible encoding; otherwise the string is
     * printed and the writer encodes it itself. Example: a response set to UTF-8 makes
     * _hasEncodingChanged return true, so st is printed rather than the ISO8859_1 bytes.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String st, byte[] bytes)
    throws IOException
    {
        if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res))
            ((ByteWriter)out).write(bytes, st);
        else
            out.print(st);
    }

    /**
     * Returns false for the four names listed and for the original encoding name, and true for
     * anything else. A null encoding also gives true, because every equals call is made on a
     * constant and none matches null.
     */
    private static boolean _hasEncodingChanged(ServletResponse res)
    {
        String resEncoding = res.getCharacterEncoding();
	if( "ISO-8859-1".equals( resEncoding ) ||
            "Cp1252".equals( resEncoding ) ||
            "ISO8859_1".equals( resEncoding ) ||
            "ASCII".equals( resEncoding ))
	    return false;
        if( _WL_ORIGINAL_ENCODING.equals( resEncoding ))
            return false;
        return true;
    }

    /**
     * Encodes a block once with the original encoding. If that encoding is unsupported it returns
     * null and clears _WL_ENCODED_BYTES_OK, which makes _writeText print the string for every
     * block from then on, so the null arrays are never written.
     */
    private static byte[] _getBytes(String st)
    {
        byte buf[];
        try { buf = st.getBytes(_WL_ORIGINAL_ENCODING); }
        catch (UnsupportedEncodingException e) {
            buf = null;
            _WL_ENCODED_BYTES_OK = false;
        }
        return buf;
    }

    /**
     * Each block below is a string plus its bytes, encoded once at class load. _jspService writes
     * the blocks in numeric order between its dynamic parts, and many of the short ones carry only
     * line breaks.
     */
    private final static String _wl_block0 ="\n\n";
    private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

    private final static String _wl_block1 ="\n";
    private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

    private final static String _wl_block2 ="\n";
    private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

    private final static String _wl_block3 ="\n\n";
    private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

    private final static String _wl_block4 ="\n";
    private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

    private final static String _wl_block5 ="\n\n";
    private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

    private final static String _wl_block6 ="\n";
    private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

    private final static String _wl_block7 ="\n\n\n\n";
    private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

    private final static String _wl_block8 ="\n";
    private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

    private final static String _wl_block9 ="\n";
    private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

    private final static String _wl_block10 ="\n";
    private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

    private final static String _wl_block11 ="\n";
    private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

    private final static String _wl_block12 ="\n";
    private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

    private final static String _wl_block13 ="\n";
    private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

    private final static String _wl_block14 ="\n";
    private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

    private final static String _wl_block15 ="\n";
    private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

    private final static String _wl_block16 ="\n\n";
    private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

    private final static String _wl_block17 ="\n\n";
    private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

    private final static String _wl_block18 ="\n\n\n";
    private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

    /**
     * Opening html tag, left unclosed so block20 can add a right-to-left direction attribute for
     * bidi locales before block21 closes the tag.
     */
    private final static String _wl_block19 ="\n<html ";
    private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

    private final static String _wl_block20 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

    private final static String _wl_block21 =">\n";
    private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

    private final static String _wl_block22 ="\n";
    private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

    private final static String _wl_block23 ="\n";
    private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

    private final static String _wl_block24 ="\n\n";
    private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

    private final static String _wl_block25 ="\n";
    private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

    private final static String _wl_block26 ="\n";
    private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

    private final static String _wl_block27 ="\n\n";
    private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

    private final static String _wl_block28 ="";
    private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

    private final static String _wl_block29 ="\n";
    private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

    private final static String _wl_block30 ="\n";
    private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

    private final static String _wl_block31 ="\n";
    private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

    private final static String _wl_block32 ="\n";
    private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

    private final static String _wl_block33 ="\n";
    private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

    private final static String _wl_block34 ="\n";
    private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

    private final static String _wl_block35 ="\n";
    private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

    private final static String _wl_block36 ="\n";
    private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

    private final static String _wl_block37 ="\n";
    private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

    private final static String _wl_block38 ="\n";
    private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

    private final static String _wl_block39 ="\n";
    private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

    private final static String _wl_block40 ="\n";
    private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

    private final static String _wl_block41 ="\n";
    private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

    private final static String _wl_block42 ="\n";
    private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

    private final static String _wl_block43 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

    private final static String _wl_block44 ="\n";
    private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

    private final static String _wl_block45 ="\n";
    private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

    /**
     * Starts a script whose show function displays the text of a list's selected option in a
     * popup. The GB18030 font style, when enabled, is printed between this block and the next,
     * inside the popup's table cell tag.
     */
    private final static String _wl_block46 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

    /**
     * Completes show: a first, briefly shown popup measures the content width, then the popup is
     * shown again at the mouse offsets using that width.
     */
    private final static String _wl_block47 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

    /**
     * Second opening html tag, again followed by an optional bidi direction attribute; the title,
     * charset and header scripts follow it.
     */
    private final static String _wl_block48 ="\n\n<html ";
    private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

    private final static String _wl_block49 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

    private final static String _wl_block50 =">\n<head>\n<title>";
    private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

    private final static String _wl_block51 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

    private final static String _wl_block52 ="\">\n\n";
    private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

    private final static String _wl_block53 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

    private final static String _wl_block54 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

    private final static String _wl_block55 ="\n\n";
    private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

    private final static String _wl_block56 ="\n\n";
    private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

    private final static String _wl_block57 ="\n\n";
    private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

    /**
     * Session timeout script, split across blocks 58 to 68 so the warning delay in milliseconds
     * and the localized message can be printed between the pieces. When IE4 is set, a form in a
     * hidden iframe is submitted after a confirm prompt; otherwise a small popup window is opened
     * that writes and submits the same reset form.
     */
    private final static String _wl_block58 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

    private final static String _wl_block59 =")\n        {\n            if (window.confirm(\"";
    private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

    private final static String _wl_block60 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

    private final static String _wl_block61 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

    private final static String _wl_block62 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

    private final static String _wl_block63 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

    private final static String _wl_block64 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

    private final static String _wl_block65 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

    private final static String _wl_block66 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

    private final static String _wl_block67 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

    private final static String _wl_block68 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

    private final static String _wl_block69 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

    /**
     * Opens the content div and declares the bookmark variables, which block71 onward fills only
     * when the page is addable or bookmarkable.
     */
    private final static String _wl_block70 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

    private final static String _wl_block71 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

    private final static String _wl_block72 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

    private final static String _wl_block73 ="', '";
    private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

    private final static String _wl_block74 ="');\n           }\n        }\n    }\n";
    private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

    /**
     * Puts the breadcrumb HTML, printed between this block and block76, into the parent document's
     * path_of_active_page element when that element exists.
     */
    private final static String _wl_block75 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

    private final static String _wl_block76 ="\";\n    }\n}\n\n</script>\n\n";
    private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

    private final static String _wl_block77 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

    private final static String _wl_block78 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

    private final static String _wl_block79 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

    private final static String _wl_block80 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

    private final static String _wl_block81 =";\n\n</script>\n";
    private final static byte[]   _wl_block81Bytes = _getBytes( _wl_block81 );

    private final static String _wl_block82 ="\n\n";
    private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

    private final static String _wl_block83 ="\n\n";
    private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

    private final static String _wl_block84 ="\n\n";
    private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

    private final static String _wl_block85 ="\n";
    private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

    /**
     * Form that posts back to this page with doit=chg_eff, the value _jspService reads to trigger
     * the company change; the action URL and the labels are printed between blocks.
     */
    private final static String _wl_block86 ="\n<form method=post name=\"chg_eff_form\" action=\"";
    private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

    private final static String _wl_block87 ="\" onsubmit='return true'>\n<input type=hidden name=doit value=chg_eff>\n<table border=0><tr>\n<td>";
    private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

    /**
     * The code field is named req_eff_company_code, the parameter the change step reads on the
     * next request.
     */
    private final static String _wl_block88 =":&nbsp;</td>\n<td><input type=password name=req_eff_company_code size=20></td>\n<td><center> ";
    private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

    private final static String _wl_block89 ="</center></td>\n</tr></table>\n</form>\n\n";
    private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

    private final static String _wl_block90 ="\n\n";
    private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

    private final static String _wl_block91 ="\n";
    private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

    private final static String _wl_block92 ="\n";
    private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

    private final static String _wl_block93 ="\n";
    private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

    private final static String _wl_block94 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

    /**
     * Client timing script: measures milliseconds since initialTime was set near the top of the
     * page; the server-time line is printed right after this block.
     */
    private final static String _wl_block95 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

    private final static String _wl_block96 ="\n// alert(sPerformance);\n</script>\n\n";
    private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

    private final static String _wl_block97 ="\n\n</body>\n</html>\n";
    private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

    private final static String _wl_block98 ="\n";
    private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

    private final static String _wl_block99 ="\n";
    private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

    private final static String _wl_block100 ="\n";
    private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

    private final static String _wl_block101 ="\n";
    private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

    private final static String _wl_block102 ="\n";
    private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

    private final static String _wl_block103 ="\n";
    private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

    private final static String _wl_block104 ="\n";
    private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

    private final static String _wl_block105 ="\n";
    private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

    private final static String _wl_block106 ="\n";
    private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

    private final static String _wl_block107 ="\n";
    private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

    private final static String _wl_block108 ="\n";
    private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

    private final static String _wl_block109 ="\n\n";
    private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

    private final static String _wl_block110 ="\n";
    private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

    private final static String _wl_block111 ="\n";
    private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

    private final static String _wl_block112 ="\n";
    private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

    private final static String _wl_block113 ="\n";
    private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );


    /**
     * Renders the page for one request. The order matters: the login check and company change run
     * before any output that depends on them, and output stays in the 8192-character buffer so the
     * login forward and the final forward can clear it while nothing has been flushed. The finally
     * block releases database state before any stored forward is followed. Any Throwable that
     * escapes reaches the outermost catch.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
    {
	getServletConfig().getServletContext();
	// Buffered page context with autoflush on; a later clear() discards only what has not yet been
	// flushed.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageContext.getOut();
	JspWriter _originalJspWriter = out;
	// getSession(true) creates a session when none exists, so session is never null for the
	// context lookup below.
	HttpSession session = request.getSession(true);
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
_writeText(response, out, _wl_block12, _wl_block12Bytes);
_writeText(response, out, _wl_block13, _wl_block13Bytes);
_writeText(response, out, _wl_block14, _wl_block14Bytes);
_writeText(response, out, _wl_block15, _wl_block15Bytes);
_writeText(response, out, _wl_block16, _wl_block16Bytes);
 // Sets the HTML response headers while all output so far is still buffered.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
_writeText(response, out, _wl_block17, _wl_block17Bytes);
_writeText(response, out, _wl_block18, _wl_block18Bytes);

AustinContext austinContext = null;
austinContext = (AustinContext)session.getAttribute ("ctx");
if (austinContext == null)
{
	// The context is shared by every request of a session. The second lookup inside
	// synchronized(session) keeps two concurrent first requests from each storing their own new
	// context.
	synchronized(session) {
		austinContext = (AustinContext)session.getAttribute ("ctx");
		if (austinContext == null)
		{
			austinContext = new AustinContext();
			session.setAttribute ("ctx", austinContext);
		}
	}
}

_writeText(response, out, _wl_block19, _wl_block19Bytes);
 // Adds dir="RTL" to the html tag when the context locale is in a bidi region.
 if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) { 
_writeText(response, out, _wl_block20, _wl_block20Bytes);
 } 
_writeText(response, out, _wl_block21, _wl_block21Bytes);
 
// Every parameter read in this method goes through this wrapped request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request );
boolean perfPopupFlag = true;
// A trigo_login parameter means the request carries login data, so the context is initialized from
// it before validity is checked; null is the fallback when the parameter is absent.
String trigoLoginFlag = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if(trigoLoginFlag != null)
{
    	austinContext.initializeContextFromRequest(fuzaoRequest);
}
// An invalid security context ends the request here with a forward to the login page. registerJSP
// and the performance log are only started in the try below, so there is nothing to undo on this
// path.
if (!austinContext.getSecurityContext().isValid())
{
        String strToLogin = null;
    // A return URL is built only for the secure-invoker page or a login request; otherwise null is
    // passed. Example: a request for /x.jsp with query trigo_login=1 stores
    // "/x.jsp?trigo_login=1".
    if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLoginFlag != null)
    {
	    strToLogin = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
    }
    austinContext.getGUIContext().setJSPForwardURL(strToLogin);  // maintained in case user logs in from here

_writeText(response, out, _wl_block22, _wl_block22Bytes);

 // Discards the buffered output so the forward starts from an empty response.
 out.clear();
// Login page URL comes from Tools.getURL; the method returns right after forwarding.
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN))); 
 return;
}


try 
{
	// Registers the page URL for this thread and starts a fresh performance log whose "Page::"
	// segment is ended in the finally block.
	FuzaoThread.registerJSP (austinContext.getPageURL (subMenu));
	austinContext.getPerfLog().reset();
	austinContext.getPerfLog().begin ("Page::" + austinContext.getPageURL (subMenu));
	
	boolean accessDeniedFlag, doesntHaveAustinFlag;

	// Access is denied only when the user lacks the page's __view action and the page is not one
	// of the exempt ids. This page's own id is in the exempt list, so the flag stays false while
	// subMenu keeps its initial value.
	accessDeniedFlag = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
		!austinContext.getSecurityContext().hasAccess (ObjectActionInfo.getObjectActionId (austinContext.getPageId (subMenu) + "__view")) &&
		(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
		(subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
		(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
        	(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);


	// True when getPageAustinOnlyFlag is set for the page and isAustin is false for this context.
	doesntHaveAustinFlag = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();

	// Either flag marks the context invalid, except for pages whose id starts with HELP_ (indexOf
	// returns 0 only for that prefix). The body then shows a warning instead of the form.
	if((accessDeniedFlag || doesntHaveAustinFlag) &&  austinContext.getPageId (subMenu).indexOf("HELP_") != 0 )
	{
		austinContext.setValid (false);
	}
	
	// Records the page as the current submenu before any menu or look output is built.
	austinContext.getGUIContext().setCurrentSubMenu (subMenu); // remember current page, w/o param info.


	// Starts from the context's company; a successful change below replaces it with the effective
	// company, which the activity log uses for isAustin users.
	int companyId = austinContext.getCompanyId();

_writeText(response, out, _wl_block24, _wl_block24Bytes);
_writeText(response, out, _wl_block25, _wl_block25Bytes);
_writeText(response, out, _wl_block26, _wl_block26Bytes);

	// first check to see if another company was set by admin

	boolean effCompanySetFlag;

	// doit defaults to "-1", so only a posted form with doit=chg_eff triggers the change. cmd is
	// tested again in the body to report the result.
	String cmd = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
	boolean chgEffCmpFlag = cmd.equals("chg_eff");

	// if this is set admin changed the effective company.
	// we need to reset menus, etc, so things work right
	effCompanySetFlag = false;
	if(chgEffCmpFlag)
	{
		
		// A missing code falls back to "-1" and is still passed on; setEffCmpUsingCode alone
		// decides whether the code is accepted.
		String companyCode = StringUtils.checkString(fuzaoRequest.getParameter("req_eff_company_code"), "-1");
		// Only on success are the context cleaned and the flag set. On failure nothing here
		// changes, and the body shows the not-set error.
		if(austinContext.getSecurityContext().setEffCmpUsingCode(companyCode))
		{
			//successfully set effective company
			austinContext.cleanContextForNewUser(); 
			// Read from the security context after cleanContextForNewUser, so companyId holds the
			// new effective company for the log step below.
			companyId = austinContext.getSecurityContext().getEffCmpId();
			effCompanySetFlag = true;
		}
			
	}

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
_writeText(response, out, _wl_block40, _wl_block40Bytes);
_writeText(response, out, _wl_block41, _wl_block41Bytes);
_writeText(response, out, _wl_block42, _wl_block42Bytes);
_writeText(response, out, _wl_block43, _wl_block43Bytes);
_writeText(response, out, _wl_block44, _wl_block44Bytes);
_writeText(response, out, _wl_block45, _wl_block45Bytes);
 
	String styleFont = "";
	// When GB18030_enabled is "on", the popup cell in the show script gets a font-family style;
	// otherwise styleFont stays empty and nothing is added to the tag.
	if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
        styleFont = "style=\"font-family:\u5b8b\u4f53-18030\"";

_writeText(response, out, _wl_block46, _wl_block46Bytes);
 out.print(String.valueOf(styleFont)); 
_writeText(response, out, _wl_block47, _wl_block47Bytes);
 	
String localeParam;
AustinTimer timer;

// The timer starts here and is stopped after the body; its difference goes both into the client
// timing script and to AustinPerformance.
timer = new AustinTimer();

// this is the locale passed in the request.
// NOTE: it may be null.
localeParam = fuzaoRequest.getParameter("locale");

// An empty string or the literal text "null" is treated like a missing locale parameter, leaving
// the context locale unchanged.
if ((localeParam != null) && (!localeParam.equals("")) && (!localeParam.equals("null")))
{
		// format should be en_US
		String language = "";
		String country = "";
		String variant = "";

		
		// Splits on underscores into language, country and variant, with missing parts left empty.
		// Example: "en_US" gives (en, US, ""), "fr" gives (fr, "", ""), and a fourth token, as in
		// "a_b_c_d", is ignored. StringTokenizer skips empty tokens, so "en__X" yields X as the
		// country.
		StringTokenizer	st = new StringTokenizer(localeParam, "_");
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
		
		// NOTE: we do NOT store this in the database.
		austinContext.getLocaleContext().setLocale(new Locale(language, country, variant)); 
}

// This records the beginning of a page.
if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1)
{
	
	// Logging happens only when bit 0 of the log flag is set: a flag of 3 gives 3 & 1 = 1 and
	// logs, a flag of 2 gives 0 and skips. isAustin users log companyId, which may be the
	// effective company just set; other users log their own security-context company.
	int userId = austinContext.getSecurityContext().getUserId();
	int logCompanyId = austinContext.isAustin() ? companyId : austinContext.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
}

austinContext.getLocalContext().setPage(subMenu);

// Header timing segment, ended once the breadcrumb and the hidden fields have been written.
austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL (subMenu));


// A display_look parameter rebuilds the look before any look-dependent output, such as the style
// sheet printed below.
if(fuzaoRequest.getParameter("display_look") != null) {
    austinContext.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}


_writeText(response, out, _wl_block48, _wl_block48Bytes);
 if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) { 
_writeText(response, out, _wl_block49, _wl_block49Bytes);
 } 
_writeText(response, out, _wl_block50, _wl_block50Bytes);
 out.print(String.valueOf(Tools.displayTitle (austinContext, subMenu))); 
_writeText(response, out, _wl_block51, _wl_block51Bytes);
 // The meta charset comes from Const.CHARSET_VALUE, independently of the response encoding that
 // _writeText checks.
 out.print(String.valueOf(Const.CHARSET_VALUE)); 
_writeText(response, out, _wl_block52, _wl_block52Bytes);
 out.print(String.valueOf(UtilBean.getHeadFont())); 
_writeText(response, out, _wl_block53, _wl_block53Bytes);
_writeText(response, out, _wl_block54, _wl_block54Bytes);
_writeText(response, out, _wl_block55, _wl_block55Bytes);
 out.print(String.valueOf(austinContext.getGUIContext ().getLook().getStyleSheet())); 
_writeText(response, out, _wl_block56, _wl_block56Bytes);
 out.print(String.valueOf(UtilBean.getAppFont(austinContext))); 
_writeText(response, out, _wl_block57, _wl_block57Bytes);

	// Add warning message reminding user that their session will end soon.
	int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	// show warning 1/6 before session times out
	int secondsBeforeTimeOutToPromptUser = maxInactiveInterval/6; 

// The warning fires secondsBeforeTimeOutToPromptUser before expiry. With the default of 1800
// seconds, 1800/6 = 300, so the scripts get (1800 - 300) * 1000 = 1500000 ms as both the idle
// threshold and the retry delay, and the message argument is 300/60 = "5". Integer division
// truncates: a setting of 1000 gives 166 seconds and a message argument of 2.
_writeText(response, out, _wl_block58, _wl_block58Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block59, _wl_block59Bytes);
 out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{secondsBeforeTimeOutToPromptUser/60+""})));  
_writeText(response, out, _wl_block60, _wl_block60Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block61, _wl_block61Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block62, _wl_block62Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block63, _wl_block63Bytes);
 out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{secondsBeforeTimeOutToPromptUser/60+""}))); 
_writeText(response, out, _wl_block64, _wl_block64Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block65, _wl_block65Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block66, _wl_block66Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block67, _wl_block67Bytes);
 out.print(String.valueOf((maxInactiveInterval - secondsBeforeTimeOutToPromptUser)*1000)); 
_writeText(response, out, _wl_block68, _wl_block68Bytes);
 // Toolbar position, printed into the script section between block68 and block69.
 out.print(String.valueOf(UtilBean.getToolbarPos(austinContext))); 
_writeText(response, out, _wl_block69, _wl_block69Bytes);


// Builds the breadcrumb from right to left. menuRowHtml starts with the current page's name in
// bold, and each parent found is prepended, so the root ends up first.
StringBuffer menuHtml = new StringBuffer();
StringBuffer menuRowHtml = new StringBuffer();
TopMenu2 myTopMenu = austinContext.getMenu(subMenu);
// The color scheme is picked once, from the starting menu, and supplies every separator image,
// including those next to parent menus.
IColorScheme menuColorScheme = austinContext.getGUIContext().getColorScheme(myTopMenu.getColorSchemeName());

menuHtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

// bold the last one
menuRowHtml.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
menuRowHtml.append("<b><font color='#111111'>");
menuRowHtml.append(myTopMenu.getMainPageName(austinContext));
menuRowHtml.append("</font></b></td>");

// Example: for a chain C -> B -> A where A has no parent, the row becomes A, separator, B,
// separator, C. A is labeled with getName because it is the root; B uses its main page name. Each
// parent cell links to that menu's main page.
while (myTopMenu.getParentMenu() != null) 
{
	myTopMenu = myTopMenu.getParentMenu();
	
	String menuName;
	menuName = (myTopMenu.getParentMenu() == null) ? myTopMenu.getName() : myTopMenu.getMainPageName(austinContext);

	// Holds the row built so far so it can be appended after the new parent cell and its
	// separator.
	StringBuffer tempStrBuf = menuRowHtml;

	menuRowHtml = new StringBuffer();
	menuRowHtml.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
	menuRowHtml.append(austinContext.getPageURL(myTopMenu.getMainPageId()));
	menuRowHtml.append("'><b><font color='#111111'>");
	menuRowHtml.append(menuName);
	menuRowHtml.append("</font></b></a></td>");
	menuRowHtml.append("<td valign='middle'>" + menuColorScheme.getSeparatorImgTag(austinContext) + "</td>");
	menuRowHtml.append(tempStrBuf);
}

// The finished row is wrapped in the one-row table opened above.
menuHtml.append(menuRowHtml);
menuHtml.append("</tr></table>");

_writeText(response, out, _wl_block70, _wl_block70Bytes);
 

// Only addable or bookmarkable pages register a link with the left frame's LastVisitedModule,
// passing the page id, subMenu and the link markup.
if(austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu)) 
{

String addLink = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">" +
				"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austinContext.getPageTitle(subMenu) + "</td></a>"; 

_writeText(response, out, _wl_block71, _wl_block71Bytes);
 out.print(String.valueOf(austinContext.getPageId(subMenu))); 
_writeText(response, out, _wl_block72, _wl_block72Bytes);
 out.print(String.valueOf(subMenu)); 
_writeText(response, out, _wl_block73, _wl_block73Bytes);
 // The link markup goes through escapeForJS because it is printed inside a single-quoted
 // JavaScript string argument.
 out.print(String.valueOf(StringUtils.escapeForJS(addLink) )); 
_writeText(response, out, _wl_block74, _wl_block74Bytes);

}

_writeText(response, out, _wl_block75, _wl_block75Bytes);
 // The breadcrumb built above uses single quotes for its own attributes, so it can sit inside the
 // double-quoted string that block75 opens.
 out.print(String.valueOf(menuHtml.toString())); 
_writeText(response, out, _wl_block76, _wl_block76Bytes);
 

// Hidden fields carrying the numeric page id and its string id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");

austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL (subMenu));
austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL (subMenu));

// An invalid context replaces the whole body, form included, with a warning about the access
// privilege.
if (austinContext.isValid() == false)
{
	out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	out.println(austinContext.getGUIContext().getLook().endParagraph());
	
	// Restored to true once the warning is shown, so the flag does not stay false in the
	// session-held context after this request.
	austinContext.setValid(true);
}
else
{
_writeText(response, out, _wl_block77, _wl_block77Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))); 
_writeText(response, out, _wl_block78, _wl_block78Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))); 
_writeText(response, out, _wl_block79, _wl_block79Bytes);
 out.print(String.valueOf(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())?"true":"false")); 
_writeText(response, out, _wl_block80, _wl_block80Bytes);
 // ignoreLengthCheck is true only when the default locale string equals ja_JP.
 out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false")); 
_writeText(response, out, _wl_block81, _wl_block81Bytes);
_writeText(response, out, _wl_block82, _wl_block82Bytes);

// The result of a change attempt is reported only on the request that posted doit=chg_eff.
if ((cmd.equals("chg_eff"))) 
{
	if (effCompanySetFlag)
	{
		out.println("<script>");
		// Success shows an alert naming the new effective company, then calls trigoReload in the
		// top window's first frame.
		out.println("alert(\"" + StringUtils.escapeForJS(austinContext.getMessage(ResourceList.ADMIN_INFO_EFFECTIVE_COMPANY_SET_CORRECTLY, new Object[] { austinContext.getSecurityContext().getEffCmpName() }).toString()) + "\");");
		
		out.println("top.frames[0].trigoReload();");
		out.println("</script>");
	}
	else
		out.println(UtilBean.showError (austinContext, austinContext.getMessage(ResourceList.ADMIN_INFO_EFFECTIVE_COMPANY_NOT_SET_CORRECTLY).toString()));

}

_writeText(response, out, _wl_block83, _wl_block83Bytes);
 out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_EFFECTIVE_ORGANIZATION_SELECTOR).toString(), -1)));
_writeText(response, out, _wl_block84, _wl_block84Bytes);
 out.print(String.valueOf(austinContext.getMessage(ResourceList.ADMIN_INFO_SET_EFFECTIVE_ORGANIZATION_HERE).toString())); 
_writeText(response, out, _wl_block85, _wl_block85Bytes);
_writeText(response, out, _wl_block86, _wl_block86Bytes);
 // The form posts back to this same page, so the change is handled by the step near the top of
 // this method on the next request.
 out.print(String.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_EFF_COMPANY))); 
_writeText(response, out, _wl_block87, _wl_block87Bytes);
 out.print(String.valueOf(austinContext.getMessage(ResourceList.ADMIN_INFO_SET_ORGANIZATION_TO).toString())); 
_writeText(response, out, _wl_block88, _wl_block88Bytes);
 // Submit button bound to chg_eff_form, the form name written in block86.
 out.print(String.valueOf(UtilBean.getSubmitButton(austinContext, austinContext.getMap(ResourceList.COMMON_MAP_CHANGE), "chg_eff_form", true))); 
_writeText(response, out, _wl_block89, _wl_block89Bytes);
 out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph())); 
_writeText(response, out, _wl_block90, _wl_block90Bytes);
_writeText(response, out, _wl_block91, _wl_block91Bytes);
_writeText(response, out, _wl_block92, _wl_block92Bytes);
_writeText(response, out, _wl_block93, _wl_block93Bytes);
_writeText(response, out, _wl_block94, _wl_block94Bytes);

}

// Ends the body timing on both branches, because it sits after the if-else.
austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL (subMenu));

_writeText(response, out, _wl_block95, _wl_block95Bytes);


try 
{
	// Any failure in timing or in AustinPerformance.update is printed and ignored, so the footer
	// is still written.
	timer.stop();
	out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]" + "\";");
	AustinPerformance.update(subMenu, timer.getDiff());
} 
catch (Throwable e)
{
	e.printStackTrace();
}

_writeText(response, out, _wl_block96, _wl_block96Bytes);
 out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu)); 
_writeText(response, out, _wl_block97, _wl_block97Bytes);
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

} 
catch (Throwable e) // catch ALL exceptions.
{
	// On any failure the default response is a script that moves the top window to the static
	// error page, passing the user's stored locale setting, with an empty string as the fallback.
	String errHTML = "";
	String tempLocaleForStaticError = "";

	tempLocaleForStaticError = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

	errHTML = "<script language=\"JavaScript\">\ntop.document.location.href = \"";
	errHTML += Tools.getURL (austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR);
	errHTML += "?locale=" + tempLocaleForStaticError + "\"\n";
	errHTML += "</script>\n";

	try
	{
		// Only throwables other than AustinException are logged here.
		if (!(e instanceof AustinException))
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException", e);
		}
		// The stack trace replaces the redirect only when exception_visible is "true" and the user
		// isAustin; the trace is captured in a CharArrayWriter and shown as an error message.
		if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
		{
			CharArrayWriter caw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(caw);
			e.printStackTrace(pw);
			errHTML = UtilBean.showError (austinContext, caw.toString());
			pw.close();
		}
	}
	catch (Throwable e2)
	{
	}
	finally
	{
		// Printed in finally, so either the redirect or the trace is written even if building the
		// trace throws.
		out.println(errHTML);
	}
} 
finally
{
		// This insures that NO dbcontext is still around when returning.
		try
		{		
			// Runs on every path that got past the login check: clean the database context, end
			// the page timing, call useTransaction before the dump, and commit after the optional
			// popup. A failure anywhere in these steps rolls back instead.
			austinContext.getDBContext().cleanUp();
			austinContext.getPerfLog().end("Page::" + austinContext.getPageURL (subMenu));
			austinContext.getDBContext().useTransaction();
			// dump returns the profile id that the performance popup link points to.
			int profileId = austinContext.getPerfLog().dump();

			try 
			{
				// one last chance to display performance popup from *this* JSP page.
				Object perfPopup = austinContext.getSessionContext().getFromSession("PERF_POPUP");
				// perfPopupFlag is set to true near the top and never changed, so a PERF_POPUP
				// entry in the session alone decides whether the link is shown.
				if (perfPopup != null && perfPopupFlag)
				{
					String url = Tools.getURL (austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
					String mystring = "<b><u>"+" Page Profile "+"</u></b>";
					// Example: profile id 42 gives a button that opens the analysis page with
					// ?profile_id=42 in a popup window.
					url +="?profile_id="+profileId;
					mystring = UtilBean.getSubmitButtonJS(austinContext, mystring, "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false,null);
					mystring="Profile info for "+profileId+" ready at "+ mystring;
					out.println(UtilBean.showResult (austinContext, mystring));
				}
			}
			catch (Throwable t)
			{
					// A popup failure is only logged, so the commit below still runs.
					Logger.getLogger("jsp.footer").error("Could not display popup", t);
			}
			austinContext.getDBContext().commit();
			
		}
		catch (Throwable e) // catch ALL exceptions.
		{
			// Rollback on failure; the inner finally then cleans the database context again on
			// both paths.
			austinContext.getDBContext().rollback();
			e.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", e);
		}
		finally
		{
			// in case of exception
			austinContext.getDBContext().cleanUp();
		}
		// Unregistered after the database work, matching registerJSP at the start of the try.
		FuzaoThread.unregisterThread();
}		

// Handle potential forward of page.
if (null != austinContext 
	&& null != austinContext.getGUIContext()
	&& austinContext.getGUIContext().isJSPForwardSet())
{
	// setup appended to end of url.
	StringBuffer params = new StringBuffer("");
                
	// A forward stored during rendering takes over the response. Its parameters become a query
	// string, the first prefixed by ? and the rest by &, in HashMap iteration order: {a=1, b=2}
	// may give ?a=1&b=2 or ?b=2&a=1.
	HashMap hash = austinContext.getGUIContext().getJSPForwardParams();
	if (null != hash && hash.size() > 0)
	{
		Set set = hash.entrySet();
		Iterator iter = set.iterator();
		int i = 0;
		while (iter.hasNext())
		{
    		Map.Entry mEntry = (Map.Entry) iter.next();
    		String key = (String)mEntry.getKey();
    		String value = (String)mEntry.getValue();
                        
                        // i counts the entries written, so only the first one gets the ? prefix.
                        if (i==0)
                        {
                          params.append("?"+key+"="+value+"");
                        }
                        else
                        {
           		  params.append("&"+key+"="+value+"");                      
                        }          
                        i++;
           	}
	}
        
	// The query string is encoded to UTF-8 bytes and read back as ISO8859-1, which maps each byte
	// to one char. A two-byte UTF-8 character thus becomes two chars, and the forward URL carries
	// the UTF-8 byte sequence one char per byte.
	String url = austinContext.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");

	// reset these values for next use.
	austinContext.getGUIContext().setJSPForwardURL(null);
	// The forward URL was reset just above so it is not left set in the GUI context; the buffer is
	// cleared so only the target's output is sent.
	out.clear();
	pageContext.forward(url);
	return;
}

_writeText(response, out, _wl_block111, _wl_block111Bytes);
_writeText(response, out, _wl_block112, _wl_block112Bytes);
_writeText(response, out, _wl_block113, _wl_block113Bytes);
}
catch (Throwable t) {
  // Pops nested body writers until out is the page's original writer, then hands the throwable to
  // the page context's exception handling.
  while (out != null && out != _originalJspWriter)
    out = pageContext.popBody();
  ((PageContextImpl)pageContext).handlePageException(t);
}
}}
