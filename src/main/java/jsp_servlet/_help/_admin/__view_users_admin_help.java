/*
 * Serves a help page, as a WebLogic JSP servlet, that tells an administrator where to list,
 * enable, disable and sort a company's users. The static HTML sits in string constants, each with
 * an ISO8859_1 byte copy made at class load, and _writeText picks the bytes or the text on each
 * write according to the response charset. _jspService loads or creates the session's
 * AustinContext and forwards to the login page when its security context is not valid. Otherwise
 * it checks page access, writes the header, help body and footer, and in finally cleans up the
 * database context, the performance log and the thread registration. It then follows any forward
 * queued in the GUI context, and _isStale and _staticIsStale report whether the page or any of its
 * four includes has changed.
 */
package jsp_servlet._help._admin;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Implements StaleIndicator so the container can ask, through _isStale, whether this servlet still
 * matches the page and include files it was built from.
 */
public final class __view_users_admin_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Page identifier that drives every page-specific lookup below: the access check's page id,
     * the URL registered for the thread, the perf log label and the GUI context's current submenu.
     */
    static int subMenu = ResourceList.HELP_SYSTEM_VIEW_USERS;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/view_users_admin_help.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * Starts true and is cleared by _getBytes if ISO8859_1 is unsupported; once false, _writeText
     * prints text for every write instead of using the byte arrays.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Each textN holds one literal piece of the page and textNBytes its ISO8859_1 bytes;
     * _jspService writes them in numeric order, with dynamic values printed between some of them.
     */
    private static final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Static initializers run in source order, so encodedBytesOk is already true before this first
     * _getBytes call, and a failure here sets the flag to false without a later initializer
     * resetting it.
     */
    private static final byte[] text0Bytes = _getBytes(text0);
    private static final String text1 = "\n";
    private static final byte[] text1Bytes = _getBytes(text1);
    private static final String text2 = "\n";
    private static final byte[] text2Bytes = _getBytes(text2);
    private static final String text3 = "\n";
    private static final byte[] text3Bytes = _getBytes(text3);
    private static final String text4 = "\n";
    private static final byte[] text4Bytes = _getBytes(text4);
    private static final String text5 = "\n";
    private static final byte[] text5Bytes = _getBytes(text5);
    private static final String text6 = "\n";
    private static final byte[] text6Bytes = _getBytes(text6);
    private static final String text7 = "\n\n";
    private static final byte[] text7Bytes = _getBytes(text7);
    private static final String text8 = "\n";
    private static final byte[] text8Bytes = _getBytes(text8);
    private static final String text9 = "\n\n\n";
    private static final byte[] text9Bytes = _getBytes(text9);
    private static final String text10 = "\n";
    private static final byte[] text10Bytes = _getBytes(text10);
    private static final String text11 = "\n";
    private static final byte[] text11Bytes = _getBytes(text11);
    private static final String text12 = "\n";
    private static final byte[] text12Bytes = _getBytes(text12);
    private static final String text13 = "\n";
    private static final byte[] text13Bytes = _getBytes(text13);
    private static final String text14 = "\n";
    private static final byte[] text14Bytes = _getBytes(text14);
    private static final String text15 = "\n";
    private static final byte[] text15Bytes = _getBytes(text15);
    private static final String text16 = "\n";
    private static final byte[] text16Bytes = _getBytes(text16);
    private static final String text17 = "\n";
    private static final byte[] text17Bytes = _getBytes(text17);
    private static final String text18 = "\n\n";
    private static final byte[] text18Bytes = _getBytes(text18);
    private static final String text19 = "\n\n";
    private static final byte[] text19Bytes = _getBytes(text19);
    private static final String text20 = "\n\n\n";
    private static final byte[] text20Bytes = _getBytes(text20);
    /**
     * text21, text22 and text23 make up the opening html tag; text22 is written only for bidi
     * locales, so a right-to-left locale yields "<html  dir="RTL" >" and any other yields "<html
     * >".
     */
    private static final String text21 = "\n<html ";
    private static final byte[] text21Bytes = _getBytes(text21);
    private static final String text22 = " dir=\"RTL\" ";
    private static final byte[] text22Bytes = _getBytes(text22);
    private static final String text23 = ">\n";
    private static final byte[] text23Bytes = _getBytes(text23);
    private static final String text24 = "\n";
    private static final byte[] text24Bytes = _getBytes(text24);
    private static final String text25 = "\n";
    private static final byte[] text25Bytes = _getBytes(text25);
    private static final String text26 = "\n\n";
    private static final byte[] text26Bytes = _getBytes(text26);
    private static final String text27 = "\n";
    private static final byte[] text27Bytes = _getBytes(text27);
    private static final String text28 = "\n";
    private static final byte[] text28Bytes = _getBytes(text28);
    /**
     * Holds the client-side search script and the header table up to the bold title cell; the
     * title itself is printed from a localized message right after this fragment.
     */
    private static final String text29 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final byte[] text29Bytes = _getBytes(text29);
    /**
     * Ends inside the search form's action attribute so the help search URL can be printed between
     * this fragment and text31; the whole search table sits inside an HTML comment, so browsers do
     * not render it.
     */
    private static final String text30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final byte[] text30Bytes = _getBytes(text30);
    private static final String text31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final byte[] text31Bytes = _getBytes(text31);
    /**
     * The help body itself: the question, the menu path to the user list, and how enabling,
     * sorting and profile links work there.
     */
    private static final String text32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>How can I see all the users associated with a company?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Users | Administer Users</b>.\n<br>\n<br>\nThe Administer Users screen lists all existing company users. Users can be enabled\nand disabled by the simple click of a mouse button, by clicking on the icon in\nthe Enabled column. A red cross means that the selected user will not be able\nto log into the application, while a green check mark means that the user has\nbeen granted access.\n<br>\n<br>\nThe user list can be sorted by any of the displayed fields by clicking on the\nappropriate column header.\n<br>\n<br>\nAdditionally, the user profile can be updated by clicking on the username hyperlink.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[] text32Bytes = _getBytes(text32);
    private static final String text33 = "\n";
    private static final byte[] text33Bytes = _getBytes(text33);
    private static final String text34 = "\n";
    private static final byte[] text34Bytes = _getBytes(text34);
    private static final String text35 = "\n";
    private static final byte[] text35Bytes = _getBytes(text35);
    private static final String text36 = "\n";
    private static final byte[] text36Bytes = _getBytes(text36);
    private static final String text37 = "\n";
    private static final byte[] text37Bytes = _getBytes(text37);
    private static final String text38 = "\n";
    private static final byte[] text38Bytes = _getBytes(text38);
    private static final String text39 = "\n";
    private static final byte[] text39Bytes = _getBytes(text39);
    /**
     * Adds an empty paragraph as spacing after the help body.
     */
    private static final String text40 = "\n\n\n\n            <p>&nbsp;</p>\n";
    private static final byte[] text40Bytes = _getBytes(text40);
    private static final String text41 = "\n";
    private static final byte[] text41Bytes = _getBytes(text41);
    private static final String text42 = "\n";
    private static final byte[] text42Bytes = _getBytes(text42);
    private static final String text43 = "\n";
    private static final byte[] text43Bytes = _getBytes(text43);
    private static final String text44 = "\n";
    private static final byte[] text44Bytes = _getBytes(text44);
    private static final String text45 = "\n";
    private static final byte[] text45Bytes = _getBytes(text45);
    private static final String text46 = "\n";
    private static final byte[] text46Bytes = _getBytes(text46);
    private static final String text47 = "\n";
    private static final byte[] text47Bytes = _getBytes(text47);
    private static final String text48 = "\n";
    private static final byte[] text48Bytes = _getBytes(text48);
    private static final String text49 = "\n";
    private static final byte[] text49Bytes = _getBytes(text49);
    private static final String text50 = "\n";
    private static final byte[] text50Bytes = _getBytes(text50);
    private static final String text51 = "\n\n";
    private static final byte[] text51Bytes = _getBytes(text51);
    private static final String text52 = "\n";
    private static final byte[] text52Bytes = _getBytes(text52);
    private static final String text53 = "\n";
    private static final byte[] text53Bytes = _getBytes(text53);
    private static final String text54 = "\n";
    private static final byte[] text54Bytes = _getBytes(text54);
    private static final String text55 = "\n";
    private static final byte[] text55Bytes = _getBytes(text55);

    /**
     * Returns true as soon as the checker reports any one of the five resources stale, the page
     * first and then its four includes, and false only if all five are current.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Long lastModLong = null;
        long lastModified = 0;

        // Each check passes a resource path together with the time value, version string and time
        // zone recorded for it here; the checker compares these with the resource as it now
        // stands.
        if (checker.isResourceStale("/help/admin/view_users_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }


        return false;
    }

    /**
     * Runs the same five checks as _isStale, but against a checker supplied by the caller, so no
     * servlet instance or ServletConfig is needed.
     */
    public static boolean _staticIsStale (weblogic.servlet.jsp.StaleChecker checker) {
        Long lastModLong = null;
        long lastModified = 0;

        if (checker.isResourceStale("/help/admin/view_users_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    // this method determines if we can use the bytes or not
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] textBytes) throws IOException {
        // The byte path casts out to ByteWriter and sends the prepared bytes, skipping character
        // encoding; it is taken only while the bytes were built and the response charset still
        // matches them, e.g. a UTF-8 response makes _hasEncodingChanged true and the text is
        // printed and encoded by the writer instead.
        if(encodedBytesOk && !_hasEncodingChanged(response)) {
            weblogic.servlet.jsp.ByteWriter bw = (weblogic.servlet.jsp.ByteWriter)out;
            // The text is passed along with the bytes, so the writer has both forms of the same
            // fragment.
            bw.write(textBytes, text);
        } else {
            // Fallback path: the JspWriter encodes the text with the response's own charset.
            out.print(text);
        }
    }

    // have we changed from the original encoding (assumed to be ISO8859_1)
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
        // get encoding from response
        // yes, this may not always be 100% correct, but it is a heuristic
        String responseEncoding = response.getCharacterEncoding();
        // A response charset of ISO-8859-1, Cp1252, ISO8859_1 or ASCII counts as unchanged, so the
        // pre-encoded bytes are used; any other name, and a null charset as well, returns true and
        // forces the text path.
        if( "ISO-8859-1".equals(responseEncoding) || "Cp1252".equals(responseEncoding) ||
                "ISO8859_1".equals(responseEncoding) || "ASCII".equals(responseEncoding) ) {
            return false;
        } else if( "ISO8859_1".equals(responseEncoding) ) {
            return false;
        } else {
            return true;
        }
    }

    // Use ISO8859_1 as this covers the range 0x00 - 0xFF
    private static byte[] _getBytes(String s){
        try {
            return s.getBytes("ISO8859_1");
        } catch (java.io.UnsupportedEncodingException uee) {
            // Clearing the flag makes _writeText print text before it could ever reach this null
            // array, since it tests encodedBytesOk first.
            encodedBytesOk = false;
            return null;
        }
    }


    /**
     * Renders the page within one try whose catch hands any Throwable to the page context; the
     * login and GUI-forward branches clear the buffer, forward and return early, skipping the
     * closing fragments.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        __view_users_admin_help page = this;
        // Asks for a session and an 8192-character buffer with autoflush; the buffer is what lets
        // headers be set after the first fragments and lets out.clear() discard output before a
        // forward, as long as nothing has been flushed yet.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any pushed body writers until out is the page's own
        // writer again.
        javax.servlet.jsp.JspWriter _originalJspWriter = out;
        // Passing true creates a session when none exists, so the session lookup below never sees
        // a null session.
        HttpSession session = request.getSession(true);
        com.ibm.ccd.common.context.AustinContext ctx = null;

        try {

            _writeText(response, out, text0, text0Bytes);

            _writeText(response, out, text1, text1Bytes);


            _writeText(response, out, text2, text2Bytes);


            _writeText(response, out, text3, text3Bytes);


            _writeText(response, out, text4, text4Bytes);


            _writeText(response, out, text5, text5Bytes);


            _writeText(response, out, text6, text6Bytes);


            _writeText(response, out, text7, text7Bytes);


            _writeText(response, out, text8, text8Bytes);


            _writeText(response, out, text9, text9Bytes);


            _writeText(response, out, text10, text10Bytes);


            _writeText(response, out, text11, text11Bytes);


            _writeText(response, out, text12, text12Bytes);


            _writeText(response, out, text13, text13Bytes);


            _writeText(response, out, text14, text14Bytes);


            _writeText(response, out, text15, text15Bytes);


            _writeText(response, out, text16, text16Bytes);


            _writeText(response, out, text17, text17Bytes);


            _writeText(response, out, text18, text18Bytes);

            // set HTTP headers
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);


            // The response headers were set just above, after several fragments were written; that
            // is possible only because those fragments still sit in the page buffer and the
            // response is not yet committed.
            _writeText(response, out, text19, text19Bytes);


            _writeText(response, out, text20, text20Bytes);
	
			 // get austin context
            ctx = (AustinContext) session.getAttribute("ctx");
            // Double-checked creation of the session's "ctx" attribute: the unlocked read covers
            // the usual case, and the second read inside the session lock keeps two concurrent
            // requests on one session from each storing their own new AustinContext.
            if(ctx == null){
                synchronized(session){
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if(ctx == null){
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }
	

            _writeText(response, out, text21, text21Bytes);

            // ctx is non-null here because the block above either found the session's context or
            // created and stored one.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

                _writeText(response, out, text22, text22Bytes);

            }

            _writeText(response, out, text23, text23Bytes);


            // From here on, request parameters and the URI are read through this FuzaoRequest
            // wrapper rather than the raw request.
            HttpServletRequest austinRequest = new FuzaoRequest(request);
            // Read together with the session's PERF_POPUP flag in the finally block to decide
            // whether to print the profile link.
            boolean showPerfPopup = true;

            // checkAuthentication
            String trigoLoginName = StringUtils.checkString(austinRequest.getParameter("trigo_login"), null);

            // either set up new Austin Context or re-use existing
            if (null != trigoLoginName) {
                // When checkString yields a non-null trigo_login name, the context is
                // re-initialized from this request even if it already holds a session.
                ctx.initializeContextFromRequest(austinRequest);
            }

            // if we need a login, but do not have it ...
            if (!ctx.getSecurityContext().isValid()) {

                // Decides where to return after login: with a login name present, or when subMenu
                // is the secure invoker page, the current URI plus query string, e.g.
                // "/help/admin/view_users_admin_help.jsp?trigo_login=x"; in every other case null
                // is passed to setJSPForwardURL.
                String jspForwardParams = null;

                if (null != trigoLoginName) {
                    jspForwardParams = austinRequest.getRequestURI()+"?"+austinRequest.getQueryString();
                } else if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) {
                    jspForwardParams = austinRequest.getRequestURI()+"?"+austinRequest.getQueryString();
                }

                ctx.getGUIContext().setJSPForwardURL(jspForwardParams);

                _writeText(response, out, text24, text24Bytes);

                // Discards everything buffered so far, including the opening html tag, so the
                // login page starts with an empty body; JspWriter.clear throws IOException if the
                // buffer has already been flushed.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Returning here skips the whole rendering try and its finally, so no thread
                // registration or perf log entry is made for an unauthenticated request.
                return;
            } else {
                try {
                    // Registers the thread under this page's URL; the finally block at the end of
                    // this try calls FuzaoThread.unregisterThread for every outcome, including an
                    // exception caught below.
                    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                    // The reset clears earlier entries so the log begun under "Page::" plus the
                    // page URL is the one ended with the same label in finally.
                    ctx.getPerfLog().reset();
                    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

                    boolean accessDenied = false;
                    // Access is checked against the object action id named by the page id plus
                    // "__view", so a page id "X" is checked as "X__view"; the no-privilege and
                    // sign-out pages skip the check, and the listed page constants are never
                    // denied even without that right.
                    if( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                            subMenu != ResourceList.PAGE_OBJ_SIGN_OUT ) {
                        if( !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
                                &&
                                subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                &&
                                subMenu != ResourceList.PAGE_OBJ_RENDERER
                                &&
                                subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                                ) {
                            accessDenied = true;
                        }
                    }

                    boolean austinOnlyDenied = false;

                    // Pages flagged as Austin-only are denied to any context for which isAustin()
                    // is false, independent of the access check above.
                    if (ctx.getPageAustinOnlyFlag(subMenu) &&
                            !ctx.isAustin()) {

                        austinOnlyDenied = true;
                    }

                    // help pages stay reachable even without access
                    if (accessDenied || austinOnlyDenied) {
                        // indexOf("HELP_") != 0 holds only when the page id does not start with
                        // "HELP_"; a page id such as "HELP_ABC" gives 0, so the context stays
                        // valid, while any other denied page marks it invalid.
                        if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                            ctx.setValid(false);
                        }
                    }

                    // Records this page as the current submenu in the GUI context before any of
                    // the page body is written.
                    ctx.getGUIContext().setCurrentSubMenu(subMenu);
		
                    // determine the current company.
                    ctx.getCompanyId();

                    _writeText(response, out, text26, text26Bytes);


                    _writeText(response, out, text27, text27Bytes);


                    _writeText(response, out, text28, text28Bytes);


                    _writeText(response, out, text29, text29Bytes);

                    // Prints the localized intro message as the bold header title, between text29
                    // and the closing tags in text30.
                    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString());

                    _writeText(response, out, text30, text30Bytes);

                    // String.valueOf turns a null URL into the text "null", so the form action is
                    // always filled with something.
                    out.print(String.valueOf(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH)));

                    _writeText(response, out, text31, text31Bytes);


                    // Writes the help body text; the fragments after it add only line breaks, a
                    // spacing paragraph and more line breaks.
                    _writeText(response, out, text32, text32Bytes);


                    _writeText(response, out, text33, text33Bytes);


                    _writeText(response, out, text34, text34Bytes);


                    _writeText(response, out, text35, text35Bytes);


                    _writeText(response, out, text36, text36Bytes);


                    _writeText(response, out, text37, text37Bytes);


                    _writeText(response, out, text38, text38Bytes);


                    _writeText(response, out, text39, text39Bytes);


                    _writeText(response, out, text40, text40Bytes);


                    _writeText(response, out, text41, text41Bytes);


                    _writeText(response, out, text42, text42Bytes);


                    _writeText(response, out, text43, text43Bytes);


                    _writeText(response, out, text44, text44Bytes);


                    _writeText(response, out, text45, text45Bytes);


                    _writeText(response, out, text46, text46Bytes);


                    _writeText(response, out, text47, text47Bytes);


                    _writeText(response, out, text48, text48Bytes);


                    _writeText(response, out, text49, text49Bytes);


                    _writeText(response, out, text50, text50Bytes);


                    _writeText(response, out, text51, text51Bytes);


                    // Last write inside the guarded block; any Throwable from the writes above
                    // lands in the catch below, which prints an error script in place of the rest
                    // of the body.
                    _writeText(response, out, text52, text52Bytes);

                } catch (java.lang.Throwable t) {
                    // there was some kind of error
                    String currentLanguage = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

                    // Default error output: a script that sends the top window to the static error
                    // page, passing the user's locale, e.g. "?locale=en_US", or an empty locale
                    // when checkString returns its "" default.
                    String staticErrorInclude = new StringBuffer().append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
                            .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=")
                            .append(currentLanguage).append("\"\n").append("</script>\n").toString();

                    try {
                        // AustinException instances are not logged here; every other Throwable is
                        // logged with its stack trace under "jsp.footer".
                        if (!(t instanceof AustinException)) {
                            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                        }

                        // The configuration value must equal "true" exactly; a missing value
                        // defaults to "" and keeps the stack trace hidden.
                        boolean show_error = "true".equals(Configuration.getValue("exception_visible", ""));

                        // Only when visible errors are configured and ctx.isAustin() is true is
                        // the redirect script replaced by UtilBean.showError output holding the
                        // full stack trace.
                        if(show_error && ctx.isAustin())
                        {
                            // Starts with room for 1000 characters and grows as the stack trace is
                            // written.
                            CharArrayWriter charw = new CharArrayWriter(1000);
                            PrintWriter pw = new PrintWriter(charw);
                            t.printStackTrace(pw);
                            staticErrorInclude = com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, charw.toString());
                            pw.close();
                        }

                    } catch (Throwable ignore) {
                        // error in error
                    } finally {
                        // Printed in finally so that whichever value staticErrorInclude holds
                        // reaches the page, even when logging or formatting the stack trace threw
                        // and was swallowed above.
                        out.println(staticErrorInclude);
                    }
                } finally {
                    // close/commit any open connections
                    // and write out performance log data if needed
                    try {
                        // Cleanup order matters: the DB context is cleaned up, the page's perf
                        // entry closed, a transaction started, the log dumped to obtain its id,
                        // the optional popup printed, and only then committed; any Throwable rolls
                        // back, and cleanUp runs again either way.
                        ctx.getDBContext().cleanUp();
                        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
                        ctx.getDBContext().useTransaction();
                        // The id returned by dump identifies the stored profile and is used as the
                        // profile_id in the popup link below.
                        int logId = ctx.getPerfLog().dump();

                        try {
                            boolean renderPerfPopup = false;
                            // Any non-null PERF_POPUP value in the session turns on the profile
                            // link.
                            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null) {
                                renderPerfPopup = true;
                            }

                            if (renderPerfPopup && showPerfPopup ) {

                                String popupWindowURL = String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                                // With a log id of 42 this gives "?profile_id=42", appended to the
                                // profile analysis page URL.
                                String popupWindowURLParams = new StringBuffer().append("?profile_id=").append(logId).toString();

                                String profileLink = popupWindowURL+popupWindowURLParams;
                                // Builds an onClick attribute that opens the profile link in a
                                // popup and returns false so the button's own action does not run.
                                StringBuffer extraParams = new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profileLink).append("'); return false;\"");
                                String htmlLink = UtilBean.getSubmitButtonJS (ctx, "<b><u> Page Profile </u></b>",
                                        extraParams.toString(), false, null);

                                // For log id 42 the shown text reads "Profile info for 42 ready
                                // at" followed by the button's HTML.
                                String htmlPopupText = new StringBuffer("Profile info for ").append(logId).append(" ready at ").append(htmlLink).toString();
                                out.println(UtilBean.showResult(ctx, htmlPopupText));
                            }
                        } catch (Throwable popupWindowEx) {
                            // a missing popup is only logged
                            Logger.getLogger("jsp.footer").error("Could not display popup", popupWindowEx);
                        }
                        // Commits only after the perf log dump and the popup step finished, since
                        // a popup failure is caught and logged without leaving this try.
                        ctx.getDBContext().commit();
                    } catch (Throwable t) {
                        // Any failure from cleanup, perf logging or commit rolls back the
                        // transaction, and the error is both printed and logged.
                        ctx.getDBContext().rollback();
                        t.printStackTrace();
                        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                    } finally {
                        ctx.getDBContext().cleanUp();
                    }
                    // Runs after the DB cleanup, on every path through the rendering try, so the
                    // thread registration made before rendering is removed.
                    FuzaoThread.unregisterThread();
                }
            }

            // check for any forwards the GUI needs to do
            if (null != ctx && null != ctx.getGUIContext()) {
                if (ctx.getGUIContext().isJSPForwardSet()) {
                    // extract out any variables
                    StringBuffer jspForwardParams = new StringBuffer("");
                    HashMap params = ctx.getGUIContext().getJSPForwardParams();
                    // Builds the query string with "?" before the first pair and "&" before the
                    // rest, e.g. {a=1, b=2} gives "?a=1&b=2"; pair order follows the HashMap's
                    // iteration, not the order the params were added.
                    if (null != params && params.size() > 0) {
                        int count = 0;
                        Iterator it = params.entrySet().iterator();
                        while(it.hasNext()) {
                            Map.Entry entry = (Map.Entry)it.next();
                            String key = (String)entry.getKey();
                            String value = (String)entry.getValue();
                            if (count == 0) {
                                jspForwardParams.append("?").append(key).append("=").append(value).append("");
                            } else {
                                jspForwardParams.append("&").append(key).append("=").append(value).append("");
                            }
                            count++;
                        }
                    }
                    // The query string's UTF-8 bytes are read back as ISO8859-1, one char per
                    // byte, so "é" (bytes C3 A9) becomes the two chars "Ã©" in the forward path.
                    String jspToForward = ctx.getGUIContext().getJSPForwardURL() +
                            new String(jspForwardParams.toString().getBytes("UTF-8"),"ISO8859-1");
                    // Clearing the stored URL keeps the same forward from firing again on a later
                    // request that shares this context.
                    ctx.getGUIContext().setJSPForwardURL(null);

                    // Drops the buffered page body so only the forward target's output is sent;
                    // the return then skips the closing fragments.
                    out.clear();
                    pageContext.forward(jspToForward);
                    return;
                }
            }


            // Closing fragments, written only when no GUI forward was queued.
            _writeText(response, out, text53, text53Bytes);


            _writeText(response, out, text54, text54Bytes);


            _writeText(response, out, text55, text55Bytes);

        } catch (Throwable t) {
            // pop the body buffers back to the original writer
            while (out != null && out != _originalJspWriter) {
                out = pageContext.popBody();
            }
            // Hands the Throwable to the page context, which decides how the error reaches the
            // client.
            pageContext.handlePageException(t);
        }
    }

}
