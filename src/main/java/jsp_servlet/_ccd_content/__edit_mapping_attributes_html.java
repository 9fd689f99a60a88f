/*
 * Serves an HTML page for editing the location-specific attribute values of the active work
 * entry's item in one category, reached through a rendering widget named in the request.
 * _jspService takes the session's AustinContext, checks login and page access, reads request
 * parameters, resolves the widget, worklist holder, item and work entry, and then applies the
 * requested action (save, add, del, grp_inh) through LocationAttributesUiHelper. Only after those
 * edits does it write the page: JavaScript globals, hidden form fields that carry the state into
 * the next post, and the rendered view. Static text is held in String/byte[] pairs and written by
 * writeText, which picks bytes or characters depending on the response encoding. A finally block
 * ends the perf log, commits or rolls back the DB context and unregisters the thread. Any forward
 * URL left on the GUI context is then followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.view.LocationAttributesUiHelper;
import com.ibm.ccd.content.widgets.WorkEntryHolder;
import com.ibm.ccd.content.widgets.WorkListHolder;
import com.ibm.ccd.content.widgets.WorkflowStepScreen;
import com.ibm.ccd.content.widgets.WorkflowWorkListHolder;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IWorkEntry;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * Implements StaleIndicator so the container can ask whether the page source or its included
 * fragments have changed since this class was built.
 */
public final class __edit_mapping_attributes_html extends JspBase implements StaleIndicator {

/**
 * Single page identifier for this class. It drives the login return logic, the access check, the
 * perf-log label and the current sub-menu. It is static, so all requests share it.
 */
static int subMenu = ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES;
/**
 * Used only by the inner catch-all around page building. Other failures log to "jsp.footer".
 */
Logger logger = Logger.getLogger("jsp.edit_mapping_attributes_html");

  /**
   * Checks the page and its three included fragments in order and returns true at the first stale
   * one. The result is false only when all four are current.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    HttpSession session = null;
    long lastModified = 0L;    if (checker.isResourceStale("/ccd_content/edit_mapping_attributes_html.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;
    return false;
  }

  /**
   * Static form of _isStale for callers that hold a StaleChecker. It must list the same resources
   * and timestamps as _isStale so the two answers agree.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    HttpSession session = null;
    long lastModified = 0L;    if (checker.isResourceStale("/ccd_content/edit_mapping_attributes_html.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;   if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
       return true;
    return false;
  }

  /**
   * When the byte path is taken, writer must be a ByteWriter and data must be non-null. data is
   * null only when getBytes failed, and that failure also cleared encodedBytesOk, so the print
   * path is used instead.
   */
  private static void writeText(ServletResponse response, JspWriter writer, String text, byte[] data) throws IOException {
    if(encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter)writer).write(data, text);
    }
    else {
      writer.print(text);
    }
  } 

  /**
   * Returns false for the four single-byte Latin names, so the precomputed ISO8859_1 bytes can go
   * out unchanged. Any other value returns true, for example "UTF-8" or a null encoding. In that
   * case text is printed and the writer encodes it.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String reqEnc = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(reqEnc) ||
        "Cp1252".equals(reqEnc) || 
        "ISO8859_1".equals(reqEnc) ||
        "ASCII".equals(reqEnc)) 
    {
      return false;
    }
    // Any encoding not matched by the test above, including null, reaches this line and yields
    // true.
    return "ISO8859_1".equals(reqEnc) ? false : true;
  } 

  // Escapes text echoed from the request into an HTML attribute value
  private static String escapeHtml(Object value) {
    // String.valueOf turns a null argument into the text "null". Request attributes read later can
    // therefore print "null" rather than throw.
    String text = String.valueOf(value);
    StringBuffer escaped = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        // Apostrophes are escaped as well as double quotes, so the result can sit inside
        // single-quoted attributes such as the enPath field. Example: "a'b<c" becomes
        // "a&#39;b&lt;c".
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Static initializers run in declaration order. This flag is set to true before any blockNBytes
   * field calls getBytes, so a charset failure during class setup leaves it false. If it were
   * declared after the blocks, its initializer would reset it to true.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Byte blocks are encoded with this charset. hasEncodingChanged must treat it as unchanged, or
   * the bytes would not match the response encoding.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Returns null when the charset is unsupported and clears encodedBytesOk. From then on every
   * writeText call prints strings.
   */
  private static byte[] getBytes(String text) {
    try {
      return text.getBytes(originalEncoding);
    }
    catch(UnsupportedEncodingException uce) {
      encodedBytesOk = false;
      return null;
    }
  } 

  /**
   * License header comment. It is the first text written into every response.
   */
  private final static String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n";
  private final static byte[] block0Bytes = getBytes(block0);


  /**
   * Blocks 1 through 41 are whitespace between page directives. They only reach the response
   * buffer; nothing has been flushed when headers are set after block39.
   */
  private final static String block1 = "     \n";
  private final static byte[] block1Bytes = getBytes(block1);



  private final static String block2 = "\n";
  private final static byte[] block2Bytes = getBytes(block2);



  private final static String block3 = "\n";
  private final static byte[] block3Bytes = getBytes(block3);



  private final static String block4 = "\n";
  private final static byte[] block4Bytes = getBytes(block4);



  private final static String block5 = "\n";
  private final static byte[] block5Bytes = getBytes(block5);



  private final static String block6 = "\n";
  private final static byte[] block6Bytes = getBytes(block6);



  private final static String block7 = "\n\n";
  private final static byte[] block7Bytes = getBytes(block7);



  private final static String block8 = "\n";
  private final static byte[] block8Bytes = getBytes(block8);



  private final static String block9 = "\n";
  private final static byte[] block9Bytes = getBytes(block9);



  private final static String block10 = "\n";
  private final static byte[] block10Bytes = getBytes(block10);



  private final static String block11 = "\n";
  private final static byte[] block11Bytes = getBytes(block11);



  private final static String block12 = "\n";
  private final static byte[] block12Bytes = getBytes(block12);



  private final static String block13 = "\n";
  private final static byte[] block13Bytes = getBytes(block13);



  private final static String block14 = "\n";
  private final static byte[] block14Bytes = getBytes(block14);



  private final static String block15 = "\n";
  private final static byte[] block15Bytes = getBytes(block15);



  private final static String block16 = "\n";
  private final static byte[] block16Bytes = getBytes(block16);



  private final static String block17 = "\n";
  private final static byte[] block17Bytes = getBytes(block17);



  private final static String block18 = "\n";
  private final static byte[] block18Bytes = getBytes(block18);



  private final static String block19 = "\n";
  private final static byte[] block19Bytes = getBytes(block19);



  private final static String block20 = "\n\n";
  private final static byte[] block20Bytes = getBytes(block20);



  private final static String block21 = "\n";
  private final static byte[] block21Bytes = getBytes(block21);



  private final static String block22 = "\n";
  private final static byte[] block22Bytes = getBytes(block22);



  private final static String block23 = "\n";
  private final static byte[] block23Bytes = getBytes(block23);



  private final static String block24 = "\n";
  private final static byte[] block24Bytes = getBytes(block24);



  private final static String block25 = "\n";
  private final static byte[] block25Bytes = getBytes(block25);



  private final static String block26 = "\n";
  private final static byte[] block26Bytes = getBytes(block26);



  private final static String block27 = "\n";
  private final static byte[] block27Bytes = getBytes(block27);



  private final static String block28 = "\n";
  private final static byte[] block28Bytes = getBytes(block28);



  private final static String block29 = "\n\n";
  private final static byte[] block29Bytes = getBytes(block29);



  private final static String block30 = "\n\n";
  private final static byte[] block30Bytes = getBytes(block30);



  private final static String block31 = "\n";
  private final static byte[] block31Bytes = getBytes(block31);



  private final static String block32 = "\n";
  private final static byte[] block32Bytes = getBytes(block32);



  private final static String block33 = "\n";
  private final static byte[] block33Bytes = getBytes(block33);



  private final static String block34 = "\n";
  private final static byte[] block34Bytes = getBytes(block34);



  private final static String block35 = "\n";
  private final static byte[] block35Bytes = getBytes(block35);



  private final static String block36 = "\n";
  private final static byte[] block36Bytes = getBytes(block36);



  private final static String block37 = "\n";
  private final static byte[] block37Bytes = getBytes(block37);



  private final static String block38 = "\n";
  private final static byte[] block38Bytes = getBytes(block38);



  private final static String block39 = "\n\n";
  private final static byte[] block39Bytes = getBytes(block39);



  private final static String block40 = "\n\n";
  private final static byte[] block40Bytes = getBytes(block40);



  private final static String block41 = "\n\n\n";
  private final static byte[] block41Bytes = getBytes(block41);



  /**
   * Blocks 42 to 44 open an html element. The dir attribute in between is written only for bidi
   * locales.
   */
  private final static String block42 = "\n<html ";
  private final static byte[] block42Bytes = getBytes(block42);



  private final static String block43 = " dir=\"RTL\" ";
  private final static byte[] block43Bytes = getBytes(block43);



  private final static String block44 = ">\n";
  private final static byte[] block44Bytes = getBytes(block44);



  private final static String block45 = "\n";
  private final static byte[] block45Bytes = getBytes(block45);



  private final static String block46 = "\n";
  private final static byte[] block46Bytes = getBytes(block46);



  private final static String block47 = "\n\n";
  private final static byte[] block47Bytes = getBytes(block47);



  private final static String block48 = "\n";
  private final static byte[] block48Bytes = getBytes(block48);



  private final static String block49 = "\n";
  private final static byte[] block49Bytes = getBytes(block49);



  private final static String block50 = "\n\n";
  private final static byte[] block50Bytes = getBytes(block50);



  /**
   * A second html opening with the same bidi rule, followed by the head element.
   */
  private final static String block51 = "\n<html ";
  private final static byte[] block51Bytes = getBytes(block51);



  private final static String block52 = " dir=\"RTL\" ";
  private final static byte[] block52Bytes = getBytes(block52);



  private final static String block53 = ">\n<head>\n    ";
  private final static byte[] block53Bytes = getBytes(block53);



  /**
   * Menu scripts and styles, plus fixed show/close delays of 250 for the menu library.
   */
  private final static String block54 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[] block54Bytes = getBytes(block54);



  private final static String block55 = "\n    ";
  private final static byte[] block55Bytes = getBytes(block55);



  /**
   * Ends with an open JavaScript assignment. The spell-check flag printed next must be a bare true
   * or false literal, and block57 closes the statement.
   */
  private final static String block56 = "\n    <script src=\"/js/ignore_length_check.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n    <link type=\"text/css\" rel=\"StyleSheet\" href=\"/css/ui.css\">\n    <link rel=stylesheet href=\"/css/tab_style.css\" type=\"text/css\">\n    \n    <script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n    <script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n    <script type=\"text/javascript\" src='/js/tabs.js'></script>\n    <script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n    <script src=\"/js/uicomponents/editors.js\"></script>\n    <script src=\"/js/tools.js\"></script>\n    <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n    <script src=\"/js/includefiles/js/light_ui_js_include.jsp\"></script>\n    <script src=\"/js/light_ui.js\"></script>\n    <script src=\"/js/includefiles/js/light_ui_location_js_include.jsp\"></script>\n    <script src=\"/js/light_ui_location.js\"></script>\n    <script>\n        UI=LightUI;\n        UI.spellcheckEnabled = ";
  private final static byte[] block56Bytes = getBytes(block56);



  private final static String block57 = ";\n    </script>\n\n    <script src=\"/js/rde.js\"></script>\n\n    \n    <script>\n    ";
  private final static byte[] block57Bytes = getBytes(block57);



  /**
   * Wraps the boolean printed between this block and block59 into a setValidationErrs call. It is
   * written only after a save attempt.
   */
  private final static String block58 = " setValidationErrs(";
  private final static byte[] block58Bytes = getBytes(block58);



  private final static String block59 = "); ";
  private final static byte[] block59Bytes = getBytes(block59);



  /**
   * Opens a single-quoted JavaScript string, so the path printed into it goes through escapeForJS.
   */
  private final static String block60 = "\n    var g_displayPath = '";
  private final static byte[] block60Bytes = getBytes(block60);



  private final static String block61 = "';\n    var g_ctrId = ";
  private final static byte[] block61Bytes = getBytes(block61);



  private final static String block62 = ";\n    var g_catId = ";
  private final static byte[] block62Bytes = getBytes(block62);



  private final static String block63 = ";\n    var g_ro = ";
  private final static byte[] block63Bytes = getBytes(block63);



  /**
   * Starts the form that posts back to this same page with doit=save. Blocks 64 to 73 each end
   * inside a value attribute, and the value is printed between consecutive blocks.
   */
  private final static String block64 = ";\n\n    </script>\n\n    </head>\n    <body class=\"An\">\n\n<script>LightUI.ib()</script>\n    <div>\n\n\n\n<!-- <div id='pagesize' style='position:absolute;background-color:infobackground'></div> -->\n\n<form id=\"dataForm\" action=\"/ccd_content/edit_mapping_attributes_html.jsp\" method=\"post\">\n<input type=\"hidden\" name=\"doit\" value=\"save\">\n<input type=\"hidden\" name=\"ctrId\" value=\"";
  private final static byte[] block64Bytes = getBytes(block64);



  private final static String block65 = "\">\n<input type=\"hidden\" name=\"catId\" value=\"";
  private final static byte[] block65Bytes = getBytes(block65);



  private final static String block66 = "\">\n<input type=\"hidden\" name=\"lastCatId\" value=\"";
  private final static byte[] block66Bytes = getBytes(block66);



  private final static String block67 = "\">\n<input type=\"hidden\" name=\"stepId\" value=\"";
  private final static byte[] block67Bytes = getBytes(block67);



  private final static String block68 = "\">\n<input type=\"hidden\" name=\"caId\" value=\"";
  private final static byte[] block68Bytes = getBytes(block68);



  private final static String block69 = "\">\n<input type=\"hidden\" name=\"tabName\" value=\"";
  private final static byte[] block69Bytes = getBytes(block69);



  /**
   * fid is always sent empty. ro carries the effective read-only flag, not the raw parameter.
   */
  private final static String block70 = "\">\n<input type=\"hidden\" name=\"fid\" value=\"\">\n<input type=\"hidden\" name=\"ro\" value=\"";
  private final static byte[] block70Bytes = getBytes(block70);



  private final static String block71 = "\">\n<input type=\"hidden\" name=\"qty\" value=\"1\">\n<input type=\"hidden\" name=\"sTopWidgetName\" value=\"";
  private final static byte[] block71Bytes = getBytes(block71);



  private final static String block72 = "\">\n<input type=\"hidden\" name=\"sTopWidgetType\" value=\"";
  private final static byte[] block72Bytes = getBytes(block72);



  /**
   * Ends inside the name attribute of a hidden input. Both the name and the value are printed
   * between this block and block75.
   */
  private final static String block73 = "\">\n<input type=\"hidden\" name=\"isDirty\" value=\"\">\n<input type=\"hidden\" name=\"bStopUiSaveIntoItem\" value=\"false\">\n<input type=\"hidden\" name=\"";
  private final static byte[] block73Bytes = getBytes(block73);



  private final static String block74 = "\" value=\"";
  private final static byte[] block74Bytes = getBytes(block74);



  private final static String block75 = "\">\n\n  ";
  private final static byte[] block75Bytes = getBytes(block75);



  /**
   * Single-quoted attribute, so the escaped apostrophe in escapeHtml matters here.
   */
  private final static String block76 = "\n<input type=\"hidden\" name=\"enPath\" value='";
  private final static byte[] block76Bytes = getBytes(block76);



  private final static String block77 = "'>\n<input type=\"hidden\" name=\"start\" value='";
  private final static byte[] block77Bytes = getBytes(block77);



  private final static String block78 = "'>\n\n\n<div class=\"ui-error\">\n   ";
  private final static byte[] block78Bytes = getBytes(block78);



  /**
   * The printed saved flag becomes the if condition. On a successful save the client clears both
   * its own dirty flag and the opener's. That relies on window.dialogArguments carrying an
   * 'opener' entry.
   */
  private final static String block79 = "\n</div>\n\n<script>\n    if (";
  private final static byte[] block79Bytes = getBytes(block79);



  private final static String block80 = ")\n    {\n       app.setDirty (false);\n       window.dialogArguments['opener'].__isDirty = false;\n    }\n    function setDirty()\n    {\n        window.dialogArguments['opener'].__isDirty = true;\n    }\n</script>\n\n</form>\n</div>\n</body>\n</html>\n\n    ";
  private final static byte[] block80Bytes = getBytes(block80);



  /**
   * Blocks 81 to 92 are written after the inner catch-all, whether or not page building failed.
   */
  private final static String block81 = "\n\n\n";
  private final static byte[] block81Bytes = getBytes(block81);



  private final static String block82 = "\n";
  private final static byte[] block82Bytes = getBytes(block82);



  private final static String block83 = "\n";
  private final static byte[] block83Bytes = getBytes(block83);



  private final static String block84 = "\n";
  private final static byte[] block84Bytes = getBytes(block84);



  private final static String block85 = "\n";
  private final static byte[] block85Bytes = getBytes(block85);



  private final static String block86 = "\n";
  private final static byte[] block86Bytes = getBytes(block86);



  private final static String block87 = "\n";
  private final static byte[] block87Bytes = getBytes(block87);



  private final static String block88 = "\n";
  private final static byte[] block88Bytes = getBytes(block88);



  private final static String block89 = "\n";
  private final static byte[] block89Bytes = getBytes(block89);



  private final static String block90 = "\n";
  private final static byte[] block90Bytes = getBytes(block90);



  private final static String block91 = "\n\n";
  private final static byte[] block91Bytes = getBytes(block91);



  private final static String block92 = "\n";
  private final static byte[] block92Bytes = getBytes(block92);



  private final static String block93 = "\n";
  private final static byte[] block93Bytes = getBytes(block93);



  private final static String block94 = "\n";
  private final static byte[] block94Bytes = getBytes(block94);



  private final static String block95 = "\n\n\n";
  private final static byte[] block95Bytes = getBytes(block95);


/**
 * Flow: write header blocks and set headers, obtain ctx, gate on login and access, build and write
 * the page, then commit and clean up in finally, then honor any pending forward. Failures escaping
 * the outer try go to handlePageException.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
{
  getServletConfig().getServletContext();
  HttpSession session = null;
  PageContext pageContext = null;
  JspWriter out = null;
  Object page = this;
  JspWriter _originalOut = null;
  JspFactory _jspxFactory = null;

  _jspxFactory = JspFactory.getDefaultFactory();
  // Arguments are session enabled, an 8192-character buffer and auto-flush. The buffer is what
  // lets out.clear() discard text before a forward, as long as less than one buffer has been
  // flushed.
  pageContext = _jspxFactory.getPageContext(this, request, response,
		null, true, 8192, true);
  _originalOut = out = pageContext.getOut();

  // Creates the session if absent, so the synchronized block below always has an object to lock.
  session = request.getSession(true);

  try {
    writeText(response, out, block0, block0Bytes);
    writeText(response, out, block1, block1Bytes);
    writeText(response, out, block2, block2Bytes);
    writeText(response, out, block3, block3Bytes);
    writeText(response, out, block4, block4Bytes);
    writeText(response, out, block5, block5Bytes);
    writeText(response, out, block6, block6Bytes);
    writeText(response, out, block7, block7Bytes);
    writeText(response, out, block8, block8Bytes);
    writeText(response, out, block9, block9Bytes);
    writeText(response, out, block10, block10Bytes);
    writeText(response, out, block11, block11Bytes);
    writeText(response, out, block12, block12Bytes);
    writeText(response, out, block13, block13Bytes);
    writeText(response, out, block14, block14Bytes);
    writeText(response, out, block15, block15Bytes);
    writeText(response, out, block16, block16Bytes);
    writeText(response, out, block17, block17Bytes);
    writeText(response, out, block18, block18Bytes);
    writeText(response, out, block19, block19Bytes);
    writeText(response, out, block20, block20Bytes);
    writeText(response, out, block21, block21Bytes);
    writeText(response, out, block22, block22Bytes);
    writeText(response, out, block23, block23Bytes);
    writeText(response, out, block24, block24Bytes);
    writeText(response, out, block25, block25Bytes);
    writeText(response, out, block26, block26Bytes);
    writeText(response, out, block27, block27Bytes);
    writeText(response, out, block28, block28Bytes);
    writeText(response, out, block29, block29Bytes);
    writeText(response, out, block30, block30Bytes);
    writeText(response, out, block31, block31Bytes);
    writeText(response, out, block32, block32Bytes);
    writeText(response, out, block33, block33Bytes);
    writeText(response, out, block34, block34Bytes);
    writeText(response, out, block35, block35Bytes);
    writeText(response, out, block36, block36Bytes);
    writeText(response, out, block37, block37Bytes);
    writeText(response, out, block38, block38Bytes);
    writeText(response, out, block39, block39Bytes);



    // Headers can still be set here because the text written so far sits in the unflushed buffer.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);


    writeText(response, out, block40, block40Bytes);
    writeText(response, out, block41, block41Bytes);
      AustinContext ctx = null;
      boolean locked = false;

      // Locking the session keeps two concurrent requests in the same session from each creating
      // and storing a different context.
      synchronized (session)
      {
	ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null)
	{
	  ctx = new AustinContext();
	  session.setAttribute("ctx", ctx);
	}
      }
    writeText(response, out, block42, block42Bytes);
     if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    writeText(response, out, block43, block43Bytes);
     } 
    writeText(response, out, block44, block44Bytes);

  // All parameters below are read through this wrapper, not the raw request.
  HttpServletRequest r = new FuzaoRequest(request);

  boolean profEnabled = true;
  String trigoLogin = StringUtils.checkString(r.getParameter("trigo_login"), null);

  // Re-initializes the context from the request only when trigo_login is present and non-empty
  // after checkString.
  if ( trigoLogin != null )
	ctx.initializeContextFromRequest(r);


  if (!ctx.getSecurityContext().isValid())
  {
    String returnAddr = null;
    // Otherwise returnAddr stays null, which clears any previously stored forward URL.
    if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (trigoLogin != null))
      returnAddr = r.getRequestURI() + "?" + r.getQueryString();

    ctx.getGUIContext().setJSPForwardURL(returnAddr);

    String _cmdGen_1 = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN);
    writeText(response, out, block45, block45Bytes);
    // Discards buffered header and whitespace text so the forwarded page starts clean.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(_cmdGen_1));
    // Returns before the inner try, so its finally does not run. The thread registration it would
    // undo has not happened yet.
    return;
  }
  try
  {
    // Paired with unregisterThread in the inner finally. That finally runs for every exit after
    // this point, including the no-privilege return.
    FuzaoThread.registerJSP( ctx.getPageURL( subMenu ) );
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // Denied when the page is neither no-privilege nor sign-out and the user lacks the
    // "<pageId>__view" action.
    boolean abort = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"));

    // Exempts the listed pages from that denial.
    abort = abort && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

    // Independently denies Austin-only pages to non-Austin contexts. Example: a user holding the
    // view action is still denied if the page is Austin-only and ctx.isAustin() is false.
    abort = abort || (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

    // Page ids starting with "HELP_" are never redirected, whatever abort says.
    if (abort && ctx.getPageId(subMenu).indexOf("HELP_")!=0 )
    {
     
      ctx.setValid(false);
      String _cmdGen_2 = Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE);
      writeText(response, out, block46, block46Bytes);
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(_cmdGen_2));
      // This return is inside the inner try, so the finally commits and unregisters, but the
      // forward check after it is skipped.
      return;
    }



    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    ctx.getCompanyId();
    writeText(response, out, block47, block47Bytes);


    writeText(response, out, block48, block48Bytes);



    writeText(response, out, block49, block49Bytes);
    writeText(response, out, block50, block50Bytes);



// Catch-all for building the page. A failure here is logged, and shown only when configured, and
// the closing blocks and DB commit still run.
try {



	// Spell check is on only when the configuration value is exactly "true". Anything else,
	// including absence, gives "false".
	String spellCheckEnabled = "true".equals(Configuration.getValue("spell_check")) ? "true" : "false";

	// read-only flag passed in by the caller
	boolean roParam = "true".equals(r.getParameter("ro")); 
	// Defaults to false, so posted field values are saved into the item unless the caller
	// explicitly opts out.
	boolean bStopUiSaveIntoItem = StringUtils.checkBoolean(r.getParameter("bStopUiSaveIntoItem"), false);


	// scroll-to-position
	int start = StringUtils.checkInt(r.getParameter("start"), 0);
	// Entry path
	String enPath = StringUtils.checkString(r.getParameter("enPath"), ""); 
	// The enPath field written near the end of the form is read back from this attribute, not from
	// the local variable.
	r.setAttribute("enPath", enPath); 

	// WorkflowStep ID
	int stepId = StringUtils.checkInt(r.getParameter("stepId"), -1);

	// Tab
	String tabName = StringUtils.checkString(r.getParameter("tabName"), "");

	// Collaboration Area
	int caId = StringUtils.checkInt(r.getParameter("caId"), -1);

	// doit
	String doit = r.getParameter("doit");

	// top widget (for the worklist)
	String topWidgetName = StringUtils.checkString(r.getParameter("sTopWidgetName"), "");
	String topWidgetType = StringUtils.checkString(r.getParameter("sTopWidgetType"), "");

	// Everything after this depends on the widget named by the two request parameters.
	IStandAloneWidget topWidget =
	ctx.getRenderingMgr().getExistingStandAloneWidget(topWidgetType, topWidgetName, ResourceList.PAGE_OBJ_RENDERER);



	// The worklist holder comes from the widget's top widget. It supplies the active holder, and
	// in collaboration area mode the workflow step.
	WorkListHolder worklist = (WorkListHolder)topWidget.getTopWidget().getProperty(WorkflowStepScreen.PROPERTY_WORKLIST_HOLDER);
	IStepAtPath workflowStep = null;

	// With caId -1 the cast is skipped and workflowStep stays null. Later helpers then receive
	// null for the step.
	if ( caId != -1 ) {
		workflowStep = ((WorkflowWorkListHolder) worklist).getWorkflowStep();
	}

	WorkEntryHolder aHolder = (WorkEntryHolder) worklist.getProperty(WorkListHolder.PROPERTY_ACTIVE_HOLDER);
	IItem item = (IItem) aHolder.getProperty(WorkEntryHolder.PROPERTY_ENTRY);
	IWorkEntry wentry = aHolder.getWorkEntry();

	EntryValidationErrors ers = wentry.getValidationErrors();
	// A work entry without errors still gets an empty error set, so hasErrors and
	// buildPathToErrorMap always have an object.
	if (ers == null) {
		ers = new EntryValidationErrors();
	}

	// Catalog
	int ctrId = StringUtils.checkInt(r.getParameter("ctrId"), -1);

	ICategoryTree ctr = null; 

	// Called before the catalog lookup. widgetPersistLightCtr near the end is its counterpart, and
	// it runs even when no view is rendered.
	LocationAttributesUiHelper.restoreLightCtr(ctx, topWidget, ctrId);
	// With no ctrId, ctr stays null and is passed to the helpers as null.
	if (ctrId != -1) ctr = ctx.getCatalogMgr().getCategoryTreeById(ctrId);

	// lastCatId is the category whose fields the previous page showed. The form writes catId into
	// it, so a post saves values to the category that produced them.
	int lastCatId = StringUtils.checkInt(r.getParameter("lastCatId"), -1);
	// Runs before the save below, so a save request includes the values posted with it.
	if (!bStopUiSaveIntoItem) {
		LocationAttributesUiHelper.saveIntoItem( ctx, r, item, lastCatId, ctr, topWidget);
	}

	boolean saved = false;
	if ("save".equals(doit)) {
		// The save result replaces the entry's earlier errors, so the page reports the outcome of
		// this save. saved becomes true only when it has no errors.
		ers = LocationAttributesUiHelper.saveToDB(ctx, wentry, worklist);
		if (!ers.hasErrors()) {
		    saved = true;
		}
	}

	ICollaborationArea ca = 
	LocationAttributesUiHelper.getCollaborationArea(ctx, caId);

	ICtgView view = 
	LocationAttributesUiHelper.getView(ctx, item, workflowStep, ca, ctrId);


	// Starts from the caller's flag. Once a category is found, it is recomputed together with
	// entry permissions.
	boolean readOnly = roParam;

	int catId = StringUtils.checkInt(r.getParameter("catId"), -1);
	ICategory cat = null;
	String path = null;
	EntryNode root = null;
	EntryNode en = null;
	boolean catIsAvailable = true;
	boolean found = false;
	LocationAttributesUiHelper.Info info = null;

	// Example: catId -1 leaves found false and cat null, so no view is rendered. catId set but not
	// available for the item gives found false and catIsAvailable false, and renderError is then
	// passed 1.
	if (catId != -1) {
	    found = true; 
	    catIsAvailable = item.isAvailableInLocation(catId);
	    if (!catIsAvailable) {
		found = false;
	    }
	}

	if (found) {
	    cat = LocationAttributesUiHelper.getCategory(ctr, catId, topWidget);

	    // Takes the first element of the sorted list, a String array, and uses its first entry as
	    // the display path. The same character is passed for all three arguments.
	    String[] paths = (String[])cat.getFullDisplayPathsAndRawPathsSorted( "\uf8ff", "\uf8ff",  
	    "\uf8ff").get(0);

	    path = paths[0];

	    Map errorToPathDict = LocationAttributesUiHelper.buildPathToErrorMap(cat, ers);
	    // Built with the raw roParam. Its ro field is overwritten below once entry permissions are
	    // known.
	    info = new LocationAttributesUiHelper.Info(ctx, roParam, errorToPathDict, -1, item, view, r, paths, cat, null);

	    // the read-only flag is passed in, but also if we don't have permission then its
	    // read-only
	    boolean entryReadOnly = LocationAttributesUiHelper.checkEntryReadOnly(ctx, ca, item, caId, stepId, workflowStep);
	    // Read-only if either the caller's flag or the entry check says so. The view is editable
	    // only when both are false.
	    if (!readOnly && !entryReadOnly) {
		readOnly = false;
	    } else {
		readOnly = true;
	    }
	    info.ro = readOnly;

	    root = item.getLocationRootEntryNode(cat, true);
	    boolean hasTabs = (view.getTabs() != null);

	    // -1 means no tab is selected. Only views that define tabs get a tab index from tabName.
	    info.iTab = -1;
	    if (hasTabs) {
		LocationAttributesUiHelper.setTabIndex(tabName, view, info);
	    }


	    if ("grp_inh".equals(doit)) {
		// Toggles group inheritance on the node addressed by the posted entry path.
		en = root.getEntryNode(enPath);
		LocationAttributesUiHelper.actionToggleGroupInh(en);
	    }

	    if ("add".equals(doit) || 
	            "del".equals(doit)) {
		// Add and delete act on the multi-value base of enPath, not on one occurrence. A node that
		// is not multi-valued throws, and the catch-all below handles it.
		en = root.getEntryNode(LocationAttributesUiHelper.getMultiValueBasePath(enPath));
		if (!en.isMultiDir()) {
		    throw new AustinException("add/delete instance called on a non-multidir entrynode");
		}
		if ("add".equals(doit)) {
		    LocationAttributesUiHelper.actionAddOccurrences(info, cat, en);
		}
		else if ("del".equals(doit)) {
		    // Keeps the scroll position inside the remaining occurrences. Example: start 3, and
		    // the helper returns 3, gives start 2.
		    int occNum = LocationAttributesUiHelper.actionDelOccurrences(info, cat, en, start);
		    if (start >= occNum) {
			start = occNum -1;
		    }
		}
	    }
	}//endif found


    // Page output starts only after all actions have run, so the rendered view and flags reflect
    // this request's changes.
    writeText(response, out, block51, block51Bytes);
     if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    writeText(response, out, block52, block52Bytes);
     } 
    writeText(response, out, block53, block53Bytes);
    writeText(response, out, block54, block54Bytes);
    writeText(response, out, block55, block55Bytes);
    out.print( ctx.getGUIContext().getLook().getStyleSheet() );
    writeText(response, out, block56, block56Bytes);
    out.print( spellCheckEnabled );
    writeText(response, out, block57, block57Bytes);



    if ("save".equals(doit)) { 
    writeText(response, out, block58, block58Bytes);
    out.print(ers.hasErrors()); 
    writeText(response, out, block59, block59Bytes);
     } 

    writeText(response, out, block60, block60Bytes);
    out.print(StringUtils.escapeForJS(path));
    writeText(response, out, block61, block61Bytes);
    // Integer and boolean values are printed raw into JavaScript and attributes. Request-supplied
    // strings below go through escapeHtml.
    out.print( ctrId );
    writeText(response, out, block62, block62Bytes);
    out.print( catId );
    writeText(response, out, block63, block63Bytes);
    out.print( readOnly );
    writeText(response, out, block64, block64Bytes);
    out.print( ctrId );
    writeText(response, out, block65, block65Bytes);
    out.print( catId );
    writeText(response, out, block66, block66Bytes);
    // catId is written as lastCatId so the next post saves field values into this category before
    // switching.
    out.print( catId );
    writeText(response, out, block67, block67Bytes);
    out.print( stepId );
    writeText(response, out, block68, block68Bytes);
    out.print( caId );
    writeText(response, out, block69, block69Bytes);
    out.print( escapeHtml(tabName) );
    writeText(response, out, block70, block70Bytes);
    out.print( readOnly );
    writeText(response, out, block71, block71Bytes);
    out.print( escapeHtml(topWidgetName) );
    writeText(response, out, block72, block72Bytes);
    out.print( escapeHtml(topWidgetType) );
    writeText(response, out, block73, block73Bytes);
    // Literal field name. Its value is whatever renderInputForCatalogs returns for this request.
    out.print("rel_ctg_names");
    writeText(response, out, block74, block74Bytes);
    out.print(LocationAttributesUiHelper.renderInputForCatalogs(ctx, r)); 
    writeText(response, out, block75, block75Bytes);
      // A view is rendered only for a resolved, available category, and always as a one-element
      // list.
      if (cat != null && catIsAvailable) {
	  ArrayList cats = new ArrayList();
	  cats.add(cat);
	  LocationAttributesUiHelper.renderView(ctx, out, view, root, info, true,
	                             enPath, cats, workflowStep, ca);
      } 
      LocationAttributesUiHelper.widgetPersistLightCtr(ctx, topWidget, ctrId);

    writeText(response, out, block76, block76Bytes);
    out.print(escapeHtml(r.getAttribute("enPath"))); 
    writeText(response, out, block77, block77Bytes);
    out.print(r.getAttribute("startIdx")); 
    writeText(response, out, block78, block78Bytes);
    // 0 when the category is available or none was requested, 1 when the item is not available in
    // it.
    LocationAttributesUiHelper.renderError(ctx, out, catIsAvailable?0:1 ); 
    writeText(response, out, block79, block79Bytes);
    out.print( saved ); 
    writeText(response, out, block80, block80Bytes);
 }catch(Throwable e ){
	// The stack trace is HTML-escaped and its newlines become <br>. It is written only when
	// exception_visible is "true" and the context is Austin; otherwise it is only logged and the
	// page stays partial.
	String s = StringUtils.replaceString(escapeHtml(Logger.getStackTrace(e)), "\n", "<br>");
	logger.error("catch all", e);
	if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
	    out.write("<table><tr><td>" + s + "</td></tr></table>");
	}
}

    writeText(response, out, block81, block81Bytes);
    writeText(response, out, block82, block82Bytes);
    writeText(response, out, block83, block83Bytes);
    writeText(response, out, block84, block84Bytes);
    writeText(response, out, block85, block85Bytes);
    writeText(response, out, block86, block86Bytes);
    writeText(response, out, block87, block87Bytes);
    writeText(response, out, block88, block88Bytes);
    writeText(response, out, block89, block89Bytes);
    writeText(response, out, block90, block90Bytes);
    writeText(response, out, block91, block91Bytes);
    writeText(response, out, block92, block92Bytes);
  }catch(Throwable exc_all){

	// The locale parameter is empty when the user has no LOCALE setting.
	String defaultLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

	StringBuffer retStr = new StringBuffer();
	retStr.append("<script language=\"JavaScript\">\ntop.document.location.href = \"");
	retStr.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR));
	retStr.append("?locale=").append(defaultLocale).append("\"\n").append("</script>\n");

	try{
	  // AustinException instances are not logged here. Every other Throwable is.
	  if (! (exc_all instanceof AustinException)){
	    Logger.getLogger("jsp.footer").error("Not an AustinException", exc_all);
	  }
	  boolean showDetailedException = "true".equals(Configuration.getValue("exception_visible", ""));
	  // With detailed errors on and an Austin context, the redirect script is replaced by the
	  // formatted stack trace.
	  if (showDetailedException && ctx.isAustin()) {
	    CharArrayWriter wr = new CharArrayWriter(1000);
	    PrintWriter pWr = new PrintWriter(wr);
	    exc_all.printStackTrace(pWr);
	    retStr = new StringBuffer(UtilBean.showError(ctx, wr.toString()));
	    pWr.close();
	  }
	}
	catch(Throwable t) {
	}
	finally{
	  // In finally so that some error output is written even if building the detailed message
	  // throws.
	  out.println(retStr.toString());
	}

  } finally {
	try{
		// The steps run in order: clean up, end the page timer, use a transaction, dump the
		// profile to get its id, optionally show a link, then commit. Any failure rolls back, and
		// cleanUp runs again either way.
		ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
		ctx.getDBContext().useTransaction();
		int profileId = ctx.getPerfLog().dump();
		try {
			StringBuffer retString = new StringBuffer();
			// The profile link appears only when the session holds a PERF_POPUP entry.
			if((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && profEnabled){
			  String sPerfProfileUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
			  String gray = "<b><u> Page Profile </u></b>";
			  String url = "onClick=\"openTrigoPopupWin('" + sPerfProfileUrl + "'); return false;\"";
			  gray = UtilBean.getSubmitButtonJS(ctx, gray, url, false, null);
			  retString.append("Profile info for ").append(profileId).append(" ready at ").append(gray);
			  out.println(UtilBean.showResult(ctx, retString.toString()));
			}
		}
		catch(Throwable t) {
			Logger.getLogger("jsp.footer").error("Could not display popup", t);
		}
		ctx.getDBContext().commit();
	}
	catch(Throwable t){
			ctx.getDBContext().rollback();
			
t.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", t);
	}
	finally{
		ctx.getDBContext().cleanUp();
	
	}
	// Undoes registerJSP on every path that reached the inner try.
	FuzaoThread.unregisterThread();
  }

	// Follows a forward URL left on the GUI context during this request. The login path returns
	// earlier, so its stored URL is not followed here.
	if((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet()){
		StringBuffer queryString = new StringBuffer("");
		HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
		if((null != jspForwardParams) && (jspForwardParams.size() > 0)){
			int counter = 0;
			Iterator iter = jspForwardParams.entrySet().iterator();
			// Builds the query in HashMap iteration order: the first pair gets "?" and the rest
			// get "&". Example: {a=1, b=2} can give "?a=1&b=2".
			for (Map.Entry entry = null; iter.hasNext();) {
				entry = (Map.Entry) iter.next();
				String queryStringKey = (String) entry.getKey();
				String queryStringValue = (String) entry.getValue();
				if (counter == 0) {
					queryString.append("?" + queryStringKey + "=" + queryStringValue + "");
				} else {
					queryString.append("&" + queryStringKey + "=" + queryStringValue + "");
				}
				counter++;
			}
		}
		// Encodes the query as UTF-8 and reads those bytes back as ISO8859-1, one char per byte. A
		// two-byte UTF-8 character thus becomes two chars in the URL.
		String strForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(queryString.toString().getBytes("UTF-8"),"ISO8859-1");
		// Cleared before forwarding so a later request in this session does not forward again.
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear();
		pageContext.forward(strForwardURL);
		return;
	}

    writeText(response, out, block93, block93Bytes);
    writeText(response, out, block94, block94Bytes);
    writeText(response, out, block95, block95Bytes);
  } catch (Throwable t) {
    // Pops any nested body writers back to the page's own writer before the container handles the
    // exception.
    while (out != null && out != _originalOut)
      out = pageContext.popBody();
    ((PageContextImpl)pageContext).handlePageException(t);
  } 
}
}
