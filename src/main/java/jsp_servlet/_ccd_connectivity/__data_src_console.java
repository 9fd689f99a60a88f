/*
 * Renders the data source console page for the current company. Each request first builds the
 * shared page frame: it finds or creates the session context, sends users who are not logged in to
 * the login page, checks the view permission, applies any locale parameter, logs user activity,
 * and writes the header with its session-timeout scripts and breadcrumb. When the request posts
 * doit=delete_data_src, the page deletes that data source and the feeds using it in one
 * transaction. It then lists the company's data sources in a sortable table with edit and delete
 * actions. Static text goes out through _writeText as pre-encoded bytes, and a closing finally
 * block cleans the database context, stores the performance log and unregisters the thread.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSource;
import com.ibm.ccd.common.gendb.GenCtgDsoDataSourceTable;
import com.ibm.ccd.common.gendb.GenCtgFeeFeed;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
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
import com.ibm.ccd.connectivity.common.Feed;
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
 * Servlet for one page. It implements StaleIndicator so the servlet container can ask, through
 * _isStale or _staticIsStale, whether the page source or any fragment it includes has changed
 * since this class was built.
 */
public final class __data_src_console extends JspBase
    implements StaleIndicator
{

    /**
     * Page identifier used for every per-page lookup below, including the page URL, page id, menu,
     * view permission, activity log row, performance log keys and timing statistics. It is static
     * and shared by all requests, so it must not be changed while requests are being served.
     */
    static int subMenu = ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/data_src_console.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

	/**
	 * Cleared by _getBytes when the ISO8859_1 charset cannot encode the blocks, which makes
	 * _writeText print strings instead. It is declared above the block fields because static
	 * initialisers run in text order, so a later "= true" would overwrite a false set during block
	 * setup.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset used to turn each text block into bytes. The byte form can only be written directly
	 * when the response encoding is one of the Latin-1 compatible names listed in
	 * _hasEncodingChanged.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Asks the servlet context, cast to StaleChecker, whether the page or any of its five included
     * fragments is out of date against the stamp recorded for it. It returns true at the first
     * stale resource, so later checks are skipped. The cast fails with a ClassCastException if the
     * context does not implement StaleChecker.
     */
    public boolean _isStale() {
      StaleChecker _wl_ctx = (StaleChecker) getServletConfig().getServletContext();
      Object _wl_timeout = null;
      long _wl_ms = 0L;

        // The first check covers the page itself and the others cover the login, header, menus,
        // footer and login_footer fragments. This list must match the one in _staticIsStale.
        if (_wl_ctx.isResourceStale(
             "/ccd_connectivity/data_src_console.jsp",
             1191433279000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/login.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/header.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/menus.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/footer.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/login_footer.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        // Reached only when none of the six resources reported a change.
        return false;
    }

    /**
     * Same six checks in the same order as _isStale, but it takes the checker as an argument, so
     * the container can run it without a servlet instance or servlet config.
     */
    public static boolean _staticIsStale(StaleChecker _wl_ctx) {
        Object _wl_timeout = null;
        long _wl_ms = 0L;

        if (_wl_ctx.isResourceStale(
             "/ccd_connectivity/data_src_console.jsp",
             1191433279000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/login.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/header.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/menus.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/footer.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        if (_wl_ctx.isResourceStale(
             "/utils/login_footer.jsp.include",
             1191433314000L,
             "8.1.2.0",
             "America/Los_Angeles")) {
             return true;
        }
        return false;
    }

    /**
     * Each _wl_blockN string has a matching _wl_blockNBytes array holding the same text encoded
     * once at class load. _writeText writes the bytes when the response encoding allows it and
     * prints the string otherwise, so each pair must stay identical.
     */
    private final static String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * _getBytes returns null if the charset is unsupported. It then also clears
     * _WL_ENCODED_BYTES_OK, so a null array is never passed to the byte writer.
     */
    private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    private final static String _wl_block1 ="\n";
    private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

    private final static String _wl_block2 ="\n";
    private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

    private final static String _wl_block3 ="\n";
    private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

    private final static String _wl_block4 ="\n";
    private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

    private final static String _wl_block5 ="\n";
    private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

    private final static String _wl_block6 ="\n";
    private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

    private final static String _wl_block7 ="\n";
    private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

    private final static String _wl_block8 ="\n";
    private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

    private final static String _wl_block9 ="\n";
    private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

    private final static String _wl_block10 ="\n";
    private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

    private final static String _wl_block11 ="\n";
    private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

    private final static String _wl_block12 ="\n";
    private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

    /**
     * The many newline-only blocks keep the line breaks between the page's included fragments.
     * They carry no markup, but they are written in order like every other block.
     */
    private final static String _wl_block13 ="\n\n\n";
    private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

    private final static String _wl_block14 ="\n\n";
    private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

    private final static String _wl_block15 ="\n\n";
    private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

    private final static String _wl_block16 ="\n";
    private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

    private final static String _wl_block17 ="\n\n\n";
    private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

    private final static String _wl_block18 ="\n";
    private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

    private final static String _wl_block19 ="\n";
    private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

    private final static String _wl_block20 ="\n";
    private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

    private final static String _wl_block21 ="\n";
    private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

    private final static String _wl_block22 ="\n";
    private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

    private final static String _wl_block23 ="\n";
    private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

    private final static String _wl_block24 ="\n";
    private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

    private final static String _wl_block25 ="\n";
    private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

    private final static String _wl_block26 ="\n\n";
    private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

    private final static String _wl_block27 ="\n\n";
    private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

    private final static String _wl_block28 ="\n\n\n";
    private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

    /**
     * Opens the html tag without closing it, so block30 can add the right-to-left attribute before
     * block31 closes the tag.
     */
    private final static String _wl_block29 ="\n<html ";
    private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

    /**
     * Written only when the session locale is in a bidirectional region. Otherwise the html tag
     * goes straight from block29 to block31.
     */
    private final static String _wl_block30 =" dir=\"RTL\" ";
    private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

    private final static String _wl_block31 =">\n";
    private final static byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

    private final static String _wl_block32 ="\n";
    private final static byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

    private final static String _wl_block33 ="\n";
    private final static byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

    private final static String _wl_block34 ="\n\n";
    private final static byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

    private final static String _wl_block35 ="\n";
    private final static byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

    private final static String _wl_block36 ="\n";
    private final static byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

    private final static String _wl_block37 ="<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private final static byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

    private final static String _wl_block38 ="\n";
    private final static byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

    private final static String _wl_block39 ="\n";
    private final static byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

    private final static String _wl_block40 ="\n";
    private final static byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

    private final static String _wl_block41 ="\n";
    private final static byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

    private final static String _wl_block42 ="\n";
    private final static byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

    private final static String _wl_block43 ="\n";
    private final static byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

    private final static String _wl_block44 ="\n";
    private final static byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

    private final static String _wl_block45 ="\n";
    private final static byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

    private final static String _wl_block46 ="\n";
    private final static byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

    private final static String _wl_block47 ="\n";
    private final static byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

    private final static String _wl_block48 ="\n";
    private final static byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

    private final static String _wl_block49 ="\n";
    private final static byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

    private final static String _wl_block50 ="\n";
    private final static byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

    private final static String _wl_block51 ="\n";
    private final static byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

    private final static String _wl_block52 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

    private final static String _wl_block53 ="\n";
    private final static byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

    private final static String _wl_block54 ="\n";
    private final static byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

    /**
     * Starts the script for the show(obj) popup. The block ends inside an opening td tag so that
     * the optional GB18030 font style can be printed between this block and block56.
     */
    private final static String _wl_block55 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

    /**
     * Finishes the popup script. It measures the popup's width with a hidden first show, then
     * shows it again at the event offsets with that width and a fixed height of 25.
     */
    private final static String _wl_block56 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

    private final static String _wl_block57 ="\n\n<html ";
    private final static byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

    private final static String _wl_block58 =" dir=\"RTL\" ";
    private final static byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

    /**
     * Second html opening tag, for the page head. Like block29, it leaves the tag open so block58
     * can add the right-to-left direction and block59 can close it before the title text.
     */
    private final static String _wl_block59 =">\n<head>\n<title>";
    private final static byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

    /**
     * Ends the title and starts the Content-Type meta tag. Its charset value is printed from
     * Const.CHARSET_VALUE between this block and block61.
     */
    private final static String _wl_block60 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

    private final static String _wl_block61 ="\">\n\n";
    private final static byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

    private final static String _wl_block62 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

    /**
     * Loads the menu scripts and skins and sets Menu.prototype show and close delays of 250 ms
     * before any menu is built.
     */
    private final static String _wl_block63 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

    private final static String _wl_block64 ="\n\n";
    private final static byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

    private final static String _wl_block65 ="\n\n";
    private final static byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

    private final static String _wl_block66 ="\n\n";
    private final static byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

    /**
     * Session keep-alive script. Each number printed between this block and block77 is the same
     * value, (timeout minus warning) in milliseconds. The script compares it with the time since
     * the last post and either asks to reset the session or reschedules itself for the time that
     * remains.
     */
    private final static String _wl_block67 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

    private final static String _wl_block68 =")\n        {\n            if (window.confirm(\"";
    private final static byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

    /**
     * On the IE4 path, the user's confirmation submits reset_session_form into a hidden iframe.
     * Block75 creates that form and frame, and the check is then scheduled again.
     */
    private final static String _wl_block69 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

    private final static String _wl_block70 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

    private final static String _wl_block71 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

    /**
     * On the non-IE4 path, the script opens a small centred popup that writes its own confirm
     * script and form. When confirmed, that form submits and calls the opener's setTimeout to
     * restart the check.
     */
    private final static String _wl_block72 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

    private final static String _wl_block73 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

    private final static String _wl_block74 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

    /**
     * Picks the keep-alive path by the IE4 flag. It writes the hidden iframe and form only for
     * IE4, then schedules the first check. Block76 holds the other branch.
     */
    private final static String _wl_block75 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

    private final static String _wl_block76 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

    private final static String _wl_block77 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

    /**
     * Closes the head and opens a body that does not scroll and calls doInitialStuff on load. The
     * toolbar position markup is printed just before this block.
     */
    private final static String _wl_block78 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

    /**
     * Opens the content div and declares the four page_bookmark_mylinks variables as empty
     * strings. The MyLinks section may then fill in the submenu id.
     */
    private final static String _wl_block79 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

    private final static String _wl_block80 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

    /**
     * Adds this page to the LastVisitedModule of the left frame, but only when the nested frames
     * top.frames[0].frames[0].frames[0] and that module instance all exist. The page number and
     * the JS-escaped link are printed between blocks 81 to 83.
     */
    private final static String _wl_block81 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

    private final static String _wl_block82 ="', '";
    private final static byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

    private final static String _wl_block83 ="');\n           }\n        }\n    }\n";
    private final static byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

    /**
     * Replaces the innerHTML of the parent window's path_of_active_page element with the
     * breadcrumb built in _jspService. It does nothing when the parent or the element is missing.
     */
    private final static String _wl_block84 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

    private final static String _wl_block85 ="\";\n    }\n}\n\n</script>\n\n";
    private final static byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

    /**
     * Defines the smartrenderer object that holds the sync-fail and item-modified messages. Both
     * are escaped for JavaScript string literals before they are printed between blocks 86 to 88.
     */
    private final static String _wl_block86 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

    private final static String _wl_block87 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

    private final static String _wl_block88 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

    /**
     * Emits ignoreLengthCheck. The value printed after this block is true only when the default
     * locale is exactly ja_JP, which turns off client-side length checks.
     */
    private final static String _wl_block89 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

    private final static String _wl_block90 =";\n\n</script>\n";
    private final static byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

    /**
     * delete_data_src copies the id and name into the hidden delete form. It builds the
     * confirmation from the message printed after block92, with the name as argument 0, and
     * submits only if the user confirms.
     */
    private final static String _wl_block91 ="\n\n\n\n<script language=\"JavaScript\">\n\nfunction delete_data_src(data_src_id, data_src_name)\n{\n    var f = document.delete_data_src_form;\n    f.data_src_id.value = data_src_id;\n    f.data_src_name.value = data_src_name;\n\n    /*fixMock P16239_comment_out by jdoe 2004-12-22\n    var msg = \"";
    private final static byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

    private final static String _wl_block92 ="\" +\" '\" + data_src_name + \"'?\";\n    */\n    //fixMock P16239_begin by jdoe 2004-12-22 \n    var args=new Array();\n    args[0]=data_src_name;\n    var msg = formatMessage(\"";
    private final static byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

    /**
     * edit_data_src puts the id into source_id of the edit form and submits it. The form is sent
     * to the create page with doit=edit_source, so editing reuses that page.
     */
    private final static String _wl_block93 ="\",args);\n    //fixMock_end\n\n    if (confirm(msg))\n        f.submit();\n\n    return true;\n}\n\nfunction edit_data_src(data_src_id)\n{\n    var f = document.edit_data_src_form;\n    f.source_id.value= data_src_id;\n    f.submit();\n    return true;\n}\n\n</script>\n\n\n\n\n";
    private final static byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

    private final static String _wl_block94 ="\n\n";
    private final static byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

    private final static String _wl_block95 ="\n\n";
    private final static byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

    private final static String _wl_block96 ="\n\n";
    private final static byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

    private final static String _wl_block97 ="\n\n                    <form method=\"post\" name=add_new_data_source action=\"";
    private final static byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

    private final static String _wl_block98 ="\" onsubmit='return true'>\n                    <input type=hidden name=doit value='new_source'>\n                    ";
    private final static byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

    /**
     * The delete form posts back to this page with doit=delete_data_src. _jspService reads that
     * value, together with data_src_id and data_src_name, in its processing section.
     */
    private final static String _wl_block99 ="\n                    </form>\n\n\n                    <form method=post name=delete_data_src_form action='";
    private final static byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

    private final static String _wl_block100 ="'>\n                    <input type=hidden name=doit value='delete_data_src' >\n                    <input type=hidden name=data_src_id>\n                    <input type=hidden name=data_src_name>\n                    ";
    private final static byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

    /**
     * The edit form posts doit=edit_source and source_id to the data source create page, together
     * with the back link fields.
     */
    private final static String _wl_block101 ="\n                    </form>\n\n                    <form method=post name=edit_data_src_form action=\"";
    private final static byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

    private final static String _wl_block102 ="\" onsubmit='return true'>\n                    <input type=hidden name=doit value='edit_source' >\n                    <input type=hidden name=source_id>\n                    ";
    private final static byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

    private final static String _wl_block103 ="\n                    </form>\n\n                    ";
    private final static byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

    private final static String _wl_block104 ="\n\n                    ";
    private final static byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

    private final static String _wl_block105 ="\n";
    private final static byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

    private final static String _wl_block106 ="\n";
    private final static byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

    private final static String _wl_block107 ="\n";
    private final static byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

    private final static String _wl_block108 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

    /**
     * Computes the client render time from initialTime, which was set in the head. The server time
     * is added with println between this block and block110.
     */
    private final static String _wl_block109 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

    private final static String _wl_block110 ="\n// alert(sPerformance);\n</script>\n\n";
    private final static byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

    /**
     * Closes body and html. The blocks after it add only whitespace after the closing tag.
     */
    private final static String _wl_block111 ="\n\n</body>\n</html>\n";
    private final static byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

    private final static String _wl_block112 ="\n";
    private final static byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

    private final static String _wl_block113 ="\n                    ";
    private final static byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

    private final static String _wl_block114 ="\n";
    private final static byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

    private final static String _wl_block115 ="\n";
    private final static byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

    private final static String _wl_block116 ="\n";
    private final static byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

    private final static String _wl_block117 ="\n";
    private final static byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

    private final static String _wl_block118 ="\n";
    private final static byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

    private final static String _wl_block119 ="\n";
    private final static byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

    private final static String _wl_block120 ="\n";
    private final static byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

    private final static String _wl_block121 ="\n";
    private final static byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

    private final static String _wl_block122 ="\n";
    private final static byte[] _wl_block122Bytes = _getBytes( _wl_block122 );

    private final static String _wl_block123 ="\n\n";
    private final static byte[] _wl_block123Bytes = _getBytes( _wl_block123 );

    private final static String _wl_block124 ="\n";
    private final static byte[] _wl_block124Bytes = _getBytes( _wl_block124 );

    private final static String _wl_block125 ="\n";
    private final static byte[] _wl_block125Bytes = _getBytes( _wl_block125 );

    private final static String _wl_block126 ="\n";
    private final static byte[] _wl_block126Bytes = _getBytes( _wl_block126 );

    private final static String _wl_block127 ="\n\n";
    private final static byte[] _wl_block127Bytes = _getBytes( _wl_block127 );

    public  void  _jspService(HttpServletRequest _request, HttpServletResponse _response)
        throws IOException, ServletException
    {
        // Handles one request in a fixed order: shared frame, access check, header, body, footer,
        // then an optional forward. The outer try sends any Throwable to handlePageException. The
        // inner try sends page errors to a redirect script, and its finally always cleans the
        // database context and unregisters the thread.
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();;
        Object page = this;
        __data_src_console thisPage = this;

        JspFactory factory = JspFactory.getDefaultFactory();
        // Gets a page context with no error page, a session, an 8192-character buffer and
        // autoflush on. Clearing the buffer before a forward, as done below, works only while the
        // output has not yet been flushed.
        PageContext pageContext = factory.getPageContext(this, _request, _response, null, true, 8192, true);

        JspWriter out = pageContext.getOut();
        JspWriter writer = out;
        // Creates a session if none exists. The page cannot run without one, because its render
        // context is stored there under "ctx".
        HttpSession session = _request.getSession(true);

        try
        {
            // Leading static blocks, written to the buffered writer in template order. They are
            // mostly line breaks left between included fragments.
            _writeText(_response, out, _wl_block0 ,  _wl_block0Bytes);
_writeText(_response, out, _wl_block1 ,  _wl_block1Bytes);
_writeText(_response, out, _wl_block2 ,  _wl_block2Bytes);
_writeText(_response, out, _wl_block3 ,  _wl_block3Bytes);
_writeText(_response, out, _wl_block4 ,  _wl_block4Bytes);
_writeText(_response, out, _wl_block5 ,  _wl_block5Bytes);
_writeText(_response, out, _wl_block6 ,  _wl_block6Bytes);
_writeText(_response, out, _wl_block7 ,  _wl_block7Bytes);
_writeText(_response, out, _wl_block8 ,  _wl_block8Bytes);
_writeText(_response, out, _wl_block9 ,  _wl_block9Bytes);
_writeText(_response, out, _wl_block10 ,  _wl_block10Bytes);
_writeText(_response, out, _wl_block11 ,  _wl_block11Bytes);
_writeText(_response, out, _wl_block12 ,  _wl_block12Bytes);
_writeText(_response, out, _wl_block13 ,  _wl_block13Bytes);
_writeText(_response, out, _wl_block14 ,  _wl_block14Bytes);
_writeText(_response, out, _wl_block15 ,  _wl_block15Bytes);
_writeText(_response, out, _wl_block16 ,  _wl_block16Bytes);
_writeText(_response, out, _wl_block17 ,  _wl_block17Bytes);
_writeText(_response, out, _wl_block18 ,  _wl_block18Bytes);
_writeText(_response, out, _wl_block19 ,  _wl_block19Bytes);
_writeText(_response, out, _wl_block20 ,  _wl_block20Bytes);
_writeText(_response, out, _wl_block21 ,  _wl_block21Bytes);
_writeText(_response, out, _wl_block22 ,  _wl_block22Bytes);
_writeText(_response, out, _wl_block23 ,  _wl_block23Bytes);
_writeText(_response, out, _wl_block24 ,  _wl_block24Bytes);
_writeText(_response, out, _wl_block25 ,  _wl_block25Bytes);
_writeText(_response, out, _wl_block26 ,  _wl_block26Bytes);
// Sets the HTML response headers. This still works after the blocks above because they are only
// buffered, so the response has not been committed yet.
HTTPUtils.setHttpServletResponseHeadersForHTML(_response);
_writeText(_response, out, _wl_block27 ,  _wl_block27Bytes);
_writeText(_response, out, _wl_block28 ,  _wl_block28Bytes);

// Finds the session's render context, or creates one. The second lookup inside the session lock
// stops two parallel requests from each storing their own new context.
AustinContext renderContext = (AustinContext)session.getAttribute("ctx");
if (renderContext == null) {
    synchronized (session) {
         renderContext = (AustinContext)session.getAttribute("ctx");
         if (renderContext == null){ 
             renderContext   = new AustinContext();
             session.setAttribute("ctx", renderContext);
         } 
     }          
}

_writeText(_response, out, _wl_block29 ,  _wl_block29Bytes);
 // The right-to-left attribute is added only for bidirectional-region locales. The same test runs
 // again for the head's html tag and for the isBidiUser script value.
 if(LocaleUtils.isBidiRegion(renderContext.getLocaleContext().getLocale()))
                    {
 _writeText(_response, out, _wl_block30 ,  _wl_block30Bytes);
;
                    }
 _writeText(_response, out, _wl_block31 ,  _wl_block31Bytes);
// Wraps the request. From here on, parameters, the URI and the query string are read through req
// rather than through _request.
HttpServletRequest req = new FuzaoRequest(_request);

    // Always true, so the performance popup in the finally block depends only on the PERF_POPUP
    // session entry.
    boolean debug             = true;
    String  tokenLogin        = null;

    // A trigo_login parameter signals a token login. The value is read with null as its fallback,
    // and the context is initialised from the request only when a value is found.
    tokenLogin    = StringUtils.checkString(req.getParameter("trigo_login"), null);	
    
    /* 
     * Check for token login 
     */
    if (null != tokenLogin) {
        renderContext.initializeContextFromRequest(req);
    }

    // When the security context is not valid, the page forwards to the login page and stops. A
    // return URL is saved only for the secure-invoker page or a token login; otherwise the forward
    // URL is set to null.
    if (!renderContext.getSecurityContext().isValid()) {
        String forwardTo = null;
        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) ||
                (null != tokenLogin)) {
            // Rebuilds the full address with its query string so the user can return to the same
            // request after logging in.
            forwardTo = req.getRequestURI() + "?" +
                        req.getQueryString();
        }
        renderContext.getGUIContext().setJSPForwardURL(forwardTo);

_writeText(_response, out, _wl_block32 ,  _wl_block32Bytes);
 // Throws away everything buffered so far, so that the login page starts with an empty response.
 // The return happens before the page thread is registered, so no clean-up is owed.
 out.clear();
    pageContext.forward(Tools.getURL(renderContext, 
                                        ResourceList.PAGE_OBJ_ENTER_LOGIN));
    return;
}

/* 
 * Page middleware startup
 */       
try {
        // Registers the page thread. The unregister call at the end of the inner finally is its
        // match, so both must stay paired.
        FuzaoThread.registerJSP(renderContext.getPageURL(subMenu));
        /* initialize page level performance log */
        renderContext.getPerfLog().reset();
        // Opens the outermost performance span. The performance log was reset just before, and the
        // span is closed in the finally block just before the log is stored.
        renderContext.getPerfLog().begin("Page::"+renderContext.getPageURL(subMenu));
	
	// The page counts as insecure when the user lacks the action id made from the page id plus
	// "__view". For example, a page id P gives the action P__view. The no-privilege and sign-out
	// pages are exempt.
	boolean insecure = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
		(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
		(!renderContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(renderContext.getPageId(subMenu) + "__view")));
                    
	/* 
	 * These pages are accessible without the view permission.
	 */            

	insecure = insecure &&
                   (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
		   (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                   (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
		   (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

	// Pages flagged as Austin-only are also refused when the context is not an Austin context.
	boolean forAustinOnly = (renderContext.getPageAustinOnlyFlag(subMenu) && !renderContext.isAustin());

	// help pages stay accessible
	if( ( insecure || forAustinOnly ) && 
		( renderContext.getPageId(subMenu).indexOf("HELP_") != 0))
       renderContext.setValid(false);

	renderContext.getGUIContext().setCurrentSubMenu(subMenu);

// Company id of the render context. The activity log uses it only for Austin contexts, and the
// other queries call getCompanyId again.
int ID = renderContext.getCompanyId();

_writeText(_response, out, _wl_block34 ,  _wl_block34Bytes);
_writeText(_response, out, _wl_block35 ,  _wl_block35Bytes);
_writeText(_response, out, _wl_block36 ,  _wl_block36Bytes);
_writeText(_response, out, _wl_block37 ,  _wl_block37Bytes);
_writeText(_response, out, _wl_block38 ,  _wl_block38Bytes);
_writeText(_response, out, _wl_block39 ,  _wl_block39Bytes);
_writeText(_response, out, _wl_block40 ,  _wl_block40Bytes);
_writeText(_response, out, _wl_block41 ,  _wl_block41Bytes);
_writeText(_response, out, _wl_block42 ,  _wl_block42Bytes);
_writeText(_response, out, _wl_block43 ,  _wl_block43Bytes);
_writeText(_response, out, _wl_block44 ,  _wl_block44Bytes);
_writeText(_response, out, _wl_block45 ,  _wl_block45Bytes);
_writeText(_response, out, _wl_block46 ,  _wl_block46Bytes);
_writeText(_response, out, _wl_block47 ,  _wl_block47Bytes);
_writeText(_response, out, _wl_block48 ,  _wl_block48Bytes);
_writeText(_response, out, _wl_block49 ,  _wl_block49Bytes);
_writeText(_response, out, _wl_block50 ,  _wl_block50Bytes);
_writeText(_response, out, _wl_block51 ,  _wl_block51Bytes);
_writeText(_response, out, _wl_block52 ,  _wl_block52Bytes);
_writeText(_response, out, _wl_block53 ,  _wl_block53Bytes);
_writeText(_response, out, _wl_block54 ,  _wl_block54Bytes);

// font style for GB18030 support
String layers = Configuration.getValue("GB18030_enabled", "off");
String style ="";
// The style is set only when the GB18030_enabled setting is exactly "on", which also covers a
// missing setting, since it defaults to "off". Otherwise an empty string is printed into the
// popup's td tag.
if(layers.equals("on")==true)
        style=   "style=\"font-family:\u5b8b\u4f53-18030\""; 

_writeText(_response, out, _wl_block55 ,  _wl_block55Bytes);
out.print(String.valueOf( style ));
_writeText(_response, out, _wl_block56 ,  _wl_block56Bytes);
 /* 
     * Page locale support 
     */
      AustinTimer timer = new AustinTimer();
    // Parses an optional locale parameter of the form lang_country_variant. For example, fr_CA
    // gives language fr, country CA and an empty variant. An empty value or the literal "null" is
    // ignored. A value made only of underscores gives no tokens and sets a locale whose parts are
    // all empty.
    String strLocale = req.getParameter("locale");
    if ((null != strLocale) && (!strLocale.equals("")) && (!strLocale.equals("null"))) 
    {
        String country = "";
        String lang = "";
        String variant  = "";
        StringTokenizer t  = new StringTokenizer(strLocale, "_");
        if (t.hasMoreTokens()) 
        {
            lang = t.nextToken();
        
            if (t.hasMoreTokens())
            {
                country = t.nextToken();

                if (t.hasMoreTokens())
                    variant = t.nextToken();
            }
        }

        renderContext.getLocaleContext().setLocale(new Locale(lang, country, variant));
    }
    {
        // Logs user activity only when bit 0 of the log flag is set. A flag of 3 writes a row and
        // a flag of 2 does not.
        if ((1 & renderContext.getSecurityContext().getLogFlag()) == 1) 
        {
            /* 
             * Write to the user activity table
             */

            int staffId = renderContext.getSecurityContext().getUserId();
            // Austin contexts log the context's company id (ID), while other contexts log the
            // user's own company id from the security context.
            int companyId = 
            (renderContext.isAustin()) ? ID :
                renderContext.getSecurityContext().getCompanyId();
    
            /** get current time */
            Date cTime = new Date();
    
            GenSecLogUseractivityTable.insert(
                                    renderContext, 
                                    new GenSecLogUseractivity(
                                            staffId,
                                            companyId,
                                            subMenu, 
                                            cTime));
    
        }
    }
    // Records this page in the local context and opens the header performance span, which is
    // closed before the body starts.
    renderContext.getLocalContext().setPage(subMenu);
    renderContext.getPerfLog().begin("Page::Header::"+renderContext.getPageURL(subMenu));
    // A display_look parameter rebuilds the GUI look before any look-dependent stylesheet or
    // markup is written.
    if (null != req.getParameter("display_look")) {
        renderContext.getGUIContext().buildLook(req.getParameter("display_look"));
    }

_writeText(_response, out, _wl_block57 ,  _wl_block57Bytes);
 if(LocaleUtils.isBidiRegion(renderContext.getLocaleContext().getLocale()))
                    {
_writeText(_response, out, _wl_block58 ,  _wl_block58Bytes);
                    }
_writeText(_response, out, _wl_block59 ,  _wl_block59Bytes);
out.print(String.valueOf( Tools.displayTitle(renderContext, subMenu) ));
_writeText(_response, out, _wl_block60 ,  _wl_block60Bytes);
out.print(String.valueOf( Const.CHARSET_VALUE ));
_writeText(_response, out, _wl_block61 ,  _wl_block61Bytes);
out.print(String.valueOf( UtilBean.getHeadFont() ));
_writeText(_response, out, _wl_block62 ,  _wl_block62Bytes);
/* 
     * START MENU 4 Script dependencies
     */

_writeText(_response, out, _wl_block63 ,  _wl_block63Bytes);
_writeText(_response, out, _wl_block64 ,  _wl_block64Bytes);
out.print(String.valueOf( renderContext.getGUIContext().getLook().getStyleSheet() ));
_writeText(_response, out, _wl_block65 ,  _wl_block65Bytes);
out.print(String.valueOf( UtilBean.getAppFont(renderContext) ));
_writeText(_response, out, _wl_block66 ,  _wl_block66Bytes);
               		// session timeout in seconds; the warning comes a sixth of it before expiry
               		int iTimeout = StringUtils.checkInt(
                        Configuration.getValue("max_inactive_interval"), 1800);
				// The timeout comes from max_inactive_interval in seconds, with a default of 1800,
				// and the warning time is a sixth of it. For 1800 the warning is 300 s, every
				// delay printed is (1800-300)*1000 = 1500000 ms, and the message gets 300/60 = 5
				// minutes. Integer division means a timeout of 100 gives a 16 s warning, an 84000
				// ms delay and 0 minutes.
				int iTimeoutWarning = iTimeout/6;
				
_writeText(_response, out, _wl_block67 ,  _wl_block67Bytes);
// The same delay is printed into all eight places in the keep-alive script, so any change to this
// formula must be made in all eight print calls.
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block68 ,  _wl_block68Bytes);
// The session timeout message gets the warning time in whole minutes as text. It is printed into a
// JavaScript confirm string for both the IE4 and the popup paths.
out.print(String.valueOf( renderContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
                                    new Object [] {(iTimeoutWarning/60) + ""}) ));
_writeText(_response, out, _wl_block69 ,  _wl_block69Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block70 ,  _wl_block70Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block71 ,  _wl_block71Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block72 ,  _wl_block72Bytes);
out.print(String.valueOf( renderContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
                                    new Object [] {(iTimeoutWarning/60) + ""}) ));
_writeText(_response, out, _wl_block73 ,  _wl_block73Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block74 ,  _wl_block74Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block75 ,  _wl_block75Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block76 ,  _wl_block76Bytes);
out.print(String.valueOf( (iTimeout - iTimeoutWarning) * 1000 ));
_writeText(_response, out, _wl_block77 ,  _wl_block77Bytes);
/* END MENU 4 Script dependencies*/

out.print(String.valueOf( UtilBean.getToolbarPos(renderContext) ));
_writeText(_response, out, _wl_block78 ,  _wl_block78Bytes);
 
    /* Build the page path from the current menu up to its top parent */
    StringBuffer buff = new StringBuffer();
    // buff is the outer table, and buff2 collects the cells from the current page up to the root.
    // The current page comes first, as bold text without a link.
    StringBuffer buff2 = new StringBuffer();
    // The menu entry for this page supplies its colour scheme, whose separator image is placed
    // between breadcrumb levels.
    TopMenu2 menu = renderContext.getMenu(subMenu);
    IColorScheme colorScheme = renderContext.getGUIContext().getColorScheme(menu.getColorSchemeName());

	
	buff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// start submenu build up
    buff2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	buff2.append("<b><font color='#111111'>");
	buff2.append(menu.getMainPageName(renderContext));
	buff2.append("</font></b></td>");

    //build up parent menu names
	while(menu.getParentMenu() != null){
		// Each step up the menu tree puts a linked cell for the parent and a separator in front of
		// the cells built so far. For a page C under B under root A, the result is A, separator,
		// B, separator, C. The root shows its name, and other levels show their main page name.
		menu = menu.getParentMenu();
		String menuName = menu.getParentMenu() == null ? menu.getName()
				: menu.getMainPageName(renderContext);

		// Keeps the cells built so far, so they can be appended after the new parent cell.
		StringBuffer buf3 = buff2 ;
		buff2 = new StringBuffer();
		buff2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		buff2.append(renderContext.getPageURL(menu.getMainPageId())+"'>");
		buff2.append("<b><font color='#111111'>");
		buff2.append(menuName);
		buff2.append("</font></b></a></td>");
		buff2.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(renderContext) + "</td>");
		buff2.append(buf3);
	}

    buff.append(buff2);
    buff.append("</tr></table>");

    /*
       followings code is to add page links in MyLinks, the concept is like IE's Favorites.
    */

_writeText(_response, out, _wl_block79 ,  _wl_block79Bytes);

    // The MyLinks script is written only for pages flagged as addable or bookmarkable. It uses the
    // page id, the page number and an anchor to the page URL, escaped for JavaScript.
    if(renderContext.getPageAddFlag(subMenu) || renderContext.getPageBookmarkableFlag(subMenu)){
           
           
     String link = "<a class=popupMenu target=rightframe href=\""
                   +renderContext.getPageURL(subMenu)+"\">"
                   +"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                   + renderContext.getPageTitle(subMenu)   
                   +"</td></a>";
   
_writeText(_response, out, _wl_block80 ,  _wl_block80Bytes);
out.print(String.valueOf( renderContext.getPageId(subMenu)));
_writeText(_response, out, _wl_block81 ,  _wl_block81Bytes);
out.print(String.valueOf( subMenu ));
_writeText(_response, out, _wl_block82 ,  _wl_block82Bytes);
out.print(String.valueOf( StringUtils.escapeForJS(link)));
_writeText(_response, out, _wl_block83 ,  _wl_block83Bytes);
}
 // refresh the page path shown in the parent frame

_writeText(_response, out, _wl_block84 ,  _wl_block84Bytes);
// The breadcrumb HTML is placed inside the JavaScript string that block84 opens and block85
// closes.
out.print(String.valueOf( buff.toString() ));
_writeText(_response, out, _wl_block85 ,  _wl_block85Bytes);
// Hidden fields that carry the page number and the page id string in the markup.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + renderContext.getPageId(subMenu) + "'>");
renderContext.getPerfLog().end("Page::Header::"+renderContext.getPageURL(subMenu));
renderContext.getPerfLog().begin("Page::Body::"+renderContext.getPageURL(subMenu));

// If an earlier access check marked the context invalid, the body shows only the no-privilege
// warning. The flag is then set back to true so that this session-wide context does not refuse the
// next page.
if (!renderContext.isValid()) {
    // no privilege for this page
    out.println(renderContext.getGUIContext().getLook().startParagraph(subMenu,
                    renderContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(renderContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(renderContext.getGUIContext().getLook().endParagraph());
    renderContext.setValid(true);
} else {

_writeText(_response, out, _wl_block86 ,  _wl_block86Bytes);
out.print(String.valueOf( 
                        StringUtils.escapeForJS(
                            renderContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())
                      ));
_writeText(_response, out, _wl_block87 ,  _wl_block87Bytes);
out.print(String.valueOf( 
                        StringUtils.escapeForJS(
                            renderContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())
                     ));
_writeText(_response, out, _wl_block88 ,  _wl_block88Bytes);
// Emits isBidiUser with the same bidirectional-region test used for the html direction attribute.
out.print(String.valueOf( (LocaleUtils.isBidiRegion(renderContext.getLocaleContext().getLocale()) ? "true" : "false") ));

_writeText(_response, out, _wl_block89 ,  _wl_block89Bytes);
out.print(String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") ));
_writeText(_response, out, _wl_block90 ,  _wl_block90Bytes);


_writeText(_response, out, _wl_block91 ,  _wl_block91Bytes);
// The first message goes into a commented-out JavaScript line. The second is the template passed
// to formatMessage, which gets the data source name as its argument.
out.print(String.valueOf( renderContext.getMessage(ResourceList.DATASOURCE_INFO_SURE_DELETE_DATASOURCE).toString() ));
_writeText(_response, out, _wl_block92 ,  _wl_block92Bytes);
out.print(String.valueOf( renderContext.getMessage(ResourceList.DATASOURCE_INFO_SURE_DELETE_DATASOURCE) ));
_writeText(_response, out, _wl_block93 ,  _wl_block93Bytes);
 /*
          *@@  Processing 
          */
        ButtonList buttons                    = null;
        String     doit                       = null;
        BackLink   backLink                   = null;
        buttons                        = new ButtonList();
        // The back link points to this console, with its localised title. Each of the three forms
        // below embeds it through getIntoForm.
        backLink                       = new BackLink(req).addNewLink(Tools.getURL(renderContext, subMenu),
                                         " " + renderContext.getMessage(
                                         ResourceList.DATASOURCE_INFO_DATA_SOURCE_CONSOLE).toString(),
                                         "");

 	// doit falls back to an empty string, so the equals checks below never meet a null. Any value
 	// other than delete_data_src only lists the data sources.
 	doit          = StringUtils.checkString(req.getParameter("doit"),"");
            // Only the id read here drives the deletion. The name parameter is replaced by the
            // stored name once a matching record is found.
            int dataSourceId = Checks.checkDataSourceId(
                                    req.getParameter("data_src_id"));
            String dataSrcName = 
                            StringUtils.checkString(req.getParameter("data_src_name"), "");
            if (doit.equals("delete_data_src")) {
                try {
                    // Opens a transaction so that deleting the feeds and the data source either
                    // all commit or all roll back.
                    renderContext.getDBContext().useTransaction();
                    // The data source to delete is looked up among the current company's own data
                    // sources by comparing ids as strings. An id from another company, or an
                    // unknown id, matches nothing, so nothing is deleted and no result message is
                    // shown.
                    GenCtgDsoDataSource[] ownSources = GenCtgDsoDataSourceTable.getDataSourcesList(
                                    renderContext, 
                                    renderContext.getCompanyId());
                    GenCtgDsoDataSource delSource = null;
                    for (int s = 0; s < ownSources.length; ++s) {
                        if (String.valueOf(ownSources[s].getId()).equals(String.valueOf(dataSourceId))) {
                            delSource = ownSources[s];
                            break;
                        }
                    }
                    if (null != delSource) {
                    dataSrcName = delSource.getName();
                    // Finds the feeds of this company that use the data source. They are deleted
                    // first, so no feed is left pointing to a removed data source.
                    GenCtgFeeFeed[] delFeeds = GenCtgFeeFeedTable.getByDataSrcId(
                                    renderContext, 
                                    renderContext.getCompanyId(), 
                                    dataSourceId);
                    /*
                     * First delete all the feeds using this datasource
                     */
                    for (int i=0; i<delFeeds.length; ++i) {
                        Feed.deleteById(renderContext, delFeeds[i].getFeedId());
                    }
                    /*
                     * Delete the datasource
                     */
                    GenCtgDsoDataSourceTable.delById(
                                    renderContext, 
                                    dataSourceId);
                    // Commits only after every feed and the data source have been deleted. Only
                    // then is the result shown, with the stored name escaped for HTML.
                    renderContext.getDBContext().commit();
                    
                    out.println(UtilBean.showResult(renderContext, 
                                    renderContext.getMessage(ResourceList.DATASOURCE_INFO_DATA_SOURCE_DELETED,
                                                             new Object [] {StringUtils.escapeForHTML(dataSrcName)}).toString()));
                    }
                } catch (Exception ex) {
                    // Any failure rolls back the whole deletion and is rethrown. The outer catch
                    // then prints the error redirect, or the stack trace, instead of the rest of
                    // the page.
                    renderContext.getDBContext().rollback();
                    throw ex;
                }
            }

            /*
             * Fill and display the table of data sources
             */
                GenCtgDsoDataSource[] dataSources = GenCtgDsoDataSourceTable.getDataSourcesList(
                                                        renderContext, 
                                                        renderContext.getCompanyId());

		// Column cursor for the row being filled. It is set back to 0 after each row is added.
		int i = 0;
            
                if (dataSources.length != 0) 
                {
                	// The table has four columns, name, type, used by and action. Each row fills
                	// them in that order, with the action cell written through the last index.
                	String[] colNames = {
				renderContext.getMessage(ResourceList.CONSOLE_INFO_NAME).toString(),
                                renderContext.getMessage(ResourceList.GENERAL_INFO_TYPE).toString(),
                                renderContext.getMessage(ResourceList.DATASOURCE_INFO_USED_BY).toString(), 
                                renderContext.getMessage(ResourceList.CATALOG_INFO_ACTION).toString()
                        };
    
                    // The table is configurable and sorts on column 0 by default, with sort flags
                    // set for the first two columns.
                    TableBean TableEntry = new TableBean(req, renderContext, subMenu, renderContext.getMessage(
                                                         ResourceList.DATASOURCE_INFO_DATE_SOURCE_CONSOLE).toString(), colNames.length, colNames, null, "");
                    { boolean [] sort = { true, true } ; TableEntry.setSortColumns(sort) ;}
                    TableEntry.setConfigurable(true);
                    TableEntry.setDefaultSortColumn(0) ;
                    // the header array is reused for the rows
                    String[] columns = colNames;
                    String[][] relatedFeeds;
                    // The data source list is read again after any deletion, so a data source
                    // removed in this request does not appear.
                    for (int dsIndex = 0; dsIndex < dataSources.length; dsIndex++) {
                        // staging areas can be neither edited nor deleted
                        String add =  !DataSourceTypeEnum.STAGING_AREA_ENUM.db.equals(
                                            dataSources[dsIndex].getProtocolId()) 
                                    ? "javascript:edit_data_src(" +
                                            dataSources[dsIndex].getId()+ ")"
                                    : null;
                        // Staging-area data sources show their name as plain text and get no edit
                        // or delete buttons. All other data sources link their name to
                        // edit_data_src.
                        if (null != add) 
                        {
                        	columns[i++] = 
                        	"<a href=\"" + add + "\">" +
                                StringUtils.escapeForHTML(dataSources[dsIndex].getName()) + "</a>";
                        } 
                        else 
                        {
                        	columns[i++] = 
                                StringUtils.escapeForHTML(dataSources[dsIndex].getName());
                        }
                        // Converts the stored protocol id back into its enum to get the type name
                        // shown to the user.
                        columns[i++] = DataSourceTypeEnum.getEnumFromDbName(
                                                dataSources[dsIndex].getProtocolId()
                                        ).toString(renderContext);
                        // The used-by cell lists the first field of each feed row that uses this
                        // data source, one per line. A data source with no feeds gets an empty
                        // cell.
                        relatedFeeds = QueryExec.getFeedsUsingDataSrc(
                                            renderContext, 
                                            renderContext.getCompanyId(), 
                                            dataSources[dsIndex].getId());
                        StringBuffer feedStr = new StringBuffer(64);
                        for (int k = 0; k < relatedFeeds.length; k++) 
                        {
                        	feedStr.append(relatedFeeds[k][0].toString() + "<br>");
                        }
                        columns[i++] = feedStr.toString();
			// The name is escaped for JavaScript and then for HTML, because it sits in a
			// double-quoted JavaScript string inside a single-quoted onClick attribute.
			String del = 
			"onClick='delete_data_src(" + dataSources[dsIndex].getId() + 
                        ", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(String.valueOf(dataSources[dsIndex].getName()))) + "\");return false;'";
			String edit = 
                        "onClick='edit_data_src(" + dataSources[dsIndex].getId() + ");return false;'";
                        // The action cell is always a table. For staging areas it stays an empty
                        // row, so every row still has all four cells.
                        columns[columns.length - 1] = "<table><tr>";
                        if (!DataSourceTypeEnum.STAGING_AREA_ENUM.db.equals(
                                dataSources[dsIndex].getProtocolId())) {

                        	columns[columns.length - 1] +=  
                        		"<td>" +
                        		UtilBean.getSubmitButtonJS(renderContext, 
                                renderContext.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), edit, true, null) +
                        		"</td>" +
                        		"<td>" +
                        		UtilBean.getSubmitButtonJS(renderContext, 
                                renderContext.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), del, true, null) +
                        		"</td>"; 
                        }
                        columns[columns.length - 1] += "</tr></table>";
                        i = 0;
                        TableEntry.addRow(columns);
                    }
                    out.println(TableEntry.displayTable()+"<p>");
                }
                else
                {
                    // With no data sources, a one-column table is shown with the no-data-sources
                    // message instead of rows.
                    TableBean TableEntry = new TableBean(null, renderContext, subMenu, renderContext.getMessage(
                                                         ResourceList.DATASOURCE_INFO_DATA_SOURCES_CONSOLE).toString(), 1, null, null);
                    TableEntry.setMsgIfEmpty( renderContext.getMessage(ResourceList.DATASOURCE_INFO_NO_DATA_SOURCES).toString() ) ;
                    out.println(TableEntry.displayTable()+"<p>");
                }
	

_writeText(_response, out, _wl_block94 ,  _wl_block94Bytes);

	 	// The new button submits the add_new_data_source form, which posts doit=new_source to the
	 	// create page.
	 	buttons.addButton(
                    UtilBean.getSubmitButton(renderContext, 
                        renderContext.getImage(
                            ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG
                                              ),
                         renderContext.getMessage(
                            ResourceList.WIDGETS_INFO_CREATE_NEW_DATA_SOURCE),
                         "add_new_data_source",
                         true, 
                         renderContext.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));

_writeText(_response, out, _wl_block95 ,  _wl_block95Bytes);
// The scroller bar is given the same button list that is printed again after block96.
out.println(renderContext.getGUIContext().getLook().getScroller(subMenu, buttons));
_writeText(_response, out, _wl_block96 ,  _wl_block96Bytes);
out.print(String.valueOf( buttons ));
_writeText(_response, out, _wl_block97 ,  _wl_block97Bytes);
out.print(String.valueOf( Tools.getURL(renderContext, ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE) ));
_writeText(_response, out, _wl_block98 ,  _wl_block98Bytes);
out.print(String.valueOf( backLink.getIntoForm() ));
_writeText(_response, out, _wl_block99 ,  _wl_block99Bytes);
// The delete form posts back to this page's own URL, which is what brings the delete branch above
// into play.
out.print(String.valueOf( Tools.getURL(renderContext, subMenu) ));
_writeText(_response, out, _wl_block100 ,  _wl_block100Bytes);
out.print(String.valueOf( backLink.getIntoForm() ));
_writeText(_response, out, _wl_block101 ,  _wl_block101Bytes);
out.print(String.valueOf( Tools.getURL(renderContext, 
                            ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE) ));
_writeText(_response, out, _wl_block102 ,  _wl_block102Bytes);
out.print(String.valueOf( backLink.getIntoForm() ));
_writeText(_response, out, _wl_block103 ,  _wl_block103Bytes);
// Writes the form markup that TableBean adds for this page, using the request and the page number.
out.print(String.valueOf( TableBean.displayForm(renderContext, req, subMenu) ));
_writeText(_response, out, _wl_block104 ,  _wl_block104Bytes);
 
_writeText(_response, out, _wl_block105 ,  _wl_block105Bytes);
 
_writeText(_response, out, _wl_block106 ,  _wl_block106Bytes);
 
_writeText(_response, out, _wl_block107 ,  _wl_block107Bytes);
 
_writeText(_response, out, _wl_block108 ,  _wl_block108Bytes);
}
// Closes the body performance span. It runs for both the warning branch and the console branch.
renderContext.getPerfLog().end("Page::Body::"+renderContext.getPageURL(subMenu));

_writeText(_response, out, _wl_block109 ,  _wl_block109Bytes);
        /* Set page display time statistics variable */
        try {
            // The timer was created just before the locale parameter was parsed. Its difference is
            // printed as the server time and added to the page statistics. Errors here are only
            // printed, so that the footer still renders.
            timer.stop();
            out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
            AustinPerformance.update(subMenu, timer.getDiff());
        } catch (Throwable e) {
            e.printStackTrace();
        }
_writeText(_response, out, _wl_block110 ,  _wl_block110Bytes);
 

        // Writes the look's bottom row for this page before the closing body and html tags.
        out.println(renderContext.getGUIContext().getLook().displayBottomRow(
                            subMenu));

_writeText(_response, out, _wl_block111 ,  _wl_block111Bytes);
_writeText(_response, out, _wl_block112 ,  _wl_block112Bytes);
_writeText(_response, out, _wl_block113 ,  _wl_block113Bytes);
_writeText(_response, out, _wl_block114 ,  _wl_block114Bytes);
_writeText(_response, out, _wl_block115 ,  _wl_block115Bytes);
_writeText(_response, out, _wl_block116 ,  _wl_block116Bytes);
_writeText(_response, out, _wl_block117 ,  _wl_block117Bytes);
_writeText(_response, out, _wl_block118 ,  _wl_block118Bytes);
_writeText(_response, out, _wl_block119 ,  _wl_block119Bytes);
_writeText(_response, out, _wl_block120 ,  _wl_block120Bytes);
_writeText(_response, out, _wl_block121 ,  _wl_block121Bytes);
_writeText(_response, out, _wl_block122 ,  _wl_block122Bytes);
_writeText(_response, out, _wl_block123 ,  _wl_block123Bytes);
_writeText(_response, out, _wl_block124 ,  _wl_block124Bytes);

} catch (Throwable thrown) {
    // Finds the user's locale setting, with DEFAULT_INSTANCE as the fallback name and an empty
    // string if none is found. It is used to build a script that sends the top window to the
    // static error page.
    final String localeStr = StringUtils.checkString(
                renderContext.getSecurityContext()
                             .getUserSettingValue(
                                UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String jsRedirectStr = "<script language=\"JavaScript\">\n" +
                           "top.document.location.href = \"" +
                           Tools.getURL(renderContext, 
                                        ResourceList.PAGE_OBJ_STATIC_ERROR) +
                           "?locale=" + 
                           localeStr + "\"\n" +
                           "</script>\n";

    String jsErrStr = jsRedirectStr;
    try {
        Logger fLog = Logger.getLogger("jsp.footer");

        // AustinException errors are not logged here. Any other Throwable is logged to jsp.footer
        // with its stack trace.
        if (!(thrown instanceof AustinException)) {
            fLog.error("Not an AustinException", thrown);
        }
    
        // Only when exception_visible is exactly "true" and the context is an Austin context is
        // the redirect replaced by a page that shows the stack trace.
        if ("true".equals(Configuration.getValue("exception_visible", ""))
            && renderContext.isAustin()) {
            // Get stack trace
            CharArrayWriter buf = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(buf);
            thrown.printStackTrace(pw);
            jsErrStr = UtilBean.showError(renderContext, buf.toString());
            pw.close();
        }
    } catch (Throwable t) {
        // Supress all errors
    } finally {
        // Errors while building the message are ignored, so the redirect, or the stack trace when
        // it was built, is always printed.
        out.println(jsErrStr);
    }
} finally {
    // data base clean-up & performance monitoring
    try {
        // Clean-up first, then the outermost performance span is closed and a new transaction is
        // opened only to store the performance log.
        renderContext.getDBContext().cleanUp();
        // log page perf data
        renderContext.getPerfLog().end("Page::"+renderContext.getPageURL(subMenu));

        renderContext.getDBContext().useTransaction();

        // The id returned when the log is stored is placed in the profile analysis link of the
        // optional popup.
        int perf_id = renderContext.getPerfLog().dump();    

        // Print perf
        try {
            // The profile link is shown only when the session has a PERF_POPUP entry. A failure
            // here is logged and does not stop the commit that follows.
            if (renderContext.getSessionContext().getFromSession("PERF_POPUP") != null
                && debug) {
                String href = Tools.getURL(renderContext,
                              ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?" +
                      "profile_id=" + perf_id;
                String perfStr = "<b><u> Page Profile </u></b>";
                perfStr = UtilBean.getSubmitButtonJS(renderContext, 
                      perfStr, "onClick=\"openTrigoPopupWin('" + href + "'); return false;\"", 
                      false, null);
                out.println(
                  UtilBean.showResult(renderContext, 
                  "Profile info for " + perf_id + " ready at " + perfStr));
            }
        } catch (Throwable e) {
            Logger.getLogger("jsp.footer").error("Could not display popup", e);
        }
        
        renderContext.getDBContext().commit();
		
    } catch (Throwable t) {
        // A failure while storing the performance data rolls back that transaction. The clean-up
        // in the finally block runs either way.
        renderContext.getDBContext().rollback();
	t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    } finally {
        // The thread is unregistered after this try, so it is released even when storing the
        // performance data fails.
        renderContext.getDBContext().cleanUp();        
    }
    /*
     * unregister thread
     */
    FuzaoThread.unregisterThread();
}

/* Forward to a pending JSP target, if one was set */
        if(null!=renderContext &&
    	   null!=renderContext.getGUIContext() && 
    	   renderContext.getGUIContext().isJSPForwardSet()) {
    	    // Handles a forward that the GUI context has set. Its parameter map becomes a query
    	    // string, with "?" before the first pair and "&" before the rest. For example, a=1 and
    	    // b=2 become ?a=1&b=2, in the map's iteration order.
    	    String forwardURL = renderContext.getGUIContext().getJSPForwardURL() ; 
    		StringBuffer params = new StringBuffer("") ; 
    		HashMap map = renderContext.getGUIContext().getJSPForwardParams() ;  
	    	if(null!=map && map.size()>0) {
		        Iterator ite = map.entrySet().iterator() ; 
			int cnt = 0 ; 
			while(ite.hasNext()) {
			   Map.Entry entry = (Map.Entry) ite.next() ; 	
			   String key = (String) entry.getKey() ; 
			   String val = (String) entry.getValue() ; 
			   if(cnt==0)
			   	params.append("?" + key + "=" + val + "" ) ; 
			   else
			   	params.append("&" + key + "=" + val + "" ) ;  	
			   cnt++ ;  	
			} 
		}

		// The parameter text is encoded as UTF-8 and each byte is then read back as one ISO8859-1
		// character. For example, é becomes two characters. A charset exception here goes to the
		// outer catch.
		String newURL = forwardURL + new String( params.toString().getBytes("UTF-8"), "ISO8859-1");
		// The forward URL is cleared before forwarding, so the shared context does not forward
		// again on the next request.
		renderContext.getGUIContext().setJSPForwardURL(null);
                // Throws away the page output that has been buffered so far, so the forward target
                // starts clean. This fails if the buffer has already been flushed.
                out.clear();
    		pageContext.forward(newURL) ; 
    		return ; 	
	}    

_writeText(_response, out, _wl_block125 ,  _wl_block125Bytes);
_writeText(_response, out, _wl_block126 ,  _wl_block126Bytes);
_writeText(_response, out, _wl_block127 ,  _wl_block127Bytes);
 
        } catch (Throwable e) {

            // Pops any nested body writers back to the original writer before handing the error to
            // the page context.
            while (out != null && out != writer) {
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

	/**
	 * Writes a static block. It uses the pre-encoded bytes through the ByteWriter when encoding
	 * succeeded and the response encoding is Latin-1 compatible. Otherwise it prints the string
	 * and lets the writer encode it.
	 */
	private static void _writeText(ServletResponse res, JspWriter out, String data, byte[] buffer)
		throws IOException
	{
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
			((ByteWriter) out).write(buffer, data);
		} else {
			out.print(data);
		}
	}

	/**
	 * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 or ASCII, the encodings where the block
	 * bytes can be written as they are. Any other name, such as UTF-8, or a null encoding, returns
	 * true.
	 */
	private static boolean _hasEncodingChanged(ServletResponse res)
	{
		String encoding = res.getCharacterEncoding();
		if ("ISO-8859-1".equals(encoding)
		    || "Cp1252".equals(encoding)
		    || "ISO8859_1".equals(encoding)
		    || "ASCII".equals(encoding)) {
			return false;
		}
		if ("ISO8859_1".equals(encoding)) {
			return false;
		}
		return true;
	}

	/**
	 * Encodes a block once at class load. If the charset is unsupported, it clears the shared flag
	 * and returns null, and _writeText then prints the strings.
	 */
	private static byte[] _getBytes(String str)
	{
		try {
			return str.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException u) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

}
