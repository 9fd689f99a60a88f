/*
 * Renders a JavaScript snippet that assigns three page URLs to DocStoreExplorer properties: the
 * script editor, the document store browser and the document content viewer. _jspService makes
 * sure the session holds a context under "ctx". It then resolves each URL through Tools.getURL
 * with that context and prints it between fixed text blocks that open and close each double-quoted
 * string. The static writeText, encodingChanged and toBytes helpers share the encodedBytesOk flag
 * to pick between writing pre-encoded UTF-8 bytes and printing the text.
 */
package jsp_servlet._js._uicomponents._modules;

import com.ibm.ccd.common.locale.ResourceList;

import javax.servlet.jsp.JspFactory;

public final class __DocStoreExplorer_dyn extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {



  /**
   * Reports staleness by handing this page's source path to the StaleChecker obtained from the
   * servlet context.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    javax.servlet.http.HttpSession session = null;
    long l;
    l= 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/DocStoreExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Static form of _isStale that takes the checker as an argument instead of reading it from the
   * servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    javax.servlet.http.HttpSession session = null;
    long l;
    l = 0L;
    if (sci.isResourceStale("/js/uicomponents/modules/DocStoreExplorer_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false; 
  }

  /**
   * Set to false by toBytes when UTF-8 encoding fails. Its declaration comes before the block
   * fields, so the initializer cannot reset it after a failure.
   */
  private static boolean encodedBytesOk = true;
  private static void writeText(javax.servlet.ServletResponse s,
                         javax.servlet.jsp.JspWriter w,
                         java.lang.String text,
                         byte[] textBytes)
    throws java.io.IOException
  {
    // Pre-encoded bytes are correct only while the response still uses UTF-8; in any other case
    // the writer encodes the string.
    if (encodedBytesOk && !encodingChanged(s))
      ((weblogic.servlet.jsp.ByteWriter) w).write(textBytes, text);
    else
      w.print(text);
  }
  private static boolean encodingChanged(javax.servlet.ServletResponse s) {
   // A response with no charset returns null here, which counts as changed.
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


  private static final java.lang.String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = toBytes(_wl_block2);


  private static final java.lang.String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = toBytes(_wl_block3);


  private static final java.lang.String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = toBytes(_wl_block4);


  private static final java.lang.String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = toBytes(_wl_block5);


  private static final java.lang.String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = toBytes(_wl_block6);


  /**
   * Starts the first assignment and opens its string. Blocks 8 and 9 each close one string and
   * open the next, and block 10 closes the last.
   */
  private static final java.lang.String _wl_block7 ="\n\n\n\nDocStoreExplorer.URL_EDIT_SCRIPT = \"";
  private static final byte[] _wl_block7Bytes = toBytes(_wl_block7);


  private static final java.lang.String _wl_block8 ="\";\nDocStoreExplorer.URL_ADM_BROWSE_DOCSTORE = \"";
  private static final byte[] _wl_block8Bytes = toBytes(_wl_block8);


  private static final java.lang.String _wl_block9 ="\";\nDocStoreExplorer.URL_ADM_VIEW_DOCUMENT_CONTENT = \"";
  private static final byte[] _wl_block9Bytes = toBytes(_wl_block9);


  private static final java.lang.String _wl_block10 ="\";\n\n";
  private static final byte[] _wl_block10Bytes = toBytes(_wl_block10);



  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter _originalOut = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _autoFlushOut = null;
    // No error page, session required, 8192-character buffer, auto-flush on.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);



    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out  = pageContext.getOut();
    _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      response.setContentType("text/html;charset=UTF-8");

      writeText(response, out, _wl_block0, _wl_block0Bytes);


  // The second lookup inside the session lock keeps two concurrent first requests from storing two
  // different contexts.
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


      writeText(response, out, _wl_block3, _wl_block3Bytes);


      writeText(response, out, _wl_block4, _wl_block4Bytes);


      writeText(response, out, _wl_block5, _wl_block5Bytes);


      writeText(response, out, _wl_block6, _wl_block6Bytes);


      writeText(response, out, _wl_block7, _wl_block7Bytes);

    // Each URL depends on ctx, which is why the context lookup runs before these prints.
    out.print( String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_SCRIPT)));


      writeText(response, out, _wl_block8, _wl_block8Bytes);

    out.print( String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE)));


      writeText(response, out, _wl_block9, _wl_block9Bytes);

    out.print( String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT_CONTENT)));


      writeText(response, out, _wl_block10, _wl_block10Bytes);


    }
    catch (Throwable e) {
      while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }

  }

}
