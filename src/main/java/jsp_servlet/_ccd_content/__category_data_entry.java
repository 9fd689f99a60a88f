/*
 * Serves the category data entry page. For each request it makes sure an application context
 * exists in the HTTP session and sends users without a valid login to the login page. It then
 * checks the page permission and writes the HTML head, a session-timeout script, a breadcrumb path
 * and the page scripts, and plugs in a stand-alone rendering widget that draws the category
 * screen. Fixed markup sits in paired static string and byte constants, which writeText emits as
 * bytes or as characters depending on the response encoding. A nested try brackets the render: an
 * error becomes either a redirect script or a stack trace, and its finally block closes the
 * performance log and commits or rolls back the database context. After rendering, a forward
 * requested through the GUI context can replace the whole output.
 */
package jsp_servlet._ccd_content;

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
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * The container calls _jspService once per request on a shared instance, so concurrent requests
 * must not depend on per-request instance state; every per-request value here is a local variable.
 */
public final class __category_data_entry extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Page id for this screen. It keys every lookup on the context: title, URL, permission action
   * id, menu, performance log labels, the activity log row and the rendering widget.
   */
  static int subMenu = ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY;
  Logger logger = Logger.getLogger("jsp.renderer");
  static int SEQ = 1000000;
  public __category_data_entry() {
  }
  /**
   * Reports whether the page source or any of its five included fragments has changed since the
   * recorded timestamps, so the container knows to reload the page class; the first stale resource
   * returns true at once.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker_;
    checker_ = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    if (checker_.isResourceStale("/ccd_content/category_data_entry.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Runs the same checks as _isStale but takes the checker as an argument, so staleness can be
   * tested without an instance. The resource list here must be kept identical to the one in
   * _isStale.
   */
  static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker_) {
    if (checker_.isResourceStale("/ccd_content/category_data_entry.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker_.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }


  /**
   * Becomes false when _getBytes cannot encode with the ISO8859_1 charset. Nothing sets it back to
   * true, so from then on writeText prints strings for every block.
   */
  private static boolean encodedBytesOk;
  private static final String originalEncoding;

  /**
   * Static initializers run in textual order, and the block constants below call _getBytes, which
   * reads originalEncoding. This block must stay above them, or the final field would still be
   * null when the bytes are computed.
   */
  static
  {
    encodedBytesOk = true;
    originalEncoding = "ISO8859_1";
  }

  /**
   * Emits one fixed block. The precomputed bytes go to the writer only when encoding succeeded and
   * the response charset is Latin-1 compatible; that path casts the writer to the container's byte
   * writer. In every other case the string is printed and the writer encodes it itself. For
   * example, with a UTF-8 response hasEncodingChanged returns true, so out.print(msg) is used.
   */
  private static void writeText(ServletResponse res, javax.servlet.jsp.JspWriter out, String msg, byte msgBytes[]) throws IOException
  {
    if(encodedBytesOk && !hasEncodingChanged(res))
    {
      ((weblogic.servlet.jsp.ByteWriter)out).write(msgBytes, msg);
      return;
    }
    else
    {
      out.print(msg);
      return;
    }
  }

  /**
   * Returns true unless the response charset is exactly ISO-8859-1, Cp1252, ISO8859_1 or ASCII.
   * The comparison is case-sensitive, so "iso-8859-1" also yields true. A null charset yields true
   * as well, which sends writeText to the print path.
   */
  private static boolean hasEncodingChanged(ServletResponse res)
  {
    String newEncoding = res.getCharacterEncoding();
    boolean flag = !"ISO-8859-1".equals(newEncoding) && !"Cp1252".equals(newEncoding) && !"ISO8859_1".equals(newEncoding) && !"ASCII".equals(newEncoding);
    if(flag && "ISO8859_1".equals(newEncoding))
    {
      flag = false;
    }
    return flag;
  }

  /**
   * Each blockN string holds a fixed stretch of page markup, and blockNBytes holds its ISO8859_1
   * bytes, computed once at class load. _jspService passes the same literal text together with the
   * matching bytes array. Editing markup therefore means changing both the constant and the
   * literal in _jspService, or the byte path and the print path would emit different text.
   */
  static private final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  static private final byte[] block0Bytes = _getBytes( block0 );

  static private final String block1 = "\n";
  static private final byte[] block1Bytes = _getBytes( block1 );

  static private final String block2 = "\n";
  static private final byte[] block2Bytes = _getBytes( block2 );

  static private final String block3 = "\n";
  static private final byte[] block3Bytes = _getBytes( block3 );

  static private final String block4 = "\n";
  static private final byte[] block4Bytes = _getBytes( block4 );

  static private final String block5 = "\n";
  static private final byte[] block5Bytes = _getBytes( block5 );

  static private final String block6 = "\n";
  static private final byte[] block6Bytes = _getBytes( block6 );

  static private final String block7 = "\n";
  static private final byte[] block7Bytes = _getBytes( block7 );

  static private final String block8 = "\n";
  static private final byte[] block8Bytes = _getBytes( block8 );

  static private final String block9 = "\n\n";
  static private final byte[] block9Bytes = _getBytes( block9 );

  static private final String block10 = "\n\n";
  static private final byte[] block10Bytes = _getBytes( block10 );

  static private final String block11 = "\n\n";
  static private final byte[] block11Bytes = _getBytes( block11 );

  static private final String block12 = "\n";
  static private final byte[] block12Bytes = _getBytes( block12 );

  static private final String block13 = "\n";
  static private final byte[] block13Bytes = _getBytes( block13 );

  static private final String block14 = "\n";
  static private final byte[] block14Bytes = _getBytes( block14 );

  static private final String block15 = "\n";
  static private final byte[] block15Bytes = _getBytes( block15 );

  static private final String block16 = "\n";
  static private final byte[] block16Bytes = _getBytes( block16 );

  static private final String block17 = "\n";
  static private final byte[] block17Bytes = _getBytes( block17 );

  static private final String block18 = "\n";
  static private final byte[] block18Bytes = _getBytes( block18 );

  static private final String block19 = "\n";
  static private final byte[] block19Bytes = _getBytes( block19 );

  static private final String block20 = "\n\n";
  static private final byte[] block20Bytes = _getBytes( block20 );

  static private final String block21 = "\n\n";
  static private final byte[] block21Bytes = _getBytes( block21 );

  static private final String block22 = "\n\n\n";
  static private final byte[] block22Bytes = _getBytes( block22 );

  static private final String block23 = "\n<html ";
  static private final byte[] block23Bytes = _getBytes( block23 );

  /**
   * Added to the opening html tag only when the context locale is in a bidi region, giving
   * right-to-left layout; block52 does the same for the second html tag in the header.
   */
  static private final String block24 = " dir=\"RTL\" ";
  static private final byte[] block24Bytes = _getBytes( block24 );

  static private final String block25 = ">\n";
  static private final byte[] block25Bytes = _getBytes( block25 );

  static private final String block26 = "\n";
  static private final byte[] block26Bytes = _getBytes( block26 );

  static private final String block27 = "\n";
  static private final byte[] block27Bytes = _getBytes( block27 );

  static private final String block28 = "\n\n";
  static private final byte[] block28Bytes = _getBytes( block28 );

  static private final String block29 = "\n";
  static private final byte[] block29Bytes = _getBytes( block29 );

  static private final String block30 = "\n";
  static private final byte[] block30Bytes = _getBytes( block30 );

  static private final String block31 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  static private final byte[] block31Bytes = _getBytes( block31 );

  static private final String block32 = "\n";
  static private final byte[] block32Bytes = _getBytes( block32 );

  static private final String block33 = "\n";
  static private final byte[] block33Bytes = _getBytes( block33 );

  static private final String block34 = "\n";
  static private final byte[] block34Bytes = _getBytes( block34 );

  static private final String block35 = "\n";
  static private final byte[] block35Bytes = _getBytes( block35 );

  static private final String block36 = "\n";
  static private final byte[] block36Bytes = _getBytes( block36 );

  static private final String block37 = "\n";
  static private final byte[] block37Bytes = _getBytes( block37 );

  static private final String block38 = "\n";
  static private final byte[] block38Bytes = _getBytes( block38 );

  static private final String block39 = "\n";
  static private final byte[] block39Bytes = _getBytes( block39 );

  static private final String block40 = "\n";
  static private final byte[] block40Bytes = _getBytes( block40 );

  static private final String block41 = "\n";
  static private final byte[] block41Bytes = _getBytes( block41 );

  static private final String block42 = "\n";
  static private final byte[] block42Bytes = _getBytes( block42 );

  static private final String block43 = "\n";
  static private final byte[] block43Bytes = _getBytes( block43 );

  static private final String block44 = "\n";
  static private final byte[] block44Bytes = _getBytes( block44 );

  static private final String block45 = "\n";
  static private final byte[] block45Bytes = _getBytes( block45 );

  static private final String block46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  static private final byte[] block46Bytes = _getBytes( block46 );

  static private final String block47 = "\n";
  static private final byte[] block47Bytes = _getBytes( block47 );

  static private final String block48 = "\n";
  static private final byte[] block48Bytes = _getBytes( block48 );

  /**
   * Opens the client script whose show function fills a popup with the selected option's text. The
   * fontstyle value is printed between this block and block50, so that popup cell can carry the
   * GB18030 font style when it is enabled.
   */
  static private final String block49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  static private final byte[] block49Bytes = _getBytes( block49 );

  static private final String block50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  static private final byte[] block50Bytes = _getBytes( block50 );

  static private final String block51 = "\n\n<html ";
  static private final byte[] block51Bytes = _getBytes( block51 );

  static private final String block52 = " dir=\"RTL\" ";
  static private final byte[] block52Bytes = _getBytes( block52 );

  static private final String block53 = ">\n<head>\n<title>";
  static private final byte[] block53Bytes = _getBytes( block53 );

  static private final String block54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  static private final byte[] block54Bytes = _getBytes( block54 );

  static private final String block55 = "\">\n\n";
  static private final byte[] block55Bytes = _getBytes( block55 );

  static private final String block56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  static private final byte[] block56Bytes = _getBytes( block56 );

  static private final String block57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  static private final byte[] block57Bytes = _getBytes( block57 );

  static private final String block58 = "\n\n";
  static private final byte[] block58Bytes = _getBytes( block58 );

  static private final String block59 = "\n\n";
  static private final byte[] block59Bytes = _getBytes( block59 );

  static private final String block60 = "\n\n";
  static private final byte[] block60Bytes = _getBytes( block60 );

  /**
   * Blocks 61 to 71 form the session keep-alive script. The millisecond threshold and the
   * localized warning text are printed between them, so each gap between two blocks matches one
   * out_.print call in _jspService.
   */
  static private final String block61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  static private final byte[] block61Bytes = _getBytes( block61 );

  static private final String block62 = ")\n        {\n            if (window.confirm(\"";
  static private final byte[] block62Bytes = _getBytes( block62 );

  static private final String block63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static private final byte[] block63Bytes = _getBytes( block63 );

  static private final String block64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static private final byte[] block64Bytes = _getBytes( block64 );

  static private final String block65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  static private final byte[] block65Bytes = _getBytes( block65 );

  static private final String block66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  static private final byte[] block66Bytes = _getBytes( block66 );

  static private final String block67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  static private final byte[] block67Bytes = _getBytes( block67 );

  static private final String block68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  static private final byte[] block68Bytes = _getBytes( block68 );

  static private final String block69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  static private final byte[] block69Bytes = _getBytes( block69 );

  static private final String block70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  static private final byte[] block70Bytes = _getBytes( block70 );

  static private final String block71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  static private final byte[] block71Bytes = _getBytes( block71 );

  static private final String block72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  static private final byte[] block72Bytes = _getBytes( block72 );

  static private final String block73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  static private final byte[] block73Bytes = _getBytes( block73 );

  static private final String block74 = "\n   page_bookmark_mylinks_submenu_id = '";
  static private final byte[] block74Bytes = _getBytes( block74 );

  static private final String block75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  static private final byte[] block75Bytes = _getBytes( block75 );

  static private final String block76 = "', '";
  static private final byte[] block76Bytes = _getBytes( block76 );

  static private final String block77 = "');\n           }\n        }\n    }\n";
  static private final byte[] block77Bytes = _getBytes( block77 );

  static private final String block78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  static private final byte[] block78Bytes = _getBytes( block78 );

  static private final String block79 = "\";\n    }\n}\n\n</script>\n\n";
  static private final byte[] block79Bytes = _getBytes( block79 );

  static private final String block80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  static private final byte[] block80Bytes = _getBytes( block80 );

  static private final String block81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  static private final byte[] block81Bytes = _getBytes( block81 );

  static private final String block82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  static private final byte[] block82Bytes = _getBytes( block82 );

  static private final String block83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  static private final byte[] block83Bytes = _getBytes( block83 );

  static private final String block84 = ";\n\n</script>\n";
  static private final byte[] block84Bytes = _getBytes( block84 );

  static private final String block85 = "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n\n\n\n\n\n\n<!--i18n_end                            -->\n\n\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/categorypicker_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n\n\n\n";
  static private final byte[] block85Bytes = _getBytes( block85 );

  static private final String block86 = "\n";
  static private final byte[] block86Bytes = _getBytes( block86 );

  static private final String block87 = "\n";
  static private final byte[] block87Bytes = _getBytes( block87 );

  static private final String block88 = "\n<script>\npage_bookmark_mylinks_groupid = ";
  static private final byte[] block88Bytes = _getBytes( block88 );

  static private final String block89 = ";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n";
  static private final byte[] block89Bytes = _getBytes( block89 );

  static private final String block90 = "\n";
  static private final byte[] block90Bytes = _getBytes( block90 );

  static private final String block91 = "\n";
  static private final byte[] block91Bytes = _getBytes( block91 );

  static private final String block92 = "\n";
  static private final byte[] block92Bytes = _getBytes( block92 );

  static private final String block93 = "\n\n\n<!-- start footer -->\n\n";
  static private final byte[] block93Bytes = _getBytes( block93 );

  static private final String block94 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  static private final byte[] block94Bytes = _getBytes( block94 );

  static private final String block95 = "\n// alert(sPerformance);\n</script>\n\n";
  static private final byte[] block95Bytes = _getBytes( block95 );

  static private final String block96 = "\n\n</body>\n</html>\n";
  static private final byte[] block96Bytes = _getBytes( block96 );

  static private final String block97 = "\n";
  static private final byte[] block97Bytes = _getBytes( block97 );

  static private final String block98 = "\n";
  static private final byte[] block98Bytes = _getBytes( block98 );

  static private final String block99 = "\n";
  static private final byte[] block99Bytes = _getBytes( block99 );

  static private final String block100 = "\n";
  static private final byte[] block100Bytes = _getBytes( block100 );

  static private final String block101 = "\n";
  static private final byte[] block101Bytes = _getBytes( block101 );

  static private final String block102 = "\n";
  static private final byte[] block102Bytes = _getBytes( block102 );

  static private final String block103 = "\n";
  static private final byte[] block103Bytes = _getBytes( block103 );

  static private final String block104 = "\n";
  static private final byte[] block104Bytes = _getBytes( block104 );

  static private final String block105 = "\n";
  static private final byte[] block105Bytes = _getBytes( block105 );

  static private final String block106 = "\n";
  static private final byte[] block106Bytes = _getBytes( block106 );

  static private final String block107 = "\n";
  static private final byte[] block107Bytes = _getBytes( block107 );

  static private final String block108 = "\n\n";
  static private final byte[] block108Bytes = _getBytes( block108 );

  static private final String block109 = "\n";
  static private final byte[] block109Bytes = _getBytes( block109 );

  static private final String block110 = "\n";
  static private final byte[] block110Bytes = _getBytes( block110 );

  static private final String block111 = "\n";
  static private final byte[] block111Bytes = _getBytes( block111 );

  static private final String block112 = "\n";
  static private final byte[] block112Bytes = _getBytes( block112 );

  /**
   * Encodes a block with originalEncoding. If the charset is unsupported it returns null and
   * clears encodedBytesOk. writeText checks that flag before touching the bytes, so a null array
   * is not written.
   */
  private static byte[] _getBytes(String input) {
    byte[] msgBytes = null;
    try {
      msgBytes = input.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException ex) {
      encodedBytesOk = false;
    }
    return msgBytes;
  }


  /**
   * Renders one request. The page context gets an 8192-character buffer with autoflush and a
   * session, and the session is created if it does not exist yet. The writer is kept in both out_
   * and _out, so the outer catch can unwind nested body writers back to the original before
   * handing the error to the page context.
   */
  public void _jspService(HttpServletRequest fuzaoRequest, HttpServletResponse fuzaoResponse ) throws IOException, ServletException {
    getServletConfig().getServletContext();

    javax.servlet.jsp.PageContext pageContext_;
    javax.servlet.jsp.JspWriter out_;
    javax.servlet.jsp.JspWriter _out;
    pageContext_ = JspFactory.getDefaultFactory().getPageContext(this, fuzaoRequest, fuzaoResponse, null, true, 8192, true);
    out_ = pageContext_.getOut();
    _out = out_;
    HttpSession session = fuzaoRequest.getSession(true);
    try {
      writeText(fuzaoResponse, out_, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      writeText(fuzaoResponse, out_, "\n", block1Bytes);
      writeText(fuzaoResponse, out_, "\n", block2Bytes);
      writeText(fuzaoResponse, out_, "\n", block3Bytes);
      writeText(fuzaoResponse, out_, "\n", block4Bytes);
      writeText(fuzaoResponse, out_, "\n", block5Bytes);
      writeText(fuzaoResponse, out_, "\n", block6Bytes);
      writeText(fuzaoResponse, out_, "\n", block7Bytes);
      writeText(fuzaoResponse, out_, "\n", block8Bytes);
      writeText(fuzaoResponse, out_, "\n\n", block9Bytes);
      // These headers stop browsers and proxies from caching the page. They take effect because
      // they are set before any flush: all text written so far is far smaller than the
      // 8192-character buffer.
      fuzaoResponse.setHeader("Pragma", "No-Cache");
      fuzaoResponse.setDateHeader("Expires", 0);
      fuzaoResponse.setHeader("Cache-Control", "no-Cache");
      writeText(fuzaoResponse, out_, "\n\n", block10Bytes);
      writeText(fuzaoResponse, out_, "\n\n", block11Bytes);
      writeText(fuzaoResponse, out_, "\n", block12Bytes);
      writeText(fuzaoResponse, out_, "\n", block13Bytes);
      writeText(fuzaoResponse, out_, "\n", block14Bytes);
      writeText(fuzaoResponse, out_, "\n", block15Bytes);
      writeText(fuzaoResponse, out_, "\n", block16Bytes);
      writeText(fuzaoResponse, out_, "\n", block17Bytes);
      writeText(fuzaoResponse, out_, "\n", block18Bytes);
      writeText(fuzaoResponse, out_, "\n", block19Bytes);
      writeText(fuzaoResponse, out_, "\n\n", block20Bytes);
      // Applies the shared HTML response headers. Like the cache headers, this call has to come
      // before anything is flushed.
      HTTPUtils.setHttpServletResponseHeadersForHTML(fuzaoResponse);
      writeText(fuzaoResponse, out_, "\n\n", block21Bytes);
      writeText(fuzaoResponse, out_, "\n\n\n", block22Bytes);

      // component contexts
      // austinContext
      AustinContext ctx = null;
      // One AustinContext per session carries security, locale, GUI, database and performance
      // state for every page. The unsynchronized read is the fast path. The second read inside the
      // lock on the session stops two concurrent first requests from each storing a new context
      // and one of them losing its state.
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

      writeText(fuzaoResponse, out_, "\n<html ", block23Bytes);
      // Uses the locale already held by the context. A locale parameter on this request is applied
      // only later, so this first html tag can differ in direction from the second one written in
      // the header.
      if ( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ))
      {
        writeText(fuzaoResponse, out_, " dir=\"RTL\" ", block24Bytes);
      }
      writeText(fuzaoResponse, out_, ">\n", block25Bytes);

      // The wrapped request is used for parameter reads, the login forward URL and the widget. The
      // raw request stays with the page context.
      HttpServletRequest request = new FuzaoRequest(fuzaoRequest);

      // show the profile popup when the page is closed, if requested in the session
      boolean popup_profile_info = true;

      // Make sure the session is valid
      String trigo_login = StringUtils.checkString(request.getParameter("trigo_login"), null);
      // A trigo_login parameter marks an automatic login. The context is filled from the request
      // before the validity check, so such a request can pass without first visiting the login
      // page.
      boolean automatical = (null != trigo_login);
      if (automatical)
      {
        ctx.initializeContextFromRequest(request);
      }

      // Path for users without a valid login. The return below lies outside the inner try, so the
      // rendering finally block (database cleanup, thread unregistration) does not run. Nothing
      // has been registered at this point.
      if (!ctx.getSecurityContext().isValid())
      {
        // The requested URL is kept for after login only for the secure-invoker page id or an
        // automatic-login request; otherwise null is stored, which clears any earlier target.
        // Example: this page called with trigo_login=x and query a=1&trigo_login=x stores the
        // request URI plus "?a=1&trigo_login=x".
        String forwardURL = (ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu || null != trigo_login ? request.getRequestURI() + "?" +request.getQueryString() : null);

        ctx.getGUIContext().setJSPForwardURL(forwardURL);

        writeText(fuzaoResponse, out_, "\n", block26Bytes);
        // Clearing the buffer discards the markup written so far, so the login page starts clean.
        // This works only while nothing has been flushed, which holds because the output so far
        // fits in the buffer.
        out_.clear();
        pageContext_.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
      }

      try
      {
        // start page render
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // The performance log is reset, then a page-level section is begun. Its matching end is in
        // the finally block, and the header and body sections are nested inside it.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
        // check page permission
        boolean hasPrivilegeFlag = (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                                   || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
                                   || (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) +"__view")))
                                   || (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                                   || (subMenu == ResourceList.PAGE_OBJ_RENDERER)
                                   // ok for workflow only page to be displayed
                                   || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                                   || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);
        // Access is granted by the page's view action id (the page id plus "__view") or by a fixed
        // set of page ids exempt from that check. A page with the austin-only flag is refused when
        // ctx.isAustin() is false. A refusal only marks the context invalid: the header still
        // renders, and the body shows a warning instead of the widget.
        boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
        if( (!hasPrivilegeFlag || austinOnly) )
        {
          // the help pages are not dependent on menus so dont fail them
          if ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
          {
            ctx.setValid(false);
          }
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        // Read once here; the activity log below uses it as the company when the user is an austin
        // user.
        int companyId = ctx.getCompanyId();

        writeText(fuzaoResponse, out_, "\n\n", block28Bytes);
        writeText(fuzaoResponse, out_, "\n", block29Bytes);
        writeText(fuzaoResponse, out_, "\n", block30Bytes);
        writeText(fuzaoResponse, out_, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block31Bytes);
        writeText(fuzaoResponse, out_, "\n", block32Bytes);
        writeText(fuzaoResponse, out_, "\n", block33Bytes);
        writeText(fuzaoResponse, out_, "\n", block34Bytes);
        writeText(fuzaoResponse, out_, "\n", block35Bytes);
        writeText(fuzaoResponse, out_, "\n", block36Bytes);
        writeText(fuzaoResponse, out_, "\n", block37Bytes);
        writeText(fuzaoResponse, out_, "\n", block38Bytes);
        writeText(fuzaoResponse, out_, "\n", block39Bytes);
        writeText(fuzaoResponse, out_, "\n", block40Bytes);
        writeText(fuzaoResponse, out_, "\n", block41Bytes);
        writeText(fuzaoResponse, out_, "\n", block42Bytes);
        writeText(fuzaoResponse, out_, "\n", block43Bytes);
        writeText(fuzaoResponse, out_, "\n", block44Bytes);
        writeText(fuzaoResponse, out_, "\n", block45Bytes);
        writeText(fuzaoResponse, out_, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block46Bytes);
        writeText(fuzaoResponse, out_, "\n", block47Bytes);
        writeText(fuzaoResponse, out_, "\n", block48Bytes);

        // For zh_CN region, change font to something that can display
        // all chars in the supergb 18030 set
        String fontstyle = "";
        // When the GB18030_enabled setting is "on", the popup cell in the show script gets an
        // inline font-family style. Otherwise an empty string is printed and the cell keeps its
        // default font.
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
        {
          fontstyle = "style=\"font-family:宋体-18030\"";
        }

        writeText(fuzaoResponse, out_, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block49Bytes);
        out_.print(String.valueOf(fontstyle));
        writeText(fuzaoResponse, out_, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block50Bytes);
        // Server-side timer for the page. It is stopped in the footer, and the elapsed
        // milliseconds go into the client sPerformance string and are recorded against this page
        // id.
        AustinTimer at1 = new AustinTimer();

        // Set the locale to the one from the URL (if exists)
        String locale_tmp = request.getParameter("locale");
        // A locale parameter that is missing, empty or the literal text "null" leaves the context
        // locale unchanged. Otherwise it is split on underscores into language, country and
        // variant, and missing parts stay empty. So "fr_CA" gives ("fr","CA",""), "de" gives
        // ("de","",""), and a fourth token is ignored. The tokenizer skips empty tokens, so "_US"
        // yields language "US".
        if (null != locale_tmp && !locale_tmp.equals("") && !locale_tmp.equals("null"))
        {
          String lang = "";
          String coun = "";
          String vari = "";

          StringTokenizer st = new StringTokenizer(locale_tmp, "_");
          if (st.hasMoreTokens())
          {
            lang = st.nextToken();
            if (st.hasMoreTokens())
            {
              coun = st.nextToken();
              if (st.hasMoreTokens())
              {
                vari = st.nextToken();
              }
            }
          }
          // The locale is set on the context held in the session. It therefore affects the title
          // and messages of this page and of later pages in the session.
          ctx.getLocaleContext().setLocale(new Locale(lang, coun, vari));
        }

        // Log user activity
        if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)  {
          // Only bit 0 of the log flag turns on activity logging. For an austin user the company
          // is the context's current company; otherwise it is the company from the user's security
          // context. One row with user, company, page id and the current time is inserted for each
          // page view.
          int loguser = ctx.getSecurityContext().getUserId();
          int logcompany = (ctx.isAustin()? companyId : ctx.getSecurityContext().getCompanyId());
          GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(loguser, logcompany, subMenu, new java.util.Date()));
        }
        ctx.getLocalContext().setPage(subMenu);
        // Header section of the performance log. It ends after the hidden page-id inputs are
        // written, and the body section follows.
        ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

        // Allow each page to override the display look...
        if (null != request.getParameter("display_look")) {
          // Lets a request rebuild the GUI look from the display_look value. The look then
          // supplies the stylesheet printed below, the warning paragraph and the bottom row.
          ctx.getGUIContext().buildLook(request.getParameter("display_look"));
        }

        writeText(fuzaoResponse, out_, "\n\n<html ", block51Bytes);
        if ( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() ))
        {
          writeText(fuzaoResponse, out_, " dir=\"RTL\" ", block52Bytes);
        }
        writeText(fuzaoResponse, out_, ">\n<head>\n<title>", block53Bytes);
        out_.print(String.valueOf( Tools.displayTitle(ctx, subMenu) ));
        writeText(fuzaoResponse, out_, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block54Bytes);
        // The meta charset comes from Const.CHARSET_VALUE and does not depend on the response
        // encoding that writeText checks.
        out_.print(String.valueOf( Const.CHARSET_VALUE ));
        writeText(fuzaoResponse, out_, "\">\n\n", block55Bytes);
        out_.print(String.valueOf( UtilBean.getHeadFont() ));
        writeText(fuzaoResponse, out_, "\n<script src=\"/js/tools.js\"></script>\n\n", block56Bytes);
        writeText(fuzaoResponse, out_, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block57Bytes);
        writeText(fuzaoResponse, out_, "\n\n", block58Bytes);
        out_.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));

        writeText(fuzaoResponse, out_, "\n\n", block59Bytes);
        out_.print(String.valueOf( UtilBean.getAppFont(ctx) ));
        writeText(fuzaoResponse, out_, "\n\n", block60Bytes);
        // Keep-alive timing. inactive is max_inactive_interval in seconds, with 30*60 = 1800 as
        // the fallback passed to checkInt; lead is one sixth of it. With 1800, lead is 300, so the
        // script acts after (1800-300)*1000 = 1500000 ms without a post, and the warning gets
        // 300/60 = 5 as its argument. Integer division truncates: 100 gives lead 16 and argument
        // 0.
        int inactive = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
        int lead = inactive/6;
        writeText(fuzaoResponse, out_, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block61Bytes);
        // The same threshold is printed into each timeout expression. Each branch reschedules
        // itself with the remaining time, the threshold minus the time since the last post, or
        // with the full threshold after the user confirms.
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ")\n        {\n            if (window.confirm(\"", block62Bytes);
        // The localized warning is built twice, once for the IE4 confirm and once for the confirm
        // written into the popup window.
        out_.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""+(lead/60)}) ));
        writeText(fuzaoResponse, out_, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block63Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block64Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block65Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block66Bytes);
        out_.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""+(lead/60)}) ));
        writeText(fuzaoResponse, out_, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block67Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block68Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block70Bytes);
        out_.print(String.valueOf( (inactive - lead) * 1000 ));
        writeText(fuzaoResponse, out_, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block71Bytes);
        // Toolbar position markup from UtilBean, written between the coolbuttons and dockbar
        // script includes.
        out_.print(String.valueOf( UtilBean.getToolbarPos(ctx) ));
        writeText(fuzaoResponse, out_, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block72Bytes);

        // breadcrumb path from the top menu down to the current page
        StringBuffer title=new StringBuffer();
        // Breadcrumb build. pathString starts as the current page's cell. Each loop step moves up
        // one parent and prepends a linked cell and a separator cell, with the old content held in
        // pathStringTmp. For page C under B under A: after B the row reads B, separator, C; after
        // A it reads A, separator, B, separator, C. The topmost menu shows getName(), the others
        // their main page name.
        StringBuffer pathString=new StringBuffer();
        StringBuffer pathStringTmp = new StringBuffer();
        TopMenu2 topMenu2 = ctx.getMenu(  subMenu  );
        // The color scheme of the starting menu supplies the separator image for every level,
        // including parents with their own scheme.
        IColorScheme toolbarCS = ctx.getGUIContext().getColorScheme(  topMenu2.getColorSchemeName()  );
        title.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        pathString.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        pathString.append("<b><font color='#111111'>");
        pathString.append(topMenu2.getMainPageName(ctx));
        pathString.append("</font></b></td>");
        while (topMenu2.getParentMenu() != null) {
          topMenu2 = topMenu2.getParentMenu();
          String name;
          if(topMenu2.getParentMenu() == null)
            name = topMenu2.getName();
          else
            name = topMenu2.getMainPageName(ctx);
          pathStringTmp=pathString;
          pathString=new StringBuffer();
          pathString.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
          pathString.append(ctx.getPageURL(topMenu2.getMainPageId()));
          pathString.append("'><b><font color='#111111'>");
          pathString.append(name);
          pathString.append("</font></b></a></td>");
          pathString.append("<td valign='middle'>");
          pathString.append(toolbarCS.getSeparatorImgTag(ctx));
          pathString.append("</td>");
          pathString.append(pathStringTmp);
        }
        title.append(pathString);
        title.append("</tr></table>");

        writeText(fuzaoResponse, out_, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block73Bytes);
        // Only pages flagged as addable or bookmarkable register a link. The script sets the
        // bookmark submenu id and, when the left frame's LastVisitedModule instance exists, calls
        // addLink with the numeric page id and an anchor built from the page URL and title,
        // escaped for a JS string literal.
        if( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) ) {
          String MenuBar="<a class=popupMenu target=rightframe href=\"";
          MenuBar += ctx.getPageURL(subMenu);
          MenuBar += "\">";
          MenuBar += "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\"";
          MenuBar += " onMouseOut=this.style.backgroundColor=\"\">";
          MenuBar += ctx.getPageTitle(subMenu);
          MenuBar += "</td></a>";
          writeText(fuzaoResponse, out_, "\n   page_bookmark_mylinks_submenu_id = '", block74Bytes);
          out_.print(String.valueOf( ctx.getPageId(subMenu) ));
          writeText(fuzaoResponse, out_, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block75Bytes);
          out_.print(String.valueOf( subMenu ));
          writeText(fuzaoResponse, out_, "', '", block76Bytes);
          out_.print(String.valueOf( StringUtils.escapeForJS(MenuBar) ));
          writeText(fuzaoResponse, out_, "');\n           }\n        }\n    }\n", block77Bytes);
        }
        // The breadcrumb table goes into the parent window's path_of_active_page element, if there
        // is one.
        writeText(fuzaoResponse, out_, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block78Bytes);
        out_.print(String.valueOf( title.toString() ));
        writeText(fuzaoResponse, out_, "\";\n    }\n}\n\n</script>\n\n", block79Bytes);

        // Hidden inputs carry both the numeric page id and its string id for scripts on the page.
        out_.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out_.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
        ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

        ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
        // Return the main body now
        // Check if page is valid, if not display warning
        if (!ctx.isValid())
        {
          // Invalid page: a warning paragraph from the current look replaces the widget. The flag
          // is then reset to true, so the next page in this session starts valid unless its own
          // check fails.
          out_.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out_.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out_.println(ctx.getGUIContext().getLook().endParagraph());
          ctx.setValid(true);
        }
        else //if valid
        {
          /* START smartui support */

          writeText(fuzaoResponse, out_, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block80Bytes);
          // Both SmartRenderer messages are escaped for a JS string, because they sit inside
          // double-quoted literals in the smartrenderer script.
          out_.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
          writeText(fuzaoResponse, out_, "\";\n  this.ITEM_MODIFIED_JS = \"", block81Bytes);
          out_.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
          writeText(fuzaoResponse, out_, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block82Bytes);
          out_.print(String.valueOf( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() )?"true":"false" ));
          writeText(fuzaoResponse, out_, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block83Bytes);
          // True only when the server default locale is ja_JP; the current user's locale plays no
          // part.
          out_.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" ));
          writeText(fuzaoResponse, out_, ";\n\n</script>\n", block84Bytes);

          writeText(fuzaoResponse, out_, "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n\n\n\n\n\n\n<!--i18n_end                            -->\n\n\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/categorypicker_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n\n\n\n", block85Bytes);
          writeText(fuzaoResponse, out_, "\n", block86Bytes);
          writeText(fuzaoResponse, out_, "\n", block87Bytes);
          // assign seq for this widget, alternating between 0 and 1
          String sessionSlot = "category_data_entry_top_widget_seq";
          // Alternates the default widget name per session between CATEGORY0 and CATEGORY1. With
          // nothing stored, id 0 is used and "1" is saved; the next render uses 1 and saves "0".
          // The counter advances even when a name parameter overrides the default.
          int topWidgetId = StringUtils.checkInt((String) ctx.getSessionContext().getFromSession(sessionSlot), 0);
          ctx.getSessionContext().saveIntoSession(sessionSlot, Integer.toString((topWidgetId + 1) % 2));
          String nameSuffix = "CATEGORY"+topWidgetId;
          String type_="content/CategoryDataEntryScreen";
          // The widget name is "/" joined with the name parameter, or with CATEGORY0 or CATEGORY1
          // when the parameter is missing.
          String name_ = StringUtils.concatPath("/", StringUtils.checkString(request.getParameter("name"), nameSuffix));
          // The widget is looked up by the fixed screen type, that name and this page id. plug
          // renders it straight into out_ using the wrapped request.
          IStandAloneWidget w_ = ctx.getRenderingMgr().getNewStandAloneWidget(type_, name_, subMenu);

          w_.getRenderer().setDebug(false);
          w_.plug(request, out_);

          writeText(fuzaoResponse, out_, "\n<script>\npage_bookmark_mylinks_groupid = ", block88Bytes);
          // only a numeric group id is written into the script
          String groupId = request.getParameter("group_id");
          // Only a value matching an optional minus sign followed by digits is printed. Anything
          // else, including a missing parameter, prints null, so the script assigns either an
          // integer or null.
          out_.print(String.valueOf( (null != groupId && groupId.matches("-?\\d+")) ? groupId : null ));
          writeText(fuzaoResponse, out_, ";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n", block89Bytes);
          writeText(fuzaoResponse, out_, "\n", block90Bytes);
          writeText(fuzaoResponse, out_, "\n", block91Bytes);
          writeText(fuzaoResponse, out_, "\n", block92Bytes);
          writeText(fuzaoResponse, out_, "\n\n\n<!-- start footer -->\n\n", block93Bytes);
        }
        // Ends the body section on both the warning path and the widget path.
        ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

        writeText(fuzaoResponse, out_, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block94Bytes);
        // Timing and performance recording have their own try, so a failure there only prints a
        // stack trace and the rest of the footer is still written.
        try {
          at1.stop();
          out_.println("sPerformance += \"[Server (ms): " + at1.getDiff() + "]\";");
          AustinPerformance.update(subMenu, at1.getDiff());
        }
        catch (Throwable ex1) {
          ex1.printStackTrace();
        }
        writeText(fuzaoResponse, out_, "\n// alert(sPerformance);\n</script>\n\n", block95Bytes);

        // Bottom row markup from the current look, written just before the closing body and html
        // tags.
        out_.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
        writeText(fuzaoResponse, out_, "\n\n</body>\n</html>\n", block96Bytes);
        writeText(fuzaoResponse, out_, "\n", block97Bytes);
        writeText(fuzaoResponse, out_, "\n", block98Bytes);
        writeText(fuzaoResponse, out_, "\n", block99Bytes);
        writeText(fuzaoResponse, out_, "\n", block100Bytes);
        writeText(fuzaoResponse, out_, "\n", block101Bytes);
        writeText(fuzaoResponse, out_, "\n", block102Bytes);
        writeText(fuzaoResponse, out_, "\n", block103Bytes);
        writeText(fuzaoResponse, out_, "\n", block104Bytes);
        writeText(fuzaoResponse, out_, "\n", block105Bytes);
        writeText(fuzaoResponse, out_, "\n", block106Bytes);
        writeText(fuzaoResponse, out_, "\n", block107Bytes);
        writeText(fuzaoResponse, out_, "\n\n", block108Bytes);
        writeText(fuzaoResponse, out_, "\n", block109Bytes);
      }
      catch (Throwable th)
      {
        // Render failure. The default output is a script that sends the top window to the static
        // error page, passing the user's locale setting, which is an empty string when unset.
        String outText = "";
        String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

        String errorText =
            "<script language=\"JavaScript\">\n" +
            "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?" + "locale=" + locale + "\"\n" +
            "</script>\n";

        try
        {
          // Only failures that are not AustinException are logged here.
          if (!(th instanceof AustinException))
            Logger.getLogger("jsp.footer").error("Not an AustinException", th);

          // The full stack trace is shown only when exception_visible is "true" and the user is an
          // austin user. The trace is captured in a character writer and passed to showError. Any
          // failure while building that view is swallowed, and the finally still prints errorText,
          // which stays the redirect script if showError was not reached.
          if (("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()))
          {
            CharArrayWriter cw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(cw);
            th.printStackTrace(pw);
            outText = cw.toString();
            errorText = UtilBean.showError(ctx, outText);
            pw.close();
          }
        }
        catch (Throwable loggingException)
        {
        }
        finally
        {
          out_.println(errorText);
        }
      }
      finally
      {
        try
        {
          // force clean up DBContext here
          ctx.getDBContext().cleanUp();
          // Runs after success or after the catch. The database context is cleaned up first, the
          // page section of the performance log is closed, and useTransaction is called before the
          // profile is dumped. The commit at the end of this try covers that work; any failure
          // rolls back instead, and cleanUp runs again either way.
          ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
          ctx.getDBContext().useTransaction();
          int profile_id = ctx.getPerfLog().dump();
          try
          {
            String profilePage = "<b><u> Page Profile </u></b>";
            // A profile link is shown when the session holds PERF_POPUP. popup_profile_info is
            // true on this page, so only the session key decides. A failure here is logged and
            // does not prevent the commit.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && popup_profile_info)
            {
              String url_ = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
              String additionalTags = "onClick=\"openTrigoPopupWin('" + url_ + "'); return false;\"";
              profilePage = UtilBean.getSubmitButtonJS(ctx, profilePage, additionalTags, false, null);
              out_.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + profilePage));
            }
          }
          catch (Throwable ex)
          {
            Logger.getLogger("jsp.footer").error("Could not display popup", ex);
          }

          ctx.getDBContext().commit();
        }
        catch (Throwable ex)
        {
          // Rollback, stack trace and log entry together, so a failed dump or commit leaves no
          // partial transaction before the final cleanUp.
          ctx.getDBContext().rollback();
          ex.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", ex);
        }
        finally
        {
          ctx.getDBContext().cleanUp();
        }


        // Pairs with registerJSP at the start of the inner try and runs on every path that reached
        // it.
        FuzaoThread.unregisterThread();
      }

      // A component can request a forward while rendering. In that case the rendered page is
      // discarded and the request is forwarded instead. The target is cleared before forwarding so
      // it does not carry over to the next page of the session.
      if ((null != ctx)
          && (null != ctx.getGUIContext())
          && (ctx.getGUIContext().isJSPForwardSet()))
      {
        StringBuffer queryString = new StringBuffer("");

        // has url parameters set for the forward
        HashMap map = ctx.getGUIContext().getJSPForwardParams();
        // Parameters are appended as ?k1=v1&k2=v2 in HashMap iteration order, not insertion order,
        // and keys and values are not URL-encoded.
        if (null != map && map.size() > 0)
        {
          Set keyset = map.entrySet();
          int counter = 0;
          java.util.Iterator it = keyset.iterator();
          while(it.hasNext())
          {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (counter == 0)
            {
              queryString.append("?" + key + "=" + value + "");
            }
            else
            {
              queryString.append("&" + key + "=" + value + "");
            }

            counter ++;
          }
        }

        // The query string's UTF-8 bytes are reread as ISO8859-1, one character per byte, so a
        // single non-ASCII character such as é becomes two characters in the forward URL.
        String forwardUrl = ctx.getGUIContext().getJSPForwardURL() + new String(queryString.toString().getBytes("UTF-8"), "ISO8859-1");
        ctx.getGUIContext().setJSPForwardURL(null);
        // clear() succeeds only if the buffer has not been flushed. If the page has already sent
        // more than the 8192-character buffer, it throws, and the outer catch handles the error
        // instead of the forward.
        out_.clear();
        pageContext_.forward(forwardUrl);
        return;
      }
      writeText(fuzaoResponse, out_, "\n", block110Bytes);
      writeText(fuzaoResponse, out_, "\n", block111Bytes);
      writeText(fuzaoResponse, out_, "\n", block112Bytes);
    } catch ( Throwable t ) {
      // Outer handler: pops nested body writers until the original writer is current again, then
      // passes the throwable to the page context's error handling. This also covers failures in
      // the login or post-render forward.
      while (out_ != _out && out_ != null)
        out_ = pageContext_.popBody();
      ((PageContextImpl)pageContext_).handlePageException(t);
    }
  }
}
