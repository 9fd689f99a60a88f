/*
 * Renders a help page that explains how to sign out. It writes fixed HTML blocks to the response
 * in a set order and fills in a few values taken from a per-session context. The request handler
 * first writes the leading blocks, sets HTML headers and fetches or creates the session's context.
 * If the security context is not valid, it forwards to the login page. Otherwise it registers the
 * page with the thread tracker, opens a performance log entry, checks page access and writes the
 * header, body and footer. A finally block then closes the log entry, commits or rolls back the
 * database context and unregisters the thread; a pending forward URL on the GUI context can still
 * redirect the request after that.
 */
package jsp_servlet._help._home;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for the page. It implements the stale-indicator interface so the container can ask
 * whether the page source or any of its included fragments has changed.
 */
public final class __signout_home_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


   /**
    * Resource id that identifies this page. It is used to look up the page URL and page id, to
    * check view access, and is compared against special page constants in the login-referrer and
    * access checks.
    */
   static int subMenu = com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_SIGNOUT;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/home/signout_home_help.jsp#1 $";

  static final String cvsTagName = "$Name$";

	/**
	 * Set to false when encoding any text block to bytes fails. From then on, every _writeText
	 * call takes the print path and never touches the byte arrays.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset name used to pre-encode the text blocks. _hasEncodingChanged counts a response in
	 * this charset as compatible with those bytes.
	 */
	private static final java.lang.String  _WL_ORIGINAL_ENCODING = "ISO8859_1";


  /**
   * Asks the servlet context, cast to a stale checker, about five resources: the page itself and
   * four included fragments. Each is checked against its recorded modification time, and the
   * method returns true at the first stale one. It returns false only if all five are current.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _wl_sc = 
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object _wl_lock = null;
    long _wl_lastModTime = 0;

    if (_wl_sc.isResourceStale("/help/home/signout_home_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    return false;
  }

  /**
   * Static form of _isStale that takes the checker directly, so it can be called without an
   * instance. It runs the same five checks in the same order, so the two lists must be kept
   * identical.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _wl_sc) {
    Object _wl_lock = null;
    long _wl_lastModTime = 0;
    if (_wl_sc.isResourceStale("/help/home/signout_home_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    if (_wl_sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))  return true;
    return false;
  }


	/**
	 * Writes a text block through the buffered writer. The pre-encoded bytes are used only while
	 * encoding is still possible and the response charset is one the bytes match; otherwise the
	 * string is printed and the writer encodes it. For example, a response charset of "UTF-8"
	 * makes _hasEncodingChanged return true, so the block is printed rather than copied as Latin-1
	 * bytes.
	 */
	private static void _writeText( javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, java.lang.String text, byte[] bytesText)
        throws java.io.IOException
	{
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
            ((weblogic.servlet.jsp.ByteWriter) out).write(bytesText, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false only for five exact charset names that are compatible with the pre-encoded
     * bytes. The comparison is exact and case-sensitive, so "iso-8859-1" in lower case, or a null
     * charset, returns true and forces the print path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp)
    {
        String enc = resp.getCharacterEncoding();
        if ("ISO-8859-1".equals(enc)) return false;
        if ("Cp1252".equals(enc)) return false;
        if (_WL_ORIGINAL_ENCODING.equals(enc)) return false;
        if ("ASCII".equals(enc)) return false;
        if ("ISO8859_1".equals(enc)) return false;
        return true;
    }
    
	/**
	 * Runs at class load, so the byte arrays are filled before the first request. This works even
	 * though the static block comes before the block fields, because the strings are compile-time
	 * constants and the byte fields have no initializers. Adding an initializer such as "= null"
	 * to a byte field would reset it after this block has run.
	 */
	static
	{
		_initEncodedBytes();
	}

	/**
	 * Encodes each of the 56 text blocks, numbered 0 to 55, into its matching byte field. A
	 * failure on any one of them clears the encoding flag.
	 */
	private static void _initEncodedBytes()
	{
		_wl_block0Bytes = _getBytes( _wl_block0);
		_wl_block1Bytes = _getBytes( _wl_block1);
		_wl_block2Bytes = _getBytes( _wl_block2);
		_wl_block3Bytes = _getBytes( _wl_block3);
		_wl_block4Bytes = _getBytes( _wl_block4);
		_wl_block5Bytes = _getBytes( _wl_block5);
		_wl_block6Bytes = _getBytes( _wl_block6);
		_wl_block7Bytes = _getBytes( _wl_block7);
		_wl_block8Bytes = _getBytes( _wl_block8);
		_wl_block9Bytes = _getBytes( _wl_block9);
		_wl_block10Bytes = _getBytes( _wl_block10);
		_wl_block11Bytes = _getBytes( _wl_block11);
		_wl_block12Bytes = _getBytes( _wl_block12);
		_wl_block13Bytes = _getBytes( _wl_block13);
		_wl_block14Bytes = _getBytes( _wl_block14);
		_wl_block15Bytes = _getBytes( _wl_block15);
		_wl_block16Bytes = _getBytes( _wl_block16);
		_wl_block17Bytes = _getBytes( _wl_block17);
		_wl_block18Bytes = _getBytes( _wl_block18);
		_wl_block19Bytes = _getBytes( _wl_block19);
		_wl_block20Bytes = _getBytes( _wl_block20);
		_wl_block21Bytes = _getBytes( _wl_block21);
		_wl_block22Bytes = _getBytes( _wl_block22);
		_wl_block23Bytes = _getBytes( _wl_block23);
		_wl_block24Bytes = _getBytes( _wl_block24);
		_wl_block25Bytes = _getBytes( _wl_block25);
		_wl_block26Bytes = _getBytes( _wl_block26);
		_wl_block27Bytes = _getBytes( _wl_block27);
		_wl_block28Bytes = _getBytes( _wl_block28);
		_wl_block29Bytes = _getBytes( _wl_block29);
		_wl_block30Bytes = _getBytes( _wl_block30);
		_wl_block31Bytes = _getBytes( _wl_block31);
		_wl_block32Bytes = _getBytes( _wl_block32);
		_wl_block33Bytes = _getBytes( _wl_block33);
		_wl_block34Bytes = _getBytes( _wl_block34);
		_wl_block35Bytes = _getBytes( _wl_block35);
		_wl_block36Bytes = _getBytes( _wl_block36);
		_wl_block37Bytes = _getBytes( _wl_block37);
		_wl_block38Bytes = _getBytes( _wl_block38);
		_wl_block39Bytes = _getBytes( _wl_block39);
		_wl_block40Bytes = _getBytes( _wl_block40);
		_wl_block41Bytes = _getBytes( _wl_block41);
		_wl_block42Bytes = _getBytes( _wl_block42);
		_wl_block43Bytes = _getBytes( _wl_block43);
		_wl_block44Bytes = _getBytes( _wl_block44);
		_wl_block45Bytes = _getBytes( _wl_block45);
		_wl_block46Bytes = _getBytes( _wl_block46);
		_wl_block47Bytes = _getBytes( _wl_block47);
		_wl_block48Bytes = _getBytes( _wl_block48);
		_wl_block49Bytes = _getBytes( _wl_block49);
		_wl_block50Bytes = _getBytes( _wl_block50);
		_wl_block51Bytes = _getBytes( _wl_block51);
		_wl_block52Bytes = _getBytes( _wl_block52);
		_wl_block53Bytes = _getBytes( _wl_block53);
		_wl_block54Bytes = _getBytes( _wl_block54);
		_wl_block55Bytes = _getBytes( _wl_block55);
	}

	private static byte[] _wl_block0Bytes;
	/**
	 * First block written: an HTML comment holding the licence notice, followed by a blank line.
	 */
	private static final java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Sample Vendor\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Sample Vendor 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor\n"+
"- {COPYRIGHT-END} -->\n"+
"\n"+
"";
	private static byte[] _wl_block1Bytes;
	private static final java.lang.String  _wl_block1 ="\n";
	private static byte[] _wl_block2Bytes;
	private static final java.lang.String  _wl_block2 ="\n";
	private static byte[] _wl_block3Bytes;
	private static final java.lang.String  _wl_block3 ="\n";
	private static byte[] _wl_block4Bytes;
	private static final java.lang.String  _wl_block4 ="\n";
	private static byte[] _wl_block5Bytes;
	private static final java.lang.String  _wl_block5 ="\n";
	private static byte[] _wl_block6Bytes;
	private static final java.lang.String  _wl_block6 ="\n";
	private static byte[] _wl_block7Bytes;
	private static final java.lang.String  _wl_block7 ="\n"+
"\n";
	private static byte[] _wl_block8Bytes;
	private static final java.lang.String  _wl_block8 ="\n";
	private static byte[] _wl_block9Bytes;
	private static final java.lang.String  _wl_block9 ="\n"+
"\n"+
"\n";
	private static byte[] _wl_block10Bytes;
	private static final java.lang.String  _wl_block10 ="\n";
	private static byte[] _wl_block11Bytes;
	private static final java.lang.String  _wl_block11 ="\n";
	private static byte[] _wl_block12Bytes;
	private static final java.lang.String  _wl_block12 ="\n";
	private static byte[] _wl_block13Bytes;
	private static final java.lang.String  _wl_block13 ="\n";
	private static byte[] _wl_block14Bytes;
	private static final java.lang.String  _wl_block14 ="\n";
	private static byte[] _wl_block15Bytes;
	private static final java.lang.String  _wl_block15 ="\n";
	private static byte[] _wl_block16Bytes;
	private static final java.lang.String  _wl_block16 ="\n";
	private static byte[] _wl_block17Bytes;
	private static final java.lang.String  _wl_block17 ="\n";
	private static byte[] _wl_block18Bytes;
	private static final java.lang.String  _wl_block18 ="\n"+
"\n";
	private static byte[] _wl_block19Bytes;
	private static final java.lang.String  _wl_block19 ="\n"+
"\n";
	private static byte[] _wl_block20Bytes;
	private static final java.lang.String  _wl_block20 ="\n"+
"\n"+
"\n";
	private static byte[] _wl_block21Bytes;
	/**
	 * Blocks 21 to 23 build the opening html tag. Block 22 adds the right-to-left direction
	 * attribute and is written only for bidi locales.
	 */
	private static final java.lang.String  _wl_block21 ="\n"+
"<html ";
	private static byte[] _wl_block22Bytes;
	private static final java.lang.String  _wl_block22 =" dir=\"RTL\" ";
	private static byte[] _wl_block23Bytes;
	private static final java.lang.String  _wl_block23 =">\n";
	private static byte[] _wl_block24Bytes;
	private static final java.lang.String  _wl_block24 ="\n";
	private static byte[] _wl_block25Bytes;
	private static final java.lang.String  _wl_block25 ="\n";
	private static byte[] _wl_block26Bytes;
	private static final java.lang.String  _wl_block26 ="\n"+
"\n";
	private static byte[] _wl_block27Bytes;
	private static final java.lang.String  _wl_block27 ="\n";
	private static byte[] _wl_block28Bytes;
	private static final java.lang.String  _wl_block28 ="\n";
	private static byte[] _wl_block29Bytes;
	/**
	 * Inline script and header table. The block ends just after an opening bold tag, so the
	 * localized intro message printed next becomes the title text.
	 */
	private static final java.lang.String  _wl_block29 ="\n"+
"\n"+
"<script>\n"+
"// check if string has a space in it!\n"+
"// returns true if sText is a valid string\n"+
"function isStringValid(sText) {\n"+
"\tif (sText == null || sText == \"\")\n"+
"        return false;\n"+
"\n"+
"    //    for (var i=0; i<sText.length; i++) {\n"+
"    //        var c = sText.charAt(i);\n"+
"    //        if (c == '')\n"+
"    //            return false;\n"+
"    //    }\n"+
"    return true;\n"+
"}\n"+
"\n"+
"function search_text() {\n"+
"    var f = document.search_form;\n"+
"    var text = f.input_text.value;\n"+
"    if (isStringValid(text)) {\n"+
"        f.input_text.value = text.toUpperCase();\n"+
"        f.submit();\n"+
"    }\n"+
"    else {\n"+
"        alert(\"Please provide a keyword to perform a search\");;\n"+
"    }\n"+
"    return false;\n"+
"\n"+
"}\n"+
"</script>\n"+
"\n"+
"      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n"+
"        <tr>\n"+
"          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n"+
"            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n"+
"              <tr>\n"+
"\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n"+
"                <td valign='middle' span class='title' width='100%' height='41'><b>";
	private static byte[] _wl_block30Bytes;
	/**
	 * Closes the title cell and begins a search form that sits inside an HTML comment. The block
	 * ends inside the form's action attribute, which the search URL printed next fills in before
	 * block 31 closes the quote.
	 */
	private static final java.lang.String  _wl_block30 ="</b><br></td>\n"+
"                <td>\n"+
"<!--\n"+
"                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n"+
"                  <tr>\n"+
"                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n"+
"                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n"+
"                    <td valign='middle' width='10' nowrap>\n"+
"                        <form name='search_form' method=post action='";
	private static byte[] _wl_block31Bytes;
	private static final java.lang.String  _wl_block31 ="'>\n"+
"                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n"+
"                    </td>\n"+
"                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n"+
"\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n"+
"                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n"+
"                  </tr>\n"+
"                </table>\n"+
"\n"+
"-->\n"+
"                </td>\n"+
"              </tr>\n"+
"            </table>\n"+
"<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n"+
"          </td>\n"+
"        </tr>\n"+
"      </table>\n"+
"<br>";
	private static byte[] _wl_block32Bytes;
	/**
	 * The help content itself: a question heading and a paragraph about using the sign-out link.
	 */
	private static final java.lang.String  _wl_block32 ="\n"+
"\n"+
"<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n"+
"  <tr>\n"+
"    <td span class=\"subtitle\">\n"+
"      <br><p>How can I log out of Prodexa?</p><br>\n"+
"    </td>\n"+
"  </tr>\n"+
"  <tr>\n"+
"    <td span class=\"body\">\n"+
"      <p>\n"+
"\tAt the top of the screen, to the right of the main navigation tabs, a Sign Out link/button is provided, to exit the application\n"+
"    from any product page. For security reasons it is important to always use the Sign Out function to quit the application.\n"+
"      </p>\n"+
"    </td>\n"+
"  </tr>\n"+
"\n"+
"</table>\n"+
"\n"+
"";
	private static byte[] _wl_block33Bytes;
	private static final java.lang.String  _wl_block33 ="\n";
	private static byte[] _wl_block34Bytes;
	private static final java.lang.String  _wl_block34 ="\n";
	private static byte[] _wl_block35Bytes;
	private static final java.lang.String  _wl_block35 ="\n";
	private static byte[] _wl_block36Bytes;
	private static final java.lang.String  _wl_block36 ="\n";
	private static byte[] _wl_block37Bytes;
	private static final java.lang.String  _wl_block37 ="\n";
	private static byte[] _wl_block38Bytes;
	private static final java.lang.String  _wl_block38 ="\n";
	private static byte[] _wl_block39Bytes;
	private static final java.lang.String  _wl_block39 ="\n";
	private static byte[] _wl_block40Bytes;
	/**
	 * Spacer paragraph that follows the help body.
	 */
	private static final java.lang.String  _wl_block40 ="\n"+
"\n"+
"\n"+
"\n"+
"            <p>&nbsp;</p>\n";
	private static byte[] _wl_block41Bytes;
	private static final java.lang.String  _wl_block41 ="\n";
	private static byte[] _wl_block42Bytes;
	private static final java.lang.String  _wl_block42 ="\n";
	private static byte[] _wl_block43Bytes;
	private static final java.lang.String  _wl_block43 ="\n";
	private static byte[] _wl_block44Bytes;
	private static final java.lang.String  _wl_block44 ="\n";
	private static byte[] _wl_block45Bytes;
	private static final java.lang.String  _wl_block45 ="\n";
	private static byte[] _wl_block46Bytes;
	private static final java.lang.String  _wl_block46 ="\n";
	private static byte[] _wl_block47Bytes;
	private static final java.lang.String  _wl_block47 ="\n";
	private static byte[] _wl_block48Bytes;
	private static final java.lang.String  _wl_block48 ="\n";
	private static byte[] _wl_block49Bytes;
	private static final java.lang.String  _wl_block49 ="\n";
	private static byte[] _wl_block50Bytes;
	private static final java.lang.String  _wl_block50 ="\n";
	private static byte[] _wl_block51Bytes;
	private static final java.lang.String  _wl_block51 ="\n"+
"\n";
	private static byte[] _wl_block52Bytes;
	private static final java.lang.String  _wl_block52 ="\n";
	private static byte[] _wl_block53Bytes;
	private static final java.lang.String  _wl_block53 ="\n";
	private static byte[] _wl_block54Bytes;
	private static final java.lang.String  _wl_block54 ="\n";
	private static byte[] _wl_block55Bytes;
	private static final java.lang.String  _wl_block55 ="\n";

	/**
	 * Encodes a block with ISO8859_1. If that charset is unsupported, it clears the encoding flag
	 * and returns null. A null array never reaches the byte writer, because the cleared flag sends
	 * every write down the print path.
	 */
	private static byte[] _getBytes(java.lang.String s)
	{
		try {
			return s.getBytes( "ISO8859_1");
		} catch (java.io.UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}	


  /**
   * Handles each request: it writes the page, enforces login and page access, and always runs
   * performance and database cleanup once past the login check. A forward set on the GUI context
   * replaces the page output.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {

    getServletConfig().getServletContext();
    Object _wl_lock = null;

    __signout_home_help page = this;
    // Page context with a session, an 8192-character buffer and auto-flush. The later out.clear()
    // calls before a forward depend on the output still being in this buffer; the JSP writer's
    // clear throws an IOException once the buffer has been flushed.
    javax.servlet.jsp.PageContext  pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, (String) null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outer error handler can pop any nested body writers back
    // to it.
    javax.servlet.jsp.JspWriter _jspx_out = out;
    // Creates a session if the request has none, because the context object is stored in it.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      // Blocks 0 to 18 are the licence comment and the line breaks left by the included fragments.
      _writeText( response,out,_wl_block0,_wl_block0Bytes );
    _writeText( response,out,_wl_block1,_wl_block1Bytes );
    _writeText( response,out,_wl_block2,_wl_block2Bytes );
    _writeText( response,out,_wl_block3,_wl_block3Bytes );
    _writeText( response,out,_wl_block4,_wl_block4Bytes );
    _writeText( response,out,_wl_block5,_wl_block5Bytes );
    _writeText( response,out,_wl_block6,_wl_block6Bytes );
    _writeText( response,out,_wl_block7,_wl_block7Bytes );
    _writeText( response,out,_wl_block8,_wl_block8Bytes );
    _writeText( response,out,_wl_block9,_wl_block9Bytes );
    _writeText( response,out,_wl_block10,_wl_block10Bytes );
    _writeText( response,out,_wl_block11,_wl_block11Bytes );
    _writeText( response,out,_wl_block12,_wl_block12Bytes );
    _writeText( response,out,_wl_block13,_wl_block13Bytes );
    _writeText( response,out,_wl_block14,_wl_block14Bytes );
    _writeText( response,out,_wl_block15,_wl_block15Bytes );
    _writeText( response,out,_wl_block16,_wl_block16Bytes );
    _writeText( response,out,_wl_block17,_wl_block17Bytes );
    _writeText( response,out,_wl_block18,_wl_block18Bytes );
    // HTML response headers are set at this point, while output is still small enough to sit in
    // the unflushed buffer.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    _writeText( response,out,_wl_block19,_wl_block19Bytes );
    _writeText( response,out,_wl_block20,_wl_block20Bytes );

 com.ibm.ccd.common.context.AustinContext ctx = null; 

// set context
          ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx"); 
          // Double-checked creation. The first read takes no lock; the second read, made under the
          // session lock, stops two concurrent requests in one session from each storing their own
          // context.
          if( ctx==null ) {
              synchronized( session ) {
                  ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
                  if( ctx==null )
                  {
                      ctx = new com.ibm.ccd.common.context.AustinContext();
                      session.setAttribute("ctx",ctx);
                  }
              }
          } 

    _writeText( response,out,_wl_block21,_wl_block21Bytes );
    // Chooses right-to-left layout from the locale of the session's context.
    if( com.ibm.ccd.common.util.LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ) )
      {
    	  _writeText( response,out,_wl_block22,_wl_block22Bytes );
    }
    _writeText( response,out,_wl_block23,_wl_block23Bytes );

    // Request parameters are read through this wrapper instead of the raw request.
    HttpServletRequest _helper_request = new FuzaoRequest(request);
     boolean perfPopUp = true;

    // a trigo_login request parameter means the user is trying to log in;
    // initialize the user/role info from the request
     String tryLogin = com.ibm.ccd.common.util.StringUtils.checkString(_helper_request.getParameter("trigo_login"), null);
    // A non-null trigo_login value means a login attempt, so the context's user and role data are
    // initialized from the request before validity is checked.
    if ( null != tryLogin ) {
        ctx.initializeContextFromRequest(_helper_request);
    }

    // if the security context is not valid, send the user to the login page
    if ( !ctx.getSecurityContext().isValid() )
    {
        String referrerURL;
        // The current URL is kept for use after login only for the secure-invoker page or a login
        // attempt. For example, the URI "/help/x.jsp" with the query "a=1" gives
        // "/help/x.jsp?a=1". In all other cases a null forward URL is stored.
        if( ( subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER ) || ( null != tryLogin) )
        {
            // save current URL, so that it can be used for forwarding after login succesful
            referrerURL = _helper_request.getRequestURI() + "?" +_helper_request.getQueryString();
        }
        else
        {
            referrerURL = null;
        }
        ctx.getGUIContext().setJSPForwardURL( referrerURL );

        // Not valid, forward to login page
        _writeText( response,out,_wl_block24,_wl_block24Bytes );
 // Discards the buffered output and forwards to the login page URL, then returns so nothing more
 // is written. This return comes before the inner try, so no performance entry or thread
 // registration exists yet to clean up.
 out.clear();pageContext.forward(weblogic.utils.StringUtils.valueOf( (com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN) )));
 return;
    }


	try {
		// Registers the page with the thread tracker; the matching unregisterThread call is in the
		// finally block below.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	    // Resets the performance log and opens an entry labeled "Page::" plus the page URL. The
	    // finally block closes it with the same label, so the two labels must stay in step.
	    ctx.getPerfLog().reset();
	    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

       // True only when the page is none of the exempt pages and the user lacks the view action.
       // That action id is the page id followed by "__view"; for a page id "P" it is "P__view".
       boolean denyFlag = ( ( subMenu!=com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE )
               && ( subMenu!=com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT ) 
               && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId( subMenu ) + "__view" ) )
               && !( subMenu==com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY )
               && !( subMenu==com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER )
               && !( subMenu==com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )
               && !( subMenu==com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT ) );
       
       
        boolean denyAustinFlag = ( ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin() );
        // The context is marked invalid only when access is denied and the page id does not begin
        // with "HELP_". An indexOf of 0 means the id has that prefix, so help pages keep the
        // context valid even when denied.
        if ( ( denyFlag || denyAustinFlag ) && ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 ) ) {
          ctx.setValid( false );
        }
        // Records this page as the current submenu on the GUI context.
        ctx.getGUIContext().setCurrentSubMenu( subMenu );
        int companyId = ctx.getCompanyId();

    _writeText( response,out,_wl_block26,_wl_block26Bytes );
    _writeText( response,out,_wl_block27,_wl_block27Bytes );
    _writeText( response,out,_wl_block28,_wl_block28Bytes );
    _writeText( response,out,_wl_block29,_wl_block29Bytes );
    
    // Localized intro message, placed inside the title bold tag opened by block 29.
    out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
    _writeText( response,out,_wl_block30,_wl_block30Bytes );
    
    // Search page URL, written into the form action attribute left open by block 30.
    out.print( String.valueOf(HelpTools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_HELP_SEARCH)));
    _writeText( response,out,_wl_block31,_wl_block31Bytes );
    // Block 32 is the help body; blocks 33 to 52 are footer spacing and included footer text.
    _writeText( response,out,_wl_block32,_wl_block32Bytes );
    _writeText( response,out,_wl_block33,_wl_block33Bytes );
    _writeText( response,out,_wl_block34,_wl_block34Bytes );
    _writeText( response,out,_wl_block35,_wl_block35Bytes );
    _writeText( response,out,_wl_block36,_wl_block36Bytes );
    _writeText( response,out,_wl_block37,_wl_block37Bytes );
    _writeText( response,out,_wl_block38,_wl_block38Bytes );
    _writeText( response,out,_wl_block39,_wl_block39Bytes );
    _writeText( response,out,_wl_block40,_wl_block40Bytes );
    _writeText( response,out,_wl_block41,_wl_block41Bytes );
    _writeText( response,out,_wl_block42,_wl_block42Bytes );
    _writeText( response,out,_wl_block43,_wl_block43Bytes );
    _writeText( response,out,_wl_block44,_wl_block44Bytes );
    _writeText( response,out,_wl_block45,_wl_block45Bytes );
    _writeText( response,out,_wl_block46,_wl_block46Bytes );
    _writeText( response,out,_wl_block47,_wl_block47Bytes );
    _writeText( response,out,_wl_block48,_wl_block48Bytes );
    _writeText( response,out,_wl_block49,_wl_block49Bytes );
    _writeText( response,out,_wl_block50,_wl_block50Bytes );
    _writeText( response,out,_wl_block51,_wl_block51Bytes );
    _writeText( response,out,_wl_block52,_wl_block52Bytes );


  }catch (Throwable e) {

    // Any failure while writing the page is turned into a script that sends the top window to the
    // static error page. The user's locale setting is passed as a parameter, with "" when none is
    // set.
    boolean error_visible = false;

    String error_script;
    String locale_value = com.ibm.ccd.common.util.StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
    error_script = "<script language=\"JavaScript\">\n" +
      "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale_value + "\"\n" +
    	"</script>\n";

    // Logs any exception that is not an AustinException. The stack trace replaces the redirect
    // script only when the "exception_visible" setting is "true" and ctx.isAustin() holds.
    // Failures here are ignored, and the finally block still prints whichever script is set, so
    // the response always gets error output.
    try {
      if( !( e instanceof AustinException ) )
        Logger.getLogger("jsp.footer").error("Not an AustinException",e);
      String propertyValue = com.ibm.ccd.common.util.Configuration.getValue("exception_visible","");
      error_visible =  "true".equals(propertyValue) && ctx.isAustin()  ;

      if( error_visible ) {
        CharArrayWriter errorcStr = new CharArrayWriter( 1000 );
        PrintWriter errorStr = new PrintWriter( errorcStr );
        e.printStackTrace( errorStr );
        error_script = UtilBean.showError( ctx, errorcStr.toString() );
        errorStr.close();

      }
    } catch( Throwable ex ) {

    } finally {
      out.println( error_script );
    }


  } finally {
          // Cleanup steps run in order: clean up the database context, close the performance
          // entry, switch to a transaction, dump the log to get a profile id, show the optional
          // popup, then commit. Any failure rolls back and is logged, and the database context is
          // cleaned up again in every case.
          try {
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            int id = ctx.getPerfLog().dump();

            try{
            	// The profile popup appears only when the session holds PERF_POPUP; perfPopUp is
            	// set true above and never changed here. A failure while building the popup is
            	// logged and does not stop the commit.
            	if( (ctx.getSessionContext().getFromSession( "PERF_POPUP" ) != null ) && perfPopUp ){
                  String statement = Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + id;
                  String popupButton = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+statement+"'); return false;\"", false, null );
                  out.println( UtilBean.showResult(ctx, "Profile info for "+ id + " ready at "+popupButton) );
            	}
	    	}catch(Throwable e1){
	    	  Logger.getLogger("jsp.footer").error("Could not display popup",e1);
            }

            ctx.getDBContext().commit();


		  } catch (Throwable e2) {
             ctx.getDBContext().rollback();
            e2.printStackTrace();
              Logger.getLogger("jsp.footer").error("Performance: rollback",e2);
		  } finally {
              ctx.getDBContext().cleanUp();
          }

        // Ends the thread registration made by registerJSP at the start of the inner try.
        FuzaoThread.unregisterThread();
  }
    // A forward URL can be set on the GUI context while the page runs; if one is set, the request
    // is forwarded there instead of writing the trailing blocks.
    if( ctx != null && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet() )
    {

                    StringBuffer paramCombined = new StringBuffer("");
                    HashMap jspParams = ctx.getGUIContext().getJSPForwardParams();
                    // Joins the forward parameters into a query string, using "?" before the first
                    // entry and "&" before the rest. For example, entries a=1 and b=2 give
                    // "?a=1&b=2". The order follows HashMap iteration, not insertion.
                    if ((null != jspParams) && jspParams.size() > 0 ) {
                        int index = 0;
                        Set set = jspParams.entrySet();
                        Iterator iter = set.iterator();
                        while (iter.hasNext()) {
                            Map.Entry me = (Map.Entry) iter.next();
                            String attribute = (String) me.getKey(); 
                            String value = (String) me.getValue();
                        if ( index == 0 ) 
                            paramCombined.append( "?"+ attribute +"="+ value +"" ) ;
                        else    
                            paramCombined.append( "&"+ attribute +"="+ value +"" ) ;
                        index++ ;
                    }
                    }
                    
                    // The parameter string is encoded as UTF-8 and the bytes are read back as
                    // ISO8859-1, so each byte becomes one character. For example, "é" turns into
                    // two characters.
                    String forwardURL = ctx.getGUIContext().getJSPForwardURL() + 
                                             new String(paramCombined.toString().getBytes("UTF-8"), "ISO8859-1");
                    
                    // Clears the stored URL so the page reached by the forward does not forward
                    // again.
                    ctx.getGUIContext().setJSPForwardURL( null );
          // Discards the buffered page output before forwarding, then returns so no trailing
          // blocks are written.
          out.clear();pageContext.forward( forwardURL );

            return;
    }

    // The trailing blocks are written only when no forward took place.
    _writeText( response,out,_wl_block53,_wl_block53Bytes );
    _writeText( response,out,_wl_block54,_wl_block54Bytes );
    _writeText( response,out,_wl_block55,_wl_block55Bytes );

    } catch( Throwable e ) {
            // Pops nested body writers until the top-level writer is current again, so the page
            // exception handler writes to the real response output.
            while(out != null && out != _jspx_out)
	    {
	      out = pageContext.popBody();
	    }

          ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
  }
}

}
