/*
 * Renders the catalog console page: _jspService streams fixed HTML and JavaScript blocks, each
 * through _writeText, interleaved with values computed per request. It gets or creates the
 * session-scoped AustinContext under "ctx" and forwards to the login page when that context's
 * security context is invalid. Otherwise it emits the header, a session-timeout script and
 * breadcrumbs, then the CatalogConsole table, action buttons and a client dispatcher that maps
 * each action code to a permission check and a target URL. A finally block ends performance
 * logging and commits or rolls back the DB context, and afterwards any forward recorded on the GUI
 * context is followed. _isStale and _staticIsStale report whether the page or its included
 * fragments are out of date.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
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
import com.ibm.ccd.common.web.webactions.gen.EditCatalogViewWA;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryTreeWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.NewCatalogWA;
import com.ibm.ccd.common.web.webactions.gen.SearchCatalogInDataEntryScreenWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.catalog.CatalogConsole;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;

/**
 * Extends the WebLogic JSP base and implements StaleIndicator so the container can ask whether the
 * page is out of date. All per-request state lives in locals of _jspService, while the static
 * fields below are shared by every request served by this class.
 */
public final class __ctg_console extends JspBase implements
        weblogic.servlet.jsp.StaleIndicator {

    /**
     * Page identifier used throughout the request: for the page URL and page id string, the
     * view-access check, the menu lookup for breadcrumbs, the audit record, the perf log labels
     * and the back link. It is static and not final, so an assignment anywhere would change it for
     * every concurrent request.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CTG_CONSOLE;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/ctg_console.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    //subset of supported actions (see table_bean_form)
    static String sCTGVIEW = "new_ctg_view";
    /**
     * Action codes written into button onClick handlers and context-menu items, and compared by
     * do_submit_obg in the client script. Each code, including sCTGVIEW just above, must match one
     * branch of that if/else chain, because an unmatched code ends in an "invalid type" alert.
     * This code needs the Catalog__attributes action and posts to the catalog detail page.
     */
    static String sATTR = "attr_ctg";
    /**
     * Differences action: the client requires both Catalog__view_items and Catalog__differences
     * for the selected catalog before posting to the differences page.
     */
    static String sDIFF = "diff_ctg";
    /**
     * Rollback action: it is checked against Catalog__rollback and posts to the rollback page.
     */
    static String sROLL = "roll_ctg";
    /**
     * Delete action: it is checked against Catalog__delete, is refused for catalogs listed as
     * having children, and asks the user to confirm before it submits.
     */
    static String sDELE = "dele_ctg";
    /**
     * Rich-search action: it is checked against Catalog__search, is refused when a ctg_lock_<id>
     * field exists in the form, and posts to the item data-entry page with doit set to
     * SearchCatalogInDataEntryScreenWA.DOIT.
     */
    static String sRICH_SEARCH = "rich_search_ctg";
    /**
     * Import action: its client branch sets only the feeds page as the form action and does no
     * per-catalog access check.
     */
    static String sIMPORT = "ctg_import";
    /**
     * Export action: like import, its branch posts to the syndication page with no per-catalog
     * access check.
     */
    static String sEXPORT = "ctg_export";

    static Logger logger = Logger.getLogger("jsp.ctg_console");

    /**
     * Starts true and is cleared by _getBytes if the ISO8859_1 encoding is unsupported. Because
     * every byte array is built in a static initializer, the flag is settled once the class has
     * loaded. After that, _writeText prints every block as characters whenever the flag is false.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset used to pre-encode every text block. _hasEncodingChanged allows those bytes to be
     * written only while the response uses one of the Latin-1 or ASCII names it lists.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Each _wl_blockN string is paired with a _wl_blockNBytes array that holds the same text
     * encoded once at class load. _jspService writes the blocks in ascending order, some only on
     * particular branches, so reordering or renumbering them changes the emitted page. This first
     * block is a leading HTML comment.
     */
    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Holds null if encoding failed; in that case _WL_ENCODED_BYTES_OK is already false and
     * _writeText never reads the array.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final String _wl_block7 = "\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final String _wl_block11 = "\n\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final String _wl_block12 = "\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final String _wl_block13 = "\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private static final String _wl_block15 = "\n\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final String _wl_block16 = "\n\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final String _wl_block17 = "\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private static final String _wl_block18 = "\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final String _wl_block19 = "\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    private static final String _wl_block20 = "\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final String _wl_block21 = "\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final String _wl_block22 = "\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final String _wl_block23 = "\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final String _wl_block24 = "\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private static final String _wl_block25 = "\n\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    private static final String _wl_block26 = "\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    private static final String _wl_block27 = "\n\n\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    /**
     * First <html> opening tag. When the locale is bidi it is followed by block29's dir attribute,
     * and block30 then closes it.
     */
    private static final String _wl_block28 = "\n<html ";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    private static final String _wl_block29 = " dir=\"RTL\" ";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    private static final String _wl_block30 = ">\n";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    private static final String _wl_block31 = "\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final String _wl_block32 = "\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final String _wl_block33 = "\n\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    private static final String _wl_block34 = "\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final String _wl_block35 = "\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private static final String _wl_block36 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final String _wl_block37 = "\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final String _wl_block38 = "\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final String _wl_block39 = "\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private static final String _wl_block40 = "\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final String _wl_block41 = "\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final String _wl_block42 = "\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final String _wl_block43 = "\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private static final String _wl_block44 = "\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private static final String _wl_block45 = "\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    private static final String _wl_block46 = "\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private static final String _wl_block47 = "\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private static final String _wl_block48 = "\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private static final String _wl_block49 = "\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private static final String _wl_block50 = "\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    /**
     * Pulls in the shared tools script include before any page-specific script that may call its
     * functions.
     */
    private static final String _wl_block51 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    private static final String _wl_block52 = "\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    private static final String _wl_block53 = "\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    /**
     * Opens the client script. It records initialTime for the footer's client timing, creates an
     * IE popup object and starts show(obj). The fontStyle attribute is printed between this block
     * and block55, so it lands inside the popup's opening td tag.
     */
    private static final String _wl_block54 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    /**
     * Completes show(obj). It fills the popup with the selected option's text, skipping the text
     * when selectedIndex is -1. It shows the popup once at a fixed small size to read scrollWidth,
     * hides it, and then shows it at the event offsets with that width. window.createPopup and
     * event are Internet Explorer-only objects.
     */
    private static final String _wl_block55 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    private static final String _wl_block56 = "\n\n<html ";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    private static final String _wl_block57 = " dir=\"RTL\" ";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    /**
     * Second head section. The page title from Tools.displayTitle is printed between this block
     * and block59.
     */
    private static final String _wl_block58 = ">\n<head>\n<title>";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    /**
     * Ends the title and links the help and tab stylesheets. The meta charset value is cut off so
     * that Const.CHARSET_VALUE can be printed directly after it.
     */
    private static final String _wl_block59 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    private static final String _wl_block60 = "\">\n\n";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    private static final String _wl_block61 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    /**
     * Loads the menu4 scripts and skins and sets the menu show and close timeouts to 250 ms each.
     * Menu and showMenu are used later by showContextMenu.
     */
    private static final String _wl_block62 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    private static final String _wl_block63 = "\n\n";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    private static final String _wl_block64 = "\n\n";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    private static final String _wl_block65 = "\n\n";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    /**
     * Start of the session keep-alive script. The value (maxInactive − warn) × 1000 is printed
     * after each ">=" and inside each setTimeout call. As a result, resetTrigoSessionIE4 and
     * resetTrigoSessionPopup compare the time since getLastPostTime against it and otherwise
     * reschedule themselves for the remaining milliseconds.
     */
    private static final String _wl_block66 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    /**
     * A localized timeout message goes between this block and the next, inside a double-quoted
     * confirm() string.
     */
    private static final String _wl_block67 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    private static final String _wl_block68 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    private static final String _wl_block69 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    private static final String _wl_block70 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    /**
     * Popup variant: it opens a 100×100 window centred on the screen and writes into it a form
     * posting to /blank.jsp plus a confirm prompt. It then closes the window. The warning text and
     * timeout are spliced into the strings that window writes.
     */
    private static final String _wl_block71 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

    private static final String _wl_block72 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

    private static final String _wl_block73 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

    /**
     * IE4 variant: it writes a zero-size hidden iframe and a GET form that targets it, then
     * schedules resetTrigoSessionIE4. Which variant starts depends on the client-side IE4 flag.
     */
    private static final String _wl_block74 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

    private static final String _wl_block75 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

    private static final String _wl_block76 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

    /**
     * Closes the head and opens the body. The body's onload calls doInitialStuff, and scroll="no"
     * disables body scrolling. The toolbar position from UtilBean.getToolbarPos is printed just
     * before this block.
     */
    private static final String _wl_block77 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

    /**
     * Declares the bookmark globals with empty defaults. They keep those defaults unless the
     * bookmark branch in _jspService prints assignments after this block.
     */
    private static final String _wl_block78 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    private static final String _wl_block79 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

    /**
     * Walks top.frames[0].frames[0].frames[0] and calls LastVisitedModule.instance.addLink only
     * when every step exists. A page loaded outside that frameset therefore skips registration
     * without raising a script error.
     */
    private static final String _wl_block80 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

    private static final String _wl_block81 = "', '";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

    private static final String _wl_block82 = "');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element when both
     * exist. The breadcrumb markup uses single-quoted attributes so it can sit inside this
     * double-quoted string.
     */
    private static final String _wl_block83 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private static final String _wl_block84 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    /**
     * Defines the SMARTRENDERER object holding two localized messages, which are escaped for JS
     * before insertion. It also sets isBidiUser and ignoreLengthCheck from server-side values.
     */
    private static final String _wl_block85 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    private static final String _wl_block86 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    private static final String _wl_block87 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    private static final String _wl_block88 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    private static final String _wl_block89 = ";\n\n</script>\n";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String _wl_block90 = "\n\n";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    private static final String _wl_block91 = "\n\n<script src=\"/js/includefiles/ccd_content/ctg_console_jsp_include.jsp\"></script>\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    private static final String _wl_block92 = "\n\n";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    /**
     * Builds the right-click menu for a catalog. The menu has Differences and Rollback, a
     * separator, then Properties, and each item calls do_submit_obg with its action code and the
     * catalog id turned into a string.
     */
    private static final String _wl_block93 = "\n<script language=\"JavaScript\">\n\nfunction showContextMenu(ctgId)\n{\n    var menuItems = [new MenuItem('";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    private static final String _wl_block94 = "', function() { do_submit_obg('";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    private static final String _wl_block95 = "', \"\" + ctgId); }),\n                     new MenuItem('";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String _wl_block96 = "', function() { do_submit_obg('";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private static final String _wl_block97 = "', \"\" + ctgId); }),\n                     new MenuSeparator(),\n                     new MenuItem('";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String _wl_block98 = "', function() { do_submit_obg('";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    private static final String _wl_block99 = "', \"\" + ctgId); })];\n\n    showMenu(menuItems);\n}\n</script>\n\n\n";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    private static final String _wl_block100 = "\n\n";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String _wl_block101 = "\n        ";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    /**
     * Hidden inputs that the client dispatcher fills before submitting table_bean_form. The
     * back-link form markup is printed just before this block, and the ctg_version value comes
     * just after it.
     */
    private static final String _wl_block102 = "\n        <input type=hidden name=doit>\n        <input type=hidden name=catalog_id>\n        <input type=hidden name=ctg_id>\n        <input type=hidden name=ctr_id>\n        <input type=hidden name=ctg_version value='";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String _wl_block103 = "'>\n\n";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    private static final String _wl_block104 = "\n\n";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    private static final String _wl_block105 = "\n\n\n";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private static final String _wl_block106 = "\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private static final String _wl_block107 = "\n";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    private static final String _wl_block108 = "\n";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    private static final String _wl_block109 = "\n";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    /**
     * Client helpers for the radio-button selection. get_selected_catalog and the two
     * submit_action_form functions each show the localized "select a catalog" error and stop when
     * no radio_ctg_id is chosen.
     */
    private static final String _wl_block110 = "\n\n\n<script language=\"JavaScript\">\n\n// ===========================================================================\n// checkbox related stuff\n// ===========================================================================\n\nfunction get_selected_catalog() {\n    var f = document.table_bean_form;\n    var sel_radio = get_selected_radio(f.radio_ctg_id);\n\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    private static final String _wl_block111 = "');\n        return null;\n    }\n    else\n    {\n        return sel_radio.value;\n    }\n}\n\nfunction submit_action_form(type)\n{\n    var f = document.table_bean_form;\n    var sel_radio = get_selected_radio(f.radio_ctg_id);\n\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final String _wl_block112 = "');\n        return;\n    }\n    do_submit(type, sel_radio.value);\n}\n\nfunction submit_action_form_obg(type)\n{\n    var f = document.table_bean_form;\n    var sel_radio = get_selected_radio(f.radio_ctg_id);\n\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    /**
     * Begins getCtgOacs. Each case printed between this block and block114 returns the
     * colon-wrapped action ids for one catalog id.
     */
    private static final String _wl_block113 = "');\n        return;\n    }\n    //alert(\"oacId = \" + type);\n    do_submit_obg(type, sel_radio.value);\n}\n\nfunction getCtgOacs(ctg_id)\n{\n    switch (ctg_id)\n    {\n        ";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    /**
     * Catalogs with no case fall to default and return "", so every checkObjectActionAccess call
     * for them fails and shows the not-permitted message.
     */
    private static final String _wl_block114 = "\n        default:\n            return \"\";\n    }\n}\n\nfunction checkObjectActionAccess(ctg_id, oac)\n{\n    object_actions = getCtgOacs(ctg_id);\n    // alert(\"object_actions = \" + object_actions + \" oac = \" + oac);\n    if (object_actions.indexOf(\":\" + oac + \":\") < 0)\n    {\n        showError('";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    /**
     * Start of do_submit_obg. It clears doit, copies the catalog id into both catalog_id and
     * ctg_id, and then rewrites a back-link field whose name is printed between this block and the
     * next.
     */
    private static final String _wl_block115 = "');\n        return false;\n    }\n    else\n    {\n        return true;\n    }\n}\n\nfunction do_submit_obg(type, ctg_id, ctr_id)\n{\n    var f = document.table_bean_form;\n    f.doit.value = '';\n    f.catalog_id.value = ctg_id;\n    f.ctg_id.value = ctg_id;\n\n    f.";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    private static final String _wl_block116 = ".value = f.";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    private static final String _wl_block117 = ".value.replace(\"@CTG_ID@\", encodeForBackLink(ctg_id));\n    if (type == '";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    private static final String _wl_block118 = "')\n    {\n        if (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private static final String _wl_block119 = "\") == false)\n        {\n            return false;\n        }\n        return new_viewform();\n    }\n    else if (type == '";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    private static final String _wl_block120 = "')\n    {\n        if (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private static final String _wl_block121 = "\") == false)\n        {\n            return false;\n        }\n        f.action = '";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private static final String _wl_block122 = "';\n    }\n    else if (type == '";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

    private static final String _wl_block123 = "')\n    {\n        if ((checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

    private static final String _wl_block124 = "\") == false) || (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

    private static final String _wl_block125 = "\") == false))\n        {\n            return false;\n        }\n        f.action = '";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

    private static final String _wl_block126 = "';\n    }\n    else if (type == '";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

    private static final String _wl_block127 = "')\n    {\n        if (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

    private static final String _wl_block128 = "\") == false)\n        {\n            return false;\n        }\n        f.action = '";
    private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

    private static final String _wl_block129 = "';\n    }\n    else if (type == '";
    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private static final String _wl_block130 = "')\n    {\n        if (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    private static final String _wl_block131 = "\") == false)\n        {\n            return false;\n        }\n        f.action = '";
    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    /**
     * Delete branch: the form action is set first, then checkIfChild and a confirm dialog can each
     * return before f.submit() is reached, leaving the form unsent.
     */
    private static final String _wl_block132 = "';\n        var s = checkIfChild(ctg_id);\n        if (s != \"\")\n        {\n            showError(s);\n            return;\n        }\n        //if (!confirm(CATALOG_INFO_DELETE_SELECTED_CATALOG_JS))\n        //i18n_begin by tao\n        if (!confirm(CTG_CONSOLE.DELETE_SELECTED_CATALOG_JS))\n        //i18n_end\n            return;\n    }\n    else if (type == '";
    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    private static final String _wl_block133 = "')\n    {\n        if (checkObjectActionAccess(ctg_id, \"";
    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    /**
     * Rich search is refused when the form has a field named ctg_lock_<id>. Its presence is
     * detected by comparing against f.UNDEFINED, which is normally undefined itself.
     */
    private static final String _wl_block134 = "\") == false)\n        {\n            return false;\n        }\n\n        // if lock is defined, then do not allow rich search -> popup error msg\n        var lock_name = \"ctg_lock_\"+ctg_id;\n        if (f[lock_name] != f.UNDEFINED)\n        {\n            showError(\"Rich Search unavailable: Selected catalog is locked.\");\n            return false;\n        }\n\n        f.action = '";
    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

    private static final String _wl_block135 = "';\n        f.doit.value = '";
    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

    private static final String _wl_block136 = "';\n    }\n    else if (type == '";
    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

    private static final String _wl_block137 = "')\n    {\n        f.action = '";
    private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

    private static final String _wl_block138 = "';\n    }\n    else if (type == '";
    private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

    private static final String _wl_block139 = "')\n    {\n        f.action = '";
    private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

    /**
     * Ends do_submit_obg with the fallback alert and starts checkIfChild. The catalogsWithChildren
     * string printed after this block is split on '|'. An empty string yields [""], which matches
     * no real catalog id.
     */
    private static final String _wl_block140 = "';\n    }\n    else\n    {\n        alert (\"invalid type: \" + type);\n        return;\n    }\n    f.submit();\n}\nfunction checkIfChild(ctg_id)\n{\n\n    var catalogsWithChildren = \"";
    private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

    private static final String _wl_block141 = "\";\n    var catalogIdArray = new Array();\n    catalogIdArray = catalogsWithChildren.split('|');\n    for (var i = 0; i < catalogIdArray.length; ++i)\n    {\n        if (catalogIdArray[i] == ctg_id)\n            return '";
    private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

    /**
     * new_viewform uses a separate views_form. It sets sequence to 2 and doit to new_view, and
     * posts to the catalog view page whose URL is printed after this block.
     */
    private static final String _wl_block142 = "';\n    }\n\n    return \"\";\n}\n\nfunction new_viewform()\n{\n    var g = document.table_bean_form;\n    var sel_radio = get_selected_radio(g.radio_ctg_id);\n    if (sel_radio == null)\n    {\n        showError( CTG_CONSOLE.YOU_MUST_SELECT_A_CATALOG_JS );\n        return;\n    }\n    var f = document.views_form;\n    f.catalog_id.value = sel_radio.value;\n    f.sequence.value=2;\n    f.doit.value = 'new_view';\n    f.action = '";
    private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

    /**
     * view_sel fills defview_form with a catalog id, view name and view id, and submits it with
     * doit def_view.
     */
    private static final String _wl_block143 = "';\n    f.submit();\n}\nfunction view_sel(ctgid,view_name,iViewId)\n{\n    var f = document.defview_form;\n    f.catalog_id.value=ctgid;\n    f.viewname.value=view_name;\n    f.viewid.value=iViewId;\n    f.doit.value = 'def_view';\n    f.submit();\n}\n\n</script>\n\n";
    private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

    private static final String _wl_block144 = "\n\n<form method=\"post\" name=\"views_form\">\n";
    private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

    /**
     * Closes views_form and opens defview_form. Its action is this page's own URL, and it carries
     * a fixed doit of save_defaultview.
     */
    private static final String _wl_block145 = "\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value=>\n</form>\n\n<form method=\"post\" name=\"defview_form\" action=\"";
    private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

    private static final String _wl_block146 = "\">\n<input type=hidden name=doit value=save_defaultview>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=container_type value=''>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n\n";
    private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

    private static final String _wl_block147 = "\n";
    private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

    private static final String _wl_block148 = "\n";
    private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

    private static final String _wl_block149 = "\n";
    private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

    private static final String _wl_block150 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

    /**
     * Client timing: elapsed ms since initialTime is stored in sPerformance. The server adds a
     * "[Server (ms): …]" line just after this block.
     */
    private static final String _wl_block151 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

    private static final String _wl_block152 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

    /**
     * Closes body and html. Anything printed afterwards, such as the error redirect script or the
     * profile popup, follows the closing tag.
     */
    private static final String _wl_block153 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

    private static final String _wl_block154 = "\n";
    private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

    private static final String _wl_block155 = "\n";
    private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

    private static final String _wl_block156 = "\n";
    private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

    private static final String _wl_block157 = "\n";
    private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

    private static final String _wl_block158 = "\n";
    private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

    private static final String _wl_block159 = "\n";
    private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

    private static final String _wl_block160 = "\n";
    private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

    private static final String _wl_block161 = "\n";
    private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

    private static final String _wl_block162 = "\n";
    private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

    private static final String _wl_block163 = "\n";
    private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

    private static final String _wl_block164 = "\n";
    private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

    private static final String _wl_block165 = "\n\n";
    private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

    private static final String _wl_block166 = "\n";
    private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

    private static final String _wl_block167 = "\n";
    private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

    private static final String _wl_block168 = "\n";
    private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

    private static final String _wl_block169 = "\n";
    private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

    /**
     * Reports the page out of date when the servlet context's StaleChecker says any of the six
     * listed resources is stale: the page itself and five included fragments. Checks run in order
     * and stop at the first stale resource. The numeric arguments are recorded stamps passed
     * through unchanged.
     */
    public boolean _isStale() {
        javax.servlet.jsp.JspWriter out = null;
        // The cast requires the servlet context to implement StaleChecker; any other context makes
        // this throw ClassCastException.
        weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        long lastModified = 0L;
        if (sc.isResourceStale("/ccd_content/ctg_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Performs the same six checks as _isStale but against a checker supplied by the caller, so it
     * can be used without an instance. The two lists must be kept identical.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        javax.servlet.jsp.JspWriter out = null;
        long lastModified = 0L;
        if (sc.isResourceStale("/ccd_content/ctg_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Writes one fixed block. It sends the pre-encoded bytes through the container's ByteWriter
     * while encoding succeeded and the response charset is still a Latin-1 or ASCII name.
     * Otherwise it prints the string, so the JspWriter encodes it in the response's actual
     * charset.
     */
    private static void _writeText(javax.servlet.ServletResponse response,
            javax.servlet.jsp.JspWriter out, String string,
            byte[] byteSource) throws IOException {
        // The cast assumes the writer returned by pageContext.getOut is a WebLogic ByteWriter
        // whenever this branch runs.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) out).write(byteSource, string);
        } else {
            out.print(string);
        }
    }

    /**
     * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other value,
     * including null. For example, a UTF-8 response returns true, so every block is printed as
     * characters.
     */
    private static boolean _hasEncodingChanged(
            javax.servlet.ServletResponse response) {
        String respEnc = response.getCharacterEncoding();
        if (!"ISO-8859-1".equals(respEnc) && !"Cp1252".equals(respEnc)
                && !"ISO8859_1".equals(respEnc) && !"ASCII".equals(respEnc)) {
            if ("ISO8859_1".equals(respEnc))
                return false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Encodes a block with ISO8859_1 at class load.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException e) {
            // Clearing the flag disables the byte path for every block, because _writeText tests
            // the flag before it reads any array.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Handles one request in three layers. The outer catch hands any failure to
     * handlePageException. The main try renders the page, and its catch replaces a failed
     * rendering with a redirect script. Its finally runs the DB commit or rollback and thread
     * unregistration whenever the main try was entered.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException,
            ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        JspWriter out = null;
        __ctg_console page = this;
        // Creates the page context with a session, an 8192-byte buffer and autoflush. The buffer
        // is what lets out.clear() before each forward discard text already written, as long as
        // nothing has been flushed yet.
        PageContext pageContext = JspFactory.getDefaultFactory()
                .getPageContext(page, request, response, null, true, 8192,
                        true);

        // _originalOut remembers the base writer so the outer catch can pop any nested body
        // writers back to it before reporting the error.
        JspWriter _originalOut = out = pageContext.getOut();
        // Creates a session if none exists, because the AustinContext that carries all per-user
        // state is stored there.
        HttpSession session = request.getSession(true);
        try {
            // These first blocks go out before the response headers are set. The headers still
            // apply because the text remains in the buffer and the response is not yet committed.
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
            _writeText(response, out, _wl_block19, _wl_block19Bytes);
            _writeText(response, out, _wl_block20, _wl_block20Bytes);
            _writeText(response, out, _wl_block21, _wl_block21Bytes);
            _writeText(response, out, _wl_block22, _wl_block22Bytes);
            _writeText(response, out, _wl_block23, _wl_block23Bytes);
            _writeText(response, out, _wl_block24, _wl_block24Bytes);
            _writeText(response, out, _wl_block25, _wl_block25Bytes);

            // Sets the HTML response headers through the shared helper while the response is still
            // uncommitted.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block26, _wl_block26Bytes);
            _writeText(response, out, _wl_block27, _wl_block27Bytes);

            AustinContext austinContext = null;
            austinContext = (AustinContext) session
                    .getAttribute("ctx");
            // Lazily creates the per-session context. The unsynchronized read is the fast path,
            // and the second read inside synchronized(session) stops two simultaneous first
            // requests of one session from each storing its own context.
            if (austinContext == null) {
                synchronized (session) {
                    austinContext = (AustinContext) session
                            .getAttribute("ctx");
                    if (austinContext == null) {
                        austinContext = new AustinContext();
                        session.setAttribute("ctx",
                                austinContext);
                    }
                }
            }

            _writeText(response, out, _wl_block28, _wl_block28Bytes);

            // Adds dir="RTL" when the session locale is bidi. This test uses the locale as it
            // stood before any locale request parameter is applied further down.
            if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext()
                    .getLocale()))
                _writeText(response, out, _wl_block29, _wl_block29Bytes);

            _writeText(response, out, _wl_block30, _wl_block30Bytes);

            // All parameter reads below go through this wrapper rather than the raw request.
            HttpServletRequest trigoRequest = new FuzaoRequest(request);

            boolean tc = true;
            // sLogin is non-null only when checkString accepts a trigo_login parameter, with null
            // as its fallback. Its presence reinitialises the session context from this request
            // before validity is checked.
            String sLogin = StringUtils.checkString(trigoRequest
                    .getParameter("trigo_login"), null);

            if (null != sLogin) {
                // we have trigo login, so reset the context based on it
                austinContext.initializeContextFromRequest(trigoRequest);
            }

            // An invalid security context sends the user to the login page. The return URL is kept
            // only for the secure-invoker page or for a request that carried trigo_login.
            if (!austinContext.getSecurityContext().isValid()) {
                String sURL;

                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                        || null != sLogin) {
                    sURL = trigoRequest.getRequestURI() + "?"
                            + trigoRequest.getQueryString();
                } else {
                    sURL = null;
                }

                // Records the return URL, or null, on the session's GUI context before leaving
                // this page.
                austinContext.getGUIContext().setJSPForwardURL(sURL);

                _writeText(response, out, _wl_block31, _wl_block31Bytes);
                // Discards the buffered blocks so the login page starts with an empty response.
                // The following return skips the main try, so no perf or DB finally runs on this
                // path.
                out.clear();
                pageContext
                        .forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(
                                austinContext,
                                ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }

            try {
                // Registration here is undone by FuzaoThread.unregisterThread after the finally
                // block below.
                FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

                // Starts the outer "Page::" timing, which is ended in the finally block. The
                // header and body timings nested inside it are begun and ended within this try.
                austinContext.getPerfLog().reset();
                austinContext.getPerfLog().begin(
                        "Page::" + austinContext.getPageURL(subMenu));

                // True when view access is missing. The page id plus "__view" (for example, id X
                // is checked as X__view) is resolved to an object action id and tested against the
                // security context. The no-privilege, sign-out, effective-company, renderer and
                // workflow-step pages are exempt.
                boolean accessFlag = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !austinContext
                        .getSecurityContext()
                        .hasAccess(
                                ObjectActionInfo.getObjectActionId(austinContext
                                        .getPageId(subMenu)
                                        + "__view"))
                        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                        && subMenu != ResourceList.PAGE_OBJ_RENDERER
                        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

                // True when the page is flagged for austin users only and the current user is not
                // one.
                boolean austinPage = (austinContext
                        .getPageAustinOnlyFlag(subMenu) && !austinContext
                        .isAustin());

                // Either condition marks the context invalid unless the page id starts with HELP_,
                // which is what indexOf(...) == 0 tests. The body then shows the no-privilege
                // warning instead of the console.
                if ((accessFlag || austinPage)
                        && austinContext.getPageId(subMenu).indexOf("HELP_") != 0) {
                    austinContext.setValid(false);
                }

                austinContext.getGUIContext().setCurrentSubMenu(subMenu);
                // Company id from the context. The audit block below may replace it with the
                // security context's company id.
                int iCompanyId = austinContext.getCompanyId();

                // Fixed blocks, including a second leading HTML comment and the tools script
                // include.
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
                _writeText(response, out, _wl_block47, _wl_block47Bytes);
                _writeText(response, out, _wl_block48, _wl_block48Bytes);
                _writeText(response, out, _wl_block49, _wl_block49Bytes);
                _writeText(response, out, _wl_block50, _wl_block50Bytes);
                _writeText(response, out, _wl_block51, _wl_block51Bytes);
                _writeText(response, out, _wl_block52, _wl_block52Bytes);
                _writeText(response, out, _wl_block53, _wl_block53Bytes);

                // If the GB18030_enabled switch is on, the popup text uses
                // the "\u5b8b\u4f53-18030" font; otherwise no font style is set.

                String fontStyle = "";
                // Reads GB18030_enabled with "off" as the default. Only the exact value "on"
                // (case-sensitive) sets the font style; any other value leaves fontStyle empty.
                String bEnableGB18030 = Configuration.getValue(
                        "GB18030_enabled",
                        "off");

                if (bEnableGB18030.equals("on"))
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

                _writeText(response, out, _wl_block54, _wl_block54Bytes);
                // Printed inside the td tag of the popup markup in show(). With the setting off,
                // nothing is inserted there.
                out.print(String.valueOf(fontStyle));
                _writeText(response, out, _wl_block55, _wl_block55Bytes);

                // The timer is stopped in the footer. Its difference is printed into the client
                // performance line and passed to AustinPerformance.update.
                AustinTimer timer = new AustinTimer();

                // START ---------------------------------------------- set
                // locale -----------------------------------------

                String userLocale = trigoRequest.getParameter("locale");
                // Skips a missing, empty or literal "null" parameter. Otherwise the value splits
                // on '_' into language, country and variant: "fr_CA" becomes Locale("fr","CA",""),
                // "de" becomes Locale("de","",""), and "en__X" gives country "X" because
                // StringTokenizer skips empty tokens. Tokens beyond the third are dropped.
                if (null != userLocale && !userLocale.equals("")
                        && !userLocale.equals("null")) {
                    String language = "";
                    String country = "";
                    String variant = "";

                    StringTokenizer st = new StringTokenizer(userLocale, "_");

                    if (st.hasMoreTokens()) {
                        language = st.nextToken();

                        if (st.hasMoreTokens()) {
                            country = st.nextToken();

                            if (st.hasMoreTokens())
                                variant = st.nextToken();
                        }
                    }

                    // Finally now we should have a locale, so update the
                    // localecontext of the AustinContext
                    austinContext.getLocaleContext().setLocale(
                            new Locale(language, country, variant));
                }
                // END --------------------------------------------- set locale
                // -----------------------------------------

                // audit first bit must be set
                if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1) {
                    // Reached only when bit 0 of the log flag is set. A flag of 5 (binary 101)
                    // gives 5 & 1 = 1 and logs, while 4 gives 0 and skips.
                    int iUserId = austinContext.getSecurityContext().getUserId();
                    // figure out which company id to log
                    if (!austinContext.isAustin())
                        iCompanyId = austinContext.getSecurityContext()
                                .getCompanyId();
                    // Writes one activity row: the user id, the chosen company id, this page's id
                    // and the current time. Non-austin users are logged under their security
                    // context's company.
                    GenSecLogUseractivityTable
                            .insert(austinContext, new GenSecLogUseractivity(
                                    iUserId, iCompanyId, subMenu, new Date()));
                }

                // Records this page on the local context before the header is built.
                austinContext.getLocalContext().setPage(subMenu);

                // Header timing starts here and ends after the breadcrumbs and hidden page inputs
                // are printed.
                austinContext.getPerfLog().begin(
                        "Page::Header::"
                                + austinContext.getPageURL(subMenu));

                // A display_look parameter rebuilds the look before its stylesheet is printed into
                // the head below.
                if (null != trigoRequest.getParameter("display_look")) {
                    austinContext.getGUIContext().buildLook(
                            trigoRequest.getParameter("display_look"));
                }

                // Second <html> opening with its own bidi check. This check sees any locale just
                // taken from the locale parameter.
                _writeText(response, out, _wl_block56, _wl_block56Bytes);

                if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext()
                        .getLocale()))
                    _writeText(response, out, _wl_block57, _wl_block57Bytes);

                _writeText(response, out, _wl_block58, _wl_block58Bytes);
                out.print(String.valueOf(Tools.displayTitle(austinContext,
                        subMenu)));
                _writeText(response, out, _wl_block59, _wl_block59Bytes);
                // The charset value goes into the unfinished meta content attribute left open by
                // block59.
                out.print(String.valueOf(Const.CHARSET_VALUE));
                _writeText(response, out, _wl_block60, _wl_block60Bytes);
                out.print(String.valueOf(UtilBean.getHeadFont()));
                _writeText(response, out, _wl_block61, _wl_block61Bytes);
                _writeText(response, out, _wl_block62, _wl_block62Bytes);
                _writeText(response, out, _wl_block63, _wl_block63Bytes);
                // Stylesheet markup from the current look, which display_look may have just
                // rebuilt.
                out
                        .print(String.valueOf(austinContext.getGUIContext()
                                .getLook().getStyleSheet()));
                _writeText(response, out, _wl_block64, _wl_block64Bytes);
                out.print(String.valueOf(UtilBean.getAppFont(austinContext)));
                _writeText(response, out, _wl_block65, _wl_block65Bytes);

                // Session length in seconds from max_inactive_interval, with 1800 (30 minutes) as
                // checkInt's default. warnInterval is one sixth of it, 300 seconds for the
                // default. Integer division truncates, so 1000 seconds gives 166.
                int maxInactiveInterval = StringUtils
                        .checkInt(Configuration
                                .getValue("max_inactive_interval"),
                                30 * 60);
                int warnInterval = maxInactiveInterval / 6;

                _writeText(response, out, _wl_block66, _wl_block66Bytes);
                // With the default, (1800 − 300) × 1000 = 1,500,000 ms of idle time before the
                // warning. The product fits in an int only for settings up to about 2,576,979
                // seconds.
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block67, _wl_block67Bytes);
                // The warning names warnInterval / 60 whole minutes, 5 for the default. Any
                // interval under 360 seconds gives a warn value below 60, so the message shows 0.
                out.print(String.valueOf(austinContext.getMessage(
                        ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                        new Object[] { warnInterval / 60 + "" })));
                _writeText(response, out, _wl_block68, _wl_block68Bytes);
                // The same millisecond threshold is printed eight times. Every comparison and
                // reschedule in both reset functions therefore uses one value.
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block69, _wl_block69Bytes);
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block70, _wl_block70Bytes);
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block71, _wl_block71Bytes);
                // Repeats the timeout message for the popup variant, where it ends up inside a
                // confirm() written into the small window.
                out.print(String.valueOf(austinContext.getMessage(
                        ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                        new Object[] { warnInterval / 60 + "" })));
                _writeText(response, out, _wl_block72, _wl_block72Bytes);
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block73, _wl_block73Bytes);
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block74, _wl_block74Bytes);
                // Sets the first timeout for the IE4 variant; the next value sets it for the popup
                // variant.
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block75, _wl_block75Bytes);
                out.print(String
                        .valueOf((maxInactiveInterval - warnInterval) * 1000));
                _writeText(response, out, _wl_block76, _wl_block76Bytes);
                out.print(String.valueOf(UtilBean.getToolbarPos(austinContext)));
                _writeText(response, out, _wl_block77, _wl_block77Bytes);

                // Builds the breadcrumb row from the current menu up to the root. The current page
                // comes first as a bold cell without a link, filling the remaining width.
                StringBuffer sBreadCrumbs = new StringBuffer();
                StringBuffer sTempBreadCrumbs = new StringBuffer();
                TopMenu2 mCurrent = austinContext.getMenu(subMenu);
                IColorScheme ics = austinContext.getGUIContext()
                        .getColorScheme(mCurrent.getColorSchemeName());
                sBreadCrumbs
                        .append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                sTempBreadCrumbs.append("<td valign='middle' nowrap "
                        + "style='font-size:7pt' width='100%'>");
                sTempBreadCrumbs.append("<b><font color='#111111'>");
                sTempBreadCrumbs.append(mCurrent
                        .getMainPageName(austinContext));
                sTempBreadCrumbs.append("</font></b></td>");

                // Each pass prepends the parent. For menus A > B > C the row ends as A | sep | B |
                // sep | C, with A and B linked into rightframe.
                while (mCurrent.getParentMenu() != null) {
                    mCurrent = mCurrent.getParentMenu();
                    // The root menu shows getName; intermediate menus show their main page name.
                    String sPageName = (null == mCurrent.getParentMenu()) ? mCurrent
                            .getName()
                            : mCurrent.getMainPageName(austinContext);
                    // sTempTemp keeps the cells built so far. A fresh buffer receives the parent's
                    // linked cell and separator, and the old cells are appended after them, which
                    // prepends the parent.
                    StringBuffer sTempTemp = sTempBreadCrumbs;
                    sTempBreadCrumbs = new StringBuffer();
                    sTempBreadCrumbs
                            .append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    sTempBreadCrumbs.append(austinContext.getPageURL(mCurrent
                            .getMainPageId()));
                    sTempBreadCrumbs.append("'><b><font color='#111111'>");
                    sTempBreadCrumbs.append(sPageName);
                    sTempBreadCrumbs.append("</font></b></a></td>");
                    sTempBreadCrumbs.append("<td valign='middle'>"
                            + ics.getSeparatorImgTag(austinContext)
                            + "</td>");
                    sTempBreadCrumbs.append(sTempTemp);
                }

                sBreadCrumbs.append(sTempBreadCrumbs);
                sBreadCrumbs.append("</tr></table>");

                _writeText(response, out, _wl_block78, _wl_block78Bytes);

                // Only pages flagged addable or bookmarkable register a link in the left frame's
                // last-visited list.
                if (austinContext.getPageAddFlag(subMenu)
                        || austinContext.getPageBookmarkableFlag(subMenu)) {
                    // Anchor markup for the last-visited list. It is escaped with escapeForJS
                    // because it is placed in a single-quoted JavaScript argument.
                    String anchorTitle = "<a class=popupMenu target=rightframe href=\""
                            + austinContext.getPageURL(subMenu)
                            + "\">"
                            + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" "
                            + "onMouseOut=this.style.backgroundColor=\"\">"
                            + austinContext.getPageTitle(subMenu)
                            + "</td></a>";

                    _writeText(response, out, _wl_block79, _wl_block79Bytes);
                    // The page id string becomes page_bookmark_mylinks_submenu_id, while the
                    // numeric subMenu is passed to addLink as its first argument.
                    out.print(String.valueOf(austinContext.getPageId(subMenu)));
                    _writeText(response, out, _wl_block80, _wl_block80Bytes);
                    out.print(String.valueOf(subMenu));
                    _writeText(response, out, _wl_block81, _wl_block81Bytes);
                    out
                            .print(String.valueOf(StringUtils
                                    .escapeForJS(anchorTitle)));
                    _writeText(response, out, _wl_block82, _wl_block82Bytes);
                }

                _writeText(response, out, _wl_block83, _wl_block83Bytes);
                // The breadcrumb table is inserted raw into the parent frame's double-quoted
                // innerHTML string.
                out.print(String.valueOf(sBreadCrumbs.toString()));
                _writeText(response, out, _wl_block84, _wl_block84Bytes);
                // Hidden inputs carrying the numeric page id and its string form.
                out.println("<input type=hidden name=pageId value='"
                        + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='"
                        + austinContext.getPageId(subMenu) + "'>");

                // Ends header timing and starts body timing; the body timing ends after the
                // validity branch finishes.
                austinContext.getPerfLog().end(
                        "Page::Header::"
                                + austinContext.getPageURL(subMenu));

                austinContext.getPerfLog().begin(
                        "Page::Body::" + austinContext.getPageURL(subMenu));

                // Check validity for Page
                if (!austinContext.isValid()) {
                    // For an invalid context only the warning paragraph is written; the console,
                    // buttons and client dispatcher are all skipped.
                    out
                            .println(austinContext
                                    .getGUIContext()
                                    .getLook()
                                    .startParagraph(
                                            subMenu,
                                            austinContext.getMessage(
                                                    ResourceList.ADMIN_INFO_WARNING)
                                                    .toString(), -1));
                    out
                            .println(austinContext
                                    .getMessage(
                                            ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
                                    .toString()
                                    + "<br>");
                    out.println(austinContext.getGUIContext().getLook()
                            .endParagraph());
                    // Resetting the flag stops this request's failed check from carrying over to
                    // the next request of the same session, since the context lives in the
                    // session.
                    austinContext.setValid(true);
                } else {

                    _writeText(response, out, _wl_block85, _wl_block85Bytes);
                    out
                            .print(String.valueOf(StringUtils
                                    .escapeForJS(austinContext
                                            .getMessage(
                                                    ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)
                                            .toString())));
                    _writeText(response, out, _wl_block86, _wl_block86Bytes);
                    out
                            .print(String.valueOf(StringUtils
                                    .escapeForJS(austinContext
                                            .getMessage(
                                                    ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)
                                            .toString())));
                    _writeText(response, out, _wl_block87, _wl_block87Bytes);
                    // Printed as a bare JavaScript boolean literal for isBidiUser.
                    out
                            .print(String.valueOf(LocaleUtils
                                    .isBidiRegion(austinContext
                                            .getLocaleContext().getLocale()) ? "true"
                                    : "false"));
                    _writeText(response, out, _wl_block88, _wl_block88Bytes);
                    // True only when the default locale string is exactly "ja_JP". The script
                    // comment in block88 explains why length checks are skipped in that case.
                    out
                            .print(String.valueOf(Const.DEFAULT_LOCALE
                                    .equals("ja_JP") ? "true" : "false"));
                    _writeText(response, out, _wl_block89, _wl_block89Bytes);
                    _writeText(response, out, _wl_block90, _wl_block90Bytes);
                    _writeText(response, out, _wl_block91, _wl_block91Bytes);
                    _writeText(response, out, _wl_block92, _wl_block92Bytes);
                    _writeText(response, out, _wl_block93, _wl_block93Bytes);
                    // Localized labels and action codes for the context menu, printed in the order
                    // Differences, Rollback, Properties.
                    out.print(String.valueOf(austinContext
                            .getMessage(ResourceList.GENERAL_INFO_DIFFERENCES)));
                    _writeText(response, out, _wl_block94, _wl_block94Bytes);
                    out.print(String.valueOf(sDIFF));
                    _writeText(response, out, _wl_block95, _wl_block95Bytes);
                    out
                            .print(String
                                    .valueOf(austinContext
                                            .getMessage(ResourceList.GENERAL_INFO_ROLLBACK)));
                    _writeText(response, out, _wl_block96, _wl_block96Bytes);
                    out.print(String.valueOf(sROLL));
                    _writeText(response, out, _wl_block97, _wl_block97Bytes);
                    out
                            .print(String
                                    .valueOf(austinContext
                                            .getMessage(ResourceList.GENERAL_INFO_PROPERTIES)));
                    _writeText(response, out, _wl_block98, _wl_block98Bytes);
                    out.print(String.valueOf(sATTR));
                    _writeText(response, out, _wl_block99, _wl_block99Bytes);

                    // Output printed between startTableForm and endTableForm, such as the
                    // back-link fields and the hidden doit, catalog_id, ctg_id, ctr_id and
                    // ctg_version inputs, lands inside the console's form. The client functions
                    // reach that form as document.table_bean_form.
                    IConsole console = new CatalogConsole(austinContext,
                            trigoRequest, out, subMenu);
                    console.startTableForm();
                    console.display();

                    // Set up variables used for AccessControlGroup checks
                    // of Catalogs.
                    Map catalogPrivileges = ((CatalogConsole) console)
                            .getCatalogPrivileges();
                    // catalogPrivileges maps catalog id strings to HashSets of Integer action ids
                    // and feeds the getCtgOacs switch. catalogsWithChildren is a '|'-separated id
                    // list that feeds checkIfChild. Both are read from the console after display
                    // has run.
                    StringBuffer catalogsWithChildren = ((CatalogConsole) console)
                            .getCatalogsWithChildren();

                    // baseBackLink is the link that led to this page and is used for the back
                    // button. backLink adds this page's URL, title and console parameters, and it
                    // is embedded in the forms so that target pages can return here.
                    BackLink baseBackLink = new BackLink(trigoRequest);
                    BackLink backLink = baseBackLink.addNewLink(Tools.getURL(
                            austinContext, subMenu), austinContext
                            .getMessage(ResourceList.GENERAL_INFO_CATALOG_CONSOLE),
                            console.getBackLinkParameters());

                    // The New Catalog button is added unconditionally. All other buttons need at
                    // least one catalog row, because they act on the selected radio.
                    ButtonList bl = new ButtonList();

                    NewCatalogWA newCatalogWA = new NewCatalogWA(austinContext);
                    newCatalogWA.setBtnStr(austinContext.getMessage(
                            ResourceList.CATALOG_INFO_BUTTON_STRING_NEW)
                            .toString());
                    bl.addButton(newCatalogWA.getSubmit(austinContext
                            .getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
                            true));

                    if (console.getTotalRows() > 0) {
                        // Each of these buttons calls submit_action_form_obg with its action code.
                        // That function checks that a radio is selected and then calls
                        // do_submit_obg, where the per-catalog permission check happens.
                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.CATALOG_IMAGE_EDIT_CTG_ATTRIBS),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_EDIT_CATALOG_ATTRIBUTES),

                                                "onClick='submit_action_form_obg(\"" + sATTR + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_ATTRIBUTES)));

                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.COMMON_IMAGE_DIFFERENCE_BUTTON),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_COMPARE_TWO_CATALOG_VERSIONS),
                                                "onClick='submit_action_form_obg(\"" + sDIFF + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DIFFERENCES)));

                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.COMMON_IMAGE_ROLLBACK_BUTTON),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_ROLLBACK_TO_PREVIOUS_VERSION),
                                                "onClick='submit_action_form_obg(\"" + sROLL + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_ROLLBACK)));

                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.COMMON_IMAGE_SEARCH_EXAMPLE_BUTTON),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_SEARCH_BY_EXAMPLE_THE_SELECTED_CATALOG_IN_NEW_DATA_ENTRY_SCREEN),
                                                "onClick='submit_action_form_obg(\"" + sRICH_SEARCH + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_RICH_SEARCH)));

                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_DELETE_SELECTED_CATALOG),
                                                "onClick='submit_action_form_obg(\"" + sDELE + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE)));

                        // The Views button's code routes to new_viewform, which posts views_form
                        // instead of table_bean_form.
                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.COMMON_IMAGE_CAT_VIEWS_BUTTON),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_CREATE_NEW_VIEW),
                                                "onClick='submit_action_form_obg(\"" + sCTGVIEW + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_VIEWS)));

                        // The import and export buttons reach branches of do_submit_obg that only
                        // set the target page.
                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_IMPORT),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_IMPORT_INTO_SELECTED_CATALOG),
                                                "onClick='submit_action_form_obg(\"" + sIMPORT + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_IMPORT)));

                        bl
                                .addButton(UtilBean
                                        .getSubmitButtonJS(
                                                austinContext,
                                                austinContext
                                                        .getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_EXPORT),
                                                austinContext
                                                        .getMessage(ResourceList.CONSOLE_INFO_EXPORT_FROM_SELECTED_CATALOG),
                                                "onClick='submit_action_form_obg(\"" + sEXPORT + "\"); return false'",
                                                true,
                                                austinContext
                                                        .getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EXPORT)));

                        // These hidden fields, like the buttons, appear only when rows exist. The
                        // client functions that write to f.doit and f.catalog_id depend on them.
                        _writeText(response, out, _wl_block100,
                                _wl_block100Bytes);
                        _writeText(response, out, _wl_block101,
                                _wl_block101Bytes);
                        out.print(String.valueOf(backLink.getIntoForm()));
                        _writeText(response, out, _wl_block102,
                                _wl_block102Bytes);
                        // ctg_version is filled with this fixed literal rather than a value from
                        // the request.
                        out.print(String
                                .valueOf(999999999));
                        _writeText(response, out, _wl_block103,
                                _wl_block103Bytes);
                    }

                    console.endTableForm();

                    // On a ver_view request, a version table follows the console. The console's
                    // selected catalog is tried first, then the catalog_id parameter, which
                    // defaults to -1.
                    if (console.getStringParameter("doit", "")
                            .equals("ver_view")) {
                        out.print("<p>");
                        ICatalog obj = null;
                        obj = ((CatalogConsole) console).getSelectedCatalog();
                        // If obj is still null after this lookup, obj.getName() below throws
                        // NullPointerException, and the catch turns the page into the static-error
                        // redirect.
                        if (obj == null) {
                            obj = austinContext.getCatalogMgr().getCatalogById(
                                    console
                                            .getIntParameter("catalog_id", -1));
                        }

                        // The column headers are fixed English strings, unlike the localized table
                        // title.
                        String columns[] = { "Tag Name", "Type", "Date" };
                        TableBean t = new TableBean(
                                trigoRequest,
                                austinContext,
                                subMenu,
                                austinContext
                                        .getMessage(
                                                ResourceList.CONSOLE_INFO_VERSION_SUMMARY_CATALOG,
                                                new Object[] { obj.getName() }),
                                columns.length, columns, null, "");
                        ArrayList vList = austinContext.getCatalogMgr()
                                .getVersionSummaryForObject(obj);
                        // One row per version summary entry, giving name, type and the Date's
                        // toString form. An empty list produces a table with headers only.
                        for (int i = 0; i < vList.size(); i++) {
                            GenCtgVerVersion v = (GenCtgVerVersion) vList
                                    .get(i);
                            String row[] = { v.getName(), v.getType(),
                                    v.getDate().toString() };
                            t.addRow(row);
                        }

                        out.println(t.displayTable());
                    }

                    // The back button uses baseBackLink, the link that led here, not backLink,
                    // which points back to this page.
                    bl.addButton(austinContext, baseBackLink);

                    // The button list is printed twice: through the look's scroller and again
                    // after block104.
                    out.println(austinContext.getGUIContext().getLook()
                            .getScroller(subMenu, bl));

                    _writeText(response, out, _wl_block104, _wl_block104Bytes);
                    out.print(String.valueOf(bl));
                    _writeText(response, out, _wl_block105, _wl_block105Bytes);
                    // Each web action contributes its own form and script, and each is given
                    // backLink so its target page can return to this console.
                    out.print(String.valueOf(ViewSpecWA.getFormAndJS(
                            austinContext, backLink)));
                    _writeText(response, out, _wl_block106, _wl_block106Bytes);
                    out.print(String.valueOf(NewCatalogWA.getFormAndJS(
                            austinContext, backLink)));
                    _writeText(response, out, _wl_block107, _wl_block107Bytes);
                    out.print(String.valueOf(EditCategoryTreeWA.getFormAndJS(
                            austinContext, backLink)));
                    _writeText(response, out, _wl_block108, _wl_block108Bytes);
                    out.print(String.valueOf(EditObjectGroupWA.getFormAndJS(
                            austinContext, backLink)));
                    _writeText(response, out, _wl_block109, _wl_block109Bytes);
                    out.print(String.valueOf(EditCatalogViewWA.getFormAndJS(
                            austinContext, backLink)));
                    _writeText(response, out, _wl_block110, _wl_block110Bytes);
                    // The same select-a-catalog message is printed three times, once for each of
                    // the three helper functions that check the radio selection.
                    out.print(String
                            .valueOf(austinContext
                                    .getJavaScriptMessage(ResourceList.CATALOG_ERROR_SELECT_CATALOG)));
                    _writeText(response, out, _wl_block111, _wl_block111Bytes);
                    out.print(String
                            .valueOf(austinContext
                                    .getJavaScriptMessage(ResourceList.CATALOG_ERROR_SELECT_CATALOG)));
                    _writeText(response, out, _wl_block112, _wl_block112Bytes);
                    out.print(String
                            .valueOf(austinContext
                                    .getJavaScriptMessage(ResourceList.CATALOG_ERROR_SELECT_CATALOG)));
                    _writeText(response, out, _wl_block113, _wl_block113Bytes);

                    // Each catalog becomes one switch case that returns its action ids, each
                    // wrapped in colons. Ids 3 and 7 give ":3::7:", so checkObjectActionAccess
                    // finds ":7:" with indexOf without also matching 17 or 73.
                    for (Iterator i = catalogPrivileges.keySet().iterator(); i
                            .hasNext();) {
                        String ctgId = (String) i.next();
                        HashSet ctgPrivileges = (HashSet) catalogPrivileges
                                .get(ctgId);
                        out.println("        case \"" + ctgId + "\":\n");
                        String privStr = "";
                        for (Iterator p = ctgPrivileges.iterator(); p.hasNext();) {
                            Integer priv = (Integer) p.next();
                            privStr = privStr + ":" + priv.toString() + ":";
                        }
                        out.println("            return \"" + privStr + "\";");
                    }
                    _writeText(response, out, _wl_block114, _wl_block114Bytes);
                    out.print(String
                            .valueOf(austinContext
                                    .getJavaScriptMessage(ResourceList.CONSOLE_INFO_CATALOG_ACCESSCONTROLGROUP_NOT_PERMIT_PERFORM_OPERATION_ON_CATALOG)));
                    _writeText(response, out, _wl_block115, _wl_block115Bytes);
                    // The name sBackLink is printed literally, so the script reads
                    // f.sBackLink.value = f.sBackLink.value.replace("@CTG_ID@", …) and substitutes
                    // the chosen id into the back link. The script needs a field of that name in
                    // table_bean_form.
                    out.print(String.valueOf("sBackLink"));
                    _writeText(response, out, _wl_block116, _wl_block116Bytes);
                    out.print(String.valueOf("sBackLink"));
                    _writeText(response, out, _wl_block117, _wl_block117Bytes);
                    // Each branch below takes an action code, the object action id it must hold,
                    // and the page URL it submits to. The codes come from the static fields, so
                    // editing a field changes both the buttons and this dispatcher.
                    out.print(String.valueOf(sCTGVIEW));
                    _writeText(response, out, _wl_block118, _wl_block118Bytes);
                    out
                            .print(String
                                    .valueOf(ObjectActionInfo.Catalog__edit_catalog_views));
                    _writeText(response, out, _wl_block119, _wl_block119Bytes);
                    out.print(String.valueOf(sATTR));
                    _writeText(response, out, _wl_block120, _wl_block120Bytes);
                    out
                            .print(String
                                    .valueOf(ObjectActionInfo.Catalog__attributes));
                    _writeText(response, out, _wl_block121, _wl_block121Bytes);
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_CATALOG_DETAIL)));
                    _writeText(response, out, _wl_block122, _wl_block122Bytes);
                    out.print(String.valueOf(sDIFF));
                    _writeText(response, out, _wl_block123, _wl_block123Bytes);
                    // Differences is the only branch that needs two action ids, and it fails if
                    // either one is missing.
                    out.print(String
                            .valueOf(ObjectActionInfo.Catalog__view_items));
                    _writeText(response, out, _wl_block124, _wl_block124Bytes);
                    out
                            .print(String
                                    .valueOf(ObjectActionInfo.Catalog__differences));
                    _writeText(response, out, _wl_block125, _wl_block125Bytes);
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_CAT_DIFFERENCES)));
                    _writeText(response, out, _wl_block126, _wl_block126Bytes);
                    out.print(String.valueOf(sROLL));
                    _writeText(response, out, _wl_block127, _wl_block127Bytes);
                    out.print(String.valueOf(ObjectActionInfo.Catalog__rollback));
                    _writeText(response, out, _wl_block128, _wl_block128Bytes);
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_CAT_ROLLBACK)));
                    _writeText(response, out, _wl_block129, _wl_block129Bytes);
                    out.print(String.valueOf(sDELE));
                    _writeText(response, out, _wl_block130, _wl_block130Bytes);
                    out.print(String.valueOf(ObjectActionInfo.Catalog__delete));
                    _writeText(response, out, _wl_block131, _wl_block131Bytes);
                    // For delete, the URL is assigned before the child and confirm checks run. A
                    // cancelled confirm leaves f.action changed but the form unsent.
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_CAT_DELETE)));
                    _writeText(response, out, _wl_block132, _wl_block132Bytes);
                    out.print(String.valueOf(sRICH_SEARCH));
                    _writeText(response, out, _wl_block133, _wl_block133Bytes);
                    out
                            .print(String
                                    .valueOf(ObjectActionInfo.Catalog__search));
                    _writeText(response, out, _wl_block134, _wl_block134Bytes);
                    // Rich search posts to the item data-entry page and sets doit so that page
                    // runs its catalog search.
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY)));
                    _writeText(response, out, _wl_block135, _wl_block135Bytes);
                    out
                            .print(String
                                    .valueOf(SearchCatalogInDataEntryScreenWA.DOIT));
                    _writeText(response, out, _wl_block136, _wl_block136Bytes);
                    out.print(String.valueOf(sIMPORT));
                    _writeText(response, out, _wl_block137, _wl_block137Bytes);
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_FEEDS_MAIN)));
                    _writeText(response, out, _wl_block138, _wl_block138Bytes);
                    out.print(String.valueOf(sEXPORT));
                    _writeText(response, out, _wl_block139, _wl_block139Bytes);
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_SYNDICATION_MAIN)));
                    _writeText(response, out, _wl_block140, _wl_block140Bytes);
                    // Spliced into a double-quoted JavaScript string, which checkIfChild splits on
                    // '|'.
                    out
                            .print(String.valueOf(catalogsWithChildren
                                    .toString()));
                    _writeText(response, out, _wl_block141, _wl_block141Bytes);
                    out
                            .print(String
                                    .valueOf(austinContext
                                            .getJavaScriptMessage(ResourceList.CONSOLE_INFO_CATALOG_CHILD_CATALOGS_DELETE_CHILD_CATALOGS)));
                    _writeText(response, out, _wl_block142, _wl_block142Bytes);
                    // Target for new_viewform, which submits views_form with doit new_view.
                    out.print(String.valueOf(Tools.getURL(austinContext,
                            ResourceList.PAGE_OBJ_CTG_VIEW)));
                    _writeText(response, out, _wl_block143, _wl_block143Bytes);
                    // The reload form is written after the client script and before views_form.
                    console.displayReloadForm();
                    _writeText(response, out, _wl_block144, _wl_block144Bytes);
                    // views_form gets its own copy of the back-link fields, because new_viewform
                    // submits it instead of table_bean_form.
                    out.print(String.valueOf(backLink.getIntoForm()));
                    _writeText(response, out, _wl_block145, _wl_block145Bytes);
                    // Default-view saves post back to this page with doit save_defaultview.
                    out.print(String
                            .valueOf(Tools.getURL(austinContext, subMenu)));
                    _writeText(response, out, _wl_block146, _wl_block146Bytes);
                    _writeText(response, out, _wl_block147, _wl_block147Bytes);
                    _writeText(response, out, _wl_block148, _wl_block148Bytes);
                    _writeText(response, out, _wl_block149, _wl_block149Bytes);
                    _writeText(response, out, _wl_block150, _wl_block150Bytes);
                }
                //end if validity check

                austinContext.getPerfLog().end(
                        "Page::Body::" + austinContext.getPageURL(subMenu));

                // Closing script for the client timing. The server time is appended just after it.
                _writeText(response, out, _wl_block151, _wl_block151Bytes);

                // A timing or performance-hook failure is printed as a stack trace and otherwise
                // ignored, so the footer still renders.
                try {
                    timer.stop();
                    out.println("sPerformance += \"[Server (ms): "
                            + timer.getDiff() + "]\";");

                    // Hook for performance
                    AustinPerformance.update(subMenu, timer.getDiff());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                _writeText(response, out, _wl_block152, _wl_block152Bytes);
                // Bottom row from the current look, written before the closing body and html tags.
                out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));

                _writeText(response, out, _wl_block153, _wl_block153Bytes);
                _writeText(response, out, _wl_block154, _wl_block154Bytes);
                _writeText(response, out, _wl_block155, _wl_block155Bytes);
                _writeText(response, out, _wl_block156, _wl_block156Bytes);
                _writeText(response, out, _wl_block157, _wl_block157Bytes);
                _writeText(response, out, _wl_block158, _wl_block158Bytes);
                _writeText(response, out, _wl_block159, _wl_block159Bytes);
                _writeText(response, out, _wl_block160, _wl_block160Bytes);
                _writeText(response, out, _wl_block161, _wl_block161Bytes);
                _writeText(response, out, _wl_block162, _wl_block162Bytes);
                _writeText(response, out, _wl_block163, _wl_block163Bytes);
                _writeText(response, out, _wl_block164, _wl_block164Bytes);
                _writeText(response, out, _wl_block165, _wl_block165Bytes);
                _writeText(response, out, _wl_block166, _wl_block166Bytes);

            } catch (Throwable t) {
                // If an exception occurs, we display something nice telling
                // the user that there is a problem and reroute him off to the
                // StaticError page

                String sStaticErrorRedirector = null;

                // The user's stored locale, or "" if it is missing, is passed to the static error
                // page.
                String sUserLocale = StringUtils.checkString(austinContext
                        .getSecurityContext().getUserSettingValue(
                                UserSettingEnum.LOCALE_ENUM.db,
                                "DEFAULT_INSTANCE"), "");

                // Default error output: a script that sends the top window to the static error
                // page. Any text already written before the failure stays in front of it.
                sStaticErrorRedirector = "<script language=\"JavaScript\">\n"
                        + "top.document.location.href = \""
                        + Tools.getURL(austinContext,
                                ResourceList.PAGE_OBJ_STATIC_ERROR)
                        + "?locale=" + sUserLocale + "\"\n" + "</script>\n";

                try {
                    // Non-AustinException failures are also logged with their stack trace under
                    // the jsp.footer logger.
                    if (!(t instanceof AustinException))
                        Logger.getLogger("jsp.footer").error(
                                "Not an AustinException", t);

                    // Now if the config settings says we can display the full
                    // stack trace, we overwrite for the displayed result
                    // ONLY IF THE USER IS AN AUSTIN USER
                    if ("true".equals(Configuration.getValue(
                            "exception_visible", ""))
                            && austinContext.isAustin()) {

                        // Only with exception_visible set to "true" and an austin user does the
                        // stack trace replace the redirect script. The trace is collected in
                        // memory and rendered through UtilBean.showError.
                        CharArrayWriter caw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(caw);
                        t.printStackTrace(pw);
                        sStaticErrorRedirector = UtilBean.showError(
                                austinContext, caw.toString());
                        pw.close();
                    }
                } catch (Throwable t2) {
                    // just do nothing and let the static error page be there..
                } finally {
                    // Printed from a finally block, so a failure while building the trace view
                    // still leaves the redirect script in the output.
                    out.println(sStaticErrorRedirector);
                }

            } finally {
                try {
                    // Runs whenever the main try was entered, including after its catch.
                    austinContext.getDBContext().cleanUp();

                    austinContext.getPerfLog().end(
                            "Page::" + austinContext.getPageURL(subMenu));
                    // Everything between useTransaction and commit, including the perf dump and
                    // the profile popup, is covered by the catch below. A throw from any of them
                    // leads to rollback instead of commit.
                    austinContext.getDBContext().useTransaction();

                    int profileId = austinContext.getPerfLog().dump();

                    try {
                        // The profile link appears only while the session holds a PERF_POPUP
                        // entry.
                        if (austinContext
                                .getSessionContext()
                                .getFromSession("PERF_POPUP") != null
                                && tc) {
                            // Link to the profile analysis page for the profile id just returned
                            // by dump.
                            String url = Tools
                                    .getURL(
                                            austinContext,
                                            ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                    + "?profile_id=" + profileId;
                            String button = UtilBean
                                    .getSubmitButtonJS(
                                            austinContext,
                                            "<b><u> Page Profile </u></b>",
                                            "onClick=\"openTrigoPopupWin('"
                                                    + url + "'); return false;\"",
                                            false, null);
                            // Written after the closing html tag, because the page body has
                            // already finished.
                            out
                                    .println(UtilBean
                                            .showResult(austinContext,
                                                    "Profile info for "
                                                            + profileId
                                                            + " ready at "
                                                            + button));

                        }
                    } catch (Throwable t) {
                        // A popup failure is only logged, so the commit below still runs.
                        Logger.getLogger("jsp.footer").error(
                                "Could not display popup", t);
                    }

                    austinContext.getDBContext().commit();
                } catch (Throwable t) {
                    // Rolls back and logs. The finally cleanUp then runs in either case.
                    austinContext.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error(
                            "Performance: rollback", t);
                } finally {
                    austinContext.getDBContext().cleanUp();
                }

                // Matches the registerJSP call at the start of the main try.
                FuzaoThread.unregisterThread();

            }

            // Reached after the body and its finally unless the main try threw. If code run during
            // this request recorded a forward URL, the buffered page is discarded and the request
            // is forwarded there.
            if (null != austinContext
                    && null != austinContext.getGUIContext()
                    && austinContext.getGUIContext().isJSPForwardSet()) {
                StringBuffer sbForwardParams = new StringBuffer("");

                HashMap hmForwardParams = austinContext.getGUIContext()
                        .getJSPForwardParams();

                // The first parameter gets '?' and the rest '&', so {a=1, b=2} gives "?a=1&b=2" in
                // HashMap iteration order. Keys and values are appended as they are, without URL
                // encoding.
                if (null != hmForwardParams && hmForwardParams.size() > 0) {
                    int index = 0;

                    for (Iterator iter = hmForwardParams.entrySet().iterator(); iter
                            .hasNext();) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        if (index == 0)
                            sbForwardParams.append("?" + key + "=" + value
                                    + "");
                        else
                            sbForwardParams.append("&" + key + "=" + value
                                    + "");

                        index++;
                    }
                }

                // The parameter string is turned into UTF-8 bytes and read back as ISO8859-1,
                // giving one char per UTF-8 byte. For example, "é" (bytes C3 A9) becomes two
                // characters, while the base URL is left unchanged.
                String sForwardToPage = austinContext.getGUIContext()
                        .getJSPForwardURL()
                        + new String(sbForwardParams.toString().getBytes(
                                "UTF-8"), "ISO8859-1");

                // Cleared before forwarding so the next request in this session does not follow
                // the same forward again.
                austinContext.getGUIContext().setJSPForwardURL(null);

                // out.clear() throws IOException if the buffer was already flushed, and the outer
                // catch passes that to handlePageException.
                out.clear();
                pageContext.forward(sForwardToPage);
                return;
            }

            _writeText(response, out, _wl_block167, _wl_block167Bytes);
            _writeText(response, out, _wl_block168, _wl_block168Bytes);
            _writeText(response, out, _wl_block169, _wl_block169Bytes);
        } catch (Throwable t) {
            // Pops any body writers pushed during rendering so the error is reported on the page's
            // base writer.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            pageContext.handlePageException(t);
        }
    }
}
