/*
 * Serves one help page that explains data feed semantics, built from fixed HTML text blocks with a
 * small amount of per-request logic between them. A request runs in this order: write the leading
 * blocks and set the HTML headers; find or create the session's "ctx" context; send the user to
 * the login page if its security context is not valid; otherwise register the page for the thread
 * and the performance log and check view access. It then prints the title, search URL and body
 * text, and renders any failure as an error script or stack trace. Last, it commits or rolls back
 * the context's database work and either forwards to a pending URL or writes the closing blocks.
 * The static block strings and their byte arrays are shared by all requests, and the session's
 * context carries state from one request to the next.
 */
package jsp_servlet._help._aggregation;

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

/**
 * The container calls the stale checks to decide whether to reload this class; every request goes
 * through _jspService.
 */
public final class __feed_semantics_aggregation_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Page identifier that keys every context lookup below: the page URL and id, the performance log
   * label, the current submenu and the access checks. It is static and not final, so all requests
   * and instances share one value.
   */
  static int subMenu = ResourceList.HELP_SYSTEM_FEED_SEMANTICS;
 static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/aggregation/feed_semantics_aggregation_help.jsp#1 $";
static final String cvsTagName = "$Name$";
  /**
   * Gets the container's StaleChecker by casting the servlet context and asks whether the page or
   * any of its four included fragments has changed since its recorded time. The first stale
   * resource returns true; if none is stale the result is false.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object dependencies = null;
    long lastModified = 0L;

    // The checks short-circuit in this order, but the result does not depend on the order.
    if (sci.isResourceStale("/help/aggregation/feed_semantics_aggregation_help.jsp",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/help/help_header.jsp.include",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/help/help_footer.jsp.include",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    return false;
  }
  
  /**
   * Static form of _isStale that takes the checker directly; it tests the same five resources with
   * the same times, so both lists must be kept in step.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object dependencies = null;
    long lastModified = 0L;

    if (sci.isResourceStale("/help/aggregation/feed_semantics_aggregation_help.jsp",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/help/help_header.jsp.include",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/help/help_footer.jsp.include",1191433281000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    if (sci.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles"))

      return true;

    return false;
  }

  private static final String _WL_ORIGINAL_ENCODING="ISO8859_1";

  /**
   * Cleared by _getBytes if the encoding is unsupported. Static initializers run in textual order,
   * so one failure while any block is converted makes _writeText print strings for every block
   * from then on.
   */
  static private boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * License header comment that opens every response body.
   */
  static private final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Byte form is computed once at class load; it is null only when the encoding failed, and in
   * that case the flag above keeps it from being used.
   */
  static final private byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

		/**
		 * Blocks 1 to 20 and most later short blocks hold only line breaks left between directives
		 * and scriptlets. They are still written, in order, so the response layout stays the same.
		 */
		private static final String _wl_block1 = "\n";
    static final private byte[] _wl_block1Bytes = _getBytes(_wl_block1);


    private static final String _wl_block2 = "\n";
    static final private byte[] _wl_block2Bytes = _getBytes(_wl_block2);


    private static final String _wl_block3 = "\n";
    static final private byte[] _wl_block3Bytes = _getBytes(_wl_block3);


    private static final String _wl_block4 = "\n";
    static final private byte[] _wl_block4Bytes = _getBytes(_wl_block4);


    private static final String _wl_block5 = "\n";
    static final private byte[] _wl_block5Bytes = _getBytes(_wl_block5);


    private static final String _wl_block6 = "\n";
    static final private byte[] _wl_block6Bytes = _getBytes(_wl_block6);


    private static final String _wl_block7 = "\n\n";
    static final private byte[] _wl_block7Bytes = _getBytes(_wl_block7);


    private static final String _wl_block8 = "\n";
    static final private byte[] _wl_block8Bytes = _getBytes(_wl_block8);


    private static final String _wl_block9 = "\n\n\n";
    static final private byte[] _wl_block9Bytes = _getBytes(_wl_block9);


    private static final String _wl_block10 = "\n";
    static final private byte[] _wl_block10Bytes = _getBytes(_wl_block10);


    private static final String _wl_block11 = "\n";
    static final private byte[] _wl_block11Bytes = _getBytes(_wl_block11);


    private static final String _wl_block12 = "\n";
    static final private byte[] _wl_block12Bytes = _getBytes(_wl_block12);


    private static final String _wl_block13 = "\n";
    static final private byte[] _wl_block13Bytes = _getBytes(_wl_block13);


    private static final String _wl_block14 = "\n";
    static final private byte[] _wl_block14Bytes = _getBytes(_wl_block14);


    private static final String _wl_block15 = "\n";
    static final private byte[] _wl_block15Bytes = _getBytes(_wl_block15);


    private static final String _wl_block16 = "\n";
    static final private byte[] _wl_block16Bytes = _getBytes(_wl_block16);


    private static final String _wl_block17 = "\n";
    static final private byte[] _wl_block17Bytes = _getBytes(_wl_block17);


    private static final String _wl_block18 = "\n\n";
    static final private byte[] _wl_block18Bytes = _getBytes(_wl_block18);


    private static final String _wl_block19 = "\n\n";
    static final private byte[] _wl_block19Bytes = _getBytes(_wl_block19);


    private static final String _wl_block20 = "\n\n\n";
    static final private byte[] _wl_block20Bytes = _getBytes(_wl_block20);


    /**
     * Blocks 21 to 23 build the opening html tag. Block 22 is inserted between them only for
     * bidirectional locales, which gives "<html  dir="RTL" >".
     */
    private static final String _wl_block21 = "\n<html ";
    static final private byte[] _wl_block21Bytes = _getBytes(_wl_block21);


    private static final String _wl_block22 = " dir=\"RTL\" ";
    static final private byte[] _wl_block22Bytes = _getBytes(_wl_block22);


    private static final String _wl_block23 = ">\n";
    static final private byte[] _wl_block23Bytes = _getBytes(_wl_block23);


    private static final String _wl_block24 = "\n";
    static final private byte[] _wl_block24Bytes = _getBytes(_wl_block24);


    private static final String _wl_block25 = "\n";
    static final private byte[] _wl_block25Bytes = _getBytes(_wl_block25);


    private static final String _wl_block26 = "\n\n";
    static final private byte[] _wl_block26Bytes = _getBytes(_wl_block26);


    private static final String _wl_block27 = "\n";
    static final private byte[] _wl_block27Bytes = _getBytes(_wl_block27);


    private static final String _wl_block28 = "\n";
    static final private byte[] _wl_block28Bytes = _getBytes(_wl_block28);


    /**
     * Holds the client-side search script and the title bar table. It ends inside the bold title
     * cell, where the localized intro message is printed. isStringValid rejects only null or empty
     * text, and search_text uppercases the keyword before it submits the form.
     */
    private static final String _wl_block29 ="\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    static final private byte[] _wl_block29Bytes = _getBytes(_wl_block29);


    /**
     * Closes the title cell and opens an HTML comment that wraps the search form up to its action
     * attribute. The help search URL is printed there, and block 31 completes the form and closes
     * the comment, so the form is not displayed.
     */
    private static final String _wl_block30 ="</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    static final private byte[] _wl_block30Bytes = _getBytes(_wl_block30);


    private static final String _wl_block31 ="'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    static final private byte[] _wl_block31Bytes = _getBytes(_wl_block31);


    /**
     * The help body text itself. It is fixed content, so changes to the page's wording are made in
     * this string.
     */
    private static final String _wl_block32 ="\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>What does data feed semantics mean?</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n\nRecall that the general concept of a Feed in Trigo is that of modifying a Trigo Object (i.e. the target of the feed)\nusing some external source of data. 'Data Feed Semantics' specify <b>how</b> the external data is to be interpreted in\nmofifying the feed's target.\n\nDifferent data feed semantics each specify a different behavior or course of action that is to be taken when processing a feed's data.\nFor example you might want to define one feed to delete entries in the target\nand another to update existing entries of target whose new values are specified in the feed. These two feeds would\ndiffer in the value of their respective Data  Feed Semantics qualifier: the first would specify  'Delete' as  it's semantics, while\nthe second would specify 'Update'. We would refer to the former as a 'delete feed' and the latter as an 'update feed'.\n\nThere are currently 3 different feed semantics to choose from when defining a data feed:\n</p>\n\n<dl>\n  <dt>Update</dt>\n        <dd>This is the most commonly used qualifier. An 'update' feed will add to the target entries that previously did not exist and update existing\n        entries with their corresponding values as found in the feed. Entries already present in the target but not in the feed will be left\n        unchanged.</dd>\n\n  <dt>Replace</dt>\n        <dd>This specifies that all existing entries of a the target are to be be deleted or replaced by the entries found in the replace feed. This\n        is equivalent to manually deleting all the target's entries and then running an 'update feed' using the same feed data.</dd>\n\n  <dt>Delete</dt>\n        <dd>This specifies that all the feed's target's  entries that are listed in the feed's data, are to be deleted. Thus you can\n        use a 'delete feed' to specify a set of entries to remove from a feed's target.\n        </dd>\n</dl>\n\n\nThus data feed semantics lets you specify different actions to perform on the feed's target using data external to Trigo.\n\n\n    </td>\n  </tr>\n</table>\n\n\n";
    static final private byte[] _wl_block32Bytes = _getBytes(_wl_block32);


    private static final String _wl_block33 = "\n";
    static final private byte[] _wl_block33Bytes = _getBytes(_wl_block33);


    private static final String _wl_block34 = "\n";
    static final private byte[] _wl_block34Bytes = _getBytes(_wl_block34);


    private static final String _wl_block35 = "\n";
    static final private byte[] _wl_block35Bytes = _getBytes(_wl_block35);


    private static final String _wl_block36 = "\n";
    static final private byte[] _wl_block36Bytes = _getBytes(_wl_block36);


    private static final String _wl_block37 = "\n";
    static final private byte[] _wl_block37Bytes = _getBytes(_wl_block37);


    private static final String _wl_block38 = "\n";
    static final private byte[] _wl_block38Bytes = _getBytes(_wl_block38);


    private static final String _wl_block39 = "\n";
    static final private byte[] _wl_block39Bytes = _getBytes(_wl_block39);


    /**
     * Trailing spacer paragraph after the help body.
     */
    private static final String _wl_block40 = "\n\n\n\n            <p>&nbsp;</p>\n";
    static final private byte[] _wl_block40Bytes = _getBytes(_wl_block40);


    private static final String _wl_block41 = "\n";
    static final private byte[] _wl_block41Bytes = _getBytes(_wl_block41);


    private static final String _wl_block42 = "\n";
    static final private byte[] _wl_block42Bytes = _getBytes(_wl_block42);


    private static final String _wl_block43 = "\n";
    static final private byte[] _wl_block43Bytes = _getBytes(_wl_block43);


    private static final String _wl_block44 = "\n";
    static final private byte[] _wl_block44Bytes = _getBytes(_wl_block44);


    private static final String _wl_block45 = "\n";
    static final private byte[] _wl_block45Bytes = _getBytes(_wl_block45);


    private static final String _wl_block46 = "\n";
    static final private byte[] _wl_block46Bytes = _getBytes(_wl_block46);


    private static final String _wl_block47 = "\n";
    static final private byte[] _wl_block47Bytes = _getBytes(_wl_block47);


    private static final String _wl_block48 = "\n";
    static final private byte[] _wl_block48Bytes = _getBytes(_wl_block48);


    private static final String _wl_block49 = "\n";
    static final private byte[] _wl_block49Bytes = _getBytes(_wl_block49);


    private static final String _wl_block50 = "\n";
    static final private byte[] _wl_block50Bytes = _getBytes(_wl_block50);


    private static final String _wl_block51 = "\n\n";
    static final private byte[] _wl_block51Bytes = _getBytes(_wl_block51);


    private static final String _wl_block52 = "\n";
    static final private byte[] _wl_block52Bytes = _getBytes(_wl_block52);


    private static final String _wl_block53 = "\n";
    static final private byte[] _wl_block53Bytes = _getBytes(_wl_block53);


    private static final String _wl_block54 = "\n";
    static final private byte[] _wl_block54Bytes = _getBytes(_wl_block54);


    private static final String _wl_block55 = "\n";
    static final private byte[] _wl_block55Bytes = _getBytes(_wl_block55);


    /**
     * Writes a block either as its precomputed bytes through the container's ByteWriter or as a
     * string. Bytes are used only when every block converted and the response charset is one of
     * the Latin names checked below. For example, with a UTF-8 response _hasEncodingChanged
     * returns true and the text is printed, so the writer encodes it.
     */
    static private void _writeText(javax.servlet.ServletResponse response,javax.servlet.jsp.JspWriter out,String text, byte[] textBytes) throws java.io.IOException
    {
        // The cast in the byte path assumes the page writer is a ByteWriter.
        if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response) )
        {
            ((weblogic.servlet.jsp.ByteWriter)out).write(textBytes,text);
        }
        else
        {
             out.print(text);
        }
    }
    
    /**
     * Returns false only when the response charset exactly matches one of the listed names. A null
     * charset counts as changed. The comparison is case sensitive, so "iso-8859-1" or "UTF-8" both
     * return true.
     */
    static private boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
    {
        java.lang.String respEncoding = response.getCharacterEncoding();
        if( respEncoding == null)
          return true;

        if( "ISO-8859-1".equals( respEncoding ) ||
            "Cp1252".equals( respEncoding ) ||
            "ISO8859_1".equals( respEncoding ) ||
            "ASCII".equals( respEncoding ))
        {
            return false;
        }
        else if( "ISO8859_1".equals( respEncoding ) )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Converts a block with ISO8859_1. On failure it clears _WL_ENCODED_BYTES_OK and returns null
     * instead of throwing, so class loading continues.
     */
    static private byte[] _getBytes(String s) 
    {
        try
        {
            return s.getBytes("ISO8859_1");
        }
        catch( java.io.UnsupportedEncodingException e)
        {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
        
    /**
     * Handles each request, writing the blocks in page order between the scriptlet steps. Any
     * Throwable that escapes is handed to the container's page exception handling.
     */
    public void _jspService(
        javax.servlet.http.HttpServletRequest  request ,
        javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException,javax.servlet.ServletException
    {
       Object _activator =null;
       final javax.servlet.ServletContext application =getServletConfig().getServletContext();
// Declare and initialize the JSP implicit variables
       final __feed_semantics_aggregation_help page =this;
       // Page context with a session, an 8192-byte buffer and autoflush. The out.clear() calls
       // before each forward depend on page output still being in this buffer.
       javax.servlet.jsp.PageContext pageContext =javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request,response , null, true, 8192, true);
       javax.servlet.jsp.JspWriter out = pageContext.getOut();
       // Kept so the outer catch can pop any nested body writers back to the page's own writer.
       javax.servlet.jsp.JspWriter _originalOut = out;

        // End of JSP implicit variables

        javax.servlet.http.HttpSession session = request.getSession(true);
        try 
        {
      _writeText(response,out,_wl_block0 ,_wl_block0Bytes);
      _writeText(response,out,_wl_block1 ,_wl_block1Bytes);
      _writeText(response,out,_wl_block2 ,_wl_block2Bytes);
      _writeText(response,out,_wl_block3 ,_wl_block3Bytes);
      _writeText(response,out,_wl_block4 ,_wl_block4Bytes);
      _writeText(response,out,_wl_block5 ,_wl_block5Bytes);
      _writeText(response,out,_wl_block6 ,_wl_block6Bytes);
      _writeText(response,out,_wl_block7 ,_wl_block7Bytes);
      _writeText(response,out,_wl_block8 ,_wl_block8Bytes);
      _writeText(response,out,_wl_block9 ,_wl_block9Bytes);
      _writeText(response,out,_wl_block10 ,_wl_block10Bytes);
      _writeText(response,out,_wl_block11 ,_wl_block11Bytes);
      _writeText(response,out,_wl_block12 ,_wl_block12Bytes);
      _writeText(response,out,_wl_block13 ,_wl_block13Bytes);
      _writeText(response,out,_wl_block14 ,_wl_block14Bytes);
      _writeText(response,out,_wl_block15 ,_wl_block15Bytes);
      _writeText(response,out,_wl_block16 ,_wl_block16Bytes);
      _writeText(response,out,_wl_block17 ,_wl_block17Bytes);
      _writeText(response,out,_wl_block18 ,_wl_block18Bytes);

  // Called after some blocks are already written; headers can still be set here because those
  // bytes are in the page buffer and the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response); 

      _writeText(response,out,_wl_block19 ,_wl_block19Bytes);
      _writeText(response,out,_wl_block20 ,_wl_block20Bytes);

    // check if we've already got ctx and use existing one if we have
    AustinContext aaaJSPctx = (AustinContext)session.getAttribute("ctx"); 
    // otherwise, create a new ctx
    if (aaaJSPctx == null) {
        // Locks the session and reads the attribute again, so two concurrent requests in one
        // session cannot each create and store a separate context.
        synchronized(session) 
        {
            aaaJSPctx = (AustinContext)session.getAttribute("ctx");             
            if (aaaJSPctx == null)
            {
                aaaJSPctx = new AustinContext();
                session.setAttribute("ctx", aaaJSPctx);
            }
        }
    }

      _writeText(response,out,_wl_block21 ,_wl_block21Bytes);
       
  // Chooses right-to-left layout from the context's locale; other locales get no dir attribute.
  if(LocaleUtils.isBidiRegion(aaaJSPctx.getLocaleContext().getLocale())){  
      _writeText(response,out,_wl_block22 ,_wl_block22Bytes);
 } 
      _writeText(response,out,_wl_block23 ,_wl_block23Bytes);

  // Parameters and the URI are read through this wrapper from here on, not from the raw request.
  javax.servlet.http.HttpServletRequest req = new FuzaoRequest(request);
  // Always true here; it is one of the two conditions for showing the profile link at the end.
  boolean trackPerf = true;

  // Holds the trigo_login parameter, with null as the default passed to checkString; a non-null
  // value marks a login request.
  String blockName = StringUtils.checkString(req.getParameter("trigo_login"), null);
  
  // a login request reinitializes the context from its parameters
  if (null != blockName) {  
      aaaJSPctx.initializeContextFromRequest(req);      
  }  

  // not logged in: go to the login page, returning here afterwards only for the secure invoker or a login request
  if (!aaaJSPctx.getSecurityContext().isValid()) {
      // Builds the return URL from the URI and the query string, for example "/help/page.jsp" and
      // "a=1" give "/help/page.jsp?a=1". Any other case stores null.
      String loginForwardURL = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != blockName)
          ? req.getRequestURI() + "?" + req.getQueryString() : null;
      aaaJSPctx.getGUIContext().setJSPForwardURL(loginForwardURL);
      // The buffered output is then discarded so the login page starts from an empty body. The
      // return happens before the main try, so the database cleanup, performance log end and
      // thread unregistration below do not run on this path.
      _writeText(response,out,_wl_block24 ,_wl_block24Bytes);
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(aaaJSPctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
  }

// The catch turns any failure in the page body into error output. The finally always ends the
// performance entry, settles the database work and unregisters the thread.
try{
  // Registers the page URL with the thread and restarts the performance log. The label passed to
  // begin must match the one passed to end in the finally.
  FuzaoThread.registerJSP(aaaJSPctx.getPageURL(subMenu));
  aaaJSPctx.getPerfLog().reset();
  aaaJSPctx.getPerfLog().begin("Page::" + aaaJSPctx.getPageURL(subMenu));

   // True when all three parts hold: the page is not the no-privilege or sign-out page, the user
   // lacks the action named by the page id plus "__view" (for example "X" checks "X__view"), and
   // the page is not one of the four exempt pages.
   boolean noViewAccess =
      !( subMenu==ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
      subMenu==ResourceList.PAGE_OBJ_SIGN_OUT )
      &&
      !aaaJSPctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
        aaaJSPctx.getPageId(subMenu) + "__view"))
      &&
      !(subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
          subMenu == ResourceList.PAGE_OBJ_RENDERER ||
          subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
          subMenu == ResourceList.PAGE_OBJ_SIGN_OUT );
   // Marks pages flagged for the Austin user only when the current context is not Austin.
   boolean isSystemAdminPage = aaaJSPctx.getPageAustinOnlyFlag(subMenu) && !aaaJSPctx.isAustin();

   // help pages are never invalidated
   if ((noViewAccess || isSystemAdminPage) && aaaJSPctx.getPageId(subMenu).indexOf("HELP_") != 0) {
       // indexOf(...) != 0 means the id does not begin with "HELP_". For example "ADM_X" gives -1
       // and the context is invalidated, while "HELP_Y" gives 0 and the context is kept.
       aaaJSPctx.setValid(false);
   }

  // Records this page as the current submenu in the GUI context, which is shared through the
  // session.
  aaaJSPctx.getGUIContext().setCurrentSubMenu(subMenu);

// get company id
  aaaJSPctx.getCompanyId();

      _writeText(response,out,_wl_block26 ,_wl_block26Bytes);
      _writeText(response,out,_wl_block27 ,_wl_block27Bytes);
      _writeText(response,out,_wl_block28 ,_wl_block28Bytes);
      _writeText(response,out,_wl_block29 ,_wl_block29Bytes);
			// Dynamic text is printed directly instead of through _writeText. A null message fails
			// at toString and is handled by the catch below.
			out.print( String.valueOf( (aaaJSPctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO)).toString()));
      _writeText(response,out,_wl_block30 ,_wl_block30Bytes);
			// Prints the help search URL into the action attribute that block 30 left open.
			out.print( String.valueOf( HelpTools.getURL(aaaJSPctx,ResourceList.HELP_SYSTEM_HELP_SEARCH)));
      _writeText(response,out,_wl_block31 ,_wl_block31Bytes);
      _writeText(response,out,_wl_block32 ,_wl_block32Bytes);
      _writeText(response,out,_wl_block33 ,_wl_block33Bytes);
      _writeText(response,out,_wl_block34 ,_wl_block34Bytes);
      _writeText(response,out,_wl_block35 ,_wl_block35Bytes);
      _writeText(response,out,_wl_block36 ,_wl_block36Bytes);
      _writeText(response,out,_wl_block37 ,_wl_block37Bytes);
      _writeText(response,out,_wl_block38 ,_wl_block38Bytes);
      _writeText(response,out,_wl_block39 ,_wl_block39Bytes);
      _writeText(response,out,_wl_block40 ,_wl_block40Bytes);
      _writeText(response,out,_wl_block41 ,_wl_block41Bytes);
      _writeText(response,out,_wl_block42 ,_wl_block42Bytes);
      _writeText(response,out,_wl_block43 ,_wl_block43Bytes);
      _writeText(response,out,_wl_block44 ,_wl_block44Bytes);
      _writeText(response,out,_wl_block45 ,_wl_block45Bytes);
      _writeText(response,out,_wl_block46 ,_wl_block46Bytes);
      _writeText(response,out,_wl_block47 ,_wl_block47Bytes);
      _writeText(response,out,_wl_block48 ,_wl_block48Bytes);
      _writeText(response,out,_wl_block49 ,_wl_block49Bytes);
      _writeText(response,out,_wl_block50 ,_wl_block50Bytes);
      _writeText(response,out,_wl_block51 ,_wl_block51Bytes);
      _writeText(response,out,_wl_block52 ,_wl_block52Bytes);
} catch (Throwable aaaJSPE) {
   // Reads the user's locale setting, defaulting to ""; with the default the error page URL ends
   // in "?locale=".
   String locale = StringUtils.checkString(aaaJSPctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
   // by default send the browser to the static error page
   String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \""
       + Tools.getURL(aaaJSPctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n"
       + "</script>\n";
   try {
       // AustinException failures are not logged here; every other Throwable is logged with its
       // trace.
       if (!(aaaJSPE instanceof AustinException)) {
           Logger.getLogger("jsp.footer").error("Not an AustinException", aaaJSPE);
       }
       // show the stack trace instead when configured to and the user is Austin
       if ("true".equals(Configuration.getValue("exception_visible", "")) && aaaJSPctx.isAustin()) {
           // When exception_visible is "true" and the user is Austin, the stack trace is captured
           // into a buffer and the error display from showError replaces the redirect script.
           CharArrayWriter traceBuffer = new CharArrayWriter(1000);
           PrintWriter traceWriter = new PrintWriter(traceBuffer);
           aaaJSPE.printStackTrace(traceWriter);
           errorOutput = UtilBean.showError(aaaJSPctx, traceBuffer.toString());
           traceWriter.close();
       }
   } catch (Throwable ignored) {
   } finally {
       // Runs even if logging or trace capture throws, because the inner catch swallows those
       // failures. Either the redirect script or the trace display is always printed.
       out.println(errorOutput);
   }
} finally {
// Database work ends in one of two ways. Success cleans up, ends the performance entry, switches
// to a transaction, dumps the log and commits; any failure in that sequence rolls back instead.
// Cleanup runs again in the inner finally in both cases.
try {
   aaaJSPctx.getDBContext().cleanUp();
   aaaJSPctx.getPerfLog().end("Page::" + aaaJSPctx.getPageURL(subMenu));
   aaaJSPctx.getDBContext().useTransaction();
        // The returned profile id is what the optional profile link points to.
        int perfId = aaaJSPctx.getPerfLog().dump();
        try {
            // Shows the profile link only when the session holds PERF_POPUP. Failures here are
            // caught and logged on their own, so they do not turn the commit into a rollback.
            if (null != aaaJSPctx.getSessionContext().getFromSession("PERF_POPUP") && trackPerf==true) {
                 String strTemp = Tools.getURL(aaaJSPctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                 // For example, profile id 42 appends "?profile_id=42" to the analysis page URL.
                 strTemp += "?profile_id="+perfId; 
                 String profileLink = UtilBean.getSubmitButtonJS(aaaJSPctx,
                             "<b><u> Page Profile </u></b>", 
                             "onClick=\"openTrigoPopupWin('"+strTemp+"'); return false;\"",false,null);
                 out.println(UtilBean.showResult(aaaJSPctx, "Profile info for " + perfId + " ready at " + profileLink));
            }
        }
        catch (Throwable e) {
            Logger.getLogger("jsp.footer").error("Could not display popup",e);
        }
    // The commit comes after the profile link, so any database work done while building the link
    // is committed too.
    aaaJSPctx.getDBContext().commit();
} catch (Throwable e) {
    aaaJSPctx.getDBContext().rollback();
    e.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    } finally {
    aaaJSPctx.getDBContext().cleanUp();
}
// Runs whether the page body succeeded or failed, but not after the early login forward, which
// returns before the try.
FuzaoThread.unregisterThread();
}


// A forward URL set in the GUI context during the page replaces the closing blocks with a forward.
// The parameters are appended as a query string.
if (null != aaaJSPctx && null != aaaJSPctx.getGUIContext()) {
    if (aaaJSPctx.getGUIContext().isJSPForwardSet()) {
        StringBuffer strParam = new StringBuffer("");
        HashMap params = aaaJSPctx.getGUIContext().getJSPForwardParams();
        // Counts the parameters so the first one gets "?" and the rest get "&". For example {a=1,
        // b=2} gives "?a=1&b=2", in HashMap iteration order rather than insertion order.
        int iCount = 0;
        if (null != params && params.size() > 0) {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();
                if (iCount == 0)
                    strParam.append("?"+(String)pairs.getKey()+"="+(String)pairs.getValue()+"");
                else 
                    strParam.append("&"+(String)pairs.getKey()+"="+(String)pairs.getValue()+"");
                iCount++;
            }
        }
        
        // The query string's UTF-8 bytes are reread as ISO8859-1, so each byte becomes one char;
        // for example "é" (two UTF-8 bytes) becomes two characters.
        String forwardURL = aaaJSPctx.getGUIContext().getJSPForwardURL() + new String(strParam.toString().getBytes("UTF-8"), "ISO8859-1");
        // The GUI context lives in the session, so the URL is cleared here to keep a later request
        // from forwarding again.
        aaaJSPctx.getGUIContext().setJSPForwardURL(null); // reset url
        // Discards the page output buffered so far so the forward target starts with an empty
        // body.
        out.clear();
        pageContext.forward(forwardURL);
        return;
    }
}
      // Closing blocks are written only when no forward took place.
      _writeText(response,out,_wl_block53 ,_wl_block53Bytes);
      _writeText(response,out,_wl_block54 ,_wl_block54Bytes);
      _writeText(response,out,_wl_block55 ,_wl_block55Bytes);
        }
        catch (Throwable e) 
         { 

           // Unwinds nested body writers down to the page's own writer so the exception handler
           // writes to the right stream.
           while (out != null && out != _originalOut)
           { 
             out = pageContext.popBody();
           }
           ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
          }
    }
}
