/*
 * Signs the user out: it marks the session's LoginLogoutListener, if one is present, as a manual
 * logout, invalidates the session and answers with a 302 redirect to /index.html. Output is
 * limited to a header comment and blank lines. It uses the same block-writing and staleness scheme
 * as the popup page, with ISO8859_1 as the block charset.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.LoginLogoutListener;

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
public final class __signout extends JspBase implements
        weblogic.servlet.jsp.StaleIndicator {

    // Holds the ResourceList sign-out page constant. The field is static and not final.
    static int subMenu = ResourceList.PAGE_OBJ_SIGN_OUT;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/signout.jsp#1 $";
    static final String cvsTagName = "$Name: v3_2_0_0-071002 $";

    // Checks /utils/signout.jsp through the context's StaleChecker, with the same arguments as the
    // static variant below.
    public boolean _isStale() {
        final weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
                .getServletContext();
        final weblogic.servlet.jsp.TagStaleIndicator tsi = null;
        final long lmt = 0;

        if (sc.isResourceStale("/utils/signout.jsp", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker sc) {
        final weblogic.servlet.jsp.TagStaleIndicator tsi = null;
        final long lmt = 0;
        if (sc.isResourceStale("/utils/signout.jsp", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    private static void _writeText(final ServletResponse response,
            final JspWriter writer, final String text, final byte[] textBytes)
            throws IOException {
        // The pre-encoded bytes are written only while the response charset is one of the Latin-1
        // equivalents accepted by _hasEncodingChanged.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) writer).write(textBytes, text);
        } else {
            writer.print(text);
        }
    }

    // This Java charset name is used to encode the blocks. It is also one of the four names that
    // _hasEncodingChanged accepts as unchanged.
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    private static boolean _WL_ENCODED_BYTES_OK = true;

    // Examples: "Cp1252" or "ASCII" gives false; "UTF-8" or a null charset gives true. The inner
    // test compares against a name already in the list, so the list alone decides the result.
    private static boolean _hasEncodingChanged(final ServletResponse response) {
        String encoding;
        encoding = response.getCharacterEncoding();
        if (!"ISO-8859-1".equals(encoding)
                && !"Cp1252".equals(encoding)
                && !"ISO8859_1".equals(encoding)
                && !"ASCII".equals(encoding)) {
            // Any charset other than ISO-8859-1 or an equivalent, including
            // an unset one, counts as changed
            if (!_WL_ORIGINAL_ENCODING.equals(encoding)) {
                return true;
            }
        }
        return false;
    }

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
        pageContext = JspFactory.getDefaultFactory().getPageContext(this,
                request, response, null, true, 8192, true);
        out = pageContext.getOut();
        _originalOut = out;
        // The session is created if it is absent, so the invalidate call below always has a
        // session to act on.
        session = request.getSession(true);
        try {

            {

                _writeText(
                        response,
                        out,
                        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Ltd\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n",
                        _wl_block0Bytes);
                _writeText(response, out, "\n", _wl_block1Bytes);
                _writeText(response, out, "\n", _wl_block2Bytes);
                _writeText(response, out, "\n\n", _wl_block3Bytes);
                _writeText(response, out, "\n", _wl_block4Bytes);
                _writeText(response, out, "\n\n", _wl_block5Bytes);

                // The listener must be updated before invalidate. Once the session is invalidated,
                // getAttribute throws IllegalStateException.
                final Object obj = session.getAttribute("LoginLogoutListener");
                if (obj != null) {
                    // An attribute of another type makes this cast throw ClassCastException. The
                    // catch block then passes the exception to handlePageException, and the
                    // session is not invalidated.
                    final LoginLogoutListener listener = (LoginLogoutListener) obj;
                    listener.setUserLoggedOutManually(true);

                }

                // After this call, any use of session in the rest of the method would throw
                // IllegalStateException.
                session.invalidate();

                // The status and Location header only take effect while the response is
                // uncommitted. The text written so far is far below the 8192-byte buffer, so
                // nothing has been flushed yet.
                response.setStatus(HttpServletResponse.SC_MOVED_TEMPORARILY);
                response.setHeader("Location", "/index.html");

                _writeText(response, out, "\n", _wl_block6Bytes);
            }
        } catch (final Throwable e) {
            // Restores the original writer before handling the error, as in the popup page.
            while (out != null && out != _originalOut) {
                out = pageContext.popBody();
            }

            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

    // Must match the literal at the first _writeText call, because that literal is printed on the
    // fallback path.
    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Ltd\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n";

    private static final byte[] _wl_block0Bytes;

    private static final String _wl_block1 = "\n";

    private static final byte[] _wl_block1Bytes;

    private static final String _wl_block2 = "\n";

    private static final byte[] _wl_block2Bytes;

    private static final String _wl_block3 = "\n\n";

    private static final byte[] _wl_block3Bytes;

    private static final String _wl_block4 = "\n";

    private static final byte[] _wl_block4Bytes;

    private static final String _wl_block5 = "\n\n";

    private static final byte[] _wl_block5Bytes;

    private static final String _wl_block6 = "\n";

    private static final byte[] _wl_block6Bytes;

    static {
        // Encodes each block once, in order. A failure on any one of them switches every write to
        // the print path.
        _wl_block0Bytes = _getBytes(_wl_block0);
        _wl_block1Bytes = _getBytes(_wl_block1);
        _wl_block2Bytes = _getBytes(_wl_block2);
        _wl_block3Bytes = _getBytes(_wl_block3);
        _wl_block4Bytes = _getBytes(_wl_block4);
        _wl_block5Bytes = _getBytes(_wl_block5);
        _wl_block6Bytes = _getBytes(_wl_block6);
    }
}
