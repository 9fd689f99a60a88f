/*
 * Serves a small JavaScript snippet that defines a catalog_detail() function, which sets
 * CATALOG_DETAIL_JS on this to a localized message and returns this, and stores the result in a
 * global CATALOG_DETAIL variable. The fixed text blocks are encoded to UTF-8 bytes once at class
 * load, and writeText writes those bytes directly, or prints the text when encoding failed or the
 * response charset is not UTF-8. _jspService reads a per-session context stored under "ctx",
 * creating it if absent, and prints its message between the two script fragments. A Cache-Control
 * header is added only when the max_js_timeout setting is not "0".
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

public final class __catalog_detail_jsp_include extends JspBase implements StaleIndicator
{
  /**
   * Cleared by toBytes if UTF-8 encoding throws, after which writeText prints every block as text.
   * It is declared before the block fields, so static initialization sets it to true before any
   * toBytes call can clear it.
   */
  static private boolean  __encodedBytesOk = true;
  /**
   * Charset the cached byte arrays were built in; hasEncodingChanged compares the response charset
   * against this exact string.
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
   * Ends at the opening quote of a string literal: the message printed next fills it, and __block6
   * closes it.
   */
  static private final String __block5 = "\n\nfunction catalog_detail()\n{\n  this.CATALOG_DETAIL_JS = \"";
  static private final byte[] __block5Bytes = toBytes(__block5);
  static private final String __block6 = "\";\n  return this;\n}\n\nvar  CATALOG_DETAIL = catalog_detail();\n\n";
  static private final byte[] __block6Bytes = toBytes(__block6);
  /**
   * Casts the servlet context to StaleChecker and asks whether the source JSP differs from the
   * recorded stamp, so the container knows to recompile; gives the same answer as _staticIsStale.
   */
  public boolean _isStale()
  {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/catalog_detail_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * Static form of _isStale for a caller that already holds a StaleChecker and has no page
   * instance.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/catalog_detail_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * The fast path needs both flags: the bytes exist only if encoding succeeded, and they are
   * correct only while the response is still UTF-8. The cast requires the page writer to be a
   * ByteWriter.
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
   * String.equals is case-sensitive, so a null charset or "utf-8" in lower case both count as
   * changed and send writeText to the print path.
   */
  static private boolean hasEncodingChanged(ServletResponse response)
  {
    if (__originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    else
      return true;
  }
  /**
   * Runs during static initialization for each block; on failure it returns null and clears the
   * flag, so writeText never writes the null array.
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
    // Arguments: no error page, session enabled, an 8192-byte buffer and autoflush on.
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

        // The setting defaults to "0" when unset, which adds no header; a value such as 3600 gives
        // "max-age=3600, must-revalidate". The header still applies because the short blocks
        // written so far stay in the buffer.
        if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
          response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
        }


        writeText(response,__out, __block4, __block4Bytes);

    com.ibm.ccd.common.context.AustinContext ctx = null;
    {
      // The first read takes no lock; the second read, under the session lock, keeps two
      // concurrent first requests from each storing their own context.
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
// The message is printed as-is inside the quotes, so it has to be valid string-literal content for
// the script to parse.
out.print( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATALOG_DETAIL) );
        writeText(response,__out, __block6, __block6Bytes);
      }
    } // End HTTP SESSION PROCESSING
    catch (Throwable __ex) {
      // Unwinds any nested body writers back to the page writer before the page context handles
      // the exception.
      while ((__out != null) && (__out != out))
        __out = __pageContext.popBody();
      ((PageContextImpl)__pageContext).handlePageException(__ex);
    }
  }
}
