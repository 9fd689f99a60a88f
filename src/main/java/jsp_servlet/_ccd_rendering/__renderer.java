/*
 * Serves a page that hosts a stand-alone widget. It fetches or creates the per-session
 * AustinContext and forwards users without a valid security context to the login page. Otherwise
 * it writes an HTML shell of scripts and style sheets, then lets an existing IStandAloneWidget,
 * looked up by the type and name request parameters, write its own markup into the same buffered
 * writer. Each static text block is kept both as a String and as ISO8859_1 bytes, and _writeText
 * chooses between them per response. Around the body, _jspService registers the thread, times the
 * page, records a performance profile, and cleans up and commits or rolls back the database
 * context. A forward URL left in the GUI context then sends the request on, with its parameters
 * appended.
 */
package jsp_servlet._ccd_rendering;

import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public final class __renderer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page key used in every context lookup here (page URL, page id, title, current sub menu, widget
   * lookup, performance update). Nothing in this class reassigns it, so it stays
   * PAGE_OBJ_RENDERER.
   */
  static int subMenu = ResourceList.PAGE_OBJ_RENDERER;

  /**
   * Instance logger; only used to note a widget freed at the request of the freetopwidget
   * parameter.
   */
  Logger logger = Logger.getLogger("jsp.renderer");

  /**
   * Returns true as soon as the page source or any of its five included fragments is reported
   * stale by the servlet context's StaleChecker, so the container knows to reload this class;
   * returns false only when all six checks pass.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object o = null;
    long lastModified = 0;
    if (checker.isResourceStale("/ccd_rendering/renderer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Same six checks as _isStale, but the caller passes in the checker, so it can run without a
   * servlet instance or its ServletConfig.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    Object o = null;
    long lastModified = 0;
    if (checker.isResourceStale("/ccd_rendering/renderer.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Fast path: when pre-encoding succeeded and the response still uses a Latin-1 or ASCII family
   * charset, the cached bytes are written straight to the ByteWriter; otherwise the String is
   * printed and the writer encodes it. The cast assumes out is a ByteWriter whenever the fast path
   * is taken.
   */
  private static void _writeText(javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, String str, byte[] bytes ) throws java.io.IOException
  {
    if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(resp))  out.print(str);
    else  ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, str);
  }

  /**
   * Returns false only for the four Latin-1/ASCII spellings listed, meaning the cached ISO8859_1
   * bytes still match the response charset. Example: a response set to "UTF-8" returns true, so
   * _writeText prints the String instead of raw bytes.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp)
  {
    String encoding = resp.getCharacterEncoding();
    if ( "ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding) ) return false;
    if ( "ISO8859_1".equals(encoding) ) return false;
    return true;
  }

  /**
   * Encodes a static block once, at class initialisation. If the charset is not supported it
   * returns null and clears _WL_ENCODED_BYTES_OK, so _writeText never reaches the null array and
   * always prints the String.
   */
  private static final byte[] _getBytes(String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch(java.io.UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Must be declared before the block fields below: static fields initialise in text order, so an
   * initialiser placed after them would reset the flag to true after _getBytes had cleared it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset of the cached byte arrays; _hasEncodingChanged treats this and the other Latin-1/ASCII
   * names as matching it.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Each _wl_blockN String is page text written in order by _jspService, paired with
   * _wl_blockNBytes, its pre-encoded copy for the ByteWriter fast path. The String passed at each
   * call site and the block field must stay identical, since either may be sent depending on the
   * response charset.
   */
  private static final java.lang.String  _wl_block0 ="\n\n";
  private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

  private static final java.lang.String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

  private static final java.lang.String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

  private static final java.lang.String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

  private static final java.lang.String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

  private static final java.lang.String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

  private static final java.lang.String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

  private static final java.lang.String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

  private static final java.lang.String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

  private static final java.lang.String  _wl_block9 ="\n\n";
  private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

  private static final java.lang.String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

  private static final java.lang.String  _wl_block11 ="\n\n";
  private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

  private static final java.lang.String  _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);

  private static final java.lang.String  _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);

  private static final java.lang.String  _wl_block14 ="\n";
  private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);

  private static final java.lang.String  _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);

  private static final java.lang.String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);

  private static final java.lang.String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);

  private static final java.lang.String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);

  private static final java.lang.String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);

  private static final java.lang.String  _wl_block20 ="\n\n";
  private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);

  private static final java.lang.String  _wl_block21 ="\n\n";
  private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);

  private static final java.lang.String  _wl_block22 ="\n\n\n";
  private static final byte[]  _wl_block22Bytes = _getBytes(_wl_block22);

  /**
   * Opening html tag written before the login check; when the user is sent to the login page it is
   * still in the buffer and is cleared before the forward.
   */
  private static final java.lang.String  _wl_block23 ="\n<html ";
  private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);

  /**
   * Added only for bidirectional locales, see LocaleUtils.isBidiRegion.
   */
  private static final java.lang.String  _wl_block24 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);

  private static final java.lang.String  _wl_block25 =">\n";
  private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);

  private static final java.lang.String  _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);

  private static final java.lang.String  _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);

  private static final java.lang.String  _wl_block28 ="\n\n";
  private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);

  private static final java.lang.String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);

  private static final java.lang.String  _wl_block30 ="\n\n";
  private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);

  private static final java.lang.String  _wl_block31 ="\n";
  private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);

  private static final java.lang.String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);

  private static final java.lang.String  _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);

  private static final java.lang.String  _wl_block34 ="\n";
  private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);

  private static final java.lang.String  _wl_block35 ="\n";
  private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);

  private static final java.lang.String  _wl_block36 ="\n\n";
  private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);

  private static final java.lang.String  _wl_block37 ="\n";
  private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);

  private static final java.lang.String  _wl_block38 ="\n\n";
  private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);

  /**
   * Client script head. The popup's td tag is left open at nowrap so that the optional GB18030
   * font style can be printed between this block and the next one.
   */
  private static final java.lang.String  _wl_block39 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);

  /**
   * Rest of the show(obj) popup script: it closes the td tag, fills a window popup with the
   * selected option's text, shows it once at zero width to read its scrollWidth, hides it, then
   * shows it at that width near the mouse event offsets.
   */
  private static final java.lang.String  _wl_block40 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n";
  private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);

  /**
   * Second html tag, opening the document head; direction is decided again here so it reflects a
   * locale just set from the language parameter.
   */
  private static final java.lang.String  _wl_block41 ="\n\n<html ";
  private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);

  private static final java.lang.String  _wl_block42 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);

  /**
   * The title text and the charset value are printed between this block and the next two.
   */
  private static final java.lang.String  _wl_block43 =">\n<head>\n<title>";
  private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);

  private static final java.lang.String  _wl_block44 ="</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);

  private static final java.lang.String  _wl_block45 ="\">\n";
  private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);

  private static final java.lang.String  _wl_block46 ="\n<script src=\"/js/tools.js\"></script>\n";
  private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);

  /**
   * Loads the menu scripts and skins, then sets Menu prototype defaults: the winxp skin and 250 ms
   * show and close delays.
   */
  private static final java.lang.String  _wl_block47 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);

  private static final java.lang.String  _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);

  private static final java.lang.String  _wl_block49 ="\n";
  private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);

  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff; setLastPostTime and
   * pagectx are expected by the included scripts.
   */
  private static final java.lang.String  _wl_block50 ="\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n";
  private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);

  private static final java.lang.String  _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);

  private static final java.lang.String  _wl_block52 ="\n";
  private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);

  /**
   * Script and style includes for text areas, menus, catalog explorer, tree, tabs and light UI,
   * written before the widget so its markup can rely on them.
   */
  private static final java.lang.String  _wl_block53 ="\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n\n";
  private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);

  private static final java.lang.String  _wl_block54 ="\n\n<script src=\"/js/uicomponents/editors.js\"></script>\n";
  private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);

  private static final java.lang.String  _wl_block55 ="\n";
  private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);

  private static final java.lang.String  _wl_block56 ="\n";
  private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);

  private static final java.lang.String  _wl_block57 ="\n";
  private static final byte[]  _wl_block57Bytes = _getBytes(_wl_block57);

  private static final java.lang.String  _wl_block58 ="\n\n";
  private static final byte[]  _wl_block58Bytes = _getBytes(_wl_block58);

  /**
   * Opens the timing script: sPerformance gets the client time since initialTime, set when the
   * page head script ran. The server time line is printed between this block and the next.
   */
  private static final java.lang.String  _wl_block59 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block59Bytes = _getBytes(_wl_block59);

  /**
   * Closes the timing script, the body and the document.
   */
  private static final java.lang.String  _wl_block60 ="\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n";
  private static final byte[]  _wl_block60Bytes = _getBytes(_wl_block60);

  private static final java.lang.String  _wl_block61 ="\n";
  private static final byte[]  _wl_block61Bytes = _getBytes(_wl_block61);

  private static final java.lang.String  _wl_block62 ="\n";
  private static final byte[]  _wl_block62Bytes = _getBytes(_wl_block62);

  private static final java.lang.String  _wl_block63 ="\n";
  private static final byte[]  _wl_block63Bytes = _getBytes(_wl_block63);

  private static final java.lang.String  _wl_block64 ="\n";
  private static final byte[]  _wl_block64Bytes = _getBytes(_wl_block64);

  private static final java.lang.String  _wl_block65 ="\n";
  private static final byte[]  _wl_block65Bytes = _getBytes(_wl_block65);

  private static final java.lang.String  _wl_block66 ="\n";
  private static final byte[]  _wl_block66Bytes = _getBytes(_wl_block66);

  private static final java.lang.String  _wl_block67 ="\n";
  private static final byte[]  _wl_block67Bytes = _getBytes(_wl_block67);

  private static final java.lang.String  _wl_block68 ="\n";
  private static final byte[]  _wl_block68Bytes = _getBytes(_wl_block68);

  private static final java.lang.String  _wl_block69 ="\n";
  private static final byte[]  _wl_block69Bytes = _getBytes(_wl_block69);

  private static final java.lang.String  _wl_block70 ="\n";
  private static final byte[]  _wl_block70Bytes = _getBytes(_wl_block70);

  private static final java.lang.String  _wl_block71 ="\n";
  private static final byte[]  _wl_block71Bytes = _getBytes(_wl_block71);

  private static final java.lang.String  _wl_block72 ="\n\n";
  private static final byte[]  _wl_block72Bytes = _getBytes(_wl_block72);

  private static final java.lang.String  _wl_block73 ="\n";
  private static final byte[]  _wl_block73Bytes = _getBytes(_wl_block73);

  private static final java.lang.String  _wl_block74 ="\n";
  private static final byte[]  _wl_block74Bytes = _getBytes(_wl_block74);

  private static final java.lang.String  _wl_block75 ="\n";
  private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

  private static final java.lang.String  _wl_block76 ="\n\n\n";
  private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);


  /**
   * Drives the whole request: set up page context and session, check login, write the head, plug
   * in the widget, write timing, then clean up, and finally forward if a forward URL was set. Any
   * Throwable that escapes reaches the outer catch, which unwinds nested body writers and hands it
   * to the page context's exception handling.
   */
  public  void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object o = null;

    javax.servlet.http.HttpSession session = null;
    Object page = (Object) this;
    // Buffered page context: 8192-character buffer with autoflush and a session. The buffer is
    // what lets out.clear() drop already written text before a forward, as long as it has not yet
    // been flushed.
    javax.servlet.jsp.PageContext pageContext =  javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outer catch can pop nested body writers back down to it.
    javax.servlet.jsp.JspWriter __out = out;
    // Creates a session when none exists, so the ctx attribute below always has a session to live
    // in.
    session = request.getSession(true);


    try {


      _writeText(response, out, "\n\n", _wl_block0Bytes);
      _writeText(response, out, "\n", _wl_block1Bytes);
      _writeText(response, out, "\n", _wl_block2Bytes);
      _writeText(response, out, "\n", _wl_block3Bytes);
      _writeText(response, out, "\n", _wl_block4Bytes);
      _writeText(response, out, "\n", _wl_block5Bytes);
      _writeText(response, out, "\n", _wl_block6Bytes);
      _writeText(response, out, "\n", _wl_block7Bytes);
      _writeText(response, out, "\n", _wl_block8Bytes);
      _writeText(response, out, "\n\n", _wl_block9Bytes);

      // No-cache headers; an Expires date of 0 is already in the past, so the page is treated as
      // expired at once.
      response.setHeader("Pragma","No-Cache");
      response.setDateHeader("Expires",0);
      response.setHeader("Cache-Control","no-Cache");
      _writeText(response, out, "\n", _wl_block10Bytes);
      _writeText(response, out, "\n\n", _wl_block11Bytes);
      _writeText(response, out, "\n", _wl_block12Bytes);
      _writeText(response, out, "\n", _wl_block13Bytes);
      _writeText(response, out, "\n", _wl_block14Bytes);
      _writeText(response, out, "\n", _wl_block15Bytes);
      _writeText(response, out, "\n", _wl_block16Bytes);
      _writeText(response, out, "\n", _wl_block17Bytes);
      _writeText(response, out, "\n", _wl_block18Bytes);
      _writeText(response, out, "\n", _wl_block19Bytes);
      _writeText(response, out, "\n\n", _wl_block20Bytes);
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    _writeText(response, out, "\n\n", _wl_block21Bytes);
_writeText(response, out, "\n\n\n", _wl_block22Bytes);


      com.ibm.ccd.common.context.AustinContext austinContext = null;
      // The session attribute ctx holds the AustinContext shared by all requests of this session.
      Object _austin_context = session.getAttribute("ctx");

      // Double-checked creation: the unlocked read avoids locking on every request, and the second
      // read under the session lock keeps two concurrent first requests from each storing a new
      // context and one losing its state.
      if (_austin_context == null )
      {
        synchronized(session)
        {
          _austin_context = session.getAttribute("ctx");
          if (_austin_context == null )
          {
            _austin_context = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute("ctx", _austin_context);
          }
        }

      }

      austinContext = (com.ibm.ccd.common.context.AustinContext) _austin_context;
      _writeText(response, out, "\n<html ", _wl_block23Bytes);
  // Right-to-left direction for bidirectional locales; the locale here is the one stored before
  // any language parameter of this request is applied.
  if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
      _writeText(response, out, " dir=\"RTL\" ", _wl_block24Bytes);
}
      _writeText(response, out, ">\n", _wl_block25Bytes);


      boolean login_popup_flag = true;
      // All later parameter reads go through this wrapper, which is also what is handed to the
      // context initialiser and to the widget.
      com.ibm.ccd.common.appsvr.current.context.FuzaoRequest fuzaoRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
      String trigoLogin = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
      // A trigo_login parameter makes the context initialise itself from this request before the
      // security check below, so a request carrying it can become valid in one step.
      if (null != trigoLogin)
        austinContext.initializeContextFromRequest((HttpServletRequest)fuzaoRequest);

      // An invalid security context ends the request here with a forward to the login page;
      // nothing below, including the finally cleanup, runs for it.
      if (!austinContext.getSecurityContext().isValid())
  {

      // Keeps the current URI and query string as the forward URL only for the secure invoker page
      // or a trigo_login request; for other pages any earlier forward URL is cleared.
      if ( (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null!=trigoLogin) )
        austinContext.getGUIContext().setJSPForwardURL( new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString());
      else
        austinContext.getGUIContext().setJSPForwardURL( null);


      _writeText(response, out, "\n", _wl_block26Bytes);
 // out.clear() drops the html tag and newlines already buffered, which must not precede the
 // forwarded page; the return stops this page from writing anything more.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));  return;

  }
  else
  {

      // Everything from here to the forward check runs inside this try, so its finally always ends
      // the performance log, settles the database context and unregisters the thread, even when
      // the widget fails.
      try {

      // Registration here is paired with FuzaoThread.unregisterThread in the finally block below.
      com.ibm.ccd.common.util.FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

      // Reset then begin starts a fresh page entry; the finally block ends the entry under the
      // same "Page::" name and dumps it.
      austinContext.getPerfLog().reset();
      austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));

      // By default, if user have no privilege on a page's view action, access will be denied
      //
      boolean access_denied = !(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
        !(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) &&
        !austinContext.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) &&
        !(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
        !(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER)  &&
                                (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)  &&
        !(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);

      // True only when the page is flagged as austin-only and the context is not austin.
      boolean is_austinOnly_page = (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin());
      // indexOf("HELP_") != 0 means the page id does not start with HELP_, so help pages keep a
      // valid context even when denied; for example, an id of "HELP_X" is never invalidated here.
      if ((access_denied || is_austinOnly_page) && austinContext.getPageId(subMenu).indexOf("HELP_")!=0)
        austinContext.setValid(false);

      austinContext.getGUIContext().setCurrentSubMenu(subMenu);

      String compId = String.valueOf(austinContext.getCompanyId());

      _writeText(response, out, "\n\n", _wl_block28Bytes);
_writeText(response, out, "\n", _wl_block29Bytes);
_writeText(response, out, "\n\n", _wl_block30Bytes);

  _writeText(response, out, "\n", _wl_block31Bytes);
 _writeText(response, out, "\n", _wl_block32Bytes);
  _writeText(response, out, "\n", _wl_block33Bytes);
  _writeText(response, out, "\n", _wl_block34Bytes);
 _writeText(response, out, "\n", _wl_block35Bytes);
_writeText(response, out, "\n\n", _wl_block36Bytes);
_writeText(response, out, "\n", _wl_block37Bytes);
_writeText(response, out, "\n\n", _wl_block38Bytes);


      // With GB18030 enabled, the popup text uses the GB18030 font
      String fontStyle = "";
      // Any configured value other than exactly "on", including a missing key which reads as
      // "off", leaves fontStyle empty, so the popup td tag gets no extra attribute.
      if ( com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on") )
        fontStyle = "style=\"font-family:宋体-18030\"";


      _writeText(response, out, "\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ", _wl_block39Bytes);
    // Inserted inside the open td tag of the popup script; empty unless GB18030 is enabled.
    out.print(String.valueOf(fontStyle));
    _writeText(response, out,  "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n", _wl_block40Bytes);


  // Server-side timer for the rest of the page; it is stopped after the widget has written its
  // output, and the difference is reported to the client and to AustinPerformance.
  com.ibm.ccd.perf.common.AustinTimer oTimer = new com.ibm.ccd.perf.common.AustinTimer();


      // A language parameter replaces the context locale for this and later requests of the
      // session. Example: "en_US" gives language "en", country "US", variant ""; "a_b_c_d" keeps
      // only "a", "b" and "c"; an empty value leaves all three parts empty.
      String newLocale = fuzaoRequest.getParameter("language");
      if (null != newLocale) {
        String locale = fuzaoRequest.getParameter("language");
        String country = "", language = "", variant="";
        StringTokenizer st = new StringTokenizer(locale, "_");
        if (st.hasMoreTokens()) {
          language = st.nextToken();
          if (st.hasMoreTokens()) {
            country = st.nextToken();
            if (st.hasMoreTokens()) variant = st.nextToken();
          }
        }
        Locale request1Locale = new Locale(language, country, variant);
        austinContext.getLocaleContext().setLocale(request1Locale);
      }


      _writeText(response, out, "\n\n<html ", _wl_block41Bytes);
  if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
      _writeText(response, out, " dir=\"RTL\" ", _wl_block42Bytes);
}
      _writeText(response, out, ">\n<head>\n<title>", _wl_block43Bytes);
      // The title is looked up for subMenu by Tools.displayTitle.
      out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(austinContext, subMenu)));
      _writeText(response, out, "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block44Bytes);
      // The charset written into the meta tag comes from Const.CHARSET_VALUE and is independent of
      // the response encoding checked by _writeText.
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      _writeText(response, out, "\">\n", _wl_block45Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
      _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n", _wl_block46Bytes);


      _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block47Bytes);
      _writeText(response, out, "\n", _wl_block48Bytes);
      // The style sheet markup comes from the current look in the GUI context, so it can change
      // per user.
      out.print(String.valueOf( austinContext.getGUIContext().getLook().getStyleSheet()));
      _writeText(response, out, "\n", _wl_block49Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(austinContext) ));
      _writeText(response, out, "\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n", _wl_block50Bytes);





      _writeText(response, out, "\n", _wl_block51Bytes);
    _writeText(response, out, "\n", _wl_block52Bytes);







      _writeText(response, out, "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n\n", _wl_block53Bytes);


      // The widget is found by type and name; the name is joined to "/" by concatPath, with a
      // missing name read as "", before the lookup.
      String widgetType = fuzaoRequest.getParameter("type");
      String widgetName = com.ibm.ccd.common.util.StringUtils.concatPath("/", com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("name"), ""));
      // freetopwidget defaults to false when absent, as the second argument of checkBoolean.
      boolean freetopwidget = com.ibm.ccd.common.util.StringUtils.checkBoolean(fuzaoRequest.getParameter("freetopwidget"), false);

      // Only an existing widget is fetched; when none matches, the page is written without widget
      // output.
      IStandAloneWidget sawWidget = austinContext.getRenderingMgr().getExistingStandAloneWidget(widgetType, widgetName, subMenu);

      if (null != sawWidget) {
        // With freetopwidget set, the widget is released in the rendering manager and nothing is
        // written for it.
        if (freetopwidget) {
          austinContext.getRenderingMgr().freeStandAloneWidget(sawWidget);
          sawWidget = null;
          logger.debug("Freeing widget: " + widgetName);
        } else {
          try {
            // The widget writes straight into this page's buffered writer, between the include
            // scripts and the editors script.
            sawWidget.plug(fuzaoRequest, out);
          } catch (OutOfMemoryError memError) {
            austinContext.getRenderingMgr().freeStandAloneWidget(sawWidget);
            sawWidget = null;
            System.err.println("out of memory error occurred for widget [" + widgetName + "]. Freeing widget.");
          }
        }
      }

      _writeText(response, out, "\n\n<script src=\"/js/uicomponents/editors.js\"></script>\n", _wl_block54Bytes);





  _writeText(response, out, "\n", _wl_block55Bytes);
  _writeText(response, out, "\n", _wl_block56Bytes);
 _writeText(response, out, "\n", _wl_block57Bytes);
_writeText(response, out, "\n\n", _wl_block58Bytes);

_writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block59Bytes);

                      // The stop, the printed server time and the performance update are wrapped
                      // so a failure there only prints a stack trace and the closing script and
                      // tags are still written.
                      try {
                        oTimer.stop();

                        // Adds the server time to sPerformance inside the open script block.
                        // Example: a timer difference of 120 makes the script line sPerformance +=
                        // "[Server (ms): 120]";.
                        out.println("sPerformance += \"[Server (ms): " + oTimer.getDiff() + "]\";");
                        com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, oTimer.getDiff());
                      } catch (Throwable t) { t.printStackTrace(); }

                      _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n", _wl_block60Bytes);
 _writeText(response, out, "\n", _wl_block61Bytes);
_writeText(response, out, "\n", _wl_block62Bytes);
_writeText(response, out, "\n", _wl_block63Bytes);
_writeText(response, out, "\n", _wl_block64Bytes);
_writeText(response, out, "\n", _wl_block65Bytes);
_writeText(response, out, "\n", _wl_block66Bytes);
_writeText(response, out, "\n", _wl_block67Bytes);
_writeText(response, out, "\n", _wl_block68Bytes);
_writeText(response, out, "\n", _wl_block69Bytes);
_writeText(response, out, "\n", _wl_block70Bytes);
_writeText(response, out, "\n", _wl_block71Bytes);
_writeText(response, out, "\n\n", _wl_block72Bytes);

_writeText(response, out, "\n", _wl_block73Bytes);


      } catch (Throwable t) {
        // checkString turns a missing locale setting into "", so the error URL then ends in
        // "?locale=".
        String initialLocale = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
        String popupErrorPage = "<script language=\"JavaScript\">\n" +
          "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + initialLocale + "\"\n" +
          "</script>\n";
        try
        {

          // Failures that are not AustinExceptions are logged with their stack trace under
          // jsp.footer.
          if (!(t instanceof com.ibm.ccd.common.error.AustinException))
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);

                                        /*
                                                  If exception_visible is TRUE, then the stack trace will be
                                                  wrtitten into HTML that is send to the client.
                                        */
          if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible","")) && austinContext.isAustin() )
          {
            // The stack trace is captured into memory as text so it can be passed on as a String.
            java.io.CharArrayWriter cw = new java.io.CharArrayWriter(1000);
            java.io.PrintWriter p = new java.io.PrintWriter(cw);
            t.printStackTrace(p);
            popupErrorPage = com.ibm.ccd.common.jspTools.UtilBean.showError(austinContext, cw.toString());
            p.close();
          }
        } catch (Throwable t1) {
        } finally {
          out.println(popupErrorPage);
        }
      } finally {
        try {
          // Settles the database state the page left open before the performance data is written
          // in its own transaction.
          austinContext.getDBContext().cleanUp();

          austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));
          // useTransaction, then commit on success or rollback on any Throwable, keeps the dump of
          // the performance profile as one unit; cleanUp in the finally releases the context
          // either way.
          austinContext.getDBContext().useTransaction();
          // dump returns the id of the stored profile, used in the analysis link below.
          int profileId = austinContext.getPerfLog().dump();
          try {
            // The page profile link is shown only when the session holds PERF_POPUP;
            // login_popup_flag is set to true above and not changed in this method.
            if ( (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null) && (login_popup_flag) ) {

              // Link to the profile analysis page for this profile id, opened in a popup window by
              // the submit button's onClick handler.
              String profileUrl = com.ibm.ccd.common.menu.Tools.getURL(austinContext,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
              String supbmitbutton =  com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"",  false  , null);
              String msg = "Profile info for " + profileId + " ready at "+ supbmitbutton;
              out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(austinContext, msg));
            }
          } catch (Throwable t) {
            Logger.getLogger("jsp.footer").error("Could not display popup", t);
          }
          austinContext.getDBContext().commit();
        } catch (Throwable t) {
          // Any failure in the steps above, including commit itself, rolls back the performance
          // transaction.
          austinContext.getDBContext().rollback();
          t.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", t);
        } finally {
          austinContext.getDBContext().cleanUp();
        }
        // Outside the inner try, so the thread is unregistered after the database context has been
        // cleaned up, whatever happened there.
        com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
      }


      // A forward URL can be left in the GUI context during the page, for example by the widget;
      // when set, this page's output is discarded and the request goes to that URL instead.
      if (null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet()) {

        StringBuffer parameters = new StringBuffer("");
        HashMap hmParams = austinContext.getGUIContext().getJSPForwardParams();
        int index = 0;
        if (null != hmParams && hmParams.size()>0) {
          // index counts entries so the first one is joined with "?" and the rest with "&".
          // Example: params {a=1, b=2} give "?a=1&b=2" or "?b=2&a=1", as HashMap iteration order
          // is not fixed. Names and values are appended as they are.
          for(Iterator iter = hmParams.entrySet().iterator(); iter.hasNext(); ++index) {
            Map.Entry entry = (Map.Entry) iter.next();
            String paramName = (String)entry.getKey();
            String paramValue = (String)entry.getValue();
            if (index ==0)
              parameters.append("?" + paramName + "=" + paramValue + "");
            else
              parameters.append("&" + paramName + "=" + paramValue + "");

          }
        }

        // The parameter text is encoded to UTF-8 and decoded as ISO8859-1, which maps each byte to
        // one char. Example: "é" becomes two chars, one per UTF-8 byte; plain ASCII text is
        // unchanged.
        String forwardURL = austinContext.getGUIContext().getJSPForwardURL() + new String(parameters.toString().getBytes("UTF-8"), "ISO8859-1");
        // Clearing the forward URL before forwarding keeps a later request in this session from
        // being forwarded again.
        austinContext.getGUIContext().setJSPForwardURL( null);
        // out.clear() throws an IOException if the buffer has already been flushed, which
        // autoflush does once more than 8192 characters have been written; that exception goes to
        // the outer catch.
        out.clear(); pageContext.forward(forwardURL);  return;


      }



      // Trailing newlines, written only when the page is not forwarded.
      _writeText(response, out, "\n", _wl_block74Bytes);
_writeText(response, out, "\n", _wl_block75Bytes);
_writeText(response, out, "\n\n\n", _wl_block76Bytes);

  }
  } catch (Throwable t) {
    // Pops nested body writers until out is the top-level writer again, so the page exception
    // handler writes to the real response writer.
    if (out != null)  while ( (out != __out) && (out != null) ) out= pageContext.popBody();
    ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
  }

 }

}
