/*
 * Serves a script that defines a textarea constructor holding seven localized messages about drag
 * and drop, length limits, remaining characters and invalid input, then creates the global
 * TEXTAREA object. _jspService writes fixed text blocks in a fixed order and prints a message from
 * the session's "ctx" context object between each pair, creating that context if the session lacks
 * one. Blocks go out through _writeText, which sends bytes encoded at class load if the response
 * charset is still UTF-8 and otherwise prints the string. The optional Cache-Control header
 * depends on the max_js_timeout configuration value.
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

public final class __textarea_htc_include extends  weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


 

  /**
   * Returns true only when the servlet context, used as a StaleChecker, reports that the source
   * page differs from the recorded timestamp.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = 
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    String pageDeps;
    long discoveredLastModified = 0;

    
    if (sci.isResourceStale("/js/includefiles/js/textarea_htc_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Performs the same check as _isStale with a supplied checker, so it can be called without an
   * instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    String pageDeps;
    long discoveredLastModified = 0;

    
    if (sci.isResourceStale("/js/includefiles/js/textarea_htc_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Takes the byte path only when class-load encoding worked and the response still reports UTF-8.
   * Otherwise the JspWriter encodes the text, which keeps output correct after a charset change.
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
   * Compares with case-sensitive String.equals, so a null charset or a differently spelled one
   * such as utf-8 is treated as changed.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
     
    if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()))
      return false;
    return true;
  }

  /**
   * If UTF-8 is unsupported, this returns null for the block and sets _WL_ENCODED_BYTES_OK to
   * false. That makes every later _writeText call print text instead of touching the null array.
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
	     * Declared before the byte arrays on purpose. Static initialization runs top to bottom, so
	     * moving this below them would overwrite a false set during _getBytes with true.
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
     * Blocks 5 through 12 build the script body. Each block closes the previous double-quoted
     * string literal and opens the next property, so the message order below must match the
     * property order here.
     */
    private static final String _wl_block5 ="\n\nfunction textarea()\n{\n  this.DRAG_AND_DROP_NOT_SUPPORTED_JS = \"";
	  private static final byte[]  _wl_block5Bytes = 
    _getBytes(_wl_block5);

    private static final String _wl_block6 ="\";\n  this.MAXIMUM_EXCEEDED_CANNOT_INSERT_CHARACTER_JS = \"";
	  private static final byte[]  _wl_block6Bytes = 
    _getBytes(_wl_block6);

    private static final String _wl_block7 ="\";\n  this.MAXIMUM_EXCEEDED_VALUE_WILL_BE_TRUCATED_JS = \"";
	  private static final byte[]  _wl_block7Bytes = 
    _getBytes(_wl_block7);

    private static final String _wl_block8 ="\";\n  this.MAXIMUM_EXCEEDED_PLEASE_REENTER_JS = \"";
	  private static final byte[]  _wl_block8Bytes = 
    _getBytes(_wl_block8);

    private static final String _wl_block9 ="\";\n  this.MAXIMUM_EXCEEDED_CANNOT_INSERT_VALUE_JS = \"";
	  private static final byte[]  _wl_block9Bytes = 
    _getBytes(_wl_block9);

    private static final String _wl_block10 ="\";\n  this.CHARACTERS_REMAINING_JS = \"";
	  private static final byte[]  _wl_block10Bytes = 
    _getBytes(_wl_block10);

    private static final String _wl_block11 ="\";\n  this.INVALID_INPUT_JS = \"";
	  private static final byte[]  _wl_block11Bytes = 
    _getBytes(_wl_block11);

    private static final String _wl_block12 ="\";\n  return this;\n}\n\nvar  TEXTAREA = textarea();\n\n";
	  private static final byte[]  _wl_block12Bytes = 
    _getBytes(_wl_block12);

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = null;
    String _value = null;

    // Requests a page context with no error page URL, session support, an 8192-byte buffer and
    // auto-flush enabled.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter writer = out;
    HttpSession session = request.getSession(true);

      try {
        // Leaves the response charset at UTF-8, the exact value _hasEncodingChanged expects, so
        // the pre-encoded blocks are used.
        response.setContentType("text/html;charset=UTF-8");

    _writeText(response,out,_wl_block0,_wl_block0Bytes);
    _writeText(response,out,_wl_block1,_wl_block1Bytes);
    _writeText(response,out,_wl_block2,_wl_block2Bytes);
    _writeText(response,out,_wl_block3,_wl_block3Bytes);

// A setting of "0", or a missing one, leaves caching headers untouched; a value of 600 gives
// "Cache-Control: max-age=600, must-revalidate". Only a few newlines are buffered at this point,
// so the header still takes effect.
if(!Configuration.getValue("max_js_timeout","0").equals("0")){
    response.setHeader("Cache-Control","max-age="+Configuration.getValue("max_js_timeout","0")+", must-revalidate");
}

    _writeText(response,out,_wl_block4,_wl_block4Bytes);

    String language = null;
    // create the session context once, even with concurrent requests
  	AustinContext myAustinContext = (AustinContext) session.getAttribute("ctx");

	// Only a null first read takes the session lock. The re-read inside the lock means a context
	// stored by a concurrent request is reused, not replaced.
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

    // Each message is printed raw into the string literal opened by the preceding block; the block
    // that follows closes it.
    _writeText(response,out,_wl_block5,_wl_block5Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_DRAG_AND_DROP_NOT_SUPPORTED)));
    _writeText(response,out,_wl_block6,_wl_block6Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAXIMUM_EXCEEDED_CANNOT_INSERT_CHARACTER)));
    _writeText(response,out,_wl_block7,_wl_block7Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAXIMUM_EXCEEDED_VALUE_WILL_BE_TRUCATED)));
    _writeText(response,out,_wl_block8,_wl_block8Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAXIMUM_EXCEEDED_PLEASE_REENTER)));
    _writeText(response,out,_wl_block9,_wl_block9Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAXIMUM_EXCEEDED_CANNOT_INSERT_VALUE)));
    _writeText(response,out,_wl_block10,_wl_block10Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CHARACTERS_REMAINING)));
    _writeText(response,out,_wl_block11,_wl_block11Bytes);
    out.print(String.valueOf( myAustinContext.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_INPUT)));
    // Closes the last literal, returns the object and assigns it to the global TEXTAREA.
    _writeText(response,out,_wl_block12,_wl_block12Bytes);

      } catch (Throwable e) {
        // Unwinds nested body writers back to the original page writer, then hands the error to
        // the page context's exception handling.
        while (out != null && out != writer) {
          out = pageContext.popBody();
        }
         
        weblogic.servlet.jsp.PageContextImpl pci = (weblogic.servlet.jsp.PageContextImpl) pageContext;
        pci.handlePageException(e);
      }
  }	
}
