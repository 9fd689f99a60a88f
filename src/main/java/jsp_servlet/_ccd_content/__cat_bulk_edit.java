/*
 * Serves a page for bulk editing, cloning and adding catalog items, as a servlet in the WebLogic
 * JSP container. _jspService writes fixed HTML and JavaScript blocks in a set order and inserts
 * values from the AustinContext kept in the HTTP session. It first checks login and page
 * privilege. The body reads the request's doit, item id and category parameters, may save
 * submitted items through ItemAction.submit_bulk, and then has ItemSetView fill buffers that are
 * printed as the page. Every request in a session shares that context, so flags such as the valid
 * flag and the forward URL are set and reset here.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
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
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.common.ItemSet;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.interfaces.IItemSet;
import com.ibm.ccd.content.view.ItemAction;
import com.ibm.ccd.content.view.ItemSetView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
 * Extending JspBase lets the container send requests to _jspService. StaleIndicator lets the
 * container ask, through _isStale, whether the page or any included file changed after its
 * recorded time.
 */
public final class __cat_bulk_edit extends JspBase implements StaleIndicator {
    /**
     * Page id used throughout _jspService: in the view privilege name, the menu and breadcrumb,
     * titles, activity logging, performance labels and every display call in the body. The field
     * is static and not final, so a change would affect every request this class handles.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_BULK_EDIT;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_bulk_edit.jsp#1 $";
    static final String cvsTagName = "$Name$";
    /**
     * Starts true and is cleared only by _getBytes when the encoding below is unsupported. Once it
     * is false, _writeText prints the String form of each block instead of the byte arrays, which
     * would then be null.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset name that _getBytes uses to encode every text block while the class initialises.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Recovers a category id when the request has no usable selected_category parameter. It
     * searches the sBackLink parameter for the text of a hidden selected_category input. It
     * returns Checks.CATEGORY_ID_DEFAULT_VALUE when the parameter is absent or holds no such
     * input. _jspService calls it only after selected_category itself came back as that default.
     */
    public int getCategoryIdFromBackLink(HttpServletRequest request) {
        int ret = Checks.CATEGORY_ID_DEFAULT_VALUE;
        String backLink = request.getParameter("sBackLink");
        if (backLink != null) {
            String lookupString = "<input type=hidden name=selected_category value=";
            // Returns -1 when the back link holds no such input, and the default id is then
            // returned unchanged.
            int start = backLink.indexOf(lookupString);
            if (start != -1) {
                int stop = backLink.indexOf(">", start);
                // The id is the text between the end of the lookup string and the first ">" after
                // the match. For a back link holding "<input type=hidden name=selected_category
                // value=42>", the substring is "42", which Checks.checkCategoryId converts.
                ret = (Checks.checkCategoryId(backLink.substring(start + lookupString.length(), stop)));
            }
        }
        return ret;
    }

    /**
     * Check cached files to see if they be flushed as they're too old.
     */
    public boolean _isStale() {
        // Casts the servlet context to StaleChecker, so this works only where the container's
        // context implements that interface. Seven resources are checked in turn, each with its
        // recorded modification time and tag: the page and six included files. The first one
        // reported stale returns true; the method returns false only when none is.
        StaleChecker stale = (StaleChecker) getServletConfig().getServletContext();
        String tag = null;
        long sLastModMillis = 0;
        // Last-modified time in milliseconds that the checker compares with the resource. Each
        // resource below has its own recorded value.
        sLastModMillis = 1191433279000l; // ccd_content/cat_bulk_edit.jsp --> cat_bulk_edit.jsp
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/ccd_content/cat_bulk_edit.jsp", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/login.jsp.include --> /utils/login.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/login.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/header.jsp.include --> /utils/header.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/header.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/menus.jsp.include --> /utils/menus.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/menus.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433291000l; // /js/itemAction.jsp.include --> /js/itemAction.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/js/itemAction.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/footer.jsp.include --> /utils/footer.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/footer.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/login_footer.jsp.include --> /utils/login_footer.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/login_footer.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Runs the same seven checks as _isStale against a checker the caller supplies, so staleness
     * can be tested without an instance. Both methods list the same resources and times, so adding
     * an include means updating both.
     */
    public static boolean _staticIsStale(StaleChecker stale) {
        String tag = null;
        long sLastModMillis = 0;
        sLastModMillis = 1191433279000l; // ccd_content/cat_bulk_edit.jsp --> cat_bulk_edit.jsp
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/ccd_content/cat_bulk_edit.jsp", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/login.jsp.include --> /utils/login.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/login.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/header.jsp.include --> /utils/header.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/header.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/menus.jsp.include --> /utils/menus.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/menus.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433291000l; // /js/itemAction.jsp.include --> /js/itemAction.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/js/itemAction.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/footer.jsp.include --> /utils/footer.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/footer.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        sLastModMillis = 1191433314000l; // /utils/login_footer.jsp.include --> /utils/login_footer.jsp.include
        tag = "8.1.2.0";
        if (stale.isResourceStale( "/utils/login_footer.jsp.include", sLastModMillis, tag, "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes one template block. The pre-encoded bytes go straight to the writer when two things
     * hold: encoding succeeded at class load, and the response encoding is one that
     * _hasEncodingChanged accepts. In that case the writer must be the container's ByteWriter.
     * Otherwise the String is printed, and the writer encodes it for the response.
     */
    private static void _writeText(ServletResponse response, JspWriter
            out, String text, byte[] texta) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) out).write(texta, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. For those, the Latin-1
     * bytes built at class load can be sent unchanged. containerEncoding holds "ISO-8859-1", not
     * "ISO8859_1", so any other response encoding, UTF-8 for example, gives true. _writeText then
     * prints the String instead.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String encoding = response.getCharacterEncoding();
        String containerEncoding = "ISO-8859-1";
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding)
                || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
            return false;
        } else if ("ISO8859_1".equals(containerEncoding)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Encodes one block during static initialisation. If the charset is unsupported, it clears
     * _WL_ENCODED_BYTES_OK and returns null. _writeText checks that flag first, so it never reads
     * the null arrays.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException ex) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Fixed page text, each String paired with its bytes in _WL_ORIGINAL_ENCODING. The page order
     * is set by the sequence of _writeText calls in _jspService, not by the order of the fields
     * here.
     */
    private final static String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private final static byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private final static String _wl_block1 = "\n";
    private final static byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private final static String _wl_block2 = "\n";
    private final static byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private final static String _wl_block3 = "\n";
    private final static byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private final static String _wl_block4 = "\n";
    private final static byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private final static String _wl_block5 = "\n";
    private final static byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private final static String _wl_block6 = "\n";
    private final static byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private final static String _wl_block7 = "\n";
    private final static byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private final static String _wl_block8 = "\n";
    private final static byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private final static String _wl_block9 = "\n";
    private final static byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private final static String _wl_block10 = "\n";
    private final static byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private final static String _wl_block11 = "\n";
    private final static byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private final static String _wl_block12 = "\n";
    private final static byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private final static String _wl_block13 = "\n";
    private final static byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private final static String _wl_block14 = "\n\n";
    private final static byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private final static String _wl_block15 = "\n\n";
    private final static byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private final static String _wl_block16 = "\n\n";
    private final static byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private final static String _wl_block17 = "\n";
    private final static byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private final static String _wl_block18 = "\n\n\n";
    private final static byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private final static String _wl_block19 = "\n";
    private final static byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    private final static String _wl_block20 = "\n";
    private final static byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private final static String _wl_block21 = "\n";
    private final static byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private final static String _wl_block22 = "\n";
    private final static byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private final static String _wl_block23 = "\n";
    private final static byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private final static String _wl_block24 = "\n";
    private final static byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private final static String _wl_block25 = "\n";
    private final static byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    private final static String _wl_block26 = "\n";
    private final static byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    private final static String _wl_block27 = "\n\n";
    private final static byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    private final static String _wl_block28 = "\n\n";
    private final static byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    private final static String _wl_block29 = "\n\n\n";
    private final static byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    /**
     * The html start tag is split across this block and block 32. That lets block 31's dir="RTL"
     * go inside the tag when the locale is a bidi region.
     */
    private final static String _wl_block30 = "\n<html ";
    private final static byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    private final static String _wl_block31 = " dir=\"RTL\" ";
    private final static byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private final static String _wl_block32 = ">\n";
    private final static byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private final static String _wl_block33 = "\n";
    private final static byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    private final static String _wl_block34 = "\n";
    private final static byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private final static String _wl_block35 = "\n\n";
    private final static byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private final static String _wl_block36 = "\n";
    private final static byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private final static String _wl_block37 = "\n";
    private final static byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private final static String _wl_block38 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private final static byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private final static String _wl_block39 = "\n";
    private final static byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private final static String _wl_block40 = "\n";
    private final static byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private final static String _wl_block41 = "\n";
    private final static byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private final static String _wl_block42 = "\n";
    private final static byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private final static String _wl_block43 = "\n";
    private final static byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private final static String _wl_block44 = "\n";
    private final static byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private final static String _wl_block45 = "\n";
    private final static byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    private final static String _wl_block46 = "\n";
    private final static byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private final static String _wl_block47 = "\n";
    private final static byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private final static String _wl_block48 = "\n";
    private final static byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private final static String _wl_block49 = "\n";
    private final static byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private final static String _wl_block50 = "\n";
    private final static byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    private final static String _wl_block51 = "\n";
    private final static byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    private final static String _wl_block52 = "\n";
    private final static byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    private final static String _wl_block53 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    private final static String _wl_block54 = "\n";
    private final static byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    private final static String _wl_block55 = "\n";
    private final static byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    /**
     * Opens the tooltip script, whose show() displays the selected option text of a select element
     * in a popup. The block stops inside the td tag, so the optional font style held in
     * chineseTooltip becomes an attribute there before block 57 continues the tag.
     */
    private final static String _wl_block56 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    private final static String _wl_block57 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    private final static String _wl_block58 = "\n\n<html ";
    private final static byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    private final static String _wl_block59 = " dir=\"RTL\" ";
    private final static byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    private final static String _wl_block60 = ">\n<head>\n<title>";
    private final static byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    private final static String _wl_block61 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    private final static String _wl_block62 = "\">\n\n";
    private final static byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    private final static String _wl_block63 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    private final static String _wl_block64 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    private final static String _wl_block65 = "\n\n";
    private final static byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    private final static String _wl_block66 = "\n\n";
    private final static byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    private final static String _wl_block67 = "\n\n";
    private final static byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    /**
     * Starts the session keep-alive script. The delays and messages printed between blocks 68 and
     * 78 are inserted into its time comparisons and setTimeout calls. Each block therefore ends
     * exactly where one of those values is needed.
     */
    private final static String _wl_block68 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    private final static String _wl_block69 = ")\n        {\n            if (window.confirm(\"";
    private final static byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    private final static String _wl_block70 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    private final static String _wl_block71 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block71Bytes = _getBytes(_wl_block71);

    private final static String _wl_block72 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block72Bytes = _getBytes(_wl_block72);

    private final static String _wl_block73 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[] _wl_block73Bytes = _getBytes(_wl_block73);

    private final static String _wl_block74 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block74Bytes = _getBytes(_wl_block74);

    private final static String _wl_block75 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block75Bytes = _getBytes(_wl_block75);

    /**
     * In the IE4 branch, the reset form posts through a hidden iframe. Other browsers get a small
     * popup window that asks and then submits. Both reschedule themselves with the delay printed
     * after each of these blocks.
     */
    private final static String _wl_block76 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block76Bytes = _getBytes(_wl_block76);

    private final static String _wl_block77 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block77Bytes = _getBytes(_wl_block77);

    private final static String _wl_block78 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    private final static String _wl_block79 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[] _wl_block79Bytes = _getBytes(_wl_block79);

    /**
     * Declares the bookmark variables that the optional addLink script in blocks 81 to 84 fills
     * for this page.
     */
    private final static String _wl_block80 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte[] _wl_block80Bytes = _getBytes(_wl_block80);

    private final static String _wl_block81 = "\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[] _wl_block81Bytes = _getBytes(_wl_block81);

    private final static String _wl_block82 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[] _wl_block82Bytes = _getBytes(_wl_block82);

    private final static String _wl_block83 = "', '";
    private final static byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private final static String _wl_block84 = "');\n           }\n        }\n    }\n";
    private final static byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    private final static String _wl_block85 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    private final static String _wl_block86 = "\";\n    }\n}\n\n</script>\n\n";
    private final static byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    /**
     * Defines the SMARTRENDERER object on the client, holding the two JavaScript-escaped messages
     * printed into it by the body.
     */
    private final static String _wl_block87 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    private final static String _wl_block88 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    private final static String _wl_block89 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private final static String _wl_block90 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    private final static String _wl_block91 = ";\n\n</script>\n";
    private final static byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    private final static String _wl_block92 = "\n";
    private final static byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    /**
     * Client-side selection script. getListOfItems starts from the ids already in
     * action_items_form.pipe_delim_item_ids, adds each checked itm_chkbox value and removes each
     * unchecked one. Ids that have no checkbox on this page are kept. The functions below put that
     * list into a form and set doit or action_doit before submitting.
     */
    private final static String _wl_block93 = "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
    private final static byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    private final static String _wl_block94 = "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
    private final static byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    /**
     * Holds the form handlers that set doit to bulk_edit, bulk_edit_icm, bulk_clone,
     * bulk_clone_icm or bulk_add, which are the values _jspService branches on. The block ends
     * inside the openTrigoPopupWin call, so the category selection URL printed after it becomes
     * the popup address.
     */
    private final static String _wl_block95 = "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
    private final static byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private final static String _wl_block96 = "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
    private final static byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private final static String _wl_block97 = "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
    private final static byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private final static String _wl_block98 = "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
    private final static byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    private final static String _wl_block99 = "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
    private final static byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    private final static String _wl_block100 = "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
    private final static byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    /**
     * postRes maps the chosen action to the action_doit values cp_items, mv_items or
     * recategorize_items. check_bulk_add_form posts doit bulk_add_submit with the checked row
     * numbers in itm_chkbox, and the bulk_add_submit branch in _jspService reads them back.
     */
    private final static String _wl_block101 = "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
    private final static byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    private final static String _wl_block102 = "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
    private final static byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    private final static String _wl_block103 = "\n\n\n";
    private final static byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    private final static String _wl_block104 = "\n";
    private final static byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    private final static String _wl_block105 = "\n";
    private final static byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private final static String _wl_block106 = "\n<br>\n\n";
    private final static byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private final static String _wl_block107 = "\n\n";
    private final static byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    private final static String _wl_block108 = "\n\n<script language='JavaScript'>\n";
    private final static byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    private final static String _wl_block109 = "\n</script>\n\n";
    private final static byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    private final static String _wl_block110 = "\n\n";
    private final static byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    private final static String _wl_block111 = "\n\n";
    private final static byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private final static String _wl_block112 = "\n";
    private final static byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    private final static String _wl_block113 = "\n";
    private final static byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    private final static String _wl_block114 = "\n";
    private final static byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    private final static String _wl_block115 = "\n\n\n<!-- start footer -->\n\n";
    private final static byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    /**
     * Client-side timing: the time since initialTime, which the earlier script set, starts
     * sPerformance. The server time is appended next.
     */
    private final static String _wl_block116 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    private final static String _wl_block117 = "\n// alert(sPerformance);\n</script>\n\n";
    private final static byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    private final static String _wl_block118 = "\n\n</body>\n</html>\n";
    private final static byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private final static String _wl_block119 = "\n";
    private final static byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    private final static String _wl_block120 = "\n";
    private final static byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private final static String _wl_block121 = "\n";
    private final static byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private final static String _wl_block122 = "\n";
    private final static byte[] _wl_block122Bytes = _getBytes(_wl_block122);

    private final static String _wl_block123 = "\n";
    private final static byte[] _wl_block123Bytes = _getBytes(_wl_block123);

    private final static String _wl_block124 = "\n";
    private final static byte[] _wl_block124Bytes = _getBytes(_wl_block124);

    private final static String _wl_block125 = "\n";
    private final static byte[] _wl_block125Bytes = _getBytes(_wl_block125);

    private final static String _wl_block126 = "\n";
    private final static byte[] _wl_block126Bytes = _getBytes(_wl_block126);

    private final static String _wl_block127 = "\n";
    private final static byte[] _wl_block127Bytes = _getBytes(_wl_block127);

    private final static String _wl_block128 = "\n";
    private final static byte[] _wl_block128Bytes = _getBytes(_wl_block128);

    private final static String _wl_block129 = "\n";
    private final static byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private final static String _wl_block130 = "\n\n";
    private final static byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    private final static String _wl_block131 = "\n";
    private final static byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    private final static String _wl_block132 = "\n";
    private final static byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    private final static String _wl_block133 = "\n";
    private final static byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    private final static String _wl_block134 = "\n\n\n";
    private final static byte[] _wl_block134Bytes = _getBytes(_wl_block134);


    /**
     * Renders the page for one request in a fixed order: context lookup, login check, privilege
     * check, header and scripts, the bulk item body and the footer. The inner finally then commits
     * the database context and unregisters the thread. Last comes any forward the context asked
     * for. Output stays buffered, so a forward can still discard it with out.clear().
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
            throws IOException, ServletException {
        this.getServletConfig().getServletContext();
        // Page context with an 8192-character buffer, auto flush and session support. Nothing
        // reaches the client until the buffer fills or the page ends, so the headers and forwards
        // below still work after some text has been written.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any pushed body writers back to this one before the
        // container handles the error.
        JspWriter _wl_original_out = out;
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
            _writeText(response, out, _wl_block17, _wl_block17Bytes);
            _writeText(response, out, _wl_block18, _wl_block18Bytes);
            _writeText(response, out, _wl_block19, _wl_block19Bytes);
            _writeText(response, out, _wl_block20, _wl_block20Bytes);
            _writeText(response, out, _wl_block21, _wl_block21Bytes);
            _writeText(response, out, _wl_block22, _wl_block22Bytes);
            _writeText(response, out, _wl_block23, _wl_block23Bytes);
            _writeText(response, out, _wl_block24, _wl_block24Bytes);
            _writeText(response, out, _wl_block25, _wl_block25Bytes);
            _writeText(response, out, _wl_block26, _wl_block26Bytes);
            _writeText(response, out, _wl_block27, _wl_block27Bytes);
            // HTML response headers are set after some template text has been written. That text
            // is still in the page buffer, so the response is not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out, _wl_block28, _wl_block28Bytes);
            _writeText(response, out, _wl_block29, _wl_block29Bytes);
            AustinContext initC = null;
 // one context per session, created on first use
            if ((initC = (AustinContext) session.getAttribute("ctx")) == null) {
                synchronized (session) {
                    // Checking again while holding the session lock means two concurrent first
                    // requests cannot each create and store a context. The second one finds the
                    // context the first one stored.
                    if ((initC = (AustinContext) session.getAttribute("ctx")) == null) {
                        initC = new AustinContext();
                        session.setAttribute("ctx", initC);
                    }
                }
            }
            _writeText(response, out, _wl_block30, _wl_block30Bytes);
            // This dir attribute reflects the context locale before the locale parameter below is
            // applied. The second html tag, written with block 58, checks the locale again after
            // that parameter.
            if (LocaleUtils.isBidiRegion(initC.getLocaleContext().getLocale())) {
                _writeText(response, out, _wl_block31, _wl_block31Bytes);
            }
            _writeText(response, out, _wl_block32, _wl_block32Bytes);

            // Wraps the request. Every later parameter read in this method goes through the
            // wrapper, not the raw request.
            HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
            boolean isProfilePageDefined = true;
            // When checkString returns a value for trigo_login, the context initialises itself
            // from the request. This happens before the security check below decides whether the
            // session counts as logged in.
            String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
            if (null != trigoLogin) {
                initC.initializeContextFromRequest(fuzaoRequest);
            }
            if (!initC.getSecurityContext().isValid()) {
 // remember where to come back to after login
                String allowedPage = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) ? fuzaoRequest
                        .getRequestURI()
                        + "?" + fuzaoRequest.getQueryString()
                        : null;

                initC.getGUIContext().setJSPForwardURL(allowedPage);
                _writeText(response, out, _wl_block33, _wl_block33Bytes);
                // Discards the buffered output so the login page replaces it. The return skips the
                // try below, so its finally does not run on this path: no performance log, no
                // database cleanup and no thread unregistration.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils
                        .valueOf(Tools.getURL(initC, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            // Everything from here to the footer runs in this try. The catch below turns any
            // Throwable into an error redirect. The finally always ends the performance log,
            // commits or rolls back the database context and unregisters the thread.
            try {
                // Undone by FuzaoThread.unregisterThread in the finally below, on both the normal
                // and the error path.
                FuzaoThread.registerJSP(initC.getPageURL(subMenu));
                // The reset clears earlier timings so the log holds only this page. The "Page::"
                // timing opened here is closed in the finally, and the dump there returns the id
                // used for the profile link.
                initC.getPerfLog().reset();
                initC.getPerfLog().begin("Page::" + initC.getPageURL(subMenu));
                // True when two things hold: the page is not one of the exempt pages listed here,
                // and the user lacks the action named by the page id plus "__view". For a page id
                // "X", the action looked up is "X__view".
                boolean privFlag = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                        !initC.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(initC
                                .getPageId(subMenu) + "__view")) &&
                        subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                        subMenu != ResourceList.PAGE_OBJ_RENDERER && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT ? true : false;
                // True when this page is marked for Austin contexts only and the current context
                // is not one.
                boolean onlyFlag = (initC.getPageAustinOnlyFlag(subMenu) == true && initC
                        .isAustin() == false) ? true : false;
                // If either flag is set, the context is marked invalid, unless the page id starts
                // with "HELP_". The body below then prints a no-privilege warning instead of the
                // item editor and sets the flag back to true.
                if (privFlag == true || onlyFlag == true) {
 // help pages stay reachable without the page privilege
                    if (!(initC.getPageId(subMenu).indexOf("HELP_") == 0)) {
                        initC.setValid(false);
                        }
                }
                initC.getGUIContext().setCurrentSubMenu(subMenu);

                // Company id of the context. The activity log below records it when the context is
                // an Austin context.
                int companyId = initC.getCompanyId();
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
            _writeText(response, out, _wl_block54, _wl_block54Bytes);
            _writeText(response, out, _wl_block55, _wl_block55Bytes);
 // font style for the tooltip popup on GB18030-enabled servers
                String chineseTooltip = "";
                // Configuration value that defaults to "off". Only the exact value "on" adds the
                // font style to the tooltip cell.
                if (Configuration.getValue("GB18030_enabled", "off").equals(
                        "on")) {
                    chineseTooltip = "style=\"font-family:\u5B8B\u4F53-18030\"";
                }
            _writeText(response, out, _wl_block56, _wl_block56Bytes);
                out.print( String.valueOf( chineseTooltip ));
            _writeText(response, out, _wl_block57, _wl_block57Bytes);
// Server-side timer for this request. The footer stops it, appends the difference to the page's
// sPerformance script and records it with AustinPerformance.
AustinTimer at = new AustinTimer();
 // a "locale" parameter of the form language_country_variant overrides the context locale
                String locStr = fuzaoRequest.getParameter("locale");
                // Example: "fr_CA" gives Locale("fr", "CA", "") and "de" gives Locale("de", "",
                // ""). A missing value, an empty one or the literal "null" leaves the context
                // locale unchanged. Titles, messages and the second bidi check below already use
                // the new locale.
                if ((null != locStr) && !locStr.equals("") &&
                        !locStr.equals("null")) {
                    String language = "";
                    String country = "";
                    String variant = "";
                    StringTokenizer tok = new StringTokenizer(locStr,"_");
                    if (tok.hasMoreTokens()) {
                        language = tok.nextToken();
                        if (tok.hasMoreTokens()) {
                            country = tok.nextToken();
                            if (tok.hasMoreTokens()) {
                                variant = tok.nextToken();
                            }
                        }
                    }
                    initC.getLocaleContext().setLocale(new Locale(language,
                        country, variant));
                }

 // Log this page..
                if ((1 & initC.getSecurityContext().getLogFlag()) == 1) {
                    int userId = initC.getSecurityContext().getUserId();
                    // An Austin context logs the context company fetched above. Any other user
                    // logs the company of their own security context.
                    int pageCompanyId = initC.isAustin() ? companyId
                            : initC.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(initC,
                            new GenSecLogUseractivity(userId, pageCompanyId,
                                    subMenu, new Date()));
                }
            // Records this page as current in the local context, then opens the "Page::Header::"
            // timing. That timing is closed once the breadcrumb and hidden fields are written.
            initC.getLocalContext().setPage(subMenu);
                initC
                        .getPerfLog().begin(
                                "Page::Header::"
                                        + initC.getPageURL(subMenu));
                // A display_look parameter rebuilds the look before its stylesheet is printed into
                // the head below.
                if (null != fuzaoRequest.getParameter("display_look"))
                    initC.getGUIContext().buildLook(
                            fuzaoRequest.getParameter("display_look"));
            _writeText(response, out, _wl_block58, _wl_block58Bytes);
                if (LocaleUtils.isBidiRegion(initC.getLocaleContext().getLocale())) {
                    _writeText(response, out, _wl_block59, _wl_block59Bytes);
                }
            _writeText(response, out, _wl_block60, _wl_block60Bytes);
                out.print( String.valueOf( Tools.displayTitle(initC, subMenu) ));
            _writeText(response, out, _wl_block61, _wl_block61Bytes);
                out.print( String.valueOf( (Const.CHARSET_VALUE) ));
            _writeText(response, out, _wl_block62, _wl_block62Bytes);
                out.print( String.valueOf( UtilBean.getHeadFont() ));
            _writeText(response, out, _wl_block63, _wl_block63Bytes);
            _writeText(response, out, _wl_block64, _wl_block64Bytes);
            _writeText(response, out, _wl_block65, _wl_block65Bytes);
                out.print( String.valueOf( initC.getGUIContext().getLook().getStyleSheet() ));
            _writeText(response, out, _wl_block66, _wl_block66Bytes);
                out.print( String.valueOf( UtilBean.getAppFont(initC) ));
            _writeText(response, out, _wl_block67, _wl_block67Bytes);
 // session timeout in seconds; the user is warned a sixth of it before expiry
                int maxInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // Example: the default of 1800 seconds gives warnInterval 300. The scripts then
                // wait (1800 - 300) * 1000 = 1500000 ms before prompting, and the message names
                // 300 / 60 = 5 minutes. Integer division applies: a setting of 100 gives
                // warnInterval 16, a delay of 84000 ms and "0" minutes.
                int warnInterval = maxInterval/6;
            _writeText(response, out, _wl_block68, _wl_block68Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block69, _wl_block69Bytes);
                out.print( String.valueOf( initC.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                           new Object[]{warnInterval/60 + ""}) ));
            _writeText(response, out, _wl_block70, _wl_block70Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block71, _wl_block71Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block72, _wl_block72Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block73, _wl_block73Bytes);
                out.print( String.valueOf( initC.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                           new Object[]{warnInterval/60 + ""}) ));
            _writeText(response, out, _wl_block74, _wl_block74Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block75, _wl_block75Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block76, _wl_block76Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block77, _wl_block77Bytes);
                out.print( String.valueOf( (maxInterval - warnInterval) * 1000 ));
            _writeText(response, out, _wl_block78, _wl_block78Bytes);
                out.print( String.valueOf( UtilBean.getToolbarPos(initC) ));
            _writeText(response, out, _wl_block79, _wl_block79Bytes);

 // breadcrumb path from the top menu down to the current page
                StringBuffer html = new StringBuffer();
                StringBuffer toplinks = new StringBuffer();

                // Menu for this page. Its color scheme supplies the separator image placed between
                // crumbs.
                TopMenu2 menu = initC.getMenu(subMenu);

                IColorScheme cs = initC.getGUIContext().getColorScheme(
                        menu.getColorSchemeName());

                html.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                // Starts with the current page's name in bold, without a link. The loop below puts
                // a linked cell and a separator in front of it for each ancestor.
                toplinks
                        .append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                toplinks.append("<b><font color='#111111'>");
                toplinks.append(menu.getMainPageName(initC));
                toplinks.append("</font></b></td>");

                // Each pass wraps the previous cells. A new buffer gets the parent's link and a
                // separator, and then the old content is appended. Example: for menus A above B
                // above C, with C current, the row reads A, separator, B, separator, C, and only A
                // and B are links.
                while (menu.getParentMenu() != null) {
                    menu = menu.getParentMenu();

                    // The topmost menu shows its own name. Every other ancestor shows its main
                    // page name.
                    String description =
                            null == menu.getParentMenu() ? menu.getName() :
                                                                  menu.getMainPageName(initC);
                    StringBuffer last = toplinks;
                    toplinks = new StringBuffer();
                    toplinks
                            .append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    toplinks.append(initC.getPageURL(menu.getMainPageId()));
                    toplinks.append("'><b><font color='#111111'>");
                    toplinks.append(description);
                    toplinks.append("</font></b></a></td>");

                    toplinks.append("<td valign='middle'>" +
                                    cs.getSeparatorImgTag(initC) + "</td>");
                    toplinks.append(last);
                }

                html.append(toplinks);
                html.append("</tr></table>");
            _writeText(response, out, _wl_block80, _wl_block80Bytes);
                // Only pages that can be added or bookmarked register themselves through
                // LastVisitedModule.addLink in the left frame. They pass the numeric page id and a
                // JavaScript-escaped popup menu entry that links back to this page. The script
                // checks each frame level for null before going deeper.
                if (initC.getPageAddFlag(subMenu) ||
                        initC.getPageBookmarkableFlag(subMenu)) {
                    String beyondRecently =
                            "<a class=popupMenu target=rightframe href=\"" +
                                    initC.getPageURL(subMenu) + "\">" +
                                    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                                    initC.getPageTitle(subMenu) + "</td></a>";
                        _writeText(response, out, _wl_block81, _wl_block81Bytes);
                        out.print( String.valueOf( initC.getPageId(subMenu) ));
                        _writeText(response, out, _wl_block82, _wl_block82Bytes);
                        out.print( String.valueOf( subMenu ));
                        _writeText(response, out, _wl_block83, _wl_block83Bytes);
                        out.print( String.valueOf( StringUtils.escapeForJS(beyondRecently) ));
                        _writeText(response, out, _wl_block84, _wl_block84Bytes);
                }
            // Writes the breadcrumb table into the parent document's path_of_active_page element,
            // if that element exists, rather than into this page.
            _writeText(response, out, _wl_block85, _wl_block85Bytes);
                out.print( String.valueOf( html.toString() ));
            _writeText(response, out, _wl_block86, _wl_block86Bytes);
                // Hidden fields carrying the numeric page id and its string id.
                out.println("<input type=hidden name=pageId value='" +
                                           subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" +
                                                      initC.getPageId(
                                                              subMenu) + "'>");
                initC.getPerfLog().end("Page::Header::" + initC.getPageURL(subMenu));
                // The header timing ends and the body timing starts. The body timing is closed
                // after the valid and invalid branches meet, so whichever branch runs is measured.
                initC.getPerfLog().begin("Page::Body::" + initC.getPageURL(subMenu));
                // The flag was set false above when the privilege check failed. The warning
                // replaces the whole body. The flag is then restored because the context lives in
                // the session and would otherwise keep showing the warning on later requests.
                if (initC.isValid() == false) {
                    out
                            .println(initC
                                    .getGUIContext()
                                    .getLook()
                                    .startParagraph(subMenu,
                                                    initC.getMessage(
                                                            ResourceList.ADMIN_INFO_WARNING).toString(),
                                                    -1));
                    out
                            .println(
                                    initC
                                            .getMessage(
                                                    ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
                                            .toString() + "<br>");
                    out.println(initC.getGUIContext().getLook().endParagraph());
                    initC.setValid(true);
                } else {
            // Valid context: writes the JavaScript messages and helpers, then builds the bulk item
            // screen.
            _writeText(response, out, _wl_block87, _wl_block87Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)
                                          .toString())) );
            _writeText(response, out, _wl_block88, _wl_block88Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)
                                          .toString())) );
            _writeText(response, out, _wl_block89, _wl_block89Bytes);
                    // Booleans are written as JavaScript literals. ignoreLengthCheck is true only
                    // when the default locale constant equals "ja_JP".
                    out.print( String.valueOf(LocaleUtils.isBidiRegion(initC.getLocaleContext().getLocale()) ? "true" : "false") );
            _writeText(response, out, _wl_block90, _wl_block90Bytes);
                    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true": "false") );
            _writeText(response, out, _wl_block91, _wl_block91Bytes);
            _writeText(response, out, _wl_block92, _wl_block92Bytes);
            _writeText(response, out, _wl_block93, _wl_block93Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))) );
            _writeText(response, out, _wl_block94, _wl_block94Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT))) );
            _writeText(response, out, _wl_block95, _wl_block95Bytes);
                    // URL of the category selection page. It completes the openTrigoPopupWin call
                    // left open at the end of block 95; postRes handles the outcome on the client.
                    out.print( String.valueOf(Tools.getURL(initC, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)) );
            _writeText(response, out, _wl_block96, _wl_block96Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))) );
            _writeText(response, out, _wl_block97, _wl_block97Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY))) );
            _writeText(response, out, _wl_block98, _wl_block98Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS))) );
            _writeText(response, out, _wl_block99, _wl_block99Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS))) );
            _writeText(response, out, _wl_block100, _wl_block100Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(initC.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS))) );
            _writeText(response, out, _wl_block101, _wl_block101Bytes);
                    out.print( String.valueOf(initC.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString()) );
            _writeText(response, out, _wl_block102, _wl_block102Bytes);
            _writeText(response, out, _wl_block103, _wl_block103Bytes);
                    // ItemAction.submit_bulk fills these with error and result text. They are
                    // printed after the display calls, each only when non-empty.
                    StringBuffer err = new StringBuffer();
                    StringBuffer msg = new StringBuffer();
                    // The session basket holds the current catalog. A valid catalog_id that
                    // differs from it loads that catalog and stores it in the basket with setBean.
                    // An invalid id, or one that matches, keeps the basket's catalog.
                    CatalogBean cat_bean = SessionBeanBasket.getCtg(initC);
                    ICatalog catalog = cat_bean.getBean();
                    int catalog_id = Checks.checkCatalogId(fuzaoRequest.getParameter("catalog_id"));
                    if (Checks.isCatalogIdValid(catalog_id))
                        if (catalog_id != catalog.getId()) {
                            catalog = initC.getCatalogMgr()
                                    .getCatalogById(catalog_id);
                            cat_bean.setBean(catalog);
                        }
            ICategory category = null;
                    // The same pattern for the category tree, keyed by the category_tree_id
                    // parameter.
                    CategoryTreeBean ctr_bean = SessionBeanBasket.getCatTree(initC);
                    ICategoryTree category_tree = ctr_bean.getBean();
                    int ctr_id = Checks.checkCatalogId(fuzaoRequest.getParameter("category_tree_id"));
                    if (Checks.isCategoryTreeIdValid(ctr_id))
                        if (ctr_id != category_tree.getId()) {
                            category_tree = initC.getCatalogMgr()
                                    .getCategoryTreeById(ctr_id);
                            ctr_bean.setBean(category_tree);
                        }
                    int selected_category =
                            Checks.checkCategoryId(fuzaoRequest.getParameter("selected_category"));
                    // An id equal to the default value means none was given, so the back link is
                    // searched instead.
                    if ((selected_category == Checks.CATEGORY_ID_DEFAULT_VALUE))
                        selected_category =
                                getCategoryIdFromBackLink(fuzaoRequest);
                    try {
                        String aValue;
                        // Pipe-delimited item ids from the client, or whatever checkString returns
                        // when the parameter is missing. The value feeds both the submit branches
                        // and buildItemSet below.
                        aValue =
                                StringUtils.checkString(fuzaoRequest.getParameter("pipe_delim_item_ids"), null);
                        ArrayList itmids = null;
                        BackLink backlink = new BackLink(fuzaoRequest);
                        // Action selector, "-1" when absent. That value matches none of the named
                        // actions and ends in the plain bulk edit display.
                        String doit =
                                StringUtils.checkString(fuzaoRequest
                                        .getParameter("doit"), "-1");
                        // Defaults to true. A show_type of anything but "true" turns it off.
                        boolean show = StringUtils.checkString(fuzaoRequest.getParameter("show_type"), "true").equals("true");
                        // Number of blank rows requested for bulk add, -1 when missing. The 1 to
                        // 100 check further down rejects -1.
                        int items_to_add = StringUtils.checkInt(fuzaoRequest.getParameter("items_to_add"), -1);
                        ArrayList items = new ArrayList();
                        // The category is looked up in the current tree only for a valid id other
                        // than -3. Otherwise it stays null, and new items get no category.
                        if ((Checks.isCategoryIdValid(selected_category)) && (-3
                                                             != selected_category))
                            category = category_tree.getCategory(selected_category);
                        if (("bulk_edit_submit".equals(doit)) ||
                                ("bulk_edit_icm_submit".equals(doit))) {
                            // Example: aValue "12|15" gives the ids "12" and "15", and the items
                            // are fetched in that order. An id that does not parse as an integer
                            // is replaced by Checks.checkItemId(null) before the lookup.
                            itmids = (ArrayList) StringUtils.deserialize(aValue, "|");
                            for (Iterator iterator = itmids.iterator(); iterator.hasNext(); ) {
                                String id = (String) iterator.next();
                                IItem item =
                                        catalog.getItemById(StringUtils.checkInt(id, Checks.checkItemId(null)));
                                items.add(item);
                            }
                        } else if ("bulk_add_submit".equals(doit)) {
 // checked row numbers; the last value is the total number of rows
                            String[] items_to_add_as_array =
                                    fuzaoRequest.getParameterValues("itm_chkbox");
                            if (null != items_to_add_as_array) {
                                // Example: checked rows "2" and "4", with "4" last, give a total
                                // of 4. Rows j = 0 and 2 add null; j = 1 and 3 add new items. The
                                // list is [null, new, null, new], so each position lines up with a
                                // form row. The total is capped at 100, and the walk expects the
                                // values in ascending order.
                                int total =
                                        Math.min(Integer
                                                .parseInt(items_to_add_as_array[items_to_add_as_array.length -
                                                                                1]), 100);
                                int i = 0;
                                for (int j = 0; j < total; j++) {
                                    if ((Integer
                                            .parseInt(items_to_add_as_array[i]) -
                                         1) == j) {
                                        IItem noob = catalog.newItem();
                                        // New items are added to the selected category when one
                                        // was resolved above.
                                        if (null != category)
                                            noob
                                                    .addToCategoryMapAndCCMCategories(category);
                                        items.add(noob);
                                        i++;
                                    } else {
                                        items.add(null);
                                    }
                                }
                            }
                        } else if (("bulk_clone_submit".equals(doit)) ||
                                ("bulk_clone_icm_submit".equals(doit))) {
                            itmids = (ArrayList) StringUtils.deserialize(aValue, "|");
                            for (Iterator iterator = itmids.iterator(); iterator.hasNext(); ) {
                                String id = (String) iterator.next();
                                IItem item =
                                        catalog.getItemById(StringUtils.checkInt(id, Checks.checkItemId(null)));
                                // The loaded items get the default item id, so submit_bulk
                                // receives them without the ids of the items they were copied
                                // from.
                                item.setId(Checks.checkItemId(null));
                                items.add(item);
                            }
                        }
                        IItemSet iSet;
 // Perform action if "submit" || "edit"
                        if (doit.endsWith("submit")) {
                            // submit_bulk gets the collected items and returns the ids that become
                            // the item set, or null. On null, each submit action falls back to its
                            // form mode so the same form is shown again. Bulk add takes its row
                            // count from the size of the "error_items" request attribute, and an
                            // empty id list is used.
                            ArrayList ids =
                                    ItemAction.submit_bulk(fuzaoRequest, initC, catalog,
                                                           category_tree, category,
                                                           items, doit, err, msg);
                            if (ids == null) {
                                if (doit.equals("bulk_add_submit"))
                                    doit = "bulk_add";
                                else if ("bulk_edit_submit".equals(doit))
                                    doit = "bulk_edit";
                                else if ("bulk_edit_icm_submit".equals(doit))
                                    doit = "bulk_edit_icm";
                                else if ("bulk_clone_submit".equals(doit))
                                    doit = "bulk_clone";
                                else if ("bulk_clone_icm_submit".equals(doit))
                                    doit = "bulk_clone_icm";
                                if (doit.equals("bulk_add"))
                                    items_to_add =
                                            ((List) fuzaoRequest.getAttribute("error_items")).size();
                                ids = new ArrayList();
                            }
                            // After a submit, the set is built from the returned ids. For any
                            // other action it is built from the pipe-delimited ids sent with the
                            // request.
                            iSet =
                                    new ItemSet(initC, catalog, ids, false);
                        } else
                            iSet =
                                    ItemAction.buildItemSet(initC, catalog, aValue);
                        // Button list that starts with a back button built from the request's back
                        // link. The display calls add to it. Below it is printed twice: once
                        // through the look's scroller and once on its own.
                        ButtonList ar_btn2 = new ButtonList();
                        ar_btn2.addButton(initC, backlink);
                        // Buffers that the ItemSetView calls fill. btns, cont and script are
                        // printed after the call, in that order, with the scroller and button list
                        // between cont and script. hiddenFields is only handed to the display
                        // call.
                        StringBuffer btns = new StringBuffer(5000);
                        StringBuffer cont = new StringBuffer(5000);
                        StringBuffer hiddenFields = new StringBuffer(5000);
                        StringBuffer script = new StringBuffer(5000);

 // pass the selected category down so that "back" keeps it
                        hiddenFields.append(
                                "<input type=hidden name=selected_category value=\""
                                + selected_category
                                + "\">\n");

                        // bulk_clone and bulk_clone_icm both call displayBulkClone and differ only
                        // in the last flag. Every doit not named in these branches goes to
                        // displayBulkEdit. That includes the default "-1" and a successful
                        // bulk_add_submit, bulk_clone_submit or bulk_edit_submit.
                        if ("bulk_clone".equals(doit)) {
                            ItemDataSource ds =
                                    new ItemDataSource(
                                            initC,
                                            catalog,
                                            iSet
                                                    .getIdSource().getIds());
                            ItemSetView.displayBulkClone(
                                    fuzaoRequest,
                                    catalog,
                                    category_tree,
                                    initC,
                                    ds,
                                    subMenu,
                                    initC
                                            .getMessage(
                                                    ResourceList.CATEGORY_INFO_BULK_CLONE)
                                            .toString(),
                                    show,
                                    category,
                                    ar_btn2, btns,
                                    cont,
                                    hiddenFields,
                                    script, false);
                        } else if ("bulk_clone_icm".equals(doit)) {
                            ItemDataSource ds =
                                    new ItemDataSource(
                                            initC,
                                            catalog,
                                            iSet
                                                    .getIdSource().getIds());
                            ItemSetView.displayBulkClone(
                                    fuzaoRequest,
                                    catalog,
                                    category_tree,
                                    initC,
                                    ds,
                                    subMenu,
                                    initC
                                            .getMessage(
                                                    ResourceList.CATEGORY_INFO_BULK_CLONE)
                                            .toString(),
                                    show,
                                    category,
                                    ar_btn2, btns,
                                    cont,
                                    hiddenFields,
                                    script, true);
                        } else if ("bulk_add".equals(doit)) {
                            // Example: items_to_add of 0, -1 or 101 prints the invalid-number
                            // error instead of the form. Both 1 and 100 are accepted.
                            if ((items_to_add > 0) && (items_to_add <= 100)) {
                                ItemDataSource ds =
                                        new ItemDataSource(
                                                initC,
                                                catalog,
                                                iSet
                                                        .getIdSource().getIds());
                                ItemSetView.displayBulkAdd(
                                        fuzaoRequest,
                                        catalog,
                                        category_tree,
                                        initC,
                                        ds,
                                        subMenu,
                                        initC
                                                .getMessage(
                                                        ResourceList.CATEGORY_INFO_BULK_ADD)
                                                .toString(),
                                        show,
                                        category,
                                        ar_btn2, btns,
                                        cont,
                                        hiddenFields,
                                        script,
                                        items_to_add);
                            } else {
                                out
                                        .println(UtilBean.showError(initC,
                                                                    initC
                                                                            .getMessage(
                                                                                    ResourceList.CATEGORY_ERROR_INVALID_NUMBER_OF_ITEMS_TO_ADD)
                                                                            .toString()));
                            }
                        } else {
                            // The icm variants reach the edit display with its last argument true.
                            // This includes a successful bulk_clone_icm_submit, which shows the
                            // edit display rather than the clone one.
                            if ("bulk_edit_icm".equals(doit) ||
                                    "bulk_clone_icm_submit".equals(doit) ||
                                    "bulk_edit_icm_submit".equals(doit)) {
                                ItemDataSource ds =
                                        new ItemDataSource(
                                                initC,
                                                catalog,
                                                iSet
                                                        .getIdSource().getIds());
                                ItemSetView.displayBulkEdit(
                                        fuzaoRequest,
                                        catalog,
                                        category_tree,
                                        initC,
                                        ds,
                                        subMenu,
                                        initC
                                                .getMessage(
                                                        ResourceList.CATEGORY_INFO_BULK_EDIT)
                                                .toString(),
                                        show,
                                        category,
                                        ar_btn2, btns,
                                        cont,
                                        hiddenFields,
                                        script, true);
                            } else {
                                // bulk_edit
                                ItemDataSource ds =
                                        new ItemDataSource(
                                                initC,
                                                catalog,
                                                iSet
                                                        .getIdSource().getIds());
                                ItemSetView.displayBulkEdit(
                                        fuzaoRequest,
                                        catalog,
                                        category_tree,
                                        initC,
                                        ds,
                                        subMenu,
                                        initC
                                                .getMessage(
                                                        ResourceList.CATEGORY_INFO_BULK_EDIT)
                                                .toString(),
                                        show,
                                        category,
                                        ar_btn2, btns,
                                        cont,
                                        hiddenFields,
                                        script, false);
                            }
                        }
                        // Result and error text collected by submit_bulk. Each is shown only when
                        // non-empty, before the buttons and content.
                        if (!"".equals(msg.toString()))
                            out
                                    .println(UtilBean.showResult(initC,
                                                                 msg.toString()));
                        if (!"".equals(err.toString()))
                            out
                                    .println(UtilBean.showError(initC,
                                                                err.toString()));
            _writeText(response, out, _wl_block104, _wl_block104Bytes);
                        out.print( String.valueOf(btns) );
            _writeText(response, out, _wl_block105, _wl_block105Bytes);
                        out.print( String.valueOf(cont) );
            _writeText(response, out, _wl_block106, _wl_block106Bytes);
                        out
                                .println(initC
                                                 .getGUIContext()
                                                 .getLook()
                                                 .getScroller(subMenu, ar_btn2));
            _writeText(response, out, _wl_block107, _wl_block107Bytes);
                        out.print( String.valueOf(ar_btn2) );
            _writeText(response, out, _wl_block108, _wl_block108Bytes);
                        out.print( String.valueOf(script) );
            _writeText(response, out, _wl_block109, _wl_block109Bytes);
                    } catch (Exception e) {
                // Any Exception raised while building the body, including from catalog and item
                // lookups, is shown with the catalog-deleted message and not rethrown. The footer
                // still renders.
                out.println(UtilBean.showError(initC, initC.getMessage(ResourceList.CATALOG_ERROR_CATALOG_DELETED).toString()));
                } // catch
            _writeText(response, out, _wl_block110, _wl_block110Bytes);
            _writeText(response, out, _wl_block111, _wl_block111Bytes);
            _writeText(response, out, _wl_block112, _wl_block112Bytes);
            _writeText(response, out, _wl_block113, _wl_block113Bytes);
            _writeText(response, out, _wl_block114, _wl_block114Bytes);
            _writeText(response, out, _wl_block115, _wl_block115Bytes);
                } // else: context is valid
                // Closes the body timing opened before the valid and invalid branches.
                initC.getPerfLog().end("Page::Body::" + initC.getPageURL(subMenu));
            _writeText(response, out, _wl_block116, _wl_block116Bytes);
                    try {
                        // Stops the timer started after the header scripts and appends the server
                        // time to sPerformance. A failure here is only printed, so the footer
                        // still renders.
                        at.stop();
                out.println("sPerformance += \"[Server (ms): " + at.getDiff()+"]\";");
                        AustinPerformance.update(subMenu, at.getDiff());
                    } catch( Throwable e )
                    {
                e.printStackTrace();
                    }
            _writeText(response, out, _wl_block117, _wl_block117Bytes);
                // Bottom row from the current look, followed by the closing body and html tags.
                out.println( initC.getGUIContext().getLook().displayBottomRow(subMenu));
            _writeText(response, out, _wl_block118, _wl_block118Bytes);
            _writeText(response, out, _wl_block119, _wl_block119Bytes);
            _writeText(response, out, _wl_block120, _wl_block120Bytes);
            _writeText(response, out, _wl_block121, _wl_block121Bytes);
            _writeText(response, out, _wl_block122, _wl_block122Bytes);
            _writeText(response, out, _wl_block123, _wl_block123Bytes);
            _writeText(response, out, _wl_block124, _wl_block124Bytes);
            _writeText(response, out, _wl_block125, _wl_block125Bytes);
            _writeText(response, out, _wl_block126, _wl_block126Bytes);
            _writeText(response, out, _wl_block127, _wl_block127Bytes);
            _writeText(response, out, _wl_block128, _wl_block128Bytes);
            _writeText(response, out, _wl_block129, _wl_block129Bytes);
            _writeText(response, out, _wl_block130, _wl_block130Bytes);
            _writeText(response, out, _wl_block131, _wl_block131Bytes);
            } catch (Throwable e1) {
                // Builds a script that sends the top window to the static error page and appends
                // the user's locale setting as the locale parameter. An empty setting gives
                // "?locale=".
                StringBuffer buff = new StringBuffer();
                String locale =
                    StringUtils
                        .checkString(initC.getSecurityContext().getUserSettingValue(
                        UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
 // redirect to the static error page, passing the user's locale
                buff.append("<script language=\"JavaScript\">\n").append(
                        "top.document.location.href = \"").append(
                        Tools.getURL(initC, ResourceList.PAGE_OBJ_STATIC_ERROR))
                        .append("?locale=").append(locale)
                        .append("\"\n").append("</script>\n");
                try {
                    // Exceptions that are not an AustinException are logged. When
                    // exception_visible is "true" and the context is an Austin context, the stack
                    // trace is shown as an error instead of the redirect. Failures in this step
                    // are swallowed, and the finally still prints whatever buff holds.
                    if( false == (e1 instanceof AustinException))
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e1);
                    if (("true".equals(Configuration.getValue("exception_visible", ""))) &&
                            initC.isAustin()) {
                        CharArrayWriter writer = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(writer);
                        e1.printStackTrace(pw);
                        buff = new StringBuffer(UtilBean.showError(initC, writer.toString()));
                        pw.close();
                    }
                } catch( Throwable t ){}
                finally {
                    out.println(buff.toString());
                }
            } finally {
                try {
                    // Cleans up the database context, closes the "Page::" timing and switches to
                    // transactional use. It then dumps the performance log, whose returned id
                    // names the stored profile.
                    initC.getDBContext().cleanUp();
                    initC.getPerfLog().end("Page::" + initC.getPageURL(subMenu));
                    initC.getDBContext().useTransaction();
                    int pageid = initC.getPerfLog().dump();
                    try {
                        // When PERF_POPUP is in the session, shows a link to the profile analysis
                        // page for this dump id. A failure here is only logged.
                        if( (null != initC.getSessionContext() .getFromSession("PERF_POPUP")) && isProfilePageDefined) {
                            StringBuffer url =
                                    new StringBuffer(Tools.getURL(initC,
                                                                  ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append(
                                            "?profile_id=").append(pageid);
                            String link = UtilBean.getSubmitButtonJS(initC, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+url.toString()+"'); return false;\"", false, null);
                            out.println(UtilBean.showResult(initC, "Profile info for "+pageid+" ready at "+link));
                        }
                    } catch( Throwable t ){
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }
 // For any pending things
                    initC.getDBContext().commit();
                } catch (Throwable t1) {
                    // Any failure on the commit path is rolled back and logged, and cleanUp then
                    // runs in every case.
                    initC.getDBContext().rollback();
                    t1.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t1);
                } finally {
                    initC.getDBContext().cleanUp();
                }
            // Matches registerJSP. It runs on every path that entered the inner try, error paths
            // included.
            FuzaoThread.unregisterThread();
            }
            // A forward URL set on the GUI context during the page takes over the response.
            // Parameters from the forward map are appended in the map's iteration order,
            // unencoded: {a=1, b=2} may give "?a=1&b=2" or "?b=2&a=1".
            if ((null != initC) && (null != initC.getGUIContext()) &&
                    (initC.getGUIContext().isJSPForwardSet())) {
                String allowedPage = initC.getGUIContext().getJSPForwardURL();
                StringBuffer params = new StringBuffer("");
                HashMap hm =
                    initC.getGUIContext().getJSPForwardParams();
                if ((null != hm) && (hm.size() > 0)) {
                    Set set = hm.entrySet();
                    Iterator i = set.iterator();
                    boolean firstValue = true;
                    while (i.hasNext()) {
                        Map.Entry me = (Map.Entry) i.next();
                        String key = (String) me.getKey();
                        String value = (String) me.getValue();
                        if (firstValue)
                            params
                                    .append("?" + key + "=" + value);
                        else
                            params
                                    .append("&" + key + "=" + value);
                        firstValue = false;
                    }
                }
                // The query string is encoded as UTF-8, and each byte is read back as one
                // ISO8859-1 character. "é" thus becomes two characters, one for each of its UTF-8
                // bytes.
                allowedPage = allowedPage + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
                // Clears the URL first so the shared context does not forward again on the next
                // request. Buffered output is discarded before forwarding.
                initC.getGUIContext().setJSPForwardURL(null);
                out.clear();
                pageContext.forward(allowedPage);
                return;
            }
            // Final text blocks, reached only when no forward was requested.
            _writeText(response, out, _wl_block132, _wl_block132Bytes);
            _writeText(response, out, _wl_block133, _wl_block133Bytes);
            _writeText(response, out, _wl_block134, _wl_block134Bytes);
        } catch (Throwable e) {
            // unwind any nested body writers before handing the error to the container
            while (out != null && out != _wl_original_out)
                out = pageContext.popBody();
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }
}
