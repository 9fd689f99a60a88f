/*
 * Serves a help page about lookup tables and writes it as fixed HTML fragments interleaved with a
 * few computed values. Each fragment's ISO8859_1 bytes are computed once, when the class is
 * loaded. writeText then chooses per call whether to send those bytes or the string, based on the
 * response encoding. _jspService makes sure the session holds an AustinContext and sends
 * unauthenticated users to the login page. It then checks page access, writes the localized title
 * and the help search URL, and in its finally block closes out the performance log, the database
 * transaction and the thread registration. It forwards instead of finishing the page when a
 * forward URL was set during rendering.
 */
package jsp_servlet._help._admin;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Auto-generated source for JSP "lookup_tables_admin_help.jsp".
 *
 * @@header $Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/lookup_tables_admin_help.jsp#1 $
 * @@tagname $Name:  $
 */
//@@source
//   Source file: "<webRoot>/help/admin/lookup_tables_admin_help.jsp"

public final class __lookup_tables_admin_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Identifies this page to ResourceList-based lookups: the page URL, the page id used in the
   * access check, the perf-log label and the current submenu all derive from it. It is static and
   * not final, so every instance shares one value.
   */
  static int subMenu = ResourceList.HELP_SYSTEM_LOOKUP;
  
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/lookup_tables_admin_help.jsp#1 $";
  static final String cvsTagName = "$Name:  $";


  /**
   * Asks the servlet context, which must implement WebLogic's StaleChecker or the cast fails,
   * whether the page or any of its four included fragments changed after the recorded timestamp.
   * It returns true at the first stale resource, so the container can reload the page.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object iDepFile = null;
    long iDepLong = 0;
    if (stale.isResourceStale(
            "/help/admin/lookup_tables_admin_help.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    return false;
  }
  /**
   * Runs the same five checks as _isStale against a checker supplied by the caller, so staleness
   * can be tested without a servlet instance or config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
    Object iDepFile = null;
    long iDepLong = 0;
    if (stale.isResourceStale(
            "/help/admin/lookup_tables_admin_help.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    if (stale.isResourceStale(
            "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
	    return true;
    return false;
  }


  /**
   * Must stay declared above every blockNBytes field: static initializers run in textual order, so
   * a false set by getBytes during class loading is kept rather than overwritten. Once false,
   * writeText prints strings for the life of the class.
   */
  private static boolean encodedBytesOk = true;
  /**
   * The charset used to pre-encode every block; hasEncodingChanged accepts ISO8859_1 among its
   * names, so the pre-encoded bytes are only sent to responses whose charset is one of those
   * listed there.
   */
  private static final String originalEncoding = "ISO8859_1";

/**
 * Written first on every request, as an HTML comment, so it never shows in the rendered page.
 */
private static final String block0 =
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
/**
 * Each blockNBytes holds its blockN encoded in originalEncoding, computed once at class load so
 * requests do not re-encode constant text; it is null if that encoding is unsupported.
 */
private final static byte[]  block0Bytes = 
getBytes(block0);


/**
 * The short newline-only blocks keep the line breaks that sit between the page's code sections, so
 * the output whitespace follows the page layout; they carry no markup.
 */
private static final String  block1 =
"\n";
private final static byte[]  block1Bytes = 
getBytes(block1);


private static final String  block2 =
"\n";
private final static byte[]  block2Bytes = 
getBytes(block2);


private static final String  block3 =
"\n";
private final static byte[]  block3Bytes = 
getBytes(block3);


private static final String  block4 =
"\n";
private final static byte[]  block4Bytes = 
getBytes(block4);


private static final String  block5 =
"\n";
private final static byte[]  block5Bytes = 
getBytes(block5);


private static final String  block6 =
"\n";
private final static byte[]  block6Bytes = 
getBytes(block6);


private static final String  block7 =
"\n\n";
private final static byte[]  block7Bytes = 
getBytes(block7);


private static final String  block8 =
"\n";
private final static byte[]  block8Bytes = 
getBytes(block8);


private static final String  block9 =
"\n\n\n";
private final static byte[]  block9Bytes = 
getBytes(block9);


private static final String  block10 =
"\n";
private final static byte[]  block10Bytes = 
getBytes(block10);


private static final String  block11 =
"\n";
private final static byte[]  block11Bytes = 
getBytes(block11);


private static final String  block12 =
"\n";
private final static byte[]  block12Bytes = 
getBytes(block12);


private static final String  block13 =
"\n";
private final static byte[]  block13Bytes = 
getBytes(block13);


private static final String  block14 =
"\n";
private final static byte[]  block14Bytes = 
getBytes(block14);


private static final String  block15 =
"\n";
private final static byte[]  block15Bytes = 
getBytes(block15);


private static final String  block16 =
"\n";
private final static byte[]  block16Bytes = 
getBytes(block16);


private static final String  block17 =
"\n";
private final static byte[]  block17Bytes = 
getBytes(block17);


private static final String  block18 =
"\n\n";
private final static byte[]  block18Bytes = 
getBytes(block18);


private static final String  block19 =
"\n\n";
private final static byte[]  block19Bytes = 
getBytes(block19);


private static final String  block20 =
"\n\n\n";
private final static byte[]  block20Bytes = 
getBytes(block20);


/**
 * block21, the optional block22 and block23 together build the opening html tag; block22 is only
 * written for bidi locales, giving for example <html  dir="RTL" > instead of <html >.
 */
private static final String  block21 =
"\n<html ";
private final static byte[]  block21Bytes = 
getBytes(block21);


private static final String  block22 =
" dir=\"RTL\" ";
private final static byte[]  block22Bytes = 
getBytes(block22);


private static final String  block23 =
">\n";
private final static byte[]  block23Bytes = 
getBytes(block23);


private static final String  block24 =
"\n";
private final static byte[]  block24Bytes = 
getBytes(block24);


private static final String  block25 =
"\n";
private final static byte[]  block25Bytes = 
getBytes(block25);


private static final String  block26 =
"\n\n";
private final static byte[]  block26Bytes = 
getBytes(block26);


private static final String  block27 =
"\n";
private final static byte[]  block27Bytes = 
getBytes(block27);


private static final String  block28 =
"\n";
private final static byte[]  block28Bytes = 
getBytes(block28);


/**
 * Holds the search-form script and the top of the title bar; it ends right after an open <b> so
 * the localized help title printed next lands in bold.
 */
private static final String  block29 =
"\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
private final static byte[]  block29Bytes = 
getBytes(block29);


/**
 * Closes the title cell and opens a search form inside an HTML comment; its text stops inside the
 * action attribute, which _jspService fills with the help search URL before block31 closes it.
 */
private static final String  block30 =
"</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
private final static byte[]  block30Bytes = 
getBytes(block30);


/**
 * Finishes the quoted action attribute and the title bar tables started in block29, so it must
 * follow block30 and the printed search URL directly.
 */
private static final String  block31 =
"'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
private final static byte[]  block31Bytes = 
getBytes(block31);


/**
 * The actual help text about lookup tables; it holds no dynamic parts, so it is sent exactly as
 * stored.
 */
private static final String  block32 =
"\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>What is a lookup table and how can I use them?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Lookup Tables</b>.\n<br>\n<br>\nLookup tables are provided to enhance the content management functionality\navailable in Trigo. They can be used to perform search and replace functions\nwithin a catalog, and can also be used to validate data contained into specific\ncatalog fields.\n<br>\n<br>\nLookup tables can be loaded from any text file format, provided it includes\ntwo columns of text, the \"key\" and the \"value\". Text file formats include CSV,\ntab-delimited and any other similar type of format. During a lookup, the key\nwill be looked for and can be replaced if desired by the value, although this\nis optional.\n<br>\n<br>\nIt is possible to use lookup tables during aggregations and syndications. During\nan aggregation or a syndication, a lookup table can be accessed by its name,\nidentified in the Name column. By looking for a entry in the \"key\" column, it is\npossible to control what uploaded data contains. For instance, if an incoming\nfield is being populated with an entry that cannot be found in the lookup table,\nit is possible to force the aggregation to supply a default value instead.\n<br>\n<br>\nThe lookup functionality usually requires the use of the Scripting Engine available\nto Trigo. Please refer to the Scripting Engine User Guide for more information on\nthis functionality.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
private final static byte[]  block32Bytes = 
getBytes(block32);


private static final String  block33 =
"\n";
private final static byte[]  block33Bytes = 
getBytes(block33);


private static final String  block34 =
"\n";
private final static byte[]  block34Bytes = 
getBytes(block34);


private static final String  block35 =
"\n";
private final static byte[]  block35Bytes = 
getBytes(block35);


private static final String  block36 =
"\n";
private final static byte[]  block36Bytes = 
getBytes(block36);


private static final String  block37 =
"\n";
private final static byte[]  block37Bytes = 
getBytes(block37);


private static final String  block38 =
"\n";
private final static byte[]  block38Bytes = 
getBytes(block38);


private static final String  block39 =
"\n";
private final static byte[]  block39Bytes = 
getBytes(block39);


/**
 * Adds an empty paragraph as spacing after the help body before the closing fragments.
 */
private static final String  block40 =
"\n\n\n\n            <p>&nbsp;</p>\n";
private final static byte[]  block40Bytes = 
getBytes(block40);


private static final String  block41 =
"\n";
private final static byte[]  block41Bytes = 
getBytes(block41);


private static final String  block42 =
"\n";
private final static byte[]  block42Bytes = 
getBytes(block42);


private static final String  block43 =
"\n";
private final static byte[]  block43Bytes = 
getBytes(block43);


private static final String  block44 =
"\n";
private final static byte[]  block44Bytes = 
getBytes(block44);


private static final String  block45 =
"\n";
private final static byte[]  block45Bytes = 
getBytes(block45);


private static final String  block46 =
"\n";
private final static byte[]  block46Bytes = 
getBytes(block46);


private static final String  block47 =
"\n";
private final static byte[]  block47Bytes = 
getBytes(block47);


private static final String  block48 =
"\n";
private final static byte[]  block48Bytes = 
getBytes(block48);


private static final String  block49 =
"\n";
private final static byte[]  block49Bytes = 
getBytes(block49);


private static final String  block50 =
"\n";
private final static byte[]  block50Bytes = 
getBytes(block50);


private static final String  block51 =
"\n\n";
private final static byte[]  block51Bytes = 
getBytes(block51);


private static final String  block52 =
"\n";
private final static byte[]  block52Bytes = 
getBytes(block52);


private static final String  block53 =
"\n";
private final static byte[]  block53Bytes = 
getBytes(block53);


private static final String  block54 =
"\n";
private final static byte[]  block54Bytes = 
getBytes(block54);


private static final String  block55 =
"\n";
private final static byte[]  block55Bytes = 
getBytes(block55);

  /**
   * On the fast path the pre-encoded bytes go through WebLogic's ByteWriter, whose cast assumes
   * the page writer is one; the string is passed along with them. When encoding failed at load
   * time or the response uses another charset, the string is printed and the writer encodes it
   * itself.
   */
  private static void writeText(javax.servlet.ServletResponse response,
                                javax.servlet.jsp.JspWriter _jspx_out,
	 		                    String s,
                                byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) _jspx_out).write(bytes,s);
    } else {
      _jspx_out.print(s);
    }
  }

  /**
   * Returns false only for the charset names that the ISO8859_1 bytes may be sent under unchanged;
   * any other value, including UTF-8 or a null encoding, returns true and forces writeText onto
   * the print path.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    String newEnc = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(newEnc) ||
        "Cp1252".equals(newEnc) ||
        "ISO8859_1".equals(newEnc) ||
        "ASCII".equals(newEnc)) {
      return false;
    } else if ("ISO8859_1".equals(newEnc)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes one block at class load; on UnsupportedEncodingException it clears encodedBytesOk and
   * returns null. A null array is then never used, since writeText checks the flag first.
   */
  private static byte[] getBytes(String s) {
    byte[] bytes = null;
    try {
      bytes = s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
    }
    return bytes;
  }


//@@jsp:method=public void _jspService(HttpServletRequest request, HttpServletResponse response)
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Sets up the page: the page context requests a session, an 8192-character buffer and
    // autoflush. The buffer matters later, because clearing output before a forward and setting
    // headers both require that nothing has been flushed yet.
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object iDepFile = null;
    
    final __lookup_tables_admin_help page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    javax.servlet.jsp.JspWriter out = _jspx_out;
	
	// Creates the session if absent, because the AustinContext for this user is stored in it under
	// "ctx".
	HttpSession session = request.getSession(true);

    try {
      writeText(response,_jspx_out,block0, block0Bytes);
      writeText(response,_jspx_out,block1, block1Bytes);
      writeText(response,_jspx_out,block2, block2Bytes);
      writeText(response,_jspx_out,block3, block3Bytes);
      writeText(response,_jspx_out,block4, block4Bytes);
      writeText(response,_jspx_out,block5, block5Bytes);
      writeText(response,_jspx_out,block6, block6Bytes);
      writeText(response,_jspx_out,block7, block7Bytes);
      writeText(response,_jspx_out,block8, block8Bytes);
      writeText(response,_jspx_out,block9, block9Bytes);
      writeText(response,_jspx_out,block10, block10Bytes);
      writeText(response,_jspx_out,block11, block11Bytes);
      writeText(response,_jspx_out,block12, block12Bytes);
      writeText(response,_jspx_out,block13, block13Bytes);
      writeText(response,_jspx_out,block14, block14Bytes);
      writeText(response,_jspx_out,block15, block15Bytes);
      writeText(response,_jspx_out,block16, block16Bytes);
      writeText(response,_jspx_out,block17, block17Bytes);
      writeText(response,_jspx_out,block18, block18Bytes);
      
    // Headers are set after blocks 0 to 18 were written; that works only because those few hundred
    // characters are still in the unflushed buffer.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response,_jspx_out,block19, block19Bytes);
      writeText(response,_jspx_out,block20, block20Bytes);
      
    Object objContext = null;
    // The context is created under a lock on the session, re-checking the
    // attribute inside the lock, so that concurrent requests of the same
    // session do not each create their own AustinContext.

        AustinContext austinContext = (AustinContext)session.getAttribute("ctx");
    // Double-checked creation: the attribute is read again under the session lock, so two
    // concurrent first requests of one session end up sharing one AustinContext instead of each
    // storing its own.
    if (austinContext == null) {
      synchronized (session) {
        austinContext = (AustinContext)session.getAttribute("ctx");
        if (austinContext == null) {
          austinContext = new AustinContext();
          session.setAttribute("ctx", (AustinContext)austinContext);
        }
      }
      }
    
      writeText(response,_jspx_out,block21, block21Bytes);
    // Decides the text direction from the context's locale; this must run after the context
    // exists, which the block above guarantees.
    if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
        writeText(response,_jspx_out,block22, block22Bytes);
    }
      writeText(response,_jspx_out,block23, block23Bytes);
    // The wrapped request is used for every parameter read, context initialization and URL built
    // below, rather than the raw request.
    HttpServletRequest rwrap = new FuzaoRequest(request);

    // If the request carries a trigo_login parameter, the context is
    // initialized from the request.
    
        String login_parm = StringUtils.checkString(rwrap.getParameter("trigo_login"), null);
    // Stays null unless the login branch below builds a return URL; the value is stored as the
    // forward URL either way.
    String url = null;
    
    // A non-null login parameter (checkString yields null when it is absent) makes the context
    // initialize itself from the request before validity is tested, so a login request can become
    // valid within this same call.
    if (null != login_parm)
    {
        austinContext.initializeContextFromRequest(rwrap);
    }
    // An invalid security context ends the page here. With subMenu as set in this class only a
    // request carrying the login parameter stores a return URL; for example /help/admin/x.jsp with
    // query trigo_login=a yields /help/admin/x.jsp?trigo_login=a. Any other request stores null.
    if (!austinContext.getSecurityContext().isValid()) {

	   // for the secure invoker page or a trigo_login request, remember
	   // the requested url so it can be returned to after login
	   if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != login_parm)
	   {
	      url = rwrap.getRequestURI() + "?" + rwrap.getQueryString();
	   }   
       austinContext.getGUIContext().setJSPForwardURL(url);
      writeText(response,_jspx_out,block24, block24Bytes);
       // Discards the buffered HTML so only the login page's output reaches the client; clear
       // throws IOException if the buffer had already been flushed.
       out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return; 
    }

        boolean profile_popup_ok = true;
        try {
            // Registers the page with the current thread and restarts the perf log; the finally
            // block below pairs these with end, dump and unregisterThread, so both must change
            // together.
            FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
            austinContext.getPerfLog().reset();
            austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
            
    // The context is invalidated if the user is trying to:
        // 	go to a page for which he does not have access as determined
        // 	  by his selected Service Roles, OR
    	//  go to a page for Austin only while he is not Austin.
        // Help pages are never invalidated.
        	 boolean aux_no_privilege_flag =
        		 ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE ) &&
        				 ( subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
        				 ( !austinContext.getSecurityContext().hasAccess(
        						 ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) )
        	 && ( subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) 
        	 && ( subMenu != ResourceList.PAGE_OBJ_RENDERER) 
        	 && ( subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
        	 && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) );

        	  // True when the page is marked for isAustin() users only and the current user is not
        	  // one.
        	  boolean aux_austin_only = ( (austinContext.getPageAustinOnlyFlag(subMenu) == true) &&
        		  					    ( !austinContext.isAustin()) );
        	  // Either failed check marks the context invalid, but a page id starting with HELP_
        	  // is exempt because indexOf must return 0. An id such as HELP_X is never
        	  // invalidated, while ADMIN_HELP_X (index 6) can be. Invalidating does not stop this
        	  // request; rendering continues below.
        	  if ((aux_no_privilege_flag || aux_austin_only) &&
              		(austinContext.getPageId(subMenu).indexOf("HELP_") != 0))
              {
                  austinContext.setValid(false);               
              }

            // Records this page as the current submenu in the GUI context, which is shared through
            // the session with later requests.
            austinContext.getGUIContext().setCurrentSubMenu(subMenu);
        
        int iCompanyId = austinContext.getCompanyId();

        
		  // Writes the remaining whitespace blocks and then the script and title bar, in the fixed
		  // order the fragments need to form valid markup.
		  writeText(response,_jspx_out,block26, block26Bytes);
		  writeText(response,_jspx_out,block27, block27Bytes);
		  writeText(response,_jspx_out,block28, block28Bytes);
  writeText(response,_jspx_out,block29, block29Bytes);
  // The localized intro message fills the <b> opened at the end of block29.
  out.print( austinContext.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString() );
  writeText(response,_jspx_out,block30, block30Bytes);
  // Fills the action attribute left open by block30; block31 supplies the closing quote.
  out.print( HelpTools.getURL(austinContext,ResourceList.HELP_SYSTEM_HELP_SEARCH) );
  writeText(response,_jspx_out,block31, block31Bytes);
  writeText(response,_jspx_out,block32, block32Bytes);
  writeText(response,_jspx_out,block33, block33Bytes);
  writeText(response,_jspx_out,block34, block34Bytes);
  writeText(response,_jspx_out,block35, block35Bytes);
  writeText(response,_jspx_out,block36, block36Bytes);
  writeText(response,_jspx_out,block37, block37Bytes);
  writeText(response,_jspx_out,block38, block38Bytes);
  writeText(response,_jspx_out,block39, block39Bytes);
  writeText(response,_jspx_out,block40, block40Bytes);
  writeText(response,_jspx_out,block41, block41Bytes);
  writeText(response,_jspx_out,block42, block42Bytes);
  writeText(response,_jspx_out,block43, block43Bytes);
  writeText(response,_jspx_out,block44, block44Bytes);
  writeText(response,_jspx_out,block45, block45Bytes);
  writeText(response,_jspx_out,block46, block46Bytes);
  writeText(response,_jspx_out,block47, block47Bytes);
  writeText(response,_jspx_out,block48, block48Bytes);
  writeText(response,_jspx_out,block49, block49Bytes);
  writeText(response,_jspx_out,block50, block50Bytes);
  writeText(response,_jspx_out,block51, block51Bytes);
  writeText(response,_jspx_out,block52, block52Bytes);
            } catch(Throwable e) {
                // get the default locale, so it can be passed
                // to the error page as a url parameter.

                String strLocale = StringUtils.checkString(
                                       austinContext.getSecurityContext().getUserSettingValue(
                                           UserSettingEnum.LOCALE_ENUM.db ,
                                           "DEFAULT_INSTANCE"), "");

                // Defaults to a script that sends the top window to the static error page. The
                // user's locale is passed as a parameter and becomes empty when the setting is
                // null, giving a URL ending in ?locale=.
                String my_err_url  =
                    "<script language=\"JavaScript\">\n"
                    + "top.document.location.href = \"" +
					 Tools.getURL(austinContext,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + strLocale + "\"\n"
                    + "</script>\n";
                try {
                    // Only throwables that are not AustinException are logged here;
                    // AustinException errors go straight to the error output.
                    if (!(e instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    }
                    // The stack trace replaces the redirect script only when the exception_visible
                    // setting is exactly "true" and isAustin() holds; everyone else gets the
                    // redirect.
                    if ("true".equals(Configuration.getValue("exception_visible", ""))) {
                        if (austinContext.isAustin() == true) {
                            // if austin is visiting, give error message on web page
                            java.io.CharArrayWriter charArrayWriter = new java.io.CharArrayWriter(1000);
                            java.io.PrintWriter printWriter = new java.io.PrintWriter(charArrayWriter);
                            e.printStackTrace(printWriter);
                            my_err_url = UtilBean.showError(austinContext, charArrayWriter.toString());
                            printWriter.close();
                        }
                    }
                } catch (Throwable e1) {
                    // ignored; the error output below is still written
                } finally {
                  // Runs even when building the diagnostic output fails, so the client always gets
                  // either the redirect script or the error message.
                  out.println(my_err_url);
                }
            } finally {
                // Runs on success and failure alike. It cleans up the DB context, ends the perf
                // log entry and opens a transaction for dump, whose returned id feeds the profile
                // link. It then commits; any failure rolls back, and cleanUp runs in every case.
                try {
                    austinContext.getDBContext().cleanUp();
                    
                    austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
                    austinContext.getDBContext().useTransaction();
                    int id = austinContext.getPerfLog().dump();
                    try {

                    	// check if we have page profiling enabled
                    	if ((null != austinContext.getSessionContext().getFromSession(
                    	                                "PERF_POPUP")) && profile_popup_ok) {

                    		// Links to the profile analysis page for this dump; for example dump
                    		// id 42 gives a URL ending in ?profile_id=42, opened in a popup by the
                    		// button built below.
                    		String sBootURL =
                               Tools.getURL(austinContext,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                               + "?profile_id=" + id;
                    		String sAnchor = UtilBean.getSubmitButtonJS(
                    		                    austinContext, "<b><u> Page Profile </u></b>",
                    		                    "onClick=\"openTrigoPopupWin('"+sBootURL+"'); return false;\"",
                    		                    false, null);
                    		String sPerfMsg = "Profile info for " + id + " ready at ";
                    		out.println(UtilBean.showResult(austinContext, sPerfMsg + sAnchor));

                    	}
                    }catch (Throwable e) {
                        // A failure while building the profile link is only logged, so the commit
                        // below still runs.
                        Logger.getLogger("jsp.footer").error("Could not display popup", e);
                    }

                    austinContext.getDBContext().commit();

                } catch (Throwable debug) {
                    austinContext.getDBContext().rollback();
                    debug.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", debug);
                } finally {
                    austinContext.getDBContext().cleanUp();
                }

                // Pairs with registerJSP at the start; it runs after the database work so the
                // thread stays registered while cleanup happens.
                FuzaoThread.unregisterThread();
            }
            
        // Any code run during rendering may have set a forward URL in the GUI context; in that
        // case the page is abandoned and the request is forwarded there with the stored
        // parameters.
        if (null != austinContext
            && null != austinContext.getGUIContext()
            && austinContext.getGUIContext().isJSPForwardSet()) {
            String urlParams = "";
            HashMap params = austinContext.getGUIContext().getJSPForwardParams();
            if (null != params && params.size() > 0) {
                StringBuffer paramBuff = new StringBuffer("");
                Set entrySet = params.entrySet();
                Iterator it = entrySet.iterator();
                // Counts appended entries so the first gets "?" and the rest "&". For example a=1
                // and b=2 give ?a=1&b=2, in HashMap iteration order, with keys and values appended
                // as they are.
                int i = 0;
                Map.Entry entry;
                String key;
                String value;
                // Loop thru set to construct URL with parameters and values
                while(it.hasNext()) {
                    entry = (Map.Entry)it.next();
                    key = (String) entry.getKey();
                    value = (String)entry.getValue();
                    if (i ==0) {
                        paramBuff.append("?" + key + "=" + value + "");
                    } else {
                        paramBuff.append("&" + key + "=" + value + "");
                    }
                    i++;
                }
                // Re-reads the UTF-8 bytes as ISO8859-1, so each byte becomes one char: é (two
                // UTF-8 bytes) becomes two chars in urlParams.
                urlParams = new String(paramBuff.toString().getBytes("UTF-8"), "ISO8859-1");

            }
            url = austinContext.getGUIContext().getJSPForwardURL();
            url = url + urlParams;
            
            // Resets the forward URL before forwarding so later requests in this session do not
            // forward again; clearing the buffer drops the page body, and the return skips the
            // closing blocks.
            austinContext.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(url);
            return;
        }

      // Closing fragments, written only when no forward happened.
      writeText(response,_jspx_out,block53, block53Bytes);
      writeText(response,_jspx_out,block54, block54Bytes);
      writeText(response,_jspx_out,block55, block55Bytes);
    }catch(Throwable jET ) {
      // Unwinds any nested body writers back to the page's own writer before the page context
      // handles the exception, so error output goes to the real response.
      while (out != null && out != _jspx_out) {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException( jET );
    }
  }
}
