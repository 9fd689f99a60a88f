/*
 * Serves a JavaScript fragment defining data_entry_exit, a function that sets one string property
 * per message about leaving data entry, such as unsaved, modified, failed or processing items on
 * the page or in the workset, and whose result is stored in DATA_ENTRY_EXIT. _jspService emits
 * fixed blocks in sequence with a localized message printed between each pair, so each message
 * fills one quoted literal. Blocks are encoded to UTF-8 bytes once at class load; _writeText
 * chooses per write between those bytes and the plain string.
 */
package jsp_servlet._js._includefiles._ccd_content;

import java.io.IOException;

/**
* JSP include file that generates a JavaScript object holding the data entry
* exit strings in the current locale.
**/
public final class __data_entry_exit_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  
  /**
   * Static and shared across requests; only _getBytes sets it to false. Declared ahead of the
   * block fields because static initializers run top to bottom, and a later initializer would
   * overwrite a false already stored.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Every block's bytes are encoded with this charset, and _writeText reuses them only while the
   * response reports exactly this name.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";    
  
  
  /**
   * The StaleChecker view of the servlet context decides whether the page at the given path has
   * changed relative to the fixed arguments; the result is returned unchanged.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    weblogic.servlet.jsp.DependencyInfo dependencyInfo = null;
    if ( sci.isResourceStale( "/js/includefiles/ccd_content/data_entry_exit_js_include.jsp", 
      1191434727000L, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }
  /**
   * Static form of _isStale for a caller that already holds a StaleChecker; the arguments match
   * those in _isStale.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sci ){
    weblogic.servlet.jsp.DependencyInfo dependencyInfo = null;
    if ( sci.isResourceStale( "/js/includefiles/ccd_content/data_entry_exit_js_include.jsp", 
      1191434727000L, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }
  /**
   * Reusing the bytes needs two conditions: no encoding failure at load time and a response still
   * in UTF-8. Either one failing, for example a response reset to ISO-8859-1, routes the block
   * through out.print so the writer encodes it for the current charset.
   */
  static private void _writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String s, byte[] bs) throws IOException 
  {
    if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(res) )
      ((weblogic.servlet.jsp.ByteWriter) out).write(bs, s);
    else
      out.print(s);
  }
  /**
   * String equals is case-sensitive and false for null, so "UTF-8" alone returns false; "utf-8" or
   * a null encoding returns true.
   */
  static private boolean _hasEncodingChanged(javax.servlet.ServletResponse res)
  {
    if (_WL_ORIGINAL_ENCODING.equals(res.getCharacterEncoding())) return false;
    else return true;
  }
  
  /**
   * Runs during static initialization for each block. Because UTF-8 is a charset every Java
   * platform must provide, the catch is a fallback; it clears the flag and returns null, and
   * _writeText then ignores the null bytes.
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
   * The closing quote of this block begins CAUGHT_EXCEPTION_JS's literal; every following block
   * ends one literal and begins the next property's.
   */
  private static final String _wl_block5 ="\n\nfunction data_entry_exit()\n{\n  this.CAUGHT_EXCEPTION_JS = \"";
  private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);
  
  
  private static final String _wl_block6 ="\";\n  this.UNSAVED_ITEMS_OR_NODES_JS = \"";
  private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);
  
  
  private static final String _wl_block7 ="\";\n  this.NEW_ITEMS_ON_CURRENT_PAGE_JS = \"";
  private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);
  
  
  private static final String _wl_block8 ="\";\n  this.MODIFIED_ITEMS_ON_CURRENT_PAGE_JS = \"";
  private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);
  
  
  private static final String _wl_block9 ="\";\n  this.FAILED_VALIDATION_ITEMS_ON_CURRENT_PAGE_JS = \"";
  private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);
  
  
  private static final String _wl_block10 ="\";\n  this.PROCESSING_ITEMS_ON_CURRENT_PAGE_JS = \"";
  private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);
  
  
  private static final String _wl_block11 ="\";\n  this.NEW_ITEMS_IN_WORKSET_JS = \"";
  private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);
  
  
  private static final String _wl_block12 ="\";\n  this.MODIFIED_ITEMS_IN_WORKSET_JS = \"";
  private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);
  
  
  private static final String _wl_block13 ="\";\n  this.FAILED_VALIDATION_ITEMS_IN_WORKSET_JS = \"";
  private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);
  
  
  private static final String _wl_block14 ="\";\n  this.PROCESSING_ITEMS_IN_WORKSET_JS = \"";
  private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);
  
  
  private static final String _wl_block15 ="\";\n  this.PRESS_OK_TO_CONTINUE_JS = \"";
  private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);
  
  
  /**
   * Ends the final literal and the function body, then stores the function's return value in
   * DATA_ENTRY_EXIT.
   */
  private static final String _wl_block16 ="\";\n  return this;\n}\n\nvar  DATA_ENTRY_EXIT = data_entry_exit();\n\n";
  private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);
  
  
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.jstl.fmt.LocalizationContext bundle = null;        
    javax.servlet.jsp.PageContext pageContext;
    __data_entry_exit_js_include page = this;
    javax.servlet.jsp.JspWriter out;	
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Requests a session, an 8192-character buffer and auto-flush, with no error page.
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
      
      // An unset max_js_timeout falls back to "0" and no header is sent; any other value, say 600,
      // gives "max-age=600, must-revalidate". Only a few newlines are buffered so far, well under
      // 8192 characters, so headers can still be changed here.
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

  austinContext = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
  if ( austinContext == null ) {
    // The second read inside the lock keeps a concurrent request that has just stored a context
    // from being overwritten by a second new one.
    synchronized(session) {
      if ((austinContext= (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx")) == null) {
        austinContext = new com.ibm.ccd.common.context.AustinContext();
        session.setAttribute("ctx", austinContext);
      }
    }
  }
      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      // Message keys come from ResourceList, a few general and most hierarchy ones; a null message
      // prints as "null" because of String.valueOf.
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CAUGHT_EXCEPTION ) ) );
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_UNSAVED_ITEMS_OR_NODES ) ) );
      _writeText(response, out, _wl_block7, _wl_block7Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_NEW_ITEMS_ON_CURRENT_PAGE ) ) );
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_MODIFIED_ITEMS_ON_CURRENT_PAGE ) ) );
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_FAILED_VALIDATION_ITEMS_ON_CURRENT_PAGE ) ) );
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_PROCESSING_ITEMS_ON_CURRENT_PAGE ) ) );
      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_NEW_ITEMS_IN_WORKSET ) ) );
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_MODIFIED_ITEMS_IN_WORKSET ) ) );
      _writeText(response, out, _wl_block13, _wl_block13Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_FAILED_VALIDATION_ITEMS_IN_WORKSET ) ) );
      _writeText(response, out, _wl_block14, _wl_block14Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_PROCESSING_ITEMS_IN_WORKSET ) ) );
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
      out.print( String.valueOf( austinContext.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.HIERARCHY_JAVASCRIPT_PRESS_OK_TO_CONTINUE ) ) );
      _writeText(response, out, _wl_block16, _wl_block16Bytes);
      
} catch( Throwable oops) {
  // Unwinds any pushed body writers back to the page writer before passing the failure on, so the
  // error handling writes to the response's own writer.
  while( (out != null) && (out != pageContextOut ) )
    out=pageContext.popBody();
  ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( oops );
}
    
  }
  
  
}
