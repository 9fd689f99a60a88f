/*
 * Serves a JavaScript include that defines a cat_add_mod_item constructor and a global
 * CAT_ADD_MOD_ITEM object holding one localized message, the confirmation text for deleting an
 * item. The static initializer encodes each fixed text block to UTF-8 bytes once. _jspService then
 * streams the blocks through _wl_writeText, which chooses bytes or text on each write, and places
 * the message between block5 and block6. The message comes from an AustinContext kept in the HTTP
 * session under "ctx", which is created on first use. _isStale and _staticIsStale let the
 * container ask whether the page source has changed since the recorded modification time.
 */
package jsp_servlet._js._includefiles._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __cat_add_mod_item_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Cleared by _getBytes if UTF-8 is unsupported. Once it is false, every _wl_writeText call
   * prints text instead, so the null byte arrays left behind are never written.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Must match the "UTF-8" literal in _jspService_weblogic_hasEncodingChanged and the charset set
   * in _jspService. Otherwise bytes encoded in one charset would be sent under another.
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
   * Opens the JavaScript string literal that the session message fills, and block6 begins with the
   * closing quote. The two must stay paired around the print in _jspService.
   */
  private static final String  block5 =""  
      + "\n\nfunction cat_add_mod_item()\n{\n  this.SURE_TO_DEL_ITEM_JS = \"" 
    ;
  private static final byte[]  block5Bytes;

  private static final String  block6 =""  
      + "\";\n  return this;\n}\n\nvar  CAT_ADD_MOD_ITEM = cat_add_mod_item();\n\n" 
    ;
  private static final byte[]  block6Bytes;


  static {
    // Runs once at class load, before any request. When _jspService runs, each blockNBytes
    // therefore already holds its bytes, or null with encodedBytesOk false.
    block0Bytes = _getBytes(block0);
    block1Bytes = _getBytes(block1);
    block2Bytes = _getBytes(block2);
    block3Bytes = _getBytes(block3);
    block4Bytes = _getBytes(block4);
    block5Bytes = _getBytes(block5);
    block6Bytes = _getBytes(block6);
  }
  /**
   * Records an encoding failure in encodedBytesOk and returns null instead of throwing, so loading
   * the class cannot fail here.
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
   * Gets the StaleChecker by casting the servlet context, and returns that checker's verdict for
   * this page URI against the recorded lastModified value.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.util.Set depends = null;
    long lastModified = 0L;
    String pageURI = null;
    boolean stale = false;
    //==> /js/includefiles/ccd_content/cat_add_mod_item_jsp_include.jsp
    pageURI = "/js/includefiles/ccd_content/cat_add_mod_item_jsp_include.jsp";
    lastModified = 1191434727000L;
    depends=null;
    stale = checker.isResourceStale(pageURI,lastModified,"8.1.2.0","America/Los_Angeles");
    if(stale) return true;
    return false;
  }
  /**
   * Makes the same check as _isStale, but takes the checker from the caller, so no instance is
   * needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.util.Set depends = null;
    long lastModified = 0L;
    String pageURI = null;
    boolean stale = false;
    //==> /js/includefiles/ccd_content/cat_add_mod_item_jsp_include.jsp
    pageURI = "/js/includefiles/ccd_content/cat_add_mod_item_jsp_include.jsp";
    lastModified = 1191434727000L;
    depends=null;
    stale = checker.isResourceStale(pageURI,lastModified,"8.1.2.0","America/Los_Angeles");
    if(stale) return true;
    return false;
  }
  // Writes the pre-encoded bytes while the response still uses the page encoding, else the text.
  private static void _wl_writeText (javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] tbytes) throws java.io.IOException {
    // The response charset is read on every call. If the encoding changes between writes, the
    // later blocks switch to out.print.
    if (encodedBytesOk && !_jspService_weblogic_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(tbytes,text);
    } else {
      out.print(text);
    }
  }
  /**
   * Returns true for any charset other than exactly "UTF-8", including null or "utf-8", because
   * String.equals is case-sensitive.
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
    // Creates a page context with a session, an 8192-byte buffer and autoflush. It supplies out
    // here and popBody in the catch block.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request, response,null,true,8192,true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut=out;
    javax.servlet.http.HttpSession session= request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");
      _wl_writeText(response,out,"\n",block0Bytes);
      _wl_writeText(response,out,"\n",block1Bytes);
      _wl_writeText(response,out,"\n\n\n\n",block2Bytes);
      _wl_writeText(response,out,"\n\n",block3Bytes);

  // Sends Cache-Control only when max_js_timeout is set to something other than "0". For example,
  // 3600 yields "max-age=3600, must-revalidate". The header still applies because the few newlines
  // written so far sit in the buffer.
  if (!Configuration.getValue("max_js_timeout", "0").equals("0"))
  {
    response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
  }

      _wl_writeText(response,out,"\n",block4Bytes);

    AustinContext ctx = null;

    // The first read avoids locking when a context already exists. The second read, inside the
    // session lock, stops two concurrent requests from each storing a new AustinContext.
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

      _wl_writeText(response,out,"\n\nfunction cat_add_mod_item()\n{\n  this.SURE_TO_DEL_ITEM_JS = \"",block5Bytes);
      // String.valueOf turns a null message into the text "null" inside the JavaScript string
      // instead of throwing.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SURE_TO_DEL_ITEM)));
      _wl_writeText(response,out,"\";\n  return this;\n}\n\nvar  CAT_ADD_MOD_ITEM = cat_add_mod_item();\n\n",block6Bytes);
    }
    catch( Throwable e )
    {
      // Unwinds any nested body writers to the original writer, so the error handler writes to the
      // page's own output.
      while ( (out != null) && (out != _originalOut) )
      {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( e );
    }
  }
}
