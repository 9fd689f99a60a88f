/*
 * Serves a JavaScript snippet that defines a function entryexplorer, which puts sixteen localized
 * labels and messages on this, and assigns its result to the global ENTRYEXPLORER. Each fixed
 * piece of script text is held as a string and as a UTF-8 byte array encoded once at class load.
 * _writeText picks the bytes or the string depending on whether the response is still UTF-8.
 * _jspService alternates those pieces with messages fetched from an AustinContext shared through
 * the HTTP session, so moving a write breaks the quoting of the script. _isStale and
 * _staticIsStale pass the page path to the container's StaleChecker.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleIndicator;

public final class __EntryExplorer_js_include extends JspBase implements StaleIndicator {

    /**
     * Starts as true and is set to false by _getBytes when UTF-8 is unavailable, which makes
     * _writeText print strings. It must be declared before the byte-array fields, because static
     * initialisers run top to bottom and a later "= true" would overwrite the false.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Charset used to build every byte array and checked against the response in
     * _hasEncodingChanged.
     */
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

    private static final java.lang.String _wl_block0 ="\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0 );

    private static final java.lang.String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1 );

    private static final java.lang.String _wl_block2 ="\n\n\n\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2 );

    private static final java.lang.String _wl_block3 ="\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3 );

    private static final java.lang.String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4 );

    /**
     * Opens the function body and the SEARCH_JS literal. Every block after this ends the previous
     * literal with a quote and a semicolon and starts the next property, so each printed message
     * sits inside its own quotes.
     */
    private static final java.lang.String _wl_block5 ="\n\nfunction entryexplorer()\n{\n  this.SEARCH_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5 );

    private static final java.lang.String _wl_block6 ="\";\n  this.REFRESH_JS = \"";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6 );

    private static final java.lang.String _wl_block7 ="\";\n  this.SEARCH_STRING_JS = \"";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7 );

    private static final java.lang.String _wl_block8 ="\";\n  this.SHOW_SEARCH_JS = \"";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8 );

    private static final java.lang.String _wl_block9 ="\";\n  this.HIDE_SEARCH_JS = \"";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9 );

    private static final java.lang.String _wl_block10 ="\";\n  this.HELP_JS = \"";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10 );

    private static final java.lang.String _wl_block11 ="\";\n  this.USE_VIEW_JS = \"";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11 );

    private static final java.lang.String _wl_block12 ="\";\n  this.NO_ATTRIBUTES_FOUND_JS = \"";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12 );

    private static final java.lang.String _wl_block13 ="\";\n  this.FOUND_ATTRIBUTES_JS = \"";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13 );

    private static final java.lang.String _wl_block14 ="\";\n  this.FOUND_ATTRIBUTE_JS = \"";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14 );

    /**
     * NAME_JS, TYPE_JS, AVAILABLE_JS and NOT_AVAILABLE_JS follow the same closing-quote pattern.
     * If a block is added here, a matching print call must be added at the same place in
     * _jspService.
     */
    private static final java.lang.String _wl_block15 ="\";\n  this.NAME_JS = \"";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15 );

    private static final java.lang.String _wl_block16 ="\";\n  this.TYPE_JS = \"";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16 );

    private static final java.lang.String _wl_block17 ="\";\n  this.AVAILABLE_JS = \"";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17 );

    private static final java.lang.String _wl_block18 ="\";\n  this.NOT_AVAILABLE_JS = \"";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18 );

    private static final java.lang.String _wl_block19 ="\";\n  this.SHOW_REALTIME_FILTER_JS = \"";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19 );

    private static final java.lang.String _wl_block20 ="\";\n  this.HIDE_REALTIME_FILTER_JS = \"";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20 );

    /**
     * Ends HIDE_REALTIME_FILTER_JS, returns the object and stores the function's result in the
     * global ENTRYEXPLORER.
     */
    private static final java.lang.String _wl_block21 ="\";\n  return this;\n}\n\nvar  ENTRYEXPLORER = entryexplorer();\n\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21 );

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context
     * does not implement it, and returns whatever isResourceStale reports for this page path.
     */
    public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker  _wl_sci           = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    long                               _wl_lastModTimeMs = 0L;//NOPMD
        if (_wl_sci.isResourceStale("/js/includefiles/js/EntryExplorer_js_include.jsp",1191434727000L , "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }
    /**
     * Static variant of _isStale that takes the StaleChecker as an argument instead of reading it
     * from the servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker  _wl_sci) {
    long                             _wl_lastModTimeMs = 0L;//NOPMD
        if (_wl_sci.isResourceStale("/js/includefiles/js/EntryExplorer_js_include.jsp",1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Both conditions must hold for the byte path: encoding succeeded at class load, and the
     * response charset is still exactly "UTF-8". In any other case the string is printed and the
     * writer encodes it. The byte path casts the writer to ByteWriter.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter _wl_out, java.lang.String _wl_textString, byte[] _wl_textBytes)
                                         throws java.io.IOException {
        if( _WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(response) ) {
            ((weblogic.servlet.jsp.ByteWriter)_wl_out).write(_wl_textBytes, _wl_textString);
        } else {
            _wl_out.print(_wl_textString);
        }
    }

    /**
     * Compares with equals, so a null charset or one spelt in a different case, such as "utf-8",
     * counts as changed and sends _writeText to the string path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response ) {
        if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
           return false;
        }
        return true;
    }

    /**
     * Called from the static field initialisers, once per block. A failure returns null and clears
     * _WL_ENCODED_BYTES_OK, and that flag keeps the null arrays from ever being written.
     */
    private static byte[] _getBytes( String s ) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException {
        javax.servlet.ServletConfig    config      = getServletConfig();
        javax.servlet.ServletContext   application = config.getServletContext();
        javax.servlet.jsp.JspWriter    out         = null;//NOPMD
        Object                         page        = this;
        // The page context brings a session, an 8192-byte buffer and autoflush; all output below
        // goes through its writer.
        javax.servlet.jsp.PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        // Remembered so the catch block can pop nested body writers back to this one.
        javax.servlet.jsp.JspWriter  _wl_original_out = out ;
        // Passing true creates the session if it is missing, so the ctx lookup always has a
        // session.
        javax.servlet.http.HttpSession _wl_session          = request.getSession(true);

        try {
            response.setContentType("text/html;charset=UTF-8");
            _writeText(response, out,_wl_block0,_wl_block0Bytes);
            _writeText(response, out,_wl_block1,_wl_block1Bytes);
            _writeText(response, out,_wl_block2,_wl_block2Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            // Sets Cache-Control only when max_js_timeout is not "0". For example, "600" yields
            // "max-age=600, must-revalidate". It still takes effect because only short newline
            // blocks sit in the 8192-byte buffer so far, and nothing has been committed.
            if (!Configuration.getValue( "max_js_timeout", "0").equals("0")) response.setHeader("Cache-Control", "max-age="+Configuration.getValue( "max_js_timeout", "0")+", must-revalidate");
            _writeText(response, out,_wl_block4,_wl_block4Bytes);
            AustinContext ctx = null;
            // reuse the session's context, creating it once if absent
            
                ctx = (AustinContext)_wl_session.getAttribute("ctx");
                if(ctx == null)
                {
                    // Locking on the session and reading again makes concurrent first requests in
                    // one session share a single AustinContext rather than each storing its own.
                    synchronized(_wl_session) {
                        ctx = (AustinContext)_wl_session.getAttribute("ctx");
                        if(ctx == null)
                        {
                            ctx = new   com.ibm.ccd.common.context.AustinContext();
                            _wl_session.setAttribute("ctx", ctx);
                        }
                    }
                }
            
            _writeText(response, out,_wl_block5,_wl_block5Bytes);
            // A null message prints as "null" through String.valueOf. The text is placed between
            // double quotes as it is, so a message containing a double quote or a line break would
            // break the script.
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SEARCH)));
            _writeText(response, out,_wl_block6,_wl_block6Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_REFRESH)));
            _writeText(response, out,_wl_block7,_wl_block7Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SEARCH_STRING)));
            _writeText(response, out,_wl_block8,_wl_block8Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SHOW_SEARCH)));
            _writeText(response, out,_wl_block9,_wl_block9Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIDE_SEARCH)));
            _writeText(response, out,_wl_block10,_wl_block10Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HELP)));
            _writeText(response, out,_wl_block11,_wl_block11Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_USE_VIEW)));
            _writeText(response, out,_wl_block12,_wl_block12Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NO_ATTRIBUTES_FOUND)));
            _writeText(response, out,_wl_block13,_wl_block13Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_FOUND_ATTRIBUTES)));
            _writeText(response, out,_wl_block14,_wl_block14Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_FOUND_ATTRIBUTE)));
            _writeText(response, out,_wl_block15,_wl_block15Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NAME)));
            _writeText(response, out,_wl_block16,_wl_block16Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_TYPE)));
            _writeText(response, out,_wl_block17,_wl_block17Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_AVAILABLE)));
            _writeText(response, out,_wl_block18,_wl_block18Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NOT_AVAILABLE)));
            _writeText(response, out,_wl_block19,_wl_block19Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SHOW_REALTIME_FILTER)));
            _writeText(response, out,_wl_block20,_wl_block20Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIDE_REALTIME_FILTER)));
            _writeText(response, out,_wl_block21,_wl_block21Bytes);
          
        } catch(Throwable t) {
            
            // Pops writers pushed on top of the original until out is the original or null, so the
            // exception is handled with the page's base writer.
            while((out != null) && (out != _wl_original_out)) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

}
