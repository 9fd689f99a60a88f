/*
 * Serves the queue console page. It checks the session's login and page access, runs a requested
 * delete, then lists the current company's message queues in a table with links to edit a queue,
 * view its messages, add a queue or delete one. _jspService writes fixed HTML and JavaScript
 * blocks through _writeText, mixed with values from a session-scoped AustinContext. It ends in
 * finally blocks that close the performance log and commit or roll back the context's database
 * work. Each text block is kept as a string and as ISO8859_1 bytes, so output can skip re-encoding
 * when the response charset allows it.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMquQueue;
import com.ibm.ccd.common.gendb.GenQueMquQueueTable;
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Every field is static and all per-request state lives in locals of _jspService, so concurrent
 * requests share only subMenu, the encoding flag and the constant text blocks.
 */
public final class __queue_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Page id that drives the whole page: title, access check, performance log keys, page URL,
     * breadcrumb, bookmark script, table settings and the activity log row. It is not final, so
     * assigning it elsewhere would change the identity every request on this class uses.
     */
    static int subMenu = ResourceList.PAGE_OBJ_QUEUE_CONSOLE;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/queue_console.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * Asks the servlet context, cast to StaleChecker, about the page source and then each of its
     * five include files, returning true at the first stale one. The cast throws
     * ClassCastException if the context does not implement StaleChecker.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        javax.servlet.jsp.PageContext pageContext = null;
        long checkTime = 0;

        // The resource list and arguments here must stay identical to those in _staticIsStale, or
        // the two staleness checks would disagree.
        if (checker.isResourceStale("/ccd_connectivity/queue_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Same check as _isStale, but the caller supplies the checker, so it can run without an
     * instance or a servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

        javax.servlet.jsp.PageContext pageContext = null;
        long checkTime = 0;

        if (checker.isResourceStale("/ccd_connectivity/queue_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Chooses between two output paths for one fixed block. When the pre-encoded bytes are known
     * good and the response still uses a single-byte charset, it hands both bytes and string to
     * the ByteWriter. Otherwise it prints the string and the writer does the encoding.
     */
    private static void _writeText(
            ServletResponse                         response,
            JspWriter                               jspout,
            String                                  str,
            byte[]                                  bytes) throws IOException {

        // Both tests are needed: the flag is false when ISO8859_1 bytes could not be produced at
        // class load, and _hasEncodingChanged rejects charsets the stored bytes do not match. The
        // cast assumes the page writer is a ByteWriter whenever this branch is taken.
        if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ByteWriter out = (ByteWriter)jspout;
            out.write(bytes, str);
        } else
            jspout.print(str);
    }

    /**
     * Returns false only for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Every
     * other value returns true and sends output through print, including UTF-8 or a null encoding,
     * since null.equals is never called and every equals test fails.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String enc = response.getCharacterEncoding();
        if("ISO-8859-1".equals(enc) ||
                "Cp1252".equals(enc) ||
                "ISO8859_1".equals(enc) ||
                "ASCII".equals(enc))
            return false;
        else if("ISO8859_1".equals(enc)) {
            return false;
        } else
            return true;
    }

    /**
     * Encodes a block once, at class initialisation, with the ISO8859_1 charset. If the JVM lacks
     * that charset it clears _WL_ENCODED_BYTES_OK and returns null, and _writeText then never
     * reads the null array.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException u) {
            _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }

    /**
     * Must stay declared above the first block field. Static initialisers run in textual order, so
     * if this were below, a failed _getBytes would set it false and this initialiser would then
     * reset it to true.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Charset used for every pre-encoded block. The names accepted by _hasEncodingChanged are the
     * ones _writeText treats as matching these bytes.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Licence-notice HTML comment written as the very first text of the response.
     */
    private static final java.lang.String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each block string has a byte twin like this one, computed once when the class loads. It is
     * null only when encoding failed, and in that case the flag keeps _writeText on the print
     * path.
     */
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    /**
     * Many blocks hold only line breaks. They keep the response's whitespace layout, so dropping a
     * write of one of them changes nothing but blank lines in the HTML.
     */
    private static final java.lang.String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final java.lang.String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final java.lang.String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final java.lang.String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final java.lang.String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final java.lang.String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final java.lang.String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final java.lang.String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final java.lang.String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final java.lang.String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final java.lang.String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

    private static final java.lang.String _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final java.lang.String _wl_block13 ="\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

    private static final java.lang.String _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final java.lang.String _wl_block15 ="\n\n\n";
    private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

    private static final java.lang.String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

    private static final java.lang.String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

    private static final java.lang.String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

    private static final java.lang.String _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

    private static final java.lang.String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

    private static final java.lang.String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

    private static final java.lang.String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

    private static final java.lang.String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

    private static final java.lang.String _wl_block24 ="\n\n";
    private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

    private static final java.lang.String _wl_block25 ="\n\n";
    private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

    private static final java.lang.String _wl_block26 ="\n\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

    /**
     * Blocks 27 to 29 open an html tag. Block 28, with dir="RTL", is written between them only
     * when the context locale is in a bidi region.
     */
    private static final java.lang.String _wl_block27 ="\n<html ";
    private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

    private static final java.lang.String _wl_block28 =" dir=\"RTL\" ";
    private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final java.lang.String _wl_block29 =">\n";
    private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final java.lang.String _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

    private static final java.lang.String _wl_block31 ="\n";
    private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final java.lang.String _wl_block32 ="\n\n";
    private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final java.lang.String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

    private static final java.lang.String _wl_block34 ="\n";
    private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

    /**
     * Second notice comment, written at the start of the included header section after the access
     * checks.
     */
    private static final java.lang.String _wl_block35 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

    private static final java.lang.String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

    private static final java.lang.String _wl_block37 ="\n";
    private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

    private static final java.lang.String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

    private static final java.lang.String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

    private static final java.lang.String _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

    private static final java.lang.String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

    private static final java.lang.String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

    private static final java.lang.String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

    private static final java.lang.String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

    private static final java.lang.String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

    private static final java.lang.String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

    private static final java.lang.String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

    private static final java.lang.String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

    private static final java.lang.String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

    /**
     * Pulls in the shared tools script before the page's own inline scripts.
     */
    private static final java.lang.String _wl_block50 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final java.lang.String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

    private static final java.lang.String _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

    /**
     * Opens the script that defines show(obj). The fontStyle attribute string is printed right
     * after this block, inside the popup's td tag, before block 54 continues the tag.
     */
    private static final java.lang.String _wl_block53 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

    /**
     * Rest of show(obj): it copies the selected option's text into a bordered popup. The popup is
     * first shown off-screen to read its scrollWidth, then hidden and shown again at the event
     * offsets with that width and a fixed height of 25. A selectedIndex of -1 leaves the cell
     * empty.
     */
    private static final java.lang.String _wl_block54 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

    /**
     * Opens the page's html element again. As with blocks 27 to 29, dir="RTL" (block 56) is
     * inserted only for bidi locales.
     */
    private static final java.lang.String _wl_block55 ="\n\n<html ";
    private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

    private static final java.lang.String _wl_block56 =" dir=\"RTL\" ";
    private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

    /**
     * Starts the head and title. The page title from Tools.displayTitle is printed between this
     * block and block 58.
     */
    private static final java.lang.String _wl_block57 =">\n<head>\n<title>";
    private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

    /**
     * Closes the title, links two stylesheets and opens the Content-Type meta tag, whose charset
     * value is Const.CHARSET_VALUE printed next.
     */
    private static final java.lang.String _wl_block58 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

    /**
     * Closes the meta tag. UtilBean.getHeadFont() output follows directly.
     */
    private static final java.lang.String _wl_block59 ="\">\n\n";
    private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

    /**
     * Loads tools.js before the menu scripts in block 61.
     */
    private static final java.lang.String _wl_block60 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

    /**
     * Loads the menu scripts and skins and sets the menu show and close delays to 250 each. It
     * also defines nyi(), which only shows an alert.
     */
    private static final java.lang.String _wl_block61 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

    private static final java.lang.String _wl_block62 ="\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

    private static final java.lang.String _wl_block63 ="\n\n";
    private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

    private static final java.lang.String _wl_block64 ="\n\n";
    private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

    /**
     * Starts the session-timeout script. The number printed after this block is the warning
     * threshold in milliseconds, compared with the time since the last post.
     */
    private static final java.lang.String _wl_block65 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

    /**
     * Text of the confirm dialog follows, built from the session-timeout message resource.
     */
    private static final java.lang.String _wl_block66 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

    /**
     * If the user confirms, the hidden reset form is submitted and the check is re-armed after the
     * full threshold printed next.
     */
    private static final java.lang.String _wl_block67 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

    /**
     * Otherwise the check is re-armed. The printed threshold is followed in block 69 by
     * "-timeSinceLastPost", so the timer fires after the remaining time.
     */
    private static final java.lang.String _wl_block68 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

    /**
     * Popup variant of the same check for browsers where the IE4 flag is false. The threshold
     * printed next is again in milliseconds.
     */
    private static final java.lang.String _wl_block69 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

    /**
     * Opens a 100 by 100 window centred on the screen and writes into it a form posting to
     * /blank.jsp and a confirm script, whose message is printed next.
     */
    private static final java.lang.String _wl_block70 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

    /**
     * On confirm, the popup submits its form and re-arms resetTrigoSessionPopup on the opener
     * after the threshold printed next.
     */
    private static final java.lang.String _wl_block71 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

    /**
     * Closes the popup window after writing it. Otherwise it re-arms after the remaining time,
     * since block 348 begins with "-timeSinceLastPost".
     */
    private static final java.lang.String _wl_block72 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

    /**
     * At load, the IE4 branch writes a hidden iframe and a reset form aimed at it, then arms
     * resetTrigoSessionIE4 with the threshold printed next.
     */
    private static final java.lang.String _wl_block73 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

    /**
     * The non-IE4 branch arms resetTrigoSessionPopup with the same threshold.
     */
    private static final java.lang.String _wl_block74 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

    /**
     * Ends the timeout script and loads coolbuttons.js. The toolbar position from
     * UtilBean.getToolbarPos is printed after it.
     */
    private static final java.lang.String _wl_block75 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

    /**
     * Closes the head and opens the body, whose onload calls doInitialStuff().
     */
    private static final java.lang.String _wl_block76 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

    /**
     * Opens the content div and a script that declares the bookmark variables as empty strings.
     * They stay empty unless the bookmark block below assigns them.
     */
    private static final java.lang.String _wl_block77 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

    /**
     * Blocks 78 to 81 appear only for addable or bookmarkable pages. They set the submenu id and,
     * when the left frame exposes LastVisitedModule.instance, call addLink with the numeric page
     * id and the escaped bookmark HTML.
     */
    private static final java.lang.String _wl_block78 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

    private static final java.lang.String _wl_block79 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

    private static final java.lang.String _wl_block80 ="', '";
    private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

    private static final java.lang.String _wl_block81 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element, if the
     * page has a parent window that contains it.
     */
    private static final java.lang.String _wl_block82 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

    private static final java.lang.String _wl_block83 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

    /**
     * Defines the SMARTRENDERER object whose two message strings are printed between blocks 84 to
     * 86, already escaped for JavaScript.
     */
    private static final java.lang.String _wl_block84 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

    private static final java.lang.String _wl_block85 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

    /**
     * isBidiUser receives a true or false literal printed from the locale check.
     */
    private static final java.lang.String _wl_block86 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

    /**
     * ignoreLengthCheck receives true only when Const.DEFAULT_LOCALE is ja_JP.
     */
    private static final java.lang.String _wl_block87 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

    private static final java.lang.String _wl_block88 =";\n\n</script>\n";
    private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

    /**
     * Client actions for the table. View-messages and edit set doit and the queue id on their
     * hidden forms before submitting. Delete asks for confirmation first with the message printed
     * next. Add posts doit=add with queueId -1.
     */
    private static final java.lang.String _wl_block89 ="\n\n\n<script language=\"JavaScript\">\n\nfunction submit_view_messages(queue_id)\n{\n    document.queue_messages.doit.value = \"view\";\n    document.queue_messages.srch_by_queue_id.value = queue_id;\n    document.queue_messages.submit();\n    return true;\n}\n\n\nfunction submit_edit_queue(queue_id)\n{\n    document.queue_detail_form.doit.value = \"edit\";\n    document.queue_detail_form.queueId.value = queue_id;\n    document.queue_detail_form.submit();\n    return true;\n}\n\nfunction submit_queue_delete_form(queue_id)\n{\n    document.queue_delete_form.queue_id.value = queue_id;\r\n    if(confirm(\"";
    private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

    private static final java.lang.String _wl_block90 ="\")){\n\t    document.queue_delete_form.submit();\r\n\t}\n    return true;\n}\n\nfunction submit_add_queue()\n{\n    document.queue_detail_form.doit.value = \"add\";\n    document.queue_detail_form.queueId.value = -1;\n    document.queue_detail_form.submit();\n    return true;\n}\n</script>\n\n";
    private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

    private static final java.lang.String _wl_block91 ="\n\n";
    private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

    private static final java.lang.String _wl_block92 ="\n";
    private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

    /**
     * Form posting to the message console. srch_by_queue_id and doit=view are set by
     * submit_view_messages before it is submitted.
     */
    private static final java.lang.String _wl_block93 ="\n\n\n<form method=post name=queue_messages action='";
    private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

    /**
     * The fresh back-link fields are printed after the two hidden inputs, so the message console
     * can return here.
     */
    private static final java.lang.String _wl_block94 ="'>\n<input type=hidden name=doit>\n<input type=hidden name=srch_by_queue_id>\n";
    private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

    /**
     * Form posting to the queue detail page for both edit and add, carrying doit, queueId and the
     * same back-link fields.
     */
    private static final java.lang.String _wl_block95 ="\n</form>\n\n\n<form method=post name=queue_detail_form action='";
    private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

    private static final java.lang.String _wl_block96 ="'>\n<input type=hidden name=doit>\n<input type=hidden name=queueId>\n";
    private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

    /**
     * Delete form posting back to this page. Its fixed doit=delete and the queue_id set by the
     * script are read by the delete check in _jspService.
     */
    private static final java.lang.String _wl_block97 ="\n</form>\n\n<form method=post name=queue_delete_form action='";
    private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

    /**
     * The delete form carries the original request's back link, not the fresh one, so the chain of
     * earlier pages is kept after the reload.
     */
    private static final java.lang.String _wl_block98 ="'>\n<input type=hidden name=doit value=delete>\n<input type=hidden name=queue_id>\n";
    private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

    private static final java.lang.String _wl_block99 ="\n</form>\n\n\n\n";
    private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

    private static final java.lang.String _wl_block100 ="\n\n";
    private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

    private static final java.lang.String _wl_block101 ="\n";
    private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

    private static final java.lang.String _wl_block102 ="\n";
    private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

    private static final java.lang.String _wl_block103 ="\n";
    private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

    /**
     * Marks the start of the footer output.
     */
    private static final java.lang.String _wl_block104 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

    /**
     * Computes client render time from initialTime. The server time line printed by the timer code
     * is appended to sPerformance before block 106 closes the script.
     */
    private static final java.lang.String _wl_block105 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

    private static final java.lang.String _wl_block106 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

    /**
     * Closes the body and html. The bottom row from displayBottomRow is printed just before this
     * block.
     */
    private static final java.lang.String _wl_block107 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

    private static final java.lang.String _wl_block108 ="\n";
    private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

    private static final java.lang.String _wl_block109 ="\n";
    private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

    private static final java.lang.String _wl_block110 ="\n";
    private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

    private static final java.lang.String _wl_block111 ="\n";
    private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

    private static final java.lang.String _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

    private static final java.lang.String _wl_block113 ="\n";
    private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

    private static final java.lang.String _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

    private static final java.lang.String _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

    private static final java.lang.String _wl_block116 ="\n";
    private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

    private static final java.lang.String _wl_block117 ="\n";
    private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

    private static final java.lang.String _wl_block118 ="\n";
    private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

    private static final java.lang.String _wl_block119 ="\n\n";
    private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

    private static final java.lang.String _wl_block120 ="\n";
    private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

    private static final java.lang.String _wl_block121 ="\n";
    private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

    private static final java.lang.String _wl_block122 ="\n";
    private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );

    private static final java.lang.String _wl_block123 ="\n";
    private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );

    /**
     * Runs the whole page for one request. An inner try renders and handles errors by writing a
     * redirect script, with finally cleanup. An outer catch passes anything that escapes to the
     * container's page exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        ServletConfig config = getServletConfig();

        ServletContext application = config.getServletContext();
        HttpSession session = null;

        __queue_console page=this;
        JspFactory pf=JspFactory.getDefaultFactory();

        // Requests a session and an 8192-char autoflushing buffer. out.clear() before a forward
        // can only discard text still held in that buffer.
        PageContext pageContext=pf.getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out=pageContext.getOut();
        // Keeps the original writer so the outer catch can pop any pushed body writers back to it.
        JspWriter _jspx_out=out;

        // getSession(true) creates a session when none exists, so session is never null below.
        session=request.getSession(true );

        try {
            _writeText(response, out, _wl_block0,  _wl_block0Bytes);
            _writeText(response, out, _wl_block1,  _wl_block1Bytes);
            _writeText(response, out, _wl_block2,  _wl_block2Bytes);
            _writeText(response, out, _wl_block3,  _wl_block3Bytes);
            _writeText(response, out, _wl_block4,  _wl_block4Bytes);
            _writeText(response, out, _wl_block5,  _wl_block5Bytes);
            _writeText(response, out, _wl_block6,  _wl_block6Bytes);
            _writeText(response, out, _wl_block7,  _wl_block7Bytes);
            _writeText(response, out, _wl_block8,  _wl_block8Bytes);
            _writeText(response, out, _wl_block9,  _wl_block9Bytes);
            _writeText(response, out, _wl_block10,  _wl_block10Bytes);
            _writeText(response, out, _wl_block11,  _wl_block11Bytes);
            _writeText(response, out, _wl_block12,  _wl_block12Bytes);
            _writeText(response, out, _wl_block13,  _wl_block13Bytes);
            _writeText(response, out, _wl_block14,  _wl_block14Bytes);
            _writeText(response, out, _wl_block15,  _wl_block15Bytes);
            _writeText(response, out, _wl_block16,  _wl_block16Bytes);
            _writeText(response, out, _wl_block17,  _wl_block17Bytes);
            _writeText(response, out, _wl_block18,  _wl_block18Bytes);
            _writeText(response, out, _wl_block19,  _wl_block19Bytes);
            _writeText(response, out, _wl_block20,  _wl_block20Bytes);
            _writeText(response, out, _wl_block21,  _wl_block21Bytes);
            _writeText(response, out, _wl_block22,  _wl_block22Bytes);
            _writeText(response, out, _wl_block23,  _wl_block23Bytes);
            _writeText(response, out, _wl_block24,  _wl_block24Bytes);

            // Called after only short text blocks have been written, which still sit in the page
            // buffer. The response is therefore not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block25,  _wl_block25Bytes);
            _writeText(response, out, _wl_block26,  _wl_block26Bytes);

            // session-scoped context, created once per session
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");
            // Double-checked creation: the second read inside the lock keeps two concurrent first
            // requests on the same session object from each storing a different context.
            if (ctx == null) {
                synchronized (session) {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null) {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            _writeText(response, out, _wl_block27,  _wl_block27Bytes);

            // Adds dir="RTL" to the first html tag when the context locale is in a bidi region.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                _writeText(response, out, _wl_block28,  _wl_block28Bytes);

            }
            _writeText(response, out, _wl_block29,  _wl_block29Bytes);

            // All later parameter reads go through this FuzaoRequest wrapper, not the raw request.
            HttpServletRequest freq = new FuzaoRequest(request);
            // Never changed in this method, so the performance popup in the finally block depends
            // only on the PERF_POPUP session entry.
            int showPerfPopup = 1;

            // When trigo_login comes back non-null, the context is reinitialised from this request
            // before the validity check below.
            String trigo_login = StringUtils.checkString(freq.getParameter("trigo_login"),null);
            if(null!=trigo_login) {
                ctx.initializeContextFromRequest(freq);
            }

            // With no valid login, the page records where to return after login and forwards to
            // the login page. For this page s is non-null only when trigo_login was given, since
            // subMenu is the queue console, not the secure invoker. Otherwise null is stored.
            if (!ctx.getSecurityContext().isValid()) {
                // We set the url (and params) that we came from so that the user will be redirected there on login.
                String s = ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigo_login)) ? freq.getRequestURI() + "?" + freq.getQueryString() : null;

                ctx.getGUIContext().setJSPForwardURL(s);

                _writeText(response, out, _wl_block30,  _wl_block30Bytes);

                out.clear() ;  // Force throwing away of any maybe-even HTML previously written...
                // The return happens before the inner try, so none of its finally cleanup runs. No
                // thread registration or performance logging has started at this point either.
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }

            try {

                // Paired with FuzaoThread.unregisterThread() after the inner try's finally, so
                // every path from here on unregisters.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // Resets the performance log and opens the outer "Page::" section. It is closed in
                // the finally block, with the Header and Body sections nested inside it.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // Despite its name, hasPrivilege becomes true when the user lacks the page's
                // "__view" action and the page is not one of the exempt ones, such as sign-out,
                // renderer or workflow step.
                boolean hasPrivilege = false;

                if((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) ) {
                    if(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                        if (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                            if( subMenu!= ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                                if(subMenu!= ResourceList.PAGE_OBJ_SIGN_OUT)
                                    hasPrivilege=true;
                }

                // Marks the shared context invalid when the page is restricted to isAustin users
                // and this user is not one, or when view access is missing. Pages whose id starts
                // with HELP_ are never marked. An invalid context makes the body show a warning
                // instead of the table.
                if( ( ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin() ) || hasPrivilege ) {
                    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                        ctx.setValid(false);
                    }
                }
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                // Kept for the activity log row, where isAustin users log this company rather than
                // their own security company.
                int companyId = ctx.getCompanyId() ;

                _writeText(response, out, _wl_block32, _wl_block32Bytes);
                _writeText(response, out, _wl_block33,  _wl_block33Bytes);
                _writeText(response, out, _wl_block34,  _wl_block34Bytes);
                _writeText(response, out, _wl_block35,  _wl_block35Bytes);
                _writeText(response, out, _wl_block36,  _wl_block36Bytes);
                _writeText(response, out, _wl_block37,  _wl_block37Bytes);
                _writeText(response, out, _wl_block38,  _wl_block38Bytes);
                _writeText(response, out, _wl_block39,  _wl_block39Bytes);
                _writeText(response, out, _wl_block40,  _wl_block40Bytes);
                _writeText(response, out, _wl_block41,  _wl_block41Bytes);
                _writeText(response, out, _wl_block42,  _wl_block42Bytes);
                _writeText(response, out, _wl_block43,  _wl_block43Bytes);
                _writeText(response, out, _wl_block44,  _wl_block44Bytes);
                _writeText(response, out, _wl_block45,  _wl_block45Bytes);
                _writeText(response, out, _wl_block46,  _wl_block46Bytes);
                _writeText(response, out, _wl_block47,  _wl_block47Bytes);
                _writeText(response, out, _wl_block48,  _wl_block48Bytes);
                _writeText(response, out, _wl_block49,  _wl_block49Bytes);
                _writeText(response, out, _wl_block50,  _wl_block50Bytes);
                _writeText(response, out, _wl_block51,  _wl_block51Bytes);
                _writeText(response, out, _wl_block52,  _wl_block52Bytes);

                // Holds a font-family style attribute only when configuration GB18030_enabled is
                // "on". Otherwise it is empty and the popup cell gets no extra style.
                String fontStyle = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }

                _writeText(response, out, _wl_block53,  _wl_block53Bytes);
                out.print( String.valueOf( fontStyle ));
                _writeText(response, out, _wl_block54,  _wl_block54Bytes);

                // Stopped in the footer. Its getDiff() value goes both into the client
                // sPerformance string and into AustinPerformance for this page.
                AustinTimer timer = new AustinTimer();

                // locale parameter has the form language_country_variant
                String localeParam = freq.getParameter("locale");
                // Splits language_country_variant on underscores. "fr_CA" gives language fr,
                // country CA and an empty variant, and tokens after the third are ignored.
                // StringTokenizer skips empty tokens, so "_US" gives language US with no country.
                // An empty value or the text "null" leaves the locale unchanged.
                if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null")) {
                    String country = "";
                    String language = "";
                    String variant = "";
                    StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
                    if (tokenizer.hasMoreTokens()) {
                        language = tokenizer.nextToken();
                        if (tokenizer.hasMoreTokens()) {
                            country = tokenizer.nextToken();
                            if (tokenizer.hasMoreTokens()) {
                                variant = tokenizer.nextToken();
                            }
                        }
                    }
                    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                // record the page visit when user activity logging is enabled
                if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                    int userId = ctx.getSecurityContext().getUserId();
                    int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
                }
                ctx.getLocalContext().setPage(subMenu);
                ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                // Any display_look parameter rebuilds the session's look before its stylesheet and
                // fonts are printed below.
                if (null != freq.getParameter("display_look")) {
                    ctx.getGUIContext().buildLook(freq.getParameter("display_look"));
                }

                _writeText(response, out, _wl_block55,  _wl_block55Bytes);

                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                    _writeText(response, out, _wl_block56,  _wl_block56Bytes);

                }

                _writeText(response, out, _wl_block57,  _wl_block57Bytes);
                out.print( String.valueOf( Tools.displayTitle(ctx,subMenu) ));

                _writeText(response, out, _wl_block58,  _wl_block58Bytes);
                out.print( String.valueOf( Const.CHARSET_VALUE ));

                _writeText(response, out, _wl_block59,  _wl_block59Bytes);

                out.print( String.valueOf( UtilBean.getHeadFont() ));

                _writeText(response, out, _wl_block60,  _wl_block60Bytes);

                _writeText(response, out, _wl_block61,  _wl_block61Bytes);

                _writeText(response, out, _wl_block62,  _wl_block62Bytes);
                // The stylesheet, app font and timeout settings are printed after the look is
                // settled, so a display_look change takes effect on this same page.
                out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));

                _writeText(response, out, _wl_block63,  _wl_block63Bytes);
                out.print( String.valueOf( UtilBean.getAppFont(ctx) ));

                _writeText(response, out, _wl_block64,  _wl_block64Bytes);

                // Falls back to 1800 seconds when max_inactive_interval is missing, or when
                // StringUtils.checkInt rejects it.
                final int DEFAULT_MAX_INACTIVE_INTERVAL = 30 * 60; // 30 minutes
                int warning_seconds;
                int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), DEFAULT_MAX_INACTIVE_INTERVAL);
                // Integer division: the warning fires one sixth of the interval before timeout.
                // For 1800 seconds, warning_seconds is 300, so every printed delay is 1000 * (1800
                // - 300) = 1500000 ms and the message says 5 minutes. For 59 seconds it is 9, so
                // the delay is 50000 ms and the message says 0 minutes.
                warning_seconds = (max_inactive_interval / 6);

                _writeText(response, out, _wl_block65,  _wl_block65Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block66,  _wl_block66Bytes);
                // The message argument is whole minutes as text, the remainder being dropped by
                // the division.
                out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append(warning_seconds / 60).append("").toString() }) ));
                _writeText(response, out, _wl_block67,  _wl_block67Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block68,  _wl_block68Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block69,  _wl_block69Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block70,  _wl_block70Bytes);
                out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append(warning_seconds / 60).append("").toString() }) ));
                _writeText(response, out, _wl_block71,  _wl_block71Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block72,  _wl_block72Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block73,  _wl_block73Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block74,  _wl_block74Bytes);
                out.print( String.valueOf( 1000 * (max_inactive_interval - warning_seconds ) ));
                _writeText(response, out, _wl_block75,  _wl_block75Bytes);

                out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ));

                _writeText(response, out, _wl_block76,  _wl_block76Bytes);

                // breadcrumb path from the root menu down to this page
                StringBuffer pathBuffer = new StringBuffer();
                StringBuffer pathHolder=new StringBuffer();
                TopMenu2 parentMenu = ctx.getMenu(subMenu);
                // The colour scheme comes from the starting menu and is used for every separator.
                // ctx.getMenu(subMenu) must return a menu here, or this line throws.
                IColorScheme cscheme = ctx.getGUIContext().getColorScheme( parentMenu.getColorSchemeName() );
                pathBuffer.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                pathHolder.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                pathHolder.append( "<b><font color='#111111'>");
                pathHolder.append( parentMenu.getMainPageName(ctx));
                pathHolder.append( "</font></b></td>");

                while( parentMenu.getParentMenu() != null )
                {
                    parentMenu = parentMenu.getParentMenu();

                    boolean isRoot = (parentMenu.getParentMenu() == null);
                    // The root menu is labelled with getName(), every other ancestor with
                    // getMainPageName(ctx).
                    String parentMenuName = isRoot ? parentMenu.getName() : parentMenu.getMainPageName(ctx);
                    // Swapping in a fresh buffer and appending the old one after the new cell is
                    // what places each ancestor before its descendants.
                    StringBuffer previousPath = pathHolder;
                    pathHolder = new StringBuffer();

                    pathHolder.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    pathHolder.append( ctx.getPageURL( parentMenu.getMainPageId()) );
                    pathHolder.append( "'><b><font color='#111111'>");
                    pathHolder.append( parentMenuName);
                    pathHolder.append( "</font></b></a></td>");
                    pathHolder.append( "<td valign='middle'>"+ cscheme.getSeparatorImgTag(ctx) + "</td>");
                    pathHolder.append(previousPath);

                }
                pathBuffer.append(pathHolder);
                pathBuffer.append( "</tr></table>");

                _writeText(response, out, _wl_block77,  _wl_block77Bytes);

                // The bookmark registration script is emitted only for pages with the add or
                // bookmarkable flag. The link HTML is escaped because it sits inside a
                // single-quoted JavaScript string.
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                    String bookmarkLink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
                    _writeText(response, out, _wl_block78,  _wl_block78Bytes);
                    out.print( String.valueOf( ctx.getPageId(subMenu) ));
                    _writeText(response, out, _wl_block79,  _wl_block79Bytes);
                    out.print( String.valueOf( subMenu ));
                    _writeText(response, out, _wl_block80,  _wl_block80Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS(bookmarkLink) ));
                    _writeText(response, out, _wl_block81,  _wl_block81Bytes);
                }
                _writeText(response, out, _wl_block82,  _wl_block82Bytes);
                out.print( String.valueOf( pathBuffer.toString() ));
                _writeText(response, out, _wl_block83,  _wl_block83Bytes);
                // Both the numeric page id and its string id are written as hidden inputs directly
                // after the breadcrumb script.
                out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
                out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

                // Closes the header timing section and opens the body section, which is closed
                // before the footer.
                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

                // When the context was marked invalid above, only a warning paragraph is shown.
                // Validity is then restored because the context lives in the session and would
                // otherwise block the next page too.
                if (! ctx.isValid()) {
                    out.println( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
                    out.println( ctx.getGUIContext().getLook().endParagraph());

                    ctx.setValid( true );
                }

                else
                {
                    _writeText(response, out, _wl_block84,  _wl_block84Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS( ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString() ) ));
                    _writeText(response, out, _wl_block85,  _wl_block85Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS( ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString() ) ));
                    _writeText(response, out, _wl_block86,  _wl_block86Bytes);
                    out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
                    _writeText(response, out, _wl_block87,  _wl_block87Bytes);
                    // Compares the build-wide default locale, not the user's locale.
                    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
                    _writeText(response, out, _wl_block88,  _wl_block88Bytes);

                    _writeText(response, out, _wl_block89,  _wl_block89Bytes);
                    // Text of the delete confirmation dialog, printed inside a double-quoted
                    // JavaScript string.
                    out.print( String.valueOf( ctx.getMessage(ResourceList.QUEUE_INFO_CONFIRM_DELETE) ));
                    _writeText(response, out, _wl_block90,  _wl_block90Bytes);

                    // doit defaults to "-1" and queue_id to -1, and only the literal "delete"
                    // acts. The delete is limited to the current company and runs before the list
                    // is read, so a removed queue is already absent from the table.
                    String doit = StringUtils.checkString(freq.getParameter("doit"), "-1");
                    int queueId = StringUtils.checkInt(freq.getParameter("queue_id"), -1);
                    if ("delete".equals(doit)) {
                        GenQueMquQueueTable.delByCompanyAndId(ctx, ctx.getCompanyId(), queueId);
                    }

                    BackLink freshbackll;
                    // The original back link is kept for the back button and the delete form.
                    // freshbackll adds an entry for this console and is handed to the message
                    // console and detail forms so those pages can link back here.
                    BackLink backlink = new BackLink(freq);
                    freshbackll = backlink.addNewLink(Tools.getURL(ctx, subMenu), " " + ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_CONSOLE).toString(), "");

                    ButtonList buttonList = new ButtonList();
                    // The add button calls submit_add_queue() and returns false, so the click
                    // itself does not submit anything.
                    buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG), ctx.getMessage(ResourceList.QUEUE_INFO_ADD_NEW_QUEUE).toString(), "onclick='submit_add_queue() ; return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
                    buttonList.addButton(ctx, backlink);
                    // Five column titles, the last empty for the delete button. The same array is
                    // later overwritten with each row's cells and passed to addRow.
                    String[] headers = {ctx.getMessage(ResourceList.QUEUE_INFO_NAME).toString(), ctx.getMessage(ResourceList.QUEUE_INFO_DESCRIPTION).toString(), ctx.getMessage(ResourceList.QUEUE_INFO_PROTOCOL).toString(), ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGES).toString(), ""};
                    String[] keys = new String[headers.length];
                    boolean[] sortCols = {true, true, true, true, true, true, true};
                    // The column count passed is headers.length, so five.
                    TableBean table = new TableBean(freq, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_CONSOLE).toString(), headers.length, headers, null, String.valueOf(""));
                    table.setMsgIfEmpty(ctx.getMessage(ResourceList.QUEUE_INFO_NO_QUEUES_FOUND).toString());


                    table.setSortColumns(sortCols);
                    table.setConfigurable(true);
                    // Column 0, the queue name, is the default sort.
                    table.setDefaultSortColumn(0);
                    // Rows are read only for the current company, the same scope the delete uses.
                    GenQueMquQueue[] queueArray = GenQueMquQueueTable.getByCompany(ctx, ctx.getCompanyId());
                    for (int index = 0; index < queueArray.length; index++) {
                        // Name cell: an edit link that calls submit_edit_queue with the queue id,
                        // with the name HTML-escaped.
                        headers[0] = new StringBuffer().append("<a href='' onClick='submit_edit_queue(\"").append(queueArray[index].getQueueId()).append("\"); return false'>").append(StringUtils.escapeForHTML(queueArray[index].getName())).append("</a>").toString();
                        headers[1] = StringUtils.escapeForHTML(queueArray[index].getDesc());
                        // JMS publish-subscribe, JMS point-to-point, HTTP and HTTPS each map to
                        // their own icon. Any other stored protocol value is shown as text after a
                        // non-breaking space.
                        if (MsgQueueProtocolEnum.JMS_PUBLISH_SUBSCRIBE_ENUM.db.equals(queueArray[index].getProtocol())) {
                            headers[2] = ctx.getImageString(ResourceList.NEWLOOK_IMAGE_MSG_PROTOCOL_JMS, -1, -1, "absmiddle");
                        } else if (MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db.equals(queueArray[index].getProtocol())) {
                            headers[2] = ctx.getImageString(ResourceList.NEWLOOK_IMAGE_MSG_PROTOCOL_MQ, -1, -1, "absmiddle");
                        } else if (MsgQueueProtocolEnum.HTTP_ENUM.db.equals(queueArray[index].getProtocol())) {
                            headers[2] = ctx.getImageString(ResourceList.NEWLOOK_IMAGE_MSG_PROTOCOL_HTTP, -1, -1, "absmiddle");
                        } else if (MsgQueueProtocolEnum.HTTPS_ENUM.db.equals(queueArray[index].getProtocol())) {
                            headers[2] = ctx.getImageString(ResourceList.NEWLOOK_IMAGE_MSG_PROTOCOL_HTTPS, -1, -1, "absmiddle");
                        } else {
                            headers[2] = new StringBuffer().append("&nbsp;").append(queueArray[index].getProtocol()).toString();
                        }
                        // One count query runs per queue, so the page issues as many extra queries
                        // as there are rows.
                        int messageCount = QueryExec.getMessageCountForQueue(ctx, queueArray[index].getQueueId(), ctx.getCompanyId());
                        // The count is a link that submits queue_messages with this queue's id,
                        // opening the message console filtered to it.
                        headers[3] = new StringBuffer().append("<a href='' onClick='submit_view_messages(\"").append(queueArray[index].getQueueId()).append("\"); return false'>").append(messageCount).append("</a>").toString();
                        // Delete button per row. Its onclick passes the queue id to
                        // submit_queue_delete_form, which asks for confirmation before posting
                        // back here.
                        headers[4] = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), ctx.getMessage(ResourceList.QUEUE_INFO_DELETE_QUEUE).toString(), new StringBuffer().append("onclick='submit_queue_delete_form(\"").append(queueArray[index].getQueueId()).append("\") ; return false'").toString(), true, null);
                        table.addRow(headers);
                    }

                    out.println(table.displayTable());

                    _writeText(response, out, _wl_block91,  _wl_block91Bytes);
                    // The scroller wraps the button list, and the list itself is printed right
                    // after.
                    out.print( String.valueOf( ctx.getGUIContext().getLook().getScroller(subMenu, buttonList) ));
                    _writeText(response, out, _wl_block92,  _wl_block92Bytes);
                    out.print( String.valueOf( buttonList ));
                    _writeText(response, out, _wl_block93,  _wl_block93Bytes);
                    // The three hidden forms get their action URLs and back-link fields here,
                    // matching the functions defined in block 89.
                    out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_MESSAGE_CONSOLE)));
                    _writeText(response, out, _wl_block94,  _wl_block94Bytes);
                    out.print( String.valueOf( freshbackll.getIntoForm()));
                    _writeText(response, out, _wl_block95,  _wl_block95Bytes);
                    out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_QUEUE_DETAIL)));
                    _writeText(response, out, _wl_block96,  _wl_block96Bytes);
                    out.print( String.valueOf( freshbackll.getIntoForm()));
                    _writeText(response, out, _wl_block97,  _wl_block97Bytes);
                    out.print( String.valueOf( Tools.getURL(ctx, subMenu)));
                    _writeText(response, out, _wl_block98,  _wl_block98Bytes);
                    out.print( String.valueOf( backlink.getIntoForm() ));
                    _writeText(response, out, _wl_block99,  _wl_block99Bytes);
                    out.print( String.valueOf( TableBean.displayForm(ctx,freq,subMenu) ));
                    _writeText(response, out, _wl_block100,  _wl_block100Bytes);
                    _writeText(response, out, _wl_block101,  _wl_block101Bytes);
                    _writeText(response, out, _wl_block102,  _wl_block102Bytes);
                    _writeText(response, out, _wl_block103,  _wl_block103Bytes);
                    _writeText(response, out, _wl_block104,  _wl_block104Bytes);
                }

                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

                _writeText(response, out, _wl_block105,  _wl_block105Bytes);

                // Timer or statistics failures are printed and swallowed, so they never reach the
                // error-page catch below.
                try
                {
                    timer.stop();
                    // Written into the script opened by block 105, appending server milliseconds
                    // to sPerformance.
                    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, timer.getDiff());
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                }

                _writeText(response, out, _wl_block106,  _wl_block106Bytes);

                out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));

                _writeText(response, out, _wl_block107,  _wl_block107Bytes);
                _writeText(response, out, _wl_block108,  _wl_block108Bytes);
                _writeText(response, out, _wl_block109,  _wl_block109Bytes);
                _writeText(response, out, _wl_block110,  _wl_block110Bytes);
                _writeText(response, out, _wl_block111,  _wl_block111Bytes);
                _writeText(response, out, _wl_block112,  _wl_block112Bytes);
                _writeText(response, out, _wl_block113,  _wl_block113Bytes);
                _writeText(response, out, _wl_block114,  _wl_block114Bytes);
                _writeText(response, out, _wl_block115,  _wl_block115Bytes);
                _writeText(response, out, _wl_block116,  _wl_block116Bytes);
                _writeText(response, out, _wl_block117,  _wl_block117Bytes);
                _writeText(response, out, _wl_block118,  _wl_block118Bytes);
                _writeText(response, out, _wl_block119,  _wl_block119Bytes);
                _writeText(response, out, _wl_block120,  _wl_block120Bytes);
            } catch (Throwable e) {
                String localeSetting = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String errorScript = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                        + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeSetting + "\"\n"
                        + "</script>\n";
                try {
                    if (!(e instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    }
                    // When configuration exception_visible is "true" and the user isAustin, the
                    // redirect script is replaced by a stack trace display.
                    if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                        CharArrayWriter traceWriter = new CharArrayWriter(1000);
                        PrintWriter tracePrinter = new PrintWriter(traceWriter);
                        e.printStackTrace(tracePrinter);
                        errorScript = UtilBean.showError(ctx, traceWriter.toString());
                        tracePrinter.close();
                    }
                } catch (Throwable ignored) {
                } finally {
                    out.println(errorScript);
                }
            } finally {
                // Cleanup order: release DB work, close the outer performance section, switch the
                // DB context to transaction use, dump the log for a profile id, optionally show
                // the profile link, then commit. Any failure rolls back, and cleanUp runs again
                // either way.
                try {
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                    ctx.getDBContext().useTransaction();
                    int profileId = ctx.getPerfLog().dump();
                    try {
                        // The profile link appears only when the session holds PERF_POPUP, and its
                        // popup opens the profile analysis page for the dumped id.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfPopup != 0) {
                            String perfURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                            String submitButtonJS = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                    "onClick=\"openTrigoPopupWin('" + perfURL + "'); return false;\"", false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + submitButtonJS));
                        }
                    } catch (Throwable t) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }
                    ctx.getDBContext().commit();
                } catch (Throwable t) {
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                } finally {
                    ctx.getDBContext().cleanUp();
                }
                // Pairs with registerJSP at the start of the inner try.
                FuzaoThread.unregisterThread();
            }

            // If page code set a forward URL on the session's GUI context, buffered output is
            // dropped and the request is forwarded there instead.
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
                StringBuffer forwardParams = new StringBuffer("");
                HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
                if (null != jspForwardParams && jspForwardParams.size() > 0) {
                    int paramCount = 0;
                    // The first entry is prefixed with "?" and the rest with "&". Entries {a=1,
                    // b=2} give "?a=1&b=2", in the HashMap's iteration order.
                    for (Map.Entry entry : (Set<Map.Entry>) jspForwardParams.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (paramCount == 0) {
                            forwardParams.append("?" + key + "=" + value + "");
                        } else {
                            forwardParams.append("&" + key + "=" + value + "");
                        }
                        paramCount++;
                    }
                }
                // The query is re-decoded from UTF-8 bytes as ISO8859-1, so each UTF-8 byte
                // becomes one char. "é" turns into two chars.
                String forwardURL = ctx.getGUIContext().getJSPForwardURL()
                        + new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
                // Cleared before forwarding because the context lives in the session, and a stale
                // URL would forward the next request too.
                ctx.getGUIContext().setJSPForwardURL(null);
                // This relies on the discarded output still being in the page buffer.
                // JspWriter.clear() throws IOException once the buffer has been flushed, and the
                // outer catch then handles it.
                out.clear();
                pageContext.forward(forwardURL);
                return;
            }

            _writeText(response, out, _wl_block121,  _wl_block121Bytes);
            _writeText(response, out, _wl_block122,  _wl_block122Bytes);
            _writeText(response, out, _wl_block123,  _wl_block123Bytes);

        } catch( Throwable e ){
            // Pops nested body writers until the original writer is back, so the page exception
            // handler writes to the real response.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException( e );
        }

    }
}
