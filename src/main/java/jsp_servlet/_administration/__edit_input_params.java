/*
 * Serves a page that creates or edits a named input-parameters document whose attributes are typed
 * by a spec. _jspService first makes sure the session holds an AustinContext and forwards to the
 * login page when its security context is invalid. It then prepares the session's
 * InputParamsDocBean according to the doit mode: "new" fills in spec defaults and "edit" loads the
 * document from the database. A SelectBeanManager collects the document name, and once it is
 * complete an item is built from the spec and rendered as an editable table. On "save" the request
 * fields are copied into both the item and the bean and written out; in the other modes the bean's
 * values are copied into the item. Static markup goes out through _writeText as pre-encoded bytes,
 * and the finally block closes the performance log and the DB context before any pending forward
 * URL is followed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectTextFieldBean;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DateUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditSpecWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.view.ItemView;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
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
import java.util.Locale;
import java.util.Map;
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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet for the input-parameters editor; _isStale and _staticIsStale report whether the
 * page or any of its five included fragments has changed since the recorded timestamps.
 */
public final class __edit_input_params extends JspBase implements StaleIndicator {


/**
 * Page id used for the access check, page URLs, the title, the performance log keys, the activity
 * log and the breadcrumb; it is static and not final, so every request served by this class shares
 * one value.
 */
static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS;

static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_input_params.jsp#1 $";

static final String cvsTagName = "$Name:  $";

/**
 * Starts true and is switched off by _getBytes when the encoding is unavailable; it is declared
 * above the block fields, so its initializer runs before theirs and cannot overwrite a false set
 * while they are encoded.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * Charset used to pre-encode every static block; as a compile-time constant it is already usable
 * while the block fields below are being initialized.
 */
private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Checks the page and then each include in turn and returns true at the first stale resource, so
   * the later ones are not consulted; the checker is obtained by casting the servlet context.
   */
  public boolean _isStale() {
    StaleChecker checker =
      (StaleChecker)getServletConfig().getServletContext();
    Object depobj = null;
    long lastModified = 0L;
          if (checker.isResourceStale("/administration/edit_input_params.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
      return false;
}
  /**
   * Same resource list as _isStale but takes the checker as an argument, so it can be called
   * without an instance; when an include is added or removed, both lists must change together.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object depobj = null;
    long lastModified = 0L;
          if (checker.isResourceStale("/administration/edit_input_params.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
          if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
      return false;
}
/**
 * Each _wl_blockN string is paired with a _wl_blockNBytes array that is encoded once at class
 * load; _jspService writes them in numeric order, with dynamic values printed between some pairs.
 */
private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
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

private final static java.lang.String  _wl_block10 ="\n";
private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

private final static java.lang.String  _wl_block11 ="\n";
private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

private final static java.lang.String  _wl_block12 ="\n";
private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

private final static java.lang.String  _wl_block13 ="\n";
private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

private final static java.lang.String  _wl_block14 ="\n";
private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

private final static java.lang.String  _wl_block15 ="\n";
private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

private final static java.lang.String  _wl_block16 ="\n";
private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

private final static java.lang.String  _wl_block17 ="\n";
private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

private final static java.lang.String  _wl_block18 ="\n";
private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

private final static java.lang.String  _wl_block19 ="\n\n";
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

private final static java.lang.String  _wl_block25 ="\n";
private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

private final static java.lang.String  _wl_block26 ="\n\n";
private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

private final static java.lang.String  _wl_block27 ="\n\n";
private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

private final static java.lang.String  _wl_block28 ="\n";
private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

private final static java.lang.String  _wl_block29 ="\n\n";
private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

private final static java.lang.String  _wl_block30 ="\n";
private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

private final static java.lang.String  _wl_block31 ="\n";
private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

private final static java.lang.String  _wl_block32 ="\n";
private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

private final static java.lang.String  _wl_block33 ="\n";
private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

private final static java.lang.String  _wl_block34 ="\n";
private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

private final static java.lang.String  _wl_block35 ="\n";
private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

private final static java.lang.String  _wl_block36 ="\n";
private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

private final static java.lang.String  _wl_block37 ="\n";
private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

private final static java.lang.String  _wl_block38 ="\n\n";
private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

private final static java.lang.String  _wl_block39 ="\n\n";
private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

private final static java.lang.String  _wl_block40 ="\n\n\n";
private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

/**
 * Blocks 41 to 43 form the first opening html tag, and block 42 adds a right-to-left dir attribute
 * only when the context locale is a bidi region.
 */
private final static java.lang.String  _wl_block41 ="\n<html ";
private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

private final static java.lang.String  _wl_block42 =" dir=\"RTL\" ";
private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

private final static java.lang.String  _wl_block43 =">\n";
private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

private final static java.lang.String  _wl_block44 ="\n";
private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

private final static java.lang.String  _wl_block45 ="\n";
private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

private final static java.lang.String  _wl_block46 ="\n\n";
private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

private final static java.lang.String  _wl_block47 ="\n";
private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

private final static java.lang.String  _wl_block48 ="\n<script src=\"/js/invokeCal.js\"></script>\n\n";
private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

private final static java.lang.String  _wl_block49 ="\n\n\n\n";
private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

private final static java.lang.String  _wl_block50 ="\n";
private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

private final static java.lang.String  _wl_block51 ="<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

private final static java.lang.String  _wl_block52 ="\n";
private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

private final static java.lang.String  _wl_block53 ="\n";
private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

private final static java.lang.String  _wl_block54 ="\n";
private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

private final static java.lang.String  _wl_block55 ="\n";
private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

private final static java.lang.String  _wl_block56 ="\n";
private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

private final static java.lang.String  _wl_block57 ="\n";
private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

private final static java.lang.String  _wl_block58 ="\n";
private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

private final static java.lang.String  _wl_block59 ="\n";
private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

private final static java.lang.String  _wl_block60 ="\n";
private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

private final static java.lang.String  _wl_block61 ="\n";
private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

private final static java.lang.String  _wl_block62 ="\n";
private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

private final static java.lang.String  _wl_block63 ="\n";
private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

private final static java.lang.String  _wl_block64 ="\n";
private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

private final static java.lang.String  _wl_block65 ="\n";
private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

private final static java.lang.String  _wl_block66 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

private final static java.lang.String  _wl_block67 ="\n";
private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

private final static java.lang.String  _wl_block68 ="\n";
private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

/**
 * Starts the script holding the popup function; the GB18030 font style held in ff is printed
 * between this block and block 70, inside the opening td tag.
 */
private final static java.lang.String  _wl_block69 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

private final static java.lang.String  _wl_block70 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

private final static java.lang.String  _wl_block71 ="\n\n<html ";
private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

private final static java.lang.String  _wl_block72 =" dir=\"RTL\" ";
private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

/**
 * The page title from Tools.displayTitle is printed after this block, and Const.CHARSET_VALUE is
 * printed after block 74 inside the content-type meta tag.
 */
private final static java.lang.String  _wl_block73 =">\n<head>\n<title>";
private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

private final static java.lang.String  _wl_block74 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

private final static java.lang.String  _wl_block75 ="\">\n\n";
private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

private final static java.lang.String  _wl_block76 ="\n<script src=\"/js/tools.js\"></script>\n\n";
private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

private final static java.lang.String  _wl_block77 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

private final static java.lang.String  _wl_block78 ="\n\n";
private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

private final static java.lang.String  _wl_block79 ="\n\n";
private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

private final static java.lang.String  _wl_block80 ="\n\n";
private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

/**
 * Session-timeout script: the millisecond threshold and the localized warning text are printed
 * between blocks 81 and 91, with the same threshold repeated at each setTimeout and comparison.
 */
private final static java.lang.String  _wl_block81 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

private final static java.lang.String  _wl_block82 =")\n        {\n            if (window.confirm(\"";
private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

private final static java.lang.String  _wl_block83 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

private final static java.lang.String  _wl_block84 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

private final static java.lang.String  _wl_block85 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

private final static java.lang.String  _wl_block86 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

private final static java.lang.String  _wl_block87 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

private final static java.lang.String  _wl_block88 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

private final static java.lang.String  _wl_block89 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

private final static java.lang.String  _wl_block90 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

private final static java.lang.String  _wl_block91 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

private final static java.lang.String  _wl_block92 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

private final static java.lang.String  _wl_block93 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

/**
 * Opens the bookmark script; the page id, subMenu and the escaped link HTML are printed between
 * blocks 94 and 97, and only when the page is addable or bookmarkable.
 */
private final static java.lang.String  _wl_block94 ="\n   page_bookmark_mylinks_submenu_id = '";
private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

private final static java.lang.String  _wl_block95 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

private final static java.lang.String  _wl_block96 ="', '";
private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

private final static java.lang.String  _wl_block97 ="');\n           }\n        }\n    }\n";
private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

private final static java.lang.String  _wl_block98 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

private final static java.lang.String  _wl_block99 ="\";\n    }\n}\n\n</script>\n\n";
private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

/**
 * The SMARTRENDERER messages, the bidi flag and the Japanese length-check flag are printed between
 * blocks 100 and 104 as JavaScript string and boolean values.
 */
private final static java.lang.String  _wl_block100 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

private final static java.lang.String  _wl_block101 ="\";\n  this.ITEM_MODIFIED_JS = \"";
private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

private final static java.lang.String  _wl_block102 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

private final static java.lang.String  _wl_block103 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

private final static java.lang.String  _wl_block104 =";\n\n</script>\n";
private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

private final static java.lang.String  _wl_block105 ="\n";
private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

/**
 * The form's JavaScript validation code is printed right after this block, inside the same script
 * element as submit_edit_input_params_form.
 */
private final static java.lang.String  _wl_block106 ="\n<script>\nfunction submit_edit_input_params_form()\n{\n    var f = document.edit_input_params_form;\n    f.doit.value='save';\n    if (f.onsubmit())\n        f.submit();\n}\n\n";
private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

/**
 * The action URL for this page is printed between blocks 107 and 108, so the form posts back here
 * with the hidden doit field that the submit function sets to "save".
 */
private final static java.lang.String  _wl_block107 ="\n</script>\n<form method=post\n       name=edit_input_params_form\n       action=\"";
private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

private final static java.lang.String  _wl_block108 ="\"\n       onsubmit='return check_edit_input_params_form();'>\n<input type=hidden name=doit>\n";
private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

private final static java.lang.String  _wl_block109 ="\n";
private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

private final static java.lang.String  _wl_block110 ="\n</form>\n";
private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

private final static java.lang.String  _wl_block111 ="\n\n";
private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

private final static java.lang.String  _wl_block112 ="\n\n";
private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

private final static java.lang.String  _wl_block113 ="\n";
private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

private final static java.lang.String  _wl_block114 ="\n";
private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

private final static java.lang.String  _wl_block115 ="\n";
private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

private final static java.lang.String  _wl_block116 ="\n";
private final static byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

private final static java.lang.String  _wl_block117 ="\n\n\n<!-- start footer -->\n\n";
private final static byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

/**
 * Client timing script; the server timing line is printed between blocks 118 and 119 so that
 * sPerformance holds both figures.
 */
private final static java.lang.String  _wl_block118 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private final static byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

private final static java.lang.String  _wl_block119 ="\n// alert(sPerformance);\n</script>\n\n";
private final static byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

private final static java.lang.String  _wl_block120 ="\n\n</body>\n</html>\n";
private final static byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

private final static java.lang.String  _wl_block121 ="\n";
private final static byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

private final static java.lang.String  _wl_block122 ="\n";
private final static byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

private final static java.lang.String  _wl_block123 ="\n";
private final static byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

private final static java.lang.String  _wl_block124 ="\n";
private final static byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );

private final static java.lang.String  _wl_block125 ="\n";
private final static byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );

private final static java.lang.String  _wl_block126 ="\n";
private final static byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );

private final static java.lang.String  _wl_block127 ="\n";
private final static byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );

private final static java.lang.String  _wl_block128 ="\n";
private final static byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );

private final static java.lang.String  _wl_block129 ="\n";
private final static byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );

private final static java.lang.String  _wl_block130 ="\n";
private final static byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );

private final static java.lang.String  _wl_block131 ="\n";
private final static byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );

private final static java.lang.String  _wl_block132 ="\n\n";
private final static byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );

private final static java.lang.String  _wl_block133 ="\n";
private final static byte[]  _wl_block133Bytes = _getBytes( _wl_block133 );

private final static java.lang.String  _wl_block134 ="\n";
private final static byte[]  _wl_block134Bytes = _getBytes( _wl_block134 );

private final static java.lang.String  _wl_block135 ="\n";
private final static byte[]  _wl_block135Bytes = _getBytes( _wl_block135 );

private final static java.lang.String  _wl_block136 ="\n\n\n\n";
private final static byte[]  _wl_block136Bytes = _getBytes( _wl_block136 );

/**
 * Fast path writes the pre-encoded bytes through the container's ByteWriter, which requires out to
 * be that writer type; if encoding failed at load or the response charset differs from the Latin-1
 * family, the string is printed so the writer encodes it. For example, a UTF-8 response takes the
 * print path.
 */
private static void _writeText(ServletResponse response, JspWriter out, String theString, byte[] theBytes)
        throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        ((ByteWriter)out).write(theBytes, theString);
        return;
    }

    out.print(theString);
}

/**
 * Returns false only for the listed Latin-1 compatible charset names; any other value, including
 * null, counts as changed, because String.equals(null) is false.
 */
private static boolean _hasEncodingChanged(ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if(_WL_ORIGINAL_ENCODING.equals(currentEncoding) ||
       "ISO-8859-1".equals(currentEncoding) ||
       "Cp1252".equals(currentEncoding) ||
       "ISO8859_1".equals(currentEncoding) ||
       "ASCII".equals(currentEncoding))
        return false;

    if ("ISO8859_1".equals(currentEncoding)) return false;
    return true;
}

/**
 * Makes a value fit inside a double-quoted HTML attribute by replacing the five markup characters
 * with entities, for example a"b<c becoming a&quot;b&lt;c; null yields an empty string rather than
 * "null".
 */
private static String _escapeAttribute(String s) {
    if (s == null) return "";
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        switch (c) {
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
 * Runs during class initialization for each block; on UnsupportedEncodingException it clears
 * _WL_ENCODED_BYTES_OK and returns null, and _writeText then never reads the null arrays because
 * it checks the flag first.
 */
private static byte[] _getBytes(String theString) {
    try {
        return theString.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (UnsupportedEncodingException e) {
    _WL_ENCODED_BYTES_OK = false;
    return null;
    }
}

/**
 * Handles every request in one pass: login check, access check, bean preparation and save, header,
 * body, footer, DB cleanup, then an optional forward. Any Throwable that escapes goes to
 * handlePageException after nested body writers are unwound.
 */
public void  _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException{
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Requests a session, an 8192-byte buffer and autoflush; the out.clear() calls before the two
    // forwards work only while the page output still fits in that buffer and has not been flushed.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

    JspWriter out = pageContext.getOut();

    // Kept so the outer catch can pop any pushed body writers until out is the page's own writer
    // again.
    JspWriter _originalOut = out;
    // getSession(true) creates a session when there is none, so the attribute lookup for ctx below
    // never runs on a null session.
    HttpSession session = request.getSession(true);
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
	_writeText(response, out, _wl_block25,  _wl_block25Bytes); 
	_writeText(response, out, _wl_block26,  _wl_block26Bytes); 
	_writeText(response, out, _wl_block27,  _wl_block27Bytes); 
	_writeText(response, out, _wl_block28,  _wl_block28Bytes); 
	_writeText(response, out, _wl_block29,  _wl_block29Bytes); 
	_writeText(response, out, _wl_block30,  _wl_block30Bytes); 
	_writeText(response, out, _wl_block31,  _wl_block31Bytes); 
	_writeText(response, out, _wl_block32,  _wl_block32Bytes); 
	_writeText(response, out, _wl_block33,  _wl_block33Bytes); 
	_writeText(response, out, _wl_block34,  _wl_block34Bytes); 
	_writeText(response, out, _wl_block35,  _wl_block35Bytes); 
	_writeText(response, out, _wl_block36,  _wl_block36Bytes); 
	_writeText(response, out, _wl_block37,  _wl_block37Bytes); 
	_writeText(response, out, _wl_block38,  _wl_block38Bytes); 
 
  // Sets the HTML response headers while output is still buffered, so they can still take effect.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

	_writeText(response, out, _wl_block39,  _wl_block39Bytes); 
	_writeText(response, out, _wl_block40,  _wl_block40Bytes); 

AustinContext ctx;
AustinTimer timer;
int companyId;

// Double-checked creation under the session lock, so concurrent first requests in one session end
// up sharing one AustinContext instead of each storing its own.
ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
{
    synchronized (session)
    {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

	_writeText(response, out, _wl_block41,  _wl_block41Bytes); 
    // This bidi test uses the locale as it was before any locale request parameter is applied
    // further down, while the second html tag uses the updated locale.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
	_writeText(response, out, _wl_block42,  _wl_block42Bytes); 
    }
	_writeText(response, out, _wl_block43,  _wl_block43Bytes); 

// All request parameters below are read through this wrapper.
FuzaoRequest r = new FuzaoRequest(request);
boolean needProfiling = true;

// checkString with a null default yields null for a missing parameter, so the context is
// initialized from the request only when a trigo_login value is present.
String loginMsg = com.ibm.ccd.common.util.StringUtils.checkString(r.getParameter("trigo_login"), null);
if (null != loginMsg)
{
    ctx.initializeContextFromRequest(r);
}
// On an invalid security context the return below leaves before FuzaoThread registration and
// before the inner try, so none of the cleanup in its finally block runs for this path.
if (!ctx.getSecurityContext().isValid())
{
    String forwardTmpURL = null;
    if( subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER
        ||  null != loginMsg )
    {
        // The current URL and query are kept as the return target only for the secure-invoker page
        // or a login attempt; in every other case the forward URL is set to null.
        forwardTmpURL = r.getRequestURI() +"?"+ r.getQueryString();
    }
    ctx.getGUIContext().setJSPForwardURL(forwardTmpURL);

	_writeText(response, out, _wl_block44,  _wl_block44Bytes); 

    // Discards the buffered markup so that the forward to the login page sends only the login
    // page's output.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}

try
{
    // Paired with FuzaoThread.unregisterThread in the finally block below, which runs on every
    // exit from this try.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // The "Page::" section opened here is ended in the finally block; the Header and Body sections
    // are nested inside it.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
   
    // hasAccess becomes false only when subMenu is none of the listed exempt pages and the
    // security context lacks the page's view action, which is formed by appending "__view" to the
    // page id, so a page id X checks the action X__view.
    boolean hasAccess = (
        subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
        !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
        subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
        subMenu != ResourceList.PAGE_OBJ_RENDERER &&
        subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        ) ? false : true;

    // Austin Only check
    boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu) &&
                          !ctx.isAustin()) ? false : true;

    // A failed access or Austin-only check marks the context invalid unless the page id starts
    // with "HELP_"; the page still processes the request, but the body then shows a warning
    // instead of the form.
    if ((!hasAccess || !austinOnly) && !ctx.getPageId(subMenu).startsWith("HELP_"))
    {
        ctx.setValid(false);
    }

    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    
    // Kept for the activity log entry, which records this company id for Austin users.
    companyId = ctx.getCompanyId();

	_writeText(response, out, _wl_block46,  _wl_block46Bytes); 
	_writeText(response, out, _wl_block47,  _wl_block47Bytes); 
	_writeText(response, out, _wl_block48,  _wl_block48Bytes); 

    // The transaction begun here is committed only when the name step is complete, and it is
    // cleaned up in the finally block in every case.
    ctx.getDBContext().useTransaction();

    TableBean table = null;
    ItemView view = null;
    Form form = null;
    // The back link built from the request is added to the button list and its fields are written
    // into the form.
    BackLink bl = new BackLink(r);
    ButtonList bList = new ButtonList();

// doit defaults to "new"; "edit" loads an existing document and "save" is set by the submit
// script; any other value skips both setup branches and keeps the session bean as it is.
String doit = com.ibm.ccd.common.util.StringUtils.checkString(r.getParameter("doit"), "new");
String params_doc_path = com.ibm.ccd.common.util.StringUtils.checkString(r.getParameter("params_doc_path"), "");

// The bean comes from the session basket, so attributes, name and spec id set by one request are
// still present when the next request arrives.
InputParamsDocBean bean_main = SessionBeanBasket.getInputParamsDocBean(ctx);
// When the request carries no spec id, the id remembered in the session bean is used instead, so a
// post that omits it keeps working on the same spec.
int input_spec_id = com.ibm.ccd.common.util.StringUtils.checkInt(r.getParameter("input_spec_id"), Checks.SPEC_ID_DEFAULT_VALUE);

if ( input_spec_id == Checks.SPEC_ID_DEFAULT_VALUE )
{
    input_spec_id = com.ibm.ccd.common.util.StringUtils.checkInt(bean_main.getInputSpecId(), Checks.SPEC_ID_DEFAULT_VALUE);
}

// Text field bean for the document name, bound to the session bean; the fourth argument lists
// punctuation characters such as brackets, slashes, quotes and '#'.
SelectTextFieldBean spb1_sel_params_doc_name =
    new SelectTextFieldBean( ctx,  bean_main, "sel_params_doc_name", "[]{}:\\\\/\"'#@<>,*|");
// "new" clears the bean, takes params_doc_path as the directory and an empty name, then stores
// each spec path whose node has a non-null default value; paths without a default are left absent
// from the attributes.
if ("new".equals(doit))
{   
    bean_main.setAttributes(new HashMap());
    bean_main.setDir(params_doc_path);
    bean_main.setName("");
    bean_main.setInputSpecId("" + input_spec_id);
    spb1_sel_params_doc_name.setElementValue("");

    //
    // Set default values
    //
    ISpec spec = ctx.getCatalogMgr().getSpecById(input_spec_id);
    for (Iterator i = spec.getPathMap().keySet().iterator(); i.hasNext(); )
    {
        String p = (String) i.next();
        INode node = spec.getINode(p);
        String value = node.getDefaultValue();
        if (value != null)
        {
            bean_main.setAttribute(p, value);
        }
    }
   
}
else if ("edit".equals(doit))
{
    // "edit" splits the incoming path into the parent directory (with "/" appended) and the name,
    // and stores the spec id before fromDb so the bean loads the document that these fields
    // identify.
    bean_main.setDir(com.ibm.ccd.common.util.StringUtils.getParentPath(params_doc_path)+"/");
    bean_main.setName(com.ibm.ccd.common.util.StringUtils.getNameFromPath(params_doc_path));
    spb1_sel_params_doc_name.setElementValue(bean_main.getName());
    bean_main.setInputSpecId("" + input_spec_id);
    bean_main.fromDb(ctx);
}

// The manager wraps just the name field; its prompt text is built from the bean's type.
ISelectBean[] bean = new ISelectBean[]{ spb1_sel_params_doc_name };
SelectBeanManager demo_sbm = 
    new SelectBeanManager(ctx,
                          r,
                          subMenu,
                          ctx.getMessage(ResourceList.SELECTBEANS_INFO_CREATE_EDIT,
                                         new Object[]{bean_main.getType()}).toString(),
                          "",
                          false,
                          bean);

if (!"new".equals(doit))
{
    demo_sbm.setSequence(2); // start second sequence as the first has been done.
}

// The item, view, table and form are built only when the name step is complete, and the same test
// guards the rendering of the form further down, so their null initial values are never used.
if (demo_sbm.isComplete())
{
    // Slashes are removed from the entered name, so "a/b" becomes "ab"; the resulting bean path is
    // also what the back link reopens.
    bean_main.setName(com.ibm.ccd.common.util.StringUtils.replaceString(spb1_sel_params_doc_name.getElementValue(), "/", ""));
    params_doc_path = bean_main.getPath();

    HashMap values = bean_main.getAttributes();

    // A fresh catalog bound to the spec produces an item whose nodes follow that spec.
    ICatalog catalog = ctx.getCatalogMgr().newCatalog();
    ISpec spec = ctx.getCatalogMgr().getSpecById(input_spec_id);
    catalog.setSpec(spec);
    IItem item = catalog.newItem();

    if ("save".equals(doit))
    {
        //
        // Build pathMap to allow paths in items to get converted
        // to paths in beans.
        //
        HashMap pathMap = spec.getPathMap();
        // Inverts the spec's path map into node id string to spec path; for example, a node with
        // id 42 at path Spec/Field gives the entry "42" to Spec/Field, which turns item node ids
        // back into bean keys.
        HashMap updatedMap = new HashMap();
        for (Iterator i = pathMap.keySet().iterator(); i.hasNext();)
        {
            String iPath = (String) i.next();
            com.ibm.ccd.element.interfaces.INode iNode = (com.ibm.ccd.element.interfaces.INode) pathMap.get(iPath);
            updatedMap.put("" + iNode.getId(), iPath);
        }

        //
        // Update item and bean.
        //
        ArrayList nodes = item.getOrderedAttributeList();
        // Each entry of the item's ordered attribute list is turned into a node id with
        // Checks.checkNodeId, and that id selects both the node and the request parameter names.
        for (Iterator i = nodes.iterator(); i.hasNext();)
        {
            String path = (String) i.next();
            int nodeId = Checks.checkNodeId( path);
            INode node = item.getNode(nodeId);
            BasicTypeEnum type =
                BasicTypeEnum.getEnumFromDbName(
                        node.getAttributeValue(SchemaFacetEnum.TYPE_ENUM.db));
            // Multi-occurrence nodes read one parameter per occurrence up to the maximum, for
            // example ita_42_0, ita_42_1 and ita_42_2 for node 42 with a maximum of 3, falling
            // back to the _date variant; a missing parameter stores null.
            if (node.isMultiOccurrence())
            {
                for (int occ =0; occ < node.getMaxOccurrence(); occ++)
                {
                    String nodeValue = null;
                    nodeValue = r.getParameter("ita_" + nodeId + "_" + occ);
                    if (nodeValue == null)
                    {
                        nodeValue = r.getParameter("ita_" + nodeId + "_" + occ + "_date");
                    }

                    //
                    // If node is a date, need to parse and format into a standard string.
                    //
                    if (type == BasicTypeEnum.DATE_ENUM &&
                        com.ibm.ccd.common.util.StringUtils.checkString(nodeValue, null) != null)
                    {
                        // Non-blank date input is parsed with mode 2 for date-only nodes and mode
                        // 1 otherwise, then reformatted as dd-MMM-yyyy HH:mm:ss so that stored
                        // dates share one text form.
                        nodeValue = DateUtils.formatDate(
                                DateInputCtrl.parseDate(
                                        ctx,
                                        (item.getNode(nodeId).isDateOnly()
                                         ? 2
                                         : 1),
                                        nodeValue),
                                "dd-MMM-yyyy HH:mm:ss");
                    }

                    // Item keys use the node path and bean keys use the spec path, each suffixed
                    // with '#' and the occurrence index, so the two stores stay aligned.
                    item.setGlobalAttribute(node.getPath() + '#' + occ, nodeValue);
                    bean_main.setAttribute((String) updatedMap.get("" + nodeId) + '#' + occ, nodeValue);
                }
            }
            else
            {
                String nodeValue = null;
                // Single-occurrence nodes read ita_<nodeId> first and fall back to
                // ita_<nodeId>_date, since date controls post under that name.
                nodeValue = r.getParameter("ita_" + nodeId);
                if (nodeValue == null)
                {
                    nodeValue = r.getParameter("ita_" + nodeId + "_date");
                }
                //
                // If node is a date, need to parse and format into a standard string.
                //
                if (type == BasicTypeEnum.DATE_ENUM &&
                    com.ibm.ccd.common.util.StringUtils.checkString(nodeValue, null) != null)
                {
                    nodeValue = DateUtils.formatDate(
                            DateInputCtrl.parseDate(
                                    ctx,
                                    (item.getNode(nodeId).isDateOnly()
                                     ? 2
                                     : 1),
                                    nodeValue),
                            "dd-MMM-yyyy HH:mm:ss");
                }

                item.setGlobalAttribute(node.getPath(), nodeValue);
                bean_main.setAttribute((String) updatedMap.get("" + nodeId), nodeValue);
            }
        }
        // Written only after every node has been copied, so the document is stored with the full
        // set of submitted values.
        bean_main.toDB(ctx);
    }
    else
    {
        //
        // Set attributes first.
        //
        for (Iterator i = values.keySet().iterator(); i.hasNext(); )
        {
            // Bean keys may carry an occurrence suffix; when the whole key is not a spec path, the
            // part before '#' is looked up, so Spec/Field#1 resolves through Spec/Field, and keys
            // that still do not resolve are skipped.
            String p = (String) i.next();
            int nodeId = spec.getNodeIdFromPath(p);
            if (nodeId == Checks.NODE_ID_DEFAULT_VALUE)
            {
                int j = p.indexOf("#");
                if (j != -1)
                {
                    nodeId = spec.getNodeIdFromPath(p.substring(0, j));
                }
            }
            if ( Checks.isNodeIdValid(nodeId))
            {
                // Any exception thrown here propagates to the page's Throwable handler, which
                // writes the error-redirect script instead of the form.
                item.setAttributeValueUsingPathAndThrowExceptionForInvalidTypeConversion(p,
                                                                                         (String) values.get(p));
            }
        }
    }

    view = new ItemView(ctx, null, item);

    //
    // Build inputs table
    //
    String[] tableTitle = new String[3];
    tableTitle[0] = ctx.getMessage(ResourceList.GENERAL_INFO_NAME).toString();
    tableTitle[1] = ctx.getMessage(ResourceList.GENERAL_INFO_TYPE).toString();
    tableTitle[2] = ctx.getMessage(ResourceList.GENERAL_INFO_VALUE).toString();
    table =
        new TableBean(
                null,
                ctx, 
                subMenu,
                ctx.getMessage(ResourceList.AUSTINBEANS_INFO_ENTER_VALUES).toString(),
                tableTitle.length, 
                tableTitle,
                null,
                "");

    // Back link first, then the commit button, whose onClick calls submit_edit_input_params_form
    // and returns false so that the link itself does nothing.
    bList.addButton(ctx, bl);
    bList.addButton(
            UtilBean.getSubmitButtonJS(
                    ctx,
                    ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                    "onClick='submit_edit_input_params_form(); return false'",
                    true,
                    null));

    // The form name must match the HTML form and the document.edit_input_params_form reference in
    // the submit script.
    form = new Form(ctx, "edit_input_params_form");
    try
    {
        // Fills the table rows and registers the form controls; an AustinException is printed and
        // rendering continues with whatever the table already holds.
        view.displayHierarchalAddModTable(table, form);
    }
    catch (AustinException ae)
    {
        ae.printStackTrace();
    }

    // Commits the item work and bean save inside the complete branch; requests that stop at the
    // name step do not reach this commit.
    ctx.getDBContext().commit();
}

	_writeText(response, out, _wl_block49,  _wl_block49Bytes); 
	_writeText(response, out, _wl_block50,  _wl_block50Bytes); 
	_writeText(response, out, _wl_block51,  _wl_block51Bytes); 
	_writeText(response, out, _wl_block52,  _wl_block52Bytes); 
	_writeText(response, out, _wl_block53,  _wl_block53Bytes); 
	_writeText(response, out, _wl_block54,  _wl_block54Bytes); 
	_writeText(response, out, _wl_block55,  _wl_block55Bytes); 
	_writeText(response, out, _wl_block56,  _wl_block56Bytes); 
	_writeText(response, out, _wl_block57,  _wl_block57Bytes); 
	_writeText(response, out, _wl_block58,  _wl_block58Bytes); 
	_writeText(response, out, _wl_block59,  _wl_block59Bytes); 
	_writeText(response, out, _wl_block60,  _wl_block60Bytes); 
	_writeText(response, out, _wl_block61,  _wl_block61Bytes); 
	_writeText(response, out, _wl_block62,  _wl_block62Bytes); 
	_writeText(response, out, _wl_block63,  _wl_block63Bytes); 
	_writeText(response, out, _wl_block64,  _wl_block64Bytes); 
	_writeText(response, out, _wl_block65,  _wl_block65Bytes); 

	_writeText(response, out, _wl_block66,  _wl_block66Bytes); 
	_writeText(response, out, _wl_block67,  _wl_block67Bytes); 
	_writeText(response, out, _wl_block68,  _wl_block68Bytes); 

  // ff stays empty unless the GB18030_enabled setting is "on", in which case it holds a
  // font-family style printed into the popup cell.
  String ff = "";
  if ( Configuration.getValue("GB18030_enabled", "off").equals("on") )
  {
      ff = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }

  //
  // Check if a locale override was passed in the request
  //
  
  String localeString = null;
  String country = "";
  String language = "";
  String variant  = "";

  // A locale parameter such as fr_CA splits into language fr, country CA and an empty variant; an
  // empty value or the text "null" is ignored, and the chosen locale is stored in the context, so
  // it persists for the session.
  localeString = r.getParameter("locale");
  if ( localeString != null && !localeString.equals("") && !localeString.equals("null") ) {
    // Get individual components
      StringTokenizer tok = new StringTokenizer(localeString, "_");

      if (tok.hasMoreTokens())
      {
          language = tok.nextToken();

          if (tok.hasMoreTokens())
          {
              country = tok.nextToken();

              if (tok.hasMoreTokens())
              {
                  variant = tok.nextToken();
              }
          }
      }
    ctx.getLocaleContext().setLocale( new Locale(language, country,variant));
  }
	_writeText(response, out, _wl_block69,  _wl_block69Bytes); 
	out.print( ff );
	_writeText(response, out, _wl_block70,  _wl_block70Bytes); 
	// Started before the header is written and stopped in the footer, so the server time it
	// reports covers header and body rendering.
	timer = new AustinTimer();
    // Log the page visit when user activity logging is enabled
    if (((1 & ctx.getSecurityContext().getLogFlag()) == 1))
    {
        int user_id = ctx.getSecurityContext().getUserId();
        int company_id0 = 0;
        if(ctx.isAustin())
            company_id0 = companyId;
        else company_id0 = ctx.getSecurityContext().getCompanyId();       
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id, company_id0, subMenu, new Date()));
    }
 
    // Set current page in local context
  
    ctx.getLocalContext().setPage(subMenu);
  
    //profiling
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
 
    // A display_look parameter rebuilds the GUI look before the header uses its stylesheet and
    // scroller.
    if (null != r.getParameter("display_look"))
    {
        ctx.getGUIContext().buildLook(r.getParameter("display_look"));
    }

	_writeText(response, out, _wl_block71,  _wl_block71Bytes); 
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
	_writeText(response, out, _wl_block72,  _wl_block72Bytes); 
    }
	_writeText(response, out, _wl_block73,  _wl_block73Bytes); 
	out.print(String.valueOf( Tools.displayTitle(ctx, subMenu)));
	_writeText(response, out, _wl_block74,  _wl_block74Bytes); 
	out.print(String.valueOf(Const.CHARSET_VALUE));
	_writeText(response, out, _wl_block75,  _wl_block75Bytes); 
	out.print(String.valueOf(UtilBean.getHeadFont()));
	_writeText(response, out, _wl_block76,  _wl_block76Bytes); 
	_writeText(response, out, _wl_block77,  _wl_block77Bytes); 
	_writeText(response, out, _wl_block78,  _wl_block78Bytes); 
	out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
	_writeText(response, out, _wl_block79,  _wl_block79Bytes); 
	out.print(String.valueOf(UtilBean.getAppFont(ctx)));
	_writeText(response, out, _wl_block80,  _wl_block80Bytes); 
	
    // The interval is in seconds and defaults to 1800; the warning fires a sixth earlier, so 1800
    // gives warnAt 300, a threshold of (1800 - 300) * 1000 = 1500000 ms, and 300 / 60 = 5 in the
    // message; integer division truncates both.
    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),
                                                   1800);
    int warnAt = maxInactiveInterval / 6;

	_writeText(response, out, _wl_block81,  _wl_block81Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block82,  _wl_block82Bytes); 
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warnAt/60 + ""})));
	_writeText(response, out, _wl_block83,  _wl_block83Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block84,  _wl_block84Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block85,  _wl_block85Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block86,  _wl_block86Bytes); 
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{warnAt/60 + ""})));
	_writeText(response, out, _wl_block87,  _wl_block87Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block88,  _wl_block88Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block89,  _wl_block89Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block90,  _wl_block90Bytes); 
	out.print(String.valueOf((maxInactiveInterval - warnAt)*1000));
	_writeText(response, out, _wl_block91,  _wl_block91Bytes); 
	out.print(String.valueOf( UtilBean.getToolbarPos(ctx)));
	_writeText(response, out, _wl_block92,  _wl_block92Bytes); 

    // Builds the breadcrumb from the current menu up: each parent is prepended as a link cell plus
    // separator before the cells built so far, so menus A > B > C render as A, B, then a bold,
    // unlinked C.
    StringBuffer sbPath = new StringBuffer();
    StringBuffer sbPath2 = new StringBuffer();
    TopMenu2 menu = ctx.getMenu(subMenu);
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

    sbPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    sbPath2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    sbPath2.append("<b><font color='#111111'>");
    sbPath2.append(menu.getMainPageName(ctx));
    sbPath2.append("</font></b></td>");

    while (menu.getParentMenu() != null) {
        menu = menu.getParentMenu();
        StringBuffer tmp = sbPath2;

        // The top-most menu shows its own name, and intermediate menus show their main page name.
        String  name =
            (null == menu.getParentMenu() ?
             menu.getName() : menu.getMainPageName(ctx));

        sbPath2 = new StringBuffer();
        sbPath2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        sbPath2.append(ctx.getPageURL(menu.getMainPageId()));
        sbPath2.append("'><b><font color='#111111'>");
        sbPath2.append(name);
        sbPath2.append("</font></b></a></td>");
        sbPath2.append(
                "<td valign='middle'>"
                    + colorScheme.getSeparatorImgTag(ctx)
                    + "</td>");
        sbPath2.append(tmp);
    }
    sbPath.append(sbPath2);
    sbPath.append("</tr></table>");

	_writeText(response, out, _wl_block93,  _wl_block93Bytes); 

    if ((ctx.getPageAddFlag(subMenu)) || (ctx.getPageBookmarkableFlag(subMenu)))
    {
        // Link HTML for the left frame's recently visited list; it is escaped for JavaScript
        // before being placed inside the single-quoted addLink call.
        String admPageSubMenuLink =
            "<a "
                + "class=popupMenu "
                + "target=rightframe "
                + "href=\""+ctx.getPageURL(subMenu)+"\">"
                + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                + ctx.getPageTitle(subMenu)
                + "</td></a>";

	_writeText(response, out, _wl_block94,  _wl_block94Bytes); 
	// The page id, subMenu and link are passed to addLink only if the nested frames and their
	// LastVisitedModule instance exist in the browser.
	out.print(String.valueOf(ctx.getPageId(subMenu)));
	_writeText(response, out, _wl_block95,  _wl_block95Bytes); 
	out.print(String.valueOf( subMenu));
	_writeText(response, out, _wl_block96,  _wl_block96Bytes); 
	out.print(String.valueOf( StringUtils.escapeForJS(admPageSubMenuLink)));
	_writeText(response, out, _wl_block97,  _wl_block97Bytes); 

    }

	_writeText(response, out, _wl_block98,  _wl_block98Bytes); 
	// The breadcrumb table is placed into the parent window's path_of_active_page element when
	// that element exists.
	out.print(String.valueOf(sbPath.toString()));
	_writeText(response, out, _wl_block99,  _wl_block99Bytes); 



    // Hidden page identifiers
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    // Closes the header timing section and opens the body section, which ends just before the
    // footer script.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
    /*****************     END OF HEADER    *********************/

    if (!ctx.isValid())
    {
        // No access to this page: show a warning
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );
        // After the warning, the valid flag is set back to true so the next page in this session
        // starts from a valid state.
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {

	_writeText(response, out, _wl_block100,  _wl_block100Bytes); 
	// Messages are escaped for JavaScript because they land inside double-quoted string literals.
	out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
	_writeText(response, out, _wl_block101,  _wl_block101Bytes); 
	out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
	_writeText(response, out, _wl_block102,  _wl_block102Bytes); 
	out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
	_writeText(response, out, _wl_block103,  _wl_block103Bytes); 
	// ignoreLengthCheck is true only when the default locale is ja_JP.
	out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
	_writeText(response, out, _wl_block104,  _wl_block104Bytes); 
	_writeText(response, out, _wl_block105,  _wl_block105Bytes); 

	// The name-step markup is written whether or not the step is complete.
	out.write(demo_sbm.render(subMenu, ctx.getMessage(ResourceList.AUSTINBEANS_INFO_PARAMATERS_VALUE_SET).toString(), ""));

if (demo_sbm.isComplete())
{

	_writeText(response, out, _wl_block106,  _wl_block106Bytes); 
	// The validation code comes from the same Form the view filled, so it covers the controls in
	// the table below.
	out.print(String.valueOf(form.getJSValidationCode()));
	_writeText(response, out, _wl_block107,  _wl_block107Bytes); 
	out.print(String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS)));
	_writeText(response, out, _wl_block108,  _wl_block108Bytes); 
	// The table holds the hierarchical add/modify controls that the view built from the item.
	out.println(table.displayTable());
	out.println("<p>");

    //
    // If save was successful, display message.
    //
    if ("save".equals(doit))
    {
        // Shown only on a save request, which reaches this point only after the bean has been
        // written and the transaction committed.
        out.println(
                UtilBean.showResult(
                        ctx,
                        ctx.getMessage(ResourceList.SELECTBEANS_INFO_SUCCESSFULLY_SAVED).toString()));
    }

	// The view's hidden fields and the back-link fields go inside the form, so they are posted
	// back with the save.
	out.println(view.getFormHidden());
	_writeText(response, out, _wl_block109,  _wl_block109Bytes); 
	out.print(String.valueOf(bl.getIntoForm()));
	_writeText(response, out, _wl_block110,  _wl_block110Bytes); 

    // Reopens this page in edit mode for the same document and spec; the path came from the
    // request, so it is escaped before going into the attribute, while the spec id is an int and
    // needs no escaping.
    String xtraParams = 
        "<input type=\"hidden\" name=\"doit\" value=\"edit\">" +
        "<input type=\"hidden\" name=\"params_doc_path\" value=\"" + _escapeAttribute(params_doc_path) + "\">" +
        "<input type=\"hidden\" name=\"" + "input_spec_id" + "\" value=\"" + input_spec_id + "\">";
    BackLink backLink = new BackLink(r).addNewLink(
                            Tools.getURL(ctx, subMenu),
                            ctx.getMessage(ResourceList.SELECTBEANS_INFO_MODIFY_INPUT_PARAMETERS).toString(),
                            xtraParams);

    // The EditSpecWA form and its JavaScript action are emitted with this back link attached.
    out.println( EditSpecWA.getForm(ctx, backLink) + 
                 EditSpecWA.getJSAction() );

}

	_writeText(response, out, _wl_block111,  _wl_block111Bytes); 
	// The scroller and the button list are written even when access was denied, so the back and
	// commit buttons still appear.
	out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bList));
	_writeText(response, out, _wl_block112,  _wl_block112Bytes); 
	out.print(String.valueOf(bList));
	_writeText(response, out, _wl_block113,  _wl_block113Bytes); 
	_writeText(response, out, _wl_block114,  _wl_block114Bytes); 
	_writeText(response, out, _wl_block115,  _wl_block115Bytes); 
	_writeText(response, out, _wl_block116,  _wl_block116Bytes); 

	_writeText(response, out, _wl_block117,  _wl_block117Bytes); 
 
    }
    
    // Closes the body section opened after the header, before the timing footer is written.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
	_writeText(response, out, _wl_block118,  _wl_block118Bytes); 
	// Timing failures are caught and printed so that the footer and the closing tags are still
	// written.
	try
	{
	    timer.stop();
	    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		AustinPerformance.update(subMenu, timer.getDiff());
	}
	catch (Throwable t)
	{
	    t.printStackTrace();
	}

	_writeText(response, out, _wl_block119,  _wl_block119Bytes); 

    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    /*****************     START OF FOOTER    *********************/
   
	_writeText(response, out, _wl_block120,  _wl_block120Bytes); 

	_writeText(response, out, _wl_block121,  _wl_block121Bytes); 
	_writeText(response, out, _wl_block122,  _wl_block122Bytes); 
	_writeText(response, out, _wl_block123,  _wl_block123Bytes); 
	_writeText(response, out, _wl_block124,  _wl_block124Bytes); 
	_writeText(response, out, _wl_block125,  _wl_block125Bytes); 
	_writeText(response, out, _wl_block126,  _wl_block126Bytes); 
	_writeText(response, out, _wl_block127,  _wl_block127Bytes); 
	_writeText(response, out, _wl_block128,  _wl_block128Bytes); 
	_writeText(response, out, _wl_block129,  _wl_block129Bytes); 
	_writeText(response, out, _wl_block130,  _wl_block130Bytes); 
	_writeText(response, out, _wl_block131,  _wl_block131Bytes); 
	_writeText(response, out, _wl_block132,  _wl_block132Bytes); 
	_writeText(response, out, _wl_block133,  _wl_block133Bytes); 

}
catch (Throwable t)
{
	// Default error output is a script that sends the top window to the static error page with the
	// user's locale setting, or an empty locale when the setting is blank.
	String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "");
	String logStr = "<script language=\"JavaScript\">\n" +
                 "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
                 "</script>\n"; 
	try
	{
        // Only non-AustinException errors are logged here; AustinException instances reach the
        // user through the redirect or the stack trace without a log entry.
        if (!(t instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }

		// The stack trace replaces the redirect only when exception_visible is "true" and the user
		// is an Austin user; a failure inside this block is swallowed, and the finally still
		// prints logStr.
		if (("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()))
		{
			// The buffer starts at 1000 characters and grows to fit the whole stack trace.
			CharArrayWriter cw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter( cw );
			t.printStackTrace( pw );
			logStr = UtilBean.showError( ctx, cw.toString());
			pw.close();
		}
	}
	catch ( Throwable e )
	{
	}
	finally
	{
		out.println(logStr);
	}
}
finally	
{
    try
    {
        // Cleans up the page's DB context, ends the "Page::" timing, then opens a new transaction
        // just to dump the performance log and commits it; any failure rolls back, and cleanUp
        // runs again in every case.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        // The id returned by the dump is the one the profile link opens.
        int profile_id = ctx.getPerfLog().dump();

        // Offer a link to the page profile when the performance popup is enabled
        try
        {
            // The profile link is shown only when the session holds a PERF_POPUP entry; a failure
            // here is logged and does not stop the commit.
            if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null)&&needProfiling)
            {
                String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                String param = "?profile_id=" + profile_id;

                String linkStr = UtilBean.getSubmitButtonJS(ctx,
                                                            "<b><u> Page Profile </u></b>",
                                                            "onClick=\"openTrigoPopupWin('" + url + param + "'); return false;\"",
                                                            false, null);

                out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + linkStr));
            }
        }
        catch (Throwable t4)
        {
            Logger.getLogger("jsp.footer").error("Could not display popup", t4);
        }

        ctx.getDBContext().commit();
    }
    catch (Throwable t5)
    {
        ctx.getDBContext().rollback();

        t5.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t5);
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }

    // Runs after every path through the inner try, pairing with registerJSP.
    FuzaoThread.unregisterThread();
}

//
// Forwarding code for login and invoke to secure invoke
//
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
{
     // Builds the query for a pending forward: the first entry adds "?k=v" and later ones "&k=v",
     // so a and b with values 1 and 2 give ?a=1&b=2, in the HashMap's iteration order.
     StringBuffer tmp = new StringBuffer("");
     String tmpKey, tmpValue;
     HashMap h = ctx.getGUIContext().getJSPForwardParams();
     if(null != h && h.size() > 0)
     {
         int i = 0;
         Iterator j = h.entrySet().iterator();
         while(j.hasNext())
         {
             Map.Entry e = (Map.Entry) j.next();
             tmpKey = (String) e.getKey();
             tmpValue = (String) e.getValue();
             if(0 == i) tmp.append("?").append(tmpKey).append("=").append(tmpValue).append("");
             else tmp.append("&").append(tmpKey).append("=").append(tmpValue).append("");
             ++i;
         }
     }

     // Re-encode the UTF-8 bytes of the query string as ISO8859-1
     String tmpUrl = ctx.getGUIContext().getJSPForwardURL() + new String(tmp.toString().getBytes("UTF-8"),"ISO8859-1");
	
     // Cleared before forwarding so that the next request through this context does not forward
     // again.
     ctx.getGUIContext().setJSPForwardURL(null);
    
     // Drops the buffered page output so that only the forward target's response is sent.
     out.clear();
     pageContext.forward(tmpUrl);
     return;
 }

	// Trailing static blocks are written only when no forward took place.
	_writeText(response, out, _wl_block134,  _wl_block134Bytes); 
	_writeText(response, out, _wl_block135,  _wl_block135Bytes); 
	_writeText(response, out, _wl_block136,  _wl_block136Bytes); 

  } catch( Throwable _ex ) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException( _ex );
  }

}

}
