/*
 * Serves a JavaScript fragment that defines a function catalogexplorer(), which stores one
 * localized message string per property on this and returns it, then saves the result in a global
 * variable CATALOGEXPLORER. Fixed text is held in paired String and UTF-8 byte constants built
 * once when the class loads. _jspService writes those pieces in order, placing a message from a
 * per-session context object between each pair. _writeText chooses between writing the pre-encoded
 * bytes and printing the string. The staleness methods report to the container whether the source
 * resource has changed.
 */
package jsp_servlet._js._includefiles._js;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

/**
 * Implementing StaleIndicator is what lets the container call _isStale on a loaded instance.
 * JspBase supplies getServletConfig and the servlet life cycle that ends in _jspService.
 */
public final class __catalogExplorer_jsp_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	// begin [file dependency tracking] *** do not modify below this line ***
	public boolean _isStale() {
  		// The servlet context is cast to StaleChecker, so this method relies on the container's
  		// context implementing that interface. If it does not, the cast throws ClassCastException
  		// before any check runs.
  		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    	Object lastModified = null;
		long loadedAt = 0;
		// The resource path, the recorded stamp and the two trailing strings are passed unchanged
		// to isResourceStale. A true result means the resource changed after this class was built,
		// and the container can reload it.
		if (checker.isResourceStale("/js/includefiles/js/catalogExplorer_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Runs the same check as _isStale but takes the checker as a parameter. Because no instance or
	 * servlet config is needed, it can be called before the class is instantiated.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) { 
    	Object lastModified = null;
		long loadedAt = 0;
		if (checker.isResourceStale("/js/includefiles/js/catalogExplorer_jsp_include.jsp", 1191434727000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}
	// end [file dependency tracking] *** do not modify above this line ***

	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Every byte block is encoded with this charset, and _hasEncodingChanged compares the response
	 * charset against it. The non-final flag declared just above must come before the block
	 * fields. Static initializers run in textual order, so a flag declared after them would reset
	 * to true any false value that _getBytes had set.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

	/**
	 * Each fixed block is written through this method so one check decides per call whether the
	 * cached bytes still match the response charset.
	 */
	private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
		// The byte path casts out to ByteWriter and passes both forms of the text. It is taken
		// only while every block encoded successfully and the response still reports UTF-8. In
		// every other case the string goes through the normal character writer.
		if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
		}
		else {
	 		// This fallback lets the writer encode the text in the response's current charset, so
	 		// output stays correct when the pre-encoded UTF-8 bytes would be wrong.
	 		out.print(text);
		}
	}

	/**
	 * Returns true whenever the response charset is anything other than the exact string "UTF-8".
	 * The comparison is case-sensitive, so "utf-8" counts as changed. A null charset also counts
	 * as changed, because equals(null) is false.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
		return !_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding());
	}

	private static byte[] _getBytes(String s) {
		try {
			// The encoding runs once per block during static initialization, not on each request.
			return s.getBytes(_WL_ORIGINAL_ENCODING);	
		} 
		catch(java.io.UnsupportedEncodingException e) {
			// Clearing the flag sends every later _writeText call to out.print. Blocks that
			// encoded before the failure keep their bytes, but those bytes are never used.
			_WL_ENCODED_BYTES_OK = false;
			// The null returned here never reaches ByteWriter, because the flag cleared on the
			// line above already blocks the byte path.
			return null;
		}
	}

	/**
	 * Blocks 0 to 4 contain only newlines. They appear as blank lines at the top of the JavaScript
	 * output.
	 */
	private static final String	_wl_block0 ="\n";
	private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);


	private static final String	_wl_block1 ="\n";
	private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);


	/**
	 * Four newlines. Blocks 0 to 3 add up to 8 characters written before the Cache-Control
	 * decision in _jspService.
	 */
	private static final String	_wl_block2 ="\n\n\n\n";
	private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);


	private static final String	_wl_block3 ="\n\n";
	private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);




	private static final String	_wl_block4 ="\n";
	private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	/**
	 * Opens the function body and the first property's double-quoted literal. The literal stays
	 * open until _wl_block6 closes it after the first message is printed.
	 */
	private static final String	_wl_block5 ="\n\nfunction catalogexplorer()\n{\n  this.CATALOG_WITH_NAME_JS = \"";
	private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);


	/**
	 * From here through _wl_block69, each block begins with the closing quote of the previous
	 * literal and ends by opening the next property's literal. So every block must be followed by
	 * exactly one printed message. For example, block6 closes CATALOG_WITH_NAME_JS and opens
	 * SHOW_FILTER_JS.
	 */
	private static final String	_wl_block6 ="\";\n  this.SHOW_FILTER_JS = \"";
	private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);


	private static final String	_wl_block7 ="\";\n  this.SHOW_REALTIME_SEARCH_JS = \"";
	private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);


	private static final String	_wl_block8 ="\";\n  this.HIDE_FILTER_JS = \"";
	private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);


	private static final String	_wl_block9 ="\";\n  this.HIDE_REALTIME_SEARCH_JS = \"";
	private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);


	private static final String	_wl_block10 ="\";\n  this.UNASSIGNED_JS = \"";
	private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);


	private static final String	_wl_block11 ="\";\n  this.LOADING_JS = \"";
	private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


	private static final String	_wl_block12 ="\";\n  this.VERSION_JS = \"";
	private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);


	private static final String	_wl_block13 ="\";\n  this.CATEGORY_JS = \"";
	private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);


	private static final String	_wl_block14 ="\";\n  this.ITEM_SELECTION_JS = \"";
	private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);


	private static final String	_wl_block15 ="\";\n  this.POPULATED_CATEGORIES_JS = \"";
	private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);


	/**
	 * Opens a KEY_JS literal. _wl_block68 assigns KEY_JS again later in the same function, so in
	 * the script the later value overwrites this one.
	 */
	private static final String	_wl_block16 ="\";\n  this.KEY_JS = \"";
	private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);


	private static final String	_wl_block17 ="\";\n  this.CATEGORY_HAS_CHECKED_OUT_ATTRIBUTES_JS = \"";
	private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);


	private static final String	_wl_block18 ="\";\n  this.ITEM_HAS_CHECKED_OUT_ATTRIBUTES_JS = \"";
	private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);


	private static final String	_wl_block19 ="\";\n  this.INVALID_MODE_JS = \"";
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);


	private static final String	_wl_block20 ="\";\n  this.TABLE_NESTING_JS = \"";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);


	private static final String	_wl_block21 ="\";\n  this.CHECKING_OUT_JS = \"";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);


	private static final String	_wl_block22 ="\";\n  this.NO_ITEMS_OR_CATEGORIES_FOUND_JS = \"";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);


	private static final String	_wl_block23 ="\";\n  this.BROWSE_ITEMS_JS = \"";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);


	private static final String	_wl_block24 ="\";\n  this.BROWSE_ITEM_JS = \"";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);


	private static final String	_wl_block25 ="\";\n  this.BROWSE_CATEGORIES_JS = \"";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);


	private static final String	_wl_block26 ="\";\n  this.BROWSE_CATEGORY_JS = \"";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);


	private static final String	_wl_block27 ="\";\n  this.ITEMS_JS = \"";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);


	private static final String	_wl_block28 ="\";\n  this.CATEGORIES_JS = \"";
	private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);


	private static final String	_wl_block29 ="\";\n  this.SEARCH_JS = \"";
	private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);


	private static final String	_wl_block30 ="\";\n  this.REFRESH_JS = \"";
	private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);


	private static final String	_wl_block31 ="\";\n  this.SEARCH_STRING_JS = \"";
	private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);


	private static final String	_wl_block32 ="\";\n  this.ITEM_SEARCH_JS = \"";
	private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);


	private static final String	_wl_block33 ="\";\n  this.CATEGORY_SEARCH_JS = \"";
	private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);


	private static final String	_wl_block34 ="\";\n  this.INVALID_ACTION_PASSED_JS = \"";
	private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);


	private static final String	_wl_block35 ="\";\n  this.DESTINATION_HIERARCHY_JS = \"";
	private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);


	private static final String	_wl_block36 ="\";\n  this.DESTINATION_ORGANIZATION_JS = \"";
	private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);


	private static final String	_wl_block37 ="\";\n  this.MOVING_JS = \"";
	private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);


	private static final String	_wl_block38 ="\";\n  this.REORDER_LIKE_NODES_JS = \"";
	private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);


	private static final String	_wl_block39 ="\";\n  this.CAN_NOT_REORDER_NODE_JS = \"";
	private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);


	private static final String	_wl_block40 ="\";\n  this.REORDER_WITHIN_SIBLINGS_JS = \"";
	private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);


	private static final String	_wl_block41 ="\";\n  this.REORDERING_NODE_JS = \"";
	private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


	private static final String	_wl_block42 ="\";\n  this.DELETING_JS = \"";
	private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);


	private static final String	_wl_block43 ="\";\n  this.REMOVING_JS = \"";
	private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);


	private static final String	_wl_block44 ="\";\n  this.ERROR_IN_SEARCH_JS = \"";
	private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


	private static final String	_wl_block45 ="\";\n  this.NO_OPTIONS_AVAILABLE_JS = \"";
	private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);


	private static final String	_wl_block46 ="\";\n  this.LOCKED_JS = \"";
	private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);


	private static final String	_wl_block47 ="\";\n  this.SELECTED_TREE_NOT_VALID_JS = \"";
	private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);


	private static final String	_wl_block48 ="\";\n  this.NO_ITEM_FOUND_JS = \"";
	private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);


	private static final String	_wl_block49 ="\";\n  this.NO_USER_FOUND_JS = \"";
	private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);


	private static final String	_wl_block50 ="\";\n  this.NO_CATEGORY_FOUND_JS = \"";
	private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);


	private static final String	_wl_block51 ="\";\n  this.FOUND_CATEGORY_JS = \"";
	private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);


	private static final String	_wl_block52 ="\";\n  this.FOUND_CATEGORIES_JS = \"";
	private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);


	private static final String	_wl_block53 ="\";\n  this.FOUND_ITEM_JS = \"";
	private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);


	private static final String	_wl_block54 ="\";\n  this.FOUND_ITEMS_JS = \"";
	private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);


	private static final String	_wl_block55 ="\";\n  this.FOUND_USER_JS = \"";
	private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);


	private static final String	_wl_block56 ="\";\n  this.FOUND_USERS_JS = \"";
	private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);


	private static final String	_wl_block57 ="\";\n  this.MAXIMUM_COUNT_EXCEEDED_JS = \"";
	private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);


	private static final String	_wl_block58 ="\";\n  this.ONLY_THE_FIRST_CATEGORIES_JS = \"";
	private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);


	private static final String	_wl_block59 ="\";\n  this.ONLY_THE_FIRST_ITEMS_JS = \"";
	private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);


	private static final String	_wl_block60 ="\";\n  this.ONLY_THE_FIRST_USERS_JS = \"";
	private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


	private static final String	_wl_block61 ="\";\n  this.SEARCH_ON_JS = \"";
	private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


	private static final String	_wl_block62 ="\";\n  this.DESTINATION_CATEGORY_ALREADY_CONTAINS_ITEM_JS = \"";
	private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);


	private static final String	_wl_block63 ="\";\n  this.DESTINATION_CATEGORY_ALREADY_CONTAINS_USER_JS = \"";
	private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);


	private static final String	_wl_block64 ="\";\n  this.OR_JS = \"";
	private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


	private static final String	_wl_block65 ="\";\n  this.OR_TWO_PARAMETERS_JS = \"";
	private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);


	private static final String	_wl_block66 ="\";\n  this.OR_THREE_PARAMETERS_JS = \"";
	private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);


	private static final String	_wl_block67 ="\";\n  this.LIST_VIEW_JS = \"";
	private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);


	/**
	 * Second assignment to this.KEY_JS. JavaScript keeps the last assignment, so
	 * CATALOGEXPLORER.KEY_JS ends up holding the message printed after this block.
	 */
	private static final String	_wl_block68 ="\";\n  this.KEY_JS = \"";
	private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


	private static final String	_wl_block69 ="\";\n  this.PATH_JS = \"";
	private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);


	/**
	 * Closes the last literal, returns the object the properties were set on, and calls the
	 * function once. The returned object is stored in the global CATALOGEXPLORER, so later scripts
	 * read the messages through that name.
	 */
	private static final String	_wl_block70 ="\";\n  return this;\n}\n\nvar  CATALOGEXPLORER = catalogexplorer();\n\n";
	private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);


	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		  throws java.io.IOException, ServletException
	{
    	// The local variables config, application, page and _clazz are set or declared here but
    	// not read later in this method.
    	javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
    	Object page = this; 
		javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
    	HttpSession session = null;
    	JspWriter out = null;
    	Object _clazz = null;

			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			// Gets a page context with no error page URL, session use on, an 8192-byte buffer and
			// auto-flush on. The buffer is the reason headers can still be set after the first
			// text blocks are written.
			pageContext = _jspxFactory.getPageContext(this, request, response, null,  true, 8192, true);
			// The Content-Type header is set before the writer is obtained. setContentType sets
			// the same type again inside the try, and that call makes getCharacterEncoding report
			// "UTF-8", which lets _writeText use the byte path.
			response.setHeader("Content-Type","text/html; charset=UTF-8");
			out = pageContext.getOut();
			final JspWriter writer = out;
			// Passing true creates a session when none exists, so session is never null when ctx
			// is looked up below.
			session = request .getSession(true);
			try {
				response.setContentType("text/html;charset=UTF-8");

				// Blocks 0 to 4 are written in a fixed order around the Cache-Control and context
				// steps. Each later block depends on the one before it having opened a string
				// literal.
				_writeText(response,out, _wl_block0, _wl_block0Bytes);


				_writeText(response,out, _wl_block1, _wl_block1Bytes);


				_writeText(response,out, _wl_block2, _wl_block2Bytes);


				_writeText(response,out, _wl_block3, _wl_block3Bytes);

	// Reads the max_js_timeout setting, with "0" as the default when it is not configured.
	String max_js_timeout = 
		com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout","0");
	// Any value other than the exact string "0" turns the header on. An empty string or "00"
	// therefore also sends a header.
	if (!max_js_timeout.equals("0")) {
		// The value is read again and inserted as is. For example, a setting of 3600 produces
		// "max-age=3600, must-revalidate". This header can still take effect because only 8
		// characters sit in the 8192-byte buffer, so the response has not been committed.
		response.setHeader("Cache-Control", "max-age=" + 
			com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout",
			"0")+", must-revalidate");
	} 

				_writeText(response,out, _wl_block4, _wl_block4Bytes);

	// one context per session, created on first use
	com.ibm.ccd.common.context.AustinContext ctx = null;
    	 // The first read takes no lock, so requests whose session already holds a context skip
    	 // synchronization completely.
    	 ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
	  	// Locking on the session object means two concurrent requests on one session cannot both
	  	// find null and each store a different context.
	  	synchronized (session) {
			// Reading the attribute again inside the lock picks up a context stored by a request
			// that held the lock first. Without this read, that request's context would be
			// replaced.
			ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
			if (ctx == null){
		    	ctx = new com.ibm.ccd.common.context.AustinContext();
	 	   	  	session.setAttribute("ctx",ctx);
			}
	  	}
		}

				// From here the output goes into a JavaScript function body. Each message printed
				// below lands inside an open double-quoted string literal.
				_writeText(response,out, _wl_block5, _wl_block5Bytes);

	// getJavaScriptMessage output is printed with no escaping at this point. Any quote or line
	// break in the text must already be in a form that is valid inside a double-quoted JavaScript
	// literal, or the script will not parse.
	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATALOG_WITH_NAME));

				_writeText(response,out, _wl_block6, _wl_block6Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SHOW_FILTER));

				_writeText(response,out, _wl_block7, _wl_block7Bytes);

	out.print(ctx.getJavaScriptMessage( 
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SHOW_REALTIME_SEARCH));

				_writeText(response,out, _wl_block8, _wl_block8Bytes);

	out.print(ctx.getJavaScriptMessage( 
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HIDE_FILTER));

				_writeText(response,out, _wl_block9, _wl_block9Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_HIDE_REALTIME_SEARCH));

				_writeText(response,out, _wl_block10, _wl_block10Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_UNASSIGNED));

				_writeText(response,out, _wl_block11, _wl_block11Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LOADING));

				_writeText(response,out, _wl_block12, _wl_block12Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_VERSION));

				_writeText(response,out, _wl_block13, _wl_block13Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATEGORY));

				_writeText(response,out, _wl_block14, _wl_block14Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ITEM_SELECTION));

				_writeText(response,out, _wl_block15, _wl_block15Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_POPULATED_CATEGORIES));

				_writeText(response,out, _wl_block16, _wl_block16Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_KEY));

				_writeText(response,out, _wl_block17, _wl_block17Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATEGORY_HAS_CHECKED_OUT_ATTRIBUTES));

				_writeText(response,out, _wl_block18, _wl_block18Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ITEM_HAS_CHECKED_OUT_ATTRIBUTES));

				_writeText(response,out, _wl_block19, _wl_block19Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_INVALID_MODE));

				_writeText(response,out, _wl_block20, _wl_block20Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_TABLE_NESTING));

				_writeText(response,out, _wl_block21, _wl_block21Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CHECKING_OUT));

				_writeText(response,out, _wl_block22, _wl_block22Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_NO_ITEMS_OR_CATEGORIES_FOUND));

				_writeText(response,out, _wl_block23, _wl_block23Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BROWSE_ITEMS));

				_writeText(response,out, _wl_block24, _wl_block24Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BROWSE_ITEM));

				_writeText(response,out, _wl_block25, _wl_block25Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BROWSE_CATEGORIES));

				_writeText(response,out, _wl_block26, _wl_block26Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_BROWSE_CATEGORY));

				_writeText(response,out, _wl_block27, _wl_block27Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ITEMS));

				_writeText(response,out, _wl_block28, _wl_block28Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATEGORIES));

				_writeText(response,out, _wl_block29, _wl_block29Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SEARCH));

				_writeText(response,out, _wl_block30, _wl_block30Bytes);

	out.print(ctx.getJavaScriptMessage(
		com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REFRESH));

				_writeText(response,out, _wl_block31, _wl_block31Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SEARCH_STRING));

				_writeText(response,out, _wl_block32, _wl_block32Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ITEM_SEARCH));

				_writeText(response,out, _wl_block33, _wl_block33Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATEGORY_SEARCH));

				_writeText(response,out, _wl_block34, _wl_block34Bytes);

	// The messages switch here from GENERAL_JAVASCRIPT keys to CATALOG_JAVASCRIPT keys. Each one
	// is still paired with the block whose name it follows.
	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_INVALID_ACTION_PASSED));

				_writeText(response,out, _wl_block35, _wl_block35Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DESTINATION_HIERARCHY));

				_writeText(response,out, _wl_block36, _wl_block36Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DESTINATION_ORGANIZATION));

				_writeText(response,out, _wl_block37, _wl_block37Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_MOVING));

				_writeText(response,out, _wl_block38, _wl_block38Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REORDER_LIKE_NODES));

				_writeText(response,out, _wl_block39, _wl_block39Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_CAN_NOT_REORDER_NODE));

				_writeText(response,out, _wl_block40, _wl_block40Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REORDER_WITHIN_SIBLINGS));

				_writeText(response,out, _wl_block41, _wl_block41Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REORDERING_NODE));

				_writeText(response,out, _wl_block42, _wl_block42Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DELETING));

				_writeText(response,out, _wl_block43, _wl_block43Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REMOVING));

				_writeText(response,out, _wl_block44, _wl_block44Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ERROR_IN_SEARCH));

				_writeText(response,out, _wl_block45, _wl_block45Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_NO_OPTIONS_AVAILABLE));

				_writeText(response,out, _wl_block46, _wl_block46Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_LOCKED));

				_writeText(response,out, _wl_block47, _wl_block47Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_SELECTED_TREE_NOT_VALID));

				_writeText(response,out, _wl_block48, _wl_block48Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_NO_ITEM_FOUND));

				_writeText(response,out, _wl_block49, _wl_block49Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_NO_USER_FOUND));

				_writeText(response,out, _wl_block50, _wl_block50Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_NO_CATEGORY_FOUND));

				_writeText(response,out, _wl_block51, _wl_block51Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_CATEGORY));

				_writeText(response,out, _wl_block52, _wl_block52Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_CATEGORIES));

				_writeText(response,out, _wl_block53, _wl_block53Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_ITEM));

				_writeText(response,out, _wl_block54, _wl_block54Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_ITEMS));

				_writeText(response,out, _wl_block55, _wl_block55Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_USER));

				_writeText(response,out, _wl_block56, _wl_block56Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_FOUND_USERS));

				_writeText(response,out, _wl_block57, _wl_block57Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_MAXIMUM_COUNT_EXCEEDED));

				_writeText(response,out, _wl_block58, _wl_block58Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_CATEGORIES));

				_writeText(response,out, _wl_block59, _wl_block59Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_ITEMS));

				_writeText(response,out, _wl_block60, _wl_block60Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ONLY_THE_FIRST_USERS));

				_writeText(response,out, _wl_block61, _wl_block61Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_SEARCH_ON));

				_writeText(response,out, _wl_block62, _wl_block62Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DESTINATION_CATEGORY_ALREADY_CONTAINS_ITEM));

				_writeText(response,out, _wl_block63, _wl_block63Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DESTINATION_CATEGORY_ALREADY_CONTAINS_USER));

				_writeText(response,out, _wl_block64, _wl_block64Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_OR));

				_writeText(response,out, _wl_block65, _wl_block65Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_OR_TWO_PARAMETERS));

				_writeText(response,out, _wl_block66, _wl_block66Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_OR_THREE_PARAMETERS));

				_writeText(response,out, _wl_block67, _wl_block67Bytes);

	// The last three messages use CATEGORY_JAVASCRIPT keys. Their order must match blocks 67 to
	// 69.
	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_LIST_VIEW));

				_writeText(response,out, _wl_block68, _wl_block68Bytes);

	// This value is the one KEY_JS keeps in the browser, because it is assigned after the earlier
	// GENERAL_JAVASCRIPT_KEY value.
	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_KEY));

				_writeText(response,out, _wl_block69, _wl_block69Bytes);

	out.print(ctx.getJavaScriptMessage(
	com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_PATH));

				// Closes the PATH_JS literal and ends the script. If any earlier step throws, this
				// block is never written, and the client receives a script cut off inside an open
				// literal.
				_writeText(response,out, _wl_block70, _wl_block70Bytes);

			} catch( Throwable e) {
				// Any body writers pushed on top of the original writer are popped until out is
				// that writer again, so the page exception handler writes to the top-level stream.
				// If nothing was pushed, the loop does not run.
				while (out != null && out != writer)
					out = pageContext.popBody();
				((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
			}
	}

}
