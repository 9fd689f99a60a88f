/*
 * Serves a JavaScript snippet that defines a tools() function, sets each of its string properties
 * to a localized message, and assigns the result of calling it to TOOLS. The fixed text is held as
 * blockN strings, and the static initializer builds a UTF-8 byte copy of each one once.
 * _jspService writes the blocks in order through writeText and prints a message from the session's
 * AustinContext between each block that opens a string literal and the block that closes it. That
 * context is created on the first request of a session and reused by later ones. The two staleness
 * methods pass this page's path and stored modification time to a StaleChecker and return its
 * answer.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
*  This JSP is included to generate the localized properties
*  of the javascript function tools().
*/
public final class __tools_js_include extends JspBase implements StaleIndicator {

  /**
   * getBytes clears this if the runtime rejects UTF-8. Once it is false, every writeText call
   * prints the String form instead of the byte copies, which would then be null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * This is the charset the byte copies are encoded in, and writeText uses them only while the
   * response reports exactly this name.
   */
  private static final String originalEncoding = "UTF-8";
  private static final String block0 = "\n";
  private static final byte[] block0Bytes;
  private static final String block1 = "\n";
  private static final byte[] block1Bytes;
  private static final String block2 = "\n\n\n\n";
  private static final byte[] block2Bytes;
  private static final String block3 = "\n\n";
  private static final byte[] block3Bytes;
  private static final String block4 = "\n";
  private static final byte[] block4Bytes;
  /**
   * This block opens the function and the first string literal. Each later block closes the
   * previous literal with a quote and semicolon and opens the next property's literal, so blocks
   * and message prints must alternate in exactly this order.
   */
  private static final String block5 = "\n\nfunction tools()\n{\n  this.INVALID_DATE_FORMAT_JS = \"";
  private static final byte[] block5Bytes;
  private static final String block6 = "\";\n  this.NONE_JS = \"";
  private static final byte[] block6Bytes;
  private static final String block7 = "\";\n  this.TRIGO_ERROR_JS = \"";
  private static final byte[] block7Bytes;
  private static final String block8 = "\";\n  this.FORM_NOT_CORRECTLY_SUBMITTED_JS = \"";
  private static final byte[] block8Bytes;
  private static final String block9 = "\";\n  this.CORRECT_ERRORS_AND_RESUBMIT_JS = \"";
  private static final byte[] block9Bytes;
  private static final String block10 = "\";\n  this.SHOW_JS = \"";
  private static final byte[] block10Bytes;
  private static final String block11 = "\";\n  this.HIDE_JS = \"";
  private static final byte[] block11Bytes;
  private static final String block12 = "\";\n  this.INVALID_CHARACTERS_JS = \"";
  private static final byte[] block12Bytes;
  private static final String block13 = "\";\n  this.INVALID_CHARS_MESSAGE_JS = \"";
  private static final byte[] block13Bytes;
  private static final String block14 = "\";\n  this.NOT_FOUND_IN_PAGE_JS = \"";
  private static final byte[] block14Bytes;
  private static final String block15 = "\";\n  this.SPELL_CHECK_COMPLETE_JS = \"";
  private static final byte[] block15Bytes;
  private static final String block16 = "\";\n  this.FOLLOWING_IS_EMPTY_JS = \"";
  private static final byte[] block16Bytes;
  /**
   * This block closes the last literal, returns the object and binds TOOLS, so every message must
   * be written before it.
   */
  private static final String block17 = "\";\n  return this;\n}\n\nvar  TOOLS = tools();\n\n";
  private static final byte[] block17Bytes;

  static {
    // This runs at class load, before any request, so the arrays are ready for the first
    // _jspService call. Each one is null if UTF-8 encoding fails.
    block0Bytes = getBytes(block0);
    block1Bytes = getBytes(block1);
    block2Bytes = getBytes(block2);
    block3Bytes = getBytes(block3);
    block4Bytes = getBytes(block4);
    block5Bytes = getBytes(block5);
    block6Bytes = getBytes(block6);
    block7Bytes = getBytes(block7);
    block8Bytes = getBytes(block8);
    block9Bytes = getBytes(block9);
    block10Bytes = getBytes(block10);
    block11Bytes = getBytes(block11);
    block12Bytes = getBytes(block12);
    block13Bytes = getBytes(block13);
    block14Bytes = getBytes(block14);
    block15Bytes = getBytes(block15);
    block16Bytes = getBytes(block16);
    block17Bytes = getBytes(block17);
  }

  /**
   * The servlet context must implement StaleChecker, or the cast throws ClassCastException. The
   * path, stored modification time, application string and time zone are passed through unchanged,
   * and the checker's verdict is returned.
   */
  public boolean _isStale() {
    StaleChecker checker = null;
    String application = null;
    String stalePath;
    long lastModored;
    checker = (StaleChecker)getServletConfig().getServletContext();
    stalePath = "/js/includefiles/js/tools_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return checker.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * This is the same check as _isStale, but it uses a caller-supplied checker, so it needs no
   * servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    StaleChecker sc = checker;
    String application = null;
    String stalePath;
    long lastModored;
    stalePath = "/js/includefiles/js/tools_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return sc.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * The precomputed bytes are used only when encoding succeeded at load and the response charset
   * still equals UTF-8; otherwise the writer encodes the text itself. The byte path assumes out is
   * a ByteWriter.
   */
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] ascii) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter)out).write(ascii, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Names are compared with a case-sensitive equals, so a null encoding or a spelling such as
   * utf-8 counts as changed and sends writeText down the print path.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String currentEncoding = res.getCharacterEncoding();
    if (originalEncoding.equals(currentEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Returns the UTF-8 bytes of text, or null after clearing encodedBytesOk when the charset is
   * unsupported.
   */
  private static byte[] getBytes(String text) {
    try {
      return text.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException uee) {
      encodedBytesOk = false;
    }
    return null;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();

    // This gives an 8192-byte, auto-flushing buffer that joins the session. Because the buffer
    // holds the early newline output uncommitted, the Cache-Control header can still be set after
    // it.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    response.setHeader("Content-Type", "text/html; charset=UTF-8");


    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // A session is created if none exists, because the message context is stored in it.
    HttpSession session = request.getSession(true);

    try {
      // This sets the charset that getCharacterEncoding then reports. It matches originalEncoding,
      // which keeps writeText on the byte path.
      response.setContentType("text/html;charset=UTF-8");



      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);
    // A max_js_timeout other than the string 0 adds a caching header; for example, 3600 yields
    // max-age=3600, must-revalidate. With the default of 0, no header is added.
    if (!Configuration.getValue("max_js_timeout","0").equals("0"))
      {
        response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }
      writeText(response, out, block4, block4Bytes);

  //create and store a context object for the session
  Object objectTypeRef = null;
  // This unlocked read lets the common case, where a context already exists, skip synchronization.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null ){

    synchronized(session)
    {
        // Re-reading under the session lock means a request that waited behind another one reuses
        // the context that request stored instead of replacing it.
        ctx = (AustinContext) session.getAttribute("ctx");
    // if still not available, then create it
    if(ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
    }
  }

      writeText(response, out, block5, block5Bytes);
    // String.valueOf prints a null message as the text null. The message is placed verbatim inside
    // double quotes, so it must already be valid inside a JavaScript string literal.
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_DATE_FORMAT) ));
      writeText(response, out, block6, block6Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NONE) ));
      writeText(response, out, block7, block7Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_TRIGO_ERROR) ));
      writeText(response, out, block8, block8Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_FORM_NOT_CORRECTLY_SUBMITTED) ));
      writeText(response, out, block9, block9Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CORRECT_ERRORS_AND_RESUBMIT) ));
      writeText(response, out, block10, block10Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SHOW) ));
      writeText(response, out, block11, block11Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIDE) ));
      writeText(response, out, block12, block12Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_CHARACTERS) ));
      writeText(response, out, block13, block13Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_CHARS_MESSAGE) ));
      writeText(response, out, block14, block14Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NOT_FOUND_IN_PAGE) ));
      writeText(response, out, block15, block15Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SPELL_CHECK_COMPLETE) ));
      writeText(response, out, block16, block16Bytes);
    // This is the only key here taken from the CATALOG_ group; every other property uses a
    // GENERAL_ key.
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.CATALOG_JAVASCRIPT_FOLLOWING_IS_EMPTY) ));
      writeText(response, out, block17, block17Bytes);
    } catch( Throwable t ) {
      // This unwinds any body writers pushed above the page's own writer, then hands the Throwable
      // to the page context's error handling.
      while ((out != null) && (out != _originalOut))
        out = pageContext.popBody();
       ((PageContextImpl) pageContext).handlePageException(t);
    }
  }


}
