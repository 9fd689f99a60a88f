/*
 * Serves a JavaScript snippet whose categorytreeexplorer() function sets two localized messages,
 * HIERARCHY_JS and HIERARCHY_WITH_NAME_JS, on this and returns this; the result goes to the global
 * CATEGORYTREEEXPLORER. The fixed script text is split into blocks encoded to UTF-8 at class load,
 * and writeText writes those bytes directly, or prints the text when encoding failed or the
 * response charset is no longer UTF-8. Each request reads or creates the session context under
 * "ctx" and prints one message between each pair of adjacent blocks. A Cache-Control header is
 * sent only when max_js_timeout is not "0".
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

public final class __categoryTreeExplorer_jsp_include extends JspBase implements StaleIndicator
{
  /**
   * Set to false by toBytes on an encoding failure. Its declaration comes before the blocks so the
   * initial true is assigned before any toBytes call runs.
   */
  static private boolean  __encodedBytesOk = true;
  /**
   * The charset the cached bytes match; any other response charset makes writeText print instead.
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
   * Opens the first string literal; the hierarchy message is printed into it next.
   */
  static private final String __block5 = "\n\nfunction categorytreeexplorer()\n{\n  this.HIERARCHY_JS = \"";
  static private final byte[] __block5Bytes = toBytes(__block5);
  /**
   * Closes the first literal and opens the second, which receives the hierarchy-with-name message.
   */
  static private final String __block6 = "\";\n  this.HIERARCHY_WITH_NAME_JS = \"";
  static private final byte[] __block6Bytes = toBytes(__block6);
  /**
   * Closes the second literal and ends the script with the global assignment.
   */
  static private final String __block7 = "\";\n  return this;\n}\n\nvar  CATEGORYTREEEXPLORER = categorytreeexplorer();\n\n";
  static private final byte[] __block7Bytes = toBytes(__block7);
  /**
   * Asks the servlet context, as a StaleChecker, whether the source JSP has changed since the
   * recorded stamp so the container can recompile; the check is the same as in _staticIsStale.
   */
  public boolean _isStale()
  {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/categoryTreeExplorer_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * Instance-free variant of the staleness test, using a checker supplied by the caller.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    Object o = null;
    long    l = 0L;
    if ((sc.isResourceStale(
      "/js/includefiles/js/categoryTreeExplorer_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")))
    {
      return true;
    }
    return false;
  }
  /**
   * Both conditions are needed: bytes only exist when encoding worked, and they are only valid
   * while the response charset is still UTF-8. The byte path requires the page writer to be a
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
   * Because the comparison is exact and case-sensitive, both null and "utf-8" count as a change.
   */
  static private boolean hasEncodingChanged(ServletResponse response)
  {
    if (__originalEncoding.equals(response.getCharacterEncoding()))
      return false;
    else
      return true;
  }
  /**
   * Called once per block in static initialization; on failure it returns null and clears the flag
   * so the null array is never written.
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
    // Page context with no error page, session on, an 8192-byte buffer and autoflush.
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

        // An unset setting returns "0" and sends no header; 1800 produces "max-age=1800,
        // must-revalidate". Setting the header works here because the few newlines already written
        // are still buffered.
        if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
          response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
        }


        writeText(response,__out, __block4, __block4Bytes);

    com.ibm.ccd.common.context.AustinContext ctx = null;
    {
      // The unlocked check covers later requests; the locked recheck stops two simultaneous first
      // requests from each storing a separate context.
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
// Both messages are printed unescaped inside quotes, so each must be valid string-literal content
// for the script to parse.
out.print( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_HIERARCHY) );
        writeText(response,__out, __block6, __block6Bytes);
out.print( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_HIERARCHY_WITH_NAME) );
        writeText(response,__out, __block7, __block7Bytes);
      }
    } // End HTTP SESSION PROCESSING
    catch (Throwable __ex) {
      // Restores the page writer by popping nested bodies, then passes the exception to the page
      // context.
      while ((__out != null) && (__out != out))
        __out = __pageContext.popBody();
      ((PageContextImpl)__pageContext).handlePageException(__ex);
    }
  }
}
