/*
 * Renders an admin page that summarizes the database time recorded for one stored performance
 * profile, chosen by the profile_id request parameter. A single _jspService call writes prebuilt
 * text blocks through _writeText, with dynamic values in between, in a fixed order: session
 * context and login check, privilege check, page header with the session-timeout script and
 * breadcrumb, then the body with two report tables, then the footer. The body reads totals from
 * the ppr and ppi tables through the session's database context and toggles a session-wide
 * PERF_POPUP marker. The closing finally block ends and dumps the page's perf log, commits or
 * rolls back, and can offer a link to the dumped profile. The two stale checks report whether the
 * page or any of its five include files has changed since the recorded timestamps.
 */
package jsp_servlet._ccd_perf;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.Int2DProcessor;
import com.ibm.ccd.common.db.String1DProcessor;
import com.ibm.ccd.common.db.String2DProcessor;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for the profile analysis page; all request handling happens in _jspService, and the
 * class keeps only static constants and the shared encodedBytesOk flag.
 */
public final class __adm_perf_profile_analysis extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{


/**
 * Page identifier used throughout: it selects the menu, the privilege id (page id plus "__view"),
 * the perf-log keys "Page::<url>" and the activity log entry, so changing it changes all of them.
 */
static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS;
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_perf/adm_perf_profile_analysis.jsp#1 $";

static final String cvsTagName ="$Name:  $";

  /**
   * Checks the page source and each include file in turn and returns true at the first one the
   * container reports as stale, so a change to any of them marks the servlet as out of date;
   * returns false only when all six pass.
   */
  public boolean _isStale()
  {
    final weblogic.servlet.jsp.StaleChecker __sc =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    javax.servlet.http.HttpServletRequest request = null;
    long __ts = (long) 0L;
    if(__sc.isResourceStale("/ccd_perf/adm_perf_profile_analysis.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
        
    if(__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

  /**
   * Static form of _isStale that takes the checker as an argument instead of reading it from the
   * servlet context, and checks the same six resources in the same order.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker __sc)
  {
    javax.servlet.http.HttpServletRequest request = null;
    long __ts = (long) 0L;
    if(__sc.isResourceStale("/ccd_perf/adm_perf_profile_analysis.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    if(__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }
  /**
   * Writes one static text block: the pre-encoded bytes go straight to the byte writer when
   * encoding succeeded at class load and the response still uses a Latin-1 style encoding;
   * otherwise the string is printed so the writer encodes it with the current charset.
   */
  private static void _writeText(final javax.servlet.ServletResponse response,
                          final javax.servlet.jsp.JspWriter out, 
                          final String text,
                          final byte[] bytes) throws IOException
  {
    // Both conditions matter: if encodedBytesOk is false the byte arrays are null, and if the
    // response encoding changed the bytes would be in the wrong charset.
    if(!encodedBytesOk || _hasEncodingChanged(response))
    {
      out.print(text);
    }
    else
    {
      ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
    }
  }
  
  /**
   * Returns false only for the listed Latin-1, Cp1252 and ASCII encoding names, which match the
   * bytes built by _getBytes for this page's text; any other encoding name, including UTF-8,
   * returns true and forces the print path.
   */
  private static boolean _hasEncodingChanged(final javax.servlet.ServletResponse response)
  {
    final String currentEncoding = response.getCharacterEncoding();
    if("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding) ||
       "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding))
    {
      return false;
    }
    if("ISO8859_1".equals(currentEncoding))
    {
      return(false);
    }
    return(true);
  }

  /**
   * Shared by all text blocks; it must be declared before the first _getBytes call so its true
   * initializer runs first and a later failure can still set it to false for good.
   */
  private static  boolean encodedBytesOk = true;
  /**
   * Charset used once at class load to turn every text block into bytes for the fast write path.
   */
  private static  final String originalEncoding = "ISO8859_1";
  private static  final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Each textBlockN string is paired with a textBlockNBytes array holding the same text encoded
   * once at class load; the pairs are written in numeric order by _jspService.
   */
  private static  final byte[] textBlock0Bytes = _getBytes(textBlock0);

  //
  // Text blocks are encoded once up front so they can be written as raw
  // bytes while the response keeps the original encoding.
  //
  private static  byte[] _getBytes(final String str)
  {
       byte[] outbytes = null;
       try
       {
         outbytes = str.getBytes(originalEncoding);
      }
      catch (java.io.UnsupportedEncodingException uce) {
        encodedBytesOk = false;
      }
      return(outbytes);
  }

  private static  final String textBlock1 = "\n";
  private static  final byte[] textBlock1Bytes = _getBytes(textBlock1);
  private static  final String textBlock2 = "\n";
  private static  final byte[] textBlock2Bytes = _getBytes(textBlock2);

  private static  final String textBlock3 = "\n";
  private static  final byte[] textBlock3Bytes = _getBytes(textBlock3);
  private static  final String textBlock4 = "\n";
  private static  final byte[] textBlock4Bytes = _getBytes(textBlock4);

  private static  final String textBlock5 = "\n";
  private static  final byte[] textBlock5Bytes = _getBytes(textBlock5);
  private static  final String textBlock6 = "\n";
  private static  final byte[] textBlock6Bytes = _getBytes(textBlock6);
  private static  final String textBlock7 = "\n";
  private static  final byte[] textBlock7Bytes = _getBytes(textBlock7);
  private static  final String textBlock8 = "\n";
  private static  final byte[] textBlock8Bytes = _getBytes(textBlock8);
  private static  final String textBlock9 = "\n";
  private static  final byte[] textBlock9Bytes = _getBytes(textBlock9);

  private static  final String textBlock10 = "\n\n";
  private static  final byte[] textBlock10Bytes = _getBytes(textBlock10);
  private static  final String textBlock11 = "\n\n";
  private static  final byte[] textBlock11Bytes = _getBytes(textBlock11);

  private static  final String textBlock12 = "\n";
  private static  final byte[] textBlock12Bytes = _getBytes(textBlock12);
  private static  final String textBlock13 = "\n\n";
  private static  final byte[] textBlock13Bytes = _getBytes(textBlock13);
  private static  final String textBlock14 = "\n";
  private static  final byte[] textBlock14Bytes = _getBytes(textBlock14);
  private static  final String textBlock15 = "\n";
  private static  final byte[] textBlock15Bytes = _getBytes(textBlock15);
  private static  final String textBlock16 = "\n";
  private static  final byte[] textBlock16Bytes = _getBytes(textBlock16);
  private static  final String textBlock17 = "\n";
  private static  final byte[] textBlock17Bytes = _getBytes(textBlock17);
  private static  final String textBlock18 = "\n";
  private static  final byte[] textBlock18Bytes = _getBytes(textBlock18);
  private static  final String textBlock19 = "\n";
  private static  final byte[] textBlock19Bytes = _getBytes(textBlock19);
  private static  final String textBlock20 = "\n";
  private static  final byte[] textBlock20Bytes = _getBytes(textBlock20);
  private static  final String textBlock21 = "\n";
  private static  final byte[] textBlock21Bytes = _getBytes(textBlock21);
  private static  final String textBlock22 = "\n\n";
  private static  final byte[] textBlock22Bytes = _getBytes(textBlock22);
  private static  final String textBlock23 = "\n\n";
  private static  final byte[] textBlock23Bytes = _getBytes(textBlock23);
  private static  final String textBlock24 = "\n\n\n";
  private static  final byte[] textBlock24Bytes = _getBytes(textBlock24);

  /**
   * Opening html tag of the first header section; textBlock26 inserts the right-to-left attribute
   * between this and textBlock27 only for bidi locales.
   */
  private static final String textBlock25 =  "\n<html ";
  private static final byte[] textBlock25Bytes = _getBytes(textBlock25);
  private static final String textBlock26 =  " dir=\"RTL\" ";
  private static final byte[] textBlock26Bytes = _getBytes(textBlock26);
  private static final String textBlock27 =  ">\n";
  private static final byte[] textBlock27Bytes = _getBytes(textBlock27);
  private static final String textBlock28 =  "\n";
  private static final byte[] textBlock28Bytes = _getBytes(textBlock28);
  private static final String textBlock29 =  "\n";
  private static final byte[] textBlock29Bytes = _getBytes(textBlock29);
  private static final String textBlock30 =  "\n\n";
  private static final byte[] textBlock30Bytes = _getBytes(textBlock30);
  private static final String textBlock31 =  "\n";
  private static final byte[] textBlock31Bytes = _getBytes(textBlock31);
  private static final String textBlock32 =  "\n";
  private static final byte[] textBlock32Bytes = _getBytes(textBlock32);
  private static final String textBlock33 =  "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
  private static final byte[] textBlock33Bytes = _getBytes(textBlock33);
  private static final String textBlock34 =  "\n";
  private static final byte[] textBlock34Bytes = _getBytes(textBlock34);
  private static final String textBlock35 =  "\n";
  private static final byte[] textBlock35Bytes = _getBytes(textBlock35);
  private static final String textBlock36 =  "\n";
  private static final byte[] textBlock36Bytes = _getBytes(textBlock36);
  private static final String textBlock37 =  "\n";
  private static final byte[] textBlock37Bytes = _getBytes(textBlock37);
  private static final String textBlock38 =  "\n";
  private static final byte[] textBlock38Bytes = _getBytes(textBlock38);
  private static final String textBlock39 =  "\n";
  private static final byte[] textBlock39Bytes = _getBytes(textBlock39);
  private static final String textBlock40 =  "\n";
  private static final byte[] textBlock40Bytes = _getBytes(textBlock40);
  private static final String textBlock41 =  "\n";
  private static final byte[] textBlock41Bytes = _getBytes(textBlock41);
  private static final String textBlock42 =  "\n";
  private static final byte[] textBlock42Bytes = _getBytes(textBlock42);
  private static final String textBlock43 =  "\n";
  private static final byte[] textBlock43Bytes = _getBytes(textBlock43);
  private static final String textBlock44 =  "\n";
  private static final byte[] textBlock44Bytes = _getBytes(textBlock44);
  private static final String textBlock45 =  "\n";
  private static final byte[] textBlock45Bytes = _getBytes(textBlock45);
  private static final String textBlock46 =  "\n";
  private static final byte[] textBlock46Bytes = _getBytes(textBlock46);
  private static final String textBlock47 =  "\n";
  private static final byte[] textBlock47Bytes = _getBytes(textBlock47);
  private static final String textBlock48 =  "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock48Bytes = _getBytes(textBlock48);
  private static final String textBlock49 =  "\n";
  private static final byte[] textBlock49Bytes = _getBytes(textBlock49);
  private static final String textBlock50 =  "\n";
  private static final byte[] textBlock50Bytes = _getBytes(textBlock50);
  /**
   * Client script block; the font style computed at run time is printed between this block and
   * textBlock52, inside the popup table cell markup.
   */
  private static final String textBlock51 =  "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock51Bytes = _getBytes(textBlock51);
  private static final String textBlock52 =  " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock52Bytes = _getBytes(textBlock52);
  private static final String textBlock53 =  "\n\n<html ";
  private static final byte[] textBlock53Bytes = _getBytes(textBlock53);
  private static final String textBlock54 =  " dir=\"RTL\" ";
  private static final byte[] textBlock54Bytes = _getBytes(textBlock54);
  private static final String textBlock55 =  ">\n<head>\n<title>";
  private static final byte[] textBlock55Bytes = _getBytes(textBlock55);
  private static final String textBlock56 =  "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock56Bytes = _getBytes(textBlock56);
  private static final String textBlock57 =  "\">\n\n";
  private static final byte[] textBlock57Bytes = _getBytes(textBlock57);
  private static final String textBlock58 =  "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock58Bytes = _getBytes(textBlock58);
  private static final String textBlock59 =  "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock59Bytes = _getBytes(textBlock59);
  private static final String textBlock60 =  "\n\n";
  private static final byte[] textBlock60Bytes = _getBytes(textBlock60);
  private static final String textBlock61 =  "\n\n";
  private static final byte[] textBlock61Bytes = _getBytes(textBlock61);
  private static final String textBlock62 =  "\n\n";
  private static final byte[] textBlock62Bytes = _getBytes(textBlock62);
  /**
   * Start of the session keep-alive script; the warning interval in milliseconds and the localized
   * timeout message are printed between the following blocks to complete the JavaScript.
   */
  private static final String textBlock63 =  "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock63Bytes = _getBytes(textBlock63);
  private static final String textBlock64 =  ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock64Bytes = _getBytes(textBlock64);
  private static final String textBlock65 =  "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock65Bytes = _getBytes(textBlock65);
  private static final String textBlock66 =  ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock66Bytes = _getBytes(textBlock66);
  private static final String textBlock67 =  "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock67Bytes = _getBytes(textBlock67);
  private static final String textBlock68 =  ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock68Bytes = _getBytes(textBlock68);
  private static final String textBlock69 =  "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock69Bytes = _getBytes(textBlock69);
  private static final String textBlock70 =  ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock70Bytes = _getBytes(textBlock70);
  private static final String textBlock71 =  "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock71Bytes = _getBytes(textBlock71);
  private static final String textBlock72 =  ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock72Bytes = _getBytes(textBlock72);
  private static final String textBlock73 =  ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock73Bytes = _getBytes(textBlock73);
  private static final String textBlock74 =  "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock74Bytes = _getBytes(textBlock74);
  private static final String textBlock75 =  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock75Bytes = _getBytes(textBlock75);
  private static final String textBlock76 =  "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock76Bytes = _getBytes(textBlock76);
  private static final String textBlock77 =  "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock77Bytes = _getBytes(textBlock77);
  private static final String textBlock78 =  "', '";
  private static final byte[] textBlock78Bytes = _getBytes(textBlock78);
  private static final String textBlock79 =  "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock79Bytes = _getBytes(textBlock79);
  private static final String textBlock80 =  "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock80Bytes = _getBytes(textBlock80);
  private static final String textBlock81 =  "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock81Bytes = _getBytes(textBlock81);
  private static final String textBlock82 =  "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock82Bytes = _getBytes(textBlock82);
  private static final String textBlock83 =  "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock83Bytes = _getBytes(textBlock83);
  private static final String textBlock84 =  "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock84Bytes = _getBytes(textBlock84);
  private static final String textBlock85 =  ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock85Bytes = _getBytes(textBlock85);
  private static final String textBlock86 =  ";\n\n</script>\n";
  private static final byte[] textBlock86Bytes = _getBytes(textBlock86);
  /**
   * Hidden form used by submit_perf_profile_poup; the page's own URL is printed between this block
   * and textBlock88 as the form action, so the toggle posts back to this page.
   */
  private static final String textBlock87 =  "\n<script>\nfunction submit_perf_profile_poup(pid, popup)\n{\n     var f = document.perf_profile_poup_form;\n     f.profile_id.value = pid;\n     f.enable_popup.value = popup;\n     f.submit();\n     return true;\n}\n</script>\n\n<form method=post name=perf_profile_poup_form action='";
  private static final byte[] textBlock87Bytes = _getBytes(textBlock87);
  private static final String textBlock88 =  "'>\n    <input type=hidden name=profile_id>\n    <input type=hidden name=enable_popup>\n</form>\n\n";
  private static final byte[] textBlock88Bytes = _getBytes(textBlock88);
  private static final String textBlock89 =  "\n\n\n";
  private static final byte[] textBlock89Bytes = _getBytes(textBlock89);
  private static final String textBlock90 =  "\n";
  private static final byte[] textBlock90Bytes = _getBytes(textBlock90);
  private static final String textBlock91 =  "\n";
  private static final byte[] textBlock91Bytes = _getBytes(textBlock91);
  private static final String textBlock92 =  "\n";
  private static final byte[] textBlock92Bytes = _getBytes(textBlock92);
  private static final String textBlock93 =  "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock93Bytes = _getBytes(textBlock93);
  private static final String textBlock94 =  "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock94Bytes = _getBytes(textBlock94);
  private static final String textBlock95 =  "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock95Bytes = _getBytes(textBlock95);
  private static final String textBlock96 =  "\n\n</body>\n</html>\n";
  private static final byte[] textBlock96Bytes = _getBytes(textBlock96);
  private static final String textBlock97 =  "\n";
  private static final byte[] textBlock97Bytes = _getBytes(textBlock97);
  private static final String textBlock98 =  "\n";
  private static final byte[] textBlock98Bytes = _getBytes(textBlock98);
  private static final String textBlock99 =  "\n";
  private static final byte[] textBlock99Bytes = _getBytes(textBlock99);
  private static final String textBlock100 =  "\n";
  private static final byte[] textBlock100Bytes = _getBytes(textBlock100);
  private static final String textBlock101 =  "\n";
  private static final byte[] textBlock101Bytes = _getBytes(textBlock101);
  private static final String textBlock102 =  "\n";
  private static final byte[] textBlock102Bytes = _getBytes(textBlock102);
  private static final String textBlock103 =  "\n";
  private static final byte[] textBlock103Bytes = _getBytes(textBlock103);
  private static final String textBlock104 =  "\n";
  private static final byte[] textBlock104Bytes = _getBytes(textBlock104);
  private static final String textBlock105 =  "\n";
  private static final byte[] textBlock105Bytes = _getBytes(textBlock105);
  private static final String textBlock106 =  "\n";
  private static final byte[] textBlock106Bytes = _getBytes(textBlock106);
  private static final String textBlock107 =  "\n";
  private static final byte[] textBlock107Bytes = _getBytes(textBlock107);
  private static final String textBlock108 =  "\n\n";
  private static final byte[] textBlock108Bytes = _getBytes(textBlock108);
  private static final String textBlock109 =  "\n";
  private static final byte[] textBlock109Bytes = _getBytes(textBlock109);
  private static final String textBlock110 =  "\n";
  private static final byte[] textBlock110Bytes = _getBytes(textBlock110);
  private static final String textBlock111 =  "\n";
  private static final byte[] textBlock111Bytes = _getBytes(textBlock111);
  private static final String textBlock112 =  "\n";
  private static final byte[] textBlock112Bytes = _getBytes(textBlock112);

/**
 * Handles one request from top to bottom: set up context, check login and privilege, write the
 * header, run the report body, write the footer, then end the perf log, commit, and forward if a
 * forward URL was set.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request,
                        javax.servlet.http.HttpServletResponse response)
  throws IOException, javax.servlet.ServletException
{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();

final String Application = null;
__adm_perf_profile_analysis that = this;
// Page context with a session and an 8192-byte buffer with auto-flush; the buffer is what lets
// out.clear() discard output before the forwards further down.
javax.servlet.jsp.PageContext pageContext =
  javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
   /*errorPageURL*/ null, true, 8192, true); 

javax.servlet.jsp.JspWriter out = pageContext.getOut();
// Keeps the original writer so the outer catch can pop any nested body writers back to it before
// handling the exception.
final javax.servlet.jsp.JspWriter writer = out;
javax.servlet.http.HttpSession session = request.getSession(true);
try {

    _writeText(response,out,textBlock0,textBlock0Bytes);
    _writeText(response,out,textBlock1,textBlock1Bytes);
    _writeText(response,out,textBlock2,textBlock2Bytes);
    _writeText(response,out,textBlock3,textBlock3Bytes);
    _writeText(response,out,textBlock4,textBlock4Bytes);
    _writeText(response,out,textBlock5,textBlock5Bytes);
    _writeText(response,out,textBlock6,textBlock6Bytes);
    _writeText(response,out,textBlock7,textBlock7Bytes);
    _writeText(response,out,textBlock8,textBlock8Bytes);
    _writeText(response,out,textBlock9,textBlock9Bytes);
      _writeText(response,out,textBlock10,textBlock10Bytes);
      _writeText(response,out,textBlock11,textBlock11Bytes);
    _writeText(response,out,textBlock12,textBlock12Bytes);
      _writeText(response,out,textBlock13,textBlock13Bytes);
    _writeText(response,out,textBlock14,textBlock14Bytes);
    _writeText(response,out,textBlock15,textBlock15Bytes);
    _writeText(response,out,textBlock16,textBlock16Bytes);
    _writeText(response,out,textBlock17,textBlock17Bytes);
    _writeText(response,out,textBlock18,textBlock18Bytes);
    _writeText(response,out,textBlock19,textBlock19Bytes);
    _writeText(response,out,textBlock20,textBlock20Bytes);
    _writeText(response,out,textBlock21,textBlock21Bytes);
    _writeText(response,out,textBlock22,textBlock22Bytes);

HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response,out,textBlock23,textBlock23Bytes);
    _writeText(response,out,textBlock24,textBlock24Bytes);

// Double-checked lookup: the unsynchronized read covers the common case, and the second read under
// the session lock keeps two concurrent requests from each storing their own new context.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null) {
        synchronized(session) {
              ctx = (AustinContext)session.getAttribute("ctx");
              if(ctx == null) {
                   ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }
        }
}

      // bidi locales (e.g. Hebrew/Arabic) render right-to-left
      _writeText(response,out,textBlock25,textBlock25Bytes);
      
     // Bidi check on the session locale; the same test is repeated for the second html tag and for
     // the isBidiUser script variable.
     if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
     {
        
      _writeText(response,out,textBlock26,textBlock26Bytes);
     
     }
      _writeText(response,out,textBlock27,textBlock27Bytes);
      
		// All later parameter reads go through this wrapped request instead of the raw one.
		HttpServletRequest _request = new FuzaoRequest(request);
		// set once this page's own body runs, so it does not offer a profile popup for itself
		boolean done = false;
		// Set when the trigo_login parameter is present; it both triggers context initialization
		// from the request and decides whether the login redirect keeps the original URL.
		boolean trigo_login = false;
		String plm_login = StringUtils.checkString(_request.getParameter("trigo_login"), null);
		if (plm_login != null)
		{
			trigo_login = true;
			ctx.initializeContextFromRequest(_request);
		}
		// on login error, return to the original URL only for secured pages and trigo logins
		if (!ctx.getSecurityContext().isValid())
		{
			// Stays null unless the page is the secure invoker or this is a trigo login, in which
			// case it becomes the full URI plus "?" plus query string; setting null clears any
			// earlier forward URL.
			String origURL = null;
			if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || trigo_login)
			{
				origURL = new StringBuffer().append(_request.getRequestURI()).append("?").append(_request.getQueryString()).toString();
			}
			ctx.getGUIContext().setJSPForwardURL(origURL);
		
			_writeText(response,out,textBlock28,textBlock28Bytes);
			// Clears the buffered output written so far so the login page's response starts clean;
			// the return skips the rest of the page including the perf-log finally block.
			out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return;
		}

		// The try that follows owns the page's perf-log and database work; its catch writes an
		// error redirect and its finally always ends the perf log, commits or rolls back, and
		// unregisters the thread.
		try
			{
				// Registers this thread under the page URL; FuzaoThread.unregisterThread in the
				// finally block below is its pair.
				com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
				// Resets the session's perf log so the top-level "Page::" entry opened next holds
				// only this request; it is closed in the finally block before the log is dumped.
				ctx.getPerfLog().reset();
				ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
				// check privilege
				boolean privus_only = false;
				// True only when the page is none of the listed exempt pages and the security
				// context lacks the "<pageId>__view" action; the sign-in and sign-out pages never
				// count as lacking privilege.
				boolean noprivilege = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)
									&& (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)
									&& !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
									&& (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
									&& (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER)
									&& (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
									&& (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);

				// Pages flagged as Austin-only are also refused when ctx.isAustin() is false,
				// independent of the view privilege.
				if (ctx.getPageAustinOnlyFlag( subMenu ) && !ctx.isAustin())
				{
					privus_only = true;
				}

				// Pages whose id starts with "HELP_" are never marked invalid; for others,
				// invalidity makes the body print a warning instead of the report.
				if ((noprivilege || privus_only) && (ctx.getPageId(subMenu)).indexOf("HELP_") != 0)
				{
					ctx.setValid(false);
				}

				ctx.getGUIContext().setCurrentSubMenu(subMenu);
				// Company id captured before the body runs; the activity log uses it instead of
				// the security context's company when ctx.isAustin() is true.
				int set_cid = ctx.getCompanyId();
   
      _writeText(response,out,textBlock30,textBlock30Bytes);
      _writeText(response,out,textBlock31,textBlock31Bytes);
      _writeText(response,out,textBlock32,textBlock32Bytes);
      _writeText(response,out,textBlock33,textBlock33Bytes);
      _writeText(response,out,textBlock34,textBlock34Bytes);
      _writeText(response,out,textBlock35,textBlock35Bytes);
      _writeText(response,out,textBlock36,textBlock36Bytes);
      _writeText(response,out,textBlock37,textBlock37Bytes);
      _writeText(response,out,textBlock38,textBlock38Bytes);
          _writeText(response,out,textBlock39,textBlock39Bytes);
          _writeText(response,out,textBlock40,textBlock40Bytes);
          _writeText(response,out,textBlock41,textBlock41Bytes);
          _writeText(response,out,textBlock42,textBlock42Bytes);
          _writeText(response,out,textBlock43,textBlock43Bytes);
          _writeText(response,out,textBlock44,textBlock44Bytes);
          _writeText(response,out,textBlock45,textBlock45Bytes);
          _writeText(response,out,textBlock46,textBlock46Bytes);
          _writeText(response,out,textBlock47,textBlock47Bytes);
          _writeText(response,out,textBlock48,textBlock48Bytes);
      _writeText(response,out,textBlock49,textBlock49Bytes);
      _writeText(response,out,textBlock50,textBlock50Bytes);

// Empty by default, so the popup cell gets no style attribute unless the configuration turns on
// GB18030.
String fontStyle = "";		/* this should only specify a font family, NOT size/weight/style/variant/etc */
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
{
    /* GB18030 font, used when enabled in the configuration */
    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
}

    _writeText(response,out,textBlock51,textBlock51Bytes);
     out.print(String.valueOf(fontStyle));
     _writeText(response,out,textBlock52,textBlock52Bytes);

// Timer for the server-side time printed into sPerformance in the footer and passed to
// AustinPerformance.update.
AustinTimer timer = new AustinTimer();

// optional locale override in the form language_country_variant
String localeParam = _request.getParameter("locale");
// The override is applied only for a parameter that is present, not empty and not the literal text
// "null".
if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
{
    String country = "";
    String language = "";
    String variant = "";
    // Splits on "_" into at most language, country and variant; for "fr_CA" this gives language
    // "fr", country "CA" and an empty variant, and any fourth part is ignored.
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
    // The new locale is stored in the session's locale context, so it also applies to later
    // requests and to the messages and bidi checks on this page.
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
}

// record the page visit when user activity logging is on
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
    // Bit 0 of the log flag enables activity logging; for example a flag of 3 logs and a flag of 2
    // does not.
    int userId = ctx.getSecurityContext().getUserId();
    int logCompanyId = ctx.isAustin() ? set_cid : ctx.getSecurityContext().getCompanyId();
    // One activity row per page view, with the page id and the current time.
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
}

ctx.getLocalContext().setPage(subMenu);
// Header timing entry; it is closed before the body entry opens, so header and body times are
// logged separately.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the session's look before any look-based output such as the
// style sheet.
if (null != _request.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(_request.getParameter("display_look"));
}
    
      _writeText(response,out,textBlock53,textBlock53Bytes);
      
     if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
     {
        
      _writeText(response,out,textBlock54,textBlock54Bytes);
     
     }
      _writeText(response,out,textBlock55,textBlock55Bytes);
      
     // The localized page title goes into the title element; the charset constant follows in the
     // content-type meta tag.
     out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
      _writeText(response,out,textBlock56,textBlock56Bytes);
      
     out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      _writeText(response,out,textBlock57,textBlock57Bytes);
      
     out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
      
      _writeText(response,out,textBlock58,textBlock58Bytes);

 _writeText(response,out,textBlock59,textBlock59Bytes);

      _writeText(response,out,textBlock60,textBlock60Bytes);
      
   /*** Insert the associated style sheet ***/
     out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

      _writeText(response,out,textBlock61,textBlock61Bytes);
      
   /*** Insert the application font ***/
     out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx)));

      _writeText(response,out,textBlock62,textBlock62Bytes);
      
   	/*** Session reset: warn a sixth of the inactivity interval before the session times out ***/
	int max_inactive = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
	// With the default 1800 seconds, second_to_warn is 300, so the script fires after (1800 - 300)
	// * 1000 = 1,500,000 ms and the message reports 300 / 60 = 5 minutes.
	int second_to_warn = max_inactive / 6;

      _writeText(response,out,textBlock63,textBlock63Bytes);
      
	// The same millisecond threshold is printed into every timer and comparison in the script, so
	// all client checks agree on when to warn.
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock64,textBlock64Bytes);
      
	// The minutes argument uses integer division, so a warning interval under 60 seconds shows as
	// 0 minutes.
	out.print(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
		new Object[] { (second_to_warn/60) + ""}));
      _writeText(response,out,textBlock65,textBlock65Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock66,textBlock66Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock67,textBlock67Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock68,textBlock68Bytes);
      
	out.print(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
		new Object[] { (second_to_warn/60) + ""})); 
      _writeText(response,out,textBlock69,textBlock69Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock70,textBlock70Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock71,textBlock71Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock72,textBlock72Bytes);
      
	out.print((max_inactive-second_to_warn)*1000);
      _writeText(response,out,textBlock73,textBlock73Bytes);
      
	/*** End session reset ***/

  out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx)));
      _writeText(response,out,textBlock74,textBlock74Bytes);
      

// breadcrumb path of the active page, built from the menu hierarchy
StringBuffer sHTML = new StringBuffer();
StringBuffer tempHTML = new StringBuffer();

// Starts from this page's menu; the loop below walks up to the root through getParentMenu.
com.ibm.ccd.common.menu.TopMenu2 menu = ctx.getMenu(subMenu);
com.ibm.ccd.common.menu.interfaces.IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

// The outer table is opened here and closed after the loop; the cells in between come from
// tempHTML.
sHTML.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
									
tempHTML.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
tempHTML.append("<b><font color='#111111'>");
tempHTML.append(menu.getMainPageName(ctx));
tempHTML.append("</font></b></td>");

// Each step prepends the parent's link and a separator to the cells built so far, so the result
// reads root to current page; for a chain Root > Group > Page it ends as Root, separator, Group,
// separator, Page.
while (menu.getParentMenu() != null)
{
	menu = menu.getParentMenu();

	String label = null;
	// The root menu shows its own name, while inner menus show their main page name.
	if (null == menu.getParentMenu()) { label = menu.getName(); }
	else { label = menu.getMainPageName(ctx); }

	// Holds the cells built so far so they can be appended after the new parent cell.
	StringBuffer releaseHTML = tempHTML;
	
	tempHTML = new StringBuffer();
	tempHTML.append("<td valign='middle' nowrap style='font-size:7pt'>");
	tempHTML.append("<a target=rightframe href='");
	tempHTML.append(ctx.getPageURL(menu.getMainPageId()));
	tempHTML.append("'>");
	tempHTML.append("<b><font color='#111111'>");
	tempHTML.append(label);
	tempHTML.append("</font></b></a></td>");
	tempHTML.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) +"</td>");

	tempHTML.append(releaseHTML);

}
sHTML.append(tempHTML);
sHTML.append("</tr></table>");
      
      _writeText(response,out,textBlock75,textBlock75Bytes);
      
      String sPerformanceAdd = null;

      // Only addable or bookmarkable pages build the link markup that is passed to the left
      // frame's addLink call.
      if ( ctx.getPageAddFlag( subMenu ) || ctx.getPageBookmarkableFlag( subMenu ) )
      {
         sPerformanceAdd = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL( subMenu ) + "\">"
                  + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                  + ctx.getPageTitle(subMenu) + "</td></a>";
      }

      if (sPerformanceAdd != null)
      {
    _writeText(response,out,textBlock76,textBlock76Bytes);
      out.print(String.valueOf(ctx.getPageId(subMenu)));
      _writeText(response,out,textBlock77,textBlock77Bytes);
     out.print(String.valueOf(subMenu));
      _writeText(response,out,textBlock78,textBlock78Bytes);
     // The link markup is JavaScript-escaped because it is printed inside a single-quoted script
     // string.
     out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(sPerformanceAdd)));
      _writeText(response,out,textBlock79,textBlock79Bytes);
      }
 
      _writeText(response,out,textBlock80,textBlock80Bytes);
     // The breadcrumb HTML is printed into a double-quoted JavaScript string assigned to the
     // parent frame's path element.
     out.print(String.valueOf(sHTML.toString()));
      _writeText(response,out,textBlock81,textBlock81Bytes);
      

   		// Hidden fields carrying the numeric page id and the page id string.
   		out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
   		out.println( "<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

				// Closes the header timing entry and opens the body entry; the body entry is
				// closed after the valid and invalid branches join.
				ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
				ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
				// check valid, error message to the top
				if (!ctx.isValid())
				{
	            // Shown instead of the report when the privilege checks marked the context
	            // invalid.
	            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
               out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
				   out.println(ctx.getGUIContext().getLook().endParagraph());
				   // Sets the context back to valid so the invalid state set for this page does
				   // not carry over to the next request on the session.
				   ctx.setValid(true);
				}
				else
				{

      _writeText(response,out,textBlock82,textBlock82Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      _writeText(response,out,textBlock83,textBlock83Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      _writeText(response,out,textBlock84,textBlock84Bytes);
      out.print(String.valueOf((com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ?"true" : "false"));
      _writeText(response,out,textBlock85,textBlock85Bytes);
     // ignoreLengthCheck is true only when the default locale constant equals "ja_JP".
     out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
      _writeText(response,out,textBlock86,textBlock86Bytes);

    _writeText(response,out,textBlock87,textBlock87Bytes);
     out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,subMenu)));
      _writeText(response,out,textBlock88,textBlock88Bytes);
      
		try
		{
			// to eliminate profile data for this query.
			ctx.getPerfLog().doNotDump();
			// Marks that the report body ran; the finally block below offers the profile popup
			// link only when this is still false.
			done = true;
			String value;

			// The checkInt fallback of -1 is used for a missing or unparsable profile_id; the
			// queries then run with id -1.
			int profileId = StringUtils.checkInt( _request.getParameter("profile_id"), -1 );
			value = _request.getParameter("enable_popup");
			// enable_popup "true" stores the PERF_POPUP marker in the session, any other given
			// value removes it, and an absent parameter leaves the marker as it is.
			if ( null != value )
			{
				if ( "true".equals(value) )
				{
					ctx.getSessionContext().saveIntoSession("PERF_POPUP", new Object());
				}
				else
				{
					ctx.getSessionContext().flushSessionCacheByType("PERF_POPUP");
				}
			}

			String skipPopUp = "";
			String button;

			// The button shows the enabled image and submits "true" when the marker is absent, and
			// the disabled image submitting "false" when it is present, so each click flips the
			// state.
			if ( ctx.getSessionContext().getFromSession("PERF_POPUP") == null )
			{
				button =  UtilBean.getSubmitButtonJS(ctx, ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_ALR_ENABLED),
							new StringBuffer().append("onClick='submit_perf_profile_poup(\"").append( profileId ).append("\", \"true\"); return false;'").toString(), true, null);
			}
			else
			{
				button =  UtilBean.getSubmitButtonJS(ctx, ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_ALR_DISABLED),
							new StringBuffer().append("onClick='submit_perf_profile_poup(\"").append( profileId ).append("\", \"false\"); return false;'").toString(), true, null);
			}

			out.println( "Enable / Disable the popup for each page" + button );

			String ppiQuery;
			String ppiName = "N/A";

			ppiQuery = "select ppi_profile_name  from ppi where ppi_profile_id = " + profileId;

			// The profile name stays "N/A" when no ppi row matches the id.
			String[] p0Results  = (String[]) ctx.getDBContext().newQuery(ppiQuery).execute(String1DProcessor.inst());
			if (p0Results != null && p0Results.length > 0 )
			{
				ppiName = p0Results[0];
			}
			out.println( " Profile: <b> " + ppiName + " </b> <p>" );

			StringBuffer sb = new StringBuffer();

			// Cross join of six single-row subqueries, giving one row of 11 integers: two sums
			// each for A to E, then F's elapsed time.
			sb.append ("select * from ");

			// A: commit batches
			sb.append(" (  ");
			// Each of A to E sums elapsed time and iteration count for one ppr_name pattern within
			// the profile.
			sb.append( " select sum ( ppr_elapsed_time ), sum (ppr_count_iterations) from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			sb.append("     and ppr_name like 'DB::CommitBatch%' ");
			sb.append(" ) as A,");

			// B: prepared queries
			sb.append(" ( ");
			sb.append( "  select sum ( ppr_elapsed_time ), sum (ppr_count_iterations) from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			sb.append("     and ppr_name like 'DB::Query::PreparedStatement%' ");
			sb.append(" ) as B,");

			// C: dynamic updates
			sb.append(" ( ");
			sb.append( "  select sum ( ppr_elapsed_time ), sum (ppr_count_iterations) from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			sb.append("     and ppr_name like 'DB::Update::DynStatement%' ");
			sb.append(" ) as C,");

			// D: dynamic queries
			sb.append(" ( ");
			sb.append( "  select sum ( ppr_elapsed_time ), sum (ppr_count_iterations) from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			sb.append("     and ppr_name like 'DB::Query::DynStatement%' ");
			sb.append(" ) as D,");

			// E: generated (prepared) updates
			sb.append(" ( ");
			sb.append( "  select sum ( ppr_elapsed_time ), sum (ppr_count_iterations) from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			// Matches names ending in "DB::Update::GEN", with any prefix.
			sb.append("     and ppr_name like '%DB::Update::GEN' ");
			sb.append(" ) as E,");

			// F: total time of the top-level entry
			sb.append(" ( ");
			// Top-level entry (depth 0) of the profile; if there is no such row, the cross join
			// returns no rows and no summary table is shown.
			sb.append( "  select ppr_elapsed_time from ppr ");
			sb.append("   where ppr_profile_id = ").append( profileId );
			sb.append("     and ppr_depth = 0 ");
			sb.append(" ) as F");


			// Column order follows the aliases: [0,1] A commits, [2,3] B prepared queries, [4,5] C
			// dynamic updates, [6,7] D dynamic queries, [8,9] E prepared updates, [10] F total.
			int[][] p2Results = (int[][]) ctx.getDBContext().newQuery(sb.toString()).execute(Int2DProcessor.inst());
			int totalCommitAccum, totalPrepQueryAccum, totalPrepUpdAccum, totalDynQueryAccum, totalDynUpdateAccum;
			int totalCommitIter, totalPrepQueryIter, totalPrepUpdIter, totalDynQueryIter, totalDynUpdateIter;
			int totalAccum;

			// Only the first row is read; more than one depth-0 row would give more rows, which
			// are ignored.
			if (p2Results != null && p2Results.length > 0 )
			{
				totalCommitAccum = p2Results[0][0];
				// A value of -1 is counted as zero so the Total DB row sums only real values.
				if ( totalCommitAccum == -1 ) totalCommitAccum = 0;
				totalCommitIter = p2Results[0][1];
				if ( totalCommitIter == -1 ) totalCommitIter = 0;

				totalPrepQueryAccum = p2Results[0][2];
				if ( totalPrepQueryAccum == -1 ) totalPrepQueryAccum = 0;
				totalPrepQueryIter = p2Results[0][3];
				if ( totalPrepQueryIter == -1 ) totalPrepQueryIter = 0;

				totalDynUpdateAccum = p2Results[0][4];
				if ( totalDynUpdateAccum == -1 ) totalDynUpdateAccum = 0;
				totalDynUpdateIter = p2Results[0][5];
				if ( totalDynUpdateIter == -1 ) totalDynUpdateIter = 0;

				totalDynQueryAccum = p2Results[0][6];
				if ( totalDynQueryAccum == -1 ) totalDynQueryAccum = 0;
				totalDynQueryIter = p2Results[0][7];
				if ( totalDynQueryIter == -1 ) totalDynQueryIter = 0;

				totalPrepUpdAccum = p2Results[0][8];
				if ( totalPrepUpdAccum == -1 ) totalPrepUpdAccum = 0;
				totalPrepUpdIter = p2Results[0][9];
				if ( totalPrepUpdIter == -1 ) totalPrepUpdIter = 0;


				// The total time is used as returned, with no -1 replacement.
				totalAccum = p2Results[0][10];

				String[] columnNames = { ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_ACTION).toString(),
										 ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_TOTAL_TIME).toString(),
										 ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_ITER).toString() };

				boolean[] enableSort = { false, false, false };

				TableBean tb;
				tb = new TableBean(_request, ctx, subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PERFORMANCE_INFO_PROFILE_DETAIL).toString(), columnNames.length,
														columnNames, null);

				String values[] = new String[ columnNames.length  ];

				tb.setSortColumns( enableSort );

				// One values array is reused for every row, so each row sets all three cells
				// before addRow.
				values[0] = "Total time";
				values[1] = "" + totalAccum;
				values[2] = "";
				tb.addRow(values);

				values[0] = "Total DB time";
				// Sum of the five categories; for commits 10 ms/2, prepared queries 40/8, dynamic
				// updates 5/1, dynamic queries 20/4 and prepared updates 25/5, the row reads 100
				// ms and 20 iterations.
				values[1] = "" + (totalCommitAccum + totalPrepQueryAccum + totalDynUpdateAccum + totalDynQueryAccum + totalPrepUpdAccum);
				values[2] = "" + (totalCommitIter + totalPrepQueryIter + totalDynUpdateIter  + totalDynQueryIter +totalPrepUpdIter );
				tb.addRow(values);


				values[0] = "Commit Batch";
				values[1] = "" + totalCommitAccum;
				values[2] = "" + totalCommitIter;
				tb.addRow(values);

				values[0] = "Prepared Queries";
				values[1] = "" + totalPrepQueryAccum;
				values[2] =  "" + totalPrepQueryIter;
				tb.addRow(values);

				values[0] = "Prepared Updates";
				values[1] = "" + totalPrepUpdAccum;
				values[2] =  "" + totalPrepUpdIter;
				tb.addRow(values);

				values[0] = "Dynamic Queries";
				values[1] = "" + totalDynQueryAccum;
				values[2] = "" + totalDynQueryIter;
				tb.addRow(values);

				values[0] = "Dynamic Updates";
				values[1] = "" + totalDynUpdateAccum;
				values[2] = "" + totalDynUpdateIter;
				tb.addRow(values);

				out.println( tb.displayTable() );
			}

			// Per-name breakdown of every ppr entry whose name starts with "DB::", one row per
			// distinct name with summed iterations and time, in the order the database returns.
			ppiQuery = "select ppr_name, sum (ppr_count_iterations), sum ( ppr_elapsed_time )  from ppr where ppr_name like 'DB::%'   and ppr_profile_id = " + profileId +
						" group by ppr_name";


			String[][] p1Results  = (String[][]) ctx.getDBContext().newQuery(ppiQuery).execute(String2DProcessor.inst());

			// The detail table is skipped when the profile has no DB entries.
			if (p1Results != null && p1Results.length > 0 )
			{
				// make the table
				String[] columnNames = { ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_ACTION).toString(),
										 ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_ITER).toString(),
										 ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SCHEDULER_INFO_TOTAL_TIME).toString() };

				boolean[] enableSort = { false, false };

				TableBean tb;
				tb = new TableBean(_request, ctx, subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PERFORMANCE_INFO_PROFILE_DETAIL).toString(), columnNames.length,
														columnNames, null);

				String values[] = new String[ columnNames.length  ];

				tb.setSortColumns( enableSort );

				// Each result row fills all three cells of the shared values array before it is
				// added.
				for ( int i = 0; i < p1Results.length; i++ )
				{
					values[0] = p1Results[i][0];
					values[1] = p1Results[i][1];
					values[2] = p1Results[i][2];
					tb.addRow(values);
				}
				out.println(tb.displayTable() +"<p>");
			}

		}
		catch( Exception ex )
		{
			// Any failure in the report is printed to the server log and shown on the page as
			// text, and the footer still renders.
			ex.printStackTrace();
			out.println( "ERROR GETTING DATA" + ex );
		}


	  out.println( "<p>");

    _writeText(response,out,textBlock89,textBlock89Bytes);
    _writeText(response,out,textBlock90,textBlock90Bytes);
    _writeText(response,out,textBlock91,textBlock91Bytes);
    _writeText(response,out,textBlock92,textBlock92Bytes);
    _writeText(response,out,textBlock93,textBlock93Bytes);
      
				}
				
             // Closes the body timing entry on both the valid and invalid paths.
             ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    _writeText(response,out,textBlock94,textBlock94Bytes);
      
// Footer timing is separate from the page's own error handling: a failure here only prints a stack
// trace and does not redirect.
try {
    timer.stop();
    out.println( "sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    // Records the measured server time for this page id.
    com.ibm.ccd.perf.common.AustinPerformance.update( subMenu, timer.getDiff() );
} catch( Throwable thr )
{
	thr.printStackTrace();
}

    _writeText(response,out,textBlock95,textBlock95Bytes);
      
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response,out,textBlock96,textBlock96Bytes);
    _writeText(response,out,textBlock97,textBlock97Bytes);
    _writeText(response,out,textBlock98,textBlock98Bytes);
    _writeText(response,out,textBlock99,textBlock99Bytes);
    _writeText(response,out,textBlock100,textBlock100Bytes);
    _writeText(response,out,textBlock101,textBlock101Bytes);
    _writeText(response,out,textBlock102,textBlock102Bytes);
    _writeText(response,out,textBlock103,textBlock103Bytes);
    _writeText(response,out,textBlock104,textBlock104Bytes);
    _writeText(response,out,textBlock105,textBlock105Bytes);
    _writeText(response,out,textBlock106,textBlock106Bytes);
    _writeText(response,out,textBlock107,textBlock107Bytes);
    _writeText(response,out,textBlock108,textBlock108Bytes);
    _writeText(response,out,textBlock109,textBlock109Bytes);
      
			}
			catch (Throwable e) {
			  // Locale for the error page link comes from the user's LOCALE setting, falling back
			  // to an empty string.
			  String loc = "";
			  loc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
			  // Default error output: a script that sends the top window to the static error page
			  // with the locale appended.
			  String FOOTER_ERROR_JS = "<script language=\"JavaScript\">\n"
									 + "top.document.location.href = \""
					        + com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + loc +"\"\n"
					        + "</script>\n";

				 try
				 {
					// Non-AustinException throwables are logged here under "jsp.footer".
					if(!(e instanceof AustinException))
					{
					/*
					 * The exception is not an AustinException, so it has
					 * not been logged earlier and needs to be logged here.
					 */
	                	 Logger.getLogger("jsp.footer").error("Not an AustinException", e);
					}
					// With exception_visible set to "true" and ctx.isAustin() true, the stack
					// trace display replaces the redirect script.
					if (Configuration.getValue("exception_visible", "").equals("true") &&  ctx.isAustin()  )
					{
                        java.io.CharArrayWriter buf = new java.io.CharArrayWriter( 1000 );
            		    PrintWriter _out = new PrintWriter( buf );
            		    e.printStackTrace( _out );
            		    FOOTER_ERROR_JS = UtilBean.showError(ctx, buf.toString()) ;
            		    _out.close();
					}
				 }
				 catch(Throwable t)
				 {
				 }

				 finally
				 {
				     // Runs even if logging or the trace display failed, so the page always gets
				     // either the redirect or the trace.
				     out.println(FOOTER_ERROR_JS);
				 }

			}
			finally {
				 try {
				     // Runs first so database work left from the page is cleaned up before the
				     // perf log is closed and dumped.
				     ctx.getDBContext().cleanUp();
				     ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
				     // The perf-log dump runs in a transaction that is committed below or rolled
				     // back on any failure.
				     ctx.getDBContext().useTransaction();
				     // The id returned by the dump is the profile id that the popup link passes
				     // back to this page.
				     int sid = ctx.getPerfLog().dump();

					try
					{
						// The link is offered only when the session marker is set and the report
						// body did not run, so a successful visit to this page does not link to
						// its own profile; a denied or failed visit can.
						if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && !done )
						{
							String url = Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
							// For a dump id of 42 the link opens this page with "?profile_id=42"
							// in a popup window.
							url = url + "?profile_id=" + sid;
							String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
							    	new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(url).append("'); return false;\"").toString(), false, null);
							out.println(UtilBean.showResult(ctx, "Profile info for " + sid + " ready at " + button));
						}
					}
					catch ( Throwable t )
					{
               				// Failures while building the popup link are logged and do not block
               				// the commit that follows.
               				Logger.getLogger("jsp.footer").error("Could not display popup", t);
					}

				    ctx.getDBContext().commit();
				 } catch(Throwable t) {
				      // Any failure in the perf-log or popup steps rolls back the dump, prints the
				      // trace and logs it.
				      ctx.getDBContext().rollback();
                      t.printStackTrace();
	  		          Logger.getLogger("jsp.footer").error("Performance: rollback", t);
				 } finally {
				      // Cleans up again whether the commit or the rollback ran.
				      ctx.getDBContext().cleanUp();
				 }
				// Pairs with registerJSP at the start of the page body, and runs on the normal
				// path and the error path.
				FuzaoThread.unregisterThread();
			}

             // A forward URL set on the GUI context during the page, other than through the login
             // redirect which returned early, replaces this response with a forward.
             if (ctx != null && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet())
             {
                String s = "";
                StringBuffer sBuf  = new StringBuffer("");
                HashMap params = ctx.getGUIContext().getJSPForwardParams();
                // Builds the query string from the forward parameters, with "?" before the first
                // and "&" before the rest; {a=1, b=2} gives "?a=1&b=2" in the map's iteration
                // order.
                if(null != params && params.size() > 0)
                {
                  Set entry = params.entrySet();
                  Iterator ite = entry.iterator();
                  Map.Entry ent = null;
                  String key = null;
                  String value = null;
                  int i =0;
                  while(ite.hasNext() )
                  {
                    ent = (Map.Entry)ite.next();
                    key = (String)ent.getKey();
                    value = (String)ent.getValue();
                    if(i == 0)
                      sBuf.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                    else
                      sBuf.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                    i++;
                  }
                }
                // The query string's UTF-8 bytes are decoded as ISO8859-1 before being appended to
                // the forward URL.
                s = ctx.getGUIContext().getJSPForwardURL()+new String(sBuf.toString().getBytes("UTF-8"), "ISO8859-1");
                // The forward URL is cleared before forwarding so a later page on the same session
                // does not forward again.
                ctx.getGUIContext().setJSPForwardURL(null);
		            // Discards this page's buffered output so the forward target's response starts
		            // clean.
		            out.clear();
                pageContext.forward(s);
		            return;
              }

    _writeText(response,out,textBlock110,textBlock110Bytes);
      
    _writeText(response,out,textBlock111,textBlock111Bytes);
      
    _writeText(response,out,textBlock112,textBlock112Bytes);
      
  } catch( Throwable __ee ) {
    // Pops any nested body writers until out is the page's original writer, then hands the
    // throwable to the page context's exception handling.
    while( out != null && out != writer  ) { out = pageContext.popBody(); }
    ((PageContextImpl)(Object) pageContext).handlePageException( __ee );
  }
}



}
