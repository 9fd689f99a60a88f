/*
 * Serves the spell-checker dialog page: it checks the session's user context, writes a fixed HTML
 * form with localized labels, and fills a dictionary drop-down from the spell service's lexicons.
 * Static markup is held in paired string/byte constants, and _writeText sends each pair either as
 * ready bytes or as text, depending on the response encoding. _jspService gets or creates the
 * per-session AustinContext, forwards to the login page when its security context is invalid, then
 * checks page access and renders the form. A finally block ends the performance log, commits or
 * rolls back the DB context and unregisters the thread. After rendering, a forward queued on the
 * GUI context replaces the page output. The two staleness methods let the container know when any
 * of the three source resources has changed.
 */
package jsp_servlet._spell;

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
import com.ibm.ccd.services.spell.CCDLexicon;
import com.ibm.ccd.services.spell.SpellService;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * Stateless apart from the locale field below; all per-user state lives in the session's
 * AustinContext.
 */
public final class __all_spell_checker extends JspBase implements StaleIndicator{

  /**
   * Page identifier passed to every context lookup in this class (page URL, page id, austin-only
   * flag, current submenu), so access checks and perf-log labels all key off this one value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ADM_ALG_MAIN;
  /**
   * Held on the page object rather than in a local; each request sets it from the user's locale
   * before the drop-down loops read it to name the lexicons.
   */
  Locale localeContext = null;


  /**
   * Asks the container's StaleChecker about each of the three resources against its recorded
   * modification time; the first stale one returns true, and false means none changed.
   */
  public boolean _isStale() {
    StaleChecker sc =
    (StaleChecker)getServletConfig().getServletContext();
    Long lastModifiedTime = null;
    long now = 0;
    if(sc.isResourceStale("/spell/all_spell_checker.jsp",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    if(sc.isResourceStale("/utils/login.jsp.include",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    if(sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Same three checks as _isStale, but with the checker passed in, so it can run without a servlet
   * instance.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    Long lastModifiedTime = null;
    long now = 0;
    if(sc.isResourceStale("/spell/all_spell_checker.jsp",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    if(sc.isResourceStale("/utils/login.jsp.include",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    if(sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,
      "8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Charset used once, at class load, to turn every markup block into its byte twin.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Starts true and is cleared by _getBytes if the charset is unsupported; once false, every write
   * takes the text path for the life of the class.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * The byte path needs both valid pre-encoded bytes and a response charset that matches them, and
   * it needs out to be a ByteWriter for the cast. Otherwise the string is printed and the writer
   * encodes it with the response's own charset.
   */
  private static void _writeText(ServletResponse servletResponse,
                          JspWriter out, String strText, byte[] bBytes)
      throws IOException
  {
      if(_WL_ENCODED_BYTES_OK && (!_hasEncodingChanged(servletResponse))){
          ((ByteWriter)out).write(bBytes,strText);
      }
      else{
          out.print(strText);
      }
  }


  /**
   * Returns false only for the four Latin-1-compatible names listed, where the pre-encoded bytes
   * are correct as they stand. Any other value, e.g. "UTF-8" or a null encoding, matches none of
   * the equals calls and returns true, so the caller prints text instead.
   */
  private static boolean _hasEncodingChanged(ServletResponse servletResponse) {
      String sRespEncoding = servletResponse.getCharacterEncoding();

      if (("ISO-8859-1".equals(sRespEncoding)         ) ||
          ("Cp1252".equals(sRespEncoding)             ) ||
          ("ISO8859_1".equals(sRespEncoding)          ) ||
          ("ASCII".equals(sRespEncoding )             ) ){
          return false;
      }
      if("ISO8859_1".equals(sRespEncoding)){
        return false;
      }
      return true;
  }
  /**
   * On UnsupportedEncodingException it clears the class-wide flag and returns null. The null array
   * is never written, because _writeText checks that flag before it uses the bytes.
   */
  private static byte[] _getBytes(String strValue)  {
    try{
      return strValue.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (UnsupportedEncodingException uee){
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }




    /**
     * Each _wl_blockN string is a fixed piece of the page, written in numeric order by _jspService
     * with dynamic values printed between some of them. The matching ...Bytes constant holds the
     * same text encoded in the charset above and is built as the class initialises.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n";
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="\n\n";
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="\n\n";
    private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

    private static final String _wl_block12 ="\n\n";
    private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

    /**
     * This block and the next two form the opening html tag: the RTL attribute block is written
     * only for bidi-region locales, and the closing '>' follows in either case.
     */
    private static final String _wl_block14 ="\n<html ";
    private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final String _wl_block15 =" dir=\"RTL\" ";
    private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

    private static final String _wl_block16 =">\n";
    private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

    private static final String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

    private static final String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

    private static final String _wl_block19 ="\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

    private static final String _wl_block21 ="\n\n";
    private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

    private static final String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

    private static final String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

    private static final String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

    /**
     * Starts the head; the localized page title is printed straight after this block.
     */
    private static final String _wl_block25 ="\n\n<html>\n  <head>\n    <title>";
    private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

    /**
     * Pulls in the spell-checker scripts and stylesheet, wires the body's load, unload and keydown
     * handlers, and opens the hidden locale input whose value is printed next.
     */
    private static final String _wl_block26 ="</title>\n    <script src=\"/js/modules/utils.js\"></script>\n    <script src=\"/js/includefiles/spell/all_spell_service_jsp_include.jsp\"></script>\n    <script src=\"/js/includefiles/spell/spell_service_jsp_include.jsp\"></script>\n    <script src=\"/js/includefiles/spell/all_spell_ui_jsp_include.jsp\"></script>\n    <script language=\"JavaScript\" src=\"js/AllSpellService.js\"></script>\n    <script language=\"JavaScript\" src=\"js/all_spell_checker_ui.js\"></script>\n    <link rel=\"stylesheet\" type=\"text/css\" href=\"spell_checker.css\">\n  </head>\n\n  <body onload=\"BODY_onload()\" onunload=\"BODY_onunload()\" onkeydown=\"BODY_onkeydown()\">\n    <input type=\'hidden\' name=\"locale\" value=\"";
    private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

    private static final String _wl_block27 ="\"/> \n    <table cellpadding=\"1\" cellspacing=\"1\" id=\"formTable\">\n\n      <!-- editor widget -->\n      <tr>\n        <td>\n          <table cellpadding=\"1\" cellspacing=\"1\">\n            <tr><td align=\"left\" colspan=\"2\"><span class=\"label\">";
    private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

    /**
     * Holds the editor textarea and the Ignore button; the "Ignore all" label is printed at the
     * end, inside the second button.
     */
    private static final String _wl_block28 ="</span></td></tr>\n            <tr>\n              <td class=\"widget\">\n                <textarea id=\"editorCtrl\" class=\"inputCtrl\" onpaste=\"editorCtrl_onpaste()\" onkeydown=\"editorCtrl_onkeydown()\"></textarea>\n              </td>\n              <td valign=\"top\">\n                <table cellpadding=\"1\" cellspacing=\"1\">\n                  <tr>\n                    <td>\n                      <button accesskey=\"I\" class=\"button\" name=\"ignoreBtn\" onclick=\"ignoreBtn_onclick()\" state=\"ignore\">\n                        <u>I</u>gnore\n                      </button>\n                    </td>\n                  </tr>\n                  <tr>\n                    <td>\n                      <button accesskey=\"G\" class=\"button\" name=\"ignoreAllBtn\" onclick=\"ignoreAllBtn_onclick()\">\n                       ";
    private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final String _wl_block29 ="\n                      </button>\n                    </td>\n                  </tr>\n\n                  <tr><td><input class=\"button\" disabled=\"false\" type=button name=\"addToDictBtn\" value=\"";
    private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\" onclick=\"addToDictBtn_onclick()\"></td></tr>\n                </table>\n              </td>\n            </tr>\n          </table>\n        </td>\n      </tr>\n\n      <!-- suggestions widget -->\n      <tr>\n        <td>\n          <table cellpadding=\"1\" cellspacing=\"1\">\n            <tr><td align=\"left\" colspan=\"2\"><span class=\"label\">";
    private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

    /**
     * Suggestions list plus the Change button; the Change label follows this block and the Change
     * All label follows the next.
     */
    private static final String _wl_block31 ="</span></td></tr>\n            <tr>\n              <td class=\"widget\">\n                <select size=\"10\" id=\"suggestionsCtrl\" class=\"inputCtrl\" onkeydown=\"suggestionsCtrl_onkeydown()\" ondblclick=\"suggestionsCtrl_ondblclick()\">\n                </select>\n              </td>\n              <td valign=\"top\">\n                <table cellpadding=\"1\" cellspacing=\"1\">\n                  <tr>\n                    <td>\n                      <button  accesskey=\"C\" class=\"button\" name=\"changeBtn\" onclick=\"changeBtn_onclick()\">\n                        ";
    private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final String _wl_block32 ="\n                      </button>\n                    </td>\n                  </tr>\n                  <tr>\n                    <td>\n                      <button  accesskey=\"l\" class=\"button\" name=\"changeAllBtn\" onclick=\"changeAllBtn_onclick()\">\n                        ";
    private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n                      </button>\n                    </td>\n                  </tr>\n                </table>\n              </td>\n            </tr>\n          </table>\n        </td>\n      </tr>\n\n      <tr>\n        <td>\n          <table cellpadding=\"1\" cellspacing=\"1\" >\n            <tr>\n              <td valign=\"bottom\">\n                <table cellpadding=\"1\" cellspacing=\"1\" class=\"widget\">\n                  <tr>\n                    <td align=\"left\">\n                      <span class=\"label\">";
    private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

    /**
     * Opens the dictionary select; the preferred-locale option is written first, then the others.
     */
    private static final String _wl_block34 ="</span>\n                    </td>\n                    <td align=\"right\">\n                      <select name=\"dictCtrl\" id=\"dictCtrl\" class=\"inputCtrl\" onchange=\"dictCtrl_onchange()\">\n                        ";
    private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="\n                        \n                        ";
    private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

    /**
     * Blocks 36 to 39 wrap the single preferred option, and blocks 40 to 43 wrap each of the
     * remaining options, as name, value and visible text in turn.
     */
    private static final String _wl_block36 ="\n                        <option name=\"";
    private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

    private static final String _wl_block37 ="\" value=\"";
    private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

    private static final String _wl_block38 ="\">";
    private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

    private static final String _wl_block39 ="</option>\n                        \n                        ";
    private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

    private static final String _wl_block40 ="\n                          <option name=\"";
    private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

    private static final String _wl_block41 ="\" value=\"";
    private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

    private static final String _wl_block42 ="\">";
    private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

    private static final String _wl_block43 ="</option>\n                        ";
    private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

    /**
     * Options button, rendered disabled; its label is printed straight after the value attribute.
     */
    private static final String _wl_block44 ="\n                      </select>\n                    </td>\n                  </tr>\n\n                  <tr>\n                    <td align=\"right\" colspan=\"2\">\n                      <input disabled class=button type=button name=\"Options\" value=";
    private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

    private static final String _wl_block45 =" onclick=\"options_onclick()\">\n                    </td>\n                  </tr>\n                </table>\n              </td>\n              <td align=\"right\" valign=\"bottom\">\n                <table cellpadding=\"1\" cellspacing=\"1\">\n                  <tr><td>\n                      <input class=button type=button name=\"Cancel\" value=";
    private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

    /**
     * Cancel button label is printed before this block, which then closes the form, body and html.
     */
    private static final String _wl_block46 =" onclick=\"cancel_onclick()\">\n                  </tr></td>\n                </table>\n              </td>\n            </tr>\n          </table>\n        </td>\n      </tr>\n    </table>\n  </body>\n</html>\n\n";
    private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

    private static final String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

    private static final String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

    private static final String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

    private static final String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

    private static final String _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

    private static final String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

    private static final String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

    private static final String _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

    private static final String _wl_block56 ="\n\n";
    private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

    private static final String _wl_block57 ="\n";
    private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

    private static final String _wl_block58 ="\n";
    private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

    private static final String _wl_block59 ="\n";
    private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

    private static final String _wl_block60 ="\n";
    private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );


  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    this.getServletConfig().getServletContext();
    Object page = (Object)this;
    JspWriter out = null;
    // An 8192-byte buffer with autoflush; out.clear() before each forward only discards what is
    // still in that buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    JspWriter _originalOut = (JspWriter)pageContext.getOut();
    out = _originalOut;
    // Passing true creates a session when none exists, so the "ctx" lookup below always has a
    // session to read.
    HttpSession session = request.getSession(true);

    try {

    _writeText(response, out, _wl_block0,_wl_block0Bytes);
    _writeText(response, out, _wl_block1,_wl_block1Bytes);
                    _writeText(response, out, _wl_block2,_wl_block2Bytes);
                    _writeText(response, out, _wl_block3,_wl_block3Bytes);
              							_writeText(response, out, _wl_block4,_wl_block4Bytes);
              							_writeText(response, out, _wl_block5,_wl_block5Bytes);
              							_writeText(response, out, _wl_block6,_wl_block6Bytes);
              							_writeText(response, out, _wl_block7,_wl_block7Bytes);
              							_writeText(response, out, _wl_block8,_wl_block8Bytes);
              							_writeText(response, out, _wl_block9,_wl_block9Bytes);
              							_writeText(response, out, _wl_block10,_wl_block10Bytes);
              							_writeText(response, out, _wl_block11,_wl_block11Bytes);



                    HTTPUtils.setHttpServletResponseHeadersForHTML(response);


                    _writeText(response, out, _wl_block12,_wl_block12Bytes);
                    _writeText(response, out, _wl_block13,_wl_block13Bytes);

  // user context
  AustinContext austinContext = null;
  austinContext = (AustinContext)session.getAttribute("ctx");
  // Double-checked creation under the session lock, so two concurrent requests in one session end
  // up sharing a single AustinContext rather than each storing its own.
  if(austinContext == null){
  synchronized (session) {
    austinContext = (AustinContext)session.getAttribute("ctx");
    if(austinContext == null){
      austinContext = new AustinContext();
      session.setAttribute("ctx", austinContext);
    }
  }
  }

    _writeText(response, out, _wl_block14,_wl_block14Bytes);

    // Direction is chosen from the user's context locale, not from the localeCtrl parameter read
    // later.
    if(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
    {
    _writeText(response, out, _wl_block15,_wl_block15Bytes);
    }
    _writeText(response, out, _wl_block16,_wl_block16Bytes);

    HttpServletRequest fr = null;
    // All request parameters below are read through this wrapper rather than the raw request.
    fr           = new FuzaoRequest(request);
    boolean firstReq = true;

    String trigoLogin = StringUtils.checkString(fr.getParameter("trigo_login"),null);
    // A trigo_login parameter (null when absent, via the checkString default) makes the context
    // initialise itself from the request before the validity check below.
    if(null != trigoLogin){
      austinContext.initializeContextFromRequest(fr);
    }
    // check valid context - if invalid, goto login page
    if(austinContext.getSecurityContext().isValid() == false){

      String strJSPForwardURL = null;
      // The current URI and query are kept for use after login only for the secure-invoker page or
      // a login request; otherwise null is stored, which clears any forward URL left from before.
      if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin != null)
        strJSPForwardURL = (fr.getRequestURI() + "?" + fr.getQueryString());
      austinContext.getGUIContext().setJSPForwardURL(strJSPForwardURL);
      _writeText(response, out, _wl_block17,_wl_block17Bytes);
      // Discards the buffered markup so the forward can take over the response.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    }

    try {
      // Paired with FuzaoThread.unregisterThread in the finally block, which runs however this try
      // ends.
      FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

      // FuzaoLog init
      austinContext.getPerfLog().reset();
      austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));

      // check object action id access
      boolean err1 = (subMenu   != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                        (subMenu   != ResourceList.PAGE_OBJ_SIGN_OUT)    &&
                        (false == austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view"))) &&
                         subMenu   != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                         subMenu   != ResourceList.PAGE_OBJ_RENDERER &&
                         subMenu   != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                         subMenu   != ResourceList.PAGE_OBJ_SIGN_OUT;

      // check austinOnly flag
      boolean err2 = austinContext.getPageAustinOnlyFlag(subMenu)?austinContext.isAustin()?false:true:false;
      // indexOf(...) != 0 means the page id does not start with "HELP_", so help pages are never
      // marked invalid. Marking the context invalid does not stop rendering here.
      if((err1 || err2) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
        austinContext.setValid(false);
      austinContext.getGUIContext().setCurrentSubMenu(subMenu);

      austinContext.getCompanyId();

      _writeText(response, out, _wl_block19,_wl_block19Bytes);
      _writeText(response, out, _wl_block20,_wl_block20Bytes);
      _writeText(response, out, _wl_block21,_wl_block21Bytes);
      _writeText(response, out, _wl_block22,_wl_block22Bytes);
      _writeText(response, out, _wl_block23,_wl_block23Bytes);
      _writeText(response, out, _wl_block24,_wl_block24Bytes);


	    String localeParam;

	    // if there is no localeParam, use Configuration's default locale
	    localeParam    = StringUtils.checkString(fr.getParameter("localeCtrl"),Configuration.getValue("default_locale"));
	    localeContext  = austinContext.getLocaleContext().getLocale();

      // Each label comes from the user's message resources and is printed between the fixed blocks
      // in page order.
      _writeText(response, out, _wl_block25,_wl_block25Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_SPELLING).toString()) );
	    // The locale value is HTML-escaped before it goes into the hidden input's attribute.
	    _writeText(response, out, _wl_block26,_wl_block26Bytes); out.print( String.valueOf(localeParam == null ? null : StringUtils.escapeForHTML(localeParam)) );
	    _writeText(response, out, _wl_block27,_wl_block27Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_NOT_IN_DICTIONARY).toString()) );
	    _writeText(response, out, _wl_block28,_wl_block28Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_IGNORE_ALL).toString()) );
	    _writeText(response, out, _wl_block29,_wl_block29Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_ADD_TO_DICTIONARY).toString()) );
	    _writeText(response, out, _wl_block30,_wl_block30Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_SUGGESTIONS).toString()) );
	    _writeText(response, out, _wl_block31,_wl_block31Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_CHANGE).toString()) );
	    _writeText(response, out, _wl_block32,_wl_block32Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_CHANGE_ALL).toString()) );
	    _writeText(response, out, _wl_block33,_wl_block33Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_DICTIONARY_LANGUAGE).toString()) );
	    _writeText(response, out, _wl_block34,_wl_block34Bytes);


	        // Finds the lexicon whose locale string equals localeParam so it can be written as the
	        // first option. For example, a lexicon with Locale en_US gives "en_US", which matches
	        // localeParam "en_US"; its display name is produced in the user's own locale, e.g.
	        // "English (United States)" for an English user.
	        List<CCDLexicon> lexiconList = SpellService.getLexiconList();
	        String strDisplayLanguage = null, strLanguage = null;
	        Locale lex = null;
	        for(CCDLexicon i : lexiconList){
	          lex = i.getLocale();
	          strDisplayLanguage = lex.getDisplayName(localeContext);
	          strLanguage = StringUtils.escapeForHTML(lex.toString());

	          // if this is the default locale, break so it can be added to the combobox first.
	          if(strLanguage.equals(localeParam))
	            break;

      // Written once for each lexicon passed over before a match, adding only whitespace.
      _writeText(response, out, _wl_block35,_wl_block35Bytes);

	        }

      // Display name serves as both the option's name and its text; the escaped locale string is
      // its value.
      _writeText(response, out, _wl_block36,_wl_block36Bytes); out.print( String.valueOf(strDisplayLanguage) );
	      _writeText(response, out, _wl_block37,_wl_block37Bytes); out.print( String.valueOf(strLanguage) );
	      _writeText(response, out, _wl_block38,_wl_block38Bytes); out.print( String.valueOf(strDisplayLanguage) );
	      _writeText(response, out, _wl_block39,_wl_block39Bytes);


	      // Second pass writes every lexicon except the one equal to localeParam, which the first
	      // option above already holds.
	      lexiconList = SpellService.getLexiconList();
	      for(CCDLexicon i : lexiconList){
	        lex = i.getLocale();
	        strDisplayLanguage = lex.getDisplayName(localeContext);
	        strLanguage = StringUtils.escapeForHTML(lex.toString());

	        // default locale already added to combobox..
	        if(strLanguage.equals(localeParam))
	          continue;

      _writeText(response, out, _wl_block40,_wl_block40Bytes); out.print( String.valueOf(strDisplayLanguage) );
	        _writeText(response, out, _wl_block41,_wl_block41Bytes); out.print( String.valueOf(strLanguage) );
	        _writeText(response, out, _wl_block42,_wl_block42Bytes); out.print( String.valueOf(strDisplayLanguage) );
	        _writeText(response, out, _wl_block43,_wl_block43Bytes);

	      }

      _writeText(response, out, _wl_block44,_wl_block44Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_OPTIONS).toString()) );
	    _writeText(response, out, _wl_block45,_wl_block45Bytes); out.print( String.valueOf(austinContext.getMessage(ResourceList.SPELL_INFO_CANCEL).toString()) );
	    _writeText(response, out, _wl_block46,_wl_block46Bytes);
	    _writeText(response, out, _wl_block47,_wl_block47Bytes);
	    _writeText(response, out, _wl_block48,_wl_block48Bytes);
	    _writeText(response, out, _wl_block49,_wl_block49Bytes);
	    _writeText(response, out, _wl_block50,_wl_block50Bytes);
	    _writeText(response, out, _wl_block51,_wl_block51Bytes);
	    _writeText(response, out, _wl_block52,_wl_block52Bytes);
	    _writeText(response, out, _wl_block53,_wl_block53Bytes);
	    _writeText(response, out, _wl_block54,_wl_block54Bytes);
	    _writeText(response, out, _wl_block55,_wl_block55Bytes);
	    _writeText(response, out, _wl_block56,_wl_block56Bytes);
	    _writeText(response, out, _wl_block57,_wl_block57Bytes);
    }
    catch(Throwable tAll){
      String strSubMenu = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
      String errmsg = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + strSubMenu + "\"\n" + "</script>\n";

      try{
        // AustinException instances are not logged here; any other throwable is logged with its
        // stack trace.
        if(!(tAll instanceof AustinException))
          Logger.getLogger("jsp.footer").error("Not an AustinException", tAll);

        // Only when exception_visible is "true" and the user is austin is the redirect script
        // replaced by an error view showing the stack trace.
        if("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin()){
          CharArrayWriter cw = new CharArrayWriter(1000);
          PrintWriter pw = new PrintWriter(cw);
          tAll.printStackTrace(pw);
          errmsg = UtilBean.showError(austinContext, cw.toString());
          pw.close();
        }
      }
      catch(Throwable tError){

      }
      finally{
        out.println(errmsg);
      }

    }
    finally{
      // The DB state is cleaned up and a transaction started before the perf log is dumped; commit
      // comes after the dump and the optional popup, and any failure on the way rolls back
      // instead. cleanUp then runs again in the finally whatever the outcome.
      try{

              // cleanup open states and transaction

              austinContext.getDBContext().cleanUp();
              austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));
              austinContext.getDBContext().useTransaction();

              // Now flush out the performance log data
              int cat_id = austinContext.getPerfLog().dump();

              try{
                // The profile popup appears only when a "PERF_POPUP" entry is in the session; the
                // failure of this optional part is only logged, so it does not block the commit.
                if(austinContext.getSessionContext().getFromSession("PERF_POPUP") != null &&  firstReq)
                {

                 //showing the Performance Pop-up with anchor

                 String link = Tools.getURL(austinContext,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id=" + cat_id;
                 String anchoredLink =  UtilBean.getSubmitButtonJS( austinContext  ,   "<b><u> Page Profile </u></b>" ,   "onClick=\"openTrigoPopupWin('" + link + "'); return false;\""  , false, null);
                 out.println( UtilBean.showResult( austinContext, "Profile info for " + cat_id + " ready at "+ anchoredLink));

               }
              }
              catch(Throwable th){
                Logger.getLogger("jsp.footer").error("Could not display popup", th);
              }
              austinContext.getDBContext().commit();
             }
            catch(Throwable tC){

              austinContext.getDBContext().rollback();
              tC.printStackTrace();
              Logger.getLogger("jsp.footer").error("Performance: rollback", tC);
            }
            finally
            {
             austinContext.getDBContext().cleanUp();
            }

      FuzaoThread.unregisterThread();
    }

    // A forward queued during rendering wins over the page just written. Its params become a query
    // string with "?" before the first pair and "&" before each later one, e.g. a=1 and b=2 give
    // "?a=1&b=2", in the HashMap's iteration order.
    if(null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet()){
      StringBuffer buff = new StringBuffer("");
      HashMap params = austinContext.getGUIContext().getJSPForwardParams();
      int i = 0;
      if(null != params && params.size() > 0){
        for(Map.Entry e : (Set<Map.Entry>)params.entrySet()){
          String key = (String)e.getKey();
          String value = (String)e.getValue();
          if(i == 0)
            buff.append("?" + key + "=" + value + "");
          else
            buff.append("&" + key + "=" + value + "");
          i++;
        }
      }
      // The query's UTF-8 bytes are read back one byte per char as ISO8859-1, so "é" becomes two
      // chars; the base URL is appended unchanged.
      String strJSPForwardURL = austinContext.getGUIContext().getJSPForwardURL() + new String(buff.toString().getBytes("UTF-8"), "ISO8859-1");
      // Cleared before forwarding so the same forward is not picked up again by a later request in
      // this session.
      austinContext.getGUIContext().setJSPForwardURL(null);
      out.clear();
      pageContext.forward(strJSPForwardURL);
      return;
    }
    else{
      // Normal end of the page when no forward was queued.
      _writeText(response, out, _wl_block58,_wl_block58Bytes);
      _writeText(response, out, _wl_block59,_wl_block59Bytes);
      _writeText(response, out, _wl_block60,_wl_block60Bytes);
    }

    }
    catch(Throwable ex)
    {
        // Unwinds any body writers pushed onto the page context back to the original writer before
        // the container's page-exception handling runs.
        while (out != null && out != _originalOut)
            out = pageContext.popBody();

        ((PageContextImpl)pageContext).handlePageException( ex);
    }
  }
}
