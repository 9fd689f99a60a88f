/*
 * Serves the page that creates a catalog-to-catalog export through a multi-step selection wizard.
 * Each request first makes sure the session holds an AustinContext, sends users who are not logged
 * in to the login page, and marks the context invalid when the page is denied. It then writes the
 * page header, a session-timeout script and a breadcrumb trail. It builds the wizard from beans
 * held in the session and uses the wizard's current sequence to decide which steps to show. When
 * every step is complete it rejects a duplicate export name; otherwise, in one database
 * transaction, it may insert an approval request and then inserts the export record. Static markup
 * is kept as paired String and byte fields and written through _writeText. A finally block closes
 * the database context, dumps the performance log and unregisters the thread, and any forward
 * stored on the GUI context is followed after the body.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CatalogCatalogExportTypeBean;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.austinBeans.DiffTypeBean;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.MapBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgCceCtlgCtlgExport;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCatalogCatalogExportType;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgSelection;
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.selectBeans.SelectDiffType;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectScriptInputParamsValues;
import com.ibm.ccd.common.selectBeans.SelectSpecMap;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.selectBeans.SelectUserID;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.interfaces.ICatalog;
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
 * One servlet instance handles every request through _jspService. The class has no instance
 * fields, so per-request data lives in locals, in the session's AustinContext and in the beans
 * returned by SessionBeanBasket.
 */
public final class __new_catalog_to_catalog_export extends JspBase
implements StaleIndicator {


    /**
     * Page id passed to every context lookup on this page: URL, title, menu, access flags,
     * performance-log keys and the user activity row. It is not final, but nothing in this class
     * assigns it, so the access checks in _jspService compare the other page ids against this
     * value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_NEW_CATALOG_TO_CATALOG_EXPORT;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/new_catalog_to_catalog_export.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    
    /**
     * Asks the container's StaleChecker, reached by casting the servlet context, whether this page
     * or any of its five included fragments changed after its recorded timestamp. The checks run
     * in order and the first stale resource returns true at once.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        Object stubInfo = null;
        long lastModified = 0L;
        if (checker.isResourceStale("/ccd_content/new_catalog_to_catalog_export.jsp", 1191433280000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;
    }
    


    /**
     * Runs the same six checks as _isStale against a checker the caller supplies, so staleness can
     * be tested without an instance of the class.
     */
    public  static  boolean _staticIsStale(StaleChecker checker) {
        Object stubInfo = null;
        long lastModified = 0L;
        if (checker.isResourceStale("/ccd_content/new_catalog_to_catalog_export.jsp", 1191433280000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Cleared by _getBytes when the JVM cannot encode to _WL_ORIGINAL_ENCODING, which sends every
     * later _writeText call through out.print. The declaration must stay above the byte-array
     * fields: static initializers run in textual order, so a declaration placed after them would
     * set the flag back to true after _getBytes had cleared it.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset used to encode each static block once at class load. The same name is one of the
     * four that _hasEncodingChanged accepts as matching these bytes.
     */
    private static final String _WL_ORIGINAL_ENCODING =
    "ISO8859_1";

    /**
     * Each static block is a String plus the same text as bytes encoded once at class load.
     * _jspService writes the blocks in numeric order, with dynamic output between some of them.
     * This first block is an HTML comment that opens the response.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);


    /**
     * Many blocks hold only line breaks. They are still written in sequence, so the whitespace in
     * the response stays the same whichever branches a request takes.
     */
    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);


    private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);


    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);


    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);


    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);


    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);


    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);


    private static final String _wl_block8 ="\n\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);


    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);


    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);


    private static final String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


    private static final String _wl_block12 ="\n\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);


    private static final String _wl_block13 ="\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);


    private static final String _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);


    private static final String _wl_block15 ="\n\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);


    private static final String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);


    private static final String _wl_block17 ="\n\n\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);


    private static final String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);


    private static final String _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);


    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);


    private static final String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);


    private static final String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);


    private static final String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);


    private static final String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);


    private static final String _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);


    private static final String _wl_block26 ="\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);


    private static final String _wl_block27 ="\n\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);


    private static final String _wl_block28 ="\n\n\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);


    /**
     * Blocks 29 to 31 form the first html start tag: 29 opens the tag, 30 adds a right-to-left dir
     * attribute only when the context locale is a bidi region, and 31 closes the tag.
     */
    private static final String _wl_block29 ="\n<html ";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);


    private static final String _wl_block30 =" dir=\"RTL\" ";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);


    private static final String _wl_block31 =">\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);


    private static final String _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);


    private static final String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);


    private static final String _wl_block34 ="\n\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);


    private static final String _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);


    private static final String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);


    private static final String _wl_block37 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);


    private static final String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);


    private static final String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);


    private static final String _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);


    private static final String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


    private static final String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);


    private static final String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);


    private static final String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


    private static final String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);


    private static final String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);


    private static final String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);


    private static final String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);


    private static final String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);


    private static final String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);


    private static final String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);


    /**
     * Loads the shared tool script before the popup script that follows in block 55.
     */
    private static final String _wl_block52 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);


    private static final String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);


    private static final String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);


    /**
     * The popup script is split at the td tag so the GB18030 fontStyle attribute, or an empty
     * string, can be printed between blocks 55 and 56. Block 55 also records initialTime for the
     * client-side timing.
     */
    private static final String _wl_block55 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);


    /**
     * Finishes the show() popup, which first displays a zero-width popup to measure the selected
     * option's text width and then shows it at that width. Ends by setting initialTime again.
     */
    private static final String _wl_block56 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);


    /**
     * Blocks 57 to 59 open a second html start tag and the title, with the same bidi rule applied
     * at block 58. The title text itself is printed between blocks 59 and 60.
     */
    private static final String _wl_block57 ="\n\n<html ";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);


    private static final String _wl_block58 =" dir=\"RTL\" ";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);


    private static final String _wl_block59 =">\n<head>\n<title>";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);


    /**
     * Closes the title and opens a charset meta tag whose value, Const.CHARSET_VALUE, is printed
     * between blocks 60 and 61.
     */
    private static final String _wl_block60 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


    private static final String _wl_block61 ="\">\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


    private static final String _wl_block62 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);


    private static final String _wl_block63 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);


    private static final String _wl_block64 ="\n\n";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


    private static final String _wl_block65 ="\n\n";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);


    private static final String _wl_block66 ="\n\n";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);


    /**
     * Blocks 67 to 77 make up the session-timeout script. Each gap between them receives either
     * the warning delay in milliseconds or the localized timeout message, both computed in
     * _jspService from max_inactive_interval.
     */
    private static final String _wl_block67 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);


    private static final String _wl_block68 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


    private static final String _wl_block69 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);


    private static final String _wl_block70 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);


    private static final String _wl_block71 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);


    /**
     * The popup path opens a small centred window that asks whether to keep the session. If the
     * user confirms, the window submits a form to /blank.jsp and re-arms the timer in the opener
     * with the same delay.
     */
    private static final String _wl_block72 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);


    private static final String _wl_block73 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);


    private static final String _wl_block74 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);


    /**
     * Browsers flagged IE4 get a hidden iframe and a form that targets it, so the keep-alive
     * submit stays on the page. All other browsers use the popup path.
     */
    private static final String _wl_block75 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);


    private static final String _wl_block76 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);


    private static final String _wl_block77 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);


    private static final String _wl_block78 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);


    /**
     * Declares the bookmark variables as empty. Blocks 80 to 83 fill in the submenu id and add a
     * link to the left frame's last-visited list only when the page is addable or bookmarkable.
     */
    private static final String _wl_block79 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);


    private static final String _wl_block80 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);


    private static final String _wl_block81 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


    private static final String _wl_block82 ="', '";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


    private static final String _wl_block83 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);


    /**
     * Places the breadcrumb HTML into the parent window's path_of_active_page element. The HTML is
     * printed inside a double-quoted script string, so the breadcrumb builder writes its
     * attributes in single quotes.
     */
    private static final String _wl_block84 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);


    private static final String _wl_block85 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);


    /**
     * Blocks 86 to 90 define the smartrenderer message strings, which are escaped for JavaScript
     * before printing, and the isBidiUser and ignoreLengthCheck flags. Each flag is printed as the
     * literal true or false.
     */
    private static final String _wl_block86 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);


    private static final String _wl_block87 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);


    private static final String _wl_block88 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);


    private static final String _wl_block89 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);


    private static final String _wl_block90 =";\n\n</script>\n";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);


    private static final String _wl_block91 ="\n\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);


    private static final String _wl_block92 ="\n";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);


    private static final String _wl_block93 ="\n\n";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);


    private static final String _wl_block94 ="\n\n\n";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);


    private static final String _wl_block95 ="\n";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);


    private static final String _wl_block96 ="\n";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);


    private static final String _wl_block97 ="\n";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);


    private static final String _wl_block98 ="\n<p>\n";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);


    private static final String _wl_block99 ="\n";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);


    private static final String _wl_block100 ="\n";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);


    private static final String _wl_block101 ="\n";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);


    private static final String _wl_block102 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);


    /**
     * Computes the client-side elapsed time from initialTime. The server time is appended to
     * sPerformance between blocks 103 and 104.
     */
    private static final String _wl_block103 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);


    private static final String _wl_block104 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);


    /**
     * Closes body and html. The blocks after it hold only line breaks.
     */
    private static final String _wl_block105 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);


    private static final String _wl_block106 ="\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);


    private static final String _wl_block107 ="\n";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);


    private static final String _wl_block108 ="\n";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);


    private static final String _wl_block109 ="\n";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);


    private static final String _wl_block110 ="\n";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);


    private static final String _wl_block111 ="\n";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);


    private static final String _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);


    private static final String _wl_block113 ="\n";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);


    private static final String _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);


    private static final String _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);


    private static final String _wl_block116 ="\n";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);


    private static final String _wl_block117 ="\n\n";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);


    private static final String _wl_block118 ="\n";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);


    private static final String _wl_block119 ="\n";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);


    private static final String _wl_block120 ="\n";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);


    private static final String _wl_block121 ="\n";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);


    /**
     * Writes one static block. The pre-encoded bytes go through the ByteWriter only while encoding
     * succeeded at class load and the response still uses a charset the bytes match; otherwise the
     * String is printed, so the writer encodes it for the current charset. The ByteWriter cast is
     * reached only on the byte path.
     */
    private static void _writeText( ServletResponse response, JspWriter out, String s, byte[] bytes )
       throws IOException
    {
        if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged( response ) )
            ((ByteWriter)out).write(bytes, s);
        else
        out.print(s);
    }

    /**
     * Returns false only for the four charset names treated as matching the ISO-8859-1 bytes. Any
     * other name returns true, and so does a null from getCharacterEncoding, because each
     * comparison calls equals on the literal. Example: a response using UTF-8 returns true, so
     * every block is printed as a String.
     */
    private static boolean _hasEncodingChanged( ServletResponse response )
    {
        String newEncoding = response.getCharacterEncoding();
        if ( "ISO-8859-1".equals( newEncoding ) || "Cp1252".equals( newEncoding ) ||
             "ISO8859_1".equals( newEncoding ) || "ASCII".equals( newEncoding ) )
            return false;
        else if( "ISO8859_1".equals( newEncoding ) )
            return false;
        else
            return true;
    }

    /**
     * Runs during class initialization, once for each block. On UnsupportedEncodingException it
     * returns null and clears the flag, so _writeText never passes a null array to the ByteWriter.
     */
    private static byte[] _getBytes( String s ) 
    {
        try
        {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        }
        catch( UnsupportedEncodingException ue )
        {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    

    /**
     * Handles a request in a fixed order: context and login check, access check, header and
     * timeout script, breadcrumb, then either the access warning or the wizard and any export
     * insert, then the footer timing. Cleanup in the finally block follows, and any stored forward
     * is followed last. Any Throwable escaping the inner blocks goes to the container's
     * page-exception handling.
     */
    @SuppressWarnings("unchecked")
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
    {
    getServletConfig().getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The page context has an 8192-character buffer with autoflush on. Both out.clear calls before
    // a forward work only while nothing has been flushed; after a flush, clear throws an
    // IOException, and the outer catch passes it to handlePageException.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
                  null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so the outer catch can pop any nested body writers until out is
    // this writer again.
    JspWriter _jspx_out = out;
    // getSession(true) creates a session when none exists, so session2 below always refers to a
    // session.
    HttpSession session = request.getSession(true);
    try {
      _writeText(response, out, _wl_block0,_wl_block0Bytes);
      _writeText(response, out, _wl_block1,_wl_block1Bytes);
      _writeText(response, out, _wl_block2,_wl_block2Bytes);
      _writeText(response, out, _wl_block3,_wl_block3Bytes);
      _writeText(response, out, _wl_block4,_wl_block4Bytes);
      _writeText(response, out, _wl_block5,_wl_block5Bytes);
      _writeText(response, out, _wl_block6,_wl_block6Bytes);
      _writeText(response, out, _wl_block7,_wl_block7Bytes);
      _writeText(response, out, _wl_block8,_wl_block8Bytes);
      _writeText(response, out, _wl_block9,_wl_block9Bytes);
      _writeText(response, out, _wl_block10,_wl_block10Bytes);
      _writeText(response, out, _wl_block11,_wl_block11Bytes);
      _writeText(response, out, _wl_block12,_wl_block12Bytes);
      _writeText(response, out, _wl_block13,_wl_block13Bytes);
      _writeText(response, out, _wl_block14,_wl_block14Bytes);
      _writeText(response, out, _wl_block15,_wl_block15Bytes);
      _writeText(response, out, _wl_block16,_wl_block16Bytes);
      _writeText(response, out, _wl_block17,_wl_block17Bytes);
      _writeText(response, out, _wl_block18,_wl_block18Bytes);
      _writeText(response, out, _wl_block19,_wl_block19Bytes);
      _writeText(response, out, _wl_block20,_wl_block20Bytes);
      _writeText(response, out, _wl_block21,_wl_block21Bytes);
      _writeText(response, out, _wl_block22,_wl_block22Bytes);
      _writeText(response, out, _wl_block23,_wl_block23Bytes);
      _writeText(response, out, _wl_block24,_wl_block24Bytes);
      _writeText(response, out, _wl_block25,_wl_block25Bytes);
      _writeText(response, out, _wl_block26,_wl_block26Bytes);

   HTTPUtils.setHttpServletResponseHeadersForHTML(response);
   HttpSession session2 = session;

      _writeText(response, out, _wl_block27,_wl_block27Bytes);
      _writeText(response, out, _wl_block28,_wl_block28Bytes);
      AustinContext ctx = null;
      // The context is cached in the session under "ctx". The second read inside the synchronized
      // block stops a request that waited for the lock from replacing a context that another
      // request has just stored.
      ctx = (AustinContext) session2.getAttribute("ctx");
      if (null == ctx) {
          synchronized (session2) {
              ctx = (AustinContext) session2.getAttribute("ctx");
              if (null == ctx) {
                  ctx = new AustinContext();
                  session2.setAttribute("ctx", ctx);
              }
          }
      }
      _writeText(response, out, _wl_block29,_wl_block29Bytes);
// Uses the locale held before any locale parameter is applied further down, so this first html tag
// can differ in direction from the second one written at block 57.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
 _writeText(response, out, _wl_block30,_wl_block30Bytes);
 }
 _writeText(response, out, _wl_block31,_wl_block31Bytes);

   HttpServletRequest fuzaoRequest = null;
   // Every parameter read in the rest of the method goes through this wrapper rather than the raw
   // request.
   fuzaoRequest = (FuzaoRequest) new FuzaoRequest(request);
   boolean perfPopupFlag = true;

   //
   // If parameter 'trigo_login' exists then we have a login request
   //
   String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);
   // A non-null trigo_login value marks a login post, which loads the security context from the
   // request before the validity check that follows.
   if (null != trigoLogin)
   {
      ctx.initializeContextFromRequest(fuzaoRequest);
   }

   //
   // If the session is not valid display the login window
   //
   if (!ctx.getSecurityContext().isValid()) {
      // A return URL is built only when this page id equals the secure-invoker id or the request
      // is a login post; otherwise null is stored and the login page gets no forward target.
      // Example: /a.jsp with query x=1 is stored as /a.jsp?x=1.
      StringBuffer retURLBuf = null;
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
      {
         retURLBuf = new StringBuffer();
         retURLBuf.append(fuzaoRequest.getRequestURI());
         retURLBuf.append("?");
         retURLBuf.append(fuzaoRequest.getQueryString());
      }
      ctx.getGUIContext().setJSPForwardURL((null != retURLBuf) ? retURLBuf.toString() : null);

      _writeText(response, out, _wl_block32,_wl_block32Bytes);
      // Discards the markup buffered so far so the login page starts clean. This return comes
      // before the try at the next step, so the finally cleanup (performance log end, thread
      // unregister) does not run for this request.
      out.clear();
      pageContext.forward(
         weblogic.utils.StringUtils.valueOf(
            Tools.getURL(
               ctx ,
               ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
   }

   boolean denyByComposite = true;
   boolean denyBecauseAustinOnly = true;

   try
   {
      // Pairs with FuzaoThread.unregisterThread at the end of the finally block, which runs
      // however the body ends.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // Resets the performance log and opens the whole-page span that the finally block closes.
      // The Header and Body spans nest inside it.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
      // Denies only when this page is none of the exempt pages and the user lacks the object
      // action named by the page id followed by "__view".
      denyByComposite = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
         !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
         subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
         subMenu != ResourceList.PAGE_OBJ_RENDERER &&
         subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

      // Denies a page flagged for Austin users when the current user is not one.
      denyBecauseAustinOnly =
         ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

      // if it is not help page, then reset the context to invalid
      if ((denyByComposite || denyBecauseAustinOnly) &&
         (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
      {
         // indexOf returning something other than 0 means the page id does not start with HELP_,
         // so help pages keep a valid context even when a deny flag is set. The body check reads
         // this flag and sets it back to true.
         ctx.setValid(false);
      }

      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      // Read before any locale or look change and used later as the company on the activity-log
      // row for Austin users.
      int companyId = ctx.getCompanyId();

      _writeText(response, out, _wl_block34,_wl_block34Bytes);
      _writeText(response, out, _wl_block35,_wl_block35Bytes);
      _writeText(response, out, _wl_block36,_wl_block36Bytes);
      _writeText(response, out, _wl_block37,_wl_block37Bytes);
      _writeText(response, out, _wl_block38,_wl_block38Bytes);
      _writeText(response, out, _wl_block39,_wl_block39Bytes);
      _writeText(response, out, _wl_block40,_wl_block40Bytes);
      _writeText(response, out, _wl_block41,_wl_block41Bytes);
      _writeText(response, out, _wl_block42,_wl_block42Bytes);
      _writeText(response, out, _wl_block43,_wl_block43Bytes);
      _writeText(response, out, _wl_block44,_wl_block44Bytes);
      _writeText(response, out, _wl_block45,_wl_block45Bytes);
      _writeText(response, out, _wl_block46,_wl_block46Bytes);
      _writeText(response, out, _wl_block47,_wl_block47Bytes);
      _writeText(response, out, _wl_block48,_wl_block48Bytes);
      _writeText(response, out, _wl_block49,_wl_block49Bytes);
      _writeText(response, out, _wl_block50,_wl_block50Bytes);
      _writeText(response, out, _wl_block51,_wl_block51Bytes);
      _writeText(response, out, _wl_block52,_wl_block52Bytes);
      _writeText(response, out, _wl_block53,_wl_block53Bytes);
      _writeText(response, out, _wl_block54,_wl_block54Bytes);

	String fontStyle = "";
	// Only the exact value "on" enables the font style; a missing setting falls back to "off",
	// which leaves fontStyle empty.
	if(Configuration.getValue("GB18030_enabled", "off").equals("on") ) {
		//
		// if gb18030 is enabled, then hardcode the font style here.
		//
		fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
	}

      _writeText(response, out, _wl_block55,_wl_block55Bytes);
      out.print( String.valueOf(fontStyle));
      _writeText(response, out, _wl_block56,_wl_block56Bytes);

    //
    // Lets do the stats
    //
    AustinTimer timer = new AustinTimer();

    // A locale parameter overrides the context locale for this request and later ones, because it
    // is stored on the session's context.
    String localeParam = fuzaoRequest.getParameter("locale");

    // If the page requested locale parameter, set the context to use it.
    String localeLanguage;
    String localeCountry;
    String localeVariant;
    // Skips the override when the parameter is absent, empty or the literal text "null".
    if ((null != localeParam) && !localeParam.equals("") && !localeParam.equals("null"))
    {
        localeLanguage = "";
        localeCountry = "";
        localeVariant = "";

        // StringTokenizer skips empty tokens, so the non-empty pieces fill language, country and
        // variant in order. Examples: en_US gives en, US and ""; de__POSIX gives language de and
        // country POSIX; a fourth piece is ignored.
        StringTokenizer localeTokens = new StringTokenizer(localeParam, "_");

        if (localeTokens.hasMoreTokens())
        {
            localeLanguage = localeTokens.nextToken();

            if (localeTokens.hasMoreTokens())
            {
                localeCountry = localeTokens.nextToken();

                if (localeTokens.hasMoreTokens())
                {
                    localeVariant = localeTokens.nextToken();
                }
            }
        }

        // Set before the title, messages and second html tag are written, so all of those use the
        // new locale.
        ctx.getLocaleContext().setLocale(new Locale(localeLanguage, localeCountry, localeVariant));
    }

    // Tests only the lowest bit of the log flag. Example: a flag of 3 writes an activity row,
    // while 2 does not.
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
      int userId = ctx.getSecurityContext().getUserId();
      // Austin users are logged against the context's company id and other users against the
      // company in their security context.
      int cmpId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
      GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity (userId,cmpId,subMenu,new Date()) );
    }

    ctx.getLocalContext().setPage(subMenu);

    // Ended once the breadcrumb and hidden inputs have been written, just before the Body span
    // begins.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    // Rebuilds the look before its stylesheet is printed below, so a display_look parameter takes
    // effect on this same response.
    if( null!=fuzaoRequest.getParameter("display_look") )
    {
      ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
    }

      _writeText(response, out, _wl_block57,_wl_block57Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
 _writeText(response, out, _wl_block58,_wl_block58Bytes);
 }
 _writeText(response, out, _wl_block59,_wl_block59Bytes);
 out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );
      _writeText(response, out, _wl_block60,_wl_block60Bytes);
      out.print( String.valueOf(Const.CHARSET_VALUE) );
      _writeText(response, out, _wl_block61,_wl_block61Bytes);
      out.print( String.valueOf(UtilBean.getHeadFont()) );
      _writeText(response, out, _wl_block62,_wl_block62Bytes);
      _writeText(response, out, _wl_block63,_wl_block63Bytes);
      _writeText(response, out, _wl_block64,_wl_block64Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
      _writeText(response, out, _wl_block65,_wl_block65Bytes);
      out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
      _writeText(response, out, _wl_block66,_wl_block66Bytes);

// The timeout is in seconds, with 1800 as the fallback passed to checkInt when the setting is
// missing or not an integer.
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// The warning fires one sixth of the timeout before expiry. Example: 1800 gives 300, a delay of
// (1800-300)*1000 = 1500000 ms, and a message argument of 300/60 = 5. Integer division rounds
// down, so a timeout of 500 gives 83 seconds and a message argument of 1.
int countDownSec = max_inactive_interval / 6;

      _writeText(response, out, _wl_block67,_wl_block67Bytes);
      // The same millisecond delay is printed into all eight timer gaps of the script, for both
      // the IE4 path and the popup path.
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block68,_wl_block68Bytes);
      // The message argument is whole minutes, built as a string from countDownSec/60.
      out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
         new Object[]{countDownSec/60+""})) );
      _writeText(response, out, _wl_block69,_wl_block69Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block70,_wl_block70Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block71,_wl_block71Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block72,_wl_block72Bytes);
      out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
         new Object[]{countDownSec/60+""})) );
      _writeText(response, out, _wl_block73,_wl_block73Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block74,_wl_block74Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block75,_wl_block75Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block76,_wl_block76Bytes);
      out.print( String.valueOf((max_inactive_interval - countDownSec) * 1000) );
      _writeText(response, out, _wl_block77,_wl_block77Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
      _writeText(response, out, _wl_block78,_wl_block78Bytes);


// The breadcrumb is built from the current menu up to the root. Each step puts a parent link cell
// and a separator cell in front of the cells built so far.
StringBuffer currentMenuName = new StringBuffer();
StringBuffer path_of_active_page = new StringBuffer();

TopMenu2 topmenu = ctx.getMenu(subMenu);
// The color scheme supplies the separator image placed between breadcrumb cells.
IColorScheme scheme = ctx.getGUIContext().getColorScheme(topmenu.getColorSchemeName());

path_of_active_page.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
currentMenuName.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
currentMenuName.append("<b><font color='#111111'>"); 
// The current page is shown in bold and, unlike its parents, without a link.
currentMenuName.append(topmenu.getMainPageName(ctx));
currentMenuName.append("</font></b></td>");

// Example with root A, parent B and current C: the first pass gives B link, separator, C; the
// second gives A link, separator, B link, separator, C; the loop stops because A has no parent.
while(topmenu.getParentMenu() != null) 
{
   topmenu = topmenu.getParentMenu();
   // The top menu, which has no parent, is labelled by its name; every other parent is labelled by
   // its main page name.
   String parentMenuName = null == topmenu.getParentMenu() ? topmenu.getName() : topmenu.getMainPageName(ctx);
   StringBuffer parentMenuNameArrowPart = currentMenuName;
   currentMenuName = new StringBuffer();
   currentMenuName.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
   currentMenuName.append(ctx.getPageURL(topmenu.getMainPageId()));
   currentMenuName.append("'><b><font color='#111111'>");
   currentMenuName.append(parentMenuName);
   currentMenuName.append("</font></b></a></td>");
   currentMenuName.append(new StringBuffer().append("<td valign='middle'>").append(scheme.getSeparatorImgTag(ctx)).append("</td>").toString());
   currentMenuName.append(parentMenuNameArrowPart);
}

// Only the finished cells are wrapped in the table row opened at the start.
path_of_active_page.append(currentMenuName);
path_of_active_page.append("</tr></table>");

      _writeText(response, out, _wl_block79,_wl_block79Bytes);
// The bookmark script in blocks 80 to 83 is written only for pages flagged as addable or
// bookmarkable.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
 {
     // Link markup for the left frame's last-visited list. It is escaped for JavaScript when
     // printed, because it sits inside a single-quoted script string.
     String thisContent = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).
         append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").
         append(ctx.getPageTitle(subMenu)).append("</td>").append("</a>").toString();

      _writeText(response, out, _wl_block80,_wl_block80Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)) );
      _writeText(response, out, _wl_block81,_wl_block81Bytes);
      out.print( String.valueOf(subMenu) );
      _writeText(response, out, _wl_block82,_wl_block82Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(thisContent)) );
      _writeText(response, out, _wl_block83,_wl_block83Bytes);
      }
      _writeText(response, out, _wl_block84,_wl_block84Bytes);
      out.print( String.valueOf(path_of_active_page.toString()) );
      _writeText(response, out, _wl_block85,_wl_block85Bytes);
// Written directly after the breadcrumb script closes, so both hidden inputs carry this page's
// numeric id and its string id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>"); 
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

      ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
      ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));



     // A context marked invalid by the access check gets a warning paragraph instead of the
     // wizard, and no export is attempted.
     if (!ctx.isValid()) {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
          ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString() ,-1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        // Setting the context back to valid lets the next request run its own access check from a
        // clean state.
        ctx.setValid(true) ;
     } else {

      _writeText(response, out, _wl_block86,_wl_block86Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
      _writeText(response, out, _wl_block87,_wl_block87Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
      _writeText(response, out, _wl_block88,_wl_block88Bytes);
      // Printed as a bare true or false so the block around it forms a JavaScript boolean
      // assignment.
      out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
      _writeText(response, out, _wl_block89,_wl_block89Bytes);
      // True only when the default locale is exactly ja_JP.
      out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
      _writeText(response, out, _wl_block90,_wl_block90Bytes);
      _writeText(response, out, _wl_block91,_wl_block91Bytes);

// Each bean below is handed to a select bean and read again once the wizard is complete, so the
// value stored through the wizard is the value written to the export row.
StringBean catalogExportNameBean           = SessionBeanBasket.getStringBean(ctx, "Catalog Export Name");
CatalogCatalogExportTypeBean exportTypeBean = SessionBeanBasket.getExportType(ctx);
CatalogBean sourceCatalogBean              = SessionBeanBasket.getCtg(ctx, AvailableBeanTypes.WHICHBEAN_SOURCE);
SelectionBean selectionBean                = SessionBeanBasket.getSelectionBean(ctx);
CatalogVersionBean sourceVersionBean       = SessionBeanBasket.getCtgVer(ctx);
// A second version bean under the key "two". Its selector also receives the source version bean.
CatalogVersionBean otherVersionBean        = SessionBeanBasket.getCtgVer(ctx, "two");
DiffTypeBean diffTypeBean                  = SessionBeanBasket.getDiffType(ctx);
CatalogBean destinationCatalogBean         = SessionBeanBasket.getCtg(ctx, AvailableBeanTypes.WHICHBEAN_DESTINATION);
// The spec map bean depends on both the source and the destination catalog beans.
MapBean specMapBean                        = SessionBeanBasket.getSpecMap(ctx, sourceCatalogBean, destinationCatalogBean);
// The script bean's type comes from the chosen export type through mapExportTypeToScriptType.
ScriptBean scriptBean                      = SessionBeanBasket.getScriptBean(ctx, CatalogToCatalogExport.mapExportTypeToScriptType(exportTypeBean.getExportType()).num);
InputParamsDocBean inputParamValuesBean    = SessionBeanBasket.getInputParamsDocBean(ctx);

// Holds the approving user. Its value decides below whether an approval request row is inserted.
StringBean requestUserBean = SessionBeanBasket.getStringBean(ctx, "Request User");
requestUserBean.setType(AvailableBeanTypes.TYPE_APPROVING_AUTHORITY_FOR_GENERATED_FILE_DISTRIBUTION);

// render the beans passing them in as an array and including backlink from request
      _writeText(response, out, _wl_block92,_wl_block92Bytes);

// The same security object, taken for the Catalog__export action, is given to both the source and
// the destination catalog selectors.
Object selectBeanSecurityObject = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__export);

// The export name selector receives a string of punctuation characters and the catalog-export-name
// type.
SelectStringBean catalogExportName           = new SelectStringBean(ctx, catalogExportNameBean, "[]{}:\\\\/\"'#@<>,*|", AvailableBeanTypes.TYPE_CATALOG_EXPORT_NAME);
SelectCatalogCatalogExportType catalogExportType = new SelectCatalogCatalogExportType(ctx, exportTypeBean, AvailableBeanTypes.TYPE_CATALOG_TO_CATALOG_EXPORT_TYPE);
SelectCtg selectSourceCatalog               = new SelectCtg(ctx, sourceCatalogBean, selectBeanSecurityObject);
SelectCtgSelection selectSelection          = new SelectCtgSelection(ctx, sourceCatalogBean, selectionBean);
SelectCtgVersion selectSourceVersion        = new SelectCtgVersion(ctx, sourceCatalogBean, sourceVersionBean);
SelectCtgVersion selectOtherVersion         = new SelectCtgVersion(ctx, sourceCatalogBean, otherVersionBean, sourceVersionBean);
SelectDiffType diffType                     = new SelectDiffType(ctx, diffTypeBean, true);
SelectCtg selectDestinationCatalog          = new SelectCtg(ctx, destinationCatalogBean, selectBeanSecurityObject);
SelectSpecMap specMap                       = new SelectSpecMap(ctx, specMapBean, sourceCatalogBean, destinationCatalogBean);
SelectScript selectScript                   = new SelectScript(ctx, scriptBean, 2);
SelectScriptInputParamsValues selectInputParamsValues = new SelectScriptInputParamsValues(ctx, inputParamValuesBean);
SelectUserID selectRequestApprovingUser     = new SelectUserID(ctx, requestUserBean);

// Filters the script choices to those whose source and destination catalog attributes match the
// two catalog beans' ids, passed as strings. This runs on every request, before the wizard
// sequence is checked.
selectScript.filterByAttributes(new String[] {DocAttrsEnum.CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID_ENUM.db, DocAttrsEnum.CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID_ENUM.db},
                                               new String[] {sourceCatalogBean.getBean().getId() + "",
                                                             destinationCatalogBean.getBean().getId() + ""});

// Do not ask the user to "create a new catalog" for export.

selectSourceCatalog.setShowNew(false);
// Together with the line above, removes the option to create a new catalog from both catalog
// selectors.
selectDestinationCatalog.setShowNew(false);

// The array order sets the step order: source catalog, selection, export type, the two versions,
// diff type, destination catalog, spec map, script, input values, approving user and export name.
// The sequence comparisons below rely on this order.
ISelectBean[] beans = new ISelectBean[] {selectSourceCatalog,
                                              selectSelection,
                                              catalogExportType,
                                              selectSourceVersion,
                                              selectOtherVersion,
                                              diffType, 
                                              selectDestinationCatalog,
                                              specMap,
                                              selectScript,
                                              selectInputParamsValues,
                                              selectRequestApprovingUser,
                                              catalogExportName};
// The wizard title is this single space followed by the page title.
String productName = " ";
// The manager reads the posted request, so its sequence and completion state reflect the step the
// user is on for this request.
SelectBeanManager selectBeanManager = new SelectBeanManager(ctx, fuzaoRequest, subMenu, productName +
                                                                                       ctx.getPageTitle(subMenu), "", false, beans );

// store thru backbutton when going back from finalrequest

BackLink backLink = new BackLink(fuzaoRequest);

// Hide the selections that we don't yet care about (these will not be rendered
// in the selection page).

// 12 is the size of "beans"

selectBeanManager.hideBean(selectBeanManager.getIndexForBean(catalogExportType));
// These five beans start hidden on every request. Export type and input values can be shown again
// below; the two versions and the diff type are not shown again on any path below.
selectBeanManager.hideBean(selectBeanManager.getIndexForBean(selectSourceVersion));
selectBeanManager.hideBean(selectBeanManager.getIndexForBean(selectOtherVersion));
selectBeanManager.hideBean(selectBeanManager.getIndexForBean(diffType));
selectBeanManager.hideBean(selectBeanManager.getIndexForBean(selectInputParamsValues));

// Step 2

if (selectBeanManager.getSequence() > selectBeanManager.getIndexForBean(selectSourceCatalog)) 
{
  // Runs only once the manager's sequence is past the source catalog's index.
  ICatalog sourceCatalog = sourceCatalogBean.getBean();
  
  if(sourceCatalog.isLookupTable())
  {
    // Lookup tables skip the selection step.
    selectBeanManager.hideBean(selectBeanManager.getIndexForBean(selectSelection));
  }

  // Removes the source catalog from the destination choices, so a catalog cannot be exported into
  // itself.
  selectDestinationCatalog.hideCatalog(sourceCatalog.getId());
}

// Step 3

if (selectBeanManager.getSequence() > selectBeanManager.getIndexForBean(selectSelection) &&
    SelectionTypeEnum.ENTIRECATALOG_ENUM.db.equals(selectionBean.getBean().getType())) 
{
  // The export type step appears only when the selection is the entire catalog and the sequence is
  // past the selection step.
  selectBeanManager.showBean(selectBeanManager.getIndexForBean(catalogExportType));
}

// Step 4: nothing yet

// Step 5

if (selectBeanManager.getSequence() > selectBeanManager.getIndexForBean(catalogExportType)) 
{
  switch (exportTypeBean.getExportType().num)
  {
    default:
      break;
  }
}

// Display the "input parameters" scripting page if necessary (depending upon
// whether the script contains any input parameters).

if (selectBeanManager.getSequence() >= selectBeanManager.getIndexForBean(selectScript))
{
  // Uses >= rather than >, so the input values step is unhidden as soon as the sequence reaches
  // the script step. Input values sit right after the script in the array.
  if (scriptBean.needInputParameters())
  {
    selectBeanManager.showBean(selectBeanManager.getIndexForBean(selectInputParamsValues));
    
    // Prepares the input values bean for the chosen script before it is rendered.
    inputParamValuesBean.setForScript(ctx, scriptBean);
  }
}

// Store the source and destination catalog ids in the script bean

if (selectBeanManager.getSequence() > selectBeanManager.getIndexForBean(selectDestinationCatalog))
{
  // Copies the catalog ids into the script bean once the sequence is past the destination step.
  // They are copied again on each later request.
  scriptBean.setSourceCatalogId(sourceCatalogBean.getBean().getId());
  scriptBean.setDestinationCatalogId(destinationCatalogBean.getBean().getId());
}

// wizard selections

      _writeText(response, out, _wl_block93,_wl_block93Bytes);
      // Renders the visible wizard steps with the localized heading for this export.
      out.print( String.valueOf(selectBeanManager.render(subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_TO_CATALOG_EXPORT).toString(), "")) );
      _writeText(response, out, _wl_block94,_wl_block94Bytes);
      // do things to the beans, if all selections are done
      _writeText(response, out, _wl_block95,_wl_block95Bytes);


// The export is created only after the manager reports every visible step as complete.
if( selectBeanManager.isComplete() )
{
    String catExportName = catalogExportName.getElementValue();
    // A non-null result means an export with this name already exists. The page then shows an
    // error and inserts nothing.
    CatalogToCatalogExport preCatExport = CatalogToCatalogExport.getByName(ctx, catExportName);
    
    if(preCatExport!=null)
    {
        out.println(    UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_SAME_EXPORT_NAME).toString()));
    }
    else
    {
        // Everything up to the commit runs in one transaction, and the catch rolls it back.
        ctx.getDBContext().useTransaction();
        
        try
        {
            // step 5

                // Check the Source Version Id
                int sourceVersion   = Checks.checkVersionId(null);
                
                // Find out which diff type (if any) have been selected:
                String selectedDiffType = "";
                
                if (selectedDiffType.equals(DiffTypeEnum.ALL_ENUM.toString(ctx)))
                {
                    selectedDiffType = DiffTypeEnum.ALL_ENUM.db;
                }
            
            // Keeps the value from checkRequestId(null) when no valid approving user was chosen.
            int   requestId = Checks.checkRequestId(null);
            
            int jobId = Checks.checkJobId(null);

            // The script path and input values path are stored on the export row.
            String scriptPath = scriptBean.getPath();
            // An empty string when the script needs no input parameters, so no input values path
            // is stored.
            String scriptInputValuesPath = scriptBean.needInputParameters() ? inputParamValuesBean.getPath() : "";
            
            switch (exportTypeBean.getExportType().num)
            {
                default:
                {

                	// An approval request is inserted only for a valid approving user id;
                	// otherwise the export row is inserted without one.
                	if(Checks.isUserIdValid(selectRequestApprovingUser.getElementValue())) 
                	{
                		
                        // insert new AppReqRequest so that the export needs to be authorized 
                		GenAppReqRequest genAppReqRequest = new GenAppReqRequest();
                		genAppReqRequest.setApproverId(Checks.checkUserId(selectRequestApprovingUser.getElementValue()));
                		genAppReqRequest.setStatus(RequestStatusEnum.NEW_ENUM.db);
                		genAppReqRequest.setType(RequestTypeEnum.SYNDICATION_ENUM.db);
                		genAppReqRequest.setCmpId(ctx.getCompanyId());
                		// The id comes from the request table's sequence before the insert, so the
                		// same id can be set on the request row and later on the export row.
                		requestId = GenAppReqRequestTable.getSequence(ctx);
                		genAppReqRequest.setId(requestId);
                		GenAppReqRequestTable.insertAll(ctx, genAppReqRequest);
                        // insert into GenCtgCceCtlgCtlgExport after the request is inserted, so it contains the correct request id
                		  
                		}

                    // Insert a row into GenCtgCceCtlgCtlgExport
                    GenCtgCceCtlgCtlgExport catExport = new GenCtgCceCtlgCtlgExport(     ctx.getCompanyId(), 
                                                                                         Checks.checkCatalogCatalogExportId(null),
                                                                                         catExportName,
                                                                                         exportTypeBean.getExportType().db, 
                                                                                         sourceCatalogBean.getBean().getId(), 
                                                                                         selectionBean.getBean().getId(), 
                                                                                         sourceVersionBean.getId(), 
                                                                                         sourceVersion, 
                                                                                         destinationCatalogBean.getBean().getId(),
                                                                                         specMapBean.getBean().getId(),
                                                                                         selectedDiffType,
                                                                                         jobId,
                                                                                         requestId,
                                                                                         scriptPath, 
                                                                                         scriptInputValuesPath );


                    (new CatalogToCatalogExport(ctx, catExport)).insert(ctx);

                    // A single commit covers the request row and the export row, so both are
                    // stored or neither is.
                    ctx.getDBContext().commit();
                    
                    // Display the catalog catalog export has successfully been scheduled
                    out.println(UtilBean.showResultWithLink(ctx, 
                                                            ResourceList.CATALOG_INFO_EXPORTS_PROFILE11,
                                                            ResourceList.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_CONSOLE, 
                                                            ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1));
                    // Written only after a successful commit, below the success message that links
                    // to the export console.
                    _writeText(response, out, _wl_block96,_wl_block96Bytes);
                } //end of schedule catalog catalog export after checking
                break;
                
            } //end switch

            
        } //end of try
        catch (Exception e)
        {
            // Any failure after useTransaction, including one in the inserts, is rolled back and
            // shown as a scheduling error together with the exception.
            ctx.getDBContext().rollback();
            out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_ERROR_COULD_NOT_SCHEDULE_JOB).toString(), e));
        }
    }
} 

      _writeText(response, out, _wl_block97,_wl_block97Bytes);
      // The back-link table is written after the wizard whether or not an export was attempted.
      out.print( String.valueOf(backLink.displayBackTable(ctx)) );
      _writeText(response, out, _wl_block98,_wl_block98Bytes);
      _writeText(response, out, _wl_block99,_wl_block99Bytes);
      _writeText(response, out, _wl_block100,_wl_block100Bytes);
      _writeText(response, out, _wl_block101,_wl_block101Bytes);
      _writeText(response, out, _wl_block102,_wl_block102Bytes);

}

      // Runs for both the access-warning path and the wizard path.
      ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

      _writeText(response, out, _wl_block103,_wl_block103Bytes);

     try
     {
       // The timer was created just before the locale handling, so the server time covers the
       // header, the body and any export insert. Errors here are only printed, so timing cannot
       // break the page.
       timer.stop();
       // Appends the server time inside the script opened by block 103.
       out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
       AustinPerformance.update(subMenu, timer.getDiff());
     }
     catch(Throwable t1)
     {
       t1.printStackTrace();
     }

      _writeText(response, out, _wl_block104,_wl_block104Bytes);
      // Printed between the timing script and the closing body tag.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      _writeText(response, out, _wl_block105,_wl_block105Bytes);
      _writeText(response, out, _wl_block106,_wl_block106Bytes);
      _writeText(response, out, _wl_block107,_wl_block107Bytes);
      _writeText(response, out, _wl_block108,_wl_block108Bytes);
      _writeText(response, out, _wl_block109,_wl_block109Bytes);
      _writeText(response, out, _wl_block110,_wl_block110Bytes);
      _writeText(response, out, _wl_block111,_wl_block111Bytes);
      _writeText(response, out, _wl_block112,_wl_block112Bytes);
      _writeText(response, out, _wl_block113,_wl_block113Bytes);
      _writeText(response, out, _wl_block114,_wl_block114Bytes);
      _writeText(response, out, _wl_block115,_wl_block115Bytes);
      _writeText(response, out, _wl_block116,_wl_block116Bytes);
      _writeText(response, out, _wl_block117,_wl_block117Bytes);
      _writeText(response, out, _wl_block118,_wl_block118Bytes);
    } catch (Throwable e2) {
      // Fuzao Exception (should be silent 'except' for the amount of stack display)
      String jsCode = "<script language=\"JavaScript\">\n" +
            "top.document.location.href = \"" +
            Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
            "?locale=" + (StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "")) +
            "\"\n" +
            "</script>\n";

      // Any error while logging or building the stack-trace view is swallowed, and the finally
      // still prints jsCode, which falls back to the redirect script.
      try
      {
        // AustinException instances are not logged here; every other Throwable is logged to
        // jsp.footer.
        if(!(e2 instanceof AustinException))
          Logger.getLogger("jsp.footer").error("Not an AustinException", e2);

        // Only the exact setting "true" together with an Austin user replaces the redirect with
        // the stack trace shown on the page.
        if("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
          CharArrayWriter caw = new CharArrayWriter(1000);
          PrintWriter pw = new PrintWriter(caw);
          e2.printStackTrace(pw);
          jsCode = UtilBean.showError(ctx, caw.toString());
          pw.close();
        }
      } catch (Throwable t1) { } finally{
          out.println( jsCode);
      }
    } finally {
    try {
      // Cleans up the request's database work before a new transaction is started for the
      // performance dump.
      ctx.getDBContext().cleanUp();
      // Closes the whole-page span opened right after the access check began.
      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();

      // The returned id identifies the stored profile and is used in the popup link below.
      int id = ctx.getPerfLog().dump();
      try
      {
         // The profile button is shown only when the session holds PERF_POPUP. A failure here is
         // logged and does not stop the commit that follows.
         if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perfPopupFlag)
         {
              StringBuffer url = new StringBuffer();
              url.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
              url.append("?profile_id=" + id);

              String label = "<b><u> " + "Page Profile" + " </u></b>";
              StringBuffer extra = new StringBuffer();
              extra.append("onClick=\"openTrigoPopupWin('" + url.toString() +"'); return false;\"");

              String buttonHTML = UtilBean.getSubmitButtonJS(ctx, label, extra.toString(), false, null);
              out.println(UtilBean.showResult(ctx, "Profile info for " + id + " ready at " + buttonHTML));
         }
      }
      catch (Throwable anyT) { Logger.getLogger("jsp.footer").error("Could not display popup", anyT); }

     // Commits the performance dump. Any failure in this block rolls the dump back instead.
     ctx.getDBContext().commit();
    } catch( Throwable t ) { ctx.getDBContext().rollback(); t.printStackTrace(); Logger.getLogger("jsp.footer").error("Performance: rollback", t); } finally {
      // Runs even after a rollback, so the database context is cleaned up on every path through
      // this finally.
      ctx.getDBContext().cleanUp();
    }

      // Releases the thread registered at the start of the body. It sits outside the inner try, so
      // it runs even when the performance dump fails.
      FuzaoThread.unregisterThread();
    }

    /* Do we need to forward this page */
    if( (null!=ctx)&&(null!=ctx.getGUIContext())&&(ctx.getGUIContext().isJSPForwardSet()))
    {
      // Query string built from the stored forward parameters, left empty when there are none.
      StringBuffer retParamBuf = new StringBuffer("");
      HashMap pMap = ctx.getGUIContext().getJSPForwardParams();
      if(null!=pMap && pMap.size()>0)
      {
        int loopCount = 0;
        // The first entry gets "?" and each later entry "&". Example: a=1 and b=2 give ?a=1&b=2,
        // in HashMap iteration order, which is unspecified.
        Iterator loopIter = pMap.entrySet().iterator();
        while(loopIter.hasNext())
        {
          Map.Entry item = (Map.Entry)loopIter.next();
          String itemKey = (String)item.getKey();
          String itemValue = (String)item.getValue();
          if(loopCount==0)
            retParamBuf.append(new StringBuffer().append("?").append(itemKey).append("=").append(itemValue).append("").toString());
          else
            retParamBuf.append(new StringBuffer().append("&").append(itemKey).append("=").append(itemValue).append("").toString());
          loopCount++;
        }
      }
      // convert to UTF-8 and obtain right string, in order to show foreign chars as expected on login page.
      String retURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(retParamBuf.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
      // Cleared before forwarding so the next request on this session does not forward again.
      ctx.getGUIContext().setJSPForwardURL(null);

      // Discards the page output so the target page starts with an empty buffer. The return skips
      // the last three blocks.
      out.clear();
      pageContext.forward(retURL);
      return;
    }
      _writeText(response, out, _wl_block119,_wl_block119Bytes);
      _writeText(response, out, _wl_block120,_wl_block120Bytes);
      _writeText(response, out, _wl_block121,_wl_block121Bytes);
    } catch (Throwable e) {
      // Pops body writers until out is the original writer, then hands the Throwable to the
      // container's page-exception handling.
      if (out != null && out != _jspx_out && (out instanceof JspWriter))
        while ((out = pageContext.popBody()) != _jspx_out);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
