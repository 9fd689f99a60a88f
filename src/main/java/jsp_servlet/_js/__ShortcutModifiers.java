/*
 * Serves a JavaScript function, shortcutTriggered(event), which returns true only when the Ctrl,
 * Alt and Shift keys on the event are each in the state that configuration requires. For each
 * modifier, _jspService reads one configuration value. It then writes either a "return false when
 * not held" test or a "return false when held" test. The text pieces are fixed strings,
 * pre-encoded to ISO8859_1 bytes when the class loads. _writeText sends those cached bytes when
 * the response charset is compatible, and prints the string otherwise. The two staleness methods
 * let the container decide whether the page must be rebuilt from its JSP resource.
 */
package jsp_servlet._js;

public final class __ShortcutModifiers extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Casts the servlet context to the stale checker and passes it the resource path, recorded
	 * timestamp, version and time zone. Returns true only when the checker reports the resource as
	 * stale.
	 */
	public boolean _isStale() {
		javax.servlet.ServletContext application = this.getServletConfig()
				.getServletContext();
		{
			Object jsp20_application_page_scope = null;
			long  jsp20_resource_timestamp=0L;
			if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale(
				"/js/ShortcutModifiers.jsp",
				jsp20_resource_timestamp= 1191433291000l
			,"8.1.2.0"
			,"America/Los_Angeles"
		))
		{
			return true;
		}
	}

		return false;
	}

	/**
	 * Does the same check as _isStale, but with a checker passed in rather than one taken from the
	 * servlet context, so no servlet config is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		{
			Object jsp20_application_page_scope = null;
			long  jsp20_resource_timestamp=0L;
			if (checker.isResourceStale(
				"/js/ShortcutModifiers.jsp",
				jsp20_resource_timestamp= 1191433291000l
		,"8.1.2.0"		, "America/Los_Angeles"
		))
		{
			return true;
		}
	}

		return false;
	}


  /**
   * Must be declared before the byte arrays, because static initialisers run in textual order. If
   * it came later, its initialiser would reset to true a false value set by a failing _getBytes
   * call.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Each text block is paired with its bytes in this encoding. _writeText uses the bytes only
   * while the response charset is one of those accepted by _hasEncodingChanged.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";   private final static java.lang.String  _wl_block0 ="\r\n" ;
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0);

  private final static java.lang.String  _wl_block1 ="\r\nfunction shortcutTriggered(event){\r\n\r\n" ;
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1);

  /**
   * Blocks 2 and 3 are alternatives: exactly one is written, and block 4 follows it to finish the
   * if statement with its return false. Blocks 5/6 with 7, and 8/9 with 10, repeat this pattern
   * for Alt and Shift.
   */
  private final static java.lang.String  _wl_block2 ="\r\n    if(!event.ctrlKey)\r\n" ;
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2);

  private final static java.lang.String  _wl_block3 ="\r\n\tif(event.ctrlKey)\r\n" ;
    private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3);

  private final static java.lang.String  _wl_block4 ="\r\n\t\treturn false;\r\n" ;
    private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4);

  private final static java.lang.String  _wl_block5 ="\r\n\tif(!event.altKey)\r\n" ;
    private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5);

  private final static java.lang.String  _wl_block6 ="\r\n\tif(event.altKey)\r\n" ;
    private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6);

  private final static java.lang.String  _wl_block7 ="\r\n\t\treturn false;\r\n\r\n" ;
    private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7);

  private final static java.lang.String  _wl_block8 ="\r\n\tif(!event.shiftKey)\r\n" ;
    private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8);

  private final static java.lang.String  _wl_block9 ="\r\n\tif(event.shiftKey)\r\n" ;
    private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9);

  /**
   * Holds the Shift test's return false, the closing return true and the brace that ends the
   * function.
   */
  private final static java.lang.String  _wl_block10 ="\r\n\t\treturn false;\r\n\treturn true;\r\n}\r\n" ;
    private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10);




  /**
   * Writes the cached bytes straight to the byte writer when encoding succeeded at class load and
   * the charset still matches. Otherwise it falls back to printing the string, which encodes it in
   * the response's charset.
   */
  private static void _writeText(javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes)
    throws java.io.IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
          ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
      } else {
          out.print(text);
      }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 or ASCII. A null or any other charset
   * counts as changed, so the string path is used.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
    String respEncoding = resp.getCharacterEncoding();
    if ("ISO-8859-1".equals(respEncoding) || "Cp1252".equals(respEncoding) ||
      "ISO8859_1".equals(respEncoding) || "ASCII".equals(respEncoding))
      return false;
    if ("ISO8859_1".equals(respEncoding))
      return false;

    return true;
  }
  /**
   * On an unsupported encoding, returns null and clears the shared flag, so every later _writeText
   * call prints strings instead of touching the null arrays.
   */
  private static byte[] _getBytes(String chars) {
    try {
      return   chars.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }


  @Override
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
	    // Uses no error page, takes part in the session, and has an 8192-byte buffer with
	    // auto-flush enabled.
	    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,  request,  response,
        			null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
	    javax.servlet.jsp.JspWriter _originalOut = out;
	  	// Creates a session if none exists, as the page context was set up to take part in one.
	  	javax.servlet.http.HttpSession session = request.getSession(true);

    try {
        _writeText(response,out,  _wl_block0, _wl_block0Bytes);

    	Object jsp20_application_page_scope = null;

        _writeText(response,out,  _wl_block1, _wl_block1Bytes);
      // The match is case-sensitive, so only the exact string "true" picks the first branch. With
      // all defaults, the output reads: if(!event.ctrlKey) return false; if(!event.altKey) return
      // false; if(event.shiftKey) return false; return true. Ctrl+Alt without Shift therefore
      // yields true.
      if (com.ibm.ccd.common.util.Configuration.getValue("use_ctrl_in_shortcuts", "true").equals("true")) {
        _writeText(response,out,  _wl_block2, _wl_block2Bytes);
      } else {
        _writeText(response,out,  _wl_block3, _wl_block3Bytes);
      }
        _writeText(response,out,  _wl_block4, _wl_block4Bytes);
      if (com.ibm.ccd.common.util.Configuration.getValue("use_alt_in_shortcuts", "true").equals("true")) {
        _writeText(response,out,  _wl_block5, _wl_block5Bytes);
      } else {
        _writeText(response,out,  _wl_block6, _wl_block6Bytes);
      }
        _writeText(response,out,  _wl_block7, _wl_block7Bytes);
      // Unlike Ctrl and Alt, this setting defaults to "false", so by default a held Shift key
      // makes the function return false.
      if (com.ibm.ccd.common.util.Configuration.getValue("use_shift_in_shortcuts", "false").equals("true")) {
        _writeText(response,out,  _wl_block8, _wl_block8Bytes);
      } else {
        _writeText(response,out,  _wl_block9, _wl_block9Bytes);
      }
        _writeText(response,out,  _wl_block10, _wl_block10Bytes);

}

  catch (Throwable __ee) {
    // unwind any nested body writers before reporting the error
    while (out != null && out != _originalOut)
        out = pageContext.popBody();
    ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ee);
  }

  }

}
