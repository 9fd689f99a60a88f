/*
 * Streams a JavaScript snippet that defines and calls a colareaexplorer function, filling its
 * REFRESH_JS and GOT_INVALID_TYPE_FOR_COLLABORATION_AREA_JS properties with messages looked up
 * through a per-session AustinContext. _jspService writes fixed text through writeText, which
 * picks UTF-8 bytes encoded at class load or plain printing. The byte arrays and the
 * encodedBytesOk flag are static state shared by all requests. _isStale and _staticIsStale let the
 * container ask whether the source resource is stale.
 */
package jsp_servlet._js._includefiles._js;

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

public final class __ColAreaExplorer_js_include extends JspBase implements StaleIndicator
{
  /**
   * Static initializers run in textual order, so this flag must stay above the byte arrays; if it
   * came after them, its "= true" would overwrite a false set by a failed getBytes call.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8";
  private static final String textBlock0 = "\n";
  private static final byte[] textBlock0Bytes = getBytes("\n");
  private static final String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes = getBytes("\n");
  private static final String textBlock2 = "\n\n\n\n";
  private static final byte[] textBlock2Bytes = getBytes("\n\n\n\n");
  private static final String textBlock3 = "\n\n";
  private static final byte[] textBlock3Bytes = getBytes("\n\n");
  private static final String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes = getBytes("\n");
  private static final String textBlock5 = "\n\nfunction colareaexplorer()\n{\n  this.REFRESH_JS = \"";
  private static final byte[] textBlock5Bytes = getBytes("\n\nfunction colareaexplorer()\n{\n  this.REFRESH_JS = \"");
  private static final String textBlock6 = "\";\n  this.GOT_INVALID_TYPE_FOR_COLLABORATION_AREA_JS = \"";
  private static final byte[] textBlock6Bytes = getBytes("\";\n  this.GOT_INVALID_TYPE_FOR_COLLABORATION_AREA_JS = \"");
  private static final String textBlock7 = "\";\n  return this;\n}\n\nvar  COLAREAEXPLORER = colareaexplorer();\n\n";
  private static final byte[] textBlock7Bytes = getBytes("\";\n  return this;\n}\n\nvar  COLAREAEXPLORER = colareaexplorer();\n\n");

  /**
   * Casts the servlet context to StaleChecker and returns whatever isResourceStale reports for
   * this include's path and recorded values.
   */
  public boolean _isStale()
  {
    ServletContext context = getServletConfig().getServletContext();
    StaleChecker checker = (StaleChecker)context;
    ServletContext con = null;
    long begL = 0;
    if (checker.isResourceStale("/js/includefiles/js/ColAreaExplorer_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  public static boolean _staticIsStale(StaleChecker checker)
  {
    ServletContext con = null;
    long begL = 0;
    if (checker.isResourceStale("/js/includefiles/js/ColAreaExplorer_js_include.jsp", 1191434727000l,"8.1.2.0", "America/Los_Angeles"))
      return true;
  return false;
  }
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] txtInBytes)
  throws IOException
  {
    // Uses the cached bytes only when every block encoded at class load and the response still
    // uses UTF-8; otherwise the writer encodes the string itself.
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter)out).write(txtInBytes, text);
    } else {
      out.print(text);
    }
  }

  private static boolean hasEncodingChanged(ServletResponse res) {
    // The comparison is exact and case-sensitive: "UTF-8" returns false, while "utf-8",
    // "ISO-8859-1" or a null encoding all count as changed.
    if (originalEncoding.equals(res.getCharacterEncoding()))
      return false;

    return true;
  }

  private static byte[] getBytes(String source) {
    try {
      return source.getBytes(originalEncoding); } catch (UnsupportedEncodingException ue) {
    }
    // Only reached on UnsupportedEncodingException; clearing the flag makes every writeText call
    // print strings, so the null array is never handed to ByteWriter.
    encodedBytesOk = false;
    return null;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    ServletContext config2 = null;
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter _jspx_out = null;
    JspWriter out = pageContext.getOut();
    _jspx_out = out;
    JspWriter _jspx_out_outer = out;
    HttpSession session = request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, textBlock0, textBlock0Bytes);
      writeText(response, out, textBlock1, textBlock1Bytes);
      writeText(response, out, textBlock2, textBlock2Bytes);
      writeText(response, out, textBlock3, textBlock3Bytes);

      // A configured value such as "3600" yields "Cache-Control: max-age=3600, must-revalidate"; a
      // missing key reads as "0" and leaves the header unset.
      if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
        response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
      }
      writeText(response, out, textBlock4, textBlock4Bytes);
      AustinContext ctx = null;
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null)
      {
        // Re-reading the attribute inside the lock keeps concurrent requests on the same session
        // object from each storing a separate AustinContext.
        synchronized (session)
        {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null)
          {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }
      writeText(response, out, textBlock5, textBlock5Bytes);
      // String.valueOf turns a null message into the text "null"; the result goes between the
      // JavaScript quotes as-is.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_REFRESH)));
      writeText(response, out, textBlock6, textBlock6Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_GOT_INVALID_TYPE_FOR_COLLABORATION_AREA)));
      writeText(response, out, textBlock7, textBlock7Bytes);

    }
    catch (Throwable e)
    {
      while (((_jspx_out != null) && (_jspx_out != _jspx_out_outer)))
      {
        _jspx_out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
