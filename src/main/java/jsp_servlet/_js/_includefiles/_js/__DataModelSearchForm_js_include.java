/*
 * Serves a JavaScript snippet that defines a function datamodelsearchform, which sets ten
 * properties on this to localized message strings, and stores its result in the global
 * DATAMODELSEARCHFORM. Fixed text pieces are kept both as strings and as UTF-8 byte arrays built
 * once when the class loads. _writeText sends the bytes while the response still uses UTF-8, and
 * sends the string otherwise. _jspService writes those pieces in block order and puts a message
 * from the session's AustinContext between each pair, so the write order must follow the block
 * numbering. _isStale and _staticIsStale ask the container's StaleChecker whether the page
 * resource has changed.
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

public final class __DataModelSearchForm_js_include extends JspBase implements StaleIndicator {

    /**
     * If encoding fails, _getBytes clears this flag, and from then on every _writeText prints the
     * string form. Static initialisers run in declaration order, so this field must be declared
     * above the byte arrays; otherwise its "= true" would run after _getBytes and undo a false.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * The byte arrays are encoded in this charset, and _hasEncodingChanged compares the response
     * charset with it.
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
     * Opens the function and the first string literal. Each later block closes the previous
     * literal with a quote and a semicolon and opens the next property, so the message printed
     * between two blocks lands inside the quotes.
     */
    private static final java.lang.String _wl_block5 ="\n\nfunction datamodelsearchform()\n{\n  this.SEARCH_JS = \"";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5 );

    private static final java.lang.String _wl_block6 ="\";\n  this.NO_LOCALE_SELECTED_JS = \"";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6 );

    private static final java.lang.String _wl_block7 ="\";\n  this.NO_SPEC_TYPE_SELECTED_JS = \"";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7 );

    private static final java.lang.String _wl_block8 ="\";\n  this.SPEC_NAME_JS = \"";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8 );

    private static final java.lang.String _wl_block9 ="\";\n  this.SEARCH_TYPE_JS = \"";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9 );

    private static final java.lang.String _wl_block10 ="\";\n  this.SPECS_ONLY_JS = \"";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10 );

    private static final java.lang.String _wl_block11 ="\";\n  this.SPECS_AND_ATTRIBUTES_JS = \"";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11 );

    private static final java.lang.String _wl_block12 ="\";\n  this.SEARCH_BY_SPEC_TYPE_JS = \"";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12 );

    private static final java.lang.String _wl_block13 ="\";\n  this.SEARCH_BY_LOCALE_JS = \"";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13 );

    private static final java.lang.String _wl_block14 ="\";\n  this.ATTRIBUTE_PATH_JS = \"";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14 );

    /**
     * Closes the last literal, returns the object and assigns the function's result to
     * DATAMODELSEARCHFORM.
     */
    private static final java.lang.String _wl_block15 ="\";\n  return this;\n}\n\nvar  DATAMODELSEARCHFORM = datamodelsearchform();\n\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15 );

    /**
     * Returns true only when the StaleChecker reports the page resource as stale. The servlet
     * context must implement StaleChecker, or the cast throws ClassCastException.
     */
    public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker  _wl_sci           = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    long                               _wl_lastModTimeMs = 0L;//NOPMD
        if (_wl_sci.isResourceStale("/js/includefiles/js/DataModelSearchForm_js_include.jsp",1191434727000L , "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }
    /**
     * Runs the same check as _isStale with a StaleChecker the caller passes in, so no instance is
     * needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker  _wl_sci) {
    long                             _wl_lastModTimeMs = 0L;//NOPMD
        if (_wl_sci.isResourceStale("/js/includefiles/js/DataModelSearchForm_js_include.jsp",1191434727000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Uses the pre-encoded bytes through ByteWriter only when encoding succeeded and the charset
     * is still UTF-8. Otherwise it prints the string so the writer encodes it in the current
     * charset. The cast assumes the page writer is a ByteWriter.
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
     * Returns true for any value other than exactly "UTF-8", including null or "utf-8", because
     * String.equals is case-sensitive.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response ) {
        if (_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding())) {
           return false;
        }
        return true;
    }

    /**
     * Runs once per block at class load. On UnsupportedEncodingException it returns null and
     * clears _WL_ENCODED_BYTES_OK, so _writeText never uses the null arrays.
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
        // Creates a page context with a session, an 8192-byte buffer and autoflush; out becomes
        // its writer.
        javax.servlet.jsp.PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        // Kept so the catch block can unwind any nested body writers back to this one.
        javax.servlet.jsp.JspWriter  _wl_original_out = out ;
        // getSession(true) creates a session when none exists, so the ctx lookup below always has
        // a session to read.
        javax.servlet.http.HttpSession _wl_session          = request.getSession(true);

        try {
            response.setContentType("text/html;charset=UTF-8");
            _writeText(response, out,_wl_block0,_wl_block0Bytes);
            _writeText(response, out,_wl_block1,_wl_block1Bytes);
            _writeText(response, out,_wl_block2,_wl_block2Bytes);
            _writeText(response, out,_wl_block3,_wl_block3Bytes);
            // Adds Cache-Control only when max_js_timeout is set to something other than "0". For
            // example, 3600 gives "max-age=3600, must-revalidate". Only a few newlines have been
            // written into the 8192-byte buffer at this point, so the headers are not yet
            // committed.
            if (!Configuration.getValue( "max_js_timeout", "0").equals("0")) response.setHeader("Cache-Control", "max-age="+Configuration.getValue( "max_js_timeout", "0")+", must-revalidate");
            _writeText(response, out,_wl_block4,_wl_block4Bytes);
            AustinContext ctx = null;
            // reuse the session's context, creating it once if absent
            
                ctx = (AustinContext)_wl_session.getAttribute("ctx");
                if(ctx == null)
                {
                    // The second read inside the session lock picks up a context that a concurrent
                    // request in the same session stored in the meantime, so only one context is
                    // created and kept per session.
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
            // String.valueOf prints a null message as "null" instead of throwing. Each message
            // goes between double quotes unescaped, so the script stays valid only if the message
            // has no double quote or line break.
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SEARCH)));
            _writeText(response, out,_wl_block6,_wl_block6Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_LOCALE_SELECTED)));
            _writeText(response, out,_wl_block7,_wl_block7Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_NO_SPEC_TYPE_SELECTED)));
            _writeText(response, out,_wl_block8,_wl_block8Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPEC_NAME)));
            _writeText(response, out,_wl_block9,_wl_block9Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_TYPE)));
            _writeText(response, out,_wl_block10,_wl_block10Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPECS_ONLY)));
            _writeText(response, out,_wl_block11,_wl_block11Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SPECS_AND_ATTRIBUTES)));
            _writeText(response, out,_wl_block12,_wl_block12Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_BY_SPEC_TYPE)));
            _writeText(response, out,_wl_block13,_wl_block13Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_SEARCH_BY_LOCALE)));
            _writeText(response, out,_wl_block14,_wl_block14Bytes);
            out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.CATEGORY_JAVASCRIPT_ATTRIBUTE_PATH)));
            _writeText(response, out,_wl_block15,_wl_block15Bytes);
          
        } catch(Throwable t) {
            
            // Pops body writers until out is back to the original writer or is null, so
            // handlePageException works on the page's own writer.
            while((out != null) && (out != _wl_original_out)) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

}
