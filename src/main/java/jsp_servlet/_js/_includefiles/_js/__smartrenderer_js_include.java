/*
 * Serves a script that defines a smartrenderer constructor with two localized message properties
 * and then creates the global SMARTRENDERER object from it. _jspService writes fixed text blocks
 * in order and prints messages between them. The messages come from the session's context object
 * stored under "ctx", which is created on first use. Each block goes through _writeText, which
 * sends bytes encoded once at class load while the response is still UTF-8 and prints the string
 * otherwise.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;

public final class __smartrenderer_js_include extends  weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


 

  /**
   * Casts the servlet context to StaleChecker and returns true only when it reports the source
   * page changed against the recorded timestamp.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = 
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    String pageDeps;
    long discoveredLastModified = 0;

    
    if (sci.isResourceStale("/js/includefiles/js/smartrenderer_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Same check as _isStale, but the checker is passed in, so no instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    String pageDeps;
    long discoveredLastModified = 0;

    
    if (sci.isResourceStale("/js/includefiles/js/smartrenderer_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Pre-encoded bytes are used only while encoding at class load succeeded and the response
   * charset is still UTF-8; otherwise the writer encodes the string itself, so the characters stay
   * correct.
   */
  private static  void _writeText(javax.servlet.ServletResponse response, 
      javax.servlet.jsp.JspWriter out, String text, byte[] theBytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(theBytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Uses an exact, case-sensitive match, so a null charset or a spelling such as lowercase utf-8
   * counts as changed and falls back to printing.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
     
    if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()))
      return false;
    return true;
  }

  /**
   * On an unsupported encoding this returns null and clears _WL_ENCODED_BYTES_OK, so _writeText
   * never dereferences the null arrays.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException uee) {
	 _WL_ENCODED_BYTES_OK = false;
	return null;
    }
  }


	    /**
	     * This field must stay above the byte-array fields. Static initializers run in textual
	     * order, so a later declaration would reset a false set by _getBytes back to true.
	     */
	    private static boolean _WL_ENCODED_BYTES_OK = true;
	    
    private static final String _WL_ORIGINAL_ENCODING  = "UTF-8";
    private static final String _wl_block0 ="\n";
	  private static final byte[]  _wl_block0Bytes = 
    _getBytes(_wl_block0);

    private static final String _wl_block1 ="\n";
	  private static final byte[]  _wl_block1Bytes = 
    _getBytes(_wl_block1);

    private static final String _wl_block2 ="\n\n\n\n";
	  private static final byte[]  _wl_block2Bytes = 
    _getBytes(_wl_block2);

    private static final String _wl_block3 ="\n\n";
	  private static final byte[]  _wl_block3Bytes = 
    _getBytes(_wl_block3);

    private static final String _wl_block4 ="\n";
	  private static final byte[]  _wl_block4Bytes = 
    _getBytes(_wl_block4);

    /**
     * Blocks 5 to 7 make up the script, and each message is printed between them inside a
     * double-quoted JavaScript string literal.
     */
    private static final String _wl_block5 ="\n\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	  private static final byte[]  _wl_block5Bytes = 
    _getBytes(_wl_block5);

    private static final String _wl_block6 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	  private static final byte[]  _wl_block6Bytes = 
    _getBytes(_wl_block6);

    private static final String _wl_block7 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n";
	  private static final byte[]  _wl_block7Bytes = 
    _getBytes(_wl_block7);

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = null;
    String _value = null;

    // Builds a page context with no error page, a session, an 8192-byte buffer and auto-flush.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter writer = out;
    HttpSession session = request.getSession(true);

      try {
        // Sets the response charset to UTF-8, which is the value _hasEncodingChanged compares
        // against.
        response.setContentType("text/html;charset=UTF-8");

    _writeText(response,out,_wl_block0,_wl_block0Bytes);
    _writeText(response,out,_wl_block1,_wl_block1Bytes);
    _writeText(response,out,_wl_block2,_wl_block2Bytes);
    _writeText(response,out,_wl_block3,_wl_block3Bytes);

// A max_js_timeout of "0", or none configured, adds no header; a value of 3600 gives
// "max-age=3600, must-revalidate". It runs while output is still small and buffered, so the header
// can still be set.
if(!Configuration.getValue("max_js_timeout","0").equals("0")){
    response.setHeader("Cache-Control","max-age="+Configuration.getValue("max_js_timeout","0")+", must-revalidate");
}

    _writeText(response,out,_wl_block4,_wl_block4Bytes);

    String language = null;
    // create the session context once, even with concurrent requests
  	AustinContext myAustinContext = (AustinContext) session.getAttribute("ctx");

	// The unlocked read is the fast path. The second read under the session lock keeps two
	// concurrent first requests from each storing a different context.
	if (myAustinContext == null)
	{
		synchronized (session)
		{
			myAustinContext = (AustinContext) session.getAttribute("ctx");

			if (myAustinContext == null)
			{
				myAustinContext = new AustinContext();
				session.setAttribute("ctx",myAustinContext);
			}
		}
	}

    _writeText(response,out,_wl_block5,_wl_block5Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)));
    _writeText(response,out,_wl_block6,_wl_block6Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)));
    _writeText(response,out,_wl_block7,_wl_block7Bytes);

      } catch (Throwable e) {
        // Pops any nested body writers until the original page writer is current again, then
        // passes the error to the page's exception handling.
        while (out != null && out != writer) {
          out = pageContext.popBody();
        }
         
        weblogic.servlet.jsp.PageContextImpl pci = (weblogic.servlet.jsp.PageContextImpl) pageContext;
        pci.handlePageException(e);
      }
  }	
}
