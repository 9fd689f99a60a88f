/*
 * Serves a JavaScript snippet that defines the function itemlocationexplorer, which sets one
 * string property per UI label and returns this, and then stores its result in the global
 * ITEMLOCATIONEXPLORER. _jspService writes fixed text blocks in a set order and prints between
 * them messages fetched from an AustinContext kept in the HTTP session. Each fixed block goes
 * through _writeText, which sends UTF-8 bytes encoded once at class load when it can and otherwise
 * prints the string. The static byte arrays come from _getBytes, which clears the shared
 * _encodedBytesOk flag if encoding fails. _isStale and _staticIsStale let the container ask
 * whether the source page changed after the recorded timestamp.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class __ItemLocationExplorer_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Casts the servlet context to a StaleChecker and returns true when the page resource at that
	 * path is newer than the stored timestamp. If the context does not implement StaleChecker, the
	 * cast throws ClassCastException.
	 */
	public boolean _isStale() {

		weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker) 
                    getServletConfig().getServletContext();
		long __lastTime = 1191434728000L;
		if (__sc.isResourceStale("/js/includefiles/js/ItemLocationExplorer_js_include.jsp", __lastTime,"8.1.2.0","America/Los_Angeles")) return true;

		return false;
	}

	/**
	 * Runs the same check as _isStale, but the caller supplies the checker, so no servlet instance
	 * or config is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {

		long __lastTime = 1191434728000L;
		if (__sc.isResourceStale("/js/includefiles/js/ItemLocationExplorer_js_include.jsp", __lastTime,"8.1.2.0","America/Los_Angeles")) return true;

		return false;
	}

	/**
	 * The fast path writes the pre-encoded UTF-8 bytes through a ByteWriter cast. That is only
	 * correct while encoding succeeded and the response charset is still UTF-8. For example, a
	 * response switched to ISO-8859-1 falls back to out.print, and the writer then encodes the
	 * text itself.
	 */
	private static void _writeText(
		javax.servlet.ServletResponse __resp, 
		javax.servlet.jsp.JspWriter out, 
		String text, byte[] bytes)
		throws IOException
	{
		if (_encodedBytesOk && !_hasEncodingChanged(__resp))
			((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
		else
			out.print(text);
	}

	/**
	 * This flag must be declared before the byte-array fields. Static initializers run in textual
	 * order, so a later "= true" would overwrite a false set by a failing _getBytes call. A single
	 * failure disables the byte path for every block.
	 */
	private static boolean _encodedBytesOk = true;

	/**
	 * Charset used to build every textBlockNBytes array; it must agree with the "UTF-8" literal
	 * compared in _hasEncodingChanged.
	 */
	private static final String _originalEncoding = "UTF-8";

	private static final String textBlock0 = "\n";
	private static final byte[] textBlock0Bytes = _getBytes(textBlock0);

	private static final String textBlock1 = "\n";
	private static final byte[] textBlock1Bytes = _getBytes(textBlock1);

	private static final String textBlock2 = "\n\n\n\n";
	private static final byte[] textBlock2Bytes = _getBytes(textBlock2);

	private static final String textBlock3 = "\n\n";
	private static final byte[] textBlock3Bytes = _getBytes(textBlock3);

	private static final String textBlock4 = "\n";
	private static final byte[] textBlock4Bytes = _getBytes(textBlock4);

	/**
	 * Opens the function and the first quoted string. Each block from 6 to 26 closes the previous
	 * literal and opens the next property, so the print calls in _jspService must stay in the same
	 * order as these blocks.
	 */
	private static final String textBlock5 = "\n\nfunction itemlocationexplorer()\n{\n  this.SEARCH_JS = \"";
	private static final byte[] textBlock5Bytes = _getBytes(textBlock5);

	private static final String textBlock6 = "\";\n  this.EDIT_JS = \"";
	private static final byte[] textBlock6Bytes = _getBytes(textBlock6);

	private static final String textBlock7 = "\";\n  this.MAKE_AVAILABLE_JS = \"";
	private static final byte[] textBlock7Bytes = _getBytes(textBlock7);

	private static final String textBlock8 = "\";\n  this.MAKE_AVAILABLE_RECURSIVE_JS = \"";
	private static final byte[] textBlock8Bytes = _getBytes(textBlock8);

	private static final String textBlock9 = "\";\n  this.MAKE_UNAVAILABLE_JS = \"";
	private static final byte[] textBlock9Bytes = _getBytes(textBlock9);

	private static final String textBlock10 = "\";\n  this.MAKE_UNAVAILABLE_RECURSIVE_JS = \"";
	private static final byte[] textBlock10Bytes = _getBytes(textBlock10);

	private static final String textBlock11 = "\";\n  this.LOGS_JS = \"";
	private static final byte[] textBlock11Bytes = _getBytes(textBlock11);

	private static final String textBlock12 = "\";\n  this.ACTION_JS = \"";
	private static final byte[] textBlock12Bytes = _getBytes(textBlock12);

	private static final String textBlock13 = "\";\n  this.CLEAR_JS = \"";
	private static final byte[] textBlock13Bytes = _getBytes(textBlock13);

	private static final String textBlock14 = "\";\n  this.CONFIRM_CLEAR_JS = \"";
	private static final byte[] textBlock14Bytes = _getBytes(textBlock14);

	private static final String textBlock15 = "\";\n  this.MAKING_AVAILABLE_JS = \"";
	private static final byte[] textBlock15Bytes = _getBytes(textBlock15);

	private static final String textBlock16 = "\";\n  this.FAILED_TO_MAKE_AVAILABLE_JS = \"";
	private static final byte[] textBlock16Bytes = _getBytes(textBlock16);

	private static final String textBlock17 = "\";\n  this.MAKING_UNAVAILABLE_JS = \"";
	private static final byte[] textBlock17Bytes = _getBytes(textBlock17);

	private static final String textBlock18 = "\";\n  this.FAILED_TO_MAKE_UNAVAILABLE_JS = \"";
	private static final byte[] textBlock18Bytes = _getBytes(textBlock18);

	private static final String textBlock19 = "\";\n  this.HIERARCHY_JS = \"";
	private static final byte[] textBlock19Bytes = _getBytes(textBlock19);

	private static final String textBlock20 = "\";\n  this.CONTEXT_JS = \"";
	private static final byte[] textBlock20Bytes = _getBytes(textBlock20);

	private static final String textBlock21 = "\";\n  this.NO_LOCATIONS_FOUND_JS = \"";
	private static final byte[] textBlock21Bytes = _getBytes(textBlock21);

	private static final String textBlock22 = "\";\n  this.SELECT_A_CONTEXT_JS = \"";
	private static final byte[] textBlock22Bytes = _getBytes(textBlock22);

	private static final String textBlock23 = "\";\n  this.WORKFLOW_JS = \"";
	private static final byte[] textBlock23Bytes = _getBytes(textBlock23);

	private static final String textBlock24 = "\";\n  this.CONTEXT_LOCATIONS_JS = \"";
	private static final byte[] textBlock24Bytes = _getBytes(textBlock24);

	private static final String textBlock25 = "\";\n  this.SHOW_CONTEXT_LOCATIONS_JS = \"";
	private static final byte[] textBlock25Bytes = _getBytes(textBlock25);

	private static final String textBlock26 = "\";\n  this.HIDE_CONTEXT_LOCATIONS_JS = \"";
	private static final byte[] textBlock26Bytes = _getBytes(textBlock26);

	/**
	 * Closes the last literal, ends the function, and calls it once to set the global variable.
	 */
	private static final String textBlock27 = "\";\n  return this;\n}\n\nvar  ITEMLOCATIONEXPLORER = itemlocationexplorer();\n\n";
	private static final byte[] textBlock27Bytes = _getBytes(textBlock27);

	/**
	 * A null response charset makes equals return false, so it counts as changed and the string
	 * path is used.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
		final boolean isEncodingOriginal = "UTF-8".equals(resp.getCharacterEncoding());
		return!isEncodingOriginal;
	}

	/**
	 * Returns null on UnsupportedEncodingException. Those null arrays are never written, because
	 * the flag cleared here sends every write to print.
	 */
	private static byte[] _getBytes(String s) {
	    try {
	        return s.getBytes(_originalEncoding);
	    } catch (java.io.UnsupportedEncodingException e) {
	        _encodedBytesOk = false;
	        return null;
	    }
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		// The arguments are: no error page URL, a session is needed, an 8192-byte buffer, and
		// autoflush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, 
                                        response, null, true, 8192, true);
		
		// setContentType below sets the content type again and also sets the response charset to
		// UTF-8, which is what _hasEncodingChanged checks for the byte path.
		response.setHeader("Content-Type","text/html; charset=UTF-8"); 
		JspWriter out = pageContext.getOut();

		// Kept so the catch block can pop any nested body writers back to this top-level writer.
		JspWriter _originalOut = pageContext.getOut();
		HttpSession session = request.getSession(true);
		try {			
		    
	
			
			
			
		// This runs before any text is written, so the UTF-8 charset applies to every block.
		response.setContentType("text/html;charset=UTF-8");
		_writeText(response,out,textBlock0,textBlock0Bytes);
		_writeText(response,out,textBlock1,textBlock1Bytes);
		_writeText(response,out,textBlock2,textBlock2Bytes);
		_writeText(response,out,textBlock3,textBlock3Bytes);
     
		// Cache-Control is added only when max_js_timeout is set to something other than "0". For
		// example, "3600" yields "max-age=3600, must-revalidate". Only a few newlines are written
		// before this point, well below the 8192-byte buffer, so the response is not yet committed
		// and the header can still be set.
		if (!Configuration.getValue("max_js_timeout","0").equals("0"))
		{
		    response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate" );
    		}
		_writeText(response,out,textBlock4,textBlock4Bytes);


	// Looks up the context without locking first. If it is missing, the code locks the session
	// object and reads again, so requests racing in the same session do not each store a new
	// AustinContext.
	AustinContext ctx = null;
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null) {
            synchronized (session) {
                ctx = (AustinContext) session.getAttribute("ctx");
                if (ctx == null) {
		    ctx = new AustinContext();
	            session.setAttribute("ctx", ctx);
		}
	    }
	}

		// From here on, the output alternates strictly between a fixed block and one message.
		_writeText(response,out,textBlock5,textBlock5Bytes);
		// Each message is printed exactly as returned, inside the double quotes opened by the
		// previous block. String.valueOf turns a null message into the text "null".
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SEARCH)));
		_writeText(response,out,textBlock6,textBlock6Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_EDIT)));
		_writeText(response,out,textBlock7,textBlock7Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKE_AVAILABLE)));
		_writeText(response,out,textBlock8,textBlock8Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKE_AVAILABLE_RECURSIVE)));
		_writeText(response,out,textBlock9,textBlock9Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKE_UNAVAILABLE)));
		_writeText(response,out,textBlock10,textBlock10Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKE_UNAVAILABLE_RECURSIVE)));
		_writeText(response,out,textBlock11,textBlock11Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_LOGS)));
		_writeText(response,out,textBlock12,textBlock12Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ACTION)));
		_writeText(response,out,textBlock13,textBlock13Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CLEAR)));
		_writeText(response,out,textBlock14,textBlock14Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CONFIRM_CLEAR)));
		_writeText(response,out,textBlock15,textBlock15Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKING_AVAILABLE)));
		_writeText(response,out,textBlock16,textBlock16Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_FAILED_TO_MAKE_AVAILABLE)));
		_writeText(response,out,textBlock17,textBlock17Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_MAKING_UNAVAILABLE)));
		_writeText(response,out,textBlock18,textBlock18Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_FAILED_TO_MAKE_UNAVAILABLE)));
		_writeText(response,out,textBlock19,textBlock19Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIERARCHY)));
		_writeText(response,out,textBlock20,textBlock20Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CONTEXT)));
		_writeText(response,out,textBlock21,textBlock21Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NO_LOCATIONS_FOUND)));
		_writeText(response,out,textBlock22,textBlock22Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SELECT_A_CONTEXT)));
		_writeText(response,out,textBlock23,textBlock23Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_WORKFLOW)));
		_writeText(response,out,textBlock24,textBlock24Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CONTEXT_LOCATIONS)));
		_writeText(response,out,textBlock25,textBlock25Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SHOW_CONTEXT_LOCATIONS)));
		_writeText(response,out,textBlock26,textBlock26Bytes);
		out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_HIDE_CONTEXT_LOCATIONS)));
		// Closing block. Without it, the last string literal and the function body would be left
		// open.
		_writeText(response,out,textBlock27,textBlock27Bytes);
	

		} catch( Throwable t ) { 
	                while (out != null && out != _originalOut) out = pageContext.popBody(); 
			// The preceding loop pops body writers until out is the original writer again. Every
			// Throwable, Errors included, is then passed to the page context for handling.
			pageContext.handlePageException( t );
		}
	}
}
