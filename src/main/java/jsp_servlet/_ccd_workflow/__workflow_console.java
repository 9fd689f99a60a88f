/*
 * Renders the workflow definitions console as one HTML page. The page lists the current company's
 * workflow definitions that the user may list, each with a radio selector, edit and delete buttons
 * and links to its collaboration areas. It also writes a shared header, a session-timeout script
 * and a footer. _jspService does all the work in one pass: it gets or creates the session's
 * AustinContext, forwards to login if the user is not logged in, checks page access, applies any
 * locale or look parameters, writes the header, then writes either a no-privilege warning or the
 * body, deleting a workflow first when asked. Static markup lives in paired String and byte blocks
 * written through _writeText. A finally block cleans up and commits the database context, and a
 * pending forward URL, if one was set, is followed after rendering.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditColAreaWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.EditWorkflowStepWA;
import com.ibm.ccd.common.web.webactions.gen.EditWorkflowWA;
import com.ibm.ccd.common.web.webactions.gen.NewWorkflowWA;
import com.ibm.ccd.common.web.webactions.gen.ViewWorkflowWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Workflow definitions console.
 */
public final class __workflow_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page identifier behind every context lookup on this page: its URL, page id, title, menu,
   * view-access action and activity-log entry. It is static, so every request served by this class
   * uses the same value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE;
  static String sVIEW = "view_wfl";
  /**
   * The edit and delete type codes are printed into the client script and compared there against
   * the values the buttons pass in. The delete branch also sends the hard-coded value delete_wfl,
   * which the server compares against doit, so these strings must stay equal to the literals in
   * the script blocks.
   */
  static String sDELE = "delete_wfl";
  static String sEDIT = "edit_wfl";
  static Logger logger = Logger.getLogger("jsp.workflow_definitions_console");

  /**
   * Timing mark held on the servlet instance, so all requests served by the instance share it;
   * initializeTime sets it and processTime reads and advances it.
   */
  long lastTime;

  /**
   * Stores the current time in milliseconds as the start mark. It returns 0 so the call can sit
   * inside an expression.
   */
  public long initializeTime() {
    lastTime = System.currentTimeMillis();
    return 0;
  }

  /**
   * Returns the milliseconds since the previous mark, prefixed with a line break, then moves the
   * mark to now. For example, with the mark at 1000 and a call at 1250, it returns "<br>250" and
   * the next call measures from 1250.
   */
  public String processTime(){
    long newTime = System.currentTimeMillis();
    long diff = newTime-lastTime;
    lastTime=newTime;
    return new StringBuffer("<br>").append(diff).toString();
  }

/**
 * Returns true as soon as the container's StaleChecker reports the page source or any of its five
 * included fragments as stale against the recorded build stamps. It checks them in the order
 * listed and stops at the first stale one.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.io.File f= null;
    long lastmod = 0L;
    if (sc.isResourceStale("/ccd_workflow/workflow_console.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
}
/**
 * <p>
 * Static method used to check if the JSP's associated .class files are stale or not.
 */

public  static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
    // Does the same resource check as _isStale, but takes the checker as an argument so it can run
    // without a servlet instance; the two lists must be kept identical.
    java.io.File f= null;
    long lastmod = 0L;
    if (sc.isResourceStale("/ccd_workflow/workflow_console.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
}
  /**
   * Writes the pre-encoded bytes only while the byte cache is usable and the response charset is
   * one of the single-byte Latin encodings. Otherwise it prints the String, so the writer encodes
   * the text with the response's own charset.
   */
  private static void _writeText(ServletResponse resp,JspWriter out,String text,byte[] text_bytes)throws IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp))
      ((weblogic.servlet.jsp.ByteWriter)out).write(text_bytes,text);
    else
      out.print(text);
  }
 /**
  * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other charset. For
  * example, a UTF-8 response returns true, which makes _writeText fall back to print.
  */
 private static boolean _hasEncodingChanged(ServletResponse resp)
  {
    String enc =  ((ServletResponse)resp).getCharacterEncoding();

    if (!"ISO-8859-1".equals(enc) && 
		!"Cp1252".equals(enc) &&
		!"ISO8859_1".equals(enc) &&
                // need to handle ASCII and 8859_1
		!"ASCII".equals(enc))
    {
      if ("ISO8859_1".equals(enc))
        return false;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Encoding used at class load to turn every static text block into its byte twin.
   */
  private static final  String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Starts true and is cleared by _getBytes if the encoding is not supported; once it is false,
   * every block is written through out.print.
   */
  private static boolean  _WL_ENCODED_BYTES_OK =  true ;

  /**
   * Encodes with ISO8859_1. If the encoding is not supported, it returns null and also disables
   * the byte path, so _writeText never hands a null array to the writer.
   */
  private static byte[] _getBytes(String s)
  {
    try
    {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
 }

  /**
   * Static markup of the page, in the order _jspService writes it. Each String has a byte twin
   * built by _getBytes, and the two must always be changed together.
   */
  private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final String _wl_block1 ="\n";
  private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private static final String _wl_block2 ="\n";
  private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final String _wl_block3 ="\n";
  private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private static final String _wl_block4 ="\n";
  private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  private static final String _wl_block5 ="\n";
  private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private static final String _wl_block6 ="\n";
  private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private static final String _wl_block7 ="\n";
  private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  private static final String _wl_block8 ="\n";
  private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  private static final String _wl_block9 ="\n";
  private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private static final String _wl_block10 ="\n";
  private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  private static final String _wl_block11 ="\n\n";
  private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  private static final String _wl_block12 ="\n";
  private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  private static final String _wl_block13 ="\n";
  private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

  private static final String _wl_block14 ="\n\n";
  private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

  private static final String _wl_block15 ="\n";
  private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

  private static final String _wl_block16 ="\n\n";
  private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

  private static final String _wl_block17 ="\n\n";
  private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

  private static final String _wl_block18 ="\n\n";
  private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

  private static final String _wl_block19 ="\n";
  private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

  private static final String _wl_block20 ="\n";
  private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  private static final String _wl_block21 ="\n";
  private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

  private static final String _wl_block22 ="\n";
  private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

  private static final String _wl_block23 ="\n";
  private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

  private static final String _wl_block24 ="\n";
  private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

  private static final String _wl_block25 ="\n";
  private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

  private static final String _wl_block26 ="\n";
  private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

  private static final String _wl_block27 ="\n\n";
  private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

  private static final String _wl_block28 ="\n\n";
  private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

  private static final String _wl_block29 ="\n\n\n";
  private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

  /**
   * Opens the html element; the following block is written only for bidirectional locales, and the
   * one after it closes the tag.
   */
  private static final String _wl_block30 ="\n<html ";
  private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

  /**
   * Sets the page direction to right-to-left; it is written only when the context locale is in a
   * bidirectional region.
   */
  private static final String _wl_block31 =" dir=\"RTL\" ";
  private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

  private static final String _wl_block32 =">\n";
  private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

  private static final String _wl_block33 ="\n";
  private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

  private static final String _wl_block34 ="\n";
  private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

  private static final String _wl_block35 ="\n\n";
  private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

  private static final String _wl_block36 ="\n";
  private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

  private static final String _wl_block37 ="\n";
  private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

  private static final String _wl_block38 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

  private static final String _wl_block39 ="\n";
  private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

  private static final String _wl_block40 ="\n";
  private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

  private static final String _wl_block41 ="\n";
  private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

  private static final String _wl_block42 ="\n";
  private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

  private static final String _wl_block43 ="\n";
  private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

  private static final String _wl_block44 ="\n";
  private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

  private static final String _wl_block45 ="\n";
  private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

  private static final String _wl_block46 ="\n";
  private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

  private static final String _wl_block47 ="\n";
  private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

  private static final String _wl_block48 ="\n";
  private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

  private static final String _wl_block49 ="\n";
  private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

  private static final String _wl_block50 ="\n";
  private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

  private static final String _wl_block51 ="\n";
  private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

  private static final String _wl_block52 ="\n";
  private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

  private static final String _wl_block53 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

  private static final String _wl_block54 ="\n";
  private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

  private static final String _wl_block55 ="\n";
  private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

  /**
   * Begins the script defining show(obj), which shows the selected option text of a list in a
   * popup. The optional font style is printed straight after this block, inside the table cell tag
   * it leaves open.
   */
  private static final String _wl_block56 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

  /**
   * Finishes show(obj). The popup is first shown at zero size to measure scrollWidth, then hidden
   * and shown again at the measured width near the mouse event offset.
   */
  private static final String _wl_block57 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

  private static final String _wl_block58 ="\n\n<html ";
  private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

  private static final String _wl_block59 =" dir=\"RTL\" ";
  private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

  private static final String _wl_block60 =">\n<head>\n<title>";
  private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

  private static final String _wl_block61 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

  private static final String _wl_block62 ="\">\n\n";
  private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

  private static final String _wl_block63 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

  private static final String _wl_block64 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

  private static final String _wl_block65 ="\n\n";
  private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

  private static final String _wl_block66 ="\n\n";
  private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

  private static final String _wl_block67 ="\n\n";
  private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

  /**
   * Session keep-alive script. Each number printed between these blocks is the warning delay in
   * milliseconds. When that much time has passed since the last post, the user is asked to
   * continue, and confirming submits a blank form to refresh the server session; otherwise the
   * timer is rearmed for the time that remains.
   */
  private static final String _wl_block68 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

  private static final String _wl_block69 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

  private static final String _wl_block70 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

  private static final String _wl_block71 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

  private static final String _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

  /**
   * Version of the keep-alive for browsers without the IE4 flag. It writes the confirmation and
   * the blank form into a small popup window, which resets the opener's timer.
   */
  private static final String _wl_block73 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

  private static final String _wl_block74 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

  private static final String _wl_block75 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

  private static final String _wl_block76 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

  private static final String _wl_block77 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

  private static final String _wl_block78 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

  private static final String _wl_block79 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

  private static final String _wl_block80 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

  private static final String _wl_block81 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

  /**
   * Script that registers this page with the left frame's last-visited list. The page id, the
   * numeric page id and the JS-escaped link are spliced in around these blocks.
   */
  private static final String _wl_block82 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

  private static final String _wl_block83 ="', '";
  private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

  private static final String _wl_block84 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

  private static final String _wl_block85 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

  private static final String _wl_block86 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

  private static final String _wl_block87 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

  private static final String _wl_block88 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

  /**
   * Ends the smartrenderer message setup and opens the isBidiUser assignment; the true or false
   * literal is printed next.
   */
  private static final String _wl_block89 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

  /**
   * Opens the ignoreLengthCheck assignment; true is printed only when the default locale is ja_JP.
   */
  private static final String _wl_block90 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

  private static final String _wl_block91 =";\n\n</script>\n";
  private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

  private static final String _wl_block92 ="\n\n\n";
  private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

  private static final String _wl_block93 ="\n\n\n<script src=\"/js/includefiles/ccd_workflow/workflow_console_jsp_include.jsp\"></script>\n";
  private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

  private static final String _wl_block94 ="\n\n\n";
  private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

  private static final String _wl_block95 ="\n\n";
  private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

  private static final String _wl_block96 ="\n        ";
  private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

  /**
   * Hidden fields that do_submit_obg fills in before posting the selection form: the action in
   * doit and doit2, and the chosen workflow id.
   */
  private static final String _wl_block97 ="\n        <input type=hidden name=doit>\n        <input type=hidden name=doit2>\n        <input type=hidden name=wfl_id>\n        ";
  private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

  private static final String _wl_block98 ="\n</form>\n<p>\n\n";
  private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

  private static final String _wl_block99 ="\n\n";
  private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

  private static final String _wl_block100 ="\n\n\n\n";
  private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

  private static final String _wl_block101 ="\n";
  private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

  private static final String _wl_block102 ="\n";
  private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

  private static final String _wl_block103 ="\n";
  private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

  private static final String _wl_block104 ="\n";
  private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

  private static final String _wl_block105 ="\n";
  private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

  /**
   * Defines view_wfl_gui, which opens the workflow GUI viewer page printed next with doit=view_wfl
   * and the given id.
   */
  private static final String _wl_block106 ="\n\n<script language=\"JavaScript\">\n\nfunction view_wfl_gui(wfl_id)\n{\n    window.open('";
  private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

  /**
   * Defines submit_action_form_obg and opens the switch of getWflOacs; the case lines for each
   * workflow id are printed after this block from moaHashMap.
   */
  private static final String _wl_block107 ="?doit=view_wfl&wfl_id=' + wfl_id,\n                'guiviewer',\n                'scrollbars=no resizable=yes menubar=no toolbars=no directories=no height=750 width=980');\n}\n\nfunction submit_action_form_obg(type)\n{\n    var f = document.wfl_sel_form;\n    if (null == f.radio_wfl_id) return null;\n    var sel_radio = get_selected_radio(f.radio_wfl_id);\n\n    if (sel_radio == null)\n    {\n        showError('You must select a workflow.');\n        return;\n    }\n    //alert(\"oacId = \" + type);\n    do_submit_obg(type, sel_radio.value);\n}\nfunction getWflOacs(wfl_id)\n{\n    switch (wfl_id)\n    {\n        ";
  private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

  /**
   * Closes the switch with a default of an empty string, so checkObjectActionAccess rejects any
   * workflow id that has no generated case. It then opens do_submit_obg, whose back-link field
   * name is spliced in next.
   */
  private static final String _wl_block108 ="\n        default:\n            return \"\";\n    }\n}\n\nfunction checkObjectActionAccess(wfl_id, oac)\n{\n    object_actions = getWflOacs(wfl_id);\n    //alert(\"object_actions = \" + object_actions + \" oac = \" + oac);\n    if (object_actions.indexOf(\":\" + oac + \":\") < 0)\n    {\n        //showError(WORKFLOW_INFO_OPERATION_NOT_PERMITTED_ON_THIS_WORKFLOW_JS);\n        //i18n_begin\n        showError(WORKFLOW_CONSOLE.OPERATION_NOT_PERMITTED_ON_THIS_WORKFLOW_JS);\n        //i18n_end\n        return false;\n    }\n    else\n    {\n        return true;\n    }\n}\nfunction do_submit_obg(type, wfl_id)\n{\n    var f = document.wfl_sel_form;\n    f.doit.value = '';\n    f.wfl_id.value = wfl_id;\n\n\n    f.";
  private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

  private static final String _wl_block109 =".value = f.";
  private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

  private static final String _wl_block110 =".value.replace(\"@WFL_ID@\", encodeForBackLink(wfl_id));\n    if (type == '";
  private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

  private static final String _wl_block111 ="')\n    {\n        f.doit.value = 'edit_wfl';\n        f.doit2.value = 'edit_wfl';\n        f.action = '";
  private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

  private static final String _wl_block112 ="';\n    }\n    else if (type == '";
  private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

  private static final String _wl_block113 ="')\n    {\n        if (checkObjectActionAccess(wfl_id, \"";
  private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

  /**
   * Delete branch: it checks on the client that the delete action id is in the workflow's allowed
   * list, then sets doit to delete_wfl and posts back to this page's URL.
   */
  private static final String _wl_block114 ="\") == false)\n        {\n            return false;\n        }\n        f.doit.value = 'delete_wfl';\n        f.doit2.value = 'edit_wfl';\n        f.action = '";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

  /**
   * Asks for confirmation before the delete post; any type other than edit or delete raises an
   * alert and nothing is submitted.
   */
  private static final String _wl_block115 ="';\n        //if (!confirm(WORKFLOW_INFO_CONFIRM_DELETE_SELECTED_WORKFLOW_JS))\n        //i18n_begin\n        if (!confirm(WORKFLOW_CONSOLE.CONFIRM_DELETE_SELECTED_WORKFLOW_JS))\n        //i18n_end\n            return;\n    }\n    else\n    {\n        alert (WORKFLOW_INFO_INVALID_TYPE_COLON + type);\n        return;\n    }\n    f.submit();\n}\n\n</script>\n\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

  private static final String _wl_block116 ="\n\n";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

  private static final String _wl_block117 ="\n";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

  private static final String _wl_block118 ="\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

  private static final String _wl_block119 ="\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

  private static final String _wl_block120 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

  /**
   * Footer script that computes the client render time from initialTime; the server time is
   * appended to sPerformance right after it.
   */
  private static final String _wl_block121 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

  private static final String _wl_block122 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

  /**
   * Closes the body and html elements; the blocks after it hold only line breaks.
   */
  private static final String _wl_block123 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

  private static final String _wl_block124 ="\n";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

  private static final String _wl_block125 ="\n";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

  private static final String _wl_block126 ="\n";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

  private static final String _wl_block127 ="\n";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

  private static final String _wl_block128 ="\n";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

  private static final String _wl_block129 ="\n";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

  private static final String _wl_block130 ="\n";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

  private static final String _wl_block131 ="\n";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

  private static final String _wl_block132 ="\n";
  private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

  private static final String _wl_block133 ="\n";
  private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

  private static final String _wl_block134 ="\n";
  private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

  private static final String _wl_block135 ="\n\n";
  private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

  private static final String _wl_block136 ="\n";
  private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

  private static final String _wl_block137 ="\n";
  private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

  private static final String _wl_block138 ="\n";
  private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

  private static final String _wl_block139 ="\n";
  private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

/**
 * Renders the whole page in one pass inside an outer try block. Any Throwable that escapes,
 * including one from a forward, goes to the container's page exception handler after nested body
 * writers are popped.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
{

    ServletContext application = getServletConfig().getServletContext();
    HttpSession session = null;


// Page context with a session, an 8192-byte buffer and auto-flush. The buffer lets out.clear()
// discard the written header before a forward, as long as the buffer has not been flushed.
PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

JspWriter out = pageContext.getOut();
// Keeps the top-level writer so the final catch can unwind any pushed body writers back to it.
JspWriter _originalOut = out;

session = request.getSession(true);

try {

_writeText(response,out,_wl_block0,_wl_block0Bytes);

_writeText(response,out,_wl_block1,_wl_block1Bytes);

_writeText(response,out,_wl_block2,_wl_block2Bytes);

_writeText(response,out,_wl_block3,_wl_block3Bytes);

_writeText(response,out,_wl_block4,_wl_block4Bytes);

_writeText(response,out,_wl_block5,_wl_block5Bytes);

_writeText(response,out,_wl_block6,_wl_block6Bytes);

_writeText(response,out,_wl_block7,_wl_block7Bytes);

_writeText(response,out,_wl_block8,_wl_block8Bytes);

_writeText(response,out,_wl_block9,_wl_block9Bytes);

_writeText(response,out,_wl_block10,_wl_block10Bytes);

_writeText(response,out,_wl_block11,_wl_block11Bytes);

_writeText(response,out,_wl_block12,_wl_block12Bytes);

_writeText(response,out,_wl_block13,_wl_block13Bytes);

_writeText(response,out,_wl_block14,_wl_block14Bytes);

_writeText(response,out,_wl_block15,_wl_block15Bytes);

_writeText(response,out,_wl_block16,_wl_block16Bytes);

_writeText(response,out,_wl_block17,_wl_block17Bytes);

_writeText(response,out,_wl_block18,_wl_block18Bytes);

_writeText(response,out,_wl_block19,_wl_block19Bytes);

_writeText(response,out,_wl_block20,_wl_block20Bytes);

_writeText(response,out,_wl_block21,_wl_block21Bytes);

_writeText(response,out,_wl_block22,_wl_block22Bytes);

_writeText(response,out,_wl_block23,_wl_block23Bytes);

_writeText(response,out,_wl_block24,_wl_block24Bytes);

_writeText(response,out,_wl_block25,_wl_block25Bytes);

_writeText(response,out,_wl_block26,_wl_block26Bytes);

_writeText(response,out,_wl_block27,_wl_block27Bytes);


// Sets the HTML response headers before any buffered text is flushed, while headers can still
// change.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

_writeText(response,out,_wl_block28,_wl_block28Bytes);

_writeText(response,out,_wl_block29,_wl_block29Bytes);


Object austin = null;
// One AustinContext per session, stored under "ctx" and shared by every page the session visits.
AustinContext context = (AustinContext) session.getAttribute("ctx");

if (context == null)
{
  // The second read inside the lock lets two first requests racing on one session end up sharing a
  // single context instead of each storing its own.
  synchronized (session) // we dont want 2 contexts created for the same session
  {
    context = (AustinContext) session.getAttribute("ctx");

    if (context == null)
    {
      context = new AustinContext();
      session.setAttribute("ctx", context);
    }
  }
}

_writeText(response,out,_wl_block30,_wl_block30Bytes);


if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {

_writeText(response,out,_wl_block31,_wl_block31Bytes);

}

_writeText(response,out,_wl_block32,_wl_block32Bytes);



// Every request parameter on this page is read through this wrapper rather than the raw request.
com.ibm.ccd.common.appsvr.current.context.FuzaoRequest iRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
// It is never changed afterwards, so only the PERF_POPUP session value decides whether the profile
// link is shown.
boolean showPerfPopup = true;

// (1a) first check if its a fresh trigo login
String sTrigo = iRequest.getParameter("trigo_login");
// Normalized with null as the fallback; only a non-null result marks this as a fresh login
// request.
sTrigo = StringUtils.checkString(sTrigo, null);
  // (1b) initialize the context from the request
if (null != sTrigo)
{
  // The context is initialized from the request only for a fresh login carrying trigo_login.
  context.initializeContextFromRequest(iRequest);
}

  // (2) Check if user has logged on
  if (!context.getSecurityContext().isValid())
  {
    // For an ordinary page without trigo_login, no return URL is kept; otherwise the current URI
    // and query string are stored so the login flow can come back here.
    String jspForwardURI = null;
    if ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) &&
        (null == sTrigo)) {
      jspForwardURI = null;
    } else {
      jspForwardURI = (new StringBuffer().append(iRequest.getRequestURI())).append("?").
                                   append(iRequest.getQueryString()).toString();
    }
    context.getGUIContext().setJSPForwardURL(jspForwardURI);

_writeText(response,out,_wl_block33,_wl_block33Bytes);

    // Discards the header text already buffered so the forward to the login page starts with an
    // empty response.
    out.clear();
    // don't print
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    // This return comes before the inner try, so that block's finally (database cleanup,
    // performance log end and thread unregister) does not run on the login path.
    return;
  }


    try
    {
  // Paired with unregisterThread in the inner finally, which runs whether the body succeeds or
  // fails.
  FuzaoThread.registerJSP(context.getPageURL(subMenu));
  context.getPerfLog().reset();
  // Top-level performance section for the page; it is ended in the inner finally after database
  // cleanup.
  context.getPerfLog().begin("Page::"+context.getPageURL(subMenu));
      // 1- check if user has access
  boolean no_access = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                          (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                          (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
                            new StringBuffer().append(context.getPageId(subMenu)).append("__view").toString())))
                          && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
          (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
          (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
          (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));
  // 2- check if customer is not allowed to see this page
  boolean austinOnly = ((context.getPageAustinOnlyFlag(subMenu)) &&
                           (!context.isAustin()));
  // A user is denied when they lack the page's "<pageId>__view" action and the page is not one of
  // the exempt pages, or when the page is Austin-only and the user is not. A denied user still
  // gets the page, except for help pages: the context is marked invalid so the body prints the
  // no-privilege warning instead of the list.
  if (no_access || austinOnly)
  {
    // we allow help pages to be viewed by customers
    if (context.getPageId(subMenu).indexOf("HELP_") != 0) {
      // this makes the page show the no-privilege warning below
      context.setValid(false);
    }
  }
  // Records the current submenu in the GUI context.
  context.getGUIContext().setCurrentSubMenu(subMenu);
  // Company of the context; the activity log uses it for Austin users.
  int companyId        = context.getCompanyId();

_writeText(response,out,_wl_block35,_wl_block35Bytes);

_writeText(response,out,_wl_block36,_wl_block36Bytes);

_writeText(response,out,_wl_block37,_wl_block37Bytes);

_writeText(response,out,_wl_block38,_wl_block38Bytes);

_writeText(response,out,_wl_block39,_wl_block39Bytes);

_writeText(response,out,_wl_block40,_wl_block40Bytes);

_writeText(response,out,_wl_block41,_wl_block41Bytes);

_writeText(response,out,_wl_block42,_wl_block42Bytes);

_writeText(response,out,_wl_block43,_wl_block43Bytes);

_writeText(response,out,_wl_block44,_wl_block44Bytes);

_writeText(response,out,_wl_block45,_wl_block45Bytes);

_writeText(response,out,_wl_block46,_wl_block46Bytes);

_writeText(response,out,_wl_block47,_wl_block47Bytes);

_writeText(response,out,_wl_block48,_wl_block48Bytes);

_writeText(response,out,_wl_block49,_wl_block49Bytes);

_writeText(response,out,_wl_block50,_wl_block50Bytes);

_writeText(response,out,_wl_block51,_wl_block51Bytes);

_writeText(response,out,_wl_block52,_wl_block52Bytes);

_writeText(response,out,_wl_block53,_wl_block53Bytes);

_writeText(response,out,_wl_block54,_wl_block54Bytes);

_writeText(response,out,_wl_block55,_wl_block55Bytes);

		String fontStyle = "";
		// When GB18030_enabled is "on" (the default is "off"), a font-family style is injected
		// into the popup cell written by the show script.
		if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
			fontStyle="style=\"font-family:宋体-18030\"";

_writeText(response,out,_wl_block56,_wl_block56Bytes);

out.print( fontStyle);

_writeText(response,out,_wl_block57,_wl_block57Bytes);

  // Starts server-side timing for this request; it is stopped in the footer and reported to the
  // client script and to AustinPerformance.
  AustinTimer timer = new AustinTimer();

  String locale = iRequest.getParameter("locale");

  // The locale parameter is ignored when it is missing, empty or the literal "null".
  if ((null != locale) && (!locale.equals("")) && (!locale.equals("null")))
  {
    String country  = "";
    String language = "";
    String variant  = "";

    // Splits on underscores into language, country and variant, with missing parts left as empty
    // strings. For example, "fr_CA" becomes Locale("fr", "CA", ""), and "de" becomes Locale("de",
    // "", "").
    StringTokenizer st = new StringTokenizer(locale, "_");

    if (st.hasMoreTokens()) 
    {
		language = st.nextToken();

    	if (st.hasMoreTokens()) 
    	{
			country = st.nextToken();
		}

		if (st.hasMoreTokens()) 
   		{
			variant = st.nextToken();
		}
   }

    // Stored in the session's locale context, so later pages in the same session use the new
    // locale too.
    context.getLocaleContext().setLocale(new Locale(language, country, variant));
  }

  // Only bit 0 of the log flag turns on activity logging. For example, a flag of 3 logs this visit
  // and a flag of 2 does not.
  if ((1 & context.getSecurityContext().getLogFlag()) == 1)
  {
    int logUserId = context.getSecurityContext().getUserId();
    // Austin users are logged against the company they are working in; all other users are logged
    // against their own security company.
    int logCompId = context.isAustin() ? companyId:context.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(context, 
      new GenSecLogUseractivity(logUserId, logCompId,
                                subMenu, new java.util.Date()));
  }

  // set the menu id, as this is used a lot for any operations from
  // within the JSP-s or the JSP-headers
  context.getLocalContext().setPage(subMenu);
  // Header performance section; it is ended after the hidden page fields are written.
  context.getPerfLog().begin("Page::Header::"+context.getPageURL(subMenu));

  // if a user specifies a look change on the URL, apply the
  // new look from that point on.
  String newLook = iRequest.getParameter("display_look");
  // A display_look parameter rebuilds the look in the GUI context, so it applies to this page and
  // to later ones.
  if (null != newLook)
  {
    context.getGUIContext().buildLook(iRequest.getParameter("display_look"));
  }

_writeText(response,out,_wl_block58,_wl_block58Bytes);


if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {

_writeText(response,out,_wl_block59,_wl_block59Bytes);

}

_writeText(response,out,_wl_block60,_wl_block60Bytes);

out.print( Tools.displayTitle( context, subMenu));

_writeText(response,out,_wl_block61,_wl_block61Bytes);

out.print(Const.CHARSET_VALUE);

_writeText(response,out,_wl_block62,_wl_block62Bytes);

out.print( UtilBean.getHeadFont());

_writeText(response,out,_wl_block63,_wl_block63Bytes);

_writeText(response,out,_wl_block64,_wl_block64Bytes);

_writeText(response,out,_wl_block65,_wl_block65Bytes);

out.print( context.getGUIContext().getLook().getStyleSheet());

_writeText(response,out,_wl_block66,_wl_block66Bytes);

out.print( UtilBean.getAppFont(context));

_writeText(response,out,_wl_block67,_wl_block67Bytes);

  // Session length in seconds, read from configuration with 1800 as the fallback. The warning
  // window is one sixth of it (integer division).
  int maxInactive = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
  // Worked example: 1800 gives a warning window of 300, so the script timers fire at (1800 - 300)
  // * 1000 = 1500000 ms and the message shows 300 / 60 = 5 minutes. With 1000, the window is 166
  // and the message shows 2.
  int maxInactiveWarn = maxInactive/6;

_writeText(response,out,_wl_block68,_wl_block68Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block69,_wl_block69Bytes);

// Timeout message filled in with the warning window in whole minutes.
out.print( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(maxInactiveWarn/60).append("").toString()}));

_writeText(response,out,_wl_block70,_wl_block70Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block71,_wl_block71Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block72,_wl_block72Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block73,_wl_block73Bytes);

out.print( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(maxInactiveWarn/60).append("").toString()}));

_writeText(response,out,_wl_block74,_wl_block74Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block75,_wl_block75Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block76,_wl_block76Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block77,_wl_block77Bytes);

out.print( (maxInactive -  maxInactiveWarn)*1000 );

_writeText(response,out,_wl_block78,_wl_block78Bytes);

out.print( UtilBean.getToolbarPos(context) );

_writeText(response,out,_wl_block79,_wl_block79Bytes);

  // build breadcrumb
  StringBuffer myBreadcrumb = new StringBuffer();
  StringBuffer sb = new StringBuffer();
  // The breadcrumb starts from this page's menu and walks up through its parents.
  com.ibm.ccd.common.menu.TopMenu2 currentMenu = context.getMenu(subMenu);
  IColorScheme scheme = context.
    getGUIContext().
    getColorScheme(currentMenu.getColorSchemeName());

  myBreadcrumb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  sb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  sb.append("<b><font color='#111111'>");
  // The current page is written bold and without a link; every ancestor added later gets a link.
  sb.append(currentMenu.getMainPageName(context)) ;
  sb.append("</font></b></td>");

  // Each ancestor's cells are placed in front of what has been built so far, so the final row
  // reads from the top menu down to this page. For example, with C under B under A, it reads A,
  // separator, B, separator, C.
  while(currentMenu.getParentMenu() != null)
  {
    currentMenu = currentMenu.getParentMenu();

    // for top level menus, use the name of the menu, with children, use the main page name
    String linkName = (null == currentMenu.getParentMenu()) ?
                            currentMenu.getName() :
                            currentMenu.getMainPageName(context);

    // Swaps in a new buffer so the ancestor's link and separator can be written before the earlier
    // cells, which are appended back after them.
    StringBuffer sbPrev = sb;
    sb = new StringBuffer();

    sb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").
      append(context.getPageURL(currentMenu.getMainPageId())).append("'><b><font color='#111111'>").
      append(linkName).append("</font></b></a></td>");

    sb.append("<td valign='middle'>").
      append(scheme.getSeparatorImgTag(context)).
      append("</td>");

    sb.append(sbPrev);
  }

  myBreadcrumb.append(sb);
  myBreadcrumb.append("</tr></table>");

_writeText(response,out,_wl_block80,_wl_block80Bytes);

// The last-visited link script is written only when the page is addable or bookmarkable. The link
// markup is JS-escaped because it is embedded in a quoted script argument.
if (context.getPageAddFlag(subMenu) ||
    context.getPageBookmarkableFlag(subMenu)) {
  String href = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").
        append(context.getPageURL(subMenu)).append("\">").
        append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").
        append(context.getPageTitle(subMenu)).
        append("</td>").append("</a>").toString();

_writeText(response,out,_wl_block81,_wl_block81Bytes);

out.print( context.getPageId(subMenu));

_writeText(response,out,_wl_block82,_wl_block82Bytes);

out.print( subMenu);

_writeText(response,out,_wl_block83,_wl_block83Bytes);

out.print( StringUtils.escapeForJS(href));

_writeText(response,out,_wl_block84,_wl_block84Bytes);

}

_writeText(response,out,_wl_block85,_wl_block85Bytes);

out.print( myBreadcrumb.toString() );

_writeText(response,out,_wl_block86,_wl_block86Bytes);

// Emits the numeric and the string page identifiers as hidden inputs.
out.println(new StringBuffer().append("<input type=hidden name=pageId value='").
		append(subMenu).append("'>"));

out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").
		append(context.getPageId(subMenu)).append("'>"));

// Closes the header performance section and opens the body section, which is closed after the body
// whichever branch is taken.
context.getPerfLog().end("Page::Header::"+context.getPageURL(subMenu));
context.getPerfLog().begin("Page::Body::"+context.getPageURL(subMenu));

  // An invalid context, set by the access check, replaces the whole body with the no-privilege
  // warning.
  if (!context.isValid())
  {
    out.println(context.getGUIContext().getLook().
      startParagraph(subMenu, context. getMessage( ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(new StringBuffer().
      append(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).
                 append("<br>"));
    out.println(context.getGUIContext().getLook().endParagraph());

    // Restored so the footer renders normally and the next request starts out valid.
    context.setValid(true); // turn it back on for footer
  }
else {

_writeText(response,out,_wl_block87,_wl_block87Bytes);

out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));

_writeText(response,out,_wl_block88,_wl_block88Bytes);

out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

_writeText(response,out,_wl_block89,_wl_block89Bytes);

out.print( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true":"false" );

_writeText(response,out,_wl_block90,_wl_block90Bytes);

// Tells the client script to skip length checks only when the default locale is ja_JP.
out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true":"false" );

_writeText(response,out,_wl_block91,_wl_block91Bytes);

_writeText(response,out,_wl_block92,_wl_block92Bytes);

_writeText(response,out,_wl_block93,_wl_block93Bytes);

_writeText(response,out,_wl_block94,_wl_block94Bytes);

_writeText(response,out,_wl_block95,_wl_block95Bytes);



  // doit defaults to an empty string, so a plain visit only lists workflows.
  String doit = StringUtils.checkString(iRequest.getParameter("doit"), "");
  String viewname = StringUtils.checkString(iRequest.getParameter("viewname"), "");
  // Id of the workflow to preselect. Rows are compared against it when deciding which radio is
  // checked.
  int wfl_id = Checks.checkWorkflowId(iRequest.getParameter("wfl_id"));
  BackLink bl = new BackLink(iRequest);
  // Adds a link back to this console, carrying a hidden wfl_id field whose @WFL_ID@ placeholder
  // do_submit_obg replaces with the chosen id before posting.
  bl = bl.addNewLink(Tools.getURL(context, subMenu), context.getMessage(
            ResourceList.WORKFLOW_INFO_WORKFLOW_CONSOLE).toString(),
            "<input type=hidden name=wfl_id value=@WFL_ID@>");
  // It first tells the New button to render in table form, and is later reassigned to mean the
  // user can edit access control groups.
  boolean table = true;
  ButtonList buttonList = new ButtonList();
  // The New Workflow button is offered only to users with view access to workflow setup.
  if (context.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_WORKFLOW_SETUP__view))
    buttonList.addButton(new NewWorkflowWA(context).getSubmit(table));
  if (doit.equals("delete_wfl"))
  {

    // The selected radio value is parsed with -1 as the fallback for a missing or unparsable
    // parameter.
    int id = StringUtils.checkInt(iRequest.getParameter("radio_wfl_id"), -1);
    // Only an id that passes Checks.isWorkflowIdValid is cleaned up, and the result message is
    // printed. This happens before the definitions are read, so the list below is read after the
    // delete has run.
    if (Checks.isWorkflowIdValid(id))
    {
      out.println(UtilBean.showResult(context, context.getWorkflowMgr().cleanUpWorkflowById(id)));
    }
  }

  // Every workflow definition of the context's company is read; per-row visibility is decided
  // below.
  GenWflWfdWorkflowDef[] dbData = GenWflWfdWorkflowDefTable.
                                  getByCompany(context, context.getCompanyId());
  ArrayList data = new ArrayList();

  // Maps each workflow id, as a decimal string, to the set of action ids allowed on its object
  // group. It feeds the generated getWflOacs switch.
  HashMap moaHashMap = new HashMap();

  // With no definitions, both data and the action map stay empty.
  if (dbData.length != 0)
  {
    for (int i=0; i < dbData.length; i++)
    {
      // Permissions come from the definition's object group, not from the workflow itself.
      int obj_id = dbData[i].getObjectGroupId();

  // 2. check the actions that are allowable under this role
  ArrayList objactList = context.getSecurityContext().getObjectTypeActionIdListForObjectGroup(
                              com.ibm.ccd.common.security.ObjectTypeInfo.Workflow, obj_id);


  // 2.b. go though the list of actions allowed under this role, determine if we need to show this item
  for (Iterator itAct = objactList.iterator(); itAct.hasNext(); )
  {
    // A definition is listed only when its group's action list contains Workflow__list and the
    // user has that access on the group.
    int oac_id = ((Integer)itAct.next()).intValue();
    if (context.getSecurityContext().hasAccess(oac_id, obj_id))
    {
      if (oac_id == ObjectActionInfo.Workflow__list)
      {
        data.add(dbData[i]);
      }
    }
  }

  // The action set is recorded for every definition, listed or not, so the client switch holds a
  // case for each one.
  HashSet actionHash = new HashSet();
  actionHash.addAll(objactList);
  // Keyed by the id as a string, matching the quoted case labels printed into the script.
  moaHashMap.put(new StringBuffer().append(dbData[i].getId()).append("").toString(), actionHash);
}
  }

  // determine if user can edit access control groups
  table = context.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view);

  // Position of the next cell in the row being filled; it is reset to 0 at the start of each row.
  int colIndex = 0;

  // Six columns: select, type, name, description, access control group and collaboration areas.
  // Each row fills exactly one cell per column.
  String[] colHdr = {context.getMessage(ResourceList.GENERAL_INFO_SELECT).toString(),
                     context.getMessage(ResourceList.GENERAL_INFO_TYPE).toString(),
                     context.getMessage(ResourceList.GENERAL_INFO_NAME).toString(),
                     context.getMessage(ResourceList.GENERAL_INFO_DESCRIPTION).toString(),
                     context.getMessage(ResourceList.GENERAL_INFO_ACG).toString(),
                     context.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREAS).toString()
                    };
  int cols = colHdr.length;

  // The select and collaboration-area columns cannot be sorted; the default sort is column index
  // 2, the name.
  boolean [] colsortable = new boolean[]{ false, true, true, true, true, false};

  // create the table
  TableBean tbl = new TableBean(iRequest, context, subMenu, context.getMessage(
  ResourceList.WORKFLOW_INFO_WORKFLOW_CONSOLE).toString(), colHdr.length, colHdr, null, "style='table-layout:fixed' width=600");
  tbl.setSortColumns(colsortable);
  tbl.setDefaultSortColumn(2);
  tbl.setConfigurable(true);
  tbl.setMsgIfEmpty(context.
        getMessage(ResourceList.WORKFLOW_INFO_NO_WORKFLOWS_AVAILABLE).toString());

  // The selection form and its rows are written only when at least one definition is visible;
  // otherwise the table shows the no-workflows message.
  if (data.size() != 0)
  {
    out.println(new StringBuffer().append("<form method=post name=wfl_sel_form action='").
      append(Tools.getURL(context, subMenu)).append("'>"));

  // the header array is reused to hold the cells of each row
  for (int i=0; i < data.size(); i++)
  {
    // reset the column-index
    colIndex = 0;

    GenWflWfdWorkflowDef defRow = ((GenWflWfdWorkflowDef)data.get(i));
    int defId = defRow.getId();
    String defName = defRow.getName();
    // The view GUI button is offered only when this flag is the character 'T'.
    boolean gui_available = (defRow.getGuiAvailable() == 'T');

    boolean defaultSelect = false;
    // The first row is always preselected, and so is the row matching wfl_id. When the match is a
    // later row, both radios carry the checked attribute.
    if (wfl_id == defId || i == 0) {
      defaultSelect = true;
    }

    // The radio value is the definition id, which submit_action_form_obg reads as the selected
    // workflow.
    colHdr[colIndex++] = new StringBuffer().append("<input type=radio name=radio_wfl_id value='").append(defId).
                                          append("'").
                                          append(defaultSelect ? " checked" : "").
                                          append(">").toString();

    // determine if has catalog container. Place the appropriate image instead of a string.
    if (defRow.getContainerType().equals(com.ibm.ccd.common.enums.gen.ContainerTypeEnum.CATALOG_ENUM.db)) {
      // Catalog container definitions get the catalog image; every other container type gets the
      // hierarchy image.
      colHdr[colIndex++] = context.getImageString(ResourceList.WORKFLOW_IMAGE_CA_CATALOG_CONTAINER, context.getMessage(
        ResourceList.WORKFLOW_INFO_WORKFLOW_WITH_CATALOG_CONTAINER).toString(), -1, -1, "absmiddle", "");
    } else {
      colHdr[colIndex++] = context.getImageString(ResourceList.WORKFLOW_IMAGE_CA_HIERARCHY_CONTAINER, context.getMessage(
        ResourceList.WORKFLOW_INFO_WORKFLOW_WITH_HIERARCHY_CONTAINER).toString(), -1, -1, "absmiddle", "");
    }

    // --- Define the view GUI button
    String viewGuiBtn = "";
    if (gui_available)
    {
      // The button calls view_wfl_gui with the id and returns false, so the click does not submit
      // the form.
      viewGuiBtn = UtilBean.getSubmitButtonJS(context,
                                              context.getImage(ResourceList.CATALOG_IMAGE_BROWSE),
                                              context.getMessage(ResourceList.WORKFLOW_INFO_VIEW_GUI).toString(),
                                              new StringBuffer().
                                                   append("onclick='view_wfl_gui(").
                                                   append(defId).append("); return false'").
                                                   toString(),
                                              true, null);
    }

    // if the defName is a link, we want to put it in the first column
    EditWorkflowWA action = new EditWorkflowWA(context, defId, defName);

    // The name cell puts the edit link on the left and the optional view GUI button on the right,
    // in a nested table.
    colHdr[colIndex++] = new StringBuffer().
                           append("<table cellpadding=0 cellspacing=0 border=0 width='100%'><tr><td width='100%' align='left'>").
                           append(action.getSubmit(defName))   .append("</td>").
                           append("<td>&nbsp;</td>").
                           append("<td align='right'>").
                                       append(viewGuiBtn).append("</td>").
                           append("</table>").
                           toString();
    // The description is HTML-escaped because it comes from stored data.
    colHdr[colIndex++] = StringUtils.escapeForHTML(defRow.getDesc());

    String name = null;
    try
    {
      // Looks up the access control group name. Any exception is swallowed, so the name stays
      // null.
      GenSecObgObjectGroup moaDB = GenSecObgObjectGroupTable.getById(context, defRow.getObjectGroupId());
      if (null != moaDB)
        name = moaDB.getName();
    }
    catch (Exception e)
    {
    }

    // Without roles-modify access, the raw group name, possibly null, goes into the cell. With it,
    // the user sees an edit link when table is true (they can edit access control groups), the
    // plain name otherwise, or the none message when no name was found.
    if (! context.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access))
    {
        colHdr[colIndex++] = name;
    }
    else
    {
      EditObjectGroupWA moagroup = new EditObjectGroupWA(context, defRow.getObjectGroupId());

      if (name != null)
      {
        if (table == true)
        {
          colHdr[colIndex] = moagroup.getSubmit(name);
        }
        else
        {
          colHdr[colIndex] = name;
        }
      }
      else
      {
        colHdr[colIndex] = context.getMessage(ResourceList.WORKFLOW_INFO_NONE).toString();
      }
      // A single increment covers every branch, keeping the collaboration-area cell at the last
      // index.
      colIndex++;
    }

    String ht = "<table><tr>";
    TableBean tblColArea = new TableBean(iRequest, context, subMenu, "", 2, null, null);
    tblColArea.setType(1);

    // Nested table holding one row per collaboration area, or a single none row.
    ht = "<table>";

    GenWflCoaCollaborationArea [] caArr = GenWflCoaCollaborationAreaTable.getByWflId(context, defId);
    if (caArr != null && caArr.length > 0)
    {
    for (int ii = 0; ii < caArr.length; ii++)
    {
      int coaId = caArr[ii].getId();
      String caId = new StringBuffer().append(coaId).append("").toString();
      String caName = caArr[ii].getName();
      String caDescription = caArr[ii].getName();
      if (caDescription != null && !(caDescription.trim()).equals(""))
        caDescription = StringUtils.checkString(caDescription, caName);
      EditColAreaWA edWa = new EditColAreaWA(context, coaId);
      // Each area becomes an edit link wrapped in a map element whose title attribute holds the
      // description.
      String ht1 = new StringBuffer().
                       append("<map title=\"").
                       append(caDescription).
                       append("\">").
                       append(edWa.getSubmit(caName)).
                       append("</map>").toString();
      ht = new StringBuffer().
               append(ht).
               append("<tr><td>").
               append(ht1).
               append("</td></tr>").toString();

    }
  }
  else {
    ht = new StringBuffer().
             append(ht).
             append("<tr><td>").
             append(context.getMessage(ResourceList.WORKFLOW_INFO_NONE).toString()).
             append("</td></tr>").toString();
  }

  ht = new StringBuffer().append(ht).append("</table>").toString();
  colHdr[colIndex++] = ht;

  // The row is added only after all six cells have been written into the array.
  tbl.addRow(colHdr);
  }

  buttonList.addSpace();
  // Edit and Delete call submit_action_form_obg with the type codes, which apply to whichever
  // radio is selected.
  buttonList.addButton(UtilBean.getSubmitButtonJS(context,
    context.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON_LONG),
    context.getMessage(ResourceList.WORKFLOW_INFO_EDIT_SELECTED_WORKFLOW_DEFINITION).toString(),
    new StringBuffer().
      append("onClick='submit_action_form_obg(\"").
      append(sEDIT).
      append("\"); return false'").
        toString(),
    true,
    context.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EDIT).toString()
  ));

  buttonList.addButton(UtilBean.getSubmitButtonJS(context,
    context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
    context.getMessage(ResourceList.WORKFLOW_INFO_DELETE_SELECTED_WORKFLOW_DEFINITION).toString(),
    new StringBuffer().
      append("onClick='submit_action_form_obg(\"").
      append(sDELE).
      append("\"); return false'").
        toString(),
    true,
    context.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()
  ));

_writeText(response,out,_wl_block96,_wl_block96Bytes);

// The back-link hidden fields go inside the selection form, so do_submit_obg can rewrite the
// placeholder before posting.
out.print(bl.getIntoForm());

_writeText(response,out,_wl_block97,_wl_block97Bytes);

  }

  // The table is written in every case, so the empty message shows even when there are no rows.
  out.println(tbl.displayTable());

_writeText(response,out,_wl_block98,_wl_block98Bytes);

out.println(context.getGUIContext().getLook().getScroller(subMenu, buttonList));

_writeText(response,out,_wl_block99,_wl_block99Bytes);

out.print( buttonList );

_writeText(response,out,_wl_block100,_wl_block100Bytes);

// Each web action writes its own form and script and shares the same back link, so every one of
// them can return to this console.
out.print( ViewWorkflowWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block101,_wl_block101Bytes);

out.print( EditWorkflowWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block102,_wl_block102Bytes);

out.print( EditColAreaWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block103,_wl_block103Bytes);

out.print( EditObjectGroupWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block104,_wl_block104Bytes);

out.print( EditWorkflowStepWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block105,_wl_block105Bytes);

out.print( NewWorkflowWA.getFormAndJS(context, bl));

_writeText(response,out,_wl_block106,_wl_block106Bytes);

out.print( Tools.getURL(context, ResourceList.PAGE_OBJ_WORKFLOW_VIEW_GUI));

_writeText(response,out,_wl_block107,_wl_block107Bytes);


    // Generates one case per workflow id. Each case returns the allowed action ids, each wrapped
    // in colons.
    Set oacKeySet = moaHashMap.keySet();
    for (Iterator itt = oacKeySet.iterator(); itt.hasNext(); )
    {
      String wflId = (String) itt.next();

      HashSet oacSet = (HashSet)moaHashMap.get(wflId);
      out.println(new StringBuffer().append("        case \"").append(wflId).append("\":\n").toString());

    String oacIds = "";

    for (Iterator itt1 = oacSet.iterator(); itt1.hasNext(); )
    {
      int oacId = ((Integer)itt1.next()).intValue();
      // For example, actions 5 and 7 become ":5::7:". checkObjectActionAccess searches for
      // ":oac:", so 5 matches without also matching 15. The HashSet order does not affect that
      // search, and an empty set yields "".
      oacIds = new StringBuffer().
                   append(oacIds).
                   append(":").
                   append(((Integer)oacId).toString()).
                   append(":").
                   toString();
    }

      out.println(new StringBuffer().append("            return \"").append(oacIds).append("\";").toString());
    }

_writeText(response,out,_wl_block108,_wl_block108Bytes);

// Name of the back-link input that do_submit_obg rewrites.
out.print( "sBackLink" );

_writeText(response,out,_wl_block109,_wl_block109Bytes);

out.print( "sBackLink" );

_writeText(response,out,_wl_block110,_wl_block110Bytes);

out.print( sEDIT );

_writeText(response,out,_wl_block111,_wl_block111Bytes);

out.print( Tools.getURL(context, ResourceList.PAGE_OBJ_WORKFLOW_SETUP));

_writeText(response,out,_wl_block112,_wl_block112Bytes);

out.print( sDELE );

_writeText(response,out,_wl_block113,_wl_block113Bytes);

// The delete action id checked on the client against the generated list before a delete is posted.
out.print( com.ibm.ccd.common.security.ObjectActionInfo.Workflow__delete );

_writeText(response,out,_wl_block114,_wl_block114Bytes);

out.print( Tools.getURL(context, subMenu));

_writeText(response,out,_wl_block115,_wl_block115Bytes);

// Writes the TableBean form for this page.
out.print( TableBean.displayForm(context, iRequest, subMenu));

_writeText(response,out,_wl_block116,_wl_block116Bytes);

_writeText(response,out,_wl_block117,_wl_block117Bytes);

_writeText(response,out,_wl_block118,_wl_block118Bytes);

_writeText(response,out,_wl_block119,_wl_block119Bytes);

_writeText(response,out,_wl_block120,_wl_block120Bytes);

}

  // Closes the body performance section, after the warning path and after the list path alike.
  context.getPerfLog().end("Page::Body::"+context.getPageURL(subMenu));

_writeText(response,out,_wl_block121,_wl_block121Bytes);

// Stopping and reporting the timer is isolated here, so a failure in it only prints a stack trace
// and the footer is still written.
try {
    timer.stop();
    out.println(new StringBuffer().
                    append("sPerformance += \"[Server (ms): ").
                    append(timer.getDiff()).
                    append("]\";").toString());

    AustinPerformance.update(subMenu, timer.getDiff());

  } catch (Throwable exceptionE) {
    exceptionE.printStackTrace();
  }

_writeText(response,out,_wl_block122,_wl_block122Bytes);

out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));

_writeText(response,out,_wl_block123,_wl_block123Bytes);

_writeText(response,out,_wl_block124,_wl_block124Bytes);

_writeText(response,out,_wl_block125,_wl_block125Bytes);

_writeText(response,out,_wl_block126,_wl_block126Bytes);

_writeText(response,out,_wl_block127,_wl_block127Bytes);

_writeText(response,out,_wl_block128,_wl_block128Bytes);

_writeText(response,out,_wl_block129,_wl_block129Bytes);

_writeText(response,out,_wl_block130,_wl_block130Bytes);

_writeText(response,out,_wl_block131,_wl_block131Bytes);

_writeText(response,out,_wl_block132,_wl_block132Bytes);

_writeText(response,out,_wl_block133,_wl_block133Bytes);

_writeText(response,out,_wl_block134,_wl_block134Bytes);

_writeText(response,out,_wl_block135,_wl_block135Bytes);

_writeText(response,out,_wl_block136,_wl_block136Bytes);

}
catch (Throwable e)
{
  // Error path for the page body. By default, it writes a script that sends the top window to the
  // static error page with the user's locale setting.
  String errLocale = StringUtils.checkString(context.getSecurityContext().
                       getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  String errorOut = new StringBuffer().
                        append("<script language=\"JavaScript\">\ntop.document.location.href = \"").
                        append(Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR)).
                        append("?locale=").
                        append(errLocale).
                        append("\"\n").
                        append("</script>\n").toString();
  try
  {
    // Only throwables other than AustinException are logged here.
    if (!(e instanceof AustinException))
    {
      Logger.getLogger("jsp.footer").error("Not an AustinException", e);
    }
    // show the stack trace only when configured to and for Austin users
    if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin())
    {
      // The stack trace replaces the redirect only when exception_visible is "true" and the user
      // is an Austin user.
      CharArrayWriter caw = new CharArrayWriter(1000);
      PrintWriter pw = new PrintWriter(caw);
      e.printStackTrace(pw);
      errorOut = UtilBean.showError(context, caw.toString());
      pw.close();
    }
  }
  catch (Throwable errE)
  {
  }
  finally
  {
    // Written from finally, so the redirect or the trace is printed even if building the trace
    // fails.
    out.println(errorOut);
  }
}
  finally
  {
    try {

    // Cleans up the database context before the performance log is closed and dumped.
    context.getDBContext().cleanUp();
    context.getPerfLog().end("Page::"+context.getPageURL(subMenu));

context.getDBContext().useTransaction();

  // dump the performance log
    int id = context.getPerfLog().dump();

  try
  {
    // The profile link appears only when the session holds a PERF_POPUP value. A failure while
    // building it is logged and does not stop the commit.
    if ((context.getSessionContext().getFromSession("PERF_POPUP") != null) && (showPerfPopup == true))
    {
      String performaceURL =
        new StringBuffer().append(Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).
              append("?profile_id=").append(id).toString();
      String perfURLlink = UtilBean.getSubmitButtonJS(context,
                                                      "<b><u> Page Profile </u></b>",
                                                      new StringBuffer().
                                                            append("onClick=\"openTrigoPopupWin('").
                                                            append(performaceURL).
                                                            append("'); return false;\"").
                                                            toString(),
                                                      false, null);
      // The link opens the profile analysis page for the id returned by the dump.
      out.println(UtilBean.showResult(context, "Profile info for " + id + " ready at " + perfURLlink));
    }
  }
  catch (Throwable perfE)
  {
    Logger.getLogger("jsp.footer").error("Could not display popup", perfE);
  }
  // Commits only when the cleanup, the dump and the popup step finish without a throwable; any
  // throwable triggers the rollback below.
  context.getDBContext().commit();
  }
  catch (Throwable exp)
  {
    context.getDBContext().rollback();

exp.printStackTrace();

Logger.getLogger("jsp.footer").error("Performance: rollback", exp);

  }
  finally
  {
    // Runs after either the commit or the rollback.
    context.getDBContext().cleanUp();
  }

  // Unregisters the thread registered at the start, whether the body succeeded or failed.
  FuzaoThread.unregisterThread();
  }

  // After rendering, a forward URL set on the GUI context during this request replaces the page
  // output.
  if ((null != context) &&
      (null != context.getGUIContext()) &&
      (context.getGUIContext().isJSPForwardSet()))
  {
    StringBuffer sbParam = new StringBuffer("");

    // The forward parameters become the query string: "?" before the first and "&" before the
    // others, in HashMap iteration order. For example, a=1 and b=2 give "?a=1&b=2" or "?b=2&a=1".
    HashMap params = context.getGUIContext().getJSPForwardParams();

    if ((null != params) && (params.size() > 0))
    {
      int ji = 0;

      for (Iterator j = params.entrySet().iterator(); j.hasNext(); ji++)
      {
        Map.Entry me = (Map.Entry)j.next();
        String key = (String) me.getKey();
        String value = (String) me.getValue();

        if (ji == 0)
          sbParam.append(new StringBuffer().
                             append("?").
                             append(key).
                             append("=").
                             append(value).
                             append("").toString());
        else
          sbParam.append(new StringBuffer().
                             append("&").
                             append(key).
                             append("=").
                             append(value).
                             append("").toString());
      }
    }

    // The query string's UTF-8 bytes are turned into an ISO8859-1 string, one character per byte,
    // before being appended to the forward URL.
    String url = new StringBuffer().
                     append(context.getGUIContext().getJSPForwardURL()).
                     append(new String(sbParam.toString().getBytes("UTF-8"), "ISO8859-1")).
                     toString();
    // Cleared before forwarding, so the next request does not forward again.
    context.getGUIContext().setJSPForwardURL(null);

    // Discards the page written so far; only the forwarded target's output reaches the client.
    out.clear();

    pageContext.forward(url);
    return;
  }

_writeText(response,out,_wl_block137,_wl_block137Bytes);

_writeText(response,out,_wl_block138,_wl_block138Bytes);

_writeText(response,out,_wl_block139,_wl_block139Bytes);
}
catch (Throwable e){
 
// Pops any body writers pushed during rendering until the top-level writer is restored, then hands
// the throwable to the container's page exception handler.
while (out != null && out != _originalOut )
  out = pageContext.popBody();
 ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);

}
}
}
