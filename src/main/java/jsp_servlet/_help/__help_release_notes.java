/*
 * Serves a help page that makes sure the session has a context and a valid login, then writes a
 * fixed HTML document that shows a PDF in a full-window iframe. _jspService writes static text
 * blocks in order through writeText. writeText sends bytes encoded once in the static initializer
 * when the response charset is Latin-1-like, and plain characters otherwise. Between blocks, the
 * service method may clear the buffered output and forward to the login page or the no-privilege
 * page. Once past the login check, a finally block closes the performance log and the database
 * context. A forward URL left on the GUI context then redirects the request. _isStale and
 * _staticIsStale tell the container whether the page or either of its two included files has
 * changed since the recorded times.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Implements StaleIndicator so the servlet container can call _isStale to ask whether this page's
 * sources have changed.
 */
public final class __help_release_notes extends JspBase implements StaleIndicator
{
    /**
     * Page constant that drives every page lookup below: the perf-log key, the page id used for
     * the view permission, and the exemptions in the access check. It is static and not final, so
     * all requests to this page share one value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_HELP_INTRO;

    static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/help/help_release_notes.jsp#1 $";
    static final String cvsTagName="$Name$";

    /**
     * Set to false if any block failed to encode in the static initializer. After that, writeText
     * prints strings for every block and never reads the byte arrays, some of which are then null.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset used to pre-encode every block. writeText relies on these bytes only when the
     * response charset is one of the four Latin-1-like names checked in hasEncodingChanged.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * HTML comment holding a licence header. It is the first block written, so it is discarded
     * again whenever the page clears its buffer before a forward.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes;

    private static final String block1 = "\n";
    private static final byte[] block1Bytes;

    private static final String block2 = "\n";
    private static final byte[] block2Bytes;

    private static final String block3 = "\n";
    private static final byte[] block3Bytes;

    private static final String block4 = "\n";
    private static final byte[] block4Bytes;

    private static final String block5 = "\n";
    private static final byte[] block5Bytes;

    private static final String block6 = "\n\n";
    private static final byte[] block6Bytes;

    private static final String block7 = "\n\n";
    private static final byte[] block7Bytes;

    private static final String block8 = "\n";
    private static final byte[] block8Bytes;

    private static final String block9 = "\n\n";
    private static final byte[] block9Bytes;

    private static final String block10 = "\n";
    private static final byte[] block10Bytes;

    private static final String block11 = "\n";
    private static final byte[] block11Bytes;

    private static final String block12 = "\n";
    private static final byte[] block12Bytes;

    private static final String block13 = "\n";
    private static final byte[] block13Bytes;

    private static final String block14 = "\n";
    private static final byte[] block14Bytes;

    private static final String block15 = "\n";
    private static final byte[] block15Bytes;

    private static final String block16 = "\n";
    private static final byte[] block16Bytes;

    private static final String block17 = "\n";
    private static final byte[] block17Bytes;

    private static final String block18 = "\n\n";
    private static final byte[] block18Bytes;

    private static final String block19 = "\n\n";
    private static final byte[] block19Bytes;

    private static final String block20 = "\n\n\n";
    private static final byte[] block20Bytes;

    /**
     * block21, block22 and block23 together form the opening html tag. block22 is written only for
     * bidi locales, which gives "<html  dir="RTL" >"; otherwise the output is "<html >".
     */
    private static final String block21 = "\n<html ";
    private static final byte[] block21Bytes;

    private static final String block22 = " dir=\"RTL\" ";
    private static final byte[] block22Bytes;

    private static final String block23 = ">\n";
    private static final byte[] block23Bytes;

    private static final String block24 = "\n";
    private static final byte[] block24Bytes;

    private static final String block25 = "\n";
    private static final byte[] block25Bytes;

    private static final String block26 = "\n\n";
    private static final byte[] block26Bytes;

    private static final String block27 = "\n";
    private static final byte[] block27Bytes;

    /**
     * Main page body: a full-size iframe with scrolling and borders turned off that loads a PDF
     * from the help directory. It is written only after the login and access checks pass.
     */
    private static final String block28 = "\n<html>\n<head>\n<title>Nimbus Enterprise v4.2 Release Notes</title>\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\">\n<iframe width=100% height=100% scrolling=no framespacing=0 frameborder=0 border=0 src='../help/TrigoRN_4.2_2004Jan07a.pdf' topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0></iframe>\n</body>\n</html>\n";
    private static final byte[] block28Bytes;

    private static final String block29 = "\n";
    private static final byte[] block29Bytes;

    private static final String block30 = "\n";
    private static final byte[] block30Bytes;

    private static final String block31 = "\n";
    private static final byte[] block31Bytes;

    private static final String block32 = "\n";
    private static final byte[] block32Bytes;

    private static final String block33 = "\n";
    private static final byte[] block33Bytes;

    private static final String block34 = "\n";
    private static final byte[] block34Bytes;

    private static final String block35 = "\n";
    private static final byte[] block35Bytes;

    private static final String block36 = "\n";
    private static final byte[] block36Bytes;

    private static final String block37 = "\n";
    private static final byte[] block37Bytes;

    private static final String block38 = "\n\n";
    private static final byte[] block38Bytes;

    private static final String block39 = "\n";
    private static final byte[] block39Bytes;

    private static final String block40 = "\n";
    private static final byte[] block40Bytes;

    private static final String block41 = "\n";
    private static final byte[] block41Bytes;

    private static final String block42 = "\n";
    private static final byte[] block42Bytes;


    /**
     * Asks the container's StaleChecker about the page and its two include files. It returns true
     * at the first stale resource and false only when none of the three has changed.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object url = null;
        long lastModified = 0;

    if (sc.isResourceStale("/help/help_release_notes.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }

    /**
     * Same three checks as _isStale, but the checker is passed in, so the container can call it
     * without an instance. Both lists must name the same resources with the same times.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        Object url = null;
        long lastModified = 0;

    if (sc.isResourceStale("/help/help_release_notes.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }

    /**
     * Writes one static block. On the fast path the pre-encoded bytes go straight to the
     * container's ByteWriter. Otherwise the string is printed and encoded by the writer in the
     * response's actual charset.
     */
    static private void writeText(final ServletResponse pageResponse,
                                  final JspWriter out,
                                  final String strValue,
                                  final byte[] bytesValue)
        throws IOException
    {
        // Example: with a charset of "Cp1252" and all blocks encoded, the bytes are written
        // directly. With "UTF-8", hasEncodingChanged returns true, so the string is printed
        // instead and non-ASCII characters are not sent as Latin-1 bytes.
        if (encodedBytesOk && !hasEncodingChanged(pageResponse))
            ((ByteWriter)out).write(bytesValue, strValue);
        else
            out.print(strValue);
    }

    /**
     * Returns false only for "ISO-8859-1", "Cp1252", "ISO8859_1" or "ASCII" and true for anything
     * else. A null charset matches none of the four names, so it counts as changed and falls back
     * to printing.
     */
    static private boolean hasEncodingChanged(final ServletResponse pageResponse) {
        final String currentEncoding = pageResponse.getCharacterEncoding();

        // We return false if we match the 4 most likely returns of a ISO8859_1 type request
        if (!("ISO-8859-1".equals(currentEncoding)) && !("Cp1252".equals(currentEncoding)) &&
            !("ISO8859_1".equals(currentEncoding)) && !("ASCII".equals(currentEncoding))) 
        {
            if ("ISO8859_1".equals(currentEncoding))
                return false;
            else
                return true;
        }
        else
            return false;
    }

    static {
        // Encodes each block once per class load. When an encoding fails, that block's field stays
        // null and the shared flag turns off the byte path for the whole page.
        byte[] tempBytes = null;

        try {
            tempBytes = block0.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block0Bytes = tempBytes;
        // Resetting the temporary to null before the next block means a failed encoding leaves
        // that block's field null instead of holding the previous block's bytes.
        tempBytes = null;

        try {
            tempBytes = block1.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block1Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block2.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block2Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block3.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block3Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block4.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block4Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block5.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block5Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block6.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block6Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block7.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block7Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block8.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block8Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block9.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block9Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block10.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block10Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block11.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block11Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block12.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block12Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block13.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block13Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block14.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block14Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block15.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block15Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block16.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block16Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block17.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block17Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block18.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block18Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block19.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block19Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block20.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block20Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block21.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block21Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block22.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block22Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block23.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block23Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block24.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block24Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block25.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block25Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block26.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block26Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block27.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block27Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block28.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block28Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block29.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block29Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block30.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block30Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block31.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block31Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block32.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block32Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block33.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block33Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block34.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block34Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block35.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block35Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block36.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block36Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block37.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block37Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block38.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block38Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block39.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block39Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block40.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block40Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block41.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block41Bytes = tempBytes;
        tempBytes = null;

        try {
            tempBytes = block42.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        block42Bytes = tempBytes;
        tempBytes = null;

    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = this;
        // Gets a page context that uses the session, an 8192-character buffer and auto-flush. The
        // forwards below call out.clear(), which works only while nothing has been flushed, so
        // each forward happens while the output written so far still fits in this buffer.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the final catch can pop any nested body writers back to this writer before the
        // container handles the exception.
        JspWriter _originalOut = out;
        HttpSession session = request.getSession(true);

    try {

writeText(response,out,block0,block0Bytes);
writeText(response,out,block1,block1Bytes);
writeText(response,out,block2,block2Bytes);
writeText(response,out,block3,block3Bytes);
writeText(response,out,block4,block4Bytes);
writeText(response,out,block5,block5Bytes);
writeText(response,out,block6,block6Bytes);
writeText(response,out,block7,block7Bytes);
writeText(response,out,block8,block8Bytes);
writeText(response,out,block9,block9Bytes);
writeText(response,out,block10,block10Bytes);
writeText(response,out,block11,block11Bytes);
writeText(response,out,block12,block12Bytes);
writeText(response,out,block13,block13Bytes);
writeText(response,out,block14,block14Bytes);
writeText(response,out,block15,block15Bytes);
writeText(response,out,block16,block16Bytes);
writeText(response,out,block17,block17Bytes);
writeText(response,out,block18,block18Bytes);
// Response headers are set after output has started. This still takes effect because the blocks
// written so far are only in the buffer.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
writeText(response,out,block19,block19Bytes);
writeText(response,out,block20,block20Bytes);

// Fetch the session context, creating it once per session
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
// Double-checked creation under the session lock. Concurrent first requests from one session end
// up sharing a single context instead of each storing its own.
if (ctx == null) {
	synchronized (session) {
		ctx = (AustinContext)session.getAttribute("ctx");
	
		if (ctx == null) {
			ctx = new AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
}

writeText(response,out,block21,block21Bytes);
// The RTL direction attribute depends on the locale held in the session context, so a single
// session always gets the same text direction.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
writeText(response,out,block22,block22Bytes);
}
writeText(response,out,block23,block23Bytes);
// Every parameter and URL read below goes through this wrapper, not the raw request.
HttpServletRequest wrappedRequest = new FuzaoRequest(request);

/** PAGE PERF LOGGING **/
boolean displayPerfLog = true;

// When the request carries a trigo_login parameter, the context is filled from the request before
// its security state is checked. This lets a login request validate itself in the same call.
String trigo_login = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);

if (null != trigo_login) {
	ctx.initializeContextFromRequest(wrappedRequest);
}

// An invalid security context sends the user to the login page. A return URL is recorded only when
// this page is the secure invoker or the request carries trigo_login; otherwise null is stored.
if (!ctx.getSecurityContext().isValid()) {
	
	String entPageUrl = null;
	
	// Need to determine if we need to forward to the page we came from
	// or if we should go to the main menu.
	if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || 
		(null != trigo_login)) { // Need to know where to send the user back to
		
		StringBuffer _entPageUrl = new StringBuffer();
		
		// The return URL is the request URI plus "?" plus the query string. For example,
		// /help/page.jsp with a=1 becomes "/help/page.jsp?a=1".
		_entPageUrl.append(wrappedRequest.getRequestURI());
		_entPageUrl.append("?");
		_entPageUrl.append(wrappedRequest.getQueryString());
		
		entPageUrl = _entPageUrl.toString();
	}
	
	ctx.getGUIContext().setJSPForwardURL(entPageUrl);
	
	// User is not authenticated, so that means we send them to the
	// enter page
	writeText(response,out,block24,block24Bytes);
	// Discards the blocks buffered so far so the login page's output starts empty. The return
	// comes before the try below, so the perf-log and database steps in its finally do not run for
	// this request.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	
	return;
}

try {
// Registers this page's URL with the current thread. FuzaoThread.unregisterThread at the end of
// the finally block undoes it.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

// Properly reset the perf log with respect to this thread
ctx.getPerfLog().reset();
	
// The "Page::"-prefixed key starts the page timer. The finally block rebuilds the identical string
// to end it, so both must be built the same way.
String pageUrl = new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString();
ctx.getPerfLog().begin(pageUrl);

//=========================== Security Check ==========================================
boolean noAccess =
		(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && 
		!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString())) &&
		(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
		(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

// noAccess is true only when the user lacks the permission named page id plus "__view" and this
// page is none of the exempt page constants. Access is also denied for an Austin-only page when
// the context is not Austin.
if (noAccess || (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin()))) {
    // A denied page whose id starts with "HELP_" gives indexOf 0, skips the forward and carries on
    // rendering. Any other denied page has its context marked invalid, its buffer cleared, and is
    // forwarded to the no-privilege page.
    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
        ctx.setValid(false);
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
        return;
    }
}
//=====================================================================================

ctx.getGUIContext().setCurrentSubMenu(subMenu);

int companyId = ctx.getCompanyId();

writeText(response,out,block26,block26Bytes);
writeText(response,out,block27,block27Bytes);
// Writes the iframe body described above, after the current sub-menu has been recorded on the GUI
// context.
writeText(response,out,block28,block28Bytes);
writeText(response,out,block29,block29Bytes);
writeText(response,out,block30,block30Bytes);
writeText(response,out,block31,block31Bytes);
writeText(response,out,block32,block32Bytes);
writeText(response,out,block33,block33Bytes);
writeText(response,out,block34,block34Bytes);
writeText(response,out,block35,block35Bytes);
writeText(response,out,block36,block36Bytes);
writeText(response,out,block37,block37Bytes);
writeText(response,out,block38,block38Bytes);
writeText(response,out,block39,block39Bytes);
} catch (Throwable t) {

// Fallback message: a script that sends the top window to the static error page, with the user's
// locale setting appended as the locale query parameter.
String establishedLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
String msg = new StringBuffer()
		.append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
		.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(establishedLocale).append("\"\n")
		.append("</script>\n").toString();

try {
	if (!(t instanceof AustinException)) {
		// Only exceptions that are not AustinException are logged here, with their stack trace.
		Logger.getLogger("jsp.footer").error("Not an AustinException", t);
	}
	
	// The raw stack trace replaces the redirect script only when the configuration value
	// exception_visible is exactly "true" and the context is Austin.
	String showExceptionInformation = Configuration.getValue("exception_visible", "");
	if ("true".equals(showExceptionInformation) && ctx.isAustin()) {
		CharArrayWriter sw = new CharArrayWriter(1000);
		PrintWriter pw = new PrintWriter(sw);
		
		t.printStackTrace(pw);
		
		msg = UtilBean.showError(ctx, sw.toString());
		
		pw.close();
	}
} catch (Throwable t2) {
	// Ignored; the error message is still written below
} finally {
	// Runs even if building the detailed message fails, so the user still gets either the redirect
	// script or the stack trace output.
	out.println(msg);
}
} finally {
try {
	// The database context is cleaned up before the perf log is finished. The dump and the commit
	// then run inside a transaction opened by useTransaction.
	ctx.getDBContext().cleanUp();
	
	String pageUrl = new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString();
	ctx.getPerfLog().end(pageUrl);
	
	ctx.getDBContext().useTransaction();
	// The id returned by the dump becomes the profile_id in the popup link. For example, id 42
	// yields "...?profile_id=42" after the analysis page URL.
	int perfLogId = ctx.getPerfLog().dump();
	
	try {
		// In case displaying the popup throws an exception, we handle it
		if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && displayPerfLog) {
			// The profile popup appears only when the session holds a PERF_POPUP entry.
			// displayPerfLog is always true on this page.
			String profilePo = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
					.append("?profile_id=").append(perfLogId).toString();
			StringBuffer logInfo = new StringBuffer(100)
					.append("Profile info for ").append(perfLogId).append(" ready at ")
					.append(UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
									 new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profilePo).append("'); return false;\"").toString(), false, null));
			
			out.println(UtilBean.showResult(ctx, logInfo.toString()));
		}
	} catch (Throwable t) {
		// A failure while showing the popup is only logged, so the commit below still runs.
		Logger.getLogger("jsp.footer").error("Could not display popup", t);
	}
	ctx.getDBContext().commit();
} catch (Throwable t) {
	// Any failure while ending, dumping or committing the perf log rolls the transaction back. The
	// cleanUp in the inner finally then runs in both outcomes.
	ctx.getDBContext().rollback();
	t.printStackTrace();
	Logger.getLogger("jsp.footer").error("Performance: rollback", t);
} finally {
	ctx.getDBContext().cleanUp();
}
// Runs after every path through the block above, because that block catches all throwables.
FuzaoThread.unregisterThread();
}
// Forwards after the page's own work when a forward URL is pending on the GUI context. Any stored
// parameters are appended to that URL.
if ((null != ctx) && (null != ctx.getGUIContext()) &&
    ctx.getGUIContext().isJSPForwardSet()) {
	StringBuffer sb = new StringBuffer("");
	HashMap forwardParams = null;
	forwardParams = ctx.getGUIContext().getJSPForwardParams();
	
	if (null != forwardParams) {
		
		// Builds the query string: "?" before the first pair and "&" before each later one. For
		// example, {a=1, b=2} gives "?a=1&b=2", in HashMap iteration order. Keys and values are
		// cast to String, so a non-String entry throws and is handled by the outer catch.
		if (forwardParams.size() > 0) {
			boolean isFirst = true;
			
			Iterator paramIter = forwardParams.entrySet().iterator();
			
			String key = null;
			String value = null;
			
			while (paramIter.hasNext()) {
				Map.Entry paramPair = (Map.Entry)paramIter.next();
			
				key = (String)paramPair.getKey();
				value = (String)paramPair.getValue();
				
				if (isFirst) {
					sb.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
					isFirst = false;
				} else {
					sb.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
				}
			}
		}
	}
	
	// Each UTF-8 byte of the query string becomes one ISO-8859-1 character. For example, "é" (two
	// UTF-8 bytes) turns into the two characters "Ã©" before the string is appended to the stored
	// URL.
	String jspForwardUrl = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL())
									.append(new String(sb.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
		
	
	// The pending URL is cleared before forwarding so a later request does not forward again.
	// Clearing the buffer drops this page's output.
	ctx.getGUIContext().setJSPForwardURL(null);
	out.clear();
	pageContext.forward(jspForwardUrl);
	return;
}
// The closing blocks are written only when no forward took place.
writeText(response,out,block40,block40Bytes);
writeText(response,out,block41,block41Bytes);
writeText(response,out,block42,block42Bytes);
    } catch (Throwable problem) {
        while (out != null && out != _originalOut) out = pageContext.popBody();
        ((PageContextImpl)pageContext).handlePageException(problem);
    }
}
}
