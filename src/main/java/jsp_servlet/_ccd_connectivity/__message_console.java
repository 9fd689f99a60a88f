/*
 * Renders the queue message console: an HTML page where a signed-in user searches queue messages
 * by arrival date range and queue id, opens each message's stored document and protocol response,
 * and can flag a message as processable. All of the work runs in _jspService, which writes fixed
 * text blocks and dynamic values in strict document order. Along the way it takes or creates the
 * session's AustinContext, sends users with an invalid security context to the login page, checks
 * page access, and builds the header, scripts and breadcrumb, then the search form, the results
 * table and the footer. A finally block ends the performance log and commits or rolls back the
 * database context, and any forward queued on the GUI context during the request is then followed.
 * Static text is encoded to Latin-1 bytes when the class loads, and writeText picks those bytes or
 * plain printing to match the response charset.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMsgMessage;
import com.ibm.ccd.common.gendb.GenQueMsgMessageTable;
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
import com.ibm.ccd.common.web.webactions.gen.ViewDocStoreDocWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.common.QueueManager;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Acts as a servlet whose single request entry point is _jspService; StaleIndicator lets the
 * container ask whether the page or its included fragments have changed since this class was
 * built.
 */
public final class __message_console extends JspBase implements StaleIndicator {
   /**
    * Page identifier that drives the access check, page URL and title lookups, performance labels,
    * activity logging and the breadcrumb; it is static and not final, so every instance and
    * request shares one value.
    */
   static int subMenu = ResourceList.PAGE_OBJ_MESSAGE_CONSOLE;
   static final String cvsHeader =
      "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/message_console.jsp#1 $";
   static final String cvsTagName = "$Name$";

   /**
    * Gets the checker by casting the servlet context, so the container's context must implement
    * StaleChecker. It returns true at the first resource in the list reported stale and false only
    * when all six pass.
    */
   public boolean _isStale() {
      final StaleChecker checker =
         (StaleChecker) this.getServletConfig().getServletContext();

      // The page source is checked first; the five included fragments follow, in the same order as
      // in _staticIsStale.
      if (checker.isResourceStale("/ccd_connectivity/message_console.jsp", 1191433279000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      return false;
   }


   /**
    * Performs the same six checks as _isStale against a checker the caller supplies, with no
    * servlet instance needed; the two resource lists must stay identical when an include is added
    * or removed.
    */
   public static boolean _staticIsStale(final StaleChecker checker) {
      if (checker.isResourceStale("/ccd_connectivity/message_console.jsp", 1191433279000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L , "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }

      return false;
   }

   /**
    * Set to false by getBytes when the Latin-1 charset is unavailable, after which writeText
    * always prints strings. It is declared before every byte-array field, so its initializer runs
    * first and cannot overwrite a false already set during static initialization.
    */
   private static boolean encodedBytesOk = true;
   /**
    * Markup comment written as the first output of every response, ahead of any directive
    * whitespace or generated markup.
    */
   private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Systems\n- 5724-I68\n-\n- (C) Copyright Acme Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n- {COPYRIGHT-END} -->\n\n";
   /**
    * Each textBlockNBytes holds the Latin-1 encoding of the matching textBlockN, computed once at
    * class initialization so each request can copy bytes without encoding the text again.
    */
   private static final byte[] textBlock0Bytes = getBytes(textBlock0);

   /**
    * Takes the byte path only when encoding succeeded at class load and the response charset is
    * one of the Latin-1-compatible names; the writer must then be a ByteWriter, since it is cast
    * without a check. With a UTF-8 response, hasEncodingChanged returns true, so the text is
    * printed and the writer encodes it.
    */
   private static void writeText(final ServletResponse response, final JspWriter writer, final String text, final byte[] textbytes) throws IOException {
     if (encodedBytesOk && !hasEncodingChanged(response)) {
       ((ByteWriter)writer).write(textbytes, text); 
     } else { 
       writer.print(text);
     }
   }

   /**
    * Returns false only for the four listed charset names; any other name returns true, and so
    * does a null encoding, because "ISO-8859-1".equals(null) is false.
    */
   private static boolean hasEncodingChanged(final ServletResponse response) {
     String encoding = response.getCharacterEncoding();
     // The pre-encoded Latin-1 bytes can only be used with these charsets
     if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) ||
         "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
       return false;
     }
     if ("ISO8859_1".equals(encoding)) return false;
     return true;
   }
   /**
    * Charset used to encode every text block; it must stay one of the names hasEncodingChanged
    * accepts, or the bytes would never be used.
    */
   private final static String originalEncoding = "ISO8859_1";
   /**
    * Returns null on failure, but it also clears encodedBytesOk, and writeText tests that flag
    * before it touches the bytes, so a null array is never written.
    */
   private static byte[] getBytes(final String text) { 
      try {
         return text.getBytes(originalEncoding);
      } catch (final UnsupportedEncodingException e) { 
        encodedBytesOk = false;
        return null;
      }
   }

   // Escapes a value for use inside a quoted HTML attribute.
   private static String escapeAttr(final String value) {
      // Builds the result one character at a time, replacing the five characters that could end or
      // break a quoted attribute and copying all others. Example: a"b<c becomes a&quot;b&lt;c. A
      // null argument throws at value.length(), so callers pass values already defaulted to an
      // empty string.
      StringBuffer escaped = new StringBuffer();
      for (int i = 0; i < value.length(); i++) {
         char c = value.charAt(i);
         switch (c) {
            case '&': escaped.append("&amp;"); break;
            case '<': escaped.append("&lt;"); break;
            case '>': escaped.append("&gt;"); break;
            case '"': escaped.append("&quot;"); break;
            case '\'': escaped.append("&#39;"); break;
            default: escaped.append(c);
         }
      }
      return escaped.toString();
   }

   /**
    * This run of newline-only blocks is the whitespace between page directives; each block is
    * still written in order so that the output keeps its layout.
    */
   private static final String textBlock1 = "\n";
   private static final byte[] textBlock1Bytes = getBytes(textBlock1);
   private static final String textBlock2 = "\n";
   private static final byte[] textBlock2Bytes = getBytes(textBlock2);
   private static final String textBlock3 = "\n";
   private static final byte[] textBlock3Bytes = getBytes(textBlock3);
   private static final String textBlock4 = "\n";
   private static final byte[] textBlock4Bytes = getBytes(textBlock4);
   private static final String textBlock5 = "\n";
   private static final byte[] textBlock5Bytes = getBytes(textBlock5);
   private static final String textBlock6 = "\n";
   private static final byte[] textBlock6Bytes = getBytes(textBlock6);
   private static final String textBlock7 = "\n";
   private static final byte[] textBlock7Bytes = getBytes(textBlock7);
   private static final String textBlock8 = "\n";
   private static final byte[] textBlock8Bytes = getBytes(textBlock8);
   private static final String textBlock9 = "\n";
   private static final byte[] textBlock9Bytes = getBytes(textBlock9);
   private static final String textBlock10 = "\n\n";
   private static final byte[] textBlock10Bytes = getBytes(textBlock10);
   private static final String textBlock11 = "\n\n";
   private static final byte[] textBlock11Bytes = getBytes(textBlock11);
   private static final String textBlock12 = "\n";
   private static final byte[] textBlock12Bytes = getBytes(textBlock12);
   private static final String textBlock13 = "\n";
   private static final byte[] textBlock13Bytes = getBytes(textBlock13);
   private static final String textBlock14 = "\n";
   private static final byte[] textBlock14Bytes = getBytes(textBlock14);
   private static final String textBlock15 = "\n";
   private static final byte[] textBlock15Bytes = getBytes(textBlock15);
   private static final String textBlock16 = "\n";
   private static final byte[] textBlock16Bytes = getBytes(textBlock16);
   private static final String textBlock17 = "\n";
   private static final byte[] textBlock17Bytes = getBytes(textBlock17);
   private static final String textBlock18 = "\n";
   private static final byte[] textBlock18Bytes = getBytes(textBlock18);
   private static final String textBlock19 = "\n";
   private static final byte[] textBlock19Bytes = getBytes(textBlock19);
   private static final String textBlock20 = "\n\n";
   private static final byte[] textBlock20Bytes = getBytes(textBlock20);
   private static final String textBlock21 = "\n\n";
   private static final byte[] textBlock21Bytes = getBytes(textBlock21);
   private static final String textBlock22 = "\n\n\n";
   private static final byte[] textBlock22Bytes = getBytes(textBlock22);
   /**
    * Opening html tag; textBlock24 adds the right-to-left direction attribute between this block
    * and textBlock25 only when the locale is a bidi region.
    */
   private static final String textBlock23 = "\n<html ";
   private static final byte[] textBlock23Bytes = getBytes(textBlock23);
   private static final String textBlock24 = " dir=\"RTL\" ";
   private static final byte[] textBlock24Bytes = getBytes(textBlock24);
   private static final String textBlock25 = ">\n";
   private static final byte[] textBlock25Bytes = getBytes(textBlock25);
   private static final String textBlock26 = "\n";
   private static final byte[] textBlock26Bytes = getBytes(textBlock26);
   private static final String textBlock27 = "\n";
   private static final byte[] textBlock27Bytes = getBytes(textBlock27);
   private static final String textBlock28 = "\n\n";
   private static final byte[] textBlock28Bytes = getBytes(textBlock28);
   private static final String textBlock29 = "\n";
   private static final byte[] textBlock29Bytes = getBytes(textBlock29);
   private static final String textBlock30 = "\n";
   private static final byte[] textBlock30Bytes = getBytes(textBlock30);
   /**
    * Markup comment written near the top of every page, ahead of the common script includes.
    */
   private static final String textBlock31 = "<!-- \n-- Acme Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Systems.\n-->\n";
   private static final byte[] textBlock31Bytes = getBytes(textBlock31);
   private static final String textBlock32 = "\n";
   private static final byte[] textBlock32Bytes = getBytes(textBlock32);
   private static final String textBlock33 = "\n";
   private static final byte[] textBlock33Bytes = getBytes(textBlock33);
   private static final String textBlock34 = "\n";
   private static final byte[] textBlock34Bytes = getBytes(textBlock34);
   private static final String textBlock35 = "\n";
   private static final byte[] textBlock35Bytes = getBytes(textBlock35);
   private static final String textBlock36 = "\n";
   private static final byte[] textBlock36Bytes = getBytes(textBlock36);
   private static final String textBlock37 = "\n";
   private static final byte[] textBlock37Bytes = getBytes(textBlock37);
   private static final String textBlock38 = "\n";
   private static final byte[] textBlock38Bytes = getBytes(textBlock38);
   private static final String textBlock39 = "\n";
   private static final byte[] textBlock39Bytes = getBytes(textBlock39);
   private static final String textBlock40 = "\n";
   private static final byte[] textBlock40Bytes = getBytes(textBlock40);
   private static final String textBlock41 = "\n";
   private static final byte[] textBlock41Bytes = getBytes(textBlock41);
   private static final String textBlock42 = "\n";
   private static final byte[] textBlock42Bytes = getBytes(textBlock42);
   private static final String textBlock43 = "\n";
   private static final byte[] textBlock43Bytes = getBytes(textBlock43);
   private static final String textBlock44 = "\n";
   private static final byte[] textBlock44Bytes = getBytes(textBlock44);
   private static final String textBlock45 = "\n";
   private static final byte[] textBlock45Bytes = getBytes(textBlock45);
   private static final String textBlock46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
   private static final byte[] textBlock46Bytes = getBytes(textBlock46);
   private static final String textBlock47 = "\n";
   private static final byte[] textBlock47Bytes = getBytes(textBlock47);
   private static final String textBlock48 = "\n";
   private static final byte[] textBlock48Bytes = getBytes(textBlock48);
   /**
    * Starts the page script that defines show(obj); the sStyle attribute printed after this block
    * lands inside the popup cell's td tag, before the inline style held in textBlock50.
    */
   private static final String textBlock49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
   private static final byte[] textBlock49Bytes = getBytes(textBlock49);
   /**
    * Completes show(obj): the popup is first shown at zero size only to measure scrollWidth, then
    * shown again at that width beside the select element, showing the selected option's text.
    */
   private static final String textBlock50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
   private static final byte[] textBlock50Bytes = getBytes(textBlock50);
   /**
    * Second opening html tag, given the same bidi rule as textBlock23, followed by the head with
    * the page title and the charset meta value that _jspService prints between blocks.
    */
   private static final String textBlock51 = "\n\n<html ";
   private static final byte[] textBlock51Bytes = getBytes(textBlock51);
   private static final String textBlock52 = " dir=\"RTL\" ";
   private static final byte[] textBlock52Bytes = getBytes(textBlock52);
   private static final String textBlock53 = ">\n<head>\n<title>";
   private static final byte[] textBlock53Bytes = getBytes(textBlock53);
   private static final String textBlock54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
   private static final byte[] textBlock54Bytes = getBytes(textBlock54);
   private static final String textBlock55 = "\">\n\n";
   private static final byte[] textBlock55Bytes = getBytes(textBlock55);
   private static final String textBlock56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
   private static final byte[] textBlock56Bytes = getBytes(textBlock56);
   /**
    * Loads the menu scripts and stylesheets and sets the menu show and close delays to 250 ms
    * each.
    */
   private static final String textBlock57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
   private static final byte[] textBlock57Bytes = getBytes(textBlock57);
   private static final String textBlock58 = "\n\n";
   private static final byte[] textBlock58Bytes = getBytes(textBlock58);
   private static final String textBlock59 = "\n\n";
   private static final byte[] textBlock59Bytes = getBytes(textBlock59);
   private static final String textBlock60 = "\n\n";
   private static final byte[] textBlock60Bytes = getBytes(textBlock60);
   /**
    * Starts the session-keepalive script. The numbers printed between this block and textBlock71
    * are the prompt delay in milliseconds, and the message printed after textBlock62 and
    * textBlock66 is the timeout warning text.
    */
   private static final String textBlock61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] textBlock61Bytes = getBytes(textBlock61);
   private static final String textBlock62 = ")\n        {\n            if (window.confirm(\"";
   private static final byte[] textBlock62Bytes = getBytes(textBlock62);
   private static final String textBlock63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] textBlock63Bytes = getBytes(textBlock63);
   private static final String textBlock64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] textBlock64Bytes = getBytes(textBlock64);
   /**
    * resetTrigoSessionPopup serves browsers without IE4: it opens a small window that asks for
    * confirmation and submits a reset form, then closes that window.
    */
   private static final String textBlock65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] textBlock65Bytes = getBytes(textBlock65);
   private static final String textBlock66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
   private static final byte[] textBlock66Bytes = getBytes(textBlock66);
   private static final String textBlock67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] textBlock67Bytes = getBytes(textBlock67);
   private static final String textBlock68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] textBlock68Bytes = getBytes(textBlock68);
   /**
    * Chooses which keepalive loop to arm: IE4 gets a hidden iframe and form with
    * resetTrigoSessionIE4, while other browsers get resetTrigoSessionPopup; both are scheduled
    * with the printed delay.
    */
   private static final String textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] textBlock69Bytes = getBytes(textBlock69);
   private static final String textBlock70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] textBlock70Bytes = getBytes(textBlock70);
   private static final String textBlock71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
   private static final byte[] textBlock71Bytes = getBytes(textBlock71);
   private static final String textBlock72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
   private static final byte[] textBlock72Bytes = getBytes(textBlock72);
   /**
    * Declares the bookmark globals that textBlock74 to textBlock77 fill in, and only when the page
    * can be added or bookmarked.
    */
   private static final String textBlock73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
   private static final byte[] textBlock73Bytes = getBytes(textBlock73);
   private static final String textBlock74 = "\n   page_bookmark_mylinks_submenu_id = '";
   private static final byte[] textBlock74Bytes = getBytes(textBlock74);
   /**
    * Adds the page link to the left frame's LastVisitedModule when the nested frames and that
    * object exist; the page number and the JS-escaped link markup are printed between the quoted
    * arguments.
    */
   private static final String textBlock75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
   private static final byte[] textBlock75Bytes = getBytes(textBlock75);
   private static final String textBlock76 = "', '";
   private static final byte[] textBlock76Bytes = getBytes(textBlock76);
   private static final String textBlock77 = "');\n           }\n        }\n    }\n";
   private static final byte[] textBlock77Bytes = getBytes(textBlock77);
   /**
    * Writes the breadcrumb table, printed between this block and textBlock79, into the parent
    * window's path_of_active_page element when that element exists.
    */
   private static final String textBlock78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
   private static final byte[] textBlock78Bytes = getBytes(textBlock78);
   private static final String textBlock79 = "\";\n    }\n}\n\n</script>\n\n";
   private static final byte[] textBlock79Bytes = getBytes(textBlock79);
   /**
    * Defines SMARTRENDERER with two localized messages and sets isBidiUser and ignoreLengthCheck
    * from values printed between the blocks.
    */
   private static final String textBlock80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
   private static final byte[] textBlock80Bytes = getBytes(textBlock80);
   private static final String textBlock81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
   private static final byte[] textBlock81Bytes = getBytes(textBlock81);
   private static final String textBlock82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
   private static final byte[] textBlock82Bytes = getBytes(textBlock82);
   private static final String textBlock83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
   private static final byte[] textBlock83Bytes = getBytes(textBlock83);
   private static final String textBlock84 = ";\n\n</script>\n";
   private static final byte[] textBlock84Bytes = getBytes(textBlock84);
   private static final String textBlock85 = "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n";
   private static final byte[] textBlock85Bytes = getBytes(textBlock85);
   private static final String textBlock86 = "\n";
   private static final byte[] textBlock86Bytes = getBytes(textBlock86);
   private static final String textBlock87 = "\n";
   private static final byte[] textBlock87Bytes = getBytes(textBlock87);
   private static final String textBlock88 = "\n\n";
   private static final byte[] textBlock88Bytes = getBytes(textBlock88);
   /**
    * Opens srch_form, posting back to this page's URL; check_srch_form runs on submit.
    */
   private static final String textBlock89 = "\n\n<form method=post name=srch_form action=\"";
   private static final byte[] textBlock89Bytes = getBytes(textBlock89);
   private static final String textBlock90 = "\" onsubmit='return check_srch_form()'>\n\n";
   private static final byte[] textBlock90Bytes = getBytes(textBlock90);
   private static final String textBlock91 = "\n\n    ";
   private static final byte[] textBlock91Bytes = getBytes(textBlock91);
   private static final String textBlock92 = "\n    ";
   private static final byte[] textBlock92Bytes = getBytes(textBlock92);
   /**
    * local_action_form carries doit and message_id; the submit_request_response script function
    * fills them in, which sends the request that _jspService handles as doit=request_response.
    */
   private static final String textBlock93 = "\n\n    <form method=post name=local_action_form action='";
   private static final byte[] textBlock93Bytes = getBytes(textBlock93);
   private static final String textBlock94 = "'>\n        <input type=hidden name=doit>\n        <input type=hidden name=message_id>\n        ";
   private static final byte[] textBlock94Bytes = getBytes(textBlock94);
   /**
    * check_srch_form returns true before the lines that follow it, so the date labels printed
    * after this block and after textBlock96 appear only inside JavaScript comment lines.
    */
   private static final String textBlock95 = "\n    </form>\n\n<script language=\"JavaScript\">\n\nfunction submit_request_response(message_id)\n{\n    document.local_action_form.doit.value = \"request_response\";\n    document.local_action_form.message_id.value = message_id;\n    document.local_action_form.submit();\n    return true;\n}\n\n\nfunction check_srch_form()\n{\n    // need to add date check to prevent \"search from date\" to be later than \"search to date\"\n    return true;\n    //        var f = document.srch_form;\n    //        var s = \"\"\n    //        + checkDate(f, \"srch_from\", \"\", \"";
   private static final byte[] textBlock95Bytes = getBytes(textBlock95);
   private static final String textBlock96 = "\")\n    //        + checkDate(f, \"srch_to\", \"\", \"";
   private static final byte[] textBlock96Bytes = getBytes(textBlock96);
   private static final String textBlock97 = "\");\n    //        if (s == \"\")\n    //        return true;\n    //        showFormError(s);\n    //        return false;\n}\n</script>\n\n";
   private static final byte[] textBlock97Bytes = getBytes(textBlock97);
   private static final String textBlock98 = "\n";
   private static final byte[] textBlock98Bytes = getBytes(textBlock98);
   private static final String textBlock99 = "\n";
   private static final byte[] textBlock99Bytes = getBytes(textBlock99);
   private static final String textBlock100 = "\n";
   private static final byte[] textBlock100Bytes = getBytes(textBlock100);
   private static final String textBlock101 = "\n\n\n<!-- start footer -->\n\n";
   private static final byte[] textBlock101Bytes = getBytes(textBlock101);
   /**
    * Footer script that records client render time in sPerformance; the server-time statement
    * printed between this block and textBlock103 appends to the same variable.
    */
   private static final String textBlock102 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
   private static final byte[] textBlock102Bytes = getBytes(textBlock102);
   private static final String textBlock103 = "\n// alert(sPerformance);\n</script>\n\n";
   private static final byte[] textBlock103Bytes = getBytes(textBlock103);
   private static final String textBlock104 = "\n\n</body>\n</html>\n";
   private static final byte[] textBlock104Bytes = getBytes(textBlock104);
   private static final String textBlock105 = "\n";
   private static final byte[] textBlock105Bytes = getBytes(textBlock105);
   private static final String textBlock106 = "\n";
   private static final byte[] textBlock106Bytes = getBytes(textBlock106);
   private static final String textBlock107 = "\n";
   private static final byte[] textBlock107Bytes = getBytes(textBlock107);
   private static final String textBlock108 = "\n";
   private static final byte[] textBlock108Bytes = getBytes(textBlock108);
   private static final String textBlock109 = "\n";
   private static final byte[] textBlock109Bytes = getBytes(textBlock109);
   private static final String textBlock110 = "\n";
   private static final byte[] textBlock110Bytes = getBytes(textBlock110);
   private static final String textBlock111 = "\n";
   private static final byte[] textBlock111Bytes = getBytes(textBlock111);
   private static final String textBlock112 = "\n";
   private static final byte[] textBlock112Bytes = getBytes(textBlock112);
   private static final String textBlock113 = "\n";
   private static final byte[] textBlock113Bytes = getBytes(textBlock113);
   private static final String textBlock114 = "\n";
   private static final byte[] textBlock114Bytes = getBytes(textBlock114);
   private static final String textBlock115 = "\n";
   private static final byte[] textBlock115Bytes = getBytes(textBlock115);
   private static final String textBlock116 = "\n\n";
   private static final byte[] textBlock116Bytes = getBytes(textBlock116);
   private static final String textBlock117 = "\n";
   private static final byte[] textBlock117Bytes = getBytes(textBlock117);
   private static final String textBlock118 = "\n";
   private static final byte[] textBlock118Bytes = getBytes(textBlock118);
   private static final String textBlock119 = "\n";
   private static final byte[] textBlock119Bytes = getBytes(textBlock119);
   private static final String textBlock120 = "\n";
   private static final byte[] textBlock120Bytes = getBytes(textBlock120);

   /**
    * Runs the whole page for one request. Output order matters: headers are set and buffered text
    * can be cleared only while nothing has been committed, and later blocks close tags opened by
    * earlier ones.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
    {
        // Buffers 8192 characters with autoflush, and a session is created if none exists. The
        // out.clear() and forward calls further down work only while fewer characters than this
        // have been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the outer catch can pop nested body writers back to it
        // before the page exception handler runs.
        JspWriter _jspx_out = out;

      HttpSession session_  = request.getSession(true);
      // Any throwable not handled by the inner catch and finally blocks reaches the catch at the
      // end of this method, which hands it to the container's page exception handler.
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
 // Sets the HTML response headers while the output still holds only short whitespace blocks in the
 // buffer, so nothing has been committed yet.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
        writeText(response, out, textBlock21, textBlock21Bytes);
        writeText(response, out, textBlock22, textBlock22Bytes);
      AustinContext ctx = null;
      // Locking the session makes concurrent requests from one session share a single
      // AustinContext instead of each storing its own.
      synchronized (session_) {
          ctx = (AustinContext)
              session_.getAttribute("ctx");
          if (ctx == null) {
              ctx = new AustinContext();
              session_.setAttribute("ctx", ctx);
          }
      }

        writeText(response, out, textBlock23, textBlock23Bytes);
      // Decides from the context locale whether the first html tag gets the right-to-left
      // attribute; the later html tag and the isBidiUser script value repeat the same test.
      boolean displayRTL = LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale());
      if (displayRTL){
        writeText(response, out, textBlock24, textBlock24Bytes);
      }
        writeText(response, out, textBlock25, textBlock25Bytes);
              // Every parameter read after this point goes through this wrapper rather than the
              // raw request.
              HttpServletRequest  request1 = new FuzaoRequest(request);
              // Never changed in this method; it gates the performance profile popup in the
              // finally block.
              boolean  popup_allowed = true;

              // A trigo_login parameter makes the context initialize itself from the request
              // before the security check below.
              String  trigo_login = StringUtils.checkString(request1.getParameter("trigo_login"), null);
              if (null != trigo_login) {
                  ctx.initializeContextFromRequest(request1);
              }

              if (!ctx.getSecurityContext().isValid()) {
                  // The return URL is recorded only when this page is the secure invoker or login
                  // parameters came with the request; otherwise null is stored. For the message
                  // console page that means only requests that carry trigo_login keep their URL.
                  String  page = (ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu || null != trigo_login) ? request1.getRequestURI() + "?" + request1.getQueryString() : null;
                  ctx.getGUIContext().setJSPForwardURL(page);
        writeText(response, out, textBlock26, textBlock26Bytes);
 // Clearing the buffer drops everything written so far, so that only the login page reaches the
 // browser; the return stops all rendering of this page.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return;

              }
                  
              // Its finally block ends the page performance entry begun just below and unregisters
              // the thread registered here, whether the page succeeds or fails.
              try {
                  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                  ctx.getPerfLog().reset();
                  ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

                  boolean  show_page = true;

                  // show_page becomes false only when the user lacks the page's view action and
                  // the page is none of the listed exempt ones. Example: for page id X, the action
                  // looked up is X__view.
                  if (   subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                      && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                      && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
                      && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                      && subMenu != ResourceList.PAGE_OBJ_RENDERER
                      && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                      && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {

                      show_page = false;
                  }
                  // Pages flagged as Austin-only are hidden from users for whom isAustin() returns
                  // false, even when they hold the view action.
                  if (   ctx.getPageAustinOnlyFlag(subMenu)
                      && !ctx.isAustin()) {

                      show_page = false;
                  }
                  // indexOf(...) != 0 means the page id does not start with HELP_, so help pages
                  // are still displayed. Otherwise the context is marked invalid, which selects
                  // the warning branch further down.
                  if (   !show_page
                      && (ctx.getPageId(subMenu).indexOf("HELP_")) != 0) {

                      ctx.setValid(false);
                  }

                  ctx.getGUIContext().setCurrentSubMenu(subMenu);

                  // Captured here so that the activity log entry below can record the company the
                  // user is currently working in.
                  int  cid = ctx.getCompanyId();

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
        writeText(response, out, textBlock40, textBlock40Bytes);
        writeText(response, out, textBlock41, textBlock41Bytes);
        writeText(response, out, textBlock42, textBlock42Bytes);
        writeText(response, out, textBlock43, textBlock43Bytes);
        writeText(response, out, textBlock44, textBlock44Bytes);
        writeText(response, out, textBlock45, textBlock45Bytes);
        writeText(response, out, textBlock46, textBlock46Bytes);
        writeText(response, out, textBlock47, textBlock47Bytes);
        writeText(response, out, textBlock48, textBlock48Bytes);
              String  sStyle = "";

              // When GB18030 support is configured on, the popup cell gets the GB18030 font
              // family; otherwise an empty string is printed in its place.
              if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                  sStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
              }

        writeText(response, out, textBlock49, textBlock49Bytes);
       out.print(sStyle);
        writeText(response, out, textBlock50, textBlock50Bytes);
              // The server time reported in the footer is measured from this point until
              // timeTaken.stop(), so the work above is not counted.
              AustinTimer  timeTaken = new AustinTimer();

              String  locale = request1.getParameter("locale");

              String  country = "";

              String  variant = "";

              String  language = "";

              // A missing, empty or literal "null" locale leaves the context locale unchanged.
              // Otherwise it is split on underscores: fr_CA_X gives language fr, country CA and
              // variant X, and de gives language de with empty country and variant.
              // StringTokenizer skips empty tokens, so _US gives language US.
              if ((null == locale) || (locale.equals("")) || (locale.equals("null"))) {
              } else {
                  StringTokenizer  strtok = new StringTokenizer(locale, "_");
                  if (strtok.hasMoreTokens()) {
                      language = strtok.nextToken();

                      if (strtok.hasMoreTokens()) {
                          country = strtok.nextToken();

                          if (strtok.hasMoreTokens()) {
                              variant = strtok.nextToken();
                          }
                      }
                  }

                  ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
              }
              /* LOG THIS TO DATABASE LOG_USERACTIVITY */
              if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                  int  userid = ctx.getSecurityContext().getUserId();

                  // Austin users are logged against the company they are currently working in
                  // (cid); other users are logged against the company of their security context.
                  int  log_for_compid = (ctx.isAustin() ? cid : ctx.getSecurityContext().getCompanyId());

                  GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userid, log_for_compid, subMenu, new Date()));
              }

              // Set local context page value to perform actions
              ctx.getLocalContext().setPage(subMenu);

              // Opens the header timing entry, which is closed once the breadcrumb and hidden page
              // fields have been written.
              ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

              // A display_look parameter rebuilds the GUI look before any look-dependent output,
              // such as the stylesheet printed below.
              if (null != request1.getParameter("display_look")) {
                  ctx.getGUIContext().buildLook(request1.getParameter("display_look"));
              }
        writeText(response, out, textBlock51, textBlock51Bytes);
       if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
        writeText(response, out, textBlock52, textBlock52Bytes);
      }
        writeText(response, out, textBlock53, textBlock53Bytes);
       out.print(Tools.displayTitle(ctx, subMenu));
        writeText(response, out, textBlock54, textBlock54Bytes);
       out.print(Const.CHARSET_VALUE);
        writeText(response, out, textBlock55, textBlock55Bytes);
       out.print(UtilBean.getHeadFont());
        writeText(response, out, textBlock56, textBlock56Bytes);
        writeText(response, out, textBlock57, textBlock57Bytes);
        writeText(response, out, textBlock58, textBlock58Bytes);
       out.print(ctx.getGUIContext().getLook().getStyleSheet());
        writeText(response, out, textBlock59, textBlock59Bytes);
       out.print(UtilBean.getAppFont(ctx));
        writeText(response, out, textBlock60, textBlock60Bytes);
              // The timeout defaults to 1800 seconds when the setting is missing or not a number.
              // The prompt fires one sixth before expiry: 1800 / 6 = 300, so the script waits
              // (1800 - 300) * 1000 = 1,500,000 ms and the message says 300 / 60 = 5 minutes.
              int  sessionTimeoutInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);

              int  prompt = sessionTimeoutInterval/6;

        writeText(response, out, textBlock61, textBlock61Bytes);
       // The same delay value is printed into each of the eight timer positions in the keepalive
       // script, so the threshold tests and the setTimeout calls always agree.
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock62, textBlock62Bytes);
       out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(prompt/60) + ""}));
        writeText(response, out, textBlock63, textBlock63Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock64, textBlock64Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock65, textBlock65Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock66, textBlock66Bytes);
       out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(prompt/60) + ""}));
        writeText(response, out, textBlock67, textBlock67Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock68, textBlock68Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock69, textBlock69Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock70, textBlock70Bytes);
       out.print((sessionTimeoutInterval - prompt) * 1000);
        writeText(response, out, textBlock71, textBlock71Bytes);
       out.print(UtilBean.getToolbarPos(ctx));
        writeText(response, out, textBlock72, textBlock72Bytes);
               StringBuffer  myLinksStr = new StringBuffer();

              StringBuffer  temp = new StringBuffer();

              // The breadcrumb is built from this page's menu and its parent chain; the color
              // scheme supplies the separator image placed between entries.
              TopMenu2  top_menu = ctx.getMenu(subMenu);

              IColorScheme  sch = ctx.getGUIContext().getColorScheme(top_menu.getColorSchemeName());

              myLinksStr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

              // The current page's cell comes first in temp and is the only one that takes the
              // full remaining width; it is plain text, not a link.
              temp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
              temp.append("<b><font color='#111111'>");
              temp.append(top_menu.getMainPageName(ctx));
              temp.append("</font></b></td>");

              // build the breadcrumb path from the current page up to the top menu
              while (null != top_menu.getParentMenu()){
                  top_menu = top_menu.getParentMenu();

                  String  page_name;

                  if (null == top_menu.getParentMenu()){
                      page_name = top_menu.getName();
                  } else {
                      page_name = top_menu.getMainPageName(ctx);
                  }

                  // Holds the cells built so far so that they can be appended after the new
                  // ancestor cell, which puts that ancestor in front of them.
                  StringBuffer  temp2 = temp;

                  temp = new StringBuffer();

                  temp.append("<td valign='middle' nowrap style='font-size:7pt'>");
                  temp.append("<a target=rightframe");
                  temp.append(" href='");
                  temp.append(ctx.getPageURL(top_menu.getMainPageId()));
                  temp.append("'><b><font color='#111111'>");
                  temp.append(page_name);
                  temp.append("</font></b></a></td>");

                  temp.append("<td valign='middle'>" + sch.getSeparatorImgTag(ctx) + "</td>");

                  temp.append(temp2);
              }
              myLinksStr.append(temp);
              myLinksStr.append("</tr></table>");
        writeText(response, out, textBlock73, textBlock73Bytes);
      // The bookmark script values are written only for pages flagged as addable or bookmarkable;
      // otherwise the globals keep their empty initial values.
      if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
        writeText(response, out, textBlock74, textBlock74Bytes);
       out.print(ctx.getPageId(subMenu));
        writeText(response, out, textBlock75, textBlock75Bytes);
       out.print(subMenu);
        writeText(response, out, textBlock76, textBlock76Bytes);
       // The link markup is escaped for JavaScript because it is printed inside a single-quoted
       // argument of addLink.
       out.print(   StringUtils.escapeForJS("<a class=popupMenu target=rightframe href=\""
                +ctx.getPageURL(subMenu)
                + "\">"
                + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                + ctx.getPageTitle(subMenu)
                + "</td></a>"));
        writeText(response, out, textBlock77, textBlock77Bytes);
      }
        writeText(response, out, textBlock78, textBlock78Bytes);
       out.print(String.valueOf(myLinksStr.toString()));
        writeText(response, out, textBlock79, textBlock79Bytes);
       out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
       out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

                  // Ends header timing and starts body timing; the body entry is ended after both
                  // branches below, at the end of the body.
                  ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
                  ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

                  // A context marked invalid by the access checks gets only a warning paragraph
                  // and no console content. The flag is then set back to true, because the context
                  // lives in the session and would otherwise block the next request as well.
                  if (!ctx.isValid()) {
                      // User not authorized to display page requested
                      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                      out.println(ctx.getGUIContext().getLook().endParagraph());
                      ctx.setValid(true);
                  } else {

        writeText(response, out, textBlock80, textBlock80Bytes);
       out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
        writeText(response, out, textBlock81, textBlock81Bytes);
       out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
        writeText(response, out, textBlock82, textBlock82Bytes);
       out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
        writeText(response, out, textBlock83, textBlock83Bytes);
       // ignoreLengthCheck becomes true only when the default locale is exactly ja_JP.
       out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ?"true" : "false");
        writeText(response, out, textBlock84, textBlock84Bytes);
        writeText(response, out, textBlock85, textBlock85Bytes);
        writeText(response, out, textBlock86, textBlock86Bytes);
        writeText(response, out, textBlock87, textBlock87Bytes);
        writeText(response, out, textBlock88, textBlock88Bytes);

              // All three search values default to an empty string, so the length checks and
              // escapeAttr calls below never see null.
              String  queueId = StringUtils.checkString(request1.getParameter("srch_by_queue_id"), "");

              String  sFromDate  = StringUtils.checkString(request1.getParameter("srch_from_date"), "");

              String  sToDate  = StringUtils.checkString(request1.getParameter("srch_to_date"), "");

                  // doit=request_response comes from local_action_form. It loads the message by id
                  // within the current company, sets its processable value to TRUE and saves it,
                  // all before the listing below is built. A missing or non-numeric id is read as
                  // -1.
                  if (StringUtils.checkString(request1.getParameter("doit"), "").equals("request_response")) {
                      int  message_id = StringUtils.checkInt(request1.getParameter("message_id"), -1);

                      GenQueMsgMessage  msg = GenQueMsgMessageTable.getByCompanyAndId(ctx, ctx.getCompanyId(), message_id);

                      msg.setProcessable("TRUE");
                      GenQueMsgMessageTable.updateProcessed(ctx, msg);
                  }
              Date  fromDate = null;

              Date  toDate = null;

              // An unparseable from date is replaced by the current time rather than null, so the
              // one-week default below does not apply to it; the same holds for the to date.
              try{
                  fromDate = (sFromDate.length() == 0) ? null : DateInputCtrl.parseDate(ctx, 2, sFromDate);
              } catch (AustinException e){
                  fromDate = new Date();
              }

              try{
                  toDate = (sToDate.length() == 0) ? null : DateInputCtrl.parseDate(ctx, 2, sToDate);
              } catch (AustinException e){
                  toDate = new Date();
              }

              // True only on a first visit with no from date, no reload=true and no queue id; the
              // search form is then shown without running a query. A request with only
              // srch_by_queue_id=Q1 still lists messages, using the default date range.
              boolean  empty_page = sFromDate.length() == 0 && !"true".equals(request1.getParameter("reload")) && "".equals(queueId);

              // The current search values, escaped for attributes, are repeated as hidden fields
              // in the table paging form and in local_action_form, so sorting, paging and the
              // request_response action all keep the same search.
              String  hiddenParams    = "<input type=hidden name=srch_by_queue_id value=\""+escapeAttr(queueId)+"\">\n" +
                  "<input type=hidden name=srch_from_date value=\""+escapeAttr(sFromDate)+"\">\n" +
                  "<input type=hidden name=srch_to_date value=\""+escapeAttr(sToDate)+"\">\n";

              /* if from date is not filled in - default it to one week ago */

              Calendar  fromCal = Calendar.getInstance();

              // Defaults the from date to seven days before now, converted with addDateForDisplay
              // so that it matches dates parsed from user input.
              if (fromDate == null) {
                  fromCal.setTime(new Date());
                  fromCal.add(Calendar.DAY_OF_MONTH, -7);
                  fromDate = ctx.getDateContext().addDateForDisplay(fromCal.getTime());
              }
              /* if to date is not filled in - default it to today */

              Calendar  toCal = Calendar.getInstance();

              // Defaults the to date to the current time, converted the same way as the from date.
              if (toDate == null) {
                  toCal.setTime(new Date());
                  toDate = ctx.getDateContext().addDateForDisplay(toCal.getTime());
              }

              // Both date controls are added before populateCtrls so that the request's submitted
              // values can be applied to each one.
              Form  searchForm = new Form(ctx, "srch_form");

              // Both controls use date format 2, the same format used to parse the submitted
              // strings above, and accept past dates (DATES_PAST).
              DateInputCtrl  fromDateCtrl = new DateInputCtrl(ctx, "srch_from_date", fromDate, 2, DateInputCtrl.DATES_PAST);

              searchForm.addCtrl(fromDateCtrl);

              DateInputCtrl  toDateCtrl = new DateInputCtrl(ctx, "srch_to_date", toDate, 2, DateInputCtrl.DATES_PAST);

              searchForm.addCtrl(toDateCtrl);
              searchForm.populateCtrls(request1);
        writeText(response, out, textBlock89, textBlock89Bytes);
       out.print(Tools.getURL(ctx, subMenu));
        writeText(response, out, textBlock90, textBlock90Bytes);
              // Two-column search table: each date row pairs a label with the control's rendered
              // markup, and a final row centers the search button across both columns.
              TableBean  searchBean = new TableBean(request1, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_MESSAGES_SEARCH).toString(), 2, null, null, "");

              String[]  searchRow =new String[2];

              searchRow[0] = ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_DATE_FROM).toString();
              searchRow[1] = fromDateCtrl + "";
              searchBean.addRow(searchRow);

              searchRow[0] = ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_DATE_TO).toString();
              searchRow[1] = toDateCtrl + "";
              searchBean.addRow(searchRow);

              String[]  displayRow = new String[1];

              displayRow[0] = "<center>"
                  + UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), "srch_form", true, null) 
                  + "</center>"
                  ;
              searchBean.addRow(displayRow, new String[]{"colspan=2"});
              out.println(searchBean.displayTable());
              // The form has no visible queue field, so this hidden copy keeps the queue id filter
              // when the user searches again with new dates.
              out.println("<input type='hidden' name='srch_by_queue_id' value=\"" + escapeAttr(queueId) + "\">");
              out.println("</form>");

              /* Get list of queue messages */
              if (!empty_page) {
                  // The display-adjusted dates are converted with addDateForJava before the queue
                  // query.
                  IDateContext   dc = ctx.getDateContext();

                  GenQueMsgMessage[]  messages = QueueManager.getMessagesFromQueue(ctx, queueId, dc.addDateForJava(fromDate), dc.addDateForJava(toDate));

                  String[]  columnHeader = new String[]{ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_TIME).toString(),
                                                         ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE).toString(),
                                                         ctx.getMessage(ResourceList.QUEUE_INFO_ACKNOWLEDGEMENT).toString()};

                  // Only arrival time can be sorted, and it is also the default sort column; the
                  // message and acknowledgement columns hold links.
                  boolean sortable[] = new boolean[]{true, false, false};

                  TableBean  queues = new TableBean(request1, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_MESSAGES).toString(), columnHeader.length, columnHeader, null, "");
                  queues.setSortColumns(sortable);
                  queues.setConfigurable(true);
                  queues.setMsgIfEmpty(ctx.getMessage(ResourceList.QUEUE_INFO_NO_QUEUE_MESSAGES_FOUND).toString());
                  queues.setDefaultSortColumn(0);

                  for (int i = 0; i < messages.length; i++) {
                      GenQueMsgMessage  msg  = messages[i];

                      // An arrival time that formats to an empty string is shown as the localized
                      // not-available text.
                      String  arrival_time = ctx.getDateContext().formatJava4DBDateTime(ctx.getDateContext().addDateForDisplay(msg.getArrivalTime()));

                      if (arrival_time.length() == 0) {
                          arrival_time = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();
                      }

                      String  viewDocStr = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();

                      String  doc_path = msg.getDocPath();

                      // A view link is built only when the document path is non-empty; null or
                      // empty paths keep the not-available text. The protocol response path below
                      // follows the same rule.
                      if (doc_path != null && doc_path.length() > 0) {
                          ViewDocStoreDocWA  viewDoc_WA = new ViewDocStoreDocWA(ctx, doc_path);

                          viewDocStr = viewDoc_WA.getSubmit(true);
                      }

                      String  showProtocolStr = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();

                      String  showProtocol = msg.getProtocolRspPath();

                      if (showProtocol != null && showProtocol.length() > 0) {
                          ViewDocStoreDocWA  viewDoc_WA = new ViewDocStoreDocWA(ctx, msg.getProtocolRspPath());

                          showProtocolStr = viewDoc_WA.getSubmit(true);
                      }

                      queues.addRow(new String[]{arrival_time, viewDocStr, showProtocolStr});
                  }
                  // With no messages, the table shows the message set through setMsgIfEmpty
                  // instead of rows.
                  out.println(queues.displayTable());
              }
        writeText(response, out, textBlock91, textBlock91Bytes);
       // Writes the table's own form with the current search values as hidden fields, so that its
       // actions repeat the same search.
       out.print(TableBean.displayForm(ctx, subMenu, hiddenParams));
        writeText(response, out, textBlock92, textBlock92Bytes);
       // Writes the form and script used by the document view links built with getSubmit.
       out.print(ViewDocStoreDocWA.getFormAndJS(ctx, null));
        writeText(response, out, textBlock93, textBlock93Bytes);
       out.print(Tools.getURL(ctx, subMenu));
        writeText(response, out, textBlock94, textBlock94Bytes);
       out.print(hiddenParams);
        writeText(response, out, textBlock95, textBlock95Bytes);
       out.print(ctx.getMessage(ResourceList.QUEUE_INFO_DATE_FROM).toString());
        writeText(response, out, textBlock96, textBlock96Bytes);
       out.print(ctx.getMessage(ResourceList.QUEUE_INFO_DATE_TO).toString());
        writeText(response, out, textBlock97, textBlock97Bytes);
        writeText(response, out, textBlock98, textBlock98Bytes);
        writeText(response, out, textBlock99, textBlock99Bytes);
        writeText(response, out, textBlock100, textBlock100Bytes);
        writeText(response, out, textBlock101, textBlock101Bytes);
                     }

                    // Closes the body timing entry on both the warning and the console branch; it
                    // is skipped only when an exception ends the body early.
                    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
        writeText(response, out, textBlock102, textBlock102Bytes);
              // performance instrumentation
              try {
                  timeTaken.stop();

                  long  timeTakenMs = timeTaken.getDiff();

                  // Printed inside the footer script as a statement that adds the server time to
                  // sPerformance, just before the script closes.
                  out.println("sPerformance += \"[Server (ms): " + timeTakenMs+ "]\";");
                  AustinPerformance.update(subMenu, timeTakenMs);
              } catch (Throwable e) {
                  e.printStackTrace();
              }

        writeText(response, out, textBlock103, textBlock103Bytes);
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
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
        writeText(response, out, textBlock116, textBlock116Bytes);
        writeText(response, out, textBlock117, textBlock117Bytes);
                    } catch(Throwable t) {
              // Builds a script that sends the top window to the static error page, passing the
              // user's locale setting (empty when not set) as the locale parameter.
              String  localeParam = StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
                String errorPageUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeParam;
              String str_error = "<script language=\"JavaScript\">\n" +
                                       "top.document.location.href = \"" + errorPageUrl + "\"\n" +
                                 "</script>\n"
                                 ;

              try {
                  // AustinException is not logged here; every other throwable is logged under
                  // jsp.footer.
                  if (!(t instanceof AustinException)) {
                      Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                  }

                  // The stack trace replaces the redirect only when exception_visible is exactly
                  // "true" and isAustin() is true; the trace is captured into memory and shown
                  // through showError.
                  if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                      // ONLY IF EXPLICITLY DEFINED TRUE IN CONFIGURATION
                      CharArrayWriter inMemoryWriter = new CharArrayWriter(1000);              // Initial size

                      PrintWriter  ps = new PrintWriter(inMemoryWriter);

                      t.printStackTrace(ps);
                      str_error = UtilBean.showError(ctx,  inMemoryWriter.toString());
                      ps.close();
                  }
              } catch (Throwable e) {
                  // ignore
              } finally {
                  // Runs in finally, so either the redirect script or the trace is printed even
                  // when logging or capturing the trace fails.
                  out.println(str_error);
              }
         
                  } finally {
                  
                     // Cleans up the database context, closes the page timing entry, reopens a
                     // transaction and dumps the performance log to get a profile id. Any failure
                     // here rolls back; cleanUp runs again in all cases.
                     try {

                      ctx.getDBContext().cleanUp();
                      ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
                      ctx.getDBContext().useTransaction();

                      int  profileId = ctx.getPerfLog().dump();

                      try {
                          // The profile popup appears only when the session holds PERF_POPUP;
                          // failures building it are logged and do not stop the commit that
                          // follows.
                          if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && popup_allowed) {
                              String  url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;

                              String  button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);

                              out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + button));
                          }
                      } catch (Throwable t) {
                          Logger.getLogger("jsp.footer").error("Could not display popup", t);
                      }

                      ctx.getDBContext().commit();
                  } catch (Throwable t) {
                      ctx.getDBContext().rollback();
                      t.printStackTrace();
                      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                  } finally {
                      ctx.getDBContext().cleanUp();
                  }
                  // Pairs with registerJSP at the start of the inner try; it runs after the
                  // commit-or-rollback block on every path through that block.
                  FuzaoThread.unregisterThread();
           
                  }
        // Follows a forward URL set on the GUI context during the request, for example by the
        // login check, after cleanup has run.
        if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){
                  StringBuffer params = new StringBuffer("");

                  HashMap map =  ctx.getGUIContext().getJSPForwardParams();

                  // Parameters are joined in the map's iteration order: the first gets ?, the rest
                  // &. Example: a=1 and b=2 give ?a=1&b=2. Keys and values must be strings, since
                  // each is cast.
                  if (null != map && map.size() > 0 ){
                      int i = 0;

                      Set es = map.entrySet();

                      for(Iterator it = es.iterator(); it.hasNext();){
                          Map.Entry me = (Map.Entry)it.next();

                          String k = (String)me.getKey();

                          String v = (String)me.getValue();

                          if (i == 0)
                              params.append("?"+k+"="+v+"");
                          else
                              params.append("&"+k+"="+v+"");

                          i++;
                      }
                  }

                  // The query is encoded to UTF-8 bytes and read back as ISO8859-1, so each byte
                  // becomes one character; é turns into two characters.
                  String forwardUrl = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");

                  // The forward URL is cleared before forwarding so that it is followed only once
                  // and not again on a later request with the same context.
                  ctx.getGUIContext().setJSPForwardURL(null);

                  // Discards the buffered page so that only the forward target's output is sent,
                  // then returns to skip the closing blocks.
                  out.clear();
                  pageContext.forward(forwardUrl);
                  return;
              }
        writeText(response, out, textBlock118, textBlock118Bytes);
        writeText(response, out, textBlock119, textBlock119Bytes);
        writeText(response, out, textBlock120, textBlock120Bytes);
      } catch (Throwable t) {
       while (out != null && out != _jspx_out) out = pageContext.popBody();
       ((PageContextImpl) pageContext).handlePageException(t);
      }
   }

}
