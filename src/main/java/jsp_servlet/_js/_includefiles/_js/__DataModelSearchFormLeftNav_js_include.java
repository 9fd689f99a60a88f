/*
 * Streams a JavaScript snippet that defines and calls a datamodelsearchformleftnav function,
 * giving it twelve message properties, SEARCH_JS through ATTRIBUTE_PATH_JS, for a spec and
 * attribute search form. Each property's value comes from the session's AustinContext and is
 * written between two fixed text blocks, so textBlock5 to textBlock17 must alternate with the
 * message prints in exactly this order. Fixed text goes out through writeText, which uses UTF-8
 * bytes prepared when the class loads unless encoding failed or the response encoding differs. The
 * byte arrays and encodedBytesOk are static and shared across requests, and the two staleness
 * methods answer the container's checks on the source resource.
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

public final class __DataModelSearchFormLeftNav_js_include extends JspBase implements StaleIndicator
{
  /**
   * Becomes false for good if any text block fails to encode; it sits above the byte arrays
   * because a later "= true" initializer would wipe out that result.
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
  private static final String textBlock5 = "\n\nfunction datamodelsearchformleftnav()\n{\n  this.SEARCH_JS = \"";
  private static final byte[] textBlock5Bytes = getBytes("\n\nfunction datamodelsearchformleftnav()\n{\n  this.SEARCH_JS = \"");
  private static final String textBlock6 = "\";\n  this.NO_VALUE_SPECIFIED_FOR_SPEC_JS = \"";
  private static final byte[] textBlock6Bytes = getBytes("\";\n  this.NO_VALUE_SPECIFIED_FOR_SPEC_JS = \"");
  private static final String textBlock7 = "\";\n  this.NO_VALUE_SPECIFIED_FOR_ATTRIBUTE_JS = \"";
  private static final byte[] textBlock7Bytes = getBytes("\";\n  this.NO_VALUE_SPECIFIED_FOR_ATTRIBUTE_JS = \"");
  private static final String textBlock8 = "\";\n  this.NO_LOCALE_SELECTED_JS = \"";
  private static final byte[] textBlock8Bytes = getBytes("\";\n  this.NO_LOCALE_SELECTED_JS = \"");
  private static final String textBlock9 = "\";\n  this.NO_SPEC_TYPE_SELECTED_JS = \"";
  private static final byte[] textBlock9Bytes = getBytes("\";\n  this.NO_SPEC_TYPE_SELECTED_JS = \"");
  private static final String textBlock10 = "\";\n  this.SPEC_NAME_JS = \"";
  private static final byte[] textBlock10Bytes = getBytes("\";\n  this.SPEC_NAME_JS = \"");
  private static final String textBlock11 = "\";\n  this.SEARCH_TYPE_JS = \"";
  private static final byte[] textBlock11Bytes = getBytes("\";\n  this.SEARCH_TYPE_JS = \"");
  private static final String textBlock12 = "\";\n  this.SPECS_ONLY_JS = \"";
  private static final byte[] textBlock12Bytes = getBytes("\";\n  this.SPECS_ONLY_JS = \"");
  private static final String textBlock13 = "\";\n  this.SPECS_AND_ATTRIBUTES_JS = \"";
  private static final byte[] textBlock13Bytes = getBytes("\";\n  this.SPECS_AND_ATTRIBUTES_JS = \"");
  private static final String textBlock14 = "\";\n  this.SEARCH_BY_SPEC_TYPE_JS = \"";
  private static final byte[] textBlock14Bytes = getBytes("\";\n  this.SEARCH_BY_SPEC_TYPE_JS = \"");
  private static final String textBlock15 = "\";\n  this.SEARCH_BY_LOCALE_JS = \"";
  private static final byte[] textBlock15Bytes = getBytes("\";\n  this.SEARCH_BY_LOCALE_JS = \"");
  private static final String textBlock16 = "\";\n  this.ATTRIBUTE_PATH_JS = \"";
  private static final byte[] textBlock16Bytes = getBytes("\";\n  this.ATTRIBUTE_PATH_JS = \"");
  /**
   * The function is called without new, so in non-strict browser script "this" is the global
   * object; the properties are set there and DATAMODELSEARCHFORMLEFTNAV refers to that same
   * object.
   */
  private static final String textBlock17 = "\";\n  return this;\n}\n\nvar  DATAMODELSEARCHFORMLEFTNAV = datamodelsearchformleftnav();\n\n";
  private static final byte[] textBlock17Bytes = getBytes("\";\n  return this;\n}\n\nvar  DATAMODELSEARCHFORMLEFTNAV = datamodelsearchformleftnav();\n\n");

  public boolean _isStale()
  {
    ServletContext context = getServletConfig().getServletContext();
    StaleChecker checker = (StaleChecker)context;
    ServletContext con = null;
    long begL = 0;
    if (checker.isResourceStale("/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Same check as _isStale, but the container supplies the checker, so no servlet instance or
   * config is needed.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    ServletContext con = null;
    long begL = 0;
    if (checker.isResourceStale("/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp", 1191434727000l,"8.1.2.0", "America/Los_Angeles"))
      return true;
  return false;
  }
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] txtInBytes)
  throws IOException
  {
    // Both conditions are checked on every call, so a response whose encoding was switched away
    // from UTF-8 still gets correctly encoded text through out.print.
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter)out).write(txtInBytes, text);
    } else {
      out.print(text);
    }
  }

  private static boolean hasEncodingChanged(ServletResponse res) {
    // Only the exact string "UTF-8" counts as unchanged; for example "utf-8" or a null encoding
    // sends output down the print path.
    if (originalEncoding.equals(res.getCharacterEncoding()))
      return false;

    return true;
  }

  private static byte[] getBytes(String source) {
    try {
      // A failure sets encodedBytesOk to false and returns null for this block, and from then on
      // writeText ignores all byte arrays.
      return source.getBytes(originalEncoding); } catch (UnsupportedEncodingException ue) {
    }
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
    // The page context comes with a session, an 8192-byte buffer and autoflush; the short leading
    // text stays buffered, so the Cache-Control header set later can still reach the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter _jspx_out = null;
    JspWriter out = pageContext.getOut();
    _jspx_out = out;
    JspWriter _jspx_out_outer = out;
    HttpSession session = request.getSession(true);
    try {
      // The content type is set before any text is written, so the UTF-8 check in writeText sees
      // the encoding this page intends.
      response.setContentType("text/html;charset=UTF-8");
      writeText(response, out, textBlock0, textBlock0Bytes);
      writeText(response, out, textBlock1, textBlock1Bytes);
      writeText(response, out, textBlock2, textBlock2Bytes);
      writeText(response, out, textBlock3, textBlock3Bytes);

      // The setting is read twice, once to test and once to build the header; any value other than
      // "0", for example "600", produces "max-age=600, must-revalidate".
      if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
        response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
      }
      writeText(response, out, textBlock4, textBlock4Bytes);
      AustinContext ctx = null;
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null)
      {
        // Locking the session and checking again means that, of two requests racing on one session
        // object, only the first creates and stores a context, and the second reuses it.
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
      // Each lookup goes through String.valueOf, so a null message prints as "null" instead of
      // failing, and the value lands between the surrounding quotes unchanged.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SEARCH)));
      writeText(response, out, textBlock6, textBlock6Bytes);
      // The eleven messages from here on come from the CATEGORY_JAVASCRIPT keys, while SEARCH_JS
      // above uses a GENERAL_JAVASCRIPT key.
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_VALUE_SPECIFIED_FOR_SPEC)));
      writeText(response, out, textBlock7, textBlock7Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_VALUE_SPECIFIED_FOR_ATTRIBUTE)));
      writeText(response, out, textBlock8, textBlock8Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_LOCALE_SELECTED)));
      writeText(response, out, textBlock9, textBlock9Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_SPEC_TYPE_SELECTED)));
      writeText(response, out, textBlock10, textBlock10Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPEC_NAME)));
      writeText(response, out, textBlock11, textBlock11Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_TYPE)));
      writeText(response, out, textBlock12, textBlock12Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPECS_ONLY)));
      writeText(response, out, textBlock13, textBlock13Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPECS_AND_ATTRIBUTES)));
      writeText(response, out, textBlock14, textBlock14Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_BY_SPEC_TYPE)));
      writeText(response, out, textBlock15, textBlock15Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_BY_LOCALE)));
      writeText(response, out, textBlock16, textBlock16Bytes);
      out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_ATTRIBUTE_PATH)));
      // This last block closes the final quoted value, returns the object and assigns it to the
      // global variable, so it must be written after all twelve messages.
      writeText(response, out, textBlock17, textBlock17Bytes);

    }
    catch (Throwable e)
    {
      // Any body writers pushed above the outer writer are popped first, so handlePageException
      // works with the page's own output stream.
      while (((_jspx_out != null) && (_jspx_out != _jspx_out_outer)))
      {
        _jspx_out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
