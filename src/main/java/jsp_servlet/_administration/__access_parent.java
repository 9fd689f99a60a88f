/*
 * Renders an administration page of access-related menu entries as HTML, after making sure the
 * session has a context object, the user is logged in and the user may view this page.
 * `_jspService` is the only request path. It interleaves fixed text blocks with values taken from
 * the session's `AustinContext`, forwards to the login page when the security context is invalid,
 * and uses nested `finally` blocks to record timings, clean up the database context and unregister
 * the thread. `writeText`, `hasEncodingChanged` and `getBytes` decide whether each block goes out
 * as pre-encoded bytes or as a string. `_isStale` and `_staticIsStale` report whether the page or
 * any of its included resources has changed. The state shared across calls is the static
 * `encodedBytesOk` flag and the session attribute "ctx".
 */
package jsp_servlet._administration;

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
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The page servlet: static text blocks and their byte forms are built once at class load, and each
 * request walks through them in `_jspService`, inserting dynamic values between blocks.
 */
public final class __access_parent extends JspBase
  implements StaleIndicator
{
  /**
   * Page identifier used throughout the request: for the permission check, the title, the menu
   * path, the performance labels and the user-activity log row. It is static and non-final, so
   * every instance and request shares one value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ACCESS_PARENT;

    /**
     * Declared before any text block, so it is already true when the blocks' static initializers
     * run `getBytes`. Static fields initialize in textual order, so if this line came after them,
     * its initializer would reset the flag to true after a failure. Once false, `writeText` always
     * prints strings, so a null byte array is never handed to the byte writer.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset name used to pre-encode every text block. `hasEncodingChanged` treats a response
     * encoding matching one of its accepted names as unchanged, and only then are these bytes
     * written directly.
     */
    private static final String originalEncoding = "ISO8859_1";


  /**
   * Writes one fixed block either as its stored bytes or as text. For example, with a response
   * encoding of UTF-8, `hasEncodingChanged` returns true, so the string is printed and the writer
   * encodes it. With ISO-8859-1, `out` is cast to `ByteWriter` and the cached bytes are written
   * with no per-request encoding, which requires the container's `JspWriter` to be a `ByteWriter`.
   */
  private static void writeText(ServletResponse response, JspWriter out,
                                String text,
                                byte[] bytes)
    throws IOException
  {
    // The flag is tested first, so a block whose byte form came back null from `getBytes` is
    // always printed as a string instead.
    if (!encodedBytesOk || hasEncodingChanged(response)) {
        out.print(text);
    }
    else {
        ((ByteWriter)out).write(bytes, text);
    }
  }

  private static boolean hasEncodingChanged(ServletResponse response) {
      // `getCharacterEncoding` can be null when no encoding is set. Null matches none of the names
      // below, so the method returns true and `writeText` falls back to printing.
      String newEncoding = response.getCharacterEncoding();

      // Cheap/fast check for the most commonly used encodings.
      if ("ISO-8859-1".equals(newEncoding) ||
          "Cp1252".equals(newEncoding) ||
          "ISO8859_1".equals(newEncoding) ||
          "ASCII".equals(newEncoding))
          {
              // Any of these four encoding names counts as unchanged, so `writeText` uses the
              // cached ISO8859_1 bytes.
              return false;
          }
      else if ("ISO8859_1".equals(newEncoding))
          {
              return false;
          }
      else
          {
              // Every other encoding name, including null, makes `writeText` print the string
              // rather than the cached bytes.
              return true;
          }
  }

  /**
   * Runs once per text block during static initialization. On an `UnsupportedEncodingException` it
   * clears the shared flag, turning off the byte path for every later write, and returns null for
   * that block.
   */
  private static byte[] getBytes(String s) {
      try {
          byte[] bytes = s.getBytes(originalEncoding);
          return bytes;
      }
      catch (UnsupportedEncodingException ue) {
          encodedBytesOk = false;
          return null;
      }
  }


  /**
   * First text written to every response, ahead of any headers or markup. It is an HTML comment,
   * so browsers do not display it.
   */
  private static final String  textBlock0 = "<!---- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00A9 Copyright Example Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n\n";
/**
 * Each `...Bytes` field pairs with the string above it and is its encoding in the charset named by
 * `originalEncoding`, or null if encoding failed.
 */
private static final byte[] textBlock0Bytes = getBytes(textBlock0);

  /**
   * Many blocks hold only line breaks. Each is written once at a fixed point in `_jspService`, so
   * removing one changes only whitespace in the response.
   */
  private static final String  textBlock1 = "\n";
private static final byte[] textBlock1Bytes = getBytes(textBlock1);

  private static final String  textBlock2 = "\n";
private static final byte[] textBlock2Bytes = getBytes(textBlock2);

  private static final String  textBlock3 = "\n";
private static final byte[] textBlock3Bytes = getBytes(textBlock3);

  private static final String  textBlock4 = "\n";
private static final byte[] textBlock4Bytes = getBytes(textBlock4);

  private static final String  textBlock5 = "\n";
private static final byte[] textBlock5Bytes = getBytes(textBlock5);

  private static final String  textBlock6 = "\n";
private static final byte[] textBlock6Bytes = getBytes(textBlock6);

  private static final String  textBlock7 = "\n";
private static final byte[] textBlock7Bytes = getBytes(textBlock7);

  private static final String  textBlock8 = "\n";
private static final byte[] textBlock8Bytes = getBytes(textBlock8);

  private static final String  textBlock9 = "\n";
private static final byte[] textBlock9Bytes = getBytes(textBlock9);

  private static final String  textBlock10 = "\n";
private static final byte[] textBlock10Bytes = getBytes(textBlock10);

  private static final String  textBlock11 = "\n\n";
private static final byte[] textBlock11Bytes = getBytes(textBlock11);

  private static final String  textBlock12 = "\n\n";
private static final byte[] textBlock12Bytes = getBytes(textBlock12);

  private static final String  textBlock13 = "\n\n\n";
private static final byte[] textBlock13Bytes = getBytes(textBlock13);

  /**
   * Opens the first `html` tag. The tag is split so that `textBlock15` can be inserted between
   * this block and `textBlock16` for bidirectional locales.
   */
  private static final String  textBlock14 = "\n<html ";
private static final byte[] textBlock14Bytes = getBytes(textBlock14);

  /**
   * Right-to-left direction attribute, written only when `LocaleUtils.isBidiRegion` is true for
   * the session locale.
   */
  private static final String  textBlock15 = " dir=\"RTL\" ";
private static final byte[] textBlock15Bytes = getBytes(textBlock15);

  private static final String  textBlock16 = ">\n";
private static final byte[] textBlock16Bytes = getBytes(textBlock16);

  private static final String  textBlock17 = "\n";
private static final byte[] textBlock17Bytes = getBytes(textBlock17);

  private static final String  textBlock18 = "\n";
private static final byte[] textBlock18Bytes = getBytes(textBlock18);

  private static final String  textBlock19 = "\n\n";
private static final byte[] textBlock19Bytes = getBytes(textBlock19);

  private static final String  textBlock20 = "\n";
private static final byte[] textBlock20Bytes = getBytes(textBlock20);

  private static final String  textBlock21 = "\n";
private static final byte[] textBlock21Bytes = getBytes(textBlock21);

  /**
   * Second HTML comment header, written after the login and permission checks have passed.
   */
  private static final String  textBlock22 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
private static final byte[] textBlock22Bytes = getBytes(textBlock22);

  private static final String  textBlock23 = "\n";
private static final byte[] textBlock23Bytes = getBytes(textBlock23);

  private static final String  textBlock24 = "\n";
private static final byte[] textBlock24Bytes = getBytes(textBlock24);

  private static final String  textBlock25 = "\n";
private static final byte[] textBlock25Bytes = getBytes(textBlock25);

  private static final String  textBlock26 = "\n";
private static final byte[] textBlock26Bytes = getBytes(textBlock26);

  private static final String  textBlock27 = "\n";
private static final byte[] textBlock27Bytes = getBytes(textBlock27);

  private static final String  textBlock28 = "\n";
private static final byte[] textBlock28Bytes = getBytes(textBlock28);

  private static final String  textBlock29 = "\n";
private static final byte[] textBlock29Bytes = getBytes(textBlock29);

  private static final String  textBlock30 = "\n";
private static final byte[] textBlock30Bytes = getBytes(textBlock30);

  private static final String  textBlock31 = "\n";
private static final byte[] textBlock31Bytes = getBytes(textBlock31);

  private static final String  textBlock32 = "\n";
private static final byte[] textBlock32Bytes = getBytes(textBlock32);

  private static final String  textBlock33 = "\n";
private static final byte[] textBlock33Bytes = getBytes(textBlock33);

  private static final String  textBlock34 = "\n";
private static final byte[] textBlock34Bytes = getBytes(textBlock34);

  private static final String  textBlock35 = "\n";
private static final byte[] textBlock35Bytes = getBytes(textBlock35);

  private static final String  textBlock36 = "\n";
private static final byte[] textBlock36Bytes = getBytes(textBlock36);

  /**
   * Loads a tools script before the tooltip script that follows.
   */
  private static final String  textBlock37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] textBlock37Bytes = getBytes(textBlock37);

  private static final String  textBlock38 = "\n";
private static final byte[] textBlock38Bytes = getBytes(textBlock38);

  private static final String  textBlock39 = "\n";
private static final byte[] textBlock39Bytes = getBytes(textBlock39);

  /**
   * Begins a script that shows the selected option text of a select element in a popup. The block
   * ends inside a `td` tag so that `fuzaoStyle`, either empty or a font-family style, can be
   * printed into that tag before `textBlock41` continues it.
   */
  private static final String  textBlock40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] textBlock40Bytes = getBytes(textBlock40);

  /**
   * Finishes the popup script. Its own comments explain the hidden first show used to measure
   * width. The measured `scrollWidth` sizes the visible popup, whose height is fixed at 25.
   */
  private static final String  textBlock41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] textBlock41Bytes = getBytes(textBlock41);

  /**
   * Second `html` tag, split the same way as `textBlock14`, with `textBlock43` as the optional
   * direction attribute.
   */
  private static final String  textBlock42 = "\n\n<html ";
private static final byte[] textBlock42Bytes = getBytes(textBlock42);

  private static final String  textBlock43 = " dir=\"RTL\" ";
private static final byte[] textBlock43Bytes = getBytes(textBlock43);

  /**
   * Ends right after the opening `title` tag; the page title from `Tools.displayTitle` is printed
   * next.
   */
  private static final String  textBlock44 = ">\n<head>\n<title>";
private static final byte[] textBlock44Bytes = getBytes(textBlock44);

  /**
   * Ends inside the `meta` content attribute; `Const.CHARSET_VALUE` is printed next, and
   * `textBlock46` closes the tag.
   */
  private static final String  textBlock45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] textBlock45Bytes = getBytes(textBlock45);

  private static final String  textBlock46 = "\">\n\n";
private static final byte[] textBlock46Bytes = getBytes(textBlock46);

  private static final String  textBlock47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] textBlock47Bytes = getBytes(textBlock47);

  /**
   * Loads the menu scripts and stylesheets and sets menu show and close delays of 250 each on
   * `Menu.prototype`. The string is copied into the page as-is.
   */
  private static final String  textBlock48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] textBlock48Bytes = getBytes(textBlock48);

  private static final String  textBlock49 = "\n\n";
private static final byte[] textBlock49Bytes = getBytes(textBlock49);

  private static final String  textBlock50 = "\n\n";
private static final byte[] textBlock50Bytes = getBytes(textBlock50);

  private static final String  textBlock51 = "\n\n";
private static final byte[] textBlock51Bytes = getBytes(textBlock51);

  /**
   * Opens the session keep-alive script. Each gap between `textBlock52` and `textBlock62` is
   * filled with either the warning delay in milliseconds or the localized timeout message computed
   * in `_jspService`. Each filled-in delay closes a JavaScript comparison or `setTimeout`
   * argument, so the blocks must stay in order.
   */
  private static final String  textBlock52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] textBlock52Bytes = getBytes(textBlock52);

  private static final String  textBlock53 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] textBlock53Bytes = getBytes(textBlock53);

  private static final String  textBlock54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock54Bytes = getBytes(textBlock54);

  private static final String  textBlock55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock55Bytes = getBytes(textBlock55);

  /**
   * Ends just before `-timeSinceLastPost`, so the printed delay becomes a JavaScript expression
   * for the remaining wait.
   */
  private static final String  textBlock56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] textBlock56Bytes = getBytes(textBlock56);

  /**
   * Popup variant for browsers without the `IE4` flag. It writes a small window containing a form
   * and a confirm script; the localized message goes inside a quoted `confirm` call.
   */
  private static final String  textBlock57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] textBlock57Bytes = getBytes(textBlock57);

  private static final String  textBlock58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock58Bytes = getBytes(textBlock58);

  private static final String  textBlock59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock59Bytes = getBytes(textBlock59);

  /**
   * Picks the keep-alive variant in the browser: with `IE4` it writes a hidden iframe and a form
   * targeting it, otherwise it schedules the popup variant.
   */
  private static final String  textBlock60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] textBlock60Bytes = getBytes(textBlock60);

  private static final String  textBlock61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] textBlock61Bytes = getBytes(textBlock61);

  private static final String  textBlock62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] textBlock62Bytes = getBytes(textBlock62);

  private static final String  textBlock63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] textBlock63Bytes = getBytes(textBlock63);

  /**
   * Opens the bookmark script and declares its variables, which `textBlock65`–`textBlock68` fill
   * in only when the page is addable or bookmarkable.
   */
  private static final String  textBlock64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] textBlock64Bytes = getBytes(textBlock64);

  private static final String  textBlock65 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] textBlock65Bytes = getBytes(textBlock65);

  /**
   * Adds the page to the left frame's last-visited list, but only when every frame and object
   * along that chain exists. The numeric page id and the escaped link HTML are printed into the
   * quoted arguments.
   */
  private static final String  textBlock66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] textBlock66Bytes = getBytes(textBlock66);

  private static final String  textBlock67 = "', '";
private static final byte[] textBlock67Bytes = getBytes(textBlock67);

  private static final String  textBlock68 = "');\n           }\n        }\n    }\n";
private static final byte[] textBlock68Bytes = getBytes(textBlock68);

  /**
   * Writes the breadcrumb HTML into the parent window's `path_of_active_page` element, if present.
   * The path is printed inside a double-quoted JavaScript string.
   */
  private static final String  textBlock69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] textBlock69Bytes = getBytes(textBlock69);

  private static final String  textBlock70 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] textBlock70Bytes = getBytes(textBlock70);

  /**
   * Defines an object carrying two localized messages. Both are escaped with
   * `StringUtils.escapeForJS` before printing because they sit inside double quotes.
   */
  private static final String  textBlock71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] textBlock71Bytes = getBytes(textBlock71);

  private static final String  textBlock72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] textBlock72Bytes = getBytes(textBlock72);

  /**
   * `isBidiUser` receives a literal `true` or `false` printed from Java.
   */
  private static final String  textBlock73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] textBlock73Bytes = getBytes(textBlock73);

  /**
   * `ignoreLengthCheck` receives a literal `true` or `false` printed from Java. The explanation is
   * in the JavaScript comment inside the block.
   */
  private static final String  textBlock74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] textBlock74Bytes = getBytes(textBlock74);

  private static final String  textBlock75 = ";\n\n</script>\n";
private static final byte[] textBlock75Bytes = getBytes(textBlock75);

  private static final String  textBlock76 = "\n";
private static final byte[] textBlock76Bytes = getBytes(textBlock76);

  private static final String  textBlock77 = "\n";
private static final byte[] textBlock77Bytes = getBytes(textBlock77);

  private static final String  textBlock78 = "\n";
private static final byte[] textBlock78Bytes = getBytes(textBlock78);

  private static final String  textBlock79 = "\n";
private static final byte[] textBlock79Bytes = getBytes(textBlock79);

  private static final String  textBlock80 = "\n";
private static final byte[] textBlock80Bytes = getBytes(textBlock80);

  private static final String  textBlock81 = "\n";
private static final byte[] textBlock81Bytes = getBytes(textBlock81);

  private static final String  textBlock82 = "\n";
private static final byte[] textBlock82Bytes = getBytes(textBlock82);

  private static final String  textBlock83 = "\n";
private static final byte[] textBlock83Bytes = getBytes(textBlock83);

  private static final String  textBlock84 = "\n";
private static final byte[] textBlock84Bytes = getBytes(textBlock84);

  private static final String  textBlock85 = "\n";
private static final byte[] textBlock85Bytes = getBytes(textBlock85);

  private static final String  textBlock86 = "\n";
private static final byte[] textBlock86Bytes = getBytes(textBlock86);

  private static final String  textBlock87 = "\n";
private static final byte[] textBlock87Bytes = getBytes(textBlock87);

  private static final String  textBlock88 = "\n";
private static final byte[] textBlock88Bytes = getBytes(textBlock88);

  private static final String  textBlock89 = "\n";
private static final byte[] textBlock89Bytes = getBytes(textBlock89);

  private static final String  textBlock90 = "\n";
private static final byte[] textBlock90Bytes = getBytes(textBlock90);

  private static final String  textBlock91 = "\n";
private static final byte[] textBlock91Bytes = getBytes(textBlock91);

  private static final String  textBlock92 = "\n";
private static final byte[] textBlock92Bytes = getBytes(textBlock92);

  private static final String  textBlock93 = "\n";
private static final byte[] textBlock93Bytes = getBytes(textBlock93);

  private static final String  textBlock94 = "\n";
private static final byte[] textBlock94Bytes = getBytes(textBlock94);

  private static final String  textBlock95 = "\n";
private static final byte[] textBlock95Bytes = getBytes(textBlock95);

  private static final String  textBlock96 = "\n";
private static final byte[] textBlock96Bytes = getBytes(textBlock96);

  private static final String  textBlock97 = "\n";
private static final byte[] textBlock97Bytes = getBytes(textBlock97);

  private static final String  textBlock98 = "\n";
private static final byte[] textBlock98Bytes = getBytes(textBlock98);

  private static final String  textBlock99 = "\n";
private static final byte[] textBlock99Bytes = getBytes(textBlock99);

  private static final String  textBlock100 = "\n";
private static final byte[] textBlock100Bytes = getBytes(textBlock100);

  private static final String  textBlock101 = "\n";
private static final byte[] textBlock101Bytes = getBytes(textBlock101);

  private static final String  textBlock102 = "\n";
private static final byte[] textBlock102Bytes = getBytes(textBlock102);

  /**
   * Marks the start of the footer. It is written only on the allowed branch, at the end of the
   * menu body.
   */
  private static final String  textBlock103 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[] textBlock103Bytes = getBytes(textBlock103);

  /**
   * Computes the client-side elapsed time from `initialTime`, set by an earlier script. Java then
   * appends a server-time line to the same `sPerformance` variable.
   */
  private static final String  textBlock104 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] textBlock104Bytes = getBytes(textBlock104);

  private static final String  textBlock105 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] textBlock105Bytes = getBytes(textBlock105);

  /**
   * Closes `body` and `html`. Blocks written after this one add only whitespace.
   */
  private static final String  textBlock106 = "\n\n</body>\n</html>\n";
private static final byte[] textBlock106Bytes = getBytes(textBlock106);

  private static final String  textBlock107 = "\n";
private static final byte[] textBlock107Bytes = getBytes(textBlock107);

  private static final String  textBlock108 = "\n";
private static final byte[] textBlock108Bytes = getBytes(textBlock108);

  private static final String  textBlock109 = "\n";
private static final byte[] textBlock109Bytes = getBytes(textBlock109);

  private static final String  textBlock110 = "\n";
private static final byte[] textBlock110Bytes = getBytes(textBlock110);

  private static final String  textBlock111 = "\n";
private static final byte[] textBlock111Bytes = getBytes(textBlock111);

  private static final String  textBlock112 = "\n";
private static final byte[] textBlock112Bytes = getBytes(textBlock112);

  private static final String  textBlock113 = "\n";
private static final byte[] textBlock113Bytes = getBytes(textBlock113);

  private static final String  textBlock114 = "\n";
private static final byte[] textBlock114Bytes = getBytes(textBlock114);

  private static final String  textBlock115 = "\n";
private static final byte[] textBlock115Bytes = getBytes(textBlock115);

  private static final String  textBlock116 = "\n";
private static final byte[] textBlock116Bytes = getBytes(textBlock116);

  private static final String  textBlock117 = "\n";
private static final byte[] textBlock117Bytes = getBytes(textBlock117);

  private static final String  textBlock118 = "\n\n";
private static final byte[] textBlock118Bytes = getBytes(textBlock118);

  private static final String  textBlock119 = "\n";
private static final byte[] textBlock119Bytes = getBytes(textBlock119);

  private static final String  textBlock120 = "\n";
private static final byte[] textBlock120Bytes = getBytes(textBlock120);

  private static final String  textBlock121 = "\n";
private static final byte[] textBlock121Bytes = getBytes(textBlock121);

  private static final String  textBlock122 = "\n";
private static final byte[] textBlock122Bytes = getBytes(textBlock122);

/**
 * Reports whether the page or one of its five includes is stale, according to the container's
 * `StaleChecker`. It returns true at the first stale resource and false only when all six pass.
 */
public boolean _isStale() {
  ServletContext application = getServletConfig().getServletContext();
  // The cast requires the servlet context to implement `StaleChecker`; otherwise a
  // `ClassCastException` is thrown.
  StaleChecker is = (StaleChecker)application;
  Object obj = null;
  long lastModified = 0;

  // Each call passes one resource path together with the fixed values recorded for it. Keep this
  // list identical to the one in `_staticIsStale`.
  if (is.isResourceStale("/administration/access_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
return false;
}

/**
 * Same six checks as `_isStale`, but the checker is passed in rather than taken from the servlet
 * context, so it can run without an instance.
 */
public static boolean _staticIsStale(StaleChecker is) {
  Object obj = null;
  long lastModified = 0;

  if (is.isResourceStale("/administration/access_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (is.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
return false;
}

/**
 * Handles each request in these stages: write the prologue, find or create the session context,
 * forward to login if the user is not authenticated, then check permissions, write the header,
 * body and footer inside a try whose `finally` always cleans up. Last, it forwards again if some
 * step requested it. Any `Throwable` not handled inside reaches the outer catch.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
  ServletConfig config = getServletConfig();
  ServletContext application = config.getServletContext();
  Object page = this;
  JspFactory __jspxFactory = JspFactory.getDefaultFactory();
  // Gets a page context that uses the session, with an 8192-character buffer and auto-flush on.
  // The buffer size matters for the `out.clear()` calls before each forward, because clearing
  // fails once content has been flushed.
  PageContext pageContext = __jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
  JspWriter out = pageContext.getOut();
  // Keeps the page's base writer so the outer catch can pop any nested body writers back to it.
  JspWriter _bw = out;
  // Creates the session if none exists, so the "ctx" lookup below always has a session.
  HttpSession session = request.getSession(true);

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
// HTML response headers are set after the first blocks were written. This works only while those
// blocks are still in the unflushed buffer and the response is not committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out, textBlock12, textBlock12Bytes);
 
writeText(response, out, textBlock13, textBlock13Bytes);

  AustinContext fuzaoContext = null;

  // Lazy creation with a re-check under the session lock, so concurrent requests in one session
  // end up sharing one `AustinContext`.
  fuzaoContext = (AustinContext)session.getAttribute("ctx");
  if ( fuzaoContext == null ) {
    synchronized(session) {
      // Read again inside the lock, because another request may have stored a context between the
      // first read and acquiring the lock.
      fuzaoContext = (AustinContext)session.getAttribute("ctx");
      if ( fuzaoContext == null ) {
        fuzaoContext = new AustinContext();
        session.setAttribute("ctx", fuzaoContext);
      }
    }
  }


writeText(response, out, textBlock14, textBlock14Bytes);
if (LocaleUtils.isBidiRegion(fuzaoContext.getLocaleContext().getLocale())) {
writeText(response, out, textBlock15, textBlock15Bytes);
}
writeText(response, out, textBlock16, textBlock16Bytes);

  // Every later `getParameter` and URI call in this method goes through this wrapper, not the
  // container's request.
  request = new FuzaoRequest(request);
  // Set true here and never changed; the `PERF_POPUP` check in the `finally` block reads it.
  boolean fuzaoMarker = true;
  // The `trigo_login` parameter, passed through `StringUtils.checkString` with null as the
  // fallback. Non-null marks a login attempt.
  String tlogin = StringUtils.checkString(request.getParameter("trigo_login"), null);

  // Only a login attempt reinitializes the context from the request, before the validity check
  // below.
  if(null!=tlogin) {
    fuzaoContext.initializeContextFromRequest(request);
  }

  // An unauthenticated session never reaches the try block. It is forwarded to the login page, so
  // the thread registration and the cleanup in `finally` do not happen for this request.
  if (fuzaoContext.getSecurityContext().isValid() == false ) {
    String forwardPage = null;
    //try to auto-login
    if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || tlogin!=null)
      forwardPage = request.getRequestURI() + "?" + request.getQueryString();
    // Remembers this URL to return to after login, but only for the secure-invoker page or a login
    // attempt. In every other case it stores null.
    fuzaoContext.getGUIContext().setJSPForwardURL(forwardPage);

writeText(response, out, textBlock17, textBlock17Bytes);

// Discards buffered output so the forward starts from an empty body. This depends on the
// 8192-character buffer not having been flushed yet.
out.clear();
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(fuzaoContext , ResourceList.PAGE_OBJ_ENTER_LOGIN)));
// Stops processing; the login page rendered by the forward is the whole response.
return;
  }

	// Everything from thread registration to the footer runs in this try, so its `finally` always
	// commits or rolls back the DB context and unregisters the thread, even after an error.
	try {
    // Registration is paired with `FuzaoThread.unregisterThread` at the end of the `finally`
    // block.
    FuzaoThread.registerJSP(fuzaoContext.getPageURL(subMenu));

  // The log is reset before the outer "Page::" section begins. That section ends in the `finally`
  // block before the log is dumped.
  fuzaoContext.getPerfLog().reset();

  fuzaoContext.getPerfLog().begin("Page::" + fuzaoContext.getPageURL(subMenu));

  boolean doAccess = false;
  boolean austinOnly = false;

  { //For checking Access Rights

   // `doAccess` becomes true when the page is neither no-privilege nor sign-out, the user lacks
   // the page's view action (page id plus "__view", so id "X" checks "X__view"), and the page is
   // not one of four exempt pages.
   if(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
      && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
      && ! fuzaoContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(fuzaoContext.getPageId(subMenu) + "__view")) ) {

     if (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
         subMenu != ResourceList.PAGE_OBJ_RENDERER
         && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
         && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
     ) {
            doAccess = true;
        }
   }

   // A page flagged Austin-only denies a session whose context does not report `isAustin`.
   if(fuzaoContext.getPageAustinOnlyFlag(subMenu) && !fuzaoContext.isAustin()) {
     austinOnly = true;
   }

   // A page id starting with "HELP_" is never invalidated, because `indexOf == 0` means prefix. In
   // every other case, either denial sets the context's valid flag to false. That flag later
   // selects the warning output and is reset afterward.
   if ( (doAccess==true || austinOnly == true) && fuzaoContext.getPageId(subMenu).indexOf("HELP_") != 0 ) {
          fuzaoContext.setValid(false);
   }

  }

  // Records the current page in the GUI context before the header and menu are built.
  fuzaoContext.getGUIContext().setCurrentSubMenu(subMenu);

  // Read before the locale and activity-log steps; used as the logged company id when the context
  // reports `isAustin`.
  int companyIdKey = fuzaoContext.getCompanyId();

writeText(response, out, textBlock19, textBlock19Bytes);
writeText(response, out, textBlock20, textBlock20Bytes);
writeText(response, out, textBlock21, textBlock21Bytes);
writeText(response, out, textBlock22, textBlock22Bytes);
writeText(response, out, textBlock23, textBlock23Bytes);
writeText(response, out, textBlock24, textBlock24Bytes);
writeText(response, out, textBlock25, textBlock25Bytes);
writeText(response, out, textBlock26, textBlock26Bytes);
writeText(response, out, textBlock27, textBlock27Bytes);
writeText(response, out, textBlock28, textBlock28Bytes);
writeText(response, out, textBlock29, textBlock29Bytes);
writeText(response, out, textBlock30, textBlock30Bytes);
writeText(response, out, textBlock31, textBlock31Bytes);
writeText(response, out, textBlock32, textBlock32Bytes);
writeText(response, out, textBlock33, textBlock33Bytes);
writeText(response, out, textBlock34, textBlock34Bytes);
writeText(response, out, textBlock35, textBlock35Bytes);
writeText(response, out, textBlock36, textBlock36Bytes);
writeText(response, out, textBlock37, textBlock37Bytes);
writeText(response, out, textBlock38, textBlock38Bytes);
writeText(response, out, textBlock39, textBlock39Bytes);

	// Empty unless the GB18030_enabled setting is "on". The value is printed into the popup cell's
	// tag between `textBlock40` and `textBlock41`.
	String fuzaoStyle = "";

  if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
	 fuzaoStyle = "style=\"font-family:宋体-18030\"";
  }

writeText(response, out, textBlock40, textBlock40Bytes);
out.print( String.valueOf( fuzaoStyle ));
writeText(response, out, textBlock41, textBlock41Bytes);

  // Starts the server-side timer here; it is stopped just before the footer, so the reported
  // server time covers the header and body.
  AustinTimer timer = new AustinTimer();

  // locale parameter has the form language_country_variant
  String fuzaoLocaleParam = request.getParameter("locale");
  // The values null, "" and the literal "null" are ignored and leave the session locale unchanged.
  // `StringTokenizer` skips empty tokens, so "_CA" becomes language "CA", and any token after the
  // third is dropped.
  if (null != fuzaoLocaleParam && !fuzaoLocaleParam.equals("") && !fuzaoLocaleParam.equals("null")) {
    String fuzaoCountry = "";
    String fuzaoLanguage = "";
    String fuzaoVariant = "";
    StringTokenizer fuzaoTokenizer = new StringTokenizer(fuzaoLocaleParam, "_");
    if (fuzaoTokenizer.hasMoreTokens()) {
      fuzaoLanguage = fuzaoTokenizer.nextToken();
      if (fuzaoTokenizer.hasMoreTokens()) {
        fuzaoCountry = fuzaoTokenizer.nextToken();
        if (fuzaoTokenizer.hasMoreTokens()) {
          fuzaoVariant = fuzaoTokenizer.nextToken();
        }
      }
    }
    // For example, "fr_CA" becomes `new Locale("fr", "CA", "")` and "de" becomes `new Locale("de",
    // "", "")`. The new locale lasts in the session context beyond this request.
    fuzaoContext.getLocaleContext().setLocale(new Locale(fuzaoLanguage, fuzaoCountry, fuzaoVariant));
  }

  // record the user activity when activity logging is enabled
  if ((1 & fuzaoContext.getSecurityContext().getLogFlag()) == 1) {
    // Activity is logged only when bit 0 of the log flag is set: a flag of 3 logs, a flag of 2
    // does not.
    int fuzaoUserId = fuzaoContext.getSecurityContext().getUserId();
    // When `isAustin` is true, the row records the context's company id read earlier; otherwise it
    // records the security context's company id.
    int fuzaoLogCompanyId = fuzaoContext.isAustin() ? companyIdKey : fuzaoContext.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(fuzaoContext, new GenSecLogUseractivity(fuzaoUserId, fuzaoLogCompanyId, subMenu, new Date()));
  }

  fuzaoContext.getLocalContext().setPage(subMenu);

  // Begins the header section, which ends just before the body section begins.
  fuzaoContext.getPerfLog().begin("Page::Header::" + fuzaoContext.getPageURL(subMenu));

  // Rebuilds the look from the request before any `getLook` call below, so the stylesheet and
  // paragraphs written later use the requested look.
  if (null != request.getParameter("display_look")) {
    fuzaoContext.getGUIContext().buildLook(request.getParameter("display_look"));
  }
                             
writeText(response, out, textBlock42, textBlock42Bytes);
if (LocaleUtils.isBidiRegion(fuzaoContext.getLocaleContext().getLocale())) {
writeText(response, out, textBlock43, textBlock43Bytes);
}
writeText(response, out, textBlock44, textBlock44Bytes);
out.print( String.valueOf( Tools.displayTitle(fuzaoContext, subMenu)));
writeText(response, out, textBlock45, textBlock45Bytes);
out.print( String.valueOf( Const.CHARSET_VALUE));
writeText(response, out, textBlock46, textBlock46Bytes);
out.print( String.valueOf( UtilBean.getHeadFont()));
writeText(response, out, textBlock47, textBlock47Bytes);
writeText(response, out, textBlock48, textBlock48Bytes);
writeText(response, out, textBlock49, textBlock49Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().getStyleSheet()));
writeText(response, out, textBlock50, textBlock50Bytes);
out.print( String.valueOf( UtilBean.getAppFont(fuzaoContext)));
writeText(response, out, textBlock51, textBlock51Bytes);

// Falls back to 1800 when the setting is missing or not an integer. The value is treated as
// seconds, since every printed delay multiplies it by 1000.
int fuzaoMax_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// One sixth of the interval, in seconds, is the warning lead time. For example, 1800 gives 300, so
// each printed delay is (1800 − 300) × 1000 = 1500000 ms and the message receives 300 / 60 = "5".
// With 1000, integer division gives 166, then 834000 ms and "2".
int mininutes = fuzaoMax_inactive_interval / 6;

writeText(response, out, textBlock52, textBlock52Bytes);
// The same delay fills every timer slot in `textBlock52`–`textBlock61`. Keep those expressions
// matching if the formula changes.
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock53, textBlock53Bytes);
// The message argument is the lead time in whole minutes, as a string.
out.print( String.valueOf( fuzaoContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{(mininutes/60) + ""})));
writeText(response, out, textBlock54, textBlock54Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock55, textBlock55Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock56, textBlock56Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock57, textBlock57Bytes);
out.print( String.valueOf( fuzaoContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{(mininutes/60) + ""})));
writeText(response, out, textBlock58, textBlock58Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock59, textBlock59Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock60, textBlock60Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock61, textBlock61Bytes);
out.print( String.valueOf( (fuzaoMax_inactive_interval - mininutes)*1000));
writeText(response, out, textBlock62, textBlock62Bytes);
out.print( String.valueOf( UtilBean.getToolbarPos(fuzaoContext)));
writeText(response, out, textBlock63, textBlock63Bytes);

       StringBuffer fuzaoPathString = new StringBuffer();
       StringBuffer fuzaoHeaderString = new StringBuffer();

       // Starts from the current page's menu; the loop below walks up its parent chain to build a
       // breadcrumb row.
       TopMenu2 fuzaoTopMenu = fuzaoContext.getMenu(subMenu);

       IColorScheme fuzaoColorScheme = fuzaoContext.getGUIContext().getColorScheme(fuzaoTopMenu.getColorSchemeName());

       //Main Menu is the Fixed link which is displayed in First Row
       fuzaoPathString.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
       fuzaoHeaderString.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
       // The current page is the rightmost cell: bold text, not a link.
       fuzaoHeaderString.append("<b><font color='#111111'>" + fuzaoTopMenu.getMainPageName(fuzaoContext) + "</font></b></td>");

       // For a page C under B under root A: after B, the header is link(B), separator, C. After A,
       // it is link(A), separator, link(B), separator, C. The root is labelled with `getName`;
       // every other ancestor uses its main page name.
       while(fuzaoTopMenu.getParentMenu() != null) {
         fuzaoTopMenu = fuzaoTopMenu.getParentMenu();

         String fuzaoMenuName = (null == fuzaoTopMenu.getParentMenu()) ? fuzaoTopMenu.getName() : fuzaoTopMenu.getMainPageName(fuzaoContext);

         // The cells built so far are appended after the new ancestor's cell, which puts the row
         // in root-first order.
         StringBuffer fuzaoPreviousHeaderString = fuzaoHeaderString;

         fuzaoHeaderString = new StringBuffer();

         fuzaoHeaderString.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
         fuzaoHeaderString.append(fuzaoContext.getPageURL(fuzaoTopMenu.getMainPageId()));
         fuzaoHeaderString.append("'><b><font color='#111111'>" + fuzaoMenuName + "</font></b></a></td>");
         fuzaoHeaderString.append("<td valign='middle'>" + fuzaoColorScheme.getSeparatorImgTag(fuzaoContext)  + "</td>");

         fuzaoHeaderString.append(fuzaoPreviousHeaderString);
       }

       // Wraps the finished cells in a one-row table. The result is printed into a JavaScript
       // string for the parent's breadcrumb element.
       fuzaoPathString.append(fuzaoHeaderString);
       fuzaoPathString.append("</tr></table>");

writeText(response, out, textBlock64, textBlock64Bytes);
				
				 //assign the rightframe to bookmark
				 if ( fuzaoContext.getPageAddFlag(subMenu) || fuzaoContext.getPageBookmarkableFlag(subMenu) ) {
					 // Runs only when the page is addable or bookmarkable. Builds the anchor HTML
					 // for the last-visited link, which is escaped for JavaScript before it is
					 // printed into a quoted argument.
					 StringBuffer fuzaoBookmarkHrefString = new StringBuffer();
					 fuzaoBookmarkHrefString.append("<a class=popupMenu target=rightframe " +
									"href=\"" + fuzaoContext.getPageURL(subMenu) + "\">" +
									"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
									fuzaoContext.getPageTitle(subMenu) +
									"</td>" +
									"</a>");

			writeText(response, out, textBlock65, textBlock65Bytes);
out.print( String.valueOf( fuzaoContext.getPageId(subMenu)));
writeText(response, out, textBlock66, textBlock66Bytes);
out.print( String.valueOf( subMenu));
writeText(response, out, textBlock67, textBlock67Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(fuzaoBookmarkHrefString.toString())));
writeText(response, out, textBlock68, textBlock68Bytes);
				 }
				 
// Written on every request, whether or not the bookmark block ran.
writeText(response, out, textBlock69, textBlock69Bytes);
out.print( String.valueOf( fuzaoPathString.toString()));
writeText(response, out, textBlock70, textBlock70Bytes);

// Hidden fields carry the numeric page id and the page's string id for scripts or forms on the
// page.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");

out.println("<input type=hidden name=pageStr value='" + fuzaoContext.getPageId(subMenu) + "'>");

// Ends the header timing and starts the body timing, which ends after the body or warning.
fuzaoContext.getPerfLog().end("Page::Header::" + fuzaoContext.getPageURL(subMenu));
fuzaoContext.getPerfLog().begin("Page::Body::" + fuzaoContext.getPageURL(subMenu));

// False when the permission checks above denied access. The page then shows only a warning
// paragraph in place of the menu body.
if (! fuzaoContext.isValid()) {
  // Access not allowed

  out.println( fuzaoContext.getGUIContext().getLook().startParagraph(subMenu, fuzaoContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
  out.println(fuzaoContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
  out.println( fuzaoContext.getGUIContext().getLook().endParagraph());
  // Resets the flag so the session context does not carry the denial into the next request.
  fuzaoContext.setValid(true);
}
else
{


// Allowed branch: writes the renderer messages and locale flags, then the menu entries.
writeText(response, out, textBlock71, textBlock71Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(fuzaoContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
writeText(response, out, textBlock72, textBlock72Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(fuzaoContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
writeText(response, out, textBlock73, textBlock73Bytes);
out.print( String.valueOf( LocaleUtils.isBidiRegion(fuzaoContext.getLocaleContext().getLocale()) ? "true" : "false"));
writeText(response, out, textBlock74, textBlock74Bytes);
// `ignoreLengthCheck` is true only when the default locale is "ja_JP".
out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
writeText(response, out, textBlock75, textBlock75Bytes);
writeText(response, out, textBlock76, textBlock76Bytes);
writeText(response, out, textBlock77, textBlock77Bytes);
writeText(response, out, textBlock78, textBlock78Bytes);
writeText(response, out, textBlock79, textBlock79Bytes);
writeText(response, out, textBlock80, textBlock80Bytes);
writeText(response, out, textBlock81, textBlock81Bytes);

  // Built from the request here and rendered after the menu entries.
  BackLink fuzaoBackLink = new BackLink(request);

writeText(response, out, textBlock82, textBlock82Bytes);
  // Each of the four entries below is shown only when the user has view access to that page. Each
  // is a paragraph holding the page's title and description.
  if ( fuzaoContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTG_ACCESS_CONSOLE__view) ) {
  // menu item - Access Console

writeText(response, out, textBlock83, textBlock83Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE ,fuzaoContext.getPageTitle(ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE) , ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE, request)));
out.print( String.valueOf( fuzaoContext.getPageDescription(ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE)));
writeText(response, out, textBlock84, textBlock84Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().endParagraph()));
writeText(response, out, textBlock85, textBlock85Bytes);
}

writeText(response, out, textBlock86, textBlock86Bytes);
  if ( fuzaoContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTG_ACCESS_PRV__view) ) {
  // menu item - Access Privilege
writeText(response, out, textBlock87, textBlock87Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTG_ACCESS_PRV ,fuzaoContext.getPageTitle(ResourceList.PAGE_OBJ_CTG_ACCESS_PRV) , ResourceList.PAGE_OBJ_CTG_ACCESS_PRV, request)));
out.print( String.valueOf( fuzaoContext.getPageDescription(ResourceList.PAGE_OBJ_CTG_ACCESS_PRV)));
writeText(response, out, textBlock88, textBlock88Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().endParagraph()));
writeText(response, out, textBlock89, textBlock89Bytes);
}

writeText(response, out, textBlock90, textBlock90Bytes);
  if ( fuzaoContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_ACCESS_CONSOLE__view) ) {
  // menu item - Access Console
writeText(response, out, textBlock91, textBlock91Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE ,fuzaoContext.getPageTitle(ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE) , ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE, request)));
out.print( String.valueOf( fuzaoContext.getPageDescription(ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE)));
writeText(response, out, textBlock92, textBlock92Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().endParagraph()));
writeText(response, out, textBlock93, textBlock93Bytes);
}

writeText(response, out, textBlock94, textBlock94Bytes);
  if ( fuzaoContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_ACCESS_PRV__view) ) {
  // menu item - Access Privilege
writeText(response, out, textBlock95, textBlock95Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_ACCESS_PRV ,fuzaoContext.getPageTitle(ResourceList.PAGE_OBJ_CTR_ACCESS_PRV) , ResourceList.PAGE_OBJ_CTR_ACCESS_PRV, request)));
out.print( String.valueOf( fuzaoContext.getPageDescription(ResourceList.PAGE_OBJ_CTR_ACCESS_PRV)));
writeText(response, out, textBlock96, textBlock96Bytes);
out.print( String.valueOf( fuzaoContext.getGUIContext().getLook().endParagraph()));
writeText(response, out, textBlock97, textBlock97Bytes);
}

writeText(response, out, textBlock98, textBlock98Bytes);
out.print( String.valueOf( fuzaoBackLink.displayBackTable(fuzaoContext)));
writeText(response, out, textBlock99, textBlock99Bytes);
writeText(response, out, textBlock100, textBlock100Bytes);
writeText(response, out, textBlock101, textBlock101Bytes);
writeText(response, out, textBlock102, textBlock102Bytes);
writeText(response, out, textBlock103, textBlock103Bytes);
}

// Ends the body timing. It is skipped when an exception leaves the try early.
fuzaoContext.getPerfLog().end("Page::Body::" + fuzaoContext.getPageURL(subMenu));

writeText(response, out, textBlock104, textBlock104Bytes);
// Timing failures are printed and do not stop the page. `getDiff` is written into the client
// `sPerformance` script and also recorded per page in `AustinPerformance`.
try {
  timer.stop();
  out.println( "sPerformance += \"[Server (ms): "
               + timer.getDiff() + "]\";");
  AustinPerformance.update(subMenu, timer.getDiff());
} catch (Throwable t) {
  t.printStackTrace();
}

writeText(response, out, textBlock105, textBlock105Bytes);
// The look's bottom row is printed between the performance script and the closing tags.
out.println( fuzaoContext.getGUIContext().getLook().displayBottomRow(subMenu));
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
writeText(response, out, textBlock116, textBlock116Bytes);
writeText(response, out, textBlock117, textBlock117Bytes);
writeText(response, out, textBlock118, textBlock118Bytes);

writeText(response, out, textBlock119, textBlock119Bytes);

		  } catch (Throwable thr) {
			  // Any error inside the main try lands here. It builds a script that sends the top
			  // window to the static error page, passing the user's locale setting, or "" if none.
			  String fuzaoForwardScriptLocale = StringUtils.checkString(fuzaoContext.getSecurityContext().getUserSettingValue(
        UserSettingEnum.LOCALE_ENUM.db, 
        "DEFAULT_INSTANCE"), "");
				String fuzaoForwardScript = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(fuzaoContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + fuzaoForwardScriptLocale + "\"\n" + "</script>\n";
				
				try {   
					// An `AustinException` is not logged here; any other `Throwable` is logged
					// under "jsp.footer".
					if ( ! (thr instanceof AustinException)  ) {
						Logger.getLogger("jsp.footer").error("Not an AustinException", thr);
					}
					
					// The stack trace is shown in place of the redirect only when the
					// "exception_visible" setting is "true" and the context reports `isAustin`.
					if ( "true".equals(Configuration.getValue("exception_visible", "")) && fuzaoContext.isAustin() ) {
						CharArrayWriter fuzaoWriter = new CharArrayWriter(1000);
						PrintWriter fuzaoPrintWriter = new PrintWriter( fuzaoWriter );
						thr.printStackTrace(fuzaoPrintWriter);
						String fuzaoExceptionDetail = fuzaoWriter.toString();
						fuzaoForwardScript = UtilBean.showError(fuzaoContext, fuzaoExceptionDetail);
						fuzaoPrintWriter.close();
					} 
				} catch ( Throwable thr2) {  
				} finally {
					// Runs even if building the detail failed, since the inner catch discards that
					// failure. So the client always gets either the redirect script or the detail
					// page.
					out.println(fuzaoForwardScript);					
				}

			} finally {
				  // Cleanup order: clean up the DB context, end the page timing, start a
				  // transaction, dump the profile, optionally show its link, and commit. Any
				  // failure rolls back instead, and the DB context is cleaned up in every case.
				  try {
						fuzaoContext.getDBContext().cleanUp();
            fuzaoContext.getPerfLog().end("Page::" + fuzaoContext.getPageURL(subMenu));					
						fuzaoContext.getDBContext().useTransaction();
					  // Runs after `useTransaction` and before `commit`, so any database work the
					  // dump does is committed below or rolled back by the catch.
					  int fuzaoProfileID = fuzaoContext.getPerfLog().dump();
					  try {
						  // The profile link is shown only when the session holds a `PERF_POPUP`
						  // entry. A failure here is logged and does not block the commit.
						  if (fuzaoContext.getSessionContext().getFromSession("PERF_POPUP") != null && fuzaoMarker != false)
						  {
							  String fuzaoExceptionDetail = Tools.getURL(fuzaoContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + fuzaoProfileID;

							  fuzaoExceptionDetail = UtilBean.getSubmitButtonJS(fuzaoContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + fuzaoExceptionDetail + "'); return false;\"" , false, null);

							  out.println(UtilBean.showResult(fuzaoContext, "Profile info for " + fuzaoProfileID + " ready at " + fuzaoExceptionDetail));
						  }

					  } catch(Throwable thr) {
						  Logger.getLogger("jsp.footer").error("Could not display popup", thr);
					  }
						fuzaoContext.getDBContext().commit();
				  } catch ( Throwable thr )
				  {
            fuzaoContext.getDBContext().rollback();
            thr.printStackTrace();
						Logger.getLogger("jsp.footer").error("Performance: rollback", thr);
				  } finally {
			   		fuzaoContext.getDBContext().cleanUp();
			  	}
				// Unregisters the thread on every path through the try, after the DB context work
				// is finished.
				FuzaoThread.unregisterThread();
			}

      // A forward requested while the page ran, through `setJSPForwardURL`, replaces the whole
      // rendered page. Parameters from `getJSPForwardParams` are appended to its URL.
      if(null!=fuzaoContext && (null!=fuzaoContext.getGUIContext()) && fuzaoContext.getGUIContext().isJSPForwardSet()) {
      
        StringBuffer fuzaoUrlParamBuffer = new StringBuffer("");
        HashMap fuzaoJspParamMap = fuzaoContext.getGUIContext().getJSPForwardParams();
        if((null!=fuzaoJspParamMap)&& (fuzaoJspParamMap.size()>0)){
          int fuzaoJspCount = 0;
          for(Iterator paramEntryIter = fuzaoJspParamMap.entrySet().iterator();paramEntryIter.hasNext();){
            Map.Entry paramEntry = (Map.Entry)paramEntryIter.next();
            String paramName = (String)paramEntry.getKey();
            String paramValue = (String)paramEntry.getValue();
            // The first entry starts the query with "?" and the rest use "&". For example, {a=1,
            // b=2} gives "?a=1&b=2", in the map's iteration order, with names and values appended
            // unchanged.
            if(fuzaoJspCount==0)
              fuzaoUrlParamBuffer.append("?" + paramName + "=" + paramValue + "");
            else
              fuzaoUrlParamBuffer.append("&" + paramName + "=" + paramValue + "");

            fuzaoJspCount += 1;

          }
          
        }
        
        // Re-reads the UTF-8 bytes of the query as ISO8859-1, one char per byte. For example, "é"
        // becomes two chars, and ASCII text is unchanged.
        String fuzaoUrl = fuzaoContext.getGUIContext().getJSPForwardURL()+ new String(fuzaoUrlParamBuffer.toString().getBytes("utf-8"),"ISO8859-1");
        // Cleared before forwarding, so the next request through this context does not forward
        // again.
        fuzaoContext.getGUIContext().setJSPForwardURL(null);
        // Drops everything rendered so far; this requires the buffer not to have been flushed yet.
        out.clear();
        pageContext.forward(fuzaoUrl);
        return;    
      }

writeText(response, out, textBlock120, textBlock120Bytes);
writeText(response, out, textBlock121, textBlock121Bytes);

writeText(response, out, textBlock122, textBlock122Bytes);
  } catch (Throwable e) {
    // Pops any nested body writers until `out` is the page's own writer again, so the page context
    // handles the error on its base writer.
    while (out != null && out != _bw)
      out = pageContext.popBody();
    ((PageContextImpl)pageContext).handlePageException(e);
  }
}
}
