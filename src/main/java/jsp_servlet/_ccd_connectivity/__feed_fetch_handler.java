/*
 * Serves one page that starts a fetch for a data feed: it ensures a per-session AustinContext,
 * forwards to login when the security context is invalid, checks page access, and writes a header
 * with menus, a breadcrumb and a session-timeout script. The body reads feed_id, ds_id and job_id,
 * looks up the data source type, and then does one of three things: schedules an immediate job in
 * a transaction, shows an upload form, or reports the type as unsupported. Literal markup lives in
 * staticBlockN strings with pre-encoded byte twins, all written through writeText. Finally blocks
 * close the performance log, commit or roll back, and unregister the thread. A forward URL set on
 * the GUI context then redirects the request.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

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
 * Per-request state is kept in locals of _jspService. The static fields hold constant markup, its
 * encoded bytes, and the encodedBytesOk flag that toBytes may clear during class initialization.
 */
public final class __feed_fetch_handler
    extends JspBase 
    implements StaleIndicator
{

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/feed_fetch_handler.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Page identifier used throughout the request. It selects the page URL and id from
     * AustinContext, drives the access check, tags the perf-log sections and the user-activity
     * record, and keys AustinPerformance timings. It is static and not final, so a change would
     * affect every request served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_FEED_FETCH_HANDLER;

    /**
     * Reports whether the container considers this page or any of its five included fragments
     * stale. The first stale resource ends the check with true, and false means all six resources
     * passed.
     */
    public boolean _isStale()
    {
        ServletContext application = getServletConfig().getServletContext();

        // The servlet context is cast to StaleChecker, so this check relies on the container's
        // context implementing that interface; otherwise the cast throws ClassCastException.
        if (((StaleChecker) application).
            isResourceStale("/ccd_connectivity/feed_fetch_handler.jsp",
                            1191433279000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (((StaleChecker) application).
            isResourceStale("/utils/login.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (((StaleChecker) application).
            isResourceStale("/utils/header.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (((StaleChecker) application).
            isResourceStale("/utils/menus.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (((StaleChecker) application).
            isResourceStale("/utils/footer.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (((StaleChecker) application).
            isResourceStale("/utils/login_footer.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        return false;

    }

    /**
     * Runs the same six checks as _isStale, but against a StaleChecker passed in, so it can be
     * called without an instance or a servlet config.
     */
    public static boolean _staticIsStale(StaleChecker application)
    {
        if (application.
            isResourceStale("/ccd_connectivity/feed_fetch_handler.jsp",
                            1191433279000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (application.
            isResourceStale("/utils/login.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (application.
            isResourceStale("/utils/header.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (application.
            isResourceStale("/utils/menus.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (application.
            isResourceStale("/utils/footer.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        if (application.
            isResourceStale("/utils/login_footer.jsp.include",
                            1191433314000L,
                            "8.1.2.0",
                            "America/Los_Angeles"))
            return true;
        return false;

    }

    /**
     * Writes one literal block. The pre-encoded bytes go straight to the ByteWriter when encoding
     * succeeded at class load and the response still uses a Latin-1 style charset; otherwise the
     * string is printed and the writer encodes it.
     */
    private static void writeText(ServletResponse response,
                                  JspWriter out,
                                  byte[] block_bytes,
                                  String block)
        throws IOException
    {
        // The cast to ByteWriter assumes the JspWriter supplied by the container's page context
        // implements that interface.
        if (encodedBytesOk && 
            !hasEncodingChanged(response)) {
           ((ByteWriter)out).write(block_bytes, block);
        } else {
           // The print path is also taken whenever block_bytes is null, because toBytes returns
           // null only after clearing encodedBytesOk.
           out.print(block);
        }
    }

    /**
     * Returns false only for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, for which
     * the stored ISO8859_1 bytes are used as they are. For example, UTF-8 returns true and sends
     * writeText down the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
       String ce = response.getCharacterEncoding();
       // A null encoding matches none of the four names, so it also counts as changed and returns
       // true.
       if (!"ISO-8859-1".equals(ce) &&
           !"Cp1252".equals(ce) &&
           !"ISO8859_1".equals(ce) &&
           !"ASCII".equals(ce)) {
           if (!"ISO8859_1".equals(ce)) {
              return true;
           } 
       } 
       return false;
    }

    /**
     * Charset used to encode every static block once, during class initialization.
     */
    private static final String originalEncoding =  "ISO8859_1";
    /**
     * Must stay declared before the staticBlockNBytes fields. Static initializers run in text
     * order, so a later declaration would reset the flag to true after toBytes had cleared it.
     */
    private static boolean encodedBytesOk =  true;
    /**
     * Encodes a literal block with originalEncoding. On UnsupportedEncodingException it clears
     * encodedBytesOk for the whole class and returns null, which makes writeText print every block
     * as text from then on.
     */
    private static final byte[] toBytes(String s) {
      try { 
         return s.getBytes(originalEncoding);
      } catch (UnsupportedEncodingException ex) {
        encodedBytesOk = false;
        return null;
      }
    }

    /**
     * Replaces the five HTML-special characters with entities, for example a<b becomes a&lt;b. A
     * null argument throws on s.length().
     */
    private static String escapeHtml(String s) {
      // The capacity is only a starting size; each escaped character adds up to five more, so the
      // buffer grows as needed.
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        switch (c) {
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '&': sb.append("&amp;"); break;
          case '"': sb.append("&quot;"); break;
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }

    /**
     * First literal block, a markup comment written before any processing. Each staticBlockN is
     * paired with staticBlockNBytes and written in numeric order, though some blocks are written
     * only on certain branches.
     */
    private static final String staticBlock0 =  
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of ExampleSoft\n- 5724-I68\n-\n- (C) Copyright ExampleSoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] staticBlock0Bytes = toBytes(staticBlock0);

    private static final String staticBlock1 =  
"\n";
    private static final byte[] staticBlock1Bytes = toBytes(staticBlock1);

    private static final String staticBlock2 =  
"\n";
    private static final byte[] staticBlock2Bytes = toBytes(staticBlock2);

    private static final String staticBlock3 =  
"\n";
    private static final byte[] staticBlock3Bytes = toBytes(staticBlock3);

    private static final String staticBlock4 =  
"\n";
    private static final byte[] staticBlock4Bytes = toBytes(staticBlock4);

    private static final String staticBlock5 =  
"\n";
    private static final byte[] staticBlock5Bytes = toBytes(staticBlock5);

    private static final String staticBlock6 =  
"\n";
    private static final byte[] staticBlock6Bytes = toBytes(staticBlock6);

    private static final String staticBlock7 =  
"\n";
    private static final byte[] staticBlock7Bytes = toBytes(staticBlock7);

    private static final String staticBlock8 =  
"\n";
    private static final byte[] staticBlock8Bytes = toBytes(staticBlock8);

    private static final String staticBlock9 =  
"\n";
    private static final byte[] staticBlock9Bytes = toBytes(staticBlock9);

    private static final String staticBlock10 =  
"\n";
    private static final byte[] staticBlock10Bytes = toBytes(staticBlock10);

    private static final String staticBlock11 =  
"\n";
    private static final byte[] staticBlock11Bytes = toBytes(staticBlock11);

    private static final String staticBlock12 =  
"\n\n";
    private static final byte[] staticBlock12Bytes = toBytes(staticBlock12);

    private static final String staticBlock13 =  
"\n";
    private static final byte[] staticBlock13Bytes = toBytes(staticBlock13);

    private static final String staticBlock14 =  
"\n";
    private static final byte[] staticBlock14Bytes = toBytes(staticBlock14);

    private static final String staticBlock15 =  
"\n\n";
    private static final byte[] staticBlock15Bytes = toBytes(staticBlock15);

    private static final String staticBlock16 =  
"\n";
    private static final byte[] staticBlock16Bytes = toBytes(staticBlock16);

    private static final String staticBlock17 =  
"\n\n";
    private static final byte[] staticBlock17Bytes = toBytes(staticBlock17);

    private static final String staticBlock18 =  
"\n";
    private static final byte[] staticBlock18Bytes = toBytes(staticBlock18);

    private static final String staticBlock19 =  
"\n\n\n\n";
    private static final byte[] staticBlock19Bytes = toBytes(staticBlock19);

    private static final String staticBlock20 =  
"\n";
    private static final byte[] staticBlock20Bytes = toBytes(staticBlock20);

    private static final String staticBlock21 =  
"\n";
    private static final byte[] staticBlock21Bytes = toBytes(staticBlock21);

    private static final String staticBlock22 =  
"\n";
    private static final byte[] staticBlock22Bytes = toBytes(staticBlock22);

    private static final String staticBlock23 =  
"\n";
    private static final byte[] staticBlock23Bytes = toBytes(staticBlock23);

    private static final String staticBlock24 =  
"\n";
    private static final byte[] staticBlock24Bytes = toBytes(staticBlock24);

    private static final String staticBlock25 =  
"\n";
    private static final byte[] staticBlock25Bytes = toBytes(staticBlock25);

    private static final String staticBlock26 =  
"\n";
    private static final byte[] staticBlock26Bytes = toBytes(staticBlock26);

    private static final String staticBlock27 =  
"\n";
    private static final byte[] staticBlock27Bytes = toBytes(staticBlock27);

    private static final String staticBlock28 =  
"\n\n";
    private static final byte[] staticBlock28Bytes = toBytes(staticBlock28);

    private static final String staticBlock29 =  
"\n\n";
    private static final byte[] staticBlock29Bytes = toBytes(staticBlock29);

    private static final String staticBlock30 =  
"\n\n\n";
    private static final byte[] staticBlock30Bytes = toBytes(staticBlock30);

    private static final String staticBlock31 =  
"\n<html ";
    private static final byte[] staticBlock31Bytes = toBytes(staticBlock31);

    private static final String staticBlock32 =  
" dir=\"RTL\" ";
    private static final byte[] staticBlock32Bytes = toBytes(staticBlock32);

    private static final String staticBlock33 =  
">\n";
    private static final byte[] staticBlock33Bytes = toBytes(staticBlock33);

    private static final String staticBlock34 =  
"\n";
    private static final byte[] staticBlock34Bytes = toBytes(staticBlock34);

    private static final String staticBlock35 =  
"\n";
    private static final byte[] staticBlock35Bytes = toBytes(staticBlock35);

    private static final String staticBlock36 =  
"\n\n";
    private static final byte[] staticBlock36Bytes = toBytes(staticBlock36);

    private static final String staticBlock37 =  
"\n";
    private static final byte[] staticBlock37Bytes = toBytes(staticBlock37);

    private static final String staticBlock38 =  
"\n";
    private static final byte[] staticBlock38Bytes = toBytes(staticBlock38);

    private static final String staticBlock39 =  
"<!-- \n-- ExampleSoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleSoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleSoft.\n-->\n";
    private static final byte[] staticBlock39Bytes = toBytes(staticBlock39);

    private static final String staticBlock40 =  
"\n";
    private static final byte[] staticBlock40Bytes = toBytes(staticBlock40);

    private static final String staticBlock41 =  
"\n";
    private static final byte[] staticBlock41Bytes = toBytes(staticBlock41);

    private static final String staticBlock42 =  
"\n";
    private static final byte[] staticBlock42Bytes = toBytes(staticBlock42);

    private static final String staticBlock43 =  
"\n";
    private static final byte[] staticBlock43Bytes = toBytes(staticBlock43);

    private static final String staticBlock44 =  
"\n";
    private static final byte[] staticBlock44Bytes = toBytes(staticBlock44);

    private static final String staticBlock45 =  
"\n";
    private static final byte[] staticBlock45Bytes = toBytes(staticBlock45);

    private static final String staticBlock46 =  
"\n";
    private static final byte[] staticBlock46Bytes = toBytes(staticBlock46);

    private static final String staticBlock47 =  
"\n";
    private static final byte[] staticBlock47Bytes = toBytes(staticBlock47);

    private static final String staticBlock48 =  
"\n";
    private static final byte[] staticBlock48Bytes = toBytes(staticBlock48);

    private static final String staticBlock49 =  
"\n";
    private static final byte[] staticBlock49Bytes = toBytes(staticBlock49);

    private static final String staticBlock50 =  
"\n";
    private static final byte[] staticBlock50Bytes = toBytes(staticBlock50);

    private static final String staticBlock51 =  
"\n";
    private static final byte[] staticBlock51Bytes = toBytes(staticBlock51);

    private static final String staticBlock52 =  
"\n";
    private static final byte[] staticBlock52Bytes = toBytes(staticBlock52);

    private static final String staticBlock53 =  
"\n";
    private static final byte[] staticBlock53Bytes = toBytes(staticBlock53);

    private static final String staticBlock54 =  
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] staticBlock54Bytes = toBytes(staticBlock54);

    private static final String staticBlock55 =  
"\n";
    private static final byte[] staticBlock55Bytes = toBytes(staticBlock55);

    private static final String staticBlock56 =  
"\n";
    private static final byte[] staticBlock56Bytes = toBytes(staticBlock56);

    /**
     * Opens an inline script whose show function builds a popup table cell. The cell tag is left
     * open so that gb18030_opt can be printed into it before staticBlock58 continues the
     * attributes.
     */
    private static final String staticBlock57 =  
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] staticBlock57Bytes = toBytes(staticBlock57);

    private static final String staticBlock58 =  
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] staticBlock58Bytes = toBytes(staticBlock58);

    private static final String staticBlock59 =  
"\n\n<html ";
    private static final byte[] staticBlock59Bytes = toBytes(staticBlock59);

    private static final String staticBlock60 =  
" dir=\"RTL\" ";
    private static final byte[] staticBlock60Bytes = toBytes(staticBlock60);

    private static final String staticBlock61 =  
">\n<head>\n<title>";
    private static final byte[] staticBlock61Bytes = toBytes(staticBlock61);

    private static final String staticBlock62 =  
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] staticBlock62Bytes = toBytes(staticBlock62);

    private static final String staticBlock63 =  
"\">\n\n";
    private static final byte[] staticBlock63Bytes = toBytes(staticBlock63);

    private static final String staticBlock64 =  
"\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] staticBlock64Bytes = toBytes(staticBlock64);

    private static final String staticBlock65 =  
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] staticBlock65Bytes = toBytes(staticBlock65);

    private static final String staticBlock66 =  
"\n\n";
    private static final byte[] staticBlock66Bytes = toBytes(staticBlock66);

    private static final String staticBlock67 =  
"\n\n";
    private static final byte[] staticBlock67Bytes = toBytes(staticBlock67);

    private static final String staticBlock68 =  
"\n\n";
    private static final byte[] staticBlock68Bytes = toBytes(staticBlock68);

    /**
     * First of the session-timeout script fragments. The gaps between staticBlock69 and
     * staticBlock79 receive the warning threshold in milliseconds and the localized timeout
     * message, both printed by _jspService.
     */
    private static final String staticBlock69 =  
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] staticBlock69Bytes = toBytes(staticBlock69);

    private static final String staticBlock70 =  
")\n        {\n            if (window.confirm(\"";
    private static final byte[] staticBlock70Bytes = toBytes(staticBlock70);

    private static final String staticBlock71 =  
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] staticBlock71Bytes = toBytes(staticBlock71);

    private static final String staticBlock72 =  
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] staticBlock72Bytes = toBytes(staticBlock72);

    private static final String staticBlock73 =  
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] staticBlock73Bytes = toBytes(staticBlock73);

    private static final String staticBlock74 =  
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] staticBlock74Bytes = toBytes(staticBlock74);

    private static final String staticBlock75 =  
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] staticBlock75Bytes = toBytes(staticBlock75);

    private static final String staticBlock76 =  
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] staticBlock76Bytes = toBytes(staticBlock76);

    private static final String staticBlock77 =  
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] staticBlock77Bytes = toBytes(staticBlock77);

    private static final String staticBlock78 =  
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] staticBlock78Bytes = toBytes(staticBlock78);

    private static final String staticBlock79 =  
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] staticBlock79Bytes = toBytes(staticBlock79);

    private static final String staticBlock80 =  
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] staticBlock80Bytes = toBytes(staticBlock80);

    private static final String staticBlock81 =  
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] staticBlock81Bytes = toBytes(staticBlock81);

    private static final String staticBlock82 =  
"\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] staticBlock82Bytes = toBytes(staticBlock82);

    private static final String staticBlock83 =  
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] staticBlock83Bytes = toBytes(staticBlock83);

    private static final String staticBlock84 =  
"', '";
    private static final byte[] staticBlock84Bytes = toBytes(staticBlock84);

    private static final String staticBlock85 =  
"');\n           }\n        }\n    }\n";
    private static final byte[] staticBlock85Bytes = toBytes(staticBlock85);

    private static final String staticBlock86 =  
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] staticBlock86Bytes = toBytes(staticBlock86);

    private static final String staticBlock87 =  
"\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] staticBlock87Bytes = toBytes(staticBlock87);

    private static final String staticBlock88 =  
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] staticBlock88Bytes = toBytes(staticBlock88);

    private static final String staticBlock89 =  
"\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] staticBlock89Bytes = toBytes(staticBlock89);

    private static final String staticBlock90 =  
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] staticBlock90Bytes = toBytes(staticBlock90);

    private static final String staticBlock91 =  
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] staticBlock91Bytes = toBytes(staticBlock91);

    private static final String staticBlock92 =  
";\n\n</script>\n";
    private static final byte[] staticBlock92Bytes = toBytes(staticBlock92);

    private static final String staticBlock93 =  
"\n\n<script language=\"JavaScript\">\nfunction check_status_form(id) {\n    document.status_sch_form.sch_id.value = id;\n    document.status_sch_form.submit();\n    return true;\n}\nfunction check_upload_file() {\n\n    var s = \"\";\n    var f = document.upload_file;\n\n    s += checkText(f.file, \"";
    private static final byte[] staticBlock93Bytes = toBytes(staticBlock93);

    private static final String staticBlock94 =  
"\");\n\n    if (s == \"\") {\n        return true;\n    } else {\n        showFormError(s);\n        return false;\n    }\n\n}\n</script>\n";
    private static final byte[] staticBlock94Bytes = toBytes(staticBlock94);

    private static final String staticBlock95 =  
"\n\n\n";
    private static final byte[] staticBlock95Bytes = toBytes(staticBlock95);

    private static final String staticBlock96 =  
"\n<form method=post name=\"upload_file\" action=\"";
    private static final byte[] staticBlock96Bytes = toBytes(staticBlock96);

    private static final String staticBlock97 =  
"\" enctype='multipart/form-data' onsubmit='return check_upload_file()'>\n   <table border=0>\n      <tr>\n         <td colspan=2>";
    private static final byte[] staticBlock97Bytes = toBytes(staticBlock97);

    private static final String staticBlock98 =  
"</td>\n      </tr>\n      <tr>\n         <td>";
    private static final byte[] staticBlock98Bytes = toBytes(staticBlock98);

    private static final String staticBlock99 =  
"</td>\n         <td><input type=file name=file>  </td>\n      </tr>\n   </table>\n   <input type=hidden name=doit value=\"upload_file\">\n   <input type=hidden name=file_spec_id value=\"";
    private static final byte[] staticBlock99Bytes = toBytes(staticBlock99);

    private static final String staticBlock100 =  
"\">\n   <input type=hidden name=feed_id value=\"";
    private static final byte[] staticBlock100Bytes = toBytes(staticBlock100);

    private static final String staticBlock101 =  
"\">\n   ";
    private static final byte[] staticBlock101Bytes = toBytes(staticBlock101);

    private static final String staticBlock102 =  
"\n   ";
    private static final byte[] staticBlock102Bytes = toBytes(staticBlock102);

    private static final String staticBlock103 =  
"\n</form>\n";
    private static final byte[] staticBlock103Bytes = toBytes(staticBlock103);

    private static final String staticBlock104 =  
"\n\n";
    private static final byte[] staticBlock104Bytes = toBytes(staticBlock104);

    private static final String staticBlock105 =  
"\n\n<form method=post name=\"status_sch_form\" action=\"";
    private static final byte[] staticBlock105Bytes = toBytes(staticBlock105);

    private static final String staticBlock106 =  
"\" onsubmit='return true'>\n<input type=hidden name=sch_id value=\"\">\n";
    private static final byte[] staticBlock106Bytes = toBytes(staticBlock106);

    private static final String staticBlock107 =  
"\n</form>\n\n";
    private static final byte[] staticBlock107Bytes = toBytes(staticBlock107);

    private static final String staticBlock108 =  
"\n";
    private static final byte[] staticBlock108Bytes = toBytes(staticBlock108);

    private static final String staticBlock109 =  
"\n";
    private static final byte[] staticBlock109Bytes = toBytes(staticBlock109);

    private static final String staticBlock110 =  
"\n";
    private static final byte[] staticBlock110Bytes = toBytes(staticBlock110);

    private static final String staticBlock111 =  
"\n";
    private static final byte[] staticBlock111Bytes = toBytes(staticBlock111);

    private static final String staticBlock112 =  
"\n\n\n<!-- start footer -->\n\n";
    private static final byte[] staticBlock112Bytes = toBytes(staticBlock112);

    private static final String staticBlock113 =  
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] staticBlock113Bytes = toBytes(staticBlock113);

    private static final String staticBlock114 =  
"\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] staticBlock114Bytes = toBytes(staticBlock114);

    private static final String staticBlock115 =  
"\n\n</body>\n</html>\n";
    private static final byte[] staticBlock115Bytes = toBytes(staticBlock115);

    private static final String staticBlock116 =  
"\n";
    private static final byte[] staticBlock116Bytes = toBytes(staticBlock116);

    private static final String staticBlock117 =  
"\n";
    private static final byte[] staticBlock117Bytes = toBytes(staticBlock117);

    private static final String staticBlock118 =  
"\n";
    private static final byte[] staticBlock118Bytes = toBytes(staticBlock118);

    private static final String staticBlock119 =  
"\n";
    private static final byte[] staticBlock119Bytes = toBytes(staticBlock119);

    private static final String staticBlock120 =  
"\n";
    private static final byte[] staticBlock120Bytes = toBytes(staticBlock120);

    private static final String staticBlock121 =  
"\n";
    private static final byte[] staticBlock121Bytes = toBytes(staticBlock121);

    private static final String staticBlock122 =  
"\n";
    private static final byte[] staticBlock122Bytes = toBytes(staticBlock122);

    private static final String staticBlock123 =  
"\n";
    private static final byte[] staticBlock123Bytes = toBytes(staticBlock123);

    private static final String staticBlock124 =  
"\n";
    private static final byte[] staticBlock124Bytes = toBytes(staticBlock124);

    private static final String staticBlock125 =  
"\n";
    private static final byte[] staticBlock125Bytes = toBytes(staticBlock125);

    private static final String staticBlock126 =  
"\n";
    private static final byte[] staticBlock126Bytes = toBytes(staticBlock126);

    private static final String staticBlock127 =  
"\n\n";
    private static final byte[] staticBlock127Bytes = toBytes(staticBlock127);

    private static final String staticBlock128 =  
"\n";
    private static final byte[] staticBlock128Bytes = toBytes(staticBlock128);

    private static final String staticBlock129 =  
"\n";
    private static final byte[] staticBlock129Bytes = toBytes(staticBlock129);

    private static final String staticBlock130 =  
"\n";
    private static final byte[] staticBlock130Bytes = toBytes(staticBlock130);

    private static final String staticBlock131 =  
"\n";
    private static final byte[] staticBlock131Bytes = toBytes(staticBlock131);

    /**
     * Handles every request to the page, in a fixed order: header markup, context setup, login
     * check, access check and activity logging, header and menus, the feed body, the footer, then
     * cleanup and an optional forward. Any Throwable that escapes is passed to handlePageException
     * after nested body writers are popped.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws IOException, ServletException
    {

        PageContext pageContext = null;
        JspWriter   out = null;
        HttpSession session = null;
        JspWriter _originalOut;

        // Creates a page context with a session, an 8192-byte buffer and autoflush on. The buffer
        // is what lets out.clear() discard markup already written before a forward.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();
         _originalOut = out;

        // Creates the session if it is absent, because the AustinContext is stored there under the
        // attribute ctx.
        session = request.getSession(true);
        Logger l;
        try {

            // These literal blocks are written before the session context is looked up, so they
            // cannot depend on it.
            writeText(response, out, staticBlock0Bytes, staticBlock0);

            writeText(response, out, staticBlock1Bytes, staticBlock1);

            writeText(response, out, staticBlock2Bytes, staticBlock2);

            writeText(response, out, staticBlock3Bytes, staticBlock3);

            writeText(response, out, staticBlock4Bytes, staticBlock4);

            writeText(response, out, staticBlock5Bytes, staticBlock5);

            writeText(response, out, staticBlock6Bytes, staticBlock6);

            writeText(response, out, staticBlock7Bytes, staticBlock7);

            writeText(response, out, staticBlock8Bytes, staticBlock8);

            writeText(response, out, staticBlock9Bytes, staticBlock9);

            writeText(response, out, staticBlock10Bytes, staticBlock10);

            writeText(response, out, staticBlock11Bytes, staticBlock11);

            writeText(response, out, staticBlock12Bytes, staticBlock12);

            writeText(response, out, staticBlock13Bytes, staticBlock13);

            writeText(response, out, staticBlock14Bytes, staticBlock14);

            writeText(response, out, staticBlock15Bytes, staticBlock15);

            writeText(response, out, staticBlock16Bytes, staticBlock16);

            writeText(response, out, staticBlock17Bytes, staticBlock17);

            writeText(response, out, staticBlock18Bytes, staticBlock18);

            writeText(response, out, staticBlock19Bytes, staticBlock19);

            writeText(response, out, staticBlock20Bytes, staticBlock20);

            writeText(response, out, staticBlock21Bytes, staticBlock21);

            writeText(response, out, staticBlock22Bytes, staticBlock22);

            writeText(response, out, staticBlock23Bytes, staticBlock23);

            writeText(response, out, staticBlock24Bytes, staticBlock24);

            writeText(response, out, staticBlock25Bytes, staticBlock25);

            writeText(response, out, staticBlock26Bytes, staticBlock26);

            writeText(response, out, staticBlock27Bytes, staticBlock27);

            writeText(response, out, staticBlock28Bytes, staticBlock28);

            // Headers can still be set after the preceding writes only because that output is held
            // in the page buffer. If the response were already committed, the servlet API would
            // ignore the headers.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, staticBlock29Bytes, staticBlock29);
   
            writeText(response, out, staticBlock30Bytes, staticBlock30);

            // Double-checked creation. The unsynchronized read is the fast path, and the second
            // read inside synchronized (session) keeps two concurrent first requests of one
            // session from each storing a different AustinContext.
            AustinContext austin_context = (AustinContext) session.getAttribute("ctx");
            if (austin_context == null)
            {
              synchronized (session) {
                austin_context = (AustinContext) session.getAttribute("ctx");
                if (austin_context == null) 
                {
                   austin_context = new AustinContext();
                   session.setAttribute("ctx", austin_context);
                }
              }
            }

            writeText(response, out, staticBlock31Bytes, staticBlock31);
// Adds dir="RTL" to the opening html tag when the context locale is in a bidi region. The same
// test is repeated for the second html tag and for the isBidiUser script variable.
if (LocaleUtils.isBidiRegion(austin_context.getLocaleContext().getLocale()))
{    writeText(response, out, staticBlock32Bytes, staticBlock32);
 }    writeText(response, out, staticBlock33Bytes, staticBlock33);

            // Wraps the request in FuzaoRequest. Every later getParameter, getRequestURI and
            // getQueryString call in this method, as well as BackLink, goes through the wrapper.
            request = new FuzaoRequest(request);

            // check login
 
            boolean do_valid = true;

            String trigo_login = null;
            // checkString with a null default leaves trigo_login null when the parameter is
            // absent. A non-null value makes the context initialize itself from this request
            // before the validity check below.
            trigo_login = StringUtils.checkString(request.getParameter("trigo_login"), null);

            if (null != trigo_login)
            {
               austin_context.initializeContextFromRequest(request);
            }

            // On an invalid security context, the page remembers where to come back, clears the
            // buffered output and forwards to the login page. This path returns before registerJSP
            // and the perf-log begin, so the cleanup in the inner finally does not run for it.
            if (!austin_context.getSecurityContext().isValid())
            {
                String jsp_url = null;
                // The return URL is kept only for the secure-invoker page or a request carrying
                // trigo_login. It is built as URI plus ? plus query, for example /x.jsp?feed_id=5;
                // otherwise the forward URL is set to null.
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
                {
                    StringBuffer fuzao_jsp_url = new StringBuffer();
                    fuzao_jsp_url.append(request.getRequestURI());
                    fuzao_jsp_url.append("?");
                    fuzao_jsp_url.append(request.getQueryString());
                    jsp_url = fuzao_jsp_url.toString();
                }

                austin_context.getGUIContext().setJSPForwardURL(jsp_url);

                writeText(response, out, staticBlock34Bytes, staticBlock34);

                                // Discards every literal block buffered so far, so the login
                                // page's output is not preceded by this page's header. The forward
                                // must happen before the buffer is flushed.
                                out.clear();
                                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin_context,
                                ResourceList.PAGE_OBJ_ENTER_LOGIN)));

                // The request ends here. The outer try has no finally, so no perf or DB cleanup
                // occurs on this path.
                return;
            }

            try 
            {
                // Registers this thread with the page URL. FuzaoThread.unregisterThread in the
                // matching finally undoes it, so the two calls must stay paired.
                FuzaoThread.registerJSP(austin_context.getPageURL(subMenu));

                // Resets the perf log, then opens the Page:: section that the finally block ends
                // with the same key. The Header and Body sections nested inside must also be
                // closed with identical strings.
                austin_context.getPerfLog().reset();

                austin_context.getPerfLog().begin("Page::" + 
                                     austin_context.getPageURL(subMenu));

                // True when the user lacks the view action for this page, unless subMenu is one of
                // the exempt pages such as no-privilege, sign-out, renderer or workflow step. The
                // action is built as the page id plus __view, so a page id X gives X__view.
                boolean deny_access_flag = 
                (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                 !austin_context.getSecurityContext().hasAccess(ObjectActionInfo.
                                                                   getObjectActionId(austin_context.getPageId(subMenu) +
                                                                                     "__" + "view")) &&
                 subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                 subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                 subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

                // Blocks pages flagged as Austin-only for contexts where isAustin() is false.
                boolean blocked_by_austin_only_flag = 
                (austin_context.getPageAustinOnlyFlag(subMenu) &&
                 !austin_context.isAustin());

                // Either flag marks the context invalid, except for page ids starting with HELP_,
                // where indexOf returns 0. Being invalid does not stop processing here; it makes
                // the body show a privilege warning instead of the feed content.
                if ((deny_access_flag ||
                     blocked_by_austin_only_flag) &&
                    austin_context.getPageId(subMenu).
                    indexOf("HELP_") != 0)
                {
                   austin_context.setValid(false);
                }

                // Records the page as the current submenu on the GUI context before the menus are
                // built from it.
                austin_context.getGUIContext().setCurrentSubMenu(subMenu);

                // Holds the context's company id. It feeds the DataSourceBean and, for Austin
                // contexts, the company column of the activity record.
                int campaign_var = austin_context.getCompanyId();

                writeText(response, out, staticBlock36Bytes, staticBlock36);

 
                writeText(response, out, staticBlock37Bytes, staticBlock37);
 
            writeText(response, out, staticBlock38Bytes, staticBlock38);

            writeText(response, out, staticBlock39Bytes, staticBlock39);


            writeText(response, out, staticBlock40Bytes, staticBlock40);

            writeText(response, out, staticBlock41Bytes, staticBlock41);
    
            writeText(response, out, staticBlock42Bytes, staticBlock42);

            writeText(response, out, staticBlock43Bytes, staticBlock43);

            writeText(response, out, staticBlock44Bytes, staticBlock44);

            writeText(response, out, staticBlock45Bytes, staticBlock45);

            writeText(response, out, staticBlock46Bytes, staticBlock46);

            writeText(response, out, staticBlock47Bytes, staticBlock47);

            writeText(response, out, staticBlock48Bytes, staticBlock48);

            writeText(response, out, staticBlock49Bytes, staticBlock49);

            writeText(response, out, staticBlock50Bytes, staticBlock50);

            writeText(response, out, staticBlock51Bytes, staticBlock51);

            writeText(response, out, staticBlock52Bytes, staticBlock52);

            writeText(response, out, staticBlock53Bytes, staticBlock53);

            writeText(response, out, staticBlock54Bytes, staticBlock54);

            writeText(response, out, staticBlock55Bytes, staticBlock55);

            writeText(response, out, staticBlock56Bytes, staticBlock56);

            // Stays empty unless GB18030_enabled is on, in which case a style attribute naming a
            // font is inserted into the popup cell of the show script.
            String gb18030_opt = "";

            // GB18030 support
            if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
            {
                gb18030_opt = "style=\"font-family:\u5b8b\u4f53-18030\"";
            }
  
            writeText(response, out, staticBlock57Bytes, staticBlock57);

            out.print(String.valueOf(gb18030_opt));

            writeText(response, out, staticBlock58Bytes, staticBlock58);


// Server-side timer for the whole page. It is stopped in the footer script to report the server
// time in sPerformance and to AustinPerformance.
AustinTimer timer = new AustinTimer();
// An optional locale parameter sets the locale on the session's context. An empty value or the
// literal string null is ignored.
String locale_str = request.getParameter("locale");
if (null != locale_str && !locale_str.equals("") && !locale_str.equals("null"))
{
    // format of en_US_MAC
    String language = "";
    String country = "";
    String variant = "";

    // Splits on underscores into up to three parts. en_US_MAC gives language en, country US and
    // variant MAC; fr gives fr with empty country and variant. Tokens past the third are dropped.
    StringTokenizer tkn = new StringTokenizer(locale_str, "_");

    if (tkn.hasMoreTokens())
    {
        language = tkn.nextToken();
        if (tkn.hasMoreTokens())
        {
            country = tkn.nextToken();
            if (tkn.hasMoreTokens())
            {
                variant = tkn.nextToken();
            }
        }
    }
    Locale new_locale = new Locale(language, country, variant);

    austin_context.getLocaleContext().setLocale(new_locale);
}

// Logs user activity only when bit 0 of the log flag is set. A flag of 3 gives 3 & 1 = 1 and logs;
// a flag of 2 gives 0 and skips.
if ((1 & austin_context.getSecurityContext().getLogFlag()) == 1)
{  
// The record holds user id, company id, page and attempt time. An Austin context records
// campaign_var; otherwise the security context's own company id is used.
int user_var = austin_context.getSecurityContext().getUserId();
Date date_attempted = new Date();
     
    // # START_INSERT(glu, GENSECLOG_USERACTIVITY)
    {            
    // insert glu
GenSecLogUseractivity _insert_glu = new GenSecLogUseractivity(user_var, 
( austin_context.isAustin() ? campaign_var : austin_context.getSecurityContext().getCompanyId() ), 
subMenu, 
date_attempted);
GenSecLogUseractivityTable.insert(austin_context, _insert_glu);

  
  }
  // # END_INSERT(GENSECLOG_USERACTIVITY)
}  

// Stores the page on the local context. The Header perf section starts next and is ended after the
// menu markup.
austin_context.getLocalContext().setPage(subMenu);

austin_context.getPerfLog().begin("Page::Header::" + 
                      austin_context.getPageURL(subMenu));


// A display_look parameter rebuilds the GUI look before any style sheet or paragraph markup is
// produced from it, so the new look applies to this response.
String changeLook = null;
changeLook = request.getParameter("display_look");

if (null != changeLook)
{
    austin_context.getGUIContext().buildLook(changeLook);
}



            writeText(response, out, staticBlock59Bytes, staticBlock59);

if (LocaleUtils.isBidiRegion(austin_context.getLocaleContext().getLocale()))
{    writeText(response, out, staticBlock60Bytes, staticBlock60);
 }
            writeText(response, out, staticBlock61Bytes, staticBlock61);
// The page title, charset constant and head font fill the gaps from staticBlock61 to
// staticBlock64.
out.print(String.valueOf(Tools.displayTitle(austin_context, subMenu)));
            writeText(response, out, staticBlock62Bytes, staticBlock62);
out.print(String.valueOf(Const.CHARSET_VALUE));
            writeText(response, out, staticBlock63Bytes, staticBlock63);
out.print(String.valueOf(UtilBean.getHeadFont()));
            writeText(response, out, staticBlock64Bytes, staticBlock64);


            writeText(response, out, staticBlock65Bytes, staticBlock65);

	
            writeText(response, out, staticBlock66Bytes, staticBlock66);
// The look's style sheet and the application font come from the context after any display_look
// change above.
out.print(String.valueOf(austin_context.getGUIContext().getLook().getStyleSheet()));

            writeText(response, out, staticBlock67Bytes, staticBlock67);
	
out.print(String.valueOf(UtilBean.getAppFont(austin_context)));
   
            writeText(response, out, staticBlock68Bytes, staticBlock68);

// Session timeout in seconds, 1800 by default, with warn_time one sixth of it. With 1800,
// warn_time is 300, the script waits (1800 - 300) * 1000 = 1500000 ms before asking, and the
// message says 300 / 60 = 5 minutes.
int time_out = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
// Integer division throughout: a timeout of 1000 gives a warn_time of 166 and a message of 166 /
// 60 = 2 minutes.
int warn_time = time_out/6;

            writeText(response, out, staticBlock69Bytes, staticBlock69);
// The same millisecond threshold is printed into every timeout fragment. The IE4 path and the
// popup path each compare the time since the last post with it and reschedule with it.
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock70Bytes, staticBlock70);
// The localized timeout message takes warn_time in whole minutes as its argument. It is printed
// both in the IE4 confirm and inside the popup window script.
out.print(String.valueOf(austin_context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {Integer.toString(warn_time/60)})));
            writeText(response, out, staticBlock71Bytes, staticBlock71);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock72Bytes, staticBlock72);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock73Bytes, staticBlock73);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock74Bytes, staticBlock74);
out.print(String.valueOf(austin_context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {Integer.toString(warn_time/60)})));
            writeText(response, out, staticBlock75Bytes, staticBlock75);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock76Bytes, staticBlock76);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock77Bytes, staticBlock77);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock78Bytes, staticBlock78);
out.print(String.valueOf((time_out-warn_time) * 1000));
            writeText(response, out, staticBlock79Bytes, staticBlock79);
// The toolbar position from UtilBean goes between the coolbuttons script and the dockbar block
// that closes the head and opens the body.
out.print(String.valueOf(UtilBean.getToolbarPos(austin_context)));
            writeText(response, out, staticBlock80Bytes, staticBlock80);
            
// Breadcrumb builder. menu_text_cs accumulates cells from the current page up to the top menu,
// prepending each parent, and is finally wrapped in the table started in menu_text_sb.
StringBuffer menu_text_sb = new StringBuffer();
StringBuffer menu_text_cs = new StringBuffer();

// The color scheme is chosen once, from the page's own menu, and supplies every separator image in
// the loop below.
TopMenu2 menu = austin_context.getMenu(subMenu);
IColorScheme color_scheme = austin_context.getGUIContext().getColorScheme(menu.getColorSchemeName());

menu_text_sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

// The starting cell is the current menu's main page name, shown bold and not as a link, and takes
// the remaining width.
menu_text_cs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
menu_text_cs.append("<b><font color='#111111'>");
menu_text_cs.append(menu.getMainPageName(austin_context));
menu_text_cs.append("</font></b></td>");

// Walks up to the root. For a page menu C under B under root A, the first pass yields [B
// link][sep][C] and the second yields [A link][sep][B link][sep][C]. A has no parent, so the loop
// stops.
while (menu.getParentMenu() != null) 
{
    String menu_item_name = null;
    menu = menu.getParentMenu();

    // The root menu shows its own name; intermediate menus show their main page name.
    if (null == menu.getParentMenu())
    {
        // main top menu
        menu_item_name = menu.getName();
    }
    else
    {
        menu_item_name = menu.getMainPageName(austin_context);
    }

    // Keeps the cells built so far, so the new parent cell and separator can be put in front of
    // them.
    StringBuffer tmp_sb = menu_text_cs;
    menu_text_cs = new StringBuffer();

    menu_text_cs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    // Each crumb links to its menu's main page and targets the rightframe frame.
    menu_text_cs.append(austin_context.getPageURL(menu.getMainPageId()));
    menu_text_cs.append("'><b><font color='#111111'>");
    menu_text_cs.append(menu_item_name);
    menu_text_cs.append("</font></b></a></td>");
    
   menu_text_cs.append("<td valign='middle'>" +
         color_scheme.getSeparatorImgTag(austin_context) + "</td>");
        
    menu_text_cs.append(tmp_sb);
}

menu_text_sb.append(menu_text_cs);


menu_text_sb.append("</tr></table>");




            writeText(response, out, staticBlock81Bytes, staticBlock81);
// The bookmark script is emitted only for pages flagged as addable or bookmarkable. It passes the
// page id, subMenu and an escaped link to the left frame's LastVisitedModule when all its frames
// exist.
if (austin_context.getPageAddFlag(subMenu) ||
    austin_context.getPageBookmarkableFlag(subMenu))
{
String bookmark_link_str = "<a class=popupMenu target=rightframe href=\"" +
                            austin_context.getPageURL(subMenu) + "\">" +
                    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                            austin_context.getPageTitle(subMenu) + 
                            "</td></a>";
            writeText(response, out, staticBlock82Bytes, staticBlock82);
out.print(String.valueOf(austin_context.getPageId(subMenu)));
            writeText(response, out, staticBlock83Bytes, staticBlock83);
out.print(String.valueOf(subMenu));
            writeText(response, out, staticBlock84Bytes, staticBlock84);
// escapeForJS is applied because the link HTML sits inside a single-quoted JavaScript string
// between staticBlock84 and staticBlock85.
out.print(String.valueOf(StringUtils.escapeForJS(bookmark_link_str)));
            writeText(response, out, staticBlock85Bytes, staticBlock85);
} 
            writeText(response, out, staticBlock86Bytes, staticBlock86);
// The breadcrumb HTML is written into a double-quoted JavaScript string that sets
// path_of_active_page in the parent window.
out.print(String.valueOf(menu_text_sb.toString()));
            writeText(response, out, staticBlock87Bytes, staticBlock87);
out.println("<input type=hidden name=pageId value='" + 
                         subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + 
                         austin_context.getPageId(subMenu) + "'>");

// Closes the Header perf section with the same key it was begun with.
austin_context.getPerfLog().end("Page::Header::" + 
                      austin_context.getPageURL(subMenu));




// The Body section is opened before the validity branch and closed after it, so both paths are
// measured.
austin_context.getPerfLog().begin("Page::Body::" + 
                      austin_context.getPageURL(subMenu));



    
	// An access failure recorded above shows a warning paragraph in place of the body. valid is
	// then set back to true, so the flag does not carry over on the session's shared context into
	// the next request.
	if(!austin_context.isValid())
	{
		out.println(austin_context.getGUIContext().getLook().startParagraph(
			subMenu,
			austin_context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
			-1)); 
                out.println(austin_context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(austin_context.getGUIContext().getLook().endParagraph());

		austin_context.setValid(true);
	}
        else
	{

   // The valid path starts with script globals: localized SYNC_FAIL_JS and ITEM_MODIFIED_JS
   // messages escaped for JavaScript strings, then isBidiUser and ignoreLengthCheck.
   writeText(response, out, staticBlock88Bytes, staticBlock88);
out.print(String.valueOf(StringUtils.escapeForJS(austin_context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
   writeText(response, out, staticBlock89Bytes, staticBlock89);
out.print(String.valueOf(StringUtils.escapeForJS(austin_context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, staticBlock90Bytes, staticBlock90);
out.print(String.valueOf(LocaleUtils.isBidiRegion(austin_context.getLocaleContext().getLocale()) ? "true" : "false"));
            writeText(response, out, staticBlock91Bytes, staticBlock91);
// ignoreLengthCheck is true only when the default locale constant is ja_JP. It is printed as a
// bare JavaScript boolean.
out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
            writeText(response, out, staticBlock92Bytes, staticBlock92);



            // Client validation script. check_upload_file runs checkText on the file field with
            // the localized File label and blocks submission when that returns text.
            // check_status_form submits status_sch_form with a schedule id.
            writeText(response, out, staticBlock93Bytes, staticBlock93);
out.print(String.valueOf(austin_context.getMessage(ResourceList.FILE_INFO_FILE).toString()));
            writeText(response, out, staticBlock94Bytes, staticBlock94);
  

	// BackLink is built from the request. bl_link adds one link back to the feeds main page,
	// titled with the import console message, and its getIntoForm output is embedded in both forms
	// below.
	BackLink bl = new BackLink(request);
	BackLink bl_link;

	{
	String _back_link = Tools.getURL(austin_context, ResourceList.PAGE_OBJ_FEEDS_MAIN);
	int _titleInt = ResourceList.FILE_INFO_IMPORT_CONSOLE;
	String _displayFile = "";
	bl_link = bl.addNewLink(_back_link, " " + austin_context.getMessage(_titleInt).toString(), _displayFile);
	}

	String doit_var = StringUtils.checkString(request.getParameter("doit"), "-1");
	// The ids come through Checks helpers. Their handling of missing or malformed input decides
	// what the feed, data source and job lookups below receive.
	int feed_id = Checks.checkFeedId(request.getParameter("feed_id"));
	// feed_name is HTML-escaped before it is placed in paragraph titles, and becomes -1 when
	// absent. For example, a<b is shown as a&lt;b.
	String feed_name = escapeHtml(StringUtils.checkString(request.getParameter("feed_name"), "-1"));
	int ds_id = Checks.checkDataSourceId(request.getParameter("ds_id"));
	// The next statement loads the feed by feed_id and keeps only its file spec id, which is used
	// solely in the push upload form.
	int job_id = Checks.checkJobId(request.getParameter("job_id"));


	// feed
        /* START select GenCtgFeeFeedTable.getById */
        int file_spec_id = GenCtgFeeFeedTable.getById(austin_context, feed_id).
        getFileSpecId();
        /* STOP  select */

	// ds
	DataSourceBean ds_bean = new DataSourceBean(austin_context, campaign_var);

        // A failed data source lookup prints an error result but does not stop the page; the type
        // and name are still read from ds_bean afterwards.
        try {
          ds_bean.getById(ds_id);
	}  catch (Exception e) {
          out.println(UtilBean.showResult(austin_context, austin_context.getMessage(ResourceList.DATASOURCE_INFO_ERROR_RETRIEVING_INFORMATION_ABOUT_THE_DATA_SOURCE).toString()));
	}
 
        String ds_type = ds_bean.get(DataSourceEnum.SOURCE_TYPE_ENUM.db);
	String ds_name = ds_bean.get(DataSourceEnum.SOURCE_NAME_ENUM.db);

	// The source type selects one of three branches. Document store or pull FTP schedules a fetch
	// now, web push shows an upload form, and anything else shows an unsupported-feed error.
	if (ds_type.equals(DataSourceTypeEnum.DOC_STORE_ENUM.db) ||
            ds_type.equals(DataSourceTypeEnum.PULL_FTP_ENUM.db))
	{
		// fetch immediately

		out.println(austin_context.getGUIContext().getLook().startParagraph(subMenu, feed_name + ": " +
                  ds_name + 
	          austin_context.getMessage(ResourceList.FILE_INFO_FETCH_FROM_DOCUMENT_STORE).toString(), -1));

		// Opens a transaction so the schedule and the job insert commit together, or roll back
		// together on any exception.
		austin_context.getDBContext().useTransaction();

		try 
		{
			// get job

                  /* START select Job.getById */
                    Job job = Job.getById(austin_context, job_id);
                  /* STOP  select */

			// update schedule

                    Schedule sch = new Schedule(austin_context, -1,
                         austin_context.getMessage(ResourceList.FILE_INFO_AUTOMATIC_FETCH).toString(),
                         ScheduleTypeEnum.IMMEDIATE_ENUM);

               
			// The job loaded by job_id gets a new immediate schedule, created with id -1 and a
			// localized automatic-fetch name, before insertToDb writes the job.
			job.addSchedule(sch);

			// insert job

			job.insertToDb();

			// OK at this point all is good

                            austin_context.getDBContext().commit();

			// The message arguments supply /b, an anchor opening and its closing tag. Clicking the
			// link calls check_status_form with the new schedule id, which submits status_sch_form
			// to the schedule popup page.
			out.println(austin_context.getMessage(ResourceList.FILE_INFO_FEED_FETCH_HAS_BEEN_SCHEDULED_FOR_AN_IMMEDIATE_FETCH,
                          new Object[] {"/b", " <a href='' onClick='check_status_form(\"" + sch.getScheduleId() + "\");  return false'>", "</a>"}).toString());
		}
		catch (Exception ex)
		{
                   // Any exception from the lookup, the schedule or the insert rolls back and
                   // shows a could-not-schedule message. The paragraph is still closed below.
                   austin_context.getDBContext().rollback();

			out.println(UtilBean.showResult(austin_context, austin_context.getMessage(ResourceList.FILE_ERROR_COULD_NOT_SCHEDULE_JOB_FOR_RUNNING_IMMEDIATELY).toString()));
		}
		finally
		{
                  // cleanUp runs on both outcomes. The outer finally calls cleanUp again and
                  // begins a separate transaction for the perf log.
                  austin_context.getDBContext().cleanUp();
		}

		out.println(austin_context.getGUIContext().getLook().endParagraph());

	}
	else if (ds_type.equals(DataSourceTypeEnum.PUSH_WWW_ENUM.db))
	{
		// push

		// upload form for the file

     writeText(response, out, staticBlock95Bytes, staticBlock95);
// Push branch. The paragraph title joins the escaped feed name with a localized message that
// includes the data source name.
out.print(String.valueOf(austin_context.getGUIContext().getLook().startParagraph(subMenu, feed_name + ":" + 
						austin_context.getMessage(ResourceList.FILE_INFO_MANUAL_WEB_BROWSER_CONTENT_PUSH, 
							new Object[] {ds_name}).toString(), -1)));

     writeText(response, out, staticBlock96Bytes, staticBlock96);
// The multipart form posts to the push-processing page. file_spec_id and feed_id go along as
// hidden fields, and doit is fixed to upload_file.
out.print(String.valueOf(Tools.getURL(austin_context, ResourceList.PAGE_OBJ_FETCH_PROCESS_PUSH_WWW)));
            writeText(response, out, staticBlock97Bytes, staticBlock97);
out.print(String.valueOf(austin_context.getMessage(ResourceList.FILE_INFO_SELECT_THE_FILE_TO_UPLOAD_THEN_PRESS_UPLOAD).toString()));
            writeText(response, out, staticBlock98Bytes, staticBlock98);
out.print(String.valueOf(austin_context.getMessage(ResourceList.FILE_INFO_FILE).toString()));
            writeText(response, out, staticBlock99Bytes, staticBlock99);
out.print(String.valueOf(file_spec_id));
            writeText(response, out, staticBlock100Bytes, staticBlock100);
out.print(String.valueOf(feed_id));
            writeText(response, out, staticBlock101Bytes, staticBlock101);
// bl_link's getIntoForm markup is placed inside the upload form, ahead of the submit button built
// from the upload catalog map.
out.print(String.valueOf(bl_link.getIntoForm()));
            writeText(response, out, staticBlock102Bytes, staticBlock102);
out.print(String.valueOf(UtilBean.getSubmitButton(austin_context, austin_context.getMap(ResourceList.CATALOG_MAP_UPLOAD), "upload_file", true)));
            writeText(response, out, staticBlock103Bytes, staticBlock103);
out.print(String.valueOf(austin_context.getGUIContext().getLook().endParagraph()));
  
            writeText(response, out, staticBlock104Bytes, staticBlock104);
  
	
	} 
	else
	{
		// not supported

		out.println(UtilBean.showError(austin_context, austin_context.getMessage(ResourceList.FILE_ERROR_CURRENTLY_THIS_FEED_IS_NOT_SUPPORTED).toString()));
	}




            // The status form posts to the schedule popup page. sch_id starts empty and is filled
            // by check_status_form before submission.
            writeText(response, out, staticBlock105Bytes, staticBlock105);
out.print(String.valueOf(Tools.getURL(austin_context, ResourceList.PAGE_OBJ_SCHEDULE_POPUP)));
            writeText(response, out, staticBlock106Bytes, staticBlock106);
out.print(String.valueOf(bl_link.getIntoForm()));
            writeText(response, out, staticBlock107Bytes, staticBlock107);
// The back table from bl goes after both forms, followed by the footer markup.
out.print(String.valueOf(bl.displayBackTable(austin_context)));
            writeText(response, out, staticBlock108Bytes, staticBlock108);

            writeText(response, out, staticBlock109Bytes, staticBlock109);

             writeText(response, out, staticBlock110Bytes, staticBlock110);

             writeText(response, out, staticBlock111Bytes, staticBlock111);
             
writeText(response, out, staticBlock112Bytes, staticBlock112);

	}

// The Body perf section ends outside the valid and invalid branches, so it closes on both paths.
austin_context.getPerfLog().end("Page::Body::" + 
                      austin_context.getPageURL(subMenu));
 
    // The footer script computes client load time from initialTime; the server time is appended to
    // sPerformance next.
    writeText(response, out, staticBlock113Bytes, staticBlock113);

    // Timing is wrapped so that a failure in stopping the timer or in AustinPerformance.update
    // only prints a stack trace and never aborts the footer.
    try {
        timer.stop();

        // Emits a JavaScript statement that appends the server duration in milliseconds to
        // sPerformance inside the open script block.
        out.println("sPerformance += \"[Server (ms): " +
                    timer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, timer.getDiff());
    } 
    catch (Throwable ignore) 
    {
        ignore.printStackTrace();
    }


            writeText(response, out, staticBlock114Bytes, staticBlock114);
// Writes the bottom row from the look, then the closing body and html markup.
out.println(austin_context.getGUIContext().getLook().displayBottomRow(subMenu));

             writeText(response, out, staticBlock115Bytes, staticBlock115);
             writeText(response, out, staticBlock116Bytes, staticBlock116);
             writeText(response, out, staticBlock117Bytes, staticBlock117);
             writeText(response, out, staticBlock118Bytes, staticBlock118);
             writeText(response, out, staticBlock119Bytes, staticBlock119);
             writeText(response, out, staticBlock120Bytes, staticBlock120);
             writeText(response, out, staticBlock121Bytes, staticBlock121);
             writeText(response, out, staticBlock122Bytes, staticBlock122);
             writeText(response, out, staticBlock123Bytes, staticBlock123);
             writeText(response, out, staticBlock124Bytes, staticBlock124);
             writeText(response, out, staticBlock125Bytes, staticBlock125);
             writeText(response, out, staticBlock126Bytes, staticBlock126);
             writeText(response, out, staticBlock127Bytes, staticBlock127);
             writeText(response, out, staticBlock128Bytes, staticBlock128);
 
	}
 
         //
         // ************* CATCH AND CLEANUP ********************************
         //

    catch (Throwable __the_error) 
    {
        // Error path. The user's locale setting for DEFAULT_INSTANCE, or an empty string, is
        // appended as ?locale= to a script that sends the top window to the static error page.
        String errorStr = StringUtils.
            checkString(austin_context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,
                                                                              "DEFAULT_INSTANCE"),
                        "");

        errorStr = "<script language=\"JavaScript\">\n" + 
            "top.document.location.href = \"" +
            Tools.getURL(austin_context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
            errorStr + "\"\n" +
            "</script>\n";
 
         try 
         {
             // Only throwables that are not an AustinException are logged to jsp.footer.
             if (!(__the_error instanceof AustinException))
             {
                 l = Logger.getLogger("jsp.footer");
                 l.error("Not an AustinException", __the_error);
             }

            String show_error_str = Configuration.getValue("exception_visible", "");

             // When exception_visible is exactly true and the context isAustin, the redirect
             // script is replaced by the stack trace rendered through showError.
             if ("true".equals(show_error_str) &&
                 austin_context.isAustin())
             {
                 // The stack trace is captured into a CharArrayWriter with an initial size of 1000
                 // characters, which grows as needed.
                 CharArrayWriter caw = new CharArrayWriter(1000);
                 PrintWriter pw = new PrintWriter(caw);
                 __the_error.printStackTrace(pw);

                 errorStr = UtilBean.showError(austin_context,
                                               caw.toString());

                 pw.close();
             }
         } 
         catch (Throwable ___ex)
         {
         }
         finally 
         {
             // Whatever errorStr holds when the inner try ends is printed, either the redirect
             // script or the stack trace. Errors while preparing it are dropped by the empty
             // catch.
             out.println(errorStr);
         }

    } 
    finally 
    {
        // cleanup

        try 
        {
                // Cleanup runs after both the normal and the error path. It releases DB resources
                // from the body, ends the Page perf section opened before the access check, then
                // opens a fresh transaction for dumping the perf log.
                austin_context.getDBContext().cleanUp();
  
                austin_context.getPerfLog().end("Page::" + 
                                      austin_context.getPageURL(subMenu));
                

                austin_context.getDBContext().useTransaction();


            // dump returns the id of the stored profile, which is used to build the analysis link
            // below.
            int profile_log_id = austin_context.getPerfLog().dump();

            try {

    // Offers a Page Profile button only when the session holds PERF_POPUP. The URL is the profile
    // analysis page with profile_id set to the dumped id, for example ?profile_id=42.
    if (austin_context.getSessionContext().getFromSession("PERF_POPUP") != null &&
        do_valid)
    {


String url_str = Tools.getURL(austin_context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
url_str += "?profile_id=" + profile_log_id;

String button_str = UtilBean.getSubmitButtonJS(austin_context, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url_str + "'); return false;\"", false, null);


    out.println(UtilBean.showResult(austin_context, "Profile info for " + 
                                  profile_log_id + " ready at " + button_str));
     }
  
   } catch (Throwable __inner_error) {
         // Popup failures are logged and do not prevent the commit below.
         l = Logger.getLogger("jsp.footer");
         l.error("Could not display popup", __inner_error);
   }

             // Commits the perf dump. Any failure in this block rolls back, prints and logs;
             // cleanUp runs either way, and then the thread is unregistered.
             austin_context.getDBContext().commit();
        } catch (Throwable __ex) 
        {
             austin_context.getDBContext().rollback();

             __ex.printStackTrace();
             l = Logger.getLogger("jsp.footer");
             l.error("Performance: rollback", __ex);
        } 
        finally 
        {       
             austin_context.getDBContext().cleanUp();
        }

		//  clean up

		FuzaoThread.unregisterThread();
		
        }

// After cleanup, a forward URL set on the GUI context redirects the request; otherwise the closing
// blank blocks are written.
if (null != austin_context && 
    null != austin_context.getGUIContext() &&  
    austin_context.getGUIContext().isJSPForwardSet())
{
    StringBuffer jsp_params = new StringBuffer("");
    HashMap param_map = austin_context.getGUIContext().getJSPForwardParams();

    // Parameters become a query string in the map's iteration order, which HashMap does not fix,
    // so {a=1, b=2} may give ?a=1&b=2 or ?b=2&a=1. Keys and values are appended without URL
    // encoding.
    if (null != param_map &&
        param_map.size() > 0)
    {
        Set entries_set = param_map.entrySet();
        Iterator each_entry = entries_set.iterator();
 
        String key;
        String val;

        int count = 0;
        while (each_entry.hasNext())
        {
            Map.Entry entry = (Map.Entry) each_entry.next();

            key = (String) entry.getKey();
            val = (String) entry.getValue();

            // count separates the first pair, prefixed with ?, from later pairs, prefixed with &.
            if (0 == count)
            {
                jsp_params.append("?" + key + "=" + val  + "");
            }
            else
            {
                jsp_params.append("&" + key + "=" + val  + "");
            }
            count++;
        }
    }
    // The query string is turned into UTF-8 bytes and read back as ISO8859-1 characters. ASCII
    // stays as it is, and each non-ASCII character becomes one character per UTF-8 byte; for
    // example, é becomes two characters.
    String jsp_url = austin_context.getGUIContext().getJSPForwardURL() + 
                            new String(jsp_params.toString().getBytes("UTF-8"), "ISO8859-1");
    
    // Clears the forward URL so that a later request on the same session context does not forward
    // again.
    austin_context.getGUIContext().setJSPForwardURL(null);


                                // Discards buffered page output before forwarding, as on the login
                                // path.
                                out.clear();
                                pageContext.forward(jsp_url);

    return;
}
    else
    {
        writeText(response, out, staticBlock129Bytes, staticBlock129);
        writeText(response, out, staticBlock130Bytes, staticBlock130);
        writeText(response, out, staticBlock131Bytes, staticBlock131);
    }

        } catch (Throwable throwable) {
            // unwind nested body writers before handing the error to the container
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            ((PageContextImpl)pageContext).handlePageException(throwable);
         }
    }
}
