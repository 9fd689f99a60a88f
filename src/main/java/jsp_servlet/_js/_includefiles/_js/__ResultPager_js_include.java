/*
 * Serves a small JavaScript include that defines a resultpager() constructor holding one localized
 * message and stores its result in the global RESULTPAGER. Each request writes fixed text blocks
 * kept in static fields. It may add a Cache-Control header taken from configuration. It then finds
 * or creates the session's "ctx" context object and prints that context's message between block5
 * and block6. The blocks are encoded to UTF-8 bytes once, when the class loads, and _writeText
 * picks either the bytes or the string on each request.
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

public final class __ResultPager_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Passes the page path, the fixed long, the version string and the time zone to the servlet
	 * context, cast to a stale checker, and returns its answer unchanged.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if (sci.isResourceStale("/js/includefiles/js/ResultPager_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}

	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		if (sci.isResourceStale("/js/includefiles/js/ResultPager_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}


	/**
	 * Declared before the block fields so it is already true when their initializers run; if
	 * _getBytes clears it, every later write prints strings and the null byte arrays go unused.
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

	private final static java.lang.String  _wl_block5 ="\n\nfunction resultpager()\n{\n  this.START_TO_END_OF_ALL_JS = \"";
	private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private final static java.lang.String  _wl_block6 ="\";\n  return this;\n}\n\nvar  RESULTPAGER = resultpager();\n\n";
	private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


	/**
	 * The cached bytes are only correct while the response still uses UTF-8; for example, if the
	 * encoding became ISO-8859-1, the string is printed instead so the writer encodes it.
	 */
	private static void _writeText(ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws IOException {
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
			((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
		else
			out.print(text);
	}

	/**
	 * A null response encoding also counts as changed, because equals on the constant returns
	 * false for null.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response) {
		return !(_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()));
	}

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
	__ResultPager_js_include page = this;
	// No error page, session use on, an 8192-byte buffer and auto-flush on; the buffer holds
	// output so headers set later can still be added.
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	out = pageContext.getOut();
	JspWriter _jspx_out = out;
	HttpSession session  = request.getSession(true);

	try {
  // Sets the charset that getCharacterEncoding later reports, which keeps _writeText on the byte
  // path.
  response.setContentType("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);
_writeText(response,out,_wl_block3,_wl_block3Bytes);
 // A max_js_timeout of "3600" gives "max-age=3600, must-revalidate"; an absent value defaults to
 // "0" and adds no header.
 if (!(com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0").equals("0")))
{response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");}
_writeText(response,out,_wl_block4,_wl_block4Bytes);

com.ibm.ccd.common.context.AustinContext ctx = null;
    // The lookup is repeated inside a lock on the session, so two concurrent first requests store
    // only one context.
    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
    if (ctx == null)
    {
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
 // String.valueOf prints "null" if the message lookup returns null.
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_START_TO_END_OF_ALL)));
_writeText(response,out,_wl_block6,_wl_block6Bytes);
   } catch( Throwable __ee) {
	while ( out != null && out != _jspx_out) out = pageContext.popBody();
	((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
	} 
	}

}
