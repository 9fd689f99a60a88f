/*
 * Serves an administration page that prints the last lines of a file under the application's logs
 * directory, or the whole file, inside a pre block. _jspService writes fixed HTML blocks through
 * _writeText and finds or creates the session's context. It sends users without a valid security
 * context to the login page and users without access to the no-privilege page. It then checks the
 * filename parameter and copies the output of a tail or cat process into the page. Once the main
 * try is entered, a finally block closes the perf log, commits or rolls back database work and
 * unregisters the thread; a forward stored in the GUI context is then followed. _staticIsStale and
 * _isStale let the container tell when any of the page's three source files has changed.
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
import com.ibm.ccd.common.util.AustinReader;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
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

//---------------System level jsp: displays the last lines of a log file, or the whole file

public final class __proc_tail extends JspBase implements StaleIndicator {
    /**
     * Page key passed to the context to look up this page's URL, its page id and its Austin-only
     * flag, and compared against the exempt page keys in the access checks of _jspService.
     */
    static int subMenu = ResourceList.PAGE_OBJ_PROC_TAIL;
    final static java.lang.String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/proc_tail.jsp#1 $";
    final static java.lang.String cvsTagName = "$Name:  $";

    /**
     * Declared before every block byte array so it is already true when their initializers call
     * _getBytes, which may set it to false; declared after them, its own initializer would reset
     * it to true.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * HTML comment header that _jspService writes first on every response, ahead of any page
     * markup.
     */
    private static final java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final java.lang.String  _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final java.lang.String  _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final java.lang.String  _wl_block3 ="\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final java.lang.String  _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final java.lang.String  _wl_block5 ="\n\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final java.lang.String  _wl_block6 ="\n\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final java.lang.String  _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final java.lang.String  _wl_block8 ="\n\n\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final java.lang.String  _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final java.lang.String  _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final java.lang.String  _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final java.lang.String  _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final java.lang.String  _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private static final java.lang.String  _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private static final java.lang.String  _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final java.lang.String  _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final java.lang.String  _wl_block17 ="\n\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private static final java.lang.String  _wl_block18 ="\n\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final java.lang.String  _wl_block19 ="\n\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    /**
     * The opening html tag is split over blocks 20, 21 and 22 so that _jspService can insert the
     * dir attribute between them for bidirectional locales.
     */
    private static final java.lang.String  _wl_block20 ="\n<html ";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final java.lang.String  _wl_block21 =" dir=\"RTL\" ";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final java.lang.String  _wl_block22 =">\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final java.lang.String  _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final java.lang.String  _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private static final java.lang.String  _wl_block25 ="\n\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    private static final java.lang.String  _wl_block26 ="\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    /**
     * Adds the tools script includes and opens a nested html, body and pre element; the file
     * contents or messages are printed between this block and block 28, which closes pre and body
     * again.
     */
    private static final java.lang.String  _wl_block27 ="\n<!--i18n_begin by jdoe, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<!--i18n_end                            -->\n<script src=\"/js/tools.js\"></script>\n\n<html>\n<body>\n<pre>\n\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    private static final java.lang.String  _wl_block28 ="\n\n</pre>\n\n</body>\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    private static final java.lang.String  _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    private static final java.lang.String  _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    private static final java.lang.String  _wl_block31 ="\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final java.lang.String  _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final java.lang.String  _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    private static final java.lang.String  _wl_block34 ="\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final java.lang.String  _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private static final java.lang.String  _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final java.lang.String  _wl_block37 ="\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final java.lang.String  _wl_block38 ="\n\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final java.lang.String  _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private static final java.lang.String  _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final java.lang.String  _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final java.lang.String  _wl_block42 ="\n</html>\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    /**
     * Returns true as soon as the StaleChecker reports any of the page source or its two included
     * login files as changed since the timestamp recorded for it; returns false only when all
     * three are current.
     */
    public static boolean _staticIsStale(StaleChecker sci){
        java.lang.Object checkResult = null;
        long lastModified = 0;

        if(sci.isResourceStale("/administration/proc_tail.jsp",lastModified=1191433279000l,"8.1.2.0","America/Los_Angeles"))
            return true;
        else if(sci.isResourceStale("/utils/login.jsp.include",lastModified=1191433314000l,"8.1.2.0","America/Los_Angeles"))
            return true;
        else if(sci.isResourceStale("/utils/login_footer.jsp.include",lastModified=1191433314000l,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Writes one static block, using its pre-encoded ISO8859_1 bytes when those bytes exist and
     * the response encoding is compatible with them, and the String otherwise.
     */
    private static void _writeText(ServletResponse response,JspWriter out, java.lang.String text, final byte[] textBytes) throws IOException {
        // The ByteWriter cast relies on the container's JspWriter implementing that interface; the
        // print branch is taken whenever _getBytes failed or the encoding differs.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
            ((ByteWriter) out).write(textBytes, text);
        else
            out.print(text);
    }

    /**
     * Reports false for the four single-byte encodings whose output matches the pre-encoded
     * blocks, and true for every other value, including a null encoding, because none of the
     * equals checks matches null.
     */
    private static boolean _hasEncodingChanged(final ServletResponse response) {
        final String encoding = response.getCharacterEncoding();
        if (!"ISO-8859-1".equals(encoding) && !"Cp1252".equals(encoding)
            && !"ISO8859_1".equals(encoding) && !"ASCII".equals(encoding)) {
            if ("ISO8859_1".equals(encoding)) {
                return false;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs once per block during class initialization; on a missing charset it returns null and
     * clears the shared flag, so every later _writeText call prints the String and never reads the
     * null array.
     */
    private static byte[] _getBytes(final java.lang.String text) {
        try {
            return text.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (final UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    /**
     * Instance hook the container calls; it relies on the servlet context also being a
     * StaleChecker.
     */
    public boolean _isStale() {
        return _staticIsStale(((StaleChecker)getServletConfig().
                getServletContext()));
    }

    /**
     * Handles each request in a fixed order: static header, context lookup, login check, access
     * check, file output, cleanup in finally, optional forward, closing markup.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
    throws IOException, ServletException {
        // Out setup
        PageContext pageContext = JspFactory.getDefaultFactory()
                .getPageContext(this, request, response, null, true, 8192, true);
        // The page context was created with a session and an 8192-character auto-flushing buffer;
        // the header output stays well under that size, so the response is not yet committed and
        // the later clear-and-forward steps can still work.
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any nested body writers back to this writer before
        // passing the exception on.
        final JspWriter _originalOut = out;
        // Passing true creates a session when none exists, so the context lookup below always has
        // a session to use.
        HttpSession session = request.getSession(true);
        try {

            _writeText(response,out, _wl_block0, _wl_block0Bytes); 
            _writeText(response,out, _wl_block1, _wl_block1Bytes); 
            _writeText(response,out, _wl_block2, _wl_block2Bytes); 
            _writeText(response,out, _wl_block3, _wl_block3Bytes); 
            _writeText(response,out, _wl_block4, _wl_block4Bytes); 
            _writeText(response,out, _wl_block5, _wl_block5Bytes); 
            _writeText(response,out, _wl_block6, _wl_block6Bytes); 
            _writeText(response,out, _wl_block7, _wl_block7Bytes); 
            _writeText(response,out, _wl_block8, _wl_block8Bytes); 
            _writeText(response,out, _wl_block9, _wl_block9Bytes); 
            _writeText(response,out, _wl_block10, _wl_block10Bytes); 
            _writeText(response,out, _wl_block11, _wl_block11Bytes); 
            _writeText(response,out, _wl_block12, _wl_block12Bytes); 
            _writeText(response,out, _wl_block13, _wl_block13Bytes); 
            _writeText(response,out, _wl_block14, _wl_block14Bytes); 
            _writeText(response,out, _wl_block15, _wl_block15Bytes); 
            _writeText(response,out, _wl_block16, _wl_block16Bytes); 
            _writeText(response,out, _wl_block17, _wl_block17Bytes); 

            // Sets the HTML response headers after the header blocks are buffered but before
            // anything is flushed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response,out, _wl_block18, _wl_block18Bytes); 
            _writeText(response,out, _wl_block19, _wl_block19Bytes); 

            AustinContext ctx = null; //The AUSTIN context object

            //ctx (the context object) is stored in a jsp session.
            //If it doesn't exist, create it.
            ctx = (AustinContext) session.getAttribute("ctx");

            // Double-checked creation: the unlocked read covers the usual case, and the second
            // read inside the session lock stops two first requests in one session from each
            // storing their own context and one replacing the other.
            if (ctx == null) {
                //Synchronized block: only one request at a time may
                //create the context for this session.

                synchronized (session) {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null) {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            _writeText(response,out, _wl_block20, _wl_block20Bytes); 
            // For a bidirectional locale this adds dir="RTL" inside the html tag; otherwise the
            // tag closes with no dir attribute.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
                _writeText(response,out, _wl_block21, _wl_block21Bytes); 
            }
            _writeText(response,out, _wl_block22, _wl_block22Bytes); 

            FuzaoRequest fuzaoReq = new FuzaoRequest(request);
            boolean showProfile = true;

            //on login, let the context object read its parameters from the request
            String action = StringUtils.checkString(fuzaoReq.getParameter("trigo_login"), null);
            // The context is reinitialized from the request parameters only when trigo_login gives
            // a non-null value; without it the stored context is used as it is.
            if (null != action) {
                ctx.initializeContextFromRequest(fuzaoReq);
            }

            //make sure the person is logged into AUSTIN, otherwise send them to the
            //login page
            if (!ctx.getSecurityContext().isValid()) {
                String url = null;
                // The current URI and query string are saved as the return target only under this
                // condition; otherwise a null URL is stored, which clears any earlier target.
                if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || action != null )    {
                    StringBuffer forward_url = new StringBuffer();
                    forward_url.append(fuzaoReq.getRequestURI()).append("?")
                               .append(fuzaoReq.getQueryString());
                    url = forward_url.toString();
                }
                ctx.getGUIContext().setJSPForwardURL( url );
                _writeText(response,out, _wl_block23, _wl_block23Bytes); 
                // Discards the buffered page output, which would otherwise be sent along with the
                // login page, and the return stops this page from producing anything further.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }

            //try, catch used to catch SQL or other exceptions
            try {

                //register this page with the current thread
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                //start timing information for this page
                ctx.getPerfLog().reset();
                // Resetting first drops timings from earlier requests on the same context; the
                // finally block ends the entry under the same "Page::" key before dumping it.
                ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

                boolean accessDenied = false;

                //Deny access if the user may not view this page (except for a few
                //always-allowed pages) or if the page is Austin-only.
                if(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {

                        // The permission id is built as the page id plus "__view"; lacking it
                        // denies access, unless this page's key is one of the four exempt page
                        // keys.
                        if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) {
                            if (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                                subMenu !=  ResourceList.PAGE_OBJ_RENDERER &&
                                subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
                                accessDenied = true;
                            }
                        }
                }
                // An Austin-only page is denied to any context that is not Austin, even when the
                // view permission check above passed.
                if (ctx.getPageAustinOnlyFlag(subMenu) == true &&
                    !ctx.isAustin()) {
                        accessDenied = true;
                }

                // If access is denied, invalidate the context and show the no-privilege page
                if (accessDenied && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                    // Page ids starting with "HELP_" (indexOf returns 0) never reach this point.
                    // The context is marked invalid before the forward, and the return still runs
                    // the finally block below, so cleanup and unregistering still happen.
                    ctx.setValid(false);
                    out.clear();
                    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
                    return;
                }

                // Records this page as the current submenu in the GUI context before any page
                // content is written.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                ctx.getCompanyId();

                _writeText(response,out, _wl_block25, _wl_block25Bytes); 
                _writeText(response,out, _wl_block26, _wl_block26Bytes); 
                _writeText(response,out, _wl_block27, _wl_block27Bytes); 

    // Const.TOP is the application root; the logs directory under it is the only place the checks
    // below accept.
    String RootDir = Const.TOP;
    String filename = fuzaoReq.getParameter("filename");
    // True when the requested path has no ".." anywhere in it; this is tested last, after the
    // existence, type, readability and directory checks.
    boolean NoSubDir = -1 == filename.indexOf("..") ? true : false;
    // only files below the logs directory may be shown
    boolean inLogsDir = filename.startsWith(RootDir+File.separator+"logs");
    // When the root already ends with a separator, the first test would look for a doubled one;
    // for example a root "/opt/app/" gives "/opt/app//logs", so the prefix is rebuilt as
    // "/opt/app/logs".
    if(RootDir.endsWith(File.separator))
        inLogsDir = filename.startsWith(RootDir+"logs");
    String num_lines = fuzaoReq.getParameter("num_lines");
    String entire_file = fuzaoReq.getParameter("entire_file");
    File logFile = new File(filename);
    try{
        // The first failing check decides the message shown. For example, with root "/opt/app" a
        // readable "/opt/app/logs/../x.log" passes the exists, file, read and prefix tests and is
        // only refused by the ".." test.
        if (!logFile.exists())
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.FILE_INFO_DOES_NOT_EXIST, new Object[]{filename}).toString()));
        else if (!logFile.isFile())
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.FILE_INFO_LOCATION_SPECIFIED_NOT_FILE, new Object[]{filename}).toString()));
        else if (!logFile.canRead())
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.FILE_INFO_APPLICATION_CANNOT_READ_FILE, new Object[]{filename}).toString()));
        else if (!inLogsDir)
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.FILE_INFO_LOG_FILE_NOT_IN_LOGS_DIRECTORY, new Object[]{filename}).toString()));
        else if (NoSubDir==false)
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.FILE_INFO_NOT_ALLOWING_IN_FILE_PATH, new Object[]{filename}).toString()));
        else{
           // each argument is passed on its own so request values are never split into extra arguments
           String[] command;
           // Only the exact value "false" selects tail with the requested line count; a missing
           // entire_file parameter or any other value falls through to printing the whole file
           // with cat.
           if ("false".equals(entire_file)) {
               command = new String[]{"tail", "-" + num_lines, logFile.getAbsolutePath()};
           } else{
               out.println(ctx.getMessage(ResourceList.FILE_INFO_TAILING_ENTIRE_FILE).toString());
               command = new String[]{"cat", logFile.getAbsolutePath()};
           }
           // Only the process's standard output is read; lines are read until readLine returns
           // null, which happens once that stream closes.
           Process p = Runtime.getRuntime().exec(command);
           AustinReader reader = new AustinReader (p.getInputStream());

           String st;
           // Each line passes through StringUtils.getRidOfLessThan before it goes into the pre
           // block, so the file text is not written into the HTML as it was read.
           while((st = reader.readLine()) != null){
              st = StringUtils.getRidOfLessThan(st);
              out.println(st);
           }
        }
    }catch (Exception e){
        // Any exception from the checks, the process start or reading ends here with a general
        // message, so it never reaches the outer Throwable handler and the closing blocks below
        // are still written.
        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_EXCEPTION_OCCURED).toString()));
    }

                // Closes the pre and body opened by block 27.
                _writeText(response,out, _wl_block28, _wl_block28Bytes); 
                _writeText(response,out, _wl_block29, _wl_block29Bytes); 
                _writeText(response,out, _wl_block30, _wl_block30Bytes); 
                _writeText(response,out, _wl_block31, _wl_block31Bytes); 
                _writeText(response,out, _wl_block32, _wl_block32Bytes); 
                _writeText(response,out, _wl_block33, _wl_block33Bytes); 
                _writeText(response,out, _wl_block34, _wl_block34Bytes); 
                _writeText(response,out, _wl_block35, _wl_block35Bytes); 
                _writeText(response,out, _wl_block36, _wl_block36Bytes); 
                _writeText(response,out, _wl_block37, _wl_block37Bytes); 
                _writeText(response,out, _wl_block38, _wl_block38Bytes); 
                _writeText(response,out, _wl_block39, _wl_block39Bytes); 

            }catch (Throwable t) {

                // Builds a script that sends the top window to the static error page, passing the
                // user's locale setting, or an empty string when checkString gives none.
                String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String errScript = "<script language=\"JavaScript\">\n"
                              + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
                              + "?locale=" + locale
                              + "\"\n"
                              + "</script>\n";
                try {
                    // Only Throwables that are not AustinException are logged here.
                    if (!(t instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                    }

                    // The stack trace replaces the redirect script only when the exception_visible
                    // setting is exactly "true" and the context is Austin; otherwise the user is
                    // just redirected.
                    if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin()) {
                        CharArrayWriter c = new CharArrayWriter(1000);
                        PrintWriter p = new PrintWriter(c);
                        t.printStackTrace(p);
                        errScript = UtilBean.showError(ctx, c.toString());
                        p.close();
                    }

                } catch (Throwable t2) {
                    // ignored; the error script is still written below
                } finally {
                    // Runs even if logging or trace formatting throws, so the client always
                    // receives either the redirect script or the stack trace.
                    out.println(errScript);
                }
            }finally {
                // Runs after a normal finish, a caught Throwable or the no-privilege return. The
                // page's database work is cleaned up first; then the perf timing is ended and
                // dumped inside its own transaction.
                try {
                    //Clean up database connection
                    ctx.getDBContext().cleanUp();

                    //Output performance log information
                    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
                    // dump returns the id of the stored profile, which the popup link below passes
                    // as the profile_id parameter.
                    ctx.getDBContext().useTransaction();
                    int profileId = ctx.getPerfLog().dump();
                    try {
                        // The profile link is shown only when the session holds a PERF_POPUP
                        // value; showProfile is never set to false in this page.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showProfile) {
                            String profileUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                                + "?profile_id=" + profileId;
                            String strHtml = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                                                       "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"",
                                                                        false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + strHtml));
                        }
                    } catch(Throwable t1) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t1);
                    }

                    // Commits the perf dump; any Throwable earlier in this block skips the commit
                    // and rolls back instead.
                    ctx.getDBContext().commit();
                }
                catch (Throwable t4) {
                    // The failure is printed and logged, but not rethrown, so the page keeps going
                    // to the forward check and the closing markup.
                    ctx.getDBContext().rollback();
                    t4.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t4);
                }
                finally {
                    // Releases the database context again whether the commit or the rollback ran.
                    ctx.getDBContext().cleanUp();
                }

                //unregister the page from the current thread
                FuzaoThread.unregisterThread();
            }

            // Forward if one was requested

            if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                // Builds a query string from the stored forward parameters: for example {a=1, b=2}
                // gives "?a=1&b=2", in HashMap iteration order, with names and values appended as
                // they are.
                StringBuffer params=new StringBuffer("");
                HashMap hmParams=ctx.getGUIContext().getJSPForwardParams();
                if(null != hmParams && hmParams.size()>0)
                {
                    Set set=hmParams.entrySet();

                    Iterator it=set.iterator();
                    int num=0;
                    Map.Entry mapEntry;
                    String name,val;
                    while(it.hasNext())
                    {
                        mapEntry=(Map.Entry)it.next();
                        name=(String)mapEntry.getKey();
                        val=(String)mapEntry.getValue();
                        // The first parameter gets "?", every later one "&"; an empty or null map
                        // leaves params empty.
                        if(num == 0) {
                            params.append( "?" +  name + "=" + val + "" );
                        }
                        else {
                            params.append( "&" +  name + "=" + val + "" );
                        }
                        num++;
                    }
                }

                // The UTF-8 bytes of the query string are turned back into a String one byte per
                // character; for example "é" becomes the two characters "Ã©".
                String strUrl=ctx.getGUIContext().getJSPForwardURL()+(new String( params.toString().getBytes("UTF-8") ,"ISO8859-1"));

                // Clearing the stored URL keeps a later request on the same session context from
                // being forwarded again.
                ctx.getGUIContext().setJSPForwardURL(null);

                // Discards the buffered page output so that only the target page is sent.
                out.clear();

                pageContext.forward(strUrl);

                return;
            }

            // Reached only when no forward was set; block 42 closes the outer html element.
            _writeText(response,out, _wl_block40, _wl_block40Bytes); 
            _writeText(response,out, _wl_block41, _wl_block41Bytes); 
            _writeText(response,out, _wl_block42, _wl_block42Bytes); 

        } catch (java.lang.Throwable _wl_ex) {
            // Pops nested body writers until out is the page's original writer again, so the page
            // context handles the exception with the top-level writer.
            for (; out != null && out != _originalOut; out = pageContext.popBody()) {}
            ((PageContextImpl) (Object) pageContext).handlePageException(_wl_ex);
        }

    }
}
