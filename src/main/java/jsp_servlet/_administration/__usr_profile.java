/*
 * Serves the user-profile administration page. It keeps one AustinContext per session, sends users
 * without a valid login to the login page and users without view rights to the no-privilege page,
 * then puts the signed-in user's id and name into a wrapped request and runs the UserView and
 * UsersTable actions on it. Those actions and the doit and doit2 values choose a forward URL and
 * parameters, kept in the context's GUI state, which the end of _jspService turns into a query
 * string and forwards to. A finally block releases database resources, ends the performance log
 * and commits or rolls back, while errors send the browser to a static error page.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.gui.UserView;
import com.ibm.ccd.common.security.gui.UsersTable;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can ask, through the two stale-check methods, whether
 * the page or any of the three include resources it lists has changed.
 */
public final class __usr_profile extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/* ************************** Static variables *************************** */
	static int subMenu= ResourceList.PAGE_OBJ_ADM_USR_PROFILE;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/usr_profile.jsp#1 $";
	static final String cvsTagName = "$Name$";
	/* ******************************* Bean ********************************** */
	BackLink bl = null;
 	ButtonList buttonList = null;
	/**
	 * Filled by getInitialParameters together with doit2 below; _jspService declares locals with
	 * the same names, and those locals hide these fields there.
	 */
	String doit = null;
	String doit2 = null;
	/**
	 * Set by getInitialParameters, which keeps the context and request of its latest call on the
	 * instance.
	 */
	HttpServletRequest request = null;
	AustinContext ctx = null;
	
  	/**
  	 * Must run after the caller has stored any request attributes it wants read, because each
  	 * value falls back to the attribute of the same name.
  	 */
  	private
  	void getInitialParameters (
  			AustinContext ctx,
  			HttpServletRequest request)
  				throws Exception {
  		this.ctx = ctx;  		
  		this.request = request;  			
  		// "-1" is the default handed to checkString and stands for "not supplied"; the attribute
  		// is consulted only in that case, so a request parameter wins over an attribute.
  		doit  = StringUtils.checkString(this.request.getParameter("doit"),"-1");
  		doit2 = StringUtils.checkString(this.request.getParameter("doit2"),"-1");
  		if (doit.equals("-1")) {
  			doit  = StringUtils.checkString((String)this.request.getAttribute("doit"),"-1");
  		}
  		if (doit2.equals("-1")) {
  			doit2  = StringUtils.checkString((String)this.request.getAttribute("doit2"),"-1");
  		}
  	}
  	
	/**
	 * Asks the servlet context, cast to the container's StaleChecker, about the page and each
	 * include in turn; the first stale resource ends the scan with true.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		Object result = null;
		long time = 0;

		// Each call passes the resource path together with the timestamp, release string and time
		// zone recorded for it.
		if (checker.isResourceStale("/administration/usr_profile.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/administration/user_controller.jsp.include", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}
	
	/**
	 * Does the same checks as _isStale but with a checker passed in, so it can run without a
	 * servlet instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		Object result = null;
		long time = 0;

		if (checker.isResourceStale("/administration/usr_profile.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/administration/user_controller.jsp.include", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}
	
	private static void writeText(javax.servlet.ServletResponse response,
			javax.servlet.jsp.JspWriter writer, String text, byte[] bytesAsOriginalEncoding) throws java.io.IOException {
		// Pre-encoded bytes are written only when every static getBytes call succeeded and the
		// response still uses one of the encodings the bytes were built for; otherwise the String
		// is printed and the writer encodes it. The byte path requires the writer to be a
		// ByteWriter.
		if (encodedBytesOk && !hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter)writer).write(bytesAsOriginalEncoding,text);
		} else {
			writer.print(text);
		}
	}
	
	/**
	 * get current encoding from response, check if it equals original encoding
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse response){
		String currentEncoding;
		currentEncoding = response.getCharacterEncoding();
		
		// Only these encoding names count as unchanged. Any other name returns true, and so does
		// null from getCharacterEncoding, since equals on a literal with null is false; for
		// example UTF-8 sends writeText down the print path.
		if ("ISO-8859-1".equals(currentEncoding)) {
			return false;
		}
		if ("Cp1252".equals(currentEncoding)) {
			return false;
		}
		if ("ISO8859_1".equals(currentEncoding)) {
			return false;
		}
		if ("ASCII".equals(currentEncoding)) {
			return false;
		}
		if ("ISO8859_1".equals(currentEncoding)) {
			return false;
		}
		return true;
	}
	
	/****************************** Constants **********************************/
	private static boolean encodedBytesOk = true; // whether we can initialize the text 
	// in the encoding it will be displayed in, otherwise it is printed as text.
	private static final String originalEncoding = "ISO8859_1";

	/**
	 * These static fields are set during class initialization in declaration order, after
	 * encodedBytesOk has been set to true above, so a failed getBytes call can turn the flag false
	 * and it stays false.
	 */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] textBlock0Bytes = getBytes(textBlock0);
	private static final String textBlock1 = "\n\n";
	private static final byte[] textBlock1Bytes = getBytes(textBlock1);
	private static final String textBlock2 = "\n";
	private static final byte[] textBlock2Bytes = getBytes(textBlock2);
	private static final String textBlock3 = "\n";
	private static final byte[] textBlock3Bytes = getBytes(textBlock3);
	private static final String textBlock4 = "\n";
	private static final byte[] textBlock4Bytes = getBytes(textBlock4);
	private static final String textBlock5 = "\n";
	private static final byte[] textBlock5Bytes = getBytes(textBlock5);
	private static final String textBlock6 = "\n";
	private static final byte[] textBlock6Bytes = getBytes(textBlock6);
	private static final String textBlock7 = "\n";
	private static final byte[] textBlock7Bytes = getBytes(textBlock7);
	private static final String textBlock8 = "\n";
	private static final byte[] textBlock8Bytes = getBytes(textBlock8);
	private static final String textBlock9 = "\n";
	private static final byte[] textBlock9Bytes = getBytes(textBlock9);
	private static final String textBlock10 = "\n\n";
	private static final byte[] textBlock10Bytes = getBytes(textBlock10);
	private static final String textBlock11 = "\n\n";
	private static final byte[] textBlock11Bytes = getBytes(textBlock11);
	private static final String textBlock12 = "\n\n\n";
	private static final byte[] textBlock12Bytes = getBytes(textBlock12);
	/**
	 * Together with the next two blocks this writes the opening html tag; textBlock14 is written
	 * between them only for bidirectional locales.
	 */
	private static final String textBlock13 = "\n<html ";
	private static final byte[] textBlock13Bytes = getBytes(textBlock13);
	private static final String textBlock14 = " dir=\"RTL\" ";
	private static final byte[] textBlock14Bytes = getBytes(textBlock14);
	private static final String textBlock15 = ">\n";
	private static final byte[] textBlock15Bytes = getBytes(textBlock15);
	private static final String textBlock16 = "\n";
	private static final byte[] textBlock16Bytes = getBytes(textBlock16);
	private static final String textBlock17 = "\n";
	private static final byte[] textBlock17Bytes = getBytes(textBlock17);
	private static final String textBlock18 = "\n\n";
	private static final byte[] textBlock18Bytes = getBytes(textBlock18);
	private static final String textBlock19 = "\n";
	private static final byte[] textBlock19Bytes = getBytes(textBlock19);
	private static final String textBlock20 = "\n\n";
	private static final byte[] textBlock20Bytes = getBytes(textBlock20);
	private static final String textBlock21 = "\n\n";
	private static final byte[] textBlock21Bytes = getBytes(textBlock21);
	private static final String textBlock22 = "\n";
	private static final byte[] textBlock22Bytes = getBytes(textBlock22);
	private static final String textBlock23 = "\n\n\n";
	private static final byte[] textBlock23Bytes = getBytes(textBlock23);
	private static final String textBlock24 = "\n\n";
	private static final byte[] textBlock24Bytes = getBytes(textBlock24);
	private static final String textBlock25 = "\n";
	private static final byte[] textBlock25Bytes = getBytes(textBlock25);
	private static final String textBlock26 = "\n";
	private static final byte[] textBlock26Bytes = getBytes(textBlock26);
	private static final String textBlock27 = "\n";
	private static final byte[] textBlock27Bytes = getBytes(textBlock27);
	private static final String textBlock28 = "\n";
	private static final byte[] textBlock28Bytes = getBytes(textBlock28);
	private static final String textBlock29 = "\n";
	private static final byte[] textBlock29Bytes = getBytes(textBlock29);
	private static final String textBlock30 = "\n";
	private static final byte[] textBlock30Bytes = getBytes(textBlock30);
	private static final String textBlock31 = "\n";
	private static final byte[] textBlock31Bytes = getBytes(textBlock31);
	private static final String textBlock32 = "\n";
	private static final byte[] textBlock32Bytes = getBytes(textBlock32);
	private static final String textBlock33 = "\n";
	private static final byte[] textBlock33Bytes = getBytes(textBlock33);
	private static final String textBlock34 = "\n";
	private static final byte[] textBlock34Bytes = getBytes(textBlock34);
	private static final String textBlock35 = "\n";
	private static final byte[] textBlock35Bytes = getBytes(textBlock35);
	private static final String textBlock36 = "\n";
	private static final byte[] textBlock36Bytes = getBytes(textBlock36);
	private static final String textBlock37 = "\n";
	private static final byte[] textBlock37Bytes = getBytes(textBlock37);
	private static final String textBlock38 = "\n\n";
	private static final byte[] textBlock38Bytes = getBytes(textBlock38);
	private static final String textBlock39 = "\n";
	private static final byte[] textBlock39Bytes = getBytes(textBlock39);
	private static final String textBlock40 = "\n\n\n";
	private static final byte[] textBlock40Bytes = getBytes(textBlock40);
	private static final String textBlock41 = "\n\n";
	private static final byte[] textBlock41Bytes = getBytes(textBlock41);
	private static final String textBlock42 = "\n";
	private static final byte[] textBlock42Bytes = getBytes(textBlock42);
	private static final String textBlock43 = "\n";
	private static final byte[] textBlock43Bytes = getBytes(textBlock43);
	private static final String textBlock44 = "\n";
	private static final byte[] textBlock44Bytes = getBytes(textBlock44);
	private static final String textBlock45 = "\n";
	private static final byte[] textBlock45Bytes = getBytes(textBlock45);
	private static final String textBlock46 = "\n";
	private static final byte[] textBlock46Bytes = getBytes(textBlock46);
	private static final String textBlock47 = "\n";
	private static final byte[] textBlock47Bytes = getBytes(textBlock47);
	private static final String textBlock48 = "\n";
	private static final byte[] textBlock48Bytes = getBytes(textBlock48);
	private static final String textBlock49 = "\n";
	private static final byte[] textBlock49Bytes = getBytes(textBlock49);
	private static final String textBlock50 = "\n";
	private static final byte[] textBlock50Bytes = getBytes(textBlock50);
	private static final String textBlock51 = "\n";
	private static final byte[] textBlock51Bytes = getBytes(textBlock51);
	private static final String textBlock52 = "\n";
	private static final byte[] textBlock52Bytes = getBytes(textBlock52);
	private static final String textBlock53 = "\n\n";
	private static final byte[] textBlock53Bytes = getBytes(textBlock53);
	private static final String textBlock54 = "\n";
	private static final byte[] textBlock54Bytes = getBytes(textBlock54);
	private static final String textBlock55 = "\n";
	private static final byte[] textBlock55Bytes = getBytes(textBlock55);
	private static final String textBlock56 = "\n";
	private static final byte[] textBlock56Bytes = getBytes(textBlock56);
	private static final String textBlock57 = "\n";
	private static final byte[] textBlock57Bytes = getBytes(textBlock57);

	/**
	 * String.valueOf turns a null value into the text "null" before encoding; a value of "a b&c"
	 * becomes "a+b%26c".
	 */
	private static String encodeParam(String s) throws java.io.UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(s), "UTF-8");
	}

	/**
	 * On an unsupported encoding this returns null and clears encodedBytesOk, so writeText never
	 * dereferences the null arrays.
	 */
	private static byte[] getBytes(String s){
		try {
			return s.getBytes(originalEncoding);
		} catch (java.io.UnsupportedEncodingException e){
			encodedBytesOk = false;
		}
		return null;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws java.io.IOException, ServletException {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		// Creates the page context with a session, an 8192-character buffer and auto-flush;
		// out.clear before each forward works only while that buffer has not yet been flushed to
		// the client.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		javax.servlet.jsp.JspWriter out =  pageContext.getOut();
		javax.servlet.jsp.JspWriter writer =  out;
		HttpSession session = request.getSession(true);


		try {
			writeText(response, out,textBlock0, textBlock0Bytes);

writeText(response, out, textBlock1, textBlock1Bytes);
writeText(response, out, textBlock2, textBlock2Bytes);
writeText(response, out, textBlock3, textBlock3Bytes);
writeText(response, out, textBlock4, textBlock4Bytes);
writeText(response, out, textBlock5, textBlock5Bytes);
writeText(response, out, textBlock6, textBlock6Bytes);
writeText(response, out, textBlock7, textBlock7Bytes);
writeText(response, out, textBlock8, textBlock8Bytes);
writeText(response, out, textBlock9, textBlock9Bytes);

			writeText(response, out,textBlock10, textBlock10Bytes);

// Sets the response headers for HTML pages
            HTTPUtils.setHttpServletResponseHeadersForHTML (response);

			writeText(response, out,textBlock11, textBlock11Bytes);
			writeText(response, out,textBlock12, textBlock12Bytes);

		// One AustinContext is stored per session under "ctx"; the unlocked read serves the common
		// case.
		AustinContext ctx = (AustinContext) session.getAttribute("ctx");
		if ( ctx == null ) {
			// The second read under the session lock stops two concurrent first requests in the
			// same session from each creating and storing a context.
			synchronized (session) {
				ctx = (AustinContext) session.getAttribute("ctx");
				if ( ctx == null ) {
					ctx = new AustinContext();
					session.setAttribute("ctx", ctx);
				}
			}
		}

			writeText(response, out,textBlock13, textBlock13Bytes);

    // Adds dir="RTL" to the html tag when the user's locale belongs to a bidirectional region.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))  {

			writeText(response, out,textBlock14, textBlock14Bytes);

    }

			writeText(response, out,textBlock15, textBlock15Bytes);

		/* Wraps the original request */
		HttpServletRequest r1 = new FuzaoRequest(request);

		// Read only in the clean-up finally, where it gates the performance profile link.
		boolean performSetValid = true;
		// A non-null trigo_login parameter marks a login request, which reinitializes the context
		// from the wrapped request before validity is checked.
		String loginParam = StringUtils.checkString(r1.getParameter("trigo_login"), null);
		if (loginParam != null) {
			// re-initialize the context from the login request
			ctx.initializeContextFromRequest(r1);
		}
		// A context whose security state is not valid stores the return URL, which may be null,
		// and forwards to the login page.
		if (!ctx.getSecurityContext().isValid()) {
			// the URL to return to is kept only for the secure invoker page or when trigo_login is present
			String url = null;
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || loginParam != null)
				url = r1.getRequestURI() + "?" + r1.getQueryString();
			ctx.getGUIContext().setJSPForwardURL(url);

			writeText(response, out,textBlock16, textBlock16Bytes);

				out.clear(); // remove any junk that may have shown up
				// This return sits inside the outer try, ahead of the inner try that owns the
				// clean-up finally, so the database clean-up, performance log end and thread
				// unregistration do not run on this path.
				pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); // After this nothing
				return;
				}
				try {
				// Registers the page for the current thread; the unregisterThread call at the end
				// of the clean-up finally undoes it on every path through this try.
				FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
				// If necessary, verify if the user has access to this page

				ctx.getPerfLog().reset();
				// Resets and starts the performance log under "Page::" plus the page URL; the
				// finally ends it with the same label before dumping it.
				ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
				// True when the user lacks the action "<page id>__view" and the page is not one of
				// the exempt pages; for a page id X the checked action is X__view.
				boolean forwardToAccessPage = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
				&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
				&& !(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__" + "view")))
				&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
				&& subMenu != ResourceList.PAGE_OBJ_RENDERER
				&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
				&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
				// A page flagged for Austin use only is also refused when the context reports it
				// is not Austin.
				boolean austinOnlyPage = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
				// indexOf("HELP_") != 0 exempts every page id that starts with HELP_: for
				// "HELP_TOPIC" indexOf returns 0, so no redirect happens even without access.
				if ((forwardToAccessPage || austinOnlyPage) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
					// Unlike the login redirect, this return is inside the inner try, so the
					// clean-up finally still runs after the forward.
					ctx.setValid(false);
					out.clear();
					pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
					return;
				}
				ctx.getGUIContext().setCurrentSubMenu(subMenu);
				ctx.getCompanyId();

			writeText(response, out,textBlock18, textBlock18Bytes);
			writeText(response, out,textBlock19, textBlock19Bytes);
			writeText(response, out,textBlock20, textBlock20Bytes);
			writeText(response, out,textBlock21, textBlock21Bytes);
			writeText(response, out,textBlock22, textBlock22Bytes);
			writeText(response, out,textBlock23, textBlock23Bytes);

	// Place the user's id and name in the request
	int userIDField = ctx.getSecurityContext().getUserId();
	// The user id and name come from the session's security context, not from request parameters.
	String userNameField = ctx.getSecurityContext().getUsername();
	// This local hides the doit field for the rest of the try block, so the later doit tests read
	// "usr_profile", not the value getInitialParameters puts in the field.
	String doit = "usr_profile";
	r1.setAttribute("doit",doit);
	// Request attributes hold Strings here, so the numeric id is stored as its decimal text.
	r1.setAttribute("userIDField",Integer.toString(userIDField));
	r1.setAttribute("userNameField",userNameField);

			writeText(response, out,textBlock24, textBlock24Bytes);
			writeText(response, out,textBlock25, textBlock25Bytes);
			writeText(response, out,textBlock26, textBlock26Bytes);
			writeText(response, out,textBlock27, textBlock27Bytes);
			writeText(response, out,textBlock28, textBlock28Bytes);
			writeText(response, out,textBlock29, textBlock29Bytes);
			writeText(response, out,textBlock30, textBlock30Bytes);
			writeText(response, out,textBlock31, textBlock31Bytes);
			writeText(response, out,textBlock32, textBlock32Bytes);
			writeText(response, out,textBlock33, textBlock33Bytes);
			writeText(response, out,textBlock34, textBlock34Bytes);
			writeText(response, out,textBlock35, textBlock35Bytes);
			writeText(response, out,textBlock36, textBlock36Bytes);
			writeText(response, out,textBlock37, textBlock37Bytes);
			writeText(response, out,textBlock38, textBlock38Bytes);
			writeText(response, out,textBlock39, textBlock39Bytes);
			writeText(response, out,textBlock40, textBlock40Bytes);
			writeText(response, out,textBlock41, textBlock41Bytes);

			r1.setAttribute("showMessage",""); /* set show message to empty */ 
		
			// Since the "doit" attribute was set just above, the doit field ends up as
			// "usr_profile" unless the request carries its own doit parameter.
			getInitialParameters(ctx,r1);
			// Recomputes doit2 into a local with the same parameter-then-attribute rule, so this
			// method reads the local, not the field.
			String doit2 = StringUtils.checkString(r1.getParameter("doit2"),"-1");
			if (doit2.equals("-1")) {
				doit2 = StringUtils.checkString((String)r1.getAttribute("doit2"),"-1");
			}
			// UserView and then UsersTable run their actions on every request; both see the same
			// wrapped request and context.
			UserView uv = new UserView();
			uv.doAction(r1, ctx);	
			// This text goes into the page buffer; when a forward follows, out.clear removes it
			// before forwarding.
			out.println(" after user view do action ");
			// Any match stores doit, doit2 and the organization ids in the GUI context and points
			// the forward at the user view page; with doit fixed at "usr_profile" above, this test
			// matches.
			if ((doit2.equals("add_new_user")) ||(doit.equals("add_new_user")) || 
					(doit.equals("modify_user_roles")) || (doit.equals("save_usr_info")) || 
					(doit.equals("modify_usr_profile")) || (doit.equals("reset_password")) ||
					(doit.equals("view_user")) || (doit.equals("new_user")) ||
					(doit.equals("usr_profile"))) {
				
				out.println("forwarding to jsp user view");
				ctx.getGUIContext().setJSPForwardParam("doit", doit);
				ctx.getGUIContext().setJSPForwardParam("doit2", doit2);
				// The organization ids are copied straight from request parameters, so absent
				// parameters are stored as null and later encoded as "null".
				ctx.getGUIContext().setJSPForwardParam("organization_tree_id", r1.getParameter("organization_tree_id"));
				ctx.getGUIContext().setJSPForwardParam("organization_id", r1.getParameter("organization_id"));
				ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_USER_VIEW));
			}
			UsersTable ut = new UsersTable();
			ut.doAction(r1, ctx);	
			out.println(" after users table do action ");
			// These user-list actions point the forward at the display-users page; a later
			// setJSPForwardURL call replaces an earlier URL choice.
			if (doit.equals("ok_delete_user") ||
					(doit.equals("display_users")) || 
					(doit.equals("delete_users")) ||
					(doit.equals("enable_user")) ||
					(doit.equals("disable_user")) ||
					(doit.equals("enable_users")) ||
					(doit.equals("disable_users"))) {
				out.println("forwarding to jsp users table");
				ctx.getGUIContext().setJSPForwardParam("doit", doit);
				ctx.getGUIContext().setJSPForwardParam("doit2", doit2);
				ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS));

			}
			// display_users_for_role goes to the users-for-role page unless a single-user action is pending
			if (doit2.equals("display_users_for_role") && !doit.equals("view_user")
					&& !doit.equals("modify_user_roles") && !doit.equals("modify_usr_profile") && !doit.equals("save_usr_info")
					&& !doit.equals("reset_password") && !doit.equals("usr_profile") && !doit.equals("add_user")) {
				// The same doit and doit2 parameters are stored again, now with the users-for-role
				// page as the target.
				ctx.getGUIContext().setJSPForwardParam("doit", doit);
				ctx.getGUIContext().setJSPForwardParam("doit2", doit2);
				ctx.getGUIContext().setJSPForwardURL(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS_FOR_ROLE));
				}

			writeText(response, out,textBlock42, textBlock42Bytes);
			writeText(response, out,textBlock43, textBlock43Bytes);
			writeText(response, out,textBlock44, textBlock44Bytes);
			writeText(response, out,textBlock45, textBlock45Bytes);
			writeText(response, out,textBlock46, textBlock46Bytes);
			writeText(response, out,textBlock47, textBlock47Bytes);
			writeText(response, out,textBlock48, textBlock48Bytes);
			writeText(response, out,textBlock49, textBlock49Bytes);
			writeText(response, out,textBlock50, textBlock50Bytes);
			writeText(response, out,textBlock51, textBlock51Bytes);
			writeText(response, out,textBlock52, textBlock52Bytes);
			writeText(response, out,textBlock53, textBlock53Bytes);
			writeText(response, out,textBlock54, textBlock54Bytes);
		} catch (Throwable t) {
		// send the browser to the static error page, or show the stack trace when configured
		String localeName = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
		// Default error output: a script that moves the top window to the static error page,
		// passing the user's locale setting or an empty string.
		String errorLoc = "<script language=\"JavaScript\">\n"
			+"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeName + "\"\n"
			+"</script>\n";

		try {
			// Only throwables that are not AustinException are logged here.
			if (!(t instanceof AustinException)) {
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
			}
			// When the configuration value exception_visible is "true" and the context is Austin,
			// the stack trace shown on the page replaces the redirect script.
			String isException = Configuration.getValue("exception_visible","");
			if ("true".equals(isException) && ctx.isAustin()){				
				// The stack trace is printed into an in-memory character buffer so it can be
				// handed to showError as text.
				CharArrayWriter cw = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(cw);
				t.printStackTrace(pw);
				errorLoc = UtilBean.showError(ctx,cw.toString());
				pw.close();
			}
		}
		catch (Throwable ee) {
		// errors here are not passed on
		}
		finally { 
		// always write the error output
			out.println(errorLoc);
	}

		} finally {
		/***************************************************************************
		 * Release the database resources and finish the performance log.
		 */
        	try {
		// Clean-up runs first, then the performance log ends and a transaction is opened for the
		// profile work that follows.
		ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
		ctx.getDBContext().useTransaction();
		// Dumping the log yields the profile id, turned into a String by concatenation, that the
		// profile link below refers to.
		String profile_id = "" + ctx.getPerfLog().dump();
		try{
      	/* show a link to the page profile when the session asks for it */
			if (( ctx.getSessionContext().getFromSession("PERF_POPUP") != null) &&
			performSetValid)
			{
				// The link opens the profile analysis page for this profile id in a popup;
				// failures here are logged and do not stop the commit below.
				String link = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +"?profile_id=" + profile_id;
				String button = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+link+"'); return false;\"", false, null);
 
        			out.println(UtilBean.showResult(ctx, "Profile info for "+profile_id+" ready at " + button));
			}
		} catch (Throwable ee){
			Logger.getLogger("jsp.footer").error("Could not display popup",ee);
		}
		// Committing is the last step, so any failure above it ends in the rollback branch
		// instead.
		ctx.getDBContext().commit();
        	} catch (Throwable t) {
			// Rolls back and logs under "Performance: rollback"; the inner finally then cleans up
			// the database context once more.
			ctx.getDBContext().rollback();
                        t.printStackTrace();(Logger.getLogger("jsp.footer")).error("Performance: rollback", t);
        	} finally {
		ctx.getDBContext().cleanUp();
		}

				// Runs after the database clean-up on every path that entered the inner try, the
				// normal end, a caught error or the no-privilege return.
				FuzaoThread.unregisterThread();
			}


// forward to the page set in the GUI context, with its parameters appended
		if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
			// Query string built from every forward parameter stored during this request.
			StringBuffer nargs = new StringBuffer("");
			String forwardPageURL = "";

			HashMap extraParams = ctx.getGUIContext().getJSPForwardParams();
			// An empty or null parameter map leaves nargs empty, so the forward goes to the bare
			// URL.
			if (null != extraParams && extraParams.size() > 0) {
				int paramIndex = 0;
				for (Iterator paramsIterator = extraParams.entrySet().iterator(); paramsIterator.hasNext();) {
					Map.Entry next = (Map.Entry)paramsIterator.next();
					String paramKey = (String)next.getKey();
					String paramValue = (String)next.getValue();
					// The first entry starts the query with "?" and each later one adds "&";
					// {doit=usr_profile, doit2=-1} gives "?doit=usr_profile&doit2=-1", in whatever
					// order the HashMap iterates.
					if (paramIndex == 0) {
						nargs.append("?" + encodeParam(paramKey) + "=" + encodeParam(paramValue) + "");
					}
					else {
						nargs.append("&" + encodeParam(paramKey) + "=" + encodeParam(paramValue) + "");
					}
					paramIndex++;
				}
			}

			// encodeParam output is ASCII only, so converting the UTF-8 bytes back as ISO8859-1
			// keeps the query text as it is.
			forwardPageURL = ctx.getGUIContext().getJSPForwardURL() + new String(nargs.toString().getBytes("UTF-8"), "ISO8859-1");
			// Clears the stored URL so a later page that uses the same context does not forward
			// again; the parameters stay in the GUI context.
			ctx.getGUIContext().setJSPForwardURL(null);
			// Drops everything buffered so far, including the progress text printed above, since a
			// forward needs an unflushed response.
			out.clear();

			// The return ends the method here, so the closing text blocks are written only when no
			// forward URL was set.
			pageContext.forward(forwardPageURL);
			return;
		}



			writeText(response, out,textBlock55, textBlock55Bytes);
			writeText(response, out,textBlock56, textBlock56Bytes);
			writeText(response, out,textBlock57, textBlock57Bytes);

		} catch( Throwable t) {
			/**
			* First traverse the page and close tags, if any.
			**/
			while ((out != null) && (out != writer)) {
				// Pops nested body writers until out is again the page's original writer, then
				// hands the throwable to the container's page-exception handling.
				out = pageContext.popBody();
			}
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}
}
