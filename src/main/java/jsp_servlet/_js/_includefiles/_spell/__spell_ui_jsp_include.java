/*
 * Serves a small JavaScript snippet that defines spell_ui(), whose UNDO_JS, IGNORE_JS and
 * UNEXPECTED_ERROR_JS fields hold messages looked up from the session's AustinContext, and stores
 * its result in the global SPELL_UI. _jspService writes fixed text blocks and the three messages
 * in a fixed order. Each block goes through _writeText, which sends the UTF-8 bytes prepared at
 * class load while the response encoding is still UTF-8, and otherwise prints the string. The
 * AustinContext is stored in the session under "ctx" on first use and reused by later requests.
 */
package jsp_servlet._js._includefiles._spell;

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
 *  This class has all of the ui messages (prompts) used in the spell interface.
 */
public final class __spell_ui_jsp_include extends weblogic.servlet.jsp.JspBase implements StaleIndicator
{
    public
    __spell_ui_jsp_include() {
    }
    /**
     * Starts true and is cleared by _getBytes if a UTF-8 conversion fails. It must be declared
     * above the byte-array fields: static initializers run in text order, so a later declaration
     * would reset it to true after a failure.
     */
    private static boolean _WL_ENCODED_BYTES_OK=true;

    private static final String _WL_ORIGINAL_ENCODING="UTF-8";

    /**
     * Asks the servlet context, used as a StaleChecker, whether the JSP source at this path has
     * changed against the recorded stamp; true tells the container to reload this page class.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
        Object depend = null;
        long lastModified = 0;

        if (sci.isResourceStale("/js/includefiles/spell/spell_ui_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Makes the same check as _isStale, but the caller passes the checker, so no instance or
     * servlet config is needed.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object depend = null;
        long lastModified = 0;

        if (sci.isResourceStale("/js/includefiles/spell/spell_ui_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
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
     * Blocks 5 to 8 form the JavaScript skeleton. Each message is printed after a block ending in
     * an opening quote and before a block starting with the closing quote, so the printed text
     * lands inside a double-quoted string literal.
     */
    private static final java.lang.String _wl_block5 =
"\n\nfunction spell_ui()\n{\n  this.UNDO_JS = \""; 
    private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

    private static final java.lang.String _wl_block6 =
"\";\n  this.IGNORE_JS = \""; 
    private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

    private static final java.lang.String _wl_block7 =
"\";\n  this.UNEXPECTED_ERROR_JS = \""; 
    private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

    private static final java.lang.String _wl_block8 =
"\";\n  return this;\n}\n\nvar  SPELL_UI = spell_ui();\n\n"; 
    private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);



    private static void _writeText( ServletResponse response, JspWriter out, String text, byte[] rawText )
      throws IOException
    {
      // The raw bytes are used only while the response still encodes as UTF-8 and no static
      // conversion failed; otherwise the writer encodes the string itself.
      if ( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged ( response ))
      {
        ( (ByteWriter) out ).write ( rawText, text );
      }
      else
      {
        out.print ( text );
      }
    }

    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        // For example, "UTF-8" returns false. A null encoding, or a name spelled differently such
        // as "utf-8", fails equals and counts as changed, which only moves output to the print
        // path.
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

    private static byte[] _getBytes(String s)
    {
		try {
			return s.getBytes( _WL_ORIGINAL_ENCODING );
		} catch(UnsupportedEncodingException use) {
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
        pageContext = _jspxFactory.getPageContext(this, request, response,null,true,8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        session = request.getSession(true);
        out = pageContext.getOut();

		_originalOut = out;

		try {
			outTmp = out;
			// Also sets the response character encoding to UTF-8, the value _hasEncodingChanged
			// compares against. It runs before the first write so that the byte path can be taken.
			response.setContentType("text/html;charset=UTF-8");

            _writeText( response, out, _wl_block0, _wl_block0Bytes );
            _writeText( response, out, _wl_block1, _wl_block1Bytes );
            _writeText( response, out, _wl_block2, _wl_block2Bytes );
            _writeText( response, out, _wl_block3, _wl_block3Bytes );
    
        // Only a non-zero max_js_timeout adds caching; a value of 3600 gives "max-age=3600,
        // must-revalidate". The header can still be set here because only 8 newline characters
        // have been buffered so far, far under the 8192 buffer.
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
          // Re-reads the attribute under the session lock so that two requests which both saw null
          // do not each store their own context.
          ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute( "ctx" );
          if ( ctx == null )
          {
            ctx = new com.ibm.ccd.common.context.AustinContext();
            session.setAttribute( "ctx", ctx );
          }
        }
      }
    
            _writeText( response, out, _wl_block5, _wl_block5Bytes );
            // String.valueOf turns a null message into the text "null" instead of throwing.
            out.print( String.valueOf( ctx.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_UNDO ) ) );
            _writeText( response, out, _wl_block6, _wl_block6Bytes );
            out.print( String.valueOf( ctx.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_IGNORE ) ) );
            _writeText( response, out, _wl_block7, _wl_block7Bytes );
            out.print( String.valueOf( ctx.getJavaScriptMessage( com.ibm.ccd.common.locale.ResourceList.SPELL_JAVASCRIPT_UNEXPECTED_ERROR ) ) );
            _writeText( response, out, _wl_block8, _wl_block8Bytes );

		} catch(Throwable e) {
				if (outTmp != null) {
		
					// Pops nested body writers until out is back to the page's original writer, so
					// the exception is handled against the top-level output.
					while (true) {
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
