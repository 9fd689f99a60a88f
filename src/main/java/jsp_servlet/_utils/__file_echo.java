/*
 * Saves the body of a request to a new file and answers with only blank lines. The body is read
 * line by line and written under Const.TOP, the "supplier_base_dir" configuration value and
 * "file_echo/"; an empty body writes nothing. Static blocks are pre-encoded in ISO8859_1 and sent
 * through _writeText. An exception while saving is printed and swallowed, so the response still
 * completes.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.util.AustinReader;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;

import java.io.File;
import java.util.Date;

public final class __file_echo extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public boolean	_isStale() {
    weblogic.servlet.jsp.StaleChecker	checker =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    String[] __depends = {};
    long[] __lastModifiedTimes = {};
    if (checker.isResourceStale("/utils/file_echo.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  public static boolean	_staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    String[] __depends = {};
    long[] __lastModifiedTimes = {};
    if (checker.isResourceStale("/utils/file_echo.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Static blocks are pre-encoded in this Latin-1 charset.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  
  private static void _writeText(javax.servlet.ServletResponse response, 
    javax.servlet.jsp.JspWriter writer, String text, byte[] bytes)
    throws java.io.IOException {

    if  (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
        return;
    }
    writer.print(text);
  }

  /**
   * The Latin-1 and ASCII family names listed here, and the original name, count as unchanged. Any
   * other value, including null, forces the print path.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse r) {
    String curEnc = r.getCharacterEncoding();
    if ("ISO-8859-1".equals(curEnc) || "Cp1252".equals(curEnc) ||
        "ISO8859_1".equals(curEnc) || "ASCII".equals(curEnc)) {
        return false;
    }
    if (_WL_ORIGINAL_ENCODING.equals(curEnc)) {
        return false;
    }
    return true;
  }

  private static byte[] _getBytes(String text) {
    try {
        return text.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (java.io.UnsupportedEncodingException e) {
        _WL_ENCODED_BYTES_OK = false;
        return null;
    }
  }
  
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of IBM\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright IBM Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"+
"- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);
  private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
  private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
  private static final String _wl_block3 ="\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
  private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
  private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
  private static final String _wl_block6 ="\n\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
  private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
  private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
  private static final String _wl_block9 ="\n\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
  private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);


  public void _jspService(javax.servlet.http.HttpServletRequest request, 
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // No content type is set here, so the response charset is whatever the container chooses, and
    // that decides whether the byte path applies.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jspx_out = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      _writeText(response, out,_wl_block0,_wl_block0Bytes);
_writeText(response, out,_wl_block1,_wl_block1Bytes);
_writeText(response, out,_wl_block2,_wl_block2Bytes);
      _writeText(response, out,_wl_block3,_wl_block3Bytes);
      _writeText(response, out,_wl_block4,_wl_block4Bytes);
      _writeText(response, out,_wl_block5,_wl_block5Bytes);
      _writeText(response, out,_wl_block6,_wl_block6Bytes);
      _writeText(response, out,_wl_block7,_wl_block7Bytes);
      _writeText(response, out,_wl_block8,_wl_block8Bytes);
      _writeText(response, out,_wl_block9,_wl_block9Bytes);

   // Save the posted body, if any, to a timestamped file under the supplier directory.
   try {
      javax.servlet.http.HttpServletRequest myrequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
      // The parts are joined with no separator. For a configured value "x/", the directory is TOP
      // followed by "x/file_echo/"; without the trailing slash, "file_echo" would be glued onto
      // the last name.
      String dirname = "" + Const.TOP + Configuration.getValue("supplier_base_dir") + "file_echo/";
      // Two separate Date objects are used: "post", then the first Date's hashCode (which may be
      // negative, giving "post-…"), then "_" and the second Date's toString with spaces turned
      // into underscores, in the pattern EEE_MMM_dd_HH:mm:ss_zzz_yyyy.
      String filename = dirname + "post" + new Date().hashCode() + "_" + (new Date()).toString().replace(' ','_');
      String tosave = "";
      // getContentLength returns -1 when the length is unknown, so such a body is never read.
      if (myrequest.getContentLength() > 0) {
         AustinReader catcher = new AustinReader(myrequest.getInputStream());
         StringBuffer tosave_sb = new StringBuffer();
         String str;
         // readLine drops line terminators and each line is given back a "\n", so CRLF becomes LF
         // and a last line without a terminator gains one.
         while (null != (str = catcher.readLine())) {
            tosave_sb.append(str);
            tosave_sb.append("\n");
         }
         tosave = tosave_sb.toString();
      }
      
      if (tosave.length() > 0) {
         (new File(dirname)).mkdirs();
         java.io.PrintStream ps = new java.io.PrintStream(new java.io.FileOutputStream(filename));
         // The finally block closes the stream even if print fails. PrintStream records write
         // errors instead of throwing them.
         try {
            ps.print(tosave);
         } finally {
            ps.close();
         }
      }
      
   } catch (Exception e) {
     // The failure goes only to standard error. The client is not told, and the final block is
     // still written.
     e.printStackTrace();
   }
   
      // Writes the closing newline block, which is the last output of a normal response.
      _writeText(response, out,_wl_block10,_wl_block10Bytes);
    
    } catch (java.lang.Throwable ex) {
      while (true) {
        if (out == null || out == _jspx_out) break;
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);

    }
  }
}
