/*
 * Renders an error popup page as a servlet: fixed HTML blocks are written around the request's
 * error message and around a help link whose fragment is the error id, both HTML-escaped. Before
 * rendering it gets or creates the session's AustinContext, forwards to the login page URL when
 * the security context is not valid, and forwards to the no-privilege page URL when view access is
 * lacking. Static text goes through writeText, which writes bytes pre-encoded at class load while
 * the response encoding stays compatible, and prints the string otherwise. The body runs inside
 * thread registration, a perf log and a DB context that is committed or rolled back, then a
 * pending forward URL in the GUI context replaces the closing HTML.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * Page servlet on the WebLogic JSP base class; the StaleIndicator methods let the container ask
 * whether the page or its two included resources changed.
 */
public final class __show_error
    extends  JspBase
    implements StaleIndicator {
    /**
     * Page object id that drives the page URL, page id, title and access checks; it is static and
     * not final, so one value is shared by every request.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ERROR_DISPLAY;

static final String  cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/show_error.jsp#1 $";
static final String  cvsTagName= "$Name$";

  /**
   * Cleared by getBytes when a block cannot be encoded, which sends every writeText call to the
   * string path; it must be declared before the block fields, because static initializers run in
   * textual order and a later initializer would reset it to true after getBytes had cleared it.
   */
  private static boolean encodedBytesOk = true;


  

  /**
   * Charset used to pre-encode each block; hasEncodingChanged also accepts this name as an
   * unchanged response encoding.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Each blockN string is paired with blockNBytes holding the same text encoded; _jspService
   * passes the literal text and the bytes together, so both must always match or the output would
   * differ by encoding path.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes = getBytes(block0);

  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes(block1);


  private static final String block2 = "\n";
  private static final byte[] block2Bytes = getBytes(block2);


  private static final String block3 = "\n";
  private static final byte[] block3Bytes = getBytes(block3);


  private static final String block4 = "\n\n";
  private static final byte[] block4Bytes = getBytes(block4);


  private static final String block5 = "\n\n";
  private static final byte[] block5Bytes = getBytes(block5);


  private static final String block6 = "\n";
  private static final byte[] block6Bytes = getBytes(block6);


  private static final String block7 = "\n\n";
  private static final byte[] block7Bytes = getBytes(block7);


  private static final String block8 = "\n";
  private static final byte[] block8Bytes = getBytes(block8);


  private static final String block9 = "\n\n\n\n";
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


  /**
   * Blocks 21 to 23 build the opening html tag, with block 22 written between them only for bidi
   * locales.
   */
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


  private static final String block28 = "\n <!--i18n_begin by devuser, 2004-07-17 -->\n \n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n <!--i18n_end                            -->\n";
  private static final byte[] block28Bytes = getBytes(block28);


  /**
   * The page title is printed between this block and block 30.
   */
  private static final String block29 = "\n\n<html>\n<head>\n<title>";
  private static final byte[] block29Bytes = getBytes(block29);


  private static final String block30 = "</title>\n";
  private static final byte[] block30Bytes = getBytes(block30);


  private static final String block31 = "\n<script src=\"/js/tools.js\"></script>\n";
  private static final byte[] block31Bytes = getBytes(block31);


  private static final String block32 = "\n";
  private static final byte[] block32Bytes = getBytes(block32);


  private static final String block33 = "\n</head>\n<body bgcolor=\"#A2A59C\" onBlur=\"self.focus();\" leftmargin=0 topmargin=0 rightmargin=0 marginwidth=0 marginheight=0 bottommargin=0>\n\n<script language='JavaScript'>\n\nfunction Austin_RestoreImage()\n  {\n  var i,x,a=document.Austin_sr; for(i=0;a&&i<a.length&&(x=a[i])&&x.oSrc;i++) x.src=x.oSrc;\n  }\n\nfunction Austin_findObj(n, d)\n  {\n  var p,i,x;  if(!d) d=document; if((p=n.indexOf('?'))>0&&parent.frames.length) {\n    d=parent.frames[n.substring(p+1)].document; n=n.substring(0,p);}\n  if(!(x=d[n])&&d.all) x=d.all[n]; for (i=0;!x&&i<d.forms.length;i++) x=d.forms[i][n];\n  for(i=0;!x&&d.layers&&i<d.layers.length;i++) x=Austin_findObj(n,d.layers[i].document);\n  if(!x && document.getElementById) x=document.getElementById(n); return x;\n  }\n\nfunction Austin_swapImage()\n  {\n  var i,j=0,x,a=Austin_swapImage.arguments; document.Austin_sr=new Array; for(i=0;i<(a.length-2);i+=3)\n  if ((x=Austin_findObj(a[i]))!=null){document.Austin_sr[j++]=x; if(!x.oSrc) x.oSrc=x.src; x.src=a[i+2];}\n  }\n\n</script>\n\n<table width=\"396\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"a2a59c\" background=\"/images/newlook/error_display_back.gif\">\n  <tr>\n    <td><img src=\"/images/newlook/error_display_top.gif\" width=\"396\" height=\"99\"></td>\n  </tr>\n  <tr>\n    <td height=\"101\">\n      <table width=\"396\" height=\"101\" border=\"0\" cellspacing=\"0\" cellpadding=\"10\">\n        <tr>\n          <td align='center'><b>\n\n";
  private static final byte[] block33Bytes = getBytes(block33);


  /**
   * This block ends inside an opening single-quoted href, so the help URL printed next becomes the
   * attribute value and block 35 closes the quote.
   */
  private static final String block34 = "\n\n          </b></td>\n        </tr>\n        <tr>\n          <td>&nbsp;</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td>\n      <table width=\"396\" height=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n        <tr>\n          <td width=99><img src=\"/images/newlook/error_display_bottom_filler.gif\" width=\"99\" height=\"100\"></td>\n          <td width=99>\n              <a href='#' onMouseUp=Austin_RestoreImage() onMouseOut=Austin_RestoreImage() onMouseOver=Austin_swapImage('exit','','/images/newlook/error_display_exit_over.gif',1) onMouseDown=Austin_swapImage('exit','','/images/newlook/error_display_exit_down.gif',1) onCLick='window.close();'>\n              <img src=\"/images/newlook/error_display_exit_up.gif\" width=\"99\" height=\"100\" border='0' name='exit'></a></td>\n          <td width=99>\n              <a href='\n\n";
  private static final byte[] block34Bytes = getBytes(block34);


  private static final String block35 = "\n\n              ' style='cursor:help' target='help_window' onMouseUp=Austin_RestoreImage() onMouseOut=Austin_RestoreImage() onMouseOver=Austin_swapImage('help','','/images/newlook/error_display_help_over.gif',1) onMouseDown=Austin_swapImage('help','','/images/newlook/error_display_help_down.gif',1) onCLick='window.close();'>\n              <img src=\"/images/newlook/error_display_help_up.gif\" width=\"99\" height=\"100\" border='0' name='help'></a></td>\n          <td width=99><img src=\"/images/newlook/error_display_bottom_filler.gif\" width=\"99\" height=\"100\"></td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n</table>\n\n\n</body>\n";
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


  private static final String block44 = "\n";
  private static final byte[] block44Bytes = getBytes(block44);


  private static final String block45 = "\n\n";
  private static final byte[] block45Bytes = getBytes(block45);


  private static final String block46 = "\n";
  private static final byte[] block46Bytes = getBytes(block46);


  private static final String block47 = "\n";
  private static final byte[] block47Bytes = getBytes(block47);


  private static final String block48 = "\n";
  private static final byte[] block48Bytes = getBytes(block48);


  private static final String block49 = "\n</html>\n";
  private static final byte[] block49Bytes = getBytes(block49);


  /**
   * Checks the page and its two included resources against one recorded last-modified value and
   * returns true at the first stale one, false only when all three are current; the servlet
   * context is cast to StaleChecker to do the checks.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    long targetLastModified;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/show_error.jsp",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/login.jsp.include",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/login_footer.jsp.include",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Runs the same three checks as _isStale without an instance, using the checker the caller
   * supplies.
   */
  public static boolean _staticIsStale(StaleChecker sci) {

    long targetLastModified;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/show_error.jsp",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/login.jsp.include",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    targetLastModified = 1191433314000L;
    if (sci.isResourceStale("/utils/login_footer.jsp.include",targetLastModified, "8.1.2.0",  "America/Los_Angeles"))
      return true;

    return false;
  }

/**
 * Fast path hands the pre-encoded bytes and the string to the ByteWriter, so out must be a
 * ByteWriter whenever encodedBytesOk holds and the encoding is unchanged; otherwise the string is
 * printed and encoded by the writer.
 */
private static void writeText(ServletResponse response, JspWriter out,
                    String str, byte[] inbytes) throws IOException {
     if (encodedBytesOk && !hasEncodingChanged(response)) {
        ((ByteWriter) out).write(inbytes, str);
     } else {
        out.print(str);
     }

  }

  /**
   * Returns false only for the listed names and originalEncoding; for example "UTF-8" returns
   * true, and a null encoding also returns true because no equals check matches it, so both take
   * the print path.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
     String encoding = response.getCharacterEncoding();
     if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) return false;
     if (originalEncoding.equals(encoding)) return false;
     return true;
  }

  /**
   * Encodes with originalEncoding; on failure it returns null and clears encodedBytesOk, so a null
   * byte array is never read by writeText.
   */
  private static byte[] getBytes(String str) {
    byte[] result = null;
    try {
      result = str.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      result = null;
      encodedBytesOk = false;
    }

    return result;
  }

  // escapes text for output inside HTML content and quoted attributes
  private static String escapeHtml(String str) {
    // A null input gives a null result. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The
    // single quote must be escaped because errorId lands inside the single-quoted href attribute.
    if (str == null) return null;
    StringBuffer buf = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      switch (c) {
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

/**
 * Writes the page into a buffered JspWriter; any Throwable escaping the body is routed to the page
 * context's exception handler at the end.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;

_jspxFactory = JspFactory.getDefaultFactory();
// Session is required, buffer is 8192 chars and autoflush is on; the out.clear calls before each
// forward only work while the output so far is still in this unflushed buffer.
pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
// Kept as the base writer so the outer catch can pop any nested body writers back to it.
JspWriter jspOut = out;
    session = request.getSession(true);

 try {

    writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
    writeText(response, out, "\n", block1Bytes);
    writeText(response, out, "\n", block2Bytes);
    writeText(response, out, "\n", block3Bytes);
    writeText(response, out, "\n\n", block4Bytes);
    writeText(response, out, "\n\n", block5Bytes);
    writeText(response, out, "\n", block6Bytes);
    writeText(response, out, "\n\n", block7Bytes);
    writeText(response, out, "\n", block8Bytes);
    writeText(response, out, "\n\n\n\n", block9Bytes);
    writeText(response, out, "\n", block10Bytes);
    writeText(response, out, "\n", block11Bytes);
    writeText(response, out, "\n", block12Bytes);
    writeText(response, out, "\n", block13Bytes);
    writeText(response, out, "\n", block14Bytes);
    writeText(response, out, "\n", block15Bytes);
    writeText(response, out, "\n", block16Bytes);
    writeText(response, out, "\n", block17Bytes);
    writeText(response, out, "\n\n", block18Bytes);
// Headers can still be set here because the text written so far is small and still sits in the
// buffer, so the response is not yet committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    writeText(response, out, "\n\n", block19Bytes);
    writeText(response, out, "\n\n\n", block20Bytes);
        AustinContext ctx = null;
        ctx = (AustinContext)session.getAttribute("ctx");

		// The context is re-read inside the session lock so two concurrent requests of one session
		// create and store only one AustinContext.
		if (ctx == null)
		   synchronized (session)
		   {
  		      ctx = (AustinContext)session.getAttribute("ctx");
		      if (ctx == null) 
		      {
		         ctx = new AustinContext();
		         session.setAttribute("ctx", ctx);
		      }     
		   }

    writeText(response, out, "\n<html ", block21Bytes);
// A bidi locale adds the RTL direction attribute to the html tag; other locales get the tag
// without it.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
{
    writeText(response, out, " dir=\"RTL\" ", block22Bytes);
}
    writeText(response, out, ">\n", block23Bytes);

      FuzaoRequest fuzaoRequest = new FuzaoRequest(request);

      // This stays 1 throughout the page, so the perf popup test in the finally block depends only
      // on the PERF_POPUP session value.
      int cursor_wait_flag = 1;

     // Gives null when trigo_login is absent, which selects both the context initialization below
     // and the saved forward URL.
     String trigoLogin = StringUtils.checkString( fuzaoRequest.getParameter("trigo_login"), null );

      if( null != trigoLogin )
      {
          // Fills the context from this request only when trigo_login is present, before the
          // security check reads it.
          ctx.initializeContextFromRequest(fuzaoRequest);
      }

      if (!ctx.getSecurityContext().isValid())
      {
          // The current URI and query are saved as the forward URL so the user returns here after
          // logging in; for example /utils/show_error.jsp with query trigo_login=x saves
          // "/utils/show_error.jsp?trigo_login=x".
          if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || ( null != trigoLogin ) )
          {
		      String fwdPath = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
              ctx.getGUIContext().setJSPForwardURL( fwdPath );
          }
          else
          {
              // With no saved URL, login does not come back to this page.
              ctx.getGUIContext().setJSPForwardURL( null );
          }

    writeText(response, out, "\n", block24Bytes);
           out.clear();
            
	       // Clear out the buffer so that the redirect can occur
	       pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	       // This return happens before the inner try, so the perf log, DB cleanup and thread
	       // unregistration in its finally block do not run on the login path.
	       return;
      }

  // registers this thread in the FuzaoThread while the page runs
  try
  {
     // Paired with FuzaoThread.unregisterThread after the finally block, which runs however the
     // body ends.
     FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
     ctx.getPerfLog().reset();
     // The perf label "Page::" plus the page URL must match the one passed to end in the finally
     // block.
     ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

      boolean noAccess = false;
      // View access is checked through the action id built from the page id plus "__view"; for
      // page id "X" that is the id for "X__view", and the no-privilege and sign-out pages skip the
      // check.
      if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
          (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
          !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view") )) {
          // if doesn't have access, do another check on ADM_EFF_COMPANY, RENDERER, and ITEM_WORKFLOW_STEP
          if ((subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
              (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
              (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
              (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) ) {
              // Only reached when the view check failed and the page is none of the four exempted
              // ones.
              noAccess = true;
          }
      }

      // a page flagged austin only is denied to users who are not austin
      boolean austinOnlyDenied = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

      // help pages stay valid
      if ((noAccess || austinOnlyDenied) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
          // Only pages whose id does not start with "HELP_" reach this line.
          ctx.setValid(false);
          out.clear();
          // The forward goes to the no-privilege page URL; the return then still runs the finally
          // block, but skips the pending-forward handling after it.
          pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
          return;
      }
      // Recorded after the access checks pass, so a denied request never becomes the current sub
      // menu.
      ctx.getGUIContext().setCurrentSubMenu(subMenu);

 ctx.getCompanyId();

    writeText(response, out, "\n\n", block26Bytes);
    writeText(response, out, "\n", block27Bytes);
    writeText(response, out, "\n <!--i18n_begin by devuser, 2004-07-17 -->\n \n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n <!--i18n_end                            -->\n", block28Bytes);
 
 // Both parameters are only written after escapeHtml, the message as cell text and the id as a URL
 // fragment.
 String errorId  = StringUtils.checkString( fuzaoRequest.getParameter("austin_error_id") );
 String errorMsg = StringUtils.checkString( fuzaoRequest.getParameter("austin_error_msg") );

    writeText(response, out, "\n\n<html>\n<head>\n<title>", block29Bytes);
    // Page title is looked up from the context for subMenu and printed between blocks 29 and 30.
    out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );
    writeText(response, out, "</title>\n", block30Bytes);
    out.print( String.valueOf(UtilBean.getHeadFont()) );
    writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n", block31Bytes);
    out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
    writeText(response, out, "\n", block32Bytes);
    out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
    writeText(response, out, "\n</head>\n<body bgcolor=\"#A2A59C\" onBlur=\"self.focus();\" leftmargin=0 topmargin=0 rightmargin=0 marginwidth=0 marginheight=0 bottommargin=0>\n\n<script language='JavaScript'>\n\nfunction Austin_RestoreImage()\n  {\n  var i,x,a=document.Austin_sr; for(i=0;a&&i<a.length&&(x=a[i])&&x.oSrc;i++) x.src=x.oSrc;\n  }\n\nfunction Austin_findObj(n, d)\n  {\n  var p,i,x;  if(!d) d=document; if((p=n.indexOf('?'))>0&&parent.frames.length) {\n    d=parent.frames[n.substring(p+1)].document; n=n.substring(0,p);}\n  if(!(x=d[n])&&d.all) x=d.all[n]; for (i=0;!x&&i<d.forms.length;i++) x=d.forms[i][n];\n  for(i=0;!x&&d.layers&&i<d.layers.length;i++) x=Austin_findObj(n,d.layers[i].document);\n  if(!x && document.getElementById) x=document.getElementById(n); return x;\n  }\n\nfunction Austin_swapImage()\n  {\n  var i,j=0,x,a=Austin_swapImage.arguments; document.Austin_sr=new Array; for(i=0;i<(a.length-2);i+=3)\n  if ((x=Austin_findObj(a[i]))!=null){document.Austin_sr[j++]=x; if(!x.oSrc) x.oSrc=x.src; x.src=a[i+2];}\n  }\n\n</script>\n\n<table width=\"396\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"a2a59c\" background=\"/images/newlook/error_display_back.gif\">\n  <tr>\n    <td><img src=\"/images/newlook/error_display_top.gif\" width=\"396\" height=\"99\"></td>\n  </tr>\n  <tr>\n    <td height=\"101\">\n      <table width=\"396\" height=\"101\" border=\"0\" cellspacing=\"0\" cellpadding=\"10\">\n        <tr>\n          <td align='center'><b>\n\n", block33Bytes);
 // The message is escaped so markup in the parameter shows as text in the bold cell.
 out.println(escapeHtml(errorMsg));
    writeText(response, out, "\n\n          </b></td>\n        </tr>\n        <tr>\n          <td>&nbsp;</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td>\n      <table width=\"396\" height=\"100\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n        <tr>\n          <td width=99><img src=\"/images/newlook/error_display_bottom_filler.gif\" width=\"99\" height=\"100\"></td>\n          <td width=99>\n              <a href='#' onMouseUp=Austin_RestoreImage() onMouseOut=Austin_RestoreImage() onMouseOver=Austin_swapImage('exit','','/images/newlook/error_display_exit_over.gif',1) onMouseDown=Austin_swapImage('exit','','/images/newlook/error_display_exit_down.gif',1) onCLick='window.close();'>\n              <img src=\"/images/newlook/error_display_exit_up.gif\" width=\"99\" height=\"100\" border='0' name='exit'></a></td>\n          <td width=99>\n              <a href='\n\n", block34Bytes);
 // Builds the help href value; for errorId "E12" the value is the help reference URL followed by
 // "#E12", and escapeHtml keeps a quote in the id from closing the single-quoted attribute.
 out.println(Tools.getURL(ctx, ResourceList.HELP_SYSTEM_ERROR_REFERENCE) + "#" + escapeHtml(errorId));
    writeText(response, out, "\n\n              ' style='cursor:help' target='help_window' onMouseUp=Austin_RestoreImage() onMouseOut=Austin_RestoreImage() onMouseOver=Austin_swapImage('help','','/images/newlook/error_display_help_over.gif',1) onMouseDown=Austin_swapImage('help','','/images/newlook/error_display_help_down.gif',1) onCLick='window.close();'>\n              <img src=\"/images/newlook/error_display_help_up.gif\" width=\"99\" height=\"100\" border='0' name='help'></a></td>\n          <td width=99><img src=\"/images/newlook/error_display_bottom_filler.gif\" width=\"99\" height=\"100\"></td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n</table>\n\n\n</body>\n", block35Bytes);
    writeText(response, out, "\n", block36Bytes);
    writeText(response, out, "\n", block37Bytes);
    writeText(response, out, "\n", block38Bytes);
    writeText(response, out, "\n", block39Bytes);
    writeText(response, out, "\n", block40Bytes);
    writeText(response, out, "\n", block41Bytes);
    writeText(response, out, "\n", block42Bytes);
    writeText(response, out, "\n", block43Bytes);
    writeText(response, out, "\n", block44Bytes);
    writeText(response, out, "\n\n", block45Bytes);
    writeText(response, out, "\n", block46Bytes);
   }
   catch (Throwable pageDeadEx)
   {
   // must also handle error from intro jsp, like austin error

        String dftLocale = 
		  StringUtils.checkString( 
		     ctx.getSecurityContext().getUserSettingValue(
		        UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"
		        ),
		     ""
		  );
        // Fallback output is a script that moves the top window to the static error page with the
        // user's default locale; with no locale setting the URL ends in "?locale=".
        String ooops = "<script language=\"JavaScript\">\n" +
                       "top.document.location.href = \"" +
                       Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                       "?locale=" +
                        dftLocale +
                       "\"\n" +
                       "</script>\n";


      try
      {
         // Only throwables that are not AustinException are logged here; an AustinException goes
         // straight to the output step.
         if (!(pageDeadEx instanceof AustinException))
         {
            Logger.getLogger("jsp.footer").error("Not an AustinException", pageDeadEx);

         }
         // The stack trace replaces the script only when configuration value exception_visible is
         // exactly "true" and ctx.isAustin() holds.
         if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
         {
            // The trace is collected into memory and then rendered through UtilBean.showError in
            // place of the redirect script.
            CharArrayWriter buff = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(buff);
            pageDeadEx.printStackTrace(pw);
            ooops = UtilBean.showError(ctx, buff.toString());
            pw.close();
         }
      }
      catch (Throwable t)
      {
      }
      finally
      {
         // set the refresh
         out.println(ooops);
      }

   } // catch  
    finally
    {
        // Runs on success, on a caught page error and on the no-privilege return: ends the perf
        // entry, dumps it to get a profile id, and commits the DB context.
        try
        {
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            // The profile id returned here is used in the popup link below.
            int profileIdForView = ctx.getPerfLog().dump();

            try
            {
                Object perfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP");
                // The profile link is shown only when PERF_POPUP is in the session; a failure
                // building it is logged and does not stop the commit.
                if ((null != perfPopup) && (0 != cursor_wait_flag))
                {
                    // now display the link to the popup profile info screen
                    String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                    "?profile_id=" +
                    profileIdForView;
                    // The button opens the profile analysis page for profile_id in a popup; for
                    // profile id 42 the URL ends in "?profile_id=42".
                    String urlButton = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                      "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"",
                                      false,null);

                    out.println(UtilBean.showResult(ctx, "Profile info for " + profileIdForView + " ready at " + urlButton));
                }
            }
            catch (Throwable t)
            {
               Logger.getLogger("jsp.footer").error("Could not display popup", t);
            }
            // Commit runs only when everything above succeeded; any Throwable from this block
            // leads to the rollback below.
            ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
           // Rolls back, then prints and logs the error; the cleanUp in the finally block still
           // runs afterwards.
           ctx.getDBContext().rollback();
           t.printStackTrace();
           Logger.getLogger("jsp.footer").error("Performance: rollback", t);
        }
        finally
        {
          // Cleanup runs whether the commit succeeded or the rollback ran.
          ctx.getDBContext().cleanUp();
        }

        // Unregisters after DB handling even when that handling failed, matching the registerJSP
        // call.
        FuzaoThread.unregisterThread();

    }






    // Reached only when the body did not return; a forward URL stored in the GUI context replaces
    // the closing HTML with a forward.
    if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
    {
        StringBuffer query = new StringBuffer("");
        HashMap paramsMap = ctx.getGUIContext().getJSPForwardParams();

        // With no params the forward path is the stored URL alone.
        if (( null != paramsMap ) && (paramsMap.size() > 0) )
        {
            int pos = 0;
            Iterator it = paramsMap.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                // The first entry gets "?" and later ones "&"; for params a=1 and b=2 the query is
                // "?a=1&b=2" or "?b=2&a=1", since HashMap iteration order is not insertion order.
                if (pos == 0)
                {
                    query.append( new StringBuffer().append("?")
                                                    .append(key)
                                                    .append("=")
                                                    .append(value)
                                                    .append("")
                                                    .toString()
                                );
                }
                else
                {
                    query.append( new StringBuffer().append("&")
                                                    .append(key)
                                                    .append("=")
                                                    .append(value)
                                                    .append("")
                                                    .toString()
                                );

                }
                pos++;
            }
        }
        // The query's UTF-8 bytes are reread as ISO8859-1, one char per byte, so a two-byte
        // character becomes two chars in the path while ASCII text is unchanged.
        String fwdPath = new StringBuffer().append( ctx.getGUIContext().getJSPForwardURL() )
                                           .append( (new String( query.toString().getBytes("UTF-8"), "ISO8859-1" )))
                                           .toString();

        // Cleared before forwarding so later requests using this session context do not forward
        // again.
        ctx.getGUIContext().setJSPForwardURL( null );

        // Clear out the buffer so that the redirect can occur
        out.clear();

        // The return after the forward skips the closing HTML blocks.
        pageContext.forward( fwdPath );

        return;
    }






    // Closing blocks, ending with the html end tag, are written only when no forward happened.
    writeText(response, out, "\n", block47Bytes);
    writeText(response, out, "\n", block48Bytes);
    writeText(response, out, "\n</html>\n", block49Bytes);
    } catch (Throwable t) {
      // Pops nested body writers until out is the original page writer again, then hands the
      // throwable to the page context's exception handling.
      while (out != null && out != jspOut) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

}
