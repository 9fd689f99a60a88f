/*
 * Produces a JavaScript snippet defining ccdmain(), whose MENU_HELP_JS and MENU_RELEASE_NOTES_JS
 * fields are filled with messages from the session's AustinContext, and stores its result in the
 * global CCDMAIN. The text blocks and their UTF-8 byte copies are built once when the class loads.
 * _jspService then writes them in order through _writeText, which picks bytes or characters
 * depending on the response encoding. The context is kept in the session under "ctx" and created
 * there if absent.
 */
package jsp_servlet._js._includefiles._utils;

import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 *  This class has all of the global messages.
 */
public final class __ccdMain_jsp_include extends weblogic.servlet.jsp.JspBase implements StaleIndicator
{
    public
    __ccdMain_jsp_include() { 
    }
    /**
     * Shared by all requests; once _getBytes clears it, the byte path stays off for the life of
     * the class. Its declaration must stay above the block fields so its initializer runs before
     * any _getBytes call.
     */
    private static boolean _WL_ENCODED_BYTES_OK=true;
    private static final String _WL_ORIGINAL_ENCODING="UTF-8";

    /**
     * Uses this servlet's context as the StaleChecker and reports whether the JSP source at this
     * path changed against the recorded stamp, which makes the container reload the class.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
        Object depend = null;
        long lastModified = 0;

        if (sci.isResourceStale("/js/includefiles/utils/ccdMain_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Static form of _isStale for callers that hold a checker but no instance.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object depend = null;
        long lastModified = 0;

        if (sci.isResourceStale("/js/includefiles/utils/ccdMain_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    private static final java.lang.String _wl_block0 =
"\n";
    private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

    private static final java.lang.String _wl_block1 =
"\n"; 
    private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

    private static final java.lang.String _wl_block2 =
"\n\n\n\n"; 
    private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

    private static final java.lang.String _wl_block3 =
"\n\n"; 
    private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

    private static final java.lang.String _wl_block4 =
"\n"; 
    private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

    /**
     * The two messages are printed between these blocks. Block 5 ends with an opening quote, block
     * 6 closes one string and opens the next, and block 7 closes the last and calls ccdmain().
     */
    private static final java.lang.String _wl_block5 =
"\n\nfunction ccdmain()\n{\n  this.MENU_HELP_JS = \""; 
    private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

    private static final java.lang.String _wl_block6 =
"\";\n  this.MENU_RELEASE_NOTES_JS = \""; 
    private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

    private static final java.lang.String _wl_block7 =
"\";\n  return this;\n}\n\nvar  CCDMAIN = ccdmain();\n\n"; 
    private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

    private static void _writeText( ServletResponse response, JspWriter out, String text, byte[] rawText )
            throws IOException
    {
        // Writes the prepared bytes directly when allowed. If encoding failed at load time or the
        // response no longer uses UTF-8, the string is printed and the writer converts it.
        if ( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged( response ) )
        {
            ( (ByteWriter) out ).write( rawText, text );
        }
        else
        {
            out.print( text );
        }
    }

    private static boolean _hasEncodingChanged( ServletResponse response )
    {
        // For example, a response encoding of "UTF-8" means unchanged. Null or any other spelling,
        // even "utf-8", is treated as changed and falls back to printing.
        String current = response.getCharacterEncoding();
        if ( _WL_ORIGINAL_ENCODING.equals( current ) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    private static byte[] _getBytes( String s )
    {
        try
        {
            return s.getBytes( _WL_ORIGINAL_ENCODING );
        }
        catch ( UnsupportedEncodingException use )
        {
            // A failure returns null for that block and disables raw bytes for every later write,
            // so the null array is never handed to the writer.
            _WL_ENCODED_BYTES_OK = false;
        }

        return null;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
    throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        Object page = (Object) this;
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object outTmp = null;
		JspWriter _originalOut = null;

    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // No error page, session required, 8192-character buffer and autoflush.
    pageContext = _jspxFactory.getPageContext(this, request, response,null,true,8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    session = request.getSession(true);
    out = pageContext.getOut();
    
		_originalOut = out;

		try {
			outTmp = out;
			// Sets the response charset that _hasEncodingChanged later reads; this must happen
			// before the first _writeText call.
			response.setContentType("text/html;charset=UTF-8");

            _writeText( response, out, _wl_block0, _wl_block0Bytes );
            _writeText( response, out, _wl_block1, _wl_block1Bytes );
            _writeText( response, out, _wl_block2, _wl_block2Bytes );
            _writeText( response, out, _wl_block3, _wl_block3Bytes );
    
        // The default "0" means no Cache-Control header. A setting of 600 sends "max-age=600,
        // must-revalidate". Setting the header still works because only a few buffered characters
        // have been written and the response is not yet committed.
        if ( !Configuration.getValue( "max_js_timeout", "0" ).equals( "0" ) )
        {
    response.setHeader(
      "Cache-Control",
      "max-age=" + Configuration.getValue( "max_js_timeout", "0" ) + ", must-revalidate" ); 
    
        }
        
            _writeText( response, out, _wl_block4, _wl_block4Bytes );
 
      /*
        Make sure the context exists in this thread's session.
      */
      com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute( "ctx" );
      if ( ctx == null )
      {
        synchronized ( session )
        {
          // Second check inside the lock: another request on the same session may have stored a
          // context between the first read and acquiring the lock.
          ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute( "ctx" );
          if ( ctx == null )
          {
            ctx = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute( "ctx", ctx );
          }
        }
      }
    
            _writeText( response, out, _wl_block5, _wl_block5Bytes );
            // A null message would print as the text "null" inside the quotes.
            out.print( String.valueOf( ctx.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_MENU_HELP ) ) );
            _writeText( response, out, _wl_block6, _wl_block6Bytes );
            out.print( String.valueOf( ctx.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_MENU_RELEASE_NOTES ) ) );
            _writeText( response, out, _wl_block7, _wl_block7Bytes );

        } catch (Throwable e) {
                if (outTmp != null) {
                    // Unwinds any pushed body writers back to the original one before the page
                    // context handles the exception.
                    for (;;) {
                        Object body = out;
                        if (body == null || body == _originalOut)
                            break;

                        out = pageContext.popBody();
                    }
                }

                ((PageContextImpl) pageContext).handlePageException(e);
        }
    }
}
