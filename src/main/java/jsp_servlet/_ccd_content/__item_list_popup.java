/*
 * Serves a popup HTML page that lists the items of one category in one catalog, chosen by the
 * cat_id, ctr_id and ctg_id request parameters. For each request, _jspService gets or creates the
 * session's AustinContext and forwards to the login or no-privilege page when the user may not
 * view the page. Otherwise it writes fixed markup and client scripts, mixed with messages from the
 * context and with the item table that ItemSetView builds into string buffers. Fixed markup goes
 * through writeText, which sends bytes encoded once in the static initializer when the response
 * charset is a Latin-1 family name, and plain text otherwise. A finally block closes the
 * performance section opened at the start, commits or rolls back the database context and
 * unregisters the thread. A forward URL still set on the GUI context afterwards redirects the
 * request.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CategorySelection;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.view.ItemSetView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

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
 * The container calls _jspService once per request and may call the two staleness checks to decide
 * whether the class must be reloaded. The class has no instance fields. Per-request state lives in
 * locals, the session and the AustinContext stored there. The static fields hold only the page
 * key, the encoding flag and the fixed text blocks.
 */
public final class __item_list_popup extends JspBase implements StaleIndicator
{
    /**
     * Page key passed to every mCtx lookup in this page: page URL, page id, Austin-only flag,
     * title, performance record and current submenu. The static initializer sets it once to
     * ResourceList.PAGE_OBJ_ITEM_LIST_POPUP. During the login and access checks it is compared
     * against several ResourceList page constants, so which exemptions apply depends on its value.
     */
    static int subMenu;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/item_list_popup.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Only getBytes can clear this flag, and getBytes is only called from the static initializer,
     * so the flag is settled once the class has loaded. Once it is false, writeText prints every
     * block as text, and the byte arrays, which are then null, are never read.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Each blockN string pairs with blockNBytes, its ISO-8859-1 encoding made once at class load.
     * _jspService passes the same text as a literal next to the bytes field, but the byte path
     * writes only the bytes. An edit to a literal must therefore be copied into the static
     * initializer, or the byte path and the text path produce different output.
     */
    private static final String block0;
    private static final byte[] block0Bytes;
    private static final String block1;
    private static final byte[] block1Bytes;
    private static final String block2;
    private static final byte[] block2Bytes;
    private static final String block3;
    private static final byte[] block3Bytes;
    private static final String block4;
    private static final byte[] block4Bytes;
    private static final String block5;
    private static final byte[] block5Bytes;
    private static final String block6;
    private static final byte[] block6Bytes;
    private static final String block7;
    private static final byte[] block7Bytes;
    private static final String block8;
    private static final byte[] block8Bytes;
    private static final String block9;
    private static final byte[] block9Bytes;
    private static final String block10;
    private static final byte[] block10Bytes;
    private static final String block11;
    private static final byte[] block11Bytes;
    private static final String block12;
    private static final byte[] block12Bytes;
    private static final String block13;
    private static final byte[] block13Bytes;
    private static final String block14;
    private static final byte[] block14Bytes;
    private static final String block15;
    private static final byte[] block15Bytes;
    private static final String block16;
    private static final byte[] block16Bytes;
    private static final String block17;
    private static final byte[] block17Bytes;
    private static final String block18;
    private static final byte[] block18Bytes;
    private static final String block19;
    private static final byte[] block19Bytes;
    private static final String block20;
    private static final byte[] block20Bytes;
    private static final String block21;
    private static final byte[] block21Bytes;
    private static final String block22;
    private static final byte[] block22Bytes;
    private static final String block23;
    private static final byte[] block23Bytes;
    private static final String block24;
    private static final byte[] block24Bytes;
    private static final String block25;
    private static final byte[] block25Bytes;
    private static final String block26;
    private static final byte[] block26Bytes;
    private static final String block27;
    private static final byte[] block27Bytes;
    private static final String block28;
    private static final byte[] block28Bytes;
    private static final String block29;
    private static final byte[] block29Bytes;
    private static final String block30;
    private static final byte[] block30Bytes;
    private static final String block31;
    private static final byte[] block31Bytes;
    private static final String block32;
    private static final byte[] block32Bytes;
    private static final String block33;
    private static final byte[] block33Bytes;
    private static final String block34;
    private static final byte[] block34Bytes;
    private static final String block35;
    private static final byte[] block35Bytes;
    private static final String block36;
    private static final byte[] block36Bytes;
    private static final String block37;
    private static final byte[] block37Bytes;
    private static final String block38;
    private static final byte[] block38Bytes;
    private static final String block39;
    private static final byte[] block39Bytes;
    private static final String block40;
    private static final byte[] block40Bytes;
    private static final String block41;
    private static final byte[] block41Bytes;
    private static final String block42;
    private static final byte[] block42Bytes;
    private static final String block43;
    private static final byte[] block43Bytes;
    private static final String block44;
    private static final byte[] block44Bytes;
    private static final String block45;
    private static final byte[] block45Bytes;
    private static final String block46;
    private static final byte[] block46Bytes;
    private static final String block47;
    private static final byte[] block47Bytes;
    private static final String block48;
    private static final byte[] block48Bytes;
    private static final String block49;
    private static final byte[] block49Bytes;
    private static final String block50;
    private static final byte[] block50Bytes;
    private static final String block51;
    private static final byte[] block51Bytes;
    private static final String block52;
    private static final byte[] block52Bytes;
    private static final String block53;
    private static final byte[] block53Bytes;
    private static final String block54;
    private static final byte[] block54Bytes;
    private static final String block55;
    private static final byte[] block55Bytes;
    private static final String block56;
    private static final byte[] block56Bytes;
    private static final String block57;
    private static final byte[] block57Bytes;
    private static final String block58;
    private static final byte[] block58Bytes;
    private static final String block59;
    private static final byte[] block59Bytes;
    private static final String block60;
    private static final byte[] block60Bytes;
    private static final String block61;
    private static final byte[] block61Bytes;
    private static final String block62;
    private static final byte[] block62Bytes;
    private static final String block63;
    private static final byte[] block63Bytes;
    private static final String block64;
    private static final byte[] block64Bytes;
    private static final String block65;
    private static final byte[] block65Bytes;
    private static final String block66;
    private static final byte[] block66Bytes;
    private static final String block67;
    private static final byte[] block67Bytes;
    private static final String block68;
    private static final byte[] block68Bytes;
    private static final String block69;
    private static final byte[] block69Bytes;
    private static final String block70;
    private static final byte[] block70Bytes;
    private static final String block71;
    private static final byte[] block71Bytes;
    private static final String block72;
    private static final byte[] block72Bytes;
    private static final String block73;
    private static final byte[] block73Bytes;
    private static final String block74;
    private static final byte[] block74Bytes;
    private static final String block75;
    private static final byte[] block75Bytes;
    private static final String block76;
    private static final byte[] block76Bytes;
    private static final String block77;
    private static final byte[] block77Bytes;
    private static final String block78;
    private static final byte[] block78Bytes;
    private static final String block79;
    private static final byte[] block79Bytes;
    private static final String block80;
    private static final byte[] block80Bytes;
    private static final String block81;
    private static final byte[] block81Bytes;
    private static final String block82;
    private static final byte[] block82Bytes;
    private static final String block83;
    private static final byte[] block83Bytes;
    private static final String block84;
    private static final byte[] block84Bytes;
    private static final String block85;
    private static final byte[] block85Bytes;
    private static final String block86;
    private static final byte[] block86Bytes;
    private static final String block87;
    private static final byte[] block87Bytes;
    private static final String block88;
    private static final byte[] block88Bytes;
    private static final String block89;
    private static final byte[] block89Bytes;
    private static final String block90;
    private static final byte[] block90Bytes;
    private static final String block91;
    private static final byte[] block91Bytes;
    private static final String block92;
    private static final byte[] block92Bytes;
    private static final String block93;
    private static final byte[] block93Bytes;
    
    /**
     * Instance form of the staleness check. It gets the StaleChecker by casting the servlet
     * context, so it relies on the container's context implementing that interface. It tests the
     * same resource list as _staticIsStale, and the two lists must be kept identical.
     */
    public boolean _isStale() {
        final StaleChecker stalechecker = (StaleChecker)this.getServletConfig().getServletContext();
        final Object unusedSession = null;
        final long unusedTimestamp = 0L;
        // Short-circuit OR: the first resource reported stale ends the check, and the resources
        // after it are not queried. The list covers the page itself and the six fragments it
        // includes, each with its own recorded timestamp and the same version and zone arguments.
        return stalechecker.isResourceStale("/ccd_content/item_list_popup.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    }
    
    /**
     * Static variant that takes the checker as an argument, so staleness can be tested without an
     * instance or a servlet config. Its resource list and arguments mirror _isStale entry for
     * entry.
     */
    public static boolean _staticIsStale(final StaleChecker stalechecker) {
        final Object unusedSession = null;
        final long unusedTimestamp = 0L;
        return stalechecker.isResourceStale("/ccd_content/item_list_popup.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") || stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    }
    
    /**
     * Writes one fixed block. The fast path passes the precomputed ISO-8859-1 bytes, along with
     * the text, to the writer cast to ByteWriter, so out must really be that type there. The slow
     * path prints the text and lets the writer encode it with the response charset. Example: with
     * charset UTF-8, hasEncodingChanged returns true and the text is printed.
     */
    private static void writeText(final ServletResponse response, final JspWriter out, final String text, final byte[] textBytes) throws IOException {
        // Both conditions are tested on every call. The flag reflects class loading, but the
        // response charset can differ from one request to the next, while the bytes were encoded
        // only once for Latin-1.
        if (__item_list_popup.encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(textBytes, text);
        }
        else {
            out.print(text);
        }
    }
    
    /**
     * Reports whether the response charset lies outside the Latin-1 family the bytes were made
     * for. The names ISO-8859-1, Cp1252, ISO8859_1 and ASCII count as unchanged and return false.
     * Any other name returns true and forces the text path. This includes a null encoding, because
     * a literal's equals(null) is false.
     */
    private static boolean hasEncodingChanged(final ServletResponse response) {
        final String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
            return false;
        }
        if ("ISO8859_1".equals(encoding)) {
            return false;
        }
        return true;
    }
    
    /**
     * Encodes a block once at class load. On UnsupportedEncodingException it clears encodedBytesOk
     * and returns null. writeText tests that flag before anything else, so a null array never
     * reaches ByteWriter. The Java platform must support ISO-8859-1, so this branch is only a
     * fallback.
     */
    private static byte[] getBytes(final String text) {
        try {
            return text.getBytes("ISO8859_1");
        }
        catch (UnsupportedEncodingException e) {
            __item_list_popup.encodedBytesOk = false;
            return null;
        }
    }
    
    /**
     * Renders the page in a fixed order: session context, login check, access check, head markup
     * and scripts, optional locale switch, item lookup and table, then the performance footer.
     * Cleanup follows in a finally block, then an optional forward. The early exits for login and
     * no-privilege clear the buffer first, so only the target page's output reaches the client.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
        this.getServletConfig().getServletContext();
        final Object unusedSession = null;
        final __item_list_popup page = this;
        final JspFactory __jspFactory = JspFactory.getDefaultFactory();
        // Page context with an 8192-character buffer, autoflush and session support. Output stays
        // in the buffer until that much has been written, which is what lets the early forwards
        // below discard it with clear().
        final PageContext pageContext = __jspFactory.getPageContext(this, request, response, null, true, 8192, true);
        final JspWriter __out = pageContext.getOut();
        JspWriter out = __out;
        // getSession(true) creates a session when none exists, so session is never null here and
        // the context lookup below can use it directly.
        final HttpSession session = request.getSession(true);
        try {
            // Written before any check; this text and the blank-line blocks after it stay in the
            // unflushed buffer.
            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", __item_list_popup.block0Bytes);
            writeText(response, out, "\n", __item_list_popup.block1Bytes);
            writeText(response, out, "\n", __item_list_popup.block2Bytes);
            writeText(response, out, "\n", __item_list_popup.block3Bytes);
            writeText(response, out, "\n", __item_list_popup.block4Bytes);
            writeText(response, out, "\n", __item_list_popup.block5Bytes);
            writeText(response, out, "\n", __item_list_popup.block6Bytes);
            writeText(response, out, "\n", __item_list_popup.block7Bytes);
            writeText(response, out, "\n", __item_list_popup.block8Bytes);
            writeText(response, out, "\n", __item_list_popup.block9Bytes);
            writeText(response, out, "\n\n", __item_list_popup.block10Bytes);
            writeText(response, out, "\n\n", __item_list_popup.block11Bytes);
            writeText(response, out, "\n", __item_list_popup.block12Bytes);
            writeText(response, out, "\n\n", __item_list_popup.block13Bytes);
            writeText(response, out, "\n", __item_list_popup.block14Bytes);
            writeText(response, out, "\n", __item_list_popup.block15Bytes);
            writeText(response, out, "\n", __item_list_popup.block16Bytes);
            writeText(response, out, "\n", __item_list_popup.block17Bytes);
            writeText(response, out, "\n", __item_list_popup.block18Bytes);
            writeText(response, out, "\n", __item_list_popup.block19Bytes);
            writeText(response, out, "\n", __item_list_popup.block20Bytes);
            writeText(response, out, "\n", __item_list_popup.block21Bytes);
            writeText(response, out, "\n\n", __item_list_popup.block22Bytes);
            // Headers can still be set at this point because everything written so far is small
            // enough to remain in the page buffer.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(response, out, "\n\n", __item_list_popup.block23Bytes);
            writeText(response, out, "\n\n\n", __item_list_popup.block24Bytes);
            final Object unusedContext = null;
            // The context is stored per session under "ctx". The null check is repeated inside the
            // session lock, so two simultaneous first requests of one session cannot each create
            // and store a different context. All later code in the request works on this one
            // object.
            AustinContext mCtx = (AustinContext)session.getAttribute("ctx");
            if (mCtx == null) {
                synchronized (session) {
                    mCtx = (AustinContext)session.getAttribute("ctx");
                    if (mCtx == null) {
                        mCtx = new AustinContext();
                        session.setAttribute("ctx", mCtx);
                    }
                }
            }
            writeText(response, out, "\n<html ", __item_list_popup.block25Bytes);
            // The dir attribute depends on the locale the context holds at this moment. A language
            // parameter handled further down changes the locale only after this tag has been
            // written, so the change affects the later html tag, not this one.
            if (LocaleUtils.isBidiRegion(mCtx.getLocaleContext().getLocale())) {
                writeText(response, out, " dir=\"RTL\" ", __item_list_popup.block26Bytes);
            }
            writeText(response, out, ">\n", __item_list_popup.block27Bytes);
            // The request is wrapped once here; every later parameter read in this method goes
            // through fuzaoRequest rather than the raw request.
            final HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
            final boolean bLogging = true;
            // When a trigo_login parameter is present, the context initializes itself from the
            // request before isValid() is consulted. Initialization therefore comes before the
            // validity check within this same call.
            final String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
            if (null != trigoLogin) {
                mCtx.initializeContextFromRequest(fuzaoRequest);
            }
            if (!mCtx.getSecurityContext().isValid()) {
                // The return URL is built only when this page's key equals PAGE_OBJ_SECURE_INVOKER
                // or trigo_login was given; otherwise null is stored in the GUI context. When it
                // is built, it is the request URI, "?" and the raw query string, for example
                // /ccd_content/item_list_popup.jsp?cat_id=5&ctr_id=2&ctg_id=7.
                final String redirect_url = (__item_list_popup.subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin) ? null : new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
                mCtx.getGUIContext().setJSPForwardURL(redirect_url);
                writeText(response, out, "\n", __item_list_popup.block28Bytes);
                // clear() discards the buffered license comment, blank lines and html start tag.
                // None of it has been flushed, because it is far below the 8192-character buffer.
                // Under the JSP rules, clear() throws IOException once anything has been flushed.
                out.clear();
                // This return comes before the inner try. So on the login path the performance
                // section, the database cleanup and the thread unregistration in that try's
                // finally block are never started or run.
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(mCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try {
                // Registration here pairs with unregisterThread at the end of the finally block.
                // The perf log is reset, then a section named "Page::" plus the page URL is begun.
                // The finally block ends a section under an identical name, so the label must be
                // computed the same way in both places.
                FuzaoThread.registerJSP(mCtx.getPageURL(__item_list_popup.subMenu));
                mCtx.getPerfLog().reset();
                mCtx.getPerfLog().begin("Page::" + mCtx.getPageURL(__item_list_popup.subMenu));
                // True when the page key is none of the exempt keys (no-privilege, sign-out,
                // effective company, renderer, item workflow step) and the security context lacks
                // access to the object action for the page id with "__view" appended. For example,
                // page id P is checked as action id P__view.
                final boolean sub_auth_errored = __item_list_popup.subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && __item_list_popup.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !mCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(mCtx.getPageId(__item_list_popup.subMenu)).append("__view").toString())) && __item_list_popup.subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && __item_list_popup.subMenu != ResourceList.PAGE_OBJ_RENDERER && __item_list_popup.subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && __item_list_popup.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                // A page flagged Austin-only also fails when the context reports it is not Austin.
                // Either failure leads to the same denial below.
                final boolean austinonly_errored = mCtx.getPageAustinOnlyFlag(__item_list_popup.subMenu) && !mCtx.isAustin();
                // Page ids that begin with "HELP_" (indexOf returns 0) are never denied. This
                // return lies inside the inner try, so after the forward call returns, the finally
                // block still ends the perf section, cleans up the database context and
                // unregisters the thread.
                if ((sub_auth_errored || austinonly_errored) && mCtx.getPageId(__item_list_popup.subMenu).indexOf("HELP_") != 0) {
                    mCtx.setValid(false);
                    writeText(response, out, "\n", __item_list_popup.block29Bytes);
                    out.clear();
                    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(mCtx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
                    return;
                }
                // Reached only when both access checks pass; the GUI context then records this
                // page key as the current submenu.
                mCtx.getGUIContext().setCurrentSubMenu(__item_list_popup.subMenu);
                final int iCompanyId = mCtx.getCompanyId();
                writeText(response, out, "\n\n", __item_list_popup.block30Bytes);
                writeText(response, out, "\n", __item_list_popup.block31Bytes);
                writeText(response, out, "\n", __item_list_popup.block32Bytes);
                writeText(response, out, "\n", __item_list_popup.block33Bytes);
                writeText(response, out, "\n", __item_list_popup.block34Bytes);
                writeText(response, out, "\n", __item_list_popup.block35Bytes);
                writeText(response, out, "\n", __item_list_popup.block36Bytes);
                writeText(response, out, "\n", __item_list_popup.block37Bytes);
                writeText(response, out, "\n\n", __item_list_popup.block38Bytes);
                writeText(response, out, "\n", __item_list_popup.block39Bytes);
                writeText(response, out, "\n\n", __item_list_popup.block40Bytes);
                // The style attribute stays empty unless the GB18030_enabled configuration value
                // is exactly "on" (the default is "off"). When set, it is spliced into the td tag
                // of the client-side show() function written next, fixing the font family of the
                // popup text.
                String fontStyle = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }
                // show() copies the selected option's text from a select element into a window
                // popup. It first shows the popup at width 0 to read scrollWidth, hides it, then
                // shows it again at the event's offsets with that width and a height of 25.
                writeText(response, out, "\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ", __item_list_popup.block41Bytes);
                out.print(String.valueOf(fontStyle));
                writeText(response, out, "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n", __item_list_popup.block42Bytes);
                // The timer is created before the locale switch and the item lookup. It is stopped
                // in the footer, where getDiff() is both printed into the client script and
                // recorded with AustinPerformance under this page key.
                final AustinTimer perfTimer = new AustinTimer();
                // The language parameter is split on underscores into language, country and
                // variant, and missing parts stay "". For example, "fr_CA" gives
                // Locale("fr","CA",""), "de" gives Locale("de","",""), and tokens after the third
                // are ignored. An empty value yields no tokens and therefore an all-empty Locale.
                if (null != fuzaoRequest.getParameter("language")) {
                    String language = fuzaoRequest.getParameter("language");
                    String country = "";
                    String strLang2 = "";
                    String strVar = "";
                    final StringTokenizer st = new StringTokenizer(language, "_");
                    if (st.hasMoreTokens()) {
                        strLang2 = st.nextToken();
                        if (st.hasMoreTokens()) {
                            country = st.nextToken();
                            if (st.hasMoreTokens()) {
                                strVar = st.nextToken();
                            }
                        }
                    }
                    // Stored in the context, so the title, every mCtx.getMessage text and the bidi
                    // check written after this point use the new locale for the rest of this
                    // request.
                    mCtx.getLocaleContext().setLocale(new Locale(strLang2, country, strVar));
                }
                // A second html start tag follows, this time with the head and title. Its dir
                // attribute reflects the locale after any change made above.
                writeText(response, out, "\n\n<html ", __item_list_popup.block43Bytes);
                if (LocaleUtils.isBidiRegion(mCtx.getLocaleContext().getLocale())) {
                    writeText(response, out, " dir=\"RTL\" ", __item_list_popup.block44Bytes);
                }
                writeText(response, out, ">\n<head>\n<title>", __item_list_popup.block45Bytes);
                out.print(String.valueOf(Tools.displayTitle(mCtx, __item_list_popup.subMenu)));
                writeText(response, out, "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", __item_list_popup.block46Bytes);
                // The charset named in the meta tag comes from Const.CHARSET_VALUE. It is
                // independent of the response charset that writeText inspects.
                out.print(String.valueOf(Const.CHARSET_VALUE));
                writeText(response, out, "\">\n", __item_list_popup.block47Bytes);
                out.print(String.valueOf(UtilBean.getHeadFont()));
                writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n", __item_list_popup.block48Bytes);
                writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", __item_list_popup.block49Bytes);
                writeText(response, out, "\n", __item_list_popup.block50Bytes);
                // The look's style sheet markup and the application font markup both come from the
                // context and are written between the fixed head blocks.
                out.print(String.valueOf(mCtx.getGUIContext().getLook().getStyleSheet()));
                writeText(response, out, "\n", __item_list_popup.block51Bytes);
                out.print(String.valueOf(UtilBean.getAppFont(mCtx)));
                writeText(response, out, "\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n", __item_list_popup.block52Bytes);
                writeText(response, out, "\n", __item_list_popup.block53Bytes);
                writeText(response, out, "\n", __item_list_popup.block54Bytes);
                // The client script from here on handles item selection. getListOfItems starts
                // from the ids already in action_items_form.pipe_delim_item_ids, adds each checked
                // checkbox value of itm_list_form and removes each unchecked one. Every bulk
                // action begins with check_selected_items. Texts from the context are inserted at
                // points where a JavaScript string literal is open.
                writeText(response, out, "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('", __item_list_popup.block55Bytes);
                // escapeForJS is needed because the message lands inside a single-quoted
                // JavaScript literal; a quote in the message text would otherwise end the literal
                // and break the script.
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))));
                writeText(response, out, "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '", __item_list_popup.block56Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT))));
                writeText(response, out, "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('", __item_list_popup.block57Bytes);
                // The category-selection page URL is written into
                // openTrigoPopupWin('...?dst_ctr_id=' + id). postRes then closes that window and
                // confirms with a message chosen by action_name. An empty move means uncategorize.
                // It submits action_items_form with cp_items, mv_items or recategorize_items.
                out.print(String.valueOf(Tools.getURL(mCtx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)));
                writeText(response, out, "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"", __item_list_popup.block58Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))));
                writeText(response, out, "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"", __item_list_popup.block59Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY))));
                writeText(response, out, "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"", __item_list_popup.block60Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS))));
                writeText(response, out, "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"", __item_list_popup.block61Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS))));
                writeText(response, out, "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"", __item_list_popup.block62Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(mCtx.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS))));
                writeText(response, out, "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"", __item_list_popup.block63Bytes);
                out.print(String.valueOf(mCtx.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString()));
                writeText(response, out, "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n", __item_list_popup.block64Bytes);
                writeText(response, out, "\n <!--i18n_begin by rroe, 2004-07-17 -->\n \n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n <!--i18n_end                            -->\n<script src=\"/js/tools.js\"></script>\n<script src=\"/js/tree.js\"></script>\n", __item_list_popup.block65Bytes);
                CategorySelection categorySelect = null;
                ItemDataSource itemDataSource = null;
                ICatalog catalog = null;
                ICategory category = null;
                // cat_id and ctg_id gate the lookup below through isCategoryIdValid and
                // isCatalogIdValid; ctr_id selects the category tree in which cat_id is resolved.
                final int cat_id = Checks.checkCategoryId(fuzaoRequest.getParameter("cat_id"));
                final int tree_id = Checks.checkCategoryTreeId(fuzaoRequest.getParameter("ctr_id"));
                final int catalog_id = Checks.checkCatalogId(fuzaoRequest.getParameter("ctg_id"));
                // Hidden inputs echoing the three ids are collected here and passed with the other
                // buffers to ItemSetView.displayItemPopupAttributes. The 5000 is only an initial
                // capacity; a StringBuffer grows as needed.
                final StringBuffer formStringBuffer = new StringBuffer(5000);
                formStringBuffer.append("<input type=hidden name=cat_id value=" + cat_id + ">\n");
                formStringBuffer.append("<input type=hidden name=ctr_id value=" + tree_id + ">\n");
                formStringBuffer.append("<input type=hidden name=ctg_id value=" + catalog_id + ">\n");
                // Script text collected here is printed inside the script element that follows the
                // buttons. When the no-items branch runs, nothing is added, so an empty script
                // element is written.
                final StringBuffer jsStringBuffer = new StringBuffer(5000);
                final ButtonList buttonList = new ButtonList();
                // The button list always holds a Close Window button. Its onclick closes the popup
                // and returns false, so no form is submitted.
                buttonList.addButton(UtilBean.getSubmitButtonJS(mCtx, mCtx.getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW), "onclick='self.close(); return false;'", true));
                // These defaults stand when either id is invalid. The count stays 0, so the
                // no-items table is shown, and catalog, category and itemDataSource remain null
                // and are never passed on.
                String categoryIconAndName = "";
                int itemsInCategoryCount = 0;
                String display_msg = "";
                if (Checks.isCategoryIdValid(cat_id) && Checks.isCatalogIdValid(catalog_id)) {
                    catalog = mCtx.getCatalogMgr().getCatalogById(catalog_id);
                    // The category is resolved inside the tree named by ctr_id. The
                    // CategorySelection of catalog plus category feeds an ItemDataSource whose
                    // size() becomes the item count shown to the user.
                    category = mCtx.getCatalogMgr().getCategoryTreeById(tree_id).getCategory(cat_id);
                    categorySelect = new CategorySelection(mCtx, catalog, category);
                    itemDataSource = new ItemDataSource(mCtx, categorySelect);
                    itemsInCategoryCount = itemDataSource.size();
                    final String path = (String)category.getFullPaths("\uf8ff", true).get(0);
                    categoryIconAndName = StringUtils.replaceString(StringUtils.escapeForHTML(path), "\uf8ff", mCtx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_FULL_PATH_DELIMITER).toString(-1, -1, "absmiddle"));
                    // Example: a count of 1 gives "1 item in category 'A...B'" and a count of 3
                    // gives "3 items in category 'A...B'". The message is used only when
                    // displayItemPopupAttributes is called, and that call never happens for a
                    // count of 0.
                    if (itemsInCategoryCount == 1) {
                        display_msg = new StringBuffer().append("1 item in category '").append(categoryIconAndName).append("'").toString();
                    }
                    else {
                        display_msg = new StringBuffer().append(itemsInCategoryCount).append(" items in category '").append(categoryIconAndName).append("'").toString();
                    }
                }
                // Zero covers both an empty category and invalid ids. A one-column TableBean with
                // the single row "No items returned." is printed instead of the attribute table.
                if (itemsInCategoryCount == 0) {
                    final TableBean t = new TableBean(null, mCtx, __item_list_popup.subMenu, "No Items items category", 1, null, null, "");
                    t.addRow(new String[] { "No items returned." });
                    out.println(t.displayTable());
                }
                else {
                    final StringBuffer itemAttributesStringBuffer = new StringBuffer(5000);
                    final StringBuffer itemErrorStringBuffer = new StringBuffer(5000);
                    // Called only when items exist, which means the ids were valid, so catalog and
                    // itemDataSource are non-null. The attribute and error buffers it receives are
                    // printed right after it returns; the button list and script buffer are
                    // printed after this branch.
                    ItemSetView.displayItemPopupAttributes(fuzaoRequest, catalog, mCtx, itemDataSource, __item_list_popup.subMenu, display_msg, false, buttonList, itemAttributesStringBuffer, itemErrorStringBuffer, formStringBuffer, jsStringBuffer);
                    writeText(response, out, "\n", __item_list_popup.block66Bytes);
                    out.print(String.valueOf(itemAttributesStringBuffer));
                    writeText(response, out, "\n", __item_list_popup.block67Bytes);
                    out.print(String.valueOf(itemErrorStringBuffer));
                    writeText(response, out, "\n", __item_list_popup.block68Bytes);
                }
                writeText(response, out, "\n<br>\n", __item_list_popup.block69Bytes);
                // String.valueOf calls the button list's toString, which renders the Close Window
                // button together with any other buttons the list holds by now.
                out.print(String.valueOf(buttonList));
                writeText(response, out, "\n<p>\n<script language='JavaScript'>\n", __item_list_popup.block70Bytes);
                out.print(String.valueOf(jsStringBuffer));
                writeText(response, out, "\n</script>\n\n", __item_list_popup.block71Bytes);
                writeText(response, out, "\n", __item_list_popup.block72Bytes);
                writeText(response, out, "\n", __item_list_popup.block73Bytes);
                writeText(response, out, "\n", __item_list_popup.block74Bytes);
                writeText(response, out, "\n\n", __item_list_popup.block75Bytes);
                // The client-side figure subtracts initialTime, which the first script of the page
                // set, from the browser time at this point. It therefore measures how long the
                // browser took to get from that script to here.
                writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", __item_list_popup.block76Bytes);
                // The server figure is appended to sPerformance by a println inside the same
                // script element and is also recorded under this page key. Any Throwable here is
                // printed and ignored, so a timing failure does not cut off the page footer.
                try {
                    perfTimer.stop();
                    out.println("sPerformance += \"[Server (ms): " + perfTimer.getDiff() + "]\";");
                    AustinPerformance.update(__item_list_popup.subMenu, perfTimer.getDiff());
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                }
                // Closes body and html. Error output, the optional profile link and the trailing
                // blank blocks below are written after this point.
                writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n", __item_list_popup.block77Bytes);
                writeText(response, out, "\n", __item_list_popup.block78Bytes);
                writeText(response, out, "\n", __item_list_popup.block79Bytes);
                writeText(response, out, "\n", __item_list_popup.block80Bytes);
                writeText(response, out, "\n", __item_list_popup.block81Bytes);
                writeText(response, out, "\n", __item_list_popup.block82Bytes);
                writeText(response, out, "\n", __item_list_popup.block83Bytes);
                writeText(response, out, "\n", __item_list_popup.block84Bytes);
                writeText(response, out, "\n", __item_list_popup.block85Bytes);
                writeText(response, out, "\n", __item_list_popup.block86Bytes);
                writeText(response, out, "\n", __item_list_popup.block87Bytes);
                writeText(response, out, "\n", __item_list_popup.block88Bytes);
                writeText(response, out, "\n\n", __item_list_popup.block89Bytes);
                writeText(response, out, "\n", __item_list_popup.block90Bytes);
            }
            catch (Throwable __ee) {
                // Any Throwable from the page body lands here. The default output is a script that
                // sends the top window to the static error page with ?locale= followed by the
                // user's locale setting. checkString turns a missing setting into "".
                final String locale_id = StringUtils.checkString(mCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String __error = new StringBuffer().append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(mCtx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(locale_id).append("\"\n").append("</script>\n").toString();
                try {
                    // Only failures that are not an AustinException are logged to "jsp.footer"; an
                    // AustinException reaches the user through the error output alone.
                    if (!(__ee instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", __ee);
                    }
                    // When the exception_visible configuration value is "true" and the context is
                    // Austin, the redirect script is replaced by UtilBean.showError holding the
                    // full stack trace. The trace is captured through a PrintWriter over a
                    // CharArrayWriter.
                    if ("true".equals(Configuration.getValue("exception_visible", "")) && mCtx.isAustin()) {
                        final CharArrayWriter sw = new CharArrayWriter(1000);
                        final PrintWriter pw = new PrintWriter(sw);
                        __ee.printStackTrace(pw);
                        __error = UtilBean.showError(mCtx, sw.toString());
                        pw.close();
                    }
                }
                catch (Throwable tt) {}
                finally {
                    // Printed in a finally block, so the redirect or stack-trace output is written
                    // even when logging or trace capture throws. It is appended after whatever
                    // page markup was already produced.
                    out.println(__error);
                }
            }
            finally {
                try {
                    // Runs on every exit from the inner try, including the no-privilege return.
                    // The database context is cleaned up and the perf section from the top is
                    // ended under the same label. useTransaction is called before dump() and
                    // commit() after it, so the dump and the profile link sit inside that span,
                    // and any Throwable in it leads to rollback.
                    mCtx.getDBContext().cleanUp();
                    mCtx.getPerfLog().end("Page::" + mCtx.getPageURL(__item_list_popup.subMenu));
                    mCtx.getDBContext().useTransaction();
                    final int profile_id = mCtx.getPerfLog().dump();
                    try {
                        // The profile link appears only when the session context holds PERF_POPUP.
                        // It opens the profile analysis page for the id returned by dump(). A
                        // failure while building it is logged and does not stop the commit.
                        if (mCtx.getSessionContext().getFromSession("PERF_POPUP") != null && bLogging) {
                            final String url = new StringBuffer().append(Tools.getURL(mCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profile_id).toString();
                            final String message2 = UtilBean.getSubmitButtonJS(mCtx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(url).append("'); return false;\"").toString(), false, null);
                            out.println(UtilBean.showResult(mCtx, new StringBuffer().append("Profile info for ").append(profile_id).append(" ready at ").append(message2).toString()));
                        }
                    }
                    catch (Throwable t3) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t3);
                    }
                    mCtx.getDBContext().commit();
                }
                catch (Throwable __ee2) {
                    // A failure in cleanup, perf end, dump or commit rolls back, prints the trace
                    // and logs under "jsp.footer". The nested finally then cleans up the database
                    // context again, whichever path was taken.
                    mCtx.getDBContext().rollback();
                    __ee2.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", __ee2);
                }
                finally {
                    mCtx.getDBContext().cleanUp();
                }
                // Pairs with registerJSP at the start of the inner try.
                FuzaoThread.unregisterThread();
            }
            // A forward URL still set on the GUI context after the page ran redirects the request.
            // Forward parameters become a query string: the first entry with "?", later ones with
            // "&". For example, {a=1, b=2} gives ?a=1&b=2, in the map's iteration order, with keys
            // and values inserted as they are.
            if (null != mCtx && null != mCtx.getGUIContext() && mCtx.getGUIContext().isJSPForwardSet()) {
                final StringBuffer extraUrl = new StringBuffer("");
                final HashMap forwardparams = mCtx.getGUIContext().getJSPForwardParams();
                if (null != forwardparams && forwardparams.size() > 0) {
                    int x = 0;
                    final Set<Map.Entry> fSet = (Set<Map.Entry>)forwardparams.entrySet();
                    for (final Map.Entry me : fSet) {
                        final String fied = (String)me.getKey();
                        final String fValue = (String)me.getValue();
                        if (x == 0) {
                            extraUrl.append("?" + fied + "=" + fValue + "");
                        }
                        else {
                            extraUrl.append("&" + fied + "=" + fValue + "");
                        }
                        ++x;
                    }
                }
                // The query suffix is turned into UTF-8 bytes, and those bytes are read back as
                // ISO-8859-1 characters. Each non-ASCII character becomes one character per UTF-8
                // byte, so "é" becomes two characters, while ASCII text is unchanged.
                final String url2 = mCtx.getGUIContext().getJSPForwardURL() + new String(extraUrl.toString().getBytes("UTF-8"), "ISO8859-1");
                // Cleared before forwarding, so the same URL does not cause another forward on a
                // later request that uses this session's context.
                mCtx.getGUIContext().setJSPForwardURL(null);
                // Page output written so far is discarded so that the forward target produces the
                // response.
                out.clear();
                pageContext.forward(url2);
                return;
            }
            writeText(response, out, "\n", __item_list_popup.block91Bytes);
            writeText(response, out, "\n", __item_list_popup.block92Bytes);
            writeText(response, out, "\n", __item_list_popup.block93Bytes);
        }
        catch (Throwable pe_t) {
            // Outermost handler: any Throwable, including one from a forward, is passed to the
            // container's page exception handling. The loop pops pushed body writers until out is
            // the page writer again; this method pushes none, so the loop exits at once.
            while (out != null && out != __out) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(pe_t);
        }
    }
    
    static {
        // Runs once at class load. It fixes the page key and pairs each text block with its
        // ISO-8859-1 bytes through getBytes, which may clear encodedBytesOk on the way.
        subMenu = ResourceList.PAGE_OBJ_ITEM_LIST_POPUP;
        block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
        block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
        block1 = "\n";
        block1Bytes = getBytes("\n");
        block2 = "\n";
        block2Bytes = getBytes("\n");
        block3 = "\n";
        block3Bytes = getBytes("\n");
        block4 = "\n";
        block4Bytes = getBytes("\n");
        block5 = "\n";
        block5Bytes = getBytes("\n");
        block6 = "\n";
        block6Bytes = getBytes("\n");
        block7 = "\n";
        block7Bytes = getBytes("\n");
        block8 = "\n";
        block8Bytes = getBytes("\n");
        block9 = "\n";
        block9Bytes = getBytes("\n");
        block10 = "\n\n";
        block10Bytes = getBytes("\n\n");
        block11 = "\n\n";
        block11Bytes = getBytes("\n\n");
        block12 = "\n";
        block12Bytes = getBytes("\n");
        block13 = "\n\n";
        block13Bytes = getBytes("\n\n");
        block14 = "\n";
        block14Bytes = getBytes("\n");
        block15 = "\n";
        block15Bytes = getBytes("\n");
        block16 = "\n";
        block16Bytes = getBytes("\n");
        block17 = "\n";
        block17Bytes = getBytes("\n");
        block18 = "\n";
        block18Bytes = getBytes("\n");
        block19 = "\n";
        block19Bytes = getBytes("\n");
        block20 = "\n";
        block20Bytes = getBytes("\n");
        block21 = "\n";
        block21Bytes = getBytes("\n");
        block22 = "\n\n";
        block22Bytes = getBytes("\n\n");
        block23 = "\n\n";
        block23Bytes = getBytes("\n\n");
        block24 = "\n\n\n";
        block24Bytes = getBytes("\n\n\n");
        block25 = "\n<html ";
        block25Bytes = getBytes("\n<html ");
        block26 = " dir=\"RTL\" ";
        block26Bytes = getBytes(" dir=\"RTL\" ");
        block27 = ">\n";
        block27Bytes = getBytes(">\n");
        block28 = "\n";
        block28Bytes = getBytes("\n");
        block29 = "\n";
        block29Bytes = getBytes("\n");
        block30 = "\n\n";
        block30Bytes = getBytes("\n\n");
        block31 = "\n";
        block31Bytes = getBytes("\n");
        block32 = "\n";
        block32Bytes = getBytes("\n");
        block33 = "\n";
        block33Bytes = getBytes("\n");
        block34 = "\n";
        block34Bytes = getBytes("\n");
        block35 = "\n";
        block35Bytes = getBytes("\n");
        block36 = "\n";
        block36Bytes = getBytes("\n");
        block37 = "\n";
        block37Bytes = getBytes("\n");
        block38 = "\n\n";
        block38Bytes = getBytes("\n\n");
        block39 = "\n";
        block39Bytes = getBytes("\n");
        block40 = "\n\n";
        block40Bytes = getBytes("\n\n");
        // block41 and block42 surround the font style inserted at runtime, so the td tag of show()
        // is split across these two blocks, and the fontStyle value must fit between them as an
        // attribute.
        block41 = "\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ";
        block41Bytes = getBytes("\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ");
        block42 = "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n";
        block42Bytes = getBytes("  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n");
        block43 = "\n\n<html ";
        block43Bytes = getBytes("\n\n<html ");
        block44 = " dir=\"RTL\" ";
        block44Bytes = getBytes(" dir=\"RTL\" ");
        block45 = ">\n<head>\n<title>";
        block45Bytes = getBytes(">\n<head>\n<title>");
        block46 = "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
        block46Bytes = getBytes("</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
        block47 = "\">\n";
        block47Bytes = getBytes("\">\n");
        block48 = "\n<script src=\"/js/tools.js\"></script>\n";
        block48Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n");
        block49 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
        block49Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
        block50 = "\n";
        block50Bytes = getBytes("\n");
        block51 = "\n";
        block51Bytes = getBytes("\n");
        block52 = "\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n";
        block52Bytes = getBytes("\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n");
        block53 = "\n";
        block53Bytes = getBytes("\n");
        block54 = "\n";
        block54Bytes = getBytes("\n");
        // Blocks 55 to 64 are the selection script cut at each point where a message or URL is
        // inserted. The cuts end inside open string literals, so the insertions in _jspService
        // must stay in the same order and use matching quote characters.
        block55 = "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
        block55Bytes = getBytes("\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('");
        block56 = "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
        block56Bytes = getBytes("');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '");
        block57 = "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
        block57Bytes = getBytes("';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('");
        block58 = "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
        block58Bytes = getBytes("?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"");
        block59 = "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
        block59Bytes = getBytes("\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"");
        block60 = "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
        block60Bytes = getBytes("\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"");
        block61 = "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
        block61Bytes = getBytes("\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"");
        block62 = "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
        block62Bytes = getBytes("\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"");
        block63 = "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
        block63Bytes = getBytes("\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"");
        block64 = "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
        block64Bytes = getBytes("\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n");
        block65 = "\n <!--i18n_begin by rroe, 2004-07-17 -->\n \n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n <!--i18n_end                            -->\n<script src=\"/js/tools.js\"></script>\n<script src=\"/js/tree.js\"></script>\n";
        block65Bytes = getBytes("\n <!--i18n_begin by rroe, 2004-07-17 -->\n \n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n <!--i18n_end                            -->\n<script src=\"/js/tools.js\"></script>\n<script src=\"/js/tree.js\"></script>\n");
        block66 = "\n";
        block66Bytes = getBytes("\n");
        block67 = "\n";
        block67Bytes = getBytes("\n");
        block68 = "\n";
        block68Bytes = getBytes("\n");
        block69 = "\n<br>\n";
        block69Bytes = getBytes("\n<br>\n");
        block70 = "\n<p>\n<script language='JavaScript'>\n";
        block70Bytes = getBytes("\n<p>\n<script language='JavaScript'>\n");
        block71 = "\n</script>\n\n";
        block71Bytes = getBytes("\n</script>\n\n");
        block72 = "\n";
        block72Bytes = getBytes("\n");
        block73 = "\n";
        block73Bytes = getBytes("\n");
        block74 = "\n";
        block74Bytes = getBytes("\n");
        block75 = "\n\n";
        block75Bytes = getBytes("\n\n");
        // block76 opens the performance script. The footer adds the server time with a println,
        // and block77 then closes the script, body and html.
        block76 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
        block76Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
        block77 = "\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n";
        block77Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n");
        block78 = "\n";
        block78Bytes = getBytes("\n");
        block79 = "\n";
        block79Bytes = getBytes("\n");
        block80 = "\n";
        block80Bytes = getBytes("\n");
        block81 = "\n";
        block81Bytes = getBytes("\n");
        block82 = "\n";
        block82Bytes = getBytes("\n");
        block83 = "\n";
        block83Bytes = getBytes("\n");
        block84 = "\n";
        block84Bytes = getBytes("\n");
        block85 = "\n";
        block85Bytes = getBytes("\n");
        block86 = "\n";
        block86Bytes = getBytes("\n");
        block87 = "\n";
        block87Bytes = getBytes("\n");
        block88 = "\n";
        block88Bytes = getBytes("\n");
        block89 = "\n\n";
        block89Bytes = getBytes("\n\n");
        block90 = "\n";
        block90Bytes = getBytes("\n");
        block91 = "\n";
        block91Bytes = getBytes("\n");
        block92 = "\n";
        block92Bytes = getBytes("\n");
        block93 = "\n";
        block93Bytes = getBytes("\n");
    }
}
