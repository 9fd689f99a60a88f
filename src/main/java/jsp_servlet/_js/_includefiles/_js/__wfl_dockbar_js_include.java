/*
 * Emits a JavaScript wfl_dockbar() function with a single PAGE_SETUP_ERROR_JS property holding a
 * localized message, and binds the result of calling it to WFL_DOCKBAR. The literal parts have
 * UTF-8 byte copies prepared once in the static initializer. _jspService writes the blocks in
 * order and prints the message from the session's AustinContext between the two blocks that
 * enclose it in quotes. The staleness methods report, through a StaleChecker, whether this page's
 * path counts as stale against its stored modification time.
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
*  of the javascript function wfl_dockbar().
*/
public final class __wfl_dockbar_js_include extends JspBase implements StaleIndicator {

  /**
   * If getBytes hits an unsupported charset, this flag goes false and every block is printed as
   * text instead of as bytes.
   */
  private static boolean encodedBytesOk = true;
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
   * This block ends inside an open string literal, so the message must be printed next, followed
   * by block6.
   */
  private static final String block5 = "\n\nfunction wfl_dockbar()\n{\n  this.PAGE_SETUP_ERROR_JS = \"";
  private static final byte[] block5Bytes;
  /**
   * This closes the literal, returns the object and assigns WFL_DOCKBAR, so it must come last.
   */
  private static final String block6 = "\";\n  return this;\n}\n\nvar  WFL_DOCKBAR = wfl_dockbar();\n\n";
  private static final byte[] block6Bytes;

  static {
    block0Bytes = getBytes(block0);
    block1Bytes = getBytes(block1);
    block2Bytes = getBytes(block2);
    block3Bytes = getBytes(block3);
    block4Bytes = getBytes(block4);
    block5Bytes = getBytes(block5);
    block6Bytes = getBytes(block6);
  }

  /**
   * This depends on the servlet context implementing StaleChecker; otherwise the cast fails.
   */
  public boolean _isStale() {
    StaleChecker checker = null;
    String application = null;
    String stalePath;
    long lastModored;
    checker = (StaleChecker)getServletConfig().getServletContext();
    stalePath = "/js/includefiles/js/wfl_dockbar_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return checker.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * This has the same path and timestamp as _isStale but takes its checker from the caller.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    StaleChecker sc = checker;
    String application = null;
    String stalePath;
    long lastModored;
    stalePath = "/js/includefiles/js/wfl_dockbar_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return sc.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * Pre-encoded bytes go out only if encoding worked at load and the charset still reads UTF-8;
   * otherwise the writer encodes the text. The byte path requires out to be a ByteWriter.
   */
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] ascii) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter)out).write(ascii, text);
    } else {
      out.print(text);
    }
  }

  /**
   * A null charset, or any name not exactly equal to UTF-8, returns true.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String currentEncoding = res.getCharacterEncoding();
    if (originalEncoding.equals(currentEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * On UnsupportedEncodingException this clears the flag and returns null.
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

    // The buffered context, 8192 bytes with auto-flush, lets the headers below still be changed
    // after the first newlines are written.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    response.setHeader("Content-Type", "text/html; charset=UTF-8");


    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=UTF-8");



      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);
    // A max_js_timeout other than the string 0 sets Cache-Control, for example max-age=120,
    // must-revalidate for 120. The default of 0 adds nothing.
    if (!Configuration.getValue("max_js_timeout","0").equals("0"))
      {
        response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }
      writeText(response, out, block4, block4Bytes);

  //create and store a context object for the session
  Object objectTypeRef = null;
  // A context already in the session is reused without locking.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null ){

    synchronized(session)
    {
        // The second read inside the lock keeps a request that waited from overwriting a context
        // another request just stored.
        ctx = (AustinContext) session.getAttribute("ctx");
    // if still not available, then create it
    if(ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
    }
  }

      writeText(response, out, block5, block5Bytes);
    // A null message prints as null, and the message is inserted verbatim between JavaScript
    // quotes.
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_PAGE_SETUP_ERROR) ));
      writeText(response, out, block6, block6Bytes);
    } catch( Throwable t ) {
      // Any pushed body writers are popped back to the original one before the page context
      // handles the Throwable.
      while ((out != null) && (out != _originalOut))
        out = pageContext.popBody();
       ((PageContextImpl) pageContext).handlePageException(t);
    }
  }


}
