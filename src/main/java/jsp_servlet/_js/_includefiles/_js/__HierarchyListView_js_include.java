/*
 * Serves a small JavaScript include that defines a hierarchylistview constructor and a
 * HIERARCHYLISTVIEW instance holding one localized message, the invalid-number text. _jspService
 * writes fixed text blocks in order, may add a Cache-Control header, then fetches or creates the
 * session's AustinContext under "ctx" and prints its message between two blocks. Each block is
 * held both as a String and as its UTF-8 bytes, and _writeText picks one of the two depending on
 * the response encoding. The two stale checks tell the server whether the JSP source has changed.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

public final class __HierarchyListView_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to the server's StaleChecker and asks whether the page source is
   * stale against the fixed path and values; true means the page must be rebuilt.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _stale = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    weblogic.servlet.jsp.StaleIndicator _si = null;
    long _lastModified = 0L;
    if (_stale.isResourceStale("/js/includefiles/js/HierarchyListView_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Same check as _isStale but with a caller-supplied checker, so it needs no instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _stale){
    weblogic.servlet.jsp.StaleIndicator _si = null;
    long _lastModified = 0L;
    if (_stale.isResourceStale("/js/includefiles/js/HierarchyListView_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


    // Declared before the block bytes below, since _getBytes may clear it.
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

  /**
   * Each block pairs its text with bytes encoded once at class load, and _jspService writes the
   * blocks in numeric order.
   */
  private static final String _wl_block0 ="\n";
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

private static final String _wl_block2 ="\n\n\n\n";
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

private static final String _wl_block3 ="\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

/**
 * Ends with an opening double quote and block 6 starts with the closing one, so the message
 * printed between them becomes the INVALID_NUMBER_JS string.
 */
private static final String _wl_block5 ="\n\nfunction hierarchylistview()\n{\n  this.INVALID_NUMBER_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

private static final String _wl_block6 ="\";\n  return this;\n}\n\nvar  HIERARCHYLISTVIEW = hierarchylistview();\n\n";
    private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );



    /**
     * Uses the pre-encoded bytes only while they match the response: encoding worked at load and
     * the response still reports UTF-8. Otherwise the writer encodes the String itself.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer,   String text, byte[] text8859_1) throws IOException {
        if(_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(response)){
            ((ByteWriter)writer).write(text8859_1, text);
        }else{
            writer.print(text);
        }
    }


    /**
     * equals is exact and case-sensitive, so a null encoding or one reported as "utf-8" counts as
     * changed and sends output down the print path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response){
        return !_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding());
  	
    }

    /**
     * On failure it returns null and clears _WL_ENCODED_BYTES_OK, which turns off the byte path
     * for every block, so a null array never reaches the ByteWriter.
     */
    private static byte[] _getBytes(String s){
        try{
        	return s.getBytes( _WL_ORIGINAL_ENCODING );
        }catch(UnsupportedEncodingException usee){
            // All servers are required to support "UTF-8".
            // So, we *should* never reach this code block.
            // But if we reach here, then we cannot write the pre-encoded bytes directly.
            _WL_ENCODED_BYTES_OK = false;
            return null; 
        }
    }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    weblogic.servlet.jsp.StaleIndicator _staleIndicator = null;
    __HierarchyListView_js_include _jsp = this;
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type",  "text/html; charset=UTF-8" );
    JspWriter  _out= pageContext.getOut();
    JspWriter _oldOut = _out;
    HttpSession session	= request.getSession(true);

    try {
      response.setContentType( "text/html;charset=UTF-8" );
            _writeText( response , _out ,_wl_block0,_wl_block0Bytes);
_writeText( response , _out ,_wl_block1,_wl_block1Bytes);
_writeText( response , _out ,_wl_block2,_wl_block2Bytes);
_writeText( response , _out ,_wl_block3,_wl_block3Bytes);

// Adds the header only when max_js_timeout is set to something other than "0". For example, "3600"
// gives "max-age=3600, must-revalidate", and an unset key falls back to "0" and adds nothing. The
// header must be set before the response is committed, and the few newlines written so far are
// still in the 8192-byte buffer.
if (!(Configuration.getValue("max_js_timeout", "0").equals("0"))) {
	response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
}

            _writeText( response , _out ,_wl_block4,_wl_block4Bytes);

// The context is checked again under the session lock, so concurrent requests in one session share
// one context and do not each store their own. getSession(true) above makes session non-null.
AustinContext MsgCtx =(AustinContext)  session.getAttribute( "ctx" );
 if (MsgCtx == null) {
	 synchronized (session){
	     MsgCtx =(AustinContext)  session.getAttribute( "ctx" );
	     if (MsgCtx == null){
		 	 MsgCtx = new AustinContext();
	         session.setAttribute("ctx",MsgCtx);
	     }
	 }
				
}

            _writeText( response , _out ,_wl_block5,_wl_block5Bytes);
// String.valueOf turns a null message into the text null instead of throwing.
_out.print( String.valueOf( MsgCtx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_NUMBER) ));
            _writeText( response , _out ,_wl_block6,_wl_block6Bytes);

    } catch(Throwable e) {
        // Pops any nested body writers until the page's own writer is current again, then passes
        // the Throwable to the page context's error handling; break ends the loop after that
        // single call.
        while(true) {
            if(_out != null && _out != _oldOut) {
                _out = pageContext.popBody();
                continue;
            }
            ((PageContextImpl)pageContext).handlePageException(e);
            break;
        }
    }
  }
}
