/*
 * Serves a script fragment that defines a JavaScript function menu(), which sets 45 properties to
 * localized message strings, and then runs it to set the global MENU. _jspService writes fixed
 * text blocks in a strict order and places one message between each pair of blocks. Each message
 * comes from a context object kept in the session under the attribute "ctx", which is created on
 * first use. Each block is held both as a String and as UTF-8 bytes encoded when the class is
 * initialized; writeText uses the bytes only while encoding has never failed and the response
 * still uses UTF-8. The two staleness methods let the container ask whether the resource at the
 * fixed path differs from the stored time, version and time zone.
 */
package jsp_servlet._js._includefiles._js;

/**
 * Final servlet whose state is all static and read-only after class initialization, except the
 * encodedBytesOk flag, so one instance can serve concurrent requests.
 */
@SuppressWarnings("unused")
public final class __menu_jsp_include extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Stored modification time in milliseconds; both staleness checks pass it, together with the
   * version and time zone below, to isResourceStale.
   */
  private static final long _staticJspModifiedTime = (1191434727000L);
  private static final String _staticJspVersion = "8.1.2.0";
  private static final String _staticJspTimeZone = "America/Los_Angeles";

  /**
   * Instance form of the staleness check; it gets its StaleChecker by casting the servlet context,
   * so a context that does not implement StaleChecker fails here with a ClassCastException.
   */
  public boolean _isStale() {
    final weblogic.servlet.jsp.StaleChecker context =
      ((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
    String resourcePath = null;
    long jspModifiedTime = 0;
    resourcePath = "/js/includefiles/js/menu_jsp_include.jsp";
    // The whole result is whatever isResourceStale reports for this one path and the three stored
    // values; no other state is consulted.
    if (context.isResourceStale(resourcePath,
    		_staticJspModifiedTime,
    		_staticJspVersion,
    		_staticJspTimeZone)) {
      return true;
    }
    return false;
  }

  /**
   * Same check as _isStale, but static and given the checker directly, so it can be called without
   * an instance or a servlet config.
   */
  public static boolean _staticIsStale(
    final weblogic.servlet.jsp.StaleChecker context) {
    String resourcePath = null;
    long jspModifiedTime = 0;
    resourcePath = "/js/includefiles/js/menu_jsp_include.jsp";
    if (context.isResourceStale(resourcePath,
    		_staticJspModifiedTime,
    		_staticJspVersion,
    		_staticJspTimeZone)) {
      return true;
    }
    return false;
  }

  /**
   * Shared by every block: once any getBytes call fails it stays false, and every later writeText
   * call falls back to printing the String. It must stay declared above the block fields, because
   * static initializers run in textual order and a later "= true" would reset it after a failure.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used both to pre-encode the blocks and as the response encoding the byte path expects.
   * _jspService sets this same charset on the response, so the byte path is normally taken.
   */
  private static final String originalEncoding = "UTF-8";

  /**
   * Writes one static block. The byte path casts the writer to ByteWriter and hands it both the
   * bytes and the text; the other path lets the JspWriter encode the text itself.
   */
  private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte []classData) throws java.io.IOException
  {
    // Pre-encoded bytes are only correct if they were produced at all and the response is still
    // UTF-8. Otherwise they would be emitted in the wrong charset, so the text is re-encoded
    // instead.
    if (encodedBytesOk && ! hasEncodingChanged(response)) {
        ((weblogic.servlet.jsp.ByteWriter)writer).write(classData, text);
    } else {
        writer.print(text);
    }
  }

  /**
   * Returns true for any response encoding other than exactly "UTF-8", including a null encoding,
   * since equals on a null argument yields false.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response)
  {
    // The comparison is case-sensitive: a response reporting "utf-8" counts as changed and takes
    // the slower print path.
    if (originalEncoding.equals(response.getCharacterEncoding())) {
        return false;
    } else {
        return true;
    }
  }

  /**
   * Runs only from static field initializers, once per block, while the class loads.
   */
  private static byte[] getBytes(String data)
  {
    try {
        return data.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException e) {
        // The null return is never written, because clearing the flag sends every writeText call
        // to the String path.
        encodedBytesOk = false;
        return null;
    }
  }

  /**
   * Blocks 0 to 4 are only newlines. From block5 on, each block closes the previous quoted
   * message, opens the next property assignment and ends with an opening quote.
   */
  private static final String block0 = "\n";
  private static final byte[] block0Bytes = getBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes(block1);
  private static final String block2 = "\n\n\n\n";
  private static final byte[] block2Bytes = getBytes(block2);
  private static final String block3 = "\n\n";
  private static final byte[] block3Bytes = getBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = getBytes(block4);
  /**
   * Opens the menu() function and the quote for its first property. The message printed right
   * after this block becomes that property's value.
   */
  private static final String block5 = "\n\nfunction menu()\n{\n  this.LOADING_ITEM_TEMPLATE_JS = \"";
  private static final byte[] block5Bytes = getBytes(block5);
  private static final String block6 = "\";\n  this.LOADING_CATEGORY_TEMPLATE_JS = \"";
  private static final byte[] block6Bytes = getBytes(block6);
  private static final String block7 = "\";\n  this.DELETE_HIERARCHY_NODE_JS = \"";
  private static final byte[] block7Bytes = getBytes(block7);
  private static final String block8 = "\";\n  this.ERROR_OCCURRED_JS = \"";
  private static final byte[] block8Bytes = getBytes(block8);
  private static final String block9 = "\";\n  this.REORDER_LIKE_NODES_JS = \"";
  private static final byte[] block9Bytes = getBytes(block9);
  private static final String block10 = "\";\n  this.CATEGORY_BEFORE_CATEGORY_JS = \"";
  private static final byte[] block10Bytes = getBytes(block10);
  private static final String block11 = "\";\n  this.ERROR_IN_REORDER_OPERATION_JS = \"";
  private static final byte[] block11Bytes = getBytes(block11);
  private static final String block12 = "\";\n  this.VIEW_ALL_RECORDS_JS = \"";
  private static final byte[] block12Bytes = getBytes(block12);
  private static final String block13 = "\";\n  this.VIEW_MY_RECORDS_JS = \"";
  private static final byte[] block13Bytes = getBytes(block13);
  private static final String block14 = "\";\n  this.RECORDS_NOT_YET_RESERVED_JS = \"";
  private static final byte[] block14Bytes = getBytes(block14);
  private static final String block15 = "\";\n  this.ALL_RECORDS_RESERVED_JS = \"";
  private static final byte[] block15Bytes = getBytes(block15);
  private static final String block16 = "\";\n  this.ADD_USER_JS = \"";
  private static final byte[] block16Bytes = getBytes(block16);
  private static final String block17 = "\";\n  this.REMOVE_NODE_JS = \"";
  private static final byte[] block17Bytes = getBytes(block17);
  private static final String block18 = "\";\n  this.WANT_TO_MOVE_ITEM_JS = \"";
  private static final byte[] block18Bytes = getBytes(block18);
  private static final String block19 = "\";\n  this.WANT_TO_MOVE_CATEGORY_JS = \"";
  private static final byte[] block19Bytes = getBytes(block19);
  private static final String block20 = "\";\n  this.WANT_TO_COPY_JS = \"";
  private static final byte[] block20Bytes = getBytes(block20);
  private static final String block21 = "\";\n  this.WANT_TO_REORDER_JS = \"";
  private static final byte[] block21Bytes = getBytes(block21);
  private static final String block22 = "\";\n  this.EDIT_ALL_JS = \"";
  private static final byte[] block22Bytes = getBytes(block22);
  private static final String block23 = "\";\n  this.DELETE_JS = \"";
  private static final byte[] block23Bytes = getBytes(block23);
  private static final String block24 = "\";\n  this.CUT_JS = \"";
  private static final byte[] block24Bytes = getBytes(block24);
  private static final String block25 = "\";\n  this.COPY_JS = \"";
  private static final byte[] block25Bytes = getBytes(block25);
  private static final String block26 = "\";\n  this.REMOVE_JS = \"";
  private static final byte[] block26Bytes = getBytes(block26);
  private static final String block27 = "\";\n  this.PASTE_JS = \"";
  private static final byte[] block27Bytes = getBytes(block27);
  private static final String block28 = "\";\n  this.INSERT_BEFORE_JS = \"";
  private static final byte[] block28Bytes = getBytes(block28);
  private static final String block29 = "\";\n  this.ENABLE_USER_JS = \"";
  private static final byte[] block29Bytes = getBytes(block29);
  private static final String block30 = "\";\n  this.DISABLE_USER_JS = \"";
  private static final byte[] block30Bytes = getBytes(block30);
  private static final String block31 = "\";\n  this.REFRESH_JS = \"";
  private static final byte[] block31Bytes = getBytes(block31);
  private static final String block32 = "\";\n  this.CATALOG_ATTRIBUTES_JS = \"";
  private static final byte[] block32Bytes = getBytes(block32);
  private static final String block33 = "\";\n  this.HIERARCHY_ATTRIBUTES_JS = \"";
  private static final byte[] block33Bytes = getBytes(block33);
  private static final String block34 = "\";\n  this.ITEM_RICH_SEARCH_JS = \"";
  private static final byte[] block34Bytes = getBytes(block34);
  private static final String block35 = "\";\n  this.HIERARCHY_RICH_SEARCH_JS = \"";
  private static final byte[] block35Bytes = getBytes(block35);
  private static final String block36 = "\";\n  this.CATALOG_VIEWS_JS = \"";
  private static final byte[] block36Bytes = getBytes(block36);
  private static final String block37 = "\";\n  this.CATALOG_PREVIEW_JS = \"";
  private static final byte[] block37Bytes = getBytes(block37);
  private static final String block38 = "\";\n  this.SEARCH_JS = \"";
  private static final byte[] block38Bytes = getBytes(block38);
  private static final String block39 = "\";\n  this.EXPORTS_JS = \"";
  private static final byte[] block39Bytes = getBytes(block39);
  private static final String block40 = "\";\n  this.IMPORTS_JS = \"";
  private static final byte[] block40Bytes = getBytes(block40);
  private static final String block41 = "\";\n  this.ROLLBACK_JS = \"";
  private static final byte[] block41Bytes = getBytes(block41);
  private static final String block42 = "\";\n  this.DIFFERENCES_JS = \"";
  private static final byte[] block42Bytes = getBytes(block42);
  private static final String block43 = "\";\n  this.QUERY_CATALOG_ACTIVITY_JS = \"";
  private static final byte[] block43Bytes = getBytes(block43);
  private static final String block44 = "\";\n  this.BROWSE_IN_LIST_VIEW_JS = \"";
  private static final byte[] block44Bytes = getBytes(block44);
  private static final String block45 = "\";\n  this.BROWSE_IN_TREE_VIEW_JS = \"";
  private static final byte[] block45Bytes = getBytes(block45);
  private static final String block46 = "\";\n  this.INHERITANCE_RULES_JS = \"";
  private static final byte[] block46Bytes = getBytes(block46);
  private static final String block47 = "\";\n  this.NEW_SPEC_JS = \"";
  private static final byte[] block47Bytes = getBytes(block47);
  private static final String block48 = "\";\n  this.ADD_ITEM_JS = \"";
  private static final byte[] block48Bytes = getBytes(block48);
  private static final String block49 = "\";\n  this.ADD_CATEGORY_JS = \"";
  private static final byte[] block49Bytes = getBytes(block49);
  /**
   * Closes the last message quote, ends menu() with return this, and assigns its result to the
   * global MENU.
   */
  private static final String block50 = "\";\n  return this;\n}\n\nvar  MENU = menu();\n\n";
  private static final byte[] block50Bytes = getBytes(block50);

  /**
   * Emits the whole script in one pass. Block N is always followed by the message for property N,
   * so adding a property means adding a block and a print call at matching positions.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {
javax.servlet.ServletContext application = getServletConfig().getServletContext();
String  varname  =  null;
__menu_jsp_include page = this;
// Requests a page context with session support, an 8192-byte buffer and auto-flush. Headers set
// later still take effect while the small amount of text written so far remains in that buffer.
javax.servlet.jsp.PageContext pageContext =
      javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
          this, request, response, null, true, 8192, true);
// The content type is set both as a raw header here and through setContentType below. The
// setContentType call is what gives the response its UTF-8 character encoding, which
// hasEncodingChanged compares against.
response.setHeader("Content-Type","text/html; charset=UTF-8");
javax.servlet.jsp.JspWriter _jspx_out = null;
_jspx_out = pageContext.getOut();
javax.servlet.jsp.JspWriter out = _jspx_out;
// Passing true creates a session if none exists, so the context lookup below always has a session
// to read from and store into.
javax.servlet.http.HttpSession session = request.getSession(true);
try {


    response.setContentType("text/html;charset=UTF-8");
    
// Only newline characters are written before the Cache-Control header below, so the response is
// not yet committed when that header is added.
writeText(response, _jspx_out, block0, block0Bytes);
    writeText(response, _jspx_out, block1, block1Bytes);
    
writeText(response, _jspx_out, block2, block2Bytes);
    writeText(response, _jspx_out, block3, block3Bytes);

    // The Cache-Control header is added only when the configured max_js_timeout value is not the
    // string "0", which is also the second argument given to getValue.
    if ( !(  com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0" )).equals("0"))

  {
        
// Reads the value a second time to build the header. For example, a configured value of "3600"
// produces "max-age=3600, must-revalidate".
response.setHeader("Cache-Control",
			       "max-age=" + com.ibm.ccd.common.util.Configuration.getValue("max_js_timeout", "0") +
			       ", must-revalidate");
  }

    writeText(response, _jspx_out, block4, block4Bytes);

    com.ibm.ccd.common.context.AustinContext acc = null;




  // The first read is unsynchronized, so the common case, where the context already exists, takes
  // no lock.
  acc = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
  if (acc == null)
  {
    // Locking on the session object serializes first-time creation among requests that share this
    // session object.
    synchronized (session)
    {
      // Re-reading inside the lock means that when two requests both saw null, the second finds
      // the context the first stored instead of replacing it with a new one.
      acc = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
      if (acc == null)
      {
        acc = new com.ibm.ccd.common.context.AustinContext();
        session.setAttribute("ctx", acc);
      }
    }
  }



    // From here the writes alternate: a fixed block ending in an opening quote, then one localized
    // message, and so on until block50.
    writeText(response, _jspx_out, block5, block5Bytes);
    // String.valueOf turns a null message into the text "null" rather than throwing. The message
    // is printed as returned, between the surrounding quote characters.
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LOADING_ITEM_TEMPLATE)));
    writeText(response, _jspx_out, block6, block6Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_LOADING_CATEGORY_TEMPLATE)));
    writeText(response, _jspx_out, block7, block7Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_DELETE_HIERARCHY_NODE)));
    writeText(response, _jspx_out, block8, block8Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ERROR_OCCURRED)));
    writeText(response, _jspx_out, block9, block9Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REORDER_LIKE_NODES)));
    writeText(response, _jspx_out, block10, block10Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_CATEGORY_BEFORE_CATEGORY)));
    writeText(response, _jspx_out, block11, block11Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ERROR_IN_REORDER_OPERATION)));
    writeText(response, _jspx_out, block12, block12Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_VIEW_ALL_RECORDS)));
    writeText(response, _jspx_out, block13, block13Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_VIEW_MY_RECORDS)));
    writeText(response, _jspx_out, block14, block14Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_RECORDS_NOT_YET_RESERVED)));
    writeText(response, _jspx_out, block15, block15Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ALL_RECORDS_RESERVED)));
    writeText(response, _jspx_out, block16, block16Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_ADD_USER)));
    writeText(response, _jspx_out, block17, block17Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_REMOVE_NODE)));
    writeText(response, _jspx_out, block18, block18Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_WANT_TO_MOVE_ITEM)));
    writeText(response, _jspx_out, block19, block19Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_WANT_TO_MOVE_CATEGORY)));
    writeText(response, _jspx_out, block20, block20Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_WANT_TO_COPY)));
    writeText(response, _jspx_out, block21, block21Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_WANT_TO_REORDER)));
    writeText(response, _jspx_out, block22, block22Bytes);
    // From here the message keys switch from the GENERAL_JAVASCRIPT group to the
    // CATALOG_JAVASCRIPT group, but the pairing with blocks stays the same.
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_EDIT_ALL)));
    writeText(response, _jspx_out, block23, block23Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DELETE)));
    writeText(response, _jspx_out, block24, block24Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_CUT)));
    writeText(response, _jspx_out, block25, block25Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_COPY)));
    writeText(response, _jspx_out, block26, block26Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REMOVE)));
    writeText(response, _jspx_out, block27, block27Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_PASTE)));
    writeText(response, _jspx_out, block28, block28Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_INSERT_BEFORE)));
    writeText(response, _jspx_out, block29, block29Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ENABLE_USER)));
    writeText(response, _jspx_out, block30, block30Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DISABLE_USER)));
    writeText(response, _jspx_out, block31, block31Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_REFRESH)));
    writeText(response, _jspx_out, block32, block32Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_CATALOG_ATTRIBUTES)));
    writeText(response, _jspx_out, block33, block33Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_HIERARCHY_ATTRIBUTES)));
    writeText(response, _jspx_out, block34, block34Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ITEM_RICH_SEARCH)));
    writeText(response, _jspx_out, block35, block35Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_HIERARCHY_RICH_SEARCH)));
    writeText(response, _jspx_out, block36, block36Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_CATALOG_VIEWS)));
    writeText(response, _jspx_out, block37, block37Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_CATALOG_PREVIEW)));
    writeText(response, _jspx_out, block38, block38Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_SEARCH)));
    writeText(response, _jspx_out, block39, block39Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_EXPORTS)));
    writeText(response, _jspx_out, block40, block40Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_IMPORTS)));
    writeText(response, _jspx_out, block41, block41Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_ROLLBACK)));
    writeText(response, _jspx_out, block42, block42Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_DIFFERENCES)));
    writeText(response, _jspx_out, block43, block43Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_QUERY_CATALOG_ACTIVITY)));
    writeText(response, _jspx_out, block44, block44Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_BROWSE_IN_LIST_VIEW)));
    writeText(response, _jspx_out, block45, block45Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_BROWSE_IN_TREE_VIEW)));
    writeText(response, _jspx_out, block46, block46Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_INHERITANCE_RULES)));
    writeText(response, _jspx_out, block47, block47Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_JAVASCRIPT_NEW_SPEC)));
    writeText(response, _jspx_out, block48, block48Bytes);
    // The last two messages use keys from the CATEGORY_JAVASCRIPT group, filling ADD_ITEM_JS and
    // ADD_CATEGORY_JS.
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_ADD_ITEM)));
    writeText(response, _jspx_out, block49, block49Bytes);
    out.print(String.valueOf(acc.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_JAVASCRIPT_ADD_CATEGORY)));
    // Final block: it closes the last quoted value and runs menu(). Any exception thrown before
    // this point leaves a partial script and goes to the page-exception handler below.
    writeText(response, _jspx_out, block50, block50Bytes);
  } catch(java.lang.Throwable _jspx_ee) {
     // unwind any nested body writers back to the page's own writer
     while (_jspx_out != null  && _jspx_out != out) _jspx_out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_jspx_ee);
}
}
}
