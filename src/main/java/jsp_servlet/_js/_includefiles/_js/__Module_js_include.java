/*
 * Emits a JavaScript snippet whose module constructor carries three localized messages and is
 * called once to fill the global MODULE. The text is split into fixed blocks, each kept as a
 * string and as UTF-8 bytes made at class load. _jspService writes them with writeText and prints
 * a message from the session's AustinContext between consecutive blocks. An optional Cache-Control
 * header comes from configuration. _isStale and _staticIsStale report whether the source page has
 * changed.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __Module_js_include
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Static and set before the blocks are encoded; a failed encoding clears it, and from then on
   * the byte arrays are ignored.
   */
  static private boolean encodedBytesOk = true;
  static final private String originalEncoding = "UTF-8";
  static private final String block0 = "\n";
  /**
   * Made by encodeBytes during class loading; null when the charset was unsupported.
   */
  static private final byte[] block0Bytes = encodeBytes(block0);
  static private final String block1 = "\n";
  static private final byte[] block1Bytes = encodeBytes(block1);
  static private final String block2 = "\n\n\n\n";
  static private final byte[] block2Bytes = encodeBytes(block2);
  static private final String block3 = "\n\n";
  static private final byte[] block3Bytes = encodeBytes(block3);
  static private final String block4 = "\n";
  static private final byte[] block4Bytes = encodeBytes(block4);
  static private final String block5 = "\n\nfunction module()\n{\n  this.INVALID_MODULE_MONIKER_JS = \"";
  static private final byte[] block5Bytes = encodeBytes(block5);
  static private final String block6 = "\";\n  this.GETMONIKER_METHOD_NOT_IMPLEMENTED_JS = \"";
  static private final byte[] block6Bytes = encodeBytes(block6);
  static private final String block7 = "\";\n  this.REFRESH_METHOD_NOT_IMPLEMENTED_JS = \"";
  static private final byte[] block7Bytes = encodeBytes(block7);
  static private final String block8 = "\";\n  return this;\n}\n\nvar  MODULE = module();\n\n";
  static private final byte[] block8Bytes = encodeBytes(block8);




  /**
   * Delegates to the servlet context, cast to StaleChecker, using this page's path and recorded
   * stamp.
   */
  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/Module_js_include.jsp",1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Same test as _isStale, but static, taking the checker as an argument.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/Module_js_include.jsp",1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Picks per call. With encodedBytesOk true and a UTF-8 response, the cached bytes go to the
   * writer cast to ByteWriter; otherwise print converts the string itself.
   */
  static private void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, 
    String stringBlock, byte[] byteBlock) throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter)out).write(byteBlock,stringBlock);
     else
      out.print(stringBlock);
    }

  /**
   * Uses exact string equality, so a null or differently cased charset name returns true.
   */
  static private boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    if(originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    return true;
    }

  /**
   * On UnsupportedEncodingException it clears the shared flag and returns null.
   */
  static private byte[] encodeBytes(String stringBlock) {
    try {
      byte[] byteBlock = stringBlock.getBytes(originalEncoding);
      return byteBlock;
      } catch (java.io.UnsupportedEncodingException anEx) {
         encodedBytesOk = false;
         // do nothing since we deal with the unencoded String block
         }
       return null;
      }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException{
    

    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.tagext.JspTag         fakeOutTag    = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null ;
    Object page = (Object) this ;
    javax.servlet.jsp.JspWriter _jspx_out = null;
   
      //   Initialize the JSP Global and the Web Application Variables
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // Sets no error page, a session, an 8192-character buffer and auto-flush; the returned
      // writer becomes _jspx_out, the base the catch unwinds to.
      pageContext  = _jspxFactory.getPageContext(this, request, response, null,
                                                         true, 8192, true);

    response.setHeader("Content-Type","text/html; charset=UTF-8");
         _jspx_out = pageContext.getOut();
         out       = _jspx_out;
         
         // The session is created here if absent, because the message context is read from it
         // below.
         javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);

	// let clients cache the script only when a JS timeout is configured
	String configTimeoutTemp = "";
	// Default "0" means no caching header; e.g. "120" becomes "max-age=120, must-revalidate". The
	// setting is read again when the header is built.
	configTimeoutTemp = Configuration.getValue("max_js_timeout", "0");
	if (configTimeoutTemp.equals("0") != true) { 
		response.setHeader("Cache-Control","max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
	}
	    
      writeText(response, out, block4, block4Bytes);

     AustinContext ctx = null;

		ctx = (AustinContext) session.getAttribute("ctx");

		if (ctx == null)
		{
			// The second lookup under the session lock keeps concurrent first requests from each
			// storing a separate context.
			synchronized (session)
			{
				ctx = (AustinContext) session.getAttribute("ctx");
				if (ctx == null)
				{
					ctx = new AustinContext();
					session.setAttribute("ctx",ctx);
				}
			}
		}

      writeText(response, out, block5, block5Bytes);
      // Each message sits between quotes opened by the previous block and closed by the next; a
      // null message prints as "null".
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_MODULE_MONIKER)));
      writeText(response, out, block6, block6Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_GETMONIKER_METHOD_NOT_IMPLEMENTED)));
      writeText(response, out, block7, block7Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_REFRESH_METHOD_NOT_IMPLEMENTED)));
      // Closes the function and assigns MODULE. The catch unwinds any pushed body writers back to
      // the base writer before handing the exception to the page context.
      writeText(response, out, block8, block8Bytes);
    } catch (Throwable e) {
      while((out != null) && (out != _jspx_out)) out =  pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
  }
}
