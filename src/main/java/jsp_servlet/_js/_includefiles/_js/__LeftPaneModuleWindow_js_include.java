/*
 * Sends a JavaScript snippet defining a leftpanemodulewindow constructor whose four fields hold
 * localized messages, then assigns its result to the global LEFTPANEMODULEWINDOW. Fixed text goes
 * out through writeText in block order. Each message is printed from the session's AustinContext
 * between the block that opens a quoted string and the one that closes it. Block bytes are built
 * once at class load, and the two stale checks compare the source page against a recorded stamp.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __LeftPaneModuleWindow_js_include
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Shared by all requests; encodeBytes clears it if UTF-8 encoding fails, and after that
   * writeText always prints strings.
   */
  static private boolean encodedBytesOk = true;
  static final private String originalEncoding = "UTF-8";
  static private final String block0 = "\n";
  /**
   * Encoded during class initialization and null only when encoding failed; writeText never reads
   * an array while encodedBytesOk is false.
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
  static private final String block5 = "\n\nfunction leftpanemodulewindow()\n{\n  this.CUSTOM_TOOLS_JS = \"";
  static private final byte[] block5Bytes = encodeBytes(block5);
  static private final String block6 = "\";\n  this.TIMEOUT_ERROR_JS = \"";
  static private final byte[] block6Bytes = encodeBytes(block6);
  static private final String block7 = "\";\n  this.ERROR_OCCUR_JS = \"";
  static private final byte[] block7Bytes = encodeBytes(block7);
  static private final String block8 = "\";\n  this.SERVER_BUSY_JS = \"";
  static private final byte[] block8Bytes = encodeBytes(block8);
  static private final String block9 = "\";\n  return this;\n}\n\nvar  LEFTPANEMODULEWINDOW = leftpanemodulewindow();\n\n";
  static private final byte[] block9Bytes = encodeBytes(block9);




  /**
   * Returns true when the StaleChecker, obtained by casting the servlet context, reports the page
   * at this path as changed since the recorded stamp.
   */
  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/LeftPaneModuleWindow_js_include.jsp",1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/LeftPaneModuleWindow_js_include.jsp",1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Holds two forms of the same text. The byte form skips charset conversion and needs out to be a
   * ByteWriter; the string form is used whenever the response charset is no longer UTF-8.
   */
  static private void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, 
    String stringBlock, byte[] byteBlock) throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter)out).write(byteBlock,stringBlock);
     else
      out.print(stringBlock);
    }

  /**
   * Any value other than exactly "UTF-8", including null, counts as changed.
   */
  static private boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    if(originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    return true;
    }

  /**
   * Callers learn whether encoding worked from encodedBytesOk, not from the returned array.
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
      // Passes no error page, a required session, an 8192-character buffer and auto-flush on. Its
      // writer is kept in _jspx_out so error handling can unwind to it.
      pageContext  = _jspxFactory.getPageContext(this, request, response, null,
                                                         true, 8192, true);

    response.setHeader("Content-Type","text/html; charset=UTF-8");
         _jspx_out = pageContext.getOut();
         out       = _jspx_out;
         
         // Creates a session if needed, since the message context is stored there.
         javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);

	// let clients cache the script only when a JS timeout is configured
	String configTimeoutTemp = "";
	// With the "0" fallback or a configured "0", no Cache-Control is sent; a value such as "60"
	// gives "max-age=60, must-revalidate".
	configTimeoutTemp = Configuration.getValue("max_js_timeout", "0");
	if (configTimeoutTemp.equals("0") != true) { 
		response.setHeader("Cache-Control","max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
	}
	    
      writeText(response, out, block4, block4Bytes);

     AustinContext ctx = null;

		ctx = (AustinContext) session.getAttribute("ctx");

		if (ctx == null)
		{
			// Locks on the session and looks again, so two concurrent first requests in one
			// session end up sharing a single new context instead of each storing its own.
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
      // String.valueOf turns a null message into the text "null".
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CUSTOM_TOOLS)));
      writeText(response, out, block6, block6Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_TIMEOUT_ERROR)));
      writeText(response, out, block7, block7Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ERROR_OCCUR)));
      writeText(response, out, block8, block8Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SERVER_BUSY)));
      // Ends the constructor and creates the global. If anything above throws, nested body writers
      // are popped before the page context handles the error.
      writeText(response, out, block9, block9Bytes);
    } catch (Throwable e) {
      while((out != null) && (out != _jspx_out)) out =  pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
  }
}
