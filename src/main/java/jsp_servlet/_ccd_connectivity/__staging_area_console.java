/*
 * Renders the staging area console page. It confirms the session is logged in and checks page
 * access, then writes the shared page header, the session-timeout JavaScript and a breadcrumb
 * path. After that it lists each staging area of the current company, with links to the documents
 * stored under that area's docstore path. Static markup is held as String/byte[] pairs and written
 * through _writeText, which uses the prepared bytes while the response charset is Latin-1
 * compatible. _jspService reuses or creates the AustinContext kept in the session under "ctx" and
 * passes it through every step; a finally block cleans up the database context, dumps the
 * performance log and commits before any pending forward is followed.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenDocStaStagingArea;
import com.ibm.ccd.common.gendb.GenDocStaStagingAreaTable;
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
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.staging.StagingArea;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * WebLogic page class; because it implements StaleIndicator, the container can call _isStale or
 * _staticIsStale to learn whether this page or any of its five included fragments has changed.
 */
public final class __staging_area_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

   /**
    * Page identifier used by _jspService for the title, URLs, the access check, activity logging,
    * the breadcrumb, bookmarking and performance records; it is static, so every request to this
    * page shares the same value.
    */
   static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STAGING_AREA_CONSOLE;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/staging_area_console.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Set to true before any byte block below is built and cleared by _getBytes only when ISO8859_1
   * is unsupported; once false, _writeText always prints the String form.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * Charset used by _getBytes for every static block, so each byte array matches the client's text
   * only when the response charset is one of those accepted by _hasEncodingChanged.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * First static block, an HTML comment written at the very start of the response. Each _wl_blockN
   * String and its _wl_blockNBytes array hold the same text, so _writeText can send either form.
   */
  private static final  String  _wl_block0               ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Static initialisers run top to bottom, and _WL_ENCODED_BYTES_OK is initialised above this
   * line; if _getBytes clears it here, no later initialiser sets it back to true.
   */
  private static final  byte[]  _wl_block0Bytes            = _getBytes( _wl_block0 );

  /**
   * Blocks made only of line breaks, like this one, separate the page's sections; removing one
   * changes the whitespace of the response and nothing else.
   */
  private static final  String  _wl_block1               ="\n";
  private static final  byte[]  _wl_block1Bytes            = _getBytes( _wl_block1 );

  private static final  String  _wl_block2               ="\n";
  private static final  byte[]  _wl_block2Bytes            = _getBytes( _wl_block2 );

  private static final  String  _wl_block3               ="\n";
  private static final  byte[]  _wl_block3Bytes            = _getBytes( _wl_block3 );

  private static final  String  _wl_block4               ="\n";
  private static final  byte[]  _wl_block4Bytes            = _getBytes( _wl_block4 );

  private static final  String  _wl_block5               ="\n";
  private static final  byte[]  _wl_block5Bytes            = _getBytes( _wl_block5 );

  private static final  String  _wl_block6               ="\n";
  private static final  byte[]  _wl_block6Bytes            = _getBytes( _wl_block6 );

  private static final  String  _wl_block7               ="\n";
  private static final  byte[]  _wl_block7Bytes            = _getBytes( _wl_block7 );

  private static final  String  _wl_block8               ="\n";
  private static final  byte[]  _wl_block8Bytes            = _getBytes( _wl_block8 );

  private static final  String  _wl_block9               ="\n";
  private static final  byte[]  _wl_block9Bytes            = _getBytes( _wl_block9 );

  private static final  String  _wl_block10               ="\n";
  private static final  byte[]  _wl_block10Bytes            = _getBytes( _wl_block10 );

  private static final  String  _wl_block11               ="\n\n";
  private static final  byte[]  _wl_block11Bytes            = _getBytes( _wl_block11 );

  private static final  String  _wl_block12               ="\n";
  private static final  byte[]  _wl_block12Bytes            = _getBytes( _wl_block12 );

  private static final  String  _wl_block13               ="\n\n";
  private static final  byte[]  _wl_block13Bytes            = _getBytes( _wl_block13 );

  private static final  String  _wl_block14               ="\n";
  private static final  byte[]  _wl_block14Bytes            = _getBytes( _wl_block14 );

  private static final  String  _wl_block15               ="\n\n";
  private static final  byte[]  _wl_block15Bytes            = _getBytes( _wl_block15 );

  private static final  String  _wl_block16               ="\n";
  private static final  byte[]  _wl_block16Bytes            = _getBytes( _wl_block16 );

  private static final  String  _wl_block17               ="\n\n\n";
  private static final  byte[]  _wl_block17Bytes            = _getBytes( _wl_block17 );

  private static final  String  _wl_block18               ="\n";
  private static final  byte[]  _wl_block18Bytes            = _getBytes( _wl_block18 );

  private static final  String  _wl_block19               ="\n";
  private static final  byte[]  _wl_block19Bytes            = _getBytes( _wl_block19 );

  private static final  String  _wl_block20               ="\n";
  private static final  byte[]  _wl_block20Bytes            = _getBytes( _wl_block20 );

  private static final  String  _wl_block21               ="\n";
  private static final  byte[]  _wl_block21Bytes            = _getBytes( _wl_block21 );

  private static final  String  _wl_block22               ="\n";
  private static final  byte[]  _wl_block22Bytes            = _getBytes( _wl_block22 );

  private static final  String  _wl_block23               ="\n";
  private static final  byte[]  _wl_block23Bytes            = _getBytes( _wl_block23 );

  private static final  String  _wl_block24               ="\n";
  private static final  byte[]  _wl_block24Bytes            = _getBytes( _wl_block24 );

  private static final  String  _wl_block25               ="\n";
  private static final  byte[]  _wl_block25Bytes            = _getBytes( _wl_block25 );

  private static final  String  _wl_block26               ="\n\n";
  private static final  byte[]  _wl_block26Bytes            = _getBytes( _wl_block26 );

  private static final  String  _wl_block27               ="\n\n";
  private static final  byte[]  _wl_block27Bytes            = _getBytes( _wl_block27 );

  private static final  String  _wl_block28               ="\n\n\n";
  private static final  byte[]  _wl_block28Bytes            = _getBytes( _wl_block28 );

  /**
   * Opens the first html element; _wl_block30 (the RTL direction attribute) is written between
   * this block and _wl_block31 only when the session locale is in a bidi region.
   */
  private static final  String  _wl_block29               ="\n<html ";
  private static final  byte[]  _wl_block29Bytes            = _getBytes( _wl_block29 );

  private static final  String  _wl_block30               =" dir=\"RTL\" ";
  private static final  byte[]  _wl_block30Bytes            = _getBytes( _wl_block30 );

  private static final  String  _wl_block31               =">\n";
  private static final  byte[]  _wl_block31Bytes            = _getBytes( _wl_block31 );

  private static final  String  _wl_block32               ="\n";
  private static final  byte[]  _wl_block32Bytes            = _getBytes( _wl_block32 );

  private static final  String  _wl_block33               ="\n";
  private static final  byte[]  _wl_block33Bytes            = _getBytes( _wl_block33 );

  private static final  String  _wl_block34               ="\n\n";
  private static final  byte[]  _wl_block34Bytes            = _getBytes( _wl_block34 );

  private static final  String  _wl_block35               ="\n";
  private static final  byte[]  _wl_block35Bytes            = _getBytes( _wl_block35 );

  private static final  String  _wl_block36               ="\n";
  private static final  byte[]  _wl_block36Bytes            = _getBytes( _wl_block36 );

  /**
   * Second HTML comment block, written right after the login and access checks have run.
   */
  private static final  String  _wl_block37               ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final  byte[]  _wl_block37Bytes            = _getBytes( _wl_block37 );

  private static final  String  _wl_block38               ="\n";
  private static final  byte[]  _wl_block38Bytes            = _getBytes( _wl_block38 );

  private static final  String  _wl_block39               ="\n";
  private static final  byte[]  _wl_block39Bytes            = _getBytes( _wl_block39 );

  private static final  String  _wl_block40               ="\n";
  private static final  byte[]  _wl_block40Bytes            = _getBytes( _wl_block40 );

  private static final  String  _wl_block41               ="\n";
  private static final  byte[]  _wl_block41Bytes            = _getBytes( _wl_block41 );

  private static final  String  _wl_block42               ="\n";
  private static final  byte[]  _wl_block42Bytes            = _getBytes( _wl_block42 );

  private static final  String  _wl_block43               ="\n";
  private static final  byte[]  _wl_block43Bytes            = _getBytes( _wl_block43 );

  private static final  String  _wl_block44               ="\n";
  private static final  byte[]  _wl_block44Bytes            = _getBytes( _wl_block44 );

  private static final  String  _wl_block45               ="\n";
  private static final  byte[]  _wl_block45Bytes            = _getBytes( _wl_block45 );

  private static final  String  _wl_block46               ="\n";
  private static final  byte[]  _wl_block46Bytes            = _getBytes( _wl_block46 );

  private static final  String  _wl_block47               ="\n";
  private static final  byte[]  _wl_block47Bytes            = _getBytes( _wl_block47 );

  private static final  String  _wl_block48               ="\n";
  private static final  byte[]  _wl_block48Bytes            = _getBytes( _wl_block48 );

  private static final  String  _wl_block49               ="\n";
  private static final  byte[]  _wl_block49Bytes            = _getBytes( _wl_block49 );

  private static final  String  _wl_block50               ="\n";
  private static final  byte[]  _wl_block50Bytes            = _getBytes( _wl_block50 );

  private static final  String  _wl_block51               ="\n";
  private static final  byte[]  _wl_block51Bytes            = _getBytes( _wl_block51 );

  /**
   * Loads the shared tools script include before the popup helper script that follows.
   */
  private static final  String  _wl_block52               ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final  byte[]  _wl_block52Bytes            = _getBytes( _wl_block52 );

  private static final  String  _wl_block53               ="\n";
  private static final  byte[]  _wl_block53Bytes            = _getBytes( _wl_block53 );

  private static final  String  _wl_block54               ="\n";
  private static final  byte[]  _wl_block54Bytes            = _getBytes( _wl_block54 );

  /**
   * Starts the client script that records the page's start time and defines show(obj), which
   * displays a select box's chosen text in a popup. The GB18030 style attribute, or an empty
   * string, is printed between this block and _wl_block56, inside the td tag of the popup markup.
   */
  private static final  String  _wl_block55               ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final  byte[]  _wl_block55Bytes            = _getBytes( _wl_block55 );

  /**
   * Rest of show(): when selectedIndex is -1 no option text is added, the popup is shown once at
   * zero size so its scrollWidth can be measured, hidden, then shown again at the event offsets
   * with that width and a height of 25.
   */
  private static final  String  _wl_block56               =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final  byte[]  _wl_block56Bytes            = _getBytes( _wl_block56 );

  /**
   * Starts the header section with another html opening tag; like _wl_block29 it is followed by
   * the optional RTL attribute, but this check runs after any locale parameter has been applied.
   */
  private static final  String  _wl_block57               ="\n\n<html ";
  private static final  byte[]  _wl_block57Bytes            = _getBytes( _wl_block57 );

  private static final  String  _wl_block58               =" dir=\"RTL\" ";
  private static final  byte[]  _wl_block58Bytes            = _getBytes( _wl_block58 );

  /**
   * Title element, filled with Tools.displayTitle for this page before _wl_block60 closes it.
   */
  private static final  String  _wl_block59               =">\n<head>\n<title>";
  private static final  byte[]  _wl_block59Bytes            = _getBytes( _wl_block59 );

  /**
   * Loads the help and tab style sheets and opens the Content-Type meta tag, whose charset is
   * filled with Const.CHARSET_VALUE before _wl_block61.
   */
  private static final  String  _wl_block60               ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final  byte[]  _wl_block60Bytes            = _getBytes( _wl_block60 );

  private static final  String  _wl_block61               ="\">\n\n";
  private static final  byte[]  _wl_block61Bytes            = _getBytes( _wl_block61 );

  /**
   * Loads tools.js right after the head font markup printed between _wl_block61 and this block.
   */
  private static final  String  _wl_block62               ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final  byte[]  _wl_block62Bytes            = _getBytes( _wl_block62 );

  /**
   * Loads the menu scripts and skins and sets menu show and close delays of 250 ms each; nyi()
   * alerts for actions that have no handler.
   */
  private static final  String  _wl_block63               ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final  byte[]  _wl_block63Bytes            = _getBytes( _wl_block63 );

  private static final  String  _wl_block64               ="\n\n";
  private static final  byte[]  _wl_block64Bytes            = _getBytes( _wl_block64 );

  private static final  String  _wl_block65               ="\n\n";
  private static final  byte[]  _wl_block65Bytes            = _getBytes( _wl_block65 );

  private static final  String  _wl_block66               ="\n\n";
  private static final  byte[]  _wl_block66Bytes            = _getBytes( _wl_block66 );

  /**
   * Session keep-alive script for the IE4 path: resetTrigoSessionIE4 measures the time since the
   * last post and, once it reaches the threshold printed next, asks the user with the timeout
   * message and submits the hidden reset form. If the threshold has not been reached, it re-arms
   * itself for the remaining time.
   */
  private static final  String  _wl_block67               ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final  byte[]  _wl_block67Bytes            = _getBytes( _wl_block67 );

  private static final  String  _wl_block68               =")\n        {\n            if (window.confirm(\"";
  private static final  byte[]  _wl_block68Bytes            = _getBytes( _wl_block68 );

  private static final  String  _wl_block69               ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  _wl_block69Bytes            = _getBytes( _wl_block69 );

  private static final  String  _wl_block70               =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  _wl_block70Bytes            = _getBytes( _wl_block70 );

  /**
   * Popup variant of the keep-alive check for browsers without the IE4 flag; the same threshold is
   * printed after this block, and if it is reached a 100 by 100 window is opened in the middle of
   * the screen.
   */
  private static final  String  _wl_block71               ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final  byte[]  _wl_block71Bytes            = _getBytes( _wl_block71 );

  /**
   * Writes a reset form and a confirm script into the popup window; if the user confirms there,
   * the form posts to /blank.jsp and the opener re-arms resetTrigoSessionPopup with the threshold
   * printed after this block.
   */
  private static final  String  _wl_block72               =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final  byte[]  _wl_block72Bytes            = _getBytes( _wl_block72 );

  private static final  String  _wl_block73               ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  _wl_block73Bytes            = _getBytes( _wl_block73 );

  private static final  String  _wl_block74               =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  _wl_block74Bytes            = _getBytes( _wl_block74 );

  /**
   * Chooses the variant: with IE4, a hidden iframe and a GET form that targets it are written and
   * resetTrigoSessionIE4 is armed; otherwise resetTrigoSessionPopup is armed. Both timers first
   * fire after the full threshold.
   */
  private static final  String  _wl_block75               ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  _wl_block75Bytes            = _getBytes( _wl_block75 );

  private static final  String  _wl_block76               =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  _wl_block76Bytes            = _getBytes( _wl_block76 );

  /**
   * Closes the keep-alive script and loads coolbuttons.js; the toolbar position from
   * UtilBean.getToolbarPos is printed between this block and the next.
   */
  private static final  String  _wl_block77               =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final  byte[]  _wl_block77Bytes            = _getBytes( _wl_block77 );

  /**
   * Loads the dock bar script, sizes the toolbar buttons, closes the head and opens a body whose
   * onload calls doInitialStuff().
   */
  private static final  String  _wl_block78               ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final  byte[]  _wl_block78Bytes            = _getBytes( _wl_block78 );

  /**
   * Opens the content div and declares the bookmark variables, which keep their empty values
   * unless the bookmark branch below assigns them.
   */
  private static final  String  _wl_block79               ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final  byte[]  _wl_block79Bytes            = _getBytes( _wl_block79 );

  /**
   * Assigns the page id to page_bookmark_mylinks_submenu_id, and only when this page may be added
   * or bookmarked.
   */
  private static final  String  _wl_block80               ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final  byte[]  _wl_block80Bytes            = _getBytes( _wl_block80 );

  /**
   * Calls addLink on the left frame's LastVisitedModule only if the nested frames and the module
   * instance all exist, so pages shown outside that frame set do nothing; its arguments are
   * subMenu and the JavaScript-escaped title link.
   */
  private static final  String  _wl_block81               ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final  byte[]  _wl_block81Bytes            = _getBytes( _wl_block81 );

  private static final  String  _wl_block82               ="', '";
  private static final  byte[]  _wl_block82Bytes            = _getBytes( _wl_block82 );

  private static final  String  _wl_block83               ="');\n           }\n        }\n    }\n";
  private static final  byte[]  _wl_block83Bytes            = _getBytes( _wl_block83 );

  /**
   * Puts the breadcrumb HTML into the parent window's path_of_active_page element when that
   * element exists.
   */
  private static final  String  _wl_block84               ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final  byte[]  _wl_block84Bytes            = _getBytes( _wl_block84 );

  private static final  String  _wl_block85               ="\";\n    }\n}\n\n</script>\n\n";
  private static final  byte[]  _wl_block85Bytes            = _getBytes( _wl_block85 );

  /**
   * Defines the SMARTRENDERER object holding the localized sync-failure and item-modified
   * messages, printed JavaScript-escaped into string literals.
   */
  private static final  String  _wl_block86               ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final  byte[]  _wl_block86Bytes            = _getBytes( _wl_block86 );

  private static final  String  _wl_block87               ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final  byte[]  _wl_block87Bytes            = _getBytes( _wl_block87 );

  /**
   * Exposes isBidiUser to client scripts as a bare true or false literal.
   */
  private static final  String  _wl_block88               ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final  byte[]  _wl_block88Bytes            = _getBytes( _wl_block88 );

  /**
   * Exposes ignoreLengthCheck as a bare true or false literal; it is true only for the ja_JP
   * default locale.
   */
  private static final  String  _wl_block89               =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final  byte[]  _wl_block89Bytes            = _getBytes( _wl_block89 );

  private static final  String  _wl_block90               =";\n\n</script>\n";
  private static final  byte[]  _wl_block90Bytes            = _getBytes( _wl_block90 );

  /**
   * submit_sel_file_form copies a document path into the hidden field of sel_file_form and posts
   * it; the details icon in each document row calls it.
   */
  private static final  String  _wl_block91               ="\n\n<script language='JavaScript'>\nfunction submit_sel_file_form(sPath)\n{\n    var f = document.sel_file_form;\n    f.docstore_selected_path.value = sPath;\n    f.submit();\n}\n</script>\n\n";
  private static final  byte[]  _wl_block91Bytes            = _getBytes( _wl_block91 );

  private static final  String  _wl_block92               ="\n<p>\n\n";
  private static final  byte[]  _wl_block92Bytes            = _getBytes( _wl_block92 );

  private static final  String  _wl_block93               ="\n\n";
  private static final  byte[]  _wl_block93Bytes            = _getBytes( _wl_block93 );

  private static final  String  _wl_block94               ="\n";
  private static final  byte[]  _wl_block94Bytes            = _getBytes( _wl_block94 );

  /**
   * Form posted by the new staging area button; its action is the staging area create page, and
   * the back link fields follow inside it.
   */
  private static final  String  _wl_block95               ="\n\n<form method=\"post\" name=\"new_sa\" action=\"";
  private static final  byte[]  _wl_block95Bytes            = _getBytes( _wl_block95 );

  private static final  String  _wl_block96               ="\" onsubmit='return true;'>\n";
  private static final  byte[]  _wl_block96Bytes            = _getBytes( _wl_block96 );

  /**
   * Form used to open a single document; it posts docstore_selected_path to the view document
   * page.
   */
  private static final  String  _wl_block97               ="\n</form>\n\n<form method=post name=sel_file_form action='";
  private static final  byte[]  _wl_block97Bytes            = _getBytes( _wl_block97 );

  private static final  String  _wl_block98               ="' onsubmit='return true'>\n<input type=hidden name=docstore_selected_path>\n";
  private static final  byte[]  _wl_block98Bytes            = _getBytes( _wl_block98 );

  private static final  String  _wl_block99               ="\n</form>\n\n";
  private static final  byte[]  _wl_block99Bytes            = _getBytes( _wl_block99 );

  private static final  String  _wl_block100               ="\n";
  private static final  byte[]  _wl_block100Bytes            = _getBytes( _wl_block100 );

  private static final  String  _wl_block101               ="\n";
  private static final  byte[]  _wl_block101Bytes            = _getBytes( _wl_block101 );

  private static final  String  _wl_block102               ="\n";
  private static final  byte[]  _wl_block102Bytes            = _getBytes( _wl_block102 );

  private static final  String  _wl_block103               ="\n\n\n<!-- start footer -->\n\n";
  private static final  byte[]  _wl_block103Bytes            = _getBytes( _wl_block103 );

  /**
   * Client timing script: sPerformance gets the client time elapsed since initialTime; the server
   * time is appended by the println in the timer block.
   */
  private static final  String  _wl_block104               ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final  byte[]  _wl_block104Bytes            = _getBytes( _wl_block104 );

  private static final  String  _wl_block105               ="\n// alert(sPerformance);\n</script>\n\n";
  private static final  byte[]  _wl_block105Bytes            = _getBytes( _wl_block105 );

  /**
   * Closes the body and html elements; the blocks written after it contain only line breaks.
   */
  private static final  String  _wl_block106               ="\n\n</body>\n</html>\n";
  private static final  byte[]  _wl_block106Bytes            = _getBytes( _wl_block106 );

  private static final  String  _wl_block107               ="\n";
  private static final  byte[]  _wl_block107Bytes            = _getBytes( _wl_block107 );

  private static final  String  _wl_block108               ="\n";
  private static final  byte[]  _wl_block108Bytes            = _getBytes( _wl_block108 );

  private static final  String  _wl_block109               ="\n";
  private static final  byte[]  _wl_block109Bytes            = _getBytes( _wl_block109 );

  private static final  String  _wl_block110               ="\n";
  private static final  byte[]  _wl_block110Bytes            = _getBytes( _wl_block110 );

  private static final  String  _wl_block111               ="\n";
  private static final  byte[]  _wl_block111Bytes            = _getBytes( _wl_block111 );

  private static final  String  _wl_block112               ="\n";
  private static final  byte[]  _wl_block112Bytes            = _getBytes( _wl_block112 );

  private static final  String  _wl_block113               ="\n";
  private static final  byte[]  _wl_block113Bytes            = _getBytes( _wl_block113 );

  private static final  String  _wl_block114               ="\n";
  private static final  byte[]  _wl_block114Bytes            = _getBytes( _wl_block114 );

  private static final  String  _wl_block115               ="\n";
  private static final  byte[]  _wl_block115Bytes            = _getBytes( _wl_block115 );

  private static final  String  _wl_block116               ="\n";
  private static final  byte[]  _wl_block116Bytes            = _getBytes( _wl_block116 );

  private static final  String  _wl_block117               ="\n";
  private static final  byte[]  _wl_block117Bytes            = _getBytes( _wl_block117 );

  private static final  String  _wl_block118               ="\n\n";
  private static final  byte[]  _wl_block118Bytes            = _getBytes( _wl_block118 );

  private static final  String  _wl_block119               ="\n";
  private static final  byte[]  _wl_block119Bytes            = _getBytes( _wl_block119 );

  private static final  String  _wl_block120               ="\n";
  private static final  byte[]  _wl_block120Bytes            = _getBytes( _wl_block120 );

  private static final  String  _wl_block121               ="\n";
  private static final  byte[]  _wl_block121Bytes            = _getBytes( _wl_block121 );

  private static final  String  _wl_block122               ="\n";
  private static final  byte[]  _wl_block122Bytes            = _getBytes( _wl_block122 );

/**
 * Asks the container's StaleChecker about six resources, the page and five included fragments, in
 * the listed order, and returns true at the first one reported stale; it returns false only when
 * all six are current.
 */
public boolean _isStale() {
   // The servlet context must implement StaleChecker; under a container whose context does not,
   // this cast throws ClassCastException.
   final weblogic.servlet.jsp.StaleChecker staleChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
   java.util.Iterator  it   = null;
   long  lLastModified = 0;
      if (staleChecker.isResourceStale("/ccd_connectivity/staging_area_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  return false;
}
/**
 * Same six checks as _isStale, but the caller supplies the checker, so it works without a page
 * instance; keep both lists identical, or a changed fragment would be detected on one path only.
 */
public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker staleChecker) {
   java.util.Iterator  it   = null;
   long  lLastModified = 0;
      if (staleChecker.isResourceStale("/ccd_connectivity/staging_area_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
      if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
  return false;
}
  /**
   * Writes one static block: the prepared bytes when they were built and the response charset is
   * Latin-1 compatible, otherwise the String, which the writer encodes with the current charset.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
    // The fast path casts out to WebLogic's ByteWriter and passes both forms, so it depends on the
    // page context supplying that writer type.
    if( _WL_ENCODED_BYTES_OK && (! _hasEncodingChanged(response)) ) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    }
    else {
      // Fallback for a changed charset or missing byte arrays; a null byte array is therefore
      // never passed to ByteWriter.
      out.print(text);
    }
  }

  /**
   * Reports false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other name. For
   * example, UTF-8 returns true and the String path is used; a null encoding also returns true,
   * because equals on a literal is false for null.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding)
      || "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding)) {
      return false;
    }
    if ("ISO8859_1".equals(currentEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes one static block with ISO8859_1 at class load; on UnsupportedEncodingException it
   * clears the shared flag and returns null, so every block then uses the String path.
   */
  private static byte[] _getBytes(String s) {
    try{
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch(java.io.UnsupportedEncodingException ue){
      _WL_ENCODED_BYTES_OK=false;
      return null;
    }
  }

  /**
   * Replaces &, <, >, " and ' with entities and returns null unchanged. For example, a<b & 'c'
   * becomes a&lt;b &amp; &#39;c&#39;. The extra 16 characters are only initial capacity; the
   * buffer grows as needed.
   */
  private static String escapeHtml(String s) {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length() + 16);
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
   * Handles one request: creates the page context, writes the static blocks and dynamic values in
   * page order, and wraps the page body in a try whose catch prints an error redirect. Its finally
   * cleans up the database context and unregisters the thread. Any Throwable that still escapes,
   * including one from a forward, pops nested body writers back to the original writer and goes to
   * handlePageException.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException{
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object config = null;
    __staging_area_console  page = this;
   // Page context with session support, an 8192-byte buffer and autoflush; out.clear() before each
   // forward only works while that buffer has not yet been flushed.
   javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outermost catch can pop any nested body writers back to this writer before
    // reporting the error.
    javax.servlet.jsp.JspWriter _originalOut = out;
    // Creates the session if none exists; the AustinContext below is stored in it.
    javax.servlet.http.HttpSession session = request.getSession(true);
   try {

      // Static blocks 0 to 26 are written before anything else; they stay in the buffer, which is
      // why the response headers can still be set just after them.
      _writeText(response,out, _wl_block0,  _wl_block0Bytes); 
      _writeText(response,out, _wl_block1,  _wl_block1Bytes); 
      _writeText(response,out, _wl_block2,  _wl_block2Bytes); 
      _writeText(response,out, _wl_block3,  _wl_block3Bytes); 
      _writeText(response,out, _wl_block4,  _wl_block4Bytes); 
      _writeText(response,out, _wl_block5,  _wl_block5Bytes); 
      _writeText(response,out, _wl_block6,  _wl_block6Bytes); 
      _writeText(response,out, _wl_block7,  _wl_block7Bytes); 
      _writeText(response,out, _wl_block8,  _wl_block8Bytes); 
      _writeText(response,out, _wl_block9,  _wl_block9Bytes); 
      _writeText(response,out, _wl_block10,  _wl_block10Bytes); 
      _writeText(response,out, _wl_block11,  _wl_block11Bytes); 
      _writeText(response,out, _wl_block12,  _wl_block12Bytes); 
      _writeText(response,out, _wl_block13,  _wl_block13Bytes); 
      _writeText(response,out, _wl_block14,  _wl_block14Bytes); 
      _writeText(response,out, _wl_block15,  _wl_block15Bytes); 
      _writeText(response,out, _wl_block16,  _wl_block16Bytes); 
      _writeText(response,out, _wl_block17,  _wl_block17Bytes); 
      _writeText(response,out, _wl_block18,  _wl_block18Bytes); 
      _writeText(response,out, _wl_block19,  _wl_block19Bytes); 
      _writeText(response,out, _wl_block20,  _wl_block20Bytes); 
      _writeText(response,out, _wl_block21,  _wl_block21Bytes); 
      _writeText(response,out, _wl_block22,  _wl_block22Bytes); 
      _writeText(response,out, _wl_block23,  _wl_block23Bytes); 
      _writeText(response,out, _wl_block24,  _wl_block24Bytes); 
      _writeText(response,out, _wl_block25,  _wl_block25Bytes); 
      _writeText(response,out, _wl_block26,  _wl_block26Bytes); 
	// Runs while all earlier output is still only in the buffer, so headers set here still reach
	// the client.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      _writeText(response,out, _wl_block27,  _wl_block27Bytes); 
      _writeText(response,out, _wl_block28,  _wl_block28Bytes); 

Object  ctx_safe = null;
// Reuses the session's AustinContext; the second lookup inside the session lock keeps two
// simultaneous first requests from each creating and storing their own context.
AustinContext  ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null) {
  synchronized(session) {
    ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}

      _writeText(response,out, _wl_block29,  _wl_block29Bytes); 
 // Adds the RTL direction attribute to the first html tag for bidi locales, using the locale held
 // before any locale parameter is read.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      _writeText(response,out, _wl_block30,  _wl_block30Bytes); 
 } 
      _writeText(response,out, _wl_block31,  _wl_block31Bytes); 

// From here on, request parameters are read through this FuzaoRequest wrapper around the container
// request.
HttpServletRequest  rwbp_request = new FuzaoRequest(request);
boolean  bShowPerf = true;
// A trigo_login parameter, read through checkString with a null default, makes the context
// initialise itself from the request before the login check below.
String temptoken = com.ibm.ccd.common.util.StringUtils.checkString(rwbp_request.getParameter("trigo_login"), null);
if (null != temptoken )
{
    ctx.initializeContextFromRequest(rwbp_request);
}

// Without a valid security context the page forwards to the login page and renders nothing more.
if (!ctx.getSecurityContext().isValid())
{
    String sJSPForwardURL;
    // A return URL (request URI, "?" and query string) is stored only for the secure invoker page
    // or when a login token came in; otherwise the stored forward URL is cleared to null.
    if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER
        || null != temptoken)
    {
	StringBuffer tmpSB = new StringBuffer();
	tmpSB.append (rwbp_request.getRequestURI());
	tmpSB.append("?");
	tmpSB.append (rwbp_request.getQueryString());
	sJSPForwardURL = tmpSB.toString();

    }
    else sJSPForwardURL = null;

    ctx.getGUIContext().setJSPForwardURL(sJSPForwardURL);
      _writeText(response,out, _wl_block32,  _wl_block32Bytes); 

    // Discards the buffered markup so the login page starts with an empty response; clear() throws
    // IOException if the buffer has already been flushed.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(
 ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));

    // Leaves before registerJSP, so on this path there is no thread registration and no database
    // cleanup to undo.
    return;
}

       
// From here on, any Throwable is turned into an error redirect script by the catch, and the
// finally always runs the database cleanup, performance dump and thread unregistration.
try
{

// Paired with FuzaoThread.unregisterThread() at the end of the finally block.
com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
// Resets the performance log and opens the "Page::" section that the finally block closes before
// dumping the log.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin(new StringBuffer().append("Page::" ).append( ctx.getPageURL(subMenu)).toString());
// True only when the page lacks "<pageId>__view" access and is none of the exempted pages; for a
// page id X the checked action is X__view. Because && stops at the first false, hasAccess is not
// called for the no-privilege and sign-out pages.
boolean noAccess = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)
    && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)
    && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append( "__view").toString()))
    && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
    && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER)
    && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
    && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);

// Pages flagged as Austin-only are blocked for any context where isAustin() is false.
boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin()));

// Pages whose id starts with HELP_ (indexOf returns 0) stay valid even without access; the invalid
// flag set here replaces the page body with a warning further down, and that branch sets it back
// to true.
if ((noAccess || austinOnly)&& ctx.getPageId(subMenu).indexOf("HELP_")!=0)
{
    ctx.setValid(false);
}
// Records this page as the current submenu in the GUI context before the header uses it.
ctx.getGUIContext().setCurrentSubMenu(subMenu);
// Company id captured for the activity log entry written below.
int COMPANY_ID = ctx.getCompanyId();


      _writeText(response,out, _wl_block34,  _wl_block34Bytes); 
      _writeText(response,out, _wl_block35,  _wl_block35Bytes); 
      _writeText(response,out, _wl_block36,  _wl_block36Bytes); 
      _writeText(response,out, _wl_block37,  _wl_block37Bytes); 
      _writeText(response,out, _wl_block38,  _wl_block38Bytes); 
      _writeText(response,out, _wl_block39,  _wl_block39Bytes); 
      _writeText(response,out, _wl_block40,  _wl_block40Bytes); 
      _writeText(response,out, _wl_block41,  _wl_block41Bytes); 
      _writeText(response,out, _wl_block42,  _wl_block42Bytes); 
      _writeText(response,out, _wl_block43,  _wl_block43Bytes); 
      _writeText(response,out, _wl_block44,  _wl_block44Bytes); 
      _writeText(response,out, _wl_block45,  _wl_block45Bytes); 
      _writeText(response,out, _wl_block46,  _wl_block46Bytes); 
      _writeText(response,out, _wl_block47,  _wl_block47Bytes); 
      _writeText(response,out, _wl_block48,  _wl_block48Bytes); 
      _writeText(response,out, _wl_block49,  _wl_block49Bytes); 
      _writeText(response,out, _wl_block50,  _wl_block50Bytes); 
      _writeText(response,out, _wl_block51,  _wl_block51Bytes); 
      _writeText(response,out, _wl_block52,  _wl_block52Bytes); 
      _writeText(response,out, _wl_block53,  _wl_block53Bytes); 
      _writeText(response,out, _wl_block54,  _wl_block54Bytes); 
// font style for the GB18030 character set
  String serif_simsun_char_set =""; 
// Only when the configuration value GB18030_enabled is exactly "on" (default "off") is the fixed
// font-family style attribute set; otherwise the empty string is printed into the popup markup.
if (Configuration.getValue("GB18030_enabled", "off").equals("on")) 
  serif_simsun_char_set="style=\"font-family:\u5b8b\u4f53-18030\""; 
      _writeText(response,out, _wl_block55,  _wl_block55Bytes); 
      out.print( String.valueOf( serif_simsun_char_set));
      _writeText(response,out, _wl_block56,  _wl_block56Bytes); 

// Timer for server-side render time; the timer block near the end stops it, prints its value and
// reports it to AustinPerformance.
AustinTimer  timer = new AustinTimer();


// A missing parameter, an empty one or the literal text "null" leaves the session locale
// unchanged.
String sLocaleParam = rwbp_request.getParameter("locale");
if (null == sLocaleParam
    || sLocaleParam.equals("")
    || sLocaleParam.equals("null"))
{
    // No locale parameter...
}
else
{
    String sCountry = "";
    String sLang = "";
    String sVari = "";
    // Splits on underscores into language, country and variant. For example, en_US gives
    // Locale("en","US",""), fr gives Locale("fr","",""), and de__POSIX gives country POSIX because
    // StringTokenizer skips empty tokens; tokens after the third are ignored.
    java.util.StringTokenizer st = new StringTokenizer(sLocaleParam, "_");
    if (st.hasMoreTokens())
    {
        sLang = st.nextToken();

        if (st.hasMoreTokens())
        {
            sCountry = st.nextToken();
            if (st.hasMoreTokens())
            {
                sVari = st.nextToken();
            }
        }
    }
    // The new locale is stored in the session context, so it applies to the rest of this page and
    // to later requests.
    ctx.getLocaleContext().setLocale(new Locale(sLang, sCountry, sVari));
}
// Only bit 0 of the log flag enables activity logging; flag 3 logs, flag 2 does not.
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
  int uid = ctx.getSecurityContext().getUserId();
  // An Austin context logs the context's company id; any other context logs the user's own company
  // id from the security context.
  int logcmpid = (ctx.isAustin()) ? COMPANY_ID
      : ctx.getSecurityContext().getCompanyId();
  GenSecLogUseractivityTable.insert(ctx,
      new GenSecLogUseractivity(uid, logcmpid, subMenu, new Date()));
}
// Opens the "Page::Header::" performance section, closed after the breadcrumb and hidden inputs
// are written.
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::" ).append( ctx.getPageURL(subMenu)).toString());

// A display_look parameter rebuilds the look before its style sheet is printed into the head
// below.
if (null != rwbp_request.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(rwbp_request.getParameter("display_look"));
}

      _writeText(response,out, _wl_block57,  _wl_block57Bytes); 
 // Second RTL check, made after the locale parameter was applied, so a switch to a bidi locale
 // takes effect in this header.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      _writeText(response,out, _wl_block58,  _wl_block58Bytes); 
 } 
      _writeText(response,out, _wl_block59,  _wl_block59Bytes); 
      out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
      _writeText(response,out, _wl_block60,  _wl_block60Bytes); 
      out.print( String.valueOf( Const.CHARSET_VALUE ));
      _writeText(response,out, _wl_block61,  _wl_block61Bytes); 
      out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont() ));
      _writeText(response,out, _wl_block62,  _wl_block62Bytes); 
      _writeText(response,out, _wl_block63,  _wl_block63Bytes); 
      _writeText(response,out, _wl_block64,  _wl_block64Bytes); 
      // Style sheet of the current look, which may have just been rebuilt from display_look.
      out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
      _writeText(response,out, _wl_block65,  _wl_block65Bytes); 
      out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getAppFont( ctx)));
      _writeText(response,out, _wl_block66,  _wl_block66Bytes); 

// Session timeout in seconds, 1800 when the configuration value is missing; checkInt supplies that
// default.
int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// One sixth of the timeout, with integer division. For example, 1800 gives 300, so the keep-alive
// check runs at (1800-300)*1000 = 1500000 ms and the message says 300/60 = 5 minutes; a timeout of
// 100 gives 16 and the message says 0 minutes.
int safeInterval = maxInactiveInterval / 6;

      _writeText(response,out, _wl_block67,  _wl_block67Bytes); 
      // The same threshold in milliseconds is printed into all eight places in the keep-alive
      // script; any change to the formula must be made at every one of them.
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block68,  _wl_block68Bytes); 
      // Timeout warning text with the number of minutes left, placed inside a double-quoted
      // JavaScript string.
      out.print( String.valueOf( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(safeInterval / 60)+""})));
      _writeText(response,out, _wl_block69,  _wl_block69Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block70,  _wl_block70Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block71,  _wl_block71Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block72,  _wl_block72Bytes); 
      out.print( String.valueOf( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(safeInterval / 60)+""})));
      _writeText(response,out, _wl_block73,  _wl_block73Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block74,  _wl_block74Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block75,  _wl_block75Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block76,  _wl_block76Bytes); 
      out.print( String.valueOf( (maxInactiveInterval - safeInterval) * 1000 ));
      _writeText(response,out, _wl_block77,  _wl_block77Bytes); 
      out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ));
      _writeText(response,out, _wl_block78,  _wl_block78Bytes); 

// Builds the breadcrumb as one table row; the loop prepends each ancestor, so the root ends up
// first and the current page last, as plain text.
StringBuffer path = new StringBuffer();
StringBuffer ret = new StringBuffer();
TopMenu2  menu = ctx.getMenu(subMenu);
// Read from the current page's menu before menu is reassigned in the loop, so every separator
// image comes from this page's colour scheme.
IColorScheme scheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
String depth;

// Current page name in bold, without a link, as the last and full-width cell.
ret.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>"); 
ret.append("<b><font color='#111111'>"); 
ret.append(menu.getMainPageName(ctx)); 
ret.append("</font></b></td>");
// For a page C under B under root A, ret becomes A link, separator, B link, separator, C.
while (menu.getParentMenu() != null) {
    menu = menu.getParentMenu();
    // The root menu is shown by its name; intermediate menus are shown by their main page name.
    depth = (null==menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx));
    StringBuffer tmpRet = ret;

    // Starts a fresh buffer holding the ancestor's link cell and a separator, then appends the
    // earlier cells after them, which prepends the ancestor.
    ret = new StringBuffer();
    ret.append("<td valign='middle' nowrap style='font-size:7pt'");  
    ret.append("><a target=rightframe href='"); 
    ret.append(ctx.getPageURL(menu.getMainPageId())); 
    ret.append("'><b><font color='#111111'>"); 
    ret.append(depth); 
    ret.append("</font></b></a></td>"); 
    ret.append(new StringBuffer().append("<td valign='middle'>" ).append( scheme.getSeparatorImgTag(ctx)).append("</td>" ).toString());
    ret.append(tmpRet);
}
// The breadcrumb is complete here; it is printed into the path_of_active_page script further down.
path.append(ret);
path.append("</tr></table>");

      _writeText(response,out, _wl_block79,  _wl_block79Bytes); 
 // Enable save this page in my links
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
    // Only pages that may be added or bookmarked reach this point; the title link HTML is later
    // escaped for JavaScript and passed to addLink.
    String title = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"" ).append( ctx.getPageURL(subMenu)).append( "\">")
            .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" ).append( ctx.getPageTitle(subMenu)).append( "</td></a>" ).toString();
      _writeText(response,out, _wl_block80,  _wl_block80Bytes); 
      out.print( String.valueOf( ctx.getPageId(subMenu) ));
      _writeText(response,out, _wl_block81,  _wl_block81Bytes); 
      out.print( String.valueOf( subMenu ));
      _writeText(response,out, _wl_block82,  _wl_block82Bytes); 
      out.print( String.valueOf( StringUtils.escapeForJS(title) ));
      _writeText(response,out, _wl_block83,  _wl_block83Bytes); 
}
      // Writes the end of the bookmark script, then the breadcrumb HTML in a double-quoted
      // JavaScript string.
      _writeText(response,out, _wl_block84,  _wl_block84Bytes); 
      out.print( String.valueOf( path.toString() ));
      _writeText(response,out, _wl_block85,  _wl_block85Bytes); 

// Hidden inputs carrying the numeric page id and its string id, printed outside any form.
out.println(new StringBuffer().append("<input type=hidden name=pageId value='" ).append( subMenu).append( "'>" ).toString());
out.println(new StringBuffer().append("<input type=hidden name=pageStr value='" ).append( ctx.getPageId(subMenu)).append( "'>" ).toString());

ctx.getPerfLog().end(new StringBuffer().append("Page::Header::" ).append( ctx.getPageURL(subMenu)).toString());
ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::" ).append( ctx.getPageURL(subMenu)).toString());

// Access was denied above: print a warning paragraph instead of the console, then restore the
// valid flag so it does not carry over to the next request in this session.
if (!ctx.isValid())
{
    out.println(ctx.getGUIContext().getLook().startParagraph (subMenu,


        				     ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    // Localized message about access privileges, followed by a line break.
    out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()
                + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());

    // Restores the valid flag that the access check above cleared for this request.
    ctx.setValid(true);
}
       else
        {
      // Normal path: writes the shared client script variables, then the console table, its
      // buttons and its forms.
      _writeText(response,out, _wl_block86,  _wl_block86Bytes); 
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString() )));
      _writeText(response,out, _wl_block87,  _wl_block87Bytes); 
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString() )));
      _writeText(response,out, _wl_block88,  _wl_block88Bytes); 
      // Bidi check using the locale after any locale parameter has been applied.
      out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" 
 ));
      _writeText(response,out, _wl_block89,  _wl_block89Bytes); 
      // Compares the default locale with ja_JP; this flag does not change with the user's locale.
      out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")  ? "true" : "false" 
 ));
      _writeText(response,out, _wl_block90,  _wl_block90Bytes); 
      _writeText(response,out, _wl_block91,  _wl_block91Bytes); 
String  doit = StringUtils.checkString( rwbp_request.getParameter( "doit" ), "");
// Back link for forms on the pages this one opens; it records this page's URL and localized title
// and is written into both forms below.
BackLink  link = new BackLink(rwbp_request)
        .addNewLink( Tools.getURL( ctx, subMenu ), ctx.getMessage( ResourceList.DISTRIBUTION_INFO_STAGING_AREA_CONSOLE ).toString(), "");

// Collects the buttons shown in the scroller and printed again after it.
ButtonList  buttonList = new ButtonList();

// Find our staging areas and their documents
GenDocStaStagingArea[]  ourStagingAreas = GenDocStaStagingAreaTable.getByCmpId( ctx, ctx.getCompanyId() );

// Holds the two header labels for TableBean and is then overwritten for each row; both cells are
// set in both branches, so no value from a previous area carries into the next row.
String[]  columnHeaders =
{
    ctx.getMessage( ResourceList.GENERAL_INFO_NAME ).toString(),
    ctx.getMessage( ResourceList.GENERAL_INFO_DOCUMENTS ).toString(),
};

// Only the Name column is sortable, and it is the default sort column.
boolean[]  sortColumns = { true, false };
// Two columns, taken from columnHeaders.length.
TableBean  table = new TableBean( rwbp_request, ctx, subMenu, ctx.getMessage( ResourceList.DISTRIBUTION_INFO_STAGING_AREA_CONSOLE ).toString(),
                                      columnHeaders.length, columnHeaders, null, "" );

// Message shown when no rows are added, for example when the company has no staging areas.
table.setMsgIfEmpty( ctx.getMessage( ResourceList.DISTRIBUTION_INFO_NO_STAGING_AREA_FOUND ).toString() );
table.setSortColumns( sortColumns );
table.setConfigurable( true );
table.setDefaultSortColumn( 0 );

// A null or empty result adds no rows, so the table shows the empty message.
if ( (null != ourStagingAreas) && (0 != ourStagingAreas.length) )
{
    for ( int i = 0;
          i < ourStagingAreas.length;
          i++ )
    {
        String  stagingName = ourStagingAreas[i].getName();
        // Each area is opened by name to find its docstore path; the company-filtered row supplies
        // only that name.
        StagingArea  sa = new StagingArea( ctx, stagingName );
        String  stagingPath = sa.getDocStorePath();

        // Document paths under the area's docstore path; null or empty means there are no files to
        // list.
        String[]  subTree = ctx.getDocStoreMgr().getSubTree( stagingPath );
        
        if ( (null != subTree) && (0 != subTree.length) )
        {
            // Name cell: a link to the docstore browse page with the path URL-encoded using
            // Const.CHARSET_VALUE (for example, /staging/a b becomes %2Fstaging%2Fa+b) and the
            // name HTML-escaped.
            columnHeaders[0] = 
                new StringBuffer().append("<a href='" ).append( ctx.getPageURL(ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE)).append(
                  "?docstore_selected_path=" ).append( URLEncoder.encode( stagingPath, Const.CHARSET_VALUE )).append(
                  "'>" ).append( escapeHtml(stagingName)).append( "</a>" ).toString();
            
            // link to the "view document" command
            int MAX_TREE_HTML_LENGTH = 5000;
            // 5000 is only the starting capacity; longer document lists grow the buffer.
            StringBuffer  subTreeHTML = new StringBuffer( MAX_TREE_HTML_LENGTH );

            for ( int subIdx = 0;
                  subIdx < subTree.length;                           
                  subIdx++ )
            {
                String  path_for_doc = subTree[subIdx];
                // Each document gets a list item whose link opens the document URL in a window
                // named _new and shows only the last name of the path.
                String  doc_url = Tools.getDocURL(ctx, path_for_doc);

                subTreeHTML.append(
                    new StringBuffer().append("<li><a href='" ).append( escapeHtml(doc_url)).append( "' target=_new>" ).append( escapeHtml(StringUtils.getNameFromPath(path_for_doc)))
                        .append( "</a>\n" ).toString());

                // Details icon: the path is escaped for JavaScript first and then for HTML,
                // because the browser decodes the attribute before running the script; return
                // false keeps the empty href from reloading the page.
                subTreeHTML.append(
                    new StringBuffer().append("<a href='' onclick='submit_sel_file_form(\"" ).append( escapeHtml(StringUtils.escapeForJS(path_for_doc))).append(
                        "\"); return false;'><img align=absmiddle src='"
                        ).append( ctx.getImageSrc(com.ibm.ccd.common.locale.ResourceList.SPECS_IMAGE_SPEC_NODE_DETAILS)
                        ).append( "' border=0  width=20 height=25></a>" ).toString());

                subTreeHTML.append( "</li>" );
            }

            // Documents cell holds the whole list-item markup for this area.
            columnHeaders[1] = subTreeHTML.toString();
        }
        else
        {
            // Areas without files show the plain escaped name, with no browse link, and a
            // localized message in the documents cell.
            columnHeaders[0] = escapeHtml(stagingName);
            columnHeaders[1] = ctx.getMessage( ResourceList.DISTRIBUTION_INFO_NO_FILES_AVAILABLE ).toString();
        }

        // Adds this area's row; the array is rewritten on the next pass.
        table.addRow( columnHeaders );
    }
}

// The table is rendered only after every staging area has been added.
out.write( table.displayTable() );

// The button submits the form named new_sa, which posts to the staging area create page.
buttonList.addButton(
    UtilBean.getSubmitButton(
        ctx, ctx.getMap( ResourceList.WORKFLOW_MAP_NEW_STAGING_AREA ), "new_sa", true ) );

      _writeText(response,out, _wl_block92,  _wl_block92Bytes); 
// Scroller built from the look for this page and its buttons.
out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));

      _writeText(response,out, _wl_block93,  _wl_block93Bytes); 
      out.print( String.valueOf( buttonList));
      _writeText(response,out, _wl_block94,  _wl_block94Bytes); 
      // TableBean's form, written ahead of the two page forms.
      out.print( String.valueOf( TableBean.displayForm(ctx, rwbp_request, subMenu)));
      // Action of the new_sa form: the staging area create page, followed by the back link fields.
      _writeText(response,out, _wl_block95,  _wl_block95Bytes); 
      out.print( String.valueOf( Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STAGING_AREA_CREATE)));
      _writeText(response,out, _wl_block96,  _wl_block96Bytes); 
      out.print( String.valueOf( link.getIntoForm()));
      // Closes new_sa and opens sel_file_form, whose action is the view document page.
      _writeText(response,out, _wl_block97,  _wl_block97Bytes); 
      out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT) ));
      _writeText(response,out, _wl_block98,  _wl_block98Bytes); 
      out.print( String.valueOf( link.getIntoForm()));
      _writeText(response,out, _wl_block99,  _wl_block99Bytes); 
      _writeText(response,out, _wl_block100,  _wl_block100Bytes); 
      _writeText(response,out, _wl_block101,  _wl_block101Bytes); 
      _writeText(response,out, _wl_block102,  _wl_block102Bytes); 
      _writeText(response,out, _wl_block103,  _wl_block103Bytes); 

       }

// Closes the body performance section on both the warning and the console paths.
ctx.getPerfLog().end(new StringBuffer().append("Page::Body::" ).append( ctx.getPageURL(subMenu)).toString());

      // Starts the client timing script before the server time is appended to it.
      _writeText(response,out, _wl_block104,  _wl_block104Bytes); 
try
{
    // Any failure while stopping the timer or reporting it is printed and swallowed, so the footer
    // is still written.
    timer.stop();
    out.println(new StringBuffer().append("sPerformance += \"[Server (ms): " ).append( timer.getDiff()).append( "]\";" ).toString());
	AustinPerformance.update(subMenu, timer.getDiff());
}
catch (Throwable e)
{
    e.printStackTrace();
}

      _writeText(response,out, _wl_block105,  _wl_block105Bytes); 
      // Bottom row of the page look, written just before the closing body and html tags.
      out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      _writeText(response,out, _wl_block106,  _wl_block106Bytes); 
      _writeText(response,out, _wl_block107,  _wl_block107Bytes); 
      _writeText(response,out, _wl_block108,  _wl_block108Bytes); 
      _writeText(response,out, _wl_block109,  _wl_block109Bytes); 
      _writeText(response,out, _wl_block110,  _wl_block110Bytes); 
      _writeText(response,out, _wl_block111,  _wl_block111Bytes); 
      _writeText(response,out, _wl_block112,  _wl_block112Bytes); 
      _writeText(response,out, _wl_block113,  _wl_block113Bytes); 
      _writeText(response,out, _wl_block114,  _wl_block114Bytes); 
      _writeText(response,out, _wl_block115,  _wl_block115Bytes); 
      _writeText(response,out, _wl_block116,  _wl_block116Bytes); 
      _writeText(response,out, _wl_block117,  _wl_block117Bytes); 
      _writeText(response,out, _wl_block118,  _wl_block118Bytes); 
      _writeText(response,out, _wl_block119,  _wl_block119Bytes); 

} 
catch( Throwable e )
{

    // Error output: a script that sends the top window to the static error page with the user's
    // locale setting, or an empty value when none is set. If building it throws, the exception
    // leaves this catch after the finally runs and reaches the outermost handler.
    String errorMsg
         = "<script language=\"JavaScript\">"
       + "\ntop.document.location.href = \""
       + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
       + "?locale="
       + com.ibm.ccd.common.util.StringUtils.checkString(
             ctx.getSecurityContext().getUserSettingValue(
                 com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,
                 "DEFAULT_INSTANCE"),
             ""
             )
       + "\"\n"
       + "</script>\n";

    try
    {

        // Exceptions that are not AustinException are logged to the jsp.footer logger with their
        // stack trace.
        if (!(e instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        }

        // The stack trace replaces the redirect only when exception_visible is "true" and the
        // context is Austin; every other case keeps the redirect script.
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
        	java.io.CharArrayWriter  caw = new java.io.CharArrayWriter(1000);
            java.io.PrintWriter pw = new java.io.PrintWriter(caw);
            e.printStackTrace(pw);
            errorMsg = UtilBean.showError(ctx, caw.toString());
            pw.close();
        }

    }
    catch (Throwable ig)
    { }
    finally
    {
        // Printed even when logging or formatting the trace failed, because the empty catch above
        // swallows those errors.
        out.println(errorMsg);
    } 

} 
finally
{
    // Commits only if the cleanup, performance dump and optional profile notice all succeed; any
    // failure rolls back, and cleanUp runs again in every case.
    try
    {
        // Cleans up the page's database context before useTransaction starts the unit in which the
        // performance log is dumped and committed.
        ctx.getDBContext().cleanUp();

        ctx.getPerfLog().end(new StringBuffer().append("Page::" ).append( ctx.getPageURL(subMenu)).toString());
        // The performance dump is written inside this transaction, and its id is used for the
        // profile link.
        ctx.getDBContext().useTransaction();
        int id = ctx.getPerfLog().dump();

        try
        {
            // The profile notice appears only when the session holds PERF_POPUP; bShowPerf is set
            // to true at its declaration and never changed.
            if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && bShowPerf)
            {
                String url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append(
                             "?profile_id=" ).append( id).toString();
                String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                new StringBuffer().append("onClick=\"openTrigoPopupWin('" ).append( url).append( "'); return false;\"" ).toString(), false, null);
                // Shows the dump id and a button that opens the profile analysis page for it in a
                // popup window.
                out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for " ).append( id).append( " ready at " ).append( button).toString()));
            }
        }
        catch (Throwable e)
        {
            // Failures while showing the profile notice are logged only, so the commit below still
            // runs.
            Logger.getLogger("jsp.footer").error("Could not display popup", e);
        }

        // Commits the performance dump.
        ctx.getDBContext().commit();

    }
    catch (Throwable e)
    {
        // Rolls back the dump transaction when the cleanup, dump or commit fails, then prints and
        // logs the error.
        ctx.getDBContext().rollback();
        e.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
        // Runs whether the commit or the rollback was taken.
        ctx.getDBContext().cleanUp();
    }

	// Ends the registration made by registerJSP, after all database work for the page is finished.
	FuzaoThread.unregisterThread();
}

// A forward URL left in the GUI context by code run during this page is followed only after the
// page has rendered and the database work is committed.
if(null!= ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
    StringBuffer sb = new StringBuffer("");
    HashMap hmParam=ctx.getGUIContext().getJSPForwardParams();
    String sKey=null;
    String sValue=null;
    // Builds the query string from the stored parameters in HashMap iteration order, so the order
    // is unspecified. For example, {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1.
    if(null!=hmParam && hmParam.size()>0)
    {
        Set wlstHashMap=hmParam.entrySet();
        java.util.Iterator it=wlstHashMap.iterator();
        int index=0;
        while(it.hasNext())
        {
            Map.Entry entry=(Map.Entry)it.next();
            sKey=(String)entry.getKey();
            sValue=(String)entry.getValue();
            // The first pair gets "?" and every later pair gets "&".
            if(index==0)
            {
                sb.append(new StringBuffer().append("?" ).append( sKey).append( "=" ).append( sValue).append( "" ).toString());
            }
            else
            {
                sb.append(new StringBuffer().append("&" ).append( sKey).append( "=" ).append( sValue).append( "" ).toString());
            }
            index++;              
        }
    }      

    // Each UTF-8 byte of the query string becomes one ISO8859-1 character; for example, é, two
    // bytes in UTF-8, becomes two characters.
    String sJSPForwardURL=new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sb.toString().getBytes("UTF-8"),"ISO8859-1")).toString();	    
    // Cleared before forwarding so the next request in this session does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    	    
    // Discards the rendered page so only the target's output is sent; this throws IOException if
    // the 8192-byte buffer has already been flushed.
    out.clear();
    // The forward URL is the stored base URL followed by the query string built above.
    pageContext.forward(sJSPForwardURL);
    	    
    // Skips the closing blocks that follow.
    return;
}
      // Trailing line breaks, written only when no forward took place.
      _writeText(response,out, _wl_block120,  _wl_block120Bytes); 
      _writeText(response,out, _wl_block121,  _wl_block121Bytes); 
      _writeText(response,out, _wl_block122,  _wl_block122Bytes); 
    } catch( Throwable e ) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( e );
    }
  }
}
