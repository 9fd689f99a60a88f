/*
 * Serves a popup page that lists a company's distribution groups and distributions as checkboxes,
 * and hands the ticked ids and names back to the window that opened it by calling that window's
 * postRes function. _jspService does all the work in one pass. It writes the fixed page text
 * through __WL_writeText and gets or creates the session's AustinContext. It forwards to the login
 * page when the security context is not valid, or to the no-privilege page when access checks
 * fail. Otherwise it prints the head, the client script and the list. Any error is replaced by a
 * script that sends the top window to the static error page. A finally block always closes the
 * performance log and cleans up the database context, and afterwards the request may be forwarded
 * to a URL that was set in the GUI context during processing.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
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
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for one page; StaleIndicator lets the container ask, through the two stale-check
 * methods, whether the page or its included files changed since this class was built.
 */
public final class __select_distribution extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  
  /**
   * Compared with ResourceList.PAGE_OBJ_SECURE_INVOKER in the login branch of _jspService; only on
   * a match (or with a trigo_login parameter) is the requested URL stored so the user returns to
   * it after signing in.
   */
  static int subMenu = ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION;
  
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/select_distribution.jsp#1 $";
  static final String cvsTagName = "$Name$";
  
  
  /**
   * Asks the servlet context, cast to a StaleChecker, about the page and its two include files in
   * turn and returns true at the first one reported stale. The cast needs a container whose
   * servlet context implements that interface. The timestamp, version and zone arguments are
   * passed through unchanged.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = 
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object states = null;
    long now = 0;
    if (sc.isResourceStale("/ccd_content/select_distribution.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  /**
   * Same three checks as _isStale but with a checker supplied by the caller; both lists must name
   * the same resources, or the two methods will disagree about staleness.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object states = null;
    long now = 0;
    if (sc.isResourceStale("/ccd_content/select_distribution.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  
  private static final String	__WL_originalEncoding  
    = new String("ISO8859_1");
  
  /**
   * Each __WL_textBlockN holds one fixed run of page text and pairs with __WL_textBlockNBytes,
   * filled in the static initializer. _jspService passes its own copy of the same text as a
   * literal together with the bytes. The literal and the field must stay identical, since the byte
   * path writes the bytes and the fallback path prints the literal.
   */
  private static final String	__WL_textBlock0 =
  "<!-- {COPYRIGHT-TOP} -\n" +
  "- Licensed Materials - Property of IBM\n" +
  "- 5724-I68\n" +
  "-\n" +
  "- (C) Copyright IBM Corp. 2000, 2006\n" +
  "-\n" +
  "- US Government Users Restricted Rights - Use, duplication, or\n" +
  "- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
  "- {COPYRIGHT-END} -->\n" +
  "\n";
  /**
   * Assigned exactly once, in the static initializer; holds the ISO-8859-1 encoding of the
   * matching text block.
   */
  private static final byte[] __WL_textBlock0Bytes;
  
  private static final String	__WL_textBlock1 =
  "\n";
  private static final byte[] __WL_textBlock1Bytes;
  
  private static final String	__WL_textBlock2 =
  "\n";
  private static final byte[] __WL_textBlock2Bytes;
  
  private static final String	__WL_textBlock3 =
  "\n";
  private static final byte[] __WL_textBlock3Bytes;
  
  private static final String	__WL_textBlock4 =
  "\n";
  private static final byte[] __WL_textBlock4Bytes;
  
  private static final String	__WL_textBlock5 =
  "\n";
  private static final byte[] __WL_textBlock5Bytes;
  
  private static final String	__WL_textBlock6 =
  "\n\n";
  private static final byte[] __WL_textBlock6Bytes;
  
  private static final String	__WL_textBlock7 =
  "\n";
  private static final byte[] __WL_textBlock7Bytes;
  
  private static final String	__WL_textBlock8 =
  "\n\n";
  private static final byte[] __WL_textBlock8Bytes;
  
  private static final String	__WL_textBlock9 =
  "\n";
  private static final byte[] __WL_textBlock9Bytes;
  
  private static final String	__WL_textBlock10 =
  "\n\n\n\n";
  private static final byte[] __WL_textBlock10Bytes;
  
  private static final String	__WL_textBlock11 =
  "\n";
  private static final byte[] __WL_textBlock11Bytes;
  
  private static final String	__WL_textBlock12 =
  "\n";
  private static final byte[] __WL_textBlock12Bytes;
  
  private static final String	__WL_textBlock13 =
  "\n";
  private static final byte[] __WL_textBlock13Bytes;
  
  private static final String	__WL_textBlock14 =
  "\n";
  private static final byte[] __WL_textBlock14Bytes;
  
  private static final String	__WL_textBlock15 =
  "\n";
  private static final byte[] __WL_textBlock15Bytes;
  
  private static final String	__WL_textBlock16 =
  "\n";
  private static final byte[] __WL_textBlock16Bytes;
  
  private static final String	__WL_textBlock17 =
  "\n";
  private static final byte[] __WL_textBlock17Bytes;
  
  private static final String	__WL_textBlock18 =
  "\n";
  private static final byte[] __WL_textBlock18Bytes;
  
  private static final String	__WL_textBlock19 =
  "\n\n";
  private static final byte[] __WL_textBlock19Bytes;
  
  private static final String	__WL_textBlock20 =
  "\n\n";
  private static final byte[] __WL_textBlock20Bytes;
  
  private static final String	__WL_textBlock21 =
  "\n\n\n";
  private static final byte[] __WL_textBlock21Bytes;
  
  /**
   * Opens the html tag but leaves it unclosed, so _jspService can insert the dir="RTL" attribute
   * from the next block before writing the closing ">" block.
   */
  private static final String	__WL_textBlock22 =
  "\n<html ";
  private static final byte[] __WL_textBlock22Bytes;
  
  private static final String	__WL_textBlock23 =
  " dir=\"RTL\" ";
  private static final byte[] __WL_textBlock23Bytes;
  
  private static final String	__WL_textBlock24 =
  ">\n";
  private static final byte[] __WL_textBlock24Bytes;
  
  private static final String	__WL_textBlock25 =
  "\n";
  private static final byte[] __WL_textBlock25Bytes;
  
  private static final String	__WL_textBlock26 =
  "\n";
  private static final byte[] __WL_textBlock26Bytes;
  
  private static final String	__WL_textBlock27 =
  "\n\n";
  private static final byte[] __WL_textBlock27Bytes;
  
  private static final String	__WL_textBlock28 =
  "\n";
  private static final byte[] __WL_textBlock28Bytes;
  
  /**
   * Loads the shared include script, then opens a second html tag that is again left unclosed for
   * the optional dir attribute written by the next block.
   */
  private static final String	__WL_textBlock29 =
  "\n<!--i18n_begin by jdoe, 2004-07-17 -->\n" +
  "\n" +
  " <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n" +
  "<!--i18n_end                            -->\n" +
  "<html ";
  private static final byte[] __WL_textBlock29Bytes;
  
  private static final String	__WL_textBlock30 =
  " dir=\"RTL\" ";
  private static final byte[] __WL_textBlock30Bytes;
  
  private static final String	__WL_textBlock31 =
  ">\n" +
  "<head>\n" +
  "<title>Trigo</title>\n";
  private static final byte[] __WL_textBlock31Bytes;
  
  private static final String	__WL_textBlock32 =
  "\n" +
  "<script src=\"/js/tools.js\"></script>\n";
  private static final byte[] __WL_textBlock32Bytes;
  
  private static final String	__WL_textBlock33 =
  "\n";
  private static final byte[] __WL_textBlock33Bytes;
  
  /**
   * Ends the head and leaves the body's bgcolor attribute value open; _jspService prints the
   * look's main cell background colour between this block and the next.
   */
  private static final String	__WL_textBlock34 =
  "\n" +
  "</head>\n" +
  "<body bgcolor=\"";
  private static final byte[] __WL_textBlock34Bytes;
  
  /**
   * check_list_dist_form walks every form element named cb_dist that is checked. It splits each
   * value at the first '|' into id and name, joins ids with commas and joins names wrapped in
   * single quotes. Example: checked values "G5|East" and "9|Feed" give res_ids "G5,9" and
   * res_names "'East','Feed'". The block stops inside a quoted JavaScript string that _jspService
   * fills with the localized "all" text.
   */
  private static final String	__WL_textBlock35 =
  "\">\n" +
  "<script language='JavaScript'>\n" +
  "\n" +
  "function isHere() {\n" +
  "    if (opener == null || opener.closed)\n" +
  "        return false;\n" +
  "    return true;\n" +
  "}\n" +
  "\n" +
  "function check_list_dist_form() {\n" +
  "    var f = document.list_dist_form;\n" +
  "    var res_ids = \"\";\n" +
  "    var res_names = \"\";\n" +
  "    var first = true;\n" +
  "\n" +
  "    var lst = f.elements;\n" +
  "    for (var i=0; i<lst.length; i++) {\n" +
  "        if ((lst[i].name == 'cb_dist') && (lst[i].checked)) {\n" +
  "            var both = lst[i].value;\n" +
  "            var posPipe = both.indexOf('|');\n" +
  "            var id = both.substring(0, posPipe);\n" +
  "            var name = both.substring(posPipe+1, both.length);\n" +
  "            if (!first) {\n" +
  "                res_ids += \",\";\n" +
  "                res_names += \",\";\n" +
  "            }\n" +
  "            res_ids += \"\" + id + \"\";\n" +
  "            res_names += \"'\" + name + \"'\";\n" +
  "            first = false;\n" +
  "        }\n" +
  "    }\n" +
  "    if (f.cb_dist_master.checked)\n" +
  "        res_names = '";
  private static final byte[] __WL_textBlock35Bytes;
  
  /**
   * Closes that string, passes both lists to returnToParent and returns false so the browser never
   * posts the form. returnToParent alerts when the opener window is gone, and the alert text is
   * left open for a localized message.
   */
  private static final String	__WL_textBlock36 =
  "';\n" +
  "    returnToParent(res_ids, res_names);\n" +
  "    return false;\n" +
  "}\n" +
  "\n" +
  "function returnToParent(res_ids, res_names) {\n" +
  "    if (!isHere())\n" +
  "        alert(\"";
  private static final byte[] __WL_textBlock36Bytes;
  
  /**
   * After the alert text, returnToParent calls opener.postRes otherwise. checkAll copies the
   * master box's checked state onto every cb_dist box, and the form's onsubmit runs
   * check_list_dist_form.
   */
  private static final String	__WL_textBlock37 =
  "\");\n" +
  "    else\n" +
  "        opener.postRes(res_ids, res_names);\n" +
  "}\n" +
  "\n" +
  "function checkAll() {\n" +
  "    var f = document.list_dist_form;\n" +
  "    var u = f.elements;\n" +
  "    for (var i=0; i<u.length; i++) {\n" +
  "        if (u[i].name == 'cb_dist')\n" +
  "            u[i].checked = f.cb_dist_master.checked;\n" +
  "    }\n" +
  "}\n" +
  "\n" +
  "</script>\n" +
  "\n" +
  "<form method=post name=list_dist_form onsubmit='return check_list_dist_form()'>\n";
  private static final byte[] __WL_textBlock37Bytes;
  
  /**
   * Master checkbox: ticking it drives checkAll, and at submit time it replaces the name list with
   * the localized "all" text while res_ids still holds the ticked ids.
   */
  private static final String	__WL_textBlock38 =
  "\n" +
  "<input type=checkbox name=cb_dist_master onclick='checkAll()'>";
  private static final byte[] __WL_textBlock38Bytes;
  
  private static final String	__WL_textBlock39 =
  "<br><br>\n" +
  "\n" +
  "    ";
  private static final byte[] __WL_textBlock39Bytes;
  
  private static final String	__WL_textBlock40 =
  "\n" +
  "\n" +
  "<br>\n";
  private static final byte[] __WL_textBlock40Bytes;
  
  private static final String	__WL_textBlock41 =
  "\n";
  private static final byte[] __WL_textBlock41Bytes;
  
  private static final String	__WL_textBlock42 =
  "\n" +
  "</form>\n" +
  "</body>\n";
  private static final byte[] __WL_textBlock42Bytes;
  
  private static final String	__WL_textBlock43 =
  "\n";
  private static final byte[] __WL_textBlock43Bytes;
  
  private static final String	__WL_textBlock44 =
  "\n";
  private static final byte[] __WL_textBlock44Bytes;
  
  private static final String	__WL_textBlock45 =
  "\n";
  private static final byte[] __WL_textBlock45Bytes;
  
  private static final String	__WL_textBlock46 =
  "\n";
  private static final byte[] __WL_textBlock46Bytes;
  
  private static final String	__WL_textBlock47 =
  "\n";
  private static final byte[] __WL_textBlock47Bytes;
  
  private static final String	__WL_textBlock48 =
  "\n";
  private static final byte[] __WL_textBlock48Bytes;
  
  private static final String	__WL_textBlock49 =
  "\n";
  private static final byte[] __WL_textBlock49Bytes;
  
  private static final String	__WL_textBlock50 =
  "\n";
  private static final byte[] __WL_textBlock50Bytes;
  
  private static final String	__WL_textBlock51 =
  "\n";
  private static final byte[] __WL_textBlock51Bytes;
  
  private static final String	__WL_textBlock52 =
  "\n\n";
  private static final byte[] __WL_textBlock52Bytes;
  
  private static final String	__WL_textBlock53 =
  "\n";
  private static final byte[] __WL_textBlock53Bytes;
  
  private static final String	__WL_textBlock54 =
  "\n";
  private static final byte[] __WL_textBlock54Bytes;
  
  private static final String	__WL_textBlock55 =
  "\n";
  private static final byte[] __WL_textBlock55Bytes;
  
  /**
   * Closing html tag, written only when the request is not forwarded at the end of _jspService.
   */
  private static final String	__WL_textBlock56 =
  "\n</html>\n";
  private static final byte[] __WL_textBlock56Bytes;
  
  /**
   * Starts true and is cleared by the static initializer if any block fails to encode; once false,
   * __WL_writeText always prints text instead of writing pre-encoded bytes.
   */
  private static boolean encodedBytesOk = true;
  
  /**
   * Writes pre-encoded bytes only when every block encoded and the response charset is one whose
   * bytes match that encoding. This path casts out to ByteWriter, so it needs the container's
   * writer type. Otherwise it prints the text and lets the writer encode it for the actual
   * charset.
   */
  private static void	__WL_writeText(
    javax.servlet.ServletResponse res,
    javax.servlet.jsp.JspWriter out,	
    String txt,
    byte[] con	)
	throws java.io.IOException
	{	
    if(encodedBytesOk && !hasEncodingChanged(res)){
      ByteWriter writer = (ByteWriter) out;
      writer.write(con, txt);	
    } else {
      out.print(txt);
    }
	}
  
  
  /**
   * Returns false for "ISO-8859-1", "Cp1252", "ISO8859_1" or "ASCII", and true for anything else,
   * null included, because each test calls equals on the constant. Example: a response set to
   * "UTF-8" returns true, so __WL_writeText prints characters rather than Latin-1 bytes.
   */
  static private boolean hasEncodingChanged(javax.servlet.ServletResponse res){
    String ce = res.getCharacterEncoding();
    if("ISO-8859-1".equals(ce)
    || "Cp1252".equals(ce)
    || "ISO8859_1".equals(ce)
    || "ASCII".equals(ce))
      return false;
    else  if("ISO8859_1".equals(ce)) {
      return false;
    } else 
      return true;
  }
  
  /**
   * Replaces &, <, >, " and ' with entities and copies every other character; null gives null.
   * Example: "A&B's" becomes "A&amp;B&#39;s". Escaping the apostrophe keeps a name from ending the
   * single-quoted value='...' attribute. The browser decodes the entities back, so the client
   * script still receives the original name.
   */
  private static String escapeHtml(String s) {
    if (s == null)
      return null;
    // Sized for the input length; the buffer grows on its own when entities lengthen the text.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  
  
  
  static {
    // One variable is reused for every block. If a block fails to encode, its array keeps the
    // previous block's bytes, but encodedBytesOk is then false, so no byte array is written.
    byte[] bytes = null;
    try{
      bytes = __WL_textBlock0.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock0Bytes = bytes;
    try{
      bytes = __WL_textBlock1.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock1Bytes = bytes;
    try{
      bytes = __WL_textBlock2.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock2Bytes = bytes;
    try{
      bytes = __WL_textBlock3.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock3Bytes = bytes;
    try{
      bytes = __WL_textBlock4.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock4Bytes = bytes;
    try{
      bytes = __WL_textBlock5.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock5Bytes = bytes;
    try{
      bytes = __WL_textBlock6.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock6Bytes = bytes;
    try{
      bytes = __WL_textBlock7.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock7Bytes = bytes;
    try{
      bytes = __WL_textBlock8.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock8Bytes = bytes;
    try{
      bytes = __WL_textBlock9.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock9Bytes = bytes;
    try{
      bytes = __WL_textBlock10.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock10Bytes = bytes;
    try{
      bytes = __WL_textBlock11.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock11Bytes = bytes;
    try{
      bytes = __WL_textBlock12.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock12Bytes = bytes;
    try{
      bytes = __WL_textBlock13.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock13Bytes = bytes;
    try{
      bytes = __WL_textBlock14.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock14Bytes = bytes;
    try{
      bytes = __WL_textBlock15.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock15Bytes = bytes;
    try{
      bytes = __WL_textBlock16.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock16Bytes = bytes;
    try{
      bytes = __WL_textBlock17.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock17Bytes = bytes;
    try{
      bytes = __WL_textBlock18.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock18Bytes = bytes;
    try{
      bytes = __WL_textBlock19.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock19Bytes = bytes;
    try{
      bytes = __WL_textBlock20.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock20Bytes = bytes;
    try{
      bytes = __WL_textBlock21.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock21Bytes = bytes;
    try{
      bytes = __WL_textBlock22.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock22Bytes = bytes;
    try{
      bytes = __WL_textBlock23.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock23Bytes = bytes;
    try{
      bytes = __WL_textBlock24.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock24Bytes = bytes;
    try{
      bytes = __WL_textBlock25.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock25Bytes = bytes;
    try{
      bytes = __WL_textBlock26.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock26Bytes = bytes;
    try{
      bytes = __WL_textBlock27.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock27Bytes = bytes;
    try{
      bytes = __WL_textBlock28.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock28Bytes = bytes;
    try{
      bytes = __WL_textBlock29.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock29Bytes = bytes;
    try{
      bytes = __WL_textBlock30.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock30Bytes = bytes;
    try{
      bytes = __WL_textBlock31.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock31Bytes = bytes;
    try{
      bytes = __WL_textBlock32.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock32Bytes = bytes;
    try{
      bytes = __WL_textBlock33.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock33Bytes = bytes;
    try{
      bytes = __WL_textBlock34.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock34Bytes = bytes;
    try{
      bytes = __WL_textBlock35.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock35Bytes = bytes;
    try{
      bytes = __WL_textBlock36.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock36Bytes = bytes;
    try{
      bytes = __WL_textBlock37.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock37Bytes = bytes;
    try{
      bytes = __WL_textBlock38.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock38Bytes = bytes;
    try{
      bytes = __WL_textBlock39.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock39Bytes = bytes;
    try{
      bytes = __WL_textBlock40.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock40Bytes = bytes;
    try{
      bytes = __WL_textBlock41.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock41Bytes = bytes;
    try{
      bytes = __WL_textBlock42.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock42Bytes = bytes;
    try{
      bytes = __WL_textBlock43.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock43Bytes = bytes;
    try{
      bytes = __WL_textBlock44.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock44Bytes = bytes;
    try{
      bytes = __WL_textBlock45.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock45Bytes = bytes;
    try{
      bytes = __WL_textBlock46.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock46Bytes = bytes;
    try{
      bytes = __WL_textBlock47.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock47Bytes = bytes;
    try{
      bytes = __WL_textBlock48.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock48Bytes = bytes;
    try{
      bytes = __WL_textBlock49.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock49Bytes = bytes;
    try{
      bytes = __WL_textBlock50.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock50Bytes = bytes;
    try{
      bytes = __WL_textBlock51.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock51Bytes = bytes;
    try{
      bytes = __WL_textBlock52.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock52Bytes = bytes;
    try{
      bytes = __WL_textBlock53.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock53Bytes = bytes;
    try{
      bytes = __WL_textBlock54.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock54Bytes = bytes;
    try{
      bytes = __WL_textBlock55.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock55Bytes = bytes;
    try{
      bytes = __WL_textBlock56.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException ue){
      encodedBytesOk = false;
    }
    __WL_textBlock56Bytes = bytes;
  }
  
  
  public void _jspService(HttpServletRequest request, HttpServletResponse  response) 
	throws java.io.IOException, javax.servlet.ServletException
  {
    
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    // Buffered (8192 chars) with auto-flush and session support. The buffer is what lets the
    // out.clear() calls before each forward discard text already written, as long as it has not
    // yet been flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter __out = out;
    // Creates a session when none exists, so the context lookup below always has a session to read
    // and lock.
    HttpSession session = request.getSession(true);
    
try {
  __WL_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", __WL_textBlock0Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock1Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock2Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock3Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock4Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock5Bytes);
    __WL_writeText(response, out, "\n\n", __WL_textBlock6Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock7Bytes);
    __WL_writeText(response, out, "\n\n", __WL_textBlock8Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock9Bytes);
    __WL_writeText(response, out, "\n\n\n\n", __WL_textBlock10Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock11Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock12Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock13Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock14Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock15Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock16Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock17Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock18Bytes);
    // Blank lines between includes; each literal matches its numbered text block.
    __WL_writeText(response, out, "\n\n", __WL_textBlock19Bytes);
    
    // Never cache content by default!
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    
    // Response headers are set before this point, so later writes cannot change them.
    __WL_writeText(response, out, "\n\n", __WL_textBlock20Bytes);
    __WL_writeText(response, out, "\n\n\n", __WL_textBlock21Bytes);
    
    // Trigo: AustinContext
    // performance: we make the check for session to avoid synchronize in most cases
    AustinContext ctx = (AustinContext)session.getAttribute("ctx");
    if(ctx == null) {
      synchronized(session){              
        // Second read under the session lock: without it, two concurrent first requests in one
        // session could each create a context and one would overwrite the other.
        ctx = (AustinContext)session.getAttribute("ctx");
        if(ctx == null){     
          ctx = new AustinContext();
          
          session.setAttribute("ctx", ctx);            
        }
      }
    }

    __WL_writeText(response, out, "\n<html ", __WL_textBlock22Bytes);
    // Adds dir="RTL" to the first html tag for right-to-left locales; the same check is repeated
    // for the second html tag.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale() ))
    {
      __WL_writeText(response, out, " dir=\"RTL\" ", __WL_textBlock23Bytes);
    }
    __WL_writeText(response, out, ">\n", __WL_textBlock24Bytes);

    // errorPage becomes 1 only on the no-privilege forward; the finally block shows the profile
    // popup only while it is still 0.
    boolean accessDenied=false;
    int errorPage = 0;        
      
    //Pass request to a wrapper
    request = new FuzaoRequest(request);
 
    // The context is re-initialized from the request only when trigo_login survives checkString as
    // non-null.
    String trigoLogin = StringUtils.checkString((String)request.getParameter("trigo_login"),null);
    
    if(null != trigoLogin){        
      ctx.initializeContextFromRequest(request);        
    }    
    
    //  First check if context has (re)set valid flag
    if (!ctx.getSecurityContext().isValid()) {     
      
      //Remebers the page the authentication request came from, so that we can come
      //back to it, later
      boolean enter_login = false;
      // The return URL is kept only on the secure invoker page or on an explicit login request.
      // Example: URI "/p.jsp" with query "a=1" gives "/p.jsp?a=1". Otherwise null is stored,
      // clearing any earlier forward URL.
      if(ResourceList.PAGE_OBJ_SECURE_INVOKER==subMenu){
          enter_login = true;
      }else if(null!=trigoLogin){
          enter_login = true;
      }
      
      String uri = null;
      if(enter_login){
        uri = (String)request.getRequestURI()+"?"+(String)request.getQueryString();
      }  
        
      ctx.getGUIContext().setJSPForwardURL(uri);
      __WL_writeText(response, out, "\n", __WL_textBlock25Bytes);

      // Discards the text already buffered so the login page starts clean. The return comes before
      // the inner try, so no thread registration, performance logging or database cleanup runs on
      // this path.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
       return;
    }

    try {
        // Paired with FuzaoThread.unregisterThread() in the finally block below, which runs on
        // every exit from this try.
        FuzaoThread.registerJSP(ctx.getPageURL(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION));            

        // The log is reset first so earlier requests' entries are not counted; end() in the
        // finally block uses the same "Page::" label.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION));
        
        // For some pages we short circuit authorization
        //  ...check for object authorization
         if(ResourceList.PAGE_OBJ_NO_PRIVILEGE==ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION || 
           ResourceList.PAGE_OBJ_SIGN_OUT == ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION ||
           ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION)+"__view")) ||
           ResourceList.PAGE_OBJ_ADM_EFF_COMPANY == ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION ||
           ResourceList.PAGE_OBJ_RENDERER == ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION ||
           ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP == ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION ||
           ResourceList.PAGE_OBJ_SIGN_OUT == ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION ) {
          // Reached when any test above holds. All of them except hasAccess compare this page's
          // constant with fixed page constants, so in practice the result rests on the "<page
          // id>__view" action. For example, page id "P" checks action "P__view".
          accessDenied= false;
        } else {
          //this is the path without permissions
          accessDenied= true;
        }

        //  ...check for austin-only
        if (ctx.getPageAustinOnlyFlag(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION) && (!ctx.isAustin())){
            //this is the path without permissions
            accessDenied= true;
        }

        // If this was a security exception setup the error/redirect page
         if ((accessDenied) && (!ctx.getPageId(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION).startsWith("HELP_"))){
            //this will cause the context to think it is not valid
            ctx.setValid(false);
            // Reached after a failed access check or an austin-only check when the page id does
            // not start with "HELP_". setValid(false) sends the next request through the login
            // branch. The return still runs the finally block but skips the forward check after
            // it.
            errorPage = 1;
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
            return;
         }
         // Records this page as the current sub menu in the GUI context before any page body is
         // written.
         ctx.getGUIContext().setCurrentSubMenu(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION);
        
        
         ctx.getCompanyId();
    
  
    // From here on the page body is written; any error below is handled by the catch block, which
    // redirects to the error page.
    __WL_writeText(response, out, "\n\n", __WL_textBlock27Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock28Bytes);
    __WL_writeText(response, out, "\n<!--i18n_begin by jdoe, 2004-07-17 -->\n\n <script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<!--i18n_end                            -->\n<html ", __WL_textBlock29Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale() ))
    {
      __WL_writeText(response, out, " dir=\"RTL\" ", __WL_textBlock30Bytes);
    }
    __WL_writeText(response, out, ">\n<head>\n<title>Trigo</title>\n", __WL_textBlock31Bytes);
    // Head font, stylesheet and application font are printed between the head and body blocks, in
    // that order.
    out.print(UtilBean.getHeadFont());
    __WL_writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n", __WL_textBlock32Bytes);
    out.print(ctx.getGUIContext().getLook().getStyleSheet() );
    __WL_writeText(response, out, "\n", __WL_textBlock33Bytes);
    out.print(UtilBean.getAppFont(ctx) );
    __WL_writeText(response, out, "\n</head>\n<body bgcolor=\"", __WL_textBlock34Bytes);
    // Fills the open bgcolor attribute left by block 34.
    out.print(ctx.getGUIContext().getLook().getMainCellBackGround());
    __WL_writeText(response, out, "\">\n<script language='JavaScript'>\n\nfunction isHere() {\n    if (opener == null || opener.closed)\n        return false;\n    return true;\n}\n\nfunction check_list_dist_form() {\n    var f = document.list_dist_form;\n    var res_ids = \"\";\n    var res_names = \"\";\n    var first = true;\n\n    var lst = f.elements;\n    for (var i=0; i<lst.length; i++) {\n        if ((lst[i].name == 'cb_dist') && (lst[i].checked)) {\n            var both = lst[i].value;\n            var posPipe = both.indexOf('|');\n            var id = both.substring(0, posPipe);\n            var name = both.substring(posPipe+1, both.length);\n            if (!first) {\n                res_ids += \",\";\n                res_names += \",\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"'\" + name + \"'\";\n            first = false;\n        }\n    }\n    if (f.cb_dist_master.checked)\n        res_names = '", __WL_textBlock35Bytes);
    // Printed inside a single-quoted JavaScript string; the submit script assigns it to res_names
    // when the master box is ticked.
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_ALL).toString());
    __WL_writeText(response, out, "';\n    returnToParent(res_ids, res_names);\n    return false;\n}\n\nfunction returnToParent(res_ids, res_names) {\n    if (!isHere())\n        alert(\"", __WL_textBlock36Bytes);
    // Printed inside the double-quoted alert shown when the opener window has closed.
    out.print(ctx.getMessage(ResourceList.SEARCH_ERROR_SOURCE_WINDOW_CLOSED).toString());
    __WL_writeText(response, out, "\");\n    else\n        opener.postRes(res_ids, res_names);\n}\n\nfunction checkAll() {\n    var f = document.list_dist_form;\n    var u = f.elements;\n    for (var i=0; i<u.length; i++) {\n        if (u[i].name == 'cb_dist')\n            u[i].checked = f.cb_dist_master.checked;\n    }\n}\n\n</script>\n\n<form method=post name=list_dist_form onsubmit='return check_list_dist_form()'>\n", __WL_textBlock37Bytes);
    // startParagraph here and endParagraph after the submit button bracket the whole list and the
    // button.
    out.print(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION,ctx.getMessage(ResourceList.SEARCH_INFO_SELECT_DISTRIBUTION).toString(),-1));
    __WL_writeText(response, out, "\n<input type=checkbox name=cb_dist_master onclick='checkAll()'>", __WL_textBlock38Bytes);
    out.print(ctx.getMessage(ResourceList.SEARCH_INFO_ALL).toString());
    // Groups are listed first, then single distributions; both use the checkbox name cb_dist so
    // the script reads them in page order.
    __WL_writeText(response, out, "<br><br>\n\n    ", __WL_textBlock39Bytes);
    //////////////////////////////////////////////////////////////////////////////
        // List of Distributions and Distribution Groups
        DistributionGroup[] distGroups = DistributionGroup.getByCompany(ctx);
          // Group values carry a "G" before the id so the receiver can tell group ids from
          // distribution ids. Example: group 5 named "East" gives value "G5|East". A null array
          // prints no groups.
          if (distGroups != null){
              for (int i = 0;  i < distGroups.length; i++){
                  DistributionGroup current = distGroups[i];
                  out.println("<input type=checkbox name=cb_dist value='G" + current.getDistributionGroupId() + "|" + escapeHtml(current.getDistributionGroupName()) + "'>" +
                          "<img src='/images/newlook/distribution_group_icon.gif' border=0 align=center>" +
                          "<b>" + escapeHtml(current.getDistributionGroupName()) + "</b><br>");
              }
          }
        // Distributions are read for the security context's effective company id. Their values
        // have no prefix, e.g. "9|Feed". The script splits at the first '|', so names may contain
        // '|' but ids may not.
        Distribution[] distList = Distribution.getByCompany(ctx, ctx.getSecurityContext().getEffCmpId());
        if (distList != null){
          for (int i = 0;  i < distList.length; i++){
            Distribution current = distList[i];
            
            // Distributions whose type equals INCOMING_FTP_ENUM.db are left out of the list.
            if(!current.getDistributionType().equals(LocModeEnum.INCOMING_FTP_ENUM.db))
            out.println("<input type=checkbox name=cb_dist value='" + current.getDistributionId() + "|" + escapeHtml(current.getDistributionName()) + "'>" +
                "<img src='/images/newlook/distribution_single_icon.gif' border=0 align=center> " + escapeHtml(current.getDistributionName()) + "<br>");

          }
        }
    __WL_writeText(response, out, "\n\n<br>\n", __WL_textBlock40Bytes);
    // The form's onsubmit handler returns false, so a browser submit event runs the script and
    // never posts the form.
    out.print(UtilBean.getSubmitButton(ctx,
                ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
            "list_dist_form",true,null));
    __WL_writeText(response, out, "\n", __WL_textBlock41Bytes);
    out.print(ctx.getGUIContext().getLook().endParagraph());
    __WL_writeText(response, out, "\n</form>\n</body>\n", __WL_textBlock42Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock43Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock44Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock45Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock46Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock47Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock48Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock49Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock50Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock51Bytes);
    __WL_writeText(response, out, "\n\n", __WL_textBlock52Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock53Bytes);
    
    } catch (Throwable t) {
      
      // The user's locale setting becomes the locale parameter of the static error page URL; the
      // script targets top.document so the whole window set leaves the page.
      String resultVal = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      
      String error = "<script language=\"JavaScript\">\n" +
                       "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + resultVal + "\"\n" +
                       "</script>\n";
      
      try {
        // Very default is set up in case some other bad error occurs in rendering the error messages
        // for which we only have the exception now
          if(!(t instanceof AustinException))
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
          // Only when the configuration value exception_visible is exactly "true" and
          // ctx.isAustin() holds is the redirect replaced by the stack trace shown through
          // showError. Failures here are swallowed.
          if ("true".equals( Configuration.getValue("exception_visible", "") ) && ctx.isAustin())
          {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                t.printStackTrace(pw);
                error = UtilBean.showError(ctx,cw.toString());
                pw.close();
          }
      } catch (Throwable e) {
      } finally {
          // Runs whether or not building the stack trace view failed, so the client always gets
          // either the redirect script or the error view.
          out.println(error);
      }
      
    } finally {
        // Do all the clean up and Perf logging still left to do
        try {
          // Page database work is cleaned up before the performance log is closed. The log is then
          // written in a fresh transaction, so its commit or rollback is separate from the page's.
          // dump() returns the profile id used in the popup link.
          ctx.getDBContext().cleanUp();
          ctx.getPerfLog().end("Page::" + ctx.getPageURL(ResourceList.PAGE_OBJ_SELECT_DISTRIBUTION));
          // Start a new transaction for the log data
          ctx.getDBContext().useTransaction();
          int profileId = ctx.getPerfLog().dump();
                  
          try {
            // Needs PERF_POPUP in the session and no no-privilege forward. Example: profile 42
            // links to the profile analysis page with "?profile_id=42".
            if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && (errorPage == 0)) {
              String url = Tools.getURL(ctx, 
                ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                + "?profile_id=" + profileId;
              url = UtilBean.getSubmitButtonJS(ctx, "<b><u> " 
                + "Page Profile" + " </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
              out.println(UtilBean.showResult(ctx, "Profile info for " 
                + profileId + " ready at " + url));
            }
          } catch (Throwable t2) {
            // A popup failure is only logged, so the commit of the performance data below still
            // runs.
            Logger.getLogger("jsp.footer").error("Could not display popup", t2);
          }

          // Commit the performance data
          ctx.getDBContext().commit();

        } catch (Throwable t2) {
          // Any failure while closing or committing the performance log rolls back its
          // transaction; the finally block cleans up the database context in every case.
          ctx.getDBContext().rollback();
          t2.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", t2);
        } finally {
          // some cleanup
          ctx.getDBContext().cleanUp();
        }
        
        // Ends the registration made by FuzaoThread.registerJSP at the start of the inner try.
        FuzaoThread.unregisterThread();
    } // try

      
      // Forward to the page set during processing, with its parameters
      if (null!=ctx  && null!=ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){
          // Parameters are joined with '?' before the first and '&' before each later one, in
          // HashMap iteration order. Example: a=1 and b=2 give "?a=1&b=2" or "?b=2&a=1".
          StringBuffer paramBuff = new StringBuffer("");
          HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();
          if (null != paramMap && paramMap.size() > 0){
              
              Set set = paramMap.entrySet();
              Iterator iter = set.iterator();
              Map.Entry entry = null;
              String key = null;
              String value = null;
              int s = 0;
              while(iter.hasNext()){
                entry = (Map.Entry) iter.next();
                key = (String)entry.getKey(); 
                value = (String)entry.getValue();
                
                if(s == 0){
                  paramBuff.append("?"+key+"="+value+"");
                }else{
                  paramBuff.append("&"+key+"="+value+"");
                }
                s++;    
              }   
          }           
          
          // The parameter string's UTF-8 bytes are read back as ISO-8859-1 characters. ASCII text
          // is unchanged, while each non-ASCII character becomes one character per UTF-8 byte;
          // "é", for example, becomes two characters.
          String ff = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(paramBuff.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
          
          // Clearing the stored URL makes the forward happen once; a later request will not repeat
          // it.
          ctx.getGUIContext().setJSPForwardURL(null);
          out.clear();
          pageContext.forward(ff);                
          return;
      }           
    

    // Trailing text and the closing html tag are written only when no forward took place above.
    __WL_writeText(response, out, "\n", __WL_textBlock54Bytes);
    __WL_writeText(response, out, "\n", __WL_textBlock55Bytes);
    __WL_writeText(response, out, "\n</html>\n", __WL_textBlock56Bytes);
  } catch (Throwable __e) {
    // Pops any nested body writers back to the page's own writer before handing the exception to
    // the page context.
    for ( ; out != null && out != __out; out = pageContext.popBody());
    ((PageContextImpl)pageContext).handlePageException(__e); 
  }

}

}
