/*
 * Serves a JavaScript include that defines a function attributegroup() and a global ATTRIBUTEGROUP
 * whose properties hold localized messages for the attribute group screens. _jspService writes
 * fixed text fragments, each encoded to UTF-8 bytes once when the class loads, and between them
 * prints messages taken from a per-session AustinContext, so the response reads as one script of
 * property assignments. _writeText sends either the pre-encoded bytes or the plain string,
 * depending on the shared static encodedBytesOk flag and the response's current encoding. The two
 * staleness methods let the container ask whether the source resource has changed. A Cache-Control
 * header is added only when configuration asks for one.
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
 * Every response has the same script shape; only the ten message values differ, according to the
 * session's context.
 */
public final class __AttributeGroup_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


//
//  ATTRIBUTEGROUP JavaScript
//

    public boolean _isStale() {
        // The servlet context doubles as the StaleChecker; a true result tells the container that
        // the named resource no longer matches the stamp this class was built against.
        StaleChecker    context = 
            (StaleChecker) this.getServletConfig().getServletContext();
        Object lock = null;
        long                            wlMapStamp = 0L;

        if (context.isResourceStale("/js/includefiles/js/AttributeGroup_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
            
    }

    /**
     * Same check as _isStale, but static and driven by a checker the caller passes in, so it can
     * be run without an instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

        Object                          lock = null;
        long                            wlMapStamp = 0L;

        if (checker.isResourceStale("/js/includefiles/js/AttributeGroup_js_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
            
    }


    /**
     * The byte path is taken only when every fragment encoded successfully and the response still
     * uses UTF-8, so the bytes match what the writer would have produced; otherwise the string is
     * printed and encoded by the writer. The cast assumes out is a ByteWriter whenever the byte
     * path is taken.
     */
    static private void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
        if (encodedBytesOk && !_hasEncodingChanged(response)) ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
        else out.print(text);
    }
  
    static private boolean _hasEncodingChanged(ServletResponse response) {
        // equals is called on the constant, so a null encoding from the response counts as changed
        // and sends output down the print path.
        if (originalEncoding.equals(response.getCharacterEncoding())) return false;
        return true;
    }

    /**
     * Runs only from the static field initializers; an unsupported encoding clears encodedBytesOk
     * for the whole class and yields null, and _writeText then never reads those null arrays.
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
     * Must stay declared above the byte-array fields: static initializers run in textual order, so
     * a later position would reset to true a false already set by _getBytes.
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
     * Opens the function and leaves a string literal open; each later fragment closes the previous
     * literal with a quote and opens the next property's, so fragments and messages must alternate
     * exactly as _jspService writes them.
     */
    static private final String	text5 = 
	    "\n\nfunction attributegroup()\n{\n  this.ATTRIBUTE_PICKER_JS = \"";
    static private final byte[]	text5Bytes = 
	    _getBytes(text5);
    static private final String	text6 = 
	    "\";\n  this.ADDING_ATTRIBUTES_TO_COLLECTION_JS = \"";
    static private final byte[]	text6Bytes = 
	    _getBytes(text6);
    static private final String	text7 = 
	    "\";\n  this.DELETING_ATTRIBUTES_FROM_COLLECTION_JS = \"";
    static private final byte[]	text7Bytes = 
	    _getBytes(text7);
    static private final String	text8 = 
	    "\";\n  this.SPECS_IN_COLLECTION_JS = \"";
    static private final byte[]	text8Bytes = 
	    _getBytes(text8);
    static private final String	text9 = 
	    "\";\n  this.REMOVE_SELECTED_SPECS_JS = \"";
    static private final byte[]	text9Bytes = 
	    _getBytes(text9);
    static private final String	text10 = 
	    "\";\n  this.REMOVE_SELECTED_JS = \"";
    static private final byte[]	text10Bytes = 
	    _getBytes(text10);
    static private final String	text11 = 
	    "\";\n  this.ATTRIBUTES_IN_COLLECTION_FOR_SPEC_JS = \"";
    static private final byte[]	text11Bytes = 
	    _getBytes(text11);
    static private final String	text12 = 
	    "\";\n  this.REMOVE_SELECTED_ATTRIBUTES_JS = \"";
    static private final byte[]	text12Bytes = 
	    _getBytes(text12);
    static private final String	text13 = 
	    "\";\n  this.REMOVE_ALL_JS = \"";
    static private final byte[]	text13Bytes = 
	    _getBytes(text13);
    static private final String	text14 = 
	    "\";\n  this.VIEW_ATTRIBUTES_IN_SPEC_JS = \"";
    static private final byte[]	text14Bytes = 
	    _getBytes(text14);
    /**
     * Closes the last literal, returns the object and calls attributegroup() once so the global
     * ATTRIBUTEGROUP is bound when the script loads.
     */
    static private final String	text15 = 
	    "\";\n  return this;\n}\n\nvar  ATTRIBUTEGROUP = attributegroup();\n\n";
    static private final byte[]	text15Bytes = 
	    _getBytes(text15);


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

		// Arguments ask for no error page, a session, an 8192-byte buffer and automatic flushing.
		pageContext =
            _jspxFactory.getPageContext(page, request, 
		      response, null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
        
		__originalOut = pageContext.getOut();
        
		out = __originalOut;
		// Passing true creates a session when none exists, so the context lookup below always has
		// a session to use.
		HttpSession	session = request.getSession(true);

	    try {
		// Set before any text is written, so the UTF-8 comparison in _writeText sees this
		// encoding.
		response.setContentType("text/html;charset=UTF-8");
		_writeText(response, out, text0, text0Bytes);
		_writeText(response, out, text1, text1Bytes);
		_writeText(response, out, text2, text2Bytes);
		_writeText(response, out, text3, text3Bytes);
	
		// For a configured value such as "3600" the header becomes "max-age=3600,
		// must-revalidate"; the default "0" adds no header. The few newlines written so far are
		// still in the 8192-byte buffer, so headers can still be changed here.
		if (!Configuration.getValue("max_js_timeout", "0").equals("0"))
	    response.setHeader("Cache-Control", "max-age="+Configuration.getValue("max_js_timeout", "0")+", must-revalidate");

		_writeText(response, out, text4, text4Bytes);
	
	AustinContext ctx = null;
	
	// Look up the session's context, creating it on first use.
	ctx = (AustinContext) session.getAttribute("ctx");
	// The unlocked read serves the usual case; the second read under the session lock stops two
	// concurrent first requests from each storing a separate context.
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

		// Each message is printed as-is between the quotes the fragments supply, so its text
		// becomes the value of the JavaScript string.
		_writeText(response, out, text5, text5Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_ATTRIBUTE_PICKER)));
		_writeText(response, out, text6, text6Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_ADDING_ATTRIBUTES_TO_COLLECTION)));
		_writeText(response, out, text7, text7Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_DELETING_ATTRIBUTES_FROM_COLLECTION)));
		_writeText(response, out, text8, text8Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_SPECS_IN_COLLECTION)));
		_writeText(response, out, text9, text9Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_REMOVE_SELECTED_SPECS)));
		_writeText(response, out, text10, text10Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_REMOVE_SELECTED)));
		_writeText(response, out, text11, text11Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_ATTRIBUTES_IN_COLLECTION_FOR_SPEC)));
		_writeText(response, out, text12, text12Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_REMOVE_SELECTED_ATTRIBUTES)));
		_writeText(response, out, text13, text13Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_REMOVE_ALL)));
		_writeText(response, out, text14, text14Bytes);
	out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.ATTRIBUTE_JAVASCRIPT_VIEW_ATTRIBUTES_IN_SPEC)));
		_writeText(response, out, text15, text15Bytes);
            } catch (Throwable e) {
		// Nested body writers are popped until out is the page's original writer again, so the
		// exception is handled against the page's own output.
		while (out != null && out != __originalOut) {
                out = pageContext.popBody();
		}
		((PageContextImpl) pageContext).handlePageException(e);
	    } 
	}
    }
}
