/*
 * Serves a page that checks the session's login and page permission, saves the request's "xml"
 * parameter to a new file, and imports that file into the database inside a transaction. Fixed
 * template text is written through writeText between the steps. A session-scoped AustinContext
 * carries the security, GUI, database and performance-log state that every step reads. Page work
 * sits between FuzaoThread registration and a perf-log begin/end pair, and the finally block saves
 * the profile in its own transaction. A forward URL held in the GUI context then wins over the
 * closing markup, and any escaping throwable goes to the page context's exception handler.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.AustinWriter;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.impexp.XMLDBBridgeFactory;

import java.io.CharArrayWriter;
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

/**
 * Implements StaleIndicator so the container can ask, through the two staleness methods, whether
 * the page source or either of its two included files has changed.
 */
public final class __enter_spec_to_db extends JspBase implements StaleIndicator {

  /**
   * Page identifier used for the permission check, the perf-log label, the registered page URL and
   * the current submenu; it is static and not final, so one value is shared by all requests.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ENTER_SPEC_TO_DB;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/enter_spec_to_db.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  // Must be initialized before the byte blocks below, since getBytes may clear it.
  private static boolean encodedBytesOk = true;
  /**
   * Charset name that matches the one getBytes uses to pre-encode the template blocks.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * First template block, an HTML comment holding the license header, written before anything
   * else.
   */
  private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Each bytes field is encoded once at class load so writeText can copy raw bytes; it is null if
   * the charset is unsupported, and then encodedBytesOk is false.
   */
  private static final byte[] _wl_block0Bytes = getBytes(_wl_block0);
  /**
   * Most of the blocks from here on are bare line breaks left between directives; they are written
   * strictly in numeric order.
   */
  private static final String _wl_block1 = "\n";
  private static final byte[] _wl_block1Bytes = getBytes(_wl_block1);
  private static final String _wl_block2 = "\n";
  private static final byte[] _wl_block2Bytes = getBytes(_wl_block2);
  private static final String _wl_block3 = "\n";
  private static final byte[] _wl_block3Bytes = getBytes(_wl_block3);
  private static final String _wl_block4 = "\n";
  private static final byte[] _wl_block4Bytes = getBytes(_wl_block4);
  private static final String _wl_block5 = "\n";
  private static final byte[] _wl_block5Bytes = getBytes(_wl_block5);
  private static final String _wl_block6 = "\n";
  private static final byte[] _wl_block6Bytes = getBytes(_wl_block6);
  private static final String _wl_block7 = "\n";
  private static final byte[] _wl_block7Bytes = getBytes(_wl_block7);
  private static final String _wl_block8 = "\n";
  private static final byte[] _wl_block8Bytes = getBytes(_wl_block8);
  private static final String _wl_block9 = "\n";
  private static final byte[] _wl_block9Bytes = getBytes(_wl_block9);
  private static final String _wl_block10 = "\n";
  private static final byte[] _wl_block10Bytes = getBytes(_wl_block10);
  private static final String _wl_block11 = "\n";
  private static final byte[] _wl_block11Bytes = getBytes(_wl_block11);
  private static final String _wl_block12 = "\n";
  private static final byte[] _wl_block12Bytes = getBytes(_wl_block12);
  private static final String _wl_block13 = "\n";
  private static final byte[] _wl_block13Bytes = getBytes(_wl_block13);
  private static final String _wl_block14 = "\n";
  private static final byte[] _wl_block14Bytes = getBytes(_wl_block14);
  private static final String _wl_block15 = "\n\n";
  private static final byte[] _wl_block15Bytes = getBytes(_wl_block15);
  private static final String _wl_block16 = "\n\n";
  private static final byte[] _wl_block16Bytes = getBytes(_wl_block16);
  private static final String _wl_block17 = "\n";
  private static final byte[] _wl_block17Bytes = getBytes(_wl_block17);
  private static final String _wl_block18 = "\n\n";
  private static final byte[] _wl_block18Bytes = getBytes(_wl_block18);
  private static final String _wl_block19 = "\n";
  private static final byte[] _wl_block19Bytes = getBytes(_wl_block19);
  private static final String _wl_block20 = "\n";
  private static final byte[] _wl_block20Bytes = getBytes(_wl_block20);
  private static final String _wl_block21 = "\n";
  private static final byte[] _wl_block21Bytes = getBytes(_wl_block21);
  private static final String _wl_block22 = "\n";
  private static final byte[] _wl_block22Bytes = getBytes(_wl_block22);
  private static final String _wl_block23 = "\n";
  private static final byte[] _wl_block23Bytes = getBytes(_wl_block23);
  private static final String _wl_block24 = "\n";
  private static final byte[] _wl_block24Bytes = getBytes(_wl_block24);
  private static final String _wl_block25 = "\n";
  private static final byte[] _wl_block25Bytes = getBytes(_wl_block25);
  private static final String _wl_block26 = "\n";
  private static final byte[] _wl_block26Bytes = getBytes(_wl_block26);
  private static final String _wl_block27 = "\n\n";
  private static final byte[] _wl_block27Bytes = getBytes(_wl_block27);
  private static final String _wl_block28 = "\n\n";
  private static final byte[] _wl_block28Bytes = getBytes(_wl_block28);
  private static final String _wl_block29 = "\n\n\n";
  private static final byte[] _wl_block29Bytes = getBytes(_wl_block29);
  /**
   * Blocks 30 to 32 build the opening html tag, with block 31 placed between them only for bidi
   * locales, giving "\n<html  dir=\"RTL\" >\n".
   */
  private static final String _wl_block30 = "\n<html ";
  private static final byte[] _wl_block30Bytes = getBytes(_wl_block30);
  private static final String _wl_block31 = " dir=\"RTL\" ";
  private static final byte[] _wl_block31Bytes = getBytes(_wl_block31);
  private static final String _wl_block32 = ">\n";
  private static final byte[] _wl_block32Bytes = getBytes(_wl_block32);
  private static final String _wl_block33 = "\n";
  private static final byte[] _wl_block33Bytes = getBytes(_wl_block33);
  private static final String _wl_block34 = "\n";
  private static final byte[] _wl_block34Bytes = getBytes(_wl_block34);
  private static final String _wl_block35 = "\n\n";
  private static final byte[] _wl_block35Bytes = getBytes(_wl_block35);
  private static final String _wl_block36 = "\n";
  private static final byte[] _wl_block36Bytes = getBytes(_wl_block36);
  private static final String _wl_block37 = "\n";
  private static final byte[] _wl_block37Bytes = getBytes(_wl_block37);
  /**
   * Closes the body after the import result or error text.
   */
  private static final String _wl_block38 = "\n</body>\n";
  private static final byte[] _wl_block38Bytes = getBytes(_wl_block38);
  private static final String _wl_block39 = "\n";
  private static final byte[] _wl_block39Bytes = getBytes(_wl_block39);
  private static final String _wl_block40 = "\n";
  private static final byte[] _wl_block40Bytes = getBytes(_wl_block40);
  private static final String _wl_block41 = "\n";
  private static final byte[] _wl_block41Bytes = getBytes(_wl_block41);
  private static final String _wl_block42 = "\n";
  private static final byte[] _wl_block42Bytes = getBytes(_wl_block42);
  private static final String _wl_block43 = "\n";
  private static final byte[] _wl_block43Bytes = getBytes(_wl_block43);
  private static final String _wl_block44 = "\n";
  private static final byte[] _wl_block44Bytes = getBytes(_wl_block44);
  private static final String _wl_block45 = "\n";
  private static final byte[] _wl_block45Bytes = getBytes(_wl_block45);
  private static final String _wl_block46 = "\n";
  private static final byte[] _wl_block46Bytes = getBytes(_wl_block46);
  private static final String _wl_block47 = "\n";
  private static final byte[] _wl_block47Bytes = getBytes(_wl_block47);
  private static final String _wl_block48 = "\n\n";
  private static final byte[] _wl_block48Bytes = getBytes(_wl_block48);
  private static final String _wl_block49 = "\n";
  private static final byte[] _wl_block49Bytes = getBytes(_wl_block49);
  private static final String _wl_block50 = "\n";
  private static final byte[] _wl_block50Bytes = getBytes(_wl_block50);
  private static final String _wl_block51 = "\n";
  private static final byte[] _wl_block51Bytes = getBytes(_wl_block51);
  /**
   * Closes the document; it is written only when no forward takes over the response.
   */
  private static final String _wl_block52 = "\n</html>\n";
  private static final byte[] _wl_block52Bytes = getBytes(_wl_block52);

  /**
   * Returns true as soon as any of the three resources is reported stale against its recorded time
   * and build values, and false only when none are.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
    long lastModified = 0;
    if(sci.isResourceStale("/ccd_content/enter_spec_to_db.jsp",1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
    if(sci.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if(sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }
  /**
   * Static twin of _isStale with a supplied checker; both must list the same resources, so an
   * added include has to be added to each.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    long lastModified = 0;
    if(sci.isResourceStale("/ccd_content/enter_spec_to_db.jsp",1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
    if(sci.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    if(sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }
  /**
   * Writes one template block, as pre-encoded bytes when possible and as text otherwise.
   */
  private static void writeText(
    ServletResponse response,
    JspWriter out,
    String text,
    byte[] bytes
  ) throws IOException {
    // The byte path is used only when every block encoded and the response charset is Latin-1
    // compatible; with a UTF-8 response the text is printed instead, so the writer encodes it
    // properly.
    if(encodedBytesOk && !hasEncodingChanged(response))
      ((ByteWriter)out).write(bytes,text);
    else
      out.print(text);
  }
  /**
   * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other name,
   * including null, because a literal's equals(null) is false.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if("ISO-8859-1".equals(currentEncoding))
      return false;
    else if("Cp1252".equals(currentEncoding))
      return false;
    else if("ISO8859_1".equals(currentEncoding))
      return false;
    else if("ASCII".equals(currentEncoding))
      return false;
    else if("ISO8859_1".equals(currentEncoding))
      return false;
    else
    return true;
  }
  /**
   * On an unsupported charset it returns null and clears encodedBytesOk, so writeText never passes
   * a null array to the writer.
   */
  private static byte[] getBytes(String text) {
    try {
      return text.getBytes("ISO8859_1");
    } catch(UnsupportedEncodingException ue) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Handles one request: template output, session context, login check, permission check, spec
   * import, perf logging, then either a forward or the closing markup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = (Object)this;
    final JspFactory factory = JspFactory.getDefaultFactory();
    // The arguments ask for a session, an 8192-character buffer and autoflush; the buffer is what
    // lets out.clear() discard template text before a forward, as long as nothing has been flushed
    // yet.
    PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop nested body writers back to this one.
    JspWriter topOut = out;
    // Creates the session if absent, because the AustinContext is stored in it.
    HttpSession session = request.getSession(true);
    try {

      // Template text goes into the buffer before the response headers are set, which still works
      // because nothing has been flushed yet.
      writeText(response, out, _wl_block0, _wl_block0Bytes);
      writeText(response, out, _wl_block1, _wl_block1Bytes);
      writeText(response, out, _wl_block2, _wl_block2Bytes);
      writeText(response, out, _wl_block3, _wl_block3Bytes);
      writeText(response, out, _wl_block4, _wl_block4Bytes);
      writeText(response, out, _wl_block5, _wl_block5Bytes);
      writeText(response, out, _wl_block6, _wl_block6Bytes);
      writeText(response, out, _wl_block7, _wl_block7Bytes);
      writeText(response, out, _wl_block8, _wl_block8Bytes);
      writeText(response, out, _wl_block9, _wl_block9Bytes);
      writeText(response, out, _wl_block10, _wl_block10Bytes);
      writeText(response, out, _wl_block11, _wl_block11Bytes);
      writeText(response, out, _wl_block12, _wl_block12Bytes);
      writeText(response, out, _wl_block13, _wl_block13Bytes);
      writeText(response, out, _wl_block14, _wl_block14Bytes);
      writeText(response, out, _wl_block15, _wl_block15Bytes);
      writeText(response, out, _wl_block16, _wl_block16Bytes);
      writeText(response, out, _wl_block17, _wl_block17Bytes);
      writeText(response, out, _wl_block18, _wl_block18Bytes);
      writeText(response, out, _wl_block19, _wl_block19Bytes);
      writeText(response, out, _wl_block20, _wl_block20Bytes);
      writeText(response, out, _wl_block21, _wl_block21Bytes);
      writeText(response, out, _wl_block22, _wl_block22Bytes);
      writeText(response, out, _wl_block23, _wl_block23Bytes);
      writeText(response, out, _wl_block24, _wl_block24Bytes);
      writeText(response, out, _wl_block25, _wl_block25Bytes);
      writeText(response, out, _wl_block26, _wl_block26Bytes);
      writeText(response, out, _wl_block27, _wl_block27Bytes);

      // Be sure the browser does not cache this page.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, _wl_block28, _wl_block28Bytes);
      writeText(response, out, _wl_block29, _wl_block29Bytes);

      // Double-checked lookup: a cheap read first, then a re-read under the session lock, so two
      // concurrent first requests in one session cannot each store their own context.
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) {
        synchronized (session) {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null){
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }

      writeText(response, out, _wl_block30, _wl_block30Bytes);
      // For bidi locales the RTL direction attribute is inserted into the html tag.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        writeText(response, out, _wl_block31, _wl_block31Bytes);
      }
      writeText(response, out, _wl_block32, _wl_block32Bytes);

      // Every request parameter below is read through this wrapper.
      FuzaoRequest fuzaoRequest = new FuzaoRequest(request);

      // Only ever assigned false here, so the perf popup below depends on the PERF_POPUP session
      // value alone.
      boolean is_iframe = false;

      /*
       * If the guest is trying to login, set up the context from the request.
       */
      String trigoLoginStr = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
      // A trigo_login parameter means login details were posted here, so the context is
      // initialised from them before validity is checked.
      if (trigoLoginStr != null) {
        ctx.initializeContextFromRequest(fuzaoRequest);
      }

      if (!ctx.getSecurityContext().isValid()) {

        /*
         * The security context is not valid: remember where to come back to
         * and forward to the login page.
         */
        String forwardURL;
        // A return URL is kept only for the secure invoker page or a login request; for example, a
        // request to /x.jsp?trigo_login=y records /x.jsp?trigo_login=y, and otherwise null is
        // stored.
        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLoginStr)) {
          StringBuffer forwardURLBuffer = new StringBuffer();
          forwardURLBuffer.append(fuzaoRequest.getRequestURI()).append("?").
              append(fuzaoRequest.getQueryString());
          forwardURL = forwardURLBuffer.toString();
        } else {
          forwardURL = null;
        }

        ctx.getGUIContext().setJSPForwardURL(forwardURL);

        writeText(response, out, _wl_block33, _wl_block33Bytes);
        // Discards the buffered template text so the login page starts from an empty response;
        // JspWriter.clear throws IOException if the buffer was already flushed.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        // Returning here skips the import and the perf-log block, which has not yet registered the
        // thread.
        return;
      }

      try {

        // Paired with FuzaoThread.unregisterThread in the finally block below.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

        /*
         * let's mark the time of the page load and log it at the bottom of the
         * page
         */
        ctx.getPerfLog().reset();
        // The finally block ends the entry under the same "Page::" label, so both must be built
        // from getPageURL(subMenu).
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        /*
         * check the permissions for this page
         */
        boolean validPage = true;
        boolean hasAccess = false;

        // Except for the no-privilege and sign-out pages, viewing requires the action named
        // "<pageId>__view"; a page id of X checks X__view.
        if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
            subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {

          String pageActionName = ctx.getPageId(subMenu) + "__view";

          hasAccess =
              ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(pageActionName));
          if (!hasAccess)
            validPage = false;
        }
        // Always have access to these pages
        if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
            subMenu == ResourceList.PAGE_OBJ_RENDERER ||
            subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
            subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
            )
          validPage = true;

        // see if this page is AUSTIN only
        boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu);
        // Applied after the always-allowed list, so an Austin-only page is refused to a context
        // whose isAustin() is false, even if access was granted.
        if (austinOnly && !(null != ctx && ctx.isAustin()))
          validPage = false;

        // indexOf == 0 tests for the "HELP_" prefix, so a refused help page such as HELP_X leaves
        // the context valid while any other refused page marks it invalid.
        if (!validPage && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
          ctx.setValid(false);
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        ctx.getCompanyId();

        writeText(response, out, _wl_block35, _wl_block35Bytes);
        writeText(response, out, _wl_block36, _wl_block36Bytes);
        writeText(response, out, _wl_block37, _wl_block37Bytes);

        // Save the posted spec XML to a uniquely named file, then import it.
        if (validPage) {
          // checkString is given "-1" as its default for the xml parameter.
          String specXml = StringUtils.checkString(fuzaoRequest.getParameter("xml"), "-1");
          // The directory under Const.TOP/public_html matches the /created_files/spec_xml/ link
          // written for Austin users below.
          String specDir = Const.TOP + "/public_html/created_files/spec_xml/";
          // The returned name is joined to specDir to form the file path and is reused in that
          // link.
          String specFileName = FileUtils.getUniqueFileName(ctx, specDir, "${n}_spec.xml");
          String specFilePath = specDir + specFileName;
          // The import reads the spec from this file path rather than from the string, so the
          // writer is flushed and closed before toDB runs.
          AustinWriter specWriter = new AustinWriter(specFilePath);
          specWriter.write(specXml);
          specWriter.flush();
          specWriter.close();

          // Starts the transaction that the commit, rollback and cleanUp below finish.
          ctx.getDBContext().useTransaction();
          try {
            // The bridge obtained for this file path writes the spec into the database; any
            // exception from it, or from the commit, is sent to the rollback branch.
            XMLDBBridgeFactory.getBridge(ctx, specFilePath).toDB();
            ctx.getDBContext().commit();
            // Austin users get a link to the saved file; everyone else gets a script calling
            // opener.sendComplete(), so the page expects to be opened from a window that defines
            // that function.
            if (ctx.isAustin()) {
              out.println("<html><head> <link rel=stylesheet href=\"/css/pa.css\" type=\"text/css\"></head><body bgcolor=\"#DFD8C0\"><table>");
              out.println("<tr><td>");
              out.println(" As a Zenith user, you can see the xml file that was used to upload the spec <br>");
              out.println("<a href=\"/created_files/spec_xml/" + specFileName + "\" TARGET='_blank'> The XML file for the Spec </a>");
              out.println("</td></tr>");
              out.println("</table>");
            } else {
              out.println("<html><head> <link rel=stylesheet href=\"/css/pa.css\" type=\"text/css\"></head><body bgcolor=\"#DFD8C0\">");
              out.println("<script  language=\"JavaScript\">");
              out.println("opener.sendComplete();");
              out.println("</script>");
            }
          } catch (Exception e) {
            // On any Exception the import is rolled back, the error is shown and logged, and the
            // opener's viewOnlyFlag is reset to false; an Error still reaches the outer catch.
            ctx.getDBContext().rollback();
            out.println("<html><body><table>");
            out.println("<tr><td>");
            out.println("There was an error importing the spec into the database \n");
            out.println("<script  language=\"JavaScript\">");
            out.println("opener.viewOnlyFlag = false;");
            out.println("</script>");
            out.println("</td></tr>");
            out.println("</table>");
            Logger.getLogger("jsp.enter_spec_to_db").error("There was an error importing the spec into the database", e);
          } finally {
            // Runs whether the import committed or rolled back.
            ctx.getDBContext().cleanUp();
          }
        }

        writeText(response, out, _wl_block38, _wl_block38Bytes);
        writeText(response, out, _wl_block39, _wl_block39Bytes);
        writeText(response, out, _wl_block40, _wl_block40Bytes);
        writeText(response, out, _wl_block41, _wl_block41Bytes);
        writeText(response, out, _wl_block42, _wl_block42Bytes);
        writeText(response, out, _wl_block43, _wl_block43Bytes);
        writeText(response, out, _wl_block44, _wl_block44Bytes);
        writeText(response, out, _wl_block45, _wl_block45Bytes);
        writeText(response, out, _wl_block46, _wl_block46Bytes);
        writeText(response, out, _wl_block47, _wl_block47Bytes);
        writeText(response, out, _wl_block48, _wl_block48Bytes);
        writeText(response, out, _wl_block49, _wl_block49Bytes);

      } catch (Throwable t) {
        // Send the browser to the static error page, or show the stack trace if allowed.
        String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        // Default error output sends the top window to the static error page with the user's
        // locale setting; a locale of fr_FR gives "...?locale=fr_FR".
        String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \""
            + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n"
            + "</script>\n";
        try {
          // Only throwables that are not AustinException are logged here.
          if (!(t instanceof AustinException))
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);

          // The stack trace replaces the redirect only when exception_visible is exactly "true"
          // and the context isAustin(); any other value keeps the redirect.
          if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
            CharArrayWriter traceBuffer = new CharArrayWriter(1000);
            PrintWriter traceWriter = new PrintWriter(traceBuffer);
            t.printStackTrace(traceWriter);
            errorOutput = UtilBean.showError(ctx, traceBuffer.toString());
            traceWriter.close();
          }
        } catch (Throwable ignored) {
        } finally {
          // Printed in finally, so the error output still reaches the browser even when logging or
          // trace formatting fails and that failure is swallowed.
          out.println(errorOutput);
        }
      } finally {
        // Close out the performance log for this page.
        try {
          // The page's database work is cleaned up first, then a fresh transaction holds the perf
          // profile that dump() saves and returns an id for.
          ctx.getDBContext().cleanUp();
          ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
          ctx.getDBContext().useTransaction();

          int profileId = ctx.getPerfLog().dump();

          try {
            // The profile link is shown only when the session holds a PERF_POPUP value and the
            // page is not in an iframe.
            boolean perfPopupRequested = (ctx.getSessionContext().getFromSession("PERF_POPUP") != null);
            if (perfPopupRequested && !is_iframe) {

              String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
              // With profile id 42 the popup URL ends in "?profile_id=42".
              url += "?profile_id=" + profileId;
              String label = "<b><u> Page Profile </u></b>";
              label = UtilBean.getSubmitButtonJS(ctx, label,
                  "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
              String message = "Profile info for " + profileId + " ready at ";
              out.println(UtilBean.showResult(ctx, message + label));
            }

          }
          catch(Throwable bompe) {
            // A popup failure is logged but does not stop the perf transaction from committing.
            Logger.getLogger("jsp.footer").error("Could not display popup", bompe);
          }
          ctx.getDBContext().commit();

        } catch (Throwable e) {
          // Any failure while saving the profile rolls back only the perf transaction, since the
          // page's own work was already cleaned up.
          ctx.getDBContext().rollback();
          e.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", e);
        } finally {
          ctx.getDBContext().cleanUp();
        }

        // Runs after the perf block, whose failures are all caught, so the thread registered
        // earlier is released.
        FuzaoThread.unregisterThread();
      }

      /*
       * Forward to a JSP that needs to stay in the same browser window,
       * appending the saved forward parameters.
       */
      if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() == true ) {
        // A pending forward takes the place of the closing template blocks.
        String forwardURL = ctx.getGUIContext().getJSPForwardURL();

        HashMap paramsMap = ctx.getGUIContext().getJSPForwardParams();

        Set paramsSet;
        StringBuffer paramsBuffer =  new StringBuffer("");
        // Parameters are joined without URL encoding, "?" before the first and "&" before the
        // rest; {a=1, b=2} gives "?a=1&b=2", in HashMap iteration order.
        if( null != paramsMap && paramsMap.size() > 0 ){
          int cnt = 0;
          paramsSet =(Set)paramsMap.entrySet();
          for (Iterator iter = paramsSet.iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String)entry.getKey();
            String val = (String) entry.getValue();
            if( cnt == 0 ){
              paramsBuffer.append( "?" + key + "=" + val + "" );
            } else {
              paramsBuffer.append( "&" + key + "=" + val + "" );
            }
            cnt++;
          }
        }

        // The UTF-8 bytes are read back as ISO8859-1, one character per byte, so "é" (bytes C3 A9)
        // is appended as the two characters "Ã©".
        forwardURL = forwardURL + new String(paramsBuffer.toString().getBytes("UTF-8"), "ISO8859-1");

        // Clear the forward URL for the next request
        ctx.getGUIContext().setJSPForwardURL(null);

        // Buffered text is dropped so only the forwarded page's output is sent, and return skips
        // the closing blocks.
        out.clear();
        pageContext.forward(forwardURL);
        return;
      }

      // Closing blocks, written only when no forward happened.
      writeText(response, out, _wl_block50, _wl_block50Bytes);
      writeText(response, out, _wl_block51, _wl_block51Bytes);
      writeText(response, out, _wl_block52, _wl_block52Bytes);
    } catch (Throwable e) {
      // Pops any nested body writers back to the top writer before handing the throwable to the
      // page context's exception handler.
      while ((out != null) && (out != topOut))
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).
        handlePageException(e);
    }
  }
}
