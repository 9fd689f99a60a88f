/*
 * Serves a JavaScript snippet that defines a spec_map constructor, whose two fields hold localized
 * message strings, and assigns its result to SPEC_MAP. _jspService writes the fixed text blocks in
 * order and places the two messages from the session's AustinContext between block5, block6 and
 * block7, so each quote opened at the end of one block closes at the start of the next. Every
 * block is encoded to UTF-8 bytes when the class loads, and writeText chooses per call between
 * those bytes and the String. _isStale and _staticIsStale let the container ask whether the page
 * at the given path is stale.
 */
package jsp_servlet._js._includefiles._ccd_content;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __spec_map_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Set to false by getBytes if UTF-8 encoding fails, after which writeText always prints the
   * String and the null byte arrays are never touched.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";
  private static final String block0 = "\n";
  private static final byte[] block0Bytes = getBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes(block1);
  private static final String block2 = "\n\n\n\n";
  private static final byte[] block2Bytes = getBytes(block2);
  private static final String block3 = "\n\n";
  private static final byte[] block3Bytes = getBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = getBytes(block4);
  /**
   * Ends inside an open string literal, so the message printed after this block becomes the
   * literal's value.
   */
  private static final String block5 = "\n\nfunction spec_map()\n{\n  this.SELECTED_DESTINATION_ATTRIBUTE_JS = \"";
  private static final byte[] block5Bytes = getBytes(block5);
  private static final String block6 = "\";\n  this.SELECTED_SOURCE_ATTRIBUTE_JS = \"";
  private static final byte[] block6Bytes = getBytes(block6);
  private static final String block7 = "\";\n  return this;\n}\n\nvar  SPEC_MAP = spec_map();\n\n";
  private static final byte[] block7Bytes = getBytes(block7);


  public  __spec_map_jsp_include() {
    super();
  }
  public boolean _isStale() {

    // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

    long t[] = null;
    long lm = 0L;
    if (sc.isResourceStale("/js/includefiles/ccd_content/spec_map_jsp_include.jsp", 1191434727000L, "8.1.2.0","America/Los_Angeles")) { return true; }

    return false;
  }
  /**
   * Runs the same check as _isStale against a checker passed in, so no servlet instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {

    long t[] = null;
    long lm = 0L;
    if (sc.isResourceStale("/js/includefiles/ccd_content/spec_map_jsp_include.jsp", 1191434727000L, "8.1.2.0","America/Los_Angeles")) { return true; }

    return false;
  }

  /**
   * Sends the pre-encoded bytes only while encoding succeeded at load and the response still
   * reports UTF-8, so the bytes match the declared charset; otherwise the writer encodes the
   * String itself.
   */
  private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String block, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {((weblogic.servlet.jsp.ByteWriter)out).write(bytes,block);}
    else out.print(block);
  }
  /**
   * String.equals is case-sensitive, so a null encoding or a spelling such as "utf-8" counts as
   * changed and selects the print path.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    String currentEnc = res.getCharacterEncoding();
    if (originalEncoding.equals(currentEnc)) 
      return false;
    else 
      return true;
  }
  /**
   * Runs from the static initializers and returns null instead of throwing, so class loading still
   * succeeds when the encoding is unavailable.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch(java.io.UnsupportedEncodingException uee) {encodedBytesOk = false; return null;}
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();

    long t[] = null;

    __spec_map_jsp_include page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Uses an 8192-byte buffer with autoflush, joins a session, and names no error page, so the
    // catch below handles failures.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
        /*errorPageURL*/null, true,
        8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jspx_out = out;
    // Passing true creates a session when none exists, so the session used for ctx below is always
    // present.
    javax.servlet.http.HttpSession session = request.getSession(true);
    String value = null;

    // Any Throwable from the writes below is caught, nested body writers are popped back to the
    // page's own writer, and the page context then handles the exception.
    try {

      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, block0,block0Bytes);

      writeText(response, out, block1,block1Bytes);

      writeText(response, out, block2,block2Bytes);

      writeText(response, out, block3,block3Bytes);

      // With the default "0" the Cache-Control header is left alone; a setting of "3600" sends
      // "max-age=3600, must-revalidate".
      value = com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0");

      if (!value.equals("0")) {
        response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }
      writeText(response, out, block4,block4Bytes);

      com.ibm.ccd.common.context.AustinContext ctx = null;
      ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
      // Only the first lookup skips the lock; re-reading under the session lock makes two
      // concurrent first requests share one AustinContext.
      if (ctx == null) {
        synchronized (session) {
          ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");

          if (ctx == null) {
            ctx = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }

      writeText(response, out, block5,block5Bytes);
      // The message goes between the quotes as it is, and String.valueOf turns a null message into
      // the text "null".
      out.print(String.valueOf((ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_SELECTED_DESTINATION_ATTRIBUTE) )));

      writeText(response, out, block6,block6Bytes);
      out.print(String.valueOf((ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_SELECTED_SOURCE_ATTRIBUTE) )));

      writeText(response, out, block7,block7Bytes);

    } catch( Throwable tt ) {

      while (out != null && out != _jspx_out) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(tt);
    }

  }
}
