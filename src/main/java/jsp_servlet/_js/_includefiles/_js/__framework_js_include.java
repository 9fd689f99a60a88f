/*
 * Serves a JavaScript snippet that defines a framework constructor, sets COLLABORATION_AREAS_JS to
 * a localized message and assigns its result to a global FRAMEWORK variable. _jspService sets the
 * headers and adds Cache-Control when the configured timeout isn't "0". It then obtains or creates
 * the session's AustinContext and writes the blocks in sequence, with that message between block5
 * and block6. writeText decides per block between cached bytes and printed text, and the stale
 * methods defer to the container's checker.
 */
package jsp_servlet._js._includefiles._js;

import java.io.IOException;

public final class __framework_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Must be initialized before the block byte arrays: getBytes may clear it during their
   * initialization, and a later initializer would reset it.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";

  /**
   * Every block's UTF-8 bytes are computed once at class load for reuse on each request.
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
   * The trailing quote opens a JavaScript string that block6 closes after the message is printed.
   */
  private static final String  block5 = "\n\nfunction framework()\n{\n  this.COLLABORATION_AREAS_JS = \"";
  private static final byte[]  block5Bytes = getBytes(block5);
  private static final String  block6 = "\";\n  return this;\n}\n\nvar  FRAMEWORK = framework();\n\n";
  private static final byte[]  block6Bytes = getBytes(block6);


  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    boolean stale = false;
    long t;

    // Staleness is whatever the checker reports for this resource path.
    if (checker.isResourceStale("/js/includefiles/js/framework_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    boolean stale = false;
    long t;

    if (checker.isResourceStale("/js/includefiles/js/framework_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String unencoded, byte[] encoded) throws IOException {
    // The ByteWriter path needs both a successful class-load encoding and an unchanged "UTF-8"
    // response charset; failing either, the text is printed and encoded by the writer.
    if (encodedBytesOk && (!(hasEncodingChanged(res)))) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(encoded, unencoded);
    } else {
      out.print(unencoded); 
    }
  }

  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    final String currentEncoding = res.getCharacterEncoding();
    // Exact, case-sensitive match: "utf-8" or a null charset counts as a change.
    return (!(originalEncoding.equals(currentEncoding)));
  }

  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException uee) {
      encodedBytesOk = false;
      // This null array is never read, because encodedBytesOk is now false.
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
    // The UTF-8 charset set here is what keeps hasEncodingChanged false, so the byte path applies.
    response.setContentType("text/html;charset=UTF-8");
    writeText(response, out, block0, block0Bytes); 
      writeText(response, out, block1, block1Bytes); 

  String js_cache_timeout = (String)com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0");
  // Missing configuration falls back to "0" and sends no header; a value such as "120" gives
  // "max-age=120, must-revalidate".
  if (!js_cache_timeout.equals("0")) {
  response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
  }

      writeText(response, out, block2, block2Bytes); 
      writeText(response, out, block3, block3Bytes); 
      writeText(response, out, block4, block4Bytes); 


	com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
	if (ctx == null) {
	// Rechecked inside the session lock so that racing requests in one session keep a single
	// stored context.
	synchronized (session) {
		ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new com.ibm.ccd.common.context.AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
	}

 
      writeText(response, out, block5, block5Bytes); 
      // String.valueOf prints "null" if no message comes back.
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_COLLABORATION_AREAS) ) );
      writeText(response, out, block6, block6Bytes); 
  } catch (Throwable e) {
    // Returns to the original writer by popping nested bodies, then passes the throwable to the
    // page context's error handling.
    while ((out != null) && (out != _originalOut)) { out = pageContext.popBody(); }
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
  }
  }
}
