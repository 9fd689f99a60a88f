/*
 * Serves a JavaScript snippet that defines a customize constructor holding one localized
 * confirmation message and assigns its result to CUSTOMIZE. _jspService writes the fixed blocks in
 * sequence, may add a Cache-Control header from configuration, gets or creates the AustinContext
 * in the session, and prints its message between block5 and block6. Block bytes are encoded once
 * when the class loads, and writeText falls back to printing Strings when that encoding failed or
 * the response charset is no longer UTF-8. _isStale and _staticIsStale report to the container
 * whether the source page at the given path is stale.
 */
package jsp_servlet._js._includefiles._ccd_customization;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __customize_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * getBytes sets this to false if encoding fails; writeText then takes the String path, since the
   * byte arrays would be null.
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
   * Ends after an opening quote, and block6 begins with the matching closing quote around the
   * printed message.
   */
  private static final String block5 = "\n\nfunction customize()\n{\n  this.CONFIRM_DELETE_PAGE_JS = \"";
  private static final byte[] block5Bytes = getBytes(block5);
  private static final String block6 = "\";\n  return this;\n}\n\nvar  CUSTOMIZE = customize();\n\n";
  private static final byte[] block6Bytes = getBytes(block6);


  public  __customize_jsp_include() {
    super();
  }
  public boolean _isStale() {

    // Requires the servlet context to implement StaleChecker; any other context makes this cast
    // fail.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

    long t[] = null;
    long lm = 0L;
    if (sc.isResourceStale("/js/includefiles/ccd_customization/customize_jsp_include.jsp", 1191434727000L, "8.1.2.0","America/Los_Angeles")) { return true; }

    return false;
  }
  /**
   * Static form of _isStale that takes its checker as an argument instead of reading it from the
   * servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {

    long t[] = null;
    long lm = 0L;
    if (sc.isResourceStale("/js/includefiles/ccd_customization/customize_jsp_include.jsp", 1191434727000L, "8.1.2.0","America/Los_Angeles")) { return true; }

    return false;
  }

  /**
   * Writes raw bytes only if they were produced at load and the response charset is still exactly
   * UTF-8; any other charset sends the String so the writer encodes it to match.
   */
  private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String block, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(res)) {((weblogic.servlet.jsp.ByteWriter)out).write(bytes,block);}
    else out.print(block);
  }
  /**
   * Exact comparison: null or "utf-8" both report a change.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    String currentEnc = res.getCharacterEncoding();
    if (originalEncoding.equals(currentEnc)) 
      return false;
    else 
      return true;
  }
  /**
   * A failed encoding is recorded in encodedBytesOk and null is returned, so the static
   * initializers do not throw.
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

    __customize_jsp_include page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The page context buffers 8192 bytes with autoflush, uses a session and has no error page.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
        /*errorPageURL*/null, true,
        8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jspx_out = out;
    // Creates a session if the request has none, so ctx can always be stored on it.
    javax.servlet.http.HttpSession session = request.getSession(true);
    String value = null;

    // Errors below unwind nested body writers to the page writer before handlePageException runs.
    try {

      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, block0,block0Bytes);

      writeText(response, out, block1,block1Bytes);

      writeText(response, out, block2,block2Bytes);

      writeText(response, out, block3,block3Bytes);

      // Only a value other than "0", the default when max_js_timeout is unset, adds the header;
      // for example "600" gives "max-age=600, must-revalidate".
      value = com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0");

      if (!value.equals("0")) {
        response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }
      writeText(response, out, block4,block4Bytes);

      com.ibm.ccd.common.context.AustinContext ctx = null;
      ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
      // If the context is absent, it is checked again under the session lock, so parallel first
      // requests store a single AustinContext.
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
      // The message is printed unescaped inside the quoted literal, and a null result appears as
      // "null".
      out.print(String.valueOf((ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CUSTOMIZATION_JAVASCRIPT_CONFIRM_DELETE_PAGE) )));

      writeText(response, out, block6,block6Bytes);

    } catch( Throwable tt ) {

      while (out != null && out != _jspx_out) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(tt);
    }

  }
}
