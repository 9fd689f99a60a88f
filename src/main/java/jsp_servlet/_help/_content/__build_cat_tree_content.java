/*
 * Renders a fixed HTML help page on building category trees, wrapped in the session, login,
 * access-check and error handling shared with the application's other pages. Each request reuses
 * or creates an AustinContext stored in the HTTP session under "ctx". If that context's security
 * context is not valid, the request is forwarded to the login page and nothing else runs.
 * Otherwise the page registers with FuzaoThread, opens a perf-log entry and writes its markup
 * through writeText, which sends pre-encoded ISO8859_1 byte arrays when the response charset
 * allows and plain strings otherwise. Cleanup then ends the perf entry, commits or rolls back the
 * DB context and unregisters the thread, and a forward set on the GUI context during rendering
 * replaces the page's output.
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
import java.util.Map;
import java.util.Set;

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
 * This class is an implementation of the <code>javax.servlet.Servlet</code>interface
 * that extends the <code>weblogic.servlet.jsp.JspBase</code> class.  This
 * class responds to a HTTP request by invoking the <code>_jspService</code>
 * method.
 *
 */
public final class __build_cat_tree_content extends JspBase implements StaleIndicator {


/* This method returns true if any of the dependent files or itself
 are modified.  This allows the JSP to automatically reload themselves
 when either they or any of their dependent files are changed on disk */

/**
 * The default variable containing the submenu parameter.  
 */
static int subMenu = ResourceList.HELP_SYSTEM_CATEGORY_TREE_BUILD;

/**
 * The cvsHeader variable containing: $Header: //depot/dev/release/5_3_2/FP003/public_html/help/content/build_cat_tree_content.jsp#1 $
 */
final static String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/content/build_cat_tree_content.jsp#1 $";

/**
 * The cvsTagName variable containing: $Name:  $
 */
final static String cvsTagName = "$Name:  $";

/**
 * Starts true and is set to false by getBytes when the ISO8859_1 charset is unavailable; after
 * that, writeText prints strings for the rest of the class's life. This field must stay declared
 * above the byte-array fields: static initializers run in textual order, so a later declaration
 * would reset it to true after getBytes had cleared it.
 */
private static boolean encodedBytesOk = true; // initially, true. We will try. May get overwritten

/**
 * Charset that getBytes uses to build every byte array below; the raw-byte path in writeText is
 * taken only when hasEncodingChanged accepts the response charset as compatible with it.
 */
private static final String originalEncoding = "ISO8859_1";

/**
 * Each byte array holds exactly the text of the string literal passed beside it in _jspService;
 * writeText sends either the bytes or the string, so editing one without the other makes the
 * output depend on the response charset.
 */
private static final byte[] getText0_SmOpDoc0usrok8 = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");

private static final byte[] getText1_SmOpDoc0usrok8 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr0 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr1 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr2 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr3 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr4 = getBytes("\n");

private static final byte[] getText0_SmOpDoc0usr7 = getBytes("\n\n");

private static final byte[] getText1_SmOpDoc0usr7 = getBytes("\n");

private static final byte[] getText0_SmOpDoc20 = getBytes("\n\n\n");

private static final byte[] getText0_SmOpDocusr1 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr1 = getBytes("\n");

private static final byte[] getText0_SmOpDocusr2 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr2a = getBytes("\n");

private static final byte[] getText1_SmOpDocusr2b = getBytes("\n");

private static final byte[] colorsInclude0 = getBytes("\n");

private static final byte[] colorsInclude1 = getBytes("\n");

private static final byte[] colorsInclude2 = getBytes("\n");

private static final byte[] usersecInclude0 = getBytes("\n\n");

private static final byte[] usersecInclude1 = getBytes("\n\n");

private static final byte[] usersecInclude2 = getBytes("\n\n\n");

/**
 * The html start tag is split across three arrays so that _jspService can insert the dir attribute
 * between them for right-to-left locales.
 */
private static final byte[] getText0_SmOpDocusr3 = getBytes("\n<html ");

private static final byte[] getText1_SmOpDocusr3 = getBytes(" dir=\"RTL\" ");

private static final byte[] getText2_SmOpDocusr3 = getBytes(">\n");

private static final byte[] createHTMLHead2include0 = getBytes("\n");

private static final byte[] createHTMLHead2include1 = getBytes("\n");

private static final byte[] createHTMLHead2include2 = getBytes("\n\n");

private static final byte[] createHTMLHead2include3 = getBytes("\n");

private static final byte[] createHTMLHead2include4 = getBytes("\n");

/**
 * Ends just inside a bold title cell; _jspService prints the localized help intro directly after
 * this chunk, before getText0_SmOpDocco2 closes the tag.
 */
private static final byte[] getText0_SmOpDocco1 = getBytes("\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>");

/**
 * Ends inside the search form's action attribute, so the help search URL printed next becomes that
 * attribute's value, and getText0_SmOpDocco3 closes the quote.
 */
private static final byte[] getText0_SmOpDocco2 = getBytes("</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='");

private static final byte[] getText0_SmOpDocco3 = getBytes("'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>");

private static final byte[] getText0_SmOpDocco4 = getBytes("\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Building Category Trees</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n<br>\nCategory Trees (or Taxonomies) are used in Trigo with catalogs as a way to classify the items that are stored within it.\nYou might think of it the same way that the library has books placed in certain areas of the building, such as \"Non-Fiction\",\n\"Reference\" and \"Periodicals.\"  The books are classified in a way that makes them easier to browse, both for the library\npatrons and for the librarians.  In the same way that a librarian uses this categorization scheme, Trigo provides users with\nthe tools to build and modify multiple category trees to help them organize the items stored within their catalogs.\n<br>\n<br>\nTo build a category tree, follow these simple steps:\n      <ul>\n\t    <li>Click on the Content Mgmt module tab</li>\n      \t<li>Click on the Content component</li>\n      \t<li>Click on the Category Tree Console link</li>\n      \t<li>Click on the \"new\" button</li>\n      \t<li>Type in the name of the new tree in the space provided and click on \"create category tree.\"</li>\n      </ul>\nTo begin adding to the new category tree, go back to the Category Tree Console and click on the modify icon next to the\nname of category tree you just created.  After having followed those steps, you should see something similar to the screen\nshown below.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build1.jpg' width=\"640\" height=\"754\">\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\nThe top portion of the Category Tree Modification screen provides the user with 6 different functions to manipulate the\ncategory tree structure.  The functions and their effects are:\n      <ul>\n\t    <li>Add - adds a new category</li>\n      \t<li>Move - moves an existing category to a new location within the category tree</li>\n      \t<li>Copy - copies an existing category to a new location within the category tree</li>\n      \t<li>Delete - deletes an existing category</li>\n      \t<li>Delink - deletes a category that exists as a copy from one of the locations to which it was copied</li>\n      </ul>\nUsing the functions listed above, a category tree can be manipulated as the user sees fit.  For each of these functions,\nplease note that the names of selected category names cannot be entered manually.  Only by clicking on the text next\nto the empty field where the category name should be entered will allow the user to populate these fields.  By clicking\non the text next to the empty field, such as the link \"parent category\" for the \"add\" function, for example, the user can\nselect the name of an existing category that the new category will be added to, and this name will be automatically\npopulated in the field in question.  From there, the user would enter the name of the new category in the \"name\" field,\nand click on the add icon to add the new category.\n<br>\n<br>\nThe bottom portion of this screen is dedicated to giving the user a good overview and feel as to what a category tree\nlooks like and how the entire category tree is structured. The view of the category tree is initially collapsed, meaning\nthat any categories underneath the root categories cannot be viewed. The user can view all of the subcategories found\ndirectly underneath a category by clicking the expand button which can be found immediately to the left of the category\nname itself. The expand button will not appear next to a category name if there aren't any subcategories underneath\nthat category. Please refer to the figure below for more detail.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build2.jpg' width=\"469\" height=\"522\">\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\nBy clicking on the view details icon next to any of the category names, the user can view and create new category\nspecifications, as well as view and create category-specific attributes for that category. When clicking on this icon,\nthe user would see the screen found in the figure below. For more information on category attributes and category-specific\nattributes, <a href=\"category_attributes_content_help.jsp\">click here</a>.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build3.jpg' width=\"783\" height=\"408\">\n    </td>\n  </tr>\n</table>\n\n");

private static final byte[] getText0_SmOpDocusr4 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr4 = getBytes("\n");

private static final byte[] getText0_SmOpDocusr5 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr5 = getBytes("\n");

private static final byte[] getText0_SmOpDocusr6 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr6 = getBytes("\n");

private static final byte[] getText0_SmOpDocusr7 = getBytes("\n");

private static final byte[] getText0_SmOpDocuxc = getBytes("\n\n\n\n            <p>&nbsp;</p>\n");

private static final byte[] getText0_SmOpDocusr8 = getBytes("\n");

private static final byte[] getText1_SmOpDocusr8 = getBytes("\n");

private static final byte[] usersecInclude36 = getBytes("\n");

private static final byte[] usersecInclude37 = getBytes("\n");

private static final byte[] usersecInclude38 = getBytes("\n");

private static final byte[] usersecInclude39 = getBytes("\n");

private static final byte[] usersecInclude40 = getBytes("\n");

private static final byte[] usersecInclude41 = getBytes("\n");

private static final byte[] usersecInclude42 = getBytes("\n");

private static final byte[] usersecInclude43 = getBytes("\n");

private static final byte[] usersecInclude44 = getBytes("\n");

private static final byte[] getText0_SmOpDoc35usrfoot = getBytes("\n\n");

private static final byte[] trigoFooterJSInclude0 = getBytes("\n");

private static final byte[] trigoFooterJSInclude1 = getBytes("\n");

private static final byte[] getText0_SmOpDoc35usrok8 = getBytes("\n");

/**
 * Returns true at the first of five resources, the page and four includes, that the servlet
 * context reports as stale against the recorded timestamp, version string and time zone. The
 * servlet context is cast to StaleChecker, so a context that does not implement it raises
 * ClassCastException here.
 */
public boolean _isStale() {

        StaleChecker sc = (StaleChecker) 
        getServletConfig().getServletContext();
        Object c = null;
        long lastModified = 0;
        // The page's own path is checked first; the remaining checks short-circuit in the same
        // way, so the order affects only how many checks run, not the result.
        if (sc.isResourceStale("/help/content/build_cat_tree_content.jsp",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
	1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/help/help_header.jsp.include",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/help/help_footer.jsp.include",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
	1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
}

/**
 * Same five checks as _isStale but against a caller-supplied checker, so it works without an
 * instance; the two lists must be kept identical or the two answers can differ.
 */
public static boolean _staticIsStale(StaleChecker sc) {

        Object c = null;
        long lastModified = 0;
        if (sc.isResourceStale("/help/content/build_cat_tree_content.jsp",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
	1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/help/help_header.jsp.include",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/help/help_footer.jsp.include",
	1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
	1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
}



/**
 * Example: with response charset "ISO-8859-1" the precomputed bytes go straight to the ByteWriter;
 * with "UTF-8" the string is printed and the writer encodes it itself. The byte path casts out to
 * ByteWriter, so it relies on the page context handing back a writer of that type.
 */
private static void writeText(ServletResponse sr, JspWriter out, String s, byte[] b)
  throws IOException
{
  // Checking encodedBytesOk first also keeps null arrays from getBytes away from ByteWriter.write.
  if (encodedBytesOk && !hasEncodingChanged(sr))
    ((ByteWriter) out).write(b, s);
  else
    out.print(s);
}

/**
 * Returns false only for the four listed charset names; any other name, including a null charset,
 * returns true and sends writeText down the print path.
 */
private static boolean hasEncodingChanged(ServletResponse sr) {
  String encoding = sr.getCharacterEncoding();

  if ( "ISO-8859-1".equals(encoding)
    || "Cp1252".equals(encoding)
    || "ISO8859_1".equals(encoding)
    || "ASCII".equals(encoding)  // since ASCII is a subset, it, oddly, works.
    )
    return false;

  if ("ISO8859_1".equals(encoding))
    return false;

  // we don't know what it is - but it's not any of the above, so we must have been reset to a new encoding.
  return true;
}

/**
 * On an unsupported charset it clears encodedBytesOk and returns null, so the calling field is
 * null; that is harmless only because writeText then never touches the byte arrays.
 */
private static byte[] getBytes(String s) {
  try {
    return s.getBytes(originalEncoding);
  }
  catch (UnsupportedEncodingException e) {
    // don't use the bytes in the output.
    encodedBytesOk = false;
    return null;
  }
}




/**
 * Handles one request in a fixed order: context lookup, optional login initialization, validity
 * check with forward to login, rendering inside a try whose catch writes an error redirect script,
 * cleanup in a finally, a pending forward, then the footer.
 */
public void _jspService(HttpServletRequest request,
		    HttpServletResponse response)
	throws IOException, ServletException
{
    getServletConfig().getServletContext();
    Object page = this;
    // Requests a session and an 8192-character buffer with autoflush; the out.clear calls before
    // each forward can discard output only while it is still in this buffer, since clear throws
    // IOException once content has been flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so the outer catch can pop any nested body writers back down to it
    // before handling the exception.
    JspWriter _jspx_out = out;
    // Passing true creates a session when none exists, so the getAttribute calls below always have
    // a session.
    HttpSession session = request.getSession(true);

    try {
            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", getText0_SmOpDoc0usrok8);
writeText(response, out, "\n", getText1_SmOpDoc0usrok8);
writeText(response, out, "\n", getText0_SmOpDoc0usr0);
writeText(response, out, "\n", getText0_SmOpDoc0usr1);
writeText(response, out, "\n", getText0_SmOpDoc0usr2);
writeText(response, out, "\n", getText0_SmOpDoc0usr3);
writeText(response, out, "\n", getText0_SmOpDoc0usr4);
writeText(response, out, "\n\n", getText0_SmOpDoc0usr7);
writeText(response, out, "\n", getText1_SmOpDoc0usr7);
writeText(response, out, "\n\n\n", getText0_SmOpDoc20);
writeText(response, out, "\n", getText0_SmOpDocusr1);
writeText(response, out, "\n", getText1_SmOpDocusr1);
writeText(response, out, "\n", getText0_SmOpDocusr2);
writeText(response, out, "\n", getText1_SmOpDocusr2a);
writeText(response, out, "\n", getText1_SmOpDocusr2b);
writeText(response, out, "\n", colorsInclude0);
writeText(response, out, "\n", colorsInclude1);
writeText(response, out, "\n", colorsInclude2);
writeText(response, out, "\n\n", usersecInclude0);

// Response headers are set while output is still buffered, before anything has been committed to
// the client.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out, "\n\n", usersecInclude1);
writeText(response, out, "\n\n\n", usersecInclude2);

// first, copy the request to a better WL impl, modify it for pass through,
// then consume the trigo_login, if present then parse the next page.

AustinContext austin_ctx = null;

    // Double-checked under a lock on the session so that two concurrent requests in one session
    // create and store a single AustinContext instead of each making its own.
    austin_ctx = (AustinContext) session.getAttribute("ctx");
    if (austin_ctx == null) {
        synchronized (session) {
            austin_ctx = (AustinContext) session.getAttribute("ctx");
            if (austin_ctx == null) {
                austin_ctx = new AustinContext();
                session.setAttribute("ctx", austin_ctx);
            }
        }
    }

writeText(response, out, "\n<html ", getText0_SmOpDocusr3);

    // right-to-left locales get dir="RTL" on the html tag
    if (LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())) {
writeText(response, out, " dir=\"RTL\" ", getText1_SmOpDocusr3);
    }

writeText(response, out, ">\n", getText2_SmOpDocusr3);

// Parameters and the request URI are read from this wrapper rather than from the raw request for
// the rest of the method.
HttpServletRequest wlReq = new FuzaoRequest((HttpServletRequest) request);

// Never changes in this method, so the profile popup in the cleanup block depends only on the
// PERF_POPUP session entry.
boolean perfPopup = true;

// Stays null when the parameter is missing (checkString's default), which skips re-initializing
// the context below.
String trigoLogin = StringUtils.checkString(wlReq.getParameter("trigo_login"), null);

// Only a request carrying trigo_login re-initializes the context from the request; this happens
// before the validity check so that a login in the same request can make the security context
// valid.
if (null != trigoLogin) {
	austin_ctx.initializeContextFromRequest(wlReq);
}

// An invalid security context ends the request here, before registerJSP and the perf-log begin, so
// the cleanup block further down does not run for this path.
if (!austin_ctx.getSecurityContext().isValid()) {

    String forwardURL = null;
    // The return URL is kept only for the secure-invoker page or a login request; otherwise null
    // is stored, clearing any earlier forward URL. Example: a request to the page with query
    // "trigo_login=x" stores the request URI plus "?trigo_login=x".
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
        trigoLogin != null) {
        forwardURL = wlReq.getRequestURI()+"?"+wlReq.getQueryString();
    }

    austin_ctx.getGUIContext().setJSPForwardURL(forwardURL);
    
    writeText(response, out, "\n", createHTMLHead2include0);
// Drops the buffered whitespace so the forward starts from an empty response.
out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}

try {

    // Registration and the perf-log begin happen inside the try so that the finally below can end
    // the same "Page::" entry and unregister the thread whatever happens during rendering.
    FuzaoThread.registerJSP(austin_ctx.getPageURL(subMenu));
    austin_ctx.getPerfLog().reset();
    austin_ctx.getPerfLog().begin("Page::" + austin_ctx.getPageURL(subMenu));

    // check for access to this page

    boolean checkAccess = (
                subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                !austin_ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austin_ctx.getPageId(subMenu) + "__view")) &&
                subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && 
                subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

    // False only when the page is flagged Austin-only and the context reports it is not Austin.
    boolean checkAustinOnly = !austin_ctx.getPageAustinOnlyFlag(subMenu) || austin_ctx.isAustin();

    // indexOf equal to 0 means the page id starts with "HELP_", so help pages are never marked
    // invalid here even when the checks above fail; other pages only get the context flag set, and
    // rendering continues either way.
    if ((checkAccess || !checkAustinOnly) &&
        austin_ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
        austin_ctx.setValid(false);
    }

    // Records this page's sub-menu on the GUI context for later use in the same session.
    austin_ctx.getGUIContext().setCurrentSubMenu(subMenu);

    austin_ctx.getCompanyId();

writeText(response, out, "\n\n", createHTMLHead2include2);
writeText(response, out, "\n", createHTMLHead2include3);
writeText(response, out, "\n", createHTMLHead2include4);

 // Localized title text, printed without escaping into the bold title cell opened by the next
 // chunk.
 String helpintro = austin_ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString(); 

writeText(response, out, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", getText0_SmOpDocco1);
 out.print(String.valueOf(helpintro)); 
   
writeText(response, out, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", getText0_SmOpDocco2);
 // Fills the form action attribute left open by the previous chunk with the help search page URL.
 out.print(String.valueOf(HelpTools.getURL(austin_ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH))); 
   
writeText(response, out, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", getText0_SmOpDocco3);

// The main body of the help page: fixed English text and three screenshots, with no values from
// the request.
writeText(response, out, "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Building Category Trees</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n<br>\nCategory Trees (or Taxonomies) are used in Trigo with catalogs as a way to classify the items that are stored within it.\nYou might think of it the same way that the library has books placed in certain areas of the building, such as \"Non-Fiction\",\n\"Reference\" and \"Periodicals.\"  The books are classified in a way that makes them easier to browse, both for the library\npatrons and for the librarians.  In the same way that a librarian uses this categorization scheme, Trigo provides users with\nthe tools to build and modify multiple category trees to help them organize the items stored within their catalogs.\n<br>\n<br>\nTo build a category tree, follow these simple steps:\n      <ul>\n\t    <li>Click on the Content Mgmt module tab</li>\n      \t<li>Click on the Content component</li>\n      \t<li>Click on the Category Tree Console link</li>\n      \t<li>Click on the \"new\" button</li>\n      \t<li>Type in the name of the new tree in the space provided and click on \"create category tree.\"</li>\n      </ul>\nTo begin adding to the new category tree, go back to the Category Tree Console and click on the modify icon next to the\nname of category tree you just created.  After having followed those steps, you should see something similar to the screen\nshown below.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build1.jpg' width=\"640\" height=\"754\">\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\nThe top portion of the Category Tree Modification screen provides the user with 6 different functions to manipulate the\ncategory tree structure.  The functions and their effects are:\n      <ul>\n\t    <li>Add - adds a new category</li>\n      \t<li>Move - moves an existing category to a new location within the category tree</li>\n      \t<li>Copy - copies an existing category to a new location within the category tree</li>\n      \t<li>Delete - deletes an existing category</li>\n      \t<li>Delink - deletes a category that exists as a copy from one of the locations to which it was copied</li>\n      </ul>\nUsing the functions listed above, a category tree can be manipulated as the user sees fit.  For each of these functions,\nplease note that the names of selected category names cannot be entered manually.  Only by clicking on the text next\nto the empty field where the category name should be entered will allow the user to populate these fields.  By clicking\non the text next to the empty field, such as the link \"parent category\" for the \"add\" function, for example, the user can\nselect the name of an existing category that the new category will be added to, and this name will be automatically\npopulated in the field in question.  From there, the user would enter the name of the new category in the \"name\" field,\nand click on the add icon to add the new category.\n<br>\n<br>\nThe bottom portion of this screen is dedicated to giving the user a good overview and feel as to what a category tree\nlooks like and how the entire category tree is structured. The view of the category tree is initially collapsed, meaning\nthat any categories underneath the root categories cannot be viewed. The user can view all of the subcategories found\ndirectly underneath a category by clicking the expand button which can be found immediately to the left of the category\nname itself. The expand button will not appear next to a category name if there aren't any subcategories underneath\nthat category. Please refer to the figure below for more detail.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build2.jpg' width=\"469\" height=\"522\">\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\nBy clicking on the view details icon next to any of the category names, the user can view and create new category\nspecifications, as well as view and create category-specific attributes for that category. When clicking on this icon,\nthe user would see the screen found in the figure below. For more information on category attributes and category-specific\nattributes, <a href=\"category_attributes_content_help.jsp\">click here</a>.\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <img src='../images/content/Cat_Tree_Build3.jpg' width=\"783\" height=\"408\">\n    </td>\n  </tr>\n</table>\n\n", getText0_SmOpDocco4);

writeText(response, out, "\n", getText0_SmOpDocusr4);
writeText(response, out, "\n", getText1_SmOpDocusr4);
writeText(response, out, "\n", getText0_SmOpDocusr5);
writeText(response, out, "\n", getText1_SmOpDocusr5);
writeText(response, out, "\n", getText0_SmOpDocusr6);
writeText(response, out, "\n", getText1_SmOpDocusr6);
writeText(response, out, "\n", getText0_SmOpDocusr7);
writeText(response, out, "\n\n\n\n            <p>&nbsp;</p>\n", getText0_SmOpDocuxc);
writeText(response, out, "\n", getText0_SmOpDocusr8);
writeText(response, out, "\n", getText1_SmOpDocusr8);
writeText(response, out, "\n", usersecInclude36);
writeText(response, out, "\n", usersecInclude37);
writeText(response, out, "\n", usersecInclude38);
writeText(response, out, "\n", usersecInclude39);
writeText(response, out, "\n", usersecInclude40);
writeText(response, out, "\n", usersecInclude41);
writeText(response, out, "\n", usersecInclude42);
writeText(response, out, "\n", usersecInclude43);
writeText(response, out, "\n\n", getText0_SmOpDoc35usrfoot);
writeText(response, out, "\n", usersecInclude44);

} catch (Throwable woppie) {

  String errorMessage = StringUtils.checkString(austin_ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  String script = "<script language=\"JavaScript\">\n"
                + "top.document.location.href = \""+ Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +"?locale="+ errorMessage +"\"\n"
                + "</script>\n";

     // Logs throwables that are not AustinException and, when the exception_visible setting is
     // "true" and the context is Austin, swaps the redirect script for a page showing the stack
     // trace; the finally prints whichever script is current.
     try {

        // Announce the error.
        if (!(woppie instanceof AustinException))
            Logger.getLogger("jsp.footer").error("Not an AustinException", woppie);

        // Display error string to the screen.
        if ("true".equals(Configuration.getValue("exception_visible","")) && austin_ctx.isAustin()) {

            // The 1000-character figure is only the initial capacity; the writer grows to hold any
            // stack trace.
            CharArrayWriter cOut = new CharArrayWriter(1000);
            PrintWriter pWriter = new PrintWriter(cOut);
            woppie.printStackTrace(pWriter);
            script = UtilBean.showError(austin_ctx,cOut.toString());
            pWriter.close();
        }
    }
    catch (Throwable catchWoppie) {
        // To prevent woppie from nesting itself we simply drop any throwables found here and leave the user with the redirect script.
    } finally {
        out.println(script);
    }
} finally {
    // Runs after success or after the catch above: it ends the perf entry begun at registration
    // with the same "Page::" key, dumps the profile, optionally shows the popup and commits. Any
    // failure rolls back and logs, and cleanUp runs again in the inner finally so the DB context
    // is released on both paths.
    try {
        austin_ctx.getDBContext().cleanUp();
        austin_ctx.getPerfLog().end("Page::" + austin_ctx.getPageURL(subMenu));
    
        austin_ctx.getDBContext().useTransaction();
        // The probe id returned by the dump becomes the profile_id in the popup link below.
        int probeId = austin_ctx.getPerfLog().dump();
        
        try {
            // Example: with PERF_POPUP set in the session and probe id 42, the link points to the
            // profile analysis page with "?profile_id=42".
            if (null != austin_ctx.getSessionContext().getFromSession("PERF_POPUP") && perfPopup) {
                String profileLink = Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + probeId;
                String onClick = "onClick=\"openTrigoPopupWin('"+profileLink+"'); return false;\"";
                String jscriptText = UtilBean.getSubmitButtonJS(austin_ctx, "<b><u> Page Profile </u></b>", onClick, false, null);
                out.println(UtilBean.showResult(austin_ctx,"Profile info for " + probeId + " ready at " + jscriptText));

            }
        } 
        catch(Throwable showPopupWoppie) {
            // A popup failure is logged here so it cannot skip the commit that follows.
            Logger.getLogger("jsp.footer").error("Could not display popup", showPopupWoppie);  
        }
        
        austin_ctx.getDBContext().commit();

    }
    catch(Throwable commitWoppie) {
        austin_ctx.getDBContext().rollback();
        commitWoppie.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", commitWoppie);
    } finally {
            austin_ctx.getDBContext().cleanUp();
      }
    // Paired with registerJSP; it runs after the DB work whether that committed or rolled back.
    FuzaoThread.unregisterThread();
}

// A forward requested on the GUI context while the page rendered replaces the page: its parameters
// are appended, the stored URL is cleared and the buffered output is discarded before forwarding.
if (null != austin_ctx	&& null != austin_ctx.getGUIContext() && austin_ctx.getGUIContext().isJSPForwardSet()) {
    // Builds "?k1=v1&k2=v2" from the forward parameters, the first entry taking "?" and each later
    // one "&"; the order follows HashMap iteration, and keys and values are appended as they are.
    StringBuffer sbParamList = new StringBuffer("");
    HashMap forwardParams = austin_ctx.getGUIContext().getJSPForwardParams();
    if (null != forwardParams && forwardParams.size() > 0) {
        int count = 0;
        for (Map.Entry entry : (Set<Map.Entry>) forwardParams.entrySet()) {
           String sKey = (String)entry.getKey();
           String sValue = (String)entry.getValue();
            //first param will have question mark in beginning
           if (count == 0) {
               sbParamList.append("?"+sKey+"="+sValue+"");
           } else {
               sbParamList.append("&"+sKey+"="+sValue+"");   
           }
           count++;
        }
    }

    // The parameter string is turned into UTF-8 bytes and read back as ISO8859-1, so each
    // non-ASCII character becomes one character per UTF-8 byte; for example "é" becomes the two
    // characters "Ã©", while plain ASCII passes through unchanged.
    String forwardURL = austin_ctx.getGUIContext().getJSPForwardURL() + new String((sbParamList.toString()).getBytes("UTF-8"),"ISO8859-1");
    // Cleared so that the next request using this context does not forward again.
    austin_ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();

    // The return after forwarding skips the footer writes below.
    pageContext.forward(forwardURL);
    return;
}

// Footer text is written only when no forward took place.
writeText(response, out, "\n", trigoFooterJSInclude0);
writeText(response, out, "\n", trigoFooterJSInclude1);
writeText(response, out, "\n", getText0_SmOpDoc35usrok8);

} catch (Throwable t) {
  // Unwinds any body writers pushed onto the page context so that exception handling works with
  // the original writer saved in _jspx_out.
  while((out != null) && (out != _jspx_out)) {
    out = pageContext.popBody();
  }
  ((PageContextImpl) pageContext).handlePageException(t);
}
}

}
