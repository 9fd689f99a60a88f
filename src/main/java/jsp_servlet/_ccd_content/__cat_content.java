/*
 * Renders a page that lists category tools. It writes fixed HTML and script text mixed with values
 * taken from a per-session context object, then cleans up and may forward to another URL. Each
 * request first gets or creates the session's context under the key "ctx". Users without a valid
 * security context go to the login page, and the page is checked for view access. The header
 * writes the title, styles, a session-timeout warning script and a breadcrumb path. The body
 * writes one paragraph for each tool page the user may view. A finally block then writes the
 * performance log inside a database transaction and unregisters the thread, and a pending forward
 * URL can still replace the output. The static subMenu value names this page in every context
 * lookup, and the static text blocks are encoded once when the class loads.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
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

/**
 * Servlet for one page. Per-request state lives in the locals of _jspService and in the session's
 * context object. The static fields hold the page id and the text blocks with their encoded bytes,
 * and every request shares them.
 */
public final class __cat_content
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Reports whether this page must be rebuilt. It casts the servlet context to the container's
   * stale checker and asks whether the page source or any of its five include files differs from
   * its recorded modification time. It returns true at the first stale resource and false only
   * when none is stale. The resource list must stay identical to the one in _staticIsStale.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().
        getServletContext();

    Object dependencies_$_ = null;
    long lastModified_$_ = 0;

    if(checker.isResourceStale("/ccd_content/cat_content.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }

    return false; 
  }

  /**
   * Runs the same six resource checks as _isStale, but with a checker the caller supplies, so
   * staleness can be tested without an instance. Keep both lists in step when an include is added
   * or removed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    Object dependencies_$_ = null;
    long lastModified_$_ = 0;

    if(checker.isResourceStale("/ccd_content/cat_content.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
    if(checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }

    return false; 
  }

  /**
   * Writes one text block, either as bytes encoded at class load or as the string. The bytes are
   * used only when encoding succeeded and the response charset is still one that
   * hasEncodingChanged accepts. The byte path casts the writer to the container's byte writer and
   * passes both forms. In every other case the string is printed, and the writer encodes it with
   * the response's own charset.
   */
  private static void writeText(ServletResponse resp, javax.servlet.jsp.JspWriter out, String s, byte[] b) throws java.io.IOException {
  	if (encodedBytesOk && !hasEncodingChanged(resp)) {
		((weblogic.servlet.jsp.ByteWriter) out).write(b,s);
	}
	else {
    	out.print(s);
    }
  }

  /**
   * Returns false only for the listed single-byte charset names. Any other value, null included,
   * counts as changed and forces string output. Example: a response set to UTF-8 returns true, so
   * writeText prints strings for every block.
   */
  private static boolean hasEncodingChanged(ServletResponse resp) {
    String encoding = resp.getCharacterEncoding();
	if ("ISO-8859-1".equals(encoding)) return false;
	if ("Cp1252".equals(encoding)) return false;
	if ("ISO8859_1".equals(encoding)) return false;
	if ("ASCII".equals(encoding)) return false;
	if ("ISO8859_1".equals(encoding)) return false;
	return true;
  }

  /**
   * Encodes a block with originalEncoding while the class initializes. If that charset is
   * unsupported, it returns null and turns off encodedBytesOk for the whole class. writeText then
   * never reads the null arrays and prints strings instead.
   */
  private static byte[] toBytes(String s) {
  	try {
  		return s.getBytes(originalEncoding);
  	}
  	catch (UnsupportedEncodingException e) {
  		encodedBytesOk = false;
  		return null;
  	}
  }

  // service method

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object page = this;

	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	// Gets a page context with an 8192-character buffer and auto flush. Output stays buffered
	// until the buffer fills, which is what lets the later out.clear() calls drop text already
	// written before a forward.
	PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageContext.getOut();
	JspWriter _jspx_page_out = out;
    // Creates the session when none exists, because the context object below is stored in it.
    HttpSession session = request.getSession(true);


    try {
      writeText(response,out, block0, block0Bytes);
      writeText(response,out, block1, block1Bytes);
      writeText(response,out, block2, block2Bytes);
      writeText(response,out, block3, block3Bytes);
      writeText(response,out, block4, block4Bytes);
      writeText(response,out, block5, block5Bytes);
      writeText(response,out, block6, block6Bytes);
      writeText(response,out, block7, block7Bytes);
      writeText(response,out, block8, block8Bytes);
      writeText(response,out, block9, block9Bytes);
      writeText(response,out, block10, block10Bytes);
      writeText(response,out, block11, block11Bytes);
      // Sets the HTML response headers after some blank blocks have been written. Those blocks are
      // still in the buffer and the response is not committed yet, so the headers can still
      // change.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response,out, block12, block12Bytes);
      writeText(response,out, block13, block13Bytes);
      Object bean = null;
      // Looks up the shared context under "ctx". When it is missing, the lookup is repeated while
      // holding the session's lock. Two concurrent first requests of one session therefore end up
      // with one context, rather than each storing its own.
      bean = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
      if (bean == null) {
        synchronized(session) {
         bean = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
          if (bean == null){
            bean = new com.ibm.ccd.common.context.AustinContext() ;
            session.setAttribute("ctx", bean );
          }
        }
      }
      writeText(response,out, block14, block14Bytes);
      // Inserts dir="RTL" between blocks 14 and 16, which form the opening html tag, when the
      // session locale belongs to a bidirectional region.
      if(LocaleUtils.isBidiRegion(((com.ibm.ccd.common.context.AustinContext) bean).getLocaleContext().getLocale()))
      {
        writeText(response,out, block15, block15Bytes);
      }
      writeText(response,out, block16, block16Bytes);

      // Wraps the raw request. Every parameter and URL part below is read through this wrapper.
      HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
      boolean show_profile_popup = true;
      // When a trigo_login parameter is present, the context is first initialized from this
      // request. The validity check below then sees whatever this request supplied.
      String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
      if (null != trigoLogin)
      {
        ((com.ibm.ccd.common.context.AustinContext) bean).initializeContextFromRequest(fuzaoRequest);
      }
      // Sends users without a valid security context to the login page. This request's URI and
      // query are saved as the return target only for the secure invoker page or when trigo_login
      // was given. Otherwise null is stored, which replaces any earlier target. Buffered output is
      // cleared before the forward, and the method returns so nothing else renders.
      if (!((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().isValid())
      {
        // remember where to come back to after the login
        String returnURL = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin) ? null
                : fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
        ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().setJSPForwardURL(returnURL);
        writeText(response,out, block17, block17Bytes);
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(((com.ibm.ccd.common.context.AustinContext) bean), ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
      }

      try {
        // Everything from here to the end of the page sits inside this try. Its finally ends the
        // "Page::" timer begun two lines down, cleans up the database context and unregisters the
        // thread. Keep the registerJSP and begin calls paired with unregisterThread and end there.
        FuzaoThread.registerJSP(((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));
        ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().reset();
        ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().begin("Page::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));

        // the page is marked invalid when the user may not view it
        boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
            && !((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(((com.ibm.ccd.common.context.AustinContext) bean).getPageId(subMenu) + "__view"))
            && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
        // Applies the special-context-only flag: a page with that flag fails when the context's
        // isAustin() is false.
        boolean austinOnly = ((com.ibm.ccd.common.context.AustinContext) bean).getPageAustinOnlyFlag(subMenu) && !((com.ibm.ccd.common.context.AustinContext) bean).isAustin();
        // The page is marked invalid when view access was denied or the special-context flag
        // applies. Pages whose id starts with "HELP_", where indexOf returns 0, are not marked
        // here. The flag only changes what the body shows further down, where it is set back to
        // true.
        if ((noAccess || austinOnly) && ((com.ibm.ccd.common.context.AustinContext) bean).getPageId(subMenu).indexOf("HELP_") != 0)
        {
          ((com.ibm.ccd.common.context.AustinContext) bean).setValid(false);
        }
        ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().setCurrentSubMenu(subMenu);
        // Reads the company id for the activity log below, where it is used only when isAustin()
        // is true.
        int companyId = ((com.ibm.ccd.common.context.AustinContext) bean).getCompanyId();

      writeText(response,out, block19, block19Bytes);
      writeText(response,out, block20, block20Bytes);
      writeText(response,out, block21, block21Bytes);
      writeText(response,out, block22, block22Bytes);
      writeText(response,out, block23, block23Bytes);
      writeText(response,out, block24, block24Bytes);
      writeText(response,out, block25, block25Bytes);
      writeText(response,out, block26, block26Bytes);
      writeText(response,out, block27, block27Bytes);
      writeText(response,out, block28, block28Bytes);
      writeText(response,out, block29, block29Bytes);
      writeText(response,out, block30, block30Bytes);
      writeText(response,out, block31, block31Bytes);
      writeText(response,out, block32, block32Bytes);
      writeText(response,out, block33, block33Bytes);
      writeText(response,out, block34, block34Bytes);
      writeText(response,out, block35, block35Bytes);
      writeText(response,out, block36, block36Bytes);
      writeText(response,out, block37, block37Bytes);
      writeText(response,out, block38, block38Bytes);
      writeText(response,out, block39, block39Bytes);

      String fontStyle = "";
      // When the GB18030_enabled setting is "on" (default "off"), a font-family style attribute is
      // written into the tooltip markup that the script in blocks 40 and 41 builds. Otherwise an
      // empty string is printed in that spot.
      if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
      {
        fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
      }
      writeText(response,out, block40, block40Bytes);
      String temp = null;
      temp = String.valueOf(fontStyle);
      out.print( temp );
      writeText(response,out, block41, block41Bytes);

      // Starts the server-side timer, which the footer stops. Its difference is printed into the
      // page's performance script and recorded for this page id.
      AustinTimer timer = new AustinTimer();

      /**
       * apply the locale parameter
       */
      String locale = fuzaoRequest.getParameter("locale");
      // A locale parameter that is not missing, empty or the text "null" replaces the session
      // locale. StringTokenizer splits on underscores and skips empty pieces. "fr_CA" gives
      // language fr and country CA, and "de" gives only a language. "_US" gives language US,
      // because the leading delimiter is ignored. Tokens after the third are dropped.
      if(null != locale && !locale.equals("") && !locale.equals("null"))
      {
          String language = "" , country = "", variant ="";
          StringTokenizer token = new StringTokenizer (locale , "_");
          if ( true == token.hasMoreTokens() )
          {
              language = token.nextToken();
              if ( true == token.hasMoreTokens() )
              {
                  country = token.nextToken();
                  if ( true == token.hasMoreTokens() )
                  {
                      variant = token.nextToken();
                  }
              }
          }
          ((com.ibm.ccd.common.context.AustinContext) bean).getLocaleContext().setLocale( new Locale( language, country, variant));
      }

      // Only bit 0 of the user's log flag turns on activity logging. A flag of 3 gives 3 & 1 = 1
      // and logs; a flag of 2 gives 0 and skips the insert.
      if ((1 & ((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().getLogFlag()) == 1)
      {
        int user_id = ((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().getUserId();

        // The special context logs the company id read earlier from the context. Other users log
        // the security context's company id.
        int use_company_id = (((com.ibm.ccd.common.context.AustinContext) bean).isAustin()) ? companyId
                : ((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().getCompanyId();

        GenSecLogUseractivity use = new GenSecLogUseractivity(user_id, use_company_id, subMenu, new Date());
        // Inserts the activity record through the context, so it uses that context's database
        // connection for this request.
        GenSecLogUseractivityTable.insert(((com.ibm.ccd.common.context.AustinContext) bean), use);
      }
      ((com.ibm.ccd.common.context.AustinContext) bean).getLocalContext().setPage(subMenu);
      
      // start the timer for the page header
      ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().begin("Page::Header::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));

      // A display_look parameter rebuilds the GUI look before any styled output is written. The
      // stylesheet and fonts printed below therefore already reflect the new look.
      if(null != fuzaoRequest.getParameter("display_look"))
      ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().buildLook(
          fuzaoRequest.getParameter("display_look"));
    
      writeText(response,out, block42, block42Bytes);
      // Same right-to-left check as for the first html tag, applied to the second html tag that
      // blocks 42 to 44 open.
      if(LocaleUtils.isBidiRegion(((com.ibm.ccd.common.context.AustinContext) bean).getLocaleContext().getLocale()))
      {
        writeText(response,out, block43, block43Bytes);
      }
      writeText(response,out, block44, block44Bytes);
      temp = null;
      // The page title is looked up by the subMenu page id and printed between the title tags in
      // blocks 44 and 45.
      temp = String.valueOf(Tools.displayTitle(((com.ibm.ccd.common.context.AustinContext) bean), subMenu));
      out.print( temp );
      writeText(response,out, block45, block45Bytes);
      temp = null;
      // Prints the charset constant into the meta content-type value that block45 leaves open.
      temp = String.valueOf(Const.CHARSET_VALUE);
      out.print( temp );
      writeText(response,out, block46, block46Bytes);
      temp = null;
      temp = String.valueOf(UtilBean.getHeadFont());
      out.print( temp );
      writeText(response,out, block47, block47Bytes);
      writeText(response,out, block48, block48Bytes);
      writeText(response,out, block49, block49Bytes);
      // Prints the current look's stylesheet text between blocks 49 and 50. It comes after any
      // display_look rebuild above.
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getLook().getStyleSheet()) );
      writeText(response,out, block50, block50Bytes);
      temp = null;
      temp = String.valueOf(UtilBean.getAppFont(((com.ibm.ccd.common.context.AustinContext) bean)));
      out.print( temp );
      writeText(response,out, block51, block51Bytes);

    // Reads the session timeout in seconds from the max_inactive_interval setting, with 30*60 =
    // 1800 given to checkInt as the fallback.
    int max_inactive_interval = com.ibm.ccd.common.util.StringUtils.checkInt(
           com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"),
           // default to 30 minutes
           (30*60));  
     
    // set the warning border at 1/6 of the max time out value
    int warning_border = max_inactive_interval/6;

      // The warning fires one sixth of the timeout early. With 1800 seconds, warning_border is
      // 300, and each delay printed below is (1800-300)*1000 = 1500000 milliseconds. The message
      // receives 300/60 = 5 minutes. The same delay fills every gap the script blocks leave open,
      // so the threshold and every timer agree.
      writeText(response,out, block52, block52Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block53, block53Bytes);
      // Confirm text with the warning minutes as its argument. Integer division rounds down, so
      // any timeout under 360 seconds shows 0 minutes.
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warning_border/60)+"" })) );
      writeText(response,out, block54, block54Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block55, block55Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block56, block56Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block57, block57Bytes);
      // Same message again, this time inside the script that the popup variant writes into its own
      // window.
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warning_border/60)+"" })) );
      writeText(response,out, block58, block58Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block59, block59Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block60, block60Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block61, block61Bytes);
      out.print( ((max_inactive_interval-warning_border)*1000) );
      writeText(response,out, block62, block62Bytes);
      temp = null;
      // Prints the toolbar position for this context between blocks 62 and 63.
      temp = String.valueOf(UtilBean.getToolbarPos(((com.ibm.ccd.common.context.AustinContext) bean)));
      out.print( temp );
      writeText(response,out, block63, block63Bytes);

    // set the menu text and main screen desciption.
    StringBuffer buf = new StringBuffer();
    StringBuffer h1 = new StringBuffer();
    // The breadcrumb starts at this page's menu entry. The color scheme named by that entry
    // supplies the separator images between crumbs.
    TopMenu2 currentTop = ((com.ibm.ccd.common.context.AustinContext) bean).getMenu(subMenu);
    IColorScheme cs = ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getColorScheme(currentTop.getColorSchemeName());

    buf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    // h1 holds the cells built so far. The current page's cell is bold plain text without a link,
    // stretched to the full width.
    h1.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    h1.append("<b><font color='#111111'>");
    h1.append(currentTop.getMainPageName((((com.ibm.ccd.common.context.AustinContext) bean))));
    h1.append("</font></b></td>");

    // Each pass wraps the previous cells. The parent becomes a link cell, then a separator cell,
    // then the old content, so the result reads root first. For a chain root, A, current, the
    // output is root, separator, A, separator, current. The topmost entry, which has no parent,
    // shows getName(); the others show getMainPageName().
    while (currentTop.getParentMenu() != null)
    {
      currentTop = currentTop.getParentMenu();
      String text;
      if (currentTop.getParentMenu() == null)
      {
        text = currentTop.getName();
      }
      else
      {
        text = currentTop.getMainPageName(((com.ibm.ccd.common.context.AustinContext) bean));
      }
      StringBuffer holder = h1;
      h1 = new StringBuffer();
      h1.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      // Each crumb links to its menu's main page and opens in the frame named rightframe.
      h1.append(((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(currentTop.getMainPageId()));
      h1.append("'><b><font color='#111111'>");
      h1.append(text);
      h1.append("</font></b></a></td>");
      h1.append("<td valign='middle'>" + cs.getSeparatorImgTag((((com.ibm.ccd.common.context.AustinContext) bean))) + "</td>");
      h1.append(holder);
    }
    buf.append(h1);
    buf.append("</tr></table>");

      writeText(response,out, block64, block64Bytes);
 // Pages flagged addable or bookmarkable get script that stores this page's id. It then passes the
 // numeric subMenu and a JavaScript-escaped link cell to addLink in the nested left frame. The
 // call happens only when that frame and its module instance exist on the client.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getPageAddFlag(subMenu) || ((com.ibm.ccd.common.context.AustinContext) bean).getPageBookmarkableFlag(subMenu)) { 
      String bookmarkLink = "<a class=popupMenu target=rightframe href=\"" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(subMenu) + "</td></a>";
      writeText(response,out, block65, block65Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext) bean).getPageId(subMenu)) );
      writeText(response,out, block66, block66Bytes);
      out.print( String.valueOf(subMenu) );
      writeText(response,out, block67, block67Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(bookmarkLink)) );
      writeText(response,out, block68, block68Bytes);
 } 
      writeText(response,out, block69, block69Bytes);
      // Prints the breadcrumb HTML into the double-quoted script string that block69 opens. That
      // script sets the parent document's path_of_active_page element.
      out.print( buf.toString() );
      writeText(response,out, block70, block70Bytes);
    
    // Hidden fields carry both the numeric page id and the page's string id for forms on the page.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageId(subMenu) + "'>");

    // end the timer for the page header
    ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().end("Page::Header::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));
    
    // start the timer for the page body
    ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().begin("Page::Body::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));

 // A page marked invalid above shows only a warning paragraph and the access message. Validity is
 // then set back to true, so the next page rendered with this session context starts valid.
 if (!((com.ibm.ccd.common.context.AustinContext) bean).isValid()) {
      out.println(((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getLook().startParagraph(subMenu, ((com.ibm.ccd.common.context.AustinContext) bean).getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(((com.ibm.ccd.common.context.AustinContext) bean).getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getLook().endParagraph());
      ((com.ibm.ccd.common.context.AustinContext) bean).setValid(true);
 } else {
      // Writes the renderer's script constants. Both messages are escaped for JavaScript because
      // they land inside double-quoted strings that blocks 71 to 73 open.
      writeText(response,out, block71, block71Bytes);
      temp = null;
      temp = String.valueOf(StringUtils.escapeForJS(((com.ibm.ccd.common.context.AustinContext) bean).getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
      out.print( temp );
      writeText(response,out, block72, block72Bytes);
      temp = null;
      temp = String.valueOf(StringUtils.escapeForJS(((com.ibm.ccd.common.context.AustinContext) bean).getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
      out.print( temp );
      writeText(response,out, block73, block73Bytes);
      // Sets the client-side isBidiUser flag from the same region test used for the html tags.
      out.print( (LocaleUtils.isBidiRegion(((com.ibm.ccd.common.context.AustinContext) bean).getLocaleContext().getLocale())?"true":"false") );
      writeText(response,out, block74, block74Bytes);
      // ignoreLengthCheck is true only when the default locale constant is exactly "ja_JP". For
      // any other value, including "ja", it is false.
      out.print( (Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );
      writeText(response,out, block75, block75Bytes);
      writeText(response,out, block76, block76Bytes);
      writeText(response,out, block77, block77Bytes);
      writeText(response,out, block78, block78Bytes);
      writeText(response,out, block79, block79Bytes);
      writeText(response,out, block80, block80Bytes);
      writeText(response,out, block81, block81Bytes);

    // Built from the request here and rendered at the end of the body as the back-navigation
    // table.
    BackLink b = new BackLink(fuzaoRequest);

      writeText(response,out, block82, block82Bytes);
 // Each section below follows the same pattern. When the user holds the view right for a tool
 // page, a paragraph is printed with that page's title and description between the look's
 // startParagraph and endParagraph. Without the right, only blank text blocks are written. Eight
 // pages are handled this way, each checked on its own.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CATEGORY_TREE_CONSOLE__view)) { 
      writeText(response,out, block83, block83Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE),ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CATEGORY_TREE_CONSOLE)) );
      writeText(response,out, block84, block84Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block85, block85Bytes);
 } 
      writeText(response,out, block86, block86Bytes);
 // Create tool section, same pattern as above, keyed by its own view right and page id.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_CREATE__view)) { 
      writeText(response,out, block87, block87Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_CREATE,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CTR_CREATE),ResourceList.PAGE_OBJ_CTR_CREATE, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CTR_CREATE)) );
      writeText(response,out, block88, block88Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block89, block89Bytes);
 } 
      writeText(response,out, block90, block90Bytes);
 // Rollback tool section. Its right and page id are independent of the sections around it.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_ROLLBACK__view)) { 
      writeText(response,out, block91, block91Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_ROLLBACK,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CTR_ROLLBACK),ResourceList.PAGE_OBJ_CTR_ROLLBACK, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CTR_ROLLBACK)) );
      writeText(response,out, block92, block92Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block93, block93Bytes);
 } 
      writeText(response,out, block94, block94Bytes);
 // Delete tool section, same pattern.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_DELETE__view)) { 
      writeText(response,out, block95, block95Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_DELETE,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CTR_DELETE),ResourceList.PAGE_OBJ_CTR_DELETE, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CTR_DELETE)) );
      writeText(response,out, block96, block96Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block97, block97Bytes);
 } 
      writeText(response,out, block98, block98Bytes);
 // Detail tool section, same pattern.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CATEGORY_TREE_DETAIL__view)) { 
      writeText(response,out, block99, block99Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL),ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL)) );
      writeText(response,out, block100, block100Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block101, block101Bytes);
 } 
      writeText(response,out, block102, block102Bytes);
 // Category selection tool section, same pattern.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SELECT_MKT_CATEGORY__view)) { 
      writeText(response,out, block103, block103Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY),ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)) );
      writeText(response,out, block104, block104Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block105, block105Bytes);
 } 
      writeText(response,out, block106, block106Bytes);
 // Attribute selection tool section, same pattern.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SELECT_SPEC_ATTRIB__view)) { 
      writeText(response,out, block107, block107Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SELECT_SPEC_ATTRIB,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_SELECT_SPEC_ATTRIB),ResourceList.PAGE_OBJ_SELECT_SPEC_ATTRIB, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_SELECT_SPEC_ATTRIB)) );
      writeText(response,out, block108, block108Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block109, block109Bytes);
 } 
      writeText(response,out, block110, block110Bytes);
 // Parent mapping tool section, the last of the eight.
 if (((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT__view)) { 
      writeText(response,out, block111, block111Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT,((com.ibm.ccd.common.context.AustinContext) bean).getPageTitle(ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT),ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT, fuzaoRequest)) );
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getPageDescription(ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT)) );
      writeText(response,out, block112, block112Bytes);
      out.print( String.valueOf(((com.ibm.ccd.common.context.AustinContext)bean).getGUIContext().getLook().endParagraph()) );
      writeText(response,out, block113, block113Bytes);
 } 
      writeText(response,out, block114, block114Bytes);
      // Prints the back-navigation table after all sections, still inside the valid-page branch.
      out.print( String.valueOf(b.displayBackTable(((com.ibm.ccd.common.context.AustinContext) bean))) );
      writeText(response,out, block115, block115Bytes);
      writeText(response,out, block116, block116Bytes);
      writeText(response,out, block117, block117Bytes);
      writeText(response,out, block118, block118Bytes);
      writeText(response,out, block119, block119Bytes);
 }
      ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().end("Page::Body::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));
      // Block120 opens the footer script and puts the client-side render time into sPerformance.
      // The server time is appended to it next.
      writeText(response,out, block120, block120Bytes);
      // Stopping and recording the server time has its own catch. A timer or statistics failure
      // only prints a stack trace and does not send the page to the error handler.
      try
      {
        timer.stop();
        // Appends the server time in milliseconds to sPerformance inside the script still open
        // from block120.
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        // Records this request's duration under the page id.
        AustinPerformance.update(subMenu, timer.getDiff());
      }
      catch (Throwable exc)
      {
        exc.printStackTrace();
      }
      writeText(response,out, block121, block121Bytes);
      // The look's bottom row for this page closes the visible content before the body and html
      // end tags in block122.
      out.println(((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getLook().displayBottomRow(subMenu) );
      writeText(response,out, block122, block122Bytes);
      writeText(response,out, block123, block123Bytes);
      writeText(response,out, block124, block124Bytes);
      writeText(response,out, block125, block125Bytes);
      writeText(response,out, block126, block126Bytes);
      writeText(response,out, block127, block127Bytes);
      writeText(response,out, block128, block128Bytes);
      writeText(response,out, block129, block129Bytes);
      writeText(response,out, block130, block130Bytes);
      writeText(response,out, block131, block131Bytes);
      writeText(response,out, block132, block132Bytes);
      writeText(response,out, block133, block133Bytes);
      writeText(response,out, block134, block134Bytes);
      writeText(response,out, block135, block135Bytes);
      }
    catch (Throwable problem){
      // Any failure while rendering ends up here. The default reply is a script that sends the top
      // window to the static error page. It passes the user's locale setting, with "" given to
      // checkString as the fallback.
      String redirToError = "<script language=\"JavaScript\">\n" +
              "top.document.location.href = \"" + Tools.getURL(((com.ibm.ccd.common.context.AustinContext) bean), ResourceList.PAGE_OBJ_STATIC_ERROR) + 
              "?locale=" + com.ibm.ccd.common.util.StringUtils.checkString(((com.ibm.ccd.common.context.AustinContext) bean).getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" +
              "</script>\n";
      try {
      	  // Logs failures that are not AustinException to the jsp.footer logger.
      	  if (!(problem instanceof AustinException)) 
	          Logger.getLogger("jsp.footer").error("Not an AustinException", problem);
	          
         // When exception_visible is "true" and the context is the special one, the stack trace is
         // printed into a buffer. The redirect script is then replaced by the error display built
         // from that trace.
         if ("true".equals(Configuration.getValue("exception_visible", "")) && ((com.ibm.ccd.common.context.AustinContext)bean).isAustin())
         {
            CharArrayWriter writer1 = new CharArrayWriter(1000);
            PrintWriter printWriter = new PrintWriter(writer1);
            problem.printStackTrace(printWriter);
            redirToError=UtilBean.showError(((com.ibm.ccd.common.context.AustinContext) bean), writer1.toString());
            printWriter.close();
         }      	  
      } catch (Throwable ex) {}
      finally {
        // Errors while preparing the message are ignored. This finally still writes whichever
        // redirect or error text was last assigned.
        out.println(redirToError); 
      }
      } 
      finally {
      // Runs after rendering, whether it succeeded or failed. It cleans up the database context,
      // ends the "Page::" timer, then writes the performance log inside a transaction and commits.
      // Any failure here rolls back and is logged. The inner finally cleans up the database
      // context a second time in both cases.
      try {
        ((com.ibm.ccd.common.context.AustinContext) bean).getDBContext().cleanUp();
        
        ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().end("Page::" + ((com.ibm.ccd.common.context.AustinContext) bean).getPageURL(subMenu));
        
        // start transaction and dump statistics
        ((com.ibm.ccd.common.context.AustinContext) bean).getDBContext().useTransaction();
        
        // dump returns the id of the stored profile, which the popup link below uses.
        int id = ((com.ibm.ccd.common.context.AustinContext) bean).getPerfLog().dump();
        try
        {
	        // The profile message appears only when PERF_POPUP is in the session.
	        // show_profile_popup is true on every request in this code. A failure while building
	        // the message is logged and the commit still runs.
	        if (((com.ibm.ccd.common.context.AustinContext) bean).getSessionContext().getFromSession("PERF_POPUP") != null && show_profile_popup)
	        {
                    // The link opens the profile analysis page for this dump's id in a popup
                    // window.
                    String url = Tools.getURL(((com.ibm.ccd.common.context.AustinContext) bean), ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + id;

                    String urlHtml = UtilBean.getSubmitButtonJS((com.ibm.ccd.common.context.AustinContext)bean,
                                          "<b><u> Page Profile </u></b>",
                                          "onClick=\"openTrigoPopupWin(\'" + url + "\'); return false;\"",
                                          false, null);

	            out.println(UtilBean.showResult((com.ibm.ccd.common.context.AustinContext)bean, "Profile info for " + id + " ready at " + urlHtml));
	        }
        }
        catch (Throwable exc)
        {
            Logger.getLogger("jsp.footer").error("Could not display popup", exc);
        }
        
        // commit changes
        ((com.ibm.ccd.common.context.AustinContext) bean).getDBContext().commit();
      }
      catch (Throwable exc)
      {
        ((com.ibm.ccd.common.context.AustinContext) bean).getDBContext().rollback();
        // The stack trace goes to standard error and the error goes to the jsp.footer logger.
        exc.printStackTrace();
	    Logger.getLogger("jsp.footer").error("Performance: rollback", exc);
       
      }
      finally{
        ((com.ibm.ccd.common.context.AustinContext) bean).getDBContext().cleanUp();      
      }
        // Undoes registerJSP from the start of the try. It runs after the transaction work,
        // whether that work committed or rolled back.
        FuzaoThread.unregisterThread();
      }

 // A forward URL left set in the GUI context replaces this page's output. Parameters are added in
 // the map's iteration order: the first gets "?" and the rest get "&". {a=1, b=2} could give
 // "?a=1&b=2" or "?b=2&a=1". Keys and values are appended as they are, without URL encoding.
 if (null != ((com.ibm.ccd.common.context.AustinContext) bean) && null != ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext() && ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().isJSPForwardSet()) { 
    StringBuffer paramsBuffer = new StringBuffer("");

    HashMap params = ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getJSPForwardParams();

    if (null != params && params.size() > 0)
    {
      Iterator ite = params.entrySet().iterator();
      int table_index = 0;

      while (ite.hasNext())
      {
        Map.Entry entry = (Map.Entry) ite.next();

        String key   = (String) entry.getKey();
        String value = (String) entry.getValue();

        if (table_index == 0)
        {
          paramsBuffer.append("?" + key + "=" + value + "" );
        }
        else
        {
          paramsBuffer.append("&" + key + "=" + value + "" );
        }
        table_index++;
     }
    }

     // Encodes the parameter string as UTF-8 and reads the bytes back as ISO8859-1, one character
     // per byte. ASCII text is unchanged, while each non-ASCII character becomes two or more
     // characters. The forward URL is cleared next, so a later page does not forward again.
     String newforwardURL = ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().getJSPForwardURL() + new String (paramsBuffer.toString().getBytes("UTF-8"),"ISO8859-1");
 
     ((com.ibm.ccd.common.context.AustinContext) bean).getGUIContext().setJSPForwardURL(null);
 
     // Drops the buffered page output so the forward target's output alone reaches the client.
     out.clear();
     
     pageContext.forward(newforwardURL);

     return;
   
 }
      // These last blank blocks are written only when no forward happened.
      writeText(response,out, block136, block136Bytes);
      writeText(response,out, block137, block137Bytes);
      writeText(response,out, block138, block138Bytes);
    }
    catch (Throwable problem) {
      // Unwinds any nested body writers back to the page's own writer before handing the error to
      // the page context. Error output then goes to the real response.
      while (out != null && out != _jspx_page_out)				
        out = pageContext.popBody();				
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(problem);
     }
	}

  // begin class data

  static
  int subMenu = ResourceList.PAGE_OBJ_CAT_CONTENT;
  /**
   * toBytes clears this flag when the encoding is unsupported. It must be declared before the
   * block fields. Static initializers run in textual order, so an assignment of true placed after
   * them would undo a failure that toBytes recorded.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used by toBytes. writeText uses the resulting bytes only while the response charset is
   * one of the names listed in hasEncodingChanged.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Leading HTML comment, the first text written in every response that gets past the page context
   * setup.
   */
  private static final String block0 = "<!---- Exemplar Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- \u00a9 Copyright Exemplar Ltd. 2000, 2007 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure\n"+
" -- restricted by GSA ADP Schedule Contract with Exemplar Ltd.\n"+
"-->\n"+
"\n";
  /**
   * Each blockNBytes holds its string encoded once at class load, or null when encoding failed.
   * writeText checks encodedBytesOk before using any of them.
   */
  private static final byte[] block0Bytes = toBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = toBytes(block1);
  private static final String block2 = "\n";
  private static final byte[] block2Bytes = toBytes(block2);
  private static final String block3 = "\n";
  private static final byte[] block3Bytes = toBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = toBytes(block4);
  private static final String block5 = "\n";
  private static final byte[] block5Bytes = toBytes(block5);
  private static final String block6 = "\n";
  private static final byte[] block6Bytes = toBytes(block6);
  private static final String block7 = "\n";
  private static final byte[] block7Bytes = toBytes(block7);
  private static final String block8 = "\n";
  private static final byte[] block8Bytes = toBytes(block8);
  private static final String block9 = "\n";
  private static final byte[] block9Bytes = toBytes(block9);
  private static final String block10 = "\n";
  private static final byte[] block10Bytes = toBytes(block10);
  private static final String block11 = "\n\n";
  private static final byte[] block11Bytes = toBytes(block11);
  private static final String block12 = "\n\n";
  private static final byte[] block12Bytes = toBytes(block12);
  private static final String block13 = "\n\n\n";
  private static final byte[] block13Bytes = toBytes(block13);
  /**
   * Blocks 14 to 16 form the first opening html tag. Block15 adds right-to-left direction only for
   * bidirectional locales.
   */
  private static final String block14 = "\n<html ";
  private static final byte[] block14Bytes = toBytes(block14);
  private static final String block15 = " dir=\"RTL\" ";
  private static final byte[] block15Bytes = toBytes(block15);
  private static final String block16 = ">\n";
  private static final byte[] block16Bytes = toBytes(block16);
  private static final String block17 = "\n";
  private static final byte[] block17Bytes = toBytes(block17);
  private static final String block18 = "\n";
  private static final byte[] block18Bytes = toBytes(block18);
  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes = toBytes(block19);
  private static final String block20 = "\n";
  private static final byte[] block20Bytes = toBytes(block20);
  private static final String block21 = "\n";
  private static final byte[] block21Bytes = toBytes(block21);
  private static final String block22 = "<!-- \n"+
"-- Exemplar Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Exemplar Ltd. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Exemplar Ltd.\n"+
"-->\n";
  private static final byte[] block22Bytes = toBytes(block22);
  private static final String block23 = "\n";
  private static final byte[] block23Bytes = toBytes(block23);
  private static final String block24 = "\n";
  private static final byte[] block24Bytes = toBytes(block24);
  private static final String block25 = "\n";
  private static final byte[] block25Bytes = toBytes(block25);
  private static final String block26 = "\n";
  private static final byte[] block26Bytes = toBytes(block26);
  private static final String block27 = "\n";
  private static final byte[] block27Bytes = toBytes(block27);
  private static final String block28 = "\n";
  private static final byte[] block28Bytes = toBytes(block28);
  private static final String block29 = "\n";
  private static final byte[] block29Bytes = toBytes(block29);
  private static final String block30 = "\n";
  private static final byte[] block30Bytes = toBytes(block30);
  private static final String block31 = "\n";
  private static final byte[] block31Bytes = toBytes(block31);
  private static final String block32 = "\n";
  private static final byte[] block32Bytes = toBytes(block32);
  private static final String block33 = "\n";
  private static final byte[] block33Bytes = toBytes(block33);
  private static final String block34 = "\n";
  private static final byte[] block34Bytes = toBytes(block34);
  private static final String block35 = "\n";
  private static final byte[] block35Bytes = toBytes(block35);
  private static final String block36 = "\n";
  private static final byte[] block36Bytes = toBytes(block36);
  /**
   * Loads the shared tools script before the tooltip script that follows.
   */
  private static final String block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block37Bytes = toBytes(block37);
  private static final String block38 = "\n";
  private static final byte[] block38Bytes = toBytes(block38);
  private static final String block39 = "\n";
  private static final byte[] block39Bytes = toBytes(block39);
  /**
   * Blocks 40 and 41 form a tooltip script. Block40 stops inside a quoted td tag, so the font
   * style printed between them becomes one of its attributes.
   */
  private static final String block40 = "\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
  private static final byte[] block40Bytes = toBytes(block40);
  private static final String block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block41Bytes = toBytes(block41);
  /**
   * Blocks 42 to 44 open the second html tag, with the same optional direction, and start the head
   * and title.
   */
  private static final String block42 = "\n\n<html ";
  private static final byte[] block42Bytes = toBytes(block42);
  private static final String block43 = " dir=\"RTL\" ";
  private static final byte[] block43Bytes = toBytes(block43);
  private static final String block44 = ">\n"+
"<head>\n"+
"<title>";
  private static final byte[] block44Bytes = toBytes(block44);
  /**
   * Closes the title, links the style sheets and leaves the meta charset value open for the
   * constant printed next.
   */
  private static final String block45 = "</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block45Bytes = toBytes(block45);
  private static final String block46 = "\">\n\n";
  private static final byte[] block46Bytes = toBytes(block46);
  private static final String block47 = "\n"+
"<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block47Bytes = toBytes(block47);
  private static final String block48 = "\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";
  private static final byte[] block48Bytes = toBytes(block48);
  private static final String block49 = "\n\n";
  private static final byte[] block49Bytes = toBytes(block49);
  private static final String block50 = "\n\n";
  private static final byte[] block50Bytes = toBytes(block50);
  private static final String block51 = "\n\n";
  private static final byte[] block51Bytes = toBytes(block51);
  /**
   * Blocks 52 to 62 form the session keep-alive script. Each block ends where a delay in
   * milliseconds or the timeout message is printed, for example after "timeSinceLastPost >= " or
   * inside a setTimeout call.
   */
  private static final String block52 = "\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[] block52Bytes = toBytes(block52);
  private static final String block53 = ")\n"+
"        {\n"+
"            if (window.confirm(\"";
  private static final byte[] block53Bytes = toBytes(block53);
  private static final String block54 = "\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block54Bytes = toBytes(block54);
  private static final String block55 = ");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block55Bytes = toBytes(block55);
  /**
   * Begins with "-timeSinceLastPost", so the delay printed before it becomes the remaining time.
   * With 1500000 and 400000 ms already elapsed, the next check runs 1100000 ms later.
   */
  private static final String block56 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[] block56Bytes = toBytes(block56);
  private static final String block57 = ")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block57Bytes = toBytes(block57);
  private static final String block58 = "\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block58Bytes = toBytes(block58);
  private static final String block59 = ");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block59Bytes = toBytes(block59);
  /**
   * The script picks one of two keep-alive paths on the client. Where the IE4 flag is set it
   * submits a form into a hidden frame; otherwise it opens a small popup window. Each path is
   * started with the same printed delay.
   */
  private static final String block60 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block60Bytes = toBytes(block60);
  private static final String block61 = ");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block61Bytes = toBytes(block61);
  private static final String block62 = ");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
  private static final byte[] block62Bytes = toBytes(block62);
  private static final String block63 = "\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block63Bytes = toBytes(block63);
  /**
   * Opens the content div and declares the bookmark variables, which stay empty unless the
   * bookmark section at the page-flag check fills them.
   */
  private static final String block64 = "\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block64Bytes = toBytes(block64);
  /**
   * Blocks 65 to 68 form the bookmark script. The page id, subMenu and escaped link cell are
   * printed into the gaps between them.
   */
  private static final String block65 = "\n"+
"   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block65Bytes = toBytes(block65);
  private static final String block66 = "';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block66Bytes = toBytes(block66);
  private static final String block67 = "', '";
  private static final byte[] block67Bytes = toBytes(block67);
  private static final String block68 = "');\n"+
"           }\n"+
"        }\n"+
"    }\n";
  private static final byte[] block68Bytes = toBytes(block68);
  /**
   * Blocks 69 and 70 wrap the breadcrumb HTML in the script that writes it into the parent
   * document.
   */
  private static final String block69 = "\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block69Bytes = toBytes(block69);
  private static final String block70 = "\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
  private static final byte[] block70Bytes = toBytes(block70);
  /**
   * Blocks 71 to 75 define the renderer's message constants and the isBidiUser and
   * ignoreLengthCheck flags. Each gap takes a value printed by the service method.
   */
  private static final String block71 = "\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
  private static final byte[] block71Bytes = toBytes(block71);
  private static final String block72 = "\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block72Bytes = toBytes(block72);
  private static final String block73 = "\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
  private static final byte[] block73Bytes = toBytes(block73);
  private static final String block74 = ";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
  private static final byte[] block74Bytes = toBytes(block74);
  private static final String block75 = ";\n"+
"\n"+
"</script>\n";
  private static final byte[] block75Bytes = toBytes(block75);
  private static final String block76 = "\n";
  private static final byte[] block76Bytes = toBytes(block76);
  private static final String block77 = "\n";
  private static final byte[] block77Bytes = toBytes(block77);
  private static final String block78 = "\n";
  private static final byte[] block78Bytes = toBytes(block78);
  private static final String block79 = "\n";
  private static final byte[] block79Bytes = toBytes(block79);
  private static final String block80 = "\n";
  private static final byte[] block80Bytes = toBytes(block80);
  private static final String block81 = "\n";
  private static final byte[] block81Bytes = toBytes(block81);
  private static final String block82 = "\n";
  private static final byte[] block82Bytes = toBytes(block82);
  private static final String block83 = "\n";
  private static final byte[] block83Bytes = toBytes(block83);
  private static final String block84 = "\n";
  private static final byte[] block84Bytes = toBytes(block84);
  private static final String block85 = "\n";
  private static final byte[] block85Bytes = toBytes(block85);
  private static final String block86 = "\n";
  private static final byte[] block86Bytes = toBytes(block86);
  private static final String block87 = "\n";
  private static final byte[] block87Bytes = toBytes(block87);
  private static final String block88 = "\n";
  private static final byte[] block88Bytes = toBytes(block88);
  private static final String block89 = "\n";
  private static final byte[] block89Bytes = toBytes(block89);
  private static final String block90 = "\n";
  private static final byte[] block90Bytes = toBytes(block90);
  private static final String block91 = "\n";
  private static final byte[] block91Bytes = toBytes(block91);
  private static final String block92 = "\n";
  private static final byte[] block92Bytes = toBytes(block92);
  private static final String block93 = "\n";
  private static final byte[] block93Bytes = toBytes(block93);
  private static final String block94 = "\n";
  private static final byte[] block94Bytes = toBytes(block94);
  private static final String block95 = "\n";
  private static final byte[] block95Bytes = toBytes(block95);
  private static final String block96 = "\n";
  private static final byte[] block96Bytes = toBytes(block96);
  private static final String block97 = "\n";
  private static final byte[] block97Bytes = toBytes(block97);
  private static final String block98 = "\n";
  private static final byte[] block98Bytes = toBytes(block98);
  private static final String block99 = "\n";
  private static final byte[] block99Bytes = toBytes(block99);
  private static final String block100 = "\n";
  private static final byte[] block100Bytes = toBytes(block100);
  private static final String block101 = "\n";
  private static final byte[] block101Bytes = toBytes(block101);
  private static final String block102 = "\n";
  private static final byte[] block102Bytes = toBytes(block102);
  private static final String block103 = "\n";
  private static final byte[] block103Bytes = toBytes(block103);
  private static final String block104 = "\n";
  private static final byte[] block104Bytes = toBytes(block104);
  private static final String block105 = "\n";
  private static final byte[] block105Bytes = toBytes(block105);
  private static final String block106 = "\n";
  private static final byte[] block106Bytes = toBytes(block106);
  private static final String block107 = "\n";
  private static final byte[] block107Bytes = toBytes(block107);
  private static final String block108 = "\n";
  private static final byte[] block108Bytes = toBytes(block108);
  private static final String block109 = "\n";
  private static final byte[] block109Bytes = toBytes(block109);
  private static final String block110 = "\n";
  private static final byte[] block110Bytes = toBytes(block110);
  private static final String block111 = "\n";
  private static final byte[] block111Bytes = toBytes(block111);
  private static final String block112 = "\n";
  private static final byte[] block112Bytes = toBytes(block112);
  private static final String block113 = "\n";
  private static final byte[] block113Bytes = toBytes(block113);
  private static final String block114 = "\n";
  private static final byte[] block114Bytes = toBytes(block114);
  private static final String block115 = "\n";
  private static final byte[] block115Bytes = toBytes(block115);
  private static final String block116 = "\n";
  private static final byte[] block116Bytes = toBytes(block116);
  private static final String block117 = "\n";
  private static final byte[] block117Bytes = toBytes(block117);
  private static final String block118 = "\n";
  private static final byte[] block118Bytes = toBytes(block118);
  private static final String block119 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block119Bytes = toBytes(block119);
  /**
   * Starts the footer script and computes the client time from initialTime, which the earlier
   * script blocks set.
   */
  private static final String block120 = "\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
  private static final byte[] block120Bytes = toBytes(block120);
  private static final String block121 = "\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
  private static final byte[] block121Bytes = toBytes(block121);
  /**
   * Closes the body and html. Only blank text follows in any later block.
   */
  private static final String block122 = "\n"+
"\n"+
"</body>\n"+
"</html>\n";
  private static final byte[] block122Bytes = toBytes(block122);
  private static final String block123 = "\n";
  private static final byte[] block123Bytes = toBytes(block123);
  private static final String block124 = "\n";
  private static final byte[] block124Bytes = toBytes(block124);
  private static final String block125 = "\n";
  private static final byte[] block125Bytes = toBytes(block125);
  private static final String block126 = "\n";
  private static final byte[] block126Bytes = toBytes(block126);
  private static final String block127 = "\n";
  private static final byte[] block127Bytes = toBytes(block127);
  private static final String block128 = "\n";
  private static final byte[] block128Bytes = toBytes(block128);
  private static final String block129 = "\n";
  private static final byte[] block129Bytes = toBytes(block129);
  private static final String block130 = "\n";
  private static final byte[] block130Bytes = toBytes(block130);
  private static final String block131 = "\n";
  private static final byte[] block131Bytes = toBytes(block131);
  private static final String block132 = "\n";
  private static final byte[] block132Bytes = toBytes(block132);
  private static final String block133 = "\n";
  private static final byte[] block133Bytes = toBytes(block133);
  private static final String block134 = "\n\n";
  private static final byte[] block134Bytes = toBytes(block134);
  private static final String block135 = "\n";
  private static final byte[] block135Bytes = toBytes(block135);
  private static final String block136 = "\n";
  private static final byte[] block136Bytes = toBytes(block136);
  private static final String block137 = "\n";
  private static final byte[] block137Bytes = toBytes(block137);
  private static final String block138 = "\n";
  private static final byte[] block138Bytes = toBytes(block138);

  // end class data

}
