/*
 * Serves a short JavaScript snippet that defines a docstoreexplorer constructor, fills five
 * properties with localized messages and stores its result in a global DOCSTOREEXPLORER variable.
 * _jspService sets the response headers and may add a Cache-Control header from configuration. It
 * then makes sure the session holds an AustinContext and writes the static text blocks in order,
 * with one message spliced between each pair from block5 to block10. writeText sends each block
 * either as cached UTF-8 bytes or as printed text, and the two stale methods leave the decision to
 * the container's stale checker.
 */
package jsp_servlet._js._includefiles._js;

import java.io.IOException;

public final class __docStoreExplorer_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Static initializers run in textual order, so this true is set before the getBytes calls below,
   * and a failed encoding can switch it to false without being overwritten.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";

  /**
   * Each text block is paired with its UTF-8 bytes, encoded once at class load so requests don't
   * re-encode them.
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
   * block5 through block9 each end with an opening double quote, and the following block starts
   * with the closing one, so every message printed between them lands inside a JavaScript string
   * literal.
   */
  private static final String  block5 = "\n\nfunction docstoreexplorer()\n{\n  this.LOADING_JS = \"";
  private static final byte[]  block5Bytes = getBytes(block5);
  private static final String  block6 = "\";\n  this.DOCUMENTS_JS = \"";
  private static final byte[]  block6Bytes = getBytes(block6);
  private static final String  block7 = "\";\n  this.REFRESH_JS = \"";
  private static final byte[]  block7Bytes = getBytes(block7);
  private static final String  block8 = "\";\n  this.EXCEPTION_OCCURRED_JS = \"";
  private static final byte[]  block8Bytes = getBytes(block8);
  private static final String  block9 = "\";\n  this.UNEXPECTED_EXCEPTION_JS = \"";
  private static final byte[]  block9Bytes = getBytes(block9);
  private static final String  block10 = "\";\n  return this;\n}\n\nvar  DOCSTOREEXPLORER = docstoreexplorer();\n\n";
  private static final byte[]  block10Bytes = getBytes(block10);


  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    boolean stale = false;
    long t;

    // The whole decision rests with the checker for this resource path; the other arguments are
    // constants held in the class.
    if (checker.isResourceStale("/js/includefiles/js/docStoreExplorer_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  /**
   * Same check as _isStale, usable without an instance because the caller supplies the checker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    boolean stale = false;
    long t;

    if (checker.isResourceStale("/js/includefiles/js/docStoreExplorer_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;


    return false;
  }

  private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String unencoded, byte[] encoded) throws IOException {
    // The byte path is taken only when every block was encoded and the response charset still
    // equals "UTF-8" exactly; otherwise the string is printed so the writer encodes it with the
    // current charset.
    if (encodedBytesOk && (!(hasEncodingChanged(res)))) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(encoded, unencoded);
    } else {
      out.print(unencoded); 
    }
  }

  private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
    final String currentEncoding = res.getCharacterEncoding();
    // The comparison is case-sensitive and tolerates a null argument: "utf-8" or a null encoding
    // both count as changed and force the printing path.
    return (!(originalEncoding.equals(currentEncoding)));
  }

  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException uee) {
      // Returning null does no harm, because the false flag keeps writeText from ever reading
      // these arrays.
      encodedBytesOk = false;
      return null; // keep the compiler happy
    }
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
         throws java.io.IOException, javax.servlet.ServletException
  {
    
    
    final javax.servlet.ServletConfig config = getServletConfig();
	final javax.servlet.ServletContext application = config.getServletContext();	
	// Requests a session-bound page context with an 8192-byte buffer and autoflush on.
	final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	response.setHeader("Content-Type", "text/html; charset=UTF-8");

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    
	
    try {
    // Setting the charset here makes getCharacterEncoding return "UTF-8", which lets writeText use
    // the pre-encoded bytes.
    response.setContentType("text/html;charset=UTF-8");
    writeText(response, out, block0, block0Bytes); 
      writeText(response, out, block1, block1Bytes); 

  // The key defaults to "0", meaning no header; any other value, say "3600", yields "max-age=3600,
  // must-revalidate".
  String js_cache_timeout = (String)com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0");
  if (!js_cache_timeout.equals("0")) {
  response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
  }

      writeText(response, out, block2, block2Bytes); 
      writeText(response, out, block3, block3Bytes); 
      writeText(response, out, block4, block4Bytes); 


	// Checked again under the session lock so that concurrent requests in one session don't each
	// create and store their own context.
	com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
	if (ctx == null) {
	synchronized (session) {
		ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new com.ibm.ccd.common.context.AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
	}

 
      writeText(response, out, block5, block5Bytes); 
      // String.valueOf turns a null message into the text "null" instead of failing.
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LOADING) ) );
      writeText(response, out, block6, block6Bytes); 
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_DOCUMENTS) ) );
      writeText(response, out, block7, block7Bytes); 
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REFRESH) ) );
      writeText(response, out, block8, block8Bytes); 
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_EXCEPTION_OCCURRED) ) );
      writeText(response, out, block9, block9Bytes); 
      out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_UNEXPECTED_EXCEPTION) ) );
      writeText(response, out, block10, block10Bytes); 
  } catch (Throwable e) {
    // Pops any nested body writers until the original writer is current again, then hands the
    // throwable to the page context's error handling.
    while ((out != null) && (out != _originalOut)) { out = pageContext.popBody(); }
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
  }
  }
}
