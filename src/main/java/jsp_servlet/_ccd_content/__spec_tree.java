/*
 * Renders the spec tree page on a WebLogic JSP servlet. It checks the session's login, page access
 * and locale, then writes a shared page header with session-timeout and breadcrumb scripts. After
 * that it either shows an existing spec's tree, editable or read-only, or walks the user through a
 * select-bean wizard that builds a new spec. Static template text goes through writeText, which
 * sends precomputed ISO8859_1 bytes when the response charset allows and plain text otherwise.
 * Per-user state lives in the AustinContext stored in the session under ctx, and the current spec
 * view is kept in the session as spec_view_entry between requests.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.SpecTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecLinkTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectSpecName;
import com.ibm.ccd.common.selectBeans.SelectSpecType;
import com.ibm.ccd.common.selectBeans.SelectSpecTypeDetails;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditNodeGroupAssociationsWA;
import com.ibm.ccd.common.web.webactions.gen.EditSubNodeSpecAssociationsWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.ISpecView;
import com.ibm.ccd.element.view.SpecView;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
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
 * Servlet class for the spec tree page; StaleIndicator lets the container ask whether the page or
 * the fragments it includes have changed since it was built.
 */
public final class __spec_tree extends JspBase implements StaleIndicator
{

    /**
     * Checks the page source and its five included header, menu, login and footer fragments in
     * turn, and returns true at the first one the container reports stale. Each check passes the
     * same fixed values the page was built against.
     */
    public boolean _isStale()
    {
        // The servlet context is cast to StaleChecker, so this only works in a container whose
        // context implements that interface.
        StaleChecker stalechecker = (StaleChecker)getServletConfig().getServletContext();
        long l = 0L;
        if(stalechecker.isResourceStale("/ccd_content/spec_tree.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    }

    /**
     * Runs the same six staleness checks as _isStale against a checker supplied by the caller, so
     * the question can be answered without a servlet instance or its config.
     */
    public static boolean _staticIsStale(StaleChecker stalechecker)
    {
        long l = 0L;
        if(stalechecker.isResourceStale("/ccd_content/spec_tree.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
    }

    /**
     * Writes one template segment. If the class-level byte cache is usable and the response
     * charset still matches ISO8859_1, the precomputed bytes go straight to the writer. Otherwise
     * the String is printed and the writer encodes it for the actual charset. Because getBytes
     * returns null only after clearing encodedBytesOk, the byte branch never receives a null
     * array.
     */
    private static void writeText(ServletResponse servletresponse, JspWriter jspwriter, String text, byte bytes[])
        throws IOException
    {
        // The cast to ByteWriter holds only for the writer supplied by the WebLogic page context;
        // the flag and the charset check are evaluated first, so a non-matching charset never
        // reaches the cast.
        if(__spec_tree.encodedBytesOk && !hasEncodingChanged(servletresponse))
            ((ByteWriter)jspwriter).write(bytes, text);
        else
            jspwriter.print(text);
    }

    /**
     * Returns false for the four Latin-1 or ASCII charset names listed and true for anything else.
     * For example, "Cp1252" gives false and the cached bytes are used, while "UTF-8" gives true
     * and the text is printed. A null encoding also yields true, since neither comparison matches.
     */
    private static boolean hasEncodingChanged(ServletResponse servletresponse)
    {
        String encoding = servletresponse.getCharacterEncoding();
        if("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
            return false;
        // This second comparison can only see names the first test has already rejected, so it
        // effectively returns true for every remaining charset.
        return !"ISO8859_1".equals(encoding);
    }

    /**
     * Encodes one template segment as ISO8859_1 while the class is initialized. A failure switches
     * off the byte path for the whole class by clearing the shared flag, and returns null.
     */
    private static byte[] getBytes(String text)
    {
        try
        {
            return text.getBytes("ISO8859_1");
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            __spec_tree.encodedBytesOk = false;
        }
        return null;
    }

    /**
     * Produces one response. It sets up the page context, ensures a session context exists, and
     * forwards to the login page if the user is not signed in. It then writes the header, runs the
     * spec tree body, and always cleans up the database and performance state in a finally block.
     * Finally it forwards if the body requested it. Output is buffered (8192 chars), which is what
     * allows the two out.clear() and forward() calls to discard text already written.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        // The returned context is not used.
        getServletConfig().getServletContext();
        Object obj = null;
        final __spec_tree page = this;
        // The arguments request a session and an 8192-character buffer with auto-flush; the
        // forwards below depend on output still being in that buffer when they run.
        PageContext pagecontext = JspFactory.getDefaultFactory().getPageContext(this, httpservletrequest, httpservletresponse, null, true, 8192, true);
        JspWriter out = pagecontext.getOut();
        JspWriter pageOut = out;
        JspWriter bodyOut = out;
        // Creates the session if needed, because the context object below is stored on it.
        HttpSession httpsession = httpservletrequest.getSession(true);
        try
        {
            writeText(httpservletresponse, pageOut, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
            writeText(httpservletresponse, pageOut, "\n", block1Bytes);
            writeText(httpservletresponse, pageOut, "\n", block2Bytes);
            writeText(httpservletresponse, pageOut, "\n", block3Bytes);
            writeText(httpservletresponse, pageOut, "\n", block4Bytes);
            writeText(httpservletresponse, pageOut, "\n", block5Bytes);
            writeText(httpservletresponse, pageOut, "\n", block6Bytes);
            writeText(httpservletresponse, pageOut, "\n", block7Bytes);
            writeText(httpservletresponse, pageOut, "\n", block8Bytes);
            writeText(httpservletresponse, pageOut, "\n", block9Bytes);
            writeText(httpservletresponse, pageOut, "\n", block10Bytes);
            writeText(httpservletresponse, pageOut, "\n", block11Bytes);
            writeText(httpservletresponse, pageOut, "\n", block12Bytes);
            writeText(httpservletresponse, pageOut, "\n", block13Bytes);
            writeText(httpservletresponse, pageOut, "\n", block14Bytes);
            writeText(httpservletresponse, pageOut, "\n", block15Bytes);
            writeText(httpservletresponse, pageOut, "\n", block16Bytes);
            writeText(httpservletresponse, pageOut, "\n", block17Bytes);
            writeText(httpservletresponse, pageOut, "\n\n", block18Bytes);
            writeText(httpservletresponse, pageOut, "\n\n", block19Bytes);
            writeText(httpservletresponse, pageOut, "\n", block20Bytes);
            writeText(httpservletresponse, pageOut, "\n", block21Bytes);
            writeText(httpservletresponse, pageOut, "\n", block22Bytes);
            writeText(httpservletresponse, pageOut, "\n", block23Bytes);
            writeText(httpservletresponse, pageOut, "\n", block24Bytes);
            writeText(httpservletresponse, pageOut, "\n", block25Bytes);
            writeText(httpservletresponse, pageOut, "\n", block26Bytes);
            writeText(httpservletresponse, pageOut, "\n", block27Bytes);
            writeText(httpservletresponse, pageOut, "\n\n", block28Bytes);
            // Response headers for HTML are set here while the output is still only buffered; once
            // the buffer is flushed they could no longer change.
            HTTPUtils.setHttpServletResponseHeadersForHTML(httpservletresponse);
            writeText(httpservletresponse, pageOut, "\n\n", block29Bytes);
            writeText(httpservletresponse, pageOut, "\n\n\n", block30Bytes);
            Object obj1 = null;
            // Fast path: most requests find the context already in the session and skip the lock.
            AustinContext austincontext = (AustinContext)httpsession.getAttribute("ctx");
            // Double-checked creation under the session lock, so two concurrent requests on a new
            // session store a single AustinContext rather than each storing its own.
            if(austincontext == null)
                synchronized(httpsession)
                {
                    austincontext = (AustinContext)httpsession.getAttribute("ctx");
                    if(austincontext == null)
                    {
                        austincontext = new AustinContext();
                        httpsession.setAttribute("ctx", austincontext);
                    }
                }
            writeText(httpservletresponse, pageOut, "\n<html ", block31Bytes);
            // Right-to-left locales get dir="RTL" on the html element; the same test is repeated
            // for the second html tag written by the header fragment.
            if(LocaleUtils.isBidiRegion(austincontext.getLocaleContext().getLocale()))
                writeText(httpservletresponse, pageOut, " dir=\"RTL\" ", block32Bytes);
            writeText(httpservletresponse, pageOut, ">\n", block33Bytes);
            // All request parameters below are read through this wrapper rather than the raw
            // request.
            HttpServletRequest wrappedRequest = new FuzaoRequest(httpservletrequest);
            // Read only in the finally block, where it gates the page-profile popup; nothing here
            // changes it from true.
            boolean perfPopupEnabled = true;
            // A non-empty trigo_login parameter means the request itself carries login data, so
            // the context is initialized from it before the security check below.
            String trigoLogin = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);
            if(null != trigoLogin)
                austincontext.initializeContextFromRequest(wrappedRequest);
            // Not logged in: the page remembers where to come back to and forwards to the login
            // page. This return happens before the try block, so thread registration and the
            // database cleanup in the finally never run on this path.
            if(!austincontext.getSecurityContext().isValid())
            {
                String forwardUrl = null;
                // A return URL is kept only for the secure-invoker page or a request carrying
                // trigo_login; in every other case null is stored, which clears any earlier
                // forward URL. For example, /x.jsp with query a=1 becomes /x.jsp?a=1.
                if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
                    forwardUrl = (new StringBuffer()).append(wrappedRequest.getRequestURI()).append("?").append(wrappedRequest.getQueryString()).toString();
                austincontext.getGUIContext().setJSPForwardURL(forwardUrl);
                writeText(httpservletresponse, pageOut, "\n", block34Bytes);
                // Clearing the buffer drops the html tag already written, so that the forward
                // target produces the whole response.
                out.clear();
                pagecontext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austincontext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try
            {
                // Registers the page URL for this thread; the matching unregisterThread runs in
                // the finally block.
                FuzaoThread.registerJSP(austincontext.getPageURL(subMenu));
                austincontext.getPerfLog().reset();
                // Opens the outer Page:: timing section; the finally block closes it with the same
                // label before dumping the log.
                austincontext.getPerfLog().begin((new StringBuffer()).append("Page::").append(austincontext.getPageURL(subMenu)).toString());
                // The view right is looked up as the page id plus "__view", so a page id P needs
                // the action P__view. Pages such as no-privilege, sign-out, effective company,
                // renderer and workflow step are exempt from this check.
                boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !austincontext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId((new StringBuffer()).append(austincontext.getPageId(subMenu)).append("__view").toString())) && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                // Pages flagged as restricted to the privileged context are denied to any other
                // user.
                boolean austinOnly = austincontext.getPageAustinOnlyFlag(subMenu) && !austincontext.isAustin();
                // Denied access does not stop rendering: it marks the context invalid so that the
                // body branch below prints a privilege warning instead of the spec tree. Pages
                // whose id starts with HELP_ are never marked. indexOf(...) != 0 means the id does
                // not begin with that prefix.
                if((noAccess || austinOnly) && austincontext.getPageId(subMenu).indexOf("HELP_") != 0)
                    austincontext.setValid(false);
                austincontext.getGUIContext().setCurrentSubMenu(subMenu);
                // Read once here and used for the activity log entry of the privileged user.
                int companyId = austincontext.getCompanyId();
                writeText(httpservletresponse, out, "\n\n", block36Bytes);
                writeText(httpservletresponse, out, "\n", block37Bytes);
                writeText(httpservletresponse, out, "\n", block38Bytes);
                writeText(httpservletresponse, out, "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n", block39Bytes);
                writeText(httpservletresponse, out, "\n", block40Bytes);
                writeText(httpservletresponse, out, "\n", block41Bytes);
                writeText(httpservletresponse, out, "\n", block42Bytes);
                writeText(httpservletresponse, out, "\n", block43Bytes);
                writeText(httpservletresponse, out, "\n", block44Bytes);
                writeText(httpservletresponse, out, "\n", block45Bytes);
                writeText(httpservletresponse, out, "\n", block46Bytes);
                writeText(httpservletresponse, out, "\n", block47Bytes);
                writeText(httpservletresponse, out, "\n", block48Bytes);
                writeText(httpservletresponse, out, "\n", block49Bytes);
                writeText(httpservletresponse, out, "\n", block50Bytes);
                writeText(httpservletresponse, out, "\n", block51Bytes);
                writeText(httpservletresponse, out, "\n", block52Bytes);
                writeText(httpservletresponse, out, "\n", block53Bytes);
                writeText(httpservletresponse, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block54Bytes);
                writeText(httpservletresponse, out, "\n", block55Bytes);
                writeText(httpservletresponse, out, "\n", block56Bytes);
                // When GB18030 support is switched on, a style attribute selecting a GB18030 font
                // is spliced into the popup cell that the show() script builds; otherwise an empty
                // string is spliced.
                String fontStyle = "";
                if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
                    fontStyle = "style=\"font-family:\u5B8B\u4F53-18030\"";
                // The show(obj) script displays the selected option's text of a list in a popup.
                // It shows the popup once at zero width to measure scrollWidth, hides it, then
                // shows it again at the measured width near the mouse position.
                writeText(httpservletresponse, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block57Bytes);
                out.print(fontStyle);
                writeText(httpservletresponse, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block58Bytes);
                // Created before the header is written; it is stopped near the page end and its
                // difference is printed as the server time in sPerformance and passed to
                // AustinPerformance.update.
                AustinTimer austintimer = new AustinTimer();
                // A locale parameter replaces the session's locale for this and later requests.
                // Null, empty and the literal "null" are ignored.
                String localeParam = wrappedRequest.getParameter("locale");
                if(null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
                {
                    String country = "";
                    String language = "";
                    String variant = "";
                    // Splits on underscores into up to three parts. "en_US_POSIX" gives language
                    // en, country US and variant POSIX; "fr" gives language fr with empty country
                    // and variant. Any fourth part is ignored.
                    StringTokenizer stringtokenizer = new StringTokenizer(localeParam, "_");
                    if(stringtokenizer.hasMoreTokens())
                    {
                        language = stringtokenizer.nextToken();
                        if(stringtokenizer.hasMoreTokens())
                        {
                            country = stringtokenizer.nextToken();
                            if(stringtokenizer.hasMoreTokens())
                                variant = stringtokenizer.nextToken();
                        }
                    }
                    austincontext.getLocaleContext().setLocale(new Locale(language, country, variant));
                }
                // Bit 0 of the user's log flag turns on activity logging; for example, a flag of 3
                // logs and a flag of 2 does not.
                if((1 & austincontext.getSecurityContext().getLogFlag()) == 1)
                {
                    int userId = austincontext.getSecurityContext().getUserId();
                    // The privileged context logs against the company it is currently working in,
                    // and other users against the company of their own security context.
                    int logCompanyId = austincontext.isAustin() ? companyId : austincontext.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(austincontext, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
                }
                austincontext.getLocalContext().setPage(subMenu);
                // Opens the Page::Header:: timing section, closed after the hidden page inputs are
                // written.
                austincontext.getPerfLog().begin((new StringBuffer()).append("Page::Header::").append(austincontext.getPageURL(subMenu)).toString());
                // A display_look parameter rebuilds the GUI look before its style sheet is printed
                // below.
                if(null != wrappedRequest.getParameter("display_look"))
                    austincontext.getGUIContext().buildLook(wrappedRequest.getParameter("display_look"));
                writeText(httpservletresponse, out, "\n\n<html ", block59Bytes);
                if(LocaleUtils.isBidiRegion(austincontext.getLocaleContext().getLocale()))
                    writeText(httpservletresponse, out, " dir=\"RTL\" ", block60Bytes);
                writeText(httpservletresponse, out, ">\n<head>\n<title>", block61Bytes);
                out.print(Tools.displayTitle(austincontext, subMenu));
                writeText(httpservletresponse, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block62Bytes);
                out.print(Const.CHARSET_VALUE);
                writeText(httpservletresponse, out, "\">\n\n", block63Bytes);
                out.print(UtilBean.getHeadFont());
                writeText(httpservletresponse, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block64Bytes);
                writeText(httpservletresponse, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block65Bytes);
                writeText(httpservletresponse, out, "\n\n", block66Bytes);
                out.print(austincontext.getGUIContext().getLook().getStyleSheet());
                writeText(httpservletresponse, out, "\n\n", block67Bytes);
                out.print(UtilBean.getAppFont(austincontext));
                writeText(httpservletresponse, out, "\n\n", block68Bytes);
                // 1800 is the fallback handed to checkInt when the configured interval cannot be
                // used.
                int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // the session timeout warning appears one sixth of the interval before expiry
                int warningInterval = maxInactiveInterval / 6;
                writeText(httpservletresponse, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block69Bytes);
                // Every threshold and timeout in the script is (interval minus warning) in
                // milliseconds. With the fallback of 1800 seconds, warningInterval is 300 and each
                // value printed is 1500000 ms, i.e. 25 minutes.
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, ")\n        {\n            if (window.confirm(\"", block70Bytes);
                // The confirmation text gets the warning period in whole minutes: 300 / 60 prints
                // "5". Integer division truncates, so a 359-second warning still reads 5.
                out.print(String.valueOf(austincontext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
                    (new StringBuffer()).append(warningInterval / 60).append("").toString()
                })));
                // On confirmation the IE4 branch submits the hidden reset form and re-arms the
                // timer for a full period. Without confirmation the timer is re-armed for the
                // remaining time, i.e. the period minus the time since the last post.
                writeText(httpservletresponse, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block71Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block72Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block73Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                // The non-IE4 branch opens a small centred popup that writes its own reset form
                // and confirmation script; on confirmation that popup re-arms the opener's timer.
                writeText(httpservletresponse, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block74Bytes);
                out.print(String.valueOf(austincontext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
                    (new StringBuffer()).append(warningInterval / 60).append("").toString()
                })));
                writeText(httpservletresponse, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block76Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                // IE4 browsers get a hidden iframe that receives the reset form's submit; the
                // other branch relies on the popup instead. Each branch starts its own timer with
                // the same period.
                writeText(httpservletresponse, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block77Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block78Bytes);
                out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
                writeText(httpservletresponse, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block79Bytes);
                out.print(UtilBean.getToolbarPos(austincontext));
                writeText(httpservletresponse, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block80Bytes);
                // pathBuffer is the breadcrumb table that is written into the parent frame's
                // path_of_active_page element.
                StringBuffer pathBuffer = new StringBuffer();
                StringBuffer pathCells = new StringBuffer();
                TopMenu2 menu = austincontext.getMenu(subMenu);
                // The colour scheme of the current menu supplies the separator image placed
                // between breadcrumb entries.
                IColorScheme colorScheme = austincontext.getGUIContext().getColorScheme(menu.getColorSchemeName());
                pathBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                // The last breadcrumb cell is the current page: bold, unlinked and taking the
                // remaining width.
                pathCells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                pathCells.append("<b><font color='#111111'>");
                pathCells.append(menu.getMainPageName(austincontext));
                pathCells.append("</font></b></td>");
                // prepend a linked cell for each parent menu up to the root
                while(menu.getParentMenu() != null)
                {
                    // Each pass moves one level up and prepends that menu's linked cell plus a
                    // separator to the cells built so far. For a chain Root > B > C, the first
                    // pass gives linkB | C and the second gives linkRoot | linkB | C. The root is
                    // labelled with its menu name and inner levels with their main page name.
                    menu = menu.getParentMenu();
                    String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(austincontext);
                    StringBuffer previousCells = pathCells;
                    pathCells = new StringBuffer();
                    pathCells.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    pathCells.append(austincontext.getPageURL(menu.getMainPageId()));
                    pathCells.append("'><b><font color='#111111'>");
                    pathCells.append(menuName);
                    pathCells.append("</font></b></a></td>");
                    // The separator cell goes between the new parent link and the previously built
                    // cells, so no separator follows the last cell.
                    pathCells.append((new StringBuffer()).append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(austincontext)).append("</td>").toString());
                    pathCells.append(previousCells);
                }

                pathBuffer.append(pathCells);
                pathBuffer.append("</tr></table>");
                writeText(httpservletresponse, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block81Bytes);
                // Pages that can be added or bookmarked register a link with the left frame's
                // last-visited list, reached through top.frames[0].frames[0].frames[0]; each frame
                // level is checked for null in the script before it is used.
                if(austincontext.getPageAddFlag(subMenu) || austincontext.getPageBookmarkableFlag(subMenu))
                {
                    String bookmarkLink = (new StringBuffer()).append("<a class=popupMenu target=rightframe href=\"").append(austincontext.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(austincontext.getPageTitle(subMenu)).append("</td></a>").toString();
                    writeText(httpservletresponse, out, "\n   page_bookmark_mylinks_submenu_id = '", block82Bytes);
                    out.print(String.valueOf(austincontext.getPageId(subMenu)));
                    writeText(httpservletresponse, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block83Bytes);
                    out.print(String.valueOf(subMenu));
                    writeText(httpservletresponse, out, "', '", block84Bytes);
                    // The link HTML is escaped for a JavaScript string, because it is placed
                    // inside single quotes in the addLink call.
                    out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink)));
                    writeText(httpservletresponse, out, "');\n           }\n        }\n    }\n", block85Bytes);
                }
                writeText(httpservletresponse, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block86Bytes);
                // The breadcrumb HTML is placed inside a double-quoted JavaScript string; its
                // attributes use single quotes only.
                out.print(String.valueOf(pathBuffer.toString()));
                writeText(httpservletresponse, out, "\";\n    }\n}\n\n</script>\n\n", block87Bytes);
                // Hidden fields carry the numeric page id and its string id.
                out.println((new StringBuffer()).append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
                out.println((new StringBuffer()).append("<input type=hidden name=pageStr value='").append(austincontext.getPageId(subMenu)).append("'>").toString());
                austincontext.getPerfLog().end((new StringBuffer()).append("Page::Header::").append(austincontext.getPageURL(subMenu)).toString());
                austincontext.getPerfLog().begin((new StringBuffer()).append("Page::Body::").append(austincontext.getPageURL(subMenu)).toString());
                // A context marked invalid by the access check gets only a warning paragraph. The
                // flag is then reset to true so that the next page this session opens is checked
                // afresh.
                if(!austincontext.isValid())
                {
                    out.println(austincontext.getGUIContext().getLook().startParagraph(subMenu, austincontext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println((new StringBuffer()).append(austincontext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
                    out.println(austincontext.getGUIContext().getLook().endParagraph());
                    austincontext.setValid(true);
                } else
                {
                    // Localized messages used by the client-side renderer are escaped for
                    // JavaScript strings before being placed in double quotes.
                    writeText(httpservletresponse, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block88Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(austincontext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                    writeText(httpservletresponse, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block89Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(austincontext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                    writeText(httpservletresponse, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block90Bytes);
                    out.print(String.valueOf(LocaleUtils.isBidiRegion(austincontext.getLocaleContext().getLocale()) ? "true" : "false"));
                    writeText(httpservletresponse, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block91Bytes);
                    // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
                    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                    writeText(httpservletresponse, out, ";\n\n</script>\n", block92Bytes);
                    writeText(httpservletresponse, out, "\n\n", block93Bytes);
                    // The node_action_form scripts below set the hidden fields doit, node_path,
                    // specid, readonly, node_attr_name or sub_spec_id and then submit. They are
                    // how tree actions come back to this page as the doit parameter.
                    writeText(httpservletresponse, out, "\n\n<!-- i18n_begin by rmarsh, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n<script language=\"JavaScript\">\n\n\nfunction toggleEditView(readonly, specid)\n{\n    var g = document.node_action_form;\n    g.specid.value = specid;\n    g.readonly.value=readonly;\n    g.submit();\n    return false;\n}\n\nfunction save_spec()\n{\n    var g = document.node_action_form;\n    g.doit.value=\"save_spec\";\n    g.submit();\n    return false;\n}\n\nfunction perform_node_action(action, path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = action;\n    g.submit();\n    return false;\n}\n\nfunction confirm_node_delete(action, path, msg)\n{\n    var g = document.node_action_form;\n    var text = new String(msg);\n    // i18n_comment_out by Corin Sep 6, 2004\n    // if (confirm(text+\"\\n\\n\" +'", block94Bytes);
                    out.print(String.valueOf(austincontext.getMessage(ResourceList.CATALOG_INFO_WISH_TO_DELETE).toString()));
                    writeText(httpservletresponse, out, "' +\"?\" +\"\\n(\" + '", block95Bytes);
                    out.print(String.valueOf(austincontext.getMessage(ResourceList.CATALOG_INFO_OK_DELETE_FROM_SPEC_N_WORKFLOW).toString()));
                    writeText(httpservletresponse, out, "'+ \")\"))\n    // i18n_end\n  // i18n_begin by Corin Sep 6, 2004\n    if (confirm(text+\"\\n\\n\" +'", block96Bytes);
                    out.print(String.valueOf(austincontext.getMessage(ResourceList.CATALOG_INFO_WISH_TO_DELETE).toString()));
                    writeText(httpservletresponse, out, "' +\"?\" +\"\\n(\" + '", block97Bytes);
                    // The second copy of the delete prompt escapes the message for HTML; the first
                    // copy sits inside a script comment and has no effect.
                    out.print(String.valueOf(StringUtils.escapeForHTML(austincontext.getMessage(ResourceList.CATALOG_INFO_OK_DELETE_FROM_SPEC_N_WORKFLOW).toString())));
                    writeText(httpservletresponse, out, "'+ \")\"))\n    // i18n_end\n    {\n        perform_node_action(action, path);\n    }\n    return false;\n}\n\nfunction add_node_detail(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"", block98Bytes);
                    // The action names add_attr, rem_attr and new_node are written as doit values
                    // for the spec view to act on; add_sub_spec reuses new_node and adds a
                    // sub_spec_id.
                    out.print(String.valueOf("add_attr"));
                    writeText(httpservletresponse, out, "\";\n    g.node_attr_name.value = getSelectedValue(g.new_node_attr_name).value;\n    g.submit();\n    return false;\n}\n\n\nfunction rem_node_detail(path, attrib)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"", block99Bytes);
                    out.print(String.valueOf("rem_attr"));
                    writeText(httpservletresponse, out, "\";\n    g.node_attr_name.value  = attrib;\n    g.submit();\n    return false;\n}\n\n\nfunction add_new_node(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"", block100Bytes);
                    out.print(String.valueOf("new_node"));
                    writeText(httpservletresponse, out, "\";\n    g.submit();\n    return false;\n}\n\nfunction add_sub_spec(spec_id, path)\n{\n    var g = document.node_action_form;\n    g.sub_spec_id.value = spec_id;\n    g.node_path.value = path;\n    g.doit.value = \"", block101Bytes);
                    out.print(String.valueOf("new_node"));
                    writeText(httpservletresponse, out, "\";\n    g.submit();\n    return false;\n}\n\n</script>\n\n", block102Bytes);
                    // The button list is filled by the spec view and the back link, and printed
                    // below the scroller.
                    ButtonList buttonlist = new ButtonList();
                    BackLink backlink = new BackLink(wrappedRequest);
                    // doit defaults to an empty string, so the action comparisons below never see
                    // null.
                    String action = StringUtils.checkString(wrappedRequest.getParameter("doit"), "");
                    // specid is checked and turned into an int; isSpecIdValid decides whether an
                    // existing spec is loaded.
                    int specId = Checks.checkSpecId(wrappedRequest.getParameter("specid"));
                    String specTypeParam = StringUtils.checkString(wrappedRequest.getParameter("spec_type"), "");
                    Object obj2 = null;
                    // The spec view from the previous request is reused unless a new specid or a
                    // new-spec action replaces it.
                    ISpecView specView = (ISpecView)austincontext.getSessionContext().getFromSession("spec_view_entry");
                    // Loading the spec for a valid id: a null result or an exception prints the
                    // "may have been deleted" error and returns. That return still runs the
                    // finally cleanup but skips the page footer and the forward check.
                    if(Checks.isSpecIdValid(specId))
                    {
                        IMutableSpec spec;
                        try
                        {
                            spec = austincontext.getCatalogMgr().getMutableSpecById(specId);
                            if(spec == null)
                            {
                                out.println(UtilBean.showError(austincontext, austincontext.getMessage(ResourceList.CATALOG_ERROR_UNABLE_RETRIEVE_SPEC_MAY_HAVE_BEEN_DELETED, null).toString()));
                                return;
                            }
                        }
                        catch(Exception e)
                        {
                            __spec_tree.logger.error((new StringBuffer()).append("Error in retrieving spec by id ").append(e).toString());
                            out.println(UtilBean.showError(austincontext, austincontext.getMessage(ResourceList.CATALOG_ERROR_UNABLE_RETRIEVE_SPEC_MAY_HAVE_BEEN_DELETED, null).toString()));
                            return;
                        }
                        // Specs generated during a feed cannot be displayed. The page shows the
                        // message and falls back to the new-spec wizard by switching the action to
                        // "new" and making specId invalid, so no view is built for it below.
                        if(spec.getName().endsWith(ExpImpConstants.GEN_DURING_FEED_TXT))
                        {
                            out.println(UtilBean.showResult(austincontext, austincontext.getMessage(ResourceList.CATALOG_ERROR_GENERATED_SPECS_CANNOT_BE_DISPLAYED, null).toString()));
                            action = "new";
                            specId = -1;
                        }
                        // Specs with company id -2 are always opened read-only.
                        if(spec.getCompanyId() == -2)
                            action = "view";
                    }
                    // Both new-spec actions drop the stored view, which sends the page into the
                    // wizard branch below.
                    if("new_with_type".equals(action) || "new".equals(action))
                    {
                        specView = null;
                        austincontext.getSessionContext().saveIntoSession("spec_view_entry", specView);
                    }
                    boolean readOnly;
                    // Read-only applies when the action is view or when the user lacks the
                    // modify-spec right.
                    if(action.equals("view"))
                        readOnly = true;
                    else
                    {
                        boolean hasModifyAccess = austincontext.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec);
                        // the readonly request parameter is evaluated but does not change the view mode
                        "true".equals(StringUtils.checkString(wrappedRequest.getParameter("readonly"), "false"));
                        readOnly = !hasModifyAccess;
                    }
                    // With a still-valid id, the spec is fetched again and a fresh view in the
                    // chosen mode replaces the session view on every request.
                    if(Checks.isSpecIdValid(specId))
                    {
                        IMutableSpec specForView = austincontext.getCatalogMgr().getMutableSpecById(specId);
                        specView = austincontext.getCatalogMgr().getSpecView(specForView, readOnly);
                        austincontext.getSessionContext().saveIntoSession("spec_view_entry", specView);
                    }
                    // No view available: a three-step select-bean wizard collects spec type, spec
                    // name and, for file specs, type details into the shared SpecTypeBean from the
                    // session basket.
                    if(specView == null)
                    {
                        SpecTypeBean specTypeBean = SessionBeanBasket.getSpecType(austincontext);
                        SelectSpecType selectspectype = new SelectSpecType(austincontext, specTypeBean);
                        SelectSpecName selectspecname = new SelectSpecName(austincontext, specTypeBean, AvailableBeanTypes.TYPE_SPEC_NAME);
                        SelectSpecTypeDetails selectspectypedetails = new SelectSpecTypeDetails(austincontext, specTypeBean);
                        ISelectBean beans[] = {
                            selectspectype, selectspecname, selectspectypedetails
                        };
                        SelectBeanManager selectbeanmanager = new SelectBeanManager(austincontext, wrappedRequest, subMenu, (new StringBuffer()).append(" ").append(austincontext.getMessage(ResourceList.CATALOG_INFO_SPEC_TREE).toString()).toString(), "", false, beans);
                        // new_with_type takes the type from the spec_type parameter and jumps to
                        // sequence 2, skipping the type selection step.
                        if("new_with_type".equals(action))
                        {
                            specTypeBean.setSpecType(specTypeParam);
                            selectbeanmanager.setSequence(2);
                        }
                        // A chosen name that already exists for this company keeps the wizard at
                        // sequence 2 and shows an error, so no duplicate spec is built.
                        if(selectbeanmanager.isBeanSelected(selectspecname) && austincontext.getCatalogMgr().getMutableSpecByName(specTypeBean.name, austincontext.getCompanyId()) != null)
                        {
                            selectbeanmanager.setSequence(2);
                            out.println(UtilBean.showError(austincontext, austincontext.getMessage(ResourceList.CATALOG_INFO_SPEC_WITH_NAME_EXISTS_TRY_ANOTHER_ONE).toString()));
                        }
                        // The details bean is hidden by default. Once a type is chosen, a file
                        // spec shows it and needs four steps, while a primary spec finishes at
                        // three. For example, a file spec reaches creation at sequence 4 and a
                        // primary spec at 3.
                        int finalSequence = 3;
                        selectbeanmanager.hideBean(2);
                        if(selectbeanmanager.getSequence() > 1)
                            if(SpecTypeEnum.FILE_SPEC_ENUM.db.equals(specTypeBean.getSpecType()))
                            {
                                selectbeanmanager.showBean(2);
                                finalSequence = 4;
                            } else
                            if(SpecTypeEnum.PRIMARY_SPEC_ENUM.db.equals(specTypeBean.getSpecType()))
                                finalSequence = 3;
                        // The wizard is rendered before the final-sequence check, so the creating
                        // request still shows the wizard above the new tree.
                        out.println(selectbeanmanager.render(subMenu, austincontext.getMessage(ResourceList.CATALOG_INFO_SPEC_TREE).toString(), ""));
                        // At the last step a new spec is built in memory from the bean: company,
                        // name and type. File specs also get the ignore-header and file-type
                        // attributes, and delimited files a delimiter; primary specs get the
                        // master link type. It is then wrapped in an editable view.
                        if(selectbeanmanager.isCurrentSequence(finalSequence))
                        {
                            IMutableSpec newSpec = austincontext.getCatalogMgr().newSpec();
                            newSpec.setCompanyId(austincontext.getCompanyId());
                            newSpec.setName(specTypeBean.name);
                            newSpec.setType(specTypeBean.getSpecType());
                            if(SpecTypeEnum.FILE_SPEC_ENUM.db.equals(specTypeBean.getSpecType()))
                            {
                                newSpec.setAttributeValue(SpecAttributeEnum.IGNORE_HEADER_ENUM.db, specTypeBean.ignoreHeader);
                                newSpec.setAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db, specTypeBean.fileType);
                                if(SpecFileTypeEnum.DELIMITED_ENUM.db.equals(specTypeBean.fileType))
                                    newSpec.setAttributeValue(SpecAttributeEnum.DELIMITER_ENUM.db, specTypeBean.delim);
                            }
                            if(SpecTypeEnum.PRIMARY_SPEC_ENUM.db.equals(specTypeBean.getSpecType()))
                                newSpec.setAttributeValue(SpecAttributeEnum.LINK_TYPE_ENUM.db, SpecLinkTypeEnum.MASTER_ENUM.db);
                            specView = austincontext.getCatalogMgr().getSpecView(newSpec, false);
                            austincontext.getSessionContext().saveIntoSession("spec_view_entry", specView);
                        }
                    }
                    // The spec view renders itself inside node_action_form, which the tree scripts
                    // above submit. onsubmit returns false, so only script-driven submits reach
                    // the server.
                    if(specView != null)
                    {
                        out.println((new StringBuffer()).append("\n<form method=post name=node_action_form action='").append(Tools.getURL(austincontext, subMenu)).append("' onsubmit='return false'>").toString());
                        buttonlist.addButton(austincontext, backlink);
                        out.println(specView.getHTML(wrappedRequest, buttonlist));
                        String displayTree = StringUtils.checkString(wrappedRequest.getParameter("bDisplayTree"), "");
                        // When the view reports an error and bDisplayTree was sent, output stops
                        // here. The hidden fields, footer and forward check are skipped, but the
                        // finally cleanup still runs.
                        if(((SpecView)specView).hasErrorOccurred() && !displayTree.equals(""))
                            return;
                        out.println(specView.getFormJS(wrappedRequest));
                        out.println("\n  <input type=hidden name=node_path value=''>");
                        out.println("\n  <input type=hidden name=doit value=''>");
                        out.println("\n  <input type=hidden name=specid value=''>");
                        out.println("\n  <input type=hidden name=readonly value=''>");
                        // bDisplayTree is echoed back HTML-escaped, so the next submit keeps the
                        // same display mode.
                        out.println((new StringBuffer()).append("\n  <input type=hidden name=bDisplayTree value='").append(StringUtils.escapeForHTML(StringUtils.checkString(wrappedRequest.getParameter("bDisplayTree"), ""))).append("'>").toString());
                        out.println((new StringBuffer()).append("\n").append(backlink.getIntoForm()).toString());
                        out.println("\n</form>");
                        out.println(austincontext.getGUIContext().getLook().getScroller(subMenu, buttonlist));
                        out.println(buttonlist.display());
                    } else
                    {
                        // Without a spec view only the back-link table is shown.
                        out.write(backlink.displayBackTable(austincontext));
                    }
                    // The back link for pages opened from here returns to this page's detail
                    // action with the current node_path. A missing parameter is echoed as the text
                    // "null" by String.valueOf.
                    backlink = backlink.addNewLink(Tools.getURL(austincontext, subMenu), austincontext.getMessage(ResourceList.CATALOG_INFO_SPEC_TREE).toString(), (new StringBuffer()).append("<input type=hidden name=node_path value='").append(StringUtils.escapeForHTML(String.valueOf(wrappedRequest.getParameter("node_path")))).append("'>").append("<input type=hidden name=doit value='detail'>").toString());
                    // These two web actions add their own forms and scripts, which use the back
                    // link built above.
                    out.println(EditNodeGroupAssociationsWA.getFormAndJS(austincontext, backlink));
                    out.println(EditSubNodeSpecAssociationsWA.getFormAndJS(austincontext, backlink));
                    writeText(httpservletresponse, out, "\n\n", block103Bytes);
                    writeText(httpservletresponse, out, "\n", block104Bytes);
                    writeText(httpservletresponse, out, "\n", block105Bytes);
                    writeText(httpservletresponse, out, "\n", block106Bytes);
                    writeText(httpservletresponse, out, "\n\n\n<!-- start footer -->\n\n", block107Bytes);
                }
                // Closes the body timing section whether the body or the privilege warning was
                // rendered.
                austincontext.getPerfLog().end((new StringBuffer()).append("Page::Body::").append(austincontext.getPageURL(subMenu)).toString());
                writeText(httpservletresponse, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block108Bytes);
                // A timer failure only prints a stack trace, so the footer and closing tags are
                // still written.
                try
                {
                    austintimer.stop();
                    // The server time is appended to the client-side sPerformance text, which
                    // starts with the client load time measured from initialTime.
                    out.println((new StringBuffer()).append("sPerformance += \"[Server (ms): ").append(austintimer.getDiff()).append("]\";").toString());
                    AustinPerformance.update(subMenu, austintimer.getDiff());
                }
                catch(Throwable timerError)
                {
                    timerError.printStackTrace();
                }
                writeText(httpservletresponse, out, "\n// alert(sPerformance);\n</script>\n\n", block109Bytes);
                out.println(austincontext.getGUIContext().getLook().displayBottomRow(subMenu));
                writeText(httpservletresponse, out, "\n\n</body>\n</html>\n", block110Bytes);
                writeText(httpservletresponse, out, "\n", block111Bytes);
                writeText(httpservletresponse, out, "\n", block112Bytes);
                writeText(httpservletresponse, out, "\n", block113Bytes);
                writeText(httpservletresponse, out, "\n", block114Bytes);
                writeText(httpservletresponse, out, "\n", block115Bytes);
                writeText(httpservletresponse, out, "\n", block116Bytes);
                writeText(httpservletresponse, out, "\n", block117Bytes);
                writeText(httpservletresponse, out, "\n", block118Bytes);
                writeText(httpservletresponse, out, "\n", block119Bytes);
                writeText(httpservletresponse, out, "\n", block120Bytes);
                writeText(httpservletresponse, out, "\n", block121Bytes);
                writeText(httpservletresponse, out, "\n\n", block122Bytes);
                writeText(httpservletresponse, out, "\n", block123Bytes);
            }
            catch(Throwable pageError)
            {
                // Any failure in the page body leads here. The default output is a script that
                // sends the top window to the static error page with the user's locale setting.
                String userLocale = StringUtils.checkString(austincontext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String errorScript = (new StringBuffer()).append("<script language=\"JavaScript\">\ntop.document.location.href = \"").append(Tools.getURL(austincontext, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(userLocale).append("\"\n").append("</script>\n").toString();
                try
                {
                    // Only errors that are not AustinException are logged here under jsp.footer.
                    if(!(pageError instanceof AustinException))
                        Logger.getLogger("jsp.footer").error("Not an AustinException", pageError);
                    // When exception_visible is "true" and the context is privileged, the redirect
                    // script is replaced by an error box showing the stack trace.
                    if("true".equals(Configuration.getValue("exception_visible", "")) && austincontext.isAustin())
                    {
                        CharArrayWriter chararraywriter = new CharArrayWriter(1000);
                        PrintWriter printwriter = new PrintWriter(chararraywriter);
                        pageError.printStackTrace(printwriter);
                        errorScript = UtilBean.showError(austincontext, chararraywriter.toString());
                        printwriter.close();
                    }
                }
                catch(Throwable ignored) { }
                finally
                {
                    // Printed from a finally block, so the user gets the error script or the trace
                    // even when logging or formatting fails.
                    out.println(errorScript);
                }
            }
            finally
            {
                try
                {
                    try
                    {
                        // The database context is cleaned before the performance log is closed and
                        // written in its own transaction; dump returns the id of the stored
                        // profile.
                        austincontext.getDBContext().cleanUp();
                        austincontext.getPerfLog().end((new StringBuffer()).append("Page::").append(austincontext.getPageURL(subMenu)).toString());
                        austincontext.getDBContext().useTransaction();
                        int profileId = austincontext.getPerfLog().dump();
                        try
                        {
                            // The Page Profile link appears only when the session holds
                            // PERF_POPUP; a failure here is logged and does not prevent the commit
                            // below.
                            if(austincontext.getSessionContext().getFromSession("PERF_POPUP") != null && perfPopupEnabled)
                            {
                                String profileUrl = (new StringBuffer()).append(Tools.getURL(austincontext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId).toString();
                                String profileButton = UtilBean.getSubmitButtonJS(austincontext, "<b><u> Page Profile </u></b>", (new StringBuffer()).append("onClick=\"openTrigoPopupWin('").append(profileUrl).append("'); return false;\"").toString(), false, null);
                                out.println(UtilBean.showResult(austincontext, (new StringBuffer()).append("Profile info for ").append(profileId).append(" ready at ").append(profileButton).toString()));
                            }
                        }
                        catch(Throwable popupError)
                        {
                            Logger.getLogger("jsp.footer").error("Could not display popup", popupError);
                        }
                        austincontext.getDBContext().commit();
                    }
                    catch(Throwable footerError)
                    {
                        // Any failure while writing the performance data rolls back that
                        // transaction and is logged, so it never reaches the page.
                        austincontext.getDBContext().rollback();
                        footerError.printStackTrace();
                        Logger.getLogger("jsp.footer").error("Performance: rollback", footerError);
                    }
                }
                finally
                {
                    // Cleans the database context a second time whether the commit succeeded or
                    // not.
                    austincontext.getDBContext().cleanUp();
                }
                // Pairs with registerJSP at the start of the try and runs on every path that
                // entered it, including the early returns.
                FuzaoThread.unregisterThread();
            }
            // The body may ask for a forward by setting a URL on the GUI context; it runs only
            // after cleanup and replaces everything buffered so far.
            if(null != austincontext && null != austincontext.getGUIContext() && austincontext.getGUIContext().isJSPForwardSet())
            {
                StringBuffer params = new StringBuffer("");
                HashMap forwardParams = austincontext.getGUIContext().getJSPForwardParams();
                if(null != forwardParams && forwardParams.size() > 0)
                {
                    // Parameters are joined in the map's iteration order, with ? before the first
                    // and & before the rest. For example, {a=1, b=2} becomes ?a=1&b=2. Keys and
                    // values are appended as they are.
                    int paramIndex = 0;
                    Map.Entry entry;
                    for(Iterator iterator = forwardParams.entrySet().iterator(); iterator.hasNext(); paramIndex++)
                    {
                        entry = (Map.Entry)iterator.next();
                        String key = (String)entry.getKey();
                        String value = (String)entry.getValue();
                        if(paramIndex == 0)
                            params.append((new StringBuffer()).append("?").append(key).append("=").append(value).append("").toString());
                        else
                            params.append((new StringBuffer()).append("&").append(key).append("=").append(value).append("").toString());
                    }

                }
                // The query text is turned into UTF-8 bytes and read back as ISO8859-1, one char
                // per byte. For example, é becomes the two chars of its UTF-8 bytes.
                String forwardUrl = (new StringBuffer()).append(austincontext.getGUIContext().getJSPForwardURL()).append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                // The stored URL is cleared before forwarding, so the next page does not forward
                // again.
                austincontext.getGUIContext().setJSPForwardURL(null);
                out.clear();
                pagecontext.forward(forwardUrl);
                return;
            }
            writeText(httpservletresponse, out, "\n", block124Bytes);
            writeText(httpservletresponse, out, "\n", block125Bytes);
            writeText(httpservletresponse, out, "\n\n", block126Bytes);
        }
        catch(Throwable throwable)
        {
            // Pops any nested body writers back to the page writer before the container's
            // page-exception handling runs, so the error output goes to the real response.
            while(bodyOut != null && bodyOut != pageOut) 
                bodyOut = (JspWriter)pagecontext.popBody();
            ((PageContextImpl)pagecontext).handlePageException(throwable);
        }
    }

    /**
     * Page identifier used for the access check, menu lookup, page URL, timing labels and activity
     * log. Each request reads it, and nothing here assigns it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SPEC_TREE;
    /**
     * Logger for spec retrieval errors on this page.
     */
    static Logger logger = Logger.getLogger("jsp.spec_tree");
    /**
     * Shared by every request. It is declared before the block fields so that its true value is
     * already set when their initializers call getBytes; a failing call can therefore turn it off
     * for good.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Names the charset that getBytes and hasEncodingChanged spell out literally.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Each blockN/blockNBytes pair holds one static segment of the page. The String is the text
     * and the byte array is its ISO8859_1 encoding, computed once at class load; _jspService
     * passes both to writeText in output order.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte block0Bytes[] = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n");
    private static final String block1 = "\n";
    private static final byte block1Bytes[] = getBytes("\n");
    private static final String block2 = "\n";
    private static final byte block2Bytes[] = getBytes("\n");
    private static final String block3 = "\n";
    private static final byte block3Bytes[] = getBytes("\n");
    private static final String block4 = "\n";
    private static final byte block4Bytes[] = getBytes("\n");
    private static final String block5 = "\n";
    private static final byte block5Bytes[] = getBytes("\n");
    private static final String block6 = "\n";
    private static final byte block6Bytes[] = getBytes("\n");
    private static final String block7 = "\n";
    private static final byte block7Bytes[] = getBytes("\n");
    private static final String block8 = "\n";
    private static final byte block8Bytes[] = getBytes("\n");
    private static final String block9 = "\n";
    private static final byte block9Bytes[] = getBytes("\n");
    private static final String block10 = "\n";
    private static final byte block10Bytes[] = getBytes("\n");
    private static final String block11 = "\n";
    private static final byte block11Bytes[] = getBytes("\n");
    private static final String block12 = "\n";
    private static final byte block12Bytes[] = getBytes("\n");
    private static final String block13 = "\n";
    private static final byte block13Bytes[] = getBytes("\n");
    private static final String block14 = "\n";
    private static final byte block14Bytes[] = getBytes("\n");
    private static final String block15 = "\n";
    private static final byte block15Bytes[] = getBytes("\n");
    private static final String block16 = "\n";
    private static final byte block16Bytes[] = getBytes("\n");
    private static final String block17 = "\n";
    private static final byte block17Bytes[] = getBytes("\n");
    private static final String block18 = "\n\n";
    private static final byte block18Bytes[] = getBytes("\n\n");
    private static final String block19 = "\n\n";
    private static final byte block19Bytes[] = getBytes("\n\n");
    private static final String block20 = "\n";
    private static final byte block20Bytes[] = getBytes("\n");
    private static final String block21 = "\n";
    private static final byte block21Bytes[] = getBytes("\n");
    private static final String block22 = "\n";
    private static final byte block22Bytes[] = getBytes("\n");
    private static final String block23 = "\n";
    private static final byte block23Bytes[] = getBytes("\n");
    private static final String block24 = "\n";
    private static final byte block24Bytes[] = getBytes("\n");
    private static final String block25 = "\n";
    private static final byte block25Bytes[] = getBytes("\n");
    private static final String block26 = "\n";
    private static final byte block26Bytes[] = getBytes("\n");
    private static final String block27 = "\n";
    private static final byte block27Bytes[] = getBytes("\n");
    private static final String block28 = "\n\n";
    private static final byte block28Bytes[] = getBytes("\n\n");
    private static final String block29 = "\n\n";
    private static final byte block29Bytes[] = getBytes("\n\n");
    private static final String block30 = "\n\n\n";
    private static final byte block30Bytes[] = getBytes("\n\n\n");
    private static final String block31 = "\n<html ";
    private static final byte block31Bytes[] = getBytes("\n<html ");
    /**
     * Written after the opening html tag only for bidi locales.
     */
    private static final String block32 = " dir=\"RTL\" ";
    private static final byte block32Bytes[] = getBytes(" dir=\"RTL\" ");
    private static final String block33 = ">\n";
    private static final byte block33Bytes[] = getBytes(">\n");
    private static final String block34 = "\n";
    private static final byte block34Bytes[] = getBytes("\n");
    private static final String block35 = "\n";
    private static final byte block35Bytes[] = getBytes("\n");
    private static final String block36 = "\n\n";
    private static final byte block36Bytes[] = getBytes("\n\n");
    private static final String block37 = "\n";
    private static final byte block37Bytes[] = getBytes("\n");
    private static final String block38 = "\n";
    private static final byte block38Bytes[] = getBytes("\n");
    private static final String block39 = "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n";
    private static final byte block39Bytes[] = getBytes("<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n");
    private static final String block40 = "\n";
    private static final byte block40Bytes[] = getBytes("\n");
    private static final String block41 = "\n";
    private static final byte block41Bytes[] = getBytes("\n");
    private static final String block42 = "\n";
    private static final byte block42Bytes[] = getBytes("\n");
    private static final String block43 = "\n";
    private static final byte block43Bytes[] = getBytes("\n");
    private static final String block44 = "\n";
    private static final byte block44Bytes[] = getBytes("\n");
    private static final String block45 = "\n";
    private static final byte block45Bytes[] = getBytes("\n");
    private static final String block46 = "\n";
    private static final byte block46Bytes[] = getBytes("\n");
    private static final String block47 = "\n";
    private static final byte block47Bytes[] = getBytes("\n");
    private static final String block48 = "\n";
    private static final byte block48Bytes[] = getBytes("\n");
    private static final String block49 = "\n";
    private static final byte block49Bytes[] = getBytes("\n");
    private static final String block50 = "\n";
    private static final byte block50Bytes[] = getBytes("\n");
    private static final String block51 = "\n";
    private static final byte block51Bytes[] = getBytes("\n");
    private static final String block52 = "\n";
    private static final byte block52Bytes[] = getBytes("\n");
    private static final String block53 = "\n";
    private static final byte block53Bytes[] = getBytes("\n");
    private static final String block54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte block54Bytes[] = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    private static final String block55 = "\n";
    private static final byte block55Bytes[] = getBytes("\n");
    private static final String block56 = "\n";
    private static final byte block56Bytes[] = getBytes("\n");
    /**
     * The popup script is split around the optional GB18030 font style, which is printed between
     * this segment and the next.
     */
    private static final String block57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte block57Bytes[] = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    private static final String block58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte block58Bytes[] = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    private static final String block59 = "\n\n<html ";
    private static final byte block59Bytes[] = getBytes("\n\n<html ");
    private static final String block60 = " dir=\"RTL\" ";
    private static final byte block60Bytes[] = getBytes(" dir=\"RTL\" ");
    private static final String block61 = ">\n<head>\n<title>";
    private static final byte block61Bytes[] = getBytes(">\n<head>\n<title>");
    private static final String block62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte block62Bytes[] = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final String block63 = "\">\n\n";
    private static final byte block63Bytes[] = getBytes("\">\n\n");
    private static final String block64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte block64Bytes[] = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    private static final String block65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte block65Bytes[] = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    private static final String block66 = "\n\n";
    private static final byte block66Bytes[] = getBytes("\n\n");
    private static final String block67 = "\n\n";
    private static final byte block67Bytes[] = getBytes("\n\n");
    private static final String block68 = "\n\n";
    private static final byte block68Bytes[] = getBytes("\n\n");
    /**
     * The timeout script is cut into segments so that the computed millisecond period and the
     * localized message can be spliced between them, in the order block69 through block79.
     */
    private static final String block69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte block69Bytes[] = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final String block70 = ")\n        {\n            if (window.confirm(\"";
    private static final byte block70Bytes[] = getBytes(")\n        {\n            if (window.confirm(\"");
    private static final String block71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte block71Bytes[] = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte block72Bytes[] = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte block73Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final String block74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte block74Bytes[] = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    private static final String block75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte block75Bytes[] = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte block76Bytes[] = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte block77Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte block78Bytes[] = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte block79Bytes[] = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    private static final String block80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte block80Bytes[] = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    /**
     * Declares the bookmark variables as empty strings; the bookmark segments that follow may set
     * the submenu id for bookmarkable pages.
     */
    private static final String block81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte block81Bytes[] = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    private static final String block82 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte block82Bytes[] = getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    private static final String block83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte block83Bytes[] = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    private static final String block84 = "', '";
    private static final byte block84Bytes[] = getBytes("', '");
    private static final String block85 = "');\n           }\n        }\n    }\n";
    private static final byte block85Bytes[] = getBytes("');\n           }\n        }\n    }\n");
    private static final String block86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte block86Bytes[] = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    private static final String block87 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte block87Bytes[] = getBytes("\";\n    }\n}\n\n</script>\n\n");
    /**
     * Segments block88 to block92 wrap the escaped renderer messages and the two boolean flags
     * spliced in by the body.
     */
    private static final String block88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte block88Bytes[] = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    private static final String block89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte block89Bytes[] = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    private static final String block90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte block90Bytes[] = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    private static final String block91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte block91Bytes[] = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    private static final String block92 = ";\n\n</script>\n";
    private static final byte block92Bytes[] = getBytes(";\n\n</script>\n");
    private static final String block93 = "\n\n";
    private static final byte block93Bytes[] = getBytes("\n\n");
    /**
     * Holds the node_action_form scripts, split so that localized delete prompts and the doit
     * action names can be inserted between segments.
     */
    private static final String block94 = "\n\n<!-- i18n_begin by rmarsh, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n<script language=\"JavaScript\">\n\n\nfunction toggleEditView(readonly, specid)\n{\n    var g = document.node_action_form;\n    g.specid.value = specid;\n    g.readonly.value=readonly;\n    g.submit();\n    return false;\n}\n\nfunction save_spec()\n{\n    var g = document.node_action_form;\n    g.doit.value=\"save_spec\";\n    g.submit();\n    return false;\n}\n\nfunction perform_node_action(action, path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = action;\n    g.submit();\n    return false;\n}\n\nfunction confirm_node_delete(action, path, msg)\n{\n    var g = document.node_action_form;\n    var text = new String(msg);\n    // i18n_comment_out by Corin Sep 6, 2004\n    // if (confirm(text+\"\\n\\n\" +'";
    private static final byte block94Bytes[] = getBytes("\n\n<!-- i18n_begin by rmarsh, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n<script language=\"JavaScript\">\n\n\nfunction toggleEditView(readonly, specid)\n{\n    var g = document.node_action_form;\n    g.specid.value = specid;\n    g.readonly.value=readonly;\n    g.submit();\n    return false;\n}\n\nfunction save_spec()\n{\n    var g = document.node_action_form;\n    g.doit.value=\"save_spec\";\n    g.submit();\n    return false;\n}\n\nfunction perform_node_action(action, path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = action;\n    g.submit();\n    return false;\n}\n\nfunction confirm_node_delete(action, path, msg)\n{\n    var g = document.node_action_form;\n    var text = new String(msg);\n    // i18n_comment_out by Corin Sep 6, 2004\n    // if (confirm(text+\"\\n\\n\" +'");
    private static final String block95 = "' +\"?\" +\"\\n(\" + '";
    private static final byte block95Bytes[] = getBytes("' +\"?\" +\"\\n(\" + '");
    private static final String block96 = "'+ \")\"))\n    // i18n_end\n  // i18n_begin by Corin Sep 6, 2004\n    if (confirm(text+\"\\n\\n\" +'";
    private static final byte block96Bytes[] = getBytes("'+ \")\"))\n    // i18n_end\n  // i18n_begin by Corin Sep 6, 2004\n    if (confirm(text+\"\\n\\n\" +'");
    private static final String block97 = "' +\"?\" +\"\\n(\" + '";
    private static final byte block97Bytes[] = getBytes("' +\"?\" +\"\\n(\" + '");
    private static final String block98 = "'+ \")\"))\n    // i18n_end\n    {\n        perform_node_action(action, path);\n    }\n    return false;\n}\n\nfunction add_node_detail(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"";
    private static final byte block98Bytes[] = getBytes("'+ \")\"))\n    // i18n_end\n    {\n        perform_node_action(action, path);\n    }\n    return false;\n}\n\nfunction add_node_detail(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"");
    private static final String block99 = "\";\n    g.node_attr_name.value = getSelectedValue(g.new_node_attr_name).value;\n    g.submit();\n    return false;\n}\n\n\nfunction rem_node_detail(path, attrib)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"";
    private static final byte block99Bytes[] = getBytes("\";\n    g.node_attr_name.value = getSelectedValue(g.new_node_attr_name).value;\n    g.submit();\n    return false;\n}\n\n\nfunction rem_node_detail(path, attrib)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"");
    private static final String block100 = "\";\n    g.node_attr_name.value  = attrib;\n    g.submit();\n    return false;\n}\n\n\nfunction add_new_node(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"";
    private static final byte block100Bytes[] = getBytes("\";\n    g.node_attr_name.value  = attrib;\n    g.submit();\n    return false;\n}\n\n\nfunction add_new_node(path)\n{\n    var g = document.node_action_form;\n    g.node_path.value = path;\n    g.doit.value = \"");
    private static final String block101 = "\";\n    g.submit();\n    return false;\n}\n\nfunction add_sub_spec(spec_id, path)\n{\n    var g = document.node_action_form;\n    g.sub_spec_id.value = spec_id;\n    g.node_path.value = path;\n    g.doit.value = \"";
    private static final byte block101Bytes[] = getBytes("\";\n    g.submit();\n    return false;\n}\n\nfunction add_sub_spec(spec_id, path)\n{\n    var g = document.node_action_form;\n    g.sub_spec_id.value = spec_id;\n    g.node_path.value = path;\n    g.doit.value = \"");
    private static final String block102 = "\";\n    g.submit();\n    return false;\n}\n\n</script>\n\n";
    private static final byte block102Bytes[] = getBytes("\";\n    g.submit();\n    return false;\n}\n\n</script>\n\n");
    private static final String block103 = "\n\n";
    private static final byte block103Bytes[] = getBytes("\n\n");
    private static final String block104 = "\n";
    private static final byte block104Bytes[] = getBytes("\n");
    private static final String block105 = "\n";
    private static final byte block105Bytes[] = getBytes("\n");
    private static final String block106 = "\n";
    private static final byte block106Bytes[] = getBytes("\n");
    private static final String block107 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte block107Bytes[] = getBytes("\n\n\n<!-- start footer -->\n\n");
    /**
     * Starts the footer script that records the client load time in sPerformance; the server time
     * line is printed after this segment.
     */
    private static final String block108 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte block108Bytes[] = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final String block109 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte block109Bytes[] = getBytes("\n// alert(sPerformance);\n</script>\n\n");
    private static final String block110 = "\n\n</body>\n</html>\n";
    private static final byte block110Bytes[] = getBytes("\n\n</body>\n</html>\n");
    private static final String block111 = "\n";
    private static final byte block111Bytes[] = getBytes("\n");
    private static final String block112 = "\n";
    private static final byte block112Bytes[] = getBytes("\n");
    private static final String block113 = "\n";
    private static final byte block113Bytes[] = getBytes("\n");
    private static final String block114 = "\n";
    private static final byte block114Bytes[] = getBytes("\n");
    private static final String block115 = "\n";
    private static final byte block115Bytes[] = getBytes("\n");
    private static final String block116 = "\n";
    private static final byte block116Bytes[] = getBytes("\n");
    private static final String block117 = "\n";
    private static final byte block117Bytes[] = getBytes("\n");
    private static final String block118 = "\n";
    private static final byte block118Bytes[] = getBytes("\n");
    private static final String block119 = "\n";
    private static final byte block119Bytes[] = getBytes("\n");
    private static final String block120 = "\n";
    private static final byte block120Bytes[] = getBytes("\n");
    private static final String block121 = "\n";
    private static final byte block121Bytes[] = getBytes("\n");
    private static final String block122 = "\n\n";
    private static final byte block122Bytes[] = getBytes("\n\n");
    private static final String block123 = "\n";
    private static final byte block123Bytes[] = getBytes("\n");
    private static final String block124 = "\n";
    private static final byte block124Bytes[] = getBytes("\n");
    private static final String block125 = "\n";
    private static final byte block125Bytes[] = getBytes("\n");
    private static final String block126 = "\n\n";
    private static final byte block126Bytes[] = getBytes("\n\n");

}
