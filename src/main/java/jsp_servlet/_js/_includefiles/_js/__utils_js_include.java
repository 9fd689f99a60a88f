/*
 * Writes a JavaScript utils() function whose SHOW_JS and HIDE_JS properties hold localized texts
 * taken from the session's AustinContext, and binds the result of calling it to UTILS. The fixed
 * parts are stored as strings with UTF-8 byte copies that are built once at class load.
 * _jspService writes them in order and prints each message between the block that opens a string
 * literal and the block that closes it. The staleness methods pass this page's path and stored
 * modification time to a StaleChecker.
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

public final class __utils_js_include extends JspBase implements StaleIndicator {

  /**
   * This becomes false only when UTF-8 encoding fails in getBytes, and from then on every block is
   * written as text.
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
   * This block ends with an open quote that block6 closes, so reordering the writes would break
   * the emitted script.
   */
  private static final String block5 = "\n\nfunction utils()\n{\n  this.SHOW_JS = \"";
  private static final byte[] block5Bytes;
  private static final String block6 = "\";\n  this.HIDE_JS = \"";
  private static final byte[] block6Bytes;
  /**
   * This final block closes the HIDE_JS literal and binds UTILS, so it must follow both message
   * prints.
   */
  private static final String block7 = "\";\n  return this;\n}\n\nvar  UTILS = utils();\n\n";
  private static final byte[] block7Bytes;

  static {
    block0Bytes = getBytes(block0);
    block1Bytes = getBytes(block1);
    block2Bytes = getBytes(block2);
    block3Bytes = getBytes(block3);
    block4Bytes = getBytes(block4);
    block5Bytes = getBytes(block5);
    block6Bytes = getBytes(block6);
    block7Bytes = getBytes(block7);
  }

  /**
   * The servlet context is cast to StaleChecker, so the container's context must implement it.
   */
  public boolean _isStale() {
    StaleChecker checker = null;
    String application = null;
    String stalePath;
    long lastModored;
    checker = (StaleChecker)getServletConfig().getServletContext();
    stalePath = "/js/includefiles/js/utils_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return checker.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * This runs the same check with a checker supplied by the caller, so no servlet config is
   * needed.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    StaleChecker sc = checker;
    String application = null;
    String stalePath;
    long lastModored;
    stalePath = "/js/includefiles/js/utils_js_include.jsp";
    lastModored = 1191434727000L;
    application = "8.1.2.0";
    return sc.isResourceStale(stalePath, lastModored, application, "America/Los_Angeles");
  }

  /**
   * Bytes are written only while encoding succeeded and the response charset is still UTF-8. Both
   * paths emit the same characters.
   */
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] ascii) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter)out).write(ascii, text);
    } else {
      out.print(text);
    }
  }

  /**
   * This is an exact, case-sensitive match, and a null result from getCharacterEncoding counts as
   * changed.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String currentEncoding = res.getCharacterEncoding();
    if (originalEncoding.equals(currentEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Returns null and clears encodedBytesOk when UTF-8 is unsupported.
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

    // The 8192-byte buffer keeps the short newline output uncommitted, so the Cache-Control header
    // below can still take effect.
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
    // Only a max_js_timeout other than the string 0 sets Cache-Control; for example, a value of
    // 600 gives max-age=600, must-revalidate.
    if (!Configuration.getValue("max_js_timeout","0").equals("0"))
      {
        response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }
      writeText(response, out, block4, block4Bytes);

  //create and store a context object for the session
  Object objectTypeRef = null;
  // The unlocked read serves the usual case. The locked re-read stops two first requests in one
  // session from each storing their own context.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null ){

    synchronized(session)
    {
        ctx = (AustinContext) session.getAttribute("ctx");
    // if still not available, then create it
    if(ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
    }
  }

      writeText(response, out, block5, block5Bytes);
    // A null message prints as null, and the text lands unescaped inside a JavaScript
    // double-quoted string.
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SHOW) ));
      writeText(response, out, block6, block6Bytes);
    out.print(String.valueOf  (ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIDE) ));
      writeText(response, out, block7, block7Bytes);
    } catch( Throwable t ) {
      // Nested body writers are popped back to the original before the Throwable goes to the page
      // context.
      while ((out != null) && (out != _originalOut))
        out = pageContext.popBody();
       ((PageContextImpl) pageContext).handlePageException(t);
    }
  }


}
