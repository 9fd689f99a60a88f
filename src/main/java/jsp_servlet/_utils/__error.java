/*
 * Renders a localized server error page as UTF-8 HTML. Static text blocks are encoded to bytes
 * once, when the class loads; _jspService writes them in a fixed order and fills the gaps with
 * messages from an AustinContext kept in the session under "ctx". A "locale" request parameter,
 * when present, changes that shared context's locale before any message is read, so later requests
 * in the same session also use it. _isStale and _staticIsStale tell the container whether
 * /utils/error.jsp has changed.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

public final class __error extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * The servlet context is cast to StaleChecker, so this works only where the container's context
   * implements that interface; the result is the checker's verdict for /utils/error.jsp alone.
   */
  public boolean	_isStale() {
    weblogic.servlet.jsp.StaleChecker	checker =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    String[] __depends = {};
    long[] __lastModifiedTimes = {};
    if (checker.isResourceStale("/utils/error.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  /**
   * Performs the same check as _isStale, but with a checker the caller supplies, so no instance is
   * needed.
   */
  public static boolean	_staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    String[] __depends = {};
    long[] __lastModifiedTimes = {};
    if (checker.isResourceStale("/utils/error.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  /**
   * _getBytes clears this if the charset is unsupported. After that, _writeText always prints the
   * String and never passes on the null byte arrays that _getBytes returned.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Every block is encoded in this charset. _writeText uses those bytes only while the response
   * reports exactly this name.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
  
  /**
   * Sends one static block. The pre-encoded bytes go through the ByteWriter only while they still
   * match the response charset; otherwise the String is printed and encoded at write time. The
   * byte path assumes the writer really is a ByteWriter.
   */
  private static void _writeText(javax.servlet.ServletResponse response, 
    javax.servlet.jsp.JspWriter writer, String text, byte[] bytes)
    throws java.io.IOException {

    if  (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
        return;
    }
    writer.print(text);
  }

  /**
   * The comparison is exact and case-sensitive, so a response reporting "utf-8" or null counts as
   * changed and takes the print path.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse r) {
    String curEnc = r.getCharacterEncoding();
    if (_WL_ORIGINAL_ENCODING.equals(curEnc)) {
        return false;
    }
    return true;
  }

  /**
   * This runs during static initialization for each block. A failure clears the class-wide flag
   * instead of throwing, so the class still loads.
   */
  private static byte[] _getBytes(String text) {
    try {
        return text.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException e) {
        _WL_ENCODED_BYTES_OK = false;
        return null;
    }
  }
  
  /**
   * Static fields are initialized in textual order, so the flag and charset above are already set
   * when these _getBytes calls run.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of IBM\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright IBM Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
"- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
  private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
  private static final String _wl_block2 ="\n\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
  private static final String _wl_block3 ="\n\n<html>\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
  private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
  private static final String _wl_block5 ="\n<head>\n\n<title>";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
  private static final String _wl_block6 ="</title>\n"+
"<link rel=stylesheet href=\"/css/pa.css\" type=\"text/css\">\n\n"+
"<!-- i18n_begin by asmith, 2004-07-17 -->\n\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n"+
"<!-- i18n_end  -->\n\n"+
"<script src=\"/js/tools.js\"></script>\n\n"+
"</head>\n\n"+
"<body bgcolor=\"#c4c4c4\" text=\"#000000\" marginwidth=0 marginheight=0 leftmargin=0 topmargin=0>\n"+
"<table width=100% border=0 cellspacing=0 cellpadding=0>\n"+
"  <tr>\n"+
"    <td height=18 valign=top> \n"+
"\t\t<table width=\"100%\" height=\"30\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n"+
"\t\t  <tr>\n"+
"\t\t     <td width=\"160\" bgcolor=\"#000000\"><img src=\"../images/menu/banner_logo.gif\" width=\"160\" height=\"30\"></td>\n"+
"\t\t     <td width=\"100%\" bgcolor=\"#000000\">&nbsp;</td>\n"+
"\t\t     <td width=\"582\" bgcolor=\"#000000\"><img src=\"../images/menu/banner_graphic.gif\" width=\"582\" height=\"30\"></td>\n"+
"             <td width=\"83\" bgcolor=\"#000000\"><img src=\"../images/menu/banner_ibm.gif\" width=\"83\" height=\"30\"></td>\n"+
"\t\t  </tr>\n"+
"\t\t</table>\n"+
"    </td>\n"+
"  </tr>\n"+
"  <tr><td height=1 bgcolor=#000000></td></tr>\n"+
"  <tr><td height=1 bgcolor=#ffffff></td></tr>\n"+
"  <tr><td height=1 bgcolor=#000000></td></tr>\n"+
"  <tr>\n"+
"\t<td>\n"+
"      <table width=\"100%\" border=0 cellspacing=0 cellpadding=10 bgcolor=\"e4e4e4\">\n"+
"        <tr> \n"+
"          <td width=\"100%\"> \n"+
"            <p>&nbsp;</p>\n"+
"            <p><img src=\"/images/newlook/server_error.gif\" border=0 width=\"28\" height=\"28\" align=\"absmiddle\"><font size=\"4\"><b>&nbsp; \n"+
"              ";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
  private static final String _wl_block7 ="</b></font> <br>\n"+
"            </p>\n"+
"            <p>\n"+
"            <font size=\"2\"><b>";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
  private static final String _wl_block8 ="</b> \n"+
"            <p>";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
  private static final String _wl_block9 ="<br>\n"+
"              ";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
  private static final String _wl_block10 ="<br>\n"+
"            </p>\n"+
"            </font> \n"+
"            <p><font size=\"2\"><a href=\"/utils/enterLogin.jsp\"><b>";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);
  private static final String _wl_block11 ="</b></a></font></p>\n"+
"            <p>&nbsp;</p>\n"+
"          </td>\n"+
"        </tr>\n"+
"      </table>\n"+
"    </td>\n"+
"  </tr>\n"+
"  <tr> \n\t<td bgcolor='000000' height='1'><img src=\"/images/newlook/spacer.gif\" border=0 width=\"1\" height=\"1\"></td>\n"+
"  </tr>\n"+
"</table>\n"+
"</body>\n"+
"</html>\n\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


  public void _jspService(javax.servlet.http.HttpServletRequest request, 
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // This page context uses the session, an 8192-byte buffer and autoflush; its writer becomes
    // out.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    // Both the header and the content type name UTF-8, matching _WL_ORIGINAL_ENCODING, so
    // _writeText can use the pre-encoded bytes.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    	
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jspx_out = out;
    // getSession(true) creates a session if none exists, because the message context is stored
    // there.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      response.setContentType("text/html;charset=UTF-8");
      _writeText(response, out,_wl_block0,_wl_block0Bytes);
_writeText(response, out,_wl_block1,_wl_block1Bytes);
_writeText(response, out,_wl_block2,_wl_block2Bytes);
 
// The locale parameter is read through this wrapper rather than through the raw request.
javax.servlet.http.HttpServletRequest myrequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);

      _writeText(response, out,_wl_block3,_wl_block3Bytes);

 
   AustinContext ctx = null;

   // A fast unsynchronized read comes first. The check is then repeated while holding the session
   // lock, so two concurrent requests in one session cannot each create and store their own
   // context.
   ctx = (AustinContext)session.getAttribute("ctx");
   if (ctx == null) {
      synchronized (session) {
         ctx = (AustinContext) session.getAttribute("ctx");
         if (ctx == null) {
            // Create a new context

            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
         }
      }
   }                      


      _writeText(response, out,_wl_block4,_wl_block4Bytes);
 
   // Update the context with the operation's locale, if set.

   String l = myrequest.getParameter("locale");
   // A missing parameter leaves the stored locale as it is. Because the locale is set before the
   // messages below are fetched, they are already in the new locale.
   if (l != null) {
      ctx.getLocaleContext().setLocale(l);
   } 
      _writeText(response, out,_wl_block5,_wl_block5Bytes);

      // Each message is converted with toString, so a null lookup would throw and be handled by
      // the catch below. Block6 ends inside the bold heading, so the next message becomes that
      // heading.
      out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_WEBSPHERE_PRODUCT_CENTER_SERVER_ERROR_PAGE).toString()));
      _writeText(response, out,_wl_block6,_wl_block6Bytes);
      out.println(ctx.getMessage(ResourceList.GENERAL_INFO_SERVER_ERROR_OCCURRED).toString());
      _writeText(response, out,_wl_block7,_wl_block7Bytes);
      out.println(ctx.getMessage(ResourceList.GENERAL_INFO_SERVER_UNABLE_COMPLETE).toString());
      _writeText(response, out,_wl_block8,_wl_block8Bytes);
      out.println(ctx.getMessage(ResourceList.GENERAL_INFO_WEBSPHERE_PRODUCT_CENTER_SUPPORT).toString());
      _writeText(response, out,_wl_block9,_wl_block9Bytes);
      out.println(ctx.getMessage(ResourceList.GENERAL_INFO_REMEMBER_MENTION_FUNCTIONALITY).toString());
      _writeText(response, out,_wl_block10,_wl_block10Bytes);
      out.println(ctx.getMessage(ResourceList.GENERAL_INFO_WEBSPHERE_PRODUCT_CENTER_MAIN_PAGE).toString());
      _writeText(response, out,_wl_block11,_wl_block11Bytes);
    
    } catch (java.lang.Throwable ex) {
      // Pops nested body writers until the original writer is current again, so the error handler
      // writes to the top-level output.
      while (true) {
        if (out == null || out == _jspx_out) break;
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);

    }
  }
}
