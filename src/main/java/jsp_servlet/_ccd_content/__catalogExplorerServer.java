/*
 * Serves a small page meant for a frame, which hands catalog explorer JavaScript to the parent
 * window. It gets or creates the session context, sends a user whose security context is not valid
 * to the login page and a user without view access to the no-privilege page. Otherwise it writes a
 * script that looks up the parent's CatalogExplorer entry for the requested id and runs code from
 * a factory chosen by catalog type. Fixed page text is kept as string and byte pairs written
 * through writeText, which uses the cached bytes only while the response encoding stays
 * compatible. A performance log and a thread registration wrap the rendering, and a finally block
 * ends the log, commits or rolls back the database context and unregisters the thread. Errors turn
 * into a script that moves the top window to a static error page, and a forward requested on the
 * GUI context runs after the body is built.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.view.CatalogExplorerServerFactory;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

public final class __catalogExplorerServer
    extends    weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Page key from ResourceList that identifies this page in every ctx lookup below: the page
     * URL, the page id used for the view permission, the Austin-only flag and the current submenu.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CATALOG_EXPLORER_SERVER;

    static private Logger logger = Logger.getLogger("jsp.catalogExplorerServer");

    /**
     * Reports whether the servlet must be rebuilt: it asks the servlet context, cast to a stale
     * checker, about the page and its two included login files in turn and returns true at the
     * first stale one. It returns false only when all three are current.
     */
    public boolean _isStale()
    {
        ServletContext servletContext = (ServletContext) null;
        long lastModifiedTime = 0;

        weblogic.servlet.jsp.StaleChecker _jspSC_stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

        if (_jspSC_stale.isResourceStale("/ccd_content/catalogExplorerServer.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (_jspSC_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (_jspSC_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Same three checks as _isStale, but with the checker passed in, so a caller can test
     * freshness without an instance of this class.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _jspSC_stale)
    {
        ServletContext servletContext = (ServletContext) null;
        long lastModifiedTime = 0;

        if (_jspSC_stale.isResourceStale("/ccd_content/catalogExplorerServer.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (_jspSC_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (_jspSC_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Writes one fixed block either as its cached encoded bytes or as text. The byte path is taken
     * only when every block encoded without error (encodedBytesOk) and the response encoding still
     * matches the one the bytes were built in; otherwise the string is printed and the writer does
     * its own encoding.
     */
    private static void writeText(javax.servlet.ServletResponse response,
                                  JspWriter out, String text, byte[] cachedBytes)
        throws java.io.IOException
    {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(cachedBytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Cleared by getBytes when the encoding is not supported, which turns off the byte path for
     * all blocks at once. It is declared above the block fields, and static fields initialise in
     * text order, so this true is set before any getBytes call can clear it.
     */
    private static boolean encodedBytesOk = true;  // cached bytes are good
    /**
     * Encoding in which every blockNBytes array is built, and one of the names hasEncodingChanged
     * accepts as unchanged.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Returns false when the response encoding is ISO-8859-1, Cp1252, ISO8859_1 or ASCII, and true
     * for anything else. For example "UTF-8" gives true, so writeText prints the string. A null
     * encoding also gives true, because equals is called on the literals and each one returns
     * false for null.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse aResponse)
    {
        String newEncoding = aResponse.getCharacterEncoding();
        if(!"ISO-8859-1".equals(newEncoding) && !"Cp1252".equals(newEncoding) &&
           !originalEncoding.equals(newEncoding) && !"ASCII".equals(newEncoding))
        {
          if (originalEncoding.equals(newEncoding))
              return false;
          else
              return true;
        }
        return false;
    }

    /**
     * Encodes a block once, at class load. An unsupported encoding leaves null and clears
     * encodedBytesOk, so writeText never reaches a null array through the byte path.
     */
    private static byte[] getBytes( String text )
    {
        byte[] bytes = null;
        try
        {
            bytes = text.getBytes(originalEncoding);
        }
        catch(java.io.UnsupportedEncodingException uee)
        {
            encodedBytesOk = false;
        }
        return bytes;   // null on an exception indicates that the bytes should not be used
    }

    // Escapes a value for use inside a quoted JavaScript string within a script block
    private static String escapeJs( String value )
    {
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // Character.isLetterOrDigit accepts non-ASCII letters and digits too, so those pass
            // through unescaped.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ' ')
            {
                escaped.append(c);
            }
            else
            {
                String hex = Integer.toHexString(c);
                escaped.append("\\u");
                // A char is 16 bits, so the hex string has one to four digits and the padding
                // always brings it to exactly four.
                for (int j = hex.length(); j < 4; j++)
                    escaped.append('0');
                escaped.append(hex);
            }
        }
        return escaped.toString();
    }

    /**
     * Each blockN is a fixed piece of page text and blockNBytes the same text encoded once in
     * originalEncoding. They are written in number order by _jspService, and the runs of newlines
     * keep the output layout of the page source.
     */
    private static final String block0 = "\n\n";
    private static final byte[]  block0Bytes = getBytes( block0 );

    private static final String block1 = "\n";
    private static final byte[]  block1Bytes = getBytes( block1 );

    private static final String block2 = "\n";
    private static final byte[]  block2Bytes = getBytes( block2 );

    private static final String block3 = "\n";
    private static final byte[]  block3Bytes = getBytes( block3 );

    private static final String block4 = "\n";
    private static final byte[]  block4Bytes = getBytes( block4 );

    private static final String block5 = "\n";
    private static final byte[]  block5Bytes = getBytes( block5 );

    private static final String block6 = "\n";
    private static final byte[]  block6Bytes = getBytes( block6 );

    private static final String block7 = "\n";
    private static final byte[]  block7Bytes = getBytes( block7 );

    private static final String block8 = "\n";
    private static final byte[]  block8Bytes = getBytes( block8 );

    private static final String block9 = "\n";
    private static final byte[]  block9Bytes = getBytes( block9 );

    private static final String block10 = "\n";
    private static final byte[]  block10Bytes = getBytes( block10 );

    private static final String block11 = "\n";
    private static final byte[]  block11Bytes = getBytes( block11 );

    private static final String block12 = "\n";
    private static final byte[]  block12Bytes = getBytes( block12 );

    private static final String block13 = "\n";
    private static final byte[]  block13Bytes = getBytes( block13 );

    private static final String block14 = "\n";
    private static final byte[]  block14Bytes = getBytes( block14 );

    private static final String block15 = "\n";
    private static final byte[]  block15Bytes = getBytes( block15 );

    private static final String block16 = "\n";
    private static final byte[]  block16Bytes = getBytes( block16 );

    private static final String block17 = "\n";
    private static final byte[]  block17Bytes = getBytes( block17 );

    private static final String block18 = "\n";
    private static final byte[]  block18Bytes = getBytes( block18 );

    private static final String block19 = "\n";
    private static final byte[]  block19Bytes = getBytes( block19 );

    private static final String block20 = "\n";
    private static final byte[]  block20Bytes = getBytes( block20 );

    private static final String block21 = "\n";
    private static final byte[]  block21Bytes = getBytes( block21 );

    private static final String block22 = "\n";
    private static final byte[]  block22Bytes = getBytes( block22 );

    private static final String block23 = "\n";
    private static final byte[]  block23Bytes = getBytes( block23 );

    private static final String block24 = "\n";
    private static final byte[]  block24Bytes = getBytes( block24 );

    private static final String block25 = "\n\n";
    private static final byte[]  block25Bytes = getBytes( block25 );

    private static final String block26 = "\n";
    private static final byte[]  block26Bytes = getBytes( block26 );

    private static final String block27 = "\n\n";
    private static final byte[]  block27Bytes = getBytes( block27 );

    private static final String block28 = "\n";
    private static final byte[]  block28Bytes = getBytes( block28 );

    private static final String block29 = "\n";
    private static final byte[]  block29Bytes = getBytes( block29 );

    private static final String block30 = "\n";
    private static final byte[]  block30Bytes = getBytes( block30 );

    private static final String block31 = "\n";
    private static final byte[]  block31Bytes = getBytes( block31 );

    private static final String block32 = "\n";
    private static final byte[]  block32Bytes = getBytes( block32 );

    private static final String block33 = "\n";
    private static final byte[]  block33Bytes = getBytes( block33 );

    private static final String block34 = "\n";
    private static final byte[]  block34Bytes = getBytes( block34 );

    private static final String block35 = "\n";
    private static final byte[]  block35Bytes = getBytes( block35 );

    private static final String block36 = "\n\n";
    private static final byte[]  block36Bytes = getBytes( block36 );

    private static final String block37 = "\n\n";
    private static final byte[]  block37Bytes = getBytes( block37 );

    private static final String block38 = "\n\n\n";
    private static final byte[]  block38Bytes = getBytes( block38 );

    /**
     * Blocks 39 to 41 build the opening html tag, with block40 adding the right-to-left attribute
     * only for bidi locales.
     */
    private static final String block39 = "\n<html ";
    private static final byte[]  block39Bytes = getBytes( block39 );

    private static final String block40 = " dir=\"RTL\" ";
    private static final byte[]  block40Bytes = getBytes( block40 );

    private static final String block41 = ">\n";
    private static final byte[]  block41Bytes = getBytes( block41 );

    private static final String block42 = "\n";
    private static final byte[]  block42Bytes = getBytes( block42 );

    private static final String block43 = "\n";
    private static final byte[]  block43Bytes = getBytes( block43 );

    private static final String block44 = "\n\n";
    private static final byte[]  block44Bytes = getBytes( block44 );

    private static final String block45 = "\n";
    private static final byte[]  block45Bytes = getBytes( block45 );

    private static final String block46 = "\n\n";
    private static final byte[]  block46Bytes = getBytes( block46 );

    /**
     * Starts the document and the body tag, and the text in it goes out as written. The onload
     * attribute chosen in _jspService is printed between this block and block48.
     */
    private static final String block47 = "\n\n<html>\n  // onload, clear iframe so that IE progress bar doesn't get stuck forever\n  <body ";
    private static final byte[]  block47Bytes = getBytes( block47 );

    private static final String block48 = ">\n";
    private static final byte[]  block48Bytes = getBytes( block48 );

    private static final String block49 = "\n\n<script src=\"/js/includefiles/js/utils_js_include.jsp\" ></script>\n    <script src=\"/js/modules/utils.js\"></script>\n";
    private static final byte[]  block49Bytes = getBytes( block49 );

    private static final String block50 = "\n\n    <script>\n\n    ";
    private static final byte[]  block50Bytes = getBytes( block50 );

    /**
     * Blocks 51 to 55 form the script: main() looks up the parent's CatalogExplorer entry by the
     * escaped id printed after this block. Code from the factory goes into the try, a repaint is
     * added for db catalogs, the explorer is always unlocked in finally, and a missing entry shows
     * an alert with a localised message.
     */
    private static final String block51 = "\n    function main()\n    {\n        setLastPostTime();\n        var ctgExplorer = window.parent.CatalogExplorer['";
    private static final byte[]  block51Bytes = getBytes( block51 );

    private static final String block52 = "'];\n        if(ctgExplorer != null)\n        {\n            try\n            {\n               ";
    private static final byte[]  block52Bytes = getBytes( block52 );

    private static final String block53 = "\n               ctgExplorer.repaint();\n               ";
    private static final byte[]  block53Bytes = getBytes( block53 );

    private static final String block54 = "\n\n            }\n            finally\n            {\n                ctgExplorer.unlock();\n            }\n        }\n        else\n        {\n            alert( \"";
    private static final byte[]  block54Bytes = getBytes( block54 );

    private static final String block55 = "\" );\n        }\n    }\n    main();\n\n    </script>\n  </body>\n</html>\n\n";
    private static final byte[]  block55Bytes = getBytes( block55 );

    private static final String block56 = "\n";
    private static final byte[]  block56Bytes = getBytes( block56 );

    private static final String block57 = "\n";
    private static final byte[]  block57Bytes = getBytes( block57 );

    private static final String block58 = "\n";
    private static final byte[]  block58Bytes = getBytes( block58 );

    private static final String block59 = "\n";
    private static final byte[]  block59Bytes = getBytes( block59 );

    private static final String block60 = "\n";
    private static final byte[]  block60Bytes = getBytes( block60 );

    private static final String block61 = "\n";
    private static final byte[]  block61Bytes = getBytes( block61 );

    private static final String block62 = "\n";
    private static final byte[]  block62Bytes = getBytes( block62 );

    private static final String block63 = "\n";
    private static final byte[]  block63Bytes = getBytes( block63 );

    private static final String block64 = "\n";
    private static final byte[]  block64Bytes = getBytes( block64 );

    private static final String block65 = "\n\n";
    private static final byte[]  block65Bytes = getBytes( block65 );

    private static final String block66 = "\n";
    private static final byte[]  block66Bytes = getBytes( block66 );

    private static final String block67 = "\n";
    private static final byte[]  block67Bytes = getBytes( block67 );

    private static final String block68 = "\n";
    private static final byte[]  block68Bytes = getBytes( block68 );

    private static final String block69 = "\n\n";
    private static final byte[]  block69Bytes = getBytes( block69 );

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        javax.servlet.jsp.JspFactory __jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        // The page context has a session, an 8192-char buffer and auto flush. The buffer is what
        // lets out.clear() and the forwards below drop what has been written so far.
        javax.servlet.jsp.PageContext pageContext = __jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;

        // getSession(true) creates a session when there is none, so the attribute lookups below
        // always have a session.
        HttpSession session = request.getSession(true);

        try
        {
            writeText(response, out, block0, block0Bytes);

            writeText(response, out, block1, block1Bytes);
            writeText(response, out, block2, block2Bytes);
            writeText(response, out, block3, block3Bytes);
            writeText(response, out, block4, block4Bytes);
            writeText(response, out, block5, block5Bytes);
            writeText(response, out, block6, block6Bytes);
            writeText(response, out, block7, block7Bytes);
            writeText(response, out, block8, block8Bytes);
            writeText(response, out, block9, block9Bytes);
            writeText(response, out, block10, block10Bytes);
            writeText(response, out, block11, block11Bytes);
            writeText(response, out, block12, block12Bytes);
            writeText(response, out, block13, block13Bytes);
            writeText(response, out, block14, block14Bytes);
            writeText(response, out, block15, block15Bytes);
            writeText(response, out, block16, block16Bytes);
            writeText(response, out, block17, block17Bytes);
            writeText(response, out, block18, block18Bytes);
            writeText(response, out, block19, block19Bytes);
            writeText(response, out, block20, block20Bytes);
            writeText(response, out, block21, block21Bytes);
            writeText(response, out, block22, block22Bytes);
            writeText(response, out, block23, block23Bytes);
            writeText(response, out, block24, block24Bytes);
            writeText(response, out, block25, block25Bytes);
            writeText(response, out, block26, block26Bytes);
            writeText(response, out, block27, block27Bytes);
            writeText(response, out, block28, block28Bytes);
            writeText(response, out, block29, block29Bytes);
            writeText(response, out, block30, block30Bytes);
            writeText(response, out, block31, block31Bytes);
            writeText(response, out, block32, block32Bytes);
            writeText(response, out, block33, block33Bytes);
            writeText(response, out, block34, block34Bytes);
            writeText(response, out, block35, block35Bytes);
            writeText(response, out, block36, block36Bytes);
            // Response headers are set here, after only a few newline blocks, while that output
            // can still sit in the buffer and the headers can still be applied.
            com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML( response ); 
            writeText(response, out, block37, block37Bytes);
            writeText(response, out, block38, block38Bytes);

    Object __austinBean = null;
    
    // The first read is unsynchronized for speed. The read is repeated under the session lock so
    // that two concurrent first requests cannot each create and store their own context.
    AustinContext ctx = (AustinContext)session.getAttribute("ctx");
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
    }

            writeText(response, out, block39, block39Bytes);
 // For a bidi region locale the html tag gets dir="RTL", so the page lays out right to left.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            writeText(response, out, block40, block40Bytes);
 } 
            writeText(response, out, block41, block41Bytes);
   
    // All request parameters below are read through this wrapper and not through the raw request.
    HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
    boolean __showProfile = true;

    // Re-initialize the context from the request when an automatic login is requested
    String trigoAutoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);
    if (null != trigoAutoLogin)
        ctx.initializeContextFromRequest(fuzaoRequest);

    if (!ctx.getSecurityContext().isValid())
    {   
        String __tmpForward=null;
        // The original URI and query string are kept as the forward target only for the secure
        // invoker page or an automatic login. Otherwise null is stored, which replaces any earlier
        // target.
        if (subMenu ==  ResourceList.PAGE_OBJ_SECURE_INVOKER ||
            null != trigoAutoLogin)
        {
            __tmpForward = new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
        }

        ctx.getGUIContext().setJSPForwardURL(__tmpForward);

            writeText(response, out, block42, block42Bytes);
  
            // Buffered output is dropped so the login page is the whole response. The return skips
            // the inner try, so no thread registration or performance log is started on this path.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    } 
   
    try
    {
        // Registers the page URL for this thread. The call is paired with
        // FuzaoThread.unregisterThread in the finally block below.
        com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        ctx.getPerfLog().reset();
        // The label "Page::" plus the page URL must match the one passed to end() in the finally
        // block, so the log closes the same entry.
        ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
        boolean invalid = false;

        // The page is invalid only when it is none of the listed exempt pages and the user lacks
        // the action "<page id>__view". For example a page id of X needs access to the action id
        // looked up for "X__view".
        if( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
            (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT ) &&
            (!ctx.getSecurityContext().hasAccess( com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId( new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString() ) ) ) &&
             subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
             subMenu != ResourceList.PAGE_OBJ_RENDERER &&
             subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
             subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
            invalid = true;

        boolean invalidAustinOnly = false;

        // Austin only?
        if(ctx.getPageAustinOnlyFlag(subMenu)
           && !ctx.isAustin())
            invalidAustinOnly = true;

        // Pages whose id starts with "HELP_" are never marked invalid. An invalid page is
        // forwarded to the no-privilege page instead of being rendered.
        if((invalid || invalidAustinOnly)&&(ctx.getPageId(subMenu).indexOf("HELP_")!=0))
        {
            ctx.setValid(false);
            out.clear();
            // Forwarding here returns from inside the inner try, so its finally still cleans up
            // the database context, closes the performance log and unregisters the thread.
            pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
            return;
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        ctx.getCompanyId();
            writeText(response, out, block44, block44Bytes);
            writeText(response, out, block45, block45Bytes);
            writeText(response, out, block46, block46Bytes);
     
            String ctgExplorerId = fuzaoRequest.getParameter("ctgExplorerId");
            String catalogType   = fuzaoRequest.getParameter("catalogType");
            // debug is false unless the parameter parses as true, and it keeps the frame from
            // being cleared on load.
            boolean debug        = StringUtils.checkBoolean(fuzaoRequest.getParameter("debug"), false);
            boolean isDb         = false;
            // isDb decides whether the script repaints the explorer after the factory code runs. A
            // missing catalogType gives false, since equals on the enum value returns false for
            // null.
            if ( CatalogTypeEnum.CATALOG_ENUM.db.equals( catalogType ) )
            {
                isDb = true;
            }
            
            // Outside debug mode the body's onload moves this frame to /blank.html, as soon as the
            // script has run during page load.
            String onLoadClosePage = (!debug) ? "onload=\"window.location.href='/blank.html';\"" : "";
            
            writeText(response, out, block47, block47Bytes);
            out.print( String.valueOf(onLoadClosePage));
            writeText(response, out, block48, block48Bytes);
            writeText(response, out, block49, block49Bytes);
            writeText(response, out, block50, block50Bytes);
            writeText(response, out, block51, block51Bytes);
            // String.valueOf turns a missing ctgExplorerId into the text "null", so the script
            // then looks up the key 'null' and, if nothing is stored under it, shows the not-found
            // alert.
            out.print( escapeJs(String.valueOf(ctgExplorerId)));
            writeText(response, out, block52, block52Bytes);

        // The factory picks a generator by catalog type, and its output lands inside the
        // JavaScript try block opened by block52. It must be written after block52 and before
        // block53 or block54 so the script braces still match.
        CatalogExplorerServerFactory.getCatalogExplorerServerForCatalogType( catalogType, ctx, fuzaoRequest ).genJavaScript(out);

            if ( isDb )
            {
                writeText(response, out, block53, block53Bytes);
            }
            writeText(response, out, block54, block54Bytes);
            // The localised not-found message is printed inside the double-quoted alert argument
            // of block54.
            out.print( String.valueOf(ctx.getMessage( ResourceList.CATALOG_ERROR_CATALOG_EXPLR_NOT_FOUND ).toString()));
            writeText(response, out, block55, block55Bytes);
            writeText(response, out, block56, block56Bytes);
            writeText(response, out, block57, block57Bytes);
            writeText(response, out, block58, block58Bytes);
            writeText(response, out, block59, block59Bytes);
            writeText(response, out, block60, block60Bytes);
            writeText(response, out, block61, block61Bytes);
            writeText(response, out, block62, block62Bytes);
            writeText(response, out, block63, block63Bytes);
            writeText(response, out, block64, block64Bytes);
            writeText(response, out, block65, block65Bytes);
            writeText(response, out, block66, block66Bytes);
    }
    
    catch (Throwable err) { 
        // Just display the error page in a window rather than a frame. 
        String theMessage = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),""); 
        // By default the error response is a script that moves the whole window, not just this
        // frame, to the static error page.
        String toRender = 
            "<script language=\"JavaScript\">\n" +  
            "top.document.location.href = \"" + 
            Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
            theMessage + "\"\n" + 
            "</script>\n"; 
        try  
        { 
            if(!(err instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException", err); 
            // Only when the exception_visible setting is exactly "true" and ctx.isAustin() is true
            // is the redirect replaced with the rendered stack trace.
            if("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) 
            { 
                CharArrayWriter stackTraceBuffer = new CharArrayWriter(1000); 
                PrintWriter stackTraceWriter = new PrintWriter(stackTraceBuffer); 
                err.printStackTrace(stackTraceWriter); 
                toRender = UtilBean.showError(ctx, stackTraceBuffer.toString()); 
                stackTraceWriter.close(); 
            } 
        } 
        catch (Throwable err1) { } 
        finally 
        { 
            out.println(toRender); 
        } 
    } 
    finally 
    { 
        // Clean up the database context and finish the page profile
        try{ 
            // Runs after success, the no-privilege forward or an error alike. It ends the
            // performance entry, dumps the log for a profile id, may offer a profile link and
            // commits; any throwable on the way rolls back instead.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
            ctx.getDBContext().useTransaction();
            int localProfileID = ctx.getPerfLog().dump();
            try  
            { 
           // The profile link is shown only when the session holds a PERF_POPUP entry, and it
           // opens the profile analysis page for the dumped profile id.
           if(( ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && __showProfile) 
                { 
                    String url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(localProfileID).toString(); 
            
                    String javascript = new StringBuffer().append("onClick=\"openTrigoPopupWin('").append( url ).append("'); return false;\"").toString();
            
                    String tmpURL = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", javascript, false, null);
            
                           out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(localProfileID).append(" ready at ").append(tmpURL).toString()));
            
                } 
            } 
            catch (Throwable err) 
            { 
               Logger.getLogger("jsp.footer").error("Could not display popup",err); 
            } 

            ctx.getDBContext().commit();
        } 
        catch (Throwable err) 
        { 
            ctx.getDBContext().rollback();
            err.printStackTrace(); 
           Logger.getLogger("jsp.footer").error("Performance: rollback",err); 
        } 
        finally 
        { 
            // cleanUp runs whether the commit or the rollback path was taken.
            ctx.getDBContext().cleanUp();
        } 
        FuzaoThread.unregisterThread(); 
    } 
    // In case we have an instance where the code from the Java bean set a JSP
    // forward request, execute the forward and leave the processing of this jsp.
    if ((null != ctx) && (null != ctx.getGUIContext()) && (ctx.getGUIContext().isJSPForwardSet()) )
    {
        StringBuffer __forwardParams = new StringBuffer("");
        HashMap __forwardVariables = ctx.getGUIContext().getJSPForwardParams();
        if ((null != __forwardVariables) && (__forwardVariables.size() > 0))
        {
            int __paramCount = 0;
            Iterator entries = __forwardVariables.entrySet().iterator();
            while (entries.hasNext())
            {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                // The first parameter is joined with "?" and the rest with "&". For example {a=1,
                // b=2} gives "?a=1&b=2", in whatever order the HashMap iterates. Keys and values
                // are appended as they are.
                if ( __paramCount == 0 )
                    __forwardParams.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                else
                    __forwardParams.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                __paramCount++;
            }
        }
        // The query text is encoded as UTF-8 and the bytes read back as ISO8859-1, one char per
        // byte. For example "é" becomes the two chars Ã and ©.
        String __tmpForward=new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(__forwardParams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
        // The target is cleared before forwarding so the page reached cannot find it still set and
        // forward again.
        ctx.getGUIContext().setJSPForwardURL(null);  // do not end up in a recursive forward
        out.clear();
        pageContext.forward(__tmpForward);
        return;
    }
    
            writeText(response, out, block67, block67Bytes);
  
            writeText(response, out, block68, block68Bytes);
            writeText(response, out, block69, block69Bytes);
 
    }
    catch (Throwable t){
      // Pops any nested body writers until out is the writer the page started with, then passes
      // the throwable to the page context's exception handler.
      while ((out != null) && (out != _jspx_out)) { out = pageContext.popBody(); }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
