/*
 * Renders a static help page about consoles, written into a buffered page context. Most markup
 * comes from pre-encoded string constants, while a few values (the localized title and the help
 * search URL) are printed directly. On each request the shared session context is created or
 * reused. If its security context is not valid, the page forwards to the login page. Otherwise the
 * page registers itself, checks privileges and writes its content, then commits or rolls back the
 * context's DB work and flushes the performance log. Any forward URL held in the GUI context
 * replaces the page output at the end, and the two stale checks let the container reload the page
 * when it or its included fragments change.
 */
package jsp_servlet._help._home;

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

import java.io.CharArrayWriter;
import java.io.PrintWriter;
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
 * Implements StaleIndicator so the container can call _isStale to learn whether this page or any
 * of its four included fragments has changed since the recorded values.
 */
public final class __consoles_home_help extends JspBase implements StaleIndicator
{

  //
  //---- CLASS DATA MEMBERS ----------------------------------------------------------------------
  //
  static int subMenu = ResourceList.HELP_SYSTEM_CONSOLES;
  final static java.lang.String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/home/consoles_home_help.jsp#1 $";
  final static java.lang.String cvsTagName = "$Name$";

  /**
   * Declared before every byte-array constant on purpose: static initializers run in textual
   * order, so this true is assigned first and a later _getBytes failure can set it to false.
   * Declared after them, its initializer would run last and overwrite that false with true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  //
  //---- CLASS CONSTANTS -------------------------------------------------------------------------
  //

  private final static java.lang.String  _WL_ORIGINAL_ENCODING = "ISO8859_1";
  /**
   * Each text block is stored twice, as a String and as the byte array below it encoded in
   * ISO8859_1 at class load, so _writeText can pick a byte path or a character path per request.
   */
  private final static java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private final static byte _wl_block0Bytes[] = _getBytes( _wl_block0 );

  private final static java.lang.String  _wl_block1 ="\n";
  private final static byte _wl_block1Bytes[] = _getBytes( _wl_block1 );
  private final static java.lang.String  _wl_block2 ="\n";
  private final static byte _wl_block2Bytes[] = _getBytes( _wl_block2 );
  private final static java.lang.String  _wl_block3 ="\n";
  private final static byte _wl_block3Bytes[] = _getBytes( _wl_block3 );
  private final static java.lang.String  _wl_block4 ="\n";
  private final static byte _wl_block4Bytes[] = _getBytes( _wl_block4 );
  private final static java.lang.String  _wl_block5 ="\n";
  private final static byte _wl_block5Bytes[] = _getBytes( _wl_block5 );
  private final static java.lang.String  _wl_block6 ="\n";
  private final static byte _wl_block6Bytes[] = _getBytes( _wl_block6 );
  private final static java.lang.String  _wl_block7 ="\n\n";
  private final static byte _wl_block7Bytes[] = _getBytes( _wl_block7 );
  private final static java.lang.String  _wl_block8 ="\n";
  private final static byte _wl_block8Bytes[] = _getBytes( _wl_block8 );
  private final static java.lang.String  _wl_block9 ="\n\n\n";
  private final static byte _wl_block9Bytes[] = _getBytes( _wl_block9 );
  private final static java.lang.String  _wl_block10 ="\n";
  private final static byte _wl_block10Bytes[] = _getBytes( _wl_block10 );
  private final static java.lang.String  _wl_block11 ="\n";
  private final static byte _wl_block11Bytes[] = _getBytes( _wl_block11 );
  private final static java.lang.String  _wl_block12 ="\n";
  private final static byte _wl_block12Bytes[] = _getBytes( _wl_block12 );
  private final static java.lang.String  _wl_block13 ="\n";
  private final static byte _wl_block13Bytes[] = _getBytes( _wl_block13 );
  private final static java.lang.String  _wl_block14 ="\n";
  private final static byte _wl_block14Bytes[] = _getBytes( _wl_block14 );
  private final static java.lang.String  _wl_block15 ="\n";
  private final static byte _wl_block15Bytes[] = _getBytes( _wl_block15 );
  private final static java.lang.String  _wl_block16 ="\n";
  private final static byte _wl_block16Bytes[] = _getBytes( _wl_block16 );
  private final static java.lang.String  _wl_block17 ="\n";
  private final static byte _wl_block17Bytes[] = _getBytes( _wl_block17 );
  private final static java.lang.String  _wl_block18 ="\n\n";
  private final static byte _wl_block18Bytes[] = _getBytes( _wl_block18 );
  private final static java.lang.String  _wl_block19 ="\n\n";
  private final static byte _wl_block19Bytes[] = _getBytes( _wl_block19 );
  private final static java.lang.String  _wl_block20 ="\n\n\n";
  private final static byte _wl_block20Bytes[] = _getBytes( _wl_block20 );
  /**
   * The opening html tag is split across three blocks so that the dir="RTL" attribute of the next
   * block can be written between them only for bidi locales.
   */
  private final static java.lang.String  _wl_block21 ="\n<html ";
  private final static byte _wl_block21Bytes[] = _getBytes( _wl_block21 );
  private final static java.lang.String  _wl_block22 =" dir=\"RTL\" ";
  private final static byte _wl_block22Bytes[] = _getBytes( _wl_block22 );
  private final static java.lang.String  _wl_block23 =">\n";
  private final static byte _wl_block23Bytes[] = _getBytes( _wl_block23 );
  private final static java.lang.String  _wl_block24 ="\n";
  private final static byte _wl_block24Bytes[] = _getBytes( _wl_block24 );
  private final static java.lang.String  _wl_block25 ="\n";
  private final static byte _wl_block25Bytes[] = _getBytes( _wl_block25 );
  private final static java.lang.String  _wl_block26 ="\n\n";
  private final static byte _wl_block26Bytes[] = _getBytes( _wl_block26 );
  private final static java.lang.String  _wl_block27 ="\n";
  private final static byte _wl_block27Bytes[] = _getBytes( _wl_block27 );
  private final static java.lang.String  _wl_block28 ="\n";
  private final static byte _wl_block28Bytes[] = _getBytes( _wl_block28 );
  /**
   * Holds the client-side search script and the header table up to the open bold tag. The
   * localized title is printed between this block and the next.
   */
  private final static java.lang.String  _wl_block29 ="\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private final static byte _wl_block29Bytes[] = _getBytes( _wl_block29 );
  /**
   * Closes the title cell and opens an HTML comment that wraps a search form. The form's action
   * URL is printed after this block, so the form stays inside the comment in the browser.
   */
  private final static java.lang.String  _wl_block30 ="</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private final static byte _wl_block30Bytes[] = _getBytes( _wl_block30 );
  private final static java.lang.String  _wl_block31 ="'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private final static byte _wl_block31Bytes[] = _getBytes( _wl_block31 );
  /**
   * Fixed help body text, written as is with no localization lookup.
   */
  private final static java.lang.String  _wl_block32 ="\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>What can I do with the Consoles in Trigo?</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n\tTrigo uses the concept of Consoles throughout the application. As is explained further\nin many parts of this help system, a console allows to configure and save actions that are often repeated,\nhence providing the possibility to perform complex operations with the single click of the mouse.\nThis concept will be explained in details in the Aggregation and Syndication sections, and is\nadditionally used in the Order Gateway section.\n<br>\n<br>\nThe Consoles link on the home page allows quick access to all consoles of the application.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
  private final static byte _wl_block32Bytes[] = _getBytes( _wl_block32 );
  private final static java.lang.String  _wl_block33 ="\n";
  private final static byte _wl_block33Bytes[] = _getBytes( _wl_block33 );
  private final static java.lang.String  _wl_block34 ="\n";
  private final static byte _wl_block34Bytes[] = _getBytes( _wl_block34 );
  private final static java.lang.String  _wl_block35 ="\n";
  private final static byte _wl_block35Bytes[] = _getBytes( _wl_block35 );
  private final static java.lang.String  _wl_block36 ="\n";
  private final static byte _wl_block36Bytes[] = _getBytes( _wl_block36 );
  private final static java.lang.String  _wl_block37 ="\n";
  private final static byte _wl_block37Bytes[] = _getBytes( _wl_block37 );
  private final static java.lang.String  _wl_block38 ="\n";
  private final static byte _wl_block38Bytes[] = _getBytes( _wl_block38 );
  private final static java.lang.String  _wl_block39 ="\n";
  private final static byte _wl_block39Bytes[] = _getBytes( _wl_block39 );
  /**
   * Trailing spacer paragraph between the body and the closing fragments.
   */
  private final static java.lang.String  _wl_block40 ="\n\n\n\n            <p>&nbsp;</p>\n";
  private final static byte _wl_block40Bytes[] = _getBytes( _wl_block40 );
  private final static java.lang.String  _wl_block41 ="\n";
  private final static byte _wl_block41Bytes[] = _getBytes( _wl_block41 );
  private final static java.lang.String  _wl_block42 ="\n";
  private final static byte _wl_block42Bytes[] = _getBytes( _wl_block42 );
  private final static java.lang.String  _wl_block43 ="\n";
  private final static byte _wl_block43Bytes[] = _getBytes( _wl_block43 );
  private final static java.lang.String  _wl_block44 ="\n";
  private final static byte _wl_block44Bytes[] = _getBytes( _wl_block44 );
  private final static java.lang.String  _wl_block45 ="\n";
  private final static byte _wl_block45Bytes[] = _getBytes( _wl_block45 );
  private final static java.lang.String  _wl_block46 ="\n";
  private final static byte _wl_block46Bytes[] = _getBytes( _wl_block46 );
  private final static java.lang.String  _wl_block47 ="\n";
  private final static byte _wl_block47Bytes[] = _getBytes( _wl_block47 );
  private final static java.lang.String  _wl_block48 ="\n";
  private final static byte _wl_block48Bytes[] = _getBytes( _wl_block48 );
  private final static java.lang.String  _wl_block49 ="\n";
  private final static byte _wl_block49Bytes[] = _getBytes( _wl_block49 );
  private final static java.lang.String  _wl_block50 ="\n";
  private final static byte _wl_block50Bytes[] = _getBytes( _wl_block50 );
  private final static java.lang.String  _wl_block51 ="\n\n";
  private final static byte _wl_block51Bytes[] = _getBytes( _wl_block51 );
  private final static java.lang.String  _wl_block52 ="\n";
  private final static byte _wl_block52Bytes[] = _getBytes( _wl_block52 );
  private final static java.lang.String  _wl_block53 ="\n";
  private final static byte _wl_block53Bytes[] = _getBytes( _wl_block53 );
  private final static java.lang.String  _wl_block54 ="\n";
  private final static byte _wl_block54Bytes[] = _getBytes( _wl_block54 );
  private final static java.lang.String  _wl_block55 ="\n";
  private final static byte _wl_block55Bytes[] = _getBytes( _wl_block55 );

  //
  //---- CLASS METHODS --------------------------------------------------------
  //

  public boolean _isStale()
  {
    // Relies on the container's servlet context also implementing StaleChecker; any other context
    // type would raise ClassCastException here.
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    String si = null;
    long lmt = 0;
    // Checks the page and then its included fragments in order, and returns true at the first
    // stale one. Adding or removing an include means changing this list and the one in
    // _staticIsStale together.
    if( staleChecker.isResourceStale( "/help/home/consoles_home_help.jsp", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/help/help_header.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/help/help_footer.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }
  
  /**
   * Static twin of _isStale for callers that have a StaleChecker but no servlet instance. It
   * checks the same five resources with the same values.
   */
  public static boolean _staticIsStale(StaleChecker staleChecker)
  {
    String si = null;
    long lmt = 0;
    if( staleChecker.isResourceStale( "/help/home/consoles_home_help.jsp", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/help/help_header.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/help/help_footer.jsp.include", 1191433281000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    if( staleChecker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }


  /**
   * Writes the pre-encoded bytes when they exist and the response still uses a Latin-1 family
   * encoding. Otherwise it prints the String, so the writer re-encodes it in the response's own
   * charset.
   */
  private static void _writeText(ServletResponse res,JspWriter out,java.lang.String string,byte[] bytes)
    throws java.io.IOException
  {
    if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res) )
    {
      ((ByteWriter)out).write(bytes, string);
    }
    else
      out.print(string);
  }

  /**
   * Returns false only for encodings whose bytes match the ISO8859_1 arrays for this page's text.
   * A null encoding fails every equals check, so it counts as changed and takes the print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse res)
  {
    //------------------------------------------------------------------------
    // We can use bytes OK unless the response has been set to use some
    // other encoding.
    //------------------------------------------------------------------------
    java.lang.String currentEncoding = res.getCharacterEncoding();
    // Cp1252 and ASCII are accepted alongside the ISO-8859-1 spellings, because the blocks written
    // through the byte path hold the same bytes under each of them.
    if( "ISO-8859-1".equals( currentEncoding ) ||
        "Cp1252".equals( currentEncoding ) ||
        "ISO8859_1".equals( currentEncoding ) ||
        "ASCII".equals( currentEncoding ) )
    {
      return false;
    }
    if( "ISO8859_1".equals( currentEncoding ) )
    {
      return false;
    }
    // Any other charset, such as UTF-8, returns true, so multi-byte responses never receive raw
    // Latin-1 bytes.
    return true;
  }

  private static byte[] _getBytes(java.lang.String s)
  {
    try
    {
      // Runs during class initialization, once for each block constant.
      return s.getBytes( _WL_ORIGINAL_ENCODING );
    }
    catch (java.io.UnsupportedEncodingException unsupportedEncoding)
    {
      // Clearing the flag makes _writeText skip the byte path for good, so the null array returned
      // next is never read.
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }


  //
  //---- HANDLER METHOD --------------------------------------------
  //
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    // Buffer of 8192 chars with auto-flush and a session. The buffer matters because the login and
    // stored-URL forwards call out.clear(), which only works while nothing has been flushed to the
    // client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, null, true, 8192, true );
    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outer catch can pop nested body writers until it is back
    // at this one.
    JspWriter writer = out; // page may not be initialised
    // Passing true creates a session when none exists, so the session context below always has
    // somewhere to live.
    HttpSession session = request.getSession(true);
    try
    {

      // Passes the same text as the block constant together with its bytes, so both write paths
      // emit identical output.
      _writeText(response, out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n",_wl_block0Bytes);
      _writeText(response, out,"\n",_wl_block1Bytes);
      _writeText(response, out,"\n",_wl_block2Bytes);
      _writeText(response, out,"\n",_wl_block3Bytes);
      _writeText(response, out,"\n",_wl_block4Bytes);
      _writeText(response, out,"\n",_wl_block5Bytes);
      _writeText(response, out,"\n",_wl_block6Bytes);
      _writeText(response, out,"\n\n",_wl_block7Bytes);
      _writeText(response, out,"\n",_wl_block8Bytes);
      _writeText(response, out,"\n\n\n",_wl_block9Bytes);
      _writeText(response, out,"\n",_wl_block10Bytes);
      _writeText(response, out,"\n",_wl_block11Bytes);
      _writeText(response, out,"\n",_wl_block12Bytes);
      _writeText(response, out,"\n",_wl_block13Bytes);
      _writeText(response, out,"\n",_wl_block14Bytes);
      _writeText(response, out,"\n",_wl_block15Bytes);
      _writeText(response, out,"\n",_wl_block16Bytes);
      _writeText(response, out,"\n",_wl_block17Bytes);
      _writeText(response, out,"\n\n",_wl_block18Bytes);

  // Called while the little text written so far is still in the buffer, so the response has not
  // been committed yet.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out,"\n\n",_wl_block19Bytes);
      _writeText(response, out,"\n\n\n",_wl_block20Bytes);

AustinContext ctx = null;
// A single context object per session, stored under "ctx", carries locale, security, DB, GUI and
// performance state for every page.
ctx = (AustinContext)session.getAttribute("ctx");
if( ctx == null )
{
  // Double-checked creation: the attribute is read again under the session lock, so two concurrent
  // first requests do not each create a context and overwrite the other's.
  synchronized(session)
  {
    ctx = (AustinContext)session.getAttribute("ctx");
    if( ctx == null )
    {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}

      _writeText(response, out,"\n<html ",_wl_block21Bytes);

// For a bidi locale the opening html tag gains dir="RTL". For other locales the tag is written
// without it.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{

      _writeText(response, out," dir=\"RTL\" ",_wl_block22Bytes);

}

      _writeText(response, out,">\n",_wl_block23Bytes);

// Gates the profile popup in the cleanup block. It has to be declared here, outside the inner try,
// so that block can read it.
boolean perfPopupWanted = true;    // set to [true|false] depending on perf review needs

// The wrapped request is used for every parameter and URI read below, instead of the raw request.
HttpServletRequest request_fuzao = new FuzaoRequest(request);
String trigo_login = StringUtils.checkString(request_fuzao.getParameter("trigo_login"), null);
// When trigo_login survives checkString (null is the fallback), the context is re-initialized from
// this request before the validity check, so this request itself can make the context valid.
if (null != trigo_login) {
    ctx.initializeContextFromRequest(request_fuzao);
}

// When the security context is not valid, the page records where to return and forwards to the
// login page instead of rendering.
if (!ctx.getSecurityContext().isValid()) {
    // Remember the requested page in the GUI context so the user can be forwarded there after logging in again.
    String jspForwardUrl;

    // The return URL is kept only for the secure-invoker page or a request with trigo_login.
    // Example: a URI "/p" with query "a=1" gives "/p?a=1"; with no query string the concatenation
    // gives "/p?null".
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login) {
        // Only remember the URL if we are in the specific case of the secure servlet invoker OR when we have a trigo_login URL parameter.
        jspForwardUrl = request_fuzao.getRequestURI() + "?" + request_fuzao.getQueryString();
    } else {
        // Storing null replaces any URL left by an earlier request, so a stale target is not
        // reused after login.
        jspForwardUrl = null;
    }

    ctx.getGUIContext().setJSPForwardURL(jspForwardUrl);

      _writeText(response, out,"\n",_wl_block24Bytes);

    // Discards the html tag and other text already buffered, so the forward starts from an empty
    // response.
    out.clear();
    // Returning here, before the inner try, skips its registration, perf logging and DB cleanup.
    // Nothing from them has started yet at this point.
    pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );
    return;
}

try
{
    // Must be balanced by unregisterThread in the cleanup block, which runs however the page body
    // ends.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // Resetting first means the dump in the cleanup block covers only this request. The "Page::"
    // label here must match the one passed to end().
    ctx.getPerfLog().reset();   // clean Perf log counters
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));


    // *** CHECK PRIVILEGE ***

    boolean slNoPriv = false;

    // === NO CHECK FOR SOME PAGES OF TYPE error & plain window ===

    if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
        subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
        ! ( ctx.getSecurityContext().hasAccess(  ObjectActionInfo.getObjectActionId( ctx.getPageId(subMenu) + "__view" )))
    )
       {

    // === CHECK FOR MENTIONED PAGES ===

    if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
        subMenu == ResourceList.PAGE_OBJ_RENDERER ||
        subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
        subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
       )
       {}
    else {  // default is : NO PRIVILEGE
         // Set only when the user lacks view access and the page is none of the four exempt pages
         // listed above.
         slNoPriv = true;
         }
       }

    // === CHECK AUSTIN ONLY PAGES ===

    boolean slAustinError = false;
    // A page flagged as Austin-only fails for a context where isAustin() is false, independently
    // of the privilege result.
    if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) slAustinError = true;

    // === PROCESS PRIV & AUSTIN ERRORS ===

    if (
        (slNoPriv || slAustinError)            // If there is a privilege or Austin-only error
        &&
        (ctx.getPageId(subMenu).indexOf("HELP_") != 0) // help pages are never invalidated
    ){
       // indexOf(...) != 0 means the id does not start with "HELP_". For example "HELP_A" gives 0
       // and is left valid, while "X_HELP_A" gives 2 and is invalidated. Rendering continues in
       // this request either way.
       ctx.setValid(false);      
    }
    

         
    // keep trace of the location of user

    ctx.getGUIContext().setCurrentSubMenu(subMenu);


ctx.getCompanyId();


      _writeText(response, out,"\n\n",_wl_block26Bytes);
      _writeText(response, out,"\n",_wl_block27Bytes);
      _writeText(response, out,"\n",_wl_block28Bytes);
      _writeText(response, out,"\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>",_wl_block29Bytes);
      // Dynamic text goes through out.print, so it is encoded in the response charset rather than
      // taken from pre-encoded bytes.
      out.print(  String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()) );
      _writeText(response, out,"</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='",_wl_block30Bytes);
      // The search URL is written into the form action inside the HTML comment opened by the
      // previous block.
      out.print(  String.valueOf(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH)) );
      _writeText(response, out,"'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>",_wl_block31Bytes);
      // Body content of the page, written after the header table is closed.
      _writeText(response, out,"\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>What can I do with the Consoles in Trigo?</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n\tTrigo uses the concept of Consoles throughout the application. As is explained further\nin many parts of this help system, a console allows to configure and save actions that are often repeated,\nhence providing the possibility to perform complex operations with the single click of the mouse.\nThis concept will be explained in details in the Aggregation and Syndication sections, and is\nadditionally used in the Order Gateway section.\n<br>\n<br>\nThe Consoles link on the home page allows quick access to all consoles of the application.\n      </p>\n    </td>\n  </tr>\n</table>\n\n",_wl_block32Bytes);
      _writeText(response, out,"\n",_wl_block33Bytes);
      _writeText(response, out,"\n",_wl_block34Bytes);
      _writeText(response, out,"\n",_wl_block35Bytes);
      _writeText(response, out,"\n",_wl_block36Bytes);
      _writeText(response, out,"\n",_wl_block37Bytes);
      _writeText(response, out,"\n",_wl_block38Bytes);
      _writeText(response, out,"\n",_wl_block39Bytes);
      _writeText(response, out,"\n\n\n\n            <p>&nbsp;</p>\n",_wl_block40Bytes);
      _writeText(response, out,"\n",_wl_block41Bytes);
      _writeText(response, out,"\n",_wl_block42Bytes);
      _writeText(response, out,"\n",_wl_block43Bytes);
      _writeText(response, out,"\n",_wl_block44Bytes);
      _writeText(response, out,"\n",_wl_block45Bytes);
      _writeText(response, out,"\n",_wl_block46Bytes);
      _writeText(response, out,"\n",_wl_block47Bytes);
      _writeText(response, out,"\n",_wl_block48Bytes);
      _writeText(response, out,"\n",_wl_block49Bytes);
      _writeText(response, out,"\n",_wl_block50Bytes);
      _writeText(response, out,"\n\n",_wl_block51Bytes);
      _writeText(response, out,"\n",_wl_block52Bytes);

}
catch (Throwable e)
{
    // *** DIFFERENCE PAGE WITH SIMPLE ERROR ***
    String lsFwd = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
    // A null locale setting becomes "", so the redirect then ends in "?locale=".
    lsFwd = StringUtils.checkString(lsFwd, "");
    StringBuffer lsbFwd = new StringBuffer();
    lsbFwd.append("<script language=\"JavaScript\">\n");
    // The default error output is a script that moves the top frame to the static error page, with
    // the user's locale as a parameter.
    lsbFwd.append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(lsFwd).append("\"\n");
    lsbFwd.append("</script>\n");
    try {
        // AustinException is not logged here. Any other Throwable is logged under "jsp.footer"
        // with its stack trace.
        if (! (e instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }
        // Only when the configuration value is exactly "true" and the context is Austin is the
        // redirect replaced by the stack trace shown in the page.
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
            CharArrayWriter caw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(caw);
            e.printStackTrace(pw);
            // The stack trace is captured through a CharArrayWriter of initial size 1000 and
            // passed as a String to showError.
            lsbFwd = new StringBuffer(String.valueOf(UtilBean.showError(ctx, caw.toString())));
            pw.close();
        }
    } catch(Throwable e2) {
    } finally {
        // Runs even when the logging or configuration steps throw (those errors are dropped by the
        // empty catch), so the redirect script is written at the least.
        out.println(lsbFwd.toString());
    }
}
finally
{
    try
    {
        // DB cleanup and ending the perf entry come before the perf log is dumped. useTransaction
        // sets up the DB context used for the dump and the commit.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();

        // The returned record id names the stored profile and is placed in the popup link.
        int recId = ctx.getPerfLog().dump();

        try {
            // The popup appears only when the session holds a PERF_POPUP entry and perfPopupWanted
            // is true. For example, a record id of 42 gives "?profile_id=42".
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perfPopupWanted) {
                StringBuffer lsbFct = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                lsbFct.append("?profile_id=").append(recId);
                StringBuffer lsbButton = new StringBuffer();
                // Builds the onClick attribute that opens the profile URL through a client-side
                // popup function when the button is pressed.
                lsbButton.append("onClick=\"openTrigoPopupWin('") .append(lsbFct).append("'); return false;\"");

                StringBuffer lsbText = new StringBuffer();
                lsbText.append("<b><u> Page Profile </u></b>");
                
                lsbText = new StringBuffer().append(UtilBean.getSubmitButtonJS(ctx, lsbText.toString(), lsbButton.toString(), false, null));
                // Output is appended after the page body, inside a result box that reads "Profile
                // info for <id> ready at" followed by the button.
                out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(recId).append(" ready at ").append(lsbText).toString()));
            }
        } catch (Throwable e) {
            // A popup failure is only logged, so it cannot stop the commit that follows.
            Logger.getLogger("jsp.footer").error("Could not display popup", e);
        }

        // Commits the DB work, including the perf dump, only when everything above succeeded.
        ctx.getDBContext().commit();
    }
    catch (Throwable e)
    {
        // Any failure in the dump or the commit rolls back the DB work, and the error is printed
        // and logged.
        ctx.getDBContext().rollback();
        e.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
        // Cleanup runs after both commit and rollback, so every request returns with the DB
        // context cleaned.
        ctx.getDBContext().cleanUp();
    }

    // Sits outside the try/catch/finally above, so it runs once their handling finishes and
    // balances registerJSP.
    FuzaoThread.unregisterThread();
}

// Forward to the URL and parameters stored in the GUI context, if any
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
    // Collects the stored parameters as a query string. For {a=1, b=2} it gives "?a=1&b=2", though
    // the order follows HashMap iteration and is not fixed.
    StringBuffer jspForwardUrl = new StringBuffer("");

    HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
    if (null != jspForwardParams && jspForwardParams.size() > 0) {
        int paramIndex = 0;
        Iterator<Map.Entry<String, String>> i = jspForwardParams.entrySet().iterator();
        String key, value;

        while(i.hasNext()) {
            Map.Entry<String, String> mapEntry = (Map.Entry<String, String>) i.next();
            key = mapEntry.getKey();
            value = mapEntry.getValue();

            // The first parameter takes "?" and every later one takes "&", counted by paramIndex.
            if (paramIndex == 0) {
                jspForwardUrl.append("?" + key + "=" + value + "");
            } else {
                jspForwardUrl.append("&" + key + "=" + value + "");
            }

            paramIndex++;
        }
    }

    // Reinterpret the UTF-8 bytes of the parameters as ISO-8859-1 characters
    String jspForwardUrlString = jspForwardUrl.toString();
    // Reads the UTF-8 bytes back as ISO-8859-1 chars. ASCII is unchanged, while "é" (bytes C3 A9)
    // becomes two characters, "Ã©".
    jspForwardUrlString = new String(jspForwardUrlString.getBytes("UTF-8"), "ISO8859-1");

    // The stored base URL goes in front of the query string, which is empty when there are no
    // parameters.
    jspForwardUrlString = ctx.getGUIContext().getJSPForwardURL() + jspForwardUrlString;
    // Clearing the stored URL stops the next page that reaches this check from forwarding again.
    ctx.getGUIContext().setJSPForwardURL(null);

    // Forwarding needs an uncleared buffer, which holds as long as the written output has stayed
    // within 8192 chars.
    out.clear();
    // The return skips the three trailing newline blocks below.
    pageContext.forward(jspForwardUrlString);
    return;
}

      _writeText(response, out,"\n",_wl_block53Bytes);
      _writeText(response, out,"\n",_wl_block54Bytes);
      _writeText(response, out,"\n",_wl_block55Bytes);

}
catch( Throwable t )
{
    // Pops every nested body writer until out is back at the top-level writer, so the page
    // exception handler writes to the real response.
    for( ; out != null && out != writer; out = pageContext.popBody() )
    {
    }
    ((PageContextImpl)pageContext).handlePageException(t);
}
  }
}
