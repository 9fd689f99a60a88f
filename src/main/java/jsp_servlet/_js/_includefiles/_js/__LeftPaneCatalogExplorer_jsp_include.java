/*
 * Serves a JavaScript snippet that defines a leftpanecatalogexplorer constructor with four
 * localized message fields and stores its result in the global LEFTPANECATALOGEXPLORER.
 * _jspService writes fixed text blocks through writeText in order. Between each pair of blocks it
 * prints a message from the session's AustinContext, so each message lands inside a double-quoted
 * string. The byte forms of the blocks are encoded once, when the class loads. _isStale and
 * _staticIsStale report whether the source page has changed.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __LeftPaneCatalogExplorer_jsp_include
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Declared before the byte arrays because static initializers run in textual order; placed after
   * them, its true initializer would overwrite a false set by encodeBytes. Once false, every
   * writeText call goes down the print path.
   */
  static private boolean encodedBytesOk = true;
  static final private String originalEncoding = "UTF-8";
  static private final String block0 = "\n";
  static private final byte[] block0Bytes = encodeBytes(block0);
  static private final String block1 = "\n";
  static private final byte[] block1Bytes = encodeBytes(block1);
  static private final String block2 = "\n\n\n\n";
  static private final byte[] block2Bytes = encodeBytes(block2);
  static private final String block3 = "\n\n";
  static private final byte[] block3Bytes = encodeBytes(block3);
  static private final String block4 = "\n";
  static private final byte[] block4Bytes = encodeBytes(block4);
  static private final String block5 = "\n\nfunction leftpanecatalogexplorer()\n{\n  this.ADD_CATEGORY_JS = \"";
  static private final byte[] block5Bytes = encodeBytes(block5);
  static private final String block6 = "\";\n  this.ERROR_IN_EDITCATEGORY_JS = \"";
  static private final byte[] block6Bytes = encodeBytes(block6);
  static private final String block7 = "\";\n  this.ADD_ORGANIZATION_JS = \"";
  static private final byte[] block7Bytes = encodeBytes(block7);
  static private final String block8 = "\";\n  this.LIST_VIEW_JS = \"";
  static private final byte[] block8Bytes = encodeBytes(block8);
  static private final String block9 = "\";\n  return this;\n}\n\nvar  LEFTPANECATALOGEXPLORER = leftpanecatalogexplorer();\n\n";
  static private final byte[] block9Bytes = encodeBytes(block9);




  /**
   * Asks the servlet context, cast to the platform's StaleChecker, whether the page resource at
   * this path differs from the recorded stamp.
   */
  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp",1191434728000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Runs the same check with the checker passed in, so no instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {

    Class deptClasses[] = null;
    long last_modified_time = 0L;

    
    if(stalechecker.isResourceStale("/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp",1191434728000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Writes the prepared bytes only when encoding worked at load and the response still reports
   * UTF-8; otherwise it prints the string. The byte path casts out to ByteWriter.
   */
  static private void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, 
    String stringBlock, byte[] byteBlock) throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter)out).write(byteBlock,stringBlock);
     else
      out.print(stringBlock);
    }

  /**
   * The comparison is case-sensitive, so a reported "utf-8" or a null encoding counts as changed.
   */
  static private boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    if(originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    return true;
    }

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
      pageContext  = _jspxFactory.getPageContext(this, request, response, null,
                                                         true, 8192, true);

    response.setHeader("Content-Type","text/html; charset=UTF-8");
         _jspx_out = pageContext.getOut();
         out       = _jspx_out;
         
         javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);

	// let clients cache the script only when a JS timeout is configured
	String configTimeoutTemp = "";
	// "0" is both the fallback passed in and the value that means no header. Any other value, e.g.
	// "300", yields "max-age=300, must-revalidate".
	configTimeoutTemp = Configuration.getValue("max_js_timeout", "0");
	if (configTimeoutTemp.equals("0") != true) { 
		response.setHeader("Cache-Control","max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
	}
	    
      writeText(response, out, block4, block4Bytes);

     AustinContext ctx = null;

		ctx = (AustinContext) session.getAttribute("ctx");

		if (ctx == null)
		{
			// The repeat lookup inside the lock stops two requests of this page in one session
			// from each creating and storing its own context.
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
      // String.valueOf prints a null message as the text "null" inside the quotes.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ADD_CATEGORY)));
      writeText(response, out, block6, block6Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ERROR_IN_EDITCATEGORY)));
      writeText(response, out, block7, block7Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_ADD_ORGANIZATION)));
      writeText(response, out, block8, block8Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_LIST_VIEW)));
      // Closes the constructor and assigns the global. On any failure, the catch pops nested body
      // writers until out is the page's base writer again, then the page context handles the
      // exception.
      writeText(response, out, block9, block9Bytes);
    } catch (Throwable e) {
      while((out != null) && (out != _jspx_out)) out =  pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
  }
}
