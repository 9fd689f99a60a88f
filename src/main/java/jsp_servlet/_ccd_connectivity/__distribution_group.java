/*
 * Serves the page that shows, edits and saves one distribution group, a named set of distributions
 * that the user moves between an available list and a selected list. _jspService takes the
 * session's AustinContext or creates one, and forwards to login when the security context is not
 * valid. It then checks the view privilege and writes the shared header, the session-timeout
 * script and the breadcrumb. When access is allowed it reads the request, rebuilds and commits the
 * group if doit is save, and renders the form built by getScreenHTML. Static markup goes out
 * through writeText, and a finally block closes the database work and the performance log.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;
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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each request runs through _jspService. _isStale and _staticIsStale let the servlet container ask
 * whether the page or any of its five included fragments has changed. The static fields are
 * written only during class initialisation, so one instance can serve concurrent requests without
 * shared per-request state.
 */
public final class __distribution_group extends JspBase implements StaleIndicator  {


/**
 * Page object id for this page. It keys the menu, the privilege lookup, the page URL, the title,
 * the activity log entry and the performance labels, and it is passed into getScreenHTML for the
 * table.
 */
static int subMenu = ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/distribution_group.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Methods for acquiring and constructing data types required by the page
   */

  /**
    * Acquires an array of all distributions for the active company
    * of the user.
    */
  private static Distribution[] getAllDistributions(AustinContext ctx) throws AustinException
  {
    // The company comes from the security context's effective company id, which is not the
    // getCompanyId used for activity logging in _jspService.
    return Distribution.getByCompany(ctx, ctx.getSecurityContext().getEffCmpId());
  }

  /**
   * Encodes plain text for use inside an HTML attribute value.
   */
  private static String encodeForHtmlAttribute(String s)
  {
    // Null is returned as null. The five characters & < > " ' become entities and all others are
    // copied, for example "a<b's" gives "a&lt;b&#39;s". The escaped text is usable in both single-
    // and double-quoted attributes.
    if (s == null)
      return s;
    // Capacity starts at the input length; entities only make the text longer, so the buffer grows
    // as needed.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the group table: the group name, the available and the
   * selected distribution lists and the commit button.
   */
  private static String getScreenHTML(AustinContext ctx, int subMenu, DistributionGroup group)
   throws AustinException
  {
    // newGroup chooses between an editable name box and a display-only one, and a group counts as
    // new when its id fails Checks.isDistIdValid.
    boolean newGroup = false;
    String[][] c = new String[1][1];
    String[] h = new String[1];
    // One table receives three rows in turn: the name row, the two-list picker with its Add and
    // Remove buttons, and the commit button. displayTable renders them all at the end.
    TableBean table1 = new TableBean(null, ctx, subMenu,
        ctx.getMessage(ResourceList.DISTRIBUTION_INFO_DISTRIBUTION_GROUP).toString(), 3, null, null, "");

    if (!Checks.isDistIdValid(group.getDistributionGroupId()))
    	newGroup = true;
    String[] temp = new String[1];
    int[] temp1 = new int[1];

    // For existing groups the name is kept read-only only through onfocus='blur()', so the field
    // still posts group_name and a save keeps the stored name. The value is escaped because it
    // sits inside a single-quoted attribute.
    if (newGroup)
    {
      //User is defining a new group so allow an edit box
      temp[0] = "<center><b>" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_GROUP_NAME).toString() +
                "</b> <input type='text' name='group_name' size=30 maxlength=30> " +
                "</center>";
    }
    else
    {
      //User is viewing an existing group so display the name only, no edit
      temp[0] = "<center><b>" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_GROUP_NAME).toString() +
                "</b> <input type='text' onfocus='blur()' name='group_name' size=30 maxlength=30 value='" +
                encodeForHtmlAttribute(group.getDistributionGroupName()) + "'> " +
                "</center>";
    }
    // addRow takes one int per cell. The name row gets 3, the value also given to the TableBean
    // constructor, and the commit row later gets 4.
    temp1[0] = 3;
    table1.addRow(temp, temp1);
    String rowRow1Cols[] = new String[3];
    // alldists holds every distribution of the effective company and assigned holds the group's
    // current members; together they fill the two list boxes.
    Distribution[] alldists = getAllDistributions(ctx);
    Distribution assigned[] = group.getDistributions(ctx);
    String[] lable1Values;
    String[] lable1Texts;
    String[] lable2Values;
    String[] lable2Texts;

    // When the company has no distributions, both lists show the same placeholder: an option
    // valued A whose text is the no-distributions message padded with tabs, followed by a blank
    // option.
    if (alldists == null)
    {
      lable1Values = new String[2];
      lable1Texts = new String[2];
      lable1Values[0] = "A";
      lable1Texts[0] = "\t" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NO_DISTRIBUTIONS_AVAILABLE).toString() + "\t";
      lable1Values[1] = " ";
      lable1Texts[1] = " ";

      lable2Values = new String[2];
      lable2Texts = new String[2];
      lable2Values[0] = "A";
      lable2Texts[0] = "\t" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NO_DISTRIBUTIONS_AVAILABLE).toString() + "\t";
      lable2Values[1] = " ";
      lable2Texts[1] = " ";
    }
    else
    {
      // Keys are distribution ids as strings, so removing an assigned member by its id drops the
      // matching entry no matter which Distribution instance the group returned.
      HashMap h1 = new HashMap(alldists.length);

      // Only add non-incoming FTP distributions
      for (int i = 0; i < alldists.length; i++)
      {
        // Distributions whose type equals the incoming-FTP database code are never offered as
        // available.
        if (!alldists[i].getDistributionType().equals(LocModeEnum.INCOMING_FTP_ENUM.db))
          h1.put(Integer.toString(alldists[i].getDistributionId()), alldists[i]);
      }
      // Removing the assigned ids leaves only the choices not yet in the group. Example: company
      // ids 1, 2 and 3, none incoming FTP, with a group holding 2, give an available list of 1 and
      // 3. An assigned id that is absent from the map is simply ignored by remove.
      for (int i = 0; i < assigned.length; i++)
        h1.remove(Integer.toString(assigned[i].getDistributionId()));
      // Both option arrays are one slot longer than the entries they hold, and the last slot is
      // not assigned here.
      lable1Values = new String[h1.size() + 1];
      lable1Texts = new String[h1.size() + 1];

      // The available list follows HashMap iteration order, not id or name order. The loop is
      // bounded by h1.size(), so the iterator is never advanced past its end.
      Iterator iter = h1.values().iterator();
      for (int i = 0; i < h1.size(); i++)
      {
        Distribution dist = (Distribution) (iter.next());
        lable1Values[i] = Integer.toString(dist.getDistributionId());
        lable1Texts[i] = dist.getName().toString();
      }

      // Selected options keep the order in which group.getDistributions returned them, and
      // savegroup later posts them in that list order.
      lable2Values = new String[assigned.length + 1];
      lable2Texts = new String[assigned.length + 1];

      for (int i = 0; i < assigned.length; i++)
      {
        lable2Values[i] = Integer.toString(assigned[i].getDistributionId());
        lable2Texts[i] = assigned[i].getName();
      }
    }

    // The page scripts reach these lists as document.per_form.availableList and
    // document.per_form.userList, so renaming either one breaks the Add, Remove and commit
    // handlers.
    SelectInputCtrl si = UtilBean.dropDownCtrl(ctx,"availableList", lable1Values,lable1Texts,"","",false);
    // Style 2, ten visible rows and a fixed width. The selected list gets the same three settings
    // so both boxes line up.
    si.setStyle(2);
    si.setSize(10);
    si.setWidth("300 px");
    // Handler slot 1 calls addDistribution with the available list first and the selected list
    // second, the same order as the Add button.
    si.addJSEventHandler(1, new JSEventHandler("addDistribution(document.per_form.availableList,document.per_form.userList);return false;"));
    rowRow1Cols[0] = si.toString();

    // Add and Remove call addDistribution with the two lists in opposite order. Each onclick ends
    // with return false so the click does not submit per_form.
    rowRow1Cols[1] =
      UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.COMMON_MAP_ADD),
                     "onclick='addDistribution(document.per_form.availableList, document.per_form.userList);return false'",
                     true)+ "<br>" +
      UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.COMMON_MAP_REMOVE),
                     "onclick='addDistribution(document.per_form.userList,document.per_form.availableList); return false'",
                     true)+ "";


    si = UtilBean.dropDownCtrl(ctx,"userList",lable2Values,lable2Texts,"","",false);
    si.setStyle(2);
    si.setSize(10);
    si.setWidth("300 px");
    // Mirrors the available list: this handler passes userList first, the order the Remove button
    // uses.
    si.addJSEventHandler(1, new JSEventHandler("addDistribution(document.per_form.userList,document.per_form.availableList); return false;"));

    rowRow1Cols[2] = si.toString();

    // A nested three-column table places the available box, the button column and the selected box
    // side by side under their two headings.
    String rowRow1 = "<table>\n" +
         "<tr>\n" +
             "   <td><b>" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_AVAILABLE_DISTRIBUTIONS).toString() + "</td>" + "\n" +
             "   <td></td>" + "\n" +
             "   <td><b>" + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_SELECTED_DISTRIBUTIONS).toString() + "</td>" + "\n" +
         "</tr>" + "\n" +
         "<tr>" + "\n" +
             "   <td>" + rowRow1Cols[0] + "</td>" + "\n" +
             "   <td>" + rowRow1Cols[1] +"</td>" + "\n" +
             "   <td>" + rowRow1Cols[2] + "</td>" + "\n" +
         "</tr>" + "\n" +
         "</table>";
    String[] temp2 = new String[1];
    temp2[0] = rowRow1;
    table1.addRow(temp2);

    String[] r = new String[1];
    int[]r1 = new int[1];
    // The commit button runs savegroup from the page script. savegroup refuses an empty name or an
    // empty selected list; otherwise it joins every selected option value with a trailing bar,
    // sets doit to save and submits. Example: selected ids 4 and 7 post distributions=4|7|.
    r[0] = "<center>" + UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
			"onclick='savegroup( document.per_form.userList);return false;'", true,null);
    r[0] += "</center>";
    r1[0] = 4;
    table1.addRow(r,r1);
    // _jspService prints the returned HTML inside per_form, which is why the controls can address
    // document.per_form.
    return table1.displayTable();
  }

/**
 * Casts the servlet context to StaleChecker and asks about the page and each included fragment in
 * turn. It answers true at the first one reported stale and false only when none are.
 */
public boolean _isStale() {
    StaleChecker s = (StaleChecker)
	getServletConfig().getServletContext();
    long l = 0L;
    if (s.isResourceStale("/ccd_connectivity/distribution_group.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
}

/**
 * Runs the same checks as _isStale, but against a checker the caller supplies, so no servlet
 * instance is needed.
 */
public static boolean _staticIsStale(StaleChecker s) {
    long l = 0L;
    if (s.isResourceStale("/ccd_connectivity/distribution_group.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (s.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
}

  //------------------------------------------------------------------------------
  // JSP Support Methods
  //------------------------------------------------------------------------------

private static void writeText(ServletResponse res, JspWriter out, String textString, byte[] textBytes) throws IOException{
	// Pre-encoded bytes go straight through the ByteWriter only while the class-load encoding
	// succeeded and the response charset still matches it. Otherwise the string is printed and the
	// writer encodes it for the current charset.
	if (encodedBytesOk && !hasEncodingChanged(res)) ((ByteWriter)out).write(textBytes, textString);
	else out.print(textString);
}

/**
 * Cleared by toIso8859Bytes when the charset is unsupported. Static initializers run in textual
 * order, so this field is set to true before any blockNBytes is computed. If it were declared
 * below them, its initializer would reset it to true after a failure.
 */
private static boolean encodedBytesOk = true;
/**
 * Charset name used to pre-encode every text block; hasEncodingChanged also accepts it as a match.
 */
private static final String originalEncoding = "ISO8859_1";
/**
 * Returns false for the four listed names or for originalEncoding, and true for anything else.
 * Example: a response in UTF-8 gives true, so writeText prints the string. A null encoding fails
 * every equals test and also gives true.
 */
private static boolean hasEncodingChanged(ServletResponse res){
	String encoding = res.getCharacterEncoding();
	// encodings under which the pre-encoded bytes can still be written
	if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding)
			|| "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)){
		return false;
	}
	else
		{
		if (originalEncoding.equals(encoding)){
			return false;
		}
		else return true;
	}
}

/**
 * On an unsupported charset this returns null and clears encodedBytesOk, so writeText never
 * reaches the null array and prints the text instead.
 */
private static byte[] toIso8859Bytes(String str){
	try{
		return str.getBytes(originalEncoding);
	}
	catch (UnsupportedEncodingException uee){
		encodedBytesOk = false;
		return null;
	}
}

  /**
   * Handles one request from start to end: context and login check, privilege and logging, header
   * and scripts, the group body, the footer and a possible forward. Any Throwable that escapes is
   * passed to the page context after nested body writers are unwound.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletConfig config = this.getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Arguments follow the JSP factory contract: no error page URL, a session is needed, an
    // 8192-character buffer and auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the final catch can pop any nested body writers back to this one before handing over
    // the exception.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try {
      // All text written before the response headers are set stays well under the 8192-character
      // page buffer, so the response is not yet committed when the headers are set below.
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      writeText(response, out, "\n", block1Bytes);
      writeText(response, out, "\n", block2Bytes);
      writeText(response, out, "\n", block3Bytes);
      writeText(response, out, "\n", block4Bytes);
      writeText(response, out, "\n", block5Bytes);
      writeText(response, out, "\n", block6Bytes);
      writeText(response, out, "\n", block7Bytes);
      writeText(response, out, "\n", block8Bytes);
      writeText(response, out, "\n", block9Bytes);
      writeText(response, out, "\n", block10Bytes);
      writeText(response, out, "\n", block11Bytes);
      writeText(response, out, "\n", block12Bytes);
      writeText(response, out, "\n\n", block13Bytes);
      writeText(response, out, "\n", block14Bytes);
      writeText(response, out, "\n\n", block15Bytes);
      writeText(response, out, "\n", block16Bytes);
      writeText(response, out, "\n\n", block17Bytes);
      writeText(response, out, "\n", block18Bytes);
      writeText(response, out, "\n", block19Bytes);
      writeText(response, out, "\n", block20Bytes);
      writeText(response, out, "\n", block21Bytes);
      writeText(response, out, "\n", block22Bytes);
      writeText(response, out, "\n", block23Bytes);
      writeText(response, out, "\n", block24Bytes);
      writeText(response, out, "\n", block25Bytes);
      writeText(response, out, "\n\n", block26Bytes);
      
      // set the response headers for an HTML page
	    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, "\n\n", block27Bytes);
      writeText(response, out, "\n\n\n", block28Bytes);

      AustinContext ctx = null;

      //Pull the context from the session and create a new one if one isn't found
      ctx = (AustinContext)session.getAttribute("ctx");
      // The context is read again under the session lock so two concurrent first requests in one
      // session cannot each create and store a separate context. The unlocked read keeps the
      // common path free of locking.
      if ( ctx == null ) {
        synchronized (session) {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx",ctx);
          }
        }
      }

      writeText(response, out, "\n<html ", block29Bytes);
      // Bidi locales add dir=RTL to the html element. The same test is repeated for the second
      // html tag written after the header part.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      writeText(response, out, " dir=\"RTL\" ", block30Bytes);
       } 
      writeText(response, out, ">\n", block31Bytes);

      // Every parameter read after this point goes through the wrapped request, not the raw one.
      HttpServletRequest wrappedRequest =
        new FuzaoRequest(request);
    
      // Nothing shown here sets this to false. The finally block requires it, together with the
      // PERF_POPUP session entry, before it offers the profile link.
      boolean render = true;
      
      // A trigo_login parameter initializes the context from the request.
      String trigoLogin; 
      
      // A non-null trigo_login value makes the context initialise itself from the request. The
      // validity check below runs after this, so it sees whatever state
      // initializeContextFromRequest set up.
      trigoLogin = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);  
      if (null != trigoLogin) {
          ctx.initializeContextFromRequest( wrappedRequest );
      }
        
      // If the user is not logged in, forward to the login page
    if (!ctx.getSecurityContext().isValid())
    {
      // The current URI and query string are kept only for the secure-invoker page or a
      // trigo_login request. Otherwise null is stored, which clears any earlier forward URL.
      // Example: URI /a.jsp with query x=1 gives /a.jsp?x=1.
      String jspForwardURL = 
        ( (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) ||
          (null != trigoLogin) ) ? 
            (wrappedRequest.getRequestURI() + "?" + 
             wrappedRequest.getQueryString()) :
            null;

      ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
      writeText(response, out, "\n", block32Bytes);
      // Buffered output is discarded so the forward starts from an empty, uncommitted buffer.
      out.clear();
                  pageContext.forward(
                    weblogic.utils.StringUtils.valueOf(
                        Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                  
      // Returning here skips the inner try, so for requests without a valid login neither its
      // database cleanup nor the thread registration happens.
      return;
    }

    // Everything from here on runs under a finally that cleans up the database context, ends the
    // page span and unregisters the page from the thread, so code added below must stay inside
    // this try.
    try {
      // add page name to this thread for debug info
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // ********* Initialize flags and other internal variables ****************

    boolean checkPriv     = true;
    boolean checkAustinOnly;
    // checkPriv starts true and is cleared below for pages that need no view privilege. isObjPage
    // is false only for the no-privilege page object.
    boolean isObjPage     = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE);

        // The log is reset per request because the context lives in the session. The page span
        // begun here is ended in the outer finally.
        ctx.getPerfLog().reset();         // tracking performance of this page
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // No privilege check is needed for non-object pages, for the sign-out page, or for a user
        // holding the action named by the page id plus __view. Example: page id ABC needs action
        // ABC__view.
        if (!isObjPage || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
                ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) {
            checkPriv     = false;
        }

        // See if the object page or titlebar page
        if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                || subMenu == ResourceList.PAGE_OBJ_RENDERER
                || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
        ) {
            checkPriv     = false;
        }

        // Let's check if user has Austin only privilege
        checkAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

        // *** Is this an allowed action? (privilege, or admin company)

        // check privilege or Austin only
        if ((checkPriv == true) || (checkAustinOnly == true)) {
            // A failed check marks the context invalid unless the page id starts with HELP_
            // (indexOf 0 means a prefix). The body then shows a warning instead of the form.
            if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                ctx.setValid(false);
            // User does not have sufficient access
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Captured here for activity logging, where Austin users are recorded under this company.
        int company_id = ctx.getCompanyId();

      writeText(response, out, "\n\n", block34Bytes);
      writeText(response, out, "\n", block35Bytes);
      writeText(response, out, "\n", block36Bytes);
      writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n", block37Bytes);
      writeText(response, out, "\n", block38Bytes);
      writeText(response, out, "\n", block39Bytes);
      writeText(response, out, "\n", block40Bytes);
      writeText(response, out, "\n", block41Bytes);
      writeText(response, out, "\n", block42Bytes);
      writeText(response, out, "\n", block43Bytes);
      writeText(response, out, "\n", block44Bytes);
      writeText(response, out, "\n", block45Bytes);
      writeText(response, out, "\n", block46Bytes);
      writeText(response, out, "\n", block47Bytes);
      writeText(response, out, "\n", block48Bytes);
      writeText(response, out, "\n", block49Bytes);
      writeText(response, out, "\n", block50Bytes);
      writeText(response, out, "\n", block51Bytes);
      writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block52Bytes);
      writeText(response, out, "\n", block53Bytes);
      writeText(response, out, "\n", block54Bytes);

      // font style for the selection popup when GB18030 is enabled
      String gbFontStyle = "";
      // With GB18030 enabled, the popup cell built by show() gets a font-family style. Otherwise
      // gbFontStyle stays empty and prints as nothing between the two script blocks.
      if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
          gbFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
      }
      // The popup script is split around gbFontStyle: block55 opens the td tag and block56 closes
      // it, so the style lands inside that tag.
      writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block55Bytes);
      out.print( String.valueOf(gbFontStyle) );
      writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block56Bytes);

// initialize the timer
	AustinTimer austinTimer = new AustinTimer();

//handle new uri with 'locale' parameter
	String newLocale = wrappedRequest.getParameter("locale");
	// The locale parameter is ignored when it is missing, empty or the literal text null.
	// Otherwise it is split on underscores: fr_CA gives language fr and country CA, de gives
	// language de alone, and tokens after the third are dropped. StringTokenizer skips empty
	// tokens, so _CA yields language CA.
	if((null != newLocale) && (!newLocale.equals("")) && (!newLocale.equals("null"))){
		String lang="", country="", variant="";
		StringTokenizer st = new StringTokenizer(newLocale, "_");
		if(st.hasMoreTokens()){
			lang=st.nextToken();
			if(st.hasMoreTokens()){
				country=st.nextToken();
				if(st.hasMoreTokens()) variant=st.nextToken();
			}
		}
		ctx.getLocaleContext().setLocale(new Locale(lang,country,variant));
	}

        // *** Log page usage for this user ***
        if ((ctx.getSecurityContext().getLogFlag() & 1) == 1) {
                // Reached only when bit 1 of the log flag is set. Austin users are recorded under
                // company_id, others under their security-context company, together with the page
                // id and the current time.
                int log_user_id = ctx.getSecurityContext().getUserId();
                int log_company_id;
                // Austin users are logged under the current company id
                if (ctx.isAustin())
                   log_company_id = company_id;
                else
                    log_company_id = ctx.getSecurityContext().getCompanyId();
                GenSecLogUseractivity log_info =
                    new GenSecLogUseractivity(
                        log_user_id,
                        log_company_id,
                        subMenu,
                        new Date());

                GenSecLogUseractivityTable.insert(ctx, log_info);

        } // END if logging page usage

        // The page is set on the local context and the header timing span begins; that span ends
        // just before the body span starts.
        ctx.getLocalContext().setPage(subMenu);
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
  // A display_look parameter rebuilds the look before any output that depends on it, because the
  // style sheet and the bottom row below are both read from getLook().
  if(wrappedRequest.getParameter("display_look")!=null){
    ctx.getGUIContext().buildLook(wrappedRequest.getParameter("display_look"));
  }

      writeText(response, out, "\n\n<html ", block57Bytes);
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      writeText(response, out, " dir=\"RTL\" ", block58Bytes);
       } 
      writeText(response, out, ">\n<head>\n<title>", block59Bytes);
      // The title text comes from Tools.displayTitle for this page id.
      out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );
      writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block60Bytes);
      // The meta charset is Const.CHARSET_VALUE. writeText's byte path depends separately on the
      // response charset.
      out.print( String.valueOf(Const.CHARSET_VALUE) );
      writeText(response, out, "\">\n\n", block61Bytes);
      out.print( String.valueOf(UtilBean.getHeadFont()) );
      writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block62Bytes);
      writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block63Bytes);
      writeText(response, out, "\n\n", block64Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
      writeText(response, out, "\n\n", block65Bytes);
      out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
      writeText(response, out, "\n\n", block66Bytes);

         // The session reset script writes a complete reset_session_form
         // and an invisible iframe for IE4.

        int max_inactive_interval = // in seconds
                    StringUtils.checkInt(
                            Configuration.getValue("max_inactive_interval"), 1800);

        // The user is warned a sixth of the interval before the session expires.
        int time_before_logout_to_warn = // in seconds
                    max_inactive_interval / 6;

      // The warning threshold in milliseconds is the interval minus a sixth of it, times 1000,
      // using integer division. Example: the 1800-second fallback gives 300 seconds of warning, a
      // threshold of 1500000 ms and a message naming 5 minutes.
      writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block67Bytes);
      // The same threshold is printed at every place the script compares or schedules, so all the
      // timers agree.
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, ")\n        {\n            if (window.confirm(\"", block68Bytes);
      // The minute count is the warning seconds divided by 60, rounded down, so less than 60
      // seconds of warning reads 0.
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                       new Object[]{time_before_logout_to_warn / 60 + ""})) );
      writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block70Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block71Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      // The popup variant opens a small centred window, writes a form and a confirm script into
      // it, and submits the form from that window.
      writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block72Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                       new Object[]{time_before_logout_to_warn / 60 + ""})) );
      writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block73Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block74Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      // IE4 browsers get a hidden iframe and a GET form that targets it; other browsers use the
      // popup variant. Both are first scheduled at the threshold.
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block75Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block76Bytes);
      out.print( String.valueOf((max_inactive_interval - time_before_logout_to_warn) * 1000) );
      writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block77Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
      writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block78Bytes);

    // The breadcrumb is built from the current menu upward: each parent is prepended, with a
    // separator image, in front of what was built so far.
    StringBuffer inner_breadcrumb = new StringBuffer();
    StringBuffer outer_breadcrumb = new StringBuffer();
    
    TopMenu2 menu = ctx.getMenu(subMenu);
    IColorScheme cso = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
    
    inner_breadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    outer_breadcrumb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    
    outer_breadcrumb.append("<b><font color='#111111'>");
    outer_breadcrumb.append(menu.getMainPageName(ctx));
    outer_breadcrumb.append("</font></b></td>");

    // Example: root R over P over the current page C gives R labelled with its name, a separator,
    // P labelled with its main page name, a separator, then C as plain bold text. Every ancestor
    // links to its main page in rightframe.
    while (menu.getParentMenu() != null) {
        menu = menu.getParentMenu();
        
        // The topmost menu is labelled with its name, the others with their main page name.
        String view_url = null;
        if (menu.getParentMenu() == null) {
            view_url = menu.getName();
        } else {
            view_url = menu.getMainPageName(ctx);
        }
        
        // Swapping buffers is how each parent is prepended: the new buffer gets the parent link
        // and separator, then the old content.
        StringBuffer temp_buf = outer_breadcrumb;
        outer_breadcrumb = new StringBuffer();
        outer_breadcrumb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        outer_breadcrumb.append(ctx.getPageURL(menu.getMainPageId()));
        outer_breadcrumb.append("'><b><font color='#111111'>");
        outer_breadcrumb.append(view_url);
        outer_breadcrumb.append("</font></b></a></td>");
        outer_breadcrumb.append("<td valign='middle'>" + cso.getSeparatorImgTag(ctx) + "</td>");
        
        outer_breadcrumb.append(temp_buf);
    }
    
    // The inner table wraps the finished cells into one row.
    inner_breadcrumb.append(outer_breadcrumb);
    inner_breadcrumb.append("</tr></table>");
            
      writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block79Bytes);
       // Bookmarkable or addable pages register a link with the left frame's LastVisitedModule,
       // when that frame chain exists. The link HTML is escaped for a JavaScript string literal.
       if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) { 
                String closelink = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) +
                       "\">" +
          "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
          ctx.getPageTitle(subMenu) + "</td></a>";
      writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block80Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)) );
      writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block81Bytes);
      out.print( String.valueOf(subMenu) );
      writeText(response, out, "', '", block82Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(closelink)) );
      writeText(response, out, "');\n           }\n        }\n    }\n", block83Bytes);
       } 
      // The breadcrumb HTML replaces the content of the parent window's path_of_active_page
      // element when that element exists.
      writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block84Bytes);
      out.print( String.valueOf(inner_breadcrumb.toString()) );
      writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block85Bytes);

  // Hidden inputs carry the numeric page id and its string id.
  out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
  out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

            // The header span closes and the body span opens; the body span closes after the body,
            // before the footer script.
            ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
            ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));


    // The following code is executed whenever the context was marked
    // invalid because the user may not access this page

    if (!ctx.isValid())
    {
      // if logged in but don't have PRIV,
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      // Without access, only a warning paragraph is shown, and no group is read or saved.
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() +
            "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      // The flag is reset because the context is held in the session; if it were left false, it
      // would stay false for later requests.
      ctx.setValid(true);
    } else { // ctx is valid here

      // Message texts are escaped for JavaScript string literals before they are placed in the
      // smartrenderer object.
      writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block86Bytes);
      out.print( String.valueOf(
  StringUtils.escapeForJS(
    ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
      writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block87Bytes);
      out.print( String.valueOf(
  StringUtils.escapeForJS(
    ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
      writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block88Bytes);
      out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
      writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block89Bytes);
      // True only when the default locale is ja_JP, in which case the page script skips
      // client-side length checks.
      out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
      writeText(response, out, ";\n\n</script>\n", block90Bytes);
      // savegroup is written in three blocks around two error messages: one for an empty group
      // name and one for a selected list with no options.
      writeText(response, out, "\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n<script language='JavaScript'>\n     function savegroup(userList){\n       var save_form,copyOption;\n       var dummy;\n       save_form=document.per_form;\n       if(save_form.group_name.value==\"\"){\n            showError(\"", block91Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_PLEASE_ENTER_GROUP_NAME).toString()) );
      writeText(response, out, "\");\n            return false;\n       }\n       else save_form.doit.value=\"save\";\n       var distributions=\"\" ;\n       if(userList.length<1){\n           showError(\"", block92Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_GROUP_SHOULD_CONTAIN_DISTRIBUTIONS).toString()) );
      writeText(response, out, "\");\n           return false;\n       }\n       for(i=0;i<userList.length;i++){\n           distributions=distributions+userList.options[i].value+\"|\";\n       }\n       save_form.distributions.value=distributions.toString();\n       save_form.submit();\n     }\n\n</script>\n\n", block93Bytes);
      writeText(response, out, "\n", block94Bytes);


      // Missing parameters get defaults: group_name 0, distributions empty and doit -1, so a plain
      // request never matches save. groupId goes through Checks.checkGroupId.
      String groupName= StringUtils.checkString((wrappedRequest.getParameter("group_name")), "0");
      int group_id=Checks.checkGroupId(wrappedRequest.getParameter("groupId"));
      String dist_ids=StringUtils.checkString((wrappedRequest.getParameter("distributions")),"");
      String doit = StringUtils.checkString(wrappedRequest.getParameter("doit"),"-1" );
    BackLink bl;
    DistributionGroup dg;
    // The back link is taken from the request and written later both into the form and below it as
    // a table.
    bl = new BackLink(wrappedRequest);
    dg= new DistributionGroup(ctx);
    // An existing group is loaded only for a valid id. Otherwise dg keeps its constructed state,
    // and getScreenHTML shows the editable name box when its id is not a valid distribution id.
    if (Checks.isGroupIdValid(group_id)) dg.setById(ctx,group_id);


    
        // Saving runs before the form is drawn, so the page redisplays the group as it was stored.
        if (doit.equals("save")) {
          try {
            // The list is cleared first so the posted distributions replace the membership instead
            // of adding to it. Example: 4|7| yields tokens 4 and 7, because StringTokenizer drops
            // the empty piece after the last bar.
            dg.clearList();
            dg.setDistributionGroupName(groupName);
            int dist_num=0;
            StringTokenizer str_dist=new StringTokenizer(dist_ids,"|");
            while(str_dist.hasMoreTokens()){
              dg.addDistribution(Checks.checkDistId(str_dist.nextToken()));
              dist_num+=1;
            }
            
            // The success message appears only after commitToDb returns. Any exception from
            // clearing, parsing or committing shows the failed-to-save message instead, and the
            // page still renders.
            dg.commitToDb(ctx);
            out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.DISTRIBUTION_INFO_COMMIT_SUCCESSFUL).toString()));
          } catch (Exception e) {
            out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.DISTRIBUTION_INFO_FAILED_TO_SAVE_CONFIGURATION).toString()));
          }
        }


      // per_form posts back to this same page object URL.
      writeText(response, out, "\n\n<form method=\"post\" name=\"per_form\" action=\"", block95Bytes);
      out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP)) );
      writeText(response, out, "\" onSubmit='return setupForSubmit()'>\n    <input type=\"hidden\" name=\"doit\" value=\"\">\n    <input type=\"hidden\" name=\"distributions\">\n    <input type=\"hidden\" name=\"groupId\" value='", block96Bytes);
      // The group id travels in a hidden field so the next post reloads the same group before
      // applying doit.
      out.print( String.valueOf(dg.getDistributionGroupId()) );
      writeText(response, out, "'>\n    <input type=\"hidden\" name=\"delete_page\" value=\"0\">\n    ", block97Bytes);
      out.print( String.valueOf(bl.getIntoForm()) );
      writeText(response, out, "\n    <p>\n        ", block98Bytes);
      // getScreenHTML builds the name row, the two lists and the commit button from dg as it
      // stands after any save.
      out.println(getScreenHTML(ctx, subMenu, dg));
      writeText(response, out, "\n    </p>\n</form>\n<br>\n", block99Bytes);
      out.print( String.valueOf(bl.displayBackTable(ctx)) );
      writeText(response, out, "\n\n\n", block100Bytes);
      out.print( String.valueOf(TableBean.displayForm(ctx, wrappedRequest, subMenu)) );
      writeText(response, out, "\n\n", block101Bytes);
      writeText(response, out, "\n", block102Bytes);
      writeText(response, out, "\n", block103Bytes);
      writeText(response, out, "\n", block104Bytes);
      writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block105Bytes);
    }


            // The body span ends here for both the warning branch and the form branch.
            ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

      // The footer script computes client time from initialTime; the lines below append the server
      // time.
      writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block106Bytes);

		try {
		    // The timer stops after all body output, and its elapsed value goes both into the page
		    // script and to AustinPerformance. Any failure here is printed and swallowed so the
		    // footer still closes.
		    austinTimer.stop();
		    out.println("sPerformance += \"[Server (ms): " + (austinTimer.getDiff()) + "]\";");
                    AustinPerformance.update(subMenu, austinTimer.getDiff());
		}catch(Throwable t){t.printStackTrace();}

      writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block107Bytes);

      // The bottom row comes from the current look, including a look rebuilt from display_look.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

      writeText(response, out, "\n\n</body>\n</html>\n", block108Bytes);
      writeText(response, out, "\n", block109Bytes);
      writeText(response, out, "\n", block110Bytes);
      writeText(response, out, "\n", block111Bytes);
      writeText(response, out, "\n", block112Bytes);
      writeText(response, out, "\n", block113Bytes);
      writeText(response, out, "\n", block114Bytes);
      writeText(response, out, "\n", block115Bytes);
      writeText(response, out, "\n", block116Bytes);
      writeText(response, out, "\n", block117Bytes);
      writeText(response, out, "\n", block118Bytes);
      writeText(response, out, "\n", block119Bytes);
      writeText(response, out, "\n\n", block120Bytes);
      writeText(response, out, "\n", block121Bytes);
    } catch (Throwable problem) {
      // redirect to the static error page in the user's locale
      String staticErrorLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      // By default the error output is a script that sends the top window to the static error page
      // with the user's locale setting appended. Example: a setting of fr_FR gives ?locale=fr_FR.
      String staticErrorScreen = "<script language=\"JavaScript\">\n" +
                     "top.document.location.href = \"" +
                     Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                     "?locale=" + staticErrorLocale +
                     "\"\n" +
                     "</script>\n";

      // Only exceptions other than AustinException are logged here. When exception_visible is true
      // and the user is an Austin user, the stack trace shown as an error replaces the redirect
      // script. Whatever screen is set when this finishes, or fails, is printed by the finally.
      try {
         // log anything that is not an AustinException
         if((problem instanceof AustinException) == false)
            Logger.getLogger("jsp.footer").error("Not an AustinException",problem);

         // Is extra info requested?
         if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
            // The stack trace is captured in memory through a PrintWriter so it can be shown as
            // page text.
            CharArrayWriter cawrite = new CharArrayWriter(1000);
            PrintWriter  epwrite  = new PrintWriter(cawrite);
            problem.printStackTrace(epwrite);
            staticErrorScreen = UtilBean.showError(ctx, cawrite.toString());
            epwrite.close();
         }
      } catch (Throwable ex) {
         // the redirect script is shown instead
      } finally {
         out.println(staticErrorScreen);
      }
      }finally{
        // This cleanup runs after success or failure for every request that passed the login
        // check. It closes out the database context and ends the page span, then dumps the
        // performance log and offers the popup inside a transaction that is committed at the end.
        try {
		ctx.getDBContext().cleanUp();
                ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                // The dump and the popup sit between useTransaction and commit. Any Throwable in
                // this block causes a rollback and is logged, and cleanUp runs again in the
                // finally.
                ctx.getDBContext().useTransaction();

                // DUMP THE PERFORMANCE
                int profile_id = ctx.getPerfLog().dump();

                // Offer a link to the profile analysis of this page
                try {

                     // Check user setting for the performance popup
                     if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && render) {

                            // The popup link opens the profile analysis page for the id that dump
                            // returned.
                            String page_url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                                "?profile_id=" + profile_id;

                            // we display this as popup
                            String js_link_to_perf_page =
                                    UtilBean.getSubmitButtonJS(
                                            ctx, "<b><u> Page Profile </u></b>",
                                            "onClick=\"openTrigoPopupWin('" + page_url + "'); return false;\"",
                                            false, null);

                            out.println(
                              UtilBean.showResult(ctx,
                                "Profile info for " + profile_id + " ready at " +
                                js_link_to_perf_page));

                     }
                } catch (Throwable ex2) {
                    // A failure while building the popup is only logged, so it does not cause a
                    // rollback.
                    Logger.getLogger("jsp.footer").error("Could not display popup",ex2);
                }

		ctx.getDBContext().commit();
        }catch(Throwable e2){
		ctx.getDBContext().rollback();
		e2.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback", e2);
	}finally{
		// Just to be certain we give safety a backup shot.
		ctx.getDBContext().cleanUp();
	}
	// remove jsp name for debugging from this thread
        FuzaoThread.unregisterThread();
      }
    // If a FW forward is required, do it HERE!
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
        // A forward requested through the GUI context during the request happens here, after
        // cleanup. The parameters become a query string: the first is prefixed with ? and the rest
        // with &, in HashMap order. Example: a=1 and b=2 give ?a=1&b=2.
        StringBuffer strParameters = new StringBuffer("");

        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
        if (null != jspForwardParams && jspForwardParams.size() > 0) {
            Iterator itr = jspForwardParams.entrySet().iterator();
            Map.Entry entry;
            int paramnumber = 0;
            while (itr.hasNext()) {
                entry = (Map.Entry) itr.next();

                String name = (String)entry.getKey();
                String value = (String)entry.getValue();

                if (paramnumber == 0) {
                    strParameters.append("?" + name + "=" + value + "");
                }
                else {
                    strParameters.append("&" + name + "=" + value + "");
                }
                paramnumber++;
            }
        }
        // The query string is turned into UTF-8 bytes and read back as ISO8859-1, one char per
        // byte, so a non-ASCII letter such as é becomes two chars. Names and values are otherwise
        // added as they are.
        String jspForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(strParameters.toString().getBytes("UTF-8"), "ISO8859-1");
        // The URL is cleared before forwarding so the session-held context does not forward again
        // on the next request.
        ctx.getGUIContext().setJSPForwardURL(null);

        // Buffered page output is dropped so the forward target writes into an empty buffer.
        out.clear();
        pageContext.forward(jspForwardURL);
        return;
    }
      writeText(response, out, "\n", block122Bytes);
      writeText(response, out, "\n", block123Bytes);
      writeText(response, out, "\n", block124Bytes);
    } catch (Throwable __ee){
      // Nested body writers are popped until the original writer is back, then the page context
      // handles the exception.
      while (out != null && out != _originalOut) { 
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(__ee);
    }
  }
  /**
   * Each static text block is kept twice, as a String and as bytes encoded once at class load, and
   * writeText picks between them on each call.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * toIso8859Bytes runs during class initialisation, in block order, after encodedBytesOk has been
   * set.
   */
  private static final byte[] block0Bytes = toIso8859Bytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = toIso8859Bytes(block1);
  private static final String block2 = "\n";
  private static final byte[] block2Bytes = toIso8859Bytes(block2);
  private static final String block3 = "\n";
  private static final byte[] block3Bytes = toIso8859Bytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = toIso8859Bytes(block4);
  private static final String block5 = "\n";
  private static final byte[] block5Bytes = toIso8859Bytes(block5);
  private static final String block6 = "\n";
  private static final byte[] block6Bytes = toIso8859Bytes(block6);
  private static final String block7 = "\n";
  private static final byte[] block7Bytes = toIso8859Bytes(block7);
  private static final String block8 = "\n";
  private static final byte[] block8Bytes = toIso8859Bytes(block8);
  private static final String block9 = "\n";
  private static final byte[] block9Bytes = toIso8859Bytes(block9);
  private static final String block10 = "\n";
  private static final byte[] block10Bytes = toIso8859Bytes(block10);
  private static final String block11 = "\n";
  private static final byte[] block11Bytes = toIso8859Bytes(block11);
  private static final String block12 = "\n";
  private static final byte[] block12Bytes = toIso8859Bytes(block12);
  private static final String block13 = "\n\n";
  private static final byte[] block13Bytes = toIso8859Bytes(block13);
  private static final String block14 = "\n";
  private static final byte[] block14Bytes = toIso8859Bytes(block14);
  private static final String block15 = "\n\n";
  private static final byte[] block15Bytes = toIso8859Bytes(block15);
  private static final String block16 = "\n";
  private static final byte[] block16Bytes = toIso8859Bytes(block16);
  private static final String block17 = "\n\n";
  private static final byte[] block17Bytes = toIso8859Bytes(block17);
  private static final String block18 = "\n";
  private static final byte[] block18Bytes = toIso8859Bytes(block18);
  private static final String block19 = "\n";
  private static final byte[] block19Bytes = toIso8859Bytes(block19);
  private static final String block20 = "\n";
  private static final byte[] block20Bytes = toIso8859Bytes(block20);
  private static final String block21 = "\n";
  private static final byte[] block21Bytes = toIso8859Bytes(block21);
  private static final String block22 = "\n";
  private static final byte[] block22Bytes = toIso8859Bytes(block22);
  private static final String block23 = "\n";
  private static final byte[] block23Bytes = toIso8859Bytes(block23);
  private static final String block24 = "\n";
  private static final byte[] block24Bytes = toIso8859Bytes(block24);
  private static final String block25 = "\n";
  private static final byte[] block25Bytes = toIso8859Bytes(block25);
  private static final String block26 = "\n\n";
  private static final byte[] block26Bytes = toIso8859Bytes(block26);
  private static final String block27 = "\n\n";
  private static final byte[] block27Bytes = toIso8859Bytes(block27);
  private static final String block28 = "\n\n\n";
  private static final byte[] block28Bytes = toIso8859Bytes(block28);
  /**
   * block29 to block31 form the first html start tag, with block30 written only in bidi locales.
   */
  private static final String block29 = "\n<html ";
  private static final byte[] block29Bytes = toIso8859Bytes(block29);
  private static final String block30 = " dir=\"RTL\" ";
  private static final byte[] block30Bytes = toIso8859Bytes(block30);
  private static final String block31 = ">\n";
  private static final byte[] block31Bytes = toIso8859Bytes(block31);
  private static final String block32 = "\n";
  private static final byte[] block32Bytes = toIso8859Bytes(block32);
  private static final String block33 = "\n";
  private static final byte[] block33Bytes = toIso8859Bytes(block33);
  private static final String block34 = "\n\n";
  private static final byte[] block34Bytes = toIso8859Bytes(block34);
  private static final String block35 = "\n";
  private static final byte[] block35Bytes = toIso8859Bytes(block35);
  private static final String block36 = "\n";
  private static final byte[] block36Bytes = toIso8859Bytes(block36);
  private static final String block37 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
  private static final byte[] block37Bytes = toIso8859Bytes(block37);
  private static final String block38 = "\n";
  private static final byte[] block38Bytes = toIso8859Bytes(block38);
  private static final String block39 = "\n";
  private static final byte[] block39Bytes = toIso8859Bytes(block39);
  private static final String block40 = "\n";
  private static final byte[] block40Bytes = toIso8859Bytes(block40);
  private static final String block41 = "\n";
  private static final byte[] block41Bytes = toIso8859Bytes(block41);
  private static final String block42 = "\n";
  private static final byte[] block42Bytes = toIso8859Bytes(block42);
  private static final String block43 = "\n";
  private static final byte[] block43Bytes = toIso8859Bytes(block43);
  private static final String block44 = "\n";
  private static final byte[] block44Bytes = toIso8859Bytes(block44);
  private static final String block45 = "\n";
  private static final byte[] block45Bytes = toIso8859Bytes(block45);
  private static final String block46 = "\n";
  private static final byte[] block46Bytes = toIso8859Bytes(block46);
  private static final String block47 = "\n";
  private static final byte[] block47Bytes = toIso8859Bytes(block47);
  private static final String block48 = "\n";
  private static final byte[] block48Bytes = toIso8859Bytes(block48);
  private static final String block49 = "\n";
  private static final byte[] block49Bytes = toIso8859Bytes(block49);
  private static final String block50 = "\n";
  private static final byte[] block50Bytes = toIso8859Bytes(block50);
  private static final String block51 = "\n";
  private static final byte[] block51Bytes = toIso8859Bytes(block51);
  private static final String block52 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block52Bytes = toIso8859Bytes(block52);
  private static final String block53 = "\n";
  private static final byte[] block53Bytes = toIso8859Bytes(block53);
  private static final String block54 = "\n";
  private static final byte[] block54Bytes = toIso8859Bytes(block54);
  /**
   * block55 ends inside the popup cell's td tag and block56 resumes it, with gbFontStyle printed
   * between them.
   */
  private static final String block55 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block55Bytes = toIso8859Bytes(block55);
  private static final String block56 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block56Bytes = toIso8859Bytes(block56);
  private static final String block57 = "\n\n<html ";
  private static final byte[] block57Bytes = toIso8859Bytes(block57);
  private static final String block58 = " dir=\"RTL\" ";
  private static final byte[] block58Bytes = toIso8859Bytes(block58);
  private static final String block59 = ">\n<head>\n<title>";
  private static final byte[] block59Bytes = toIso8859Bytes(block59);
  private static final String block60 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block60Bytes = toIso8859Bytes(block60);
  private static final String block61 = "\">\n\n";
  private static final byte[] block61Bytes = toIso8859Bytes(block61);
  private static final String block62 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block62Bytes = toIso8859Bytes(block62);
  private static final String block63 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block63Bytes = toIso8859Bytes(block63);
  private static final String block64 = "\n\n";
  private static final byte[] block64Bytes = toIso8859Bytes(block64);
  private static final String block65 = "\n\n";
  private static final byte[] block65Bytes = toIso8859Bytes(block65);
  private static final String block66 = "\n\n";
  private static final byte[] block66Bytes = toIso8859Bytes(block66);
  /**
   * block67 to block77 frame the session-timeout script. Each split point is where a threshold in
   * milliseconds or the timeout message is printed.
   */
  private static final String block67 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block67Bytes = toIso8859Bytes(block67);
  private static final String block68 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block68Bytes = toIso8859Bytes(block68);
  private static final String block69 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block69Bytes = toIso8859Bytes(block69);
  private static final String block70 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block70Bytes = toIso8859Bytes(block70);
  private static final String block71 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block71Bytes = toIso8859Bytes(block71);
  private static final String block72 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block72Bytes = toIso8859Bytes(block72);
  private static final String block73 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block73Bytes = toIso8859Bytes(block73);
  private static final String block74 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block74Bytes = toIso8859Bytes(block74);
  private static final String block75 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block75Bytes = toIso8859Bytes(block75);
  private static final String block76 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block76Bytes = toIso8859Bytes(block76);
  private static final String block77 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block77Bytes = toIso8859Bytes(block77);
  private static final String block78 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block78Bytes = toIso8859Bytes(block78);
  private static final String block79 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block79Bytes = toIso8859Bytes(block79);
  /**
   * block80 to block83 wrap the page id string, the page number and the escaped link for the
   * LastVisitedModule registration.
   */
  private static final String block80 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block80Bytes = toIso8859Bytes(block80);
  private static final String block81 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block81Bytes = toIso8859Bytes(block81);
  private static final String block82 = "', '";
  private static final byte[] block82Bytes = toIso8859Bytes(block82);
  private static final String block83 = "');\n           }\n        }\n    }\n";
  private static final byte[] block83Bytes = toIso8859Bytes(block83);
  /**
   * block84 and block85 surround the breadcrumb HTML, which is placed in a double-quoted
   * JavaScript string.
   */
  private static final String block84 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block84Bytes = toIso8859Bytes(block84);
  private static final String block85 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block85Bytes = toIso8859Bytes(block85);
  /**
   * block86 to block90 surround the escaped messages, the bidi flag and the ja_JP flag.
   */
  private static final String block86 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block86Bytes = toIso8859Bytes(block86);
  private static final String block87 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block87Bytes = toIso8859Bytes(block87);
  private static final String block88 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block88Bytes = toIso8859Bytes(block88);
  private static final String block89 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block89Bytes = toIso8859Bytes(block89);
  private static final String block90 = ";\n\n</script>\n";
  private static final byte[] block90Bytes = toIso8859Bytes(block90);
  /**
   * block91 to block93 form savegroup around its two error messages, including the loop that
   * builds the bar-joined distributions value.
   */
  private static final String block91 = "\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n<script language='JavaScript'>\n     function savegroup(userList){\n       var save_form,copyOption;\n       var dummy;\n       save_form=document.per_form;\n       if(save_form.group_name.value==\"\"){\n            showError(\"";
  private static final byte[] block91Bytes = toIso8859Bytes(block91);
  private static final String block92 = "\");\n            return false;\n       }\n       else save_form.doit.value=\"save\";\n       var distributions=\"\" ;\n       if(userList.length<1){\n           showError(\"";
  private static final byte[] block92Bytes = toIso8859Bytes(block92);
  private static final String block93 = "\");\n           return false;\n       }\n       for(i=0;i<userList.length;i++){\n           distributions=distributions+userList.options[i].value+\"|\";\n       }\n       save_form.distributions.value=distributions.toString();\n       save_form.submit();\n     }\n\n</script>\n\n";
  private static final byte[] block93Bytes = toIso8859Bytes(block93);
  private static final String block94 = "\n";
  private static final byte[] block94Bytes = toIso8859Bytes(block94);
  /**
   * block95 to block99 form per_form around its action URL, the group id, the back link and the
   * screen table.
   */
  private static final String block95 = "\n\n<form method=\"post\" name=\"per_form\" action=\"";
  private static final byte[] block95Bytes = toIso8859Bytes(block95);
  private static final String block96 = "\" onSubmit='return setupForSubmit()'>\n    <input type=\"hidden\" name=\"doit\" value=\"\">\n    <input type=\"hidden\" name=\"distributions\">\n    <input type=\"hidden\" name=\"groupId\" value='";
  private static final byte[] block96Bytes = toIso8859Bytes(block96);
  private static final String block97 = "'>\n    <input type=\"hidden\" name=\"delete_page\" value=\"0\">\n    ";
  private static final byte[] block97Bytes = toIso8859Bytes(block97);
  private static final String block98 = "\n    <p>\n        ";
  private static final byte[] block98Bytes = toIso8859Bytes(block98);
  private static final String block99 = "\n    </p>\n</form>\n<br>\n";
  private static final byte[] block99Bytes = toIso8859Bytes(block99);
  private static final String block100 = "\n\n\n";
  private static final byte[] block100Bytes = toIso8859Bytes(block100);
  private static final String block101 = "\n\n";
  private static final byte[] block101Bytes = toIso8859Bytes(block101);
  private static final String block102 = "\n";
  private static final byte[] block102Bytes = toIso8859Bytes(block102);
  private static final String block103 = "\n";
  private static final byte[] block103Bytes = toIso8859Bytes(block103);
  private static final String block104 = "\n";
  private static final byte[] block104Bytes = toIso8859Bytes(block104);
  private static final String block105 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block105Bytes = toIso8859Bytes(block105);
  /**
   * block106 and block107 open and close the footer timing script that the server-time line is
   * printed into.
   */
  private static final String block106 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block106Bytes = toIso8859Bytes(block106);
  private static final String block107 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block107Bytes = toIso8859Bytes(block107);
  /**
   * Closes the body and the html element; the remaining newline blocks follow it.
   */
  private static final String block108 = "\n\n</body>\n</html>\n";
  private static final byte[] block108Bytes = toIso8859Bytes(block108);
  private static final String block109 = "\n";
  private static final byte[] block109Bytes = toIso8859Bytes(block109);
  private static final String block110 = "\n";
  private static final byte[] block110Bytes = toIso8859Bytes(block110);
  private static final String block111 = "\n";
  private static final byte[] block111Bytes = toIso8859Bytes(block111);
  private static final String block112 = "\n";
  private static final byte[] block112Bytes = toIso8859Bytes(block112);
  private static final String block113 = "\n";
  private static final byte[] block113Bytes = toIso8859Bytes(block113);
  private static final String block114 = "\n";
  private static final byte[] block114Bytes = toIso8859Bytes(block114);
  private static final String block115 = "\n";
  private static final byte[] block115Bytes = toIso8859Bytes(block115);
  private static final String block116 = "\n";
  private static final byte[] block116Bytes = toIso8859Bytes(block116);
  private static final String block117 = "\n";
  private static final byte[] block117Bytes = toIso8859Bytes(block117);
  private static final String block118 = "\n";
  private static final byte[] block118Bytes = toIso8859Bytes(block118);
  private static final String block119 = "\n";
  private static final byte[] block119Bytes = toIso8859Bytes(block119);
  private static final String block120 = "\n\n";
  private static final byte[] block120Bytes = toIso8859Bytes(block120);
  private static final String block121 = "\n";
  private static final byte[] block121Bytes = toIso8859Bytes(block121);
  /**
   * block122 to block124 are written only when no forward took place.
   */
  private static final String block122 = "\n";
  private static final byte[] block122Bytes = toIso8859Bytes(block122);
  private static final String block123 = "\n";
  private static final byte[] block123Bytes = toIso8859Bytes(block123);
  private static final String block124 = "\n";
  private static final byte[] block124Bytes = toIso8859Bytes(block124);
}
