/*
 * Serves a JavaScript snippet whose categorypickerexplorer() function sets LOADING_JS on this to a
 * localized message and returns this; the result is kept in the global CATEGORYPICKEREXPLORER.
 * Fixed blocks are encoded to UTF-8 once at class load, and writeText writes those bytes directly,
 * or prints the text when encoding failed or the response charset has moved away from UTF-8. Each
 * request uses the context stored in the session under "ctx", creating it once if needed, and
 * takes the message from it. A Cache-Control header is added only when the max_js_timeout setting
 * is not "0".
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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

public final class __categoryPickerExplorer_jsp_include extends JspBase implements StaleIndicator
{
  /**
   * Must be declared above the block fields: static initializers run in text order, so an
   * assignment placed below them would reset it to true after toBytes had cleared it.
   */
  static private boolean  __encodedBytesOk = true;
  /**
   * Compared exactly with the response charset to decide whether the cached bytes still match the
   * output encoding.
   */
  static private final String __originalEncoding = "UTF-8";
  static private final String __block0 = "\n";
  static private final byte[] __block0Bytes = toBytes(__block0);
  static private final String __block1 = "\n";
  static private final byte[] __block1Bytes = toBytes(__block1);
  static private final String __block2 = "\n\n\n\n";
  static private final byte[] __block2Bytes = toBytes(__block2);
  static private final String __block3 = "\n\n";
  static private final byte[] __block3Bytes = toBytes(__block3);
  static private final String __block4 = "\n";
  static private final byte[] __block4Bytes = toBytes(__block4);
  /**
   * Leaves the string literal open; the printed message fills it and __block6 closes it and
   * finishes the script.
   */
  static private final String __block5 = "\n\nfunction categorypickerexplorer()\n{\n  this.LOADING_JS = \"";
  static private final byte[] __block5Bytes = toBytes(__block5);
  static private final String __block6 = "\";\n  return this;\n}\n\nvar  CATEGORYPICKEREXPLORER = categorypickerexplorer();\n\n";
  static private final byte[] __block6Bytes = toBytes(__block6);
  /**
   * Uses the servlet context as a StaleChecker to test whether the source JSP changed since the
   * recorded stamp, so the container can reload the page; the check is the same as in
   * _staticIsStale.
   */
  public boolean _isStale()
  {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/categoryPickerExplorer_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * Same staleness test without an instance, using the checker the caller supplies.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/categoryPickerExplorer_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * Writes the cached bytes only if they were built and the response is still UTF-8. Otherwise it
   * prints the text so the writer encodes it in whatever charset the response now uses. The byte
   * path requires the writer to be a ByteWriter.
   */
  static private void writeText(ServletResponse response,JspWriter out, String text, byte[] bytes)
  throws IOException
  {
    if (__encodedBytesOk && !hasEncodingChanged(response))
      ((ByteWriter) out).write(bytes, text);
    else
      out.print(text);
  }
  /**
   * A null charset or a name differing only in case, such as "utf-8", also returns true, because
   * equals is exact.
   */
  static private boolean hasEncodingChanged(ServletResponse response)
  {
    if (__originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    else
      return true;
  }
  /**
   * A failed encoding yields a null array and clears __encodedBytesOk, which keeps writeText on
   * the print path for all blocks.
   */
  static private byte[] toBytes(String data)
  {
    byte[] result=null;
    try
    {
      result=data.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      __encodedBytesOk = false;
    }
    return result;
  }
  /* Begin service method using _jspService */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException  {
    getServletConfig().getServletContext();
    // Get the page context and other context objects.
    Object __page = (Object) this;
    // No error page URL, session required, an 8192-byte buffer and autoflush enabled.
    PageContext __pageContext = JspFactory.getDefaultFactory()
      .getPageContext(this,request,response,(String)null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter __out = __pageContext.getOut();
    JspWriter out = __out;
    HttpSession session = request.getSession(true);
    try // SESSION
    { // Begin HTTP SESSION PROCESSING
      {
        response.setContentType("text/html;charset=UTF-8");
        // html content
        writeText(response,__out, __block0, __block0Bytes);
        writeText(response,__out, __block1, __block1Bytes);
        writeText(response,__out, __block2, __block2Bytes);
        writeText(response,__out, __block3, __block3Bytes);

        // With the default "0" no header is sent; a setting of 600 gives "max-age=600,
        // must-revalidate". The value is looked up again when the header is built.
        if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
          response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
        }


        writeText(response,__out, __block4, __block4Bytes);

    com.ibm.ccd.common.context.AustinContext ctx = null;
    {
      // Double-checked creation: most requests find the context without locking, and the recheck
      // inside the session lock keeps at most one context stored under "ctx".
      if(null == (ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx"))) {
        synchronized(session) {
          if(null == (ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx"))) {
             ctx = new com.ibm.ccd.common.context.AustinContext();

            session.setAttribute("ctx", ctx);
          }
        }
      }
    }

        writeText(response,__out, __block5, __block5Bytes);
// The message is placed raw between the quotes, so a quote or line break in it would end the
// literal early.
out.print( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LOADING) );
        writeText(response,__out, __block6, __block6Bytes);
      }
    } // End HTTP SESSION PROCESSING
    catch (Throwable __ex) {
      // Pops nested body writers until the page writer is current again, then lets the page
      // context handle the exception.
      while ((__out != null) && (__out != out))
        __out = __pageContext.popBody();
      ((PageContextImpl)__pageContext).handlePageException(__ex);
    }
  }
}
