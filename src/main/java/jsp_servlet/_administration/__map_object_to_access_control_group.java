/*
 * Renders an administration page where a signed-in user picks an object type, an object of that
 * type and an access control group, and then stores the chosen group id on the chosen object.
 * _jspService writes fixed text blocks mixed with dynamic values. Along the way it resolves the
 * session context, sends users without a valid security context to login, checks view privilege,
 * and emits the header, session-timeout script and breadcrumb. Only then does it render the
 * selection UI and any mapping result. Body errors become a redirect script, and a finally block
 * always closes perf logging and the DB context before a pending forward is followed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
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
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectObject;
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.selectBeans.SelectObjectType;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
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

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Page servlet whose static String/byte[] pairs hold every fixed piece of markup. The single
 * request method writes those pieces in order through _writeText, with computed values printed
 * between them.
 */
public final class __map_object_to_access_control_group extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
/**
 * Logger shared by all requests; in this page it is only used to record a failed object-to-group
 * mapping inside the body.
 */
static Logger logger = Logger.getLogger("map_object_to_access_control_group");
/**
 * Page identifier used throughout the request: for the privilege lookup, the perf-log labels, the
 * current submenu, the user-activity log row, the title, the menu chain and the selection manager.
 */
static int subMenu = ResourceList.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP;
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/map_object_to_access_control_group.jsp#1 $";
static final String cvsTagName = "$Name$";

/**
 * Declared before the block fields on purpose, so its true initializer runs first. If _getBytes
 * then fails while the blocks are being initialized, it sets this to false and nothing later
 * resets it to true. That keeps _writeText off the byte path whenever a block's bytes are null.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * Charset the fixed blocks are pre-encoded with. _hasEncodingChanged compares the response charset
 * against this so it can decide whether those bytes can be written as they are.
 */
private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Returns true as soon as the page itself or any of its five included resources is reported
   * stale by the servlet context, cast to a StaleChecker. It returns false only when all six
   * checks pass; the checks run in order and stop at the first stale one.
   */
  public boolean _isStale() {
    final javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
    final Object page = this;
    long info[] = null;
long next = 0;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/administration/map_object_to_access_control_group.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
return true;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
return true;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
return true;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
return true;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
return true;
 if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 return false;
}

  /**
   * Same six staleness checks as _isStale, but run against a checker passed in by the caller, so
   * no page instance or servlet config is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker jspStaleChecker) {
    javax.servlet.ServletContext application = null;
    final Object page = null;
    long [] info = null;
    long next = 0;
if (jspStaleChecker.isResourceStale("/administration/map_object_to_access_control_group.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 if (jspStaleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 if (jspStaleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 if (jspStaleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 if (jspStaleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 if (jspStaleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
 return true;
 return false;
}

  /**
   * Writes one fixed block using one of two paths. The fast path hands the pre-encoded bytes
   * straight to the writer. The slow path prints the String and lets the writer encode it.
   */
  private static void _writeText( final javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes) 
    throws IOException {
    // Bytes are only reusable when they were produced without error and the response charset still
    // matches the charset they were encoded in. Otherwise the raw bytes would be misread in a
    // different charset.
    if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(response)) {
      // The fast path relies on the page writer also implementing ByteWriter; any other writer
      // type would fail this cast with a ClassCastException.
      weblogic.servlet.jsp.ByteWriter byteWriter = (weblogic.servlet.jsp.ByteWriter) out;
      byteWriter.write(textBytes, text);
    } else {
      // Fallback that re-encodes the text in the response's current charset. It also covers the
      // case where textBytes is null because encoding failed at class load.
      out.print(text);
    }
  }

  /**
   * Reports whether the response charset differs from the one the blocks were encoded in.
   * ISO-8859-1 under its three spellings and ASCII count as unchanged; every other charset,
   * including a null result from getCharacterEncoding, counts as changed. For example, "UTF-8"
   * gives true, which sends _writeText to out.print.
   */
  private static boolean _hasEncodingChanged(final javax.servlet.ServletResponse response) {
    final String encoding = response.getCharacterEncoding();
    final boolean result;
    if ("ISO-8859-1".equals(encoding) ||
        "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) ||
        "ASCII".equals(encoding)) {
      result = false;
    } else {
      if (_WL_ORIGINAL_ENCODING.equals(encoding)) {
        // the encoding has changed back to the encoding used when the
        // bytes were generated, so the bytes can still be used.
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  /**
   * Encodes a block once during static initialization. On an unsupported charset it returns null
   * and turns off the byte path for the whole class, which is why _writeText checks the flag
   * before using any byte array.
   */
  private static byte[] _getBytes(final String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException e) {
      // if this happens then turn off the fast way of using the bytes.
      _WL_ENCODED_BYTES_OK = false;
      return null;

    }
  }

  /**
   * Fixed HTML comment holding a license notice. It is the first text written in every response,
   * including responses that are later cleared for a forward.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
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


  private static final String _wl_block11 = "\n";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


  private static final String _wl_block12 = "\n";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);


  private static final String _wl_block13 = "\n";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);


  private static final String _wl_block14 = "\n";
  private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);


  private static final String _wl_block15 = "\n";
  private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);


  private static final String _wl_block16 = "\n";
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


  /**
   * The many single or double newline blocks only reproduce whitespace between page sections. They
   * are written in order, with no logic, so that the output layout stays the same.
   */
  private static final String _wl_block22 = "\n\n\n";
  private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);


  private static final String _wl_block23 = "\n";
  private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);


  private static final String _wl_block24 = "\n";
  private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);


  private static final String _wl_block25 = "\n\n";
  private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);


  private static final String _wl_block26 = "\n\n";
  private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);


  private static final String _wl_block27 = "\n\n";
  private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);


  private static final String _wl_block28 = "\n\n";
  private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);


  private static final String _wl_block29 = "\n";
  private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);


  private static final String _wl_block30 = "\n\n";
  private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);


  private static final String _wl_block31 = "\n";
  private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);


  private static final String _wl_block32 = "\n";
  private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);


  private static final String _wl_block33 = "\n";
  private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);


  private static final String _wl_block34 = "\n";
  private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);


  private static final String _wl_block35 = "\n";
  private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);


  private static final String _wl_block36 = "\n";
  private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);


  private static final String _wl_block37 = "\n";
  private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);


  private static final String _wl_block38 = "\n";
  private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);


  private static final String _wl_block39 = "\n\n";
  private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);


  private static final String _wl_block40 = "\n\n";
  private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);


  private static final String _wl_block41 = "\n\n\n";
  private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


  /**
   * Opening of the outer html tag. _jspService writes block 43 in between this and block 44 only
   * for bidi locales, so the tag reads either "<html >" or "<html  dir="RTL" >".
   */
  private static final String _wl_block42 = "\n<html ";
  private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);


  private static final String _wl_block43 = " dir=\"RTL\" ";
  private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);


  private static final String _wl_block44 = ">\n";
  private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


  private static final String _wl_block45 = "\n";
  private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);


  private static final String _wl_block46 = "\n";
  private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);


  private static final String _wl_block47 = "\n\n";
  private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);


  private static final String _wl_block48 = "\n";
  private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);


  private static final String _wl_block49 = "\n";
  private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);


  private static final String _wl_block50 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
  private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);


  private static final String _wl_block51 = "\n";
  private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);


  private static final String _wl_block52 = "\n";
  private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);


  private static final String _wl_block53 = "\n";
  private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);


  private static final String _wl_block54 = "\n";
  private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);


  private static final String _wl_block55 = "\n";
  private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);


  private static final String _wl_block56 = "\n";
  private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);


  private static final String _wl_block57 = "\n";
  private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);


  private static final String _wl_block58 = "\n";
  private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);


  private static final String _wl_block59 = "\n";
  private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);


  private static final String _wl_block60 = "\n";
  private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


  private static final String _wl_block61 = "\n";
  private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


  private static final String _wl_block62 = "\n";
  private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);


  private static final String _wl_block63 = "\n";
  private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);


  private static final String _wl_block64 = "\n";
  private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


  /**
   * Pulls in the shared tools script before the page's popup helper is defined.
   */
  private static final String _wl_block65 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);


  private static final String _wl_block66 = "\n";
  private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);


  private static final String _wl_block67 = "\n";
  private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);


  /**
   * Start of the popup helper script. The server prints fontstyle right after this block, inside
   * the td tag, so the popup text can use a GB18030 font when that option is on.
   */
  private static final String _wl_block68 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


  /**
   * Rest of the popup helper. It sizes an invisible popup first to measure scrollWidth, then shows
   * it at the event offset, and it skips reading option text when selectedIndex is -1.
   */
  private static final String _wl_block69 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);


  private static final String _wl_block70 = "\n\n<html ";
  private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);


  private static final String _wl_block71 = " dir=\"RTL\" ";
  private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);


  /**
   * Head section. The localized page title is printed between this block and block 73, and the
   * response charset is printed into the meta tag that block 73 opens.
   */
  private static final String _wl_block72 = ">\n<head>\n<title>";
  private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);


  private static final String _wl_block73 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);


  private static final String _wl_block74 = "\">\n\n";
  private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);


  private static final String _wl_block75 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);


  private static final String _wl_block76 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);


  private static final String _wl_block77 = "\n\n";
  private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);


  private static final String _wl_block78 = "\n\n";
  private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);


  private static final String _wl_block79 = "\n\n";
  private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);


  /**
   * Start of the client session-keepalive script. time_to_next, in milliseconds, is printed after
   * this block and after most of the blocks up to 90, so the same value serves as both a threshold
   * and a timer delay.
   */
  private static final String _wl_block80 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);


  /**
   * Closes the threshold comparison and opens the confirm dialog; the localized session-timeout
   * message is printed right after it.
   */
  private static final String _wl_block81 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


  private static final String _wl_block82 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


  private static final String _wl_block83 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);


  /**
   * Second keepalive variant, used when the browser is not IE4. It opens a small popup window that
   * hosts the reset form and the confirm dialog in place of a hidden iframe.
   */
  private static final String _wl_block84 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);


  private static final String _wl_block85 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);


  private static final String _wl_block86 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);


  private static final String _wl_block87 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);


  /**
   * Picks the keepalive variant on the client. IE4 gets a hidden iframe and form, other browsers
   * get the popup variant; both first fire after time_to_next milliseconds.
   */
  private static final String _wl_block88 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);


  private static final String _wl_block89 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);


  private static final String _wl_block90 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);


  private static final String _wl_block91 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);


  /**
   * Opens the content div and the script that publishes bookmark data and the breadcrumb to
   * surrounding frames. The bookmark variables start empty, and only bookmarkable pages fill them
   * in.
   */
  private static final String _wl_block92 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);


  private static final String _wl_block93 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);


  /**
   * Walks top.frames[0].frames[0].frames[0] with a null check at each level. It only registers the
   * link when the left frame exposes LastVisitedModule.instance, so the page also works outside
   * that frame layout.
   */
  private static final String _wl_block94 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);


  private static final String _wl_block95 = "', '";
  private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);


  private static final String _wl_block96 = "');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);


  /**
   * Writes the breadcrumb HTML into the parent document's path_of_active_page element if one
   * exists. The breadcrumb is printed right after this block, inside a double-quoted JS string.
   */
  private static final String _wl_block97 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);


  private static final String _wl_block98 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);


  /**
   * Smart-renderer script. Two localized, JS-escaped messages are printed into its string fields,
   * followed by the bidi and ignore-length flags as literal true or false.
   */
  private static final String _wl_block99 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);


  private static final String _wl_block100 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);


  private static final String _wl_block101 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);


  private static final String _wl_block102 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);


  private static final String _wl_block103 = ";\n\n</script>\n";
  private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);


  private static final String _wl_block104 = "\n\n";
  private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);


  private static final String _wl_block105 = "\n\n";
  private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);


  private static final String _wl_block106 = "\n\n";
  private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);


  private static final String _wl_block107 = "\n";
  private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);


  private static final String _wl_block108 = "\n";
  private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);


  private static final String _wl_block109 = "\n";
  private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);


  private static final String _wl_block110 = "\n";
  private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);


  private static final String _wl_block111 = "\n";
  private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);


  private static final String _wl_block112 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);


  private static final String _wl_block113 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);


  private static final String _wl_block114 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);


  /**
   * Closes body and html. The blocks written after it hold only whitespace.
   */
  private static final String _wl_block115 = "\n\n</body>\n</html>\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);


  private static final String _wl_block116 = "\n";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);


  private static final String _wl_block117 = "\n";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);


  private static final String _wl_block118 = "\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);


  private static final String _wl_block119 = "\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);


  private static final String _wl_block120 = "\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);


  private static final String _wl_block121 = "\n";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);


  private static final String _wl_block122 = "\n";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);


  private static final String _wl_block123 = "\n";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);


  private static final String _wl_block124 = "\n";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);


  private static final String _wl_block125 = "\n";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);


  private static final String _wl_block126 = "\n";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);


  private static final String _wl_block127 = "\n\n";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);


  private static final String _wl_block128 = "\n";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);


  private static final String _wl_block129 = "\n";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);


  private static final String _wl_block130 = "\n";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);


  private static final String _wl_block131 = "\n";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);



/**
 * Handles one request from start to finish. It writes the page head, checks login and privilege,
 * renders the selection UI, performs the mapping once a group is chosen, and writes the footer.
 * Any Throwable not handled inside is passed to the page context's exception handler.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws java.io.IOException, ServletException
{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    String _value = null;

      JspFactory _jspxFactory = JspFactory.getDefaultFactory();
      // Arguments are servlet, request, response, no error page, session required, an
      // 8192-character buffer and autoflush. The later out.clear() calls before a forward only
      // work while this buffer has not yet been flushed to the client.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      JspWriter out = pageContext.getOut();
      // Kept so the outer catch can pop any nested body writers back to this one before it reports
      // an exception.
      JspWriter _originalOut = out;
      HttpSession session = request.getSession(true);


try {


_writeText(response, out,_wl_block0,_wl_block0Bytes);
_writeText(response, out,_wl_block1,_wl_block1Bytes);
_writeText(response, out,_wl_block2,_wl_block2Bytes);
_writeText(response, out,_wl_block3,_wl_block3Bytes);
_writeText(response, out,_wl_block4,_wl_block4Bytes);
_writeText(response, out,_wl_block5,_wl_block5Bytes);
_writeText(response, out,_wl_block6,_wl_block6Bytes);
_writeText(response, out,_wl_block7,_wl_block7Bytes);
_writeText(response, out,_wl_block8,_wl_block8Bytes);
_writeText(response, out,_wl_block9,_wl_block9Bytes);
_writeText(response, out,_wl_block10,_wl_block10Bytes);
_writeText(response, out,_wl_block11,_wl_block11Bytes);
_writeText(response, out,_wl_block12,_wl_block12Bytes);
_writeText(response, out,_wl_block13,_wl_block13Bytes);
_writeText(response, out,_wl_block14,_wl_block14Bytes);
_writeText(response, out,_wl_block15,_wl_block15Bytes);
_writeText(response, out,_wl_block16,_wl_block16Bytes);
_writeText(response, out,_wl_block17,_wl_block17Bytes);
_writeText(response, out,_wl_block18,_wl_block18Bytes);
_writeText(response, out,_wl_block19,_wl_block19Bytes);
_writeText(response, out,_wl_block20,_wl_block20Bytes);
_writeText(response, out,_wl_block21,_wl_block21Bytes);
_writeText(response, out,_wl_block22,_wl_block22Bytes);
_writeText(response, out,_wl_block23,_wl_block23Bytes);
_writeText(response, out,_wl_block24,_wl_block24Bytes);
_writeText(response, out,_wl_block25,_wl_block25Bytes);
_writeText(response, out,_wl_block26,_wl_block26Bytes);
_writeText(response, out,_wl_block27,_wl_block27Bytes);
_writeText(response, out,_wl_block28,_wl_block28Bytes);
_writeText(response, out,_wl_block29,_wl_block29Bytes);
_writeText(response, out,_wl_block30,_wl_block30Bytes);
_writeText(response, out,_wl_block31,_wl_block31Bytes);
_writeText(response, out,_wl_block32,_wl_block32Bytes);
_writeText(response, out,_wl_block33,_wl_block33Bytes);
_writeText(response, out,_wl_block34,_wl_block34Bytes);
_writeText(response, out,_wl_block35,_wl_block35Bytes);
_writeText(response, out,_wl_block36,_wl_block36Bytes);
_writeText(response, out,_wl_block37,_wl_block37Bytes);
_writeText(response, out,_wl_block38,_wl_block38Bytes);
_writeText(response, out,_wl_block39,_wl_block39Bytes);
 // Response headers can still be set at this point because everything written so far is only in
 // the buffer.
 com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
_writeText(response, out,_wl_block40,_wl_block40Bytes);
_writeText(response, out,_wl_block41,_wl_block41Bytes);
// One context object per HTTP session holds all per-user state used below: locale, security, GUI,
// DB, perf log and page validity.
AustinContext ctx = null;
ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
{
	// Double-checked creation under the session lock, so two concurrent first requests in one
	// session cannot each store a separate context and lose the other's state.
	synchronized (session)
	{
	    ctx = (AustinContext)session.getAttribute("ctx");
	    if (ctx == null)
	    {
	    	ctx = new AustinContext();
	        session.setAttribute("ctx",ctx);
	    }
	}
}
_writeText(response, out,_wl_block42,_wl_block42Bytes);

// Adds dir="RTL" to the html tag only when the user's locale is in a bidi region.
if (LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ) )
{

_writeText(response, out,_wl_block43,_wl_block43Bytes);

}

_writeText(response, out,_wl_block44,_wl_block44Bytes);
 
// All later parameter reads go through this wrapper and never through the raw request.
HttpServletRequest fuzao_request = new FuzaoRequest(request);
String param = null;
boolean displayBack = true;
String actionUrl = null;
// checkString turns a missing parameter into null. The context is only re-initialized from the
// request when trigo_login is actually present.
String trigo_login = StringUtils.checkString(fuzao_request.getParameter("trigo_login"),null);
if (null != trigo_login)
	ctx.initializeContextFromRequest(fuzao_request);
// Requests without a valid security context are stopped here, before any privilege check or perf
// logging starts.
if (!ctx.getSecurityContext().isValid())
{
	// The current URI and query string are kept as the post-login target only for the
	// secure-invoker page or a request carrying trigo_login. In every other case the stored
	// forward URL is cleared to null.
	if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
		actionUrl = new StringBuffer().append(fuzao_request.getRequestURI()).append("?").append(fuzao_request.getQueryString()).toString();
	else
		actionUrl = null;
    ctx.getGUIContext().setJSPForwardURL(actionUrl);
    
    
_writeText(response, out,_wl_block45,_wl_block45Bytes);
 // The buffered head text is discarded so the login page starts with an empty response. The return
 // that follows skips the body and its finally block, because neither has started yet.
 out.clear();  
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
return;
}
// Everything from here to the matching finally is covered by two handlers. The catch writes a
// redirect to the error page, and the finally closes the perf log and DB context whatever happens.
try
{
// Start of Perf logging for the page
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

// The perf log is reset before the top-level "Page::" span is opened. That span is closed in the
// finally block below, and the header and body spans are nested inside it.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());


// Deny only when the page is neither no-privilege nor sign-out, the user lacks the pageId +
// "__view" action, and the page is also not one of the further exempt pages. For example, a page
// with id X requires access to action "X__view".
boolean denyFlag =
// The no_privilege and signout pages are never denied
(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
// Otherwise check for view access
&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
// Further pages exempt from the view access check
&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
&& subMenu != ResourceList.PAGE_OBJ_RENDERER
&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

// Marks pages that are flagged Austin-only as off limits whenever ctx.isAustin() is false.
boolean tabFlag = ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin());

// indexOf("HELP_") != 0 means the page id does not start with HELP_. So "HELP_X" is never
// invalidated, while "X_HELP_" still can be.
if ( ( denyFlag || tabFlag )
// Help pages are never marked invalid
&& ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 ))
{
	// Mark the page invalid so that only the privilege warning is shown
	ctx.setValid(false);

}

// Records this page as the current submenu in the GUI context before any menu or breadcrumb is
// built from it.
ctx.getGUIContext().setCurrentSubMenu(subMenu);

int companyId = ctx.getCompanyId();

 
_writeText(response, out,_wl_block47,_wl_block47Bytes);

_writeText(response, out,_wl_block48,_wl_block48Bytes);
_writeText(response, out,_wl_block49,_wl_block49Bytes);
_writeText(response, out,_wl_block50,_wl_block50Bytes);
_writeText(response, out,_wl_block51,_wl_block51Bytes);
_writeText(response, out,_wl_block52,_wl_block52Bytes);
_writeText(response, out,_wl_block53,_wl_block53Bytes);
_writeText(response, out,_wl_block54,_wl_block54Bytes);
_writeText(response, out,_wl_block55,_wl_block55Bytes);
_writeText(response, out,_wl_block56,_wl_block56Bytes);
_writeText(response, out,_wl_block57,_wl_block57Bytes);
_writeText(response, out,_wl_block58,_wl_block58Bytes);
_writeText(response, out,_wl_block59,_wl_block59Bytes);
_writeText(response, out,_wl_block60,_wl_block60Bytes);
_writeText(response, out,_wl_block61,_wl_block61Bytes);
_writeText(response, out,_wl_block62,_wl_block62Bytes);
_writeText(response, out,_wl_block63,_wl_block63Bytes);
_writeText(response, out,_wl_block64,_wl_block64Bytes);
_writeText(response, out,_wl_block65,_wl_block65Bytes);
_writeText(response, out,_wl_block66,_wl_block66Bytes);
_writeText(response, out,_wl_block67,_wl_block67Bytes);
// Empty by default, so the popup td gets no extra attribute unless the GB18030_enabled setting is
// exactly "on".
String fontstyle = "";
if (Configuration.getValue("GB18030_enabled","off").equals("on"))
{
    fontstyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
}

_writeText(response, out,_wl_block68,_wl_block68Bytes);
out.print( String.valueOf( fontstyle ));
_writeText(response, out,_wl_block69,_wl_block69Bytes);
/*-----------------------------------
 [Begin] Standard part of all the jsps
-------------------------------------*/
AustinTimer timer = new AustinTimer();

// Find the locale value from the passed in values
String localeStr = fuzao_request.getParameter("locale");
// Only a non-empty locale parameter that is not the literal string "null" changes the session
// locale. Without one, the locale already in the context is kept.
if (null != localeStr
&& !localeStr.equals("")
&& !localeStr.equals("null"))
{
	String lang = "";
	String country = "";
	String variant = "";
	// StringTokenizer never yields empty tokens. So "en_US" gives language en and country US with
	// an empty variant, while "en__X" gives en and X and "_US" gives language US.
	StringTokenizer strTok = new StringTokenizer(localeStr,"_");
	if (strTok.hasMoreTokens())
	{
		lang = strTok.nextToken();
		if (strTok.hasMoreTokens())
		{
			country = strTok.nextToken();
	        if (strTok.hasMoreTokens())
	        {
	        	variant = strTok.nextToken();
	        }
		}
	}
	// The new locale is stored in the session context, so it also applies to later pages until it
	// is changed again.
	ctx.getLocaleContext().setLocale(new Locale(lang,country,variant));
}

// Log this info only if the lowest bit of the logflag is set
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
    // Only logs when bit 0 of the log flag is set: a flag of 3 logs, a flag of 2 does not.
    int userId = ctx.getSecurityContext().getUserId();
    // In Austin mode the activity row uses the company id taken from the context earlier;
    // otherwise it uses the security context's own company id.
    int logCompId = ctx.isAustin()? companyId: ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx,
                new GenSecLogUseractivity(userId,logCompId,subMenu,new java.util.Date()));
}
// Marks this page as current in the local context.
ctx.getLocalContext().setPage(subMenu);
/*-----------------------------------
 [End] Standard part of all the jsps
-------------------------------------*/

// Start of page header perf logging
ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());




// Check to see if there is a "display_look" in the URL for the jsp -
// if so set it as the active look.
if (null != fuzao_request.getParameter("display_look"))
{
	// A display_look parameter rebuilds the active look before any styled output is written, so
	// the stylesheet printed below already reflects it.
	ctx.getGUIContext().buildLook(fuzao_request.getParameter("display_look"));
}



// The html tag is opened a second time here, again with dir="RTL" only for bidi locales, before
// the head section is written.
_writeText(response, out,_wl_block70,_wl_block70Bytes);

if (LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ) )
{

_writeText(response, out,_wl_block71,_wl_block71Bytes);

}

_writeText(response, out,_wl_block72,_wl_block72Bytes);
out.print( String.valueOf( Tools.displayTitle(ctx,subMenu) ));
_writeText(response, out,_wl_block73,_wl_block73Bytes);
// The meta tag declares the fixed charset constant, independent of the charset the fixed blocks
// were encoded in.
out.print( String.valueOf( Const.CHARSET_VALUE));
_writeText(response, out,_wl_block74,_wl_block74Bytes);
out.print( String.valueOf( UtilBean.getHeadFont()));
_writeText(response, out,_wl_block75,_wl_block75Bytes);
_writeText(response, out,_wl_block76,_wl_block76Bytes);
_writeText(response, out,_wl_block77,_wl_block77Bytes);
// The active look's stylesheet is printed after the menu scripts, so it can override the menu skin
// styles.
out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
_writeText(response, out,_wl_block78,_wl_block78Bytes);
out.print( String.valueOf( UtilBean.getAppFont(ctx) ));
_writeText(response, out,_wl_block79,_wl_block79Bytes);

// The session length in seconds comes from configuration and falls back to 1800 when the value is
// missing or not an integer.
int TRIGO_SESSION_TIME = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// One sixth of the session is kept as the warning window. With the default 1800 seconds this is
// 300 seconds, and the message below gets 300/60 = 5 minutes.
int num_sec_to_countdown = (TRIGO_SESSION_TIME / 6);
// Delay in milliseconds before the client warns: (1800 - 300) * 1000 = 1,500,000 with the default.
// The same number is used as the threshold and as the setTimeout delay in each script branch.
int time_to_next = (TRIGO_SESSION_TIME - num_sec_to_countdown) * 1000;

_writeText(response, out,_wl_block80,_wl_block80Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block81,_wl_block81Bytes);
// Integer division truncates, so a 1000-second session gives 166 seconds of warning, which is
// shown as 2 minutes.
out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {(new StringBuffer().append((num_sec_to_countdown/60)).append("").toString())}) ));
_writeText(response, out,_wl_block82,_wl_block82Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block83,_wl_block83Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block84,_wl_block84Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block85,_wl_block85Bytes);
out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {(new StringBuffer().append((num_sec_to_countdown/60)).append("").toString())}) ));
_writeText(response, out,_wl_block86,_wl_block86Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block87,_wl_block87Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block88,_wl_block88Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block89,_wl_block89Bytes);
out.print( String.valueOf( time_to_next ));
_writeText(response, out,_wl_block90,_wl_block90Bytes);
// The toolbar position is printed between the coolbuttons and dockbar script blocks.
out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ));
_writeText(response, out,_wl_block91,_wl_block91Bytes);
// Build the breadcrumb path of the current page
StringBuffer pathURLBuffer = new StringBuffer();
StringBuffer sb = new StringBuffer();
StringBuffer sb_to_add = new StringBuffer();
// Starts from this page's menu. The loop below climbs parent menus to build the breadcrumb from
// the root down to this page.
TopMenu2 currentMenu = ctx.getMenu(subMenu);
IColorScheme colorScheme =
         ctx.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());


// Table wrapper for the breadcrumb. The cells are built separately in sb and appended once the
// loop has finished.
pathURLBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

// The current page's cell is plain bold text and has no link. It is the last cell in the
// breadcrumb.
sb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
sb.append("<b><font color='#111111'>");
sb.append(currentMenu.getMainPageName(ctx));

sb.append("</font></b></td>");
// Each step wraps the cells built so far: it writes the parent's link cell and a separator, then
// appends the previous cells. For a chain C to B to root A, sb becomes A-link, separator, B-link,
// separator, C.
while (currentMenu.getParentMenu() != null)
{
    currentMenu = currentMenu.getParentMenu();

    // The topmost menu shows its own name, while intermediate menus show their main page name.
    String menuStr = (null == currentMenu.getParentMenu()) ? currentMenu.getName() : currentMenu.getMainPageName(ctx);
    sb_to_add = sb;
    sb = new StringBuffer();
    sb.append("<td valign='middle' nowrap style='font-size:7pt'>");
    sb.append("<a target=rightframe href='");
    sb.append(ctx.getPageURL(currentMenu.getMainPageId() ));
    sb.append("'>");
    sb.append("<b><font color='#111111'>");
    sb.append(menuStr);
    sb.append("</font></b></a></td>");

    // The separator image comes from the current menu's color scheme, looked up once before the
    // loop, so every separator looks the same.
    sb.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
    sb.append(sb_to_add);
}
sb.append("</tr></table>");
pathURLBuffer.append(sb);

_writeText(response, out,_wl_block92,_wl_block92Bytes);

// Bookmark data is published only for pages flagged as addable or bookmarkable; for any other page
// the bookmark variables stay empty.
if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) )
{
	// Builds the link markup handed to the left frame's addLink. It is JS-escaped before printing
	// because it sits inside a single-quoted string.
	String toAdd = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(
		ctx.getPageURL(subMenu)).append(
	"\">").append(
	"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(
		ctx.getPageTitle(subMenu)).append(
	"</td></a>").toString();


_writeText(response, out,_wl_block93,_wl_block93Bytes);
out.print( String.valueOf( ctx.getPageId(subMenu) ));
_writeText(response, out,_wl_block94,_wl_block94Bytes);
out.print( String.valueOf( subMenu ));
_writeText(response, out,_wl_block95,_wl_block95Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(toAdd)));
_writeText(response, out,_wl_block96,_wl_block96Bytes);
}

_writeText(response, out,_wl_block97,_wl_block97Bytes);
out.print( String.valueOf( pathURLBuffer.toString()));
_writeText(response, out,_wl_block98,_wl_block98Bytes);

// Add the pageId as form parameter
out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
// Hidden fields carry the numeric page id and the page id string. They are written with println,
// outside the fixed blocks.
out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString() );

// End of page header perf logging
ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());



// Start of page body perf logging
ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

// Check if the page should be displayed at all
if (!ctx.isValid())
{
	
	// Invalid pages get only the warning paragraph; the selection UI and any mapping are skipped
	// entirely.
	out.println(ctx.getGUIContext().getLook().startParagraph(
        subMenu,
        ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	// The no-privilege message ends with a line break so it sits on its own line inside the
	// warning paragraph.
	out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
	out.println(ctx.getGUIContext().getLook().endParagraph());
    
    // Reset the action status to valid for the next page
	ctx.setValid(true);
}
else
{
// Localized strings for the smart renderer script



_writeText(response, out,_wl_block99,_wl_block99Bytes);
// Localized messages are escaped because they land inside double-quoted JS strings in the
// smart-renderer script.
out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
_writeText(response, out,_wl_block100,_wl_block100Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
_writeText(response, out,_wl_block101,_wl_block101Bytes);
out.print( String.valueOf( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() )?"true":"false" ));
_writeText(response, out,_wl_block102,_wl_block102Bytes);
// The ignore-length flag is true only when the default locale constant is exactly "ja_JP".
out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" ));
_writeText(response, out,_wl_block103,_wl_block103Bytes);
_writeText(response, out,_wl_block104,_wl_block104Bytes);






// get the jsp backlink for this page
BackLink backLink = new BackLink(fuzao_request);

// Collects the page's buttons. Only the back link is added, after any mapping has run, so it
// appears below the result message.
ButtonList buttonList = new ButtonList();

param = StringUtils.checkString(fuzao_request.getParameter("doit"),"-1");

// Current object type, object and access control group from the session
ObjectTypeBean obtBean = SessionBeanBasket.getObtBean(ctx);
// The type, object and group beans come from the session basket, so choices made on earlier
// requests are still there when the form is submitted again.
ObjectBean objectBean = SessionBeanBasket.getObjectBean(ctx);
ObjectGroupBean obgBean = SessionBeanBasket.getObgBean(ctx);
// initial as SelectObjectType, SelectObject, SelectObjectGroup 
SelectObjectType obtBean_adm = new SelectObjectType(ctx,obtBean);
SelectObject objectBean_adm = new SelectObject(ctx,obtBean,objectBean);
// The group selector is given the object type bean, so it is built with the chosen type in view.
SelectObjectGroup obgBean_adm = new SelectObjectGroup(ctx,obgBean,obtBean);

// Order of the array is type, object, group, and the manager renders the selectors in the order
// they are passed.
ISelectBean[] beanArray_adm = {
							obtBean_adm,
							objectBean_adm,
							obgBean_adm };

// The manager reads this request's parameters into the three selector beans. It has to run before
// isBeanSelected below is checked.
SelectBeanManager admSelect = new SelectBeanManager(ctx,fuzao_request, subMenu,
                            ctx.getMessage(ResourceList.ACG_INFO_OBJECT_TO_ACG_MAP).toString(),"",false,beanArray_adm);
                            
_writeText(response, out,_wl_block105,_wl_block105Bytes);
// Renders the selector UI and prints it into the page.
out.print( String.valueOf( admSelect.render(subMenu,ctx.getMessage(ResourceList.ACG_INFO_OBJECT_TO_ACG_MAP_HYPHEN).toString(),"") ));
_writeText(response, out,_wl_block106,_wl_block106Bytes);

// Mapping only runs after the group selector has a selection; earlier submits just re-render the
// selectors.
if (admSelect.isBeanSelected(obgBean_adm))
{
	// Opens a transaction. Each branch commits after its write, the catch rolls back, and cleanUp
	// in the finally always releases the DB context.
	ctx.getDBContext().useTransaction();
	try
	{
		if (null != obtBean)
	    {
			// The type id picks the branch. An id that matches no branch writes nothing and shows
			// no message, and cleanUp still runs.
			int obt_id = obtBean.getBean().getId();
	        
	        if( obt_id == ObjectTypeInfo.Catalog)
	        {
	        	// Each branch casts the object bean to the interface for its type, sets the group
	        	// id, persists it, commits and prints a localized success message naming the
	        	// object.
	        	ICatalog catBean = (ICatalog) objectBean.getBean();
	        	catBean.setObjectGroupId(obgBean.getBean().getId());
	        	catBean.toDB(2);
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_CATALOG_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {catBean.getName()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.Hierarchy)
	        {
	        	// Hierarchy and import objects are both handled as category trees and are
	        	// persisted with a fresh validation-errors collector.
	        	ICategoryTree hiBean = (ICategoryTree) objectBean.getBean();
	        	hiBean.setObjectGroupId(obgBean.getBean().getId());
	        	hiBean.toDB(2, new EntryValidationErrors());
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_HIERARCHY_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {hiBean.getName()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.Selection)
	        {
	        	ISelection selBean = (ISelection) objectBean.getBean();
	        	selBean.setObjectGroupId(obgBean.getBean().getId());
	        	selBean.toDB();
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_SELECTION_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {selBean.getName()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.Import)
	        {
	        	ICategoryTree impBean = (ICategoryTree) objectBean.getBean();
	        	impBean.setObjectGroupId(obgBean.getBean().getId());
	        	impBean.toDB(2, new EntryValidationErrors());
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_IMPORT_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {impBean.getName()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.DocStore)
	        {
	        	// Document-store objects are identified by path, not name, in the success message.
	        	IDoc idfb = (IDoc)objectBean.getBean();
	        	idfb.setObjectGroupId(obgBean.getBean().getId());
	            ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_DOCSTORE_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {idfb.getPath()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.Workflow)
	        {
	        	IWorkflow wf = (IWorkflow) objectBean.getBean();
	        	wf.setObjectGroupId(obgBean.getBean().getId());
	        	wf.toDB(2);
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_WORKFLOW_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {wf.getName()}).toString()));
	        }
	        else if (obt_id == ObjectTypeInfo.CollaborationArea)
	        {
	        	ICollaborationArea collabarea = (ICollaborationArea) objectBean.getBean();
	        	collabarea.setObjectGroupId(obgBean.getBean().getId());
	        	collabarea.toDB(2);
	        	ctx.getDBContext().commit();
	        	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_COLLABORATION_SUCCESSFULLY_MAPPED_TO_ACG,new Object[] {collabarea.getName()}).toString()));
	        }
        }
	}
	catch(Exception e)
	{
		// Any failure in a branch is logged, rolled back and shown as a general mapping-problem
		// message. It does not reach the page-level error redirect.
		logger.error(new StringBuffer().append("Error when trying to map object to access control group ").append(e).toString());
    	ctx.getDBContext().rollback();
    	out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ACG_INFO_PROBLEM_MAPPING_OBJECT_TO_ACG).toString()));
	}
	finally
	{
	    ctx.getDBContext().cleanUp(); 
	}

}

// Add back navigation button
buttonList.addButton(ctx,backLink);

// Display the buttons
_writeText(response, out,_wl_block107,_wl_block107Bytes);
// The button list is printed as text through its String form.
out.print( String.valueOf( buttonList ));
_writeText(response, out,_wl_block108,_wl_block108Bytes);

_writeText(response, out,_wl_block109,_wl_block109Bytes);

_writeText(response, out,_wl_block110,_wl_block110Bytes);

_writeText(response, out,_wl_block111,_wl_block111Bytes);
_writeText(response, out,_wl_block112,_wl_block112Bytes);
}
// End of page body perf logging
ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());


// Opens the footer script that measures client render time from initialTime. The server time is
// appended to the same script variable just below.
_writeText(response, out,_wl_block113,_wl_block113Bytes);

// Timer problems are printed and ignored so they never break the footer.
try {
timer.stop();
out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
// The server time, in milliseconds since the timer was created, is recorded per page id.
AustinPerformance.update(subMenu, timer.getDiff());
}
catch (Throwable t) { t.printStackTrace(); }

_writeText(response, out,_wl_block114,_wl_block114Bytes);

/**************************************************
    Handles special display option.
**************************************************/
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

_writeText(response, out,_wl_block115,_wl_block115Bytes);


_writeText(response, out,_wl_block116,_wl_block116Bytes);
_writeText(response, out,_wl_block117,_wl_block117Bytes);
_writeText(response, out,_wl_block118,_wl_block118Bytes);
_writeText(response, out,_wl_block119,_wl_block119Bytes);
_writeText(response, out,_wl_block120,_wl_block120Bytes);
_writeText(response, out,_wl_block121,_wl_block121Bytes);
_writeText(response, out,_wl_block122,_wl_block122Bytes);
_writeText(response, out,_wl_block123,_wl_block123Bytes);
_writeText(response, out,_wl_block124,_wl_block124Bytes);
_writeText(response, out,_wl_block125,_wl_block125Bytes);
_writeText(response, out,_wl_block126,_wl_block126Bytes);
_writeText(response, out,_wl_block127,_wl_block127Bytes);
_writeText(response, out,_wl_block128,_wl_block128Bytes);
}
catch(Throwable pageBodyException)
{

// Redirect to the static error page in the user's locale
String locale_value = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
// Default error output: a script that sends the top window to the static error page, passing the
// user's locale setting or an empty string when none is set.
String script_to_execute = new StringBuffer().append(
"<script language=\"JavaScript\">\n").append(
"top.document.location.href = \"").append(
Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(
locale_value).append("\"\n").append(
"</script>\n").toString();

try
{
	// Non-Austin exceptions are logged with their stack trace; AustinException is not logged here.
	if (!(pageBodyException instanceof AustinException))
	{
		Logger.getLogger("jsp.footer").error("Not an AustinException", pageBodyException);
	}
	// The stack trace replaces the redirect only when exception_visible is exactly "true" and
	// ctx.isAustin() is true.
	boolean displayException = "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin();
	if (displayException)
	{
		CharArrayWriter cw = new CharArrayWriter(1000);
		PrintWriter pw = new PrintWriter(cw);
		pageBodyException.printStackTrace(pw);
		// The captured stack trace is shown as an error block in place of the redirect script.
		script_to_execute = UtilBean.showError(ctx, cw.toString());
		pw.close();
	}
}
catch(Throwable throwable) {}
finally
{
    // Runs in a finally block so that either the redirect or the stack trace is written, even if
    // logging or capturing the trace throws.
    out.println(script_to_execute);
}

}
finally
{
	// Close the page perf logging and optionally show the profile link, even if errors occur
	try
	{
        // Releases the DB state left by the page body before the perf log gets its own
        // transaction.
        ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
    	ctx.getDBContext().useTransaction();
        // Saving the perf log returns the id of the stored profile, which the optional link below
        // points to.
        int profileId = ctx.getPerfLog().dump();
        try {
            // The profile link appears only while the session holds a PERF_POPUP entry;
            // displayBack is never set to anything but true in this page.
            boolean showPerfProfile = (ctx.getSessionContext().getFromSession("PERF_POPUP") != null);
            if ( showPerfProfile && displayBack )
            {
                StringBuffer buffer = new StringBuffer();
                buffer.append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                buffer.append("?profile_id=");
                buffer.append( profileId );
                String displayURL = UtilBean.getSubmitButtonJS(ctx,
                "<b><u> Page Profile </u></b>",
                new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(buffer.toString()).append("'); return false;\"").toString(),
                false,null);
                // Shows a link that opens the profile analysis page for this id in a popup window.
                out.println(UtilBean.showResult(ctx,(new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(displayURL).toString())));
            }
        } catch (Throwable t) { Logger.getLogger("jsp.footer").error("Could not display popup", t); }
    	ctx.getDBContext().commit();

	}
	catch(Throwable t)
	{
		// Any failure while saving the profile rolls back only the perf transaction and is logged;
		// it does not reach the page's outer handler.
		ctx.getDBContext().rollback();
		t.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback", t);
	}
	finally
	{
		ctx.getDBContext().cleanUp();
	}
	// Unregisters the thread after every path through the page body, matching the registerJSP call
	// made when the body began.
	FuzaoThread.unregisterThread();
}
// Forward to the pending JSP forward URL, if one was set
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
	// A forward URL stored in the GUI context during this request takes precedence over the rest
	// of the output.
	actionUrl = ctx.getGUIContext().getJSPForwardURL();
	StringBuffer tempActionUrl = new StringBuffer("");
	HashMap params = ctx.getGUIContext().getJSPForwardParams();
	// Parameters are joined in HashMap iteration order: the first gets "?" and the rest "&". So
	// {a=1, b=2} could become "?a=1&b=2" or "?b=2&a=1".
	if (null != params && params.size() > 0)
	{
		int counter = 0;
		Iterator iter = params.entrySet().iterator();
		while (iter.hasNext())
		{
			Map.Entry mapEntry = (Map.Entry)iter.next();
			String key = (String)mapEntry.getKey();
			String value = (String)mapEntry.getValue();
			
			if (counter == 0)
			{
				tempActionUrl.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
			}
			else
			{
				tempActionUrl.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
			}
			counter++;
		}
	}
	// The query string is encoded as UTF-8 bytes and then read back as ISO8859-1, one char per
	// byte, before being appended to the base URL.
	tempActionUrl = new StringBuffer(actionUrl + new String(tempActionUrl.toString().getBytes("UTF-8"),"ISO8859-1"));
	actionUrl = tempActionUrl.toString();
	// The stored URL is cleared before forwarding, so the next page does not forward again.
	ctx.getGUIContext().setJSPForwardURL(null);
    
    
	// Clearing and forwarding only work if the buffered response has not yet been flushed.
	out.clear(); 
	pageContext.forward(actionUrl);
	return;
}


// Trailing whitespace blocks, written only when no forward took place.
_writeText(response, out,_wl_block129,_wl_block129Bytes);
_writeText(response, out,_wl_block130,_wl_block130Bytes);
_writeText(response, out,_wl_block131,_wl_block131Bytes);
} catch (Throwable e) {
   // Pops any nested body writers back to the original writer, so the exception handler writes to
   // the real response.
   while (out != null && out != _originalOut)  {
     out = pageContext.popBody();
   }
 ((PageContextImpl)pageContext).handlePageException(e);
}
}
}
