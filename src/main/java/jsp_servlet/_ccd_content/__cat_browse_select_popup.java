/*
 * Serves a popup page for browsing a catalog and either picking an item or handing the window to a
 * caller-supplied widget, after making sure the session has a context, a valid login and access to
 * the page. The request path runs through _jspService: it gets or creates the session's "ctx" and
 * sends the user to the login page or the no-privilege page when needed; otherwise it writes the
 * page's HTML and script. Static text goes out through _writeText, which uses byte arrays built by
 * _getBytes when the class loads, and falls back to printing the text when the static flag
 * _WL_ENCODED_BYTES_OK is false or the response encoding is not Latin-1 compatible. A finally
 * block always cleans up the context's database state, closes the page's performance log and
 * commits or rolls back. Afterwards, any forward URL stored in the GUI context is followed with
 * its parameters appended. _isStale and _staticIsStale tell the container when the page or one of
 * its three included files has changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum;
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
import com.ibm.ccd.modules.common.LeftPane;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * 
 * Compiled servlet for /ccd_content/cat_browse_select_popup.jsp
 * 
 */

public final class __cat_browse_select_popup
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    public __cat_browse_select_popup()
    {
    }

    /**
     * Identifies this page to the context. Its page id, page URL, perf log label, access checks
     * and current sub-menu are all derived from this one constant.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT_POPUP;
    /**
     * Declared before the static byte-array fields, so this true is in place before their
     * _getBytes initializers run and can clear it.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset name passed to String.getBytes by _getBytes; ISO8859_1 is Java's alias for
     * ISO-8859-1.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Reports true as soon as any one of four resources is stale: the page itself or one of its
	 * three included files. Each check passes the resource path and the long value recorded for it
	 * to the container's StaleChecker.
	 */
	public boolean _isStale() {
		// Relies on the servlet context also implementing StaleChecker; the cast fails otherwise.
		final weblogic.servlet.jsp.StaleChecker checker =
			(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
			if (checker.isResourceStale("/ccd_content/cat_browse_select_popup.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
		return false;
	}
	/**
	 * Makes the same four checks as _isStale, in the same order, but with a checker supplied by
	 * the caller, so no servlet instance is needed.
	 */
	public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
			if (checker.isResourceStale("/ccd_content/cat_browse_select_popup.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
			if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
				return true;
		return false;
	}
	
	/**
	 * Writes one static text block. The precomputed bytes are used only when encoding them
	 * succeeded at class load and the response encoding still matches them; otherwise the String
	 * is printed and the writer encodes it.
	 */
	private static void _writeText(javax.servlet.ServletResponse resp,javax.servlet.jsp.JspWriter out, String str, byte[] byteArr) throws java.io.IOException {
	    // The cast to ByteWriter is reached only on this branch, so it depends on the page's
	    // JspWriter being that container type.
	    if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
		 ((weblogic.servlet.jsp.ByteWriter) out).write(byteArr,str);
	    } else {
		 out.print(str);
	    }
	}
	/**
	 * Returns false only for four charset names whose output matches the precomputed ISO-8859-1
	 * bytes for this text. Any other name returns true. A null encoding also returns true, because
	 * every equals test is made on a literal.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {	  
	    java.lang.String respEnc = resp.getCharacterEncoding();
	    // Encodings compatible with the precomputed Latin-1 bytes
	    if("ISO-8859-1".equals(respEnc) || "Cp1252".equals(respEnc) || "ISO8859_1".equals(respEnc) || "ASCII".equals(respEnc) )
		return false;
	    else if("ISO8859_1".equals(respEnc))
		return false;
	    else
		return true;
	  }
	/**
	 * Encodes a text block at class load. On UnsupportedEncodingException it returns null and
	 * clears the shared flag, so every later _writeText call prints the String and never touches
	 * the null array.
	 */
	private static byte[] _getBytes(String chars) {
	    try {
		return chars.getBytes(_WL_ORIGINAL_ENCODING);
	    } catch(java.io.UnsupportedEncodingException uee) {
		_WL_ENCODED_BYTES_OK = false;
		return null;
	    }
	}
	
	/**
	 * Produces the whole response. It resolves the session context, gates on login and page
	 * access, writes the popup markup, reports errors as a redirect script, and finishes by
	 * committing the page's work and following any stored forward.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	  throws java.io.IOException, ServletException
	{
	    getServletConfig().getServletContext();
	    // Arguments are no error page, session required, an 8192-char buffer and autoflush. Output
	    // stays in the buffer until it fills, which is what lets headers be set and out.clear() be
	    // called later.
	    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
		this, request, response, null, true, 8192, true);    
	    JspWriter out = pageContext.getOut();           
	    // Kept so the outer catch can pop any nested body writers back to this one before handing
	    // the exception to the page context.
	    JspWriter _originalJspWriter = out;
	    // Passing true creates a session when none exists, so session is never null when "ctx" is
	    // read and stored.
	    HttpSession session = request.getSession( true);    
	//
	// Html Header
	//
	try
	{
		// This banner and the blank blocks are written before the response headers are set. That
		// still works because the 8192-char buffer has not been flushed yet.
		_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n", _wl_block0Bytes);
		_writeText(response, out, "\n", _wl_block1Bytes);
		_writeText(response, out, "\n", _wl_block2Bytes);
		_writeText(response, out, "\n", _wl_block3Bytes);
		_writeText(response, out, "\n", _wl_block4Bytes);
		_writeText(response, out, "\n", _wl_block5Bytes);
		_writeText(response, out, "\n", _wl_block6Bytes);
		_writeText(response, out, "\n", _wl_block7Bytes);
		_writeText(response, out, "\n", _wl_block8Bytes);
		_writeText(response, out, "\n", _wl_block9Bytes);
		_writeText(response, out, "\n", _wl_block10Bytes);
		_writeText(response, out, "\n", _wl_block11Bytes);
		_writeText(response, out, "\n", _wl_block12Bytes);
		_writeText(response, out, "\n", _wl_block13Bytes);
		_writeText(response, out, "\n", _wl_block14Bytes);
		_writeText(response, out, "\n\n", _wl_block15Bytes);
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		_writeText(response, out, "\n\n", _wl_block16Bytes);
		_writeText(response, out, "\n\n\n", _wl_block17Bytes);
	    // Declare context                 
	    AustinContext ctx = null;
	    // The unlocked read handles the common case. The null path rechecks under the session
	    // lock, so two concurrent requests of one session do not both create and store a new
	    // context.
	    ctx     = (AustinContext)session.getAttribute("ctx");
	    if (ctx == null) 
	    {
		 synchronized (session) 
		 {         
		    ctx = (AustinContext)session.getAttribute("ctx");
		    if (ctx == null)
		    {
			 ctx = new AustinContext();
			 session.setAttribute("ctx", ctx);
		    }         
		 }
	    } // End context declare    
		_writeText(response, out, "\n<html ", _wl_block18Bytes);
// Adds dir="RTL" to the html tag when the context locale belongs to a bidirectional region.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
		_writeText(response, out, " dir=\"RTL\" ", _wl_block19Bytes);
}
		_writeText(response, out, ">\n", _wl_block20Bytes);
//
// Initialize context from the request if a login parameter is present
//
HttpServletRequest reqFuzao = new FuzaoRequest(request);
// Stays null unless StringUtils.checkString yields a value for the "trigo_login" parameter of the
// wrapped request. A non-null value makes the context initialize itself from that request before
// the login check.
String portalLogin = null;
portalLogin = StringUtils.checkString(
    reqFuzao.getParameter("trigo_login"),
    null); 
if (null != portalLogin) {
    ctx.initializeContextFromRequest(reqFuzao);
}
// An invalid security context ends the request here with a forward to the login page. This path
// returns before the try at 192, so the finally cleanup and FuzaoThread.unregisterThread below do
// not run for it.
if (!ctx.getSecurityContext().isValid()) 
{
    // Save the requested page url in the context when the page is
    // the secure invoker or was reached via a login parameter
    String url = null;        
    // A URL is saved only for the secure-invoker page or when a login parameter came in. In every
    // other case null is stored, which replaces any earlier forward URL.
    if( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != portalLogin)
    {
	// Rebuilds the requested address as URI, "?", query string; for example "/p.jsp" and "a=1"
	// give "/p.jsp?a=1".
	url = new StringBuffer().append(
	    reqFuzao.getRequestURI()).append("?").append(
		reqFuzao.getQueryString()).toString();
    }
    ctx.getGUIContext().setJSPForwardURL( url);

		_writeText(response, out, "\n", _wl_block21Bytes);
    // Discards the buffered banner text so the login page starts with an empty body. This must
    // happen while the buffer is unflushed, since clear() throws once output has been sent.
    out.clear();
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
// Define performance vars
int pagePerfProfileId = -1;
// Gates only the "Page Profile" link written in the finally block; collection and dump of the perf
// log happen regardless.
boolean isPagePerfEnabled = true;  // Set to false if you do not want to profile the page.
// Everything from here on is covered by the catch, which prints an error redirect. The finally
// always ends the perf log, settles the database work and unregisters the thread, even after the
// forward-and-return at 213.
try {
    // Paired with FuzaoThread.unregisterThread in the finally block below.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // Start page performance collection
    ctx.getPerfLog().reset();  // Clear anything that was logged.
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    // True only when subMenu is none of the exempt pages and the security context lacks the view
    // action. The action name is the page id plus "__view"; for example id "X" gives "X__view".
    // Because && short-circuits, hasAccess is not called for the no-privilege or sign-out page.
    boolean accessDenied = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
		         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
					   !ctx.getSecurityContext().hasAccess(
						   ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
		         subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
		         subMenu != ResourceList.PAGE_OBJ_RENDERER &&
		         subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
		         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    // True when the context marks this page as limited to ctx.isAustin() and the current context
    // is not.
    boolean theForbiddenFlag = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin() ;
    // A denied or restricted page marks the context invalid and goes to the no-privilege page.
    // Pages whose id starts with "HELP_" are never marked.
    if((accessDenied || (theForbiddenFlag)) &&
       ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
	// The context is marked invalid before the forward, and the finally block still runs before
	// the return completes.
	ctx.setValid(false);
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
	return;
    }
    // Records this page as the current sub-menu in the GUI context before any page markup is
    // written.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);     
    ctx.getCompanyId();
		_writeText(response, out, "\n\n", _wl_block23Bytes);
		_writeText(response, out, "\n", _wl_block24Bytes);
		_writeText(response, out, "\n", _wl_block25Bytes);
		// Menu library scripts and skins; the inline script sets a 250 ms show and close delay for
		// menus.
		_writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block26Bytes);
		_writeText(response, out, "\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n\n<script src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/utils_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalogExplorerNode_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/HierarchyListView_js_include.jsp\"></script>\n\n<!--i18n_end -->\n\n", _wl_block27Bytes);
String ctgName = "";
// A missing ctgName parameter becomes "", which is then passed to the item-picker title and to
// setCtg as an empty name.
ctgName = StringUtils.checkString(reqFuzao.getParameter("ctgName"), "");
		_writeText(response, out, "\n<html ", _wl_block28Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
		_writeText(response, out, " dir=\"RTL\" ", _wl_block29Bytes);
}
		// Client-side title choice: widget.title if set; otherwise the localized
		// category-selection title when toolName is "CategorySelectionTool", else "Custom Tool".
		// With no widget, the item-picker message built from ctgName is used.
		_writeText(response, out, ">\n<head>\n   <script>\n    var widget = window.dialogArguments.widget;\n    var title;\n\n    if (widget)\n    {\n        if (widget.title)\n        {\n            title = widget.title;\n        }\n        else\n        {\n            if (widget.toolName == \"CategorySelectionTool\")\n            {\n                title = \"", _wl_block30Bytes);
		// Escaped for JavaScript because the message is written inside a double-quoted script
		// string.
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_SELECTION_TOOL))));
		_writeText(response, out, "\";\n            }\n            else\n            {\n                title = \"Custom Tool\";\n            }\n        }\n    }\n    else\n    {\n        title = \"", _wl_block31Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATEGORY_INFO_ITEM_PICKER,new Object[]{ctgName}))));
		_writeText(response, out, "\";\n    }\n    document.writeln(\"<title>\" + escapeForHtml(title) + \"</title>\");\n   </script>\n\n    ", _wl_block32Bytes);
		// The look's stylesheet markup is written as is, without escaping.
		out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
		_writeText(response, out, "\n    <style>\n      #explorer\n      {\n          background-color: #ffffff;\n      }\n\n      body\n      {\n          margin: 5px;\n      }\n    </style>\n\n  </head>\n  <body>\n    <script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n    <script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/ColAreaExplorer.js\"></script>\n\n    ", _wl_block33Bytes);
// Writes script tags for the includes that LeftPane lists for the catalog explorer module; the
// next call does the same for the category tree explorer.
StringUtils.writeScriptTags(out, LeftPane.getScriptIncludesFor(LeftPaneModuleTypeEnum.CATALOGEXPLORER_ENUM));
		_writeText(response, out, "\n    ", _wl_block34Bytes);
StringUtils.writeScriptTags(out, LeftPane.getScriptIncludesFor(LeftPaneModuleTypeEnum.CATEGORYTREEEXPLORER_ENUM));
		// Client logic: with a widget, the window is passed to widget._configure. Without one,
		// setCtg builds a CatalogExplorer only when none exists or the name differs. Selecting an
		// item calls dialogArguments.onItemSelected(pk) and closes, destroy closes the window, and
		// the context menu offers a tree-view toggle.
		_writeText(response, out, "\n\n    <script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n\n\n    <div id=\"explorer\">\n    </div>\n\n\n\n<script>\n    if (window.dialogArguments.widget)\n    {\n        var widget = window.dialogArguments.widget;\n        widget._configure(this);\n    }\n    else\n    {\n        var ctgExplorer;\n        var interface = window.dialogArguments;\n\n        function setCtg(ctgName)\n        {\n            if (!ctgExplorer || (ctgExplorer.ctgName != ctgName))\n            {\n                ctgExplorer = new CatalogExplorer(ctgName);\n                var h =  function (explorer, ctgId, itmId, ctrId, verId, catId, pk) { interface.onItemSelected(pk); this.close();};\n                var handlers = new Object();\n                handlers[CatalogExplorer.ACTION_SELECT_ITEM.name] = h;\n                handlers[CatalogExplorer.ACTION_DESTROY.name] =  function () {window.close();};\n                handlers[CatalogExplorer.ACTION_SHOW_CTX_MENU.name] = function (ctgExplorer) {\n                    var menuItems = [new ToggleTreeViewMenuItem(ctgExplorer)];\n                    showMenu(menuItems);\n                };\n\n                ctgExplorer.setHandlers(handlers);\n                document.getElementById(\"explorer\").innerHTML = ctgExplorer.render();\n                ctgExplorer.refresh();\n            }\n        }\n        setCtg('", _wl_block35Bytes);
// Escaped for JavaScript because ctgName lands inside the single-quoted argument of setCtg.
out.print(String.valueOf(StringUtils.escapeForJS(ctgName)));
		_writeText(response, out, "');\n    }\n</script>\n\n</body>\n</html>\n\n", _wl_block36Bytes);
		_writeText(response, out, "\n", _wl_block37Bytes);
		_writeText(response, out, "\n", _wl_block38Bytes);
		_writeText(response, out, "\n", _wl_block39Bytes);
		_writeText(response, out, "\n", _wl_block40Bytes);
		_writeText(response, out, "\n", _wl_block41Bytes);
		_writeText(response, out, "\n", _wl_block42Bytes);
		_writeText(response, out, "\n", _wl_block43Bytes);
		_writeText(response, out, "\n", _wl_block44Bytes);
		_writeText(response, out, "\n", _wl_block45Bytes);
		_writeText(response, out, "\n\n", _wl_block46Bytes);
		_writeText(response, out, "\n", _wl_block47Bytes);
}
catch (Throwable theException) 
{
	// Builds a script that sends the top window to the static error page. It carries the user's
	// locale setting, or "" when there is none; for example locale "fr" gives "...?locale=fr".
	String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	String errPage = 
	"<script language=\"JavaScript\">\n"+
	"top.document.location.href = \"" +
	Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
	"?locale=" + locale + "\"\n"+
	"</script>\n"; 
	// Failures while logging or formatting the error are swallowed, so the finally below still
	// prints errPage.
	try
	{
	 if ( !( theException instanceof AustinException ) )
	   Logger.getLogger("jsp.footer").error( "Not an AustinException", theException );

	  // The full stack trace replaces the redirect only when configuration value exception_visible
	  // is exactly "true" and ctx.isAustin() holds.
	  if(("true".equals(Configuration.getValue("exception_visible","")))
	     && ctx.isAustin()){
	       CharArrayWriter cw = new CharArrayWriter(1000);
	       PrintWriter writer = new PrintWriter(cw);
	       theException.printStackTrace(writer);    
	       String err = cw.toString();
	       errPage = UtilBean.showError(ctx, err);
	    writer.close();
	  }
	} catch (Throwable ex) {}
	finally
	{
	   // Appended after whatever page text was already buffered before the failure.
	   out.println(errPage);
	}
} 
finally 
{ 
    try 
    {  
	// Clean up and get transaction time log for page
	// need to cleanup because if commit/rollback fails
	// the dbConn wont be cleaned up
	ctx.getDBContext().cleanUp(); 
	// End page performance collection
	ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
	// useTransaction runs before dump. commit comes only after dump and the profile link, so this
	// work lands in one commit or is rolled back by the catch below.
	ctx.getDBContext().useTransaction();
	// pagePerfProfileId keeps its -1 start value when dump is never reached.
	pagePerfProfileId = ctx.getPerfLog().dump();
	    try
	    {
		// Show a link to the page profile when the perf popup is enabled
		Object perfPopupObj = ctx.getSessionContext().getFromSession("PERF_POPUP");
		// The link appears only when the session holds a PERF_POPUP entry and isPagePerfEnabled is
		// true; for example profile 42 yields "...?profile_id=42".
		if (perfPopupObj != null && isPagePerfEnabled)  
		{
		    String actionUrl = Tools.getURL(ctx, 
						    ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
				       "?profile_id=" + pagePerfProfileId;
		    String title = UtilBean.getSubmitButtonJS(ctx,
		       "<b><u>" + " Page Profile " + "</u></b>",
		       "onClick=\"openTrigoPopupWin('" + actionUrl + "');" + " return false;\"" ,
		       false,
		       null);
		   String msg = "Profile info for " + pagePerfProfileId + " ready at " + title; 
		   out.println(UtilBean.showResult(ctx, msg));
		}
	    }
	    catch (Throwable ex) {
	       // A failure building the link is only logged, so the commit below still runs.
	       Logger.getLogger("jsp.footer").error( "Could not display popup", ex );
	    }
	ctx.getDBContext().commit();
    }
    catch (Throwable th) { ctx.getDBContext().rollback();
						th.printStackTrace(); 
						Logger.getLogger("jsp.footer").error("Performance: rollback", th); }
    finally { 
	ctx.getDBContext().cleanUp();
    }
    FuzaoThread.unregisterThread();
} 
// Check for any forwards
if (null != ctx && null != ctx.getGUIContext() 
    && ctx.getGUIContext().isJSPForwardSet()) {
    // Parameters to the page in the URL. 
    StringBuffer taintParameters =  new StringBuffer("");
    // Runs after the finally when a forward URL is set in the GUI context. The stored parameter
    // map becomes a query suffix: the first pair gets "?" and the rest "&". For example {a=1, b=2}
    // gives "?a=1&b=2", in HashMap iteration order. Keys and values are appended as stored.
    String foundTaint;

    // Get any parameters currently in the forward URL. 
    HashMap hm = ctx.getGUIContext().getJSPForwardParams();
    
    // A null or empty map leaves the suffix as "", so the stored URL is used unchanged.
    if( null != hm && hm.size() > 0){
	Iterator it = hm.entrySet().iterator();
	
	// Counts pairs already written; only count 0 takes the "?" prefix.
	int param = 0;
	while( it.hasNext() ){
	    // Pairs will contain a key and value. 
	    Map.Entry pairs = (Map.Entry)it.next();
	    foundTaint = (String)pairs.getKey();
	    String taintValue = (String)pairs.getValue();
	    
	    if( param == 0 ){
		// Special case- if the first param is 
		// encountered then start the string off with a '?', otherwise
		// start with a '&' 
		taintParameters.append("?" + foundTaint + "="+ taintValue + "");
	    }
	    else{
		taintParameters.append("&" + foundTaint + "="+ taintValue + "");
	    }
	    param++;
	}
    }
    // Set the forwardURL, tacking on any necessary parameters.
    String forwardUrl = new StringBuffer().append(
	ctx.getGUIContext().getJSPForwardURL()).append(
      new String(taintParameters.toString().getBytes("UTF-8"),"ISO8859-1")).toString();

    // forwardUrl, just built, reads the suffix's UTF-8 bytes back as ISO8859-1, one char per byte;
    // for example "é" becomes the two chars "Ã©". The stored URL is cleared before the buffered
    // output is dropped and the request is forwarded.
    ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(forwardUrl);
    // Skips the bottom banner text, so the forwarded page supplies the whole response.
    return;
}
//
// bottom banner
//
		_writeText(response, out, "\n", _wl_block48Bytes);
		_writeText(response, out, "\n", _wl_block49Bytes);
		// Reached only when neither the access checks nor a stored forward ended the request
		// early.
		_writeText(response, out, "\n\n\n", _wl_block50Bytes);
	} catch( Throwable t ) { 
	    while(( out != _originalJspWriter ) && (out != null)) out = pageContext.popBody();
	    ((PageContextImpl)pageContext).handlePageException(t);
	}
    }
    /**
     * Each _wl_blockNBytes field holds the ISO-8859-1 bytes of the same text as its _wl_blockN
     * twin. They are encoded once when the class loads and are null if that encoding is
     * unavailable, in which case _writeText prints the text instead.
     */
    private final static byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n");
    private final static String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n";
    private final static byte[] _wl_block1Bytes = _getBytes("\n");
    private final static String  _wl_block1 ="\n";
    private final static byte[] _wl_block2Bytes = _getBytes("\n");
    private final static String  _wl_block2 ="\n";
    private final static byte[] _wl_block3Bytes = _getBytes("\n");
    private final static String  _wl_block3 ="\n";
    private final static byte[] _wl_block4Bytes = _getBytes("\n");
    private final static String  _wl_block4 ="\n";
    private final static byte[] _wl_block5Bytes = _getBytes("\n");
    private final static String  _wl_block5 ="\n";
    private final static byte[] _wl_block6Bytes = _getBytes("\n");
    private final static String  _wl_block6 ="\n";
    private final static byte[] _wl_block7Bytes = _getBytes("\n");
    private final static String  _wl_block7 ="\n";
    private final static byte[] _wl_block8Bytes = _getBytes("\n");
    private final static String  _wl_block8 ="\n";
    private final static byte[] _wl_block9Bytes = _getBytes("\n");
    private final static String  _wl_block9 ="\n";
    private final static byte[] _wl_block10Bytes = _getBytes("\n");
    private final static String  _wl_block10 ="\n";
    private final static byte[] _wl_block11Bytes = _getBytes("\n");
    private final static String  _wl_block11 ="\n";
    private final static byte[] _wl_block12Bytes = _getBytes("\n");
    private final static String  _wl_block12 ="\n";
    private final static byte[] _wl_block13Bytes = _getBytes("\n");
    private final static String  _wl_block13 ="\n";
    private final static byte[] _wl_block14Bytes = _getBytes("\n");
    private final static String  _wl_block14 ="\n";
    private final static byte[] _wl_block15Bytes = _getBytes("\n\n");
    private final static String  _wl_block15 ="\n\n";
    private final static byte[] _wl_block16Bytes = _getBytes("\n\n");
    private final static String  _wl_block16 ="\n\n";
    private final static byte[] _wl_block17Bytes = _getBytes("\n\n\n");
    private final static String  _wl_block17 ="\n\n\n";
    private final static byte[] _wl_block18Bytes = _getBytes("\n<html ");
    private final static String  _wl_block18 ="\n<html ";
    private final static byte[] _wl_block19Bytes = _getBytes(" dir=\"RTL\" ");
    private final static String  _wl_block19 =" dir=\"RTL\" ";
    private final static byte[] _wl_block20Bytes = _getBytes(">\n");
    private final static String  _wl_block20 =">\n";
    private final static byte[] _wl_block21Bytes = _getBytes("\n");
    private final static String  _wl_block21 ="\n";
    private final static byte[] _wl_block22Bytes = _getBytes("\n");
    private final static String  _wl_block22 ="\n";
    private final static byte[] _wl_block23Bytes = _getBytes("\n\n");
    private final static String  _wl_block23 ="\n\n";
    private final static byte[] _wl_block24Bytes = _getBytes("\n");
    private final static String  _wl_block24 ="\n";
    private final static byte[] _wl_block25Bytes = _getBytes("\n");
    private final static String  _wl_block25 ="\n";
    /**
     * Bytes of the menu script and skin block written at 220.
     */
    private final static byte[] _wl_block26Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    private final static String  _wl_block26 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte[] _wl_block27Bytes = _getBytes("\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n\n<script src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/utils_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalogExplorerNode_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/HierarchyListView_js_include.jsp\"></script>\n\n<!--i18n_end -->\n\n");
    private final static String  _wl_block27 ="\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n\n<script src=\"/js/includefiles/js/ccdTree_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/utils_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalogExplorerNode_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/HierarchyListView_js_include.jsp\"></script>\n\n<!--i18n_end -->\n\n";
    private final static byte[] _wl_block28Bytes = _getBytes("\n<html ");
    private final static String  _wl_block28 ="\n<html ";
    private final static byte[] _wl_block29Bytes = _getBytes(" dir=\"RTL\" ");
    private final static String  _wl_block29 =" dir=\"RTL\" ";
    /**
     * This block and the next two split the title script around the two localized strings inserted
     * by _jspService.
     */
    private final static byte[] _wl_block30Bytes = _getBytes(">\n<head>\n   <script>\n    var widget = window.dialogArguments.widget;\n    var title;\n\n    if (widget)\n    {\n        if (widget.title)\n        {\n            title = widget.title;\n        }\n        else\n        {\n            if (widget.toolName == \"CategorySelectionTool\")\n            {\n                title = \"");
    private final static String  _wl_block30 =">\n<head>\n   <script>\n    var widget = window.dialogArguments.widget;\n    var title;\n\n    if (widget)\n    {\n        if (widget.title)\n        {\n            title = widget.title;\n        }\n        else\n        {\n            if (widget.toolName == \"CategorySelectionTool\")\n            {\n                title = \"";
    private final static byte[] _wl_block31Bytes = _getBytes("\";\n            }\n            else\n            {\n                title = \"Custom Tool\";\n            }\n        }\n    }\n    else\n    {\n        title = \"");
    private final static String  _wl_block31 ="\";\n            }\n            else\n            {\n                title = \"Custom Tool\";\n            }\n        }\n    }\n    else\n    {\n        title = \"";
    private final static byte[] _wl_block32Bytes = _getBytes("\";\n    }\n    document.writeln(\"<title>\" + escapeForHtml(title) + \"</title>\");\n   </script>\n\n    ");
    private final static String  _wl_block32 ="\";\n    }\n    document.writeln(\"<title>\" + escapeForHtml(title) + \"</title>\");\n   </script>\n\n    ";
    private final static byte[] _wl_block33Bytes = _getBytes("\n    <style>\n      #explorer\n      {\n          background-color: #ffffff;\n      }\n\n      body\n      {\n          margin: 5px;\n      }\n    </style>\n\n  </head>\n  <body>\n    <script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n    <script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/ColAreaExplorer.js\"></script>\n\n    ");
    private final static String  _wl_block33 ="\n    <style>\n      #explorer\n      {\n          background-color: #ffffff;\n      }\n\n      body\n      {\n          margin: 5px;\n      }\n    </style>\n\n  </head>\n  <body>\n    <script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n    <script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n    <script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n    <script language=\"JavaScript\" src=\"/js/uicomponents/modules/ColAreaExplorer.js\"></script>\n\n    ";
    private final static byte[] _wl_block34Bytes = _getBytes("\n    ");
    private final static String  _wl_block34 ="\n    ";
    /**
     * Ends just inside setCtg(' so that the escaped ctgName printed next becomes the script
     * argument; the block at 450 closes the quote.
     */
    private final static byte[] _wl_block35Bytes = _getBytes("\n\n    <script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n\n\n    <div id=\"explorer\">\n    </div>\n\n\n\n<script>\n    if (window.dialogArguments.widget)\n    {\n        var widget = window.dialogArguments.widget;\n        widget._configure(this);\n    }\n    else\n    {\n        var ctgExplorer;\n        var interface = window.dialogArguments;\n\n        function setCtg(ctgName)\n        {\n            if (!ctgExplorer || (ctgExplorer.ctgName != ctgName))\n            {\n                ctgExplorer = new CatalogExplorer(ctgName);\n                var h =  function (explorer, ctgId, itmId, ctrId, verId, catId, pk) { interface.onItemSelected(pk); this.close();};\n                var handlers = new Object();\n                handlers[CatalogExplorer.ACTION_SELECT_ITEM.name] = h;\n                handlers[CatalogExplorer.ACTION_DESTROY.name] =  function () {window.close();};\n                handlers[CatalogExplorer.ACTION_SHOW_CTX_MENU.name] = function (ctgExplorer) {\n                    var menuItems = [new ToggleTreeViewMenuItem(ctgExplorer)];\n                    showMenu(menuItems);\n                };\n\n                ctgExplorer.setHandlers(handlers);\n                document.getElementById(\"explorer\").innerHTML = ctgExplorer.render();\n                ctgExplorer.refresh();\n            }\n        }\n        setCtg('");
    private final static String  _wl_block35 ="\n\n    <script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n\n\n    <div id=\"explorer\">\n    </div>\n\n\n\n<script>\n    if (window.dialogArguments.widget)\n    {\n        var widget = window.dialogArguments.widget;\n        widget._configure(this);\n    }\n    else\n    {\n        var ctgExplorer;\n        var interface = window.dialogArguments;\n\n        function setCtg(ctgName)\n        {\n            if (!ctgExplorer || (ctgExplorer.ctgName != ctgName))\n            {\n                ctgExplorer = new CatalogExplorer(ctgName);\n                var h =  function (explorer, ctgId, itmId, ctrId, verId, catId, pk) { interface.onItemSelected(pk); this.close();};\n                var handlers = new Object();\n                handlers[CatalogExplorer.ACTION_SELECT_ITEM.name] = h;\n                handlers[CatalogExplorer.ACTION_DESTROY.name] =  function () {window.close();};\n                handlers[CatalogExplorer.ACTION_SHOW_CTX_MENU.name] = function (ctgExplorer) {\n                    var menuItems = [new ToggleTreeViewMenuItem(ctgExplorer)];\n                    showMenu(menuItems);\n                };\n\n                ctgExplorer.setHandlers(handlers);\n                document.getElementById(\"explorer\").innerHTML = ctgExplorer.render();\n                ctgExplorer.refresh();\n            }\n        }\n        setCtg('";
    private final static byte[] _wl_block36Bytes = _getBytes("');\n    }\n</script>\n\n</body>\n</html>\n\n");
    private final static String  _wl_block36 ="');\n    }\n</script>\n\n</body>\n</html>\n\n";
    private final static byte[] _wl_block37Bytes = _getBytes("\n");
    private final static String  _wl_block37 ="\n";
    private final static byte[] _wl_block38Bytes = _getBytes("\n");
    private final static String  _wl_block38 ="\n";
    private final static byte[] _wl_block39Bytes = _getBytes("\n");
    private final static String  _wl_block39 ="\n";
    private final static byte[] _wl_block40Bytes = _getBytes("\n");
    private final static String  _wl_block40 ="\n";
    private final static byte[] _wl_block41Bytes = _getBytes("\n");
    private final static String  _wl_block41 ="\n";
    private final static byte[] _wl_block42Bytes = _getBytes("\n");
    private final static String  _wl_block42 ="\n";
    private final static byte[] _wl_block43Bytes = _getBytes("\n");
    private final static String  _wl_block43 ="\n";
    private final static byte[] _wl_block44Bytes = _getBytes("\n");
    private final static String  _wl_block44 ="\n";
    private final static byte[] _wl_block45Bytes = _getBytes("\n");
    private final static String  _wl_block45 ="\n";
    private final static byte[] _wl_block46Bytes = _getBytes("\n\n");
    private final static String  _wl_block46 ="\n\n";
    private final static byte[] _wl_block47Bytes = _getBytes("\n");
    private final static String  _wl_block47 ="\n";
    private final static byte[] _wl_block48Bytes = _getBytes("\n");
    private final static String  _wl_block48 ="\n";
    private final static byte[] _wl_block49Bytes = _getBytes("\n");
    private final static String  _wl_block49 ="\n";
    private final static byte[] _wl_block50Bytes = _getBytes("\n\n\n");
    private final static String  _wl_block50 ="\n\n\n";
}
