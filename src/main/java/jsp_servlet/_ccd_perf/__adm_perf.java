/*
 * Serves an administration page that reports page-timing statistics, either the live in-memory
 * counters or a stored snapshot picked by index, and lets the user flush the live counters to the
 * database. Fixed HTML and JavaScript fragments are held as string constants, and each is encoded
 * to ISO8859_1 bytes once when the class loads. _jspService writes these fragments in a fixed
 * order, interleaved with dynamic values taken from a per-session AustinContext. The request
 * passes through a login check, a page-access check, the header with its session-timeout script
 * and breadcrumb, the body that handles the flush and search actions, and a footer that records
 * server time. A final block commits the database work and the performance log, and an optional
 * forward may follow it.
 */
package jsp_servlet._ccd_perf;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPfmPfiPerfIndex;
import com.ibm.ccd.common.gendb.GenPfmPfiPerfIndexTable;
import com.ibm.ccd.common.gendb.GenPfmPfmPerformance;
import com.ibm.ccd.common.gendb.GenPfmPfmPerformanceTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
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

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet page whose one request entry point is _jspService; the remaining members are the
 * staleness checks used by the container and the precomputed text fragments with their write
 * helpers.
 */
public final class __adm_perf extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
               



 /**
  * Page identifier used throughout the request: for the page URL, title, menu, access check,
  * activity log row and the timing sample passed to AustinPerformance.update. Because it is
  * static, every request shares it, and the page's own visits are counted under this id in the
  * statistics it displays.
  */
 static int subMenu = ResourceList.PAGE_OBJ_ADM_PERF_INFO;




        static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_perf/adm_perf.jsp#1 $";
        static final String cvsTagName = "$Name:  $";


  /**
   * Returns true as soon as any one of the six listed resources reports stale against its recorded
   * timestamp, checked in the order shown; it returns false only when all six are current.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker ___wl_stale_checker = (weblogic.servlet.jsp.StaleChecker)(getServletConfig().getServletContext());
    java.io.InputStream ___wl_resource_stream = null;
    long ___wl_resource_lastModified = 0;
    if (___wl_stale_checker.isResourceStale("/ccd_perf/adm_perf.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;

    return false;

  }

  /**
   * Static counterpart of _isStale that takes the checker as an argument; its resource list must
   * stay identical to the instance method's, or the two checks will disagree about when to reload.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker ___wl_stale_checker) {
    java.io.InputStream ___wl_resource_stream = null;
    long ___wl_resource_lastModified = 0;
    if (___wl_stale_checker.isResourceStale("/ccd_perf/adm_perf.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (___wl_stale_checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;

    return false;

  }

   /**
    * Each textBlockN string is paired with a textBlockNBytes array that the static initializer
    * fills; writeText chooses between the two at output time.
    */
   static private byte[] textBlock0Bytes;
  /**
   * Leading HTML comment block written at the very start of every response, before any header
   * logic runs.
   */
  static private String textBlock0 = "<" + "!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n";
   static private byte[] textBlock1Bytes;
  static private String textBlock1 = "\n";
   static private byte[] textBlock2Bytes;
  static private String textBlock2 = "\n";
   static private byte[] textBlock3Bytes;
  static private String textBlock3 = "\n";
   static private byte[] textBlock4Bytes;
  static private String textBlock4 = "\n";
   static private byte[] textBlock5Bytes;
  static private String textBlock5 = "\n";
   static private byte[] textBlock6Bytes;
  static private String textBlock6 = "\n";
   static private byte[] textBlock7Bytes;
  static private String textBlock7 = "\n";
   static private byte[] textBlock8Bytes;
  static private String textBlock8 = "\n";
   static private byte[] textBlock9Bytes;
  static private String textBlock9 = "\n\n";
   static private byte[] textBlock10Bytes;
  static private String textBlock10 = "\n\n";
   static private byte[] textBlock11Bytes;
  static private String textBlock11 = "\n";
   static private byte[] textBlock12Bytes;
  static private String textBlock12 = "\n\n";
   static private byte[] textBlock13Bytes;
  static private String textBlock13 = "\n";
   static private byte[] textBlock14Bytes;
  static private String textBlock14 = "\n\n";
   static private byte[] textBlock15Bytes;
  static private String textBlock15 = "\n";
   static private byte[] textBlock16Bytes;
  static private String textBlock16 = "\n";
   static private byte[] textBlock17Bytes;
  static private String textBlock17 = "\n";
   static private byte[] textBlock18Bytes;
  static private String textBlock18 = "\n";
   static private byte[] textBlock19Bytes;
  static private String textBlock19 = "\n";
   static private byte[] textBlock20Bytes;
  static private String textBlock20 = "\n";
   static private byte[] textBlock21Bytes;
  static private String textBlock21 = "\n";
   static private byte[] textBlock22Bytes;
  static private String textBlock22 = "\n";
   static private byte[] textBlock23Bytes;
  static private String textBlock23 = "\n\n";
   static private byte[] textBlock24Bytes;
  static private String textBlock24 = "\n\n";
   static private byte[] textBlock25Bytes;
  static private String textBlock25 = "\n\n\n";
   static private byte[] textBlock26Bytes;
  /**
   * Blocks 26 to 28 assemble the opening html tag; block 27, the RTL direction attribute, is
   * written only for bidi locales.
   */
  static private String textBlock26 = "\n<html ";
   static private byte[] textBlock27Bytes;
  static private String textBlock27 = " dir=\"RTL\" ";
   static private byte[] textBlock28Bytes;
  static private String textBlock28 = ">\n";
    
 
   static private byte[] textBlock29Bytes;
  static private String textBlock29 = "\n";
      
 

   static private byte[] textBlock30Bytes;
  static private String textBlock30 = "\n";
   static private byte[] textBlock31Bytes;
  static private String textBlock31 = "\n\n";
    
     
   static private byte[] textBlock32Bytes;
  static private String textBlock32 = "\n";
   static private byte[] textBlock33Bytes;
  static private String textBlock33 = "\n";
   static private byte[] textBlock34Bytes;
  static private String textBlock34 = "<" + "!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n";
   static private byte[] textBlock35Bytes;
  static private String textBlock35 = "\n";
   static private byte[] textBlock36Bytes;
  static private String textBlock36 = "\n";
   static private byte[] textBlock37Bytes;
  static private String textBlock37 = "\n";
   static private byte[] textBlock38Bytes;
  static private String textBlock38 = "\n";
   static private byte[] textBlock39Bytes;
  static private String textBlock39 = "\n";
   static private byte[] textBlock40Bytes;
  static private String textBlock40 = "\n";
   static private byte[] textBlock41Bytes;
  static private String textBlock41 = "\n";
   static private byte[] textBlock42Bytes;
  static private String textBlock42 = "\n";
   static private byte[] textBlock43Bytes;
  static private String textBlock43 = "\n";
   static private byte[] textBlock44Bytes;
  static private String textBlock44 = "\n";
   static private byte[] textBlock45Bytes;
  static private String textBlock45 = "\n";
   static private byte[] textBlock46Bytes;
  static private String textBlock46 = "\n";
   static private byte[] textBlock47Bytes;
  static private String textBlock47 = "\n";
   static private byte[] textBlock48Bytes;
  static private String textBlock48 = "\n";
   static private byte[] textBlock49Bytes;
  static private String textBlock49 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
   static private byte[] textBlock50Bytes;
  static private String textBlock50 = "\n";
   static private byte[] textBlock51Bytes;
  static private String textBlock51 = "\n";
   static private byte[] textBlock52Bytes;
  /**
   * Ends partway through a td tag inside the popup script, so that the optional font style
   * attribute printed from fontClassName lands inside that tag before block 53 continues it.
   */
  static private String textBlock52 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
   static private byte[] textBlock53Bytes;
  /**
   * Client-side helper that measures a popup's width by showing it once at zero size, then shows
   * it again sized to the measured scrollWidth.
   */
  static private String textBlock53 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
   static private byte[] textBlock54Bytes;
  static private String textBlock54 = "\n\n<html ";
   static private byte[] textBlock55Bytes;
  static private String textBlock55 = " dir=\"RTL\" ";
   static private byte[] textBlock56Bytes;
  static private String textBlock56 = ">\n<head>\n<title>";
   static private byte[] textBlock57Bytes;
  /**
   * Ends inside the meta content attribute, so the charset value printed between this block and
   * block 58 completes the declaration.
   */
  static private String textBlock57 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
   static private byte[] textBlock58Bytes;
  static private String textBlock58 = "\">\n\n";
   static private byte[] textBlock59Bytes;
  static private String textBlock59 = "\n<script src=\"/js/tools.js\"></script>\n\n";
   static private byte[] textBlock60Bytes;
  static private String textBlock60 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
   static private byte[] textBlock61Bytes;
  static private String textBlock61 = "\n\n";
   static private byte[] textBlock62Bytes;
  static private String textBlock62 = "\n\n";
   static private byte[] textBlock63Bytes;
  static private String textBlock63 = "\n\n";
   static private byte[] textBlock64Bytes;
  /**
   * Blocks 64 to 74 form the session-timeout script; every numeric gap is filled with the same
   * millisecond delay, and the two gaps after blocks 65 and 69 take the localized timeout message.
   */
  static private String textBlock64 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   static private byte[] textBlock65Bytes;
  static private String textBlock65 = ")\n        {\n            if (window.confirm(\"";
   static private byte[] textBlock66Bytes;
  static private String textBlock66 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
   static private byte[] textBlock67Bytes;
  static private String textBlock67 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
   static private byte[] textBlock68Bytes;
  static private String textBlock68 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   static private byte[] textBlock69Bytes;
  static private String textBlock69 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
   static private byte[] textBlock70Bytes;
  static private String textBlock70 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
   static private byte[] textBlock71Bytes;
  static private String textBlock71 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
   static private byte[] textBlock72Bytes;
  static private String textBlock72 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
   static private byte[] textBlock73Bytes;
  static private String textBlock73 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
   static private byte[] textBlock74Bytes;
  static private String textBlock74 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
   static private byte[] textBlock75Bytes;
  static private String textBlock75 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
   static private byte[] textBlock76Bytes;
  /**
   * Declares the bookmark variables as empty strings so that later scripts can read them even when
   * the bookmark block below is skipped.
   */
  static private String textBlock76 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
   static private byte[] textBlock77Bytes;
  static private String textBlock77 = "\n   page_bookmark_mylinks_submenu_id = '";
   static private byte[] textBlock78Bytes;
  static private String textBlock78 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
   static private byte[] textBlock79Bytes;
  static private String textBlock79 = "', '";
   static private byte[] textBlock80Bytes;
  static private String textBlock80 = "');\n           }\n        }\n    }\n";
   static private byte[] textBlock81Bytes;
  /**
   * The breadcrumb HTML is printed between this block and block 82, inside a double-quoted
   * JavaScript string assigned to the parent frame's path element.
   */
  static private String textBlock81 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
   static private byte[] textBlock82Bytes;
  static private String textBlock82 = "\";\n    }\n}\n\n</script>\n\n";
   static private byte[] textBlock83Bytes;
  static private String textBlock83 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
   static private byte[] textBlock84Bytes;
  static private String textBlock84 = "\";\n  this.ITEM_MODIFIED_JS = \"";
   static private byte[] textBlock85Bytes;
  /**
   * Blocks 85 to 87 receive the literal true or false values that set the client flags isBidiUser
   * and ignoreLengthCheck.
   */
  static private String textBlock85 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
   static private byte[] textBlock86Bytes;
  static private String textBlock86 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
   static private byte[] textBlock87Bytes;
  static private String textBlock87 = ";\n\n</script>\n";
   static private byte[] textBlock88Bytes;
  static private String textBlock88 = "\n";
   static private byte[] textBlock89Bytes;
  static private String textBlock89 = "\n\n\n    ";
   static private byte[] textBlock90Bytes;
  /**
   * Blocks 90 to 92 open two forms, flush and srch, that both post back to this page's URL with a
   * hidden doit field naming the action.
   */
  static private String textBlock90 = "\n<form method=post name=\"flush\" action=\"";
   static private byte[] textBlock91Bytes;
  static private String textBlock91 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=\"flush\">\n</form>\n\n<form method=post name=\"srch\" action=\"";
   static private byte[] textBlock92Bytes;
  static private String textBlock92 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=\"search\">\n\n";
   static private byte[] textBlock93Bytes;
  static private String textBlock93 = "\n\n";
   static private byte[] textBlock94Bytes;
  static private String textBlock94 = "\n</form>\n\n";
   static private byte[] textBlock95Bytes;
  static private String textBlock95 = "\n\n";
   static private byte[] textBlock96Bytes;
  static private String textBlock96 = "\n";
   static private byte[] textBlock97Bytes;
  static private String textBlock97 = "\n";
   static private byte[] textBlock98Bytes;
  static private String textBlock98 = "\n";
   static private byte[] textBlock99Bytes;
  static private String textBlock99 = "\n\n\n<!-- start footer -->\n\n";
   static private byte[] textBlock100Bytes;
  /**
   * Uses initialTime, which block 52 set when the page head was parsed, to report client render
   * time; the server time is appended just after this block.
   */
  static private String textBlock100 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
   static private byte[] textBlock101Bytes;
  static private String textBlock101 = "\n// alert(sPerformance);\n</script>\n\n";
   static private byte[] textBlock102Bytes;
  static private String textBlock102 = "\n\n</body>\n</html>\n";
   static private byte[] textBlock103Bytes;
  static private String textBlock103 = "\n";
    
 
   static private byte[] textBlock104Bytes;
  static private String textBlock104 = "\n";
   static private byte[] textBlock105Bytes;
  static private String textBlock105 = "\n";
   static private byte[] textBlock106Bytes;
  static private String textBlock106 = "\n";
   static private byte[] textBlock107Bytes;
  static private String textBlock107 = "\n";
   static private byte[] textBlock108Bytes;
  static private String textBlock108 = "\n";
   static private byte[] textBlock109Bytes;
  static private String textBlock109 = "\n";
   static private byte[] textBlock110Bytes;
  static private String textBlock110 = "\n";
    
        
              
            
 
 
   static private byte[] textBlock111Bytes;
  static private String textBlock111 = "\n";
   static private byte[] textBlock112Bytes;
  static private String textBlock112 = "\n";
   static private byte[] textBlock113Bytes;
  static private String textBlock113 = "\n";
    
   static private byte[] textBlock114Bytes;
  static private String textBlock114 = "\n\n";
   static private byte[] textBlock115Bytes;
  static private String textBlock115 = "\n";
   static private byte[] textBlock116Bytes;
  static private String textBlock116 = "\n";
   static private byte[] textBlock117Bytes;
  static private String textBlock117 = "\n";
   static private byte[] textBlock118Bytes;
  static private String textBlock118 = "\n";
  /**
   * Becomes false if encoding any block fails; from then on writeText prints the strings and never
   * touches the possibly null byte arrays.
   */
  static private boolean encodedBytesOk = true;
   /**
    * Charset used for every precomputed byte array; hasEncodingChanged compares the response
    * charset against it.
    */
   private static final String originalEncoding = "ISO8859_1";
   static {
     // Runs after all the field initializers above, because Java applies static initializers in
     // source order. So every string is set, and encodedBytesOk is already true, before getBytes
     // can clear it. If this block were placed above the encodedBytesOk declaration, that field's
     // initializer would reset a failure flag back to true.
     textBlock0Bytes = getBytes(textBlock0);
     textBlock1Bytes = getBytes(textBlock1);
     textBlock2Bytes = getBytes(textBlock2);
     textBlock3Bytes = getBytes(textBlock3);
     textBlock4Bytes = getBytes(textBlock4);
     textBlock5Bytes = getBytes(textBlock5);
     textBlock6Bytes = getBytes(textBlock6);
     textBlock7Bytes = getBytes(textBlock7);
     textBlock8Bytes = getBytes(textBlock8);
     textBlock9Bytes = getBytes(textBlock9);
     textBlock10Bytes = getBytes(textBlock10);
     textBlock11Bytes = getBytes(textBlock11);
     textBlock12Bytes = getBytes(textBlock12);
     textBlock13Bytes = getBytes(textBlock13);
     textBlock14Bytes = getBytes(textBlock14);
     textBlock15Bytes = getBytes(textBlock15);
     textBlock16Bytes = getBytes(textBlock16);
     textBlock17Bytes = getBytes(textBlock17);
     textBlock18Bytes = getBytes(textBlock18);
     textBlock19Bytes = getBytes(textBlock19);
     textBlock20Bytes = getBytes(textBlock20);
     textBlock21Bytes = getBytes(textBlock21);
     textBlock22Bytes = getBytes(textBlock22);
     textBlock23Bytes = getBytes(textBlock23);
     textBlock24Bytes = getBytes(textBlock24);
     textBlock25Bytes = getBytes(textBlock25);
     textBlock26Bytes = getBytes(textBlock26);
     textBlock27Bytes = getBytes(textBlock27);
     textBlock28Bytes = getBytes(textBlock28);
      
     textBlock29Bytes = getBytes(textBlock29);
      

     textBlock30Bytes = getBytes(textBlock30);
     textBlock31Bytes = getBytes(textBlock31);
       
     textBlock32Bytes = getBytes(textBlock32);
     textBlock33Bytes = getBytes(textBlock33);
     textBlock34Bytes = getBytes(textBlock34);
     textBlock35Bytes = getBytes(textBlock35);
     textBlock36Bytes = getBytes(textBlock36);
     textBlock37Bytes = getBytes(textBlock37);
     textBlock38Bytes = getBytes(textBlock38);
     textBlock39Bytes = getBytes(textBlock39);
     textBlock40Bytes = getBytes(textBlock40);
     textBlock41Bytes = getBytes(textBlock41);
     textBlock42Bytes = getBytes(textBlock42);
     textBlock43Bytes = getBytes(textBlock43);
     textBlock44Bytes = getBytes(textBlock44);
     textBlock45Bytes = getBytes(textBlock45);
     textBlock46Bytes = getBytes(textBlock46);
     textBlock47Bytes = getBytes(textBlock47);
     textBlock48Bytes = getBytes(textBlock48);
     textBlock49Bytes = getBytes(textBlock49);
     textBlock50Bytes = getBytes(textBlock50);
     textBlock51Bytes = getBytes(textBlock51);
     textBlock52Bytes = getBytes(textBlock52);
     textBlock53Bytes = getBytes(textBlock53);
     textBlock54Bytes = getBytes(textBlock54);
     textBlock55Bytes = getBytes(textBlock55);
     textBlock56Bytes = getBytes(textBlock56);
     textBlock57Bytes = getBytes(textBlock57);
     textBlock58Bytes = getBytes(textBlock58);
     textBlock59Bytes = getBytes(textBlock59);
     textBlock60Bytes = getBytes(textBlock60);
     textBlock61Bytes = getBytes(textBlock61);
     textBlock62Bytes = getBytes(textBlock62);
     textBlock63Bytes = getBytes(textBlock63);
     textBlock64Bytes = getBytes(textBlock64);
     textBlock65Bytes = getBytes(textBlock65);
     textBlock66Bytes = getBytes(textBlock66);
     textBlock67Bytes = getBytes(textBlock67);
     textBlock68Bytes = getBytes(textBlock68);
     textBlock69Bytes = getBytes(textBlock69);
     textBlock70Bytes = getBytes(textBlock70);
     textBlock71Bytes = getBytes(textBlock71);
     textBlock72Bytes = getBytes(textBlock72);
     textBlock73Bytes = getBytes(textBlock73);
     textBlock74Bytes = getBytes(textBlock74);
     textBlock75Bytes = getBytes(textBlock75);
     textBlock76Bytes = getBytes(textBlock76);
     textBlock77Bytes = getBytes(textBlock77);
     textBlock78Bytes = getBytes(textBlock78);
     textBlock79Bytes = getBytes(textBlock79);
     textBlock80Bytes = getBytes(textBlock80);
     textBlock81Bytes = getBytes(textBlock81);
     textBlock82Bytes = getBytes(textBlock82);
     textBlock83Bytes = getBytes(textBlock83);
     textBlock84Bytes = getBytes(textBlock84);
     textBlock85Bytes = getBytes(textBlock85);
     textBlock86Bytes = getBytes(textBlock86);
     textBlock87Bytes = getBytes(textBlock87);
     textBlock88Bytes = getBytes(textBlock88);
     textBlock89Bytes = getBytes(textBlock89);
     textBlock90Bytes = getBytes(textBlock90);
     textBlock91Bytes = getBytes(textBlock91);
     textBlock92Bytes = getBytes(textBlock92);
     textBlock93Bytes = getBytes(textBlock93);
     textBlock94Bytes = getBytes(textBlock94);
     textBlock95Bytes = getBytes(textBlock95);
     textBlock96Bytes = getBytes(textBlock96);
     textBlock97Bytes = getBytes(textBlock97);
     textBlock98Bytes = getBytes(textBlock98);
     textBlock99Bytes = getBytes(textBlock99);
     textBlock100Bytes = getBytes(textBlock100);
     textBlock101Bytes = getBytes(textBlock101);
     textBlock102Bytes = getBytes(textBlock102);
    
           
     textBlock103Bytes = getBytes(textBlock103);
     textBlock104Bytes = getBytes(textBlock104);
     textBlock105Bytes = getBytes(textBlock105);
     textBlock106Bytes = getBytes(textBlock106);
     textBlock107Bytes = getBytes(textBlock107);
     textBlock108Bytes = getBytes(textBlock108);
     textBlock109Bytes = getBytes(textBlock109);
     textBlock110Bytes = getBytes(textBlock110);
    
            
            
           
           
    
     textBlock111Bytes = getBytes(textBlock111);
     textBlock112Bytes = getBytes(textBlock112);
     textBlock113Bytes = getBytes(textBlock113);
    
     textBlock114Bytes = getBytes(textBlock114);
     textBlock115Bytes = getBytes(textBlock115);
     textBlock116Bytes = getBytes(textBlock116);
     textBlock117Bytes = getBytes(textBlock117);
     textBlock118Bytes = getBytes(textBlock118);
   }

   /**
    * Fast path: when encoding succeeded and the response charset is compatible, the cached bytes
    * go straight to the container's byte writer, which needs out to be that writer type. In every
    * other case the string is printed so the writer encodes it in the response's current charset.
    */
   private static final void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String block, byte[] blockBytes) throws IOException {
     if (encodedBytesOk && (! hasEncodingChanged(response))) {
       ((weblogic.servlet.jsp.ByteWriter)out).write(blockBytes, block);
     } else {
       // something has changed, now we have to do the encoding again.
       out.print(block);
     }
   }

   /**
    * Treats ISO-8859-1, Cp1252, ISO8859_1 and ASCII as compatible with the cached bytes. For
    * example, a response charset of UTF-8 matches none of them, and with originalEncoding set to
    * ISO8859_1 the method returns true, forcing the print path. A null charset also falls through
    * and returns true.
    */
   private static final boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
       // first check the encoding provided by the webserver:

       String encoding = response.getCharacterEncoding();
       if ("ISO-8859-1".equals(encoding)) return false;
       if ("Cp1252".equals(encoding)) return false;
       if ("ISO8859_1".equals(encoding)) return false;
       if ("ASCII".equals(encoding)) return false;

       if ("ISO8859_1".equals(originalEncoding))
         return (! "ISO8859_1".equals(encoding));
       return true;
  }

  /**
   * Encodes one block with originalEncoding; on an unsupported charset it returns null and clears
   * encodedBytesOk, so the null array is never written.
   */
  private static final byte[] getBytes(String block) {
      try { 
        return block.getBytes(originalEncoding);
      } catch (UnsupportedEncodingException e) {
        encodedBytesOk = false;
        return null;
      }
  }

  /**
   * Handles one request: it sets up the page context and session context, forwards to login when
   * the user is not signed in, then renders the header, the body and the footer inside a try whose
   * finally closes out database and profiling work. A deferred forward may replace the output
   * afterwards.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    java.io.InputStream ___wl_resource_stream = null;
    long ___wl_resource_lastModified = 0;
    __adm_perf self = this;
    // Page context with a session and an 8192-character auto-flushing buffer; while the output
    // still fits in this buffer, out.clear and forward remain possible further down.
    javax.servlet.jsp.PageContext __pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = __pageContext.getOut();
    // Kept so that the outer error handler can pop any nested body writers until out is back to
    // this one.
    JspWriter __originalOut = out;
    HttpSession session =  request.getSession(true);
    try {
        writeText(response, out, textBlock0, textBlock0Bytes);
	   
	 
		writeText(response, out, textBlock1, textBlock1Bytes);
		
		writeText(response, out, textBlock2, textBlock2Bytes);
		
		writeText(response, out, textBlock3, textBlock3Bytes);
		
		writeText(response, out, textBlock4, textBlock4Bytes);
		
		writeText(response, out, textBlock5, textBlock5Bytes);
		
		writeText(response, out, textBlock6, textBlock6Bytes);
		
		writeText(response, out, textBlock7, textBlock7Bytes);
		
		writeText(response, out, textBlock8, textBlock8Bytes);
		
		writeText(response, out, textBlock9, textBlock9Bytes);
		
		writeText(response, out, textBlock10, textBlock10Bytes);
		
		writeText(response, out, textBlock11, textBlock11Bytes);
		
		writeText(response, out, textBlock12, textBlock12Bytes);
		
		writeText(response, out, textBlock13, textBlock13Bytes);
		
		writeText(response, out, textBlock14, textBlock14Bytes);
		
		writeText(response, out, textBlock15, textBlock15Bytes);
		
		writeText(response, out, textBlock16, textBlock16Bytes);
		
		writeText(response, out, textBlock17, textBlock17Bytes);
		
		writeText(response, out, textBlock18, textBlock18Bytes);
		
		writeText(response, out, textBlock19, textBlock19Bytes);
		
		writeText(response, out, textBlock20, textBlock20Bytes);
		
		writeText(response, out, textBlock21, textBlock21Bytes);
		
		writeText(response, out, textBlock22, textBlock22Bytes);
		
		writeText(response, out, textBlock23, textBlock23Bytes);
		// Output written so far is small and still buffered, so the response is not committed and
		// HTML headers can still be set here.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);
	
	/////////////////////////////////////   END TOP OF PAGE ///////////////////////////////////
		writeText(response, out, textBlock24, textBlock24Bytes);
		
		writeText(response, out, textBlock25, textBlock25Bytes);
	
		AustinContext ctx = null;
	    
	    // Checks once without a lock, then again while holding the session lock, so two concurrent
	    // requests in the same session cannot each create a context and have one overwrite the
	    // other's.
	    ctx = (AustinContext)session.getAttribute("ctx");
    	if (ctx == null)
    	{
    		synchronized(session)
    		{
    		    ctx = (AustinContext)session.getAttribute("ctx");
    		    if (ctx == null)
    		    {
					ctx = new AustinContext();
					session.setAttribute("ctx", ctx);
    		    }
    		}
    	}
	
		writeText(response, out, textBlock26, textBlock26Bytes);
		
		if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {  
		
		writeText(response, out, textBlock27, textBlock27Bytes);
		} 
		
		writeText(response, out, textBlock28, textBlock28Bytes);
      
    // Wrapper through which this page reads every request parameter and the request URI and query
    // string.
    FuzaoRequest fuzao = new FuzaoRequest(request);
    boolean showPerfInfo = true;
	
	String	
	  trigologinStr = StringUtils.checkString(fuzao.getParameter("trigo_login"), null);					
	// A trigo_login value on the request means sign-in data came with it, so the context is
	// initialized from the request before validity is checked.
	if (null != trigologinStr)
	{
	    ctx.initializeContextFromRequest(fuzao);
	}
	
	// Not signed in: a return URL is recorded and the request is forwarded to the login page. For
	// this page the first condition on subMenu is false, so the URL is stored only when
	// trigo_login was present; for example, a request to /p?trigo_login=x stores
	// "/p?trigo_login=x". Otherwise a null URL is stored.
	if (!ctx.getSecurityContext().isValid())
	{
		{
			String url = null;
			
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
				|| null != trigologinStr) 
			{
				url = new StringBuffer().append(
				fuzao.getRequestURI()).append("?").append(
				fuzao.getQueryString()).toString();
			}
			
			ctx.getGUIContext().setJSPForwardURL(url);
		}
		
		writeText(response, out, textBlock29, textBlock29Bytes);
        
		// Discards the buffered text before forwarding, because a forward needs the response to be
		// uncommitted and the login page must not follow this page's partial HTML.
		out.clear();
		__pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		return;
	} // End if isValid
  try
  {
		// Registers this page with the current thread; the outer finally unregisters it, so every
		// exit path after this point must pass through that finally.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		ctx.getPerfLog().reset();
		// Opens the outermost timing span "Page::<url>", which the outer finally closes before
		// dumping the log.
		ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
		// Access is denied only when the user lacks the action named by the page id plus "__view"
		// (for example, page id P checks P__view) and the page is not one of the exempt ids. A
		// separate flag blocks pages marked for Austin users only when ctx.isAustin() is false.
		boolean 
		  hasError = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) 
		             && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
		             && ! ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))
		             && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) 
		             && (subMenu != ResourceList.PAGE_OBJ_RENDERER) 
		             && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
		             && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT),
		  austinOnlyError =  (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
		  ;
		// Pages whose id starts with HELP_ are never blocked. Clearing the valid flag makes the
		// body print a warning instead of the page content, and the body then sets the flag back
		// to true.
		if ( ( hasError || austinOnlyError ) && ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
		{
			ctx.setValid(false);
		}

		ctx.getGUIContext().setCurrentSubMenu(subMenu);

		
		int companyId = ctx.getCompanyId();
		
		
		writeText(response, out, textBlock31, textBlock31Bytes);
		
		writeText(response, out, textBlock32, textBlock32Bytes);
		
		writeText(response, out, textBlock33, textBlock33Bytes);
		
		writeText(response, out, textBlock34, textBlock34Bytes);
		
		writeText(response, out, textBlock35, textBlock35Bytes);
		
		writeText(response, out, textBlock36, textBlock36Bytes);
		
		writeText(response, out, textBlock37, textBlock37Bytes);
		
		writeText(response, out, textBlock38, textBlock38Bytes);
		
		writeText(response, out, textBlock39, textBlock39Bytes);
		
		writeText(response, out, textBlock40, textBlock40Bytes);
		
		writeText(response, out, textBlock41, textBlock41Bytes);
		
		writeText(response, out, textBlock42, textBlock42Bytes);
		
		writeText(response, out, textBlock43, textBlock43Bytes);
		
		writeText(response, out, textBlock44, textBlock44Bytes);
		
		writeText(response, out, textBlock45, textBlock45Bytes);
		
		writeText(response, out, textBlock46, textBlock46Bytes);
		
		writeText(response, out, textBlock47, textBlock47Bytes);
		
		writeText(response, out, textBlock48, textBlock48Bytes);
		
		writeText(response, out, textBlock49, textBlock49Bytes);
		
		writeText(response, out, textBlock50, textBlock50Bytes);
		
		writeText(response, out, textBlock51, textBlock51Bytes);
	String fontClassName = "";
		
		// When the GB18030 setting is on, a font-family style attribute is prepared for the popup
		// cell in block 52; otherwise an empty string is printed there.
		if(Configuration.getValue("GB18030_enabled","off").equals("on"))
			fontClassName = "style=\"font-family:宋体-18030\"";

		
		writeText(response, out, textBlock52, textBlock52Bytes);
		out.print(String.valueOf(fontClassName));
		writeText(response, out, textBlock53, textBlock53Bytes);
	
  

		// Its stop() and getDiff() at the footer supply the server time printed into the page and
		// the sample added to this page's in-memory statistics.
		AustinTimer perf=new AustinTimer();  


		
		// An explicit locale parameter replaces the user's locale for this request. It is split on
		// underscores into language, country and variant: "fr_CA" gives fr, CA and an empty
		// variant, and "en" gives only the language. StringTokenizer skips empty tokens, so "_CA"
		// yields CA as the language. Empty and "null" values are ignored.
		String pageLocaleStr = fuzao.getParameter("locale");        
		if ((null != pageLocaleStr) && (!pageLocaleStr.equals("")) && (!pageLocaleStr.equals("null")))        
		{         
			String country = "", language = "", variant = "";                                           
			StringTokenizer pageLocaleStrTK = new StringTokenizer(pageLocaleStr, "_");        
			if (pageLocaleStrTK.hasMoreTokens())        
			{          
				language = pageLocaleStrTK.nextToken();                       
				if (pageLocaleStrTK.hasMoreTokens())        
				{          
					country = pageLocaleStrTK.nextToken();        
					if (pageLocaleStrTK.hasMoreTokens())                      
					{   
						variant = pageLocaleStrTK.nextToken();        
					}        
				}        
			}                               
						   
			// if the page has locale info, set locale based on page instead of user          
			ctx.getLocaleContext().setLocale(new Locale(language, country, variant));                       
       	}        

	 
		// Bit 0 of the log flag turns on activity logging. Non-Austin users are logged under their
		// security-context company; Austin users are logged under ctx.getCompanyId().
		if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) 
		{
			int userId = ctx.getSecurityContext().getUserId();
			int company_id=!ctx.isAustin()? ctx.getSecurityContext().getCompanyId():companyId;         
			GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(userId,company_id,subMenu,new Date()));
		}
		
		ctx.getLocalContext().setPage(subMenu);
		// Opens the header span, which is closed after the hidden page inputs are written.
		ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
		// An explicit display_look parameter rebuilds the look before the stylesheet and bottom
		// row are taken from it.
		if (null != fuzao.getParameter("display_look"))
		{
		    ctx.getGUIContext().buildLook(fuzao.getParameter("display_look"));	
		}
		
		
		writeText(response, out, textBlock54, textBlock54Bytes);
		
		if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {  
		
		writeText(response, out, textBlock55, textBlock55Bytes);
		} 
		
		writeText(response, out, textBlock56, textBlock56Bytes);
		out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
		writeText(response, out, textBlock57, textBlock57Bytes);
		out.print(String.valueOf(Const.CHARSET_VALUE));
		writeText(response, out, textBlock58, textBlock58Bytes);
		out.print(String.valueOf(UtilBean.getHeadFont()));
		writeText(response, out, textBlock59, textBlock59Bytes);
		// menu code (menu4)
		writeText(response, out, textBlock60, textBlock60Bytes);
		writeText(response, out, textBlock61, textBlock61Bytes);
		out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
		writeText(response, out, textBlock62, textBlock62Bytes);
		out.print(String.valueOf(UtilBean.getAppFont(ctx)));
		writeText(response, out, textBlock63, textBlock63Bytes);
		// Session timeout in seconds, 1800 when unset or unparsable. A sixth of it is the warning
		// lead time: for 1800 seconds, notification_time is 300, the script fires after
		// (1800-300)*1000 = 1,500,000 ms, and the message says 300/60 = 5 minutes. Integer
		// division makes a 100-second timeout give 16 seconds and report 0 minutes.
		int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
				
		int notification_time = max_inactive_interval/6;
		
		writeText(response, out, textBlock64, textBlock64Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock65, textBlock65Bytes);
		// The same localized warning text appears twice, once for the in-page confirm and once
		// inside the script written into the popup window.
		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { new StringBuffer().append((notification_time/60)).append("").toString()})));
		writeText(response, out, textBlock66, textBlock66Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock67, textBlock67Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock68, textBlock68Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock69, textBlock69Bytes);
		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { new StringBuffer().append((notification_time/60)).append("").toString()})));
		writeText(response, out, textBlock70, textBlock70Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock71, textBlock71Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock72, textBlock72Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock73, textBlock73Bytes);
		out.print(String.valueOf((max_inactive_interval-notification_time)*1000));
		writeText(response, out, textBlock74, textBlock74Bytes);
		out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
		writeText(response, out, textBlock75, textBlock75Bytes);
	
	
	// Builds the breadcrumb of the active page and emits the bookmark script; the labeled block
	// limits the scope of pathOfActivePage and the menu temporaries.
	buildMenu:
	{
		StringBuffer pathOfActivePage = null;
	    {
	    
	    	StringBuffer t = new StringBuffer();
	    	StringBuffer tone = new StringBuffer();
	    	// The menu object for this page, together with its color scheme, supplies the names,
	    	// links and separator images for the breadcrumb.
	    	TopMenu2    menu = ctx.getMenu(subMenu);
        	IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
			
			t.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
			tone.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
			tone.append("<b><font color='#111111'>");
			tone.append(menu.getMainPageName(ctx));
			tone.append("</font></b></td>");
			
			
			// Walks up to the root, each time wrapping the cells built so far with a linked cell
			// and a separator in front, so the trail reads from root to current page. For menu C
			// under B under root A: the trail starts as [C]; the B step gives [B][sep][C]; the A
			// step gives [A][sep][B][sep][C].
			while (menu.getParentMenu() != null )
			{
				menu = menu.getParentMenu();
				
				// The root menu, which has no parent, is labeled by its name; intermediate menus
				// are labeled by their main page name.
				String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);	
				StringBuffer tmp = tone;
				
				tone = new StringBuffer();
				
				tone.append("<td valign='middle' nowrap style='font-size:7pt'>");
			    tone.append("<a target=rightframe href='");
			    tone.append(ctx.getPageURL(menu.getMainPageId()));
				tone.append("'>");
				tone.append("<b><font color='#111111'>");
				tone.append(menuName);
				tone.append("</font></b></a></td>");
				tone.append(new StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>").toString());
				tone.append(tmp);
			}
			

			t.append(tone);
			t.append("</tr></table>");
		
	    	pathOfActivePage = t; 
	    }
	    
	    writeText(response, out, textBlock76, textBlock76Bytes);
	
		String bookmarkLink = "";    
		// The bookmark script is written only for pages flagged as addable or bookmarkable;
		// otherwise the bookmark variables keep the empty values from block 76.
		if((ctx.getPageAddFlag(subMenu)) || (ctx.getPageBookmarkableFlag(subMenu)))
		{
		    bookmarkLink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">")
		    .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
		    .append( ctx.getPageTitle(subMenu)).append("</td></a>").toString();
		
		
		writeText(response, out, textBlock77, textBlock77Bytes);
		out.print(String.valueOf(ctx.getPageId(subMenu)));
		writeText(response, out, textBlock78, textBlock78Bytes);
		out.print(String.valueOf(subMenu));
		writeText(response, out, textBlock79, textBlock79Bytes);
		// The link HTML sits inside a single-quoted JavaScript argument, so it is escaped for
		// JavaScript before being printed.
		out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink)));
		writeText(response, out, textBlock80, textBlock80Bytes);
		} // End if allowed to bookmark this page
	
		
		
		writeText(response, out, textBlock81, textBlock81Bytes);
		out.print(String.valueOf(pathOfActivePage.toString()));
		writeText(response, out, textBlock82, textBlock82Bytes);
	} // End of buildMenu
  	// Hidden fields carrying both the numeric page id and its string id.
  	out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
  	out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
  			

		ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
		ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
				
		
  		// For a denied page only a warning paragraph is shown. The valid flag is then reset,
  		// because the context lives in the session and the flag would otherwise block the user's
  		// next page as well.
  		if (!ctx.isValid())
		{
	
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
			
				out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
			
			out.println(ctx.getGUIContext().getLook().endParagraph());
		
			ctx.setValid(true);
		}
		else
		{
			
		
		
		writeText(response, out, textBlock83, textBlock83Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
		writeText(response, out, textBlock84, textBlock84Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
		writeText(response, out, textBlock85, textBlock85Bytes);
		// Emits unquoted JavaScript literals; the second one depends only on the configured
		// default locale, not on the user.
		out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true" : "false" ));
		writeText(response, out, textBlock86, textBlock86Bytes);
		out.print(String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true":"false")));
		writeText(response, out, textBlock87, textBlock87Bytes);
		
		writeText(response, out, textBlock88, textBlock88Bytes);
		
		
	
		// doit selects the action, defaulting to "-1", which matches neither flush nor search;
		// srch selects the snapshot, where -1 means the live in-memory counters.
		String doit = StringUtils.checkString(fuzao.getParameter("doit"), "-1");
		int i = StringUtils.checkInt(fuzao.getParameter("srch"), 
									 GenPfmPfmPerformanceTable.INDEX_DEFAULT_VALUE);
		
		writeText(response, out, textBlock89, textBlock89Bytes);
		
		
		
		// Writes the live counters to the database and prints a confirmation; the results table is
		// shown only when doit is search.
		if (doit.equals("flush"))
		{
			AustinPerformance.flushToDb();
			out.println(ctx.getMessage(ResourceList.PERFORMANCE_INFO_DB_FLUSH).toString());
		}
		if (doit.equals("search"))
		{
		
			// Five column headings: page, maximum, minimum, average and number of visits.
			String columns[] = {ctx.getMessage(ResourceList.PERFORMANCE_INFO_NREF).toString(),
			                    ctx.getMessage(ResourceList.PERFORMANCE_INFO_MX).toString(),
			                    ctx.getMessage(ResourceList.PERFORMANCE_INFO_MN).toString(),
			                    ctx.getMessage(ResourceList.PERFORMANCE_INFO_AV).toString(),
			                    ctx.getMessage(ResourceList.PERFORMANCE_INFO_VISITS).toString()};

	       TableBean tb = null;
	       String actions[] = null;
		   // The same array object is passed to every addRow call and overwritten between calls.
		   String colName[] = new String[columns.length];
		
		   if (i == -1)
		   {
		   	tb = new TableBean(fuzao,ctx, subMenu, ctx.getMessage(ResourceList.PERFORMANCE_INFO_CURRENT_RESULT).toString(), columns.length, columns,actions, "");
			// The array index j doubles as the page number passed to getPageName. Entries with a
			// zero count are skipped, which also prevents division by zero in the average. For
			// total 900 and count 4, the average shown is 225 by integer division.
			for (int j = 0; j < AustinPerformance.urlPerf.length; j++)
			{
				if (AustinPerformance.urlPerf[j].count > 0)
				{
					colName[0] = new StringBuffer().append("  ").append(ctx.getPageName(j)).toString();
					colName[1] = new StringBuffer().append("  ").append(AustinPerformance.urlPerf[j].max).toString();
					colName[2] = new StringBuffer().append("  ").append(AustinPerformance.urlPerf[j].min).toString();
					colName[3] = new StringBuffer().append("  ").append(AustinPerformance.urlPerf[j].total/AustinPerformance.urlPerf[j].count).toString();
					colName[4] = new StringBuffer().append("  ").append(AustinPerformance.urlPerf[j].count).toString();
	
					tb.addRow(colName);
				}
			}

			// A last row holds the flush-to-database submit button in its fifth cell, with the
			// other four cells empty.
			colName = new String[] { "", "", "", "",UtilBean.getSubmitButton(ctx, ctx.getMap(ResourceList.ADMINISTRATION_MAP_FLUSH_TO_DB), "flush", true) };
			tb.addRow(colName);
		   } else
		   {
		   	tb = new TableBean(fuzao,ctx, subMenu, ctx.getMessage(ResourceList.PERFORMANCE_INFO_PAST_RESULT).toString(), columns.length, columns,actions, "");	
			
		   	// Reads the stored rows for snapshot i; each row carries its own page number, taken
		   	// from getNref.
		   	GenPfmPfmPerformance perfall[] = GenPfmPfmPerformanceTable.getById(ctx, i);
		   	
		   	for (int j = 0; j < perfall.length; j++)
			{
				int nCount = perfall[j].getCount();
				int nTotal = perfall[j].getTotal();
				if (nCount > 0)
				{
					colName[0] = new StringBuffer().append("  ").append(ctx.getPageName(perfall[j].getNref())).toString();
					colName[1] = new StringBuffer().append("  ").append(perfall[j].getMax()).toString();
					colName[2] = new StringBuffer().append("  ").append(perfall[j].getMin()).toString();
					// The cast binds to nTotal alone; both operands are int, so this is integer
					// division, and 10/3 shows as 3.
					colName[3] = new StringBuffer().append("  ").append((int) nTotal/nCount).toString();
					colName[4] = new StringBuffer().append("  ").append(perfall[j].getCount()).toString() ;
	
					tb.addRow(colName);
				}
			}
		   }
		
			out.println(tb.displayTable());
		}
		
		// Both forms post back to this page's own URL.
		writeText(response, out, textBlock90, textBlock90Bytes);
		out.print(String.valueOf(Tools.getURL(ctx,subMenu)));
		writeText(response, out, textBlock91, textBlock91Bytes);
		out.print(String.valueOf(Tools.getURL(ctx,subMenu)));
		writeText(response, out, textBlock92, textBlock92Bytes);
		
		writeText(response, out, textBlock93, textBlock93Bytes);
		
		TableBean tb=new TableBean(fuzao,ctx, subMenu, ctx.getMessage(ResourceList.PERFORMANCE_INFO_PERF_SEARCH).toString(), 2, null,null,"");
		

		GenPfmPfiPerfIndex[] result;
		result = GenPfmPfiPerfIndexTable.getAll(ctx);
		// One extra slot holds the live entry at position 0. For stored indexes 7 and 9, the
		// values become "-1", "7", "9" and the labels become the current label, "7 -> info" and "9
		// -> info".
		String[] value = new String[result.length + 1];
		String[] desc = new String[result.length + 1];
		
		value[0] = "-1";
		desc[0] = ctx.getMessage(ResourceList.PERFORMANCE_INFO_CURRENT).toString();
		
		// i is reused as the loop counter; the selected snapshot it held earlier is not read after
		// the results table.
		for (i = 0; i < result.length; i++)
		{
			value[i+1] = Integer.toString(result[i].getIndex());
			desc[i+1] = new StringBuffer().append(result[i].getIndex()).append(" -> ").append(result[i].getInfo()).toString();
		}
	
		String[] colValue = new String[2];
		
		colValue[0] = ctx.getMessage(ResourceList.GENERAL_INFO_SEARCH).toString();
		colValue[1] = UtilBean.dropDown(ctx, "srch", value, desc, "0", "", false);
		
		tb.addRow(colValue);
		
		colValue[0] = "&nbsp;";
		colValue[1] = UtilBean.getSubmitButton(ctx, 
											   ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), 
											   "srch", true, null);
		
		tb.addRow(colValue);
		
		out.println(tb.displayTable());
		
		writeText(response, out, textBlock94, textBlock94Bytes);
		out.print(String.valueOf(TableBean.displayForm(ctx,fuzao,subMenu)));
		
		writeText(response, out, textBlock95, textBlock95Bytes);
		writeText(response, out, textBlock96, textBlock96Bytes);
		
		writeText(response, out, textBlock97, textBlock97Bytes);
		
		writeText(response, out, textBlock98, textBlock98Bytes);
		
		writeText(response, out, textBlock99, textBlock99Bytes);
		
					
			
			
			
		} // End if valid
	
		// Closes the body span opened after the header.
		ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
		
		writeText(response, out, textBlock100, textBlock100Bytes);
       // Timing failures are printed and swallowed so the footer still renders. update adds this
       // request's server time to the in-memory statistics that this page lists when no snapshot
       // is selected.
       try {
            perf.stop();
                      out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(perf.getDiff()).append("]\";").toString());
           AustinPerformance.update(subMenu,perf.getDiff());
       } catch (Throwable t)
       {
       t.printStackTrace();
       }
		
		writeText(response, out, textBlock101, textBlock101Bytes);
		
		// Bottom row from the current look, written after the timing script.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
		
		writeText(response, out, textBlock102, textBlock102Bytes);
		writeText(response, out, textBlock103, textBlock103Bytes);
		writeText(response, out, textBlock104, textBlock104Bytes);
		writeText(response, out, textBlock105, textBlock105Bytes);
		writeText(response, out, textBlock106, textBlock106Bytes);
		writeText(response, out, textBlock107, textBlock107Bytes);
		writeText(response, out, textBlock108, textBlock108Bytes);
		writeText(response, out, textBlock109, textBlock109Bytes);
		writeText(response, out, textBlock110, textBlock110Bytes);
		writeText(response, out, textBlock111, textBlock111Bytes);
		writeText(response, out, textBlock112, textBlock112Bytes);
		writeText(response, out, textBlock113, textBlock113Bytes);
		writeText(response, out, textBlock114, textBlock114Bytes);
		writeText(response, out, textBlock115, textBlock115Bytes);
		
  }           
  catch (Throwable t)
  {
  	// Default error output: a script that sends the top window to the static error page, carrying
  	// the user's locale setting as a parameter.
  	String errorMessage = 
      	"<script language=\"JavaScript\">\n"
		+"top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"")+"\"\n"
		+"</script>\n";  
	try
	{
        // Failures that are not AustinException are logged with their stack trace before the error
        // output is chosen.
        if (!(t instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException",t);
		
		// Only when exception_visible is "true" and the user is an Austin user is the redirect
		// replaced by the formatted stack trace.
		if ( "true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
		{	
		    CharArrayWriter cw = new CharArrayWriter(1000);
		    PrintWriter pw = new PrintWriter(cw);
		    
		    t.printStackTrace(pw);
		    
		    errorMessage = UtilBean.showError(ctx,cw.toString());
		    
		    pw.close();
		}
	}
	catch (Throwable t2)
	{}
	finally
	{
		// Printed in a finally, so the user gets either the redirect or the trace even if building
		// the trace throws.
		out.println(errorMessage);
	}
  }
  finally
  {
	    // Clean-up order: reset database work, close the outer "Page::" span so it is part of the
	    // dump, switch to a transaction, dump the log, possibly show the profile popup, then
	    // commit. Any failure rolls back, and database clean-up runs again in every case.
	    try {
	        ctx.getDBContext().cleanUp();
	        ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
			ctx.getDBContext().useTransaction();
			
			// The dump returns a profile id; for 42, the popup link ends in "?profile_id=42".
			int perf = ctx.getPerfLog().dump();
			try
			{
				// Shown only when the session holds a PERF_POPUP entry; a failure here is logged
				// and does not prevent the commit.
				if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfInfo)
				{
					String url = new StringBuffer().append(
						Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append(
						"?profile_id=").append(perf).toString();
					out.println(UtilBean.showResult(ctx,
							new StringBuffer().append("Profile info for ").append(perf).append(" ready at ").append(
								UtilBean.getSubmitButtonJS(ctx,
									"<b><u> Page Profile </u></b>", 
									new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(
										url).append("'); return false;\"").toString(), false, null)).toString()));
				}
			}
			catch (Throwable t)
			{
				Logger.getLogger("jsp.footer").error("Could not display popup",t);
			}
			ctx.getDBContext().commit();
	    } catch (Throwable t)
	    {
		ctx.getDBContext().rollback();
		t.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback",t);
	    }
		finally
		{
		    ctx.getDBContext().cleanUp();
		}
		
	    // Pairs with the registerJSP call at the start of the guarded section.
	    FuzaoThread.unregisterThread();
	}
	
	
	// A forward target set by code during this request replaces the page output, with its
	// parameters appended as a query string.
	if (null != ctx
		&& null != ctx.getGUIContext()
		&& ctx.getGUIContext().isJSPForwardSet())
	{
	    String urlJspForwardParams = "";
	    java.util.HashMap paramsHashMap = ctx.getGUIContext().getJSPForwardParams();
		if (null != paramsHashMap && paramsHashMap.size() > 0)
		{
			int _iJSPIdx = 0;
			java.util.Set keys = paramsHashMap.entrySet();
			for(java.util.Iterator it = keys.iterator(); it.hasNext();)
			{
			    java.util.Map.Entry e = (java.util.Map.Entry)it.next();
			    String strKey = (String)e.getKey();
			    String strValue = (String)e.getValue();
			    
			    // The first parameter is preceded by "?" and the rest by "&". A map holding a=1
			    // and b=2 gives "?a=1&b=2", although the order depends on HashMap iteration.
			    if (_iJSPIdx == 0)
			    {
			        urlJspForwardParams += new StringBuffer().append("?").append(strKey).append("=").append(strValue).append("").toString();    
			    }else{
			        urlJspForwardParams += new StringBuffer().append("&").append(strKey).append("=").append(strValue).append("").toString();    
			    }
				     
				_iJSPIdx++;
			}
		}
		
		// The query string's UTF-8 bytes are reread as ISO8859-1, so each byte becomes one
		// character; "é" becomes two characters.
		String jsp_forward_target = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(urlJspForwardParams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
		
		// Cleared before forwarding so the stored target is not reused by a later request in the
		// same session.
		ctx.getGUIContext().setJSPForwardURL(null);
	    		    
	    // Buffered page text is dropped so that only the forward target's output reaches the
	    // client.
	    out.clear();
		__pageContext.forward(jsp_forward_target);
		return;
	}
	
// Trailing text blocks, written only when no forward took place.
writeText(response, out, textBlock116, textBlock116Bytes);

writeText(response, out, textBlock117, textBlock117Bytes);

writeText(response, out, textBlock118, textBlock118Bytes);

}
catch (Throwable t)
{
      while (out != null && out != __originalOut) out = __pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) __pageContext).handlePageException(t);
}


  }

}
