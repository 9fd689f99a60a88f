/*
 * Stops the running job of one schedule, named by the schedule_id request parameter, and renders
 * the outcome inside the shared page frame. _jspService does all the work. It writes fixed text
 * blocks through _writeText and finds or creates the session's AustinContext. It forwards to the
 * login page when the security context is invalid, then sets up privileges, locale and activity
 * logging. It writes the header scripts, breadcrumb and session-timeout script, then the stop
 * action and the footer. The static initializer encodes every text block to ISO8859_1 bytes once,
 * so _writeText can send raw bytes while the response encoding stays compatible. Past the login
 * check, a finally block releases database resources, dumps performance data and unregisters the
 * thread, and a pending forward URL on the GUI context can then replace the output.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.admin.common.RootAdmin;
import com.ibm.ccd.admin.util.RemoteValue;
import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AdminCmdEnum;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Extends the WebLogic JSP base so the container calls _jspService for each request, and
 * implements StaleIndicator so the container can ask _isStale or _staticIsStale whether the page
 * must be rebuilt.
 */
public final class __schedule_stop extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page id that keys every page lookup on the context: page URL, page id string, title,
     * privilege check, menu, activity log and performance statistics. The field is static and not
     * final, but nothing here reassigns it, so all requests share one value.
     */
    static int subMenu= com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SCHEDULE_STOP;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_stop.jsp#1 $";
    static final String cvsTagName = "$Name:  $";


  /**
   * Gets the container's StaleChecker by casting the servlet context. It then tests six resources
   * in a fixed order: this page and the five includes it pulls in. It returns true at the first
   * one reported stale, so later resources are not checked once an earlier one is.
   */
  public boolean _isStale()
  {
    // The cast works only when the servlet context also implements
    // weblogic.servlet.jsp.StaleChecker; otherwise it throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker stamp = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    String resource;
    long last;

    resource = "/ccd_scheduler/schedule_stop.jsp";
    last = 1191433280000L;
    // Each call passes the resource path, the long value stored with it, and the fixed version and
    // time-zone strings; all six checks use the same last two arguments.
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/login.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/header.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/menus.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/footer.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/login_footer.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Same six-resource check as _isStale, but the caller supplies the checker, so it works without
   * an instance. The resource list and stored values must be kept identical in both methods, or
   * the two answers will disagree.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stamp)
  {
    String resource;
    long last;

    resource = "/ccd_scheduler/schedule_stop.jsp";
    last = 1191433280000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/login.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/header.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/menus.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/footer.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    resource = "/utils/login_footer.jsp.include";
    last = 1191433314000L;
    if (stamp.isResourceStale(resource,last, "8.1.2.0", "America/Los_Angeles"))
      return true;

    return false;
  }

    /**
     * Cleared by _getBytes when ISO8859_1 encoding is unsupported. Once false, _writeText prints
     * the strings for every block and never reads the byte arrays. The flag is static, so it holds
     * for all requests.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Each _wl_blockN string is a fixed piece of page output that _jspService writes in ascending
     * N order, except where a branch skips some. Its paired _wl_blockNBytes field holds the same
     * text encoded once in the static initializer.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Filled in the static initializer; left null if encoding failed, in which case
     * _WL_ENCODED_BYTES_OK is false and the array is never used.
     */
    private static final byte[] _wl_block0Bytes;

    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes;

    private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes;

    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes;

    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes;

    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes;

    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes;

    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes;

    private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes;

    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes;

    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes;

    private static final String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes;

    private static final String _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes;

    private static final String _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes;

    private static final String _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes;

    private static final String _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes;

    private static final String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes;

    private static final String _wl_block17 ="\n\n";
    private static final byte[] _wl_block17Bytes;

    private static final String _wl_block18 ="\n\n";
    private static final byte[] _wl_block18Bytes;

    private static final String _wl_block19 ="\n\n";
    private static final byte[] _wl_block19Bytes;

    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes;

    private static final String _wl_block21 ="\n\n";
    private static final byte[] _wl_block21Bytes;

    private static final String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes;

    private static final String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes;

    private static final String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes;

    private static final String _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes;

    private static final String _wl_block26 ="\n";
    private static final byte[] _wl_block26Bytes;

    private static final String _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes;

    private static final String _wl_block28 ="\n";
    private static final byte[] _wl_block28Bytes;

    private static final String _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes;

    private static final String _wl_block30 ="\n\n";
    private static final byte[] _wl_block30Bytes;

    private static final String _wl_block31 ="\n\n";
    private static final byte[] _wl_block31Bytes;

    private static final String _wl_block32 ="\n\n\n";
    private static final byte[] _wl_block32Bytes;

    /**
     * Opens the html element without closing the tag, so that the optional right-to-left attribute
     * in the next block can be inserted before block 35 closes it.
     */
    private static final String _wl_block33 ="\n<html ";
    private static final byte[] _wl_block33Bytes;

    /**
     * Written only when the context locale is a bidi region, making the document right to left.
     */
    private static final String _wl_block34 =" dir=\"RTL\" ";
    private static final byte[] _wl_block34Bytes;

    private static final String _wl_block35 =">\n";
    private static final byte[] _wl_block35Bytes;

    private static final String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes;

    private static final String _wl_block37 ="\n";
    private static final byte[] _wl_block37Bytes;

    private static final String _wl_block38 ="\n\n";
    private static final byte[] _wl_block38Bytes;

    private static final String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes;

    private static final String _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes;

    private static final String _wl_block41 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _wl_block41Bytes;

    private static final String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes;

    private static final String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes;

    private static final String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes;

    private static final String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes;

    private static final String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes;

    private static final String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes;

    private static final String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes;

    private static final String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes;

    private static final String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes;

    private static final String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes;

    private static final String _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes;

    private static final String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes;

    private static final String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes;

    private static final String _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes;

    private static final String _wl_block56 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block56Bytes;

    private static final String _wl_block57 ="\n";
    private static final byte[] _wl_block57Bytes;

    private static final String _wl_block58 ="\n";
    private static final byte[] _wl_block58Bytes;

    /**
     * Starts the page scripts, including the show function that draws the selected option text in
     * a popup. The text stops inside the td tag so that the GB18030 font style computed in
     * _jspService can be printed as an attribute before block 60 continues the tag.
     */
    private static final String _wl_block59 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block59Bytes;

    /**
     * Finishes the popup cell style and the show function. An unselected list, with index -1, adds
     * no option text, and the popup's width is measured by a hidden first show before it is
     * displayed.
     */
    private static final String _wl_block60 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block60Bytes;

    private static final String _wl_block61 ="\n\n<html ";
    private static final byte[] _wl_block61Bytes;

    private static final String _wl_block62 =" dir=\"RTL\" ";
    private static final byte[] _wl_block62Bytes;

    /**
     * Ends inside the title element; the page title from Tools.displayTitle is printed next, and
     * block 64 closes it.
     */
    private static final String _wl_block63 =">\n<head>\n<title>";
    private static final byte[] _wl_block63Bytes;

    /**
     * Ends inside the content attribute of the Content-Type meta tag, so Const.CHARSET_VALUE
     * printed right after becomes the declared charset.
     */
    private static final String _wl_block64 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block64Bytes;

    private static final String _wl_block65 ="\">\n\n";
    private static final byte[] _wl_block65Bytes;

    private static final String _wl_block66 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block66Bytes;

    private static final String _wl_block67 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block67Bytes;

    private static final String _wl_block68 ="\n\n";
    private static final byte[] _wl_block68Bytes;

    private static final String _wl_block69 ="\n\n";
    private static final byte[] _wl_block69Bytes;

    private static final String _wl_block70 ="\n\n";
    private static final byte[] _wl_block70Bytes;

    /**
     * Starts the session keep-alive script. The text ends at the right side of a comparison, so
     * the millisecond threshold printed next decides when the user is warned.
     */
    private static final String _wl_block71 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block71Bytes;

    private static final String _wl_block72 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block72Bytes;

    /**
     * The confirm dialog submits the hidden reset form to renew the session, then schedules the
     * next check after the same threshold printed next.
     */
    private static final String _wl_block73 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block73Bytes;

    /**
     * When the threshold has not been reached, the script reschedules itself for the remaining
     * time. The printed threshold is followed by minus the elapsed time.
     */
    private static final String _wl_block74 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block74Bytes;

    private static final String _wl_block75 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block75Bytes;

    /**
     * Popup variant for browsers other than IE4: it opens a small window whose script asks the
     * same confirm question and submits a reset form from there.
     */
    private static final String _wl_block76 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block76Bytes;

    private static final String _wl_block77 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block77Bytes;

    private static final String _wl_block78 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block78Bytes;

    /**
     * Chooses the variant at load time. IE4 gets a hidden iframe and form and uses
     * resetTrigoSessionIE4; other browsers use resetTrigoSessionPopup. Either way the first check
     * runs after the threshold printed next.
     */
    private static final String _wl_block79 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block79Bytes;

    private static final String _wl_block80 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block80Bytes;

    private static final String _wl_block81 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block81Bytes;

    private static final String _wl_block82 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block82Bytes;

    /**
     * Begins the bookmark script with empty defaults. Blocks 84 to 87 fill in the submenu id and
     * add a link only for pages that allow adding or bookmarking.
     */
    private static final String _wl_block83 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block83Bytes;

    private static final String _wl_block84 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block84Bytes;

    /**
     * Walks down the first frame of each nested frame level and calls addLink only when each level
     * and LastVisitedModule.instance exist, so a page opened outside that frame layout skips the
     * bookmark quietly.
     */
    private static final String _wl_block85 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block85Bytes;

    private static final String _wl_block86 ="', '";
    private static final byte[] _wl_block86Bytes;

    private static final String _wl_block87 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block87Bytes;

    /**
     * The parent window's path_of_active_page element, if present, receives the breadcrumb HTML
     * printed next between double quotes.
     */
    private static final String _wl_block88 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block88Bytes;

    private static final String _wl_block89 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block89Bytes;

    /**
     * Defines SMARTRENDERER with two localized messages. The messages printed into these
     * double-quoted script strings are escaped for JavaScript first.
     */
    private static final String _wl_block90 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block90Bytes;

    private static final String _wl_block91 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block91Bytes;

    private static final String _wl_block92 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block92Bytes;

    private static final String _wl_block93 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block93Bytes;

    private static final String _wl_block94 =";\n\n</script>\n";
    private static final byte[] _wl_block94Bytes;

    private static final String _wl_block95 ="\n\n\n";
    private static final byte[] _wl_block95Bytes;

    private static final String _wl_block96 ="\n";
    private static final byte[] _wl_block96Bytes;

    private static final String _wl_block97 ="\n\n";
    private static final byte[] _wl_block97Bytes;

    private static final String _wl_block98 ="\n";
    private static final byte[] _wl_block98Bytes;

    private static final String _wl_block99 ="\n";
    private static final byte[] _wl_block99Bytes;

    private static final String _wl_block100 ="\n";
    private static final byte[] _wl_block100Bytes;

    private static final String _wl_block101 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block101Bytes;

    /**
     * Footer script that stores the client load time, in milliseconds since initialTime was set at
     * the top of the page, in sPerformance. The server time is added to the same variable before
     * block 103.
     */
    private static final String _wl_block102 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block102Bytes;

    private static final String _wl_block103 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block103Bytes;

    private static final String _wl_block104 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block104Bytes;

    private static final String _wl_block105 ="\n";
    private static final byte[] _wl_block105Bytes;

    private static final String _wl_block106 ="\n";
    private static final byte[] _wl_block106Bytes;

    private static final String _wl_block107 ="\n";
    private static final byte[] _wl_block107Bytes;

    private static final String _wl_block108 ="\n";
    private static final byte[] _wl_block108Bytes;

    private static final String _wl_block109 ="\n";
    private static final byte[] _wl_block109Bytes;

    private static final String _wl_block110 ="\n";
    private static final byte[] _wl_block110Bytes;

    private static final String _wl_block111 ="\n";
    private static final byte[] _wl_block111Bytes;

    private static final String _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes;

    private static final String _wl_block113 ="\n";
    private static final byte[] _wl_block113Bytes;

    private static final String _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes;

    private static final String _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes;

    private static final String _wl_block116 ="\n\n";
    private static final byte[] _wl_block116Bytes;

    private static final String _wl_block117 ="\n";
    private static final byte[] _wl_block117Bytes;

    private static final String _wl_block118 ="\n";
    private static final byte[] _wl_block118Bytes;

    private static final String _wl_block119 ="\n";
    private static final byte[] _wl_block119Bytes;

    private static final String _wl_block120 ="\n";
    private static final byte[] _wl_block120Bytes;

    /**
     * Sends the pre-encoded bytes through the WebLogic ByteWriter when encoding succeeded at class
     * load and the response still uses a charset that _hasEncodingChanged accepts. Otherwise it
     * prints the string and lets the JspWriter encode it, so the text stays correct under any
     * other charset.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String s, byte[] b) throws java.io.IOException {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
        ((weblogic.servlet.jsp.ByteWriter) out).write(b, s);
      else
        out.print(s);
    }

    /**
     * Check if original encoding has changed.  Returns false if the response encoding is exactly one of:
     *   ISO-8859-1
     *   Cp1252
     *   ISO8859_1
     *   ASCII
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
        // Check if the charset changed
        String currentEncoding = response.getCharacterEncoding();

        if("ISO-8859-1".equals(currentEncoding) ||
           "Cp1252".equals(currentEncoding) ||
           "ISO8859_1".equals(currentEncoding) ||
           "ASCII".equals(currentEncoding))
            return false;

        if("ISO8859_1".equals(currentEncoding))
            return false;
        return true;
    }

    /**
     * Encodes with ISO8859_1. On UnsupportedEncodingException it clears the shared flag and
     * returns null, so from then on every block is printed as a string.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes("ISO8859_1");
        } catch(java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    static  {
                // Runs once when the class loads, encoding each of the 121 blocks before any
                // request can call _writeText.
                _wl_block0Bytes = _getBytes(_wl_block0);
                _wl_block1Bytes = _getBytes(_wl_block1);
                _wl_block2Bytes = _getBytes(_wl_block2);
                _wl_block3Bytes = _getBytes(_wl_block3);
                _wl_block4Bytes = _getBytes(_wl_block4);
                _wl_block5Bytes = _getBytes(_wl_block5);
                _wl_block6Bytes = _getBytes(_wl_block6);
                _wl_block7Bytes = _getBytes(_wl_block7);
                _wl_block8Bytes = _getBytes(_wl_block8);
                _wl_block9Bytes = _getBytes(_wl_block9);
                _wl_block10Bytes = _getBytes(_wl_block10);
                _wl_block11Bytes = _getBytes(_wl_block11);
                _wl_block12Bytes = _getBytes(_wl_block12);
                _wl_block13Bytes = _getBytes(_wl_block13);
                _wl_block14Bytes = _getBytes(_wl_block14);
                _wl_block15Bytes = _getBytes(_wl_block15);
                _wl_block16Bytes = _getBytes(_wl_block16);
                _wl_block17Bytes = _getBytes(_wl_block17);
                _wl_block18Bytes = _getBytes(_wl_block18);
                _wl_block19Bytes = _getBytes(_wl_block19);
                _wl_block20Bytes = _getBytes(_wl_block20);
                _wl_block21Bytes = _getBytes(_wl_block21);
                _wl_block22Bytes = _getBytes(_wl_block22);
                _wl_block23Bytes = _getBytes(_wl_block23);
                _wl_block24Bytes = _getBytes(_wl_block24);
                _wl_block25Bytes = _getBytes(_wl_block25);
                _wl_block26Bytes = _getBytes(_wl_block26);
                _wl_block27Bytes = _getBytes(_wl_block27);
                _wl_block28Bytes = _getBytes(_wl_block28);
                _wl_block29Bytes = _getBytes(_wl_block29);
                _wl_block30Bytes = _getBytes(_wl_block30);
                _wl_block31Bytes = _getBytes(_wl_block31);
                _wl_block32Bytes = _getBytes(_wl_block32);
                _wl_block33Bytes = _getBytes(_wl_block33);
                _wl_block34Bytes = _getBytes(_wl_block34);
                _wl_block35Bytes = _getBytes(_wl_block35);
                _wl_block36Bytes = _getBytes(_wl_block36);
                _wl_block37Bytes = _getBytes(_wl_block37);
                _wl_block38Bytes = _getBytes(_wl_block38);
                _wl_block39Bytes = _getBytes(_wl_block39);
                _wl_block40Bytes = _getBytes(_wl_block40);
                _wl_block41Bytes = _getBytes(_wl_block41);
                _wl_block42Bytes = _getBytes(_wl_block42);
                _wl_block43Bytes = _getBytes(_wl_block43);
                _wl_block44Bytes = _getBytes(_wl_block44);
                _wl_block45Bytes = _getBytes(_wl_block45);
                _wl_block46Bytes = _getBytes(_wl_block46);
                _wl_block47Bytes = _getBytes(_wl_block47);
                _wl_block48Bytes = _getBytes(_wl_block48);
                _wl_block49Bytes = _getBytes(_wl_block49);
                _wl_block50Bytes = _getBytes(_wl_block50);
                _wl_block51Bytes = _getBytes(_wl_block51);
                _wl_block52Bytes = _getBytes(_wl_block52);
                _wl_block53Bytes = _getBytes(_wl_block53);
                _wl_block54Bytes = _getBytes(_wl_block54);
                _wl_block55Bytes = _getBytes(_wl_block55);
                _wl_block56Bytes = _getBytes(_wl_block56);
                _wl_block57Bytes = _getBytes(_wl_block57);
                _wl_block58Bytes = _getBytes(_wl_block58);
                _wl_block59Bytes = _getBytes(_wl_block59);
                _wl_block60Bytes = _getBytes(_wl_block60);
                _wl_block61Bytes = _getBytes(_wl_block61);
                _wl_block62Bytes = _getBytes(_wl_block62);
                _wl_block63Bytes = _getBytes(_wl_block63);
                _wl_block64Bytes = _getBytes(_wl_block64);
                _wl_block65Bytes = _getBytes(_wl_block65);
                _wl_block66Bytes = _getBytes(_wl_block66);
                _wl_block67Bytes = _getBytes(_wl_block67);
                _wl_block68Bytes = _getBytes(_wl_block68);
                _wl_block69Bytes = _getBytes(_wl_block69);
                _wl_block70Bytes = _getBytes(_wl_block70);
                _wl_block71Bytes = _getBytes(_wl_block71);
                _wl_block72Bytes = _getBytes(_wl_block72);
                _wl_block73Bytes = _getBytes(_wl_block73);
                _wl_block74Bytes = _getBytes(_wl_block74);
                _wl_block75Bytes = _getBytes(_wl_block75);
                _wl_block76Bytes = _getBytes(_wl_block76);
                _wl_block77Bytes = _getBytes(_wl_block77);
                _wl_block78Bytes = _getBytes(_wl_block78);
                _wl_block79Bytes = _getBytes(_wl_block79);
                _wl_block80Bytes = _getBytes(_wl_block80);
                _wl_block81Bytes = _getBytes(_wl_block81);
                _wl_block82Bytes = _getBytes(_wl_block82);
                _wl_block83Bytes = _getBytes(_wl_block83);
                _wl_block84Bytes = _getBytes(_wl_block84);
                _wl_block85Bytes = _getBytes(_wl_block85);
                _wl_block86Bytes = _getBytes(_wl_block86);
                _wl_block87Bytes = _getBytes(_wl_block87);
                _wl_block88Bytes = _getBytes(_wl_block88);
                _wl_block89Bytes = _getBytes(_wl_block89);
                _wl_block90Bytes = _getBytes(_wl_block90);
                _wl_block91Bytes = _getBytes(_wl_block91);
                _wl_block92Bytes = _getBytes(_wl_block92);
                _wl_block93Bytes = _getBytes(_wl_block93);
                _wl_block94Bytes = _getBytes(_wl_block94);
                _wl_block95Bytes = _getBytes(_wl_block95);
                _wl_block96Bytes = _getBytes(_wl_block96);
                _wl_block97Bytes = _getBytes(_wl_block97);
                _wl_block98Bytes = _getBytes(_wl_block98);
                _wl_block99Bytes = _getBytes(_wl_block99);
                _wl_block100Bytes = _getBytes(_wl_block100);
                _wl_block101Bytes = _getBytes(_wl_block101);
                _wl_block102Bytes = _getBytes(_wl_block102);
                _wl_block103Bytes = _getBytes(_wl_block103);
                _wl_block104Bytes = _getBytes(_wl_block104);
                _wl_block105Bytes = _getBytes(_wl_block105);
                _wl_block106Bytes = _getBytes(_wl_block106);
                _wl_block107Bytes = _getBytes(_wl_block107);
                _wl_block108Bytes = _getBytes(_wl_block108);
                _wl_block109Bytes = _getBytes(_wl_block109);
                _wl_block110Bytes = _getBytes(_wl_block110);
                _wl_block111Bytes = _getBytes(_wl_block111);
                _wl_block112Bytes = _getBytes(_wl_block112);
                _wl_block113Bytes = _getBytes(_wl_block113);
                _wl_block114Bytes = _getBytes(_wl_block114);
                _wl_block115Bytes = _getBytes(_wl_block115);
                _wl_block116Bytes = _getBytes(_wl_block116);
                _wl_block117Bytes = _getBytes(_wl_block117);
                _wl_block118Bytes = _getBytes(_wl_block118);
                _wl_block119Bytes = _getBytes(_wl_block119);
                _wl_block120Bytes = _getBytes(_wl_block120);
}

  /**
   * Handles one request from start to finish, as laid out in the class overview. The outer try
   * sends any uncaught Throwable to the page context's exception handling. The inner try from the
   * page setup onward has its own catch, which writes a redirect script, and a finally for
   * cleanup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    JspFactory _jspFactory = JspFactory.getDefaultFactory();
    // Requests a session and an 8192-character buffer with autoflush. out.clear before each
    // forward discards output only while nothing has been flushed yet. Once more than the buffer
    // has been written and flushed, clear throws an IOException instead.
    PageContext pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the base writer so that the outer catch can pop any nested body writers back down to
    // it.
    javax.servlet.jsp.JspWriter __out=out;
    // getSession(true) creates a session when none exists, so the session attribute reads below
    // always have a session to use.
    HttpSession session = request.getSession(true);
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

  _writeText(response, out,_wl_block10,_wl_block10Bytes);

  _writeText(response, out,_wl_block11,_wl_block11Bytes);

  _writeText(response, out,_wl_block12,_wl_block12Bytes);

  _writeText(response, out,_wl_block13,_wl_block13Bytes);

  _writeText(response, out,_wl_block14,_wl_block14Bytes);

  _writeText(response, out,_wl_block15,_wl_block15Bytes);

  _writeText(response, out,_wl_block16,_wl_block16Bytes);

  _writeText(response, out,_wl_block17,_wl_block17Bytes);

  _writeText(response, out,_wl_block18,_wl_block18Bytes);

  _writeText(response, out,_wl_block19,_wl_block19Bytes);

  _writeText(response, out,_wl_block20,_wl_block20Bytes);

  _writeText(response, out,_wl_block21,_wl_block21Bytes);

  _writeText(response, out,_wl_block22,_wl_block22Bytes);

  _writeText(response, out,_wl_block23,_wl_block23Bytes);

  _writeText(response, out,_wl_block24,_wl_block24Bytes);

  _writeText(response, out,_wl_block25,_wl_block25Bytes);

  _writeText(response, out,_wl_block26,_wl_block26Bytes);

  _writeText(response, out,_wl_block27,_wl_block27Bytes);

  _writeText(response, out,_wl_block28,_wl_block28Bytes);

  _writeText(response, out,_wl_block29,_wl_block29Bytes);

  _writeText(response, out,_wl_block30,_wl_block30Bytes);

        // Sets the HTML response headers while only short blank blocks have been written, well
        // under the buffer size, so the response is not yet committed and the headers still apply.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);

  _writeText(response, out,_wl_block31,_wl_block31Bytes);

  _writeText(response, out,_wl_block32,_wl_block32Bytes);

     // Reads the context, and if it is missing, reads it again while holding a lock on the
     // session. Two concurrent requests that share the session object then store one AustinContext
     // instead of overwriting each other's.
     AustinContext ctx = null;
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null) {
        synchronized (session) {
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null) {
                ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }
        }
    }

  _writeText(response, out,_wl_block33,_wl_block33Bytes);

      if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){

  _writeText(response, out,_wl_block34,_wl_block34Bytes);

      }

  _writeText(response, out,_wl_block35,_wl_block35Bytes);

// All request parameters below are read through this FuzaoRequest wrapper rather than through the
// raw request.
HttpServletRequest request_fuzao = new FuzaoRequest(request);
// Fixed at 1 and never changed here. The finally block shows the profile link only when this is
// nonzero and PERF_POPUP is in the session.
int l_doRealTimePerformance = 1;
// checkString falls back to null here. When trigo_login is present, the context is initialized
// from the request before the validity test below, so that request can pass it.
String trigo_login = StringUtils.checkString(request_fuzao.getParameter("trigo_login"), null);
if (null != trigo_login) {
  ctx.initializeContextFromRequest(request_fuzao);
}
if (!ctx.getSecurityContext().isValid()) {
  String jspForwardURL = null;
  // The return address is kept only for the secure-invoker page or when trigo_login was sent;
  // otherwise null is stored. For example, a request for
  // /ccd_scheduler/schedule_stop.jsp?trigo_login=x&schedule_id=5 stores that URI and query.
  if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login) {
    jspForwardURL = new StringBuffer().append(request_fuzao.getRequestURI()).append("?").append(request_fuzao.getQueryString()).toString();
  }
  ctx.getGUIContext().setJSPForwardURL(jspForwardURL);


  _writeText(response, out,_wl_block36,_wl_block36Bytes);


  // Discards the blocks buffered so far so that the forwarded login page starts with a clean body.
  // The return then skips the inner try, so this path does no performance logging, database
  // cleanup or thread unregistering.
  out.clear();
  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
  return;
}
try {

  // Registers the page URL for this thread; the finally block pairs it with
  // FuzaoThread.unregisterThread.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));



  // Resets the per-request performance log and opens the whole-page section, which the finally
  // block closes with the same "Page::" plus page URL label.
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

  // The page is denied when the user lacks the view action named by the page id plus "__view". For
  // example, a page id X checks the action X__view. The no-privilege and sign-out pages skip the
  // check.
  boolean l_NoPrivilege = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                          (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                              !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()));

  // These four pages are never denied for lack of the view action, whatever hasAccess returned.
  if ((subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) ||
      (subMenu == ResourceList.PAGE_OBJ_RENDERER) ||
      (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
      (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)) {
    l_NoPrivilege = false;
  }

  // Pages flagged as Austin-only are also denied to users for whom ctx.isAustin() is false.
  boolean l_AustinFlag = (ctx.getPageAustinOnlyFlag(subMenu)) && (!ctx.isAustin());
  // Pages whose id starts with HELP_ are never invalidated. An invalid context makes the body
  // print a warning instead of running the stop action.
  if ((l_NoPrivilege || l_AustinFlag) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
    ctx.setValid(false);
  }
  ctx.getGUIContext().setCurrentSubMenu(subMenu);

  // Captured here for the activity log below, where Austin users are logged under this company id
  // instead of the security context's.
  int l_CompanyId = ctx.getCompanyId();

  _writeText(response, out,_wl_block38,_wl_block38Bytes);

  _writeText(response, out,_wl_block39,_wl_block39Bytes);

  _writeText(response, out,_wl_block40,_wl_block40Bytes);

  _writeText(response, out,_wl_block41,_wl_block41Bytes);

  _writeText(response, out,_wl_block42,_wl_block42Bytes);

  _writeText(response, out,_wl_block43,_wl_block43Bytes);

  _writeText(response, out,_wl_block44,_wl_block44Bytes);

  _writeText(response, out,_wl_block45,_wl_block45Bytes);

  _writeText(response, out,_wl_block46,_wl_block46Bytes);

  _writeText(response, out,_wl_block47,_wl_block47Bytes);

  _writeText(response, out,_wl_block48,_wl_block48Bytes);

  _writeText(response, out,_wl_block49,_wl_block49Bytes);

  _writeText(response, out,_wl_block50,_wl_block50Bytes);

  _writeText(response, out,_wl_block51,_wl_block51Bytes);

  _writeText(response, out,_wl_block52,_wl_block52Bytes);

  _writeText(response, out,_wl_block53,_wl_block53Bytes);

  _writeText(response, out,_wl_block54,_wl_block54Bytes);

  _writeText(response, out,_wl_block55,_wl_block55Bytes);

  _writeText(response, out,_wl_block56,_wl_block56Bytes);

  _writeText(response, out,_wl_block57,_wl_block57Bytes);

  _writeText(response, out,_wl_block58,_wl_block58Bytes);


    // When the GB18030_enabled setting is "on", the popup cell gets an inline GB18030 font-family
    // style; otherwise an empty string is printed and the cell keeps its default font.
    String sfont = "";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
          sfont = "style=\"font-family:\u5b8b\u4f53-18030\"";

  _writeText(response, out,_wl_block59,_wl_block59Bytes);

  out.print(String.valueOf(sfont));

  _writeText(response, out,_wl_block60,_wl_block60Bytes);

            // Starts the server timer here. It is stopped in the footer, and the difference is
            // both printed into the page and recorded by AustinPerformance under this page id.
            AustinTimer _timer = new AustinTimer();
            // Parses the locale parameter by underscores. For example, "fr_CA" gives language fr,
            // country CA and an empty variant, and "de" gives language de only. Null, an empty
            // string or the text "null" leave the locale unchanged. StringTokenizer skips empty
            // tokens, so "_CA" gives language CA.
            String localeStr = request_fuzao.getParameter("locale");
            if (null != localeStr
                && !localeStr.equals("")
                && !localeStr.equals("null")) {
                String language = "";
                String country  = "";
                String variant  = "";
                StringTokenizer st = new StringTokenizer(localeStr, "_");
                if (st.hasMoreTokens()) {
                    language = st.nextToken();
                    if(st.hasMoreTokens()){
                        country = st.nextToken();
                        if(st.hasMoreTokens()){
                            variant = st.nextToken();
                        }
                    }
                }
                ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
            }


{
    // Logs the page visit only when the lowest bit of the log flag is set. For example, a flag of
    // 3 gives 3 & 1 = 1 and logs, while a flag of 2 gives 0 and does not.
    if (1 == (ctx.getSecurityContext().getLogFlag() & 1)) {
        int userID = ctx.getSecurityContext().getUserId();
        int companyId = (ctx.isAustin()) ? l_CompanyId : ctx.getSecurityContext().getCompanyId();

        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity( userID, companyId, subMenu, new Date()));
    }
}
ctx.getLocalContext().setPage(subMenu);

// Opens the header section of the performance log; it is closed just before the body section
// begins.
ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
// Rebuilds the display look from the display_look parameter before its stylesheet is printed
// below, so the new look applies to this page already.
if(null != request_fuzao.getParameter("display_look")){
    ctx.getGUIContext().buildLook(request_fuzao.getParameter("display_look"));
}

  _writeText(response, out,_wl_block61,_wl_block61Bytes);

     if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){

  _writeText(response, out,_wl_block62,_wl_block62Bytes);

     }

  _writeText(response, out,_wl_block63,_wl_block63Bytes);

  out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));

  _writeText(response, out,_wl_block64,_wl_block64Bytes);

  out.print(String.valueOf(Const.CHARSET_VALUE));

  _writeText(response, out,_wl_block65,_wl_block65Bytes);

  out.print(String.valueOf(UtilBean.getHeadFont()));

  _writeText(response, out,_wl_block66,_wl_block66Bytes);

  _writeText(response, out,_wl_block67,_wl_block67Bytes);

  _writeText(response, out,_wl_block68,_wl_block68Bytes);

out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

  _writeText(response, out,_wl_block69,_wl_block69Bytes);

out.print(String.valueOf(UtilBean.getAppFont(ctx)));

  _writeText(response, out,_wl_block70,_wl_block70Bytes);

// Session length from the max_inactive_interval setting, with 1800 as the default. It is treated
// as seconds, since it is multiplied by 1000 for the script's millisecond clock. The warning
// starts one sixth of the way before the end.
int cookieTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int warningTime = cookieTimeOut/6;

  _writeText(response, out,_wl_block71,_wl_block71Bytes);

// With the default 1800 the warning time is 300, so this prints (1800 - 300) * 1000 = 1500000
// milliseconds. All eight threshold and delay slots in the script get this same value.
out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block72,_wl_block72Bytes);

// The confirm message gets the warning time in whole minutes by integer division. For example, 300
// gives 5, while a warning time below 60 gives 0.
out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warningTime/60) + ""})));

  _writeText(response, out,_wl_block73,_wl_block73Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block74,_wl_block74Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block75,_wl_block75Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block76,_wl_block76Bytes);

out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warningTime/60) + ""})));

  _writeText(response, out,_wl_block77,_wl_block77Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block78,_wl_block78Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block79,_wl_block79Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block80,_wl_block80Bytes);

out.print(String.valueOf((cookieTimeOut - warningTime)*1000));

  _writeText(response, out,_wl_block81,_wl_block81Bytes);

out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));

  _writeText(response, out,_wl_block82,_wl_block82Bytes);

// Builds the breadcrumb by walking up the parent menus. Each step puts the parent's linked cell
// and a separator in front of the cells built so far, so the root ends up leftmost. For example,
// for page C under B under top menu A, the result is A, separator, B, separator, C. Only C is
// plain bold text.
StringBuffer pathBuff = new StringBuffer();
StringBuffer tmpBuff = new StringBuffer();
TopMenu2 aMenu = ctx.getMenu(subMenu);
String sMenu = null;
// The separator images at every level come from the color scheme of the page's own menu, not from
// each parent's scheme.
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(aMenu.getColorSchemeName());



pathBuff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
tmpBuff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
tmpBuff.append("<b><font color='#111111'>");
tmpBuff.append(aMenu.getMainPageName(ctx));
tmpBuff.append("</font></b></td>");
while (aMenu.getParentMenu() != null)

{
aMenu = aMenu.getParentMenu();
// A menu with no parent is shown by getName; every other level is shown by its main page name.
if (aMenu.getParentMenu() == null) {
  sMenu = aMenu.getName();
} else {
  sMenu = aMenu.getMainPageName(ctx);
}
StringBuffer tmpBuff2 = tmpBuff;
tmpBuff = new StringBuffer();
tmpBuff.append("<td valign='middle' nowrap style='font-size:7pt'>");
tmpBuff.append("<a target=rightframe href='");
tmpBuff.append(ctx.getPageURL(aMenu.getMainPageId()));
tmpBuff.append("'><b><font color='#111111'>");
tmpBuff.append(sMenu);
tmpBuff.append("</font></b></a>");
tmpBuff.append("</td>");
tmpBuff.append("<td valign='middle'>"+colorScheme.getSeparatorImgTag(ctx)+"</td>");
tmpBuff.append(tmpBuff2);
}
pathBuff.append(tmpBuff);
pathBuff.append("</tr></table>");

  _writeText(response, out,_wl_block83,_wl_block83Bytes);

 // Only pages that allow adding or bookmarking register a link. The link HTML is escaped for
 // JavaScript because it is printed inside a single-quoted script string.
 if( ctx.getPageAddFlag(subMenu) ||
   ctx.getPageBookmarkableFlag(subMenu)) {
    String bmlink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").toString();
    bmlink += "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";

  _writeText(response, out,_wl_block84,_wl_block84Bytes);

  out.print(String.valueOf(ctx.getPageId(subMenu)));

  _writeText(response, out,_wl_block85,_wl_block85Bytes);

  out.print(String.valueOf(subMenu));

  _writeText(response, out,_wl_block86,_wl_block86Bytes);

  out.print(String.valueOf(StringUtils.escapeForJS(bmlink)));

  _writeText(response, out,_wl_block87,_wl_block87Bytes);

}


  _writeText(response, out,_wl_block88,_wl_block88Bytes);

out.print(String.valueOf(pathBuff.toString()));

  _writeText(response, out,_wl_block89,_wl_block89Bytes);

    // Hidden inputs carrying the numeric page id and its string id are written into the page
    // content.
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
// Closes the header section of the performance log and opens the body section, which is closed
// after either branch below.
ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
// For a context made invalid by the privilege checks, prints a warning paragraph and the access
// message instead of the page body. It then sets the session-scoped context valid again so the
// flag does not carry over to the next page.
if (!ctx.isValid()) {
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));

    out.println(new StringBuffer().append(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());

    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
} else {

  _writeText(response, out,_wl_block90,_wl_block90Bytes);

  out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

  _writeText(response, out,_wl_block91,_wl_block91Bytes);

  out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

  _writeText(response, out,_wl_block92,_wl_block92Bytes);

  // Tells client scripts whether the user's locale is a bidi region, using the same test that
  // chose the RTL html attribute.
  out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));

  _writeText(response, out,_wl_block93,_wl_block93Bytes);

  // Client-side length checks are skipped only when the default locale is exactly ja_JP.
  out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true": "false"));

  _writeText(response, out,_wl_block94,_wl_block94Bytes);

  _writeText(response, out,_wl_block95,_wl_block95Bytes);


    ButtonList button_list = new ButtonList();

    BackLink button = new BackLink(request_fuzao);
    // The default result, "cannot find schedule in running list", remains when no running entry is
    // returned or the first entry's schedule id does not match.
    String result =  ctx.getMessage(ResourceList.SCHEDULER_INFO_CANNOT_FIND_SCHEDULE_IN_RUNNING_SCHEDULES_LIST).toString();

    // Parses the schedule_id parameter. The stop is attempted only when isScheduleIdValid accepts
    // the result; otherwise the "cannot find schedule" message is shown.
    int scheduleId = Checks.checkScheduleId(request_fuzao.getParameter("schedule_id"));

    if (Checks.isScheduleIdValid(scheduleId)) {
        try {
            // Only the first RunningInfo returned is used. It names the service by short name and
            // the index of the thread that is running the job.
            RunningInfo[] ris = JobStatus.getRunningBySchId(scheduleId);

            // no job with the given id running, do nothing
            if ((null == ris) || (ris.length == 0)) {
            } else {
                RunningInfo ri = ris[0];

                if (ri.getScheduleId() == scheduleId) {
                    String shortName = ri.getSvcShortName();

                    // stop the worker thread that runs this schedule on its service
                    int threadIndex = ri.getThreadIndex();

                    // Sends STOP_THREAD for that thread index to the named service. A true status
                    // shows the localized stop message; otherwise the status string returned by
                    // the service becomes the result text.
                    RemoteValue rv = RootAdmin.execCmdOnSvc(shortName, AdminCmdEnum.STOP_THREAD_ENUM, null, null, threadIndex);

                    if(rv.getStatus()){
                      result =  ctx.getMessage(ResourceList.SCHEDULER_INFO_STOP_SCHEDULE).toString();
                    }else{
                      result =  rv.getStringStatus();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            result =  ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_STOP_SCHEDULE).toString();
        }
    } else {
        result =  ctx.getMessage(ResourceList.SCHEDULER_INFO_CANNOT_FIND_SCHEDULE).toString();
    }

    // Shows the result text, then a back button built from the request, in the button list.
    out.println(UtilBean.showResult(ctx, result));

    button_list.addButton(ctx, button);

  _writeText(response, out,_wl_block96,_wl_block96Bytes);

  out.print(String.valueOf(button_list));

  _writeText(response, out,_wl_block97,_wl_block97Bytes);

  _writeText(response, out,_wl_block98,_wl_block98Bytes);

  _writeText(response, out,_wl_block99,_wl_block99Bytes);

  _writeText(response, out,_wl_block100,_wl_block100Bytes);

  _writeText(response, out,_wl_block101,_wl_block101Bytes);

}
ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());


  _writeText(response, out,_wl_block102,_wl_block102Bytes);

// Stopping the timer and updating statistics are wrapped so that a failure here only prints a
// stack trace, and the rest of the footer is still written.
try {
     _timer.stop();
    // Appends the server time to the client-side sPerformance string, so the footer script holds
    // both the client time and the server time.
    out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(_timer.getDiff()).append("]\";").toString());
    AustinPerformance.update(subMenu, _timer.getDiff());
} catch (Throwable e) {
    e.printStackTrace();
}

  _writeText(response, out,_wl_block103,_wl_block103Bytes);

  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

  _writeText(response, out,_wl_block104,_wl_block104Bytes);

  _writeText(response, out,_wl_block105,_wl_block105Bytes);

  _writeText(response, out,_wl_block106,_wl_block106Bytes);

  _writeText(response, out,_wl_block107,_wl_block107Bytes);

  _writeText(response, out,_wl_block108,_wl_block108Bytes);

  _writeText(response, out,_wl_block109,_wl_block109Bytes);

  _writeText(response, out,_wl_block110,_wl_block110Bytes);

  _writeText(response, out,_wl_block111,_wl_block111Bytes);

  _writeText(response, out,_wl_block112,_wl_block112Bytes);

  _writeText(response, out,_wl_block113,_wl_block113Bytes);

  _writeText(response, out,_wl_block114,_wl_block114Bytes);

  _writeText(response, out,_wl_block115,_wl_block115Bytes);

  _writeText(response, out,_wl_block116,_wl_block116Bytes);

  _writeText(response, out,_wl_block117,_wl_block117Bytes);


}
catch (Throwable e) {
    String errStr = "";
    String lang_ign=StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String errorURL = new StringBuffer().append("<script language=\"JavaScript\">\ntop.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(lang_ign).append("\"\n").toString() + "</script>\n";
    try {
        // Only throwables other than AustinException are written to the jsp.footer log.
        if (!(e instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        }
        // When the exception_visible setting is "true" and the user is an Austin user, the stack
        // trace is shown on the page instead of the redirect script.
        if ("true".equals(Configuration.getValue("exception_visible", ""))
            && ctx.isAustin()) {
            CharArrayWriter out1 = new CharArrayWriter(1000);
            PrintWriter err = new PrintWriter(out1);
            e.printStackTrace(err);
            errStr = out1.toString();
            errorURL = UtilBean.showError(ctx, errStr);
            err.close();
        }

    }
    catch (Throwable e2) {
    }
    finally {
        out.println(errorURL);
    }
}
finally{
   try
   {
       // Cleans up the page's database context, then opens a transaction for writing the
       // performance dump. The transaction is committed when all steps succeed and rolled back on
       // any error.
       ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

        ctx.getDBContext().useTransaction();
        // dump returns the profile id that the optional popup link points to through the
        // profile_id parameter.
        int profileId = ctx.getPerfLog().dump();
        try
        {
           // The profile link is shown only when the session holds PERF_POPUP. A failure building
           // it is logged and does not stop the commit.
           if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
                              l_doRealTimePerformance != 0)
           {
              String analysis_url = new StringBuffer().append(Tools.getURL(ctx,
                                    ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId).toString();
              String aLink = UtilBean.getSubmitButtonJS(ctx,
                             "<b><u> Page Profile </u></b>",
                             new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(analysis_url).append("'); return false;\"").toString()
                             ,false
                                                        ,null);
              out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(aLink).toString()));
           }
        }
        catch (Throwable e2)
        {
           Logger.getLogger("jsp.footer").error("Could not display popup", e2);
        }
        ctx.getDBContext().commit();
   }
   catch (Throwable e1)
   {
       // Catch whatever DB exceptions
       ctx.getDBContext().rollback();
       e1.printStackTrace();
       Logger.getLogger("jsp.footer").error("Performance: rollback", e1);
   }
   finally {
       // Release the DB connection
       ctx.getDBContext().cleanUp();
   }

    // Pairs with FuzaoThread.registerJSP at the start of the inner try. It is reached after the
    // cleanup whether or not the database steps failed.
    FuzaoThread.unregisterThread();
}





  // A forward requested through the GUI context replaces this page's output with the target page,
  // once all cleanup has run.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){

        StringBuffer urlParam = new StringBuffer("");
        HashMap hParams = ctx.getGUIContext().getJSPForwardParams();
        // Builds the query string from the forward parameters: "?" before the first pair and "&"
        // before the rest, with keys and values appended as they are. For example, {a=1, b=2}
        // gives "?a=1&b=2", but the order follows HashMap iteration and is not fixed.
        if(null != hParams && hParams.size()>0){
            int iCount = 0;

            Iterator it = hParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();
                String key = (String) pairs.getKey();
                String value = (String)pairs.getValue();
                if(iCount==0){
                    urlParam.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                }else{
                    urlParam.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                }
                iCount++;
            }
        }

        // Takes the UTF-8 bytes of the query and rebuilds them as ISO8859-1 characters, one
        // character per byte, so a two-byte character such as é becomes two characters in the URL.
        String jspForwardURL =  new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(urlParam.toString().getBytes("UTF-8"),"ISO8859-1")).toString();

        // Clears the stored URL so that later requests using the same session context do not
        // forward again. The output is then cleared, which works only while nothing has been
        // flushed.
        ctx.getGUIContext().setJSPForwardURL(null);
        out.clear();
        pageContext.forward(jspForwardURL);
        return;
  }




  _writeText(response, out,_wl_block118,_wl_block118Bytes);

  _writeText(response, out,_wl_block119,_wl_block119Bytes);

  _writeText(response, out,_wl_block120,_wl_block120Bytes);

    } catch (Throwable t) {
      // Pops any nested body writers until out is the base writer or null, so the page context's
      // exception handling writes to the page's own writer.
      if (!(out == __out || out == null)) {
        do {
          out = pageContext.popBody();
        } while (!(out == __out || out == null));
      }
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
