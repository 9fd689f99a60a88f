/*
 * Renders and saves one user's settings for a console table: which columns are hidden, which
 * column and direction it sorts by, and how many rows a page shows. For the collaboration console
 * it also shows three display toggles. A first request reads the stored per-user console setting
 * and renders two forms. Client script then copies the user's choices into a hidden form that
 * posts back to this page with doit=save, and that request writes the settings and closes the
 * popup. Fixed page text is encoded to bytes once at class load and written through _writeText,
 * which falls back to printing strings when the response encoding differs. Each request sets up
 * the session context, checks login and privilege, renders, and then ends in a finally block that
 * closes performance logging and commits or rolls back the database context before any pending
 * forward runs.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SortingOrderEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerUcsUserConsoleSetting;
import com.ibm.ccd.common.gendb.GenPerUcsUserConsoleSettingTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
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
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import weblogic.servlet.jsp.JspBase;

/*
 *  Title: __configure_table.jsp
 *  Description: Configure console tables for user.
 */

/**
 * Generates a customized console table based on the parameter
 * passed to the JSP file. The user can sort the table, change the
 * number of rows to display, and hide unwanted columns.
 * <p>
 * The URL to this JSP file must have the following arguments:</p>
 * <ul>
 *  <li><b>tableId</b> - A resource id for a specific console table.</li>
 *  <li><b>headers</b> - A list of the headers that can be configured for the
 *                       console table, separated by a | character. If an
 *                       asterisk (*) is added at the beginning of a header,
 *                       that header column cannot be hidden by the user as
 *                       part of their personal console table configuration.
 *  <li><b>sortable</b> - Indicates whether the table can be customized.
 *                        <ul>
 *                            <li>If <b>false</b>, then the "Sort Column" and "Sort Order" options will not be shown.</li>
 *                            <li>If <b>true</b>, then the above options will be available for the table.</li>
 *                        </ul>
 * </ul>
 */

public final class __configure_table extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

  // {NOLS}
  static int subMenu = ResourceList.PAGE_OBJ_CONFIGURE_TABLE;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/configure_table.jsp#1 $";
  static final String cvsTagName = "$Name$";
  /**
   * Used only when saving the three display options fails; every other error path logs through a
   * separately fetched "jsp.footer" logger.
   */
  static Logger logger = Logger.getLogger ("jsp.config_table");
  // {/NOLS}

public boolean _isStale() {
    // The servlet context itself acts as the stale checker; the page counts as stale as soon as
    // the page source or any of its five include resources is reported stale, checked in the order
    // listed.
    weblogic.servlet.jsp.StaleChecker __wl_stale_checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext() ;
    Object __wl_previousStamp = null;
    long lastModified = 0;

    if (__wl_stale_checker.isResourceStale("/utils/configure_table.jsp",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/header-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/footer-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
        else
        return false;
}

/**
 * Checks the same resources in the same order as _isStale, but with the checker passed in so no
 * instance is needed; the two lists must be edited together or the two checks will disagree.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __wl_stale_checker){        Object __wl_previousStamp = null;
        long lastModified = 0;

    if (__wl_stale_checker.isResourceStale("/utils/configure_table.jsp",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/header-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/footer-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (__wl_stale_checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
        
        return false;
}
    /**
     * Declared before every block field so its initializer runs first; if it came after them, it
     * would reset to true after a failed _getBytes had cleared it, and _writeText would then try
     * to write null byte arrays.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Used by _getBytes to encode every block and by _hasEncodingChanged as the encoding those
     * bytes were made for.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Each _wl_blockN string is a fixed piece of page output, and its Bytes twin holds the same
     * text encoded once by _getBytes; _writeText picks one of the pair per call, so any edit to a
     * string automatically changes its bytes at the next class load.
     */
    private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of IBM\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright IBM Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
    private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );


    private final static java.lang.String  _wl_block1 ="\n";
    private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


    private final static java.lang.String  _wl_block2 ="\n";
    private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


    private final static java.lang.String  _wl_block3 ="\n";
    private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


    private final static java.lang.String  _wl_block4 ="\n";
    private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


    private final static java.lang.String  _wl_block5 ="\n";
    private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


    private final static java.lang.String  _wl_block6 ="\n";
    private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


    private final static java.lang.String  _wl_block7 ="\n";
    private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


    private final static java.lang.String  _wl_block8 ="\n";
    private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


    private final static java.lang.String  _wl_block9 ="\n";
    private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


    private final static java.lang.String  _wl_block10 ="\n\n";
    private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


    private final static java.lang.String  _wl_block11 ="\n";
    private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


    private final static java.lang.String  _wl_block12 ="\n";
    private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


    private final static java.lang.String  _wl_block13 ="\n\n";
    private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


    private final static java.lang.String  _wl_block14 ="\n";
    private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


    private final static java.lang.String  _wl_block15 ="\n";
    private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


    private final static java.lang.String  _wl_block16 ="\n\n";
    private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


    private final static java.lang.String  _wl_block17 ="\n";
    private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


    private final static java.lang.String  _wl_block18 ="\n";
    private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


    private final static java.lang.String  _wl_block19 ="\n";
    private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


    private final static java.lang.String  _wl_block20 ="\n";
    private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


    private final static java.lang.String  _wl_block21 ="\n";
    private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


    private final static java.lang.String  _wl_block22 ="\n";
    private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


    private final static java.lang.String  _wl_block23 ="\n";
    private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


    private final static java.lang.String  _wl_block24 ="\n";
    private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


    private final static java.lang.String  _wl_block25 ="\n\n";
    private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


    private final static java.lang.String  _wl_block26 ="\n\n";
    private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


    private final static java.lang.String  _wl_block27 ="\n\n\n";
    private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


    /**
     * The html tag is left open so the optional dir attribute in block 29 can be inserted for
     * bidirectional locales before block 30 closes the tag.
     */
    private final static java.lang.String  _wl_block28 ="\n<html ";
    private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


    private final static java.lang.String  _wl_block29 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


    private final static java.lang.String  _wl_block30 =">\n";
    private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


    private final static java.lang.String  _wl_block31 ="\n";
    private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


    private final static java.lang.String  _wl_block32 ="\n";
    private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


    private final static java.lang.String  _wl_block33 ="\n\n";
    private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


    private final static java.lang.String  _wl_block34 ="\n";
    private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


    private final static java.lang.String  _wl_block35 ="\n";
    private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


    private final static java.lang.String  _wl_block36 ="\n";
    private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


    private final static java.lang.String  _wl_block37 ="\n";
    private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


    private final static java.lang.String  _wl_block38 ="\n";
    private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


    private final static java.lang.String  _wl_block39 ="\n";
    private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


    private final static java.lang.String  _wl_block40 ="\n";
    private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


    private final static java.lang.String  _wl_block41 ="\n\n";
    private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


    private final static java.lang.String  _wl_block42 ="\n";
    private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


    private final static java.lang.String  _wl_block43 ="\n\n";
    private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


    /**
     * Ends inside a JavaScript string, in the middle of a td tag, so the fontStyle printed right
     * after it becomes an attribute of the popup cell before block 45 continues the tag.
     */
    private final static java.lang.String  _wl_block44 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n"+
"<script src=\"/js/ignore_length_check.jsp\"></script>\n"+
"\n"+
"<script>\n"+
"var initialTime = (new Date()).valueOf();\n"+
"\n"+
"// i18n_begin by jdoe, 2004-07-12\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    var display='<table><tr><td nowrap ";
    private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


    private final static java.lang.String  _wl_block45 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"    display+=obj.options[obj.selectedIndex].text;\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"\n"+
"//i18n_end\n"+
"</script>\n";
    private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


    /**
     * Second html opener that follows the same open, optional dir, close pattern, this time tested
     * against the locale as it stands after the language parameter has been applied.
     */
    private final static java.lang.String  _wl_block46 ="\n\n"+
"<html ";
    private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


    private final static java.lang.String  _wl_block47 =" dir=\"RTL\" ";
    private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


    /**
     * The page title is printed between this block and block 49, and the charset value between
     * block 49 and block 50, so these three blocks bracket the two values.
     */
    private final static java.lang.String  _wl_block48 =">\n"+
"<head>\n"+
"<title>";
    private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


    private final static java.lang.String  _wl_block49 ="</title>\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


    private final static java.lang.String  _wl_block50 ="\">\n";
    private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


    private final static java.lang.String  _wl_block51 ="\n<script src=\"/js/tools.js\"></script>\n";
    private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


    private final static java.lang.String  _wl_block52 ="\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";
    private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


    private final static java.lang.String  _wl_block53 ="\n";
    private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


    private final static java.lang.String  _wl_block54 ="\n";
    private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


    /**
     * Closes the head and opens the body, whose onload handler and setLastPostTime call come from
     * the script includes emitted earlier.
     */
    private final static java.lang.String  _wl_block55 ="\n\n\n\n</head>\n"+
"<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n"+
"<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n"+
"\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"    setLastPostTime();\n"+
"    var pagectx = new Object();\n"+
"</script>\n"+
"\n"+
"\n"+
"\n"+
"";
    private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


    private final static java.lang.String  _wl_block56 ="\n";
    private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


    /**
     * The client check walks every form element twice: first to find the checked sort radio and
     * sort order, then to join checked col_hide values with "|". For example, hiding A and B while
     * sorting on C gives hideCols "A|B", but sorting on A instead raises an alert and stops the
     * submit, because a hidden column cannot be the sort column.
     */
    private final static java.lang.String  _wl_block57 ="\n\n"+
"<script src=\"/js/includefiles/utils/configure_table_jsp_include.jsp\"></script>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"function close_win()\n"+
"{\n"+
"    opener.location.assign(opener.location.href);\n"+
"    close();\n"+
"}\n"+
"\n"+
"function isHere()\n"+
"{\n"+
"    if (opener == null || opener.closed)\n"+
"    {\n"+
"        return false;\n"+
"    }\n"+
"    return true;\n"+
"}\n"+
"\n"+
"function check_table_config_form(tableId, jspId)\n"+
"{\n"+
"    var f = document.table_config_form;\n"+
"    var sub = document.save_config;\n"+
"    var sortCol = \"\";\n"+
"    var sortOrder = \"\";\n"+
"    var hide_id = \"\";\n"+
"    var valid = true;\n"+
"    var first = true;\n"+
"    var lst = f.elements;\n"+
"    for (var i = 0; i < lst.length; i++)\n"+
"    {\n"+
"        if ((lst[i].name == 'radio_sort') && (lst[i].checked))\n"+
"        {\n"+
"            sortCol = lst[i].value;\n"+
"        }\n"+
"\n"+
"        if ((lst[i].name == 'sort_order') && (lst[i].checked))\n"+
"        {\n"+
"            sortOrder = lst[i].value;\n"+
"        }\n"+
"    }\n"+
"\n"+
"    for (var i = 0; i < lst.length; i++)\n"+
"    {\n"+
"        if ((lst[i].name == 'col_hide') && (lst[i].checked))\n"+
"        {\n"+
"            var id = lst[i].value;\n"+
"            if (!first)\n"+
"            {\n"+
"                hide_id += \"|\";\n"+
"            }\n"+
"            hide_id += \"\" + id + \"\";\n"+
"            first = false;\n"+
"            if (id == sortCol)\n"+
"            {\n"+
"                valid = false;\n"+
"            }\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (!valid)\n"+
"    {\n"+
"        alert(CONFIGURE_TABLE.COLUMN_MUST_BE_VISIBLE_JS);\n"+
"        return false;\n"+
"    }\n"+
"\n"+
"    sub.hideCols.value = hide_id;\n"+
"    sub.sortCol.value = sortCol;\n"+
"    sub.sortOrder.value = sortOrder;\n"+
"    sub.pageSize.value = f.pageSize.value;\n"+
"    ";
    private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


    /**
     * Emitted only for the collaboration console, because the display_choice checkboxes it reads
     * exist only in the options table rendered for that table id; it turns each checked box into
     * the marker "hide1", "hide2" or "hide3" that the server tests later.
     */
    private final static java.lang.String  _wl_block58 ="\n"+
"     if (f.display_choice1.checked) {\n"+
"         sub.display_choice1.value = \"hide1\";\n"+
"     } else {\n"+
"         sub.display_choice1.value = \"\";\n"+
"     }\n"+
"     if (f.display_choice2.checked) {\n"+
"         sub.display_choice2.value = \"hide2\";\n"+
"     } else {\n"+
"         sub.display_choice2.value = \"\";\n"+
"     }\n"+
"     if (f.display_choice3.checked) {\n"+
"         sub.display_choice3.value = \"hide3\";\n"+
"     } else {\n"+
"         sub.display_choice3.value = \"\";\n"+
"     }\n"+
"    ";
    private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


    /**
     * checkAll clears every col_hide box when the master "None" box is checked and leaves the
     * boxes alone when it is unchecked, while uncheckMaster clears the master box whenever a
     * single column box is clicked.
     */
    private final static java.lang.String  _wl_block59 ="\n"+
"    sub.submit();\n"+
"}\n"+
"\n"+
"function checkAll()\n"+
"{\n"+
"    var f = document.table_config_form;\n"+
"    var u = f.elements;\n"+
"    for (var i = 0; i < u.length; i++)\n"+
"    {\n"+
"        if (u[i].name == 'col_hide')\n"+
"        {\n"+
"            u[i].checked = f.col_hide_master.checked ? 0 : u[i].checked;\n"+
"        }\n"+
"    }\n"+
"}\n"+
"\n"+
"function uncheckMaster()\n"+
"{\n"+
"    document.table_config_form.col_hide_master.checked = 0;\n"+
"}\n"+
"\n"+
"\n"+
"</script>\n"+
"\n"+
"<div style='padding:5px'>\n"+
"\n"+
"<form method=post name=table_config_form onsubmit='return check_table_config_form()'>\n"+
"";
    private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


    private final static java.lang.String  _wl_block60 ="\n";
    private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


    private final static java.lang.String  _wl_block61 ="\n\n<br>\n\n";
    private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


    /**
     * The save form's action is filled with this page's own URL, so saving posts back here with
     * doit=save.
     */
    private final static java.lang.String  _wl_block62 ="\n\n</form>\n"+
"<form method=post name=save_config action='";
    private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


    private final static java.lang.String  _wl_block63 ="' onSubmit='return true'>\n"+
"    <input type=hidden name=doit value='save'>\n"+
"    <input type=hidden name=headers value='";
    private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


    private final static java.lang.String  _wl_block64 ="'>\n"+
"    <input type=hidden name=tableId value='";
    private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


    /**
     * The hideCols, sortCol and pageSize fields start empty and are filled by
     * check_table_config_form just before the script submits this form; sortOrder starts at the
     * ascending code printed between this block and block 66.
     */
    private final static java.lang.String  _wl_block65 ="'>\n"+
"    <input type=hidden name=hideCols>\n"+
"    <input type=hidden name=sortCol>\n"+
"    <input type=hidden name=sortOrder value='";
    private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


    private final static java.lang.String  _wl_block66 ="'>\n"+
"    <input type=hidden name=pageSize>\n"+
"    <input type=hidden name=display_choice1>\n"+
"    <input type=hidden name=display_choice2>\n"+
"    <input type=hidden name=display_choice3>\n"+
"</form>\n"+
"\n"+
"</div>\n"+
"\n"+
"";
    private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


    private final static java.lang.String  _wl_block67 ="\n";
    private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


    private final static java.lang.String  _wl_block68 ="\n";
    private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


    private final static java.lang.String  _wl_block69 ="\n";
    private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


    private final static java.lang.String  _wl_block70 ="\n\n";
    private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


    /**
     * Client render time is measured from initialTime, set near the top of the page; the server
     * time line is printed between this block and block 72 so both end up in sPerformance.
     */
    private final static java.lang.String  _wl_block71 ="\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
    private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


    private final static java.lang.String  _wl_block72 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n"+
"  </body>\n"+
"</html>\n";
    private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


    private final static java.lang.String  _wl_block73 ="\n";
    private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


    private final static java.lang.String  _wl_block74 ="\n";
    private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


    private final static java.lang.String  _wl_block75 ="\n";
    private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


    private final static java.lang.String  _wl_block76 ="\n";
    private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


    private final static java.lang.String  _wl_block77 ="\n";
    private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


    private final static java.lang.String  _wl_block78 ="\n";
    private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );


    private final static java.lang.String  _wl_block79 ="\n";
    private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );


    private final static java.lang.String  _wl_block80 ="\n";
    private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );


    private final static java.lang.String  _wl_block81 ="\n";
    private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );


    private final static java.lang.String  _wl_block82 ="\n";
    private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );


    private final static java.lang.String  _wl_block83 ="\n";
    private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );


    private final static java.lang.String  _wl_block84 ="\n\n";
    private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );


    private final static java.lang.String  _wl_block85 ="\n";
    private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );


    private final static java.lang.String  _wl_block86 ="\n";
    private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );


    private final static java.lang.String  _wl_block87 ="\n";
    private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );


    private final static java.lang.String  _wl_block88 ="\n";
    private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );



/**
 * Writes the pre-encoded bytes only when every block was encoded successfully and the response
 * still uses a Latin-1-style encoding; otherwise it prints the string so the writer encodes it.
 * The byte path casts out to the platform's byte writer.
 */
private static void _writeText( javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes) throws java.io.IOException{       if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(response)) {      out.print(text);      } else {              ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
     }
}

    /**
     * Returns false for the four Latin-1 or ASCII names listed, and true for any other encoding,
     * because every other name also differs from ISO8859_1. A null encoding matches none of them
     * and so returns true, which sends _writeText down the string path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse res) {
        String oe = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(oe) || "Cp1252".equals(oe)
            || "ISO8859_1".equals(oe) || "ASCII".equals(oe)) {
                return false;
        }

        if (!_WL_ORIGINAL_ENCODING.equals(oe)) {
            return true;
        }
        return false;
    }

    /**
     * On an unsupported encoding, this returns null and clears the shared flag, which makes
     * _writeText ignore every byte array from then on instead of writing a null one.
     */
    private static byte[] _getBytes(String text) {
        byte[] textBytes = null;
        try {
            textBytes = text.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
        }
        return textBytes;
    }

    // Escapes text for use inside a quoted HTML attribute value.
    private static String escapeAttribute(String text) {
        // For example, a'b<c becomes a&#39;b&lt;c, so a column name can sit inside a single-quoted
        // value attribute without ending it early. The text must not be null, because its length
        // is read first.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
    

  /**
   * Handles each request from top to bottom: writes the header text, gets the session context,
   * checks login and privilege, applies the language, renders the forms, and handles a save. It
   * then runs the cleanup finally block and, if a forward was requested, clears the output and
   * forwards.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext() ;
    Object page = this;
    // The 8192-character buffer with autoflush matters because the forwards further down call
    // out.clear(), which only works while nothing has been flushed to the client yet.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outermost catch can pop any nested body writers back to it
    // before handling the exception.
    final javax.servlet.jsp.JspWriter writer = out;
    // Passing true creates a session if none exists, so the context lookup below always has a
    // session to read from and store into.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
  _writeText(response, out, _wl_block0 ,_wl_block0Bytes);
  
  
  _writeText(response, out, _wl_block1 ,_wl_block1Bytes);
  _writeText(response, out, _wl_block2 ,_wl_block2Bytes);
  _writeText(response, out, _wl_block3 ,_wl_block3Bytes);
  _writeText(response, out, _wl_block4 ,_wl_block4Bytes);
  _writeText(response, out, _wl_block5 ,_wl_block5Bytes);
  _writeText(response, out, _wl_block6 ,_wl_block6Bytes);
  _writeText(response, out, _wl_block7 ,_wl_block7Bytes);
  _writeText(response, out, _wl_block8 ,_wl_block8Bytes);
  _writeText(response, out, _wl_block9 ,_wl_block9Bytes);
  _writeText(response, out, _wl_block10 ,_wl_block10Bytes);
  _writeText(response, out, _wl_block11 ,_wl_block11Bytes);
  _writeText(response, out, _wl_block12 ,_wl_block12Bytes);
  _writeText(response, out, _wl_block13 ,_wl_block13Bytes);
  _writeText(response, out, _wl_block14 ,_wl_block14Bytes);
  _writeText(response, out, _wl_block15 ,_wl_block15Bytes);
  _writeText(response, out, _wl_block16 ,_wl_block16Bytes);
  _writeText(response, out, _wl_block17 ,_wl_block17Bytes);
  _writeText(response, out, _wl_block18 ,_wl_block18Bytes);
  _writeText(response, out, _wl_block19 ,_wl_block19Bytes);
  _writeText(response, out, _wl_block20 ,_wl_block20Bytes);
  _writeText(response, out, _wl_block21 ,_wl_block21Bytes);
  _writeText(response, out, _wl_block22 ,_wl_block22Bytes);
  _writeText(response, out, _wl_block23 ,_wl_block23Bytes);
  _writeText(response, out, _wl_block24 ,_wl_block24Bytes);
  _writeText(response, out, _wl_block25 ,_wl_block25Bytes);
  
  
  
  // Response headers can still be set after the blocks above, because those blocks are only
  // buffered, not yet sent.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  _writeText(response, out, _wl_block26 ,_wl_block26Bytes);
  _writeText(response, out, _wl_block27 ,_wl_block27Bytes);

  AustinContext ctx = null;
  
  // Double-checked creation inside a lock on the session, so two concurrent first requests in one
  // session end up sharing a single context instead of each storing its own.
  ctx = (AustinContext) session.getAttribute("ctx");
  if (ctx == null)
  {
      synchronized(session)
      {
          ctx = (AustinContext) session.getAttribute("ctx");
          if (ctx == null)
          {
              ctx = new AustinContext();
              session.setAttribute("ctx", ctx);
          }                
      }      
  }
  

  _writeText(response, out, _wl_block28 ,_wl_block28Bytes);
  // This dir test uses the locale held before any language parameter is applied further down.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {
      _writeText(response, out, _wl_block29 ,_wl_block29Bytes);
  }
  _writeText(response, out, _wl_block30 ,_wl_block30Bytes);

  // Every request parameter below is read through this wrapper rather than the raw request.
  HttpServletRequest fuz = new FuzaoRequest(request); 
  boolean perf_popup = true; 
  
  // Only when a trigo_login parameter is present is the context initialized from this request,
  // before the security check below sees it.
  String trigoUser = StringUtils.checkString(fuz.getParameter("trigo_login"), null);
  if (null != trigoUser) {
      ctx.initializeContextFromRequest(fuz);        
  }    
  
  if(!ctx.getSecurityContext().isValid()) {
      String returnUrl = null;
      // A return URL is recorded only for the secure-invoker page or a trigo login; otherwise it
      // is null, so after login there is nowhere to come back to.
      if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoUser) {
           returnUrl = fuz.getRequestURI() + "?" +  fuz.getQueryString();
      }
      ctx.getGUIContext().setJSPForwardURL(returnUrl);
      _writeText(response, out, _wl_block31 ,_wl_block31Bytes);
      // Discards the buffered output and forwards to the login page; returning here also skips the
      // try block, so registerJSP and the cleanup in its finally never run for this request.
      out.clear();pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return;
  }
  try {
      // Registration here is paired with unregisterThread at the very end of the cleanup finally
      // block.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
      ctx.getPerfLog().reset();
      // Starts a performance entry keyed by the page URL; the same key string is ended in the
      // finally block, so both must stay identical.
      ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
      // The access check asks for the action id formed by the page id plus "__view", so a page id
      // P requires P__view; the no-privilege, sign-out, company, renderer and workflow-step pages
      // are exempt from it.
      boolean noPrivilege = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view" )) && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
      boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin());
      // indexOf("HELP_") == 0 means the page id starts with HELP_, and such pages are never marked
      // invalid, even without privilege.
      if((noPrivilege || austinOnly) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0)) {
          ctx.setValid(false);
      }
      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      int company = ctx.getCompanyId();

  _writeText(response, out, _wl_block33 ,_wl_block33Bytes);
  _writeText(response, out, _wl_block34 ,_wl_block34Bytes);
  _writeText(response, out, _wl_block35 ,_wl_block35Bytes);
  _writeText(response, out, _wl_block36 ,_wl_block36Bytes);
  _writeText(response, out, _wl_block37 ,_wl_block37Bytes);
  _writeText(response, out, _wl_block38 ,_wl_block38Bytes);
  _writeText(response, out, _wl_block39 ,_wl_block39Bytes);
  _writeText(response, out, _wl_block40 ,_wl_block40Bytes);
  _writeText(response, out, _wl_block41 ,_wl_block41Bytes);
  _writeText(response, out, _wl_block42 ,_wl_block42Bytes);
  _writeText(response, out, _wl_block43 ,_wl_block43Bytes);

  String fontStyle = "";
  // The font-family style is used only when GB18030_enabled is "on"; the default "off" leaves
  // fontStyle empty, so the popup cell gets no extra attribute.
  if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
      fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }

  _writeText(response, out, _wl_block44 ,_wl_block44Bytes);
  out.print(  String.valueOf(fontStyle) );
  _writeText(response, out, _wl_block45 ,_wl_block45Bytes);
    // The server timer starts here and is stopped in the footer section, so the time it reports
    // covers language handling through rendering.
    AustinTimer austinTimer = new AustinTimer();
    if (null != fuz.getParameter("language")) {
	    String langcountry = fuz.getParameter("language");
        String country = "";
	    String language = "";
	    String variant = "";
        // Splits the language parameter on underscores. "fr_CA_x" gives Locale("fr","CA","x"),
        // "de" gives Locale("de","",""), and an empty value yields no tokens, so the locale
        // becomes Locale("","","").
        StringTokenizer tokens = new StringTokenizer(langcountry, "_");
        if (tokens.hasMoreTokens()) {
            language = tokens.nextToken();
            if (tokens.hasMoreTokens()) {
                country = tokens.nextToken();
                if (tokens.hasMoreTokens()) {
                    variant = tokens.nextToken();
                }
            }
        }
        ctx.getLocaleContext().setLocale(new Locale(language, country, variant));      
    }    

  _writeText(response, out, _wl_block46 ,_wl_block46Bytes);
  // Unlike the earlier dir test, this one sees any locale just set from the language parameter,
  // and so do the title and messages printed after it.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {
      _writeText(response, out, _wl_block47 ,_wl_block47Bytes);
  }
  _writeText(response, out, _wl_block48 ,_wl_block48Bytes);
  out.print(  String.valueOf(Tools.displayTitle(ctx,subMenu)) );
  _writeText(response, out, _wl_block49 ,_wl_block49Bytes);
  out.print(  String.valueOf(Const.CHARSET_VALUE) );
  _writeText(response, out, _wl_block50 ,_wl_block50Bytes);
  out.print(  String.valueOf(UtilBean.getHeadFont()) );
  _writeText(response, out, _wl_block51 ,_wl_block51Bytes);
  _writeText(response, out, _wl_block52 ,_wl_block52Bytes);
  _writeText(response, out, _wl_block53 ,_wl_block53Bytes);
  out.print(  String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
  _writeText(response, out, _wl_block54 ,_wl_block54Bytes);
  out.print(  String.valueOf(UtilBean.getAppFont(ctx)) );
  _writeText(response, out, _wl_block55 ,_wl_block55Bytes);
  _writeText(response, out, _wl_block56 ,_wl_block56Bytes);
  _writeText(response, out, _wl_block57 ,_wl_block57Bytes);

	// Missing or unparsable values fall back to -1, which matches no page constant, so neither
	// collaboration-console branch runs.
	int tableId = StringUtils.checkInt(fuz.getParameter("tableId"), -1);
    if (tableId == ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE){

  _writeText(response, out, _wl_block58 ,_wl_block58Bytes);
 }

  _writeText(response, out, _wl_block59 ,_wl_block59Bytes);

	// "save" marks the postback from the hidden save_config form; anything else is a first or
	// repeated display.
	String doit = StringUtils.checkString(fuz.getParameter("doit"), "");
    
    String display_choice1 = StringUtils.checkString(fuz.getParameter("display_choice1"), "");
    String display_choice2 = StringUtils.checkString(fuz.getParameter("display_choice2"), "");
    String display_choice3 = StringUtils.checkString(fuz.getParameter("display_choice3"), "");
    // A flag is true only when its hidden field holds the exact marker the client script writes
    // for a checked box.
    boolean hide1 = display_choice1.equals("hide1");
    boolean hide2 = display_choice2.equals("hide2");
    boolean hide3 = display_choice3.equals("hide3");
    
    // When doit is not "save" and all three choices are empty, the flags are loaded from the
    // stored user settings, defaulting to true. On a save with no boxes checked, all three fields
    // are empty, but because doit is "save" they are not reloaded, so false is stored for all
    // three.
    int user_id = ctx.getSecurityContext().getUserId();
    //when first show this page
    if (!doit.equals("save")&& display_choice1.equals("")&& display_choice2.equals("") && display_choice3.equals("")) {
        if (user_id == ctx.getSecurityContext().getUserId()) {
            hide1 = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
            hide2 = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
            hide3 = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
        } else {
            hide1 = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(user_id, UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
            hide2 = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(user_id, UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
            hide3 = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(user_id, UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true); 
        }
    }
    
    // Each flag is stored as the string "true" or "false" made by hide + "".
    if (doit.equals("save")) {
        try {
            if (user_id == ctx.getSecurityContext().getUserId()) {
                ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide1 + "");
                ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide2 + "");
                ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide3 + "");
            } else {
                ctx.getSecurityContext().directSetUserSettingValue(user_id, UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide1 + "");
                ctx.getSecurityContext().directSetUserSettingValue(user_id, UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide2 + "");
                ctx.getSecurityContext().directSetUserSettingValue(user_id, UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", hide3 + "");
            }
        } catch (Exception e) {
            // A failed save is logged and shown as an error message, but the page keeps rendering,
            // and the console settings save below still runs.
            logger.error("Exception occurs during saving user table config", e);
            out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.EXCEPTION_INFO_CAN_NOT_SAVE_TABLE_CONFIG)));
        }
    }
    
  _writeText(response, out, _wl_block60 ,_wl_block60Bytes);
	
    // The options table has three rows, each pairing a checkbox pre-checked from its flag with a
    // localized description; the same row array is refilled before each addRow call.
    if (tableId == ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE)
    {
        String info1 = ctx.getMessage(ResourceList.WORKFLOW_INFO_HIDE_EMPTY_STEPS);
        String info2 = ctx.getMessage(ResourceList.WORKFLOW_INFO_HIDE_INACCESSIBLE_STEPS);
        String info3 = ctx.getMessage(ResourceList.WORKFLOW_INFO_HIDE_EMPTY_COLLABORATIONS);
        // This TableBean is built with the wrapped request, unlike the column and option tables
        // below, which get null.
        TableBean ttable = new TableBean (fuz, ctx, subMenu, ctx.getMessage(ResourceList.USERSETTINGENUM_ENUM_STR_DISPLAYOPTION), 3, null, null, "");
        String row[] = {"",""};
        row[0] = "<input type=checkbox name=display_choice1 " + (hide1? "checked":"")+">"; row[1] =info1; ttable.addRow(row);
        row[0] = "<input type=checkbox name=display_choice2 " + (hide2? "checked":"")+">"; row[1] =info2; ttable.addRow(row);
        row[0] = "<input type=checkbox name=display_choice3 " + (hide3? "checked":"")+">"; row[1] =info3; ttable.addRow(row);

        out.println (ttable.displayTable());
        out.println("\n");
        out.println("&nbsp");

    }

	// The settings are looked up by company, current user and the page id of tableId, not of this
	// page, so each console table keeps its own record.
	GenPerUcsUserConsoleSetting ucs = GenPerUcsUserConsoleSettingTable.getUserConsoleSetting(ctx,
        ctx.getCompanyId(), ctx.getSecurityContext().getUserId(), ctx.getPageId(tableId));

	// On save, page size, sort data and hidden columns from the hidden form overwrite the record,
	// and the printed script closes the popup. It closes the user-defined log detail window
	// directly; every other table uses close_win, which reloads the opener first.
	if (doit.equals("save")) {
		// The fallback page size is itself parsed from the literal "20", with 10 as that parse's
		// own fallback.
		int pageSize = StringUtils.checkInt(fuz.getParameter("pageSize"), StringUtils.checkInt("20", 10));
		String sortCol = StringUtils.checkString(fuz.getParameter("sortCol"), "");
        String sortOrder = StringUtils.checkString(fuz.getParameter("sortOrder"),
            SortingOrderEnum.ASCENDING_ENUM.db);
		String hideCols = StringUtils.checkString(fuz.getParameter("hideCols"), "");
		
		ucs.setPageSize(pageSize);
		// Sort column and order are stored as one value joined by "|", for example "Name|"
		// followed by the ascending code; the parsing below splits it back apart.
		ucs.setSortData(sortCol + "|" + sortOrder);
		ucs.setHideColumns(hideCols);

		GenPerUcsUserConsoleSettingTable.updateUserConsoleSetting(ctx, ucs);

		out.println(
            "<script language=\"JavaScript\">\n" +
                (tableId == ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_DETAIL? "window.close();\n" : "close_win();\n")  +
            "</script>\n"
        );
	}
    
    // These come from the URL on display; the save form carries headers and tableId back, but not
    // sortable.
    String headers = StringUtils.checkString(fuz.getParameter("headers"), "");
    // Only the exact string "true" turns on the sort radio column and the sort-order row.
    boolean sortable = "true".equals(StringUtils.checkString(fuz.getParameter("sortable"), ""));
    
    int pageSize = -1;
    String sortCol = "";
    String sortOrder = SortingOrderEnum.ASCENDING_ENUM.db;
    Set hideCols = null;
    
    // Throwing here lands in the catch below, which sends the browser to the static error page.
    if (ucs == null)
    {
        throw new AustinException("Failed to retrieve console settings for user.");
    }
    
    pageSize = ucs.getPageSize();
    String sortData = ucs.getSortData();
    // "Name|X" gives sort column "Name" and order "X"; "Name" with no pipe gives sort column
    // "Name" and keeps the ascending default.
    int pipeIndex = sortData.indexOf('|');
    if (pipeIndex != -1)
    {
		sortCol = StringUtils.checkString(sortData.substring(0, pipeIndex), "");
		sortOrder = StringUtils.checkString(sortData.substring(pipeIndex + 1),
            SortingOrderEnum.ASCENDING_ENUM.db);        
    }
    else
    {
		sortCol = StringUtils.checkString(sortData, "");
    }
    
    // StringTokenizer skips empty tokens, so a stored "A||B" and "A|B" both give the set {A, B},
    // and an empty string gives an empty set.
    String hide = ucs.getHideColumns();
    StringTokenizer st = new StringTokenizer(hide, "|");
    HashSet hiddenCols = new HashSet();
    while (st.hasMoreTokens()) 
    {
        hiddenCols.add(st.nextToken());
    }    

    // title first supplies the table's column headings and is then refilled for each row: sort
    // radio when sortable, then the hide checkbox, then the column name. This means its length
    // fixes the column layout.
    String title[] = null;
    
    if (sortable)
    {
        title = new String[3];
        title[0] = ctx.getMessage(ResourceList.TABLE_INFO_SORT_COLUMN);
        title[1] = ctx.getMessage(ResourceList.TABLE_INFO_HIDE);
        title[2] = ctx.getMessage(ResourceList.TABLE_INFO_COLUMN);
    }
    else
    {
        title = new String[2];
        title[0] = ctx.getMessage(ResourceList.TABLE_INFO_HIDE);
        title[1] = ctx.getMessage(ResourceList.TABLE_INFO_COLUMN);
    }
    TableBean table = new TableBean(null, ctx, subMenu, ctx.getMessage(ResourceList.TABLE_INFO_CONFIGURE_TABLE), title.length, 
        title, null, "");

    // Example: for headers "\"*Id*|Notes", the first token loses its leading character and becomes
    // "*Id*". The leading star then disables its hide box and, when sortable, the trailing star
    // adds a sort radio for "Id". "Notes" gets neither a disabled box nor a sort radio.
    StringTokenizer tk = new StringTokenizer(headers, "|");
    int headerIndex = 0;
    boolean firstHeader = true;
    while (tk.hasMoreTokens())
    {
        // Only the first token has its first character removed, before the empty and star checks
        // run.
        String col = StringUtils.checkString(tk.nextToken(), "");
        if (firstHeader)
        {
            col = col.substring(1);
            firstHeader = false;
        }
        
        // Empty tokens and a lone double-quote token produce no row but still advance headerIndex.
        if (col.equals("") || col.equals("\""))
        {
            headerIndex++;
            continue;
        }
        
        int tableIndex = 0;
        boolean disable = false;
        // A leading star marks a column whose hide checkbox is rendered disabled, so it cannot be
        // hidden from this form.
        if (col.startsWith("*"))
        {
            disable = true;
            col = col.substring(1, col.length());
        }
        
        if (sortable)
        {
            // The trailing star is removed only when the table is sortable; otherwise it stays
            // part of the column name used in the checkbox value and label.
            if (col.endsWith("*"))
            {
                col = col.substring(0, col.length() - 1);
                title[tableIndex++] = "<input type=radio name=radio_sort  value='" + escapeAttribute(col) + 
                    "'" + (sortCol.equals(col) ? " checked" : "") + ">";
            }
            else
            {
                title[tableIndex++] = "";
            }
        }
        

        // The hide box is pre-checked by comparing the unescaped name with the stored set, while
        // the value attribute holds the escaped name, which the browser decodes back before
        // submitting.
        title[tableIndex++] = "<input type=checkbox onClick=uncheckMaster()" + 
            " name=col_hide value='" + escapeAttribute(col) + "'" + 
            (hiddenCols.contains(col) ? " checked" : "") + 
            (disable ? " disabled" : "") + ">";
        
        // tableIndex now points at the last slot, whatever the layout, so the escaped name always
        // lands in the "Column" cell.
        title[tableIndex] = escapeAttribute(col);
        table.addRow(title);
        
        headerIndex++;        
    }

    // The closing "None" row: its sort radio has an empty value and is checked when no sort column
    // is stored, and its master box drives checkAll.
    int tableIndex = 0;
    if (sortable)
    {
        title[tableIndex++] = "<input type=radio name=radio_sort" +
            "  value=''" + (sortCol.equals("") ? "checked" : "") +
            ">";
    }
    // The master box starts unchecked on every render; it does not reflect whether any columns are
    // stored as hidden.
    title[tableIndex++] = "<input type=checkbox name=col_hide_master onClick=checkAll()>";
    title[tableIndex] = ctx.getMessage(ResourceList.TABLE_INFO_NONE);
    table.addRow(title);
    
    out.println(table.displayTable());
    
    // options serves first as the headings of the second table and is then refilled for each of
    // its rows.
    String options[] = 
    {
        ctx.getMessage(ResourceList.TABLE_INFO_OPTION), ctx.getMessage(ResourceList.TABLE_INFO_VALUE)    
    };
    table = new TableBean(null, ctx, subMenu, ctx.getMessage(ResourceList.TABLE_INFO_OTHER_OPTIONS), 
        options.length, options, null, "");
   
    // The ascending or descending radio is checked by matching the stored order code; a stored
    // code equal to neither leaves both unchecked.
    if (sortable)
    {
        options[0] = ctx.getMessage(ResourceList.TABLE_INFO_SORTING_ORDER);
        options[1] = 
             "<input type=radio name=sort_order " +
                " value='" + SortingOrderEnum.ASCENDING_ENUM.db + "' " + 
                (sortOrder.equals(SortingOrderEnum.ASCENDING_ENUM.db) ? "checked" : "") + ">" +
                ctx.getMessage(ResourceList.TABLE_INFO_ASCENDING) +
             "<input type=radio name=sort_order " +
                " value='" + SortingOrderEnum.DESCENDING_ENUM.db + "' " +
                (sortOrder.equals(SortingOrderEnum.DESCENDING_ENUM.db) ? "checked" : "") + ">" +
            ctx.getMessage(ResourceList.TABLE_INFO_DESCENDING);
        table.addRow(options);
    }

    // Two number ranges from UtilBean are joined into one list, which serves as both labels and
    // values of the rows-per-page drop-down.
    ArrayList value2 = UtilBean.getNumberDropDownValues(2, 4, 1);
    value2.addAll(UtilBean.getNumberDropDownValues(5, 100, 5));
    String value[] = (String[]) value2.toArray (Const.JAVA_LANG_STRING_EMPTY_ARRAY);
    // The stored page size, turned into a string, is passed as the value to select.
    String dd = 
        UtilBean.dropDown(ctx, "pageSize", value, value, pageSize + "", "", false);
    options[0] = ctx.getMessage(ResourceList.TABLE_INFO_ROWS_PER_PAGE);
    options[1] = dd;
    table.addRow(options);

    out.println("<br>" + table.displayTable());  

  _writeText(response, out, _wl_block61 ,_wl_block61Bytes);

    // The commit button belongs to table_config_form, whose onsubmit runs the client check that
    // copies choices into save_config and submits that form instead.
    out.print(String.valueOf(UtilBean.getSubmitButton(ctx, ctx.getImage(
        ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "table_config_form", true,
        null)) );
  _writeText(response, out, _wl_block62 ,_wl_block62Bytes);
  out.print(  String.valueOf(Tools.getURL(ctx,subMenu)) );
  _writeText(response, out, _wl_block63 ,_wl_block63Bytes);
  // headers is echoed back escaped so the save request can rebuild the same rows; tableId is an
  // int and needs no escaping.
  out.print(  String.valueOf(escapeAttribute(headers)) );
  _writeText(response, out, _wl_block64 ,_wl_block64Bytes);
  out.print(  String.valueOf(tableId) );
  _writeText(response, out, _wl_block65 ,_wl_block65Bytes);
  // Starts the hidden sortOrder at the ascending code; the client script overwrites it with the
  // checked radio's value.
  out.print(  String.valueOf(SortingOrderEnum.ASCENDING_ENUM.db) );
  _writeText(response, out, _wl_block66 ,_wl_block66Bytes);
  _writeText(response, out, _wl_block67 ,_wl_block67Bytes);
  _writeText(response, out, _wl_block68 ,_wl_block68Bytes);
  _writeText(response, out, _wl_block69 ,_wl_block69Bytes);
  _writeText(response, out, _wl_block70 ,_wl_block70Bytes);
  _writeText(response, out, _wl_block71 ,_wl_block71Bytes);
// Appends server time to the client-side sPerformance string and records it for the page; any
// failure is only printed, so the footer still renders.
try {austinTimer.stop();out.println("sPerformance += \"[Server (ms): "+austinTimer.getDiff()+"]\";");AustinPerformance.update(subMenu,austinTimer.getDiff());}catch(Throwable exc) {exc.printStackTrace();}
  _writeText(response, out, _wl_block72 ,_wl_block72Bytes);
  _writeText(response, out, _wl_block73 ,_wl_block73Bytes);
  _writeText(response, out, _wl_block74 ,_wl_block74Bytes);
  _writeText(response, out, _wl_block75 ,_wl_block75Bytes);
  _writeText(response, out, _wl_block76 ,_wl_block76Bytes);
  _writeText(response, out, _wl_block77 ,_wl_block77Bytes);
  _writeText(response, out, _wl_block78 ,_wl_block78Bytes);
  _writeText(response, out, _wl_block79 ,_wl_block79Bytes);
  _writeText(response, out, _wl_block80 ,_wl_block80Bytes);
  _writeText(response, out, _wl_block81 ,_wl_block81Bytes);
  _writeText(response, out, _wl_block82 ,_wl_block82Bytes);
  _writeText(response, out, _wl_block83 ,_wl_block83Bytes);
  _writeText(response, out, _wl_block84 ,_wl_block84Bytes);
  _writeText(response, out, _wl_block85 ,_wl_block85Bytes);

  } catch (Throwable exc) {
    // The error redirect carries the user's stored locale setting as a query parameter, or an
    // empty value if none is set.
    String sError = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String sTmpString = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
    sError + "\"\n" +
    "</script>\n";      
    try {
        if (!(exc instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", exc);
        }
        // The stack trace replaces the redirect only when exception_visible is "true" and
        // isAustin() is true for the context; otherwise the browser is redirected.
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()){
            CharArrayWriter chars = new CharArrayWriter(1000); 
            PrintWriter iPrint = new PrintWriter(chars);
            exc.printStackTrace(iPrint);
           sTmpString = UtilBean.showError(ctx, chars.toString());
           iPrint.close();
        }
    } catch (Throwable th) {
      
    } finally {
       // Runs even if building the message fails, so the client always receives either the
       // redirect script or the trace.
       out.println(sTmpString);
    }
  } finally {
    // Runs on success, on errors, and on the login-free path alike, but not after the early login
    // forward, which returns before this try.
    try {
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
        // The performance dump is written inside the transaction opened here and committed below;
        // a failure anywhere in this block rolls it back.
        ctx.getDBContext().useTransaction();
        int profileId = ctx.getPerfLog().dump();
        try {
             // perf_popup is set to true and never changed, so the profile link depends only on
             // the PERF_POPUP session entry.
             if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && perf_popup) {
                 String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                 String javaScript = "<b><u> Page Profile </u></b>";
                 javaScript = UtilBean.getSubmitButtonJS(ctx, javaScript, "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
                 out.println(UtilBean.showResult(ctx,  "Profile info for " + profileId + " ready at " + javaScript));
             }
        } catch (Throwable th) {
            Logger.getLogger("jsp.footer").error("Could not display popup", th);
        }
        ctx.getDBContext().commit();
    } catch (Throwable x) {
        // Rollback covers failures in the cleanup, the perf end, the dump or the commit; the link
        // display has its own catch and never reaches here.
        ctx.getDBContext().rollback();
        x.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", x);
    } finally {
        // The database context is cleaned up again whether the commit succeeded or failed.
        ctx.getDBContext().cleanUp();
    }
    // Runs after the database cleanup even when that cleanup failed, because the inner try catches
    // every throwable.
    FuzaoThread.unregisterThread();    
  }
  // Some code run during the page may have requested a forward; it runs only after cleanup and
  // replaces everything buffered.
  if( null != ctx && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet()) {
      StringBuffer temp = new StringBuffer("");
      HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();

      // Parameters {a=1, b=2} become "?a=1&b=2"; the order follows HashMap iteration, which is not
      // fixed.
      if (null != paramMap && paramMap.size() > 0) {
          int i = 0;
          Set set = paramMap.entrySet();
          for (Iterator iter = set.iterator(); iter.hasNext();) {
              Map.Entry entry = (Map.Entry) iter.next();
              String key = (String) entry.getKey();
              String value = (String) entry.getValue();
              
              if ( i == 0){
                  temp.append("?" + key + "=" + value + "");
              }else{
                  temp.append("&"+ key + "=" + value + "");
              }
              i++;
          }
      }
      
      // Re-reads the query string's UTF-8 bytes as ISO8859-1, one character per byte, so a
      // non-ASCII character such as é becomes two characters in the forward URL.
      String tempForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(temp.toString().getBytes("UTF-8"), "ISO8859-1");
      // Cleared so the same forward is not repeated on the session's next request.
      ctx.getGUIContext().setJSPForwardURL(null);
      out.clear();pageContext.forward(tempForwardURL); return; 
  }

  _writeText(response, out, _wl_block86 ,_wl_block86Bytes);
  _writeText(response, out, _wl_block87 ,_wl_block87Bytes);
  _writeText(response, out, _wl_block88 ,_wl_block88Bytes);

    } catch (Throwable e) {
      // Pops any nested body writers left by the page back to the original writer, then hands the
      // exception to the page context's exception handling.
      while((out != null) && (out != writer)) { out = pageContext.popBody(); }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
