package jsp_servlet._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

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
 * <p>Title: Data Entry Error Page</p>
 * <p>Description: This page is for displaying the error messages which occurred when
 * users are using data entry toolkit.
 * </p>
 */
public final class __data_entry_error extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


static int subMenu = ResourceList.PAGE_OBJ_DATA_ENTRY_ERROR;;

  Logger logger = Logger.getLogger("jsp.renderer");

  /**
   * Renders the body text of this page, selected by the "error" request parameter.
   */
  private void doBody( Writer out, HttpServletRequest request, AustinContext ctx) throws Exception {
      String errorMsg = request.getParameter("error");
      
      // Calling equals on the literal means a missing parameter (null) cannot throw; null, or any
      // value other than "outOfMemory" and "widgetNotFound", writes no body text at all.
      if ("outOfMemory".equals(errorMsg)) {
          
          out.write("The latest data entry operation has caused an out of memory error." +
                  " The system has aborted this data entry session.<p>");
          // Tools.getURL needs the context, and ctx is never null here because _jspService creates
          // and stores one in the session before calling doBody.
          out.write("Click <a href='" + 
                  Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTG_CONSOLE) +
                  "'> here </a> to return to catalog console page.");
          
      } else if ("widgetNotFound".equals(errorMsg)) {
          
          out.write("This data entry session has previously been aborted by the system.");
          out.write("Click <a href='" + 
                  Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTG_CONSOLE) +
                  "'> here </a> to return to the catalog console page.");
        
      }
      
  }



  /**
   * Casts the servlet context to the WebLogic StaleChecker and asks whether the page resource
   * differs from the path, stamp, release and time zone recorded here; the if only returns that
   * boolean.
   */
  public boolean _isStale() {

    weblogic.servlet.jsp.StaleChecker sc = 
    (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/data_entry_error.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  /**
   * Static form of _isStale that takes the checker as an argument, so the check can run without an
   * instance; it passes the same four arguments, so the two methods must be changed together.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object[] dependents = null;

    if (sc.isResourceStale("/ccd_content/data_entry_error.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

/**
 * Charset that _getBytes uses to pre-encode every static block at class load.
 */
private final static String originalEncoding = "ISO8859_1";
private final static String __WL_expectedDefaultEncoding = "ISO8859_1";

  /**
   * Shared flag for all blocks. It is declared before the byte arrays so that, in static
   * initialization order, its true initializer runs first and a false set by a later _getBytes
   * call is not overwritten.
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
 * Encoded once during class initialization; it stays null if the charset is unsupported, and
 * writeText then never reads it because the flag is false.
 */
private final static byte []
__WL_block0Bytes = _getBytes( __WL_block0 );

/**
 * This and every following block up to block 26 hold only runs of one to four newlines, which
 * _jspService writes in order so the output keeps its blank lines.
 */
private final static String
__WL_block1 =
  "\n";
private final static byte []
__WL_block1Bytes = _getBytes( __WL_block1 );

private final static String
__WL_block2 =
  "\n";
private final static byte []
__WL_block2Bytes = _getBytes( __WL_block2 );

private final static String
__WL_block3 =
  "\n";
private final static byte []
__WL_block3Bytes = _getBytes( __WL_block3 );

private final static String
__WL_block4 =
  "\n";
private final static byte []
__WL_block4Bytes = _getBytes( __WL_block4 );

private final static String
__WL_block5 =
  "\n";
private final static byte []
__WL_block5Bytes = _getBytes( __WL_block5 );

private final static String
__WL_block6 =
  "\n";
private final static byte []
__WL_block6Bytes = _getBytes( __WL_block6 );

private final static String
__WL_block7 =
  "\n";
private final static byte []
__WL_block7Bytes = _getBytes( __WL_block7 );

private final static String
__WL_block8 =
  "\n";
private final static byte []
__WL_block8Bytes = _getBytes( __WL_block8 );

private final static String
__WL_block9 =
  "\n";
private final static byte []
__WL_block9Bytes = _getBytes( __WL_block9 );

private final static String
__WL_block10 =
  "\n";
private final static byte []
__WL_block10Bytes = _getBytes( __WL_block10 );

private final static String
__WL_block11 =
  "\n";
private final static byte []
__WL_block11Bytes = _getBytes( __WL_block11 );

private final static String
__WL_block12 =
  "\n";
private final static byte []
__WL_block12Bytes = _getBytes( __WL_block12 );

private final static String
__WL_block13 =
  "\n";
private final static byte []
__WL_block13Bytes = _getBytes( __WL_block13 );

private final static String
__WL_block14 =
  "\n";
private final static byte []
__WL_block14Bytes = _getBytes( __WL_block14 );

private final static String
__WL_block15 =
  "\n";
private final static byte []
__WL_block15Bytes = _getBytes( __WL_block15 );

private final static String
__WL_block16 =
  "\n";
private final static byte []
__WL_block16Bytes = _getBytes( __WL_block16 );

private final static String
__WL_block17 =
  "\n";
private final static byte []
__WL_block17Bytes = _getBytes( __WL_block17 );

private final static String
__WL_block18 =
  "\n";
private final static byte []
__WL_block18Bytes = _getBytes( __WL_block18 );

private final static String
__WL_block19 =
  "\n";
private final static byte []
__WL_block19Bytes = _getBytes( __WL_block19 );

private final static String
__WL_block20 =
  "\n" +
          "\n";
private final static byte []
__WL_block20Bytes = _getBytes( __WL_block20 );

private final static String
__WL_block21 =
  "\n" +
          "\n";
private final static byte []
__WL_block21Bytes = _getBytes( __WL_block21 );

private final static String
__WL_block22 =
  "\n" +
          "\n" +
          "\n" +
          "\n";
private final static byte []
__WL_block22Bytes = _getBytes( __WL_block22 );

private final static String
__WL_block23 =
  "\n\n";
private final static byte []
__WL_block23Bytes = _getBytes( __WL_block23 );

private final static String
__WL_block24 =
  "\n";
private final static byte []
__WL_block24Bytes = _getBytes( __WL_block24 );

private final static String
__WL_block25 =
  "\n" +
          "\n" +
          "\n";
private final static byte []
__WL_block25Bytes = _getBytes( __WL_block25 );

private final static String
__WL_block26 =
  "\n";
private final static byte []
__WL_block26Bytes = _getBytes( __WL_block26 );


  /**
   * Writes one static block. When encoding succeeded and the response charset is still one that
   * _hasEncodingChanged accepts, the pre-encoded bytes go to the WebLogic ByteWriter together with
   * the text. Otherwise the text is printed as characters and the writer encodes it. The cast to
   * ByteWriter is reached only on the byte path.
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

  /**
   * Returns the string's ISO8859_1 bytes, or null when that charset is unsupported; in that case
   * it clears _encodedBytesOk, so one failure sends every later writeText call down the character
   * path.
   */
  private static byte[] _getBytes(String s) {
    byte[] bytes = null;

    try {
      bytes = s.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException useEx) {
      _encodedBytesOk = false;
    }
    return bytes;
  }

  /**
   * Reads the response charset and returns false only for ISO8859_1, ISO-8859-1, Cp1252 and ASCII.
   * Example: "UTF-8" matches none of them and returns true at the second test; a null charset also
   * returns true there, because the negated equals is true for null.
   */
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
    // Arguments are this servlet, the request and response, no error page URL, a session required,
    // an 8192-character buffer and auto-flush on; the buffer is what lets headers be set after
    // text has been written.
    PageContext pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any nested body writers back to this one before reporting
    // the error.
    JspWriter _originalOut = out;

    // Creates a session when none exists, so session is never null in the context lookup below.
    HttpSession session = request.getSession(true);

    try {

      writeText(response,out, __WL_block0,__WL_block0Bytes);
      writeText(response,out, __WL_block1,__WL_block1Bytes);
      writeText(response,out, __WL_block2,__WL_block2Bytes);
      writeText(response,out, __WL_block3,__WL_block3Bytes);
      writeText(response,out, __WL_block4,__WL_block4Bytes);
      writeText(response,out, __WL_block5,__WL_block5Bytes);
      writeText(response,out, __WL_block6,__WL_block6Bytes);
      writeText(response,out, __WL_block7,__WL_block7Bytes);
      writeText(response,out, __WL_block8,__WL_block8Bytes);
      writeText(response,out, __WL_block9,__WL_block9Bytes);
      writeText(response,out, __WL_block10,__WL_block10Bytes);
      writeText(response,out, __WL_block11,__WL_block11Bytes);
      writeText(response,out, __WL_block12,__WL_block12Bytes);
      writeText(response,out, __WL_block13,__WL_block13Bytes);
      writeText(response,out, __WL_block14,__WL_block14Bytes);
      writeText(response,out, __WL_block15,__WL_block15Bytes);
      writeText(response,out, __WL_block16,__WL_block16Bytes);
      writeText(response,out, __WL_block17,__WL_block17Bytes);
      writeText(response,out, __WL_block18,__WL_block18Bytes);
      writeText(response,out, __WL_block19,__WL_block19Bytes);
      // Insert any additional page expiration code.
      
      writeText(response,out, __WL_block20,__WL_block20Bytes);
      
      response.setHeader("Pragma", "No-Cache");
      response.setDateHeader("Expires", 0);
      response.setHeader("Cache-Control", "no-Cache");

      writeText(response,out, __WL_block21,__WL_block21Bytes);
      writeText(response,out, __WL_block22,__WL_block22Bytes);
      writeText(response,out, __WL_block23,__WL_block23Bytes);
      
      
      //get the session context, creating it if absent
      com.ibm.ccd.common.context.AustinContext obj = null;
      // Reads the context without a lock first. Only on a miss does it lock the session and check
      // again, so two concurrent requests in one session cannot each create and store a separate
      // AustinContext.
      com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)
      session.getAttribute("ctx");
      if (ctx == null) {
          synchronized (session) {
          ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
          if (ctx == null){
                  ctx = new com.ibm.ccd.common.context.AustinContext();
                      session.setAttribute("ctx", ctx);
                    }
                  }
      }

      writeText(response,out, __WL_block24,__WL_block24Bytes);
      
      if ("mainWindow".equals(request.getParameter("mode"))) {
          
          // in main window mode
          doBody(out, request, ctx);
          
      } else {
          
          doBody(out, request, ctx);
          
      }

      writeText(response,out, __WL_block25,__WL_block25Bytes);
      writeText(response,out, __WL_block26,__WL_block26Bytes);
    } catch (Throwable exc) {
      // Unwinds body writers pushed during the page back to the original one, so that
      // handlePageException writes the error to the page's top-level output.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      ((PageContextImpl) pageContext).handlePageException(exc);
    }
  }
}
