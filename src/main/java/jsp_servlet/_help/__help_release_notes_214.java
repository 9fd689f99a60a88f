/*
 * Serves a fixed release-notes help page inside the application's standard page frame. It loads or
 * creates the session's AustinContext and sends requests whose security context is invalid to the
 * login page. Otherwise it checks page access and writes the head: session-timeout warning
 * scripts, breadcrumb path, bookmark link, the notes body, and a footer with client and server
 * timings. Fixed markup is held in paired static String and byte[] fields, and writeText sends the
 * pre-encoded bytes or prints the String depending on the response encoding. After rendering, a
 * finally block cleans up and commits the database context, dumps the performance log and
 * unregisters the thread; a forward URL stored in the GUI context is honored last.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements the container's staleness interface so the container can ask whether the page source
 * or any listed fragment has changed; request handling is all in _jspService.
 */
public final class __help_release_notes_214 extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Page-object id used for every per-page lookup in _jspService: title, URL, page id, menu,
     * access check, activity log row and performance timing. It is static, so all requests share
     * it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_HELP_INTRO;

    /**
     * Asks the servlet context, cast to the container's stale checker, about each resource in
     * turn. It returns true at the first stale one and false only when all eight are current.
     */
    public  boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sct = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object fileIndex = null;
        long lastModified = 0;

        // The page source is checked first and the included fragments after it. The same list
        // appears in _staticIsStale, and the two must be edited together when an include is added
        // or removed.
        if (sct.isResourceStale("/help/help_release_notes_214.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (sct.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (sct.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Does the same check as _isStale over the same eight resources, but takes the checker as an
     * argument so it can be called without a servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sct) {
        Object fileIndex = null;
        long lastModified = 0;

        if (sct.isResourceStale("/help/help_release_notes_214.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (sct.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (sct.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sct.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Writes one block of fixed markup. The fast path casts out to ByteWriter and hands it both
     * the pre-encoded bytes and the String. This assumes the container's writer is a ByteWriter
     * whenever the fast path is taken.
     */
    private static void writeText( ServletResponse response, JspWriter out, String s, byte[] bytes ) throws IOException
    {
        // The bytes are used only while every block encoded without error and the response charset
        // is still one of the Latin-1 or ASCII names. If either condition fails, the bytes could
        // be null or in the wrong charset.
        if ( encodedBytesOk && !hasEncodingChanged( response ) )
        {
            ( ( ByteWriter ) out ).write( bytes, s );
        }
        else
        {
            // Fallback path: the writer re-encodes the String for the response's current charset.
            // For example, a UTF-8 response always takes this branch.
            out.print( s );
        }
    }

    /**
     * Returns true when the response charset is none of the listed Latin-1 or ASCII names.
     * "ISO-8859-1" gives false, "UTF-8" gives true, and a null charset also gives true because
     * every equals call fails.
     */
    private static boolean hasEncodingChanged( ServletResponse response )
    {
        String encoding = response.getCharacterEncoding();
        // The names are compared exactly and case-sensitively, so a spelling such as "iso-8859-1"
        // counts as changed and sends output through print.
        return (     ! ( "ISO-8859-1".equals(encoding) ) &&
                     ! ( "Cp1252".equals(encoding) ) &&
                     ! ( "ISO8859_1".equals(encoding) ) &&
                     ! ( "ASCII".equals(encoding) ) &&
                     ! ( "ISO8859_1".equals(encoding) ) );
    }

    /**
     * Encodes one block with the fixed charset during class initialization. It returns null only
     * after clearing encodedBytesOk, so writeText never reaches the byte path with a null array.
     */
    private static byte[] getBytes( String s )
    {
        try
        {
            return s.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException uee)
        {
            // The flag is shared by all blocks, so one failed encoding turns off the byte path for
            // the whole page, not just for this block.
            encodedBytesOk = false;
        }
        return null;
    }
    /**
     * This initializer must stay above the blockN byte fields. Static fields initialize in source
     * order, so if it came after them, it would reset to true a failure that getBytes had already
     * recorded.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Java's legacy alias for ISO-8859-1. All blockNBytes arrays are encoded in this charset,
     * which is why hasEncodingChanged accepts only compatible names.
     */
    private static final String originalEncoding = "ISO8859_1";

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/help_release_notes_214.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Handles one request. It sets up the page context and session context, handles login and
     * access, renders header, body and footer inside an inner try, and cleans up in its finally.
     * It then performs any forward stored in the GUI context. Any Throwable from these steps
     * reaches the outermost catch, which passes it to the container's page-exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
       throws IOException, ServletException
    {

        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = null;
        __help_release_notes_214 this_ = this;
        // The arguments ask for a session, an 8192-character buffer and autoflush. The buffer is
        // what lets the header call at 200 and the out.clear() calls before each forward work
        // after text has already been written, as long as less than one buffer has been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outermost catch can pop any nested body writers back to this one before
        // handing the exception to the container.
        JspWriter _originalOut = out;
        // Passing true creates a session when none exists, so session is never null below and the
        // context lookup can always read and write attributes.
        HttpSession session = request.getSession(true);

        try {

            /*****************************
            * page header
            *****************************/

        writeText(response, out,  "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n" , block0Bytes);

// This run of blocks emits only line breaks. They are written through writeText like any other
// fixed text, so their bytes and strings must match the same-numbered fields.
writeText(response, out,  "\n" , block1Bytes);

writeText(response, out,  "\n" , block2Bytes);

writeText(response, out,  "\n" , block3Bytes);

writeText(response, out,  "\n" , block4Bytes);

writeText(response, out,  "\n" , block5Bytes);

writeText(response, out,  "\n\n" , block6Bytes);

writeText(response, out,  "\n\n" , block7Bytes);

writeText(response, out,  "\n" , block8Bytes);

writeText(response, out,  "\n\n" , block9Bytes);

writeText(response, out,  "\n" , block10Bytes);

writeText(response, out,  "\n" , block11Bytes);

writeText(response, out,  "\n" , block12Bytes);

writeText(response, out,  "\n" , block13Bytes);

writeText(response, out,  "\n" , block14Bytes);

writeText(response, out,  "\n" , block15Bytes);

writeText(response, out,  "\n" , block16Bytes);

writeText(response, out,  "\n" , block17Bytes);

writeText(response, out,  "\n\n" , block18Bytes);

            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out,  "\n\n" , block19Bytes);

writeText(response, out,  "\n\n\n" , block20Bytes);

            /****************************
             * 0. Get the context from the session
             ****************************/
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");
            // Double-checked creation of the per-session context. The unsynchronized read serves
            // the common case. The re-read inside the lock makes sure that when two requests of
            // one session arrive together, only one of them creates and stores a context, and the
            // other uses it.
            if (ctx == null)
            {
                synchronized(session)
                {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null)
                    {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }
            
            // Opens the first html tag. The dir attribute is inserted between the two halves only
            // when the context locale falls in a bidi region.
            writeText(response, out,  "\n<html " , block21Bytes);

            // right-to-left layout for bidi locales
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
writeText(response, out,  " dir=\"RTL\" " , block22Bytes);

writeText(response, out,  ">\n" , block23Bytes);


            // Wraps the raw request. Every parameter read below, including login, locale and
            // display_look, goes through this wrapper rather than the original request.
            HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
            /*
            ** This is an indicator to the thread class to either add an entry to
            ** the fuzao_thread table or not. default is yes (show popup)
            */
            int isFuzScreen = 1;
            // Reads the trigo_login parameter through StringUtils.checkString with null as the
            // fallback. The rest of the method tests it against null to decide whether a login
            // form posted to this page.
            String loginFormInit = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
            // try to restore context from request
            // only when trigo_login param is defined
            if (null != loginFormInit)
            {
                // Rebuilds the session context from request parameters, but only when the login
                // parameter is present. Ordinary page views reuse the stored context unchanged.
                ctx.initializeContextFromRequest(fuzaoRequest);
            }

            // When the security context is not valid, the page is not rendered. The code records a
            // return URL and forwards to the login page.
            boolean valid = ctx.getSecurityContext().isValid();
            if (!valid)
            {  
                // remember the same page to reload after login
                String initialLessURL = null;
                // A return URL is built only for the secure invoker page or when login parameters
                // came with the request; otherwise null is stored. For example, URI "/help/x.jsp"
                // with query "trigo_login=1" gives "/help/x.jsp?trigo_login=1".
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                    || loginFormInit != null)
                {

                    initialLessURL = new StringBuffer().append(fuzaoRequest.getRequestURI())
                                                       .append( "?" ).append( fuzaoRequest.getQueryString() )
                                                       .toString();
                }
                // Stores the return URL, or null, in the GUI context, where the forward block at
                // the end of this method looks for a pending forward on later requests.
                ctx.getGUIContext().setJSPForwardURL(initialLessURL);

writeText(response, out,  "\n" , block24Bytes);

                // forward to the login page
                out.clear();
                // out.clear() above discards the buffered head before control moves to the login
                // page. The return comes before the inner try at 268, so none of that try's
                // database cleanup or thread unregistering runs on this path.
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try
            {
                // Registers the page with the thread tracker. The matching
                // FuzaoThread.unregisterThread call is at 753, after the database finally block.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                // initialize performance tracker
                ctx.getPerfLog().reset();
                // Opens the outer "Page::<url>" timing section. The outer finally closes it at
                // 694, just before the log is dumped.
                ctx.getPerfLog().begin(
                    new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString() );
            
                // check access permission
                boolean checkAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                               && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                               && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))
                               && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                               && subMenu != ResourceList.PAGE_OBJ_RENDERER
                               && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                               && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                               
                // check the austinOnly flag
                boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
                // checkAccess is true only when the user lacks the view action built from the page
                // id, for example page id P gives "P__view", and the page is none of the listed
                // exempt pages. austinOnly is true when the page carries that flag and
                // ctx.isAustin() is false.
                if (checkAccess || austinOnly)
                {
                    /*
                    ** The context is marked as invalid if the user
                    ** does not have access to the page, except for
                    ** the help pages, which can always be seen.
                    */ 
                    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                    {
                        // indexOf("HELP_") != 0 means the page id does not start with "HELP_". An
                        // id such as "HELP_X" returns 0 and leaves the context valid, while
                        // "ADMIN_X" returns -1 and marks it invalid, which later selects the
                        // warning branch.
                        ctx.setValid(false);
                    }
                }
                // Records this page as the current sub-menu in the GUI context before any menu or
                // breadcrumb markup is built.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Captured here and used only by the activity-log row at 392, when ctx.isAustin()
                // selects it over the security context's company.
                int companyId = ctx.getCompanyId();
            
writeText(response, out,  "\n\n" , block26Bytes);

writeText(response, out,  "\n" , block27Bytes);

writeText(response, out,  "\n" , block28Bytes);

writeText(response, out,  "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n" , block29Bytes);

writeText(response, out,  "\n" , block30Bytes);

writeText(response, out,  "\n" , block31Bytes);

writeText(response, out,  "\n" , block32Bytes);

writeText(response, out,  "\n" , block33Bytes);

writeText(response, out,  "\n" , block34Bytes);

writeText(response, out,  "\n" , block35Bytes);

writeText(response, out,  "\n" , block36Bytes);

writeText(response, out,  "\n" , block37Bytes);

writeText(response, out,  "\n" , block38Bytes);

writeText(response, out,  "\n" , block39Bytes);

writeText(response, out,  "\n" , block40Bytes);

writeText(response, out,  "\n" , block41Bytes);

writeText(response, out,  "\n" , block42Bytes);

writeText(response, out,  "\n" , block43Bytes);

// Loads a script include that the later inline scripts run alongside.
writeText(response, out,  "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" , block44Bytes);

writeText(response, out,  "\n" , block45Bytes);

writeText(response, out,  "\n" , block46Bytes);

// Empty unless the configuration key GB18030_enabled is exactly "on"; the default "off" leaves it
// empty. When set, it holds a font-family style attribute for the popup cell.
String fontStr = "";
                if (Configuration.getValue("GB18030_enabled","off").equals("on"))
                {
                    fontStr = "style=\"font-family:宋体-18030\"";                    
                }

// Starts the client script. initialTime records the browser's load time, which the footer script
// at 612 subtracts to report client milliseconds. The show() function begins a single-quoted
// JavaScript string that fontStr is spliced into next.
writeText(response, out,  "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " , block47Bytes);
// fontStr contains double quotes only, so the single-quoted display string opened in block47 stays
// well formed. An empty fontStr simply leaves "nowrap" followed by block48's style.
out.print( String.valueOf( fontStr ));
// Ends the popup function. show() renders the selected option's text once at zero size to measure
// its width, then shows it again with that width near the pointer. It also assigns initialTime a
// second time, and this later value is the one the footer measures from.
writeText(response, out,  " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" , block48Bytes);

// Server-side timer. The footer stops it at 616 and reads its difference, then reports the value
// in the page and to AustinPerformance.
AustinTimer tmp = new AustinTimer();

            /*****************************
            * set locale if exists
            *****************************/
            String displayLocale = fuzaoRequest .getParameter("locale");
            
            // A locale parameter is applied only when it is present, non-empty and not the literal
            // text "null". Otherwise the context keeps the locale it already had.
            if ( (displayLocale!= null) &&
                 (!displayLocale.equals("")) &&
                 (!displayLocale.equals("null")) )
            
            {
                String language = "";
                String country = "";
                String variant = "";
                // Splits on underscores into at most three parts. "fr_CA" gives fr, CA and an
                // empty variant, and extra tokens are ignored. StringTokenizer skips empty tokens,
                // so "_CA" yields language "CA" and an empty country.
                StringTokenizer res = new StringTokenizer( displayLocale , "_" );
                if ( res.hasMoreTokens() )
                {
                    language = res.nextToken();
                    if ( res.hasMoreTokens() )
                    {
                        country = res.nextToken();
                        if ( res.hasMoreTokens() )
                        {
                            variant = res.nextToken();
                        }
                    }
                }
                // The locale is set on the session-held context, so it applies to this and to
                // later requests of the same session, not only to this page.
                ctx
                  .getLocaleContext()
                  .setLocale( new Locale( language, country, variant ));
            }

            // log the user activity if logging is enabled
            if ((ctx.getSecurityContext().getLogFlag() & 1)==1)
            {
                // Logs only when bit 0 of the log flag is set. A flag of 3 logs and a flag of 2
                // does not.
                int UserID = ctx.getSecurityContext().getUserId();
                // The company id comes from the page context when ctx.isAustin() is true and from
                // the security context otherwise.
                int compId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
                // Inserts one activity row per rendered page, keyed by user, company and page id
                // and stamped with the current server time.
                GenSecLogUseractivity activity = new GenSecLogUseractivity(UserID, compId, subMenu, new java.util.Date());
                GenSecLogUseractivityTable.insert(ctx,activity);
            }

            /**
            * Performance tracking, record current page
            */
            ctx.getLocalContext().setPage(subMenu);
            // Opens the "Page::Header::" timing section, which is closed at 531 once the header
            // markup and hidden inputs are written.
            ctx.getPerfLog().begin(
                  new StringBuffer().append("Page::Header::")
                  .append(ctx.getPageURL(subMenu))
                  .toString() );            

            // A display_look parameter rebuilds the GUI look before the stylesheet and bottom row
            // are taken from it later in this request.
            if (null != fuzaoRequest.getParameter("display_look") )
            {
                ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
            }

// Opens a second html element, again adding dir for bidi locales, followed by the head that holds
// the title, stylesheets and scripts.
writeText(response, out,  "\n\n<html " , block49Bytes);

            // right-to-left layout for bidi locales
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
writeText(response, out,  " dir=\"RTL\" " , block50Bytes);

writeText(response, out,  ">\n<head>\n<title>" , block51Bytes);
// The title text from Tools.displayTitle is printed as is, between the two fixed halves of the
// title element.
out.print( String.valueOf( Tools.displayTitle(ctx, subMenu)));
writeText(response, out,  "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" , block52Bytes);
// The charset named in the meta tag comes from Const.CHARSET_VALUE, independent of the encoding
// checks that writeText makes.
out.print( String.valueOf( Const.CHARSET_VALUE));
writeText(response, out,  "\">\n\n" , block53Bytes);
out.print( String.valueOf( UtilBean.getHeadFont()));
writeText(response, out,  "\n<script src=\"/js/tools.js\"></script>\n\n" , block54Bytes);

writeText(response, out,  "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" , block55Bytes);

writeText(response, out,  "\n\n" , block56Bytes);
// The look's stylesheet markup is printed, then the application font markup from UtilBean.
out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
writeText(response, out,  "\n\n" , block57Bytes);
out.print( String.valueOf( UtilBean.getAppFont(ctx)));
writeText(response, out,  "\n\n" , block58Bytes);



       // Session timeout in seconds from the max_inactive_interval setting, with 1800 as the
       // fallback passed to StringUtils.checkInt.
       int sessionTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
       // Integer division by six. With 1800 the warning margin is 300 seconds, the scripts wait
       // (1800-300)*1000 = 1,500,000 ms, and the message shows 300/60 = 5 minutes. With 100 the
       // margin is 16 and the message shows 0.
       int maxTimeForActiveSession = sessionTimeOut/6;  // warn a sixth of the timeout before the session expires

// The first generated function compares the time since the last post with the threshold. When it
// is reached, it asks the user to confirm, submits the hidden reset form and schedules itself
// again after a full threshold.
writeText(response, out,  "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " , block59Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000 ));
writeText(response, out,  ")\n        {\n            if (window.confirm(\"" , block60Bytes);
// The warning text takes the margin in whole minutes as its only argument.
out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {String.valueOf(maxTimeForActiveSession/60)})));
writeText(response, out,  "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " , block61Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
writeText(response, out,  ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " , block62Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
// Below the threshold, the function reschedules itself for the remaining time, threshold minus
// elapsed. With the threshold at 1,500,000 ms and 600,000 ms elapsed, it waits 900,000 ms.
writeText(response, out,  "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " , block63Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000 ));
// The popup variant opens a small window centred on the screen and writes into it a form posting
// to /blank.jsp plus a confirm script. Once confirmed, the form is submitted and the opener
// reschedules the check.
writeText(response, out,  ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" , block64Bytes);
out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {String.valueOf(maxTimeForActiveSession/60)})));
writeText(response, out,  "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " , block65Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
writeText(response, out,  ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " , block66Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
// When the IE4 flag is set, the script writes a zero-size iframe and a GET form targeting it, then
// starts the first timer. Otherwise it starts the popup timer. Both wait one full threshold.
writeText(response, out,  "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " , block67Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
writeText(response, out,  ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " , block68Bytes);
out.print( String.valueOf( (sessionTimeOut-maxTimeForActiveSession)*1000));
writeText(response, out,  ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" , block69Bytes);
out.print( String.valueOf( UtilBean.getToolbarPos(ctx)));
// Closes the head and opens the body, whose onload runs doInitialStuff().
writeText(response, out,  "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" , block70Bytes);

            StringBuffer link = new StringBuffer();
            StringBuffer sub = new StringBuffer();
            // Starts from the menu for this page. colorScheme supplies the separator image placed
            // between breadcrumb cells.
            TopMenu2 tmp2 = ctx.getMenu(subMenu);
            IColorScheme colorScheme = ctx.getGUIContext().getColorScheme( tmp2.getColorSchemeName() );
            // build path of active page
            link.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            sub.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            // The innermost cell is the current page's name, bold and not linked, taking the
            // remaining width.
            sub.append("<b><font color='#111111'>").append(tmp2.getMainPageName(ctx)).append("</font></b></td>");
            // Each step up the menu chain builds the parent's linked cell and a separator, then
            // appends the cells built so far (tmp3). The result therefore reads root first. For
            // menus A > B > C the cells become A, separator, B, separator, C.
            while( tmp2.getParentMenu() != null )
            {
                tmp2 = tmp2.getParentMenu();
                // The topmost menu, which has no parent, is labelled with getName. Intermediate
                // menus use their main page name.
                String str =
                    tmp2.getParentMenu() == null ?
                        tmp2.getName() :
                        tmp2.getMainPageName(ctx);
                StringBuffer tmp3 = sub;
                sub = new StringBuffer();
                sub.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                // Each breadcrumb link points at the parent's main page URL and opens in the frame
                // named rightframe.
                sub.append(ctx.getPageURL(tmp2.getMainPageId()));
                sub.append("'><b><font color='#111111'>");
                sub.append(str);
                sub.append("</font></b></a></td>");
                sub.append(
                    new StringBuffer().append("<td valign='middle'>" )
                                      .append(colorScheme.getSeparatorImgTag(ctx))
                                      .append("</td>")
                                      .toString() );
                sub.append(tmp3);
            }
            // Wraps the cells in a single-row table. The markup uses only single quotes because it
            // is later printed inside a double-quoted JavaScript string at 520.
            link.append(sub);
            link.append("</tr></table>");

// Declares the bookmark variables with empty defaults, so scripts reading them see empty strings
// when the page is not bookmarkable.
writeText(response, out,  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" , block71Bytes);

            /*************************************
             * 3. Setting pageBookmark
             *************************************/
            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
            {
                // Built only when the page has the add flag or the bookmarkable flag. The
                // resulting link-cell markup is passed to addLink in a nested frame.
                String sStr = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
                                      .append(ctx.getPageURL(subMenu))
                                      .append("\">")
                                      .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                                      .append(ctx.getPageTitle(subMenu))
                                      .append("</td></a>")
                                      .toString();

writeText(response, out,  "\n   page_bookmark_mylinks_submenu_id = '" , block72Bytes);
out.print( String.valueOf( ctx.getPageId(subMenu)));
// Walks top.frames[0], its first frame and that frame's first frame, checking each one and
// LastVisitedModule.instance for null before calling addLink. The call is skipped when the frame
// layout is absent.
writeText(response, out,  "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" , block73Bytes);
out.print( String.valueOf( subMenu));
writeText(response, out,  "', '" , block74Bytes);
// sStr contains double quotes and is placed inside a single-quoted JavaScript argument, so it is
// passed through StringUtils.escapeForJS first.
out.print( String.valueOf( StringUtils.escapeForJS(sStr)));
writeText(response, out,  "');\n           }\n        }\n    }\n" , block75Bytes);

            }

writeText(response, out,  "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" , block76Bytes);
// Inserts the breadcrumb table into the parent window's path_of_active_page element, if the parent
// has one.
out.print( String.valueOf( link.toString()));
writeText(response, out,  "\";\n    }\n}\n\n</script>\n\n" , block77Bytes);

       // Writes the numeric page id and the string page id as hidden inputs, with single quotes
       // escaped only in the Java source.
       out.println(new StringBuffer().append("<input type=hidden name=pageId value=\'")
                                     .append(subMenu)
                                     .append("\'>")
                                     .toString() );
       out.println(new StringBuffer().append("<input type=hidden name=pageStr value=\'")
                                     .append(ctx.getPageId(subMenu))
                                     .append("\'>")
                                     .toString() );
            // Ends the header timing section. The body section opened next is closed at 608 on
            // both the warning and the content branch.
            ctx.getPerfLog().end(
                  new StringBuffer().append("Page::Header::")
                  .append(ctx.getPageURL(subMenu))
                  .toString() );
            ctx.getPerfLog().begin(
                  new StringBuffer().append("Page::Body::")
                  .append(ctx.getPageURL(subMenu))
                  .toString() );

            /****************************
             * 5. Display error page if not valid
             ****************************/
            if (!ctx.isValid()){



                // Warning branch, taken when the access check at 296 marked the context invalid.
                // It writes a warning paragraph with the no-privilege message and shows no notes.
                out.println( ctx.getGUIContext().getLook().startParagraph(
                  subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
                out.println( new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString())
                        .append("<br>")
                        .toString() );
                out.println( ctx.getGUIContext().getLook().endParagraph());
                // Resets validity right after the warning, so the denial lasts for this render
                // only. The next request runs the access check again.
                ctx.setValid(true);

            }else{
            /****************************
             * 6. Real action
             ****************************/

writeText(response, out,  "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" , block78Bytes);
// Both messages are escaped for JavaScript because they sit inside double-quoted string literals
// of the smartrenderer object.
out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
writeText(response, out,  "\";\n  this.ITEM_MODIFIED_JS = \"" , block79Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
writeText(response, out,  "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " , block80Bytes);
// Prints true or false for the user's locale, the same bidi test that set the dir attribute.
out.print( String.valueOf( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false"));
writeText(response, out,  ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " , block81Bytes);
// Depends on the server-wide default locale constant, not on the user's locale. It prints true
// only when that constant equals "ja_JP".
out.print( String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")));
writeText(response, out,  ";\n\n</script>\n" , block82Bytes);

writeText(response, out,  "\n" , block83Bytes);

// block84 defines the search helpers and opens the title table. The title text from
// GENERAL_INFO_HELP_INTRO is printed between it and the next block.
writeText(response, out,  block84 , block84Bytes);
out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString() ));
writeText(response, out,  "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='" , block85Bytes);
// The search form's action URL comes from HelpTools.getURL for the help search page. It is printed
// between blocks 85 and 86.
out.print( String.valueOf( HelpTools.getURL(ctx,ResourceList.HELP_SYSTEM_HELP_SEARCH)));
writeText(response, out,  "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>" , block86Bytes);

// Writes the fixed release-notes body held in block87. It includes a link back to the current
// notes and one to an earlier set.
writeText(response, out,  block87 , block87Bytes);

writeText(response, out,  "\n" , block88Bytes);

writeText(response, out,  "\n" , block89Bytes);

writeText(response, out,  "\n" , block90Bytes);

writeText(response, out,  "\n" , block91Bytes);

writeText(response, out,  "\n" , block92Bytes);

writeText(response, out,  "\n" , block93Bytes);

writeText(response, out,  "\n" , block94Bytes);

writeText(response, out,  "\n\n\n\n            <p>&nbsp;</p>\n" , block95Bytes);

writeText(response, out,  "\n" , block96Bytes);

writeText(response, out,  "\n" , block97Bytes);

writeText(response, out,  "\n" , block98Bytes);

writeText(response, out,  "\n" , block99Bytes);

// Marks the end of the content branch. Everything after the closing brace runs on both branches.
writeText(response, out,  "\n\n\n<!-- start footer -->\n\n" , block100Bytes);

            }

            // Closes the body timing section opened at 535.
            ctx.getPerfLog().end(
                  new StringBuffer().append("Page::Body::")
                  .append(ctx.getPageURL(subMenu))
                  .toString() );
            // Opens the footer script. The client time is the browser's now minus initialTime,
            // which makes sPerformance a line such as "[Client (ms): 120]".
            writeText(response, out,  "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" , block101Bytes);

            try
            {
                // The timer is stopped and its difference is appended to sPerformance and recorded
                // per page by AustinPerformance. Any Throwable here is only printed, so a timing
                // failure does not trigger the error redirect.
                tmp.stop();
                out.println("sPerformance += \"[Server (ms): "+tmp.getDiff()+"]\";");
                AustinPerformance.update(subMenu,tmp.getDiff());
            }
            catch(Throwable e)
            {
                e.printStackTrace();
            }
            writeText(response, out,  "\n// alert(sPerformance);\n</script>\n\n" , block102Bytes);

            // The look's bottom row for this page is written just before the closing body and html
            // tags.
            out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));
        
writeText(response, out,  "\n\n</body>\n</html>\n" , block103Bytes);

writeText(response, out,  "\n" , block104Bytes);

writeText(response, out,  "\n" , block105Bytes);

writeText(response, out,  "\n" , block106Bytes);

writeText(response, out,  "\n" , block107Bytes);

writeText(response, out,  "\n" , block108Bytes);

writeText(response, out,  "\n" , block109Bytes);

writeText(response, out,  "\n" , block110Bytes);

writeText(response, out,  "\n" , block111Bytes);

writeText(response, out,  "\n" , block112Bytes);

writeText(response, out,  "\n" , block113Bytes);

writeText(response, out,  "\n" , block114Bytes);

writeText(response, out,  "\n\n" , block115Bytes);

writeText(response, out,  "\n" , block116Bytes);

            }
            catch(Throwable e)
            {
                // On any failure while rendering, the page writes a script that sends the top
                // window to the static error page. The user's locale setting is passed along, or
                // an empty string when unset, for example "?locale=de_DE".
                String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
                String redirectTo = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
                                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                                    "?locale=" + locale + "\"\n" +
                                    "</script>\n";
                
                try
                {
                    // Failures that are not AustinException are logged with their stack trace
                    // under the jsp.footer logger. AustinExceptions are not logged here.
                    if ( ! ( e instanceof AustinException ) )
                    {
                        Logger.getLogger("jsp.footer").error( "Not an AustinException", e );
                    }
                    // The stack trace replaces the redirect only when the exception_visible
                    // setting is exactly "true" and ctx.isAustin() is true. UtilBean.showError
                    // then formats the trace for display.
                    if (  "true".equals(Configuration.getValue("exception_visible","")  ) && ctx.isAustin() )
                    {
	                    // The stack trace is printed into an in-memory writer. Its initial
	                    // capacity of 1000 characters grows as needed for longer traces.
	                    CharArrayWriter caw = new CharArrayWriter(1000);
	                    PrintWriter     pw  = new PrintWriter(caw);
	                    e.printStackTrace(pw);
                    
	                    redirectTo = UtilBean.showError(ctx,  caw.toString() );
	                    pw.close();				
                    }
                }
                catch( Throwable z )
                { /* do nothing */ }
                finally
                {
                    // Runs even when logging or showError fails, whose Throwable is swallowed just
                    // above. Either the redirect script or the error view is always written.
                    out.println(redirectTo);
                }

            }
            finally
            {
                try
                {
                    // Releases what the page's database work held before the profiling step.
                    // useTransaction then opens fresh transactional work for dumping the
                    // performance log, which is committed or rolled back below.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end(
                          new StringBuffer().append("Page::")
                          .append(ctx.getPageURL(subMenu))
                          .toString() );

                    ctx.getDBContext().useTransaction();
                    // Writes the collected timings and returns the profile id used in the optional
                    // profile link.
                    int profileID = ctx.getPerfLog().dump();
                    
                    try
                    {
                        // The link is shown only when the session holds a PERF_POPUP entry.
                        // isFuzScreen is set to 1 above and not changed in this method.
                        if ( null != ctx.getSessionContext().getFromSession("PERF_POPUP") && isFuzScreen == 1 )
                        {
                            // Builds the analysis URL with the profile id. Id 42 gives the
                            // analysis page URL followed by "?profile_id=42".
                            String profileUrl = 
                                                new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
                                                .append("?profile_id=")
                                                .append(profileID)
                                                .toString()
                                                ;

                            StringBuffer button = new StringBuffer();

                            // The button's onClick opens the profile URL in a popup window and
                            // returns false so that no form is submitted.
                            button.append(UtilBean.getSubmitButtonJS(
                                                        ctx, 
                                                        "<b><u> Page Profile </u></b>", 
                                                        new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profileUrl).append("'); return false;\"").toString(),
                                                        false,
                                                        null
                                                        )
                                                   );

                            out.println(
                                UtilBean.showResult(ctx, 
                                new StringBuffer().append("Profile info for ")
                                        .append(profileID)
                                        .append(" ready at ")
                                        .append(button)
                                        .toString())
                                );

                        }
                    }
                    catch (Throwable t)
                    { 
                        // A failure while building the profile link is only logged, so the commit
                        // below still runs.
                        Logger.getLogger("jsp.footer").error( "Could not display popup", t );
                    }

                    // Commits the performance data. Any failure in cleanup, dump or commit leads
                    // to the rollback below.
                    ctx.getDBContext().commit();
                }
                catch(Throwable e)
                {
                    // Rolls back the dump's transaction. The finally that follows releases the
                    // connection whether the commit or the rollback path was taken.
                    ctx.getDBContext().rollback();
                    e.printStackTrace();
                    Logger.getLogger("jsp.footer").error( "Performance: rollback", e );
                }
                finally {
                    //
                    // make sure to release the connection...
                    ctx.getDBContext().cleanUp();
                }
                // Pairs with FuzaoThread.registerJSP at 270. If rollback or cleanUp throws, this
                // line is skipped and the exception goes to the outermost catch.
                FuzaoThread.unregisterThread();

            }

        // for tag: FORWARD JSP do the forward
        if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {

            // now append URL parameters from the remembered list of params
            StringBuffer paramList = new StringBuffer("");
            // Parameters stored in the GUI context are appended to the forward URL as a query
            // string.
            HashMap params = ctx.getGUIContext().getJSPForwardParams();

            //do we have some params to be forwarded?
            if (null != params && params.size() > 0)
            {
                // The first entry starts the query with "?" and later ones use "&". For {a=1, b=2}
                // this gives "?a=1&b=2", although HashMap iteration order is unspecified.
                int iCounter = 0;
                Iterator entries = params.entrySet().iterator();
                while(entries.hasNext())
                {
                    Map.Entry thisEntry = (Map.Entry)entries.next();

                    String key = (String)thisEntry.getKey();
                    String value =(String)thisEntry.getValue();

                    //the first param starts the query string with "?"
                    if (iCounter == 0)
                    {
                        paramList.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());                
                    }
                    else
                    {
                        paramList.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());     
                    }
                    iCounter++;
                } 
            }
            
            // The query's UTF-8 bytes are re-read as ISO8859-1, so each byte becomes one char. For
            // example, "é" becomes two chars before being joined to the stored URL.
            String forwardUrl =     ctx.getGUIContext().getJSPForwardURL()
                                +   new String(paramList.toString().getBytes("UTF-8"), "ISO8859-1");

            // Clears the stored URL so a later request does not forward again. The parameters map
            // is left as it is.
            ctx.getGUIContext().setJSPForwardURL(null); //clear here, handled already
            // Discards buffered page output before forwarding. If autoflush already sent more than
            // a buffer's worth, JspWriter.clear throws IOException and the outermost catch handles
            // it.
            out.clear();                   
            pageContext.forward(forwardUrl);
            return; // we're done, we have set the forward
        }

// Trailing line breaks, written only when no forward took place.
writeText(response, out,  "\n" , block117Bytes);

writeText(response, out,  "\n" , block118Bytes);

writeText(response, out,  "\n" , block119Bytes);

        } catch ( Throwable t ) {
             while (out != null && out != _originalOut) out = pageContext.popBody();
             ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Each blockN String is paired with blockNBytes encoded once at class load. _jspService mostly
     * repeats the literal text instead of referring to blockN, so editing a literal there without
     * editing the matching field makes the byte and print paths emit different text.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = getBytes(block0);

    private static final String block1 = "\n";
    private static final byte[] block1Bytes = getBytes(block1);

    private static final String block2 = "\n";
    private static final byte[] block2Bytes = getBytes(block2);

    private static final String block3 = "\n";
    private static final byte[] block3Bytes = getBytes(block3);

    private static final String block4 = "\n";
    private static final byte[] block4Bytes = getBytes(block4);

    private static final String block5 = "\n";
    private static final byte[] block5Bytes = getBytes(block5);

    private static final String block6 = "\n\n";
    private static final byte[] block6Bytes = getBytes(block6);

    private static final String block7 = "\n\n";
    private static final byte[] block7Bytes = getBytes(block7);

    private static final String block8 = "\n";
    private static final byte[] block8Bytes = getBytes(block8);

    private static final String block9 = "\n\n";
    private static final byte[] block9Bytes = getBytes(block9);

    private static final String block10 = "\n";
    private static final byte[] block10Bytes = getBytes(block10);

    private static final String block11 = "\n";
    private static final byte[] block11Bytes = getBytes(block11);

    private static final String block12 = "\n";
    private static final byte[] block12Bytes = getBytes(block12);

    private static final String block13 = "\n";
    private static final byte[] block13Bytes = getBytes(block13);

    private static final String block14 = "\n";
    private static final byte[] block14Bytes = getBytes(block14);

    private static final String block15 = "\n";
    private static final byte[] block15Bytes = getBytes(block15);

    private static final String block16 = "\n";
    private static final byte[] block16Bytes = getBytes(block16);

    private static final String block17 = "\n";
    private static final byte[] block17Bytes = getBytes(block17);

    private static final String block18 = "\n\n";
    private static final byte[] block18Bytes = getBytes(block18);

    private static final String block19 = "\n\n";
    private static final byte[] block19Bytes = getBytes(block19);

    private static final String block20 = "\n\n\n";
    private static final byte[] block20Bytes = getBytes(block20);

    private static final String block21 = "\n<html ";
    private static final byte[] block21Bytes = getBytes(block21);

    private static final String block22 = " dir=\"RTL\" ";
    private static final byte[] block22Bytes = getBytes(block22);

    private static final String block23 = ">\n";
    private static final byte[] block23Bytes = getBytes(block23);

    private static final String block24 = "\n";
    private static final byte[] block24Bytes = getBytes(block24);

    private static final String block25 = "\n";
    private static final byte[] block25Bytes = getBytes(block25);

    private static final String block26 = "\n\n";
    private static final byte[] block26Bytes = getBytes(block26);

    private static final String block27 = "\n";
    private static final byte[] block27Bytes = getBytes(block27);

    private static final String block28 = "\n";
    private static final byte[] block28Bytes = getBytes(block28);

    private static final String block29 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] block29Bytes = getBytes(block29);

    private static final String block30 = "\n";
    private static final byte[] block30Bytes = getBytes(block30);

    private static final String block31 = "\n";
    private static final byte[] block31Bytes = getBytes(block31);

    private static final String block32 = "\n";
    private static final byte[] block32Bytes = getBytes(block32);

    private static final String block33 = "\n";
    private static final byte[] block33Bytes = getBytes(block33);

    private static final String block34 = "\n";
    private static final byte[] block34Bytes = getBytes(block34);

    private static final String block35 = "\n";
    private static final byte[] block35Bytes = getBytes(block35);

    private static final String block36 = "\n";
    private static final byte[] block36Bytes = getBytes(block36);

    private static final String block37 = "\n";
    private static final byte[] block37Bytes = getBytes(block37);

    private static final String block38 = "\n";
    private static final byte[] block38Bytes = getBytes(block38);

    private static final String block39 = "\n";
    private static final byte[] block39Bytes = getBytes(block39);

    private static final String block40 = "\n";
    private static final byte[] block40Bytes = getBytes(block40);

    private static final String block41 = "\n";
    private static final byte[] block41Bytes = getBytes(block41);

    private static final String block42 = "\n";
    private static final byte[] block42Bytes = getBytes(block42);

    private static final String block43 = "\n";
    private static final byte[] block43Bytes = getBytes(block43);

    private static final String block44 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block44Bytes = getBytes(block44);

    private static final String block45 = "\n";
    private static final byte[] block45Bytes = getBytes(block45);

    private static final String block46 = "\n";
    private static final byte[] block46Bytes = getBytes(block46);

    /**
     * First half of the popup script, cut inside the single-quoted display string right where
     * fontStr is inserted.
     */
    private static final String block47 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block47Bytes = getBytes(block47);

    /**
     * Second half of the popup script. It also opens no further strings, so no Java value is
     * spliced into it.
     */
    private static final String block48 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block48Bytes = getBytes(block48);

    private static final String block49 = "\n\n<html ";
    private static final byte[] block49Bytes = getBytes(block49);

    private static final String block50 = " dir=\"RTL\" ";
    private static final byte[] block50Bytes = getBytes(block50);

    private static final String block51 = ">\n<head>\n<title>";
    private static final byte[] block51Bytes = getBytes(block51);

    private static final String block52 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block52Bytes = getBytes(block52);

    private static final String block53 = "\">\n\n";
    private static final byte[] block53Bytes = getBytes(block53);

    private static final String block54 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block54Bytes = getBytes(block54);

    private static final String block55 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block55Bytes = getBytes(block55);

    private static final String block56 = "\n\n";
    private static final byte[] block56Bytes = getBytes(block56);

    private static final String block57 = "\n\n";
    private static final byte[] block57Bytes = getBytes(block57);

    private static final String block58 = "\n\n";
    private static final byte[] block58Bytes = getBytes(block58);

    /**
     * The session-warning script is cut wherever a Java value is printed: the threshold in
     * milliseconds, the minutes message or the rescheduling delay. Blocks 59 to 69 must stay in
     * this order.
     */
    private static final String block59 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block59Bytes = getBytes(block59);

    private static final String block60 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block60Bytes = getBytes(block60);

    private static final String block61 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block61Bytes = getBytes(block61);

    private static final String block62 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block62Bytes = getBytes(block62);

    private static final String block63 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block63Bytes = getBytes(block63);

    /**
     * Popup reset script. Because it is written with document.writeln inside single-quoted
     * strings, its closing script tag is escaped as <\/script> in block66.
     */
    private static final String block64 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block64Bytes = getBytes(block64);

    private static final String block65 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block65Bytes = getBytes(block65);

    private static final String block66 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block66Bytes = getBytes(block66);

    private static final String block67 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block67Bytes = getBytes(block67);

    private static final String block68 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block68Bytes = getBytes(block68);

    private static final String block69 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block69Bytes = getBytes(block69);

    private static final String block70 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block70Bytes = getBytes(block70);

    /**
     * Opens the content div and the bookmark script with empty default variables, which block72 to
     * block75 may fill in.
     */
    private static final String block71 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block71Bytes = getBytes(block71);

    private static final String block72 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block72Bytes = getBytes(block72);

    /**
     * Frame walk for the bookmark link. The page id number and the escaped link markup are printed
     * between this block and block74 and block75.
     */
    private static final String block73 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block73Bytes = getBytes(block73);

    private static final String block74 = "', '";
    private static final byte[] block74Bytes = getBytes(block74);

    private static final String block75 = "');\n           }\n        }\n    }\n";
    private static final byte[] block75Bytes = getBytes(block75);

    /**
     * Opens the assignment of the breadcrumb markup into the parent window. The markup is printed
     * between this block and block77.
     */
    private static final String block76 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block76Bytes = getBytes(block76);

    private static final String block77 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block77Bytes = getBytes(block77);

    private static final String block78 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block78Bytes = getBytes(block78);

    private static final String block79 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block79Bytes = getBytes(block79);

    private static final String block80 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block80Bytes = getBytes(block80);

    private static final String block81 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block81Bytes = getBytes(block81);

    private static final String block82 = ";\n\n</script>\n";
    private static final byte[] block82Bytes = getBytes(block82);

    private static final String block83 = "\n";
    private static final byte[] block83Bytes = getBytes(block83);

    /**
     * Client search helpers. search_text uppercases non-empty input and submits search_form, and
     * empty input raises an alert. The block ends inside the title cell, where the localized title
     * is printed next.
     */
    private static final String block84 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final byte[] block84Bytes = getBytes(block84);

    private static final String block85 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final byte[] block85Bytes = getBytes(block85);

    private static final String block86 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final byte[] block86Bytes = getBytes(block86);

    /**
     * Fixed release-notes text with anchors for its table of contents, a link back to the current
     * notes and a link to an earlier set of notes.
     */
    private static final String block87 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"body\">\n    <br><br>\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Trigo Enterprise Version 2.1.4 Release Notes</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nWe\nare pleased to introduce Trigo Enterprise version 2.1.4. This document contains\ninformation about new features introduced in this release, as well as\nadditional notes to assist with ongoing use of the application.\n<br>\n<br>\n<b>Table of Contents</b><br>\n<ul>\n<li><a href=#new_features>New Features in Trigo Enterprise Version 2.1.4</a>\n<li><a href=#notes>Additional Notes</a>\n</ul>\n<br>\n<b><a name=\"new_features\"></a><u>New Features in Trigo Enterprise Version 2.1.4</u></b>\n<br>\n<br>\nNew\nfeatures in Trigo Enterprise v2.1.4 include implementation of data encryption\nfor secure connections to the application, support for purchase order\nattachments, and enhanced company activity history reporting.\n<br>\n<br>\n<b><i>*New* - Secured Communications</i></b><br>\nIn this release, user connections and transactions via HTTP and FTP with Trigo\nApplications are encrypted using the SSL protocol for secure communication over\nthe network. This enhancement to the application does not alter any functional\nflows that existed previously in the product.\n<br>\n<br>\n<b><i>*New* - Purchase Order Attachments</i></b><br>\nPurchase order attachments may\nbe received from CommerceOne into the Trigo Application. These attachments may\nbe viewed in the purchase order detail screen, and may also be exported from\nthe application.\n<br>\n<br>\n<b><i>*Enhanced* - Company Activity History</i></b><br>\nThe Company Activity History feature has been enhanced to incorporate over 40 types of events.\nAdministrators may select events that are of general interest to all users.\nIndividual users may also select and view a subset of these events in the\nAnalysis | Company Activity screen.\n<br>\n<br>\n<br>\n<b><a name=\"notes\"></a><u>Additional Notes</u></b>\n<br>\n<br>\n<b><i>Uploading Images</i></b><br>\nImage feeds are not fully automated in the 2.1.4 release. In the interim, before this enhancement is made,\nplease contact customer support for assistance with uploading images.\n<br>\n<br>\n<br>\n<a href=help_release_notes_21.jsp><b><i>Release Notes for v2.1</i></b></a>\n<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[] block87Bytes = getBytes(block87);

    private static final String block88 = "\n";
    private static final byte[] block88Bytes = getBytes(block88);

    private static final String block89 = "\n";
    private static final byte[] block89Bytes = getBytes(block89);

    private static final String block90 = "\n";
    private static final byte[] block90Bytes = getBytes(block90);

    private static final String block91 = "\n";
    private static final byte[] block91Bytes = getBytes(block91);

    private static final String block92 = "\n";
    private static final byte[] block92Bytes = getBytes(block92);

    private static final String block93 = "\n";
    private static final byte[] block93Bytes = getBytes(block93);

    private static final String block94 = "\n";
    private static final byte[] block94Bytes = getBytes(block94);

    private static final String block95 = "\n\n\n\n            <p>&nbsp;</p>\n";
    private static final byte[] block95Bytes = getBytes(block95);

    private static final String block96 = "\n";
    private static final byte[] block96Bytes = getBytes(block96);

    private static final String block97 = "\n";
    private static final byte[] block97Bytes = getBytes(block97);

    private static final String block98 = "\n";
    private static final byte[] block98Bytes = getBytes(block98);

    private static final String block99 = "\n";
    private static final byte[] block99Bytes = getBytes(block99);

    private static final String block100 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block100Bytes = getBytes(block100);

    /**
     * Footer script start. It computes client time from initialTime; the server time line is
     * appended in Java at 617.
     */
    private static final String block101 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block101Bytes = getBytes(block101);

    private static final String block102 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block102Bytes = getBytes(block102);

    /**
     * Closes the body and the html document after the bottom row is written.
     */
    private static final String block103 = "\n\n</body>\n</html>\n";
    private static final byte[] block103Bytes = getBytes(block103);

    private static final String block104 = "\n";
    private static final byte[] block104Bytes = getBytes(block104);

    private static final String block105 = "\n";
    private static final byte[] block105Bytes = getBytes(block105);

    private static final String block106 = "\n";
    private static final byte[] block106Bytes = getBytes(block106);

    private static final String block107 = "\n";
    private static final byte[] block107Bytes = getBytes(block107);

    private static final String block108 = "\n";
    private static final byte[] block108Bytes = getBytes(block108);

    private static final String block109 = "\n";
    private static final byte[] block109Bytes = getBytes(block109);

    private static final String block110 = "\n";
    private static final byte[] block110Bytes = getBytes(block110);

    private static final String block111 = "\n";
    private static final byte[] block111Bytes = getBytes(block111);

    private static final String block112 = "\n";
    private static final byte[] block112Bytes = getBytes(block112);

    private static final String block113 = "\n";
    private static final byte[] block113Bytes = getBytes(block113);

    private static final String block114 = "\n";
    private static final byte[] block114Bytes = getBytes(block114);

    private static final String block115 = "\n\n";
    private static final byte[] block115Bytes = getBytes(block115);

    private static final String block116 = "\n";
    private static final byte[] block116Bytes = getBytes(block116);

    private static final String block117 = "\n";
    private static final byte[] block117Bytes = getBytes(block117);

    private static final String block118 = "\n";
    private static final byte[] block118Bytes = getBytes(block118);

    private static final String block119 = "\n";
    private static final byte[] block119Bytes = getBytes(block119);
}
