/*
 * Renders the hierarchy console page. It finds or creates the AustinContext shared through the
 * session and sends users without a valid security context to the login page. It then writes a
 * header with a session-timeout script and a breadcrumb, followed by a table of every category
 * tree the user may list: a selection radio, type icon, name link, access control group and view
 * selector for each tree. For each tree it collects the tree object actions the user holds on that
 * tree's object group and writes them into a client-side switch, so the generated JavaScript can
 * refuse an action before posting one of the hidden forms. A request with doit=def_view stores the
 * chosen view as the user's default before the table is built. The context, its database context
 * and its performance log are used by every step and are released in a finally block, after which
 * any pending forward URL is followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCtrCategoryTree;
import com.ibm.ccd.common.gendb.GenSecCduDefaultViewUser;
import com.ibm.ccd.common.gendb.GenSecCduDefaultViewUserTable;
import com.ibm.ccd.common.gendb.GenSecCviCtgView;
import com.ibm.ccd.common.gendb.GenSecCviCtgViewTable;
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
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DelimitedStringTools;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryTreeViewWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.SearchCategoryTreeInDataEntryScreenWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Page servlet class: the container calls _isStale to decide whether the page must be rebuilt and
 * calls _jspService once per request. The static fields below hold constants and the shared
 * logger, and they are read by every request at the same time; request data lives only in locals
 * and in the session's context object.
 */
public final class __category_tree_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page identifier that drives almost everything the page does: the page URL and page id, the
     * menu and breadcrumb, the view-access check, the user-activity log row, the performance-log
     * section names and the self-posting form actions. Changing it makes the page behave as a
     * different console.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE;
    static final String cvsHeader  = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/category_tree_console.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Action tokens that reach the browser twice: in do_submit's type comparisons and in the
     * onClick handlers of the toolbar buttons. The two sides match only because both are printed
     * from these same fields, so change a token only here.
     */
    static String sATTR = "attr";
    static String sDELETE = "delete";
    static String sEXPORT = "export";
    static String sIMPORT = "import";
    static String sNEWVIEW = "new_view";
    static String sRICH_SEARCH = "rich_search_ctr";
    static String sROLL = "roll";
    /**
     * Logger used only when storing a default view fails; the error and footer paths get their own
     * loggers inline.
     */
    static Logger logger = Logger.getLogger("jsp.category_tree_console");
    /**
     * Starts true and is set false by _getBytes if the page encoding cannot be used, which sends
     * every later _writeText call to the character path. It is initialised before the block
     * constants, so a false set while those constants are built is not overwritten by this
     * initialiser.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset that all pre-encoded blocks use; _hasEncodingChanged accepts the response encodings
     * that give the same bytes for this markup.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Licence notice comment block, written first to every response.
     */
    private static final java.lang.String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of ExampleCo\n- 5724-I68\n-\n- (C) Copyright ExampleCo 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Bytes for the block above, encoded once when the class loads so each request can copy bytes
     * instead of encoding the text again.
     */
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );


    /**
     * Each _wl_blockN string below is paired with its pre-encoded bytes, and _jspService writes
     * them in numeric order between the dynamic values. Many are only line breaks left between
     * page directives and includes, but their order still sets the layout of the page text.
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


    private static final java.lang.String _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );


    private static final java.lang.String _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );


    private static final java.lang.String _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );


    private static final java.lang.String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );


    private static final java.lang.String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );


    private static final java.lang.String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );


    private static final java.lang.String _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );


    private static final java.lang.String _wl_block20 ="\n\n";
    private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );


    private static final java.lang.String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );


    private static final java.lang.String _wl_block22 ="\n\n";
    private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );


    private static final java.lang.String _wl_block23 ="\n\n";
    private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );


    private static final java.lang.String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );


    private static final java.lang.String _wl_block25 ="\n\n";
    private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );


    private static final java.lang.String _wl_block26 ="\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );


    private static final java.lang.String _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );


    private static final java.lang.String _wl_block28 ="\n";
    private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );


    private static final java.lang.String _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );


    private static final java.lang.String _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );


    private static final java.lang.String _wl_block31 ="\n";
    private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );


    private static final java.lang.String _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );


    private static final java.lang.String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );


    private static final java.lang.String _wl_block34 ="\n";
    private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );


    private static final java.lang.String _wl_block35 ="\n\n";
    private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );


    private static final java.lang.String _wl_block36 ="\n\n";
    private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );


    private static final java.lang.String _wl_block37 ="\n\n\n";
    private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );


    private static final java.lang.String _wl_block38 ="\n<html ";
    private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );


    /**
     * Written only when the locale context reports a bidi region, turning the document direction
     * to right-to-left.
     */
    private static final java.lang.String _wl_block39 =" dir=\"RTL\" ";
    private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );


    private static final java.lang.String _wl_block40 =">\n";
    private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );


    private static final java.lang.String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );


    private static final java.lang.String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );


    private static final java.lang.String _wl_block43 ="\n\n";
    private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );


    private static final java.lang.String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );


    private static final java.lang.String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );


    private static final java.lang.String _wl_block46 ="<!-- \n-- ExampleCo Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleCo 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleCo.\n-->\n";
    private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );


    private static final java.lang.String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );


    private static final java.lang.String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );


    private static final java.lang.String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );


    private static final java.lang.String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );


    private static final java.lang.String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );


    private static final java.lang.String _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );


    private static final java.lang.String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );


    private static final java.lang.String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );


    private static final java.lang.String _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );


    private static final java.lang.String _wl_block56 ="\n";
    private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );


    private static final java.lang.String _wl_block57 ="\n";
    private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );


    private static final java.lang.String _wl_block58 ="\n";
    private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );


    private static final java.lang.String _wl_block59 ="\n";
    private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );


    private static final java.lang.String _wl_block60 ="\n";
    private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );


    private static final java.lang.String _wl_block61 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );


    private static final java.lang.String _wl_block62 ="\n";
    private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );


    private static final java.lang.String _wl_block63 ="\n";
    private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );


    /**
     * Opens the tooltip popup script; the gbstyle attribute from _jspService is printed between
     * this block and the next, inside the popup's table cell tag.
     */
    private static final java.lang.String _wl_block64 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );


    /**
     * The popup is first shown at zero width only so its scrollWidth can be read, then hidden and
     * shown again at the measured width near the mouse offset. The guard on selectedIndex keeps an
     * unselected list (index -1) from reading a missing option.
     */
    private static final java.lang.String _wl_block65 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );


    private static final java.lang.String _wl_block66 ="\n\n<html ";
    private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );


    private static final java.lang.String _wl_block67 =" dir=\"RTL\" ";
    private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );


    private static final java.lang.String _wl_block68 =">\n<head>\n<title>";
    private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );


    private static final java.lang.String _wl_block69 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );


    private static final java.lang.String _wl_block70 ="\">\n\n";
    private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );


    private static final java.lang.String _wl_block71 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );


    private static final java.lang.String _wl_block72 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );


    private static final java.lang.String _wl_block73 ="\n\n";
    private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );


    private static final java.lang.String _wl_block74 ="\n\n";
    private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );


    private static final java.lang.String _wl_block75 ="\n\n";
    private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );


    /**
     * Session-timeout script. _jspService prints the threshold in milliseconds between this block
     * and the following ones, so the same value appears in both the IE4 variant and the popup
     * variant.
     */
    private static final java.lang.String _wl_block76 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );


    private static final java.lang.String _wl_block77 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );


    private static final java.lang.String _wl_block78 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );


    private static final java.lang.String _wl_block79 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );


    private static final java.lang.String _wl_block80 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );


    /**
     * Popup variant for non-IE4 browsers: opens a small centred window, writes a form that posts
     * to the blank page, and asks the user to confirm before submitting it to keep the server
     * session alive.
     */
    private static final java.lang.String _wl_block81 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );


    private static final java.lang.String _wl_block82 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );


    private static final java.lang.String _wl_block83 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );


    /**
     * Chooses the variant: IE4 gets a hidden iframe as the target of a GET form, the others get
     * the popup window. The first timer starts at the full threshold.
     */
    private static final java.lang.String _wl_block84 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );


    private static final java.lang.String _wl_block85 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );


    private static final java.lang.String _wl_block86 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );


    private static final java.lang.String _wl_block87 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );


    private static final java.lang.String _wl_block88 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );


    private static final java.lang.String _wl_block89 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );


    /**
     * Adds this page to the left frame's last-visited list when the nested frames and that object
     * exist; each null check avoids a script error when the page is opened outside the frame set.
     */
    private static final java.lang.String _wl_block90 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );


    private static final java.lang.String _wl_block91 ="', '";
    private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );


    private static final java.lang.String _wl_block92 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );


    /**
     * Puts the breadcrumb markup built in _jspService into the parent document's
     * path_of_active_page element, if that element exists.
     */
    private static final java.lang.String _wl_block93 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );


    private static final java.lang.String _wl_block94 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );


    private static final java.lang.String _wl_block95 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );


    private static final java.lang.String _wl_block96 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );


    private static final java.lang.String _wl_block97 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );


    private static final java.lang.String _wl_block98 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );


    private static final java.lang.String _wl_block99 =";\n\n</script>\n";
    private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );


    private static final java.lang.String _wl_block100 ="\n\n";
    private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );


    private static final java.lang.String _wl_block101 ="\n\n";
    private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );


    /**
     * Client entry point for every toolbar button: reads the checked radio_ctr_id radio of
     * ctr_sel_form and shows an error when none is checked. The radios exist only when the tree
     * table was drawn.
     */
    private static final java.lang.String _wl_block102 ="\n\n<script language=\"JavaScript\">\nfunction submit_action_form(type)\n{\n    var f = document.ctr_sel_form;\n    var sel_radio = get_selected_radio(f.radio_ctr_id);\n\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );


    /**
     * Opens getCtrOacs; _jspService prints one case for each tree id between this block and the
     * next, each returning a string of action ids wrapped in colons.
     */
    private static final java.lang.String _wl_block103 ="');\n        return;\n    }\n    do_submit(type, sel_radio.value);\n}\n\nfunction getCtrOacs(ctr_id)\n{\n    switch (ctr_id)\n    {\n        ";
    private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );


    /**
     * Searches for ":" + oac + ":" so that action 5 does not match inside ":15:". A tree with no
     * printed case falls to the default empty string, and every checked action on it is then
     * refused.
     */
    private static final java.lang.String _wl_block104 ="\n        default:\n            return \"\";\n    }\n}\n\nfunction checkObjectActionAccess(ctr_id, oac)\n{\n    object_actions = getCtrOacs(ctr_id);\n    if (object_actions.indexOf(\":\" + oac + \":\") < 0)\n    {\n        showError('";
    private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );


    /**
     * do_submit compares the type with the printed tokens. Attributes, rollback, delete and
     * new-view pass through checkObjectActionAccess first; rich search, import and export post
     * without a client-side check.
     */
    private static final java.lang.String _wl_block105 ="');\n        return false;\n    }\n    else\n    {\n        return true;\n    }\n}\n\nfunction do_submit(type, ctr_id)\n{\n    if (type == '";
    private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );


    private static final java.lang.String _wl_block106 ="')\n    {\n        if (checkObjectActionAccess(ctr_id, \"";
    private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );


    private static final java.lang.String _wl_block107 ="\") == false)\n        {\n            return false;\n        }\n        submit_category_tree_attribute_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );


    private static final java.lang.String _wl_block108 ="')\n    {\n        submit_category_tree_rich_search_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );


    private static final java.lang.String _wl_block109 ="')\n    {\n        if (checkObjectActionAccess(ctr_id, \"";
    private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );


    private static final java.lang.String _wl_block110 ="\") == false)\n        {\n            return false;\n        }\n        submit_rollback_ctr_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );


    private static final java.lang.String _wl_block111 ="')\n    {\n        if (checkObjectActionAccess(ctr_id, \"";
    private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );


    private static final java.lang.String _wl_block112 ="\") == false)\n        {\n            return false;\n        }\n        submit_delete_ctr_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );


    private static final java.lang.String _wl_block113 ="')\n    {\n        submit_ctr_import_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );


    private static final java.lang.String _wl_block114 ="')\n    {\n        // there's no real export functionality for category tree so not doing any security/permissions check\n        submit_ctr_export_form(ctr_id);\n    }\n    else if (type == '";
    private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );


    private static final java.lang.String _wl_block115 ="')\n    {\n        if (checkObjectActionAccess(ctr_id, \"";
    private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );


    /**
     * Helper functions each write the tree id into one hidden form and submit it; view_sel also
     * sets doit to def_view, which is the value _jspService looks for when it stores a default
     * view.
     */
    private static final java.lang.String _wl_block116 ="\") == false)\n        {\n            return false;\n        }\n        submit_new_viewform(ctr_id);\n    }\n}\n\nfunction submit_ctr_import_form(id)\n{\n    var f = document.ctr_import_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_ctr_export_form(id)\n{\n    var f = document.ctr_export_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_rich_search_form(id)\n{\n    var f = document.category_tree_rich_search_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_delete_ctr_form(id)\n{\n    var f = document.delete_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_rollback_ctr_form(id)\n{\n    var f = document.rollback_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_attribute_form(id)\n{\n    var f = document.category_tree_attribute_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_new_viewform(ctrid)\n{\n    var f = document.views_form;\n    f.container_id.value = ctrid;\n    f.submit();\n}\n\nfunction view_sel(ctrid,view_name,iViewId)\n{\n    var f = document.defview_form;\n    f.container_id.value=ctrid;\n\n    f.viewid.value=iViewId;\n    f.doit.value = 'def_view';\n    f.submit();\n}\n\n</script>\n\n";
    private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );


    private static final java.lang.String _wl_block117 ="\n\n";
    private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );


    private static final java.lang.String _wl_block118 ="\n";
    private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );


    /**
     * Hidden forms follow; each posts to its own target page, and the id field is filled by the
     * submit helpers above just before submission.
     */
    private static final java.lang.String _wl_block119 ="\n\n<form method=\"post\" name=add_category_tree action=\"";
    private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );


    private static final java.lang.String _wl_block120 ="\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"new\">\n";
    private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );


    private static final java.lang.String _wl_block121 ="\n</form>\n\n\n<form method=\"post\" name=rollback_category_tree_form action=\"";
    private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );


    private static final java.lang.String _wl_block122 ="\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );


    private static final java.lang.String _wl_block123 ="\n</form>\n\n<form method=\"post\" name=category_tree_rich_search_form action=\"";
    private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );


    private static final java.lang.String _wl_block124 ="\" onsubmit='return true;'>\n<input type=hidden name=doit value=";
    private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124 );


    private static final java.lang.String _wl_block125 =">\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125 );


    private static final java.lang.String _wl_block126 ="\n</form>\n\n<form method=\"post\" name=delete_category_tree_form action=\"";
    private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126 );


    private static final java.lang.String _wl_block127 ="\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127 );


    private static final java.lang.String _wl_block128 ="\n</form>\n\n<form method=\"post\" name=ctr_import_form action=\"";
    private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128 );


    private static final java.lang.String _wl_block129 ="\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129 );


    private static final java.lang.String _wl_block130 ="\n</form>\n\n<form method=\"post\" name=ctr_export_form action=\"";
    private static final byte[] _wl_block130Bytes = _getBytes( _wl_block130 );


    private static final java.lang.String _wl_block131 ="\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block131Bytes = _getBytes( _wl_block131 );


    private static final java.lang.String _wl_block132 ="\n</form>\n\n<form method=\"post\" name=category_tree_attribute_form action=\"";
    private static final byte[] _wl_block132Bytes = _getBytes( _wl_block132 );


    private static final java.lang.String _wl_block133 ="\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=ctr_id value=\"\">\n";
    private static final byte[] _wl_block133Bytes = _getBytes( _wl_block133 );


    private static final java.lang.String _wl_block134 ="\n</form>\n\n<form method=\"post\" name=\"views_form\" action=\"";
    private static final byte[] _wl_block134Bytes = _getBytes( _wl_block134 );


    private static final java.lang.String _wl_block135 ="\">\n";
    private static final byte[] _wl_block135Bytes = _getBytes( _wl_block135 );


    /**
     * The container_type value here is literal text as written; it is not evaluated on the server.
     */
    private static final java.lang.String _wl_block136 ="\n<input type=hidden name=doit value='new_view'>\n<input type=hidden name=category_tree_name>\n<input type=hidden name=container_id>\n<input type=hidden name=container_type value='SessionBeanEnum.CATTREE_ENUM.db'>\n<input type=hidden name=sequence value='2'>\n</form>\n\n<form method=\"post\" name=\"defview_form\" action=\"";
    private static final byte[] _wl_block136Bytes = _getBytes( _wl_block136 );


    /**
     * defview_form posts back to this console; its doit value is replaced by view_sel before
     * submission, so the server receives def_view.
     */
    private static final java.lang.String _wl_block137 ="\">\n<input type=hidden name=doit value=save_defaultview>\n<input type=hidden name=category_tree_name value=>\n<input type=hidden name=container_type value='SessionBeanEnum.CATTREE_ENUM.db'>\n<input type=hidden name=container_id value=>\n\n<input type=hidden name=viewid value=>\n</form>\n\n";
    private static final byte[] _wl_block137Bytes = _getBytes( _wl_block137 );


    private static final java.lang.String _wl_block138 ="\n\n";
    private static final byte[] _wl_block138Bytes = _getBytes( _wl_block138 );


    private static final java.lang.String _wl_block139 ="\n<p>\n";
    private static final byte[] _wl_block139Bytes = _getBytes( _wl_block139 );


    private static final java.lang.String _wl_block140 ="\n\n";
    private static final byte[] _wl_block140Bytes = _getBytes( _wl_block140 );


    private static final java.lang.String _wl_block141 ="\n";
    private static final byte[] _wl_block141Bytes = _getBytes( _wl_block141 );


    private static final java.lang.String _wl_block142 ="\n";
    private static final byte[] _wl_block142Bytes = _getBytes( _wl_block142 );


    private static final java.lang.String _wl_block143 ="\n";
    private static final byte[] _wl_block143Bytes = _getBytes( _wl_block143 );


    private static final java.lang.String _wl_block144 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block144Bytes = _getBytes( _wl_block144 );


    /**
     * Client-side load time measured from the initialTime set in the head; the server time is
     * appended to sPerformance by _jspService.
     */
    private static final java.lang.String _wl_block145 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block145Bytes = _getBytes( _wl_block145 );


    private static final java.lang.String _wl_block146 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block146Bytes = _getBytes( _wl_block146 );


    private static final java.lang.String _wl_block147 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block147Bytes = _getBytes( _wl_block147 );


    private static final java.lang.String _wl_block148 ="\n";
    private static final byte[] _wl_block148Bytes = _getBytes( _wl_block148 );


    private static final java.lang.String _wl_block149 ="\n";
    private static final byte[] _wl_block149Bytes = _getBytes( _wl_block149 );


    private static final java.lang.String _wl_block150 ="\n";
    private static final byte[] _wl_block150Bytes = _getBytes( _wl_block150 );


    private static final java.lang.String _wl_block151 ="\n";
    private static final byte[] _wl_block151Bytes = _getBytes( _wl_block151 );


    private static final java.lang.String _wl_block152 ="\n";
    private static final byte[] _wl_block152Bytes = _getBytes( _wl_block152 );


    private static final java.lang.String _wl_block153 ="\n";
    private static final byte[] _wl_block153Bytes = _getBytes( _wl_block153 );


    private static final java.lang.String _wl_block154 ="\n";
    private static final byte[] _wl_block154Bytes = _getBytes( _wl_block154 );


    private static final java.lang.String _wl_block155 ="\n";
    private static final byte[] _wl_block155Bytes = _getBytes( _wl_block155 );


    private static final java.lang.String _wl_block156 ="\n";
    private static final byte[] _wl_block156Bytes = _getBytes( _wl_block156 );


    private static final java.lang.String _wl_block157 ="\n";
    private static final byte[] _wl_block157Bytes = _getBytes( _wl_block157 );


    private static final java.lang.String _wl_block158 ="\n";
    private static final byte[] _wl_block158Bytes = _getBytes( _wl_block158 );


    private static final java.lang.String _wl_block159 ="\n\n";
    private static final byte[] _wl_block159Bytes = _getBytes( _wl_block159 );


    private static final java.lang.String _wl_block160 ="\n";
    private static final byte[] _wl_block160Bytes = _getBytes( _wl_block160 );


    private static final java.lang.String _wl_block161 ="\n";
    private static final byte[] _wl_block161Bytes = _getBytes( _wl_block161 );


    private static final java.lang.String _wl_block162 ="\n";
    private static final byte[] _wl_block162Bytes = _getBytes( _wl_block162 );


    private static final java.lang.String _wl_block163 ="\n";
    private static final byte[] _wl_block163Bytes = _getBytes( _wl_block163 );



    /**
     * Reports true when the container's stale checker finds that the page source or any of the
     * five included utility fragments no longer matches its recorded timestamp. The checks run in
     * order and the first stale resource ends the method; false means the loaded class still
     * matches all six.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker =
            (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().
                getServletContext();
        javax.servlet.ServletContext context = null;
        javax.servlet.http.HttpServletRequest request = null;
        long lastModified = 0L;
        if (checker.isResourceStale("/ccd_content/category_tree_console.jsp",
                                    1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Same six staleness checks as _isStale, but static and using the checker passed in, so it can
     * be called without a servlet instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        javax.servlet.ServletContext context = null;
        javax.servlet.http.HttpServletRequest request = null;
        long lastModified = 0L;
        if (checker.isResourceStale("/ccd_content/category_tree_console.jsp",
                                    1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",
                                    1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Copies the pre-encoded bytes when they exist and the response charset writes this markup the
     * same way; otherwise prints the string and lets the writer encode it. The cast assumes the
     * container's writer is a ByteWriter on the byte path.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, java.lang.String s, byte[] buf) throws java.io.IOException{

        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(buf, s);
        } else {
            writer.print(s);
        }
    }

    /**
     * Returns false only for the four single-byte charset names listed, meaning the pre-encoded
     * bytes may be used. Any other name, for example UTF-8, returns true and forces the print
     * path. A null encoding matches none of the names and also returns true.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse r) {
        String enc = r.getCharacterEncoding();
        if ("ISO-8859-1".equals(enc) || "Cp1252".equals(enc) ||
            "ISO8859_1".equals(enc) || "ASCII".equals(enc)) {
            return false;
        } else if ("ISO8859_1".equals(enc)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs during class initialisation for every block. If the charset is unsupported, it returns
     * null and clears _WL_ENCODED_BYTES_OK, so _writeText never uses the null byte arrays.
     */
    private static byte[] _getBytes(java.lang.String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Handles one request from start to finish: the login gate, the header and timeout script, the
     * permission data and the tree table, the forms and buttons, the footer, then cleanup and any
     * pending forward. The steps must stay in this order because later ones read context state set
     * by earlier ones.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = (Object) this;
        // Page context with no error page, session required, an 8192-character buffer and
        // autoflush. The login redirect and the final forward both clear this buffer, so they work
        // only while nothing has been flushed yet.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
                                null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the original writer so the last catch can pop any nested body writers back down to
        // it before reporting the error.
        javax.servlet.jsp.JspWriter writer = out;
        // Creates the session if none exists, because the context below is stored in it.
        javax.servlet.http.HttpSession session = request.getSession(true);
        // Outer try: any Throwable escaping the page, including one from the forwards, is handed
        // to the container's page-exception handling after the writer stack is unwound.
        try {_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of ExampleCo\n- 5724-I68\n-\n- (C) Copyright ExampleCo 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n- {COPYRIGHT-END} -->\n\n",_wl_block0Bytes);
            _writeText(response, out, "\n",_wl_block1Bytes);
            _writeText(response, out, "\n",_wl_block2Bytes);
            _writeText(response, out, "\n",_wl_block3Bytes);
            _writeText(response, out, "\n",_wl_block4Bytes);
            _writeText(response, out, "\n",_wl_block5Bytes);
            _writeText(response, out, "\n",_wl_block6Bytes);
            _writeText(response, out, "\n",_wl_block7Bytes);
            _writeText(response, out, "\n",_wl_block8Bytes);
            _writeText(response, out, "\n",_wl_block9Bytes);
            _writeText(response, out, "\n",_wl_block10Bytes);
            _writeText(response, out, "\n",_wl_block11Bytes);
            _writeText(response, out, "\n",_wl_block12Bytes);
            _writeText(response, out, "\n",_wl_block13Bytes);
            _writeText(response, out, "\n",_wl_block14Bytes);
            _writeText(response, out, "\n",_wl_block15Bytes);
            _writeText(response, out, "\n",_wl_block16Bytes);
            _writeText(response, out, "\n",_wl_block17Bytes);
            _writeText(response, out, "\n",_wl_block18Bytes);
            _writeText(response, out, "\n",_wl_block19Bytes);
            _writeText(response, out, "\n\n",_wl_block20Bytes);
            _writeText(response, out, "\n",_wl_block21Bytes);
            _writeText(response, out, "\n\n",_wl_block22Bytes);
            _writeText(response, out, "\n\n",_wl_block23Bytes);
            _writeText(response, out, "\n",_wl_block24Bytes);
            _writeText(response, out, "\n\n",_wl_block25Bytes);
            _writeText(response, out, "\n\n",_wl_block26Bytes);
            _writeText(response, out, "\n",_wl_block27Bytes);
            _writeText(response, out, "\n",_wl_block28Bytes);
            _writeText(response, out, "\n",_wl_block29Bytes);
            _writeText(response, out, "\n",_wl_block30Bytes);
            _writeText(response, out, "\n",_wl_block31Bytes);
            _writeText(response, out, "\n",_wl_block32Bytes);
            _writeText(response, out, "\n",_wl_block33Bytes);
            _writeText(response, out, "\n",_wl_block34Bytes);
            _writeText(response, out, "\n\n",_wl_block35Bytes);
            // Sets the HTML response headers through the connectivity utility before any dynamic
            // content.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out, "\n\n",_wl_block36Bytes);
            _writeText(response, out, "\n\n\n",_wl_block37Bytes);
 AustinContext ctx = null; 
 // Checked once without a lock and again inside synchronized(session), so two requests arriving
 // together in a new session still end up sharing one AustinContext under the "ctx" attribute.
 ctx = (AustinContext)session.getAttribute("ctx");
	if (ctx == null)
	{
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
            _writeText(response, out, "\n<html ",_wl_block38Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
            _writeText(response, out, " dir=\"RTL\" ",_wl_block39Bytes);
}
            _writeText(response, out, ">\n",_wl_block40Bytes);
    
	  	 // Wraps the raw request; every parameter below is read through this wrapper rather than
	  	 // through the original request.
	  	 HttpServletRequest fuzaoRequest= new FuzaoRequest(request); 
  
    // Always true in this page; it only decides whether the profile link may be shown in the final
    // finally block.
    boolean displayPopup = true;

    // A trigo_login parameter marks an explicit login request; checkString receives null as its
    // fallback, and the branch below runs only on a non-null result.
    String sLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);

    // explicit login: initialize the context from the request
    if(null != sLogin)
    {
        ctx.initializeContextFromRequest(fuzaoRequest);
    }
    // With no valid security context the page renders nothing of its own. It records where to come
    // back to, discards the buffered output and forwards to the login page.
    if (!ctx.getSecurityContext().isValid())
    {

        // after force login from timeout
        // or explicit login/logout

        String jspForwardURL = null;

        // just set the redirect jsp in the current ctx for an explicit /login
        if((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != sLogin))
        {
            // Return address for after login, for example a request to
            // /ccd_content/category_tree_console.jsp?trigo_login=x becomes that path plus "?" and
            // the same query; in every other case null is stored.
            jspForwardURL =
                new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
        }

        // Runs even when jspForwardURL is null, so a forward address left from an earlier request
        // is cleared here.
        ctx.getGUIContext().setJSPForwardURL(jspForwardURL);

            _writeText(response, out, "\n",_wl_block41Bytes);
 // Drops the licence block and line breaks already buffered; the forward requires a response that
 // has not been committed.
 out.clear(); 
    		pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, 
                    ResourceList.PAGE_OBJ_ENTER_LOGIN))); 

        // Returns before the main try, so the thread registration, the performance log and the
        // database cleanup in its finally are never reached on this path.
        return;


    }

    // Main try: its catch turns any failure into an error-page redirect, and its finally always
    // releases database resources, dumps the performance log and unregisters the thread.
    try
    {
        // Registers the current thread under this page's URL; FuzaoThread.unregisterThread in the
        // finally block is the matching call.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // Clears the session's performance log before opening the whole-page section, which the
        // finally block closes under the same name.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

        // the no-privilege and sign-out pages need no permissions; other pages need view access,
        // except the effective company, renderer and workflow step pages.
        // A page the user may not see is marked invalid (help pages excepted).
        boolean noAccess = (
             ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
               (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
              (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)
                     + "__view")))
             )&&
             ( (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
               (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
               (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
               (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
            )
        );

        // True when the page is flagged as restricted to Austin users and the current context is
        // not one.
        boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

        // noAccess is true only when the page is not the no-privilege or sign-out page, the user
        // lacks the "<pageId>__view" action, and the page is not the effective-company, renderer
        // or workflow-step page. Pages whose id starts with HELP_ are never marked invalid.
        // Marking the context invalid does not stop the page: the header is still drawn and the
        // body branch below shows a warning instead of the console.
        if(((noAccess == true) || (austinOnly == true)) &&
            !(((ctx.getPageId(subMenu)).indexOf("HELP_")) == 0)
           )
        {
                
            ctx.setValid(false);

        }

        // globally set the submenu when page is being rendered
        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Company of the context, used below as the company of the user-activity row for Austin
        // users.
        int companyId = ctx.getCompanyId();

            _writeText(response, out, "\n\n",_wl_block43Bytes);
            _writeText(response, out, "\n",_wl_block44Bytes);
            _writeText(response, out, "\n",_wl_block45Bytes);
            _writeText(response, out, "<!-- \n-- ExampleCo Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleCo 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleCo.\n-->\n",_wl_block46Bytes);
            _writeText(response, out, "\n",_wl_block47Bytes);
            _writeText(response, out, "\n",_wl_block48Bytes);
            _writeText(response, out, "\n",_wl_block49Bytes);
            _writeText(response, out, "\n",_wl_block50Bytes);
            _writeText(response, out, "\n",_wl_block51Bytes);
            _writeText(response, out, "\n",_wl_block52Bytes);
            _writeText(response, out, "\n",_wl_block53Bytes);
            _writeText(response, out, "\n",_wl_block54Bytes);
            _writeText(response, out, "\n",_wl_block55Bytes);
            _writeText(response, out, "\n",_wl_block56Bytes);
            _writeText(response, out, "\n",_wl_block57Bytes);
            _writeText(response, out, "\n",_wl_block58Bytes);
            _writeText(response, out, "\n",_wl_block59Bytes);
            _writeText(response, out, "\n",_wl_block60Bytes);
            _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",_wl_block61Bytes);
            _writeText(response, out, "\n",_wl_block62Bytes);
            _writeText(response, out, "\n",_wl_block63Bytes);
 
// Empty unless the GB18030_enabled setting is "on", in which case a font-family style attribute is
// added to the tooltip popup cell.
String gbstyle = "";
if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
	gbstyle = "style=\"font-family:宋体-18030\"";

            _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",_wl_block64Bytes);
            out.print( gbstyle );
            _writeText(response, out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",_wl_block65Bytes);
 // Server-side timer; the difference read after atc.stop in the footer becomes the server time
 // shown in sPerformance and recorded in AustinPerformance.
 AustinTimer atc = new AustinTimer();

	// Optional locale override in language_country_variant form, ignored when it is absent, empty
	// or the literal text "null".
	String locale = fuzaoRequest.getParameter("locale");
	if(null!=locale && !locale.equals("") && !locale.equals("null")){
	    String language = "";
	    String country = "";
	    String variant = "";
	    // StringTokenizer skips empty tokens, so "fr_CA" gives language fr and country CA, "de"
	    // gives only language de, and "en__X" gives language en and country X, not a variant.
	    StringTokenizer st = new StringTokenizer(locale, "_");
	    if(st.hasMoreTokens()){
		    language = st.nextToken();
		    if(st.hasMoreTokens()){
			    country = st.nextToken();
			    if(st.hasMoreTokens()){
				    variant = st.nextToken();
			    }
		    }
	    }
	    // set the requested locale
	    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
	}

	// Bit 0 of the security context's log flag turns on activity logging; a flag of 3 gives 3 & 1
	// = 1 and logs, a flag of 2 gives 0 and does not.
	if((1 & ctx.getSecurityContext().getLogFlag()) == 1) {	// log_user_activity_flag	
		int user_id = ctx.getSecurityContext().getUserId();
		// Austin users are logged against the context company, others against their own
		// security-context company.
		int cmp_id  = ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();

		// One row for each page view, holding the user, the company, this page's identifier and
		// the current time.
		GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id, cmp_id, subMenu, new Date() ));
	}

	ctx.getLocalContext().setPage(subMenu);
	// Opens the header performance section; it is closed after the breadcrumb and the hidden page
	// inputs are written.
	ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
	String sLook= null;
	// A display_look parameter rebuilds the look before getStyleSheet is printed below; reversing
	// the order would render this response with the old stylesheet.
	if(null != (sLook= fuzaoRequest.getParameter("display_look")))
	{
	    ctx.getGUIContext().buildLook(sLook);
	}

            _writeText(response, out, "\n\n<html ",_wl_block66Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
            _writeText(response, out, " dir=\"RTL\" ",_wl_block67Bytes);
}
            _writeText(response, out, ">\n<head>\n<title>",_wl_block68Bytes);
            // Page title resolved for this page and context.
            out.print( Tools.displayTitle(ctx,subMenu) );
            _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",_wl_block69Bytes);
            out.print( Const.CHARSET_VALUE );
            _writeText(response, out, "\">\n\n",_wl_block70Bytes);
            out.print( UtilBean.getHeadFont() );
            _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n",_wl_block71Bytes);
            _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",_wl_block72Bytes);
            _writeText(response, out, "\n\n",_wl_block73Bytes);
            out.print( ctx.getGUIContext().getLook().getStyleSheet() );
            _writeText(response, out, "\n\n",_wl_block74Bytes);
            out.print( UtilBean.getAppFont(ctx) );
            _writeText(response, out, "\n\n",_wl_block75Bytes);
 
	    // Session length in seconds from max_inactive_interval, with 1800 as the fallback. With
	    // 1800, warning_time is 300, the script fires after (1800 − 300) × 1000 = 1500000 ms, and
	    // the message shows 300 / 60 = 5 minutes. Integer division rounds down, so an interval of
	    // 100 gives a warning time of 16 and a message of 0 minutes.
	    int tsi = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	    int warning_time = tsi / 6; // warn one sixth of the interval before the session times out
            _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",_wl_block76Bytes);
            // The same millisecond threshold is printed at each place in the script that tests or
            // schedules against it.
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ")\n        {\n            if (window.confirm(\"",_wl_block77Bytes);
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
                    new Object[] {warning_time / 60 + ""}));
            _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",_wl_block78Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ",_wl_block79Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",_wl_block80Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"",_wl_block81Bytes);
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
                    new Object[] { warning_time / 60 + ""}));
            // In the popup variant the confirm runs in the child window, which reschedules the
            // check on its opener before the parent closes it.
            _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",_wl_block82Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ",_wl_block83Bytes);
            out.print( (tsi - warning_time) * 1000 );
            // In the "else" branch the next check is scheduled for the threshold minus the time
            // already passed, so it fires when the threshold is reached, not one full period
            // later.
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ",_wl_block84Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ",_wl_block85Bytes);
            out.print( (tsi - warning_time) * 1000 );
            _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n",_wl_block86Bytes);
            // Writes the toolbar position markup for this context before the dock bar script
            // loads.
            out.print( UtilBean.getToolbarPos(ctx) );
            _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",_wl_block87Bytes);
              
	    StringBuffer sbXtra = new StringBuffer();
	    StringBuffer sbPath = new StringBuffer();

	    // Menu of this page; its colour scheme supplies the separator image used between
	    // breadcrumb entries.
	    TopMenu2 sm = ctx.getMenu(subMenu);
	    IColorScheme cs = ctx.getGUIContext().getColorScheme(sm.getColorSchemeName());

	    sbXtra.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	    // Starts the breadcrumb with the current menu's main page name as plain bold text,
	    // stretched to the full width and not linked.
	    sbPath.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		sbPath.append("<b><font color='#111111'>");
		sbPath.append(sm.getMainPageName(ctx)).append("</font></b></td>");

        // Walks up the parent menus, each time putting a link to the parent and a separator in
        // front of the path built so far. For menus A > B > C the path is "C", then "B › C", then
        // "A › B › C". The topmost menu, the one with no parent, shows its own name; the others
        // show their main page name.
        while(sm.getParentMenu() != null) 
        {
            sm = sm.getParentMenu();
            // the top-level menu shows its name, the others their main page name
            String pgn = (sm.getParentMenu()==null) ? sm.getName() : sm.getMainPageName(ctx); 
           
	        // The old buffer is kept and appended after the new entry, which is how each parent
	        // ends up in front.
	        StringBuffer sbPrePath = sbPath;
	        sbPath = new StringBuffer();

	        sbPath.append("<td valign='middle' nowrap style='font-size:7pt'>");
				sbPath.append("<a target=rightframe href='").append(ctx.getPageURL(sm.getMainPageId())).append("'>");
				sbPath.append("<b><font color='#111111'>");
			    sbPath.append(pgn).append("</font></b></a></td>");
	        sbPath.append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>");
	        sbPath.append(sbPrePath);
        }

	    // The finished path row is wrapped in a one-row table and written into the parent frame's
	    // path element further down.
	    sbXtra.append(sbPath);
	    sbXtra.append("</tr></table>");

            _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",_wl_block88Bytes);
	
        // Bookmark script is written only for pages flagged as addable or bookmarkable.
        if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) 
        {
            // Link markup stored in the left frame's link list; it is escaped for JavaScript
            // because it is placed inside a single-quoted argument of addLink.
            String strPageLink = new StringBuffer(200).append("<a class=popupMenu target=rightframe href=\"").
					append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=")
                    .append("\"\"").append(">").append(ctx.getPageTitle(subMenu))
                    .append("</td></a>").toString();

            _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '",_wl_block89Bytes);
            out.print( ctx.getPageId(subMenu) );
            _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",_wl_block90Bytes);
            out.print( subMenu );
            _writeText(response, out, "', '",_wl_block91Bytes);
            out.print( StringUtils.escapeForJS(strPageLink) );
            _writeText(response, out, "');\n           }\n        }\n    }\n",_wl_block92Bytes);
        }

            _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",_wl_block93Bytes);
            out.print( sbXtra.toString() );
            _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n",_wl_block94Bytes);
// Page number and page id written as hidden inputs straight after the header script.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
	// Closes the header performance section and opens the body section, which is closed just
	// before the client timing script.
	ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
	ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());   
	 
	// Handle invalid page navigation
	if (!ctx.isValid())
	{
		// Invalid page: only a warning paragraph is drawn, and the console table, forms and
		// buttons are skipped for this response.
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
	
		// Resets the flag once the warning has been shown, so the next page request starts valid.
		ctx.setValid(true);
	}
	else
	{

                _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",_wl_block95Bytes);
 // Messages escaped for JavaScript because they are placed inside double-quoted string literals.
 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 
                _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"",_wl_block96Bytes);
 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 
                _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ",_wl_block97Bytes);
 out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"); 
                _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ",_wl_block98Bytes);
 // The flag that turns off client-side length checks is true only when the default locale is
 // ja_JP.
 out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"); 
                _writeText(response, out, ";\n\n</script>\n",_wl_block99Bytes);
            _writeText(response, out, "\n\n",_wl_block100Bytes);
            _writeText(response, out, "\n\n",_wl_block101Bytes);

// doit falls back to "" and viewid to -1; -1 is the value of the system-default entry in every
// view list.
String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "");
int dview_id = StringUtils.checkInt(fuzaoRequest.getParameter("viewid"), -1);
// Tree id sent by defview_form's container_id, passed through the catalog-id check before it is
// used.
int catalog_id = Checks.checkCatalogId(fuzaoRequest.getParameter("container_id"));
int user_id = ctx.getSecurityContext().getUserId();
int cur_cmp_id = ctx.getCompanyId();
BackLink bLink = null;
ButtonList list = null;

// Back link built from the request; przBack adds this console as the return target and is embedded
// in the table form and in every hidden form.
bLink = new BackLink(fuzaoRequest);
list = new ButtonList();

BackLink przBack  = bLink.addNewLink(Tools.getURL(ctx, subMenu), 
            	ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_CONSOLE),"");
 
        // Action that lets a user list hierarchies; only object groups that grant it are used to
        // select the trees.
        int nObjActId = ObjectActionInfo.Hierarchy__list;

// get all ctr access
String sOgrs= StringUtils.checkString(DelimitedStringTools.arrayListToDelim(ctx.getSecurityContext().getObjectGroupsWithObjectAction(nObjActId),
					","), "-1");
// Two lookups with the same groups and admin flag: the first for the context company, the second
// with -2 in place of the company id. The table shows the union of both results.
String[][] cattrees = CatalogMgr.getHierarchiesAccessible(ctx, ctx.getCompanyId(), sOgrs, ctx.getSecurityContext().isAdmin());
String[][] orgtrees = CatalogMgr.getHierarchiesAccessible(ctx, -2, sOgrs, ctx.getSecurityContext().isAdmin());
 	   
// populate cattrees and orgtrees array into ctrs

GenCtgCtrCategoryTree ctrs[] = new GenCtgCtrCategoryTree[cattrees.length+orgtrees.length];
// A single index fills ctrs across both loops, so trees from the first lookup come first and those
// from the second follow.
int ctrsIndex = -0;

ArrayList lAllObjGrps= new ArrayList();
// Maps each tree id, as a string, to the set of tree object actions the user holds on that tree's
// object group; it is used only to write the client-side permission switch.
java.util.HashMap hmCtrOacs = new java.util.HashMap();

        // Each result row gives five cells passed in order to the tree constructor; the numeric
        // cells that fail to parse become -1.
        for (int i=0; i<cattrees.length; i++)
        {
		GenCtgCtrCategoryTree ctr = new GenCtgCtrCategoryTree(
			StringUtils.checkInt(cattrees[i][0],-1), 
			StringUtils.checkInt(cattrees[i][1],-1), 
				cattrees[i][2], 
				cattrees[i][3], 
				StringUtils.checkInt(cattrees[i][4],-1));
			ctrs[ctrsIndex++] = ctr;

			// The list is cloned because denied actions are removed from it below; removing them
			// from the list returned by ObjectTypeInfo would change it for every later tree and
			// request.
			ArrayList cattre_objectactions = (ArrayList)ObjectTypeInfo.
                    getObjectActionsForObjectType(ObjectTypeInfo.Hierarchy).clone();

			int ctr_objectgroup_id = ctr.getObjectGroupId();  
			java.util.Iterator tmpIter1 = cattre_objectactions.iterator();
			while (tmpIter1.hasNext())
			{   
				Integer oactId = (Integer)tmpIter1.next();
				// Keeps only actions granted on this tree's own object group, so two trees in
				// different groups can allow different buttons.
				if (ctx.getSecurityContext().hasAccess(oactId.intValue(), ctr_objectgroup_id) == false)
				{
					tmpIter1.remove();
				}
			}
			Set acls = new HashSet();
			acls.addAll(cattre_objectactions);
			// Keyed by the id as a string to match the string cases of the client switch. If both
			// lookups return the same id, the later entry replaces the earlier one.
			hmCtrOacs.put(new StringBuffer().append(ctr.getId()).append("").
						toString(),acls);

		}
        // Same construction and permission filtering for the trees returned by the second lookup.
        for (int i=0; i<orgtrees.length; i++)
        {
		GenCtgCtrCategoryTree ctr = new GenCtgCtrCategoryTree(
			StringUtils.checkInt(orgtrees[i][0],-1), 
			StringUtils.checkInt(orgtrees[i][1],-1), 
				orgtrees[i][2], 
				orgtrees[i][3], 
				StringUtils.checkInt(orgtrees[i][4],-1));
			ctrs[ctrsIndex++] = ctr;

			ArrayList orgtre_objectactions = (ArrayList)ObjectTypeInfo.
                   	 	getObjectActionsForObjectType(ObjectTypeInfo.Hierarchy).clone();

			int ctr_objectgroup_id = ctr.getObjectGroupId();  
			java.util.Iterator tmpIter1 = orgtre_objectactions.iterator();
			while (tmpIter1.hasNext())
			{   
				Integer oactId = (Integer)tmpIter1.next();
				if (ctx.getSecurityContext().hasAccess(oactId.intValue(), ctr_objectgroup_id) == false)
				{
					tmpIter1.remove();
				}
			}
			Set acls = new HashSet();
			acls.addAll(orgtre_objectactions);
			hmCtrOacs.put(new StringBuffer().append(ctr.getId()).append("").
					toString(),acls);
        }
 
            _writeText(response, out, "\n\n<script language=\"JavaScript\">\nfunction submit_action_form(type)\n{\n    var f = document.ctr_sel_form;\n    var sel_radio = get_selected_radio(f.radio_ctr_id);\n\n    if (sel_radio == null)\n    {\n        showError('",_wl_block102Bytes);
            out.print( ctx.getJavaScriptMessage(ResourceList.CATEGORY_ERROR_MUST_SELECT_A_HIERARCHY) );
            _writeText(response, out, "');\n        return;\n    }\n    do_submit(type, sel_radio.value);\n}\n\nfunction getCtrOacs(ctr_id)\n{\n    switch (ctr_id)\n    {\n        ",_wl_block103Bytes);
 
        // Writes one case per tree, for example tree 42 holding actions 5 and 9 gives case "42":
        // return ":5::9:"; (set order is not fixed, but the colon search does not depend on it).
        // An empty set gives an empty string, and every checked action is then refused.
        for(String ctrId : (java.util.Set<String>)hmCtrOacs.keySet())
	 	{
		HashSet acls = (HashSet)hmCtrOacs.get(ctrId);
		out.println(new StringBuffer().append("        case \"").append(ctrId).append("\":\n").toString());
		String sTmp ="";
		Iterator itOacs = acls.iterator();
		while(itOacs.hasNext())
		{
			Integer oac = (Integer)itOacs.next();
			sTmp += new StringBuffer().append(":").append(oac.toString()).append(":").toString();
	 
		}
		out.println(new StringBuffer().append("            return \"").append(sTmp).append("\";").toString());

		} 
 
            _writeText(response, out, "\n        default:\n            return \"\";\n    }\n}\n\nfunction checkObjectActionAccess(ctr_id, oac)\n{\n    object_actions = getCtrOacs(ctr_id);\n    if (object_actions.indexOf(\":\" + oac + \":\") < 0)\n    {\n        showError('",_wl_block104Bytes);
            out.print( ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_OPERATION_NOT_PERMITTED) );
            _writeText(response, out, "');\n        return false;\n    }\n    else\n    {\n        return true;\n    }\n}\n\nfunction do_submit(type, ctr_id)\n{\n    if (type == '",_wl_block105Bytes);
            out.print( sATTR );
            _writeText(response, out, "')\n    {\n        if (checkObjectActionAccess(ctr_id, \"",_wl_block106Bytes);
            // Action ids are printed into do_submit, so the client check and the server-side
            // action constants always agree.
            out.print( ObjectActionInfo.Hierarchy__attributes );
            _writeText(response, out, "\") == false)\n        {\n            return false;\n        }\n        submit_category_tree_attribute_form(ctr_id);\n    }\n    else if (type == '",_wl_block107Bytes);
            out.print( sRICH_SEARCH );
            _writeText(response, out, "')\n    {\n        submit_category_tree_rich_search_form(ctr_id);\n    }\n    else if (type == '",_wl_block108Bytes);
            out.print( sROLL );
            _writeText(response, out, "')\n    {\n        if (checkObjectActionAccess(ctr_id, \"",_wl_block109Bytes);
            out.print( ObjectActionInfo.Hierarchy__rollback );
            _writeText(response, out, "\") == false)\n        {\n            return false;\n        }\n        submit_rollback_ctr_form(ctr_id);\n    }\n    else if (type == '",_wl_block110Bytes);
            out.print( sDELETE );
            _writeText(response, out, "')\n    {\n        if (checkObjectActionAccess(ctr_id, \"",_wl_block111Bytes);
            out.print( ObjectActionInfo.Hierarchy__delete );
            _writeText(response, out, "\") == false)\n        {\n            return false;\n        }\n        submit_delete_ctr_form(ctr_id);\n    }\n    else if (type == '",_wl_block112Bytes);
            out.print( sIMPORT );
            _writeText(response, out, "')\n    {\n        submit_ctr_import_form(ctr_id);\n    }\n    else if (type == '",_wl_block113Bytes);
            out.print( sEXPORT );
            // Export, like import and rich search, is submitted without calling
            // checkObjectActionAccess.
            _writeText(response, out, "')\n    {\n        // there's no real export functionality for category tree so not doing any security/permissions check\n        submit_ctr_export_form(ctr_id);\n    }\n    else if (type == '",_wl_block114Bytes);
            out.print( sNEWVIEW );
            _writeText(response, out, "')\n    {\n        if (checkObjectActionAccess(ctr_id, \"",_wl_block115Bytes);
            out.print( ObjectActionInfo.Hierarchy__edit_hierarchy_views );
            _writeText(response, out, "\") == false)\n        {\n            return false;\n        }\n        submit_new_viewform(ctr_id);\n    }\n}\n\nfunction submit_ctr_import_form(id)\n{\n    var f = document.ctr_import_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_ctr_export_form(id)\n{\n    var f = document.ctr_export_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_rich_search_form(id)\n{\n    var f = document.category_tree_rich_search_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_delete_ctr_form(id)\n{\n    var f = document.delete_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_rollback_ctr_form(id)\n{\n    var f = document.rollback_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_attribute_form(id)\n{\n    var f = document.category_tree_attribute_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_new_viewform(ctrid)\n{\n    var f = document.views_form;\n    f.container_id.value = ctrid;\n    f.submit();\n}\n\nfunction view_sel(ctrid,view_name,iViewId)\n{\n    var f = document.defview_form;\n    f.container_id.value=ctrid;\n\n    f.viewid.value=iViewId;\n    f.doit.value = 'def_view';\n    f.submit();\n}\n\n</script>\n\n",_wl_block116Bytes);

    // Decides whether the access control group cell is drawn as an edit link or as plain text.
    boolean hasAccess = ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view);
    // The back button and the create button come first and are added in both branches; the
    // per-tree buttons are added only when the table has rows.
    list.addButton(ctx, bLink);
    list.addButton(UtilBean.getSubmitButton(ctx,
            ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
            ctx.getMessage(ResourceList.CATEGORY_INFO_CREATE_NEW_HIERARCHY), "add_category_tree",
            true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW)));

    // store the view chosen in a row as the user's default view
    if ("def_view".equals(doit))
    {
        // Stores the default view inside a transaction: a success message chosen by whether the
        // system default (-1) or a real view was picked, then commit. Any exception is logged with
        // company, user and container, rolled back and reported, and cleanUp runs in every case.
        ctx.getDBContext().useTransaction();
        String sMsg;
        try
        {
            ctx.getCtgViewMgr().setDefault(SessionBeanEnum.CATTREE_ENUM, catalog_id, dview_id);
            if (dview_id != -1)
                sMsg = ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_DEFAULT_VIEW_SET_SUCCESSFULLY);
            else
                sMsg = ctx.getJavaScriptMessage(ResourceList.CATEGORY_INFO_SYSTEM_DEFAULT_VIEW_SET_SUCCESSFULLY);
            ctx.getDBContext().commit();
        }
        catch (Exception exc)
        {
            logger.error(new StringBuffer().append("Error setting the system default view: cmpid=")
                    .append(cur_cmp_id).append(" userId=").append(user_id).append(" containerId=")
                    .append(catalog_id).toString(), exc);
            ctx.getDBContext().rollback();
            sMsg = ctx.getJavaScriptMessage(ResourceList.CATEGORY_ERROR_ERROR_SETTING_DEFAULT_VIEW);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The result message is shown above the table that follows.
        out.println(UtilBean.showResult(ctx, sMsg));
    }

    // User setting for showing lock icons, false by default; when false no lock query runs for any
    // row.
    boolean showLockIcon = StringUtils.checkBoolean(ctx.getSecurityContext().
            getUserSettingValue(UserSettingEnum.SHOW_LOCK_ICON_ON_CONSOLES_ENUM.db, "DEFAULT_INSTANCE"), false);
    // Collects the view select controls of all rows so they are drawn as part of ctr_sel_form.
    Form form = new Form(ctx, "ctr_sel_form");

    TableBean tblBean = null;

    if (ctrs.length != 0)
    {
    // Five column headings, in the same order as the cells each row writes below: select, type,
    // name, access control group, views.
    String[] tmpHeadings = new String[5];

                    int k = 0;
                    tmpHeadings[k++] = ctx.getMessage(ResourceList.CATEGORY_INFO_SELECT); 
		    tmpHeadings[k++] = ctx.getMessage(ResourceList.CATEGORY_INFO_TYPE); 
                    tmpHeadings[k++] = ctx.getMessage(ResourceList.CATEGORY_INFO_NAME); 
                    tmpHeadings[k++] = ctx.getMessage(ResourceList.CATEGORY_INFO_ACG); 
                    tmpHeadings[k++] = ctx.getMessage(ResourceList.CATEGORY_INFO_VIEWS); 

                    // Sort flags for the first three columns: the radio column is not sortable,
                    // type and name are.
                    boolean[] tmpSortableFlags = new boolean[3];
                    int l = 0;
                    tmpSortableFlags[l++] = false; 
                    tmpSortableFlags[l++] = true;
                    tmpSortableFlags[l++] = true;

		    int nCols =  tmpHeadings.length;
 
		    tblBean  = new TableBean(fuzaoRequest, ctx, subMenu, 
					ctx.getMessage( ResourceList.CATEGORY_INFO_HIERARCHY_CONSOLE), 
					 nCols, tmpHeadings, null, "" );
		    tblBean.setSortColumns( tmpSortableFlags );
		    tblBean.setConfigurable(true);
		    // Sorts by default on column index 2, the tree name.
		    tblBean.setDefaultSortColumn(2 /*ctr_name*/);

	    // get all cat_views
	GenSecCviCtgView[] allCtrViews = GenSecCviCtgViewTable.getByCmp(ctx, cur_cmp_id); 

	// get user default views
	GenSecCduDefaultViewUser[] cduViews = GenSecCduDefaultViewUserTable.getByUser(ctx, cur_cmp_id, user_id); 
	 
	// User default views keyed by tree id, keeping only rows whose object type is the
	// category-tree type. A null array leaves the map empty, and a later duplicate id replaces an
	// earlier one.
	java.util.Map  hmCdus = new java.util.HashMap();
		if(null != cduViews)
		{
			for (int i=0; i< cduViews.length; i++)
			{
				GenSecCduDefaultViewUser cdu = cduViews[i];
				if(null != cdu)
				{
					    if(SessionBeanEnum.CATTREE_ENUM.db.equals(cdu.getObjectType()))
					    {
						hmCdus.put(new Integer((cdu.getObjectId())), cdu);
					    }
				} 
			}
		}
	// Builds one five-cell row for each accessible tree, in the order of ctrs.
	for (int i=0; i<ctrs.length; i++)
		{			
                        int j = 0;
			String sTmpImg ="";


                        GenCtgCtrCategoryTree ctr = ctrs[i];
			
			// Lock icon after the name only when the setting is on and the tree holds a master
			// lock, which costs one lock lookup per row.
			if (showLockIcon &&
                ctx.getLockMgr().isMasterLocked(LockObjectEnum.CATEGORY_TREE_ENUM, ctr.getId()))
			{
				sTmpImg = ctx.getImage(ResourceList.CATALOG_IMAGE_LOCKED).toString(-1, -1, "absmiddle");
			}

                        // row cells are written into a new array for each row
                        String[] rowData =  new String[nCols];

			// The radio value is the tree id; submit_action_form reads the checked radio and
			// passes this value to do_submit.
			rowData[j++] = new StringBuffer().
				append("<input type=radio name=radio_ctr_id value='").
				append(ctr.getId()).append("'>").toString();
		        // Organisation-tree type gets the organisation icon and every other type gets the
		        // category icon; the type's display text becomes the icon title.
		        CategoryTreeTypeEnum hierarchyType = CategoryTreeTypeEnum.getEnumFromDbName(ctr.getType());
			String sTmpImage = "";
			String sTitle = "";
			sTitle = hierarchyType.toString(ctx);
			if( hierarchyType == CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM )
			{
			    sTmpImage = ctx.getImageString(ResourceList.CATEGORY_IMAGE_HIERARCHY_ICON_ORG,
			    	"absmiddle",sTitle,0);		
			}
			else
			{
				sTmpImage = ctx.getImageString(ResourceList.CATEGORY_IMAGE_HIERARCHY_ICON_CAT,
				"absmiddle",sTitle,0);
			}
 
			rowData[j++] = "<center>" +  sTmpImage + "</center>";

			// The name link calls do_submit with the attributes token, so it goes through the same
			// client permission check as the attributes button; "return false" stops the empty
			// href from reloading the page.
			rowData[j++] = new StringBuffer().
				append("<a href='' onclick='do_submit(\"").
					append(sATTR).append("\",\"").
					append(ctr.getId()).
					append("\"); return false;'>").
					append(ctr.getName()).
					append("</a>").append(sTmpImg).toString();
			// Access Control Group
			int og_id = ctr.getObjectGroupId();

			// Resolves the tree's access control group name. Any lookup exception leaves the name
			// null, and the cell then shows the no-access-control message instead of failing the
			// page.
			EditObjectGroupWA acgWa = new EditObjectGroupWA(ctx, og_id);
			String sAcg = null;
			try
			{
				GenSecObgObjectGroup gso = GenSecObgObjectGroupTable.getById(ctx,acgWa.getObgId() );

				 if(null != gso)
				 {
				    sAcg = gso.getName();
				 }
			}
			catch(Exception exc)
			{
			}
			if(null != sAcg)
			{
				// Users with view access to the access-control-group edit page get a submit link;
				// others see only the name.
				if(hasAccess)
				   rowData[j++] = acgWa.getSubmit(sAcg);
				else
				   rowData[j++] = sAcg ;
			}
			else
			    rowData[j++] = ctx.getMessage(ResourceList.CATEGORY_INFO_NO_ACCESS_CONTROL_AVAILABLE);

			// The view list always starts with the system default at value "-1", then adds each
			// company view whose object id is this tree and whose type is the category-tree type.
			// Tree 42 with views 7 "Short" and 9 "Full" gives labels System default, Short, Full
			// and values -1, 7, 9.
			java.util.List viewList = new java.util.ArrayList();
			java.util.List viewIdList = new java.util.ArrayList();
			viewList.add(ctx.getMessage(ResourceList.CATALOG_INFO_SYSTEM_DEFAULT));
			viewIdList.add("-1");
			if(allCtrViews.length != 0)
			{
				for(int v=0; v < allCtrViews.length; v++)
				{
					if((allCtrViews[v].getObjectId() == ctr.getId()) && 
						(SessionBeanEnum.CATTREE_ENUM.db.equals(allCtrViews[v].getObjectType())))
					{
						String sViewName = allCtrViews[v].getViewName();
						int nViewId = allCtrViews[v].getViewId();
						String sTmpViewId = new StringBuffer().append(nViewId).append("").toString();
						viewList.add(sViewName);
						viewIdList.add(sTmpViewId);
					}	
				}
			}
			// The control name uses the row index, for example select_view_3, so each row's
			// control is unique within the form.
			SelectInputCtrl sic = new SelectInputCtrl(ctx, new StringBuffer().
				append("select_view_").append(i).toString(),
				(java.lang.String[])viewList.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY), 
				(java.lang.String[])viewIdList.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY)); 
			form.addCtrl(sic);
			// The handler passes the tree id and the selected option's text and value to view_sel,
			// which posts defview_form back here with doit=def_view.
			sic.addJSEventHandler(0, new JSEventHandler(new StringBuffer().
				append("view_sel('").append(ctr.getId()).append("', this.options[this.selectedIndex].text,").
				append(" this.options[this.selectedIndex].value)").toString()));
			GenSecCduDefaultViewUser defView = (GenSecCduDefaultViewUser)hmCdus.get(new Integer(ctr.getId()));
			// Preselects the user's saved default for this tree, or the system default when none
			// is stored.
			sic.setValue((defView!=null?new StringBuffer().append(defView.getViewId()).append("").toString():"-1"));
			// The edit-view button appears only when the user has a saved default for the tree and
			// holds the edit-views action on the tree's object group.
			if(null != defView  && SessionBeanEnum.CATTREE_ENUM.db.equals(defView.getObjectType()) && 
			ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__edit_hierarchy_views, og_id))
			{
				EditCategoryTreeViewWA ctwa = new EditCategoryTreeViewWA(ctx, ctr.getName(), "", -1, 3);
				// View name and id are JavaScript expressions evaluated at click time, so the
				// button acts on whatever the select shows then, not on the value drawn with the
				// page.
				ctwa.setViewname(new Exp(new StringBuffer().append("(function () {var ctrl = ").append(sic.getJSHandle()).append(";").
							append("return ctrl.options[ctrl.selectedIndex].text;})()").toString()));
				ctwa.setViewid(new Exp(new StringBuffer().append(sic.getJSHandle()).append(".value").toString()));
				rowData[j++] = new StringBuffer().append("<table border=0 cellspacing=0 cellpadding=0><tr><td>").
										append(sic).append("</td><td>").append(ctwa.getSubmit(true)).
										append("</td></tr></table>").toString();
			}
			else
			rowData[j++] = new StringBuffer().append(sic).append("").toString();	
                        tblBean.addRow(rowData);
                }

		// The table sits inside ctr_sel_form, which posts back to this page; this is the form
		// whose radios submit_action_form reads.
		out.println(
			new StringBuffer().append("<form method=post name=ctr_sel_form action='").
			append(Tools.getURL(ctx, subMenu)).append("'>").toString());
		// display the hierarchy table
		out.println(tblBean.displayTable());
	        
		out.println(przBack.getIntoForm());
		out.println("</form>");

			// Per-tree buttons only call submit_action_form with their token; the permission check
			// and the form choice happen in the client script.
			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.CATALOG_IMAGE_EDIT_CTG_ATTRIBS),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_EDIT_HIERARCHY_ATTRIBUTES),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sATTR).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
		ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_ATTRIBUTES)));
					
			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_EXAMPLE_BUTTON),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_SEARCH_SELECTED_HIERARCHY_IN_DATA_ENTRY),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sRICH_SEARCH).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_RICH_SEARCH)));

			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.COMMON_IMAGE_ROLLBACK_BUTTON),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_ROLLBACK_HIERARCHY),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sROLL).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_ROLLBACK)));

			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_DELETE_SELECTED_HIERARCHY),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sDELETE).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE)));
			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.COMMON_IMAGE_CAT_VIEWS_BUTTON),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_CREATE_NEW_VIEW),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sNEWVIEW).
							append("\"); ").append("return false'").toString(),  true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_VIEWS)));


			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_IMPORT),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_IMPORT_INTO_SELECTED_HIERARCHY),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sIMPORT).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_IMPORT)));
			list.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_EXPORT),
                    ctx.getMessage(ResourceList.CATEGORY_INFO_EXPORT_FROM_SELECTED_HIERARCHY),
                    new StringBuffer().append("onClick='submit_action_form(\"").append(sEXPORT).append(new StringBuffer().append("\"); ").append("return false'").toString()).toString(),
                true, 
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EXPORT)));
	}
        else
	{
		 // No accessible trees: a one-column table that shows only the empty message, and no
		 // per-tree buttons are added.
		 tblBean = new TableBean(null, ctx, subMenu,
                    ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_CONSOLE), 1, null, null);
		 tblBean.setMsgIfEmpty(ctx.getMessage(ResourceList.CATEGORY_INFO_NO_HIERARCHY_AVAILABLE));

		out.println(tblBean.displayTable());
	}

            _writeText(response, out, "\n\n",_wl_block117Bytes);
            // Forms and scripts for the view-edit and access-group-edit actions, both carrying the
            // return link to this console.
            out.print( EditCategoryTreeViewWA.getFormAndJS(ctx, przBack) );
            _writeText(response, out, "\n",_wl_block118Bytes);
            out.print( EditObjectGroupWA.getFormAndJS(ctx, przBack) );
            // The create form needs no tree id; it sends doit=new and the back link to the tree
            // creation page.
            _writeText(response, out, "\n\n<form method=\"post\" name=add_category_tree action=\"",_wl_block119Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_CREATE) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"new\">\n",_wl_block120Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n\n<form method=\"post\" name=rollback_category_tree_form action=\"",_wl_block121Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_ROLLBACK) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block122Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=category_tree_rich_search_form action=\"",_wl_block123Bytes);
            // Rich search posts to the category data entry page with the search action's doit
            // value and the chosen tree id.
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=doit value=",_wl_block124Bytes);
            out.print( SearchCategoryTreeInDataEntryScreenWA.DOIT );
            _writeText(response, out, ">\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block125Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=delete_category_tree_form action=\"",_wl_block126Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_DELETE) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block127Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=ctr_import_form action=\"",_wl_block128Bytes);
            // Import and export forms post to the feeds and syndication main pages, carrying only
            // the tree id and the back link.
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_FEEDS_MAIN) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block129Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=ctr_export_form action=\"",_wl_block130Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_SYNDICATION_MAIN) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block131Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=category_tree_attribute_form action=\"",_wl_block132Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL) );
            _writeText(response, out, "\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=ctr_id value=\"\">\n",_wl_block133Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n</form>\n\n<form method=\"post\" name=\"views_form\" action=\"",_wl_block134Bytes);
            out.print( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_VIEW) );
            _writeText(response, out, "\">\n",_wl_block135Bytes);
            out.print( przBack.getIntoForm() );
            _writeText(response, out, "\n<input type=hidden name=doit value='new_view'>\n<input type=hidden name=category_tree_name>\n<input type=hidden name=container_id>\n<input type=hidden name=container_type value='SessionBeanEnum.CATTREE_ENUM.db'>\n<input type=hidden name=sequence value='2'>\n</form>\n\n<form method=\"post\" name=\"defview_form\" action=\"",_wl_block136Bytes);
            // The only hidden form that posts back to this console; the def_view branch above
            // handles what it sends.
            out.print( Tools.getURL(ctx, subMenu) );
            _writeText(response, out, "\">\n<input type=hidden name=doit value=save_defaultview>\n<input type=hidden name=category_tree_name value=>\n<input type=hidden name=container_type value='SessionBeanEnum.CATTREE_ENUM.db'>\n<input type=hidden name=container_id value=>\n\n<input type=hidden name=viewid value=>\n</form>\n\n",_wl_block137Bytes);
            // Scroller markup from the look, followed by the button list gathered above.
            out.println( ctx.getGUIContext().getLook().getScroller(subMenu, list) );
            _writeText(response, out, "\n\n",_wl_block138Bytes);
            out.print( list );
            _writeText(response, out, "\n<p>\n",_wl_block139Bytes);
            // Extra form markup from TableBean for this page and request, written after the
            // buttons.
            out.print( TableBean.displayForm(ctx, fuzaoRequest, subMenu) );
            _writeText(response, out, "\n\n",_wl_block140Bytes);
            _writeText(response, out, "\n",_wl_block141Bytes);
            _writeText(response, out, "\n",_wl_block142Bytes);
            _writeText(response, out, "\n",_wl_block143Bytes);
            _writeText(response, out, "\n\n\n<!-- start footer -->\n\n",_wl_block144Bytes);
	}

		// Ends the body performance section; it is reached both after the console and after the
		// invalid-page warning.
		ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
            _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",_wl_block145Bytes);

	// Print the performance time
	try
	{
		// Stops the server timer, adds its milliseconds to the client script's sPerformance and
		// records them for this page. Any Throwable here is only printed, so timing problems never
		// stop the footer from rendering.
		atc.stop();
		out.println("sPerformance += \"[Server (ms): " + atc.getDiff() + "]\";");
		AustinPerformance.update(subMenu, atc.getDiff());
	}
	catch (Throwable th)
	{
		th.printStackTrace();
	}
            _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n",_wl_block146Bytes);
            // Bottom row from the look, then the document is closed.
            out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu) ); 
            _writeText(response, out, "\n\n</body>\n</html>\n",_wl_block147Bytes);
            _writeText(response, out, "\n",_wl_block148Bytes);
            _writeText(response, out, "\n",_wl_block149Bytes);
            _writeText(response, out, "\n",_wl_block150Bytes);
            _writeText(response, out, "\n",_wl_block151Bytes);
            _writeText(response, out, "\n",_wl_block152Bytes);
            _writeText(response, out, "\n",_wl_block153Bytes);
            _writeText(response, out, "\n",_wl_block154Bytes);
            _writeText(response, out, "\n",_wl_block155Bytes);
            _writeText(response, out, "\n",_wl_block156Bytes);
            _writeText(response, out, "\n",_wl_block157Bytes);
            _writeText(response, out, "\n",_wl_block158Bytes);
            _writeText(response, out, "\n\n",_wl_block159Bytes);
            _writeText(response, out, "\n",_wl_block160Bytes);

	}
	catch (Throwable th)
	{

	  	// The user's locale setting is added to the static error page URL, with "" as the
	  	// fallback, so the error page can use it.
	  	String sCurrentLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");

		// Default response to any failure: a script that sends the top window to the static error
		// page.
		String sJS = 
				"<script language=\"JavaScript\">\n" +
				"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + 	 
					"?locale=" + sCurrentLocale + "\"\n" + 
				"</script>\n";
	
		try
		{
			// Only exceptions that are not AustinException are logged here; AustinException
			// instances are not logged by this page.
			if(!(th instanceof AustinException))
				Logger.getLogger("jsp.footer").error("Not an AustinException", th);

			// When exception_visible is "true" and the user is an Austin user, the redirect is
			// replaced by the stack trace shown through showError.
			if("true".equals(Configuration.getValue("exception_visible", "")) && 
				ctx.isAustin() == true)
					
			{
				CharArrayWriter caw = new CharArrayWriter(1000);							
				PrintWriter pw = new PrintWriter(caw);
				th.printStackTrace(pw);
				sJS = UtilBean.showError(ctx, caw.toString());
				
				pw.close();
			}
		}
		catch (Throwable th1)
		{
		}
		finally
		{
			// Runs even when building the message fails, so either the redirect or the stack trace
			// is always written.
			out.println(sJS);
		}
	}
	finally
	{

			try
			{
				// Releases database state used by the page before its own transaction for the
				// performance dump is opened.
				ctx.getDBContext().cleanUp();
				// Closes the whole-page section opened before the access check; the dump below
				// therefore includes the header and body sections.
				ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
				ctx.getDBContext().useTransaction();
				// The dump runs in a fresh transaction and returns the profile id that the
				// optional link below points to.
				int profilerId = ctx.getPerfLog().dump();
				try
				{	
					// offer a link to the page profile when the profiler popup is enabled
					if(ctx.getSessionContext().getFromSession("PERF_POPUP")!=null && displayPopup)
					{
						 // With PERF_POPUP in the session, a "Page Profile" button opens the
						 // analysis page for this profile id in a popup window.
						 String link1= new StringBuffer().append(Tools.getURL(ctx, 
		ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profilerId).toString(); 
						// create a submit button
						String sLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
									new StringBuffer().
									   append("onClick=\"").     
									   append("openTrigoPopupWin('").append(link1).append("'); return false;\"").toString(),
									   false, 
									    null);
						    

						sLink = new StringBuffer().append("Profile info for ").append(profilerId).append(" ready at ").append(sLink).toString(); 
         
						out.println(
								UtilBean.showResult(ctx, sLink)
								); 
					}
				}
				catch(Throwable th)// debug info must not block showing the page
				{
					// A failure while building the profile link is only logged, so the dump is
					// still committed.
					Logger.getLogger("jsp.footer").error("Could not display popup", th ); 
				}
				// Commits the dump; any failure in this block rolls back, and cleanUp runs in both
				// cases.
				ctx.getDBContext().commit();
			}
			catch(Throwable th)
			{
				ctx.getDBContext().rollback(); 
				th.printStackTrace();
				Logger.getLogger("jsp.footer").error("Performance: rollback", th);
			}
			finally
			{
				ctx.getDBContext().cleanUp();
			}
			// Matches registerJSP; it runs on every path that entered the main try, errors
			// included.
			FuzaoThread.unregisterThread();
	}


 
// After the page has rendered, a forward URL set on the GUI context during the request sends the
// request on to that page, using the output already cleared.
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{

// forward to the requested page, passing its parameters in the query string

	StringBuffer sbPgParams = new StringBuffer("");

	// Forward parameters become a query string: entries a=1 and b=2 give "?a=1&b=2", with the
	// order taken from the HashMap iteration; names and values are not URL-encoded here.
	HashMap hmForwardParams= ctx.getGUIContext().getJSPForwardParams();
	if( (null != hmForwardParams) && (hmForwardParams.size() > 0) )
	{
		int nParamCount= 0;

		java.util.Set entrySet= hmForwardParams.entrySet();
		for(java.util.Iterator iter= entrySet.iterator(); iter.hasNext(); )
		{
			Map.Entry entry= (Map.Entry)iter.next();
			String sName= (String)entry.getKey();
			String sValue= (String)entry.getValue();

			if(nParamCount == 0)
				sbPgParams.append(new StringBuffer().append("?").append(sName).append("=").append(sValue).append("").toString());
			else 
				sbPgParams.append(new StringBuffer().append("&").append(sName).append("=").append(sValue).append("").toString());
			nParamCount++;
		} 
	}

	// The query string is turned into UTF-8 bytes and read back one character per byte as
	// ISO-8859-1, so "é" (bytes C3 A9) becomes two characters; ASCII text is unchanged.
	sbPgParams= new StringBuffer(new String(sbPgParams.toString().getBytes("UTF-8"), "ISO8859-1"));

       	
	String urlForPage = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(sbPgParams.toString()).toString(); 

	// Cleared before forwarding so the same URL is not followed again on the context's next
	// request.
	ctx.getGUIContext().setJSPForwardURL(null);
	// Throws away the rendered page; the forward needs a response that has not been committed,
	// which the 8192-character buffer and autoflush allow only while it has not filled up.
	out.clear(); 
    	pageContext.forward(urlForPage); 

	return;
}
            _writeText(response, out, "\n",_wl_block161Bytes);
            _writeText(response, out, "\n",_wl_block162Bytes);
            _writeText(response, out, "\n",_wl_block163Bytes);
        } catch(Throwable e){
            // Pops nested body writers until the original writer is current again, so the
            // container's handler writes to the real response.
            while (out != null && out != writer) {
                out = pageContext.popBody();
            }

            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }
}
