/*
 * Serves a small JavaScript include that defines a calendarctrl function, which assigns five
 * localized calendar labels and binds its result to the global CALENDARCTRL. _jspService writes
 * fixed text blocks and session messages in a fixed order. Each block closes or opens a
 * double-quoted string, so each printed message becomes the body of one JavaScript string. All
 * fixed text goes through _writeText, which either sends pre-encoded UTF-8 bytes or prints the
 * String. The messages come from an AustinContext stored under the session attribute "ctx", which
 * is created here if it is absent, and an optional Cache-Control header follows the max_js_timeout
 * setting.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.util.Configuration;

public final class __calendarCtrl_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public __calendarCtrl_js_include() {
    }

      /**
       * This field must stay declared above the block byte arrays. Static fields initialize in
       * source order, so a failure in _getBytes clears this flag after it has been set to true,
       * not before.
       */
      private static boolean _WL_ENCODED_BYTES_OK = true;
      private static final String _WL_ORIGINAL_ENCODING = "UTF-8"; 

    /**
     * Takes the byte path only while every block has encoded and the response still reports UTF-8.
     * Otherwise it prints the String, which also means a null array from _getBytes is never
     * written.
     */
    private static void _writeText(javax.servlet.ServletResponse servletResponse, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(servletResponse)) {
        ((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);
      } 
      else out.print(text);
    }

    /**
     * The match is exact and case-sensitive. "UTF-8" returns false, while "utf-8", another charset
     * or null returns true and forces the print path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse servletResponse) {
      if (_WL_ORIGINAL_ENCODING.equals(servletResponse.getCharacterEncoding())) return false;
      return true;
    }

    /**
     * On failure it returns null and clears the shared flag, so _writeText ignores every byte
     * array of this class from then on.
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
   * Ends inside an open string literal; the next message print supplies its body and block6 closes
   * it.
   */
  private static final String  _wl_block5 ="\n\nfunction calendarctrl()\n{\n  this.CAL_SINCE_JS = \"";
    private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


  private static final String  _wl_block6 ="\";\n  this.CAL_ON_JS = \"";
    private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


  private static final String  _wl_block7 ="\";\n  this.CAL_UNTIL_JS = \"";
    private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


  private static final String  _wl_block8 ="\";\n  this.CAL_BETWEEN_JS = \"";
    private final static byte[]  _wl_block8Bytes = _getBytes(_wl_block8);


  private static final String  _wl_block9 ="\";\n  this.SHOW_CALENDAR_JS = \"";
    private final static byte[]  _wl_block9Bytes = _getBytes(_wl_block9);


  /**
   * Closes the last literal. calendarctrl is called without new, and the this it returns is kept
   * in CALENDARCTRL.
   */
  private static final String  _wl_block10 ="\";\n  return this;\n}\n\nvar  CALENDARCTRL = calendarctrl();\n\n";
    private final static byte[]  _wl_block10Bytes = _getBytes(_wl_block10);


  
  /**
   * Asks the StaleChecker, reached through the servlet context, whether the JSP resource changed
   * after the recorded timestamp. True means this class no longer matches its source.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci =(weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/calendarCtrl_js_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.lang.String[] packages = null;
    long compileTimesSecs = 0L;

    if (sci.isResourceStale("/js/includefiles/js/calendarCtrl_js_include.jsp", 1191434727000L,
       "8.1.2.0","America/Los_Angeles")) 
                return true;
    return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Creates the page context with no error page, a session, an 8192-byte buffer and auto-flush.
    // The few newlines written before the Cache-Control header stay in this buffer, so the
    // response is normally not yet committed when that header is set.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,(String) null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the base writer so the catch block can unwind nested body writers back to it.
    javax.servlet.jsp.JspWriter writer = out;
    javax.servlet.http.HttpSession  session = request.getSession(true);

    try {

response.setContentType ("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);

_writeText(response,out,_wl_block3,_wl_block3Bytes);
// An absent key yields the default "0", and then no header is sent. Any other value is copied into
// max-age; for example, "3600" yields "max-age=3600, must-revalidate".
if (!(Configuration.getValue("max_js_timeout", "0").equals("0")))
  response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", " + "must-revalidate");

_writeText(response,out,_wl_block4,_wl_block4Bytes);

  Object ctx = null;
com.ibm.ccd.common.context.AustinContext aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

  // Create the session context on first use
  if (aCtx == null)  {
    // The second read under the lock stops two concurrent requests of one session from each
    // creating and storing its own context.
    synchronized (session)  {
      aCtx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute ("ctx");

      if (aCtx == null) {
        aCtx = new com.ibm.ccd.common.context.AustinContext ();
        session.setAttribute ("ctx", aCtx );
      }
    }
  }

_writeText(response,out,_wl_block5,_wl_block5Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CAL_SINCE)))) );
_writeText(response,out,_wl_block6,_wl_block6Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CAL_ON)))) );
_writeText(response,out,_wl_block7,_wl_block7Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CAL_UNTIL)))) );
_writeText(response,out,_wl_block8,_wl_block8Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CAL_BETWEEN)))) );
_writeText(response,out,_wl_block9,_wl_block9Bytes);
out.print( String.valueOf(((aCtx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SHOW_CALENDAR)))) );
_writeText(response,out,_wl_block10,_wl_block10Bytes);
    } catch (Throwable t) {
      // Pops body writers until the base writer is current again, so the error handling writes to
      // the page's own output.
      while (out != null && out != writer)
        out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
