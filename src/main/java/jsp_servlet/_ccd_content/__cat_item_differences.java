/*
 * Renders an HTML page that compares two versions of one catalog item side by side: one row per
 * value attribute, plus a row listing each version's category paths. _jspService writes static
 * markup fragments, held as paired String and byte-array constants, through _writeText, and prints
 * dynamic values between them such as text direction, session-timeout script and breadcrumb.
 * Before building the body it gets or creates the session's AustinContext and forwards to the
 * login page when the context's security check fails. It marks the context invalid when the page
 * privilege check fails, so a warning replaces the comparison. The finally block closes the
 * performance log, the transaction and the thread registration opened for the request, and then
 * any forward URL left in the GUI context is followed. _isStale and _staticIsStale let the
 * container check whether the page or its five include files changed since their recorded times.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.context.AustinContext;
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
import com.ibm.ccd.common.util.ArraySet;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.ViewItemDiffsWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.serialized.common.EntryPath;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * Shows the differences between two versions of an item of a catalog.
 */
public final class __cat_item_differences extends JspBase implements StaleIndicator {

    /**
     * Page identifier for this view. Every page lookup on ctx (id, URL, menu, title, flags) and
     * the privilege, activity-log and performance calls are keyed on it. It is static and
     * non-final, so one value is shared by every request to this servlet.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_ITEM_DIFFERENCES;


    /**
     * Builds the HTML for one cell of the category row: one table row per full path of every
     * category in list, with path segments joined by the catalog delimiter image. A null or empty
     * list yields a single row with the no-category-mappings message, so the cell is never empty.
     * Exceptions from category or table calls propagate; the caller wraps this call in its own
     * try.
     */
    private String getCategoriesTable(AustinContext ctx, HttpServletRequest request, ArrayList list) throws AustinException
    {
        TableBean tb = new TableBean(request, ctx, subMenu, "", 3, null, null, "");

        tb.setType(1);

        if (list!=null && list.size()>0) {

            for (int i=0; i<list.size(); i++) {
                // Each category may have several full paths, returned with segments joined by
                // U+F8FF, a private-use character used here as a delimiter that is swapped for an
                // image below.
                ArrayList paths = ((ICategory) list.get(i)).getFullPaths("\uf8ff", true);
                
                for (int j=0; j<paths.size(); j++) {
                    // The path is escaped before the delimiter is replaced, so the img tag
                    // inserted next reaches the page as markup. Example: segments Shoes and Boots
                    // become Shoes, the delimiter image, then Boots.
                    String path = StringUtils.escapeForHTML((String) paths.get(j));
                    String newImg = ctx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_FULL_PATH_DELIMITER).toString(-1, -1, "absmiddle");

                    path = StringUtils.replaceString(path, "\uf8ff", newImg);
                    // Each path is wrapped in its own single-cell table inside one row of the
                    // outer table.
                    tb.addRow(new String[]{"<table cellspacing=1><tr><td>" + path + "</td></tr></table>"});
                }
            }
        }
        else {

            // Only reached for a null or empty list, so a version with no categories still shows a
            // readable cell.
            tb.addRow(new String[]{ctx.getMessage(ResourceList.WORKFLOW_INFO_NO_CATEGORY_MAPPINGS_FOUND).toString()});
        }

        // Returns the rendered markup as a string so the caller can place it inside a cell of the
        // comparison table.
        return(tb.displayTable());
    }


    /**
     * Returns true as soon as the page or any of its five include files is stale against its
     * recorded modification time, and false only when all six pass. The servlet context is cast to
     * StaleChecker, so the container's context must implement that interface.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        Object info = null;
        long lastModified = 0;


        if (checker.isResourceStale("/ccd_content/cat_item_differences.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Runs the same six checks as _isStale for callers that hold a StaleChecker but no servlet
     * instance; both lists must name the same resources.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object info = null;
        long lastModified = 0;


        if (checker.isResourceStale("/ccd_content/cat_item_differences.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Writes one static fragment. On the fast path the precomputed bytes go straight to the
     * writer, which must then be a ByteWriter; otherwise the String is printed and the writer
     * encodes it. Example: with a response encoding of UTF-8, _hasEncodingChanged returns true and
     * every fragment takes the print path.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
        if (_isNonUTFCharset && !_hasEncodingChanged(response)) {
            ((ByteWriter )out).write(bytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false only for the four names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which this
     * code treats as matching the precomputed bytes. Any other name, including a null encoding,
     * returns true and forces character output.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String respEnc = response.getCharacterEncoding();
        if (("ISO-8859-1".equals(respEnc)) || ("Cp1252".equals(respEnc)) || ("ISO8859_1".equals(respEnc)) || ("ASCII".equals(respEnc))) {
            return false;
        }
        else if ("ISO8859_1".equals(respEnc)) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Encodes a fragment once, during class initialization, in _originalEncoding. If that charset
     * is unsupported it clears _isNonUTFCharset and returns null. Clearing the flag turns off the
     * byte path in _writeText for all later writes, and _writeText checks the flag before touching
     * the array.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_originalEncoding);
        } catch (UnsupportedEncodingException e) {
            _isNonUTFCharset = false;
        }
        return null;
    }

    /** false once the original encoding turned out to be unsupported */
    private static boolean _isNonUTFCharset = true;

    /**
     * Charset for the fragment byte arrays. It is a compile-time constant, and _isNonUTFCharset is
     * declared above the fragment fields, so both hold their values when the _blockNBytes
     * initializers call _getBytes. Static initializers run in textual order, so a flag declared
     * after those fields would have its initializer reset a false set during encoding back to
     * true.
     */
    private static final String _originalEncoding = "ISO8859_1";

    /**
     * Handles one request: writes the header, checks login and page privilege, renders the
     * comparison and footer, then closes performance logging and the transaction. The page context
     * buffers output (8192 bytes, autoflush), which is what lets out.clear() before the two
     * forwards discard markup already written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Object page = this;
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;
        // getSession(true) creates a session when none exists, so the session-scoped context
        // lookup below always has a session.
        HttpSession session = request.getSession(true);


        try {

            _writeText(response, out, _block0, _block0Bytes);

            _writeText(response, out, _block1, _block1Bytes);

            _writeText(response, out, _block2, _block2Bytes);

            _writeText(response, out, _block3, _block3Bytes);

            _writeText(response, out, _block4, _block4Bytes);

            _writeText(response, out, _block5, _block5Bytes);

            _writeText(response, out, _block6, _block6Bytes);

            _writeText(response, out, _block7, _block7Bytes);

            _writeText(response, out, _block8, _block8Bytes);

            _writeText(response, out, _block9, _block9Bytes);

            _writeText(response, out, _block10, _block10Bytes);

            _writeText(response, out, _block11, _block11Bytes);

            _writeText(response, out, _block12, _block12Bytes);

            _writeText(response, out, _block13, _block13Bytes);

            _writeText(response, out, _block14, _block14Bytes);

            _writeText(response, out, _block15, _block15Bytes);

            _writeText(response, out, _block16, _block16Bytes);

            _writeText(response, out, _block17, _block17Bytes);

            _writeText(response, out, _block18, _block18Bytes);

            _writeText(response, out, _block19, _block19Bytes);

            _writeText(response, out, _block20, _block20Bytes);

            _writeText(response, out, _block21, _block21Bytes);

            _writeText(response, out, _block22, _block22Bytes);

            _writeText(response, out, _block23, _block23Bytes);

            _writeText(response, out, _block24, _block24Bytes);

            _writeText(response, out, _block25, _block25Bytes);

            _writeText(response, out, _block26, _block26Bytes);

            _writeText(response, out, _block27, _block27Bytes);

            _writeText(response, out, _block28, _block28Bytes);

            _writeText(response, out, _block29, _block29Bytes);

            _writeText(response, out, _block30, _block30Bytes);

            // The HTML response headers still take effect here because the fragments so far are
            // short whitespace and comments held in the page buffer, so the response is not yet
            // committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);


            _writeText(response, out, _block31, _block31Bytes);

            _writeText(response, out, _block32, _block32Bytes);

            // The per-user context lives in the session under "ctx". The unsynchronized read
            // serves the common case, and the second read under the session lock keeps two
            // concurrent first requests from each creating and storing a different context.
            AustinContext ctx = null;
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null) {
                synchronized(session) {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null){

                        ctx = new AustinContext();
                        session.setAttribute("ctx",ctx);
                    }
                }
            }


            _writeText(response, out, _block33, _block33Bytes);

            // For right-to-left locales the opening html tag gets dir="RTL"; _block33, _block34
            // and _block35 together form that tag.
            if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {

                _writeText(response, out, _block34, _block34Bytes);

            }

            _writeText(response, out, _block35, _block35Bytes);

            // Every parameter read from here on comes from this wrapper, including those read by
            // ViewItemDiffsWA, BackLink and TableBean.
            FuzaoRequest req = new FuzaoRequest(request);
            // Gates the profile link in the finally block together with the PERF_POPUP session
            // entry.
            boolean showPerfPopup = true;

            // A trigo_login parameter makes the context initialize itself from this request before
            // the validity check below, so that check sees the context as set up from this
            // request.
            String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);

            if (null != trigoLogin) {
                ctx.initializeContextFromRequest(req);
            }

            // When the security context is not valid, nothing further is rendered and the request
            // is forwarded to the login page. A return URL is stored only for the secure-invoker
            // page or a trigo_login request; otherwise null is stored, which clears any earlier
            // value. Example: a trigo_login request to /x.jsp?a=1 stores "/x.jsp?a=1".
            if (!ctx.getSecurityContext().isValid())
            {
                String currentURL = null;

                if (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin)
                {
                    currentURL = null;
                }
                else {
                    currentURL = req.getRequestURI() + "?" + req.getQueryString();
                }

                ctx.getGUIContext().setJSPForwardURL(currentURL);

                _writeText(response, out, _block36, _block36Bytes);

                // clear() drops everything buffered so far, so only the login page's output
                // reaches the client. The return also skips the body, the cleanup finally and the
                // forward handling, none of which has started yet.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;

            }

            // Everything from here to the footer runs inside this try. Its finally always closes
            // the page timer, the transaction and the thread registration, and its catch turns any
            // failure into an error redirect script.
            try {
                // Registers the running page with the thread
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // The perf log is reset for each request. The Page:: section begun here is ended
                // in the finally block, and the id returned by the dump there becomes the
                // profile_id of the optional profile link.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // Access passes for the always-open pages listed here, or when the user holds the
                // action named by the page id plus "__view". Example: for page id P the required
                // action is "P__view".
                boolean simplePageCheck = subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE
                        || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
                        || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
                        || subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                        || subMenu == ResourceList.PAGE_OBJ_RENDERER
                        || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                        || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT;

                // Pages flagged Austin-only also require ctx.isAustin(); other pages pass this
                // check regardless.
                boolean hasAustinAccess = !ctx.getPageAustinOnlyFlag(subMenu)
                    || ctx.isAustin();

                // Help pages stay accessible even without the page privilege.
                boolean help = ctx.getPageId(subMenu).indexOf("HELP_") == 0;

                // Failing either check does not stop rendering. The context is marked invalid, and
                // the body section later prints a privilege warning instead of the comparison,
                // then marks the context valid again. Pages whose id starts with HELP_ bypass both
                // checks.
                if ((!simplePageCheck || !hasAustinAccess) && !help) {
                    ctx.setValid(false);
                }

                ctx.getGUIContext().setCurrentSubMenu(subMenu);

            // Read before the activity log below, which records this company instead of the user's
            // own when the user is Austin.
            int currentCompanyId = ctx.getCompanyId();

            _writeText(response, out, _block38, _block38Bytes);

            _writeText(response, out, _block39, _block39Bytes);

            _writeText(response, out, _block40, _block40Bytes);

            _writeText(response, out, _block41, _block41Bytes);

            _writeText(response, out, _block42, _block42Bytes);

            _writeText(response, out, _block43, _block43Bytes);

            _writeText(response, out, _block44, _block44Bytes);

            _writeText(response, out, _block45, _block45Bytes);

            _writeText(response, out, _block46, _block46Bytes);

            _writeText(response, out, _block47, _block47Bytes);

            _writeText(response, out, _block48, _block48Bytes);

            _writeText(response, out, _block49, _block49Bytes);

            _writeText(response, out, _block50, _block50Bytes);

            _writeText(response, out, _block51, _block51Bytes);

            _writeText(response, out, _block52, _block52Bytes);

            _writeText(response, out, _block53, _block53Bytes);

            _writeText(response, out, _block54, _block54Bytes);

            _writeText(response, out, _block55, _block55Bytes);

            _writeText(response, out, _block56, _block56Bytes);

            _writeText(response, out, _block57, _block57Bytes);

            _writeText(response, out, _block58, _block58Bytes);

            String style = "";

                // When GB18030 support is switched on in configuration, a font-family style is
                // printed into the tooltip popup markup between _block59 and _block60. Otherwise
                // style stays empty and nothing is added.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                    style = "style=\"font-family:\u5b8b\u4f53-18030\"";

            _writeText(response, out, _block59, _block59Bytes);

            out.print( String.valueOf( style));

            _writeText(response, out, _block60, _block60Bytes);
            // cookie validation done - now we can dump out the top of the page

            AustinTimer timer = new AustinTimer();

            // An optional locale parameter replaces the context locale. Tokens split on "_" fill
            // language, country and variant in order, and missing ones stay empty. Example:
            // "fr_CA" gives Locale("fr", "CA", ""). An empty value or the literal "null" keeps the
            // current locale. The change comes after the first html tag's direction was chosen,
            // but before the header, title and messages are rendered.
            String locale = req.getParameter("locale");

            if (null != locale && !locale.equals("") && !locale.equals("null"))
            {
                String lang = "";
                String country = "";
                String varient = "";
                StringTokenizer strToken = new StringTokenizer(locale, "_");

                if (strToken.hasMoreTokens())
                {
                    lang = strToken.nextToken();

                    if (strToken.hasMoreTokens())
                    {
                        country = strToken.nextToken();

                        if (strToken.hasMoreTokens())
                        {
                            varient = strToken.nextToken();
                        }
                    }
                }

                ctx.getLocaleContext().setLocale(new Locale(lang, country, varient));
            }

            // Only bit 0 of the user's log flag turns on activity logging; higher bits are masked
            // off. Example: flag 3 gives 1 and logs, flag 2 gives 0 and skips.
            int logFlag = 1 & ctx.getSecurityContext().getLogFlag();

            if (logFlag == 1)
            {
                int userId = ctx.getSecurityContext().getUserId();
                // Austin users are logged against the company read into currentCompanyId above;
                // other users against their own security-context company.
                int companyId = (ctx.isAustin() ? currentCompanyId : ctx.getSecurityContext().getCompanyId());
                GenSecLogUseractivity geniusresult = new GenSecLogUseractivity(userId, companyId, subMenu, new Date());
                // Inserts one activity record for this page view with the user, company, page id
                // and current time.
                GenSecLogUseractivityTable.insert(ctx, geniusresult);
            }


            ctx.getLocalContext().setPage(subMenu);

            // Header timing section. It ends after the hidden page-id inputs, just before the body
            // section begins.
            ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
            // A display_look parameter rebuilds the look before its style sheet and bottom row are
            // read below.
            if (null != req.getParameter("display_look"))
            {
                ctx.getGUIContext().buildLook(req.getParameter("display_look"));
            }

            _writeText(response, out, _block61, _block61Bytes);

            // The second html tag, for the header document, repeats the RTL check with the locale
            // that the locale parameter may have changed.
            if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {

                _writeText(response, out, _block62, _block62Bytes);

            }

            _writeText(response, out, _block63, _block63Bytes);

            out.print( String.valueOf( Tools.displayTitle(ctx, subMenu)));

            _writeText(response, out, _block64, _block64Bytes);

            // The meta charset comes from Const.CHARSET_VALUE and does not depend on the response
            // encoding that _writeText checks.
            out.print( String.valueOf( Const.CHARSET_VALUE));

            _writeText(response, out, _block65, _block65Bytes);

            out.print( String.valueOf( UtilBean.getHeadFont()));

            _writeText(response, out, _block66, _block66Bytes);

            _writeText(response, out, _block67, _block67Bytes);

            _writeText(response, out, _block68, _block68Bytes);

            out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));

            _writeText(response, out, _block69, _block69Bytes);

            out.print( String.valueOf( UtilBean.getAppFont(ctx)));

            _writeText(response, out, _block70, _block70Bytes);
 
                // Session timeout in seconds from max_inactive_interval, with 1800 as the fallback
                // passed to checkInt. The warning lead time is one sixth of it, using integer
                // division. Example: 1800 gives a 300-second warning.
                int TIMEOUT_IN_SECONDS = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                int WARNING_IN_SECONDS = TIMEOUT_IN_SECONDS/6;
                
            _writeText(response, out, _block71, _block71Bytes);

            // Milliseconds after the last post at which the client script warns: (1800 - 300) *
            // 1000 = 1500000 with the default. The same value is printed into each timer of the
            // script below, so every check aims at the same point.
            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block72, _block72Bytes);

            // The message gets the lead time in whole minutes, WARNING_IN_SECONDS / 60 with
            // integer division. So 300 seconds shows 5, and a lead time under 60 seconds shows 0.
            out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + WARNING_IN_SECONDS/60 })));

            _writeText(response, out, _block73, _block73Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block74, _block74Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block75, _block75Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block76, _block76Bytes);

            out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + WARNING_IN_SECONDS/60 })));

            _writeText(response, out, _block77, _block77Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block78, _block78Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block79, _block79Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block80, _block80Bytes);

            out.print( String.valueOf( (TIMEOUT_IN_SECONDS-WARNING_IN_SECONDS)*1000));

            _writeText(response, out, _block81, _block81Bytes);

            out.print( String.valueOf( UtilBean.getToolbarPos(ctx)));

            _writeText(response, out, _block82, _block82Bytes);
 
                // this is the grumpy little breadcrumb trail doing what it was meant to do
                StringBuffer breadcrumb = new StringBuffer();
                // The trail is built from the current menu up to the root. The current page name
                // goes in first, unlinked, and each parent is then prepended with a link and a
                // separator image. Example: for a chain Root, Catalog, Differences, the loop
                // prepends Catalog and then Root, giving Root, Catalog, Differences in reading
                // order.
                StringBuffer crumb = new StringBuffer();
                TopMenu2 cur = ctx.getMenu(subMenu);
                // The color scheme of the starting menu supplies the separator image for every
                // level of the trail.
                IColorScheme cs = ctx.getGUIContext().getColorScheme(cur.getColorSchemeName());

                breadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                crumb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                crumb.append("<b><font color='#111111'>");
                crumb.append(cur.getMainPageName(ctx));
                crumb.append("</font></b></td>");

                while (null != cur.getParentMenu())
                {
                    cur = cur.getParentMenu();
                    // The topmost menu, the one without a parent, shows its plain name;
                    // intermediate menus show their main page name.
                    String label = (null == cur.getParentMenu()) ? cur.getName() : cur.getMainPageName(ctx);
                    // Prepending builds the new cell into a fresh buffer and then appends the
                    // trail built so far after it.
                    StringBuffer previous = crumb;
                    crumb = new StringBuffer();
                    crumb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + ctx.getPageURL(cur.getMainPageId()) + "'><b><font color='#111111'>" + label + "</font></b></a></td>");

                    crumb.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");

                    crumb.append(previous);
                }

                breadcrumb.append(crumb);
                breadcrumb.append("</tr></table>");
            
            _writeText(response, out, _block83, _block83Bytes);
 // Only pages flagged addable or bookmarkable register themselves in the left frame's last-visited
 // list. The link markup is escaped for a single-quoted JavaScript string before it is printed
 // into the addLink call.
 if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                    String url = "<a class=popupMenu target=rightframe href=\"" +  ctx.getPageURL(subMenu)
                        + "\">"
                        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                        + ctx.getPageTitle(subMenu)
                        + "</td>"
                        + "</a>";
            
            _writeText(response, out, _block84, _block84Bytes);

            out.print( String.valueOf( ctx.getPageId(subMenu)));

            _writeText(response, out, _block85, _block85Bytes);

            out.print( String.valueOf( subMenu));

            _writeText(response, out, _block86, _block86Bytes);

            out.print( String.valueOf( StringUtils.escapeForJS(url)));

            _writeText(response, out, _block87, _block87Bytes);
 }
            
            _writeText(response, out, _block88, _block88Bytes);

            // The trail markup is printed inside a double-quoted JavaScript string that sets the
            // parent frame's path_of_active_page element.
            out.print( String.valueOf( breadcrumb.toString()));

            _writeText(response, out, _block89, _block89Bytes);
 
                // Hidden fields carrying the numeric page id and its string id are printed right
                // after the header script.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
            ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

            // False only when the privilege check above failed. The warning replaces the whole
            // comparison, and valid is restored so the next page on this session starts from a
            // valid context.
            if (!ctx.isValid() )
            {
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
                out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                ctx.setValid(true);
            } else {
            
            // Client-side settings used by other scripts: the sync-failure and item-modified
            // messages escaped for JavaScript strings, the bidi flag, and ignoreLengthCheck, which
            // is true only when the default locale is ja_JP.
            _writeText(response, out, _block90, _block90Bytes);

            out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

            _writeText(response, out, _block91, _block91Bytes);

            out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

            _writeText(response, out, _block92, _block92Bytes);

            out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));

            _writeText(response, out, _block93, _block93Bytes);

            out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));

            _writeText(response, out, _block94, _block94Bytes);


            _writeText(response, out, _block95, _block95Bytes);


            _writeText(response, out, _block96, _block96Bytes);

                    // The web action supplies the item id and the two version ids taken from the
                    // request. The catalog id comes from the CatalogBean that SessionBeanBasket
                    // returns for this context.
                    ViewItemDiffsWA wa = new ViewItemDiffsWA(ctx, req);
                    int srcItemId = wa.getItemId();
                    int versionId1 = wa.getVersionId1();
                    int versionId2 = wa.getVersionId2();
                    // Built from the request here and rendered below the comparison table.
                    BackLink backLink = new BackLink(req);

                    CatalogBean ctgBean = SessionBeanBasket.getCtg(ctx);
                    // The same catalog is loaded at both versions, and the item is looked up by
                    // the same id in each, so the two columns show one item at two versions.
                    ICatalog catalog1 = ctx.getCatalogMgr().getCatalogByIdVersion(ctgBean.getBean().getId(),
                            versionId1);
                    ICatalog catalog2 = ctx.getCatalogMgr().getCatalogByIdVersion(ctgBean.getBean().getId(),
                            versionId2);

                    // The version display names become the second and third column headers.
                    String version1name = ctx.getCatalogMgr().getVersionDisplayName(catalog1, versionId1);
                    IItem item1 = catalog1.getItemById(srcItemId);

                    String version2name = ctx.getCatalogMgr().getVersionDisplayName(catalog2, versionId2);
                    IItem item2 = catalog2.getItemById(srcItemId);

                    // ArraySet of entry nodes returned by getUnionOfAttributes for the two items.
                    // The loop below reads it, and only nodes reporting isValue() produce rows.
                    ArraySet attrs = item1.getUnionOfAttributes(item2, false);
                    // captions is first the header row handed to TableBean, then the buffer for
                    // every data row: all three slots are rewritten before each addRow call.
                    String captions[] = { "" + ctx.getMessage(ResourceList.CATALOG_INFO_ITEM_DIFF_ATTRIBUTE_TXT, null), // attribute
                            version1name, // first version name
                            version2name }; // second version name
                    String title = "" + ctx.getMessage(ResourceList.CATALOG_INFO_ITEM_DIFFERENCES_TXT, null);

                    TableBean tb = new TableBean(req, ctx, subMenu, title, 3,
                            captions, null, "");

                    Iterator i = attrs.iterator();
                    String b = "<b>";
                    String eb = "</b>";

                    ctx.getSecurityContext().getValidLocalesForUserForCatalog(catalog1.getId());

                    // Each value node gives one row: the node's display name, then each version's
                    // value.
                    while (i.hasNext()) {
                        EntryNode node = (EntryNode) i.next();

                        // a local attribute value or an array of values
                        if (node.isValue()) {
                            EntryPath entryPath = node.getEntryPath();

                            captions[0] = node.getNode().getEntryNodeDisplayName(ctx);
                            captions[1] = "" + item1.getGlobalAttribute(node.getNode().getPath());
                            captions[2] = "" + item2.getGlobalAttribute(node.getNode().getPath());

                            // The displayed values are the entry-node values at this node's path.
                            // They are turned into strings with "" +, so a null value shows as
                            // "null", then HTML-escaped.
                            captions[1] = StringUtils.escapeForHTML("" + item1.getEntryNodeManager().getValue(entryPath));
                            captions[2] = StringUtils.escapeForHTML("" + item2.getEntryNodeManager().getValue(entryPath));

                            if (captions[1] == null && captions[2] == null) {
                                captions[1] = "";
                                captions[2] = "";
                            } else if (captions[1] == null) {
                                captions[1] = "";
                                captions[2] = b + captions[2] + eb;
                            } else if (captions[1] == null) {
                                captions[1] = b + captions[1] + eb;
                                captions[2] = "";
                            } else if (!captions[1].equals(captions[2])) {
                                captions[1] = b + captions[1] + eb;
                                captions[2] = b + captions[2] + eb;
                            }

                            // Values that differ are wrapped in <b> in both columns, and equal
                            // values stay plain. Example: Red against Blue becomes <b>Red</b> and
                            // <b>Blue</b>; Red against Red is left as is.
                            tb.addRow(captions);
                            
                        }
                    }

                // The category row is optional. Any exception while reading categories or building
                // their tables is logged and the row is left out, but the attribute rows above
                // still display.
                try{
                    // add the categories to the compare
                    captions[0] = b + ctx.getMessage(ResourceList.CATALOG_INFO_ITEM_DIFF_LIST_OF_CATEGORIES_TXT, null) + eb + " ";
                    // Each version's categories go through getCategoriesTable, so each of the last
                    // two cells holds a nested table of full paths or the no-mappings message.
                    ArrayList cats1 = item1.getCategories(), cats2 = item2.getCategories();
                    captions[1] = getCategoriesTable(ctx, req, cats1);
                    captions[2] = getCategoriesTable(ctx, req, cats2);
                    tb.addRow(captions);
                }
                catch(Exception e){ 
                    Logger.getLogger("jsp.cat_add_mod_item").error("Error displaying categories in item differences"); 
                }

                    // The comparison table is rendered in one call, once all rows, including the
                    // category row, have been added.
                    out.println(tb.displayTable());
            
            _writeText(response, out, _block97, _block97Bytes);

            // The back link and the TableBean form follow the table only on the successful branch,
            // not after the privilege warning.
            out.print( String.valueOf( backLink.displayBackTable(ctx)));

            _writeText(response, out, _block98, _block98Bytes);

            out.print( String.valueOf( TableBean.displayForm(ctx, req, subMenu)));

            _writeText(response, out, _block99, _block99Bytes);
            
            _writeText(response, out, _block100, _block100Bytes);
            
            _writeText(response, out, _block101, _block101Bytes);
            
            _writeText(response, out, _block102, _block102Bytes);
            
            _writeText(response, out, _block103, _block103Bytes);
 } // **** END OF SUCCESSFUL PAGE CONTENT
            
 // Ends the body timing section on both branches, the warning and the comparison.
 ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu)); 
            
            _writeText(response, out, _block104, _block104Bytes);
 

            // The server time measured by timer since it was created after the header script is
            // appended to the client script's sPerformance string begun in _block104. It is also
            // recorded for this page id in AustinPerformance. Failures here are printed and
            // swallowed so the footer still renders.
            try {
            timer.stop();
            out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
            AustinPerformance.update(subMenu, timer.getDiff());
            } catch (Throwable t) {
                t.printStackTrace();
            }
            
            _writeText(response, out, _block105, _block105Bytes);
 
    
            // The current look's bottom row closes the page layout; the closing body and html tags
            // follow in _block106.
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

  
            _writeText(response, out, _block106, _block106Bytes);

            _writeText(response, out, _block107, _block107Bytes);

            _writeText(response, out, _block108, _block108Bytes);

            _writeText(response, out, _block109, _block109Bytes);

            _writeText(response, out, _block110, _block110Bytes);

            _writeText(response, out, _block111, _block111Bytes);

            _writeText(response, out, _block112, _block112Bytes);

            _writeText(response, out, _block113, _block113Bytes);

            _writeText(response, out, _block114, _block114Bytes);

            _writeText(response, out, _block115, _block115Bytes);

            _writeText(response, out, _block116, _block116Bytes);

            _writeText(response, out, _block117, _block117Bytes);

            _writeText(response, out, _block118, _block118Bytes);

            _writeText(response, out, _block119, _block119Bytes);
 } catch (Throwable t) {

            // Default response to any failure in the page body: a script that sends the top window
            // to the static error page, passing the user's locale setting, with checkString
            // falling back to "" for the locale.
            String errorAlert = "<script language=\"JavaScript\">\n"
                        + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
                           StringUtils.checkString(
                             ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE")
                           ,"") + "\"\n"
                        + "</script>\n";
            try {
                // Only failures that are not AustinException are logged here, with their stack
                // trace.
                if (!(t instanceof AustinException)) {
                    Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                }
                // When exception_visible is "true" and the user is Austin, the redirect is
                // replaced by the rendered stack trace. The trace is captured through a
                // PrintWriter over a CharArrayWriter.
                if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                    CharArrayWriter caw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(caw);
                    t.printStackTrace(pw);
                    errorAlert = UtilBean.showError(ctx, caw.toString());
                    pw.close();
                  }
            } catch (Throwable th)
            {
                //Ignore
            } finally {

                // Printed in finally, so even when logging or stack-trace rendering fails and is
                // ignored, the client still gets either the redirect or the trace.
                out.println(errorAlert);
            }
        } finally {

            // Cleanup order: clean up the page's DB work, close the Page:: timer, then open a
            // transaction for dumping the perf log. That transaction is committed on success and
            // rolled back on any failure, and a final cleanUp runs either way.
            try {
                ctx.getDBContext().cleanUp();
                ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                ctx.getDBContext().useTransaction();
                // The dump returns the id of the stored profile, used as profile_id in the popup
                // link.
                int n = ctx.getPerfLog().dump();
                try {

                    // The profile link appears only when the session holds PERF_POPUP. A failure
                    // while building it is logged and does not prevent the commit.
                    if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && showPerfPopup) {
                        String perfPopupUrl = Tools.getURL(ctx,
                                ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + n;
                        String perfInfo = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                "onClick=\"openTrigoPopupWin('" + perfPopupUrl + "'); return false;\"", false, null);

                        out.println(UtilBean.showResult(ctx, "Profile info for " + n + " ready at " + perfInfo));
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

            // Runs on every exit from the body try, after the transaction work, to end the thread
            // registration begun with registerJSP.
            FuzaoThread.unregisterThread();
        }

            // A forward URL left in the GUI context by code that ran during the page takes over
            // the response. Its parameter map becomes a query string, the URL is reset to null so
            // the forward fires once, the buffer is cleared and the request is forwarded.
            if ((null != ctx ) && (null != ctx.getGUIContext() )&& ctx.getGUIContext().isJSPForwardSet())
            {
                StringBuffer jspForwardParams = new StringBuffer("");
                HashMap	params =ctx.getGUIContext().getJSPForwardParams();

                if ((null != params) &&(params.size()>0))
                {
                    int i=0;

                    Set entrySet = params.entrySet();

                    // Obtain an Iterator for the entries Set
                    Iterator it = entrySet.iterator();
                    String key = null;
                    String value = null;

                    // Iterate through HashMap entries(Key-Value pairs)
                    while (it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry) it.next();

                        key = (String) entry.getKey();
                        value = (String) entry.getValue();
                        // The first entry is prefixed with ? and the rest with &. Order follows
                        // the HashMap's iteration. Example: {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1.
                        if (i == 0)
                        {
                            jspForwardParams.append("?" + key + "=" + value + "");
                        }
                        else
                        {
                            jspForwardParams.append("&" + key + "=" + value + "");
                        }

                        i++;
                    }
                }

                // The query string's UTF-8 bytes are decoded as ISO8859-1, one char per byte, so
                // non-ASCII values travel as their UTF-8 byte sequence. Example: é becomes the two
                // chars for bytes C3 and A9.
                String jspForwardURL =ctx.getGUIContext().getJSPForwardURL()+
                    (new String(jspForwardParams.toString().getBytes("UTF-8"), "ISO8859-1"));

                ctx.getGUIContext().setJSPForwardURL(null);
                out.clear();
                pageContext.forward(jspForwardURL);
                return;
            }

            // Trailing fragments are written only when no forward took over the response.
            _writeText(response, out, _block120, _block120Bytes);
 
            _writeText(response, out, _block121, _block121Bytes);
 
            _writeText(response, out, _block122, _block122Bytes);
 
        } catch (java.lang.Throwable e) {
            // Outer failures, including ones from the forward paths, end here. Nested body writers
            // are popped back to the page's original writer before the page context handles the
            // exception.
            while(out != null && out != _jspx_out)
                out = pageContext.popBody();
            ((PageContextImpl )pageContext).handlePageException(e);
        }
    }


    /**
     * Static text fragments follow, each paired with its bytes in _originalEncoding, and
     * _jspService writes them in numbered order. This first one is an HTML comment sent before
     * anything else, so it renders nothing.
     */
    private static final String _block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";

    private static final byte[] _block0Bytes = _getBytes( _block0 );

    private static final String _block1 = "\n\n";

    private static final byte[] _block1Bytes = _getBytes( _block1 );

    private static final String _block2 = "\n";

    private static final byte[] _block2Bytes = _getBytes( _block2 );

    private static final String _block3 = "\n";

    private static final byte[] _block3Bytes = _getBytes( _block3 );

    private static final String _block4 = "\n";

    private static final byte[] _block4Bytes = _getBytes( _block4 );

    private static final String _block5 = "\n";

    private static final byte[] _block5Bytes = _getBytes( _block5 );

    private static final String _block6 = "\n";

    private static final byte[] _block6Bytes = _getBytes( _block6 );

    private static final String _block7 = "\n";

    private static final byte[] _block7Bytes = _getBytes( _block7 );

    private static final String _block8 = "\n";

    private static final byte[] _block8Bytes = _getBytes( _block8 );

    private static final String _block9 = "\n";

    private static final byte[] _block9Bytes = _getBytes( _block9 );

    private static final String _block10 = "\n";

    private static final byte[] _block10Bytes = _getBytes( _block10 );

    private static final String _block11 = "\n";

    private static final byte[] _block11Bytes = _getBytes( _block11 );

    private static final String _block12 = "\n";

    private static final byte[] _block12Bytes = _getBytes( _block12 );

    private static final String _block13 = "\n";

    private static final byte[] _block13Bytes = _getBytes( _block13 );

    private static final String _block14 = "\n";

    private static final byte[] _block14Bytes = _getBytes( _block14 );

    private static final String _block15 = "\n";

    private static final byte[] _block15Bytes = _getBytes( _block15 );

    private static final String _block16 = "\n";

    private static final byte[] _block16Bytes = _getBytes( _block16 );

    private static final String _block17 = "\n";

    private static final byte[] _block17Bytes = _getBytes( _block17 );

    private static final String _block18 = "\n";

    private static final byte[] _block18Bytes = _getBytes( _block18 );

    private static final String _block19 = "\n";

    private static final byte[] _block19Bytes = _getBytes( _block19 );

    private static final String _block20 = "\n\n";

    private static final byte[] _block20Bytes = _getBytes( _block20 );

    private static final String _block21 = "\n\n\n";

    private static final byte[] _block21Bytes = _getBytes( _block21 );

    private static final String _block22 = "\n";

    private static final byte[] _block22Bytes = _getBytes( _block22 );

    private static final String _block23 = "\n";

    private static final byte[] _block23Bytes = _getBytes( _block23 );

    private static final String _block24 = "\n";

    private static final byte[] _block24Bytes = _getBytes( _block24 );

    private static final String _block25 = "\n";

    private static final byte[] _block25Bytes = _getBytes( _block25 );

    private static final String _block26 = "\n";

    private static final byte[] _block26Bytes = _getBytes( _block26 );

    private static final String _block27 = "\n";

    private static final byte[] _block27Bytes = _getBytes( _block27 );

    private static final String _block28 = "\n";

    private static final byte[] _block28Bytes = _getBytes( _block28 );

    private static final String _block29 = "\n";

    private static final byte[] _block29Bytes = _getBytes( _block29 );

    private static final String _block30 = "\n\n";

    private static final byte[] _block30Bytes = _getBytes( _block30 );

    private static final String _block31 = "\n\n";

    private static final byte[] _block31Bytes = _getBytes( _block31 );

    private static final String _block32 = "\n\n\n";

    private static final byte[] _block32Bytes = _getBytes( _block32 );

    /**
     * _block33 to _block35 open the outer html element; _block34 adds dir="RTL" only for bidi
     * locales.
     */
    private static final String _block33 = "\n<html ";

    private static final byte[] _block33Bytes = _getBytes( _block33 );

    private static final String _block34 = " dir=\"RTL\" ";

    private static final byte[] _block34Bytes = _getBytes( _block34 );

    private static final String _block35 = ">\n";

    private static final byte[] _block35Bytes = _getBytes( _block35 );

    private static final String _block36 = "\n";

    private static final byte[] _block36Bytes = _getBytes( _block36 );

    private static final String _block37 = "\n";

    private static final byte[] _block37Bytes = _getBytes( _block37 );

    private static final String _block38 = "\n\n";

    private static final byte[] _block38Bytes = _getBytes( _block38 );

    private static final String _block39 = "\n";

    private static final byte[] _block39Bytes = _getBytes( _block39 );

    private static final String _block40 = "\n";

    private static final byte[] _block40Bytes = _getBytes( _block40 );

    /**
     * HTML comment written with the header fragments; it renders nothing in the page.
     */
    private static final String _block41 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";

    private static final byte[] _block41Bytes = _getBytes( _block41 );

    private static final String _block42 = "\n";

    private static final byte[] _block42Bytes = _getBytes( _block42 );

    private static final String _block43 = "\n";

    private static final byte[] _block43Bytes = _getBytes( _block43 );

    private static final String _block44 = "\n";

    private static final byte[] _block44Bytes = _getBytes( _block44 );

    private static final String _block45 = "\n";

    private static final byte[] _block45Bytes = _getBytes( _block45 );

    private static final String _block46 = "\n";

    private static final byte[] _block46Bytes = _getBytes( _block46 );

    private static final String _block47 = "\n";

    private static final byte[] _block47Bytes = _getBytes( _block47 );

    private static final String _block48 = "\n";

    private static final byte[] _block48Bytes = _getBytes( _block48 );

    private static final String _block49 = "\n";

    private static final byte[] _block49Bytes = _getBytes( _block49 );

    private static final String _block50 = "\n";

    private static final byte[] _block50Bytes = _getBytes( _block50 );

    private static final String _block51 = "\n";

    private static final byte[] _block51Bytes = _getBytes( _block51 );

    private static final String _block52 = "\n";

    private static final byte[] _block52Bytes = _getBytes( _block52 );

    private static final String _block53 = "\n";

    private static final byte[] _block53Bytes = _getBytes( _block53 );

    private static final String _block54 = "\n";

    private static final byte[] _block54Bytes = _getBytes( _block54 );

    private static final String _block55 = "\n";

    private static final byte[] _block55Bytes = _getBytes( _block55 );

    /**
     * Loads the shared tools script include ahead of the popup script.
     */
    private static final String _block56 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

    private static final byte[] _block56Bytes = _getBytes( _block56 );

    private static final String _block57 = "\n";

    private static final byte[] _block57Bytes = _getBytes( _block57 );

    private static final String _block58 = "\n";

    private static final byte[] _block58Bytes = _getBytes( _block58 );

    /**
     * Starts the show(obj) tooltip script. The GB18030 style string, if any, is printed right
     * after this fragment, inside the opening td tag.
     */
    private static final String _block59 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

    private static final byte[] _block59Bytes = _getBytes( _block59 );

    /**
     * Finishes show(obj). The selected option's text is shown in a popup whose width comes from a
     * first, hidden show that measures scrollWidth. A selectedIndex of -1 leaves the popup without
     * text.
     */
    private static final String _block60 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte[] _block60Bytes = _getBytes( _block60 );

    /**
     * Second html opening, for the header document; _block62 is its optional RTL attribute.
     */
    private static final String _block61 = "\n\n<html ";

    private static final byte[] _block61Bytes = _getBytes( _block61 );

    private static final String _block62 = " dir=\"RTL\" ";

    private static final byte[] _block62Bytes = _getBytes( _block62 );

    private static final String _block63 = ">\n<head>\n<title>";

    private static final byte[] _block63Bytes = _getBytes( _block63 );

    /**
     * Head links, then the meta tag whose charset value is printed right after this fragment.
     */
    private static final String _block64 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte[] _block64Bytes = _getBytes( _block64 );

    private static final String _block65 = "\">\n\n";

    private static final byte[] _block65Bytes = _getBytes( _block65 );

    private static final String _block66 = "\n<script src=\"/js/tools.js\"></script>\n\n";

    private static final byte[] _block66Bytes = _getBytes( _block66 );

    private static final String _block67 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    private static final byte[] _block67Bytes = _getBytes( _block67 );

    private static final String _block68 = "\n\n";

    private static final byte[] _block68Bytes = _getBytes( _block68 );

    private static final String _block69 = "\n\n";

    private static final byte[] _block69Bytes = _getBytes( _block69 );

    private static final String _block70 = "\n\n";

    private static final byte[] _block70Bytes = _getBytes( _block70 );

    /**
     * _block71 to _block80 form the session keep-alive script. They are joined with the warning
     * delay in milliseconds and the timeout message printed between them.
     */
    private static final String _block71 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[] _block71Bytes = _getBytes( _block71 );

    private static final String _block72 = ")\n        {\n            if (window.confirm(\"";

    private static final byte[] _block72Bytes = _getBytes( _block72 );

    private static final String _block73 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _block73Bytes = _getBytes( _block73 );

    private static final String _block74 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _block74Bytes = _getBytes( _block74 );

    /**
     * The "-timeSinceLastPost" here follows the printed delay, so the next check is scheduled for
     * the time left until the warning point. Example: a delay of 1500000 and 600000 since the last
     * post reschedules 900000 later.
     */
    private static final String _block75 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[] _block75Bytes = _getBytes( _block75 );

    /**
     * For browsers without IE4, a small popup window hosts the confirm prompt, submits
     * reset_session_form and reschedules the check in the opener.
     */
    private static final String _block76 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte[] _block76Bytes = _getBytes( _block76 );

    private static final String _block77 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _block77Bytes = _getBytes( _block77 );

    private static final String _block78 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _block78Bytes = _getBytes( _block78 );

    /**
     * Chooses the IE4 hidden-iframe form or the popup variant, and starts the first timer with the
     * same printed delay.
     */
    private static final String _block79 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _block79Bytes = _getBytes( _block79 );

    private static final String _block80 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _block80Bytes = _getBytes( _block80 );

    private static final String _block81 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

    private static final byte[] _block81Bytes = _getBytes( _block81 );

    /**
     * Closes the head and opens the body, whose onload calls doInitialStuff.
     */
    private static final String _block82 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

    private static final byte[] _block82Bytes = _getBytes( _block82 );

    /**
     * Opens contentDiv and declares the bookmark variables that _block84 to _block87 fill for
     * addable or bookmarkable pages.
     */
    private static final String _block83 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

    private static final byte[] _block83Bytes = _getBytes( _block83 );

    private static final String _block84 = "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte[] _block84Bytes = _getBytes( _block84 );

    /**
     * Walks three nested frames and calls addLink only when each frame and
     * LastVisitedModule.instance exist. The page id and the escaped link are printed between these
     * fragments.
     */
    private static final String _block85 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte[] _block85Bytes = _getBytes( _block85 );

    private static final String _block86 = "', '";

    private static final byte[] _block86Bytes = _getBytes( _block86 );

    private static final String _block87 = "');\n           }\n        }\n    }\n";

    private static final byte[] _block87Bytes = _getBytes( _block87 );

    /**
     * Places the breadcrumb markup, printed after this fragment, into the parent's
     * path_of_active_page element when that element exists.
     */
    private static final String _block88 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte[] _block88Bytes = _getBytes( _block88 );

    private static final String _block89 = "\";\n    }\n}\n\n</script>\n\n";

    private static final byte[] _block89Bytes = _getBytes( _block89 );

    /**
     * The smartrenderer object carries the two localized messages printed between _block90 and
     * _block92.
     */
    private static final String _block90 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

    private static final byte[] _block90Bytes = _getBytes( _block90 );

    private static final String _block91 = "\";\n  this.ITEM_MODIFIED_JS = \"";

    private static final byte[] _block91Bytes = _getBytes( _block91 );

    private static final String _block92 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

    private static final byte[] _block92Bytes = _getBytes( _block92 );

    /**
     * ignoreLengthCheck receives the ja_JP default-locale flag printed right after this fragment.
     */
    private static final String _block93 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

    private static final byte[] _block93Bytes = _getBytes( _block93 );

    private static final String _block94 = ";\n\n</script>\n";

    private static final byte[] _block94Bytes = _getBytes( _block94 );

    private static final String _block95 = "\n\n";

    private static final byte[] _block95Bytes = _getBytes( _block95 );

    private static final String _block96 = "\n\n";

    private static final byte[] _block96Bytes = _getBytes( _block96 );

    private static final String _block97 = "\n\n\n\n\n\n\n\n";

    private static final byte[] _block97Bytes = _getBytes( _block97 );

    private static final String _block98 = "\n";

    private static final byte[] _block98Bytes = _getBytes( _block98 );

    private static final String _block99 = "\n\n";

    private static final byte[] _block99Bytes = _getBytes( _block99 );

    private static final String _block100 = "\n";

    private static final byte[] _block100Bytes = _getBytes( _block100 );

    private static final String _block101 = "\n";

    private static final byte[] _block101Bytes = _getBytes( _block101 );

    private static final String _block102 = "\n";

    private static final byte[] _block102Bytes = _getBytes( _block102 );

    /**
     * Marks the start of the footer in the page source.
     */
    private static final String _block103 = "\n\n\n<!-- start footer -->\n\n";

    private static final byte[] _block103Bytes = _getBytes( _block103 );

    /**
     * Starts the footer timing script. sPerformance gets the client time since initialTime, and
     * the server-time line printed next is appended to it.
     */
    private static final String _block104 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

    private static final byte[] _block104Bytes = _getBytes( _block104 );

    private static final String _block105 = "\n// alert(sPerformance);\n</script>\n\n";

    private static final byte[] _block105Bytes = _getBytes( _block105 );

    /**
     * Closes body and html; the fragments after it contain only line breaks.
     */
    private static final String _block106 = "\n\n</body>\n</html>\n";

    private static final byte[] _block106Bytes = _getBytes( _block106 );

    private static final String _block107 = "\n";

    private static final byte[] _block107Bytes = _getBytes( _block107 );

    private static final String _block108 = "\n";

    private static final byte[] _block108Bytes = _getBytes( _block108 );

    private static final String _block109 = "\n";

    private static final byte[] _block109Bytes = _getBytes( _block109 );

    private static final String _block110 = "\n";

    private static final byte[] _block110Bytes = _getBytes( _block110 );

    private static final String _block111 = "\n";

    private static final byte[] _block111Bytes = _getBytes( _block111 );

    private static final String _block112 = "\n";

    private static final byte[] _block112Bytes = _getBytes( _block112 );

    private static final String _block113 = "\n";

    private static final byte[] _block113Bytes = _getBytes( _block113 );

    private static final String _block114 = "\n";

    private static final byte[] _block114Bytes = _getBytes( _block114 );

    private static final String _block115 = "\n";

    private static final byte[] _block115Bytes = _getBytes( _block115 );

    private static final String _block116 = "\n";

    private static final byte[] _block116Bytes = _getBytes( _block116 );

    private static final String _block117 = "\n";

    private static final byte[] _block117Bytes = _getBytes( _block117 );

    private static final String _block118 = "\n\n";

    private static final byte[] _block118Bytes = _getBytes( _block118 );

    private static final String _block119 = "\n";

    private static final byte[] _block119Bytes = _getBytes( _block119 );

    private static final String _block120 = "\n";

    private static final byte[] _block120Bytes = _getBytes( _block120 );

    private static final String _block121 = "\n";

    private static final byte[] _block121Bytes = _getBytes( _block121 );

    private static final String _block122 = "\n";

    private static final byte[] _block122Bytes = _getBytes( _block122 );

}
