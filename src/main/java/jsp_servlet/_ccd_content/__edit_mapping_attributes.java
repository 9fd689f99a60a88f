/*
 * Serves one JSP page that builds a multi-frame editing screen for the session's user. A request
 * first gets or creates the shared "ctx" object in the HTTP session and checks its security
 * context. If that check fails, the request is forwarded to the login page. If the user lacks view
 * access, it is forwarded to the no-privilege page. Otherwise the page stores two widget
 * parameters in the session and writes a frameset whose frames each receive the HTML-escaped query
 * string. A finally block ends the performance log and commits or rolls back the database context,
 * and a pending forward set on the GUI context can replace the output. Static text goes through
 * writeText, which sends either pre-encoded Latin-1 bytes or the plain string, depending on the
 * response encoding.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * JSP Servlet that implements /ccd_content/edit_mapping_attributes.jsp
 */
public final class __edit_mapping_attributes extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Returns true as soon as the page or either of its two included files reports stale against
     * its recorded timestamp, so later checks are skipped once one matches. The servlet context is
     * cast to StaleChecker, so this only works in a container whose context implements that
     * interface.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        int[] lastModified = null;
        long lastModifiedTime = 0L;
        if (sci.isResourceStale("/ccd_content/edit_mapping_attributes.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Same three checks in the same order as _isStale, but the checker is passed in, so it can be
     * called without an instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        int[] lastModified = null;
        long lastModifiedTime = 0L;
        if (sci.isResourceStale("/ccd_content/edit_mapping_attributes.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
    }


    /**
     * Page object id for this page. It is used for the page URL, the page id behind the "__view"
     * access check, the access exemptions and the current sub menu. It is static, so every request
     * and instance reads the same value.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CAT_CREATE;

    
    /**
     * Cleared by latin1Bytes when the Latin-1 charset is unsupported, and then writeText always
     * prints strings. It must stay declared above the byte arrays: static initializers run in text
     * order, so if it were declared after them its "= true" would overwrite a false set while they
     * were being built.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset name used both to pre-encode every block and as one of the encodings
     * hasEncodingChanged treats as unchanged.
     */
    private static final    String originalEncoding = "ISO8859_1";
    
    /**
     * Header comment block written first in every response. Each blockN string has a matching
     * blockNBytes array, and _jspService passes the pair to writeText in the same order the page
     * text appears.
     */
    private static final    String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n- {COPYRIGHT-END} -->\n";
    
    /**
     * Computed once at class load. It is null only if encoding failed, and in that case
     * encodedBytesOk is false, so writeText never touches it.
     */
    private static final byte[]   block0Bytes = latin1Bytes(block0);


    private static final    String block1 = "\n\n";

    private static final byte[]   block1Bytes = latin1Bytes(block1);


    private static final    String block2 = "\n";

    private static final byte[]   block2Bytes = latin1Bytes(block2);


    private static final    String block3 = "\n";

    private static final byte[]   block3Bytes = latin1Bytes(block3);


    private static final    String block4 = "\n";

    private static final byte[]   block4Bytes = latin1Bytes(block4);


    private static final    String block5 = "\n";

    private static final byte[]   block5Bytes = latin1Bytes(block5);


    private static final    String block6 = "\n";

    private static final byte[]   block6Bytes = latin1Bytes(block6);


    private static final    String block7 = "\n";

    private static final byte[]   block7Bytes = latin1Bytes(block7);


    private static final    String block8 = "\n\n";

    private static final byte[]   block8Bytes = latin1Bytes(block8);


    private static final    String block9 = "\n";

    private static final byte[]   block9Bytes = latin1Bytes(block9);


    private static final    String block10 = "\n";

    private static final byte[]   block10Bytes = latin1Bytes(block10);


    private static final    String block11 = "\n";

    private static final byte[]   block11Bytes = latin1Bytes(block11);


    private static final    String block12 = "\n";

    private static final byte[]   block12Bytes = latin1Bytes(block12);


    private static final    String block13 = "\n";

    private static final byte[]   block13Bytes = latin1Bytes(block13);


    private static final    String block14 = "\n";

    private static final byte[]   block14Bytes = latin1Bytes(block14);


    private static final    String block15 = "\n";

    private static final byte[]   block15Bytes = latin1Bytes(block15);


    private static final    String block16 = "\n";

    private static final byte[]   block16Bytes = latin1Bytes(block16);


    private static final    String block17 = "\n";

    private static final byte[]   block17Bytes = latin1Bytes(block17);


    private static final    String block18 = "\n";

    private static final byte[]   block18Bytes = latin1Bytes(block18);


    private static final    String block19 = "\n";

    private static final byte[]   block19Bytes = latin1Bytes(block19);


    private static final    String block20 = "\n";

    private static final byte[]   block20Bytes = latin1Bytes(block20);


    private static final    String block21 = "\n";

    private static final byte[]   block21Bytes = latin1Bytes(block21);


    private static final    String block22 = "\n";

    private static final byte[]   block22Bytes = latin1Bytes(block22);


    private static final    String block23 = "\n";

    private static final byte[]   block23Bytes = latin1Bytes(block23);


    private static final    String block24 = "\n";

    private static final byte[]   block24Bytes = latin1Bytes(block24);


    private static final    String block25 = "\n";

    private static final byte[]   block25Bytes = latin1Bytes(block25);


    private static final    String block26 = "\n\n";

    private static final byte[]   block26Bytes = latin1Bytes(block26);


    private static final    String block27 = "\n\n";

    private static final byte[]   block27Bytes = latin1Bytes(block27);


    private static final    String block28 = "\n";

    private static final byte[]   block28Bytes = latin1Bytes(block28);


    private static final    String block29 = "\n";

    private static final byte[]   block29Bytes = latin1Bytes(block29);


    private static final    String block30 = "\n";

    private static final byte[]   block30Bytes = latin1Bytes(block30);


    private static final    String block31 = "\n";

    private static final byte[]   block31Bytes = latin1Bytes(block31);


    private static final    String block32 = "\n";

    private static final byte[]   block32Bytes = latin1Bytes(block32);


    private static final    String block33 = "\n";

    private static final byte[]   block33Bytes = latin1Bytes(block33);


    private static final    String block34 = "\n";

    private static final byte[]   block34Bytes = latin1Bytes(block34);


    private static final    String block35 = "\n";

    private static final byte[]   block35Bytes = latin1Bytes(block35);


    private static final    String block36 = "\n\n";

    private static final byte[]   block36Bytes = latin1Bytes(block36);


    private static final    String block37 = "\n\n";

    private static final byte[]   block37Bytes = latin1Bytes(block37);


    private static final    String block38 = "\n\n\n";

    private static final byte[]   block38Bytes = latin1Bytes(block38);


    /**
     * Opens the first html tag. block40 adds a right-to-left direction attribute only for bidi
     * locales, and block41 closes the tag.
     */
    private static final    String block39 = "\n<html ";

    private static final byte[]   block39Bytes = latin1Bytes(block39);


    private static final    String block40 = " dir=\"RTL\" ";

    private static final byte[]   block40Bytes = latin1Bytes(block40);


    private static final    String block41 = ">\n";

    private static final byte[]   block41Bytes = latin1Bytes(block41);


    private static final    String block42 = "\n";

    private static final byte[]   block42Bytes = latin1Bytes(block42);


    private static final    String block43 = "\n";

    private static final byte[]   block43Bytes = latin1Bytes(block43);


    private static final    String block44 = "\n\n";

    private static final byte[]   block44Bytes = latin1Bytes(block44);


    private static final    String block45 = "\n";

    private static final byte[]   block45Bytes = latin1Bytes(block45);


    private static final    String block46 = "\n\n";

    private static final byte[]   block46Bytes = latin1Bytes(block46);


    /**
     * Starts the frameset document. As with block39, the bidi check decides whether block48 is
     * written before block49 closes the tag and opens the title.
     */
    private static final    String block47 = "\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\"\n   \"http://www.w3.org/TR/html4/frameset.dtd\">\n<HTML  ";

    private static final byte[]   block47Bytes = latin1Bytes(block47);


    private static final    String block48 = " dir=\"RTL\" ";

    private static final byte[]   block48Bytes = latin1Bytes(block48);


    private static final    String block49 = ">\n  <HEAD>\n    <TITLE>";

    private static final byte[]   block49Bytes = latin1Bytes(block49);


    /**
     * The unload script sets doit to "edit" on the dataForm inside the "detail-bottom" frame and
     * submits it, so leaving the page posts that frame's form. Like every frame src here, the URL
     * ends with "?" so _jspService can append the request's query string.
     */
    private static final    String block50 = "</TITLE>\n    <script>var g_showHelp = false;</script>\n    <script src=\"/js/includefiles/ccd_content/edit_mapping_attributes_js_include.jsp\"></script>\n    <script src=\"/js/ccd_content/edit_mapping_attributes.js\"></script>\n    <script for=window event=onunload>\n         var form=window.frames(\"detail-bottom\").document.all.dataForm;\n         form.doit.value=\"edit\";\n         form.submit();\n    </script>\n  </HEAD>\n  <FRAMESET rows=\"25,*\">\n    <FRAME name=\"header\" src=\"/ccd_content/relation_data_header.jsp?";

    private static final byte[]   block50Bytes = latin1Bytes(block50);


    /**
     * Each of blocks 51 to 55 closes the previous frame's src value and opens the next frame's src
     * with a trailing "?". The quote style must match: frames in the right frameset use single
     * quotes, the others double quotes.
     */
    private static final    String block51 = "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"0\" border=\"0\" noresize></FRAME>\n    <FRAMESET framespacing=\"3\" cols=\"230,*\">\n         <FRAMESET framespacing=\"1\" rows=\"50%,50%\">\n         <FRAME name=\"explorer\" src=\"/ccd_content/relation_data_explorer.jsp?";

    private static final byte[]   block51Bytes = latin1Bytes(block51);


    private static final    String block52 = "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" border=\"0\"></FRAME>\n         <FRAME name=\"entry-explorer\" src=\"/ccd_content/entry_data_explorer.jsp?";

    private static final byte[]   block52Bytes = latin1Bytes(block52);


    private static final    String block53 = "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" border=\"0\"></FRAME>\n  </FRAMESET>\n      <FRAMESET id=\"rightframeset\" name=\"rightframeset\" framespacing=\"1\" rows=\"25,*,0\">\n      <FRAME name=\"detail-top\" src='/ccd_content/relation_data_edit.jsp?";

    private static final byte[]   block53Bytes = latin1Bytes(block53);


    private static final    String block54 = "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" border=\"0\" frameborder=\"0\" bordercolor=\"#D4D0C8\" ></FRAME>\n      <FRAME name=\"detail-bottom\" src='/ccd_content/edit_mapping_attributes_html.jsp?";

    private static final byte[]   block54Bytes = latin1Bytes(block54);


    private static final    String block55 = "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"0\" bordercolor=\"#D4D0C8\"></FRAME>\n   <FRAME name=\"validation-errors\" src='/ccd_content/entry_data_validation_errors.jsp?";

    private static final byte[]   block55Bytes = latin1Bytes(block55);


    /**
     * Closes the last frame and all three nested framesets, then ends the document.
     */
    private static final    String block56 = "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" bordercolor=\"#D4D0C8\"></FRAME>\n\n      </FRAMESET>\n    </FRAMESET>\n  </FRAMESET>\n</HTML>\n\n\n\n\n";

    private static final byte[]   block56Bytes = latin1Bytes(block56);


    private static final    String block57 = "\n";

    private static final byte[]   block57Bytes = latin1Bytes(block57);


    private static final    String block58 = "\n";

    private static final byte[]   block58Bytes = latin1Bytes(block58);


    private static final    String block59 = "\n";

    private static final byte[]   block59Bytes = latin1Bytes(block59);


    private static final    String block60 = "\n";

    private static final byte[]   block60Bytes = latin1Bytes(block60);


    private static final    String block61 = "\n";

    private static final byte[]   block61Bytes = latin1Bytes(block61);


    private static final    String block62 = "\n";

    private static final byte[]   block62Bytes = latin1Bytes(block62);


    private static final    String block63 = "\n";

    private static final byte[]   block63Bytes = latin1Bytes(block63);


    private static final    String block64 = "\n";

    private static final byte[]   block64Bytes = latin1Bytes(block64);


    private static final    String block65 = "\n";

    private static final byte[]   block65Bytes = latin1Bytes(block65);


    private static final    String block66 = "\n\n";

    private static final byte[]   block66Bytes = latin1Bytes(block66);


    private static final    String block67 = "\n";

    private static final byte[]   block67Bytes = latin1Bytes(block67);


    private static final    String block68 = "\n";

    private static final byte[]   block68Bytes = latin1Bytes(block68);


    private static final    String block69 = "\n";

    private static final byte[]   block69Bytes = latin1Bytes(block69);


    private static final    String block70 = "\n\n\n\n";

    private static final byte[]   block70Bytes = latin1Bytes(block70);




    /**
     * Fast path: when all blocks encoded and the response still uses a Latin-1-compatible charset,
     * the bytes go straight to the writer, which must then be a ByteWriter or the cast throws. The
     * string is passed along too. Otherwise the string is printed and the writer encodes it with
     * the response's charset.
     */
    private static void writeText(ServletResponse response, JspWriter out, String s,
                                  byte[] sBytes) throws IOException {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) out).write(sBytes, s);
        } else {
            out.print(s);
        }
    }




    /**
     * Returns false for the four listed Latin-1 or ASCII names or an exact match of
     * originalEncoding, and true for anything else. For example, "Cp1252" gives false and takes
     * the byte path, while "UTF-8" gives true and takes the print path. A null encoding equals
     * none of the names, so it also gives true.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        final String encoding = response.getCharacterEncoding();

        return !("ISO-8859-1".equals(encoding) ||
                 "Cp1252".equals(encoding) ||
                 "ISO8859_1".equals(encoding) ||
                 "ASCII".equals(encoding)) &&
               !originalEncoding.equals(encoding);
    }




    /**
     * Encodes with originalEncoding. On UnsupportedEncodingException it turns off the byte path
     * for the whole class by clearing encodedBytesOk and returns null instead of throwing, so
     * class loading still succeeds.
     */
    private static byte[] latin1Bytes(String s) {
        try {
            return s.getBytes(originalEncoding);
        }
        catch (java.io.UnsupportedEncodingException u) {
            encodedBytesOk  = false;
            return null;
        }
    }


    
    /**
     * Handles one request. The steps are: get the context, check login, check access, write the
     * page, then clean up and commit, and finally honour any pending forward. Any throwable that
     * escapes is handed to the page context's exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        Object page = this;
        // Arguments: no error page, session needed, an 8192-character buffer and autoflush on. The
        // buffer is what lets out.clear() discard already written text before each forward, as
        // long as less than a full buffer has been produced.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop nested body writers until it is back at this writer.
        JspWriter _originalOut = out;

        // Creates a session if none exists, because the context object lives in it.
        HttpSession session = request.getSession(true);
        try {
            // Begin the page
            writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n- {COPYRIGHT-END} -->\n", block0Bytes);
            writeText(response,out, "\n\n", block1Bytes);
            writeText(response,out, "\n", block2Bytes);
            writeText(response,out, "\n", block3Bytes);
            writeText(response,out, "\n", block4Bytes);
            writeText(response,out, "\n", block5Bytes);
            writeText(response,out, "\n", block6Bytes);
            writeText(response,out, "\n", block7Bytes);
            writeText(response,out, "\n\n", block8Bytes);
            writeText(response,out, "\n", block9Bytes);
            writeText(response,out, "\n", block10Bytes);
            writeText(response,out, "\n", block11Bytes);
            writeText(response,out, "\n", block12Bytes);
            writeText(response,out, "\n", block13Bytes);
            writeText(response,out, "\n", block14Bytes);
            writeText(response,out, "\n", block15Bytes);
            writeText(response,out, "\n", block16Bytes);
            writeText(response,out, "\n", block17Bytes);
            writeText(response,out, "\n", block18Bytes);
            writeText(response,out, "\n", block19Bytes);
            writeText(response,out, "\n", block20Bytes);
            writeText(response,out, "\n", block21Bytes);
            writeText(response,out, "\n", block22Bytes);
            writeText(response,out, "\n", block23Bytes);
            writeText(response,out, "\n", block24Bytes);
            writeText(response,out, "\n", block25Bytes);
            writeText(response,out, "\n\n", block26Bytes);
            writeText(response,out, "\n\n", block27Bytes);
            writeText(response,out, "\n", block28Bytes);
            writeText(response,out, "\n", block29Bytes);

            writeText(response,out, "\n", block30Bytes);
            writeText(response,out, "\n", block31Bytes);
            writeText(response,out, "\n", block32Bytes);
            writeText(response,out, "\n", block33Bytes);
            writeText(response,out, "\n", block34Bytes);
            writeText(response,out, "\n", block35Bytes);
            writeText(response,out, "\n\n",block36Bytes);
     
            	// Headers can still be set here because the text written so far is only newlines
            	// and the header comment, well under the 8192-character buffer, so nothing has
            	// been committed yet.
            	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
     
            writeText(response,out, "\n\n", block37Bytes);
            writeText(response,out, "\n\n\n", block38Bytes);
            com.ibm.ccd.common.context.AustinContext ctx = null ;
            
            // Checked once without a lock, then again while holding the session lock, so two
            // concurrent first requests in one session end up sharing a single AustinContext
            // instead of each storing its own.
            ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
            if ( ctx == null ) {
                synchronized (session) {
                    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                    if ( ctx == null ) {
                        ctx = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }
            writeText(response,out, "\n<html ", block39Bytes); if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response,out, " dir=\"RTL\" ", block40Bytes); } writeText(response,out, ">\n", block41Bytes);
           
            // All later parameter and query-string reads go through this wrapper rather than the
            // raw request.
            HttpServletRequest fc_request = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
           
            // Always 1 here, so the performance popup depends only on the PERF_POPUP session
            // entry.
            int do_perf_popup = 1;
            // A null default means an absent or rejected parameter leaves tmp_trigo_login null.
            // Any other value makes the context initialize itself from the request before the
            // validity check below.
            String tmp_trigo_login = com.ibm.ccd.common.util.StringUtils.checkString(fc_request.getParameter("trigo_login"), null);
            if ( null != tmp_trigo_login ) {
                ctx.initializeContextFromRequest(fc_request);
            }
            // For an invalid security context, a return URL is recorded only when subMenu is the
            // secure-invoker page or trigo_login was present. It is the request URI plus "?" and
            // the raw query, e.g. "/ccd_content/edit_mapping_attributes.jsp?id=5". Otherwise the
            // stored forward URL is reset to null.
            if ( ! ctx.getSecurityContext().isValid() ) {
                String tmpURL = null;
                if ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER && null == tmp_trigo_login ) {
                    tmpURL = null;
                } else {
                    tmpURL = new StringBuffer().append(fc_request.getRequestURI()).append("?").append(fc_request.getQueryString()).toString();
                }
                ctx.getGUIContext().setJSPForwardURL(tmpURL);
                // The buffer is cleared before forwarding to the login page so the partial html
                // tag is not sent. The return that follows is outside the inner try, so none of
                // the cleanup or commit in its finally runs on this path.
                writeText(response,out, "\n", block42Bytes); out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN )));
                return;
            }
            try {
                // Registered here and unregistered after the cleanup finally, so the page URL is
                // attached to the thread for the whole rendering and cleanup.
                com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                // Reset before begin so this page's profile holds only its own entries. The
                // matching end call is in the finally, so it runs even when rendering throws.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
                 // True only when subMenu is none of the exempt pages and the user lacks the
                 // action named by the page id plus "__view". For example, a page id "P" checks
                 // the action "P__view".
                 boolean is_disabled = (    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE &&    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT &&    !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId( new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString())) &&    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER &&    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&    subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT     );
                 // Pages flagged as Austin-only are blocked for any context where isAustin is
                 // false, whatever the user's access rights.
                 boolean is_austin_only = (    ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
                if ( is_disabled || is_austin_only) {
                
                // Pages whose id starts with "HELP_" keep the context valid and are rendered.
                if ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 ) {
                    // Marking the context invalid before the forward means later requests in this
                    // session fail the security check. Because this return is inside the inner
                    // try, the finally below still ends the performance log and commits.
                    ctx.setValid(false);
                    out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE )));
                    return;
                }
                
                }
                // Recorded only after the access checks pass, so a rejected request leaves the
                // previous sub menu in place.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                
                ctx.getCompanyId();

                writeText(response,out, "\n\n", block44Bytes); writeText(response,out, "\n", block45Bytes);
     
                writeText(response,out, "\n\n", block46Bytes);
     
    
                // Missing or rejected values become empty strings. They are stored as a
                // two-element array in the order type then name, which readers of
                // ITEM_LOCATION_WIDGET_NAME must index accordingly.
                java.lang.String topWidgetName = com.ibm.ccd.common.util.StringUtils.checkString(fc_request.getParameter("sTopWidgetName"), "");
                java.lang.String topWidgetType = com.ibm.ccd.common.util.StringUtils.checkString(fc_request.getParameter("sTopWidgetType"), "");
                fc_request.getSession().setAttribute("ITEM_LOCATION_WIDGET_NAME", new String[]{topWidgetType, topWidgetName});
    

                // Writes the title from the message catalogue, then six frames whose src each ends
                // with the escaped query string, so every frame sees the same parameters as this
                // page. String.valueOf renders a null title or escape result as the text "null".
                // If the response is not Latin-1, writeText prints these strings instead of
                // writing bytes.
                writeText(response,out, "\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\"\n   \"http://www.w3.org/TR/html4/frameset.dtd\">\n<HTML  ", block47Bytes); if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response,out, " dir=\"RTL\" ", block48Bytes); } writeText(response,out, ">\n  <HEAD>\n    <TITLE>", block49Bytes);out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_RELATION_DATA_EXPLORER)) );writeText(response,out, "</TITLE>\n    <script>var g_showHelp = false;</script>\n    <script src=\"/js/includefiles/ccd_content/edit_mapping_attributes_js_include.jsp\"></script>\n    <script src=\"/js/ccd_content/edit_mapping_attributes.js\"></script>\n    <script for=window event=onunload>\n         var form=window.frames(\"detail-bottom\").document.all.dataForm;\n         form.doit.value=\"edit\";\n         form.submit();\n    </script>\n  </HEAD>\n  <FRAMESET rows=\"25,*\">\n    <FRAME name=\"header\" src=\"/ccd_content/relation_data_header.jsp?", block50Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"0\" border=\"0\" noresize></FRAME>\n    <FRAMESET framespacing=\"3\" cols=\"230,*\">\n         <FRAMESET framespacing=\"1\" rows=\"50%,50%\">\n         <FRAME name=\"explorer\" src=\"/ccd_content/relation_data_explorer.jsp?", block51Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" border=\"0\"></FRAME>\n         <FRAME name=\"entry-explorer\" src=\"/ccd_content/entry_data_explorer.jsp?", block52Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "\" application=yes topmargin=\"0\" leftmargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" border=\"0\"></FRAME>\n  </FRAMESET>\n      <FRAMESET id=\"rightframeset\" name=\"rightframeset\" framespacing=\"1\" rows=\"25,*,0\">\n      <FRAME name=\"detail-top\" src='/ccd_content/relation_data_edit.jsp?", block53Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" border=\"0\" frameborder=\"0\" bordercolor=\"#D4D0C8\" ></FRAME>\n      <FRAME name=\"detail-bottom\" src='/ccd_content/edit_mapping_attributes_html.jsp?", block54Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"0\" bordercolor=\"#D4D0C8\"></FRAME>\n   <FRAME name=\"validation-errors\" src='/ccd_content/entry_data_validation_errors.jsp?", block55Bytes);out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(fc_request.getQueryString())) );writeText(response,out, "' application=yes topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" frameborder=\"1\" bordercolor=\"#D4D0C8\"></FRAME>\n\n      </FRAMESET>\n    </FRAMESET>\n  </FRAMESET>\n</HTML>\n\n\n\n\n", block56Bytes);
                writeText(response,out, "\n", block57Bytes);
                writeText(response,out, "\n", block58Bytes);
                writeText(response,out, "\n", block59Bytes);
                writeText(response,out, "\n", block60Bytes);
                writeText(response,out, "\n", block61Bytes);
                writeText(response,out, "\n", block62Bytes);
                writeText(response,out, "\n", block63Bytes);
                writeText(response,out, "\n", block64Bytes);
                writeText(response,out, "\n", block65Bytes);
                writeText(response,out, "\n\n", block66Bytes);
                writeText(response,out, "\n", block67Bytes);
            } catch ( Throwable exception) {
                // Builds a script that sends the top window to the static error page with the
                // user's locale setting, defaulting to an empty locale. The buffer is not cleared,
                // so the script follows whatever part of the page was already written.
                String localeName = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
                String exceptionSTR = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR ) + "?locale=" + localeName + "\"\n</script>\n";
                try {
                    // Only exceptions outside the AustinException type are logged here. Stack
                    // traces replace the redirect script only when the "exception_visible" setting
                    // is exactly "true" and ctx.isAustin() holds.
                    if ( ! ( exception instanceof com.ibm.ccd.common.error.AustinException ) ) {
                        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", exception);
                    }
                    if ( "true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                        java.io.CharArrayWriter char_writer = new java.io.CharArrayWriter(1000);
                        java.io.PrintWriter p_writer = new java.io.PrintWriter(char_writer);
                        exception.printStackTrace(p_writer);
                        exceptionSTR = com.ibm.ccd.common.jspTools.UtilBean.showError( ctx, char_writer.toString() );
                        p_writer.close();
                    }
                } catch ( Throwable xxxx) { }
                finally {
                    out.println(exceptionSTR);
                }
            } finally {
                 // Clean-up order: release the DB context, close the performance entry, switch the
                 // DB context to a transaction, dump the log and keep its id, maybe show the
                 // popup, then commit. If any step throws, the catch rolls back, and the final
                 // cleanUp runs either way.
                 try {
                ctx.getDBContext().cleanUp();
                ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
                ctx.getDBContext().useTransaction();
                // The returned id identifies the stored profile and is used in the popup link
                // below.
                int perf_log_id = ctx.getPerfLog().dump();
                try {
                    
                    // The link opens the profile analysis page with that id, e.g. an id of 42
                    // gives "...?profile_id=42". A failure here is logged and does not stop the
                    // commit.
                    if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && do_perf_popup != 0) { 
                        String _url_ = new StringBuffer().append(com.ibm.ccd.common.menu.Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS )).append("?profile_id=").append(perf_log_id).toString();
                        String anchor = com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(_url_).append("'); return false;\"").toString(), false, null);
                        String result = new StringBuffer().append("Profile info for ").append(perf_log_id).append(" ready at ").append(anchor).toString();
                        out.println( com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx, result) );
                    }
                } catch ( Throwable xxx) {
                    com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", xxx);
                }
                ctx.getDBContext().commit();
            }
            catch ( Throwable xxx ) {
                ctx.getDBContext().rollback();
                xxx.printStackTrace();
                com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", xxx);
            }
            finally {
                ctx.getDBContext().cleanUp();
              
            }
            // Runs only if the cleanup block completes. Every step there is caught except the last
            // cleanUp, so an exception from that call skips this and goes to the outer catch.
            com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
                    }
            // Honours a forward that code called during this request set on the GUI context. It
            // runs after commit, so the forwarded page sees committed data.
            if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() ) {
                StringBuffer params_buffer = new StringBuffer("");
                java.util.HashMap params_map = ctx.getGUIContext().getJSPForwardParams();
                if ( null != params_map && params_map.size() > 0 ) {
                    java.util.Iterator set_iterator = params_map.entrySet().iterator();
                    int index = 0;
                    // Builds the query with "?" before the first pair and "&" before the rest,
                    // e.g. {a=1, b=2} gives "?a=1&b=2". The pair order follows HashMap iteration,
                    // so it is not defined by insertion.
                    while ( set_iterator.hasNext() ) {
                        java.util.Map.Entry mapEntry = (java.util.Map.Entry) set_iterator.next();
                        String key = (String) mapEntry.getKey();
                        
                        String value = (String) mapEntry.getValue();
                        
                        if ( index == 0 ) {
                            params_buffer.append( new StringBuffer().append("?").append(key).append("=").append(value).append("").toString() );
                        } else {
                            params_buffer.append( new StringBuffer().append("&").append(key).append("=").append(value).append("").toString() );
                        }
                        index ++ ;
                    }
                }
                // Encodes the query as UTF-8 and reads the bytes back as ISO8859-1, so each UTF-8
                // byte becomes one char. For example, "é" (bytes C3 A9) becomes the two chars
                // "Ã©".
                String newURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String (params_buffer.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                // Cleared so a later request does not repeat the forward. The buffer is emptied so
                // the frameset text is dropped in favour of the forwarded page.
                ctx.getGUIContext().setJSPForwardURL(null);
                out.clear();  pageContext.forward(newURL);  return;
            } 
            // Trailing text is written only when no forward took place.
            writeText(response,out, "\n", block68Bytes);
            writeText(response,out, "\n", block69Bytes);
            writeText(response,out, "\n\n\n\n", block70Bytes);
        }
        catch ( Throwable exception) {
            // unwind any nested body writers before reporting the error
            while ( out != null && out != _originalOut ) {
                // Each popBody call returns the enclosing writer, so the loop ends at the page's
                // own writer before the error is handed to the page context's exception handler.
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(exception);
        }
    }
}
