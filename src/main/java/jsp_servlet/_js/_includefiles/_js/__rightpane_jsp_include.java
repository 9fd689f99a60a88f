/*
 * Serves a JavaScript snippet that defines a rightpane() function holding four localized loading
 * and wait messages, then stores its return value in the global RIGHTPANE. _jspService writes
 * fixed text blocks through _writeText, may add a Cache-Control header from the max_js_timeout
 * setting, and gets or creates the session's AustinContext. It then prints each message between
 * the quoted text blocks. _writeText chooses between the UTF-8 bytes that _getBytes built at class
 * load and plain printing, using _hasEncodingChanged and the shared static _WL_ENCODED_BYTES_OK
 * flag.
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
public final class __rightpane_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    // Starts true and is cleared by _getBytes if any block fails to encode. It is declared above
    // the byte arrays, so it already holds true when their initializers run, and a failure then
    // stays recorded instead of being reset.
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
    // This block and the three after it each end with an opening quote, and each following block
    // starts with the closing quote, so every printed message lands inside a JavaScript string
    // literal.
    private static final String _wl_block5 ="\n\nfunction rightpane()\n{\n  this.LOADING_PAGE_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    private static final String _wl_block6 ="\";\n  this.WAIT_TILL_ITEM_LOADING_JS = \"";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
    private static final String _wl_block7 ="\";\n  this.WAIT_TILL_PAGE_LOADING_JS = \"";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
    private static final String _wl_block8 ="\";\n  this.PLEASE_WAIT_JS = \"";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
    private static final String _wl_block9 ="\";\n  return this;\n}\n\nvar  RIGHTPANE = rightpane();\n\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

   
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
    java.io.File file;
    long lastModified;
    String path;

    // Returns true only when the container's stale checker reports that the source page no longer
    // matches the recorded timestamp.
    if (sc.isResourceStale("/js/includefiles/js/rightpane_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  // Same check as _isStale, but the caller supplies the checker, so no servlet instance or config
  // is needed.
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.io.File file;
    long lastModified;
    String path;

    if (sc.isResourceStale("/js/includefiles/js/rightpane_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException
    {
        // The byte path needs both a successful encoding of every block and a response still using
        // UTF-8; otherwise the writer re-encodes the string in whatever charset the response now
        // has.
        if( _WL_ENCODED_BYTES_OK && (!_hasEncodingChanged(response)) )
            ((ByteWriter)out).write( textBytes, text );
        else
            out.print(text);
    }

    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String wlEncoding = response.getCharacterEncoding();
        // A null encoding also counts as changed, because equals(null) is false.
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
            // Returning null is harmless only because the cleared flag stops _writeText from ever
            // passing these arrays on.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }


  public void _jspService (HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    ServletConfig config = this.getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspWriter out = null;
    // The writer buffers 8192 characters with autoflush. Because of that buffer, the newline
    // blocks written before the Cache-Control header do not commit the response.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");

    out = pageContext.getOut();
    final JspWriter _wl_writer = out;
    // Passing true creates a session when none exists, so the context lookup below always has a
    // session to read.
    HttpSession session = request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");

      _writeText(response, out, _wl_block0,  _wl_block0Bytes);
      _writeText(response, out, _wl_block1,  _wl_block1Bytes);
      _writeText(response, out, _wl_block2,  _wl_block2Bytes);
      _writeText(response, out, _wl_block3,  _wl_block3Bytes);
 
	// If max_js_timeout is set, send headers that let javascript files be cached for the specified amount of time (in seconds)

	  if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
	    // For a setting of "3600", the header becomes "max-age=3600, must-revalidate". The default
	    // "0" means no header is sent.
	    String cachetime = "max-age=" + Configuration.getValue("max_js_timeout", "0");
	    cachetime += ", must-revalidate";
	    response.setHeader("Cache-Control", cachetime); // set the response header
	  }

      _writeText(response, out, _wl_block4,  _wl_block4Bytes);
  	
  AustinContext ctx = (AustinContext) null;
  ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null )
  {
    // The attribute is read again under the session lock so that two concurrent requests in one
    // session cannot both create and store a separate context.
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
      // String.valueOf turns a null message into the text "null" rather than failing.
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.GENERAL_JAVASCRIPT_LOADING_PAGE ) ) );
      _writeText(response, out, _wl_block6,  _wl_block6Bytes);
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.GENERAL_JAVASCRIPT_WAIT_TILL_ITEM_LOADING ) ) );
      _writeText(response, out, _wl_block7,  _wl_block7Bytes);
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.GENERAL_JAVASCRIPT_WAIT_TILL_PAGE_LOADING ) ) );
      _writeText(response, out, _wl_block8,  _wl_block8Bytes);
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.GENERAL_JAVASCRIPT_PLEASE_WAIT ) ) );
      _writeText(response, out, _wl_block9,  _wl_block9Bytes);

    } catch( Throwable jspexError ) {
      // Unwinds any nested body writers back to the page's own writer before the error is handed
      // to the page context.
      while( (out != null) && (out != _wl_writer) ) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)(Object)pageContext).handlePageException( jspexError );
      return;
    }
  }
}
