/*
 * Renders a popup page that lists and edits the enumeration values of one node of the spec view
 * held in the session under "spec_view_entry". A single service method writes fixed HTML
 * fragments, each kept as a string and byte pair. It makes sure the session has a valid,
 * authorised context, forwarding to the login or no-privilege page otherwise. It then applies the
 * "doit" request parameter (add, remove, or sort for edit or read-only display) and prints a table
 * of values with a validated input row, plus client script that posts back to this same page. A
 * finally block closes the performance profile and commits or rolls back the database context, and
 * any forward URL left pending on the GUI context is followed before the footer is written.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.globalization.NumberGlobalizationHelper;
import com.ibm.ccd.common.globalization.SortingHelper;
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
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.common.web.webobjects.validators.RequiredValidator;
import com.ibm.ccd.common.web.webobjects.validators.TypeValidator;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.ISpecView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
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

/**
 *
 * This is the JSP page spec_enum_popup.jsp, compiled into a servlet
 *
 */
public final class __spec_enum_popup extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page key passed to every ResourceList-based lookup in the request: page URL, page id for the
   * access check, title, timing statistics and the form's post-back URL. It is static and not
   * final, so all instances and requests share one value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_SPEC_ENUM_POPUP;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/spec_enum_popup.jsp#2 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Receives, with an empty message, any exception thrown while the enumeration is edited or the
   * table is built, so the rest of the page still renders.
   */
  Logger logger = Logger.getLogger("jsp.spec_enum_popup");

  /**
   * Asks the servlet context, used as a StaleChecker, about six resources in turn: this page
   * first, then its five included fragments. The first one reported stale returns true at once;
   * false means none changed.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _jspx_sci = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
    ServletResponse response = null;
    java.io.Writer out = null;
    long _jspx_lastModified = 0;

    if (_jspx_sci.isResourceStale("/ccd_content/spec_enum_popup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/header-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/footer-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Static twin of _isStale that takes the checker as an argument, so it can run without a servlet
   * instance; its resource list has to stay identical to the one above.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _jspx_sci) {
    ServletResponse response = null;
    java.io.Writer out = null;
    long _jspx_lastModified = 0;

    if (_jspx_sci.isResourceStale("/ccd_content/spec_enum_popup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/header-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/footer-popup.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (_jspx_sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    return false;
  }


  // if applicable, write out text, compensating for possible change in encoding
  private static void writeText(ServletResponse response, JspWriter out, String str, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, str);
    else
      out.print (str);
  }

  // if ServletRequest encoding has changed, ensure writer used is ByteWriter using this encoding
  private static boolean hasEncodingChanged(ServletResponse response) {
    // Returns false only for the four names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other
    // charset, including a null one (equals on a literal gives false for null), returns true and
    // forces the slower print path.
    String currentEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding) ||
        "Cp1252".equals(currentEncoding) || "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding))
      return false;
    else if ("ISO8859_1".equals(currentEncoding))
      return false;
    else
      return true;
  }

  // set up bytes using default encoding
  private static boolean encodedBytesOk = true;
  /**
   * Charset in which every text block is pre-encoded. Bytes written on the fast path are in this
   * charset, which is why that path is allowed only for the charsets accepted above.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Returns null for null input. It runs while the class is initialised, once for each block
   * field. Static fields initialise in textual order, so encodedBytesOk is already true when the
   * first block is encoded. Any UnsupportedEncodingException clears it for the rest of the class's
   * life.
   */
  private static byte[] getBytes(String str) {
    byte[] bytes = null;
    try { bytes = (str != null) ? str.getBytes(originalEncoding) : null; }
    catch (UnsupportedEncodingException e) { encodedBytesOk = false; }
    return bytes;
  }

  private static final java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Corp\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
  /**
   * Encoded once at class load by getBytes. This field may be null only if encoding failed, and in
   * that case encodedBytesOk is false, so the bytes are never read.
   */
  private static final byte[]  _wl_block0Bytes = getBytes(_wl_block0);

  private static final java.lang.String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = getBytes(_wl_block1);

  private static final java.lang.String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = getBytes(_wl_block2);

  private static final java.lang.String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = getBytes(_wl_block3);

  private static final java.lang.String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = getBytes(_wl_block4);

  private static final java.lang.String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = getBytes(_wl_block5);

  private static final java.lang.String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = getBytes(_wl_block6);

  private static final java.lang.String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = getBytes(_wl_block7);

  private static final java.lang.String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = getBytes(_wl_block8);

  private static final java.lang.String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes = getBytes(_wl_block9);

  private static final java.lang.String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes = getBytes(_wl_block10);

  private static final java.lang.String  _wl_block11 ="\n";
  private static final byte[]  _wl_block11Bytes = getBytes(_wl_block11);

  private static final java.lang.String  _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes = getBytes(_wl_block12);

  private static final java.lang.String  _wl_block13 ="\n\n";
  private static final byte[]  _wl_block13Bytes = getBytes(_wl_block13);

  private static final java.lang.String  _wl_block14 ="\n\n";
  private static final byte[]  _wl_block14Bytes = getBytes(_wl_block14);

  private static final java.lang.String  _wl_block15 ="\n\n";
  private static final byte[]  _wl_block15Bytes = getBytes(_wl_block15);

  private static final java.lang.String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes = getBytes(_wl_block16);

  private static final java.lang.String  _wl_block17 ="\n\n";
  private static final byte[]  _wl_block17Bytes = getBytes(_wl_block17);

  private static final java.lang.String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = getBytes(_wl_block18);

  private static final java.lang.String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes = getBytes(_wl_block19);

  private static final java.lang.String  _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes = getBytes(_wl_block20);

  private static final java.lang.String  _wl_block21 ="\n";
  private static final byte[]  _wl_block21Bytes = getBytes(_wl_block21);

  private static final java.lang.String  _wl_block22 ="\n";
  private static final byte[]  _wl_block22Bytes = getBytes(_wl_block22);

  private static final java.lang.String  _wl_block23 ="\n";
  private static final byte[]  _wl_block23Bytes = getBytes(_wl_block23);

  private static final java.lang.String  _wl_block24 ="\n";
  private static final byte[]  _wl_block24Bytes = getBytes(_wl_block24);

  private static final java.lang.String  _wl_block25 ="\n";
  private static final byte[]  _wl_block25Bytes = getBytes(_wl_block25);

  private static final java.lang.String  _wl_block26 ="\n\n";
  private static final byte[]  _wl_block26Bytes = getBytes(_wl_block26);

  private static final java.lang.String  _wl_block27 ="\n\n";
  private static final byte[]  _wl_block27Bytes = getBytes(_wl_block27);

  private static final java.lang.String  _wl_block28 ="\n\n\n";
  private static final byte[]  _wl_block28Bytes = getBytes(_wl_block28);

  /**
   * Opens the first html tag. The RTL attribute in the next block is inserted only for bidi
   * locales, and the block after that closes the tag.
   */
  private static final java.lang.String  _wl_block29 ="\n<html ";
  private static final byte[]  _wl_block29Bytes = getBytes(_wl_block29);

  /**
   * Inserted between the opening "<html " and ">" when LocaleUtils reports the current locale as a
   * bidi region.
   */
  private static final java.lang.String  _wl_block30 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block30Bytes = getBytes(_wl_block30);

  private static final java.lang.String  _wl_block31 =">\n";
  private static final byte[]  _wl_block31Bytes = getBytes(_wl_block31);

  private static final java.lang.String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = getBytes(_wl_block32);

  private static final java.lang.String  _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = getBytes(_wl_block33);

  private static final java.lang.String  _wl_block34 ="\n\n";
  private static final byte[]  _wl_block34Bytes = getBytes(_wl_block34);

  private static final java.lang.String  _wl_block35 ="\n";
  private static final byte[]  _wl_block35Bytes = getBytes(_wl_block35);

  private static final java.lang.String  _wl_block36 ="\n";
  private static final byte[]  _wl_block36Bytes = getBytes(_wl_block36);

  private static final java.lang.String  _wl_block37 ="\n";
  private static final byte[]  _wl_block37Bytes = getBytes(_wl_block37);

  private static final java.lang.String  _wl_block38 ="\n";
  private static final byte[]  _wl_block38Bytes = getBytes(_wl_block38);

  private static final java.lang.String  _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes = getBytes(_wl_block39);

  private static final java.lang.String  _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes = getBytes(_wl_block40);

  private static final java.lang.String  _wl_block41 ="\n";
  private static final byte[]  _wl_block41Bytes = getBytes(_wl_block41);

  private static final java.lang.String  _wl_block42 ="\n\n";
  private static final byte[]  _wl_block42Bytes = getBytes(_wl_block42);

  private static final java.lang.String  _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes = getBytes(_wl_block43);

  private static final java.lang.String  _wl_block44 ="\n\n";
  private static final byte[]  _wl_block44Bytes = getBytes(_wl_block44);

  /**
   * Loads the tool scripts and starts a script whose show(obj) function displays the selected
   * option's text in a popup. It ends inside an open td tag, so the i18nFont style printed next
   * lands in that tag.
   */
  private static final java.lang.String  _wl_block45 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\n"+
"var initialTime = (new Date()).valueOf();\n"+
"\n"+
"// i18n_begin by xyz, 2004-07-12\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block45Bytes = getBytes(_wl_block45);

  /**
   * Closes the td style and the script. The popup is first shown off-screen at zero width to
   * measure scrollWidth, then hidden, then shown at that width near the event offset.
   */
  private static final java.lang.String  _wl_block46 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
  private static final byte[]  _wl_block46Bytes = getBytes(_wl_block46);

  /**
   * Opens a second html tag after the optional "language" parameter may have changed the locale,
   * so its RTL attribute reflects the new locale.
   */
  private static final java.lang.String  _wl_block47 ="\n\n<html ";
  private static final byte[]  _wl_block47Bytes = getBytes(_wl_block47);

  private static final java.lang.String  _wl_block48 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block48Bytes = getBytes(_wl_block48);

  /**
   * Starts the head. The page title is printed after this block, and the next block opens the
   * charset meta tag.
   */
  private static final java.lang.String  _wl_block49 =">\n<head>\n<title>";
  private static final byte[]  _wl_block49Bytes = getBytes(_wl_block49);

  private static final java.lang.String  _wl_block50 ="</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block50Bytes = getBytes(_wl_block50);

  private static final java.lang.String  _wl_block51 ="\">\n";
  private static final byte[]  _wl_block51Bytes = getBytes(_wl_block51);

  private static final java.lang.String  _wl_block52 ="\n<script src=\"/js/tools.js\"></script>\n";
  private static final byte[]  _wl_block52Bytes = getBytes(_wl_block52);

  /**
   * Loads the menu scripts and stylesheets and sets the Menu prototype's skin file and its show
   * and close timeouts to 250.
   */
  private static final java.lang.String  _wl_block53 ="\n"+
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
  private static final byte[]  _wl_block53Bytes = getBytes(_wl_block53);

  private static final java.lang.String  _wl_block54 ="\n";
  private static final byte[]  _wl_block54Bytes = getBytes(_wl_block54);

  private static final java.lang.String  _wl_block55 ="\n";
  private static final byte[]  _wl_block55Bytes = getBytes(_wl_block55);

  /**
   * Closes the head and opens the body, which runs doInitialStuff on load, then records the last
   * post time and creates an empty pagectx object.
   */
  private static final java.lang.String  _wl_block56 ="\n\n\n\n</head>\n"+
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
"\n";
  private static final byte[]  _wl_block56Bytes = getBytes(_wl_block56);

  private static final java.lang.String  _wl_block57 ="\n";
  private static final byte[]  _wl_block57Bytes = getBytes(_wl_block57);

  private static final java.lang.String  _wl_block58 ="\n\n";
  private static final byte[]  _wl_block58Bytes = getBytes(_wl_block58);

  private static final java.lang.String  _wl_block59 ="\n\n";
  private static final byte[]  _wl_block59Bytes = getBytes(_wl_block59);

  private static final java.lang.String  _wl_block60 ="\n\n<p>\n\n";
  private static final byte[]  _wl_block60Bytes = getBytes(_wl_block60);

  /**
   * Starts the client functions that submit enum_action_form. The add function copies the visible
   * input_enum_value field into the hidden enum_value field, and the value of addDoit is printed
   * straight into the quoted doit assignment that this block leaves open.
   */
  private static final java.lang.String  _wl_block61 ="\n\n<script language=\"JavaScript\">\n"+
"    function add_enum_form() {\n"+
"        var f = document.enum_action_form;\n"+
"        f.doit.value = '";
  private static final byte[]  _wl_block61Bytes = getBytes(_wl_block61);

  /**
   * Finishes add_enum_form and starts rem_enum_form, which submits the value it is given. The
   * remDoit token is printed into its open quotes.
   */
  private static final java.lang.String  _wl_block62 ="';\n"+
"        f.enum_value.value = f.input_enum_value.value;\n"+
"        f.submit();\n"+
"        return false;\n"+
"    }\n"+
"    function rem_enum_form(val) {\n"+
"        var f = document.enum_action_form;\n"+
"        f.doit.value = '";
  private static final byte[]  _wl_block62Bytes = getBytes(_wl_block62);

  private static final java.lang.String  _wl_block63 ="';\n"+
"        f.enum_value.value = val;\n"+
"        f.submit();\n"+
"        return false;\n"+
"    }\n";
  private static final byte[]  _wl_block63Bytes = getBytes(_wl_block63);

  private static final java.lang.String  _wl_block64 ="\n</script>\n\n\n";
  private static final byte[]  _wl_block64Bytes = getBytes(_wl_block64);

  private static final java.lang.String  _wl_block65 ="\n";
  private static final byte[]  _wl_block65Bytes = getBytes(_wl_block65);

  private static final java.lang.String  _wl_block66 ="\n";
  private static final byte[]  _wl_block66Bytes = getBytes(_wl_block66);

  private static final java.lang.String  _wl_block67 ="\n";
  private static final byte[]  _wl_block67Bytes = getBytes(_wl_block67);

  private static final java.lang.String  _wl_block68 ="\n\n";
  private static final byte[]  _wl_block68Bytes = getBytes(_wl_block68);

  /**
   * Opens a script that stores the client-side render time in sPerformance. The server time
   * statement is printed into this same script before the next block closes it.
   */
  private static final java.lang.String  _wl_block69 ="\n\n<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
  private static final byte[]  _wl_block69Bytes = getBytes(_wl_block69);

  private static final java.lang.String  _wl_block70 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n"+
"  </body>\n"+
"</html>\n";
  private static final byte[]  _wl_block70Bytes = getBytes(_wl_block70);

  private static final java.lang.String  _wl_block71 ="\n";
  private static final byte[]  _wl_block71Bytes = getBytes(_wl_block71);

  private static final java.lang.String  _wl_block72 ="\n";
  private static final byte[]  _wl_block72Bytes = getBytes(_wl_block72);

  private static final java.lang.String  _wl_block73 ="\n";
  private static final byte[]  _wl_block73Bytes = getBytes(_wl_block73);

  private static final java.lang.String  _wl_block74 ="\n";
  private static final byte[]  _wl_block74Bytes = getBytes(_wl_block74);

  private static final java.lang.String  _wl_block75 ="\n";
  private static final byte[]  _wl_block75Bytes = getBytes(_wl_block75);

  private static final java.lang.String  _wl_block76 ="\n";
  private static final byte[]  _wl_block76Bytes = getBytes(_wl_block76);

  private static final java.lang.String  _wl_block77 ="\n";
  private static final byte[]  _wl_block77Bytes = getBytes(_wl_block77);

  private static final java.lang.String  _wl_block78 ="\n";
  private static final byte[]  _wl_block78Bytes = getBytes(_wl_block78);

  private static final java.lang.String  _wl_block79 ="\n";
  private static final byte[]  _wl_block79Bytes = getBytes(_wl_block79);

  private static final java.lang.String  _wl_block80 ="\n";
  private static final byte[]  _wl_block80Bytes = getBytes(_wl_block80);

  private static final java.lang.String  _wl_block81 ="\n";
  private static final byte[]  _wl_block81Bytes = getBytes(_wl_block81);

  private static final java.lang.String  _wl_block82 ="\n\n";
  private static final byte[]  _wl_block82Bytes = getBytes(_wl_block82);

  private static final java.lang.String  _wl_block83 ="\n";
  private static final byte[]  _wl_block83Bytes = getBytes(_wl_block83);

  private static final java.lang.String  _wl_block84 ="\n";
  private static final byte[]  _wl_block84Bytes = getBytes(_wl_block84);

  private static final java.lang.String  _wl_block85 ="\n";
  private static final byte[]  _wl_block85Bytes = getBytes(_wl_block85);

  private static final java.lang.String  _wl_block86 ="\n\n\n\n";
  private static final byte[]  _wl_block86Bytes = getBytes(_wl_block86);



  /**
   * Runs the whole request in a fixed order: header blocks, context setup and login check, access
   * check, head markup, the enumeration edit and table, footer script, then cleanup and any
   * pending forward. Each early forward returns at once so nothing more is written.
   */
  public void _jspService(HttpServletRequest servletrequest, HttpServletResponse servletresponse)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    javax.servlet.jsp.el.VariableResolver vr = null;
    __spec_enum_popup page = this;
    JspFactory factory = JspFactory.getDefaultFactory();
    // Creates the page context with a session, an 8192-character buffer and autoflush. The later
    // out.clear() calls before each forward can discard only text that is still in this buffer.
    PageContext pageContext = factory.getPageContext(this, servletrequest, servletresponse, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    ServletResponse response = servletresponse;
    // Passing true creates a session if none exists, so the context lookup below always has a
    // session to read and lock.
    HttpSession session = servletrequest.getSession(true);
    try {
      // send the top part of the html
      
      writeText (response,out,_wl_block0,_wl_block0Bytes);


      
      writeText (response,out,_wl_block1,_wl_block1Bytes);

      
      writeText (response,out,_wl_block2,_wl_block2Bytes);

      
      writeText (response,out,_wl_block3,_wl_block3Bytes);

      
      writeText (response,out,_wl_block4,_wl_block4Bytes);

      
      writeText (response,out,_wl_block5,_wl_block5Bytes);

      
      writeText (response,out,_wl_block6,_wl_block6Bytes);

      
      writeText (response,out,_wl_block7,_wl_block7Bytes);

      
      writeText (response,out,_wl_block8,_wl_block8Bytes);

      
      writeText (response,out,_wl_block9,_wl_block9Bytes);

      
      writeText (response,out,_wl_block10,_wl_block10Bytes);

      
      writeText (response,out,_wl_block11,_wl_block11Bytes);

      
      writeText (response,out,_wl_block12,_wl_block12Bytes);

      
      writeText (response,out,_wl_block13,_wl_block13Bytes);

      
      writeText (response,out,_wl_block14,_wl_block14Bytes);

      
      writeText (response,out,_wl_block15,_wl_block15Bytes);

      
      writeText (response,out,_wl_block16,_wl_block16Bytes);

      
      writeText (response,out,_wl_block17,_wl_block17Bytes);

      
      writeText (response,out,_wl_block18,_wl_block18Bytes);

      
      writeText (response,out,_wl_block19,_wl_block19Bytes);

      
      writeText (response,out,_wl_block20,_wl_block20Bytes);

      
      writeText (response,out,_wl_block21,_wl_block21Bytes);

      
      writeText (response,out,_wl_block22,_wl_block22Bytes);

      
      writeText (response,out,_wl_block23,_wl_block23Bytes);

      
      writeText (response,out,_wl_block24,_wl_block24Bytes);

      
      writeText (response,out,_wl_block25,_wl_block25Bytes);

      
      writeText (response,out,_wl_block26,_wl_block26Bytes);

      // Sets the HTML response headers. Only newline blocks have been written before this point,
      // and they are held in the page buffer.
      HTTPUtils.setHttpServletResponseHeadersForHTML(servletresponse);
      
      writeText (response,out,_wl_block27,_wl_block27Bytes);

      
      writeText (response,out,_wl_block28,_wl_block28Bytes);

      // initialize context
      
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      // Checks again after taking the session lock, so two concurrent requests of one session
      // cannot each create a context and overwrite the other's. The second read picks up a context
      // stored in the meantime.
      if (ctx == null) {
        synchronized(session) {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx",ctx);
          }
        }
      }
      
      writeText (response,out,_wl_block29,_wl_block29Bytes);

    // This if has no braces, so it governs only the next writeText; the closing block that follows
    // is written in every case.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    
      writeText (response,out,_wl_block30,_wl_block30Bytes);

      
      writeText (response,out,_wl_block31,_wl_block31Bytes);

    // Wraps the servlet request, and every parameter below is read through this wrapper.
    FuzaoRequest req = new FuzaoRequest(servletrequest);
    // Set to true and not changed afterwards; it gates the page-profile link written in the
    // cleanup block.
    boolean jspAllowsCaching = true;
    // checkString turns a missing parameter into null. When trigo_login is present, the context is
    // first re-initialised from the request, so its login can make the security context valid
    // before the check below.
    String t = StringUtils.checkString(req.getParameter("trigo_login"), null);

    // re-initialize context w /data and securityContext values if possible, before init check
    if (null != t) {
      ctx.initializeContextFromRequest(req);
    }
    // check valid or else forward to login page
    if (!ctx.getSecurityContext().isValid()) {
      // When the security context is invalid, a return URL is rebuilt from the request URI and
      // query only for a secure-invoker page or a request carrying trigo_login. Otherwise null is
      // stored on the GUI context before the page forwards to the login page.
      String url = null;
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != t) {
        url = req.getRequestURI() + "?" + req.getQueryString();
      }
      ctx.getGUIContext().setJSPForwardURL(url);
      
      writeText (response,out,_wl_block32,_wl_block32Bytes);

	// Discards the buffered output so the forward can send the login page cleanly; this works only
	// while the buffer has not been flushed.
	out.clear();
	
	// Forwards to the login page, then returns so that no further markup or cleanup of this page
	// runs.
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;

    }

      // Everything from here to the footer runs in this try. Its catch writes a script that sends
      // the browser to an error page, and its finally closes the profile, ends the database work
      // and unregisters the thread.
      try {
        // register the thread for FuzaoThread
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

        //let's start profiling the page
        ctx.getPerfLog().reset();
        // The "Page::" key built here has to equal the one passed to end() in the finally block so
        // the timing pairs up.
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // validate access for pages other than various authorize/denied pages
        boolean errorCondition = false;
        // This initial value is replaced by the Austin-only test below before anything reads it.
        boolean austinErrorCondition = true;
        
        // The required action id is the page id followed by "__view". For example, a page id of
        // "P" needs the action for "P__view". The no-privilege and sign-out pages skip the check
        // so they can always be shown.
        if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
          errorCondition = !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));
          
        }
        // The following page constants clear any access failure found above; only the Austin-only
        // test can still block them.
        if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
          errorCondition = false;
        }
        if (subMenu == ResourceList.PAGE_OBJ_RENDERER || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
          errorCondition = false;
        }
        if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
          errorCondition = false;
        }   
        // let pages be invalidated for austin only
        
        austinErrorCondition = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
        
        
        if (errorCondition || austinErrorCondition)
        {
          // Pages whose id starts with "HELP_" are shown despite a failed check: indexOf returns 0
          // exactly for that prefix, so the block below is skipped.
          if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
          {
  	    // Marks the context invalid, clears the buffered output and forwards to the no-privilege
  	    // page, returning so nothing more is rendered.
  	    ctx.setValid(false);
  	    out.clear();
  	    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
  	    return;
          }
        }
        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        int companyID = ctx.getCompanyId();
        
        
        writeText (response,out,_wl_block34,_wl_block34Bytes);

        
        writeText (response,out,_wl_block35,_wl_block35Bytes);

        
        writeText (response,out,_wl_block36,_wl_block36Bytes);

        
        writeText (response,out,_wl_block37,_wl_block37Bytes);

        
        writeText (response,out,_wl_block38,_wl_block38Bytes);

        
        writeText (response,out,_wl_block39,_wl_block39Bytes);

        
        writeText (response,out,_wl_block40,_wl_block40Bytes);

        
        writeText (response,out,_wl_block41,_wl_block41Bytes);

        
        writeText (response,out,_wl_block42,_wl_block42Bytes);

      
      writeText (response,out,_wl_block43,_wl_block43Bytes);

      
      writeText (response,out,_wl_block44,_wl_block44Bytes);

    // Empty unless the configuration value GB18030_enabled is "on". The style string is printed
    // inside the td tag left open by block45.
    String i18nFont = "";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        i18nFont = "style=\"font-family:宋体-18030\"";
    }
    
    
    writeText (response,out,_wl_block45,_wl_block45Bytes);

    out.print(String.valueOf(i18nFont));

    
    writeText (response,out,_wl_block46,_wl_block46Bytes);

        // Starts the server-side timer. It is stopped in the footer script, where its duration is
        // printed and recorded against subMenu.
        AustinTimer globalTimer = new AustinTimer();
        
        // Splits the "language" parameter on underscores into language, country and variant. For
        // example, "fr_CA_X" gives fr, CA and X, and "de" gives de with empty country and variant.
        // An empty value yields no tokens, so all three parts stay empty.
        if (null != req.getParameter("language"))
        {
          String newLocale = req.getParameter("language");
          String country = "";
          String language = "";
          String variant = "";
          StringTokenizer tokenizer = new StringTokenizer(newLocale, "_");
          if (tokenizer.hasMoreTokens())
          {
            language = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
            {
              country = tokenizer.nextToken();
              if (tokenizer.hasMoreTokens())
              {
                variant = tokenizer.nextToken();
              }
            }
          }
          // Stores the locale on the session's context, so the title, messages, collator and
          // number formatting later in this request use it, as do later requests.
          ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
        }
        
        
        writeText (response,out,_wl_block47,_wl_block47Bytes);

    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    
      writeText (response,out,_wl_block48,_wl_block48Bytes);

      
      writeText (response,out,_wl_block49,_wl_block49Bytes);

      // Prints the page title for subMenu; the next block closes the title and opens the charset
      // meta tag.
      out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));

      
      writeText (response,out,_wl_block50,_wl_block50Bytes);

      out.print(String.valueOf(Const.CHARSET_VALUE));

      
      writeText (response,out,_wl_block51,_wl_block51Bytes);

      out.print(String.valueOf(UtilBean.getHeadFont()));

      
      writeText (response,out,_wl_block52,_wl_block52Bytes);

    
    writeText (response,out,_wl_block53,_wl_block53Bytes);

      
      writeText (response,out,_wl_block54,_wl_block54Bytes);

      out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

      
      writeText (response,out,_wl_block55,_wl_block55Bytes);

      out.print(String.valueOf(UtilBean.getAppFont(ctx)));

      
      writeText (response,out,_wl_block56,_wl_block56Bytes);

      
      writeText (response,out,_wl_block57,_wl_block57Bytes);

      
      writeText (response,out,_wl_block58,_wl_block58Bytes);

      
      writeText (response,out,_wl_block59,_wl_block59Bytes);

    // Both tokens are also printed into the client script's doit assignments, so the values the
    // browser posts are exactly these strings; changing them here changes both sides together.
    String addDoit = "_add_enum";
    String remDoit = "_remove_enum";
    // Becomes true only when doit is "readonly". It then replaces remove buttons with "-" and
    // omits the input row.
    boolean ro = false;
    
    // Unescapes entities in the node path (empty when missing); it is the key into the spec's path
    // map.
    String nodepath            = StringUtils.checkString(StringUtils.unescapeEntities(req.getParameter("nodepath")),  "");
    // Defaults to the number-enumeration facet's database name when the type parameter is missing,
    // and SchemaFacetEnum maps that name to the facet used below.
    String type                = StringUtils.checkString(StringUtils.unescapeEntities(req.getParameter("type")),   SchemaFacetEnum.NUMBER_ENUMERATION_ENUM.db);
    String enum_value          = StringUtils.checkString(req.getParameter("enum_value"), "");
    // A missing doit becomes "-1", which matches no branch below, so the page only displays the
    // values.
    String doit                = StringUtils.checkString(req.getParameter("doit"), "-1");
    // Collects the controls whose client validation is printed later by getJSValidationCode, so
    // the input control must be added before that call.
    Form form = new Form(ctx, "enum_action_form");
    SchemaFacetEnum schemafacetenum = SchemaFacetEnum.getEnumFromDbName(type);
  	
    try {
      ISpecView spec = (ISpecView) ctx.getSessionContext().getFromSession("spec_view_entry");
      // Null when there is no spec in the session; the path map can also return null for an
      // unknown node path.
      IMutableNode mnode = (spec == null) ? null : (IMutableNode)spec.getSpec().getPathMap().get(nodepath);

      // Adds a non-empty value through the node. When addToAttributeValues returns false, a facet
      // whose num is 15 shows the number-enumeration validation message and one whose num is 19
      // shows the string-enumeration message; any other num shows nothing.
      if (addDoit.equals(doit)) {
        if (!"".equals(enum_value)) {
          if (!mnode.addToAttributeValues(schemafacetenum.db, enum_value)) {
            if (schemafacetenum.num == 15) {
              out.println( UtilBean.showFormError(ctx.getMessage(ResourceList.ITEM_INFO_ERROR_VALIDATING_NUM_ENUM, new String[] {enum_value})));
            }
            else if (schemafacetenum.num == 19) {
              out.println( UtilBean.showFormError(ctx.getMessage(ResourceList.ITEM_INFO_ERROR_VALIDATE_STRING_ENUMERATION, new String[] {enum_value})));
            }
          }
        }
      }
      // Removes the value from the collection stored under the facet's database name. The table
      // below reads the same map entry, so the removal shows up in this response.
      if (remDoit.equals(doit)) {
        if (!"".equals(enum_value)) {
          Collection coll;
          coll = (Collection)mnode.getAttributes().get(schemafacetenum.db);
          coll.remove(enum_value);
        }
      }
      if ("readonly".equals(doit)) {
        ro = true;
      }
      
      

      
      // This array is reused as the buffer for every row: both slots are overwritten before each
      // addRow call, and the titles are used only for their count of two columns.
      String columnTitles[] = {"Value", "Action"};
      String title          = ctx.getMessage(ResourceList.ITEM_INFO_SPEC_ENUM_DETAILS);
      // Builds the summary table with as many columns as the array holds, titled by the localised
      // enumeration-details message.
      TableBean summaryTable = new TableBean(req, ctx, subMenu, title, columnTitles.length, null, null);
      // The form posts back to this page. onsubmit returns false, so only the script functions
      // submit it. The hidden type and nodepath fields carry the node to the next request, with
      // nodepath HTML-escaped because it sits inside a quoted attribute.
      String contentBuffer = "<form method=post name=enum_action_form action='"+Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_ENUM_POPUP)+"' onsubmit='return false;'>\n"+
        "<input type=hidden name=type value=\"" + schemafacetenum.db + "\">\n" +
        "<input type=hidden name=nodepath value=\"" + StringUtils.escapeForHTMLNoPreserve(nodepath) + "\">\n" +
        "<input type=hidden name=enum_value>\n" +
        "<input type=hidden name=doit>\n";

      // Without a spec, only the error message is printed and no form, table or input row is
      // rendered.
      if (spec == null) {
	out.println(ctx.getMessage(ResourceList.CATALOG_INFO_ERROR_RETRIEVING_SPEC));
      }
      else {
        Collection coll = (Collection)mnode.getAttributes().get(schemafacetenum.db);
        
        // A null collection adds no value rows, but the input row below is still added unless the
        // page is read-only.
        if (coll != null) {
        
          // Copies the values into a list so they can be sorted and read by index.
          ArrayList list = new ArrayList(coll);
          // Sorts only for "edit" and "readonly", then stores the sorted list back under the facet
          // name. Later add and remove requests therefore act on this list in place of the earlier
          // collection.
          if (doit.equals("edit") || doit.equals("readonly")) {
            if (type.equals("STRING_ENUMERATION")) {
              // Sorts string values with the locale's collator, so ordering follows the current
              // language rather than raw character codes.
              Collections.sort(list, SortingHelper.getCollator(ctx.getLocaleContext().getLocale()));
            } else if (type.equals("NUMBER_ENUMERATION")){

            	// Compares values as Doubles, so "9" sorts before "10", unlike string order. A
            	// value that does not parse throws NumberFormatException, which the surrounding
            	// catch logs, leaving the table unprinted.
            	class StringNumberComparator implements Comparator {
              		public boolean equals(Object obj) {
              			return true;
              		}
              		public int compare(Object obj1, Object obj2){
              			String s1 = (String) obj1;
              			String s2 = (String) obj2;
              			Double v1 = new Double(s1);
              			Double v2 = new Double(s2);
          		return v1.compareTo(v2);
              	}
          	}
          	
          	Collections.sort(list,new StringNumberComparator());
           
            }
            mnode.getAttributes().put(schemafacetenum.db, list);
          }
          for (int i = 0; i < list.size(); i++) {
          
            String itemValue = (String)list.get(i);
            
            if (type.equals("NUMBER_ENUMERATION")) {
              // Formats each number with the node's precision for the current locale; the stored
              // string is left unchanged.
              columnTitles[0] = NumberGlobalizationHelper.formatNumberToLocalizedString(new Double (itemValue), mnode.getPrecision(), ctx.getLocaleContext().getLocale());
            } else {
              // String values are HTML-escaped before display.
              columnTitles[0] = StringUtils.escapeForHTMLNoPreserve(itemValue);
            }
            if (!ro) {
              // The value is escaped for a JavaScript string first, and then the whole onclick
              // text is escaped for the HTML attribute. The browser undoes the HTML escaping
              // before running the script, so this order gives rem_enum_form the original value.
              columnTitles[1] = UtilBean.getSubmitButtonJS(ctx, 
                         ctx.getImage(ResourceList.SPECS_IMAGE_REMOVE_SPEC_NODE), 
                         "onclick='"+StringUtils.escapeForHTMLNoPreserve("rem_enum_form(\""+StringUtils.escapeForJS(itemValue)+"\");return false;")+"'",
                         true,
                         null
                 );
            } else {
              columnTitles[1] = "-";
            }
            summaryTable.addRow(columnTitles);
          }
        }
        if (!ro) {
          // Single-line text input of size 30; text-area mode is switched off.
          InputCtrl ctrl = new TextInputCtrl(ctx, "input_enum_value", "", 30);
          ((TextInputCtrl)ctrl).setTextAreaAllowed(false);
          form.addCtrl(ctrl);
          // A string enumeration only requires a non-empty value. Every other facet, number
          // enumeration included, gets a validator that accepts only numbers.
          if (schemafacetenum == SchemaFacetEnum.STRING_ENUMERATION_ENUM) {   
            ctrl.addValidator(new RequiredValidator(ctrl, ctx.getMessage(ResourceList.CATEGORY_INFO_FIELD_MUST_HAVE_VALUE)));
          } else {
            ctrl.addValidator(new TypeValidator(ctrl, BasicTypeEnum.NUMBER_ENUM, ctx.getMessage(ResourceList.CATEGORY_INFO_ONLY_NUMBER_ALLOWED)));
          }
          // The rendered input control goes in the value column of the final row.
          columnTitles[0] = ctrl.toString();
          // The add button runs the form's generated check function and calls add_enum_form only
          // when it passes; returning false stops the button's own submission.
          columnTitles[1] = UtilBean.getSubmitButtonJS(ctx, 
                         ctx.getImage(ResourceList.SPECS_IMAGE_ADD_SPEC_NODE), 
                         "onclick='if ("+form.getJSCheckFunction()+") { add_enum_form() }; return false;'",
                         true,
                         null
                 );
          summaryTable.addRow(columnTitles);

        }
        // Prints the form's opening tag and hidden fields, then the table, then closes the form,
        // so the buttons and input sit inside enum_action_form.
        out.println(contentBuffer);
        out.println(summaryTable.displayTable());
        out.println("</form>\n");
      }
    } catch (Exception e) {
      // Any exception in the edit or display code is logged and swallowed, so the page still ends
      // normally; output written before the failure stays on the page.
      logger.error("", e);
    }
    
    
    writeText (response,out,_wl_block60,_wl_block60Bytes);

      // Close button that shuts the popup window through self.close().
      out.print(String.valueOf(UtilBean.getSubmitButtonJS(ctx, 
                    ctx.getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW),
                    "onClick='self.close();return false;'",
                    true)));

      
      writeText (response,out,_wl_block61,_wl_block61Bytes);

    // Printed inside the quotes left open by block61, so it has to stay free of quote characters.
    out.print(String.valueOf(addDoit));
    
    
    writeText (response,out,_wl_block62,_wl_block62Bytes);

    out.print(String.valueOf(remDoit));
    
    
    writeText (response,out,_wl_block63,_wl_block63Bytes);

      // Client validation for the controls added to the form; in read-only mode or without a spec
      // no control was added.
      out.print(String.valueOf(form.getJSValidationCode()));

      
      writeText (response,out,_wl_block64,_wl_block64Bytes);

      
      writeText (response,out,_wl_block65,_wl_block65Bytes);

      
      writeText (response,out,_wl_block66,_wl_block66Bytes);

      
      writeText (response,out,_wl_block67,_wl_block67Bytes);

      
      writeText (response,out,_wl_block68,_wl_block68Bytes);

      
      writeText (response,out,_wl_block69,_wl_block69Bytes);

          
          try {
            // Stops the timer and prints a script statement appending the server time into the
            // script opened by block69, then records the time against subMenu. Any Throwable here
            // is only printed, so statistics never break the page.
            globalTimer.stop();
            out.println("sPerformance += \"[Server (ms): " + globalTimer.getDiff() + "]\";");
            AustinPerformance.update(subMenu , globalTimer.getDiff());
          } catch (Throwable th) {
            th.printStackTrace();
          }

      
      writeText (response,out,_wl_block70,_wl_block70Bytes);

      
      writeText (response,out,_wl_block71,_wl_block71Bytes);

      
      writeText (response,out,_wl_block72,_wl_block72Bytes);

      
      writeText (response,out,_wl_block73,_wl_block73Bytes);

      
      writeText (response,out,_wl_block74,_wl_block74Bytes);

      
      writeText (response,out,_wl_block75,_wl_block75Bytes);

      
      writeText (response,out,_wl_block76,_wl_block76Bytes);

      
      writeText (response,out,_wl_block77,_wl_block77Bytes);

      
      writeText (response,out,_wl_block78,_wl_block78Bytes);

      
      writeText (response,out,_wl_block79,_wl_block79Bytes);

      
      writeText (response,out,_wl_block80,_wl_block80Bytes);

      
      writeText (response,out,_wl_block81,_wl_block81Bytes);

      
      writeText (response,out,_wl_block82,_wl_block82Bytes);

      
      writeText (response,out,_wl_block83,_wl_block83Bytes);

        } catch (Throwable e) {
          // Reached for any Throwable from the main try. It builds a script that moves the top
          // window to the static error page, passing the user's locale setting, or an empty value
          // when checkString gets null.
          String localeToUse = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
          String scriptString = "<script language=\"JavaScript\">\n" +
              "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +"?locale=" + localeToUse + "\"\n</script>\n";

          try {
    
            // Only throwables that are not AustinException are logged here, under the footer's
            // logger.
            if (!(e instanceof AustinException)) {
              Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }
    
            // When exception_visible is "true" and the context is Austin, the stack trace is shown
            // with showError in place of the redirect script.
            if ("true".equals(Configuration.getValue("exception_visible", "")) &&
                ctx.isAustin()) {
              CharArrayWriter s = new CharArrayWriter(1000);
              PrintWriter pw = new PrintWriter(s);
              e.printStackTrace(pw);
              scriptString = UtilBean.showError(ctx, s.toString());
              pw.close();
            }
    
          } catch (Throwable e2) {
            // obviously something is wrong here
            // already log the exception above
          } finally {
            // Runs even if building the error output failed, so the browser still gets the
            // redirect script or the trace.
            out.println(scriptString);
          }
        }
        finally
        {
          try
          {
            // Cleans up the database context before closing the profile with the same "Page::"
            // key. useTransaction comes before dump so the profile is written inside a transaction
            // that is then committed or rolled back.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

            ctx.getDBContext().useTransaction();
            int profileId = ctx.getPerfLog().dump();
            try {
              // The profile link is offered only when the session holds a PERF_POPUP entry; its
              // URL carries the id returned by dump.
              if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null)
              {
                if (jspAllowsCaching)
                {
                  String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +"?profile_id=" + profileId;
	  	    String openLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
							                              "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"",
							                              false, null);
    	            String html = "Profile info for " + profileId + " ready at " + openLink;

	  	    out.println(UtilBean.showResult(ctx, html));
                }
              }
            }
            catch (Throwable e3)
            {
              // Failing to show the link is logged and does not stop the commit below.
              Logger.getLogger("jsp.footer").error("Could not display popup", e3);
            }

            ctx.getDBContext().commit();

          }
          catch (Throwable e4)
          {
            // Any failure while closing the profile or committing rolls back the transaction and
            // is both printed and logged.
            ctx.getDBContext().rollback();
            e4.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", e4);
          }
          finally
          {
            // Runs whether the commit succeeded or not, leaving the database context cleaned up
            // before the thread is unregistered.
            ctx.getDBContext().cleanUp();
          }
          // Pairs with registerJSP at the start of the main try.
          FuzaoThread.unregisterThread();
        }
      // A forward URL still set on the GUI context is followed here. Its parameters are appended
      // in map order, the first with "?" and the rest with "&". For example, a map holding a=1 and
      // b=2 yields "?a=1&b=2" or "?b=2&a=1", since HashMap order is not fixed.
      if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
      
        StringBuffer sbParams = new StringBuffer("");
        int i = 0;
        HashMap map = ctx.getGUIContext().getJSPForwardParams();
        if (null != map && map.size() > 0) {
        
          for (Iterator itr = map.entrySet().iterator(); itr.hasNext();) {
          
            Map.Entry entry = (Map.Entry) itr.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (i == 0) {
              sbParams.append("?" + key + "=" + value + "");
            }
            else {
              sbParams.append("&" + key + "=" + value + "");
            }
            i++;
          }
        }
        
        
        String newURL = ((String)ctx.getGUIContext().getJSPForwardURL());

        // Encodes the query as UTF-8 and reads the bytes back as ISO8859-1, one character per
        // byte, so a non-ASCII character such as é becomes two characters in the URL.
        newURL  = newURL + (new String(sbParams.toString().getBytes("UTF-8"), "ISO8859-1"));

        // Clears the stored URL so the next request is not forwarded again, then empties the
        // buffer before forwarding.
        ctx.getGUIContext().setJSPForwardURL(null);
        out.clear();
        
        pageContext.forward(newURL);
        return;
      
      }
      
      writeText (response,out,_wl_block84,_wl_block84Bytes);

      
      writeText (response,out,_wl_block85,_wl_block85Bytes);

      
      writeText (response,out,_wl_block86,_wl_block86Bytes);

    } catch ( Throwable e ) {
      // Pops nested body writers until out is the page's own writer again, then lets the page
      // context handle the exception.
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
