/*
 * Serves an administration page that shows several configuration files as numbered plain-text
 * listings inside the application's standard page frame. Each request first gets or creates the
 * per-session context object, sends a user who is not signed in to the login page, and otherwise
 * checks page access, logs the visit and emits the shared header: title, style sheets,
 * session-timeout scripts and a breadcrumb path. The body shows either a no-privilege warning or
 * the four files, each turned into HTML by displayContent. Fixed markup goes through writeText,
 * which can send pre-encoded bytes instead of re-encoding the text. A finally block ends the
 * performance log and commits or rolls back the database context, and a last step may forward the
 * request to a URL queued in the GUI context.
 */
package jsp_servlet._administration;

import com.ibm.ccd.admin.util.SvcUtils;
import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet class for the page; _jspService does all the work per request, and the static fields are
 * shared by every request the container sends to it.
 */
public final class __adm_cfg_properties extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Page constant that keys every per-page lookup below: page URL, page id, access action, menu,
   * title, activity log row and performance figures. It is static and not final, so all requests
   * read the same value.
   */
  static int subMenu                    = ResourceList.PAGE_OBJ_ADM_CFG_PROPERTIES;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/adm_cfg_properties.jsp#1 $";
  static final String cvsTagName = "$Name$";

  /**
   * This returns the file as HTML: a heading row with the name, then numbered lines starting at 1
   * inside a pre block. '<' becomes &lt; so that tags in the file show as text.
   */
  public String displayContent(String name)
  {
    //return a Html version of File
    StringBuffer sb = new StringBuffer(5000);
    // The heading row carries the path exactly as passed in, and it comes before the pre block, so
    // it appears even when the file cannot be read.
    sb.append("<table width='100%'><tr bgcolor='#d4d4d4'><td><b>" + name
    + "</b></td></tr></table>");
    sb.append("<pre>\n");
    BufferedReader reader = null;
    try
    {
      // FileReader decodes with the platform default charset, so the listing depends on the
      // server's default encoding rather than on the response charset.
      reader = new BufferedReader(new FileReader(name));
      String line = null;
      // The counter goes up once per line that readLine returns, so an empty file gives an empty
      // pre block with no numbered lines.
      int count = 1;
      while((line=reader.readLine())!=null)
      {
        // Two spaces, the number, a colon and a space come before each line; for example the third
        // line "a=b" becomes "  3: a=b".
        sb.append("  " + count++ + ": ");
        // Only '<' is replaced; every other character of the line is copied into the buffer as it
        // is.
        sb.append(StringUtils.replaceString(line, "<", "&lt;"));
        sb.append("\n");
      }
    }
    catch(Exception e)
    {
      // Any failure, including a missing file or a null name, is reported with this one message.
      // Lines read before the failure stay in the buffer, so a listing can end partway through
      // followed by the message.
      sb.append("Error reading file\n");
    }
    finally
    {
      // reader stays null when opening the file failed, and then there is nothing to close.
      if(null != reader)
      {
        try
        {
          // Close errors are swallowed so that a failed close can neither replace the text already
          // built nor drop it.
          reader.close();
        }
        catch(Exception ex)
        {
        }
      }
    }
    // The pre block is closed on both the success and the error path, so the page markup stays
    // balanced either way.
    sb.append("</pre>\n");
    return(sb.toString());
  }
  /**
   * Tells the container whether the page must be reloaded: it returns true as soon as any one of
   * the six listed resources (the page itself and five included fragments) is reported stale
   * against the timestamp recorded with it, and false only when none are.
   */
  public boolean _isStale() {
    // Works only if the container's servlet context also implements StaleChecker; otherwise this
    // cast throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker sc=(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.lang.String servletName=null;
    long lastModified=0;
    if (sc.isResourceStale("/administration/adm_cfg_properties.jsp",1191433278000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  /**
   * Static form of the same check that takes the checker from the caller instead of the servlet
   * context; its list of resources and timestamps matches _isStale one for one and must be kept in
   * step with it.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.lang.String servletName=null;
    long lastModified=0;
    if (sc.isResourceStale("/administration/adm_cfg_properties.jsp",1191433278000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


 /**
  * Writes one fixed block of markup. When encoding succeeded at class load and the response
  * charset is one of the compatible ones, the bytes encoded up front go straight to the writer,
  * which must then be a ByteWriter for the cast to work; otherwise the String is printed and the
  * writer encodes it.
  */
 private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
   // When encodedBytesOk is false the bytes argument may be null, and this test keeps that null
   // from reaching the byte write.
   if (encodedBytesOk && !hasEncodingChanged(response)) {
     ((ByteWriter)out).write(bytes, text);
   } else {
     out.print(text);
   }
 }

 /**
  * Returns false for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII" and true for any other name.
  * A null encoding matches none of the equals calls, so it returns true and the text path is used.
  */
 private static boolean hasEncodingChanged(ServletResponse response) {
   String encoding = response.getCharacterEncoding();
   if("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding)
     || originalEncoding.equals(encoding) || "ASCII".equals(encoding)) {
     return false;
   }
   else
     if(originalEncoding.equals(encoding)) {
       return false;
     }
     else {
       return true;
     }
 }
 /**
  * Shared by every request. It starts true and is set false at most once, by toBytes during class
  * initialization, after which every block is printed as text. It has to be declared above the
  * block fields: static initializers run in source order, and placing it after them would reset it
  * to true after toBytes had cleared it.
  */
 private static boolean encodedBytesOk = true;
 /**
  * Charset name used both to pre-encode the blocks and as one of the response encodings that
  * hasEncodingChanged accepts.
  */
 private static final String originalEncoding = "ISO8859_1";

 /**
  * Runs once per block field while the class is being initialized. An unsupported charset returns
  * null and clears the shared flag, so writeText never passes that null to the byte writer.
  */
 private static byte[] toBytes(String text) {
   try {
     return text.getBytes(originalEncoding);
   } catch (UnsupportedEncodingException e) {
     encodedBytesOk = false;
     return null;
   }
 }

  /**
   * Every fixed piece of markup exists twice, as blockN and as blockNBytes produced by toBytes
   * from the same literal. _jspService passes its own copy of the literal together with
   * blockNBytes, so if one copy is edited the other must be edited to match, or the byte path and
   * the text path will send different output.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes = toBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = toBytes("\n");
  private static final String block2 = "\n";
  private static final byte[] block2Bytes = toBytes("\n");
  private static final String block3 = "\n";
  private static final byte[] block3Bytes = toBytes("\n");
  private static final String block4 = "\n\n";
  private static final byte[] block4Bytes = toBytes("\n\n");
  private static final String block5 = "\n";
  private static final byte[] block5Bytes = toBytes("\n");
  private static final String block6 = "\n\n";
  private static final byte[] block6Bytes = toBytes("\n\n");
  private static final String block7 = "\n\n";
  private static final byte[] block7Bytes = toBytes("\n\n");
  private static final String block8 = "\n";
  private static final byte[] block8Bytes = toBytes("\n");
  private static final String block9 = "\n\n\n";
  private static final byte[] block9Bytes = toBytes("\n\n\n");
  private static final String block10 = "\n";
  private static final byte[] block10Bytes = toBytes("\n");
  private static final String block11 = "\n";
  private static final byte[] block11Bytes = toBytes("\n");
  private static final String block12 = "\n";
  private static final byte[] block12Bytes = toBytes("\n");
  private static final String block13 = "\n";
  private static final byte[] block13Bytes = toBytes("\n");
  private static final String block14 = "\n";
  private static final byte[] block14Bytes = toBytes("\n");
  private static final String block15 = "\n";
  private static final byte[] block15Bytes = toBytes("\n");
  private static final String block16 = "\n";
  private static final byte[] block16Bytes = toBytes("\n");
  private static final String block17 = "\n";
  private static final byte[] block17Bytes = toBytes("\n");
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes = toBytes("\n\n");
  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes = toBytes("\n\n");
  private static final String block20 = "\n\n\n";
  private static final byte[] block20Bytes = toBytes("\n\n\n");
  private static final String block21 = "\n<html ";
  private static final byte[] block21Bytes = toBytes("\n<html ");
  /**
   * The right-to-left attribute is sent only for users in a bidi region; it sits between the
   * opening "<html " block and the closing ">" block.
   */
  private static final String block22 = " dir=\"RTL\" ";
  private static final byte[] block22Bytes = toBytes(" dir=\"RTL\" ");
  private static final String block23 = ">\n";
  private static final byte[] block23Bytes = toBytes(">\n");
  private static final String block24 = "\n";
  private static final byte[] block24Bytes = toBytes("\n");
  private static final String block25 = "\n";
  private static final byte[] block25Bytes = toBytes("\n");
  private static final String block26 = "\n\n";
  private static final byte[] block26Bytes = toBytes("\n\n");
  private static final String block27 = "\n";
  private static final byte[] block27Bytes = toBytes("\n");
  private static final String block28 = "\n";
  private static final byte[] block28Bytes = toBytes("\n");
  private static final String block29 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] block29Bytes = toBytes("<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n");
  private static final String block30 = "\n";
  private static final byte[] block30Bytes = toBytes("\n");
  private static final String block31 = "\n";
  private static final byte[] block31Bytes = toBytes("\n");
  private static final String block32 = "\n";
  private static final byte[] block32Bytes = toBytes("\n");
  private static final String block33 = "\n";
  private static final byte[] block33Bytes = toBytes("\n");
  private static final String block34 = "\n";
  private static final byte[] block34Bytes = toBytes("\n");
  private static final String block35 = "\n";
  private static final byte[] block35Bytes = toBytes("\n");
  private static final String block36 = "\n";
  private static final byte[] block36Bytes = toBytes("\n");
  private static final String block37 = "\n";
  private static final byte[] block37Bytes = toBytes("\n");
  private static final String block38 = "\n";
  private static final byte[] block38Bytes = toBytes("\n");
  private static final String block39 = "\n";
  private static final byte[] block39Bytes = toBytes("\n");
  private static final String block40 = "\n";
  private static final byte[] block40Bytes = toBytes("\n");
  private static final String block41 = "\n";
  private static final byte[] block41Bytes = toBytes("\n");
  private static final String block42 = "\n";
  private static final byte[] block42Bytes = toBytes("\n");
  private static final String block43 = "\n";
  private static final byte[] block43Bytes = toBytes("\n");
  private static final String block44 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block44Bytes = toBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
  private static final String block45 = "\n";
  private static final byte[] block45Bytes = toBytes("\n");
  private static final String block46 = "\n";
  private static final byte[] block46Bytes = toBytes("\n");
  private static final String block47 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block47Bytes = toBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
  private static final String block48 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block48Bytes = toBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
  private static final String block49 = "\n\n<html ";
  private static final byte[] block49Bytes = toBytes("\n\n<html ");
  private static final String block50 = " dir=\"RTL\" ";
  private static final byte[] block50Bytes = toBytes(" dir=\"RTL\" ");
  private static final String block51 = ">\n<head>\n<title>";
  private static final byte[] block51Bytes = toBytes(">\n<head>\n<title>");
  /**
   * This block stops inside the charset attribute of the meta tag; the page prints the configured
   * charset value right after it.
   */
  private static final String block52 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block52Bytes = toBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
  private static final String block53 = "\">\n\n";
  private static final byte[] block53Bytes = toBytes("\">\n\n");
  private static final String block54 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block54Bytes = toBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
  private static final String block55 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block55Bytes = toBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
  private static final String block56 = "\n\n";
  private static final byte[] block56Bytes = toBytes("\n\n");
  private static final String block57 = "\n\n";
  private static final byte[] block57Bytes = toBytes("\n\n");
  private static final String block58 = "\n\n";
  private static final byte[] block58Bytes = toBytes("\n\n");
  /**
   * The session-keepalive script is split into pieces at each place where the page inserts the
   * timeout threshold in milliseconds or the localized warning text.
   */
  private static final String block59 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block59Bytes = toBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
  private static final String block60 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block60Bytes = toBytes(")\n        {\n            if (window.confirm(\"");
  private static final String block61 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block61Bytes = toBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
  private static final String block62 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block62Bytes = toBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
  private static final String block63 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block63Bytes = toBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
  private static final String block64 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block64Bytes = toBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
  private static final String block65 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block65Bytes = toBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
  private static final String block66 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block66Bytes = toBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
  private static final String block67 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block67Bytes = toBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
  private static final String block68 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block68Bytes = toBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
  private static final String block69 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block69Bytes = toBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
  /**
   * Ends the head and opens the body with an onload handler, so every script and style sheet
   * emitted before this block belongs to the head.
   */
  private static final String block70 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block70Bytes = toBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
  private static final String block71 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block71Bytes = toBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
  private static final String block72 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block72Bytes = toBytes("\n   page_bookmark_mylinks_submenu_id = '");
  private static final String block73 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block73Bytes = toBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
  private static final String block74 = "', '";
  private static final byte[] block74Bytes = toBytes("', '");
  private static final String block75 = "');\n           }\n        }\n    }\n";
  private static final byte[] block75Bytes = toBytes("');\n           }\n        }\n    }\n");
  private static final String block76 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block76Bytes = toBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
  private static final String block77 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block77Bytes = toBytes("\";\n    }\n}\n\n</script>\n\n");
  /**
   * Opens a script that defines localized message strings and two flags; the page fills in each
   * quoted value between the blocks.
   */
  private static final String block78 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block78Bytes = toBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
  private static final String block79 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block79Bytes = toBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
  private static final String block80 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block80Bytes = toBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
  private static final String block81 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block81Bytes = toBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
  private static final String block82 = ";\n\n</script>\n";
  private static final byte[] block82Bytes = toBytes(";\n\n</script>\n");
  private static final String block83 = "\n\n";
  private static final byte[] block83Bytes = toBytes("\n\n");
  private static final String block84 = "\n\n";
  private static final byte[] block84Bytes = toBytes("\n\n");
  private static final String block85 = "\n";
  private static final byte[] block85Bytes = toBytes("\n");
  private static final String block86 = "\n";
  private static final byte[] block86Bytes = toBytes("\n");
  private static final String block87 = "\n";
  private static final byte[] block87Bytes = toBytes("\n");
  private static final String block88 = "\n\n";
  private static final byte[] block88Bytes = toBytes("\n\n");
  private static final String block89 = "\n";
  private static final byte[] block89Bytes = toBytes("\n");
  private static final String block90 = "\n";
  private static final byte[] block90Bytes = toBytes("\n");
  private static final String block91 = "\n";
  private static final byte[] block91Bytes = toBytes("\n");
  private static final String block92 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block92Bytes = toBytes("\n\n\n<!-- start footer -->\n\n");
  private static final String block93 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block93Bytes = toBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
  private static final String block94 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block94Bytes = toBytes("\n// alert(sPerformance);\n</script>\n\n");
  private static final String block95 = "\n\n</body>\n</html>\n";
  private static final byte[] block95Bytes = toBytes("\n\n</body>\n</html>\n");
  private static final String block96 = "\n";
  private static final byte[] block96Bytes = toBytes("\n");
  private static final String block97 = "\n";
  private static final byte[] block97Bytes = toBytes("\n");
  private static final String block98 = "\n";
  private static final byte[] block98Bytes = toBytes("\n");
  private static final String block99 = "\n";
  private static final byte[] block99Bytes = toBytes("\n");
  private static final String block100 = "\n";
  private static final byte[] block100Bytes = toBytes("\n");
  private static final String block101 = "\n";
  private static final byte[] block101Bytes = toBytes("\n");
  private static final String block102 = "\n";
  private static final byte[] block102Bytes = toBytes("\n");
  private static final String block103 = "\n";
  private static final byte[] block103Bytes = toBytes("\n");
  private static final String block104 = "\n";
  private static final byte[] block104Bytes = toBytes("\n");
  private static final String block105 = "\n";
  private static final byte[] block105Bytes = toBytes("\n");
  private static final String block106 = "\n";
  private static final byte[] block106Bytes = toBytes("\n");
  private static final String block107 = "\n\n";
  private static final byte[] block107Bytes = toBytes("\n\n");
  private static final String block108 = "\n";
  private static final byte[] block108Bytes = toBytes("\n");
  private static final String block109 = "\n";
  private static final byte[] block109Bytes = toBytes("\n");
  private static final String block110 = "\n";
  private static final byte[] block110Bytes = toBytes("\n");
  private static final String block111 = "\n";
  private static final byte[] block111Bytes = toBytes("\n");


  /**
   * Renders one request. The flow is: get or create the session context; forward to login when the
   * user is not signed in; otherwise check access, emit the header, then the body (warning or file
   * listings) and the footer. Any Throwable from that part becomes an error script, and a finally
   * block closes the performance log and the database work. After that a queued forward may
   * replace the output.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;

__adm_cfg_properties self = this;
    // The page context asks for a session, an 8192-character buffer and auto-flush, and has no
    // error page. The buffer lets the code later clear the output and forward, as long as it has
    // not been flushed yet.
    javax.servlet.jsp.PageContext pageContext =
	JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    out = pageContext.getOut();
    // Keeps the page's own writer: the outer catch pops nested body writers until out is this one
    // again, and both forward paths clear this buffer before forwarding.
    JspWriter __out = out; 
    // Creates a session when the request has none, so the session lookups below never see a null
    // session.
    session = request.getSession(true);
    try {

      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      writeText(response, out, "\n", block1Bytes);
      writeText(response, out, "\n", block2Bytes);
      writeText(response, out, "\n", block3Bytes);
      writeText(response, out, "\n\n", block4Bytes);
      writeText(response, out, "\n", block5Bytes);
      writeText(response, out, "\n\n", block6Bytes);
      writeText(response, out, "\n\n", block7Bytes);
      writeText(response, out, "\n", block8Bytes);
      writeText(response, out, "\n\n\n", block9Bytes);
      writeText(response, out, "\n", block10Bytes);
      writeText(response, out, "\n", block11Bytes);
      writeText(response, out, "\n", block12Bytes);
      writeText(response, out, "\n", block13Bytes);
      writeText(response, out, "\n", block14Bytes);
      writeText(response, out, "\n", block15Bytes);
      writeText(response, out, "\n", block16Bytes);
      writeText(response, out, "\n", block17Bytes);
      writeText(response, out, "\n\n", block18Bytes);

  // Headers are set while only whitespace and a comment sit in the buffer, which is well below
  // 8192 characters, so the response has not been committed and the headers can still take effect.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, "\n\n", block19Bytes);
      writeText(response, out, "\n\n\n", block20Bytes);

  Object locale = null;
  // One context object per session holds everything the page reads: security, locale, GUI,
  // database and performance state.
  AustinContext ctx = (AustinContext)session.getAttribute("ctx");
  if(ctx==null)
  {
    // Checks again while holding the session lock, so two requests in the same session that both
    // found no context still end up sharing one object instead of overwriting each other's.
    synchronized(session)
    {
      ctx = (AustinContext)session.getAttribute("ctx");
      if ( ctx == null )
      {
        ctx = new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
  }

      writeText(response, out, "\n<html ", block21Bytes);
 // The same bidi test is made again before the second html tag and for the isBidiUser script flag,
 // so all three agree for a given locale.
 if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) { 
      writeText(response, out, " dir=\"RTL\" ", block22Bytes);
 } 
      writeText(response, out, ">\n", block23Bytes);

  // Never changed in this method, so the profile link in the finally block depends only on the
  // PERF_POPUP session entry.
  boolean DISPLAY_PROFILE = true;
  StringBuffer messageBuffer = null;
  FuzaoRequest fuzaoRequest = new FuzaoRequest((HttpServletRequest)request);
  String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);

  // A request that carries trigo_login sets up the context from the request before the sign-in
  // check, so a login submitted to this page can make the security context valid on the same
  // request.
  if ( null != trigo_login )
  {
    ctx.initializeContextFromRequest(fuzaoRequest);
  }

  // Users who are not signed in get no page output at all: the buffer is cleared and the request
  // goes to the login page.
  if (!ctx.getSecurityContext().isValid())
  {
    String returnURL = null;

    // A return address is kept only for the secure-invoker page or when trigo_login was sent. In
    // every other case null is stored, which replaces any return URL left from before. Example: a
    // request for "/p.jsp" with query "trigo_login=1" stores "/p.jsp?trigo_login=1".
    if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigo_login) )
    {
      returnURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
    }

    ctx.getGUIContext().setJSPForwardURL(returnURL);

      writeText(response, out, "\n", block24Bytes);

    // Clearing drops everything written so far; forward needs a response that has not been
    // committed, and the 8192-character buffer has not been flushed at this point.
    __out.clear();
    pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );
    // Returning here skips the inner try, so neither its performance or database cleanup nor the
    // unregisterThread call runs on this path, and they are not needed because none of that work
    // has started.
    return;
  }
  else
  {

    try
    {
      // Registers the page with the current thread; the matching unregisterThread call is at the
      // end of the finally block below, so every path after this point unregisters.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // The performance log is reset for each request, and the begin call here is matched by the
      // end call with the same "Page::" key in the finally block.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

      // The page counts as forbidden when the user lacks the "<pageId>__view" action and the page
      // is not one of the exempt pages listed. For a page id "X" the action looked up is
      // "X__view".
      boolean invalid = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
        && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) +
        "__view")))
        && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
        && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
        && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
      // Pages flagged as restricted are also refused when the context is not the privileged kind
      // that isAustin reports.
      boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
      if (invalid || austinOnly)
      {
        // indexOf(...) != 0 means the page id does not start with "HELP_"; help pages are never
        // marked invalid, even when the checks above fail.
        if ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
        {
          // Marking the context invalid does not stop the page: it only makes the body print a
          // warning in place of the file listings.
          ctx.setValid(false);
        }
      }
      ctx.getGUIContext().setCurrentSubMenu(subMenu);

      // Read once here; it becomes the company id of the activity log row only when isAustin is
      // true.
      int companyId = ctx.getCompanyId();

      writeText(response, out, "\n\n", block26Bytes);
      writeText(response, out, "\n", block27Bytes);
      writeText(response, out, "\n", block28Bytes);
      writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block29Bytes);
      writeText(response, out, "\n", block30Bytes);
      writeText(response, out, "\n", block31Bytes);
      writeText(response, out, "\n", block32Bytes);
      writeText(response, out, "\n", block33Bytes);
      writeText(response, out, "\n", block34Bytes);
      writeText(response, out, "\n", block35Bytes);
      writeText(response, out, "\n", block36Bytes);
      writeText(response, out, "\n", block37Bytes);
      writeText(response, out, "\n", block38Bytes);
      writeText(response, out, "\n", block39Bytes);
      writeText(response, out, "\n", block40Bytes);
      writeText(response, out, "\n", block41Bytes);
      writeText(response, out, "\n", block42Bytes);
      writeText(response, out, "\n", block43Bytes);
      writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block44Bytes);
      writeText(response, out, "\n", block45Bytes);
      writeText(response, out, "\n", block46Bytes);

  String fontSetting = "";
  
  // The extra font style is used only when the configuration value is exactly "on"; a missing
  // value falls back to "off" and leaves fontSetting empty.
  if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
	fontSetting = "style=\"font-family:宋体-18030\"";
  }

      writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block47Bytes);
      // fontSetting lands inside the JavaScript string that builds the popup cell, so when it is
      // empty the cell has no extra attribute.
      out.print( String.valueOf(fontSetting));
      writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block48Bytes);

  // The server-side time shown in the footer is measured from here, so the time spent on the
  // sign-in and access checks above is not counted.
  AustinTimer timer = new AustinTimer();

  // optional "locale" parameter in the form language_country_variant
  String localeParam = fuzaoRequest.getParameter("locale");
  // An empty value or the literal text "null" is treated the same as a missing parameter and
  // leaves the locale as it is.
  if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
  {
    String country = "";
    String language = "";
    String variant = "";
    // StringTokenizer skips empty tokens, and only the first three are used. Examples: "fr_CA"
    // gives language "fr", country "CA", variant ""; "de" gives only a language; "_CA" gives
    // language "CA", because the empty first token is skipped.
    StringTokenizer st = new StringTokenizer(localeParam, "_");
    if (st.hasMoreTokens())
    {
      language = st.nextToken();
      if (st.hasMoreTokens())
      {
        country = st.nextToken();
        if (st.hasMoreTokens())
        {
          variant = st.nextToken();
        }
      }
    }
    // The new locale is set after the RTL check on the first html tag and before the one on the
    // second, so a changed locale affects only the second tag and everything after it.
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
  }

  // Only bit 0 of the log flag turns visit logging on: a flag of 3 logs the visit, a flag of 2
  // does not.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
  {
    int userId = ctx.getSecurityContext().getUserId();
    int logCompanyId;
    // A privileged context logs the context's company id, and any other logs the company id of the
    // user's security record.
    if ( ctx.isAustin() )
    {
      logCompanyId = companyId;
    }
    else
    {
      logCompanyId = ctx.getSecurityContext().getCompanyId();
    }
    // Adds one activity row per logged page view, stamped with the server's current time.
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
  }

  ctx.getLocalContext().setPage(subMenu);

  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

  // A display_look parameter rebuilds the look before the style sheet, the warning paragraph and
  // the bottom row read it.
  if(null != fuzaoRequest.getParameter("display_look"))
  {
    ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

  }


      writeText(response, out, "\n\n<html ", block49Bytes);
 if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) { 
      writeText(response, out, " dir=\"RTL\" ", block50Bytes);
 } 
      writeText(response, out, ">\n<head>\n<title>", block51Bytes);
      // The title comes from the page constant, so it stays the same whatever locale parameter was
      // passed in this request.
      out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
      writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block52Bytes);
      out.print( String.valueOf(Const.CHARSET_VALUE));
      writeText(response, out, "\">\n\n", block53Bytes);
      out.print( String.valueOf( UtilBean.getHeadFont() ));
      writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block54Bytes);
      writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block55Bytes);
      writeText(response, out, "\n\n", block56Bytes);
      // Style sheet markup from the current look, which may have just been rebuilt from
      // display_look.
      out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
      writeText(response, out, "\n\n", block57Bytes);
      out.print( String.valueOf( UtilBean.getAppFont(ctx) ));
      writeText(response, out, "\n\n", block58Bytes);

  // The configured inactivity limit in seconds, or 1800 when checkInt cannot use the value.
  int max_session_time = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60);
  // The warning margin is one sixth of the limit, using integer division. With 1800 s the margin
  // is 300 s, so the scripts warn after (1800 - 300) * 1000 = 1,500,000 ms and the message says
  // 300 / 60 = 5 minutes. With 100 s the margin is 16 s and the message says 0 minutes.
  int show_warning_margin = max_session_time/2/3;

      writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block59Bytes);
      // The same millisecond threshold is printed at every point in the script where a threshold
      // or timer delay is needed; any change to the formula has to be made at each of these
      // places.
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ")\n        {\n            if (window.confirm(\"", block60Bytes);
      // The minutes shown to the user are passed as a String argument to the localized message.
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(show_warning_margin/60)+""}) ));
      writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block61Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block62Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      // The script waits (threshold minus time since the last post) before checking again, so the
      // next check falls on the moment the threshold is reached.
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block63Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block64Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(show_warning_margin/60)+""}) ));
      writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block65Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block66Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      // Which of the two keepalive routines runs is decided in the browser by its IE4 flag; both
      // take their delays from the same threshold value.
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block67Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block68Bytes);
      out.print( String.valueOf( (max_session_time - show_warning_margin) * 1000 ));
      writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block69Bytes);
      // Toolbar position markup is placed between the two button scripts.
      out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ));
      writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block70Bytes);

  StringBuffer path = new StringBuffer();
  StringBuffer pathTemp = new StringBuffer();

  // The breadcrumb starts at this page's menu and climbs through getParentMenu until it reaches a
  // menu with no parent.
  TopMenu2 menu = ctx.getMenu(subMenu);
  IColorScheme scheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
  path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  // The current page's own cell is plain bold text with no link and takes the full remaining
  // width.
  pathTemp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  pathTemp.append("<b><font color='#111111'>");
  pathTemp.append(menu.getMainPageName(ctx));
  pathTemp.append("</font></b></td>");

  while(menu.getParentMenu()!=null)
  {
    menu = menu.getParentMenu();

    // The top menu, the one with no parent, is shown by its getName; every other ancestor is shown
    // by its main page name.
    String parentName = (menu.getParentMenu() != null) ? menu.getMainPageName(ctx) : menu.getName();
    // Each pass builds a new buffer holding the parent's link cell and a separator and then
    // appends the old buffer, so ancestors end up first. For the chain A > B > C with C current,
    // the result is A, separator, B, separator, C.
    StringBuffer pathTempOld = pathTemp;
    pathTemp = new StringBuffer();

    pathTemp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    // Each ancestor links to the page URL of its own main page, opened in rightframe.
    pathTemp.append(ctx.getPageURL(menu.getMainPageId()));
    pathTemp.append("'><b><font color='#111111'>");
    pathTemp.append(parentName);
    pathTemp.append("</font></b></a></td>");
    pathTemp.append("<td valign='middle'>" + scheme.getSeparatorImgTag(ctx) + "</td>");
    pathTemp.append(pathTempOld);
  }
  path.append(pathTemp);
  path.append("</tr></table>");

      writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block71Bytes);

  // The bookmark script runs only for pages that may be added or bookmarked; otherwise the four
  // page_bookmark variables stay empty strings.
  if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) )
  {
    StringBuffer link = new StringBuffer();
    // The link markup is built here and passed through escapeForJS when printed, because it is
    // placed inside a single-quoted JavaScript argument.
    link.append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">");
    link.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>");

      writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block72Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)));
      writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block73Bytes);
      // The numeric page constant is passed to addLink, while the page id string goes into
      // page_bookmark_mylinks_submenu_id.
      out.print( String.valueOf( subMenu));
      writeText(response, out, "', '", block74Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(link.toString())));
      writeText(response, out, "');\n           }\n        }\n    }\n", block75Bytes);

  }


      writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block76Bytes);
      // The breadcrumb HTML is written into the JavaScript string that fills the parent's
      // path_of_active_page element, when that element exists.
      out.print( String.valueOf( path.toString() ));
      writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block77Bytes);

  // Both the numeric page constant and its string id are put in hidden inputs.
  out.println("<input type=hidden name=pageId value='" + subMenu + "'>" );
  out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>" );

  // This end call closes the header timing opened after the activity log step, and the body timing
  // starts right after it.
  ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
  ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

  // An invalid context, set by the access checks above, gets only the warning paragraph and no
  // file listings.
  if(!ctx.isValid())
  {
    out.println( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );

    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

    out.println( ctx.getGUIContext().getLook().endParagraph() );
    // The flag is set back to true so the warning does not carry over to the next request that
    // uses this session context.
    ctx.setValid(true);
  }
  else
  {

      writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block78Bytes);
      // The messages go through escapeForJS because they sit inside double-quoted JavaScript
      // strings.
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block79Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block80Bytes);
      out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
      writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block81Bytes);
      // ignoreLengthCheck comes from the server's default locale, not from the user's locale, and
      // is true only when that default is exactly "ja_JP".
      out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
      writeText(response, out, ";\n\n</script>\n", block82Bytes);
      writeText(response, out, "\n\n", block83Bytes);
      writeText(response, out, "\n\n", block84Bytes);
      // The four files are listed in a fixed order, each found with findFileInEtc and rendered by
      // displayContent; a file that cannot be read shows its heading followed by "Error reading
      // file".
      out.print( String.valueOf(displayContent(SvcUtils.findFileInEtc("common.properties"))));
      writeText(response, out, "\n", block85Bytes);
      out.print( String.valueOf(displayContent(SvcUtils.findFileInEtc("admin_properties.xml"))));
      writeText(response, out, "\n", block86Bytes);
      out.print( String.valueOf(displayContent(SvcUtils.findFileInEtc("docstore_mount.xml"))));
      writeText(response, out, "\n", block87Bytes);
      out.print( String.valueOf(displayContent(SvcUtils.findFileInEtc("data_entry_properties.xml"))));
      writeText(response, out, "\n\n", block88Bytes);
      writeText(response, out, "\n", block89Bytes);
      writeText(response, out, "\n", block90Bytes);
      writeText(response, out, "\n", block91Bytes);
      writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block92Bytes);


  }

  // Reached only when the body ran without a Throwable; on failure the catch below skips this end
  // call.
  ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

      writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block93Bytes);


  try
  {
    timer.stop();
    // This line is printed inside the script opened by the block before it and closed by the block
    // after it, so the browser adds the server time to the client time in sPerformance.
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    // The timer and the statistics update are wrapped in their own catch, so a failure here only
    // prints a stack trace and the rest of the footer is still written.
    AustinPerformance.update(subMenu, timer.getDiff());

  }
  catch (Throwable e)
  {
    e.printStackTrace();
  }

      writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block94Bytes);


  // The look's bottom row is written after the footer script and before body and html are closed.
  out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu) );

      writeText(response, out, "\n\n</body>\n</html>\n", block95Bytes);
      writeText(response, out, "\n", block96Bytes);
      writeText(response, out, "\n", block97Bytes);
      writeText(response, out, "\n", block98Bytes);
      writeText(response, out, "\n", block99Bytes);
      writeText(response, out, "\n", block100Bytes);
      writeText(response, out, "\n", block101Bytes);
      writeText(response, out, "\n", block102Bytes);
      writeText(response, out, "\n", block103Bytes);
      writeText(response, out, "\n", block104Bytes);
      writeText(response, out, "\n", block105Bytes);
      writeText(response, out, "\n", block106Bytes);
      writeText(response, out, "\n\n", block107Bytes);
      writeText(response, out, "\n", block108Bytes);

  }
  catch (Throwable e)
  {
    // The user's locale setting, or "" when there is none, becomes the locale parameter of the
    // error page redirect.
    String localeStr = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,
                                "DEFAULT_INSTANCE"), "");
    // By default the error output is a script that sends the whole window to the static error
    // page; this text is replaced only when exception display is enabled below.
    String errorMsg = "<script language=\"JavaScript\">\n" +
                      "top.document.location.href = \"" +
                      Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="
                      + localeStr + "\"\n" +
                      "</script>\n";
    try
    {
      // Exceptions that are not AustinException are logged with their stack trace; AustinException
      // instances are not logged here.
      if ( ! (e instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
      }

      // Only when exception_visible is exactly "true" and the context is the privileged kind is
      // the redirect replaced by the stack trace, rendered through showError.
      if ("true".equals(Configuration.getValue("exception_visible", ""))
            && ctx.isAustin())
      {
        CharArrayWriter daw = new CharArrayWriter(1000);
        PrintWriter dawpw = new PrintWriter(daw);
        e.printStackTrace(dawpw);
        errorMsg = UtilBean.showError(ctx, daw.toString());
        dawpw.close();
      }
    }
    catch (Throwable e2)
    {
      // ignore
    }
    finally
    {
      // Whatever errorMsg holds at this point is printed, even if building the stack-trace view
      // failed partway.
      out.println(errorMsg);
    }
  }
  finally
  {
    // Runs after both the normal and the error path of the inner try, but not after the early
    // return to the login page.
    try
    {
      // The database context is cleaned up once before the performance log is ended and dumped,
      // and once more in the inner finally, so the second call also runs when the dump or commit
      // fails.
      ctx.getDBContext().cleanUp();
      ctx.getPerfLog().end(("Page::" + ctx.getPageURL(subMenu)));
      ctx.getDBContext().useTransaction();

      // dump returns the id of the stored profile, which the optional popup link passes to the
      // analysis page.
      int profileId = ctx.getPerfLog().dump();

      try
      {
        // The profile link is shown only when the session holds a non-null PERF_POPUP entry, since
        // DISPLAY_PROFILE is always true.
        Object p = ctx.getSessionContext().getFromSession("PERF_POPUP");
        if (null != p && DISPLAY_PROFILE)
        {
          StringBuffer profileLink = new StringBuffer();
          profileLink.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
          // The link has the form analysisURL?profile_id=N, for example "?profile_id=42" for
          // profile 42.
          profileLink.append("?profile_id=").append(profileId);

          String tmpMsg = "<b><u> Page Profile </u></b>";
          String link = UtilBean.getSubmitButtonJS(ctx, tmpMsg,
            "onClick=\"openTrigoPopupWin('" + profileLink.toString() + "'); return false;\"", false, null);

          messageBuffer = new StringBuffer();
          messageBuffer.append("Profile info for ").append(profileId).append(" ready at ").append(link);

          out.println(UtilBean.showResult(ctx, messageBuffer.toString()));
        }
      }
      catch (Throwable e)
      {
        // A failure to build or write the link is logged and does not stop the commit that
        // follows.
        Logger.getLogger("jsp.footer").error("Could not display popup", e);
      }
      // The performance data is committed only when every step above succeeded; any Throwable
      // rolls back instead, and is printed and logged.
      ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
      ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }


    // Unregisters the thread registered before the access checks, on both the success and the
    // error path.
    FuzaoThread.unregisterThread();
  }
}
// A forward URL queued in the GUI context, for example by code that ran while the page was
// rendering, replaces the page output; this step runs only after the main body returned normally.
if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
{
  StringBuffer forwardQueryString = new StringBuffer("");

  HashMap forwardParamsHashMap = ctx.getGUIContext().getJSPForwardParams();
  // Parameters are joined as "?a=1&b=2" in the HashMap's iteration order, which need not match the
  // order in which they were added; names and values are appended exactly as stored.
  if (null != forwardParamsHashMap && forwardParamsHashMap.size() > 0)
  {
    int i = 0;
    Iterator forwardParamsIterator = forwardParamsHashMap.entrySet().iterator();
    while(forwardParamsIterator.hasNext())
    {
      Map.Entry mapEntry = (Map.Entry)forwardParamsIterator.next();
      String paramName = (String)mapEntry.getKey();
      String paramValue = (String)mapEntry.getValue();

      // The first parameter is prefixed with '?' and every later one with '&'.
      if ( i == 0 )
      {
        forwardQueryString.append("?" + paramName + "=" + paramValue + "");
      }
      else
      {
        forwardQueryString.append("&" + paramName + "=" + paramValue + "");
      }

      i++;
    }
  }

  // The query string is encoded as UTF-8 and those bytes are read back as ISO8859-1, giving one
  // char per byte; for example "é" becomes two chars. The forward target itself is used as it is.
  String urlToForwardTo = ctx.getGUIContext().getJSPForwardURL() + new String(forwardQueryString.toString().getBytes("UTF-8"), "ISO8859-1");
  // The queued URL is cleared before forwarding, so the next page that checks isJSPForwardSet does
  // not forward again.
  ctx.getGUIContext().setJSPForwardURL(null);

  // The page output in the buffer is thrown away before forwarding; this only works if the buffer
  // has not been flushed or committed yet.
  __out.clear();
    pageContext.forward( urlToForwardTo );
   return;
}

      writeText(response, out, "\n", block109Bytes);
      writeText(response, out, "\n", block110Bytes);
      writeText(response, out, "\n", block111Bytes);
    }
    catch(Throwable __ee) {
          // Nested body writers are popped until out is the page's own writer again, before the
          // page context handles the exception.
          while (out != null && out != __out) {
            out = pageContext.popBody();
          }
          ((PageContextImpl)pageContext).handlePageException(__ee);// Give a chance to handle the exception
      }
  }
}
