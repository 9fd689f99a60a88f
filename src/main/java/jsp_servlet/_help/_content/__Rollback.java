/*
 * Serves a help page describing catalog rollback, writing mostly fixed HTML with a localized title
 * and a search-form URL filled in. For each request it finds or creates the session's
 * AustinContext, sends users without a valid security context to the login page, and checks the
 * page's view privilege before rendering. After rendering, a finally block always closes the
 * context's database work, ends performance timing and may print a profile link. A forward target
 * left on the GUI context is then followed. Static text is pre-encoded to ISO-8859-1 bytes so it
 * can be written raw while the response encoding still matches, and the stale checks tell the
 * container when to reload.
 */
package jsp_servlet._help._content;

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
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * Compiled page for /help/content/Rollback.jsp.
 */
public final class __Rollback extends JspBase implements StaleIndicator {

	/**
	 * Resource id for this page; _jspService uses it to look up the page URL and page id, the
	 * view-privilege action and the austin-only flag, and to set the current sub-menu.
	 */
	static int subMenu = ResourceList.HELP_SYSTEM_ROLLBACK;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/content/Rollback.jsp#1 $";
    static final String cvsTagName = "$Name$";

    // encoding utilities
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every text block at class load; writeText sends those bytes only
     * while the response charset is compatible with it.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Each static text block is kept as a String paired with its pre-encoded bytes, and
     * _jspService writes them strictly in index order. Reordering the pairs or writing a String
     * with another block's bytes would garble the page, because ByteWriter receives both together.
     */
    private static final String _wl_block0 = "\n\n";
    private static final byte[] _wl_block0Bytes = toBytes(_wl_block0);
    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = toBytes(_wl_block1);
    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = toBytes(_wl_block2);
    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = toBytes(_wl_block3);
    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = toBytes(_wl_block4);
    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = toBytes(_wl_block5);
    private static final String _wl_block6 = "\n\n";
    private static final byte[] _wl_block6Bytes = toBytes(_wl_block6);
    private static final String _wl_block7 = "\n\n";
    private static final byte[] _wl_block7Bytes = toBytes(_wl_block7);
    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = toBytes(_wl_block8);
    private static final String _wl_block9 = "\n\n";
    private static final byte[] _wl_block9Bytes = toBytes(_wl_block9);
    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = toBytes(_wl_block10);
    private static final String _wl_block11 = "\n";
    private static final byte[] _wl_block11Bytes = toBytes(_wl_block11);
    private static final String _wl_block12 = "\n";
    private static final byte[] _wl_block12Bytes = toBytes(_wl_block12);
    private static final String _wl_block13 = "\n";
    private static final byte[] _wl_block13Bytes = toBytes(_wl_block13);
    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = toBytes(_wl_block14);
    private static final String _wl_block15 = "\n";
    private static final byte[] _wl_block15Bytes = toBytes(_wl_block15);
    private static final String _wl_block16 = "\n";
    private static final byte[] _wl_block16Bytes = toBytes(_wl_block16);
    private static final String _wl_block17 = "\n";
    private static final byte[] _wl_block17Bytes = toBytes(_wl_block17);
    private static final String _wl_block18 = "\n\n";
    private static final byte[] _wl_block18Bytes = toBytes(_wl_block18);
    private static final String _wl_block19 = "\n\n";
    private static final byte[] _wl_block19Bytes = toBytes(_wl_block19);
    private static final String _wl_block20 = "\n\n\n";
    private static final byte[] _wl_block20Bytes = toBytes(_wl_block20);
    /**
     * Opens the html tag without closing it, so that _wl_block22 can add a right-to-left dir
     * attribute before _wl_block23 closes the tag.
     */
    private static final String _wl_block21 = "\n<html ";
    private static final byte[] _wl_block21Bytes = toBytes(_wl_block21);
    private static final String _wl_block22 = " dir=\"RTL\" ";
    private static final byte[] _wl_block22Bytes = toBytes(_wl_block22);
    private static final String _wl_block23 = ">\n";
    private static final byte[] _wl_block23Bytes = toBytes(_wl_block23);
    private static final String _wl_block24 = "\n";
    private static final byte[] _wl_block24Bytes = toBytes(_wl_block24);
    private static final String _wl_block25 = "\n";
    private static final byte[] _wl_block25Bytes = toBytes(_wl_block25);
    private static final String _wl_block26 = "\n\n";
    private static final byte[] _wl_block26Bytes = toBytes(_wl_block26);
    private static final String _wl_block27 = "\n";
    private static final byte[] _wl_block27Bytes = toBytes(_wl_block27);
    private static final String _wl_block28 = "\n";
    private static final byte[] _wl_block28Bytes = toBytes(_wl_block28);
    /**
     * Carries the client-side search script and the header table, and ends inside a bold cell
     * where the localized help intro message is printed next.
     */
    private static final String _wl_block29 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final byte[] _wl_block29Bytes = toBytes(_wl_block29);
    /**
     * Opens an HTML comment before the search form, so the form whose action URL is printed after
     * this block is sent to the browser but not displayed; _wl_block31 closes that comment.
     */
    private static final String _wl_block30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final byte[] _wl_block30Bytes = toBytes(_wl_block30);
    private static final String _wl_block31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final byte[] _wl_block31Bytes = toBytes(_wl_block31);
    /**
     * Fixed help text and screenshot for catalog rollback; nothing in it depends on the request or
     * the context.
     */
    private static final String _wl_block32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Catalog Rollback</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nThe Catalog Rollback function allows a catalog to be reverted to an previous version. Catalog Rollback\nwithin Trigo will perform the following functions in rolling your catalog back:\n<ul>\n  <li>Reverts back all item attributes and item category assignments.</li>\n  <li>WILL NOT revert to previous versions of the catalog specification or of the category tree(s) associated with the catalog.</li>\n</ul>\nAccording to the screen shot below, the user needs to only select the catalog and the version to rollback to.\nChoosing the version restores the catalog to that point in time.\n<br>\n<br>\nFor example:\n<ul>\n  <li>Choosing \"First Version\" will restore the catalog to an empty initial state.</li>\n  <li>Choosing \"Catalog upload to database from file\" will restore the catalog to the state immediately after an aggregation.</li>\n  <li>Choosing \"Manual changes on catalog on ...\" will restore the catalog to the state immediately after that time period.</li>\n</ul>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n\t\t<img src='../images/content/rollback.gif' width=\"465\" height=\"199\">\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[] _wl_block32Bytes = toBytes(_wl_block32);
    private static final String _wl_block33 = "\n";
    private static final byte[] _wl_block33Bytes = toBytes(_wl_block33);
    private static final String _wl_block34 = "\n";
    private static final byte[] _wl_block34Bytes = toBytes(_wl_block34);
    private static final String _wl_block35 = "\n";
    private static final byte[] _wl_block35Bytes = toBytes(_wl_block35);
    private static final String _wl_block36 = "\n";
    private static final byte[] _wl_block36Bytes = toBytes(_wl_block36);
    private static final String _wl_block37 = "\n";
    private static final byte[] _wl_block37Bytes = toBytes(_wl_block37);
    private static final String _wl_block38 = "\n";
    private static final byte[] _wl_block38Bytes = toBytes(_wl_block38);
    private static final String _wl_block39 = "\n";
    private static final byte[] _wl_block39Bytes = toBytes(_wl_block39);
    private static final String _wl_block40 = "\n\n\n\n            <p>&nbsp;</p>\n";
    private static final byte[] _wl_block40Bytes = toBytes(_wl_block40);
    private static final String _wl_block41 = "\n";
    private static final byte[] _wl_block41Bytes = toBytes(_wl_block41);
    private static final String _wl_block42 = "\n";
    private static final byte[] _wl_block42Bytes = toBytes(_wl_block42);
    private static final String _wl_block43 = "\n";
    private static final byte[] _wl_block43Bytes = toBytes(_wl_block43);
    private static final String _wl_block44 = "\n";
    private static final byte[] _wl_block44Bytes = toBytes(_wl_block44);
    private static final String _wl_block45 = "\n";
    private static final byte[] _wl_block45Bytes = toBytes(_wl_block45);
    private static final String _wl_block46 = "\n";
    private static final byte[] _wl_block46Bytes = toBytes(_wl_block46);
    private static final String _wl_block47 = "\n";
    private static final byte[] _wl_block47Bytes = toBytes(_wl_block47);
    private static final String _wl_block48 = "\n";
    private static final byte[] _wl_block48Bytes = toBytes(_wl_block48);
    private static final String _wl_block49 = "\n";
    private static final byte[] _wl_block49Bytes = toBytes(_wl_block49);
    private static final String _wl_block50 = "\n";
    private static final byte[] _wl_block50Bytes = toBytes(_wl_block50);
    private static final String _wl_block51 = "\n\n";
    private static final byte[] _wl_block51Bytes = toBytes(_wl_block51);
    private static final String _wl_block52 = "\n";
    private static final byte[] _wl_block52Bytes = toBytes(_wl_block52);
    private static final String _wl_block53 = "\n";
    private static final byte[] _wl_block53Bytes = toBytes(_wl_block53);
    private static final String _wl_block54 = "\n";
    private static final byte[] _wl_block54Bytes = toBytes(_wl_block54);
    private static final String _wl_block55 = "\n";
    private static final byte[] _wl_block55Bytes = toBytes(_wl_block55);

    /**
     * Returns true when the page or any of its four included resources differs from the timestamp
     * recorded for it, checking in order and stopping at the first stale one. The StaleChecker
     * comes from the servlet context, so this only works under a container whose context
     * implements that interface.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
        java.io.InputStream is = null;
        long staleCheckMillis = 0L;
        if (sci.isResourceStale("/help/content/Rollback.jsp", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/help/help_header.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/help/help_footer.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Same five checks as _isStale, but the caller supplies the checker, so staleness can be
     * tested without a servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        java.io.InputStream is = null;
        long staleCheckMillis = 0L;
        if (sci.isResourceStale("/help/content/Rollback.jsp", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/help/help_header.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/help/help_footer.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Fast path writes the pre-encoded bytes straight through the container's ByteWriter.
     * Otherwise the String is printed and encoded with the response's current charset. For
     * example, a response switched to UTF-8 makes hasEncodingChanged true, so the text goes
     * through print.
     */
    private static void writeText(ServletResponse response, JspWriter out, String strval, byte[] binval)
        throws IOException
    {
        // The fallback is needed when bytes could not be built (binval is null) or the response
        // charset no longer matches them; sending Latin-1 bytes under another charset would
        // corrupt non-ASCII text.
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(binval, strval);
        } else {
            out.print(strval);
        }
    }

    /**
     * Treats the four listed charset names and originalEncoding as compatible with the pre-encoded
     * blocks and any other name, including null, as changed. For example, "Cp1252" gives false and
     * "UTF-8" gives true.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String currentEnc = response.getCharacterEncoding();

        // the default encodings match the pre-encoded byte blocks
        if ("ISO-8859-1".equals(currentEnc) ||
            "Cp1252".equals(currentEnc) ||
            "ISO8859_1".equals(currentEnc) ||
            "ASCII".equals(currentEnc))
        {
           return false;
        } else if (originalEncoding.equals(currentEnc)) {
           return false;
        } else {
           return true;
        }
    }

    /**
     * Runs during static initialization for each block. If the JVM rejects originalEncoding, it
     * turns off byte output for the whole class and returns null, and writeText then prints the
     * String form.
     */
    private static byte[] toBytes(String strval) {
        try {
            return strval.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException uee) {
            // This works because encodedBytesOk is declared and set to true before the block
            // fields, so a failure here is not overwritten by a later initializer.
            encodedBytesOk = false;
            return null;
        }
    }

    public void
    _jspService(HttpServletRequest request,
                HttpServletResponse response)
                throws IOException, ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        java.io.InputStream is = null;
        Object page = this ;
        // The page context has an 8192-character buffer with auto-flush and a session. Output
        // stays buffered until the buffer fills, and that is what lets out.clear() and forward()
        // below discard what has been written so far.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter jspOut = out ;
        // Creates a session if none exists, because the AustinContext is stored there under the
        // key "ctx".
        HttpSession session = request.getSession(true);

        try {
            AustinContext ctx = null;
            boolean noPrivilege, pageAustinOnly;
            StringBuffer forwardParamsBuffer;
            FuzaoRequest fuzaoRequest;
            HashMap jspForwardParamsMap;
            Map.Entry entry;
            String jspForwardURL,key,value,jspForwardParamstoEncode,perfProfLink,perfProfLinkReady,trigoLogin;
            int perf;
            writeText(response, out, _wl_block0, _wl_block0Bytes);
            writeText(response, out, _wl_block1, _wl_block1Bytes);
            writeText(response, out, _wl_block2, _wl_block2Bytes);
            writeText(response, out, _wl_block3, _wl_block3Bytes);
            writeText(response, out, _wl_block4, _wl_block4Bytes);
            writeText(response, out, _wl_block5, _wl_block5Bytes);
            writeText(response, out, _wl_block6, _wl_block6Bytes);
            writeText(response, out, _wl_block7, _wl_block7Bytes);
            writeText(response, out, _wl_block8, _wl_block8Bytes);
            writeText(response, out, _wl_block9, _wl_block9Bytes);
            writeText(response, out, _wl_block10, _wl_block10Bytes);
            writeText(response, out, _wl_block11, _wl_block11Bytes);
            writeText(response, out, _wl_block12, _wl_block12Bytes);
            writeText(response, out, _wl_block13, _wl_block13Bytes);
            writeText(response, out, _wl_block14, _wl_block14Bytes);
            writeText(response, out, _wl_block15, _wl_block15Bytes);
            writeText(response, out, _wl_block16, _wl_block16Bytes);
            writeText(response, out, _wl_block17, _wl_block17Bytes);
            writeText(response, out, _wl_block18, _wl_block18Bytes);
            // Response headers are set here, while output is still only buffered and the response
            // is not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(response, out, _wl_block19, _wl_block19Bytes);
            writeText(response, out, _wl_block20, _wl_block20Bytes);
    		// Double-checked lookup: the unsynchronized read serves the common case, and the
    		// second read under the session lock stops two concurrent first requests from each
    		// storing their own context.
    		ctx = (AustinContext)session.getAttribute("ctx");
			if (ctx == null) {
				synchronized(session) {
					ctx = (AustinContext)session.getAttribute("ctx");
					if (ctx == null) {
					  ctx = new AustinContext();
					  session.setAttribute("ctx", ctx);
					}
				}
			}
            writeText(response, out, _wl_block21, _wl_block21Bytes);
            // For bidirectional-script locales the html tag gets a right-to-left direction
            // attribute.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                writeText(response, out, _wl_block22, _wl_block22Bytes);
            }
            writeText(response, out, _wl_block23, _wl_block23Bytes);
            fuzaoRequest = new FuzaoRequest(request);
            perf = 1;
            // A request carrying a trigo_login parameter initializes the context from the request
            // first, so the validity check below sees the result.
            trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
            if (null != trigoLogin) {
                ctx.initializeContextFromRequest(fuzaoRequest);
            }
            // An invalid security context ends the request here: a return URL is stored on the GUI
            // context, buffered output is dropped and the request is forwarded to the login page.
            if (!ctx.getSecurityContext().isValid()) {
                // The full request URL is kept as the forward target only for the secure-invoker
                // page or when a login parameter was sent; otherwise null is stored, which clears
                // any earlier target.
                if (ResourceList.PAGE_OBJ_SECURE_INVOKER != subMenu && null == trigoLogin) {
                    jspForwardURL = null;
                } else {
                    jspForwardURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
                }
                ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
                writeText(response, out, _wl_block24, _wl_block24Bytes);
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try {
                // Paired with FuzaoThread.unregisterThread in the outer finally, which runs even
                // when rendering throws.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // The perf log is reset and a "Page::" span is opened; the matching end call in
                // the finally block must use the same label built from the page URL.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // True only when the page is none of the exempt pages and the user lacks the view
                // action named after the page id. For a page id such as HELP_X, the action looked
                // up is "HELP_X__view".
                noPrivilege =
						(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
						 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
						 (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                 (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                 (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
                pageAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

                if ((noPrivilege || pageAustinOnly)) {
                    // Pages whose id starts with "HELP_" (indexOf returns 0) are rendered even
                    // without the privilege; any other page invalidates the context instead.
                    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                        ctx.setValid(false);
                    }
                }
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                ctx.getCompanyId();
                writeText(response, out, _wl_block26, _wl_block26Bytes);
                writeText(response, out, _wl_block27, _wl_block27Bytes);
                writeText(response, out, _wl_block28, _wl_block28Bytes);
                writeText(response, out, _wl_block29, _wl_block29Bytes);
                // Localized help intro text goes into the title cell opened at the end of
                // _wl_block29.
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
                writeText(response, out, _wl_block30, _wl_block30Bytes);
                // Search URL fills the form action attribute opened at the end of _wl_block30.
                out.print(String.valueOf(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH)));
                writeText(response, out, _wl_block31, _wl_block31Bytes);
                writeText(response, out, _wl_block32, _wl_block32Bytes);
                writeText(response, out, _wl_block33, _wl_block33Bytes);
                writeText(response, out, _wl_block34, _wl_block34Bytes);
                writeText(response, out, _wl_block35, _wl_block35Bytes);
                writeText(response, out, _wl_block36, _wl_block36Bytes);
                writeText(response, out, _wl_block37, _wl_block37Bytes);
                writeText(response, out, _wl_block38, _wl_block38Bytes);
                writeText(response, out, _wl_block39, _wl_block39Bytes);
                writeText(response, out, _wl_block40, _wl_block40Bytes);
                writeText(response, out, _wl_block41, _wl_block41Bytes);
                writeText(response, out, _wl_block42, _wl_block42Bytes);
                writeText(response, out, _wl_block43, _wl_block43Bytes);
                writeText(response, out, _wl_block44, _wl_block44Bytes);
                writeText(response, out, _wl_block45, _wl_block45Bytes);
                writeText(response, out, _wl_block46, _wl_block46Bytes);
                writeText(response, out, _wl_block47, _wl_block47Bytes);
                writeText(response, out, _wl_block48, _wl_block48Bytes);
                writeText(response, out, _wl_block49, _wl_block49Bytes);
                writeText(response, out, _wl_block50, _wl_block50Bytes);
                writeText(response, out, _wl_block51, _wl_block51Bytes);
                writeText(response, out, _wl_block52, _wl_block52Bytes);
            } catch (Throwable ex) {
				String localeCode = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
				String forwardUrl = "<script language=\"JavaScript\">\n" +
									"top.document.location.href = \"" +
								Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
									"?locale=" + localeCode +
									"\"\n" +
									"</script>\n";
				try {
					// Only throwables that are not AustinException are logged here;
					// AustinException instances go to the error page without a log entry at this
					// point.
					if (!(ex instanceof AustinException)) {
						Logger log = Logger.getLogger("jsp.footer");
						log.error("Not an AustinException", ex);
					}
					// When the exception_visible setting is exactly "true" and the context reports
					// isAustin, the redirect script is replaced by an error view built from the
					// full stack trace.
					if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
						CharArrayWriter          bout      = new CharArrayWriter(1000);
						PrintWriter              cpw       = new PrintWriter(bout);
						ex.printStackTrace(cpw);
						forwardUrl = UtilBean.showError(ctx,bout.toString());
						cpw.close();
					}
				} catch (Throwable e) {
				} finally {
					// Runs even if building the detailed error view fails, so the user always
					// receives either the redirect script or the error view.
					out.println(forwardUrl);
				}
			} finally {
			// Cleanup order matters: pending database work is cleaned up, the perf span is closed,
			// a transaction is started so the profile dump and any later work can be committed,
			// and commit or rollback ends it.
			try {
				ctx.getDBContext().cleanUp();
				ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
				ctx.getDBContext().useTransaction();

			    // The dump returns the id used in the profile analysis link.
			    int profileId = ctx.getPerfLog().dump();
	    		try {
				    // perf is set to 1 earlier, so only the PERF_POPUP session entry decides
				    // whether the link is shown. Failures while showing it are logged and do not
				    // stop the commit.
				    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perf != 0) {
							perfProfLink = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
				      perfProfLinkReady = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + perfProfLink + "'); return false;\"", false, null);
				      out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + perfProfLinkReady));
				    }
		    	} catch (Throwable e) {
		    		Logger log = Logger.getLogger("jsp.footer");
					log.error("Could not display popup", e);
		    	}
			    ctx.getDBContext().commit();
			  }
			  catch (Throwable ex)
			  {
			    // Any failure during cleanup, perf logging or commit rolls back the transaction;
			    // the error is printed and logged but not rethrown, so the page output is kept.
			    ctx.getDBContext().rollback();
			    ex.printStackTrace();
            Logger log = Logger.getLogger("jsp.footer");
			    log.error("Performance: rollback", ex);
			  }
			  finally
			  {
			    // Cleanup runs again whether the commit succeeded or not.
			    ctx.getDBContext().cleanUp();
			  }
			    // Runs after every path through the try, matching registerJSP.
			    FuzaoThread.unregisterThread();
			}
                // A forward target left on the GUI context while handling this request replaces
                // the rendered page. The ctx null check never fails here because ctx was assigned
                // earlier.
                if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
                    forwardParamsBuffer = new StringBuffer("");
                    jspForwardParamsMap = ctx.getGUIContext().getJSPForwardParams();
                    // Builds the query string in the map's iteration order: the first entry gets
                    // "?", the rest "&", and keys and values are appended without URL encoding.
                    // For example, entries a=1 and b=2 give "?a=1&b=2" or "?b=2&a=1", since
                    // HashMap order is not fixed.
                    if ( null!=jspForwardParamsMap && jspForwardParamsMap.size() > 0) {
                        int i = 0;
                        Iterator iterator = jspForwardParamsMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            entry = (Map.Entry)iterator.next();
                            key = (String)entry.getKey();
                            value = (String)entry.getValue();
                            if (i == 0) {
                                forwardParamsBuffer.append("?" + key + "=" + value + "");
                            } else {
                                forwardParamsBuffer.append("&" + key + "=" + value + "");
                            }
                            i++;
                        }
                    }
                    jspForwardURL = ctx.getGUIContext().getJSPForwardURL();
                    // Takes the UTF-8 bytes of the query string and reads them back as ISO-8859-1,
                    // so each byte becomes one char. A character such as é becomes two chars,
                    // which the forwarded request can decode again as UTF-8.
                    jspForwardParamstoEncode = new String (forwardParamsBuffer.toString().getBytes("UTF-8"), "ISO8859-1");
                    jspForwardURL += jspForwardParamstoEncode;
                    // The target is cleared before forwarding so it is not followed again on a
                    // later request that uses this session context.
                    ctx.getGUIContext().setJSPForwardURL(null);
                    // clear() works only while nothing has been flushed; it discards the rendered
                    // page so the forward starts with an empty buffer.
                    out.clear();
                    pageContext.forward(jspForwardURL);
                    return;
                }
                writeText(response, out, _wl_block53, _wl_block53Bytes);
                writeText(response, out, _wl_block54, _wl_block54Bytes);
                writeText(response, out, _wl_block55, _wl_block55Bytes);
        } catch (Throwable t) {
            // Any nested body writers are unwound back to the page's own writer before the
            // container's page-exception handling takes over.
            while ((out != null) && (out != jspOut)) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)(Object)pageContext).handlePageException(t);
        }
    }
}
