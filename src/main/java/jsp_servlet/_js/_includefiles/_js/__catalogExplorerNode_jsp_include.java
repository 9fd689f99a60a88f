/*
 * Serves a JavaScript include that defines catalogexplorernode, which assigns localized KEY_JS and
 * PATH_JS labels and is bound to the global CATALOGEXPLORERNODE. _jspService writes fixed text
 * blocks and two session messages in turn, so each message fills one double-quoted string between
 * a block that opens the quote and one that closes it. _writeText sends pre-encoded UTF-8 bytes
 * when it can and falls back to printing. The messages come from the AustinContext kept in session
 * attribute "ctx", which is created on first use, and a Cache-Control header follows the
 * max_js_timeout setting.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.util.Configuration;

public final class __catalogExplorerNode_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public __catalogExplorerNode_jsp_include() {
    }

      /**
       * Starts true and is only ever cleared, which happens in _getBytes while the block arrays
       * below are initialized.
       */
      private static boolean _WL_ENCODED_BYTES_OK = true;
      private static final String _WL_ORIGINAL_ENCODING = "UTF-8"; 

    /**
     * The cast to ByteWriter is reached only on the byte path, so the writer from the page context
     * must support it whenever the charset is UTF-8.
     */
    private static void _writeText(javax.servlet.ServletResponse servletResponse, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(servletResponse)) {
        ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
      } 
      else out.print(text);
    }

    /**
     * Compares the charset the response reports, which the try block sets through the content
     * type, against the encoding used for the blocks.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse servletResponse) {
      if (_WL_ORIGINAL_ENCODING.equals(servletResponse.getCharacterEncoding())) return false;
      return true;
    }

    /**
     * Encoding once when the class loads lets every request reuse the same arrays.
     */
    private static byte[] _getBytes(String s) {
      try { return s.getBytes(_WL_ORIGINAL_ENCODING); } 
      catch (java.io.UnsupportedEncodingException e) { _WL_ENCODED_BYTES_OK = false; }
      return (null);
    }

  private static final String  _wl_block0 ="\n";
    private final static byte[]  _wl_block0Bytes = _getBytes(_wl_block0);


  private static final String  _wl_block1 ="\n";
    private final static byte[]  _wl_block1Bytes = _getBytes(_wl_block1);


  private static final String  _wl_block2 ="\n\n\n\n";
    private final static byte[]  _wl_block2Bytes = _getBytes(_wl_block2);


  private static final String  _wl_block3 ="\n\n";
    private final static byte[]  _wl_block3Bytes = _getBytes(_wl_block3);


  private static final String  _wl_block4 ="\n";
    private final static byte[]  _wl_block4Bytes = _getBytes(_wl_block4);


  private static final String  _wl_block5 ="\n\nfunction catalogexplorernode()\n{\n  this.KEY_JS = \"";
    private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


  /**
   * Closes the KEY_JS literal and opens PATH_JS.
   */
  private static final String  _wl_block6 ="\";\n  this.PATH_JS = \"";
    private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


  private static final String  _wl_block7 ="\";\n  return this;\n}\n\nvar  CATALOGEXPLORERNODE = catalogexplorernode();\n\n";
    private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


  
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci =(weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/catalogExplorerNode_jsp_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  /**
   * Static form of _isStale for callers that hold a StaleChecker but no instance. It uses the same
   * resource path and timestamp.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/catalogExplorerNode_jsp_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,(String) null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter writer = out;
    // Creates a session if the request has none, so the "ctx" lookup below always has a session to
    // read.
    javax.servlet.http.HttpSession  session = request.getSession(true);

    try {

response.setContentType ("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);

_writeText(response,out,_wl_block3,_wl_block3Bytes);
// The setting is read twice, once to test it and once to build the value. A value of "0" or an
// absent key leaves caching headers untouched.
if (!(Configuration.getValue("max_js_timeout", "0").equals("0")))
  response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", " + "must-revalidate");

_writeText(response,out,_wl_block4,_wl_block4Bytes);

  Object ctx = null;
com.ibm.ccd.common.context.AustinContext aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

  // Create the session context on first use
  if (aCtx == null)  {
    // Requests that find no context lock the session object and read the attribute again, so only
    // one of them creates and stores the context.
    synchronized (session)  {
      aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

      if (aCtx == null) {
        aCtx = new com.ibm.ccd.common.context.AustinContext ();
        session.setAttribute ("ctx", aCtx );
      }
    }
  }

_writeText(response,out,_wl_block5,_wl_block5Bytes);
// Both messages come from the same session context, one after the other.
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_KEY)))) );
_writeText(response,out,_wl_block6,_wl_block6Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_PATH)))) );
_writeText(response,out,_wl_block7,_wl_block7Bytes);
    } catch (Throwable t) {
      // Restores the base writer before handling the exception, so output and error handling use
      // the page's own stream.
      while (out != null && out != writer)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
