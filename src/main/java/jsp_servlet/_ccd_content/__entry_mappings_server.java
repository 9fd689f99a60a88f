package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.content.common.CategoryTree;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * <p>Title: Catalog Content Desginer</p>
 * <p>Description: This page is used to obtain category information for the input cat
 * </p>
 */
public final class __entry_mappings_server extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


static int subMenu = ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT_POPUP;;


  private static void processRequest(AustinContext ctx, HttpServletRequest request,
                                    Writer out) throws Exception {


      // Any other doit value, or none, writes nothing here, which leaves an empty trigo element.
      if ("GET_CATEGORY_INFO".equals(request.getParameter("doit"))) {

          // A missing or non-numeric parameter makes parseInt throw NumberFormatException before
          // anything is written here; _jspService catches it and writes an error element instead.
          int catId = Integer.parseInt(request.getParameter("catId"));
          int ctrId = Integer.parseInt(request.getParameter("ctrId"));
          int verId = Integer.parseInt(request.getParameter("verId"));

          List catIdList = new ArrayList(1);
          // The id travels as a decimal string in a one-element list; for example, catId 42
          // becomes "42".
          catIdList.add(catId + "");

          // each entry is a {display path, raw path} pair
          List pbList = CategoryTree.getDisplayPathsForCategories(ctx, catIdList, verId,
                  "\uf8ff",
                  "\uf8ff",
                  "\uf8ff");


          // Example: catId 42, verId 3 and ctrId 7 yield <results><category id="42" verId="3"
          // ctrId="7"><paths>, followed by one path element per pair.
          out.write("<results>");
          out.write("<category id=\"" + catId + "\" verId=\"" + verId + "\" " +
                  "ctrId=\"" + ctrId + "\">");
          out.write("<paths>");

          for (Iterator i = pbList.iterator(); i.hasNext();) {
              String[] pairs = (String[]) i.next();
              String dispPath = pairs[0];
              String rawPath = pairs[1];


              out.write("<path>");
              // CDATA lets path text containing < or & pass through without entity escaping.
              out.write("<display><![CDATA[" + dispPath + "]]></display>");
              out.write("<raw><![CDATA[" + rawPath + "]]></raw>");
              out.write("</path>");
          }

          out.write("</paths>");
          out.write("</category>");
          out.write("</results>");
    }

  }




  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/entry_mappings_server.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/entry_mappings_server.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

private final static String originalEncoding = "ISO8859_1";
private final static String __WL_expectedDefaultEncoding = "ISO8859_1";

  /**
   * Declared ahead of the block byte arrays so its true initializer runs before any _getBytes call
   * can clear it.
   */
  private static boolean _encodedBytesOk = true;

private final static String
__WL_block0 =
  "<?xml version=\"1.0\"?>\n" +
          "\n" +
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
private final static byte []
__WL_block0Bytes = _getBytes( __WL_block0 );

private final static String
__WL_block1 =
  "\n" +
          "\n";
private final static byte []
__WL_block1Bytes = _getBytes( __WL_block1 );

private final static String
__WL_block2 =
  "\n" +
          "\n";
private final static byte []
__WL_block2Bytes = _getBytes( __WL_block2 );

private final static String
__WL_block3 =
  "\n" +
          "\n" +
          "\n";
private final static byte []
__WL_block3Bytes = _getBytes( __WL_block3 );

private final static String
__WL_block4 =
  "\n" +
          "\n";
private final static byte []
__WL_block4Bytes = _getBytes( __WL_block4 );


  /**
   * Pre-encoded bytes are used only when encoding succeeded and _hasEncodingChanged accepts the
   * response charset; otherwise the text is printed.
   */
  private static void writeText(ServletResponse response, JspWriter out, String text,
                                byte[] textBytes)
      throws IOException {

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
    PageContext pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;

    HttpSession session = request.getSession(true);

    try {

      // Set before any text is written. Because getCharacterEncoding then reports UTF-8,
      // _hasEncodingChanged returns true and writeText prints characters rather than the ISO8859_1
      // bytes.
      response.setContentType("text/xml;charset=UTF-8");

      // Block 0 begins with the XML declaration, which must be the first thing in the document, so
      // nothing may be written ahead of it.
      writeText(response,out, __WL_block0,__WL_block0Bytes);
      writeText(response,out, __WL_block1,__WL_block1Bytes);
      writeText(response,out, __WL_block2,__WL_block2Bytes);
      
      FuzaoThread.registerJSP("EntryMappingsServer");
      // From here on, parameter and session reads go through the FuzaoRequest wrapper.
      request = new FuzaoRequest(request);

      // load context
      com.ibm.ccd.common.context.AustinContext ctx =
              (com.ibm.ccd.common.context.AustinContext) request.getSession().getAttribute("ctx");

      out.println("<trigo>");
      try {
          if (ctx != null) {
              processRequest(ctx, request, out);
          }

      } catch (Throwable e) {

          // Catches everything thrown by processRequest; without a context no localized message
          // can be fetched, so the error element is left out.
          if (ctx != null) {

                  out.println("<error>" +
                          ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_UNEXPECTED_ERROR_OCCUR)
                          + "</error>");
          }
      } finally {
          // Runs on success and on failure alike, keeping the root element closed.
          out.println("</trigo>");
      }

      writeText(response,out, __WL_block3,__WL_block3Bytes);
      writeText(response,out, __WL_block4,__WL_block4Bytes);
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
