/*
 * Serves a JavaScript snippet that defines selectsearch(), which holds three localized search
 * messages, and assigns its return value to the global SELECTSEARCH. Each request runs
 * _jspService, which emits fixed text blocks through _writeText, may add a Cache-Control header
 * when max_js_timeout is not "0", and fetches or creates the session's AustinContext. The context
 * then supplies each message, which is printed between the quoted blocks. _writeText sends the
 * UTF-8 bytes that _getBytes built at class load unless encoding failed or the response charset
 * has changed.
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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * This is an auto-generated class for a JSP file. Do not modify!
 */
@SuppressWarnings({ "unused", "cast" })
public final class __selectSearch_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    // Shared by all requests. It is set false once if any block cannot be encoded, and its place
    // above the byte arrays keeps that false from being overwritten by its own initializer.
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
    private static final String _wl_block0 ="\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
    private static final String _wl_block2 ="\n\n\n\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
    private static final String _wl_block3 ="\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
    // Blocks 5 through 8 alternate with three printed messages. Each block closes the previous
    // string literal and opens the next, so each message is quoted in the script.
    private static final String _wl_block5 ="\n\nfunction selectsearch()\n{\n  this.SEARCH_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    private static final String _wl_block6 ="\";\n  this.CATALOG_SEARCH_JS = \"";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
    private static final String _wl_block7 ="\";\n  this.FINISHED_SEARCHING_ATTRIBUTES_JS = \"";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
    private static final String _wl_block8 ="\";\n  return this;\n}\n\nvar  SELECTSEARCH = selectsearch();\n\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

   
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
    java.io.File file;
    long lastModified;
    String path;

    // Returns true only if the container's stale checker finds the source page changed since the
    // recorded timestamp.
    if (sc.isResourceStale("/js/includefiles/js/selectSearch_js_include.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.io.File file;
    long lastModified;
    String path;

    // Static variant of the same check, taking the checker as an argument instead of reading it
    // from the servlet config.
    if (sc.isResourceStale("/js/includefiles/js/selectSearch_js_include.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException
    {
        // The byte path is taken only when all blocks encoded and the response still reports
        // "UTF-8". Otherwise print() encodes the text in the response's current charset.
        if( _WL_ENCODED_BYTES_OK && (!_hasEncodingChanged(response)) )
            ((ByteWriter)out).write( textBytes, text );
        else
            out.print(text);
    }

    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String wlEncoding = response.getCharacterEncoding();
        // Any other value, including null when no encoding is set, counts as a change.
        if (_WL_ORIGINAL_ENCODING.equals(wlEncoding))
          return false;
        return true;
    }

    private static byte[] _getBytes(String text)
    {
        try
        {
            return text.getBytes( _WL_ORIGINAL_ENCODING );
        }
        catch (UnsupportedEncodingException e)
        {
            // The null return is never written, because the cleared flag sends every later
            // _writeText call to print().
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }


  public void _jspService (HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    ServletConfig config = this.getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspWriter out = null;
    // With an 8192-character buffer and autoflush, the short blocks written first stay buffered,
    // so the Cache-Control header set afterwards still reaches the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");

    out = pageContext.getOut();
    final JspWriter _wl_writer = out;
    // With true, a missing session is created, so the shared context can always be stored.
    HttpSession session = request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");

      _writeText(response, out, _wl_block0,  _wl_block0Bytes);
      _writeText(response, out, _wl_block1,  _wl_block1Bytes);
      _writeText(response, out, _wl_block2,  _wl_block2Bytes);
      _writeText(response, out, _wl_block3,  _wl_block3Bytes);
 
	// If max_js_timeout is set, send headers that let javascript files be cached for the specified amount of time (in seconds)

	  if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
	    // A setting of "86400" gives the header "max-age=86400, must-revalidate". When the setting
	    // is missing, the default "0" skips this branch.
	    String cachetime = "max-age=" + Configuration.getValue("max_js_timeout", "0");
	    cachetime += ", must-revalidate";
	    response.setHeader("Cache-Control", cachetime); // set the response header
	  }

      _writeText(response, out, _wl_block4,  _wl_block4Bytes);
  	
  AustinContext ctx = (AustinContext) null;
  ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null )
  {
    // A first unlocked read keeps the common path cheap. The repeated read under the session lock
    // ensures only one context is created per session even when requests overlap.
    synchronized(session)
    {
      ctx = (AustinContext) session.getAttribute("ctx");
      if( ctx == null )
      {
        ctx = new AustinContext();
        session.setAttribute("ctx",ctx);
      }
    }
  }

      _writeText(response, out, _wl_block5,  _wl_block5Bytes);
      // Each message is looked up through the session context; String.valueOf prints a null result
      // as "null".
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.GENERAL_JAVASCRIPT_SEARCH ) ) );
      _writeText(response, out, _wl_block6,  _wl_block6Bytes);
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.CATALOG_JAVASCRIPT_CATALOG_SEARCH ) ) );
      _writeText(response, out, _wl_block7,  _wl_block7Bytes);
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.CATALOG_JAVASCRIPT_FINISHED_SEARCHING_ATTRIBUTES ) ) );
      _writeText(response, out, _wl_block8,  _wl_block8Bytes);

    } catch( Throwable jspexError ) {
      // Restores the page's own writer by popping nested bodies, then delegates the error to the
      // page context handler and returns.
      while( (out != null) && (out != _wl_writer) ) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)(Object)pageContext).handlePageException( jspexError );
      return;
    }
  }
}
