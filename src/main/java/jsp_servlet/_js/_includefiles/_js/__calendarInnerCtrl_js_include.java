/*
 * Serves a JavaScript include that defines calendarinnerctrl, which sets a single localized
 * SELECT_DATE_JS label and is bound to the global CALENDARINNERCTRL. _jspService sends the fixed
 * text through _writeText and places the session's message between block5 and block6, which open
 * and close one double-quoted string. The message comes from the AustinContext under session
 * attribute "ctx", which is created here when missing. A Cache-Control header is added only when
 * max_js_timeout is set to something other than "0".
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.util.Configuration;

public final class __calendarInnerCtrl_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public __calendarInnerCtrl_js_include() {
    }

      /**
       * Initialized before the block byte arrays because static fields run in source order, and
       * _getBytes may set this flag to false while those arrays initialize.
       */
      private static boolean _WL_ENCODED_BYTES_OK = true;
      private static final String _WL_ORIGINAL_ENCODING = "UTF-8"; 

    /**
     * Writes the cached bytes when they exist and the response charset is still exactly "UTF-8",
     * which avoids encoding the text again on each request. Otherwise the writer encodes the
     * String.
     */
    private static void _writeText(javax.servlet.ServletResponse servletResponse, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(servletResponse)) {
        ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
      } 
      else out.print(text);
    }

    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse servletResponse) {
      if (_WL_ORIGINAL_ENCODING.equals(servletResponse.getCharacterEncoding())) return false;
      return true;
    }

    /**
     * A failure for one block turns off the byte path for all blocks, since the flag is shared and
     * the failing array is left null.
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


  /**
   * Leaves a string literal open for the message printed right after it.
   */
  private static final String  _wl_block5 ="\n\nfunction calendarinnerctrl()\n{\n  this.SELECT_DATE_JS = \"";
    private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


  private static final String  _wl_block6 ="\";\n  return this;\n}\n\nvar  CALENDARINNERCTRL = calendarinnerctrl();\n\n";
    private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


  
  /**
   * Hands the freshness test to the servlet context, which must be a StaleChecker for the cast to
   * succeed. _staticIsStale runs the same test with a checker passed in.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci =(weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/calendarInnerCtrl_js_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/calendarInnerCtrl_js_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Creates the page context with no error page, a session, and an 8192-byte auto-flushing
    // buffer.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,(String) null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter writer = out;
    javax.servlet.http.HttpSession  session = request.getSession(true);

    try {

response.setContentType ("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);

_writeText(response,out,_wl_block3,_wl_block3Bytes);
// For example, a setting of "600" sends "max-age=600, must-revalidate"; the default "0" sends no
// header.
if (!(Configuration.getValue("max_js_timeout", "0").equals("0")))
  response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", " + "must-revalidate");

_writeText(response,out,_wl_block4,_wl_block4Bytes);

  Object ctx = null;
// Fast path without locking: once a context is stored, later requests read it here and skip the
// synchronized block.
com.ibm.ccd.common.context.AustinContext aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

  // Create the session context on first use
  if (aCtx == null)  {
    synchronized (session)  {
      aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

      if (aCtx == null) {
        aCtx = new com.ibm.ccd.common.context.AustinContext ();
        session.setAttribute ("ctx", aCtx );
      }
    }
  }

_writeText(response,out,_wl_block5,_wl_block5Bytes);
// The message lands inside the quotes opened by block5, so its text forms the whole JavaScript
// string value.
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SELECT_DATE)))) );
_writeText(response,out,_wl_block6,_wl_block6Bytes);
    } catch (Throwable t) {
      // Unwinds any pushed body writers before handing the failure to the page context.
      while (out != null && out != writer)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
