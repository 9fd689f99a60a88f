/*
 * Renders the staging area parent page as a servlet. It writes fixed HTML blocks interleaved with
 * values from the session's AustinContext, so the order of the _writeText and print calls in
 * _jspService is the page's markup order. _jspService gets or creates the context in the session
 * and forwards users without a valid security context to the login page. Otherwise it checks page
 * access, applies locale and look parameters, logs the visit, and writes the header, session
 * timeout script, breadcrumb path, a console section and a create section (each only with its view
 * right) and a footer. A finally block ends the performance log, commits or rolls back the
 * context's database work and unregisters the thread, and a forward URL set during the page then
 * replaces the output.
 */
package jsp_servlet._ccd_connectivity;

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
import com.ibm.ccd.common.selectBeans.BackLink;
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
import java.util.HashMap;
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
 * Staging area parent page: shows the links to the staging area console
 * and the staging area creation pages the user has access to.
 */
public final class __staging_area_parent extends JspBase implements StaleIndicator {


    /**
     * Page id used throughout _jspService for the access check, title, page URL, activity log
     * entry, menu lookup and performance records. It is static and not final, so a change to it
     * affects every request this class serves.
     */
    static int subMenu = ResourceList.PAGE_OBJ_STAGING_AREA_PARENT;


  /**
   * Starts true and is cleared only by _getBytes when ISO8859_1 is unsupported. It must be
   * declared above the block fields: static initializers run in text order, so a later declaration
   * would reset it to true after the blocks were encoded. When it is false, _writeText prints
   * every block as text.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;


  /**
   * Charset used to pre-encode every block; _hasEncodingChanged decides per request whether those
   * bytes still match the response charset.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";


  /**
   * Each _wl_blockN string is a fixed run of page markup, and its Bytes twin is the same text
   * pre-encoded by _getBytes during class initialization. This lets _writeText copy bytes instead
   * of re-encoding on each request. This first block is an HTML comment at the top of the page.
   */
  private static final String     _wl_block0          = "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Ltd. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n\n";
  private static final byte[]     _wl_block0Bytes     = _getBytes(_wl_block0);


    private static final String     _wl_block1          = "\n";
    private static final byte[]     _wl_block1Bytes     = _getBytes(_wl_block1);


    private static final String     _wl_block2          = "\n";
    private static final byte[]     _wl_block2Bytes     = _getBytes(_wl_block2);


    private static final String     _wl_block3          = "\n";
    private static final byte[]     _wl_block3Bytes     = _getBytes(_wl_block3);


    private static final String     _wl_block4          = "\n";
    private static final byte[]     _wl_block4Bytes     = _getBytes(_wl_block4);


    private static final String     _wl_block5          = "\n";
    private static final byte[]     _wl_block5Bytes     = _getBytes(_wl_block5);


    private static final String     _wl_block6          = "\n";
    private static final byte[]     _wl_block6Bytes     = _getBytes(_wl_block6);


    private static final String     _wl_block7          = "\n";
    private static final byte[]     _wl_block7Bytes     = _getBytes(_wl_block7);


    private static final String     _wl_block8          = "\n";
    private static final byte[]     _wl_block8Bytes     = _getBytes(_wl_block8);


    private static final String     _wl_block9          = "\n";
    private static final byte[]     _wl_block9Bytes     = _getBytes(_wl_block9);


    private static final String     _wl_block10         = "\n";
    private static final byte[]     _wl_block10Bytes    = _getBytes(_wl_block10);


    private static final String     _wl_block11         = "\n\n";
    private static final byte[]     _wl_block11Bytes    = _getBytes(_wl_block11);


    private static final String     _wl_block12         = "\n\n";
    private static final byte[]     _wl_block12Bytes    = _getBytes(_wl_block12);


    private static final String     _wl_block13         = "\n\n\n";
    private static final byte[]     _wl_block13Bytes    = _getBytes(_wl_block13);


    /**
     * Opens the first html tag. _wl_block15 adds dir=RTL only for bidi locales and _wl_block16
     * closes the tag, so the three are written as a group.
     */
    private static final String     _wl_block14         = "\n<html ";
    private static final byte[]     _wl_block14Bytes    = _getBytes(_wl_block14);


    private static final String     _wl_block15         = " dir=\"RTL\" ";
    private static final byte[]     _wl_block15Bytes    = _getBytes(_wl_block15);


    private static final String     _wl_block16         = ">\n";
    private static final byte[]     _wl_block16Bytes    = _getBytes(_wl_block16);


    private static final String     _wl_block17         = "\n";
    private static final byte[]     _wl_block17Bytes    = _getBytes(_wl_block17);


    private static final String     _wl_block18         = "\n";
    private static final byte[]     _wl_block18Bytes    = _getBytes(_wl_block18);


    private static final String     _wl_block19         = "\n\n";
    private static final byte[]     _wl_block19Bytes    = _getBytes(_wl_block19);


    private static final String     _wl_block20         = "\n";
    private static final byte[]     _wl_block20Bytes    = _getBytes(_wl_block20);


    private static final String     _wl_block21         = "\n";
    private static final byte[]     _wl_block21Bytes    = _getBytes(_wl_block21);


    /**
     * A second HTML comment, written at the start of the part of the page that runs after the
     * access check.
     */
    private static final String     _wl_block22         = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
    private static final byte[]     _wl_block22Bytes    = _getBytes(_wl_block22);


    private static final String     _wl_block23         = "\n";
    private static final byte[]     _wl_block23Bytes    = _getBytes(_wl_block23);


    private static final String     _wl_block24         = "\n";
    private static final byte[]     _wl_block24Bytes    = _getBytes(_wl_block24);


    private static final String     _wl_block25         = "\n";
    private static final byte[]     _wl_block25Bytes    = _getBytes(_wl_block25);


    private static final String     _wl_block26         = "\n";
    private static final byte[]     _wl_block26Bytes    = _getBytes(_wl_block26);


    private static final String     _wl_block27         = "\n";
    private static final byte[]     _wl_block27Bytes    = _getBytes(_wl_block27);


    private static final String     _wl_block28         = "\n";
    private static final byte[]     _wl_block28Bytes    = _getBytes(_wl_block28);


    private static final String     _wl_block29         = "\n";
    private static final byte[]     _wl_block29Bytes    = _getBytes(_wl_block29);


    private static final String     _wl_block30         = "\n";
    private static final byte[]     _wl_block30Bytes    = _getBytes(_wl_block30);


    private static final String     _wl_block31         = "\n";
    private static final byte[]     _wl_block31Bytes    = _getBytes(_wl_block31);


    private static final String     _wl_block32         = "\n";
    private static final byte[]     _wl_block32Bytes    = _getBytes(_wl_block32);


    private static final String     _wl_block33         = "\n";
    private static final byte[]     _wl_block33Bytes    = _getBytes(_wl_block33);


    private static final String     _wl_block34         = "\n";
    private static final byte[]     _wl_block34Bytes    = _getBytes(_wl_block34);


    private static final String     _wl_block35         = "\n";
    private static final byte[]     _wl_block35Bytes    = _getBytes(_wl_block35);


    private static final String     _wl_block36         = "\n";
    private static final byte[]     _wl_block36Bytes    = _getBytes(_wl_block36);


    /**
     * Loads the shared tools script include before the popup script that follows.
     */
    private static final String     _wl_block37         = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[]     _wl_block37Bytes    = _getBytes(_wl_block37);


    private static final String     _wl_block38         = "\n";
    private static final byte[]     _wl_block38Bytes    = _getBytes(_wl_block38);


    private static final String     _wl_block39         = "\n";
    private static final byte[]     _wl_block39Bytes    = _getBytes(_wl_block39);


    /**
     * Starts a script whose show(obj) function displays the selected option text of a select
     * element in a popup. The table cell is left open so _jspService can insert the optional font
     * style between this block and _wl_block41.
     */
    private static final String     _wl_block40         = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[]     _wl_block40Bytes    = _getBytes(_wl_block40);


    /**
     * Finishes show(obj). It first shows the popup at zero width to measure scrollWidth, hides it,
     * then shows it again at the measured width near the mouse event position; a selectedIndex of
     * -1 leaves the cell empty.
     */
    private static final String     _wl_block41         = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[]     _wl_block41Bytes    = _getBytes(_wl_block41);


    /**
     * Second html tag of the page, again followed by the optional RTL attribute, then the head and
     * the page title.
     */
    private static final String     _wl_block42         = "\n\n<html ";
    private static final byte[]     _wl_block42Bytes    = _getBytes(_wl_block42);


    private static final String     _wl_block43         = " dir=\"RTL\" ";
    private static final byte[]     _wl_block43Bytes    = _getBytes(_wl_block43);


    private static final String     _wl_block44         = ">\n<head>\n<title>";
    private static final byte[]     _wl_block44Bytes    = _getBytes(_wl_block44);


    /**
     * Ends the title and starts the Content-Type meta tag; the charset value is printed between
     * this block and _wl_block46.
     */
    private static final String     _wl_block45         = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[]     _wl_block45Bytes    = _getBytes(_wl_block45);


    private static final String     _wl_block46         = "\">\n\n";
    private static final byte[]     _wl_block46Bytes    = _getBytes(_wl_block46);


    private static final String     _wl_block47         = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[]     _wl_block47Bytes    = _getBytes(_wl_block47);


    /**
     * Loads the menu scripts and skins and sets the shared Menu show and close delays to 250
     * milliseconds.
     */
    private static final String     _wl_block48         = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[]     _wl_block48Bytes    = _getBytes(_wl_block48);


    private static final String     _wl_block49         = "\n\n";
    private static final byte[]     _wl_block49Bytes    = _getBytes(_wl_block49);


    private static final String     _wl_block50         = "\n\n";
    private static final byte[]     _wl_block50Bytes    = _getBytes(_wl_block50);


    private static final String     _wl_block51         = "\n\n";
    private static final byte[]     _wl_block51Bytes    = _getBytes(_wl_block51);


    /**
     * Start of the session timeout script. Each gap between _wl_block52 and _wl_block62 is filled
     * by _jspService with either the warning delay in milliseconds or the localized timeout
     * message, in the fixed order the script text expects.
     */
    private static final String     _wl_block52         = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]     _wl_block52Bytes    = _getBytes(_wl_block52);


    private static final String     _wl_block53         = ")\n        {\n            if (window.confirm(\"";
    private static final byte[]     _wl_block53Bytes    = _getBytes(_wl_block53);


    /**
     * In the IE4 branch, accepting the warning submits the hidden reset form and schedules the
     * next check after a further full delay.
     */
    private static final String     _wl_block54         = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]     _wl_block54Bytes    = _getBytes(_wl_block54);


    private static final String     _wl_block55         = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]     _wl_block55Bytes    = _getBytes(_wl_block55);


    private static final String     _wl_block56         = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]     _wl_block56Bytes    = _getBytes(_wl_block56);


    /**
     * In the popup branch, the check opens a small centred window that writes its own form and
     * confirm prompt. On confirmation that window submits the form and reschedules the check in
     * the opener.
     */
    private static final String     _wl_block57         = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]     _wl_block57Bytes    = _getBytes(_wl_block57);


    private static final String     _wl_block58         = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]     _wl_block58Bytes    = _getBytes(_wl_block58);


    private static final String     _wl_block59         = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]     _wl_block59Bytes    = _getBytes(_wl_block59);


    /**
     * The branch is chosen once. IE4 browsers get a hidden iframe and form to post to, others use
     * the popup window, and both start the first check after the full delay.
     */
    private static final String     _wl_block60         = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]     _wl_block60Bytes    = _getBytes(_wl_block60);


    private static final String     _wl_block61         = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]     _wl_block61Bytes    = _getBytes(_wl_block61);


    private static final String     _wl_block62         = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]     _wl_block62Bytes    = _getBytes(_wl_block62);


    /**
     * Ends the head and opens the body; the toolbar position value is printed just before this
     * block.
     */
    private static final String     _wl_block63         = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]     _wl_block63Bytes    = _getBytes(_wl_block63);


    /**
     * Opens the content div and declares the bookmark variables. They stay empty unless
     * _jspService fills in the submenu id for addable or bookmarkable pages.
     */
    private static final String     _wl_block64         = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]     _wl_block64Bytes    = _getBytes(_wl_block64);


    private static final String     _wl_block65         = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]     _wl_block65Bytes    = _getBytes(_wl_block65);


    /**
     * Registers this page with the left frame's LastVisitedModule only when each nested frame and
     * the module instance exist, so the script does nothing outside that frame layout.
     */
    private static final String     _wl_block66         = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]     _wl_block66Bytes    = _getBytes(_wl_block66);


    private static final String     _wl_block67         = "', '";
    private static final byte[]     _wl_block67Bytes    = _getBytes(_wl_block67);


    private static final String     _wl_block68         = "');\n           }\n        }\n    }\n";
    private static final byte[]     _wl_block68Bytes    = _getBytes(_wl_block68);


    /**
     * Writes the breadcrumb table into the parent document's path_of_active_page element when that
     * element exists.
     */
    private static final String     _wl_block69         = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]     _wl_block69Bytes    = _getBytes(_wl_block69);


    private static final String     _wl_block70         = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]     _wl_block70Bytes    = _getBytes(_wl_block70);


    /**
     * Defines a smartrenderer object holding two localized messages, followed by the isBidiUser
     * and ignoreLengthCheck flags; each value is printed between these blocks.
     */
    private static final String     _wl_block71         = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]     _wl_block71Bytes    = _getBytes(_wl_block71);


    private static final String     _wl_block72         = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]     _wl_block72Bytes    = _getBytes(_wl_block72);


    private static final String     _wl_block73         = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]     _wl_block73Bytes    = _getBytes(_wl_block73);


    private static final String     _wl_block74         = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]     _wl_block74Bytes    = _getBytes(_wl_block74);


    private static final String     _wl_block75         = ";\n\n</script>\n";
    private static final byte[]     _wl_block75Bytes    = _getBytes(_wl_block75);


    private static final String     _wl_block76         = "\n";
    private static final byte[]     _wl_block76Bytes    = _getBytes(_wl_block76);


    private static final String     _wl_block77         = "\n";
    private static final byte[]     _wl_block77Bytes    = _getBytes(_wl_block77);


    private static final String     _wl_block78         = "\n";
    private static final byte[]     _wl_block78Bytes    = _getBytes(_wl_block78);


    private static final String     _wl_block79         = "\n";
    private static final byte[]     _wl_block79Bytes    = _getBytes(_wl_block79);


    private static final String     _wl_block80         = "\n";
    private static final byte[]     _wl_block80Bytes    = _getBytes(_wl_block80);


    private static final String     _wl_block81         = "\n";
    private static final byte[]     _wl_block81Bytes    = _getBytes(_wl_block81);


    private static final String     _wl_block82         = "\n";
    private static final byte[]     _wl_block82Bytes    = _getBytes(_wl_block82);


    private static final String     _wl_block83         = "\n";
    private static final byte[]     _wl_block83Bytes    = _getBytes(_wl_block83);


    private static final String     _wl_block84         = "\n";
    private static final byte[]     _wl_block84Bytes    = _getBytes(_wl_block84);


    private static final String     _wl_block85         = "\n";
    private static final byte[]     _wl_block85Bytes    = _getBytes(_wl_block85);


    private static final String     _wl_block86         = "\n";
    private static final byte[]     _wl_block86Bytes    = _getBytes(_wl_block86);


    private static final String     _wl_block87         = "\n";
    private static final byte[]     _wl_block87Bytes    = _getBytes(_wl_block87);


    private static final String     _wl_block88         = "\n";
    private static final byte[]     _wl_block88Bytes    = _getBytes(_wl_block88);


    private static final String     _wl_block89         = "\n";
    private static final byte[]     _wl_block89Bytes    = _getBytes(_wl_block89);


    private static final String     _wl_block90         = "\n";
    private static final byte[]     _wl_block90Bytes    = _getBytes(_wl_block90);


    private static final String     _wl_block91         = "\n";
    private static final byte[]     _wl_block91Bytes    = _getBytes(_wl_block91);


    private static final String     _wl_block92         = "\n";
    private static final byte[]     _wl_block92Bytes    = _getBytes(_wl_block92);


    private static final String     _wl_block93         = "\n";
    private static final byte[]     _wl_block93Bytes    = _getBytes(_wl_block93);


    private static final String     _wl_block94         = "\n";
    private static final byte[]     _wl_block94Bytes    = _getBytes(_wl_block94);


    /**
     * Footer start marker, written at the end of the body only on the path where access was
     * allowed.
     */
    private static final String     _wl_block95         = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[]     _wl_block95Bytes    = _getBytes(_wl_block95);


    /**
     * Computes client render time from the initialTime set near the top of the page; _jspService
     * then appends the server time to the same sPerformance string.
     */
    private static final String     _wl_block96         = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]     _wl_block96Bytes    = _getBytes(_wl_block96);


    private static final String     _wl_block97         = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]     _wl_block97Bytes    = _getBytes(_wl_block97);


    /**
     * Closes the body and html tags; the blocks after this one are only newlines.
     */
    private static final String     _wl_block98         = "\n\n</body>\n</html>\n";
    private static final byte[]     _wl_block98Bytes    = _getBytes(_wl_block98);


    private static final String     _wl_block99         = "\n";
    private static final byte[]     _wl_block99Bytes    = _getBytes(_wl_block99);


    private static final String     _wl_block100        = "\n";
    private static final byte[]     _wl_block100Bytes   = _getBytes(_wl_block100);


    private static final String     _wl_block101        = "\n";
    private static final byte[]     _wl_block101Bytes   = _getBytes(_wl_block101);


    private static final String     _wl_block102        = "\n";
    private static final byte[]     _wl_block102Bytes   = _getBytes(_wl_block102);


    private static final String     _wl_block103        = "\n";
    private static final byte[]     _wl_block103Bytes   = _getBytes(_wl_block103);


    private static final String     _wl_block104        = "\n";
    private static final byte[]     _wl_block104Bytes   = _getBytes(_wl_block104);


    private static final String     _wl_block105        = "\n";
    private static final byte[]     _wl_block105Bytes   = _getBytes(_wl_block105);


    private static final String     _wl_block106        = "\n";
    private static final byte[]     _wl_block106Bytes   = _getBytes(_wl_block106);


    private static final String     _wl_block107        = "\n";
    private static final byte[]     _wl_block107Bytes   = _getBytes(_wl_block107);


    private static final String     _wl_block108        = "\n";
    private static final byte[]     _wl_block108Bytes   = _getBytes(_wl_block108);


    private static final String     _wl_block109        = "\n";
    private static final byte[]     _wl_block109Bytes   = _getBytes(_wl_block109);


    private static final String     _wl_block110        = "\n\n";
    private static final byte[]     _wl_block110Bytes   = _getBytes(_wl_block110);


    private static final String     _wl_block111        = "\n";
    private static final byte[]     _wl_block111Bytes   = _getBytes(_wl_block111);


    private static final String     _wl_block112        = "\n";
    private static final byte[]     _wl_block112Bytes   = _getBytes(_wl_block112);


    private static final String     _wl_block113        = "\n";
    private static final byte[]     _wl_block113Bytes   = _getBytes(_wl_block113);


    private static final String     _wl_block114        = "\n";
    private static final byte[]     _wl_block114Bytes   = _getBytes(_wl_block114);

    /**
     * Asks the servlet context, which must implement StaleChecker, whether the page or any of its
     * five include files changed. The checks stop at the first stale resource, and the list must
     * stay identical to the one in _staticIsStale.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object clazz = null;
        boolean stale;
        long lastModified = 0;
        stale = sc.isResourceStale("/ccd_connectivity/staging_area_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        return false;
    }
    /**
     * Static form of _isStale that takes the checker as an argument, so staleness can be tested
     * without an instance. It checks the same six resources with the same fixed values.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        boolean stale;
        Object clazz = null;
        long lastModified = 0;
        stale = sc.isResourceStale("/ccd_connectivity/staging_area_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        stale = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) return true;
        return false;
    }

  /**
   * Writes one static block. The pre-encoded bytes are used only when encoding succeeded at class
   * load and the response charset is still one of the single-byte names accepted by
   * _hasEncodingChanged, because only then do the bytes match what the writer would produce; that
   * path also requires the writer to be a ByteWriter. Otherwise the text is printed and the writer
   * encodes it in the response charset.
   */
  private static void _writeText(ServletResponse response, JspWriter writer, String text, byte[] textBytes)
    throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((ByteWriter)writer).write(textBytes, text);
    } else {
      writer.print(text);
    }
  }




  /**
   * Returns true when the response charset is none of the ISO-8859-1, Cp1252 or ASCII spellings
   * listed. For example, a UTF-8 response returns true, which makes _writeText print text instead
   * of copying the ISO8859_1 bytes.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {


    String encoding = response.getCharacterEncoding();
    return ((!"ISO-8859-1".equals(encoding)) && (!"Cp1252".equals(encoding)) && (!"ISO8859_1".equals(encoding)) && (!"ASCII".equals(encoding)) && (!"ISO8859_1".equals(encoding)));
  }




  /**
   * Encodes a block in ISO8859_1 during static initialization. On UnsupportedEncodingException it
   * clears _WL_ENCODED_BYTES_OK and returns null; the cleared flag keeps _writeText from ever
   * passing those null arrays to the ByteWriter.
   */
  private static byte[] _getBytes(String s) {


      try {
          return s.getBytes(_WL_ORIGINAL_ENCODING);
      } catch (UnsupportedEncodingException e) {
          _WL_ENCODED_BYTES_OK = false;
          return null;
      }
  }

  /**
   * Handles every request. The whole body runs inside a try whose final catch hands any Throwable
   * to the page context's exception handling.
   */
  public void _jspService(
    HttpServletRequest request,
    HttpServletResponse response
  )
    throws IOException, ServletException {
    javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
    // The page context is created with session support, an 8192-character buffer and autoflush.
    // The forwards below call out.clear(), which only works while that buffer has not yet been
    // flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so the outer catch can pop nested body writers back to it.
    JspWriter _jspx_out = out;
    // getSession(true) creates a session when none exists, so the context lookup below always has
    // one to use.
    HttpSession session = request.getSession(true);

    try {

    _writeText(response, out, _wl_block0, _wl_block0Bytes);

    _writeText(response, out, _wl_block1, _wl_block1Bytes);

    _writeText(response, out, _wl_block2, _wl_block2Bytes);

    _writeText(response, out, _wl_block3, _wl_block3Bytes);

    _writeText(response, out, _wl_block4, _wl_block4Bytes);

    _writeText(response, out, _wl_block5, _wl_block5Bytes);

    _writeText(response, out, _wl_block6, _wl_block6Bytes);

    _writeText(response, out, _wl_block7, _wl_block7Bytes);

    _writeText(response, out, _wl_block8, _wl_block8Bytes);

    _writeText(response, out, _wl_block9, _wl_block9Bytes);

    _writeText(response, out, _wl_block10, _wl_block10Bytes);


    _writeText(response, out, _wl_block11, _wl_block11Bytes);

    // Headers are set here while the output is still buffered and the response not yet committed;
    // once the buffer flushes, header changes no longer reach the client.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, _wl_block12, _wl_block12Bytes);

    _writeText(response, out, _wl_block13, _wl_block13Bytes);

    /* Retrieve the context instance for the request session. */
    AustinContext ctx = null;
    // One AustinContext is kept per session under the ctx attribute. It carries the user's
    // security, locale, GUI, database and performance state for the whole request.
    ctx = (AustinContext)
        session.getAttribute("ctx");

    if (ctx == null)
    {

      // Re-reads the attribute while holding the session lock, so two first requests that both saw
      // null, and that lock the same session object, store only one new context.
      synchronized(session)
      {
        ctx = (AustinContext)
            session.getAttribute("ctx");
        if (ctx == null)
        {
          ctx = new AustinContext();
          session.setAttribute(
              "ctx",
              ctx
              );
        }
      }

    }


    _writeText(response, out, _wl_block14, _wl_block14Bytes);

    // Uses the locale already in the context. A locale parameter is applied only later, so this
    // first tag can differ in direction from the second html tag written after the parameter is
    // read.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {

      _writeText(response, out, _wl_block15, _wl_block15Bytes);

    }

    _writeText(response, out, _wl_block16, _wl_block16Bytes);


    HttpServletRequest req = null;
    // All request parameter reads below go through this wrapper rather than the raw request.
    req = new FuzaoRequest(request);


    /* A login request always carries trigo_login. */
    boolean bPerfPopup = true;
    String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
    if (null != trigoLogin)
    {      // It's a request to login...
      // Reinitialization happens before the validity check, so a login request is judged by the
      // context it has just set up.
      ctx.initializeContextFromRequest(req);
    }



    // Without a valid security context the page body is not rendered; the login page is forwarded
    // to instead.
    if (!ctx.getSecurityContext().isValid())
    {

      String sURL2Call = null;

      /*
       * Remember the requested URL for a secure invoker page or a login
       * request, so that it can be called again after the login.
       */
      if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
              null != trigoLogin))
      {
        // For a request with path P and query a=1, the stored URL is P?a=1.
        sURL2Call = req.getRequestURI() + "?" + req.getQueryString();
      }


      // Stored even when null, so a URL left from an earlier request is cleared unless this one
      // qualifies.
      ctx.getGUIContext().setJSPForwardURL(sURL2Call);



      _writeText(response, out, _wl_block17, _wl_block17Bytes);

      // Discards the blocks already buffered so the forward target's output starts clean. Only
      // short blocks precede this point, well under the 8192-character buffer, so clear() finds
      // nothing flushed.
      out.clear();

      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // This return comes before the inner try, so the finally block that commits the database
      // work and unregisters the thread does not run on the login path.
      return;
    }



    try
    {
      // Registration here pairs with FuzaoThread.unregisterThread in the finally block below,
      // which runs whether the page completes or throws.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // The performance log is reset for each page, so the dump in the finally block covers only
      // this request. Each begin below is matched by an end with the same label.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));


      /*
       * The no-privilege, sign-out, effective company, renderer and item
       * workflow step pages are always accessible.
       */
      boolean bNoAccess = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
              (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
              (!ctx.getSecurityContext().hasAccess(
                      ObjectActionInfo.getObjectActionId(
                              ctx.getPageId(subMenu) + "__view")) &&
                      subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                      subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                      subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
              ));
      // True when the page is flagged for isAustin users and the current user is not one.
      boolean bAustinOnly = ((ctx.getPageAustinOnlyFlag(subMenu)) &&
              ((!ctx.isAustin())));

      // Pages whose id starts with HELP_ are never blocked. A blocked page is not aborted: marking
      // the context invalid makes the body print an access warning instead of the sections, and
      // the body resets the flag afterwards.
      if ((bNoAccess || bAustinOnly) &&
              (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
      {
        ctx.setValid(false);
      }
      ctx.getGUIContext().setCurrentSubMenu(subMenu);

      // This company id is used for the activity log entry of isAustin users.
      int companyId = ctx.getCompanyId();

      _writeText(response, out, _wl_block19, _wl_block19Bytes);

      _writeText(response, out, _wl_block20, _wl_block20Bytes);

      _writeText(response, out, _wl_block21, _wl_block21Bytes);

      _writeText(response, out, _wl_block22, _wl_block22Bytes);

      _writeText(response, out, _wl_block23, _wl_block23Bytes);

      _writeText(response, out, _wl_block24, _wl_block24Bytes);

      _writeText(response, out, _wl_block25, _wl_block25Bytes);

      _writeText(response, out, _wl_block26, _wl_block26Bytes);

      _writeText(response, out, _wl_block27, _wl_block27Bytes);

      _writeText(response, out, _wl_block28, _wl_block28Bytes);

      _writeText(response, out, _wl_block29, _wl_block29Bytes);

    _writeText(response, out, _wl_block30, _wl_block30Bytes);

    _writeText(response, out, _wl_block31, _wl_block31Bytes);

    _writeText(response, out, "\n", _wl_block32Bytes);

    _writeText(response, out, _wl_block33, _wl_block33Bytes);

    _writeText(response, out, _wl_block34, _wl_block34Bytes);

    _writeText(response, out, "\n", _wl_block35Bytes);

    _writeText(response, out, "\n", _wl_block36Bytes);

    _writeText(response, out, _wl_block37, _wl_block37Bytes);


    _writeText(response, out, "\n", _wl_block38Bytes);

    _writeText(response, out, _wl_block39, _wl_block39Bytes);


    // Empty unless GB18030 support is on; the setting defaults to off. When on, a font-family
    // style is inserted into the popup cell opened by _wl_block40.
    String style="";

    if (Configuration.getValue("GB18030_enabled","off").equals("on")) {
    style="style=\"font-family:\u5b8b\u4f53-18030\"";  //<-- fontname
    }


    _writeText(response, out, _wl_block40, _wl_block40Bytes);

    out.print( style);

    _writeText(response, out, _wl_block41, _wl_block41Bytes);


    // Server time for the footer is measured from here; timer.stop and getDiff are called just
    // before the footer script.
    AustinTimer timer = new AustinTimer();

    /* An explicit locale parameter (language_country_variant) overrides the user's locale. */
    String localeParam = req.getParameter("locale");
    // A missing value, an empty value and the literal string null all leave the context locale
    // unchanged.
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
      String country = "";
      String language = "";
      String variant = "";
      // StringTokenizer skips empty tokens, so fr_CA gives Locale(fr, CA, ""), de gives Locale(de,
      // "", ""), and _US gives language US with no country. Tokens after the third are ignored.
      StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
      if (tokenizer.hasMoreTokens())
      {
        language = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        {
          country = tokenizer.nextToken();
          if (tokenizer.hasMoreTokens())
          {
            variant = tokenizer.nextToken();
          }
        }
      }
      ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    /* Log the page visit when user activity logging is on. */
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
      // Only bit 0 of the log flag enables logging: a flag of 3 logs the visit, a flag of 2 does
      // not.
      int userId = ctx.getSecurityContext().getUserId();
      // isAustin users are logged under the page's company id read above; everyone else is logged
      // under the company id of their security context.
      int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
      GenSecLogUseractivityTable.insert(ctx,
              new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
    }
    ctx.getLocalContext().setPage(subMenu);
    // Opens the header timing span, which is closed after the hidden inputs below.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    if (null != req.getParameter("display_look"))
    {
      // A display_look parameter rebuilds the look before any stylesheet or paragraph markup is
      // taken from it.
      ctx.getGUIContext().buildLook(req.getParameter("display_look"));
    }

    _writeText(response, out, _wl_block42, _wl_block42Bytes);

    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
      _writeText(response, out, _wl_block43, _wl_block43Bytes);

    }

    _writeText(response, out, _wl_block44, _wl_block44Bytes);

    // Title text for this page id, printed as returned.
    out.print( Tools.displayTitle(ctx, subMenu));

    _writeText(response, out, _wl_block45, _wl_block45Bytes);

    // The meta charset comes from Const.CHARSET_VALUE and is independent of the response charset
    // that _writeText checks.
    out.print( Const.CHARSET_VALUE);

    _writeText(response, out, _wl_block46, _wl_block46Bytes);

    out.print(UtilBean.getHeadFont());

    _writeText(response, out, _wl_block47, _wl_block47Bytes);

    _writeText(response, out, _wl_block48, _wl_block48Bytes);

    _writeText(response, out, "\n\n", _wl_block49Bytes);

    // Style sheet of the current look, which reflects any display_look parameter applied above.
    out.print(ctx.getGUIContext().getLook().getStyleSheet());

    _writeText(response, out, "\n\n", _wl_block50Bytes);

    out.print(UtilBean.getAppFont(ctx));

    _writeText(response, out, "\n\n", _wl_block51Bytes);


    /* The session timeout warning is shown a sixth of the inactive interval before it expires. */
         int maxInactiveInterval = StringUtils.checkInt(
            Configuration.getValue("max_inactive_interval"), 
            1800
        );

    // The warning fires a sixth of the interval before expiry. With the default of 1800 seconds,
    // warnSeconds is 300, each delay printed below is (1800 - 300) * 1000 = 1500000 ms, and the
    // message gets 300 / 60 = 5 minutes. Because of integer division, an interval under 360
    // seconds shows 0 minutes.
    int warnSeconds = maxInactiveInterval / 6;


    _writeText(response, out, _wl_block52, _wl_block52Bytes);

    // The same delay value fills every numeric gap in the timeout script; the two message gaps get
    // the localized timeout text.
    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block53, _wl_block53Bytes);

    // The message argument is the warning time in whole minutes, passed as a string.
    out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                               new Object[] { (warnSeconds/60) + ""} ));

    _writeText(response, out, _wl_block54, _wl_block54Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block55, _wl_block55Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block56, _wl_block56Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block57, _wl_block57Bytes);

    out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                               new Object[] { (warnSeconds/60) + ""} ));

    _writeText(response, out, _wl_block58, _wl_block58Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block59, _wl_block59Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block60, _wl_block60Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block61, _wl_block61Bytes);

    out.print( (maxInactiveInterval - warnSeconds) * 1000);

    _writeText(response, out, _wl_block62, _wl_block62Bytes);

    // Toolbar position for the current context, printed just before the head closes.
    out.print( UtilBean.getToolbarPos(ctx));

    _writeText(response, out, _wl_block63, _wl_block63Bytes);


    /* Builds the path of the active page from the menu and its parent menus. */
    StringBuffer myTable=new StringBuffer();
    // path starts as the current page cell and grows leftwards. Each loop pass wraps the text
    // built so far, so the top-most menu ends up first.
    StringBuffer path = new StringBuffer();
    TopMenu2 menu = ctx.getMenu( subMenu);
    // Fetched once from the current page's menu; its separator image is reused for every level of
    // the path.
    IColorScheme scheme = ctx.getGUIContext().getColorScheme(
            menu.getColorSchemeName()
        );
    myTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    path.append("<b><font color='#111111'>");
    // The current page's cell is bold plain text, not a link, and takes the remaining width.
    path.append(menu.getMainPageName( ctx));
    path.append("</font></b></td>");

    String name="";
    StringBuffer t;

    // Walks up the parent chain. The top-most menu, the one with no parent, shows its own name,
    // while intermediate menus show their main page name; each becomes a link to its main page
    // followed by a separator. For a chain A over B over the current page C, the row reads A link,
    // separator, B link, separator, C.
    while ( ( menu.getParentMenu() != null) )
    {
      menu = menu.getParentMenu();
      if (null== menu.getParentMenu())
      {
        name = menu.getName();
      }
      else
      {
        name = menu.getMainPageName( ctx);
      } //if

      // Keeps the older cells so the new link and separator can be placed in front of them.
      t=path;
      path = new StringBuffer();
      path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      path.append( ctx.getPageURL( menu.getMainPageId()));
      path.append("'><b><font color='#111111'>");
      path.append( name);
      path.append("</font></b></a></td>");

      path.append("<td valign='middle'>" + scheme.getSeparatorImgTag(ctx) + "</td>");
      path.append(t);
      } 
    myTable.append(path);
    myTable.append("</tr></table>");

    _writeText(response, out, _wl_block64, _wl_block64Bytes);

    // Bookmark registration runs for pages that are either addable or bookmarkable.
    boolean add = ( ctx.getPageAddFlag( subMenu) || ctx.getPageBookmarkableFlag( subMenu));
    if (add)
    {
      // The anchor wraps a table cell with hover colours. It is escaped for JavaScript before
      // being placed in the single-quoted addLink argument.
      String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL( subMenu ) + "\">";
      link = link + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle( subMenu) + "</td></a>";

    _writeText(response, out, _wl_block65, _wl_block65Bytes);

    // The string page id becomes page_bookmark_mylinks_submenu_id; the numeric id and the escaped
    // link are the two addLink arguments.
    out.print( ctx.getPageId(subMenu));

    _writeText(response, out, _wl_block66, _wl_block66Bytes);

    out.print( subMenu);

    _writeText(response, out, _wl_block67, _wl_block67Bytes);

    out.print( StringUtils.escapeForJS(link));

    _writeText(response, out, _wl_block68, _wl_block68Bytes);

    }

    _writeText(response, out, _wl_block69, _wl_block69Bytes);

    // The parts built above use single-quoted attributes, so the markup can sit inside the
    // double-quoted string opened by _wl_block69.
    out.print( myTable.toString());

    _writeText(response, out, _wl_block70, _wl_block70Bytes);

    // Hidden inputs carry the numeric page id and its string id.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" +
        ctx.getPageId(subMenu) + "'>");
    /* Log timing of the header and start timing the body. */
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));


        // ctx.isValid is false only if the access check above failed. The warning replaces the
        // whole body, and resetting the flag keeps the next page in this session from inheriting
        // it.
        if (!ctx.isValid())
        {
          out.println( ctx.getGUIContext().getLook().startParagraph(subMenu,
                  ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out.println( ctx.getGUIContext().getLook().endParagraph());
          ctx.setValid(true);
        }
        else
        {

    _writeText(response, out, _wl_block71, _wl_block71Bytes);

    // Both messages are escaped for JavaScript because they are placed inside double-quoted string
    // literals.
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));

    _writeText(response, out, _wl_block72, _wl_block72Bytes);

    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

    _writeText(response, out, _wl_block73, _wl_block73Bytes);

    // Same bidi test as the html tags, exposed to scripts as a boolean literal.
    out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");

    _writeText(response, out, _wl_block74, _wl_block74Bytes);

    // Client-side length checks are skipped only when the default locale is exactly ja_JP.
    out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");

    _writeText(response, out, _wl_block75, _wl_block75Bytes);


    _writeText(response, out, "\n", _wl_block76Bytes);

    _writeText(response, out, "\n", _wl_block77Bytes);

    _writeText(response, out, "\n", _wl_block78Bytes);

    _writeText(response, out, "\n", _wl_block79Bytes);

    _writeText(response, out, "\n", _wl_block80Bytes);

    _writeText(response, out, "\n", _wl_block81Bytes);

    // Built from the wrapped request and rendered after the sections as the back link table.
    BackLink link = new BackLink(req);

    _writeText(response, out, "\n", _wl_block82Bytes);

    // Each section needs the view right of its own target page, so a user with neither right sees
    // only the back link.
    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_STAGING_AREA_CONSOLE__view))
    {

    _writeText(response, out, "\n", _wl_block83Bytes);

    // The paragraph heading uses the console page's id, its title and the request; the page
    // description forms the paragraph body.
    out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE,
            ctx.getPageTitle(ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE),
            ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE, req));

    out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE));

    _writeText(response, out, "\n", _wl_block84Bytes);

    out.print( ctx.getGUIContext().getLook().endParagraph());

    _writeText(response, out, "\n", _wl_block85Bytes);

    }

    _writeText(response, out, "\n", _wl_block86Bytes);

    // Same pattern for the create page, with its own view right, title and description.
    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_STAGING_AREA_CREATE__view))
    {

    _writeText(response, out, "\n", _wl_block87Bytes);

    out.print( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_STAGING_AREA_CREATE,
            ctx.getPageTitle(ResourceList.PAGE_OBJ_STAGING_AREA_CREATE),
            ResourceList.PAGE_OBJ_STAGING_AREA_CREATE, req));

    out.print( ctx.getPageDescription(ResourceList.PAGE_OBJ_STAGING_AREA_CREATE));

    _writeText(response, out, "\n", _wl_block88Bytes);

    out.print( ctx.getGUIContext().getLook().endParagraph());

    _writeText(response, out, "\n", _wl_block89Bytes);

    }

    _writeText(response, out, "\n", _wl_block90Bytes);

    out.print( link.displayBackTable(ctx));

    _writeText(response, out, "\n", _wl_block91Bytes);

    _writeText(response, out, "\n", _wl_block92Bytes);

    _writeText(response, out, "\n", _wl_block93Bytes);

    _writeText(response, out, "\n", _wl_block94Bytes);

    _writeText(response, out, _wl_block95, _wl_block95Bytes);

        }

    // Body timing ends here on both the warning path and the sections path, since this line sits
    // outside the if.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    _writeText(response, out, _wl_block96, _wl_block96Bytes);

    try
    {
      timer.stop();
      // Appends the server time to sPerformance inside the script opened by _wl_block96. Any
      // failure here, including in stop or the performance update, is printed and ignored so the
      // footer still renders.
      out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
      // Records the elapsed time against this page id.
      AustinPerformance.update(subMenu, timer.getDiff());
    }
    catch (Throwable perfErr)
    {
      perfErr.printStackTrace();
    }

    _writeText(response, out, _wl_block97, _wl_block97Bytes);

    // Bottom row of the current look, written before the closing tags.
    out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    _writeText(response, out, _wl_block98, _wl_block98Bytes);

    _writeText(response, out, _wl_block99, _wl_block99Bytes);

    _writeText(response, out, _wl_block100, _wl_block100Bytes);

    _writeText(response, out, _wl_block101, _wl_block101Bytes);

    _writeText(response, out, _wl_block102, _wl_block102Bytes);

    _writeText(response, out, _wl_block103, _wl_block103Bytes);

    _writeText(response, out, _wl_block104, _wl_block104Bytes);

    _writeText(response, out, _wl_block105, _wl_block105Bytes);

    _writeText(response, out, _wl_block106, _wl_block106Bytes);

    _writeText(response, out, _wl_block107, _wl_block107Bytes);

    _writeText(response, out, _wl_block108, _wl_block108Bytes);

    _writeText(response, out, _wl_block109, _wl_block109Bytes);

    _writeText(response, out, _wl_block110, _wl_block110Bytes);

    _writeText(response, out, _wl_block111, _wl_block111Bytes);

    }
    catch (Throwable err) {

      {
        // The user's DEFAULT_INSTANCE locale setting, or an empty string, is appended to the
        // static error page URL.
        String locale = StringUtils.checkString(
        ctx.getSecurityContext().getUserSettingValue(
                                UserSettingEnum.LOCALE_ENUM.db,  "DEFAULT_INSTANCE"), "");
        // The default response to a failure is a script that sends the top window to the static
        // error page.
        String script = "<script language=\"JavaScript\">\n" +
                               "top.document.location.href = \"" +
                               Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                                   "?locale=" + locale +
                                   "\"\n" +
                               "</script>\n";
        // Any failure while logging or formatting is swallowed, leaving the script as last
        // assigned; the finally block writes whichever script remains.
        try
              {
                  // Failures other than AustinException are logged with their stack trace before
                  // the script is written.
                  if (!(err instanceof AustinException))
                  {
              Logger.getLogger("jsp.footer").error("Not an AustinException", err);
                  }
                  // The stack trace replaces the redirect script only when exception_visible is
                  // exactly true and the user isAustin. The trace is captured into a character
                  // buffer first.
                  if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
                  {
                     CharArrayWriter a = new CharArrayWriter(1000);

                     PrintWriter ps = new PrintWriter(a);
                     err.printStackTrace(ps);
                     script = UtilBean.showError(ctx,
                                                                a.toString());
                     ps.close();
                                 }
          }
            catch (Throwable ignored) { }
        finally
        {
          /* println because print() does not interpret \n in html pages. */
          out.println(script);            }
      }
    }
    finally
    {
      try
      {

          // Cleans up before ending the page timing, and again in the inner finally, so cleanup
          // also runs when commit or rollback fails.
          ctx.getDBContext().cleanUp();
          // Closes the Page:: span opened after thread registration; dump then returns the profile
          // id used in the popup link.
          ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
          ctx.getDBContext().useTransaction();
        int profile = ctx.getPerfLog().dump();
        try
        {
            // The profile link is offered only when the session holds PERF_POPUP and bPerfPopup is
            // true.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
                    bPerfPopup)
            {
                // URL of the profile analysis page for this profile id, opened in a popup by the
                // button below.
                String sURL = 
                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                    "?profile_id=" + profile;

                String submitButtonJS = UtilBean.getSubmitButtonJS(ctx,
                                "<b><u> Page Profile </u></b>",
                                "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"",
                                false,
                                null);

                out.println(UtilBean.showResult(ctx, "Profile info for " + profile + " ready at " +
                    submitButtonJS));
            }
        }
        catch (Throwable err)
        {
            // A failure while showing the profile link is logged but does not stop the commit that
            // follows.
            Logger.getLogger("jsp.footer").error("Could not display popup", err);
        }
        // Commit happens only if every step above in this try succeeded; any Throwable rolls back
        // instead.
        ctx.getDBContext().commit();
      }
      catch (Throwable bigerr)
      {
        // Rolls back the context's database work and logs the error; page output already written
        // stays.
        ctx.getDBContext().rollback();
        bigerr.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", bigerr);
      }
      finally
      {

          ctx.getDBContext().cleanUp();
      }
      // Runs after the try above on every path that reached registerJSP, completing that pairing.
      FuzaoThread.unregisterThread();
    }


    /* Forward to the URL set during the page, with its parameters appended. */
    if ( ctx != null && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet())
    {
      // Parameters of a forward URL set during the page are appended in HashMap iteration order,
      // which is unspecified. The first gets ? and the rest &, so {a=1, b=2} can become ?a=1&b=2
      // or ?b=2&a=1.
      StringBuffer sURLParams = new StringBuffer("");
      HashMap urlParams = ctx.getGUIContext().getJSPForwardParams();
      if ( null != urlParams && urlParams.size() > 0 )
      {
        int iCount = 0;

        for (Object objEntry : urlParams.entrySet())
        {
           Map.Entry mapEntry = (Map.Entry) objEntry;
           String key = (String) mapEntry.getKey();
           String value = (String) mapEntry.getValue();
           if (iCount == 0)
           {
             sURLParams.append("?" + key + "=" + value + "");
           }
           else
           {
             sURLParams.append("&" + key + "=" + value + "");
           }
           iCount ++;
        }
      }
      // The parameter string is encoded as UTF-8 and its bytes are reread as ISO8859-1, one char
      // per byte. ASCII is unchanged, while é becomes two characters.
      String sForwardUrl = ctx.getGUIContext().getJSPForwardURL() +
             new String(sURLParams.toString().getBytes("UTF-8"),"ISO8859-1");
      // Cleared before forwarding so the next request does not forward again.
      ctx.getGUIContext().setJSPForwardURL(null);
      // The forward relies on clear() discarding the page output still held in the buffer.
      out.clear();
      pageContext.forward(sForwardUrl);
      return;
    }


    _writeText(response, out, "\n", _wl_block112Bytes);

    _writeText(response, out, "\n", _wl_block113Bytes);

    _writeText(response, out, "\n", _wl_block114Bytes);
    } catch (Throwable t) {
      // Pops any nested body writers back to the page's original writer before the page context
      // handles the exception. No bodies are pushed in this method, so the loop normally ends at
      // once.
      for (; out != null && out != _jspx_out; out = pageContext.popBody()) {}
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
