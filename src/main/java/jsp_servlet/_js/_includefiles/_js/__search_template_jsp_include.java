/*
 * Serves a JavaScript snippet that defines search_template(), which holds one localized
 * attribute-picker message, and assigns its return value to the global SEARCH_TEMPLATE.
 * _jspService writes fixed text blocks through _writeText and may set a Cache-Control header from
 * max_js_timeout. It then reuses or creates the AustinContext kept in the session under "ctx" and
 * prints the message between two quoted blocks. The UTF-8 byte arrays and the _WL_ENCODED_BYTES_OK
 * flag are built once at class load and shared by every request.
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
public final class __search_template_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    // Must stay declared before the byte arrays. Their initializers call _getBytes, which can set
    // this flag to false, and a later initializer would overwrite that with true.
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
    // Ends with an opening double quote. The next block starts with the closing one, so the
    // printed message becomes a JavaScript string value.
    private static final String _wl_block5 ="\n\nfunction search_template()\n{\n  this.ATTRIBUTE_PICKER_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    private static final String _wl_block6 ="\";\n  return this;\n}\n\nvar  SEARCH_TEMPLATE = search_template();\n\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

   
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();
    java.io.File file;
    long lastModified;
    String path;

    // Reports staleness only when the container's checker finds the source page changed against
    // the recorded timestamp.
    if (sc.isResourceStale("/js/includefiles/js/search_template_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.io.File file;
    long lastModified;
    String path;

    if (sc.isResourceStale("/js/includefiles/js/search_template_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
    return false;
  }
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException
    {
        // Writes the ready-made UTF-8 bytes only while every block encoded and the response
        // encoding still equals "UTF-8". In every other case the text is printed and encoded by
        // the writer.
        if( _WL_ENCODED_BYTES_OK && (!_hasEncodingChanged(response)) )
            ((ByteWriter)out).write( textBytes, text );
        else
            out.print(text);
    }

    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String wlEncoding = response.getCharacterEncoding();
        // A response with no encoding set (null) is treated as changed, which selects the printing
        // path.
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
            // Clearing the shared flag disables the byte path for every block, not just this one.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }


  public void _jspService (HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    ServletConfig config = this.getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspWriter out = null;
    // The 8192-character autoflushing buffer keeps the response uncommitted while the early
    // newline blocks are written, so headers can still be set afterwards.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");

    out = pageContext.getOut();
    final JspWriter _wl_writer = out;
    HttpSession session = request.getSession(true);
    try {
      response.setContentType("text/html;charset=UTF-8");

      _writeText(response, out, _wl_block0,  _wl_block0Bytes);
      _writeText(response, out, _wl_block1,  _wl_block1Bytes);
      _writeText(response, out, _wl_block2,  _wl_block2Bytes);
      _writeText(response, out, _wl_block3,  _wl_block3Bytes);
 
	// If max_js_timeout is set, send headers that let javascript files be cached for the specified amount of time (in seconds)

	  if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
	    // The configured value is inserted unchanged; for example, "600" yields "max-age=600,
	    // must-revalidate".
	    String cachetime = "max-age=" + Configuration.getValue("max_js_timeout", "0");
	    cachetime += ", must-revalidate";
	    response.setHeader("Cache-Control", cachetime); // set the response header
	  }

      _writeText(response, out, _wl_block4,  _wl_block4Bytes);
  	
  AustinContext ctx = (AustinContext) null;
  ctx = (AustinContext) session.getAttribute("ctx");
  if( ctx == null )
  {
    // The second lookup inside the session lock keeps racing requests in one session from each
    // storing their own context.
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
      // The message comes from the session context; a null result prints as "null".
      out.print( String.valueOf( ctx.getJavaScriptMessage( ResourceList.ATTRIBUTE_JAVASCRIPT_ATTRIBUTE_PICKER ) ) );
      _writeText(response, out, _wl_block6,  _wl_block6Bytes);

    } catch( Throwable jspexError ) {
      // Pops body writers until the page's original writer is current again, then passes the
      // throwable to the page context's exception handler.
      while( (out != null) && (out != _wl_writer) ) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)(Object)pageContext).handlePageException( jspexError );
      return;
    }
  }
}
