/*
 * Emits a JavaScript fragment that defines address(), which stores two localized messages, and
 * assigns its result to ADDRESS. _jspService writes fixed text chunks, may add a Cache-Control
 * header from configuration, and finds or creates the session's AustinContext. It then prints each
 * message from that context between chunks that open and close quoted JavaScript strings. Each
 * chunk is kept both as a String and as UTF-8 bytes built at class load, and _writeText chooses
 * which form to send.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

public final class __address_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	//  ---------------------------------------------------------------------------------------
	//  Create a collection of all the javascript resources pertaining to Addresses on the page.
	//  ---------------------------------------------------------------------------------------

	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
	private static final String _wl_block0 ="\n";
	/**
	 * Static fields initialize in textual order, so _getBytes runs after _WL_ENCODED_BYTES_OK is
	 * set true; a failed encoding leaves the flag false and this array null.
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
	 * Ends inside an open double-quoted string; the message printed next fills it and block6
	 * closes it.
	 */
	private static final String _wl_block5 ="\n\nfunction address()\n{\n  this.NO_SUPPLIER_EXIST_JS = \"";
	private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 ="\";\n  this.PLEASE_SELECT_SUPPLIER_JS = \"";
	private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

	/**
	 * Closes the last string and stores the returned object in ADDRESS, so scripts read, for
	 * example, ADDRESS.PLEASE_SELECT_SUPPLIER_JS.
	 */
	private static final String _wl_block7 ="\";\n  return this;\n}\n\nvar  ADDRESS = address();\n\n";
	private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker initParams = (weblogic.servlet.jsp.StaleChecker)((javax.servlet.ServletConfig)this.getServletConfig()).getServletContext();
		javax.servlet.http.HttpServletRequest request = null;
		long lastModified = 0L;
		// Asks the container whether the resource at this path changed relative to the recorded
		// timestamp; the checker comes from casting the servlet context.
		if (initParams.isResourceStale("/js/includefiles/js/address_js_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles"))
			return true;
		return false;

	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initParams) {
		javax.servlet.http.HttpServletRequest request = null;
		long lastModified = 0L;
		if (initParams.isResourceStale("/js/includefiles/js/address_js_include.jsp",1191434727000L,"8.1.2.0","America/Los_Angeles"))
			return true;
		return false;

	}

	private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String stringText, byte[] byteText) throws java.io.IOException {
		// Bytes are sent only when encoding succeeded and the response still uses UTF-8; if the
		// charset is, say, ISO-8859-1, the String is printed so the writer encodes it under that
		// charset.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter) writer).write(byteText, stringText);
		} else {
			writer.print(stringText);
		}
	}

	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
		// A null response encoding also counts as changed.
		return _WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()) ? false : true;
	}

	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			// The null array is never written, because the cleared flag sends every write through
			// print.
			return null;
		}
	}

	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {

		javax.servlet.ServletContext application = getServletConfig().getServletContext();
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _originalOut;
		// Requests a session, an 8192-character buffer and autoflush, so headers set below still
		// take effect while the early output sits uncommitted in the buffer.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory
				.getDefaultFactory().getPageContext(this, request, response, null,
						true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		out = pageContext.getOut();
		_originalOut = out;
		javax.servlet.http.HttpSession session = request.getSession(true);

		try {

			response.setContentType("text/html;charset=UTF-8");
			_writeText(response,out,_wl_block0,_wl_block0Bytes);
			_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);
_writeText(response,out,_wl_block3,_wl_block3Bytes);

// With the default "0" no header is set; a value such as "600" yields "max-age=600,
// must-revalidate". The setting is read a second time to build the header.
if( !Configuration.getValue("max_js_timeout", "0").equals("0")) 
{
	response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
}
_writeText(response,out,_wl_block4,_wl_block4Bytes);
	// one context per session, created on first use
	AustinContext ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null)
	{
		// Locking the session and reading again stops two concurrent first requests from each
		// creating and storing a different context.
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
 * ---------------------
 *  Address  Translations
 * ---------------------
*/
_writeText(response,out,_wl_block5,_wl_block5Bytes);
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_NO_SUPPLIER_EXIST));
_writeText(response,out,_wl_block6,_wl_block6Bytes);
out.print(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_PLEASE_SELECT_SUPPLIER));
_writeText(response,out,_wl_block7,_wl_block7Bytes);

		} catch( Throwable __ee ) {
			while (out != null && out != _originalOut) out = pageContext.popBody();
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ee);
		}
	}
}
