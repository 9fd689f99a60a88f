/*
 * Serves a short JavaScript snippet that declares ignoreLengthCheck as true only when
 * Const.DEFAULT_LOCALE equals "ja_JP", and as false otherwise. Template text goes out through
 * _writeText as bytes cached in ISO8859_1 at class load, and the text is printed instead whenever
 * the response encoding is not one of the accepted Latin-1 or ASCII names.
 */
package jsp_servlet._js;

import com.ibm.ccd.common.util.Const;

import java.io.UnsupportedEncodingException;

import weblogic.servlet.jsp.ByteWriter;

public final
class __ignore_length_check extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Cleared by _getBytes if this encoding is unavailable, which switches every block to printed
	 * text.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Returns true when the container's StaleChecker reports /js/ignore_length_check.jsp as
	 * changed since the recorded timestamp; the static variant below takes the checker as an
	 * argument.
	 */
	public boolean _isStale()    {
		weblogic.servlet.jsp.StaleChecker stCh = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
		com.ibm.ccd.common.context.AustinContext ctx = null;
		long JSPLastModified = 0;

		if (stCh.isResourceStale("/js/ignore_length_check.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stCh) {
		com.ibm.ccd.common.context.AustinContext ctx = null;
		long JSPLastModified = 0;

		if (stCh.isResourceStale("/js/ignore_length_check.jsp", 1191433291000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	};

private static void _writeText( javax.servlet.ServletResponse response,
                                javax.servlet.jsp.JspWriter writer,
                                String		text,
                                byte[]			bytes
							  ) throws java.io.IOException {

  if (_WL_ENCODED_BYTES_OK && 
	!_hasEncodingChanged(response))
  {
    ((ByteWriter)writer).write(bytes, text);
  }
  else
  {
    writer.print(text);
  }

}

private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
  String currentEnc = response.getCharacterEncoding();

  // These names all count as unchanged because these blocks are plain ASCII and encode to the same
  // bytes in each of them; for example, "UTF-8" returns true and sends the text through print.
  if ("ISO-8859-1".equals(currentEnc) ||
	"Cp1252".equals(currentEnc) ||
	"ISO8859_1".equals(currentEnc) ||
	"ASCII".equals(currentEnc) ) {
	return false;
  } else if ("ISO8859_1".equals(currentEnc)) {
	return false;
  } else {
	return true;
  }
}

// Pre-encodes a template block; if the encoding is unsupported, text is printed instead
private static byte[] _getBytes(String block) {
  try {
	return block.getBytes(_WL_ORIGINAL_ENCODING);
  } catch (UnsupportedEncodingException u) {
	_WL_ENCODED_BYTES_OK = false;
	return null;
  }
}

/**
 * Each Bytes field must stay matched to the literal that _jspService passes alongside it.
 */
private static final String _wl_block0 ="\r\n";
private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0);

private static final String _wl_block1 ="\r\nvar ignoreLengthCheck = ";
private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1);

private static final String _wl_block2 =";\r\n";
private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2);



public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
	javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().
            getPageContext(this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _originalOut = out;
		javax.servlet.http.HttpSession session = request.getSession(true);

	try {

			_writeText(response, out, "\r\n", _wl_block0Bytes);
			_writeText(response, out, "\r\nvar ignoreLengthCheck = ", _wl_block1Bytes);
			// A different locale, such as "en_US", produces "var ignoreLengthCheck = false;"; a
			// null DEFAULT_LOCALE would throw NullPointerException, which the catch below passes
			// to the page-exception handler.
			out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")  );
			_writeText(response, out, ";\r\n", _wl_block2Bytes);

	} catch (Throwable t) {
		// Pops any nested body writers back to the page's own writer before the container handles
		// the throwable.
		while ((out != _originalOut) && (out != null))
			out = pageContext.popBody();
		((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
	}
}

}
