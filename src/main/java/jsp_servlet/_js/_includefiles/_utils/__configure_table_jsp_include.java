/*
 * Emits JavaScript that defines configure_table(), whose COLUMN_MUST_BE_VISIBLE_JS field holds a
 * message from the session's AustinContext, and stores the result in the global CONFIGURE_TABLE.
 * Fixed text is prepared once as strings and UTF-8 bytes. _jspService writes it through
 * _writeText, with the single looked-up message printed in between. The context is stored in the
 * session under "ctx" on first use.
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
 *  This class has all of the localized messages used in configure_table.js.
 */
public final class __configure_table_jsp_include extends weblogic.servlet.jsp.JspBase implements StaleIndicator
{
public
__configure_table_jsp_include() { 
}

/**
 * Cleared by _getBytes on a failed conversion, which sends all later writes through print. It is
 * declared before the block fields so its initializer cannot overwrite that result.
 */
private static boolean _WL_ENCODED_BYTES_OK=true;
private static final String _WL_ORIGINAL_ENCODING="UTF-8";

/**
 * Reports whether the JSP source at this path is newer than the recorded stamp, with this
 * servlet's context acting as the StaleChecker.
 */
public boolean _isStale() {
    StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
    Object depend = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/utils/configure_table_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
        return true;
    }
    return false;
}

/**
 * Same check without an instance; the caller passes the StaleChecker.
 */
public static boolean _staticIsStale(StaleChecker sci) {
    Object depend = null;
    long lastModified = 0;

    if (sci.isResourceStale("/js/includefiles/utils/configure_table_jsp_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles")) {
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
 * Block 5 ends with an opening quote and block 6 begins with the closing one, so the message
 * printed between them becomes the string value of COLUMN_MUST_BE_VISIBLE_JS.
 */
private static final java.lang.String _wl_block5 =
"\n\nfunction configure_table()\n{\n  this.COLUMN_MUST_BE_VISIBLE_JS = \""; 
private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

private static final java.lang.String _wl_block6 =
"\";\n  return this;\n}\n\nvar  CONFIGURE_TABLE = configure_table();\n\n"; 
private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

private static void _writeText( ServletResponse response, JspWriter out, String text, byte[] rawText )
  throws IOException
{
    // The bytes were encoded as UTF-8, so they are written directly only while the response still
    // uses that encoding; otherwise the text is printed.
    if ( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged ( response ) )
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
    String current = response.getCharacterEncoding();
    // For example, "UTF-8" gives false. A null encoding or "utf-8" gives true, because equals is
    // case-sensitive.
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
    try
    {
    	return s.getBytes( _WL_ORIGINAL_ENCODING );
    }
    catch(UnsupportedEncodingException use)
    {
    	// The failing block's array stays null, but this flag keeps _writeText from ever passing
    	// it to the writer.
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
		// Must come before the first write, so that getCharacterEncoding reports UTF-8 and the
		// byte path is used.
		response.setContentType("text/html;charset=UTF-8");

        _writeText( response, out, _wl_block0, _wl_block0Bytes );
        _writeText( response, out, _wl_block1, _wl_block1Bytes );
        _writeText( response, out, _wl_block2, _wl_block2Bytes );
            _writeText( response, out, _wl_block3, _wl_block3Bytes );
    
        // A non-zero max_js_timeout such as 300 adds "max-age=300, must-revalidate". This is
        // possible because only 8 newline characters sit in the uncommitted 8192 buffer.
        if ( !Configuration.getValue( "max_js_timeout",
                                      "0" ).equals( "0" ) )
        {
    response.setHeader
        ( "Cache-Control",
          "max-age=" + Configuration.getValue( "max_js_timeout", "0" ) +
          ", must-revalidate" ); 
    
        }
        
    		_writeText( response, out, _wl_block4, _wl_block4Bytes );
 
    /*
      Make sure the context exists in this thread's session.
    */
    com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)
		session.getAttribute( "ctx" );
	if ( ctx == null ) {
		synchronized ( session ) 
        {
	  		// Checks again while holding the session lock so that concurrent first requests store
	  		// only one context.
	  		ctx = (com.ibm.ccd.common.context.AustinContext)
                session.getAttribute( "ctx" );
	  		if ( ctx == null ) 
            {
	    		ctx = new com.ibm.ccd.common.context.AustinContext();
	    		session.setAttribute( "ctx", ctx );
            }
	    }
	}
    
    	_writeText( response, out, _wl_block5, _wl_block5Bytes );
    	// The message is inserted as is between the quotes; a null becomes the text "null".
    	out.print( String.valueOf( ctx.getJavaScriptMessage( 
        	com.ibm.ccd.common.locale.ResourceList.TABLE_JAVASCRIPT_COLUMN_MUST_BE_VISIBLE) ) );
    	_writeText( response, out, _wl_block6, _wl_block6Bytes );

	} catch(Throwable e) {
            if (outTmp != null) {
                
                // Restores out to the original page writer by popping body writers before the
                // exception is handed to the page context.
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
