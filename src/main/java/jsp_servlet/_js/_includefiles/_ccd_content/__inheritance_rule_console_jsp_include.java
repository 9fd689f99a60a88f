/*
 * Emits a JavaScript snippet that defines inheritance_rule_console(), whose returned object holds
 * two localized messages for deleting inheritance rules, and assigns the result to a global
 * INHERITANCE_RULE_CONSOLE. _jspService writes fixed text blocks through _writeText and may add a
 * Cache-Control header from configuration. It then finds or creates the session's AustinContext
 * and prints each message between the blocks that open and close its string literal. Block bytes
 * are encoded to UTF-8 once at class load. Whenever that failed or the response charset differs
 * from UTF-8, the blocks are printed as characters. The staleness methods report whether the .jsp
 * at the given path is stale.
 */
package jsp_servlet._js._includefiles._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import javax.servlet.jsp.JspFactory;

public final class __inheritance_rule_console_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Gets the StaleChecker by casting the servlet context and asks it about this resource; the
   * answer matches _staticIsStale's for the same arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.io.InputStream is = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/ccd_content/inheritance_rule_console_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Takes the checker as a parameter instead of reading it from the servlet config, so it can be
   * called without an instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.io.InputStream is = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/ccd_content/inheritance_rule_console_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    } else {
      return false;
    }
  }

                             /**
                              * One flag for all blocks. It turns false only if _getBytes cannot
                              * encode UTF-8, which forces every later _writeText call onto the
                              * character path.
                              */
                             private static boolean _WL_ENCODED_BYTES_OK = true;
                             private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
                             /**
                              * Writes cached bytes only when the flag holds and the response is
                              * still UTF-8, because bytes encoded in one charset would be wrong
                              * under another. Otherwise the writer encodes the string itself. The
                              * byte path assumes the writer is a ByteWriter.
                              */
                             private static final void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, java.lang.String text, byte[] bytes)
                                     throws java.io.IOException {
                               if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
                                 ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
                               } else {
                                 writer.print(text);
                               }
                             }
                       
                             /**
                              * Compares the fixed "UTF-8" name with the response charset. A null
                              * charset or any other name, such as "ISO-8859-1", counts as changed
                              * and returns true.
                              */
                             private static final boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
                               if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
                                 return false;
                               } else {
                                 return true;
                               }
                             }
                             /**
                              * On failure it clears _WL_ENCODED_BYTES_OK before returning null, so
                              * the null array is never written.
                              */
                             private static final byte[] _getBytes(java.lang.String s) {
                               try {
                                 return s.getBytes("UTF-8");
                               } catch (java.io.UnsupportedEncodingException ex) {
                                 _WL_ENCODED_BYTES_OK = false;
                                 return null;
                               }
                             }
                       private static final String  _wl_block0 ="\n";
                           private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);
                    
                           private static final String  _wl_block1 ="\n";
                           private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);
                    
                           private static final String  _wl_block2 ="\n\n\n\n";
                           private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);
                    
                           private static final String  _wl_block3 ="\n\n";
                           private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);
                    
                           private static final String  _wl_block4 ="\n";
                           private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);
                    
                           private static final String  _wl_block5 ="\n\nfunction inheritance_rule_console()\n{\n  this.DELETE_SELECTED_INHERITANCE_RULES_JS = \"";
                           private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);
                    
                           /**
                            * The leading quote closes the first message literal and the trailing
                            * quote opens the second, so the two printed messages fill the two
                            * literals.
                            */
                           private static final String  _wl_block6 ="\";\n  this.CHECK_INHERITANCE_RULES_TO_DELETE_JS = \"";
                           private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);
                    
                           private static final String  _wl_block7 ="\";\n  return this;\n}\n\nvar  INHERITANCE_RULE_CONSOLE = inheritance_rule_console();\n\n";
                           private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);
                    

public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _originalOut = null;
    Throwable _oldThrowable = null;

    application = this.getServletConfig().getServletContext();
    // Arguments: no error page, a session is needed, an 8192-byte buffer, and auto-flush.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                  null, true, 8192, true);
    // Together with setContentType below, this keeps the response charset at UTF-8, so
    // _hasEncodingChanged returns false and the cached bytes are used.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    _originalOut = out;
    // true creates a session when none exists, so the ctx attribute read below has a session to
    // read from.
    session = request.getSession(true);

    try {
      /* ----- Inserting Java source ----- */
                                            
                                              response.setContentType("text/html;charset=UTF-8");
                                            
                      
                           _writeText(response, out,_wl_block0,_wl_block0Bytes);
                    
                           _writeText(response, out,_wl_block1,_wl_block1Bytes);
                    
                           _writeText(response, out,_wl_block2,_wl_block2Bytes);
                    
                           _writeText(response, out,_wl_block3,_wl_block3Bytes);
                    
                                               
                                               // Configuration is read with a default of "0", and
                                               // "0" means no header. Any other value, e.g. "600",
                                               // is copied in as read to form "max-age=600,
                                               // must-revalidate". The header can still be set
                                               // because the newlines written so far are held in
                                               // the 8192-byte buffer.
                                               if (!Configuration.getValue("max_js_timeout","0").equals("0"))
                                                 {
                                                   response.setHeader("Cache-Control","max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
                                                 }
                                               
                      
                           _writeText(response, out,_wl_block4,_wl_block4Bytes);
                    
              /* -- User Code -- */
              AustinContext  ctx = null;
              // Checked once without a lock and again inside the session lock, so concurrent
              // requests of one session end up sharing one stored context instead of each saving
              // its own.
              ctx = (AustinContext)session.getAttribute("ctx");
              if (ctx == null)
                {
                  synchronized(session){
                    ctx = (AustinContext)session.getAttribute("ctx");
                    if (ctx == null){
                      ctx = new AustinContext();
                      session.setAttribute("ctx",ctx);
                    }
                  }
                }
              
                           _writeText(response, out,_wl_block5,_wl_block5Bytes);
                    // The delete-selected message goes between the quotes opened by _wl_block5 and
                    // closed by _wl_block6. It is printed exactly as getJavaScriptMessage returns
                    // it.
                    out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.INHERITANCE_JAVASCRIPT_DELETE_SELECTED_INHERITANCE_RULES) ));
                           _writeText(response, out,_wl_block6,_wl_block6Bytes);
                    // The second message fills the literal opened at the end of _wl_block6, which
                    // _wl_block7 closes.
                    out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.INHERITANCE_JAVASCRIPT_CHECK_INHERITANCE_RULES_TO_DELETE) ));
                           _writeText(response, out,_wl_block7,_wl_block7Bytes);
                    
    } catch(java.lang.Throwable e) {
        // Unwinds any nested body writers back to the page writer before handlePageException takes
        // over.
        while (out != null && out != _originalOut) {
            out = pageContext.popBody();
        }
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
    }
}
