/*
 * Serves the spell checker dialog page. It finds or creates the session's AustinContext and checks
 * that the user is logged in and allowed to view the page. It then writes HTML whose labels come
 * from the context's localized messages and whose dictionary list comes from SpellService. Each
 * piece of static text is kept as a String plus a byte array encoded in ISO8859_1, so it can be
 * sent as raw bytes when the response encoding matches. Once past the login check, each request
 * ends by cleaning up database work, logging page performance and unregistering the thread; a
 * forward URL left in the GUI context then replaces the page output.
 */
package jsp_servlet._spell;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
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
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * Implements the container's StaleIndicator, so the container can call _isStale or _staticIsStale
 * to learn whether the page or one of its two included files has changed and the class must be
 * reloaded.
 */
public final class __spell_checker extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    // Sub menu id
    static int subMenu = ResourceList.PAGE_OBJ_ADM_ALG_MAIN;
    //Current user's locale
    Locale localeContext = null;

    /**
     * Casts the servlet context to the container's StaleChecker and asks about the page and its
     * two included files in turn. It returns true at the first stale resource and false only when
     * all three are current.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        weblogic.servlet.jsp.StaleChecker sc = null;
        long lastModified = 0l;
        if (sci.isResourceStale("/spell/spell_checker.jsp",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;

        return false;
    }

    /**
     * Runs the same three checks as _isStale, but through a checker passed in by the caller
     * instead of the servlet context, so no instance is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker requestStaleChecker) {
      long lastModified = 0l;
      if (requestStaleChecker.isResourceStale("/spell/spell_checker.jsp",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
      if (requestStaleChecker.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
      if (requestStaleChecker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
      return false;
    }

    /**
     * Sends pre-encoded bytes only while _WL_ENCODED_BYTES_OK is still true and
     * _hasEncodingChanged reports a compatible response encoding. Otherwise it prints the String
     * and lets the writer encode it. For example, a response set to UTF-8 makes
     * _hasEncodingChanged return true, so s is printed rather than the ISO8859_1 bytes.
     */
    private static void _writeText(javax.servlet.ServletResponse _wl_out, javax.servlet.jsp.JspWriter _wl_writer, String s, byte[] utfBytes) throws java.io.IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(_wl_out))
            ((weblogic.servlet.jsp.ByteWriter) _wl_writer).write(utfBytes , s);
        else 
            _wl_writer.print(s);
    }

    /**
     * Returns false only for the four listed single-byte encoding names, for which the ISO8859_1
     * bytes from _getBytes can be written as they are. Any other value returns true and forces the
     * String path, including null when no encoding is set, because equals on a literal is false
     * for null.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse sr){
     // check for content type changes.
     // For now, checking against a few (ascii based) encodings
     String contentType = sr.getCharacterEncoding();
     if (    ("ISO-8859-1".equals(contentType)) || 
             ("Cp1252".equals(contentType)) || 
             ("ISO8859_1".equals(contentType)) || 
             ("ASCII".equals(contentType)) )
      return false;
     if ("ISO8859_1".equals(contentType))
      return false;
     return true;
 }
    
    /**
     * Encodes s with _WL_ORIGINAL_ENCODING. If the JVM does not support that encoding, it clears
     * _WL_ENCODED_BYTES_OK so that every later _writeText call prints Strings instead, and returns
     * null for the current block.
     */
    private final static byte[] _getBytes(String s){
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException ee) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Static fields are initialized in textual order, so this flag is already true when the byte
     * arrays below call _getBytes. If it were declared after them, its initializer would overwrite
     * a false stored by a failing _getBytes.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Must stay one of the names _hasEncodingChanged accepts as compatible, or the byte path of
     * _writeText would send bytes in an encoding the response does not declare.
     */
    private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Leading HTML comment, written first on every response that passes the header stage.
     */
    private static final java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Example Corp\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Example Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
"- {COPYRIGHT-END} -->\n";
    /**
     * Each ...Bytes array is derived once, at class load, from the String just above it, so
     * changing the String changes both output paths. The array is null if encoding failed, and
     * _writeText then never uses it.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final java.lang.String  _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final java.lang.String  _wl_block2 ="\n"+
"\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final java.lang.String  _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final java.lang.String  _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final java.lang.String  _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final java.lang.String  _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final java.lang.String  _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final java.lang.String  _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final java.lang.String  _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final java.lang.String  _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final java.lang.String  _wl_block11 ="\n"+
"\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final java.lang.String  _wl_block12 ="\n"+
"\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final java.lang.String  _wl_block13 ="\n"+
"\n"+
"\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    /**
     * Opens the outer html start tag without closing it: the next block may add a dir attribute,
     * and the block after that closes the tag.
     */
    private static final java.lang.String  _wl_block14 ="\n<html ";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    /**
     * Written only when LocaleUtils reports that the user's locale is in a bidi region, giving
     * right-to-left page direction.
     */
    private static final java.lang.String  _wl_block15 =" dir=\"RTL\" ";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final java.lang.String  _wl_block16 =">\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final java.lang.String  _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private static final java.lang.String  _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final java.lang.String  _wl_block19 ="\n"+
"\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    private static final java.lang.String  _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final java.lang.String  _wl_block21 ="\n"+
"\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final java.lang.String  _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final java.lang.String  _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final java.lang.String  _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    /**
     * Begins a second html element with its head; it ends inside the title element, whose text
     * _jspService prints from the SPELL_INFO_SPELLING message.
     */
    private static final java.lang.String  _wl_block25 ="\n"+
"\n"+
"<html>\n"+
"  <head>\n"+
"    <title>";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    /**
     * Closes the title, loads the spell checker scripts and stylesheet, and opens the body with
     * its load, unload and key handlers. It ends inside the value attribute of the hidden locale
     * input, which _jspService fills with the HTML-escaped localeCtrl.
     */
    private static final java.lang.String  _wl_block26 ="</title>\n"+
"    <script src=\"/js/modules/utils.js\"></script>\n"+
"    <script src=\"/js/includefiles/spell/spell_service_jsp_include.jsp\"></script>\n"+
"    <script src=\"/js/includefiles/spell/spell_ui_jsp_include.jsp\"></script>\n"+
"    <script language=\"JavaScript\" src=\"js/SpellService.js\"></script>\n"+
"    <script language=\"JavaScript\" src=\"js/spell_checker_ui.js\"></script>\n"+
"    <link rel=\"stylesheet\" type=\"text/css\" href=\"spell_checker.css\">\n"+
"  </head>\n"+
"\n"+
"  <body onload=\"BODY_onload()\" onunload=\"BODY_onunload()\" onkeydown=\"BODY_onkeydown()\">\n"+
"    <input type='hidden' name=\"locale\" value=\"";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    /**
     * Ends inside the label span above the editor textarea, where the not-in-dictionary message is
     * printed.
     */
    private static final java.lang.String  _wl_block27 ="\"/> \n"+
"    <table cellpadding=\"1\" cellspacing=\"1\" id=\"formTable\">\n"+
"\n"+
"      <!-- editor widget -->\n"+
"      <tr>\n"+
"        <td>\n"+
"          <table cellpadding=\"1\" cellspacing=\"1\">\n"+
"            <tr><td align=\"left\" colspan=\"2\"><span class=\"label\">";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    /**
     * Holds the editor textarea and the Ignore button, then ends inside the Ignore All button,
     * whose label is printed from the messages.
     */
    private static final java.lang.String  _wl_block28 ="</span></td></tr>\n"+
"            <tr>\n"+
"              <td class=\"widget\">\n"+
"                <textarea id=\"editorCtrl\" class=\"inputCtrl\" onpaste=\"editorCtrl_onpaste()\" onkeydown=\"editorCtrl_onkeydown()\"></textarea>\n"+
"              </td>\n"+
"              <td valign=\"top\">\n"+
"                <table cellpadding=\"1\" cellspacing=\"1\">\n"+
"                  <tr>\n"+
"                    <td>\n"+
"                      <button accesskey=\"I\" class=\"button\" name=\"ignoreBtn\" onclick=\"ignoreBtn_onclick()\" state=\"ignore\">\n"+
"                        <u>I</u>gnore\n"+
"                      </button>\n"+
"                    </td>\n"+
"                  </tr>\n"+
"                  <tr>\n"+
"                    <td>\n"+
"                      <button accesskey=\"G\" class=\"button\" name=\"ignoreAllBtn\" onclick=\"ignoreAllBtn_onclick()\">\n"+
"                       ";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    /**
     * Ends inside the value attribute of the add-to-dictionary button, which is filled from the
     * messages.
     */
    private static final java.lang.String  _wl_block29 ="\n"+
"                      </button>\n"+
"                    </td>\n"+
"                  </tr>\n"+
"\n"+
"                  <tr><td><input class=\"button\" disabled=\"false\" type=button name=\"addToDictBtn\" value=\"";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    /**
     * Closes the editor area and ends inside the label span of the suggestions area.
     */
    private static final java.lang.String  _wl_block30 ="\" onclick=\"addToDictBtn_onclick()\"></td></tr>\n"+
"                </table>\n"+
"              </td>\n"+
"            </tr>\n"+
"          </table>\n"+
"        </td>\n"+
"      </tr>\n"+
"\n"+
"      <!-- suggestions widget -->\n"+
"      <tr>\n"+
"        <td>\n"+
"          <table cellpadding=\"1\" cellspacing=\"1\">\n"+
"            <tr><td align=\"left\" colspan=\"2\"><span class=\"label\">";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    /**
     * Holds the ten-row suggestions list and ends inside the Change button, where its label is
     * printed.
     */
    private static final java.lang.String  _wl_block31 ="</span></td></tr>\n"+
"            <tr>\n"+
"              <td class=\"widget\">\n"+
"                <select size=\"10\" id=\"suggestionsCtrl\" class=\"inputCtrl\" onkeydown=\"suggestionsCtrl_onkeydown()\" ondblclick=\"suggestionsCtrl_ondblclick()\">\n"+
"                </select>\n"+
"              </td>\n"+
"              <td valign=\"top\">\n"+
"                <table cellpadding=\"1\" cellspacing=\"1\">\n"+
"                  <tr>\n"+
"                    <td>\n"+
"                      <button  accesskey=\"C\" class=\"button\" name=\"changeBtn\" onclick=\"changeBtn_onclick()\">\n"+
"                        ";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final java.lang.String  _wl_block32 ="\n"+
"                      </button>\n"+
"                    </td>\n"+
"                  </tr>\n"+
"                  <tr>\n"+
"                    <td>\n"+
"                      <button  accesskey=\"l\" class=\"button\" name=\"changeAllBtn\" onclick=\"changeAllBtn_onclick()\">\n"+
"                        ";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    /**
     * Closes the suggestions area and ends inside the label span for the dictionary language
     * selector.
     */
    private static final java.lang.String  _wl_block33 ="\n"+
"                      </button>\n"+
"                    </td>\n"+
"                  </tr>\n"+
"                </table>\n"+
"              </td>\n"+
"            </tr>\n"+
"          </table>\n"+
"        </td>\n"+
"      </tr>\n"+
"\n"+
"      <tr>\n"+
"        <td>\n"+
"          <table cellpadding=\"1\" cellspacing=\"1\" >\n"+
"            <tr>\n"+
"              <td valign=\"bottom\">\n"+
"                <table cellpadding=\"1\" cellspacing=\"1\" class=\"widget\">\n"+
"                  <tr>\n"+
"                    <td align=\"left\">\n"+
"                      <span class=\"label\">";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    /**
     * Opens the dictCtrl select. The option elements are written right after it by the two lexicon
     * loops in _jspService.
     */
    private static final java.lang.String  _wl_block34 ="</span>\n"+
"                    </td>\n"+
"                    <td align=\"right\">\n"+
"                      <select name=\"dictCtrl\" id=\"dictCtrl\" class=\"inputCtrl\" onchange=\"dictCtrl_onchange()\">\n"+
"                        ";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final java.lang.String  _wl_block35 ="\n"+
"                        \n"+
"                        ";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    /**
     * Start of the first option, which is filled from the dictDisplay and dictValue pair chosen by
     * the first lexicon loop.
     */
    private static final java.lang.String  _wl_block36 ="\n"+
"                        <option name=\"";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final java.lang.String  _wl_block37 ="\" value=\"";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final java.lang.String  _wl_block38 ="\">";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final java.lang.String  _wl_block39 ="</option>\n"+
"                        \n"+
"                        ";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    /**
     * Start of each further option written by the second lexicon loop.
     */
    private static final java.lang.String  _wl_block40 ="\n"+
"                          \t<option name=\"";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final java.lang.String  _wl_block41 ="\" value=\"";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final java.lang.String  _wl_block42 ="\">";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final java.lang.String  _wl_block43 ="</option>\n"+
"                        ";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    /**
     * Closes the dictionary select and ends at the value of the disabled Options button, which is
     * filled from the SPELL_INFO_OPTIONS message.
     */
    private static final java.lang.String  _wl_block44 ="\n"+
"\n"+
"                      </select>\n"+
"                    </td>\n"+
"                  </tr>\n"+
"\n"+
"                  <tr>\n"+
"                    <td align=\"right\" colspan=\"2\">\n"+
"                      <input disabled class=button type=button name=\"Options\" value=";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private static final java.lang.String  _wl_block45 =" onclick=\"options_onclick()\">\n"+
"                    </td>\n"+
"                  </tr>\n"+
"                </table>\n"+
"              </td>\n"+
"              <td align=\"right\" valign=\"bottom\">\n"+
"                <table cellpadding=\"1\" cellspacing=\"1\">\n"+
"                  <tr><td>\n"+
"                      <input class=button type=button name=\"Cancel\" value=";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    /**
     * Closes every open table, the body and the html element, so nothing after this block belongs
     * to the dialog markup.
     */
    private static final java.lang.String  _wl_block46 =" onclick=\"cancel_onclick()\">\n"+
"                  </tr></td>\n"+
"                </table>\n"+
"              </td>\n"+
"            </tr>\n"+
"          </table>\n"+
"        </td>\n"+
"      </tr>\n"+
"    </table>\n"+
"  </body>\n"+
"</html>\n"+
"\n"+
"";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private static final java.lang.String  _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private static final java.lang.String  _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private static final java.lang.String  _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private static final java.lang.String  _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    private static final java.lang.String  _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    private static final java.lang.String  _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    private static final java.lang.String  _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    private static final java.lang.String  _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    private static final java.lang.String  _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    private static final java.lang.String  _wl_block56 ="\n"+
"\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    private static final java.lang.String  _wl_block57 ="\n";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    private static final java.lang.String  _wl_block58 ="\n";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    private static final java.lang.String  _wl_block59 ="\n";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    private static final java.lang.String  _wl_block60 ="\n";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


    /**
     * Handles one request in a fixed order: set up the page context and session, get the
     * AustinContext, send users who are not logged in to the login page, check access, write the
     * dialog, then clean up and possibly forward. Throwables from the body go to the inner catch,
     * which writes an error script. Anything that escapes beyond it reaches the outer catch and
     * the container's page exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig() ;
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = (Object)this;
        // Creates the page context with the session enabled and an 8192-character buffer that
        // flushes itself when full. The buffer is what allows the later out.clear() calls to drop
        // text already written before a forward, as long as that text has not been flushed yet.
        javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the original writer so the final catch can pop any nested body writers back to it.
        JspWriter _wl_writer = out;
        // getSession(true) creates a session when none exists, so session is non-null for the
        // context lookup below.
        HttpSession session = request.getSession(true);

        try {

          // Start Header Generation
		_writeText(response, out, _wl_block0, _wl_block0Bytes);
			
          // End Header Generation
		_writeText(response, out, _wl_block1, _wl_block1Bytes);
			
		_writeText(response, out, _wl_block2, _wl_block2Bytes);
			
		_writeText(response, out, _wl_block3, _wl_block3Bytes);
			
		_writeText(response, out, _wl_block4, _wl_block4Bytes);
			
		_writeText(response, out, _wl_block5, _wl_block5Bytes);
			
		_writeText(response, out, _wl_block6, _wl_block6Bytes);
			
		_writeText(response, out, _wl_block7, _wl_block7Bytes);
			
		_writeText(response, out, _wl_block8, _wl_block8Bytes);
			
		_writeText(response, out, _wl_block9, _wl_block9Bytes);
			
		_writeText(response, out, _wl_block10, _wl_block10Bytes);
			
		_writeText(response, out, _wl_block11, _wl_block11Bytes);
			
// Begin new html page for spell checker
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		_writeText(response, out, _wl_block12, _wl_block12Bytes);
			
		_writeText(response, out, _wl_block13, _wl_block13Bytes);
			
// Get a handle to the current context
              Object austinContext = null;
              AustinContext ctx;
{
            	 // Double-checked lookup. The unlocked read handles the common case where the
            	 // context already exists. The second read, under the session lock, makes sure two
            	 // concurrent first requests in one session store only one AustinContext.
            	 ctx = (AustinContext)session.getAttribute("ctx");
            	 if (ctx == null) {
		            synchronized(session) {
		                ctx = (AustinContext)session.getAttribute("ctx");
		                if (ctx == null) {
            				ctx = new AustinContext();
            				session.setAttribute("ctx", ctx);
		                }
		            }
            	 }
}
		_writeText(response, out, _wl_block14, _wl_block14Bytes);
			
    // RTL support
              if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
		// Adds the right-to-left direction attribute to the open html tag.
		_writeText(response, out, _wl_block15, _wl_block15Bytes);
			
              }
    
		_writeText(response, out, _wl_block16, _wl_block16Bytes);
			
// Get the FuzaoRequest for parser.
    final javax.servlet.http.HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
              // Constant true, so the performance popup in the finally block depends only on the
              // PERF_POPUP session entry.
              final boolean oneTimeFlagAccess = true;

              String dictDisplay,dictValue;

              // Check authentication
              String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);
              // if there is trigo_login sent in request, then initialize security from request
              if (null != trigoLogin)
              {
                  // Runs before the validity check below, so that check sees whatever security
                  // state this call builds from the request parameters.
                  ctx.initializeContextFromRequest(fuzaoRequest);
              }

              // When the security context is invalid, the page stores a return URL and forwards to
              // the login page. It returns before the try block that follows, so none of the
              // cleanup in that block's finally runs on this path.
              if (!ctx.getSecurityContext().isValid())
              {
                  String jspForwardUrl = null;
  				// remember the requested URL for the secure invoker page or a login request
  				if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
  				{
                      // Rebuilds the requested address with its query string. For example, a
                      // request to /spell/spell_checker.jsp with query a=1 stores
                      // /spell/spell_checker.jsp?a=1.
                      jspForwardUrl = new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
  				}
                  // Stores null when neither condition holds, which replaces any forward URL set
                  // earlier in this session's GUI context.
                  ctx.getGUIContext().setJSPForwardURL(jspForwardUrl);
              
		_writeText(response, out, _wl_block17, _wl_block17Bytes);
			
             {out.clear();pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));return;}
              }

              try
              {
                  // Registers the thread under the page URL. The finally block of this try calls
                  // FuzaoThread.unregisterThread, so registration is undone on both success and
                  // error.
                  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                  // Restart performance logging for every page
                  ctx.getPerfLog().reset();
                  // Starts a fresh timing entry. The finally block closes it with end under the
                  // same "Page::" name before dumping the log.
                  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                  // Check user access to the page

                  boolean hasAccessToPage =
                      subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                      !(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
                      subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                      subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                      subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

                      // Austin-only pages are not available to other users
                      boolean notAustinUserAndHasHiddenPage = ctx.getPageAustinOnlyFlag(subMenu) && !(ctx.isAustin());

                  // invalidate the context if the page may not be shown, except for help pages
                  if ((hasAccessToPage || notAustinUserAndHasHiddenPage)&& ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                  {
                      // hasAccessToPage is true when subMenu is none of the exempt pages and the
                      // security context denies the page's __view action. In that case, or for an
                      // Austin-only page seen by a non-Austin user, the context is marked invalid
                      // unless the page id starts with HELP_. Page output still continues after
                      // this step.
                      ctx.setValid(false);
                  }

            // Start Body Generation

                  ctx.getGUIContext().setCurrentSubMenu(subMenu);
                   String companyId = String.valueOf(ctx.getCompanyId());

		_writeText(response, out, _wl_block19, _wl_block19Bytes);
			
		_writeText(response, out, _wl_block20, _wl_block20Bytes);
			
		_writeText(response, out, _wl_block21, _wl_block21Bytes);
			
		_writeText(response, out, _wl_block22, _wl_block22Bytes);
			
		_writeText(response, out, _wl_block23, _wl_block23Bytes);
			
		_writeText(response, out, _wl_block24, _wl_block24Bytes);
			
        // Get the current locale
        String localeCtrl = StringUtils.checkString(fuzaoRequest.getParameter("localeCtrl"), Configuration.getValue("default_locale"));
        
        // localeCtrl falls back to the default_locale setting when the request has no localeCtrl
        // parameter. localeContext is set here, before both lexicon loops, because they pass it to
        // getDisplayName so language names come out in the user's own language. For example, a fr
        // lexicon shown to a German user reads "Französisch".
        localeContext = ctx.getLocaleContext().getLocale(); // This is the current user's locale

		_writeText(response, out, _wl_block25, _wl_block25Bytes);
		// Every visible label is looked up through ctx.getMessage, so the dialog text follows the
		// context's locale while the markup stays fixed.
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_SPELLING).toString()) );
		_writeText(response, out, _wl_block26, _wl_block26Bytes);
		// localeCtrl is escaped because it comes from the request and is placed inside a quoted
		// attribute. If it were null, String.valueOf would print the text "null".
		out.print( String.valueOf(localeCtrl == null ? null : StringUtils.escapeForHTML(localeCtrl)) );
		_writeText(response, out, _wl_block27, _wl_block27Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_NOT_IN_DICTIONARY).toString()) );
		_writeText(response, out, _wl_block28, _wl_block28Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_IGNORE_ALL).toString()) );
		_writeText(response, out, _wl_block29, _wl_block29Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_ADD_TO_DICTIONARY).toString()) );
		_writeText(response, out, _wl_block30, _wl_block30Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_SUGGESTIONS).toString()) );
		_writeText(response, out, _wl_block31, _wl_block31Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_CHANGE).toString()) );
		_writeText(response, out, _wl_block32, _wl_block32Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_CHANGE_ALL).toString()) );
		_writeText(response, out, _wl_block33, _wl_block33Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_DICTIONARY_LANGUAGE).toString()) );
		_writeText(response, out, _wl_block34, _wl_block34Bytes);
		

// select the default
        // localeContext is set. No need to set again
        dictDisplay = null;
        // Reset before the search. If SpellService returns no lexicons, both stay null and the
        // first option prints "null" for its name, value and label.
        dictValue = null;

        // First pass: stops at the lexicon whose escaped locale string equals localeCtrl. If none
        // matches, the pair holds the last lexicon in the list. Each non-matching lexicon seen
        // before the break writes one whitespace block. For example, with en_US, fr_FR, de_DE and
        // localeCtrl fr_FR, one block is written for en_US and the loop breaks on fr_FR.
        for (Iterator i = ((List) SpellService.getLexiconList()).iterator(); i.hasNext(); )
        {
            CCDLexicon l = (CCDLexicon)i.next();
            Locale lLocale = l.getLocale();
            dictDisplay = lLocale.getDisplayName(localeContext); // this forces the dictDisplay to be in the current user's locale
            dictValue = StringUtils.escapeForHTML(lLocale.toString());
            if (dictValue.equals(localeCtrl)) break;

		_writeText(response, out, _wl_block35, _wl_block35Bytes);
			
        }

		// Writes the chosen lexicon as the first option of the select, so the browser shows it as
		// the initial selection.
		_writeText(response, out, _wl_block36, _wl_block36Bytes);
		out.print( String.valueOf(dictDisplay) );
		_writeText(response, out, _wl_block37, _wl_block37Bytes);
		out.print( String.valueOf(dictValue) );
		_writeText(response, out, _wl_block38, _wl_block38Bytes);
		out.print( String.valueOf(dictDisplay) );
		_writeText(response, out, _wl_block39, _wl_block39Bytes);
		
// add the rest after that...        
        for (Iterator i = ((List) SpellService.getLexiconList()).iterator(); i.hasNext(); )
        {
            CCDLexicon l = (CCDLexicon)i.next();
            Locale lLocale = l.getLocale();

            String lDisplay = lLocale.getDisplayName(localeContext); // this forces the lDisplay to be in the current user's locale
            String lValue = StringUtils.escapeForHTML(lLocale.toString());
            // Skips the entry already written as the first option, so it is not listed twice when
            // a match exists.
            if (lValue.equals(localeCtrl)) continue;
	
		_writeText(response, out, _wl_block40, _wl_block40Bytes);
		out.print( String.valueOf(lDisplay) );
		_writeText(response, out, _wl_block41, _wl_block41Bytes);
		out.print( String.valueOf(lValue) );
		_writeText(response, out, _wl_block42, _wl_block42Bytes);
		out.print( String.valueOf(lDisplay) );
		_writeText(response, out, _wl_block43, _wl_block43Bytes);
		
        }
        
		_writeText(response, out, _wl_block44, _wl_block44Bytes);
		// The Options and Cancel button values are printed outside quotes in the markup, so their
		// message text ends the attribute at the first space.
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_OPTIONS).toString()) );
		_writeText(response, out, _wl_block45, _wl_block45Bytes);
		out.print( String.valueOf(ctx.getMessage(ResourceList.SPELL_INFO_CANCEL).toString()) );
		_writeText(response, out, _wl_block46, _wl_block46Bytes);
		

            // End Body Generation
		_writeText(response, out, _wl_block47, _wl_block47Bytes);
			
		_writeText(response, out, _wl_block48, _wl_block48Bytes);
			
		_writeText(response, out, _wl_block49, _wl_block49Bytes);
			
		_writeText(response, out, _wl_block50, _wl_block50Bytes);
			
		_writeText(response, out, _wl_block51, _wl_block51Bytes);
			
		_writeText(response, out, _wl_block52, _wl_block52Bytes);
			
		_writeText(response, out, _wl_block53, _wl_block53Bytes);
			
		_writeText(response, out, _wl_block54, _wl_block54Bytes);
			
		_writeText(response, out, _wl_block55, _wl_block55Bytes);
			
		_writeText(response, out, _wl_block56, _wl_block56Bytes);
			
		_writeText(response, out, _wl_block57, _wl_block57Bytes);
			
              }

              catch (Throwable exception)
              {
                  // On any error, redirect the top window to the static error page
                  // User's locale setting
                  String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
                  // Default error output: a script that sends the top window to the static error
                  // page, passing the user's LOCALE setting, or an empty string when it has none.
                  // This text is written unless the branch below replaces it.
                  String errorString = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale +"\"\n" + "</script>\n";

                  try
                  {
                      // Only throwables that are not AustinException are logged here;
                      // AustinException instances are not logged by this handler.
                      if (!(exception instanceof com.ibm.ccd.common.error.AustinException))
                          Logger.getLogger("jsp.footer").error("Not an AustinException", exception);

                      // Displays error message if enabled in configurations
                      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
                      {
                          // When exception_visible is "true" and ctx.isAustin() holds, the stack
                          // trace is captured into a character buffer and shown through
                          // UtilBean.showError instead of the redirect script.
                          CharArrayWriter outputWriter = new CharArrayWriter(1000);
                          PrintWriter pw = new PrintWriter(outputWriter);
                          exception.printStackTrace(pw);
                          String errorMessageTemp = outputWriter.toString();
                          errorString = UtilBean.showError(ctx, errorMessageTemp);
                          pw.close();
                      }
                  }
                  catch (Throwable ex)
                  {
                  }
                  finally
                  {
                      // In finally, so errorString is written even if logging or building the
                      // error view throws; that failure is swallowed by the empty catch above.
                      out.println(errorString);
                  }
              }
              finally
              {
                  try
                  {
                      // Database cleanup runs before the performance log is closed. useTransaction
                      // then prepares the DB context for the dump, which is committed below or
                      // rolled back on failure.
                      ctx.getDBContext().cleanUp();

                      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

                      ctx.getDBContext().useTransaction();
                      // dump returns the profile id that the popup link below uses in its
                      // profile_id parameter.
                      int profileId = ctx.getPerfLog().dump();
                      try
                      {
                          // A popup failure is logged and caught here, so it does not stop the
                          // commit that follows.
                          if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && oneTimeFlagAccess)
                          {
                              final String profilePopupUrl = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId + "'); return false;\"", false, null);
                              
                              out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + profilePopupUrl));
                          }
                      }
                      catch (Throwable t)
                      {
                           Logger.getLogger("jsp.footer").error("Could not display popup", t);
                      }

                      ctx.getDBContext().commit();
                  }
                  catch (Throwable t)
                  {
                      // Any failure from cleanup through commit rolls back, prints the stack trace
                      // and is logged. The finally after it runs cleanUp again on both paths.
                      ctx.getDBContext().rollback();
                      t.printStackTrace();
                      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                  }
                  finally
                  {
                      ctx.getDBContext().cleanUp();
                  }
                  // Outside the inner try, so the thread is unregistered after all database work,
                  // whether that work committed or rolled back.
                  FuzaoThread.unregisterThread();
              }

// Forward if a JSP forward URL has been set
            if ((ctx != null) && (ctx.getGUIContext() != null) && (ctx.getGUIContext().isJSPForwardSet()))
            {
                String jspForwardUrl = ctx.getGUIContext().getJSPForwardURL();
                StringBuffer params = new StringBuffer("");
                HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
                // Builds a query string from the stored parameters: "?" before the first pair and
                // "&" before each later one. Order follows HashMap iteration, so {a=1, b=2} may
                // give "?a=1&b=2" or "?b=2&a=1". Keys and values are appended exactly as stored.
                if (null != jspForwardParams && jspForwardParams.size() > 0)
                {
                    Set keySet = jspForwardParams.entrySet();
                    Iterator iterator = keySet.iterator();
                    int i=0;
                    while (iterator.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        String key = (String)entry.getKey();
                        String value = (String)entry.getValue();
                        if (i==0)
                            params.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                        else
                        {
                            params.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                        }
                        i++;
                    }
                }
                
                // Encodes the parameter text as UTF-8 and reads those bytes back as ISO8859-1, so
                // each UTF-8 byte becomes one char; "é", for example, becomes two chars. The base
                // URL is appended unchanged.
                jspForwardUrl = new StringBuffer().append(jspForwardUrl).append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                // Cleared before forwarding, so later requests in the same session, which share
                // this context, do not forward to the same URL again.
                ctx.getGUIContext().setJSPForwardURL(null);
                {out.clear();pageContext.forward(jspForwardUrl);return;}
            }

		_writeText(response, out, _wl_block58, _wl_block58Bytes);
			
		_writeText(response, out, _wl_block59, _wl_block59Bytes);
			
		_writeText(response, out, _wl_block60, _wl_block60Bytes);
			
        } catch (Throwable pageException) {
            // Pops body writers until out is the original writer again, then passes the throwable
            // to the container's page exception handler.
            for (;out != null && out != _wl_writer; out=pageContext.popBody());
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(pageException);
        }

    }

}
