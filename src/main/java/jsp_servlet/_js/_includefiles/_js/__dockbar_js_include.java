/*
 * Serves a JavaScript snippet that defines a dockbar constructor, sets PAGE_SETUP_ERROR_JS to a
 * localized message and assigns its result to a global DOCKBAR variable. _jspService sets the
 * headers, may add a Cache-Control header from configuration and ensures that a session
 * AustinContext exists. It then writes the text blocks in order, with the one message between
 * block5 and block6. Each block goes out through writeText, and the two stale methods defer to the
 * container's stale checker.
 */
package jsp_servlet._js._includefiles._js;

import java.io.IOException;

public final class __dockbar_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Declared ahead of the block fields: static initializers run top to bottom, so a false set by
   * getBytes stays false.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";

  /**
   * Text blocks and their UTF-8 bytes, built once when the class loads.
   */
  private static final String  block0 = "\n";
  private static final byte[]  block0Bytes = getBytes(block0);
  private static final String  block1 = "\n";
  private static final byte[]  block1Bytes = getBytes(block1);
  private static final String  block2 = "\n\n\n\n";
  private static final byte[]  block2Bytes = getBytes(block2);
  private static final String  block3 = "\n\n";
  private static final byte[]  block3Bytes = getBytes(block3);
  private static final String  block4 = "\n";
  private static final byte[]  block4Bytes = getBytes(block4);
  /**
   * Ends with an opening quote that block6 closes, which places the message inside a JavaScript
   * string literal.
   */
  private static final String  block5 = "\n\nfunction dockbar()\n{\n  this.PAGE_SETUP_ERROR_JS = \"";
  private static final byte[]  block5Bytes = getBytes(block5);
  private static final String  block6 = "\";\n  return this;\n}\n\nvar  DOCKBAR = dockbar();\n\n";
  private static final byte[]  block6Bytes = getBytes(block6);


  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    boolean stale = false;
    long t;

    // The answer comes entirely from the checker for this resource path.
    if (checker.isResourceStale("/js/includefiles/js/dockbar_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    boolean stale = false;
    long t;

    if (checker.isResourceStale("/js/includefiles/js/dockbar_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String unencoded, byte[] encoded) throws IOException {
    // Uses the cached bytes only if encoding succeeded at class load and the response charset is
    // still exactly "UTF-8"; otherwise the writer encodes the string itself.
    if (encodedBytesOk && (!(hasEncodingChanged(res)))) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(encoded, unencoded);
    } else {
      out.print(unencoded); 
    }
  }

  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    final String currentEncoding = res.getCharacterEncoding();
    // A null charset, or one written in other case, compares unequal and sends the text through
    // out.print.
    return (!(originalEncoding.equals(currentEncoding)));
  }

  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException uee) {
      // The null is never written out, since the flag now routes writeText to the printing path.
      encodedBytesOk = false;
      return null; // keep the compiler happy
    }
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
         throws java.io.IOException, javax.servlet.ServletException
  {
    
    
    final javax.servlet.ServletConfig config = getServletConfig();
	final javax.servlet.ServletContext application = config.getServletContext();	
	final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	response.setHeader("Content-Type", "text/html; charset=UTF-8");

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    
	
    try {
    // Sets the charset to UTF-8 so that hasEncodingChanged reports no change and the byte path
    // applies.
    response.setContentType("text/html;charset=UTF-8");
    writeText(response, out, block0, block0Bytes); 
      writeText(response, out, block1, block1Bytes); 

  String js_cache_timeout = (String)com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0");
  // With the default "0" no Cache-Control header is sent; a setting like "600" produces
  // "max-age=600, must-revalidate".
  if (!js_cache_timeout.equals("0")) {
  response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
  }

      writeText(response, out, block2, block2Bytes); 
      writeText(response, out, block3, block3Bytes); 
      writeText(response, out, block4, block4Bytes); 


	com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
	if (ctx == null) {
	// The second lookup inside the session lock stops two simultaneous requests from both storing
	// a new context.
	synchronized (session) {
		ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new com.ibm.ccd.common.context.AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
	}

 
      writeText(response, out, block5, block5Bytes); 
      // A null message would print as the text "null".
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_PAGE_SETUP_ERROR) ) );
      writeText(response, out, block6, block6Bytes); 
  } catch (Throwable e) {
    // Unwinds nested body writers back to the original one before the page context handles the
    // error.
    while ((out != null) && (out != _originalOut)) { out = pageContext.popBody(); }
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
  }
  }
}
