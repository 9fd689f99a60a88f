/*
 * Serves a JavaScript fragment that defines all_spell_ui(), whose object holds three localized
 * spell-checker UI messages, and assigns its result to the global ALL_SPELL_UI. _jspService gets a
 * page context and writer, sets Cache-Control when max_js_timeout is not "0", and makes sure the
 * session holds a context object under "ctx". It then alternates fixed text blocks with messages
 * from that context. _getBytes encodes each block to UTF-8 once, and _writeText writes those bytes
 * only while encoding succeeded and the response charset is still UTF-8. _isStale and
 * _staticIsStale let the container check whether the source page changed.
 */
package jsp_servlet._js._includefiles._spell;

import java.io.IOException;

import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.PageContextImpl;

public final class __all_spell_ui_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    
    /**
     * Asks the servlet context, cast to a StaleChecker, whether this page's source is stale; true
     * makes the container reload it.
     */
    public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker application = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
      com.ibm.ccd.common.context.AustinContext ctx = null;
      long lastModified = 0;
	
      if (application.isResourceStale("/js/includefiles/spell/all_spell_ui_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
	return false;
    }
    /**
     * Static form of _isStale that takes the checker as an argument.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker application) {
      com.ibm.ccd.common.context.AustinContext ctx = null;
      long lastModified = 0;
	if (application.isResourceStale("/js/includefiles/spell/all_spell_ui_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles"))
        return true;
      return false;
    }
      
  /**
   * Shared by all instances; once _getBytes clears it, _writeText prints strings for the life of
   * the class.
   */
  private static boolean  encodedBytesOk = true;
  private final static String originalEncoding = "UTF-8";
  private final static String  _wl_block0 ="\n";
  /**
   * Initializers run top to bottom, so encodedBytesOk is true before the first _getBytes call.
   */
  private final static byte[]  _wl_block0Bytes = _getBytes(_wl_block0);
  private final static String  _wl_block1 ="\n";
  private final static byte[]  _wl_block1Bytes = _getBytes(_wl_block1);
  private final static String  _wl_block2 ="\n\n\n\n";
  private final static byte[]  _wl_block2Bytes = _getBytes(_wl_block2);
  private final static String  _wl_block3 ="\n\n";
  private final static byte[]  _wl_block3Bytes = _getBytes(_wl_block3);
  private final static String  _wl_block4 ="\n";
  private final static byte[]  _wl_block4Bytes = _getBytes(_wl_block4);
  /**
   * Blocks 5 to 8 frame three string literals: each block closes the previous literal and opens
   * the next, and block 8 closes the last, returns this and assigns the global.
   */
  private final static String  _wl_block5 ="\n\nfunction all_spell_ui()\n{\n  this.ALL_UNDO_JS = \"";
  private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);
  private final static String  _wl_block6 ="\";\n  this.ALL_IGNORE_JS = \"";
  private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);
  private final static String  _wl_block7 ="\";\n  this.ALL_UNEXPECTED_ERROR_JS = \"";
  private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);
  private final static String  _wl_block8 ="\";\n  return this;\n}\n\nvar  ALL_SPELL_UI = all_spell_ui();\n\n";
  private final static byte[]  _wl_block8Bytes = _getBytes(_wl_block8);


    /**
     * Writes pre-encoded bytes through the ByteWriter only when they match the response charset;
     * otherwise prints the string so the writer encodes it.
     */
    private static void  _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes)
      throws IOException
    {
      if (encodedBytesOk && !_hasEncodingChanged(response))
        ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
      else
        out.print(text);
    }


    /**
     * Any charset not exactly "UTF-8", including null or a lower-case spelling, counts as changed.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
      if (originalEncoding.equals(response.getCharacterEncoding()))
        return false;
      else
        return true;
    }


    /**
     * Returns null and clears encodedBytesOk when UTF-8 is unsupported, which keeps null arrays
     * off the byte path.
     */
    private static byte[] _getBytes(String v) {
       try {
         return v.getBytes(originalEncoding);
       } catch (java.io.UnsupportedEncodingException e) {
         encodedBytesOk = false; 
         return null;
       }
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
      throws IOException, javax.servlet.ServletException
    {
      getServletConfig().getServletContext();
      com.ibm.ccd.common.context.AustinContext ctx = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    __all_spell_ui_jsp_include __page = this;
    // Page context with session support, an 8192-character buffer and autoflush.
    pageContext = JspFactory.getDefaultFactory().getPageContext(__page, request, response, null, true, 8192 ,true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out = pageContext.getOut();
    javax.servlet.jsp.JspWriter out_ = out;
    // Passing true creates a session if needed, so the lookups below always have one.
    javax.servlet.http.HttpSession session = request.getSession(true);

   try{


      // Also sets the response charset checked by _hasEncodingChanged.
      response.setContentType("text/html;charset=UTF-8");

      _writeText(response, out,_wl_block0, _wl_block0Bytes);

      _writeText(response, out,_wl_block1, _wl_block1Bytes);
      //  all_spell_ui_jsp_include.jsp
      //  included file for internationalization support
      //  This javascript file contains all spell ui message to agents.
      //  ===================================

      _writeText(response, out,_wl_block2, _wl_block2Bytes);


      _writeText(response, out,_wl_block3, _wl_block3Bytes);
   // Default "0" leaves caching headers unset; "600" would give "max-age=600, must-revalidate".
   if (!(com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0").equals("0"))){
      response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
      }

      _writeText(response, out,_wl_block4, _wl_block4Bytes);

        com.ibm.ccd.common.context.AustinContext async_ctx = null;
    
        // Double-checked lookup under the session lock, so two concurrent first requests in one
        // session don't each store a new context.
        async_ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
        if (async_ctx == null)
        {
          synchronized(session)
          {
            async_ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
            if (async_ctx == null)
            {
              async_ctx = new com.ibm.ccd.common.context.AustinContext();
              session.setAttribute("ctx",async_ctx);
            }
          }
        }
      
      _writeText(response, out,_wl_block5, _wl_block5Bytes);
      // A null message prints as "null" via String.valueOf; each one sits between the quotes
      // opened and closed by the surrounding blocks.
      out.print(String.valueOf(async_ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_ALL_UNDO)));
      _writeText(response, out,_wl_block6, _wl_block6Bytes);
      out.print(String.valueOf(async_ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_ALL_IGNORE)));
      _writeText(response, out,_wl_block7, _wl_block7Bytes);
      out.print(String.valueOf(async_ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_ALL_UNEXPECTED_ERROR)));
      _writeText(response, out,_wl_block8, _wl_block8Bytes);

      } catch (Throwable __ee){
        // Unwinds body writers pushed during the page until out is back to out_, then hands the
        // error to the page's exception handler.
        for (;;) {
          if (out != null && out != out_) out = pageContext.popBody(); else break;
        }
        ((PageContextImpl) pageContext).handlePageException(__ee); }  }}
