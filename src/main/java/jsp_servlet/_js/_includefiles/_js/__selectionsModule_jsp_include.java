/*
 * Sends the browser a JavaScript snippet that defines a selectionsmodule function whose properties
 * hold five localized message strings, then stores its result in the global SELECTIONSMODULE. The
 * fixed text pieces are turned into UTF-8 bytes once, when the class loads. _jspService writes
 * those pieces in order, and between them it prints messages taken from the session's
 * AustinContext. writeText sends the ready bytes only while the response encoding is still UTF-8;
 * otherwise it prints the string. The two staleness methods ask the container's StaleChecker
 * whether the source resource has changed.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

public final class __selectionsModule_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Shared by every block field: getBytes clears it if UTF-8 encoding fails, and from then on
	 * writeText prints strings for all blocks and never reads the byte arrays.
	 */
	static private boolean encodedBytesOk=true;
	static private final String originalEncoding = "UTF-8";
	static private final String block0  = 
"\n" ;
	static private final byte block0Bytes [] = getBytes(block0);
	static private final String block1  = 
"\n" ;
	static private final byte block1Bytes [] = getBytes(block1);
	static private final String block2  = 
"\n\n\n\n" ;
	static private final byte block2Bytes [] = getBytes(block2);
	static private final String block3  = 
"\n\n" ;
	static private final byte block3Bytes [] = getBytes(block3);
	static private final String block4  = 
"\n" ;
	static private final byte block4Bytes [] = getBytes(block4);
	static private final String block5  = 
"\n\nfunction selectionsmodule()\n"
 +"{\n"
 +"  this.LOADING_JS = \"" ;
	/**
	 * The block ends with an opening double quote, so the message printed next lands inside a
	 * JavaScript string literal; the leading quote and semicolon of the next block close that
	 * literal.
	 */
	static private final byte block5Bytes [] = getBytes(block5);
	static private final String block6  = 
"\";\n"
 +"  this.SELECTIONS_JS = \"" ;
	static private final byte block6Bytes [] = getBytes(block6);
	static private final String block7  = 
"\";\n"
 +"  this.REFRESH_JS = \"" ;
	static private final byte block7Bytes [] = getBytes(block7);
	static private final String block8  = 
"\";\n"
 +"  this.EDIT_JS = \"" ;
	static private final byte block8Bytes [] = getBytes(block8);
	static private final String block9  = 
"\";\n"
 +"  this.EDIT_ALL_JS = \"" ;
	static private final byte block9Bytes [] = getBytes(block9);
	/**
	 * Closes the last literal, returns the filled object and stores it in SELECTIONSMODULE.
	 */
	static private final String block10  = 
"\";\n"
 +"  return this;\n"
 +"}\n"
 +"\n"
 +"var  SELECTIONSMODULE = selectionsmodule();\n"
 +"\n" ;
	static private final byte block10Bytes [] = getBytes(block10);

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context
     * does not implement it, and returns true only when the checker reports the resource stale.
     */
    public
    boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
        Object conn = null;
        long lastModified = 0;

        if( checker.isResourceStale("/js/includefiles/js/selectionsModule_jsp_include.jsp",
            1191434727000l,"8.1.2.0","America/Los_Angeles") )
            return true;

        return false;
    }

    public
    static
    boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        Object conn = null;
        long lastModified = 0;

        if( checker.isResourceStale("/js/includefiles/js/selectionsModule_jsp_include.jsp",
            1191434727000l,"8.1.2.0","America/Los_Angeles") )
            return true;

        return false;
    }

	/**
	 * The byte path casts out to ByteWriter and passes both the bytes and the text.
	 */
	private static void writeText(ServletResponse _response, JspWriter out, String text, byte [] bytes) throws IOException {
		if(encodedBytesOk && !hasEncodingChanged(_response))
			((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
		else
			out.print(text);
	}
	/**
	 * A null encoding counts as changed, because equals(null) is false, so output falls back to
	 * print.
	 */
	private static boolean hasEncodingChanged(ServletResponse _response) {
		return !originalEncoding.equals(_response.getCharacterEncoding()) ;
	}
	private static byte[] getBytes(String text) {
		try {
			return text.getBytes(originalEncoding);
		}
		catch (java.io.UnsupportedEncodingException uee) {
			encodedBytesOk=false;
			return null;
		}
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		getServletConfig().getServletContext();
		Object page = this;
		// The arguments ask for no error page, a session, an 8192-character buffer and automatic
		// flushing.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");

		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
		HttpSession session = request.getSession(true);
		
		try {
			
			response.setContentType("text/html;charset=UTF-8");
			writeText(response, out, block0, block0Bytes);
			writeText(response, out, block1, block1Bytes);
			writeText(response, out, block2, block2Bytes);
			writeText(response, out, block3, block3Bytes);
			
 
// Only a configured value other than "0" adds the header; "3600" gives "max-age=3600,
// must-revalidate". Eight newline characters have been written before this point, far below the
// 8192 buffer, so the header can still be set.
if (!Configuration.getValue("max_js_timeout","0").equals("0")) {
	response.setHeader ("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0")+", must-revalidate");
}

			writeText(response, out, block4, block4Bytes);
			
 

ResourceList resList = null;
AustinContext ctx = (AustinContext) session.getAttribute("ctx");

// Reads the context again while holding the session lock, so two concurrent first requests that
// share this session object do not each store a new AustinContext.
if ( ctx == null ) synchronized ( session )
{
	ctx = (AustinContext) session.getAttribute("ctx");
	if ( ctx == null )
	{
		ctx = new AustinContext();
		session.setAttribute("ctx", ctx);	
	}
}


			writeText(response, out, block5, block5Bytes);
			// String.valueOf prints "null" if the message lookup returns null.
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_LOADING)) ) ;
			writeText(response, out, block6, block6Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SELECTIONS)) ) ;
			writeText(response, out, block7, block7Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_REFRESH)) ) ;
			writeText(response, out, block8, block8Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_EDIT)) ) ;
			writeText(response, out, block9, block9Bytes);
			out.print( String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_EDIT_ALL)) ) ;
			writeText(response, out, block10, block10Bytes);
				
		}

		catch (Throwable ex) {
			// Pops any nested body writers until out is the page's own writer again, then lets the
			// page context handle the exception.
			while (out != null && out != _originalOut) {
				out = pageContext.popBody();
			}
			((PageContextImpl) pageContext).handlePageException(ex);
		}

	}
}
