/*
 * Serves a JavaScript include that defines cat_full_search_criteria_widget and a global
 * CAT_FULL_SEARCH_CRITERIA_WIDGET object holding two localized messages: one for adding a search
 * attribute and one for the search parameter set name. Text blocks are encoded to UTF-8 once in
 * the static initializer. _jspService streams them through _wl_writeText, which falls back to
 * printing text when the bytes are unusable, and prints each message between its quote-opening and
 * quote-closing blocks. The messages come from the AustinContext found in the session under "ctx",
 * which is created once per session under a lock. _isStale and _staticIsStale answer the
 * container's staleness checks for the page source.
 */
package jsp_servlet._js._includefiles._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __cat_full_search_criteria_widget_jsp_include_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Set to false by _getBytes on any encoding failure. From then on _wl_writeText ignores the byte
   * arrays, some of which may be null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Used only for pre-encoding. The response check uses its own "UTF-8" literal, so the two must
   * be kept equal.
   */
  private static final String originalEncoding="UTF-8";

  private static final String  block0 =""  
      + "\n" 
    ;
  private static final byte[]  block0Bytes;

  private static final String  block1 =""  
      + "\n" 
    ;
  private static final byte[]  block1Bytes;

  private static final String  block2 =""  
      + "\n\n\n\n" 
    ;
  private static final byte[]  block2Bytes;

  private static final String  block3 =""  
      + "\n\n" 
    ;
  private static final byte[]  block3Bytes;

  private static final String  block4 =""  
      + "\n" 
    ;
  private static final byte[]  block4Bytes;

  /**
   * Leaves a JavaScript string open for the first message. block6 closes it and opens the second,
   * and block7 closes that one, so blocks and prints must stay interleaved in that order.
   */
  private static final String  block5 =""  
      + "\n\nfunction cat_full_search_criteria_widget()\n{\n  this.ADD_SEARCH_ATTRIBUTE_JS = \"" 
    ;
  private static final byte[]  block5Bytes;

  private static final String  block6 =""  
      + "\";\n  this.SRCH_PARAMETER_SET_NAME_JS = \"" 
    ;
  private static final byte[]  block6Bytes;

  private static final String  block7 =""  
      + "\";\n  return this;\n}\n\nvar  CAT_FULL_SEARCH_CRITERIA_WIDGET = cat_full_search_criteria_widget();\n\n" 
    ;
  private static final byte[]  block7Bytes;


  static {
    // Happens once when the class loads, so each request reuses the same encoded arrays rather
    // than encoding the text again.
    block0Bytes = _getBytes(block0);
    block1Bytes = _getBytes(block1);
    block2Bytes = _getBytes(block2);
    block3Bytes = _getBytes(block3);
    block4Bytes = _getBytes(block4);
    block5Bytes = _getBytes(block5);
    block6Bytes = _getBytes(block6);
    block7Bytes = _getBytes(block7);
  }
  /**
   * Converts a block to UTF-8 bytes. On UnsupportedEncodingException it marks encodedBytesOk false
   * and returns null, so initialization continues.
   */
  private static byte[] _getBytes(String value) {
      try {
        return value.getBytes(originalEncoding);
      } catch(java.io.UnsupportedEncodingException use) {
        encodedBytesOk = false;
        return null;
      }
  }
  /**
   * Casts the servlet context to a StaleChecker and returns its answer for this page URI and
   * recorded lastModified value.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.util.Set depends = null;
    long lastModified = 0L;
    String pageURI = null;
    boolean stale = false;
    //==> /js/includefiles/ccd_content/cat_full_search_criteria_widget_jsp_include_include.jsp
    pageURI = "/js/includefiles/ccd_content/cat_full_search_criteria_widget_jsp_include_include.jsp";
    lastModified = 1191434727000L;
    depends=null;
    stale = checker.isResourceStale(pageURI,lastModified,"8.1.2.0","America/Los_Angeles");
    if(stale) return true;
    return false;
  }
  /**
   * Performs the same check as _isStale using a caller-supplied checker, so it works without an
   * instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.util.Set depends = null;
    long lastModified = 0L;
    String pageURI = null;
    boolean stale = false;
    //==> /js/includefiles/ccd_content/cat_full_search_criteria_widget_jsp_include_include.jsp
    pageURI = "/js/includefiles/ccd_content/cat_full_search_criteria_widget_jsp_include_include.jsp";
    lastModified = 1191434727000L;
    depends=null;
    stale = checker.isResourceStale(pageURI,lastModified,"8.1.2.0","America/Los_Angeles");
    if(stale) return true;
    return false;
  }
  // Writes the pre-encoded bytes while the response still uses the page encoding, else the text.
  private static void _wl_writeText (javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] tbytes) throws java.io.IOException {
    // The byte path needs both successful encoding and a response charset that is still exactly
    // UTF-8, checked on each write. Otherwise the text goes through out.print and the writer's
    // current charset.
    if (encodedBytesOk && !_jspService_weblogic_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(tbytes,text);
    } else {
      out.print(text);
    }
  }
  /**
   * Any value but the exact string "UTF-8", including null or "utf-8", is reported as a change.
   */
  private static boolean _jspService_weblogic_hasEncodingChanged (javax.servlet.ServletResponse response) {
    String encoding="UTF-8";
    if (encoding.equals(response.getCharacterEncoding())) {
      return false;
    } else {
      return true;
    }
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Requests a session-aware page context with an 8192-byte autoflushing buffer. popBody in the
    // catch block depends on this same context.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request, response,null,true,8192,true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut=out;
    // Passing true creates a session if needed, so the session used for "ctx" and for locking is
    // never null.
    javax.servlet.http.HttpSession session= request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");
      _wl_writeText(response,out,"\n",block0Bytes);
      _wl_writeText(response,out,"\n",block1Bytes);
      _wl_writeText(response,out,"\n\n\n\n",block2Bytes);
      _wl_writeText(response,out,"\n\n",block3Bytes);

  // Adds Cache-Control only when max_js_timeout is set and not "0". For example, 1800 gives
  // "max-age=1800, must-revalidate". Because the header follows some writes, it relies on the
  // response not yet being committed.
  if (!Configuration.getValue("max_js_timeout", "0").equals("0"))
  {
    response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
  }

      _wl_writeText(response,out,"\n",block4Bytes);

    AustinContext ctx = null;

    // The first read skips the lock when a context exists. The second read under
    // synchronized(session) keeps concurrent first requests from each creating and storing a
    // separate AustinContext.
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null)
    {
      synchronized ( session )
      {
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
          ctx = new AustinContext();
          session.setAttribute("ctx", ctx);
        }
      }
    }

      _wl_writeText(response,out,"\n\nfunction cat_full_search_criteria_widget()\n{\n  this.ADD_SEARCH_ATTRIBUTE_JS = \"",block5Bytes);
      // String.valueOf writes the word "null" into the JavaScript string if no message is
      // returned.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATALOG_JAVASCRIPT_ADD_SEARCH_ATTRIBUTE)));
      _wl_writeText(response,out,"\";\n  this.SRCH_PARAMETER_SET_NAME_JS = \"",block6Bytes);
      // The second message fills the SRCH_PARAMETER_SET_NAME_JS string opened by block6 and closed
      // by block7.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.LOOKUP_JAVASCRIPT_SRCH_PARAMETER_SET_NAME)));
      _wl_writeText(response,out,"\";\n  return this;\n}\n\nvar  CAT_FULL_SEARCH_CRITERIA_WIDGET = cat_full_search_criteria_widget();\n\n",block7Bytes);
    }
    catch( Throwable e )
    {
      // Restores out to the original writer by popping any nested bodies before handing the
      // throwable to handlePageException.
      while ( (out != null) && (out != _originalOut) )
      {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( e );
    }
  }
}
