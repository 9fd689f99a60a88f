/*
 * Renders a "please wait" dialog page by writing fixed HTML and JavaScript blocks in a set order,
 * with request and session text printed between them. The msg parameter goes into the document
 * title and the visible label, and a message from the session context is shown in an alert when
 * the user closes the dialog. Each block is kept as a string and as UTF-8 bytes built when the
 * class loads. _writeText picks which form to send. The session's "ctx" attribute is created
 * lazily, and any failure unwinds pushed writers before the page context handles it.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.context.AustinContext;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.StaleChecker;

/**
 * Compiled form of /utils/working.jsp: a "please wait" dialog page.
 */
public final class __working extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * _getBytes clears this if UTF-8 is unsupported, and from then on every write takes the print
   * path. It is declared above the byte arrays so its initializer runs before _getBytes can clear
   * it; placed below them, it would be reset to true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * The byte arrays are encoded with this value, and the response must report the same encoding
   * for those bytes to be written directly.
   */
  private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n";

  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final String _wl_block1 ="\n";

  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String _wl_block2 ="\n\n<html>\n\n\n";

  private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String _wl_block3 ="\n\n<head>\n";

  private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

  /**
   * This block ends inside document.title=" and the next block opens with the closing quote, so
   * the text printed between them lands inside that JavaScript string.
   */
  private static final String _wl_block4 ="\n<script>\ndocument.title=\"";

  private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

  /**
   * The interval closes the window when dialogArguments.module.showModal turns false, and clears
   * userClose first so the unload alert is skipped. This block ends inside alert(' and the next
   * one closes the literal.
   */
  private static final String _wl_block5 ="\";\npos = 0;\n\nvar userClose = true;\n\nfunction startanimation()\n\n{\n\n if(dialogArguments != \"\")\n\n {\n\n     window.setInterval(\"if(!dialogArguments.module.showModal){userClose = false; window.close();}\",500);\n\n }\n\n}\n\n\n\nfunction body_onunload()\n\n{if(dialogArguments != \"\")\n\n {\n\n    if(userClose)\n\n    {\n\n        alert('";

  private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

  /**
   * This block ends inside the bold label cell, so the text printed after it is HTML body content.
   */
  private static final String _wl_block6 ="');\n\n    }\n\n }\n\n}\n\n\n\nfunction moveImage()\n\n{\n\n pos = (pos + 20 ) % (end - start);\n\n elt.style.left=start + pos;\n\n window.setTimeout(\"moveImage();\", 500);\n\n}\n\n</script>\n\n\n\n<style>\n\nbody {background-color: buttonface}\n\n</style>\n\n\n\n</head>\n\n\n\n<body scroll=\"no\" onload=\"startanimation();\" onunload=\"body_onunload();\">\n\n\n\n<table width=\"100%\" height=\"130\">\n\n  <tr>\n\n    <td align=center height=\"100%\"><br><br><img src='/images/item_loading.gif'></td></td>\n\n  </tr>\n\n  <tr>\n\n    <td nowrap height=\"20\" align='center'><font size='2' face='Arial, Helvetica, sans-serif'><b>&nbsp;";

  private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final String _wl_block7 ="...&nbsp;</b></font></td>\n\n  </tr>\n\n</table>\n\n\n\n</body>\n\n</html>\n\n\n\n";

  private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

  /**
   * basically see if file updated since last compile
   */
  public boolean _isStale() {
    // Relies on the container's servlet context also implementing StaleChecker; otherwise the cast
    // throws.
    final StaleChecker staleChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object classFinder = null;
    long lastModified = 0;


    // Reports stale when the checker finds the resource differs from the fixed values passed here.
    if (staleChecker.isResourceStale("/utils/working.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles" )) return true;



    return false;
  }



  /**
   * Runs the same check as _isStale, but with a checker supplied by the caller instead of one
   * taken from the servlet context.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker staleChecker) {
    Object classFinder = null;
    long lastModified = 0;


    if (staleChecker.isResourceStale("/utils/working.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles" )) return true;



    return false;
  }

  /**
   * depending on encoding and servlet response, append string to page in byte or string form
   * @throws IOException 
   */
  private static void _writeText(final ServletResponse response, final javax.servlet.jsp.JspWriter out, final String text, final byte[] textBytes)
    throws java.io.IOException
  {
    // The raw bytes are valid only when they were built and the response still uses UTF-8. For
    // example, a response set to ISO-8859-1 takes print, so the writer encodes the text itself.
    if (_WL_ENCODED_BYTES_OK && (!_hasEncodingChanged( response ))) ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
    else out.print(text);
  }



  /**
   * A null response encoding also counts as changed, since equals(null) is false.
   */
  private static boolean _hasEncodingChanged(final ServletResponse response){
    if(_WL_ORIGINAL_ENCODING.equals(response.getCharacterEncoding()))
      return false;
    else
      return true;
  }



  /**
   * On failure this returns null and clears the flag, and because _writeText tests the flag first,
   * a null array is never written.
   */
  private static byte[] _getBytes(String s){
    try{
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    }catch(java.io.UnsupportedEncodingException uee){
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  // escapes text for output inside HTML markup
  private static String escapeHtml(String text){
    // Sized to the input length as a lower bound; each escaped character adds up to five more,
    // e.g. "<" becomes "&lt;".
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Every other character passes through unchanged, so "a<b" becomes "a&lt;b".
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * renders the waiting page
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object classFinder = null;

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _originalOut = null;
    HttpSession session = null;
    Object page = this;

    //Initialize common variables for use in this page
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The arguments ask for a session, an 8192-character buffer and auto-flush, with no error page
    // URL.
    pageContext = _jspxFactory.getPageContext(__working.this, request, response,null, true, 8192, true );
    // set the content type
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    out =  pageContext.getOut();
    // Kept so the catch block knows where to stop popping body writers.
    _originalOut = out; 
    session = request.getSession(true);

    try {
			// set content type and other response header fields first
			response.setContentType("text/html;charset=UTF-8");

      _writeText(response,out, _wl_block0, _wl_block0Bytes);

      

      _writeText(response,out, _wl_block1, _wl_block1Bytes);

      

			
			_writeText(response,out, _wl_block2, _wl_block2Bytes);

			Object _context = null;
			
			//gets it from session or creates a new if as needed
			AustinContext ctx = null;
			// Checking once without the lock keeps the common path cheap. Checking again inside
			// the lock stops two concurrent requests in one session from each storing a different
			// context.
			if(	(ctx = (AustinContext)session.getAttribute("ctx"))==null){
				synchronized(session)
				{
					if((ctx = (AustinContext)session.getAttribute("ctx"))==null)
					{ctx = new AustinContext();
						session.setAttribute("ctx", ctx);
					}
				}
			
			}
			

			_writeText(response,out, _wl_block3, _wl_block3Bytes);

			// Both reads of msg below go through this wrapper rather than the raw request.
			javax.servlet.http.HttpServletRequest _newRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);

			_writeText(response,out, _wl_block4, _wl_block4Bytes);

			// msg parameter, escaped for JavaScript, as the document title
			out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(_newRequest.getParameter("msg"))));

			_writeText(response,out, _wl_block5, _wl_block5Bytes);

			// message alerted if the user closes the dialog
			out.print(String.valueOf(ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_WAIT_COMPLETION)));

			_writeText(response,out, _wl_block6, _wl_block6Bytes);

			// msg parameter shown in the page body
			out.print(escapeHtml(String.valueOf(_newRequest.getParameter("msg"))));

			_writeText(response,out, _wl_block7, _wl_block7Bytes);

    } catch (Throwable t) {
        // Pops nested body writers until the writer in use is the original one, so the error
        // output goes to the real response stream.
        while (true) {
            if (out == null  || out == _originalOut) break;
            out = pageContext.popBody();
        }
        weblogic.servlet.jsp.PageContextImpl pci = (weblogic.servlet.jsp.PageContextImpl) pageContext;
        // Hands the throwable to the container's page-level error handling instead of rethrowing
        // it.
        pci.handlePageException(t);
    }
  }

}
