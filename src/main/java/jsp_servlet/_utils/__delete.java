/*
 * Renders an HTML wait dialog whose title and caption come from the request's "msg" parameter and
 * whose leave-page warning comes from a localized message. Fixed markup blocks are written in
 * order, with dynamic values printed between them; each block is also pre-encoded to UTF-8 bytes
 * when the class loads, and _writeText sends those bytes only while that encoding worked and the
 * response charset is still UTF-8. A per-session AustinContext, created lazily, supplies the
 * localized text. The two stale checks let the container detect a changed source page, and any
 * failure during rendering unwinds nested writers before going to the page exception handler.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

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

public final class __delete extends JspBase implements StaleIndicator {

    /**
     * Declared before the byte arrays, so it is already true when their initializers run;
     * _getBytes clears it if UTF-8 is unsupported, which sends every later write down the
     * plain-text path.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";

    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n";
    
	/**
	 * Built during class initialization; it is null only when encoding failed, and then the
	 * cleared flag keeps _writeText from using it.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
	
    private static final String _wl_block1 = "\n";
    
	private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
	                                                    
    private static final String _wl_block2 = "\n";
    
	private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
    
    private static final String _wl_block3 = "\n<html>\n\n\n\n<head>\n";
    
	private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
    
    private static final String _wl_block4 = "\n<script>\n\ndocument.title='";
    
	private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
    
    private static final String _wl_block5 = "';\n\n\n\nvar userClose = true;\n\nfunction safeClose ()\n{\n    userClose = false;\n    window.close();\n}\n\nfunction body_onload ()\n{\n    var args = dialogArguments;\n    if (args && args != \"\")\n    {\n        var opener = args['opener'];\n        if (opener)\n        {\n            if (opener['g_modalCnt'] > 0)\n            {\n                opener.g_modalWindow = this;\n            }\n            else\n            {\n               // this means our client finished doing whatever he was doing before this modal dialog got a chance\n               // to come up; so just close the window now.\n               safeClose();\n            }\n        }\n\n        var request = args['request'];\n        if (request)\n        {\n            request.modalPost(window);\n        }\n    }\n}\n\nfunction body_onbeforeunload()\n{\n    if(dialogArguments != \"\")\n    {\n        if(userClose)\n        {\n            event.returnValue ='";
    
	private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    
    private static final String _wl_block6 = "';\n        }\n    }\n}\n</script>\n\n\n\n<style>\n\nbody {background-color: buttonface}\n\n</style>\n\n\n\n</head>\n\n\n\n<body scroll=\"no\"  onload=\"body_onload();\" onbeforeunload=\"body_onbeforeunload();\">\n\n\n\n<table width=\"100%\" height=\"130\">\n\n<tr><td align=\"center\" height=\"100%\"><img src=\"/images/item_loading.gif\" border=\"0\"></td></tr>\n<tr><td nowrap height=\"20\" align='center'><font size='2' face='Arial, Helvetica, sans-serif'><b>";
    
	private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
    
    private static final String _wl_block7 = " ...</b></font></td></tr>\n\n</table>\n\n\n\n</body>\n\n</html>\n\n\n\n";
    
	private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	/**
	 * Asks the container whether /utils/delete.jsp differs from the recorded timestamp; the two
	 * local variables are never read.
	 */
	public boolean _isStale() {
		StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
	Object __precompiledJsp = null;
	long __precompiledJspLastModified = 0;
		
		if (sc.isResourceStale("/utils/delete.jsp",
				1191433314000L,
				"8.1.2.0",
				"America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Same check as _isStale, but with a checker supplied by the caller, so no instance is needed.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
	Object __precompiledJsp = null;
	long __precompiledJspLastModified = 0;
		
		if (sc.isResourceStale("/utils/delete.jsp",
				1191433314000L,
				"8.1.2.0",
				"America/Los_Angeles"))
			return true;
		return false;
	}

    /**
     * The byte path needs both conditions; for example, if the response charset became ISO-8859-1,
     * the text is printed so the writer re-encodes it. The cast assumes the writer is a
     * ByteWriter.
     */
    private static void _writeText(ServletResponse resp, JspWriter out, String text, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
            ((ByteWriter) out).write(bytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * A null charset also counts as changed, because equals(null) is false.
     */
    private static boolean _hasEncodingChanged(ServletResponse resp) {
        if (_WL_ORIGINAL_ENCODING.equals(resp.getCharacterEncoding())) {
            return false;
        } else {
            return true;
        }
    }

    private static byte[] _getBytes( String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException uee) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    // escapes text for safe output inside HTML element content
    private static String escapeHtml(String s) {
        // The input must be non-null, and the initial capacity is only a lower bound since each
        // escape grows the output, e.g. "a<b" becomes "a&lt;b".
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException{

		getServletConfig().getServletContext();
	Object page = this;
	
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Requests an 8192-byte buffer with autoflush, and a session for the page.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
		
	// Both this header and setContentType below declare UTF-8, matching _WL_ORIGINAL_ENCODING, so
	// _writeText can take the byte path.
	response.setHeader("Content-Type","text/html; charset=UTF-8");

		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
	
		// Creates a session if none exists, because the context below is stored there.
		HttpSession session = request.getSession(true);

		try {
			response.setContentType("text/html;charset=UTF-8");
			_writeText(response, out, _wl_block0, _wl_block0Bytes);
			_writeText(response, out, _wl_block1, _wl_block1Bytes);
			_writeText(response, out, _wl_block2, _wl_block2Bytes);

	AustinContext ctx = (AustinContext)session.getAttribute("ctx");

	// reuse the context kept in the session, creating it once if absent
	if(ctx == null){
		// The check is repeated under the session lock so two concurrent first requests cannot
		// each store a different context.
		synchronized(session){
			ctx = (AustinContext)session.getAttribute("ctx");
			if(ctx == null){
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}

			_writeText(response, out, _wl_block3, _wl_block3Bytes);
		// Parameters below are read through this wrapper rather than the raw request.
		HttpServletRequest	fuzaoRequest = new FuzaoRequest( request );
			_writeText(response, out, _wl_block4, _wl_block4Bytes);
			// This value lands inside the single-quoted JavaScript string assigned to
			// document.title, hence the JavaScript escaping.
			out.print( String.valueOf( StringUtils.escapeForJS( fuzaoRequest.getParameter("msg")) ));
			_writeText(response, out, _wl_block5, _wl_block5Bytes);
			// Fills the single-quoted event.returnValue string, the prompt shown when the user
			// closes the dialog.
			out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_LOCATION_DATA_CANCEL_OR_WAIT ) ));
			_writeText(response, out, _wl_block6, _wl_block6Bytes);
			// Goes into HTML element content, so HTML escaping applies; a missing parameter prints
			// the literal text "null" via String.valueOf.
			out.print( escapeHtml( String.valueOf( fuzaoRequest.getParameter("msg") )));
			_writeText(response, out, _wl_block7, _wl_block7Bytes);
		} catch (Throwable t) {
			// Pops nested body writers until the page's own writer is current again, so the
			// exception handler writes to the real output.
			while (out != null && out != _originalOut)
				out = pageContext.popBody();
			((PageContextImpl)pageContext).handlePageException(t);
		}
	}
}
