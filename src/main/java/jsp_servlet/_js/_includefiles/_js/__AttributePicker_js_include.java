/*
 * Serves a JavaScript include that defines a function attributepicker() and a global
 * ATTRIBUTEPICKER carrying localized messages for the attribute picker. During class loading each
 * fixed text fragment is encoded once to UTF-8 bytes. On each request _jspService interleaves
 * those fragments with fourteen messages read from the session's AustinContext, creating that
 * context if the session lacks one. _writeText decides per fragment between raw bytes and printing
 * the string, using the static encodedBytesOk flag and the response encoding. The staleness
 * methods report whether the source resource has changed, and configuration can add a
 * Cache-Control header.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The generated script always has the same fourteen properties in the same order; only their
 * message values change from session to session.
 */
public final class __AttributePicker_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


//
//  ATTRIBUTEPICKER JavaScript
//

    public boolean _isStale() {
        // The servlet context is cast to StaleChecker; the path, stamp and zone passed here
        // identify the resource version this class reflects, and true means it has since changed.
        StaleChecker    context = 
            (StaleChecker) this.getServletConfig().getServletContext();
        Object lock = null;
        long                            wlMapStamp = 0L;

        if (context.isResourceStale("/js/includefiles/js/AttributePicker_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
            
    }

    /**
     * Static twin of _isStale that takes its checker as an argument and so needs no instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

        Object                          lock = null;
        long                            wlMapStamp = 0L;

        if (checker.isResourceStale("/js/includefiles/js/AttributePicker_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
            
    }


    /**
     * Both conditions must hold for the byte path: all fragments encoded without error, and the
     * response encoding is still UTF-8; otherwise out.print lets the writer encode. Taking the
     * byte path relies on out being a ByteWriter.
     */
    static private void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
        if (encodedBytesOk && !_hasEncodingChanged(response)) ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
        else out.print(text);
    }
  
    static private boolean _hasEncodingChanged(ServletResponse response) {
        // A null encoding from the response fails the equals test and therefore counts as a
        // change.
        if (originalEncoding.equals(response.getCharacterEncoding())) return false;
        return true;
    }

    /**
     * Used only while the static fields initialize; if UTF-8 is unavailable, encodedBytesOk turns
     * false for every later call and the returned null array is never written.
     */
    static private byte [] _getBytes(String s) {
        try {
            return s.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
            return null;
        }
    }
    

    /**
     * Its initializer has to run before the text byte arrays, which is why it sits above them;
     * moved below, it would overwrite a false left by _getBytes.
     */
    private static boolean   encodedBytesOk = true;  
    private static final String     originalEncoding = "UTF-8";



    static private final String	text0 = 
	    "\n";
    static private final byte[]	text0Bytes = 
	    _getBytes(text0);
    static private final String	text1 = 
	    "\n";
    static private final byte[]	text1Bytes = 
	    _getBytes(text1);
    static private final String	text2 = 
	    "\n\n\n\n";
    static private final byte[]	text2Bytes = 
	    _getBytes(text2);
    static private final String	text3 = 
	    "\n\n";
    static private final byte[]	text3Bytes = 
	    _getBytes(text3);
    static private final String	text4 = 
	    "\n";
    static private final byte[]	text4Bytes = 
	    _getBytes(text4);
    /**
     * Starts the function body and opens the first property's string literal, which the first
     * message then fills.
     */
    static private final String	text5 = 
	    "\n\nfunction attributepicker()\n{\n  this.NO_SEARCH_RESULTS_FOUND_JS = \"";
    static private final byte[]	text5Bytes = 
	    _getBytes(text5);
    /**
     * Like every fragment up to text18, this one closes the open literal and opens the next, so
     * adding a message means adding both a fragment and a matching print in _jspService, in the
     * same position.
     */
    static private final String	text6 = 
	    "\";\n  this.RESULT_SELECT_FROM_SPECS_TO_COLLECTION_JS = \"";
    static private final byte[]	text6Bytes = 
	    _getBytes(text6);
    static private final String	text7 = 
	    "\";\n  this.PLEASE_SELECT_ATTRIBUTES_JS = \"";
    static private final byte[]	text7Bytes = 
	    _getBytes(text7);
    static private final String	text8 = 
	    "\";\n  this.SEARCHING_JS = \"";
    static private final byte[]	text8Bytes = 
	    _getBytes(text8);
    static private final String	text9 = 
	    "\";\n  this.SELECT_ALL_RESULTS_FOR_SPEC_JS = \"";
    static private final byte[]	text9Bytes = 
	    _getBytes(text9);
    static private final String	text10 = 
	    "\";\n  this.SELECT_ALL_RESULTS_JS = \"";
    static private final byte[]	text10Bytes = 
	    _getBytes(text10);
    static private final String	text11 = 
	    "\";\n  this.SELECT_SPEC_JS = \"";
    static private final byte[]	text11Bytes = 
	    _getBytes(text11);
    static private final String	text12 = 
	    "\";\n  this.SELECT_RESULTS_FOR_LOCALIZED_ATTRIBUTE_JS = \"";
    static private final byte[]	text12Bytes = 
	    _getBytes(text12);
    static private final String	text13 = 
	    "\";\n  this.SELECT_LOCALIZE_ATTRIBUTE_JS = \"";
    static private final byte[]	text13Bytes = 
	    _getBytes(text13);
    static private final String	text14 = 
	    "\";\n  this.SELECT_ATTRIBUTE_JS = \"";
    static private final byte[]	text14Bytes = 
	    _getBytes(text14);
    static private final String	text15 = 
	    "\";\n  this.ADD_SELECTED_JS = \"";
    static private final byte[]	text15Bytes = 
	    _getBytes(text15);
    static private final String	text16 = 
	    "\";\n  this.LOADING_JS = \"";
    static private final byte[]	text16Bytes = 
	    _getBytes(text16);
    static private final String	text17 = 
	    "\";\n  this.SELECTED_JS = \"";
    static private final byte[]	text17Bytes = 
	    _getBytes(text17);
    static private final String	text18 = 
	    "\";\n  this.ALL_JS = \"";
    static private final byte[]	text18Bytes = 
	    _getBytes(text18);
    /**
     * Ends the last literal, returns the object and runs attributepicker() once to set the global
     * ATTRIBUTEPICKER.
     */
    static private final String	text19 = 
	    "\";\n  return this;\n}\n\nvar  ATTRIBUTEPICKER = attributepicker();\n\n";
    static private final byte[]	text19Bytes = 
	    _getBytes(text19);


    public void _jspService(HttpServletRequest request,
			    HttpServletResponse response)
	throws IOException, ServletException {

	ServletContext application = this.getServletConfig()
	    .getServletContext();
	Object obj = null;
	final javax.servlet.jsp.JspFactory _jspxFactory =
	    javax.servlet.jsp.JspFactory.getDefaultFactory();
	javax.servlet.jsp.PageContext pageContext = null;
	javax.servlet.jsp.JspWriter out = null;
	final javax.servlet.jsp.JspWriter __originalOut;

	{
	    final JspBase page = this;

		// The page context gets no error page, a session, an 8192-byte buffer and automatic
		// flushing.
		pageContext =
            _jspxFactory.getPageContext(page, request, 
		      response, null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
        
		__originalOut = pageContext.getOut();
        
		out = __originalOut;
		// A new session is created if needed, so the context lookup below always has a session.
		HttpSession	session = request.getSession(true);

	    try {
		// The content type is set before the first fragment so _writeText compares against UTF-8.
		response.setContentType("text/html;charset=UTF-8");
		_writeText(response, out, text0, text0Bytes);
		_writeText(response, out, text1, text1Bytes);
		_writeText(response, out, text2, text2Bytes);
		_writeText(response, out, text3, text3Bytes);
	
		// A value like "600" gives "max-age=600, must-revalidate"; the default "0" leaves the
		// header out. Only a few newlines sit in the 8192-byte buffer at this point, so the header
		// can still be set.
		if (!Configuration.getValue("max_js_timeout", "0").equals("0"))
	    response.setHeader("Cache-Control", "max-age="+Configuration.getValue("max_js_timeout", "0")+", must-revalidate");

		_writeText(response, out, text4, text4Bytes);
	
	AustinContext ctx = null;
	
	// Look up the session's context, creating it on first use.
	ctx = (AustinContext) session.getAttribute("ctx");
	// Checked once without a lock for speed, then again under the session lock so that two first
	// requests racing here end up sharing one stored context.
	if (ctx == null)
	{
	synchronized(session)
	{
	    ctx = (AustinContext) session.getAttribute("ctx");
	    if (ctx == null) 
	  {
	      ctx = new AustinContext();
	        session.setAttribute("ctx", ctx);
	  }
	}
	}

		// Each message lands between the quotes opened by the preceding fragment and closed by the
		// next, and is printed without change.
		_writeText(response, out, text5, text5Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_NO_SEARCH_RESULTS_FOUND)));
		_writeText(response, out, text6, text6Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_RESULT_SELECT_FROM_SPECS_TO_COLLECTION)));
		_writeText(response, out, text7, text7Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_PLEASE_SELECT_ATTRIBUTES)));
		_writeText(response, out, text8, text8Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SEARCHING)));
		_writeText(response, out, text9, text9Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_ALL_RESULTS_FOR_SPEC)));
		_writeText(response, out, text10, text10Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_ALL_RESULTS)));
		_writeText(response, out, text11, text11Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_SPEC)));
		_writeText(response, out, text12, text12Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_RESULTS_FOR_LOCALIZED_ATTRIBUTE)));
		_writeText(response, out, text13, text13Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_LOCALIZE_ATTRIBUTE)));
		_writeText(response, out, text14, text14Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECT_ATTRIBUTE)));
		_writeText(response, out, text15, text15Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_ADD_SELECTED)));
		_writeText(response, out, text16, text16Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_LOADING)));
		_writeText(response, out, text17, text17Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SELECTED)));
		_writeText(response, out, text18, text18Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_ALL)));
		// This fragment must come last, as it closes the final literal and the function.
		_writeText(response, out, text19, text19Bytes);
            } catch (Throwable e) {
		// On any failure, body writers pushed above the original are popped first, so the page
		// context handles the exception with the page's own writer in place.
		while (out != null && out != __originalOut) {
                out = pageContext.popBody();
		}
		((PageContextImpl) pageContext).handlePageException(e);
	    } 
	}
    }
}
