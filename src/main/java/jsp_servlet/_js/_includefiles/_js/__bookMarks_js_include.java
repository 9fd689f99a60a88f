/*
 * Writes a JavaScript fragment whose bookmarks() function holds four localized labels (loading,
 * bookmarks, add link, remove link); its result is kept in BOOKMARKS. _jspService emits fixed
 * chunks and prints one message from the session's AustinContext between each pair, so chunk order
 * and message order must stay in step. Writes go through _writeText, which sends cached UTF-8
 * bytes or the String depending on the response encoding. _isStale and _staticIsStale answer the
 * container's freshness check for the backing resource.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __bookMarks_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	// ---------------------------------------------------------------------------------------
	// Create a collection of all the javascript resources pertaining to BookMarks on the page.
	// ---------------------------------------------------------------------------------------

	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
	private static final String _wl_block0 ="\n";
	/**
	 * Each block keeps its String and its UTF-8 bytes side by side; _writeText receives both and
	 * sends only one.
	 */
	private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

	private static final String _wl_block1 ="\n";
	private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 ="\n\n\n\n";
	private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 ="\n\n";
	private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 ="\n";
	private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

	/**
	 * Opens LOADING_JS as a double-quoted literal left unclosed; block6 to block8 each close one
	 * label and open the next, and block9 closes REMOVE_LINK_JS.
	 */
	private static final String _wl_block5 ="\n\nfunction bookmarks()\n{\n  this.LOADING_JS = \"";
	private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 ="\";\n  this.BOOKMARKS_JS = \"";
	private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 ="\";\n  this.ADD_LINK_JS = \"";
	private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

	private static final String _wl_block8 ="\";\n  this.REMOVE_LINK_JS = \"";
	private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 ="\";\n  return this;\n}\n\nvar  BOOKMARKS = bookmarks();\n\n";
	private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);


	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker initParams = (weblogic.servlet.jsp.StaleChecker)((javax.servlet.ServletConfig)this.getServletConfig()).getServletContext();
		javax.servlet.http.HttpServletRequest request = null;
		long lastModified = 0L;
		if (initParams.isResourceStale("/js/includefiles/js/bookMarks_js_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles"))
			return true;
		return false;

	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initParams) {
		javax.servlet.http.HttpServletRequest request = null;
		long lastModified = 0L;
		if (initParams.isResourceStale("/js/includefiles/js/bookMarks_js_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles"))
			return true;
		return false;

	}

	private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String stringText, byte[] byteText) throws java.io.IOException {
		// Checked on every write, so if the charset changes partway through the page, the
		// remaining chunks switch to print.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter) writer).write(byteText, stringText);
		} else {
			writer.print(stringText);
		}
	}

	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
		return _WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()) ? false : true;
	}

	private static byte[] _getBytes(String s) {
		try {
			// getBytes with a charset name throws the checked UnsupportedEncodingException, hence
			// the catch that clears the flag.
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {

		javax.servlet.ServletContext application = getServletConfig().getServletContext();
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _originalOut;
		// Passing true for the session and for autoflush gives a context whose 8192-character
		// buffer flushes when full instead of throwing.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory
				.getDefaultFactory().getPageContext(this, request, response, null,
						true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		out = pageContext.getOut();
		_originalOut = out;
		javax.servlet.http.HttpSession session = request.getSession(true);

		// If any step throws, the handler unwinds nested body writers back to the original writer
		// and then lets the page context handle the exception.
		try {

			// The leading chunks are only newlines and stay in the buffer, so the Cache-Control
			// header below is still set before anything is committed.
			response.setContentType("text/html;charset=UTF-8");
			_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);
_writeText(response,out,_wl_block3,_wl_block3Bytes);
// A value of "0", or an unset key, adds no header; for example, "86400" gives "max-age=86400,
// must-revalidate".
if( !Configuration.getValue("max_js_timeout", "0").equals("0"))
{
	response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
}
_writeText(response,out,_wl_block4,_wl_block4Bytes);
	// one context per session, created on first use
	AustinContext ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null)
	{
		// The second read inside the lock is what keeps one context per session when two requests
		// arrive together.
		synchronized (session)
		{
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null)
			{
				ctx = new AustinContext();
				session.setAttribute("ctx",ctx);
			}
		}
	}
/*
 * -----------------
 *  Bookmark Module
 * -----------------
 */
_writeText(response,out,_wl_block5,_wl_block5Bytes);
// Message order here must match the property order opened by block5 to block8; swapping two calls
// would attach each label to the wrong property.
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_LOADING));
_writeText(response,out,_wl_block6,_wl_block6Bytes);
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_BOOKMARKS));
_writeText(response,out,_wl_block7,_wl_block7Bytes);
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ADD_LINK));
_writeText(response,out,_wl_block8,_wl_block8Bytes);
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_REMOVE_LINK));
_writeText(response,out,_wl_block9,_wl_block9Bytes);

		} catch( Throwable __ee ) {
			while (out != null && out != _originalOut) out = pageContext.popBody();
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ee);
		}
	}
}
