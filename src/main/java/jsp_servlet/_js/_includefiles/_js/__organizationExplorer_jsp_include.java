/*
 * Serves a JavaScript snippet that defines an organizationexplorer function and stores its result
 * in a global ORGANIZATIONEXPLORER, which holds six localized messages for organization and user
 * screens. _jspService alternates between fixed text blocks and messages read from the session's
 * AustinContext. Each of block6 through block11 closes the previous quoted string, and block6
 * through block10 also open the next property, so the block order must match the six prints. Text
 * blocks are encoded to UTF-8 once at class load, and _writeText chooses between those bytes and
 * plain printing on each write.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __organizationExplorer_jsp_include extends JspBase implements StaleIndicator {

   static private boolean encodedBytesOk;
   static {
      // Runs before the byte-array fields below because static initializers execute in source
      // order, so a false set by _getBytes is not overwritten.
      encodedBytesOk = true;
   }

   private static final String ORIGINAL_ENCODING = "UTF-8";
	
   // last-modified time of the JSP source this class was compiled from
   private static long _jspx_resourceSourceDependents;
   static {
      _jspx_resourceSourceDependents = 1191434727000L;
   }

   private static final String _wl_block0 = "\n";
   /**
    * Built at class load; null if UTF-8 encoding fails, and then never read because _writeText
    * takes the string path.
    */
   private static final byte _wl_block0Bytes[] = _getBytes(_wl_block0);

   private static final String _wl_block1 = "\n";
   private static final byte _wl_block1Bytes[] = _getBytes(_wl_block1);

   private static final String _wl_block2 = "\n\n\n\n";
   private static final byte _wl_block2Bytes[] = _getBytes(_wl_block2);

   private static final String _wl_block3 = "\n\n";
   private static final byte _wl_block3Bytes[] = _getBytes(_wl_block3);

   private static final String _wl_block4 = "\n";
   private static final byte _wl_block4Bytes[] = _getBytes(_wl_block4);

   private static final String _wl_block5 ="\n\nfunction organizationexplorer()\n{\n  this.ORGANIZATION_WITH_NAME_JS = \"";
   private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

   private static final String _wl_block6 ="\";\n  this.SETTING_USER_TO_ACTIVE_JS = \"";
   private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

   private static final String _wl_block7 ="\";\n  this.SETTING_USER_TO_INACTIVE_JS = \"";
   private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

   private static final String _wl_block8 ="\";\n  this.USER_SEARCH_JS = \"";
   private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

   private static final String _wl_block9 ="\";\n  this.USERS_JS = \"";
   private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

   private static final String _wl_block10 ="\";\n  this.ORGANIZATIONS_JS = \"";
   private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

   /**
    * Closes the last property string, returns the object and assigns it to the global variable the
    * snippet defines.
    */
   private static final String _wl_block11 ="\";\n  return this;\n}\n\nvar  ORGANIZATIONEXPLORER = organizationexplorer();\n\n";
   private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);


   private static void _writeText(ServletResponse sres, JspWriter out, String s, byte[] bytes)
     throws IOException {
      // With every block encoded and the response reporting UTF-8, the bytes go straight to the
      // ByteWriter; if the response reports another charset, the string is printed and the writer
      // encodes it instead.
      if (encodedBytesOk && !_hasEncodingChanged(sres)) {
         ((ByteWriter) out).write(bytes, s);
      } else {
         out.print(s);
      }
   }

   private static boolean _hasEncodingChanged(ServletResponse sres) {
      return !ORIGINAL_ENCODING.equals(sres.getCharacterEncoding());
   }

   private static byte[] _getBytes(String s) {
      try {
         // An UnsupportedEncodingException clears encodedBytesOk for the whole class, not just for
         // this block.
         return s.getBytes(ORIGINAL_ENCODING);
      } catch(UnsupportedEncodingException uee) {
         encodedBytesOk = false;
         return null;
      }
   }

   public boolean _isStale() {
      StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
      // Both stale checks pass the same source path and timestamp; the instance form gets the
      // checker from its servlet context, and the static form takes it as an argument.
      if (sc.isResourceStale("/js/includefiles/js/organizationExplorer_jsp_include.jsp", _jspx_resourceSourceDependents, "8.1.2.0", "America/Los_Angeles"))
         return true;

       return false;
   } 

   public static boolean _staticIsStale(StaleChecker sc) {
      if (sc.isResourceStale("/js/includefiles/js/organizationExplorer_jsp_include.jsp", _jspx_resourceSourceDependents, "8.1.2.0", "America/Los_Angeles"))
         return true;

       return false;
   } 

   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
      getServletConfig().getServletContext();
      __organizationExplorer_jsp_include page = this;
      // Requests a page context that uses a session and has an 8192-byte buffer that flushes
      // automatically when full.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
      response.setHeader("Content-Type", "text/html; charset=UTF-8");
      JspWriter out, _originalOut;
      _originalOut = out = pageContext.getOut();
      // getSession(true) creates a session if none exists, so the context lookup below always has
      // a session to read from.
      HttpSession session = request.getSession(true);
      try {
         response.setContentType("text/html;charset=UTF-8");
         _writeText(response, out, _wl_block0, _wl_block0Bytes);

         _writeText(response, out, _wl_block1, _wl_block1Bytes);

         /*
         This is a JavaScript object to handle organization explorer resources for Austin.
         */
         _writeText(response, out, _wl_block2, _wl_block2Bytes);

         _writeText(response, out, _wl_block3, _wl_block3Bytes);

         // The configuration is read twice; a value such as 600 yields max-age=600,
         // must-revalidate, while 0 sets no header here.
         if (!Configuration.getValue("max_js_timeout", "0").equals("0")) {
            response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");             
         }     

         _writeText(response, out, _wl_block4, _wl_block4Bytes);

         AustinContext ctx = (AustinContext)null;
         // The unlocked read serves the common case; only when it finds no context does the code
         // lock the session and check again before creating one.
         ctx = (AustinContext)session.getAttribute("ctx");
         if (ctx == null) 
         synchronized (session) {
            if (((ctx = (AustinContext)session.getAttribute("ctx")) == null)) {
            ctx = new AustinContext();
            session.setAttribute("ctx",ctx);
            }
         }
         _writeText(response, out, _wl_block5, _wl_block5Bytes);

         // Messages go through out.print rather than _writeText because only the fixed blocks have
         // pre-encoded bytes; each lands between the quotes that the surrounding blocks open and
         // close.
         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ORGANIZATION_WITH_NAME)));
         _writeText(response, out, _wl_block6, _wl_block6Bytes);

         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SETTING_USER_TO_ACTIVE)));
         _writeText(response, out, _wl_block7, _wl_block7Bytes);

         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_SETTING_USER_TO_INACTIVE)));
         _writeText(response, out, _wl_block8, _wl_block8Bytes);

         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_USER_SEARCH)));
         _writeText(response, out, _wl_block9, _wl_block9Bytes);

         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_USERS)));
         _writeText(response, out, _wl_block10, _wl_block10Bytes);

         out.print(String.valueOf(ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_ORGANIZATIONS)));
         _writeText(response, out, _wl_block11, _wl_block11Bytes);

      } catch (Throwable e) {
         while (out != null && out != _originalOut) out = pageContext.popBody();
         ((PageContextImpl) pageContext).handlePageException(e);
         // The catch has already unwound nested body writers to the original writer and let the
         // page context report the error, so returning ends the request here.
         return;
      }
   }
}
