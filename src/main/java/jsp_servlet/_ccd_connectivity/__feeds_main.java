/*
 * Renders the feeds console HTML page for a logged-in session. It first finds or creates the
 * session's AustinContext and sends a request whose security context is invalid to the login page.
 * Next it checks that the user may view the page, then writes the head, the session-timeout
 * scripts and the breadcrumb path. Then come the FeedConsole table and a set of hidden forms that
 * the page's JavaScript helpers fill in and submit. Static text goes through writeText, which
 * writes pre-encoded ISO8859_1 bytes while the response charset is Latin-1 compatible and prints
 * the string otherwise. A finally block cleans up the DB context, dumps the performance log and
 * commits; after it, any JSP forward stored on the GUI context is followed.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.BrowseLookupTableWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.ViewDocStoreDocWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.feed.FeedConsole;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.JobStatus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.PageContextImpl;

/***** this page holds different feeds *******/

public final class __feeds_main extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator 
{


  /**
   * Casts the servlet context to WebLogic's StaleChecker and asks it about this page and five
   * included fragments in turn. The first stale resource ends the method with true; false means
   * none of the six paths reported a change against the values passed with it.
   */
  public boolean _isStale(){
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.io.File f=null;
    long lastModified=0;
    	

    if (sc.isResourceStale("/ccd_connectivity/feeds_main.jsp", 1191433279000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    

   
    return false;
    
    
  }

  /**
   * Static form of _isStale that takes the checker directly and tests the same six paths with the
   * same values in the same order. When an include is added to or removed from the page, both
   * lists must change together or the two checks will disagree.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
    java.io.File f=null;
    long lastModified=0;
    
    if (sc.isResourceStale("/ccd_connectivity/feeds_main.jsp", 1191433279000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0", "America/Los_Angeles" )){
	return true;
    }
    
    return false;
    
  }

  /**
   * The fast path hands the pre-encoded bytes and the text to the writer, which it casts to
   * WebLogic's ByteWriter, so the writer must be that type. When encodedBytesOk was cleared by
   * getBytes, or the response charset is not one of the Latin-1 names, the text is printed instead
   * and the container encodes it.
   */
  private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte[] asciiText) throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)writer).write(asciiText, text);
    }
    else {
      // The fallback path, also taken whenever asciiText is null because getBytes failed for it.
      writer.print(text);
    }
  }

  /**
   * Returns false only for the four charset names listed. Any other value returns true, including
   * null, because null equals none of the names. For example, "UTF-8" fails the outer test and is
   * not "ISO8859_1", so writeText prints strings; "Cp1252" passes the outer test, so the byte path
   * is used.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if (!("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) ||
      "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))) {
      if (!"ISO8859_1".equals(encoding))
        return true;
    }
    return false;
  }

  
  /**
   * Page id for this console. It is used to look up the page URL, title, menu, access right,
   * activity log entry and performance bucket. The field is static and not final, so every request
   * served by this class shares one value.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_IMPORT_CENTER;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/feeds_main.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  
  /**
   * Starts true and is set to false by getBytes if ISO8859_1 cannot be used. From then on every
   * writeText call prints the string, and the byte arrays built after the failure are null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to build every blockNBytes array; the byte path in writeText is taken only while
   * hasEncodingChanged accepts the response charset.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each blockN string is paired with a blockNBytes array holding the same text. _jspService
   * passes its own copy of the text together with the bytes field, so editing a block means
   * changing the bytes initializer and the literal at the call site alike, or the byte and print
   * paths write different output.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
  
  /**
   * Many of the following blocks hold only one to three newlines; they carry the whitespace
   * between server-side sections of the page, so dropping one only changes whitespace in the
   * output.
   */
  private static final String  block1 ="\n";
  private static final byte[]  block1Bytes = getBytes("\n");

  private static final String  block2 ="\n";
  private static final byte[]  block2Bytes = getBytes("\n");

  private static final String  block3 ="\n";
  private static final byte[]  block3Bytes = getBytes("\n");

  private static final String  block4 ="\n";
  private static final byte[]  block4Bytes = getBytes("\n");

  private static final String  block5 ="\n";
  private static final byte[]  block5Bytes = getBytes("\n");

  private static final String  block6 ="\n";
  private static final byte[]  block6Bytes = getBytes("\n");

  private static final String  block7 ="\n";
  private static final byte[]  block7Bytes = getBytes("\n");

  private static final String  block8 ="\n";
  private static final byte[]  block8Bytes = getBytes("\n");

  private static final String  block9 ="\n";
  private static final byte[]  block9Bytes = getBytes("\n");

  private static final String  block10 ="\n";
  private static final byte[]  block10Bytes = getBytes("\n");

  private static final String  block11 ="\n";
  private static final byte[]  block11Bytes = getBytes("\n");

  private static final String  block12 ="\n";
  private static final byte[]  block12Bytes = getBytes("\n");

  private static final String  block13 ="\n";
  private static final byte[]  block13Bytes = getBytes("\n");

  private static final String  block14 ="\n";
  private static final byte[]  block14Bytes = getBytes("\n");

  private static final String  block15 ="\n";
  private static final byte[]  block15Bytes = getBytes("\n");

  private static final String  block16 ="\n";
  private static final byte[]  block16Bytes = getBytes("\n");

  private static final String  block17 ="\n";
  private static final byte[]  block17Bytes = getBytes("\n");

  private static final String  block18 ="\n";
  private static final byte[]  block18Bytes = getBytes("\n");

  private static final String  block19 ="\n";
  private static final byte[]  block19Bytes = getBytes("\n");

  private static final String  block20 ="\n";
  private static final byte[]  block20Bytes = getBytes("\n");

  private static final String  block21 ="\n";
  private static final byte[]  block21Bytes = getBytes("\n");

  private static final String  block22 ="\n";
  private static final byte[]  block22Bytes = getBytes("\n");

  private static final String  block23 ="\n";
  private static final byte[]  block23Bytes = getBytes("\n");

  private static final String  block24 ="\n\n";
  private static final byte[]  block24Bytes = getBytes("\n\n");

  private static final String  block25 ="\n\n";
  private static final byte[]  block25Bytes = getBytes("\n\n");

  private static final String  block26 ="\n";
  private static final byte[]  block26Bytes = getBytes("\n");

  private static final String  block27 ="\n\n";
  private static final byte[]  block27Bytes = getBytes("\n\n");

  private static final String  block28 ="\n";
  private static final byte[]  block28Bytes = getBytes("\n");

  private static final String  block29 ="\n";
  private static final byte[]  block29Bytes = getBytes("\n");

  private static final String  block30 ="\n";
  private static final byte[]  block30Bytes = getBytes("\n");

  private static final String  block31 ="\n";
  private static final byte[]  block31Bytes = getBytes("\n");

  private static final String  block32 ="\n";
  private static final byte[]  block32Bytes = getBytes("\n");

  private static final String  block33 ="\n";
  private static final byte[]  block33Bytes = getBytes("\n");

  private static final String  block34 ="\n";
  private static final byte[]  block34Bytes = getBytes("\n");

  private static final String  block35 ="\n";
  private static final byte[]  block35Bytes = getBytes("\n");

  private static final String  block36 ="\n\n";
  private static final byte[]  block36Bytes = getBytes("\n\n");

  private static final String  block37 ="\n\n";
  private static final byte[]  block37Bytes = getBytes("\n\n");

  private static final String  block38 ="\n\n\n";
  private static final byte[]  block38Bytes = getBytes("\n\n\n");

  private static final String  block39 ="\n<html ";
  private static final byte[]  block39Bytes = getBytes("\n<html ");

  /**
   * Attribute written into the first html start tag only when the session locale is in a bidi
   * region.
   */
  private static final String  block40 =" dir=\"RTL\" ";
  private static final byte[]  block40Bytes = getBytes(" dir=\"RTL\" ");

  private static final String  block41 =">\n";
  private static final byte[]  block41Bytes = getBytes(">\n");

  private static final String  block42 ="\n";
  private static final byte[]  block42Bytes = getBytes("\n");

  private static final String  block43 ="\n";
  private static final byte[]  block43Bytes = getBytes("\n");

  private static final String  block44 ="\n\n";
  private static final byte[]  block44Bytes = getBytes("\n\n");

  private static final String  block45 ="\n";
  private static final byte[]  block45Bytes = getBytes("\n");

  private static final String  block46 ="\n";
  private static final byte[]  block46Bytes = getBytes("\n");

  private static final String  block47 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[]  block47Bytes = getBytes("<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n");

  private static final String  block48 ="\n";
  private static final byte[]  block48Bytes = getBytes("\n");

  private static final String  block49 ="\n";
  private static final byte[]  block49Bytes = getBytes("\n");

  private static final String  block50 ="\n";
  private static final byte[]  block50Bytes = getBytes("\n");

  private static final String  block51 ="\n";
  private static final byte[]  block51Bytes = getBytes("\n");

  private static final String  block52 ="\n";
  private static final byte[]  block52Bytes = getBytes("\n");

  private static final String  block53 ="\n";
  private static final byte[]  block53Bytes = getBytes("\n");

  private static final String  block54 ="\n";
  private static final byte[]  block54Bytes = getBytes("\n");

  private static final String  block55 ="\n";
  private static final byte[]  block55Bytes = getBytes("\n");

  private static final String  block56 ="\n";
  private static final byte[]  block56Bytes = getBytes("\n");

  private static final String  block57 ="\n";
  private static final byte[]  block57Bytes = getBytes("\n");

  private static final String  block58 ="\n";
  private static final byte[]  block58Bytes = getBytes("\n");

  private static final String  block59 ="\n";
  private static final byte[]  block59Bytes = getBytes("\n");

  private static final String  block60 ="\n";
  private static final byte[]  block60Bytes = getBytes("\n");

  private static final String  block61 ="\n";
  private static final byte[]  block61Bytes = getBytes("\n");

  /**
   * Pulls in the shared tools script include before any of the page's own scripts are written.
   */
  private static final String  block62 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  block62Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

  private static final String  block63 ="\n";
  private static final byte[]  block63Bytes = getBytes("\n");

  private static final String  block64 ="\n";
  private static final byte[]  block64Bytes = getBytes("\n");

  /**
   * Opens the tooltip script. The fontstyle value is printed right after this block, inside the
   * single-quoted JavaScript string that builds the td tag, so fontstyle must not contain a single
   * quote or a line break.
   */
  private static final String  block65 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  block65Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

  /**
   * Finishes show(): it adds the selected option's text when the index is at least 0, then
   * measures the content with a zero-width show and hide. It then shows the popup at the event
   * offsets with the measured width and a fixed height of 25.
   */
  private static final String  block66 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  block66Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

  private static final String  block67 ="\n\n<html ";
  private static final byte[]  block67Bytes = getBytes("\n\n<html ");

  private static final String  block68 =" dir=\"RTL\" ";
  private static final byte[]  block68Bytes = getBytes(" dir=\"RTL\" ");

  /**
   * The page title from Tools.displayTitle is printed between this block and block70.
   */
  private static final String  block69 =">\n<head>\n<title>";
  private static final byte[]  block69Bytes = getBytes(">\n<head>\n<title>");

  /**
   * Ends in charset= so that Const.CHARSET_VALUE, printed next, completes the meta tag; block71
   * closes the attribute.
   */
  private static final String  block70 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  block70Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

  private static final String  block71 ="\">\n\n";
  private static final byte[]  block71Bytes = getBytes("\">\n\n");

  private static final String  block72 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  block72Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

  private static final String  block73 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  block73Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

  private static final String  block74 ="\n\n";
  private static final byte[]  block74Bytes = getBytes("\n\n");

  private static final String  block75 ="\n\n";
  private static final byte[]  block75Bytes = getBytes("\n\n");

  private static final String  block76 ="\n\n";
  private static final byte[]  block76Bytes = getBytes("\n\n");

  /**
   * Session-timeout script. The millisecond threshold printed after this block becomes the
   * right-hand side of the comparison with the time since the last post.
   */
  private static final String  block77 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  block77Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

  /**
   * Opens a double-quoted confirm() argument; the localized timeout message printed next sits
   * inside that JavaScript string.
   */
  private static final String  block78 =")\n        {\n            if (window.confirm(\"";
  private static final byte[]  block78Bytes = getBytes(")\n        {\n            if (window.confirm(\"");

  /**
   * After the user confirms, the hidden reset form is submitted and the check is scheduled again
   * after the full threshold, printed next.
   */
  private static final String  block79 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  block79Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

  /**
   * Ends with an open setTimeout call; the threshold is printed next and block81 begins with
   * "-timeSinceLastPost", so the next check runs when the threshold is reached.
   */
  private static final String  block80 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  block80Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

  private static final String  block81 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  block81Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

  /**
   * Popup variant for browsers where IE4 is false. It computes a centred 100 by 100 window and
   * writes into it a form posting to /blank.jsp plus a confirm script. The timeout message is
   * printed inside that script's double-quoted string.
   */
  private static final String  block82 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  block82Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

  private static final String  block83 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  block83Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

  /**
   * The closing script tag written into the popup is spelled with an escaped slash so that it does
   * not end the outer script block that contains it.
   */
  private static final String  block84 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  block84Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

  /**
   * The IE4 branch writes a zero-size iframe and a GET form that targets it, so the reset request
   * leaves the visible page in place; the first check is then scheduled at the threshold printed
   * next.
   */
  private static final String  block85 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  block85Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

  private static final String  block86 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  block86Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

  private static final String  block87 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  block87Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

  private static final String  block88 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  block88Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

  /**
   * Opens contentDiv and declares the bookmark variables that the optional addLink script below
   * fills in.
   */
  private static final String  block89 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  block89Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

  private static final String  block90 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  block90Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");

  /**
   * Walks top.frames[0], then its first frame, then that frame's first frame, checking each for
   * null. addLink is called only when LastVisitedModule and its instance both exist, so the page
   * also loads without that frame layout.
   */
  private static final String  block91 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  block91Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

  private static final String  block92 ="', '";
  private static final byte[]  block92Bytes = getBytes("', '");

  private static final String  block93 ="');\n           }\n        }\n    }\n";
  private static final byte[]  block93Bytes = getBytes("');\n           }\n        }\n    }\n");

  /**
   * The breadcrumb HTML in pathbuf is printed next, inside a double-quoted JavaScript string
   * assigned to the parent document's path_of_active_page element.
   */
  private static final String  block94 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  block94Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

  private static final String  block95 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  block95Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");

  private static final String  block96 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  block96Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

  private static final String  block97 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  block97Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

  /**
   * isBidiUser is set to the literal true or false printed next.
   */
  private static final String  block98 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  block98Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

  /**
   * ignoreLengthCheck is set to the literal true or false printed next.
   */
  private static final String  block99 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  block99Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

  private static final String  block100 =";\n\n</script>\n";
  private static final byte[]  block100Bytes = getBytes(";\n\n</script>\n");

  /**
   * Helper functions that fill hidden fields and submit the forms written near the end of the
   * page. The field names printed between these blocks (script_type, params_doc_path,
   * input_spec_id) are the same literals printed as input names in those forms, so the two places
   * must stay equal.
   */
  private static final String  block101 ="\n\n\n<script language=\"JavaScript\">\n\nfunction submit_request_detail_form(request_id)\n{\n     var f = document.request_detail_form;\n     f.request_id.value = request_id;\n     f.submit();\n     return true;\n}\n\nfunction submit_view_script_form(name, type)\n{\n    document.view_script_form.sel_script_name.value = name;\n    document.view_script_form.";
  private static final byte[]  block101Bytes = getBytes("\n\n\n<script language=\"JavaScript\">\n\nfunction submit_request_detail_form(request_id)\n{\n     var f = document.request_detail_form;\n     f.request_id.value = request_id;\n     f.submit();\n     return true;\n}\n\nfunction submit_view_script_form(name, type)\n{\n    document.view_script_form.sel_script_name.value = name;\n    document.view_script_form.");

  private static final String  block102 =".value = type;\n    document.view_script_form.submit();\n}\n\nfunction submit_view_params_form(path, spec_id)\n{\n    document.view_params_form.";
  private static final byte[]  block102Bytes = getBytes(".value = type;\n    document.view_script_form.submit();\n}\n\nfunction submit_view_params_form(path, spec_id)\n{\n    document.view_params_form.");

  private static final String  block103 =".value = path;\n    document.view_params_form.";
  private static final byte[]  block103Bytes = getBytes(".value = path;\n    document.view_params_form.");

  /**
   * delete_feed fills delete_feed_form and builds the confirm text. The message printed after this
   * block sits inside a JavaScript block comment; the message printed after block105 is the
   * pattern given to formatMessage with the feed name as args[0].
   */
  private static final String  block104 =".value = spec_id;\n    document.view_params_form.submit();\n}\n\nfunction add_new_feed()\n{\n    var f = document.add_new_feed_form;\n    f.doit.value = \"add_new_feed\";\n    f.submit();\n    return true;\n}\n\nfunction delete_feed(feed_id, feed_name)\n{\n    var f = document.delete_feed_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n\n    /*fixMock P16242_comment_out by devuser 2004-12-23\n    var msg = \"";
  private static final byte[]  block104Bytes = getBytes(".value = spec_id;\n    document.view_params_form.submit();\n}\n\nfunction add_new_feed()\n{\n    var f = document.add_new_feed_form;\n    f.doit.value = \"add_new_feed\";\n    f.submit();\n    return true;\n}\n\nfunction delete_feed(feed_id, feed_name)\n{\n    var f = document.delete_feed_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n\n    /*fixMock P16242_comment_out by devuser 2004-12-23\n    var msg = \"");

  private static final String  block105 =" '\" + feed_name + \"' ?\";\n    */\n    //fixMock P16242_begin by devuser 2004-12-23 \n    var args=new Array();\n    args[0]=feed_name;\n    var msg = formatMessage(\"";
  private static final byte[]  block105Bytes = getBytes(" '\" + feed_name + \"' ?\";\n    */\n    //fixMock P16242_begin by devuser 2004-12-23 \n    var args=new Array();\n    args[0]=feed_name;\n    var msg = formatMessage(\"");

  /**
   * Each remaining helper names a form by its name attribute, for example
   * schedule_information_form or go_load_form. Renaming a form in the later blocks without
   * changing the helper here leaves that helper pointing at a form that does not exist.
   */
  private static final String  block106 ="\",args);\n    //fixMock_end\n\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n\n    return true;\n}\n\nfunction submit_schedule_information_form(id)\n{\n    var f = document.schedule_information_form;\n    f.sch_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction submit_view_spec_form(spec_id)\n{\n    var f = document.view_spec_form;\n    f.specid.value = spec_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctr_edit_form(ctr_id)\n{\n    var f = document.ctr_edit_form;\n    f.ctr_id.value = ctr_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctg_file_spec_map_form(specmap_id, ctgspec_id, filespec_id)\n{\n    var f = document.edit_ctg_file_spec_map_form;\n    f.spec_map_id.value = specmap_id;\n    f.srcspec_id.value = filespec_id;\n    f.dstspec_id.value = ctgspec_id;\n    f.submit();\n}\n\nfunction display_ds_details(ds_id)\n{\n    var f = document.edit_data_source_form;\n    f.ds_id.value = ds_id;\n    f.submit();\n}\n\nfunction go_fetch(feed_id, feed_name, ds_id, job_id)\n{\n    var f = document.go_fetch_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n    f.ds_id.value = ds_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\nfunction go_load(feed_id, doc_store_path, params_doc_path, request_id, job_id)\n{\n    var f = document.go_load_form;\n    f.doc_store_path.value = doc_store_path;\n    f.params_doc_path.value = params_doc_path;\n    f.feed_id.value = feed_id;\n    f.request_id.value = request_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\n</script>\n\n";
  private static final byte[]  block106Bytes = getBytes("\",args);\n    //fixMock_end\n\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n\n    return true;\n}\n\nfunction submit_schedule_information_form(id)\n{\n    var f = document.schedule_information_form;\n    f.sch_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction submit_view_spec_form(spec_id)\n{\n    var f = document.view_spec_form;\n    f.specid.value = spec_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctr_edit_form(ctr_id)\n{\n    var f = document.ctr_edit_form;\n    f.ctr_id.value = ctr_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctg_file_spec_map_form(specmap_id, ctgspec_id, filespec_id)\n{\n    var f = document.edit_ctg_file_spec_map_form;\n    f.spec_map_id.value = specmap_id;\n    f.srcspec_id.value = filespec_id;\n    f.dstspec_id.value = ctgspec_id;\n    f.submit();\n}\n\nfunction display_ds_details(ds_id)\n{\n    var f = document.edit_data_source_form;\n    f.ds_id.value = ds_id;\n    f.submit();\n}\n\nfunction go_fetch(feed_id, feed_name, ds_id, job_id)\n{\n    var f = document.go_fetch_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n    f.ds_id.value = ds_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\nfunction go_load(feed_id, doc_store_path, params_doc_path, request_id, job_id)\n{\n    var f = document.go_load_form;\n    f.doc_store_path.value = doc_store_path;\n    f.params_doc_path.value = params_doc_path;\n    f.feed_id.value = feed_id;\n    f.request_id.value = request_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\n</script>\n\n");

  private static final String  block107 ="\n\n";
  private static final byte[]  block107Bytes = getBytes("\n\n");

  private static final String  block108 ="\n\n";
  private static final byte[]  block108Bytes = getBytes("\n\n");

  private static final String  block109 ="\n";
  private static final byte[]  block109Bytes = getBytes("\n");

  /**
   * First of the hidden forms. Each form's action is a page URL printed between blocks, and each
   * form ends with the back-link fields from bl.getIntoForm().
   */
  private static final String  block110 ="\n\n\n<form method=\"post\" name=add_new_feed_form action=\"";
  private static final byte[]  block110Bytes = getBytes("\n\n\n<form method=\"post\" name=add_new_feed_form action=\"");

  private static final String  block111 ="\" onsubmit='return true'>\n    <input type=hidden name=doit value=''>\n    ";
  private static final byte[]  block111Bytes = getBytes("\" onsubmit='return true'>\n    <input type=hidden name=doit value=''>\n    ");

  private static final String  block112 ="\n</form>\n\n<form method=post name=delete_feed_form action='";
  private static final byte[]  block112Bytes = getBytes("\n</form>\n\n<form method=post name=delete_feed_form action='");

  private static final String  block113 ="'>\n    <input type=hidden name=doit value=delete_feed>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    ";
  private static final byte[]  block113Bytes = getBytes("'>\n    <input type=hidden name=doit value=delete_feed>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    ");

  private static final String  block114 ="\n</form>\n\n<form method=post name=view_spec_form action=";
  private static final byte[]  block114Bytes = getBytes("\n</form>\n\n<form method=post name=view_spec_form action=");

  private static final String  block115 =">\n    <input type=hidden name=doit value=view>\n    <input type=hidden name=specid>\n    ";
  private static final byte[]  block115Bytes = getBytes(">\n    <input type=hidden name=doit value=view>\n    <input type=hidden name=specid>\n    ");

  private static final String  block116 ="\n</form>\n\n<form method=post name=ctr_edit_form action=";
  private static final byte[]  block116Bytes = getBytes("\n</form>\n\n<form method=post name=ctr_edit_form action=");

  private static final String  block117 =">\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=ctr_id>\n    ";
  private static final byte[]  block117Bytes = getBytes(">\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=ctr_id>\n    ");

  private static final String  block118 ="\n</form>\n\n<form method=post name=edit_ctg_file_spec_map_form action='";
  private static final byte[]  block118Bytes = getBytes("\n</form>\n\n<form method=post name=edit_ctg_file_spec_map_form action='");

  private static final String  block119 ="'>\n    <input type=hidden name=doit value=edit_map>\n    <input type=hidden name=spec_map_id>\n    <input type=hidden name=srcspec_id>\n    <input type=hidden name=dstspec_id>\n    ";
  private static final byte[]  block119Bytes = getBytes("'>\n    <input type=hidden name=doit value=edit_map>\n    <input type=hidden name=spec_map_id>\n    <input type=hidden name=srcspec_id>\n    <input type=hidden name=dstspec_id>\n    ");

  private static final String  block120 ="\n</form>\n\n<form method=post name=edit_data_source_form action='";
  private static final byte[]  block120Bytes = getBytes("\n</form>\n\n<form method=post name=edit_data_source_form action='");

  private static final String  block121 ="'>\n    <input type=hidden name=doit value=sel_data_source>\n    <input type=hidden name=ds_id>\n    ";
  private static final byte[]  block121Bytes = getBytes("'>\n    <input type=hidden name=doit value=sel_data_source>\n    <input type=hidden name=ds_id>\n    ");

  private static final String  block122 ="\n</form>\n\n<form method=post name=schedule_information_form action='";
  private static final byte[]  block122Bytes = getBytes("\n</form>\n\n<form method=post name=schedule_information_form action='");

  private static final String  block123 =" '>\n    <input type=hidden name=sch_id>\n    ";
  private static final byte[]  block123Bytes = getBytes(" '>\n    <input type=hidden name=sch_id>\n    ");

  private static final String  block124 ="\n</form>\n\n<form method=post name=go_fetch_form action='";
  private static final byte[]  block124Bytes = getBytes("\n</form>\n\n<form method=post name=go_fetch_form action='");

  private static final String  block125 ="'>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    <input type=hidden name=ds_id>\n    <input type=hidden name=job_id>\n    ";
  private static final byte[]  block125Bytes = getBytes("'>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    <input type=hidden name=ds_id>\n    <input type=hidden name=job_id>\n    ");

  private static final String  block126 ="\n</form>\n\n<form method=post name=go_load_form action='";
  private static final byte[]  block126Bytes = getBytes("\n</form>\n\n<form method=post name=go_load_form action='");

  private static final String  block127 ="'>\n    <input type=hidden name=job_id>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=doc_store_path>\n    <input type=hidden name=params_doc_path>\n    <input type=hidden name=request_id>\n    ";
  private static final byte[]  block127Bytes = getBytes("'>\n    <input type=hidden name=job_id>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=doc_store_path>\n    <input type=hidden name=params_doc_path>\n    <input type=hidden name=request_id>\n    ");

  private static final String  block128 ="\n</form>\n\n<form method=post name=view_script_form action='";
  private static final byte[]  block128Bytes = getBytes("\n</form>\n\n<form method=post name=view_script_form action='");

  /**
   * The names of the two inputs after doit are printed between blocks 129, 130 and 131 as
   * script_type and new_script; new_script carries the fixed value false.
   */
  private static final String  block129 ="'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=";
  private static final byte[]  block129Bytes = getBytes("'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=");

  private static final String  block130 =">\n    <input type=hidden name=";
  private static final byte[]  block130Bytes = getBytes(">\n    <input type=hidden name=");

  private static final String  block131 =" value='false'>\n    <input type=hidden name=sel_script_name>\n    ";
  private static final byte[]  block131Bytes = getBytes(" value='false'>\n    <input type=hidden name=sel_script_name>\n    ");

  private static final String  block132 ="\n</form>\n\n<form method=post name=view_params_form action='";
  private static final byte[]  block132Bytes = getBytes("\n</form>\n\n<form method=post name=view_params_form action='");

  private static final String  block133 ="'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=";
  private static final byte[]  block133Bytes = getBytes("'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=");

  private static final String  block134 =">\n    <input type=hidden name=";
  private static final byte[]  block134Bytes = getBytes(">\n    <input type=hidden name=");

  private static final String  block135 =">\n    ";
  private static final byte[]  block135Bytes = getBytes(">\n    ");

  private static final String  block136 ="\n</form>\n\n<form method=post name=request_detail_form action='";
  private static final byte[]  block136Bytes = getBytes("\n</form>\n\n<form method=post name=request_detail_form action='");

  private static final String  block137 ="'>\n    <input type=hidden name=doit value=\"get_by_id\">\n    <input type=hidden name=request_id>\n    ";
  private static final byte[]  block137Bytes = getBytes("'>\n    <input type=hidden name=doit value=\"get_by_id\">\n    <input type=hidden name=request_id>\n    ");

  private static final String  block138 ="\n</form>\n\n\n";
  private static final byte[]  block138Bytes = getBytes("\n</form>\n\n\n");

  private static final String  block139 ="\n";
  private static final byte[]  block139Bytes = getBytes("\n");

  private static final String  block140 ="\n";
  private static final byte[]  block140Bytes = getBytes("\n");

  private static final String  block141 ="\n";
  private static final byte[]  block141Bytes = getBytes("\n");

  private static final String  block142 ="\n\n";
  private static final byte[]  block142Bytes = getBytes("\n\n");

  private static final String  block143 ="\n\n";
  private static final byte[]  block143Bytes = getBytes("\n\n");

  private static final String  block144 ="\n";
  private static final byte[]  block144Bytes = getBytes("\n");

  private static final String  block145 ="\n";
  private static final byte[]  block145Bytes = getBytes("\n");

  private static final String  block146 ="\n";
  private static final byte[]  block146Bytes = getBytes("\n");

  /**
   * Marks the start of the footer output, written only on the branch where the body ran.
   */
  private static final String  block147 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  block147Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");

  /**
   * Computes the client-side time in milliseconds since initialTime. The server time line printed
   * between this block and block149 appends to the same sPerformance string.
   */
  private static final String  block148 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  block148Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

  private static final String  block149 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  block149Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");

  private static final String  block150 ="\n\n</body>\n</html>\n";
  private static final byte[]  block150Bytes = getBytes("\n\n</body>\n</html>\n");

  private static final String  block151 ="\n";
  private static final byte[]  block151Bytes = getBytes("\n");

  private static final String  block152 ="\n";
  private static final byte[]  block152Bytes = getBytes("\n");

  private static final String  block153 ="\n";
  private static final byte[]  block153Bytes = getBytes("\n");

  private static final String  block154 ="\n";
  private static final byte[]  block154Bytes = getBytes("\n");

  private static final String  block155 ="\n";
  private static final byte[]  block155Bytes = getBytes("\n");

  private static final String  block156 ="\n";
  private static final byte[]  block156Bytes = getBytes("\n");

  private static final String  block157 ="\n";
  private static final byte[]  block157Bytes = getBytes("\n");

  private static final String  block158 ="\n";
  private static final byte[]  block158Bytes = getBytes("\n");

  private static final String  block159 ="\n";
  private static final byte[]  block159Bytes = getBytes("\n");

  private static final String  block160 ="\n";
  private static final byte[]  block160Bytes = getBytes("\n");

  private static final String  block161 ="\n";
  private static final byte[]  block161Bytes = getBytes("\n");

  private static final String  block162 ="\n\n";
  private static final byte[]  block162Bytes = getBytes("\n\n");

  private static final String  block163 ="\n";
  private static final byte[]  block163Bytes = getBytes("\n");

  private static final String  block164 ="\n";
  private static final byte[]  block164Bytes = getBytes("\n");

  private static final String  block165 ="\n";
  private static final byte[]  block165Bytes = getBytes("\n");

  private static final String  block166 ="\n";
  private static final byte[]  block166Bytes = getBytes("\n");

  /**
   * Encodes a block with ISO8859_1. On UnsupportedEncodingException it clears encodedBytesOk and
   * returns null. It runs from the static initializers in declaration order, so encodedBytesOk
   * must stay declared before block0Bytes: an initializer placed later would set the flag back to
   * true after a failure.
   */
  private static byte[] getBytes( String s ) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Handles one request. It writes the response in order, or forwards to the login page, and wraps
   * all work in a try whose catch passes any Throwable to the page-exception handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The page context is created with a session, an 8192-character buffer and autoflush.
    // out.clear() before each forward only works while nothing has been flushed, and output past
    // the buffer size is flushed automatically.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so that the outer catch can pop nested body writers until out is the page's own writer
    // again.
    javax.servlet.jsp.JspWriter _originalOut = out;
    // getSession(true) creates a session when none exists, so the context lookup below always has
    // a session to read from.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);writeText(response, out, "\n", block1Bytes);


 

writeText(response, out, "\n", block2Bytes);

writeText(response, out, "\n", block3Bytes);

writeText(response, out, "\n", block4Bytes);

writeText(response, out, "\n", block5Bytes);

writeText(response, out, "\n", block6Bytes);

writeText(response, out, "\n", block7Bytes);

writeText(response, out, "\n", block8Bytes);

writeText(response, out, "\n", block9Bytes);

writeText(response, out, "\n", block10Bytes);

writeText(response, out, "\n", block11Bytes);

writeText(response, out, "\n", block12Bytes);

writeText(response, out, "\n", block13Bytes);

writeText(response, out, "\n", block14Bytes);

writeText(response, out, "\n", block15Bytes);

writeText(response, out, "\n", block16Bytes);

writeText(response, out, "\n", block17Bytes);

writeText(response, out, "\n", block18Bytes);

writeText(response, out, "\n", block19Bytes);

writeText(response, out, "\n", block20Bytes);

writeText(response, out, "\n", block21Bytes);

writeText(response, out, "\n", block22Bytes);

writeText(response, out, "\n", block23Bytes);

writeText(response, out, "\n\n", block24Bytes);

writeText(response, out, "\n\n", block25Bytes);

writeText(response, out, "\n", block26Bytes);

writeText(response, out, "\n\n", block27Bytes);

writeText(response, out, "\n", block28Bytes);

writeText(response, out, "\n", block29Bytes);

writeText(response, out, "\n", block30Bytes);

writeText(response, out, "\n", block31Bytes);

writeText(response, out, "\n", block32Bytes);

writeText(response, out, "\n", block33Bytes);

writeText(response, out, "\n", block34Bytes);

writeText(response, out, "\n", block35Bytes);

writeText(response, out, "\n\n", block36Bytes);

// Response headers are set before the html tag is written; they must be set while the response is
// still uncommitted.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out, "\n\n", block37Bytes);

writeText(response, out, "\n\n\n", block38Bytes);

// Reads the session's context without a lock first, so the common case of an existing context
// costs no synchronization.
AustinContext austinCtx = null ; 
austinCtx = (AustinContext) session.getAttribute("ctx");
if (austinCtx == null)
{
  synchronized(session)
  {
    // Reads the attribute again under the session lock. Two requests of a new session can both see
    // null above, and this second check lets only the first one create and store a context, so
    // both then share it.
    austinCtx = (AustinContext) session.getAttribute("ctx");
    if (austinCtx == null)
    {
      austinCtx = new AustinContext ();      
      session.setAttribute("ctx",austinCtx);
    }
  }
}

writeText(response, out, "\n<html ", block39Bytes);

// Adds dir="RTL" when the session locale is in a bidi region; the locale here is the one held
// before any locale parameter of this request is applied.
if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()))
{
  writeText(response, out, " dir=\"RTL\" ", block40Bytes);

}

writeText(response, out, ">\n", block41Bytes);

// All request parameters below are read through this FuzaoRequest wrapper rather than the raw
// request.
FuzaoRequest freq = new FuzaoRequest(request);
// Never changed in this method; it only gates the performance popup in the finally block.
boolean profile=true;
// A trigo_login parameter makes the context initialize itself from the request before the validity
// check. A login request can therefore pass the check within this same call.
String login_param = StringUtils.checkString(freq.getParameter("trigo_login"),null);
if(null != login_param)

{
  austinCtx.initializeContextFromRequest(freq);
}
//handle session time out - redirects to login
if (!austinCtx.getSecurityContext().isValid())
{
  //if the user is not logged in, and they are attempting to update or retrieve a secure screen, redirect them back to that secure screen.
  String url = ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null !=login_param) ? freq.getRequestURI() + "?" + freq.getQueryString() : null;
  // The return URL is stored only for the secure invoker page or a login request; in every other
  // case null is stored, which clears any earlier forward target before the user is sent to log
  // in.
  austinCtx.getGUIContext().setJSPForwardURL(url);
  //if login was specified as the initial page, redirect there after login
    
  writeText(response, out, "\n", block42Bytes);

 // Drops everything buffered so far, forwards to the login page and returns. This return comes
 // before the try that starts the timer, so that try's finally (DB cleanup, perf dump,
 // unregisterThread) is not run on this path.
 out.clear();
 pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
 return;
}

//start the timer to gather some statistics
try 
{ 
  // Registers the thread under this page's URL; the matching unregisterThread call is at the end
  // of the finally block below.
  FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));
  austinCtx.getPerfLog().reset();
  austinCtx.getPerfLog().begin("Page::"+austinCtx.getPageURL(subMenu));
   boolean invalidpage=false;
   // Marks the page invalid when the user lacks the view action, whose name is the page id plus
   // "__view" (page id "X" gives "X__view"). The pages compared against subMenu here are exempt
   // from this access test.
   if (subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
       subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT &&
       !austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu)+"__view")) &&
       subMenu!=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
       subMenu!=ResourceList.PAGE_OBJ_RENDERER &&
       subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
       subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT)
     {
       //when user doesn't have the access to view current page, show
       //"You don't have the privilege to access this page."
       invalidpage=true;
     }
   else  if (austinCtx.getPageAustinOnlyFlag(subMenu)&&!austinCtx.isAustin())
     {
       // Pages flagged Austin-only are invalid for a context where isAustin() is false, even when
       // the view access test passed.
       invalidpage=true;
     }
   // allow help screens to be viewed for menu
   if ((invalidpage) && (austinCtx.getPageId(subMenu).indexOf("HELP_")!=0))
     {
       // The invalid flag reaches the context only when the page id does not start with "HELP_"
       // (indexOf must be 0). The body below then shows the privilege warning instead of the
       // console.
       austinCtx.setValid(false);
     }
  

  austinCtx.getGUIContext().setCurrentSubMenu(subMenu);
  

  // Company id read before the locale and logging steps; the activity log uses it when the context
  // isAustin.
  int sel_cid = austinCtx.getCompanyId();
 

writeText(response, out, "\n\n", block44Bytes);

writeText(response, out, "\n", block45Bytes);

writeText(response, out, "\n", block46Bytes);

writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block47Bytes);



writeText(response, out, "\n", block48Bytes);

writeText(response, out, "\n", block49Bytes);

writeText(response, out, "\n", block50Bytes);

writeText(response, out, "\n", block51Bytes);

writeText(response, out, "\n", block52Bytes);

writeText(response, out, "\n", block53Bytes);

writeText(response, out, "\n", block54Bytes);

writeText(response, out, "\n", block55Bytes);

writeText(response, out, "\n", block56Bytes);

writeText(response, out, "\n", block57Bytes);

writeText(response, out, "\n", block58Bytes);

writeText(response, out, "\n", block59Bytes);

writeText(response, out, "\n", block60Bytes);

writeText(response, out, "\n", block61Bytes);

writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block62Bytes);








writeText(response, out, "\n", block63Bytes);

writeText(response, out, "\n", block64Bytes);

// Empty unless the GB18030_enabled setting is "on" (default "off"). It is printed into the
// tooltip's td tag right after block65.
String fontstyle = "";
if( Configuration.getValue("GB18030_enabled","off").equals("on"))
{
   fontstyle="style=\"font-family:宋体-18030\"";
}

writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block65Bytes); out.print( String.valueOf( fontstyle ) );

writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block66Bytes);

 // Server timer starts here, so the time written to sPerformance leaves out the authentication,
 // access check and early header output above.
 AustinTimer t0 = new AustinTimer(); 
String sBidLocale = freq.getParameter("locale");
// A locale parameter that is null, empty or the literal text "null" leaves the locale unchanged.
// StringTokenizer skips empty tokens, so "en_US" gives en/US/"", "fr" gives fr/""/"", "_US" gives
// US as the language, and any token after the third is ignored.
if ((null != sBidLocale) && (!sBidLocale.equals("")) && (!sBidLocale.equals("null")))
{
	//Set the locale using the locale value
	String sBidLanguage = "";
	String sBidCountry = "";
	String sBidVariant = "";
	StringTokenizer stLocale = new StringTokenizer(sBidLocale, "_");
	if (stLocale.hasMoreTokens()) 
	{
		sBidLanguage = stLocale.nextToken();
		if (stLocale.hasMoreTokens()) 
		{
			sBidCountry = stLocale.nextToken();
			if (stLocale.hasMoreTokens()) 
			{
				sBidVariant = stLocale.nextToken();
			}
		}
	}
	
	austinCtx.getLocaleContext().setLocale(new Locale(sBidLanguage, sBidCountry, sBidVariant));
}

	
// Only bit 0 of the log flag turns on activity logging. For example, flag 3 gives 1 & 3 = 1 and
// one row is inserted; flag 2 gives 0 and nothing is logged.
if (1 == (1 & austinCtx.getSecurityContext().getLogFlag()))
{
	int user_id = austinCtx.getSecurityContext().getUserId();
	// Austin contexts log the company selected earlier (sel_cid); other users log the company of
	// their security context.
	int company_id = austinCtx.isAustin() ? sel_cid : (austinCtx.getSecurityContext().getCompanyId());
	GenSecLogUseractivityTable.insert(austinCtx, new GenSecLogUseractivity(user_id, company_id, subMenu, new java.util.Date()));
}
austinCtx.getLocalContext().setPage(subMenu);
// Starts the header timing segment, which ends after the pageId and pageStr inputs are printed.
austinCtx.getPerfLog().begin("Page::Header::" + austinCtx.getPageURL(subMenu));
// A display_look parameter rebuilds the look before the look's stylesheet is printed, so the new
// look already applies to this response.
if (null != freq.getParameter("display_look"))
{
austinCtx.getGUIContext().buildLook(freq.getParameter("display_look"));
}

writeText(response, out, "\n\n<html ", block67Bytes);

// Repeats the bidi test for the second html start tag. The locale is read again and may have been
// changed by the locale parameter above, so the two tags can differ.
if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()))
{
  writeText(response, out, " dir=\"RTL\" ", block68Bytes);

}

writeText(response, out, ">\n<head>\n<title>", block69Bytes);
out.print( String.valueOf(Tools.displayTitle(austinCtx,subMenu))) ;
writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block70Bytes);
out.print( String.valueOf(Const.CHARSET_VALUE) ) ;
writeText(response, out, "\">\n\n", block71Bytes);

out.print( String.valueOf(UtilBean.getHeadFont())) ;
writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block72Bytes);

writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block73Bytes);

writeText(response, out, "\n\n", block74Bytes);

// Stylesheet of the current look, which is the one rebuilt above when display_look was given.
out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet())) ;
writeText(response, out, "\n\n", block75Bytes);

out.print( String.valueOf(UtilBean.getAppFont(austinCtx))) ;
writeText(response, out, "\n\n", block76Bytes);

// Session timeout in seconds, 1800 by default. Worked example: 1800 gives leadtime 300, a warning
// threshold of (1800 - 300) * 1000 = 1500000 ms and a message of 300 / 60 = 5 minutes. The int
// product overflows once timeout - leadtime exceeds 2147483 seconds.
int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);   
int leadtime = timeout/6;

writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block77Bytes);

// Each threshold printed below uses the same (timeout - leadtime) * 1000 expression, so the IE4
// and popup checks share one value.
out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ")\n        {\n            if (window.confirm(\"", block78Bytes);

// The minutes shown in the message come from integer division of leadtime by 60. A timeout under
// 360 seconds therefore shows 0; for example, 300 gives leadtime 50 and then 0.
out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object []{(leadtime/60)+""})));
writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block79Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block80Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block81Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block82Bytes);

out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object []{(leadtime/60)+""}))) ;
writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block83Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block84Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block85Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block86Bytes);

out.print( String.valueOf((timeout-leadtime)*1000) ) ;
writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block87Bytes);

// Toolbar position output from UtilBean is placed between the coolbuttons and dockbar script
// includes.
out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) ) ;
writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block88Bytes);

StringBuffer pathbuf=new StringBuffer(); 
StringBuffer subbuf = new StringBuffer();

// Starts the breadcrumb at the current page's menu. The colour scheme is taken from this menu only
// and supplies the separator image for every level above it.
TopMenu2 tmp = austinCtx.getMenu(subMenu);
IColorScheme css = austinCtx.getGUIContext().getColorScheme(tmp.getColorSchemeName());

// insert submenu list
pathbuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
// The current page's cell is written last, with width 100% and without a link; the ancestors are
// put in front of it by the loop below.
subbuf.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
subbuf.append("<b><font color='#111111'>");
subbuf.append(tmp.getMainPageName(austinCtx));
subbuf.append("</font></b></td>");

// Each parent puts a linked cell and a separator in front of what was built so far. For page P
// under menu B under root A, one pass gives [B][sep][P] and the next gives [A][sep][B][sep][P].
while(tmp.getParentMenu()!=null)
{
	tmp = tmp.getParentMenu();
	
	// The root menu shows its own name; every other level shows its main page name.
	String mp = null == tmp.getParentMenu() ? tmp.getName() : tmp.getMainPageName(austinCtx);

	// The buffer built so far is held in sb1 while a new buffer is started, so that the new cell
	// comes before it when sb1 is appended.
	StringBuffer sb1 = subbuf;
	subbuf = new StringBuffer();
	subbuf.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
	subbuf.append(austinCtx.getPageURL(tmp.getMainPageId()));
	subbuf.append("'><b><font color='#111111'>");
	subbuf.append(mp);
	subbuf.append("</font></b></a></td>");
	
	subbuf.append("<td valign='middle'>");
	subbuf.append(css.getSeparatorImgTag(austinCtx));
	subbuf.append("</td>");

	subbuf.append(sb1);
}

pathbuf.append(subbuf);
pathbuf.append("</tr></table>");



 



writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block89Bytes);

// The bookmark script is written only for pages flagged as addable or bookmarkable; bkParm holds
// the anchor that addLink receives.
if(austinCtx.getPageAddFlag(subMenu)||austinCtx.getPageBookmarkableFlag(subMenu)){

  java.lang.StringBuffer bkParm = new java.lang.StringBuffer();
  bkParm.append("<a class=popupMenu target=rightframe href=\"");
  bkParm.append(austinCtx.getPageURL(subMenu));
  bkParm.append("\">");
  bkParm.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
  bkParm.append(austinCtx.getPageTitle(subMenu));
  bkParm.append("</td></a>");

writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block90Bytes);
out.print( String.valueOf(austinCtx.getPageId(subMenu)) ) ;
writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block91Bytes);
out.print( String.valueOf(subMenu) ) ;
writeText(response, out, "', '", block92Bytes);
// The anchor HTML is escaped for JavaScript because it goes into a single-quoted addLink argument.
out.print( String.valueOf(StringUtils.escapeForJS(bkParm.toString())) ) ;
writeText(response, out, "');\n           }\n        }\n    }\n", block93Bytes);

}




 

writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block94Bytes);

// pathbuf goes into a double-quoted JavaScript string. The markup built above uses single-quoted
// attributes, and any text added to it must also avoid double quotes and line breaks.
out.print( String.valueOf(pathbuf.toString()) ) ;
writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block95Bytes);





// Hidden inputs carrying the numeric page id and its string id, written whether or not the body
// runs.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+austinCtx.getPageId(subMenu)+"'>");
austinCtx.getPerfLog().end("Page::Header::" + austinCtx.getPageURL(subMenu));

//The Following code execute the page body 

  austinCtx.getPerfLog().begin("Page::Body::" + austinCtx.getPageURL(subMenu));
  // On an invalid page only the privilege warning is written. setValid(true) then resets the flag,
  // so the session's shared context starts the next request as valid.
  if(!austinCtx.isValid())
     {
       out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu,austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
       out.println(austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+ "<br>");
       out.println(austinCtx.getGUIContext().getLook().endParagraph());
       austinCtx.setValid(true);
     }
  else//if valid run the code between
    {
   
   

writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block96Bytes);

// Both smartrenderer messages are escaped for JavaScript because they are placed inside
// double-quoted strings.
out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))) ;
writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block97Bytes);

out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))) ;
writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block98Bytes);

out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ? "true" : "false") ) ;
writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block99Bytes);

// True only when the default locale constant equals "ja_JP".
out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") ) ;
writeText(response, out, ";\n\n</script>\n", block100Bytes);






writeText(response, out, "\n\n\n<script language=\"JavaScript\">\n\nfunction submit_request_detail_form(request_id)\n{\n     var f = document.request_detail_form;\n     f.request_id.value = request_id;\n     f.submit();\n     return true;\n}\n\nfunction submit_view_script_form(name, type)\n{\n    document.view_script_form.sel_script_name.value = name;\n    document.view_script_form.", block101Bytes);

out.print( String.valueOf("script_type") ) ;
writeText(response, out, ".value = type;\n    document.view_script_form.submit();\n}\n\nfunction submit_view_params_form(path, spec_id)\n{\n    document.view_params_form.", block102Bytes);

out.print( String.valueOf("params_doc_path") ) ;
writeText(response, out, ".value = path;\n    document.view_params_form.", block103Bytes);

out.print( String.valueOf("input_spec_id") ) ;
writeText(response, out, ".value = spec_id;\n    document.view_params_form.submit();\n}\n\nfunction add_new_feed()\n{\n    var f = document.add_new_feed_form;\n    f.doit.value = \"add_new_feed\";\n    f.submit();\n    return true;\n}\n\nfunction delete_feed(feed_id, feed_name)\n{\n    var f = document.delete_feed_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n\n    /*fixMock P16242_comment_out by devuser 2004-12-23\n    var msg = \"", block104Bytes);

// This message lands inside a JavaScript block comment; the live confirm text comes from the
// formatMessage call after block105.
out.print( String.valueOf(austinCtx.getMessage(ResourceList.FILE_INFO_SURE_WANNA_DELETE_FEED).toString()) ) ;
writeText(response, out, " '\" + feed_name + \"' ?\";\n    */\n    //fixMock P16242_begin by devuser 2004-12-23 \n    var args=new Array();\n    args[0]=feed_name;\n    var msg = formatMessage(\"", block105Bytes);

out.print( String.valueOf(austinCtx.getMessage(ResourceList.FILE_INFO_SURE_WANNA_DELETE_FEED)) ) ;
writeText(response, out, "\",args);\n    //fixMock_end\n\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n\n    return true;\n}\n\nfunction submit_schedule_information_form(id)\n{\n    var f = document.schedule_information_form;\n    f.sch_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction submit_view_spec_form(spec_id)\n{\n    var f = document.view_spec_form;\n    f.specid.value = spec_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctr_edit_form(ctr_id)\n{\n    var f = document.ctr_edit_form;\n    f.ctr_id.value = ctr_id;\n    f.submit();\n    return true;\n}\n\nfunction submit_ctg_file_spec_map_form(specmap_id, ctgspec_id, filespec_id)\n{\n    var f = document.edit_ctg_file_spec_map_form;\n    f.spec_map_id.value = specmap_id;\n    f.srcspec_id.value = filespec_id;\n    f.dstspec_id.value = ctgspec_id;\n    f.submit();\n}\n\nfunction display_ds_details(ds_id)\n{\n    var f = document.edit_data_source_form;\n    f.ds_id.value = ds_id;\n    f.submit();\n}\n\nfunction go_fetch(feed_id, feed_name, ds_id, job_id)\n{\n    var f = document.go_fetch_form;\n    f.feed_id.value = feed_id;\n    f.feed_name.value = feed_name;\n    f.ds_id.value = ds_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\nfunction go_load(feed_id, doc_store_path, params_doc_path, request_id, job_id)\n{\n    var f = document.go_load_form;\n    f.doc_store_path.value = doc_store_path;\n    f.params_doc_path.value = params_doc_path;\n    f.feed_id.value = feed_id;\n    f.request_id.value = request_id;\n    f.job_id.value = job_id;\n    f.submit();\n}\n\n</script>\n\n", block106Bytes);












// Data source script from DataSourceBean; its matching form is written after the request detail
// form.
out.print( String.valueOf(DataSourceBean.getDataSourceJS())) ;
writeText(response, out, "\n\n", block107Bytes);


// FeedConsole writes to the same out writer. startTableForm, display and endTableForm must run in
// this order to keep the table form well formed, and the same object later supplies the back-link
// parameters and the reload form.
IConsole fcons=new FeedConsole(austinCtx,freq,out,subMenu);
fcons.startTableForm("main_feeds_form"); 
fcons.display();
fcons.endTableForm();
//set the parameters of forwarding page
BackLink baseBl=new BackLink(freq);
// baseBl is built from the incoming request, and bl adds a link back to this console carrying the
// console's own parameters. Every hidden form below embeds bl, so the pages they post to can link
// back here.
BackLink bl=baseBl.addNewLink(Tools.getURL(austinCtx,subMenu),austinCtx.getMessage(ResourceList.CATALOG_INFO_IMPORT_CONSOLE).toString(),fcons.getBackLinkParameters());
ButtonList bn=new ButtonList();
// The first button is built from baseBl, the back link taken from the incoming request.
bn.addButton(austinCtx,baseBl);
bn.addSpace();
// The new feed button calls add_new_feed(), which submits add_new_feed_form, and then returns
// false so the button's default action does not also run.
bn.addButton(UtilBean.getSubmitButtonJS(austinCtx,austinCtx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),austinCtx.getMessage(ResourceList.CATALOG_INFO_ADD_NEW_FEED).toString(),"onclick='add_new_feed() ; return false'",true,austinCtx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
// The look's scroller output for the button list is printed, followed by the buttons themselves.
out.println(austinCtx.getGUIContext().getLook().getScroller(subMenu,bn));
out.println(bn.toString());
writeText(response, out, "\n\n", block108Bytes);

writeText(response, out, "\n", block109Bytes);

// Job form output is written before the hidden forms, with bl passed in.
out.print( String.valueOf(JobStatus.getJobForm(austinCtx,bl))) ;
writeText(response, out, "\n\n\n<form method=\"post\" name=add_new_feed_form action=\"", block110Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_ADD_NEW_FEED)) ) ;
writeText(response, out, "\" onsubmit='return true'>\n    <input type=hidden name=doit value=''>\n    ", block111Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=delete_feed_form action='", block112Bytes);

// delete_feed_form, like edit_data_source_form below, posts back to this feeds page, with doit set
// to delete_feed or sel_data_source.
out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_FEEDS_MAIN)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=delete_feed>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    ", block113Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=view_spec_form action=", block114Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_SPEC_TREE)) ) ;
writeText(response, out, ">\n    <input type=hidden name=doit value=view>\n    <input type=hidden name=specid>\n    ", block115Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=ctr_edit_form action=", block116Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL)) ) ;
writeText(response, out, ">\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=ctr_id>\n    ", block117Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=edit_ctg_file_spec_map_form action='", block118Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_SPEC_MAP)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=edit_map>\n    <input type=hidden name=spec_map_id>\n    <input type=hidden name=srcspec_id>\n    <input type=hidden name=dstspec_id>\n    ", block119Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=edit_data_source_form action='", block120Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_FEEDS_MAIN)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=sel_data_source>\n    <input type=hidden name=ds_id>\n    ", block121Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=schedule_information_form action='", block122Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_SCHEDULE_POPUP)) ) ;
writeText(response, out, " '>\n    <input type=hidden name=sch_id>\n    ", block123Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=go_fetch_form action='", block124Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_FEED_FETCH_HANDLER)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=feed_name>\n    <input type=hidden name=ds_id>\n    <input type=hidden name=job_id>\n    ", block125Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=go_load_form action='", block126Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_LOAD_PROCESS)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=job_id>\n    <input type=hidden name=feed_id>\n    <input type=hidden name=doc_store_path>\n    <input type=hidden name=params_doc_path>\n    <input type=hidden name=request_id>\n    ", block127Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=view_script_form action='", block128Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_EDIT_SCRIPT)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=", block129Bytes);

out.print( String.valueOf("script_type") ) ;
writeText(response, out, ">\n    <input type=hidden name=", block130Bytes);

out.print( String.valueOf("new_script") ) ;
writeText(response, out, " value='false'>\n    <input type=hidden name=sel_script_name>\n    ", block131Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=view_params_form action='", block132Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=", block133Bytes);

out.print( String.valueOf("params_doc_path") ) ;
writeText(response, out, ">\n    <input type=hidden name=", block134Bytes);

out.print( String.valueOf("input_spec_id") ) ;
writeText(response, out, ">\n    ", block135Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n<form method=post name=request_detail_form action='", block136Bytes);

out.print( String.valueOf(Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_REQUEST_DETAIL)) ) ;
writeText(response, out, "'>\n    <input type=hidden name=doit value=\"get_by_id\">\n    <input type=hidden name=request_id>\n    ", block137Bytes);

out.print( String.valueOf(bl.getIntoForm())) ;
writeText(response, out, "\n</form>\n\n\n", block138Bytes);

out.print( String.valueOf(ViewDocStoreDocWA.getFormAndJS(austinCtx,bl))) ;
writeText(response, out, "\n", block139Bytes);

out.print( String.valueOf(EditObjectGroupWA.getFormAndJS(austinCtx,bl))) ;
writeText(response, out, "\n", block140Bytes);

out.print( String.valueOf(DataSourceBean.getDataSourceForm(austinCtx,bl))) ;
writeText(response, out, "\n", block141Bytes);


// The console's reload form comes after all hidden forms and the data source form, and before the
// lookup table form.
fcons.displayReloadForm();

writeText(response, out, "\n\n", block142Bytes);

out.print( String.valueOf(BrowseLookupTableWA.getFormAndJS(austinCtx,bl))) ;
writeText(response, out, "\n\n", block143Bytes);



writeText(response, out, "\n", block144Bytes);

writeText(response, out, "\n", block145Bytes);

writeText(response, out, "\n", block146Bytes);

writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block147Bytes);

}//else
 
  // Ends the body timing segment on both the warning branch and the console branch.
  austinCtx.getPerfLog().end("Page::Body::" + austinCtx.getPageURL(subMenu));  
 
  /* For Testing output the Client Side time */
  

writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block148Bytes);

try {
 
  // Stops the server timer and writes its milliseconds into the footer script. A Throwable from
  // the timer or from the performance update is only printed, so the footer and the closing tags
  // are still written.
  t0.stop();
  out.println("sPerformance += \"[Server (ms): "+t0.getDiff()+"]\";");
  AustinPerformance.update(subMenu,t0.getDiff());  
} catch (java.lang.Throwable t) {
  t.printStackTrace();
}
 

writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block149Bytes);

  //Close the window correctly

out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));
   

writeText(response, out, "\n\n</body>\n</html>\n", block150Bytes);

writeText(response, out, "\n", block151Bytes);

writeText(response, out, "\n", block152Bytes);

writeText(response, out, "\n", block153Bytes);

writeText(response, out, "\n", block154Bytes);

writeText(response, out, "\n", block155Bytes);

writeText(response, out, "\n", block156Bytes);

writeText(response, out, "\n", block157Bytes);

writeText(response, out, "\n", block158Bytes);

writeText(response, out, "\n", block159Bytes);

writeText(response, out, "\n", block160Bytes);

writeText(response, out, "\n", block161Bytes);

writeText(response, out, "\n\n", block162Bytes);

writeText(response, out, "\n", block163Bytes);

}
 catch(Throwable t)
 { 
   // Uses the user's locale setting, or "" when checkString yields nothing, as the locale
   // parameter of the static error page URL.
   String locale = StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),""); 

   // By default the error output is a script that moves the top window to the static error page.
   String JAVASCRIPT = "<script language=\"JavaScript\">\n" +
   "top.document.location.href = \"" +
   Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
   "?locale=" + locale + "\"\n" + "</script>\n";
    
   try
    {
      // Only Throwables that are not AustinException are logged here.
      if (!(t instanceof AustinException))
	{
	  com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", t);
	}
     
      // Replaces the redirect with a visible stack trace only when exception_visible is "true" and
      // the context isAustin; otherwise the redirect script stays.
      if ("true".equals(Configuration.getValue("exception_visible","")) && austinCtx.isAustin()) 
	{
	  java.io.CharArrayWriter carout = new java.io.CharArrayWriter(1000);
	  java.io.PrintWriter pwout = new java.io.PrintWriter(carout);
	  t.printStackTrace(pwout);
	  JAVASCRIPT = UtilBean.showError(austinCtx,carout.toString());
	  pwout.close();
	}
    } 
   catch (Throwable t3) 
     {
     }
   finally
     {
       // Runs in a finally, so the redirect or trace is printed even when logging or formatting
       // the trace throws, since that Throwable is swallowed.
       out.println(JAVASCRIPT);   
     }
 } 
 finally 
    { 
  try
    {
      // Cleans up the DB context before the performance work starts its own transaction.
      austinCtx.getDBContext().cleanUp(); 
      austinCtx.getPerfLog().end("Page::"+austinCtx.getPageURL(subMenu));  
      // The perf dump and the popup check run inside the transaction started here. It is committed
      // after the popup check, and any Throwable before the commit rolls it back instead.
      austinCtx.getDBContext().useTransaction();
      int perfid=austinCtx.getPerfLog().dump();
      //show perf info if the session variable is set
    try
    {
      
      // The profile link is shown only when the PERF_POPUP session value is set and profile is
      // true; it points to the analysis page for the id returned by dump().
      if (austinCtx.getSessionContext().getFromSession("PERF_POPUP")!=null&&profile)
	{

	  String url = Tools.getURL(austinCtx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" +  perfid;
	  
	  String titles_str = "<b><u> Page Profile </u></b>";
      
	  String onClick = "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"";
	  
	  String button = UtilBean.getSubmitButtonJS(austinCtx, titles_str, onClick, false, null);	  
	
	  out.println(UtilBean.showResult(austinCtx,"Profile info for "+perfid+" ready at "+button));
	}
    }
    catch (java.lang.Throwable t2)
      {
	// A failed popup is only logged, so the commit below still runs.
	com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", t2);	
      }
      austinCtx.getDBContext().commit();
    }
  catch (java.lang.Throwable t)
    {
  
      austinCtx.getDBContext().rollback();
      t.printStackTrace();
      com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", t);	
    }
  finally
    {
      // Runs after either commit or rollback, so the DB context is cleaned up on both paths.
      austinCtx.getDBContext().cleanUp();
    }
  // Pairs with registerJSP at the start of the timer block.
  FuzaoThread.unregisterThread();
}


  //check if jsp forward is set, if so then forward the page and return
  if(null!=austinCtx&&null!=austinCtx.getGUIContext()&&austinCtx.getGUIContext().isJSPForwardSet())
    {
      //process one or more paramaters stored in austinCtx to be set as key=value format 
      //delimited by ampersands: e.g. param1=value1&param2=value2
      StringBuffer qString = new StringBuffer("");
      // Builds the query string from the forward parameters: the first entry gets "?" and later
      // ones "&". For example, {a=1, b=2} gives "?a=1&b=2", in the map's iteration order.
      HashMap fp = austinCtx.getGUIContext().getJSPForwardParams();
      if(null!=fp&&fp.size()>0){
	int i=0;
	for (Map.Entry pairs : (Set<Map.Entry>) fp.entrySet()) {
	  String key = (String)pairs.getKey();
	  String value = (String)pairs.getValue();
	  if(i==0){
	    qString.append("?"+key+"="+value+"");    	  
	  }
	  else{
	    qString.append("&"+key+"="+value+"");    	  	    
	  }
	  i++;
	}
      }
      //process form url to determine to forward the request
      String forward_url = austinCtx.getGUIContext().getJSPForwardURL()+(new String(qString.toString().getBytes("UTF-8"), "ISO8859-1"))  ;
      // forward_url appends the query after turning its UTF-8 bytes into ISO8859-1 characters:
      // ASCII text is unchanged, while a character such as "é" becomes two characters, one per
      // UTF-8 byte. The stored URL is then cleared so the forward does not repeat on the session's
      // next request.
      austinCtx.getGUIContext().setJSPForwardURL(null);
      //flush any existing output buffer and forward user
      out.clear();
      // Output buffered so far was cleared just above, so only the forward target writes the
      // response, as long as nothing has been flushed yet.
      pageContext.forward(forward_url);
      return;
    }



writeText(response, out, "\n", block164Bytes);

writeText(response, out, "\n", block165Bytes);

writeText(response, out, "\n", block166Bytes);

 }catch(Throwable t)
 {

  
    // Pops any nested body writers until out is the page's own writer again, then hands the
    // Throwable to the page-exception handler.
    while (out != null && out != _originalOut)
    {
      out = pageContext.popBody();
    }
  
  //send exception to servlet exception handler
    ((PageContextImpl) pageContext).handlePageException(t);
 }
  
 }
 
 
}
