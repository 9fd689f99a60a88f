/*
 * Serves the page for creating a staging area by writing fixed HTML blocks and computed values, in
 * order, to the JSP writer around a per-session AustinContext. A request gets or creates that
 * context and sends users without a valid security context to the login page. Otherwise it checks
 * page access, may override the locale and log the visit, then writes the head, the
 * session-timeout script, the breadcrumb and the staging-area form. When the form manager reports
 * sequence 2, a StagingArea with the entered name is created and committed, and a result or error
 * message is printed. The main section's finally block cleans up the database context, commits or
 * rolls it back, and unregisters the thread. After that, a forward URL left on the GUI context
 * sends the request on, and _isStale and _staticIsStale report whether the page or its five
 * included files changed.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.staging.StagingArea;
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
 * The generated servlet class for the /ccd_connectivity/staging_area_create.jsp page.
 */
public final class __staging_area_create
    extends JspBase
    implements StaleIndicator
{

    /**
     * Resource id of this page. Every page-level lookup keys on it: URL, page id, title, menu,
     * access check, visit log and performance markers.
     */
    static int subMenu = ResourceList.PAGE_OBJ_STAGING_AREA_CREATE;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/staging_area_create.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    
    /**
     * This method will return true if the JSP source or one of
     * its included files has changed.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker. Each resource is compared with its recorded
        // timestamp, the main page first and then the five includes, and the first stale one
        // returns true.
        StaleChecker sc = (StaleChecker)getServletConfig().
                getServletContext();

        if (sc.isResourceStale("/ccd_connectivity/staging_area_create.jsp", 1191433279000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * This method will return true if the JSP source or one of
     * its included files has changed, as seen by the given StaleChecker.
     */
    public static boolean _staticIsStale(StaleChecker sc) {

        // Checks the same six resources as _isStale, but against a checker passed in, so no
        // instance is needed. Both lists must change together when the page's includes change.
        if (sc.isResourceStale("/ccd_connectivity/staging_area_create.jsp", 1191433279000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
                "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     *  Write text to the output stream.
     *  If the encoded bytes are usable and the response encoding
     *  has not changed, the byte array in textBytes is written.
     *  Otherwise output as a string which will go through the
     *  encoding translation process.
     */
    private static void writeText(ServletResponse response,JspWriter out,String text,byte[] textBytes)
        throws IOException
    {
        // Chooses between printing the string and writing the pre-encoded bytes. For example, a
        // response encoding of "UTF-8" makes _hasEncodingChanged true, so the text goes through
        // out.print and the writer encodes it. With "ISO-8859-1" the stored bytes are written
        // directly, which needs the writer to be a ByteWriter.
        if( !encodedBytesOk || _hasEncodingChanged(response) ) {
            out.print(text);
        } else {
            ((ByteWriter)out).write(textBytes,text);
        }
    }
    /**
     * Check if the response has changed and will not accept 8859_1
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        // Returns false only when the response encoding matches one of the four names. A null
        // encoding matches none, so it yields true and the text is printed rather than written as
        // bytes.
        String actual = response.getCharacterEncoding();
        String stdEncoding = "ISO-8859-1";
        String enc[] = { stdEncoding, "Cp1252", originalEncoding, "ASCII" };
        for (int i = 0; i < enc.length; ++i) {
            if (enc[i].equals(actual)) {
                return false;
            }
        }
        if( originalEncoding.equals(actual) ) {
            return false;
        }
        return true;
    }
   /**
    * The encoding used to turn the static text blocks into bytes.
    */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Declared before the htmlBlock fields so its initializer runs first during static
     * initialization. A false set by toBytes while those fields are being initialized is therefore
     * not reset to true afterwards.
     */
    static private boolean encodedBytesOk = true;
    /**
     * Runs once per block at class initialization. If the encoding is unsupported it returns null
     * and clears encodedBytesOk, so writeText then always prints the string and never reads the
     * null array.
     */
    private static byte[] toBytes(final String s) {
      try {
          return s.getBytes(originalEncoding);
      } catch(UnsupportedEncodingException uee) {
          // fall back to printing the strings at runtime
          encodedBytesOk = false;
          return null;
      }
    }



    /**
     * Each static text block is paired with its bytes, and _jspService writes the blocks in
     * numeric order with computed values printed between them. For example, block 26 "<html " is
     * followed by block 27 only in a bidi region and then by block 28 ">".
     */
    private static final String htmlBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] htmlBlock0Bytes = toBytes(htmlBlock0); 
    private static final String htmlBlock1 = "\n";
    private static final byte[] htmlBlock1Bytes = toBytes(htmlBlock1); 
    private static final String htmlBlock2 = "\n";
    private static final byte[] htmlBlock2Bytes = toBytes(htmlBlock2); 
    private static final String htmlBlock3 = "\n";
    private static final byte[] htmlBlock3Bytes = toBytes(htmlBlock3); 
    private static final String htmlBlock4 = "\n";
    private static final byte[] htmlBlock4Bytes = toBytes(htmlBlock4); 
    private static final String htmlBlock5 = "\n";
    private static final byte[] htmlBlock5Bytes = toBytes(htmlBlock5); 
    private static final String htmlBlock6 = "\n";
    private static final byte[] htmlBlock6Bytes = toBytes(htmlBlock6); 
    private static final String htmlBlock7 = "\n";
    private static final byte[] htmlBlock7Bytes = toBytes(htmlBlock7); 
    private static final String htmlBlock8 = "\n";
    private static final byte[] htmlBlock8Bytes = toBytes(htmlBlock8); 
    private static final String htmlBlock9 = "\n";
    private static final byte[] htmlBlock9Bytes = toBytes(htmlBlock9); 
    private static final String htmlBlock10 = "\n";
    private static final byte[] htmlBlock10Bytes = toBytes(htmlBlock10); 
    private static final String htmlBlock11 = "\n\n";
    private static final byte[] htmlBlock11Bytes = toBytes(htmlBlock11); 
    private static final String htmlBlock12 = "\n\n";
    private static final byte[] htmlBlock12Bytes = toBytes(htmlBlock12); 
    private static final String htmlBlock13 = "\n";
    private static final byte[] htmlBlock13Bytes = toBytes(htmlBlock13); 
    private static final String htmlBlock14 = "\n\n\n";
    private static final byte[] htmlBlock14Bytes = toBytes(htmlBlock14); 
    private static final String htmlBlock15 = "\n";
    private static final byte[] htmlBlock15Bytes = toBytes(htmlBlock15); 
    private static final String htmlBlock16 = "\n";
    private static final byte[] htmlBlock16Bytes = toBytes(htmlBlock16); 
    private static final String htmlBlock17 = "\n";
    private static final byte[] htmlBlock17Bytes = toBytes(htmlBlock17); 
    private static final String htmlBlock18 = "\n";
    private static final byte[] htmlBlock18Bytes = toBytes(htmlBlock18); 
    private static final String htmlBlock19 = "\n";
    private static final byte[] htmlBlock19Bytes = toBytes(htmlBlock19); 
    private static final String htmlBlock20 = "\n";
    private static final byte[] htmlBlock20Bytes = toBytes(htmlBlock20); 
    private static final String htmlBlock21 = "\n";
    private static final byte[] htmlBlock21Bytes = toBytes(htmlBlock21); 
    private static final String htmlBlock22 = "\n";
    private static final byte[] htmlBlock22Bytes = toBytes(htmlBlock22); 
    private static final String htmlBlock23 = "\n\n";
    private static final byte[] htmlBlock23Bytes = toBytes(htmlBlock23); 
    private static final String htmlBlock24 = "\n\n";
    private static final byte[] htmlBlock24Bytes = toBytes(htmlBlock24); 
    private static final String htmlBlock25 = "\n\n\n";
    private static final byte[] htmlBlock25Bytes = toBytes(htmlBlock25); 
    private static final String htmlBlock26 = "\n<html ";
    private static final byte[] htmlBlock26Bytes = toBytes(htmlBlock26); 
    private static final String htmlBlock27 = " dir=\"RTL\" ";
    private static final byte[] htmlBlock27Bytes = toBytes(htmlBlock27); 
    private static final String htmlBlock28 = ">\n";
    private static final byte[] htmlBlock28Bytes = toBytes(htmlBlock28); 
    private static final String htmlBlock29 = "\n";
    private static final byte[] htmlBlock29Bytes = toBytes(htmlBlock29); 
    private static final String htmlBlock30 = "\n";
    private static final byte[] htmlBlock30Bytes = toBytes(htmlBlock30); 
    private static final String htmlBlock31 = "\n\n";
    private static final byte[] htmlBlock31Bytes = toBytes(htmlBlock31); 
    private static final String htmlBlock32 = "\n";
    private static final byte[] htmlBlock32Bytes = toBytes(htmlBlock32); 
    private static final String htmlBlock33 = "\n";
    private static final byte[] htmlBlock33Bytes = toBytes(htmlBlock33); 
    private static final String htmlBlock34 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private static final byte[] htmlBlock34Bytes = toBytes(htmlBlock34); 
    private static final String htmlBlock35 = "\n";
    private static final byte[] htmlBlock35Bytes = toBytes(htmlBlock35); 
    private static final String htmlBlock36 = "\n";
    private static final byte[] htmlBlock36Bytes = toBytes(htmlBlock36); 
    private static final String htmlBlock37 = "\n";
    private static final byte[] htmlBlock37Bytes = toBytes(htmlBlock37); 
    private static final String htmlBlock38 = "\n";
    private static final byte[] htmlBlock38Bytes = toBytes(htmlBlock38); 
    private static final String htmlBlock39 = "\n";
    private static final byte[] htmlBlock39Bytes = toBytes(htmlBlock39); 
    private static final String htmlBlock40 = "\n";
    private static final byte[] htmlBlock40Bytes = toBytes(htmlBlock40); 
    private static final String htmlBlock41 = "\n";
    private static final byte[] htmlBlock41Bytes = toBytes(htmlBlock41); 
    private static final String htmlBlock42 = "\n";
    private static final byte[] htmlBlock42Bytes = toBytes(htmlBlock42); 
    private static final String htmlBlock43 = "\n";
    private static final byte[] htmlBlock43Bytes = toBytes(htmlBlock43); 
    private static final String htmlBlock44 = "\n";
    private static final byte[] htmlBlock44Bytes = toBytes(htmlBlock44); 
    private static final String htmlBlock45 = "\n";
    private static final byte[] htmlBlock45Bytes = toBytes(htmlBlock45); 
    private static final String htmlBlock46 = "\n";
    private static final byte[] htmlBlock46Bytes = toBytes(htmlBlock46); 
    private static final String htmlBlock47 = "\n";
    private static final byte[] htmlBlock47Bytes = toBytes(htmlBlock47); 
    private static final String htmlBlock48 = "\n";
    private static final byte[] htmlBlock48Bytes = toBytes(htmlBlock48); 
    private static final String htmlBlock49 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] htmlBlock49Bytes = toBytes(htmlBlock49); 
    private static final String htmlBlock50 = "\n";
    private static final byte[] htmlBlock50Bytes = toBytes(htmlBlock50); 
    private static final String htmlBlock51 = "\n";
    private static final byte[] htmlBlock51Bytes = toBytes(htmlBlock51); 
    private static final String htmlBlock52 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] htmlBlock52Bytes = toBytes(htmlBlock52); 
    private static final String htmlBlock53 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] htmlBlock53Bytes = toBytes(htmlBlock53); 
    private static final String htmlBlock54 = "\n\n<html ";
    private static final byte[] htmlBlock54Bytes = toBytes(htmlBlock54); 
    private static final String htmlBlock55 = " dir=\"RTL\" ";
    private static final byte[] htmlBlock55Bytes = toBytes(htmlBlock55); 
    private static final String htmlBlock56 = ">\n<head>\n<title>";
    private static final byte[] htmlBlock56Bytes = toBytes(htmlBlock56); 
    private static final String htmlBlock57 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] htmlBlock57Bytes = toBytes(htmlBlock57); 
    private static final String htmlBlock58 = "\">\n\n";
    private static final byte[] htmlBlock58Bytes = toBytes(htmlBlock58); 
    private static final String htmlBlock59 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] htmlBlock59Bytes = toBytes(htmlBlock59); 
    private static final String htmlBlock60 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] htmlBlock60Bytes = toBytes(htmlBlock60); 
    private static final String htmlBlock61 = "\n\n";
    private static final byte[] htmlBlock61Bytes = toBytes(htmlBlock61); 
    private static final String htmlBlock62 = "\n\n";
    private static final byte[] htmlBlock62Bytes = toBytes(htmlBlock62); 
    private static final String htmlBlock63 = "\n\n";
    private static final byte[] htmlBlock63Bytes = toBytes(htmlBlock63); 
    private static final String htmlBlock64 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] htmlBlock64Bytes = toBytes(htmlBlock64); 
    private static final String htmlBlock65 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] htmlBlock65Bytes = toBytes(htmlBlock65); 
    private static final String htmlBlock66 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] htmlBlock66Bytes = toBytes(htmlBlock66); 
    private static final String htmlBlock67 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] htmlBlock67Bytes = toBytes(htmlBlock67); 
    private static final String htmlBlock68 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] htmlBlock68Bytes = toBytes(htmlBlock68); 
    private static final String htmlBlock69 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] htmlBlock69Bytes = toBytes(htmlBlock69); 
    private static final String htmlBlock70 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] htmlBlock70Bytes = toBytes(htmlBlock70); 
    private static final String htmlBlock71 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] htmlBlock71Bytes = toBytes(htmlBlock71); 
    private static final String htmlBlock72 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] htmlBlock72Bytes = toBytes(htmlBlock72); 
    private static final String htmlBlock73 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] htmlBlock73Bytes = toBytes(htmlBlock73); 
    private static final String htmlBlock74 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] htmlBlock74Bytes = toBytes(htmlBlock74); 
    private static final String htmlBlock75 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] htmlBlock75Bytes = toBytes(htmlBlock75); 
    private static final String htmlBlock76 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] htmlBlock76Bytes = toBytes(htmlBlock76); 
    private static final String htmlBlock77 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] htmlBlock77Bytes = toBytes(htmlBlock77); 
    private static final String htmlBlock78 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] htmlBlock78Bytes = toBytes(htmlBlock78); 
    private static final String htmlBlock79 = "', '";
    private static final byte[] htmlBlock79Bytes = toBytes(htmlBlock79); 
    private static final String htmlBlock80 = "');\n           }\n        }\n    }\n";
    private static final byte[] htmlBlock80Bytes = toBytes(htmlBlock80); 
    private static final String htmlBlock81 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] htmlBlock81Bytes = toBytes(htmlBlock81); 
    private static final String htmlBlock82 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] htmlBlock82Bytes = toBytes(htmlBlock82); 
    private static final String htmlBlock83 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] htmlBlock83Bytes = toBytes(htmlBlock83); 
    private static final String htmlBlock84 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] htmlBlock84Bytes = toBytes(htmlBlock84); 
    private static final String htmlBlock85 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] htmlBlock85Bytes = toBytes(htmlBlock85); 
    private static final String htmlBlock86 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] htmlBlock86Bytes = toBytes(htmlBlock86); 
    private static final String htmlBlock87 = ";\n\n</script>\n";
    private static final byte[] htmlBlock87Bytes = toBytes(htmlBlock87); 
    private static final String htmlBlock88 = "\n\n\n<script language=\"JavaScript\">\nfunction check_create_sa_form() {\n    var f = document.create_cat_form;\n    var s = checkText(f.sa_name, \"";
    private static final byte[] htmlBlock88Bytes = toBytes(htmlBlock88); 
    private static final String htmlBlock89 = "\");\n    if (s == \"\")\n        return true;\n  else {\n      showFormError(s);\n      return false;\n    }\n}\n</script>\n\n";
    private static final byte[] htmlBlock89Bytes = toBytes(htmlBlock89); 
    private static final String htmlBlock90 = "\n\n";
    private static final byte[] htmlBlock90Bytes = toBytes(htmlBlock90); 
    private static final String htmlBlock91 = "\n";
    private static final byte[] htmlBlock91Bytes = toBytes(htmlBlock91); 
    private static final String htmlBlock92 = "\n\n";
    private static final byte[] htmlBlock92Bytes = toBytes(htmlBlock92); 
    private static final String htmlBlock93 = "\n<p>\n";
    private static final byte[] htmlBlock93Bytes = toBytes(htmlBlock93); 
    private static final String htmlBlock94 = "\n";
    private static final byte[] htmlBlock94Bytes = toBytes(htmlBlock94); 
    private static final String htmlBlock95 = "\n";
    private static final byte[] htmlBlock95Bytes = toBytes(htmlBlock95); 
    private static final String htmlBlock96 = "\n";
    private static final byte[] htmlBlock96Bytes = toBytes(htmlBlock96); 
    private static final String htmlBlock97 = "\n";
    private static final byte[] htmlBlock97Bytes = toBytes(htmlBlock97); 
    private static final String htmlBlock98 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] htmlBlock98Bytes = toBytes(htmlBlock98); 
    private static final String htmlBlock99 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] htmlBlock99Bytes = toBytes(htmlBlock99); 
    private static final String htmlBlock100 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] htmlBlock100Bytes = toBytes(htmlBlock100); 
    private static final String htmlBlock101 = "\n\n</body>\n</html>\n";
    private static final byte[] htmlBlock101Bytes = toBytes(htmlBlock101); 
    private static final String htmlBlock102 = "\n";
    private static final byte[] htmlBlock102Bytes = toBytes(htmlBlock102); 
    private static final String htmlBlock103 = "\n";
    private static final byte[] htmlBlock103Bytes = toBytes(htmlBlock103); 
    private static final String htmlBlock104 = "\n";
    private static final byte[] htmlBlock104Bytes = toBytes(htmlBlock104); 
    private static final String htmlBlock105 = "\n";
    private static final byte[] htmlBlock105Bytes = toBytes(htmlBlock105); 
    private static final String htmlBlock106 = "\n";
    private static final byte[] htmlBlock106Bytes = toBytes(htmlBlock106); 
    private static final String htmlBlock107 = "\n";
    private static final byte[] htmlBlock107Bytes = toBytes(htmlBlock107); 
    private static final String htmlBlock108 = "\n";
    private static final byte[] htmlBlock108Bytes = toBytes(htmlBlock108); 
    private static final String htmlBlock109 = "\n";
    private static final byte[] htmlBlock109Bytes = toBytes(htmlBlock109); 
    private static final String htmlBlock110 = "\n";
    private static final byte[] htmlBlock110Bytes = toBytes(htmlBlock110); 
    private static final String htmlBlock111 = "\n";
    private static final byte[] htmlBlock111Bytes = toBytes(htmlBlock111); 
    private static final String htmlBlock112 = "\n";
    private static final byte[] htmlBlock112Bytes = toBytes(htmlBlock112); 
    private static final String htmlBlock113 = "\n\n";
    private static final byte[] htmlBlock113Bytes = toBytes(htmlBlock113); 
    private static final String htmlBlock114 = "\n";
    private static final byte[] htmlBlock114Bytes = toBytes(htmlBlock114); 
    private static final String htmlBlock115 = "\n";
    private static final byte[] htmlBlock115Bytes = toBytes(htmlBlock115); 
    private static final String htmlBlock116 = "\n";
    private static final byte[] htmlBlock116Bytes = toBytes(htmlBlock116); 
    private static final String htmlBlock117 = "\n";
    private static final byte[] htmlBlock117Bytes = toBytes(htmlBlock117); 

    /**
     * The response is built in strict order: session context, login check, access check, head and
     * scripts, page body, then footer. After the main try, a pending JSP forward may replace the
     * whole output.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)       
        throws IOException, ServletException
    {

  getServletConfig().getServletContext();
  __staging_area_create self = this;

  // Gets a page context with no error page, session support, an 8192-character buffer and
  // auto-flush. The later out.clear() calls before each forward depend on output written so far
  // still being in that buffer.
  PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

  JspWriter out = pageContext.getOut();
  JspWriter bw = out;

// Creates a session when none exists, so the context lookup that follows always has a session to
// read from.
HttpSession session = request.getSession(true);


    try {
        writeText(response,out, htmlBlock0, htmlBlock0Bytes);
        writeText(response,out, htmlBlock1, htmlBlock1Bytes);
        writeText(response,out, htmlBlock2, htmlBlock2Bytes);
        writeText(response,out, htmlBlock3, htmlBlock3Bytes);
        writeText(response,out, htmlBlock4, htmlBlock4Bytes);
        writeText(response,out, htmlBlock5, htmlBlock5Bytes);
        writeText(response,out, htmlBlock6, htmlBlock6Bytes);
        writeText(response,out, htmlBlock7, htmlBlock7Bytes);
        writeText(response,out, htmlBlock8, htmlBlock8Bytes);
        writeText(response,out, htmlBlock9, htmlBlock9Bytes);
        writeText(response,out, htmlBlock10, htmlBlock10Bytes);
        writeText(response,out, htmlBlock11, htmlBlock11Bytes);
        writeText(response,out, htmlBlock12, htmlBlock12Bytes);
        writeText(response,out, htmlBlock13, htmlBlock13Bytes);
        writeText(response,out, htmlBlock14, htmlBlock14Bytes);
        writeText(response,out, htmlBlock15, htmlBlock15Bytes);
        writeText(response,out, htmlBlock16, htmlBlock16Bytes);
        writeText(response,out, htmlBlock17, htmlBlock17Bytes);
        writeText(response,out, htmlBlock18, htmlBlock18Bytes);
        writeText(response,out, htmlBlock19, htmlBlock19Bytes);
        writeText(response,out, htmlBlock20, htmlBlock20Bytes);
        writeText(response,out, htmlBlock21, htmlBlock21Bytes);
        writeText(response,out, htmlBlock22, htmlBlock22Bytes);
        writeText(response,out, htmlBlock23, htmlBlock23Bytes);
        // The HTML response headers are set here, after only newline blocks have been written.
        // These still sit in the buffer, so the response is not yet committed and headers can be
        // changed.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        writeText(response,out, htmlBlock24, htmlBlock24Bytes);

writeText(response,out, htmlBlock25, htmlBlock25Bytes);

    
// The AustinContext is shared by all requests of one session and carries security, locale, GUI,
// database and performance state for the rest of the method.
AustinContext ctx = (AustinContext)session.getAttribute( "ctx" );

    // create the context once per session
    if ( ctx == null)
    {
        // Locking on the session and reading the attribute again keeps two concurrent first
        // requests of the same session from each storing their own context.
        synchronized(session)
        {
            ctx = (AustinContext)session.getAttribute("ctx");
            if(ctx == null)
            {
                ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }
        }
    }
    writeText(response,out, htmlBlock26, htmlBlock26Bytes);
// Adds dir="RTL" to the html tag when the context locale is in a bidi region. The same test is
// repeated for the second html tag at 608.
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response,out, htmlBlock27, htmlBlock27Bytes);
}
        writeText(response,out, htmlBlock28, htmlBlock28Bytes);
    // All later parameter reads go through this wrapper instead of the raw request.
    HttpServletRequest fuzaorequest = new FuzaoRequest(request);
    boolean showPerf = true;
    // A login request carries trigo_login. When that parameter is present, the context is
    // initialized from the request before its security context is checked.
    String trigo_for_login = StringUtils.checkString(fuzaorequest.getParameter("trigo_login"),null);
    if (null != trigo_for_login ) {
        ctx.initializeContextFromRequest( fuzaorequest ); 
    }

    if (ctx.getSecurityContext().isValid() == false)
    {
    // The return URL is kept only for the secure-invoker page or a login request. It is rebuilt
    // from the request URI plus "?" and the query string; otherwise null clears any earlier return
    // URL.
    String forward_to_URL = 
           ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_for_login)
    
            ? (fuzaorequest.getRequestURI() + "?" + fuzaorequest.getQueryString())
      
            : null;

    ctx.getGUIContext().setJSPForwardURL(forward_to_URL);
        writeText(response,out, htmlBlock29, htmlBlock29Bytes);
// Discards the buffered page text before forwarding to the login page. The return leaves before
// the inner try, so its finally block and thread unregistering do not run for this path.
out.clear();
    		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
   }
    
    try {
         // Registers this page's URL with the current thread, paired with
         // FuzaoThread.unregisterThread after the finally block. The performance log is reset and
         // opens a "Page::" marker that the finally block closes.
         FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
         ctx.getPerfLog().reset();
         ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());    

     		// Access is denied when the user lacks the "<pageId>__view" action and the page is
     		// none of the listed exempt pages. For example, a page id "X" checks the action
     		// "X__view".
     		boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && 
     		    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString())) && 
                (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && 
                (subMenu != ResourceList.PAGE_OBJ_RENDERER) && 
                (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && 
                (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
                
        // True when the page is flagged Austin-only and the context is not an Austin one.
        boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu) == true) && (ctx.isAustin() == false);
                
        // indexOf("HELP_") != 0 means the page id does not start with "HELP_", so help pages are
        // never marked invalid. The invalid flag makes the body show a warning at 746 instead of
        // the form.
        if( ( noAccess || austinOnly ) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0) ) {
            ctx.setValid(false);
        }
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        // The context's company id, read before any logging; it is used for the visit log when the
        // context is an Austin one.
        int cpid = ctx.getCompanyId();
        
        writeText(response,out, htmlBlock31, htmlBlock31Bytes);
        writeText(response,out, htmlBlock32, htmlBlock32Bytes);
        writeText(response,out, htmlBlock33, htmlBlock33Bytes);
        writeText(response,out, htmlBlock34, htmlBlock34Bytes);
        writeText(response,out, htmlBlock35, htmlBlock35Bytes);
        writeText(response,out, htmlBlock36, htmlBlock36Bytes);
        writeText(response,out, htmlBlock37, htmlBlock37Bytes);
        writeText(response,out, htmlBlock38, htmlBlock38Bytes);
        writeText(response,out, htmlBlock39, htmlBlock39Bytes);
        writeText(response,out, htmlBlock40, htmlBlock40Bytes);
        writeText(response,out, htmlBlock41, htmlBlock41Bytes);
        writeText(response,out, htmlBlock42, htmlBlock42Bytes);
        writeText(response,out, htmlBlock43, htmlBlock43Bytes);
        writeText(response,out, htmlBlock44, htmlBlock44Bytes);
        writeText(response,out, htmlBlock45, htmlBlock45Bytes);
        writeText(response,out, htmlBlock46, htmlBlock46Bytes);
        writeText(response,out, htmlBlock47, htmlBlock47Bytes);
        writeText(response,out, htmlBlock48, htmlBlock48Bytes);
        writeText(response,out, htmlBlock49, htmlBlock49Bytes);
        writeText(response,out, htmlBlock50, htmlBlock50Bytes);
        writeText(response,out, htmlBlock51, htmlBlock51Bytes);

	String sFont = "";
	// With the GB18030_enabled setting "on" (the default is "off"), a font-family style is built.
	// It is printed inside the td tag of the popup markup in the show() script.
	if(Configuration.getValue("GB18030_enabled","off").equals("on"))
		sFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
		
        writeText(response,out, htmlBlock52, htmlBlock52Bytes);
        out.print( String.valueOf(sFont));
        writeText(response,out, htmlBlock53, htmlBlock53Bytes);

	// The server timer starts here, so the time reported in the footer covers from this point to
	// 813, not the earlier session and access steps.
	AustinTimer tmr = new AustinTimer();

// Get a local override .... then take over the locale settings
String locale = fuzaorequest.getParameter("locale");

    // A locale parameter that is null, empty or the literal "null" leaves the locale unchanged.
    // Otherwise it is split on "_": "fr_CA" gives Locale("fr","CA",""), and "de" gives
    // Locale("de","","").
    if (null != locale && !locale.equals("") && !locale.equals("null")) {
        StringTokenizer st = new StringTokenizer(locale, "_");
        String lang = "";
        String ctry = "";
        String variant = "";
        if (st.hasMoreTokens()){
            lang = st.nextToken();
            if (st.hasMoreTokens()) {
                ctry = st.nextToken();
                if (st.hasMoreTokens()) {
                    variant = st.nextToken();
                }
            }
        }
        // The new locale is stored in the session context, so it also applies to later requests in
        // that session, not just this page.
        ctx.getLocaleContext().setLocale(
              new Locale(lang, ctry, variant)
              );
    }



// Only bit 0 of the log flag matters. A flag of 3 gives 3 & 1 = 1 and logs the visit, while 2
// gives 0 and skips it.
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
       // Need to insert into LOG_USERACTIVITY
       int theUserId = ctx.getSecurityContext().getUserId();
       // Austin contexts log the company id taken from the context at 523; other users log the
       // company of their security context.
       int theCompanyId = ctx.isAustin() ? cpid :
        ctx.getSecurityContext().getCompanyId();
    // Writes one user-activity row holding user, company, this page's id and the current time.
    GenSecLogUseractivityTable.insert(ctx,
        new GenSecLogUseractivity(
            theUserId,
            theCompanyId,
            subMenu,
            new Date()
            )
            );
    }


ctx.getLocalContext().setPage(subMenu);
		
		// Opens the "Page::Header::" performance marker, which is closed at 738 before the body
		// marker begins.
		ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

// web local look?
if (null != fuzaorequest.getParameter("display_look")) {
    // Rebuilds the look from the display_look parameter. This must happen before 620, where the
    // look's stylesheet is printed.
    ctx.getGUIContext().buildLook(fuzaorequest.getParameter("display_look"));
}
		
		    writeText(response,out, htmlBlock54, htmlBlock54Bytes);
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response,out, htmlBlock55, htmlBlock55Bytes);
}
        writeText(response,out, htmlBlock56, htmlBlock56Bytes);
        // The page title from Tools.displayTitle fills the title element, and Const.CHARSET_VALUE
        // is printed into the Content-Type meta tag at 614.
        out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
        writeText(response,out, htmlBlock57, htmlBlock57Bytes);
        out.print( String.valueOf(Const.CHARSET_VALUE));
        writeText(response,out, htmlBlock58, htmlBlock58Bytes);
        out.print( String.valueOf(UtilBean.getHeadFont()));
        writeText(response,out, htmlBlock59, htmlBlock59Bytes);
        writeText(response,out, htmlBlock60, htmlBlock60Bytes);
        writeText(response,out, htmlBlock61, htmlBlock61Bytes);
        out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
        writeText(response,out, htmlBlock62, htmlBlock62Bytes);
        out.print( String.valueOf(UtilBean.getAppFont(ctx)));
        writeText(response,out, htmlBlock63, htmlBlock63Bytes);

//This is to add a client-side Javascript to
//remind user before session expires, if user did not
//perform any action for a time period agreed between
//server and client.

	int CONST_SESSIONTIMEOUT = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	//30min = 30*60 = 1800
	//The warning is shown when a sixth of the timeout is left.
	int CONST_SESSIONWARNINGTIME = CONST_SESSIONTIMEOUT/6;

        writeText(response,out, htmlBlock64, htmlBlock64Bytes);
        // The delay before the timeout warning, in milliseconds. With the default
        // max_inactive_interval of 1800 seconds the warning time is 1800/6 = 300, so the delay is
        // (1800 - 300) * 1000 = 1500000 ms. The same value feeds every setTimeout and time
        // comparison in the script.
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock65, htmlBlock65Bytes);
        // The warning message gets the minutes left, computed by integer division. For 300
        // seconds, 300/60 gives "5"; a timeout of 200 gives 33/60, shown as "0".
        out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT ,new Object[]{(CONST_SESSIONWARNINGTIME/60)+""})));
        writeText(response,out, htmlBlock66, htmlBlock66Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock67, htmlBlock67Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock68, htmlBlock68Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock69, htmlBlock69Bytes);
        out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT ,new Object[]{(CONST_SESSIONWARNINGTIME/60)+""})));
        writeText(response,out, htmlBlock70, htmlBlock70Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock71, htmlBlock71Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock72, htmlBlock72Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock73, htmlBlock73Bytes);
        out.print( String.valueOf((CONST_SESSIONTIMEOUT - CONST_SESSIONWARNINGTIME)*1000));
        writeText(response,out, htmlBlock74, htmlBlock74Bytes);
        // The toolbar position for this context is printed between the script block and the
        // dockbar part of the head.
        out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
        writeText(response,out, htmlBlock75, htmlBlock75Bytes);

// ******************************
// *** Build the path of the current page
// ******************************


StringBuffer menuHtmlViaTable = new StringBuffer();
// The breadcrumb is built as table cells. menuHtmlViaTableRow holds the growing row, and the table
// wrapper is kept separately.
StringBuffer menuHtmlViaTableRow = new StringBuffer();
// The page's menu supplies the chain of parents, and its color scheme supplies the separator image
// placed between crumbs.
TopMenu2 tmenu2 = ctx.getMenu(subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tmenu2.getColorSchemeName());

// open the table
menuHtmlViaTable.append("<table cellspacing=0 cellpadding=1 border=0> ");
menuHtmlViaTable.append("<tr> ");
menuHtmlViaTableRow.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
menuHtmlViaTableRow.append("<b><font color='#111111'>");
menuHtmlViaTableRow.append(tmenu2.getMainPageName(ctx));
menuHtmlViaTableRow.append("</font></b></td>");

// The row is built from the current page up to the root, each parent being put in front of the row
// built so far. For C under B under A, the first pass gives "B link, separator, C", and the second
// gives "A link, separator, B link, separator, C". Only the top menu, which has no parent, uses
// getName instead of getMainPageName.
while(tmenu2.getParentMenu() != null) {
    tmenu2 = tmenu2.getParentMenu();
    String mpname2 = ( null == tmenu2.getParentMenu() ) ? tmenu2.getName() : tmenu2.getMainPageName(ctx);
    StringBuffer prevtablebuff = menuHtmlViaTableRow; 
    menuHtmlViaTableRow = new StringBuffer();
    menuHtmlViaTableRow.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" );
    menuHtmlViaTableRow.append(ctx.getPageURL(tmenu2.getMainPageId()));
    menuHtmlViaTableRow.append("'><b><font color='#111111'>");
    menuHtmlViaTableRow.append(mpname2);
    menuHtmlViaTableRow.append("</font></b></a></td>");
    // since we're building backwards, insert separator now
    menuHtmlViaTableRow.append( new StringBuffer()
                .append("<td valign='middle'>")
                .append( colorScheme.getSeparatorImgTag(ctx)).append("</td>")
                .toString());
    // and append the other row
    menuHtmlViaTableRow.append(prevtablebuff);
}

// The finished row goes inside the open table and tr, and then both are closed.
menuHtmlViaTable.append(menuHtmlViaTableRow);
menuHtmlViaTable.append("</tr></table>");


        writeText(response,out, htmlBlock76, htmlBlock76Bytes);

// The bookmark script is emitted only for pages flagged as addable or bookmarkable. It passes the
// page id, the numeric page id and a link cell to the left frame's addLink.
if((ctx.getPageAddFlag(subMenu)) || (ctx.getPageBookmarkableFlag(subMenu)))
    {
        String page_title = ctx.getPageTitle(subMenu);       
        // A link cell for this page with hover colors. It is escaped for JavaScript at 721 because
        // it is placed inside a single-quoted script string.
        String webFloaterPage = new StringBuffer()
            .append("<a class=popupMenu target=rightframe href=\"")
            .append(ctx.getPageURL(subMenu))
            .append("\">")
            .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
            .append(page_title)
            .append("</td>")
            .append("</a>")
            .toString();

        	
        writeText(response,out, htmlBlock77, htmlBlock77Bytes);
        out.print( String.valueOf(ctx.getPageId(subMenu)));
        writeText(response,out, htmlBlock78, htmlBlock78Bytes);
        out.print( String.valueOf(subMenu));
        writeText(response,out, htmlBlock79, htmlBlock79Bytes);
        out.print( String.valueOf(StringUtils.escapeForJS(webFloaterPage)));
        writeText(response,out, htmlBlock80, htmlBlock80Bytes);
     }

        writeText(response,out, htmlBlock81, htmlBlock81Bytes);
        // The breadcrumb table HTML is set as the content of the parent window's
        // path_of_active_page element, if that element exists.
        out.print( String.valueOf(menuHtmlViaTable.toString()));
        writeText(response,out, htmlBlock82, htmlBlock82Bytes);


    // Hidden inputs carry the numeric page id and the string page id in the page markup.
    out.println(
    new StringBuffer().append("<input type=hidden name=pageId value='")
                      .append(subMenu).append("'>").toString() );
    out.println(
    new StringBuffer().append("<input type=hidden name=pageStr value='")
                      .append(ctx.getPageId(subMenu)).append("'>").toString() );


		// Closes the header marker and opens the "Page::Body::" marker, which is closed at 808 on
		// both the invalid and the valid branch.
		ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
		ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
		

// Code to catch application security errors

    if (!ctx.isValid())
    {
		// Shows a warning paragraph instead of the form when the access check at 519 marked the
		// context invalid.
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
        out.println(ctx.getGUIContext().getLook().endParagraph());
        // Makes the context valid again, since it is stored in the session and would otherwise
        // block the next page as well.
        ctx.setValid(true);
    } // not authorized
    else 
    {
    // fall thru for the valid case
    
        writeText(response,out, htmlBlock83, htmlBlock83Bytes);
        // Both messages are escaped for JavaScript because they are placed inside double-quoted
        // strings in the smartrenderer script.
        out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
        writeText(response,out, htmlBlock84, htmlBlock84Bytes);
        out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
        writeText(response,out, htmlBlock85, htmlBlock85Bytes);
        // isBidiUser follows the context locale, but ignoreLengthCheck at 762 is true only when
        // the server's Const.DEFAULT_LOCALE is "ja_JP", whatever the user's locale.
        out.print( String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true":"false" ));
        writeText(response,out, htmlBlock86, htmlBlock86Bytes);
        out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
        writeText(response,out, htmlBlock87, htmlBlock87Bytes);

        writeText(response,out, htmlBlock88, htmlBlock88Bytes);
        // The label of the staging-area name field is passed to checkText in the client-side form
        // check; a non-empty result from checkText stops submission.
        out.print( String.valueOf(ctx.getMessage(ResourceList.DISTRIBUTION_INFO_STAGING_AREA_NAME).toString()));
        writeText(response,out, htmlBlock89, htmlBlock89Bytes);


    // The back link is built from the wrapped request and rendered below the result area at 796.
    BackLink back_link = new BackLink( fuzaorequest);
	// The name value is fetched from SessionBeanBasket under the key "Staging area name" and
	// wrapped by the select bean below.
	StringBean sa_name = SessionBeanBasket.getStringBean(ctx,"Staging area name");

	ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__view_items);
	SelectStringBean create_sa_sb = 
        new SelectStringBean(ctx,sa_name,"[]{}:\\\\/\"'#@<>,*|",AvailableBeanTypes.TYPE_STAGING_AREA_NAME);
	ISelectBean[] create_sa_widgets = {create_sa_sb};
    // The manager takes this single widget and the "create staging area" message, with a leading
    // space, as its title.
    SelectBeanManager create_sa_sbm = new SelectBeanManager(ctx,fuzaorequest,subMenu," " + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_CREATE_STAGING_AREA).toString(),"",false,create_sa_widgets);
    
        writeText(response,out, htmlBlock90, htmlBlock90Bytes);
        writeText(response,out, htmlBlock91, htmlBlock91Bytes);
        // The form markup is printed before the sequence check, so any result or error message
        // appears below the form.
        out.print( String.valueOf(create_sa_sbm.render(subMenu,ctx.getMessage(ResourceList.DISTRIBUTION_INFO_CREATE_STAGING_AREA).toString(),"")));
        writeText(response,out, htmlBlock92, htmlBlock92Bytes);
      	// In sequence 2, the element value of the select bean is used as the new staging area's
      	// name.
      	if (create_sa_sbm.getSequence() == 2) {

		String new_name = create_sa_sb.getElementValue();
		try {
		    // Creates and commits the staging area. Any exception is caught and shown as an error
		    // message, so a failed create does not reach the page-level error redirect.
		    StagingArea sa = new StagingArea(ctx, new_name);
		    sa.commit();
		    out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_STAGING_AREA_CREATED).toString()));
		}
		catch (Exception e) {
		    out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_PROBLEM_CREATING_STAGING_AREA).toString(), e));
		}
        }
        writeText(response,out, htmlBlock93, htmlBlock93Bytes);
        // Prints the back-link table after the paragraph block and before the footer blocks.
        out.print( String.valueOf(back_link.displayBackTable(ctx) ));
        writeText(response,out, htmlBlock94, htmlBlock94Bytes);
     
        writeText(response,out, htmlBlock95, htmlBlock95Bytes);

        writeText(response,out, htmlBlock96, htmlBlock96Bytes);
        writeText(response,out, htmlBlock97, htmlBlock97Bytes);
        writeText(response,out, htmlBlock98, htmlBlock98Bytes);

    
    } //valid case

		// Closes the body marker. The client-side script then starts sPerformance with the
		// browser-side elapsed time.
		ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
												 
        writeText(response,out, htmlBlock99, htmlBlock99Bytes);
        try
        {
        // Stops the timer and appends the server time to sPerformance and to AustinPerformance
        // under this page's id. A failure here is only printed, so the footer is still written.
        tmr.stop();
        out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(tmr.getDiff()).append("]\";").toString() );
	AustinPerformance.update(subMenu, tmr.getDiff());
	}
	catch (Throwable ee)
	{
	ee.printStackTrace();
	}
        
        writeText(response,out, htmlBlock100, htmlBlock100Bytes);

	// The look's bottom row comes before the closing body and html blocks.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

        writeText(response,out, htmlBlock101, htmlBlock101Bytes);
        writeText(response,out, htmlBlock102, htmlBlock102Bytes);
        writeText(response,out, htmlBlock103, htmlBlock103Bytes);
        writeText(response,out, htmlBlock104, htmlBlock104Bytes);
        writeText(response,out, htmlBlock105, htmlBlock105Bytes);
        writeText(response,out, htmlBlock106, htmlBlock106Bytes);
        writeText(response,out, htmlBlock107, htmlBlock107Bytes);
        writeText(response,out, htmlBlock108, htmlBlock108Bytes);
        writeText(response,out, htmlBlock109, htmlBlock109Bytes);
        writeText(response,out, htmlBlock110, htmlBlock110Bytes);
        writeText(response,out, htmlBlock111, htmlBlock111Bytes);
        writeText(response,out, htmlBlock112, htmlBlock112Bytes);
        writeText(response,out, htmlBlock113, htmlBlock113Bytes);
        writeText(response,out, htmlBlock114, htmlBlock114Bytes);
    }
    catch ( Throwable exc )
    {
	// The default error output is a script that sends the top window to the static error page,
	// passing the user's LOCALE setting. The value is checked with StringUtils.checkString, with
	// "" as the default.
	StringBuffer errorMsg = new StringBuffer().append(
            "<script language=\"JavaScript\">\n")
            .append("top.document.location.href = \"")
            .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
            .append("?locale=")
            .append(StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),""))
            .append("\"\n")
            .append("</script>\n");
	try {
         // Only exceptions that are not AustinExceptions are logged to the "jsp.footer" logger
         // here.
         if ( !(exc instanceof AustinException) ) {
            Logger.getLogger("jsp.footer").error("Not an AustinException",exc);
         }
        
         // When exception_visible is "true" and the context is an Austin one, the redirect script
         // is replaced by the stack trace shown through UtilBean.showError.
         if ( "true".equals( Configuration.getValue("exception_visible","") ) &&
              ctx.isAustin() )
         {
             CharArrayWriter lexobuff = new CharArrayWriter(1000) ;
             PrintWriter lexopw = new PrintWriter(lexobuff);
            exc.printStackTrace(lexopw);
            errorMsg = new StringBuffer().append(UtilBean.showError(ctx, lexobuff.toString()));
            lexopw.close();
         }
     } catch (Throwable exc2 ) { // Ignore
     } finally {
        // Whatever errorMsg holds is printed in the finally block, so an exception thrown while
        // logging or formatting still leaves the redirect script in the output.
        out.println(errorMsg.toString());
    }
    }
    finally 
    {
    try { 
             // Steps in order: clean up, close the "Page::" marker, switch to a transaction, dump
             // the performance log to get a profile id, show the optional popup, then commit. Any
             // failure rolls back instead.
             ctx.getDBContext().cleanUp();
             ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
             ctx.getDBContext().useTransaction();
             // The id returned by the dump is used as profile_id in the link to the profile
             // analysis page.
             int perfid = ctx.getPerfLog().dump();
             try 
             {
                 // The profile link is shown only when PERF_POPUP is set in the session context. A
                 // failure here is logged and does not stop the commit at 888.
                 if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerf)
                 {
                    final String the_url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(perfid).toString();
                     out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(perfid).append(" ready at ").append(UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>",new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(the_url).append("'); return false;\"").toString(),false,null)).toString()));
                 }
             } catch (Throwable th )
             {
                Logger.getLogger("jsp.footer").error("Could not display popup", th);  
             }
             ctx.getDBContext().commit();
    }
    catch (Throwable exc)
    {
        // Rolls back the database work of this request when any cleanup, dump or commit step
        // throws, then logs under "Performance: rollback".
        ctx.getDBContext().rollback();
        exc.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", exc);  
    }
    finally
    {
        // Runs cleanUp once more on every outcome of the steps above.
        ctx.getDBContext().cleanUp();
    }

        // Ends the registration made at 505, after the database work is finished.
        FuzaoThread.unregisterThread();
    } // finally



// Another component can ask for a forward by setting a URL on the GUI context. It is handled only
// after the page body and cleanup have run.
if( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() ) {
    StringBuffer sbParams = new StringBuffer("");
    HashMap forwardvars = ctx.getGUIContext().getJSPForwardParams();
    // Parameters are joined into a query string, "?" before the first and "&" before the rest, in
    // the map's iteration order. For example, {a=1, b=2} can give "?a=1&b=2".
    if(null != forwardvars && forwardvars.size() > 0 ) {
            int counter  = 0;
            Set mapSet = forwardvars.entrySet();
            for( java.util.Iterator it = mapSet.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            String sKey = (String)entry.getKey();
            String sValue = (String)entry.getValue();
            if (counter == 0) {
                    sbParams.append(
                    new StringBuffer("?").append(sKey).append("=").append(sValue).append("").toString()
                    );
            } else {
                    sbParams.append(
                    new StringBuffer("&").append(sKey).append("=").append(sValue).append("").toString()
                    );
            }
             counter++;
        }
    }
    // The UTF-8 bytes of the query string are read back as ISO8859-1 characters, one character per
    // byte. A value with one non-ASCII character encoded as two UTF-8 bytes therefore becomes two
    // characters.
    String jspParamURL = new String(sbParams.toString().getBytes("UTF-8"),"ISO8859-1");
    String sForwardURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(jspParamURL).toString();
    // The forward URL is cleared on the session context before forwarding, so the next request
    // does not repeat the forward.
    ctx.getGUIContext().setJSPForwardURL(null);
// Discards the buffered page output so that only the forwarded page's output is sent, then returns
// right after the forward.
out.clear();
    pageContext.forward(sForwardURL);
    return;
}

    
        // Closing text blocks, written only when no forward happened.
        writeText(response,out, htmlBlock115, htmlBlock115Bytes);
        writeText(response,out, htmlBlock116, htmlBlock116Bytes);
        writeText(response,out, htmlBlock117, htmlBlock117Bytes);
    }
    catch (Throwable __ee) {
        // Any Throwable that escapes the page, including one from the forwards, goes to the page
        // context's exception handling, after body writers are popped back to the page's own
        // writer.
        while(bw != null && bw != out) {
          bw = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(__ee);
    }
    
    }

}
