/*
 * Renders and saves the attribute-group inheritance rule of one relation container, inside a
 * shared page frame made of a login check, header, menus and footer. Each request runs through
 * _jspService. It takes or creates the session's AustinContext, sends users without a valid
 * security context to the login page, and checks page access. It then writes the head, the
 * session-timeout scripts and the breadcrumb, and shows either a no-privilege warning or the
 * inheritance form. On a posted doit=save the body stores the comma-joined group ids in a
 * transaction, then splits the spec's general attribute groups into an available list and a
 * selected list. A finally block closes the performance log in its own transaction, and any
 * forward requested through the GUI context runs last.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DelimitedStringTools;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IAttrGroup;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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
 * The fields hold only static configuration and encoded text blocks. Every per-request value is a
 * local of _jspService, and per-user state lives in the AustinContext stored in the HTTP session
 * under "ctx".
 */
public final class __relation_inh_rule extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Logger named after the page. The error and performance paths further down log through a
     * separate "jsp.footer" logger instead.
     */
    static Logger logger  = Logger.getLogger( "jsp." + "create_inheritance_rule" );
    /**
     * Page constant behind everything page-specific below: the "__view" access check, page flags,
     * menu and breadcrumb, title, activity-log entry, performance-log labels, look calls and the
     * table bean.
     */
    static int subMenu = ResourceList.PAGE_OBJ_LOC_INH_SETUP;

    static final String cvsHeader  = 
	"$Header: //depot/dev/prototypes/sample_client/main/src/java/com.ibm.ccd.content/jsp" +
	"/create_inheritance_rule.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Value of the form's hidden doit field. The save branch runs only when the request's doit
     * parameter equals it. Because per_form always carries this value, every submit of the form
     * saves, while a plain link to the page with no doit only displays.
     */
    static final String sDOIT_SAVE = "save";


  /**
   * Reports whether this page must be reloaded. It asks the servlet context, cast to a
   * StaleChecker, about the page and each of its five included fragments in that order. It returns
   * true at the first one reported stale and false only when all six pass.
   */
  public boolean _isStale() {
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.io.InputStream check_stream = null;
    long check_lastModified = 0l;

    if (checker.isResourceStale("/ccd_content/relation_inh_rule.jsp",1191433280000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/header.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }

    return false;
  }


  /**
   * Same six resource checks in the same order as _isStale, but the checker is passed in, so no
   * instance or servlet config is needed.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
    java.io.InputStream check_stream = null;
    long check_lastModified = 0l;

    if (checker.isResourceStale("/ccd_content/relation_inh_rule.jsp",1191433280000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/header.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }
    if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0","America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Starts true and is cleared by _getBytes if the ISO8859_1 encoding is unsupported. Once false,
   * _writeText always prints the String form and never touches the byte blocks, which would then
   * be null.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset every text block below is encoded in when the class loads. _writeText sends those
   * bytes unchanged only while the response charset is one that _hasEncodingChanged treats as
   * matching.
   */
  private static final String  _WL_ORIGINAL_ENCODING = "ISO8859_1";




  /**
   * Static page text is kept twice: as the String literal passed to _writeText and as this byte
   * copy, encoded once at class load so the usual path writes raw bytes without encoding per
   * request. Each block number matches one _writeText call in _jspService, and the two copies must
   * stay identical.
   */
  private static final byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software\n- {COPYRIGHT-END} -->\n");


  private static final byte[] _wl_block1Bytes = _getBytes("\n");


  private static final byte[] _wl_block2Bytes = _getBytes("\n");


  private static final byte[] _wl_block3Bytes = _getBytes("\n");


  private static final byte[] _wl_block4Bytes = _getBytes("\n");


  private static final byte[] _wl_block5Bytes = _getBytes("\n");


  private static final byte[] _wl_block6Bytes = _getBytes("\n");


  private static final byte[] _wl_block7Bytes = _getBytes("\n");


  private static final byte[] _wl_block8Bytes = _getBytes("\n");


  private static final byte[] _wl_block9Bytes = _getBytes("\n");


  private static final byte[] _wl_block10Bytes = _getBytes("\n");


  private static final byte[] _wl_block11Bytes = _getBytes("\n");


  private static final byte[] _wl_block12Bytes = _getBytes("\n");


  private static final byte[] _wl_block13Bytes = _getBytes("\n");


  private static final byte[] _wl_block14Bytes = _getBytes("\n");


  private static final byte[] _wl_block15Bytes = _getBytes("\n");


  private static final byte[] _wl_block16Bytes = _getBytes("\n");


  private static final byte[] _wl_block17Bytes = _getBytes("\n");


  private static final byte[] _wl_block18Bytes = _getBytes("\n");


  private static final byte[] _wl_block19Bytes = _getBytes("\n");


  private static final byte[] _wl_block20Bytes = _getBytes("\n");


  private static final byte[] _wl_block21Bytes = _getBytes("\n");


  private static final byte[] _wl_block22Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block23Bytes = _getBytes("\n");


  private static final byte[] _wl_block24Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block25Bytes = _getBytes("\n");


  private static final byte[] _wl_block26Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block27Bytes = _getBytes("\n\n\n");


  private static final byte[] _wl_block28Bytes = _getBytes("\n");


  private static final byte[] _wl_block29Bytes = _getBytes("\n");


  private static final byte[] _wl_block30Bytes = _getBytes("\n");


  private static final byte[] _wl_block31Bytes = _getBytes("\n");


  private static final byte[] _wl_block32Bytes = _getBytes("\n");


  private static final byte[] _wl_block33Bytes = _getBytes("\n");


  private static final byte[] _wl_block34Bytes = _getBytes("\n");


  private static final byte[] _wl_block35Bytes = _getBytes("\n");


  private static final byte[] _wl_block36Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block37Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block38Bytes = _getBytes("\n\n\n");


  /**
   * This block and block 41 open the html element. The dir="RTL" block between them is written
   * only when the context locale is a bidi region.
   */
  private static final byte[] _wl_block39Bytes = _getBytes("\n<html ");


  private static final byte[] _wl_block40Bytes = _getBytes(" dir=\"RTL\" ");


  private static final byte[] _wl_block41Bytes = _getBytes(">\n");


  private static final byte[] _wl_block42Bytes = _getBytes("\n");


  private static final byte[] _wl_block43Bytes = _getBytes("\n");


  private static final byte[] _wl_block44Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block45Bytes = _getBytes("\n");


  private static final byte[] _wl_block46Bytes = _getBytes("\n");


  private static final byte[] _wl_block47Bytes = _getBytes("<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software\n-->\n");


  private static final byte[] _wl_block48Bytes = _getBytes("\n");


  private static final byte[] _wl_block49Bytes = _getBytes("\n");


  private static final byte[] _wl_block50Bytes = _getBytes("\n");


  private static final byte[] _wl_block51Bytes = _getBytes("\n");


  private static final byte[] _wl_block52Bytes = _getBytes("\n");


  private static final byte[] _wl_block53Bytes = _getBytes("\n");


  private static final byte[] _wl_block54Bytes = _getBytes("\n");


  private static final byte[] _wl_block55Bytes = _getBytes("\n");


  private static final byte[] _wl_block56Bytes = _getBytes("\n");


  private static final byte[] _wl_block57Bytes = _getBytes("\n");


  private static final byte[] _wl_block58Bytes = _getBytes("\n");


  private static final byte[] _wl_block59Bytes = _getBytes("\n");


  private static final byte[] _wl_block60Bytes = _getBytes("\n");


  private static final byte[] _wl_block61Bytes = _getBytes("\n");


  /**
   * Pulls in the shared tools script before the option popup script defined in the next blocks.
   */
  private static final byte[] _wl_block62Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");


  private static final byte[] _wl_block63Bytes = _getBytes("\n");


  private static final byte[] _wl_block64Bytes = _getBytes("\n");


  /**
   * Start of the option-popup script. The styleAttr value is printed between this block and the
   * next, inside the td tag the popup builds, so an empty styleAttr leaves the cell with only its
   * inline style.
   */
  private static final byte[] _wl_block65Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");


  private static final byte[] _wl_block66Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");


  private static final byte[] _wl_block67Bytes = _getBytes("\n\n<html ");


  private static final byte[] _wl_block68Bytes = _getBytes(" dir=\"RTL\" ");


  /**
   * Head opening. The page title from Tools.displayTitle is printed between this block and the
   * next.
   */
  private static final byte[] _wl_block69Bytes = _getBytes(">\n<head>\n<title>");


  private static final byte[] _wl_block70Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");


  private static final byte[] _wl_block71Bytes = _getBytes("\">\n\n");


  private static final byte[] _wl_block72Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");


  private static final byte[] _wl_block73Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");


  private static final byte[] _wl_block74Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block75Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block76Bytes = _getBytes("\n\n");


  /**
   * The session-timeout script is split across blocks 77 to 87 so that the warning delay in
   * milliseconds and the localized confirm message can be printed between them.
   */
  private static final byte[] _wl_block77Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");


  private static final byte[] _wl_block78Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");


  private static final byte[] _wl_block79Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");


  private static final byte[] _wl_block80Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");


  private static final byte[] _wl_block81Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");


  private static final byte[] _wl_block82Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");


  private static final byte[] _wl_block83Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");


  private static final byte[] _wl_block84Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");


  private static final byte[] _wl_block85Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");


  private static final byte[] _wl_block86Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");


  private static final byte[] _wl_block87Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");


  /**
   * Ends the head and opens the body, whose onload calls doInitialStuff, a function not defined
   * anywhere in this page's own text.
   */
  private static final byte[] _wl_block88Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");


  private static final byte[] _wl_block89Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");


  private static final byte[] _wl_block90Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");


  /**
   * Bookmark script, written only for addable or bookmarkable pages. It walks
   * top.frames[0].frames[0].frames[0] and calls addLink only when every frame and
   * LastVisitedModule.instance exist, so pages opened outside that frame set skip it quietly.
   */
  private static final byte[] _wl_block91Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");


  private static final byte[] _wl_block92Bytes = _getBytes("', '");


  private static final byte[] _wl_block93Bytes = _getBytes("');\n           }\n        }\n    }\n");


  private static final byte[] _wl_block94Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");


  private static final byte[] _wl_block95Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");


  private static final byte[] _wl_block96Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");


  private static final byte[] _wl_block97Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");


  private static final byte[] _wl_block98Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");


  private static final byte[] _wl_block99Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");


  private static final byte[] _wl_block100Bytes = _getBytes(";\n\n</script>\n");


  /**
   * doSave joins every option of selectedGroups, highlighted or not, into attr_groups as a string
   * with a leading comma, for example ids 4 and 7 give ",4,7", and then submits per_form.
   */
  private static final byte[] _wl_block101Bytes = _getBytes("\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n    <script>\n\nfunction doSave()\n{\n    var save_form=document.per_form;\n    var selectedGroups = save_form.selectedGroups;\n\n    var groups=\"\";\n    for(i = 0; i < selectedGroups.length; i++)\n    {\n        groups= groups + \",\" + selectedGroups.options[i].value;\n    }\n    save_form.attr_groups.value=groups;\n    save_form.submit();\n}\n    </script>\n");


  private static final byte[] _wl_block102Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block103Bytes = _getBytes("\n");


  private static final byte[] _wl_block104Bytes = _getBytes("\n");


  private static final byte[] _wl_block105Bytes = _getBytes("\n");


  /**
   * Closes the body section. The footer script and bottom row follow in blocks 107 to 109.
   */
  private static final byte[] _wl_block106Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");


  private static final byte[] _wl_block107Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");


  private static final byte[] _wl_block108Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");


  private static final byte[] _wl_block109Bytes = _getBytes("\n\n</body>\n</html>\n");


  private static final byte[] _wl_block110Bytes = _getBytes("\n");


  private static final byte[] _wl_block111Bytes = _getBytes("\n");


  private static final byte[] _wl_block112Bytes = _getBytes("\n");


  private static final byte[] _wl_block113Bytes = _getBytes("\n");


  private static final byte[] _wl_block114Bytes = _getBytes("\n");


  private static final byte[] _wl_block115Bytes = _getBytes("\n");


  private static final byte[] _wl_block116Bytes = _getBytes("\n");


  private static final byte[] _wl_block117Bytes = _getBytes("\n");


  private static final byte[] _wl_block118Bytes = _getBytes("\n");


  private static final byte[] _wl_block119Bytes = _getBytes("\n");


  private static final byte[] _wl_block120Bytes = _getBytes("\n");


  private static final byte[] _wl_block121Bytes = _getBytes("\n\n");


  private static final byte[] _wl_block122Bytes = _getBytes("\n");


  private static final byte[] _wl_block123Bytes = _getBytes("\n");


  private static final byte[] _wl_block124Bytes = _getBytes("\n");


  private static final byte[] _wl_block125Bytes = _getBytes("\n");


  /**
   * Writes one static text block. While encoded bytes exist and the response charset still matches
   * their encoding, the bytes go straight to the writer cast as a ByteWriter. Otherwise the String
   * is printed so the writer encodes it in the response charset.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false, meaning the pre-encoded bytes can be reused, for the Latin-1 and ASCII names
   * listed. Any other value, including a null charset, counts as changed. For example "UTF-8"
   * returns true, and the text is then printed instead of written as bytes.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
      return false;
    } else if ("ISO8859_1".equals(encoding)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Encodes one block in _WL_ORIGINAL_ENCODING. On UnsupportedEncodingException it returns null
   * and clears _WL_ENCODED_BYTES_OK, so _writeText never reaches the byte path with a null block.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    } catch(java.io.UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

/**
 * Serves every request for this page. The inner try covers all page work, and its finally always
 * closes the performance log and DB context. The outermost catch passes any Throwable that escapes
 * to the page-exception handler after restoring the original writer.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
		ServletConfig config = getServletConfig();
		ServletContext application = config.getServletContext();
		Object page = this;
		__relation_inh_rule xxxJspService = this;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// No error page, a session is required, and output goes to an 8192-byte buffer with
		// auto-flush. Because the buffer is not yet committed, the login and forward paths can
		// clear the output and forward.
		PageContext pageContext = _jspxFactory.getPageContext(this, request,
				response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the final catch can pop any nested body writers back to this one before
		// reporting an error.
		JspWriter _originalOut = out;
		// getSession(true) creates a session when none exists, so the context lookup below always
		// has a session to read and lock.
		HttpSession session = request.getSession(true);

    try {

      _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software\n- {COPYRIGHT-END} -->\n", _wl_block0Bytes);

      _writeText(response, out, "\n", _wl_block1Bytes);

      _writeText(response, out, "\n", _wl_block2Bytes);

      _writeText(response, out, "\n", _wl_block3Bytes);

      _writeText(response, out, "\n", _wl_block4Bytes);

      _writeText(response, out, "\n", _wl_block5Bytes);

      _writeText(response, out, "\n", _wl_block6Bytes);

      _writeText(response, out, "\n", _wl_block7Bytes);

      _writeText(response, out, "\n", _wl_block8Bytes);

      _writeText(response, out, "\n", _wl_block9Bytes);

      _writeText(response, out, "\n", _wl_block10Bytes);

      _writeText(response, out, "\n", _wl_block11Bytes);

      _writeText(response, out, "\n", _wl_block12Bytes);

      _writeText(response, out, "\n", _wl_block13Bytes);

      _writeText(response, out, "\n", _wl_block14Bytes);

      _writeText(response, out, "\n", _wl_block15Bytes);

      _writeText(response, out, "\n", _wl_block16Bytes);

      _writeText(response, out, "\n", _wl_block17Bytes);

      _writeText(response, out, "\n", _wl_block18Bytes);

      _writeText(response, out, "\n", _wl_block19Bytes);

      _writeText(response, out, "\n", _wl_block20Bytes);

      _writeText(response, out, "\n", _wl_block21Bytes);

      _writeText(response, out, "\n\n", _wl_block22Bytes);

      _writeText(response, out, "\n", _wl_block23Bytes);

      _writeText(response, out, "\n\n", _wl_block24Bytes);

      _writeText(response, out, "\n", _wl_block25Bytes);

      _writeText(response, out, "\n\n", _wl_block26Bytes);

      _writeText(response, out, "\n\n\n", _wl_block27Bytes);

      // Declared before the login section so the header, body, error handler and footer all share
      // the one context taken from the session.
      AustinContext ctx = null;

      _writeText(response, out, "\n", _wl_block28Bytes);

      _writeText(response, out, "\n", _wl_block29Bytes);

      _writeText(response, out, "\n", _wl_block30Bytes);

      _writeText(response, out, "\n", _wl_block31Bytes);

      _writeText(response, out, "\n", _wl_block32Bytes);

      _writeText(response, out, "\n", _wl_block33Bytes);

      _writeText(response, out, "\n", _wl_block34Bytes);

      _writeText(response, out, "\n", _wl_block35Bytes);

      _writeText(response, out, "\n\n", _wl_block36Bytes);

      // Response headers are set while the output so far is still only buffered, so they can still
      // take effect.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, "\n\n", _wl_block37Bytes);

      _writeText(response, out, "\n\n\n", _wl_block38Bytes);

        // izsgaj vai ir atverta sesija, SESSION objekta medota ...
        ctx = (AustinContext)session.getAttribute( "ctx");

        // Double-checked lookup. The unlocked read serves the usual case. The second read under
        // the session lock stops two parallel first requests from each storing a different new
        // context.
        if (ctx == null) {
          synchronized (session) {
            ctx = (AustinContext)session.getAttribute( "ctx");

            if (ctx == null) {
              ctx = new AustinContext();
              session.setAttribute("ctx", ctx);
            }
          }
        }

      _writeText(response, out, "\n<html ", _wl_block39Bytes);
 // A right-to-left locale on the context adds dir="RTL" here. The same test is repeated for the
 // second html tag and for the isBidiUser script flag.
 if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
      _writeText(response, out, " dir=\"RTL\" ", _wl_block40Bytes);
 } 
      _writeText(response, out, ">\n", _wl_block41Bytes);

        // Every parameter below is read through this wrapped request rather than through the raw
        // request.
        HttpServletRequest sreq = new FuzaoRequest( request );

        // Always true in this page. In the final block it gates the profile popup together with
        // the PERF_POPUP session entry.
        boolean enablePerfProfile = true;

        // izsgaj, vai ir vismaz viens no sesijas izveides parametriem : trigo_login
    	String trigoLogin = StringUtils.checkString(sreq.getParameter( "trigo_login"), null );

        // Only a request that carries trigo_login re-initialises the context from its parameters.
        // Every other request relies on the security state already held in the session context.
        if (null != trigoLogin) {
            ctx.initializeContextFromRequest( sreq );
        }

    	if (!ctx.getSecurityContext().isValid())
    	{
            // ja nav izveidota vai nekorekta ļaujas, lietotājs tiek pieprasīts izveidot sesiju :
            // notiek pāradresācija uz ienākšanas lapu

            String nextURL = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) ? sreq.getRequestURI() + "?" + sreq.getQueryString() : null ;

            // The return URL, for example "/path/page.jsp?trigo_login=x&relCtgId=5", is kept only
            // for the secure-invoker page or a login request. Otherwise null is stored, which
            // replaces any earlier value.
            ctx.getGUIContext().setJSPForwardURL( nextURL );
            
      _writeText(response, out, "\n", _wl_block42Bytes);

            // Clearing the buffer drops the markup written so far before forwarding to the login
            // page. The return skips all page work, including the inner finally, because that try
            // has not been entered yet.
            out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

            return;
        }

        try
        {
            // Registers the thread under this page URL. The inner finally unregisters it, so the
            // two stay paired on every path that enters this try.
            FuzaoThread.registerJSP(ctx.getPageURL( subMenu ));

            // Reset before begin so this request's log holds only its own entries. The "Page::"
            // entry opened here is ended in the inner finally, just before the log is dumped.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL( subMenu ));

            // noaccess is true only when the user lacks the "<pageId>__view" action and the page
            // is not one of the exempt pages listed. austinonly is true when the page is flagged
            // for isAustin contexts and this context is not one.
            boolean noaccess =  subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                    subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
            	            !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
                    subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
        		    subMenu != ResourceList.PAGE_OBJ_RENDERER &&
        		    subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                    subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

            boolean austinonly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin() ;

            if (noaccess || austinonly)
            {
                // Pages whose id starts with "HELP_" stay valid even without access. Any other
                // page marks the context invalid, and the body then shows the no-privilege warning
                // instead of the form, while the header and menus are still written.
                if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    ctx.setValid(false);
                }
            }

            ctx.getGUIContext().setCurrentSubMenu( subMenu );

            // Read once here, before the body, and used below to choose the company recorded in
            // the activity log.
            int activeCompanyId = ctx.getCompanyId();           

      _writeText(response, out, "\n\n", _wl_block44Bytes);

      _writeText(response, out, "\n", _wl_block45Bytes);

      _writeText(response, out, "\n", _wl_block46Bytes);

      _writeText(response, out, "<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software\n-->\n", _wl_block47Bytes);

      _writeText(response, out, "\n", _wl_block48Bytes);

      _writeText(response, out, "\n", _wl_block49Bytes);

      _writeText(response, out, "\n", _wl_block50Bytes);

      _writeText(response, out, "\n", _wl_block51Bytes);

      _writeText(response, out, "\n", _wl_block52Bytes);

      _writeText(response, out, "\n", _wl_block53Bytes);

      _writeText(response, out, "\n", _wl_block54Bytes);

      _writeText(response, out, "\n", _wl_block55Bytes);

      _writeText(response, out, "\n", _wl_block56Bytes);

      _writeText(response, out, "\n", _wl_block57Bytes);

      _writeText(response, out, "\n", _wl_block58Bytes);

      _writeText(response, out, "\n", _wl_block59Bytes);

      _writeText(response, out, "\n", _wl_block60Bytes);

      _writeText(response, out, "\n", _wl_block61Bytes);

      _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block62Bytes);

      _writeText(response, out, "\n", _wl_block63Bytes);

      _writeText(response, out, "\n", _wl_block64Bytes);

    // Empty by default, so the popup cell gets no extra attribute. It carries a font-family style
    // only when the GB18030_enabled configuration value is exactly "on"; an absent value falls
    // back to "off".
    String styleAttr = "";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
        styleAttr = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

      _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block65Bytes);
      out.print( String.valueOf(styleAttr) );
      _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block66Bytes);

            // Started before locale handling and logging, so the server time printed in the footer
            // covers header, body and activity logging.
            AustinTimer timer = new AustinTimer();

            // locale parameter: language_country_variant
            String locale = sreq.getParameter( "locale" );

            // A "locale" parameter in language_country_variant form changes the context locale for
            // this and later requests, and an empty value or the text "null" leaves it unchanged.
            // For example "de_CH" gives language "de", country "CH" and variant "", and "en" gives
            // only a language. Tokens after the third are ignored.
            if (null != locale && !locale.equals("") && !locale.equals("null"))
            {
                String language = "";
                String country = "";
                String variant = "";

                StringTokenizer st = new StringTokenizer(locale, "_");
       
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

        	ctx.getLocaleContext().setLocale( new Locale( language, country, variant) );
            }

            // ieraksta izmaiņas datu bāzē
        
            if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
            {
                // Only the lowest bit of the log flag matters. A flag of 3 records the visit,
                // while a flag of 2 skips it.
                int user_id = ctx.getSecurityContext().getUserId();

                // Contexts for which isAustin is true log under the active company; all others log
                // under the user's own company from the security context.
                int userCompanyId = ( ctx.isAustin()?activeCompanyId:ctx.getSecurityContext().getCompanyId() );

                GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id, userCompanyId, subMenu, new Date()));
            }
        
            // The local context records the page so that later code working through the context
            // knows which page is active.
            ctx.getLocalContext().setPage( subMenu );
        	
            // Header section of the performance log. It is ended after the hidden page inputs,
            // just before the body section begins.
            ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL( subMenu ));

            // ja parametros nodoti grafiskās izveides parametri, tos pieliek klāt sesijai :

    	    if ( null != sreq.getParameter("display_look") )
    	    {
    	        // A display_look parameter rebuilds the look stored in the GUI context. That look
    	        // then supplies the stylesheet, the warning paragraph, the scroller and the bottom
    	        // row used further down.
    	        ctx.getGUIContext().buildLook( sreq.getParameter("display_look") );
    	    }

      _writeText(response, out, "\n\n<html ", _wl_block67Bytes);
 if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
      _writeText(response, out, " dir=\"RTL\" ", _wl_block68Bytes);
 } 
      _writeText(response, out, ">\n<head>\n<title>", _wl_block69Bytes);
      out.print( String.valueOf( Tools.displayTitle(ctx, subMenu) ) );
      _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block70Bytes);
      out.print( String.valueOf( Const.CHARSET_VALUE ) );
      _writeText(response, out, "\">\n\n", _wl_block71Bytes);
      out.print( String.valueOf( UtilBean.getHeadFont() ) );
      _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block72Bytes);
      _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block73Bytes);
      _writeText(response, out, "\n\n", _wl_block74Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ) );
      _writeText(response, out, "\n\n", _wl_block75Bytes);
      out.print( String.valueOf( UtilBean.getAppFont(ctx) ) );
      _writeText(response, out, "\n\n", _wl_block76Bytes);

    // Timeout in seconds, with 1800 as the fallback. The warning comes at five sixths of it: 1800
    // gives a lead time of 300, a script threshold of (1800-300)*1000 = 1500000 ms, and "5"
    // minutes in the message.
    int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
    int warning_lead_time = max_inactive_interval/6;

      _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block77Bytes);
      // The same millisecond value is printed in all eight places. The scripts compare it with the
      // time since the last post and, when it has not yet passed, reschedule themselves for the
      // remaining milliseconds.
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block78Bytes);
      // Integer division, so a lead time under 60 seconds shows "0" minutes in the confirm text.
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warning_lead_time/60 + "" }) ) );
      _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block79Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block80Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block81Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block82Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warning_lead_time/60 + "" }) ) );
      _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block83Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block84Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block85Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block86Bytes);
      out.print( String.valueOf((max_inactive_interval - warning_lead_time) * 1000) );
      _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block87Bytes);
      // The toolbar position value is placed between the coolbuttons and dockbar scripts, inside
      // the head.
      out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
      _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block88Bytes);

                // htmlSb receives the finished breadcrumb table, and tableSb collects the cells
                // built so far, growing from right to left.
                StringBuffer htmlSb = new StringBuffer();
                StringBuffer tableSb = new StringBuffer();

                // The page's menu supplies the breadcrumb, and its color scheme supplies the
                // separator image placed between cells.
                TopMenu2 thisMenu = ctx.getMenu( subMenu );       

                IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(thisMenu.getColorSchemeName());

                htmlSb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // The current page is the rightmost cell, in plain bold text with no link, and
                // takes the full remaining width.
                tableSb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                tableSb.append("<b><font color='#111111'>");
                tableSb.append(thisMenu.getMainPageName( ctx ));
                tableSb.append("</font></b></td>");

                // breadcrumb: each parent menu is prepended before the current path
                while (thisMenu.getParentMenu() != null)
                {
                    // Each step up prepends a linked cell and a separator in front of the cells
                    // built so far, so the root ends up leftmost. For page C under B under root A
                    // the result reads A, B, C. The root shows its menu name, and every other
                    // ancestor shows its main page name.
                    thisMenu = thisMenu.getParentMenu();

                    String name = (null == thisMenu.getParentMenu()) ?  thisMenu.getName() : thisMenu.getMainPageName( ctx);

                    // tempSB holds the cells built so far so they can be appended after the new
                    // ancestor cell and its separator.
                    StringBuffer tempSB = tableSb;

                    tableSb = new StringBuffer();

                    tableSb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    tableSb.append(ctx.getPageURL(thisMenu.getMainPageId()));
                    tableSb.append("'><b><font color='#111111'>");
                    tableSb.append(name);
                    tableSb.append("</font></b></a></td>");
                    tableSb.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
                    tableSb.append(tempSB);
                }

                htmlSb.append(tableSb);
                htmlSb.append("</tr></table>");

      _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block89Bytes);

    // Bookmark support runs only for pages flagged as addable or bookmarkable. The anchor built
    // here links back to this page in the right frame.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        String ahl = "<a class=popupMenu target=rightframe href=\"" +
                ctx.getPageURL(subMenu) +
                "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +           
                ctx.getPageTitle(subMenu) + "</td></a>";

      _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block90Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)) );
      _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block91Bytes);
      out.print( String.valueOf(subMenu) );
      _writeText(response, out, "', '", _wl_block92Bytes);
      // The anchor markup is escaped because it lands inside a single-quoted JavaScript string
      // argument to addLink.
      out.print( String.valueOf( StringUtils.escapeForJS(ahl) ) );
      _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block93Bytes);
    }
      _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block94Bytes);
      // The breadcrumb table is pushed into the parent document's path_of_active_page element when
      // that element exists.
      out.print( String.valueOf(htmlSb.toString()) );
      _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block95Bytes);

                    // Hidden inputs carrying the numeric page constant and its string id, printed
                    // before the body form.
                    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL( subMenu ));

                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL( subMenu ));

                // Set invalid by the access check above. Only the warning paragraph is shown, and
                // the flag is reset to true so a later page sharing this session context does not
                // inherit it.
                if (!ctx.isValid())
                {

                    out.println(ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out.println(ctx.getGUIContext().getLook().endParagraph());
        
                    ctx.setValid(true);
                } 
    	        else
                {
        
                // --------------------- page body --------------------------------------------

      _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block96Bytes);
      // Both localized messages are escaped for JavaScript because they are printed inside
      // double-quoted script strings.
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ) );
      _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block97Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ) );
      _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block98Bytes);
      out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false" ) );
      _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block99Bytes);
      // The client-side length check is skipped only when the default locale is exactly ja_JP.
      out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" ) );
      _writeText(response, out, ";\n\n</script>\n", _wl_block100Bytes);

      _writeText(response, out, "\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n    <script>\n\nfunction doSave()\n{\n    var save_form=document.per_form;\n    var selectedGroups = save_form.selectedGroups;\n\n    var groups=\"\";\n    for(i = 0; i < selectedGroups.length; i++)\n    {\n        groups= groups + \",\" + selectedGroups.options[i].value;\n    }\n    save_form.attr_groups.value=groups;\n    save_form.submit();\n}\n    </script>\n", _wl_block101Bytes);

    // ---------------------- page body begins --------------------------------------
    int relCtgId = Integer.parseInt(sreq.getParameter( "relCtgId" ));
    // relCtgId is required. A missing or non-numeric value makes parseInt throw, which lands in
    // the catch below and sends the error-page script instead of the form.
    RelationContainer relation = RelationContainer.getById( ctx, relCtgId );

    if (sDOIT_SAVE.equals(sreq.getParameter( "doit" )))
    {
        // The save gets its own transaction. The finally below commits or rolls back on every
        // outcome, and the inner finally later opens another transaction for the performance log.
        ctx.getDBContext().useTransaction();
        boolean success = false;
        try
        {
            // Replaces the rule's inheritance groups with the ids parsed from attr_groups split on
            // commas. Any exception leaves success false, so the change is rolled back and the
            // page is redrawn from the unchanged relation without showing the error.
            RelationContainer.setInheritanceAttrGroups(ctx, relation.getRuleId(),
                DelimitedStringTools.delimStringToIntArrayList(sreq.getParameter("attr_groups"),",").toArrayInt());
            success = true;
        }
        catch (Exception e)
        {
        } finally {
            if (success) {
                // The relation is reloaded before commit so the two lists built below show the
                // groups just saved, not the ones read at the top.
                relation = RelationContainer.getById( ctx, relCtgId );
                
                ctx.getDBContext().commit();
            } else {
                ctx.getDBContext().rollback(); 
            }
        }
    }

    // The back link is built from the request. Its fields are also written into the form, so the
    // return target survives the save post.
    BackLink backLink = new BackLink(sreq);

    ButtonList bList = new ButtonList();

    bList.addButton(ctx, backLink);

    String commitTT = ctx.getMessage( ResourceList.GENERAL_INFO_SAVE_CHANGES );
    // The commit button does not submit on its own. Its onClick runs doSave, which copies every
    // selectedGroups option into attr_groups first.
    bList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                               commitTT, "onClick='doSave(); return false'", true, null) );

    int specId = relation.getSpec().getId();
    // Only attribute groups of the GENERAL type on the relation's spec are offered as available
    // choices.
    int[] specGroupIds = new AttrGroupDataGatherer(ctx).getAttributeGroupIdsForSpec(specId, AttributeGroupTypeEnum.GENERAL_ENUM);
    int[] inhs = relation.getInhAttrGroupIds();
    Set specGroups = new AttrGroupDataGatherer(ctx).bulkGetByIds(specGroupIds);
    Set inheritances = new AttrGroupDataGatherer(ctx).bulkGetByIds(inhs);

    String[] g_names = new String[0];
    String[] g_ids = new String[0];

    String[] s_names = new String[0];
    String[] s_ids = new String[0];
    Set specIds = new HashSet();

    // The selected list is the set of groups the relation inherits now. Their ids are also stored
    // as strings in specIds so they can be left out of the available list. A null or empty set
    // leaves both arrays empty.
    if (null != inheritances && inheritances.size() > 0)
    {
        s_ids = new String[inheritances.size()];
        s_names = new String[inheritances.size()];
        int i = 0;
        for (Iterator iter = inheritances.iterator(); iter.hasNext();)
        {
            IAttrGroup one = (IAttrGroup)iter.next();
            specIds.add(one.getId() + "");

            s_ids[i] = one.getId() + "";
            s_names[i] = one.getName();
            i++;
        }
    }

    ArrayList g_namesL = new ArrayList();
    ArrayList g_idsL = new ArrayList();

    // Available groups are the spec's groups that are not already inherited. For example, spec
    // groups 1, 2 and 3 with 2 inherited give available 1 and 3 and selected 2. An inherited group
    // that is not on the spec still shows as selected.
    for (Iterator iter = specGroups.iterator(); iter.hasNext();)
    {
        AttrGroup one = (AttrGroup)iter.next();

        if (!specIds.contains(one.getId()+""))
        {
            g_namesL.add(one.getName());
            g_idsL.add(one.getId() + "");         
        }
    }

    // Both option arrays keep set iteration order, since the controls below are set to unsorted.
    g_names = (String[])g_namesL.toArray(new String[0]);
    g_ids = (String[])g_idsL.toArray(new String[0]);

    // One row of two cells, available on the left and selected on the right, filled through the
    // counter i.
    String[] matrix = new String[2];
    String availableT = ctx.getMessage(ResourceList.GENERAL_INFO_AVAILABLE_COLLECTIONS);
    String selectedT = ctx.getMessage(ResourceList.GENERAL_INFO_SELECTED_COLLECTIONS);

    int i = 0;

    // The control name "availableGroups" must match the names used by the moveSelection handlers
    // and buttons. Only "selectedGroups" is read back by doSave.
    SelectInputCtrl g_ctrl = new SelectInputCtrl( ctx, "availableGroups", g_names, g_ids);
    g_ctrl.setSorted( false );
    g_ctrl.setDisplayNoOptionsMessage(false);
    g_ctrl.setWidth("200");
	
    g_ctrl.setStyle(2);
    g_ctrl.setSize(5);
                
    // The handler registered under event code 1 moves the chosen options from the available list
    // into the selected list. s_ctrl gets the mirror handler below.
    JSEventHandler dbclick = new JSEventHandler( "moveSelection(document.per_form." + "availableGroups,document.per_form.selectedGroups);return false;");
    g_ctrl.addJSEventHandler( 1, dbclick);

    matrix[i++] = "<center><b>" + availableT + "</b></center>" + g_ctrl.toString();

    SelectInputCtrl s_ctrl = new SelectInputCtrl( ctx, "selectedGroups", s_names, s_ids);
        
    s_ctrl.setDisplayNoOptionsMessage(false);
    s_ctrl.setWidth("200");
    s_ctrl.setSorted( false );
    s_ctrl.setStyle(2);
    s_ctrl.setSize(5);
                
    dbclick = new JSEventHandler( "moveSelection(document.per_form." + "selectedGroups,document.per_form.availableGroups); return false;");
    s_ctrl.addJSEventHandler( 1, dbclick);

    matrix[i++] = "<center><b>" + selectedT + "</b></center>" + s_ctrl.toString();                   

    // Two-column table titled with the choose-collection message. Both rows are added before the
    // table is displayed inside the form.
    TableBean table = new TableBean(sreq, ctx, subMenu, ctx.getMessage( ResourceList.INHERITANCE_INFO_CHOOSE_ATTR_COLLECTION), 2, null, null, "");


    table.addRow( matrix );

    // A single alignment value of 2 for the one-cell button row.
    int[] align = new int[1];
    align[0] = 2;

      // to prepare a row for buttons AvailableGroups and Remove - javascript code for these buttons is the same in case of Selected and Available Groups
    String js1 =  "onclick='moveSelection(document.per_form." + "availableGroups, document.per_form.selectedGroups); return false'";
    String js2 =  "onclick='moveSelection(document.per_form." + "selectedGroups,document.per_form.availableGroups); return false'";
    // The Add and Remove buttons run the same moveSelection calls as the list handlers, then
    // return false so they do not submit the form.
    String buttonskeeper = "<center><table><tr><td>" + UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.PER_MAP_ADD), js1, true, null) + "</td><td>" +
        UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.PER_MAP_REMOVE), js2, true, null) + "</td></tr></table></center>";

    String[] plotniki = new String[1];
    plotniki[0] = buttonskeeper;
      
    table.addRow(plotniki, align);

    // No action attribute, so the form posts back to this page. doit triggers the save,
    // attr_groups is filled by doSave, and relCtgId reloads the same relation after posting.
    out.println( "<form method='post' name='per_form' onSubmit='return true'>" );
    out.println( "<input type='hidden' name='" + "doit" + "' value='"+ sDOIT_SAVE + "'>");
    out.println( "<input type='hidden' name='attr_groups'>"); 
    out.println( "<input type='hidden' name='relCtgId' value=" + relCtgId + ">");
    out.println( backLink.getIntoForm() );
    out.println( table.displayTable() );
                    
    out.println("</form>");

    // The scroller and button list are printed after the form closes. The commit button still
    // reaches it through document.per_form.
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bList ));
    out.println(bList.display());

    // --------------------- page body ends -----------------------------------------

      _writeText(response, out, "\n\n", _wl_block102Bytes);

      _writeText(response, out, "\n", _wl_block103Bytes);

      _writeText(response, out, "\n", _wl_block104Bytes);

      _writeText(response, out, "\n", _wl_block105Bytes);

      _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block106Bytes);

                }

                // Ends the body entry of the performance log on both the warning path and the form
                // path.
                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL( subMenu ));

      _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block107Bytes);

            try
            {
            // A failure while stopping the timer or recording its result is only printed, so the
            // footer script and bottom row are still written.
            timer.stop();

                // The server time is appended to sPerformance, which the footer script began with
                // the client-side load time.
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");

                AustinPerformance.update(subMenu, timer.getDiff());
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }

      _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block108Bytes);

    // Bottom row from the look, written after the performance script and before the closing body
    // tag.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    // lapa beidzas

      _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block109Bytes);

      _writeText(response, out, "\n", _wl_block110Bytes);

      _writeText(response, out, "\n", _wl_block111Bytes);

      _writeText(response, out, "\n", _wl_block112Bytes);

      _writeText(response, out, "\n", _wl_block113Bytes);

      _writeText(response, out, "\n", _wl_block114Bytes);

      _writeText(response, out, "\n", _wl_block115Bytes);

      _writeText(response, out, "\n", _wl_block116Bytes);

      _writeText(response, out, "\n", _wl_block117Bytes);

      _writeText(response, out, "\n", _wl_block118Bytes);

      _writeText(response, out, "\n", _wl_block119Bytes);

      _writeText(response, out, "\n", _wl_block120Bytes);

      _writeText(response, out, "\n\n", _wl_block121Bytes);

      _writeText(response, out, "\n", _wl_block122Bytes);
        }
        catch (Throwable e)
        {
            // Default error output: a script that sends the top window to the static error page,
            // with the user's locale setting as a parameter and "" when that setting is missing.
            String moduleUrl = "<script language=\"JavaScript\">\n" +
        			   "top.document.location.href = \"" + Tools.getURL( ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n"  +
        			   "</script>\n";

            try
            {
                // Only exceptions that are not AustinException are logged here. AustinException
                // instances go straight to the error output.
                if (!(e instanceof AustinException))
                {
                    Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                }

                String exception_visible = Configuration.getValue("exception_visible", "");
                // Only when the exception_visible configuration is exactly "true" and the context
                // isAustin is the stack trace shown in place of the redirect.
                if (exception_visible != null && "true".equals(exception_visible) && ctx.isAustin())
                {
                    CharArrayWriter sw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(sw);
    
                    e.printStackTrace(pw);          
                    moduleUrl = UtilBean.showError(ctx, sw.toString());
                    pw.close();
                }
            }
            catch (Throwable u)
            {
            }
            finally
            {                
                // Printed in finally, so either the redirect or the trace is written even if
                // logging or tracing itself fails.
                out.println(moduleUrl);                
            }
        }
        finally
        {
            // izpilda visus šajā DBKonteksta pieprasītos pieslēgšanās pārtraukšanas pieprasījumus
            try
            {
                // The first cleanUp finishes the DB work from the page before a fresh transaction
                // stores the performance log.
                ctx.getDBContext().cleanUp();

        	    ctx.getPerfLog().end("Page::" + ctx.getPageURL( subMenu ));

                ctx.getDBContext().useTransaction();
                // dump stores the request's performance log and returns the profile id used in the
                // popup link.
                int id = ctx.getPerfLog().dump();

        	    try
                {
                        // The profile link is shown only when the session holds a PERF_POPUP entry
                        // and enablePerfProfile is true. A failure here is logged and does not
                        // stop the commit.
                        if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && enablePerfProfile )
                        {
                            String script = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
            					 + "?profile_id=" + id;

                            String onclickJS =  "onClick=\"openTrigoPopupWin('" + script + "'); return false;\"";

                            String tip = "<b><u> Page Profile </u></b>";
                            tip = UtilBean.getSubmitButtonJS(ctx, tip, onclickJS,false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for " + id + " ready at " + tip));
                        }
                }
        	    catch (Throwable e)
        	    {
        		Logger.getLogger("jsp.footer").error("Could not display popup", e);
        	    }
    
                // Commits the dumped performance log. Any failure above rolls it back instead, and
                // cleanUp runs again on both paths.
                ctx.getDBContext().commit();
            }
            catch (Throwable e)
            {
                ctx.getDBContext().rollback();
        	    e.printStackTrace();

        	    Logger.getLogger("jsp.footer").error("Performance: rollback",e);
    	    }
            finally
            {
                ctx.getDBContext().cleanUp();
    	    }

            // Runs after DB cleanup on every path through the inner try, including errors, which
            // balances registerJSP.
            FuzaoThread.unregisterThread();
        }

        // A forward requested during the page's work through the GUI context is carried out only
        // after cleanup and unregistering have finished.
        if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
            StringBuffer forwardURL = new StringBuffer("");

            // ja specificēti parametri , tad tie par jāpieliek klāt jaunajai URL

            HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
            // Parameters are appended in map iteration order, the first with "?" and the rest with
            // "&". For example {a=1, b=2} gives "?a=1&b=2", and an empty or null map adds nothing.
            if ( null != forwardParams && forwardParams.size() > 0 ) {

                int counter = 0;

                Set set = forwardParams.entrySet();

                for (Iterator iter = set.iterator(); iter.hasNext();)
                {
                    Map.Entry entry = (Map.Entry)iter.next();
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();

                    if (counter == 0) {
                        forwardURL.append("?" + key + "=" + value +"");
                    } else {
                        forwardURL.append("&" + key + "=" + value +"");
                    }
                    counter++;
                }
            }

            // The query part is encoded as UTF-8 bytes and read back as ISO8859-1, one char per
            // byte, so a non-ASCII char becomes two or more chars. The stored base URL is
            // prepended unchanged.
            forwardURL = new StringBuffer(ctx.getGUIContext().getJSPForwardURL() + new String(forwardURL.toString().getBytes("UTF-8"),"ISO8859-1"));
            
            // Cleared so the next request through this context does not forward again.
            ctx.getGUIContext().setJSPForwardURL( null );

            // The buffered page output is dropped so only the forward target's output reaches the
            // client.
            out.clear(); pageContext.forward(forwardURL.toString());

            return;
        }

      _writeText(response, out, "\n", _wl_block123Bytes);

      _writeText(response, out, "\n", _wl_block124Bytes);

      _writeText(response, out, "\n", _wl_block125Bytes);

    } catch( Throwable t ) {
		// Pops any nested body writers until the original writer is current, then lets the page
		// context report the error.
		while( out != null && out != _originalOut )
			out = pageContext.popBody();
		((PageContextImpl)pageContext).handlePageException(t);
	}

}
}
