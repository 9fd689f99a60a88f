/*
 * Serves a page where a signed-in user searches generated-catalog files by creation date range and
 * destination spec and sees the matches in a table. _jspService does all of the work in one pass.
 * It loads the session context, sends users without a valid security context to login, checks
 * access, and writes the header scripts. It then writes the search form, the results or both,
 * chosen by the doit parameter, and last the footer. Fixed markup comes from the text array and
 * its pre-encoded copy in textBytes, both filled once in the static blocks.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.enums.gen.FileEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.connectivity.common.FileEntry;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.controls.SpecsCtrl;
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
 * A servlet on the WebLogic JSP base class: the container calls _jspService once per request.
 * Through StaleIndicator the container can also ask, via _isStale, whether the page source or its
 * includes have changed.
 */
public final class __generated_files
    extends JspBase implements StaleIndicator
{

    /**
     * Page id shared by every request. It feeds the permission check, the performance log labels,
     * the menu lookup, the activity log row and the URLs built for this page. Because it is static
     * and not final, a change here affects all later requests.
     */
    static int subMenu = ResourceList.PAGE_OBJ_GENERATED_FILES;
    static final String cvsHeader =
        "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/generated_files.jsp#1 $";
    static final String cvsTagName = "$Name:  $";



    /**
     * Asks the container's StaleChecker about the page source and each of its five included
     * fragments, each against its recorded timestamp. Returns true at the first one reported
     * stale, and false only when none is.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)(getServletConfig().getServletContext());
	    Object f = null; 
	    long lmd = 0; 

	        // The page source is checked first and the shared includes after it. The same six
	        // paths and timestamps appear in _staticIsStale, so the two lists have to be kept
	        // identical.
	        if (sc.isResourceStale("/ccd_connectivity/generated_files.jsp",
                1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/login.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/header.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/menus.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	    // Reached only when every checked resource is current.
	    return false;
	}


    /**
     * Static twin of _isStale. The caller passes the checker in, so no servlet instance or servlet
     * config is needed.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
	    Object f = null; 
	    long lmd = 0; 

	        if (sc.isResourceStale("/ccd_connectivity/generated_files.jsp",
                1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/login.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/header.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/menus.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }

        
	    return false;
	}

    /**
     * Writes one fixed chunk of markup. The pre-encoded bytes go out when encoding succeeded at
     * class load and the response still uses a Latin-1 or ASCII encoding. In every other case the
     * string goes out through the writer, which encodes it for the response.
     */
    private static void write(ServletResponse r,
    			  JspWriter w,
    			  String s,
    			  byte[] b)
    throws IOException
    {
	// Both conditions are needed. When the first one fails, the byte entries may be null, and in
	// that case only the string path can be used.
	if( encodedBytesOk && ! hasEncodingChanged(r) )
	{
	    ((ByteWriter)w).write( b, s );
	}
	else
	{
	    // Fallback path: the JspWriter encodes the characters itself, so the output stays correct
	    // whatever charset the response has.
	    w.print( s );
	}
    }
		  
    /**
     * Returns false only for the four encoding names that match the bytes prepared in textBytes. A
     * null encoding matches none of them, so it counts as changed and leads to the character path.
     */
    private static boolean hasEncodingChanged(ServletResponse r) {
	String s = r.getCharacterEncoding();
	return !"ISO-8859-1".equals( s ) &&
		!"Cp1252".equals( s ) &&
		!"ISO8859_1".equals( s ) &&
		! "ASCII".equals( s ); 
    }
    
    /**
     * Encodes one markup chunk with originalEncoding. It is called only from the static block that
     * fills textBytes.
     */
    private static final byte[] getBytes( String s ) {
	try
	{
	    return s.getBytes(originalEncoding);
	}
	catch( UnsupportedEncodingException e )
	{
	    // A single failure switches every later write to the character path, so a null entry in
	    // textBytes is never handed to the ByteWriter.
	    encodedBytesOk = false;
	    return null;
	}
    }
     
    /**
     * Its initializer comes before the static blocks in the source, so it is set to true before
     * getBytes can clear it. If the two were swapped, a failure would be overwritten back to true.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Fixed markup pieces indexed in output order. Each write call passes text[i] together with
     * textBytes[i].
     */
    private static final String text[] = new String[122];
    /**
     * The same pieces encoded once at class load. Entries are null if encoding fails.
     */
    private static final byte[][] textBytes = new byte[122][];

    /**
     * Handles one request. It checks login, then access, then writes the header, the body and the
     * footer, then commits the performance data. If a forward target was set during the request,
     * it forwards there instead of finishing the page.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
            throws IOException, ServletException {

    getServletConfig().getServletContext();

    // Requests a session, a buffer of 8192 characters and auto-flush. The buffer is what lets
    // out.clear() throw away content already written before a forward.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request,
            response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    // Creates the session if the request has none, so the context lookup below always has a
    // session to use.
    HttpSession session = request.getSession(true);

      // Any Throwable that escapes, including one from a forward, reaches the outer handler at the
      // end, which hands it to the container's error handling.
      try {
        write(response,out,text[0],textBytes[0]);
        write(response,out,text[1],textBytes[1]);
        write(response,out,text[2],textBytes[2]);
        write(response,out,text[3],textBytes[3]);
        write(response,out,text[4],textBytes[4]);
        write(response,out,text[5],textBytes[5]);
        write(response,out,text[6],textBytes[6]);
        write(response,out,text[7],textBytes[7]);
        write(response,out,text[8],textBytes[8]);
        write(response,out,text[9],textBytes[9]);
        write(response,out,text[10],textBytes[10]);
        write(response,out,text[11],textBytes[11]);
        write(response,out,text[12],textBytes[12]);
        write(response,out,text[13],textBytes[13]);
        write(response,out,text[14],textBytes[14]);
        write(response,out,text[15],textBytes[15]);
        write(response,out,text[16],textBytes[16]);
        write(response,out,text[17],textBytes[17]);
        write(response,out,text[18],textBytes[18]);
        write(response,out,text[19],textBytes[19]);
        write(response,out,text[20],textBytes[20]);
        write(response,out,text[21],textBytes[21]);
        write(response,out,text[22],textBytes[22]);
        write(response,out,text[23],textBytes[23]);
        write(response,out,text[24],textBytes[24]);
        write(response,out,text[25],textBytes[25]);
        write(response,out,text[26],textBytes[26]);
        write(response,out,text[27],textBytes[27]);
        // Sets the HTML response headers while the buffer holds only whitespace and the opening
        // comment, so the response is still uncommitted.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        write(response,out,text[28],textBytes[28]);
        write(response,out,text[29],textBytes[29]);

        // The session attribute ctx holds the per-user context. It is created on first use.
        AustinContext context = (AustinContext) session.getAttribute("ctx");
        if (context == null) {
          // Double-checked under the session lock, so concurrent first requests in the same
          // session end up sharing one context instead of replacing each other's.
          synchronized (session) {
            context = (AustinContext) session.getAttribute("ctx");
            if (context == null) {
              context = new AustinContext();
              session.setAttribute("ctx", context);
            }
          }
        }
        write(response,out,text[30],textBytes[30]);
        // For right-to-left locales, dir="RTL" is added to the opening html tag. The same check is
        // made again for the second html tag in the header.
        if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
          write(response,out,text[31],textBytes[31]);
        }
        write(response,out,text[32],textBytes[32]);

        // All request parameters below are read through this wrapper, never through the raw
        // request.
        HttpServletRequest threadReq = new FuzaoRequest(request);
        boolean isPerfPopup = true;
        // A trigo_login parameter makes the context initialize itself from the request before the
        // validity check below.
        String loginParam = StringUtils.checkString(threadReq.getParameter("trigo_login"), null);
        if (null != loginParam) {
          context.initializeContextFromRequest(threadReq);
        }

        // Users without a valid security context are forwarded to the login page, and the rest of
        // the page is never rendered.
        if (!context.getSecurityContext().isValid()) {
          // A return URL made from the request URI and query string is kept only for the
          // secure-invoker page or for login requests. In every other case null is stored, which
          // clears any earlier target.
          String urlSubMenu =
              subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
              null != loginParam ?
                threadReq.getRequestURI() +
                  "?" +
                  threadReq.getQueryString() :
                null; 

          context.getGUIContext().setJSPForwardURL(urlSubMenu);
          write(response,out,text[33],textBytes[33]);
          // Throws away the output buffered so far, so the forward starts on an empty response.
          out.clear();
          pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
          return;
        }

      // The inner try pairs registerJSP with FuzaoThread.unregisterThread in its finally block,
      // and it pairs the performance log begin with its matching end.
      try {
        FuzaoThread.registerJSP ( context.getPageURL( subMenu ) );

        // The performance log is reset at the start of each page, so the dump in the finally block
        // only covers this request.
        context.getPerfLog().reset();
        context.getPerfLog().begin( "Page::" + context.getPageURL(subMenu) );

        // Holds true when this page is not the no-privilege page. sign_out_page likewise holds
        // true when it is not the sign-out page.
        boolean no_privilege_page =
          subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE;

        boolean sign_out_page =
          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT; 

        // Access is denied only when both flags above are true and the security context lacks the
        // action named by the page id plus "__view".
        boolean access_denied =
          no_privilege_page &&
          sign_out_page && 
          !context.getSecurityContext().hasAccess(
              ObjectActionInfo.getObjectActionId( context.getPageId( subMenu ) + "__view" ) );

        // Four pages are never denied by the view-permission check, whatever the result above.
        if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
          access_denied = false;
        }
        if(subMenu == ResourceList.PAGE_OBJ_RENDERER){
          access_denied = false;
        }
        if(subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP){
          access_denied = false;
        }
        if(subMenu == ResourceList.PAGE_OBJ_SIGN_OUT){
          access_denied = false;
        }

        // Applied after the exemptions: a page flagged Austin-only is denied to any context that
        // is not Austin, even one of the exempt pages.
        if ( context.getPageAustinOnlyFlag(subMenu) && !context.isAustin() )
          access_denied = true;

        // A denial marks the context invalid unless the page id begins with "HELP_" (indexOf
        // returns 0). Help pages are rendered even when denied.
        if ( ( access_denied ) &&
             context.getPageId(subMenu).indexOf( "HELP_" ) != 0 )
          context.setValid( false );

        // Stores the current page in the GUI context before any menu or look output is produced.
        context.getGUIContext().setCurrentSubMenu( subMenu );
        
        // Read once here. It is used in the activity log row for Austin contexts.
        int companyId = context.getCompanyId(); 

        write(response,out,text[35],textBytes[35]);
        write(response,out,text[36],textBytes[36]);
        write(response,out,text[37],textBytes[37]);
        write(response,out,text[38],textBytes[38]); 
        write(response,out,text[39],textBytes[39]);
        write(response,out,text[40],textBytes[40]);
        write(response,out,text[41],textBytes[41]);
        write(response,out,text[42],textBytes[42]);
        write(response,out,text[43],textBytes[43]);
        write(response,out,text[44],textBytes[44]);
        write(response,out,text[45],textBytes[45]);
        write(response,out,text[46],textBytes[46]);
        write(response,out,text[47],textBytes[47]);
        write(response,out,text[48],textBytes[48]);
        write(response,out,text[49],textBytes[49]);
        write(response,out,text[50],textBytes[50]);
        write(response,out,text[51],textBytes[51]);
        write(response,out,text[52],textBytes[52]);
        write(response,out,text[53],textBytes[53]);
        write(response,out,text[54],textBytes[54]);
        write(response,out,text[55],textBytes[55]);

          String chineseLocaleNamePrefix = "";

 // When the configuration value GB18030_enabled is "on", a font-family style attribute is placed
 // into the table cell of the select-option popup script. Any other value, or no value at all,
 // leaves the prefix empty.
 if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
            chineseLocaleNamePrefix =
                "style=\"font-family:\u5b8b\u4f53-18030\"";
        }

        write(response,out,text[56],textBytes[56]);
         // Lands inside the "<td nowrap " tag that text[56] opens and text[57] closes.
         out.print(chineseLocaleNamePrefix); 
        write(response,out,text[57],textBytes[57]);

        // Timing starts here, after the login and access checks, and stops in the footer. The
        // figure printed there therefore leaves out the work done before this point.
        AustinTimer timer = new AustinTimer();

        String parameterLocale = threadReq.getParameter("locale");

        // Null, empty and the literal string "null" all leave the locale unchanged.
        if (null != parameterLocale && !parameterLocale.equals("") && !parameterLocale.equals("null") )
        {
            String tmp_country = "";
            String tmp_variant = "";
            String tmp_language = "";

            // Splits on underscores into language, country and variant, in that order. "fr_CA_X"
            // gives Locale("fr","CA","X") and "en" gives Locale("en","",""). Runs of underscores
            // are skipped, so "_US" gives language "US" with an empty country.
            StringTokenizer st =  new StringTokenizer(parameterLocale ,
                                                      "_");
            if(st.hasMoreTokens())
            {
                tmp_language = st.nextToken();
                if(st.hasMoreTokens())
                {
                    tmp_country = st.nextToken();
                    if(st.hasMoreTokens())
                    {
                        tmp_variant = st.nextToken();
                    }
                }
            }

            context.getLocaleContext().setLocale(  new Locale(tmp_language,tmp_country,tmp_variant)) ;
          }

 // Only the lowest bit of the log flag turns on activity logging. A flag of 3 logs a row and a
 // flag of 2 does not.
 if( ( context.getSecurityContext().getLogFlag() & 1 ) == 1 )
        {
          int userId = context.getSecurityContext().getUserId();
          // Austin contexts log the context's company id. All others log the company id of the
          // security context.
          int logCompanyId = context.isAustin() ? companyId : context.getSecurityContext().getCompanyId();
          GenSecLogUseractivityTable.insert(context,
                                            new GenSecLogUseractivity( userId, logCompanyId, subMenu, new Date() ) );
        }

        // The page is recorded before the header output. The Header section of the performance log
        // starts here and closes after the hidden inputs.
        context.getLocalContext().setPage(subMenu);
        context.getPerfLog().begin( "Page::Header::" + context.getPageURL(subMenu) ); 

        // A display_look parameter rebuilds the look here, before the look's stylesheet is printed
        // further down, so the new look already applies to this response.
        if (null != threadReq.getParameter("display_look")) {
          context.getGUIContext().buildLook(threadReq.getParameter("display_look"));
        }

        write(response,out,text[58],textBytes[58]);
        if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
          write(response,out,text[59],textBytes[59]);
        }
        write(response,out,text[60],textBytes[60]);
 // The page title and, next, the charset value are printed into the head section between the fixed
 // markup pieces.
 out.print(Tools.displayTitle(context, subMenu)); 
        write(response,out,text[61],textBytes[61]);
 out.print(Const.CHARSET_VALUE); 
        write(response,out,text[62],textBytes[62]);
 out.print(UtilBean.getHeadFont()); 
        write(response,out,text[63],textBytes[63]);
        write(response,out,text[64],textBytes[64]);
        write(response,out,text[65],textBytes[65]);
 out.print(context.getGUIContext().getLook().getStyleSheet()); 
        write(response,out,text[66],textBytes[66]);
 out.print(UtilBean.getAppFont(context)); 
        write(response,out,text[67],textBytes[67]);

              int secsUntilTimeout = 
                  StringUtils.checkInt( Configuration.getValue(
                                            "max_inactive_interval"),
                                        30 * 60 );
              // the session warning pops up one sixth of the session lifetime before it expires
              int secsPopUpWarning = secsUntilTimeout / 6; 

        write(response,out,text[68],textBytes[68]);
 // The script timers fire this many milliseconds after the last post. With the default of 1800
 // seconds the warning margin is 300 seconds, so the value is (1800 - 300) * 1000 = 1500000.
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[69],textBytes[69]);
 // The confirm dialog text takes the warning margin in whole minutes. The default 300 seconds
 // gives "5", and any remainder below 60 seconds is cut off.
 out.print(context.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
            secsPopUpWarning / 60 +
              "" }) ); 
        write(response,out,text[70],textBytes[70]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[71],textBytes[71]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[72],textBytes[72]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[73],textBytes[73]);
 out.print(context.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
            secsPopUpWarning / 60 +
              "" }) ); 
        write(response,out,text[74],textBytes[74]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[75],textBytes[75]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[76],textBytes[76]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[77],textBytes[77]);
 out.print(( secsUntilTimeout - secsPopUpWarning ) * 1000); 
        write(response,out,text[78],textBytes[78]);
 out.print(UtilBean.getToolbarPos(context)); 
        write(response,out,text[79],textBytes[79]);

          // breadcrumb of the menu path to this page
          StringBuffer path = new StringBuffer(); 
          StringBuffer nodes = new StringBuffer(); 
          // The breadcrumb starts at this page's menu node and climbs the parent chain.
          TopMenu2 menu = context.getMenu(subMenu); 
          IColorScheme colorScheme =
            context.getGUIContext().getColorScheme(menu.getColorSchemeName());

          // Only single quotes are used inside this markup. It is printed later inside a
          // double-quoted script string, so it must not contain double quotes.
          path.append(( "<table cellspacing=0 cellpadding=1 border=0>" ) +( " <tr> " ));

          nodes.append(( "<td valign='middle' nowrap style='font-size:7pt'" ) +( " width='100%'>" ));
          nodes.append(( "<b><font color='#111111'>" ));
          nodes.append(menu.getMainPageName(context));
          nodes.append( "</font></b></td>" );
 // Each pass puts a linked cell and a separator in front of the cells built so far, so the final
 // order runs from the top ancestor down to this page. For a chain where C has parent B and B has
 // parent A, it gives A, separator, B, separator, C.
 while ((menu.getParentMenu() != null)) { 
            menu = menu.getParentMenu();
          // The top ancestor has no parent and is shown by its menu name. Every other ancestor is
          // shown by its main page name.
          String subtitle = null != menu.getParentMenu() ? menu.getMainPageName(context) : menu.getName(); 

            // A new buffer is started and the older cells are appended after it. Prepending this
            // way keeps ancestors ahead of their descendants.
            StringBuffer old_nodes = nodes;
            nodes = new StringBuffer();

            nodes.append( "<td valign='middle' nowrap style='font-size:7pt'>" +( "<a target=rightframe href='" ));
            nodes.append(context.getPageURL(menu.getMainPageId()));
            nodes.append(( "'" ) +( "><b><font color='#111111'>" ));
            nodes.append( subtitle );
            nodes.append( "</font></b></a></td>" );
            nodes.append( "<td valign='middle'>" +( colorScheme.getSeparatorImgTag(context) ) +( "</td>" ));
            nodes.append(  old_nodes );

 } 
          // Closes the row. The finished table is printed further down into the parent window's
          // path element.
          path.append( nodes );
          path.append( "</tr></table>" );

        write(response,out,text[80],textBytes[80]);
 // Adds the page to the last-visited list in the left frame, but only when the page is marked
 // addable or bookmarkable.
 if (context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu)) { 
          String bookmark =
                      "<a class=popupMenu target=rightframe href=\"" +
                                            context.getPageURL(subMenu) +
                                            "\">" +
                          ("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">") +
                          context.getPageTitle(subMenu) +
                          ("</td>") +
                          ("</a>");
            write(response,out,text[81],textBytes[81]);
 out.print(context.getPageId(subMenu)); 
            write(response,out,text[82],textBytes[82]);
 out.print(subMenu); 
            write(response,out,text[83],textBytes[83]);
 // Escaped for JavaScript because it goes inside the single-quoted second argument of addLink.
 out.print(StringUtils.escapeForJS(bookmark)); 
            write(response,out,text[84],textBytes[84]);
 } 
        write(response,out,text[85],textBytes[85]);
 // Printed as a double-quoted script string and assigned to the innerHTML of the parent document's
 // path_of_active_page element, if that element exists.
 out.print(path.toString()); 
        write(response,out,text[86],textBytes[86]);

        // Gives client scripts both the numeric page id and the page id string.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out.println("<input type=hidden name=pageStr value='" + context.getPageId(subMenu) + "'>");
        // Closes the Header section of the performance log and opens the Body section. The Body
        // section closes once the page body is done.
        context.getPerfLog().end( "Page::Header::" + context.getPageURL(subMenu) );
        context.getPerfLog().begin( "Page::Body::" + context.getPageURL(subMenu) );

        // A context marked invalid by the access check gets a privilege warning paragraph in place
        // of the whole page body.
        if (!context.isValid()) {
          out.println(context.getGUIContext().getLook().startParagraph(subMenu,
              context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out.println(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out.println(context.getGUIContext().getLook().endParagraph());
          // Validity is reset right after the warning is shown, so a denial on one page does not
          // carry over to the next request in the session.
          context.setValid(true);
        } else {

        // These script values feed the client-side renderer messages and the isBidiUser and
        // ignoreLengthCheck flags.
        write(response,out,text[87],textBytes[87]);
 out.print(StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 
        write(response,out,text[88],textBytes[88]);
 out.print(StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 
        write(response,out,text[89],textBytes[89]);
 out.print(LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())?"true":"false"); 
        write(response,out,text[90],textBytes[90]);
 // The length-check flag depends only on the server's default locale, not on the user's locale.
 out.print(Const.DEFAULT_LOCALE.equals( "ja_JP" )?"true":"false"); 
        write(response,out,text[91],textBytes[91]);
        write(response,out,text[92],textBytes[92]);

  // doit selects the output. With the default "-1" only the search form is shown. With "display"
  // only the results are shown. With "display_results", which the form's hidden field sends, the
  // form is shown with the results below it.
  String doIt = StringUtils.checkString(threadReq.getParameter("doit"), "-1"); 
          String dateFromStr = StringUtils.checkString(threadReq.getParameter("srch_from_date"), ""); 
          String dateToStr = StringUtils.checkString(threadReq.getParameter("srch_to_date"), ""); 
          int mktSpecId = StringUtils.checkInt(threadReq.getParameter("mktspec_id"),-1); 
          boolean date_err = false; 
          String date_err_text = ""; 
          Date dateFrom = null; 
          Date dateTo = null; 
          // Empty date fields stay null. Each field that fails to parse adds its own message line
          // to date_err_text, so both errors can be reported together.
          try {
            dateFrom = (dateFromStr.length()==0) ? null  : DateInputCtrl.parseDate(context,2,dateFromStr); 
          } catch (AustinException e) {
            date_err = true; 
            date_err_text += context.getMessage(ResourceList.FILE_INFO_DATE_FROM_IS_NOT_VALID).toString() + "\n"; 
          }
          try {
            dateTo = (dateToStr.length()==0) ? null  : DateInputCtrl.parseDate(context,2,dateToStr); 
          } catch (AustinException e) {
            date_err = true; 
            date_err_text += context.getMessage(ResourceList.FILE_INFO_DATE_TO_IS_NOT_VALID).toString() + "\n"; 
          }

 // The form is shown for every doit value except "display". It is filled with the submitted dates
 // and spec, so a search can be refined.
 if (!((doIt.equals( "display" ))) ) { 
                out.println(context.getGUIContext().getLook().displayParagraph(subMenu,context.getMessage( ResourceList.SYNDICATION_INFO_SEARCH_GENERATED_FILES, null ), context.getMessage( ResourceList.SYNDICATION_INFO_GEN_FILES_SEARCH_INSTRUCTIONS, null ))); 
        write(response,out,text[93],textBytes[93]);
 // The form posts back to this same page.
 out.print(Tools.getURL(context,ResourceList.PAGE_OBJ_GENERATED_FILES)); 
        write(response,out,text[94],textBytes[94]);

          // A two-column table of label and control. The submit button row below spans both
          // columns.
          TableBean table = new TableBean(threadReq,context,subMenu,
              context.getMessage( ResourceList.SYNDICATION_INFO_SEARCH_GENERATED_FILES, null ),2,null,null,"") ; 

          String[] arrays = new String[2] ; 
          String[] where = new String[1] ; 

          arrays[0] = context.getMessage(ResourceList.SYNDICATION_INFO_DATE_FROM,null);
          arrays[1] = new DateInputCtrl(context,"srch_from_date",dateFrom,2) + ""; 
          table.addRow(arrays);

          arrays[0] = context.getMessage(ResourceList.SYNDICATION_INFO_DATE_TO,null);
          arrays[1] = new DateInputCtrl(context,"srch_to_date",dateTo,2) + ""; 
          table.addRow(arrays);

          arrays[0] = context.getMessage( ResourceList.SYNDICATION_LEXICON_DESTINATION_SPEC, null);
          arrays[1] = new SpecsCtrl(context,"mktspec_id",mktSpecId+"",SpecTypeEnum.MKT_SPEC_ENUM).toString();
          table.addRow(arrays);

          where[0] = UtilBean.getSubmitButton( context,context.getImage( ResourceList.COMMON_IMAGE_SEARCH_BUTTON ), "srch_form", true, null ); 
          table.addRow(where,new String[] {"colspan='2' align=center"});

        out.println(table.displayTable());

        write(response,out,text[95],textBytes[95]);
 }
 // Both "display" and "display_results" run the search. Date errors replace the results with the
 // collected messages.
 if (doIt.equals( "display_results" ) || doIt.equals( "display" )) {
        write(response,out,text[96],textBytes[96]);
          if (date_err) {
                out.println(UtilBean.showResult(context, "<p>" + date_err_text + "</p>")); 
           } else {

                // This date context is used for filling in missing bounds, for the conversion
                // below, and for parsing each result's creation date.
                IDateContext dateContext = context.getDateContext();
                 // A missing lower bound is replaced with a fixed early date and a missing upper
                 // bound with the current time (on the user's clock, as a date entered is), so the
                 // query always has both ends.
                 if (dateFrom == null) { 
                    dateFrom = dateContext.parseCurrentDate( "01-01-2000" );
                } 
                 if (dateTo == null) { 
                    dateTo = dateContext.addDateForDisplay(new Date());
                } 

          // Each bound goes through addDateForJava and then formatJava4DBDate, which gives the
          // strings that FileEntry.getEntries filters on.
          Date fromDate = dateContext.addDateForJava(dateFrom); 
          Date toDate = dateContext.addDateForJava(dateTo); 
          String fromDateStr = context.getDateContext().formatJava4DBDate(fromDate); 
          String toDateStr = context.getDateContext().formatJava4DBDate(toDate); 

          // Searches by spec id, where -1 is the unselected default, by the generated-catalog file
          // type code, and by the date range. Each result is a HashMap keyed by the FileEnum
          // attribute names.
          ArrayList results = FileEntry.getEntries(context,mktSpecId,FileEnum.TYPE_GENERATED_CATALOG_ENUM.db,fromDateStr,toDateStr) ; 
          // An empty list shows a "no files found" message in place of the table.
          if (0 == results.size()) {
            out.println(UtilBean.showResult(context,
                "<p>" + context.getMessage( ResourceList.SYNDICATION_INFO_NO_FILES_FOUND, null) + "</p>"));
          } else {
          String arrays[] = { context.getMessage( ResourceList.SYNDICATION_LEXICON_DESTINATION_SPEC, null),
                    context.getMessage( ResourceList.SYNDICATION_INFO_SEARCH_GENERATED_FILES, null),
                    context.getMessage( ResourceList.SYNDICATION_INFO_DATE_CREATED, null) } ; 
          String arrays2[] = new String[ arrays.length ]  ; 
          TableBean table = new TableBean(threadReq,context,subMenu,context.getMessage( ResourceList.SYNDICATION_INFO_SEARCH_RESULTS, null),arrays.length, arrays,null) ;

          // One row per result: spec name, summary and formatted creation date, in the same order
          // as the header labels.
          for (int i=0;i<results.size();i++){

               HashMap entry = (HashMap) results.get(i) ; 
               // Concatenating with "" turns a missing value into the text "null" rather than
               // throwing an exception.
               String specName = "" + entry.get(FileEnum.ATTR_MKTPLACE_SPEC_NAME_ENUM.db) ; 
               Date dateCreated = dateContext.parseDate("" + entry.get(FileEnum.ATTR_DATE_CREATED_ENUM.db)) ; 
               String dateCreatedStr = context.getDateContext().formatDateAsUserSpecified(dateCreated,true); 
               String summary = "" + entry.get(FileEnum.ATTR_SUMMARY_ENUM.db) ; 
               arrays2[0] = "<center>" + specName + "</center>"; arrays2[1] = summary; arrays2[2]= "<center>" + dateCreatedStr + "</center>"; 

          table.addRow(arrays2) ; 

     } 

         // Written only when at least one result exists.
         out.println(table.displayTable()) ; 
          }
           } 
 }

        // The form that TableBean.displayForm returns is written after the results, whichever doit
        // branch ran.
        write(response,out,text[97],textBytes[97]);
 out.print(TableBean.displayForm(context,threadReq,subMenu)); 
        write(response,out,text[98],textBytes[98]);
        write(response,out,text[99],textBytes[99]);
        write(response,out,text[100],textBytes[100]);
        write(response,out,text[101],textBytes[101]);
        write(response,out,text[102],textBytes[102]);
        }
        // Closes the Body section of the performance log on both the warning path and the normal
        // path.
        context.getPerfLog().end( "Page::Body::" + context.getPageURL(subMenu) );
        write(response,out,text[103],textBytes[103]);
        // A timing failure is printed and otherwise ignored, so the footer is still written.
        try {
          timer.stop();
          // Appends the server time in milliseconds to the client's sPerformance text inside the
          // footer script. The same figure is recorded for this page id.
          out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
          AustinPerformance.update(subMenu, timer.getDiff());
        } catch (Throwable e) {
          e.printStackTrace();
        }
        write(response,out,text[104],textBytes[104]);
        out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));
        write(response,out,text[105],textBytes[105]);
        write(response,out,text[106],textBytes[106]);
        write(response,out,text[107],textBytes[107]);
        write(response,out,text[108],textBytes[108]);
        write(response,out,text[109],textBytes[109]);
        write(response,out,text[110],textBytes[110]);
        write(response,out,text[111],textBytes[111]);
        write(response,out,text[112],textBytes[112]);
        write(response,out,text[113],textBytes[113]);
        write(response,out,text[114],textBytes[114]);
        write(response,out,text[115],textBytes[115]);
        write(response,out,text[116],textBytes[116]);
        write(response,out,text[117],textBytes[117]);
        write(response,out,text[118],textBytes[118]);
       } catch ( Throwable e ) {
        // The error page is reached through a script that changes the top window's location. The
        // user's locale setting is passed as a query parameter, or an empty string when there is
        // none.
        String userLocale = StringUtils.checkString(context.getSecurityContext()
            .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        String errorHtml = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
            Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" +
            "</script>\n";
        // Failures while logging or building the trace are ignored, and the finally block still
        // prints whatever errorHtml holds at that moment.
        try {
          if (!(e instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          }
          // Only when exception_visible is "true" and the context is Austin is the redirect
          // replaced by the stack trace shown on the page.
          if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin()) {
            CharArrayWriter traceBuffer = new CharArrayWriter(1000);
            PrintWriter traceWriter = new PrintWriter(traceBuffer);
            e.printStackTrace(traceWriter);
            errorHtml = UtilBean.showError(context, traceBuffer.toString());
            traceWriter.close();
          }
        } catch (Throwable ignored) {
        } finally {
          out.println(errorHtml);
        }
        }
        finally {
          // Performance data is written in its own transaction. It is committed when it works and
          // rolled back on any Throwable, and the database context is cleaned up in every case.
          try {
            // The page's database state is cleaned up before useTransaction opens the transaction
            // for the performance dump.
            context.getDBContext().cleanUp();
            context.getPerfLog().end( "Page::" + context.getPageURL(subMenu) );
            context.getDBContext().useTransaction();
            // The dump returns a profile id, which the popup link below uses.
            int profileId = context.getPerfLog().dump();
            try {
              // The profile link is shown only when the session holds PERF_POPUP.
              if (context.getSessionContext().getFromSession("PERF_POPUP") != null && isPerfPopup) {
                String profileUrl = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                    "?profile_id=" + profileId;
                String submitButtonJS = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>",
                    "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"", false, null);
                out.println(UtilBean.showResult(context,
                    "Profile info for " + profileId + " ready at " + submitButtonJS));
              }
            } catch (Throwable e) {
              Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }
            context.getDBContext().commit();
          } catch (Throwable e) {
            context.getDBContext().rollback();
            e.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", e);
          } finally {
            context.getDBContext().cleanUp();
          }
        // Matches registerJSP at the start of the inner try. It runs whether the page succeeded or
        // failed.
        FuzaoThread.unregisterThread();
        }

        // Forward targets set while the page was rendering take priority over the output already
        // written. The buffer is cleared, then the request is forwarded.
        if (null != context && null != context.getGUIContext() && context.getGUIContext().isJSPForwardSet()) {
          StringBuffer forwardParams = new StringBuffer("");
          HashMap jspForwardParams = context.getGUIContext().getJSPForwardParams();
          if (null != jspForwardParams && jspForwardParams.size() > 0) {
            int paramCount = 0;
            // The first parameter starts with "?" and every later one with "&". The order follows
            // the HashMap's iteration order, which HashMap does not fix.
            for (Map.Entry param : (Set<Map.Entry>) jspForwardParams.entrySet()) {
              String key = (String) param.getKey();
              String value = (String) param.getValue();
              if (paramCount == 0) {
                forwardParams.append("?" + key + "=" + value);
              } else {
                forwardParams.append("&" + key + "=" + value);
              }
              paramCount++;
            }
          }
          // The query is encoded to UTF-8 and each byte is read back as one ISO8859-1 character.
          // For example, "é" becomes two characters.
          String forwardUrl = context.getGUIContext().getJSPForwardURL() +
              new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
          // The stored target is cleared before forwarding, so it is used only once.
          context.getGUIContext().setJSPForwardURL(null);
          // The output already rendered is thrown away, so only the forward target produces the
          // response.
          out.clear();
          pageContext.forward(forwardUrl);
          return;
        }

    // Final trailing whitespace. It is reached only when no forward happened.
    write(response,out,text[119],textBytes[119]);
    write(response,out,text[120],textBytes[120]);
    write(response,out,text[121],textBytes[121]); 
     } catch( Throwable t ) {
	 // Unwinds any nested body writers back to the page's original writer before the container's
	 // page-exception handling takes over.
	 while( (out != null) && (out != _jspx_out) )
	     out = pageContext.popBody();
	    ((PageContextImpl)pageContext).handlePageException( t );
    }
    }

    /**
     * Fixed markup pieces in the order the service method writes them. Some pieces end mid-tag or
     * mid-script and depend on a dynamic value printed between them and the next one.
     */
    static
    {
    // A license comment written first on every response.
    text[0] = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n"; 
    text[1] = "\n"; 
    text[2] = "\n"; 
    text[3] = "\n"; 
    text[4] = "\n"; 
    text[5] = "\n"; 
    text[6] = "\n"; 
    text[7] = "\n"; 
    text[8] = "\n"; 
    text[9] = "\n"; 
    text[10] = "\n"; 
    text[11] = "\n"; 
    text[12] = "\n"; 
    text[13] = "\n"; 
    text[14] = "\n\n"; 
    text[15] = "\n"; 
    text[16] = "\n\n"; 
    text[17] = "\n"; 
    text[18] = "\n\n"; 
    text[19] = "\n"; 
    text[20] = "\n"; 
    text[21] = "\n"; 
    text[22] = "\n"; 
    text[23] = "\n"; 
    text[24] = "\n"; 
    text[25] = "\n"; 
    text[26] = "\n"; 
    text[27] = "\n\n"; 
    text[28] = "\n\n"; 
    text[29] = "\n\n\n"; 
    // text[30] to text[32] form the first html tag. text[31] is written only for right-to-left
    // locales.
    text[30] = "\n<html "; 
    text[31] = " dir=\"RTL\" "; 
    text[32] = ">\n"; 
    text[33] = "\n"; 
    text[34] = "\n"; 
    text[35] = "\n\n"; 
    text[36] = "\n"; 
    text[37] = "\n"; 
    text[38] = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n"; 
    text[39] = "\n"; 
    text[40] = "\n"; 
    text[41] = "\n"; 
    text[42] = "\n"; 
    text[43] = "\n"; 
    text[44] = "\n"; 
    text[45] = "\n"; 
    text[46] = "\n"; 
    text[47] = "\n"; 
    text[48] = "\n"; 
    text[49] = "\n"; 
    text[50] = "\n"; 
    text[51] = "\n"; 
    text[52] = "\n"; 
    text[53] = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"; 
    text[54] = "\n"; 
    text[55] = "\n"; 
    // text[56] ends inside an opening td tag and text[57] continues it, with the optional font
    // style printed in between.
    text[56] = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "; 
    text[57] = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"; 
    text[58] = "\n\n<html "; 
    text[59] = " dir=\"RTL\" "; 
    text[60] = ">\n<head>\n<title>"; 
    text[61] = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="; 
    text[62] = "\">\n\n"; 
    text[63] = "\n<script src=\"/js/tools.js\"></script>\n\n"; 
    text[64] = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"; 
    text[65] = "\n\n"; 
    text[66] = "\n\n"; 
    text[67] = "\n\n"; 
    // text[68] to text[78] make up the session-timeout script. Each cut falls where a millisecond
    // delay or the localized warning message is printed.
    text[68] = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "; 
    text[69] = ")\n        {\n            if (window.confirm(\""; 
    text[70] = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "; 
    text[71] = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "; 
    text[72] = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "; 
    text[73] = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""; 
    text[74] = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "; 
    text[75] = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "; 
    text[76] = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "; 
    text[77] = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "; 
    text[78] = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"; 
    text[79] = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"; 
    // text[80] to text[86] hold the bookmark and breadcrumb script. text[81] to text[84] are
    // written only for addable or bookmarkable pages.
    text[80] = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"; 
    text[81] = "\n   page_bookmark_mylinks_submenu_id = '"; 
    text[82] = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"; 
    text[83] = "', '"; 
    text[84] = "');\n           }\n        }\n    }\n"; 
    text[85] = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""; 
    text[86] = "\";\n    }\n}\n\n</script>\n\n"; 
    // text[87] to text[91] wrap the renderer message strings and the two boolean flags printed
    // between them.
    text[87] = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""; 
    text[88] = "\";\n  this.ITEM_MODIFIED_JS = \""; 
    text[89] = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "; 
    text[90] = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "; 
    text[91] = ";\n\n</script>\n"; 
    text[92] = "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n"; 
    // text[93] to text[95] make up the search form: a client-side date check, the action URL
    // printed between them, and a hidden doit field set to display_results.
    text[93] = "\n\n        <script language=\"JavaScript\">\n        function check_srch_form()\n        {\n            var f = document.srch_form;\n            var s = \"\"\n                + checkDate(f, \"srch_from_date\", \"\", \"date from\")\n                + checkDate(f, \"srch_to_date\", \"\", \"date to\");\n            if (s == \"\")\n            {\n                return true;\n            }\n            showFormError(s);\n            return false;\n        }\n        </script>\n\n        <form method=post name=srch_form action=\""; 
    text[94] = "\" OnSubmit='return check_srch_form()'>\n            <input type=hidden name=doit value=\"display_results\">\n\n            "; 
    text[95] = "\n\n        </form>\n"; 
    text[96] = "\n\n"; 
    text[97] = "\n\n<br>\n\n"; 
    text[98] = "\n\n"; 
    text[99] = "\n"; 
    text[100] = "\n"; 
    text[101] = "\n"; 
    text[102] = "\n\n\n<!-- start footer -->\n\n"; 
    text[103] = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"; 
    text[104] = "\n// alert(sPerformance);\n</script>\n\n"; 
    text[105] = "\n\n</body>\n</html>\n"; 
    text[106] = "\n"; 
    text[107] = "\n"; 
    text[108] = "\n"; 
    text[109] = "\n"; 
    text[110] = "\n"; 
    text[111] = "\n"; 
    text[112] = "\n"; 
    text[113] = "\n"; 
    text[114] = "\n"; 
    text[115] = "\n"; 
    text[116] = "\n"; 
    text[117] = "\n\n"; 
    text[118] = "\n"; 
    text[119] = "\n"; 
    text[120] = "\n"; 
    text[121] = "\n"; 
    }

    /**
     * Runs after the block above, because getBytes reads each text entry. If this block ran first,
     * every call would get null and throw.
     */
    static
    {
    // Each entry is encoded with originalEncoding. After any failure the entry is null and
    // encodedBytesOk is cleared.
    textBytes[0] = getBytes(text[0]); 
    textBytes[1] = getBytes(text[1]); 
    textBytes[2] = getBytes(text[2]); 
    textBytes[3] = getBytes(text[3]); 
    textBytes[4] = getBytes(text[4]); 
    textBytes[5] = getBytes(text[5]); 
    textBytes[6] = getBytes(text[6]); 
    textBytes[7] = getBytes(text[7]); 
    textBytes[8] = getBytes(text[8]); 
    textBytes[9] = getBytes(text[9]); 
    textBytes[10] = getBytes(text[10]); 
    textBytes[11] = getBytes(text[11]); 
    textBytes[12] = getBytes(text[12]); 
    textBytes[13] = getBytes(text[13]); 
    textBytes[14] = getBytes(text[14]); 
    textBytes[15] = getBytes(text[15]); 
    textBytes[16] = getBytes(text[16]); 
    textBytes[17] = getBytes(text[17]); 
    textBytes[18] = getBytes(text[18]); 
    textBytes[19] = getBytes(text[19]); 
    textBytes[20] = getBytes(text[20]); 
    textBytes[21] = getBytes(text[21]); 
    textBytes[22] = getBytes(text[22]); 
    textBytes[23] = getBytes(text[23]); 
    textBytes[24] = getBytes(text[24]); 
    textBytes[25] = getBytes(text[25]); 
    textBytes[26] = getBytes(text[26]); 
    textBytes[27] = getBytes(text[27]); 
    textBytes[28] = getBytes(text[28]); 
    textBytes[29] = getBytes(text[29]); 
    textBytes[30] = getBytes(text[30]); 
    textBytes[31] = getBytes(text[31]); 
    textBytes[32] = getBytes(text[32]); 
    textBytes[33] = getBytes(text[33]); 
    textBytes[34] = getBytes(text[34]); 
    textBytes[35] = getBytes(text[35]); 
    textBytes[36] = getBytes(text[36]); 
    textBytes[37] = getBytes(text[37]); 
    textBytes[38] = getBytes(text[38]); 
    textBytes[39] = getBytes(text[39]); 
    textBytes[40] = getBytes(text[40]); 
    textBytes[41] = getBytes(text[41]); 
    textBytes[42] = getBytes(text[42]); 
    textBytes[43] = getBytes(text[43]); 
    textBytes[44] = getBytes(text[44]); 
    textBytes[45] = getBytes(text[45]); 
    textBytes[46] = getBytes(text[46]); 
    textBytes[47] = getBytes(text[47]); 
    textBytes[48] = getBytes(text[48]); 
    textBytes[49] = getBytes(text[49]); 
    textBytes[50] = getBytes(text[50]); 
    textBytes[51] = getBytes(text[51]); 
    textBytes[52] = getBytes(text[52]); 
    textBytes[53] = getBytes(text[53]); 
    textBytes[54] = getBytes(text[54]); 
    textBytes[55] = getBytes(text[55]); 
    textBytes[56] = getBytes(text[56]); 
    textBytes[57] = getBytes(text[57]); 
    textBytes[58] = getBytes(text[58]); 
    textBytes[59] = getBytes(text[59]); 
    textBytes[60] = getBytes(text[60]); 
    textBytes[61] = getBytes(text[61]); 
    textBytes[62] = getBytes(text[62]); 
    textBytes[63] = getBytes(text[63]); 
    textBytes[64] = getBytes(text[64]); 
    textBytes[65] = getBytes(text[65]); 
    textBytes[66] = getBytes(text[66]); 
    textBytes[67] = getBytes(text[67]); 
    textBytes[68] = getBytes(text[68]); 
    textBytes[69] = getBytes(text[69]); 
    textBytes[70] = getBytes(text[70]); 
    textBytes[71] = getBytes(text[71]); 
    textBytes[72] = getBytes(text[72]); 
    textBytes[73] = getBytes(text[73]); 
    textBytes[74] = getBytes(text[74]); 
    textBytes[75] = getBytes(text[75]); 
    textBytes[76] = getBytes(text[76]); 
    textBytes[77] = getBytes(text[77]); 
    textBytes[78] = getBytes(text[78]); 
    textBytes[79] = getBytes(text[79]); 
    textBytes[80] = getBytes(text[80]); 
    textBytes[81] = getBytes(text[81]); 
    textBytes[82] = getBytes(text[82]); 
    textBytes[83] = getBytes(text[83]); 
    textBytes[84] = getBytes(text[84]); 
    textBytes[85] = getBytes(text[85]); 
    textBytes[86] = getBytes(text[86]); 
    textBytes[87] = getBytes(text[87]); 
    textBytes[88] = getBytes(text[88]); 
    textBytes[89] = getBytes(text[89]); 
    textBytes[90] = getBytes(text[90]); 
    textBytes[91] = getBytes(text[91]); 
    textBytes[92] = getBytes(text[92]); 
    textBytes[93] = getBytes(text[93]); 
    textBytes[94] = getBytes(text[94]); 
    textBytes[95] = getBytes(text[95]); 
    textBytes[96] = getBytes(text[96]); 
    textBytes[97] = getBytes(text[97]); 
    textBytes[98] = getBytes(text[98]); 
    textBytes[99] = getBytes(text[99]); 
    textBytes[100] = getBytes(text[100]); 
    textBytes[101] = getBytes(text[101]); 
    textBytes[102] = getBytes(text[102]); 
    textBytes[103] = getBytes(text[103]); 
    textBytes[104] = getBytes(text[104]); 
    textBytes[105] = getBytes(text[105]); 
    textBytes[106] = getBytes(text[106]); 
    textBytes[107] = getBytes(text[107]); 
    textBytes[108] = getBytes(text[108]); 
    textBytes[109] = getBytes(text[109]); 
    textBytes[110] = getBytes(text[110]); 
    textBytes[111] = getBytes(text[111]); 
    textBytes[112] = getBytes(text[112]); 
    textBytes[113] = getBytes(text[113]); 
    textBytes[114] = getBytes(text[114]); 
    textBytes[115] = getBytes(text[115]); 
    textBytes[116] = getBytes(text[116]); 
    textBytes[117] = getBytes(text[117]); 
    textBytes[118] = getBytes(text[118]); 
    textBytes[119] = getBytes(text[119]); 
    textBytes[120] = getBytes(text[120]); 
    textBytes[121] = getBytes(text[121]); 
    }
}
