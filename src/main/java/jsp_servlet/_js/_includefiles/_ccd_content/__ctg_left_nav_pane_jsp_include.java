/*
 * Serves a JavaScript fragment that defines the function ctg_left_nav_pane, which sets one string
 * property per left navigation pane label and whose result is stored in CTG_LEFT_NAV_PANE.
 * _jspService writes fixed text blocks in order and prints a message from the session's
 * AustinContext between each pair, so each label lands inside a pair of double quotes. _writeText
 * sends each block either as bytes encoded once at class load by _getBytes or as a string,
 * depending on a shared static flag and the response encoding.
 */
package jsp_servlet._js._includefiles._ccd_content;

import java.io.IOException;

/**
* JSP include file that generates a JavaScript object holding the left
* navigation pane strings in the current locale.
**/
public final class __ctg_left_nav_pane_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  
  /**
   * Shared by every request and cleared only by _getBytes when UTF-8 encoding fails, after which
   * _writeText always prints strings. It must stay declared above the block byte fields: static
   * initializers run in textual order, so a later declaration would reset it to true after
   * _getBytes had cleared it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * _hasEncodingChanged compares the response encoding with this value using exact equals, so a
   * response reporting "utf-8" in lower case counts as changed and falls back to printing strings.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";    
  
  
  /**
   * Casts the servlet context to the container's StaleChecker and asks whether the source page at
   * this path is stale, given the fixed values passed with it.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    weblogic.servlet.jsp.DependencyInfo dependencyInfo = null;
    if ( sci.isResourceStale( "/js/includefiles/ccd_content/ctg_left_nav_pane_jsp_include.jsp", 
      1191434727000L, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }
  /**
   * Same check as _isStale, but the checker comes from the caller so no instance is needed; both
   * pass identical arguments.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sci ){
    weblogic.servlet.jsp.DependencyInfo dependencyInfo = null;
    if ( sci.isResourceStale( "/js/includefiles/ccd_content/ctg_left_nav_pane_jsp_include.jsp", 
      1191434727000L, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }
  /**
   * When encoding succeeded at load time and the response still uses UTF-8, the cached bytes go
   * straight to the byte writer with no re-encoding; otherwise the writer encodes the string
   * itself. Example: a response switched to ISO-8859-1 takes the out.print path, so no UTF-8 bytes
   * are mixed into that output.
   */
  static private void _writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String s, byte[] bs) throws IOException 
  {
    if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(res) )
      ((weblogic.servlet.jsp.ByteWriter) out).write(bs, s);
    else
      out.print(s);
  }
  /**
   * Any encoding other than exactly "UTF-8", null included, counts as changed.
   */
  static private boolean _hasEncodingChanged(javax.servlet.ServletResponse res)
  {
    if (_WL_ORIGINAL_ENCODING.equals(res.getCharacterEncoding())) return false;
    else return true;
  }
  
  /**
   * The Java platform must support UTF-8, so the catch is a fallback; it clears the shared flag
   * and leaves this block's bytes null, which _writeText then never touches.
   */
  private static byte[] _getBytes(String s)
  {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException usee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }
  
  private static final String _wl_block0 ="\n";
  private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);
  
  
  private static final String _wl_block1 = "\n";	
  private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);
  
  
  private static final String _wl_block2 ="\n\n\n\n";
  private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);
  
  
  private static final String _wl_block3 ="\n\n";
  private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);
  
  
  private static final String _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);
  
  
  /**
   * The trailing quote opens the string literal that the first message fills; each later block
   * closes the previous literal and opens the next property's.
   */
  private static final String _wl_block5 ="\n\nfunction ctg_left_nav_pane()\n{\n  this.SELECT_MODULE_JS = \"";
  private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);
  
  
  private static final String _wl_block6 ="\";\n  this.ALERTS_JS = \"";
  private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);
  
  
  private static final String _wl_block7 ="\";\n  this.BOOKMARKS_JS = \"";
  private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);
  
  
  private static final String _wl_block8 ="\";\n  this.LAST_VISITED_JS = \"";
  private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);
  
  
  private static final String _wl_block9 ="\";\n  this.SELECTIONS_JS = \"";
  private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);
  
  
  private static final String _wl_block10 ="\";\n  this.APPLICATIONS_JS = \"";
  private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);
  
  
  private static final String _wl_block11 ="\";\n  this.DOCUMENTS_JS = \"";
  private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);
  
  
  private static final String _wl_block12 ="\";\n  this.CATALOGS_JS = \"";
  private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);
  
  
  private static final String _wl_block13 ="\";\n  this.ORGANIZATIONS_JS = \"";
  private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);
  
  
  private static final String _wl_block14 ="\";\n  this.HIERARCHIES_JS = \"";
  private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);
  
  
  private static final String _wl_block15 ="\";\n  this.CANNOT_ADD_INSTANCE_JS = \"";
  private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);
  
  
  private static final String _wl_block16 ="\";\n  this.SELECT_MODULE_JS = \"";
  private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);
  
  
  private static final String _wl_block17 ="\";\n  this.SPEC_EXPLORER_JS = \"";
  private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);
  
  
  /**
   * Closes the last literal and the function, then assigns the function's return value to
   * CTG_LEFT_NAV_PANE.
   */
  private static final String _wl_block18 ="\";\n  return this;\n}\n\nvar  CTG_LEFT_NAV_PANE = ctg_left_nav_pane();\n\n";
  private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);
  
  
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.jstl.fmt.LocalizationContext bundle = null;        
    javax.servlet.jsp.PageContext pageContext;
    __ctg_left_nav_pane_jsp_include page = this;
    javax.servlet.jsp.JspWriter out;	
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // No error page, a session, an 8192-character buffer and auto-flush; the returned writer
    // receives every block below.
    pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out=pageContext.getOut();
    javax.servlet.jsp.JspWriter pageContextOut = out;
    javax.servlet.http.HttpSession session = request.getSession( true );
    
    try {
      response.setContentType("text/html;charset=UTF-8");
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block3, _wl_block3Bytes);
      
    {
      
      // Adds a cache header only when max_js_timeout is set to something other than "0": a value
      // of 3600 yields "max-age=3600, must-revalidate", while an unset key defaults to "0" and
      // adds no header. The few newlines already written sit in the 8192-character buffer, so the
      // response is not yet committed and the header still takes effect.
      if (! ( com.ibm.ccd.common.util.Configuration.getValue( "max_js_timeout", "0" ).equals( "0" ) ) ) { 
        // if set 
        
        response.setHeader ( "Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue( "max_js_timeout", "0" ) + ", must-revalidate") ;
        
      } 
      //else do not impose timeout
    }
    
    
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      Object object = null;
      
  /*AustinContext holds the locale information; it is kept in the session
  * under "ctx" and created on first use.
  */
  com.ibm.ccd.common.context.AustinContext austinContext;  					                             

  // Reads without locking first; only a missing context leads to locking the session and checking
  // again, so requests that lock the same session object do not each create and store their own
  // context.
  austinContext = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
  if ( austinContext == null ) {
    synchronized(session) {
      if ((austinContext= (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx")) == null) {
        austinContext = new com.ibm.ccd.common.context.AustinContext();
        session.setAttribute("ctx", austinContext);
      }
    }
  }
      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      // Fetches the message by its ResourceList key through the context; String.valueOf turns a
      // null result into the text "null" instead of failing.
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SELECT_MODULE ) ) );
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ALERTS ) ) );
      _writeText(response, out, _wl_block7, _wl_block7Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BOOKMARKS ) ) );
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LAST_VISITED ) ) );
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SELECTIONS ) ) );
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_APPLICATIONS ) ) );
      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_DOCUMENTS ) ) );
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_CATALOGS ) ) );
      _writeText(response, out, _wl_block13, _wl_block13Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_ORGANIZATIONS ) ) );
      _writeText(response, out, _wl_block14, _wl_block14Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_HIERARCHIES ) ) );
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_CANNOT_ADD_INSTANCE ) ) );
      _writeText(response, out, _wl_block16, _wl_block16Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_SELECT_MODULE ) ) );
      _writeText(response, out, _wl_block17, _wl_block17Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_SPEC_EXPLORER ) ) );
      _writeText(response, out, _wl_block18, _wl_block18Bytes);
      
} catch( Throwable oops) {
  // Pops nested body writers until out is the page's own writer again, then passes the throwable
  // to the page context's exception handling.
  while( (out != null) && (out != pageContextOut ) )
    out=pageContext.popBody();
  ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( oops );
}
    
  }
  
  
}
