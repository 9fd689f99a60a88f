/*
 * Serves a page whose body is a JavaScript function, wfl_gui, that sets three string properties to
 * messages from the session's context object and is called to fill the global WFL_GUI. _jspService
 * gets a page context and writer, sets Cache-Control when max_js_timeout is configured, finds or
 * creates the session attribute "ctx", then writes static blocks with a message printed between
 * each pair. The blocks become UTF-8 bytes once at class load, and writeText picks bytes or text
 * per call.
 */
package jsp_servlet._js._includefiles._js;

import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;

/**
 * JSP Servlet class for page: /js/includefiles/js/wfl_gui_js_include.jsp
 */
public final class __wfl_gui_js_include extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Asks the servlet context, cast to a stale checker, whether the page resource is newer than
     * the recorded timestamp; true means this class no longer matches its page.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object dependencies = null;
        long lastModified = 0;
        if (sci.isResourceStale("/js/includefiles/js/wfl_gui_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Performs the same check as _isStale with a checker supplied by the caller, so no instance is
     * needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        Object dependencies = null;
        long lastModified = 0;
        if (sci.isResourceStale("/js/includefiles/js/wfl_gui_js_include.jsp", 1191434727000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    // static text of the page, with its pre-encoded bytes
	private static boolean encodedBytesOk = true;
    private static final java.lang.String originalEncoding = "UTF-8";
    private static final java.lang.String block0 = "\n";
	private static final byte[] block0Bytes = getBytes(block0);
    private static final java.lang.String block1 = "\n";
	private static final byte[] block1Bytes = getBytes(block1);
    private static final java.lang.String block2 = "\n\n\n\n";
	private static final byte[] block2Bytes = getBytes(block2);
    private static final java.lang.String block3 = "\n\n";
	private static final byte[] block3Bytes = getBytes(block3);
    private static final java.lang.String block4 = "\n";
	private static final byte[] block4Bytes = getBytes(block4);
    /**
     * Blocks 5 through 7 each end inside an open double-quoted literal that the next block's
     * leading quote closes, so the three printed messages must sit between them in this order.
     */
    private static final java.lang.String block5 = "\n\nfunction wfl_gui()\n{\n  this.CAN_NOT_DELETE_LAST_ROW_JS = \"";
	private static final byte[] block5Bytes = getBytes(block5);
    private static final java.lang.String block6 = "\";\n  this.CAN_NOT_DELETE_LAST_COL_JS = \"";
	private static final byte[] block6Bytes = getBytes(block6);
    private static final java.lang.String block7 = "\";\n  this.INVALID_ACTION_JS = \"";
	private static final byte[] block7Bytes = getBytes(block7);
    private static final java.lang.String block8 = "\";\n  return this;\n}\n\nvar  WFL_GUI = wfl_gui();\n\n";
	private static final byte[] block8Bytes = getBytes(block8);

    /**
     * Writes the pre-encoded bytes when they are usable and the response
     * encoding is unchanged; otherwise prints the text.
     */
    private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes)
            throws java.io.IOException {

        // Raw bytes go out only while encoding worked and the response is still UTF-8; if the
        // response reports ISO-8859-1, the text is printed and the writer encodes it. The cast
        // assumes the page context's writer is a ByteWriter.
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) out).write(textBytes, text);
        } else
            out.print(text);
    }

    /**
     * Tells whether the response encoding differs from the one the static text was encoded in.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
        // A null response encoding fails equals and so counts as changed.
        if (originalEncoding.equals(response.getCharacterEncoding())) {
            return false;
        }
        return true;
    }

    /**
     * Used to convert the text into bytes.
     */
    private static byte[] getBytes(String text) {
        try {
            return text.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException uee) {
            encodedBytesOk = false;
            return null;
        }
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.jsp.JspWriter out = null;
        weblogic.servlet.jsp.PageContextImpl tmpPageContext = null;

        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.http.HttpSession session = null;
        javax.servlet.jsp.JspWriter topOut = out;
        Object page = this;

        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
                /*errorPageURL*/ null, true, 8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        out = pageContext.getOut();
        topOut = out;
        // With true a session is created if absent, so the ctx lookup below always has a session.
        session = request.getSession(true);

        try {
            response.setContentType("text/html;charset=UTF-8");
            writeText(response, out, block0, block0Bytes);
            writeText(response, out, block1, block1Bytes);
            writeText(response, out, block2, block2Bytes);

// allow javascripts to be cached

            writeText(response, out, block3, block3Bytes);
            // The default "0" means no header; a setting of 3600 yields "max-age=3600,
            // must-revalidate". The value is read twice, once to test and once to build the
            // header.
            if(!Configuration.getValue("max_js_timeout","0").equals("0"))
            response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout","0") + ", must-revalidate");
            writeText(response, out, block4, block4Bytes);

// Define the ctx variable

            com.ibm.ccd.common.context.AustinContext ctx = null;
            
            ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
            if (ctx == null) {
                // The attribute is read again under the session lock so that two requests racing
                // on the same session object do not both create and store a new context.
                synchronized (session) {
                    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                    if (ctx == null) {
                        // Bean has not been initialized, so create it
                        ctx = new com.ibm.ccd.common.context.AustinContext();
                        // and add it to the session
                        session.setAttribute("ctx", ctx);
                    }
                }
            }
            writeText(response, out, block5, block5Bytes);
            // Each message is written unchanged into the quoted literal opened by the preceding
            // block.
            out.print( ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CAN_NOT_DELETE_LAST_ROW ) );
            writeText(response, out, block6, block6Bytes);
            out.print( ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_CAN_NOT_DELETE_LAST_COL ) );
            writeText(response, out, block7, block7Bytes);
            out.print( ctx.getJavaScriptMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_ACTION ) );
            writeText(response, out, block8, block8Bytes);
        } catch (java.lang.Throwable targetException) {
            // Pops any body writers left above topOut so the top-level writer is current before
            // the throwable is passed to handlePageException.
            for (; out != null && out != topOut; out = pageContext.popBody())
                ;
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException((java.lang.Throwable) targetException);
        }
    }

}
