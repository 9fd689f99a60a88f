/*
 * Serves a JavaScript file that defines a light_ui function whose fields are localized message
 * strings, then calls it to fill LIGHT_UI. Fixed script text lives in paired constants: a String
 * plus its UTF-8 bytes, encoded once when the class loads. The service method interleaves these
 * fragments with messages looked up through the per-session context, creating that context if the
 * session lacks one. _writeText chooses per fragment between the pre-encoded bytes and ordinary
 * character output, depending on the response encoding and whether encoding succeeded at class
 * load. The two staleness checks let the container ask whether the backing page source has
 * changed.
 */
package jsp_servlet._js._includefiles._js;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * Page servlet whose single request entry point is _jspService; everything else supports it with
 * static helpers and constants.
 */
public final class __light_ui_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	
	/**
	 * Cleared by _getBytes when UTF-8 encoding fails, which stops _writeText from handing a null
	 * byte array to the writer. It is declared before every block constant so that its initializer
	 * runs first. Declared after them, it would reset to true after a failed encoding.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * The charset used to pre-encode every block and compared by _hasEncodingChanged against the
	 * response's actual encoding.
	 */
	private static final java.lang.String _WL_ORIGINAL_ENCODING = "UTF-8";
	
	/**
	 * Blocks 0 to 4 are whitespace only; they are written before any header is set, and their few
	 * bytes fit easily in the 8192-byte page buffer, so the response is still uncommitted when
	 * Cache-Control is added.
	 */
	private static final java.lang.String _wl_block0 ="\n";
	private static final byte[] _wl_block0Bytes = _getBytes( "\n" );
	
	private static final java.lang.String _wl_block1 ="\n";
	private static final byte[] _wl_block1Bytes = _getBytes( "\n" );
	
	
	private static final java.lang.String _wl_block2 ="\n\n\n\n";
	private static final byte[] _wl_block2Bytes = _getBytes( "\n\n\n\n" );
	
	private static final java.lang.String _wl_block3 ="\n\n";
	private static final byte[] _wl_block3Bytes = _getBytes( "\n\n" );
	
	
	private static final java.lang.String _wl_block4 ="\n";
	private static final byte[] _wl_block4Bytes = _getBytes( "\n" );
	
	
	
	/**
	 * Opens the script's function body and ends inside an open string literal; the first message
	 * is printed straight after it. Each later block starts with the quote and semicolon that
	 * close the previous field's value.
	 */
	private static final java.lang.String  _wl_block5 ="\n\nfunction light_ui()\n{\n  this.WAIT_TILL_PAGE_LOADING_JS = \"";
	private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );
	
	
	private static final java.lang.String  _wl_block6 ="\";\n  this.SHOW_HIDE_EDITOR_JS = \"";
	private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );
	
	
	private static final java.lang.String  _wl_block7 ="\";\n  this.PREVIEW_JS = \"";
	private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );
	
	
	private static final java.lang.String  _wl_block8 ="\";\n  this.HELP_JS = \"";
	private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );
	
	
	private static final java.lang.String  _wl_block9 ="\";\n  this.INHERIT_OVERRIDE_JS = \"";
	private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );
	
	
	private static final java.lang.String  _wl_block10 ="\";\n  this.SPELL_CHECK_JS = \"";
	private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );
	
	
	private static final java.lang.String  _wl_block11 ="\";\n  this.GO_TO_INHERITANCE_SOURCE_JS = \"";
	private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );
	
	
	private static final java.lang.String  _wl_block12 ="\";\n  this.SYSTEM_ON_DEMAND_ERRORS_JS = \"";
	private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );
	
	
	private static final java.lang.String  _wl_block13 ="\";\n  this.SYSTEM_ON_DEMAND_ERROR_JS = \"";
	private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );
	
	
	private static final java.lang.String  _wl_block14 ="\";\n  this.CANNOT_ADD_ACCURANCES_AT_MOST_OCCURANCES_JS = \"";
	private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );
	
	
	private static final java.lang.String  _wl_block15 ="\";\n  this.CANNOT_ADD_ACCURANCES_AT_MOST_OCCURANCE_JS = \"";
	private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );
	
	
	private static final java.lang.String  _wl_block16 ="\";\n  this.CANNOT_ADD_ACCURANCE_AT_MOST_OCCURANCES_JS = \"";
	private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );
	
	
	private static final java.lang.String  _wl_block17 ="\";\n  this.CANNOT_ADD_ACCURANCE_AT_MOST_OCCURANCE_JS = \"";
	private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );
	
	
	private static final java.lang.String  _wl_block18 ="\";\n  this.FAILED_DELETE_OCCURANCES_ACCURANCES_JS = \"";
	private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );
	
	
	private static final java.lang.String  _wl_block19 ="\";\n  this.FAILED_DELETE_OCCURANCES_ACCURANCE_JS = \"";
	private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );
	
	
	private static final java.lang.String  _wl_block20 ="\";\n  this.FAILED_DELETE_OCCURANCE_ACCURANCE_JS = \"";
	private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );
	
	
	private static final java.lang.String  _wl_block21 ="\";\n  this.FAILED_DELETE_OCCURANCE_ACCURANCES_JS = \"";
	private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );
	
	
	private static final java.lang.String  _wl_block22 ="\";\n  this.CANNOT_BROWSE_TO_ERROR_JS = \"";
	private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );
	
	
	private static final java.lang.String  _wl_block23 ="\";\n  this.EDIT_CHANGE_VIEW_JS = \"";
	private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );
	
	
	private static final java.lang.String  _wl_block24 ="\";\n  this.GLOBAL_ATTRIBUTES_FOR_JS = \"";
	private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );
	
	
	private static final java.lang.String  _wl_block25 ="\";\n  this.SAVE_JS = \"";
	private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );
	
	
	private static final java.lang.String  _wl_block26 = "\";\n  this.SOME_CHANGES_HAVE_NOT_BEEN_SAVED_JS = \"";
	private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );
	
	
	private static final java.lang.String  _wl_block27 = "\";\n  this.ITEM_HAS_NOT_BEEN_NOT_BEEN_SAVED_SUCCESSFULLY_JS = \"";
	private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );
	
	
	private static final java.lang.String  _wl_block28 = "\";\n  this.NO_INSTANCES_DEFINED_JS = \"";
	private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );
	
	
	private static final java.lang.String  _wl_block29 = "\";\n  this.ADD_INSTANCE_JS = \"";
	private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );
	
	
	private static final java.lang.String  _wl_block30 = "\";\n  this.DELETE_INSTANCE_JS = \"";
	private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );
	
	private static final java.lang.String  _wl_block31 = "\";\n  this.ENTER_THE_NUMBER_OF_INSTANCES_JS = \"";
	private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );
	
	
	private static final java.lang.String  _wl_block32 = "\";\n  this.INVALID_VALUE_ENTER_A_NUMBER_JS = \"";
	private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );
	
	
	private static final java.lang.String  _wl_block33 = "\";\n  this.NO_ATTRIBUTES_HAVE_BEEN_SELECTED_JS = \"";
	private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );
	
	
	/**
	 * Closes the last field's string, returns the object and assigns light_ui()'s result to the
	 * global LIGHT_UI.
	 */
	private static final java.lang.String  _wl_block34 = "\";\n  return this;\n}\n\nvar  LIGHT_UI = light_ui();\n\n";
	private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );
	
	
	
	/**
	 * Asks the servlet context, cast to the container's StaleChecker, whether the page source
	 * differs from the timestamp recorded in this class. A true result lets the container reload
	 * the page.
	 */
	public boolean _isStale() {
		final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		 java.lang.Object page = null;
		long lastModified = 0L;
		if(checker.isResourceStale("/js/includefiles/js/light_ui_js_include.jsp", 1191434727000l,
		"8.1.2.0", "America/Los_Angeles")) { return true; }
		return false;
	}
	/**
	 * Same test as _isStale, but the checker comes in as an argument, so the container can call it
	 * without an instance or servlet config.
	 */
	public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker)
	{
		 java.lang.Object page = null;
		long lastModified = 0L;
		if(checker.isResourceStale("/js/includefiles/js/light_ui_js_include.jsp", 1191434727000l,
		"8.1.2.0", "America/Los_Angeles")) { return true; }
		return false;
	}
	/**
	 * Fast path: when the bytes were encoded at class load and the response still uses UTF-8, the
	 * ready-made bytes go through the writer cast to ByteWriter, skipping re-encoding. Otherwise
	 * out.print encodes the String with the response's own charset. For example, an "ISO-8859-1"
	 * response takes the print branch for every fragment.
	 */
	private static void _writeText(javax.servlet.ServletResponse resp, final JspWriter out,
	String text, byte[] textBytes) throws java.io.IOException {
		if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(resp)) {
			((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
		} else {
			out.print(text);
		}
	}
	/**
	 * Compares names exactly with equals on the constant, so a null encoding from the response
	 * counts as changed and never throws.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
		java.lang.String theEnc = resp.getCharacterEncoding();
		if(_WL_ORIGINAL_ENCODING.equals(theEnc)) {
			return false;
		} else { return true;}
	}
	/**
	 * Runs during static initialization for each block. On failure it returns null and clears
	 * _WL_ENCODED_BYTES_OK, so every later write uses the character path instead.
	 */
	private static byte[] _getBytes(java.lang.String str) {
		try {
			return str.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}
	
	/**
	 * Builds a page context with session support, an 8192-byte buffer and auto-flush, then writes
	 * the script. A session is always created if missing because the message lookup needs the
	 * context stored in it. Any Throwable is caught: nested body writers are popped until out is
	 * the page's own writer again, and the error goes to the page context's exception handling.
	 */
	public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response) throws java.io.IOException, ServletException {
		final javax.servlet.ServletConfig config = getServletConfig();
		final javax.servlet.ServletContext application = config.getServletContext();
		 java.lang.Object page = null;
		__light_ui_js_include jsp_page=this;
		final javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, null, true, 8192, true);
		// The header is set here and again through setContentType inside the try, both to the same
		// UTF-8 value, which _hasEncodingChanged later checks against.
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		final JspWriter _jsp_out = pageContext.getOut();

		JspWriter out = _jsp_out;
		
		
		// Passing true creates a session when the request has none, so ssn is never null below.
		final javax.servlet.http.HttpSession ssn = request.getSession(true);
		
		try {
			response.setContentType("text/html;charset=UTF-8");
			_writeText( response, out, _wl_block0, _wl_block0Bytes);
		
			_writeText( response, out, _wl_block1, _wl_block1Bytes);
			_writeText( response, out, _wl_block2, _wl_block2Bytes);
			
			

			_writeText( response, out, _wl_block3, _wl_block3Bytes);
			
			// A missing max_js_timeout yields the default "0", which leaves caching headers alone.
			// Any other value is copied verbatim, for example "3600" gives "max-age=3600,
			// must-revalidate". The setting is read twice, once to test and once to build the
			// header.
			if(!com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0").equals("0"))
			{
				response.setHeader("Cache-Control", "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
			}
			_writeText( response, out, _wl_block4, _wl_block4Bytes); 
			com.ibm.ccd.common.context.AustinContext context = null;
			
			// The "ctx" attribute is shared by every request in the session, so it may already
			// hold a context from an earlier page.
			context = (com.ibm.ccd.common.context.AustinContext)ssn.getAttribute("ctx");
			
			// double-checked creation of the per-session context
			if(context == null)
			{
				// The lock is the session object, and the attribute is re-read inside it. Two
				// concurrent requests of one session that both saw null before locking therefore
				// install only one context, and the second reuses the first's instead of replacing
				// it.
				synchronized(ssn)
				{
					context = (com.ibm.ccd.common.context.AustinContext)ssn.getAttribute("ctx");			
					if(context == null)
					{
						context = new com.ibm.ccd.common.context.AustinContext();
						ssn.setAttribute("ctx",context);
					}
				}	
			}
			// From here each step prints one message between two fragments, so the order of the
			// ResourceList keys must match the order of field names in the blocks. Moving one call
			// shifts every later message into the wrong field.
			_writeText( response, out, _wl_block5, _wl_block5Bytes);

			// String.valueOf prints a null message as the text "null" rather than failing. The
			// text lands inside a double-quoted script string.
			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_WAIT_TILL_PAGE_LOADING)));	 	 
			_writeText( response, out, _wl_block6, _wl_block6Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SHOW_HIDE_EDITOR)));	 	 
			_writeText( response, out, _wl_block7, _wl_block7Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_PREVIEW)));	 	 
			_writeText( response, out, _wl_block8, _wl_block8Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HELP)));	 	 
			_writeText( response, out, _wl_block9, _wl_block9Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_INHERIT_OVERRIDE)));	 	 
			_writeText( response, out, _wl_block10, _wl_block10Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SPELL_CHECK)));	 	 
			_writeText( response, out, _wl_block11, _wl_block11Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_GO_TO_INHERITANCE_SOURCE)));	 	 
			_writeText( response, out, _wl_block12, _wl_block12Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYSTEM_ON_DEMAND_ERRORS)));	 	 
			_writeText( response, out, _wl_block13, _wl_block13Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYSTEM_ON_DEMAND_ERROR)));	 	 
			_writeText( response, out, _wl_block14, _wl_block14Bytes);

			// Four "cannot add" keys differ only in singular or plural and map one-to-one, in
			// order, onto blocks 14 to 17. Blocks 18 to 21 do the same for the "failed delete"
			// variants.
			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CANNOT_ADD_ACCURANCES_AT_MOST_OCCURANCES)));	 	 
			_writeText( response, out, _wl_block15, _wl_block15Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CANNOT_ADD_ACCURANCES_AT_MOST_OCCURANCE)));	 	 
			_writeText( response, out, _wl_block16, _wl_block16Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CANNOT_ADD_ACCURANCE_AT_MOST_OCCURANCES)));	 	 
			_writeText( response, out, _wl_block17, _wl_block17Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CANNOT_ADD_ACCURANCE_AT_MOST_OCCURANCE)));	 	 
			_writeText( response, out, _wl_block18, _wl_block18Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_FAILED_DELETE_OCCURANCES_ACCURANCES)));	 	 
			_writeText( response, out, _wl_block19, _wl_block19Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_FAILED_DELETE_OCCURANCES_ACCURANCE)));	 	 
			_writeText( response, out, _wl_block20, _wl_block20Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_FAILED_DELETE_OCCURANCE_ACCURANCE)));	 	 
			_writeText( response, out, _wl_block21, _wl_block21Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_FAILED_DELETE_OCCURANCE_ACCURANCES)));	 	 
			_writeText( response, out, _wl_block22, _wl_block22Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CANNOT_BROWSE_TO_ERROR)));	 	 
			_writeText( response, out, _wl_block23, _wl_block23Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_EDIT_CHANGE_VIEW)));	 	 
			_writeText( response, out, _wl_block24, _wl_block24Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_GLOBAL_ATTRIBUTES_FOR)));	 	 
			_writeText( response, out, _wl_block25, _wl_block25Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SAVE)));	 	 
			_writeText( response, out, _wl_block26, _wl_block26Bytes);

			// From here the messages fill the fields named in blocks 26 to 33.
			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SOME_CHANGES_HAVE_NOT_BEEN_SAVED)));	 	 
			_writeText( response, out, _wl_block27, _wl_block27Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ITEM_HAS_NOT_BEEN_NOT_BEEN_SAVED_SUCCESSFULLY)));	 	 
			_writeText( response, out, _wl_block28, _wl_block28Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_NO_INSTANCES_DEFINED)));	 	 
			_writeText( response, out, _wl_block29, _wl_block29Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ADD_INSTANCE)));	 	 
			_writeText( response, out, _wl_block30, _wl_block30Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_DELETE_INSTANCE)));	 	 
			_writeText( response, out, _wl_block31, _wl_block31Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ENTER_THE_NUMBER_OF_INSTANCES)));	 	 
			_writeText( response, out, _wl_block32, _wl_block32Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_INVALID_VALUE_ENTER_A_NUMBER)));	 	 
			_writeText( response, out, _wl_block33, _wl_block33Bytes);

			out.print ( String.valueOf(context.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_NO_ATTRIBUTES_HAVE_BEEN_SELECTED)));	 	 
			// The final fragment closes the last string and adds the LIGHT_UI assignment. The page
			// buffer then holds the complete script, and output ends when the page context is
			// released.
			_writeText( response, out, _wl_block34, _wl_block34Bytes);

			

		} catch( Throwable  atgloc ) {
			while( out != null && out != _jsp_out ) out = pageContext.popBody();
			( (weblogic.servlet.jsp.PageContextImpl) pageContext ).handlePageException( atgloc );	
		} 
		

	}
}
