/*
 * Renders the page-customization screen. It makes sure the session holds an AustinContext and
 * sends users whose security context is invalid to the login page. Otherwise it checks view
 * permission, may record an audit row, and writes the page head, the session-timeout script, a
 * breadcrumb header, and a form whose two module lists are compared in the browser into remove,
 * move and add values on submit. Static text sits in paired string and ISO-8859-1 byte fields and
 * is written in order through _writeText. A finally block commits the performance log and
 * unregisters the thread, and a forward URL left on the GUI context then redirects the request.
 */
package jsp_servlet._ccd_customization;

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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.customization.common.CustomizePage;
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
 * Implements the container's staleness interface through _isStale, so the container can ask
 * whether the page or any included fragment has changed since this class was built.
 */
public final class __customize extends JspBase implements StaleIndicator
{

    /**
     * Page identifier passed to nearly every context call: page URL, page id, menu lookup,
     * permission check, audit row and performance labels. It is static, so every request on this
     * class shares the one value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CUSTOMIZE;

    static final String cvsHeader =
        "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_customization/customize.jsp#1 $";
    static final String cvsTagName =
        "$Name:  $";


    /**
    * <code>_WL_ENCODED_BYTES_OK</code> specifies if the byte[]
    * equivalent of static text data can be written directly to the
    * output. It is set to false if the original encoding is not
    * supported.
    */
    private static boolean  _WL_ENCODED_BYTES_OK = true;


    /**
    * <code>_WL_ORIGINAL_ENCODING</code> specifies the byte encoding
    * used to turn the static text data into its byte[] equivalent.
    */
     private final static String _WL_ORIGINAL_ENCODING   = "ISO8859_1";


    /**
     * Checks the page and then each of its five include fragments in turn. It returns true at the
     * first resource the servlet context reports as stale against the recorded timestamp, and
     * false only when none is.
     */
    public boolean _isStale() {
        // The cast needs the servlet context to implement StaleChecker; on any other context it
        // throws ClassCastException before a single resource is checked.
        StaleChecker checker = (StaleChecker) this.getServletConfig().
            getServletContext();

        long lastModified = 0L;

        /* isStale() if customize.jsp is stale */
        if (checker.isResourceStale(
                    "/ccd_customization/customize.jsp",1191433280000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if login.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/login.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if header.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/header.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if menus.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/menus.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if footer.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/footer.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if login_footer.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


    /**
     * Runs the same six checks as _isStale with a checker the caller supplies, so no instance is
     * needed. Both lists must stay identical, or the static and instance answers can differ for
     * the same files.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        long lastModified = 0L;

        /* isStale() if customize.jsp is stale */
        if (checker.isResourceStale(
                    "/ccd_customization/customize.jsp",1191433280000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if login.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/login.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if header.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/header.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if menus.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/menus.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if footer.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/footer.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        /* isStale() if login_footer.jsp.include is stale */
        if (checker.isResourceStale(
                    "/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0",
                    "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


    /**
    * Writes a block of static text, using its pre-encoded bytes when the
    * response encoding still matches the original encoding.
    */
    private static void _writeText(ServletResponse response, JspWriter out, String block, byte[] blockBytes)
        throws IOException
    {
        // The byte path needs two things: every block encoded at class load, so the flag is still
        // true, and a response charset from the list in _hasEncodingChanged. With UTF-8, for
        // example, the String is printed and the writer encodes it itself. The byte path also
        // needs the JspWriter to be a ByteWriter, or the cast fails.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
        {
            ((ByteWriter) out).write(blockBytes, block);
        }
        else
        {
            out.print(block);
        }
    }


    /**
    * Compares the encoding used for the response with the original
    * jsp byte encoding to determine if the byte[] equivalent of the
    * static text data can be written directly to the output.
    * @param response the current response
    * @return <code>false</code> if the encoding of the response is compatible
    *          with the original jsp encoding, <code>true</code> otherwise
    */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        // Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name, including a
        // null charset, reaches the final branch and yields true.
        String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding))
        {
            return false;
        }
        else
        if ("ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
        {
            return false;
        }
        else
        if ("ISO8859_1".equals(encoding))
        {
            return false;
        }
        else
        {
           return true;
        }
    }


    /**
    * This method exists to catch the UnsupportedEncodingException.
    * @param str The <code>String</code> to be encoded.
    * @return byte[] contains the bytes for the given String object, and
    *         null if encoding is not supported.
    */
    private static byte[] _getBytes(String str)
    {
        try
        {
            // Called from the static initializers of the _wl_blockNBytes fields, once per block,
            // when the class loads.
            return str.getBytes(_WL_ORIGINAL_ENCODING);
        }
        catch(UnsupportedEncodingException u)
        {
            // original encoding is not available
            _WL_ENCODED_BYTES_OK = false;
        }
        // Reached only after the catch has cleared _WL_ENCODED_BYTES_OK for the whole class.
        // _writeText checks that flag first, so a null array stored here is never handed to the
        // ByteWriter.
        return null;
    }


    /**
    * Encodes the HTML special characters of a plain text value.
    * @param str The <code>String</code> to be encoded.
    * @return the encoded text
    */
    private static String _escapeHtml(String str)
    {
        // Escapes the five characters that are special in HTML text and attributes, so "a<b"
        // becomes "a&lt;b". Empty input gives an empty string. The argument must not be null.
        StringBuffer sb = new StringBuffer(str.length());
        // The buffer starts at the input length and grows as needed, since one character can add
        // up to five more; for example '"' becomes the six characters "&quot;".
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            switch (c)
            {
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
     * Each text block is paired with a byte field encoded from it at class load, and _jspService
     * writes them in numeric order between dynamic values. When a block's text changes, its byte
     * field must still be built by _getBytes from that same string.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * The first byte field is initialized after _WL_ENCODED_BYTES_OK, because static initializers
     * run top to bottom. If the flag were declared below these fields, its "= true" would
     * overwrite a false set by a failed _getBytes.
     */
    private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n";
    private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="\n";
    private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\n";
    private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\n";
    private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n";
    private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\n";
    private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\n\n";
    private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\n";
    private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\n\n\n";
    private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="\n";
    private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="\n";
    private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

    private static final String _wl_block12 ="\n";
    private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n";
    private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

    private static final String _wl_block14 ="\n";
    private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final String _wl_block15 ="\n";
    private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

    private static final String _wl_block16 ="\n";
    private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

    private static final String _wl_block17 ="\n";
    private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

    private static final String _wl_block18 ="\n\n";
    private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

    private static final String _wl_block19 ="\n\n";
    private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

    private static final String _wl_block20 ="\n\n\n";
    private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

    /**
     * Opens the first html tag. Block23 closes it, and block22 goes between them only for bidi
     * locales.
     */
    private static final String _wl_block21 ="\n<html ";
    private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

    private static final String _wl_block22 =" dir=\"RTL\" ";
    private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

    private static final String _wl_block23 =">\n";
    private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

    private static final String _wl_block24 ="\n";
    private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

    private static final String _wl_block25 ="\n";
    private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

    private static final String _wl_block26 ="\n\n";
    private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

    private static final String _wl_block27 ="\n";
    private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

    private static final String _wl_block28 ="\n";
    private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final String _wl_block29 ="<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software.\n-->\n";
    private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\n";
    private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

    private static final String _wl_block31 ="\n";
    private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final String _wl_block32 ="\n";
    private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n";
    private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

    private static final String _wl_block34 ="\n";
    private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="\n";
    private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

    private static final String _wl_block36 ="\n";
    private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

    private static final String _wl_block37 ="\n";
    private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

    private static final String _wl_block38 ="\n";
    private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

    private static final String _wl_block39 ="\n";
    private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

    private static final String _wl_block40 ="\n";
    private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

    private static final String _wl_block41 ="\n";
    private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

    private static final String _wl_block42 ="\n";
    private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

    private static final String _wl_block43 ="\n";
    private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

    private static final String _wl_block44 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

    private static final String _wl_block45 ="\n";
    private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

    private static final String _wl_block46 ="\n";
    private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

    /**
     * Page-context script with the popup helper show(obj). The font style computed in _jspService
     * is printed into the td tag right after "nowrap ", and block48 continues that same tag.
     */
    private static final String _wl_block47 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

    private static final String _wl_block48 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

    private static final String _wl_block49 ="\n\n<html ";
    private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

    private static final String _wl_block50 =" dir=\"RTL\" ";
    private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final String _wl_block51 =">\n<head>\n<title>";
    private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

    /**
     * Ends the title and begins the Content-Type meta tag. The charset value is filled in at
     * runtime from Const.CHARSET_VALUE before block53 closes the tag.
     */
    private static final String _wl_block52 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

    private static final String _wl_block53 ="\">\n\n";
    private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

    private static final String _wl_block54 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

    private static final String _wl_block55 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

    private static final String _wl_block56 ="\n\n";
    private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

    private static final String _wl_block57 ="\n\n";
    private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

    private static final String _wl_block58 ="\n\n";
    private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

    /**
     * Session-keepalive script. Each function compares the time since the last post with a
     * threshold printed in milliseconds. If the threshold is reached, it asks the user and submits
     * a reset form; otherwise it reschedules itself for the remaining time.
     */
    private static final String _wl_block59 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

    private static final String _wl_block60 =")\n        {\n            if (window.confirm(\"";
    private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

    private static final String _wl_block61 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

    private static final String _wl_block62 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

    private static final String _wl_block63 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

    /**
     * Popup variant of the keepalive. It opens a small centered window, writes a confirm prompt
     * and a form posting to /blank.jsp into it, and asks the opener to re-arm its timer.
     */
    private static final String _wl_block64 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

    private static final String _wl_block65 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

    private static final String _wl_block66 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

    /**
     * Chooses the variant in the browser. IE4 gets a hidden iframe targeted by a GET form; other
     * browsers get the popup function. Both are first scheduled at the printed threshold.
     */
    private static final String _wl_block67 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

    private static final String _wl_block68 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

    private static final String _wl_block69 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

    private static final String _wl_block70 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

    private static final String _wl_block71 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

    private static final String _wl_block72 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

    /**
     * Registers this page with the left frame's LastVisitedModule, when that object exists, by
     * passing the numeric page constant and an escaped link. The frame lookups guard against
     * frames that are not loaded.
     */
    private static final String _wl_block73 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

    private static final String _wl_block74 ="', '";
    private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

    private static final String _wl_block75 ="');\n           }\n        }\n    }\n";
    private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

    /**
     * Sets the innerHTML of the parent document's path_of_active_page element to the breadcrumb
     * markup printed after this block.
     */
    private static final String _wl_block76 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

    private static final String _wl_block77 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

    private static final String _wl_block78 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

    private static final String _wl_block79 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

    /**
     * Closes the smartrenderer messages. The server then fills in isBidiUser from the context
     * locale and ignoreLengthCheck from the default locale, both as JavaScript boolean literals.
     */
    private static final String _wl_block80 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

    private static final String _wl_block81 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

    private static final String _wl_block82 =";\n\n</script>\n";
    private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

    private static final String _wl_block83 ="\n\n";
    private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

    private static final String _wl_block84 ="\n\n\n<script src=\"/js/includefiles/ccd_customization/customize_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\" ></script>\n";
    private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

    private static final String _wl_block85 ="\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n";
    private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

    /**
     * Client-side form logic. deletePage empties the user list and submits through onsubmit.
     * validateForm rejects a list longer than the limit printed after this block.
     */
    private static final String _wl_block86 ="\n\n<script language='JavaScript'>\n    // confirm that the user really wants to delete the page; if so, delete all module instances from user list and submit the form\n    function deletePage() {\n        var formObj = document.per_form;\n        \n        //i18n_begin\n        //if (confirm(\"\\n\"+CUSTOMIZATION_INFO_CONFIRM_DELETE_PAGE_JS+\"\\n\")) {\n\t\tif (confirm(\"\\n\"+CUSTOMIZE.CONFIRM_DELETE_PAGE_JS+\"\\n\")) {\n        //i18n_end\n            removeAll(formObj.userList);\n            if (formObj.onsubmit() == true) {\n                formObj.submit();\n            }\n        }\n    }\n\n    // validate that the user is not attempting to insert more than the max number of allowed module instances per page\n    function validateForm() {\n        var formObj = document.per_form;\n        var numOfModules = formObj.userList.length;\n\n        if ( numOfModules > ";
    private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

    /**
     * The error text is built in the browser from localized pieces joined with the live count and
     * the limit. The excess is shown as numOfModules minus the limit.
     */
    private static final String _wl_block87 =" ) {\n\t\t\t\t\t\tshowFormError(\"\"\n\t\t\t\t\t\t\t\t\t\t\t\t+ \"";
    private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

    private static final String _wl_block88 ="\" + numOfModules \n\t\t\t\t\t\t\t\t\t\t\t\t+ \"";
    private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

    private static final String _wl_block89 ="\" \n\t\t\t\t\t\t\t\t\t\t\t\t+ ";
    private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

    private static final String _wl_block90 =" + \"\\n\"\n\t\t\t\t\t\t\t\t\t\t\t\t+ \"";
    private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

    private static final String _wl_block91 ="\" \n\t\t\t\t\t\t\t\t\t\t\t\t+ (numOfModules - ";
    private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

    private static final String _wl_block92 =") \n\t\t\t\t\t\t\t\t\t\t\t\t+ \"";
    private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

    /**
     * setupForSubmit compares the current user list with ulorig, which is recorded when the page
     * loads. For example, ulorig [a,b] and ul [b,c] give remove "a", move "0,b" (b moved from
     * index 1 to 0) and add "c,1". An empty list sets delete_page to "1".
     */
    private static final String _wl_block93 ="\"\n\t\t\t\t\t\t);\n\n\t\n            return false;\n        }\n        return true;\n    }\n\n    // This will setup strings to send back to the server, to tell it which modules have been added and removed by the user\n    function setupForSubmit() {\n        var formObj = document.per_form;\n\n        var al = new Array(formObj.availableList.length);\n        var ul = new Array(formObj.userList.length);\n        var remove = new Array();\n        var move = new Array();\n        var add = new Array();\n        var found = new Boolean();\n\n        for (i=0; i < formObj.availableList.length; i++) {\n            al[i] = formObj.availableList.options[i].value;\n        }\n        for (i=0; i < formObj.userList.length; i++) {\n            ul[i] = formObj.userList.options[i].value;\n        }\n\n        // create array of prf_instance_id rows to remove from the database for the user + page\n        for (i=0; i < ulorig.length; i++) {\n            found = false;\n            for (j=0; j < ul.length; j++) {\n                if (ulorig[i] == ul[j]) {\n                    found = true;\n                }\n            }\n            if (found == false) {\n                remove[remove.length] = ulorig[i];\n            }\n        }\n\n        // create array of (prf_module_id + prf_order) pairs to add to the database for the user + page\n        for (j=0; j < ul.length; j++) {\n            found = false;\n            for (i=0; i < ulorig.length; i++) {\n                if (ul[j] == ulorig[i]) {\n                    found = true;\n                    // hey now ! the user kept this module's instance ... however did the order on the page change ? (prf_order + prf_instance_id) pairs\n                    if (j != i) {\n                        move[move.length] = j;\n                        move[move.length] = ul[j];\n                    }\n                }\n            }\n            if (found == false) {\n                // (prf_module_id + prf_order) pairs\n                add[add.length] = ul[j];\n                add[add.length] = j;\n            }\n        }\n\n        // delete the whole page if the userList is empty !\n        if (formObj.userList.length == 0) {\n            formObj.delete_page.value = \"1\";\n        }\n\n        formObj.remove.value = remove.toString();\n        formObj.move.value = move.toString();\n        formObj.add.value = add.toString();\n\n        return true;\n    }\n</script>\n\n<form method=\"post\" name=\"per_form\" action=\"";
    private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

    /**
     * Both validateForm and setupForSubmit must return true for the post to go ahead.
     * setupForSubmit runs only after validation passes, so a rejected form leaves the hidden
     * fields unchanged.
     */
    private static final String _wl_block94 ="\" onSubmit='return (validateForm() && setupForSubmit())'>\n    <input type=\"hidden\" name=\"page_id\" value=\"";
    private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

    private static final String _wl_block95 ="\">\n    <input type=\"hidden\" name=\"remove\" value=\"\">\n    <input type=\"hidden\" name=\"move\" value=\"\">\n    <input type=\"hidden\" name=\"add\" value=\"\">\n    <input type=\"hidden\" name=\"delete_page\" value=\"0\">\n    <p>\n        ";
    private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

    /**
     * Snapshots both lists right after the form is written. The form's HTML must therefore hold
     * select elements named availableList and userList before this script runs.
     */
    private static final String _wl_block96 ="\n    </p>\n</form>\n<br>\n\n<script language='JavaScript'>\n    // setup variables upon load, that will be used for calculations upon the form's submission\n    var formObj = document.per_form;\n    var alorig = new Array(formObj.availableList.length);\n    var ulorig = new Array(formObj.userList.length);\n\n    for (i=0; i < formObj.availableList.length; i++) {\n        alorig[i] = formObj.availableList.options[i].value;\n    }\n    for (i=0; i < formObj.userList.length; i++) {\n        ulorig[i] = formObj.userList.options[i].value;\n    }\n</script>\n\n";
    private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

    private static final String _wl_block97 ="\n";
    private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

    private static final String _wl_block98 ="\n";
    private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

    private static final String _wl_block99 ="\n";
    private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

    private static final String _wl_block100 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

    /**
     * Starts the footer timing script. The server appends its own elapsed time into sPerformance
     * before block102 closes the script.
     */
    private static final String _wl_block101 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

    private static final String _wl_block102 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

    private static final String _wl_block103 ="\n\n</body>\n</html>\n";
    private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

    private static final String _wl_block104 ="\n";
    private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

    private static final String _wl_block105 ="\n";
    private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

    private static final String _wl_block106 ="\n";
    private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

    private static final String _wl_block107 ="\n";
    private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

    private static final String _wl_block108 ="\n";
    private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

    private static final String _wl_block109 ="\n";
    private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

    private static final String _wl_block110 ="\n";
    private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

    private static final String _wl_block111 ="\n";
    private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

    private static final String _wl_block112 ="\n";
    private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

    private static final String _wl_block113 ="\n";
    private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

    private static final String _wl_block114 ="\n";
    private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

    private static final String _wl_block115 ="\n\n";
    private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

    private static final String _wl_block116 ="\n";
    private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

    private static final String _wl_block117 ="\n";
    private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

    private static final String _wl_block118 ="\n";
    private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

    private static final String _wl_block119 ="\n";
    private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );


    /**
     * Handles one request. The outer try covers the whole page and hands any escaping Throwable to
     * the page context. Inside, an invalid security context ends in a forward to login; a valid
     * one renders the page in an inner try whose finally commits performance data. A pending
     * forward URL is checked last.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

    javax.servlet.ServletConfig config = this.getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    Object page = null;
    __customize self = this;
    // Builds the page context with a session and an 8192-character buffer that flushes itself when
    // full. The out.clear() calls before each forward rely on nothing having been flushed yet.
    PageContext pageContext =  _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // getSession(true) creates a session when none exists, so the later attribute lookups always
    // have a session to read.
    HttpSession session =  request.getSession(true);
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
_writeText(response, out, _wl_block17, _wl_block17Bytes);
_writeText(response, out, _wl_block18, _wl_block18Bytes);
 // Sets the HTML response headers. This still works after the blocks above because they are short
 // and still buffered; any earlier flush would commit the headers first.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response);
_writeText(response, out, _wl_block19, _wl_block19Bytes);
_writeText(response, out, _wl_block20, _wl_block20Bytes);



    // Reuses the context stored in the session under "ctx", so state set on it, such as the
    // forward URL or the valid flag, carries over between this session's requests.
    AustinContext ctx = (AustinContext) session.getAttribute("ctx");

    if (ctx == null)
    {
        // Re-reads the attribute while holding the session lock, so two first requests arriving
        // together store a single context rather than overwriting each other's.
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

// Emits the first html tag. Its RTL attribute is chosen from the locale the context held before
// this request's locale parameter is applied below.
_writeText(response, out, _wl_block21, _wl_block21Bytes);
// add "dir=RTL" to html's tag. 
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
_writeText(response, out, _wl_block22, _wl_block22Bytes);
}
_writeText(response, out, _wl_block23, _wl_block23Bytes);


    // Wraps the raw request. From here on, parameters and the request URI are read through this
    // wrapper.
    HttpServletRequest req = new FuzaoRequest(request);

    boolean bEnablePerfPopup = true;
    // A trigo_login parameter means the request carries login data, so the context is initialized
    // from it before the security check below reads the security context.
    String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
    if (null != trigoLogin)
    {
        ctx.initializeContextFromRequest(req);
    }

    // An invalid security context stops the page here and forwards to the login page without
    // rendering anything else.
    if (!ctx.getSecurityContext().isValid())
    {
        // Keeps a return URL only for the secure-invoker page or a login attempt. Otherwise null
        // is stored, clearing any earlier forward target on the context.
        String JSPForwardURL = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                                || null != trigoLogin) ?
                               new StringBuffer().append(req.getRequestURI()).
                               append("?").append(req.getQueryString()).
                               toString() : null;
        ctx.getGUIContext().setJSPForwardURL(JSPForwardURL);
// The buffered output is discarded so the forward starts with an empty response. This works
// because the buffer has not been flushed yet.
_writeText(response, out, _wl_block24, _wl_block24Bytes);
out.clear();
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,
                         ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        // Returns before registerJSP and the performance log begin, so the cleanup finally tied to
        // the else branch has nothing to undo.
        return;
    }
    else
    {
        // The catch turns any rendering failure into a redirect script. The finally always cleans
        // up the database, writes the performance log and unregisters the thread.
        try
        {
            // register the page with the current thread so that it can be traced during execution
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

            // Resets the performance log and opens the page-level span. The finally closes that
            // span under the same "Page::" label, whether or not rendering succeeds.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

            boolean bInvalidSecurity = false;
            boolean bAustinOnly = false;

            // Marks the page as denied when the user lacks the "<pageId>__view" action and the
            // page is not one of the listed exempt pages. Sign-out and no-privilege pages are
            // exempt, for example.
            if ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                 (!ctx.getSecurityContext().hasAccess(
                         ObjectActionInfo.getObjectActionId(ctx.getPageId(
                                 subMenu) + "__view"))) &&
                 (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                 (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                 (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))
            {
                bInvalidSecurity = true;
            }

            // A page flagged Austin-only is denied for users whose context is not Austin.
            if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
            {
                bAustinOnly = true;
            }

            // A denied page clears the context's valid flag unless its id starts with "HELP_". For
            // example, "HELP_X" stays valid and renders normally. The flag is read later to choose
            // between the warning and the real body.
            if (bInvalidSecurity || bAustinOnly)
            {
                if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    ctx.setValid(false);
                }
            }

            // Records this page as the current submenu on the GUI context before the header and
            // menus are built.
            ctx.getGUIContext().setCurrentSubMenu(subMenu);

            // Company id of the context. It is used in the audit row below when the user is
            // Austin.
            int companyId = ctx.getCompanyId();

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
_writeText(response, out, _wl_block40, _wl_block40Bytes);
_writeText(response, out, _wl_block41, _wl_block41Bytes);
_writeText(response, out, _wl_block42, _wl_block42Bytes);
_writeText(response, out, _wl_block43, _wl_block43Bytes);
_writeText(response, out, _wl_block44, _wl_block44Bytes);
_writeText(response, out, _wl_block45, _wl_block45Bytes);
_writeText(response, out, _wl_block46, _wl_block46Bytes);

            // font style for the select list popup when GB18030 is enabled
            String sFontStyle = "";
            // Only the exact value "on" enables the font. An absent key defaults to "off" and
            // leaves sFontStyle empty, so nothing is added to the popup's td tag.
            if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
            {
                sFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
            }
_writeText(response, out, _wl_block47, _wl_block47Bytes);
out.print( sFontStyle );
_writeText(response, out, _wl_block48, _wl_block48Bytes);

            // The timer starts here, so the server time reported in the footer covers only the
            // work from this point onward.
            AustinTimer timer = new AustinTimer();

            // locale given as language_country_variant
            String sLocale = req.getParameter("locale");
            // The locale parameter is ignored when absent, empty or the literal text "null".
            if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null"))
            {
                String country = "";
                String language = "";
                String variant = "";
                // Tokens fill language, then country, then variant. "en_US" gives language "en",
                // country "US" and variant "". StringTokenizer skips empty tokens, so "_US" gives
                // language "US".
                StringTokenizer st = new StringTokenizer(sLocale, "_");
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
                // Replaces the context locale. The second html tag, the bidi flag script and all
                // later messages use the new locale.
                ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
            }

            // User has entered page so that audit info will be known for this user, page.
            if ( (1 & ctx.getSecurityContext().getLogFlag()) ==1 ) {
                    GenSecLogUseractivity gSLUa = new GenSecLogUseractivity(
                            ctx.getSecurityContext().getUserId(),
                            (ctx.isAustin() ? companyId: ctx.getSecurityContext().getCompanyId()),
                            subMenu,
                            new Date());
                    GenSecLogUseractivityTable.insert(ctx, gSLUa);
            }

            // Records the page on the local context.
            ctx.getLocalContext().setPage(subMenu);

            // Opens the header span. It is closed by the end call after the hidden inputs, before
            // the body span begins.
            ctx.getPerfLog().begin("Page::Header::" +
                                   ctx.getPageURL(subMenu));

            // A display_look parameter rebuilds the look before the stylesheet and the bottom row
            // are read from it.
            boolean bSetLook = null != req.getParameter("display_look");
            if (bSetLook)
            {
                ctx.getGUIContext().buildLook(req.getParameter("display_look"));
            }
// Second html tag, for the head section. Its RTL attribute reflects the locale set just above,
// which can differ from the first tag's.
_writeText(response, out, _wl_block49, _wl_block49Bytes);

// add "dir=RTL" to html's tag. 
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
_writeText(response, out, _wl_block50, _wl_block50Bytes);
}
_writeText(response, out, _wl_block51, _wl_block51Bytes);
// Page title from the tools helper for this page.
out.print( Tools.displayTitle(ctx, subMenu) );
_writeText(response, out, _wl_block52, _wl_block52Bytes);
out.print( Const.CHARSET_VALUE );
_writeText(response, out, _wl_block53, _wl_block53Bytes);
// Head font markup, placed between the charset meta and the tools script.
out.print( UtilBean.getHeadFont() );
_writeText(response, out, _wl_block54, _wl_block54Bytes);

/* Menu style config */

_writeText(response, out, _wl_block55, _wl_block55Bytes);
_writeText(response, out, _wl_block56, _wl_block56Bytes);
// The stylesheet comes from the current look, so a look rebuilt from display_look above takes
// effect here.
out.print( ctx.getGUIContext().getLook().getStyleSheet() );
_writeText(response, out, _wl_block57, _wl_block57Bytes);
out.print( UtilBean.getAppFont(ctx) );
// Ends the menu setup, just before the keepalive script whose thresholds are computed next.
_writeText(response, out, _wl_block58, _wl_block58Bytes);

    // Set up session timeout parameters
    int nTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // Splits the configured timeout, treated as seconds since it is multiplied by 1000 for the
    // browser's millisecond timers. With the default 1800, nPreTimeout is 300 and nTimeout becomes
    // 1500, so the prompt comes 1,500,000 ms after the last post.
    int nPreTimeout = nTimeout / 6;
    nTimeout -= nPreTimeout;
// Each printed nTimeout*1000 fills one threshold or delay slot in the keepalive script. The slots
// are the comparison, the re-arm after a reset, and the retry timeout from which the script
// subtracts the elapsed time.
_writeText(response, out, _wl_block59, _wl_block59Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block60, _wl_block60Bytes);
// The warning message receives the remaining minutes as text. 300 seconds divided by 60 gives "5",
// and integer division drops any leftover seconds.
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append((nPreTimeout/60)).append("").toString() }) );
_writeText(response, out, _wl_block61, _wl_block61Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block62, _wl_block62Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block63, _wl_block63Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block64, _wl_block64Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append((nPreTimeout/60)).append("").toString() }) );
_writeText(response, out, _wl_block65, _wl_block65Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block66, _wl_block66Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block67, _wl_block67Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block68, _wl_block68Bytes);
out.print( nTimeout*1000 );
_writeText(response, out, _wl_block69, _wl_block69Bytes);
// Toolbar position markup, written between the coolbuttons and dockbar scripts.
out.print( UtilBean.getToolbarPos(ctx) );
_writeText(response, out, _wl_block70, _wl_block70Bytes);



  // Builds the breadcrumb table. It starts with the current page's cell and prepends a link and a
  // separator for each ancestor menu.
  StringBuffer sbbtemp = new StringBuffer();
  StringBuffer sbBreadcrumb = null; 
  TopMenu2 thisMenu;
  // The color scheme named by this page's menu supplies the separator image placed between crumbs.
  thisMenu = ctx.getMenu(subMenu);
  String cs = thisMenu.getColorSchemeName();
  IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(cs);

  String paddAlink = ""; 

  //start table
  sbbtemp.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  // The current page's cell is bold text without a link and takes the remaining width.
  sbBreadcrumb = new StringBuffer();

  sbBreadcrumb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  sbBreadcrumb.append("<b><font color='#111111'>");
  String name = thisMenu.getMainPageName(ctx);
  sbBreadcrumb.append(name);
  sbBreadcrumb.append("</font></b></td>");

  // Walks up the menu tree to the root. For a chain A > B > C viewed at C, the result is [A
  // link][sep][B link][sep][C].
  while (null != thisMenu.getParentMenu())
  {
      // Loop through menu hierarchy and generate bread crumb
      thisMenu = thisMenu.getParentMenu();
      // for the top level menu use its tab name, otherwise its main page name
      if (null == thisMenu.getParentMenu())
      {
          name = thisMenu.getName();
      }
      else
      {
          name = thisMenu.getMainPageName(ctx);
      }

      // Each ancestor link targets rightframe and opens that menu's main page.
      String linkTd = "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='"
                     + ctx.getPageURL(thisMenu.getMainPageId()) + "'><b><font color='#111111'>" + name
                     + "</font></b></a></td>";
      String separatorImg = colorScheme.getSeparatorImgTag(ctx);
      // parent link first, then separator, then what was there before
      sbBreadcrumb.insert(0,"<td valign='middle'>" + separatorImg   + "</td>");
      // The separator is inserted at position 0 first and the link after it, so each ancestor ends
      // up before its separator and the crumbs read from root to current page.
      sbBreadcrumb.insert(0, linkTd);

  }

  // The finished row goes into the outer table, which is printed inside block76's script.
  sbbtemp.append(sbBreadcrumb);
  sbbtemp.append("</tr></table>");

// Starts the content div and the bookmark variables script. The next block fills those variables
// only for addable or bookmarkable pages.
_writeText(response, out, _wl_block71, _wl_block71Bytes);

// The left-frame bookmark script is written only for pages flagged as addable or bookmarkable.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
    // Link markup for the bookmark list, holding the page URL and title.
    paddAlink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">")
                .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();

_writeText(response, out, _wl_block72, _wl_block72Bytes);
out.print( ctx.getPageId(subMenu) );
_writeText(response, out, _wl_block73, _wl_block73Bytes);
out.print( subMenu );
_writeText(response, out, _wl_block74, _wl_block74Bytes);
// Escaped for JavaScript because the link is placed inside a single-quoted string argument of
// addLink.
out.print( StringUtils.escapeForJS(paddAlink) );
_writeText(response, out, _wl_block75, _wl_block75Bytes);
} // end of paddAlink if

_writeText(response, out, _wl_block76, _wl_block76Bytes);
out.print( sbbtemp.toString() );
_writeText(response, out, _wl_block77, _wl_block77Bytes);
// Writes the numeric page constant and its string id as hidden inputs, after the script that
// closes block77.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// A page denied earlier shows only a warning paragraph and the no-privilege message instead of the
// form.
if (!ctx.isValid())
{
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    // Resets the flag on the session-held context. Without this, the next request in the session
    // would start from a false valid flag.
    ctx.setValid(true);

}
else
{
_writeText(response, out, _wl_block78, _wl_block78Bytes);
// Localized messages placed in double-quoted JavaScript strings, so they are escaped for
// JavaScript first.
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
_writeText(response, out, _wl_block79, _wl_block79Bytes);
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
_writeText(response, out, _wl_block80, _wl_block80Bytes);
out.print( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
_writeText(response, out, _wl_block81, _wl_block81Bytes);
// ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
out.print( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
_writeText(response, out, _wl_block82, _wl_block82Bytes);
_writeText(response, out, _wl_block83, _wl_block83Bytes);
_writeText(response, out, _wl_block84, _wl_block84Bytes);

_writeText(response, out, _wl_block85, _wl_block85Bytes);


    // A missing or non-numeric page_id becomes 0, and an id that fails Checks.isPageIdValid is
    // also forced to 0 before it is printed into the form.
    int page_id = StringUtils.checkInt(req.getParameter("page_id"), 0);
    String errorMsg = StringUtils.checkString(req.getParameter("errorMsg"), "");
    if (!Checks.isPageIdValid(page_id))
    {
        page_id = 0;
    }
    // The errorMsg request parameter is HTML-escaped before being shown, so "<b>" appears as the
    // text "&lt;b&gt;" and is not markup.
    if (!"".equals(errorMsg.toString()))
    {
        out.println(UtilBean.showError(ctx, _escapeHtml(errorMsg.toString())));
    }
// Writes the client script before the form. The numbers printed next must match in all three
// places.
_writeText(response, out, _wl_block86, _wl_block86Bytes);
// The literal 5 is the largest number of module instances validateForm accepts. The same 5 is
// printed twice more, for the message and the excess count. With 7 modules the user is told to
// remove 2.
out.print( 5 );
_writeText(response, out, _wl_block87, _wl_block87Bytes);
out.print( ctx.getMessage(ResourceList.CUSTOMIZATION_ERROR_ATTEMPTING_TO_INSERT).toString() );
_writeText(response, out, _wl_block88, _wl_block88Bytes);
out.print( ctx.getMessage(ResourceList.CUSTOMIZATION_INFO_NO_OF_MODULE_INSTANCES_ON_PAGE).toString() );
_writeText(response, out, _wl_block89, _wl_block89Bytes);
out.print( 5 );
_writeText(response, out, _wl_block90, _wl_block90Bytes);
out.print( ctx.getMessage(ResourceList.CUSTOMIZATION_INFO_PLEASE_REMOVE).toString() );
_writeText(response, out, _wl_block91, _wl_block91Bytes);
out.print( 5 );
_writeText(response, out, _wl_block92, _wl_block92Bytes);
out.print( ctx.getMessage(ResourceList.CUSTOMIZATION_INFO_INSTANCES_FROM_SELECTION_LIST).toString() );
_writeText(response, out, _wl_block93, _wl_block93Bytes);
// The form posts to the save-customize page, not back to this page.
out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_SAVE_CUSTOMIZE) );
_writeText(response, out, _wl_block94, _wl_block94Bytes);
// Echoes the checked page_id into the hidden field the save page reads.
out.print( page_id );
_writeText(response, out, _wl_block95, _wl_block95Bytes);
// Supplies the body of the form, including the availableList and userList selects that the scripts
// before and after the form read by name.
out.println(CustomizePage.getScreenHTML(req, ctx, page_id, subMenu,
                                                   ctx.getCompanyId(), ctx.getSecurityContext().getUserId()));
_writeText(response, out, _wl_block96, _wl_block96Bytes);
_writeText(response, out, _wl_block97, _wl_block97Bytes);
_writeText(response, out, _wl_block98, _wl_block98Bytes);
_writeText(response, out, _wl_block99, _wl_block99Bytes);
// Starts the footer, after the trailing line-break blocks.
_writeText(response, out, _wl_block100, _wl_block100Bytes);
}

// Closes the body span on both the warning path and the form path.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
_writeText(response, out, _wl_block101, _wl_block101Bytes);
 
    // Timer and statistics failures are printed and swallowed, so the footer and closing tags are
    // still written.
    try
    {
        timer.stop();
        // Written inside the script that block101 opened, adding the server time, labeled ms, to
        // sPerformance.
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        // Adds this request's duration to the per-page performance statistics under this page's
        // constant.
        AustinPerformance.update(subMenu, timer.getDiff());
    }
    catch (Throwable tx)
    {
        tx.printStackTrace();
    }

_writeText(response, out, _wl_block102, _wl_block102Bytes);
// Bottom row markup from the current look, written before the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
_writeText(response, out, _wl_block103, _wl_block103Bytes);
_writeText(response, out, _wl_block104, _wl_block104Bytes);
_writeText(response, out, _wl_block105, _wl_block105Bytes);
_writeText(response, out, _wl_block106, _wl_block106Bytes);
_writeText(response, out, _wl_block107, _wl_block107Bytes);
_writeText(response, out, _wl_block108, _wl_block108Bytes);
_writeText(response, out, _wl_block109, _wl_block109Bytes);
_writeText(response, out, _wl_block110, _wl_block110Bytes);
_writeText(response, out, _wl_block111, _wl_block111Bytes);
_writeText(response, out, _wl_block112, _wl_block112Bytes);
_writeText(response, out, _wl_block113, _wl_block113Bytes);
_writeText(response, out, _wl_block114, _wl_block114Bytes);
_writeText(response, out, _wl_block115, _wl_block115Bytes);
 	_writeText(response, out, _wl_block116, _wl_block116Bytes);
 }
 catch(Throwable th)
 {
     // The user's locale setting, with the given fallback, is passed as the locale parameter of
     // the error page.
     String errorText = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                                                        UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
     String sError = new StringBuffer().append("<script language=\"JavaScript\">\n").
                     append("top.document.location.href = \"").append(Tools.getURL(ctx,
                     ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").
                     append(errorText).append("\"\n").append("</script>\n").
                     toString();

     try
     {
         // Only failures that are not AustinException are logged here, under the "jsp.footer"
         // logger.
         if (!(th instanceof AustinException))
         {
             Logger.getLogger("jsp.footer").error("Not an AustinException",
                                                  th);
         }

         // Only when exception_visible is exactly "true" and the user is Austin does the stack
         // trace replace the redirect script, shown through UtilBean.showError.
         if ("true".equals(Configuration.getValue("exception_visible", ""))
             && ctx.isAustin())
         {
             CharArrayWriter charArrayWriter = new CharArrayWriter(1000);
             PrintWriter printWriter = new PrintWriter(charArrayWriter);
             th.printStackTrace(printWriter);
             sError = UtilBean.showError(ctx, charArrayWriter.toString());
             printWriter.close();
         }
     }
     catch (Throwable th1)
     {
         // we don't care error happened here with exception process
     }
     finally
     {
         // Runs even when logging or stack-trace formatting fails, so the redirect or the stack
         // trace is always written.
         out.println(sError);
     }
 }
 finally
 {
     try
     {
         // Cleans up the page's database work first. Then the page span is closed and
         // useTransaction starts a transaction for the performance dump.
         ctx.getDBContext().cleanUp();
         ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
         ctx.getDBContext().useTransaction();
         // Dumping the log yields the profile id, which the optional popup link below uses.
         int perfId = ctx.getPerfLog().dump();

         try
         {
             // The profile link appears only when the session holds a PERF_POPUP entry. A failure
             // here is logged without blocking the commit that follows.
             if ( (null != ctx.getSessionContext().
                        getFromSession("PERF_POPUP")) &&
                  bEnablePerfPopup)
             {
                 // Builds the analysis page URL with the profile id as profile_id.
                 String sPerfURL = new StringBuffer().append(Tools.getURL(
                         ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).
                         append("?profile_id=").append(perfId).toString();
                 String sSubmitJS = UtilBean.getSubmitButtonJS(ctx,
                         "<b><u> Page Profile </u></b>",
                         new StringBuffer().append(
                                 "onClick=\"openTrigoPopupWin('").
                         append(sPerfURL).append("'); return false;\"").
                         toString(), false, null);
                 sSubmitJS = new StringBuffer().append("Profile info for ").
                             append(perfId).append(" ready at ").
                             append(sSubmitJS).toString();
                 out.println(UtilBean.showResult(ctx, sSubmitJS));
             }
         }
         catch (Throwable tx)
         {
             Logger.getLogger("jsp.footer").error("Could not display popup",
                     tx);
         }

         // Commits the performance dump. Any failure in this block rolls it back instead.
         ctx.getDBContext().commit();
     }
     catch (Throwable tx)
     {
         ctx.getDBContext().rollback();
         tx.printStackTrace();
         Logger.getLogger("jsp.footer").error("Performance: rollback", tx);
     }
     finally
     {
         // Cleans up again after the commit or rollback, whatever happened above.
         ctx.getDBContext().cleanUp();
     }

     // Runs after the database work, ending the thread registration made when rendering began.
     FuzaoThread.unregisterThread();
 }
}
// Runs after rendering on every path except the login forward. A forward URL set on the GUI
// context during the request replaces the whole response.
if (null != ctx && null != ctx.getGUIContext())
{
    if (ctx.getGUIContext().isJSPForwardSet())
    {
        StringBuffer sbParam = new StringBuffer("");
        HashMap ForwardURLparams = ctx.getGUIContext().getJSPForwardParams();
        // An empty or null parameter map leaves sbParam empty, so the forward goes to the stored
        // URL as it is.
        if (null != ForwardURLparams && ForwardURLparams.size() > 0)
        {
            Iterator itr = ForwardURLparams.entrySet().iterator();
            int count = 0;

            // append all forward parameters as a query string
            while (itr.hasNext())
            {
                Map.Entry entry = (Map.Entry) itr.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                // The first pair gets "?" and later pairs "&". For {a=1, b=2} this gives
                // "?a=1&b=2"; HashMap iteration order decides which pair comes first.
                if (count == 0)
                {
                    sbParam.append(new StringBuffer().append("?").append(key).
                                   append("=").append(value).append("").toString());
                }
                else
                {
                    sbParam.append(new StringBuffer().append("&").append(key).
                                   append("=").append(value).append("").toString());
                }

                count++;
            }
        }

        // Re-reads the UTF-8 bytes of the query string as ISO-8859-1 characters, one character per
        // byte. For example "é" becomes the two characters "Ã©".
        String JSPForwardURL = new StringBuffer().
                               append(ctx.getGUIContext().getJSPForwardURL()).
                               append(new String(sbParam.toString().getBytes(
                "UTF-8"), "ISO8859-1")).toString();
        // The URL is cleared before forwarding, so the next request on this session context does
        // not forward again.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Discards the rendered page so that only the forward target's output reaches the client.
        out.clear();
        pageContext.forward(JSPForwardURL);
        return;
    }
}

// Trailing line breaks, written only when no forward took place.
_writeText(response, out, _wl_block117, _wl_block117Bytes);
_writeText(response, out, _wl_block118, _wl_block118Bytes);
_writeText(response, out, _wl_block119, _wl_block119Bytes);
    } catch( Throwable t) {
      // Unwinds any nested body writers back to the page's own writer, so the exception handler
      // writes to the real response.
      while (out != null && out != _originalOut) {
      out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
