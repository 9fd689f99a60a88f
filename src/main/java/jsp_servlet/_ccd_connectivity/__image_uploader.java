/*
 * Renders an image-upload popup page and handles its own form posts. Each request first ensures
 * the session has a context, then forwards to the login page if security is invalid or to the
 * no-privilege page if view access is denied. Otherwise it takes either a URL (downloaded only
 * when the name ends in .jpg or .gif) or a multipart file and moves the result into a directory
 * under the company's supplier base. It then writes the form back, along with JavaScript that
 * copies the uploaded name into a field of the opener window. Fixed page text is pre-encoded once
 * into static byte arrays and written through _writeText, with dynamic values printed between the
 * blocks. A finally block closes the performance log and commits or rolls back the database
 * context, after which a pending forward may replace the page.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.MultipartRequest;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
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
 * Implements StaleIndicator so the container can ask whether the page source or either of its two
 * includes has changed since the recorded times.
 */
public final class __image_uploader extends JspBase implements StaleIndicator {

/**
 * Asks the servlet context, which must implement StaleChecker or the cast throws, about three
 * resources in turn and returns true at the first stale one. It returns false only when none is
 * stale.
 */
public boolean _isStale() {
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();

    if (sci.isResourceStale("/ccd_connectivity/image_uploader.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    return false;
}

/**
 * Static twin of _isStale that takes the checker directly, so staleness can be tested without an
 * instance. Its resource list must stay identical to the one in _isStale.
 */
public static boolean _staticIsStale(StaleChecker sci) {
    if (sci.isResourceStale("/ccd_connectivity/image_uploader.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    return false;
}

    /**
     * subMenu - page object this JSP renders.
     */
    static int subMenu = ResourceList.PAGE_OBJ_IMAGE_UPLOADER;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/image_uploader.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

 /**
  * We expect this byte encoding to be the default.
  * If it is, the pre-encoded text blocks are written as bytes.
  */
  private static boolean encodedBytesOk = true;

  /**
   * Charset used by _getBytes to pre-encode every text block, and also accepted by
   * _hasEncodingChanged as an unchanged encoding.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * First block written on every request: an HTML comment header followed by CRLF.
   */
  private static final String  text0 = "<!-- {COPYRIGHT-TOP} -\n" +
                                       "- Licensed Materials - Property of Example Corp.\n" +
                                       "- 5724-I68\n" +
                                       "-\n" +
                                       "- (C) Copyright Example Corp. 2000, 2006\n" +
                                       "-\n" +
                                       "- US Government Users Restricted Rights - Use, duplication, or\n" +
                                       "- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
                                       "- {COPYRIGHT-END} -->\n" +
                                       "\r\n" +
                                       "";
  /**
   * Each textN string is paired with textNBytes, which is encoded at class initialisation. Static
   * initialisers run in textual order, so encodedBytesOk (declared above) is already true here,
   * and a failed encoding sets it false for good. If the flag were declared below these fields,
   * its initialiser would reset it to true.
   */
  private static final byte[]  text0Bytes = _getBytes( text0 );
  private static final String  text1 = "\n";
  private static final byte[]  text1Bytes = _getBytes( text1 );
  private static final String  text2 = "\n";
  private static final byte[]  text2Bytes = _getBytes( text2 );
  private static final String  text3 = "\n";
  private static final byte[]  text3Bytes = _getBytes( text3 );
  private static final String  text4 = "\n";
  private static final byte[]  text4Bytes = _getBytes( text4 );
  private static final String  text5 = "\n\n";
  private static final byte[]  text5Bytes = _getBytes( text5 );
  private static final String  text6 = "\n";
  private static final byte[]  text6Bytes = _getBytes( text6 );
  private static final String  text7 = "\n";
  private static final byte[]  text7Bytes = _getBytes( text7 );
  private static final String  text8 = "\n";
  private static final byte[]  text8Bytes = _getBytes( text8 );
  private static final String  text9 = "\n\n\n";
  private static final byte[]  text9Bytes = _getBytes( text9 );
  private static final String  text10 = "\n\n";
  private static final byte[]  text10Bytes = _getBytes( text10 );
  private static final String  text11 = "\n";
  private static final byte[]  text11Bytes = _getBytes( text11 );
  private static final String  text12 = "\n\n\n\n";
  private static final byte[]  text12Bytes = _getBytes( text12 );
  private static final String  text13 = "\n";
  private static final byte[]  text13Bytes = _getBytes( text13 );
  private static final String  text14 = "\n";
  private static final byte[]  text14Bytes = _getBytes( text14 );
  private static final String  text15 = "\n";
  private static final byte[]  text15Bytes = _getBytes( text15 );
  private static final String  text16 = "\n";
  private static final byte[]  text16Bytes = _getBytes( text16 );
  private static final String  text17 = "\n";
  private static final byte[]  text17Bytes = _getBytes( text17 );
  private static final String  text18 = "\n";
  private static final byte[]  text18Bytes = _getBytes( text18 );
  private static final String  text19 = "\n";
  private static final byte[]  text19Bytes = _getBytes( text19 );
  private static final String  text20 = "\n";
  private static final byte[]  text20Bytes = _getBytes( text20 );
  private static final String  text21 = "\n\n";
  private static final byte[]  text21Bytes = _getBytes( text21 );
  private static final String  text22 = "\n\n";
  private static final byte[]  text22Bytes = _getBytes( text22 );
  private static final String  text23 = "\n\n\n";
  private static final byte[]  text23Bytes = _getBytes( text23 );
  /**
   * text24, the optional text25 and text26 form the opening html tag. The dir="RTL" attribute is
   * added only for bidirectional locales.
   */
  private static final String  text24 = "\n<html ";
  private static final byte[]  text24Bytes = _getBytes( text24 );
  private static final String  text25 = " dir=\"RTL\" ";
  private static final byte[]  text25Bytes = _getBytes( text25 );
  private static final String  text26 = ">\n";
  private static final byte[]  text26Bytes = _getBytes( text26 );
  private static final String  text27 = "\n";
  private static final byte[]  text27Bytes = _getBytes( text27 );
  private static final String  text28 = "\n";
  private static final byte[]  text28Bytes = _getBytes( text28 );
  private static final String  text29 = "\n\n";
  private static final byte[]  text29Bytes = _getBytes( text29 );
  private static final String  text30 = "\n";
  private static final byte[]  text30Bytes = _getBytes( text30 );
  /**
   * Opens a second html tag after the tools script include. As with text24, text32 is inserted
   * only for bidirectional locales, and text33 then closes the tag and starts the head.
   */
  private static final String  text31 = "\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n" +
           "\n" +
           "<html ";
  private static final byte[]  text31Bytes = _getBytes( text31 );
  private static final String  text32 = " dir=\"RTL\" ";
  private static final byte[]  text32Bytes = _getBytes( text32 );
  private static final String  text33 = ">\n" +
           "<head>\n" +
           "<title>Trigo</title>\n" +
           "";
  private static final byte[]  text33Bytes = _getBytes( text33 );
  private static final String  text34 = "\n" +
           "<script src=\"/js/tools.js\"></script>\n" +
           "";
  private static final byte[]  text34Bytes = _getBytes( text34 );
  private static final String  text35 = "\n";
  private static final byte[]  text35Bytes = _getBytes( text35 );
  /**
   * Ends in an open bgcolor attribute. The main cell background printed next becomes its value,
   * and text37 closes the quote and the body tag.
   */
  private static final String  text36 = "\n" +
           "</head>\n" +
           "<body bgcolor=\"";
  private static final byte[]  text36Bytes = _getBytes( text36 );
  private static final String  text37 = "\">\n" +
           "\n";
  private static final byte[]  text37Bytes = _getBytes( text37 );
  /**
   * Client script. check_upload_file_form copies the chosen path into localFile and the checked
   * radio into upload_type. For a file upload it submits only when the path has ":\" at index 1 (a
   * drive letter) or starts with "\"; otherwise it alerts and resets the form. The alert text is
   * printed between this block and text39.
   */
  private static final String  text38 = "\n" +
           "\n" +
           "<script language='JavaScript'>\n" +
           "\n" +
           "function isHere()\n" +
           "{\n" +
           "    if (opener == null || opener.closed)\n" +
           "    {\n" +
           "        return false;\n" +
           "    }\n" +
           "    return true;\n" +
           "}\n" +
           "\n" +
           "function check_upload_file_form()\n" +
           "{\n" +
           "    var f = document.upload_file_form;\n" +
           "    f.localFile.value = f.file.value;\n" +
           "    var sel_radio = get_selected_radio(f.radio_type_id);\n" +
           "    f.upload_type.value = sel_radio.value;\n" +
           "    var ffile = f.file.value;\n" +
           "    if (f.upload_type.value == \"file\")\n" +
           "    {\n" +
           "        if ((ffile.indexOf(\":\\\\\") == 1) | (ffile.indexOf(\"\\\\\") == 0))\n" +
           "        {\n" +
           "            f.submit();\n" +
           "            return true;\n" +
           "        }\n" +
           "        else\n" +
           "        {\n" +
           "            alert(\"";
  private static final byte[]  text38Bytes = _getBytes( text38 );
  /**
   * returnToParent alerts if the opener is gone. Otherwise it runs the statement printed after
   * this block (possibly empty), which writes image_name into the opener's field, and then closes
   * the popup.
   */
  private static final String  text39 = "\");   \n" +
           "            f.reset();\n" +
           "        }\n" +
           "    }\n" +
           "    else\n" +
           "    {\n" +
           "        f.submit();\n" +
           "        return true;\n" +
           "    }\n" +
           "}\n" +
           "\n" +
           "function returnToParent(image_name)\n" +
           "{\n" +
           "    if (!isHere())\n" +
           "    {\n" +
           "        alert(\"Source window closed. Operation canceled\");\n" +
           "    }\n" +
           "    else\n" +
           "    {\n" +
           "        ";
  private static final byte[]  text39Bytes = _getBytes( text39 );
  /**
   * returnValueToParent passes the last uploaded image name, which is printed JS-escaped between
   * this block and text41.
   */
  private static final String  text40 = "\n" +
           "        self.close();\n" +
           "    }\n" +
           "}\n" +
           "\n" +
           "function returnValueToParent()\n" +
           "{\n" +
           "    returnToParent(\"";
  private static final byte[]  text40Bytes = _getBytes( text40 );
  private static final String  text41 = "\");\n" +
           "    return false;\n" +
           "}\n" +
           "\n" +
           "</script>\n" +
           "\n";
  private static final byte[]  text41Bytes = _getBytes( text41 );
  /**
   * The form posts back to this page as multipart/form-data. Its fields therefore arrive in the
   * multipart body rather than as ordinary parameters, which is why the service falls back to
   * MultipartRequest for every field.
   */
  private static final String  text42 = "\n" +
           "\n" +
           "<form method=post name=\"upload_file_form\" action=\"";
  private static final byte[]  text42Bytes = _getBytes( text42 );
  private static final String  text43 = "\" enctype='multipart/form-data'>\n" +
           "\n" +
           "   <table border=0>\n" +
           "      <tr>\n" +
           "         <td colspan=2><b>";
  private static final byte[]  text43Bytes = _getBytes( text43 );
  /**
   * The printed value is either "checked" or nothing, choosing which upload radio starts selected.
   */
  private static final String  text44 = "</b></td>\n" +
           "      </tr>\n" +
           "      <tr>\n" +
           "         <td><input type=radio name=radio_type_id ";
  private static final byte[]  text44Bytes = _getBytes( text44 );
  private static final String  text45 = " value='url'>\n" +
           "             <b>";
  private static final byte[]  text45Bytes = _getBytes( text45 );
  private static final String  text46 = "</b> </td><td><input type=text size=60 name=url value=\"";
  private static final byte[]  text46Bytes = _getBytes( text46 );
  private static final String  text47 = "\">\n" +
           "         </td>\n" +
           "      </tr>\n" +
           "      <tr>\n" +
           "         <td><input id='radio_local_file' type=radio name=radio_type_id ";
  private static final byte[]  text47Bytes = _getBytes( text47 );
  private static final String  text48 = " value='file'>\n" +
           "             <b>";
  private static final byte[]  text48Bytes = _getBytes( text48 );
  /**
   * Hidden fields: doit is fixed to 'upload', and upload_type is left blank for the script to
   * fill. The values printed into localFile, form_element_handle, subdir and file_type sit inside
   * single quotes, so the service replaces ' with &#x27; before printing them.
   */
  private static final String  text49 = "</b> </td><td><input type=file size=60 name=file onclick='document.getElementById(\"radio_local_file\").checked=true; return true'>\n" +
           "         </td>\n" +
           "      </tr>\n" +
           "   </table>\n" +
           "   <input type=hidden name=doit value='upload'>\n" +
           "   <input type=hidden name=upload_type value=''>\n" +
           "   <input type=hidden name=localFile value='";
  private static final byte[]  text49Bytes = _getBytes( text49 );
  private static final String  text50 = "'>\n" +
           "   <input type=hidden name=form_element_handle value='";
  private static final byte[]  text50Bytes = _getBytes( text50 );
  private static final String  text51 = "'>\n" +
           "   <input type=hidden name=subdir value='";
  private static final byte[]  text51Bytes = _getBytes( text51 );
  private static final String  text52 = "'>\n" +
           "   <input type=hidden name=file_type value='";
  private static final byte[]  text52Bytes = _getBytes( text52 );
  private static final String  text53 = "'>\n" +
           "   ";
  private static final byte[]  text53Bytes = _getBytes( text53 );
  private static final String  text54 = "\n" +
           "\n" +
           "</form>\n" +
           "\n";
  private static final byte[]  text54Bytes = _getBytes( text54 );
  private static final String  text55 = "\n" +
           "\n";
  private static final byte[]  text55Bytes = _getBytes( text55 );
  private static final String  text56 = "\n" +
           "\n";
  private static final byte[]  text56Bytes = _getBytes( text56 );
  private static final String  text57 = "\n" +
           "\n";
  private static final byte[]  text57Bytes = _getBytes( text57 );
  private static final String  text58 = "\n" +
           "\n" +
           "</body>\n";
  private static final byte[]  text58Bytes = _getBytes( text58 );
  private static final String  text59 = "\n";
  private static final byte[]  text59Bytes = _getBytes( text59 );
  private static final String  text60 = "\n";
  private static final byte[]  text60Bytes = _getBytes( text60 );
  private static final String  text61 = "\n";
  private static final byte[]  text61Bytes = _getBytes( text61 );
  private static final String  text62 = "\n";
  private static final byte[]  text62Bytes = _getBytes( text62 );
  private static final String  text63 = "\n";
  private static final byte[]  text63Bytes = _getBytes( text63 );
  private static final String  text64 = "\n";
  private static final byte[]  text64Bytes = _getBytes( text64 );
  private static final String  text65 = "\n";
  private static final byte[]  text65Bytes = _getBytes( text65 );
  private static final String  text66 = "\n";
  private static final byte[]  text66Bytes = _getBytes( text66 );
  private static final String  text67 = "\n";
  private static final byte[]  text67Bytes = _getBytes( text67 );
  private static final String  text68 = "\n\n";
  private static final byte[]  text68Bytes = _getBytes( text68 );
  private static final String  text69 = "\n";
  private static final byte[]  text69Bytes = _getBytes( text69 );
  private static final String  text70 = "\n";
  private static final byte[]  text70Bytes = _getBytes( text70 );
  private static final String  text71 = "\n";
  private static final byte[]  text71Bytes = _getBytes( text71 );
  /**
   * Last block of the page, closing the html element.
   */
  private static final String  text72 = "\n</html>\n\n";
  private static final byte[]  text72Bytes = _getBytes( text72 );

    /**
    * Writes the pre-encoded bytes when possible, the text otherwise.
    */
private static void
_writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes)
 throws IOException
{
    // The fast path writes raw bytes only when every block encoded successfully and the response
    // still uses a Latin-1 style encoding. It relies on the page writer being a ByteWriter.
    // Otherwise the string is printed and encoded by the writer itself.
    if(encodedBytesOk && ! _hasEncodingChanged(response))
        ((ByteWriter) out).write(textBytes, text);
    else
        out.print(text);
}

/**
 * This function checks to see if the user has requested a
 * non-standard encoding.  If so, then the process of converting
 * text to a byte array must be done on the fly.
 */

private static boolean _hasEncodingChanged(ServletResponse response)
{
    // Returns false only for four known Latin-1 aliases or originalEncoding. Example: "Cp1252"
    // gives false, while "UTF-8" gives true. A null encoding matches none of them, so it is
    // treated as changed and text is printed instead of bytes.
    String encoding = response.getCharacterEncoding();

    // is it the default?
    if("ISO-8859-1".equals(encoding)                // preferred
    || "Cp1252".equals(encoding)                    // Windows equivalent
    || "ISO8859_1".equals(encoding)                 // Sun equivalent
    || "ASCII".equals(encoding)                     // Older ASCII
    ) return false;

    // the original encoding is still in use
    else if (originalEncoding.equals(encoding))
        return false;

    // Otherwise the other encoding is "other"
    else return true;
}

/**
* Encodes a text block; marks byte writing as unusable if the encoding is missing.
*/
private static byte[]
_getBytes(String text)
{
    // ISO8859_1 is a standard Java charset, so the catch is reached only on a runtime that lacks
    // it; it then disables the byte path by clearing encodedBytesOk.
    try {
        return text.getBytes(originalEncoding);
    }
    catch(UnsupportedEncodingException ueex) {
        encodedBytesOk = false;
        return null;
    }
}

/**
 * Single entry point per request. It writes the header blocks, resolves the session context,
 * checks login and page access, handles any upload, renders the form and buttons, finalises the
 * performance and database work, and finally honours any pending forward.
 */
public void _jspService(HttpServletRequest request,
                        HttpServletResponse response)
	throws IOException, ServletException {
	JspFactory _jspxFactory    = JspFactory.getDefaultFactory();
	// Page context with no error page, a session, an 8192-character buffer and auto-flush. The
	// buffer lets headers be set after the first text blocks and lets out.clear() discard output
	// before a forward; clear fails if output was already flushed.
	PageContext pageContext    = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	JspWriter out              = pageContext.getOut();
	// Remembers the top-level writer so the outer catch can pop any nested body writers back to
	// it.
	JspWriter _jspx_out        = out;
	HttpSession session        = request.getSession(true);

    try {
      // These blocks are only newlines and the header comment. They stay in the uncommitted
      // buffer, so the HTML response headers set after them still take effect.
      _writeText(response, out, text0, text0Bytes);
      _writeText(response, out, text1, text1Bytes);
      _writeText(response, out, text2, text2Bytes);
      _writeText(response, out, text3, text3Bytes);
      _writeText(response, out, text4, text4Bytes);
      _writeText(response, out, text5, text5Bytes);
      _writeText(response, out, text6, text6Bytes);
      _writeText(response, out, text7, text7Bytes);
      _writeText(response, out, text8, text8Bytes);
      _writeText(response, out, text9, text9Bytes);
      _writeText(response, out, text10, text10Bytes);
      _writeText(response, out, text11, text11Bytes);
      _writeText(response, out, text12, text12Bytes);
      _writeText(response, out, text13, text13Bytes);
      _writeText(response, out, text14, text14Bytes);
      _writeText(response, out, text15, text15Bytes);
      _writeText(response, out, text16, text16Bytes);
      _writeText(response, out, text17, text17Bytes);
      _writeText(response, out, text18, text18Bytes);
      _writeText(response, out, text19, text19Bytes);
      _writeText(response, out, text20, text20Bytes);
      _writeText(response, out, text21, text21Bytes);

    // ensure we generate HTML
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, text22, text22Bytes);
      _writeText(response, out, text23, text23Bytes);

    // Double-checked lookup of the session context under the session lock, so two concurrent first
    // requests on one session do not each create a context. The second read inside the lock sees a
    // context stored by the other request.
    AustinContext context = (AustinContext) session.getAttribute("ctx");
    if (context == null)
    {
      synchronized (session)
      {
        context = (AustinContext) session.getAttribute("ctx");
        if (context == null)
        {
          context = new AustinContext();
          session.setAttribute("ctx", context);
        }
      }
    }

      _writeText(response, out, text24, text24Bytes);
      if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
        { _writeText(response, out, text25, text25Bytes); }
      _writeText(response, out, text26, text26Bytes);

    // From here on all parameter reads go through the FuzaoRequest wrapper.
    request = new FuzaoRequest(request);

    // Never reassigned in the code shown, so the profile popup in the finally block depends only
    // on the PERF_POPUP session entry.
    boolean validatePage = true;

    // A non-empty trigo_login parameter marks a login attempt, and its request values are loaded
    // into the context before the validity check.
    String logIn = StringUtils.checkString(request.getParameter("trigo_login"), null);
    if (null != logIn)
    {
        // Force populate context if login is active
        context.initializeContextFromRequest(request);
    }

    // An invalid security context sends the user to the login page. This return happens before the
    // inner try, so the perf log, thread registration and database finalisation below are never
    // reached on this path.
    if (!context.getSecurityContext().isValid())
    {
        String jspForwardURL = null;
        // A return URL is kept only for the secure-invoker page or when a login was attempted.
        // Example: URI "/p.jsp" with query "a=1" gives "/p.jsp?a=1". Otherwise null is stored, so
        // login does not come back here.
        if ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == logIn))
        {
          jspForwardURL = null;
        }
        else
        {
          jspForwardURL = new StringBuffer().append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
        }
        context.getGUIContext().setJSPForwardURL(jspForwardURL);
          _writeText(response, out, text27, text27Bytes);

      // Clearing the buffer drops the HTML written so far, so only the login page reaches the
      // browser.
      out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    }

    try
    {
      // Register thread for monitoring
      FuzaoThread.registerJSP(context.getPageURL(subMenu));

      // Resets and starts the page timer. The finally block ends it with the same "Page::" label
      // and dumps it to get a profile id.
      context.getPerfLog().reset();
      context.getPerfLog().begin("Page::"+context.getPageURL(subMenu));

      // True only when the page's "<pageId>__view" action is denied and subMenu is none of the
      // exempt page objects listed.
      boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                     (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                     !context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view")) &&
                     (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                     (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                     (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                     (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

            // Blocks pages flagged Austin-only for contexts where isAustin() is false.
            boolean austinOnly = context.getPageAustinOnlyFlag(subMenu) && !context.isAustin();

        // Pages whose id begins with "HELP_" skip both checks. This return is inside the inner
        // try, so the finally block still commits and unregisters, but the pending-forward check
        // after it is skipped.
        if ((noAccess || austinOnly) && context.getPageId(subMenu).indexOf("HELP_") != 0)
        {
          context.setValid(false); // Failure - you do not have permission to use this page
          out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
          return;
        }

      context.getGUIContext().setCurrentSubMenu(subMenu);

      context.getCompanyId();

          _writeText(response, out, text29, text29Bytes);
        _writeText(response, out, text30, text30Bytes);
        _writeText(response, out, text31, text31Bytes);

         if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
            { _writeText(response, out, text32, text32Bytes); }
         _writeText(response, out, text33, text33Bytes);
         // Dynamic head and body values fill the gaps between text33 and text37: head font,
         // stylesheet, application font and the body background colour.
         out.print( String.valueOf( UtilBean.getHeadFont()) );
        _writeText(response, out, text34, text34Bytes);
         out.print( String.valueOf( context.getGUIContext().getLook().getStyleSheet()) );
        _writeText(response, out, text35, text35Bytes);
         out.print( String.valueOf( UtilBean.getAppFont(context)) );
        _writeText(response, out, text36, text36Bytes);
         out.print( String.valueOf( context.getGUIContext().getLook().getMainCellBackGround()) );
        _writeText(response, out, text37, text37Bytes);

    // The effective content type comes from whichever of the header and getContentType() is
    // present. When both are present the longer string wins, and ties pick getContentType(). With
    // neither, contentType stays null and no multipart parsing happens.
    String contentType = null;
    String requestHeader = request.getHeader("Content-Type");
    String requestContentType = request.getContentType();

        if ((requestHeader == null) && (requestContentType != null))
        {
            contentType = requestContentType;
        }
        else if ((requestContentType == null) && (requestHeader != null))
        {
            contentType = requestHeader;
        }
        else if ((requestHeader != null) && (requestContentType != null))
        {
             contentType = (requestHeader.length() > requestContentType.length()) ? requestHeader : requestContentType;
        }

          // Collects the populate and close buttons, printed near the end of the page.
          ButtonList buttons     = new ButtonList();

       // Stays null unless the request is multipart. The file branch dereferences it only after
       // repeating the same multipart check.
       MultipartRequest multi = null;
       String imageName = "";

       // First read from ordinary parameters, with missing ones becoming "". For multipart posts
       // these are normally empty and are filled from the multipart body below.
       String localFile = StringUtils.checkString(request.getParameter("localFile"),"");
       String url = StringUtils.checkString(request.getParameter("url"),"");
       String uploadType = StringUtils.checkString(request.getParameter("upload_type"),"");
       String doit = StringUtils.checkString(request.getParameter("doit"),"");
       String subdir = StringUtils.checkString(request.getParameter("subdir"), "");
       String filetype = StringUtils.checkString(request.getParameter("file_type"),"");

       // upload to the supplier root directory of the current company
       int targetCompanyId = context.getCompanyId();

       // Used both as the multipart save directory and as a plain string prefix for download temp
       // files. It is concatenated directly with a file name, so the configured value needs a
       // trailing separator.
       String url_temp_files = Configuration.getValue("tmp_dir");

       // Name of the opener-window form element that receives the uploaded image name; an empty
       // value means the opener is not updated.
       String formElementHandle = StringUtils.checkString(request.getParameter("form_element_handle"), "");
       String uplPath = null;

           try
           {
     boolean imgUploaded = false;
     if(contentType != null && contentType.toLowerCase().startsWith("multipart/form-data"))
     {
         // Parses the multipart body into the temp directory. Each field below is taken from it
         // only when still empty, so a value from the query string takes precedence.
         multi = new MultipartRequest(request, context, url_temp_files, true);

       if(localFile.equals(""))
       {
           localFile = StringUtils.checkString(multi.getParameter("localFile"), "");
       }

       if(url.equals(""))
       {
           url = StringUtils.checkString(multi.getParameter("url"), "");
       }

       if (uploadType.equals(""))
       {
           uploadType = StringUtils.checkString(multi.getParameter("upload_type"), "");
       }

       if (doit.equals(""))
       {
           doit = StringUtils.checkString(multi.getParameter("doit"), "");
       }

       if (formElementHandle.equals(""))
       {
           formElementHandle = StringUtils.checkString(multi.getParameter("form_element_handle"), "");
       }

       if (subdir.equals(""))
       {
           subdir = StringUtils.checkString(multi.getParameter("subdir"), "");
       }
       if (filetype.equals(""))
       {
           filetype = StringUtils.checkString(multi.getParameter("file_type"), "");
       }
     }

     // Any other doit value, including empty, skips all upload work and just renders the form.
     if (doit.equals("upload") )
     {

        // Generic failure text. Each failing branch below replaces it with a more specific
        // message, which is then followed by the try-again text.
        String errorMessage = context.getMessage(ResourceList.FILE_INFO_ERROR_WITH_UPLOAD).toString();
        if (uploadType.equals("url"))
        {
                 if (url != null && !url.equals(""))
                 {
                         // The image name is the last path segment of the URL, which is also the
                         // name the file is stored under.
                         imageName = StringUtils.getNameFromPath(url);
                         if(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://"))
                         {
                                 try
                                 {
                                         // Checks the last four characters case-insensitively.
                                         // Example: "pic.JPG" passes, while "pic.jpeg" gives
                                         // "jpeg" and fails. A name shorter than four characters
                                         // throws and is reported as an invalid URL by the catch
                                         // below.
                                         String  ext = imageName.substring(imageName.length()-4);
                                         if (ext.equalsIgnoreCase(".JPG") || ext.equalsIgnoreCase(".GIF"))
                                         {
                                             // Picks a free temp path from a "${n}" pattern under
                                             // tmp_dir; the download is written there before being
                                             // moved.
                                             uplPath = FileUtils.getUniqueFileName(context,url_temp_files+"image_file_${n}.tmp");
                                             // Any failure here, from a malformed URL to a read
                                             // error, is reported as an invalid URL, and nothing
                                             // is moved.
                                             FileUtils.downloadFile(new URL(url),uplPath);

                                             imgUploaded = true;
                                         }
                                         else
                                         {
                                             imgUploaded = false;
                                             errorMessage = context.getMessage(ResourceList.FILE_INFO_UNSUPPORTED_IMAGE_TYPE_SPECIFIED_IN_URL);
                                         }
                                 }
                                 catch(Exception e)
                                 {
                                         imgUploaded = false;
                                         errorMessage = context.getMessage(ResourceList.FILE_INFO_INVALID_URL).toString();
                                 }
                         }
                         else
                         {
                                 imgUploaded = false;
                                 errorMessage = context.getMessage(ResourceList.FILE_INFO_UNSUPPORTED_URL_PROVIDED);
                         }
                 }
                 else
                 {
                     imgUploaded = false;
                     errorMessage = context.getMessage(ResourceList.FILE_INFO_EMPTY_URL).toString();
                     }
          }
          else
          {
             if(uploadType.equals("file"))
             {
                 if(contentType != null && contentType.toLowerCase().startsWith("multipart/form-data"))
                 {
                     // Only the first file name from the enumeration is used, since the form sends
                     // one file field.
                     String mName = (String)multi.getFileNames().nextElement();

                     if (mName != null && !mName.equals(""))
                     {
                         imageName =  multi.getDisplayFileName(mName);
                         if ((imageName != null) && ("".equals(imageName) == false))
                         {

                             // When getFile returns null, imgUploaded stays false and the generic
                             // upload error is shown.
                             if(multi.getFile(mName) != null)
                             {
                                    File file = multi.getFile(mName);
                                    long lenFile = file.length();
                                    // A zero-length upload is reported as a nonexistent local
                                    // file, since a browser may send an empty part for a bad path.
                                    if (lenFile == 0)
                                    {
                                        imgUploaded = false;
                                        errorMessage = context.getMessage(ResourceList.FILE_INFO_LOCAL_FILE_NOT_EXIST).toString();
                                    }
                                    else
                                    {
                                        imgUploaded = true;
                                        uplPath = file.getPath();
                                    }
                             }

                         }
                         else
                         {
                             imgUploaded = false;
                             errorMessage = context.getMessage(ResourceList.FILE_INFO_EMPTY_FILENAME).toString();
                         }
                     }

                 }


             }
          }

          // Runs only after a successful download or upload. It moves the temp file into the
          // company's supplier directory under its display name.
          if (imgUploaded && uplPath != null)
          {
              if (filetype.equals("image") && imageName != null)
              {
              }
              // Drops one trailing slash. Example: "logos/" becomes "logos" before the directory
              // is resolved.
              if (!subdir.equals(""))
              {
                  if (subdir.endsWith("/"))
                    subdir = subdir.substring(0, subdir.length()-1);
              }
              String img_dir = FileUtils.getDirOffSupplierBase(context,targetCompanyId, subdir);

              // When allow_multiple_files_with_same_name is "true", each upload gets a new
              // directory named by the current millisecond time. Files with the same name then do
              // not overwrite one another.
              boolean allowMultipleFiles = Configuration.getValue("allow_multiple_files_with_same_name","false").equals("true");
              long pathName = 0;
              if(allowMultipleFiles)
              {
                  // store the file in its own timestamp directory
                  pathName = System.currentTimeMillis();
                  img_dir += pathName+"/";
                  new File(img_dir).mkdir();
              }
              File inputFile = new File(uplPath);
              // The stored file name is URL-encoded while imageName stays raw. Example: "my
              // pic.jpg" is stored as "my+pic.jpg" but reported as "my pic.jpg".
              File outputFile = new File(img_dir + URLEncoder.encode(imageName,"UTF8"));
              imgUploaded = inputFile.renameTo(outputFile);
              if(allowMultipleFiles)
              {
                  // The name reported to the user and to the opener includes the timestamp
                  // directory. Example: "12345/pic.jpg".
                  imageName = pathName+"/"+imageName;
              }
              if (!imgUploaded)
              {
                  // renameTo can fail, for example across file systems, so a copy-based move is
                  // tried. Any positive result counts as success.
                  imgUploaded = FileUtils.moveFile(inputFile.getPath(), outputFile.getPath()) > 0;
              }

          }
          if (imgUploaded)
          {
              // Reports success with the final imageName, including the timestamp prefix when one
              // was added.
              out.println(UtilBean.showResult(context, context.getMessage(ResourceList.FILE_INFO_IMAGE_UPLOADED, new Object[]{imageName})));
          }
          else
          {
              out.println(UtilBean.showResult(context, errorMessage + context.getMessage(ResourceList.FILE_INFO_TRY_AGAIN).toString()));

          }
     }
  }
        catch (AustinException aex)
        {
          out.println(UtilBean.showResult(context, context.getMessage(ResourceList.FILE_INFO_ERROR_WITH_UPLOAD).toString()));
        }
         catch (Throwable e)
        {
          throw e;
        }

        _writeText(response, out, text38, text38Bytes);
         // Fills the alert() in check_upload_file_form. Both messages are joined and then
         // JS-escaped because they sit inside a double-quoted string.
         out.print( String.valueOf( StringUtils.escapeForJS(new StringBuffer()
              .append(context.getJavaScriptMessage(ResourceList.FILE_INFO_LOCAL_FILE_NOT_EXIST))
              .append(context.getJavaScriptMessage(ResourceList.FILE_INFO_TRY_AGAIN)).toString())) );
        _writeText(response, out, text39, text39Bytes);
         // With a handle, the code sets opener.<handle>.value when image_name is non-empty and
         // then fires onchange on that element. With no handle nothing is emitted, so
         // returnToParent just closes the popup.
         out.print( String.valueOf( !"".equals(formElementHandle) ? "if (image_name != '') opener." + formElementHandle + ".value = image_name; opener." + formElementHandle + ".fireEvent(\"onchange\");" : "") );
        _writeText(response, out, text40, text40Bytes);
         // Empty when nothing was uploaded, so the populate button then passes "" and the opener
         // field is left alone.
         out.print( String.valueOf( StringUtils.escapeForJS(StringUtils.checkString(imageName, ""))) );
        _writeText(response, out, text41, text41Bytes);
         out.print( String.valueOf( context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.WIDGETS_INFO_UPLOAD_IMAGE).toString(), -1)) );
        _writeText(response, out, text42, text42Bytes);
         out.print( String.valueOf( Tools.getURL(context, subMenu)) );
        _writeText(response, out, text43, text43Bytes);
         out.print( String.valueOf( context.getMessage(ResourceList.WIDGETS_INFO_SELECT_UPLOAD_METHOD).toString()) );
        _writeText(response, out, text44, text44Bytes);
         // The URL radio is checked by default, when no upload type was posted, as well as when
         // the URL method was last used.
         out.print( String.valueOf( uploadType.equals("url") || uploadType.equals("") ? "checked" : "") );
        _writeText(response, out, text45, text45Bytes);
         out.print( String.valueOf( context.getMessage(ResourceList.DISTRIBUTION_INFO_URL).toString()) );
        _writeText(response, out, text46, text46Bytes);
         // Re-fills the URL box with the last value, HTML-escaped because it sits inside a
         // double-quoted attribute.
         out.print( String.valueOf( StringUtils.escapeForHTML(url)) );
        _writeText(response, out, text47, text47Bytes);
         out.print( String.valueOf( uploadType.equals("file") ? "checked" : "") );
        _writeText(response, out, text48, text48Bytes);
         out.print( String.valueOf( context.getMessage(ResourceList.WIDGETS_INFO_LOCALE_FILE).toString()) );
        _writeText(response, out, text49, text49Bytes);
         // Hidden values are echoed back so that the next post keeps the same handle, subdirectory
         // and file type. Single quotes become &#x27; so a value cannot close its quoted
         // attribute.
         out.print( String.valueOf( StringUtils.replaceString(localFile, "'", "&#x27;")) );
        _writeText(response, out, text50, text50Bytes);
         out.print( String.valueOf( StringUtils.replaceString(formElementHandle, "'", "&#x27;")) );
        _writeText(response, out, text51, text51Bytes);
         out.print( String.valueOf( StringUtils.replaceString(subdir, "'", "&#x27;")) );
        _writeText(response, out, text52, text52Bytes);
         out.print( String.valueOf( StringUtils.replaceString(filetype, "'", "&#x27;")) );
        _writeText(response, out, text53, text53Bytes);
         // The onclick runs check_upload_file_form and returns false, so the script rather than
         // the button decides whether to submit.
         out.print( String.valueOf( UtilBean.getSubmitButtonJS(context, context.getMap(ResourceList.CATALOG_MAP_UPLOAD), "onclick='check_upload_file_form(); return false'", true)) );
        _writeText(response, out, text54, text54Bytes);
         out.print( String.valueOf( context.getGUIContext().getLook().endParagraph()) );
        _writeText(response, out, text55, text55Bytes);

        // Populate button: sends the last uploaded image name to the opener and closes the popup.
        buttons.addButton(UtilBean.getSubmitButtonJS(context,
            context.getMap(ResourceList.CATALOG_MAP_POPULATE_VALUE),
            context.getMessage(ResourceList.WIDGETS_INFO_POPULATE_THE_LAST_IMAGE_UPLOADED).toString(),
            "onClick='returnValueToParent()'", true, null));

        // Close button: passes "" so the opener's field is not touched before the popup closes.
        buttons.addButton(UtilBean.getSubmitButtonJS(context,
            context.getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW),
            context.getMessage(ResourceList.WIDGETS_INFO_CLOSE_WITHOUT_POPULATING_PARENT_WINDOW).toString(),
			"onClick='returnToParent(\"\");return false;'", true, null));

      _writeText(response, out, text56, text56Bytes);
     	// The scroller is built from the same ButtonList that is printed again after text57.
     	out.println(context.getGUIContext().getLook().getScroller(subMenu, buttons));
      _writeText(response, out, text57, text57Bytes);
         out.print( String.valueOf(buttons) );
        _writeText(response, out, text58, text58Bytes);

      _writeText(response, out, text59, text59Bytes);
      _writeText(response, out, text60, text60Bytes);
      _writeText(response, out, text61, text61Bytes);
      _writeText(response, out, text62, text62Bytes);
      _writeText(response, out, text63, text63Bytes);
      _writeText(response, out, text64, text64Bytes);
      _writeText(response, out, text65, text65Bytes);
      _writeText(response, out, text66, text66Bytes);
      _writeText(response, out, text67, text67Bytes);
      _writeText(response, out, text68, text68Bytes);
      _writeText(response, out, text69, text69Bytes);
    }
    catch (Throwable e)
    {
        // Runs for any failure in the page body. The default output is a script that sends the top
        // window to the static error page, with the user's locale setting as a query parameter.
        String localeString = StringUtils.checkString(context.getSecurityContext()
                .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        String errorScript = new StringBuffer()
                .append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
                .append(Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=")
                .append(localeString).append("\"\n").append("</script>\n").toString();
        try
        {
            if (!(e instanceof AustinException))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }
            // The stack trace is shown in place of the redirect only when exception_visible is
            // "true" and the context reports isAustin().
            if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin())
            {
                CharArrayWriter stackTrace = new CharArrayWriter(1000);
                PrintWriter stackWriter = new PrintWriter(stackTrace);
                e.printStackTrace(stackWriter);
                errorScript = UtilBean.showError(context, stackTrace.toString());
                stackWriter.close();
            }
        }
        catch (Throwable ignored)
        {
            // the error output below is written regardless
        }
        finally
        {
            // Always prints errorScript, even if logging or building the trace failed; in that
            // case the redirect script is printed.
            out.println(errorScript);
        }
    }
    finally
    {
        // Order matters here: clean up, stop the timer, switch to transactional mode, dump the
        // profile, optionally show it, then commit. Any failure rolls back instead, and cleanUp
        // runs again in every case.
        try
        {
            context.getDBContext().cleanUp();
            context.getPerfLog().end("Page::" + context.getPageURL(subMenu));
            context.getDBContext().useTransaction();
            int profileId = context.getPerfLog().dump();
            try
            {
                // Shows a link to the profile analysis page for the dumped profile id when the
                // PERF_POPUP session entry is set. A failure here is only logged and does not stop
                // the commit.
                if (context.getSessionContext().getFromSession("PERF_POPUP") != null && validatePage)
                {
                    String profileURL = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                    String profileButton = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>",
                            "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"", false, null);
                    out.println(UtilBean.showResult(context, "Profile info for " + profileId + " ready at " + profileButton));
                }
            }
            catch (Throwable e)
            {
                Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }
            context.getDBContext().commit();
        }
        catch (Throwable e)
        {
            context.getDBContext().rollback();
            e.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", e);
        }
        finally
        {
            context.getDBContext().cleanUp();
        }
        FuzaoThread.unregisterThread();
    }

		    // A forward requested through the GUI context replaces the page. Its parameters are
		    // appended in the map's iteration order, such as "?a=1&b=2", with names and values
		    // added exactly as stored.
		    if((null != context) && (null != context.getGUIContext()) && (context.getGUIContext().isJSPForwardSet()))
		    {
		    StringBuffer forwardParamSting = new StringBuffer("");
		    HashMap jspForwardParam = context.getGUIContext().getJSPForwardParams();
		    if((null != jspForwardParam) && (jspForwardParam.size() > 0))
		    {
		        int index = 0;
		        Set whoIsInthere = jspForwardParam.entrySet();
		        for(Iterator plateIterator = whoIsInthere.iterator(); plateIterator.hasNext(); index++)
		        {
		            Map.Entry mapentry = (Map.Entry) plateIterator.next();
		            String myparamName = (String) mapentry.getKey();
		            String myparamValue = (String) mapentry.getValue();
		            if(index == 0)
		            {
		                forwardParamSting.append(new StringBuffer().append("?").append(myparamName).append("=").append(myparamValue).append("").toString());
		            } else
		            {
		                forwardParamSting.append(new StringBuffer().append("&").append(myparamName).append("=").append(myparamValue).append("").toString());
		            }
		        }

		    }

		        // The query's UTF-8 bytes are re-read as ISO8859-1, so each byte becomes one
		        // character. For example "é" becomes two characters. The forward URL is then
		        // cleared so a later request does not repeat it.
		        String myURL = new StringBuffer().append(context.getGUIContext().getJSPForwardURL()).append(new String(forwardParamSting.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
		        context.getGUIContext().setJSPForwardURL(null);
		        out.clear(); pageContext.forward(myURL);
		        return;
		    }

      // Closing blocks. They are written only when no pending forward took over the response.
      _writeText(response, out, text70, text70Bytes);
      _writeText(response, out, text71, text71Bytes);
      _writeText(response, out, text72, text72Bytes);

} catch (Throwable e) {
// Unwinds any nested body writers back to the page writer, so the container's exception handling
// writes to the right stream.
if (out != null && out != _jspx_out) {
    do {
        out = pageContext.popBody();
    } while (out != null && out != _jspx_out);
}
     ((PageContextImpl) pageContext).handlePageException(e);
}
}
}
