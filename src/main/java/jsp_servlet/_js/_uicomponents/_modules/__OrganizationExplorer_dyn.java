/*
 * Renders a JavaScript snippet that sets two names on OrganizationExplorer: a web action function
 * name and its form name, both fixed strings. _jspService first makes sure the session holds a
 * context under "ctx", then writes the text blocks with the two names printed between them.
 * writeText, encodingChanged and toBytes share the encodedBytesOk flag to decide whether text goes
 * out as pre-encoded UTF-8 bytes or through print.
 */
package jsp_servlet._js._uicomponents._modules;

import javax.servlet.jsp.JspFactory;

public final class __OrganizationExplorer_dyn extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {



  /**
   * Staleness comes from the StaleChecker behind the servlet context, queried with this page's
   * source path.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    javax.servlet.http.HttpSession session = null;
    long l;
    l= 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/OrganizationExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Same query as _isStale, using a checker supplied by the caller.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    javax.servlet.http.HttpSession session = null;
    long l;
    l = 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/OrganizationExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Cleared by toBytes on an encoding failure. It is declared ahead of the block fields, so its
   * initializer runs first and cannot undo a failure.
   */
  private static boolean encodedBytesOk = true;
  private static void writeText(javax.servlet.ServletResponse s,
                         javax.servlet.jsp.JspWriter w,
                         java.lang.String text,
                         byte[] textBytes)
    throws java.io.IOException
  {
    // Falls back to print when the response charset is no longer UTF-8 or encoding failed, so the
    // null byte arrays from a failed toBytes are never passed on.
    if (encodedBytesOk && !encodingChanged(s))
      ((weblogic.servlet.jsp.ByteWriter) w).write(textBytes, text);
    else
      w.print(text);
  }
  private static boolean encodingChanged(javax.servlet.ServletResponse s) {
   if ( originalEncoding.equals(s.getCharacterEncoding()) )
      return false;
   return true;
 }

  private static final java.lang.String originalEncoding = "UTF-8";

  private static byte[] toBytes(java.lang.String t) {
    try {
      return t.getBytes(originalEncoding);
    }
    catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
  
    
  private static final java.lang.String _wl_block0 ="\n\n";
  private static final byte[] _wl_block0Bytes = toBytes(_wl_block0);


  private static final java.lang.String _wl_block1 ="\n\n";
  private static final byte[] _wl_block1Bytes = toBytes(_wl_block1);


  /**
   * Opens the first double-quoted value; block 3 closes it and opens the second, and block 4
   * closes that.
   */
  private static final java.lang.String _wl_block2 ="\n\n\n\nOrganizationExplorer.DATA_ENTRY_WA_JS_FCT_NAME = \"";
  private static final byte[] _wl_block2Bytes = toBytes(_wl_block2);


  private static final java.lang.String _wl_block3 ="\";\nOrganizationExplorer.DATA_ENTRY_WA_FORM_NAME = \"";
  private static final byte[] _wl_block3Bytes = toBytes(_wl_block3);


  private static final java.lang.String _wl_block4 ="\";\n";
  private static final byte[] _wl_block4Bytes = toBytes(_wl_block4);



  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter _originalOut = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _autoFlushOut = null;
    // Page context: no error page, session, 8192-character buffer, auto-flush.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);



    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out  = pageContext.getOut();
    _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=UTF-8");

      writeText(response, out, _wl_block0, _wl_block0Bytes);


  // Fetches or creates the session's context; the re-check under the session lock keeps concurrent
  // first requests from each storing one.
  com.ibm.ccd.common.context.AustinContext ctx = null;
  ctx = (com.ibm.ccd.common.context.AustinContext)
        session.getAttribute("ctx");
  if (ctx == null) {
      synchronized(session) {
          ctx = (com.ibm.ccd.common.context.AustinContext)
              session.getAttribute("ctx");
          if (ctx == null){
          ctx = new com.ibm.ccd.common.context.AustinContext();
          session.setAttribute("ctx",ctx);
          }
      }
  }

      writeText(response, out, _wl_block1, _wl_block1Bytes);


      writeText(response, out, _wl_block2, _wl_block2Bytes);

    // These literals contain no quote characters, so printing them as-is keeps the JavaScript
    // strings well formed.
    out.print( String.valueOf("modifyuserindataentryscreen_webaction"));


      writeText(response, out, _wl_block3, _wl_block3Bytes);

    out.print( String.valueOf("modifyuserindataentryscreen_webaction_form"));


      writeText(response, out, _wl_block4, _wl_block4Bytes);


    }
    catch (Throwable e) {
      while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }

  }

}
