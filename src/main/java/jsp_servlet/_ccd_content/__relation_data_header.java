/*
 * Renders a small HTML header page that shows a localized message naming an item and its category,
 * both taken from request parameters. _jspService gets or creates a session-scoped AustinContext
 * and reads "ctgName" and "display" through a FuzaoRequest wrapper. It cuts each value longer than
 * 30 characters and appends "...", HTML-escapes it, and passes both into a message from the
 * context. Static markup blocks are encoded to UTF-8 bytes once at class load, and _writeText
 * chooses between those bytes and plain printing. Any throwable unwinds to the outermost writer
 * and goes to the page-exception handler.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("all")
public final class __relation_data_header
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * A category name longer than this keeps its first 30 characters plus "...", so a 35-character
   * name is shown as 33 characters.
   */
  private static final int CTG_STR_MAX_LEN = 30;
  private static final int ITM_STR_MAX_LEN = 30;
  /**
   * Declared before the byte-block fields so its true initializer runs first; declared after them,
   * it would overwrite a false set by _getBytes during class initialization.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used for every pre-encoded block; _hasEncodingChanged compares the response charset
   * against it.
   */
  private static final String originalEncoding = "UTF-8";
  private static final java.lang.String _wl_block2 =
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n";
  private static final byte[] _wl_block2Bytes =
_getBytes(_wl_block2);

  private static final java.lang.String _wl_block3 =
"\n\n";
  private static final byte[] _wl_block3Bytes =
_getBytes(_wl_block3);

  private static final java.lang.String _wl_block4 =
"\n";
  private static final byte[] _wl_block4Bytes =
_getBytes(_wl_block4);

  private static final java.lang.String _wl_block6 =
"\n";
  private static final byte[] _wl_block6Bytes =
_getBytes(_wl_block6);

  private static final java.lang.String _wl_block7 =
"\n\n";
  private static final byte[] _wl_block7Bytes =
_getBytes(_wl_block7);

  private static final java.lang.String _wl_block8 =
"\n<html ";
  private static final byte[] _wl_block8Bytes =
_getBytes(_wl_block8);

  /**
   * Written between "<html " and ">" only for bidi locales, giving the page right-to-left layout.
   */
  private static final java.lang.String _wl_block9 =
" dir=\"RTL\" ";
  private static final byte[] _wl_block9Bytes =
_getBytes(_wl_block9);

  private static final java.lang.String _wl_block10 =
">\n<body style='background-color: rgb(70,100,128); filter: progid:DXImageTransform.Microsoft.Alpha( style=1,opacity=100,finishOpacity=25,startX=0,finishX=100,startY=100,finishY=0); '>\n<div style='height: 22px;padding:5px;font-family: arial, verdana, tahoma, sans-serif;font-size: 10pt;font-weight: bold;color: #FFFFFF;'>";
  private static final byte[] _wl_block10Bytes =
_getBytes(_wl_block10);

  private static final java.lang.String _wl_block11 =
"</div>\n</body>\n</html>\n\n";
  private static final byte[] _wl_block11Bytes =
_getBytes(_wl_block11);


  /**
   * Asks the servlet context, cast to StaleChecker, whether the page resource changed since the
   * recorded build; _staticIsStale runs the same check with a checker passed in.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker __sc =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.lang.Object pageContext = null;
    long __fileLastModified, __beanLastModified;
    if (__sc.isResourceStale("/ccd_content/relation_data_header.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }


  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    java.lang.Object pageContext = null;
    long __fileLastModified, __beanLastModified;
    if (__sc.isResourceStale("/ccd_content/relation_data_header.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * The fast path writes the cached bytes through the ByteWriter cast. The fallback prints the
   * string so the writer encodes it in the response's current charset, keeping UTF-8 bytes out of
   * a differently encoded response.
   */
  private static void _writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, java.lang.String text, byte[] b1) throws java.io.IOException {
    if (encodedBytesOk && !_hasEncodingChanged(res)) {
          ((weblogic.servlet.jsp.ByteWriter)out).write(b1, text);
    }
    else {
      out.print(text);
    }

  }

  /**
   * Case-sensitive comparison, so a charset reported as "utf-8" or as null counts as changed and
   * sends output down the print path.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse res) {
    if (originalEncoding.equals(res.getCharacterEncoding())) {
        return false; // the encoding is unchanged
    }
    return true;
  }

  /**
   * Returns null on failure, but _writeText then never reads the bytes because encodedBytesOk is
   * already false.
   */
  private static byte[] _getBytes(java.lang.String text) {
    byte[] result = null;
    try {
      result = text.getBytes("UTF-8");
    }
    catch (java.io.UnsupportedEncodingException uee) {
      encodedBytesOk = false;
    }
    return result;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = this.getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    java.lang.Object page = this;
    __relation_data_header pageInstance = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    java.lang.Object pageContext = null;
    // Session enabled, 8192-byte buffer, autoflush on; all page output goes through this context's
    // writer.
    javax.servlet.jsp.PageContext pageContext0 = _jspxFactory.getPageContext((javax.servlet.jsp.JspPage)page, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");

    pageContext = pageContext0;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter)pageContext0.getOut();
    // Kept so the catch block can pop nested body writers back to this one.
    javax.servlet.jsp.JspWriter _wl_originalOut = out;

    // session_begin
    javax.servlet.http.HttpSession session = request.getSession(true);
    // session_end

    try {

      response.setContentType("text/html;charset=UTF-8");
      // copyright-text_begin

      _writeText(response, out, _wl_block2, _wl_block2Bytes);
;

      // end copyright-text_begin
      _writeText(response, out, _wl_block3, _wl_block3Bytes);
;
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
;

      // the context bean is kept in the session and created on first use
      AustinContext ctx = (AustinContext) session.getAttribute("ctx");
      // Checked again under the session lock so concurrent requests in one session create at most
      // one AustinContext; the second lookup finds one stored while this request waited.
      if (ctx == null) {
        synchronized(session) {
          ctx = (AustinContext) session.getAttribute("ctx");
          if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }

      // end useBean - AustinContext
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
;
      _writeText(response, out, _wl_block7, _wl_block7Bytes);
;

        HttpServletRequest scopedRequest = new FuzaoRequest(request);
	String ctgString = scopedRequest.getParameter("ctgName");
	String itmString = scopedRequest.getParameter("display");

	String ctgString1 = StringUtils.escapeForHTML(ctgString);
	String itmString1 = StringUtils.escapeForHTML(itmString);

        // Truncation happens before escaping so an entity such as &amp; is never cut in half; the
        // limit counts raw characters.
        if (ctgString.length() > CTG_STR_MAX_LEN) {
          ctgString = ctgString.substring(0, CTG_STR_MAX_LEN);
          ctgString += "...";
        }
        // Escaping the shortened value stops request text from being read as markup when it is
        // printed.
        String ctgStringOut = StringUtils.escapeForHTML(ctgString);
        if (itmString.length() > ITM_STR_MAX_LEN) {
          itmString = itmString.substring(0, ITM_STR_MAX_LEN);
          itmString += "...";
        }
        String itmStringOut = StringUtils.escapeForHTML(itmString);

      _writeText(response, out, _wl_block8, _wl_block8Bytes);

	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	      _writeText(response, out, _wl_block9, _wl_block9Bytes);

	}

      _writeText(response, out, _wl_block10, _wl_block10Bytes);

	    
        // The arguments are item first and then category; the resource text decides where each one
        // appears.
        out.print(ctx.getMessage(ResourceList.CONTENT_INFO_LOCATION_DATA_HEAD, new Object[] {itmStringOut , ctgStringOut }));


      _writeText(response, out, _wl_block11, _wl_block11Bytes);
;


    }
    catch( java.lang.Throwable t){
      // if an exception occurred,
      // skip out to the outermost buffer. Then hand off to the
      // page error handler or throw it up to our caller

      // now, pop out to the outer-most buffer
      while (out != null && out != _wl_originalOut) {
        // Discards buffered body writers so error output reaches the page's original writer.
        out = pageContext0.popBody();
      }

      // let the page clean up as best it can, this call
      // will forward to the page error page if one exists
      // or will rethrow the exception if none exists
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
      return; 
    }
  }

}
