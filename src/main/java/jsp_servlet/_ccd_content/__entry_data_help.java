package jsp_servlet._ccd_content;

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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * <p>Title: Entry Data Help Popup</p>
 * <p>Description: This page provides the interface for the users to 
 *  get help for entry data screen
 * </p>
 */
public final class __entry_data_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Asks the servlet context, cast to the WebLogic StaleChecker, whether the page resource has
   * changed; _staticIsStale repeats the same arguments and must be kept in step.
   */
  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/entry_data_help.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/entry_data_help.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

private final static String originalEncoding = "ISO8859_1";
private final static String __WL_expectedDefaultEncoding = "ISO8859_1";

  /**
   * Declared ahead of the block byte array so its true initializer runs before _getBytes can clear
   * it.
   */
  private static boolean _encodedBytesOk = true;

private final static String
__WL_block0 =
  "<!-- {COPYRIGHT-TOP} -\n" +
          "- Licensed Materials - Property of Example Corp\n" +
          "- 5724-I68\n" +
          "-\n" +
          "- (C) Copyright Example Corp. 2000, 2006\n" +
          "-\n" +
          "- US Government Users Restricted Rights - Use, duplication, or\n" +
          "- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
          "- {COPYRIGHT-END} -->\n" +
          "\n";
/**
 * Encoded at class load; it is null only if ISO8859_1 is unsupported, and in that case the flag is
 * already false.
 */
private final static byte []
__WL_block0Bytes = _getBytes( __WL_block0 );


  private static void writeText(ServletResponse response, JspWriter out, String text,
                                byte[] textBytes)
      throws IOException {

    // Bytes are used only when encoding succeeded and the response charset is one of the names
    // _hasEncodingChanged accepts.
    if (_encodedBytesOk && !_hasEncodingChanged(response)) {
      ((ByteWriter)out).write(textBytes, text);
    }
    // fall back to character output when the pre-encoded bytes can't be used
    else {
      out.print(text);
    }
  }

  private static byte[] _getBytes(String s) {
    byte[] bytes = null;

    try {
      bytes = s.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException useEx) {
      _encodedBytesOk = false;
    }
    return bytes;
  }

  private static boolean _hasEncodingChanged(ServletResponse response) {
    String contentType = response.getCharacterEncoding();

    // Returns false only for the four single-byte names listed; any other charset, and null,
    // returns true at the next test.
    if (__WL_expectedDefaultEncoding.equals(contentType)
         || "ISO-8859-1".equals(contentType)
         || "Cp1252".equals(contentType)
         || "ISO8859_1".equals(contentType)
         || "ASCII".equals(contentType))
      return false;

    if (!"ISO8859_1".equals(contentType)) return true;

    if (((contentType == null)
         || "ISO8859_1".equals(contentType)
         || "ISO-8859-1".equals(contentType)))
      return false;

    return true;
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspFactory _jspFactory = JspFactory.getDefaultFactory();
    // No error page, a session required, an 8192-character buffer and auto-flush on.
    PageContext pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;

    HttpSession session = request.getSession(true);

    try {

      writeText(response,out, __WL_block0,__WL_block0Bytes);

    } catch (Throwable exc) {
      // Pops nested body writers back to the original before the exception is handed to the page
      // context.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      ((PageContextImpl) pageContext).handlePageException(exc);
    }
  }
}
