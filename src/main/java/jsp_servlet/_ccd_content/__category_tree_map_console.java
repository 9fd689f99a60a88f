/*
 * Renders the hierarchy mapping console page on WebLogic. It checks the session's login and page
 * rights, then writes a shared header that carries a session-timeout script and a crumb trail. It
 * may delete one category tree map, then lists the company's maps in a table with edit and delete
 * buttons, plus hidden forms that post to related pages. Static text is held as paired String and
 * ISO8859_1 byte constants, and writeText picks one form per response. All request state flows
 * through the session's AustinContext, whose security, GUI, performance-log and database contexts
 * are read and updated in a fixed order, and a closing block commits or rolls back and may forward
 * elsewhere.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenCtgCtrCategoryTreeTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.DbContainer;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * JSP page servlet. Its staleness is checked against the page source and its five included
 * fragments, and all rendering happens in _jspService.
 */
public final class __category_tree_map_console
        extends weblogic.servlet.jsp.JspBase
        implements weblogic.servlet.jsp.StaleIndicator
{

/**
 * Page id behind every context lookup in this class: URL, title, menu, rights check, activity log,
 * performance statistics, perf-log labels and table configuration. Changing it changes this page's
 * identity in all of them at once.
 */
static int subMenu = ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE;


  /**
   * Returns true as soon as the servlet context, reached by casting it to StaleChecker, reports
   * any listed resource stale: the page source or one of its five include fragments. It returns
   * false only when all six checks pass. Adding or removing an include means editing this list and
   * the static twin below in the same way.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object[] deps;
    long   lastModified = 0;


    if (sc.isResourceStale("/ccd_content/category_tree_map_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Static form of the same six checks, for callers that hold a StaleChecker but no page instance.
   * The two lists must stay identical, or the instance check and the static check will give
   * different answers for the same files.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object[] deps;
    long   lastModified = 0;


    if (sc.isResourceStale("/ccd_content/category_tree_map_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Encoding for every pre-encoded block. It has to match the names accepted by
   * hasEncodingChanged, because raw bytes are only correct when the response charset is ISO8859-1
   * compatible.
   */
  private static final String originalEncoding = "ISO8859_1"; 
  

  /**
   * Encodes one static block while the class loads. On UnsupportedEncodingException it returns
   * null and clears encodedBytesOk, so writeText never touches any byte array and prints the
   * Strings instead.
   */
  private final static byte[]
    getBytes( String s ) {
         byte[] bytes = null;
         try { bytes = s.getBytes(originalEncoding);} catch (UnsupportedEncodingException ex) { encodedBytesOk = false;}
      return bytes; } 
    
  /**
   * Its position above the block constants matters. Static initializers run top to bottom, so this
   * true is set before any getBytes call can clear it. Declared below the blocks, it would reset a
   * false back to true and let null arrays reach the byte writer.
   */
  private static boolean encodedBytesOk = true;
  

  /**
   * Writes one static block. When encoding succeeded and the response charset is ISO8859-1
   * compatible, the bytes go out through WebLogic's ByteWriter; otherwise the String goes through
   * print. Both forms hold the same text, so the output is the same either way. The byte path
   * casts out to ByteWriter.
   */
  private static void writeText(ServletResponse response, 
                               JspWriter out, 
                               String text,
                               byte[] textBytes)
    throws IOException {
        //if the bytes could not be encoded, or the response encoding is not one of the
        //ISO8859-1 compatible ones, we can't do the byte writing
    if (encodedBytesOk && !hasEncodingChanged( response) )
      ((weblogic.servlet.jsp.ByteWriter)out).write( textBytes, text );
      //otherwise just use the regular print
    else out.print( text );
  }
  
  /**
   * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other value, a
   * null encoding included, returns true and forces character output. For example, UTF-8 returns
   * true, so every block is printed as a String and encoded by the writer.
   */
  private static boolean hasEncodingChanged( ServletResponse response ) {
    String  enc = response.getCharacterEncoding();
    if (    "ISO-8859-1".equals( enc ) || "Cp1252".equals( enc )
            || "ISO8859_1".equals( enc ) || "ASCII".equals(enc)) {
       return false;
    } else if("ISO8859_1".equals( enc )) {
       return false;
    } else return true; 

  } 

  /**
   * Escapes the five HTML-special characters for tree names placed inside link text, and returns
   * null for null. Example: Tom's <A&B> becomes Tom&#39;s &lt;A&amp;B&gt;. All other characters,
   * non-ASCII included, pass through unchanged.
   */
  private static String htmlText(String s) {
    if (s == null) return null;
    // Starts at the input length; each escape makes the result longer and the buffer grows as
    // needed.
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
  
  






/**
 * Each static block N is kept twice: as a String and as the same text encoded in ISO8859_1 in
 * blockNBytes. _jspService writes the blocks in ascending order between dynamic values, and
 * writeText chooses which form to send. Editing a block means changing both literals identically,
 * or the byte and character paths will produce different pages.
 */
private static final String  block0 =  "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";
private static final byte[] block0Bytes = __category_tree_map_console.getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n");


private static final String  block1 =  "\n";
private static final byte[] block1Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block2 =  "\n";
private static final byte[] block2Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block3 =  "\n";
private static final byte[] block3Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block4 =  "\n";
private static final byte[] block4Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block5 =  "\n";
private static final byte[] block5Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block6 =  "\n";
private static final byte[] block6Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block7 =  "\n";
private static final byte[] block7Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block8 =  "\n";
private static final byte[] block8Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block9 =  "\n";
private static final byte[] block9Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block10 =  "\n";
private static final byte[] block10Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block11 =  "\n";
private static final byte[] block11Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block12 =  "\n";
private static final byte[] block12Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block13 =  "\n";
private static final byte[] block13Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block14 =  "\n\n";
private static final byte[] block14Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block15 =  "\n\n\n";
private static final byte[] block15Bytes = __category_tree_map_console.getBytes("\n\n\n");


private static final String  block16 =  "\n";
private static final byte[] block16Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block17 =  "\n";
private static final byte[] block17Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block18 =  "\n";
private static final byte[] block18Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block19 =  "\n";
private static final byte[] block19Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block20 =  "\n";
private static final byte[] block20Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block21 =  "\n";
private static final byte[] block21Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block22 =  "\n";
private static final byte[] block22Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block23 =  "\n";
private static final byte[] block23Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block24 =  "\n\n";
private static final byte[] block24Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block25 =  "\n\n";
private static final byte[] block25Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block26 =  "\n\n\n";
private static final byte[] block26Bytes = __category_tree_map_console.getBytes("\n\n\n");


private static final String  block27 =  "\n<html ";
private static final byte[] block27Bytes = __category_tree_map_console.getBytes("\n<html ");


/**
 * Written right after the opening html tag only when the user's locale is a bidi region, which
 * gives the page right-to-left direction. Block56 plays the same part for the second html tag.
 */
private static final String  block28 =  " dir=\"RTL\" ";
private static final byte[] block28Bytes = __category_tree_map_console.getBytes(" dir=\"RTL\" ");


private static final String  block29 =  ">\n";
private static final byte[] block29Bytes = __category_tree_map_console.getBytes(">\n");


private static final String  block30 =  "\n";
private static final byte[] block30Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block31 =  "\n";
private static final byte[] block31Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block32 =  "\n\n";
private static final byte[] block32Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block33 =  "\n";
private static final byte[] block33Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block34 =  "\n";
private static final byte[] block34Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block35 =  "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
private static final byte[] block35Bytes = __category_tree_map_console.getBytes("<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n");


private static final String  block36 =  "\n";
private static final byte[] block36Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block37 =  "\n";
private static final byte[] block37Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block38 =  "\n";
private static final byte[] block38Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block39 =  "\n";
private static final byte[] block39Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block40 =  "\n";
private static final byte[] block40Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block41 =  "\n";
private static final byte[] block41Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block42 =  "\n";
private static final byte[] block42Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block43 =  "\n";
private static final byte[] block43Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block44 =  "\n";
private static final byte[] block44Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block45 =  "\n";
private static final byte[] block45Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block46 =  "\n";
private static final byte[] block46Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block47 =  "\n";
private static final byte[] block47Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block48 =  "\n";
private static final byte[] block48Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block49 =  "\n";
private static final byte[] block49Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block50 =  "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] block50Bytes = __category_tree_map_console.getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");


private static final String  block51 =  "\n";
private static final byte[] block51Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block52 =  "\n";
private static final byte[] block52Bytes = __category_tree_map_console.getBytes("\n");


/**
 * Opens the popup script and ends inside an open td tag, so _jspService can insert the optional
 * font style before block54 closes the tag with its inline style.
 */
private static final String  block53 =  "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] block53Bytes = __category_tree_map_console.getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");


private static final String  block54 =  " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] block54Bytes = __category_tree_map_console.getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");


private static final String  block55 =  "\n\n<html ";
private static final byte[] block55Bytes = __category_tree_map_console.getBytes("\n\n<html ");


private static final String  block56 =  " dir=\"RTL\" ";
private static final byte[] block56Bytes = __category_tree_map_console.getBytes(" dir=\"RTL\" ");


private static final String  block57 =  ">\n<head>\n<title>";
private static final byte[] block57Bytes = __category_tree_map_console.getBytes(">\n<head>\n<title>");


/**
 * Ends inside the meta tag's charset attribute. _jspService prints Const.CHARSET_VALUE here, and
 * block59 closes the quote and the tag.
 */
private static final String  block58 =  "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] block58Bytes = __category_tree_map_console.getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");


private static final String  block59 =  "\">\n\n";
private static final byte[] block59Bytes = __category_tree_map_console.getBytes("\">\n\n");


private static final String  block60 =  "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] block60Bytes = __category_tree_map_console.getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");


private static final String  block61 =  "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] block61Bytes = __category_tree_map_console.getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");


private static final String  block62 =  "\n\n";
private static final byte[] block62Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block63 =  "\n\n";
private static final byte[] block63Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block64 =  "\n\n";
private static final byte[] block64Bytes = __category_tree_map_console.getBytes("\n\n");


/**
 * Blocks 65 to 75 make up the session-timeout script. _jspService prints between them the warning
 * delay in milliseconds (six times) and the localized timeout message (twice), so each block ends
 * exactly where one of those values is spliced in.
 */
private static final String  block65 =  "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] block65Bytes = __category_tree_map_console.getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");


private static final String  block66 =  ")\n        {\n            if (window.confirm(\"";
private static final byte[] block66Bytes = __category_tree_map_console.getBytes(")\n        {\n            if (window.confirm(\"");


private static final String  block67 =  "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block67Bytes = __category_tree_map_console.getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");


private static final String  block68 =  ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block68Bytes = __category_tree_map_console.getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");


private static final String  block69 =  "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] block69Bytes = __category_tree_map_console.getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");


private static final String  block70 =  ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] block70Bytes = __category_tree_map_console.getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");


private static final String  block71 =  "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block71Bytes = __category_tree_map_console.getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");


private static final String  block72 =  ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block72Bytes = __category_tree_map_console.getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");


private static final String  block73 =  "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] block73Bytes = __category_tree_map_console.getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");


private static final String  block74 =  ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] block74Bytes = __category_tree_map_console.getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");


private static final String  block75 =  ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] block75Bytes = __category_tree_map_console.getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");


private static final String  block76 =  "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] block76Bytes = __category_tree_map_console.getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");


private static final String  block77 =  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] block77Bytes = __category_tree_map_console.getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");


private static final String  block78 =  "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] block78Bytes = __category_tree_map_console.getBytes("\n   page_bookmark_mylinks_submenu_id = '");


private static final String  block79 =  "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] block79Bytes = __category_tree_map_console.getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");


private static final String  block80 =  "', '";
private static final byte[] block80Bytes = __category_tree_map_console.getBytes("', '");


private static final String  block81 =  "');\n           }\n        }\n    }\n";
private static final byte[] block81Bytes = __category_tree_map_console.getBytes("');\n           }\n        }\n    }\n");


private static final String  block82 =  "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] block82Bytes = __category_tree_map_console.getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");


private static final String  block83 =  "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] block83Bytes = __category_tree_map_console.getBytes("\";\n    }\n}\n\n</script>\n\n");


private static final String  block84 =  "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] block84Bytes = __category_tree_map_console.getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");


private static final String  block85 =  "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] block85Bytes = __category_tree_map_console.getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");


private static final String  block86 =  "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] block86Bytes = __category_tree_map_console.getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");


private static final String  block87 =  ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] block87Bytes = __category_tree_map_console.getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");


private static final String  block88 =  ";\n\n</script>\n";
private static final byte[] block88Bytes = __category_tree_map_console.getBytes(";\n\n</script>\n");


private static final String  block89 =  "\n\n";
private static final byte[] block89Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block90 =  "\n\n";
private static final byte[] block90Bytes = __category_tree_map_console.getBytes("\n\n");


/**
 * Client functions that copy the chosen tree ids into the hidden forms written by blocks 95 to 103
 * and submit them. The block ends inside confirm(' so the escaped, localized delete question can
 * be printed before block92 closes the call.
 */
private static final String  block91 =  "\n\n<script language=\"JavaScript\">\nfunction submit_category_tree_edit_form(id)\n{\n    var f = document.edit_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_map_edit_form(from, to)\n{\n    var f = document.edit_category_tree_map_form;\n    f.src_ctr_id.value = from;\n    f.dst_ctr_id.value = to;\n    f.submit();\n}\n\nfunction submit_category_tree_map_go_form(from, to)\n{\n    var f = document.go_category_tree_map_form;\n    f.src_ctr_id.value = from;\n    f.dst_ctr_id.value = to;\n    f.submit();\n}\n\n\nfunction submit_category_tree_map_delete_form(from, to)\n{\n    //fixmock WPC00016122 begin\n    //if (confirm(\"Are you sure you want to delete this hierarchy mapping?\"))\n    if (confirm('";
private static final byte[] block91Bytes = __category_tree_map_console.getBytes("\n\n<script language=\"JavaScript\">\nfunction submit_category_tree_edit_form(id)\n{\n    var f = document.edit_category_tree_form;\n    f.ctr_id.value = id;\n    f.submit();\n}\n\nfunction submit_category_tree_map_edit_form(from, to)\n{\n    var f = document.edit_category_tree_map_form;\n    f.src_ctr_id.value = from;\n    f.dst_ctr_id.value = to;\n    f.submit();\n}\n\nfunction submit_category_tree_map_go_form(from, to)\n{\n    var f = document.go_category_tree_map_form;\n    f.src_ctr_id.value = from;\n    f.dst_ctr_id.value = to;\n    f.submit();\n}\n\n\nfunction submit_category_tree_map_delete_form(from, to)\n{\n    //fixmock WPC00016122 begin\n    //if (confirm(\"Are you sure you want to delete this hierarchy mapping?\"))\n    if (confirm('");


private static final String  block92 =  "'))\n    //fixmock WPC00016122 end\n    {\n        var f = document.delete_category_tree_map_form;\n        f.src_ctr_id.value = from;\n        f.dst_ctr_id.value = to;\n        f.submit();\n        return false;\n    }\n    else\n    {\n        return false;\n    }\n}\n\n</script>\n\n";
private static final byte[] block92Bytes = __category_tree_map_console.getBytes("'))\n    //fixmock WPC00016122 end\n    {\n        var f = document.delete_category_tree_map_form;\n        f.src_ctr_id.value = from;\n        f.dst_ctr_id.value = to;\n        f.submit();\n        return false;\n    }\n    else\n    {\n        return false;\n    }\n}\n\n</script>\n\n");


/**
 * Hidden forms that the client functions submit. Each form's action URL and back-link fields are
 * printed between these blocks. The delete form carries doit=delete_map, which sends the post back
 * into this page's delete branch.
 */
private static final String  block93 =  "\n\n<form method=\"post\" name=add_category_tree_map action=\"";
private static final byte[] block93Bytes = __category_tree_map_console.getBytes("\n\n<form method=\"post\" name=add_category_tree_map action=\"");


private static final String  block94 =  "\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"\">\n";
private static final byte[] block94Bytes = __category_tree_map_console.getBytes("\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"\">\n");


private static final String  block95 =  "\n</form>\n\n<form method=\"post\" name=edit_category_tree_form action=\"";
private static final byte[] block95Bytes = __category_tree_map_console.getBytes("\n</form>\n\n<form method=\"post\" name=edit_category_tree_form action=\"");


private static final String  block96 =  "\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=ctr_id value=\"\">\n";
private static final byte[] block96Bytes = __category_tree_map_console.getBytes("\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=ctr_id value=\"\">\n");


private static final String  block97 =  "\n</form>\n\n<form method=\"post\" name=edit_category_tree_map_form action=\"";
private static final byte[] block97Bytes = __category_tree_map_console.getBytes("\n</form>\n\n<form method=\"post\" name=edit_category_tree_map_form action=\"");


private static final String  block98 =  "\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n";
private static final byte[] block98Bytes = __category_tree_map_console.getBytes("\" onsubmit='return true;'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n");


private static final String  block99 =  "\n</form>\n\n<form method=\"post\" name=go_category_tree_map_form action=\"";
private static final byte[] block99Bytes = __category_tree_map_console.getBytes("\n</form>\n\n<form method=\"post\" name=go_category_tree_map_form action=\"");


private static final String  block100 =  "\" onsubmit='return true;'>\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n";
private static final byte[] block100Bytes = __category_tree_map_console.getBytes("\" onsubmit='return true;'>\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n");


private static final String  block101 =  "\n</form>\n\n<form method=\"post\" name=delete_category_tree_map_form action=\"";
private static final byte[] block101Bytes = __category_tree_map_console.getBytes("\n</form>\n\n<form method=\"post\" name=delete_category_tree_map_form action=\"");


private static final String  block102 =  "\" onsubmit='return true;'>\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n<input type=hidden name=doit value=delete_map>\n";
private static final byte[] block102Bytes = __category_tree_map_console.getBytes("\" onsubmit='return true;'>\n<input type=hidden name=src_ctr_id value=\"\">\n<input type=hidden name=dst_ctr_id value=\"\">\n<input type=hidden name=doit value=delete_map>\n");


private static final String  block103 =  "\n</form>\n\n";
private static final byte[] block103Bytes = __category_tree_map_console.getBytes("\n</form>\n\n");


private static final String  block104 =  "\n\n";
private static final byte[] block104Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block105 =  "\n\n";
private static final byte[] block105Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block106 =  "\n\n";
private static final byte[] block106Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block107 =  "\n";
private static final byte[] block107Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block108 =  "\n";
private static final byte[] block108Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block109 =  "\n";
private static final byte[] block109Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block110 =  "\n\n\n<!-- start footer -->\n\n";
private static final byte[] block110Bytes = __category_tree_map_console.getBytes("\n\n\n<!-- start footer -->\n\n");


/**
 * Starts the footer timing script. The server time is appended to sPerformance by _jspService
 * before block112 closes the script.
 */
private static final String  block111 =  "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] block111Bytes = __category_tree_map_console.getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");


private static final String  block112 =  "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] block112Bytes = __category_tree_map_console.getBytes("\n// alert(sPerformance);\n</script>\n\n");


private static final String  block113 =  "\n\n</body>\n</html>\n";
private static final byte[] block113Bytes = __category_tree_map_console.getBytes("\n\n</body>\n</html>\n");


private static final String  block114 =  "\n";
private static final byte[] block114Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block115 =  "\n";
private static final byte[] block115Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block116 =  "\n";
private static final byte[] block116Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block117 =  "\n";
private static final byte[] block117Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block118 =  "\n";
private static final byte[] block118Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block119 =  "\n";
private static final byte[] block119Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block120 =  "\n";
private static final byte[] block120Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block121 =  "\n";
private static final byte[] block121Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block122 =  "\n";
private static final byte[] block122Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block123 =  "\n";
private static final byte[] block123Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block124 =  "\n";
private static final byte[] block124Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block125 =  "\n\n";
private static final byte[] block125Bytes = __category_tree_map_console.getBytes("\n\n");


private static final String  block126 =  "\n";
private static final byte[] block126Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block127 =  "\n";
private static final byte[] block127Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block128 =  "\n";
private static final byte[] block128Bytes = __category_tree_map_console.getBytes("\n");


private static final String  block129 =  "\n";
private static final byte[] block129Bytes = __category_tree_map_console.getBytes("\n");




  /**
   * Handles each request in this order: header text, context lookup, login check and forward,
   * rights check, header and timeout scripts, crumb trail, then either a no-privilege notice or
   * the console body. A finally block closes database and performance work, and a forward URL set
   * during rendering may replace the output at the end.
   */
  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object           page = this;
    JspFactory       jspxFactory = JspFactory.getDefaultFactory();
    // The page context has an 8192-byte autoflush buffer. The out.clear calls before the forwards
    // below only discard what is still held in this buffer.
    PageContext      pageContext = jspxFactory.getPageContext(this, request, response,
  			null, true, 8192, true);
    JspWriter        out = pageContext.getOut();
    JspWriter        _originalOut = out;
    // Creates the session when missing, because the context bean that drives the rest of the page
    // is stored in it.
    HttpSession      session = request.getSession(true);


    try {
      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);
      writeText(response, out, block4, block4Bytes);
      writeText(response, out, block5, block5Bytes);
      writeText(response, out, block6, block6Bytes);
      writeText(response, out, block7, block7Bytes);
      writeText(response, out, block8, block8Bytes);
      writeText(response, out, block9, block9Bytes);
      writeText(response, out, block10, block10Bytes);
      writeText(response, out, block11, block11Bytes);
      writeText(response, out, block12, block12Bytes);
      writeText(response, out, block13, block13Bytes);
      writeText(response, out, block14, block14Bytes);
      writeText(response, out, block15, block15Bytes);
      writeText(response, out, block16, block16Bytes);
      writeText(response, out, block17, block17Bytes);
      writeText(response, out, block18, block18Bytes);
      writeText(response, out, block19, block19Bytes);
      writeText(response, out, block20, block20Bytes);
      writeText(response, out, block21, block21Bytes);
      writeText(response, out, block22, block22Bytes);
      writeText(response, out, block23, block23Bytes);
      writeText(response, out, block24, block24Bytes);
// Sets HTML response headers through the shared helper; the blocks written before it hold only the
// comment header and line breaks.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, out, block25, block25Bytes);
      writeText(response, out, block26, block26Bytes);

	// session-scoped context bean, created on first use
	AustinContext ctx = (AustinContext) session.getAttribute("ctx");
	// Double-checked creation. The lock on the session and the second lookup stop two concurrent
	// requests of one session from each storing a new AustinContext, which would drop whichever
	// was stored first.
	if (ctx == null) {
		synchronized (session) {
			if ((ctx = (AustinContext) session.getAttribute("ctx")) == null){
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}
    writeText(response, out, block27, block27Bytes);

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
    writeText(response, out, block28, block28Bytes);
}
    writeText(response, out, block29, block29Bytes);

      HttpServletRequest orig_request = request;
      final boolean fuzaoPerfPopup = true;
      // Every later getParameter call goes through the FuzaoRequest wrapper, including those for
      // locale, display_look, doit and the tree ids.
      request = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(orig_request);
      // trigoLogin stays null unless checkString yields a value for the trigo_login parameter.
      // Only a non-null value makes the context initialize itself from the request, and it also
      // decides below whether a return URL is kept.
      final String trigoLogin = com.ibm.ccd.common.util.StringUtils.checkString(request.getParameter("trigo_login"), null);
      if (null != trigoLogin)
      {
        ctx.initializeContextFromRequest(request);
      }
      

     // Not logged in. The return URL is kept only for the secure-invoker page or for a request
     // carrying trigo_login, rebuilt as URI?query; otherwise null is stored. The buffered output
     // is then discarded and the request is forwarded to the login page.
     if(!ctx.getSecurityContext().isValid()){
             
              String currentURL = null;
              if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null !=  trigoLogin)
              {
                  currentURL = new StringBuffer().append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
              }
              ctx.getGUIContext().setJSPForwardURL(currentURL);
        
        writeText(response, out, block30, block30Bytes);

      // Clearing drops everything written so far, the header blocks included, so the login page
      // starts with an empty response body.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
     return;
     
     }

      // Everything from here to the footer runs inside this try. Any Throwable jumps to the catch
      // that writes a redirect to the static error page, and the finally block always closes the
      // database and performance work.
      try
      {
    // Registers this page for the current thread; unregisterThread in the finally block below must
    // stay paired with it.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The performance log is reset for each request, then three nested spans open: Page,
    // Page::Header and Page::Body. Each begin has a matching end with the same label further down,
    // and the labels include the page URL.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // pages the user may not view, or Austin-only pages for non-Austin users, are marked invalid
    boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
        && subMenu != ResourceList.PAGE_OBJ_RENDERER
        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    // noAccess is true when the user lacks the view action for this page id and the page is not
    // one of the listed exempt pages. austinOnly is true when a page flagged Austin-only is viewed
    // by a non-Austin user.
    boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // A page whose id starts with HELP_ (indexOf returns 0) stays valid even then. Marking the
    // context invalid makes the body show a no-privilege notice instead of the console.
    if ((noAccess || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
      ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    // Context company id, used below as the activity-log company for Austin users.
    int companyId = ctx.getCompanyId();

    writeText(response, out, block32, block32Bytes);
    writeText(response, out, block33, block33Bytes);
    writeText(response, out, block34, block34Bytes);
    writeText(response, out, block35, block35Bytes);
    writeText(response, out, block36, block36Bytes);
    writeText(response, out, block37, block37Bytes);
    writeText(response, out, block38, block38Bytes);
    writeText(response, out, block39, block39Bytes);
    writeText(response, out, block40, block40Bytes);
    writeText(response, out, block41, block41Bytes);
    writeText(response, out, block42, block42Bytes);
    writeText(response, out, block43, block43Bytes);
    writeText(response, out, block44, block44Bytes);
    writeText(response, out, block45, block45Bytes);
    writeText(response, out, block46, block46Bytes);
    writeText(response, out, block47, block47Bytes);
    writeText(response, out, block48, block48Bytes);
    writeText(response, out, block49, block49Bytes);
    writeText(response, out, block50, block50Bytes);
    writeText(response, out, block51, block51Bytes);
    writeText(response, out, block52, block52Bytes);

  // Empty unless the GB18030_enabled setting is on; then it becomes a font-family style attribute
  // placed inside the popup's td tag.
  String iefontstyle = "";
  if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
    iefontstyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }
    writeText(response, out, block53, block53Bytes);
    out.print( String.valueOf( iefontstyle ));
    writeText(response, out, block54, block54Bytes);


    AustinTimer timer = new AustinTimer();
    String  localeStr = null;
    // A locale parameter that is present and is neither empty nor the text null replaces the
    // locale stored in the session context, so it also applies to later requests.
    localeStr = request.getParameter("locale");
    if ((null != localeStr) && (!localeStr.equals("")) && (!localeStr.equals("null")))
    {
      java.util.Locale locale_request;
      String language, country, variant;
      language = "";
      country = "";
      variant = "";
      // Splits the value on underscores into up to three parts, and missing parts stay empty.
      // Example: en_US gives language en, country US and an empty variant; de gives language de
      // only. Tokens past the third are ignored, and a value made only of underscores yields three
      // empty parts.
      java.util.StringTokenizer SpacePresentAt = new java.util.StringTokenizer(localeStr, "_");
      if (SpacePresentAt.hasMoreTokens())
      {
         language = SpacePresentAt.nextToken();
         if (SpacePresentAt.hasMoreTokens())
         {
            country = SpacePresentAt.nextToken();
            if (SpacePresentAt.hasMoreTokens())
            {
               variant = SpacePresentAt.nextToken();
            }
         }
      }
      locale_request = new java.util.Locale(language,country,variant);
      ctx.getLocaleContext().setLocale(locale_request);
    }
    // Only bit 0 of the log flag matters. A flag of 3 gives 1 and logs the view; a flag of 2 gives
    // 0 and skips it.
    int logflag = 1 & ctx.getSecurityContext().getLogFlag();
    if (logflag == 1)
    {
      int seclogUserId = ctx.getSecurityContext().getUserId();
      int log_companyId = 0;
      // Austin users are logged against the context company id read above, and others against the
      // company of their security context.
      if (ctx.isAustin())
      {
        log_companyId = companyId;
      }
      else
      {
        log_companyId = ctx.getSecurityContext().getCompanyId();
      }
      // Writes one activity row per page view: user, company, this page id and the current time.
      com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(seclogUserId, log_companyId, subMenu, new java.util.Date()));
    }

    ctx.getLocalContext().setPage(subMenu);
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));


    // Look stuff
String param_look =null; 
    // A display_look parameter rebuilds the look before any styled output, so the getLook calls
    // below already reflect it.
    param_look =request.getParameter("display_look"); 
if (null != param_look)
{
  ctx.getGUIContext().buildLook(request.getParameter("display_look"));
}


    writeText(response, out, block55, block55Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        writeText(response, out, block56, block56Bytes);
    }
    writeText(response, out, block57, block57Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu) ));
    writeText(response, out, block58, block58Bytes);
    out.print( String.valueOf( Const.CHARSET_VALUE) );
    writeText(response, out, block59, block59Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont() ));
    writeText(response, out, block60, block60Bytes);
    writeText(response, out, block61, block61Bytes);
    writeText(response, out, block62, block62Bytes);
    out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
    writeText(response, out, block63, block63Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx) ));
    writeText(response, out, block64, block64Bytes);
 
      // Allow 30 minutes for user session timout, by default
      int intervalTime =  StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 1800);
      // warn the user a sixth of the interval before the session times out
      int disconnectTime =  intervalTime/6;
  
    // With the default interval of 1800 s, disconnectTime is 300. The warning then fires after
    // (1800 - 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes. Integer
    // division gives 0 minutes for any interval below 360 s.
    writeText(response, out, block65, block65Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block66, block66Bytes);
    // The same message is printed twice: here for the confirm in the IE4 branch, and again after
    // block70 for the confirm written into the popup window.
    out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+ (disconnectTime / 60) } )));
    writeText(response, out, block67, block67Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block68, block68Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block69, block69Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block70, block70Bytes);
    out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+ (disconnectTime / 60) } )));
    writeText(response, out, block71, block71Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block72, block72Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block73, block73Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block74, block74Bytes);
    out.print( String.valueOf( (intervalTime - disconnectTime) * 1000));
    writeText(response, out, block75, block75Bytes);
   out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx) ));
    writeText(response, out, block76, block76Bytes);

        // Builds the crumb trail. navLocationBufferTemp starts with the current page's cell; each
        // loop step puts a new link cell and a separator in front of the cells built so far, so
        // ancestors end up leftmost.
        StringBuffer navLocationBuffer = new StringBuffer();
        StringBuffer navLocationBufferTemp = new StringBuffer();
        com.ibm.ccd.common.menu.TopMenu2 menupage = ctx.getMenu(subMenu);
        com.ibm.ccd.common.menu.interfaces.IColorScheme theColorThemeUsed = ctx.getGUIContext().getColorScheme(menupage.getColorSchemeName());
        
        navLocationBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        
        navLocationBufferTemp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        navLocationBufferTemp.append("<b><font color='#111111'>");
        navLocationBufferTemp.append(menupage.getMainPageName(ctx));
        navLocationBufferTemp.append("</font></b></td>");
                    
        // Example for page C under B under top menu A. The buffer starts as [C]. Step B gives [B
        // link][sep][C]. Step A has no parent, so it uses A.getName() and gives [A link][sep][B
        // link][sep][C], and the loop then stops.
        while(menupage.getParentMenu()!=null)
        {
        
            menupage = menupage.getParentMenu();
            
            String name_to_display_in_crumb_trail = null;
            
            if(null == menupage.getParentMenu())
            {
                // !!! at this stage the current page is a top menu page. So use its name rather than main page
                name_to_display_in_crumb_trail = menupage.getName();
            }
            else
            {
                name_to_display_in_crumb_trail = menupage.getMainPageName(ctx);
            }
            
            StringBuffer navLocationBufferTempPrev = navLocationBufferTemp;
            navLocationBufferTemp = new StringBuffer();
            
            navLocationBufferTemp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            navLocationBufferTemp.append(ctx.getPageURL(menupage.getMainPageId()));
            navLocationBufferTemp.append("'><b><font color='#111111'>");
            navLocationBufferTemp.append(name_to_display_in_crumb_trail);
            navLocationBufferTemp.append("</font></b></a></td>");
            // The separator image comes from the colour scheme named by the current page's menu,
            // which was looked up before the loop.
            navLocationBufferTemp.append(new StringBuffer().append("<td valign='middle'>").append(theColorThemeUsed.getSeparatorImgTag(ctx) ).append("</td>").toString());
            navLocationBufferTemp.append(navLocationBufferTempPrev);
           
        }
        navLocationBuffer.append(navLocationBufferTemp);
        navLocationBuffer.append("</tr></table>");                    

    writeText(response, out, block77, block77Bytes);

   // A page that can be added or bookmarked also registers a link entry in a frame three levels
   // down from top. The script checks each frame, LastVisitedModule and its instance for null
   // before calling addLink.
   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
  String url = ctx.getPageURL(subMenu);
  String menuname = ctx.getPageTitle(subMenu);
  String mylinkslink = "<a class=popupMenu target=rightframe href=\"" 
                             + url + "\">"
                             + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                             + menuname 
                             + "</td></a>";

    writeText(response, out, block78, block78Bytes);
    out.print( String.valueOf( ctx.getPageId(subMenu)) );
    writeText(response, out, block79, block79Bytes);
    out.print( String.valueOf( subMenu) );
    writeText(response, out, block80, block80Bytes);
    // The link markup is escaped for JavaScript because it is printed inside the quoted addLink
    // argument between block80 and block81.
    out.print( String.valueOf( StringUtils.escapeForJS(mylinkslink)) );
    writeText(response, out, block81, block81Bytes);
}
    writeText(response, out, block82, block82Bytes);
    // The crumb trail HTML becomes the innerHTML of the parent window's path_of_active_page
    // element, when that element exists.
    out.print( String.valueOf( navLocationBuffer.toString() ));
    writeText(response, out, block83, block83Bytes);

      // The page id and its string form are written as hidden inputs before the body.
      out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
      out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));


      // Set invalid by the rights check above. The warning paragraph replaces the console, then
      // validity is restored so the flag does not carry over to the next request that uses the
      // same session context.
      if (!ctx.isValid())
      {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
      }
      else
      {
    writeText(response, out, block84, block84Bytes);
    // Both messages are escaped for JavaScript because they are printed inside double-quoted
    // strings in block84 and block85.
    out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    writeText(response, out, block85, block85Bytes);
    out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    writeText(response, out, block86, block86Bytes);
    // isBidiUser and ignoreLengthCheck become JavaScript booleans; ignoreLengthCheck is true only
    // when the default locale is ja_JP.
    out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
    writeText(response, out, block87, block87Bytes);
    out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
    writeText(response, out, block88, block88Bytes);
    writeText(response, out, block89, block89Bytes);
    writeText(response, out, block90, block90Bytes);




/**************************************************************
* Show form for operations and display results of operations
************************************************************/
    BackLink save_backlink = new BackLink(request);
    ButtonList topButtons = new ButtonList();
    // After addNewLink below, bl carries the console's back link into the forms that post to other
    // pages, while save_backlink goes into the delete form and the top button bar.
    BackLink bl = null;

    // HEADER button bar
    bl = save_backlink.addNewLink(com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu),
                                  ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAPPING_CONSOLE).toString() + " ",
                                  "");

    writeText(response, out, block91, block91Bytes);
    // Escaped for JavaScript because it lands inside confirm('...') between single quotes.
    out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.HIERARCHY_INFO_SURE_TO_DELETE_HIERARCHY_MAPPING).toString()) ));
    writeText(response, out, block92, block92Bytes);


    // Only delete_category_tree_map_form sends doit=delete_map. A missing doit becomes an empty
    // string and skips the branch.
    String formtrigger = request.getParameter("doit");
    if (com.ibm.ccd.common.util.StringUtils.checkString(formtrigger, "").equals("delete_map"))
    {
      ICategoryTree ct1;
      ICategoryTree ct2;
      try
      {
        // Both ids are checked by Checks before lookup. A failure here, in the lookups, in the
        // queue call or in the delete shows the localized error and the page goes on rendering the
        // table.
        int ct1Id = Checks.checkCategoryTreeId(request.getParameter("src_ctr_id"));
        int ct2Id = Checks.checkCategoryTreeId(request.getParameter("dst_ctr_id"));
        ct1 = ctx.getCatalogMgr().getCategoryTreeById(ct1Id);
        ct2 = ctx.getCatalogMgr().getCategoryTreeById(ct2Id);
        //put on the queue saying they were  delete before we delete
        Enqueue.enQueueCategoryTreeMapDeleted(ctx, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAPPING_DELETED).toString(), ct1.getName(), ct2.getName(), Integer.toString(ct1.getId()), Integer.toString(ct2.getId()));
        // Deletes the map from the source tree to the destination tree; ct1 and ct2 follow
        // src_ctr_id and dst_ctr_id, so swapping them would target the reverse map.
        ct1.getCategoryTreeMap(ct2).delete();
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAPPING_WAS_DELETED).toString()));
      }
      catch (Throwable t)
      {
        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.HIERARCHY_ERROR_AN_ERROR_OCCURRED).toString(), t));
      }
      finally
      {
        // The database context is cleaned up whether the delete worked or not, before the table
        // query below runs.
        ctx.getDBContext().cleanUp();
      }

    }

    // Top bar: the back link first, then a New button that submits the add_category_tree_map form.
    topButtons.addButton(ctx, save_backlink);
    // button bar to create new maps
    topButtons.addButton(UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG), "add_category_tree_map", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));

    // table of maps
    ButtonList actButtons = new ButtonList();
    // Rows hold the source tree id at index 0 and the destination tree id at index 1, and both are
    // parsed as ints below. A non-numeric id throws out to the page's outer catch, which writes
    // the error redirect.
    String[][] ccmCol = QueryExec.getCcmByCompany(ctx, ctx.getCompanyId(), 999999999, 999999999);
    //DOES THE USER HAVE ANY????
    if (ccmCol.length != 0)
    {
      //there are maps good.

      String[] th = new String[3];
      // Column widths line up with th: two 45% name columns and a 10% action column.
      String widthStr[] = new String[]{"45%", "45%", "10%"};

      th[0] = ctx.getMessage(ResourceList.HIERARCHY_INFO_SOURCE_HIERARCHY).toString();
      th[1] = ctx.getMessage(ResourceList.HIERARCHY_INFO_DESTINATION_HIERARCHY).toString();
      th[2] = ""; // functions
      TableBean tableBean = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAPPING_CONSOLE).toString(), th.length, th, widthStr, "");
      tableBean.setConfigurable(true);



      // the header array is reused to hold each row's cells
      for (int i = 0; i < ccmCol.length; i++)
      {
        // Each button's handler calls a client function from block91 with the row's two ids as
        // string arguments, so the clicked pair lands in that form's hidden fields.
        String editJS = new StringBuffer().append("onClick='submit_category_tree_map_edit_form(\"").append(ccmCol[i][0]).append("\", \"").append(ccmCol[i][1]).append("\"); return false;'").toString();
        String goJS = new StringBuffer().append("onClick='submit_category_tree_map_go_form(\"").append(ccmCol[i][0]).append("\", \"").append(ccmCol[i][1]).append("\"); return false;'").toString();
        String deleteJS = new StringBuffer().append("onClick='submit_category_tree_map_delete_form(\"").append(ccmCol[i][0]).append("\", \"").append(ccmCol[i][1]).append("\"); return false;'").toString();

        // Tree names are read per row by id, so each map costs two lookups.
        DbContainer ct1 = GenCtgCtrCategoryTreeTable.getById(ctx, Integer.parseInt(ccmCol[i][0]));
        DbContainer ct2 = GenCtgCtrCategoryTreeTable.getById(ctx, Integer.parseInt(ccmCol[i][1]));

        // Names are HTML-escaped by htmlText. Each name links to the tree detail form through
        // submit_category_tree_edit_form with that tree's id.
        th[0] = "<a href='' onclick='submit_category_tree_edit_form(\"" + ct1.getId() + "\"); return false;'>" + htmlText(ct1.getName()) + "</a>";
        th[1] = "<a href='' onclick='submit_category_tree_edit_form(\"" + ct2.getId() + "\"); return false;'>" + htmlText(ct2.getName()) + "</a>";
        // A fresh button list for each row, so edit and delete buttons do not pile up across rows.
        actButtons = new ButtonList();
        actButtons.addFirstButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), ctx.getMessage(ResourceList.HIERARCHY_INFO_EDIT_THIS_MAP).toString(), editJS, true, null));
        actButtons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), ctx.getMessage(ResourceList.HIERARCHY_INFO_DELETE_THIS_MAPPING).toString(), deleteJS, true, null));
        th[2] = actButtons.toString();
        tableBean.addRow(th);
      }


    out.println(tableBean.displayTable());


    }
            //if ccmCol.length()==0
    else
    {
      //NO MAPS
      TableBean tableBean = new TableBean(null, ctx, subMenu, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAPPING_CONSOLE).toString(), 1/*1 Column*/, null, null);
      // With no maps, a single-column table shows the localized empty-list message.
      tableBean.setMsgIfEmpty(ctx.getMessage(ResourceList.HIERARCHY_INFO_NO_HIERARCHY_MAPS_AVAILABLE).toString());
      out.println(tableBean.displayTable());

    }

    writeText(response, out, block93, block93Bytes);
    // Form targets: add map and edit map post to the generic map page, edit tree goes to the tree
    // detail page, go goes to the map load page, and delete posts back to this page.
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC) ));
    writeText(response, out, block94, block94Bytes);
    out.print( String.valueOf( bl.getIntoForm() ));
    writeText(response, out, block95, block95Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL) ));
    writeText(response, out, block96, block96Bytes);
    out.print( String.valueOf( bl.getIntoForm() ));
    writeText(response, out, block97, block97Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC) ));
    writeText(response, out, block98, block98Bytes);
    out.print( String.valueOf( bl.getIntoForm() ));
    writeText(response, out, block99, block99Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_LOAD_CCM_MAP) ));
    writeText(response, out, block100, block100Bytes);
    out.print( String.valueOf( bl.getIntoForm() ));
    writeText(response, out, block101, block101Bytes);
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu) ));
    writeText(response, out, block102, block102Bytes);
    out.print( String.valueOf( save_backlink.getIntoForm() ));
    writeText(response, out, block103, block103Bytes);
      // The top button bar is printed twice: once inside the look's scroller and once on its own
      // as text.
      out.println(ctx.getGUIContext().getLook().getScroller(subMenu, topButtons));
    writeText(response, out, block104, block104Bytes);
    out.print( String.valueOf( topButtons ));
    writeText(response, out, block105, block105Bytes);
    out.print( String.valueOf( TableBean.displayForm(ctx, request, subMenu) ));
    writeText(response, out, block106, block106Bytes);
    writeText(response, out, block107, block107Bytes);
    writeText(response, out, block108, block108Bytes);
    writeText(response, out, block109, block109Bytes);
    writeText(response, out, block110, block110Bytes);
      }

    // Ends the body span; both the valid path and the no-privilege path reach it.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
    writeText(response, out, block111, block111Bytes);

   // Timer failures are only printed, so the footer still renders. The elapsed time is also
   // recorded per page in AustinPerformance.
   try
   {
	timer.stop();
	// Printed inside the footer script opened by block111, adding the server time to sPerformance.
	out.println("sPerformance += \"[Server (ms): " +  timer.getDiff() + "]\";");

  AustinPerformance.update(subMenu,   timer.getDiff() );
   }
   catch (Throwable th)
   {
    th.printStackTrace();
   }

    writeText(response, out, block112, block112Bytes);
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    writeText(response, out, block113, block113Bytes);
    writeText(response, out, block114, block114Bytes);
    writeText(response, out, block115, block115Bytes);
    writeText(response, out, block116, block116Bytes);
    writeText(response, out, block117, block117Bytes);
    writeText(response, out, block118, block118Bytes);
    writeText(response, out, block119, block119Bytes);
    writeText(response, out, block120, block120Bytes);
    writeText(response, out, block121, block121Bytes);
    writeText(response, out, block122, block122Bytes);
    writeText(response, out, block123, block123Bytes);
    writeText(response, out, block124, block124Bytes);
    writeText(response, out, block125, block125Bytes);
    writeText(response, out, block126, block126Bytes);

     }
      catch (Throwable t)
      {
                // Error path. It reads the user's locale setting, empty when missing, to pass
                // along to the static error page.
                String localeStr = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        // The default error output is a script that sends the top window to the static error page
        // with that locale.
        String loginURL = new StringBuffer().append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(localeStr).append("\"\n").append("</script>\n").toString();
        // Emit a <script> that sends the top window to the static error page.
        String errorOutputText = loginURL;
        try
        {
          // An AustinException needs no log entry; any other Throwable is logged to jsp.footer.
          if ( t  instanceof com.ibm.ccd.common.error.AustinException )
          {
            // all fine
          }
          else
          {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
          }
          // When exception_visible is set to true and the user is an Austin user, the stack trace
          // replaces the redirect script.
          if ("true".equals(Configuration.getValue("exception_visible","")))
          {
            if (ctx.isAustin())
            {
              CharArrayWriter cWriter = new CharArrayWriter(1000);
              PrintWriter writer = new PrintWriter(cWriter);
              t.printStackTrace(writer);
              errorOutputText = UtilBean.showError(ctx, cWriter.toString());
              writer.close();
            }
          }
        }
        catch (Throwable tThrow)
        {

        }
        finally
        {
          // Printed in finally, so the redirect or the trace reaches the page even when logging or
          // trace capture failed.
          out.println(errorOutputText);
        }
      }
      finally
      {
        // Teardown order: clean up the database context, close the Page span, open a transaction,
        // dump the log, optionally print a profile link, then commit. Any failure rolls back, and
        // cleanUp runs again in every case.
        try
        {
          ctx.getDBContext().cleanUp();
          ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
          ctx.getDBContext().useTransaction();
          // The returned id is the one the profile link below passes as profile_id.
          int id = ctx.getPerfLog().dump();
          try
          {
            // The link appears only when the session holds PERF_POPUP. fuzaoPerfPopup is always
            // true, so the session entry alone decides.
            Object popup = ctx.getSessionContext().getFromSession("PERF_POPUP");
            if (null != popup && fuzaoPerfPopup)
            {
              String profile_popup_url = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                  + "?profile_id=" + id;
              String profile_link = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profile_popup_url).append("'); return false;\"").toString(), false, null);
              out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(id).append(" ready at ").append(profile_link).toString()));
            }
          }
          catch (Throwable tt)
          {
            Logger.getLogger("jsp.footer").error("Could not display popup", tt);
          }
          ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
            // Rolls back the transaction opened by useTransaction above, so the dump is undone
            // along with it.
            ctx.getDBContext().rollback();
            
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback",  t);
        }
        finally
        {
          ctx.getDBContext().cleanUp();
        }
        

        // Releases the thread registration made by registerJSP at the top of the page.
        FuzaoThread.unregisterThread();

      }  

      if (null != ctx)
      {
        if ( null != ctx.getGUIContext())
        {
          // A forward URL set in the GUI context during rendering takes over the response: the
          // buffer is cleared and the request is forwarded.
          if (ctx.getGUIContext().isJSPForwardSet())
          {

            StringBuffer reqParams = new StringBuffer("");
            java.util.HashMap urlParams = ctx.getGUIContext().getJSPForwardParams();
            if(null != urlParams)
            {
              if(urlParams.size() > 0)
              {
                // Builds ?k1=v1&k2=v2 from the forward parameters, with pos marking the first
                // pair. The order follows HashMap iteration, and keys and values are appended as
                // they are.
                int pos = 0;
                java.util.Iterator iterator = urlParams.entrySet().iterator();
                while (iterator.hasNext()) {
                 java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
                 String key = (String) entry.getKey();
                 String value = (String) entry.getValue();
                 if(pos == 0) {
                   reqParams.append("?" + key + "=" + value + "");
                 }
                 else
                 {
                   reqParams.append("&" + key + "=" + value + "");
                 }
                 pos++;
                }
              }
            }
             
            // Re-reading UTF-8 bytes as ISO8859-1 yields one character per byte: é becomes two
            // characters, while ASCII passes through unchanged.
            String forwardURL;
            // the query parameters are re-read from their UTF-8 bytes as ISO8859-1
            forwardURL = ctx.getGUIContext().getJSPForwardURL()+ new String( reqParams.toString().getBytes( "UTF-8" ), "ISO8859-1" );
            // Cleared first so a later page using the same session context does not repeat the
            // forward.
            ctx.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(forwardURL);
             
            return;
          }
        }
      }
    writeText(response, out, block127, block127Bytes);
    writeText(response, out, block128, block128Bytes);
    writeText(response, out, block129, block129Bytes);
    } catch (Throwable t) {
      // Unwinds any nested body writers back to the page's own writer before WebLogic handles the
      // exception.
      while ((out != _originalOut) && (out != null)){
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
