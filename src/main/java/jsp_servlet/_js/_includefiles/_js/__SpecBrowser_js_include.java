/*
 * Serves a JavaScript include that defines a specbrowser() constructor with one localized message,
 * ADD_SPEC_JS, and assigns the result to the global SPECBROWSER. Request handling follows a fixed
 * order. It writes the leading text blocks, may set a Cache-Control header, obtains the
 * per-session "ctx" context and prints the message inside the JavaScript string that block5 opens
 * and block6 closes. The text blocks are stored as strings and as UTF-8 bytes, and _writeText
 * chooses between them according to the response encoding.
 */
package jsp_servlet._js._includefiles._js;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class __SpecBrowser_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Returns whatever the servlet context, used as a stale checker, reports for this page path
	 * and the fixed long, version and time zone values.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if (sci.isResourceStale("/js/includefiles/js/SpecBrowser_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * The same check as _isStale, for callers that have a checker but no instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		if (sci.isResourceStale("/js/includefiles/js/SpecBrowser_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}


	/**
	 * Must stay above the block fields: their _getBytes initializers may set it false, and a later
	 * initializer would reset it to true.
	 */
	private static boolean _WL_ENCODED_BYTES_OK=true;
	private static final java.lang.String _WL_ORIGINAL_ENCODING="UTF-8";

	private final static java.lang.String  _wl_block0 ="\n";
	private final static byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

	private final static java.lang.String  _wl_block1 ="\n";
	private final static byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

	private final static java.lang.String  _wl_block2 ="\n\n\n\n";
	private final static byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

	private final static java.lang.String  _wl_block3 ="\n\n";
	private final static byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

	private final static java.lang.String  _wl_block4 ="\n";
	private final static byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

	private final static java.lang.String  _wl_block5 ="\n\nfunction specbrowser()\n{\n  this.ADD_SPEC_JS = \"";
	private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private final static java.lang.String  _wl_block6 ="\";\n  return this;\n}\n\nvar  SPECBROWSER = specbrowser();\n\n";
	private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


	/**
	 * Byte writes need both a successful UTF-8 encoding at class load and a response that still
	 * reports UTF-8; otherwise the writer encodes the string itself.
	 */
	private static void _writeText(ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws IOException {
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
			((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
		else
			out.print(text);
	}

	private static boolean _hasEncodingChanged(ServletResponse response) {
		return !(_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()));
	}

	/**
	 * Returns null and clears the flag when UTF-8 is unsupported, rather than failing class
	 * loading.
	 */
	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
	getServletConfig().getServletContext();
	javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
	javax.servlet.jsp.JspWriter  out;
	__SpecBrowser_js_include page = this;
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	out = pageContext.getOut();
	// Keeps the base writer so the error path can pop any nested body writers back to it before
	// handling the exception.
	JspWriter _jspx_out = out;
	// Passing true creates a session when there is none, so the "ctx" lookup always has a session.
	HttpSession session  = request.getSession(true);

	try {
  response.setContentType("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);
_writeText(response,out,_wl_block3,_wl_block3Bytes);
 // Any configured value other than "0" is placed verbatim into max-age; the header is set while
 // output is still buffered.
 if (!(com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0").equals("0")))
{response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");}
_writeText(response,out,_wl_block4,_wl_block4Bytes);

com.ibm.ccd.common.context.AustinContext ctx = null;
    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
    if (ctx == null)
    {
      // The check is repeated under the lock because another request of the same session may have
      // stored a context after the unlocked check.
      synchronized(session)
      {
        ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
          ctx = new com.ibm.ccd.common.context.AustinContext();
          session.setAttribute("ctx", ctx);
        }
      }
    }

_writeText(response,out,_wl_block5,_wl_block5Bytes);
 // The printed text is placed raw inside a double-quoted JavaScript string.
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_JAVASCRIPT_ADD_SPEC)));
_writeText(response,out,_wl_block6,_wl_block6Bytes);
   } catch( Throwable __ee) {
	while ( out != null && out != _jspx_out) out = pageContext.popBody();
	((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
	} 
	}

}
