/*
 * Serves a popup page whose title is a localized message and whose body is a full-size iframe that
 * loads the URL handed in by the opening window. Each request gets or creates a shared
 * AustinContext in the session, writes fixed text blocks, and prints the title message between
 * them. The text blocks are encoded to UTF-8 bytes once, at class load. _writeText sends those
 * bytes straight through while the response charset is still UTF-8, and prints the text otherwise.
 * _isStale and _staticIsStale ask the container's StaleChecker whether /utils/popup.jsp has
 * changed.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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

@SuppressWarnings({ "unused", "deprecation", "cast" })
public final class __popup extends JspBase implements
        weblogic.servlet.jsp.StaleIndicator {

    // The servlet context is cast to StaleChecker, so this only works under a container whose
    // context implements it. The resource path, stamp, version and zone are passed exactly as
    // written.
    public boolean _isStale() {
        final weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
                .getServletContext();
        final weblogic.servlet.jsp.TagStaleIndicator tsi = null;
        final long lmt = 0;

        if (sc
                .isResourceStale("/utils/popup.jsp", 1191433314000L,
                        "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    // Runs the same check as _isStale but takes the checker as an argument, so a caller can test
    // staleness without an instance of the page.
    public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker sc) {
        final weblogic.servlet.jsp.TagStaleIndicator tsi = null;
        final long lmt = 0;
        if (sc
                .isResourceStale("/utils/popup.jsp", 1191433314000L,
                        "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    // The byte path hands over both the pre-encoded bytes and the text, and casts the writer to
    // the container's ByteWriter. For example, a response charset of "UTF-8" takes the byte path,
    // while "ISO-8859-1" falls back to print so the writer does the encoding.
    private static void _writeText(final ServletResponse response,
            final JspWriter writer, final String text, final byte[] textBytes)
            throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) writer).write(textBytes, text);
        } else {
            writer.print(text);
        }
    }

    // The charset that every _wl_block*Bytes array is encoded in. _hasEncodingChanged compares the
    // response charset against this exact string.
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
    // This flag is shared by every block. Once any _getBytes call fails it stays false, and every
    // later write uses print.
    private static boolean _WL_ENCODED_BYTES_OK = true;

    // The comparison is exact and case-sensitive. "utf-8" in lower case, or a null charset, counts
    // as changed and sends output down the print path.
    private static boolean _hasEncodingChanged(final ServletResponse response) {
        final String encoding = response.getCharacterEncoding();
        if (_WL_ORIGINAL_ENCODING.equals(encoding)) {
            return false;
        }

        return true;
    }

    // On failure this returns null and clears the flag, so the null array is never handed to
    // ByteWriter.
    private static byte[] _getBytes(final String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (final UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    public void _jspService(final HttpServletRequest request,
            final HttpServletResponse response) throws IOException,
            ServletException {
        final PageContext pageContext;
        final HttpSession session;
        JspWriter out;
        final Object page = this;
        final JspWriter _originalOut;
        final ServletConfig config = getServletConfig();
        final ServletContext application = config.getServletContext();
        final Object config2 = null;
        // Builds the page context with session support, an 8192-byte buffer and auto-flush.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this,
                request, response, null, true, 8192, true);
        // Sets the Content-Type header before any output. The setContentType call below repeats
        // the same UTF-8 value.
        response
                .setHeader("Content-Type", "text/html; charset=" + "UTF-8" + "");
        out = pageContext.getOut();
        _originalOut = out;
        // getSession(true) creates a session if the request has none, because the context object
        // is read from the session below.
        session = request.getSession(true);
        try {

            {

                response.setContentType("text/html;" + "charset=" + "UTF-8"
                        + "");
                _writeText(
                        response,
                        out,
                        "\u00ef\u00bb\u00bf<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Ltd\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n",
                        _wl_block0Bytes);
                _writeText(response, out, "\n\n", _wl_block1Bytes);
                // The unsynchronized read skips locking when the context already exists. Inside
                // the lock the attribute is read again, so two concurrent requests in one session
                // cannot each store a different AustinContext under "ctx".
                AustinContext ctx = null;
                final AustinContext _jspx_th_ccd_AusContext = (AustinContext) session
                        .getAttribute("ctx");
                ctx = _jspx_th_ccd_AusContext;
                if (_jspx_th_ccd_AusContext == null) {
                    synchronized (session) {
                        ctx = (AustinContext) session.getAttribute("ctx");
                        if (ctx == null) {
                            ctx = new com.ibm.ccd.common.context.AustinContext();
                            session.setAttribute("ctx", ctx);
                        }
                    }
                }
                _writeText(response, out,
                        "\n\n<html>\n<head>\n\n<title> ", _wl_block2Bytes);
                // String.valueOf prints "null" if getMessage returns null rather than throwing.
                out.print(String.valueOf(ctx
                        .getMessage(ResourceList.ADMINISTRATION_INFO_WPC_TITLE)));
                // The script expects window.dialogArguments to carry 'opener', 'url' and
                // optionally 'onloadFocus'. The iframe's onload handler focuses 'onloadFocus' once
                // and then clears it, so later loads inside the iframe do not steal focus again.
                _writeText(
                        response,
                        out,
                        " </title>\n</head>\n<body scroll=\"no\">\n<!--<body>-->\n\n\n\n<script language=\"javascript\">\n\nfunction returnFocus()\n{\n   if(window.dialogArguments['onloadFocus'] != null)\n   {\n      window.dialogArguments['onloadFocus'].focus();\n      window.dialogArguments['onloadFocus'] = null;\n   }\n}\n\n</script>\n\n<IFRAME name=\"expression_popupWin\" application=yes scrolling=auto frameborder=\"0\" width=100% height=100% src='/blank.html' topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 style='border-right:0' onload='returnFocus();'>\n</IFRAME>\n\n<script language=\"javascript\">\ndocument.expression_popupWin.opener = window.dialogArguments['opener'];\ndocument.expression_popupWin.location = window.dialogArguments['url'];\n</script>\n\n</body>\n</html>\n",
                        _wl_block3Bytes);
            }
        } catch (final Throwable e) {
            // Pops any nested body writers until the original page writer is current again, so the
            // error handler writes to the page's own output.
            while (out != null && out != _originalOut) {
                out = pageContext.popBody();
            }

            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    // This text must match the literal passed at the first _writeText call. The bytes come from
    // this field, but the print fallback uses the literal.
    private static final String _wl_block0 = "\u00ef\u00bb\u00bf<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Ltd\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n";

    private static final byte[] _wl_block0Bytes;

    private static final String _wl_block1 = "\n\n";

    private static final byte[] _wl_block1Bytes;

    private static final String _wl_block2 = "\n\n<html>\n<head>\n\n<title> ";

    private static final byte[] _wl_block2Bytes;

    private static final String _wl_block3 = " </title>\n</head>\n<body scroll=\"no\">\n<!--<body>-->\n\n\n\n<script language=\"javascript\">\n\nfunction returnFocus()\n{\n   if(window.dialogArguments['onloadFocus'] != null)\n   {\n      window.dialogArguments['onloadFocus'].focus();\n      window.dialogArguments['onloadFocus'] = null;\n   }\n}\n\n</script>\n\n<IFRAME name=\"expression_popupWin\" application=yes scrolling=auto frameborder=\"0\" width=100% height=100% src='/blank.html' topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 style='border-right:0' onload='returnFocus();'>\n</IFRAME>\n\n<script language=\"javascript\">\ndocument.expression_popupWin.opener = window.dialogArguments['opener'];\ndocument.expression_popupWin.location = window.dialogArguments['url'];\n</script>\n\n</body>\n</html>\n";

    private static final byte[] _wl_block3Bytes;

    static {
        // Static initializers run in textual order, so _WL_ENCODED_BYTES_OK is already true here,
        // and a false set by a failing _getBytes is not overwritten.
        _wl_block0Bytes = _getBytes(_wl_block0);
        _wl_block1Bytes = _getBytes(_wl_block1);
        _wl_block2Bytes = _getBytes(_wl_block2);
        _wl_block3Bytes = _getBytes(_wl_block3);
    }
}
