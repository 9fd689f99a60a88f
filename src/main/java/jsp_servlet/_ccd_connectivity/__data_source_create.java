/*
 * Renders the data source create and edit page as HTML and, on the wizard's save step, inserts or
 * updates the data source and queues an added or modified event. _jspService runs in a fixed
 * order: get or create the session's AustinContext, forward to login when its security context is
 * invalid, write the head, the session keep-alive script and the breadcrumb, then the body. The
 * body drives a SelectBeanManager over three select beans that share one DataSourceBean. A finally
 * block cleans up the database context and the performance log, after which a requested forward
 * can replace the buffered page.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectDataSourceDetails;
import com.ibm.ccd.common.selectBeans.SelectDataSourceName;
import com.ibm.ccd.common.selectBeans.SelectDataSourceType;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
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
 * Servlet for a single page. Per-user state is kept in the AustinContext stored in the HTTP
 * session rather than in fields. The static fields hold only the page id, a logger, pre-encoded
 * text and an encoding flag. StaleIndicator lets the container ask whether the page or any of its
 * included fragments has changed.
 */
public final class __data_source_create extends JspBase
   implements StaleIndicator
{

  /**
   * Page id passed to nearly every context call below: the access check, menu lookup, perf log
   * labels, the activity log row, the bookmark link and the hidden pageId field. It is compared
   * against PAGE_OBJ_SECURE_INVOKER and the exempt pages in the access test, so changing it
   * changes which checks and redirects apply to this page.
   */
  static int       subMenu    = ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/data_source_create.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  // logger for this page
  static Logger       logger     = Logger.getLogger("jsp.data_source_create");




  //this method implements weblogic.servlet.jsp.StaleIndicator
  public boolean _isStale() {
    // Asks the servlet context, cast to the container's StaleChecker, whether the page resource or
    // any of its five included fragments is stale. The first resource reported stale returns true
    // at once and skips the remaining checks; false means all six were checked.
    Object pageFlow = null;
    long pageTimestamp = 0;
    // The cast assumes the servlet context implements StaleChecker; on any other container it
    // throws ClassCastException before any check runs.
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
      if(checker.isResourceStale("/ccd_connectivity/data_source_create.jsp",
        1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/login.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/header.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/menus.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/footer.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/login_footer.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }



  /**
   * Same six checks as _isStale, but the checker is passed in, so the container can call it
   * without an instance or a servlet config.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object pageFlow = null;
    long pageTimestamp = 0;
      if(checker.isResourceStale("/ccd_connectivity/data_source_create.jsp",
        1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/login.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/header.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/menus.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/footer.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
      if(checker.isResourceStale("/utils/login_footer.jsp.include",
        1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Writes one static text block. The byte path is taken only when every block encoded at class
   * load (encodedBytesOk) and the response uses one of the encodings those bytes match. The out
   * writer must then be a ByteWriter, or the cast fails. Otherwise the string is printed and the
   * writer encodes it for the response charset.
   */
  private static void writeText(ServletResponse response, JspWriter out, String str, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter)out).write(bytes, str);
    } else {
      out.print(str);
    }
  }

  /**
   * Returns false only for the four listed encoding names, meaning the ISO8859_1 bytes may be
   * written as they are. Any other value, for example UTF-8, returns true and sends writeText down
   * the print path. A null encoding matches none of the equals calls and so also returns true.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String responseEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(responseEncoding) ||
        "Cp1252".equals(responseEncoding) ||
        "ISO8859_1".equals(responseEncoding) ||
        "ASCII".equals(responseEncoding)) {
      return false;
    }
    if ("ISO8859_1".equals(responseEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes a block in originalEncoding when the class loads. If the encoding is unsupported it
   * clears encodedBytesOk and returns null. Because writeText tests that flag before touching the
   * bytes, a null array is never written, and from then on every block goes through out.print.
   */
  private static byte[] getBytes(String str) {
    try{
      return str.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Only getBytes sets this, and only ever to false. Static initializers run in text order, so
   * this true assignment runs before the textBlockNBytes fields below call getBytes. Moving it
   * below them would let true overwrite a false already set, and writeText would then write null
   * byte arrays.
   */
  private static boolean  encodedBytesOk = true;

  /**
   * Compile-time constant, so getBytes can use it even though it is declared after getBytes. Each
   * textBlockNBytes holds its string in this encoding.
   */
  private static final String originalEncoding = "ISO8859_1";


  /**
   * Each String and byte[] pair is built once when the class loads. _jspService passes a literal
   * equal to the String together with the matching bytes. The literal and the field must stay
   * identical, or the byte path and the print path would send different text depending on the
   * response encoding.
   */
  private static final String     textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]     textBlock0Bytes = getBytes(textBlock0);

  private static final String     textBlock1 = "\n";
  private static final byte[]     textBlock1Bytes = getBytes(textBlock1);

  private static final String     textBlock2 = "\n";
  private static final byte[]     textBlock2Bytes = getBytes(textBlock2);

  private static final String     textBlock3 = "\n";
  private static final byte[]     textBlock3Bytes = getBytes(textBlock3);

  private static final String     textBlock4 = "\n";
  private static final byte[]     textBlock4Bytes = getBytes(textBlock4);

  private static final String     textBlock5 = "\n";
  private static final byte[]     textBlock5Bytes = getBytes(textBlock5);

  private static final String     textBlock6 = "\n";
  private static final byte[]     textBlock6Bytes = getBytes(textBlock6);

  private static final String     textBlock7 = "\n";
  private static final byte[]     textBlock7Bytes = getBytes(textBlock7);

  private static final String     textBlock8 = "\n";
  private static final byte[]     textBlock8Bytes = getBytes(textBlock8);

  private static final String     textBlock9 = "\n";
  private static final byte[]     textBlock9Bytes = getBytes(textBlock9);

  private static final String     textBlock10 = "\n";
  private static final byte[]     textBlock10Bytes = getBytes(textBlock10);

  private static final String     textBlock11 = "\n";
  private static final byte[]     textBlock11Bytes = getBytes(textBlock11);

  private static final String     textBlock12 = "\n";
  private static final byte[]     textBlock12Bytes = getBytes(textBlock12);

  private static final String     textBlock13 = "\n";
  private static final byte[]     textBlock13Bytes = getBytes(textBlock13);

  private static final String     textBlock14 = "\n";
  private static final byte[]     textBlock14Bytes = getBytes(textBlock14);

  private static final String     textBlock15 = "\n\n";
  private static final byte[]     textBlock15Bytes = getBytes(textBlock15);

  private static final String     textBlock16 = "\n";
  private static final byte[]     textBlock16Bytes = getBytes(textBlock16);

  private static final String     textBlock17 = "\n\n";
  private static final byte[]     textBlock17Bytes = getBytes(textBlock17);

  private static final String     textBlock18 = "\n";
  private static final byte[]     textBlock18Bytes = getBytes(textBlock18);

  private static final String     textBlock19 = "\n\n";
  private static final byte[]     textBlock19Bytes = getBytes(textBlock19);

  private static final String     textBlock20 = "\n\n\n\n";
  private static final byte[]     textBlock20Bytes = getBytes(textBlock20);

  private static final String     textBlock21 = "\n";
  private static final byte[]     textBlock21Bytes = getBytes(textBlock21);

  private static final String     textBlock22 = "\n";
  private static final byte[]     textBlock22Bytes = getBytes(textBlock22);

  private static final String     textBlock23 = "\n";
  private static final byte[]     textBlock23Bytes = getBytes(textBlock23);

  private static final String     textBlock24 = "\n";
  private static final byte[]     textBlock24Bytes = getBytes(textBlock24);

  private static final String     textBlock25 = "\n";
  private static final byte[]     textBlock25Bytes = getBytes(textBlock25);

  private static final String     textBlock26 = "\n";
  private static final byte[]     textBlock26Bytes = getBytes(textBlock26);

  private static final String     textBlock27 = "\n";
  private static final byte[]     textBlock27Bytes = getBytes(textBlock27);

  private static final String     textBlock28 = "\n";
  private static final byte[]     textBlock28Bytes = getBytes(textBlock28);

  private static final String     textBlock29 = "\n\n";
  private static final byte[]     textBlock29Bytes = getBytes(textBlock29);

  private static final String     textBlock30 = "\n\n";
  private static final byte[]     textBlock30Bytes = getBytes(textBlock30);

  private static final String     textBlock31 = "\n\n\n";
  private static final byte[]     textBlock31Bytes = getBytes(textBlock31);

  private static final String     textBlock32 = "\n<html ";
  private static final byte[]     textBlock32Bytes = getBytes(textBlock32);

  private static final String     textBlock33 = " dir=\"RTL\" ";
  private static final byte[]     textBlock33Bytes = getBytes(textBlock33);

  private static final String     textBlock34 = ">\n";
  private static final byte[]     textBlock34Bytes = getBytes(textBlock34);

  private static final String     textBlock35 = "\n";
  private static final byte[]     textBlock35Bytes = getBytes(textBlock35);

  private static final String     textBlock36 = "\n";
  private static final byte[]     textBlock36Bytes = getBytes(textBlock36);

  private static final String     textBlock37 = "\n\n";
  private static final byte[]     textBlock37Bytes = getBytes(textBlock37);

  private static final String     textBlock38 = "\n";
  private static final byte[]     textBlock38Bytes = getBytes(textBlock38);

  private static final String     textBlock39 = "\n";
  private static final byte[]     textBlock39Bytes = getBytes(textBlock39);

  private static final String     textBlock40 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[]     textBlock40Bytes = getBytes(textBlock40);

  private static final String     textBlock41 = "\n";
  private static final byte[]     textBlock41Bytes = getBytes(textBlock41);

  private static final String     textBlock42 = "\n";
  private static final byte[]     textBlock42Bytes = getBytes(textBlock42);

  private static final String     textBlock43 = "\n";
  private static final byte[]     textBlock43Bytes = getBytes(textBlock43);

  private static final String     textBlock44 = "\n";
  private static final byte[]     textBlock44Bytes = getBytes(textBlock44);

  private static final String     textBlock45 = "\n";
  private static final byte[]     textBlock45Bytes = getBytes(textBlock45);

  private static final String     textBlock46 = "\n";
  private static final byte[]     textBlock46Bytes = getBytes(textBlock46);

  private static final String     textBlock47 = "\n";
  private static final byte[]     textBlock47Bytes = getBytes(textBlock47);

  private static final String     textBlock48 = "\n";
  private static final byte[]     textBlock48Bytes = getBytes(textBlock48);

  private static final String     textBlock49 = "\n";
  private static final byte[]     textBlock49Bytes = getBytes(textBlock49);

  private static final String     textBlock50 = "\n";
  private static final byte[]     textBlock50Bytes = getBytes(textBlock50);

  private static final String     textBlock51 = "\n";
  private static final byte[]     textBlock51Bytes = getBytes(textBlock51);

  private static final String     textBlock52 = "\n";
  private static final byte[]     textBlock52Bytes = getBytes(textBlock52);

  private static final String     textBlock53 = "\n";
  private static final byte[]     textBlock53Bytes = getBytes(textBlock53);

  private static final String     textBlock54 = "\n";
  private static final byte[]     textBlock54Bytes = getBytes(textBlock54);

  private static final String     textBlock55 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]     textBlock55Bytes = getBytes(textBlock55);

  private static final String     textBlock56 = "\n";
  private static final byte[]     textBlock56Bytes = getBytes(textBlock56);

  private static final String     textBlock57 = "\n";
  private static final byte[]     textBlock57Bytes = getBytes(textBlock57);

  /**
   * This block and the next surround the place where fontSetting is printed, inside the
   * single-quoted JavaScript string that builds the popup's td tag. Whatever fontSetting holds
   * must therefore be valid both as HTML attribute text and inside that JavaScript literal.
   */
  private static final String     textBlock58 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]     textBlock58Bytes = getBytes(textBlock58);

  private static final String     textBlock59 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]     textBlock59Bytes = getBytes(textBlock59);

  private static final String     textBlock60 = "\n\n<html ";
  private static final byte[]     textBlock60Bytes = getBytes(textBlock60);

  private static final String     textBlock61 = " dir=\"RTL\" ";
  private static final byte[]     textBlock61Bytes = getBytes(textBlock61);

  private static final String     textBlock62 = ">\n<head>\n<title>";
  private static final byte[]     textBlock62Bytes = getBytes(textBlock62);

  private static final String     textBlock63 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]     textBlock63Bytes = getBytes(textBlock63);

  private static final String     textBlock64 = "\">\n\n";
  private static final byte[]     textBlock64Bytes = getBytes(textBlock64);

  private static final String     textBlock65 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]     textBlock65Bytes = getBytes(textBlock65);

  private static final String     textBlock66 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]     textBlock66Bytes = getBytes(textBlock66);

  private static final String     textBlock67 = "\n\n";
  private static final byte[]     textBlock67Bytes = getBytes(textBlock67);

  private static final String     textBlock68 = "\n\n";
  private static final byte[]     textBlock68Bytes = getBytes(textBlock68);

  private static final String     textBlock69 = "\n\n";
  private static final byte[]     textBlock69Bytes = getBytes(textBlock69);

  /**
   * Blocks 70 to 79 form one script. _jspService interleaves them with the keep-alive threshold in
   * milliseconds and the timeout message. Each gap sits where the script expects a bare number or
   * text inside a double-quoted confirm string, so the printed values must fit those spots.
   */
  private static final String     textBlock70 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]     textBlock70Bytes = getBytes(textBlock70);

  private static final String     textBlock71 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[]     textBlock71Bytes = getBytes(textBlock71);

  private static final String     textBlock72 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]     textBlock72Bytes = getBytes(textBlock72);

  private static final String     textBlock73 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]     textBlock73Bytes = getBytes(textBlock73);

  private static final String     textBlock74 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]     textBlock74Bytes = getBytes(textBlock74);

  private static final String     textBlock75 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]     textBlock75Bytes = getBytes(textBlock75);

  private static final String     textBlock76 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]     textBlock76Bytes = getBytes(textBlock76);

  private static final String     textBlock77 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]     textBlock77Bytes = getBytes(textBlock77);

  private static final String     textBlock78 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]     textBlock78Bytes = getBytes(textBlock78);

  private static final String     textBlock79 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]     textBlock79Bytes = getBytes(textBlock79);

  private static final String     textBlock80 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]     textBlock80Bytes = getBytes(textBlock80);

  private static final String     textBlock81 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]     textBlock81Bytes = getBytes(textBlock81);

  private static final String     textBlock82 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]     textBlock82Bytes = getBytes(textBlock82);

  private static final String     textBlock83 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]     textBlock83Bytes = getBytes(textBlock83);

  private static final String     textBlock84 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]     textBlock84Bytes = getBytes(textBlock84);

  private static final String     textBlock85 = "', '";
  private static final byte[]     textBlock85Bytes = getBytes(textBlock85);

  private static final String     textBlock86 = "');\n           }\n        }\n    }\n";
  private static final byte[]     textBlock86Bytes = getBytes(textBlock86);

  private static final String     textBlock87 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]     textBlock87Bytes = getBytes(textBlock87);

  private static final String     textBlock88 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]     textBlock88Bytes = getBytes(textBlock88);

  private static final String     textBlock89 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]     textBlock89Bytes = getBytes(textBlock89);

  private static final String     textBlock90 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]     textBlock90Bytes = getBytes(textBlock90);

  private static final String     textBlock91 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]     textBlock91Bytes = getBytes(textBlock91);

  private static final String     textBlock92 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]     textBlock92Bytes = getBytes(textBlock92);

  private static final String     textBlock93 = ";\n\n</script>\n";
  private static final byte[]     textBlock93Bytes = getBytes(textBlock93);

  private static final String     textBlock94 = "\n\n";
  private static final byte[]     textBlock94Bytes = getBytes(textBlock94);

  private static final String     textBlock95 = "\n\n";
  private static final byte[]     textBlock95Bytes = getBytes(textBlock95);

  private static final String     textBlock96 = "\n\n";
  private static final byte[]     textBlock96Bytes = getBytes(textBlock96);

  private static final String     textBlock97 = "\n";
  private static final byte[]     textBlock97Bytes = getBytes(textBlock97);

  private static final String     textBlock98 = "\n";
  private static final byte[]     textBlock98Bytes = getBytes(textBlock98);

  private static final String     textBlock99 = "\n";
  private static final byte[]     textBlock99Bytes = getBytes(textBlock99);

  private static final String     textBlock100 = "\n";
  private static final byte[]     textBlock100Bytes = getBytes(textBlock100);

  private static final String     textBlock101 = "\n";
  private static final byte[]     textBlock101Bytes = getBytes(textBlock101);

  private static final String     textBlock102 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[]     textBlock102Bytes = getBytes(textBlock102);

  private static final String     textBlock103 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]     textBlock103Bytes = getBytes(textBlock103);

  private static final String     textBlock104 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]     textBlock104Bytes = getBytes(textBlock104);

  private static final String     textBlock105 = "\n\n</body>\n</html>\n";
  private static final byte[]     textBlock105Bytes = getBytes(textBlock105);

  private static final String     textBlock106 = "\n";
  private static final byte[]     textBlock106Bytes = getBytes(textBlock106);

  private static final String     textBlock107 = "\n";
  private static final byte[]     textBlock107Bytes = getBytes(textBlock107);

  private static final String     textBlock108 = "\n";
  private static final byte[]     textBlock108Bytes = getBytes(textBlock108);

  private static final String     textBlock109 = "\n";
  private static final byte[]     textBlock109Bytes = getBytes(textBlock109);

  private static final String     textBlock110 = "\n";
  private static final byte[]     textBlock110Bytes = getBytes(textBlock110);

  private static final String     textBlock111 = "\n";
  private static final byte[]     textBlock111Bytes = getBytes(textBlock111);

  private static final String     textBlock112 = "\n";
  private static final byte[]     textBlock112Bytes = getBytes(textBlock112);

  private static final String     textBlock113 = "\n";
  private static final byte[]     textBlock113Bytes = getBytes(textBlock113);

  private static final String     textBlock114 = "\n";
  private static final byte[]     textBlock114Bytes = getBytes(textBlock114);

  private static final String     textBlock115 = "\n";
  private static final byte[]     textBlock115Bytes = getBytes(textBlock115);

  private static final String     textBlock116 = "\n";
  private static final byte[]     textBlock116Bytes = getBytes(textBlock116);

  private static final String     textBlock117 = "\n\n";
  private static final byte[]     textBlock117Bytes = getBytes(textBlock117);

  private static final String     textBlock118 = "\n";
  private static final byte[]     textBlock118Bytes = getBytes(textBlock118);

  private static final String     textBlock119 = "\n";
  private static final byte[]     textBlock119Bytes = getBytes(textBlock119);

  private static final String     textBlock120 = "\n";
  private static final byte[]     textBlock120Bytes = getBytes(textBlock120);

  private static final String     textBlock121 = "\n";
  private static final byte[]     textBlock121Bytes = getBytes(textBlock121);

  /**
   * Builds the whole response in one buffered page context. The order is: session context,
   * security check with a possible early forward, thread and perf log registration, header, body
   * with the wizard, footer, cleanup in the inner finally, then an optional forward. Errors inside
   * the inner try become a redirect script in the page. Errors outside it reach the container's
   * page exception handler.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Arguments are no error page, a session needed, an 8192-character buffer and autoflush on.
    // The forwards below call out.clear(), which works only while nothing has been flushed yet.
    // Once the output passes the buffer size it is committed, and a later clear and forward can no
    // longer replace it.
    PageContext pageContext =_jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Creates the session when absent, because the AustinContext for this user is stored there as
    // the "ctx" attribute.
    HttpSession session = request.getSession(true);
      // Outer try for the whole page. Any Throwable that escapes it, including one from a forward,
      // pops nested body writers back to the original writer and is handed to the container's page
      // exception handler.
      try {
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", textBlock0Bytes);

  writeText(response, out, "\n", textBlock1Bytes);

  writeText(response, out, "\n", textBlock2Bytes);

  writeText(response, out, "\n", textBlock3Bytes);

  writeText(response, out, "\n", textBlock4Bytes);

  writeText(response, out, "\n", textBlock5Bytes);

  writeText(response, out, "\n", textBlock6Bytes);

  writeText(response, out, "\n", textBlock7Bytes);

  writeText(response, out, "\n", textBlock8Bytes);

  writeText(response, out, "\n", textBlock9Bytes);

  writeText(response, out, "\n", textBlock10Bytes);

  writeText(response, out, "\n", textBlock11Bytes);

  writeText(response, out, "\n", textBlock12Bytes);

  writeText(response, out, "\n", textBlock13Bytes);

  writeText(response, out, "\n", textBlock14Bytes);

  writeText(response, out, "\n\n", textBlock15Bytes);

  writeText(response, out, "\n", textBlock16Bytes);

  writeText(response, out, "\n\n", textBlock17Bytes);

  writeText(response, out, "\n", textBlock18Bytes);

  writeText(response, out, "\n\n", textBlock19Bytes);

  writeText(response, out, "\n\n\n\n", textBlock20Bytes);

  writeText(response, out, "\n", textBlock21Bytes);

  writeText(response, out, "\n", textBlock22Bytes);

  writeText(response, out, "\n", textBlock23Bytes);

  writeText(response, out, "\n", textBlock24Bytes);

  writeText(response, out, "\n", textBlock25Bytes);

  writeText(response, out, "\n", textBlock26Bytes);

  writeText(response, out, "\n", textBlock27Bytes);

  writeText(response, out, "\n", textBlock28Bytes);

  writeText(response, out, "\n\n", textBlock29Bytes);

  
 
  // Headers are set after only whitespace has been written. That output is still in the buffer, so
  // the response has not been committed and the headers still take effect.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

	
  writeText(response, out, "\n\n", textBlock30Bytes);
  writeText(response, out, "\n\n\n", textBlock31Bytes);

    //create new Austin context bean.  This will only be created once per session.
    Object ctxObj = null;
  // Double-checked creation. The attribute is read again inside the session lock, so two
  // concurrent first requests in one session cannot each create a context and overwrite each
  // other's.
  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  if (ctx == null) synchronized (session) {
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null){
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  } 

  writeText(response, out, "\n<html ", textBlock32Bytes);

  // Adds dir="RTL" to the opening html tag when the context locale is a bidi region. This uses the
  // locale from before any locale parameter is applied further down.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

  writeText(response, out, " dir=\"RTL\" ", textBlock33Bytes);

  }

  writeText(response, out, ">\n", textBlock34Bytes);

  
  // wrap request in Fuzao Request.
  HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
  
  // Never changed in this method. Only the performance popup in the inner finally reads it, so
  // that branch always runs whenever the PERF_POPUP session entry is present.
  boolean perfPageProfileEnabled = true;

    // handles initialisation from a trigo login.
  String tl = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
  // A non-null trigo_login value initialises the context from the request before the security
  // check below reads it. The same value also makes an invalid session remember the current URL
  // for after login.
  if (null != tl)
  {
      ctx.initializeContextFromRequest(fuzaoRequest);
  }

  // An invalid security context sends the user to the login page. Only the secure invoker page or
  // a trigo_login request records the current URI and query as the URL to return to. Every other
  // case stores null, replacing any earlier forward URL.
  if (!ctx.getSecurityContext().isValid()) {
    String forwardUrl = null;
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != tl) {
      forwardUrl = fuzaoRequest.getRequestURI() + "?" +
                  fuzaoRequest.getQueryString();
    }

    ctx.getGUIContext().setJSPForwardURL(forwardUrl);
    
  writeText(response, out, "\n", textBlock35Bytes);

  // Discards everything buffered so far, so the forward sends only the login page. The return
  // comes before the inner try, so neither its finally cleanup nor registerJSP runs on this path.
  out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

    return;
  }
  // Everything from here to the inner finally runs after the thread is registered. The finally
  // undoes that registration and cleans the database context whether the page succeeds or fails.
  try {

  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    // Resetting the perf log before starting "Page::" discards entries from earlier requests in
    // this session. The matching end call is in the inner finally, so it runs even when the body
    // throws.
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // A page is invalid when the user lacks the "<pageId>__view" action and the page is none of
    // the exempt pages. For a page id of ABC, the check is for access to "ABC__view". The pages
    // for no privilege, sign out, effective company, renderer and workflow step are never invalid
    // here.
    boolean invalid = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                     (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                     (!ctx.getSecurityContext().hasAccess(
                            ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
                     (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                     (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                     (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                     (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

    boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();


    // Pages whose id starts with "HELP_" (indexOf returns 0) are never marked invalid. Marking
    // does not stop processing: the body section later shows a warning instead of the wizard.
    if ((invalid || austinOnly) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0)) {

      ctx.setValid(false);
    }

    ctx.getGUIContext().setCurrentSubMenu(subMenu);


    // Read once here, then used both as the activity log company for internal users and as the
    // company a new data source is initialised for.
    int currentCompanyId = ctx.getCompanyId();


  writeText(response, out, "\n\n", textBlock37Bytes);

  writeText(response, out, "\n", textBlock38Bytes);

  writeText(response, out, "\n", textBlock39Bytes);

  writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", textBlock40Bytes);

  writeText(response, out, "\n", textBlock41Bytes);

  writeText(response, out, "\n", textBlock42Bytes);

  writeText(response, out, "\n", textBlock43Bytes);

  writeText(response, out, "\n", textBlock44Bytes);

  writeText(response, out, "\n", textBlock45Bytes);

  writeText(response, out, "\n", textBlock46Bytes);

  writeText(response, out, "\n", textBlock47Bytes);

  writeText(response, out, "\n", textBlock48Bytes);

  writeText(response, out, "\n", textBlock49Bytes);

  writeText(response, out, "\n", textBlock50Bytes);

  writeText(response, out, "\n", textBlock51Bytes);

  writeText(response, out, "\n", textBlock52Bytes);

  writeText(response, out, "\n", textBlock53Bytes);

  writeText(response, out, "\n", textBlock54Bytes);

  writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock55Bytes);

  writeText(response, out, "\n", textBlock56Bytes);

   
  /////////////////////////////////////////////////////////////////////////////////
  // GB18030 Font Settings

  writeText(response, out, "\n", textBlock57Bytes);


  String fontSetting = "";
  // fontSetting stays empty unless the GB18030_enabled setting is exactly "on"; a missing setting
  // defaults to "off". When enabled, the popup cell gets an inline font-family style.
  if(Configuration.getValue("GB18030_enabled","off").equals("on")) {
    fontSetting = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }

  writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", textBlock58Bytes);

  out.print( String.valueOf(fontSetting) );

  writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock59Bytes);

  // Server time is measured from here until timer.stop in the footer. Work done before this line,
  // including the login check, is not counted in the reported server milliseconds.
  AustinTimer timer = new AustinTimer();

  // Handles a request for different locale.
 String newLocaleRequest = fuzaoRequest.getParameter("locale");
  // Splits a locale parameter on underscores into language, country and variant. For example
  // "fr_CA" gives ("fr", "CA", ""), "en" gives ("en", "", ""), and "ja_JP_X" fills all three.
  // Empty text and the literal "null" are ignored, leaving the context locale unchanged.
  if (null != newLocaleRequest && !newLocaleRequest.equals("")
      && !newLocaleRequest.equals("null")) {
    String country = "";
    String language = "";
    String variant = "";
    StringTokenizer st = new StringTokenizer(newLocaleRequest, "_");
    if (st.hasMoreTokens()) {

      language = st.nextToken();
      if (st.hasMoreTokens()) {
        country = st.nextToken();
        if (st.hasMoreTokens()) {
          variant = st.nextToken();
        }
      }
    }
    Locale locale = new Locale(language, country, variant);
    ctx.getLocaleContext().setLocale(locale);
  }

  // Bit 0 of the log flag turns on activity logging. A flag of 3 logs (1 & 3 == 1); a flag of 2
  // does not. An internal user (isAustin) is logged against the current company; other users
  // against the company in their security context.
  int logState = ctx.getSecurityContext().getLogFlag();
  if ((1 & logState) == 1) {
    int userId = ctx.getSecurityContext().getUserId();
    int coid = (ctx.isAustin()) ? currentCompanyId :
               ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivity tmp = new GenSecLogUseractivity(userId, coid, subMenu, new Date());
    GenSecLogUseractivityTable.insert(ctx, tmp);
  }


  /* Stores the page information in the local context */
    ctx.getLocalContext().setPage(subMenu);

  // Header timing starts here and ends just before the body timing begins, after the hidden page
  // id fields are printed.
  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // Checks for display look change.
  if (null != fuzaoRequest.getParameter("display_look"))
  {
      ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
  }

  writeText(response, out, "\n\n<html ", textBlock60Bytes);

  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

  writeText(response, out, " dir=\"RTL\" ", textBlock61Bytes);

  }

  writeText(response, out, ">\n<head>\n<title>", textBlock62Bytes);

  out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );

  writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock63Bytes);

  out.print( String.valueOf(Const.CHARSET_VALUE) );

  writeText(response, out, "\">\n\n", textBlock64Bytes);

  out.print( String.valueOf(UtilBean.getHeadFont()) );

  writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", textBlock65Bytes);

    // include menu4_utils.js file to make menu4 work
  writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", textBlock66Bytes);

  writeText(response, out, "\n\n", textBlock67Bytes);

  out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );

  writeText(response, out, "\n\n", textBlock68Bytes);

  out.print( String.valueOf(UtilBean.getAppFont(ctx)) );

  writeText(response, out, "\n\n", textBlock69Bytes);

  // Session length in seconds, with 30*60 = 1800 as the default when checkInt rejects the
  // configured value. A sixth of it is the warning margin: 1800 gives a 300-second margin. Integer
  // division applies, so 100 gives 16, not 16.67.
  int max_inactive_interval =
  StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60);
  int safetyInterval = max_inactive_interval/6;
  
  writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock70Bytes);

  // Milliseconds of inactivity before the keep-alive prompt: (1800 - 300) * 1000 = 1500000 at the
  // default. The same expression is printed eight times. The script compares elapsed time against
  // it and, when under it, schedules the next check after (threshold - timeSinceLastPost) ms, so
  // every copy must agree.
  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ")\n        {\n            if (window.confirm(\"", textBlock71Bytes);

  // The message argument is the margin in whole minutes: 300 / 60 gives "5". A margin below 60
  // seconds, such as 16, yields "0".
  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append((safetyInterval)/60).append("").toString()} )) );

  writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock72Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock73Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock74Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock75Bytes);

  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append((safetyInterval)/60).append("").toString()} )) );

  writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock76Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock77Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock78Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock79Bytes);

  out.print( String.valueOf((max_inactive_interval-safetyInterval)*1000) );

  writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", textBlock80Bytes);

  out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );

  writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock81Bytes);

  // Builds the breadcrumb. It starts with the current page's name as plain bold text. Each loop
  // step moves to the parent menu and puts a linked cell plus a separator in front of what exists
  // so far, so the finished row reads from the root menu down to this page.
  StringBuffer sbCurrentPageNav = new StringBuffer();
  StringBuffer sbParentNavLinks = new StringBuffer();

  
  TopMenu2 mainMenu = ctx.getMenu(subMenu);  
  IColorScheme cs = ctx.getGUIContext().getColorScheme(mainMenu.getColorSchemeName());  
  sbCurrentPageNav.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  sbParentNavLinks.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");  
  sbParentNavLinks.append("<b><font color='#111111'>");
  sbParentNavLinks.append(mainMenu.getMainPageName(ctx));  
  sbParentNavLinks.append("</font></b></td>");  
  
  while (mainMenu.getParentMenu() != null) 
  { 
      mainMenu = mainMenu.getParentMenu();
      // The root menu, the one with no parent, is labelled by getName(); every other ancestor by
      // its main page name. For a chain A (root), B, C (current), the result is "A link, sep, B
      // link, sep, C".
      String submenuDescription = (null != (mainMenu.getParentMenu())) ? mainMenu.getMainPageName(ctx) : mainMenu.getName();
      // Prepending is done by keeping the old buffer, starting a new one for the ancestor cell,
      // and then appending the old contents after it.
      StringBuffer tempParentNavLinks = sbParentNavLinks;
      sbParentNavLinks = new StringBuffer();
      sbParentNavLinks.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");

      sbParentNavLinks.append( ctx.getPageURL(mainMenu.getMainPageId()) );

      sbParentNavLinks.append( "'><b><font color='#111111'>" );

      sbParentNavLinks.append( submenuDescription );

      sbParentNavLinks.append( "</font></b></a></td>" );

      sbParentNavLinks.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");
      sbParentNavLinks.append( tempParentNavLinks );
  }
  
  sbCurrentPageNav.append(sbParentNavLinks);
  sbCurrentPageNav.append( "</tr></table>" );


  writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock82Bytes);

  // The bookmark link is sent only for pages flagged addable or bookmarkable. The title HTML is
  // passed through escapeForJS because it is placed inside a single-quoted JavaScript string in
  // the addLink call.
  if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
  { 
      String title =
      "<a class=popupMenu target=rightframe href=\""
      + ctx.getPageURL(subMenu)
      + "\">"
      + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
      + ctx.getPageTitle(subMenu) 
      + "</td></a>";

  writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", textBlock83Bytes);

  out.print( String.valueOf(ctx.getPageId(subMenu)) );

  writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", textBlock84Bytes);

  out.print( String.valueOf(subMenu) );

  writeText(response, out, "', '", textBlock85Bytes);

  out.print( String.valueOf(StringUtils.escapeForJS(title)) );

  writeText(response, out, "');\n           }\n        }\n    }\n", textBlock86Bytes);



  } 

  writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock87Bytes);

  // The breadcrumb HTML goes into a double-quoted JavaScript string that sets the parent frame's
  // path_of_active_page element. It is built only with single-quoted attributes so that it fits
  // there.
  out.print( String.valueOf(sbCurrentPageNav.toString()) );

  writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", textBlock88Bytes);


// Writes the numeric page id and its string id as hidden inputs.
out.println("<input type=hidden name=pageId value='" 
                + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" 
                + ctx.getPageId(subMenu) + "'>");

    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL( subMenu) );
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL( subMenu) );

    // An invalid page shows only a warning paragraph instead of the wizard. It then resets the
    // flag, so the next request is checked afresh rather than staying invalid.
    if (!ctx.isValid()) {
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    }
    else {
    writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock89Bytes);

    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );

    writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", textBlock90Bytes);

    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );

    writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", textBlock91Bytes);

    out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? "true" : "false") );

    writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", textBlock92Bytes);

    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );

    writeText(response, out, ";\n\n</script>\n", textBlock93Bytes);

////////////////////////////////////////////START PAGE BODY////////////////////////////////////////////////////////////

    writeText(response, out, "\n\n", textBlock94Bytes);
    // All three select beans and the save step below work on this one bean from SessionBeanBasket,
    // so loading, init and set calls on it change what they render and store.
    DataSourceBean dataSource = SessionBeanBasket.getDataSource(ctx);

    String dosomething = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
    String sourceName = StringUtils.checkString(fuzaoRequest.getParameter("source_name"), "");
    StringUtils.checkString(fuzaoRequest.getParameter("update"), "false");
    int erdSourceId = Checks.checkDataSourceId(fuzaoRequest.getParameter("source_id"));

    int jumpToHere = -1;

    // edit_source loads the bean for the given id and jumps the wizard to step 3. It applies only
    // when Checks accepts the id; otherwise the bean is left as it was. doit defaults to "-1",
    // which matches neither action.
    if (dosomething.equals("edit_source") && Checks.isDataSourceIdValid(erdSourceId)) {
        dataSource.getById(erdSourceId);
        jumpToHere = 3;
    }

    // new_source reinitialises the bean for the current company and jumps to step 1. Any other
    // doit value leaves jumpToHere at -1, so no step is forced.
    if (dosomething.equals("new_source")) {
        dataSource.init(ctx, currentCompanyId);
        jumpToHere = 1;
    }

    // The wizard steps in order: name, type, then details. Each wraps the same bean.
    SelectDataSourceName selectName = new SelectDataSourceName(ctx, dataSource, AvailableBeanTypes.TYPE_DATA_SOURCE);
    SelectDataSourceType selectType = new SelectDataSourceType(ctx, dataSource);
    SelectDataSourceDetails selectDetails = new SelectDataSourceDetails(ctx, dataSource);
    ISelectBean[] allSelects = {selectName, selectType, selectDetails};

    // The manager is built with the request so it can read the submitted step values. setSequence
    // is called only for a positive jump, leaving the manager's own step otherwise.
    SelectBeanManager manageTable = new SelectBeanManager(ctx, fuzaoRequest, subMenu, " Data Sources", "add_new_feed", false, allSelects);
    if (jumpToHere > 0) {
        manageTable.setSequence(jumpToHere);
    }




    	// Built from the request now but rendered only after the save result, so the back link
    	// appears below any result message.
    	BackLink linked = new BackLink(fuzaoRequest);

        // default to -1 when the data source has no name yet
        String sourceString = StringUtils.checkString(dataSource.get(DataSourceEnum.SOURCE_NAME_ENUM.db), "-1");

        // A name already on the bean wins over the request. With bean name "feedA" and request
        // "feedB", sourceName becomes "feedA". Only when the bean has no name (the "-1" default)
        // and the request name is not empty is the request name written into the bean.
        if (!sourceString.equals("-1")) // the data source already has a name
        {
            sourceName = sourceString;
        }
        else if (!sourceName.equals("")) // if a name has came from the request then use it
        {
            dataSource.set(DataSourceEnum.SOURCE_NAME_ENUM.db, sourceName);
        }

  writeText(response, out, "\n\n", textBlock95Bytes);

  // The wizard is rendered before the save runs. On step 4 the result message therefore appears
  // below the rendered table, not instead of it.
  out.print( String.valueOf(manageTable.render(subMenu, ctx.getMessage(ResourceList.DATASOURCE_INFO_CREATE_DATA_SOURCE), ctx.getMessage(ResourceList.DATASOURCE_INFO_PROVIDE_THE_DETAILS))) );

  writeText(response, out, "\n\n", textBlock96Bytes);

   // Step 4 saves. An edit flag equal to the string "true" updates the bean; anything else inserts
   // it. The event is queued only after the save and the result message succeed. Any exception in
   // between goes to the catch, so no event is sent.
   if (manageTable.isCurrentSequence(4)) {
            if (dataSource.edit.equals("true")) {
                try {
                    // The user message gets the name HTML-escaped. The event message and event
                    // payload get the raw name.
                    dataSource.update();

                        out.println((UtilBean.showResultWithLink(ctx, ctx.getMessage(ResourceList.DATASOURCE_INFO_DATA_SOURCE_UPDATED, new Object[]{StringUtils.escapeForHTML(sourceName)}),
                            ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE, ResourceList.DATASOURCE_INFO_SUMMARY_OF_DATA_SOURCES)));



                        // Create an event data source MODIFIED event to indicate the data source has been modified.
                        Enqueue.enQueueDataSourceModified(ctx,
                                                          ctx.getMessage(ResourceList.DATASOURCE_INFO_DATA_SOURCE_MODIFIED, new Object[]{sourceName}),
                                                          sourceName);

                } catch (Exception eex) {
                    // Update failures pass the exception to showError for display; they are not
                    // logged here.
                    out.println((UtilBean.showError(ctx, ctx.getMessage(ResourceList.DATASOURCE_ERROR_ERROR_UPDATING_DATA_SOURCE), eex)));
                }


            } else {
                try {

                    dataSource.insert();
                    out.println((UtilBean.showResultWithLink(ctx, ctx.getMessage(ResourceList.DATASOURCE_INFO_DATA_SOURCE_ADDED, new Object[]{StringUtils.escapeForHTML(sourceName)}),
                            ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE, ResourceList.DATASOURCE_INFO_SUMMARY_OF_DATA_SOURCES)));


                    // Create an event data source ADDED event to indicate the new data source has been created.
                    Enqueue.enQueueDataSourceAdded(ctx,
                                                   ctx.getMessage(ResourceList.DATASOURCE_INFO_DATA_SOURCE_ADDED, new Object[]{sourceName}),
                                                   sourceName);

                } catch (Exception eex) {
                    // Insert failures are logged with the exception, but the user sees only a
                    // generic message without the exception.
                    logger.error("Error adding data source", eex);
                    out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.DATASOURCE_ERROR_ERROR_ADDING_DATA_SOURCE)));

                }
            }
        }


  writeText(response, out, "\n", textBlock97Bytes);

  out.print( String.valueOf(linked.displayBackTable(ctx)) );

  writeText(response, out, "\n", textBlock98Bytes);

 

////////////////////////////////////////////END PAGE BODY////////////////////////////////////////////////////////////
     writeText(response, out, "\n", textBlock99Bytes);

     writeText(response, out, "\n", textBlock100Bytes);

      writeText(response, out, "\n", textBlock101Bytes);

      writeText(response, out, "\n\n\n<!-- start footer -->\n\n", textBlock102Bytes);
 }

  
    // Runs for both the warning and the wizard branch, closing the body timing opened before the
    // validity test.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(  subMenu) );

  writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock103Bytes);


  //server side time
  try {
    // Timer failures are printed and swallowed, so the footer still renders. AustinPerformance
    // records the same elapsed value that is shown in the sPerformance line.
    timer.stop();
    out.println("sPerformance += \"[Server (ms): " +timer.getDiff()+ "]\";");
    AustinPerformance.update(subMenu, timer.getDiff());
  } catch (Throwable th) {
    th.printStackTrace();
  }

  writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", textBlock104Bytes);


    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    writeText(response, out, "\n\n</body>\n</html>\n", textBlock105Bytes);

    writeText(response, out, "\n", textBlock106Bytes);

    writeText(response, out, "\n", textBlock107Bytes);

    writeText(response, out, "\n", textBlock108Bytes);

    writeText(response, out, "\n", textBlock109Bytes);

    writeText(response, out, "\n", textBlock110Bytes);

    writeText(response, out, "\n", textBlock111Bytes);

    writeText(response, out, "\n", textBlock112Bytes);

    writeText(response, out, "\n", textBlock113Bytes);

    writeText(response, out, "\n", textBlock114Bytes);

    writeText(response, out, "\n", textBlock115Bytes);

    writeText(response, out, "\n", textBlock116Bytes);

    writeText(response, out, "\n\n", textBlock117Bytes);

    writeText(response, out, "\n", textBlock118Bytes);

  } catch (Throwable th) {
      
    // Any Throwable in the page body ends up here. The redirect target carries the user's locale
    // setting, with "DEFAULT_INSTANCE" as the default value. The error script is appended after
    // whatever part of the page was already written.
    String eMessage = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");


	   // The default reaction: a script that moves the top window to the static error page.
	   StringBuffer eScript = new StringBuffer(
                   "<script language=\"JavaScript\">\n" +
                   "top.document.location.href = \""+
                   Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                   "?locale=" + eMessage +
                   "\"\n"
                   + "</script>\n");
   // Failures while logging or building the stack trace are ignored. eScript then keeps either the
   // redirect or the partly built trace, and the finally prints it.
   try {
      if (!(th instanceof AustinException)) {
          Logger logger = Logger.getLogger("jsp.footer");
          logger.error("Not an AustinException" , th);
      }
        // show full exceptions to the running user
        if ("true".equals(Configuration.getValue("exception_visible", ""))) {
            // The full stack trace replaces the redirect only when exception_visible is exactly
            // "true" and the user is internal (isAustin). Everyone else gets the redirect.
            if(ctx.isAustin()){
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                th.printStackTrace(pw);
                eScript.setLength(0);
                eScript.append(UtilBean.showError(ctx, cw.toString()));
                pw.close();
            }
        }
   } catch (Throwable t) {
       // ignore throwable as eScript already set
   } finally {
        // Printed in a finally, so some error output reaches the page even if showError itself
        // throws.
        out.println(eScript.toString());
   }
  } finally {
      // We are going out of DBContext scope. 
      // Clear all leftovers to set DBContext to clean state
       try{
            // Runs after both normal completion and the error catch. It first clears what the page
            // left in the database context, then closes the "Page::" timing opened after the
            // security check.
            ctx.getDBContext().cleanUp();       
            ctx.getPerfLog().end("Page::" + ctx.getPageURL( subMenu));
            // The perf dump and the optional popup run between useTransaction and commit. A
            // failure in the dump leads to rollback. Popup failures are caught locally and logged,
            // so they still allow the commit.
            ctx.getDBContext().useTransaction();
            int id = ctx.getPerfLog().dump();
        
            try  {
                // The profile link appears only when the session holds a PERF_POPUP entry. It
                // points at the analysis page for the id returned by dump.
                if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null) 
                {
                    if (perfPageProfileEnabled) 
                    {
                        String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + 
                                    "?profile_id=" + id;
                        String l = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
                                "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(ctx, "Profile info for " + id + " ready at " + l));
                    }
                }
            }
            catch(Throwable b) { 
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Could not display popup", b);
            }
            ctx.getDBContext().commit();
        }
        catch(Throwable b) { 
            // Rollback covers any failure from cleanUp through commit. The trace is both printed
            // and logged.
            ctx.getDBContext().rollback();
            b.printStackTrace();
            Logger logger = Logger.getLogger("jsp.footer");
            logger.error("Performance: rollback", b);
        }
        finally {
           // Clean-up runs again whether the commit or the rollback path was taken, leaving the
           // database context empty for the next use.
           ctx.getDBContext().cleanUp();
        }

      // Undoes registerJSP. It runs after the database cleanup on every path that got past the
      // security check.
      FuzaoThread.unregisterThread();
  }

        // Runs only after the page and its cleanup, and only when a forward URL is set on the GUI
        // context. The rendered page is then discarded in favour of the forward target.
        if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
           StringBuffer params = new StringBuffer("");
            // Builds a query string: the first entry gets "?" and the rest "&", so {a=1, b=2}
            // becomes "?a=1&b=2". The order is the HashMap's iteration order, not the order the
            // entries were added.
            HashMap fwdParams = ctx.getGUIContext().getJSPForwardParams();
            if (null != fwdParams && fwdParams.size() > 0)
            {
                int i = 0;
                for (Iterator iter = fwdParams.entrySet().iterator(); iter.hasNext();)
                {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String paramName = (String)entry.getKey();
                    String paramValue  = (String)entry.getValue();
                    if (i == 0) {
                        params.append("?"
                                + paramName
                                + "="
                                + paramValue + "");
                    }
                    else {
                      params.append("&"
                              + paramName
                              + "="
                              + paramValue + "");
                    }
                    i++;

               }
           }
           // set Encoding explicitly to UTF-8
           String encoding = "UTF-8";

          // reinterpret the UTF-8 bytes as ISO-8859-1 chars; the server turns them back into UTF-8 when forwarding
          String data = new String(params.toString().getBytes(encoding), "ISO8859-1");
          String urlStr = ctx.getGUIContext().getJSPForwardURL() + data;
          // Cleared before forwarding so a later request on the same session context does not
          // forward again.
          ctx.getGUIContext().setJSPForwardURL(null);

          // Clearing succeeds only if the page has not passed the 8192-character buffer and been
          // flushed. The return skips the trailing newline blocks, which would otherwise be
          // written after the forward.
          out.clear();
          pageContext.forward(urlStr);

          return;
        }

    writeText(response, out, "\n", textBlock119Bytes);

    writeText(response, out, "\n", textBlock120Bytes);

    writeText(response, out, "\n", textBlock121Bytes);

    } catch (Throwable th_ec78) {
      while (out != null && out != _originalOut) out = pageContext.popBody();  /*clear out unwritten data*/
      ((PageContextImpl)pageContext).handlePageException(th_ec78);
   }
  }
}
