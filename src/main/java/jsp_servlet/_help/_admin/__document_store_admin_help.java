/*
 * Serves one fixed help page as a servlet: it writes blocks of static HTML and inserts a localized
 * title and a search URL into them. Each request reads or creates the session's AustinContext
 * under "ctx". If a trigo_login parameter is present, the context is initialized from the request.
 * An invalid security context forwards to the login page. Otherwise the page registers itself with
 * the thread and the perf log, checks view access, and writes the body; a finally block then
 * closes the perf log, commits or rolls back the database context, and unregisters the thread. A
 * forward URL left on the GUI context replaces the rendered output with a forward to that URL.
 */
package jsp_servlet._help._admin;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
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

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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
 * StaleIndicator lets the container ask, through _isStale, whether this page or any file it
 * includes has changed since the page was built.
 */
public final class __document_store_admin_help extends JspBase implements StaleIndicator {

 /**
  * Resource id for this page, copied into the local 'it' in _jspService. That value is used for
  * the page URL, the page id, the "__view" access check and the current sub menu.
  */
 static int subMenu = ResourceList.HELP_SYSTEM_DOCSTORE;

 static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/document_store_admin_help.jsp#1 $";
 static final String cvsTagName = "$Name$";
  /**
   * Casts the servlet context to StaleChecker, so it depends on the container's context
   * implementing that interface. Returns true at the first listed resource that reports stale, and
   * false only when the page source and all four includes are current.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    Object _tempObj = null;
    long timestamp = 0L;

    if (checker.isResourceStale("/help/admin/document_store_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;



    {
      // The bare block adds no condition, so the footer include is checked on every call just like
      // the other resources.
      if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;

    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }
  /**
   * Same five resources in the same order as _isStale, but with a checker supplied by the caller
   * instead of one taken from the servlet context; both lists must change together.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object _tempObj = null;
    long timestamp = 0L;

    if (checker.isResourceStale("/help/admin/document_store_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;



    {
      if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;

    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

//---------------------------------------------------------------------------
// Static Data
  private static boolean encodedBytesOk = true;
  /**
   * Every blockNBytes array is encoded with this charset. writeText only sends those bytes when
   * the response charset is one that hasEncodingChanged accepts. encodedBytesOk is declared above
   * the block fields, so its initializer runs first and a failed getBytes can still clear it
   * afterwards.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each blockN string has a twin blockNBytes holding the same text, already encoded. _jspService
   * passes the literal text together with the matching bytes, so the two copies must stay
   * identical: writeText sends the bytes on one path and the string on the other.
   */
  private static final String block0 =
    "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Holds null if the charset is unsupported; in that case getBytes has also cleared
   * encodedBytesOk, so writeText never reads this null array.
   */
  private static final byte[] block0Bytes = getBytes(
    "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n");
  private static final String block1 =
    "\n";
  private static final byte[] block1Bytes = getBytes(
    "\n");
  private static final String block2 =
    "\n";
  private static final byte[] block2Bytes = getBytes(
    "\n");
  private static final String block3 =
    "\n";
  private static final byte[] block3Bytes = getBytes(
    "\n");
  private static final String block4 =
    "\n";
  private static final byte[] block4Bytes = getBytes(
    "\n");
  private static final String block5 =
    "\n";
  private static final byte[] block5Bytes = getBytes(
    "\n");
  private static final String block6 =
    "\n";
  private static final byte[] block6Bytes = getBytes(
    "\n");
  private static final String block7 =
    "\n\n";
  private static final byte[] block7Bytes = getBytes(
    "\n\n");
  private static final String block8 =
    "\n";
  private static final byte[] block8Bytes = getBytes(
    "\n");
  private static final String block9 =
    "\n\n\n";
  private static final byte[] block9Bytes = getBytes(
    "\n\n\n");
  private static final String block10 =
    "\n";
  private static final byte[] block10Bytes = getBytes(
    "\n");
  private static final String block11 =
    "\n";
  private static final byte[] block11Bytes = getBytes(
    "\n");
  private static final String block12 =
    "\n";
  private static final byte[] block12Bytes = getBytes(
    "\n");
  private static final String block13 =
    "\n";
  private static final byte[] block13Bytes = getBytes(
    "\n");
  private static final String block14 =
    "\n";
  private static final byte[] block14Bytes = getBytes(
    "\n");
  private static final String block15 =
    "\n";
  private static final byte[] block15Bytes = getBytes(
    "\n");
  private static final String block16 =
    "\n";
  private static final byte[] block16Bytes = getBytes(
    "\n");
  private static final String block17 =
    "\n";
  private static final byte[] block17Bytes = getBytes(
    "\n");
  private static final String block18 =
    "\n\n";
  private static final byte[] block18Bytes = getBytes(
    "\n\n");
  private static final String block19 =
    "\n\n";
  private static final byte[] block19Bytes = getBytes(
    "\n\n");
  private static final String block20 =
    "\n\n\n";
  private static final byte[] block20Bytes = getBytes(
    "\n\n\n");
  /**
   * Opens the html element without closing its tag, so the optional dir attribute from block22 can
   * be written inside it.
   */
  private static final String block21 =
    "\n<html ";
  private static final byte[] block21Bytes = getBytes(
    "\n<html ");
  /**
   * Written only when the context's locale is a bidirectional region, which sets right-to-left
   * layout for the whole document.
   */
  private static final String block22 =
    " dir=\"RTL\" ";
  private static final byte[] block22Bytes = getBytes(
    " dir=\"RTL\" ");
  /**
   * Closes the html start tag whether or not the dir attribute was written.
   */
  private static final String block23 =
    ">\n";
  private static final byte[] block23Bytes = getBytes(
    ">\n");
  private static final String block24 =
    "\n";
  private static final byte[] block24Bytes = getBytes(
    "\n");
  private static final String block25 =
    "\n";
  private static final byte[] block25Bytes = getBytes(
    "\n");
  private static final String block26 =
    "\n\n";
  private static final byte[] block26Bytes = getBytes(
    "\n\n");
  private static final String block27 =
    "\n";
  private static final byte[] block27Bytes = getBytes(
    "\n");
  private static final String block28 =
    "\n";
  private static final byte[] block28Bytes = getBytes(
    "\n");
  /**
   * Ends inside a <b> element; the localized intro message is printed right after this block as
   * the page title. In the script, isStringValid rejects only null and "", so a keyword of a
   * single space passes, and search_text uppercases the keyword before submitting.
   */
  private static final String block29 =
    "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private static final byte[] block29Bytes = getBytes(
    "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>");
  /**
   * Starts an HTML comment, so the release notes link and the search form after it reach the
   * browser but are not rendered. The block ends inside the form's action attribute, where the
   * help search URL is printed.
   */
  private static final String block30 =
    "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private static final byte[] block30Bytes = getBytes(
    "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='");
  /**
   * Closes the action attribute, the search form row and the HTML comment opened in block30, then
   * closes the header tables.
   */
  private static final String block31 =
    "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private static final byte[] block31Bytes = getBytes(
    "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>");
  /**
   * The page's question-and-answer body. It has no dynamic parts, so it is sent as one block.
   */
  private static final String block32 =
    "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Where can I browse through the documents that are going\nin and out of Acme?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Document Store</b>.\n<br>\n<br>\nThe Document Store is the area within Acme where every incoming and every outgoing\nfile is stored. There isn't a single type of document that is not kept in the document\nstore. Every file that at some point during a flow has to go through Acme is copied and\nstored into the Document Store.\n<br>\n<br>\nThis powerful feature of Acme allows to monitor files such as catalogs\nand requisitions coming in and out of the application. If errors are detected\nsomewhere in the process, it is easy to go into the Document Store and attempt\nto detect if the error is located within the file itself.\n<br>\n<br>\nThe Document Store can also serve as a useful backup engine.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
  private static final byte[] block32Bytes = getBytes(
    "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Where can I browse through the documents that are going\nin and out of Acme?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Document Store</b>.\n<br>\n<br>\nThe Document Store is the area within Acme where every incoming and every outgoing\nfile is stored. There isn't a single type of document that is not kept in the document\nstore. Every file that at some point during a flow has to go through Acme is copied and\nstored into the Document Store.\n<br>\n<br>\nThis powerful feature of Acme allows to monitor files such as catalogs\nand requisitions coming in and out of the application. If errors are detected\nsomewhere in the process, it is easy to go into the Document Store and attempt\nto detect if the error is located within the file itself.\n<br>\n<br>\nThe Document Store can also serve as a useful backup engine.\n      </p>\n    </td>\n  </tr>\n</table>\n\n");
  private static final String block33 =
    "\n";
  private static final byte[] block33Bytes = getBytes(
    "\n");
  private static final String block34 =
    "\n";
  private static final byte[] block34Bytes = getBytes(
    "\n");
  private static final String block35 =
    "\n";
  private static final byte[] block35Bytes = getBytes(
    "\n");
  private static final String block36 =
    "\n";
  private static final byte[] block36Bytes = getBytes(
    "\n");
  private static final String block37 =
    "\n";
  private static final byte[] block37Bytes = getBytes(
    "\n");
  private static final String block38 =
    "\n";
  private static final byte[] block38Bytes = getBytes(
    "\n");
  private static final String block39 =
    "\n";
  private static final byte[] block39Bytes = getBytes(
    "\n");
  /**
   * Adds an empty paragraph as trailing space below the help text.
   */
  private static final String block40 =
    "\n\n\n\n            <p>&nbsp;</p>\n";
  private static final byte[] block40Bytes = getBytes(
    "\n\n\n\n            <p>&nbsp;</p>\n");
  private static final String block41 =
    "\n";
  private static final byte[] block41Bytes = getBytes(
    "\n");
  private static final String block42 =
    "\n";
  private static final byte[] block42Bytes = getBytes(
    "\n");
  private static final String block43 =
    "\n";
  private static final byte[] block43Bytes = getBytes(
    "\n");
  private static final String block44 =
    "\n";
  private static final byte[] block44Bytes = getBytes(
    "\n");
  private static final String block45 =
    "\n";
  private static final byte[] block45Bytes = getBytes(
    "\n");
  private static final String block46 =
    "\n";
  private static final byte[] block46Bytes = getBytes(
    "\n");
  private static final String block47 =
    "\n";
  private static final byte[] block47Bytes = getBytes(
    "\n");
  private static final String block48 =
    "\n";
  private static final byte[] block48Bytes = getBytes(
    "\n");
  private static final String block49 =
    "\n";
  private static final byte[] block49Bytes = getBytes(
    "\n");
  private static final String block50 =
    "\n";
  private static final byte[] block50Bytes = getBytes(
    "\n");
  private static final String block51 =
    "\n\n";
  private static final byte[] block51Bytes = getBytes(
    "\n\n");
  private static final String block52 =
    "\n";
  private static final byte[] block52Bytes = getBytes(
    "\n");
  private static final String block53 =
    "\n";
  private static final byte[] block53Bytes = getBytes(
    "\n");
  private static final String block54 =
    "\n";
  private static final byte[] block54Bytes = getBytes(
    "\n");
  private static final String block55 =
    "\n";
  private static final byte[] block55Bytes = getBytes(
    "\n");
//---------------------------------------------------------------------------

//---------------------------------------------------------------------------
// HELPER METHODS

  private static void writeText(ServletResponse response,
    JspWriter writer,
    String s, byte[] b) throws IOException {
    // Fast path: the writer is cast to ByteWriter and given both the pre-encoded bytes and the
    // string. This needs both encodedBytesOk and a Latin-1 or ASCII response charset. For example,
    // a response set to UTF-8 makes hasEncodingChanged return true, so the text is printed as a
    // string instead.
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter)writer).write(b, s);
    } else {
      // Lets the writer encode the string with the response's own charset; this is the only path
      // taken once encodedBytesOk is false.
      writer.print(s);
    }
  }

  /**
   * Returns false only for the exact names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. The comparison
   * is case-sensitive, so "iso-8859-1" returns true. A null encoding matches none of the names and
   * also returns true.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding)
        || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
      return false;
    }
    if ("ISO8859_1".equals(encoding)) {
      return false;
    }
    return true;
  }

  /**
   * Called only from the static field initializers. A single unsupported-encoding failure
   * therefore turns off the byte path for every request this class serves.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
//---------------------------------------------------------------------------

//---------------------------------------------------------------------------
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException{
    javax.servlet.ServletConfig config = this.getServletConfig();

    HttpSession session = null;
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;

    JspWriter servletOut = null;
    JspWriter jspOut = null;
    // The session flag, 8192-character buffer and auto flush passed below set how the page writer
    // behaves. Output stays buffered until 8192 characters are written, which is what lets the
    // later clear() calls discard it before a forward.
    boolean sessionValue = true;
    int buffer = 8192;
    boolean autoFlush = true;

    // All page output goes through this context's writer. Because the writer is buffered, the
    // headers set further down can still be changed after the opening text blocks are written.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, sessionValue, buffer, autoFlush);
    servletOut = pageContext.getOut();
    // jspOut starts equal to servletOut; the outer exception handler pops nested bodies until the
    // two are equal again.
    jspOut = servletOut;
    // Passing true creates a session if none exists, so the "ctx" lookup below always has a
    // session to read.
    session = request.getSession(true);

    // Any Throwable that escapes the page logic, including ones rethrown from the inner finally,
    // reaches the outer handler, which calls handlePageException.
    try {
      writeText(response, jspOut,
        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      writeText(response, jspOut,
        "\n", block1Bytes);
      writeText(response, jspOut, "\n", block2Bytes);
      writeText(response, jspOut, "\n", block3Bytes);
      writeText(response, jspOut, "\n", block4Bytes);
      writeText(response, jspOut, "\n", block5Bytes);
      writeText(response, jspOut, "\n", block6Bytes);
      writeText(response, jspOut, "\n\n", block7Bytes);
      writeText(response, jspOut, "\n", block8Bytes);
      writeText(response, jspOut, "\n\n\n", block9Bytes);
      writeText(response, jspOut, "\n", block10Bytes);
      writeText(response, jspOut, "\n", block11Bytes);
      writeText(response, jspOut, "\n", block12Bytes);
      writeText(response, jspOut, "\n", block13Bytes);
      writeText(response, jspOut, "\n", block14Bytes);
      writeText(response, jspOut, "\n", block15Bytes);
      writeText(response, jspOut, "\n", block16Bytes);
      writeText(response, jspOut, "\n", block17Bytes);
        writeText(response, jspOut, "\n\n", block18Bytes);
// Header changes need an uncommitted response. The few newline blocks written before this call are
// still in the buffer, so nothing has been committed yet.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, jspOut, "\n\n", block19Bytes);
      writeText(response, jspOut, "\n\n\n", block20Bytes);

    AustinContext context = null;
    context = (AustinContext)session.getAttribute("ctx");
    if (context == null)
    {
      // Double-checked creation: the second read under the session lock stops two concurrent
      // requests on the same session from each storing their own AustinContext. Without it, one
      // request could keep a context that the other had just replaced.
      synchronized (session)
      {
        context = (AustinContext)session.getAttribute("ctx");
        if (context == null)
        {
          context = new AustinContext();
          session.setAttribute("ctx", context);
        }
      }
    }
      writeText(response, jspOut, "\n<html ", block21Bytes);
// The locale comes from the session context, so the dir attribute follows the user's locale rather
// than the request headers.
if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
{
      writeText(response, jspOut, " dir=\"RTL\" ", block22Bytes);
}
      writeText(response, jspOut, ">\n", block23Bytes);
    int it = subMenu;
     // Stays true in this code path; it is one of the two conditions for showing the performance
     // popup in the finally block.
     boolean logMsg = true;
    String trigoLogin= null;

    // Every later parameter, URI and query-string read goes through this FuzaoRequest wrapper
    // rather than the raw request.
    HttpServletRequest requestHTTP = new FuzaoRequest(request);
    // Reads the login parameter through checkString with null as the fallback. Only a non-null
    // result makes the context initialize itself from the request.
    trigoLogin = StringUtils.checkString(requestHTTP.getParameter("trigo_login"), null);

    if (null != trigoLogin)
          context.initializeContextFromRequest(requestHTTP);

    if (!context.getSecurityContext().isValid())
    {
      // remember the requested URL only for the secure invoker page or a login request
      String qString = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER &&  null == trigoLogin) ?
        null : (requestHTTP.getRequestURI() + "?" + requestHTTP.getQueryString());
        context.getGUIContext().setJSPForwardURL(qString);
      
      
      writeText(response, jspOut, "\n", block24Bytes);
    
      jspOut.clear();
    
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // Returns before the inner try, so registerJSP and the perf log were never started and the
      // finally block that undoes them is not run.
      return;
    }

	try {
    // Pairs with unregisterThread in the finally block below; the registration and perf-log start
    // must stay inside the try so that their cleanup runs even when the body throws.
    FuzaoThread.registerJSP(context.getPageURL(it));
    context.getPerfLog().reset();
    // The label passed to begin must match the one passed to end in the finally block, since both
    // are built from the same page URL.
    context.getPerfLog().begin("Page::"+context.getPageURL(it));
    boolean noPageAccess = false;
    boolean austinOnly = false;
    // True only when 'it' is none of the exempt pages and the security context lacks the action
    // built from the page id plus "__view". For example, a page id "ADM_X" is checked against the
    // action for "ADM_X__view".
    noPageAccess = ((it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
      (it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) &&
      (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(it) + "__view"))) &&
      (it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
      (it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) &&
      (it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
      (it != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT));
    // Denies the page when it is flagged for Austin users only and the current context is not one.
    austinOnly = (context.getPageAustinOnlyFlag(it) && !context.isAustin());
    if (noPageAccess || austinOnly )
    {
      // if user does not have access to pages that start with HELP, allow them.
      int help = context.getPageId(it).indexOf("HELP_");
      if ( !(help == 0) )
      {
        context.setValid(false);
      }
    }
    // Records which sub menu is current on the session's GUI context, which lasts beyond this
    // request.
    context.getGUIContext().setCurrentSubMenu(it);

    context.getCompanyId();
      writeText(response, jspOut, "\n\n", block26Bytes);
      writeText(response, jspOut, "\n", block27Bytes);
      writeText(response, jspOut, "\n", block28Bytes);
      writeText(response, jspOut, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", block29Bytes);
      
            // A null message would throw on toString in the next line and end up in the catch
            // below, which prints the error script in place of the rest of the page.
            String intro = context.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_HELP_INTRO);
          
      jspOut.print(String.valueOf(intro.toString()));
      writeText(response, jspOut, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", block30Bytes);
        
            // Printed into the action attribute of the search form. That form sits inside an HTML
            // comment, so the URL is sent to the browser but never rendered.
            String helpSearch = HelpTools.getURL(context, com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_HELP_SEARCH);
          
      jspOut.print(String.valueOf(helpSearch));
      writeText(response, jspOut, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", block31Bytes);
      writeText(response, jspOut, "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Where can I browse through the documents that are going\nin and out of Acme?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Document Store</b>.\n<br>\n<br>\nThe Document Store is the area within Acme where every incoming and every outgoing\nfile is stored. There isn't a single type of document that is not kept in the document\nstore. Every file that at some point during a flow has to go through Acme is copied and\nstored into the Document Store.\n<br>\n<br>\nThis powerful feature of Acme allows to monitor files such as catalogs\nand requisitions coming in and out of the application. If errors are detected\nsomewhere in the process, it is easy to go into the Document Store and attempt\nto detect if the error is located within the file itself.\n<br>\n<br>\nThe Document Store can also serve as a useful backup engine.\n      </p>\n    </td>\n  </tr>\n</table>\n\n", block32Bytes);
      writeText(response, jspOut, "\n", block33Bytes);
      writeText(response, jspOut, "\n", block34Bytes);
      writeText(response, jspOut, "\n", block35Bytes);
      writeText(response, jspOut, "\n", block36Bytes);
      writeText(response, jspOut, "\n", block37Bytes);
      writeText(response, jspOut, "\n", block38Bytes);
      writeText(response, jspOut, "\n", block39Bytes);
      writeText(response, jspOut, "\n\n\n\n            <p>&nbsp;</p>\n", block40Bytes);
      writeText(response, jspOut, "\n", block41Bytes);
      writeText(response, jspOut, "\n", block42Bytes);
      writeText(response, jspOut, "\n", block43Bytes);
      writeText(response, jspOut, "\n", block44Bytes);
      writeText(response, jspOut, "\n", block45Bytes);
      writeText(response, jspOut, "\n", block46Bytes);
      writeText(response, jspOut, "\n", block47Bytes);
      writeText(response, jspOut, "\n", block48Bytes);
      writeText(response, jspOut, "\n", block49Bytes);
      writeText(response, jspOut, "\n", block50Bytes);
      writeText(response, jspOut, "\n\n", block51Bytes);
      writeText(response, jspOut, "\n", block52Bytes);
    } catch (Throwable e) {
        // The default error output is a script that sends the top window to the static error page,
        // with the user's locale setting in the query. Failures while building it, such as in
        // Tools.getURL, are outside the inner try and escape through the finally to the outer
        // handler.
        String errorScreen = null;
        // Reads the user's locale setting, using "DEFAULT_INSTANCE" as the default passed to the
        // security context; checkString then turns a null result into "" so the URL never contains
        // "null".
        String loc = StringUtils.checkString(context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        errorScreen = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + loc + "\"\n" +
          "</script>\n";
        try
        {
          // AustinException instances are not logged here; every other Throwable is logged with
          // its stack trace under "jsp.footer".
          if (!(e instanceof AustinException))
          {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          }
          // The stack trace replaces the redirect script only when the exception_visible setting
          // is exactly "true" and the context is an Austin one; in all other cases the user just
          // gets the redirect.
          if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin())
          {
            // Starts with 1000 characters of room; CharArrayWriter grows as needed for longer
            // traces.
            CharArrayWriter cArrayWriter = new CharArrayWriter(1000);
            PrintWriter pWriter = new PrintWriter(cArrayWriter);
            e.printStackTrace(pWriter);
            errorScreen = UtilBean.showError(context, cArrayWriter.toString());
            pWriter.close();
          }
        }
        catch (Throwable ee)
        {
        }
        finally
        {
          // Running in finally means the output is written even when logging or showError fails:
          // either the redirect script or, if showError returned first, the stack-trace screen.
          jspOut.println(errorScreen);
        }
    
    }
    finally
    {
    try
    {
      // Cleans up before closing the perf log, then calls useTransaction before dump. Whatever
      // database work dump and the popup lookup do therefore falls between useTransaction and the
      // commit below, or the rollback in the catch.
      context.getDBContext().cleanUp();
      context.getPerfLog().end("Page::"+context.getPageURL(it));
      context.getDBContext().useTransaction();
      int profileId = context.getPerfLog().dump();
      try
      {
        // Shown only when the session holds a "PERF_POPUP" entry and logMsg is true. For example,
        // a dump id of 42 links to the profile analysis page with "?profile_id=42".
        if ( (context.getSessionContext().getFromSession("PERF_POPUP") != null) && logMsg )
        {
          String profileURL = Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
            + "?profile_id=" + profileId;
          String popup = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>",
            "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"",
            false, null);
          jspOut.println(
            UtilBean.showResult(context,
              "Profile info for "+ profileId + " ready at " + popup));
        }
      }
      catch (Throwable ee)
      {
        // A failure in the popup is only logged, so it cannot stop the commit that follows.
        Logger.getLogger("jsp.footer").error("Could not display popup", ee);
      }
      context.getDBContext().commit();
    }
    catch (Throwable ee)
    {
      // Any failure in the cleanup, the perf-log close, the dump or the commit rolls back the
      // database context. The error is printed and logged instead of rethrown, so page output
      // continues.
      context.getDBContext().rollback();
      ee.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", ee);
    }
    finally
    {
      // Runs on both the commit and rollback paths, so the database context is cleaned up again
      // after the transaction ends.
      context.getDBContext().cleanUp();
    }
    // Pairs with registerJSP, and runs whether the body succeeded or failed.
    FuzaoThread.unregisterThread();
   } // end try finally
    
      // The GUI context belongs to the session-wide AustinContext, so a forward URL stored there
      // decides here whether the rendered page is replaced by a forward.
      if(null != context && null != context.getGUIContext()
        && context.getGUIContext().isJSPForwardSet())
      {
        StringBuffer params = new StringBuffer("");

        HashMap map = context.getGUIContext().getJSPForwardParams();

        if (null != map && map.size() > 0)
        {
          int i = 0;
          // The first parameter gets "?" and each later one "&": a map {a=1, b=2} gives
          // "?a=1&b=2". The order follows HashMap iteration, not insertion order.
          for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); )
          {
            Map.Entry entry = (Map.Entry)iterator.next();
            String paramName = (String)entry.getKey();
            String paramValue = (String)entry.getValue();

            if (i == 0)
              params.append("?"+paramName+"="+paramValue+"");
            else
              params.append("&"+paramName+"="+paramValue+"");

            i++;
          }
        }

        // The query text is encoded as UTF-8 and decoded as ISO8859-1, so each UTF-8 byte becomes
        // one character. For example, "é" (two UTF-8 bytes) becomes two characters in qString.
        String qString = context.getGUIContext().getJSPForwardURL()
          + new String((params.toString()).getBytes("UTF-8"), "ISO8859-1");

        // clear the forward URL before forwarding
        context.getGUIContext().setJSPForwardURL(null);
    
        // Discards the page already rendered in the buffer so only the forwarded page's output
        // reaches the client.
        jspOut.clear();
    
        pageContext.forward(qString);
        // Returns right after the forward so the trailing newline blocks are not written into the
        // forwarded response.
        return;
      }
      // The trailing newline blocks are written only when no forward happened.
      writeText(response, jspOut, "\n", block53Bytes);
      writeText(response, jspOut, "\n", block54Bytes);
      writeText(response, jspOut, "\n", block55Bytes);
    } catch (Throwable t) {
      // clean up the output buffer so that the exception forward will not be confused by it.
      while (jspOut != null && jspOut != servletOut) jspOut = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
 }
