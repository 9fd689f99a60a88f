/*
 * Serves a JavaScript include that defines ccdtree(), whose object holds eleven localized message
 * strings, and stores its result in the global CCDTREE. _jspService writes the _staticText
 * fragments in array order and places one message between each pair from fragment 5 on, so each
 * fragment closes the string literal that the previous message filled. writeText sends each
 * fragment as UTF-8 bytes built at class load, or as characters when byte encoding failed or the
 * response encoding is no longer UTF-8. _isStale and _staticIsStale let the container check
 * whether the source resource has changed.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;

public final class __ccdTree_js_include extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
   /**
    * Takes the stale checker from the servlet context and reports true when the resource is stale
    * against the recorded timestamp, version and time zone.
    */
   public boolean _isStale() {
	  weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
      long[] lastModified = null;
      long[] dependencies = null;

      if (checker.isResourceStale("/js/includefiles/js/ccdTree_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) { 
          return true;
      }

      return false;
   }

   /**
    * Runs the same check as _isStale, but on a checker the caller passes in, so no instance is
    * needed.
    */
   public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      long[] lastModified = null;
      long[] dependencies = null;

      if (checker.isResourceStale("/js/includefiles/js/ccdTree_js_include.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles"))  return true;

      return false;
   }

   /**
    * Fragments 0 to 4 are only line breaks; 5 opens the function and ends with an opening quote, 6
    * to 15 each close one literal and open the next, and 16 closes the last one, ends the function
    * and calls it.
    */
   private final static String _staticText[] = new String[17];

   static {
      _staticText[0] = "\n";
      _staticText[1] = "\n";
      _staticText[2] = "\n\n\n\n";
      _staticText[3] = "\n\n";
      _staticText[4] = "\n";
      _staticText[5] = "\n\nfunction ccdtree()\n{\n  this.LOADING_JS = \"";
      _staticText[6] = "\";\n  this.ADD_OUT_OF_BOUNDS_JS = \"";
      _staticText[7] = "\";\n  this.PARENT_ALREADY_ADDED_JS = \"";
      _staticText[8] = "\";\n  this.IDX_OUT_OF_BOUNDS_JS = \"";
      _staticText[9] = "\";\n  this.CALL_ERROR_JS = \"";
      _staticText[10] = "\";\n  this.ITEM_ALREADY_ADDED_JS = \"";
      _staticText[11] = "\";\n  this.ADD_CTR_ON_NON_CTR_JS = \"";
      _staticText[12] = "\";\n  this.CAN_NOT_ADD_CTR_TO_SELF_JS = \"";
      _staticText[13] = "\";\n  this.CTR_ALREADY_ADDED_JS = \"";
      _staticText[14] = "\";\n  this.MULTI_ENTRIES_JS = \"";
      _staticText[15] = "\";\n  this.ZERO_OR_SINGLE_ENTRY_JS = \"";
      _staticText[16] = "\";\n  return this;\n}\n\nvar  CCDTREE = ccdtree();\n\n";
   }

   /**
    * Declared before the byte arrays because static initializers run in text order; placed after
    * them, its initializer would set it back to true after getBytes had cleared it.
    */
   private static boolean encodedBytesOk = true;
   /**
    * Each array is encoded once per class load and is null if UTF-8 is unsupported, in which case
    * encodedBytesOk is false and writeText never reads it.
    */
   private static final byte[] _staticBytes0 = getBytes(_staticText[0]);
   private static final byte[] _staticBytes1 = getBytes(_staticText[1]);
   private static final byte[] _staticBytes2 = getBytes(_staticText[2]);
   private static final byte[] _staticBytes3 = getBytes(_staticText[3]);
   private static final byte[] _staticBytes4 = getBytes(_staticText[4]);
   private static final byte[] _staticBytes5 = getBytes(_staticText[5]);
   private static final byte[] _staticBytes6 = getBytes(_staticText[6]);
   private static final byte[] _staticBytes7 = getBytes(_staticText[7]);
   private static final byte[] _staticBytes8 = getBytes(_staticText[8]);
   private static final byte[] _staticBytes9 = getBytes(_staticText[9]);
   private static final byte[] _staticBytes10 = getBytes(_staticText[10]);
   private static final byte[] _staticBytes11 = getBytes(_staticText[11]);
   private static final byte[] _staticBytes12 = getBytes(_staticText[12]);
   private static final byte[] _staticBytes13 = getBytes(_staticText[13]);
   private static final byte[] _staticBytes14 = getBytes(_staticText[14]);
   private static final byte[] _staticBytes15 = getBytes(_staticText[15]);
   private static final byte[] _staticBytes16 = getBytes(_staticText[16]);
   /**
    * As a compile-time constant this value is already available to getBytes during the earlier
    * field initializers.
    */
   private static final String originalEncoding = "UTF-8";

   /**
    * The byte path casts the writer to ByteWriter, so it needs the container's page writer; the
    * print path works with any JspWriter.
    */
   private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte[] bytes) throws java.io.IOException {
      // Output the content as bytes if the encoding
      // has not been changed dynamically
      if (encodedBytesOk && !hasEncodingChanged(response)) {
          ((ByteWriter) writer).write(bytes, text);
      } else {
          writer.print(text);
      }
   }

   private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
      // The match is exact and case-sensitive: "utf-8" or a null encoding counts as changed and
      // sends every later fragment through print.
      if (originalEncoding.equals(response.getCharacterEncoding())) {
         return false;
      } else {
         return true;
      }
   }

   private static byte[] getBytes(String text) 
   {
      try {
         return text.getBytes(originalEncoding);
      } catch (java.io.UnsupportedEncodingException u) {
         // fall back to printing the text as characters
         encodedBytesOk = false;
         return null;
      }
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.JspWriter out=null;
    Object page = this;
    javax.servlet.jsp.JspWriter _originalOut = null;
    // Requests a page context that joins the session, with an 8192-byte buffer and automatic
    // flushing.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out = pageContext.getOut();
    _originalOut = out;
    // Creates a session if none exists, because the message context below is stored in it.
    javax.servlet.http.HttpSession session = request.getSession(true);
 
    try {
		 response.setContentType("text/html;charset=UTF-8");
		 writeText(response, out, _staticText[0], _staticBytes0);
		 writeText(response, out, _staticText[1], _staticBytes1);
		 writeText(response, out, _staticText[2], _staticBytes2);
		 writeText(response, out, _staticText[3], _staticBytes3);
		// The header is set only when max_js_timeout differs from "0"; a value of "3600" gives
		// "max-age=3600, must-revalidate".
		if (!Configuration.getValue("max_js_timeout",
         "0").equals("0")) {
		response.setHeader("Cache-Control", 
			"max-age=" + 
Configuration.getValue("max_js_timeout",
         "0") + ", must-revalidate");
		}
		writeText(response, out, _staticText[4], _staticBytes4);
		
// Reads without a lock first, then reads again under the session lock, so two concurrent first
// requests do not each create and store a separate context.
AustinContext context = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");

if (context == null) {
  synchronized (session) {
    context = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
    if (context == null) {
      context = new com.ibm.ccd.common.context.AustinContext();
      session.setAttribute("ctx", context);
    }
  }
}
		writeText(response, out, _staticText[5], _staticBytes5);
		// String.valueOf turns a null message into the text "null" rather than throwing.
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_LOADING)));
		writeText(response, out, _staticText[6], _staticBytes6);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_ADD_OUT_OF_BOUNDS)));
		writeText(response, out, _staticText[7], _staticBytes7);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_PARENT_ALREADY_ADDED)));
		writeText(response, out, _staticText[8], _staticBytes8);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_IDX_OUT_OF_BOUNDS)));
		writeText(response, out, _staticText[9], _staticBytes9);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_CALL_ERROR)));
		writeText(response, out, _staticText[10], _staticBytes10);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_ITEM_ALREADY_ADDED)));
		writeText(response, out, _staticText[11], _staticBytes11);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_ADD_CTR_ON_NON_CTR)));
		writeText(response, out, _staticText[12], _staticBytes12);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_CAN_NOT_ADD_CTR_TO_SELF)));
		writeText(response, out, _staticText[13], _staticBytes13);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_CTR_ALREADY_ADDED)));
		writeText(response, out, _staticText[14], _staticBytes14);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_MULTI_ENTRIES)));
		writeText(response, out, _staticText[15], _staticBytes15);
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_ZERO_OR_SINGLE_ENTRY)));
		writeText(response, out, _staticText[16], _staticBytes16);
    }
    catch (Throwable e) {
      // Pops any nested body writers until the original writer is current again, then passes the
      // error to the page context's handler.
      while ((out != null) && (out != _originalOut)) {
        out = pageContext.popBody();}
      ((PageContextImpl)pageContext).handlePageException(e);
    }
 }

 }
