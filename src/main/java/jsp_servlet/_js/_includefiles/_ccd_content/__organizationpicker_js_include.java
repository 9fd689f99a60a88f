/*
 * Emits a JavaScript snippet that defines organizationpicker(), whose returned object holds one
 * localized select message, and stores the result in a global ORGANIZATIONPICKER. _jspService sets
 * UTF-8 output, writes fixed text blocks through _writeText, and adds a Cache-Control header when
 * configuration gives a non-zero max_js_timeout. It then finds or creates the session's
 * AustinContext to fetch the message printed inside the string literal. _getBytes pre-encodes each
 * block to UTF-8 at class load, and _writeText prints plain text instead if that encoding failed
 * or the charset has changed. The staleness methods ask a StaleChecker whether the .jsp at the
 * given path is stale.
 */
package jsp_servlet._js._includefiles._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import javax.servlet.jsp.JspFactory;

public final class __organizationpicker_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * The servlet context is cast to StaleChecker, so the container must provide one. The result is
   * the same as _staticIsStale for this resource.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.io.InputStream is = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/ccd_content/organizationpicker_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Variant of _isStale that takes the checker from its caller and needs no servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.io.InputStream is = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/ccd_content/organizationpicker_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    } else {
      return false;
    }
  }

                             /**
                              * Static, so a single encoding failure in _getBytes disables the byte
                              * path for every block and every later request.
                              */
                             private static boolean _WL_ENCODED_BYTES_OK = true;
                             private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
                             /**
                              * Picks the cached UTF-8 bytes only when they can still be trusted:
                              * encoding succeeded and the response charset is still UTF-8. In
                              * every other case the writer prints and encodes the string. The byte
                              * path needs a ByteWriter.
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
                              * Any charset name other than "UTF-8", including null, is reported as
                              * changed. For example "UTF-8" gives false and "ISO-8859-1" gives
                              * true.
                              */
                             private static final boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
                               if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
                                 return false;
                               } else {
                                 return true;
                               }
                             }
                             /**
                              * Returns null only after clearing the flag, so _writeText never
                              * writes a null array.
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
                    
                           private static final String  _wl_block5 ="\n\nfunction organizationpicker()\n{\n  this.SELECT_JS = \"";
                           private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);
                    
                           /**
                            * Starts with the quote that closes the SELECT_JS literal opened at the
                            * end of _wl_block5.
                            */
                           private static final String  _wl_block6 ="\";\n  return this;\n}\n\nvar  ORGANIZATIONPICKER = organizationpicker();\n\n";
                           private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);
                    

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
    // No error page, a session is required, an 8192-byte buffer, and auto-flush.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                  null, true, 8192, true);
    // This header and the later setContentType both name UTF-8, which is what lets _writeText keep
    // using the pre-encoded bytes.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    _originalOut = out;
    // true makes a new session when the request has none, so the context lookup always has a
    // session.
    session = request.getSession(true);

    try {
      /* ----- Inserting Java source ----- */
                                            
                                              response.setContentType("text/html;charset=UTF-8");
                                            
                      
                           _writeText(response, out,_wl_block0,_wl_block0Bytes);
                    
                           _writeText(response, out,_wl_block1,_wl_block1Bytes);
                    
                           _writeText(response, out,_wl_block2,_wl_block2Bytes);
                    
                           _writeText(response, out,_wl_block3,_wl_block3Bytes);
                    
                                               
                                               // Skipped at the default "0". Otherwise the value is
                                               // used as read, e.g. "1800" gives "max-age=1800,
                                               // must-revalidate". The earlier newlines are still
                                               // in the 8192-byte buffer, so the header can still
                                               // be set.
                                               if (!Configuration.getValue("max_js_timeout","0").equals("0"))
                                                 {
                                                   response.setHeader("Cache-Control","max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
                                                 }
                                               
                      
                           _writeText(response, out,_wl_block4,_wl_block4Bytes);
                    
              /* -- User Code -- */
              AustinContext  ctx = null;
              // A fast unlocked read, then a second read under the session lock, so two concurrent
              // requests of one session cannot each create and store a context.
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
                    // Printed between the quotes that _wl_block5 opens and _wl_block6 closes, as
                    // getJavaScriptMessage returns it.
                    out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SELECT) ));
                           _writeText(response, out,_wl_block6,_wl_block6Bytes);
                    
    } catch(java.lang.Throwable e) {
        // Pops body writers until the page writer is current again, then hands the exception to
        // the page context.
        while (out != null && out != _originalOut) {
            out = pageContext.popBody();
        }
        ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
    }
}
