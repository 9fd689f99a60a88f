/*
 * Serves a JavaScript include that defines a specexplorer() constructor with seven localized
 * labels and stores its result in the global SPECEXPLORER. Each request first writes the leading
 * blocks and may set a Cache-Control header from the max_js_timeout setting. It then gets or
 * creates the session's "ctx" context. After that, fixed blocks and context messages alternate:
 * block5 opens the first property's string, and each of block6 to block11 closes one property and
 * opens the next. Block12 ends the function and makes the assignment. Every block is cached as
 * UTF-8 bytes at class load.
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

public final class __SpecExplorer_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Returns the stale checker's answer for this page path together with the fixed long, version
	 * string and time zone.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if (sci.isResourceStale("/js/includefiles/js/SpecExplorer_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Makes the same check as _isStale with a checker supplied by the caller, so no instance is
	 * needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		if (sci.isResourceStale("/js/includefiles/js/SpecExplorer_js_include.jsp",1191434727000L, "8.1.2.0","America/Los_Angeles")) return true;
		return false;
	}


	/**
	 * Only _getBytes changes this flag, and only from true to false, when UTF-8 cannot be encoded;
	 * it must be declared before the block fields so its own initializer does not overwrite that
	 * change.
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

	/**
	 * Blocks 5 to 12 form one JavaScript function; the label properties are, in order, SEARCH_JS,
	 * REFRESH_JS, NO_SPECS_FOUND_JS, SHOW_SEARCH_JS, HIDE_SEARCH_JS, SPECS_JS and
	 * SPEC_EXPLORER_JS.
	 */
	private final static java.lang.String  _wl_block5 ="\n\nfunction specexplorer()\n{\n  this.SEARCH_JS = \"";
	private final static byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private final static java.lang.String  _wl_block6 ="\";\n  this.REFRESH_JS = \"";
	private final static byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

	private final static java.lang.String  _wl_block7 ="\";\n  this.NO_SPECS_FOUND_JS = \"";
	private final static byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

	private final static java.lang.String  _wl_block8 ="\";\n  this.SHOW_SEARCH_JS = \"";
	private final static byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

	private final static java.lang.String  _wl_block9 ="\";\n  this.HIDE_SEARCH_JS = \"";
	private final static byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

	private final static java.lang.String  _wl_block10 ="\";\n  this.SPECS_JS = \"";
	private final static byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

	private final static java.lang.String  _wl_block11 ="\";\n  this.SPEC_EXPLORER_JS = \"";
	private final static byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

	private final static java.lang.String  _wl_block12 ="\";\n  return this;\n}\n\nvar  SPECEXPLORER = specexplorer();\n\n";
	private final static byte[]  _wl_block12Bytes = _getBytes(_wl_block12);


	/**
	 * Writes the pre-encoded bytes through the page writer cast to ByteWriter when they are valid
	 * for the response encoding; otherwise it prints the text and lets the writer encode it.
	 */
	private static void _writeText(ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws IOException {
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
			((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
		else
			out.print(text);
	}

	/**
	 * True whenever the response reports any encoding other than UTF-8, including none at all
	 * (null).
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
	__SpecExplorer_js_include page = this;
	// The arguments give no error page, session use, an 8192-byte buffer and auto-flush; buffering
	// is what lets the Cache-Control header be set after text has been written.
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	out = pageContext.getOut();
	JspWriter _jspx_out = out;
	HttpSession session  = request.getSession(true);

	try {
  // After this call the response reports UTF-8, which _hasEncodingChanged compares against.
  response.setContentType("text/html;charset=UTF-8");

_writeText(response,out,_wl_block0,_wl_block0Bytes);
_writeText(response,out,_wl_block1,_wl_block1Bytes);
_writeText(response,out,_wl_block2,_wl_block2Bytes);
_writeText(response,out,_wl_block3,_wl_block3Bytes);
 // The setting is read twice; for example, "600" yields "max-age=600, must-revalidate", and the
 // default "0" leaves caching headers alone.
 if (!(com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0").equals("0")))
{response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");}
_writeText(response,out,_wl_block4,_wl_block4Bytes);

com.ibm.ccd.common.context.AustinContext ctx = null;
    // The unlocked read is the fast path once a context exists; inside the lock the read is
    // repeated so that only one new context is stored per session when first requests overlap.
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

// Each message goes between the quotes that the blocks around it supply; a null message prints as
// the text "null".
_writeText(response,out,_wl_block5,_wl_block5Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SEARCH)));
_writeText(response,out,_wl_block6,_wl_block6Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REFRESH)));
_writeText(response,out,_wl_block7,_wl_block7Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_NO_SPECS_FOUND)));
_writeText(response,out,_wl_block8,_wl_block8Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SHOW_SEARCH)));
_writeText(response,out,_wl_block9,_wl_block9Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HIDE_SEARCH)));
_writeText(response,out,_wl_block10,_wl_block10Bytes);
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SPECS)));
_writeText(response,out,_wl_block11,_wl_block11Bytes);
 // The last label comes from a CATEGORY resource key, while the six before it use GENERAL keys.
 out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_SPEC_EXPLORER)));
// Closes the last string, returns the object from the constructor and assigns it to SPECEXPLORER.
_writeText(response,out,_wl_block12,_wl_block12Bytes);
   } catch( Throwable __ee) {
	while ( out != null && out != _jspx_out) out = pageContext.popBody();
	((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
	} 
	}

}
