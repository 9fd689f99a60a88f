package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryXML;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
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
import com.ibm.ccd.common.util.SQLConstJSP;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet class for the page; the container calls _jspService once per request and uses the two
 * staleness checks to decide whether the loaded class is out of date relative to the page and its
 * five included fragments.
 */
public final class __adm_db_query_detail extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page identifier used for every context lookup on this page: title, URL, access check, menu,
     * breadcrumb, performance keys and the action URL of both forms.
     */
    static int subMenu =                                  ResourceList.PAGE_OBJ_ADM_DB_QUERY_DETAIL; 

    static final String cvsHeader =
      "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/adm_db_query_detail.jsp#1 $"; 

    static final String cvsTagName =
      "$Name$"; 

    /**
     * Logger for failures while explaining or executing statements; failures in the outer error
     * handling and the closing sequence go to a separate footer logger instead.
     */
    static Logger logger = Logger.getLogger("jsp.adm_db_query_detail");

    /**
     * Returns true as soon as any of the six listed resources reports a change relative to its
     * recorded timestamp; the order of the checks only decides which resource ends the scan.
     */
    public  boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();      
      Object[] deps    = null;
      long    lastMod = 0;
      if (checker.isResourceStale("/administration/adm_db_query_detail.jsp", lastMod = 1191433279000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/login.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/header.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/menus.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/footer.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/login_footer.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      return false;
    }
    /**
     * Static form of the same staleness test, callable without an instance; it must list the same
     * resources and timestamps as _isStale to give the same answer.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      Object[] deps    = null;
      long    lastMod = 0;
      if (checker.isResourceStale("/administration/adm_db_query_detail.jsp", lastMod = 1191433279000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/login.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/header.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/menus.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/footer.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      if (checker.isResourceStale("/utils/login_footer.jsp.include", lastMod = 1191433314000l,"8.1.2.0", "America/Los_Angeles")) return true;
      return false;
    }
    /**
     * Cleared for the whole class if any text block fails to convert to ISO-8859-1 bytes during
     * class initialization; once false, every writeText call falls back to printing the string.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Writes one fixed text block. The precomputed bytes go straight to the writer only while
     * every block converted and the response still uses a single-byte Latin encoding; otherwise
     * the string is printed and the writer encodes it. The cast requires out to implement the
     * container's ByteWriter.
     */
    private static void writeText(javax.servlet.ServletResponse response,
         javax.servlet.jsp.JspWriter out,
         String str, byte[] bytes) throws java.io.IOException {
         if (encodedBytesOk && !hasEncodingChanged(response))
            ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, str);
         else
            out.print(str);
      } 
      /**
       * Reports whether the response encoding differs from the Latin-1 family the byte blocks were
       * built for. ISO-8859-1, Cp1252, ISO8859_1 and ASCII count as unchanged; any other name,
       * including null when no encoding is set, counts as changed, so writeText prints the string
       * instead.
       */
      private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
         String mimeEncoding = response.getCharacterEncoding();
         if("ISO-8859-1".equals(mimeEncoding) ||
            "Cp1252".equals(mimeEncoding) ||
            "ISO8859_1".equals(mimeEncoding) ||
            "ASCII".equals(mimeEncoding))
            return false;
         if("ISO8859_1".equals(mimeEncoding)) return false;
         return true;
      } 
      /**
       * Runs during class initialization for each text block. If the charset is unsupported it
       * returns null and clears encodedBytesOk, which keeps writeText from ever using the null
       * array.
       */
      private static byte[] toIso8859Bytes(String value) {
          try { return value.getBytes("ISO8859_1"); }
          catch(java.io.UnsupportedEncodingException e) {
              encodedBytesOk = false; 
          }
          return null;   
      }
      // Escapes text for output inside HTML content or attribute values
      private static String escapeHtml(String value) {
          // Null passes through unchanged, so a caller printing the result through String.valueOf
          // would output the text null.
          if (value == null) {
              return null;
          }
          // Covers the five characters that matter in HTML text and in single- or double-quoted
          // attributes; for example a<'b' becomes a&lt;&#39;b&#39;. Every other character,
          // newlines included, is copied as is.
          StringBuffer escaped = new StringBuffer(value.length());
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
     * Fixed markup pieces, each paired with its ISO-8859-1 bytes computed once when the class
     * loads; _jspService writes them in sequence with writeText, interleaved with dynamic values.
     */
    private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] textBlock0Bytes = toIso8859Bytes(textBlock0) ;
    private static final String textBlock1 = "\n";
    private static final byte[] textBlock1Bytes = toIso8859Bytes(textBlock1) ;
    private static final String textBlock2 = "\n";
    private static final byte[] textBlock2Bytes = toIso8859Bytes(textBlock2) ;
    private static final String textBlock3 = "\n";
    private static final byte[] textBlock3Bytes = toIso8859Bytes(textBlock3) ;
    private static final String textBlock4 = "\n";
    private static final byte[] textBlock4Bytes = toIso8859Bytes(textBlock4) ;
    private static final String textBlock5 = "\n";
    private static final byte[] textBlock5Bytes = toIso8859Bytes(textBlock5) ;
    private static final String textBlock6 = "\n";
    private static final byte[] textBlock6Bytes = toIso8859Bytes(textBlock6) ;
    private static final String textBlock7 = "\n";
    private static final byte[] textBlock7Bytes = toIso8859Bytes(textBlock7) ;
    private static final String textBlock8 = "\n";
    private static final byte[] textBlock8Bytes = toIso8859Bytes(textBlock8) ;
    private static final String textBlock9 = "\n";
    private static final byte[] textBlock9Bytes = toIso8859Bytes(textBlock9) ;
    private static final String textBlock10 = "\n";
    private static final byte[] textBlock10Bytes = toIso8859Bytes(textBlock10) ;
    private static final String textBlock11 = "\n";
    private static final byte[] textBlock11Bytes = toIso8859Bytes(textBlock11) ;
    private static final String textBlock12 = "\n";
    private static final byte[] textBlock12Bytes = toIso8859Bytes(textBlock12) ;
    private static final String textBlock13 = "\n\n";
    private static final byte[] textBlock13Bytes = toIso8859Bytes(textBlock13) ;
    private static final String textBlock14 = "\n\n";
    private static final byte[] textBlock14Bytes = toIso8859Bytes(textBlock14) ;
    private static final String textBlock15 = "\n";
    private static final byte[] textBlock15Bytes = toIso8859Bytes(textBlock15) ;
    private static final String textBlock16 = "\n\n";
    private static final byte[] textBlock16Bytes = toIso8859Bytes(textBlock16) ;
    private static final String textBlock17 = "\n\n";
    private static final byte[] textBlock17Bytes = toIso8859Bytes(textBlock17) ;
    private static final String textBlock18 = "\n";
    private static final byte[] textBlock18Bytes = toIso8859Bytes(textBlock18) ;
    private static final String textBlock19 = "\n";
    private static final byte[] textBlock19Bytes = toIso8859Bytes(textBlock19) ;
    private static final String textBlock20 = "\n";
    private static final byte[] textBlock20Bytes = toIso8859Bytes(textBlock20) ;
    private static final String textBlock21 = "\n";
    private static final byte[] textBlock21Bytes = toIso8859Bytes(textBlock21) ;
    private static final String textBlock22 = "\n";
    private static final byte[] textBlock22Bytes = toIso8859Bytes(textBlock22) ;
    private static final String textBlock23 = "\n";
    private static final byte[] textBlock23Bytes = toIso8859Bytes(textBlock23) ;
    private static final String textBlock24 = "\n";
    private static final byte[] textBlock24Bytes = toIso8859Bytes(textBlock24) ;
    private static final String textBlock25 = "\n";
    private static final byte[] textBlock25Bytes = toIso8859Bytes(textBlock25) ;
    private static final String textBlock26 = "\n\n";
    private static final byte[] textBlock26Bytes = toIso8859Bytes(textBlock26) ;
    private static final String textBlock27 = "\n\n";
    private static final byte[] textBlock27Bytes = toIso8859Bytes(textBlock27) ;
    private static final String textBlock28 = "\n\n\n";
    private static final byte[] textBlock28Bytes = toIso8859Bytes(textBlock28) ;
    private static final String textBlock29 = "\n<html ";
    private static final byte[] textBlock29Bytes = toIso8859Bytes(textBlock29) ;
    private static final String textBlock30 = " dir=\"RTL\" ";
    private static final byte[] textBlock30Bytes = toIso8859Bytes(textBlock30) ;
    private static final String textBlock31 = ">\n";
    private static final byte[] textBlock31Bytes = toIso8859Bytes(textBlock31) ;
    private static final String textBlock32 = "\n";
    private static final byte[] textBlock32Bytes = toIso8859Bytes(textBlock32) ;
    private static final String textBlock33 = "\n";
    private static final byte[] textBlock33Bytes = toIso8859Bytes(textBlock33) ;
    private static final String textBlock34 = "\n\n";
    private static final byte[] textBlock34Bytes = toIso8859Bytes(textBlock34) ;
    private static final String textBlock35 = "\n";
    private static final byte[] textBlock35Bytes = toIso8859Bytes(textBlock35) ;
    private static final String textBlock36 = "\n";
    private static final byte[] textBlock36Bytes = toIso8859Bytes(textBlock36) ;
    private static final String textBlock37 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private static final byte[] textBlock37Bytes = toIso8859Bytes(textBlock37) ;
    private static final String textBlock38 = "\n";
    private static final byte[] textBlock38Bytes = toIso8859Bytes(textBlock38) ;
    private static final String textBlock39 = "\n";
    private static final byte[] textBlock39Bytes = toIso8859Bytes(textBlock39) ;
    private static final String textBlock40 = "\n";
    private static final byte[] textBlock40Bytes = toIso8859Bytes(textBlock40) ;
    private static final String textBlock41 = "\n";
    private static final byte[] textBlock41Bytes = toIso8859Bytes(textBlock41) ;
    private static final String textBlock42 = "\n";
    private static final byte[] textBlock42Bytes = toIso8859Bytes(textBlock42) ;
    private static final String textBlock43 = "\n";
    private static final byte[] textBlock43Bytes = toIso8859Bytes(textBlock43) ;
    private static final String textBlock44 = "\n";
    private static final byte[] textBlock44Bytes = toIso8859Bytes(textBlock44) ;
    private static final String textBlock45 = "\n";
    private static final byte[] textBlock45Bytes = toIso8859Bytes(textBlock45) ;
    private static final String textBlock46 = "\n";
    private static final byte[] textBlock46Bytes = toIso8859Bytes(textBlock46) ;
    private static final String textBlock47 = "\n";
    private static final byte[] textBlock47Bytes = toIso8859Bytes(textBlock47) ;
    private static final String textBlock48 = "\n";
    private static final byte[] textBlock48Bytes = toIso8859Bytes(textBlock48) ;
    private static final String textBlock49 = "\n";
    private static final byte[] textBlock49Bytes = toIso8859Bytes(textBlock49) ;
    private static final String textBlock50 = "\n";
    private static final byte[] textBlock50Bytes = toIso8859Bytes(textBlock50) ;
    private static final String textBlock51 = "\n";
    private static final byte[] textBlock51Bytes = toIso8859Bytes(textBlock51) ;
    private static final String textBlock52 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] textBlock52Bytes = toIso8859Bytes(textBlock52) ;
    private static final String textBlock53 = "\n";
    private static final byte[] textBlock53Bytes = toIso8859Bytes(textBlock53) ;
    private static final String textBlock54 = "\n";
    private static final byte[] textBlock54Bytes = toIso8859Bytes(textBlock54) ;
    private static final String textBlock55 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] textBlock55Bytes = toIso8859Bytes(textBlock55) ;
    private static final String textBlock56 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] textBlock56Bytes = toIso8859Bytes(textBlock56) ;
    private static final String textBlock57 = "\n\n<html ";
    private static final byte[] textBlock57Bytes = toIso8859Bytes(textBlock57) ;
    private static final String textBlock58 = " dir=\"RTL\" ";
    private static final byte[] textBlock58Bytes = toIso8859Bytes(textBlock58) ;
    private static final String textBlock59 = ">\n<head>\n<title>";
    private static final byte[] textBlock59Bytes = toIso8859Bytes(textBlock59) ;
    private static final String textBlock60 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] textBlock60Bytes = toIso8859Bytes(textBlock60) ;
    private static final String textBlock61 = "\">\n\n";
    private static final byte[] textBlock61Bytes = toIso8859Bytes(textBlock61) ;
    private static final String textBlock62 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] textBlock62Bytes = toIso8859Bytes(textBlock62) ;
    private static final String textBlock63 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] textBlock63Bytes = toIso8859Bytes(textBlock63) ;
    private static final String textBlock64 = "\n\n";
    private static final byte[] textBlock64Bytes = toIso8859Bytes(textBlock64) ;
    private static final String textBlock65 = "\n\n";
    private static final byte[] textBlock65Bytes = toIso8859Bytes(textBlock65) ;
    private static final String textBlock66 = "\n\n";
    private static final byte[] textBlock66Bytes = toIso8859Bytes(textBlock66) ;
    private static final String textBlock67 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock67Bytes = toIso8859Bytes(textBlock67) ;
    private static final String textBlock68 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] textBlock68Bytes = toIso8859Bytes(textBlock68) ;
    private static final String textBlock69 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock69Bytes = toIso8859Bytes(textBlock69) ;
    private static final String textBlock70 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock70Bytes = toIso8859Bytes(textBlock70) ;
    private static final String textBlock71 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock71Bytes = toIso8859Bytes(textBlock71) ;
    private static final String textBlock72 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] textBlock72Bytes = toIso8859Bytes(textBlock72) ;
    private static final String textBlock73 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock73Bytes = toIso8859Bytes(textBlock73) ;
    private static final String textBlock74 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock74Bytes = toIso8859Bytes(textBlock74) ;
    private static final String textBlock75 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock75Bytes = toIso8859Bytes(textBlock75) ;
    private static final String textBlock76 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock76Bytes = toIso8859Bytes(textBlock76) ;
    private static final String textBlock77 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] textBlock77Bytes = toIso8859Bytes(textBlock77) ;
    private static final String textBlock78 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] textBlock78Bytes = toIso8859Bytes(textBlock78) ;
    private static final String textBlock79 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] textBlock79Bytes = toIso8859Bytes(textBlock79) ;
    private static final String textBlock80 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] textBlock80Bytes = toIso8859Bytes(textBlock80) ;
    private static final String textBlock81 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] textBlock81Bytes = toIso8859Bytes(textBlock81) ;
    private static final String textBlock82 = "', '";
    private static final byte[] textBlock82Bytes = toIso8859Bytes(textBlock82) ;
    private static final String textBlock83 = "');\n           }\n        }\n    }\n";
    private static final byte[] textBlock83Bytes = toIso8859Bytes(textBlock83) ;
    private static final String textBlock84 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] textBlock84Bytes = toIso8859Bytes(textBlock84) ;
    private static final String textBlock85 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] textBlock85Bytes = toIso8859Bytes(textBlock85) ;
    private static final String textBlock86 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] textBlock86Bytes = toIso8859Bytes(textBlock86) ;
    private static final String textBlock87 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] textBlock87Bytes = toIso8859Bytes(textBlock87) ;
    private static final String textBlock88 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] textBlock88Bytes = toIso8859Bytes(textBlock88) ;
    private static final String textBlock89 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] textBlock89Bytes = toIso8859Bytes(textBlock89) ;
    private static final String textBlock90 = ";\n\n</script>\n";
    private static final byte[] textBlock90Bytes = toIso8859Bytes(textBlock90) ;
    private static final String textBlock91 = "\n\n<script src=\"/js/includefiles/administration/adm_db_query_detail_jsp_include.jsp\"></script>\n\n\n<script language=\"JavaScript\">\nfunction view_slowest(slowestArgs)\n{\n    var f = document.view_slowest_form;\n    f.args.value = slowestArgs;\n    f.submit();\n\n}\n\nfunction submitOnEnter()\n{\n    if (window.event.ctrlKey)\n    {\n        if (event.keyCode == \"13\")\n        {\n            document.analyze_query.doit.value='trace';\n            submitSQL();\n        }\n    }\n    return false;\n}\n\nfunction findParentElementByClassName(elt, cls)\n{\n    elt = elt.parentElement;\n    while (elt != null && elt.className != cls)\n    {\n        elt = elt.parentElement;\n    }\n    return elt;\n}\n \n\nfunction expandCollapse(elt)\n{\n    div = findParentElementByClassName(elt, \"collapsible\");\n\n    if(elt.id == \"plus\")\n    {\n        div.style.height = null;\n        elt.src='/images/newlook/minus.png';\n        elt.id=\"minus\";\n    }\n    else\n    {\n        div.style.height = '28px';\n        elt.src='/images/newlook/plus.png';\n        elt.id=\"plus\";\n    }\n}\n\nfunction submitSQL()\n{\n    if(document.analyze_query.selectString.value != \"\")\n        document.analyze_query.submit();\n    else\n        alert(ADM_DB_QUERY_DETAIL.NO_SQL_SPECIFIED_JS);\n}\n\n\n</script>\n\n<form method=post name=analyze_query action='";
    private static final byte[] textBlock91Bytes = toIso8859Bytes(textBlock91) ;
    private static final String textBlock92 = "' onSubmit='return true'>\n";
    private static final byte[] textBlock92Bytes = toIso8859Bytes(textBlock92) ;
    private static final String textBlock93 = "\n<table>\n<tr>\n  <td><b>";
    private static final byte[] textBlock93Bytes = toIso8859Bytes(textBlock93) ;
    private static final String textBlock94 = "</b></td>\n</tr>\n<tr>\n  <td>\n      <div style=\"width: 100%; height: 200; overflow: auto; background: white\"> \n      ";
    private static final byte[] textBlock94Bytes = toIso8859Bytes(textBlock94) ;
    private static final String textBlock95 = "\n      </div>\n  </td>\n</tr>\n<tr>\n  <td><b>";
    private static final byte[] textBlock95Bytes = toIso8859Bytes(textBlock95) ;
    private static final String textBlock96 = "</b> &nbsp;<a href='' onclick='document.analyze_query.selectString.value=\"\"; return false'>";
    private static final byte[] textBlock96Bytes = toIso8859Bytes(textBlock96) ;
    private static final String textBlock97 = "</a></td>\n</tr>\n<tr>\n  <td><textarea wrap='off' onkeydown='submitOnEnter();' name=selectString rows=20 cols=105 onclick=blur>";
    private static final byte[] textBlock97Bytes = toIso8859Bytes(textBlock97) ;
    private static final String textBlock98 = "</textarea></td>\n</tr>\n</table>\n\n";
    private static final byte[] textBlock98Bytes = toIso8859Bytes(textBlock98) ;
    private static final String textBlock99 = "\n\n<input type=hidden name=doit>\n<input type=hidden name=query_id value='";
    private static final byte[] textBlock99Bytes = toIso8859Bytes(textBlock99) ;
    private static final String textBlock100 = "'>\n<input type=hidden name=slowest_args1 value='";
    private static final byte[] textBlock100Bytes = toIso8859Bytes(textBlock100) ;
    private static final String textBlock101 = "'>\n<input type=hidden name=slowest_args2 value='";
    private static final byte[] textBlock101Bytes = toIso8859Bytes(textBlock101) ;
    private static final String textBlock102 = "'>\n<input type=hidden name=slowest_args3 value='";
    private static final byte[] textBlock102Bytes = toIso8859Bytes(textBlock102) ;
    private static final String textBlock103 = "'>\n";
    private static final byte[] textBlock103Bytes = toIso8859Bytes(textBlock103) ;
    private static final String textBlock104 = "\n<input type=hidden name=order>\n</form>\n\n";
    private static final byte[] textBlock104Bytes = toIso8859Bytes(textBlock104) ;
    private static final String textBlock105 = "\n\n<script language=\"JavaScript\">\ndocument.analyze_query.selectString.focus();\n</script>\n\n<form method=post name=view_slowest_form action='";
    private static final byte[] textBlock105Bytes = toIso8859Bytes(textBlock105) ;
    private static final String textBlock106 = "'>\n<input type=hidden name=query_id value='";
    private static final byte[] textBlock106Bytes = toIso8859Bytes(textBlock106) ;
    private static final String textBlock107 = "'>\n<input type=hidden name=args>\n<input type=hidden name=slowest_args1 value='";
    private static final byte[] textBlock107Bytes = toIso8859Bytes(textBlock107) ;
    private static final String textBlock108 = "'>\n<input type=hidden name=slowest_args2 value='";
    private static final byte[] textBlock108Bytes = toIso8859Bytes(textBlock108) ;
    private static final String textBlock109 = "'>\n<input type=hidden name=slowest_args3 value='";
    private static final byte[] textBlock109Bytes = toIso8859Bytes(textBlock109) ;
    private static final String textBlock110 = "'>\n";
    private static final byte[] textBlock110Bytes = toIso8859Bytes(textBlock110) ;
    private static final String textBlock111 = "\n<input type=hidden name=order>\n</form>\n\n";
    private static final byte[] textBlock111Bytes = toIso8859Bytes(textBlock111) ;
    private static final String textBlock112 = "\n";
    private static final byte[] textBlock112Bytes = toIso8859Bytes(textBlock112) ;
    private static final String textBlock113 = "\n\n";
    private static final byte[] textBlock113Bytes = toIso8859Bytes(textBlock113) ;
    private static final String textBlock114 = "\n";
    private static final byte[] textBlock114Bytes = toIso8859Bytes(textBlock114) ;
    private static final String textBlock115 = "\n";
    private static final byte[] textBlock115Bytes = toIso8859Bytes(textBlock115) ;
    private static final String textBlock116 = "\n";
    private static final byte[] textBlock116Bytes = toIso8859Bytes(textBlock116) ;
    private static final String textBlock117 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] textBlock117Bytes = toIso8859Bytes(textBlock117) ;
    private static final String textBlock118 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] textBlock118Bytes = toIso8859Bytes(textBlock118) ;
    private static final String textBlock119 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] textBlock119Bytes = toIso8859Bytes(textBlock119) ;
    private static final String textBlock120 = "\n\n</body>\n</html>\n";
    private static final byte[] textBlock120Bytes = toIso8859Bytes(textBlock120) ;
    private static final String textBlock121 = "\n";
    private static final byte[] textBlock121Bytes = toIso8859Bytes(textBlock121) ;
    private static final String textBlock122 = "\n";
    private static final byte[] textBlock122Bytes = toIso8859Bytes(textBlock122) ;
    private static final String textBlock123 = "\n";
    private static final byte[] textBlock123Bytes = toIso8859Bytes(textBlock123) ;
    private static final String textBlock124 = "\n";
    private static final byte[] textBlock124Bytes = toIso8859Bytes(textBlock124) ;
    private static final String textBlock125 = "\n";
    private static final byte[] textBlock125Bytes = toIso8859Bytes(textBlock125) ;
    private static final String textBlock126 = "\n";
    private static final byte[] textBlock126Bytes = toIso8859Bytes(textBlock126) ;
    private static final String textBlock127 = "\n";
    private static final byte[] textBlock127Bytes = toIso8859Bytes(textBlock127) ;
    private static final String textBlock128 = "\n";
    private static final byte[] textBlock128Bytes = toIso8859Bytes(textBlock128) ;
    private static final String textBlock129 = "\n";
    private static final byte[] textBlock129Bytes = toIso8859Bytes(textBlock129) ;
    private static final String textBlock130 = "\n";
    private static final byte[] textBlock130Bytes = toIso8859Bytes(textBlock130) ;
    private static final String textBlock131 = "\n";
    private static final byte[] textBlock131Bytes = toIso8859Bytes(textBlock131) ;
    private static final String textBlock132 = "\n\n";
    private static final byte[] textBlock132Bytes = toIso8859Bytes(textBlock132) ;
    private static final String textBlock133 = "\n";
    private static final byte[] textBlock133Bytes = toIso8859Bytes(textBlock133) ;
    private static final String textBlock134 = "\n";
    private static final byte[] textBlock134Bytes = toIso8859Bytes(textBlock134) ;
    private static final String textBlock135 = "\n";
    private static final byte[] textBlock135Bytes = toIso8859Bytes(textBlock135) ;
    private static final String textBlock136 = "\n";
    private static final byte[] textBlock136Bytes = toIso8859Bytes(textBlock136) ;
    /**
     * Renders the page for one request. Failures inside the main try become an error-page redirect
     * script rather than a container error, and its finally block closes the database context and
     * the performance log. The outermost catch only handles what escapes that structure.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Page context with an 8192-character buffer and auto-flush; the buffer is what lets
        // out.clear() before a forward discard markup already written, as long as it has not been
        // flushed yet.
        javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the final catch can pop any nested body writers back to
        // it.
        javax.servlet.jsp.JspWriter _jsp_obj = out;
        // Creates the session when needed, because the context object that drives the whole page
        // is stored in it.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try { 
            writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n",textBlock0Bytes);
            writeText(response,out,"\n",textBlock1Bytes);
            writeText(response,out,"\n",textBlock2Bytes);
            writeText(response,out,"\n",textBlock3Bytes);
            writeText(response,out,"\n",textBlock4Bytes);
            writeText(response,out,"\n",textBlock5Bytes);
            writeText(response,out,"\n",textBlock6Bytes);
            writeText(response,out,"\n",textBlock7Bytes);
            writeText(response,out,"\n",textBlock8Bytes);
            writeText(response,out,"\n",textBlock9Bytes);
            writeText(response,out,"\n",textBlock10Bytes);
            writeText(response,out,"\n",textBlock11Bytes);
            writeText(response,out,"\n",textBlock12Bytes);
            writeText(response,out,"\n\n",textBlock13Bytes);
            writeText(response,out,"\n\n",textBlock14Bytes);
            writeText(response,out,"\n",textBlock15Bytes);
            writeText(response,out,"\n\n",textBlock16Bytes);
            writeText(response,out,"\n\n",textBlock17Bytes);
            writeText(response,out,"\n",textBlock18Bytes);
            writeText(response,out,"\n",textBlock19Bytes);
            writeText(response,out,"\n",textBlock20Bytes);
            writeText(response,out,"\n",textBlock21Bytes);
            writeText(response,out,"\n",textBlock22Bytes);
            writeText(response,out,"\n",textBlock23Bytes);
            writeText(response,out,"\n",textBlock24Bytes);
            writeText(response,out,"\n",textBlock25Bytes);
            writeText(response,out,"\n\n",textBlock26Bytes);
           
            // Sets the HTML response headers while the output is still buffered; headers set after
            // the response has been committed would have no effect.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            
            writeText(response,out,"\n\n",textBlock27Bytes);
            writeText(response,out,"\n\n\n",textBlock28Bytes);
 

    Object obj = null;
    AustinContext ctx;

    // Double-checked lookup: the first read avoids locking in the common case, and the second read
    // under the session lock stops two concurrent requests of one session from each creating and
    // storing their own context.
    ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null)
    {
        synchronized (session)
        {
           ctx = (AustinContext)session.getAttribute("ctx");
           if (ctx == null)
           {
              ctx = new AustinContext();
              session.setAttribute("ctx", ctx);
           }
        }
    }


            // The opening html tag gets dir=RTL when the user's locale belongs to a bidirectional
            // region; the same test is repeated for the second html tag written by the header.
            writeText(response,out,"\n<html ",textBlock29Bytes);
 if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) { 
            writeText(response,out," dir=\"RTL\" ",textBlock30Bytes);
 } 
            writeText(response,out,">\n",textBlock31Bytes);
 
        // Every parameter read below goes through this wrapper rather than the raw request.
        HttpServletRequest request1 = new FuzaoRequest(request);
        // Stays true on this page; the profile link in the closing block appears only when this
        // flag and the session's PERF_POPUP entry are both set.
        boolean outerPerfFlag = true; 
    if (true) 
    {
        // A trigo_login parameter marks a login attempt, so the context is initialized from the
        // request before its validity is checked.
        String trigo_login = StringUtils.checkString(request1.getParameter("trigo_login"), null);
        if (trigo_login != null) 
        {
            ctx.initializeContextFromRequest(request1);
        }
        // Not logged in: remember where to return after login, discard the buffered output and
        // forward to the login page. The return URL is kept only for the secure-invoker page or a
        // login attempt; otherwise null is stored. Returning here skips the main try, so none of
        // its cleanup runs.
        if (!ctx.getSecurityContext().isValid())
        {
            String jsp_forward_url  =  null;

                 if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (trigo_login != null))
                 {
                          jsp_forward_url  = request1.getRequestURI() + "?" + request1.getQueryString();                    
        
                 }
        
                 ctx.getGUIContext().setJSPForwardURL(jsp_forward_url);
        
                 writeText(response,out,"\n",textBlock32Bytes);
        

               
                // Drops the markup buffered so far so that only the login page reaches the client.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            
           
            return;
        }
        
        try 
        {
            // Registers the page with the current thread, undone by unregisterThread in the
            // closing block, and starts a fresh performance log whose top-level Page entry is also
            // ended there.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

            ButtonList buttonList = null;
            // Access is denied when the user lacks the action named by the page id plus __view and
            // the page is none of the exempt pages listed. Example: for page id X the user needs
            // the action X__view.
            boolean noAccess  =  (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                    && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId( subMenu ) + "__view"))) 
                    && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                    && (subMenu != ResourceList.PAGE_OBJ_RENDERER) // Hack to allow access to Renderer for all
                    && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) // Hack to allow access to Workflow step for all
                    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT); // Hack to allow access to classical logout
    
            // Pages flagged by getPageAustinOnlyFlag are blocked whenever isAustin is false for
            // the context.
            boolean austinOnlyBlocked = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    
            if (noAccess || austinOnlyBlocked)
            {
                //Anyone can access ANY Help Pages, regardless of what privileges they have      
                if (ctx.getPageId(subMenu).indexOf("HELP_") != 0  )
                {
                   // Denial only marks the context invalid: the header still renders, and the body
                   // later shows a warning instead of the tool and resets the flag. The HELP_ test
                   // requires the page id to start with that prefix, not merely to contain it.
                   ctx.setValid(false);
                }   
            }

    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    // Read before activity logging, where it becomes the recorded company when isAustin is true.
    int own_company_id = ctx.getCompanyId();

            writeText(response,out,"\n\n",textBlock34Bytes);
            writeText(response,out,"\n",textBlock35Bytes);
            writeText(response,out,"\n",textBlock36Bytes);
            writeText(response,out,"<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n",textBlock37Bytes);
            writeText(response,out,"\n",textBlock38Bytes);
            writeText(response,out,"\n",textBlock39Bytes);
            writeText(response,out,"\n",textBlock40Bytes);
            writeText(response,out,"\n",textBlock41Bytes);
            writeText(response,out,"\n",textBlock42Bytes);
            writeText(response,out,"\n",textBlock43Bytes);
            writeText(response,out,"\n",textBlock44Bytes);
            writeText(response,out,"\n",textBlock45Bytes);
            writeText(response,out,"\n",textBlock46Bytes);
            writeText(response,out,"\n",textBlock47Bytes);
            writeText(response,out,"\n",textBlock48Bytes);
            writeText(response,out,"\n",textBlock49Bytes);
            writeText(response,out,"\n",textBlock50Bytes);
            writeText(response,out,"\n",textBlock51Bytes);
            writeText(response,out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",textBlock52Bytes);
            writeText(response,out,"\n",textBlock53Bytes);
            writeText(response,out,"\n",textBlock54Bytes);
 

// Extra style for the popup cell, set only when the configuration value GB18030_enabled is exactly
// on; otherwise the cell gets no font style.
String font_style="";
if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
    font_style = "style=\"font-family:\u5b8b\u4f53-18030\"";


            writeText(response,out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",textBlock55Bytes);
 out.print(String.valueOf(font_style));
            writeText(response,out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",textBlock56Bytes);
  // Server-side timer for the page, read near the end of the page; work done before this point is
  // not included in the reported time.
  AustinTimer strutsPerfTimer = new AustinTimer();


  
    // An optional locale parameter replaces the session locale: tokens split on _ become language,
    // country and variant, with missing parts left empty. Example: fr_CA gives language fr,
    // country CA and an empty variant. An empty value and the literal text null are ignored.
    String localeStr = request1.getParameter("locale");
    if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null") )
    {
        String language = "";
        String country = "";
        String variant = "";
        StringTokenizer locale_st = new StringTokenizer(localeStr, "_");
        if ( locale_st.hasMoreTokens() )
        {    
             language = locale_st.nextToken(); 
             if ( locale_st.hasMoreTokens() )
             {    
                  country = locale_st.nextToken(); 
                  if ( locale_st.hasMoreTokens() )
                  {    
                       variant = locale_st.nextToken(); 
                  }
             }
        }
        ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // Bit 0 of the user's log flag turns on activity logging, one row per page view with user,
    // company, page and time. Example: flag 3 has bit 0 set and logs; flag 2 does not.
    int perfFlag = ctx.getSecurityContext().getLogFlag();
    if((1 & perfFlag) == 1)
    {
        int user_id    = ctx.getSecurityContext().getUserId();
        int company_id = -1;

        // The company recorded is the one read earlier from the context when isAustin is true,
        // otherwise the security context's company.
        if (ctx.isAustin())
        {
            // Logged in as Austin User, so we will get the effected company
            company_id = own_company_id; 
        }  
        else
        {
            company_id = ctx.getSecurityContext().getCompanyId();
        }    

        GenSecLogUseractivity temp = null;
              
        temp =  new GenSecLogUseractivity(user_id, company_id, subMenu, new Date());
        GenSecLogUseractivityTable.insert(ctx, temp);
    }

    // Starts the Header timing entry, which ends after the breadcrumb and the hidden page fields
    // are written.
    ctx.getLocalContext().setPage(subMenu);
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // A display_look parameter rebuilds the look held in the GUI context, which supplies the style
    // sheet, paragraphs, scroller and bottom row used below.
    if (null != request1.getParameter("display_look") )
    {
        ctx.getGUIContext().buildLook(request1.getParameter("display_look"));
    }

            writeText(response,out,"\n\n<html ",textBlock57Bytes);
 if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) { 
            writeText(response,out," dir=\"RTL\" ",textBlock58Bytes);
 } 
            writeText(response,out,">\n<head>\n<title>",textBlock59Bytes);
 out.print(String.valueOf(Tools.displayTitle(ctx, subMenu) ));
            writeText(response,out,"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",textBlock60Bytes);
 out.print(String.valueOf(Const.CHARSET_VALUE));
            writeText(response,out,"\">\n\n",textBlock61Bytes);
 out.print(String.valueOf( UtilBean.getHeadFont() ));
            writeText(response,out,"\n<script src=\"/js/tools.js\"></script>\n\n",textBlock62Bytes);
            writeText(response,out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",textBlock63Bytes);
            writeText(response,out,"\n\n",textBlock64Bytes);
 out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
            writeText(response,out,"\n\n",textBlock65Bytes);
 out.print(String.valueOf( UtilBean.getAppFont(ctx) ));
            writeText(response,out,"\n\n",textBlock66Bytes);

// Session timeout in seconds from configuration, with 1800 as the fallback; the warning interval
// is one sixth of it. Example: 1800 gives a 300-second warning, the scripts prompt after 1500000
// ms without a post, and the message shows 5 minutes.
int max_inactive_interval =  StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);

int SESSION_TIMEOUT_WARNING_INTERVAL = max_inactive_interval / 6;

            writeText(response,out,"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",textBlock67Bytes);
 // The same millisecond threshold is written into every timer of the script, so the IE4
 // hidden-form path and the popup path prompt at the same moment; when the prompt is not yet due,
 // each timer is rescheduled for the remaining time.
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,")\n        {\n            if (window.confirm(\"",textBlock68Bytes);
 // The warning interval is converted to whole minutes with integer division, so 330 seconds is
 // shown as 5.
 out.print(String.valueOf(ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT,  new Object [] { (SESSION_TIMEOUT_WARNING_INTERVAL / 60) + ""})));
            writeText(response,out,"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",textBlock69Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ",textBlock70Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",textBlock71Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"",textBlock72Bytes);
 out.print(String.valueOf(ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT,  new Object [] { (SESSION_TIMEOUT_WARNING_INTERVAL / 60) + ""})));
            writeText(response,out,"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",textBlock73Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ",textBlock74Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ",textBlock75Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ",textBlock76Bytes);
 out.print(String.valueOf( (max_inactive_interval - SESSION_TIMEOUT_WARNING_INTERVAL) * 1000));
            writeText(response,out,");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n",textBlock77Bytes);
 out.print(String.valueOf( UtilBean.getToolbarPos(ctx) ));
            writeText(response,out,"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",textBlock78Bytes);
                
     StringBuffer propHTML = new StringBuffer();
     StringBuffer fileName = new StringBuffer();
     StringBuffer category_html = new StringBuffer();
     String myPage       =  null;

     // Breadcrumb: starts from this page's menu entry and walks parent menus upward, each time
     // putting a new link cell and a separator in front of the cells built so far. Example: menus
     // A > B > C give cells A, separator, B, separator, C, all but C linked.
     TopMenu2 menu = ctx.getMenu( subMenu );
     IColorScheme sc = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName() );

    category_html.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    
    propHTML.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");                  
    propHTML.append("<b><font color='#111111'>");
    propHTML.append(menu.getMainPageName(ctx));
    propHTML.append("</font></b></td>");                  

    while( menu.getParentMenu() != null )
    {
        menu = menu.getParentMenu();
        // The root menu shows its own name; every other ancestor shows its main page name.
        myPage = ( menu.getParentMenu() == null ) ? menu.getName() : menu.getMainPageName(ctx);

        // fileName only holds the previous cells while propHTML is rebuilt with the parent link in
        // front of them.
        fileName = propHTML;
        propHTML = new StringBuffer();
        
        propHTML.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        propHTML.append(ctx.getPageURL(menu.getMainPageId()));
        propHTML.append("'><b><font color='#111111'>");
        propHTML.append(myPage);
        propHTML.append("</font></b></a></td>");                  
        propHTML.append( "<td valign='middle'>" + sc.getSeparatorImgTag(ctx) + "</td>" );
        
        propHTML.append( fileName);        
    }
    // The finished table is inserted into the parent frame's path_of_active_page element by the
    // script written below.
    category_html.append( propHTML );
    category_html.append("</tr></table>");
 

            writeText(response,out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",textBlock79Bytes);
 
boolean add_flag = ctx.getPageAddFlag(subMenu);

     // Pages that can be added or bookmarked register themselves with the left frame's
     // LastVisitedModule, passing the page number and a link entry.
     if (add_flag || ctx.getPageBookmarkableFlag(subMenu))
     {
         // Link markup for the bookmark entry; it is escaped for a JavaScript string when printed
         // into the addLink call.
         String submenu_url = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                          "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                          ctx.getPageTitle(subMenu) + "</td></a>";

            writeText(response,out,"\n   page_bookmark_mylinks_submenu_id = '",textBlock80Bytes);
 out.print(String.valueOf( ctx.getPageId(subMenu) ));
            writeText(response,out,"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",textBlock81Bytes);
 out.print(String.valueOf(subMenu));
            writeText(response,out,"', '",textBlock82Bytes);
 out.print(String.valueOf( StringUtils.escapeForJS(submenu_url) ));
            writeText(response,out,"');\n           }\n        }\n    }\n",textBlock83Bytes);
}

            writeText(response,out,"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",textBlock84Bytes);
 out.print(String.valueOf( category_html.toString() ));
            writeText(response,out,"\";\n    }\n}\n\n</script>\n\n",textBlock85Bytes);

// Page number and page id as hidden inputs; they are written before the body form, outside it.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>" );
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId( subMenu ) + "'>" );

    // Header timing ends and body timing begins; the body entry is closed after the footer block
    // on either path.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // An invalid context means the access check denied this page: print the warning paragraph
    // instead of the tool, then set valid back to true so the next request starts fresh.
    if(!ctx.isValid())
    {
       out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
       out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
       out.println(ctx.getGUIContext().getLook().endParagraph());
       ctx.setValid(true);
    } 
    else 
    {       

                // Localized messages are escaped for JavaScript before being embedded in
                // double-quoted script strings.
                writeText(response,out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",textBlock86Bytes);
 out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
                writeText(response,out,"\";\n  this.ITEM_MODIFIED_JS = \"",textBlock87Bytes);
 out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
                writeText(response,out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ",textBlock88Bytes);
 // isBidiUser is written as a JavaScript boolean literal from the same bidi test used for dir=RTL.
 out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false")); 
                writeText(response,out,";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ",textBlock89Bytes);
 out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false")); 
                writeText(response,out,";\n\n</script>\n",textBlock90Bytes);
  // local actions for this object

      int nCols;
      // Shared by the explain and trace branches; each branch resizes them to the current result's
      // column count.
      String[] rowText = null;
      String[] headerElements = null;
      int row;
      int col;

     // Always true, so the footer markers are always written on the tool path.
     final boolean display_footer = true;

            // Page script: Ctrl+Enter in the SQL box sets doit to trace and submits, submitSQL
            // refuses an empty box, expandCollapse toggles a history entry between 28px and full
            // height, and view_slowest posts an argument set through the second form.
            writeText(response,out,"\n\n<script src=\"/js/includefiles/administration/adm_db_query_detail_jsp_include.jsp\"></script>\n\n\n<script language=\"JavaScript\">\nfunction view_slowest(slowestArgs)\n{\n    var f = document.view_slowest_form;\n    f.args.value = slowestArgs;\n    f.submit();\n\n}\n\nfunction submitOnEnter()\n{\n    if (window.event.ctrlKey)\n    {\n        if (event.keyCode == \"13\")\n        {\n            document.analyze_query.doit.value='trace';\n            submitSQL();\n        }\n    }\n    return false;\n}\n\nfunction findParentElementByClassName(elt, cls)\n{\n    elt = elt.parentElement;\n    while (elt != null && elt.className != cls)\n    {\n        elt = elt.parentElement;\n    }\n    return elt;\n}\n \n\nfunction expandCollapse(elt)\n{\n    div = findParentElementByClassName(elt, \"collapsible\");\n\n    if(elt.id == \"plus\")\n    {\n        div.style.height = null;\n        elt.src='/images/newlook/minus.png';\n        elt.id=\"minus\";\n    }\n    else\n    {\n        div.style.height = '28px';\n        elt.src='/images/newlook/plus.png';\n        elt.id=\"plus\";\n    }\n}\n\nfunction submitSQL()\n{\n    if(document.analyze_query.selectString.value != \"\")\n        document.analyze_query.submit();\n    else\n        alert(ADM_DB_QUERY_DETAIL.NO_SQL_SPECIFIED_JS);\n}\n\n\n</script>\n\n<form method=post name=analyze_query action='",textBlock91Bytes);
 // Both forms post back to this same page.
 out.print(String.valueOf( Tools.getURL(ctx, subMenu) ));
            writeText(response,out,"' onSubmit='return true'>\n",textBlock92Bytes);
 
    // Run and Explain buttons are hidden only when a stored statement is selected with no
    // arguments and no SQL was typed.
    boolean showButtons = true;

    // doit selects the action: trace executes, explain shows the plan, anything else only
    // redisplays. A query_id of -1 means no stored statement is selected.
    String doit = StringUtils.checkString(request1.getParameter("doit"), "");
    int query_id = StringUtils.checkInt(request1.getParameter("query_id"), -1);

    String args = StringUtils.checkString(request1.getParameter("args"), "");

    String slowest_args1 = StringUtils.checkString(request1.getParameter("slowest_args1"), "");
    String slowest_args2 = StringUtils.checkString(request1.getParameter("slowest_args2"), "");
    String slowest_args3 = StringUtils.checkString(request1.getParameter("slowest_args3"), "");

    // Typed SQL, trimmed; it is the only text ever executed, since stored statements only fill the
    // text area.
    String selectString = StringUtils.checkString(request1.getParameter("selectString"), "").trim();

    // Back link built from the request and written into both forms so navigation survives each
    // post.
    BackLink back_link = new BackLink(request1);

    String display = "";
    // The per-session history list lives in an object bean; if the bean holds nothing or something
    // other than an ArrayList, a new empty list replaces it.
    ObjectBean bean =  SessionBeanBasket.getObjectBean(ctx, "SQL_HSITORY");
    Object session_container = bean.getBean();

    ArrayList history = null;
    if( session_container == null  || !(session_container instanceof ArrayList) )
    {
        history = new ArrayList();
        bean.setBean(history);
    }
    else
    {
        history = (ArrayList)session_container; 
    }

    // Shortcut: any trimmed input of exactly three characters is taken as a table name. Example:
    // abc becomes SELECT * FROM abc WHERE ROWNUM = 1.
    if (selectString.length() == 3)
    {
        selectString = "SELECT * FROM " + selectString + " WHERE ROWNUM = 1";
    }

    // On trace the statement moves to the end of the history: every earlier copy is removed first,
    // so entries stay unique. Example: [A, B] and a trace of A give [B, A]. Explain does not touch
    // the history.
    if(doit.equals("trace"))
    {
        int oldIndex;

        while((oldIndex = history.indexOf(selectString)) != -1)
        {
           history.remove(oldIndex);
        }

        history.add(selectString);
    }

    // The stored statement number indexes QueryXML.statements; a number outside the array throws
    // and ends in the error-page script.
    if(query_id != -1)
    {
        display = QueryXML.statements[query_id];
        // A stored statement without arguments may still contain ? placeholders, so Run and
        // Explain stay hidden until arguments are supplied.
        showButtons = false;

        // Arguments separated by | replace ? placeholders left to right, each wrapped in single
        // quotes. Example: WHERE a = ? AND b = ? with args 5|x gives WHERE a = '5' AND b = 'x'.
        // The search restarts at the start each time, so a ? inside an inserted value is replaced
        // next; a token with no ? left makes indexOf return -1 and substring throw.
        if (!"".equals(args))
        {
            StringTokenizer queryArgs = new StringTokenizer(args, "|");

            while (queryArgs.hasMoreTokens())
            {
                int index = display.indexOf('?');

                display = display.substring(0, index) + "'" + queryArgs.nextToken() + "'" +
                          display.substring(index + 1);

            }

            showButtons = true;
        }
    }

    // Typed SQL takes precedence over the stored statement for what the text area shows.
    if( !"".equals( selectString ) )
    {
        display = selectString;
        showButtons = true;
    }

    TableBean tb = null;

    if (query_id != -1)
    {
        String[] cells = { QueryXML.QueryName[query_id] };
    }

    int numCols = 1;
    
    // History table with a single untitled column holding each entry's markup.
    tb = new TableBean(null, ctx, subMenu, null, numCols, null, null);

    String [] cells = new String[ numCols ];

    // Writes the history as a JavaScript array whose indexes match the list positions, so
    // setDisplayString(i) in history row i copies entry i into the text area.
    out.println("<script language=\"JavaScript\">");
    out.println("histList = new Array();");
    out.println("function setDisplayString(val)");
    out.println("{");
    out.println("    document.analyze_query.selectString.value=histList[val];");
    out.println("}");

    // Newest entries are written first, both in this array and in the table below.
    for (int i = history.size() - 1; i >= 0; i--)
    {
        out.println("histList[" + i + "] = " + "\"" +  StringUtils.escapeForJS((String)history.get(i) )+ "\";");
    }

    out.println("</script>");

    for(int i = history.size() - 1; i >= 0; i--)
    {
        String s = (String) history.get(i);
        // Two or more newlines make an entry multi-line, because then the first and last newline
        // positions differ. Example: a statement split over two lines has one newline and gets the
        // plain layout.
        boolean multi_line = (s.indexOf("\n") >=0 && (s.indexOf("\n") != s.lastIndexOf("\n")));

        if (multi_line)
        {
           // Multi-line entries sit in a collapsible div clipped to 28px with a plus icon that
           // expandCollapse toggles. The statement is HTML-escaped and shown in a pre block inside
           // the link.
           cells[0] = "" +
           "<div class='collapsible' style='position:relative; top:0; left:0; width:100%; height:28px; overflow:hidden'>" +
           "    <table border=0 cellspacing=0 cellpadding=0>" +
           "        <tr>" +
           "            <td width='100%'>" +
           "                <a href='' onclick='setDisplayString(" + i + "); return false'><pre>" + escapeHtml(s) + "</a>" +
           "            </td>" +
           "            <td valign='top'>" +
           "                <img id='plus' src='/images/newlook/plus.png' onclick='expandCollapse(this);'>" +
           "            </td>" +
           "        </tr>" +
           "    </table>" +
           "</div>" +
           "";

        }
        else
        {
           cells[0] = "" +
           "    <table border=0 cellspacing=0 cellpadding=0>" +
           "        <tr>" +
           "            <td width='100%'>" +
           "                <a href='' onclick='setDisplayString(" + i + "); return false'><pre>" + escapeHtml(s) + "</a>" +
           "            </td>" +
           "        </tr>" +
           "    </table>" +
           "";
        }

        // cells is overwritten for each entry before being added as the next row.
        tb.addRow(cells);
    }



    // Body paragraph: the history table in a scrolling box, the clear link, and the text area
    // prefilled with display.
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMINISTRATION_INFO_DB_ACCESS), -1));

            writeText(response,out,"\n<table>\n<tr>\n  <td><b>",textBlock93Bytes);
 out.print(String.valueOf(ctx.getMessage(ResourceList.ADMINISTRATION_INFO_HISTORY)));
            writeText(response,out,"</b></td>\n</tr>\n<tr>\n  <td>\n      <div style=\"width: 100%; height: 200; overflow: auto; background: white\"> \n      ",textBlock94Bytes);
 out.print(String.valueOf(tb.displayTable()));
            writeText(response,out,"\n      </div>\n  </td>\n</tr>\n<tr>\n  <td><b>",textBlock95Bytes);
 out.print(String.valueOf(ctx.getMessage(ResourceList.ADMINISTRATION_INFO_SQL_COMMAND)));
            writeText(response,out,"</b> &nbsp;<a href='' onclick='document.analyze_query.selectString.value=\"\"; return false'>",textBlock96Bytes);
 out.print(String.valueOf(ctx.getMessage(ResourceList.ADMINISTRATION_INFO_CLEAR)));
            writeText(response,out,"</a></td>\n</tr>\n<tr>\n  <td><textarea wrap='off' onkeydown='submitOnEnter();' name=selectString rows=20 cols=105 onclick=blur>",textBlock97Bytes);
 // Escaping keeps characters such as < and & in the SQL literal inside the text area, and a
 // statement containing </textarea> cannot end the element early.
 out.print(String.valueOf(escapeHtml(display)));
            writeText(response,out,"</textarea></td>\n</tr>\n</table>\n\n",textBlock98Bytes);
 
    out.println(ctx.getGUIContext().getLook().endParagraph());

    // Buttons: Back always, Run and Explain when showButtons is set, and one button for each
    // non-empty slowest argument set.
    buttonList = new ButtonList();
 
    buttonList.addButton(ctx, back_link);

    if (showButtons)
    {
        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
                    ctx.getMap(ResourceList.ADMINISTRATION_MAP_RUN_QUERY),
                    "onclick='document.analyze_query.doit.value=\"trace\"; submitSQL(); return false;'",
                    true) );

        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
            ctx.getMap(ResourceList.ADMINISTRATION_MAP_EXPLAIN_PLAN),
            "onclick='document.analyze_query.doit.value=\"explain\"; submitSQL(); return false;'",
            true) );

    }

    // Each argument set is escaped first for a double-quoted JavaScript string and then for the
    // single-quoted onclick attribute, in that order because the browser decodes the attribute
    // before running the script.
    if (!"".equals(slowest_args1) )
        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
            ctx.getMap(ResourceList.ADMINISTRATION_MAP_ARGUMENT_SET_1),
            "onclick='view_slowest(\"" + escapeHtml(StringUtils.escapeForJS(slowest_args1)) + "\") ; return false'",
            true) );

    if (!"".equals(slowest_args2) )
        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
            ctx.getMap(ResourceList.ADMINISTRATION_MAP_ARGUMENT_SET_2),
            "onclick='view_slowest(\"" + escapeHtml(StringUtils.escapeForJS(slowest_args2)) + "\") ; return false'",
            true) );

    if (!"".equals(slowest_args3) )
        buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
            ctx.getMap(ResourceList.ADMINISTRATION_MAP_ARGUMENT_SET_3),
            "onclick='view_slowest(\"" + escapeHtml(StringUtils.escapeForJS(slowest_args3)) + "\") ; return false'",
            true) );

    // Typed SQL is split on every ;, including one inside a quoted literal, and each piece is
    // handled separately; with no typed SQL the loop does nothing, even when a stored statement is
    // displayed.
    StringTokenizer sqlTokenizer = new StringTokenizer(selectString, ";");

    while (sqlTokenizer.hasMoreTokens())
    {
        String nextsql = sqlTokenizer.nextToken();

        if(doit.equals("explain"))
        {
            // Plan id is the absolute hash of the displayed text followed by the current time in
            // milliseconds; for example hash 42 at time 1000 gives 421000. It tags this piece's
            // rows in the plan table.
            String statementId = Math.abs(display.hashCode()) + "" + System.currentTimeMillis();
            String sql = SQLConstJSP.getExplainPlanSQL("statement_id", statementId, nextsql);
            // Newlines become spaces in the generated explain statement before it is executed.
            sql = sql.replace('\n', ' ');

            Connection qy_db = null;
            Statement st = null;

            try
            {
                qy_db = ctx.getDBContext().getConnection();
                st = qy_db.createStatement();
                st.execute(sql);

                // Reads back the plan rows stored under this id.
                st.execute(SQLConstJSP.getExplainPlanQueryStmt(statementId));

                ResultSet rs = st.getResultSet(); 

                // Column names from the result metadata become the table headers; JDBC numbers
                // columns from 1, hence the +1.
                if (rs != null)
                {
                    ResultSetMetaData rsMD = rs.getMetaData();

                    nCols = rsMD.getColumnCount();
                    rowText = new String[nCols]; 
                    headerElements = new String[nCols]; 

                    for (row = 0; row < nCols; row++)
                    {
                       headerElements[row] = rsMD.getColumnName(row + 1); 
                    }

                    // Plan table titled with the localized explained message, one column per plan
                    // column.
                    TableBean planTB =
                        new TableBean( null,
                                       ctx,
                                       subMenu,
                                       ctx.getMessage(ResourceList.ADMINISTRATION_INFO_EXPLAINED),
                                       nCols,
                                       headerElements,
                                       null,
                                       "");

                    // rowText is refilled with every row's values before the row is added.
                    while (rs.next())
                    {
                        for (col = 0; col < nCols; col++)
                        {
                            rowText[col] = rs.getString(col + 1);
                        }

                        planTB.addRow(rowText);
                    }

                    out.println( planTB.displayTable() + "<br>");
                }

                // Removes this piece's rows from PLAN_TABLE once they have been displayed.
                st.execute(SQLConstJSP.getDeleteSQL("PLAN_TABLE",
                                                "statement_id = '" + statementId + "'"));
            }
            catch( Exception ex )
            {
                // A failure is logged with the exception text and shown as a generic explain
                // error; the remaining pieces are still processed.
                logger.error("error in explain " + ex );
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ADMINISTRATION_INFO_EXPLAIN_FAIL)));
            }
            finally
            {
                 // Statement and connection are released for every piece, also after a failure;
                 // releaseConnection is called even when getConnection itself failed and qy_db is
                 // still null.
                 if (st != null) st.close();
                 ctx.getDBContext().releaseConnection(qy_db);
            } 
                   

        }
        else if (doit.equals("trace"))
        {
            // Newlines are flattened to spaces before the piece is executed.
            String sql = nextsql.replace( '\n', ' ' );

            
            Connection qy_db = null;
            Statement st = null;

            try
            {
                qy_db = ctx.getDBContext().getConnection();
                st = qy_db.createStatement();

                // execute accepts any statement kind; afterwards the executed text is queued as a
                // database-query event.
                st.execute(sql);

                // Log query execution
                Enqueue.enQueueDbQueryExecuted(ctx, StringUtils.replaceString(sql, "\n", "<br>"));

                ResultSet rs = st.getResultSet(); 

                // getResultSet returns null for updates and DDL, so no table and no row count
                // appear for them.
                if (rs != null)
                {
                    ResultSetMetaData rsMD = rs.getMetaData();

                    nCols = rsMD.getColumnCount(); 
                    rowText = new String[nCols]; 
                    headerElements = new String[nCols];

                    for (row = 0; row < nCols; row++)
                    {
                       headerElements[row] = rsMD.getColumnName(row + 1); 
                    }

                    // Results table titled with the localized results message, one column per
                    // result column.
                    TableBean resultsTB =
                        new TableBean( null,
                                       ctx,
                                       subMenu,
                                       ctx.getMessage(ResourceList.ADMINISTRATION_INFO_RESULTS),
                                       nCols,
                                       headerElements,
                                       null,
                                       "");

                    // Display is capped at 1000 rows: reading a 1001st row sets moreThanMax and
                    // stops, leaving row at 1000 and printing the too-many-rows notice. Example: a
                    // 1500-row result shows 1000 rows and reports 1000 selected.
                    int MAX_LINES = 1000;
                    boolean moreThanMax = false;
                    int validRowCount = 0;

                    row = 0;
                    while (rs.next())
                    {
                        if( row == MAX_LINES )
                        {
                            moreThanMax = true;
                            break; 
                        }
                        
                        // validRowCount only marks that at least one row was read; an empty result
                        // prints no table but still reports 0 rows.
                        validRowCount = 1;

                        for( col = 0; col < nCols; col++ )
                        {
                            rowText[ col ] = rs.getString(col + 1);
                        }

                        resultsTB.addRow( rowText );
                        row++;
                    }

                    if( moreThanMax )
                    {
                        out.println( ctx.getMessage( ResourceList.ADMINISTRATION_INFO_QUERY_RETURNED_TOO_MANY_ROWS, new Object[] { MAX_LINES + "" }) );
                    }

                    if( validRowCount == 1 )
                    {
                       out.println( resultsTB.displayTable() );
                    }
                    
                    // Reports the number of rows shown, which the cap limits to 1000.
                    out.println( ctx.getMessage( ResourceList.ADMINISTRATION_INFO_ROWS_SELECTED , new Object[] { row + "" }) );
                }

            }
            catch( Exception ex )
            {
                // A failure is logged with the exception text and shown as a generic trace error;
                // following pieces still run.
                logger.error("error in trace " + ex );
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ADMINISTRATION_INFO_TRACE_FAIL)));
            }
            finally
            {
                // Released for every piece, also after a failure.
                if (st != null) st.close();
                ctx.getDBContext().releaseConnection(qy_db);
            } 
                   

        }
    }

            // Hidden fields echo query_id and the three argument sets so the stored statement and
            // its argument buttons survive each post; doit is left empty for the page scripts to
            // fill.
            writeText(response,out,"\n\n<input type=hidden name=doit>\n<input type=hidden name=query_id value='",textBlock99Bytes);
 out.print(String.valueOf(query_id));
            writeText(response,out,"'>\n<input type=hidden name=slowest_args1 value='",textBlock100Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args1)));
            writeText(response,out,"'>\n<input type=hidden name=slowest_args2 value='",textBlock101Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args2)));
            writeText(response,out,"'>\n<input type=hidden name=slowest_args3 value='",textBlock102Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args3)));
            writeText(response,out,"'>\n",textBlock103Bytes);
 out.print(String.valueOf(back_link.getIntoForm() ));
            writeText(response,out,"\n<input type=hidden name=order>\n</form>\n\n",textBlock104Bytes);

    // Display the scroller if appropriate
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
    // Button row is written after the form it acts on.
    out.println(buttonList.toString());
  
            // Second form, used by view_slowest: it posts the same query_id together with one
            // argument set in args, which the server then substitutes into the stored statement.
            writeText(response,out,"\n\n<script language=\"JavaScript\">\ndocument.analyze_query.selectString.focus();\n</script>\n\n<form method=post name=view_slowest_form action='",textBlock105Bytes);
 out.print(String.valueOf( Tools.getURL(ctx, subMenu) ));
            writeText(response,out,"'>\n<input type=hidden name=query_id value='",textBlock106Bytes);
 out.print(String.valueOf(query_id));
            writeText(response,out,"'>\n<input type=hidden name=args>\n<input type=hidden name=slowest_args1 value='",textBlock107Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args1)));
            writeText(response,out,"'>\n<input type=hidden name=slowest_args2 value='",textBlock108Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args2)));
            writeText(response,out,"'>\n<input type=hidden name=slowest_args3 value='",textBlock109Bytes);
 out.print(String.valueOf(escapeHtml(slowest_args3)));
            writeText(response,out,"'>\n",textBlock110Bytes);
 out.print(String.valueOf(back_link.getIntoForm() ));
            writeText(response,out,"\n<input type=hidden name=order>\n</form>\n\n",textBlock111Bytes);

    // Back-link table and TableBean's page form are written last in the body.
    out.print(String.valueOf(back_link.displayBackTable(ctx) ));
            writeText(response,out,"\n",textBlock112Bytes);
 out.print(String.valueOf(TableBean.displayForm(ctx, request1, subMenu)));
            writeText(response,out,"\n\n",textBlock113Bytes);

 if(display_footer) {
            writeText(response,out,"\n",textBlock114Bytes);
            writeText(response,out,"\n",textBlock115Bytes);
            writeText(response,out,"\n",textBlock116Bytes);
            writeText(response,out,"\n\n\n<!-- start footer -->\n\n",textBlock117Bytes);
}

    }

    // Body timing ends here on both the warning path and the tool path.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            writeText(response,out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",textBlock118Bytes);

// Server time since the timer was created is appended to the client script's sPerformance and
// stored for this page; any failure is only printed, so the page still completes.
try
{
   int strutsPerfTime = -1;
   strutsPerfTimer.stop();
   strutsPerfTime = strutsPerfTimer.getDiff();
   out.println("sPerformance += \"[Server (ms): " + strutsPerfTime + "]\";");
   AustinPerformance.update(subMenu, strutsPerfTime);
}
catch(Throwable t){ t.printStackTrace();}

            writeText(response,out,"\n// alert(sPerformance);\n</script>\n\n",textBlock119Bytes);

 // Bottom row from the current look, then the closing body and html tags.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu)); 
            writeText(response,out,"\n\n</body>\n</html>\n",textBlock120Bytes);
            writeText(response,out,"\n",textBlock121Bytes);
            writeText(response,out,"\n",textBlock122Bytes);
            writeText(response,out,"\n",textBlock123Bytes);
            writeText(response,out,"\n",textBlock124Bytes);
            writeText(response,out,"\n",textBlock125Bytes);
            writeText(response,out,"\n",textBlock126Bytes);
            writeText(response,out,"\n",textBlock127Bytes);
            writeText(response,out,"\n",textBlock128Bytes);
            writeText(response,out,"\n",textBlock129Bytes);
            writeText(response,out,"\n",textBlock130Bytes);
            writeText(response,out,"\n",textBlock131Bytes);
            writeText(response,out,"\n\n",textBlock132Bytes);
            writeText(response,out,"\n",textBlock133Bytes);
    
    }
       catch(Throwable t)
       {
          // Default error output: a script that sends the top window to the static error page,
          // passing the user's locale setting as a parameter, or an empty one when none is set.
          String returnPage = "<script language=\"JavaScript\">\n" +
                                 "top.document.location.href = \"" +
                                 Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                                 "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") +  
                                 "\"\n" +
                              "</script>\n" ;  
                                 
          try
          {
               // The stack trace replaces the redirect only when exception_visible is exactly true
               // and isAustin is true for the context.
               boolean letuserknow = "true".equals(Configuration.getValue("exception_visible", ""));

               // Throwables other than AustinException are logged with their stack trace.
               if (!(t instanceof AustinException)) 
                  Logger.getLogger("jsp.footer").error("Not an AustinException", t);

               if (letuserknow && ctx.isAustin())
               { 
                   // Captures the stack trace as text so it can be shown in an error box.
                   CharArrayWriter cw  = new CharArrayWriter(1000);
                   PrintWriter     pw  = new PrintWriter(cw); 

                   t.printStackTrace(pw);
                   returnPage =  UtilBean.showError(ctx, cw.toString());
                   pw.close();
               }
          }          
          catch(Throwable t2)
          {
              //DO NOTHING
          }
          finally
          {
              // Printed in finally so the redirect or trace is written even if building the
              // detailed message failed; the empty catch keeps such a failure from replacing the
              // original one.
              out.println(returnPage);
          } 
       }
       finally
       {
            try 
            {
                // Closing sequence: clean up database state, end the top-level Page timing entry,
                // switch to a transaction to store the performance log, dump it to get its id,
                // then commit. Any failure rolls back, and cleanUp runs again either way.
                ctx.getDBContext().cleanUp();
                ctx.getPerfLog().end("Page::" +ctx.getPageURL(subMenu));
                ctx.getDBContext().useTransaction();
                int perf_id = ctx.getPerfLog().dump();
                try
                {
                   // The profile link appears only when the session holds a PERF_POPUP entry; a
                   // failure here is logged and does not stop the commit.
                   boolean perf_popup = (ctx.getSessionContext().getFromSession("PERF_POPUP") != null);
                   if( perf_popup && outerPerfFlag )
                   {
                       String uri = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)  + "?profile_id=" + perf_id;
                       String submit_montor_profile = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + uri + "'); return false;\"", false, null);
                       out.println(UtilBean.showResult(ctx, "Profile info for " + perf_id + " ready at " + submit_montor_profile));
                   }
                }
                catch(Throwable t)
                {
                   Logger.getLogger("jsp.footer").error("Could not display popup", t);
                }
                ctx.getDBContext().commit();
            }
            catch(Throwable ta)
            {
                  ctx.getDBContext().rollback();
                  ta.printStackTrace();
                  Logger.getLogger("jsp.footer").error("Performance: rollback", ta);
            }
            finally
            {
                ctx.getDBContext().cleanUp();
            }
      
           // Unregisters the thread registered when the main try began.
           FuzaoThread.unregisterThread();
       }
    }

// Deferred forward: when code run during the request set a forward URL on the GUI context, its
// parameters are appended as a query string, the stored URL is cleared so the next request does
// not forward again, the buffer is discarded and the request is forwarded.
if( ctx != null && 
    ctx.getGUIContext() != null && 
    ctx.getGUIContext().isJSPForwardSet() ) 
{
    StringBuffer add_on = new StringBuffer("");
    HashMap param_map = ctx.getGUIContext().getJSPForwardParams();

    // The first parameter starts with ? and the rest with &; the order follows HashMap iteration
    // and is not fixed. Example: {a=1, b=2} may give ?a=1&b=2 or ?b=2&a=1.
    if (param_map != null && param_map.size() > 0)
    {
        int count = 0;

         Iterator it = (Iterator)param_map.entrySet().iterator();
 
        while (it.hasNext())
        {
            Map.Entry thisEntry = (Map.Entry) it.next();
            String key = (String) thisEntry.getKey();
            String value = (String) thisEntry.getValue();
            if (count == 0)
                add_on.append("?" + key + "=" + value + "");
            else
                add_on.append("&" + key + "=" + value + "");

            count++;
        }

    }

    String item_str = add_on.toString();
    // Re-reads the UTF-8 bytes as ISO8859-1 so each byte becomes one char; for example é, two
    // bytes in UTF-8, becomes two chars.
    item_str = new String(item_str.getBytes("UTF-8"), "ISO8859-1");	
    String forward_url = ctx.getGUIContext().getJSPForwardURL() + item_str;
    ctx.getGUIContext().setJSPForwardURL(null);
    
    out.clear();
    pageContext.forward(forward_url); 
    return;
}



            writeText(response,out,"\n",textBlock134Bytes);
            writeText(response,out,"\n",textBlock135Bytes);
            writeText(response,out,"\n",textBlock136Bytes);
        }
        catch(Throwable throwable)
        {
            // Pops any nested body writers until out is the page's own writer again, then hands
            // the throwable to the container's page-exception handling.
            while ((out != null) && (out != _jsp_obj))
                out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(throwable);
        }     
    }    
}
