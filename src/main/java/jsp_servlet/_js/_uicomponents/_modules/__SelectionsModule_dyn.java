/*
 * Serves a JavaScript fragment that sets six SelectionsModule properties: three page URLs, a
 * selection-type value and two localized messages. Fixed text segments are encoded to UTF-8 bytes
 * once, at class load, and _writeText writes them between the dynamic values. An AustinContext,
 * kept in the session under "ctx" and created on first use, supplies the URLs and the messages. On
 * any error, pushed body writers are unwound before the page context handles the exception.
 */
package jsp_servlet._js._uicomponents._modules;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;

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

public final class __SelectionsModule_dyn extends JspBase implements StaleIndicator {
    static int subMenu = ResourceList.PAGE_OBJ_MODULE_STATE_SERVER;

    /**
     * Casts the servlet context to StaleChecker and reports whether the page resource has changed
     * since the recorded timestamp.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        Object changeLockObj = null;
        long lastModified = 0;
        if (checker.isResourceStale("/js/uicomponents/modules/SelectionsModule_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }
  
  /**
   * Performs the same resource check as _isStale, but with a checker supplied by the caller
   * instead of one taken from the servlet context.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object changeLockObj = null;
    long lastModified = 0;
    if (checker.isResourceStale("/js/uicomponents/modules/SelectionsModule_dyn.jsp", 1191433292000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

    /**
     * Declared before the byte arrays so that it is already true when their initializers run;
     * getBytes can then clear it without a later initializer setting it back.
     */
    private static boolean encodedBytesOk = true;

    private static final String originalEncoding = "UTF-8";

    /**
     * Each text segment is paired with its UTF-8 bytes; the pairs are written in numeric order
     * around the dynamic values.
     */
    private static final java.lang.String  text0 = "\n\n";
    private static final byte[]  text0Bytes = getBytes( text0 );
    private static final java.lang.String  text1 = "\n";
    private static final byte[]  text1Bytes = getBytes( text1 );
    private static final java.lang.String  text2 = "\n";
    private static final byte[]  text2Bytes = getBytes( text2 );
    private static final java.lang.String  text3 = "\n\n\n\n";
    private static final byte[]  text3Bytes = getBytes( text3 );
    private static final java.lang.String  text4 = "\n";
    private static final byte[]  text4Bytes = getBytes( text4 );
    private static final java.lang.String  text5 = "\n\n\nSelectionsModule.URL_CAT_PREVIEW_SELECT = '";
    private static final byte[]  text5Bytes = getBytes( text5 );
    private static final java.lang.String  text6 = "';\nSelectionsModule.URL_CAT_BROWSE_SELECT = '";
    private static final byte[]  text6Bytes = getBytes( text6 );
    private static final java.lang.String  text7 = "';\nSelectionsModule.URL_ITEM_DATA_ENTRY = '";
    private static final byte[]  text7Bytes = getBytes( text7 );
    private static final java.lang.String  text8 = "';\nSelectionsModule.ENUM_STATICSELECTION = '";
    private static final byte[]  text8Bytes = getBytes( text8 );
    private static final java.lang.String  text9 = "';\nSelectionsModule.I18N_WORKFLOW_INFO_EDIT = \"";
    private static final byte[]  text9Bytes = getBytes( text9 );
    private static final java.lang.String  text10 = "\";\nSelectionsModule.I18N_CATALOG_INFO_EDIT_ALL_TXT = \"";
    private static final byte[]  text10Bytes = getBytes( text10 );
    private static final java.lang.String  text11 = "\";\n";
    private static final byte[]  text11Bytes = getBytes( text11 );

    private static void _writeText(ServletResponse out, JspWriter w, String s, byte[] b)
        throws IOException {
      // The byte path relies on w being a ByteWriter and on the response still using UTF-8;
      // otherwise the string is printed, so the writer encodes it for the current charset.
      if (encodedBytesOk && !hasEncodingChanged(out))
        ((ByteWriter) w).write(b,s);
      else
        w.print(s);
    }

    // Whether the response encoding differs from the page encoding
    private static boolean hasEncodingChanged(ServletResponse out) {
      String encodingC = out.getCharacterEncoding();
      // A null response encoding does not equal "UTF-8", so it is treated as changed and forces
      // the print path.
      return originalEncoding.equals(encodingC) ? false : true;
    }

    // Get the bytes of a string for calling the ByteWriter directly
    private static byte[] getBytes(String s) {
      try {
        return s.getBytes( "UTF-8" );
      }
      catch (UnsupportedEncodingException e) {
        // Clearing the flag keeps _writeText from ever passing the null array returned below to
        // the ByteWriter.
        encodedBytesOk = false;
      }
      return null;
    }



  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();
    Object changeLockObj = null;

 __SelectionsModule_dyn page = this;

 JspFactory factory = JspFactory.getDefaultFactory();
 // Arguments: no error page, a session is required, an 8192-character buffer, and autoflush on.
 PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader( "Content-Type", "text/html; charset=UTF-8" );
    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so that the catch block can pop nested body writers back to it.
    JspWriter w = out; /* the original non-buffer writer */
    HttpSession session = request.getSession(true);


    try {
      response.setContentType("text/html;charset=UTF-8");
      _writeText(response, out, text0, text0Bytes);
      _writeText(response, out, text1, text1Bytes);
      _writeText(response, out, text2, text2Bytes);
      _writeText(response, out, text3, text3Bytes);

//	Get a reference to the AustinContext object.
AustinContext ctx = null;
// First read is unlocked; the locked re-read stops two concurrent requests in one session from
// each creating and storing a separate context.
ctx=(AustinContext) session.getAttribute("ctx");
if (ctx == null) {
         synchronized (session) {
            ctx=(AustinContext) session.getAttribute("ctx");
            if (ctx==null) {
                ctx=new AustinContext();
	       session.setAttribute("ctx",ctx);
            }
         }
}
      _writeText(response, out, text4, text4Bytes);
      _writeText(response, out, text5, text5Bytes);
       // String.valueOf writes the text "null" if getURL returns null; the value lands inside a
       // single-quoted JavaScript string.
       out.print( String.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT)) );
      _writeText(response, out, text6, text6Bytes);
       out.print( String.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT)) );
      _writeText(response, out, text7, text7Bytes);
       out.print( String.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY)) );
      _writeText(response, out, text8, text8Bytes);
       // Emits the db field of the static-selection enum constant.
       out.print( String.valueOf(SelectionTypeEnum.STATICSELECTION_ENUM.db) );
      _writeText(response, out, text9, text9Bytes);
       // Localized messages go inside double-quoted JavaScript strings, unlike the single-quoted
       // URLs above.
       out.print( String.valueOf(ctx.getMessage(ResourceList.WORKFLOW_INFO_EDIT)) );
      _writeText(response, out, text10, text10Bytes);
       out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_EDIT_ALL_TXT)) );
      _writeText(response, out, text11, text11Bytes);
    }
    catch (Throwable e){
      // Pops body writers until out is the top-level writer again, so the exception handler writes
      // to the real response stream.
      while ((out != null) && (out != w))
	out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
