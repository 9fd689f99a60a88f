/*
 * Serves the catalog delete page. It makes sure the session holds an AustinContext, forwards users
 * whose security context is invalid to the login page, checks view rights for the page, and then
 * writes the shared header, the session-timeout script and the breadcrumb trail. In the body the
 * user picks a catalog through a SelectBeanManager; the page re-checks the delete right on the
 * catalog's object group, refuses when child catalogs exist or lists the collaboration areas that
 * use the catalog, and otherwise offers a delete button behind a confirm dialog. When the manager
 * reports sequence 5, it removes matching bookmarks and queues an immediate catalog-delete job
 * rather than deleting inline. Static text lives in paired String and ISO-8859-1 byte fields
 * written through _writeText, and a finally block closes the performance log, commits or rolls
 * back the database context and unregisters the thread before any pending forward is followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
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
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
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

/*****************
 *   WLS JSPs    *
 *****************/
public final class __cat_delete extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * Page id that drives this whole page. It is used for the access checks, titles, URLs, menu
 * lookup, breadcrumbs, user-activity logging and the performance-log keys, so changing it moves
 * every one of those lookups to another page entry at once.
 */
static int subMenu = ResourceList.PAGE_OBJ_CAT_DELETE;
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_delete.jsp#1 $";
static final String cvsTagName = "$Name$";

            
/**
 * Tells the container whether this page must be reloaded. It returns true as soon as the
 * StaleChecker reports any of six resources as changed against its recorded timestamp, checking in
 * the listed order: the page itself, then its login, header, menus, footer and login_footer
 * include files. It returns false only when none of them is stale.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

    String timeZone = null;

    long lastModified = 0;
    if (sci.isResourceStale("/ccd_content/cat_delete.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    return false;

  }

/**
 * Runs the same six staleness checks as _isStale, but against a checker passed in by the caller,
 * so it can be used without a servlet instance or its ServletConfig.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    
    String timeZone = null;

    long lastModified = 0;
    if (sci.isResourceStale("/ccd_content/cat_delete.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
                    return true;
    return false;

  }


/**
 * Writes one static text block. While the pre-encoded bytes exist and the response still uses a
 * single-byte Latin encoding, they go straight to the container's ByteWriter with no per-request
 * encoding. Otherwise the String is printed so the JspWriter encodes it itself. Callers always
 * pass a block together with its own Bytes field, so both forms carry the same text.
 */
private static void _writeText(ServletResponse res, JspWriter out, String string, byte[] bytes_of_string) throws IOException {
    // use byte writing while the pre-encoded bytes are usable and the response encoding is still ISO-8859-1 compatible
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes_of_string, string);
    } else {
      // Fallback path, taken for example when the response encoding is UTF-8 or when _getBytes
      // could not encode the blocks. The cast to ByteWriter is then never attempted.
      out.print(string);
    }
}
/**
 * Starts true and is cleared by _getBytes only if ISO8859_1 is unsupported. It must be declared
 * before the block fields because static initializers run in textual order: declared after them,
 * its own "= true" would run last and undo a failure that _getBytes had already recorded.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * Charset used to pre-encode every block. As a compile-time constant it is already set when the
 * block fields below call _getBytes during class initialization.
 */
private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";

/**
 * Decides whether the pre-encoded bytes no longer match the response. Only ISO-8859-1, Cp1252,
 * ISO8859_1 and ASCII count as unchanged. For example, "Cp1252" gives false and "UTF-8" gives
 * true, and a null encoding also gives true because equals(null) is false for every name. When it
 * returns true, _writeText prints the String instead.
 */
private static boolean _hasEncodingChanged(ServletResponse res) {
    String new_encoding = res.getCharacterEncoding();
     return (!("ISO-8859-1".equals(new_encoding)
        || "Cp1252".equals(new_encoding) || "ISO8859_1"
        .equals(new_encoding) || "ASCII".equals(new_encoding))
        && !"ISO8859_1".equals(new_encoding));
}


  
/**
 * Static page text is split into numbered blocks at every point where a computed value or a branch
 * goes in. _wl_blockN holds the text, and _wl_blockNBytes holds the same text pre-encoded.
 * _jspService writes them in ascending order, interleaved with out.print calls, so editing a
 * block's text changes the markup exactly where it falls in the page.
 */
private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Vendor\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Vendor 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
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

private static final String _wl_block7 ="\n";
private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

private static final String _wl_block8 ="\n";
private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

private static final String _wl_block9 ="\n";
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

private static final String _wl_block18 ="\n";
private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

private static final String _wl_block19 ="\n";
private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

private static final String _wl_block20 ="\n";
private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

private static final String _wl_block21 ="\n\n";
private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

private static final String _wl_block22 ="\n\n";
private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

private static final String _wl_block23 ="\n\n";
private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

private static final String _wl_block24 ="\n";
private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

private static final String _wl_block25 ="\n\n\n";
private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

private static final String _wl_block26 ="\n";
private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

private static final String _wl_block27 ="\n";
private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

private static final String _wl_block28 ="\n";
private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

private static final String _wl_block29 ="\n";
private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

private static final String _wl_block30 ="\n";
private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

private static final String _wl_block31 ="\n";
private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

private static final String _wl_block32 ="\n";
private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

private static final String _wl_block33 ="\n";
private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

private static final String _wl_block34 ="\n\n";
private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

private static final String _wl_block35 ="\n\n";
private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

private static final String _wl_block36 ="\n\n\n";
private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

/**
 * Opening of the html tag, left unclosed so that the bidi direction attribute can be inserted
 * before the closing bracket.
 */
private static final String _wl_block37 ="\n<html ";
private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

/**
 * Written only for bidi locales, between the open html tag and the block that closes it. The
 * result is the html tag with dir="RTL" inside it.
 */
private static final String _wl_block38 =" dir=\"RTL\" ";
private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

private static final String _wl_block39 =">\n";
private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

private static final String _wl_block40 ="\n";
private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

private static final String _wl_block41 ="\n";
private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

private static final String _wl_block42 ="\n\n";
private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

private static final String _wl_block43 ="\n";
private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

private static final String _wl_block44 ="\n";
private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

private static final String _wl_block45 ="<!-- \n"+
"-- Example Vendor Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Example Vendor\n"+
"-->\n";
private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

private static final String _wl_block46 ="\n";
private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

private static final String _wl_block47 ="\n";
private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

private static final String _wl_block48 ="\n";
private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

private static final String _wl_block49 ="\n";
private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

private static final String _wl_block50 ="\n";
private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

private static final String _wl_block51 ="\n";
private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

private static final String _wl_block52 ="\n";
private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

private static final String _wl_block53 ="\n";
private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

private static final String _wl_block54 ="\n";
private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

private static final String _wl_block55 ="\n";
private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

private static final String _wl_block56 ="\n";
private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

private static final String _wl_block57 ="\n";
private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

private static final String _wl_block58 ="\n";
private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

private static final String _wl_block59 ="\n";
private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

private static final String _wl_block60 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

private static final String _wl_block61 ="\n";
private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

private static final String _wl_block62 ="\n";
private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

/**
 * Ends inside the opening td tag of the popup markup, so the optional GB18030 fontStyle can be
 * printed there before the next block adds the inline style attribute.
 */
private static final String _wl_block63 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

/**
 * Rest of the tooltip script. It fills a popup with the selected option's text, shows it once at
 * zero size to measure scrollWidth, hides it, then shows it again at the measured width beside the
 * pointer.
 */
private static final String _wl_block64 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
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
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

private static final String _wl_block65 ="\n\n<html ";
private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

private static final String _wl_block66 =" dir=\"RTL\" ";
private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

private static final String _wl_block67 =">\n"+
"<head>\n"+
"<title>";
private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

private static final String _wl_block68 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

private static final String _wl_block69 ="\">\n\n";
private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

private static final String _wl_block70 ="\n"+
"<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

private static final String _wl_block71 ="\n"+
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
private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

private static final String _wl_block72 ="\n\n";
private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

private static final String _wl_block73 ="\n\n";
private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

private static final String _wl_block74 ="\n\n";
private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

/**
 * Session-keepalive script, split at every place that needs a server value. Each break after ">="
 * or "setTimeout(..., " is filled with the warning delay in milliseconds, and each break inside
 * window.confirm is filled with the localized timeout message.
 */
private static final String _wl_block75 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

private static final String _wl_block76 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

private static final String _wl_block77 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

private static final String _wl_block78 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

private static final String _wl_block79 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

private static final String _wl_block80 =")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

/**
 * The popup variant writes its own small page: it asks the user to confirm, submits a form to
 * /blank.jsp and re-arms the timer on the opener. The message text is spliced into a string that
 * sits inside a single-quoted writeln argument.
 */
private static final String _wl_block81 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

private static final String _wl_block82 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

private static final String _wl_block83 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

private static final String _wl_block84 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

private static final String _wl_block85 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

/**
 * Ends the head and opens the body with onload calling doInitialStuff, which is expected to be
 * defined by one of the scripts loaded earlier in the head.
 */
private static final String _wl_block86 ="\n\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

private static final String _wl_block87 ="\n\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

/**
 * Opens the bookmark snippet. The page id string goes between the quotes, then the numeric page id
 * and the escaped link go into addLink; the snippet is written only for pages flagged as addable
 * or bookmarkable.
 */
private static final String _wl_block88 ="\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

private static final String _wl_block89 ="';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

private static final String _wl_block90 ="', '";
private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

private static final String _wl_block91 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

/**
 * Script that copies the breadcrumb table into the parent frame's path_of_active_page element when
 * both the parent window and that element exist.
 */
private static final String _wl_block92 ="\n\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

private static final String _wl_block93 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

private static final String _wl_block94 ="\n\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

private static final String _wl_block95 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

private static final String _wl_block96 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

private static final String _wl_block97 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

private static final String _wl_block98 =";\n"+
"\n"+
"</script>\n";
private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

/**
 * Client-side delete flow. submit_delete_catalog_form shows a confirm dialog whose text is spliced
 * between the single quotes. If the user agrees it submits delete_catalog_form, and if not it
 * alerts the cancellation message from the next block.
 */
private static final String _wl_block99 ="\n\n\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function submit_schedule_information_form(id)\n"+
"{\n"+
"    var f = document.schedule_information_form;\n"+
"    f.sch_id.value = id;\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"function submit_delete_catalog_form() {\n"+
"    var f = document.delete_catalog_form;\n"+
"    var msg = '";
private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

private static final String _wl_block100 ="';\n"+
"    if (confirm(msg)) {\n"+
"        f.submit();\n"+
"    }\n"+
"    else {\n"+
"        alert(\"";
private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

private static final String _wl_block101 ="\");\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

private static final String _wl_block102 ="\n\n"+
"            <table width='100%' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'><tr><td>\n"+
"            <table width='100%' border='0' cellspacing='0' cellpadding='3' bgcolor='#dddddd'><tr><td>\n"+
"            ";
private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

private static final String _wl_block103 ="\n"+
"            <font color='DD0000'><b>\n"+
"            ";
private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

private static final String _wl_block104 ="\n"+
"            </b></font>\n"+
"            </td></tr></table></td></tr></table>\n\n"+
"            ";
private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

private static final String _wl_block105 ="\n\n            ";
private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

private static final String _wl_block106 ="\n\n            ";
private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

private static final String _wl_block107 ="\n\n"+
"                    <table width='100%' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'><tr><td>\n"+
"                    <table width='100%' border='0' cellspacing='0' cellpadding='3' bgcolor='#dddddd'><tr><td>\n"+
"                    ";
private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

private static final String _wl_block108 ="\n"+
"                    <font color='DD0000'><b>\n"+
"                    ";
private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

private static final String _wl_block109 ="<br>\n"+
"                    </b></font>\n"+
"                    </td></tr></table></td></tr></table>\n\n"+
"                    ";
private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

private static final String _wl_block110 ="\n\n"+
"                    <table width='100%' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'><tr><td>\n"+
"                    <table width='100%' border='0' cellspacing='0' cellpadding='3' bgcolor='#dddddd'><tr><td>\n"+
"                    ";
private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

private static final String _wl_block111 ="\n\n"+
"                    ";
private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

private static final String _wl_block112 ="\n"+
"                    <font color='DD0000'><b>&nbsp;\n"+
"                    ";
private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

private static final String _wl_block113 ="<br>\n"+
"                    </b></font>\n"+
"                        ";
private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

private static final String _wl_block114 ="\n"+
"                            <font color='000000'><b>&nbsp;\n"+
"                            ";
private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

private static final String _wl_block115 ="\n"+
"                            </b></font><br>\n"+
"                        ";
private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

private static final String _wl_block116 ="\r\n"+
"                    </td></tr></table></td></tr></table>\r\n"+
"                    ";
private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

private static final String _wl_block117 ="\n\n"+
"                    <font color='DD0000'><b>&nbsp;\n"+
"                ";
private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

private static final String _wl_block118 ="\n"+
"                    <br>\n"+
"                    </b></font>\n"+
"                    </td></tr></table></td></tr></table>\n\n"+
"                    ";
private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

/**
 * Delete form that posts back to this page with a hidden sequence of 5, the value that the
 * deletion branch in _jspService waits for.
 */
private static final String _wl_block119 ="\n            <form method='post' name='delete_catalog_form' action=\"";
private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

private static final String _wl_block120 ="\">\n"+
"            <input type='hidden' name='sequence' value='5'>\n"+
"            ";
private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

/**
 * Form that posts the chosen schedule id as sch_id to the schedule popup page. The action URL is
 * printed between this block and the next.
 */
private static final String _wl_block121 ="\n            </form>\n\n\n"+
"            <form method=post name=schedule_information_form action='";
private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

private static final String _wl_block122 =" '>\n"+
"            <input type=hidden name=sch_id>\n"+
"            ";
private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

/**
 * Form that posts catalog_id to the catalog detail page. The edit-attributes button submits it
 * when child catalogs block the delete.
 */
private static final String _wl_block123 ="\n"+
"            </form>\n\n"+
"            <form method='post' name='catalog_details_form' action=\"";
private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

private static final String _wl_block124 ="\">\n"+
"            <input type='hidden' name='catalog_id' value=\"";
private static final byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );

private static final String _wl_block125 ="\">\n"+
"            ";
private static final byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );

private static final String _wl_block126 ="\n"+
"            </form>\n\n            ";
private static final byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );

private static final String _wl_block127 ="\n\n";
private static final byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );

private static final String _wl_block128 ="\n\n";
private static final byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );

private static final String _wl_block129 ="\n";
private static final byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );

private static final String _wl_block130 ="\n";
private static final byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );

private static final String _wl_block131 ="\n";
private static final byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );

private static final String _wl_block132 ="\n";
private static final byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );

private static final String _wl_block133 ="\n\n"+
"\n"+
"<!-- start footer -->\n"+
"\n";
private static final byte[]  _wl_block133Bytes = _getBytes( _wl_block133 );

/**
 * Footer script that computes the client render time from initialTime; the server then appends its
 * own elapsed time to the same sPerformance string.
 */
private static final String _wl_block134 ="\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
private static final byte[]  _wl_block134Bytes = _getBytes( _wl_block134 );

private static final String _wl_block135 ="\n// alert(sPerformance);\n"+
"</script>\n"+
"\n";
private static final byte[]  _wl_block135Bytes = _getBytes( _wl_block135 );

private static final String _wl_block136 ="\n\n"+
"</body>\n"+
"</html>\n";
private static final byte[]  _wl_block136Bytes = _getBytes( _wl_block136 );

private static final String _wl_block137 ="\n";
private static final byte[]  _wl_block137Bytes = _getBytes( _wl_block137 );

private static final String _wl_block138 ="\n";
private static final byte[]  _wl_block138Bytes = _getBytes( _wl_block138 );

private static final String _wl_block139 ="\n";
private static final byte[]  _wl_block139Bytes = _getBytes( _wl_block139 );

private static final String _wl_block140 ="\n";
private static final byte[]  _wl_block140Bytes = _getBytes( _wl_block140 );

private static final String _wl_block141 ="\n";
private static final byte[]  _wl_block141Bytes = _getBytes( _wl_block141 );

private static final String _wl_block142 ="\n";
private static final byte[]  _wl_block142Bytes = _getBytes( _wl_block142 );

private static final String _wl_block143 ="\n";
private static final byte[]  _wl_block143Bytes = _getBytes( _wl_block143 );

private static final String _wl_block144 ="\n";
private static final byte[]  _wl_block144Bytes = _getBytes( _wl_block144 );

private static final String _wl_block145 ="\n";
private static final byte[]  _wl_block145Bytes = _getBytes( _wl_block145 );

private static final String _wl_block146 ="\n";
private static final byte[]  _wl_block146Bytes = _getBytes( _wl_block146 );

private static final String _wl_block147 ="\n";
private static final byte[]  _wl_block147Bytes = _getBytes( _wl_block147 );

private static final String _wl_block148 ="\n\n";
private static final byte[]  _wl_block148Bytes = _getBytes( _wl_block148 );

private static final String _wl_block149 ="\n";
private static final byte[]  _wl_block149Bytes = _getBytes( _wl_block149 );

private static final String _wl_block150 ="\n";
private static final byte[]  _wl_block150Bytes = _getBytes( _wl_block150 );

private static final String _wl_block151 ="\n";
private static final byte[]  _wl_block151Bytes = _getBytes( _wl_block151 );

private static final String _wl_block152 ="\n";
private static final byte[]  _wl_block152Bytes = _getBytes( _wl_block152 );


  /**
   * Encodes a block in ISO8859_1 during class initialization. If the charset is missing, the
   * exception is swallowed, the global byte-path flag is cleared and null is returned, so every
   * later write falls back to out.print for all blocks, not only this one.
   */
  private static byte[] _getBytes(String str) {
    try {
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException unsupportedEncodingException) { }
    _WL_ENCODED_BYTES_OK = false;
    return null;
  }
  


/**
 * Handles one request. The outer try sends any Throwable to the container's page-exception
 * handling. Inside it, the page writes the header, returns early after forwarding to login when
 * the security context is invalid, and otherwise runs the body in an inner try whose finally does
 * the database and performance cleanup. Only after that does it follow a forward URL set in the
 * GUI context, if any.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
  getServletConfig().getServletContext();
  Object page = this;
  // No error page, a session required, an 8192-byte buffer and autoflush. The buffer is what lets
  // headers be set and output be cleared before forwarding, as long as fewer than 8192 bytes have
  // been written.
  PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

  JspWriter out = null;
  // Keeps the top-level writer so the outer catch can pop any nested body writers back down to it
  // before reporting the exception.
  JspWriter _originalOut = pageContext.getOut();
  out = _originalOut;
 
  // Creates the session if absent, so the ctx lookup below always has a session to read from and
  // store into.
  HttpSession session = request.getSession(true);

  try{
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
    _writeText(response, out, _wl_block28, _wl_block28Bytes);
    _writeText(response, out, _wl_block29, _wl_block29Bytes);
    _writeText(response, out, _wl_block30, _wl_block30Bytes);
    _writeText(response, out, _wl_block31, _wl_block31Bytes);
    _writeText(response, out, _wl_block32, _wl_block32Bytes);
    _writeText(response, out, _wl_block33, _wl_block33Bytes);
    _writeText(response, out, _wl_block34, _wl_block34Bytes);
    
  // Sets the HTML response headers after some text has already been written. This works only
  // because that text is still held in the page buffer and has not been committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, _wl_block35, _wl_block35Bytes);
    _writeText(response, out, _wl_block36, _wl_block36Bytes);
    
  // One AustinContext per session, shared by every page the user opens. Flags set on it here, such
  // as valid, the current submenu or a forward URL, therefore persist into later requests unless
  // they are reset.
  AustinContext ctx = null;
  // add ctx to session
  ctx = (AustinContext)session.getAttribute("ctx");
  // Unsynchronized read first, so the common case where ctx already exists takes no lock.
  if (ctx == null)
  {

    // double check in sync. block
    // if ctx != null return that.  Else create new ctx.
    synchronized(session)
    {
      // Re-read under the session lock. If two first requests of a session arrive together, only
      // one of them creates and stores a context, and the other picks it up here.
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null)
      {
        ctx =  new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
    
  }

    // Writes the first html tag; the dir attribute is added only when the context's locale is in a
    // bidi region.
    _writeText(response, out, _wl_block37, _wl_block37Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
    _writeText(response, out, _wl_block38, _wl_block38Bytes);
}
    _writeText(response, out, _wl_block39, _wl_block39Bytes);
    
  // All request parameters below are read through this FuzaoRequest wrapper, including
  // trigo_login, locale, display_look and catalog_id.
  HttpServletRequest oldRequest = new FuzaoRequest(request);
  boolean hasPopupAccess = true;  
  String trigo_login = StringUtils.checkString(oldRequest.getParameter("trigo_login"),null);

  // A trigo_login parameter makes the context initialize itself from the request, before the
  // security check below reads its security context.
  if (trigo_login!=null) 
  {
        ctx.initializeContextFromRequest(oldRequest);
  }

  // An invalid security context ends the page with a forward to the login page; nothing below runs
  // for this request.
  if(!ctx.getSecurityContext().isValid()) 
  {    
     String url_to_store = null;
     // A return URL is stored only for the secure-invoker page or when trigo_login was sent. For
     // this page without trigo_login it stays null, so login does not return here. With
     // trigo_login it becomes the URI plus "?" plus the raw query string, for example
     // .../cat_delete.jsp?trigo_login=x&catalog_id=7.
     if (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER &&
         trigo_login == null 
        )
     {
         url_to_store = null;
     }
     else
     {        
        url_to_store = oldRequest.getRequestURI() + "?" + oldRequest.getQueryString();
     }

    ctx.getGUIContext().setJSPForwardURL(url_to_store);

    _writeText(response, out, _wl_block40, _wl_block40Bytes);

    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    // Leaves before the inner try, so neither the thread registration nor the database and
    // performance cleanup in its finally runs for a login redirect.
    return;
  }

  try 
  {
    // Registered here and unregistered at the end of the matching finally, so the registration is
    // removed even when the body throws.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // Clears entries from earlier requests in the session's performance log before opening the
    // whole-page timing entry, which the finally block closes.
    ctx.getPerfLog().reset();   
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));     

    boolean hasCategoryAccess = true;

    // Access is denied only when the page lacks the "<pageId>__view" right and is not one of the
    // exempt pages: no-privilege, sign-out, effective-company admin, renderer and item workflow
    // step. For this page the view right is therefore what decides.
    if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
	subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
        !ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
        subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
        subMenu != ResourceList.PAGE_OBJ_RENDERER &&
        subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && 
        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
       ) 
    {
      hasCategoryAccess = false;
    }

    // Flags a page marked for Austin users only when the current user is not one.
    boolean austinOnlyPage = false;
    if (ctx.getPageAustinOnlyFlag(subMenu))
    {
      if (!ctx.isAustin())
      {
        austinOnlyPage = true;
      }
    }


    // Marks the context invalid when either check failed, except for pages whose id starts with
    // "HELP_". indexOf must be 0, so "HELP_X" is exempt but "X_HELP_" is not. The body later shows
    // a warning instead of content and then resets the flag.
    if ((!hasCategoryAccess || austinOnlyPage) && 
         ctx.getPageId(subMenu).indexOf("HELP_")!=0)
    {
      ctx.setValid(false);
    }

    // Records this page as the current submenu in the session's GUI context before any menu or
    // look rendering below.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Company id captured up front. It is logged as the company for Austin users, while other
    // users are logged with the security context's own company id.
    int sbd = ctx.getCompanyId();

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
    
    _writeText(response, out, _wl_block56, _wl_block56Bytes);
    _writeText(response, out, _wl_block57, _wl_block57Bytes);
    _writeText(response, out, _wl_block58, _wl_block58Bytes);
    _writeText(response, out, _wl_block59, _wl_block59Bytes);
    _writeText(response, out, _wl_block60, _wl_block60Bytes);
    _writeText(response, out, _wl_block61, _wl_block61Bytes);
    _writeText(response, out, _wl_block62, _wl_block62Bytes);
    
 // Empty unless the GB18030_enabled setting is exactly "on". Otherwise it holds a style attribute
 // with a GB18030 font family, which is printed into the tooltip popup's table cell.
 String fontStyle = "";
 if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
 {
     fontStyle =  "style=\"font-family:宋体-18030\"";  
 }

    _writeText(response, out, _wl_block63, _wl_block63Bytes);
    out.print( String.valueOf( fontStyle ));
    _writeText(response, out, _wl_block64, _wl_block64Bytes);
    
   //start timer here, before any extra processing......
   AustinTimer timer = new AustinTimer();
 
 
  // An optional locale parameter overrides the session's locale for this and later requests. An
  // absent value, an empty string or the literal "null" leaves it unchanged.
  String locale = oldRequest.getParameter("locale");
  if(locale != null && !locale.equals("") && !locale.equals("null")) 
  {
    String country = "";
    String variant = "";
    String language = "";
    // Splits on underscores into at most language, country and variant. "en_US" gives en/US/"",
    // "de" gives de/""/"", "ja_JP_JP" gives ja/JP/JP, and any fourth token is ignored.
    StringTokenizer lcTokens = new StringTokenizer(locale, "_");
    if(lcTokens.hasMoreTokens()) 
    {
       language = lcTokens.nextToken();
       if(lcTokens.hasMoreTokens()) 
       {
          country = lcTokens.nextToken();
          if(lcTokens.hasMoreTokens()) 
          {
             variant = lcTokens.nextToken();
          }
       }
    }
    // Stored on the session's locale context, so the message lookups and bidi checks that follow
    // already use the new locale.
    Locale new_locale = new Locale(language, country, variant);
    ctx.getLocaleContext().setLocale(new_locale);
 }
    
  // log the page hit        
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) 
  {
    // Reached only when bit 0 of the security context's log flag is set. For example, a flag of 3
    // logs this page hit and a flag of 2 does not.
    int userId = ctx.getSecurityContext().getUserId();

    int companyId = 0;
    if (ctx.isAustin())
    {
        companyId = sbd;
    }
    else
    {
        companyId = ctx.getSecurityContext().getCompanyId();
    }

    // One user-activity row per hit: user id, company id, this page's numeric id and the current
    // time.
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyId, subMenu, new java.util.Date()));
  }

  // Sets the local context's page to this page's id.
  ctx.getLocalContext().setPage(subMenu);

  // Opens the header timing entry; it is closed just before the body timing entry opens.
  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
  
  // if the user wanted to change the display
  if((oldRequest.getParameter("display_look") != null)) 
  {
    // A display_look parameter rebuilds the session's look before its style sheet and paragraph
    // helpers are used below.
    ctx.getGUIContext().buildLook(oldRequest.getParameter("display_look"));
  }


    _writeText(response, out, _wl_block65, _wl_block65Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
    _writeText(response, out, _wl_block66, _wl_block66Bytes);
}
    _writeText(response, out, _wl_block67, _wl_block67Bytes);
    // Page title comes from the menu data for this page id. The charset printed into the meta tag
    // is the fixed Const value, not the response's encoding.
    out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
    _writeText(response, out, _wl_block68, _wl_block68Bytes);
    out.print( String.valueOf(Const.CHARSET_VALUE));
    _writeText(response, out, _wl_block69, _wl_block69Bytes);
    out.print( String.valueOf(UtilBean.getHeadFont()));
    _writeText(response, out, _wl_block70, _wl_block70Bytes);
    _writeText(response, out, _wl_block71, _wl_block71Bytes);

    _writeText(response, out, _wl_block72, _wl_block72Bytes);
    out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
    _writeText(response, out, _wl_block73, _wl_block73Bytes);
    out.print( String.valueOf(UtilBean.getAppFont(ctx)));
    _writeText(response, out, _wl_block74, _wl_block74Bytes);
    
// session timeout in seconds, taken from the max_inactive_interval config option
    int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // The warning fires one sixth of the timeout before expiry; max_inactive_interval is the
    // timeout in seconds and defaults to 1800. With 1800, alert_time is 300, every delay printed
    // below is (1800-300)*1000 = 1500000 ms, and the message argument is 300/60 = "5". Integer
    // division drops remainders, so 1000 seconds gives 166 and "2".
    int alert_time = max_inactive_interval / 6;

    _writeText(response, out, _wl_block75, _wl_block75Bytes);
        // Threshold in milliseconds for the IE4 check. The same value is printed into every timer
        // and threshold slot so that both keepalive variants fire at the same moment.
        out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block76, _wl_block76Bytes);
    // Localized timeout warning with the remaining minutes as its argument. It is printed inside a
    // double-quoted confirm string, and the popup variant prints it again inside nested quotes.
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(alert_time / 60) + ""})));
    _writeText(response, out, _wl_block77, _wl_block77Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block78, _wl_block78Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000));
    _writeText(response, out, _wl_block79, _wl_block79Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000));
    _writeText(response, out, _wl_block80, _wl_block80Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(alert_time / 60) + ""})));
    _writeText(response, out, _wl_block81, _wl_block81Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block82, _wl_block82Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block83, _wl_block83Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block84, _wl_block84Bytes);
    out.print( String.valueOf((max_inactive_interval - alert_time) * 1000 ));
    _writeText(response, out, _wl_block85, _wl_block85Bytes);
    // Toolbar position from UtilBean, written into the head before the dockbar script is loaded.
    out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
    _writeText(response, out, _wl_block86, _wl_block86Bytes);
    
    // breadcrumbs..

    StringBuffer path_of_active_page = new StringBuffer();
    // Holds the breadcrumb cells from the current ancestor down to this page. Each loop pass
    // builds a new buffer with the ancestor's link first and the previous cells after it.
    StringBuffer href_part = new StringBuffer();

    // Menu entry for this page. Its parent chain supplies the breadcrumb, and its color scheme
    // supplies the separator image.
    TopMenu2 currMenu = ctx.getMenu(subMenu);


  String color_scheme_name = currMenu.getColorSchemeName();
  IColorScheme color_scheme_bb = ctx.getGUIContext().getColorScheme( color_scheme_name );


    // Opens the breadcrumb table. It is closed after the cells are appended once the loop has
    // finished.
    path_of_active_page.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

    //the current page....
    href_part.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    // Last breadcrumb cell: this page's main page name in bold, without a link, and with width
    // 100% so it takes the remaining space.
    String name = currMenu.getMainPageName(ctx);
    href_part.append("<b><font color='#111111'>");
    href_part.append(name);
    href_part.append("</font></b></td>");

    // Walks up to the root, putting each ancestor in front. For page C under B under root A, the
    // first pass gives [B link][sep][C] and the second gives [A link][sep][B link][sep][C], so the
    // finished trail reads from root to current page.
    while(currMenu.getParentMenu() != null) 
    {                       
      currMenu = currMenu.getParentMenu();

      //tab name
      String name_for_path = null;
      // The topmost menu is labelled with its tab name, and every intermediate menu with its main
      // page name.
      if (currMenu.getParentMenu() == null)
      {
        name_for_path = currMenu.getName();
      }
      else
      {
        name_for_path = currMenu.getMainPageName(ctx);
      }

      // Keeps the cells built so far so they can be re-appended after the new ancestor's link and
      // separator.
      StringBuffer temp_href_part = href_part;

      href_part = new StringBuffer();

      href_part.append("<td valign='middle' nowrap style='font-size:7pt'>");
      href_part.append("<a target=rightframe href='");

      String href_to_add = ctx.getPageURL( currMenu.getMainPageId() );
      href_part.append(href_to_add);
      href_part.append("'>");        
      
      href_part.append("<b><font color='#111111'>");
      href_part.append(name_for_path);
      href_part.append("</font></b>");
      href_part.append("</a></td>");                         

      // Separator image from the color scheme of the page's own menu, and the same for every level
      // of the trail.
      String sep = color_scheme_bb.getSeparatorImgTag(ctx);    

      String temp_table = "<td valign='middle'>" + sep + "</td>";
      href_part.append(temp_table);
      href_part.append(temp_href_part);  
    }
    
    path_of_active_page.append(href_part);
    path_of_active_page.append("</tr></table>");


    _writeText(response, out, _wl_block87, _wl_block87Bytes);
    // Only addable or bookmarkable pages register a link with the left frame's LastVisitedModule.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) 
    {
      // Anchor markup for the link. It is passed through escapeForJS before printing because it
      // lands inside a single-quoted JavaScript string argument.
      String link =   "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +   "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";

    
    _writeText(response, out, _wl_block88, _wl_block88Bytes);
    out.print( String.valueOf(ctx.getPageId(subMenu)));
    _writeText(response, out, _wl_block89, _wl_block89Bytes);
    out.print( String.valueOf(subMenu ));
    _writeText(response, out, _wl_block90, _wl_block90Bytes);
    // The escaping keeps quotes in the page title or URL from ending the addLink argument early.
    out.print( String.valueOf(StringUtils.escapeForJS(link)));
    _writeText(response, out, _wl_block91, _wl_block91Bytes);
    }
    
    _writeText(response, out, _wl_block92, _wl_block92Bytes);
    out.print( String.valueOf(path_of_active_page.toString()));
    _writeText(response, out, _wl_block93, _wl_block93Bytes);

    // Hidden fields carrying the numeric page id and the page id string.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    // Closes the header timing entry and opens the body entry, which closes after the body whether
    // or not the warning branch runs.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));     
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));     

    // The context is invalid when the access check above failed, and then the page shows only a
    // no-privilege warning.
    if (!ctx.isValid()) 
    {
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      // Reset so that the next page the session opens starts valid instead of inheriting this
      // denial.
      ctx.setValid(true);
    } 
    else 
    {     

    
    // Localized sync-failure and item-modified messages, escaped for JavaScript because they sit
    // inside double-quoted strings in the smartrenderer object.
    _writeText(response, out, _wl_block94, _wl_block94Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    _writeText(response, out, _wl_block95, _wl_block95Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    _writeText(response, out, _wl_block96, _wl_block96Bytes);
    // Writes true or false as JavaScript literals: bidi from the current locale, and the
    // length-check flag from whether the default locale is ja_JP.
    out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
    _writeText(response, out, _wl_block97, _wl_block97Bytes);
    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")? "true" : "false"));
    _writeText(response, out, _wl_block98, _wl_block98Bytes);
        


    // Confirmation text for the delete dialog goes inside single quotes, and the cancellation text
    // inside the alert's double quotes. Neither is escaped for JavaScript here.
    _writeText(response, out, _wl_block99, _wl_block99Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ARE_YOU_SURE).toString()));
    _writeText(response, out, _wl_block100, _wl_block100Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_DELETE_OPERATION_CANCELLED).toString()));
    _writeText(response, out, _wl_block101, _wl_block101Bytes);
                    
               // Becomes false only when a valid-looking catalog_id fails to load. In that case
               // the not-found box is shown and the picker, warnings and forms are all skipped.
               boolean catalog_ok = true;

               // Catalog holder used by both select beans. setBean stores the looked-up catalog in
               // it, and getBean reads the current one back for the permission check and for the
               // rendering.
               CatalogBean catalogBean            = SessionBeanBasket.getCtg(ctx);
               BackLink backLink                  = new BackLink(oldRequest);
               // Extends the incoming back link with this page and a leading-space "catalog
               // delete" label. The copy is embedded in the schedule and detail forms so that
               // those pages can link back here.
               BackLink deleteBackLink            = backLink.addNewLink(Tools.getURL(ctx, subMenu), " " + ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DELETE).toString(), "");   
               ButtonList buttonList              = new ButtonList();
               // Parsed from the request. Only an id that Checks.isCatalogIdValid accepts leads to
               // a lookup.
               int catalog_id                     = Checks.checkCatalogId(oldRequest.getParameter("catalog_id"));
               
               SelectBeanManager selectBeanMgr;
               // Security object for the catalog delete action, handed to the catalog picker along
               // with the shared catalog bean.
               Object selbean_a_cat_del_perms = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__delete);

               SelectCtg selCtg = new SelectCtg(ctx,catalogBean, selbean_a_cat_del_perms);
               SelectCtgVersion selectCtgVersion = new SelectCtgVersion(ctx,catalogBean, false);

               // The manager is built with the catalog picker as its only select bean.
               ISelectBean[] selectBeans = {selCtg};

               // Create SelectBean
               selectBeanMgr = new SelectBeanManager(ctx, oldRequest, subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_EXPLORER).toString(), "", false, selectBeans);      

               // Add back link to buttonList
               buttonList.addButton(ctx, backLink);

               // See what has to be done
               if (Checks.isCatalogIdValid(catalog_id)) 
               {
                  // Looks the catalog up, stores it in the bean and moves the manager to sequence
                  // 2. An AustinException leaves the sequence untouched and sets catalog_ok to
                  // false.
                  try 
                  {                     
                       // catalog_id is valid
                       catalogBean.setBean(ctx.getCatalogMgr().getCatalogById(catalog_id));
                       // pass the catalog info to the selectBeanCtg
                       selectBeanMgr.setSequence(2);
                  } 
                  catch(AustinException exc) 
                  {
                       // no such catalog_id
                       catalog_ok = false;
                       
    // Not-found notice: a warning icon and the localized message inside the grey bordered box.
    _writeText(response, out, _wl_block102, _wl_block102Bytes);
    out.print( String.valueOf(ctx.getImageString(ResourceList.CATALOG_IMAGE_WARNING_ICON, -1, -1, 0)));
    _writeText(response, out, _wl_block103, _wl_block103Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_NOT_FOUND).toString()));
    _writeText(response, out, _wl_block104, _wl_block104Bytes);
    
                  }
               }

               // Catalog currently held by the bean, read after any lookup above. It is used for
               // the group permission check and the collaboration-area query.
               ICatalog catalog = catalogBean.getBean();

               boolean display_flow = true;

               // Checked at every sequence from 2 up, so a posted delete at sequence 5 is also
               // re-checked against the catalog's object group before any deletion runs.
               if (selectBeanMgr.getSequence() >= 2) 
               {
                   // first check if we have access to delete the catalog
                   int ctg_group_id = catalog.getObjectGroupId();

                   // Without the delete right on the catalog's group, the whole picker and delete
                   // flow is replaced by a privilege message naming the catalog.
                   if(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete, ctg_group_id)) 
                   {
                         display_flow = false;
                   }
               }
               
               boolean display = true;

               if(display_flow == false) 
               {
                   // no permission to delete this catalog
                   out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_DONT_HAVE_PRIVILEGES, new Object[]{catalog.getName()}).toString()));
               } 
               else if(catalog_ok == true) 
               {

    
    // Renders the catalog picker with its "choose catalog" title. Its HTML sits between the two
    // blank-line blocks.
    _writeText(response, out, _wl_block105, _wl_block105Bytes);
    out.print( String.valueOf(selectBeanMgr.render(subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_CHOOSE_CATALOG).toString(), "")));
    _writeText(response, out, _wl_block106, _wl_block106Bytes);
    
                    // select bean rendering is over
                    ICatalog selectedCatalog = catalogBean.getBean();
                    
                    // Sequence 2 is the state after a catalog was picked but before the delete was
                    // confirmed, and it decides which warning and buttons appear.
                    if (selectBeanMgr.getSequence() == 2) 
                    {
                        // A non-null, non-empty list of child catalog ids blocks the delete. A
                        // null list and an empty list both go on to the deletable path.
                        if (selectedCatalog.getAttributeValues(CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db) != null && selectedCatalog.getAttributeValues(CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db).size() > 0 ) 
                        {
                            // we can not delete a catalog with child catalogs
                            
    _writeText(response, out, _wl_block107, _wl_block107Bytes);
    out.print( String.valueOf(ctx.getImageString(ResourceList.CATALOG_IMAGE_WARNING_ICON, -1, -1, 0)));
    _writeText(response, out, _wl_block108, _wl_block108Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_CANNOT_DELETE_CATALOG).toString()));
    _writeText(response, out, _wl_block109, _wl_block109Bytes);
    
                            // Instead of a delete button, offers an edit-attributes button that
                            // submits catalog_details_form for the selected catalog.
                            buttonList.addSpace();                         
                            buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.CATALOG_IMAGE_EDIT_CTG_ATTRIBS),"edit catalog attributes","onClick=\"document.catalog_details_form.submit(); return false\"",true,null));
                            
                        } 
                        else 
                        {   


    
    // Opens the warning box and prints its icon; the text that follows depends on whether
    // collaboration areas use the catalog.
    _writeText(response, out, _wl_block110, _wl_block110Bytes);
    out.print( String.valueOf(ctx.getImageString(ResourceList.CATALOG_IMAGE_WARNING_ICON, -1, -1, 0)));
    _writeText(response, out, _wl_block111, _wl_block111Bytes);
    
                            // Collaboration areas found here only produce a warning with their
                            // names. In this branch no delete button is added to buttonList.
                            ICollaborationArea [] colArea = catalog.getCollaborationAreas();
                            if(colArea != null && colArea.length > 0) 
                            {                                                     


    
    // Attention message, with "<br>" as its argument, followed by one bold line for each
    // collaboration area name.
    _writeText(response, out, _wl_block112, _wl_block112Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ATTENTION_USING_CATALOG, new Object[]{"<br>"}).toString()));
    _writeText(response, out, _wl_block113, _wl_block113Bytes);
    
                            for(int j = 0; j < colArea.length; j++) 
                            {

    
    _writeText(response, out, _wl_block114, _wl_block114Bytes);
    out.print( String.valueOf(colArea[j].getName()));
    _writeText(response, out, _wl_block115, _wl_block115Bytes);
    
                            }
    
    // Closes the nested warning tables opened before the area list. Its line ends are written as
    // \r\n.
    _writeText(response, out, _wl_block116, _wl_block116Bytes);
    
                          } 
                          else 
                          {                      

    
    // No children and no collaboration areas: the page states which catalog the button will delete
    // and adds that button.
    _writeText(response, out, _wl_block117, _wl_block117Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_WILL_DELETE_CATALOG, new Object[]{selectedCatalog.getName()}).toString()));
    _writeText(response, out, _wl_block118, _wl_block118Bytes);
    
                              buttonList.addSpace();
                              // The button only calls submit_delete_catalog_form, so the confirm
                              // dialog decides whether the sequence-5 form is actually posted.
                              buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),"onClick=\"submit_delete_catalog_form(); return false\"",true,null));
                            }
                        }                      
                    }                    

                    // Deletion step, reached only after the group permission check above passed
                    // for this same request and the manager reports sequence 5.
                    if (selectBeanMgr.getSequence() == 5 && catalog_ok == true) 
                    {
                        // The catalog is ready to be deleted
                        try 
                        {
                            // bookmarks pointing at the deleted catalog have to be cleaned up
                            QueryExec.deleteBookmarkForCatalog(ctx,
                                                               ctx.getCompanyId(), 
                                                               "%ctg_id="+selectedCatalog.getId()+"&%");
                            // Before this, bookmarks in the user's company whose stored link
                            // contains "ctg_id=<id>&" were removed. For id 42 the pattern is
                            // "%ctg_id=42&%", and the trailing & keeps a bookmark for ctg_id=420
                            // from matching.
                            int user_id = ctx.getSecurityContext().getUserId();
                            ExecutableEnum eexec               = ExecutableEnum.CATALOG_DELETE_ENUM;
                            Attributes attributes              = new Attributes();
                            // The job's only attribute is catalog_id with the selected catalog's
                            // id.
                            attributes.addToValues("catalog_id", selectedCatalog.getId());
                            // Catalog-delete job titled with the localized label and the catalog
                            // name after a <b> tag, owned by the current user and the effective
                            // company.
                            Job job                            = new Job(ctx, 
                                                                         eexec,
                                                                         ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DELETE).toString() + " <b>" + selectedCatalog.getName(), user_id,
                                                                         ctx.getSecurityContext().getEffCmpId(),attributes,'N');
                            // Immediate schedule. The catalog is removed by the queued job, not
                            // inside this request.
                            Schedule schedule               = new Schedule(ctx, -1, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DELETE).toString(), ScheduleTypeEnum.IMMEDIATE_ENUM);
                            
                            // The schedule is attached before insertToDb, so it is stored together
                            // with the job.
                            job.addSchedule(schedule);
                            job.insertToDb();      
                 
                            // Read only after the job has been stored. This id becomes the sch_id
                            // in the link to the schedule popup.
                            String jobId = "" + schedule.getScheduleId();
                           
                            // Button that points the parent frame at the schedule popup for this
                            // schedule, for example ...?sch_id=57.
                            String linkToJob =  UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_SCHEDULE_VIEW) ,"onClick=\"parent.location='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?sch_id=" + jobId + "'; return false;\"", true,null );                                                     
                            // Success message with the schedule-view button as its argument, so
                            // the user can follow the queued delete.
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DELETE_SCHEDULED, new Object[] {linkToJob}).toString()));                            
                                                        
                        } 
                        catch(AustinException exc) 
                        {
                            // Any AustinException from the bookmark cleanup, job creation or
                            // insert shows a generic failure message. Bookmarks deleted before the
                            // failure stay deleted in this request's transaction until the finally
                            // block commits or rolls back.
                            out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_FAILED_CATALOG_DELETE).toString()));
                        }
                    }
               
    // The delete form posts back to this page's URL and carries the back link's hidden fields.
    _writeText(response, out, _wl_block119, _wl_block119Bytes);
    out.print( String.valueOf(Tools.getURL(ctx,subMenu)) );
    _writeText(response, out, _wl_block120, _wl_block120Bytes);
    out.print( String.valueOf(backLink.getIntoForm()));
    _writeText(response, out, _wl_block121, _wl_block121Bytes);
    out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP)));
    _writeText(response, out, _wl_block122, _wl_block122Bytes);
    // The schedule form carries the extended back link so that the popup can return to this delete
    // page.
    out.print( String.valueOf(deleteBackLink.getIntoForm()));
    _writeText(response, out, _wl_block123, _wl_block123Bytes);
    out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATALOG_DETAIL)));
    _writeText(response, out, _wl_block124, _wl_block124Bytes);
    // When no catalog is held, catalog_id is written as an empty string instead of "null".
    out.print( selectedCatalog == null ? "" : String.valueOf(selectedCatalog.getId()));
    _writeText(response, out, _wl_block125, _wl_block125Bytes);
    out.print( String.valueOf(deleteBackLink.getIntoForm()));
    _writeText(response, out, _wl_block126, _wl_block126Bytes);
    
                 }
         
    
    _writeText(response, out, _wl_block127, _wl_block127Bytes);
    // Scroller from the current look, built from the same buttonList that is printed below, which
    // holds the back link plus any edit or delete button.
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
    
    _writeText(response, out, _wl_block128, _wl_block128Bytes);
    // The button list renders itself through String.valueOf, which calls its toString.
    out.print( String.valueOf( buttonList ));
    _writeText(response, out, _wl_block129, _wl_block129Bytes);
    _writeText(response, out, _wl_block130, _wl_block130Bytes);
    _writeText(response, out, _wl_block131, _wl_block131Bytes);
    _writeText(response, out, _wl_block132, _wl_block132Bytes);
    
    _writeText(response, out, _wl_block133, _wl_block133Bytes);
    
    }
        
    // Runs for both the warning and the normal body, closing the body timing entry opened after
    // the header.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));     
    
    _writeText(response, out, _wl_block134, _wl_block134Bytes);
    
        try 
        {
          // Elapsed server time from the timer started after the tooltip script. It is appended to
          // the client's sPerformance string and recorded per page id in AustinPerformance.
          timer.stop();
          out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");           
          AustinPerformance.update(subMenu, timer.getDiff());
        } 
        catch(Throwable t) 
        {
          // A timing failure is only printed, so the footer and the bottom row are still written.
          t.printStackTrace();
        }
     
    
    _writeText(response, out, _wl_block135, _wl_block135Bytes);
    // Bottom row from the current look, followed by the closing body and html tags.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response, out, _wl_block136, _wl_block136Bytes);
    
  
    _writeText(response, out, _wl_block137, _wl_block137Bytes);
    _writeText(response, out, _wl_block138, _wl_block138Bytes);
    _writeText(response, out, _wl_block139, _wl_block139Bytes);
    _writeText(response, out, _wl_block140, _wl_block140Bytes);
    _writeText(response, out, _wl_block141, _wl_block141Bytes);
    _writeText(response, out, _wl_block142, _wl_block142Bytes);
    _writeText(response, out, _wl_block143, _wl_block143Bytes);
    _writeText(response, out, _wl_block144, _wl_block144Bytes);
    _writeText(response, out, _wl_block145, _wl_block145Bytes);
    _writeText(response, out, _wl_block146, _wl_block146Bytes);
    _writeText(response, out, _wl_block147, _wl_block147Bytes);
    _writeText(response, out, _wl_block148, _wl_block148Bytes);
       _writeText(response, out, _wl_block149, _wl_block149Bytes);
     
  } 
  catch (Throwable t) 
  {
    // redirect to the static error page in the user's locale
    String lang = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // Default response to any failure in the body: a script that sends the top window to the
    // static error page with the user's locale setting appended, or an empty locale when none is
    // found.
    String redir = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + lang + "\"\n" + "</script>\n";
    try 
    {
      // AustinException is treated as expected; any other Throwable is logged to the jsp.footer
      // logger with its stack trace.
      if (!(t instanceof AustinException))
      {          
        Logger.getLogger("jsp.footer").error("Not an AustinException",t);
      }
    
      // Only when exception_visible is exactly "true" and the user is an Austin user is the
      // redirect replaced by the stack trace, rendered as an error box.
      if (Configuration.getValue("exception_visible", "").equals("true") && ctx.isAustin())
      {
        CharArrayWriter caw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(caw);
        t.printStackTrace(pw);
        // The stack trace is read from the CharArrayWriter while the PrintWriter is still open,
        // and the PrintWriter is closed afterwards.
        redir = UtilBean.showError(ctx,caw.toString());   
        pw.close();
      }
    }
    catch(Throwable t2)
    {
    }
    finally
    {
      // Printed in finally, so the redirect or the error box is written even if logging or
      // building the stack trace throws.
      out.println(redir);
    }
  } 
  finally 
  {
    try 
    {
      // Cleans up the database context first, then closes the whole-page timing entry and switches
      // to a transaction so the performance dump and the final commit happen inside it.
      ctx.getDBContext().cleanUp();     
      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();
      // The profile id returned by the dump is used only for the optional profile link below.
      int profile_id = ctx.getPerfLog().dump();
      // profile popup only when PERF_POPUP is set in the session
      try 
      {                
        // A PERF_POPUP session entry adds a link to the profile analysis page for this id.
        // Failures here are logged and do not stop the commit.
        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && hasPopupAccess) 
        {                  
          String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
          String link = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url  + "'); return false;\"", false,null);
          out.println(UtilBean.showResult(ctx,"Profile info for " + profile_id + " ready at " + link));                  
        }
      } 
      catch(Throwable t) 
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", t);        
      }
    
      // Commits the request's database work, including the bookmark deletion and the job insert,
      // together with the performance data.
      ctx.getDBContext().commit();      
    } 
    catch(Throwable t) 
    {
        // Any failure in the cleanup, dump or commit rolls back the whole transaction, and the
        // inner finally still cleans up the database context.
        ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    } 
    finally 
    {
        ctx.getDBContext().cleanUp();          
    }

    // unregister the jsp
    FuzaoThread.unregisterThread();
  }

  // A forward URL can also be set on the session's GUI context while the page runs. Once the
  // finally block has run, the page forwards there instead of writing its closing text.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
     // if there are any forwards being registered, get them.
     StringBuffer urlParams = new StringBuffer("");
     // Collected parameters become a query string, with "?" before the first and "&" before the
     // rest; {a=1, b=2} gives "?a=1&b=2". HashMap iteration order is not defined, so the parameter
     // order can vary, and keys and values are not URL-encoded.
     HashMap params = ctx.getGUIContext().getJSPForwardParams();
     if (null != params && params.size() > 0)
     {
        int i = 0;
        Set set = params.entrySet();
        Iterator iter = set.iterator(); 
        while (iter.hasNext())
        {
           Map.Entry me = (Map.Entry)iter.next();
           String key = (String) me.getKey();
           String value = (String) me.getValue();

           if (i == 0)
           {
              urlParams = urlParams.append("?" + key + "=" + value + "");
           }
           else
           {
              urlParams = urlParams.append("&" + key + "=" + value + "");
           }
           i++;
        }
     }

     // jsp forward already set so forward to it with the collected params
     String outstr = new String(urlParams.toString().getBytes("UTF-8"), "ISO8859-1"); 

     // Before this, outstr was built by encoding the query string as UTF-8 and reading each byte
     // back as one ISO8859-1 character. ASCII is unchanged, while "é", two UTF-8 bytes, becomes
     // two characters. The forward URL is the stored base followed by that string.
     StringBuffer forward_url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL());
     forward_url.append(outstr);
     // Cleared before forwarding so that the next request in this session does not forward again.
     ctx.getGUIContext().setJSPForwardURL(null);

     // Discards the page output still buffered so the forwarded page starts from an empty
     // response.
     out.clear();
     pageContext.forward(forward_url.toString());
     return;
  }

  
  
    _writeText(response, out, _wl_block150, _wl_block150Bytes);
       _writeText(response, out, _wl_block151, _wl_block151Bytes);
    _writeText(response, out, _wl_block152, _wl_block152Bytes);
  }
  catch (Throwable t) {
    
    // Pops nested body writers until the original writer is current again, so the container's
    // exception handling writes to the page's own output.
    while (out != null && out != _originalOut)
      out = pageContext.popBody();
    
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
  }

    
  }
}
