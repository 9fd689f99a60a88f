/*
 * Serves a JavaScript include that defines custompages(), whose object holds one localized
 * message, CUSTOM_TOOLS_JS, and stores its result in the global CUSTOMPAGES. _jspService writes
 * the _staticText fragments in order and places the message between fragments 5 and 6, which open
 * and close its string literal. writeText sends each fragment as UTF-8 bytes built at class load,
 * or as characters when encoding failed or the response encoding has changed; _isStale and
 * _staticIsStale report whether the source resource has changed.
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

public final class __customPages_jsp_include extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
   /**
    * Returns true when the checker from the servlet context finds the resource stale against the
    * recorded timestamp, version and time zone.
    */
   public boolean _isStale() {
	  weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
      long[] lastModified = null;
      long[] dependencies = null;

      if (checker.isResourceStale("/js/includefiles/js/customPages_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles")) { 
          return true;
      }

      return false;
   }

   /**
    * Runs the same check on a checker the caller passes in, without needing an instance.
    */
   public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      long[] lastModified = null;
      long[] dependencies = null;

      if (checker.isResourceStale("/js/includefiles/js/customPages_jsp_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles"))  return true;

      return false;
   }

   /**
    * Fragments 0 to 4 are only line breaks; 5 ends with the opening quote and 6 closes it and
    * calls the function.
    */
   private final static String _staticText[] = new String[7];

   static {
      _staticText[0] = "\n";
      _staticText[1] = "\n";
      _staticText[2] = "\n\n\n\n";
      _staticText[3] = "\n\n";
      _staticText[4] = "\n";
      _staticText[5] = "\n\nfunction custompages()\n{\n  this.CUSTOM_TOOLS_JS = \"";
      _staticText[6] = "\";\n  return this;\n}\n\nvar  CUSTOMPAGES = custompages();\n\n";
   }

   /**
    * Must stay above the byte arrays: static initializers run in text order, so a later
    * declaration would reset it to true after getBytes cleared it.
    */
   private static boolean encodedBytesOk = true;
   private static final byte[] _staticBytes0 = getBytes(_staticText[0]);
   private static final byte[] _staticBytes1 = getBytes(_staticText[1]);
   private static final byte[] _staticBytes2 = getBytes(_staticText[2]);
   private static final byte[] _staticBytes3 = getBytes(_staticText[3]);
   private static final byte[] _staticBytes4 = getBytes(_staticText[4]);
   private static final byte[] _staticBytes5 = getBytes(_staticText[5]);
   private static final byte[] _staticBytes6 = getBytes(_staticText[6]);
   private static final String originalEncoding = "UTF-8";

   /**
    * The byte path needs the container's ByteWriter; any other case prints the text as characters.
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
      // The comparison is exact, so a null or differently cased encoding name counts as a change.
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
    // Creates a session if needed, since the message context lives in it.
    javax.servlet.http.HttpSession session = request.getSession(true);
 
    try {
		 response.setContentType("text/html;charset=UTF-8");
		 writeText(response, out, _staticText[0], _staticBytes0);
		 writeText(response, out, _staticText[1], _staticBytes1);
		 writeText(response, out, _staticText[2], _staticBytes2);
		 writeText(response, out, _staticText[3], _staticBytes3);
		// Sets Cache-Control only when max_js_timeout is not "0"; "600" yields "max-age=600,
		// must-revalidate".
		if (!Configuration.getValue("max_js_timeout",
         "0").equals("0")) {
		response.setHeader("Cache-Control", 
			"max-age=" + 
Configuration.getValue("max_js_timeout",
         "0") + ", must-revalidate");
		}
		writeText(response, out, _staticText[4], _staticBytes4);
		
// The second read under the session lock keeps concurrent first requests from each storing their
// own context.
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
		// A null message is written as the text "null".
		out.print(String.valueOf(context.getJavaScriptMessage(
         ResourceList.GENERAL_JAVASCRIPT_CUSTOM_TOOLS)));
		writeText(response, out, _staticText[6], _staticBytes6);
    }
    catch (Throwable e) {
      // Restores the original writer by popping nested bodies before the page context handles the
      // error.
      while ((out != null) && (out != _originalOut)) {
        out = pageContext.popBody();}
      ((PageContextImpl)pageContext).handlePageException(e);
    }
 }

 }
