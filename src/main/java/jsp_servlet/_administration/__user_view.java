/*
 * Renders the user information page as HTML. Each request attaches or creates a context held in
 * the session, forwards visitors who are not signed in to the login page, checks page access,
 * applies a posted locale, logs the visit, then writes the head, a session-timeout script and a
 * breadcrumb path. When access is granted, the body emits validation script, reads the request
 * through getInitialParameters while holding a lock on the page object, and writes the user form
 * with profile, password, role and organization tables. A finally block closes database and timing
 * work, and a forward requested through the GUI context runs last.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.gui.UserParentOrganizationsTable;
import com.ibm.ccd.common.security.gui.UserRoleTable;
import com.ibm.ccd.common.security.gui.UserView;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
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
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * the page or any included fragment has changed. The non-static fields below hold values for the
 * current request but live on the page object, so every request handled by this instance reads and
 * writes the same fields; the body sets and uses them only inside synchronized (this).
 */
public final class __user_view extends JspBase implements StaleIndicator {

	/**
	 * Page identifier used throughout _jspService for the page URL, title, access check, timing
	 * labels, activity log and every look call, so one value ties all of them to this page.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_ADM_USER_VIEW;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/user_view.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	/**
	 * Used only by the AustinException handler in the body; other failures are logged under a
	 * separate logger name in the outer handlers.
	 */
	static Logger logger = Logger.getLogger("jsp.user_view");
	HttpServletRequest request = null;
	JspWriter out = null;
	AustinContext ctx = null;
	BackLink bl = null;
	String userNameField = null;
	/**
	 * Starts with whatever Checks.checkUserId returns for absent input; getInitialParameters and
	 * getUserProfileTable test it with Checks.isUserIdValid to decide whether to fall back to
	 * request attributes.
	 */
	int userIDField = Checks.checkUserId(null);
	String newUserName = null;
	String newFirstName = null;
	String newLastName = null;
	String doit = null;
	String doit2 = null;
	String hasARole = null;
	StringBuffer backString = null;
	BackLink back_links_user_profile = null;
	String last_name = "";
	String first_name = "";
	String user_name = "";
	String user_title = "";
	String user_email = "";
	String user_address = "";
	String ldapFlag = "";
	String user_phone = "";
	String user_fax = "";
	int organization_id = -1;
	int organization_tree_id = -1;
	UserView userView = null;
	ButtonList buttonList = null;
	/**
	 * Default used when version_id is missing or not an integer, the same value that
	 * getInitialParameters passes to StringUtils.checkInt; it only reaches the parent
	 * organizations table for an existing user.
	 */
	int versionId = 999999999;
	/**
	 * Cleared by _getBytes if encoding a template block fails; once it is false, _writeText prints
	 * the strings and never uses the byte arrays.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Encoding used to pre-encode every template block; _hasEncodingChanged lists the response
	 * encodings for which those bytes are written directly.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Loads the shared fields for one request and must run before getUserProfileTable and before
	 * any use of bl, buttonList, userView or back_links_user_profile. The action comes from the
	 * doit parameter, then from a doit request attribute, and finally defaults to "usr_profile"
	 * for the signed-in user. It also builds the hidden-field string for the back link and loads
	 * the user record to fill the name and contact fields. A failed lookup writes an error to the
	 * page but does not stop the method.
	 */
	private void getInitialParameters(AustinContext ctx, HttpServletRequest request, JspWriter out) throws Exception {
		this.ctx = ctx;
		this.request = request;
		this.out = out;
		// A new BackLink and ButtonList on each call keep buttons and links from a previous
		// request from piling up in these shared fields.
		this.bl = new BackLink(this.request);
		this.buttonList = new ButtonList();
		this.userNameField = StringUtils.checkString(this.request.getParameter("userNameField"), "");
		this.userIDField = Checks.checkUserId(this.request.getParameter("userIDField"));
		this.doit = StringUtils.checkString(this.request.getParameter("doit"), "-1");
		this.organization_id = Checks.checkCategoryId(this.request.getParameter("organization_id"));
		this.organization_tree_id = Checks.checkCategoryTreeId(this.request.getParameter("organization_tree_id"));
		// A missing or non-numeric version_id falls back to 999999999, the same value the field
		// starts with.
		this.versionId = StringUtils.checkInt(this.request.getParameter("version_id"), 999999999);
		// A request attribute is consulted only when no doit parameter was sent, which covers
		// requests that reach this page by forward or include with attributes set.
		if (this.doit.equals("-1")) {
			this.doit = StringUtils.checkString((String) this.request.getAttribute("doit"), "-1");
		}
		// With no action from either source, the page shows the caller's own profile. For example,
		// a bare request with userIDField=7 still ends up with doit "usr_profile" and the
		// signed-in user's id, because the parameter value is overwritten here.
		if (this.doit.equals("-1")) {
			this.doit = "usr_profile";
			this.userIDField = this.ctx.getSecurityContext().getUserId();
		}
		// When the id is still invalid, both id and name are replaced from request attributes,
		// even if a userNameField parameter was present.
		if (!Checks.isUserIdValid(this.userIDField)) {
			this.userNameField = StringUtils.checkString((String) this.request.getAttribute("userNameField"), "");
			this.userIDField = Checks.checkUserId((String) this.request.getAttribute("userIDField"));
		}
		this.doit2 = StringUtils.checkString(this.request.getParameter("doit2"), "-1");
		this.hasARole = StringUtils.checkString(this.request.getParameter("hasARole"), "");
		// Collects hidden inputs for user id, user name, action, organization tree id and
		// organization id so the back link can resubmit this view. String values go through
		// escapeHtml inside double quotes, so a name a"b is written as value="a&quot;b"; the
		// integer fields are written bare.
		this.backString = new StringBuffer("");
		this.backString.append("<input type=hidden name=userIDField value=" + this.userIDField + ">");
		this.backString.append("<input type=hidden name=userNameField value=\"" + escapeHtml(String.valueOf(this.userNameField)) + "\">");
		this.backString.append("<input type=hidden name=doit value=\"" + escapeHtml(String.valueOf(this.doit)) + "\">");
		this.backString.append("<input type=hidden name=organization_tree_id value=" + this.organization_tree_id + ">");
		this.backString.append("<input type=hidden name=organization_id value=" + this.organization_id + ">");
		// Registers the back link to this page under the user-info message with a leading space.
		// The returned link is written into view_role_form near the end of the body.
		this.back_links_user_profile = bl.addNewLink(Tools.getURL(this.ctx, this.subMenu),
				new StringBuffer(" ").append(this.ctx.getMessage(ResourceList.GENERAL_INFO_USER_INFO).toString())
						.toString(), this.backString.toString());

		if (null == this.doit) {
			this.doit = (String) this.request.getAttribute("doit");
		}

		if (null == this.doit2) {
			this.doit2 = (String) this.request.getAttribute("doit");
		}
		// user stays null when the lookup throws or finds nothing, so ldapFlag and the profile
		// fields keep the values they already hold on this shared instance.
		GenSecScuUser user = null;
		try {
			user = GenSecScuUserTable.getById(this.ctx, this.userIDField);
			if (user != null) {
				this.ldapFlag = user.getLdapFlag();
			}

		} catch (Exception e) {
			// The failure is shown inline on the page, with the user id passed as a text argument
			// to the message, and rendering continues.
			this.out.println(UtilBean.showResult(this.ctx,
					this.ctx.getMessage(ResourceList.SECURITY_INFO_COULD_NOT_GET_USER_INFO,
							new Object[] { new StringBuffer().append(this.userIDField).append("").toString() })
							.toString()));
		}
		// When deleting is confirmed, the user record is not copied into the name and contact
		// fields.
		if (!this.doit.equals("ok_delete_user")) {
			if (null != user) {
				this.last_name = user.getLastName();
				this.first_name = user.getFirstName();
				this.user_name = user.getUsername();
				this.user_title = user.getUserTitle();
				this.user_email = user.getUserEmail();
				this.user_address = user.getUserAddress();
				this.user_phone = user.getUserPhone();
				this.user_fax = user.getUserFax();
			}
		}
		// A fresh UserView per request supplies the profile, password, role and parent
		// organization tables that the body asks for in turn.
		this.userView = new UserView();
	}

	/**
	 * Writes the profile table's script and then its HTML to the shared writer. It depends on
	 * getInitialParameters having set request, ctx, out, userView and doit. Before writing, it
	 * retries request attributes for an invalid id or an empty user name, so forwarded requests
	 * still identify the user.
	 */
	private void getUserProfileTable() throws Exception {
		if (!Checks.isUserIdValid(this.userIDField)) {
			this.userIDField = Checks.checkUserId((String) this.request.getAttribute("userIDField"));
		}
		if (null == this.userNameField || this.userNameField.equals("")) {
			this.userNameField = (String) this.request.getAttribute("userNameField");
		}
		this.out.println(this.userView.getUserProfileTable().getJS(this.ctx));
		this.out.println(this.userView.getUserProfileTable().getHTML(this.request, this.ctx, this.subMenu, this.doit,
				this.userIDField, this.newUserName, this.newFirstName, this.newLastName));
	}

	/**
	 * Each _wl_blockN string is a fixed slice of the page text, and the matching _wl_blockNBytes
	 * array holds the same text already encoded. _jspService writes the blocks in numeric order,
	 * with computed values printed between neighbouring blocks.
	 */
	static final private String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";
	static final private byte[] _wl_block0Bytes;
	static final private String _wl_block1 = "\n";
	static final private byte[] _wl_block1Bytes;
	static final private String _wl_block2 = "\n";
	static final private byte[] _wl_block2Bytes;
	static final private String _wl_block3 = "\n";
	static final private byte[] _wl_block3Bytes;
	static final private String _wl_block4 = "\n";
	static final private byte[] _wl_block4Bytes;
	static final private String _wl_block5 = "\n";
	static final private byte[] _wl_block5Bytes;
	static final private String _wl_block6 = "\n";
	static final private byte[] _wl_block6Bytes;
	static final private String _wl_block7 = "\n";
	static final private byte[] _wl_block7Bytes;
	static final private String _wl_block8 = "\n";
	static final private byte[] _wl_block8Bytes;
	static final private String _wl_block9 = "\n";
	static final private byte[] _wl_block9Bytes;
	static final private String _wl_block10 = "\n\n";
	static final private byte[] _wl_block10Bytes;
	static final private String _wl_block11 = "\n";
	static final private byte[] _wl_block11Bytes;
	static final private String _wl_block12 = "\n\n";
	static final private byte[] _wl_block12Bytes;
	static final private String _wl_block13 = "\n";
	static final private byte[] _wl_block13Bytes;
	static final private String _wl_block14 = "\n";
	static final private byte[] _wl_block14Bytes;
	static final private String _wl_block15 = "\n";
	static final private byte[] _wl_block15Bytes;
	static final private String _wl_block16 = "\n";
	static final private byte[] _wl_block16Bytes;
	static final private String _wl_block17 = "\n";
	static final private byte[] _wl_block17Bytes;
	static final private String _wl_block18 = "\n";
	static final private byte[] _wl_block18Bytes;
	static final private String _wl_block19 = "\n";
	static final private byte[] _wl_block19Bytes;
	static final private String _wl_block20 = "\n";
	static final private byte[] _wl_block20Bytes;
	static final private String _wl_block21 = "\n\n";
	static final private byte[] _wl_block21Bytes;
	static final private String _wl_block22 = "\n\n";
	static final private byte[] _wl_block22Bytes;
	static final private String _wl_block23 = "\n\n\n";
	static final private byte[] _wl_block23Bytes;
	/**
	 * Blocks 24 to 26 form the opening html tag; block 25 is written between them only for a bidi
	 * locale, which adds dir="RTL".
	 */
	static final private String _wl_block24 = "\n<html ";
	static final private byte[] _wl_block24Bytes;
	static final private String _wl_block25 = " dir=\"RTL\" ";
	static final private byte[] _wl_block25Bytes;
	static final private String _wl_block26 = ">\n";
	static final private byte[] _wl_block26Bytes;
	static final private String _wl_block27 = "\n";
	static final private byte[] _wl_block27Bytes;
	static final private String _wl_block28 = "\n";
	static final private byte[] _wl_block28Bytes;
	static final private String _wl_block29 = "\n\n";
	static final private byte[] _wl_block29Bytes;
	static final private String _wl_block30 = "\n";
	static final private byte[] _wl_block30Bytes;
	static final private String _wl_block31 = "\n";
	static final private byte[] _wl_block31Bytes;
	static final private String _wl_block32 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
	static final private byte[] _wl_block32Bytes;
	static final private String _wl_block33 = "\n";
	static final private byte[] _wl_block33Bytes;
	static final private String _wl_block34 = "\n";
	static final private byte[] _wl_block34Bytes;
	static final private String _wl_block35 = "\n";
	static final private byte[] _wl_block35Bytes;
	static final private String _wl_block36 = "\n";
	static final private byte[] _wl_block36Bytes;
	static final private String _wl_block37 = "\n";
	static final private byte[] _wl_block37Bytes;
	static final private String _wl_block38 = "\n";
	static final private byte[] _wl_block38Bytes;
	static final private String _wl_block39 = "\n";
	static final private byte[] _wl_block39Bytes;
	static final private String _wl_block40 = "\n";
	static final private byte[] _wl_block40Bytes;
	static final private String _wl_block41 = "\n";
	static final private byte[] _wl_block41Bytes;
	static final private String _wl_block42 = "\n";
	static final private byte[] _wl_block42Bytes;
	static final private String _wl_block43 = "\n";
	static final private byte[] _wl_block43Bytes;
	static final private String _wl_block44 = "\n";
	static final private byte[] _wl_block44Bytes;
	static final private String _wl_block45 = "\n";
	static final private byte[] _wl_block45Bytes;
	static final private String _wl_block46 = "\n";
	static final private byte[] _wl_block46Bytes;
	static final private String _wl_block47 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	static final private byte[] _wl_block47Bytes;
	static final private String _wl_block48 = "\n";
	static final private byte[] _wl_block48Bytes;
	static final private String _wl_block49 = "\n";
	static final private byte[] _wl_block49Bytes;
	/**
	 * Block 50 ends inside an open td tag of the popup script; _jspService prints the optional
	 * font style between it and block 51, which closes the tag.
	 */
	static final private String _wl_block50 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	static final private byte[] _wl_block50Bytes;
	static final private String _wl_block51 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	static final private byte[] _wl_block51Bytes;
	static final private String _wl_block52 = "\n\n<html ";
	static final private byte[] _wl_block52Bytes;
	static final private String _wl_block53 = " dir=\"RTL\" ";
	static final private byte[] _wl_block53Bytes;
	static final private String _wl_block54 = ">\n<head>\n<title>";
	static final private byte[] _wl_block54Bytes;
	static final private String _wl_block55 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	static final private byte[] _wl_block55Bytes;
	static final private String _wl_block56 = "\">\n\n";
	static final private byte[] _wl_block56Bytes;
	static final private String _wl_block57 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	static final private byte[] _wl_block57Bytes;
	static final private String _wl_block58 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	static final private byte[] _wl_block58Bytes;
	static final private String _wl_block59 = "\n\n";
	static final private byte[] _wl_block59Bytes;
	static final private String _wl_block60 = "\n\n";
	static final private byte[] _wl_block60Bytes;
	static final private String _wl_block61 = "\n\n";
	static final private byte[] _wl_block61Bytes;
	/**
	 * Blocks 62 to 72 form the session-timeout script. Each gap between them receives either the
	 * warning delay in milliseconds or the localized timeout message.
	 */
	static final private String _wl_block62 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	static final private byte[] _wl_block62Bytes;
	static final private String _wl_block63 = ")\n        {\n            if (window.confirm(\"";
	static final private byte[] _wl_block63Bytes;
	static final private String _wl_block64 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	static final private byte[] _wl_block64Bytes;
	static final private String _wl_block65 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	static final private byte[] _wl_block65Bytes;
	static final private String _wl_block66 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	static final private byte[] _wl_block66Bytes;
	static final private String _wl_block67 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	static final private byte[] _wl_block67Bytes;
	static final private String _wl_block68 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	static final private byte[] _wl_block68Bytes;
	static final private String _wl_block69 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	static final private byte[] _wl_block69Bytes;
	static final private String _wl_block70 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	static final private byte[] _wl_block70Bytes;
	static final private String _wl_block71 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	static final private byte[] _wl_block71Bytes;
	static final private String _wl_block72 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	static final private byte[] _wl_block72Bytes;
	static final private String _wl_block73 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	static final private byte[] _wl_block73Bytes;
	static final private String _wl_block74 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	static final private byte[] _wl_block74Bytes;
	static final private String _wl_block75 = "\n   page_bookmark_mylinks_submenu_id = '";
	static final private byte[] _wl_block75Bytes;
	static final private String _wl_block76 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	static final private byte[] _wl_block76Bytes;
	static final private String _wl_block77 = "', '";
	static final private byte[] _wl_block77Bytes;
	static final private String _wl_block78 = "');\n           }\n        }\n    }\n";
	static final private byte[] _wl_block78Bytes;
	static final private String _wl_block79 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	static final private byte[] _wl_block79Bytes;
	static final private String _wl_block80 = "\";\n    }\n}\n\n</script>\n\n";
	static final private byte[] _wl_block80Bytes;
	static final private String _wl_block81 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	static final private byte[] _wl_block81Bytes;
	static final private String _wl_block82 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	static final private byte[] _wl_block82Bytes;
	static final private String _wl_block83 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	static final private byte[] _wl_block83Bytes;
	static final private String _wl_block84 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	static final private byte[] _wl_block84Bytes;
	static final private String _wl_block85 = ";\n\n</script>\n";
	static final private byte[] _wl_block85Bytes;
	static final private String _wl_block86 = "\n\n";
	static final private byte[] _wl_block86Bytes;
	static final private String _wl_block87 = "\n\n";
	static final private byte[] _wl_block87Bytes;
	static final private String _wl_block88 = "\n";
	static final private byte[] _wl_block88Bytes;
	static final private String _wl_block89 = "\n";
	static final private byte[] _wl_block89Bytes;
	/**
	 * Blocks 90 to 101 hold the form validation functions. The gaps receive localized field labels
	 * that the checks use in their error text.
	 */
	static final private String _wl_block90 = "\n\n\n<script language=\"JavaScript\">\n\nfunction modify_usr_profile_form(userIDField)\n{\n  var f = document.usr_info_form;\n\n  var s = \"\"\n    + checkInvalidString(f.user_name, \"";
	static final private byte[] _wl_block90Bytes;
	static final private String _wl_block91 = "\")\n    + checkInvalidString(f.last_name, \"";
	static final private byte[] _wl_block91Bytes;
	static final private String _wl_block92 = "\")\n    + checkInvalidString(f.first_name, \"";
	static final private byte[] _wl_block92Bytes;
	static final private String _wl_block93 = "\")\n    + checkInvalidString(f.email, \"";
	static final private byte[] _wl_block93Bytes;
	static final private String _wl_block94 = "\");\n\n  if (s == \"\")\n  {\n    f.doit.value=\"modify_usr_profile\";\n    f.submit();\n    return true;\n  }\n  showFormError(s);\n  return false;\n}\n\n\nfunction save_usr_info_form(userIDField, userNameField)\n{\n  var f = document.usr_info_form;\n  var s = \"\"\n    + checkInvalidString(f.user_name, \"";
	static final private byte[] _wl_block94Bytes;
	static final private String _wl_block95 = "\")\n    + checkInvalidString(f.last_name, \"";
	static final private byte[] _wl_block95Bytes;
	static final private String _wl_block96 = "\")\n    + checkInvalidString(f.first_name, \"";
	static final private byte[] _wl_block96Bytes;
	static final private String _wl_block97 = "\")\n    + checkInvalidString(f.email, \"";
	static final private byte[] _wl_block97Bytes;
	static final private String _wl_block98 = "\");\n\n  if (f.doit2.value == \"add_new_user\")\n  {\n    s += \"\"\n    + checkInvalidString(f.new_password, \"";
	static final private byte[] _wl_block98Bytes;
	static final private String _wl_block99 = "\")\n    + checkInvalidString(f.confirm_password, \"";
	static final private byte[] _wl_block99Bytes;
	static final private String _wl_block100 = "\");\n    f.userIDField.value=\"\";\n    f.userNameField.value=f.user_name.value;\n    f.firstNameField.value=f.first_name.value;\n    f.lastNameField.value=f.last_name.value;\n    var cb = f.role_stat;\n    var bRoleSet = false;\n    var role_size = 0;\n    if (cb != null)\n    {\n        if (cb.checked)\n            bRoleSet = true;\n        role_size = cb.length;\n    }\n\n    if (!bRoleSet)\n    for (var ii = 0; ii < role_size; ii ++)\n    {\n        if (cb[ii].checked)\n        {\n            bRoleSet = true;\n        }\n    }\n        if (!bRoleSet)\n            s += \"\" + \"- \" + \"";
	static final private byte[] _wl_block100Bytes;
	static final private String _wl_block101 = "\" + \"\" + \"\\n\";\n  }\n\n  if (f.doit2.value != \"add_new_user\")\n  {\n    f.userIDField.value=userIDField;\n    f.userNameField.value=userNameField;\n  }\n  if (s == \"\")\n  {\n    var chk_pwd = check_reset_password_form(false, f.doit2);\n    if (chk_pwd == false)\n        return false;\n    if (f.doit2.value == \"usr_profile\")\n      f.doit.value = \"usr_profile\";\n    else\n    {\n        if (f.doit2.value == \"add_new_user\")\n            f.doit.value = \"add_new_user\";\n        else\n            f.doit.value = \"save_usr_info\";\n        f.doit2.value = \"\";\n    }\n    f.submit();\n    return true;\n  }\n  showFormError(s);\n  return false;\n}\n\nfunction ok_delete_user_roles_form(userIDField, lastNameField, firstNameField, userNameField, userTitleField, userEmailField, userAddressField, userPhoneField, userFaxField, organizationId)\n{\n  var f = document.usr_info_form;\n  f.doit.value=\"ok_delete_user\";\n  f.userIDField.value=userIDField;\n  f.lastNameField.value=lastNameField;\n  f.firstNameField.value=firstNameField;\n  f.userNameField.value=userNameField;\n  f.userTitleField.value=userTitleField;\n  f.userEmailField.value=userEmailField;\n  f.userAddressField.value=userAddressField;\n  f.userPhoneField.value=userPhoneField;\n  f.userFaxField.value=userFaxField;\n  f.organization_id.value=organizationId;\n\n  f.submit();\n  return true;\n}\n\n</script>\n\n";
	static final private byte[] _wl_block101Bytes;
	static final private String _wl_block102 = "\n\n\n\n\n\n";
	static final private byte[] _wl_block102Bytes;
	/**
	 * Blocks 103 to 112 form usr_info_form. The gaps take the action URL, doit2, user id,
	 * organization id, LDAP flag, tree id, back-link fields and hasARole.
	 */
	static final private String _wl_block103 = "\n\n<form method=\"post\" name=usr_info_form action=\"";
	static final private byte[] _wl_block103Bytes;
	static final private String _wl_block104 = "#results\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=doit2 value='";
	static final private byte[] _wl_block104Bytes;
	static final private String _wl_block105 = "'>\n<input type=hidden name=userIDField value=";
	static final private byte[] _wl_block105Bytes;
	static final private String _wl_block106 = ">\n<input type=hidden name=lastNameField value=''>\n<input type=hidden name=firstNameField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=userTitleField value=''>\n<input type=hidden name=userEmailField value=''>\n<input type=hidden name=userAddressField value=''>\n<input type=hidden name=userPhoneField value=''>\n<input type=hidden name=userFaxField value=''>\n<input type=hidden name=organization_id value='";
	static final private byte[] _wl_block106Bytes;
	static final private String _wl_block107 = "'>\n<input type=hidden name=ldapFlag value='";
	static final private byte[] _wl_block107Bytes;
	static final private String _wl_block108 = "'>\n<input type=hidden name=organization_tree_id value='";
	static final private byte[] _wl_block108Bytes;
	static final private String _wl_block109 = "'>\n";
	static final private byte[] _wl_block109Bytes;
	static final private String _wl_block110 = "\n\n";
	static final private byte[] _wl_block110Bytes;
	static final private String _wl_block111 = "\n\n<input type=hidden name=hasARole value='";
	static final private byte[] _wl_block111Bytes;
	static final private String _wl_block112 = "'>\n</form>\n\n\n";
	static final private byte[] _wl_block112Bytes;
	static final private String _wl_block113 = "\n\n";
	static final private byte[] _wl_block113Bytes;
	static final private String _wl_block114 = "\n\n";
	static final private byte[] _wl_block114Bytes;
	/**
	 * Blocks 115 to 118 form view_role_form. The gaps take the role access page URL, the default
	 * object group id and the user-profile back link.
	 */
	static final private String _wl_block115 = "\n\n<form method=post name=view_role_form action='";
	static final private byte[] _wl_block115Bytes;
	static final private String _wl_block116 = "'>\n<input type=hidden name=roleIDField value=''>\n<input type=hidden name=roleNameField value=''>\n<input type=hidden name=doit value=''>\n<input type=hidden name=doit2 value=''>\n<input type=hidden name=obg_id value='";
	static final private byte[] _wl_block116Bytes;
	static final private String _wl_block117 = "'>\n";
	static final private byte[] _wl_block117Bytes;
	static final private String _wl_block118 = "\n</form>\n\n";
	static final private byte[] _wl_block118Bytes;
	static final private String _wl_block119 = "\n";
	static final private byte[] _wl_block119Bytes;
	static final private String _wl_block120 = "\n";
	static final private byte[] _wl_block120Bytes;
	static final private String _wl_block121 = "\n";
	static final private byte[] _wl_block121Bytes;
	static final private String _wl_block122 = "\n\n\n<!-- start footer -->\n\n";
	static final private byte[] _wl_block122Bytes;
	static final private String _wl_block123 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	static final private byte[] _wl_block123Bytes;
	static final private String _wl_block124 = "\n// alert(sPerformance);\n</script>\n\n";
	static final private byte[] _wl_block124Bytes;
	static final private String _wl_block125 = "\n\n</body>\n</html>\n";
	static final private byte[] _wl_block125Bytes;
	static final private String _wl_block126 = "\n";
	static final private byte[] _wl_block126Bytes;
	static final private String _wl_block127 = "\n";
	static final private byte[] _wl_block127Bytes;
	static final private String _wl_block128 = "\n";
	static final private byte[] _wl_block128Bytes;
	static final private String _wl_block129 = "\n";
	static final private byte[] _wl_block129Bytes;
	static final private String _wl_block130 = "\n";
	static final private byte[] _wl_block130Bytes;
	static final private String _wl_block131 = "\n";
	static final private byte[] _wl_block131Bytes;
	static final private String _wl_block132 = "\n";
	static final private byte[] _wl_block132Bytes;
	static final private String _wl_block133 = "\n";
	static final private byte[] _wl_block133Bytes;
	static final private String _wl_block134 = "\n";
	static final private byte[] _wl_block134Bytes;
	static final private String _wl_block135 = "\n";
	static final private byte[] _wl_block135Bytes;
	static final private String _wl_block136 = "\n";
	static final private byte[] _wl_block136Bytes;
	static final private String _wl_block137 = "\n\n";
	static final private byte[] _wl_block137Bytes;
	static final private String _wl_block138 = "\n";
	static final private byte[] _wl_block138Bytes;
	static final private String _wl_block139 = "\n";
	static final private byte[] _wl_block139Bytes;
	static final private String _wl_block140 = "\n";
	static final private byte[] _wl_block140Bytes;
	static final private String _wl_block141 = "\n\n";
	static final private byte[] _wl_block141Bytes;

	static {
		// Encodes every block once when the class loads. If the encoding were unsupported, each
		// call would return null and clear _WL_ENCODED_BYTES_OK, so no null array would ever be
		// written.
		_wl_block0Bytes = _getBytes(_wl_block0);
		_wl_block1Bytes = _getBytes(_wl_block1);
		_wl_block2Bytes = _getBytes(_wl_block2);
		_wl_block3Bytes = _getBytes(_wl_block3);
		_wl_block4Bytes = _getBytes(_wl_block4);
		_wl_block5Bytes = _getBytes(_wl_block5);
		_wl_block6Bytes = _getBytes(_wl_block6);
		_wl_block7Bytes = _getBytes(_wl_block7);
		_wl_block8Bytes = _getBytes(_wl_block8);
		_wl_block9Bytes = _getBytes(_wl_block9);
		_wl_block10Bytes = _getBytes(_wl_block10);
		_wl_block11Bytes = _getBytes(_wl_block11);
		_wl_block12Bytes = _getBytes(_wl_block12);
		_wl_block13Bytes = _getBytes(_wl_block13);
		_wl_block14Bytes = _getBytes(_wl_block14);
		_wl_block15Bytes = _getBytes(_wl_block15);
		_wl_block16Bytes = _getBytes(_wl_block16);
		_wl_block17Bytes = _getBytes(_wl_block17);
		_wl_block18Bytes = _getBytes(_wl_block18);
		_wl_block19Bytes = _getBytes(_wl_block19);
		_wl_block20Bytes = _getBytes(_wl_block20);
		_wl_block21Bytes = _getBytes(_wl_block21);
		_wl_block22Bytes = _getBytes(_wl_block22);
		_wl_block23Bytes = _getBytes(_wl_block23);
		_wl_block24Bytes = _getBytes(_wl_block24);
		_wl_block25Bytes = _getBytes(_wl_block25);
		_wl_block26Bytes = _getBytes(_wl_block26);
		_wl_block27Bytes = _getBytes(_wl_block27);
		_wl_block28Bytes = _getBytes(_wl_block28);
		_wl_block29Bytes = _getBytes(_wl_block29);
		_wl_block30Bytes = _getBytes(_wl_block30);
		_wl_block31Bytes = _getBytes(_wl_block31);
		_wl_block32Bytes = _getBytes(_wl_block32);
		_wl_block33Bytes = _getBytes(_wl_block33);
		_wl_block34Bytes = _getBytes(_wl_block34);
		_wl_block35Bytes = _getBytes(_wl_block35);
		_wl_block36Bytes = _getBytes(_wl_block36);
		_wl_block37Bytes = _getBytes(_wl_block37);
		_wl_block38Bytes = _getBytes(_wl_block38);
		_wl_block39Bytes = _getBytes(_wl_block39);
		_wl_block40Bytes = _getBytes(_wl_block40);
		_wl_block41Bytes = _getBytes(_wl_block41);
		_wl_block42Bytes = _getBytes(_wl_block42);
		_wl_block43Bytes = _getBytes(_wl_block43);
		_wl_block44Bytes = _getBytes(_wl_block44);
		_wl_block45Bytes = _getBytes(_wl_block45);
		_wl_block46Bytes = _getBytes(_wl_block46);
		_wl_block47Bytes = _getBytes(_wl_block47);
		_wl_block48Bytes = _getBytes(_wl_block48);
		_wl_block49Bytes = _getBytes(_wl_block49);
		_wl_block50Bytes = _getBytes(_wl_block50);
		_wl_block51Bytes = _getBytes(_wl_block51);
		_wl_block52Bytes = _getBytes(_wl_block52);
		_wl_block53Bytes = _getBytes(_wl_block53);
		_wl_block54Bytes = _getBytes(_wl_block54);
		_wl_block55Bytes = _getBytes(_wl_block55);
		_wl_block56Bytes = _getBytes(_wl_block56);
		_wl_block57Bytes = _getBytes(_wl_block57);
		_wl_block58Bytes = _getBytes(_wl_block58);
		_wl_block59Bytes = _getBytes(_wl_block59);
		_wl_block60Bytes = _getBytes(_wl_block60);
		_wl_block61Bytes = _getBytes(_wl_block61);
		_wl_block62Bytes = _getBytes(_wl_block62);
		_wl_block63Bytes = _getBytes(_wl_block63);
		_wl_block64Bytes = _getBytes(_wl_block64);
		_wl_block65Bytes = _getBytes(_wl_block65);
		_wl_block66Bytes = _getBytes(_wl_block66);
		_wl_block67Bytes = _getBytes(_wl_block67);
		_wl_block68Bytes = _getBytes(_wl_block68);
		_wl_block69Bytes = _getBytes(_wl_block69);
		_wl_block70Bytes = _getBytes(_wl_block70);
		_wl_block71Bytes = _getBytes(_wl_block71);
		_wl_block72Bytes = _getBytes(_wl_block72);
		_wl_block73Bytes = _getBytes(_wl_block73);
		_wl_block74Bytes = _getBytes(_wl_block74);
		_wl_block75Bytes = _getBytes(_wl_block75);
		_wl_block76Bytes = _getBytes(_wl_block76);
		_wl_block77Bytes = _getBytes(_wl_block77);
		_wl_block78Bytes = _getBytes(_wl_block78);
		_wl_block79Bytes = _getBytes(_wl_block79);
		_wl_block80Bytes = _getBytes(_wl_block80);
		_wl_block81Bytes = _getBytes(_wl_block81);
		_wl_block82Bytes = _getBytes(_wl_block82);
		_wl_block83Bytes = _getBytes(_wl_block83);
		_wl_block84Bytes = _getBytes(_wl_block84);
		_wl_block85Bytes = _getBytes(_wl_block85);
		_wl_block86Bytes = _getBytes(_wl_block86);
		_wl_block87Bytes = _getBytes(_wl_block87);
		_wl_block88Bytes = _getBytes(_wl_block88);
		_wl_block89Bytes = _getBytes(_wl_block89);
		_wl_block90Bytes = _getBytes(_wl_block90);
		_wl_block91Bytes = _getBytes(_wl_block91);
		_wl_block92Bytes = _getBytes(_wl_block92);
		_wl_block93Bytes = _getBytes(_wl_block93);
		_wl_block94Bytes = _getBytes(_wl_block94);
		_wl_block95Bytes = _getBytes(_wl_block95);
		_wl_block96Bytes = _getBytes(_wl_block96);
		_wl_block97Bytes = _getBytes(_wl_block97);
		_wl_block98Bytes = _getBytes(_wl_block98);
		_wl_block99Bytes = _getBytes(_wl_block99);
		_wl_block100Bytes = _getBytes(_wl_block100);
		_wl_block101Bytes = _getBytes(_wl_block101);
		_wl_block102Bytes = _getBytes(_wl_block102);
		_wl_block103Bytes = _getBytes(_wl_block103);
		_wl_block104Bytes = _getBytes(_wl_block104);
		_wl_block105Bytes = _getBytes(_wl_block105);
		_wl_block106Bytes = _getBytes(_wl_block106);
		_wl_block107Bytes = _getBytes(_wl_block107);
		_wl_block108Bytes = _getBytes(_wl_block108);
		_wl_block109Bytes = _getBytes(_wl_block109);
		_wl_block110Bytes = _getBytes(_wl_block110);
		_wl_block111Bytes = _getBytes(_wl_block111);
		_wl_block112Bytes = _getBytes(_wl_block112);
		_wl_block113Bytes = _getBytes(_wl_block113);
		_wl_block114Bytes = _getBytes(_wl_block114);
		_wl_block115Bytes = _getBytes(_wl_block115);
		_wl_block116Bytes = _getBytes(_wl_block116);
		_wl_block117Bytes = _getBytes(_wl_block117);
		_wl_block118Bytes = _getBytes(_wl_block118);
		_wl_block119Bytes = _getBytes(_wl_block119);
		_wl_block120Bytes = _getBytes(_wl_block120);
		_wl_block121Bytes = _getBytes(_wl_block121);
		_wl_block122Bytes = _getBytes(_wl_block122);
		_wl_block123Bytes = _getBytes(_wl_block123);
		_wl_block124Bytes = _getBytes(_wl_block124);
		_wl_block125Bytes = _getBytes(_wl_block125);
		_wl_block126Bytes = _getBytes(_wl_block126);
		_wl_block127Bytes = _getBytes(_wl_block127);
		_wl_block128Bytes = _getBytes(_wl_block128);
		_wl_block129Bytes = _getBytes(_wl_block129);
		_wl_block130Bytes = _getBytes(_wl_block130);
		_wl_block131Bytes = _getBytes(_wl_block131);
		_wl_block132Bytes = _getBytes(_wl_block132);
		_wl_block133Bytes = _getBytes(_wl_block133);
		_wl_block134Bytes = _getBytes(_wl_block134);
		_wl_block135Bytes = _getBytes(_wl_block135);
		_wl_block136Bytes = _getBytes(_wl_block136);
		_wl_block137Bytes = _getBytes(_wl_block137);
		_wl_block138Bytes = _getBytes(_wl_block138);
		_wl_block139Bytes = _getBytes(_wl_block139);
		_wl_block140Bytes = _getBytes(_wl_block140);
		_wl_block141Bytes = _getBytes(_wl_block141);
	}

	/**
	 * Reports the page stale when the page or any of its five included fragments differs from its
	 * recorded timestamp, returning true at the first match. The cast requires a servlet context
	 * that implements StaleChecker; any other context fails with ClassCastException.
	 */
	public boolean _isStale() {
		StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();
		long last_mod = 0L;
		String last_mod_str = null;
		if (checker.isResourceStale("/administration/user_view.jsp", 1191433279000L, "8.1.2.0",
				"America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
				"America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Performs the same checks as _isStale for the same six resources, but takes the checker as an
	 * argument, so the container can call it without an instance.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		long last_mod = 0L;
		String last_mod_str = null;
		if (checker.isResourceStale("/administration/user_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
				"America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Uses the pre-encoded bytes only while encoding succeeded and the response still uses a
	 * byte-compatible encoding. The fast path casts out to ByteWriter, so it relies on the
	 * container's writer type. Any other response encoding prints the string and lets the writer
	 * encode it.
	 */
	private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes)
			throws IOException {
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((ByteWriter) out).write(textBytes, text);
		} else {
			// encoding has changed -- can't use optimized writes
			out.print(text);
		}
	}

	/**
	 * Returns false only for the listed encoding names. Any other name returns true, and so does a
	 * null encoding, because equals on a literal is false for null. For example, "UTF-8" returns
	 * true, which sends _writeText to the print path.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response) {
		String enc = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(enc))
			return false;
		if ("Cp1252".equals(enc))
			return false;
		if ("ISO8859_1".equals(enc))
			return false;
		if ("ASCII".equals(enc))
			return false;
		if ("ISO8859_1".equals(enc))
			return false;
		return true;
	}

	/**
	 * Called only from the static initializer. An UnsupportedEncodingException disables the byte
	 * path for the whole class instead of failing class loading.
	 */
	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException uee) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	// Escapes a value for output inside an HTML attribute.
	private static String escapeHtml(String s) {
		// Escapes the five characters that can end or inject an attribute value, in either quote
		// style. For example, a"b<c becomes a&quot;b&lt;c. s must not be null; callers pass
		// String.valueOf, so a null value arrives as "null".
		StringBuffer escaped = new StringBuffer(s.length());
		// Works one char at a time, so surrogate pairs and other characters outside the five cases
		// pass through unchanged. The buffer starts at the input length and grows when entities
		// are added.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&#39;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Writes the whole page in one pass. Any Throwable that escapes the inner handlers reaches the
	 * last catch, which unwinds nested writers and hands the error to the page context. The order
	 * matters: context, login check, access check, head, body, footer, finally cleanup, then any
	 * pending forward.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws java.io.IOException, ServletException {
		getServletConfig().getServletContext();
		Object page = this;
		// The 8192-byte buffer with auto-flush lets headers be set after some text has been
		// written and lets out.clear() discard output before a forward. This works only while the
		// buffer has not yet been flushed to the client.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true,
				8192, true);
		JspWriter out = pageContext.getOut();
		JspWriter _wl_original_out = out;
		// Passing true creates a session when none exists, so the context lookup below always has
		// a session to use.
		HttpSession session = request.getSession(true);

		try {
			_writeText(response, out, _wl_block0, _wl_block0Bytes);

			_writeText(response, out, _wl_block1, _wl_block1Bytes);

			_writeText(response, out, _wl_block2, _wl_block2Bytes);

			_writeText(response, out, _wl_block3, _wl_block3Bytes);

			_writeText(response, out, _wl_block4, _wl_block4Bytes);

			_writeText(response, out, _wl_block5, _wl_block5Bytes);

			_writeText(response, out, _wl_block6, _wl_block6Bytes);

			_writeText(response, out, _wl_block7, _wl_block7Bytes);

			_writeText(response, out, _wl_block8, _wl_block8Bytes);

			_writeText(response, out, _wl_block9, _wl_block9Bytes);

			_writeText(response, out, _wl_block10, _wl_block10Bytes);

			_writeText(response, out, _wl_block11, _wl_block11Bytes);
			_writeText(response, out, _wl_block12, _wl_block12Bytes);

			_writeText(response, out, _wl_block13, _wl_block13Bytes);

			_writeText(response, out, _wl_block14, _wl_block14Bytes);

			_writeText(response, out, _wl_block15, _wl_block15Bytes);

			_writeText(response, out, _wl_block16, _wl_block16Bytes);

			_writeText(response, out, _wl_block17, _wl_block17Bytes);

			_writeText(response, out, _wl_block18, _wl_block18Bytes);

			_writeText(response, out, _wl_block19, _wl_block19Bytes);

			_writeText(response, out, _wl_block20, _wl_block20Bytes);
			_writeText(response, out, _wl_block21, _wl_block21Bytes);

			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
			_writeText(response, out, _wl_block22, _wl_block22Bytes);
			_writeText(response, out, _wl_block23, _wl_block23Bytes);

			Object local_austin_context = null;
			// Double-checked under the session lock, so concurrent first requests in one session
			// end up sharing a single context instead of each storing its own.
			AustinContext ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null) {
				synchronized (session) {
					ctx = (AustinContext) session.getAttribute("ctx");
					if (ctx == null) {
						ctx = new AustinContext();
						session.setAttribute("ctx", ctx);
					}
				}
			}

			_writeText(response, out, _wl_block24, _wl_block24Bytes);
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
				_writeText(response, out, _wl_block25, _wl_block25Bytes);
			}
			_writeText(response, out, _wl_block26, _wl_block26Bytes);

			// Every later parameter read goes through this wrapper, including the one passed to
			// getInitialParameters.
			HttpServletRequest frequest = new FuzaoRequest(request);

			boolean showPerfPopup = true;
			// When trigo_login is present, the context is filled from this request before the
			// validity check below.
			String trigoLogin = StringUtils.checkString(frequest.getParameter("trigo_login"), null);
			if (null != trigoLogin) {
				ctx.initializeContextFromRequest(frequest);
			}

			//
			// forward to login page if user is not logged in
			//
			if (!ctx.getSecurityContext().isValid()) {
				// A return address is kept only for the secure invoker page or a login request. It
				// is the URI plus "?" plus the query, so /a/b?x=1 becomes "/a/b?x=1". Otherwise
				// null is stored, which clears any earlier address.
				String forward = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
						? frequest.getRequestURI() + "?" + frequest.getQueryString()
						: null;
				ctx.getGUIContext().setJSPForwardURL(forward);
				_writeText(response, out, _wl_block27, _wl_block27Bytes);

				// Discards buffered output so the login page starts clean. The return comes before
				// registerJSP and before the inner try, so the inner finally's database cleanup
				// and thread unregistering do not run on this path.
				out.clear();
				pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
				return;
			}

			try {
				// The JSP registration is paired with FuzaoThread.unregisterThread, and the
				// "Page::" timing is paired with its end in the finally block below. The timing
				// log is reset first so that earlier entries are not dumped with this page.
				FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
				ctx.getPerfLog().reset();
				ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
				// This is true when the user lacks "__view" access to this page
				// and the page is not one of the listed exempt pages. Below, a true value marks
				// the context invalid, which replaces the body with a warning.
				boolean noAccess = true;
				noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
						&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
						&& !ctx.getSecurityContext()
								.hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
						&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
						&& subMenu != ResourceList.PAGE_OBJ_RENDERER
						&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
						&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
				// austinOnly is true when the page is flagged Austin-only and the context is not
				// Austin. The indexOf test is a prefix check: a page id "HELP_X" gives 0 and is
				// never invalidated, while "X_HELP_" gives 2 and can be.
				boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
				if ((noAccess || austinOnly)
						&& ctx.getPageId(subMenu).indexOf("HELP_") != 0) /* Ignore if help menu */
					ctx.setValid(false);

				// The current company id is captured here so that, for an Austin context, the
				// visit is logged against the company being worked in rather than the user's own
				// company.
				ctx.getGUIContext().setCurrentSubMenu(subMenu);
				int currentCompanyId = ctx.getCompanyId();

				_writeText(response, out, _wl_block29, _wl_block29Bytes);

				_writeText(response, out, _wl_block30, _wl_block30Bytes);

				_writeText(response, out, _wl_block31, _wl_block31Bytes);

				_writeText(response, out, _wl_block32, _wl_block32Bytes);

				_writeText(response, out, _wl_block33, _wl_block33Bytes);

				_writeText(response, out, _wl_block34, _wl_block34Bytes);

				_writeText(response, out, _wl_block35, _wl_block35Bytes);

				_writeText(response, out, _wl_block36, _wl_block36Bytes);

				_writeText(response, out, _wl_block37, _wl_block37Bytes);

				_writeText(response, out, _wl_block38, _wl_block38Bytes);

				_writeText(response, out, _wl_block39, _wl_block39Bytes);

				_writeText(response, out, _wl_block40, _wl_block40Bytes);

				_writeText(response, out, _wl_block41, _wl_block41Bytes);

				_writeText(response, out, _wl_block42, _wl_block42Bytes);

				_writeText(response, out, _wl_block43, _wl_block43Bytes);

				_writeText(response, out, _wl_block44, _wl_block44Bytes);

				_writeText(response, out, _wl_block45, _wl_block45Bytes);

				_writeText(response, out, _wl_block46, _wl_block46Bytes);

				_writeText(response, out, _wl_block47, _wl_block47Bytes);

				_writeText(response, out, _wl_block48, _wl_block48Bytes);

				_writeText(response, out, _wl_block49, _wl_block49Bytes);

				_writeText(response, out, _wl_block50, _wl_block50Bytes);
				{
					// The style attribute is added only when GB18030_enabled is "on"; otherwise
					// the empty string leaves the td tag unchanged.
					String usertip_font_class = "";
					if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
						usertip_font_class = "style=\"font-family:\u5b8b\u4f53-18030\"";
					}
					out.print(String.valueOf(usertip_font_class));
					_writeText(response, out, _wl_block51, _wl_block51Bytes);
				}

				// The timer's elapsed time is written into the footer script and passed to
				// AustinPerformance after the body is done.
				AustinTimer timer = new AustinTimer();

				// A posted locale replaces the context locale. It is skipped when empty or the
				// literal "null". Tokens are split on underscores: "en_US" gives
				// Locale("en","US",""), and "fr" gives Locale("fr","",""). StringTokenizer skips
				// empty tokens, so "_US" makes "US" the language.
				String postLocale = frequest.getParameter("locale");
				if (null != postLocale && !postLocale.equals("") && !postLocale.equals("null")) {
					String language = "", country = "", variant = "";

					StringTokenizer loc = new StringTokenizer(postLocale, "_");
					if (loc.hasMoreTokens()) {
						language = loc.nextToken();

						if (loc.hasMoreTokens()) {
							country = loc.nextToken();

							if (loc.hasMoreTokens()) {
								variant = loc.nextToken();
							}
						}
					}
					ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
				}

				//
				// Should we log user activity?
				//
				if ((ctx.getSecurityContext().getLogFlag() & 1) == 1) {
					int userIdToLog = ctx.getSecurityContext().getUserId();
					int companyIdToLog = ctx.isAustin() ? currentCompanyId
							: ctx.getSecurityContext().getCompanyId();
					GenSecLogUseractivityTable.insert(ctx,
							new GenSecLogUseractivity(userIdToLog, companyIdToLog, subMenu, new Date()));
				}
				// The local page is set and header timing started before any head output. The
				// header timing ends just before the body starts.
				ctx.getLocalContext().setPage(subMenu);
				ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

				// A display_look parameter must be applied before the stylesheet, fonts and
				// breadcrumb separators are read from the look below.
				if (null != frequest.getParameter("display_look")) {
					ctx.getGUIContext().buildLook(frequest.getParameter("display_look"));
				}

				_writeText(response, out, _wl_block52, _wl_block52Bytes);
				if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
					_writeText(response, out, _wl_block53, _wl_block53Bytes);
				}
				_writeText(response, out, _wl_block54, _wl_block54Bytes);
				out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
				_writeText(response, out, _wl_block55, _wl_block55Bytes);
				out.print(String.valueOf(Const.CHARSET_VALUE));
				_writeText(response, out, _wl_block56, _wl_block56Bytes);
				out.print(String.valueOf(UtilBean.getHeadFont()));
				_writeText(response, out, _wl_block57, _wl_block57Bytes);
				_writeText(response, out, _wl_block58, _wl_block58Bytes);

				_writeText(response, out, _wl_block59, _wl_block59Bytes);

				out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
				_writeText(response, out, _wl_block60, _wl_block60Bytes);

				out.print(String.valueOf(UtilBean.getAppFont(ctx)));
				_writeText(response, out, _wl_block61, _wl_block61Bytes);

				// The inactivity limit is read in seconds and defaults to 1800; the warning comes
				// one sixth before the end, using integer division. With 1800, the warning is 300
				// s, each timer slot gets (1800 - 300) * 1000 = 1500000 ms, and the message says
				// 300 / 60 = 5 minutes. With 100, the warning is 16 s, the slots get 84000 ms and
				// the message says 0 minutes.
				int inactiveInterval = StringUtils
						.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
				int timeBeforeWarning = inactiveInterval / 6;
				_writeText(response, out, _wl_block62, _wl_block62Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block63, _wl_block63Bytes);
				out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { new StringBuffer().append(timeBeforeWarning / 60).append("").toString() })));
				_writeText(response, out, _wl_block64, _wl_block64Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block65, _wl_block65Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block66, _wl_block66Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block67, _wl_block67Bytes);
				out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { new StringBuffer().append(timeBeforeWarning / 60).append("").toString() })));
				_writeText(response, out, _wl_block68, _wl_block68Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block69, _wl_block69Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block70, _wl_block70Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block71, _wl_block71Bytes);
				out.print((inactiveInterval - timeBeforeWarning) * 1000);
				_writeText(response, out, _wl_block72, _wl_block72Bytes);

				out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
				_writeText(response, out, _wl_block73, _wl_block73Bytes);

				// Builds the breadcrumb from the current menu up to the root, putting each
				// ancestor's cell in front of the text built so far. For root R, menu M and
				// current page C, it starts with bold C, then gives "M link, separator, C", then
				// "R link, separator, M link, separator, C".
				StringBuffer pathBuff = new StringBuffer();
				StringBuffer individualSpanVer = new StringBuffer();

				TopMenu2 mainMenu = ctx.getMenu(subMenu);
				IColorScheme cs = ctx.getGUIContext().getColorScheme(mainMenu.getColorSchemeName());

				pathBuff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
				individualSpanVer
						.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
				individualSpanVer.append("<b><font color='" + "#111111" + "'>");
				individualSpanVer.append(mainMenu.getMainPageName(ctx));
				individualSpanVer.append("</font></b></td>");
				while (mainMenu.getParentMenu() != null) {
					mainMenu = mainMenu.getParentMenu();
					// The top menu, which has no parent, shows its own name; every other ancestor
					// shows its main page name.
					java.lang.String submenuName = (mainMenu.getParentMenu() == null) ? mainMenu.getName()
							: mainMenu.getMainPageName(ctx);
					StringBuffer tempStr = individualSpanVer;
					individualSpanVer = new StringBuffer();
					individualSpanVer.append(
							"<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
					individualSpanVer.append(ctx.getPageURL(mainMenu.getMainPageId()));
					individualSpanVer.append("'><b><font color='" + "#111111" + "'>");
					individualSpanVer.append(submenuName);
					individualSpanVer.append("</font></b></a></td>");
					individualSpanVer.append("<td valign='middle'>"
							+ cs.getSeparatorImgTag(ctx)
							+ "</td>");
					individualSpanVer.append(tempStr);
				}
				// till here we have created path i.e. set of link that has to be dispalyed
				pathBuff.append(individualSpanVer);
				pathBuff.append("</tr></table>");

				_writeText(response, out, _wl_block74, _wl_block74Bytes);
				// The bookmark script is written only for pages flagged as addable or
				// bookmarkable. The link markup is escaped for JavaScript because it is placed
				// inside a quoted script string.
				if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
					String contentStr = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu)
							+ "\">"
							+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
							+ ctx.getPageTitle(subMenu) + "</td></a>";

					_writeText(response, out, _wl_block75, _wl_block75Bytes);
					out.print(String.valueOf(ctx.getPageId(subMenu)));
					_writeText(response, out, _wl_block76, _wl_block76Bytes);
					out.print(subMenu);
					_writeText(response, out, _wl_block77, _wl_block77Bytes);
					out.print(String.valueOf(StringUtils.escapeForJS(contentStr)));
					_writeText(response, out, _wl_block78, _wl_block78Bytes);
				}
				_writeText(response, out, _wl_block79, _wl_block79Bytes);
				out.print(pathBuff.toString());
				_writeText(response, out, _wl_block80, _wl_block80Bytes);


				// Emits the numeric page id and the page's string id as hidden inputs right after
				// the breadcrumb script.
				out.println("<input type=hidden name=pageId value='"
						+ subMenu + "'>");
				out.println("<input type=hidden name=pageStr value='"
						+ ctx.getPageId(subMenu) + "'>");
				ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
				ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

				// A context marked invalid by the access check shows only a warning instead of the
				// body. It is then set valid again, because the context lives in the session and
				// the flag would otherwise carry over to the next page.
				if (!ctx.isValid()) {
					out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
							ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
					out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()
							+ "<br>");
					out.println(ctx.getGUIContext().getLook().endParagraph());
					ctx.setValid(true);
				} else {
					_writeText(response, out, _wl_block81, _wl_block81Bytes);
					out.print(String.valueOf(StringUtils
							.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
					_writeText(response, out, _wl_block82, _wl_block82Bytes);
					out.print(String.valueOf(StringUtils.escapeForJS(
							ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
					_writeText(response, out, _wl_block83, _wl_block83Bytes);
					// Both script flags are written as bare true or false literals.
					// ignoreLengthCheck is true only when Const.DEFAULT_LOCALE equals "ja_JP".
					out.print((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true"
							: "false");
					_writeText(response, out, _wl_block84, _wl_block84Bytes);
					out.print((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false");
					_writeText(response, out, _wl_block85, _wl_block85Bytes);
					_writeText(response, out, _wl_block86, _wl_block86Bytes);

					_writeText(response, out, _wl_block87, _wl_block87Bytes);
					_writeText(response, out, _wl_block88, _wl_block88Bytes);
					_writeText(response, out, _wl_block89, _wl_block89Bytes);
					// Both validation functions receive the same four field labels in the same
					// order; the save function also gets the password labels and the
					// at-least-one-role message.
					_writeText(response, out, _wl_block90, _wl_block90Bytes);
					out.print(ctx.getMessage(ResourceList.GENERAL_INFO_USERNAME_LOWERCASE).toString());
					_writeText(response, out, _wl_block91, _wl_block91Bytes);
					out.print(
							ctx.getMessage(ResourceList.GENERAL_INFO_LAST_NAME_LOWERCASE).toString());
					_writeText(response, out, _wl_block92, _wl_block92Bytes);
					out.print(ctx.getMessage(ResourceList.GENERAL_INFO_FIRST_NAME_LOWERCASE)
							.toString());
					_writeText(response, out, _wl_block93, _wl_block93Bytes);
					out.print(
							ctx.getMessage(ResourceList.GENERAL_INFO_EMAIL_LOWERCASE).toString());
					_writeText(response, out, _wl_block94, _wl_block94Bytes);
					out.print(ctx.getMessage(ResourceList.GENERAL_INFO_USERNAME_LOWERCASE).toString());
					_writeText(response, out, _wl_block95, _wl_block95Bytes);
					out.print(
							ctx.getMessage(ResourceList.GENERAL_INFO_LAST_NAME_LOWERCASE).toString());
					_writeText(response, out, _wl_block96, _wl_block96Bytes);
					out.print(ctx.getMessage(ResourceList.GENERAL_INFO_FIRST_NAME_LOWERCASE)
							.toString());
					_writeText(response, out, _wl_block97, _wl_block97Bytes);
					out.print(
							ctx.getMessage(ResourceList.GENERAL_INFO_EMAIL_LOWERCASE).toString());
					_writeText(response, out, _wl_block98, _wl_block98Bytes);
					out.print(
							ctx.getMessage(ResourceList.GENERAL_INFO_NEW_PASSWORD_LOWERCASE).toString());
					_writeText(response, out, _wl_block99, _wl_block99Bytes);
					out.print(ctx.getMessage(ResourceList.GENERAL_INFO_CONFIRM_PASSWORD_LOWERCASE)
							.toString());
					_writeText(response, out, _wl_block100, _wl_block100Bytes);
					out.print(
							ctx.getMessage(ResourceList.SECURITY_INFO_ATLEAST_ONE_ROLE).toString());
					_writeText(response, out, _wl_block101, _wl_block101Bytes);
					_writeText(response, out, _wl_block102, _wl_block102Bytes);

					// The instance fields are shared by all requests, so they are set and read under this lock.
					synchronized (this) {
					try {
						// Runs under the page-object lock together with everything else that reads
						// the shared fields, down to the back-link output at the end of this
						// block.
						getInitialParameters(ctx, frequest, out);
						String showMessage = (String) frequest.getAttribute("showMessage");
						// Edit rights start from the modify-users permission. A user who lacks
						// that permission, or whose target user carries admin access, can still
						// edit as an admin or when viewing their own id. For example, a non-admin
						// with the permission viewing another user who has admin access is denied
						// unless the ids match.
						boolean modify_user_flag = ctx.getSecurityContext()
								.hasAccess(ObjectActionInfo.Security__modify_users);
						//
						// New User
						//
						boolean new_user_flag = doit.equals("new_user");
						boolean admin_access_flag = ctx.getSecurityContext().hasAccessToObjectActionForUser(
								this.userIDField, ctx.getCompanyId(), ObjectActionInfo.Admin__access);

						if (!modify_user_flag || admin_access_flag) {
							if (ctx.getSecurityContext().isAdmin())
								modify_user_flag = true;
							else
								modify_user_flag = (this.userIDField == ctx.getSecurityContext()
										.getUserId()) ? true : false;
						}

						// After a save, the "user info updated" message replaces any showMessage
						// attribute.
						if (doit.equals("save_usr_info")) {
							showMessage = UtilBean.showResult(ctx,
									ctx.getMessage(ResourceList.SECURITY_INFO_USER_INFO_UPDATED).toString());
						}

						if (null != showMessage) {
							out.println(showMessage);
						}
						// A confirmed delete skips the form, its tables and the buttons; only the
						// button list text and view_role_form are written after this block.
						if (!doit.equals("ok_delete_user")) {
							if (doit.equals("delete_user")) {
								out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu,
										ctx.getMessage(ResourceList.GENERAL_INFO_DELETE_USER).toString(),
										"" + ctx.getMessage(
												ResourceList.GENERAL_INFO_SCREEN_BELOW_SHOWS_INFO_USER_DELETED)
												.toString()));
							}
							// New User
							else if (new_user_flag) {
								// The new user's organization must resolve to at least one display
								// path. An unknown organization_id such as 42 throws an
								// AustinException with the text "Invalid Organization [42]", which
								// the handler below logs and replaces with the
								// organization-may-be-deleted error.
								ArrayList orgIds = new ArrayList(1);
								orgIds.add(new StringBuffer().append(this.organization_id).append("")
										.toString());
								if (CategoryTree.getDisplayPathsForCategories(ctx, orgIds,
										999999999, ctx.getCategoryDisplayPathDelimiter(),
										"/", "/").size() == 0)
									throw new AustinException(new StringBuffer()
											.append("Invalid Organization [")
											.append(this.organization_id).append("]").toString());
								out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu,
										ctx.getMessage(ResourceList.GENERAL_INFO_NEW_USER).toString(),
										"" + ctx.getMessage(ResourceList.GENERAL_INFO_INFO_FOR_NEW_USER)
												.toString()));
								// doit2 "add_new_user" is written into the form, and
								// save_usr_info_form then requires the password fields and at
								// least one checked role.
								this.doit2 = "add_new_user";
							} else {
								out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu,
										ctx.getMessage(ResourceList.GENERAL_INFO_USER_INFO).toString(),
										"" + ctx
												.getMessage(
														ResourceList.GENERAL_INFO_USER_INFO_GROUPED_MESSAGE)
												.toString()));
							}
							// Profile mode sets doit2 so the save script keeps doit as
							// "usr_profile" instead of "save_usr_info".
							if (doit.equals("usr_profile"))
								this.doit2 = "usr_profile";

							// The form posts to the user-role map page with "#results" appended.
							// doit starts empty and is filled in by the script functions before
							// submit.
							_writeText(response, out, _wl_block103, _wl_block103Bytes);
							out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_SEC_USER_ROLE_MAP)));
							_writeText(response, out, _wl_block104, _wl_block104Bytes);
							out.print(escapeHtml(String.valueOf(this.doit2)));
							_writeText(response, out, _wl_block105, _wl_block105Bytes);
							out.print(this.userIDField);
							_writeText(response, out, _wl_block106, _wl_block106Bytes);
							out.print(this.organization_id);
							_writeText(response, out, _wl_block107, _wl_block107Bytes);
							out.print(String.valueOf(this.ldapFlag));
							_writeText(response, out, _wl_block108, _wl_block108Bytes);
							out.print(this.organization_tree_id);
							_writeText(response, out, _wl_block109, _wl_block109Bytes);
							out.print(String.valueOf(bl.getIntoForm()));
							_writeText(response, out, _wl_block110, _wl_block110Bytes);

							getUserProfileTable();
							// The password table is omitted when the action is delete_user.
							if (!doit.equals("ok_delete_user")
									&& !doit.equals("delete_user")) {
								out.println(userView.getPasswordTable().getJS(ctx));
								out.println(userView.getPasswordTable().getHTML(frequest, ctx, subMenu,
										doit, this.doit2, this.userIDField));
							}

							UserRoleTable userRoleTable = userView.getUserRoleTable();
							out.println(userRoleTable.getJS(ctx));
							// The hasARole value sent in the request is replaced by the role
							// table's value, and that value is what the hidden field near the end
							// of the form carries.
							this.hasARole = userRoleTable.getHasARole();
							out.println(userRoleTable.getHTML(frequest, ctx, subMenu, doit, this.doit2,
									this.userIDField, this.userNameField));

							UserParentOrganizationsTable userParentOrganizationsTable = userView
									.getUserParentOrganizationsTable();
							// A new user gets an organization picker seeded with the requested
							// organization and tree. An existing user gets a list of parent
							// organizations for the requested version.
							if (new_user_flag) {
								out.println(userParentOrganizationsTable.getHtmlforNewUser(frequest, ctx,
										subMenu, this.organization_id, this.organization_tree_id));
							} else {
								out.println(userParentOrganizationsTable.getHtml(frequest, ctx, subMenu,
										this.userIDField, this.versionId));
							}

							_writeText(response, out, _wl_block111, _wl_block111Bytes);
							out.print(String.valueOf(this.hasARole));
							_writeText(response, out, _wl_block112, _wl_block112Bytes);
							// The back button is always added first. The save button is added only
							// for a new user when editing is allowed.
							buttonList.addButton(ctx, bl);

							if (modify_user_flag && (!doit.equals("delete_user"))
									&& (doit.equals("new_user"))) {

								// The shared id and name are cleared before building the onclick
								// handler. For a new user, save_usr_info_form ignores these
								// arguments and takes the name from the form instead.
								userIDField = Checks.checkUserId(null);

								userNameField = "";
								String JSFunction = "onclick=' save_usr_info_form(\"" + userIDField + "\", \""
										+ userNameField + "\") ; return false'";

								buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
										ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
										ctx.getMessage(
												ResourceList.SECURITY_INFO_SAVE_CURRENT_USER_INFO)
												.toString(),
										JSFunction, true, null));
							}
							_writeText(response, out, _wl_block113, _wl_block113Bytes);
							out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
						}
					}

					catch (AustinException e) {
						logger.error("error in trace " + e);
						out.println(UtilBean
								.showError(
										ctx,
										ctx.getMessage(ResourceList.SECURITY_ERROR_ORGANIZATION_MAY_BE_DELETED)
												.toString()));
					}
					_writeText(response, out, _wl_block114, _wl_block114Bytes);
					// buttonList is written again here through its string form, after the scroller
					// output.
					out.print(String.valueOf(buttonList));
					_writeText(response, out, _wl_block115, _wl_block115Bytes);
					out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ROLE_SECURITY_ACCESS)));
					_writeText(response, out, _wl_block116, _wl_block116Bytes);
					out.print(String.valueOf(ctx.getSecurityContext().getDefaultObjectGroupId()));
					_writeText(response, out, _wl_block117, _wl_block117Bytes);
					// Writes the hidden fields of the back link registered in
					// getInitialParameters, so view_role_form carries the way back to this user
					// view.
					out.print(String.valueOf(back_links_user_profile.getIntoForm()));
					}
					_writeText(response, out, _wl_block118, _wl_block118Bytes);
					_writeText(response, out, _wl_block119, _wl_block119Bytes);
					_writeText(response, out, _wl_block120, _wl_block120Bytes);
					_writeText(response, out, _wl_block121, _wl_block121Bytes);
					_writeText(response, out, _wl_block122, _wl_block122Bytes);

				}// end else
				// Reached only after the body has been written normally; an exception skips this
				// end call and goes to the handler below.
				ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

				_writeText(response, out, _wl_block123, _wl_block123Bytes);
				// Any Throwable from stopping or reporting the timer is printed and swallowed, so
				// the footer and closing tags are still written.
				try {
					timer.stop();
					out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
					AustinPerformance.update(subMenu, timer.getDiff());
				} catch (Throwable e) {
					e.printStackTrace();
				}
				_writeText(response, out, _wl_block124, _wl_block124Bytes);

				out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

				_writeText(response, out, _wl_block125, _wl_block125Bytes);
				_writeText(response, out, _wl_block126, _wl_block126Bytes);

				_writeText(response, out, _wl_block127, _wl_block127Bytes);

				_writeText(response, out, _wl_block128, _wl_block128Bytes);

				_writeText(response, out, _wl_block129, _wl_block129Bytes);

				_writeText(response, out, _wl_block130, _wl_block130Bytes);

				_writeText(response, out, _wl_block131, _wl_block131Bytes);

				_writeText(response, out, _wl_block132, _wl_block132Bytes);

				_writeText(response, out, _wl_block133, _wl_block133Bytes);

				_writeText(response, out, _wl_block134, _wl_block134Bytes);

				_writeText(response, out, _wl_block135, _wl_block135Bytes);

				_writeText(response, out, _wl_block136, _wl_block136Bytes);

				_writeText(response, out, _wl_block137, _wl_block137Bytes);

				_writeText(response, out, _wl_block138, _wl_block138Bytes);

			} // try
			catch (Throwable ex) {
				// Builds a script that sends the top window to the static error page, passing the
				// user's stored locale setting. For example, a setting of "en_US" yields
				// "?locale=en_US", and an unset value gives "?locale=". This script is the default
				// output for any failure in the page.
				String userLocal = StringUtils
						.checkString(ctx.getSecurityContext().getUserSettingValue(
								UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),
								"");
				String showCorruptErrorPageScript = "<script language=\"JavaScript\">\n"
						+ "top.document.location.href = \""
						+ Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?"
						+ "locale" + "=" + userLocal + "\""
						+ "\n"
						+ "</script>\n";
				String s = showCorruptErrorPageScript;
				try {
					// AustinExceptions are not logged here; every other Throwable is logged with
					// its stack trace.
					if (!(ex instanceof AustinException)) {
						Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
					}

					// Only when exception_visible is "true" and the context is Austin is the
					// redirect replaced by the stack trace shown as an error block.
					if ("true".equals(Configuration.getValue("exception_visible", ""))
							&& ctx.isAustin()) {
						CharArrayWriter ostrinstream = new CharArrayWriter(1000);
						PrintWriter oprintwriter = new PrintWriter(ostrinstream);
						ex.printStackTrace(oprintwriter);
						String excpStr = ostrinstream.toString();
						s = UtilBean.showError(ctx, excpStr);
						oprintwriter.close();
					}
				} catch (Throwable t2) {
				} finally {
					// Printing in finally means the redirect or the trace is written even if
					// building the trace fails.
					out.println(s);
				}
			}

			finally {
				// Cleans up the database context, ends the page timing, then dumps the timing log
				// between useTransaction and commit, so its writes are committed together or
				// rolled back together. The inner finally cleans up again after either outcome,
				// and the thread is unregistered on every path that got past the login check.
				try {
					ctx.getDBContext().cleanUp();
					ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
					ctx.getDBContext().useTransaction();
					int nextProfileId = ctx.getPerfLog().dump();
					try {
						// The profile link appears only when PERF_POPUP is set in the session. A
						// failure here is logged and does not affect the commit.
						if (null != ctx.getSessionContext().getFromSession("PERF_POPUP")
								&& showPerfPopup) {
							String profileURL = Tools.getURL(ctx,
									ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="
									+ nextProfileId;
							String msg = "Profile info for " + nextProfileId + " ready at ";

							StringBuffer profileLink = new StringBuffer();
							profileLink.append("onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"");
							msg += UtilBean.getSubmitButtonJS(ctx, "<b><u> "
									+ "Page Profile"
									+ " </u></b>", profileLink.toString(), false, null);

							out.println(UtilBean.showResult(ctx, msg));
						}
					} catch (Throwable t) {
						Logger.getLogger("jsp.footer").error("Could not display popup", t);
					}
					ctx.getDBContext().commit();
				} catch (Throwable t) {
					ctx.getDBContext().rollback();
					t.printStackTrace();
					Logger.getLogger("jsp.footer").error("Performance: rollback", t);
				} finally {
					ctx.getDBContext().cleanUp();
				}
				FuzaoThread.unregisterThread();
			}

			//
			// do the forward if one was requested
			//
			if ((null != ctx) && (null != ctx.getGUIContext()) && (ctx.getGUIContext().isJSPForwardSet())) {
				StringBuffer queryString = new StringBuffer("");

				HashMap parmMap = ctx.getGUIContext().getJSPForwardParams();

				if (null != parmMap && parmMap.size() > 0) {
					int indx = 0;
					for (Map.Entry me : (Set<Map.Entry>) parmMap.entrySet()) {
						String key = (String) me.getKey();
						String value = (String) me.getValue();

						if (indx == 0) {
							queryString.append("?" + key + "=" + value + "");
						} else {
							queryString.append("&" + key + "=" + value + "");
						}

						indx++;
					}
				}

				// The UTF-8 bytes of the query are reread as ISO8859-1, one char per byte, so "é"
				// becomes two chars in the forward URL.
				String forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(queryString.toString()
						.getBytes("UTF-8"), "ISO8859-1");
				// The stored URL is cleared before forwarding so the same forward does not run
				// again on the session's next request. The buffer is cleared so only the target's
				// output is sent.
				ctx.getGUIContext().setJSPForwardURL(null);
				out.clear();
				pageContext.forward(forwardURL);
				return;
			}

			_writeText(response, out, _wl_block139, _wl_block139Bytes);

			_writeText(response, out, _wl_block140, _wl_block140Bytes);

			_writeText(response, out, _wl_block141, _wl_block141Bytes);

		} catch (Throwable t) {
			// Pops any nested body writers until out is the page's own writer again, so the error
			// output goes to the real response.
			for (; out != null && out != _wl_original_out; out = pageContext.popBody()) {
			}
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}
}
