/*
 * Renders the content-management help page as HTML and lets the servlet container check whether it
 * needs rebuilding. Static text is kept as string and byte-array pairs built once at class load,
 * and _writeText writes each pair either as raw bytes or as text, depending on the response
 * encoding. _jspService ensures a session context exists and forwards users without a valid
 * security context to the login page. For valid users it registers the thread and starts a
 * performance log, writes the page, and then commits or rolls back the database context. The two
 * staleness methods give the container the list of source files this page depends on.
 */
package jsp_servlet._help._content;

public final class __content_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Page resource id shared by every request. It is the key passed to getPageURL, getPageId,
     * getPageAustinOnlyFlag and setCurrentSubMenu, and it is compared against the excluded page
     * ids in the access checks of _jspService.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_CONTENT;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/content/content_help.jsp#1 $";

    static final String cvsTagName = "$Name$";

    /**
     * Decides whether _writeText may use the precomputed byte arrays. It is set true in the static
     * block, and _getBytes sets it back to false if the encoding is unsupported.
     */
    private static boolean encodedBytesOk;

    /**
     * Encoding used by _getBytes to build every chunkNBytes array. The byte path in _writeText is
     * taken only for response encodings listed in _hasEncodingChanged, where these bytes are
     * already correct.
     */
    private static final java.lang.String originalEncoding ="ISO8859_1";

    /**
     * Uses the servlet context, cast to StaleChecker, to test the page source and then each of its
     * four include files in turn. It returns true at the first stale resource and false only if
     * none is stale. The cast throws ClassCastException if the context does not implement
     * StaleChecker.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        java.lang.Object ctx = null;
        long checktime=0L;



        // The resource list and its arguments here must stay identical to those in _staticIsStale,
        // or the two staleness checks will disagree.
        if (checker.isResourceStale("/help/content/content_help.jsp",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
           return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) {
           return true;
        }

        if (checker.isResourceStale("/help/help_header.jsp.include",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
           return true;
        }

        if (checker.isResourceStale("/help/help_footer.jsp.include",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
           return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) {
           return true;
        }

      return false;
    }

    /**
     * Does the same five checks as _isStale, but against a checker supplied by the caller, so
     * staleness can be tested without a servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
         java.lang.Object ctx = null;
         long checktime=0L;


        if (checker.isResourceStale("/help/content/content_help.jsp",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_header.jsp.include",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/help/help_footer.jsp.include",1191433281000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    static {

        // Static initializers run in textual order, so this block runs before the chunkNBytes
        // fields below call _getBytes. A false set by _getBytes therefore survives; moving this
        // block below those fields would overwrite it with true.
        encodedBytesOk = true;

    }

    private static final java.lang.String chunk0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each chunkN string has a matching chunkNBytes array encoded once at class load. _jspService
     * passes a literal equal to chunkN together with chunkNBytes, so the literal and chunkN must
     * be edited together: the byte path writes the array and the fallback path prints the literal.
     */
    private static final  byte[] chunk0Bytes = _getBytes(chunk0);

    private static final java.lang.String chunk1 = "\n";
    private static final  byte[] chunk1Bytes = _getBytes(chunk1);

    private static final java.lang.String chunk2 = "\n";
    private static final  byte[] chunk2Bytes = _getBytes(chunk2);

    private static final java.lang.String chunk3 = "\n";
    private static final  byte[] chunk3Bytes = _getBytes(chunk3);

    private static final java.lang.String chunk4 = "\n";
    private static final  byte[] chunk4Bytes = _getBytes(chunk4);

    private static final java.lang.String chunk5 = "\n";
    private static final  byte[] chunk5Bytes = _getBytes(chunk5);

    private static final java.lang.String chunk6 = "\n\n";
    private static final  byte[] chunk6Bytes = _getBytes(chunk6);

    private static final java.lang.String chunk7 = "\n";
    private static final  byte[] chunk7Bytes = _getBytes(chunk7);

    private static final java.lang.String chunk8 = "\n";
    private static final  byte[] chunk8Bytes = _getBytes(chunk8);

    private static final java.lang.String chunk9 = "\n";
    private static final  byte[] chunk9Bytes = _getBytes(chunk9);

    private static final java.lang.String chunk10 = "\n";
    private static final  byte[] chunk10Bytes = _getBytes(chunk10);

    private static final java.lang.String chunk11 = "\n";
    private static final  byte[] chunk11Bytes = _getBytes(chunk11);

    private static final java.lang.String chunk12 = "\n";
    private static final  byte[] chunk12Bytes = _getBytes(chunk12);

    private static final java.lang.String chunk13 = "\n";
    private static final  byte[] chunk13Bytes = _getBytes(chunk13);

    private static final java.lang.String chunk14 = "\n";
    private static final  byte[] chunk14Bytes = _getBytes(chunk14);

    private static final java.lang.String chunk15 = "\n\n";
    private static final  byte[] chunk15Bytes = _getBytes(chunk15);

    private static final java.lang.String chunk16 = "\n\n";
    private static final  byte[] chunk16Bytes = _getBytes(chunk16);

    private static final java.lang.String chunk17 = "\n\n\n";
    private static final  byte[] chunk17Bytes = _getBytes(chunk17);

    /**
     * chunk18 through chunk20 form the opening html tag, and chunk19 is inserted between them only
     * for bidirectional locales.
     */
    private static final java.lang.String chunk18 = "\n<html ";
    private static final  byte[] chunk18Bytes = _getBytes(chunk18);

    private static final java.lang.String chunk19 = " dir=\"RTL\" ";
    private static final  byte[] chunk19Bytes = _getBytes(chunk19);

    private static final java.lang.String chunk20 = ">\n";
    private static final  byte[] chunk20Bytes = _getBytes(chunk20);

    private static final java.lang.String chunk21 = "\n";
    private static final  byte[] chunk21Bytes = _getBytes(chunk21);

    private static final java.lang.String chunk22 = "\n";
    private static final  byte[] chunk22Bytes = _getBytes(chunk22);

    private static final java.lang.String chunk23 = "\n\n";
    private static final  byte[] chunk23Bytes = _getBytes(chunk23);

    private static final java.lang.String chunk24 = "\n";
    private static final  byte[] chunk24Bytes = _getBytes(chunk24);

    private static final java.lang.String chunk25 = "\n";
    private static final  byte[] chunk25Bytes = _getBytes(chunk25);

    /**
     * Holds the client-side search script and the start of the title table. The page writes the
     * localized help title right after this chunk, inside the open bold tag.
     */
    private static final java.lang.String chunk26 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final  byte[] chunk26Bytes = _getBytes(chunk26);

    /**
     * Ends the title cell and opens a form whose action attribute is left open. The page prints
     * the help search URL right after this chunk, and chunk28 then closes the attribute.
     */
    private static final java.lang.String chunk27 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final  byte[] chunk27Bytes = _getBytes(chunk27);

    private static final java.lang.String chunk28 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final  byte[] chunk28Bytes = _getBytes(chunk28);

    private static final java.lang.String chunk29 = "\n";
    private static final  byte[] chunk29Bytes = _getBytes(chunk29);

    private static final java.lang.String chunk30 = "\n\n";
    private static final  byte[] chunk30Bytes = _getBytes(chunk30);

    private static final java.lang.String chunk31 = "\n";
    private static final  byte[] chunk31Bytes = _getBytes(chunk31);

    /**
     * The fixed body text of the help page, written unchanged for every valid user.
     */
    private static final java.lang.String chunk32 = "\n\n\n<p>&nbsp;</p>\nThe Content Management module is where all the data (also known as content) stored in a catalog can be tailored to\nfit the needs of customers and marketplaces. Content Management is composed of the following 3 components:<br><br>\n<b>\u00b7 console </b><br>\nThe Catalog Console is the initial component the user sees when entering Content Management.  The console displays a list of all of the catalogs stored within Trigo. The Console acts as the center of operations within Content Management in Trigo.  Not only does it list all catalogs stored within Trigo, but it can also be used to view and modify all aspects of the catalogs design, content and structure.<br><br>\n<b>\u00b7 content </b><br>\nContent provides the user with a list of tools to manage the data that is stored within catalogs in Trigo.<br><br>\n<b>\u00b7 specs and mappings </b><br>\nThis component provides the user with a series of consoles that allow them to view, add and/or modify specifications, data maps and category tree maps.\n\n<br><br>";
    private static final  byte[] chunk32Bytes = _getBytes(chunk32);

    private static final java.lang.String chunk33 = "\n";
    private static final  byte[] chunk33Bytes = _getBytes(chunk33);

    private static final java.lang.String chunk34 = "\n";
    private static final  byte[] chunk34Bytes = _getBytes(chunk34);

    private static final java.lang.String chunk35 = "\n";
    private static final  byte[] chunk35Bytes = _getBytes(chunk35);

    private static final java.lang.String chunk36 = "\n";
    private static final  byte[] chunk36Bytes = _getBytes(chunk36);

    private static final java.lang.String chunk37 = "\n";
    private static final  byte[] chunk37Bytes = _getBytes(chunk37);

    private static final java.lang.String chunk38 = "\n";
    private static final  byte[] chunk38Bytes = _getBytes(chunk38);

    private static final java.lang.String chunk39 = "\n";
    private static final  byte[] chunk39Bytes = _getBytes(chunk39);

    private static final java.lang.String chunk40 = "\n\n\n\n            <p>&nbsp;</p>\n";
    private static final  byte[] chunk40Bytes = _getBytes(chunk40);

    private static final java.lang.String chunk41 = "\n";
    private static final  byte[] chunk41Bytes = _getBytes(chunk41);

    private static final java.lang.String chunk42 = "\n";
    private static final  byte[] chunk42Bytes = _getBytes(chunk42);

    private static final java.lang.String chunk43 = "\n";
    private static final  byte[] chunk43Bytes = _getBytes(chunk43);

    private static final java.lang.String chunk44 = "\n";
    private static final  byte[] chunk44Bytes = _getBytes(chunk44);

    private static final java.lang.String chunk45 = "\n";
    private static final  byte[] chunk45Bytes = _getBytes(chunk45);

    private static final java.lang.String chunk46 = "\n";
    private static final  byte[] chunk46Bytes = _getBytes(chunk46);

    private static final java.lang.String chunk47 = "\n";
    private static final  byte[] chunk47Bytes = _getBytes(chunk47);

    private static final java.lang.String chunk48 = "\n";
    private static final  byte[] chunk48Bytes = _getBytes(chunk48);

    private static final java.lang.String chunk49 = "\n";
    private static final  byte[] chunk49Bytes = _getBytes(chunk49);

    private static final java.lang.String chunk50 = "\n";
    private static final  byte[] chunk50Bytes = _getBytes(chunk50);

    private static final java.lang.String chunk51 = "\n\n";
    private static final  byte[] chunk51Bytes = _getBytes(chunk51);

    private static final java.lang.String chunk52 = "\n";
    private static final  byte[] chunk52Bytes = _getBytes(chunk52);

    private static final java.lang.String chunk53 = "\n";
    private static final  byte[] chunk53Bytes = _getBytes(chunk53);

    private static final java.lang.String chunk54 = "\n";
    private static final  byte[] chunk54Bytes = _getBytes(chunk54);

    private static final java.lang.String chunk55 = "\n";
    private static final  byte[] chunk55Bytes = _getBytes(chunk55);



    /**
     * Takes the byte path only when every chunk encoded at class load and the response encoding is
     * on the accepted list. For example, with response encoding "ISO-8859-1" the precomputed bytes
     * are written as they are, while with "UTF-8" the text is printed and the writer encodes it.
     * The cast to ByteWriter relies on the page-context writer supporting raw byte writes.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, java.lang.String text, byte[] bytes) throws java.io.IOException {
        if (!encodedBytesOk || _hasEncodingChanged(response))
            writer.print(text);
        else
            ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
    }

    /**
     * Returns <code>true</code> unless the response encoding is one of the
     * encodings whose bytes match the precomputed ISO8859_1 chunk bytes.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
        // A null encoding matches none of the names below, so the method returns true and the text
        // path is used.
        java.lang.String enc = response.getCharacterEncoding();
        if      (("ISO-8859-1".equals(enc)) ||
                 ("Cp1252".equals(enc))     ||
                 ("ISO8859_1".equals(enc))  ||
                 ("ASCII".equals(enc))      ||
                 ("ISO8859_1".equals(enc)))  { return false;}

        return true;
    }

    /**
     * Runs during static initialization for each chunk. On UnsupportedEncodingException it returns
     * null and clears encodedBytesOk, so _writeText never reads the null arrays.
     */
    private static  byte[] _getBytes(java.lang.String chunk) {
          try {
              return chunk.getBytes(originalEncoding);
          } catch(java.io.UnsupportedEncodingException ex) {
              // fall back to printing the strings instead of raw bytes
              encodedBytesOk = false;
              return null;
          }
    }

    /**
     * Handles one request from start to finish: it sets up the page context and session, ensures a
     * context object exists, and checks login. It then writes the page inside a try block whose
     * finally always closes the performance log and the database work. Last, it follows any
     * forward URL that was set during the request. Any Throwable that reaches the outer catch is
     * passed to the container's page exception handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
              throws java.io.IOException, javax.servlet.ServletException
    {
        getServletConfig().getServletContext();
        java.lang.Object cc = null;
        __content_help page = this;
        final javax.servlet.jsp.PageContext pageContext =
           javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the original writer so the outer catch can pop any nested body writers back to it.
        final javax.servlet.jsp.JspWriter jspOut = out;
        // Passing true creates a session if none exists, so the session attribute lookups below
        // always have a session to use.
        final javax.servlet.http.HttpSession session = request.getSession(true);
        try {

_writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n",chunk0Bytes);
_writeText(response,out, "\n",chunk1Bytes);
_writeText(response,out, "\n",chunk2Bytes);
_writeText(response,out, "\n",chunk3Bytes);
_writeText(response,out, "\n",chunk4Bytes);
_writeText(response,out, "\n",chunk5Bytes);

// Stays empty unless the error path fills it with the user's locale setting for the error-page
// URL.
java.lang.String userLocale = "";

//chunk6 "\n\n"
_writeText(response,out,"\n\n",chunk6Bytes);
_writeText(response,out, "\n",chunk7Bytes);
_writeText(response,out, "\n",chunk8Bytes);
_writeText(response,out, "\n",chunk9Bytes);
_writeText(response,out, "\n",chunk10Bytes);
_writeText(response,out, "\n",chunk11Bytes);
_writeText(response,out, "\n",chunk12Bytes);
_writeText(response,out, "\n",chunk13Bytes);
_writeText(response,out, "\n",chunk14Bytes);

_writeText(response, out, "\n\n", chunk15Bytes);

// Response headers can still be set here because the text written so far is small and stays in the
// unflushed buffer.
com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
_writeText(response, out, "\n\n", chunk16Bytes);
_writeText(response, out, "\n\n\n", chunk17Bytes);

// common header initialization

com.ibm.ccd.common.context.AustinContext austinContext = null;

// First checks without a lock, then checks again while holding the session lock. This way two
// concurrent requests in one session cannot each create and store a separate context under "ctx".
austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
if ( austinContext == null ) {


synchronized ( session ) {
austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
if (austinContext == null) {
	austinContext = new com.ibm.ccd.common.context.AustinContext();
	session.setAttribute("ctx", austinContext);
}} // end synchronized

} // end if
_writeText(response,out, "\n<html ",chunk18Bytes);
// The locale from the session context decides whether the html tag gets dir="RTL".
java.util.Locale userLoc = austinContext.getLocaleContext().getLocale();
if ( com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(userLoc)) {
_writeText(response,out, " dir=\"RTL\" ",chunk19Bytes);
}
_writeText(response,out, ">\n",chunk20Bytes);
// check if the user is already logged in



javax.servlet.ServletRequest servletRequest = null;

// The wrapped request is cast back to HttpServletRequest below, so the wrapper must stay an
// HttpServletRequest.
servletRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);

boolean authenticateCust = true;

java.lang.String loginStr = null;

javax.servlet.http.HttpServletRequest httpReq = (javax.servlet.http.HttpServletRequest)servletRequest;
// If the "trigo_login" parameter is present after normalization by checkString, the context is
// reinitialized from this request before its security context is checked.
loginStr = httpReq.getParameter("trigo_login");
loginStr = com.ibm.ccd.common.util.StringUtils.checkString(loginStr,null);
if(null != loginStr) {

austinContext.initializeContextFromRequest(httpReq);

} // end if

// Users without a valid security context are sent to the login page. A return URL is recorded only
// when this page is the secure invoker page or a login parameter was sent; otherwise the forward
// URL is set to null.
if ( ! austinContext.getSecurityContext().isValid() ) {

java.lang.String forwardPage = null;

if (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER && null == loginStr) {
forwardPage = null;
}else {
// Rebuilds the current address from the request URI, a question mark and the raw query string.
forwardPage = httpReq.getRequestURI() + "?" + httpReq.getQueryString();
}
austinContext.getGUIContext().setJSPForwardURL(forwardPage);
//chunk21 "\n"
_writeText(response,out, "\n",chunk21Bytes);

// Discards the buffered output so the forward can replace it. The forward works only if the buffer
// has not been flushed yet.
out.clear();
pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
// Returning here skips the performance-log and database handling in the else branch, because that
// branch never started.
return;
} // end if
else { // user is valid
try {
// Registers the current thread with the page URL. The matching unregisterThread call comes after
// the finally block below.
com.ibm.ccd.common.appsvr.current.context.FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

if (true) { austinContext.getPerfLog().reset();
// Starts a timing section. The finally block ends it with the same "Page::" plus page URL label,
// so the two strings must match.
austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu)); }
// check rights for that page
// check for user's privilege to access this page
boolean validateUserAccess = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);
// validateUserAccess is true only if the page is not an excluded page id and the user lacks the
// "<pageId>__view" action.
validateUserAccess = validateUserAccess && (!(austinContext.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu)+"__view"))));
validateUserAccess = validateUserAccess && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY);
validateUserAccess = validateUserAccess && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER);
validateUserAccess = validateUserAccess && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP);
validateUserAccess = validateUserAccess && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);
// check for austin privilege
boolean validateAustinAccess = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();
// Either check marks the context invalid, except for page ids starting with "HELP_", which are
// never invalidated here. For example, a user without view rights on a page whose id starts with
// "HELP_" keeps a valid context. Invalidating does not stop this request from rendering.
if (((validateUserAccess) || validateAustinAccess) && (!austinContext.getPageId(subMenu).startsWith("HELP_"))) {
austinContext.setValid(false);
} // end if

austinContext.getGUIContext().setCurrentSubMenu(subMenu);

austinContext.getCompanyId();

_writeText(response,out, "\n\n",chunk23Bytes);
//chunk24 "\n"
_writeText(response,out, "\n",chunk24Bytes);
//chunk25 "\n"
_writeText(response,out, "\n",chunk25Bytes);
_writeText(response,out,"\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>",chunk26Bytes);
// Prints the localized help title into the bold element that chunk26 left open.
out.print(String.valueOf(austinContext.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
_writeText(response,out,"</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='",chunk27Bytes);
// Fills the form action attribute with the help search URL.
out.print(String.valueOf(com.ibm.ccd.common.help.HelpTools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_HELP_SEARCH)));
_writeText(response,out,"'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>",chunk28Bytes);
_writeText(response,out, "\n",chunk29Bytes);
_writeText(response,out, "\n\n",chunk30Bytes);
_writeText(response,out, "\n",chunk31Bytes);
_writeText(response,out,"\n\n\n<p>&nbsp;</p>\nThe Content Management module is where all the data (also known as content) stored in a catalog can be tailored to\nfit the needs of customers and marketplaces. Content Management is composed of the following 3 components:<br><br>\n<b>\u00b7 console </b><br>\nThe Catalog Console is the initial component the user sees when entering Content Management.  The console displays a list of all of the catalogs stored within Trigo. The Console acts as the center of operations within Content Management in Trigo.  Not only does it list all catalogs stored within Trigo, but it can also be used to view and modify all aspects of the catalogs design, content and structure.<br><br>\n<b>\u00b7 content </b><br>\nContent provides the user with a list of tools to manage the data that is stored within catalogs in Trigo.<br><br>\n<b>\u00b7 specs and mappings </b><br>\nThis component provides the user with a series of consoles that allow them to view, add and/or modify specifications, data maps and category tree maps.\n\n<br><br>",chunk32Bytes);
_writeText(response, out, "\n", chunk33Bytes);
_writeText(response,out, "\n",chunk34Bytes);
_writeText(response,out, "\n",chunk35Bytes);
_writeText(response,out, "\n",chunk36Bytes);
_writeText(response,out, "\n",chunk37Bytes);
_writeText(response,out, "\n",chunk38Bytes);
_writeText(response,out, "\n",chunk39Bytes);
_writeText(response,out, "\n\n\n\n            <p>&nbsp;</p>\n",chunk40Bytes);
_writeText(response,out, "\n",chunk41Bytes);
_writeText(response,out, "\n",chunk42Bytes);
_writeText(response,out, "\n",chunk43Bytes);
_writeText(response,out, "\n",chunk44Bytes);
_writeText(response,out, "\n",chunk45Bytes);
_writeText(response,out, "\n",chunk46Bytes);
_writeText(response,out, "\n",chunk47Bytes);
_writeText(response,out, "\n",chunk48Bytes);
_writeText(response,out, "\n",chunk49Bytes);
_writeText(response,out, "\n",chunk50Bytes);
//chunk51 "\n\n"
_writeText(response,out, "\n\n",chunk51Bytes);
//chunk52 "\n"
_writeText(response,out, "\n",chunk52Bytes);
}
catch (Throwable e) {
// Any failure while rendering ends up here. The user's locale setting is read so the static error
// page can be shown in that locale.
userLocale = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
// By default the error output is a script that sends the top-level window to the static error
// page.
java.lang.String errorMsg = "<script language=\"JavaScript\">\n" +
        "top.document.location.href = \"" +
        com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) +
        "?locale=" + userLocale + "\"\n" +
        "</script>\n";
        try {
          if (!(e instanceof com.ibm.ccd.common.error.AustinException)) {
            // Only errors that are not an AustinException are logged here.
            com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          }
          // When the "exception_visible" setting is "true" and the context is in the Austin role,
          // the redirect is replaced by a formatted stack trace.
          if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && austinContext.isAustin()) {
            java.io.CharArrayWriter tmp = new java.io.CharArrayWriter(1000);
            java.io.PrintWriter pw = new java.io.PrintWriter(tmp);
            e.printStackTrace(pw);
            errorMsg = com.ibm.ccd.common.jspTools.UtilBean.showError(austinContext, tmp.toString());
            pw.close();
          }
        } catch (Throwable ex) {
          // keep the redirect to the static error page
        } finally {
           // Runs even if building the detailed message failed, so the user always receives either
           // the redirect or the stack trace.
           out.println(errorMsg);
        }
}
finally {
// Runs after every valid-user request, whether rendering succeeded or not. It ends the performance
// log, dumps the profile, may show the profile link, and commits. Any failure in these steps rolls
// back instead, and the database context is cleaned up in every case.
try {
if (true) {
// cleanUp runs before the performance section is closed and before useTransaction is called.
austinContext.getDBContext().cleanUp();
austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu)); }
austinContext.getDBContext().useTransaction();
int profileId = 0;
// The id returned by dump is used as the profile_id parameter of the profile analysis link below.
if (true) { profileId = austinContext.getPerfLog().dump(); }
// popup the profile info window if the PERF_POPUP flag is set
try {
// The profile link is printed only when "PERF_POPUP" is present in the session. A failure while
// building it is logged and does not prevent the commit.
if (null != austinContext.getSessionContext().getFromSession("PERF_POPUP")){
// authenticateCust is set to true earlier and not changed, so the else branch is the one that
// runs.
if (! authenticateCust ) {
//  do nothing
} else {
java.lang.String profileHREF = com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
java.lang.String profileAnchor = com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileHREF + "'); return false;\"", false,null);
          out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(austinContext, "Profile info for " + profileId + " ready at " + profileAnchor));
      }
      }
  }catch ( Throwable t) {
          com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", t);
      }
// Reached only if every step above succeeded. A failure anywhere before this point jumps to the
// rollback instead.
austinContext.getDBContext().commit();
}
catch (Throwable t) {
// Undoes the request's database work, then prints and logs the failure.
austinContext.getDBContext().rollback();
t.printStackTrace();
com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", t);
}
finally {
// Runs whether the commit succeeded or the rollback happened.
austinContext.getDBContext().cleanUp();
}
// Pairs with the registerJSP call made at the start of the else branch.
com.ibm.ccd.common.appsvr.current.context.FuzaoThread.unregisterThread();
}
} // end else

// Code that ran during the request can request a redirect by setting a forward URL on the GUI
// context. If one is set, that URL is followed instead of finishing the page.
if ((null != austinContext) && (null != austinContext.getGUIContext()) &&
        austinContext.getGUIContext().isJSPForwardSet()) {

StringBuffer paramatersToForward = new StringBuffer("");

java.util.HashMap hmForwardParams = austinContext.getGUIContext().getJSPForwardParams();
// Builds a query string from the forward parameters. The first pair gets "?" and each later pair
// gets "&", so {a=1, b=2} becomes "?a=1&b=2". The pair order follows HashMap iteration, not
// insertion order.
if ((null != hmForwardParams) && (hmForwardParams.size() > 0)) {
java.util.Set paramEntrySet = hmForwardParams.entrySet();
java.util.Iterator itForwardParams = paramEntrySet.iterator();
int ii = 0;
while (itForwardParams.hasNext()) {
 java.util.Map.Entry entry = (java.util.Map.Entry)itForwardParams.next();
String key = (String)entry.getKey();
String value = (String)entry.getValue();
if (ii == 0) { // add the '?' for the first parameter
paramatersToForward.append("?" + key + "=" + value + "");
}else { // use the '&' for the rest of the parameters
paramatersToForward.append("&" + key + "=" + value + "");
 } // end if-else
 ii++;
} // end while (itForwardParams.hasNext())
} // end if ((null != hmForwardParams) && (hmForwardParams.size() > 0))

// Encodes the query string as UTF-8 and decodes the bytes as ISO8859-1, so each byte becomes one
// character. For example, "é" becomes two characters.
String jspForwardURL = austinContext.getGUIContext().getJSPForwardURL() + new String(paramatersToForward.toString().getBytes("UTF-8"), "ISO8859-1");

// Clearing the forward URL keeps a later request in the same session from forwarding again.
austinContext.getGUIContext().setJSPForwardURL(null); // reset the forward url
// As with the login forward, the buffered output is discarded before forwarding.
out.clear();
pageContext.forward(jspForwardURL);
return;
} // end if (austinContext.getGUIContext().isJSPForwardSet())
//chunk53 "\n"
_writeText(response,out, "\n",chunk53Bytes);
//chunk54 "\n"
_writeText(response,out, "\n",chunk54Bytes);
//chunk55 "\n"
_writeText(response,out, "\n",chunk55Bytes);
}
catch (Throwable t) {
  // Pops nested body writers until out is the original writer again, then passes the Throwable to
  // the container's page exception handling.
  while ((out != null) && (out != jspOut)) {
    out = pageContext.popBody();
  }
  ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
}
    }
}
