package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.TableRowsPerPageEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditSpecWA;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleIndicator;

/*
 * Generated servlet for the specs console page: checks the session and access rights,
 * builds the header menu and the spec type picker, lists the specs and writes the footer.
 */
public final class __specs_console extends JspBase implements StaleIndicator
{
    /**
     * This is static and shared by every request. The page id, URLs, access checks, activity log
     * entries and perf labels are all derived from it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SPECS_CONSOLE;
    /**
     * Each array holds the same text as the string literal passed with it to _writeText.
     */
    private static final byte[] _wl_block1Bytes = _getBytes("\n");
    private static final byte[] _wl_block2Bytes = _getBytes("\n");
    private static final byte[] _wl_block3Bytes = _getBytes("\n");
    private static final byte[] _wl_block4Bytes = _getBytes("\n");
    private static final byte[] _wl_block5Bytes = _getBytes("\n");
    private static final byte[] _wl_block6Bytes = _getBytes("\n");
    private static final byte[] _wl_block7Bytes = _getBytes("\n");
    private static final byte[] _wl_block8Bytes = _getBytes("\n");
    private static final byte[] _wl_block9Bytes = _getBytes("\n");
    private static final byte[] _wl_block10Bytes = _getBytes("\n");
    private static final byte[] _wl_block11Bytes = _getBytes("\n");
    private static final byte[] _wl_block12Bytes = _getBytes("\n");
    private static final byte[] _wl_block13Bytes = _getBytes("\n\n");
    private static final byte[] _wl_block14Bytes = _getBytes("\n\n\n");
    private static final byte[] _wl_block15Bytes = _getBytes("\n");
    private static final byte[] _wl_block16Bytes = _getBytes("\n");
    private static final byte[] _wl_block17Bytes = _getBytes("\n");
    private static final byte[] _wl_block18Bytes = _getBytes("\n");
    private static final byte[] _wl_block19Bytes = _getBytes("\n");
    private static final byte[] _wl_block20Bytes = _getBytes("\n");
    private static final byte[] _wl_block21Bytes = _getBytes("\n");
    private static final byte[] _wl_block22Bytes = _getBytes("\n");
    private static final byte[] _wl_block23Bytes = _getBytes("\n\n");
    private static final byte[] _wl_block24Bytes = _getBytes("\n\n");
    private static final byte[] _wl_block25Bytes = _getBytes("\n\n\n");
    private static final byte[] _wl_block26Bytes = _getBytes("\n<html ");
    /**
     * This is written only for bidi locales, between the two parts of the opening html tag.
     */
    private static final byte[] _wl_block27Bytes = _getBytes(" dir=\"RTL\" ");
    private static final byte[] _wl_block28Bytes = _getBytes(">\n");
    private static final byte[] _wl_block29Bytes = _getBytes("\n");
    private static final byte[] _wl_block31Bytes = _getBytes("\n\n");
    private static final byte[] _wl_block32Bytes = _getBytes("\n");
    private static final byte[] _wl_block33Bytes = _getBytes("\n");
    private static final byte[] _wl_block35Bytes = _getBytes("\n");
    private static final byte[] _wl_block36Bytes = _getBytes("\n");
    private static final byte[] _wl_block37Bytes = _getBytes("\n");
    private static final byte[] _wl_block38Bytes = _getBytes("\n");
    private static final byte[] _wl_block39Bytes = _getBytes("\n");
    private static final byte[] _wl_block40Bytes = _getBytes("\n");
    private static final byte[] _wl_block41Bytes = _getBytes("\n");
    private static final byte[] _wl_block42Bytes = _getBytes("\n");
    private static final byte[] _wl_block43Bytes = _getBytes("\n");
    private static final byte[] _wl_block44Bytes = _getBytes("\n");
    private static final byte[] _wl_block45Bytes = _getBytes("\n");
    private static final byte[] _wl_block46Bytes = _getBytes("\n");
    private static final byte[] _wl_block47Bytes = _getBytes("\n");
    private static final byte[] _wl_block48Bytes = _getBytes("\n");
    private static final byte[] _wl_block49Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    private static final byte[] _wl_block50Bytes = _getBytes("\n");
    private static final byte[] _wl_block51Bytes = _getBytes("\n");
    private static final byte[] _wl_block52Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    private static final byte[] _wl_block54Bytes = _getBytes("\n\n<html ");
    private static final byte[] _wl_block55Bytes = _getBytes(" dir=\"RTL\" ");
    private static final byte[] _wl_block56Bytes = _getBytes(">\n<head>\n<title>");
    private static final byte[] _wl_block57Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final byte[] _wl_block58Bytes = _getBytes("\">\n\n");
    private static final byte[] _wl_block61Bytes = _getBytes("\n\n");

    /**
     * This handles one request. It ensures the session context, sends unauthenticated users to
     * login and checks view access. It then renders the header, runs an optional delete, and lists
     * specs by type and first letter. Finally it writes the footer, releases DB and perf
     * resources, and acts on any pending forward.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        getServletConfig().getServletContext();
        Object application = null;
        JspBase _jspxpage = this;
        // The page context is created with a session allowed, an 8192-character buffer and
        // autoflush. The buffer is what lets out.clear() before each forward discard the text
        // already written. JspWriter.clear throws once any part of the buffer has been flushed to
        // the client.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // This keeps the top-level writer so the last catch can pop any nested body writers back
        // to it before handing the error to the page context.
        JspWriter _jspxwriter = out;
        // With create set to true a session always exists, so session is never null below.
        HttpSession session = request.getSession(true);
        try {
            _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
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
            _writeText(response, out, "\n\n", _wl_block13Bytes);
            _writeText(response, out, "\n\n\n", _wl_block14Bytes);
            _writeText(response, out, "\n", _wl_block15Bytes);
            _writeText(response, out, "\n", _wl_block16Bytes);
            _writeText(response, out, "\n", _wl_block17Bytes);
            _writeText(response, out, "\n", _wl_block18Bytes);
            _writeText(response, out, "\n", _wl_block19Bytes);
            _writeText(response, out, "\n", _wl_block20Bytes);
            _writeText(response, out, "\n", _wl_block21Bytes);
            _writeText(response, out, "\n", _wl_block22Bytes);
            _writeText(response, out, "\n\n", _wl_block23Bytes);

            // Headers are set while the response is still buffered, before anything has reached
            // the client.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, "\n\n", _wl_block24Bytes);
            _writeText(response, out, "\n\n\n", _wl_block25Bytes);

            // attempt to get the context
            AustinContext austinCtx = (AustinContext) session.getAttribute("ctx");
            // The context lives in the session under "ctx". Reading it again inside the lock means
            // two first requests of one session racing here end up sharing a single context.
            // Without it, each would store its own and one would overwrite the other.
            if (null == austinCtx)
            {
                synchronized (session)
                {
                    austinCtx = (AustinContext) session.getAttribute("ctx");
                    if (null == austinCtx)
                    {
                        austinCtx = new AustinContext();
                        session.setAttribute("ctx", austinCtx);
                    }//if
                }
            }//if

            _writeText(response, out, "\n<html ", _wl_block26Bytes);
            // This reads the locale held in the context before the locale request parameter
            // further down is applied. The second html tag written later reads it afterwards.
            if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                _writeText(response, out, " dir=\"RTL\" ", _wl_block27Bytes);
            }
            _writeText(response, out, ">\n", _wl_block28Bytes);

            // From here on every parameter is read through the FuzaoRequest wrapper, including
            // trigo_login, locale, doit, spec_type and alpha.
            request = new FuzaoRequest(request);

            // This is the constant 1, so the profile popup in the final block depends only on
            // PERF_POPUP being present in the session.
            int TRIGODB_STATS = 1;

            // trigo_login is the only trigger for initializing the context from the request. It
            // also decides below whether the requested URL is kept for after login.
            String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
            if (null != trigoLogin)
            {
                austinCtx.initializeContextFromRequest(request);
            } //if

            // checks to find out if the user is valid
            if (!austinCtx.getSecurityContext().isValid())
            {
                // subMenu is fixed to the specs console, so here only a trigo_login request keeps
                // its return URL. Any other unauthenticated request goes to login with the forward
                // URL cleared.
                if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin))
                {
                    // The return URL repeats the request URI with its full query string so the
                    // same request can run again after login.
                    austinCtx.getGUIContext().setJSPForwardURL(request.getRequestURI() + "?" + request.getQueryString());
                }
                else
                {
                    austinCtx.getGUIContext().setJSPForwardURL(null);
                }

                _writeText(response, out, "\n", _wl_block29Bytes);

                // This drops the markup buffered so far, including the opening html tag, so the
                // login page renders into an empty response.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Returning here, before the inner try, also bypasses its finally block. No thread
                // registration, perf section or page transaction has been started yet, so there is
                // nothing for it to undo.
                return;
            } //if

            try {
                // This pairs with FuzaoThread.unregisterThread() after the inner finally block.
                FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));

                // The perf log is reset for each request. The "Page::" label begun here must match
                // the one ended in the final block, as must the Header and Body labels further
                // down.
                austinCtx.getPerfLog().reset();
                austinCtx.getPerfLog().begin("Page::" + austinCtx.getPageURL(subMenu));

                // checks to find out if the user may view this page
                if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                        && !austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu) + "__view"))
                        && !(subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                        && !(subMenu == ResourceList.PAGE_OBJ_RENDERER)
                        && !(subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                        && !(subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
                    || (austinCtx.getPageAustinOnlyFlag(subMenu) && !austinCtx.isAustin()))
                {
                    // The context is marked invalid in two cases. One is when the user lacks the
                    // page's "__view" action and the page is not one of the listed exempt pages.
                    // The other is when the page is flagged austin-only and the user is not an
                    // austin user. Pages whose id starts with HELP_ are never marked invalid.
                    // Marking does not stop rendering: the header is still written, and the body
                    // shows a warning instead of the console.
                    if (!(austinCtx.getPageId(subMenu).indexOf("HELP_") == 0))
                    {
                        austinCtx.setValid(false);
                    } //if
                }

                // display header
                austinCtx.getGUIContext().setCurrentSubMenu(subMenu);
                int companyId = austinCtx.getCompanyId();

                _writeText(response, out, "\n\n", _wl_block31Bytes);
                _writeText(response, out, "\n", _wl_block32Bytes);
                _writeText(response, out, "\n", _wl_block33Bytes);
                _writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", _wl_block34Bytes);
                _writeText(response, out, "\n", _wl_block35Bytes);
                _writeText(response, out, "\n", _wl_block36Bytes);
                _writeText(response, out, "\n", _wl_block37Bytes);
                _writeText(response, out, "\n", _wl_block38Bytes);
                _writeText(response, out, "\n", _wl_block39Bytes);
                _writeText(response, out, "\n", _wl_block40Bytes);
                _writeText(response, out, "\n", _wl_block41Bytes);
                _writeText(response, out, "\n", _wl_block42Bytes);
                _writeText(response, out, "\n", _wl_block43Bytes);
                _writeText(response, out, "\n", _wl_block44Bytes);
                _writeText(response, out, "\n", _wl_block45Bytes);
                _writeText(response, out, "\n", _wl_block46Bytes);
                _writeText(response, out, "\n", _wl_block47Bytes);
                _writeText(response, out, "\n", _wl_block48Bytes);
                _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block49Bytes);
                _writeText(response, out, "\n", _wl_block50Bytes);
                _writeText(response, out, "\n", _wl_block51Bytes);

                String fontStyle = "";
                // The GB18030 font family is used only when the setting is exactly "on", and the
                // default is "off". The style text is spliced into a single-quoted JavaScript
                // string in show(), so it may contain only double quotes.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }

                _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block52Bytes);
                out.print( String.valueOf(fontStyle) );
                _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block53Bytes);

                // The server time reported in the footer is measured from here to timer.stop(),
                // not from the start of the request.
                AustinTimer timer = new AustinTimer();
                String sLocale = request.getParameter("locale");
                // Empty strings and the literal text "null" are treated as no locale being given.
                if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null"))
                {
                    String country = "";
                    String language = "";
                    String variant = "";

                    // The locale is split as language_country_variant. "fr_CA" gives fr, CA and an
                    // empty variant, and tokens past the third are ignored. StringTokenizer skips
                    // empty tokens, so "_CA" yields language CA with no country.
                    StringTokenizer st = new StringTokenizer(sLocale, "_");
                    if (st.hasMoreTokens()) {
                        language = st.nextToken();
                        if (st.hasMoreTokens()) {
                            country = st.nextToken();
                            if (st.hasMoreTokens()) {
                                variant = st.nextToken();
                            }
                        }
                    }

                    // The locale is stored in the session-scoped context, so it applies to later
                    // pages too, not only this response.
                    austinCtx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                int logFlag = austinCtx.getSecurityContext().getLogFlag();

                // Only bit 0 of the log flag turns on activity logging: a flag of 3 logs, 2 does
                // not.
                if ((1 & logFlag) == 1)
                {
                    int user = austinCtx.getSecurityContext().getUserId();
                    // Austin users are logged against the company they are currently working in;
                    // other users against the company of their own security context.
                    int comp = (austinCtx.isAustin() ? companyId : austinCtx.getSecurityContext().getCompanyId());

                    // record the page visit in the user activity log
                    GenSecLogUseractivityTable.insert(austinCtx, new GenSecLogUseractivity(user, comp, subMenu, new Date()));
                }

                austinCtx.getLocalContext().setPage(subMenu);
                // The Header section ends after the hidden page inputs, and the Body section
                // begins right after it. Begin and end labels must be identical strings.
                austinCtx.getPerfLog().begin("Page::Header::" + austinCtx.getPageURL(subMenu));

                // The look is rebuilt before the head is written because the stylesheet emitted
                // below comes from the current look.
                if (null != request.getParameter("display_look"))
                {
                    austinCtx.getGUIContext().buildLook(request.getParameter("display_look"));
                } //if

                _writeText(response, out, "\n\n<html ", _wl_block54Bytes);
                if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                    _writeText(response, out, " dir=\"RTL\" ", _wl_block55Bytes);
                }
                _writeText(response, out, ">\n<head>\n<title>", _wl_block56Bytes);
                out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)) );
                _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block57Bytes);
                out.print( String.valueOf(Const.CHARSET_VALUE) );
                _writeText(response, out, "\">\n\n", _wl_block58Bytes);
                out.print( String.valueOf(UtilBean.getHeadFont()) );
                _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block59Bytes);
                _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block60Bytes);
                _writeText(response, out, "\n\n", _wl_block61Bytes);
                out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );
                _writeText(response, out, "\n\n", _wl_block62Bytes);
                out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );
                _writeText(response, out, "\n\n", _wl_block63Bytes);

                // The timeout is in seconds; 1800 is the fallback handed to checkInt when the
                // setting is absent or unusable.
                int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);

                // warnInterval is in seconds...
                int warnInterval = maxInactiveInterval / 6;

                // Worked example: the warning interval is one sixth of the timeout. With 1800 s
                // the warning fires after 1500 s, 300 s before expiry, and every script timer gets
                // (1800 - 300) * 1000 = 1500000 ms. Integer division applies: a 100 s timeout
                // gives a 16 s warning, announced as 0 minutes. The millisecond product is int
                // arithmetic and overflows once the timeout passes about 2577000 s.
                _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block64Bytes);
                // Every threshold and setTimeout delay in this script uses this same value. A
                // change to it has to reach all of them together, or the check and the reschedule
                // disagree.
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block65Bytes);
                // The message receives the warning interval in whole minutes, warnInterval / 60.
                out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnInterval/60)+"" })) );
                _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block66Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block67Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block68Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block69Bytes);
                out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnInterval/60)+"" })) );
                _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block70Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block71Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                // IE4 clients submit a hidden form through an invisible iframe. Other clients get
                // a small popup window that submits the same request to /blank.jsp and then
                // closes.
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block72Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block73Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block74Bytes);
                out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) );
                _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block75Bytes);

                // sb receives the finished breadcrumb table; sb2 holds the cells, built from the
                // current page outward.
                StringBuffer sb = new StringBuffer();
                StringBuffer sb2 = new StringBuffer();

                TopMenu2 tm = austinCtx.getMenu(subMenu);
                // The colour scheme is taken from the current page's menu before the loop replaces
                // tm, so every separator uses this page's scheme.
                IColorScheme colorScheme = austinCtx.getGUIContext().getColorScheme(tm.getColorSchemeName());

                sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // The current page's cell ends up last and takes width 100%, so it fills the rest
                // of the row.
                sb2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                sb2.append("<b><font color='#111111'>");
                sb2.append(tm.getMainPageName(austinCtx));
                sb2.append("</font></b></td>");

                // prepend one breadcrumb cell per parent menu
                while (null != tm.getParentMenu())
                {
                    // Each parent's cell and a separator are prepended to the cells built so far.
                    // For a page C under B under A the row therefore reads A, B, C.
                    tm = tm.getParentMenu();

                    // The topmost menu shows its own name; every menu below it shows its main page
                    // name.
                    String name = (null == tm.getParentMenu() ? tm.getName() : tm.getMainPageName(austinCtx));
                    StringBuffer tmp = sb2;

                    sb2 = new StringBuffer();
                    sb2.append("<td valign='middle' nowrap style='font-size:7pt'>");

                    sb2.append("<a target=rightframe href='");
                    sb2.append(austinCtx.getPageURL(tm.getMainPageId()));
                    sb2.append("'>");

                    sb2.append("<b><font color='#111111'>");
                    sb2.append(name);
                    sb2.append("</font></b>");
                    sb2.append("</a></td>");
                    sb2.append("<td valign='middle'>");
                    sb2.append(colorScheme.getSeparatorImgTag(austinCtx));
                    sb2.append("</td>");

                    sb2.append(tmp);
                }//while

                sb.append(sb2);
                sb.append("</tr></table>");

                _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block76Bytes);

                // Only pages that can be added or bookmarked register themselves in the left
                // frame's list of visited links.
                if (austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu))
                {
                    StringBuffer l = new StringBuffer();

                    // This markup is escaped for JavaScript below because it is embedded in a
                    // single-quoted JS string.
                    l.append("<a class=popupMenu target=rightframe href=\"")
                     .append(austinCtx.getPageURL(subMenu))
                     .append("\">")
                     .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                     .append(austinCtx.getPageTitle(subMenu))
                     .append("</td>")
                     .append("</a>");

                    _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block77Bytes);
                    out.print( String.valueOf(austinCtx.getPageId(subMenu)) );
                    // Each nested frame is checked for null, so the link is added only when the
                    // page is shown inside the full frame set.
                    _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block78Bytes);
                    out.print( String.valueOf(subMenu) );
                    _writeText(response, out, "', '", _wl_block79Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(l.toString())) );
                    _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block80Bytes);
                }

                _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block81Bytes);
                // The breadcrumb markup is written without escaping into a double-quoted
                // JavaScript string, so its attributes must keep using single quotes.
                out.print( String.valueOf(sb.toString()) );
                _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block82Bytes);

                // These inputs are written outside any form.
                out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println( "<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>");
                austinCtx.getPerfLog().end("Page::Header::" + austinCtx.getPageURL(subMenu));
                austinCtx.getPerfLog().begin("Page::Body::" + austinCtx.getPageURL(subMenu));

                // display remaining body
                if (!austinCtx.isValid())
                {
                    out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu,
                            austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                            -1));
                    out.println(austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out.println(austinCtx.getGUIContext().getLook().endParagraph());
                    // The flag was set false by the access check above. The context is
                    // session-scoped, so it is set back to true after the warning to keep it from
                    // denying the next page as well.
                    austinCtx.setValid(true);
                }
                else
                {
                    _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block83Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
                    _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block84Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
                    _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block85Bytes);
                    out.print( String.valueOf((LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) ? "true" : "false") );
                    _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block86Bytes);
                    out.print( String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false") );
                    _writeText(response, out, ";\n\n</script>\n", _wl_block87Bytes);
                    _writeText(response, out, "\n<script src=\"/js/includefiles/ccd_content/spec_console_jsp_include.jsp\"></script>\n", _wl_block88Bytes);
                    _writeText(response, out, "\n\n", _wl_block89Bytes);

                    // Defaults apply when a parameter is missing: doit "-1" performs no action,
                    // spec_type falls back to the primary spec type, and alpha to "All".
                    String doit = StringUtils.checkString(request.getParameter("doit"), "-1");
                    String specType = StringUtils.checkString(request.getParameter("spec_type"),
                                                              SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
                    String alpha = StringUtils.checkString(request.getParameter("alpha"), "All");
                    // This value is passed unchanged to every spec query below.
                    int mode = -2;

                    // Each filter value is prepared in two escaped forms. The Html forms go into
                    // single-quoted value='...' attributes. The Js forms sit inside onclick
                    // attributes, which the browser HTML-decodes before running them as script. So
                    // the order stays fixed: JavaScript escaping inside, HTML escaping outside.
                    String specTypeHtml = escapeHtml(specType);
                    String alphaHtml = escapeHtml(alpha);
                    String specTypeJs = escapeHtml(StringUtils.escapeForJS(specType));
                    String alphaJs = escapeHtml(StringUtils.escapeForJS(alpha));

                    // This runs before the list query below, so the table rendered in this same
                    // response already reflects the deletions. Only doit equal to 'delete' changes
                    // data; 'view' and the default '-1' just render the console.
                    if ("delete".equals(doit))
                    {
                        String result = "";
                        // start the transaction
                        austinCtx.getDBContext().useTransaction();
                        // All deletions share one transaction. A failure on any id rolls back the
                        // specs already removed earlier in the same loop, including an id that
                        // makes Integer.parseInt throw. The messages collected so far are then
                        // dropped in favour of the error text.
                        try
                        {
                            // getParameterValues returns null when no box was ticked. The
                            // transaction is then committed with nothing changed, and an empty
                            // result is shown.
                            String[] spec_ids = request.getParameterValues("spec_ids");
                            if (spec_ids != null)
                            {
                                for (int i = 0; i < spec_ids.length; i++)
                                {
                                    int specId = Integer.parseInt(spec_ids[i]);

                                    // get the spec
                                    IMutableSpec spec = austinCtx.getCatalogMgr().getMutableSpecById(specId);

                                    // An id with no spec behind it is skipped without any message.
                                    if (spec != null)
                                    {
                                        // A toDB(1) result above zero is reported as deleted, and
                                        // zero or below as not deleted. The loop continues either
                                        // way, and the messages are concatenated with no
                                        // separator.
                                        if (spec.toDB(1) > 0)
                                        {
                                            result = result + austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPEC_DELETED_SUCCESSFULLY, new Object[] { spec.getName() }).toString();
                                        }
                                        else
                                        {
                                            result = result + austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPEC_COULD_NOT_DELETED, new Object[] { spec.getName() }).toString();
                                        }
                                    }
                                }//for
                            }
                            austinCtx.getDBContext().commit();
                            // The messages for every id, successful or not, are shown together
                            // only after the commit.
                            out.println(UtilBean.showResult(austinCtx, result));
                        }
                        catch (Exception ex)
                        {
                            austinCtx.getDBContext().rollback();
                            // The exception's text is appended to the localized error message.
                            out.println(UtilBean.showError(austinCtx, austinCtx.getMessage(ResourceList.CATEGORY_ERROR_DELETING_SPECS_FROM_DATABASE).toString() + ex));
                        }
                        finally
                        {
                            // cleanUp runs on both paths; the final block of the page releases the
                            // DB context again.
                            austinCtx.getDBContext().cleanUp();
                        }
                    }//if ("delete".equals(doit))

                    // The back link carries the current spec_type and alpha, so returning to the
                    // console restores the same filter.
                    BackLink blnk = new BackLink(request)
                            .addNewLink(Tools.getURL(austinCtx, subMenu),
                                        austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPECS_CONSOLE).toString(),
                                        "<input type=hidden name=spec_type value='" + specTypeHtml + "'>"
                                        + "<input type=hidden name=alpha value='" + alphaHtml + "'>"
                                       );

                    String[][] specs = null;
                    String[][] tableOfSpecs;
                    // "All" lists every spec of the type, and "Other" uses its own query. Any
                    // other value becomes a prefix pattern: alpha "B" is passed as "B%".
                    if ("All".equals(alpha))
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyAndType(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType);
                    }
                    else if ("Other".equals(alpha))
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyTypeAndOther(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType);
                    }
                    else
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyTypeAndAlpha(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType, alpha + "%");
                    }

                    // leave out the specs that were generated during a feed
                    if (null != tableOfSpecs)
                    {
                        // A null query result passes through unchanged. Otherwise there are two
                        // passes. The first counts the kept rows and nulls column 1 of each
                        // dropped row. The second copies the kept rows, in their original order,
                        // into an array of exactly that count; an all-dropped result becomes a
                        // zero-length array.
                        int count = 0;
                        for (int i = 0; i < tableOfSpecs.length; i++)
                        {
                            // Every returned row must have a non-null value in column 1. Rows
                            // whose value ends with GEN_DURING_FEED_TXT are dropped.
                            if (!tableOfSpecs[i][1].endsWith(ExpImpConstants.GEN_DURING_FEED_TXT))
                            {
                                count++;
                            }
                            else
                            {
                                tableOfSpecs[i][1] = null;
                            }
                        } // for

                        // The two-element rows allocated here are replaced by the original row
                        // arrays, which keep their own length.
                        String[][] tableOfSpecsNew = new String[count][2];
                        int indexNewArray = 0;

                        for (int j = 0; j < tableOfSpecs.length; j++)
                        {
                            if (null != tableOfSpecs[j][1])
                            {
                                tableOfSpecsNew[indexNewArray++] = tableOfSpecs[j];
                            }
                        } // for

                        tableOfSpecs = tableOfSpecsNew;
                    } // if

                    // This form posts back to this page. submitSpecConsole fills doit with 'view'
                    // along with the chosen type and letter.
                    _writeText(response, out, "\n\n<!-- ************************************************************** -->\n\n\n<form method=post name=submit_spec_form action='", _wl_block90Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_type value='", _wl_block91Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block92Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block93Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n</form>\n\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='1'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>", _wl_block94Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_TOPLEFT, 26, 33, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>", _wl_block95Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>", _wl_block96Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>", _wl_block97Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 24, 1, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block98Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_BTMLEFT, 26, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>", _wl_block99Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block100Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_TOPRIGHT, 8, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>", _wl_block101Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 6, -1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='646464' width='1' height='100%'>", _wl_block102Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='000000' width='1' height='100%'>", _wl_block103Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block104Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_BTMRIGHT, 8, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>", _wl_block105Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n              <tr>\n                <td width=25%>\n", _wl_block106Bytes);
                    // Each type tab submits its own type together with the current letter filter,
                    // so switching types keeps the filter. The tab of the selected type is drawn
                    // in red.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.FILE_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block107Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_FILE, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block108Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block109Bytes);
                    // In bidi locales the left-hand image is used for the end cap of each tab.
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block110Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block111Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block112Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block113Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block114Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'>\n<font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block115Bytes);

                    out.println((specType.equals(SpecTypeEnum.FILE_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.FILE_INFO_FILE).toString());
                    out.println((specType.equals(SpecTypeEnum.FILE_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block116Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block117Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block118Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block119Bytes);
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.PRIMARY_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block120Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_CATALOG, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block121Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block122Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block123Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block124Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block125Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block126Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block127Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block128Bytes);

                    out.println((specType.equals(SpecTypeEnum.PRIMARY_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_PRIMARY).toString());
                    out.println((specType.equals(SpecTypeEnum.PRIMARY_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block129Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block130Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block131Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block132Bytes);
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.LKP_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block133Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LOOKUP, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block134Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block135Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block136Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block137Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block138Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block139Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block140Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block141Bytes);

                    out.println((specType.equals(SpecTypeEnum.LKP_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_LOOKUP).toString());
                    out.println((specType.equals(SpecTypeEnum.LKP_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block142Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block143Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block144Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block145Bytes);

                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.MKT_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block146Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_DESTINATION, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block147Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block148Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block149Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block150Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block151Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block152Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block153Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block154Bytes);

                    out.println((specType.equals(SpecTypeEnum.MKT_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATALOG_INFO_DESTINATION).toString());
                    out.println((specType.equals(SpecTypeEnum.MKT_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block155Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block156Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block157Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block158Bytes);

                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SECONDARY_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block159Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_CATEGORY, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block160Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block161Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block162Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block163Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block164Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block165Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block166Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block167Bytes);

                    out.println((specType.equals(SpecTypeEnum.SECONDARY_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_SECONDARY_SPECS).toString());
                    out.println((specType.equals(SpecTypeEnum.SECONDARY_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block168Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block169Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block170Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block171Bytes);
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SUB_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block172Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SUBSPECS, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block173Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block174Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block175Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block176Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block177Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block178Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block179Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block180Bytes);

                    out.println((specType.equals(SpecTypeEnum.SUB_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_SUB_SPEC).toString());
                    out.println((specType.equals(SpecTypeEnum.SUB_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block181Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block182Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block183Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>                \n                <td width=25%>\n", _wl_block184Bytes);

                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block185Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SCRIPT, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block186Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block187Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block188Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block189Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block190Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block191Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block192Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block193Bytes);

                    out.println((specType.equals(SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.QUEUE_INFO_SCRIPT).toString());
                    out.println((specType.equals(SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block194Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block195Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block196Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n              </tr>\n            </table>\n", _wl_block197Bytes);

                    // The letters come from a localized comma-separated message; the text "n/a"
                    // turns off the whole letter bar.
                    String orderedAlphaColumns = austinCtx.getMessage(ResourceList.CONSOLE_INFO_ORDERED_ALPHABETS_CSV).toString();

                    if (!orderedAlphaColumns.equals("n/a"))
                    {
                        _writeText(response, out, "\n\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>", _wl_block198Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_ABC, 20, 20, 0)) );
                        _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block199Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                      <td rowspan='5' width=20>", _wl_block200Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_ABC_RIGHT, 20, 20, 0)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block201Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block202Bytes);

                        StringTokenizer st = new StringTokenizer(orderedAlphaColumns, ",");

                        // "All" comes first and "Other" last, with the letters in message order
                        // between them. The active choice is drawn in red.
                        out.println("<b>.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"All\"); return false;'>"
                                  + ("All".equals(alpha) ? "<font color=#FF0000>" : "")
                                  + austinCtx.getMessage(ResourceList.ITEM_INFO_ALL).toString()
                                  + ("All".equals(alpha) ? "</font>" : "")
                                  + "</a>"
                                  );

                        while (st.hasMoreTokens())
                        {
                            String temp = st.nextToken();
                            // This copy of the token is compared against alpha to mark the active
                            // letter.
                            String tem = (new StringBuffer("")).append(temp).toString();

                            out.println("&nbsp;.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"" + temp + "\"); return false;'>"
                                      + (alpha.equals(tem) ? "<font color=#FF0000>" : "")
                                      + temp
                                      + (alpha.equals(tem) ? "</font>" : "")
                                      + "</a>"
                                      );
                        } // while

                        out.println("&nbsp;.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"Other\"); return false;'>"
                                  + ("Other".equals(alpha) ? "<font color=#FF0000>" : "")
                                  + austinCtx.getMessage(ResourceList.CATEGORY_INFO_OTHER).toString()
                                  + ("Other".equals(alpha) ? "</font>" : "")
                                  + "</a>"
                                  );

                        out.println(".</b>");

                        _writeText(response, out, "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block203Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block204Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n\n", _wl_block205Bytes);
                    }
                    _writeText(response, out, "\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>", _wl_block206Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>", _wl_block207Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n  </tr>\n</table>\n\n\n<!-- ************************************************************** -->\n\n", _wl_block208Bytes);

                    // The table has two columns: the first can be sorted, the second cannot.
                    boolean[] sortColumns = {true, false};

                    // instantiate the table bean
                    TableBean tb = new TableBean(request, austinCtx, subMenu, austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPECS_CONSOLE).toString(), 2, null, null, "");

                    tb.setSortColumns(sortColumns);

                    // set the number of rows to display per page.
                    String userSettingValue = austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.TABLE_ROWS_PER_PAGE_ENUM.db,
                                                                                                 TableRowsPerPageEnum.SPECS_CONSOLE_ENUM.db);

                    // The page size comes from the user's setting, then from the configuration
                    // entry named after the same enum value, then 20.
                    if (null == userSettingValue)
                    {
                        userSettingValue = Configuration.getValue(TableRowsPerPageEnum.SPECS_CONSOLE_ENUM.db, "20");
                    }//if

                    int rowsPerPage;

                    try
                    {
                        rowsPerPage = Integer.parseInt(userSettingValue);
                    }
                    catch (Exception e)
                    {
                        // A value that does not parse becomes -1, so the check below replaces it
                        // with 20. "0" and negative values are replaced the same way.
                        rowsPerPage = -1;
                    }

                    if (rowsPerPage <= 0)
                    {
                        // fall back to the default page size
                        rowsPerPage = Integer.parseInt("20");
                    }//if

                    tb.setPageSize(rowsPerPage);

                    // This is always true here, so the button row is always built.
                    boolean showButtons = true;

                    // This form wraps the table, so the spec_ids checkboxes travel with the export
                    // and delete submissions. Exports open in a new window.
                    _writeText(response, out, "\n\n<br>\n\n<form method=post name=export_many_form action='", _wl_block209Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_IMPEXP_SPEC)) );
                    _writeText(response, out, "'  TARGET=\"_blank\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=spec_type value='", _wl_block210Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n<input type=hidden name=alpha value='", _wl_block211Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n", _wl_block212Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n\n", _wl_block213Bytes);

                    displaySpecs(austinCtx, tb, SpecTypeEnum.getEnumFromDbName(specType), tableOfSpecs, showButtons);

                    out.println(tb.displayTable());

                    out.println("<br>");

                    ButtonList bl = new ButtonList();

                    _writeText(response, out, "\n\n", _wl_block214Bytes);

                    if (showButtons)
                    {
                        String onClickExportManyXML = "onclick='submitExportXMLForm(); return false'";
                        String onClickExportManyXSD = "onclick='submitExportXSDForm(); return false'";
                        String onClickImport = "onclick='submitImportForm(); return false'";
                        String onClickDelete = "onclick='submitDeleteForm(); return false'";

                        // The first button toggles every spec_ids checkbox in the table.
                        bl.addButton(UtilBean.getAllCheckBox(austinCtx.getMessage(ResourceList.GENERAL_INFO_ALL).toString(), "spec_ids"));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_IMPORT_SPEC), onClickImport, true));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_EXPORT_XML), onClickExportManyXML, true));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_EXPORT_XSD), onClickExportManyXSD, true));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), onClickDelete, true, austinCtx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
                    }//if

                    _writeText(response, out, "\n\n", _wl_block215Bytes);
                    out.print( String.valueOf(austinCtx.getGUIContext().getLook().getScroller(subMenu, bl)) );
                    _writeText(response, out, "\n\n", _wl_block216Bytes);
                    out.print( String.valueOf(bl.display()) );
                    _writeText(response, out, "\n\n</form>\n\n<form method=post name=spec_form action='", _wl_block217Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPEC_TREE)) );
                    _writeText(response, out, "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=specid value=''>\n    <input type=hidden name=spec_type value='", _wl_block218Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block219Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block220Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n</form>\n\n<form method=post name=export_spec_form action='", _wl_block221Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_IMPEXP_SPEC)) );
                    _writeText(response, out, "' TARGET=\"_blank\">\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='", _wl_block222Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block223Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block224Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n</form>\n\n<form method=post name=delete_spec_form action='", _wl_block225Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='", _wl_block226Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block227Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block228Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    // Both exports refuse to submit until at least one spec is ticked. The import
                    // uses export_spec_form and carries no selection.
                    _writeText(response, out, "\n</form>\n\n<script language=\"JavaScript\">\n    function submitExportXMLForm()\n    {\n        var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"", _wl_block229Bytes);
                    out.print( String.valueOf(austinCtx.getJavaScriptMessage(ResourceList.SPEC_INFO_CHECK_SPECS_TO_EXPORT)) );
                    _writeText(response, out, "\"))\n        {\n            formObj.doit.value = 'exportXML';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitExportXSDForm()\n    {\n         var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"", _wl_block230Bytes);
                    out.print( String.valueOf(austinCtx.getJavaScriptMessage(ResourceList.SPEC_INFO_CHECK_SPECS_TO_EXPORT)) );
                    // submitDeleteForm reuses export_many_form, the form that wraps the table
                    // checkboxes. It only points the form's action back at this page, sets target
                    // _self and doit 'delete'. That is how the delete branch in the page body
                    // receives spec_ids, so the form must keep wrapping the table.
                    _writeText(response, out, "\"))\n        {\n            formObj.doit.value = 'exportXSD';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitImportForm()\n    {\n        var formObj = document.export_spec_form;\n        formObj.doit.value = 'import';\n        formObj.submit();\n        return true;\n    }\n    function submitDeleteForm()\n    {\n        var formObj = document.export_many_form;\n        //i18n_begin jdoe 2004-08-31\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, SPEC_CONSOLE.CHECK_SPEC_TO_DELETE_JS))\n   \t\t{\n       \t \tif (confirm(SPEC_CONSOLE.DELETE_SELECTED_SPEC_JS))\n       \t \t{\n\t\t       \t//i18n_end\n\t\t        formObj.action = '", _wl_block231Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "';\n\t\t        formObj.target = '_self';\n\t\t        formObj.doit.value = 'delete';\n\t\t        formObj.submit();\n\t\t        return true;\n        \t}\n        }\n    }\n\n    function submitSpecConsole(spec_type, alpha)\n    {\n        var formObj = document.submit_spec_form;\n        formObj.doit.value = 'view';\n        formObj.spec_type.value = spec_type;\n        formObj.alpha.value = alpha;\n        formObj.submit();\n        return true;\n    }\n</script>\n\n", _wl_block232Bytes);
                    out.print( String.valueOf(EditSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n", _wl_block233Bytes);
                    out.print( String.valueOf(ViewSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n", _wl_block234Bytes);
                    out.print( String.valueOf(NewSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n\n", _wl_block235Bytes);
                    out.print( String.valueOf(TableBean.displayForm(austinCtx, request, subMenu, true)) );
                    _writeText(response, out, "\n\n", _wl_block236Bytes);
                    _writeText(response, out, "\n", _wl_block237Bytes);
                    _writeText(response, out, "\n", _wl_block238Bytes);
                    _writeText(response, out, "\n", _wl_block239Bytes);
                    _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block240Bytes);
                }//if (!austinCtx.isValid) else

                austinCtx.getPerfLog().end("Page::Body::" + austinCtx.getPageURL(subMenu));

                // Client time is measured from initialTime, which the earlier script blocks set
                // when the page began loading in the browser.
                _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block241Bytes);

                try
                {
                    // Any failure while reporting timing is printed and swallowed so the footer
                    // still renders.
                    timer.stop();
                    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, timer.getDiff());
                }
                catch (Throwable e) { e.printStackTrace(); }

                _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block242Bytes);
                out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));
                _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block243Bytes);
                _writeText(response, out, "\n", _wl_block244Bytes);
                _writeText(response, out, "\n", _wl_block245Bytes);
                _writeText(response, out, "\n", _wl_block246Bytes);
                _writeText(response, out, "\n", _wl_block247Bytes);
                _writeText(response, out, "\n", _wl_block248Bytes);
                _writeText(response, out, "\n", _wl_block249Bytes);
                _writeText(response, out, "\n", _wl_block250Bytes);
                _writeText(response, out, "\n", _wl_block251Bytes);
                _writeText(response, out, "\n", _wl_block252Bytes);
                _writeText(response, out, "\n", _wl_block253Bytes);
                _writeText(response, out, "\n", _wl_block254Bytes);
                _writeText(response, out, "\n\n", _wl_block255Bytes);
                _writeText(response, out, "\n", _wl_block256Bytes);
            } catch (Throwable e) {

                // The redirect is built first, so it is ready even if the stack-trace path below
                // fails. The user's own locale setting travels in its query string, empty when
                // none is set.
                String locale = StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

                // redirect to the static error page unless the stack trace may be shown
                String str = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                        + Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n"
                        + "</script>\n";

                try
                {
                    // Exceptions other than AustinException are logged as well as reported to the
                    // user.
                    if (!(e instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    } //if

                    // The stack trace replaces the redirect only when exception_visible is exactly
                    // "true" and the user is an austin user. Everyone else is sent to the static
                    // error page.
                    if ("true".equals(Configuration.getValue("exception_visible", "")) && austinCtx.isAustin())
                    {
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cw);

                        // PrintWriter over a Writer adds no buffering, so cw already holds the
                        // whole trace when it is read below, before the close.
                        e.printStackTrace(pw);

                        str = UtilBean.showError(austinCtx, cw.toString());

                        pw.close();
                    } //if
                }
                catch (Throwable t)
                {
                }
                finally
                {
                    // This prints in finally so the redirect or the trace is written even when
                    // building the trace threw.
                    out.println(str);
                }
            } finally {
                try
                {
                    // This releases whatever the page body used before the perf data gets a
                    // transaction of its own on the next lines. The "Page::" label ended here must
                    // match the one begun at the top.
                    austinCtx.getDBContext().cleanUp();
                    austinCtx.getPerfLog().end("Page::" + austinCtx.getPageURL(subMenu));
                    austinCtx.getDBContext().useTransaction();

                    // The id returned by dump links the profile popup to this request's perf
                    // record.
                    int perfId = austinCtx.getPerfLog().dump();

                    try
                    {
                        // The popup is shown only when PERF_POPUP is in the session. A failure
                        // here is logged and does not prevent the commit below.
                        if (null != austinCtx.getSessionContext().getFromSession("PERF_POPUP") && TRIGODB_STATS != 0)
                        {
                            String profile_url = Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfId;
                            String sb =
                                UtilBean.getSubmitButtonJS(austinCtx,
                                                           "<b><u> Page Profile </u></b>",
                                                           "onClick=\"openTrigoPopupWin('" + profile_url + "'); return false;\"",
                                                           false,
                                                           null);

                            out.println(UtilBean.showResult(austinCtx, "Profile info for " + perfId + " ready at " + sb));
                        } //if
                    }
                    catch (Throwable t)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }

                    // This commits the perf transaction. Any failure in this block rolls it back
                    // instead, and the finally below releases the DB context either way.
                    austinCtx.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    austinCtx.getDBContext().rollback();

                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    austinCtx.getDBContext().cleanUp();
                }

                // This pairs with FuzaoThread.registerJSP at the start of the inner try.
                FuzaoThread.unregisterThread();
            } //try

            // Any forward URL left in the session-scoped GUI context is acted on here, after the
            // page body has been rendered into the buffer and after DB and perf resources were
            // released.
            if (null != austinCtx && null != austinCtx.getGUIContext() && austinCtx.getGUIContext().isJSPForwardSet())
            {
                StringBuffer sb = new StringBuffer("");
                HashMap hm = austinCtx.getGUIContext().getJSPForwardParams();
                if (null != hm && hm.size() > 0)
                {
                    int count = 0;

                    // Parameters are appended in HashMap iteration order, which is unspecified.
                    // The first gets "?" and every later one "&"; keys and values are appended
                    // exactly as stored.
                    for (Map.Entry e : (Set<Map.Entry>) hm.entrySet())
                    {
                        String key = (String) e.getKey();
                        String value = (String) e.getValue();

                        if (count == 0)
                        {
                            sb.append("?" + key + "=" + value + "");
                        }
                        else
                        {
                            sb.append("&" + key + "=" + value + "");
                        }//if
                        count++;
                    }//for
                }//if

                // The query part is taken as UTF-8 bytes and read back as ISO-8859-1, one char per
                // byte. For example "é" becomes the two chars "Ã©". The base forward URL is
                // appended as it is, without this conversion.
                String forwardTo = austinCtx.getGUIContext().getJSPForwardURL() + new String(sb.toString().getBytes("UTF-8"), "ISO8859-1");
                // The URL is cleared before forwarding so the same forward does not fire again on
                // a later request that shares this context.
                austinCtx.getGUIContext().setJSPForwardURL(null);

                // This discards the page output buffered so far, so only the forward target
                // renders into the response.
                out.clear();
                pageContext.forward(forwardTo);
                return;
            }//if

            _writeText(response, out, "\n", _wl_block257Bytes);
            _writeText(response, out, "\n", _wl_block258Bytes);
            _writeText(response, out, "\n", _wl_block259Bytes);
        } catch (Throwable t) {
            while (out != null && out != _jspxwriter) out = pageContext.popBody();
            ((PageContextImpl) (Object) pageContext).handlePageException(t);
        }
    }

    /**
     * This replaces the five characters that can end an HTML attribute or start markup, and a null
     * input comes back as null. For example a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The single
     * quote must be covered because every value escaped here lands in a single-quoted attribute.
     */
    private static String escapeHtml(String s)
    {
        if (null == s)
        {
            return s;
        }
        // The buffer is sized to the input length, and entity replacements grow it past that as
        // needed.
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
