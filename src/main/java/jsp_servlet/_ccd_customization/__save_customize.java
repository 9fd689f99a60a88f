/*
 * Applies a user's home-page customization request, then forwards the browser to the next page.
 * _jspService writes fixed text blocks through writeText, which sends pre-encoded Latin-1 bytes
 * when the response encoding allows it. It finds or creates the session's AustinContext, sends
 * users without a valid security context to the login page, and sends users who fail the access
 * check to the no-privilege page. The page_id, page_name, remove, move, add and delete_page
 * parameters go to SaveCustomize.makePageChanges, whose outcome sets the stored forward URL and
 * parameters. A finally block finishes the database and performance-log work before the stored
 * forward is built into a query string and followed.
 */
package jsp_servlet._ccd_customization;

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
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.customization.common.SaveCustomize;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

public final  class __save_customize extends JspBase implements StaleIndicator {

	/**
	 * Resource-list id for this page. It is the key for the access check, the page URL used in the
	 * performance-log label, and the current sub-menu. Being static, it is shared by every
	 * request.
	 */
	static int subMenu		 = ResourceList.PAGE_OBJ_SAVE_CUSTOMIZE;
	/**
	 * Returns true as soon as the servlet context's stale checker reports any of the three listed
	 * resources as changed. It checks the same resources as _staticIsStale, but through this
	 * instance's servlet context.
	 */
	public boolean _isStale() {
		ServletContext _jsp__ctx = getServletConfig().getServletContext();
		StaleChecker _jsp__stChecker = (StaleChecker)_jsp__ctx;
		Object _jsp__stub = null;
		long _jsp__lastModified = 0L;
		if (_jsp__stChecker.isResourceStale(
			"/ccd_customization/save_customize.jsp",
			1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (_jsp__stChecker.isResourceStale(
			"/utils/login.jsp.include",
			1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (_jsp__stChecker.isResourceStale(
			"/utils/login_footer.jsp.include",
			1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Static form of _isStale. The caller supplies the checker, so no servlet instance is needed.
	 */
	public static boolean _staticIsStale(StaleChecker
		_jsp__stChecker)  {
		Object _jsp__stub = null;
		long _jsp__lastModified = 0L;
		if (_jsp__stChecker.isResourceStale(
			"/ccd_customization/save_customize.jsp",
				1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
			if (_jsp__stChecker.isResourceStale(
				"/utils/login.jsp.include",
					1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
			if (_jsp__stChecker.isResourceStale(
				"/utils/login_footer.jsp.include",
					1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
  }

	/**
	 * Cleared by getBytes if the Latin-1 charset is missing, which pushes writeText onto the
	 * slower out.print path. It must be declared above the byte-array fields: static initializers
	 * run in textual order, and a later "= true" would overwrite a false set during their
	 * initialization.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Writes one fixed text block. The cached bytes are used only when they were built and the
	 * response still uses a Latin-1-compatible encoding. The cast requires the page writer to
	 * implement ByteWriter.
	 */
	private static void writeText(ServletResponse response, JspWriter out,
			String text, byte[] bytes)
			throws IOException
	{
		if ( encodedBytesOk && !hasEncodingChanged(response) ) {
			((ByteWriter)out).write(bytes, text);
		}
		else {
			out.print(text);
		}
	}

	private static final String originalEncoding = "ISO8859_1";

	/**
	 * Tells whether the response encoding differs from the one the cached bytes were made with.
	 * For example, "Cp1252" returns false and the bytes are reused, while "UTF-8" returns true and
	 * the text is printed as characters.
	 */
	private static boolean hasEncodingChanged(ServletResponse response) {
		String sEncoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(sEncoding))
			return false;
		if ("Cp1252".equals(sEncoding))
			return false;
		if ("ISO8859_1".equals(sEncoding))
			return false;
		if ("ASCII".equals(sEncoding))
			return false;
		if (originalEncoding.equals(sEncoding))
			return false;
		return true;
	}

	/**
	 * Encodes a block once at class load. It returns null when encoding is off or fails, and
	 * writeText never reads the bytes in that case.
	 */
	private static byte[] getBytes(String text) {
		byte[] bytes = null;
		if ( encodedBytesOk ) {
			try {
				bytes = text.getBytes(originalEncoding);
			}
			catch(java.io.UnsupportedEncodingException ex) {
				encodedBytesOk = false;
			}
		}
		return bytes;
	}

	static final String  cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_customization/save_customize.jsp#1 $";
	static final String  cvsTagName = "$Name:  $";

	private static final String _jsp__block0 =
	 "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
	private static final String _jsp__block1 = 
	"\n";
	private static final String _jsp__block2 = 
	"\n";
	private static final String _jsp__block3 = 
	"\n";
	private static final String _jsp__block4 = 
	"\n\n";
	private static final String _jsp__block5 = 
	"\n\n";
	private static final String _jsp__block6 = 
	"\n";
	private static final String _jsp__block7 = 
	"\n\n";
	private static final String _jsp__block8 = 
	"\n";
	private static final String _jsp__block9 = 
	"\n\n\n";
	private static final String _jsp__block10 = 
	"\n";
	private static final String _jsp__block11 = 
	"\n";
	private static final String _jsp__block12 = 
	"\n";
	private static final String _jsp__block13 = 
	"\n";
	private static final String _jsp__block14 = 
	"\n";
	private static final String _jsp__block15 = 
	"\n";
	private static final String _jsp__block16 = 
	"\n";
	private static final String _jsp__block17 = 
	"\n";
	private static final String _jsp__block18 = 
	"\n\n";
	private static final String _jsp__block19 = 
	"\n\n";
	private static final String _jsp__block20 = 
	"\n\n\n";
	private static final String _jsp__block21 = 
	"\n<html ";
	private static final String _jsp__block22 = 
	" dir=\"RTL\" ";
	private static final String _jsp__block23 = 
	">\n";
	private static final String _jsp__block24 = 
	"\n";
	private static final String _jsp__block25 = 
	"\n";
	private static final String _jsp__block26 = 
	"\n\n";
	private static final String _jsp__block27 = 
	"\n";
	private static final String _jsp__block28 = 
	"\n\n\n";
	private static final String _jsp__block29 = 
	"\n\n";
	private static final String _jsp__block30 = 
	"\n\n\n";
	private static final String _jsp__block31 = 
	"\n";
	private static final String _jsp__block32 = 
	"\n";
	private static final String _jsp__block33 = 
	"\n";
	private static final String _jsp__block34 = 
	"\n";
	private static final String _jsp__block35 = 
	"\n";
	private static final String _jsp__block36 = 
	"\n";
	private static final String _jsp__block37 = 
	"\n";
	private static final String _jsp__block38 = 
	"\n";
	private static final String _jsp__block39 = 
	"\n";
	private static final String _jsp__block40 = 
	"\n";
	private static final String _jsp__block41 = 
	"\n\n";
	private static final String _jsp__block42 = 
	"\n";
	private static final String _jsp__block43 = 
	"\n";
	private static final String _jsp__block44 = 
	"\n";
	private static final String _jsp__block45 = 
	"\n";

	/**
	 * These arrays are built from the blocks above, in the same order, during static
	 * initialization. They depend on encodedBytesOk already being set.
	 */
	private static final byte[] _jsp__block0Bytes = getBytes(_jsp__block0);
	private static final byte[] _jsp__block1Bytes = getBytes(_jsp__block1);
	private static final byte[] _jsp__block2Bytes = getBytes(_jsp__block2);
	private static final byte[] _jsp__block3Bytes = getBytes(_jsp__block3);
	private static final byte[] _jsp__block4Bytes = getBytes(_jsp__block4);
	private static final byte[] _jsp__block5Bytes = getBytes(_jsp__block5);
	private static final byte[] _jsp__block6Bytes = getBytes(_jsp__block6);
	private static final byte[] _jsp__block7Bytes = getBytes(_jsp__block7);
	private static final byte[] _jsp__block8Bytes = getBytes(_jsp__block8);
	private static final byte[] _jsp__block9Bytes = getBytes(_jsp__block9);
	private static final byte[] _jsp__block10Bytes = getBytes(_jsp__block10);
	private static final byte[] _jsp__block11Bytes = getBytes(_jsp__block11);
	private static final byte[] _jsp__block12Bytes = getBytes(_jsp__block12);
	private static final byte[] _jsp__block13Bytes = getBytes(_jsp__block13);
	private static final byte[] _jsp__block14Bytes = getBytes(_jsp__block14);
	private static final byte[] _jsp__block15Bytes = getBytes(_jsp__block15);
	private static final byte[] _jsp__block16Bytes = getBytes(_jsp__block16);
	private static final byte[] _jsp__block17Bytes = getBytes(_jsp__block17);
	private static final byte[] _jsp__block18Bytes = getBytes(_jsp__block18);
	private static final byte[] _jsp__block19Bytes = getBytes(_jsp__block19);
	private static final byte[] _jsp__block20Bytes = getBytes(_jsp__block20);
	private static final byte[] _jsp__block21Bytes = getBytes(_jsp__block21);
	private static final byte[] _jsp__block22Bytes = getBytes(_jsp__block22);
	private static final byte[] _jsp__block23Bytes = getBytes(_jsp__block23);
	private static final byte[] _jsp__block24Bytes = getBytes(_jsp__block24);
	private static final byte[] _jsp__block25Bytes = getBytes(_jsp__block25);
	private static final byte[] _jsp__block26Bytes = getBytes(_jsp__block26);
	private static final byte[] _jsp__block27Bytes = getBytes(_jsp__block27);
	private static final byte[] _jsp__block28Bytes = getBytes(_jsp__block28);
	private static final byte[] _jsp__block29Bytes = getBytes(_jsp__block29);
	private static final byte[] _jsp__block30Bytes = getBytes(_jsp__block30);
	private static final byte[] _jsp__block31Bytes = getBytes(_jsp__block31);
	private static final byte[] _jsp__block32Bytes = getBytes(_jsp__block32);
	private static final byte[] _jsp__block33Bytes = getBytes(_jsp__block33);
	private static final byte[] _jsp__block34Bytes = getBytes(_jsp__block34);
	private static final byte[] _jsp__block35Bytes = getBytes(_jsp__block35);
	private static final byte[] _jsp__block36Bytes = getBytes(_jsp__block36);
	private static final byte[] _jsp__block37Bytes = getBytes(_jsp__block37);
	private static final byte[] _jsp__block38Bytes = getBytes(_jsp__block38);
	private static final byte[] _jsp__block39Bytes = getBytes(_jsp__block39);
	private static final byte[] _jsp__block40Bytes = getBytes(_jsp__block40);
	private static final byte[] _jsp__block41Bytes = getBytes(_jsp__block41);
	private static final byte[] _jsp__block42Bytes = getBytes(_jsp__block42);
	private static final byte[] _jsp__block43Bytes = getBytes(_jsp__block43);
	private static final byte[] _jsp__block44Bytes = getBytes(_jsp__block44);
	private static final byte[] _jsp__block45Bytes = getBytes(_jsp__block45);


public void _jspService(HttpServletRequest request,
	HttpServletResponse response)
	throws java.io.IOException, ServletException
{
    ServletConfig _jsp__config = getServletConfig();
    ServletContext application = _jsp__config.getServletContext();
    Object _jsp__stubInfo = null;
    __save_customize _jsp__page = this;
    // The page context uses a session, an 8192-byte buffer and auto-flush. Output stays buffered
    // until it fills, so the out.clear calls before each forward can still discard it.
    @SuppressWarnings({"unchecked"})
  
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
      this, request, response, null, true, 8192, true);

    JspWriter out = pageContext.getOut();
    JspWriter _jsp__out = out;
    // Creates a session when none exists, so the context lookup below always has a session to use.
    HttpSession session = request.getSession(true);

	try {

		writeText(response, out, _jsp__block0, _jsp__block0Bytes);
		writeText(response, out, _jsp__block1, _jsp__block1Bytes);
		writeText(response, out, _jsp__block2, _jsp__block2Bytes);
		writeText(response, out, _jsp__block3, _jsp__block3Bytes);
		writeText(response, out, _jsp__block4, _jsp__block4Bytes);
		writeText(response, out, _jsp__block5, _jsp__block5Bytes);
		writeText(response, out, _jsp__block6, _jsp__block6Bytes);
		writeText(response, out, _jsp__block7, _jsp__block7Bytes);
		writeText(response, out, _jsp__block8, _jsp__block8Bytes);
		writeText(response, out, _jsp__block9, _jsp__block9Bytes);
		writeText(response, out, _jsp__block10, _jsp__block10Bytes);
		writeText(response, out, _jsp__block11, _jsp__block11Bytes);
		writeText(response, out, _jsp__block12, _jsp__block12Bytes);
		writeText(response, out, _jsp__block13, _jsp__block13Bytes);
		writeText(response, out, _jsp__block14, _jsp__block14Bytes);
		writeText(response, out, _jsp__block15, _jsp__block15Bytes);
		writeText(response, out, _jsp__block16, _jsp__block16Bytes);
		writeText(response, out, _jsp__block17, _jsp__block17Bytes);
		writeText(response, out, _jsp__block18, _jsp__block18Bytes);
		  
  // Sets the HTML response headers before any context or security work runs.
  if (true) {
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  }
  
		writeText(response, out, _jsp__block19, _jsp__block19Bytes);
		writeText(response, out, _jsp__block20, _jsp__block20Bytes);
		
   // The check, lock, check again pattern ensures that two concurrent requests in one session end
   // up sharing one context, instead of each storing its own.
   AustinContext ctx = (AustinContext) session.getAttribute("ctx");
   if ( ctx == null ) {
     synchronized ( session ) {
       ctx = (AustinContext) session.getAttribute("ctx");
       if ( ctx == null ) {
         ctx = new AustinContext();
         session.setAttribute("ctx", ctx);
       }
     }
   }

		writeText(response, out, _jsp__block21, _jsp__block21Bytes);
		  
   // Adds the right-to-left direction attribute to the html tag only for bidirectional locales.
   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
     writeText(response, out, _jsp__block22, _jsp__block22Bytes);
   }

		writeText(response, out, _jsp__block23, _jsp__block23Bytes);
		
  // All parameter reads below go through this wrapper instead of the raw request.
  HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
  boolean bPageProfile            = true;
  
  // A trigo_login parameter makes the context initialize itself from the request before validity
  // is checked, so a login can be done in the same request.
  String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
  if (null != trigoLogin)
  {
	  ctx.initializeContextFromRequest(fuzaoRequest);
  }
  // if not valid, go to the login
  if (!ctx.getSecurityContext().isValid()) {

	String tryURI = null;
	// A return URI is kept only when credentials came with the request (or for the secure-invoker
	// page). For example, "/ccd_customization/save_customize.jsp?trigo_login=x" is stored so that
	// the login page can come back here. In every other case the forward URL is set to null.
	if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
	{
		tryURI = new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
	}
	ctx.getGUIContext().setJSPForwardURL(tryURI);
 

		writeText(response, out, _jsp__block24, _jsp__block24Bytes);
		
    // Buffered output is discarded so the forward starts with an empty response. Returning skips
    // the rest of the page, including the finally cleanup further down.
    out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
  }
  // else, check valid
  else {
    try { 

    // Registers this thread for the page. The finally block below pairs this with
    // unregisterThread.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    
    // Access is refused only when every clause holds: the page is none of the excepted pages, and
    // the user lacks the action id formed from the page id plus "__view".
    boolean bPageAccessFlag
      = (        subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
          &&     subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
          && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
          && (   subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY )
          && (   subMenu != ResourceList.PAGE_OBJ_RENDERER )
          && (   subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )
          && (   subMenu != ResourceList.PAGE_OBJ_SIGN_OUT )
       );
    
    // Also refuses a page flagged for Austin users when the current user is not one.
    boolean bAustinFlag = (ctx.getPageAustinOnlyFlag(subMenu)  && !ctx.isAustin() );
    
    if ( bPageAccessFlag || bAustinFlag ) { // if the page is for austin only but the user is not an austin user.
    	// Page ids that start with "HELP_" (indexOf returns 0) are let through even when refused.
    	// Any other page marks the context invalid and forwards to the no-privilege page. That
    	// return still runs the inner finally.
    	if ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 ) {
    		ctx.setValid(false);
    		out.clear();
    		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
    		return;
    	}
    }
        
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    ctx.getCompanyId();

		writeText(response, out, _jsp__block26, _jsp__block26Bytes);
		writeText(response, out, _jsp__block27, _jsp__block27Bytes);
		writeText(response, out, _jsp__block28, _jsp__block28Bytes);
		
      // Each parameter has a fallback. page_id defaults to 0, page_name to the localized "my page"
      // message, delete_page to "0", and the three comma-separated lists to "-1".
      int nPageId = StringUtils.checkInt(fuzaoRequest.getParameter("page_id"), 0);
      String pageName = StringUtils.checkString(fuzaoRequest.getParameter("page_name"), ctx.getMessage(ResourceList.GENERAL_INFO_MY_PAGE).toString());
      String removeExpCommaSepStr = StringUtils.checkString(fuzaoRequest.getParameter("remove"), "-1");
      String moveExpCommaSepStr = StringUtils.checkString(fuzaoRequest.getParameter("move"), "-1");
      String addRecCommaSepStr = StringUtils.checkString(fuzaoRequest.getParameter("add"), "-1");
      String deletePage = StringUtils.checkString(fuzaoRequest.getParameter("delete_page"), "0");

		writeText(response, out, _jsp__block29, _jsp__block29Bytes);
		
    String msg = new String("");
    try {

      // makePageChanges returns the page id to show next, which replaces the requested one. All
      // three outcomes below store a forward URL plus page_id, page_name and errorMsg. Only the
      // target page and the message differ.
      nPageId = com.ibm.ccd.customization.common.SaveCustomize.makePageChanges(ctx, ctx.getSecurityContext().getUserId(), ctx.getCompanyId(),
                                           nPageId, pageName, removeExpCommaSepStr,
                                           moveExpCommaSepStr, addRecCommaSepStr, deletePage);
      // On success msg is still empty, so errorMsg is stored as an empty value and the user lands
      // on the home page.
      ctx.getGUIContext().setJSPForwardURL("" + Tools.getURL(ctx,
                                           ResourceList.PAGE_OBJ_MY_HOME));
      ctx.getGUIContext().setJSPForwardParam("page_id", nPageId+"");
      ctx.getGUIContext().setJSPForwardParam("page_name", URLEncoder.encode(pageName+"", Const.CHARSET_VALUE));
      ctx.getGUIContext().setJSPForwardParam("errorMsg",
                                             URLEncoder.encode(msg, Const.CHARSET_VALUE));
    }
    catch(SaveCustomize.StayOnCustomizeThisPage stoe) {
      msg = ""+stoe;
      ctx.getGUIContext().setJSPForwardURL("" + Tools.getURL(ctx,
                                           ResourceList.PAGE_OBJ_CUSTOMIZE));
      ctx.getGUIContext().setJSPForwardParam("page_id", nPageId+"");
      ctx.getGUIContext().setJSPForwardParam("page_name", URLEncoder.encode(pageName+"", Const.CHARSET_VALUE));
      ctx.getGUIContext().setJSPForwardParam("errorMsg",
                                             URLEncoder.encode(msg, Const.CHARSET_VALUE));

    }
    catch (Exception e) {
      // Any other failure goes to the home page, with the exception text URL-encoded into
      // errorMsg.
      msg = ""+e;
  	  ctx.getGUIContext().setJSPForwardURL("" + Tools.getURL(ctx,
                                           ResourceList.PAGE_OBJ_MY_HOME));
      ctx.getGUIContext().setJSPForwardParam("page_id", nPageId+"");
      ctx.getGUIContext().setJSPForwardParam("page_name", URLEncoder.encode(pageName+"", Const.CHARSET_VALUE));
      ctx.getGUIContext().setJSPForwardParam("errorMsg",
                                             URLEncoder.encode(msg, Const.CHARSET_VALUE));
	  
   }

		writeText(response, out, _jsp__block30, _jsp__block30Bytes);
		writeText(response, out, _jsp__block31, _jsp__block31Bytes);
		writeText(response, out, _jsp__block32, _jsp__block32Bytes);
		writeText(response, out, _jsp__block33, _jsp__block33Bytes);
		writeText(response, out, _jsp__block34, _jsp__block34Bytes);
		writeText(response, out, _jsp__block35, _jsp__block35Bytes);
		writeText(response, out, _jsp__block36, _jsp__block36Bytes);
		writeText(response, out, _jsp__block37, _jsp__block37Bytes);
		  
          
		writeText(response, out, _jsp__block38, _jsp__block38Bytes);
		writeText(response, out, _jsp__block39, _jsp__block39Bytes);
		writeText(response, out, _jsp__block40, _jsp__block40Bytes);
		writeText(response, out, _jsp__block41, _jsp__block41Bytes);
		writeText(response, out, _jsp__block42, _jsp__block42Bytes);
		
        }
        catch (Throwable e) {

          // Builds a script that moves the top window to the static error page, carrying the
          // user's locale setting (empty if none). This is the default message.
          String localePrefStr = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
          String htmlErrMsg = new StringBuffer("<script language=\"JavaScript\">\n")
                  .append("top.document.location.href = \"")
                  .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
                  .append("?locale=").append(localePrefStr).append("\"\n")
                  .append("</script>\n").toString();
          try {
            if(!(e instanceof AustinException))
              Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            // Only when exception_visible is "true" and the user is an Austin user is the script
            // swapped for a rendered stack trace. Any failure while doing this is ignored, and the
            // finally still prints whichever message is current.
            if ( "true".equals(Configuration.getValue("exception_visible","") )  && ctx.isAustin() ) {
              CharArrayWriter cw = new CharArrayWriter(1000); // 1 K
              PrintWriter pw = new PrintWriter(cw);
              e.printStackTrace(pw);
              htmlErrMsg = UtilBean.showError(ctx,cw.toString());
              pw.close();
            }
          }
          catch(Throwable te) {
            // ignored, the error message is still written below
          }
          finally{
            out.println(htmlErrMsg);
          }
        }
        finally {
          // Runs after success, error or an early return. It ends the performance-log entry and
          // stores the log under a new transaction, whose id feeds the profile link. Everything
          // here is committed, or rolled back if any step throws, and the database context is
          // always cleaned up.
          try {
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            int profile_id = ctx.getPerfLog().dump();

            // now lets do profile analysis link popup code
            try {       
              // The profile link is shown only when PERF_POPUP is in the session. A failure here
              // is logged and does not stop the commit.
              if (ctx.getSessionContext().getFromSession("PERF_POPUP")!=null && bPageProfile) {
                String href = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                              "?profile_id=" + profile_id;
                String buttonPopUp = UtilBean.getSubmitButtonJS(ctx,
                                         "<b><u> Page Profile </u></b>",
                                         "onClick=\"openTrigoPopupWin('" + href + "'); return false;\"",
                                         false, null);

                String msgPop = "Profile info for " + profile_id + " ready at " + buttonPopUp;
                out.println(UtilBean.showResult(ctx, msgPop));
              }
            }
            catch (Throwable th) {
              Logger.getLogger("jsp.footer").error("Could not display popup",th);
            }

            ctx.getDBContext().commit();
          }
          catch (Throwable t) {
            ctx.getDBContext().rollback(); t.printStackTrace(); Logger.getLogger("jsp.footer").error("Performance: rollback",t);
          }
          finally{
            ctx.getDBContext().cleanUp();
          }
          // Unregistered on every path through the inner try, matching registerJSP above.
          FuzaoThread.unregisterThread();
        }
        
      // The forward is followed only after the finally block has committed and released the
      // database context. This means forward URLs set in the handlers above take effect here, not
      // where they were set.
      if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
        StringBuffer sb = new StringBuffer("");
        HashMap hm = ctx.getGUIContext().getJSPForwardParams();
        if (null != hm && hm.size() > 0) {
          Set s = hm.entrySet();
          Iterator i = s.iterator();
          int indx = 0;
          while(i.hasNext()) {
            Map.Entry me = (Map.Entry)i.next();
            String key = (String)me.getKey();
            String value = (String)me.getValue();
   
            // The first parameter gets "?" and every later one gets "&". Keys and values are
            // appended as stored. Only errorMsg and page_name were URL-encoded when they were set;
            // page_id goes in exactly as given. Entry order follows the HashMap's iteration order.
            if (indx == 0) {
              sb.append("?").append(key).append("=").append(value).append("");
            }
            else {
              sb.append("&").append(key).append("=").append(value).append("");;
            }
            indx++;
          }
        }
     
        // The query string's UTF-8 bytes are reread as Latin-1, one char per byte, so each
        // non-ASCII char becomes several chars. URL-encoded values are plain ASCII and pass
        // through unchanged. Example: home URL plus "?page_id=5&page_name=My+Page&errorMsg=".
        String jsp_forward_url = ctx.getGUIContext().getJSPForwardURL() + (new String(sb.toString().getBytes("UTF-8"), "ISO8859-1"));
        // The stored URL is cleared before forwarding, so the context no longer holds it once this
        // page hands off.
        ctx.getGUIContext().setJSPForwardURL(null);
        out.clear();
        pageContext.forward(jsp_forward_url);
        return;
      }

		// Written only when no forward was stored.
		writeText(response, out, _jsp__block43, _jsp__block43Bytes);
		writeText(response, out, _jsp__block44, _jsp__block44Bytes);
		writeText(response, out, _jsp__block45, _jsp__block45Bytes);
		

  }

	}
	catch(Throwable t) {
		// Unwinds any nested body writers back to the page's own writer, then hands the exception
		// to the page context's error handling.
		while ( out != null && out != _jsp__out) {
	 		out = pageContext.popBody();
		}
		((PageContextImpl)pageContext).handlePageException(t);
	}
}

}
