/*
 * Serves a JavaScript snippet that defines a ctg_console constructor with two localized messages,
 * YOU_MUST_SELECT_A_CATALOG_JS and DELETE_SELECTED_CATALOG_JS, and stores its result in
 * CTG_CONSOLE. A request writes fixed text blocks and adds a Cache-Control header when
 * configuration sets a nonzero max_js_timeout. It then reads or creates the AustinContext kept in
 * the session under "ctx" and prints each message between fixed fragments. Each fixed fragment is
 * encoded once at class load to UTF-8 bytes, and those bytes are used as long as the response
 * charset is still UTF-8.
 */
package jsp_servlet._js._includefiles._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __ctg_console_jsp_include extends JspBase implements StaleIndicator {
  /**
   * Its initializer must run before the _getBytes calls below, which textual order guarantees; had
   * it been declared after them, it would reset a false set by a failed encoding back to true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
  private static final String _wl_block0 ="\n";
private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);


  private static final String _wl_block1 ="\n";
private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);


  private static final String _wl_block2 ="\n\n\n\n";
private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);


  private static final String _wl_block3 ="\n\n";
private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);


  private static final String _wl_block4 ="\n";
private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);


  private static final String _wl_block5 ="\n\nfunction ctg_console()\n{\n  this.YOU_MUST_SELECT_A_CATALOG_JS = \"";
private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);


  private static final String _wl_block6 ="\";\n  this.DELETE_SELECTED_CATALOG_JS = \"";
private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);


  private static final String _wl_block7 ="\";\n  return this;\n}\n\nvar  CTG_CONSOLE = ctg_console();\n\n";
private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);



    /**
     * Delegates to the servlet context, cast to StaleChecker, to decide from the page path and the
     * recorded values whether the source page is stale.
     */
    public boolean _isStale() {
      StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
      ServletContext sctx = null;
      long lastModified = 0;
      if (sc.isResourceStale("/js/includefiles/ccd_content/ctg_console_jsp_include.jsp",
        1191434727000L,
        "8.1.2.0",
        "America/Los_Angeles"))
        return true;
      return false;
    }

    public static boolean _staticIsStale(StaleChecker sc) {
      ServletContext sctx = null;
      long lastModified = 0;
      if (sc.isResourceStale("/js/includefiles/ccd_content/ctg_console_jsp_include.jsp",
        1191434727000L,
        "8.1.2.0",
        "America/Los_Angeles"))
        return true;
      return false;
    }

  /**
   * Takes the byte path only when encoding succeeded for every block and the charset has not moved
   * off UTF-8; otherwise it prints the string, so the text sent is the same either way.
   */
  private static void _writeText(ServletResponse resp, JspWriter out, String s,byte[] bytes) throws IOException{
  if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp))
  ((ByteWriter)out).write(bytes,s);
  else
  out.print(s);
}

  /**
   * A null or differently named charset counts as changed, because the comparison starts from the
   * constant.
   */
  private static boolean _hasEncodingChanged(ServletResponse resp){
  if (_WL_ORIGINAL_ENCODING.equals(resp.getCharacterEncoding()))
  return false;
  else 
  return true;
}

  /**
   * Called from static field initializers for each block; on failure it clears the shared flag and
   * returns null.
   */
  private static byte[] _getBytes(String s){
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
  } catch (UnsupportedEncodingException ue){
      _WL_ENCODED_BYTES_OK = false;
      return null;
  }
}

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws IOException, ServletException  {      
      ServletConfig config = getServletConfig();
      ServletContext application = config.getServletContext();
      JspWriter out = null;
      Object page = this;
      JspWriter _originalOut = null;
      javax.servlet.jsp.PageContext pageContext = null;
      HttpSession session = null;
        // Requests a session, an 8192-character buffer with autoflush, and no error page.
        pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response,
				null, true, 8192, true);
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        _originalOut = out;
        session = request.getSession(true);
      try {

                                      // Fixing the charset to UTF-8 keeps the cached UTF-8 bytes
                                      // valid for this response.
                                      response.setContentType("text/html;charset=UTF-8");
    _writeText(response,out,_wl_block0,_wl_block0Bytes);
    _writeText(response,out,_wl_block1,_wl_block1Bytes);
    _writeText(response,out,_wl_block2,_wl_block2Bytes);
    _writeText(response,out,_wl_block3,_wl_block3Bytes);

    // A configured value of 600 yields "max-age=600, must-revalidate", so clients may reuse the
    // script for that many seconds before checking again.
    if(!Configuration.getValue("max_js_timeout", "0").equals("0"))
    {
      response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
    }

    _writeText(response,out,_wl_block4,_wl_block4Bytes);
    /************ obtain the session's AustinContext, creating it if absent ************/
    AustinContext ctx = null;
    ctx = (AustinContext)session.getAttribute("ctx");

    if (ctx == null)
    {
      // The second lookup inside the lock stops two concurrent requests in the same session from
      // both creating a context and overwriting each other.
      synchronized(session)
      {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
          ctx = new AustinContext();
          session.setAttribute("ctx", ctx);
        }
      }
    }
	

    _writeText(response,out,"\n\nfunction ctg_console()\n{\n  this.YOU_MUST_SELECT_A_CATALOG_JS = \"", _wl_block5Bytes);
// Both messages are printed inside double-quoted JavaScript strings; String.valueOf turns a null
// message into the text null.
out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_YOU_MUST_SELECT_A_CATALOG)));
    _writeText(response,out,"\";\n  this.DELETE_SELECTED_CATALOG_JS = \"", _wl_block6Bytes);
out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATALOG_JAVASCRIPT_DELETE_SELECTED_CATALOG)));
    _writeText(response,out,"\";\n  return this;\n}\n\nvar  CTG_CONSOLE = ctg_console();\n\n", _wl_block7Bytes);
  }
  catch (Throwable t){
    // Restores the original writer by popping nested body writers before the page context reports
    // the failure.
    while (out != null && out != _originalOut) 
    out = pageContext.popBody(); 
    ((PageContextImpl)pageContext).handlePageException(t);
  }
}
}
